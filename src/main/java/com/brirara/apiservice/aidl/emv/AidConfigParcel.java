/*
 * Carries one application identifier together with four byte-array fields and six single-byte
 * flags across a Binder call as an Android Parcelable. writeToParcel flattens the fields in a
 * fixed order, and the CREATOR rebuilds an instance by reading them back in that same order
 * through the setters, so the two methods together define one wire format. The getters and setters
 * store and return array references as given, without copying.
 */
package com.brirara.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class AidConfigParcel implements Parcelable {

    /**
     * Fields are package-private, so other classes in this package can read or assign them
     * directly as well as through the accessors. A null array is allowed and comes back as null
     * after a round trip.
     */
    byte[] aid;
    byte[] dataA;
    byte flagA;
    byte flagB;
    byte[] dataB;
    byte flagC;
    byte flagD;
    byte flagE;
    byte[] dataC;
    byte flagF;
    byte[] dataD;

    public static final Creator<AidConfigParcel> CREATOR = new Creator<AidConfigParcel>() {
        @Override
        public AidConfigParcel createFromParcel(Parcel in) {
            // Each read must match writeToParcel step for step, with arrays coming from
            // createByteArray and flags from readByte. Swapping any two reads misaligns every
            // field after them.
            AidConfigParcel parcel = new AidConfigParcel();
            parcel.setAID(in.createByteArray());
            parcel.setDataA(in.createByteArray());
            parcel.setFlagA(in.readByte());
            parcel.setFlagB(in.readByte());
            parcel.setDataB(in.createByteArray());
            parcel.setFlagC(in.readByte());
            parcel.setFlagD(in.readByte());
            parcel.setFlagE(in.readByte());
            parcel.setDataC(in.createByteArray());
            parcel.setFlagF(in.readByte());
            parcel.setDataD(in.createByteArray());
            return parcel;
        }

        @Override
        public AidConfigParcel[] newArray(int size) {
            return new AidConfigParcel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells the framework the parcel holds no file descriptors, since only bytes and byte
        // arrays are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format shared with createFromParcel. A field that is added or
        // moved must be added or moved at the same position in both methods.
        dest.writeByteArray(aid);
        dest.writeByteArray(dataA);
        dest.writeByte(flagA);
        dest.writeByte(flagB);
        dest.writeByteArray(dataB);
        dest.writeByte(flagC);
        dest.writeByte(flagD);
        dest.writeByte(flagE);
        dest.writeByteArray(dataC);
        dest.writeByte(flagF);
        dest.writeByteArray(dataD);
    }

    /**
     * Returns the stored reference itself, so changes the caller makes to the array also change
     * this object.
     */
    public byte[] getAID() {
        return aid;
    }

    public void setAID(byte[] aid) {
        this.aid = aid;
    }

    public byte[] getDataA() {
        return dataA;
    }

    public void setDataA(byte[] dataA) {
        this.dataA = dataA;
    }

    public byte getFlagA() {
        return flagA;
    }

    public void setFlagA(byte flagA) {
        this.flagA = flagA;
    }

    public byte getFlagB() {
        return flagB;
    }

    public void setFlagB(byte flagB) {
        this.flagB = flagB;
    }

    public byte[] getDataB() {
        return dataB;
    }

    public void setDataB(byte[] dataB) {
        this.dataB = dataB;
    }

    public byte getFlagC() {
        return flagC;
    }

    public void setFlagC(byte flagC) {
        this.flagC = flagC;
    }

    public byte getFlagD() {
        return flagD;
    }

    public void setFlagD(byte flagD) {
        this.flagD = flagD;
    }

    public byte getFlagE() {
        return flagE;
    }

    public void setFlagE(byte flagE) {
        this.flagE = flagE;
    }

    public byte[] getDataC() {
        return dataC;
    }

    public void setDataC(byte[] dataC) {
        this.dataC = dataC;
    }

    public byte getFlagF() {
        return flagF;
    }

    public void setFlagF(byte flagF) {
        this.flagF = flagF;
    }

    public byte[] getDataD() {
        return dataD;
    }

    public void setDataD(byte[] dataD) {
        this.dataD = dataD;
    }
}
