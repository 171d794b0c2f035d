/*
 * Defines the binder form of a callback passed to the device service: a Stub to subclass locally,
 * and a Proxy that the receiving side wraps around the binder. The interface declares no methods
 * and the Stub does not override onTransact, so the only behaviour here is identity: registering
 * under its descriptor and resolving a binder back to the local object or to a proxy.
 */
package com.brirara.apiservice.aidl.dock;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback that travels to the device service as a binder.
 */
public interface GetDmzStateListener extends IInterface {

    abstract class Stub extends Binder implements GetDmzStateListener {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.dock.GetDmzStateListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local listener inside its own process, otherwise a proxy for the remote one.
         */
        public static GetDmzStateListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Non-null only when the binder is a Stub in this process.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof GetDmzStateListener) {
                return (GetDmzStateListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements GetDmzStateListener {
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
