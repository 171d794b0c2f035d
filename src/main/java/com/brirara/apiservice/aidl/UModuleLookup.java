/*
 * Defines the name-based module lookup with both binder ends: a Stub for the service and a Proxy
 * for clients. Both methods share one wire layout: the interface token and the module name as a
 * string, answered by an exception slot and one binder. Only the transaction code tells a find
 * apart from an open.
 */
package com.brirara.apiservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Looks a device-service module up by name (UDeviceService.getModuleLookup and
 * getExternalModuleLookup). Hand-written binder contract: the name goes out, one binder comes
 * back, null when there is no such module.
 */
public interface UModuleLookup extends IInterface {

    /**
     * The module's binder if it is already open.
     */
    IBinder findModule(String name) throws RemoteException;

    /**
     * Opens the module if needed and gives its binder.
     */
    IBinder openModule(String name) throws RemoteException;

    abstract class Stub extends Binder implements UModuleLookup {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.UModuleLookup";
        /**
         * With only two codes, onTransact tests each one by itself instead of checking a range.
         */
        static final int TRANSACTION_findModule = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_openModule = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object in this process; a proxy over the binder otherwise. Null gives null.
         */
        public static UModuleLookup asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin instanceof UModuleLookup) ? (UModuleLookup) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any other code, including the framework's own, falls to Binder's default handling.
            if (code != TRANSACTION_findModule && code != TRANSACTION_openModule) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // The name arrives exactly as the Proxy wrote it; a null name is carried as null and
            // reaches findModule or openModule unchanged.
            String name = data.readString();
            // The code is already limited to two values, so any code other than findModule's means
            // openModule.
            IBinder result = code == TRANSACTION_findModule ? findModule(name) : openModule(name);
            reply.writeNoException();
            reply.writeStrongBinder(result);
            return true;
        }

        private static class Proxy implements UModuleLookup {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            private IBinder call(int code, String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The name is the only argument, and the Stub reads it right after the token,
                    // so nothing may be written between them.
                    data.writeString(name);
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder findModule(String name) throws RemoteException {
                return call(TRANSACTION_findModule, name);
            }

            @Override
            public IBinder openModule(String name) throws RemoteException {
                return call(TRANSACTION_openModule, name);
            }
        }
    }
}
