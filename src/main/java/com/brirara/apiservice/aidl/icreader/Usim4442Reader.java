/*
 * Defines a Binder IPC contract for a card reader service. A service extends Stub to receive the
 * calls, and a client sends them through the Proxy returned by Stub.asInterface. Each proxy call
 * writes the interface token and its arguments into a Parcel and transacts with a fixed code. It
 * then reads an exception header and the int result; calls that take a BlockData or InfoData also
 * read a presence flag and that object's fields. onTransact mirrors this layout, so codes and
 * field order must change on both sides together, and a process-wide default implementation
 * answers calls the remote side does not handle.
 */
package com.brirara.apiservice.aidl.icreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.brirara.apiservice.aidl.data.BlockData;
import com.brirara.apiservice.aidl.data.InfoData;

/**
 * Each BlockData or InfoData parameter is output only: the proxy never writes it into the request
 * and fills it from the reply, so callers pass an existing object to receive the result.
 */
public interface Usim4442Reader extends IInterface {
    int exchange(int i, byte[] bytes, BlockData blockData) throws RemoteException;

    int fetchData(byte[] bytes, InfoData infoData) throws RemoteException;

    int getInfo(InfoData infoData) throws RemoteException;

    int getState() throws RemoteException;

    int getVersion() throws RemoteException;

    int queryCard(int i, BlockData blockData) throws RemoteException;

    int queryParams(int i, InfoData infoData) throws RemoteException;

    int read(int i, int i2, BlockData blockData) throws RemoteException;

    int setValue(int i, byte b) throws RemoteException;

    int verify(byte[] bytes) throws RemoteException;

    int write(int i, byte[] bytes) throws RemoteException;

    /**
     * Server-side base: a service subclasses Stub and implements the methods. The constructor
     * registers this object as its own local interface, so callers in the same process get it
     * straight from asInterface, with no marshalling.
     */
    abstract class Stub extends Binder implements Usim4442Reader {
        /**
         * Token the proxy writes first in every request and enforceInterface checks. The same
         * literal also appears inline at each use, so changing it means changing every occurrence
         * on both sides.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.icreader.USIM4442Reader";
        /**
         * Code numbers per method. Proxy's transact calls and the onTransact switch use the same
         * values as literals, so editing a constant here changes neither side.
         */
        static final int TRANSACTION_exchange = 11;
        static final int TRANSACTION_fetchData = 3;
        static final int TRANSACTION_getInfo = 5;
        static final int TRANSACTION_getState = 2;
        static final int TRANSACTION_getVersion = 6;
        static final int TRANSACTION_queryCard = 1;
        static final int TRANSACTION_queryParams = 9;
        static final int TRANSACTION_read = 7;
        static final int TRANSACTION_setValue = 10;
        static final int TRANSACTION_verify = 4;
        static final int TRANSACTION_write = 8;

        /**
         * Client-side wrapper around a remote IBinder. It keeps no state besides mRemote and turns
         * each method call into one transact with flags 0, a blocking call that returns only after
         * the service has replied.
         */
        private static class Proxy implements Usim4442Reader {
            /**
             * Shared by all proxies in the process; set at most once through Stub.setDefaultImpl
             * and consulted only when transact returns false.
             */
            public static Usim4442Reader defaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.brirara.apiservice.aidl.icreader.USIM4442Reader";
            }

            /**
             * Reply layout read here: exception header, int result, then an int flag. When the
             * flag is nonzero, the rest is read into the caller's blockData, which must therefore
             * be non-null. Example: a reply of 0 (no exception), 5, 1 and the block fields returns
             * 5 with blockData overwritten; with flag 0 it returns 5 and blockData keeps its old
             * contents.
             */
            @Override
            public int queryCard(int i, BlockData blockData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    data.writeInt(i);
                    // A false return means the remote side did not handle this code. Only then,
                    // and only when a default implementation is set, the call is rerouted to it
                    // with the original arguments, and the reply Parcel is never read.
                    if (!mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryCard(i, blockData);
                    }
                    // Rethrows any exception the service reported with writeException before the
                    // result is read; the order of the reads must match the writes in onTransact.
                    reply.readException();
                    int readInt = reply.readInt();
                    if (reply.readInt() != 0) {
                        blockData.readFromParcel(reply);
                    }
                    return readInt;
                } finally {
                    // Both Parcels return to the pool on every path, including the early default
                    // return and thrown exceptions, and neither may be used afterwards.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    if (!mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getState();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends the byte array as a length plus its contents; a null array goes out as length
             * -1, and the stub's createByteArray turns it back into null. infoData is filled under
             * the same flag rule as queryCard.
             */
            @Override
            public int fetchData(byte[] bytes, InfoData infoData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    data.writeByteArray(bytes);
                    if (!mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().fetchData(bytes, infoData);
                    }
                    reply.readException();
                    int readInt = reply.readInt();
                    if (reply.readInt() != 0) {
                        infoData.readFromParcel(reply);
                    }
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int verify(byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    data.writeByteArray(bytes);
                    if (!mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().verify(bytes);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Only the token goes out; infoData is replaced from the reply when the flag is
             * nonzero.
             */
            @Override
            public int getInfo(InfoData infoData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    if (!mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getInfo(infoData);
                    }
                    reply.readException();
                    int readInt = reply.readInt();
                    if (reply.readInt() != 0) {
                        infoData.readFromParcel(reply);
                    }
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    if (!mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVersion();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes i before i2, and onTransact reads them back in that order; swapping these
             * writes would swap the two arguments seen by the service, with no error raised.
             */
            @Override
            public int read(int i, int i2, BlockData blockData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    data.writeInt(i);
                    data.writeInt(i2);
                    if (!mRemote.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().read(i, i2, blockData);
                    }
                    reply.readException();
                    int readInt = reply.readInt();
                    if (reply.readInt() != 0) {
                        blockData.readFromParcel(reply);
                    }
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The int precedes the byte array, matching case 8, where write(data.readInt(),
             * data.createByteArray()) relies on Java's left-to-right argument evaluation.
             */
            @Override
            public int write(int i, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    data.writeInt(i);
                    data.writeByteArray(bytes);
                    if (!mRemote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().write(i, bytes);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int queryParams(int i, InfoData infoData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    data.writeInt(i);
                    if (!mRemote.transact(9, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryParams(i, infoData);
                    }
                    reply.readException();
                    int readInt = reply.readInt();
                    if (reply.readInt() != 0) {
                        infoData.readFromParcel(reply);
                    }
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * writeByte stores the byte in a full 4-byte Parcel slot; the stub's readByte consumes
             * that same slot, so both sides must keep using the byte methods.
             */
            @Override
            public int setValue(int i, byte b) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    data.writeInt(i);
                    data.writeByte(b);
                    if (!mRemote.transact(10, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setValue(i, b);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Both argument kinds go out, int first and then bytes; the reply carries the status
             * and the BlockData under the same flag rule as queryCard.
             */
            @Override
            public int exchange(int i, byte[] bytes, BlockData blockData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    data.writeInt(i);
                    data.writeByteArray(bytes);
                    if (!mRemote.transact(11, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().exchange(i, bytes, blockData);
                    }
                    reply.readException();
                    int readInt = reply.readInt();
                    if (reply.readInt() != 0) {
                        blockData.readFromParcel(reply);
                    }
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * attachInterface makes queryLocalInterface on this binder return this object, which lets
         * asInterface hand same-process callers the implementation itself.
         */
        public Stub() {
            attachInterface(this, "com.brirara.apiservice.aidl.icreader.USIM4442Reader");
        }

        /**
         * Null in gives null out. When the binder's local interface is a Usim4442Reader, it is
         * returned as is and calls run directly on the caller's thread. Otherwise, including for
         * every remote binder, a new Proxy is made on each call.
         */
        public static Usim4442Reader asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
            if (localInterface == null || !(localInterface instanceof Usim4442Reader)) {
                return new Proxy(binder);
            }
            return (Usim4442Reader) localInterface;
        }

        public static Usim4442Reader getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Accepts only the first non-null implementation: returns false when impl is null or a
         * default is already in place, leaving the current default unchanged.
         */
        public static boolean setDefaultImpl(Usim4442Reader impl) {
            if (Proxy.defaultImpl != null || impl == null) {
                return false;
            }
            Proxy.defaultImpl = impl;
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case checks the token with enforceInterface, which throws when the token differs.
         * It then reads the arguments in the order the proxy wrote them, calls the subclass
         * method, and writes an empty exception header followed by the int result. Cases with an
         * output object create a fresh one, because the client never sends its contents, then
         * always write flag 1 and the object's fields.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION ('_NTF')
            if (code == 1598968902) {
                // The descriptor query is answered by writing the descriptor string, before any
                // token check.
                reply.writeString("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                return true;
            }
            switch (code) {
                case 1:
                    data.enforceInterface("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    int queryCardArg = data.readInt();
                    BlockData queryCardResult = new BlockData();
                    int queryCard = queryCard(queryCardArg, queryCardResult);
                    reply.writeNoException();
                    reply.writeInt(queryCard);
                    reply.writeInt(1);
                    // Flag 1 makes the proxy's nonzero test pass so that it reads the fields that
                    // follow; the second argument, 1, is PARCELABLE_WRITE_RETURN_VALUE, which
                    // marks the object as a return value.
                    queryCardResult.writeToParcel(reply, 1);
                    return true;
                case 2:
                    data.enforceInterface("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    int state = getState();
                    reply.writeNoException();
                    reply.writeInt(state);
                    return true;
                case 3:
                    data.enforceInterface("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    byte[] fetchDataInput = data.createByteArray();
                    InfoData fetchDataResult = new InfoData();
                    int fetchData = fetchData(fetchDataInput, fetchDataResult);
                    reply.writeNoException();
                    reply.writeInt(fetchData);
                    reply.writeInt(1);
                    fetchDataResult.writeToParcel(reply, 1);
                    return true;
                case 4:
                    data.enforceInterface("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    int verify = verify(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(verify);
                    return true;
                case 5:
                    data.enforceInterface("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    InfoData infoResult = new InfoData();
                    int info = getInfo(infoResult);
                    reply.writeNoException();
                    reply.writeInt(info);
                    reply.writeInt(1);
                    infoResult.writeToParcel(reply, 1);
                    return true;
                case 6:
                    data.enforceInterface("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    int version = getVersion();
                    reply.writeNoException();
                    reply.writeInt(version);
                    return true;
                case 7:
                    data.enforceInterface("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    int readArg0 = data.readInt();
                    int readArg1 = data.readInt();
                    BlockData readResult = new BlockData();
                    int read = read(readArg0, readArg1, readResult);
                    reply.writeNoException();
                    reply.writeInt(read);
                    reply.writeInt(1);
                    readResult.writeToParcel(reply, 1);
                    return true;
                case 8:
                    data.enforceInterface("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    // Argument expressions run left to right, so the int is read before the byte
                    // array, matching the proxy's write order.
                    int write = write(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(write);
                    return true;
                case 9:
                    data.enforceInterface("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    int queryParamsArg = data.readInt();
                    InfoData queryParamsResult = new InfoData();
                    int queryParams = queryParams(queryParamsArg, queryParamsResult);
                    reply.writeNoException();
                    reply.writeInt(queryParams);
                    reply.writeInt(1);
                    queryParamsResult.writeToParcel(reply, 1);
                    return true;
                case 10:
                    data.enforceInterface("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    int value = setValue(data.readInt(), data.readByte());
                    reply.writeNoException();
                    reply.writeInt(value);
                    return true;
                case 11:
                    data.enforceInterface("com.brirara.apiservice.aidl.icreader.USIM4442Reader");
                    int exchangeArg = data.readInt();
                    byte[] exchangeInput = data.createByteArray();
                    BlockData exchangeResult = new BlockData();
                    int exchange = exchange(exchangeArg, exchangeInput, exchangeResult);
                    reply.writeNoException();
                    reply.writeInt(exchange);
                    reply.writeInt(1);
                    exchangeResult.writeToParcel(reply, 1);
                    return true;
                default:
                    // Other codes go to Binder.onTransact, which returns false for codes it does
                    // not handle; a proxy that sees false then falls back to the default
                    // implementation when one is set.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * Every method returns 0 and leaves its arguments untouched, and asBinder returns null, so
     * this object cannot be sent as a binder. A subclass can override only the calls it needs and
     * be registered with Stub.setDefaultImpl.
     */
    class Default implements Usim4442Reader {
        @Override
        public int getState() throws RemoteException {
            return 0;
        }

        @Override
        public int getVersion() throws RemoteException {
            return 0;
        }

        /**
         * When this is reached through the proxy fallback, blockData is the caller's own object,
         * so it keeps whatever it held before the call.
         */
        @Override
        public int read(int i, int i2, BlockData blockData) throws RemoteException {
            return 0;
        }

        @Override
        public int fetchData(byte[] bytes, InfoData infoData) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public int setValue(int i, byte b) throws RemoteException {
            return 0;
        }

        @Override
        public int queryParams(int i, InfoData infoData) throws RemoteException {
            return 0;
        }

        @Override
        public int exchange(int i, byte[] bytes, BlockData blockData) throws RemoteException {
            return 0;
        }

        @Override
        public int queryCard(int i, BlockData blockData) throws RemoteException {
            return 0;
        }

        @Override
        public int verify(byte[] bytes) throws RemoteException {
            return 0;
        }

        /**
         * Returns 0 and leaves infoData as passed, whereas a Stub-based service always sends a
         * freshly built object back.
         */
        @Override
        public int getInfo(InfoData infoData) throws RemoteException {
            return 0;
        }

        /**
         * Returns 0 for any index and any array, including null; the array is never read.
         */
        @Override
        public int write(int i, byte[] bytes) throws RemoteException {
            return 0;
        }
    }
}
