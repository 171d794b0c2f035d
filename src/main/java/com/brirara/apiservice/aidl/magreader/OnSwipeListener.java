/*
 * Binder plumbing for a swipe callback. A Stub subclass in the receiving process registers itself
 * under DESCRIPTOR. asInterface turns a received IBinder back into an OnSwipeListener: the same
 * local object, or a Proxy that only holds the remote binder.
 */
package com.brirara.apiservice.aidl.magreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback that travels to the device service as a binder.
 */
public interface OnSwipeListener extends IInterface {

    abstract class Stub extends Binder implements OnSwipeListener {
        /**
         * Key under which the Stub registers itself and under which asInterface looks for a local
         * instance, so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.magreader.OnSwipeListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local listener inside its own process, otherwise a proxy for the remote one.
         */
        public static OnSwipeListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // The lookup finds an object only when the binder was created in this process, so no
            // proxy is needed then.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof OnSwipeListener) {
                return (OnSwipeListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements OnSwipeListener {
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
