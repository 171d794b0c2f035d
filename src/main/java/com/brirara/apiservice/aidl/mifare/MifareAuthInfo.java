/*
 * Bundles two MifareBlockAccess records, two byte arrays and two single-byte indexes into one
 * Parcelable so they cross a Binder call as a single argument. readFromParcel and writeToParcel
 * handle the same six fields in the same order, and the Parcel constructor delegates to
 * readFromParcel so CREATOR and in-place refills share one reading path.
 */
package com.brirara.apiservice.aidl.mifare;

import android.os.Parcel;
import android.os.Parcelable;

public class MifareAuthInfo implements Parcelable {

    private MifareBlockAccess sectorInfo;
    private MifareBlockAccess blockInfo;
    private byte[] keyData;
    private byte[] dataBlock;
    private byte sectorIndex;
    private byte blockIndex;

    public MifareAuthInfo() {
    }

    /**
     * Sharing readFromParcel keeps creation and refilling an existing instance on one layout.
     */
    protected MifareAuthInfo(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<MifareAuthInfo> CREATOR = new Creator<MifareAuthInfo>() {
        @Override
        public MifareAuthInfo createFromParcel(Parcel in) {
            return new MifareAuthInfo(in);
        }

        @Override
        public MifareAuthInfo[] newArray(int size) {
            return new MifareAuthInfo[size];
        }
    };

    /**
     * The order must mirror writeToParcel exactly, since a mismatch shifts every later read. The
     * MifareBlockAccess class loader lets readParcelable find that type's CREATOR, and a record
     * written as null reads back as null.
     */
    public void readFromParcel(Parcel in) {
        sectorInfo = in.readParcelable(MifareBlockAccess.class.getClassLoader());
        blockInfo = in.readParcelable(MifareBlockAccess.class.getClassLoader());
        // createByteArray returns null for an array written as null and a new array otherwise.
        keyData = in.createByteArray();
        dataBlock = in.createByteArray();
        sectorIndex = in.readByte();
        blockIndex = in.readByte();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the fields, which readParcelable needs to
        // pick the matching CREATOR.
        dest.writeParcelable(sectorInfo, flags);
        dest.writeParcelable(blockInfo, flags);
        dest.writeByteArray(keyData);
        dest.writeByteArray(dataBlock);
        // Each index travels as one signed byte, so only -128 to 127 fit; an index of 200 cast to
        // byte is stored and read back as -56.
        dest.writeByte(sectorIndex);
        dest.writeByte(blockIndex);
    }

    public MifareBlockAccess getSectorInfo() {
        return sectorInfo;
    }

    public void setSectorInfo(MifareBlockAccess sectorInfo) {
        this.sectorInfo = sectorInfo;
    }

    public MifareBlockAccess getBlockInfo() {
        return blockInfo;
    }

    public void setBlockInfo(MifareBlockAccess blockInfo) {
        this.blockInfo = blockInfo;
    }

    public byte[] getKeyData() {
        return keyData;
    }

    public void setKeyData(byte[] keyData) {
        this.keyData = keyData;
    }

    public byte[] getDataBlock() {
        return dataBlock;
    }

    public void setDataBlock(byte[] dataBlock) {
        this.dataBlock = dataBlock;
    }

    public byte getSectorIndex() {
        return sectorIndex;
    }

    public void setSectorIndex(byte sectorIndex) {
        this.sectorIndex = sectorIndex;
    }

    public byte getBlockIndex() {
        return blockIndex;
    }

    public void setBlockIndex(byte blockIndex) {
        this.blockIndex = blockIndex;
    }
}
