/*
 * Defines a five-call remote interface: open and close, a boolean check on an x/y pair, a query
 * that fills an InfoData, and startSign, which takes a Bundle and an OnSignListener for later
 * results. USignPanelStub decodes each Parcel in onTransact and calls the matching method, while
 * USignPanelProxy encodes arguments, sends them with transact and decodes the reply; asInterface
 * picks between the local object and a proxy. The listener travels as a binder, so the service's
 * calls on it become OnSignListener transactions back into the caller. Booleans cross as ints, a
 * nullable Bundle carries a presence flag, and InfoData flows only back to the caller.
 */
package com.brirara.apiservice.aidl.signpanel;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.brirara.apiservice.aidl.data.InfoData;

public interface USignPanel extends IInterface {
    boolean open() throws RemoteException;

    void close() throws RemoteException;

    boolean checkArea(int x, int y) throws RemoteException;

    boolean queryInfo(int dirtyShade, InfoData data) throws RemoteException;

    void startSign(Bundle params, OnSignListener listener) throws RemoteException;

    abstract class USignPanelStub extends Binder implements USignPanel {
        /**
         * Token that every proxy call writes and the stub checks; it must match on both sides and
         * is repeated as a literal at each use.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.signpanel.USignPanel";
        /**
         * Codes 1 to 5 must stay aligned with the proxy methods that send them, because the stub's
         * switch dispatches on the same constants.
         */
        static final int TRANSACTION_open = 1;
        static final int TRANSACTION_close = 2;
        static final int TRANSACTION_checkArea = 3;
        static final int TRANSACTION_queryInfo = 4;
        static final int TRANSACTION_startSign = 5;

        public USignPanelStub() {
            this.attachInterface(this, "com.brirara.apiservice.aidl.signpanel.USignPanel");
        }

        /**
         * Same-process binders are returned as they are, so their calls skip parceling;
         * cross-process ones get a new proxy on each call.
         */
        public static USignPanel asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.brirara.apiservice.aidl.signpanel.USignPanel");
                return (USignPanel) (iin != null && iin instanceof USignPanel ? (USignPanel) iin : new USignPanelProxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Boolean results are narrowed to 0 or 1 and sent with writeInt, and the proxy reads
            // any non-zero value as true.
            byte _result;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.brirara.apiservice.aidl.signpanel.USignPanel");
                    return true;
                case TRANSACTION_open:
                    data.enforceInterface("com.brirara.apiservice.aidl.signpanel.USignPanel");
                    _result = (byte) (this.open() ? 1 : 0);
                    reply.writeNoException();
                    // The result follows the no-exception header, matching the proxy's order of
                    // readException and then readInt.
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_close:
                    data.enforceInterface("com.brirara.apiservice.aidl.signpanel.USignPanel");
                    this.close();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_checkArea:
                    data.enforceInterface("com.brirara.apiservice.aidl.signpanel.USignPanel");
                    // x is read before y, matching the order in which the proxy writes them.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    _result = (byte) (this.checkArea(_arg0, _arg1) ? 1 : 0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_queryInfo:
                    data.enforceInterface("com.brirara.apiservice.aidl.signpanel.USignPanel");
                    int _arg0_1 = data.readInt();
                    // A fresh InfoData is built here because the proxy never sends the caller's
                    // object; only what queryInfo stores in it reaches the caller.
                    InfoData _arg1_1 = new InfoData();
                    _result = (byte) (this.queryInfo(_arg0_1, _arg1_1) ? 1 : 0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // The constant 1 marks a non-null object, and the proxy checks this flag
                    // before calling readFromParcel; flag 1 passed to writeToParcel is
                    // Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                    reply.writeInt(1);
                    _arg1_1.writeToParcel(reply, 1);
                    return true;
                case TRANSACTION_startSign:
                    data.enforceInterface("com.brirara.apiservice.aidl.signpanel.USignPanel");
                    Bundle _arg0_2;
                    // Zero means the caller passed a null Bundle, so startSign can receive null
                    // params.
                    if (data.readInt() != 0) {
                        _arg0_2 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0_2 = null;
                    }
                    // A null binder yields a null listener; otherwise the service gets a proxy, or
                    // the stub itself when both sides share a process, and its calls on it go back
                    // to the caller.
                    OnSignListener _arg1_2 = OnSignListener.OnSignListenerStub.asInterface(data.readStrongBinder());
                    this.startSign(_arg0_2, _arg1_2);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class USignPanelProxy implements USignPanel {
            /**
             * Remote binder that every call goes through; asBinder returns it.
             */
            private IBinder mRemote;
            /**
             * Fallback shared by all proxies of this interface; it stays null until setDefaultImpl
             * stores one.
             */
            public static USignPanel sDefaultImpl;

            USignPanelProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.brirara.apiservice.aidl.signpanel.USignPanel";
            }

            public boolean open() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;

                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.signpanel.USignPanel");
                    // When the remote reports the code as unhandled and a fallback is set, the
                    // fallback's answer is returned and the reply is not read.
                    if (!mRemote.transact(USignPanelStub.TRANSACTION_open, _data, _reply, 0) && USignPanelStub.getDefaultImpl() != null) {
                        return USignPanelStub.getDefaultImpl().open();
                    } else {
                        _reply.readException();
                        // Example: a reply of writeNoException followed by writeInt(1) lets
                        // readException return normally and makes this true, while an int of 0
                        // gives false.
                        _result = 0 != _reply.readInt();
                        return _result;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void close() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.signpanel.USignPanel");
                    if (!mRemote.transact(USignPanelStub.TRANSACTION_close, _data, _reply, 0) && USignPanelStub.getDefaultImpl() != null) {
                        USignPanelStub.getDefaultImpl().close();
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean checkArea(int x, int y) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;

                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.signpanel.USignPanel");
                    _data.writeInt(x);
                    _data.writeInt(y);
                    if (!mRemote.transact(USignPanelStub.TRANSACTION_checkArea, _data, _reply, 0) && USignPanelStub.getDefaultImpl() != null) {
                        return USignPanelStub.getDefaultImpl().checkArea(x, y);
                    } else {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * info must be non-null whenever the remote answers, because the reply is read into
             * it; its current contents are never sent.
             */
            public boolean queryInfo(int dirtyShade, InfoData info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;

                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.signpanel.USignPanel");
                    _data.writeInt(dirtyShade);
                    if (!mRemote.transact(USignPanelStub.TRANSACTION_queryInfo, _data, _reply, 0) && USignPanelStub.getDefaultImpl() != null) {
                        return USignPanelStub.getDefaultImpl().queryInfo(dirtyShade, info);
                    } else {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        // The stub always writes 1 here, so the caller's info is filled from the
                        // reply by InfoData.readFromParcel; a 0 would leave it untouched.
                        if(0 != _reply.readInt()) {
                            info.readFromParcel(_reply);
                        }
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                // Reached only on the reply path, since the fallback path returns from inside the
                // try.
                return _result;
            }

            public void startSign(Bundle params, OnSignListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.signpanel.USignPanel");
                    // A leading 1 or 0 tells the stub whether a Bundle follows, and the stub's
                    // readInt check mirrors this.
                    if (params != null) {
                        _data.writeInt(1);
                        params.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Only the listener's binder is written; a listener built on
                    // OnSignListenerStub can be called back by the service, while one whose
                    // asBinder is null arrives there as null.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!mRemote.transact(USignPanelStub.TRANSACTION_startSign, _data, _reply, 0) && USignPanelStub.getDefaultImpl() != null) {
                        USignPanelStub.getDefaultImpl().startSign(params, listener);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }

        /**
         * Only the first non-null implementation is kept; a second call or a null argument returns
         * false.
         */
        public static boolean setDefaultImpl(USignPanel impl) {
            if (USignPanelProxy.sDefaultImpl == null && impl != null) {
                USignPanelProxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static USignPanel getDefaultImpl() {
            return USignPanelProxy.sDefaultImpl;
        }
    }

    /**
     * Does nothing, answers false to open, checkArea and queryInfo, and leaves the passed InfoData
     * untouched; asBinder returns null.
     */
    class DefaultUSignPanel implements USignPanel {
        public IBinder asBinder() {
            return null;
        }

        @Override
        public boolean open() throws RemoteException {
            return false;
        }

        @Override
        public void close() throws RemoteException {

        }

        @Override
        public boolean checkArea(int x, int y) throws RemoteException {
            return false;
        }

        @Override
        public boolean queryInfo(int dirtyShade, InfoData info) throws RemoteException {
            return false;
        }

        @Override
        public void startSign(Bundle params, OnSignListener listener) throws RemoteException {

        }
    }
}
