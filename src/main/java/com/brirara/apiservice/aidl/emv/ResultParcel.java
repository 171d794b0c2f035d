/*
 * Parcelable result holding three single bytes (mode, level and index) followed by one byte array,
 * written and read in exactly that order.
 */
package com.brirara.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultParcel implements Parcelable {

    byte mode;
    byte level;
    byte index;
    byte[] dataA;

    public static final Creator<ResultParcel> CREATOR = new Creator<ResultParcel>() {
        @Override
        public ResultParcel createFromParcel(Parcel in) {
            // These values are Java signed bytes, so a value set from (byte) 0x80 reads back as
            // -128. Mask with 0xFF when an unsigned value is meant.
            ResultParcel parcel = new ResultParcel();
            parcel.setMode(in.readByte());
            parcel.setLevel(in.readByte());
            parcel.setIndex(in.readByte());
            parcel.setDataA(in.createByteArray());
            return parcel;
        }

        @Override
        public ResultParcel[] newArray(int size) {
            return new ResultParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three scalars precede the array, and changing this order requires the same change in
        // createFromParcel.
        dest.writeByte(mode);
        dest.writeByte(level);
        dest.writeByte(index);
        dest.writeByteArray(dataA);
    }

    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public byte getLevel() {
        return level;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    public byte getIndex() {
        return index;
    }

    public void setIndex(byte index) {
        this.index = index;
    }

    public byte[] getDataA() {
        return dataA;
    }

    public void setDataA(byte[] dataA) {
        this.dataA = dataA;
    }
}
