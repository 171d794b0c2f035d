/*
 * Turns connection, scan, QR-code and firmware-download callbacks from the Bluetooth layer into
 * controller state and handler work, so that CAFSwipeControllerMessageHandler reaches the listener
 * on the handler's thread. Connection callbacks set currentDev and isConnected and send 1001
 * (connected), 1002 (failed) or 1004 (disconnected). Scan callbacks send 1063 (list refreshed) or
 * 1064 (scan stopped). QR and download-progress callbacks post runnables instead of message codes.
 * Each message is sent only when mHandler exists.
 */
package com.zenrebex.pos.library.inter;

import app.crypto.pinpad.HexUtil;

public class CAFSwipeControllerBlueStateListener implements BlueStateListener {
    public final CAFSwipeController controller;

    public CAFSwipeControllerBlueStateListener(CAFSwipeController controller) {
        this.controller = controller;
    }

    /**
     * Records the reported device in both the controller and its device log before the state is
     * checked, so every state updates them. The log is created on the first callback and reused
     * after that.
     */
    public void conDeviceState(int state, AFDevice currentDev) {
        HexUtil.log("CAFSwipeController", "state::" + state + "device:" + currentDev.toString());
        this.controller.currentDev = currentDev;
        if (this.controller.devLogInfo == null) {
            // DeviceInformationLog is an inner class of the controller, so it is created through
            // the controller instance.
            this.controller.devLogInfo = this.controller.new DeviceInformationLog();
        }
        this.controller.devLogInfo.setDevice(this.controller.currentDev);
        switch (state) {
            case 0:
                this.controller.isConnected = false;
                if (this.controller.mHandler != null) {
                    this.controller.mHandler.sendEmptyMessage(1002);
                    return;
                }
                return;
            case 1:
                this.controller.isConnected = true;
                if (this.controller.mHandler != null) {
                    this.controller.mHandler.sendEmptyMessage(1001);
                    return;
                }
                return;
            // Any state other than 0 or 1 counts as a disconnect and becomes 1004, which the
            // handler turns into onDeviceDisconnected.
            default:
                this.controller.isConnected = false;
                if (this.controller.mHandler != null) {
                    this.controller.mHandler.sendEmptyMessage(1004);
                    return;
                }
                return;
        }
    }

    /**
     * On state 1, changeList runs before 1063 is sent, so the handler gives the listener the
     * refreshed mDeviceList. States other than 0 and 1 are ignored.
     */
    public void scanDeviceState(int state, AFDevice currentDev) {
        HexUtil.log("CAFSwipeController", "state::" + state);
        if (state == 1) {
            this.controller.changeList();
            if (this.controller.mHandler != null) {
                this.controller.mHandler.sendEmptyMessage(1063);
            }
        } else if (state == 0 && this.controller.mHandler != null) {
            this.controller.mHandler.sendEmptyMessage(1064);
        }
    }

    public void createQRCodeSuccess() {
        this.controller.mHandler.post(new CAFSwipeControllerQRCodeSuccessNotifier(this));
    }

    public void onDownloadFirmware(String percent) {
        this.controller.mHandler.post(new CAFSwipeControllerDownloadFirmwareNotifier(this, percent));
    }

    /**
     * Sends 1003, which the handler turns into onWaitingForDevice.
     */
    public void deviceNoConnect() {
        this.controller.isConnected = false;
        if (this.controller.mHandler != null) {
            this.controller.mHandler.sendEmptyMessage(1003);
        }
    }
}
