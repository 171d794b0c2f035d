/*
 * Robolectric tests of the card-reading screen. Each one starts the screen with an amount, checks
 * that Bluetooth discovery is running, and sends found-device broadcasts. It then polls until the
 * screen finishes and checks the card and terminal details stored in Globals. One run grants the
 * Android 12 Bluetooth permissions and sends another device before the terminal; the other forces
 * API level 30 and grants nothing.
 */
package com.eldevex.microatmsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.eldevex.microatmsdk.utils.Globals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** A terminal screen hears the Bluetooth discovery through ConnectPos, connects, and runs its own step. */
@RunWith(RobolectricTestRunner.class)
public class ReadCardActivityTest {

    /**
     * The real API level is saved here so tearDown can put it back after a test overwrites it.
     */
    private static final int SDK = Build.VERSION.SDK_INT;

    @After
    public void tearDown() {
        // Both global changes are undone after every test, so later tests in the same JVM see
        // neither the card data nor a forced API level.
        System.clearProperty("mpos.card.track2");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", SDK);
    }

    @Test
    public void discoveredTerminalReadsTheInsertedCard() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // a headset is discovered before the terminal: the screen keeps listening for the terminal
        readCardAfterFinding(app, "00:1A:7D:DA:71:13", "04:23:11:22:33:44");
    }

    @Test
    public void onAndroid11TheTerminalIsFoundWithoutTheAndroid12Permission() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        readCardAfterFinding(app, "04:23:11:22:33:44");
    }

    private void readCardAfterFinding(Application app, String... addresses) throws Exception {
        // The digits before "=" are what the final assert expects as the PAN.
        System.setProperty("mpos.card.track2", "6073849700000001=30122200000000000");
        Intent intent = new Intent(app, ReadCardActivity.class).putExtra("AMOUNT", "500");
        Activity activity = Robolectric.buildActivity(ReadCardActivity.class, intent).setup().get();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());

        for (String address : addresses) {
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
            // Idling the main looper delivers the broadcast, and the pause leaves time for any
            // work the screen runs off that looper.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(200);
        }
        long deadline = System.currentTimeMillis() + 10_000;
        // Polls for up to 10 seconds, idling the looper every 20 ms so that callbacks posted back
        // to it can run; a timeout falls through to the isFinishing assert.
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("6073849700000001", Globals.cardDetails.pan);
        assertEquals("CHIP", Globals.cardDetails.cardType);
        // The expected serial is "MF" followed by the terminal's address with its colons removed.
        assertEquals("MF042311223344", Globals.posSerialNum);
    }
}
