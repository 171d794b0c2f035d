/*
 * Runnable that, when run, asks the blue manager reached through the handler's controller to
 * cancel the transaction with cancelTransOnlySend.
 */
package com.zenrebex.pos.library.inter;

public class CAFSwipeControllerCancelTransOnlySendTask implements Runnable {
    public final CAFSwipeControllerMessageHandler handler;

    public CAFSwipeControllerCancelTransOnlySendTask(CAFSwipeControllerMessageHandler handler) {
        this.handler = handler;
    }

    public void run() {
        this.handler.controller.mBlueManager.cancelTransOnlySend();
    }
}
