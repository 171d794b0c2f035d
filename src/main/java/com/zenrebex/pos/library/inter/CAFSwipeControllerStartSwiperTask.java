/*
 * Asks the reader to wait for a card for the controller's amount, transaction type and
 * TransTypeCase. It blocks this thread until startCSwiper returns, with isStartCSwipe true for the
 * whole wait. It then sends 1014 so the handler gives mResMap to dealOpenDevice. If there is no
 * Bluetooth manager, it logs an error and sends nothing.
 */
package com.zenrebex.pos.library.inter;

import app.crypto.pinpad.HexUtil;

public class CAFSwipeControllerStartSwiperTask implements Runnable {
    public final CAFSwipeController controller;
    public final long timeout;

    public CAFSwipeControllerStartSwiperTask(CAFSwipeController controller, long timeout) {
        this.controller = controller;
        this.timeout = timeout;
    }

    public void run() {
        if (this.controller.mBlueManager != null) {
            this.controller.isStartCSwipe = true;
            // The long timeout is narrowed to int for startCSwiper. The leading 3 is passed as it
            // stands.
            this.controller.mResMap = this.controller.mBlueManager.startCSwiper(3, this.controller.mAmount, (int) this.timeout, this.controller.mTransType, this.controller.TransTypeCase);
            this.controller.isStartCSwipe = false;
            HexUtil.log("CAFSwipeController", "startCSwiper end......");
            this.controller.mHandler.sendEmptyMessage(1014);
            return;
        }
        HexUtil.logError("CAFSwipeController", "startCSwiper... mBlueManager is null");
    }
}
