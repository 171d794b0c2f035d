package com.galvoro.smartpos.deviceservice.aidl.utils;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface to provide image-related utility services.
 */
public interface IImage extends IInterface {
    /**
     * Encodes a Bitmap into a byte array.
     *
     * @param bitmap The Bitmap to be encoded.
     * @return The encoded byte array representing the Bitmap.
     * @throws RemoteException If there is a communication error with the service.
     */
    byte[] encodeBitmap(Bitmap bitmap) throws RemoteException;

    /**
     * Stub class for the interface to facilitate inter-process communication.
     */
    abstract class ImageStub extends Binder implements IImage {
        /** Unique identifier for the interface. */
        private static final String DESCRIPTOR = "com.galvoro.smartpos.deviceservice.aidl.utils.IImage";
        /** Transaction code for encoding a Bitmap. */
        static final int encodeBitmapCode = 1;

        /**
         * Constructor that attaches this stub to the interface descriptor.
         */
        public ImageStub() {
            // Registering the descriptor lets queryLocalInterface return this object, so callers
            // in the same process get it directly instead of a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Casts an IBinder object to the IImage interface.
         *
         * @param obj The IBinder object to be cast.
         * @return The IImage interface instance, or null if the object is null.
         */
        public static IImage asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy, so callers must check the result.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local object is returned as is and called without marshalling; any other binder is
            // wrapped in ImageProxy, whose calls go through transact.
            return (iin != null && iin instanceof IImage) ? (IImage) iin : new ImageProxy(obj);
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
                    // Answers the standard descriptor query so a caller can check which interface
                    // this binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case encodeBitmapCode: {
                    // Throws if the caller's interface token differs from DESCRIPTOR, which the
                    // proxy writes first.
                    data.enforceInterface(DESCRIPTOR);
                    // The leading int is a presence marker written by the proxy: 0 means a null
                    // Bitmap, and anything else means a parceled Bitmap follows.
                    Bitmap bitmap = data.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(data) : null;
                    byte[] result = this.encodeBitmap(bitmap);
                    // The status header must come before the result, because the proxy reads it
                    // with readException before reading the array.
                    reply.writeNoException();
                    reply.writeByteArray(result);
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
         * Proxy class for IImage to handle transactions.
         */
        private static class ImageProxy implements IImage {
            private IBinder mRemote;

            /**
             * Constructs a proxy to communicate with the remote service.
             *
             * @param remote The remote binder.
             */
            ImageProxy(IBinder remote) {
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
             * Encodes a Bitmap into a byte array via a remote call.
             *
             * @param bitmap The Bitmap to be encoded.
             * @return The encoded byte array.
             * @throws RemoteException If there is a communication error.
             */
            @Override
            public byte[] encodeBitmap(Bitmap bitmap) throws RemoteException {
                // Both parcels come from a shared pool and are recycled in the finally block, even
                // when the call throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bitmap != null) {
                        // The 1 or 0 marker must match the read in onTransact; dropping it would
                        // shift every later field.
                        data.writeInt(1);
                        bitmap.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flag 0 makes the call synchronous, so reply is filled when transact returns.
                    mRemote.transact(encodeBitmapCode, data, reply, 0);
                    // Rethrows an exception sent back by the remote side; it must run before the
                    // array is read.
                    reply.readException();
                    return reply.createByteArray();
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
