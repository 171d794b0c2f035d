/*
 * Defines a remote interface for driving a beeper, plus the Binder plumbing that carries its three
 * calls between processes. A client turns an IBinder into a Beeper with Stub.asInterface. It gets
 * the service object itself when that object lives in the same process, or else a Proxy that
 * writes the interface token and arguments into a Parcel and calls transact. On the service side,
 * Stub.onTransact checks the token, reads the arguments in the same order and calls the matching
 * method on the subclass. If transact returns false and a default implementation was registered,
 * the proxy calls that instead.
 */
package com.brirara.apiservice.aidl.beeper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * This interface defines a series of methods to control the beeper of device.
 *
 */
public interface Beeper extends IInterface {

    /**
     * Make the beeper on the device sound for the specified time.
     * @param ms the specified time, in milliseconds.
     * @throws RemoteException If a remote exception occurs
     */
    void beepForDuration(int ms) throws RemoteException;

    /**
     * Make the beeper
     * on the device sound.
     * @throws RemoteException If a remote exception occurs
     */
    void beep() throws RemoteException;

    /**
     * Make the beeper on the device sound several times in one time.
     * @param onMs the time, in milliseconds
     * @param count the number of beep.
     * @throws RemoteException If a remote exception occurs
     */
    void beepWithInterval(int onMs, int count) throws RemoteException;

    /**
     * Default implementation for Beeper.
     */
    class DefaultImpl implements Beeper {
        @Override
        public void beep() throws RemoteException {
        }

        @Override
        public void beepWithInterval(int onMs, int count) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void beepForDuration(int ms) throws RemoteException {
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements Beeper {
        /**
         * The proxy writes this descriptor as the interface token and enforceInterface checks it
         * on the service side. Both sides must use the same string, or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.beeper.UBeeper";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an Beeper interface,
         * generating a Beeper proxy if needed.
         */
        public static Beeper asInterface(IBinder obj) {
            // A null binder yields a null Beeper rather than a proxy.
            if ((obj == null)) {
                return null;
            }

            // queryLocalInterface returns the object attached in the Stub constructor when caller
            // and service share a process. Calls then go straight to that object without
            // parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof Beeper))) {
                return ((Beeper) iin);
            }

            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Each transaction code maps to one method, and unknown codes go to Binder's default
            // handling. Arguments must be read here in the same order the proxy wrote them.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_beepForDuration:
                    data.enforceInterface(DESCRIPTOR);
                    int ms = data.readInt();
                    this.beepForDuration(ms);
                    // Writing no exception lets the proxy's readException return normally. This
                    // line is not reached if the method throws.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_beep:
                    data.enforceInterface(DESCRIPTOR);
                    this.beep();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_beepWithInterval:
                    data.enforceInterface(DESCRIPTOR);
                    int time = data.readInt();
                    int count = data.readInt();
                    this.beepWithInterval(time, count);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements Beeper {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void beepForDuration(int ms) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(ms);
                    // transact returns false when the remote side did not handle the code. Only
                    // then, and only if setDefaultImpl was called, does the call run locally on
                    // the default implementation.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_beepForDuration, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().beepForDuration(ms);
                        return;
                    }
                    // readException rethrows on this side any exception the service wrote into the
                    // reply.
                    _reply.readException();
                } finally {
                    // Both parcels come from a pool through obtain and are returned in finally,
                    // even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void beep() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_beep, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().beep();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void beepWithInterval(int time, int count) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes time and then count, the same order in which onTransact reads them
                    // back.
                    _data.writeInt(time);
                    _data.writeInt(count);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_beepWithInterval, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().beepWithInterval(time, count);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Shared by every Beeper proxy in the process and set at most once, through
             * setDefaultImpl.
             */
            public static Beeper defaultImpl;

        }

        /**
         * Stores the fallback only if none is set yet and impl is non-null, and returns whether it
         * was stored. Later calls never replace it.
         */
        public static boolean setDefaultImpl(Beeper impl) {
            if ((Proxy.defaultImpl == null) && (impl != null)) {
                Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        public static Beeper getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION and follow the method order. Client and service
         * must use the same numbering, or a call reaches the wrong method.
         */
        static final int TRANSACTION_beepForDuration = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_beep = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_beepWithInterval = IBinder.FIRST_CALL_TRANSACTION + 2;
    }

}
