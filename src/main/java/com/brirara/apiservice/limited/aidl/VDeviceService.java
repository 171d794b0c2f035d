/*
 * Defines a one-method Binder interface and both of its ends. The stub unpacks incoming calls and
 * dispatches to openChannel in the serving process, while the proxy packs arguments into a Parcel
 * and sends them over the binder. asInterface chooses between them, so callers in the same process
 * get the stub object itself and remote callers get a proxy. Both ends must agree on the
 * descriptor, the transaction code and the field order.
 */
package com.brirara.apiservice.limited.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.pinpad.PinData;

public interface VDeviceService extends IInterface {

    IBinder openChannel(PinData pinData, int mode, String r) throws RemoteException;

    public abstract static class VDeviceServiceStub extends Binder implements VDeviceService {

        private static final String DESCRIPTOR = "com.brirara.apiservice.limited.aidl.VDeviceService";
        /**
         * Transaction code shared by stub and proxy; if only one side changed it, calls would no
         * longer reach this case and would fall through to super.onTransact.
         */
        static final int TRANSACTION_openChannel = 1;

        public VDeviceServiceStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static VDeviceService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
                // queryLocalInterface returns non-null only when attachInterface was called on
                // this binder in the current process, so that case skips parceling entirely.
                return (localInterface != null && localInterface instanceof VDeviceService) ? (VDeviceService) localInterface : new VDeviceService.VDeviceServiceStub.VDeviceServiceProxy(binder);
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_openChannel:
                    data.enforceInterface(DESCRIPTOR);
                    PinData pinData = null;
                    int mode = data.readInt();
                    // The first int is a presence flag written by the proxy: 0 means a null
                    // PinData, anything else means a PinData parcel follows; the real mode is the
                    // next int.
                    if (mode != 0) {
                        pinData = PinData.CREATOR.createFromParcel(data);
                    }
                    int mode1 = data.readInt();
                    String r = data.readString();
                    IBinder result = this.openChannel(pinData, mode1, r);
                    // Writing the no-exception header first lets the proxy's readException pass
                    // before it reads the returned binder.
                    reply.writeNoException();
                    reply.writeStrongBinder(result);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        private static class VDeviceServiceProxy implements VDeviceService {
            private IBinder mRemote;

            VDeviceServiceProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public IBinder openChannel(PinData pinData, int mode, String r) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (pinData != null) {
                        data.writeInt(1);
                        pinData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(mode);
                    data.writeString(r);
                    this.mRemote.transact(TRANSACTION_openChannel, data, reply, 0);
                    reply.readException();
                    result = reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }
}
