/*
 * Stand-in for the PAX mPOS SDK's CA public key record (not served by any registry); the layout
 * is this stand-in's own.
 */
package com.pax.mposapi.model;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A CA public key: RID, key index, modulus and exponent (their lengths say how much of each
 * array is used). 5+1+2+248+1+3 = 260 bytes.
 */
public class Capk {
    public final byte[] rid = new byte[5];
    public byte keyId;
    public short modulusLen;
    public final byte[] modulus = new byte[248];
    public byte exponentLen;
    public final byte[] exponent = new byte[3];

    public byte[] toBytes() {
        ByteBuffer buff = ByteBuffer.allocate(260);
        buff.order(ByteOrder.BIG_ENDIAN);
        buff.put(rid);
        buff.put(keyId);
        buff.putShort(modulusLen);
        buff.put(modulus);
        buff.put(exponentLen);
        buff.put(exponent);
        return buff.array();
    }

    public void fromBytes(byte[] message) {
        ByteBuffer buff = ByteBuffer.wrap(message);
        buff.order(ByteOrder.BIG_ENDIAN);
        buff.get(rid);
        keyId = buff.get();
        modulusLen = buff.getShort();
        buff.get(modulus);
        exponentLen = buff.get();
        buff.get(exponent);
    }
}
