/*
 * Carries one key model (a GuardInfo) and its key parameters (a GuardConfig) across a Binder
 * boundary as a single Parcelable, with the same fields and parcel layout as GuardRequest.
 * writeToParcel writes the two as nested parcelables, and CREATOR hands the Parcel to the
 * protected constructor, which reads them back in the same order.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class represents the key related parameters.
 *
 */
public class GuardHeader implements Parcelable {
    private GuardInfo keyModel;
    private GuardConfig keyParams;

    public GuardHeader() {

    }

    public GuardHeader(GuardInfo keyModel, GuardConfig keyParams) {
        this.keyModel = keyModel;
        this.keyParams = keyParams;
    }

    /**
     * Reads keyModel before keyParams, the order writeToParcel uses; swapping either side breaks
     * unmarshalling. The class loaders let readParcelable find each nested CREATOR, and a field
     * written as null comes back null.
     */
    protected GuardHeader(Parcel in) {
        this.keyModel = in.readParcelable(GuardInfo.class.getClassLoader());
        this.keyParams = in.readParcelable(GuardConfig.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested value is written with its class name, so the GuardInfo enum travels as its
        // constant name through its own writeToParcel.
        dest.writeParcelable(this.keyModel, flags);
        dest.writeParcelable(this.keyParams, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GuardHeader> CREATOR = new Creator<GuardHeader>() {
        @Override
        public GuardHeader createFromParcel(Parcel in) {
            return new GuardHeader(in);
        }

        @Override
        public GuardHeader[] newArray(int size) {
            return new GuardHeader[size];
        }
    };

    /**
     * Gets the key model.
     * @return Enum type of {@link GuardInfo}
     */
    public GuardInfo getKeyModel() {
        return keyModel;
    }

    /**
     *
     * @param keyModel Enum type of {@link GuardInfo}
     */
    public void setKeyModel(GuardInfo keyModel) {
        this.keyModel = keyModel;
    }

    /**
     * Gets the key parameters.
     * @return {@link GuardConfig}
     */
    public GuardConfig getKeyParams() {
        return keyParams;
    }

    /**
     *
     * @param keyParams {@link GuardConfig}
     */
    public void setKeyParams(GuardConfig keyParams) {
        this.keyParams = keyParams;
    }
}
