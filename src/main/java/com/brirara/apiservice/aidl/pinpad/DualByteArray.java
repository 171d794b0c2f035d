/*
 * Carries two byte arrays as a Parcelable and builds a fixed 16-byte summary of them.
 * writeToParcel and the Parcel constructor both handle the first array before the second. getBytes
 * makes each array's length and hashCode into four bytes with the static getBytes(int), and
 * concatArrays joins them.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DualByteArray implements Parcelable {
    public static final Creator<DualByteArray> CREATOR = new Creator<DualByteArray>() {
        @Override
        public DualByteArray createFromParcel(Parcel source) {
            return new DualByteArray(source);
        }

        @Override
        public DualByteArray[] newArray(int size) {
            return new DualByteArray[size];
        }
    };

    /**
     * Either array may be null. Null passes through the parcel unchanged and counts as zeros in
     * getBytes.
     */
    private byte[] firstArray;
    private byte[] secondArray;

    public DualByteArray() {
    }

    public DualByteArray(byte[] firstArray, byte[] secondArray) {
        this.firstArray = firstArray;
        this.secondArray = secondArray;
    }

    protected DualByteArray(Parcel in) {
        firstArray = in.createByteArray();
        secondArray = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(this.firstArray);
        dest.writeByteArray(this.secondArray);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public byte[] getFirstArray() {
        return firstArray;
    }

    public void setFirstArray(byte[] firstArray) {
        this.firstArray = firstArray;
    }

    public byte[] getSecondArray() {
        return secondArray;
    }

    public void setSecondArray(byte[] secondArray) {
        this.secondArray = secondArray;
    }

    /**
     * The order is length1, hash1, length2, hash2, four bytes each, so the output is always 16
     * bytes. If the first array is null, bytes 0 to 7 are zero.
     */
    public byte[] getBytes() {
        List<byte[]> arrays = new ArrayList<>();

        int firstLength = 0;
        int secondLength = 0;
        int firstHash = 0;
        int secondHash = 0;

        if (this.firstArray != null) {
            firstLength = this.firstArray.length;
            firstHash = this.firstArray.hashCode();
        }

        arrays.add(getBytes(firstLength));
        arrays.add(getBytes(firstHash));

        if (this.secondArray != null) {
            secondLength = this.secondArray.length;
            secondHash= this.secondArray.hashCode();
        }

        arrays.add(getBytes(secondLength));
        arrays.add(getBytes(secondHash));

        return concatArrays(arrays);
    }

    /**
     * Sums the lengths first so that a single array of the right size is allocated. It then copies
     * each piece in list order, moving the write position forward by that piece's length.
     */
    private static byte[] concatArrays(List<byte[]> arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }

        byte[] result = new byte[length];
        int position = 0;

        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, position, array.length);
            position += array.length;
        }

        return result;
    }

    /**
     * Lowest byte first. The value 0x0000012C, for example, comes out as 2C 01 00 00.
     */
    private static byte[] getBytes(int value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) value;
        bytes[1] = (byte) ((value & 0xFF00) >> 8);
        bytes[2] = (byte) ((value & 0xFF0000) >> 16);
        bytes[3] = (byte) ((value & 0xFF000000) >> 24);

        return bytes;
    }
}
