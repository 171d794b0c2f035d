/*
 * Carries four strings, name, country code, label and info, between processes as a Parcelable.
 * writeToParcel writes them in that order, and both readFromParcel and the CREATOR's readEntry
 * read them back in the same order. Any field added or moved must change all three together, or
 * every later string is read into the wrong field.
 */
package com.brirara.apiservice.aidl.system.setting;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryInfo implements Parcelable {
    private String name;
    private String countryCode;
    private String label;
    private String info;

    public CountryInfo() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.countryCode);
        dest.writeString(this.label);
        dest.writeString(this.info);
    }

    /**
     * Fills an existing object in place, unlike the CREATOR, which builds a new one; both read the
     * same four strings in the same order.
     */
    public void readFromParcel(Parcel in) {
        this.name = in.readString();
        this.countryCode = in.readString();
        this.label = in.readString();
        this.info = in.readString();
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getInfo() {
        return this.info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Parcel uses this to rebuild instances; createFromParcel goes through readEntry, which sets
     * each field through its setter.
     */
    public static final Creator<CountryInfo> CREATOR = new Creator<CountryInfo>() {
        public CountryInfo createFromParcel(Parcel source) {
            return readEntry(source);
        }

        // Returns an array of nulls of the requested length.
        public CountryInfo[] newArray(int size) {
            return newEntryArray(size);
        }

        public CountryInfo readEntry(Parcel in) {
            CountryInfo entry = new CountryInfo();
            entry.setName(in.readString());
            entry.setCountryCode(in.readString());
            entry.setLabel(in.readString());
            entry.setInfo(in.readString());
            return entry;
        }

        public CountryInfo[] newEntryArray(int size) {
            return new CountryInfo[size];
        }
    };
}
