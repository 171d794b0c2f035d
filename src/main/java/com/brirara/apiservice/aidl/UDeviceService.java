/*
 * Defines the root binder contract of the device service with both ends of its wire format: a Stub
 * that a service subclasses to receive calls, and a Proxy that turns each interface method into
 * one transaction. Every request, whichever method sends it, has the same layout: the interface
 * token, an int type, an int presence flag, then the Bundle when the flag is nonzero. Every reply
 * is an exception slot followed by one strong binder. Stub.asInterface chooses between the local
 * object and a Proxy, so callers use the same interface whether the service runs in their process
 * or in another one.
 */
package com.brirara.apiservice.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The device service's root interface, obtained by binding the service app and handed to
 * DeviceServiceLimited.bind. It hands out the binder of each device module (null when there is no
 * such module). Hand-written binder contract: every call sends a type and an optional options
 * Bundle (0 and none where the method takes neither) and gets one binder back.
 */
public interface UDeviceService extends IInterface {

    /**
     * A device by type code; the Bundle carries its options (e.g. "cardType" for type 3).
     */
    IBinder getDevice(int type, Bundle param) throws RemoteException;

    /**
     * A device of the type, named by the Bundle's "deviceName".
     */
    IBinder getDeviceByName(int type, Bundle param) throws RemoteException;

    /**
     * The getters without arguments from here on still send a type of 0 and no Bundle, so the
     * server reads one layout for every code.
     */
    IBinder getSettingsManager() throws RemoteException;

    IBinder getInfoManager() throws RemoteException;

    IBinder getTerminalManager() throws RemoteException;

    IBinder getUtilityManager() throws RemoteException;

    IBinder getPrinter() throws RemoteException;

    IBinder getLedController() throws RemoteException;

    IBinder getBeeper() throws RemoteException;

    IBinder getScanner() throws RemoteException;

    /**
     * "mifareManagerType" 0 with an "rfDeviceName", or 1.
     */
    IBinder getMifareManager(Bundle param) throws RemoteException;

    /**
     * The dock named by the Bundle's "dockName".
     */
    IBinder getDock(Bundle param) throws RemoteException;

    /**
     * A {@link UExtendedService}: the external peripherals.
     */
    IBinder getExtendedService() throws RemoteException;

    /**
     * A {@link UModuleLookup} over the service's own modules.
     */
    IBinder getModuleLookup() throws RemoteException;

    /**
     * A {@link UModuleLookup} over external modules.
     */
    IBinder getExternalModuleLookup() throws RemoteException;

    /**
     * Server side: a service subclasses this and implements the fifteen getters, and the binder
     * framework delivers each incoming transaction to onTransact, which calls one of them.
     */
    abstract class Stub extends Binder implements UDeviceService {
        /**
         * Interface token that the Proxy writes and onTransact enforces, and the key under which
         * the constructor registers the Stub for queryLocalInterface; both ends must use the
         * identical string or enforceInterface throws.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.UDeviceService";
        /**
         * Codes run consecutively from FIRST_CALL_TRANSACTION in declaration order, and onTransact
         * claims everything from getDevice through getExternalModuleLookup, so reordering them
         * changes what a remote caller's code means. For example getPrinter is
         * FIRST_CALL_TRANSACTION + 6, which is 7 because FIRST_CALL_TRANSACTION is 1.
         */
        static final int TRANSACTION_getDevice = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getDeviceByName = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getSettingsManager = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getInfoManager = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getTerminalManager = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getUtilityManager = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getPrinter = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getLedController = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getBeeper = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_getScanner = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_getMifareManager = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_getDock = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_getExtendedService = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_getModuleLookup = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_getExternalModuleLookup = IBinder.FIRST_CALL_TRANSACTION + 14;

        /**
         * Registering under DESCRIPTOR is what lets queryLocalInterface find this object, so
         * asInterface in the same process returns it directly instead of wrapping it.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object in this process; a proxy over the binder otherwise. Null gives null.
         */
        public static UDeviceService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface is non-null only when the binder is a Stub in this process, and
            // calls on it then go straight to the object with no parceling; for a remote binder it
            // is null, and a new Proxy is built on every asInterface call.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin instanceof UDeviceService) ? (UDeviceService) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Reads the request in the Proxy's layout, dispatches by code, then writes a no-exception
         * marker and the result binder; returning true tells the framework the code was handled.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes outside this interface's range, such as the framework's own interface-query
            // and dump codes, go to Binder's default handling.
            if (code < TRANSACTION_getDevice || code > TRANSACTION_getExternalModuleLookup) {
                return super.onTransact(code, data, reply, flags);
            }
            // The token is checked before any field is read, so a caller using another interface's
            // layout gets an exception instead of misread data.
            data.enforceInterface(DESCRIPTOR);
            // Type and presence flag are read for every code because the Proxy writes both on
            // every call; the reads must follow the write order exactly.
            int type = data.readInt();
            // A nonzero flag means a Bundle follows. For example, a Proxy call with a null Bundle
            // writes 0 and this yields null, while a present Bundle writes 1 followed by the
            // Bundle's own data.
            Bundle param = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            IBinder result;
            switch (code) {
                case TRANSACTION_getDevice: result = getDevice(type, param); break;
                case TRANSACTION_getDeviceByName: result = getDeviceByName(type, param); break;
                case TRANSACTION_getSettingsManager: result = getSettingsManager(); break;
                case TRANSACTION_getInfoManager: result = getInfoManager(); break;
                case TRANSACTION_getTerminalManager: result = getTerminalManager(); break;
                case TRANSACTION_getUtilityManager: result = getUtilityManager(); break;
                case TRANSACTION_getPrinter: result = getPrinter(); break;
                case TRANSACTION_getLedController: result = getLedController(); break;
                case TRANSACTION_getBeeper: result = getBeeper(); break;
                case TRANSACTION_getScanner: result = getScanner(); break;
                case TRANSACTION_getMifareManager: result = getMifareManager(param); break;
                case TRANSACTION_getDock: result = getDock(param); break;
                case TRANSACTION_getExtendedService: result = getExtendedService(); break;
                case TRANSACTION_getModuleLookup: result = getModuleLookup(); break;
                // default stands for TRANSACTION_getExternalModuleLookup, the only code the range
                // check and the cases above leave over.
                default: result = getExternalModuleLookup(); break;
            }
            // The exception slot goes first because the Proxy's readException consumes it before
            // reading the binder; a null result is written as a null binder and comes back to the
            // caller as null.
            reply.writeNoException();
            reply.writeStrongBinder(result);
            return true;
        }

        /**
         * Client side for a service in another process; it keeps only the remote binder and holds
         * no other state.
         */
        private static class Proxy implements UDeviceService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder itself, so passing the proxy on hands over the
                // service's binder rather than a wrapper.
                return mRemote;
            }

            /**
             * Shared by all fifteen methods: it writes the token, type, presence flag and optional
             * Bundle, waits in transact, rethrows any exception the server wrote, and only then
             * reads the result binder.
             */
            private IBinder call(int code, int type, Bundle param) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    if (param != null) {
                        data.writeInt(1);
                        param.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make this a two-way call that blocks until the reply arrives; a
                    // remote that has died surfaces here as a RemoteException.
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder getDevice(int type, Bundle param) throws RemoteException {
                return call(TRANSACTION_getDevice, type, param);
            }

            @Override
            public IBinder getDeviceByName(int type, Bundle param) throws RemoteException {
                return call(TRANSACTION_getDeviceByName, type, param);
            }

            @Override
            public IBinder getSettingsManager() throws RemoteException {
                // Sends 0 and no Bundle only to keep the common request layout; the server reads
                // them but does not pass them on for this code.
                return call(TRANSACTION_getSettingsManager, 0, null);
            }

            @Override
            public IBinder getInfoManager() throws RemoteException {
                return call(TRANSACTION_getInfoManager, 0, null);
            }

            @Override
            public IBinder getTerminalManager() throws RemoteException {
                return call(TRANSACTION_getTerminalManager, 0, null);
            }

            @Override
            public IBinder getUtilityManager() throws RemoteException {
                return call(TRANSACTION_getUtilityManager, 0, null);
            }

            @Override
            public IBinder getPrinter() throws RemoteException {
                return call(TRANSACTION_getPrinter, 0, null);
            }

            @Override
            public IBinder getLedController() throws RemoteException {
                return call(TRANSACTION_getLedController, 0, null);
            }

            @Override
            public IBinder getBeeper() throws RemoteException {
                return call(TRANSACTION_getBeeper, 0, null);
            }

            @Override
            public IBinder getScanner() throws RemoteException {
                return call(TRANSACTION_getScanner, 0, null);
            }

            @Override
            public IBinder getMifareManager(Bundle param) throws RemoteException {
                // Only the Bundle matters for this code; the type slot goes out as 0, and the
                // server's case passes just the Bundle on.
                return call(TRANSACTION_getMifareManager, 0, param);
            }

            @Override
            public IBinder getDock(Bundle param) throws RemoteException {
                return call(TRANSACTION_getDock, 0, param);
            }

            @Override
            public IBinder getExtendedService() throws RemoteException {
                return call(TRANSACTION_getExtendedService, 0, null);
            }

            @Override
            public IBinder getModuleLookup() throws RemoteException {
                return call(TRANSACTION_getModuleLookup, 0, null);
            }

            @Override
            public IBinder getExternalModuleLookup() throws RemoteException {
                return call(TRANSACTION_getExternalModuleLookup, 0, null);
            }
        }
    }
}
