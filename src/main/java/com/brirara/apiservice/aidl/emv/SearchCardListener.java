/*
 * Defines a Binder callback interface through which a card search reports its start, progress,
 * found data, timeout and errors to a listener that may live in another process. Stub is the
 * receiving side: onTransact checks the interface token, unpacks the arguments by transaction code
 * and calls the matching abstract method. Proxy is the sending side: each of its methods packs the
 * token and arguments into a Parcel, calls transact on the remote binder and rethrows any
 * exception reported in the reply. asInterface chooses between the local object and a Proxy, and
 * NoOpListener ignores every event.
 */
package com.brirara.apiservice.aidl.emv;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 寻卡监听器，用于接收每个寻卡流程的事件
 */
public interface SearchCardListener extends IInterface {

    abstract class Stub extends Binder implements SearchCardListener {
        /**
         * Both sides use this descriptor: Proxy writes it as the interface token and Stub checks
         * it. A mismatch makes enforceInterface reject the call.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.emv.SearchCardListener";

        public Stub() {
            // Registers this object under the descriptor, so that asInterface in the same process
            // finds it through queryLocalInterface and skips marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The transaction code is all that identifies a call on the wire. Stub and Proxy must
         * agree on each number, and renumbering breaks peers built with the old values.
         */
        static final int TRANSACTION_onFound = 1;
        static final int TRANSACTION_onStart = 2;
        static final int TRANSACTION_onProgress = 3;
        static final int TRANSACTION_onTimeout = 4;
        static final int TRANSACTION_onError = 5;

        /**
         * Cast an IBinder object into an com.brirara.apiservice.aidl.emv.SearchCardListener
         * interface, generating a proxy if needed.
         */
        public static SearchCardListener asInterface(IBinder obj) {
            // A null binder yields a null listener rather than a Proxy wrapping nothing.
            if ((obj == null)) {
                return null;
            }
            // When the binder belongs to this process, queryLocalInterface returns the Stub itself
            // and calls become direct method calls. Otherwise a Proxy marshals them.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof SearchCardListener))) {
                return ((SearchCardListener) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onFound: {
                    // enforceInterface reads the token that Proxy wrote first and throws if it
                    // names another interface. It also advances the read position to the
                    // arguments.
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg0;
                    // This int is the presence marker written by Proxy.onFound: 1 means a Bundle
                    // follows, and 0 means the caller passed null.
                    if (0 != data.readInt()) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onFound(_arg0);
                    // Marks the reply as successful, so the caller's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onStart: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onStart();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onProgress(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onTimeout: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onTimeout();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    // The int is read first and the string second, matching the write order in
                    // Proxy.onError.
                    int code1 = data.readInt();
                    String msg = data.readString();
                    this.onError(code1, msg);
                    reply.writeNoException();
                    return true;
                }
                // INTERFACE_TRANSACTION is the framework's request for the descriptor, and it is
                // answered here without a token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements SearchCardListener {
            /**
             * Every call is forwarded to this remote binder. asBinder also returns it, so passing
             * a Proxy on hands over the original binder rather than a wrapper.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onFound(Bundle p) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, so they are
                // released even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Null is sent as a lone 0 and a non-null Bundle as 1 followed by its
                    // contents, which lets Stub tell the two apart.
                    if ((p != null)) {
                        data.writeInt(1);
                        p.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 makes this a blocking call, so the caller waits until the listener's
                    // onFound returns.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onFound, data, reply, 0);
                    // transact returns false when the remote side does not handle the code. In
                    // that case, if a default implementation was registered, the event goes to it
                    // locally and the reply is never read.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onFound(p);
                        return;
                    }
                    // Rethrows on this side any exception the remote listener reported in the
                    // reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onStart() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onStart, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onStart();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onProgress(int percent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(percent);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onProgress, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onProgress(percent);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onTimeout() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onTimeout, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onTimeout();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(int code, String msg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The code is written before the message, and Stub reads them in that order.
                    data.writeInt(code);
                    data.writeString(msg);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onError, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onError(code, msg);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * A single fallback shared by every Proxy in the process, consulted only when transact
             * returns false.
             */
            public static SearchCardListener sDefaultImpl;
        }

        public static boolean setDefaultImpl(SearchCardListener impl) {
            // Registration succeeds only once. A null impl or a later call returns false and
            // leaves the first registration in place.
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static SearchCardListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * 寻卡过程中回调通知刷卡信息
     * @param data 刷卡数据的消息体
     */
    void onFound(Bundle data) throws RemoteException;

    /**
     * 寻卡开始回调
     */
    void onStart() throws RemoteException;

    /**
     * 寻卡过程中的进度回调
     */
    void onProgress(int count) throws RemoteException;

    /**
     * 寻卡过程的超时回调
     */
    void onTimeout() throws RemoteException;

    /**
     * 寻卡过程中错误回调
     * @param error 错误码
     */
    void onError(int error, String message) throws RemoteException;

    /**
     * Every callback is empty and asBinder returns null, so this listener has no Binder of its
     * own. It serves callers that need a listener object but want the events dropped.
     */
    class NoOpListener implements SearchCardListener {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onFound(Bundle bundle) throws RemoteException {
        }

        @Override
        public void onStart() throws RemoteException {
        }

        @Override
        public void onProgress(int count) throws RemoteException {
        }

        @Override
        public void onTimeout() throws RemoteException {
        }

        @Override
        public void onError(int error, String message) throws RemoteException {
        }
    }
}
