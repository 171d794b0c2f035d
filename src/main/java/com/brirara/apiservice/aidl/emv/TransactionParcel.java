/*
 * Carries sixteen values across Binder: two leading bytes, then a mix of byte arrays and single
 * bytes, ending with four arrays in a row. writeToParcel emits kind, mode, dataA, sizeA, sizeB,
 * dataB, flagA, flagB, dataC, flagC, dataD, flagD, dataE, dataF, dataG, dataH, and the CREATOR
 * reads exactly that sequence back through the setters. The accessors store and return references
 * without copying.
 */
package com.brirara.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionParcel implements Parcelable {

    static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Scalar fields are Java bytes, so each holds -128 to 127. Callers must narrow larger ints to
     * call the setters; for example, (byte) 200 is stored as -56.
     */
    byte kind;
    byte mode;
    byte[] dataA;
    /**
     * sizeA and sizeB are plain bytes with no link in this class to the length of any array.
     * Nothing here checks them against dataA or dataB.
     */
    byte sizeA;
    byte sizeB;
    byte[] dataB;
    byte flagA;
    byte flagB;
    byte[] dataC;
    byte flagC;
    byte[] dataD;
    byte flagD;
    byte[] dataE;
    byte[] dataF;
    byte[] dataG;
    byte[] dataH;

    public static final Creator<TransactionParcel> CREATOR = new Creator<TransactionParcel>() {
        @Override
        public TransactionParcel createFromParcel(Parcel in) {
            // Reads follow writeToParcel one for one. Because arrays and bytes interleave, moving
            // any single line changes which type every later read expects and corrupts the rest of
            // the object.
            TransactionParcel parcel = new TransactionParcel();
            parcel.setKind(in.readByte());
            parcel.setMode(in.readByte());
            parcel.setDataA(in.createByteArray());
            parcel.setSizeA(in.readByte());
            parcel.setSizeB(in.readByte());
            parcel.setDataB(in.createByteArray());
            parcel.setFlagA(in.readByte());
            parcel.setFlagB(in.readByte());
            parcel.setDataC(in.createByteArray());
            parcel.setFlagC(in.readByte());
            parcel.setDataD(in.createByteArray());
            parcel.setFlagD(in.readByte());
            // The last four arrays are read back to back, so an ordering mistake among them would
            // not fail. It would silently swap contents, for example giving dataF what was written
            // as dataE.
            parcel.setDataE(in.createByteArray());
            parcel.setDataF(in.createByteArray());
            parcel.setDataG(in.createByteArray());
            parcel.setDataH(in.createByteArray());
            return parcel;
        }

        @Override
        public TransactionParcel[] newArray(int size) {
            return new TransactionParcel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content mask is zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format. A new field must be written here and read at the same
        // point in createFromParcel.
        dest.writeByte(kind);
        dest.writeByte(mode);
        dest.writeByteArray(dataA);
        dest.writeByte(sizeA);
        dest.writeByte(sizeB);
        dest.writeByteArray(dataB);
        dest.writeByte(flagA);
        dest.writeByte(flagB);
        dest.writeByteArray(dataC);
        dest.writeByte(flagC);
        dest.writeByteArray(dataD);
        dest.writeByte(flagD);
        dest.writeByteArray(dataE);
        dest.writeByteArray(dataF);
        dest.writeByteArray(dataG);
        dest.writeByteArray(dataH);
    }

    public byte getKind() {
        return kind;
    }

    public void setKind(byte kind) {
        this.kind = kind;
    }

    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    /**
     * Returns the stored array itself, so caller changes show through. The result may be null if
     * null was set or unmarshalled.
     */
    public byte[] getDataA() {
        return dataA;
    }

    public void setDataA(byte[] dataA) {
        this.dataA = dataA;
    }

    public byte getSizeA() {
        return sizeA;
    }

    public void setSizeA(byte sizeA) {
        this.sizeA = sizeA;
    }

    public byte getSizeB() {
        return sizeB;
    }

    public void setSizeB(byte sizeB) {
        this.sizeB = sizeB;
    }

    public byte[] getDataB() {
        return dataB;
    }

    public void setDataB(byte[] dataB) {
        this.dataB = dataB;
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

    public byte[] getDataC() {
        return dataC;
    }

    public void setDataC(byte[] dataC) {
        this.dataC = dataC;
    }

    public byte getFlagC() {
        return flagC;
    }

    public void setFlagC(byte flagC) {
        this.flagC = flagC;
    }

    public byte[] getDataD() {
        return dataD;
    }

    public void setDataD(byte[] dataD) {
        this.dataD = dataD;
    }

    public byte getFlagD() {
        return flagD;
    }

    public void setFlagD(byte flagD) {
        this.flagD = flagD;
    }

    public byte[] getDataE() {
        return dataE;
    }

    public void setDataE(byte[] dataE) {
        this.dataE = dataE;
    }

    public byte[] getDataF() {
        return dataF;
    }

    public void setDataF(byte[] dataF) {
        this.dataF = dataF;
    }

    public byte[] getDataG() {
        return dataG;
    }

    public void setDataG(byte[] dataG) {
        this.dataG = dataG;
    }

    public byte[] getDataH() {
        return dataH;
    }

    public void setDataH(byte[] dataH) {
        this.dataH = dataH;
    }
}
