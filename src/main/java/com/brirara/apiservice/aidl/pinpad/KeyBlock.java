/*
 * Carries a byte payload along with an offset, a length and a checksum array as a Parcelable. The
 * parcel order is payload, startOffset, payloadLength, checksum, and the Parcel constructor reads
 * the fields in that same order. Nothing here checks that the offset and length fall within the
 * payload.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyBlock implements Parcelable {
	public static final Parcelable.Creator<KeyBlock> CREATOR = new Creator<KeyBlock>() {
		public KeyBlock createFromParcel(Parcel source) {
			return new KeyBlock(source);
		}

		public KeyBlock[] newArray(int size) {
			return new KeyBlock[size];
		}
	};
	/**
	 * The payload and checksum may each be null. Each array is written with its own length, so
	 * either one round-trips as null or at its full size.
	 */
	private byte[] payload;
	private int startOffset;
	private int payloadLength;
	private byte[] checksum;

	public KeyBlock() {
	}

	/**
	 * Stores the arrays as given. startOffset and payloadLength are kept as plain numbers and are
	 * not compared with payload.length.
	 */
	public KeyBlock(byte[] payload, int startOffset, int payloadLength, byte[] checksum) {
		super();
		this.payload = payload;
		this.startOffset = startOffset;
		this.payloadLength = payloadLength;
		this.checksum = checksum;
	}

	protected KeyBlock(Parcel parcel) {
		this.payload = parcel.createByteArray();
		this.startOffset = parcel.readInt();
		this.payloadLength = parcel.readInt();
		this.checksum = parcel.createByteArray();
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByteArray(this.payload);
		dest.writeInt(this.startOffset);
		dest.writeInt(this.payloadLength);
		dest.writeByteArray(this.checksum);
	}

	public int describeContents() {
		return 0;
	}

	public byte[] getPayload() {
		return payload;
	}

	public void setPayload(byte[] payload) {
		this.payload = payload;
	}

	public int getStartOffset() {
		return startOffset;
	}

	public void setStartOffset(int startOffset) {
		this.startOffset = startOffset;
	}

	public int getPayloadLength() {
		return payloadLength;
	}

	public void setPayloadLength(int payloadLength) {
		this.payloadLength = payloadLength;
	}

	public byte[] getChecksum() {
		return checksum;
	}

	public void setChecksum(byte[] checksum) {
		this.checksum = checksum;
	}
}
