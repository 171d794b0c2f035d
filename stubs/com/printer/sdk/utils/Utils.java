/*
 * Stand-in for the print SDK's byte helper (com.printer.sdk.utils, which no registry serves).
 */
package com.printer.sdk.utils;

public class Utils {

    /**
     * The first len bytes as uppercase hex, two digits each.
     */
    public static String bytesToHexString(byte[] data, int len) {
        StringBuilder sb = new StringBuilder(len * 2);
        for (int i = 0; i < len; i++) {
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }
}
