/*
 * Carries three strings and an enabled flag across a Binder boundary as a Parcelable. The strings
 * go first in the order id, name, remark, and the flag follows as an int. CREATOR and
 * readFromParcel read back in that same positional order.
 */
package com.brirara.apiservice.aidl.system.fam;

import android.os.Parcel;
import android.os.Parcelable;

public class FamInfo implements Parcelable {

	public static final Creator<FamInfo> CREATOR = new Creator() {
		@Override
		public FamInfo createFromParcel(Parcel parcel) {
			return createInfo(parcel);
		}

		@Override
		public FamInfo[] newArray(int size) {
			return newInfoArray(size);
		}

		public FamInfo createInfo(Parcel parcel) {
			FamInfo info = new FamInfo();
			info.setId(parcel.readString());
			info.setName(parcel.readString());
			info.setRemark(parcel.readString());
			// Only an int of exactly 1 becomes true. writeToParcel emits 1 for true and 0 for
			// false, so a true flag is written as 1 and reads back as true.
			info.setEnabled(parcel.readInt() == 1);
			return info;
		}

		public FamInfo[] newInfoArray(int size) {
			return new FamInfo[size];
		}
	};

	private String id;
	private String name;
	private String remark;
	private boolean enabled;

	public FamInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(id);
		parcel.writeString(name);
		parcel.writeString(remark);
		parcel.writeInt(enabled ? 1 : 0);
	}

	/**
	 * Fills an existing instance, which is how the service proxy returns data through its
	 * fetchInfo argument.
	 */
	public void readFromParcel(Parcel parcel) {
		id = parcel.readString();
		name = parcel.readString();
		remark = parcel.readString();
		enabled = parcel.readInt() == 1;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
