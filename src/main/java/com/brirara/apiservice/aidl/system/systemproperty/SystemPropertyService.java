/*
 * Defines a cross-process interface for setting and removing keyed properties, querying EMV L1
 * permissions and EMV functions, and reading device status, together with its binder plumbing. A
 * caller gets a SystemPropertyService from Stub.asInterface. In the same process that is the
 * service object itself; across processes it is a Proxy that packs arguments into a Parcel and
 * sends them under a transaction code. On the service side Stub.onTransact unpacks them in the
 * same order, calls the abstract method and writes back an int result plus, for some calls, a
 * filled-in DeviceStatus or InfoData. A process-wide default implementation can answer calls when
 * a transact returns false.
 */
package com.brirara.apiservice.aidl.system.systemproperty;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.data.DeviceStatus;
import com.brirara.apiservice.aidl.data.InfoData;

public interface SystemPropertyService extends IInterface {
    /**
     * Over a Proxy, a DeviceStatus or InfoData argument is output only: its contents are never
     * sent, and it is filled from the reply after the call returns.
     */
    int setProperty(String key, String value, DeviceStatus status) throws RemoteException;
    int queryPermission(EmvL1Permission emvL1Permission, int delay) throws RemoteException;
    int queryPermissionInfo(EmvL1Permission emvL1Permission, InfoData info) throws RemoteException;
    int queryEmvFunction(EmvFunction emvFunction, int version) throws RemoteException;
    int queryEmvFunctionInfo(EmvFunction emvFunction, InfoData info) throws RemoteException;
    int removeProperty(String key) throws RemoteException;
    int queryStatus(DeviceStatus status) throws RemoteException;

    /**
     * Service-side base: a subclass supplies the seven interface methods, and the Stub turns
     * incoming binder transactions into calls to them.
     */
    abstract class Stub extends Binder implements SystemPropertyService {

        /**
         * Interface token written by Proxy before every call and checked by enforceInterface in
         * onTransact; both ends must use exactly this string or each call fails with a
         * SecurityException.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.system.systemproperty.USystemProperty";
        /**
         * These codes are the wire contract between Proxy and onTransact, counting up from
         * FIRST_CALL_TRANSACTION, so renumbering or reordering them breaks peers built with the
         * old values.
         */
        static final int TRANSACTION_setProperty = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_queryPermission = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_queryPermissionInfo = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_queryEmvFunction = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_queryEmvFunctionInfo = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_removeProperty = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_queryStatus = IBinder.FIRST_CALL_TRANSACTION + 6;

        /**
         * Registering this object under DESCRIPTOR makes queryLocalInterface on it return the
         * object itself, which is how asInterface recognises a caller in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. Otherwise it returns the local object when the binder
         * lives in this process and implements the interface, so calls skip parceling entirely, or
         * else a new Proxy that forwards every call over the binder.
         */
        public static SystemPropertyService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
                return (iInterface != null && iInterface instanceof SystemPropertyService) ? (SystemPropertyService) iInterface
                        : new Proxy(obj);
            }
        }

        /**
         * Each handled case returns true after writing its reply, and the reply layout for a code
         * must match exactly what the corresponding Proxy method reads back.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply,
                                  int flags) throws RemoteException {

            switch (code) {
                // Answers the standard descriptor query, which needs no interface token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setProperty: {
                    // The status argument is not read from the request; a fresh DeviceStatus is
                    // handed to the implementation to fill and is then sent back.
                    data.enforceInterface(DESCRIPTOR);
                    String param1 = data.readString();
                    String param2 = data.readString();
                    DeviceStatus _arg3 = new DeviceStatus();
                    int _result = this.setProperty(param1, param2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Reply order is exception header, result, then this 1 flag telling the Proxy
                    // that a non-null object follows, then the object itself.
                    reply.writeInt(1);
                    _arg3.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_queryPermission: {
                    data.enforceInterface(DESCRIPTOR);
                    EmvL1Permission _arg0;
                    // A 0 flag means the caller passed null, so the implementation receives null
                    // and no enum name is read.
                    if (data.readInt() != 0) {
                        _arg0 = EmvL1Permission.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // delay is read only after the enum, matching the Proxy's write order of flag,
                    // enum name, delay; reading it earlier would misalign every value.
                    int _arg1 = queryPermission(_arg0, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_arg1);
                    return true;
                }
                case TRANSACTION_queryPermissionInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    EmvL1Permission _arg0;
                    if (data.readInt() != 0) {
                        _arg0 = EmvL1Permission.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // As with DeviceStatus in setProperty, the InfoData is created here rather
                    // than read from the request, so the service always starts from a new object.
                    InfoData _arg1 = new InfoData();
                    int _result = queryPermissionInfo(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_queryEmvFunction: {
                    data.enforceInterface(DESCRIPTOR);
                    EmvFunction _arg0;
                    if (data.readInt() != 0) {
                        _arg0 = EmvFunction.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    int _arg1 = queryEmvFunction(_arg0, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_arg1);
                    return true;
                }
                case TRANSACTION_queryEmvFunctionInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    EmvFunction _arg0;
                    if (data.readInt() != 0) {
                        _arg0 = EmvFunction.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    InfoData _arg1 = new InfoData();
                    int _result = queryEmvFunctionInfo(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg1.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_removeProperty: {
                    data.enforceInterface(DESCRIPTOR);
                    String param1 = data.readString();
                    // removeProperty sends back only the int result, with no object following it.
                    int _result = removeProperty(param1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_queryStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    // queryStatus carries no arguments beyond the token; its whole answer is the
                    // result plus the filled DeviceStatus.
                    DeviceStatus _arg0 = new DeviceStatus();
                    int _result = queryStatus(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg0.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                default:
                    break;
            }
            // Codes not listed above fall back to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements SystemPropertyService {

            /**
             * Binder of the remote service; every call goes through it, and asBinder returns it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int setProperty(String key, String value, DeviceStatus status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeString(value);
                    // If transact returns false and a default implementation is registered, the
                    // call is answered locally by that object. With no default registered, _status
                    // is still true (false || true) and the reply is read as usual.
                    boolean _status = this.mRemote.transact(TRANSACTION_setProperty, data, reply, 0)
                            || getDefaultImpl() == null;
                    if (_status) {
                        // Rethrows here any exception the service recorded in the reply header;
                        // with no exception it just consumes the header.
                        reply.readException();
                        _result = reply.readInt();
                        // The caller's status is updated in place only when the flag is nonzero,
                        // so it must be non-null or readFromParcel throws NullPointerException.
                        if (reply.readInt() != 0) {
                            status.readFromParcel(reply);
                        }
                    } else {
                        // The fallback receives the caller's own status object and fills it
                        // directly, without a reply parcel.
                        _result = getDefaultImpl().setProperty(key, value, status);
                    }
                } finally {
                    // Both parcels are recycled back to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public int queryPermission(EmvL1Permission emvL1Permission, int delay) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A leading 1 or 0 tells onTransact whether an enum name follows, which lets a
                    // null argument pass through.
                    if (emvL1Permission != null) {
                        data.writeInt(1);
                        emvL1Permission.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // delay must come after the enum because onTransact reads it last.
                    data.writeInt(delay);
                    boolean _status = this.mRemote.transact(TRANSACTION_queryPermission, data, reply, 0)
                            || getDefaultImpl() == null;
                    if (_status) {
                        reply.readException();
                        _result = reply.readInt();
                    } else {
                        _result = getDefaultImpl().queryPermission(emvL1Permission, delay);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public int queryPermissionInfo(EmvL1Permission emvL1Permission, InfoData info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (emvL1Permission != null) {
                        data.writeInt(1);
                        emvL1Permission.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean _status = this.mRemote.transact(TRANSACTION_queryPermissionInfo, data, reply, 0)
                            || getDefaultImpl() == null;
                    if (_status) {
                        reply.readException();
                        _result = reply.readInt();
                        if (reply.readInt() != 0) {
                            // info is filled in place from the reply, so passing null throws once
                            // the service sends the object back with a nonzero flag.
                            info.readFromParcel(reply);
                        }
                    } else {
                        _result = getDefaultImpl().queryPermissionInfo(emvL1Permission, info);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public int queryEmvFunction(EmvFunction emvFunction, int version) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (emvFunction != null) {
                        data.writeInt(1);
                        emvFunction.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // version occupies the same position after the enum that delay takes in
                    // queryPermission.
                    data.writeInt(version);
                    boolean _status = this.mRemote.transact(TRANSACTION_queryEmvFunction, data, reply, 0)
                            || getDefaultImpl() == null;
                    if (_status) {
                        reply.readException();
                        _result = reply.readInt();
                    } else {
                        _result = getDefaultImpl().queryEmvFunction(emvFunction, version);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int queryEmvFunctionInfo(EmvFunction emvFunction, InfoData info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (emvFunction != null) {
                        data.writeInt(1);
                        emvFunction.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean _status = this.mRemote.transact(TRANSACTION_queryEmvFunctionInfo, data, reply, 0)
                            || getDefaultImpl() == null;
                    if (_status) {
                        reply.readException();
                        _result = reply.readInt();
                        if (reply.readInt() != 0) {
                            info.readFromParcel(reply);
                        }
                    } else {
                        _result = getDefaultImpl().queryEmvFunctionInfo(emvFunction, info);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int removeProperty(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the key is sent; nothing else needs to follow the token.
                    data.writeString(key);
                    boolean _status = this.mRemote.transact(TRANSACTION_removeProperty, data, reply, 0)
                            || getDefaultImpl() == null;
                    if (_status) {
                        reply.readException();
                        _result = reply.readInt();
                    } else {
                        _result = getDefaultImpl().removeProperty(key);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int queryStatus(DeviceStatus status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Nothing follows the token; the result and the DeviceStatus copied into the
                    // caller's status both come from the reply.
                    boolean _status = this.mRemote.transact(TRANSACTION_queryStatus, data, reply, 0)
                            || getDefaultImpl() == null;
                    if (_status) {
                        reply.readException();
                        _result = reply.readInt();
                        if (reply.readInt() != 0) {
                            status.readFromParcel(reply);
                        }
                    } else {
                        _result = getDefaultImpl().queryStatus(status);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Process-wide fallback shared by all Proxy instances, stored by setDefaultImpl and
             * read by getDefaultImpl.
             */
            public static SystemPropertyService sDefaultImpl;
        }

        /**
         * Stores only the first non-null implementation and returns true. A null argument, or any
         * call after one has been stored, returns false and leaves the stored one unchanged.
         */
        public static boolean setDefaultImpl(SystemPropertyService impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static SystemPropertyService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * The Stub is itself the Binder, so it is returned directly to be handed to clients.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /**
     * Every method returns 0 and asBinder returns null. Passed to setDefaultImpl, it makes Proxy
     * calls whose transact returns false come back as 0 with their out-objects left untouched.
     */
    class DefaultImpl implements SystemPropertyService {

        @Override
        public int setProperty(String key, String value, DeviceStatus status) throws RemoteException {
            return 0;
        }

        @Override
        public int queryPermission(EmvL1Permission emvL1Permission, int delay) throws RemoteException {
            return 0;
        }

        @Override
        public int queryPermissionInfo(EmvL1Permission emvL1Permission, InfoData info) throws RemoteException {
            return 0;
        }

        @Override
        public int queryEmvFunction(EmvFunction emvFunction, int version) throws RemoteException {
            return 0;
        }

        @Override
        public int queryEmvFunctionInfo(EmvFunction emvFunction, InfoData info) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public int removeProperty(String key) throws RemoteException {
            return 0;
        }

        @Override
        public int queryStatus(DeviceStatus status) throws RemoteException {
            return 0;
        }
    }
}
