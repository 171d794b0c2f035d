/*
 * Runnable that, when run, calls cancelTrans on the blue manager reached through the handler's
 * controller, holding only that handler.
 */
package com.zenrebex.pos.library.inter;

public class CAFSwipeControllerCancelTransTask implements Runnable {
    public final CAFSwipeControllerMessageHandler handler;

    public CAFSwipeControllerCancelTransTask(CAFSwipeControllerMessageHandler handler) {
        this.handler = handler;
    }

    public void run() {
        this.handler.controller.mBlueManager.cancelTrans();
    }
}
