package com.brirara.apiservice.aidl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.data.BlockData;
import com.brirara.apiservice.aidl.felicareader.CommandListener;
import com.brirara.apiservice.aidl.felicareader.UFelicaReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A call through a device-service Proxy, marshalled to the Stub of a stand-in reader and back. */
@RunWith(RobolectricTestRunner.class)
public class DeviceServiceProxyTest {

    /** A binder without a local interface, so asInterface hands back the real Proxy. */
    static class Forwarder extends Binder {
        final IBinder target;

        Forwarder(IBinder target) {
            this.target = target;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return target.transact(code, data, reply, flags);
        }
    }

    @Test
    public void transceiveRunsThroughProxyAndStub() throws RemoteException {
        UFelicaReader.Stub service = new UFelicaReader.Stub() {
            @Override public int open() { return 0; }
            @Override public int close() { return 0; }
            @Override public int getStatus() { return 0; }
            @Override public void transceiveAsync(int protocol, byte[] apdu, CommandListener listener) { }

            @Override
            public int transceive(int protocol, byte[] apdu, BlockData response) {
                response.setData(new byte[]{apdu[0], (byte) protocol, (byte) 0x90, 0x00});
                return apdu.length;
            }
        };
        UFelicaReader reader = UFelicaReader.Stub.asInterface(new Forwarder(service));
        BlockData response = new BlockData();

        assertEquals(3, reader.transceive(7, new byte[]{0x0A, 0x0B, 0x0C}, response));
        assertArrayEquals(new byte[]{0x0A, 7, (byte) 0x90, 0x00}, response.getData());
    }
}
