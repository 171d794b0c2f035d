/*
 * Downloads a firmware image for the given KSN and key to loadSavePath through the Bluetooth
 * manager. It stores the reply in mResMap and then sends 1078. On that code the handler clears
 * isTransfering and calls dealDownloadFirmware.
 */
package com.zenrebex.pos.library.inter;

public class CAFSwipeControllerDownloadFirmwareTask implements Runnable {
    public final CAFSwipeController controller;
    public final String ksn;
    public final String key;
    public final String loadSavePath;

    public CAFSwipeControllerDownloadFirmwareTask(CAFSwipeController controller, String ksn, String key, String loadSavePath) {
        this.controller = controller;
        this.ksn = ksn;
        this.key = key;
        this.loadSavePath = loadSavePath;
    }

    public void run() {
        this.controller.mResMap = this.controller.mBlueManager.downloadFirmware(new RequestDownloadFirmwareParam(this.ksn, this.key), this.loadSavePath);
        this.controller.mHandler.sendEmptyMessage(1078);
    }
}
