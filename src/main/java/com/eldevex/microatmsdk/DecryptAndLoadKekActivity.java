package com.eldevex.microatmsdk;

import com.eldevex.microatmsdk.utils.Globals;
import com.mf.mpos.pub.Controler;

/** Loads the key-encryption key from GetKeysActivity's reply into the terminal. */
public class DecryptAndLoadKekActivity extends PosActivity {
    @Override
    protected int activityType() {
        return 3;
    }

    public void callSwipeTask3() {
        // Needs GetKeysActivity's reply; without it Globals.keysResponseModel is null and the step
        // ends with an error.
        runStep(() -> failed(Controler.LoadKek(Globals.keysResponseModel.kek), "Loading the KEK"));
    }
}
