/*
 * Connects DeviceConnector to a service bound through Robolectric and wraps the connector's emv
 * module with l.Stub.asInterface. It then drives AidRidUpdater against that module. Calls to
 * setAids and setRids with 1 must fill the service's two AID lists and its CA-key list. Later
 * calls with 3 must empty all of them. The lists are read back from the service's emv field.
 */
package com.rennetix.lib.verifone.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.brirara.apiservice.DeviceServiceStandIn;
import com.galvoro.smartpos.deviceservice.aidl.l;
import com.rennetix.lib.dx8000.DeviceConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AID and CA-key tables are loaded into, and cleared from, the device service's EMV module. */
@RunWith(RobolectricTestRunner.class)
public class AidRidUpdaterTest {

    @Test
    public void loadsAndClearsAidsAndRids() {
        Application app = ApplicationProvider.getApplicationContext();
        DeviceServiceStandIn service = new DeviceServiceStandIn();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.brirara.apiservice", "DeviceService"), service);
        DeviceConnector connector = new DeviceConnector(app);
        // connect gets no callback; idling the main looper is what completes the binding.
        connector.connect(null);
        shadowOf(Looper.getMainLooper()).idle();
        AidRidUpdater updater = new AidRidUpdater(l.Stub.asInterface(connector.findModule("emv")));

        updater.setAids(1);
        updater.setRids(1);

        // With 1, the AIDs are stored under two list numbers: eight entries under 1 and five under
        // 2. There are 23 CA keys, and each entry is compared as a hex string.
        assertEquals(8, service.emv.getAids(1).size());
        assertEquals(5, service.emv.getAids(2).size());
        assertTrue(service.emv.getAids(1).get(0).startsWith("9F0606A00000002501DF010100"));
        // the contactless Amex entry sets its status-check flag twice: the later value stands
        String amexCtls = service.emv.getAids(2).get(0);
        assertTrue(amexCtls.contains("DF290101") && !amexCtls.contains("DF290100"));
        assertEquals(23, service.emv.getCaKeys().size());
        assertTrue(service.emv.getCaKeys().get(0).startsWith("9F0605A0000000259F220162DF0260BA29"));

        updater.setAids(3);
        updater.setRids(3);

        assertTrue(service.emv.getAids(1).isEmpty() && service.emv.getAids(2).isEmpty());
        assertTrue(service.emv.getCaKeys().isEmpty());
    }
}
