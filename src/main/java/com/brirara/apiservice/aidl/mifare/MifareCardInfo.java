/*
 * Parcelable holder for a long serial number, an int flags value and a text label, sent through
 * Binder in that order. The Parcel constructor reuses readFromParcel, so CREATOR and in-place
 * refills read one layout.
 */
package com.brirara.apiservice.aidl.mifare;

import android.os.Parcel;
import android.os.Parcelable;

public class MifareCardInfo implements Parcelable {

    private long serialNumber;
    private int flags;
    private String label;

    public MifareCardInfo() {
    }

    protected MifareCardInfo(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<MifareCardInfo> CREATOR = new Creator<MifareCardInfo>() {
        @Override
        public MifareCardInfo createFromParcel(Parcel in) {
            return new MifareCardInfo(in);
        }

        @Override
        public MifareCardInfo[] newArray(int size) {
            return new MifareCardInfo[size];
        }
    };

    public void readFromParcel(Parcel in) {
        serialNumber = in.readLong();
        flags = in.readInt();
        // readString returns null when a null label was written.
        label = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(serialNumber);
        // The parameter flags is the Parcelable write flag and shadows the field, so this.flags is
        // needed to send the stored value rather than the caller's write flags.
        dest.writeInt(this.flags);
        dest.writeString(label);
    }

    public long getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(long serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
