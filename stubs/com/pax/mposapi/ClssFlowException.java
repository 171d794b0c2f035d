/*
 * Stand-in for the PAX mPOS SDK's ClssFlowException (not served by any registry).
 */
package com.pax.mposapi;

/**
 * Thrown for a transaction flow the reader broke off (cancel, timeout); code is the reader's result code.
 */
public class ClssFlowException extends Exception {
    public final int code;

    public ClssFlowException(int code) {
        super(EmvManager.getErrorMessage(code) + " (" + code + ")");
        this.code = code;
    }

    public static boolean isFlowError(int code) {
        return code == EmvManager.ERR_USER_CANCEL || code == EmvManager.ERR_TIMEOUT;
    }
}
