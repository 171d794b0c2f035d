/*
 * Defines a Binder IPC contract for a set of numbered cryptographic operations, with a server-side
 * stub that decodes incoming transactions, a client-side proxy that encodes calls, and a
 * do-nothing fallback implementation. A client gets an instance through
 * UAlgorithmStub.asInterface, which returns the local object when caller and service share a
 * process and otherwise wraps the remote IBinder in UAlgorithmProxy. Each proxy method writes the
 * interface token and its inputs into a Parcel, sends it synchronously under a transaction code,
 * then reads back an int result and, for most methods, an output object that it copies into the
 * caller's argument. The stub's onTransact reads the same fields in the same order, builds fresh
 * output objects, calls the concrete subclass and writes the results back, so each proxy's write
 * order and the matching case's read order must stay identical. The only shared mutable state is
 * the static default implementation used when a transaction is not handled.
 */
package com.brirara.apiservice.aidl.algorithm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.brirara.apiservice.aidl.data.BlockData;

/**
 * Every operation returns an int produced by the implementation. Other results come back through
 * the BlockData or AlgorithmParams arguments, which are output-only holders because no proxy
 * method sends their incoming contents to the service.
 */
public interface UAlgorithm extends IInterface {

    /**
     * Only length crosses to the service; whatever randomData holds beforehand is not sent, and
     * its fields are overwritten from the reply.
     */
    int getRandom(int length, BlockData randomData) throws RemoteException;

    /**
     * plainData is the only input sent; blockData is output only.
     */
    int encryptData(byte[] plainData, BlockData blockData) throws RemoteException;

    /**
     * cryptData is the only input sent; blockData is output only.
     */
    int decryptData(byte[] cryptData, BlockData blockData) throws RemoteException;

    /**
     * rsaData and rsaKey are sent in that order and read back by the stub in the same order;
     * blockData is output only.
     */
    int signData(byte[] rsaData, byte[] rsaKey, BlockData blockData) throws RemoteException;

    /**
     * Three arrays go out in the order sourceData, rsaKey, dstData; the stub receives dstData as
     * its third array, which it names signData.
     */
    int verifyData(byte[] sourceData, byte[] rsaKey, byte[] dstData, BlockData blockData) throws RemoteException;

    int hashData(byte[] rsaData, BlockData blockData) throws RemoteException;

    /**
     * aesData is written before aesKey, and the stub reads them back in that order.
     */
    int decryptWithKey(byte[] aesData, byte[] aesKey, BlockData blockData) throws RemoteException;

    /**
     * One of two operations with no output holder: the reply carries only the int result.
     */
    int verifySignature(byte[] sourceData, byte[] signedData, byte[] keyData) throws RemoteException;

    int generateDigest(byte[] sourceData, BlockData signData) throws RemoteException;

    /**
     * The other operation with no output holder; only the session id is sent and only the int
     * result comes back.
     */
    int getStatus(long sessionId) throws RemoteException;

    /**
     * spec may be null: on the wire it is preceded by a 1 or 0 marker, and the stub passes null to
     * the implementation when it reads 0.
     */
    int encryptWithSpec(AlgorithmSpec spec, byte[] indata, BlockData blockData) throws RemoteException;

    /**
     * params may be null and uses the same 1 or 0 presence marker as spec in encryptWithSpec.
     */
    int encryptWithParams(AlgorithmParams params, byte[] aesData, BlockData blockData) throws RemoteException;

    /**
     * params is output only: the stub hands a new AlgorithmParams to the implementation, and the
     * proxy copies the returned one into the caller's object.
     */
    int initParams(int type, int mode, AlgorithmParams params) throws RemoteException;

    /**
     * Both holders are output only; the reply carries them in the order pubData then priData, each
     * behind its own presence marker.
     */
    int deriveKeyPair(int type, BlockData pubData, BlockData priData) throws RemoteException;

    /**
     * rawData and dstData are sent in that order; signData is output only.
     */
    int checkSignature(byte[] rawData, byte[] dstData, BlockData signData) throws RemoteException;

    /**
     * The session-based block calls share one wire layout: a long session id, then keyName, then
     * iv as byte arrays, with data returned as output. The stub reads the second array into a
     * variable it names indata and passes it in the iv position.
     */
    int encryptBlock(long sessionId, byte[] keyName, byte[] iv, BlockData data) throws RemoteException;

    /**
     * Same wire layout as encryptBlock, under its own transaction code.
     */
    int decryptBlock(long sessionId, byte[] keyName, byte[] iv, BlockData data) throws RemoteException;

    int signBlock(long sessionId, byte[] keyName, byte[] iv, BlockData data) throws RemoteException;

    int verifyBlock(long sessionId, byte[] keyName, byte[] iv, BlockData data) throws RemoteException;

    int macBlock(long sessionId, byte[] keyName, byte[] iv, BlockData data) throws RemoteException;

    /**
     * Local implementation for {@link UAlgorithm}. This will be used by the server-side of
     * the AIDL IPC.
     */
    public abstract static class UAlgorithmStub extends Binder implements UAlgorithm {
        /**
         * Interface token that every proxy call writes first and that enforceInterface checks in
         * onTransact; attachInterface and queryLocalInterface also key on it, so client and
         * service must use the identical string.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.algorithm.UAlgorithm";
        /**
         * Transaction codes shared by the proxy and onTransact. They do not follow the declaration
         * order of the interface methods. A peer compiled with different numbers would run a
         * different operation for the same call, so changing any value means rebuilding both
         * sides.
         */
        static final int TRANSACTION_encryptBlock = 1;
        static final int TRANSACTION_decryptBlock = 2;
        static final int TRANSACTION_signBlock = 3;
        static final int TRANSACTION_verifyBlock = 4;
        static final int TRANSACTION_encryptData = 5;
        static final int TRANSACTION_macBlock = 6;
        static final int TRANSACTION_getRandom = 7;
        static final int TRANSACTION_decryptData = 8;
        static final int TRANSACTION_hashData = 9;
        static final int TRANSACTION_generateDigest = 10;
        static final int TRANSACTION_encryptWithSpec = 11;
        static final int TRANSACTION_encryptWithParams = 12;
        static final int TRANSACTION_initParams = 13;
        static final int TRANSACTION_deriveKeyPair = 14;
        static final int TRANSACTION_getStatus = 15;
        static final int TRANSACTION_signData = 16;
        static final int TRANSACTION_decryptWithKey = 17;
        static final int TRANSACTION_verifyData = 18;
        static final int TRANSACTION_checkSignature = 19;
        static final int TRANSACTION_verifySignature = 20;

        /**
         * Construct the stub at attach it to the interface.
         */
        public UAlgorithmStub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface return it
            // directly to callers in the same process, so those calls skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.brirara.apiservice.aidl.algorithm.UAlgorithm interface,
         * generating a proxy if needed.
         */
        public static UAlgorithm asInterface(IBinder obj) {
            // A null binder gives a null result instead of a proxy around nothing.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the attached object only when obj is a stub in this
            // process; for a remote binder it gives null and the call falls through to the proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof UAlgorithm))) {
                return ((UAlgorithm) iin);
            }
            // A new proxy is built on each call; it holds only the binder.
            return new UAlgorithmStub.UAlgorithmProxy(obj);
        }

        /**
         * The stub is its own Binder, so the object a service hands out is this instance.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches one incoming transaction by code. Every case checks the interface token,
         * reads the arguments in exactly the order the proxy wrote them, calls the abstract method
         * implemented by the subclass, then writes the no-exception header, the int result and
         * each output holder. Returning true marks the code as handled; unknown codes go to
         * Binder's own handling at the end.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_encryptBlock: {
                    // enforceInterface throws a SecurityException when the token in the parcel is
                    // not DESCRIPTOR, so a parcel meant for another interface never reaches the
                    // implementation.
                    data.enforceInterface(DESCRIPTOR);
                    long sessionId = data.readLong();
                    // createByteArray yields null if the proxy wrote a null array, so
                    // implementations can receive null for keyName and indata.
                    byte[] keyName = data.createByteArray();
                    byte[] indata = data.createByteArray();
                    // The output holder starts new on this side; the caller-side contents were
                    // never sent.
                    BlockData blockData = new BlockData();
                    int _result = this.encryptBlock(sessionId, keyName, indata, blockData);
                    // The no-exception header must come before the result because the proxy calls
                    // readException before it reads the int.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The 1 is the presence marker the proxy tests before calling readFromParcel;
                    // this side always writes 1 because blockData is never null here. Flag 1 is
                    // Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    return true;
                }
                // Same layout and reply as encryptBlock; only the called method differs.
                case TRANSACTION_decryptBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    long sessionId = data.readLong();
                    byte[] keyName = data.createByteArray();
                    byte[] indata = data.createByteArray();
                    BlockData blockData = new BlockData();
                    int _result = this.decryptBlock(sessionId, keyName, indata, blockData);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    return true;
                }
                case TRANSACTION_signBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    long sessionId = data.readLong();
                    byte[] keyName = data.createByteArray();
                    byte[] indata = data.createByteArray();
                    BlockData blockData = new BlockData();
                    int _result = this.signBlock(sessionId, keyName, indata, blockData);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    return true;
                }
                case TRANSACTION_verifyBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    long sessionId = data.readLong();
                    byte[] keyName = data.createByteArray();
                    byte[] indata = data.createByteArray();
                    BlockData blockData = new BlockData();
                    int _result = this.verifyBlock(sessionId, keyName, indata, blockData);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    return true;
                }
                // No session id or key array here: the byte array is the only input.
                case TRANSACTION_encryptData: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] plainData = data.createByteArray();
                    BlockData blockData = new BlockData();
                    int result = this.encryptData(plainData, blockData);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    return true;
                }
                // Same layout and reply as encryptBlock, though its code, 6, sits between
                // encryptData and getRandom.
                case TRANSACTION_macBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    long sessionId = data.readLong();
                    byte[] keyName = data.createByteArray();
                    byte[] indata = data.createByteArray();
                    BlockData blockData = new BlockData();
                    int _result = this.macBlock(sessionId, keyName, indata, blockData);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    return true;
                }
                case TRANSACTION_getRandom: {
                    data.enforceInterface(DESCRIPTOR);
                    // No range check happens here; zero or negative values reach the
                    // implementation as sent.
                    int length = data.readInt();
                    BlockData blockData = new BlockData();
                    int result = this.getRandom(length, blockData);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    return true;
                }
                case TRANSACTION_decryptData: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] cryptData = data.createByteArray();
                    BlockData blockData = new BlockData();
                    int result = this.decryptData(cryptData, blockData);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    return true;
                }
                // A single input array, then the usual result, marker and holder.
                case TRANSACTION_hashData: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] rsaData = data.createByteArray();
                    BlockData blockData = new BlockData();
                    int result = this.hashData(rsaData, blockData);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    return true;
                }
                case TRANSACTION_generateDigest: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] sourceData = data.createByteArray();
                    BlockData blockData = new BlockData();
                    int _result = this.generateDigest(sourceData, blockData);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    return true;
                }
                case TRANSACTION_encryptWithSpec: {
                    data.enforceInterface(DESCRIPTOR);
                    AlgorithmSpec algorithmSpec;
                    // Reads the presence marker written by the proxy: nonzero means an
                    // AlgorithmSpec follows and is rebuilt through its CREATOR; zero means the
                    // caller passed null and the byte array follows at once.
                    if (0 != data.readInt()) {
                        algorithmSpec = AlgorithmSpec.CREATOR.createFromParcel(data);
                    } else {
                        algorithmSpec = null;
                    }
                    byte[] indata = data.createByteArray();
                    BlockData blockData = new BlockData();
                    int _result = this.encryptWithSpec(algorithmSpec, indata, blockData);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    return true;
                }
                case TRANSACTION_encryptWithParams: {
                    data.enforceInterface(DESCRIPTOR);
                    AlgorithmParams algorithmParams;
                    // Same marker scheme as encryptWithSpec, applied to AlgorithmParams.
                    if (0 != data.readInt()) {
                        algorithmParams = AlgorithmParams.CREATOR.createFromParcel(data);
                    } else {
                        algorithmParams = null;
                    }
                    byte[] aesData = data.createByteArray();
                    BlockData blockData = new BlockData();
                    int _result = this.encryptWithParams(algorithmParams, aesData, blockData);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    return true;
                }
                case TRANSACTION_initParams: {
                    data.enforceInterface(DESCRIPTOR);
                    int type = data.readInt();
                    int mode = data.readInt();
                    // Here the output holder is an AlgorithmParams, written back with the same
                    // marker and flag as a BlockData.
                    AlgorithmParams params = new AlgorithmParams();
                    int result = this.initParams(type, mode, params);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    params.writeToParcel(reply, 1);
                    return true;
                }
                case TRANSACTION_deriveKeyPair: {
                    data.enforceInterface(DESCRIPTOR);
                    int type = data.readInt();
                    // Two holders are created and written back in the order pubData then priData,
                    // each with its own marker; the proxy reads them in that same order.
                    BlockData pubData = new BlockData();
                    BlockData priData = new BlockData();
                    int result = this.deriveKeyPair(type, pubData, priData);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    pubData.writeToParcel(reply, 1);
                    reply.writeInt(1);
                    priData.writeToParcel(reply, 1);
                    return true;
                }
                // The reply carries just the int result, with no marker, and the proxy reads
                // nothing after it.
                case TRANSACTION_getStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    long sessionId = data.readLong();
                    int _result = this.getStatus(sessionId);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_signData: {
                    data.enforceInterface(DESCRIPTOR);
                    // Arrays are matched by position alone, so the first array written by the
                    // proxy's signData lands in sourceData here.
                    byte[] sourceData = data.createByteArray();
                    byte[] rsaKey = data.createByteArray();
                    BlockData blockData = new BlockData();
                    int result = this.signData(sourceData, rsaKey, blockData);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    return true;
                }
                case TRANSACTION_decryptWithKey: {
                    data.enforceInterface(DESCRIPTOR);
                    // aesData must be read before aesKey, matching the proxy's write order.
                    byte[] aesData = data.createByteArray();
                    byte[] aesKey = data.createByteArray();
                    BlockData blockData = new BlockData();
                    int result = this.decryptWithKey(aesData, aesKey, blockData);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    return true;
                }
                case TRANSACTION_verifyData: {
                    data.enforceInterface(DESCRIPTOR);
                    // Three arrays in the proxy's order; the third, dstData on the caller side,
                    // arrives as signData.
                    byte[] sourceData = data.createByteArray();
                    byte[] rsaKey = data.createByteArray();
                    byte[] signData = data.createByteArray();
                    BlockData blockData = new BlockData();
                    int result = this.verifyData(sourceData, rsaKey, signData, blockData);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    return true;
                }
                case TRANSACTION_checkSignature: {
                    data.enforceInterface(DESCRIPTOR);
                    // Two input arrays; blockData is the only output.
                    byte[] rawData = data.createByteArray();
                    byte[] dstData = data.createByteArray();
                    BlockData blockData = new BlockData();
                    int _result = this.checkSignature(rawData, dstData, blockData);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeInt(1);
                    blockData.writeToParcel(reply, 1);
                    return true;
                }
                case TRANSACTION_verifySignature: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] sourceData = data.createByteArray();
                    byte[] signedData = data.createByteArray();
                    byte[] keyData = data.createByteArray();
                    // Like getStatus, this case writes no output holder after the result.
                    int result = verifySignature(sourceData, signedData, keyData);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // INTERFACE_TRANSACTION is the standard Binder query for the descriptor; it is
                // answered without enforceInterface because it carries no token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            // Unrecognized codes go to Binder, which handles its own framework codes and returns
            // false for codes it does not know.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation used when the service lives in another process. Each method
         * follows one pattern: obtain two pooled parcels, write the token and inputs, call
         * transact synchronously, fall back to the default implementation if transact returns
         * false, otherwise rethrow any remote exception, read the int result and copy output
         * holders, then recycle both parcels in finally.
         */
        private static class UAlgorithmProxy implements UAlgorithm {
            /**
             * Process-wide fallback shared by all proxies; null until setDefaultImpl stores one.
             */
            public static UAlgorithm sDefaultImpl;
            /**
             * Binder of the remote stub; every transact and asBinder goes through it.
             */
            private IBinder mRemote;

            UAlgorithmProxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the remote binder, not this proxy, so passing the interface on to another
             * process sends the service's binder.
             */
            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not part of UAlgorithm; gives the same token the stub enforces.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Flag 0 makes transact a two-way call that blocks until the stub has replied. A false
             * return reroutes the call to the default implementation with the same arguments if
             * one is set; the finally block still recycles both parcels on that early return.
             */
            @Override
            public int getRandom(int length, BlockData randomData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(length);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_getRandom, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().getRandom(length, randomData);
                    }
                    // readException rethrows an exception the service reported in place of the
                    // no-exception header; otherwise it consumes that header so the next read is
                    // the result.
                    _reply.readException();
                    _result = _reply.readInt();
                    // A zero marker leaves randomData as the caller passed it; a nonzero one
                    // overwrites its fields from the reply.
                    if (0 != _reply.readInt()) {
                        randomData.readFromParcel(_reply);
                    }
                } finally {
                    // Recycling returns the parcels to the pool and neither may be used
                    // afterwards, which is why the result is copied into _result inside the try.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same shape as getRandom with plainData as the only input; a null array is written as
             * null and arrives as null.
             */
            @Override
            public int encryptData(byte[] plainData, BlockData blockData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(plainData);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_encryptData, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().encryptData(plainData, blockData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if (0 != _reply.readInt()) {
                        blockData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same shape as encryptData, sent under the decryptData code.
             */
            @Override
            public int decryptData(byte[] cryptData, BlockData blockData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(cryptData);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_decryptData, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().decryptData(cryptData, blockData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if (0 != _reply.readInt()) {
                        blockData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The write order rsaData then rsaKey must match the two createByteArray calls in the
             * signData case of onTransact.
             */
            @Override
            public int signData(byte[] rsaData, byte[] rsaKey, BlockData blockData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(rsaData);
                    _data.writeByteArray(rsaKey);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_signData, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().signData(rsaData, rsaKey, blockData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if (0 != _reply.readInt()) {
                        blockData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Three arrays are written in the order the stub reads them, before the result, marker
             * and holder are read back.
             */
            @Override
            public int verifyData(byte[] sourceData, byte[] rsaKey, byte[] dstData, BlockData blockData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(sourceData);
                    _data.writeByteArray(rsaKey);
                    _data.writeByteArray(dstData);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_verifyData, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().verifyData(sourceData, rsaKey, dstData, blockData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if (0 != _reply.readInt()) {
                        blockData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One input array, then the standard result, marker and holder reads.
             */
            @Override
            public int hashData(byte[] rsaData, BlockData blockData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(rsaData);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_hashData, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().hashData(rsaData, blockData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if (0 != _reply.readInt()) {
                        blockData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * aesData is written before aesKey, the order the decryptWithKey case reads them.
             */
            @Override
            public int decryptWithKey(byte[] aesData, byte[] aesKey, BlockData blockData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(aesData);
                    _data.writeByteArray(aesKey);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_decryptWithKey, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().decryptWithKey(aesData, aesKey, blockData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if (0 != _reply.readInt()) {
                        blockData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * No output holder, so the reply is read only up to the int result; reading a marker
             * here would consume bytes the stub never wrote.
             */
            @Override
            public int verifySignature(byte[] sourceData, byte[] signedData, byte[] keyData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(sourceData);
                    _data.writeByteArray(signedData);
                    _data.writeByteArray(keyData);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_verifySignature, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().verifySignature(sourceData, signedData, keyData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The holder is named blockData here but signData in the interface; only position on
             * the wire matters.
             */
            @Override
            public int checkSignature(byte[] rawData, byte[] dstData, BlockData blockData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(rawData);
                    _data.writeByteArray(dstData);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_checkSignature, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().checkSignature(rawData, dstData, blockData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if (0 != _reply.readInt()) {
                        blockData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The out argument is named signData but is read like every other BlockData holder.
             */
            @Override
            public int generateDigest(byte[] sourceData, BlockData signData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(sourceData);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_generateDigest, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().generateDigest(sourceData, signData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if (0 != _reply.readInt()) {
                        signData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * The long session id is written before the two arrays; any change in that order would
             * desynchronize every later read on the stub side.
             */
            @Override
            public int encryptBlock(long sessionId, byte[] keyName, byte[] iv, BlockData data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(sessionId);
                    _data.writeByteArray(keyName);
                    _data.writeByteArray(iv);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_encryptBlock, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().encryptBlock(sessionId, keyName, iv, data);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if (0 != _reply.readInt()) {
                        data.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same layout as encryptBlock under the decryptBlock code.
             */
            @Override
            public int decryptBlock(long sessionId, byte[] keyName, byte[] iv, BlockData data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(sessionId);
                    _data.writeByteArray(keyName);
                    _data.writeByteArray(iv);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_decryptBlock, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().decryptBlock(sessionId, keyName, iv, data);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if (0 != _reply.readInt()) {
                        data.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same layout as encryptBlock under the signBlock code.
             */
            @Override
            public int signBlock(long sessionId, byte[] keyName, byte[] iv, BlockData data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(sessionId);
                    _data.writeByteArray(keyName);
                    _data.writeByteArray(iv);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_signBlock, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().signBlock(sessionId, keyName, iv, data);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if (0 != _reply.readInt()) {
                        data.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same layout as encryptBlock under the verifyBlock code.
             */
            @Override
            public int verifyBlock(long sessionId, byte[] keyName, byte[] iv, BlockData data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(sessionId);
                    _data.writeByteArray(keyName);
                    _data.writeByteArray(iv);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_verifyBlock, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().verifyBlock(sessionId, keyName, iv, data);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if (0 != _reply.readInt()) {
                        data.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same layout as encryptBlock under the macBlock code.
             */
            @Override
            public int macBlock(long sessionId, byte[] keyName, byte[] iv, BlockData data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(sessionId);
                    _data.writeByteArray(keyName);
                    _data.writeByteArray(iv);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_macBlock, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().macBlock(sessionId, keyName, iv, data);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if (0 != _reply.readInt()) {
                        data.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Only a long goes out and only an int comes back.
             */
            @Override
            public int getStatus(long sessionId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(sessionId);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_getStatus, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().getStatus(sessionId);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * spec is flattened with flag 0, the ordinary write for an input argument; the
             * caller's spec is not updated from the reply.
             */
            @Override
            public int encryptWithSpec(AlgorithmSpec spec, byte[] indata, BlockData blockData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The 1 or 0 marker lets the stub tell a present spec from null; for example,
                    // spec = null sends just 0 followed by the array.
                    if ((spec != null)) {
                        _data.writeInt(1);
                        spec.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeByteArray(indata);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_encryptWithSpec, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().encryptWithSpec(spec, indata, blockData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if (0 != _reply.readInt()) {
                        blockData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Same marker scheme as encryptWithSpec, applied to params, followed by aesData.
             */
            @Override
            public int encryptWithParams(AlgorithmParams params, byte[] aesData, BlockData blockData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((params != null)) {
                        _data.writeInt(1);
                        params.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeByteArray(aesData);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_encryptWithParams, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().encryptWithParams(params, aesData, blockData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if (0 != _reply.readInt()) {
                        blockData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * params is filled from the reply only; the stub receives type and mode and builds its
             * own AlgorithmParams to return.
             */
            @Override
            public int initParams(int type, int mode, AlgorithmParams params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(mode);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_initParams, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().initParams(type, mode, params);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if (0 != _reply.readInt()) {
                        params.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Reads two markers and two holders in the order the stub wrote them; if either marker
             * is 0, that holder keeps what the caller passed.
             */
            @Override
            public int deriveKeyPair(int type, BlockData pubData, BlockData priData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    boolean _status = mRemote.transact(UAlgorithmStub.TRANSACTION_deriveKeyPair, _data, _reply, 0);
                    if (!_status && UAlgorithmStub.getDefaultImpl() != null) {
                        return UAlgorithmStub.getDefaultImpl().deriveKeyPair(type, pubData, priData);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    if (0 != _reply.readInt()) {
                        pubData.readFromParcel(_reply);
                    }
                    // The second marker can only be read after pubData has been fully consumed,
                    // since its position depends on how many bytes pubData took.
                    if (0 != _reply.readInt()) {
                        priData.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Stores the fallback only the first time a non-null impl is given and returns true then;
         * a null impl or any later call returns false and leaves the first one in place.
         */
        public static boolean setDefaultImpl(UAlgorithm impl) {
            if (UAlgorithmStub.UAlgorithmProxy.sDefaultImpl == null && (impl != null)) {
                UAlgorithmStub.UAlgorithmProxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * May return null; each proxy method checks for that before delegating.
         */
        public static UAlgorithm getDefaultImpl() {
            return UAlgorithmStub.UAlgorithmProxy.sDefaultImpl;
        }
    }

    /**
     * Fallback that can be registered through setDefaultImpl: every method returns 0 without
     * touching its output holders, and asBinder returns null. Declared inside an interface, it is
     * implicitly public and static.
     */
    class UAlgorithmDefaultImpl implements UAlgorithm {
        @Override
        public int initParams(int type, int mode, AlgorithmParams params) throws RemoteException {
            // Returns 0 and leaves params untouched, so a caller routed here gets back params
            // exactly as it passed it.
            return 0;
        }

        @Override
        public int getRandom(int length, BlockData randomData) throws RemoteException {
            return 0;
        }

        @Override
        public int deriveKeyPair(int type, BlockData pubData, BlockData priData) throws RemoteException {
            // Neither pubData nor priData is written; both keep the caller's contents.
            return 0;
        }

        @Override
        public int encryptBlock(long sessionId, byte[] keyName, byte[] iv, BlockData data) throws RemoteException {
            return 0;
        }

        @Override
        public int encryptWithParams(AlgorithmParams params, byte[] aesData, BlockData blockData) throws RemoteException {
            return 0;
        }

        @Override
        public int encryptWithSpec(AlgorithmSpec spec, byte[] indata, BlockData blockData) throws RemoteException {
            return 0;
        }

        @Override
        public int encryptData(byte[] plainData, BlockData blockData) throws RemoteException {
            return 0;
        }

        @Override
        public int signData(byte[] rsaData, byte[] rsaKey, BlockData blockData) throws RemoteException {
            return 0;
        }

        @Override
        public int verifyData(byte[] sourceData, byte[] rsaKey, byte[] dstData, BlockData blockData) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            // Returns null because this object is not backed by any binder.
            return null;
        }

        @Override
        public int decryptBlock(long sessionId, byte[] keyName, byte[] iv, BlockData data) throws RemoteException {
            return 0;
        }

        @Override
        public int decryptData(byte[] cryptData, BlockData blockData) throws RemoteException {
            return 0;
        }

        @Override
        public int decryptWithKey(byte[] aesData, byte[] aesKey, BlockData blockData) throws RemoteException {
            return 0;
        }

        @Override
        public int signBlock(long sessionId, byte[] keyName, byte[] iv, BlockData data) throws RemoteException {
            return 0;
        }

        @Override
        public int hashData(byte[] rsaData, BlockData blockData) throws RemoteException {
            return 0;
        }

        @Override
        public int checkSignature(byte[] rawData, byte[] dstData, BlockData signData) throws RemoteException {
            return 0;
        }

        @Override
        public int verifySignature(byte[] sourceData, byte[] signedData, byte[] keyData) throws RemoteException {
            return 0;
        }

        @Override
        public int generateDigest(byte[] sourceData, BlockData signData) throws RemoteException {
            return 0;
        }

        @Override
        public int verifyBlock(long sessionId, byte[] keyName, byte[] iv, BlockData data) throws RemoteException {
            return 0;
        }

        @Override
        public int macBlock(long sessionId, byte[] keyName, byte[] iv, BlockData data) throws RemoteException {
            return 0;
        }

        @Override
        public int getStatus(long sessionId) throws RemoteException {
            // Returns 0 for every sessionId, including ones never opened.
            return 0;
        }
    }
}
