/*
 * Defines a Binder callback interface of twelve event methods, with a stub that receives calls and
 * a proxy that sends them. The proxy turns each call into a Parcel holding the DESCRIPTOR token,
 * the arguments and a transaction code from 1 to 12, then blocks on transact. The stub's
 * onTransact checks the token, reads the arguments back in the same order and calls the matching
 * method of its subclass. Nullable Parcelable arguments travel behind an int marker of 1 or 0.
 * Only onRequest returns data, through an EmvResult out-parameter. If transact returns false, the
 * proxy calls a process-wide default implementation when one is set.
 */
package com.brirara.apiservice.aidl.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

public interface EmvEventHandler extends IInterface {

    /**
     * This call carries no arguments, and the stub only checks the token before calling it.
     */
    void onStarted() throws RemoteException;

    /**
     * status, like error below, crosses the Binder as a plain int with no marker.
     */
    void onStatus(int status) throws RemoteException;

    void onError(int error) throws RemoteException;

    /**
     * isComplete crosses the Binder as int 1 or 0. cardList may be null; it is sent as a typed
     * list and arrives on the stub side as a new list built by ApplicationParcel.CREATOR.
     */
    void onCardList(boolean isComplete, List<ApplicationParcel> cardList) throws RemoteException;

    /**
     * aid may be null. It is sent behind a 1 or 0 marker and arrives as a new AidInfo built by its
     * CREATOR.
     */
    void onAidSelected(AidInfo aid) throws RemoteException;

    void onCardDetected(AidConfigParcel aid) throws RemoteException;

    void onPinRequested(ResultParcel pin) throws RemoteException;

    /**
     * This is sent under code transactionOnResult, and a null transaction arrives as null.
     */
    void onTransactionResult(TransactionParcel transaction) throws RemoteException;

    void onDataEvent(int status, TransactionParcel mTransData) throws RemoteException;

    /**
     * result is an out-parameter. Across processes, the stub gives the implementation a new
     * EmvResult, and the proxy reads the filled result back into the caller's object.
     */
    void onRequest(int requestCode, byte[] data, KeyDataParcel keyData, EmvResult result) throws RemoteException;

    /**
     * The stub reads data with createByteArray, so a null array arrives as null and an empty one
     * as empty.
     */
    void onOutput(int status, byte[] data) throws RemoteException;

    void onNotify(int status, byte[] msg) throws RemoteException;

    /**
     * Base class for a receiving implementation: a subclass implements the twelve callbacks and
     * hands asBinder() to the sender, while onTransact maps incoming codes to those methods.
     */
    public static abstract class EmvEventHandlerStub extends Binder
            implements EmvEventHandler {

        /**
         * The proxy writes this first in every request and the stub checks it with
         * enforceInterface, so both ends must use exactly this string.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.emv.EMVEventHandler";

        /**
         * Construct the stub at attach it to the interface.
         */
        public EmvEventHandlerStub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface finds it. Within the
            // same process, asInterface then returns it directly with no Parcel marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.brirara.apiservice.aidl.emv.EMVEventHandler interface,
         * generating a proxy if needed.
         */
        public static EmvEventHandler asInterface(android.os.IBinder obj) {
            // A null binder maps to a null handler rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            // This is non-null only when obj is a local Binder attached under the same descriptor.
            android.os.IInterface iin = (android.os.IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof EmvEventHandler))) {
                return ((EmvEventHandler) iin);
            }
            // For a remote binder, every call will be marshalled through transact.
            return new EmvEventHandlerProxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // Lets the framework send this stub as a binder, and a receiver in another process
            // gets a proxy for it through asInterface.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            // Each case checks the token, then reads arguments in exactly the order the matching
            // proxy method wrote them.
            switch (code) {
                // This is the framework's query for the interface name, and it is answered without
                // a token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case transactionOnStarted: {
                    // Reads the token written by writeInterfaceToken and throws SecurityException
                    // if it is not DESCRIPTOR, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    this.onStarted();
                    // Tells the proxy's readException that the call completed normally.
                    reply.writeNoException();
                    return true;
                }
                case transactionOnStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    int status;
                    status = data.readInt();
                    this.onStatus(status);
                    reply.writeNoException();
                    return true;
                }
                case transactionOnError: {
                    data.enforceInterface(DESCRIPTOR);
                    int error;
                    // error is read as the single int the proxy wrote after the token.
                    error = data.readInt();
                    this.onError(error);
                    reply.writeNoException();
                    return true;
                }
                case transactionOnCardList: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean isComplete;
                    // Any non-zero int counts as true, matching the proxy's 1 or 0.
                    isComplete = data.readInt() != 0;
                    List<ApplicationParcel> cardList;
                    Parcelable.Creator<ApplicationParcel> mcreator = ApplicationParcel.CREATOR;
                    // Rebuilds the list the proxy wrote with writeTypedList, and a list sent as
                    // null arrives as null.
                    cardList = data.createTypedArrayList(mcreator);
                    this.onCardList(isComplete, cardList);
                    reply.writeNoException();
                    return true;
                }
                case transactionOnAidSelected: {
                    data.enforceInterface(DESCRIPTOR);
                    AidInfo aid;
                    // Marker 0 means the proxy passed null, so the Parcelable body was never
                    // written and must not be read.
                    if ((0 != data.readInt())) {
                        aid = AidInfo.CREATOR.createFromParcel(data);
                    } else {
                        aid = null;
                    }
                    this.onAidSelected(aid);
                    reply.writeNoException();
                    return true;
                }
                case transactionOnCardDetected: {
                    data.enforceInterface(DESCRIPTOR);
                    AidConfigParcel aid;
                    if ((0 != data.readInt())) {
                        // This uses the same null-marker scheme as onAidSelected, here for
                        // AidConfigParcel.
                        aid = AidConfigParcel.CREATOR.createFromParcel(data);
                    } else {
                        aid = null;
                    }
                    this.onCardDetected(aid);
                    reply.writeNoException();
                    return true;
                }
                case transactionOnPinRequested: {
                    data.enforceInterface(DESCRIPTOR);
                    ResultParcel pin;
                    if ((0 != data.readInt())) {
                        pin = ResultParcel.CREATOR.createFromParcel(data);
                    } else {
                        // A pin sent as null reaches onPinRequested as null.
                        pin = null;
                    }
                    this.onPinRequested(pin);
                    reply.writeNoException();
                    return true;
                }
                case transactionOnResult: {
                    data.enforceInterface(DESCRIPTOR);
                    TransactionParcel resultList;
                    if ((0 != data.readInt())) {
                        // Same marker scheme, and this code carries onTransactionResult.
                        resultList = TransactionParcel.CREATOR.createFromParcel(data);
                    } else {
                        resultList = null;
                    }
                    this.onTransactionResult(resultList);
                    reply.writeNoException();
                    return true;
                }
                case transactionOnDataEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    int status;
                    // status comes before the marker, matching the proxy's write order.
                    status = data.readInt();
                    TransactionParcel mTransData;
                    if ((0 != data.readInt())) {
                        mTransData = TransactionParcel.CREATOR.createFromParcel(data);
                    } else {
                        mTransData = null;
                    }
                    this.onDataEvent(status, mTransData);
                    reply.writeNoException();
                    return true;
                }
                case transactionOnRequest: {
                    data.enforceInterface(DESCRIPTOR);
                    int requestCode;
                    requestCode = data.readInt();
                    byte[] data0;
                    // A byte array sent as null arrives as null here.
                    data0 = data.createByteArray();
                    KeyDataParcel keyData;
                    if ((0 != data.readInt())) {
                        keyData = KeyDataParcel.CREATOR.createFromParcel(data);
                    } else {
                        keyData = null;
                    }
                    // This is a new out-parameter for the implementation to fill, since the
                    // caller's own EmvResult never reaches this process.
                    EmvResult emvResult = new EmvResult();
                    this.onRequest(requestCode, data0, keyData, emvResult);
                    reply.writeNoException();
                    // This is always 1 here because emvResult is never null, but the proxy still
                    // checks the marker before reading.
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE marks the object as a result being sent back
                    // rather than an argument.
                    emvResult.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case transactionOnOutput: {
                    data.enforceInterface(DESCRIPTOR);
                    int status;
                    status = data.readInt();
                    byte[] data0;
                    data0 = data.createByteArray();
                    this.onOutput(status, data0);
                    // This call returns no data, so reply holds only the no-exception header.
                    reply.writeNoException();
                    return true;
                }
                case transactionOnNotify: {
                    data.enforceInterface(DESCRIPTOR);
                    int status;
                    status = data.readInt();
                    byte[] msg;
                    msg = data.createByteArray();
                    this.onNotify(status, msg);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Codes outside 1 to 12 go to Binder's own handler, which serves framework
                    // codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * The proxy of the underlying implementation.
         */
        private static class EmvEventHandlerProxy implements EmvEventHandler {

            /**
             * This is the binder of the receiving side, and every callback is sent through its
             * transact.
             */
            private android.os.IBinder mRemote;

            EmvEventHandlerProxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the remote binder rather than this proxy, so passing the handler on
                // sends the original binder.
                return mRemote;
            }

            /**
             * This is not part of EmvEventHandler, and it reports the same token every request
             * carries.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onStarted() throws android.os.RemoteException {
                // Each proxy method follows the same steps. It takes pooled Parcels and writes the
                // token, then the arguments. It transacts synchronously and checks for a remote
                // exception. Both Parcels are recycled in finally, even if transact throws.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a blocking call that waits for the stub's reply, and
                    // transact returns false when the remote side did not handle the code.
                    boolean _status = mRemote.transact(transactionOnStarted, data, reply, 0);
                    // This fallback runs only when the remote rejected the code and a default
                    // implementation was set. The call then runs locally and reply is not read.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onStarted();
                        return;
                    }
                    // Rethrows an exception the stub wrote into reply, and returns quietly after
                    // writeNoException.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onStatus(int status) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(status);
                    // Same steps as onStarted, with status written after the token.
                    boolean _status = mRemote.transact(transactionOnStatus, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onStatus(status);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(int error) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(error);
                    boolean _status = mRemote.transact(transactionOnError, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onError(error);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCardList(boolean isComplete, List<ApplicationParcel> cardList)
                    throws android.os.RemoteException {
                // Both Parcels come from a pool and go back to it in finally.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean is sent as int 1 or 0.
                    data.writeInt(isComplete ? 1 : 0);
                    // Writes a length, then each element; a null list is written as length -1.
                    data.writeTypedList(cardList);
                    boolean _status = mRemote.transact(transactionOnCardList, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onCardList(isComplete, cardList);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onAidSelected(AidInfo aid) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Null is sent as marker 0 with no body; otherwise marker 1 is followed by the
                    // AidInfo fields.
                    if ((aid != null)) {
                        data.writeInt(1);
                        aid.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(transactionOnAidSelected, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onAidSelected(aid);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCardDetected(AidConfigParcel aid) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((aid != null)) {
                        data.writeInt(1);
                        // Marker 1 comes before the body so the stub knows to run
                        // AidConfigParcel.CREATOR.
                        aid.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(transactionOnCardDetected, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onCardDetected(aid);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPinRequested(ResultParcel pin) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((pin != null)) {
                        data.writeInt(1);
                        // This uses flags 0 rather than PARCELABLE_WRITE_RETURN_VALUE, since pin
                        // is an argument here.
                        pin.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(transactionOnPinRequested, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onPinRequested(pin);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onTransactionResult(TransactionParcel transaction)
                    throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((transaction != null)) {
                        data.writeInt(1);
                        transaction.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // transactionOnResult is the code that onTransact maps to onTransactionResult.
                    boolean _status = mRemote.transact(transactionOnResult, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onTransactionResult(transaction);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDataEvent(int status, TransactionParcel mTransData)
                    throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // status is written before the null marker, and onTransact reads them in the
                    // same order.
                    data.writeInt(status);
                    if ((mTransData != null)) {
                        data.writeInt(1);
                        mTransData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(transactionOnDataEvent, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onDataEvent(status, mTransData);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRequest(int requestCode, byte[] data0, KeyDataParcel keyData, EmvResult result)
                    throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(requestCode);
                    // A null array is written as length -1 and read back as null by the stub.
                    data.writeByteArray(data0);
                    if ((keyData != null)) {
                        data.writeInt(1);
                        keyData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(transactionOnRequest, data, reply, 0);
                    // On fallback, the default implementation fills result directly and the reply
                    // is skipped.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onRequest(requestCode, data0, keyData, result);
                        return;
                    }
                    reply.readException();
                    // Marker 1 means the stub appended the filled EmvResult. readFromParcel copies
                    // it into the caller's result, which must therefore be non-null.
                    if ((0 != reply.readInt())) {
                        result.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onOutput(int status, byte[] data0) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(status);
                    // Unlike the Parcelable arguments, byte arrays need no marker, because
                    // writeByteArray records null itself as length -1.
                    data.writeByteArray(data0);
                    boolean _status = mRemote.transact(transactionOnOutput, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onOutput(status, data0);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onNotify(int status, byte[] msg) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(status);
                    // msg is sent like onOutput's data, after status.
                    data.writeByteArray(msg);
                    boolean _status = mRemote.transact(transactionOnNotify, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onNotify(status, msg);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * This field is static, so one value serves every proxy, and setDefaultImpl writes it
             * only while it is null.
             */
            public static EmvEventHandler defaultImpl;
        }

        /**
         * Return the default implementation.
         */
        public static EmvEventHandler getDefaultImpl() {
            // While this is null, the proxies never fall back.
            return EmvEventHandlerProxy.defaultImpl;
        }

        /**
         * Set the default implementation. Once set, it can NOT be replaced.
         */
        public static boolean setDefaultImpl(EmvEventHandler impl) {
            // Only the first non-null impl is stored. For example, setDefaultImpl(a) returns true,
            // then setDefaultImpl(b) returns false and a stays; setDefaultImpl(null) always
            // returns false.
            if ((EmvEventHandlerProxy.defaultImpl == null) && (impl != null)) {
                EmvEventHandlerProxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Codes start at 1, which equals IBinder.FIRST_CALL_TRANSACTION, and run to 12 in
         * interface order. The proxy and stub must agree on each value, so a change must be made
         * on both ends.
         */
        static final int transactionOnStarted = 1;

        static final int transactionOnStatus = 2;

        static final int transactionOnError = 3;

        static final int transactionOnCardList = 4;

        static final int transactionOnAidSelected = 5;

        static final int transactionOnCardDetected = 6;

        static final int transactionOnPinRequested = 7;

        /**
         * onTransactionResult uses this code, not a method named onResult.
         */
        static final int transactionOnResult = 8;

        static final int transactionOnDataEvent = 9;

        static final int transactionOnRequest = 10;

        static final int transactionOnOutput = 11;

        static final int transactionOnNotify = 12;

    }

    /**
     * Being nested in an interface makes this class implicitly public and static. Every callback
     * does nothing, and asBinder returns null, so it has no binder to hand to a remote sender.
     */
    class EmptyEmvEventHandler implements EmvEventHandler {


        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onStarted() throws RemoteException {

        }


        @Override
        public void onStatus(int status) throws RemoteException {

        }

        @Override
        public void onError(int error) throws RemoteException {

        }

        @Override
        public void onCardList(boolean isComplete, List<ApplicationParcel> cardList) throws RemoteException {

        }

        @Override
        public void onAidSelected(AidInfo aid) throws RemoteException {

        }

        @Override
        public void onCardDetected(AidConfigParcel aid) throws RemoteException {

        }

        @Override
        public void onPinRequested(ResultParcel pin) throws RemoteException {

        }

        @Override
        public void onTransactionResult(TransactionParcel transaction) throws RemoteException {

        }

        @Override
        public void onDataEvent(int status, TransactionParcel transData) throws RemoteException {

        }

        @Override
        public void onRequest(int requestCode, byte[] data, KeyDataParcel keyData, EmvResult result) throws RemoteException {

        }

        @Override
        public void onOutput(int status, byte[] data) throws RemoteException {

        }

        @Override
        public void onNotify(int status, byte[] msg) throws RemoteException {

        }
    }
}
