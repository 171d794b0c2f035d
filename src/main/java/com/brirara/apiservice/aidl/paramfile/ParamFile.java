/*
 * Defines a four-call Binder interface that looks up boolean and string values by key and reports
 * two boolean states. The stub unmarshals incoming transactions and dispatches them to a local
 * implementation. The proxy marshals the same calls for a remote object. asInterface chooses
 * between the local object and a new proxy, so callers get a ParamFile either way. Each proxy
 * method writes the interface token and then its arguments in the exact order onTransact reads
 * them, and reads an exception marker before the result. A process-wide fallback stored through
 * setDefaultImpl answers proxy calls when transact returns false.
 */
package com.brirara.apiservice.aidl.paramfile;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ParamFile extends IInterface {
    boolean isSupported() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    boolean getBoolean(String key, boolean defaultValue) throws RemoteException;

    String getString(String key, String defaultValue) throws RemoteException;

    abstract class ParamFileStub extends Binder implements ParamFile {
        /**
         * Token that proxies write and that enforceInterface checks; both ends must use the same
         * string or the stub rejects the call. The methods below repeat the literal inline instead
         * of using this constant, so every copy must change together.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.paramfile.UParamFile";
        /**
         * Transaction codes; the proxy passes the same numbers to transact as literals, so both
         * sides must stay in step.
         */
        static final int TRANSACTION_isSupported = 1;
        static final int TRANSACTION_isEnabled = 2;
        static final int TRANSACTION_getBoolean = 3;
        static final int TRANSACTION_getString = 4;

        public ParamFileStub() {
            // Registering this object under the descriptor lets queryLocalInterface in asInterface
            // find it when the caller is in the same process.
            this.attachInterface(this, "com.brirara.apiservice.aidl.paramfile.UParamFile");
        }

        /**
         * Returns null for a null binder, and the object itself when it is local and implements
         * ParamFile; otherwise it wraps the binder in a proxy that sends each call through
         * transact.
         */
        public static ParamFile asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.brirara.apiservice.aidl.paramfile.UParamFile");
                if (iin != null && iin instanceof ParamFile) {
                    return (ParamFile) iin;
                } else {
                    return new ParamFileProxy(obj);
                }
            }
        }

        /**
         * Reads each call's arguments in the order the proxy wrote them and calls the local
         * implementation. It writes a no-exception marker before the result so that the proxy's
         * readException passes. Codes not handled here go to Binder's own handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String _result2;
            boolean _arg0;
            boolean _arg1;
            switch (code) {
                case TRANSACTION_getString:
                    data.enforceInterface("com.brirara.apiservice.aidl.paramfile.UParamFile");
                    // The key is read before the default, which matches the proxy's write order;
                    // swapping the reads would swap the two values.
                    _result2 = this.getString(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;
                case TRANSACTION_getBoolean:
                    data.enforceInterface("com.brirara.apiservice.aidl.paramfile.UParamFile");
                    // Booleans travel as ints and any nonzero value reads as true; for example, 1
                    // from the proxy gives true and 0 gives false.
                    _arg0 = this.getBoolean(data.readString(), 0 != data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_arg0 ? 1 : 0);
                    return true;
                case TRANSACTION_isEnabled:
                    data.enforceInterface("com.brirara.apiservice.aidl.paramfile.UParamFile");
                    _arg1 = this.isEnabled();
                    reply.writeNoException();
                    reply.writeInt(_arg1 ? 1 : 0);
                    return true;
                case TRANSACTION_isSupported:
                    data.enforceInterface("com.brirara.apiservice.aidl.paramfile.UParamFile");
                    _arg1 = this.isSupported();
                    reply.writeNoException();
                    reply.writeInt(_arg1 ? 1 : 0);
                    return true;
                // Answers with the descriptor string alone, without checking a token or writing an
                // exception marker.
                case 1598968902:
                    reply.writeString("com.brirara.apiservice.aidl.paramfile.UParamFile");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * The fallback can be set only once: it is stored only when none is stored yet and impl is
         * non-null. A second call or a null argument returns false and leaves the stored value
         * unchanged.
         */
        public static boolean setDefaultImpl(ParamFile impl) {
            if (ParamFileProxy.sDefaultImpl == null && impl != null) {
                ParamFileProxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static ParamFile getDefaultImpl() {
            return ParamFileProxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        private static class ParamFileProxy implements ParamFile {
            /**
             * Static, so one fallback serves every proxy of this interface; it is read through
             * ParamFileStub.getDefaultImpl.
             */
            public static ParamFile sDefaultImpl;
            private IBinder mRemote;

            ParamFileProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public boolean isSupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.paramfile.UParamFile");
                    boolean e;
                    // When transact returns false and a fallback is set, the fallback answers the
                    // call instead, and the finally block still recycles both parcels. When no
                    // fallback is set, the reply is read as usual.
                    if (!this.mRemote.transact(1, _data, _reply, 0) && ParamFileStub.getDefaultImpl() != null) {
                        e = ParamFileStub.getDefaultImpl().isSupported();
                        return e;
                    }

                    // readException rethrows any exception the remote side reported, so the int
                    // below is read only after a normal reply.
                    _reply.readException();
                    e = 0 != _reply.readInt();
                    _result = e;
                } finally {
                    // Both parcels come from a pool through obtain, so they are returned in
                    // finally on every path, including the early return and thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public boolean isEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.paramfile.UParamFile");
                    boolean e;
                    if (!this.mRemote.transact(2, _data, _reply, 0) && ParamFileStub.getDefaultImpl() != null) {
                        e = ParamFileStub.getDefaultImpl().isEnabled();
                        return e;
                    }

                    _reply.readException();
                    e = 0 != _reply.readInt();
                    _result = e;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public boolean getBoolean(String key, boolean defaultValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.paramfile.UParamFile");
                    _data.writeString(key);
                    // defaultValue is sent as 1 or 0, which onTransact turns back into a boolean
                    // by testing for nonzero.
                    _data.writeInt(defaultValue ? 1 : 0);
                    boolean e;
                    if (!this.mRemote.transact(3, _data, _reply, 0) && ParamFileStub.getDefaultImpl() != null) {
                        e = ParamFileStub.getDefaultImpl().getBoolean(key, defaultValue);
                        return e;
                    }

                    _reply.readException();
                    e = 0 != _reply.readInt();
                    _result = e;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public String getString(String key, String defaultValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.paramfile.UParamFile");
                    _data.writeString(key);
                    // The default is written after the key, the order in which case
                    // TRANSACTION_getString reads the two strings.
                    _data.writeString(defaultValue);
                    String e;
                    if (!this.mRemote.transact(4, _data, _reply, 0) && ParamFileStub.getDefaultImpl() != null) {
                        e = ParamFileStub.getDefaultImpl().getString(key, defaultValue);
                        return e;
                    }

                    _reply.readException();
                    e = _reply.readString();
                    _result = e;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public String getInterfaceDescriptor() {
                return "com.brirara.apiservice.aidl.paramfile.UParamFile";
            }
        }
    }

    /**
     * A ParamFile that performs no IPC: it reports not supported and not enabled, ignores the
     * supplied defaults by returning false or null, and has no binder behind it.
     */
    class ParamFileDefaultImpl implements ParamFile {
        public boolean isSupported() throws RemoteException {
            return false;
        }

        public boolean isEnabled() throws RemoteException {
            return false;
        }

        public IBinder asBinder() {
            return null;
        }

        public boolean getBoolean(String key, boolean defaultValue) throws RemoteException {
            return false;
        }

        public String getString(String key, String defaultValue) throws RemoteException {
            return null;
        }
    }
}
