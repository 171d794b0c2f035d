/*
 * Callback contract that delivers a loaded Ethernet configuration as a Map, or an int error code,
 * together with its Binder transport. The receiver extends the stub and passes its binder along.
 * The holder wraps it with asInterface and calls onConfigLoaded or onError. The proxy flattens the
 * map into a parcel with writeMap, and onTransact rebuilds it with readHashMap before calling the
 * receiver. A fallback can be set once for codes the receiver does not recognise.
 */
package com.brirara.apiservice.aidl.dock.ethernet;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * Callback that reports the loaded Ethernet configuration or an error.
 */
public interface GetEthernetConfigListener extends IInterface {
    /**
     * Ethernet configuration information has been loaded.
     *
     * @param config
     * @throws RemoteException
     */
    void onConfigLoaded(Map config) throws RemoteException;

    /**
     * Indicates that some error occurred while loading configuration information.
     *
     * @throws RemoteException
     */
    void onError(int code) throws RemoteException;

    /**
     * Default implementation for com.brirara.apiservice.aidl.dock.ethernet.GetEthernetConfigListener. Method
     * implementations do not do anything and return null.
     */
    class GetEthernetConfigListenerDefault implements GetEthernetConfigListener {
        /**
         * Ignores the map, so a GetEthernetConfigListenerDefault fallback drops loaded
         * configurations.
         */
        @Override
        public void onConfigLoaded(Map config) throws RemoteException {
        }

        @Override
        public void onError(int code) throws RemoteException {
        }

        /**
         * Has no binder and can only be used in-process.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side stub that dispatches incoming transactions to this implementation.
     */
    abstract class GetEthernetConfigListenerStub extends Binder implements GetEthernetConfigListener {
        /**
         * Proxy and stub must share this string, because enforceInterface rejects a parcel that
         * carries any other token.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.dock.ethernet.GetEthernetConfigListener";

        /**
         * onConfigLoaded is code 1 and onError is code 2; renumbering breaks compatibility with
         * existing peers.
         */
        static final int TRANSACTION_onConfigLoaded = 1;
        static final int TRANSACTION_onError = 2;

        /**
         * Construct the stub and attach it to the interface.
         */
        public GetEthernetConfigListenerStub() {
            // Lets asInterface find this object locally so that the map is passed without
            // parceling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a com.brirara.apiservice.aidl.dock.ethernet.GetEthernetConfigListener interface,
         * generating a proxy if needed.
         */
        public static com.brirara.apiservice.aidl.dock.ethernet.GetEthernetConfigListener asInterface(IBinder obj) {
            // A null binder gives a null listener.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && ((iin instanceof com.brirara.apiservice.aidl.dock.ethernet.GetEthernetConfigListener)))) {
                return ((com.brirara.apiservice.aidl.dock.ethernet.GetEthernetConfigListener) iin);
            }
            // A new proxy is built for each non-local binder.
            return new com.brirara.apiservice.aidl.dock.ethernet.GetEthernetConfigListener.GetEthernetConfigListenerStub.GetEthernetConfigListenerProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Replies with the descriptor without a token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onConfigLoaded: {
                    data.enforceInterface(DESCRIPTOR);
                    // The stub's class loader lets readHashMap recreate values of custom classes
                    // in the map. The result is always a HashMap, whatever Map type the sender
                    // passed, and a null map arrives as null.
                    Map _arg0 = data.readHashMap(getClass().getClassLoader());
                    this.onConfigLoaded(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    // The code is read right after the token, where the proxy wrote it.
                    int _arg0 = data.readInt();
                    this.onError(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes make Binder return false, and that false sends the proxy to its
            // fallback.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class GetEthernetConfigListenerProxy implements com.brirara.apiservice.aidl.dock.ethernet.GetEthernetConfigListener {
            /**
             * Shared static fallback that only setDefaultImpl assigns.
             */
            public static com.brirara.apiservice.aidl.dock.ethernet.GetEthernetConfigListener defaultImpl;
            private IBinder mRemote;

            GetEthernetConfigListenerProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder so the listener can be forwarded in another parcel.
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onConfigLoaded(Map config) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeMap writes the size and then each key and value with writeValue. A key
                    // or value of a type Parcel cannot write throws a RuntimeException before
                    // anything is sent.
                    data.writeMap(config);
                    // The call is synchronous, so the caller waits while the receiver handles the
                    // whole map.
                    boolean _status = mRemote.transact(TRANSACTION_onConfigLoaded, data, reply, 0);
                    // If the receiver did not recognise code 1, the original map, not a copy, goes
                    // to the fallback when one is set.
                    if (!_status && GetEthernetConfigListenerStub.getDefaultImpl() != null) {
                        GetEthernetConfigListenerStub.getDefaultImpl().onConfigLoaded(config);
                        return;
                    }
                    // Rethrows any exception raised by the receiver's onConfigLoaded.
                    reply.readException();
                } finally {
                    // Both parcels are recycled on every path, the fallback return included.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(code);
                    // Synchronous like onConfigLoaded: the caller blocks until onError has run
                    // remotely.
                    boolean _status = mRemote.transact(TRANSACTION_onError, data, reply, 0);
                    if (!_status && GetEthernetConfigListenerStub.getDefaultImpl() != null) {
                        GetEthernetConfigListenerStub.getDefaultImpl().onError(code);
                        return;
                    }
                    // Rethrows any exception raised by the receiver's onError.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Only the first non-null impl is stored; every later call returns false.
         */
        public static boolean setDefaultImpl(com.brirara.apiservice.aidl.dock.ethernet.GetEthernetConfigListener impl) {
            // The default implementation can be set only once; null is ignored.
            if (com.brirara.apiservice.aidl.dock.ethernet.GetEthernetConfigListener.GetEthernetConfigListenerStub.GetEthernetConfigListenerProxy.defaultImpl != null || impl == null) {
                return false;
            }
            com.brirara.apiservice.aidl.dock.ethernet.GetEthernetConfigListener.GetEthernetConfigListenerStub.GetEthernetConfigListenerProxy.defaultImpl = impl;
            return true;
        }

        /**
         * Returns null until setDefaultImpl has succeeded.
         */
        public static com.brirara.apiservice.aidl.dock.ethernet.GetEthernetConfigListener getDefaultImpl() {
            return com.brirara.apiservice.aidl.dock.ethernet.GetEthernetConfigListener.GetEthernetConfigListenerStub.GetEthernetConfigListenerProxy.defaultImpl;
        }
    }
}
