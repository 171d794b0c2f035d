/*
 * Holds two ints as a Parcelable, written and read in the order valueOne, valueTwo. getBytes packs
 * the same two values into a smaller form by narrowing each to a short before ByteUtils joins
 * them. The fields are public as well as having setters, so either route changes the state that
 * both the parcel and getBytes use.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.brirara.apiservice.aidl.util.ByteUtils;

public class PinData implements Parcelable {
    public static final Creator<PinData> CREATOR = new Creator<PinData>() {
        @Override
        public PinData createFromParcel(Parcel source) {
            return new PinData(source);
        }

        @Override
        public PinData[] newArray(int size) {
            return new PinData[size];
        }
    };

    /**
     * These are sent whole through the parcel, but getBytes keeps only their low 16 bits.
     */
    public int valueOne;
    public int valueTwo;


    public PinData(int valueOne, int valueTwo) {
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
    }

    public PinData() {
    }

    protected PinData(Parcel in) {
        valueOne = in.readInt();
        valueTwo = in.readInt();
    }

    public int getValueOne() {
        return valueOne;
    }

    public void setValueOne(int valueOne) {
        this.valueOne = valueOne;
    }

    public int getValueTwo() {
        return valueTwo;
    }

    public void setValueTwo(int valueTwo) {
        this.valueTwo = valueTwo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(valueOne);
        dest.writeInt(valueTwo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The short casts drop the high bits, so 70000 (0x11170) becomes 4464 (0x1170). A value above
     * 32767 turns negative.
     */
    public byte[] getBytes() {
        return ByteUtils.concat(
                ByteUtils.shortToBytes((short) valueOne),
                ByteUtils.shortToBytes((short) valueTwo)
        );
    }
}
