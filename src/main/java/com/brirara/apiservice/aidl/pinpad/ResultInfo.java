/*
 * Holds an int code and two strings as a Parcelable, written and read in the order code, title,
 * message. KIND_FIRST and KIND_SECOND are int constants 1 and 2. No field is checked against them.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultInfo implements Parcelable {

    public static final int KIND_FIRST = 1;
    public final static int KIND_SECOND = 2;

    public static final Creator<ResultInfo> CREATOR = new Creator<ResultInfo>() {
        @Override
        public ResultInfo createFromParcel(Parcel source) {
            return new ResultInfo(source);
        }

        @Override
        public ResultInfo[] newArray(int size) {
            return new ResultInfo[size];
        }
    };

    /**
     * The title and message may be null, and Parcel string writes and reads return null as null.
     */
    private int code;
    private String title;
    private String message;

    /**
     * Must match the order in writeToParcel: first the int, then title, then message.
     */
    protected ResultInfo(Parcel in) {
        code = in.readInt();
        title = in.readString();
        message = in.readString();
    }

    public ResultInfo() {

    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(title);
        dest.writeString(message);
    }
}
