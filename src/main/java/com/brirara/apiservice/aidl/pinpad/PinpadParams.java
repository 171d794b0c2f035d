/*
 * Groups a mode byte, five byte arrays and a flags byte so they can pass across Binder as a
 * Parcelable. The fields are public and also reachable through getters and setters, which store
 * and return the array references directly. writeToParcel and the Parcel constructor share one
 * order: mode, the arrays A through E, then flags.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class PinpadParams implements Parcelable {
    /**
     * The creator delegates to fromParcel to build one object and to createArray to allocate a
     * typed array.
     */
    public static final Parcelable.Creator<PinpadParams> CREATOR = new Parcelable.Creator<PinpadParams>() {
        @Override // android.os.Parcelable.Creator
        public PinpadParams createFromParcel(Parcel source) {
            Object fromParcel;
            fromParcel = fromParcel(source);
            return (PinpadParams) fromParcel;
        }

        @Override // android.os.Parcelable.Creator
        public PinpadParams[] newArray(int size) {
            Object[] createArray;
            createArray = createArray(size);
            return (PinpadParams[]) createArray;
        }

        public PinpadParams fromParcel(Parcel source) {
            return new PinpadParams(source);
        }

        public PinpadParams[] createArray(int size) {
            return new PinpadParams[size];
        }
    };
    public static final int SIZE_1024 = 1024;
    public static final int SIZE_128 = 128;
    public static final int SIZE_20 = 20;
    public static final int SIZE_2048 = 2048;
    public static final int SIZE_256 = 256;
    public static final int SIZE_4 = 4;
    public static final int SIZE_5 = 5;
    public static final int SIZE_508 = 508;
    /**
     * Public, so callers can assign these fields directly, bypassing the setters; the setters add
     * no checks either.
     */
    public byte[] dataA;
    public byte[] dataB;
    public byte[] dataC;
    public byte[] dataD;
    public byte[] dataE;
    public byte flags;
    public byte mode;

    public int describeContents() {
        return 0;
    }

    /**
     * The read order must match writeToParcel exactly; any mismatch shifts every value that
     * follows.
     */
    protected PinpadParams(Parcel source) {
        this.mode = source.readByte();
        this.dataA = source.createByteArray();
        this.dataB = source.createByteArray();
        this.dataC = source.createByteArray();
        this.dataD = source.createByteArray();
        this.dataE = source.createByteArray();
        this.flags = source.readByte();
    }

    public PinpadParams() {
    }

    /**
     * parcelFlags is not used here; the flags field is written last as a single byte.
     */
    public void writeToParcel(Parcel dest, int parcelFlags) {
        dest.writeByte(this.mode);
        dest.writeByteArray(this.dataA);
        dest.writeByteArray(this.dataB);
        dest.writeByteArray(this.dataC);
        dest.writeByteArray(this.dataD);
        dest.writeByteArray(this.dataE);
        dest.writeByte(this.flags);
    }

    public byte getMode() {
        return this.mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public byte[] getDataA() {
        return this.dataA;
    }

    public void setDataA(byte[] dataA) {
        this.dataA = dataA;
    }

    public byte[] getDataB() {
        return this.dataB;
    }

    public void setDataB(byte[] dataB) {
        this.dataB = dataB;
    }

    public byte[] getDataC() {
        return this.dataC;
    }

    public void setDataC(byte[] dataC) {
        this.dataC = dataC;
    }

    public byte[] getDataD() {
        return this.dataD;
    }

    public void setDataD(byte[] dataD) {
        this.dataD = dataD;
    }

    public byte[] getDataE() {
        return this.dataE;
    }

    public void setDataE(byte[] dataE) {
        this.dataE = dataE;
    }

    public byte getFlags() {
        return this.flags;
    }

    public void setFlags(byte flags) {
        this.flags = flags;
    }
}
