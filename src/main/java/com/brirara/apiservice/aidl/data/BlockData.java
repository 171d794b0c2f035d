package com.brirara.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one block of bytes that a device service fills in or returns.
 */
public class BlockData implements Parcelable {
    /**
     * Null until set or read. A null array survives the parcel round trip as null.
     */
    private byte[] data;

    public static final Parcelable.Creator<BlockData> CREATOR = new Parcelable.Creator<BlockData>() {
        @Override
        public BlockData createFromParcel(Parcel source) {
            return new BlockData(source);
        }

        @Override
        public BlockData[] newArray(int size) {
            return new BlockData[size];
        }
    };

    public BlockData() {
    }

    protected BlockData(Parcel source) {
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
     * Returns the stored array itself, so changes by the caller are seen by later writes.
     */
    public byte[] getData() {
        return this.data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
