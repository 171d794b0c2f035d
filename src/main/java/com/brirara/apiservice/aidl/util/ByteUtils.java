package com.brirara.apiservice.aidl.util;

/**
 * Byte helpers for the getBytes() encodings of the PIN pad parameters; little-endian, as the other getBytes() methods.
 */
public class ByteUtils {

    /**
     * A null array among the arguments throws NullPointerException; no arguments give an empty
     * array.
     */
    public static byte[] concat(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }
        byte[] result = new byte[length];
        int pos = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, pos, array.length);
            pos += array.length;
        }
        return result;
    }

    public static byte[] getBytes(int value) {
        // Least significant byte first: 0x12345678 gives 78 56 34 12.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] shortToBytes(short value) {
        // 0x1234 gives 34 12.
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }
}
