/*
 * Builds a three-column grid of buttons in code and routes each press to onKey. onKey edits the
 * digit buffer and reports its new length through onPasswordChanged, which subclasses override to
 * show it. getPassword reads the same buffer.
 */
package com.gardazo.xpos.securitykeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;

/**
 * The number pad a PIN is typed on: digits 0-9 and a delete key; keeps up to six digits.
 */
public class PayPassKeyboardView extends LinearLayout {
    private static final int MAX_LENGTH = 6;
    private static final String DELETE = "Del";
    private final StringBuilder password = new StringBuilder();

    public PayPassKeyboardView(Context context) {
        this(context, null);
    }

    public PayPassKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(3);
        // Twelve keys fill four rows of three; the empty label sits bottom-left and is disabled,
        // so it never reaches onKey.
        for (String key : new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE}) {
            Button button = new Button(context);
            button.setText(key);
            button.setEnabled(!key.isEmpty());
            button.setOnClickListener(v -> onKey(key));
            keys.addView(button);
        }
        addView(keys);
    }

    private void onKey(String key) {
        if (DELETE.equals(key)) {
            if (password.length() > 0) password.deleteCharAt(password.length() - 1);
        } else if (password.length() < MAX_LENGTH) {
            password.append(key);
        }
        // Runs on every press even when nothing changed, such as Del on an empty buffer.
        onPasswordChanged(password.length());
    }

    protected void onPasswordChanged(int length) {
    }

    public String getPassword() {
        return password.toString();
    }
}
