/*
 * Stand-in for the PAX mPOS SDK's fixed-size parameter records (not served by any registry): the
 * records the stand-in reader keeps or hands back without reading their fields are 32 raw bytes.
 */
package com.pax.mposapi.model;

public class RawRecord {
    public final byte[] data = new byte[32];

    public byte[] toBytes() {
        return data.clone();
    }

    public void fromBytes(byte[] message) {
        decode(message, 0);
    }

    public void decode(byte[] message, int offset) {
        System.arraycopy(message, offset, data, 0, data.length);
    }
}
