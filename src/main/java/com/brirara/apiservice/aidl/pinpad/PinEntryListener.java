/*
 * Defines a four-call callback Binder interface. The calls report progress as two ints, deliver a
 * byte array with a boolean, signal a cancel with no arguments, and report an int error code. The
 * stub unmarshals each transaction and invokes the local implementation. The proxy writes the
 * token and then the arguments in the same order and sends them to a remote listener. When
 * transact returns false and a process-wide default is set, the proxy calls that default instead.
 * asInterface picks the local object or a new proxy, and the default implementation ignores every
 * call.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PinEntryListener extends IInterface {
    void onCancel() throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    void onPinBlock(byte[] pinBlock, boolean usePEK) throws RemoteException;

    void onProgress(int pinLength, int state) throws RemoteException;

    abstract class PinEntryListenerStub extends Binder implements PinEntryListener {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.pinpad.OnPinEntryListener";
        /**
         * These codes appear as literals in onTransact and in the proxy: 1 is progress, 2 is the
         * pin block, 3 is cancel and 4 is error.
         */
        static final int TRANSACTION_onCancel = 3;
        static final int TRANSACTION_onError = 4;
        static final int TRANSACTION_onPinBlock = 2;
        static final int TRANSACTION_onProgress = 1;

        public PinEntryListenerStub() {
            attachInterface(this, "com.brirara.apiservice.aidl.pinpad.OnPinEntryListener");
        }

        /**
         * A null binder gives null, and a local object registered under the descriptor is returned
         * as is; any other binder is wrapped in a proxy.
         */
        public static PinEntryListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.brirara.apiservice.aidl.pinpad.OnPinEntryListener");
            if (iin == null || !(iin instanceof PinEntryListener)) {
                return new PinEntryListenerProxy(obj);
            }
            return (PinEntryListener) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case checks the token, reads arguments in the proxy's write order, calls the
            // local method and writes a no-exception marker; no result value follows.
            switch (code) {
                case 1:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.OnPinEntryListener");
                    // Java evaluates arguments left to right, so the first int read becomes
                    // pinLength and the second becomes state, the order in which the proxy writes
                    // them.
                    onProgress(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.OnPinEntryListener");
                    // The array is read before the flag int, and a nonzero flag means true.
                    onPinBlock(data.createByteArray(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.OnPinEntryListener");
                    onCancel();
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.OnPinEntryListener");
                    onError(data.readInt());
                    reply.writeNoException();
                    return true;
                // Returns the descriptor only, without checking a token.
                case 1598968902:
                    reply.writeString("com.brirara.apiservice.aidl.pinpad.OnPinEntryListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * The fallback is stored only when none exists yet and impl is non-null; a later call
         * returns false and keeps the first value.
         */
        public static boolean setDefaultImpl(PinEntryListener impl) {
            if (PinEntryListenerProxy.sDefaultImpl == null && impl != null) {
                PinEntryListenerProxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static PinEntryListener getDefaultImpl() {
            return PinEntryListenerProxy.sDefaultImpl;
        }

        private static class PinEntryListenerProxy implements PinEntryListener {
            /**
             * Static, so it is shared by every proxy of this interface in the process.
             */
            public static PinEntryListener sDefaultImpl;
            private IBinder mRemote;

            PinEntryListenerProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.brirara.apiservice.aidl.pinpad.PinEntryListener
            public void onProgress(int length, int status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.OnPinEntryListener");
                    _data.writeInt(length);
                    _data.writeInt(status);
                    // The reply is read when transact succeeds or no fallback exists. A failed
                    // transact with a fallback set calls the fallback with the same arguments
                    // instead.
                    if (this.mRemote.transact(1, _data, _reply, 0) || PinEntryListenerStub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        PinEntryListenerStub.getDefaultImpl().onProgress(length, status);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.PinEntryListener
            public void onPinBlock(byte[] block, boolean isOnline) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.OnPinEntryListener");
                    // The array is written before the flag, the order that case 2 reads.
                    _data.writeByteArray(block);
                    // Sent as 1 or 0 and read back by testing for nonzero.
                    _data.writeInt(isOnline ? 1 : 0);
                    if (this.mRemote.transact(2, _data, _reply, 0) || PinEntryListenerStub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        PinEntryListenerStub.getDefaultImpl().onPinBlock(block, isOnline);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.PinEntryListener
            public void onCancel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.OnPinEntryListener");
                    // Only the token is sent; onCancel carries no arguments.
                    if (this.mRemote.transact(3, _data, _reply, 0) || PinEntryListenerStub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        PinEntryListenerStub.getDefaultImpl().onCancel();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.PinEntryListener
            public void onError(int error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.OnPinEntryListener");
                    _data.writeInt(error);
                    if (this.mRemote.transact(4, _data, _reply, 0) || PinEntryListenerStub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        PinEntryListenerStub.getDefaultImpl().onError(error);
                    }
                } finally {
                    // Both parcels are returned to the pool on every path, including when
                    // readException or the fallback throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return "com.brirara.apiservice.aidl.pinpad.OnPinEntryListener";
            }
        }
    }

    /**
     * A listener that ignores all four calls; asBinder returns null because no binder backs it.
     */
    class PinEntryListenerDefaultImpl implements PinEntryListener {
        @Override // com.brirara.apiservice.aidl.pinpad.PinEntryListener
        public void onProgress(int length, int status) throws RemoteException {
        }

        @Override // com.brirara.apiservice.aidl.pinpad.PinEntryListener
        public void onPinBlock(byte[] block, boolean isOnline) throws RemoteException {
        }

        @Override // com.brirara.apiservice.aidl.pinpad.PinEntryListener
        public void onCancel() throws RemoteException {
        }

        @Override // com.brirara.apiservice.aidl.pinpad.PinEntryListener
        public void onError(int error) throws RemoteException {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
