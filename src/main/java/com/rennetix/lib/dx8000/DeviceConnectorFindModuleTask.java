package com.rennetix.lib.dx8000;

import android.os.IBinder;
import android.os.RemoteException;

class DeviceConnectorFindModuleTask extends DeviceConnector.BinderTask
{
    final DeviceConnector connector;
    final String moduleName;
    
    DeviceConnectorFindModuleTask(final DeviceConnector connector, final String moduleName) {
        connector.super();
        this.connector = connector;
        this.moduleName = moduleName;
    }
    
    @Override
    IBinder getBinder() throws RemoteException {
        // Finds the module by name through the lookup; openModule in other tasks is a separate
        // call.
        return this.connector.getModuleLookup().findModule(this.moduleName);
    }
}
