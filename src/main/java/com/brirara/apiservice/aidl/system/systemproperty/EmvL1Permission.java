/*
 * Lists the two EMV L1 permission identifiers as a Parcelable enum. Each value is written as its
 * constant name and restored from that name with valueOf.
 */
package com.brirara.apiservice.aidl.system.systemproperty;

import android.os.Parcel;
import android.os.Parcelable;

public enum EmvL1Permission implements Parcelable {

    /** emv L1 IC 权限 */
    IC_EMVL1_PERM,
    /** emv L1 RFCARD 权限 */
    RFCARD_EMVL1_PERM;

    public static final Parcelable.Creator<EmvL1Permission> CREATOR = new Parcelable.Creator<EmvL1Permission>() {

        @Override
        public EmvL1Permission createFromParcel(Parcel source) {
            return parseEmvL1Permission(source);
        }

        @Override
        public EmvL1Permission[] newArray(int size) {
            return createEmvL1PermissionArray(size);
        }

        public EmvL1Permission parseEmvL1Permission(Parcel source) {
            // Fails with IllegalArgumentException for a name not declared here, and with
            // NullPointerException for a null string.
            EmvL1Permission emvL1Permission = EmvL1Permission.valueOf(source.readString());
            return emvL1Permission;
        }

        public EmvL1Permission[] createEmvL1PermissionArray(int size) {
            return new EmvL1Permission[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because only name() is written, the constants may be reordered safely, but a rename must
        // be made on both sides at once.
        dest.writeString(name());
    }
}
