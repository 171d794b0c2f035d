/*
 * Defines a Binder IPC contract for an Ethernet control service with nine calls, together with
 * both ends of its transport. On the serving side, UEthernetStub.onTransact checks the interface
 * token, decodes arguments from the request parcel, calls the subclass's method and encodes the
 * result into the reply. On the calling side, UEthernetProxy does the reverse for each call.
 * asInterface chooses between the two, using a same-process object directly and wrapping any other
 * binder in a proxy. A proxy call falls back to a process-wide default implementation, set at most
 * once, when the remote side does not handle the transaction.
 */
package com.brirara.apiservice.aidl.ethernet;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * getInfo and getStats may return null. Both ends encode that case with a presence flag, so null
 * reaches the caller as null.
 */
public interface UEthernet extends IInterface {

    boolean open() throws RemoteException;

    boolean close() throws RemoteException;

    Bundle getInfo() throws RemoteException;

    Bundle getStats() throws RemoteException;

    boolean setConfig(Bundle config) throws RemoteException;

    int getState() throws RemoteException;

    boolean isConnected() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    boolean setHostName(String name) throws RemoteException;

    /**
     * Subclasses implement the nine methods. Same-process callers reach them directly through
     * asInterface, and remote callers reach them through onTransact.
     */
    abstract class UEthernetStub extends Binder implements UEthernet {

        /**
         * The proxy's interface token and the stub's enforceInterface check both use this string,
         * and INTERFACE_TRANSACTION replies with it. Changing it on one side only makes every call
         * fail that check.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.ethernet.UEthernet";
        /**
         * Codes start at 1, which is Binder's FIRST_CALL_TRANSACTION. The proxy and the stub share
         * these constants, so renumbering one sends calls from already-built clients to a
         * different method.
         */
        static final int TRANSACTION_open = 1;
        static final int TRANSACTION_close = 2;
        static final int TRANSACTION_getInfo = 3;
        static final int TRANSACTION_getStats = 4;
        static final int TRANSACTION_setConfig = 5;
        static final int TRANSACTION_getState = 6;
        static final int TRANSACTION_isConnected = 7;
        static final int TRANSACTION_isEnabled = 8;
        static final int TRANSACTION_setHostName = 9;

        /**
         * attachInterface registers this object under DESCRIPTOR, which is what lets
         * queryLocalInterface in asInterface return it to same-process callers.
         */
        public UEthernetStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. When queryLocalInterface finds an object of this type
         * registered in the process, it is returned as is and calls skip parceling. Any other
         * binder is wrapped in a new proxy on each call.
         */
        public static UEthernet asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof UEthernet) {
                return (UEthernet) iInterface;
            }
            return new UEthernetProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each handled case returns true. Unknown codes go to Binder.onTransact, which returns
         * false for them, and that false is what lets a proxy fall back to the default
         * implementation.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a descriptor query without a token check, so a caller can learn which
                // interface this binder serves.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_open:
                    // Throws SecurityException when the request does not begin with the token the
                    // proxy writes through writeInterfaceToken.
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.open();
                    // writeNoException must come before the result, because the proxy calls
                    // readException before it reads any value.
                    reply.writeNoException();
                    // Booleans travel as int 1 or 0, and the proxy treats any nonzero int as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case TRANSACTION_close:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result2 = this.close();
                    reply.writeNoException();
                    reply.writeInt(_result2 ? 1 : 0);
                    return true;
                case TRANSACTION_getInfo:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _result3 = this.getInfo();
                    reply.writeNoException();
                    // A leading 1 or 0 tells the proxy whether a Bundle follows, so a null result
                    // arrives as null.
                    if (_result3 != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks this write as a method's return
                        // value rather than an argument.
                        _result3.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getStats:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _result4 = this.getStats();
                    reply.writeNoException();
                    if (_result4 != null) {
                        reply.writeInt(1);
                        _result4.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_setConfig:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg = null;
                    // Mirrors the flag the proxy writes in setConfig. A 0 means the caller passed
                    // null, so the implementation receives null and no Bundle is read.
                    if (data.readInt() != 0) {
                        _arg = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    boolean _result5 = this.setConfig(_arg);
                    reply.writeNoException();
                    reply.writeInt(_result5 ? 1 : 0);
                    return true;
                case TRANSACTION_getState:
                    data.enforceInterface(DESCRIPTOR);
                    // The state int is sent unchanged, with no mapping on either side.
                    int _result6 = this.getState();
                    reply.writeNoException();
                    reply.writeInt(_result6);
                    return true;
                case TRANSACTION_isConnected:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result7 = this.isConnected();
                    reply.writeNoException();
                    reply.writeInt(_result7 ? 1 : 0);
                    return true;
                case TRANSACTION_isEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result8 = this.isEnabled();
                    reply.writeNoException();
                    reply.writeInt(_result8 ? 1 : 0);
                    return true;
                case TRANSACTION_setHostName:
                    data.enforceInterface(DESCRIPTOR);
                    // readString returns null when the proxy wrote a null name.
                    String _arg2 = data.readString();
                    boolean _result9 = this.setHostName(_arg2);
                    reply.writeNoException();
                    reply.writeInt(_result9 ? 1 : 0);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Runs in the calling process. Each method obtains two pooled parcels, writes the token
         * and any arguments, calls transact with flags 0 so it waits for the reply, and then
         * decodes the reply.
         */
        private static class UEthernetProxy implements UEthernet {

            /**
             * Static, so one fallback is shared by every proxy in the process. It is read through
             * UEthernetStub.getDefaultImpl.
             */
            public static UEthernet defaultImpl;
            private IBinder mRemote;

            UEthernetProxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Returns the same token string that every call writes first.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean open() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // transact returns false when the remote binder did not handle this code.
                    boolean _status = this.mRemote.transact(TRANSACTION_open, data, reply, 0);
                    // The fallback runs only when the call was not handled and a default is set.
                    // Otherwise the reply is read, and readException rethrows any exception the
                    // service reported.
                    if (!_status && UEthernetStub.getDefaultImpl() != null) {
                        result = UEthernetStub.getDefaultImpl().open();
                        // Returning inside try still runs the finally block, so both parcels are
                        // recycled on this path too.
                        return result;
                    } else {
                        reply.readException();
                        result = reply.readInt() != 0;
                    }
                } finally {
                    // Recycling hands the parcels back to the pool on every exit, so reply must
                    // not be read after this point. The result has already been copied out above.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean close() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_close, data, reply, 0);
                    if (!_status && UEthernetStub.getDefaultImpl() != null) {
                        result = UEthernetStub.getDefaultImpl().close();
                        return result;
                    } else {
                        reply.readException();
                        result = reply.readInt() != 0;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public Bundle getInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Bundle result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getInfo, data, reply, 0);
                    if (!_status && UEthernetStub.getDefaultImpl() != null) {
                        result = UEthernetStub.getDefaultImpl().getInfo();
                        return result;
                    } else {
                        reply.readException();
                        // Reads the presence flag the stub wrote. A 0 yields null without reading
                        // anything further from the reply.
                        if (reply.readInt() != 0) {
                            result = Bundle.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public Bundle getStats() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Bundle result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getStats, data, reply, 0);
                    if (!_status && UEthernetStub.getDefaultImpl() != null) {
                        result = UEthernetStub.getDefaultImpl().getStats();
                        return result;
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Bundle.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean setConfig(Bundle config) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the same 1 or 0 presence flag that the stub checks before calling
                    // Bundle.CREATOR. Flags 0 on the next call marks the Bundle as a plain
                    // argument.
                    if (config != null) {
                        data.writeInt(1);
                        config.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(TRANSACTION_setConfig, data, reply, 0);
                    if (!_status && UEthernetStub.getDefaultImpl() != null) {
                        // The fallback receives the caller's original Bundle object, not a
                        // parceled copy.
                        result = UEthernetStub.getDefaultImpl().setConfig(config);
                        return result;
                    } else {
                        reply.readException();
                        result = reply.readInt() != 0;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int getState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getState, data, reply, 0);
                    if (!_status && UEthernetStub.getDefaultImpl() != null) {
                        result = UEthernetStub.getDefaultImpl().getState();
                        return result;
                    } else {
                        reply.readException();
                        // Unlike the boolean calls, the int is returned exactly as read.
                        result = reply.readInt();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean isConnected() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isConnected, data, reply, 0);
                    if (!_status && UEthernetStub.getDefaultImpl() != null) {
                        result = UEthernetStub.getDefaultImpl().isConnected();
                        return result;
                    } else {
                        reply.readException();
                        result = reply.readInt() != 0;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean isEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isEnabled, data, reply, 0);
                    if (!_status && UEthernetStub.getDefaultImpl() != null) {
                        result = UEthernetStub.getDefaultImpl().isEnabled();
                        return result;
                    } else {
                        reply.readException();
                        result = reply.readInt() != 0;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean setHostName(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeString accepts null, and the stub reads that back as null.
                    data.writeString(name);
                    boolean _status = this.mRemote.transact(TRANSACTION_setHostName, data, reply, 0);
                    if (!_status && UEthernetStub.getDefaultImpl() != null) {
                        result = UEthernetStub.getDefaultImpl().setHostName(name);
                        return result;
                    } else {
                        reply.readException();
                        result = reply.readInt() != 0;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }

        /**
         * Succeeds only for the first non-null implementation. Later calls and null arguments
         * return false and leave the current default in place.
         */
        public static boolean setDefaultImpl(UEthernet impl) {
            if (UEthernetStub.UEthernetProxy.defaultImpl == null && impl != null) {
                UEthernetStub.UEthernetProxy.defaultImpl = impl;
                return true;
            }

            return false;
        }

        /**
         * Returns null until setDefaultImpl has succeeded once.
         */
        public static UEthernet getDefaultImpl() {
            return UEthernetStub.UEthernetProxy.defaultImpl;
        }
    }

    /**
     * Declared inside an interface, so it is implicitly public and static. Every method only
     * returns false, null or 0, and asBinder returns null, so no Binder stands behind it.
     */
    class UEthernetDefaultImpl implements UEthernet {
        @Override
        public boolean open() throws RemoteException {
            return false;
        }

        @Override
        public boolean close() throws RemoteException {
            return false;
        }

        @Override
        public Bundle getInfo() throws RemoteException {
            return null;
        }

        @Override
        public Bundle getStats() throws RemoteException {
            return null;
        }

        @Override
        public boolean setConfig(Bundle config) throws RemoteException {
            return false;
        }

        @Override
        public int getState() throws RemoteException {
            return 0;
        }

        @Override
        public boolean isConnected() throws RemoteException {
            return false;
        }

        @Override
        public boolean isEnabled() throws RemoteException {
            return false;
        }

        @Override
        public boolean setHostName(String name) throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

}
