package com.zenrebex.pos.library.inter;

/**
 * Posted to the main handler when the reader has shown the QR code, so the listener hears it on that thread.
 */
public class CAFSwipeControllerQRCodeSuccessNotifier implements Runnable {
    public final CAFSwipeControllerBlueStateListener closure;

    public CAFSwipeControllerQRCodeSuccessNotifier(CAFSwipeControllerBlueStateListener closure) {
        this.closure = closure;
    }

    public void run() {
        // A listener cleared before this runs gets no callback.
        if (this.closure.controller.mSwipeControllerListener != null) {
            this.closure.controller.mSwipeControllerListener.onGenerateQRCodeSuccess();
        }
    }
}
