/*
 * Carries three strings (code, subCode, note) across a Binder boundary as a Parcelable.
 * writeToParcel writes them in that fixed order, and both CREATOR and readFromParcel read them
 * back in that order. Parcels are read by position, so adding or reordering a field means changing
 * all three places together.
 */
package com.brirara.apiservice.aidl.system.fam;

import android.os.Parcel;
import android.os.Parcelable;

public class FamBrief implements Parcelable {

	/**
	 * Builds a new instance by reading the three strings in the order writeToParcel wrote them.
	 */
	public static final Creator<FamBrief> CREATOR = new Creator() {
		@Override
		public FamBrief createFromParcel(Parcel parcel) {
			return createBrief(parcel);
		}

		@Override
		public FamBrief[] newArray(int size) {
			return newBriefArray(size);
		}

		public FamBrief createBrief(Parcel parcel) {
			FamBrief brief = new FamBrief();
			brief.setCode(parcel.readString());
			brief.setSubCode(parcel.readString());
			brief.setNote(parcel.readString());
			return brief;
		}

		public FamBrief[] newBriefArray(int size) {
			return new FamBrief[size];
		}
	};

	private String code;
	private String subCode;
	private String note;

	public FamBrief() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(code);
		parcel.writeString(subCode);
		parcel.writeString(note);
	}

	/**
	 * Overwrites this object's fields in place, which is how the service proxy fills a
	 * caller-supplied object from a reply.
	 */
	public void readFromParcel(Parcel parcel) {
		code = parcel.readString();
		subCode = parcel.readString();
		note = parcel.readString();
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

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

}
