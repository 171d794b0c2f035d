package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The padding mode array.
 */
public enum GuardOption implements Parcelable {
    /**
     * No padding mode applied.
     */
    PADDING_NONE,
    /**
     * Padding is in X9.23 format.
     */
    PADDING_X923,
    /**
     * Padding is in PKCS#7 format.
     */
    PADDING_PKCS7,
    /**
     * Padding is in ISO_IEC_7816_4 format.
     */
    PADDING_7816_4,
    /**
     * Padding is in ISO_IEC_9797_1 format.
     */
    PADDING_9797_1,
    /**
     * Padding is in FF format.
     */
    PADDING_FF;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sent by constant name. Renaming PADDING_FF, for example, changes what goes over the
        // wire, while reordering does not.
        dest.writeString(name());
    }

    public static final Creator<GuardOption> CREATOR = new Creator<GuardOption>() {
        @Override
        public GuardOption createFromParcel(Parcel source) {
            // valueOf throws on an unknown or null name.
            return GuardOption.valueOf(source.readString());
        }

        @Override
        public GuardOption[] newArray(int size) {
            return new GuardOption[size];
        }
    };
}
