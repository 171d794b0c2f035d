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
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.eldevex.microatmsdk.utils.Globals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A terminal screen hears the Bluetooth discovery through ConnectPos, connects, and runs its own step. */
@RunWith(RobolectricTestRunner.class)
public class ReadCardActivityTest {

    @After
    public void tearDown() {
        System.clearProperty("mpos.card.track2");
    }

    @Test
    public void discoveredTerminalReadsTheInsertedCard() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        System.setProperty("mpos.card.track2", "6073849700000001=30122200000000000");
        Intent intent = new Intent(app, ReadCardActivity.class).putExtra("AMOUNT", "500");
        Activity activity = Robolectric.buildActivity(ReadCardActivity.class, intent).setup().get();

        BluetoothDevice terminal = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("04:23:11:22:33:44");
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, terminal));
        long deadline = System.currentTimeMillis() + 10_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("6073849700000001", Globals.cardDetails.pan);
        assertEquals("CHIP", Globals.cardDetails.cardType);
        assertEquals("MF042311223344", Globals.posSerialNum);
    }
}
