/*
 * Defines a five-call Binder interface and its plumbing. Each call sends only the interface token
 * and gets back an int result plus data that the remote side writes into an out-parameter.
 * Stub.asInterface returns either the local object or a Proxy. The Proxy marshals each call with
 * transact, and the remote Stub's onTransact creates the out-object, calls the implementation and
 * writes the result back. Reply layouts written in onTransact must match the reads in Proxy
 * exactly.
 */
package com.brirara.apiservice.aidl.system.fam;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.data.DeviceStatus;

import java.util.ArrayList;
import java.util.List;

public interface FamService extends IInterface {

	int queryData(DeviceStatus deviceStatus) throws RemoteException;

	int fetchBrief(FamBrief brief) throws RemoteException;

	int fetchInfo(FamInfo info) throws RemoteException;

	int listEntries(List<FamEntry> entries) throws RemoteException;

	int queryDetail(DeviceStatus deviceStatus) throws RemoteException;

	/**
	 * Returns 0 from every call and leaves arguments untouched. It has no Binder, so asBinder
	 * yields null.
	 */
	class EmptyFamService implements FamService {

		@Override
		public int queryData(DeviceStatus deviceStatus) throws RemoteException {
			return 0;
		}

		@Override
		public int fetchBrief(FamBrief brief) throws RemoteException {
			return 0;
		}

		@Override
		public int fetchInfo(FamInfo info) throws RemoteException {
			return 0;
		}

		@Override
		public int listEntries(List<FamEntry> entries) throws RemoteException {
			return 0;
		}

		@Override
		public int queryDetail(DeviceStatus deviceStatus) throws RemoteException {
			return 0;
		}

		@Override
		public IBinder asBinder() {
			return null;
		}
	}

	abstract class Stub extends Binder implements FamService {

		/**
		 * Every Proxy call writes this token, and enforceInterface in onTransact checks it. Both
		 * ends must use the identical string, or each call is rejected.
		 */
		private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.system.fam.UFam";
		/**
		 * onTransact switches on these same values written as literals 1 to 5, so renumbering one
		 * requires changing both places.
		 */
		static final int TRANSACTION_queryData = 1;
		static final int TRANSACTION_fetchBrief = 2;
		static final int TRANSACTION_fetchInfo = 3;
		static final int TRANSACTION_listEntries = 4;
		static final int TRANSACTION_queryDetail = 5;

		/**
		 * Registers this object under DESCRIPTOR so that queryLocalInterface finds it when the
		 * caller is in the same process.
		 */
		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns null for a null binder. A binder in the same process yields this Stub directly
		 * with no marshalling, and a remote one is wrapped in a new Proxy.
		 */
		public static FamService asInterface(IBinder iBinder) {
			if (iBinder == null) {
				return null;
			}
			IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
			if (iInterface == null || (!(iInterface instanceof FamService))) {
				return new Stub.Proxy(iBinder);
			} else {
				return (FamService) iInterface;
			}
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				// Each call that fills one object uses this reply layout: exception header, int
				// result, int 1 to mark the object present, then the object's fields. The incoming
				// data carries only the token, so the implementation starts from a freshly
				// constructed object.
				case 1: {
					data.enforceInterface(DESCRIPTOR);
					DeviceStatus deviceStatus = new DeviceStatus();
					int result = queryData(deviceStatus);
					reply.writeNoException();
					reply.writeInt(result);
					reply.writeInt(1);
					deviceStatus.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					return true;
				}

				case 2: {
					data.enforceInterface(DESCRIPTOR);
					FamBrief brief = new FamBrief();
					int result = fetchBrief(brief);
					reply.writeNoException();
					reply.writeInt(result);
					reply.writeInt(1);
					brief.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					return true;
				}

				case 3: {
					data.enforceInterface(DESCRIPTOR);
					FamInfo info = new FamInfo();
					int result = fetchInfo(info);
					reply.writeNoException();
					reply.writeInt(result);
					reply.writeInt(1);
					info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					return true;
				}

				// Lists are written as a typed list carrying its own count, so no presence flag is
				// written. The implementation adds entries to an empty ArrayList.
				case 4: {
					data.enforceInterface(DESCRIPTOR);
					List list = new ArrayList<>();
					int result = listEntries(list);
					reply.writeNoException();
					reply.writeInt(result);
					reply.writeTypedList(list);
					return true;
				}

				case 5: {
					data.enforceInterface(DESCRIPTOR);
					DeviceStatus deviceStatus = new DeviceStatus();
					int result = queryDetail(deviceStatus);
					reply.writeNoException();
					reply.writeInt(result);
					reply.writeInt(1);
					deviceStatus.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					return true;
				}

				// Answers the framework's descriptor query with the interface token.
				case IBinder.INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;

				default:
					return super.onTransact(code, data, reply, flags);
			}
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		/**
		 * Only the first non-null implementation is stored; later calls return false and leave it
		 * unchanged. It sits in a static field shared by every Proxy.
		 */
		public static boolean setDefaultImpl(FamService impl) {
			if (Stub.Proxy.sDefaultImpl == null && impl != null) {
				Stub.Proxy.sDefaultImpl = impl;
				return true;
			}
			return false;
		}

		public static FamService getDefaultImpl() {
			return Stub.Proxy.sDefaultImpl;
		}

		private static class Proxy implements FamService {

			private IBinder mRemote;
			public static FamService sDefaultImpl;

			Proxy(IBinder iBinder) {
				mRemote = iBinder;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public int queryData(DeviceStatus deviceStatus) throws RemoteException {
				// Both parcels come from the pool and are recycled in finally, even if transact or
				// readException throws.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// The default implementation is used only when transact returns false and one
					// has been set. Otherwise the reply is read.
					if (!mRemote.transact(TRANSACTION_queryData, data, reply, 0) && getDefaultImpl() != null) {
						return getDefaultImpl().queryData(deviceStatus);
					} else {
						// Rethrows any exception the remote wrote ahead of the result. Later reads
						// must follow the order: result, presence flag, object fields.
						reply.readException();
						int result = reply.readInt();
						// A zero flag leaves the caller's object unchanged; onTransact writes 1
						// here.
						if (reply.readInt() != 0) {
							deviceStatus.readFromParcel(reply);
						}
						return result;
					}
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int fetchBrief(FamBrief brief) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (!mRemote.transact(TRANSACTION_fetchBrief, data, reply, 0) && getDefaultImpl() != null) {
						return getDefaultImpl().fetchBrief(brief);
					} else {
						reply.readException();
						int result = reply.readInt();
						if (reply.readInt() != 0) {
							brief.readFromParcel(reply);
						}
						return result;
					}
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int fetchInfo(FamInfo info) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (!mRemote.transact(TRANSACTION_fetchInfo, data, reply, 0) && getDefaultImpl() != null) {
						return getDefaultImpl().fetchInfo(info);
					} else {
						reply.readException();
						int result = reply.readInt();
						if (reply.readInt() != 0) {
							info.readFromParcel(reply);
						}
						return result;
					}
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int listEntries(List<FamEntry> entries) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (!mRemote.transact(TRANSACTION_listEntries, data, reply, 0) && getDefaultImpl() != null) {
						return getDefaultImpl().listEntries(entries);
					} else {
						reply.readException();
						int result = reply.readInt();
						// Fills the caller's list from the reply, using FamEntry.CREATOR to build
						// each element.
						reply.readTypedList(entries, FamEntry.CREATOR);
						return result;
					}
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int queryDetail(DeviceStatus deviceStatus) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (!mRemote.transact(TRANSACTION_queryDetail, data, reply, 0) && getDefaultImpl() != null) {
						return getDefaultImpl().queryDetail(deviceStatus);
					} else {
						reply.readException();
						int result = reply.readInt();
						if (reply.readInt() != 0) {
							deviceStatus.readFromParcel(reply);
						}
						return result;
					}
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}

	}

}
