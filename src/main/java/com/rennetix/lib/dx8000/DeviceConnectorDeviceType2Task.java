package com.rennetix.lib.dx8000;

import android.os.IBinder;
import android.os.RemoteException;

class DeviceConnectorDeviceType2Task extends DeviceConnector.BinderTask
{
    final DeviceConnector connector;
    
    DeviceConnectorDeviceType2Task(final DeviceConnector connector) {
        connector.super();
        this.connector = connector;
    }
    
    @Override
    IBinder getBinder() throws RemoteException {
        // Passes type code 2 with no options bundle; the call may throw RemoteException.
        return this.connector.deviceService.getDevice(2, null);
    }
}
