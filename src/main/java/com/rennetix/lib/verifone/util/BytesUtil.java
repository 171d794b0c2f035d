package com.rennetix.lib.verifone.util;

import java.nio.charset.StandardCharsets;

public class BytesUtil {

    /**
     * The bytes read as ASCII text; null gives null.
     */
    public static String toAsciiString(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.US_ASCII);
    }
}
