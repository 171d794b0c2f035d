package com.galvoro.smartpos.deviceservice.aidl.utils;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface to provide string utility services.
 */
public interface IStrUtils extends IInterface {
    /**
     * Converts a byte array to a String.
     *
     * @param data The byte array to be converted.
     * @return The resulting String representation of the byte array.
     * @throws RemoteException If there is a communication error with the service.
     */
    String bytesToString(byte[] data) throws RemoteException;

    /**
     * Converts a String to a byte array.
     *
     * @param data The String to be converted.
     * @return The byte array representation of the String.
     * @throws RemoteException If there is a communication error with the service.
     */
    byte[] stringToBytes(String data) throws RemoteException;

    /**
     * Stub class for the interface to facilitate inter-process communication.
     */
    abstract class StrUtilsStub extends Binder implements IStrUtils {
        /** Unique identifier for the interface. */
        private static final String DESCRIPTOR = "com.galvoro.smartpos.deviceservice.aidl.utils.IStrUtils";
        /** Transaction code for converting bytes to a string. */
        static final int bytesToStringCode = 1;
        /** Transaction code for converting a string to bytes. */
        static final int stringToBytesCode = 2;

        /**
         * Constructor that attaches this stub to the interface descriptor.
         */
        public StrUtilsStub() {
            // Registering the descriptor lets asInterface hand back this object unwrapped when the
            // caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Casts an IBinder object to the IStrUtils interface.
         *
         * @param obj The IBinder object to be cast.
         * @return The IStrUtils interface instance, or null if the object is null.
         */
        public static IStrUtils asInterface(IBinder obj) {
            // A null binder yields null, not a proxy.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Only a binder from another process is wrapped in StrUtilsProxy; a local one is cast
            // and called directly.
            return (iin != null && iin instanceof IStrUtils) ? (IStrUtils) iin : new StrUtilsProxy(obj);
        }

        /**
         * Handles transactions between the local and remote processes.
         *
         * @param code  The transaction code.
         * @param data  The data to be sent.
         * @param reply The data to be returned.
         * @param flags Additional operational flags.
         * @return true if the transaction was successfully processed.
         * @throws RemoteException If there is a communication error.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers the standard descriptor query with the same string the proxy writes
                    // as its token.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case bytesToStringCode: {
                    // Throws if the incoming token is not DESCRIPTOR, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray returns null when the proxy wrote a null array, so
                    // bytesToString can receive null.
                    byte[] byteData = data.createByteArray();
                    String result = this.bytesToString(byteData);
                    // The status header goes first; the proxy's readException consumes it before
                    // readString.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case stringToBytesCode: {
                    data.enforceInterface(DESCRIPTOR);
                    // readString returns null when the proxy wrote a null String, so stringToBytes
                    // can receive null.
                    String strData = data.readString();
                    byte[] result = this.stringToBytes(strData);
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                default:
                    // Codes other than 1 and 2 fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Returns this stub as a binder interface.
         *
         * @return The IBinder instance.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Proxy class for IStrUtils to handle transactions.
         */
        private static class StrUtilsProxy implements IStrUtils {
            private IBinder mRemote;

            /**
             * Constructs a proxy to communicate with the remote service.
             *
             * @param remote The remote binder.
             */
            StrUtilsProxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the underlying remote binder.
             *
             * @return The remote binder.
             */
            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Converts a byte array to a String via a remote call.
             *
             * @param data The byte array to be converted.
             * @return The resulting String representation of the byte array.
             * @throws RemoteException If there is a communication error.
             */
            @Override
            public String bytesToString(byte[] data) throws RemoteException {
                // The parameter already uses the name data, so the outgoing parcel is named data_.
                Parcel data_ = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data_.writeInterfaceToken(DESCRIPTOR);
                    // A null array is written as length -1 and arrives as null on the other side.
                    data_.writeByteArray(data);
                    // Codes 1 and 2 must match the constants the stub switches on; swapping them
                    // would run the other conversion.
                    mRemote.transact(bytesToStringCode, data_, reply, 0);
                    // Rethrows a remote exception; it must precede reading the String result.
                    reply.readException();
                    String result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data_.recycle();
                }
            }

            /**
             * Converts a String to a byte array via a remote call.
             *
             * @param data The String to be converted.
             * @return The byte array representation of the String.
             * @throws RemoteException If there is a communication error.
             */
            @Override
            public byte[] stringToBytes(String data) throws RemoteException {
                Parcel data_ = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data_.writeInterfaceToken(DESCRIPTOR);
                    // A null String is written with a marker and read back as null by readString.
                    data_.writeString(data);
                    mRemote.transact(stringToBytesCode, data_, reply, 0);
                    // Rethrows a remote exception before the array is read; a null array written
                    // by the stub comes back as null.
                    reply.readException();
                    byte[] result = reply.createByteArray();
                    return result;
                } finally {
                    // Recycled in finally so the pooled parcels are returned even when transact or
                    // readException throws.
                    reply.recycle();
                    data_.recycle();
                }
            }

            /**
             * Returns the interface descriptor for this service.
             *
             * @return The interface descriptor.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
