/*
 * Defines a Binder IPC contract for a card-reader service, together with the marshalling code for
 * both ends. A client gets an object through Stub.asInterface. In the service's own process that
 * is the service object itself; elsewhere it is a Proxy that writes the interface token and
 * arguments into a Parcel, calls transact with a numeric code, and reads back the status and
 * out-objects in a fixed order. On the service side, Stub.onTransact switches on the same code,
 * checks the token, unmarshals the arguments, calls the abstract method a subclass implements, and
 * writes the reply in exactly the order the Proxy reads it. A single process-wide fallback
 * implementation, set once through setDefaultImpl, is used by the Proxy only when the remote side
 * reports that it did not handle a code.
 */
package com.brirara.apiservice.aidl.icreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.brirara.apiservice.aidl.data.BlockData;
import com.brirara.apiservice.aidl.data.DecodedData;
import com.brirara.apiservice.aidl.data.InfoData;

/**
 * Parameters of type BlockData, InfoData and BlockResult work as out-parameters across processes.
 * The service fills fresh instances, and the Proxy copies their contents into the objects the
 * caller passed in. Int results are carried back unchanged, and their meaning is left to the
 * implementation.
 */
public interface UICCpuReader extends IInterface {
    boolean isReady() throws RemoteException;

    int getValue(int i, int fd) throws RemoteException;

    int getCardInfo(BlockData data, InfoData info) throws RemoteException;

    int getCount() throws RemoteException;

    DecodedData readTag(byte[] in) throws RemoteException;

    /**
     * request may be null, and is sent with a 0 marker in that case. keys goes over as a plain
     * byte array, and result is filled from the reply.
     */
    int readBlock(BlockRequest request, byte[] keys, BlockResult result) throws RemoteException;

    int readCardData(BlockRequest request, BlockResult result, BlockData cardNo) throws RemoteException;

    DecodedData readTagData(byte[] in) throws RemoteException;

    int readWithKey(int keySize, byte[] key, BlockData data) throws RemoteException;

    /**
     * callback is sent as a Binder object so the service can call back into this process. A null
     * callback arrives on the service side as null.
     */
    void searchCard(CardSearchCallback callback) throws RemoteException;

    void stopSearch() throws RemoteException;

    public abstract static class Stub extends Binder implements UICCpuReader {
        /**
         * Each token write, enforceInterface check, attachInterface and queryLocalInterface call
         * below repeats this text as a literal instead of using the constant. A rename must change
         * all of them together, or enforceInterface on the service side rejects every call.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.icreader.UICCpuReader";
        /**
         * These codes run from 1 to 11. The case labels in onTransact and the first argument of
         * each Proxy transact call use the bare numbers, which must stay equal to these constants.
         * Client and service must also be built against the same numbering, or calls reach the
         * wrong method.
         */
        static final int TRANSACTION_searchCard = 1;
        static final int TRANSACTION_stopSearch = 2;
        static final int TRANSACTION_isReady = 3;
        static final int TRANSACTION_getValue = 4;
        static final int TRANSACTION_getCardInfo = 5;
        static final int TRANSACTION_getCount = 6;
        static final int TRANSACTION_readTag = 7;
        static final int TRANSACTION_readBlock = 8;
        static final int TRANSACTION_readCardData = 9;
        static final int TRANSACTION_readTagData = 10;
        static final int TRANSACTION_readWithKey = 11;

        /**
         * Registering this object under the descriptor lets queryLocalInterface in asInterface
         * find it when the client lives in the same process.
         */
        public Stub() {
            this.attachInterface(this, "com.brirara.apiservice.aidl.icreader.UICCpuReader");
        }

        /**
         * Returns null for a null binder. If the binder is a local Stub registered under the
         * descriptor, the object itself is returned, so calls skip Parcel marshalling entirely.
         * Any other binder is wrapped in a new Proxy.
         */
        public static UICCpuReader asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface local = binder.queryLocalInterface("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                // The instanceof check guards against a local object registered under this
                // descriptor that does not implement the interface; such an object still gets a
                // Proxy.
                return local != null && local instanceof UICCpuReader ? (UICCpuReader)local : new Proxy(binder);
            }
        }

        /**
         * The fallback can be set only once per process. For example, a first call with a non-null
         * impl returns true and installs it, and every later call returns false and leaves the
         * first one in place. A null argument also returns false.
         */
        public static boolean setDefaultImpl(UICCpuReader impl) {
            if (Proxy.defaultImpl == null && impl != null) {
                Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        public static UICCpuReader getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * parcel holds the caller's arguments and reply receives the results. Returning true tells
         * Binder the code was handled. Each case reads arguments in the same order the matching
         * Proxy method wrote them.
         */
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            CardSearchCallback callback;
            int number;
            DecodedData decoded;
            switch(code) {
                case 1:
                    // Throws if the caller's Parcel does not begin with this descriptor token, so
                    // a call meant for another interface never reaches the implementation.
                    parcel.enforceInterface("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    // A null binder written by the Proxy becomes a null callback here, because
                    // asInterface returns null for null.
                    callback = CardSearchCallback.Stub.asInterface(parcel.readStrongBinder());
                    this.searchCard(callback);
                    reply.writeNoException();
                    return true;
                case 2:
                    parcel.enforceInterface("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    this.stopSearch();
                    reply.writeNoException();
                    return true;
                case 3:
                    parcel.enforceInterface("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    boolean ready = this.isReady();
                    reply.writeNoException();
                    // A boolean travels as an int: 1 for true, 0 for false. Proxy.isReady turns
                    // any nonzero value back into true.
                    reply.writeInt(ready ? 1 : 0);
                    return true;
                case 4:
                    parcel.enforceInterface("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    number = parcel.readInt();
                    int second = parcel.readInt();
                    int valueResult = this.getValue(number, second);
                    reply.writeNoException();
                    reply.writeInt(valueResult);
                    return true;
                case 5:
                    parcel.enforceInterface("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    // getCardInfo receives no arguments, so the service gets fresh empty
                    // out-objects to fill. Whatever the client passed never crosses the process
                    // boundary.
                    BlockData blockData = new BlockData();
                    InfoData infoData = new InfoData();
                    int infoResult = this.getCardInfo(blockData, infoData);
                    reply.writeNoException();
                    reply.writeInt(infoResult);
                    // The 1 before each object is the non-null marker that Proxy.getCardInfo
                    // checks before calling readFromParcel. Flag 1 is
                    // Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the data as a return
                    // value. The order is status, marker, BlockData, marker, InfoData.
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    reply.writeInt(1);
                    infoData.writeToParcel(reply, 1);
                    return true;
                case 6:
                    parcel.enforceInterface("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    number = this.getCount();
                    reply.writeNoException();
                    reply.writeInt(number);
                    return true;
                case 7:
                    parcel.enforceInterface("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    byte[] tagInput = parcel.createByteArray();
                    decoded = this.readTag(tagInput);
                    reply.writeNoException();
                    // A null result is sent as a single 0 marker with no object data, and the
                    // Proxy turns it back into null.
                    if (decoded != null) {
                        reply.writeInt(1);
                        decoded.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 8:
                    parcel.enforceInterface("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    BlockRequest blockRequest = null;
                    // A 0 marker means the client passed a null request. blockRequest then stays
                    // null, and no BlockRequest bytes follow in the Parcel.
                    if (parcel.readInt() != 0) {
                        blockRequest = BlockRequest.CREATOR.createFromParcel(parcel);
                    }

                    // The key bytes come after the optional request, matching the write order in
                    // Proxy.readBlock. Reading them first would misinterpret the marker and
                    // request bytes.
                    byte[] keys = parcel.createByteArray();
                    BlockResult blockResult = new BlockResult();
                    int blockStatus = this.readBlock(blockRequest, keys, blockResult);
                    reply.writeNoException();
                    reply.writeInt(blockStatus);
                    reply.writeInt(1);
                    blockResult.writeToParcel(reply, 1);
                    return true;
                case 9:
                    parcel.enforceInterface("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    BlockRequest cardRequest = null;
                    if (parcel.readInt() != 0) {
                        cardRequest = BlockRequest.CREATOR.createFromParcel(parcel);
                    }

                    BlockResult cardResult = new BlockResult();
                    BlockData cardData = new BlockData();
                    // The reply order is status, marker, BlockResult, marker, BlockData, which is
                    // exactly what Proxy.readCardData reads back.
                    int cardStatus = this.readCardData(cardRequest, cardResult, cardData);
                    reply.writeNoException();
                    reply.writeInt(cardStatus);
                    reply.writeInt(1);
                    cardResult.writeToParcel(reply, 1);
                    reply.writeInt(1);
                    cardData.writeToParcel(reply, 1);
                    return true;
                case 10:
                    parcel.enforceInterface("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    byte[] tagDataInput = parcel.createByteArray();
                    decoded = this.readTagData(tagDataInput);
                    reply.writeNoException();
                    if (decoded != null) {
                        reply.writeInt(1);
                        decoded.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 11:
                    parcel.enforceInterface("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    // keySize travels as its own int, separate from the array's length, and both
                    // are passed to readWithKey unchanged.
                    int keySize = parcel.readInt();
                    byte[] key = parcel.createByteArray();
                    BlockData keyData = new BlockData();
                    int keyStatus = this.readWithKey(keySize, key, keyData);
                    reply.writeNoException();
                    reply.writeInt(keyStatus);
                    reply.writeInt(1);
                    keyData.writeToParcel(reply, 1);
                    return true;
                // This code is Binder's interface query. The reply carries only the descriptor
                // string, with no exception header.
                case 1598968902:
                    reply.writeString("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    return true;
                default:
                    // Unknown codes go to Binder's default handling, which typically returns
                    // false. The Proxy reads a false result as a cue to try the default
                    // implementation.
                    return super.onTransact(code, parcel, reply, flags);
            }
        }

        /**
         * Client-side implementation used when the service lives in another process. Each method
         * marshals its arguments and performs a synchronous transact, since flags 0 makes the call
         * wait for the reply. It then unmarshals the reply, or delegates to the process-wide
         * fallback.
         */
        private static class Proxy implements UICCpuReader {
            private IBinder mRemote;
            /**
             * Shared by every Proxy in the process. It is written only through Stub.setDefaultImpl
             * and read through Stub.getDefaultImpl.
             */
            public static UICCpuReader defaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.brirara.apiservice.aidl.icreader.UICCpuReader";
            }

            public void searchCard(CardSearchCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    // A null callback is written as a null binder, and the service side turns it
                    // back into null.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    boolean handled = this.mRemote.transact(1, data, reply, 0);
                    // handled is false only when the remote side did not recognise the code. In
                    // that case, with a fallback installed, the call is re-run on the fallback.
                    // Otherwise readException rethrows any exception the service wrote with its
                    // reply, and returns normally after writeNoException.
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    // The fallback receives the caller's original arguments directly, without
                    // marshalling.
                    Stub.getDefaultImpl().searchCard(callback);
                } finally {
                    // Both Parcels go back to the pool on every path, including the fallback and
                    // thrown exceptions. Neither may be used after this point.
                    reply.recycle();
                    data.recycle();
                }

            }

            public void stopSearch() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    boolean handled = this.mRemote.transact(2, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().stopSearch();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public boolean isReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    boolean handled = this.mRemote.transact(3, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Any nonzero int is taken as true; for example, 1 from the Stub gives
                        // true and 0 gives false.
                        result = 0 != reply.readInt();
                        return result;
                    }

                    result = Stub.getDefaultImpl().isReady();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int getValue(int i, int fd) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    data.writeInt(i);
                    data.writeInt(fd);
                    boolean handled = this.mRemote.transact(4, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The status must be read after readException, because the service writes
                        // the exception header before the value.
                        result = reply.readInt();
                        return result;
                    }

                    result = Stub.getDefaultImpl().getValue(i, fd);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int getCardInfo(BlockData blockData, InfoData info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    // No argument data follows the token, since both parameters are only filled
                    // from the reply.
                    boolean handled = this.mRemote.transact(5, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readInt();
                        // The Stub always writes marker 1 here, so readFromParcel runs whenever
                        // the call went to a Stub-based service. The caller must then pass
                        // non-null objects to receive the data.
                        if (0 != reply.readInt()) {
                            blockData.readFromParcel(reply);
                        }

                        if (0 != reply.readInt()) {
                            info.readFromParcel(reply);
                        }

                        return result;
                    }

                    // On the fallback path, the caller's own objects are handed over to be filled
                    // in directly.
                    result = Stub.getDefaultImpl().getCardInfo(blockData, info);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int getCount() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    boolean handled = this.mRemote.transact(6, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readInt();
                        return result;
                    }

                    result = Stub.getDefaultImpl().getCount();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public DecodedData readTag(byte[] in) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                DecodedData result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    data.writeByteArray(in);
                    boolean handled = this.mRemote.transact(7, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Marker 0 means the service returned null. Otherwise a new DecodedData is
                        // built from the following bytes by its CREATOR.
                        if (reply.readInt() != 0) {
                            result = DecodedData.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }

                        return result;
                    }

                    result = Stub.getDefaultImpl().readTag(in);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int readBlock(BlockRequest request, byte[] keys, BlockResult blockResult) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    // The marker lets the Stub tell a null request apart from a present one. Flags
                    // 0 mark the request as an argument, not a return value.
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Written after the request so that the Stub's createByteArray call finds the
                    // array in the matching position.
                    data.writeByteArray(keys);
                    boolean handled = this.mRemote.transact(8, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readInt();
                        if (0 != reply.readInt()) {
                            // The result is copied into the caller's BlockResult rather than
                            // returned as a new object, so the caller keeps its own instance.
                            blockResult.readFromParcel(reply);
                        }

                        return result;
                    }

                    result = Stub.getDefaultImpl().readBlock(request, keys, blockResult);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int readCardData(BlockRequest request, BlockResult blockResult, BlockData cardNo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean handled = this.mRemote.transact(9, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readInt();
                        // Two separately marked objects are read in the same order the Stub wrote
                        // them. Swapping these blocks would feed BlockData bytes to BlockResult.
                        if (0 != reply.readInt()) {
                            blockResult.readFromParcel(reply);
                        }

                        if (0 != reply.readInt()) {
                            cardNo.readFromParcel(reply);
                        }

                        return result;
                    }

                    result = Stub.getDefaultImpl().readCardData(request, blockResult, cardNo);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public DecodedData readTagData(byte[] in) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                DecodedData result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    data.writeByteArray(in);
                    // Same wire layout as readTag, under a different code, so the service can
                    // handle the two calls differently.
                    boolean handled = this.mRemote.transact(10, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = DecodedData.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }

                        return result;
                    }

                    result = Stub.getDefaultImpl().readTagData(in);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int readWithKey(int keySize, byte[] key, BlockData blockData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.icreader.UICCpuReader");
                    // The int is written before the array, matching the read order in onTransact
                    // case 11.
                    data.writeInt(keySize);
                    data.writeByteArray(key);
                    boolean handled = this.mRemote.transact(11, data, reply, 0);
                    if (handled || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readInt();
                        if (0 != reply.readInt()) {
                            blockData.readFromParcel(reply);
                        }

                        return result;
                    }

                    result = Stub.getDefaultImpl().readWithKey(keySize, key, blockData);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }

    /**
     * Nested classes in an interface are implicitly public and static, so this class can be
     * created without a UICCpuReader instance, for example to hand to Stub.setDefaultImpl. Every
     * method does nothing or returns false, 0 or null, and no out-parameter is ever filled.
     */
    class DefaultUICCpuReader implements UICCpuReader {
        @Override
        public void searchCard(CardSearchCallback callback) throws RemoteException {

        }

        @Override
        public void stopSearch() throws RemoteException {

        }

        @Override
        public boolean isReady() throws RemoteException {
            // A reader that is never ready, so callers checking isReady first skip all reads.
            return false;
        }

        @Override
        public int getValue(int i, int fd) throws RemoteException {
            return 0;
        }

        @Override
        public int getCardInfo(BlockData data, InfoData info) throws RemoteException {
            // Leaves data and info untouched, so the caller sees whatever state those objects
            // already had.
            return 0;
        }

        @Override
        public int getCount() throws RemoteException {
            return 0;
        }

        @Override
        public DecodedData readTag(byte[] in) throws RemoteException {
            // A null result matches what a Proxy returns when the service sends a 0 marker.
            return null;
        }

        @Override
        public int readBlock(BlockRequest request, byte[] keys, BlockResult result) throws RemoteException {
            return 0;
        }

        @Override
        public int readCardData(BlockRequest request, BlockResult result, BlockData cardNo) throws RemoteException {
            return 0;
        }

        @Override
        public DecodedData readTagData(byte[] in) throws RemoteException {
            return null;
        }

        @Override
        public int readWithKey(int keySize, byte[] key, BlockData data) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            // No Binder object stands behind this class, so it cannot be passed to another
            // process.
            return null;
        }
    }
}
