package com.rennetix.lib.dx8000;

import android.os.IBinder;
import android.os.RemoteException;

class DeviceConnectorOpenModuleTask extends DeviceConnector.BinderTask
{
    final DeviceConnector connector;
    final String moduleName;
    
    DeviceConnectorOpenModuleTask(final DeviceConnector connector, final String moduleName) {
        connector.super();
        this.connector = connector;
        this.moduleName = moduleName;
    }
    
    @Override
    IBinder getBinder() throws RemoteException {
        // Opens the named module through the internal lookup rather than the external one.
        return this.connector.getModuleLookup().openModule(this.moduleName);
    }
}
