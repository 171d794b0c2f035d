/*
 * Carries the two table calls over Binder. On the client, asInterface wraps a remote binder in
 * Proxy, which writes the interface token, the int arguments and the TLV string into a Parcel
 * under a fixed transaction code. On the service, Stub.onTransact matches the code, checks the
 * token, reads the arguments back in the same order and calls the implementation. It then replies
 * with an exception header followed by the boolean as an int. Both ends must agree on the
 * descriptor, the codes and the argument order.
 */
package com.galvoro.smartpos.deviceservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The EMV module's AID and CA-key tables. op follows ListOperation (1 add, 2 delete, 3 clear);
 * a record is one hex TLV string, null for a clear.
 */
public interface l extends IInterface {

    /**
     * Adds, deletes or clears an AID record in the contact (aidType 1) or contactless (2) table.
     */
    boolean h(int op, int aidType, String tlv) throws RemoteException;

    /**
     * Adds, deletes or clears a CA public key (RID) record.
     */
    boolean z(int op, String tlv) throws RemoteException;

    abstract class Stub extends Binder implements l {
        /**
         * Proxy sends this string as the interface token and Stub checks it, so both sides must
         * use exactly this string.
         */
        private static final String DESCRIPTOR = "com.galvoro.smartpos.deviceservice.aidl.l";
        static final int TRANSACTION_h = IBinder.FIRST_CALL_TRANSACTION;
        /**
         * The codes are fixed by position, h first and z next, so reordering them would send calls
         * to the wrong method.
         */
        static final int TRANSACTION_z = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
            // returns it with no parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object in this process; a proxy over the binder otherwise. Null gives null.
         */
        public static l asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin instanceof l) ? (l) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_h: {
                    // Throws SecurityException when the caller's token differs from DESCRIPTOR,
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int op = data.readInt();
                    int aidType = data.readInt();
                    boolean result = this.h(op, aidType, data.readString());
                    // The no-exception header goes first because Proxy calls readException before
                    // readInt.
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true and 0 for false; Proxy treats any
                    // non-zero value as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_z: {
                    data.enforceInterface(DESCRIPTOR);
                    int op = data.readInt();
                    boolean result = this.z(op, data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                default:
                    // Any other code, including the framework's own, goes to Binder's default
                    // handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements l {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean h(int op, int aidType, String tlv) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(op);
                    data.writeInt(aidType);
                    data.writeString(tlv);
                    // Flags 0 make the call synchronous, so it blocks until the service has
                    // written its reply.
                    mRemote.transact(TRANSACTION_h, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both pooled parcels are recycled in finally, so they go back to the pool
                    // even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean z(int op, String tlv) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(op);
                    data.writeString(tlv);
                    mRemote.transact(TRANSACTION_z, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
