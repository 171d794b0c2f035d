package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class represents the card related information.
 *
 */
public class GuardSpec implements Parcelable {
    /**
     * Holds card data as plain strings. GuardStatus carries the same card fields, but has a KSN in
     * place of cardType and the two flags.
     */
    private String track1;
    private String track2;
    private String pan;
    private String expiryDate;
    private String cvv;
    private String chn;
    private int cardType;
    private boolean forceEncrypt;
    private boolean ksnRequired;

    /**
     * This form leaves all strings null, cardType at 0 and both flags false.
     */
    public GuardSpec() {
    }

    /**
     *
     * @param track1 Track1 data
     * @param track2 Track2 data
     * @param pan The primary account number
     * @param expiryDate The card's expiry date
     * @param cvv The card verification value.
     * @param chn The card holder name
     * @param cardType The card type.
     * @param forceEncrypt The flag to force encryption before output the card related data.
     * @param ksnRequired The flag to determine whether KSN is required before return encrypted data.
     */
    public GuardSpec(String track1, String track2, String pan, String expiryDate, String cvv,
                     String chn, int cardType, boolean forceEncrypt,
                     boolean ksnRequired) {
        this.track1 = track1;
        this.track2 = track2;
        this.pan = pan;
        this.expiryDate = expiryDate;
        this.cvv = cvv;
        this.chn = chn;
        this.cardType = cardType;
        this.forceEncrypt = forceEncrypt;
        this.ksnRequired = ksnRequired;
    }

    /**
     * Field order must match writeToParcel exactly, because Parcel keeps no field names. For
     * example, writing pan before track2 would make track2 come back holding the PAN, and nothing
     * would report it.
     */
    protected GuardSpec(Parcel in) {
        this.track1 = in.readString();
        this.track2 = in.readString();
        this.pan = in.readString();
        this.expiryDate = in.readString();
        this.cvv = in.readString();
        this.chn = in.readString();
        this.cardType = in.readInt();
        // Booleans travel as one byte each, 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        this.forceEncrypt = in.readByte() != 0;
        this.ksnRequired = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of these strings may be null, and readString gives null back for it.
        dest.writeString(this.track1);
        dest.writeString(this.track2);
        dest.writeString(this.pan);
        dest.writeString(this.expiryDate);
        dest.writeString(this.cvv);
        dest.writeString(this.chn);
        // cardType is a raw int, and this class puts no range on it.
        dest.writeInt(this.cardType);
        // forceEncrypt is written before ksnRequired. Swap them on both sides together or not at
        // all.
        dest.writeByte((byte) (this.forceEncrypt ? 1 : 0));
        dest.writeByte((byte) (this.ksnRequired ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GuardSpec> CREATOR = new Creator<GuardSpec>() {
        @Override
        public GuardSpec createFromParcel(Parcel in) {
            return new GuardSpec(in);
        }

        @Override
        public GuardSpec[] newArray(int size) {
            return new GuardSpec[size];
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
     * Gets the card type.
     *
     * @return The card type
     */
    public int getCardType() {
        return cardType;
    }

    /**
     * Sets the card type.
     *
     * @param cardType The card type.
     */
    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    /**
     * Gets the flag to force encryption before output the card related data.
     *
     * @return Returns true if force encryption
     */
    public boolean isForceEncrypt() {
        return forceEncrypt;
    }

    /**
     * Sets the flag to force encryption before output the card related data.
     *
     * @param forceEncrypt The flag to force encryption before output the card related data.
     */
    public void setForceEncrypt(boolean forceEncrypt) {
        this.forceEncrypt = forceEncrypt;
    }

    /**
     * Gets the flag to determine whether KSN is required before return encrypted data.
     *
     * @return Returns true if it is required before return encrypted data.
     */
    public boolean isKsnRequired() {
        return ksnRequired;
    }

    /**
     * Sets the flag to determine whether KSN is required before return encrypted data.
     *
     * @param ksnRequired The flag to determine whether KSN is required before return encrypted data.
     */
    public void setKsnRequired(boolean ksnRequired) {
        this.ksnRequired = ksnRequired;
    }
}
