/*
 * Carries a time zone's ID, display name and two int values, DST savings and raw offset, between
 * processes as a Parcelable. The write order is ID, display name, DST savings, then raw offset.
 * readFromParcel and the CREATOR's readEntry repeat that order, so all three must change together.
 * The class only stores the values and does no conversion on them.
 */
package com.brirara.apiservice.aidl.system.setting;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeZoneInfo implements Parcelable {
    private String ID;
    private String displayName;
    /**
     * Stored and sent as given; the class gives it no unit or range.
     */
    private int dstSavings;
    private int rawOffset;

    public TimeZoneInfo() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.displayName);
        dest.writeInt(this.dstSavings);
        dest.writeInt(this.rawOffset);
    }

    /**
     * Fills this existing object in place, reading the two strings before the two ints to match
     * writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.ID = in.readString();
        this.displayName = in.readString();
        this.dstSavings = in.readInt();
        this.rawOffset = in.readInt();
    }

    public String getID() {
        return this.ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getDSTSavings() {
        return this.dstSavings;
    }

    public void setDSTSavings(int dstSavings) {
        this.dstSavings = dstSavings;
    }

    public int getRawOffset() {
        return this.rawOffset;
    }

    public void setRawOffset(int rawOffset) {
        this.rawOffset = rawOffset;
    }

    public static final Creator<TimeZoneInfo> CREATOR = new Creator<TimeZoneInfo>() {
        public TimeZoneInfo createFromParcel(Parcel source) {
            return readEntry(source);
        }

        public TimeZoneInfo[] newArray(int size) {
            return newEntryArray(size);
        }

        // Builds a new entry through the setters in write order; the DST value is read before the
        // raw offset because writeToParcel sends it first.
        public TimeZoneInfo readEntry(Parcel in) {
            TimeZoneInfo entry = new TimeZoneInfo();
            entry.setID(in.readString());
            entry.setDisplayName(in.readString());
            entry.setDSTSavings(in.readInt());
            entry.setRawOffset(in.readInt());
            return entry;
        }

        // Returns an array of nulls of the requested length.
        public TimeZoneInfo[] newEntryArray(int size) {
            return new TimeZoneInfo[size];
        }
    };
}
