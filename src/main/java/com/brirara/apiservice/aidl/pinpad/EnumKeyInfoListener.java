/*
 * Defines a callback Binder interface with two calls: one delivers a Bundle, which may be null,
 * and one delivers an int code. The stub turns incoming transactions into calls on a local
 * implementation. The proxy marshals the same calls for a remote listener. When transact returns
 * false, the proxy passes the call to a process-wide fallback, which can be set once through
 * setDefaultImpl. asInterface decides between the local object and a new proxy, and the nested
 * default implementation ignores both calls.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface EnumKeyInfoListener extends IInterface {
    void onError(int errorCode) throws RemoteException;

    void onKeyInfo(Bundle info) throws RemoteException;

    abstract class EnumKeyInfoListenerStub extends Binder implements EnumKeyInfoListener {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener";
        /**
         * Code 1 is onKeyInfo and code 2 is onError, matching the literals used in onTransact and
         * in the proxy.
         */
        static final int TRANSACTION_onError = 2;
        static final int TRANSACTION_onKeyInfo = 1;

        public EnumKeyInfoListenerStub() {
            attachInterface(this, "com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener");
        }

        /**
         * A null binder gives null, and a local object registered under the descriptor is returned
         * directly. Any other binder is wrapped in a proxy.
         */
        public static EnumKeyInfoListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener");
            if (iin == null || !(iin instanceof EnumKeyInfoListener)) {
                return new EnumKeyInfoListenerProxy(obj);
            }
            return (EnumKeyInfoListener) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle _arg0;
            switch (code) {
                case 1:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener");
                    // A leading int shows whether a Bundle follows: 0 means null, and any other
                    // value means the Bundle is read next. This mirrors the 1 or 0 that the proxy
                    // writes.
                    if (data.readInt() != 0) {
                        _arg0 = (Bundle) Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    onKeyInfo(_arg0);
                    // The proxy reads this marker with readException even though no result value
                    // follows.
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener");
                    onError(data.readInt());
                    reply.writeNoException();
                    return true;
                // Replies with the descriptor only; no token is checked.
                case 1598968902:
                    reply.writeString("com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Stores the fallback only when none is set yet and impl is non-null; otherwise it returns
         * false without replacing the stored value.
         */
        public static boolean setDefaultImpl(EnumKeyInfoListener impl) {
            if (EnumKeyInfoListenerProxy.sDefaultImpl == null && impl != null) {
                EnumKeyInfoListenerProxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static EnumKeyInfoListener getDefaultImpl() {
            return EnumKeyInfoListenerProxy.sDefaultImpl;
        }

        private static class EnumKeyInfoListenerProxy implements EnumKeyInfoListener {
            /**
             * Static, so one fallback serves every proxy in the process.
             */
            public static EnumKeyInfoListener sDefaultImpl;
            private IBinder mRemote;

            EnumKeyInfoListenerProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.brirara.apiservice.aidl.pinpad.EnumKeyInfoListener
            public void onKeyInfo(Bundle keyInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener");
                    // Nullable Bundle encoding, a 1 followed by the Bundle or a lone 0, which
                    // onTransact case 1 reads back.
                    if (keyInfo != null) {
                        _data.writeInt(1);
                        keyInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // If transact succeeds, or fails with no fallback set, the reply's exception
                    // marker is read. Only a failed transact with a fallback set sends the call to
                    // the fallback.
                    if (this.mRemote.transact(1, _data, _reply, 0) || EnumKeyInfoListenerStub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    EnumKeyInfoListenerStub.getDefaultImpl().onKeyInfo(keyInfo);
                } finally {
                    // Both parcels come from the shared pool, so they are recycled on every path.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.brirara.apiservice.aidl.pinpad.EnumKeyInfoListener
            public void onError(int error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener");
                    _data.writeInt(error);
                    // Same routing as onKeyInfo: the fallback is used only when transact returns
                    // false and a fallback is set.
                    if (this.mRemote.transact(2, _data, _reply, 0) || EnumKeyInfoListenerStub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        EnumKeyInfoListenerStub.getDefaultImpl().onError(error);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return "com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener";
            }
        }
    }

    /**
     * A listener that does nothing on either call; asBinder returns null because no binder backs
     * it.
     */
    class EnumKeyInfoListenerDefaultImpl implements EnumKeyInfoListener {
        @Override // com.brirara.apiservice.aidl.pinpad.EnumKeyInfoListener
        public void onKeyInfo(Bundle keyInfo) throws RemoteException {
        }

        @Override // com.brirara.apiservice.aidl.pinpad.EnumKeyInfoListener
        public void onError(int error) throws RemoteException {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
