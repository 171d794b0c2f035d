/*
 * Maps a fixed 123-byte little-endian record onto public fields. toBytes writes the fields in
 * declaration order into a scratch buffer and returns only the bytes written, and fromBytes reads
 * the same sequence back. The final arrays header, serialNumber and payload always take 5, 12 and
 * 76 bytes, and those lengths fix the offsets of every field after them.
 */
package com.pax.mposapi.model;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ReceiptInfo {
    public final byte[] header = new byte[5];
    public final byte[] serialNumber = new byte[12];
    public byte tagType;
    public byte tagLength;
    public byte dataType;
    public byte dataFormat;
    public byte encoding;
    public byte checksum;
    public byte version;
    /**
     * Written at offsets 24 and 25 as two little-endian bytes, so 0x0102 is stored as 02 01.
     */
    public short totalLength;
    public byte padding;
    /**
     * Starts at offset 27, after the single padding byte, and is also stored low byte first.
     */
    public short recordCount;
    public byte flagA;
    public byte flagB;
    public byte flagC;
    public byte flagD;
    public byte flagE;
    public byte flagF;
    public byte flagG;
    public byte flagH;
    public byte flagI;
    public byte flagJ;
    public byte flagK;
    public byte flagL;
    public byte flagM;
    public byte flagN;
    public byte flagO;
    public byte flagP;
    public byte flagQ;
    public byte flagR;
    /**
     * Occupies offsets 47 to 122 and ends the 123-byte record.
     */
    public final byte[] payload = new byte[76];

    public byte[] toBytes() {
        ByteBuffer buff = ByteBuffer.allocate(1024);
        buff.clear();
        // Only the two short fields depend on this order; every other value is a single byte or a
        // raw array.
        buff.order(ByteOrder.LITTLE_ENDIAN);

        buff.put(header);
        buff.put(serialNumber);
        buff.put(tagType);
        buff.put(tagLength);
        buff.put(dataType);
        buff.put(dataFormat);
        buff.put(encoding);
        buff.put(checksum);
        buff.put(version);
        buff.putShort(totalLength);
        buff.put(padding);
        buff.putShort(recordCount);
        buff.put(flagA);
        buff.put(flagB);
        buff.put(flagC);
        buff.put(flagD);
        buff.put(flagE);
        buff.put(flagF);
        buff.put(flagG);
        buff.put(flagH);
        buff.put(flagI);
        buff.put(flagJ);
        buff.put(flagK);
        buff.put(flagL);
        buff.put(flagM);
        buff.put(flagN);
        buff.put(flagO);
        buff.put(flagP);
        buff.put(flagQ);
        buff.put(flagR);
        buff.put(payload);
        buff.flip();
        byte[] message = new byte[buff.limit()];
        buff.get(message);
        return message;
    }

    /**
     * The message must hold at least 123 bytes, or BufferUnderflowException is thrown part way
     * through, after the earlier fields have already been overwritten.
     */
    public void fromBytes(byte[] message) {
        ByteBuffer buff = ByteBuffer.wrap(message);
        buff.order(ByteOrder.LITTLE_ENDIAN);

        buff.get(header);
        buff.get(serialNumber);
        tagType = buff.get();
        tagLength = buff.get();
        dataType = buff.get();
        dataFormat = buff.get();
        encoding = buff.get();
        checksum = buff.get();
        version = buff.get();
        totalLength = buff.getShort();
        padding = buff.get();
        recordCount = buff.getShort();
        flagA = buff.get();
        flagB = buff.get();
        flagC = buff.get();
        flagD = buff.get();
        flagE = buff.get();
        flagF = buff.get();
        flagG = buff.get();
        flagH = buff.get();
        flagI = buff.get();
        flagJ = buff.get();
        flagK = buff.get();
        flagL = buff.get();
        flagM = buff.get();
        flagN = buff.get();
        flagO = buff.get();
        flagP = buff.get();
        flagQ = buff.get();
        flagR = buff.get();
        buff.get(payload);
    }
}
