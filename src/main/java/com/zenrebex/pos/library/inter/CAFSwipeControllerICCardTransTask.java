package com.zenrebex.pos.library.inter;

/**
 * Runs the contact (IC) PBOC step with the controller's transaction type and amount off the handler thread; the
 * handler picks up the result when 1026 arrives.
 */
public class CAFSwipeControllerICCardTransTask implements Runnable {
    public final CAFSwipeControllerMessageHandler handler;

    public CAFSwipeControllerICCardTransTask(CAFSwipeControllerMessageHandler handler) {
        this.handler = handler;
    }

    public void run() {
        CAFSwipeController controller = this.handler.controller;
        // The type, amount and case are read when this thread runs, not when the task was created.
        controller.mResMap = controller.mBlueManager.dealPBOCStandTrans(controller.mTransType, controller.mAmount, controller.TransTypeCase);
        controller.mHandler.sendEmptyMessage(1026);
    }
}
