package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The algorithm array. The algorithm defines the method to be used to encrypt input data.
 */
public enum GuardFilter implements Parcelable {
    /**
     * Triple Data Encryption Standard, 16-byte key.
     * <p>
     * This encryption method performs three times of DES operations on each block of data.
     */
    ALGO_TDES_16,
    /**
     * Triple Data Encryption Standard, 24-byte key.
     * <p>
     * This encryption method performs three times of DES operations on each block of data.
     */
    ALGO_TDES_24,
    /**
     * Advanced Encryption Standard, 128-bit key.
     *
     */
    ALGO_AES_128,
    /**
     * Advanced Encryption Standard, 192-bit key.
     *
     */
    ALGO_AES_192,
    /**
     * Advanced Encryption Standard, 256-bit key.
     *
     */
    ALGO_AES_256;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constant name is the wire format, so renaming ALGO_TDES_16 or any other constant
        // breaks the peer. Adding or reordering constants leaves existing names unchanged.
        dest.writeString(name());
    }

    public static final Creator<GuardFilter> CREATOR = new Creator<GuardFilter>() {
        @Override
        public GuardFilter createFromParcel(Parcel source) {
            // valueOf throws IllegalArgumentException for a name this side does not know.
            return GuardFilter.valueOf(source.readString());
        }

        @Override
        public GuardFilter[] newArray(int size) {
            return new GuardFilter[size];
        }
    };
}
