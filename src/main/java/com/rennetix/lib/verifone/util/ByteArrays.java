package com.rennetix.lib.verifone.util;

import com.rennetix.lib.dx8000.util.ByteUtils;

/**
 * The byte-array helpers of the dx8000 utilities (ByteUtils, whose concat this inherits) under the
 * names the verifone TLV classes call.
 */
public class ByteArrays extends ByteUtils {

    /**
     * A hex tag such as "9F06" as its bytes.
     */
    public static byte[] tagBytes(String tag) {
        return hexToBytes(tag);
    }

    /**
     * len bytes of data from offset; -1 takes the rest.
     */
    public static byte[] copyRange(byte[] data, int offset, int len) {
        return subArray(data, offset, len);
    }

    public static String toHexString(byte[] data) {
        return bytesToHex(data);
    }
}
