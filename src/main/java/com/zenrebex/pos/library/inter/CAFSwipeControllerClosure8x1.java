package com.zenrebex.pos.library.inter;

/**
 * Posted to the main handler once the firmware image and its hash are on the reader, so the listener hears it on that
 * thread.
 */
public class CAFSwipeControllerClosure8x1 implements Runnable {
    public final CAFSwipeControllerClosure8 closure;

    public CAFSwipeControllerClosure8x1(CAFSwipeControllerClosure8 closure) {
        this.closure = closure;
    }

    public void run() {
        if (this.closure.controller.mSwipeControllerListener != null) {
            this.closure.controller.mSwipeControllerListener.onUpdataFirmwareSuccess();
        }
    }
}
