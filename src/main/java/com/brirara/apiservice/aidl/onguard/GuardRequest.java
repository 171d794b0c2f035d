package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class wraps {@link GuardInfo} and {@link GuardConfig}.
 *
 *
 */
public class GuardRequest implements Parcelable {
    /**
     * The key model to be used.
     */
    private GuardInfo keyModel;
    /**
     * The key usage parameters.
     */
    private GuardConfig keyParams;

    /**
     * Leaves both fields null, and they stay null through a parcel round trip.
     */
    public GuardRequest() {

    }

    public GuardRequest(GuardInfo keyModel, GuardConfig keyParams) {
        this.keyModel = keyModel;
        this.keyParams = keyParams;
    }

    /**
     * Same layout as GuardHeader: the key model, then the key parameters, each possibly null. The
     * order must match writeToParcel.
     */
    protected GuardRequest(Parcel in) {
        this.keyModel = in.readParcelable(GuardInfo.class.getClassLoader());
        this.keyParams = in.readParcelable(GuardConfig.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // GuardInfo is written by constant name and GuardConfig as three ints, each behind a class
        // name. The reader therefore needs the class loaders given in the Parcel constructor.
        dest.writeParcelable(this.keyModel, flags);
        dest.writeParcelable(this.keyParams, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GuardRequest> CREATOR = new Creator<GuardRequest>() {
        @Override
        public GuardRequest createFromParcel(Parcel in) {
            return new GuardRequest(in);
        }

        @Override
        public GuardRequest[] newArray(int size) {
            return new GuardRequest[size];
        }
    };

    /**
     * Gets the key model.
     *
     * @return {@link GuardInfo}
     */
    public GuardInfo getKeyModel() {
        return keyModel;
    }

    /**
     * Sets the key model.
     *
     * @param keyModel The key model to be used.
     */
    public void setKeyModel(GuardInfo keyModel) {
        this.keyModel = keyModel;
    }

    /**
     * Gets the key parameters.
     *
     * @return The key parameters.
     */
    public GuardConfig getKeyParams() {
        return keyParams;
    }

    /**
     * Sets the key parameters.
     *
     * @param keyParams The key parameters.
     */
    public void setKeyParams(GuardConfig keyParams) {
        this.keyParams = keyParams;
    }
}
