/*
 * Declares a seven-method Binder interface for PIN pad operations together with its stub and
 * proxy. The proxy turns each call into a Parcel holding the interface token and arguments, sends
 * it with a transaction code, and decodes the reply. The stub reads the same Parcel back in the
 * serving process, calls the matching abstract method and writes the result. Every method returns
 * a boolean carried as an int, and nullable Parcelable arguments are preceded by a presence flag.
 * asInterface picks the stub object directly for same-process callers and a proxy otherwise.
 */
package com.brirara.apiservice.limited.aidl.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.pinpad.PinEntryParams;
import com.brirara.apiservice.aidl.pinpad.PinKeyParams;

public interface VPinpad extends IInterface {

    /**
     * Load the pin key
     *
     * @param keyType key type
     * @param keyIdx  Index of the key to be loaded
     * @param keyData Data of the key to be loaded
     * @return true for success, otherwise for failure
     * @throws RemoteException exception from remote
     */
    boolean loadKey(int keyType, int keyIdx, byte[] keyData) throws RemoteException;

    /**
     * Start to input password.
     *
     * @param pinEntryParams PIN entry parameters, configure the PIN input attribute
     * @param keyParams      key parameters to indicate the encrypt method and indexes
     * @param tips           prompt message to be displayed to user.
     * @return true for success, otherwise for failure
     * @throws RemoteException exception from remote
     */
    boolean startPinInput(PinEntryParams pinEntryParams, PinKeyParams keyParams, byte[] tips) throws RemoteException;

    /**
     * Set PIN input parameters in background (interact with remote process)
     *
     * @param pinEntryParams PIN entry parameters, configure the PIN input attribute
     * @return true for success, otherwise for failure
     * @throws RemoteException exception from remote
     */
    boolean setConfig(PinEntryParams pinEntryParams) throws RemoteException;

    /**
     * Check the device status, to determine whether the service is available
     *
     * @return true for success, otherwise for failure
     * @throws RemoteException exception from remote
     */
    boolean checkStatus() throws RemoteException;

    /**
     * Format the PIN keys
     *
     * @return true for success, otherwise for failure
     * @throws RemoteException exception from remote
     */
    boolean format() throws RemoteException;

    /**
     * Check whether PIN key exists in a certain key slot
     *
     * @return true for success, otherwise for failure
     * @throws RemoteException exception from remote
     */
    boolean checkKeyExists(int keyIdx) throws RemoteException;

    /**
     * Verify the given data
     *
     * @return true for success, otherwise for failure
     * @throws RemoteException exception from remote
     */
    boolean verifyData(byte[] dataToBeVerified) throws RemoteException;

    /**
     * Server-side base: a concrete subclass in the serving process implements the seven methods,
     * and onTransact dispatches incoming calls to them.
     */
    public abstract static class VPinpadStub extends Binder implements VPinpad {
        private static final String DESCRIPTOR = "com.brirara.apiservice.limited.aidl.pinpad.VPinpad";
        /**
         * Transaction codes identify the method on the wire; stub and proxy must use the same
         * numbers, while the order of cases in onTransact does not matter.
         */
        static final int TRANSACTION_startPinInput = 1;
        static final int TRANSACTION_loadKey = 2;
        static final int TRANSACTION_checkStatus = 3;
        static final int TRANSACTION_checkKeyExists = 4;
        static final int TRANSACTION_setConfig = 5;
        static final int TRANSACTION_format = 6;
        static final int TRANSACTION_verifyData = 7;

        public VPinpadStub() {
            // Registering this object under the descriptor is what lets queryLocalInterface in
            // asInterface find it for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static VPinpad asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
                // A null binder yields null; otherwise a local VPinpad is returned as is, and any
                // other binder is wrapped in a proxy whose calls go through transact.
                return (localInterface != null && localInterface instanceof VPinpad) ? (VPinpad) localInterface : new VPinpad.VPinpadStub.VPinpadProxy(binder);
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result;
            switch (code) {
                case TRANSACTION_checkKeyExists:
                    // enforceInterface checks the token written by writeInterfaceToken, so a
                    // parcel meant for another interface is rejected before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    result = this.checkKeyExists(data.readInt());
                    reply.writeNoException();
                    // Booleans travel as 1 or 0; the proxy treats any nonzero int as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case TRANSACTION_setConfig:
                    data.enforceInterface(DESCRIPTOR);
                    PinEntryParams pinEntryParams = null;
                    // A nonzero flag means the proxy wrote a PinEntryParams right after it; 0
                    // means it sent null, and setConfig then receives null.
                    boolean countNotNull = data.readInt() != 0;
                    if (countNotNull) {
                        pinEntryParams = PinEntryParams.CREATOR.createFromParcel(data);
                    }
                    result = this.setConfig(pinEntryParams);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case TRANSACTION_format:
                    data.enforceInterface(DESCRIPTOR);
                    result = this.format();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case TRANSACTION_verifyData:
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray reads a length-prefixed array, and an array the proxy wrote
                    // as null comes back as null.
                    result = this.verifyData(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case TRANSACTION_loadKey:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates these arguments left to right, so keyType, keyIdx and keyData
                    // are read in the same order the proxy writes them; swapping the two readInt
                    // calls would swap the values.
                    result = this.loadKey(data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case TRANSACTION_startPinInput:
                    data.enforceInterface(DESCRIPTOR);
                    PinEntryParams pinEntryParams1;
                    // Reads follow the proxy's write order exactly: flag and PinEntryParams, flag
                    // and PinKeyParams, then the tips bytes. For example, a call with null
                    // keyParams and three bytes of tips arrives as token, 1, the PinEntryParams
                    // fields, 0, length 3, then the three bytes.
                    boolean countNotNull1 = data.readInt() != 0;
                    if (countNotNull1) {
                        pinEntryParams1 = PinEntryParams.CREATOR.createFromParcel(data);
                    } else {
                        pinEntryParams1 = null;
                    }
                    PinKeyParams pinKeyParam = null;
                    boolean countNotNull2 = data.readInt() != 0;
                    if (countNotNull2) {
                        pinKeyParam = PinKeyParams.CREATOR.createFromParcel(data);
                    }
                    byte[] tips = data.createByteArray();
                    result = this.startPinInput(pinEntryParams1, pinKeyParam, tips);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case TRANSACTION_checkStatus:
                    data.enforceInterface(DESCRIPTOR);
                    result = this.checkStatus();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case INTERFACE_TRANSACTION:
                    // Answers the system's descriptor query without enforcing the interface token.
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Client-side implementation used for binders from another process; each method builds a
         * request parcel, blocks on transact and decodes the boolean result.
         */
        private static class VPinpadProxy implements VPinpad {
            /**
             * The remote binder that receives every transaction; asBinder returns it rather than
             * the proxy.
             */
            private IBinder mRemote;

            VPinpadProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public boolean loadKey(int keyType, int keyIdx, byte[] keyData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    // The token must come first because the stub's enforceInterface reads it
                    // before any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyType);
                    data.writeInt(keyIdx);
                    data.writeByteArray(keyData);
                    // Flags 0 make this a blocking call that waits for the reply parcel to be
                    // filled.
                    this.mRemote.transact(TRANSACTION_loadKey, data, reply, 0);
                    // readException rethrows an exception the serving side wrote into the reply;
                    // the result int is read only after a clean header.
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws, in which case the exception propagates and nothing is
                    // returned.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean startPinInput(PinEntryParams pinEntryParams, PinKeyParams keyParams, byte[] tips) throws
                    RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // The false default is never returned on failure paths, since any exception from
                // transact or readException leaves the method before the return.
                boolean retVal = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Each nullable Parcelable gets its own presence flag so the stub knows
                    // whether to read a PinKeyParams; with keyParams null, only the int 0 is
                    // written.
                    if (keyParams != null) {
                        data.writeInt(1);
                        keyParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeByteArray(tips);
                    this.mRemote.transact(TRANSACTION_startPinInput, data, reply, 0);
                    reply.readException();
                    retVal = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return retVal;
            }

            @Override
            public boolean checkStatus() throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments follow the token; the reply holds only the exception header and
                    // the result int.
                    this.mRemote.transact(TRANSACTION_checkStatus, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean format() throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_format, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean checkKeyExists(int keyIndex) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The index is the sole argument and is read back by the stub with a single
                    // readInt.
                    data.writeInt(keyIndex);
                    this.mRemote.transact(TRANSACTION_checkKeyExists, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean setConfig(PinEntryParams pinEntryParams) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same presence-flag encoding as in startPinInput, matched by the stub's
                    // setConfig case.
                    if (pinEntryParams != null) {
                        data.writeInt(1);
                        pinEntryParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_setConfig, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean verifyData(byte[] dataToBeVerified) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null array is written with a length marker that the stub's createByteArray
                    // turns back into null.
                    data.writeByteArray(dataToBeVerified);
                    this.mRemote.transact(TRANSACTION_verifyData, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
