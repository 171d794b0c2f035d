/*
 * Binder plumbing for a callback interface with one method, restoreDefaultApn, following the usual
 * AIDL stub and proxy layout. The receiving process subclasses RestoreDefaultApnListenerStub,
 * whose onTransact checks the interface token and calls the subclass's restoreDefaultApn. The
 * sending process passes an IBinder to asInterface and gets the local object itself when in the
 * same process, or a proxy otherwise. The proxy writes the token, makes a blocking transact, and
 * if the transaction returns false it hands the call to a process-wide default implementation set
 * once through setDefaultImpl. EmptyRestoreDefaultApnListener is a do-nothing implementation with
 * no binder.
 */
package com.brirara.apiservice.aidl.system.telephony;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 恢复默认APN结果监听器
 */
public interface RestoreDefaultApnListener extends IInterface {

    /**
     * Abstract because restoreDefaultApn is left to subclasses; this class supplies only the
     * incoming-call dispatch.
     */
    abstract class RestoreDefaultApnListenerStub extends Binder
            implements RestoreDefaultApnListener {

        /**
         * 构造函数，绑定接口描述符
         */
        public RestoreDefaultApnListenerStub() {
            // Registering under DESCRIPTOR makes queryLocalInterface on this binder return the
            // object itself, which lets asInterface skip the proxy for in-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Both the proxy and the stub must use exactly this string, because enforceInterface
         * compares it with the token written by writeInterfaceToken.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.system.telephony.RestoreDefaultAPNListener";
        /**
         * The first user-defined transaction code; the proxy's transact and the stub's switch must
         * agree on it.
         */
        static final int TRANSACTION_restoreDefaultApn = (IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * 将IBinder类型的obj转换成指定类型
         *
         * @param obj IBinder对象
         * @return 指定类型
         */
        public static RestoreDefaultApnListener asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy, so callers must check for null.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof RestoreDefaultApnListener))) {
                return ((RestoreDefaultApnListener) iin);
            }
            // A binder from another process has no local interface, so calls are wrapped in a
            // proxy that marshals them.
            return new RestoreDefaultApnListener.RestoreDefaultApnListenerStub.RestoreDefaultApnListenerProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The standard descriptor query: the reply carries the descriptor so a remote
                // caller can learn the interface name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_restoreDefaultApn: {
                    // Throws SecurityException if the caller's token differs, before the callback
                    // runs.
                    data.enforceInterface(DESCRIPTOR);
                    this.restoreDefaultApn();
                    // Marks a normal return so the proxy's readException finds no error.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Other codes go to Binder, which handles its own system codes and returns
                    // false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * 设置一种默认的RestoreDefaultApnListener实现
         *
         * @param impl 待设置的默认RestoreDefaultApnListener实现
         */
        public static boolean setDefaultImpl(RestoreDefaultApnListener impl) {
            // Accepts only the first non-null implementation; any later call, or a call with null,
            // returns false and leaves the stored one in place.
            if (RestoreDefaultApnListener.RestoreDefaultApnListenerStub.RestoreDefaultApnListenerProxy.defaultImpl == null && impl != null) {
                RestoreDefaultApnListenerStub.RestoreDefaultApnListenerProxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * 获取RestoreDefaultApnListener默认实现
         *
         * @return 返回RestoreDefaultApnListener默认实现
         */
        public static RestoreDefaultApnListener getDefaultImpl() {
            return RestoreDefaultApnListenerStub.RestoreDefaultApnListenerProxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class RestoreDefaultApnListenerProxy implements RestoreDefaultApnListener {
            private IBinder mRemote;

            RestoreDefaultApnListenerProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * 获取接口描述符
             *
             * @return 返回接口描述符
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void restoreDefaultApn() throws RemoteException {
                // Both parcels come from the shared pool and are returned in the finally block,
                // even when transact throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes the call synchronous, so this blocks until the remote
                    // onTransact returns.
                    boolean status = mRemote.transact(RestoreDefaultApnListener.RestoreDefaultApnListenerStub.TRANSACTION_restoreDefaultApn, data, reply, 0);
                    // transact returns false when the remote side does not handle the code; then
                    // the default implementation, if one is set, runs locally instead.
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().restoreDefaultApn();
                        return;
                    }
                    // Rethrows, in this process, any exception the remote side wrote into the
                    // reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * 默认的RestoreDefaultApnListener实现
             */
            public static RestoreDefaultApnListener defaultImpl;
        }
    }

    /**
     * 恢复默认APN回调
     */
    void restoreDefaultApn() throws RemoteException;

    /**
     * restoreDefaultApn does nothing and asBinder returns null, so this instance has no binder to
     * pass across processes.
     */
    class EmptyRestoreDefaultApnListener implements RestoreDefaultApnListener {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void restoreDefaultApn() throws RemoteException {
        }

    }
}
