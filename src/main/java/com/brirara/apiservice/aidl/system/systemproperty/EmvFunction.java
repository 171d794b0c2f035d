/*
 * Lists EMV function identifiers that can cross process boundaries. Each value is written to a
 * Parcel as its constant name and rebuilt from that name with valueOf.
 */
package com.brirara.apiservice.aidl.system.systemproperty;

import android.os.Parcel;
import android.os.Parcelable;

public enum EmvFunction implements Parcelable {

    /* all */
    EMV_ALL_FUNC,

    /* -接触式 - */
    EMV_CONTACT,
    EMV_MASTERCARD,
    EMV_VISA,
    EMV_UPI,
    EMV_AMEX,
    EMV_DISCOVER,
    EMV_JCB,
    EMV_PURE,
    EMV_RUPAY,
    EMV_MIR,
    EMV_PAGO,
    EMV_MB,
    EMV_INTERACT;

    public static final Parcelable.Creator<EmvFunction> CREATOR = new Parcelable.Creator<EmvFunction>() {

        @Override
        public EmvFunction createFromParcel(Parcel source) {
            return parseEmvFunction(source);
        }

        @Override
        public EmvFunction[] newArray(int size) {
            return createEmvFunctionArray(size);
        }

        public EmvFunction parseEmvFunction(Parcel source) {
            // valueOf throws IllegalArgumentException if the string matches no constant here, and
            // NullPointerException if the parcel held a null string, so both ends must share the
            // same constant names.
            EmvFunction emvFunction = EmvFunction.valueOf(source.readString());
            return emvFunction;
        }

        public EmvFunction[] createEmvFunctionArray(int size) {
            return new EmvFunction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire form is the name, not the ordinal, so reordering constants keeps peers
        // compatible, while renaming one breaks any peer still sending the old name.
        dest.writeString(name());
    }
}
