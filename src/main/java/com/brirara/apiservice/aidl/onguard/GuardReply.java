package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class represents a reply with an error and a status word.
 *
 */
public class GuardReply implements Parcelable {
    /**
     * An integer value is used to indicate the status of the reply.
     */
    private int error;
    /**
     * An integer value is used to indicate the business specific status.
     */
    private int statusWord;

    /**
     * Both values start at 0.
     */
    public GuardReply() {
    }

    public GuardReply(int error, int statusWord) {
        this.error = error;
        this.statusWord = statusWord;
    }

    /**
     * Reads error and then statusWord, the order writeToParcel uses. Swapping one side would
     * exchange the two values with no error.
     */
    protected GuardReply(Parcel in) {
        this.error = in.readInt();
        this.statusWord = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Exactly two ints, eight bytes of fields. Unlike GuardOutput this class has no
        // readFromParcel, so it cannot be refilled in place as an out argument.
        dest.writeInt(this.error);
        dest.writeInt(this.statusWord);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GuardReply> CREATOR = new Creator<GuardReply>() {
        @Override
        public GuardReply createFromParcel(Parcel in) {
            return new GuardReply(in);
        }

        @Override
        public GuardReply[] newArray(int size) {
            return new GuardReply[size];
        }
    };

    /**
     * Gets the status of the reply.
     *
     * @return The status of the reply
     */
    public int getError() {
        return error;
    }

    /**
     * Sets the status of the reply.
     *
     * @param error The status of the reply.
     */
    public void setError(int error) {
        this.error = error;
    }

    /**
     * Gets the business specific status.
     *
     * @return The business specific status.
     */
    public int getStatusWord() {
        return statusWord;
    }

    /**
     * Sets the business specific status.
     *
     * @param statusWord The business specific status.
     */
    public void setStatusWord(int statusWord) {
        this.statusWord = statusWord;
    }
}
