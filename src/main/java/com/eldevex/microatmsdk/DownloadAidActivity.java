/*
 * Setup step that pushes each AID from the stored EMV parameter reply to the terminal, in list
 * order.
 */
package com.eldevex.microatmsdk;

import com.eldevex.microatmsdk.utils.Globals;
import com.mf.mpos.pub.Controler;

/** Loads the EMV application ids from EmvAidParamsActivity's reply into the terminal. */
public class DownloadAidActivity extends PosActivity {
    @Override
    protected int activityType() {
        return 4;
    }

    public void callSwipeTask4() {
        runStep(() -> {
            for (String aid : Globals.emvAidParamsRespModel.aids) {
                // Stops at the first AID the terminal rejects and names it; the AIDs after it are
                // not sent.
                if (!Controler.DownloadAid(aid)) return failed(false, "Loading AID " + aid);
            }
            return null;
        });
    }
}
