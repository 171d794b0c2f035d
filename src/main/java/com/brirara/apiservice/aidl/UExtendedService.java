/*
 * Defines the external-peripheral sub-interface of the device service with both binder ends: a
 * Stub that the service implements and a Proxy that clients get from asInterface. The request
 * carries nothing but the interface token, and the reply carries an exception slot followed by one
 * strong binder. The transaction code alone selects the peripheral, so the thirteen codes,
 * consecutive from FIRST_CALL_TRANSACTION in declaration order, are the whole protocol and must
 * match on both sides.
 */
package com.brirara.apiservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The device service's external peripherals (UDeviceService.getExtendedService): each call gives
 * the peripheral's binder, null when none is attached. Hand-written binder contract: no arguments,
 * one binder back.
 */
public interface UExtendedService extends IInterface {

    IBinder getCashDrawer() throws RemoteException;

    IBinder getCustomerDisplay() throws RemoteException;

    IBinder getSerialPort() throws RemoteException;

    IBinder getUsbPort() throws RemoteException;

    IBinder getMagReader() throws RemoteException;

    IBinder getIcReader() throws RemoteException;

    IBinder getContactlessReader() throws RemoteException;

    IBinder getExternalPrinter() throws RemoteException;

    IBinder getPinPad() throws RemoteException;

    IBinder getKeyManager() throws RemoteException;

    IBinder getCamera() throws RemoteException;

    IBinder getFingerprintReader() throws RemoteException;

    IBinder getIdCardReader() throws RemoteException;

    /**
     * A service subclasses this and implements the thirteen getters; onTransact turns each
     * incoming code into exactly one getter call.
     */
    abstract class Stub extends Binder implements UExtendedService {
        /**
         * Token that the Proxy writes and onTransact enforces, and the key under which the
         * constructor registers the Stub for queryLocalInterface.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.UExtendedService";
        /**
         * getCashDrawer takes the first code and getIdCardReader the last, FIRST_CALL_TRANSACTION
         * + 12, which is 13. onTransact's range check uses exactly these two ends, so a method
         * added at the end also needs that check widened.
         */
        static final int TRANSACTION_getCashDrawer = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getCustomerDisplay = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getSerialPort = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getUsbPort = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getMagReader = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getIcReader = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getContactlessReader = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getExternalPrinter = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getPinPad = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_getKeyManager = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_getCamera = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_getFingerprintReader = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_getIdCardReader = IBinder.FIRST_CALL_TRANSACTION + 12;

        /**
         * Registering under DESCRIPTOR lets asInterface in the same process return this object
         * rather than a Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object in this process; a proxy over the binder otherwise. Null gives null.
         */
        public static UExtendedService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A non-null local interface means the Stub lives in this process and is called
            // directly; otherwise every call goes through a new Proxy over the binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin instanceof UExtendedService) ? (UExtendedService) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Unlike UDeviceService, the request carries no arguments, so after the token check the
         * code is the only input.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes outside the thirteen, including the framework's own, fall to Binder's default
            // handling.
            if (code < TRANSACTION_getCashDrawer || code > TRANSACTION_getIdCardReader) {
                return super.onTransact(code, data, reply, flags);
            }
            // Checked before dispatch so that a caller using a different interface token gets an
            // exception instead of a peripheral binder.
            data.enforceInterface(DESCRIPTOR);
            IBinder result;
            switch (code) {
                case TRANSACTION_getCashDrawer: result = getCashDrawer(); break;
                case TRANSACTION_getCustomerDisplay: result = getCustomerDisplay(); break;
                case TRANSACTION_getSerialPort: result = getSerialPort(); break;
                case TRANSACTION_getUsbPort: result = getUsbPort(); break;
                case TRANSACTION_getMagReader: result = getMagReader(); break;
                case TRANSACTION_getIcReader: result = getIcReader(); break;
                case TRANSACTION_getContactlessReader: result = getContactlessReader(); break;
                case TRANSACTION_getExternalPrinter: result = getExternalPrinter(); break;
                case TRANSACTION_getPinPad: result = getPinPad(); break;
                case TRANSACTION_getKeyManager: result = getKeyManager(); break;
                case TRANSACTION_getCamera: result = getCamera(); break;
                case TRANSACTION_getFingerprintReader: result = getFingerprintReader(); break;
                // default stands for TRANSACTION_getIdCardReader, the only code the range check
                // and the cases above leave over.
                default: result = getIdCardReader(); break;
            }
            // The exception marker must precede the binder because the Proxy reads it first; a
            // null result, meaning no peripheral, travels as a null binder.
            reply.writeNoException();
            reply.writeStrongBinder(result);
            return true;
        }

        /**
         * Client side for a remote service; it holds only the remote binder and keeps no other
         * state between calls.
         */
        private static class Proxy implements UExtendedService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Every method funnels through here with only its code; nothing follows the token,
             * matching the Stub, which reads nothing more.
             */
            private IBinder call(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking two-way call; a remote that has died shows up
                    // here as a RemoteException.
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder getCashDrawer() throws RemoteException {
                return call(TRANSACTION_getCashDrawer);
            }

            @Override
            public IBinder getCustomerDisplay() throws RemoteException {
                return call(TRANSACTION_getCustomerDisplay);
            }

            @Override
            public IBinder getSerialPort() throws RemoteException {
                return call(TRANSACTION_getSerialPort);
            }

            @Override
            public IBinder getUsbPort() throws RemoteException {
                return call(TRANSACTION_getUsbPort);
            }

            @Override
            public IBinder getMagReader() throws RemoteException {
                return call(TRANSACTION_getMagReader);
            }

            @Override
            public IBinder getIcReader() throws RemoteException {
                return call(TRANSACTION_getIcReader);
            }

            @Override
            public IBinder getContactlessReader() throws RemoteException {
                return call(TRANSACTION_getContactlessReader);
            }

            @Override
            public IBinder getExternalPrinter() throws RemoteException {
                return call(TRANSACTION_getExternalPrinter);
            }

            @Override
            public IBinder getPinPad() throws RemoteException {
                return call(TRANSACTION_getPinPad);
            }

            @Override
            public IBinder getKeyManager() throws RemoteException {
                return call(TRANSACTION_getKeyManager);
            }

            @Override
            public IBinder getCamera() throws RemoteException {
                return call(TRANSACTION_getCamera);
            }

            @Override
            public IBinder getFingerprintReader() throws RemoteException {
                return call(TRANSACTION_getFingerprintReader);
            }

            @Override
            public IBinder getIdCardReader() throws RemoteException {
                return call(TRANSACTION_getIdCardReader);
            }
        }
    }
}
