/*
 * Converts a fixed 306-byte big-endian record to and from a byte array, writing and reading the
 * fields in declaration order. The final arrays have fixed lengths that set every offset, and
 * fromBytes copies into those same arrays instead of replacing them.
 */
package com.pax.mposapi.model;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TerminalParams {
    /**
     * This 256-byte block comes first, so every later field starts at offset 256 or beyond.
     */
    public final byte[] dataBuffer = new byte[256];
    public final byte[] lengthField = new byte[2];
    public final byte[] parameterBlock = new byte[15];
    public final byte[] macBlock = new byte[8];
    public byte modeFlag;
    public final byte[] codeBlock = new byte[3];
    public final byte[] serialBlock = new byte[5];
    public byte keyIndex;
    public byte keyType;
    public final byte[] countField = new byte[2];
    public final byte[] offsetField = new byte[2];
    public final byte[] reserveField = new byte[2];
    /**
     * The only multi-byte number in the record, at offsets 298 to 301, written most significant
     * byte first.
     */
    public int timeStamp;
    public byte retryCount;
    public byte statusFlag;
    public byte lastError;
    public byte finalFlag;

    public byte[] toBytes() {
        ByteBuffer buff = ByteBuffer.allocate(1024);
        buff.order(ByteOrder.BIG_ENDIAN);
        buff.clear();
        buff.put(dataBuffer);
        buff.put(lengthField);
        buff.put(parameterBlock);
        buff.put(macBlock);
        buff.put(modeFlag);
        buff.put(codeBlock);
        buff.put(serialBlock);
        buff.put(keyIndex);
        buff.put(keyType);
        buff.put(countField);
        buff.put(offsetField);
        buff.put(reserveField);
        buff.putInt(timeStamp);
        buff.put(retryCount);
        buff.put(statusFlag);
        buff.put(lastError);
        buff.put(finalFlag);
        // flip caps the result at the 306 bytes written, well inside the 1024-byte scratch buffer.
        buff.flip();
        byte[] message = new byte[buff.limit()];
        buff.get(message);
        return message;
    }

    /**
     * Needs at least 306 bytes; a shorter message throws BufferUnderflowException after the
     * earlier fields have already been overwritten.
     */
    public void fromBytes(byte[] message) {
        ByteBuffer buff = ByteBuffer.wrap(message);
        buff.order(ByteOrder.BIG_ENDIAN);
        buff.get(dataBuffer);
        buff.get(lengthField);
        buff.get(parameterBlock);
        buff.get(macBlock);
        modeFlag = buff.get();
        buff.get(codeBlock);
        buff.get(serialBlock);
        keyIndex = buff.get();
        keyType = buff.get();
        buff.get(countField);
        buff.get(offsetField);
        buff.get(reserveField);
        timeStamp = buff.getInt();
        retryCount = buff.get();
        statusFlag = buff.get();
        lastError = buff.get();
        finalFlag = buff.get();
    }
}
