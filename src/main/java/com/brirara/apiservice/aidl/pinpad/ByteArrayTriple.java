/*
 * Carries three byte arrays as a Parcelable, with a getter and setter for each. writeToParcel
 * writes them as first, second, third, and readFromParcel reads them back in that same order. The
 * Parcel constructor and CREATOR both go through readFromParcel, so that method is the one place
 * the read order lives.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class ByteArrayTriple implements Parcelable {

    public static final Creator<ByteArrayTriple> CREATOR = new Creator<ByteArrayTriple>() {
        @Override
        public ByteArrayTriple createFromParcel(Parcel source) {
            return new ByteArrayTriple(source);
        }

        @Override
        public ByteArrayTriple[] newArray(int size) {
            return new ByteArrayTriple[size];
        }
    };
    
    /**
     * Any of the three may be null. A null array is written as null and read back as null.
     */
    private byte[] firstArray;
    private byte[] secondArray;
    private byte[] thirdArray;

    public ByteArrayTriple() {
    }

    protected ByteArrayTriple(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(firstArray);
        dest.writeByteArray(secondArray);
        dest.writeByteArray(thirdArray);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites all three fields of an existing instance. The parcel must be placed at data
     * written by writeToParcel, because a different order or count would shift every field.
     */
    public void readFromParcel(Parcel source) {
        firstArray = source.createByteArray();
        secondArray = source.createByteArray();
        thirdArray = source.createByteArray();
    }

    public byte[] getFirstArray() {
        return firstArray;
    }

    public void setFirstArray(byte[] firstArray) {
        this.firstArray = firstArray;
    }

    public byte[] getSecondArray() {
        return secondArray;
    }

    public void setSecondArray(byte[] secondArray) {
        this.secondArray = secondArray;
    }

    public byte[] getThirdArray() {
        return thirdArray;
    }

    public void setThirdArray(byte[] thirdArray) {
        this.thirdArray = thirdArray;
    }

}
