/*
 * Encodes and decodes one BER-TLV style element held as a single byte array. create builds the
 * bytes from a hex tag and a value; parse validates an element inside a larger buffer with
 * getTlvSize and copies out just that element. Tag, length and value are derived lazily from the
 * raw bytes and cached in fields, which create fills up front.
 */
package com.rennetix.lib.dx8000.util.transaction;

import com.rennetix.lib.dx8000.util.ByteUtils;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Arrays;

public class TlvElement {

    /**
     * Whole encoded element: tag bytes, length field, then value; null only on instances made with
     * the bare constructor.
     */
    private byte[] data;
    private byte[] value;
    private int length = -1;
    private String tag;

    public static TlvElement create(String tagHex, byte[] valueBytes) {
        byte[] tagBytes = ByteUtils.hexToBytes(tagHex);
        TlvElement elem = new TlvElement();
        elem.data = ByteUtils.concat(tagBytes, encodeLength(valueBytes.length), valueBytes);
        elem.tag = tagHex;
        elem.length = valueBytes.length;
        elem.value = valueBytes;
        return elem;
    }

    public static TlvElement parse(byte[] rawData, int offset) {
        int totalSize = getTlvSize(rawData, offset);
        TlvElement elem = new TlvElement();
        elem.data = ByteUtils.subArray(rawData, offset, totalSize);
        elem.getTag();
        elem.getLength();
        elem.getValueBytes();
        return elem;
    }

    public String getTag() {
        if (tag != null) return tag;
        int tagLen = getTagLength(data, 0);
        byte[] tagBytes = ByteUtils.subArray(data, 0, tagLen);
        return tag = ByteUtils.bytesToHex(tagBytes);
    }

    /**
     * A length byte with its high bit clear is the length itself; otherwise its low seven bits
     * count the big-endian bytes that follow, so 81 C8 gives 200.
     */
    public int getLength() {
        if (length > -1) return length;
        int offset = getTagLength(data, 0);
        int lenFieldSize = getLengthFieldSize(data, offset);
        // The short form is returned without being cached, so it is re-read from data on each
        // call.
        if (lenFieldSize == 1) return data[offset];
        int len = 0;
        for (int i = 1; i < lenFieldSize; i++) {
            len = (len << 8) | (data[offset + i] & 0xFF);
        }
        return length = len;
    }

    public String getValue() {
        byte[] valBytes = getValueBytes();
        return valBytes == null ? null : ByteUtils.bytesToHex(valBytes);
    }

    public byte[] getRawData() {
        return data;
    }

    /**
     * The value is the last vLen bytes, because data holds exactly one element and the value ends
     * it.
     */
    public byte[] getValueBytes() {
        if (value != null) return value;
        int vLen = getLength();
        return value = ByteUtils.subArray(data, data.length - vLen, vLen);
    }

    public byte getFirstValueByte() {
        return getValueBytes()[0];
    }

    public byte[] getGbkBytes() {
        String gbk = getGbkString();
        return gbk == null ? null : gbk.getBytes(Charset.forName("GBK"));
    }

    /**
     * Decodes the value as GBK text, returning null after printing the stack trace if that charset
     * is unavailable.
     */
    public String getGbkString() {
        try {
            return new String(getValueBytes(), "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean isValid() {
        return data != null;
    }

    /**
     * A first tag byte whose low five bits are all set means a two-byte tag: 9F gives 2, 5A gives
     * 1.
     */
    private static int getTagLength(byte[] src, int offset) {
        return (src[offset] & 0x1F) == 0x1F ? 2 : 1;
    }

    private static int getLengthFieldSize(byte[] src, int offset) {
        if ((src[offset] & 0x80) == 0) return 1;
        return (src[offset] & 0x7F) + 1;
    }

    /**
     * Returns the byte count of the element at offset, throwing IllegalArgumentException when the
     * tag, length field or value would run past the array; 9F 02 06 plus six value bytes gives 2 +
     * 1 + 6 = 9.
     */
    private static int getTlvSize(byte[] src, int offset) {
        if (src == null || offset < 0 || offset >= src.length) {
            throw new IllegalArgumentException("Malformed TLV data");
        }
        int tagLen = getTagLength(src, offset);
        if (tagLen >= src.length - offset) {
            throw new IllegalArgumentException("Malformed TLV data");
        }
        int lenSize = getLengthFieldSize(src, offset + tagLen);
        // A field of more than five bytes, one count byte plus up to four length bytes, could not
        // fit an int.
        if (lenSize > 5 || lenSize > src.length - offset - tagLen) {
            throw new IllegalArgumentException("Malformed TLV data");
        }
        int valueLen = readBigEndian(src, offset + tagLen, lenSize);
        if (valueLen < 0 || valueLen > src.length - offset - tagLen - lenSize) {
            throw new IllegalArgumentException("Malformed TLV data");
        }
        return tagLen + lenSize + valueLen;
    }

    private static int readBigEndian(byte[] arr, int pos, int len) {
        if (len == 1) return arr[pos];
        int val = 0;
        for (int i = 1; i < len; i++) {
            val = (val << 8) | (arr[pos + i] & 0xFF);
        }
        return val;
    }

    /**
     * Lengths up to 127 take one byte; larger ones drop leading zero bytes and gain a count byte,
     * so 300 (00 00 01 2C) becomes 82 01 2C.
     */
    private static byte[] encodeLength(int value) {
        if (value > 0x7F) {
            byte[] tmp = new byte[4];
            int firstNonZero = -1;
            for (int i = 0; i < 4; i++) {
                tmp[i] = (byte)((value >> ((3 - i) * 8)) & 0xFF);
                if (tmp[i] != 0 && firstNonZero < 0) firstNonZero = i;
            }
            byte[] trimmed = ByteUtils.subArray(tmp, firstNonZero, -1);
            return ByteUtils.concat(new byte[]{ (byte)(0x80 | trimmed.length) }, trimmed);
        } else {
            return new byte[]{ (byte)value };
        }
    }

    /**
     * Equal when the raw bytes match; an element without data equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TlvElement) || data==null || ((TlvElement)o).data==null) return false;
        return Arrays.equals(data, ((TlvElement)o).data);
    }

    @Override
    public String toString() {
        return data == null ? super.toString() : ByteUtils.bytesToHex(data);
    }
}
