/*
 * Defines a Binder interface for a scanning service. Callers start a scan with an optional Bundle
 * of parameters and an OnExScanListener, ask whether a scan is running, and set a timeout. A Stub
 * subclass in the service process receives each call in onTransact, rebuilds the arguments in the
 * order the Proxy wrote them and invokes the matching method. The listener travels as a binder, so
 * the service side can call back into the caller's process through OnExScanListener. Proxy falls
 * back to a default implementation, registered once, when the service leaves a transaction code
 * unhandled.
 */
package com.brirara.apiservice.aidl.exscanner;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UExScanner extends IInterface {

    abstract class Stub extends Binder implements UExScanner {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.exscanner.UExScanner";
        static final int TRANSACTION_startScan = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_stopScan = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setTimeout = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static UExScanner asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                if (iin != null && iin instanceof UExScanner) {
                    return (UExScanner) iin;
                } else {
                    return new UExScanner.Stub.Proxy(obj);
                }
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_startScan:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg0;
                    // The leading int marks presence: 0 stands for a null Bundle, and any other
                    // value means a Bundle follows. It pairs with the 1 or 0 the proxy writes.
                    if (0 != data.readInt()) {
                        _arg0 = (Bundle) Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    // A null binder gives a null listener. Otherwise the service gets a Proxy
                    // whose calls travel back to the caller's process, or the caller's own object
                    // when both share a process.
                    OnExScanListener _arg1 = OnExScanListener.Stub.asInterface(data.readStrongBinder());
                    this.startScan(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stopScan:
                    data.enforceInterface(DESCRIPTOR);
                    // The second transaction code carries isScanning. The answer crosses as 1 for
                    // true and 0 for false, after the success marker.
                    boolean _result = this.isScanning();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case TRANSACTION_setTimeout:
                    data.enforceInterface(DESCRIPTOR);
                    // The timeout crosses as a raw int with no range check here, so any limits
                    // depend on the setTimeout implementation.
                    int _arg2 = data.readInt();
                    this.setTimeout(_arg2);
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static boolean setDefaultImpl(UExScanner impl) {
            if(UExScanner.Stub.Proxy.sDefaultImpl == null && impl != null) {
                UExScanner.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }

        }

        public static UExScanner getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements UExScanner {
            private IBinder mRemote;
            public static UExScanner sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void startScan(Bundle params, OnExScanListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (params != null) {
                        _data.writeInt(1);
                        params.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // A null listener is sent as a null binder rather than failing on the caller's
                    // side.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_startScan, _data, _reply, 0);
                    // A handled transaction, or a missing fallback, leads to readException, which
                    // rethrows what the service reported. Only an unhandled code with a registered
                    // default reroutes the call.
                    if (_status || UExScanner.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    UExScanner.Stub.getDefaultImpl().startScan(params, listener);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean isScanning() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int result = 0;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The request is sent under TRANSACTION_stopScan, which onTransact answers by
                    // calling isScanning.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_stopScan, _data, _reply, 0);
                    if (_status || UExScanner.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // Any non-zero int reads as true, so a reply of 1 yields true and 0 yields
                        // false.
                        result = _reply.readInt();
                        return (result != 0);
                    } else {
                        return UExScanner.Stub.getDefaultImpl().isScanning();
                    }
                } finally {
                    // Recycling in finally returns both parcels to the pool even when
                    // readException or the fallback throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setTimeout(int timeout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(timeout);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setTimeout, _data, _reply, 0);
                    if (_status || UExScanner.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    UExScanner.Stub.getDefaultImpl().setTimeout(timeout);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
    /**
     * A no-op implementation: isScanning reports false and the void methods do nothing, so it can
     * be registered through setDefaultImpl.
     */
    class DefaultImpl implements UExScanner {
        public IBinder asBinder() {
            return null;
        }

        public void startScan(Bundle params, OnExScanListener listener) throws RemoteException {
        }

        public boolean isScanning() throws RemoteException {
            return false;
        }

        public void setTimeout(int timeout) throws RemoteException {
        }
    }

    void startScan(Bundle params, OnExScanListener listener) throws RemoteException;

    boolean isScanning() throws RemoteException;

    void setTimeout(int timeout) throws RemoteException;

}
