/*
 * Stand-in for the PAX mPOS SDK's ClssDataException (not served by any registry).
 */
package com.pax.mposapi;

/**
 * Thrown for a reply whose data does not fit its layout; code is the reader's result code.
 */
public class ClssDataException extends Exception {
    public final int code;

    public ClssDataException(int code) {
        super(EmvManager.getErrorMessage(code) + " (" + code + ")");
        this.code = code;
    }
}
