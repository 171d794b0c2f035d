/*
 * Holds a device and a firmware version string for a CAFSwipeController and renders them as a
 * framed text block for logging. The address and name in that block come from the controller's
 * current device. A null or empty firmware version is filled from the controller's firmwareVersion
 * when toString runs.
 */
package com.zenrebex.pos.library.inter;

import java.io.Serializable;

public class CAFSwipeController$DeviceInformationLog implements Serializable {
    public AFDevice device;
    public String firmware_version;
    public final CAFSwipeController controller;

    public AFDevice getDevice() {
        return this.device;
    }

    public void setDevice(AFDevice device) {
        this.device = device;
    }

    public String getFirmware_version() {
        return this.firmware_version;
    }

    public void setFirmware_version(String firmware_version) {
        this.firmware_version = firmware_version;
    }

    public CAFSwipeController$DeviceInformationLog(CAFSwipeController controller, AFDevice device, String firmware_version) {
        this.controller = controller;
        this.device = device;
        this.firmware_version = firmware_version;
    }

    /**
     * Leaves device and firmware_version null, so toString falls back to the controller's version.
     */
    public CAFSwipeController$DeviceInformationLog(CAFSwipeController cafSwipeController) {
        this.controller = cafSwipeController;
    }

    public String toString() {
        // toString writes the fallback into the field, so once it holds a non-empty value, later
        // changes to the controller's version are not picked up.
        if ("".equals(this.firmware_version) || this.firmware_version == null) {
            this.firmware_version = this.controller.firmwareVersion;
        }
        // Address and name are read from controller.currentDev, not from the device field, so
        // currentDev must be set before this is called.
        return "\n\t\t\n -----------------------------------------------------\n \t\t\t\tDeviceInformationLog\t\t\t\t\n DeviceAddress:\t" + this.controller.currentDev.getAddress() + "\n DeviceName:\t" + this.controller.currentDev.getDeviceName() + "\n FirmwareVersion:\t" + this.firmware_version + "\n SDKVersion:\t202111151603\n -----------------------------------------------------";
    }
}
