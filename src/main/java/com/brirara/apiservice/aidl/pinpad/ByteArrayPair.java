/*
 * Carries two byte arrays across a Binder call as a Parcelable, and can turn them into a fixed
 * 16-byte summary. CREATOR hands each incoming parcel to the Parcel constructor, which reads the
 * arrays in the same order writeToParcel writes them, first then second. getBytes makes each
 * array's length and hashCode into four bytes with the private getBytes(int), then joins the four
 * pieces with concatArrays.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ByteArrayPair implements Parcelable {

    public static final Parcelable.Creator<ByteArrayPair> CREATOR = new Creator<ByteArrayPair>() {
        @Override
        public ByteArrayPair createFromParcel(Parcel source) {
            return new ByteArrayPair(source);
        }

        @Override
        public ByteArrayPair[] newArray(int size) {
            return new ByteArrayPair[size];
        }
    };

    /**
     * Either array may be null. A null array crosses the parcel as null, and getBytes counts it as
     * length 0 and hash 0.
     */
    private byte[] firstArray;
    private byte[] secondArray;

    public ByteArrayPair() {

    }

    public ByteArrayPair(byte[] firstArray, byte[] secondArray) {
        this.firstArray = firstArray;
        this.secondArray = secondArray;
    }

    /**
     * The reads must match the order writeToParcel uses, or the two arrays come back swapped.
     */
    protected ByteArrayPair(Parcel in) {
        firstArray = in.createByteArray();
        secondArray = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(firstArray);
        dest.writeByteArray(secondArray);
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
     * The layout is length1, hash1, length2, hash2, each four bytes long, so the result is always
     * 16 bytes. With both arrays null, all 16 bytes are zero.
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
            secondHash = this.secondArray.hashCode();
        }

        arrays.add(getBytes(secondLength));
        arrays.add(getBytes(secondHash));

        return concatArrays(arrays);
    }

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
     * Splits the int low byte first, so 0x12345678 becomes 78 56 34 12. The mask for byte 3 keeps
     * the sign bit, which the shift then copies, but the byte cast drops those copies.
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
