/*
 * A Parcelable record of five fields (two names, two ints for priority and sort order, and a
 * string value) that the statistics calls send across the binder, singly or in lists.
 */
package com.brirara.apiservice.aidl.systemstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class StatisticItem implements Parcelable
{
    private String name;
    private String displayName;
    private int priority;
    private int sortOrder;
    private String value;

    public StatisticItem()
    {
    }

    /**
     * CREATOR goes through this constructor, so unmarshalling and readFromParcel share one field
     * order.
     */
    protected StatisticItem(Parcel in)
    {
        readFromParcel(in);
    }

    /**
     * Must read in exactly the order writeToParcel writes: three strings with two ints between
     * them; reordering one method alone shifts every later field. A null string written by
     * writeString reads back as null.
     */
    public void readFromParcel(Parcel parcel)
    {
        name = parcel.readString();
        displayName = parcel.readString();
        priority = parcel.readInt();
        sortOrder = parcel.readInt();
        value = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(name);
        parcel.writeString(displayName);
        parcel.writeInt(priority);
        parcel.writeInt(sortOrder);
        parcel.writeString(value);
    }

    @Override
    public int describeContents()
    {
        // Returning 0 means this object puts no file descriptors into the parcel.
        return 0;
    }

    public static final Creator<StatisticItem> CREATOR = new Creator<StatisticItem>()
    {
        public StatisticItem createFromParcel(Parcel source)
        {
            return new StatisticItem(source);
        }

        public StatisticItem[]
        newArray(int size)
        {
            return new StatisticItem[size];
        }
    };

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public int getPriority()
    {
        return priority;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public int getSortOrder()
    {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder)
    {
        this.sortOrder = sortOrder;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}
