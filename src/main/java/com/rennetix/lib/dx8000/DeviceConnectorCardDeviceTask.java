/*
 * Asks the device service for device type 3, with the card type in a Bundle under "cardType".
 * getCardDevice runs it and gets null when the service is missing or the call fails.
 */
package com.rennetix.lib.dx8000;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

class DeviceConnectorCardDeviceTask extends DeviceConnector.BinderTask
{
    final DeviceConnector connector;
    final int cardType;
    
    DeviceConnectorCardDeviceTask(final DeviceConnector connector, final int cardType) {
        connector.super();
        this.connector = connector;
        this.cardType = cardType;
    }
    
    @Override
    IBinder getBinder() throws RemoteException {
        final Bundle bundle = new Bundle();
        bundle.putInt("cardType", this.cardType);
        return this.connector.deviceService.getDevice(3, bundle);
    }
}
