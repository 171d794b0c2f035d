/*
 * Binder contract for two notification calls with no result, one of them carrying an int. Stub
 * receives them in the process that implements the callback, and Proxy sends them from the process
 * holding the remote binder. Calls use flags 0, so the sender blocks until the implementation
 * returns, and an exception written in the reply is rethrown. A single static default
 * implementation can be registered, and it is used only when the remote side doesn't handle a
 * transaction code.
 */
package com.brirara.apiservice.aidl.icreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CardSearchCallback extends IInterface {
    void onInsert() throws RemoteException;

    void onEvent(int type) throws RemoteException;

    abstract class Stub extends Binder implements CardSearchCallback {
        /**
         * Stub and Proxy both use this string, so any peer must send and check exactly this token
         * even though it differs from the interface's own name.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.icreader.OnInsertListener";
        static final int TRANSACTION_onInsert = 1;
        static final int TRANSACTION_onEvent = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flag)
                throws RemoteException {
            switch(code) {
                case 1: {
                    parcel.enforceInterface(DESCRIPTOR);
                    this.onInsert();
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    parcel.enforceInterface(DESCRIPTOR);
                    this.onEvent(parcel.readInt());
                    reply.writeNoException();
                    return true;
                }
                // IBinder.INTERFACE_TRANSACTION: replies with the descriptor, with no token check.
                case 1598968902: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }

            return super.onTransact(code, parcel, reply, flag);
        }

        private static class Proxy implements CardSearchCallback {
            public static CardSearchCallback sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onInsert() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_onInsert, _data, _reply, 0);
                    // No result follows the exception header, so after readException the call
                    // simply returns.
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    getDefaultImpl().onInsert();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onEvent(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    boolean _status = this.mRemote.transact(TRANSACTION_onEvent, _data, _reply, 0);
                    // Equivalent to the guard in onInsert, written inverted: the default runs only
                    // when transact returns false and one is registered.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onEvent(type);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }

        /**
         * Only the first non-null callback sticks, and it is shared by every proxy of this
         * interface in the process.
         */
        public static boolean setDefaultImpl(CardSearchCallback impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static CardSearchCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * A same-process binder registered under DESCRIPTOR comes back as the local Stub, others
         * are wrapped in a Proxy, and null gives null.
         */
        public static CardSearchCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
                return (CardSearchCallback)(iin != null && iin instanceof CardSearchCallback ? (CardSearchCallback)iin : new Proxy(binder));
            }
        }
    }

    /**
     * Both callbacks do nothing, so as a registered default this silently absorbs unhandled
     * transactions.
     */
    class DefaultImpl implements CardSearchCallback {
        public void onInsert() throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }

        public void onEvent(int type) throws RemoteException {
        }
    }
}
