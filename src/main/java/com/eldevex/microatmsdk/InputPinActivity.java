package com.eldevex.microatmsdk;

import com.eldevex.microatmsdk.utils.Globals;
import com.mf.mpos.pub.Controler;

/** The card holder enters the PIN on the terminal; its encrypted PIN block joins the card details. */
public class InputPinActivity extends PosActivity {
    @Override
    protected int activityType() {
        return 7;
    }

    public void callSwipeTask7() {
        runStep(() -> {
            // Uses the PAN from the card read before it; a null PIN block from the terminal ends
            // the step with an error.
            Globals.cardDetails.pinBlock = Controler.InputPin(Globals.cardDetails.pan);
            return Globals.cardDetails.pinBlock == null ? "PIN entry failed" : null;
        });
    }
}
