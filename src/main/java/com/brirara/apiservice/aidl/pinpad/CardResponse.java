/*
 * Holds a status code and a byte payload from a card operation, and can cross a Binder call as a
 * Parcelable. The status is written as an int, followed by the payload array. Two checks compare
 * the status with 0xA0 and 0xA1.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class CardResponse implements Parcelable {

    public static final Parcelable.Creator<CardResponse> CREATOR = new Creator<CardResponse>() {
        @Override
        public CardResponse createFromParcel(Parcel source) {
            return new CardResponse(source);
        }

        @Override
        public CardResponse[] newArray(int size) {
            return new CardResponse[size];
        }
    };

    private int statusCode;
    private byte[] payload;

    public CardResponse() {
    }

    /**
     * Delegates to readFromParcel, so the read order lives in one method.
     */
    protected CardResponse(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeByteArray(payload);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Takes the status as written, without the 0xFF mask that setStatusCode applies.
     */
    public void readFromParcel(Parcel source) {
        statusCode = source.readInt();
        payload = source.createByteArray();
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Keeps only the low 8 bits, so a sign-extended byte such as -96 is stored as 0xA0, and 0x1A0
     * is also stored as 0xA0.
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode & 0xFF;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public boolean isStatusSuccess() {
        return statusCode == 0xA0;
    }

    /**
     * True for 0xA1 as well as for the 0xA0 that isStatusSuccess accepts.
     */
    public boolean isStatusSuccessOrPending() {
        return statusCode == 0xA1 || isStatusSuccess();
    }
}
