/*
 * Describes one storage volume as six strings so that it can cross a Binder call as a Parcelable.
 * writeToParcel, readFromParcel and CREATOR all use the order id, label, path, volume, format,
 * state, which is not the field order. A new field must sit at the same position in all three.
 */
package com.brirara.apiservice.aidl.system.storage;

import android.os.Parcel;
import android.os.Parcelable;

public class StorageInfo implements Parcelable {

    /**
     * Builds a new instance from a parcel; StorageService passes it to readTypedList when it reads
     * the storage list.
     */
    public static final Creator<StorageInfo> CREATOR = new Creator<StorageInfo>() {
        @Override
        public StorageInfo[] newArray(int size) {
            return new StorageInfo[size];
        }

        @Override
        public StorageInfo createFromParcel(Parcel in) {

            StorageInfo info = new StorageInfo();
            info.id = in.readString();
            info.label = in.readString();
            info.path = in.readString();
            info.volume = in.readString();
            info.format = in.readString();
            info.state = in.readString();
            return info;
        }
    };
    private String id;
    private String label;
    private String volume;
    private String format;
    private String path;
    private String state;

    public StorageInfo() {
    }

    @Override
    public int describeContents() {

        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // flags is ignored; null fields are written and read back as null.
        dest.writeString(id);
        dest.writeString(label);
        dest.writeString(path);
        dest.writeString(volume);
        dest.writeString(format);
        dest.writeString(state);
    }

    public void readFromParcel(Parcel source) {

        // Refills an existing object in place, overwriting all six fields from the parcel.
        id = source.readString();
        label = source.readString();
        path = source.readString();
        volume = source.readString();
        format = source.readString();
        state = source.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
