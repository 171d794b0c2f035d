/*
 * Static helpers that start or remove pairing with a Bluetooth device, either through
 * ReflectionUtils or through the public BluetoothDevice.createBond call. Each helper logs a null
 * device and returns false for it.
 */
package com.gardazo.xpos.utils;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

/**
 * Bonding helpers; the reflection variants report false when the reflective call throws.
 */
public class BluetoothBondUtils {
    private static final String TAG = "";

    public static boolean bondDeviceByReflection(BluetoothDevice bluetoothDevice){
        if(bluetoothDevice == null) {
            Log.e(TAG,"boundDevice-->bluetoothDevice == null");
            return false;
        }
        try {
            return ReflectionUtils.invokeCreateBond(BluetoothDevice.class,bluetoothDevice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Uses the public API directly: createBond returns false when bonding cannot be started, and
     * any exception it throws is not caught here.
     */
    public static boolean bondDeviceApi(BluetoothDevice bluetoothDevice){
        if(bluetoothDevice == null) {
            Log.e(TAG,"boundDeviceAPI-->bluetoothDevice == null");
            return false;
        }
        return bluetoothDevice.createBond();
    }

    /**
     * Removing a bond has only the reflective path in this class.
     */
    public static boolean unbondDevice(BluetoothDevice bluetoothDevice){
        if(bluetoothDevice == null) {
            Log.e(TAG,"disBoundDevice-->bluetoothDevice == null");
            return false;
        }

        try {
            return ReflectionUtils.invokeRemoveBond(BluetoothDevice.class,bluetoothDevice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
