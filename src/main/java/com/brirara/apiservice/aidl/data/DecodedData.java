package com.brirara.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one block of bytes that a device service fills in or returns.
 */
public class DecodedData implements Parcelable {
    /**
     * Null until set or read. A null array is written and read back as null.
     */
    private byte[] data;

    public static final Parcelable.Creator<DecodedData> CREATOR = new Parcelable.Creator<DecodedData>() {
        @Override
        public DecodedData createFromParcel(Parcel source) {
            return new DecodedData(source);
        }

        @Override
        public DecodedData[] newArray(int size) {
            return new DecodedData[size];
        }
    };

    public DecodedData() {
    }

    protected DecodedData(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Reads what writeToParcel writes, in place; used for out-parameters filled from a reply.
     */
    public void readFromParcel(Parcel source) {
        // Replaces the array with a new one read from the parcel; it does not fill the old array
        // in place.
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
     * Returns the stored array itself, so changes by the caller show up in later writeToParcel
     * calls.
     */
    public byte[] getData() {
        return this.data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
