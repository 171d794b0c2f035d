/*
 * Parcelable holder for an integer and two byte arrays, the smaller shape that
 * AlgorithmParams.truncate fills. writeToParcel writes bits, firstBytes and then thirdBytes, and
 * readFromParcel reads them back in that order. A null array survives the round trip as null.
 */
package com.brirara.apiservice.aidl.algorithm;

import android.os.Parcel;
import android.os.Parcelable;

public class AlgorithmSpec implements Parcelable {

    private int bits;

    private byte[] firstBytes;
    private byte[] thirdBytes;

    public AlgorithmSpec() {
    }

    protected AlgorithmSpec(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Private, so a parcel can only fill these fields through the constructor that CREATOR calls.
     */
    private void readFromParcel(Parcel in) {
        bits = in.readInt();
        firstBytes = in.createByteArray();
        thirdBytes = in.createByteArray();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bits);
        dest.writeByteArray(firstBytes);
        dest.writeByteArray(thirdBytes);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Android Parcelable mechanism looks up this static field to rebuild an instance on the
     * receiving side.
     */
    public static final Parcelable.Creator<AlgorithmSpec> CREATOR = new Parcelable.Creator<AlgorithmSpec>() {
        public AlgorithmSpec createFromParcel(Parcel in) {
            return new AlgorithmSpec(in);
        }

        public AlgorithmSpec[] newArray(int size) {
            return new AlgorithmSpec[size];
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

    public byte[] getThirdBytes() {
        return thirdBytes;
    }

    public void setThirdBytes(byte[] thirdBytes) {
        this.thirdBytes = thirdBytes;
    }
}
