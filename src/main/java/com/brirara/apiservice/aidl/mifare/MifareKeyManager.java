/*
 * Binder contract for two key operations that each take raw key bytes and return a MifareKey or
 * null: loading a key of a given int type, and deriving a key. Callers wrap a service binder with
 * MifareKeyManagerStub.asInterface to get the local object or a proxy. The proxy writes the token
 * and arguments, the service-side onTransact reads them back in the same order, calls the
 * implementation and writes the result behind a presence flag. A process-wide default
 * implementation, set once, answers calls whose transaction the remote side did not handle.
 */
package com.brirara.apiservice.aidl.mifare;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * This interface handles the keys of mifare card.
 */
public interface MifareKeyManager extends IInterface {

    /**
     * The result may be null; the reply carries a flag telling the proxy whether a key follows.
     */
    MifareKey loadKey(byte[] keyData, int keyType) throws RemoteException;

    MifareKey deriveKey(byte[] keyData) throws RemoteException;

    /**
     * Service-side base: the constructor registers this instance under DESCRIPTOR for same-process
     * lookups, and onTransact routes the two codes to loadKey and deriveKey.
     */
    public static abstract class MifareKeyManagerStub extends Binder implements MifareKeyManager {
        /**
         * Token written by the proxy and checked with enforceInterface on each call; both ends
         * must use the same string.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.mifare.UMifareKeyManager";

        /**
         * Codes count up from Binder.FIRST_CALL_TRANSACTION, so loadKey is 1 and deriveKey 2;
         * reordering them breaks callers built with the old numbering.
         */
        static final int TRANSACTION_loadKey = (Binder.FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_deriveKey = (Binder.FIRST_CALL_TRANSACTION + 1);

        public MifareKeyManagerStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Gives null for a null binder, the local object when it lives in this process, and
         * otherwise a new proxy.
         */
        public static MifareKeyManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iIinterface = obj.queryLocalInterface(DESCRIPTOR);
            if (((iIinterface != null) && ((iIinterface instanceof MifareKeyManager)))) {
                return ((MifareKeyManager) iIinterface);
            }
            return new MifareKeyManagerProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            MifareKey _result;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_loadKey:
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read as the proxy writes them, key bytes then type; Java
                    // evaluates the two reads left to right, which keeps that order.
                    _result = this.loadKey(data.createByteArray(), data.readInt());
                    reply.writeNoException();
                    // A null result is sent as a single 0 with nothing after it; otherwise 1 is
                    // followed by the key's fields, with write flag 1 marking a return value.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_deriveKey:
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.deriveKey(data.createByteArray());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
            }

            // Unknown codes fall to Binder's default handling, which returns false for them, and
            // the proxy then tries the default implementation.
            return super.onTransact(code, data, reply, flags);
        }

        private static class MifareKeyManagerProxy implements MifareKeyManager {
            private IBinder mRemote;
            /**
             * Shared by every proxy in the process; changed only through setDefaultImpl.
             */
            public static MifareKeyManager defaultImpl;

            MifareKeyManagerProxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Load key.
             *
             * @param keyData text for key value.
             * @param keyType key type.
             * @return the key object.
             * @throws RemoteException
             */
            public MifareKey loadKey(byte[] keyData, int keyType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                MifareKey _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(keyData);
                    _data.writeInt(keyType);
                    // false from transact means the code was not handled remotely; the registered
                    // default, if any, answers instead.
                    boolean _status = mRemote.transact(TRANSACTION_loadKey, _data, _reply, 0);
                    if (!_status && MifareKeyManagerStub.getDefaultImpl() != null) {
                        return MifareKeyManagerStub.getDefaultImpl().loadKey(keyData, keyType);
                    }
                    _reply.readException();
                    // Reads the presence flag from onTransact: 0 gives null, anything else builds
                    // a new MifareKey from the bytes that follow. For example, a service returning
                    // null leaves the no-exception header then 0 in the reply, so loadKey returns
                    // null.
                    if (0 != _reply.readInt()) {
                        _result = MifareKey.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Recycling in finally also runs after the early return to the default
                    // implementation.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Derive key.
             *
             * @param keyData text for key data.
             * @return the key object.
             * @throws RemoteException
             */
            public MifareKey deriveKey(byte[] keyData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                MifareKey _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the key bytes are sent; a null array travels as length -1 and reaches
                    // the service as null.
                    _data.writeByteArray(keyData);
                    boolean _status = mRemote.transact(TRANSACTION_deriveKey, _data, _reply, 0);
                    if (!_status && MifareKeyManagerStub.getDefaultImpl() != null) {
                        return MifareKeyManagerStub.getDefaultImpl().deriveKey(keyData);
                    }
                    _reply.readException();
                    if (0 != _reply.readInt()) {
                        _result = MifareKey.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Sets the fallback only while none is set and impl is non-null, returning true; any later
         * call, or a null impl, keeps the current value and returns false.
         */
        public static boolean setDefaultImpl(MifareKeyManager impl) {
            if (MifareKeyManagerStub.MifareKeyManagerProxy.defaultImpl == null && impl != null) {
                MifareKeyManagerStub.MifareKeyManagerProxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        public static MifareKeyManager getDefaultImpl() {
            return MifareKeyManagerStub.MifareKeyManagerProxy.defaultImpl;
        }
    }

    /**
     * No-op implementation: both key methods return null and asBinder returns null, since no
     * Binder object stands behind it.
     */
    class MifareKeyManagerDefault implements MifareKeyManager {
        @Override
        public MifareKey loadKey(byte[] keyData, int keyType) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public MifareKey deriveKey(byte[] keyData) throws RemoteException {
            return null;
        }
    }
}
