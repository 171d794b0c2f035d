package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The key model array. This model defines the encryption key hierarchy model.
 */
public enum GuardInfo implements Parcelable {
    /**
     * Indicates the 2009 model to be used.
     */
    MODEL_2009,
    /**
     * Indicates the 2017 compatible model to be used.
     */
    MODEL_2017_COMPATIBLE,
    /**
     * Indicates the 2017 model to be used.
     */
    MODEL_2017;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sent by name, not by ordinal, so the names must match on both ends.
        dest.writeString(name());
    }

    public static final Creator<GuardInfo> CREATOR = new Creator<GuardInfo>() {
        @Override
        public GuardInfo createFromParcel(Parcel source) {
            // valueOf throws on an unknown or null name, so this never returns null.
            return GuardInfo.valueOf(source.readString());
        }

        @Override
        public GuardInfo[] newArray(int size) {
            return new GuardInfo[size];
        }
    };
}
