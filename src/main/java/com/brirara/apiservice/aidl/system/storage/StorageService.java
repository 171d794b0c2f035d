/*
 * Lets a client mount and unmount storage named by a string, register a StorageEventListener,
 * trigger a refresh, list volumes as StorageInfo and query one into a DeviceStatus, all through
 * Binder. The Stub reads each transaction on the service side and dispatches on its code to the
 * implementation. The private Proxy writes each call on the client side, waits for the reply, and
 * reads the int result plus any output object. registerListener sends the listener's binder, which
 * the Stub turns back into a callable StorageEventListener. Proxy calls the remote leaves
 * unhandled go to a static default implementation, and StorageServiceNoOp does nothing and returns
 * 0.
 */
package com.brirara.apiservice.aidl.system.storage;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.data.DeviceStatus;

import java.util.ArrayList;
import java.util.List;

public interface StorageService extends IInterface {
    int mount(String paramString) throws RemoteException;

    int unmount(String paramString) throws RemoteException;

    int registerListener(StorageEventListener paramStorageEventListener) throws RemoteException;

    void refreshStorages() throws RemoteException;

    /**
     * paramList is an output: nothing from it is sent, and the Proxy fills it from the reply with
     * the entries the service added.
     */
    int getStorageList(List<StorageInfo> paramList) throws RemoteException;

    /**
     * deviceStatus is an output: the Proxy updates it from the reply, and the Stub gives the
     * implementation a fresh DeviceStatus.
     */
    int queryStorage(String paramString, DeviceStatus deviceStatus) throws RemoteException;

    public static abstract class StorageServiceStub extends Binder implements StorageService {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.system.storage.UStorage";
        /**
         * Codes shared between Stub and Proxy; a code changed on one side only reaches the wrong
         * method.
         */
        static final int TRANSACTION_mount = 1;
        static final int TRANSACTION_unmount = 2;
        static final int TRANSACTION_registerListener = 3;
        static final int TRANSACTION_refreshStorages = 4;
        static final int TRANSACTION_getStorageList = 5;
        static final int TRANSACTION_queryStorage = 6;

        /**
         * Registering under the descriptor lets asInterface find this object through
         * queryLocalInterface within the same process.
         */
        public StorageServiceStub() {
            attachInterface(this, "com.brirara.apiservice.aidl.system.storage.UStorage");
        }

        /**
         * Returns null for a null binder, and the local service when it is in this process, so
         * those calls skip Parcels; any other binder gets a new Proxy.
         */
        public static StorageService asInterface(IBinder paramIBinder) {
            if (paramIBinder == null)
                return null;
            IInterface iInterface = paramIBinder.queryLocalInterface("com.brirara.apiservice.aidl.system.storage.UStorage");
            if (iInterface != null && iInterface instanceof StorageService)
                return (StorageService) iInterface;
            return new StorageServiceProxy(paramIBinder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Codes not listed here go to Binder's own handling.
                default:
                    return super.onTransact(code, data, reply, flags);
                case TRANSACTION_queryStorage: {
                    // Throws unless the data begins with the token the Proxy wrote.
                    data.enforceInterface("com.brirara.apiservice.aidl.system.storage.UStorage");
                    String str = data.readString();
                    DeviceStatus deviceStatus = new DeviceStatus();
                    int result = queryStorage(str, deviceStatus);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // The 1 tells the Proxy that a DeviceStatus follows; the reply order result,
                    // flag, object must match the Proxy's reads.
                    reply.writeInt(1);
                    deviceStatus.writeToParcel(reply, 1);
                    return true;
                }
                case TRANSACTION_getStorageList: {
                    data.enforceInterface("com.brirara.apiservice.aidl.system.storage.UStorage");
                    // Starts empty for the implementation to fill; writeTypedList then sends the
                    // count followed by each entry, which the Proxy reads with StorageInfo.CREATOR
                    // after the result.
                    ArrayList<StorageInfo> list = new ArrayList<>();
                    int result = getStorageList(list);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeTypedList(list);
                    return true;
                }
                case TRANSACTION_refreshStorages:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.storage.UStorage");
                    // No result is written; the reply carries only the exception status.
                    refreshStorages();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerListener: {
                    data.enforceInterface("com.brirara.apiservice.aidl.system.storage.UStorage");
                    // Reads the listener's binder and wraps it with asInterface. This gives a
                    // Proxy if the listener is in another process, the listener itself if it is in
                    // this one, and null if the Proxy sent a null binder, so the implementation
                    // can receive null.
                    int result = registerListener(StorageEventListener.StorageEventListenerStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_unmount: {
                    data.enforceInterface("com.brirara.apiservice.aidl.system.storage.UStorage");
                    int result = unmount(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_mount: {
                    data.enforceInterface("com.brirara.apiservice.aidl.system.storage.UStorage");
                    int result = mount(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // For this code the switch falls out, and the reply is the descriptor string.
                case 1598968902:
                    break;
            }
            reply.writeString("com.brirara.apiservice.aidl.system.storage.UStorage");
            return true;
        }

        /**
         * Stores only the first non-null implementation; otherwise it returns false and keeps the
         * stored one.
         */
        public static boolean setDefaultImpl(StorageService paramStorageService) {
            if (StorageServiceProxy.defaultImpl == null && paramStorageService != null) {
                StorageServiceProxy.defaultImpl = paramStorageService;
                return true;
            }
            return false;
        }

        public static StorageService getDefaultImpl() {
            return StorageServiceProxy.defaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        private static class StorageServiceProxy implements StorageService {
            public static StorageService defaultImpl;
            private IBinder mRemote;

            StorageServiceProxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public int mount(String paramString) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.brirara.apiservice.aidl.system.storage.UStorage");
                    parcel1.writeString(paramString);
                    // Flags 0 makes this a blocking call that waits for the service's reply.
                    boolean bool = mRemote.transact(TRANSACTION_mount, parcel1, parcel2, 0);
                    // If the remote did not handle the code and a default implementation is set,
                    // the call goes to it; the finally block still recycles both parcels.
                    if (!bool && getDefaultImpl() != null) {
                        return getDefaultImpl().mount(paramString);
                    }
                    // Rethrows an exception the Stub reported, before the int result is read.
                    parcel2.readException();
                    return parcel2.readInt();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int unmount(String paramString) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.brirara.apiservice.aidl.system.storage.UStorage");
                    parcel1.writeString(paramString);
                    boolean bool = mRemote.transact(TRANSACTION_unmount, parcel1, parcel2, 0);
                    if (!bool && getDefaultImpl() != null) {
                        return getDefaultImpl().unmount(paramString);
                    }
                    parcel2.readException();
                    return parcel2.readInt();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int registerListener(StorageEventListener paramStorageEventListener) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.brirara.apiservice.aidl.system.storage.UStorage");
                    // Only the listener's binder is sent; a null listener travels as a null
                    // binder.
                    parcel1.writeStrongBinder((paramStorageEventListener != null) ? paramStorageEventListener.asBinder() : null);
                    boolean bool = mRemote.transact(TRANSACTION_registerListener, parcel1, parcel2, 0);
                    if (!bool && getDefaultImpl() != null) {
                        return getDefaultImpl().registerListener(paramStorageEventListener);
                    }
                    parcel2.readException();
                    return parcel2.readInt();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public void refreshStorages() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.brirara.apiservice.aidl.system.storage.UStorage");
                    boolean bool = mRemote.transact(TRANSACTION_refreshStorages, parcel1, parcel2, 0);
                    // A void call: a handled transaction, or no default set, ends with
                    // readException; otherwise the default implementation is called.
                    if (bool || getDefaultImpl() == null) {
                        parcel2.readException();
                    } else {
                        getDefaultImpl().refreshStorages();
                        return;
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int getStorageList(List<StorageInfo> paramList) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.brirara.apiservice.aidl.system.storage.UStorage");
                    boolean bool = mRemote.transact(TRANSACTION_getStorageList, parcel1, parcel2, 0);
                    if (!bool && getDefaultImpl() != null) {
                        return getDefaultImpl().getStorageList(paramList);
                    }
                    parcel2.readException();
                    // The reads follow the Stub's write order: the result first, then the typed
                    // list into the caller's list.
                    int result = parcel2.readInt();
                    parcel2.readTypedList(paramList, StorageInfo.CREATOR);
                    return result;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int queryStorage(String paramString, DeviceStatus deviceStatus) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.brirara.apiservice.aidl.system.storage.UStorage");
                    parcel1.writeString(paramString);
                    boolean bool = mRemote.transact(TRANSACTION_queryStorage, parcel1, parcel2, 0);
                    if (!bool && getDefaultImpl() != null) {
                        return getDefaultImpl().queryStorage(paramString, deviceStatus);
                    }
                    parcel2.readException();
                    int result = parcel2.readInt();
                    // A zero flag leaves the caller's DeviceStatus unchanged.
                    if (parcel2.readInt() != 0) {
                        deviceStatus.readFromParcel(parcel2);
                    }
                    return result;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return "com.brirara.apiservice.aidl.system.storage.UStorage";
            }
        }
    }

    /**
     * Returns 0 from every int call, does nothing on refresh, and returns null from asBinder, so
     * it has no binder to send.
     */
    class StorageServiceNoOp implements StorageService {
        @Override
        public int getStorageList(List<StorageInfo> paramList) throws RemoteException {
            return 0;
        }

        @Override
        public void refreshStorages() throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public int mount(String paramString) throws RemoteException {
            return 0;
        }

        @Override
        public int registerListener(StorageEventListener paramStorageEventListener) throws RemoteException {
            return 0;
        }

        @Override
        public int queryStorage(String paramString, DeviceStatus deviceStatus) throws RemoteException {
            return 0;
        }

        @Override
        public int unmount(String paramString) throws RemoteException {
            return 0;
        }

    }
}
