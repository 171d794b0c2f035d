/*
 * Stand-in for the PAX mPOS SDK's contact application record (not served by any registry); the
 * layout is this stand-in's own.
 */
package com.pax.mposapi.model;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A contact EMV application the terminal supports. selFlag 0: a card AID that starts with this
 * AID matches (partial selection); 1: only the same AID matches. Amounts are in minor units.
 * 16+16+1+1+4 = 38 bytes.
 */
public class AppItem {
    public final byte[] appName = new byte[16];
    public final byte[] aid = new byte[16];
    public byte aidLen;
    public byte selFlag;
    public int floorLimit;

    public byte[] toBytes() {
        ByteBuffer buff = ByteBuffer.allocate(38);
        buff.order(ByteOrder.BIG_ENDIAN);
        buff.put(appName);
        buff.put(aid);
        buff.put(aidLen);
        buff.put(selFlag);
        buff.putInt(floorLimit);
        return buff.array();
    }

    public void decode(byte[] message, int offset) {
        ByteBuffer buff = ByteBuffer.wrap(message, offset, message.length - offset);
        buff.order(ByteOrder.BIG_ENDIAN);
        buff.get(appName);
        buff.get(aid);
        aidLen = buff.get();
        selFlag = buff.get();
        floorLimit = buff.getInt();
    }
}
