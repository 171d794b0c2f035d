/*
 * Parcelable record of key bytes plus int type, index and version, with constants for algorithm
 * and usage codes. The Parcel constructor and writeToParcel handle the four fields in one order,
 * the byte array first and then the three ints, and must stay in step.
 */
package com.brirara.apiservice.aidl.mifare;

import android.os.Parcel;
import android.os.Parcelable;

public class MifareKey implements Parcelable {

    public static final int ALGORITHM_DES = 0;
    public static final int ALGORITHM_AES = 1;
    /**
     * The algorithm codes skip 2: DES is 0, AES 1 and 3DES 3.
     */
    public static final int ALGORITHM_3DES = 3;
    public static final int USAGE_ENCRYPT = 0;
    public static final int USAGE_DECRYPT = 1;
    public static final int USAGE_MAC = 2;

    private byte[] key;
    private int keyType;
    private int keyIndex;
    private int keyVersion; //the version number of the key

    public MifareKey() {
    }

    protected MifareKey(Parcel in) {
        // A key written as null reads back as null; otherwise createByteArray allocates a new
        // array of the written length.
        key = in.createByteArray();
        keyType = in.readInt();
        keyIndex = in.readInt();
        keyVersion = in.readInt();
    }

    public static final Creator<MifareKey> CREATOR = new Creator<MifareKey>() {
        @Override
        public MifareKey createFromParcel(Parcel in) {
            return new MifareKey(in);
        }

        @Override
        public MifareKey[] newArray(int size) {
            return new MifareKey[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(key);
        dest.writeInt(keyType);
        dest.writeInt(keyIndex);
        dest.writeInt(keyVersion);
    }

    public byte[] getKey() {
        return key;
    }

    /**
     * Stores the array reference as given, so later changes to the caller's array show up here and
     * in the next writeToParcel.
     */
    public void setKey(byte[] key) {
        this.key = key;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    public int getKeyVersion() {
        return keyVersion;
    }

    public void setKeyVersion(int keyVersion) {
        this.keyVersion = keyVersion;
    }
}
