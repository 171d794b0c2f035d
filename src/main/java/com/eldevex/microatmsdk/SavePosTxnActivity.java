/*
 * Final transaction step: builds one JSON body from the caller's extras and the card data gathered
 * by the read and PIN screens, posts it, and keeps the reply in Globals.microAtmResponse for
 * MicroAtmLoginScreen to return.
 */
package com.eldevex.microatmsdk;

import com.eldevex.microatmsdk.data.CardDetails;
import com.eldevex.microatmsdk.data.MicroAtmTransactionResponse;
import com.eldevex.microatmsdk.utils.Globals;

import org.json.JSONObject;

/** Sends the card, PIN block and transaction to the merchant server; its outcome goes to Globals.microAtmResponse. */
public class SavePosTxnActivity extends PosActivity {
    @Override
    protected int activityType() {
        return 14;
    }

    public void callSwipeTask14() {
        runStep(() -> {
            // Filled by the card read and PIN entry screens, which run before this one in the
            // queue.
            CardDetails card = Globals.cardDetails;
            JSONObject body = new JSONObject()
                    .put("txnId", getIntent().getStringExtra("TXN_ID"))
                    .put("type", getIntent().getIntExtra("TYPE", 0))
                    .put("amount", getIntent().getStringExtra("AMOUNT"))
                    .put("remarks", getIntent().getStringExtra("REMARKS"))
                    .put("mobile", getIntent().getStringExtra("MOBILE_NUMBER"))
                    .put("latitude", getIntent().getDoubleExtra("LATITUDE", 0))
                    .put("longitude", getIntent().getDoubleExtra("LONGITUDE", 0))
                    .put("cardType", card.cardType)
                    .put("track2", card.track2)
                    .put("iccData", card.iccData)
                    .put("ksn", card.ksn)
                    .put("pinBlock", card.pinBlock);
            // The response is stored only on success; a failed post throws, so any earlier value
            // stays in place and the error dialog shows instead.
            Globals.microAtmResponse = post("transaction", body, MicroAtmTransactionResponse.class);
            return null;
        });
    }
}
