/*
 * Static helpers for byte arrays: hex text conversion in both directions, XOR, region comparison,
 * big-endian int and short packing, and a bounded byte FIFO. RingBuffer keeps read and write
 * indexes into one array. On each call it recomputes the contiguous readable or writable spans and
 * copies data in at most two pieces across the wrap point. Its methods synchronize on the
 * instance, so a reader thread and a writer thread see consistent indexes.
 */
package com.pax.mposapi.util;

import java.util.Random;

public class ByteUtils {
    private static final String TAG = "Utils";

    public static void fillRandom(byte[] buffer) {
        Random r = new Random();
        r.nextBytes(buffer);
    }

    /**
     * Returns "" when the range passes the end of buf. ORing the sign-extended byte with
     * 0xFFFFFF00 always yields eight hex digits whose last two are the byte, so 0x0A gives "0a"
     * and -1 gives "ff".
     */
    public static String toHexString(byte[] buf, int offset, int length) {
        if(offset > buf.length || offset + length > buf.length)return "";
        StringBuffer str = new StringBuffer();
        for (int t = 0, loop = length; t < loop; t++) {
            str.append(Integer.toHexString(0xFFFFFF00 | buf[t + offset]).substring(6));
            if ((t + 1) % 16 == 0) {
            }
        }
        return str.toString();
    }

    /**
     * Uses the same per-byte digits as toHexString, but adds a leading newline, a space after each
     * byte and a newline after every 16th byte.
     */
    public static String toFormattedHex(byte[] buf, int offset, int length) {
        if(offset > buf.length || offset + length > buf.length)return "";
        StringBuffer str = new StringBuffer();
        str.append("\n");
        for (int t = 0, loop = length; t < loop; t++) {
            str.append(Integer.toHexString(0xFFFFFF00 | buf[t + offset]).substring(6));
            str.append(" ");
            if ((t + 1) % 16 == 0) {
                str.append("\n");
            }
        }
        return str.toString();
    }

    public static byte[] xorBytes(byte[]src1, byte[]src2, int len){
        byte[] dst = new byte[len];
        for(int i=0; i<len; i++){
            dst[i] = (byte)(src1[i] ^ src2[i]);
        }
        return dst;
    }

    /**
     * Emits uppercase digits with the upper nibble first, so 0x3C becomes "3C"; nibble values 0 to
     * 9 add 0x30, and 10 to 15 are shifted onto 'A' to 'F'.
     */
    public static String toHexAscii(byte[] src) {
        StringBuffer ascii = new StringBuffer(src.length * 2);
        for (int t = 0; t < src.length; t++) {
            byte lo = (byte) ((src[t] & 0xf0) >>> 4);
            byte hi = (byte) (src[t] & 0x0f);
            if (lo < 0x0a) {
                lo += 0x30;
            } else if (lo >= 0x0a && lo <= 0x0f) {
                lo -= 0x0a;
                lo += 0x41;
            }
            if (hi < 0x0a) {
                hi += 0x30;
            } else if (hi >= 0x0a && hi <= 0x0f) {
                hi -= 0x0a;
                hi += 0x41;
            }
            ascii.append(String.format("%c", lo));
            ascii.append(String.format("%c", hi));
        }
        return ascii.toString();
    }

    public static byte[] hexToBytes(String str) {
        byte[] tmpb;
        byte[] firstChar = new byte[str.length()];
        int FirstIndex = 0;
        // An odd-length string is left-padded with '0', so "ABC" is read as "0ABC" and yields
        // {0x0A, 0xBC}.
        if (str.length() % 2 != 0) {
            str = "0" + str;
        }
        if (str.length() >= 2) {
            tmpb = new byte[str.length() / 2];
        } else {
            tmpb = new byte[str.length()];
        }
        firstChar = str.getBytes();

        for (int t = 0; t < str.length() / 2; t++, FirstIndex += 2) {
            int firstChar1;
            // Letters count from 10 at 'a' or 'A', in either case; any other character is taken as
            // its distance from '0'.
            if (firstChar[FirstIndex] >= 'a' && firstChar[FirstIndex] <= 'z') {
                firstChar1 = firstChar[FirstIndex] - 'a';
                firstChar1 += 10;
            } else if (firstChar[FirstIndex] >= 'A' && firstChar[FirstIndex] <= 'Z') {
                firstChar1 = firstChar[FirstIndex] - 'A';
                firstChar1 += 10;
            } else {
                firstChar1 = firstChar[FirstIndex] - '0';
            }

            int lastChar;
            if (firstChar[FirstIndex + 1] >= 'a' && firstChar[FirstIndex + 1] <= 'z') {
                lastChar = firstChar[FirstIndex + 1] - 'a';
                lastChar += 10;
            } else if (firstChar[FirstIndex + 1] >= 'A' && firstChar[FirstIndex + 1] <= 'Z') {
                lastChar = firstChar[FirstIndex + 1] - 'A';
                lastChar += 10;
            } else {
                lastChar = firstChar[FirstIndex + 1] - '0';
            }

            // The first character is the high nibble: "1f" gives (1 << 4) + 15 = 0x1F.
            tmpb[t] = (byte) ((firstChar1 << 4) + lastChar);
        }

        return tmpb;
    }

    /**
     * Returns false rather than throwing when either region would pass the end of its array; a len
     * of 0 compares nothing and returns true.
     */
    public static boolean regionEquals(byte[]valueA, int offsetA, byte[]valueB, int offsetB, int len){
        if(offsetA + len > valueA.length || offsetB + len > valueB.length){
            return false;
        }
        for(int i=0; i<len; i++){
            if(valueA[offsetA + i] != valueB[offsetB + i])return false;
        }
        return true;
    }

    /**
     * Stores src big-endian in four bytes starting at offset, so 0x12345678 becomes 12 34 56 78;
     * readInt reverses this.
     */
    public static void writeInt(int src, byte[] dst, int offset){
        dst[offset] = (byte)((src >>> 24) & 0xFF);
        dst[offset + 1] = (byte)((src >>> 16) & 0xFF);
        dst[offset + 2] = (byte)((src >>> 8) & 0xFF);
        dst[offset + 3] = (byte)(src & 0xFF);
    }

    public static void writeShort(short src, byte[] dst, int offset){
        dst[offset] = (byte)((src >>> 8) & 0xFF);
        dst[offset + 1] = (byte)(src & 0xFF);
    }

    public static int readInt(byte[] dst, int offset){
        int max = 255;
        int res = 0;
        // Each byte is masked after shifting to drop its sign extension, so the bytes FF 00 00 01
        // read as 0xFF000001.
        res |= ((dst[offset] << 24) & (max << 24)) | ((dst[offset + 1] << 16) & (max << 16)) | ((dst[offset + 2] << 8) & (max << 8)) | (dst[offset + 3] & max);
        return res;
    }

    public static short readShort(byte[] dst, int offset){
        short max = 255;
        short res = 0;
        // The compound |= narrows the int result back to a short, so the bytes 80 01 yield 0x8001,
        // which is -32767.
        res |= ((dst[offset] << 8) & (short)(max << 8)) | (dst[offset + 1] & max);
        return res;
    }

    public static int min(int v1, int v2){
        if(v1 >= v2)return v2;
        return v1;
    }

    // N bytes buffer with N-1 bytes length, therefore read/write pointer has same value
    // indicates empty,
    // for complete buffer, write pointer is previous of read pointer
    public static class RingBuffer {
        private byte[] buffer;
        private int writePos = 0;
        private int readPos = 0;

        public RingBuffer(int length) {
            buffer = new byte[length];
        }

        /**
         * Returns {total, span from readPos, span from index 0}; with length 8, readPos 6 and
         * writePos 2 it gives {4, 2, 2}.
         */
        private synchronized int[] readableRegions() {
            int[] regions = new int[3];
            int write = writePos, read = readPos;
            if (write >= read) {
                regions[1] = write - read;
                regions[2] = 0;
            } else {
                // there are two read-able regions
                regions[1] = buffer.length - read;
                regions[2] = write;
            }
            regions[0] = regions[1] + regions[2];
            return regions;
        }

        /**
         * Returns {total, span from writePos, span from index 0}. With length 8, readPos 3 and
         * writePos 5 it gives {5, 3, 2}, one less than the 6 unused slots.
         */
        private synchronized int[] writableRegions() {
            int[] regions = new int[3];
            int write = writePos, read = readPos;
            if (write >= read) {
                regions[1] = buffer.length - write;
                // write to 0 index is not allowed, otherwise will make readPos=writePos that indicates empty
                if (read == 0) --regions[1];
                regions[2] = read;
                if (regions[2] > 0) --regions[2];
            } else {
                // there are one write-able regions
                regions[1] = read - write - 1;
                regions[2] = 0;
            }
            regions[0] = regions[1] + regions[2];
            return regions;
        }

        /**
         * Returns the number of bytes copied into recv starting at offset; this is at most len,
         * and 0 when the buffer is empty.
         */
        public synchronized int read(byte[] recv, int offset, int len) {
            int[] regions = readableRegions();
            int bufLen = regions[0];
            if (len > bufLen) {
                len = bufLen;
            }

            if (len <= regions[1]) {
                System.arraycopy(buffer, readPos, recv, offset, len);
                readPos += len;
                readPos %= buffer.length;
            } else {
                System.arraycopy(buffer, readPos, recv, offset, regions[1]);
                System.arraycopy(buffer, 0, recv, offset + regions[1], min(len - regions[1], regions[2]));
                readPos = min(len - regions[1], regions[2]);
            }
            return len;
        }

        /**
         * Copies from index 0 of send. The returned count is less than len when free space runs
         * short, and the rest of send is dropped.
         */
        public synchronized int write(byte[] send, int len) {
            int[] regions = writableRegions();
            int bufLen = regions[0];
            if (len > bufLen) {
                Logger.logWarn(TAG, String.format("len %d too long, free space %d not enough, only %d will be saved!", len, bufLen, bufLen));
                len = bufLen;
            }

            if (len <= regions[1]) {
                System.arraycopy(send, 0, buffer, writePos, len);
                writePos = ((len + writePos) % buffer.length);
            } else {
                System.arraycopy(send, 0, buffer, writePos, regions[1]);
                System.arraycopy(send, regions[1], buffer, 0, len - regions[1]);
                // Example: with length 8, readPos 3, writePos 5 and len 4, three bytes fill
                // indices 5 to 7, one goes to index 0, and writePos becomes 1.
                writePos = len - regions[1];
            }
            return len;
        }

        /**
         * Discards unread bytes by making both indexes equal, which is the empty state; the array
         * contents are left as they are.
         */
        public synchronized void reset() {
            writePos = 0;
            readPos = 0;
        }
    }
}
