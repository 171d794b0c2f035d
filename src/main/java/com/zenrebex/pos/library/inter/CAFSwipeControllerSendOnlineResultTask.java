/*
 * Sends the online result code and data for the second PBOC step to the reader, with isTransfering
 * true while it waits. It then sends 1028 so the handler clears the flag and gives mResMap to
 * dealPBOCTransTwoTLV.
 */
package com.zenrebex.pos.library.inter;

public class CAFSwipeControllerSendOnlineResultTask implements Runnable {
    public final CAFSwipeController controller;
    public final int online_result;
    public final String online_data;

    public CAFSwipeControllerSendOnlineResultTask(CAFSwipeController controller, int online_result, String online_data) {
        this.controller = controller;
        this.online_result = online_result;
        this.online_data = online_data;
    }

    public void run() {
        this.controller.isTransfering = true;
        this.controller.mResMap = this.controller.mBlueManager.dealPBOCStandTransTwo(this.online_result, this.online_data);
        this.controller.mHandler.sendEmptyMessage(1028);
    }
}
