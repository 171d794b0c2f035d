package com.brirara.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result code plus a two-byte status word, sent as two ints in the order result, sw.
 */
public class EmvResult implements Parcelable {

    /**结果*/
    int result;
    /**两个字节*/
    int sw;

    /** Packs SW1 and SW2 into a single status word. */
    public void setSwBytes(int sw1, int sw2) {
        // Keeps only the low 8 bits of each input before combining. For example, sw1 = 0x90 and
        // sw2 = 0x00 give 0x9000, and sw1 = 0x1FF is treated as 0xFF.
        this.sw = (sw1 & 0xFF) << 8 | (sw2 & 0xFF);
    }

    public void setSW(int sw) {
        this.sw = sw;
    }

    public int getSW() {
        return sw;
    }

    public void setResult(int result) {
        // Stores the value as given, so readFromParcel and createFromParcel agree on the
        // same input.
        this.result = result;
    }
    public int getResult() {
        return result;
    }

    /**
     * Reads the Parcel contents into this EmvResult.
     * @param in The parcel to read from.
     */
    public void readFromParcel(Parcel in) {
        // Assigns the raw int, the same value that setResult stores in createFromParcel.
        result = in.readInt();
        sw = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(result);
        dest.writeInt(sw);
    }

    public static final Parcelable.Creator<EmvResult> CREATOR
            = new Parcelable.Creator<EmvResult>() {
        public EmvResult createFromParcel(Parcel in) {
            EmvResult emvResult = new EmvResult();
            // Goes through setResult, so the value arrives as written.
            emvResult.setResult(in.readInt());
            emvResult.setSW(in.readInt());
            return emvResult;
        }

        public EmvResult[] newArray(int size) {
            return new EmvResult[size];
        }
    };
}
