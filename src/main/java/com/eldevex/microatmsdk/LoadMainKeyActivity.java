package com.eldevex.microatmsdk;

import com.eldevex.microatmsdk.utils.Globals;
import com.mf.mpos.pub.Controler;

/** Loads the main (PIN) key, encrypted under the KEK, into the terminal. */
public class LoadMainKeyActivity extends PosActivity {
    @Override
    protected int activityType() {
        return 9;
    }

    public void callSwipeTask9() {
        // Runs after the KEK step, since the main key arrives encrypted under the KEK.
        runStep(() -> failed(Controler.LoadMainKey(Globals.keysResponseModel.mainKey), "Loading the main key"));
    }
}
