/*
 * Parcelable pair of a string tag and a byte array. It is written as the string and then the
 * bytes, and the Parcel constructor, which CREATOR calls when a list of items is unparcelled,
 * reads them back in that order.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a guard job: a tag and its value. Parcelable, since GuardInput writes its items with writeList.
 */
public class TagValue implements Parcelable {
    private String tag;
    private byte[] value;

    public static final Parcelable.Creator<TagValue> CREATOR = new Parcelable.Creator<TagValue>() {
        @Override
        public TagValue createFromParcel(Parcel source) {
            return new TagValue(source);
        }

        @Override
        public TagValue[] newArray(int size) {
            return new TagValue[size];
        }
    };

    public TagValue(String tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }

    protected TagValue(Parcel source) {
        // Reads must mirror writeToParcel's order, tag first and then value; swapping either side
        // shifts every later field in the parcel.
        this.tag = source.readString();
        this.value = source.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag);
        dest.writeByteArray(this.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTag() {
        return this.tag;
    }

    public byte[] getValue() {
        return this.value;
    }
}
