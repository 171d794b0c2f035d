package com.gardazo.xpos.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bonding a reader through the hidden bond calls, and the answer when the call fails. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothBondUtilsTest {

    @Test
    public void bondsAndUnbondsADevice() {
        Application app = ApplicationProvider.getApplicationContext();
        BluetoothDevice reader = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(reader).setCreatedBond(true);
        shadowOf(reader).setShouldThrowSecurityExceptions(true);

        // without the connect permission the bond call throws: no bond is reported
        assertFalse(BluetoothBondUtils.bondDeviceByReflection(reader));
        assertFalse(BluetoothBondUtils.unbondDevice(reader));

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        assertTrue(BluetoothBondUtils.bondDeviceByReflection(reader));
        assertEquals(BluetoothDevice.BOND_BONDED, reader.getBondState());
        assertTrue(BluetoothBondUtils.unbondDevice(reader));
        assertEquals(BluetoothDevice.BOND_NONE, reader.getBondState());
    }
}
