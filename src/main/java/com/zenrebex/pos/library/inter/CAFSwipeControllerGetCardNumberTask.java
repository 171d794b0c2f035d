/*
 * Runnable that stores the blue manager's card-number result in the controller's mResMap, then
 * posts empty message 1022 on the controller's handler.
 */
package com.zenrebex.pos.library.inter;

public class CAFSwipeControllerGetCardNumberTask implements Runnable {
    public final CAFSwipeControllerMessageHandler handler;

    public CAFSwipeControllerGetCardNumberTask(CAFSwipeControllerMessageHandler handler) {
        this.handler = handler;
    }

    public void run() {
        this.handler.controller.mResMap = this.handler.controller.mBlueManager.getCardNumber();
        // The result is stored first, so whatever handles 1022 finds mResMap already set.
        this.handler.controller.mHandler.sendEmptyMessage(1022);
    }
}
