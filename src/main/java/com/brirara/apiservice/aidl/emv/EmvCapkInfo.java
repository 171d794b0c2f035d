/*
 * Carries a one-byte type plus rid and index byte arrays across processes as an Android
 * Parcelable. It writes them in the order type, rid, index and reads them back in that same order.
 */
package com.brirara.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class EmvCapkInfo implements Parcelable {

    /** 键类型 */
    byte type;
    /** 注册应用程序提供商ID*/
    byte[] rid;
    /**认证中心公钥索引*/
    byte[] index;

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte[] getRID() {
        return rid;
    }

    public void setRID(byte[] rid) {
        this.rid = rid;
    }

    public byte[] getIndex() {
        return index;
    }

    public void setIndex(byte[] index) {
        this.index = index;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not read. The array order here must match the reads in createFromParcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(type);
        dest.writeByteArray(rid);
        dest.writeByteArray(index);
    }

    public static final Parcelable.Creator<EmvCapkInfo> CREATOR
            = new Parcelable.Creator<EmvCapkInfo>() {
        // Either array comes back as null if null was written, and the setters store the new
        // arrays without copying.
        public EmvCapkInfo createFromParcel(Parcel in) {
            EmvCapkInfo info = new EmvCapkInfo();
            info.setType(in.readByte());
            info.setRID(in.createByteArray());
            info.setIndex(in.createByteArray());
            return info;
        }

        public EmvCapkInfo[] newArray(int size) {
            return new EmvCapkInfo[size];
        }
    };
}
