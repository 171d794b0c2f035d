package com.rennetix.lib.dx8000;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

class DeviceConnectorDockTask extends DeviceConnector.BinderTask
{
    final DeviceConnector connector;
    final String dockName;
    
    DeviceConnectorDockTask(final DeviceConnector connector, final String dockName) {
        connector.super();
        this.connector = connector;
        this.dockName = dockName;
    }
    
    @Override
    IBinder getBinder() throws RemoteException {
        final Bundle bundle = new Bundle();
        // The dock is chosen by the "dockName" key; a null name is stored as given and sent on.
        bundle.putString("dockName", this.dockName);
        return this.connector.deviceService.getDock(bundle);
    }
}
