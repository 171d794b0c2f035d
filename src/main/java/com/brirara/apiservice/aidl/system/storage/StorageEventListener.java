/*
 * Carries storage notifications to a listener through Binder: an enabled flag, and events
 * described by three strings. The Stub runs in the listener's process and turns each incoming
 * transaction into a call on the implementation. The private Proxy is held by whoever reports
 * events; it writes the arguments into a Parcel and sends them to the listener's binder. Neither
 * call returns a value, so each reply carries only the exception status. StorageEventListenerNoOp
 * ignores both events.
 */
package com.brirara.apiservice.aidl.system.storage;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface StorageEventListener extends IInterface {
    void onStorageEnabled(boolean enabled) throws RemoteException;

    /**
     * The strings travel in the order action, device, fileSystem, and the Stub reads them back by
     * position, so reordering the parameters on one side swaps their meaning.
     */
    void onStorageEvent(String action, String device, String fileSystem) throws RemoteException;

    public static abstract class StorageEventListenerStub extends Binder implements StorageEventListener {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.system.storage.StorageEventListener";
        /**
         * Codes shared with the Proxy; they must stay equal on both sides.
         */
        static final int TRANSACTION_onStorageEnabled = 1;
        static final int TRANSACTION_onStorageEvent = 2;

        public StorageEventListenerStub() {
            attachInterface(this, "com.brirara.apiservice.aidl.system.storage.StorageEventListener");
        }

        /**
         * Returns null for a null binder, the local listener when it lives in this process, and
         * otherwise a new Proxy around the binder.
         */
        public static StorageEventListener asInterface(IBinder paramIBinder) {
            if (paramIBinder == null)
                return null;
            IInterface iInterface = paramIBinder.queryLocalInterface("com.brirara.apiservice.aidl.system.storage.StorageEventListener");
            if (iInterface != null && iInterface instanceof StorageEventListener)
                return (StorageEventListener) iInterface;
            return new StorageEventListenerProxy(paramIBinder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                // For this code the reply is the descriptor string.
                case 1598968902:
                    reply.writeString("com.brirara.apiservice.aidl.system.storage.StorageEventListener");
                    return true;
                case TRANSACTION_onStorageEnabled:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.storage.StorageEventListener");
                    // Any nonzero int reads as true, matching the Proxy's 1 or 0.
                    onStorageEnabled(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onStorageEvent:
                    // Leaves the switch; the handling for this code follows below it.
                    break;
            }
            data.enforceInterface("com.brirara.apiservice.aidl.system.storage.StorageEventListener");
            // Java evaluates arguments left to right, so the three reads take the strings in the
            // order the Proxy wrote them.
            onStorageEvent(data.readString(), data.readString(), data.readString());
            reply.writeNoException();
            return true;
        }

        /**
         * Stores only the first non-null implementation; otherwise it returns false and keeps the
         * stored one.
         */
        public static boolean setDefaultImpl(StorageEventListener paramStorageEventListener) {
            if (StorageEventListenerProxy.defaultImpl == null && paramStorageEventListener != null) {
                StorageEventListenerProxy.defaultImpl = paramStorageEventListener;
                return true;
            }
            return false;
        }

        public static StorageEventListener getDefaultImpl() {
            return StorageEventListenerProxy.defaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        private static class StorageEventListenerProxy implements StorageEventListener {
            public static StorageEventListener defaultImpl;
            private IBinder mRemote;

            StorageEventListenerProxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public void onStorageEnabled(boolean paramBoolean) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.brirara.apiservice.aidl.system.storage.StorageEventListener");
                    parcel1.writeInt(paramBoolean ? 1 : 0);
                    // Flags 0 makes the call wait for the listener's reply, even though nothing is
                    // returned.
                    boolean bool = mRemote.transact(TRANSACTION_onStorageEnabled, parcel1, parcel2, 0);
                    // A handled transaction, or no default set, leads to readException, which
                    // rethrows an exception the Stub reported; only an unhandled transaction with
                    // a default set is redirected.
                    if (bool || getDefaultImpl() == null) {
                        parcel2.readException();
                    } else {
                        getDefaultImpl().onStorageEnabled(paramBoolean);
                        return;
                    }
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public void onStorageEvent(String paramString1, String paramString2, String paramString3) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.brirara.apiservice.aidl.system.storage.StorageEventListener");
                    // Parcel accepts null strings, and the Stub reads them back as null.
                    parcel1.writeString(paramString1);
                    parcel1.writeString(paramString2);
                    parcel1.writeString(paramString3);
                    boolean bool = mRemote.transact(TRANSACTION_onStorageEvent, parcel1, parcel2, 0);
                    if (bool || getDefaultImpl() == null) {
                        parcel2.readException();
                    } else {
                        getDefaultImpl().onStorageEvent(paramString1, paramString2, paramString3);
                        return;
                    }
                } finally {
                    // Both parcels go back to the pool on every path.
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return "com.brirara.apiservice.aidl.system.storage.StorageEventListener";
            }
        }
    }

    class StorageEventListenerNoOp implements StorageEventListener {

        @Override
        public void onStorageEnabled(boolean enabled) throws RemoteException {

        }

        @Override
        public void onStorageEvent(String action, String device, String fileSystem) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }

    }
}
