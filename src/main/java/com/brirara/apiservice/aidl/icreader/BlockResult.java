/*
 * Parcelable holding an int code and two bytes. On the wire the order is code, then flagA, then
 * flagB, which differs from the field declaration order.
 */
package com.brirara.apiservice.aidl.icreader;

import android.os.Parcel;
import android.os.Parcelable;

public class BlockResult implements Parcelable {
    public byte flagA;
    public byte flagB;
    public int code;

    public BlockResult() {
    }

    /**
     * Reads the same sequence as writeToParcel and the protected constructor, so an existing
     * instance can be refilled from a reply.
     */
    public void readFromParcel(Parcel reply) {
        this.code = reply.readInt();
        this.flagA = reply.readByte();
        this.flagB = reply.readByte();
    }

    protected BlockResult(Parcel in) {
        this.code = in.readInt();
        this.flagA = in.readByte();
        this.flagB = in.readByte();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeByte(this.flagA);
        dest.writeByte(this.flagB);
    }

    public static final Creator<BlockResult> CREATOR = new Creator() {
        public Object createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        public BlockResult parseFromParcel(Parcel source) {
            return new BlockResult(source);
        }

        public BlockResult[] createArray(int size) {
            return new BlockResult[size];
        }
    };
}
