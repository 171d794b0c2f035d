/*
 * Binder contract for one call that takes two byte arrays and returns a byte array. Proxy writes
 * the token, then request, then command. Stub reads them back in that order, passes them to
 * calculate, and writes the returned array after the no-exception header. As in the other
 * interfaces, a static default that can be set only once answers when the remote side reports the
 * transaction as unhandled.
 */
package com.brirara.apiservice.aidl.icreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface GcCalculator extends IInterface {
    byte[] calculate(byte[] request , byte[] command) throws RemoteException;

    abstract class Stub extends Binder implements GcCalculator {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.icreader.GcCalculator";
        static final int TRANSACTION_calculate = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flag)
                throws RemoteException {
            switch(code) {
                case 1: {
                    parcel.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the first createByteArray yields
                    // request and the second yields command, matching the proxy's write order.
                    byte[] result = this.calculate(parcel.createByteArray() , parcel.createByteArray());
                    reply.writeNoException();
                    // A null result is written as length -1, which the proxy's createByteArray
                    // turns back into null.
                    reply.writeByteArray(result);
                    return true;
                }
                case 1598968902: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }

            return super.onTransact(code, parcel, reply, flag);
        }

        private static class Proxy implements GcCalculator {
            public static GcCalculator sDefaultImpl;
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

            /**
             * Both arrays are written length-first, so a null argument arrives at the stub as null
             * rather than as an empty array.
             */
            public byte[] calculate(byte[] request , byte[] command) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(request);
                    _data.writeByteArray(command);
                    boolean _status = this.mRemote.transact(TRANSACTION_calculate, _data, _reply, 0);
                    // The default is used only when transact returns false and one is registered;
                    // otherwise any exception in the reply is rethrown before the array is read.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().calculate(request , command);
                    } else {
                        _reply.readException();
                        byte[] _result = _reply.createByteArray();
                        return _result;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Only the first non-null implementation is stored; after that, this returns false for
         * every call.
         */
        public static boolean setDefaultImpl(GcCalculator impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static GcCalculator getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        public static GcCalculator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
                return (GcCalculator)(iin != null && iin instanceof GcCalculator ? (GcCalculator)iin : new Proxy(binder));
            }
        }
    }

    /**
     * Returns null for any input, so callers that may hit a registered default must handle a null
     * array.
     */
    class DefaultImpl implements GcCalculator {
        public byte[] calculate(byte[] request, byte[] command) throws RemoteException {
            return null;
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
