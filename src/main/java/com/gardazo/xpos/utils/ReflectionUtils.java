package com.gardazo.xpos.utils;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * Calls the device's bonding methods by name, as on systems where they are hidden.
 */
public class ReflectionUtils {

    public static boolean invokeCreateBond(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method createBond = btClass.getMethod("createBond");
        // Throws NoSuchMethodException when btClass lacks the method. The result is unboxed, so a
        // null return would throw.
        return (Boolean) createBond.invoke(device);
    }

    public static boolean invokeRemoveBond(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method removeBond = btClass.getMethod("removeBond");
        return (Boolean) removeBond.invoke(device);
    }
}
