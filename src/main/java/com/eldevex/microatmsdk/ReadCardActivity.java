package com.eldevex.microatmsdk;

import android.content.Intent;

/** Reads the card's chip on the terminal. A card without a chip ends with FALLBACK, to be swiped. */
public class ReadCardActivity extends PosActivity {
    @Override
    protected int activityType() {
        return 12;
    }

    public void callSwipeTask12() {
        runStep(() -> {
            String error = SwipeCardActivity.readCard(getIntent(), true);
            // Only a failed read with the no-chip flag falls back; other failures show their
            // error.
            if (error != null && SwipeCardActivity.fallback) {
                runOnUiThread(() -> {
                    setResult(RESULT_CANCELED, new Intent().putExtra("FALLBACK", true));
                    finish();
                });
                // The finish above is posted first, so runStep sees isFinishing and sets no
                // RESULT_OK.
                return null;
            }
            return error;
        });
    }
}
