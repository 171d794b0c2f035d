/*
 * Remote interface for opening a cash box, where the result comes back later through a BoxListener
 * instead of a return value. The proxy sends the listener as a binder inside the open transaction.
 * The service-side Stub reads that binder, wraps it with BoxListener.Stub.asInterface and passes
 * the result to open, which can then call onSuccess or onError back across processes. A registered
 * default implementation runs when transact reports the code as unhandled.
 */
package com.brirara.apiservice.aidl.cashbox;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CashBox extends IInterface {

    /**
     * Open cash box.
     * @param listener OnBoxListener
     * @throws RemoteException
     */
    void open(BoxListener listener) throws RemoteException;

    /**
     * open does nothing here, so the listener is never called back when this runs as the fallback.
     */
    class DefaultImpl implements CashBox {
        @Override
        public void open(BoxListener listener) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements CashBox {
        /**
         * The proxy writes this token and onTransact enforces it, so both sides must use this
         * exact string.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.cashbox.UCashBox";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an UCashBox interface,
         * generating a UCashBox proxy if needed.
         */
        public static CashBox asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof CashBox))) {
                return ((CashBox) iin);
            }
            return new CashBox.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_open:
                    data.enforceInterface(DESCRIPTOR);
                    BoxListener listener;
                    // A null binder in the parcel gives a null listener, so open must cope with
                    // null. A binder from another process becomes a BoxListener proxy.
                    listener = BoxListener.Stub.asInterface(data.readStrongBinder());
                    this.open(listener);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements CashBox {
            private IBinder mRemote;
            public static CashBox defaultImpl;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void open(BoxListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder, and the service side turns it back
                    // into null.
                    _data.writeStrongBinder((listener != null)?(listener.asBinder()):(null));
                    boolean _status = mRemote.transact(CashBox.Stub.TRANSACTION_open, _data, _reply, 0);
                    // When transact returns false and a default implementation is set, open runs
                    // on that implementation locally with the original listener object.
                    if (!_status && CashBox.Stub.getDefaultImpl() != null) {
                        CashBox.Stub.getDefaultImpl().open(listener);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Stores impl only when no default is set yet and impl is non-null, and returns true only
         * in that case.
         */
        public static boolean setDefaultImpl(CashBox impl) {
            if ((CashBox.Stub.Proxy.defaultImpl == null) && (impl != null)) {
                CashBox.Stub.Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        public static CashBox getDefaultImpl() {
            return CashBox.Stub.Proxy.defaultImpl;
        }

        /**
         * The only call, numbered FIRST_CALL_TRANSACTION. The proxy and onTransact must agree on
         * this value.
         */
        static final int TRANSACTION_open = IBinder.FIRST_CALL_TRANSACTION;
    }

}
