/*
 * Stand-in for the PAX mPOS SDK's contactless transaction start record (not served by any
 * registry); the layout is this stand-in's own.
 */
package com.pax.mposapi.model;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Amount (minor units), transaction type (tag 9C) and card wait timeout. 4+1+4 = 9 bytes.
 */
public class TransInit {
    public int amount;
    public byte transType;
    public int timeout;

    public byte[] toBytes() {
        ByteBuffer buff = ByteBuffer.allocate(9);
        buff.order(ByteOrder.BIG_ENDIAN);
        buff.putInt(amount);
        buff.put(transType);
        buff.putInt(timeout);
        return buff.array();
    }

    public void fromBytes(byte[] message) {
        ByteBuffer buff = ByteBuffer.wrap(message);
        buff.order(ByteOrder.BIG_ENDIAN);
        amount = buff.getInt();
        transType = buff.get();
        timeout = buff.getInt();
    }
}
