package com.zenrebex.pos.library.inter;

/**
 * Posted to the main handler once the firmware image and its hash are on the reader, so the listener hears it on that
 * thread.
 */
public class CAFSwipeControllerUpdateFirmwareSuccessNotifier implements Runnable {
    public final CAFSwipeControllerUpdateFirmwareTask closure;

    public CAFSwipeControllerUpdateFirmwareSuccessNotifier(CAFSwipeControllerUpdateFirmwareTask closure) {
        this.closure = closure;
    }

    public void run() {
        // The listener is checked on the handler thread when this runs, so one cleared in the
        // meantime gets no call.
        if (this.closure.controller.mSwipeControllerListener != null) {
            this.closure.controller.mSwipeControllerListener.onUpdataFirmwareSuccess();
        }
    }
}
