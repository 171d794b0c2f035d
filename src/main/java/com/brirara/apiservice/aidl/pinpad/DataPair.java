/*
 * Carries two byte arrays across Binder as a Parcelable, writing and reading them in the same
 * order. getBytes builds a 16-byte summary of the pair from each array's length and hash code,
 * encoded as little-endian ints; a null array contributes zero for both values.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DataPair implements Parcelable {
    private byte[] first;
    private byte[] second;

    /**
     * The creator delegates to fromParcel to build one object and to createArray to allocate a
     * typed array.
     */
    public static final Parcelable.Creator<DataPair> CREATOR = new Parcelable.Creator<DataPair>() {
        @Override // android.os.Parcelable.Creator
        public DataPair createFromParcel(Parcel source) {
            Object fromParcel;
            fromParcel = fromParcel(source);
            return (DataPair) fromParcel;
        }

        @Override // android.os.Parcelable.Creator
        public DataPair[] newArray(int size) {
            Object[] createArray;
            createArray = createArray(size);
            return (DataPair[]) createArray;
        }

        public DataPair fromParcel(Parcel source) {
            return new DataPair(source);
        }

        public DataPair[] createArray(int size) {
            return new DataPair[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public DataPair() {
    }

    /**
     * The second argument fills the field that getEncryptedData returns; both arrays are stored by
     * reference.
     */
    public DataPair(byte[] first, byte[] encryptedData) {
        this.first = first;
        this.second = encryptedData;
    }

    /**
     * Reads first and then second, the order in which writeToParcel writes them.
     */
    protected DataPair(Parcel source) {
        this.first = source.createByteArray();
        this.second = source.createByteArray();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(this.first);
        dest.writeByteArray(this.second);
    }

    public void setFirst(byte[] first) {
        this.first = first;
    }

    public byte[] getFirst() {
        return this.first;
    }

    public void setSecond(byte[] second) {
        this.second = second;
    }

    public byte[] getEncryptedData() {
        return this.second;
    }

    /**
     * The layout is the length of first, the hash of first, the length of second and the hash of
     * second, 4 bytes each. Arrays inherit hashCode from Object, so the hash follows the array's
     * identity rather than its contents, and two arrays with equal bytes can give different
     * summaries.
     */
    public byte[] getBytes() {
        int dataALength = 0;
        int dataAHash = 0;
        int dataBLength = 0;
        int dataBHash = 0;
        List<byte[]> bytesList = new ArrayList<>();
        if (this.first != null) {
            dataALength = this.first.length;
            dataAHash = this.first.hashCode();
        }
        bytesList.add(getBytes(dataALength));
        bytesList.add(getBytes(dataAHash));
        if (this.second != null) {
            dataBLength = this.second.length;
            dataBHash = this.second.hashCode();
        }
        bytesList.add(getBytes(dataBLength));
        bytesList.add(getBytes(dataBHash));
        return concatenate(bytesList);
    }

    /**
     * Sums all lengths first so the result is allocated once, then copies each part at a running
     * offset.
     */
    private static byte[] concatenate(List<byte[]> arrays) {
        int totalLength = 0;
        for (byte[] array : arrays) {
            totalLength += array.length;
        }
        byte[] result = new byte[totalLength];
        int pos = 0;
        for (byte[] array2 : arrays) {
            System.arraycopy(array2, 0, result, pos, array2.length);
            pos += array2.length;
        }
        return result;
    }

    // Little-endian encoding of the int value
    private static byte[] getBytes(int value) {
        // Example: 0x01020304 yields 04 03 02 01. For negative values the top-byte mask and shift
        // sign-extend, but the byte cast keeps only the low 8 bits, so the output byte is
        // unaffected.
        return new byte[]{(byte) (value & 255), (byte) ((value & 65280) >> 8), (byte) ((value & 16711680) >> 16), (byte) ((value & -16777216) >> 24)};
    }
}
