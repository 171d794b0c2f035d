/*
 * Setup step posting to device/keys and storing the reply in Globals.keysResponseModel, from which
 * the later KEK, main-key and DUKPT steps read their keys.
 */
package com.eldevex.microatmsdk;

import com.eldevex.microatmsdk.data.KeysResponseModel;
import com.eldevex.microatmsdk.utils.Globals;

import org.json.JSONObject;

/** Fetches the connected terminal's keys from the merchant server. */
public class GetKeysActivity extends PosActivity {
    @Override
    protected int activityType() {
        return 6;
    }

    public void getKeys() {
        runStep(() -> {
            Globals.keysResponseModel = post("device/keys", new JSONObject(), KeysResponseModel.class);
            return null;
        });
    }
}
