/*
 * Transaction step that registers the caller's transaction id, amount and type with the merchant
 * server before the card is read; post adds the terminal serial and merchant id.
 */
package com.eldevex.microatmsdk;

import com.eldevex.microatmsdk.data.GeneralResponse;

import org.json.JSONObject;

/** Starts the transaction at the merchant server for the connected terminal (amount, type, id). */
public class RennetixStartProcessActivity extends PosActivity {
    @Override
    protected int activityType() {
        return 10;
    }

    public void callSwipeTask10() {
        runStep(() -> {
            JSONObject body = new JSONObject()
                    .put("txnId", getIntent().getStringExtra("TXN_ID"))
                    .put("amount", getIntent().getStringExtra("AMOUNT"))
                    .put("type", getIntent().getIntExtra("TYPE", 0));
            // Only the status matters here; a false status throws inside post and becomes the
            // shown error.
            post("transaction/start", body, GeneralResponse.class);
            return null;
        });
    }
}
