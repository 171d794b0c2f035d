/*
 * Callback contract that reports whether an Ethernet configuration was applied, together with its
 * Binder transport. The receiver extends the stub and hands over its binder. The holder wraps that
 * binder with asInterface and calls onSuccess or onError. Each call becomes a transaction, and the
 * stub's onTransact turns it back into a call on the receiver's object. onError carries one int
 * code. As with the other interfaces here, a fallback can be set once and is used when the
 * receiving side does not recognise a transaction code.
 */
package com.brirara.apiservice.aidl.dock.ethernet;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback that reports the result of applying an Ethernet configuration.
 */
public interface ApplyEthernetConfigListener extends IInterface {
    /**
     * Indicates that the configuration was applied successfully.
     *
     * @throws RemoteException
     */
    void onSuccess() throws RemoteException;

    /**
     * Indicates that some error detected while applying configuration.
     *
     * @throws RemoteException
     */
    void onError(int code) throws RemoteException;

    /**
     * Default implementation for com.brirara.apiservice.aidl.dock.ethernet.ApplyEthernetConfigListener. Method
     * implementations do not do anything and return null.
     */
    class ApplyEthernetConfigListenerDefault implements ApplyEthernetConfigListener {
        /**
         * Does nothing, so installing ApplyEthernetConfigListenerDefault as the fallback means
         * unhandled results are silently dropped.
         */
        @Override
        public void onSuccess() throws RemoteException {
        }

        @Override
        public void onError(int code) throws RemoteException {
        }

        /**
         * Has no binder, so this object cannot be handed to another process.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side stub that dispatches incoming transactions to this implementation.
     */
    abstract class ApplyEthernetConfigListenerStub extends Binder implements ApplyEthernetConfigListener {
        /**
         * Written as the token on each outgoing call and checked by enforceInterface on each
         * incoming one; both ends must use the same string.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.dock.ethernet.ApplyEthernetConfigListener";

        /**
         * onSuccess is code 1 and onError is code 2, and the proxy and onTransact must agree on
         * these numbers.
         */
        static final int TRANSACTION_onSuccess = 1;
        static final int TRANSACTION_onError = 2;

        /**
         * Construct the stub and attach it to the interface.
         */
        public ApplyEthernetConfigListenerStub() {
            // Registers this object so that asInterface returns it directly within the same
            // process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a com.brirara.apiservice.aidl.dock.ethernet.ApplyEthernetConfigListener interface,
         * generating a proxy if needed.
         */
        public static com.brirara.apiservice.aidl.dock.ethernet.ApplyEthernetConfigListener asInterface(IBinder obj) {
            // A null binder gives a null listener.
            if ((obj == null)) {
                return null;
            }
            // A local stub comes back as itself; any other binder is wrapped in a new proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.brirara.apiservice.aidl.dock.ethernet.ApplyEthernetConfigListener))) {
                return ((com.brirara.apiservice.aidl.dock.ethernet.ApplyEthernetConfigListener) iin);
            }
            return new com.brirara.apiservice.aidl.dock.ethernet.ApplyEthernetConfigListener.ApplyEthernetConfigListenerStub.ApplyEthernetConfigListenerProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Reports the descriptor without checking a token, so peers can identify the
                // interface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onSuccess: {
                    // Consumes the interface token; onSuccess has no arguments to read after it.
                    data.enforceInterface(DESCRIPTOR);
                    this.onSuccess();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    // The single int is read at the position where the proxy's onError wrote it,
                    // right after the token.
                    int _arg0 = data.readInt();
                    this.onError(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes make Binder return false, and that false is what triggers the proxy's
            // fallback path.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class ApplyEthernetConfigListenerProxy implements com.brirara.apiservice.aidl.dock.ethernet.ApplyEthernetConfigListener {
            /**
             * Static, so one fallback is shared by all proxies of this listener.
             */
            public static com.brirara.apiservice.aidl.dock.ethernet.ApplyEthernetConfigListener defaultImpl;
            private IBinder mRemote;

            ApplyEthernetConfigListenerProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder so that the listener can be passed on in a
                // parcel.
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onSuccess() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 block the caller until the receiver's onSuccess has returned and the
                    // reply is written.
                    boolean _status = mRemote.transact(TRANSACTION_onSuccess, data, reply, 0);
                    // A false result from transact means the receiver did not handle code 1; the
                    // call then goes to the fallback if one is set.
                    if (!_status && ApplyEthernetConfigListenerStub.getDefaultImpl() != null) {
                        ApplyEthernetConfigListenerStub.getDefaultImpl().onSuccess();
                        return;
                    }
                    // Rethrows any exception the receiver's onSuccess raised.
                    reply.readException();
                } finally {
                    // Recycling in finally releases both parcels on every path, the early return
                    // included.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The code is written after the token, the only position onTransact reads it
                    // from.
                    data.writeInt(code);
                    boolean _status = mRemote.transact(TRANSACTION_onError, data, reply, 0);
                    if (!_status && ApplyEthernetConfigListenerStub.getDefaultImpl() != null) {
                        ApplyEthernetConfigListenerStub.getDefaultImpl().onError(code);
                        return;
                    }
                    // Rethrows any exception the receiver's onError raised.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Succeeds only for the first non-null impl; every later call returns false.
         */
        public static boolean setDefaultImpl(com.brirara.apiservice.aidl.dock.ethernet.ApplyEthernetConfigListener impl) {
            // The default implementation can be set only once; null is ignored.
            if (com.brirara.apiservice.aidl.dock.ethernet.ApplyEthernetConfigListener.ApplyEthernetConfigListenerStub.ApplyEthernetConfigListenerProxy.defaultImpl != null || impl == null) {
                return false;
            }
            com.brirara.apiservice.aidl.dock.ethernet.ApplyEthernetConfigListener.ApplyEthernetConfigListenerStub.ApplyEthernetConfigListenerProxy.defaultImpl = impl;
            return true;
        }

        /**
         * Returns null until setDefaultImpl has succeeded.
         */
        public static com.brirara.apiservice.aidl.dock.ethernet.ApplyEthernetConfigListener getDefaultImpl() {
            return com.brirara.apiservice.aidl.dock.ethernet.ApplyEthernetConfigListener.ApplyEthernetConfigListenerStub.ApplyEthernetConfigListenerProxy.defaultImpl;
        }
    }
}
