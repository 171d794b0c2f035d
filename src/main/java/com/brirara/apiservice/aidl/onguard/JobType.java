package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The job type array. It indicates the kind of job to be executed.
 */
public enum JobType implements Parcelable {
    /**
     * Indicates a standard job.
     *
     */
    JOB_TYPE_STANDARD,
    /**
     * Indicates an EMV job.
     *
     */
    JOB_TYPE_EMV;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written by name. A receiver without the same constant names fails in valueOf with
        // IllegalArgumentException.
        dest.writeString(name());
    }

    public static final Creator<JobType> CREATOR = new Creator<JobType>() {
        @Override
        public JobType createFromParcel(Parcel source) {
            // Never returns null, since valueOf throws instead.
            return JobType.valueOf(source.readString());
        }

        @Override
        public JobType[] newArray(int size) {
            return new JobType[size];
        }
    };
}
