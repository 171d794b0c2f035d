/*
 * Defines a Binder IPC contract of seven int-returning calls and both of its halves. Stub is what
 * a service extends: it receives transactions and dispatches them to its own methods. Proxy is
 * what a client gets from asInterface: it turns each call into a Parcel sent to the remote object.
 * Each request carries the interface token and then the arguments. Each reply carries an exception
 * header and the int result; for readRecord and fetchData a presence marker and the filled object
 * follow. A static default implementation can be registered once, and proxies use it only when the
 * remote side reports a code it doesn't handle.
 */
package com.brirara.apiservice.aidl.fiscal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.data.BlockData;
import com.brirara.apiservice.aidl.data.EthernetInfo;

/**
 * Every method returns an int status chosen by the implementing service. readRecord and fetchData
 * also fill the object passed in, which works as an out parameter: its contents are never sent,
 * only overwritten from the reply.
 */
public interface UFiscal extends IInterface {
    public int open(int type) throws RemoteException;

    public int close() throws RemoteException;

    public int transmit(byte[] request) throws RemoteException;

    public int readRecord(int offset, BlockData blockData) throws RemoteException;

    public int getStatus() throws RemoteException;

    public int getVersion() throws RemoteException;

    public int fetchData(EthernetInfo ethernetInfo) throws RemoteException;

    abstract class Stub extends Binder implements UFiscal {
        /**
         * Written as the token at the start of each request and checked by enforceInterface in
         * onTransact, so both sides must use this identical string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.fiscal.UFiscal";
        /**
         * Codes 1 to 7 are matched by literal cases in onTransact, so renumbering one here without
         * changing its case there breaks dispatch for that method.
         */
        static final int TRANSACTION_open = 1;
        static final int TRANSACTION_close = 2;
        static final int TRANSACTION_transmit = 3;
        static final int TRANSACTION_readRecord = 4;
        static final int TRANSACTION_getStatus = 5;
        static final int TRANSACTION_getVersion = 6;
        static final int TRANSACTION_fetchData = 7;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface hand it
         * straight back to callers in the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Reads arguments from parcel in the order the proxy wrote them and writes the reply into
         * parcel2. Handled codes return true; unknown codes go to Binder.onTransact, and when that
         * returns false the proxy's transact also returns false, which is what triggers the
         * proxy's default fallback.
         */
        public boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flag) throws RemoteException {
            int result;
            switch(code) {
                case 1: {
                    parcel.enforceInterface(DESCRIPTOR);
                    result = this.open(parcel.readInt());
                    parcel2.writeNoException();
                    parcel2.writeInt(result);
                    return true;
                }
                case 2: {
                    parcel.enforceInterface(DESCRIPTOR);
                    result = this.close();
                    parcel2.writeNoException();
                    parcel2.writeInt(result);
                    return true;
                }
                case 3: {
                    parcel.enforceInterface(DESCRIPTOR);
                    // The proxy writes a null array as length -1, and createByteArray returns null
                    // for that length, so transmit can receive null.
                    result = this.transmit(parcel.createByteArray());
                    parcel2.writeNoException();
                    parcel2.writeInt(result);
                    return true;
                }
                case 4: {
                    parcel.enforceInterface(DESCRIPTOR);
                    int offset = parcel.readInt();
                    // The caller's BlockData is never in the request; a fresh one is created here
                    // for the implementation to fill, then written back after the result.
                    BlockData blockData = new BlockData();
                    result = this.readRecord(offset, blockData);
                    parcel2.writeNoException();
                    parcel2.writeInt(result);
                    // Marker 1 tells the proxy that an object follows. The proxy reads the object
                    // only when this int is non-zero, so the marker must stay between the result
                    // and the object.
                    parcel2.writeInt(1);
                    // Flag 1 is the value of Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                    // object as a returned value.
                    blockData.writeToParcel(parcel2, 1);
                    return true;
                }
                case 5: {
                    parcel.enforceInterface(DESCRIPTOR);
                    result = this.getStatus();
                    parcel2.writeNoException();
                    parcel2.writeInt(result);
                    return true;
                }
                case 6: {
                    parcel.enforceInterface(DESCRIPTOR);
                    result = this.getVersion();
                    parcel2.writeNoException();
                    parcel2.writeInt(result);
                    return true;
                }
                case 7: {
                    parcel.enforceInterface(DESCRIPTOR);
                    // Same out-parameter pattern as readRecord: an empty EthernetInfo is filled by
                    // fetchData and sent after the result and a marker of 1.
                    EthernetInfo ethernetInfo = new EthernetInfo();
                    result = this.fetchData(ethernetInfo);
                    parcel2.writeNoException();
                    parcel2.writeInt(result);
                    parcel2.writeInt(1);
                    ethernetInfo.writeToParcel(parcel2, 1);
                    return true;
                }
                // interface descriptor query
                case 1598968902: {
                    // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION. No token is
                    // enforced for it, so any caller can learn which interface this binder serves.
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(code, parcel, parcel2, flag);
        }

        private static class Proxy implements UFiscal {
            /**
             * Static, so one fallback is shared by every proxy of this interface in the process;
             * it is set only through setDefaultImpl.
             */
            public static UFiscal sDefaultImpl;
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

            public int open(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    boolean _status = this.mRemote.transact(TRANSACTION_open, _data, _reply, 0);
                    // The fallback runs only when transact returns false and a default is
                    // registered; with no default registered, the reply is read as usual.
                    if (_status || getDefaultImpl() == null) {
                        // readException rethrows an exception the service wrote into the reply
                        // header, before any result is read.
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    return getDefaultImpl().open(type);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int close() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_close, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    return getDefaultImpl().close();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int transmit(byte[] request)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeByteArray puts the length before the bytes, so the stub's
                    // createByteArray rebuilds an array of the same size.
                    _data.writeByteArray(request);
                    boolean _status = this.mRemote.transact(TRANSACTION_transmit, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    return getDefaultImpl().transmit(request);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int readRecord(int index, BlockData data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    boolean _status = this.mRemote.transact(TRANSACTION_readRecord, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Reads into the caller's object only if the stub wrote a non-zero marker;
                        // otherwise data keeps whatever it held before the call.
                        if (_reply.readInt() != 0) {
                            data.readFromParcel(_reply);
                        }

                        return _result;
                    }
                    return getDefaultImpl().readRecord(index, data);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int getStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getStatus, _data, _reply, 0);
                    // Same outcome as the other methods, with the test written the other way
                    // round: the default is used only when transact returns false and one is
                    // registered, and otherwise the reply is read.
                    if (!_status) {
                        if (getDefaultImpl() != null) {
                            int _defaultResult = getDefaultImpl().getStatus();
                            return _defaultResult;
                        }
                    }

                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getVersion, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        return _result;
                    }
                    return getDefaultImpl().getVersion();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int fetchData(EthernetInfo info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_fetchData, _data, _reply, 0);
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        int _result = _reply.readInt();
                        // Mirrors readRecord: info is overwritten from the reply only after a
                        // non-zero marker.
                        if (_reply.readInt() != 0) {
                            info.readFromParcel(_reply);
                        }

                        return _result;
                    }
                    return getDefaultImpl().fetchData(info);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Accepts only the first non-null implementation. Later calls, and any call with null,
         * return false and leave the stored one in place, so this method can neither replace nor
         * clear it.
         */
        public static boolean setDefaultImpl(UFiscal impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static UFiscal getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The stub is itself the binder, so the local object and its binder are the same instance.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns the local Stub when binder lives in this process and was registered under
         * DESCRIPTOR, so calls skip parceling; otherwise it wraps binder in a new Proxy. A null
         * binder yields null.
         */
        public static UFiscal asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof UFiscal ? (UFiscal) iin : new Proxy(binder);
            }
        }
    }

    /**
     * Every method returns 0 and leaves its out object untouched, and asBinder returns null. If
     * registered through setDefaultImpl, it therefore reports 0 for any transaction the remote
     * side doesn't handle.
     */
    class DefaultImpl implements UFiscal {
        public int open(int type) throws RemoteException {
            return 0;
        }

        public int close() throws RemoteException {
            return 0;
        }

        public int transmit(byte[] request) throws RemoteException {
            return 0;
        }

        public int readRecord(int index, BlockData data) throws RemoteException {
            return 0;
        }

        public int getStatus() throws RemoteException {
            return 0;
        }

        public int getVersion() throws RemoteException {
            return 0;
        }

        public int fetchData(EthernetInfo info) throws RemoteException {
            return 0;
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
