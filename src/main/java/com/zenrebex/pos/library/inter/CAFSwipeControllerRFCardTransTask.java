package com.zenrebex.pos.library.inter;

/**
 * Runs the contactless (RF) PBOC step with the controller's transaction type and amount off the handler thread; the
 * handler picks up the result when 1026 arrives.
 */
public class CAFSwipeControllerRFCardTransTask implements Runnable {
    public final CAFSwipeControllerMessageHandler handler;

    public CAFSwipeControllerRFCardTransTask(CAFSwipeControllerMessageHandler handler) {
        this.handler = handler;
    }

    public void run() {
        CAFSwipeController controller = this.handler.controller;
        // This is the RF variant of the PBOC call, but it reports with the same code 1026 as the
        // IC task.
        controller.mResMap = controller.mBlueManager.dealPBOCStandTransRF(controller.mTransType, controller.mAmount, controller.TransTypeCase);
        controller.mHandler.sendEmptyMessage(1026);
    }
}
