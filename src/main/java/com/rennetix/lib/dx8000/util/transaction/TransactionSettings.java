/*
 * Mutable per-transaction holder of the amount, time, trace and authorization codes, check flags,
 * timing values, counters and status flags. Every accessor is a plain get or set with no
 * validation and no effect on other fields, so keeping the values consistent is left to callers.
 */
package com.rennetix.lib.dx8000.util.transaction;

import java.util.Date;

public class TransactionSettings {

    /**
     * Step values run 0 to 5 in order and mode values 0 to 3, so the two ranges overlap and an int
     * alone does not tell which set it came from.
     */
    public static final int STEP_START = 0;
    public static final int STEP_READ = 1;
    public static final int STEP_AUTH = 2;
    public static final int STEP_CONFIRM = 3;
    public static final int STEP_SIGN = 4;
    public static final int STEP_DONE = 5;
    public static final int MODE_IDLE = 0;
    public static final int MODE_ONLINE = 1;
    public static final int MODE_OFFLINE = 2;
    public static final int MODE_REFUND = 3;

    private long amount;
    private Date transactionTime;
    /**
     * Trace and authorization codes are free strings; no format or length is checked.
     */
    private String traceNumber;
    private String authCode;

    /**
     * These four check flags default to true, so a fresh instance has every check switched on.
     */
    private boolean checkExpiry = true;
    private boolean checkBlacklist = true;
    private boolean checkCvv = true;
    private boolean checkAmountLimit = true;
    /**
     * The default maximum wait of 12 is three times the retry interval of 4.
     */
    private long retryInterval = 4;
    private long maxWaitSeconds = 12;

    /**
     * Defaults to eight byte values; the getter and setter hand over the array itself, so a
     * caller's edits change this instance's list.
     */
    private byte[] tagList = {0, 6, 7, 8, 9, 10, 11, 12};
    private int pollIntervalSec = 60;

    /**
     * Boxed Boolean, null until set, so unset can be told from false; a caller unboxing getVoided
     * or getPartialApproval before a set gets a NullPointerException.
     */
    private Boolean voided;
    private boolean reversed;
    private Boolean partialApproval;

    /**
     * Counters start at zero and change only through their setters; incrementing means reading
     * with the getter and writing back.
     */
    private int attempts = 0;
    private int failures = 0;
    /**
     * Receipt printing defaults to on; the flags below default to false.
     */
    private boolean printReceipt = true;
    private boolean signed;
    private String remark;

    private boolean refundAllowed;
    private boolean preAuth;
    private boolean pinRequired;
    private boolean debugMode = false;
    private boolean testMode = false;
    private boolean logEnabled;
    private boolean signatureRequired;
    private boolean onlineOnly;
    private boolean offlineAllowed;

    public boolean getSignatureRequired() {
        return signatureRequired;
    }

    public void setSignatureRequired(boolean val) {
        signatureRequired = val;
    }

    public boolean getOnlineOnly() {
        return onlineOnly;
    }

    public void setOnlineOnly(boolean val) {
        onlineOnly = val;
    }

    public boolean getOfflineAllowed() {
        return offlineAllowed;
    }

    public void setOfflineAllowed(boolean val) {
        offlineAllowed = val;
    }

    public boolean getCheckExpiry() {
        return checkExpiry;
    }

    public void setCheckExpiry(boolean val) {
        checkExpiry = val;
    }

    public boolean getCheckBlacklist() {
        return checkBlacklist;
    }

    public void setCheckBlacklist(boolean val) {
        checkBlacklist = val;
    }

    public boolean getCheckCvv() {
        return checkCvv;
    }

    public void setCheckCvv(boolean val) {
        checkCvv = val;
    }

    public boolean getCheckAmountLimit() {
        return checkAmountLimit;
    }

    public void setCheckAmountLimit(boolean val) {
        checkAmountLimit = val;
    }

    public long getRetryInterval() {
        return retryInterval;
    }

    /**
     * Any long is accepted, including zero or negative.
     */
    public void setRetryInterval(long val) {
        retryInterval = val;
    }

    public long getMaxWaitSeconds() {
        return maxWaitSeconds;
    }

    public void setMaxWaitSeconds(long val) {
        maxWaitSeconds = val;
    }

    public long getAmount() {
        return amount;
    }

    /**
     * Stored as given, with no sign or range check.
     */
    public void setAmount(long val) {
        amount = val;
    }

    public Date getTransactionTime() {
        return transactionTime;
    }

    /**
     * Stores the caller's Date object itself; since Date is mutable, later changes to it show up
     * here.
     */
    public void setTransactionTime(Date val) {
        transactionTime = val;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public void setTraceNumber(String val) {
        traceNumber = val;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String val) {
        authCode = val;
    }

    public Boolean getVoided() {
        return voided;
    }

    /**
     * Accepts null, which returns the flag to its unset state.
     */
    public void setVoided(Boolean val) {
        voided = val;
    }

    public boolean getReversed() {
        return reversed;
    }

    public void setReversed(boolean val) {
        reversed = val;
    }

    public Boolean getPartialApproval() {
        return partialApproval;
    }

    public void setPartialApproval(Boolean val) {
        partialApproval = val;
    }

    public int getAttempts() {
        return attempts;
    }

    public void setAttempts(int val) {
        attempts = val;
    }

    public int getFailures() {
        return failures;
    }

    public void setFailures(int val) {
        failures = val;
    }

    public boolean getPrintReceipt() {
        return printReceipt;
    }

    public void setPrintReceipt(boolean val) {
        printReceipt = val;
    }

    public boolean getSigned() {
        return signed;
    }

    public void setSigned(boolean val) {
        signed = val;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String val) {
        remark = val;
    }

    public boolean getRefundAllowed() {
        return refundAllowed;
    }

    public void setRefundAllowed(boolean val) {
        refundAllowed = val;
    }

    public boolean getPreAuth() {
        return preAuth;
    }

    public void setPreAuth(boolean val) {
        preAuth = val;
    }

    public byte[] getTagList() {
        return tagList;
    }

    /**
     * Accepts null, after which getTagList returns null.
     */
    public void setTagList(byte[] val) {
        tagList = val;
    }

    public int getPollIntervalSec() {
        return pollIntervalSec;
    }

    /**
     * Default is 60; no lower bound is enforced, so zero or negative values are kept.
     */
    public void setPollIntervalSec(int val) {
        pollIntervalSec = val;
    }

    public boolean getPinRequired() {
        return pinRequired;
    }

    public void setPinRequired(boolean val) {
        pinRequired = val;
    }

    public boolean getDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean val) {
        debugMode = val;
    }

    public boolean getTestMode() {
        return testMode;
    }

    public void setTestMode(boolean val) {
        testMode = val;
    }

    public boolean getLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean val) {
        logEnabled = val;
    }
}
