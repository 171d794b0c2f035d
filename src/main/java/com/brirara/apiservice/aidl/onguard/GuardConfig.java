package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class represents the key related parameters.
 *
 */
public class GuardConfig implements Parcelable {
    /**
     * The key type.
     */
    private int keyType;
    /**
     * The key usage.
     */
    private int keyUsage;
    /**
     * The index of the key to be used.
     */
    private int keyIndex;

    /**
     * All three ints default to 0.
     */
    public GuardConfig() {
    }

    /**
     * Arguments go in the same order as the parcel layout.
     */
    public GuardConfig(int keyType, int keyUsage, int keyIndex) {
        this.keyType = keyType;
        this.keyUsage = keyUsage;
        this.keyIndex = keyIndex;
    }

    /**
     * Three ints in a fixed order: type, usage, index. Nothing is range checked, so negative or
     * unknown values pass through unchanged.
     */
    protected GuardConfig(Parcel in) {
        this.keyType = in.readInt();
        this.keyUsage = in.readInt();
        this.keyIndex = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each int takes four bytes, so this object's fields add twelve bytes to the parcel. Keep
        // this order in step with the Parcel constructor.
        dest.writeInt(this.keyType);
        dest.writeInt(this.keyUsage);
        dest.writeInt(this.keyIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GuardConfig> CREATOR = new Creator<GuardConfig>() {
        @Override
        public GuardConfig createFromParcel(Parcel in) {
            return new GuardConfig(in);
        }

        @Override
        public GuardConfig[] newArray(int size) {
            return new GuardConfig[size];
        }
    };

    /**
     * Gets the key type.
     *
     * @return The key type
     */
    public int getKeyType() {
        return keyType;
    }

    /**
     * Sets the key type.
     *
     * @param keyType The key type.
     */
    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    /**
     * Gets the key usage.
     *
     * @return The key usage
     */
    public int getKeyUsage() {
        return keyUsage;
    }

    /**
     * Sets the key usage.
     *
     * @param keyUsage The key usage.
     */
    public void setKeyUsage(int keyUsage) {
        this.keyUsage = keyUsage;
    }

    /**
     * Gets the index of the key to be used.
     *
     * @return The index of the key.
     */
    public int getKeyIndex() {
        return keyIndex;
    }

    /**
     * Sets the index of the key to be used.
     *
     * @param keyIndex The index of the key.
     */
    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }
}
