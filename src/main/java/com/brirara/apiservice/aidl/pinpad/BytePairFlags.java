/*
 * Holds two bytes as a Parcelable, each written and read as a single byte in the order first,
 * second. The constructor, readFromParcel and writeToParcel all use that order. The public
 * constants name 0 and 1 for each value, but the setters accept any byte.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class BytePairFlags implements Parcelable {

    /**
     * FLAG_A_* and FLAG_B_* both use 0 for clear and 1 for set. They are plain bytes and are not
     * checked against the fields.
     */
    public static final byte FLAG_A_CLEAR = 0;
    public static final byte FLAG_A_SET = 1;

    public static final byte FLAG_B_CLEAR = 0;
    public static final byte FLAG_B_SET = 1;

    public static final Creator<BytePairFlags> CREATOR = new Creator<BytePairFlags>() {
        @Override
        public BytePairFlags createFromParcel(Parcel source) {
            return new BytePairFlags(source);
        }

        @Override
        public BytePairFlags[] newArray(int size) {
            return new BytePairFlags[size];
        }
    };

    private byte firstValue;
    private byte secondValue;

    /**
     * Starts both values at 0, which equals FLAG_A_CLEAR and FLAG_B_CLEAR.
     */
    public BytePairFlags() {
        this((byte) 0, (byte) 0);
    }

    public BytePairFlags(byte firstValue, byte secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    protected BytePairFlags(Parcel in) {
        firstValue = in.readByte();
        secondValue = in.readByte();
    }

    /**
     * Gives the same result as the Parcel constructor, but refills an existing object instead.
     */
    public void readFromParcel(Parcel source) {
        firstValue = source.readByte();
        secondValue = source.readByte();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(firstValue);
        dest.writeByte(secondValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public byte getFirstValue() {
        return firstValue;
    }

    public void setFirstValue(byte firstValue) {
        this.firstValue = firstValue;
    }

    public byte getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(byte secondValue) {
        this.secondValue = secondValue;
    }

    @Override
    public String toString() {
        // Prints the values as signed decimals, so (1, 0) shows as "1, 0" and a byte 0xFF shows as
        // -1.
        return this.firstValue + ", " + this.secondValue;
    }
}
