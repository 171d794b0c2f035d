/*
 * Defines a Binder IPC contract for switching an Ethernet device on or off and reading its info,
 * status, attributes, properties and configuration. A client gets an EthernetService from
 * Stub.asInterface. In the same process that is the service object itself; otherwise it is a Proxy
 * that packs each call into a Parcel, sends it under a transaction code and unpacks the reply. On
 * the service side, Stub.onTransact decodes the same code and arguments, calls the concrete
 * implementation, and writes an int result followed by a filled-in data object. Both ends must
 * agree on DESCRIPTOR, the codes and the field order, and a process-wide default implementation
 * can answer calls the remote side does not handle.
 */
package com.brirara.apiservice.aidl.system.ethernet;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.data.DeviceStatus;
import com.brirara.apiservice.aidl.data.EthernetInfo;
import com.brirara.apiservice.aidl.data.InfoData;

public interface EthernetService extends IInterface {

    /**
     * Each method returns an int code from the implementation. Each getter hands back its data by
     * filling the object the caller passes in; through the proxy that object receives
     * readFromParcel, so it cannot be null.
     */
    int setEnabled(boolean isEnabled) throws RemoteException;

    int getDeviceInfo(String ifname, EthernetInfo info) throws RemoteException;

    int getNetInfo(EthernetInfo info) throws RemoteException;

    int getStatus(DeviceStatus status) throws RemoteException;

    int getAttributes(InfoData infoData) throws RemoteException;

    int getProperties(InfoData infoData) throws RemoteException;

    int getDeviceState(String ifname, DeviceStatus status) throws RemoteException;

    int getConfig(EthernetConfig config) throws RemoteException;

    abstract class Stub extends Binder implements EthernetService {
        /**
         * Written as the interface token on every request, checked by enforceInterface on receipt,
         * and used as the key for queryLocalInterface. Both processes must hold the identical
         * string, or a call fails the token check.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.system.ethernet.UEthernet";

        /**
         * Wire numbers per method, which need not follow declaration order. Client and service
         * builds must use the same numbers, and a code not listed in onTransact falls through to
         * Binder's own handling.
         */
        static final int TRANSACTION_getDeviceInfo = 0x0001;
        static final int TRANSACTION_setEnabled = 0x0002;
        static final int TRANSACTION_getNetInfo = 0x0003;
        static final int TRANSACTION_getStatus = 0x0004;
        static final int TRANSACTION_getAttributes = 0x0005;
        static final int TRANSACTION_getProperties = 0x0006;
        static final int TRANSACTION_getDeviceState = 0x0007;
        static final int TRANSACTION_getConfig = 0x0008;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when it lives in this process, and
         * otherwise a new Proxy around the remote binder.
         */
        public static EthernetService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test keeps a local object registered under the same descriptor but
            // implementing something else from being cast.
            if (iin != null && iin instanceof EthernetService) {
                return (EthernetService) iin;
            }
            // A new Proxy is made on each call; they all share the static defaultImpl.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers Binder's descriptor query without a token check.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_setEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    // Any non-zero int counts as true; the proxy sends 1 or 0.
                    boolean isEnable = data.readInt() != 0;
                    int result = setEnabled(isEnable);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }

                case TRANSACTION_getDeviceInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    String ifname = data.readString();
                    // Created fresh on this side; whatever the implementation sets in it is what
                    // the client receives.
                    EthernetInfo info = new EthernetInfo();
                    int nRet = getDeviceInfo(ifname, info);
                    reply.writeNoException();
                    reply.writeInt(nRet);
                    // The flag is always 1 here because the object is never null on this side. The
                    // proxy copies into its own object only when the flag is non-zero.
                    reply.writeInt(1);
                    info.writeToParcel(reply, EthernetInfo.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_getNetInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    EthernetInfo info = new EthernetInfo();
                    int nRet = getNetInfo(info);
                    reply.writeNoException();
                    reply.writeInt(nRet);
                    reply.writeInt(1);
                    info.writeToParcel(reply, EthernetInfo.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_getStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    DeviceStatus status = new DeviceStatus();
                    int nRet = getStatus(status);
                    reply.writeNoException();
                    reply.writeInt(nRet);
                    reply.writeInt(1);
                    status.writeToParcel(reply, DeviceStatus.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_getAttributes: {
                    data.enforceInterface(DESCRIPTOR);
                    InfoData info = new InfoData();
                    int nRet = getAttributes(info);
                    reply.writeNoException();
                    reply.writeInt(nRet);
                    reply.writeInt(1);
                    info.writeToParcel(reply, InfoData.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_getProperties: {
                    data.enforceInterface(DESCRIPTOR);
                    InfoData info = new InfoData();
                    int nRet = getProperties(info);
                    reply.writeNoException();
                    reply.writeInt(nRet);
                    reply.writeInt(1);
                    info.writeToParcel(reply, InfoData.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_getDeviceState: {
                    data.enforceInterface(DESCRIPTOR);
                    String ifname = data.readString();
                    DeviceStatus status = new DeviceStatus();
                    int nRet = getDeviceState(ifname, status);
                    reply.writeNoException();
                    reply.writeInt(nRet);
                    reply.writeInt(1);
                    status.writeToParcel(reply, DeviceStatus.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_getConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    // After the flag, the reply holds EthernetConfig's six strings and one int,
                    // matching EthernetConfig.readFromParcel on the client.
                    EthernetConfig config = new EthernetConfig();
                    int nRet = getConfig(config);
                    reply.writeNoException();
                    reply.writeInt(nRet);
                    reply.writeInt(1);
                    config.writeToParcel(reply, EthernetConfig.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
            }

            // Codes not handled above, including unknown ones, are delegated to Binder.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements EthernetService {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Hands out the remote binder, not this proxy, so asInterface on it resolves back
                // to the service.
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int setEnabled(boolean isEnabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Declared outside the try so it can be returned after the finally block has
                // recycled both parcels.
                int nRet;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(isEnabled ? 1 : 0);

                    // transact returns false when the remote side did not handle the code. A
                    // default implementation set in this process then answers, and its result is
                    // returned directly. Without one, the method goes on to read the reply as
                    // usual.
                    if (!mRemote.transact(Stub.TRANSACTION_setEnabled, data, reply, 0)) {
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().setEnabled(isEnabled);
                        }
                    }

                    // Rethrows an exception reported by the service. It must come before readInt
                    // because the stub writes the header before the result.
                    reply.readException();
                    nRet = reply.readInt();
                } finally {
                    // Runs on every path, including the early default-implementation return and
                    // thrown exceptions. Neither parcel may be touched after recycling.
                    reply.recycle();
                    data.recycle();
                }
                return nRet;
            }

            @Override
            public int getDeviceInfo(String ifname, EthernetInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int nRet;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Goes after the token, matching the stub, which reads the name right after
                    // enforceInterface.
                    data.writeString(ifname);

                    if (!mRemote.transact(Stub.TRANSACTION_getDeviceInfo, data, reply, 0)) {
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().getDeviceInfo(ifname, info);
                        }
                    }

                    reply.readException();
                    nRet = reply.readInt();
                    // When the flag is 0 the caller's object is left unchanged and only the code
                    // is returned.
                    if (reply.readInt() != 0) {
                        info.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return nRet;
            }

            @Override
            public int getNetInfo(EthernetInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int nRet;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    // No arguments follow the token for this call; the reply alone carries the
                    // data.
                    if (!mRemote.transact(Stub.TRANSACTION_getNetInfo, data, reply, 0)) {
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().getNetInfo(info);
                        }
                    }

                    reply.readException();
                    nRet = reply.readInt();
                    if (reply.readInt() != 0) {
                        info.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return nRet;
            }

            @Override
            public int getStatus(DeviceStatus status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int nRet;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    // Same request-and-reply pattern as getNetInfo, with a DeviceStatus as the
                    // object filled from the reply.
                    if (!mRemote.transact(Stub.TRANSACTION_getStatus, data, reply, 0)) {
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().getStatus(status);
                        }
                    }

                    reply.readException();
                    nRet = reply.readInt();
                    if (reply.readInt() != 0) {
                        status.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return nRet;
            }

            @Override
            public int getAttributes(InfoData infoData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int nRet;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    // getAttributes and getProperties share the same layout and InfoData type and
                    // differ only in transaction code.
                    if (!mRemote.transact(Stub.TRANSACTION_getAttributes, data, reply, 0)) {
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().getAttributes(infoData);
                        }
                    }

                    reply.readException();
                    nRet = reply.readInt();
                    if (reply.readInt() != 0) {
                        infoData.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return nRet;
            }

            @Override
            public int getProperties(InfoData infoData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int nRet;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    if (!mRemote.transact(Stub.TRANSACTION_getProperties, data, reply, 0)) {
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().getProperties(infoData);
                        }
                    }

                    reply.readException();
                    nRet = reply.readInt();
                    if (reply.readInt() != 0) {
                        infoData.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return nRet;
            }

            @Override
            public int getDeviceState(String ifname, DeviceStatus status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int nRet;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The interface name is the only argument; a null name is sent as a null
                    // string.
                    data.writeString(ifname);

                    if (!mRemote.transact(Stub.TRANSACTION_getDeviceState, data, reply, 0)) {
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().getDeviceState(ifname, status);
                        }
                    }

                    reply.readException();
                    nRet = reply.readInt();
                    if (reply.readInt() != 0) {
                        status.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return nRet;
            }

            @Override
            public int getConfig(EthernetConfig config) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int nRet;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    // A default implementation receives the caller's config unchanged, and fills
                    // it only if it chooses to.
                    if (!mRemote.transact(Stub.TRANSACTION_getConfig, data, reply, 0)) {
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().getConfig(config);
                        }
                    }

                    reply.readException();
                    nRet = reply.readInt();
                    if (reply.readInt() != 0) {
                        // Reads the seven EthernetConfig values straight into the caller's
                        // instance, replacing every field.
                        config.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return nRet;
            }

            /**
             * Shared by every proxy in the process. It is set through setDefaultImpl and read
             * through getDefaultImpl.
             */
            public static EthernetService defaultImpl;
        }

        /**
         * Accepts only the first non-null implementation. It returns false for null or when one is
         * already set, so this method can neither replace nor clear it.
         */
        public static boolean setDefaultImpl(EthernetService impl) {
            if (Proxy.defaultImpl == null && impl != null) {
                Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        public static EthernetService getDefaultImpl() {
            return Proxy.defaultImpl;
        }
    }

    /**
     * Inert implementation: every call returns 0 and leaves the passed object untouched. asBinder
     * is null because no Binder stands behind it. It can be registered through setDefaultImpl.
     */
    class DefaultImpl implements EthernetService {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public int setEnabled(boolean isEnabled) throws RemoteException {
            return 0;
        }

        @Override
        public int getDeviceInfo(String ifname, EthernetInfo info) throws RemoteException {
            return 0;
        }

        @Override
        public int getNetInfo(EthernetInfo info) throws RemoteException {
            return 0;
        }

        @Override
        public int getStatus(DeviceStatus status) throws RemoteException {
            return 0;
        }

        @Override
        public int getAttributes(InfoData infoData) throws RemoteException {
            return 0;
        }

        @Override
        public int getProperties(InfoData infoData) throws RemoteException {
            return 0;
        }

        @Override
        public int getDeviceState(String ifname, DeviceStatus status) throws RemoteException {
            return 0;
        }

        @Override
        public int getConfig(EthernetConfig config) throws RemoteException {
            // Like the other methods here, reports 0 without filling the config, so its fields
            // keep whatever the caller set.
            return 0;
        }
    }
}
