/*
 * Bundles nine byte arrays and five flag bytes into one Android Parcelable so they can cross a
 * Binder call together. Each field has a plain setter and getter that hold the array reference as
 * given, and nothing is checked or copied. writeToParcel and CREATOR.createFromParcel walk the
 * fields in one fixed, interleaved order. That order, not the field names, is the wire format, so
 * both methods must change together.
 */
package com.brirara.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class EmvData implements Parcelable {

    /**
     * These fields are package-private, so code in this package can reach them without the
     * setters. Their declaration order has no effect on the Parcel layout.
     */
    byte[] dataOne, dataTwo, dataThree;
    byte flagOne;
    byte[] dataFour;
    byte flagTwo;
    byte[] dataFive;
    byte flagThree;
    byte[] dataSix;
    byte flagFour;
    byte[] dataSeven;
    byte flagFive;
    byte[] dataEight, dataNine;

    public byte[] getDataOne() {
        return dataOne;
    }

    public void setDataOne(byte[] dataOne) {
        this.dataOne = dataOne;
    }

    public byte[] getDataTwo() {
        return dataTwo;
    }

    public void setDataTwo(byte[] dataTwo) {
        this.dataTwo = dataTwo;
    }

    public byte[] getDataThree() {
        return dataThree;
    }

    public void setDataThree(byte[] dataThree) {
        this.dataThree = dataThree;
    }

    public byte getFlagOne() {
        return flagOne;
    }

    public void setFlagOne(byte flagOne) {
        this.flagOne = flagOne;
    }

    public byte[] getDataFour() {
        return dataFour;
    }

    public void setDataFour(byte[] dataFour) {
        this.dataFour = dataFour;
    }

    public byte getFlagTwo() {
        return flagTwo;
    }

    public void setFlagTwo(byte flagTwo) {
        this.flagTwo = flagTwo;
    }

    public byte[] getDataFive() {
        return dataFive;
    }

    public void setDataFive(byte[] dataFive) {
        this.dataFive = dataFive;
    }

    public byte getFlagThree() {
        return flagThree;
    }

    public void setFlagThree(byte flagThree) {
        this.flagThree = flagThree;
    }

    public byte[] getDataSix() {
        return dataSix;
    }

    public void setDataSix(byte[] dataSix) {
        this.dataSix = dataSix;
    }

    public byte getFlagFour() {
        return flagFour;
    }

    public void setFlagFour(byte flagFour) {
        this.flagFour = flagFour;
    }

    public byte[] getDataSeven() {
        return dataSeven;
    }

    public void setDataSeven(byte[] dataSeven) {
        this.dataSeven = dataSeven;
    }

    public byte getFlagFive() {
        return flagFive;
    }

    public void setFlagFive(byte flagFive) {
        this.flagFive = flagFive;
    }

    public byte[] getDataEight() {
        return dataEight;
    }

    public void setDataEight(byte[] dataEight) {
        this.dataEight = dataEight;
    }

    public byte[] getDataNine() {
        return dataNine;
    }

    public void setDataNine(byte[] dataNine) {
        this.dataNine = dataNine;
    }

    @Override
    public int describeContents() {
        // Returning 0 says the Parcel holds no file descriptors, which holds here since only bytes
        // and byte arrays are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // After the first three arrays, arrays and flag bytes alternate. Reading a byte where an
        // array was written, or the reverse, shifts every later field, so a new field must go at
        // the same position here and in createFromParcel.
        dest.writeByteArray(dataOne);    //1
        dest.writeByteArray(dataTwo);    //2
        dest.writeByteArray(dataThree);  //3
        // Flag bytes are written raw with no null marker, so an unset flag travels as 0.
        dest.writeByte(flagOne);         //4
        dest.writeByteArray(dataFour);   //5
        dest.writeByte(flagTwo);         //6
        dest.writeByteArray(dataFive);   //7
        dest.writeByte(flagThree);       //8
        dest.writeByteArray(dataSix);    //9
        dest.writeByte(flagFour);        //10
        dest.writeByteArray(dataSeven);  //11
        dest.writeByte(flagFive);        //12
        dest.writeByteArray(dataEight);  //13
        dest.writeByteArray(dataNine);   //14
    }

    /**
     * Parcel and Binder code need this to rebuild an EmvData, so the field must be public, static
     * and named CREATOR.
     */
    public static final Creator<EmvData> CREATOR = new Creator<EmvData>() {

        @Override
        public EmvData[] newArray(int size) {
            // This only allocates the array, and its slots stay null.
            return new EmvData[size];
        }

        @Override
        public EmvData createFromParcel(Parcel source) {
            // The new object is filled through the setters, and an array the writer sent as null
            // comes back as null from createByteArray.
            EmvData mEmvData = new EmvData();
            mEmvData.setDataOne(source.createByteArray());  // 1
            mEmvData.setDataTwo(source.createByteArray());  // 2
            mEmvData.setDataThree(source.createByteArray());// 3
            mEmvData.setFlagOne(source.readByte());         // 4
            mEmvData.setDataFour(source.createByteArray()); // 5
            mEmvData.setFlagTwo(source.readByte());         // 6
            mEmvData.setDataFive(source.createByteArray()); // 7
            mEmvData.setFlagThree(source.readByte());       // 8
            mEmvData.setDataSix(source.createByteArray());  // 9
            mEmvData.setFlagFour(source.readByte());        // 10
            mEmvData.setDataSeven(source.createByteArray());// 11
            mEmvData.setFlagFive(source.readByte());        // 12
            mEmvData.setDataEight(source.createByteArray());// 13
            mEmvData.setDataNine(source.createByteArray()); // 14
            return mEmvData;
        }
    };
}
