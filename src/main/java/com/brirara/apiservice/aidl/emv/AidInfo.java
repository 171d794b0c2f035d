/*
 * Carries an aid byte array, one flag byte and an extraData byte array across a Binder call as an
 * Android Parcelable. Its plain setters and getters store and return the array references as
 * given.
 */
package com.brirara.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class AidInfo implements Parcelable {

    byte[] aid;

    byte flag;

    byte[] extraData;

    public byte[] getAID() {
        return aid;
    }

    public void setAID(byte[] aid) {
        this.aid = aid;
    }

    public byte getFlag() {
        return flag;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    public byte[] getExtraData() {
        return extraData;
    }

    public void setExtraData(byte[] extraData) {
        this.extraData = extraData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order aid, flag, extraData must match createFromParcel exactly, and a null array is
        // written as length -1.
        dest.writeByteArray(aid);
        dest.writeByte(flag);
        dest.writeByteArray(extraData);
    }


    public static final Parcelable.Creator<AidInfo> CREATOR = new Parcelable.Creator<AidInfo>() {

        @Override
        public AidInfo[] newArray(int size) {
            return new AidInfo[size];
        }

        @Override
        public AidInfo createFromParcel(Parcel source) {
            AidInfo mAidInfo = new AidInfo();
            // createByteArray returns null for an array written as null, so null fields survive
            // the round trip.
            mAidInfo.setAID(source.createByteArray());
            mAidInfo.setFlag(source.readByte());
            mAidInfo.setExtraData(source.createByteArray());

            return mAidInfo;
        }

    };
}
