/*
 * Parcelable holder of three byte arrays and one flag byte, marshalled in the order payloadA,
 * flag, payloadB, payloadC. The CREATOR reads the same sequence that writeToParcel writes, so the
 * two must change together.
 */
package com.brirara.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class DataParcel implements Parcelable {

    byte[] payloadA;
    byte flag;
    byte[] payloadB;
    byte[] payloadC;

    public static final Creator<DataParcel> CREATOR = new Creator<DataParcel>() {
        @Override
        public DataParcel createFromParcel(Parcel in) {
            // Arrays come back null when null was written, so callers of the getters must handle
            // null payloads.
            DataParcel parcel = new DataParcel();
            parcel.setPayloadA(in.createByteArray());
            parcel.setFlag(in.readByte());
            parcel.setPayloadB(in.createByteArray());
            parcel.setPayloadC(in.createByteArray());
            return parcel;
        }

        @Override
        public DataParcel[] newArray(int size) {
            return new DataParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // payloadB precedes payloadC on the wire even though their accessors are declared in the
        // reverse order. Only the order of these write calls affects marshalling.
        dest.writeByteArray(payloadA);
        dest.writeByte(flag);
        dest.writeByteArray(payloadB);
        dest.writeByteArray(payloadC);
    }

    public byte[] getPayloadA() {
        return payloadA;
    }

    public void setPayloadA(byte[] payloadA) {
        this.payloadA = payloadA;
    }

    public byte getFlag() {
        return flag;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    public byte[] getPayloadC() {
        return payloadC;
    }

    public void setPayloadC(byte[] payloadC) {
        this.payloadC = payloadC;
    }

    public byte[] getPayloadB() {
        return payloadB;
    }

    public void setPayloadB(byte[] payloadB) {
        this.payloadB = payloadB;
    }
}
