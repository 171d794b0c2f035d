/*
 * Carries one integer, four byte arrays and two lists of byte arrays across a Binder call as a
 * Parcelable. writeToParcel and readFromParcel handle the fields in the same order. Each of the
 * two lists is sent as a count followed by that many arrays, and a count of -1 marks a null list.
 * CREATOR rebuilds an instance through the Parcel constructor. truncate copies part of the data
 * into the smaller AlgorithmSpec.
 */
package com.brirara.apiservice.aidl.algorithm;

import android.os.Parcel;
import android.os.Parcelable;

public class AlgorithmParams implements Parcelable {

    private byte[] firstBytes;
    private byte[] secondBytes;
    private byte[] thirdBytes;
    private byte[] fourthBytes;
    private byte[][] byteBlocks;
    private byte[][] extraBlocks;
    private int bits;

    public AlgorithmParams() {
    }

    /**
     * Called by CREATOR. It reads the fields in the exact order writeToParcel wrote them, so the
     * two methods must always change together.
     */
    protected AlgorithmParams(Parcel in) {
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
        bits = in.readInt();
        firstBytes = in.createByteArray();
        secondBytes = in.createByteArray();
        thirdBytes = in.createByteArray();
        fourthBytes = in.createByteArray();

        // A count of -1 stands for a null list.
        int count = in.readInt();
        // A count of -1 gives null and a count of 0 gives a zero-length array with the loop
        // skipped, so the reader can tell a null list from an empty one.
        byteBlocks = count < 0 ? null : new byte[count][];
        for (int i = 0; i < count; i++) {
            byteBlocks[i] = in.createByteArray();
        }

        count = in.readInt();
        extraBlocks = count < 0 ? null : new byte[count][];
        for (int i = 0; i < count; i++) {
            extraBlocks[i] = in.createByteArray();
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bits);
        dest.writeByteArray(firstBytes);
        dest.writeByteArray(secondBytes);
        dest.writeByteArray(thirdBytes);
        dest.writeByteArray(fourthBytes);

        // Each element goes through writeByteArray, so a null element inside the list comes back
        // as null from createByteArray rather than as an empty array.
        if (byteBlocks != null) {
            int length = byteBlocks.length;
            dest.writeInt(length);
            for (int i = 0; i < length; i++) {
                dest.writeByteArray(byteBlocks[i]);
            }
        } else {
            dest.writeInt(-1);
        }

        if (extraBlocks != null) {
            int length = extraBlocks.length;
            dest.writeInt(length);
            for (int i = 0; i < length; i++) {
                dest.writeByteArray(extraBlocks[i]);
            }
        } else {
            dest.writeInt(-1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AlgorithmParams> CREATOR = new Parcelable.Creator<AlgorithmParams>() {
        public AlgorithmParams createFromParcel(Parcel in) {
            return new AlgorithmParams(in);
        }

        public AlgorithmParams[] newArray(int size) {
            return new AlgorithmParams[size];
        }
    };

    public int getBits() {
        return bits;
    }

    public void setBits(int bits) {
        this.bits = bits;
    }

    public byte[] getFirstBytes() {
        return firstBytes;
    }

    public void setFirstBytes(byte[] firstBytes) {
        this.firstBytes = firstBytes;
    }

    public byte[] getSecondBytes() {
        return secondBytes;
    }

    public void setSecondBytes(byte[] secondBytes) {
        this.secondBytes = secondBytes;
    }

    public byte[] getThirdBytes() {
        return thirdBytes;
    }

    public void setThirdBytes(byte[] thirdBytes) {
        this.thirdBytes = thirdBytes;
    }

    public byte[] getFourthBytes() {
        return fourthBytes;
    }

    public void setFourthBytes(byte[] fourthBytes) {
        this.fourthBytes = fourthBytes;
    }

    public byte[][] getByteBlocks() {
        return byteBlocks;
    }

    public void setByteBlocks(byte[][] byteBlocks) {
        this.byteBlocks = byteBlocks;
    }

    public byte[][] getExtraBlocks() {
        return extraBlocks;
    }

    public void setExtraBlocks(byte[][] extraBlocks) {
        this.extraBlocks = extraBlocks;
    }

    /**
     * Builds an AlgorithmSpec holding bits and copies of at most the first 256 bytes of firstBytes
     * and of secondBytes, and the copy of secondBytes goes into the spec's thirdBytes slot. For
     * example, a 300-byte firstBytes gives a 256-byte copy and a 10-byte one gives a 10-byte copy.
     * Both arrays must be non-null, because reading length from null throws NullPointerException.
     * thirdBytes, fourthBytes and both lists are not carried over.
     */
    public AlgorithmSpec truncate() {
        AlgorithmSpec as = new AlgorithmSpec();
        as.setBits(bits);
        int n = Math.min(firstBytes.length, 256);
        byte[] bytes = new byte[n];
        System.arraycopy(firstBytes, 0, bytes, 0, n);
        as.setFirstBytes(bytes);
        n = Math.min(secondBytes.length, 256);
        bytes = new byte[n];
        System.arraycopy(secondBytes, 0, bytes, 0, n);
        as.setThirdBytes(bytes);
        return as;
    }
}
