/*
 * Defines a callback that crosses process boundaries over Binder and carries either a string
 * result or an int error code. The receiving process subclasses Stub, whose onTransact unpacks
 * each incoming Parcel and calls onResult or onError. The sending process gets the callback
 * through asInterface. If caller and receiver share a process, asInterface returns the local
 * object; otherwise it wraps the IBinder in Proxy. Proxy writes the interface token and argument,
 * makes a blocking transact and rethrows any exception the receiver reported. A process-wide
 * fallback, set once through setDefaultImpl, takes over calls whose transaction code the remote
 * side leaves unhandled.
 */
package com.brirara.apiservice.aidl.exscanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnExScanListener extends IInterface {

    abstract class Stub extends Binder implements OnExScanListener {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.exscanner.OnExScanListener";
        /**
         * Both ends must agree on these codes, because the proxy sends them and onTransact
         * switches on them. Renumbering either one breaks peers that use the other values.
         */
        static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // find it, so same-process callers skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static OnExScanListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                if (iin != null && iin instanceof OnExScanListener) {
                    return (OnExScanListener) iin;
                } else {
                    return new OnExScanListener.Stub.Proxy(obj);
                }
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onResult:
                    // enforceInterface checks the token the proxy wrote with writeInterfaceToken
                    // and throws if the token names another interface. Reads after it must follow
                    // the proxy's write order.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.onResult(_arg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg1 = data.readInt();
                    this.onError(_arg1);
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static boolean setDefaultImpl(OnExScanListener impl) {
            // Only the first non-null implementation is kept. A later call, or a null argument,
            // leaves the field unchanged and returns false.
            if (OnExScanListener.Stub.Proxy.sDefaultImpl == null && impl != null) {
                OnExScanListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static OnExScanListener getDefaultImpl() {
            return OnExScanListener.Stub.Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements OnExScanListener {
            private IBinder mRemote;
            /**
             * Every Proxy of this interface in the process shares this field, so one registration
             * affects all of them.
             */
            public static OnExScanListener sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onResult(String result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(result);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onResult, _data, _reply, 0);
                    // If the transaction was handled, or no fallback is registered, the reply is
                    // checked and any remote exception is rethrown here. The call is rerouted to
                    // the local fallback only when the code went unhandled and a fallback exists.
                    if (_status || OnExScanListener.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    } else {
                        OnExScanListener.Stub.getDefaultImpl().onResult(result);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onError(int error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(error);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    if (_status || OnExScanListener.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    } else {
                        OnExScanListener.Stub.getDefaultImpl().onError(error);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Every method is a no-op and asBinder returns null, giving a do-nothing listener that can be
     * passed to setDefaultImpl.
     */
    class DefaultImpl implements OnExScanListener {
        public IBinder asBinder() {
            return null;
        }

        public void onResult(String result) throws RemoteException {

        }

        public void onError(int error) throws RemoteException {

        }
    }

    void onResult(String result) throws RemoteException;

    void onError(int error) throws RemoteException;
}
