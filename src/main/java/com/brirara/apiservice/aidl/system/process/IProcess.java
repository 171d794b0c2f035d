/*
 * Defines a Binder interface with one call that sends a list of strings to another process and
 * gets an int back. A client passes a binder to ProcessStub.asInterface and gets either the local
 * object or a ProcessProxy. The proxy packs the list into a Parcel and sends transaction 1; on the
 * service side ProcessStub.onTransact unpacks it and calls the subclass's checkProcesses. Both
 * sides key on the same descriptor string, so it must stay identical everywhere it appears. A
 * default implementation can be registered once and is used only when the remote side does not
 * handle the transaction.
 */
package com.brirara.apiservice.aidl.system.process;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IProcess extends IInterface {
    int checkProcesses(List<String> list) throws RemoteException;

    public static abstract class ProcessStub extends Binder implements IProcess {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.system.process.UProcess";
        static final int TRANSACTION_CHECK = 1;

        /**
         * Registers this object under the descriptor so that asInterface, called in the same
         * process, finds it through queryLocalInterface and skips marshalling.
         */
        public ProcessStub() {
            this.attachInterface(this, "com.brirara.apiservice.aidl.system.process.UProcess");
        }

        public static IProcess asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface("com.brirara.apiservice.aidl.system.process.UProcess");
                // A binder from another process has no local interface, so it is wrapped in a new
                // proxy that forwards each call through transact.
                return (IProcess) (iInterface != null && iInterface instanceof IProcess ? (IProcess) iInterface : new ProcessProxy(binder));
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
            case TRANSACTION_CHECK:
                data.enforceInterface("com.brirara.apiservice.aidl.system.process.UProcess");
                // Reads the list in the form the proxy's writeStringList produced; the token check
                // above must come first because it consumes the header written by
                // writeInterfaceToken.
                List list0 = data.createStringArrayList();
                int i0 = this.checkProcesses(list0);
                // The no-exception marker goes before the result because the proxy calls
                // readException before readInt.
                reply.writeNoException();
                reply.writeInt(i0);
                return true;
            // Answers a descriptor query by writing the descriptor string back, without reading
            // the data parcel.
            case 1598968902:
                reply.writeString("com.brirara.apiservice.aidl.system.process.UProcess");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
            }
        }

        public static boolean setDefaultImpl(IProcess impl) {
            // Only the first non-null implementation is kept; any later call, or a null argument,
            // leaves the stored one unchanged and returns false.
            if (ProcessProxy.sDefaultImpl == null && impl != null) {
                ProcessProxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IProcess getDefaultImpl() {
            return ProcessProxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        private static class ProcessProxy implements IProcess {
            public static IProcess sDefaultImpl;
            private IBinder mRemote;

            ProcessProxy(IBinder iRemote) {
                this.mRemote = iRemote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.brirara.apiservice.aidl.system.process.UProcess";
            }

            public int checkProcesses(List<String> processWhiteList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int resInt;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.system.process.UProcess");
                    data.writeStringList(processWhiteList);
                    boolean flag0 = this.mRemote.transact(1, data, reply, 0);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default is registered, the call is served locally by
                    // that default.
                    if (!flag0 && ProcessStub.getDefaultImpl() != null) {
                        resInt = ProcessStub.getDefaultImpl().checkProcesses(processWhiteList);
                        return resInt;
                    }

                    // Rethrows an exception sent back by the service before the int result is
                    // read.
                    reply.readException();
                    resInt = reply.readInt();
                    return resInt;
                } finally {
                    // Runs on every path, including the early return and any exception, so both
                    // obtained parcels go back to the pool.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Answers every call with 0 and has no binder, so it can be registered with setDefaultImpl as
     * a fallback.
     */
    public static class ProcessDefaultImpl implements IProcess {
        public IBinder asBinder() {
            return null;
        }

        public int checkProcesses(List<String> processWhiteList) throws RemoteException {
            return 0;
        }
    }
}
