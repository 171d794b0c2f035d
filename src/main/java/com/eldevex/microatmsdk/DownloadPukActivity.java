package com.eldevex.microatmsdk;

import com.eldevex.microatmsdk.utils.Globals;
import com.mf.mpos.pub.Controler;

/** Loads the CA public keys from EmvAidParamsActivity's reply into the terminal. */
public class DownloadPukActivity extends PosActivity {
    @Override
    protected int activityType() {
        return 5;
    }

    public void callSwipeTask5() {
        runStep(() -> {
            // Stops at the first key the terminal rejects; earlier keys stay loaded. An empty list
            // passes.
            for (String capk : Globals.emvAidParamsRespModel.capks) {
                if (!Controler.DownloadCapk(capk)) return failed(false, "Loading CA keys");
            }
            return null;
        });
    }
}
