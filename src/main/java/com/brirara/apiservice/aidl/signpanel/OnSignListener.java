/*
 * Defines a four-event callback contract (signature bytes, cancel, timeout, error code) and
 * carries it between processes over Binder. A receiving process extends OnSignListenerStub, whose
 * onTransact unpacks each incoming Parcel and calls the matching method. A sending process gets an
 * OnSignListener from asInterface, which is either the local object itself or an
 * OnSignListenerProxy that packs the arguments and calls transact. Both sides must agree on the
 * descriptor string and the transaction numbers. When the remote side reports a call it did not
 * handle, the proxy uses a process-wide fallback, set once through setDefaultImpl;
 * DefaultOnSignListener ignores every event.
 */
package com.brirara.apiservice.aidl.signpanel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnSignListener extends IInterface {
    void onSignature(byte[] data) throws RemoteException;

    void onCancel() throws RemoteException;

    void onTimeout() throws RemoteException;

    void onError(int code) throws RemoteException;

    abstract class OnSignListenerStub extends Binder implements OnSignListener {
        /**
         * Interface token that every proxy call writes and the stub checks; the literal is
         * repeated inline at each use, so a change has to be made everywhere in this file and in
         * the peer process.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.signpanel.OnSignListener";
        /**
         * Call codes start at 1, the first value Binder allows for user calls; proxy and stub must
         * use the same number for each method, so renumbering breaks processes built with the old
         * values.
         */
        static final int TRANSACTION_onSignature = 1;
        static final int TRANSACTION_onCancel = 2;
        static final int TRANSACTION_onTimeout = 3;
        static final int TRANSACTION_onError = 4;

        public OnSignListenerStub() {
            // Registering this object under the descriptor lets queryLocalInterface in the same
            // process find it, which is how asInterface avoids making a proxy.
            this.attachInterface(this, "com.brirara.apiservice.aidl.signpanel.OnSignListener");
        }

        /**
         * Returns null for a null binder and the object itself when the binder lives in this
         * process; otherwise it returns a new proxy, so each call on a cross-process binder wraps
         * the same IBinder in a fresh proxy.
         */
        public static OnSignListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.brirara.apiservice.aidl.signpanel.OnSignListener");
                return (OnSignListener) (iin != null && iin instanceof OnSignListener ? (OnSignListener) iin : new OnSignListenerProxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query without a token check, so callers can
                // learn which interface this binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.brirara.apiservice.aidl.signpanel.OnSignListener");
                    return true;
                case TRANSACTION_onSignature:
                    // enforceInterface throws SecurityException when the caller's token differs,
                    // before any argument is read.
                    data.enforceInterface("com.brirara.apiservice.aidl.signpanel.OnSignListener");
                    // createByteArray yields null when the proxy wrote a null array, so
                    // onSignature implementations may receive null.
                    byte[] _arg0 = data.createByteArray();
                    this.onSignature(_arg0);
                    // An empty exception header tells the proxy's readException that the call
                    // succeeded.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onCancel:
                    data.enforceInterface("com.brirara.apiservice.aidl.signpanel.OnSignListener");
                    this.onCancel();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onTimeout:
                    data.enforceInterface("com.brirara.apiservice.aidl.signpanel.OnSignListener");
                    this.onTimeout();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface("com.brirara.apiservice.aidl.signpanel.OnSignListener");
                    int _arg0_1 = data.readInt();
                    this.onError(_arg0_1);
                    reply.writeNoException();
                    return true;
                default:
                    // For unknown codes Binder returns false, and the proxy treats false as the
                    // cue to try the default implementation.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class OnSignListenerProxy implements OnSignListener {
            /**
             * Remote binder that every call is sent through; asBinder hands it back so the proxy
             * itself can be parceled.
             */
            private IBinder mRemote;
            /**
             * Fallback shared by all proxies of this interface and read through getDefaultImpl; it
             * stays null until setDefaultImpl stores a value.
             */
            public static OnSignListener sDefaultImpl;

            OnSignListenerProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.brirara.apiservice.aidl.signpanel.OnSignListener";
            }

            public void onSignature(byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.signpanel.OnSignListener");
                    _data.writeByteArray(data);
                    // transact returns false when the remote side did not handle the code; then,
                    // if a fallback exists, the call is repeated locally with the original array
                    // and no reply is read.
                    if (!mRemote.transact(OnSignListenerStub.TRANSACTION_onSignature, _data, _reply, 0) && OnSignListenerStub.getDefaultImpl() != null) {
                        OnSignListenerStub.getDefaultImpl().onSignature(data);
                        return;
                    }

                    // Rethrows on this thread any exception the remote side recorded in the reply
                    // header.
                    _reply.readException();
                } finally {
                    // Both parcels return to the pool in finally, including on the early return
                    // and on RemoteException, so neither may be used after the method ends.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onCancel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.signpanel.OnSignListener");
                    if (!mRemote.transact(OnSignListenerStub.TRANSACTION_onCancel, _data, _reply, 0) && OnSignListenerStub.getDefaultImpl() != null) {
                        OnSignListenerStub.getDefaultImpl().onCancel();
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onTimeout() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.signpanel.OnSignListener");
                    if (!mRemote.transact(OnSignListenerStub.TRANSACTION_onTimeout, _data, _reply, 0) && OnSignListenerStub.getDefaultImpl() != null) {
                        OnSignListenerStub.getDefaultImpl().onTimeout();
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onError(int code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.signpanel.OnSignListener");
                    // The int follows the token, the same order in which the stub reads it.
                    _data.writeInt(code);
                    if (!mRemote.transact(OnSignListenerStub.TRANSACTION_onError, _data, _reply, 0) && OnSignListenerStub.getDefaultImpl() != null) {
                        OnSignListenerStub.getDefaultImpl().onError(code);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static boolean setDefaultImpl(OnSignListener impl) {
            // Only the first non-null implementation is stored; later calls and null arguments
            // return false and leave the fallback unchanged.
            if (OnSignListenerProxy.sDefaultImpl == null && impl != null) {
                OnSignListenerProxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static OnSignListener getDefaultImpl() {
            return OnSignListenerProxy.sDefaultImpl;
        }
    }

    /**
     * Ignores every event; since asBinder returns null, passing it to a proxy call writes a null
     * binder.
     */
    class DefaultOnSignListener implements OnSignListener {
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onSignature(byte[] data) throws RemoteException {

        }

        @Override
        public void onCancel() throws RemoteException {

        }

        @Override
        public void onTimeout() throws RemoteException {

        }

        @Override
        public void onError(int code) throws RemoteException {

        }
    }
}
