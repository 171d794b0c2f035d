package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Class represents the data used for OnGuard job.
 *
 */
public class GuardInput implements Parcelable {
    /**
     * The job type. {@link JobType}
     */
    private JobType jobType;
    /**
     * The items need to be handled by the job.
     *
     */
    private List<TagValue> items;

    public GuardInput() {
    }

    public GuardInput(JobType jobType, List<TagValue> items) {
        this.jobType = jobType;
        this.items = items;
    }

    /**
     * A null jobType reads back as null. items comes back as an ArrayList, or null if null was
     * written, and its element types are not checked here.
     */
    protected GuardInput(Parcel in) {
        this.jobType = in.readParcelable(JobType.class.getClassLoader());
        this.items = in.readArrayList(TagValue.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.jobType, flags);
        // writeList writes each element with its own type tag. TagValue must therefore be a type
        // Parcel can write, and the class loader on read must find it.
        dest.writeList(this.items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GuardInput> CREATOR = new Creator<GuardInput>() {
        @Override
        public GuardInput createFromParcel(Parcel in) {
            return new GuardInput(in);
        }

        @Override
        public GuardInput[] newArray(int size) {
            return new GuardInput[size];
        }
    };

    /**
     * Gets the job type.
     *
     * @return The {@link JobType} to be used for the job.
     */
    public JobType getJobType() {
        return jobType;
    }

    /**
     * Sets the job type.
     *
     * @param jobType {@link JobType}
     */
    public void setJobType(JobType jobType) {
        this.jobType = jobType;
    }

    /**
     * Gets the items used for the job.
     *
     * @return The items need to be handled by the job, see {@link TagValue}.
     */
    public List<TagValue> getItems() {
        return items;
    }

    /**
     * Sets the job-related input data.
     *
     * @param items The items need to be handled by the job, see {@link TagValue}.
     */
    public void setItems(List<TagValue> items) {
        this.items = items;
    }
}
