/*
 * Encodes three single-byte codes and a 4-byte sequence number as a 7-byte big-endian record, and
 * decodes the same layout.
 */
package com.pax.mposapi.model;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class StatusRecord {
    public byte typeCode;
    public byte subCode;
    public byte statusCode;
    public int sequence;

    public byte[] toBytes() {
        ByteBuffer buff = ByteBuffer.allocate(1024);
        buff.order(ByteOrder.BIG_ENDIAN);
        buff.clear();
        buff.put(typeCode);
        buff.put(subCode);
        buff.put(statusCode);
        // Big-endian, so a sequence of 1 is written as 00 00 00 01 at offsets 3 to 6.
        buff.putInt(sequence);
        buff.flip();
        byte[] message = new byte[buff.limit()];
        buff.get(message);
        return message;
    }

    /**
     * Fewer than 7 bytes throws BufferUnderflowException.
     */
    public void fromBytes(byte[] message) {
        ByteBuffer buff = ByteBuffer.wrap(message);
        buff.order(ByteOrder.BIG_ENDIAN);
        typeCode = buff.get();
        subCode = buff.get();
        statusCode = buff.get();
        sequence = buff.getInt();
    }
}
