package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The block mode array. The block mode defines what method to be used to encrypt blocks.
 */
public enum GuardExtra implements Parcelable {
    /**
     * The block mode method is electronic code book, where each block is encrypted independently.
     */
    ECB,
    /**
     * The block mode method is cipher block chaining, where the previous encrypted result is to be
     * XORed before encrypting.
     */
    CBC,
    /**
     * The block mode method is output feedback.
     */
    OFB;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the constant name is written, so renaming a constant breaks parcels sent to or from
        // the other side. Reordering the constants does not.
        dest.writeString(name());
    }

    public static final Creator<GuardExtra> CREATOR = new Creator<GuardExtra>() {
        @Override
        public GuardExtra createFromParcel(Parcel source) {
            // valueOf throws if the name read is unknown or null, so this never returns null.
            return GuardExtra.valueOf(source.readString());
        }

        @Override
        public GuardExtra[] newArray(int size) {
            return new GuardExtra[size];
        }
    };
}
