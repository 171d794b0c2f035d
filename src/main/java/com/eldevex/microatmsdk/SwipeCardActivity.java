package com.eldevex.microatmsdk;

import android.content.Intent;

import com.eldevex.microatmsdk.data.CardDetails;
import com.eldevex.microatmsdk.utils.Globals;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.param.ReadCardParam;
import com.mf.mpos.pub.result.ReadCardResult;

import java.math.BigDecimal;

/** Reads a card by its magnetic stripe on the terminal. */
public class SwipeCardActivity extends PosActivity {

    /** Set by the last read: the card has no chip. */
    static boolean fallback;

    @Override
    protected int activityType() {
        return 1;
    }

    public void callSwipeTask1() {
        runStep(() -> readCard(getIntent(), false));
    }

    /** Reads the card (chip or stripe) for the AMOUNT extra into Globals.cardDetails; null when read. */
    static String readCard(Intent intent, boolean chip) {
        ReadCardParam param = new ReadCardParam();
        // Decimal amount to hundredths: "150.5" gives 15050, "1.005" gives 100. A missing AMOUNT
        // becomes "null", which BigDecimal rejects.
        param.amount = new BigDecimal("" + intent.getStringExtra("AMOUNT")).movePointRight(2).longValue();
        param.chip = chip;
        Globals.readcardParam = param;
        ReadCardResult result = Controler.ReadCard(param);
        // Set before the failure check, so ReadCardActivity sees it for this read.
        fallback = result.fallback;
        // cardType 0 means nothing was read.
        if (result.cardType == 0) {
            return "" + result.errmsg;
        }
        CardDetails card = new CardDetails();
        card.pan = result.pan;
        card.track2 = result.track2;
        card.expiry = result.expData;
        card.iccData = result.icData;
        card.ksn = result.ksn;
        // Any nonzero type other than 2 counts as stripe.
        card.cardType = result.cardType == 2 ? "CHIP" : "MAGSTRIPE";
        Globals.cardDetails = card;
        return null;
    }
}
