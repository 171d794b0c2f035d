package com.eldevex.microatmsdk;

import com.eldevex.microatmsdk.utils.Globals;
import com.mf.mpos.pub.Controler;

/** Loads the DUKPT initial key and KSN into the terminal. */
public class LoadDukptActivity extends PosActivity {
    @Override
    protected int activityType() {
        return 8;
    }

    public void callSwipeTask8() {
        // Last setup step: its success marks the terminal ready, so later logins skip setup for
        // it.
        runStep(() -> failed(Controler.LoadDukpt(Globals.keysResponseModel.dukptIpek, Globals.keysResponseModel.dukptKsn), "Loading DUKPT keys"));
    }
}
