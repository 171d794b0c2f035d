package com.galvoro.smartpos.deviceservice.aidl.utils;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface to manage utility services such as image and string utilities.
 */
public interface IUtils extends IInterface {

    /**
     * Retrieves the image utility service.
     *
     * @return The IImage interface instance.
     * @throws RemoteException If there is a communication error with the service.
     */
    IImage getImageService() throws RemoteException;

    /**
     * Retrieves the string utility service.
     *
     * @return The IStrUtils interface instance.
     * @throws RemoteException If there is a communication error with the service.
     */
    IStrUtils getStrUtilsService() throws RemoteException;

    /**
     * Stub class for the interface to facilitate inter-process communication.
     */
    abstract class UtilsStub extends Binder implements IUtils {
        /** Unique identifier for the interface. */
        private static final String DESCRIPTOR = "com.galvoro.smartpos.deviceservice.aidl.utils.IUtils";
        /** Transaction code for retrieving the image service. */
        static final int getImageServiceCode = 1;
        /** Transaction code for retrieving the string utility service. */
        static final int getStrUtilsServiceCode = 2;

        /**
         * Constructor that attaches this stub to the interface descriptor.
         */
        public UtilsStub() {
            // Registering the descriptor lets asInterface return this object directly inside the
            // same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Casts an IBinder object to the IUtils interface.
         *
         * @param obj The IBinder object to be cast.
         * @return The IUtils interface instance, or null if the object is null.
         */
        public static IUtils asInterface(IBinder obj) {
            // A null binder yields null, not a proxy.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A binder from another process is wrapped in UtilsProxy; a local one is cast and used
            // directly.
            return (iin != null && iin instanceof IUtils) ? (IUtils) iin : new UtilsProxy(obj);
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
                    reply.writeString(DESCRIPTOR);
                    return true;
                case getImageServiceCode: {
                    // Throws if the incoming token is not DESCRIPTOR; no arguments follow it.
                    data.enforceInterface(DESCRIPTOR);
                    IImage service = this.getImageService();
                    reply.writeNoException();
                    // The service is sent as its binder so the caller can call it afterwards; a
                    // null service becomes a null binder, which the proxy turns back into null.
                    reply.writeStrongBinder((service != null ? service.asBinder() : null));
                    return true;
                }
                case getStrUtilsServiceCode: {
                    data.enforceInterface(DESCRIPTOR);
                    IStrUtils service = this.getStrUtilsService();
                    reply.writeNoException();
                    // Same handling as the image service: the binder of the returned object, or
                    // null.
                    reply.writeStrongBinder((service != null ? service.asBinder() : null));
                    return true;
                }
                default:
                    // Unknown codes fall through to Binder's default handling.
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
         * Proxy class for IUtils to handle transactions.
         */
        private static class UtilsProxy implements IUtils {
            private IBinder mRemote;

            /**
             * Constructs a proxy to communicate with the remote service.
             *
             * @param remote The remote binder.
             */
            UtilsProxy(IBinder remote) {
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
             * Retrieves the image utility service via a remote call.
             *
             * @return The IImage interface instance.
             * @throws RemoteException If there is a communication error.
             */
            @Override
            public IImage getImageService() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is written; the reply carries the status header followed by
                    // one binder.
                    mRemote.transact(getImageServiceCode, data, reply, 0);
                    reply.readException();
                    // A null binder gives null through asInterface, and a binder living in this
                    // process is returned as the local object instead of a proxy.
                    return IImage.ImageStub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Retrieves the string utility service via a remote call.
             *
             * @return The IStrUtils interface instance.
             * @throws RemoteException If there is a communication error.
             */
            @Override
            public IStrUtils getStrUtilsService() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(getStrUtilsServiceCode, data, reply, 0);
                    reply.readException();
                    // The binder is wrapped through IStrUtils.StrUtilsStub.asInterface, so a null
                    // or local binder is handled the same way as for the image service.
                    return IStrUtils.StrUtilsStub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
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
