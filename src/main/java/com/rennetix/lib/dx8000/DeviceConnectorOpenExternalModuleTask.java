package com.rennetix.lib.dx8000;

import android.os.IBinder;
import android.os.RemoteException;

class DeviceConnectorOpenExternalModuleTask extends DeviceConnector.BinderTask
{
    final DeviceConnector connector;
    final String moduleName;
    
    DeviceConnectorOpenExternalModuleTask(final DeviceConnector connector, final String moduleName) {
        connector.super();
        this.connector = connector;
        this.moduleName = moduleName;
    }
    
    @Override
    IBinder getBinder() throws RemoteException {
        // Uses the external module lookup; the same name may resolve differently than internally.
        return this.connector.getExternalModuleLookup().openModule(this.moduleName);
    }
}
