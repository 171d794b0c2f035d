/*
 * Looks up a device by name and type: the name goes in a Bundle under "deviceName", and
 * getDeviceByName runs the task.
 */
package com.rennetix.lib.dx8000;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

class DeviceConnectorDeviceByNameTask extends DeviceConnector.BinderTask
{
    final DeviceConnector connector;
    final String deviceName;
    final int deviceType;
    
    DeviceConnectorDeviceByNameTask(final DeviceConnector connector, final String deviceName, final int deviceType) {
        // BinderTask is an inner class of DeviceConnector, so its constructor needs the enclosing
        // instance, which the qualified connector.super() call supplies.
        connector.super();
        this.connector = connector;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
    }
    
    @Override
    IBinder getBinder() throws RemoteException {
        final Bundle bundle = new Bundle();
        bundle.putString("deviceName", this.deviceName);
        return this.connector.deviceService.getDeviceByName(this.deviceType, bundle);
    }
}
