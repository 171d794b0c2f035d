package com.gardazo.xpos;

/**
 * Hex conversions for the parameter dumps a reader returns.
 */
public class ByteUtils {

    /**
     * "0A1b" gives {0x0A, 0x1B}; an odd trailing digit is dropped.
     */
    public static byte[] hexStringToBytes(String hex) {
        // An odd length drops the last digit, so "ABC" gives the one byte 0xAB. A non-hex pair
        // throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Two lowercase hex digits per byte.
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // & 0xFF keeps the value in 0-255, so -1 prints as ff.
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Two uppercase hex digits per byte, the form the key slots are shown in.
     */
    public static String bytesToString(byte[] bytes) {
        return bytesToHexString(bytes).toUpperCase();
    }
}
