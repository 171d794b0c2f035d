/*
 * Stand-in for the PAX mPOS SDK's ClssException (not served by any registry).
 */
package com.pax.mposapi;

/**
 * Thrown for a command the reader answered with a failure code; code is the reader's result code.
 */
public class ClssException extends Exception {
    public final int code;

    public ClssException(int code) {
        super(EmvManager.getErrorMessage(code) + " (" + code + ")");
        this.code = code;
    }
}
