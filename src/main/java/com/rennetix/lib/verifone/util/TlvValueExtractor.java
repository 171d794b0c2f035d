/*
 * Finds a byte sequence in a buffer, then reads a one-byte length and that many bytes after it.
 * The value is kept only when its ASCII text also appears in the buffer's text. Errors from the
 * stream and from copying are logged through EMVHandler.log with TAG and printed rather than
 * thrown, so the caller just gets null.
 */
package com.rennetix.lib.verifone.util;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

public class TlvValueExtractor {

    /**
     * Label passed with every log line written by this class.
     */
    private static final String TAG = "com.rennetix.lib.verifone.util.q";

    /**
     * Scans the buffer for the identifier bytes and returns the length-prefixed
     * value that follows the last match whose text also occurs in the buffer.
     */
    public byte[] extractValue(byte[] buffer, byte[] identifier) {

        ByteArrayInputStream byteArrayInputStream = null;

        byte[] retVal = null;

        // A null buffer makes the constructor throw NullPointerException, which is logged. The
        // method then returns null.
        try {
            byteArrayInputStream = new ByteArrayInputStream(buffer);
        } catch (Exception e) {
            EMVHandler.log(TAG, e.getMessage());
            EMVHandler.log(TAG, e.toString());
            e.printStackTrace();
        }

        if (byteArrayInputStream != null) {

            // With fewer than two bytes nothing is scanned. The exception is thrown and caught at
            // once only to log the byte count.
            if (byteArrayInputStream.available() >= 2) {

                int length;
                // Bytes consumed from the stream so far. It is also the end index of the window
                // compared with identifier, so every read, including the length and value bytes,
                // must advance it.
                int count = 0;

                byte[] match = new byte[identifier.length];
                while ((byteArrayInputStream.read() != -1)) {
                    ++count;

                    if (count >= identifier.length) {
                        try {
                            // Window over the last identifier.length bytes read.
                            match = Arrays.copyOfRange(buffer, (count - identifier.length), count);
                        } catch (Exception e) {
                            EMVHandler.log(TAG, e.getMessage());
                            EMVHandler.log(TAG, e.toString());
                            e.printStackTrace();
                        }
                    }

                    if (Arrays.equals(identifier, match)) {
                        // The length is one unsigned byte, 0..255.
                        length = byteArrayInputStream.read();
                        if (length != -1) ++count;

                        // A length larger than what remains is skipped, and scanning goes on.
                        if ((length <= byteArrayInputStream.available()) && (length != -1)) {
                            byte[] temp = new byte[length];

                            // A zero length reads 0 bytes, so it is never accepted. Scanning
                            // resumes after the value, so matches inside the value are not tried.
                            if (byteArrayInputStream.read(temp, 0, temp.length) != 0) {
                                count += temp.length;
                                String bufferString = BytesUtil.toAsciiString(buffer);
                                String tempString = BytesUtil.toAsciiString(temp);
                                if (bufferString != null && tempString != null && bufferString.contains(tempString)) {
                                    retVal = temp;
                                }
                            }
                        }
                    }
                }

            } else {

                try {
                    throw new Exception("Cannot preform TLV byte array stream actions, available bytes < 2; Length is " + byteArrayInputStream.available());
                } catch (Exception e) {
                    EMVHandler.log(TAG, e.getMessage());
                    EMVHandler.log(TAG, e.toString());
                    e.printStackTrace();
                }
            }

            try {
                byteArrayInputStream.close();
            } catch (Exception e) {
                EMVHandler.log(TAG, e.getMessage());
                EMVHandler.log(TAG, e.toString());
                e.printStackTrace();
            }
        }

        return retVal;
    }
}
