package com.rennetix.lib.dx8000;

import android.os.IBinder;
import android.os.RemoteException;

class DeviceConnectorIcReaderTask extends DeviceConnector.BinderTask
{
    final DeviceConnector connector;
    
    DeviceConnectorIcReaderTask(final DeviceConnector connector) {
        connector.super();
        this.connector = connector;
    }
    
    @Override
    IBinder getBinder() throws RemoteException {
        // Fetches the extended service on every run rather than caching it in this task.
        return this.connector.getExtendedService().getIcReader();
    }
}
