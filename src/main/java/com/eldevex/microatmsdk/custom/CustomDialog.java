/*
 * Shows a message with one OK button, and OK always dismisses the dialog. With close set, OK then
 * either finishes the activity (when history is set) or passes the message to the login screen's
 * closeError.
 */
package com.eldevex.microatmsdk.custom;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.eldevex.microatmsdk.MicroAtmLoginScreen;
import com.eldevex.microatmsdk.R;

public class CustomDialog extends Dialog {
	Activity a;
	private String msg;
	private TextView messageTv;
	private Button okBtn;
	private boolean close, history, matm, rennetix;

	public CustomDialog(Activity activity, String msg, boolean close, boolean history) {
		super(activity, R.style.CustomAlertDialog);
		this.a = activity;
		this.msg = msg;
		this.close = close;
		this.history = history;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This call must come before setContentView, which fixes the window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.eldevex_custom_dialog);

		messageTv = findViewById(R.id.tv_message_eldevex);
		messageTv.setText(msg);

		okBtn = findViewById(R.id.btn_ok_eldevex);
		okBtn.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				if (close) {
					// history takes precedence over the login-screen path: the activity is
					// finished and closeError is never reached.
					if (history) {
						a.finish();
						return;
					}
					// This line is reached only when close is true and history is false, so the
					// activity must be a MicroAtmLoginScreen or this cast throws
					// ClassCastException.
					MicroAtmLoginScreen loginActivity = ((MicroAtmLoginScreen) a);
					if (loginActivity != null) {
						loginActivity.closeError(msg);
					}
				}
			}
		});
	}
}
