/*
 * Defines a Binder interface with one call that sends an int, a string and a flag to another
 * process and gets an int back. asInterface yields the local stub in the same process or a
 * KeyChainProxy otherwise. The proxy writes the arguments in a fixed order under transaction 1,
 * and KeyChainStub.onTransact reads them back in that same order and calls the subclass's
 * checkKey. The reply carries an exception marker followed by the int result. A default
 * implementation, registered once through setDefaultImpl, serves calls the remote side does not
 * handle.
 */
package com.brirara.apiservice.aidl.system.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IKeyChain extends IInterface {
    int checkKey(int type, String keyName, boolean isUpdateAccessTime) throws RemoteException;

    public static abstract class KeyChainStub extends Binder implements IKeyChain {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.system.security.UKeyChain";
        static final int TRANSACTION_CHECK = 1;

        /**
         * Registering under the descriptor lets asInterface in the same process return this object
         * directly through queryLocalInterface.
         */
        public KeyChainStub() {
            this.attachInterface(this, "com.brirara.apiservice.aidl.system.security.UKeyChain");
        }

        public static IKeyChain asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface("com.brirara.apiservice.aidl.system.security.UKeyChain");
                // A binder from another process has no local interface, so it is wrapped in a
                // proxy that marshals each call.
                return (IKeyChain) (iInterface != null && iInterface instanceof IKeyChain ? (IKeyChain) iInterface : new KeyChainProxy(binder));
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
            case TRANSACTION_CHECK:
                data.enforceInterface("com.brirara.apiservice.aidl.system.security.UKeyChain");
                // The reads must follow the proxy's write order exactly: int, string, then the
                // flag as an int; reordering either side would misread every argument.
                int _arg0 = data.readInt();
                String _arg1 = data.readString();
                // Any non-zero int counts as true; the proxy writes 1 or 0, so checkKey(2, "k",
                // true) arrives here as 2, "k" and 1, read back as true.
                boolean _arg2 = data.readInt() != 0;
                int result = this.checkKey(_arg0, _arg1, _arg2);
                // The marker precedes the result because the proxy calls readException before
                // readInt.
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            // Answers a descriptor query by writing the descriptor string back.
            case 1598968902:
                reply.writeString("com.brirara.apiservice.aidl.system.security.UKeyChain");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
            }
        }

        public static boolean setDefaultImpl(IKeyChain impl) {
            // Only the first non-null implementation is stored; later calls and null arguments
            // return false and change nothing.
            if (KeyChainProxy.sDefaultImpl == null && impl != null) {
                KeyChainProxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IKeyChain getDefaultImpl() {
            return KeyChainProxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        private static class KeyChainProxy implements IKeyChain {
            public static IKeyChain sDefaultImpl;
            private IBinder mRemote;

            KeyChainProxy(IBinder iRemote) {
                this.mRemote = iRemote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.brirara.apiservice.aidl.system.security.UKeyChain";
            }

            public int checkKey(int type, String keyName, boolean isUpdateAccessTime) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int resInt;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.security.UKeyChain");
                    data.writeInt(type);
                    data.writeString(keyName);
                    // The flag travels as an int that the stub compares against zero.
                    data.writeInt(isUpdateAccessTime ? 1 : 0);
                    boolean flag0 = this.mRemote.transact(1, data, reply, 0);
                    // A false return from transact means the code was not handled remotely; only
                    // then, with a registered default, the call runs locally on that default.
                    if (!flag0 && KeyChainStub.getDefaultImpl() != null) {
                        resInt = KeyChainStub.getDefaultImpl().checkKey(type, keyName, isUpdateAccessTime);
                        return resInt;
                    }

                    // Rethrows any exception the service wrote before reading the int result.
                    reply.readException();
                    resInt = reply.readInt();
                    return resInt;
                } finally {
                    // Runs on every path, including the fallback return, so both obtained parcels
                    // are released.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Answers every call with 0 and has no binder, so it can serve as the fallback given to
     * setDefaultImpl.
     */
    static class KeyChainDefaultImpl implements IKeyChain {
        public IBinder asBinder() {
            return null;
        }

        public int checkKey(int type, String keyName, boolean isUpdateAccessTime) throws RemoteException {
            return 0;
        }
    }
}
