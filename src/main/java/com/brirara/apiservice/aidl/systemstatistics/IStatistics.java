/*
 * Binder plumbing for a statistics interface with four calls: three return lists of StatisticItem
 * and one looks up a single item by a pair of ints. A service subclasses the stub. Clients get an
 * IStatistics from asInterface, which returns the same-process object directly or wraps a remote
 * binder in a proxy. Each proxy call writes the interface token and any arguments, blocks on a
 * transaction under a fixed code, rethrows a server-side exception, then rebuilds the result from
 * the reply. A set-once default implementation answers when a transaction reports failure.
 */
package com.brirara.apiservice.aidl.systemstatistics;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IStatistics extends IInterface
{
    abstract class IStatisticsStub extends Binder implements IStatistics
    {
        /**
         * Each proxy call writes this token, and every case of onTransact except
         * INTERFACE_TRANSACTION verifies it with enforceInterface; a mismatch makes
         * enforceInterface throw.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.systemstatistics.USystemStatistics";

        /**
         * Codes 1 to 4 are matched by onTransact; the proxy and stub must use the same number for
         * each method.
         */
        static final int TRANSACTION_getItems = 1;
        static final int TRANSACTION_getRecentItems = 2;
        static final int TRANSACTION_getSummaries = 3;
        static final int TRANSACTION_queryItem = 4;

        public IStatisticsStub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IStatistics asInterface(IBinder obj)
        {
            if (obj == null)
            {
                return null;
            }

            // A match means the binder is in this process, so its methods are called directly
            // without parcels.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IStatistics))
            {
                return (IStatistics) iin;
            }

            return new IStatistics.IStatisticsStub.IStatisticsProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_getItems:
            {
                data.enforceInterface(DESCRIPTOR);

                List<StatisticItem> _result = this.getItems();
                reply.writeNoException();
                // writeTypedList writes the size followed by each item, or -1 for a null list,
                // which the proxy's createTypedArrayList turns back into null.
                reply.writeTypedList(_result);
                return true;
            }
            case TRANSACTION_getRecentItems:
            {
                data.enforceInterface(DESCRIPTOR);

                List<StatisticItem> _result = this.getRecentItems();
                reply.writeNoException();
                reply.writeTypedList(_result);
                return true;
            }
            case TRANSACTION_getSummaries:
            {
                data.enforceInterface(DESCRIPTOR);

                List<StatisticItem> _result = this.getSummaries();
                reply.writeNoException();
                reply.writeTypedList(_result);
                return true;
            }
            case TRANSACTION_queryItem:
            {
                data.enforceInterface(DESCRIPTOR);
                // These are read in the order the proxy writes them, type then name; swapping
                // either side swaps the arguments silently.
                int type = data.readInt();
                int name = data.readInt();

                StatisticItem _result = this.queryItem(type, name);
                reply.writeNoException();
                // A null item is sent as a single 0; otherwise 1 is followed by the item's fields.
                if (_result != null)
                {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, 1);
                }
                else
                {
                    reply.writeInt(0);
                }
                return true;
            }
            }

            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Used when the binder belongs to another process; it keeps only the remote binder and
         * turns each call into one transaction.
         */
        private static class IStatisticsProxy implements IStatistics
        {
            private IBinder mRemote;

            IStatisticsProxy(IBinder remote)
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
            public List<StatisticItem> getItems() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<StatisticItem> _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    // Flags 0 makes the call block until the stub has filled _reply.
                    boolean _status = mRemote.transact(TRANSACTION_getItems, _data, _reply, 0);
                    // Fall back to the local default implementation when the remote call fails
                    if (!_status && getDefaultImpl() != null)
                    {
                        return getDefaultImpl().getItems();
                    }
                    // Rethrows an exception the server side recorded in the reply; the finally
                    // block still recycles both parcels, also on the default-impl return.
                    _reply.readException();
                    // Builds a new ArrayList whose items are created through
                    // StatisticItem.CREATOR, so the caller gets its own objects; a size of -1
                    // yields null.
                    _result = _reply.createTypedArrayList(StatisticItem.CREATOR);
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<StatisticItem> getRecentItems() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<StatisticItem> _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    boolean _status = mRemote.transact(TRANSACTION_getRecentItems, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        return getDefaultImpl().getRecentItems();
                    }
                    _reply.readException();
                    _result = _reply.createTypedArrayList(StatisticItem.CREATOR);
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<StatisticItem> getSummaries() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<StatisticItem> _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    boolean _status = mRemote.transact(TRANSACTION_getSummaries, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        return getDefaultImpl().getSummaries();
                    }
                    _reply.readException();
                    _result = _reply.createTypedArrayList(StatisticItem.CREATOR);
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Sends the two ints and returns a new StatisticItem decoded from the reply, or null.
             */
            @Override
            public StatisticItem queryItem(int type, int name) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                StatisticItem _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(name);

                    boolean _status = mRemote.transact(TRANSACTION_queryItem, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        return getDefaultImpl().queryItem(type, name);
                    }
                    _reply.readException();
                    // Example: a reply holding just 0 returns null, while a reply of 1 plus five
                    // fields returns a new item.
                    if (_reply.readInt() != 0)
                    {
                        _result = StatisticItem.CREATOR.createFromParcel(_reply);
                    }
                    else
                    {
                        _result = null;
                    }
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One default is shared by all proxies in the process and reached through the stub's
             * setDefaultImpl and getDefaultImpl.
             */
            public static IStatistics sDefaultImpl;
        }

        // Only the first non-null implementation is kept
        public static boolean setDefaultImpl(IStatistics impl)
        {
            // setDefaultImpl(null) returns false and leaves the slot empty, so a later non-null
            // call can still take it.
            if (IStatistics.IStatisticsStub.IStatisticsProxy.sDefaultImpl == null && impl != null)
            {
                IStatistics.IStatisticsStub.IStatisticsProxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IStatistics getDefaultImpl()
        {
            return IStatistics.IStatisticsStub.IStatisticsProxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }
    }

    List<StatisticItem> getItems() throws RemoteException;

    List<StatisticItem> getRecentItems() throws RemoteException;

    List<StatisticItem> getSummaries() throws RemoteException;

    /**
     * The result may be null; the stub encodes that with the 0 marker.
     */
    StatisticItem queryItem(int type, int name) throws RemoteException;

    /**
     * Every method returns null, so a caller served by this fallback must check the lists and the
     * item for null before use.
     */
    class IStatisticsDefaultImpl implements IStatistics
    {
        @Override
        public IBinder asBinder()
        {
            return null;
        }

        @Override
        public List<StatisticItem> getItems() throws RemoteException
        {
            return null;
        }

        @Override
        public List<StatisticItem> getRecentItems() throws RemoteException
        {
            return null;
        }

        @Override
        public List<StatisticItem> getSummaries() throws RemoteException
        {
            return null;
        }

        @Override
        public StatisticItem queryItem(int type, int name) throws RemoteException
        {
            return null;
        }
    }
}
