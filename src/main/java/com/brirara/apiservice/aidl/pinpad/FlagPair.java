/*
 * Holds two booleans as a Parcelable, sending each as one byte, 1 for true and 0 for false. The
 * Parcel constructor reads them back in the order flagOne, flagTwo. TRUE_FALSE is a ready-made
 * instance with flagOne true and flagTwo false.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class FlagPair implements Parcelable {
    /**
     * There is one static instance for every caller, so its setters change the value everywhere it
     * is used.
     */
    public static final FlagPair TRUE_FALSE = new FlagPair(true, false);

    public static final Creator<FlagPair> CREATOR = new Creator<FlagPair>() {
        @Override
        public FlagPair createFromParcel(Parcel source) {
            return new FlagPair(source);
        }

        @Override
        public FlagPair[] newArray(int size) {
            return new FlagPair[size];
        }
    };

    private boolean flagOne;
    private boolean flagTwo;

    public FlagPair(boolean flagOne, boolean flagTwo) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    /**
     * Any byte other than 0 reads as true, not only 1.
     */
    protected FlagPair(Parcel in) {
        flagOne = in.readByte() != 0;
        flagTwo = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (flagOne ? 1 : 0));
        dest.writeByte((byte) (flagTwo ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isFlagOne() {
        return flagOne;
    }

    public void setFlagOne(boolean flagOne) {
        this.flagOne = flagOne;
    }

    public boolean isFlagTwo() {
        return flagTwo;
    }

    public void setFlagTwo(boolean flagTwo) {
        this.flagTwo = flagTwo;
    }
}
