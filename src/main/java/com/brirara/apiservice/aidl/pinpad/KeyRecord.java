/*
 * Holds a type byte, an index, a usage byte and a byte array, and moves them across Binder as a
 * Parcelable. writeToParcel and the Parcel constructor share one order: type, index, usage, then
 * the array. Both sides must keep that order. TYPE_1, TYPE_A and TYPE_B are public byte values for
 * the type field.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyRecord implements Parcelable {
    /**
     * The creator delegates to fromParcel for single records and to createArray for typed arrays.
     */
    public static final Parcelable.Creator<KeyRecord> CREATOR = new Parcelable.Creator<KeyRecord>() {
        @Override // android.os.Parcelable.Creator
        public KeyRecord createFromParcel(Parcel source) {
            Object fromParcel;
            fromParcel = fromParcel(source);
            return (KeyRecord) fromParcel;
        }

        @Override // android.os.Parcelable.Creator
        public KeyRecord[] newArray(int size) {
            Object[] createArray;
            createArray = createArray(size);
            return (KeyRecord[]) createArray;
        }

        public KeyRecord fromParcel(Parcel source) {
            return new KeyRecord(source);
        }

        public KeyRecord[] createArray(int size) {
            return new KeyRecord[size];
        }
    };
    public static final byte TYPE_1 = 1;
    public static final byte TYPE_A = 0;
    public static final byte TYPE_B = 0;
    private int keyIndex;
    private byte keyType;
    private byte keyUsage;
    private byte[] random;

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the array reference as given, without a copy, so later changes to it by the caller
     * show through getRandom and in what is written to a parcel.
     */
    public KeyRecord(byte type, int index, byte usage, byte[] bytes) {
        this.keyType = type;
        this.keyIndex = index;
        this.keyUsage = usage;
        this.random = bytes;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side alone
     * shifts every later field.
     */
    protected KeyRecord(Parcel source) {
        this.keyType = source.readByte();
        this.keyIndex = source.readInt();
        this.keyUsage = source.readByte();
        this.random = source.createByteArray();
    }

    public void setKeyType(byte keyType) {
        this.keyType = keyType;
    }

    public byte getKeyType() {
        return this.keyType;
    }

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    public int getKeyIndex() {
        return this.keyIndex;
    }

    public void setKeyUsage(byte keyUsage) {
        this.keyUsage = keyUsage;
    }

    public byte getKeyUsage() {
        return this.keyUsage;
    }

    public void setRandom(byte[] rand) {
        this.random = rand;
    }

    public byte[] getRandom() {
        return this.random;
    }

    /**
     * The index is written as a full int between the two single bytes, and the array goes last.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.keyType);
        dest.writeInt(this.keyIndex);
        dest.writeByte(this.keyUsage);
        dest.writeByteArray(this.random);
    }
}
