package com.brirara.apiservice.aidl;

import android.os.IInterface;

/**
 * The device service's root interface, obtained by the caller and handed to DeviceServiceLimited.bind.
 */
public interface UDeviceService extends IInterface {
}
