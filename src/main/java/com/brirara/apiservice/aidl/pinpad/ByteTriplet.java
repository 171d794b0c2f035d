/*
 * Holds three separate bytes as a Parcelable. Each byte is written and read as one parcel byte, in
 * the order first, second, third. The Parcel constructor and readFromParcel hold the same read
 * sequence, so a change to the layout has to go into writeToParcel and both readers.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class ByteTriplet implements Parcelable {

    public static final Creator<ByteTriplet> CREATOR = new Creator<ByteTriplet>() {
        @Override
        public ByteTriplet createFromParcel(Parcel source) {
            return new ByteTriplet(source);
        }

        @Override
        public ByteTriplet[] newArray(int size) {
            return new ByteTriplet[size];
        }
    };

    /**
     * All three start at 0 when the no-argument constructor is used.
     */
    private byte firstByte;
    private byte secondByte;
    private byte thirdByte;


    public ByteTriplet() {
    }

    protected ByteTriplet(Parcel in) {
        firstByte = in.readByte();
        secondByte = in.readByte();
        thirdByte = in.readByte();
    }

    public byte getFirstByte() {
        return firstByte;
    }

    public void setFirstByte(byte firstByte) {
        this.firstByte = firstByte;
    }

    public byte getSecondByte() {
        return secondByte;
    }

    public void setSecondByte(byte secondByte) {
        this.secondByte = secondByte;
    }

    public byte getThirdByte() {
        return thirdByte;
    }

    public void setThirdByte(byte thirdByte) {
        this.thirdByte = thirdByte;
    }

    /**
     * Overwrites all three bytes of this instance, in the same order writeToParcel uses.
     */
    public void readFromParcel(Parcel source) {
        firstByte = source.readByte();
        secondByte = source.readByte();
        thirdByte = source.readByte();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(firstByte);
        dest.writeByte(secondByte);
        dest.writeByte(thirdByte);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
