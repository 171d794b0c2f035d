/*
 * Holds seven single-byte values, named for a sector, type, block, two keys, access bits and a
 * reserved slot, as a Parcelable so they travel through Binder as one record. They are written as
 * seven consecutive bytes in declaration order, and the Parcel constructor reads them back in that
 * same order.
 */
package com.brirara.apiservice.aidl.mifare;

import android.os.Parcel;
import android.os.Parcelable;

public class MifareBlockAccess implements Parcelable {

    private byte sector;
    private byte type;
    private byte block;
    private byte keyA;
    private byte keyB;
    private byte accessBits;
    private byte reserved;

    public MifareBlockAccess() {
    }

    /**
     * Sets all seven fields in one call; the no-argument constructor leaves every field at 0.
     */
    public MifareBlockAccess(byte sector, byte type, byte block, byte keyA,
                             byte keyB, byte accessBits, byte reserved) {
        this.sector = sector;
        this.type = type;
        this.block = block;
        this.keyA = keyA;
        this.keyB = keyB;
        this.accessBits = accessBits;
        this.reserved = reserved;
    }

    /**
     * Reads sector, type, block, keyA, keyB, accessBits and reserved, the order writeToParcel
     * uses. There is no readFromParcel, so a received instance is only built here, never refilled
     * in place.
     */
    protected MifareBlockAccess(Parcel in) {
        sector = in.readByte();
        type = in.readByte();
        block = in.readByte();
        keyA = in.readByte();
        keyB = in.readByte();
        accessBits = in.readByte();
        reserved = in.readByte();
    }

    public static final Creator<MifareBlockAccess> CREATOR = new Creator<MifareBlockAccess>() {
        @Override
        public MifareBlockAccess createFromParcel(Parcel in) {
            return new MifareBlockAccess(in);
        }

        @Override
        public MifareBlockAccess[] newArray(int size) {
            return new MifareBlockAccess[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeByte takes a full int slot in the Parcel, so the record occupies seven ints,
        // not seven bytes.
        dest.writeByte(sector);
        dest.writeByte(type);
        dest.writeByte(block);
        dest.writeByte(keyA);
        dest.writeByte(keyB);
        dest.writeByte(accessBits);
        dest.writeByte(reserved);
    }

    public byte getSector() {
        return sector;
    }

    public void setSector(byte sector) {
        this.sector = sector;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getBlock() {
        return block;
    }

    public void setBlock(byte block) {
        this.block = block;
    }

    public byte getKeyA() {
        return keyA;
    }

    public void setKeyA(byte keyA) {
        this.keyA = keyA;
    }

    public byte getKeyB() {
        return keyB;
    }

    public void setKeyB(byte keyB) {
        this.keyB = keyB;
    }

    public byte getAccessBits() {
        return accessBits;
    }

    public void setAccessBits(byte accessBits) {
        this.accessBits = accessBits;
    }

    public byte getReserved() {
        return reserved;
    }

    public void setReserved(byte reserved) {
        this.reserved = reserved;
    }
}
