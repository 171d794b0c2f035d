/*
 * Carries seven independent bytes across Binder as a Parcelable. It writes them in field order and
 * reads them back in the same order, either through the Parcel constructor used by CREATOR or
 * through readFromParcel, which refills an existing instance.
 */
package com.brirara.apiservice.aidl.icreader;

import android.os.Parcel;
import android.os.Parcelable;

public class BlockRequest implements Parcelable {
    public byte firstByte;
    public byte secondByte;
    public byte thirdByte;
    public byte fourthByte;
    public byte fifthByte;
    public byte sixthByte;
    public byte seventhByte;

    public BlockRequest() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; reordering either side shifts every
     * byte into the wrong field.
     */
    public void readFromParcel(Parcel reply) {
        this.firstByte = reply.readByte();
        this.secondByte = reply.readByte();
        this.thirdByte = reply.readByte();
        this.fourthByte = reply.readByte();
        this.fifthByte = reply.readByte();
        this.sixthByte = reply.readByte();
        this.seventhByte = reply.readByte();
    }

    protected BlockRequest(Parcel in) {
        this.firstByte = in.readByte();
        this.secondByte = in.readByte();
        this.thirdByte = in.readByte();
        this.fourthByte = in.readByte();
        this.fifthByte = in.readByte();
        this.sixthByte = in.readByte();
        this.seventhByte = in.readByte();
    }

    /**
     * 0 declares that the written data holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.firstByte);
        dest.writeByte(this.secondByte);
        dest.writeByte(this.thirdByte);
        dest.writeByte(this.fourthByte);
        dest.writeByte(this.fifthByte);
        dest.writeByte(this.sixthByte);
        dest.writeByte(this.seventhByte);
    }

    /**
     * createFromParcel and newArray meet the Parcelable contract by delegating to the typed
     * helpers, which build through the protected Parcel constructor.
     */
    public static final Creator<BlockRequest> CREATOR = new Creator() {
        public Object createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        public BlockRequest parseFromParcel(Parcel source) {
            return new BlockRequest(source);
        }

        public BlockRequest[] createArray(int size) {
            return new BlockRequest[size];
        }
    };
}
