/*
 * Starts a Bluetooth connection to one device address. It stops discovery first, then gives the
 * address and a timeout in milliseconds to a ConnectTask on a new thread. run returns without
 * waiting, and the result comes back through the state listener.
 */
package com.zenrebex.pos.library.inter;

import app.bluetooth.pos.BlueManager;
import app.bluetooth.pos.ConnectTask;
import app.crypto.pinpad.HexUtil;

public class CAFSwipeControllerConnectTask implements Runnable {
    public final CAFSwipeController controller;
    public final String devAddress;
    public final long timeout;

    public CAFSwipeControllerConnectTask(CAFSwipeController controller, String devAddress, long timeout) {
        this.controller = controller;
        this.devAddress = devAddress;
        this.timeout = timeout;
    }

    public void run() {
        BlueManager blueManager = this.controller.mBlueManager;
        // The caller gives the timeout in seconds; for example, 10 becomes 10000 ms.
        long timeoutMillis = this.timeout * 1000;
        blueManager.stopDiscovery();
        HexUtil.log("BlueManager", "startConnect>>>addStr::" + this.devAddress);
        new Thread(new ConnectTask(blueManager, this.devAddress, timeoutMillis)).start();
    }
}
