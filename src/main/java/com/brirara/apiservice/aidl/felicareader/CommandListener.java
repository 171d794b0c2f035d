/*
 * Defines a Binder callback for the outcome of an asynchronous command: either a response byte
 * array or an int error code. UFelicaReader.transceiveAsync sends this listener's binder to the
 * service, which can then call onResponse or onError. When the listener lives in another process,
 * those calls arrive here through Stub.onTransact. Proxy handles the sending side: it packs the
 * array or code after the interface token and blocks until the receiver returns. A single default
 * implementation registered through setDefaultImpl receives calls whose transaction code the
 * remote side does not handle.
 */
package com.brirara.apiservice.aidl.felicareader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CommandListener extends IInterface {

    abstract class Stub extends Binder implements CommandListener {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.felicareader.CommandListener";
        static final int TRANSACTION_onResponse = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder returns null. A binder in this process resolves to the local object, and
         * any other binder is wrapped in Proxy.
         */
        public static CommandListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                if (iin != null && iin instanceof CommandListener) {
                    return (CommandListener) iin;
                } else {
                    return new CommandListener.Stub.Proxy(obj);
                }
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onResponse:
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray reads the length and bytes that writeByteArray put in the
                    // parcel, so a null response on the sending side arrives here as null.
                    byte[] _arg0 = data.createByteArray();
                    this.onResponse(_arg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg1 = data.readInt();
                    this.onError(_arg1);
                    // The success marker written here is what the proxy's readException consumes
                    // before it returns.
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static boolean setDefaultImpl(CommandListener impl) {
            // The registration takes effect once per process: it needs an empty slot and a
            // non-null argument, and otherwise returns false.
            if (CommandListener.Stub.Proxy.sDefaultImpl == null && impl != null) {
                CommandListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static CommandListener getDefaultImpl() {
            return CommandListener.Stub.Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements CommandListener {
            private IBinder mRemote;
            /**
             * This field is static and shared by every Proxy of this interface, so the fallback
             * applies to all remote listeners at once.
             */
            public static CommandListener sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onResponse(byte[] response) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(response);
                    // Flag 0 makes the call two-way, so the sender waits until onResponse has run
                    // on the receiving side. transact returns false when the receiver left the
                    // code unhandled.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onResponse, _data, _reply, 0);
                    if (_status || CommandListener.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    } else {
                        // This fallback branch runs only when the remote returned false and a
                        // default exists. In that case the reply is never read.
                        CommandListener.Stub.getDefaultImpl().onResponse(response);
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
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
                    if (_status || CommandListener.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    } else {
                        CommandListener.Stub.getDefaultImpl().onError(error);
                    }
                } finally {
                    // Both parcels go back to the pool in finally, whichever branch ran and even
                    // if an exception escaped.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Both callbacks do nothing and asBinder returns null, so this object has no binder to send
     * across processes.
     */
    class DefaultImpl implements CommandListener {

        public DefaultImpl() {
        }

        public IBinder asBinder() {
            return null;
        }

        public void onResponse(byte[] response) throws RemoteException {

        }

        public void onError(int error) throws RemoteException {

        }
    }

    void onResponse(byte[] response) throws RemoteException;

    void onError(int error) throws RemoteException;
}
