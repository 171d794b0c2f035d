/*
 * Holds one tag-length-value item as its encoded bytes, together with a cached tag, value length
 * and value. create encodes a given tag and value. parse validates one item at an offset in a
 * larger buffer, copies just that item's bytes, then fills every cache. The getters decode lazily
 * from the raw bytes, counting from index 0, and take the value from the end of those bytes.
 * Equality, hash and text form all follow the raw bytes.
 */
package com.rennetix.lib.verifone.util;

import java.util.Arrays;

public class TlvElement {

    /**
     * Exact encoding of the item. It is null only for an instance made with the default
     * constructor, and isValid reports that case.
     */
    private byte[] data;

    private String tag;

    /**
     * -1 marks that the length has not been decoded yet.
     */
    private int length = -1;

    private byte[] value;

    public static TlvElement create(String tag, byte[] value) {
        byte[] tagBytes = ByteArrays.tagBytes(tag);
        TlvElement element = new TlvElement();
        // value must be non-null. Its length picks the length encoding: 3 bytes give the single
        // byte 0x03.
        element.data = ByteArrays.concat(tagBytes, encodeLength(value.length), value);
        element.tag = tag;
        element.length = value.length;
        element.value = value;

        return element;
    }

    public static TlvElement parse(byte[] data, int offset) {
        // Throws IllegalArgumentException for truncated or malformed input before anything is
        // copied.
        int len = getEncodedSize(data, offset);
        TlvElement element = new TlvElement();
        element.data = ByteArrays.copyRange(data, offset, len);
        element.getTag();
        element.getLength();
        element.getValueBytes();

        return element;
    }

    public String getTag() {
        if (tag != null) {
            return tag;
        }
        int start = 0;
        int tagSize = getTagSize(data, start);
        tag = ByteArrays.toHexString(ByteArrays.copyRange(data, start, tagSize));
        return tag;
    }

    public int getLength() {

        if (length > -1) {
            return length;
        }

        int start = 0;
        int tagSize = getTagSize(data, start);
        int lengthSize = getLengthSize(data, start + tagSize);
        int length = 0;
        // Short form: the byte itself is the length. This path returns without caching it.
        if (lengthSize == 1) {
            return data[tagSize];
        }
        for (int i = 1; i < lengthSize; i++) {
            // Long form reads the following bytes big-endian: 0x81 0x90 gives 144.
            length = (length << 8) | (data[tagSize + i] & 0xFF);
        }

        this.length = length;
        return length;
    }

    public String getValue() {
        byte[] bytes = getValueBytes();
        if (bytes == null) {
            return null;
        } else {
            return ByteArrays.toHexString(bytes);
        }
    }

    public byte[] getRawData() {
        return data;
    }

    public byte[] getValueBytes() {
        if (value != null) {
            return value;
        }
        int len = getLength();
        // Relies on the raw bytes ending exactly at the value, which holds for items built by
        // create and parse.
        value = ByteArrays.copyRange(data, data.length - len, len);
        return value;
    }

    public boolean isValid() {
        return data != null;
    }

    /**
     * All five low bits set means a two-byte tag, so 0x9F gives 2 and 0x5A gives 1. Tags longer
     * than two bytes are not handled.
     */
    private static int getTagSize(byte[] data, int start) {
        int offset = start;

        if ((data[offset] & 0x1F) == 0x1F) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Bit 7 clear means one length byte. Otherwise the low seven bits count the extra bytes, so
     * 0x82 gives 3.
     */
    private static int getLengthSize(byte[] data, int start) {

        int offset = start;
        if ((data[offset] & 0x80) == 0x00) {
            return 1;
        } else {
            return (data[offset] & 0x7F) + 1;
        }
    }

    /**
     * Checks that each part fits within the buffer before totalling: 9F 02 06 followed by six
     * bytes gives 2 + 1 + 6 = 9.
     */
    private static int getEncodedSize(byte[] data, int start) {
        if (data == null || start < 0 || start >= data.length) {
            throw new IllegalArgumentException("Malformed TLV data");
        }
        int offset = start;
        int tagSize = getTagSize(data, offset);
        offset += tagSize;
        if (offset >= data.length) {
            throw new IllegalArgumentException("Malformed TLV data");
        }
        int lengthSize = getLengthSize(data, offset);
        if (lengthSize > data.length - offset) {
            throw new IllegalArgumentException("Malformed TLV data");
        }
        int valueLength = readLength(data, offset, lengthSize);
        if (valueLength < 0 || valueLength > data.length - offset - lengthSize) {
            throw new IllegalArgumentException("Malformed TLV data");
        }

        return tagSize + lengthSize + valueLength;
    }

    private static int readLength(byte[] data, int offset, int lengthSize) {
        int length = 0;
        if (lengthSize == 1) {
            return data[offset];
        }
        for (int i = 1; i < lengthSize; i++) {
            // Rejects a shift that would overflow int.
            if (length > (Integer.MAX_VALUE >> 8)) {
                throw new IllegalArgumentException("Malformed TLV data");
            }
            length = (length << 8) | (data[offset + i] & 0xFF);
        }

        return length;
    }

    private static byte[] encodeLength(int length) {
        // Above 127 the long form is used. The length is written as four big-endian bytes and
        // copied from the first nonzero one, after a 0x80 | count prefix. For 300 the bytes are 00
        // 00 01 2C, so copying starts at index 2.
        if (length > 0x7F) {
            byte[] encodedLength = new byte[4];

            int startPtr = -1;
            for (int i = 0; i < 4; i++) {
                encodedLength[i] = (byte) (length >> (3 - i) * 8 & 0xFF);
                if (encodedLength[i] != 0 && startPtr < 0) {
                    startPtr = i;
                }
            }

            encodedLength = ByteArrays.copyRange(encodedLength, startPtr, -1);
            return ByteArrays.concat(new byte[]{(byte) (0x80 | encodedLength.length)}, encodedLength);
        }

        // Lengths 0..127 fit in one short-form byte.
        return new byte[]{(byte) length};
    }

    @Override
    public boolean equals(Object obj) {
        // An instance with null data equals only itself.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TlvElement)
                || data == null
                || ((TlvElement) obj).data == null) {
            return false;
        }

        return Arrays.equals(data, ((TlvElement) obj).data);
    }

    @Override
    public int hashCode() {
        // Matches equals: uses the raw bytes when present and identity otherwise.
        if (data == null) {
            return super.hashCode();
        }

        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        if (data == null) {
            return super.toString();
        }

        return ByteArrays.toHexString(data);
    }
}
