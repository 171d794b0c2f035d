/*
 * Moves five byte arrays and two flag bytes across Binder in the order payloadA, flag, payloadB,
 * payloadC, payloadD, flagB, payloadE. writeToParcel defines that order, and the CREATOR replays
 * it through the setters. The accessors pass array references through unchanged, so a caller that
 * mutates a returned array changes the parcel's contents.
 */
package com.brirara.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyDataParcel implements Parcelable {

    byte[] payloadA;
    byte flag;
    byte[] payloadB;
    byte[] payloadC;
    byte[] payloadD;
    byte flagB;
    byte[] payloadE;

    public static final Creator<KeyDataParcel> CREATOR = new Creator<KeyDataParcel>() {
        @Override
        public KeyDataParcel createFromParcel(Parcel in) {
            // The two readByte calls sit at positions two and six of the sequence and must line up
            // with the matching writeByte calls. A byte read where an array was written would
            // consume that array's length field as the flag value.
            KeyDataParcel parcel = new KeyDataParcel();
            parcel.setPayloadA(in.createByteArray());
            parcel.setFlag(in.readByte());
            parcel.setPayloadB(in.createByteArray());
            parcel.setPayloadC(in.createByteArray());
            parcel.setPayloadD(in.createByteArray());
            parcel.setFlagB(in.readByte());
            parcel.setPayloadE(in.createByteArray());
            return parcel;
        }

        @Override
        public KeyDataParcel[] newArray(int size) {
            return new KeyDataParcel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because nothing written needs special handling such as a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null arrays are written as an absent marker and read back as null by createByteArray, so
        // every payload here may be null.
        dest.writeByteArray(payloadA);
        dest.writeByte(flag);
        dest.writeByteArray(payloadB);
        dest.writeByteArray(payloadC);
        dest.writeByteArray(payloadD);
        dest.writeByte(flagB);
        dest.writeByteArray(payloadE);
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

    public byte[] getPayloadB() {
        return payloadB;
    }

    public void setPayloadB(byte[] payloadB) {
        this.payloadB = payloadB;
    }

    public byte[] getPayloadC() {
        return payloadC;
    }

    public void setPayloadC(byte[] payloadC) {
        this.payloadC = payloadC;
    }

    public byte[] getPayloadD() {
        return payloadD;
    }

    public void setPayloadD(byte[] payloadD) {
        this.payloadD = payloadD;
    }

    public byte getFlagB() {
        return flagB;
    }

    public void setFlagB(byte flagB) {
        this.flagB = flagB;
    }

    public byte[] getPayloadE() {
        return payloadE;
    }

    public void setPayloadE(byte[] payloadE) {
        this.payloadE = payloadE;
    }
}
