package com.brirara.apiservice.aidl.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for the key/value information that a device service reports.
 */
public class EthernetInfo implements Parcelable {
    /**
     * Starts as an empty Bundle, but readFromParcel replaces it. If a null Bundle was written,
     * getInfo then returns null.
     */
    private Bundle info = new Bundle();

    public static final Parcelable.Creator<EthernetInfo> CREATOR = new Parcelable.Creator<EthernetInfo>() {
        @Override
        public EthernetInfo createFromParcel(Parcel source) {
            return new EthernetInfo(source);
        }

        @Override
        public EthernetInfo[] newArray(int size) {
            return new EthernetInfo[size];
        }
    };

    public EthernetInfo() {
    }

    protected EthernetInfo(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Reads what writeToParcel writes, in place; used for out-parameters filled from a reply.
     */
    public void readFromParcel(Parcel source) {
        // This class's loader is passed so that Parcelables inside the Bundle can be unmarshalled.
        this.info = source.readBundle(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(this.info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The live Bundle is returned, not a copy; entries the caller puts here are sent on the next
     * write.
     */
    public Bundle getInfo() {
        return this.info;
    }
}
