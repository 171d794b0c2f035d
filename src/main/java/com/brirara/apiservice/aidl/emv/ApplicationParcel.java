/*
 * Carries an application identifier with four byte-array fields and four single-byte flags through
 * Binder as a Parcelable. Its wire order is aid, dataC, dataA, flagA, flagB, dataB, flagC, flagD,
 * dataD, which differs from the order the fields are declared in. writeToParcel and the CREATOR
 * both follow this order, and the accessors simply store and return the references.
 */
package com.brirara.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplicationParcel implements Parcelable {

    /**
     * Unlike the other parcels in this package, these fields are private, so they can only be
     * reached through the accessors.
     */
    private byte[] aid;
    private byte[] dataA;
    private byte flagA;
    private byte flagB;
    private byte[] dataB;
    private byte flagC;
    private byte flagD;
    private byte[] dataC;
    private byte[] dataD;

    public static final Creator<ApplicationParcel> CREATOR = new Creator<ApplicationParcel>() {
        @Override
        public ApplicationParcel createFromParcel(Parcel in) {
            // dataC is read second, immediately after aid, mirroring writeToParcel. Reading in
            // declaration order instead would put dataC's bytes into dataA and misalign every
            // field after it.
            ApplicationParcel parcel = new ApplicationParcel();
            parcel.setAID(in.createByteArray());
            parcel.setDataC(in.createByteArray());
            parcel.setDataA(in.createByteArray());
            parcel.setFlagA(in.readByte());
            parcel.setFlagB(in.readByte());
            parcel.setDataB(in.createByteArray());
            parcel.setFlagC(in.readByte());
            parcel.setFlagD(in.readByte());
            parcel.setDataD(in.createByteArray());
            return parcel;
        }

        @Override
        public ApplicationParcel[] newArray(int size) {
            return new ApplicationParcel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content mask is zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(aid);
        // dataC goes second here, and this position must stay in step with the read order in the
        // CREATOR.
        dest.writeByteArray(dataC);
        dest.writeByteArray(dataA);
        dest.writeByte(flagA);
        dest.writeByte(flagB);
        dest.writeByteArray(dataB);
        dest.writeByte(flagC);
        dest.writeByte(flagD);
        dest.writeByteArray(dataD);
    }

    public byte[] getAID() {
        return aid;
    }

    public void setAID(byte[] aid) {
        this.aid = aid;
    }

    /**
     * The returned array is the same reference stored by setDataC, not a copy.
     */
    public byte[] getDataC() {
        return dataC;
    }

    public void setDataC(byte[] dataC) {
        this.dataC = dataC;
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

    public byte[] getDataD() {
        return dataD;
    }

    public void setDataD(byte[] dataD) {
        this.dataD = dataD;
    }
}
