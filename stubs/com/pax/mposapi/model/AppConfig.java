/*
 * Stand-in for the PAX mPOS SDK's contactless application record (not served by any registry);
 * the layout is this stand-in's own.
 */
package com.pax.mposapi.model;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A contactless application and its reader limits (minor units): above transLimit the card must
 * be used by contact, above floorLimit the transaction goes online, above cvmLimit the cardholder
 * is verified. selFlag as in AppItem. 16+1+1+1+4+4+4 = 31 bytes.
 */
public class AppConfig {
    public final byte[] aid = new byte[16];
    public byte aidLen;
    public byte selFlag;
    public byte kernelType;
    public int floorLimit;
    public int transLimit;
    public int cvmLimit;

    public byte[] toBytes() {
        ByteBuffer buff = ByteBuffer.allocate(31);
        buff.order(ByteOrder.BIG_ENDIAN);
        buff.put(aid);
        buff.put(aidLen);
        buff.put(selFlag);
        buff.put(kernelType);
        buff.putInt(floorLimit);
        buff.putInt(transLimit);
        buff.putInt(cvmLimit);
        return buff.array();
    }

    public void fromBytes(byte[] message) {
        ByteBuffer buff = ByteBuffer.wrap(message);
        buff.order(ByteOrder.BIG_ENDIAN);
        buff.get(aid);
        aidLen = buff.get();
        selFlag = buff.get();
        kernelType = buff.get();
        floorLimit = buff.getInt();
        transLimit = buff.getInt();
        cvmLimit = buff.getInt();
    }
}
