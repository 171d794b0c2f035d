/*
 * Serializes a fixed 9-byte record (a 5-byte header, one flag byte, a 3-byte footer) to a byte
 * array and reads it back in the same order.
 */
package com.pax.mposapi.model;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class KeyInfo {
    public final byte[] header = new byte[5];
    public byte flag;
    public final byte[] footer = new byte[3];

    public byte[] toBytes() {
        ByteBuffer buff = ByteBuffer.allocate(1024);
        buff.order(ByteOrder.BIG_ENDIAN);
        buff.clear();
        buff.put(header);
        buff.put(flag);
        buff.put(footer);
        buff.flip();
        byte[] message = new byte[buff.limit()];
        buff.get(message);
        return message;
    }

    /**
     * Needs at least 9 bytes, else ByteBuffer throws BufferUnderflowException; extra trailing
     * bytes are ignored.
     */
    public void fromBytes(byte[] message) {
        ByteBuffer buff = ByteBuffer.wrap(message);
        buff.order(ByteOrder.BIG_ENDIAN);
        buff.get(header);
        flag = buff.get();
        buff.get(footer);
    }
}
