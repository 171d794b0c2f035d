/*
 * Fetches the customer display binder through the device service's extended service for
 * getCustomerDisplay; run turns failures into null.
 */
package com.rennetix.lib.dx8000;

import android.os.IBinder;
import android.os.RemoteException;

class DeviceConnectorCustomerDisplayTask extends DeviceConnector.BinderTask
{
    final DeviceConnector connector;
    
    DeviceConnectorCustomerDisplayTask(final DeviceConnector connector) {
        connector.super();
        this.connector = connector;
    }
    
    @Override
    IBinder getBinder() throws RemoteException {
        return this.connector.getExtendedService().getCustomerDisplay();
    }
}
