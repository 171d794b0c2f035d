package com.rennetix.lib.dx8000;

import android.os.IBinder;
import android.os.RemoteException;

class DeviceConnectorDeviceType7Task extends DeviceConnector.BinderTask
{
    final DeviceConnector connector;
    
    DeviceConnectorDeviceType7Task(final DeviceConnector connector) {
        connector.super();
        this.connector = connector;
    }
    
    @Override
    IBinder getBinder() throws RemoteException {
        // Passes type code 7 with no options bundle; the call may throw RemoteException.
        return this.connector.deviceService.getDevice(7, null);
    }
}
