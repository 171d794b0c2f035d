/*
 * Fetches the beeper binder straight from the connected device service for getBeeper; run supplies
 * the null and error handling.
 */
package com.rennetix.lib.dx8000;

import android.os.IBinder;
import android.os.RemoteException;

class DeviceConnectorBeeperTask extends DeviceConnector.BinderTask
{
    final DeviceConnector connector;
    
    DeviceConnectorBeeperTask(final DeviceConnector connector) {
        connector.super();
        this.connector = connector;
    }
    
    @Override
    IBinder getBinder() throws RemoteException {
        return this.connector.deviceService.getBeeper();
    }
}
