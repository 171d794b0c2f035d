package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class represents the encrypted card information.
 *
 */
public class GuardStatus implements Parcelable {
    /**
     * Result counterpart of GuardSpec. Every field is a string, including ksn, and any of them may
     * be null.
     */
    private String track1;
    private String track2;
    private String pan;
    private String expiryDate;
    private String cvv;
    private String chn;
    private String ksn;

    /**
     * All fields start null. This suits an argument that readFromParcel fills afterwards.
     */
    public GuardStatus() {
    }

    /**
     *
     * @param track1 Track1 data
     * @param track2 Track2 data
     * @param pan The primary account number
     * @param expiryDate The card's expiry date
     * @param cvv The card verification value.
     * @param chn The card holder name
     * @param ksn Key serial number
     */
    public GuardStatus(String track1, String track2, String pan, String expiryDate, String cvv,
                       String chn, String ksn) {
        this.track1 = track1;
        this.track2 = track2;
        this.pan = pan;
        this.expiryDate = expiryDate;
        this.cvv = cvv;
        this.chn = chn;
        this.ksn = ksn;
    }

    /**
     * Reads the seven strings in the order writeToParcel writes them. readFromParcel repeats that
     * order, and the two must change together.
     */
    protected GuardStatus(Parcel in) {
        this.track1 = in.readString();
        this.track2 = in.readString();
        this.pan = in.readString();
        this.expiryDate = in.readString();
        this.cvv = in.readString();
        this.chn = in.readString();
        this.ksn = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are known only by their position in the parcel. A new field has to go at the same
        // place in this method, the Parcel constructor and readFromParcel.
        dest.writeString(this.track1);
        dest.writeString(this.track2);
        dest.writeString(this.pan);
        dest.writeString(this.expiryDate);
        dest.writeString(this.cvv);
        dest.writeString(this.chn);
        dest.writeString(this.ksn);
    }

    /**
     * Refills an existing instance in place, as AIDL stubs do for out and inout parameters. It
     * must match the Parcel constructor and writeToParcel field for field.
     */
    public void readFromParcel(Parcel in) {
        this.track1 = in.readString();
        this.track2 = in.readString();
        this.pan = in.readString();
        this.expiryDate = in.readString();
        this.cvv = in.readString();
        this.chn = in.readString();
        this.ksn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GuardStatus> CREATOR = new Creator<GuardStatus>() {
        @Override
        public GuardStatus createFromParcel(Parcel in) {
            return new GuardStatus(in);
        }

        @Override
        public GuardStatus[] newArray(int size) {
            return new GuardStatus[size];
        }
    };

    /**
     * Gets track1 data.
     *
     * @return A string represents the track1 data.
     */
    public String getTrack1() {
        return track1;
    }

    /**
     * Sets track1 data.
     *
     * @param track1 Track1 data.
     */
    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    /**
     * Gets track2 data.
     *
     * @return A string represents the track2 data.
     */
    public String getTrack2() {
        return track2;
    }

    /**
     * Sets track2 data.
     *
     * @param track2 Track2 data.
     */
    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    /**
     * Gets pan.
     *
     * @return Primary account number.
     */
    public String getPan() {
        return pan;
    }

    /**
     * Sets pan.
     *
     * @param pan The primary account number.
     */
    public void setPan(String pan) {
        this.pan = pan;
    }

    /**
     * Gets expire date.
     *
     * @return The expire date
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * Sets expire date.
     *
     * @param expiryDate The expire date
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Gets cvv.
     *
     * @return The card verification value.
     */
    public String getCvv() {
        return cvv;
    }

    /**
     * Sets cvv.
     *
     * @param cvv The card verification value.
     */
    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    /**
     * Gets chn.
     *
     * @return The card holder name.
     */
    public String getChn() {
        return chn;
    }

    /**
     * Sets chn.
     *
     * @param chn The card holder name.
     */
    public void setChn(String chn) {
        this.chn = chn;
    }

    /**
     * Gets the key serial number.
     *
     * @return The key serial number.
     */
    public String getKsn() {
        return ksn;
    }

    /**
     * Sets the key serial number.
     *
     * @param ksn The key serial number.
     */
    public void setKsn(String ksn) {
        this.ksn = ksn;
    }
}
