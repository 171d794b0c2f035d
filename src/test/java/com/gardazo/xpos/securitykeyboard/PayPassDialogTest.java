package com.gardazo.xpos.securitykeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The PIN dialog opens at the bottom of the screen and keeps the digits typed on its pad. */
@RunWith(RobolectricTestRunner.class)
public class PayPassDialogTest {

    private static void press(View view, String key) {
        if (view instanceof Button && key.equals(((Button) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) press(((ViewGroup) view).getChildAt(i), key);
        }
    }

    @Test
    public void typedPinIsRead() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayPassDialog dialog = new PayPassDialog(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());

        PayPassView pad = dialog.getPayView();
        assertTrue(pad.isAttachedToWindow());
        for (String key : new String[]{"1", "2", "3", "9", "Del", "4", "5", "6", "7"}) press(pad, key);

        assertEquals("123456", pad.getPassword());
        assertEquals("\u25CF\u25CF\u25CF\u25CF\u25CF\u25CF", ((TextView) pad.getChildAt(0)).getText().toString());
        dialog.dismiss();
        assertFalse(shown.isShowing());
    }

    @Test
    public void showingAgainReplacesTheDialogAndMovesThePadToIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayPassDialog dialog = new PayPassDialog(activity);
        Dialog first = ShadowDialog.getLatestDialog();

        dialog.show().setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.4f)
                .setAnimationAndGravity(0, Gravity.TOP);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        assertTrue(dialog.getPayView().isAttachedToWindow());
        assertEquals(Gravity.TOP, second.getWindow().getAttributes().gravity);
    }
}
