package com.eldevex.microatmsdk;

import com.eldevex.microatmsdk.data.GeneralResponse;
import com.eldevex.microatmsdk.utils.Globals;

import org.json.JSONObject;

/** Has the merchant server verify that the connected terminal is one registered to this merchant. */
public class VendorVerifyActivity extends PosActivity {
    @Override
    protected int activityType() {
        return 13;
    }

    public void callSwipeTask13() {
        runStep(() -> {
            JSONObject body = new JSONObject()
                    .put("firmware", Globals.fwVersion)
                    .put("manufacturer", getIntent().getIntExtra("MICROATM_MANUFACTURER", 0));
            // First setup step, and it connects the terminal; its success with a stored serial
            // lets the login screen skip the rest of setup.
            post("device/verify", body, GeneralResponse.class);
            return null;
        });
    }
}
