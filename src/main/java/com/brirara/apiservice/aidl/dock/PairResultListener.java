/*
 * Defines the binder form of a pairing callback handed to the device service: a Stub that the
 * client subclasses and a Proxy that wraps a binder from elsewhere. With no declared methods and
 * no onTransact override, its binder answers only the framework's default transactions;
 * asInterface resolves it to the local object when one is registered under DESCRIPTOR, and to a
 * proxy otherwise.
 */
package com.brirara.apiservice.aidl.dock;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback that travels to the device service as a binder.
 */
public interface PairResultListener extends IInterface {

    abstract class Stub extends Binder implements PairResultListener {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.dock.PairResultListener";

        /**
         * Registration under DESCRIPTOR lets asInterface find this object in-process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local listener inside its own process, otherwise a proxy for the remote one.
         */
        public static PairResultListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof PairResultListener) {
                return (PairResultListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements PairResultListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
