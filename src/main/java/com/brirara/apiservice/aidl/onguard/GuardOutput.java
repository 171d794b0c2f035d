package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class represents the output information returned by a job executed by OnGuard service.
 *
 */
public class GuardOutput implements Parcelable {
    /**
     * errorCode is meant to be read with OnGuardError.getErrorMessage, which gives "Other error"
     * for unlisted values. status is separate, and this class gives it no meaning.
     */
    private int errorCode;
    private String errorMessage;
    private int status;

    public GuardOutput() {
    }

    public GuardOutput(int errorCode, String errorMessage, int status){
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.status = status;
    }

    /**
     * Reads errorCode, errorMessage and status in the written order. readFromParcel repeats this
     * order, and all three places must stay in step.
     */
    protected GuardOutput(Parcel in){
        this.errorCode = in.readInt();
        this.errorMessage = in.readString();
        this.status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMessage);
        dest.writeInt(this.status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance in place, as AIDL stubs do for out and inout parameters. A caller can
     * pass an empty GuardOutput and read the result from it afterwards.
     */
    public void readFromParcel(Parcel in) {
        this.errorCode = in.readInt();
        this.errorMessage = in.readString();
        this.status = in.readInt();
    }

    public static final Creator<GuardOutput> CREATOR = new Creator<GuardOutput>() {
        @Override
        public GuardOutput createFromParcel(Parcel in) {
            return new GuardOutput(in);
        }

        @Override
        public GuardOutput[] newArray(int size) {
            return new GuardOutput[size];
        }
    };

    /**
     * Gets the error code while running a job.
     *
     * @return The error code.
     * @see OnGuardError
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Sets the error code while running a job.
     *
     * @param errorCode The error code while running a job.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Gets the detailed error message corresponding to the error code.
     *
     * @return The error message
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Sets the detailed error message corresponding to the error code.
     *
     * @param errorMessage The error message
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Gets the job status.
     *
     * @return The job status
     */
    public int getStatus() {
        return status;
    }

    /**
     * Sets the job status.
     *
     * @param status The job status.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
