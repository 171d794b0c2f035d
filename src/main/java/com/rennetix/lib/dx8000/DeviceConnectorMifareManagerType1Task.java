package com.rennetix.lib.dx8000;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

class DeviceConnectorMifareManagerType1Task extends DeviceConnector.BinderTask
{
    final DeviceConnector connector;
    
    DeviceConnectorMifareManagerType1Task(final DeviceConnector connector) {
        connector.super();
        this.connector = connector;
    }
    
    @Override
    IBinder getBinder() throws RemoteException {
        final Bundle bundle = new Bundle();
        // Type 1 is sent without an "rfDeviceName" entry, unlike the type 0 request.
        bundle.putInt("mifareManagerType", 1);
        return this.connector.deviceService.getMifareManager(bundle);
    }
}
