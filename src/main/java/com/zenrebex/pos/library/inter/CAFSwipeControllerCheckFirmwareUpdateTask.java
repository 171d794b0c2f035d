/*
 * Asks the Bluetooth manager whether a firmware update exists for a KSN and the current firmware
 * version. It stores the reply in the controller's shared mResMap before sending 1077, so the
 * handler's dealGetFirmwareVerOnServer reads this reply.
 */
package com.zenrebex.pos.library.inter;

public class CAFSwipeControllerCheckFirmwareUpdateTask implements Runnable {
    public final CAFSwipeController controller;
    public final String ksn;
    public final String currentFirmwareVersion;

    public CAFSwipeControllerCheckFirmwareUpdateTask(CAFSwipeController controller, String ksn, String currentFirmwareVersion) {
        this.controller = controller;
        this.ksn = ksn;
        this.currentFirmwareVersion = currentFirmwareVersion;
    }

    public void run() {
        this.controller.mResMap = this.controller.mBlueManager.checkFirmwareUpdate(new RequestUpdateFirmwareParam(this.ksn, this.currentFirmwareVersion));
        this.controller.mHandler.sendEmptyMessage(1077);
    }
}
