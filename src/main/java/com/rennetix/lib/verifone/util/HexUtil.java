/*
 * Converts between byte arrays and uppercase hex text, and between small integers and packed
 * two-digit decimal (BCD) bytes. The encoders print each byte as exactly two digits. The decoders
 * read characters in pairs and pad an odd count with a trailing '0'.
 */
package com.rennetix.lib.verifone.util;

public class HexUtil {

    /**
     * Hex-encodes length bytes beginning at start. Null data gives an empty string, but an index
     * past the array end throws. For {0x0A, 0xFF} with start 0 and length 2 the result is "0AFF".
     */
    public static String toHexRange(byte[] data, int start, int length) {
        if (data == null) {
            return "";
        }

        String result = "";

        StringBuilder sb = new StringBuilder("");
        for (int i = start; i < start + length; i++) {
            // Masking with 0xFF turns negative bytes into 0..255, so (byte) 0xFF prints as ff
            // rather than ffffffff.
            String byteStr = Integer.toHexString((int) data[i] & 0xFF);
            if (byteStr.length() == 1) {
                byteStr = "0" + byteStr;
            }

            sb.append(byteStr);
        }

        result = sb.toString();

        return result.toUpperCase().trim();
    }

    public static String toHexString(byte[] data) {
        if (data == null) {
            return "";
        }

        String result = "";

        StringBuilder sb = new StringBuilder("");
        for (byte oneByte : data) {
            String byteStr = Integer.toHexString((int) oneByte & 0xFF);
            if (byteStr.length() == 1) {
                byteStr = "0" + byteStr;
            }
            sb.append(byteStr);
        }

        result = sb.toString();

        return result.toUpperCase().trim();
    }

    /**
     * Null or empty input yields a one-byte array holding 0, not an empty array. Spaces are
     * dropped first, and an odd digit count gets a '0' appended, so "ABC" decodes as {0xAB, 0xC0}.
     */
    public static byte[] hexToBytes(String data) {
        if (data == null || data.length() == 0) {
            return new byte[]{0};
        }

        data = data.replace(" ", "");

        int length = data.length();
        if (length % 2 == 1) {
            data = data + "0";
            length++;
        }
        byte[] result = new byte[length / 2];
        for (int i = 0; i < data.length(); i++) {
            // The i++ here plus the loop's own step moves two characters per pass and leaves i on
            // the odd index, so i / 2 is the pair number (i = 3 gives byte 1).
            char first = data.charAt(i++);
            char second = data.charAt(i);

            int idx = i / 2;

            int high = hexDigitValue(first);
            int low = hexDigitValue(second);

            byte oneVal = (byte) (high * 16 + low);

            result[idx] = oneVal;
        }

        return result;
    }

    /**
     * Decodes digits from start up to endIdx, with endIdx clamped to the string length. Unlike
     * hexToBytes, spaces are not removed, and a non-hex pair makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static byte[] hexToBytesRange(String data, int start, int endIdx) {
        if (data == null || data.length() == 0) {
            return new byte[]{0};
        }

        if (endIdx > data.length()) {
            endIdx = data.length();
        }

        // An odd endIdx is rounded up by one. The appended '0' only matters when endIdx was the
        // string length: "ABC" with 0..3 reads "AB" and "C0".
        if (endIdx % 2 == 1) {
            data = data + "0";
            endIdx++;
        }

        // Holds only the digits from start to endIdx: the pair at start is byte 0.
        byte[] result = new byte[(endIdx - start) / 2];
        for (int i = start; i < endIdx; i++) {
            String oneByteStr = data.substring(i, i + 2);
            int intVal = Integer.parseInt(oneByteStr, 16);

            result[(i - start) / 2] = (byte) intVal;
            i++;
        }

        return result;
    }

    /**
     * Puts tens in the high nibble and units in the low one, so two-digit values map digit per
     * nibble: 42 becomes 4 * 16 + 2 = 0x42.
     */
    public static byte toBcd(int value) {
        return (byte) (((value / 10) * 16) + (value % 10));
    }

    /**
     * Reads the high nibble through the low seven bits and adds the sign bit back as 8, so a
     * negative byte still decodes as unsigned: 0x95 gives high 1 + 8 = 9, low 5, result 95.
     */
    public static int fromBcd(byte value) {
        int high = (value & 0x7F) >> 4;
        int low = value & 0x0F;
        if ((value & 0x80) != 0) {
            high += 8;
        }

        return high * 10 + low;
    }

    public static int hexDigitValue(char digit) {
        int charVal = digit;

        // '=' is accepted and yields '=' - '0' = 13, the same as 'D'. Any other non-hex character
        // falls through to 0 instead of failing.
        if ((charVal >= '0' && charVal <= '9') || digit == '=') {
            return charVal - '0';
        } else if (charVal >= 'a' && charVal <= 'f') {
            return charVal - 'a' + 10;
        } else if (charVal >= 'A' && charVal <= 'F') {
            return charVal - 'A' + 10;
        }

        return 0;
    }
}
