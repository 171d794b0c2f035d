/*
 * Carries the description of one input method, eleven scalar fields plus a list of subtype names,
 * between processes as a Parcelable. writeToParcel, readFromParcel and the CREATOR's readEntry all
 * walk the fields in the same fixed order: nine strings and two ints in declaration order, ending
 * with the string list. Any change to the field set must be made in all three places. readEntry
 * assigns the fields directly rather than through the setters.
 */
package com.brirara.apiservice.aidl.system.setting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class InputMethodEntry implements Parcelable {
    private String id;
    private String packageName;
    private String serviceName;
    private String className;
    private String settingsActivity;
    private String shortClassName;
    private String permission;
    /**
     * Stored and sent on its own; this class never derives it from subtypeNames or checks it
     * against that list.
     */
    private int subtypeCount;
    private boolean enabled;
    private String label;
    private String iconName;
    /**
     * Starts as an empty list because both readers fill this existing instance instead of
     * assigning a new one.
     */
    private List<String> subtypeNames = new ArrayList();

    public InputMethodEntry() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.packageName);
        dest.writeString(this.serviceName);
        dest.writeString(this.className);
        dest.writeString(this.settingsActivity);
        dest.writeString(this.shortClassName);
        dest.writeString(this.permission);
        dest.writeInt(this.subtypeCount);
        // The flag travels as an int, 1 for true and 0 for false; the readers treat only 1 as
        // true.
        dest.writeInt(this.enabled ? 1 : 0);
        dest.writeString(this.label);
        dest.writeString(this.iconName);
        // Written last, so both readers must also read it last, after iconName.
        dest.writeStringList(this.subtypeNames);
    }

    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.packageName = in.readString();
        this.serviceName = in.readString();
        this.className = in.readString();
        this.settingsActivity = in.readString();
        this.shortClassName = in.readString();
        this.permission = in.readString();
        this.subtypeCount = in.readInt();
        // Only exactly 1 gives true; since writeToParcel produces 1 or 0, the flag round-trips
        // unchanged.
        this.enabled = in.readInt() == 1;
        this.label = in.readString();
        this.iconName = in.readString();
        // readStringList refills the list object already held in the field rather than replacing
        // it.
        in.readStringList(this.subtypeNames);
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getClassName() {
        return this.className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSettingsActivity() {
        return this.settingsActivity;
    }

    public void setSettingsActivity(String settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    public String getShortClassName() {
        return this.shortClassName;
    }

    public void setShortClassName(String shortClassName) {
        this.shortClassName = shortClassName;
    }

    public String getPermission() {
        return this.permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public int getSubtypeCount() {
        return this.subtypeCount;
    }

    public void setSubtypeCount(int subtypeCount) {
        this.subtypeCount = subtypeCount;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIconName() {
        return this.iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    /**
     * Returns the field itself, not a copy, so changes made by the caller show up in later
     * parcels.
     */
    public List<String> getSubtypeNames() {
        return this.subtypeNames;
    }

    /**
     * The given list is stored as is and becomes the object that readFromParcel later refills.
     */
    public void setSubtypeNames(List<String> subtypeNames) {
        this.subtypeNames = subtypeNames;
    }

    public static final Creator<InputMethodEntry> CREATOR = new Creator<InputMethodEntry>() {
        public InputMethodEntry createFromParcel(Parcel source) {
            return readEntry(source);
        }

        public InputMethodEntry[] newArray(int size) {
            return newEntryArray(size);
        }

        // Reads in the same order writeToParcel writes; the new entry's empty list receives the
        // subtype names.
        public InputMethodEntry readEntry(Parcel in) {
            InputMethodEntry entry = new InputMethodEntry();
            entry.id = in.readString();
            entry.packageName = in.readString();
            entry.serviceName = in.readString();
            entry.className = in.readString();
            entry.settingsActivity = in.readString();
            entry.shortClassName = in.readString();
            entry.permission = in.readString();
            entry.subtypeCount = in.readInt();
            entry.enabled = in.readInt() == 1;
            entry.label = in.readString();
            entry.iconName = in.readString();
            in.readStringList(entry.subtypeNames);
            return entry;
        }

        // Returns an array of nulls of the requested length.
        public InputMethodEntry[] newEntryArray(int size) {
            return new InputMethodEntry[size];
        }
    };
}
