/*
 * Exposes two status bar calls across processes through Binder: one switches the status bar on or
 * off, and the other fills an EthernetInfo and returns an int result. The Stub decodes incoming
 * transactions on the service side and calls the implementation. The private Proxy encodes each
 * call on the client side and waits for the reply. asInterface chooses between them, and both
 * sides must agree on the transaction codes and on the order of values in each Parcel. A static
 * default implementation serves Proxy calls the remote leaves unhandled, and StatusBarNoOp answers
 * 0 to both calls.
 */
package com.brirara.apiservice.aidl.system.statusbar;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.data.EthernetInfo;

public interface StatusBar extends IInterface {
    int setStatusBarEnabled(boolean paramBoolean) throws RemoteException;

    /**
     * The argument is an output only: the Proxy sends nothing from it and overwrites it from the
     * reply, while the Stub hands the implementation a fresh EthernetInfo.
     */
    int queryStatusBar(EthernetInfo paramEthernetInfo) throws RemoteException;

    public static abstract class StatusBarStub extends Binder implements StatusBar {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.system.statusbar.UStatusBar";
        /**
         * These codes are the contract with the Proxy; changing one on a single side sends a call
         * to the wrong method.
         */
        static final int TRANSACTION_queryStatusBar = 1;
        static final int TRANSACTION_setStatusBarEnabled = 2;

        /**
         * Registering under the descriptor lets queryLocalInterface in asInterface find this
         * object when caller and service share a process.
         */
        public StatusBarStub() {
            attachInterface(this, "com.brirara.apiservice.aidl.system.statusbar.UStatusBar");
        }

        /**
         * Returns null for a null binder, and the local object itself when it is in this process,
         * so such calls skip Parcels; any other binder gets a new Proxy.
         */
        public static StatusBar asInterface(IBinder paramIBinder) {
            if (paramIBinder == null)
                return null;
            IInterface iInterface = paramIBinder.queryLocalInterface("com.brirara.apiservice.aidl.system.statusbar.UStatusBar");
            if (iInterface != null && iInterface instanceof StatusBar)
                return (StatusBar) iInterface;
            return new StatusBarProxy(paramIBinder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                case TRANSACTION_queryStatusBar:
                    // Throws unless the data starts with the token the Proxy wrote, so calls meant
                    // for another interface are refused.
                    data.enforceInterface("com.brirara.apiservice.aidl.system.statusbar.UStatusBar");
                    EthernetInfo ethernetInfo = new EthernetInfo();
                    int result = queryStatusBar(ethernetInfo);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // The 1 tells the Proxy that an EthernetInfo follows; the reply order is
                    // result, flag, object, and the Proxy reads it back in exactly that order.
                    reply.writeInt(1);
                    ethernetInfo.writeToParcel(reply, 1);
                    return true;
                case TRANSACTION_setStatusBarEnabled:
                    data.enforceInterface("com.brirara.apiservice.aidl.system.statusbar.UStatusBar");
                    result = setStatusBarEnabled(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                // For this code the switch falls out, and the reply is the descriptor string.
                case 1598968902:
                    break;
            }
            reply.writeString("com.brirara.apiservice.aidl.system.statusbar.UStatusBar");
            return true;
        }

        /**
         * Stores only the first non-null implementation; a null argument or a second call returns
         * false and leaves the stored one in place.
         */
        public static boolean setDefaultImpl(StatusBar paramStatusBar) {
            if (StatusBarProxy.defaultImpl == null && paramStatusBar != null) {
                StatusBarProxy.defaultImpl = paramStatusBar;
                return true;
            }
            return false;
        }

        public static StatusBar getDefaultImpl() {
            return StatusBarProxy.defaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        private static class StatusBarProxy implements StatusBar {
            public static StatusBar defaultImpl;
            private IBinder mRemote;

            StatusBarProxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public int queryStatusBar(EthernetInfo ethernetInfo) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.brirara.apiservice.aidl.system.statusbar.UStatusBar");
                    boolean bool = mRemote.transact(TRANSACTION_queryStatusBar, parcel1, parcel2, 0);
                    // transact returns false when the remote did not handle the code; if a default
                    // implementation is set, the call goes to it, and the finally block still
                    // recycles both parcels.
                    if (!bool && getDefaultImpl() != null) {
                        return getDefaultImpl().queryStatusBar(ethernetInfo);
                    }
                    // Rethrows an exception the Stub wrote in place of writeNoException, before
                    // any result is read.
                    parcel2.readException();
                    int result = parcel2.readInt();
                    // A zero flag leaves the caller's EthernetInfo as it was.
                    if (parcel2.readInt() != 0) {
                        ethernetInfo.readFromParcel(parcel2);
                    }
                    return result;
                } finally {
                    // The pooled parcels are returned on every path, including the early return
                    // and exceptions.
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public int setStatusBarEnabled(boolean paramBoolean) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.brirara.apiservice.aidl.system.statusbar.UStatusBar");
                    parcel1.writeInt(paramBoolean ? 1 : 0);
                    boolean bool = mRemote.transact(TRANSACTION_setStatusBarEnabled, parcel1, parcel2, 0);
                    if (!bool && getDefaultImpl() != null) {
                        return getDefaultImpl().setStatusBarEnabled(paramBoolean);
                    }
                    parcel2.readException();
                    return parcel2.readInt();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return "com.brirara.apiservice.aidl.system.statusbar.UStatusBar";
            }
        }
    }

    /**
     * Returns 0 from both calls and null from asBinder, so it has no binder to send across
     * processes.
     */
    class StatusBarNoOp implements StatusBar {

        @Override
        public int setStatusBarEnabled(boolean paramBoolean) throws RemoteException {
            return 0;
        }

        @Override
        public int queryStatusBar(EthernetInfo ethernetInfo) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
