/*
 * Binder plumbing for a two-method USB query interface. A service subclasses the stub and
 * implements getUsbState and queryUsbInfo. A client passes an IBinder to asInterface, which
 * returns the object itself when it lives in the same process and otherwise wraps it in a proxy.
 * Each proxy call writes the interface token and the port, runs a blocking transaction under a
 * fixed code and reads back the int result; queryUsbInfo also fills the caller's EthernetInfo. A
 * default implementation, set at most once per process, answers when a transaction reports
 * failure.
 */
package com.brirara.apiservice.aidl.system.usb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.data.EthernetInfo;

public interface IUsb extends IInterface
{
    abstract class IUsbStub extends Binder implements IUsb
    {
        /**
         * Each proxy call sends this as the interface token, and enforceInterface in onTransact
         * checks it, throwing if the two sides carry different strings.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.system.usb.UUsb";

        /**
         * Proxy and stub must agree on these codes; a code the stub does not match goes to
         * super.onTransact.
         */
        static final int TRANSACTION_getUsbState = 1;
        static final int TRANSACTION_queryUsbInfo = 2;

        public IUsbStub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IUsb asInterface(IBinder obj)
        {
            if (obj == null)
            {
                return null;
            }

            // A match means the binder is in this process, so calls go straight to it with no
            // parcels.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IUsb))
            {
                return (IUsb) iin;
            }

            return new IUsb.IUsbStub.IUsbProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_getUsbState:
            {
                data.enforceInterface(DESCRIPTOR);
                int port = data.readInt();

                int _result = this.getUsbState(port);
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_queryUsbInfo:
            {
                data.enforceInterface(DESCRIPTOR);
                int port = data.readInt();

                // A fresh object is built here instead of being read from the request, so data the
                // caller put in its EthernetInfo never reaches the server; the object only carries
                // results back.
                EthernetInfo ethernetInfo = new EthernetInfo();
                int _result = this.queryUsbInfo(port, ethernetInfo);
                reply.writeNoException();
                reply.writeInt(_result);
                // Marker 1 tells the proxy an EthernetInfo follows; the proxy reads into the
                // caller's object only when this int is non-zero.
                reply.writeInt(1);
                ethernetInfo.writeToParcel(reply, 1);
                return true;
            }
            }

            return super.onTransact(code, data, reply, flags);
        }

        private static class IUsbProxy implements IUsb
        {
            private IBinder mRemote;

            IUsbProxy(IBinder remote)
            {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public int getUsbState(int port) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(port);

                    // Flags 0 makes the call block until the stub has filled _reply.
                    boolean _status = mRemote.transact(TRANSACTION_getUsbState, _data, _reply, 0);
                    // Fall back to the local default implementation when the remote call fails
                    if (!_status && getDefaultImpl() != null)
                    {
                        return getDefaultImpl().getUsbState(port);
                    }
                    // Rethrows any exception the server side recorded in the reply; the finally
                    // block recycles both parcels on every path, including the default-impl
                    // return.
                    _reply.readException();
                    _result = _reply.readInt();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int queryUsbInfo(int port, EthernetInfo ethernetInfo) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(port);

                    boolean _status = mRemote.transact(TRANSACTION_queryUsbInfo, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        return getDefaultImpl().queryUsbInfo(port, ethernetInfo);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    // When the marker is 0, the caller's EthernetInfo is left untouched.
                    if (_reply.readInt() != 0)
                    {
                        ethernetInfo.readFromParcel(_reply);
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public static IUsb sDefaultImpl;
        }

        // Only the first non-null implementation is kept
        public static boolean setDefaultImpl(IUsb impl)
        {
            // Example: setDefaultImpl(A) returns true, a later setDefaultImpl(B) returns false and
            // A stays, and null is never stored.
            if (IUsb.IUsbStub.IUsbProxy.sDefaultImpl == null && impl != null)
            {
                IUsb.IUsbStub.IUsbProxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IUsb getDefaultImpl()
        {
            return IUsb.IUsbStub.IUsbProxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }
    }

    int getUsbState(int port) throws RemoteException;

    int queryUsbInfo(int port, EthernetInfo ethernetInfo) throws RemoteException;

    /**
     * Every method returns 0 and asBinder returns null, so this object can be passed to
     * setDefaultImpl without any binder behind it.
     */
    class IUsbDefaultImpl implements IUsb
    {
        @Override
        public IBinder asBinder()
        {
            return null;
        }

        @Override
        public int getUsbState(int port) throws RemoteException
        {
            return 0;
        }

        @Override
        public int queryUsbInfo(int port, EthernetInfo ethernetInfo) throws RemoteException
        {
            return 0;
        }
    }
}
