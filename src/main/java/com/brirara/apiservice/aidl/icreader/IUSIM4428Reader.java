/*
 * Defines a Binder IPC contract for a card-reader service with eleven operations, each returning
 * an int, six of which also fill a caller-supplied BlockData or InfoData. A client turns an
 * IBinder into this interface with asInterface and gets either the local stub object itself or a
 * proxy. The proxy writes the interface token and arguments into a Parcel, sends it under a fixed
 * transaction code, and reads back an exception marker, the int result and, for out-parameter
 * calls, a presence flag followed by the object's fields. The stub's onTransact unpacks requests
 * in the same order and calls the abstract methods that a service subclass supplies. A static
 * default implementation held by the proxy is called instead when transact returns false.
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
 * Every method can throw RemoteException when the call crosses processes; the service side
 * implements it by extending IUSIM4428ReaderStub, and clients reach it through asInterface.
 */
public interface IUSIM4428Reader extends android.os.IInterface {
    /**
     * Receives incoming transactions for a concrete service and also hosts the static entry points
     * asInterface, setDefaultImpl and getDefaultImpl.
     */
    abstract class IUSIM4428ReaderStub extends Binder implements IUSIM4428Reader {
        /**
         * The proxy writes this token first in every request and onTransact checks it with
         * enforceInterface; it is also the key for attachInterface and queryLocalInterface. Both
         * processes must use exactly this string, which is not the Java interface's class name.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.icreader.USIM4428Reader";
        /**
         * The proxy methods and the onTransact switch both use these numeric values as literals,
         * so renumbering one operation means changing it in both places or calls reach the wrong
         * method.
         */
        static final int TRANSACTION_authenticate = 11;
        static final int TRANSACTION_getAtr = 5;
        static final int TRANSACTION_getInfo = 1;
        static final int TRANSACTION_getState = 2;
        static final int TRANSACTION_getStatus = 9;
        static final int TRANSACTION_getVersion = 6;
        static final int TRANSACTION_read = 7;
        static final int TRANSACTION_reset = 3;
        static final int TRANSACTION_setMode = 10;
        static final int TRANSACTION_verifyPin = 4;
        static final int TRANSACTION_write = 8;

        public IUSIM4428ReaderStub() {
            super();
            // Registers this object under DESCRIPTOR so a same-process queryLocalInterface returns
            // it directly and calls skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local stub when the binder lives in this process,
         * and otherwise a new proxy that marshals each call.
         */
        public static IUSIM4428Reader asInterface(IBinder binder) {
            IUSIM4428Reader result;
            if(binder == null) {
                result = null;
            }
            else {
                IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
                // The instanceof check guards against a local object registered under the same
                // descriptor that does not implement this interface; such a binder falls through
                // to the proxy path.
                if(localInterface != null && localInterface instanceof IUSIM4428Reader) {
                    result = IUSIM4428Reader.class.cast(localInterface);
                }
                else {
                    result = new IUSIM4428ReaderProxy(binder);
                }
            }

            return result;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Accepts only the first non-null implementation and returns true. A null argument, or any
         * call after one has been stored, returns false and leaves the stored value unchanged.
         */
        public static boolean setDefaultImpl(IUSIM4428Reader impl) {
            boolean result;
            if(IUSIM4428ReaderProxy.defaultImpl == null && impl != null) {
                IUSIM4428ReaderProxy.defaultImpl = impl;
                result = true;
            }
            else {
                result = false;
            }

            return result;
        }

        public static IUSIM4428Reader getDefaultImpl() {
            return IUSIM4428ReaderProxy.defaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean handled = true;
            switch(code) {
                case 1: {
                    // Throws if the caller's token does not match DESCRIPTOR, so a request meant
                    // for another interface never reaches getInfo.
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    // The client never sends this object, so a fresh empty BlockData is created
                    // here for the service to fill before it is written into the reply.
                    BlockData blockData = new BlockData();
                    int result = this.getInfo(value, blockData);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // The flag is always 1 because the out object here is never null; the proxy
                    // reads it as a presence marker before calling readFromParcel.
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    break;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getState();
                    reply.writeNoException();
                    reply.writeInt(result);
                    break;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray returns null when the client wrote a null array, so reset
                    // can receive null bytes.
                    byte[] bytes = data.createByteArray();
                    InfoData infoData = new InfoData();
                    int result = this.reset(bytes, infoData);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    infoData.writeToParcel(reply, 1);
                    break;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    // The PIN bytes are passed straight to verifyPin and nothing is written back
                    // except the int result.
                    int result = this.verifyPin(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    break;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    InfoData infoData = new InfoData();
                    int result = this.getAtr(infoData);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    infoData.writeToParcel(reply, 1);
                    break;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getVersion();
                    reply.writeNoException();
                    reply.writeInt(result);
                    break;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    // Address is read before length, matching the proxy's write order; swapping
                    // these reads would swap the two values.
                    int address = data.readInt();
                    int length = data.readInt();
                    BlockData blockData = new BlockData();
                    int result = this.read(address, length, blockData);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    break;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the first readInt yields address,
                    // the second length, then the byte array, matching the proxy's write order.
                    int result = this.write(data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    break;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    InfoData infoData = new InfoData();
                    int result = this.getStatus(value, infoData);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    infoData.writeToParcel(reply, 1);
                    break;
                }
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads an int and then a single byte, the same order in which the setMode
                    // proxy writes value and mode.
                    int result = this.setMode(data.readInt(), data.readByte());
                    reply.writeNoException();
                    reply.writeInt(result);
                    break;
                }
                case 11: {
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    byte[] bytes = data.createByteArray();
                    BlockData blockData = new BlockData();
                    int result = this.authenticate(value, bytes, blockData);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    break;
                }
                default: {
                    // 1598968902 is the interface descriptor query transaction
                    if(code != 1598968902) {
                        // Codes outside 1 to 11 and the descriptor query go to Binder's handler,
                        // which returns false for codes it does not recognise.
                        handled = super.onTransact(code, data, reply, flags);
                    }
                    else {
                        reply.writeString(DESCRIPTOR);
                    }
                }
            }

            return handled;
        }

        private static class IUSIM4428ReaderProxy implements IUSIM4428Reader {
            /**
             * Public and static, so one fallback instance is shared by every proxy in the process.
             * Each proxy method calls it when transact returns false and it is non-null.
             */
            public static IUSIM4428Reader defaultImpl;
            private IBinder mRemote;

            IUSIM4428ReaderProxy(IBinder remote) {
                super();
                this.mRemote = remote;
            }

            @Override
            public int authenticate(int value, byte[] bytes, BlockData blockData) throws RemoteException {
                // Both parcels come from the Parcel pool and go back to it in the finally block,
                // including when the method returns early through the default implementation.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(value);
                    data.writeByteArray(bytes);
                    // Flag 0 makes this a two-way call that waits for the reply. When transact
                    // returns false and a default implementation exists, the same arguments are
                    // passed to it and the reply parcel is not read.
                    if(!this.mRemote.transact(11, data, reply, 0) && IUSIM4428ReaderStub.getDefaultImpl() != null) {
                        return IUSIM4428ReaderStub.getDefaultImpl().authenticate(value, bytes, blockData);
                    }

                    // Must come first because the stub writes the exception marker before the
                    // result; it rethrows any exception the service reported.
                    reply.readException();
                    result = reply.readInt();
                    // The flag written by the stub says whether BlockData fields follow; when it
                    // is 1 they are copied into the caller's own object, so the caller sees the
                    // service's output through this argument.
                    if(reply.readInt() != 0) {
                        blockData.readFromParcel(reply);
                    }
                }
                finally {
                    // Runs after the return value has been read, so nothing is read from a
                    // recycled parcel.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same token the proxy writes at the start of each request.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int getAtr(InfoData infoData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // getAtr sends only the interface token; its whole output is the int result
                    // plus the InfoData filled from the reply.
                    if(!this.mRemote.transact(5, data, reply, 0) && IUSIM4428ReaderStub.getDefaultImpl() != null) {
                        return IUSIM4428ReaderStub.getDefaultImpl().getAtr(infoData);
                    }

                    reply.readException();
                    result = reply.readInt();
                    if(reply.readInt() != 0) {
                        infoData.readFromParcel(reply);
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int getInfo(int value, BlockData blockData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(value);
                    if(!this.mRemote.transact(1, data, reply, 0) && IUSIM4428ReaderStub.getDefaultImpl() != null) {
                        return IUSIM4428ReaderStub.getDefaultImpl().getInfo(value, blockData);
                    }

                    reply.readException();
                    result = reply.readInt();
                    if(reply.readInt() != 0) {
                        blockData.readFromParcel(reply);
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int getState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if(!this.mRemote.transact(2, data, reply, 0) && IUSIM4428ReaderStub.getDefaultImpl() != null) {
                        return IUSIM4428ReaderStub.getDefaultImpl().getState();
                    }

                    reply.readException();
                    // The result is read before the finally block recycles the reply, so returning
                    // from inside try is safe for the parcel.
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getStatus(int value, InfoData infoData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(value);
                    if(!this.mRemote.transact(9, data, reply, 0) && IUSIM4428ReaderStub.getDefaultImpl() != null) {
                        return IUSIM4428ReaderStub.getDefaultImpl().getStatus(value, infoData);
                    }

                    reply.readException();
                    result = reply.readInt();
                    if(reply.readInt() != 0) {
                        infoData.readFromParcel(reply);
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if(!this.mRemote.transact(6, data, reply, 0) && IUSIM4428ReaderStub.getDefaultImpl() != null) {
                        return IUSIM4428ReaderStub.getDefaultImpl().getVersion();
                    }

                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int read(int address, int length, BlockData blockData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written as two ints in this order; the stub reads address first, then
                    // length.
                    data.writeInt(address);
                    data.writeInt(length);
                    if(!this.mRemote.transact(7, data, reply, 0) && IUSIM4428ReaderStub.getDefaultImpl() != null) {
                        return IUSIM4428ReaderStub.getDefaultImpl().read(address, length, blockData);
                    }

                    reply.readException();
                    result = reply.readInt();
                    if(reply.readInt() != 0) {
                        blockData.readFromParcel(reply);
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int reset(byte[] bytes, InfoData infoData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeByteArray accepts null, and the stub then receives a null array.
                    data.writeByteArray(bytes);
                    if(!this.mRemote.transact(3, data, reply, 0) && IUSIM4428ReaderStub.getDefaultImpl() != null) {
                        return IUSIM4428ReaderStub.getDefaultImpl().reset(bytes, infoData);
                    }

                    reply.readException();
                    result = reply.readInt();
                    if(reply.readInt() != 0) {
                        infoData.readFromParcel(reply);
                    }
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int setMode(int value, byte mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(value);
                    // The mode goes over the wire as a single byte after the int, and the stub
                    // reads them back in that order.
                    data.writeByte(mode);
                    if(!this.mRemote.transact(10, data, reply, 0) && IUSIM4428ReaderStub.getDefaultImpl() != null) {
                        return IUSIM4428ReaderStub.getDefaultImpl().setMode(value, mode);
                    }

                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int verifyPin(byte[] pin) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(pin);
                    if(!this.mRemote.transact(4, data, reply, 0) && IUSIM4428ReaderStub.getDefaultImpl() != null) {
                        return IUSIM4428ReaderStub.getDefaultImpl().verifyPin(pin);
                    }

                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int write(int address, int length, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(address);
                    data.writeInt(length);
                    // The address and length ints precede the array; the array's own length
                    // travels with it, separately from the length argument.
                    data.writeByteArray(bytes);
                    if(!this.mRemote.transact(8, data, reply, 0) && IUSIM4428ReaderStub.getDefaultImpl() != null) {
                        return IUSIM4428ReaderStub.getDefaultImpl().write(address, length, bytes);
                    }

                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

    /**
     * Every method returns 0 and asBinder returns null, so no remote object stands behind it. It
     * is a candidate for setDefaultImpl when a no-op fallback is wanted.
     */
    class IUSIM4428ReaderDefault implements IUSIM4428Reader {
        @Override
        public IBinder asBinder() {
            // Returning null means this object cannot be passed to another process as a binder.
            return null;
        }

        @Override
        public int authenticate(int value, byte[] bytes, BlockData blockData) throws RemoteException {
            return 0;
        }

        @Override
        public int getAtr(InfoData infoData) throws RemoteException {
            return 0;
        }

        @Override
        public int getInfo(int value, BlockData blockData) throws RemoteException {
            return 0;
        }

        @Override
        public int getState() throws RemoteException {
            return 0;
        }

        @Override
        public int getStatus(int value, InfoData infoData) throws RemoteException {
            return 0;
        }

        @Override
        public int getVersion() throws RemoteException {
            return 0;
        }

        @Override
        public int read(int address, int length, BlockData blockData) throws RemoteException {
            return 0;
        }

        @Override
        public int reset(byte[] bytes, InfoData infoData) throws RemoteException {
            return 0;
        }

        @Override
        public int setMode(int value, byte mode) throws RemoteException {
            return 0;
        }

        @Override
        public int verifyPin(byte[] pin) throws RemoteException {
            return 0;
        }

        @Override
        public int write(int address, int length, byte[] bytes) throws RemoteException {
            return 0;
        }
    }

    /**
     * Sends value and bytes and, through the proxy, fills the caller's BlockData from the reply
     * when the stub includes it.
     */
    int authenticate(int value, byte[] bytes, BlockData blockData) throws RemoteException;

    /**
     * Takes no input; the reply fills the caller's InfoData.
     */
    int getAtr(InfoData infoData) throws RemoteException;

    /**
     * Sends one int; the reply fills the caller's BlockData.
     */
    int getInfo(int value, BlockData blockData) throws RemoteException;

    /**
     * Sends nothing but the token and returns the service's int.
     */
    int getState() throws RemoteException;

    /**
     * Sends one int; the reply fills the caller's InfoData.
     */
    int getStatus(int value, InfoData infoData) throws RemoteException;

    /**
     * Sends nothing but the token and returns the service's int.
     */
    int getVersion() throws RemoteException;

    /**
     * Sends address and length; the reply fills the caller's BlockData.
     */
    int read(int address, int length, BlockData blockData) throws RemoteException;

    /**
     * Sends a byte array, which may be null; the reply fills the caller's InfoData.
     */
    int reset(byte[] bytes, InfoData infoData) throws RemoteException;

    /**
     * Sends an int followed by one byte and returns only the int result.
     */
    int setMode(int value, byte mode) throws RemoteException;

    /**
     * Sends the PIN bytes and returns only the int result; no out object is filled.
     */
    int verifyPin(byte[] pin) throws RemoteException;

    /**
     * Sends address, length and data bytes and returns only the int result.
     */
    int write(int address, int length, byte[] bytes) throws RemoteException;
}
