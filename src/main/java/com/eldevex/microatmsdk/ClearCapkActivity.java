package com.eldevex.microatmsdk;

import com.mf.mpos.pub.Controler;

/** Clears the CA public keys in the terminal before new ones are loaded. */
public class ClearCapkActivity extends PosActivity {
    @Override
    protected int activityType() {
        // Must match the callSwipeTask2 callback this screen's type gets.
        return 2;
    }

    public void callSwipeTask2() {
        // Runs before DownloadPukActivity, so old keys do not stay beside the new ones.
        runStep(() -> failed(Controler.ClearCapk(), "Clearing CA keys"));
    }
}
