/*
 * Stand-in for the PAX mPOS SDK's CommResult (not served by any registry).
 */
package com.pax.mposapi.comm;

/**
 * The reader's result code for one command: 0 on success.
 */
public class CommResult {
    public int code;
}
