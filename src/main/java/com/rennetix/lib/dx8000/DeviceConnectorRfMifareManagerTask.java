package com.rennetix.lib.dx8000;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

class DeviceConnectorRfMifareManagerTask extends DeviceConnector.BinderTask
{
    final DeviceConnector connector;
    final String deviceName;
    
    DeviceConnectorRfMifareManagerTask(final DeviceConnector connector, final String deviceName) {
        connector.super();
        this.connector = connector;
        this.deviceName = deviceName;
    }
    
    @Override
    IBinder getBinder() throws RemoteException {
        final Bundle bundle = new Bundle();
        // Manager type 0 goes with an RF device name; type 1 elsewhere is sent without one.
        bundle.putInt("mifareManagerType", 0);
        bundle.putString("rfDeviceName", this.deviceName);
        return this.connector.deviceService.getMifareManager(bundle);
    }
}
