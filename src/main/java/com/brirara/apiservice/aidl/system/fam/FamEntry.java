/*
 * Carries five strings (type, code, subCode, detail, extra) across a Binder boundary as a
 * Parcelable. writeToParcel fixes that order, and CREATOR and readFromParcel must read in exactly
 * the same order. Parcels are read by position, so a mismatch shifts every later field into the
 * wrong slot.
 */
package com.brirara.apiservice.aidl.system.fam;

import android.os.Parcel;
import android.os.Parcelable;

public class FamEntry implements Parcelable {

	/**
	 * The service proxy's readTypedList uses this to build each list element from the reply
	 * parcel.
	 */
	public static final Creator<FamEntry> CREATOR = new Creator() {
		@Override
		public FamEntry createFromParcel(Parcel parcel) {
			return createEntry(parcel);
		}

		@Override
		public FamEntry[] newArray(int size) {
			return newEntryArray(size);
		}

		public FamEntry createEntry(Parcel parcel) {
			FamEntry entry = new FamEntry();
			entry.setType(parcel.readString());
			entry.setCode(parcel.readString());
			entry.setSubCode(parcel.readString());
			entry.setDetail(parcel.readString());
			entry.setExtra(parcel.readString());
			return entry;
		}

		public FamEntry[] newEntryArray(int size) {
			return new FamEntry[size];
		}
	};

	private String type;
	private String code;
	private String subCode;
	private String detail;
	private String extra;

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(type);
		parcel.writeString(code);
		parcel.writeString(subCode);
		parcel.writeString(detail);
		parcel.writeString(extra);
	}

	/**
	 * Refills this instance in place rather than creating a new one. The read order must match
	 * writeToParcel field for field.
	 */
	public void readFromParcel(Parcel parcel) {
		type = parcel.readString();
		code = parcel.readString();
		subCode = parcel.readString();
		detail = parcel.readString();
		extra = parcel.readString();
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getSubCode() {
		return subCode;
	}

	public void setSubCode(String subCode) {
		this.subCode = subCode;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

}
