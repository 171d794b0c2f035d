package com.eldevex.microatmsdk;

import com.eldevex.microatmsdk.data.EmvAidParamsRespModel;
import com.eldevex.microatmsdk.utils.Globals;

import org.json.JSONObject;

/** Fetches the EMV parameters (CA keys, AIDs, tags) for the connected terminal. */
public class EmvAidParamsActivity extends PosActivity {
    @Override
    protected int activityType() {
        return 15;
    }

    public void callSwipeTask15() {
        runStep(() -> {
            // Used by the DownloadPuk, DownloadAid and SetEmvTag steps after it; a refused reply
            // throws and leaves the old value.
            Globals.emvAidParamsRespModel = post("device/emvparams", new JSONObject(), EmvAidParamsRespModel.class);
            return null;
        });
    }
}
