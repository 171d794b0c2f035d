/*
 * Defines a Binder IPC contract for driving a magnetic card reader from another process. The calls
 * set the search timeout and mode, switch beep, LED and vibration, start and stop a card search
 * with a swipe callback, and read card data into a BlockData. A caller wraps a service IBinder
 * with IndustryMagReaderStub.asInterface and gets either the local object or an
 * IndustryMagReaderProxy that flattens each argument into a Parcel under a fixed transaction code.
 * On the service side, a subclass of the stub receives the same codes in onTransact, reads the
 * arguments back in the same order, calls the concrete method and writes a no-exception header
 * plus any result. Proxy and stub must agree on codes, descriptor and field order, and a
 * process-wide default implementation, set once, answers calls the remote side did not handle.
 */
package com.brirara.apiservice.aidl.magreader.industry;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.data.BlockData;
import com.brirara.apiservice.aidl.magreader.OnSwipeListener;

public interface IndustryMagReader extends IInterface {
    /**
     * The timeout travels unchanged as one int; this contract places no range or unit on it, so
     * that is up to the implementation.
     */
    void setSearchTimeout(int timeout) throws RemoteException;

    void setSearchMode(int mode) throws RemoteException;

    void setBeepEnabled(boolean enabled) throws RemoteException;

    /**
     * The listener is sent as a Binder object so the service can call back into the caller's
     * process; a null listener is written as a null binder.
     */
    void searchCard(int timeout, OnSwipeListener listener) throws RemoteException;

    void stopSearch() throws RemoteException;

    void setLedEnabled(boolean enabled) throws RemoteException;

    void setVibrateEnabled(boolean enabled) throws RemoteException;

    /**
     * Returns the implementation's int status and fills block in place. Over the proxy path the
     * service works on its own new BlockData and the caller's block is overwritten from the reply,
     * so block acts as an out-only argument whose incoming contents are never sent.
     */
    int readCardData(int type, byte[] password, BlockData block) throws RemoteException;

    /**
     * Base for the service-side object: the constructor registers this instance under DESCRIPTOR
     * so queryLocalInterface can find it in the same process, and onTransact maps each incoming
     * code onto one abstract interface method.
     */
    public static abstract class IndustryMagReaderStub extends Binder implements IndustryMagReader {
        /**
         * Interface token the proxy writes first on every call and enforceInterface checks on
         * arrival; both ends must use this exact string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.magreader.industry.UIndustryMagReader";
        /**
         * Each method's number must be the same in the proxy and in onTransact, and renumbering
         * breaks callers built against the old codes. The codes start at 1, the value of
         * Binder.FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_setSearchTimeout = 1;
        static final int TRANSACTION_setSearchMode = 2;
        static final int TRANSACTION_setBeepEnabled = 3;
        static final int TRANSACTION_searchCard = 4;
        static final int TRANSACTION_stopSearch = 5;
        static final int TRANSACTION_setLedEnabled = 6;
        static final int TRANSACTION_setVibrateEnabled = 7;
        static final int TRANSACTION_readCardData = 8;

        public IndustryMagReaderStub() {
            // Without this registration, asInterface in the same process would find no local
            // interface and send every call through a proxy and Parcels.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder lives in this process
         * and implements the interface, and otherwise a new proxy that marshals every call.
         */
        public static IndustryMagReader asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iIinterface = obj.queryLocalInterface(DESCRIPTOR);
            if (((iIinterface != null) && ((iIinterface instanceof IndustryMagReader)))) {
                return (IndustryMagReader) iIinterface;
            }
            return new IndustryMagReaderProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            BlockData blockData;
            switch (code) {
                // The framework's descriptor query is answered with the token alone, without
                // enforceInterface, since it carries no token to check.
                case INTERFACE_TRANSACTION://1598968902
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_setSearchTimeout://1
                    // enforceInterface reads the token written by writeInterfaceToken and throws
                    // if it differs, which is why every method case starts with it before reading
                    // arguments.
                    data.enforceInterface(DESCRIPTOR);
                    setSearchTimeout(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setSearchMode://2
                    data.enforceInterface(DESCRIPTOR);
                    setSearchMode(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setBeepEnabled://3
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans arrive as ints: any nonzero value means true, matching the 1 or 0
                    // the proxy writes.
                    setBeepEnabled(((data.readInt()) != 0));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_searchCard://4
                    data.enforceInterface(DESCRIPTOR);
                    OnSwipeListener cardReadListener;
                    int timeout = data.readInt();
                    // Turns the received binder back into a callable listener; the read order
                    // here, int first and binder second, must match the write order in the proxy's
                    // searchCard.
                    cardReadListener = OnSwipeListener.Stub.asInterface(data.readStrongBinder());
                    searchCard(timeout, cardReadListener);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stopSearch://5
                    data.enforceInterface(DESCRIPTOR);
                    stopSearch();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setLedEnabled://6
                    data.enforceInterface(DESCRIPTOR);
                    setLedEnabled(((data.readInt()) != 0));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setVibrateEnabled://7
                    data.enforceInterface(DESCRIPTOR);
                    setVibrateEnabled(((data.readInt()) != 0));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_readCardData://8
                    data.enforceInterface(DESCRIPTOR);
                    int type;
                    byte[] password;
                    type = data.readInt();
                    password = data.createByteArray();
                    // The service fills a fresh BlockData because the request carries no block
                    // contents.
                    blockData = new BlockData();
                    int _result = readCardData(type, password, blockData);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The 1 is the presence flag the proxy checks before reading a BlockData; it
                    // is written on every call because blockData here is never null. The flag
                    // value 1 passed to writeToParcel is Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    return true;
            }
            // Codes not listed above go to Binder's default handling, which returns false for
            // unknown codes; the proxy then uses the default implementation if one is set.
            return super.onTransact(code, data, reply, flags);
        }

        private static class IndustryMagReaderProxy implements IndustryMagReader {
            /**
             * Shared by every proxy in the process; changed only through setDefaultImpl and read
             * only when transact returns false.
             */
            public static IndustryMagReader defaultImpl;
            private IBinder mRemote;

            IndustryMagReaderProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder rather than this proxy object.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Set time-out for card searching.
             *
             * @throws RemoteException
             */
            @Override
            public void setSearchTimeout(int timeout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(timeout);
                    boolean isTransact = mRemote.transact(TRANSACTION_setSearchTimeout, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default implementation is registered, is the call served
                    // locally instead.
                    if (!isTransact && IndustryMagReaderStub.getDefaultImpl() != null) {
                        IndustryMagReaderStub.getDefaultImpl().setSearchTimeout(timeout);
                        return;
                    }
                    // readException rethrows an exception the service wrote into the reply and
                    // returns normally after writeNoException.
                    _reply.readException();
                    return;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setSearchMode(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    boolean isTransact = mRemote.transact(TRANSACTION_setSearchMode, _data, _reply, 0);
                    if (!isTransact && IndustryMagReaderStub.getDefaultImpl() != null) {
                        IndustryMagReaderStub.getDefaultImpl().setSearchMode(mode);
                        return;
                    }
                    _reply.readException();
                    return;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Set beep enable.
             *
             * @throws RemoteException
             */
            @Override
            public void setBeepEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((enabled ? 1 : 0));
                    boolean isTransact = mRemote.transact(TRANSACTION_setBeepEnabled, _data, _reply, 0);
                    if (!isTransact && IndustryMagReaderStub.getDefaultImpl() != null) {
                        IndustryMagReaderStub.getDefaultImpl().setBeepEnabled(enabled);
                        return;
                    }
                    _reply.readException();
                    return;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Search card.
             *
             * @throws RemoteException
             */
            @Override
            public void searchCard(int timeout, OnSwipeListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(timeout);
                    // Only the listener's binder crosses the process boundary, not the listener
                    // object itself.
                    _data.writeStrongBinder((listener != null ? listener.asBinder() : null));
                    boolean isTransact = mRemote.transact(TRANSACTION_searchCard, _data, _reply, 0);
                    if (!isTransact && IndustryMagReaderStub.getDefaultImpl() != null) {
                        IndustryMagReaderStub.getDefaultImpl().searchCard(timeout, listener);
                        return;
                    }
                    _reply.readException();
                    return;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Stop card search.
             *
             * @throws RemoteException
             */
            @Override
            public void stopSearch() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent; the stub reads no arguments for this code.
                    boolean isTransact = mRemote.transact(TRANSACTION_stopSearch, _data, _reply, 0);
                    if (!isTransact && IndustryMagReaderStub.getDefaultImpl() != null) {
                        IndustryMagReaderStub.getDefaultImpl().stopSearch();
                        return;
                    }
                    _reply.readException();
                    return;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Set LED enable.
             *
             * @throws RemoteException
             */
            @Override
            public void setLedEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((enabled ? 1 : 0));
                    boolean isTransact = mRemote.transact(TRANSACTION_setLedEnabled, _data, _reply, 0);
                    if (!isTransact && IndustryMagReaderStub.getDefaultImpl() != null) {
                        IndustryMagReaderStub.getDefaultImpl().setLedEnabled(enabled);
                        return;
                    }
                    _reply.readException();
                    return;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Set Vibrate enable.
             *
             * @throws RemoteException
             */
            @Override
            public void setVibrateEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((enabled ? 1 : 0));
                    boolean isTransact = mRemote.transact(TRANSACTION_setVibrateEnabled, _data, _reply, 0);
                    if (!isTransact && IndustryMagReaderStub.getDefaultImpl() != null) {
                        IndustryMagReaderStub.getDefaultImpl().setVibrateEnabled(enabled);
                        return;
                    }
                    _reply.readException();
                    return;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Read card data.
             *
             * @param block is the container of the returned data
             * @throws RemoteException
             */
            @Override
            public int readCardData(int type, byte[] password, BlockData block) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    // writeByteArray records the length before the bytes, and a null password is
                    // written as length -1, which createByteArray on the service side turns back
                    // into null.
                    _data.writeByteArray(password);
                    boolean isTransact = mRemote.transact(TRANSACTION_readCardData, _data, _reply, 0);
                    if (!isTransact && IndustryMagReaderStub.getDefaultImpl() != null) {
                        // The default implementation receives the caller's own block, so it fills
                        // it directly without any marshalling.
                        return IndustryMagReaderStub.getDefaultImpl().readCardData(type, password, block);
                    }
                    _reply.readException();
                    // The reply holds, in order, the exception header, the int result, a presence
                    // flag, then the BlockData fields; the reads must follow that order exactly.
                    _result = _reply.readInt();
                    // The stub always writes 1 here, so block must be non-null or readFromParcel
                    // fails; on a 0 flag the caller's block would be left as it was.
                    if (((_reply.readInt()) != 0)) {
                        block.readFromParcel(_reply);
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Registers a process-wide fallback only once: it succeeds only while none is set and impl
         * is non-null, returning true. For example, passing a new IndustryMagReaderDefault returns
         * true the first time, and a second call returns false and keeps the first object.
         */
        public static boolean setDefaultImpl(IndustryMagReader impl) {
            if (IndustryMagReaderProxy.defaultImpl == null && impl != null) {
                IndustryMagReaderProxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IndustryMagReader getDefaultImpl() {
            return IndustryMagReaderProxy.defaultImpl;
        }
    }

    /**
     * No-op implementation: every setter and search call does nothing, readCardData returns 0
     * without touching block, and asBinder returns null because no Binder object stands behind it.
     * It fits the shape setDefaultImpl expects.
     */
    class IndustryMagReaderDefault implements IndustryMagReader {
        @Override
        public void setSearchTimeout(int timeout) throws RemoteException {
        }

        @Override
        public void setSearchMode(int mode) throws RemoteException {
        }

        @Override
        public void setBeepEnabled(boolean enabled) throws RemoteException {
        }

        @Override
        public void searchCard(int timeout, OnSwipeListener listener) throws RemoteException {
        }

        @Override
        public void stopSearch() throws RemoteException {
        }

        @Override
        public void setLedEnabled(boolean enabled) throws RemoteException {
        }

        @Override
        public void setVibrateEnabled(boolean enabled) throws RemoteException {
        }

        @Override
        public int readCardData(int type, byte[] password, BlockData block) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
