/*
 * Holds an int tag and a signature byte array as a Parcelable, written as the tag first and then
 * the array. The Parcel constructor reads through readFromParcel. hasValidTag compares the stored
 * tag with 0xA0.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class SignatureResult implements Parcelable {

    public static final Creator<SignatureResult> CREATOR = new Creator<SignatureResult>() {
        @Override
        public SignatureResult createFromParcel(Parcel source) {
            return new SignatureResult(source);
        }

        @Override
        public SignatureResult[] newArray(int size) {
            return new SignatureResult[size];
        }
    };

    private int tag;
    private byte[] signature;

    public SignatureResult() {
    }

    protected SignatureResult(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tag);
        dest.writeByteArray(signature);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the tag without the 0xFF mask that setTag applies.
     */
    public void readFromParcel(Parcel source) {
        tag = source.readInt();
        signature = source.createByteArray();
    }

    public int getTag() {
        return tag;
    }

    /**
     * Keeps the low 8 bits, so -96 or 0x1A0 is stored as 0xA0.
     */
    public void setTag(int tag) {
        this.tag = tag & 0xFF;
    }

    public byte[] getSignature() {
        return signature;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }

    /**
     * True only when the stored tag is exactly 0xA0.
     */
    public boolean hasValidTag() {
        return tag == 0xA0;
    }
}
