/*
 * Setup step that writes each key and value of the stored EMV tag map to the terminal.
 */
package com.eldevex.microatmsdk;

import com.eldevex.microatmsdk.utils.Globals;
import com.mf.mpos.pub.Controler;

import java.util.Map;

/** Sets the terminal's EMV tags from EmvAidParamsActivity's reply. */
public class SetEmvTagActivity extends PosActivity {
    @Override
    protected int activityType() {
        return 11;
    }

    public void callSwipeTask11() {
        runStep(() -> {
            for (Map.Entry<String, String> tag : Globals.emvAidParamsRespModel.emvTags.entrySet()) {
                // Stops at the first tag the terminal rejects and names its key; tags are sent in
                // the map's own iteration order.
                if (!Controler.SetEmvTag(tag.getKey(), tag.getValue())) return failed(false, "Setting EMV tag " + tag.getKey());
            }
            return null;
        });
    }
}
