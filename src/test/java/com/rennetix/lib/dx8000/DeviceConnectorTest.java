/*
 * Binds DeviceConnector to the service registered through Robolectric's bind-service hook and
 * checks the module binders it returns. The service binder is wrapped in Forwarder, so every call
 * reaches it as a transaction. connect is called with a callback, and the main looper is idled so
 * the connection arrives. Each returned binder's interface descriptor then shows the request and
 * its options as the service received them. getPrinter is null before connect, and getBeeper is
 * null after disconnect.
 */
package com.rennetix.lib.dx8000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.test.core.app.ApplicationProvider;

import com.brirara.apiservice.DeviceServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DeviceConnector binds the device service and fetches module binders with their options. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectorTest {

    /** A binder without a local interface, so the connector talks to the service through the Proxy. */
    static class Forwarder extends Binder {
        /**
         * The binder every transaction is passed on to.
         */
        final IBinder target;

        Forwarder(IBinder target) {
            this.target = target;
        }

        /**
         * Passes each transaction on unchanged and returns the target's result. As a plain Binder
         * with no attached interface, it yields nothing to a local-interface lookup.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return target.transact(code, data, reply, flags);
        }
    }

    @Test
    public void connectsAndFetchesModuleBinders() throws RemoteException {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent("com.brirara.apiservice").setPackage("com.brirara.apiservice");
        // A bind with this action and package yields the forwarder under the given component name.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.brirara.apiservice", "DeviceService"), new Forwarder(new DeviceServiceStandIn()));
        DeviceConnector connector = new DeviceConnector(app);
        assertNull(connector.getPrinter());

        // A one-element array lets the lambda set a flag that the test reads afterwards.
        boolean[] connected = {false};
        assertTrue(connector.connect(() -> connected[0] = true));
        // The connection is delivered through the main looper, so the callback has not run until
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(connected[0]);
        assertEquals("printer", connector.getPrinter().getInterfaceDescriptor());
        // The descriptor shows the call as received: getCardDevice(2) arrives as device 3 with
        // cardType=2.
        assertEquals("device 3 cardType=2", connector.getCardDevice(2).getInterfaceDescriptor());
        assertEquals("device 6", connector.getDevice(6).getInterfaceDescriptor());
        assertEquals("deviceByName 5 deviceName=PINPAD", connector.getDeviceByName("PINPAD", 5).getInterfaceDescriptor());
        assertEquals("mifare mifareManagerType=0 rfDeviceName=RF1",
                connector.getMifareManager("RF1").getInterfaceDescriptor());
        assertEquals("pinPad", connector.getPinPad().getInterfaceDescriptor());
        assertEquals("external scanner", connector.openExternalModule("scanner").getInterfaceDescriptor());

        connector.disconnect();
        assertNull(connector.getBeeper());
    }
}
