/*
 * Defines a Binder interface to a reader service with open, close, getStatus, a blocking
 * transceive and a callback-based transceiveAsync. On the service side, a Stub subclass answers
 * each transaction in onTransact and writes an int result for open, close, getStatus and
 * transceive. transceive also returns a BlockData filled by the service, which Proxy copies into
 * the caller's own BlockData. transceiveAsync returns nothing and hands the caller's
 * CommandListener binder to the service, so the outcome can come back through onResponse or
 * onError. Proxy methods fall back to a default implementation, registered once, only when the
 * service leaves a transaction code unhandled.
 */
package com.brirara.apiservice.aidl.felicareader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.brirara.apiservice.aidl.data.BlockData;

public interface UFelicaReader extends IInterface {

    abstract class Stub extends Binder implements UFelicaReader {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.felicareader.UFelicaReader";
        static final int TRANSACTION_open = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_close = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_transceive = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_transceiveAsync = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getStatus = (IBinder.FIRST_CALL_TRANSACTION + 4);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static UFelicaReader asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // A binder in the same process resolves to the local object, and any other binder
                // is wrapped in Proxy. A null binder returns null above.
                return (UFelicaReader) ((iin != null && iin instanceof UFelicaReader) ? iin : new Stub.Proxy(obj));
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            byte[] _arg2;
            CommandListener _arg1;
            switch (code) {
                case TRANSACTION_open:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = this.open();
                    reply.writeNoException();
                    // The int result follows the success marker, and the proxy reads them in that
                    // same order.
                    reply.writeInt(_arg0);
                    return true;
                case TRANSACTION_close:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg2_0 = this.close();
                    reply.writeNoException();
                    reply.writeInt(_arg2_0);
                    return true;
                case TRANSACTION_transceive:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0_0 = data.readInt();
                    _arg2 = data.createByteArray();
                    // The service gets a fresh, empty BlockData as an out-parameter, and whatever
                    // transceive stores in it is what the caller receives.
                    BlockData _arg2_1 = new BlockData();
                    int _result = this.transceive(_arg0_0, _arg2, _arg2_1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // This 1 tells the proxy that a BlockData follows. Because it is written every
                    // time, the proxy always reads one back. Flag 1 is
                    // Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the write as a return
                    // value.
                    reply.writeInt(1);
                    _arg2_1.writeToParcel(reply, 1);
                    return true;
                case TRANSACTION_transceiveAsync:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0_1 = data.readInt();
                    _arg2 = data.createByteArray();
                    // A null binder from the caller becomes a null listener here, so
                    // transceiveAsync can receive no callback target.
                    _arg1 = CommandListener.Stub.asInterface(data.readStrongBinder());
                    this.transceiveAsync(_arg0_1, _arg2, _arg1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getStatus:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0_2 = this.getStatus();
                    reply.writeNoException();
                    reply.writeInt(_arg0_2);
                    return true;
                // INTERFACE_TRANSACTION lets a peer ask which interface this binder implements.
                // The reply holds only the descriptor string, with no success marker.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static boolean setDefaultImpl(UFelicaReader impl) {
            // The slot accepts one non-null implementation per process. Any later or null
            // registration returns false and leaves the first one in place.
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static UFelicaReader getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements UFelicaReader {
            private IBinder mRemote;
            /**
             * This field is static, so a single registration serves every Proxy of UFelicaReader
             * in the process.
             */
            public static UFelicaReader sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public int open() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result = 0;

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_open, _data, _reply, 0);
                    // The fallback takes over only when the service reports the code unhandled and
                    // an implementation is registered. Otherwise readException rethrows any remote
                    // exception before the result is read.
                    if (!_status && UFelicaReader.Stub.getDefaultImpl() != null) {
                        return UFelicaReader.Stub.getDefaultImpl().open();
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                // This return comes after the finally block, so both parcels are already recycled.
                // An exception from readException skips it.
                return _result;
            }

            public int close() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result = 0;

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_close, _data, _reply, 0);
                    if (!_status && UFelicaReader.Stub.getDefaultImpl() != null) {
                        return UFelicaReader.Stub.getDefaultImpl().close();
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int transceive(int protocol, byte[] apduData, BlockData apduResp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result = 0;

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(protocol);
                    // A null apduData is written as a null array and arrives as null in the
                    // service's transceive.
                    _data.writeByteArray(apduData);
                    boolean _status = mRemote.transact(TRANSACTION_transceive, _data, _reply, 0);
                    if (!_status && UFelicaReader.Stub.getDefaultImpl() != null) {
                        // The fallback gets the caller's apduResp, so any response data then comes
                        // from the default implementation rather than the reply.
                        return UFelicaReader.Stub.getDefaultImpl().transceive(protocol, apduData, apduResp);
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                    // The stub always writes a non-zero marker, so readFromParcel runs on
                    // apduResp. Callers must pass a non-null BlockData, or this line throws
                    // NullPointerException.
                    if (_reply.readInt() != 0) {
                        apduResp.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void transceiveAsync(int protocol, byte[] apduData, CommandListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(protocol);
                    _data.writeByteArray(apduData);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Flag 0 still blocks until the service's transceiveAsync returns. Any outcome
                    // arrives through the listener rather than as a return value.
                    boolean _status = this.mRemote.transact(TRANSACTION_transceiveAsync, _data, _reply, 0);
                    if (_status || UFelicaReader.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    UFelicaReader.Stub.getDefaultImpl().transceiveAsync(protocol, apduData, listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * The caller receives the status code the service returned. For example,
             * STATUS_SUCCESS in FelicaReaderConstants is 0x01. With the default implementation the
             * result is 0.
             */
            public int getStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result = 0;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getStatus, _data, _reply, 0);
                    if (!_status && UFelicaReader.Stub.getDefaultImpl() != null) {
                        return UFelicaReader.Stub.getDefaultImpl().getStatus();
                    }

                    _reply.readException();
                    _result = _reply.readInt();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * In this do-nothing implementation every int method returns 0, transceive leaves apduResp
     * untouched, and transceiveAsync never calls the listener.
     */
    class DefaultImpl implements UFelicaReader {

        public DefaultImpl() {
        }

        public IBinder asBinder() {
            return null;
        }

        public int open() throws RemoteException {
            return 0;
        }


        public int close() throws RemoteException {
            return 0;
        }

        public int transceive(int protocol, byte[] apduData, BlockData apduResp) throws RemoteException {
            return 0;
        }

        public void transceiveAsync(int protocol, byte[] apduData, CommandListener listener) throws RemoteException {

        }

        public int getStatus() throws RemoteException {
            return 0;
        }
    }

    int open() throws RemoteException;

    int close() throws RemoteException;

    /**
     * The caller owns apduResp, and the proxy overwrites it from the reply, so a fresh or reusable
     * BlockData must be supplied.
     */
    int transceive(int protocol, byte[] apduData, BlockData apduResp) throws RemoteException;

    void transceiveAsync(int protocol, byte[] apduData, CommandListener listener) throws RemoteException;

    int getStatus() throws RemoteException;

}
