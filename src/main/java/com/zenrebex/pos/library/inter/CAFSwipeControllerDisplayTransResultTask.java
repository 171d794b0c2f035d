/*
 * Cancels the ongoing trade on the reader and then sends a pass or fail result with an error code
 * to show on its display. It sends 1076 so the handler gives mResMap to dealDiaplayTransResult.
 * isStartCSwipe stays true for the whole cancel-and-display exchange. If there is no Bluetooth
 * manager, it only logs and sends nothing.
 */
package com.zenrebex.pos.library.inter;

import app.crypto.pinpad.HexUtil;

import android.os.SystemClock;

public class CAFSwipeControllerDisplayTransResultTask implements Runnable {
    public final CAFSwipeController controller;
    public final boolean result;
    public final String errorCode;
    public final int timeout;

    public CAFSwipeControllerDisplayTransResultTask(CAFSwipeController controller, boolean result, String errorCode, int timeout) {
        this.controller = controller;
        this.result = result;
        this.errorCode = errorCode;
        this.timeout = timeout;
    }

    public void run() {
        if (this.controller.mBlueManager != null) {
            this.controller.isStartCSwipe = true;
            this.controller.cancleTrade_onlySend();
            SystemClock.sleep(1000);
            // The reply replaces mResMap before 1076 is sent, so the handler reads this display
            // answer.
            this.controller.mResMap = this.controller.mBlueManager.sendDisplayInfo(Boolean.valueOf(this.result), 2, "000000000000", this.errorCode, this.timeout);
            this.controller.isStartCSwipe = false;
            this.controller.mHandler.sendEmptyMessage(1076);
            return;
        }
        HexUtil.log("CAFSwipeController", "displayTransResult... mBlueManager is null");
    }
}
