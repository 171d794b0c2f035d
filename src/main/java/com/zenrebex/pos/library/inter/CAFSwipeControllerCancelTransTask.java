package com.zenrebex.pos.library.inter;

/**
 * Runs cancelTrans on a worker thread, started by message 1065.
 */
public class CAFSwipeControllerCancelTransTask implements Runnable {
    public final CAFSwipeControllerClosure2 handler;

    public CAFSwipeControllerCancelTransTask(CAFSwipeControllerClosure2 handler) {
        this.handler = handler;
    }

    public void run() {
        this.handler.controller.mBlueManager.cancelTrans();
    }
}
