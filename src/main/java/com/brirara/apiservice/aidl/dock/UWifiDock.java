/*
 * Declares a Binder IPC contract for a dock service, together with both ends of its transport. A
 * client wraps an IBinder with asInterface. When the binder lives in the same process, it gets the
 * local object back. Otherwise it gets a proxy that writes each call's arguments into a Parcel,
 * sends it under a fixed transaction code and reads the result back. On the serving side,
 * onTransact matches the same code, reads the arguments in the same order, calls the abstract
 * method and writes the result. Both ends must agree on the descriptor, the codes and the field
 * order. A static fallback object, set at most once, takes over when the remote side does not
 * handle a code.
 */
package com.brirara.apiservice.aidl.dock;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.brirara.apiservice.aidl.data.DeviceStatus;
import com.brirara.apiservice.aidl.data.InfoData;

/**
 * Remote interface of the WiFi dock service.
 */
public interface UWifiDock extends IInterface {
    /**
     * Takes no arguments; over Binder it is TRANSACTION_getStatus, and the int the implementation
     * returns is passed back unchanged.
     */
    int getStatus() throws RemoteException;

    /**
     * infoData works only as output: the proxy never sends its contents, the serving side fills a
     * fresh InfoData, and the proxy copies the returned fields into the caller's object.
     */
    int queryInfo(InfoData infoData) throws RemoteException;

    /**
     * Both strings travel to the server, while deviceStatus is output only, as infoData is in
     * queryInfo: it is filled from the reply and never sent.
     */
    int fetchInfo(String copyIP, String originIP, DeviceStatus deviceStatus) throws RemoteException;

    /**
     * The callback's binder is sent so the server can call back into the caller's process; a null
     * callback travels as a null binder.
     */
    void registerCallback(GetDmzStateListener callback) throws RemoteException;

    /**
     * Works like registerCallback: the listener's binder is sent, and null travels as a null
     * binder.
     */
    void registerListener(PairResultListener responseListener) throws RemoteException;

    /**
     * The flag crosses the process boundary as an int, 1 for true and 0 for false.
     */
    int setEnabled(boolean enabled) throws RemoteException;

    /**
     * The reply carries whatever binder the implementation returns for the name, null included,
     * and the caller receives it through readStrongBinder.
     */
    IBinder getServiceBinder(String name) throws RemoteException;

    /**
     * The key is sent as a string and the implementation's int result is returned as is.
     */
    int queryState(String key) throws RemoteException;

    /**
     * Travels the same way as getServiceBinder, under its own transaction code.
     */
    IBinder getDeviceBinder(String name) throws RemoteException;

    /**
     * Local-side stub that dispatches incoming transactions to this implementation.
     */
    abstract class UWifiDockStub extends Binder implements UWifiDock {
        /**
         * Every proxy call writes this string as its interface token, and enforceInterface checks
         * it on every incoming call, so a parcel addressed to another interface is refused with an
         * exception. Changing it breaks every peer built with the old value.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.dock.UWifiDock";

        /**
         * These codes are the only wire identity of each method. The proxy and onTransact must use
         * the same numbers, and renumbering breaks any peer that still uses the old mapping. They
         * do not follow the order in which the methods are declared.
         */
        static final int TRANSACTION_queryInfo = 1;
        static final int TRANSACTION_queryState = 2;
        static final int TRANSACTION_getStatus = 3;
        static final int TRANSACTION_registerListener = 4;
        static final int TRANSACTION_getServiceBinder = 5;
        static final int TRANSACTION_getDeviceBinder = 6;
        static final int TRANSACTION_setEnabled = 7;
        static final int TRANSACTION_registerCallback = 8;
        static final int TRANSACTION_fetchInfo = 9;

        /**
         * Construct the stub and attach it to the interface.
         */
        public UWifiDockStub() {
            // attachInterface registers this object under DESCRIPTOR so that queryLocalInterface
            // in asInterface finds it, and callers in the same process skip parceling entirely.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a com.brirara.apiservice.aidl.dock.UWifiDock interface,
         * generating a proxy if needed.
         */
        public static UWifiDock asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns non-null only for a stub that lives in this process, and
            // in that case the object itself is returned and calls become plain Java calls.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.brirara.apiservice.aidl.dock.UWifiDock))) {
                return ((com.brirara.apiservice.aidl.dock.UWifiDock) iin);
            }
            // A remote binder gets a new proxy on every call; proxies are not cached.
            return new com.brirara.apiservice.aidl.dock.UWifiDock.UWifiDockStub.UWifiDockProxy(obj);
        }

        /**
         * Returning true marks a code as handled. Unknown codes fall through to Binder.onTransact,
         * which handles the framework's own codes and otherwise returns false, and that false is
         * what makes a proxy's transact return false.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers with the descriptor and skips enforceInterface, so any peer can ask
                    // which interface this binder serves.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_queryInfo: {
                    // enforceInterface must run before any argument is read: it consumes the token
                    // written by writeInterfaceToken and leaves the parcel positioned at the first
                    // argument.
                    data.enforceInterface(DESCRIPTOR);
                    // Nothing is read for this argument; the implementation fills the empty object
                    // and it is returned in the reply.
                    InfoData _arg0 = new InfoData();
                    int _result = this.queryInfo(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The 1 marks that a non-null object follows. The proxy reads this marker
                    // before reading any fields, so the reply is laid out as the result int, then
                    // 1, then the InfoData fields.
                    reply.writeInt(1);
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which tells the object
                    // that it is being written as a return value.
                    _arg0.writeToParcel(reply, 1);
                    return true;
                }
                case TRANSACTION_queryState: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _result = this.queryState(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getStatus();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_registerListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // readStrongBinder yields the client's callback binder, and asInterface wraps
                    // it so that calls on the listener go back into the client's process.
                    PairResultListener _arg0 = PairResultListener.Stub.asInterface(data.readStrongBinder());
                    this.registerListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getServiceBinder: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    IBinder _result = this.getServiceBinder(_arg0);
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                case TRANSACTION_getDeviceBinder: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    IBinder _result = this.getDeviceBinder(_arg0);
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                case TRANSACTION_setEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    // Any non-zero int counts as true; the proxy only ever writes 1 or 0.
                    boolean _arg0 = (0 != data.readInt());
                    int _result = this.setEnabled(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same unwrapping as registerListener: a null binder gives a null callback.
                    GetDmzStateListener _arg0 = GetDmzStateListener.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_fetchInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // Handled like queryInfo: an empty DeviceStatus is filled by the
                    // implementation and written after the result, preceded by the non-null marker
                    // 1.
                    DeviceStatus _arg2 = new DeviceStatus();
                    int _result = this.fetchInfo(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    _arg2.writeToParcel(reply, 1);
                    return true;
                }
            }
            // Unrecognised codes go to Binder, which returns false for them.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each method follows the same steps. It obtains two parcels, writes the token and the
         * arguments, and calls transact synchronously. If transact returns false it falls back to
         * defaultImpl, when one is set. It then rethrows any remote exception, reads the result,
         * and recycles both parcels in finally.
         */
        private static class UWifiDockProxy implements com.brirara.apiservice.aidl.dock.UWifiDock {
            /**
             * Shared by every proxy of this interface; setDefaultImpl is the only method shown
             * that writes it.
             */
            public static com.brirara.apiservice.aidl.dock.UWifiDock defaultImpl;
            private IBinder mRemote;

            UWifiDockProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this proxy, so the interface can be forwarded
                // inside another parcel.
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int queryInfo(InfoData infoData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking two-way call: the calling thread waits until
                    // the reply is filled.
                    boolean _status = mRemote.transact(TRANSACTION_queryInfo, data, reply, 0);
                    // transact returns false when the remote onTransact did not recognise the
                    // code. The call then goes to defaultImpl if one has been set; otherwise
                    // reading continues with readException.
                    if (!_status && UWifiDockStub.getDefaultImpl() != null) {
                        return UWifiDockStub.getDefaultImpl().queryInfo(infoData);
                    }
                    // readException throws here any exception the server's method raised, before
                    // the result is read; after writeNoException it returns normally.
                    reply.readException();
                    _result = reply.readInt();
                    // A zero marker means no object follows and infoData keeps its previous
                    // contents.
                    if ((0 != reply.readInt())) {
                        infoData.readFromParcel(reply);
                    }
                } finally {
                    // Recycling in finally returns both parcels to the pool even when
                    // readException throws or the fallback branch returns early.
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int queryState(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The key is the only argument, and it is written right after the token, in
                    // the position where onTransact reads it.
                    data.writeString(key);
                    boolean _status = mRemote.transact(TRANSACTION_queryState, data, reply, 0);
                    if (!_status && UWifiDockStub.getDefaultImpl() != null) {
                        return UWifiDockStub.getDefaultImpl().queryState(key);
                    }
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int getStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getStatus, data, reply, 0);
                    if (!_status && UWifiDockStub.getDefaultImpl() != null) {
                        return UWifiDockStub.getDefaultImpl().getStatus();
                    }
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void registerListener(PairResultListener responseListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is written as a null binder, so asInterface on the serving
                    // side returns null.
                    data.writeStrongBinder(((responseListener != null)) ? (responseListener.asBinder()) : (null));
                    boolean _status = mRemote.transact(TRANSACTION_registerListener, data, reply, 0);
                    if (!_status && UWifiDockStub.getDefaultImpl() != null) {
                        // The fallback receives the original listener object, not its binder.
                        UWifiDockStub.getDefaultImpl().registerListener(responseListener);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder getServiceBinder(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The name is written after the token; the result comes back as a binder
                    // rather than an int.
                    data.writeString(name);
                    boolean _status = mRemote.transact(TRANSACTION_getServiceBinder, data, reply, 0);
                    if (!_status && UWifiDockStub.getDefaultImpl() != null) {
                        return UWifiDockStub.getDefaultImpl().getServiceBinder(name);
                    }
                    reply.readException();
                    _result = reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public IBinder getDeviceBinder(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same layout as getServiceBinder, under TRANSACTION_getDeviceBinder.
                    data.writeString(name);
                    boolean _status = mRemote.transact(TRANSACTION_getDeviceBinder, data, reply, 0);
                    if (!_status && UWifiDockStub.getDefaultImpl() != null) {
                        return UWifiDockStub.getDefaultImpl().getDeviceBinder(name);
                    }
                    reply.readException();
                    _result = reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int setEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 or 0, matching the non-zero test in onTransact.
                    data.writeInt(((enabled) ? (1) : (0)));
                    boolean _status = mRemote.transact(TRANSACTION_setEnabled, data, reply, 0);
                    if (!_status && UWifiDockStub.getDefaultImpl() != null) {
                        return UWifiDockStub.getDefaultImpl().setEnabled(enabled);
                    }
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void registerCallback(GetDmzStateListener callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same null handling as registerListener.
                    data.writeStrongBinder(((callback != null)) ? (callback.asBinder()) : (null));
                    boolean _status = mRemote.transact(TRANSACTION_registerCallback, data, reply, 0);
                    if (!_status && UWifiDockStub.getDefaultImpl() != null) {
                        UWifiDockStub.getDefaultImpl().registerCallback(callback);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int fetchInfo(String copyIP, String originIP, DeviceStatus deviceStatus) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the two strings are written, in the order onTransact reads them;
                    // deviceStatus itself is never sent.
                    data.writeString(copyIP);
                    data.writeString(originIP);
                    boolean _status = mRemote.transact(TRANSACTION_fetchInfo, data, reply, 0);
                    if (!_status && UWifiDockStub.getDefaultImpl() != null) {
                        return UWifiDockStub.getDefaultImpl().fetchInfo(copyIP, originIP, deviceStatus);
                    }
                    reply.readException();
                    _result = reply.readInt();
                    // As in queryInfo, a zero marker leaves deviceStatus untouched.
                    if ((0 != reply.readInt())) {
                        deviceStatus.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }

        /**
         * Returns true only when this call installed impl; once a fallback is set, later calls
         * return false and leave it in place.
         */
        public static boolean setDefaultImpl(com.brirara.apiservice.aidl.dock.UWifiDock impl) {
            // The default implementation can be set only once; null is ignored.
            if (com.brirara.apiservice.aidl.dock.UWifiDock.UWifiDockStub.UWifiDockProxy.defaultImpl != null || impl == null) {
                return false;
            }
            com.brirara.apiservice.aidl.dock.UWifiDock.UWifiDockStub.UWifiDockProxy.defaultImpl = impl;
            return true;
        }

        /**
         * Returns null until setDefaultImpl succeeds, and while it is null a false result from
         * transact gets no fallback.
         */
        public static com.brirara.apiservice.aidl.dock.UWifiDock getDefaultImpl() {
            return com.brirara.apiservice.aidl.dock.UWifiDock.UWifiDockStub.UWifiDockProxy.defaultImpl;
        }
    }

    /**
     * Default implementation for com.brirara.apiservice.aidl.dock.UWifiDock. Method
     * implementations do not do anything and return 0 or null.
     */
    class UWifiDockDefault implements UWifiDock {
        /**
         * Each method of UWifiDockDefault ignores its arguments, so a value of 0 from it carries
         * no information from the dock.
         */
        @Override
        public int queryInfo(InfoData infoData) throws RemoteException {
            return 0;
        }

        @Override
        public int queryState(String key) throws RemoteException {
            return 0;
        }

        @Override
        public int getStatus() throws RemoteException {
            return 0;
        }

        @Override
        public void registerListener(PairResultListener responseListener) throws RemoteException {
        }

        @Override
        public IBinder getServiceBinder(String name) throws RemoteException {
            return null;
        }

        @Override
        public IBinder getDeviceBinder(String name) throws RemoteException {
            return null;
        }

        @Override
        public int setEnabled(boolean enabled) throws RemoteException {
            return 0;
        }

        @Override
        public void registerCallback(GetDmzStateListener callback) throws RemoteException {
        }

        @Override
        public int fetchInfo(String copyIP, String originIP, DeviceStatus deviceStatus) throws RemoteException {
            return 0;
        }

        /**
         * It has no binder of its own, so it works only in-process, for example as the object
         * passed to setDefaultImpl.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
