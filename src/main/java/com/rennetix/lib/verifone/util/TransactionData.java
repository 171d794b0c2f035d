/*
 * Mutable holder for one card transaction: identifiers, card and terminal data, amounts, results
 * and receipt state. The constructor stamps the creation time and splits it into year, monthDay
 * and time, and getDateTime joins them again. Most members are plain accessors. A few derive
 * values: setReferenceNumber also sets the receipt number, and getFormattedAmount, getMaskedPan
 * and getMerchantIdAndEntryMode build text from fields. The constants supply the codes for
 * accounts, statuses, schemes, batches, responses, flags, interfaces and modes.
 */
package com.rennetix.lib.verifone.util;

import java.util.Locale;

public class TransactionData {

    public static final String MCC = "MCC";
    /**
     * Account codes are ints: default 0, savings 1, credit 2, current 3. The accountType field
     * holds a String, so a code has to be converted before it is stored there.
     */
    public static final int ACCOUNT_CREDIT = 2;

    /**
     * Status codes 5 and 6 are plain ints, while statusCode holds a String.
     */
    public static final int STATUS_DECLINED = 5;

    public static final int STATUS_PENDING = 6;

    public static final int ACCOUNT_DEFAULT = 0;

    public static final int ACCOUNT_SAVINGS = 0x01;

    public static final int ACCOUNT_CURRENT = 0x03;

    public static final int ENTRY_SWIPE = 2;

    public static final int CONTACTLESS_NONE = 0;

    /**
     * Scheme and card markers are three-letter strings.
     */
    public static final String SCHEME_CUP = "CUP";

    public static final String SCHEME_VISA = "VIS";

    public static final String SCHEME_MAESTRO = "MAE";

    public static final String SCHEME_JCB = "JCB";

    public static final String CARD_DCC = "DCC";

    public static final String SCHEME_AMEX = "AMX";

    /**
     * Batch states run 0 open, 1 closed, 2 settled.
     */
    public static final int BATCH_OPEN = 0;

    public static final int BATCH_CLOSED = 1;

    public static final int BATCH_SETTLED = 2;

    /**
     * Response codes are two-character strings so that leading zeros, as in "00", are kept.
     * Compare them with equals.
     */
    public static final String RESPONSE_APPROVED = "00";

    public static final String RESPONSE_REFER = "01";

    public static final String RESPONSE_REFER_SPECIAL = "02";

    public static final String RESPONSE_DECLINED = "05";

    public static final String RESPONSE_PICKUP = "07";

    public static final String RESPONSE_NO_ROUTE = "92";

    public static final String RESPONSE_MAC_ERROR = "98";

    /**
     * FLAG_SECOND and FLAG_TWO share the value "2", so a stored "2" cannot tell the two apart.
     */
    public static final String FLAG_ON = "1";

    public static final String FLAG_SECOND = "2";

    public static final String FLAG_OFF = "0";

    public static final String FLAG_TWO = "2";

    /**
     * Interface codes run 0, 1, 2 in the order ICC, MAG, NFC.
     */
    public static final int INTERFACE_ICC = 0;

    public static final int INTERFACE_MAG = 1;

    public static final int INTERFACE_NFC = 2;

    /**
     * Mode values repeat the flag strings "0", "1" and "2".
     */
    public static final String MODE_OFF = "0";

    public static final String MODE_ON = "1";

    public static final String MODE_TWO = "2";

    /**
     * A new instance starts with txnType 0 and txnSubType 1.
     */
    private int txnType = 0;

    private int txnSubType = 1;

    /**
     * Defaults that hold until a setter replaces them.
     */
    private String messageType = "0200";

    private String pan;

    private String processingCode = "000000";

    private String year;

    /**
     * Counted in hundredths, since getFormattedAmount divides it by 100.
     */
    private long amount;

    private String monthDay;

    private String time;

    private String referenceNumber;

    private String traceNumber;

    private String terminalId;

    private String terminalSerial;

    private String merchantId;

    private String merchantName;

    /**
     * The default is the string "2", built from ENTRY_SWIPE.
     */
    private String entryMode = ENTRY_SWIPE + "";

    private String cardSequence = "00";

    private String aid;

    private String cryptogram;

    private String applicationLabel;

    private String batchNumber;

    private String currencyCode;

    private String countryCode;

    private String invoiceNumber;

    /**
     * A Long, so it can stay null when unset, unlike amount, which starts at 0.
     */
    private Long surcharge;

    private String authId;

    private String acquirerId;

    private String issuerId;

    private String cardScheme;

    private String cardType;

    private String cardNetwork;

    private String authCode;

    private String receiptNumber;

    private String ticketNumber;

    private String ksn;

    private String track2;

    private String emvData;

    private String scriptResult;

    private String bankName;

    private String merchantCategory;

    private String accountType;

    private String accountNumber;

    private String description;

    /**
     * Starts as "0" until setRegion replaces it.
     */
    private String region = "0";

    private String extraData = null;

    private String signature;

    private String cardholderAddress;

    private String ownerName;

    private String ownerPhone;

    private String language;

    private String cardholderName;

    /**
     * The boolean state flags all start false. No setter changes any other flag.
     */
    private boolean reversed;

    private boolean manual;

    private String statusCode;

    private String authorizationCode;

    /**
     * Two separate counters. Each starts at 0 and changes only through its own setter.
     */
    private int retryCount;

    private int attempts;

    private String errorMessage;

    /**
     * Starts empty rather than null.
     */
    private String comments = "";

    private boolean cancelled;

    private boolean online;

    private boolean approved;

    private String challenge;

    private boolean printed = false;

    /**
     * Starts as "0". sequence starts at 0 and printed at false.
     */
    private String receiptType = "0";

    private int sequence = 0;

    /**
     * Stamps the creation time from a 14-character yyyyMMddHHmmss string: characters 0-3 become
     * year, 4-7 monthDay and 8-13 time. Text shorter than 14 characters would make substring throw
     * StringIndexOutOfBoundsException.
     */
    public TransactionData() {
        String formattedDate = DateUtil.format("yyyyMMddHHmmss");
        setYear(formattedDate.substring(0, 4));
        setMonthDay(formattedDate.substring(4, 8));
        setTime(formattedDate.substring(8, 14));
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getTrack2() {
        return track2;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public int getTxnType() {
        return txnType;
    }

    public int getTxnSubType() {
        return txnSubType;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getPan() {
        return pan;
    }

    public String getProcessingCode() {
        return processingCode;
    }

    /**
     * Autoboxes the primitive field, so the result is never null.
     */
    public Long getAmount() {
        return amount;
    }

    public String getMonthDay() {
        return monthDay;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getTerminalId() {
        return terminalId;
    }

    /**
     * Plain concatenation with no separator: merchantId "M1" with the default entry mode gives
     * "M12". A null merchantId appears as "null".
     */
    public String getMerchantIdAndEntryMode() {
        return merchantId + entryMode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getEntryMode() {
        return entryMode;
    }

    public String getCardSequence() {
        return cardSequence;
    }

    public String getAid() {
        return aid;
    }

    public String getCryptogram() {
        return cryptogram;
    }

    public String getApplicationLabel() {
        return applicationLabel;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public Long getSurcharge() {
        return surcharge;
    }

    public String getAuthId() {
        return authId;
    }

    /**
     * Rebuilds the 14-character stamp from its three parts. Any null part appears as "null".
     */
    public String getDateTime() {
        return getYear() + getMonthDay() + getTime();
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getAcquirerId() {
        return acquirerId;
    }

    public String getIssuerId() {
        return issuerId;
    }

    public String getCardScheme() {
        return cardScheme;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardNetwork() {
        return cardNetwork;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setTxnType(int txnType) {
        this.txnType = txnType;
    }

    public void setTxnSubType(int txnSubType) {
        this.txnSubType = txnSubType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setProcessingCode(String processingCode) {
        this.processingCode = processingCode;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }

    /**
     * Also overwrites receiptNumber, so a different receipt number must be set after this call.
     */
    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
        setReceiptNumber(referenceNumber);
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setCardSequence(String cardSequence) {
        this.cardSequence = cardSequence;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setCryptogram(String cryptogram) {
        this.cryptogram = cryptogram;
    }

    public void setApplicationLabel(String applicationLabel) {
        this.applicationLabel = applicationLabel;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * Accepts null, which clears the surcharge.
     */
    public void setSurcharge(Long surcharge) {
        this.surcharge = surcharge;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setAcquirerId(String acquirerId) {
        this.acquirerId = acquirerId;
    }

    public void setIssuerId(String issuerId) {
        this.issuerId = issuerId;
    }

    public void setCardScheme(String cardScheme) {
        this.cardScheme = cardScheme;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardNetwork(String cardNetwork) {
        this.cardNetwork = cardNetwork;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setKsn(String ksn) {
        this.ksn = ksn;
    }

    public String getKsn() {
        return ksn;
    }

    public void setEmvData(String emvData) {
        this.emvData = emvData;
    }

    public String getEmvData() {
        return emvData;
    }

    public void setScriptResult(String scriptResult) {
        this.scriptResult = scriptResult;
    }

    public String getScriptResult() {
        return scriptResult;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Fixed at 2 and does not depend on any instance.
     */
    public static int getVersion() {
        return 2;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public void setTraceNumber(String traceNumber) {
        this.traceNumber = traceNumber;
    }

    public String getTerminalSerial() {
        return terminalSerial;
    }

    public void setTerminalSerial(String terminalSerial) {
        this.terminalSerial = terminalSerial;
    }

    public String getMerchantCategory() {
        return merchantCategory;
    }

    public void setMerchantCategory(String merchantCategory) {
        this.merchantCategory = merchantCategory;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * Divides the hundredths by 100 and prints two decimals in the default locale: 1234 gives
     * "12.34", though some locales print a comma instead of the point.
     */
    public String getFormattedAmount() {
        return String.format(Locale.getDefault(), "%.2f", (double) amount / 100.0d);
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    /**
     * setReferenceNumber also calls this, so calling it afterwards is how a separate receipt
     * number is kept.
     */
    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    /**
     * Fills the pattern's twenty 'x' slots from the start of pan, in groups of four separated by
     * spaces, and stops when the digits run out: "4111111111111111" gives "4111 1111 1111 1111".
     * Every digit is shown, and a null pan throws NullPointerException.
     */
    public String getMaskedPan() {
        return StringUtil.applyPattern(pan, "xxxx xxxx xxxx xxxx xxxx", true);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    /**
     * Changes the suffix returned by getMerchantIdAndEntryMode.
     */
    public void setEntryMode(String entryMode) {
        this.entryMode = entryMode;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public int getAttempts() {
        return attempts;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public String getCardholderAddress() {
        return cardholderAddress;
    }

    public void setCardholderAddress(String cardholderAddress) {
        this.cardholderAddress = cardholderAddress;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public boolean isReversed() {
        return reversed;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public String getComments() {
        return comments;
    }

    /**
     * May store null, after which getComments no longer returns the empty default.
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    public boolean isPrinted() {
        return printed;
    }

    public void setPrinted(boolean printed) {
        this.printed = printed;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * Nothing in the class changes sequence except this setter.
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }
}
