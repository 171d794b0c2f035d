/*
 * Runnable that passes the stored process string to the controller's swipe listener through
 * onDownloadFirmware.
 */
package com.zenrebex.pos.library.inter;

public class CAFSwipeControllerDownloadFirmwareNotifier implements Runnable {
    public final CAFSwipeControllerBlueStateListener closure;
    public final String process;

    public CAFSwipeControllerDownloadFirmwareNotifier(CAFSwipeControllerBlueStateListener closure, String process) {
        this.closure = closure;
        this.process = process;
    }

    public void run() {
        // With no listener registered the update is dropped, so a notice sent before a listener is
        // set is lost.
        if (this.closure.controller.mSwipeControllerListener != null) {
            this.closure.controller.mSwipeControllerListener.onDownloadFirmware(this.process);
        }
    }
}
