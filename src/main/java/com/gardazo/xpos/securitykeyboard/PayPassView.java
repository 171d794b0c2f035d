package com.gardazo.xpos.securitykeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The PIN entry of the pay dialog: a row with one dot per digit typed, over the number pad.
 */
public class PayPassView extends PayPassKeyboardView {
    private final TextView dots;

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dots = new TextView(context);
        dots.setGravity(Gravity.CENTER);
        dots.setTextSize(24);
        // Index 0 puts the dots above the number pad the superclass constructor added.
        addView(dots, 0);
    }

    @Override
    protected void onPasswordChanged(int length) {
        StringBuilder text = new StringBuilder();
        // One ● per digit, so the digits themselves never appear here. This runs only on key
        // presses, after dots is set.
        for (int i = 0; i < length; i++) text.append('\u25CF');
        dots.setText(text);
    }
}
