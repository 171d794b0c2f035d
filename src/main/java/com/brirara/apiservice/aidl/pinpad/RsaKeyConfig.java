/*
 * Groups the key size, the public exponent, two nested parameter objects and a timeout as a
 * Parcelable. writeToParcel and the Parcel constructor handle them in the order keyBits,
 * publicExponent, keyBlock, dataBlock, timeout. getBytes makes a flat byte form in the same order,
 * using ByteUtils for the ints and each nested object's own getBytes.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.brirara.apiservice.aidl.util.ByteUtils;

public class RsaKeyConfig implements Parcelable {

    public static final Creator<RsaKeyConfig> CREATOR = new Creator<RsaKeyConfig>() {
        @Override
        public RsaKeyConfig createFromParcel(Parcel in) {
            return new RsaKeyConfig(in);
        }

        @Override
        public RsaKeyConfig[] newArray(int size) {
            return new RsaKeyConfig[size];
        }
    };

    /**
     * Both constructors overwrite these starting values, from the parcel or from the arguments.
     */
    private int keyBits = 2048;
    private int publicExponent = 65537;

    /**
     * This and dataBlock go through writeParcelable and readParcelable, so their types must be
     * Parcelable.
     */
    private PinKeyParams keyBlock;
    private PinEntryParams dataBlock;

    private int timeout = 30;

    /**
     * Each nested object is read with its own class loader. Using the same loader the parcel was
     * written with lets the Binder side find PinKeyParams and PinEntryParams.
     */
    protected RsaKeyConfig(Parcel in) {
        keyBits = in.readInt();
        publicExponent = in.readInt();
        keyBlock = in.readParcelable(PinKeyParams.class.getClassLoader());
        dataBlock = in.readParcelable(PinEntryParams.class.getClassLoader());
        timeout = in.readInt();
    }

    public RsaKeyConfig(int keyBits, int publicExponent, PinKeyParams keyBlock, PinEntryParams dataBlock,
                        int timeout) {
        this.keyBits = keyBits;
        this.publicExponent = publicExponent;
        this.keyBlock = keyBlock;
        this.dataBlock = dataBlock;
        this.timeout = timeout;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(keyBits);
        dest.writeInt(publicExponent);
        // Passes the caller's flags through to the nested write.
        dest.writeParcelable(keyBlock, flags);
        dest.writeParcelable(dataBlock, flags);
        dest.writeInt(timeout);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getKeyBits() {
        return keyBits;
    }

    public void setKeyBits(int keyBits) {
        this.keyBits = keyBits;
    }

    public int getPublicExponent() {
        return publicExponent;
    }

    public void setPublicExponent(int publicExponent) {
        this.publicExponent = publicExponent;
    }

    public PinKeyParams getKeyBlock() {
        return keyBlock;
    }

    public void setKeyBlock(PinKeyParams keyBlock) {
        this.keyBlock = keyBlock;
    }

    public PinEntryParams getDataBlock() {
        return dataBlock;
    }

    public void setDataBlock(PinEntryParams dataBlock) {
        this.dataBlock = dataBlock;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * keyBlock and dataBlock must not be null here, or the call throws a NullPointerException. The
     * three ints are encoded by ByteUtils.getBytes.
     */
    public byte[] getBytes() {
        return ByteUtils.concat(
                ByteUtils.getBytes(keyBits),
                ByteUtils.getBytes(publicExponent),
                this.keyBlock.getBytes(),
                this.dataBlock.getBytes(),
                ByteUtils.getBytes(timeout)
        );
    }
}
