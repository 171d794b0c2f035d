package com.rennetix.lib.dx8000;

import android.os.IBinder;
import android.os.RemoteException;

class DeviceConnectorDeviceType6Task extends DeviceConnector.BinderTask
{
    final DeviceConnector connector;
    
    DeviceConnectorDeviceType6Task(final DeviceConnector connector) {
        connector.super();
        this.connector = connector;
    }
    
    @Override
    IBinder getBinder() throws RemoteException {
        // Passes type code 6 with no options bundle; the call may throw RemoteException.
        return this.connector.deviceService.getDevice(6, null);
    }
}
