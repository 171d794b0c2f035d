package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for the encoded parameter block that the PIN pad calls take.
 */
public class PinKeyParams implements Parcelable {
    private byte[] data;

    public static final Parcelable.Creator<PinKeyParams> CREATOR = new Parcelable.Creator<PinKeyParams>() {
        @Override
        public PinKeyParams createFromParcel(Parcel source) {
            return new PinKeyParams(source);
        }

        @Override
        public PinKeyParams[] newArray(int size) {
            return new PinKeyParams[size];
        }
    };

    public PinKeyParams() {
    }

    public PinKeyParams(byte[] data) {
        this.data = data;
    }

    protected PinKeyParams(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Must read the single array writeToParcel writes; a null array round-trips as null.
     */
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
        // A copy, so callers cannot alter the held block; the constructor keeps the array it is
        // given.
        return this.data == null ? new byte[0] : this.data.clone();
    }
}
