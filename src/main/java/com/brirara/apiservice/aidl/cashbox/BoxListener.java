/*
 * Callback interface that reports the outcome of opening a cash box, with Binder plumbing so the
 * service can call back into the client's process. The client subclasses Stub, whose onTransact
 * turns incoming onSuccess and onError transactions into calls on its own methods. The service
 * wraps the received binder with asInterface and calls the Proxy, which parcels the error code and
 * sends it. When transact reports a code as unhandled, a registered default implementation takes
 * the call.
 */
package com.brirara.apiservice.aidl.cashbox;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BoxListener extends IInterface {

    /**
     * Callback method for cash box opening.
     * @throws RemoteException
     */
    void onSuccess() throws RemoteException;

    /**
     * Callback method for cash box opening failure.
     * @param errorCode
     * @throws RemoteException
     */
    void onError(int errorCode) throws RemoteException;

    /**
     * Both callbacks do nothing and asBinder returns null, so this can be registered as the proxy
     * fallback without any remote side.
     */
    class DefaultImpl implements BoxListener {
        @Override
        public void onSuccess() throws RemoteException {
        }

        @Override
        public void onError(int errorCode) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements BoxListener {
        /**
         * The proxy writes this as the interface token and onTransact checks it with
         * enforceInterface, so caller and callee must use the same string.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.cashbox.OnBoxListener";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an OnBoxListener interface,
         * generating a OnBoxListener proxy if needed.
         */
        public static BoxListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }

            // In the same process this returns the stub attached in the constructor directly.
            // Otherwise, calls go through a new Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof BoxListener))) {
                return ((BoxListener) iin);
            }

            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSuccess:
                    data.enforceInterface(DESCRIPTOR);
                    this.onSuccess();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads back the single int that the proxy's onError wrote, which is the error
                    // code.
                    int errorCode = data.readInt();
                    this.onError(errorCode);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * onSuccess is code FIRST_CALL_TRANSACTION and onError is the next one. The proxy and the
         * stub must use the same values.
         */
        static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;

        private static class Proxy implements BoxListener {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public void onSuccess() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // If the remote side does not handle the code and a default implementation is
                    // set, the callback runs on that implementation instead and the reply is not
                    // read.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onSuccess();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onError(int errorCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errorCode);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onError(errorCode);
                        return;
                    }
                    // Rethrows on this side any exception that the remote callback recorded in the
                    // reply.
                    _reply.readException();
                } finally {
                    // The parcels go back to their pool on every path, including when transact
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Shared across all BoxListener proxies in the process and written only through
             * setDefaultImpl.
             */
            public static BoxListener defaultImpl;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

        /**
         * Accepts only the first non-null implementation, and its return value reports whether
         * impl was stored.
         */
        public static boolean setDefaultImpl(BoxListener impl) {
            if ((Proxy.defaultImpl == null) && (impl != null)) {
                Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        public static BoxListener getDefaultImpl() {
            return Proxy.defaultImpl;
        }
    }
}
