/*
 * Parcelable wrapper around a single byte array. The parcel carries only that array, so
 * writeToParcel and readFromParcel stay symmetric, and getBytes hands out a copy.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for the encoded parameter block that the PIN pad calls take.
 */
public class PinEntryParams implements Parcelable {
    private byte[] data;

    public static final Parcelable.Creator<PinEntryParams> CREATOR = new Parcelable.Creator<PinEntryParams>() {
        @Override
        public PinEntryParams createFromParcel(Parcel source) {
            return new PinEntryParams(source);
        }

        @Override
        public PinEntryParams[] newArray(int size) {
            return new PinEntryParams[size];
        }
    };

    public PinEntryParams() {
    }

    public PinEntryParams(byte[] data) {
        this.data = data;
    }

    protected PinEntryParams(Parcel source) {
        // Uses readFromParcel so parcel decoding lives in one place.
        readFromParcel(source);
    }

    public void readFromParcel(Parcel source) {
        this.data = source.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(this.data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parameter block as bytes; an unset block gives no bytes.
     */
    public byte[] getBytes() {
        // A null block becomes an empty array and a set one is cloned, so callers can change the
        // returned bytes without altering this object.
        return this.data == null ? new byte[0] : this.data.clone();
    }
}
