/*
 * Shows a message in a title-less dialog with one OK button. Pressing OK dismisses the dialog.
 * When the close flag passed to the constructor is true, it also hands the owning activity and the
 * same message to Utils.closeError.
 */
package com.eldevex.microatmsdk.custom;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.eldevex.microatmsdk.R;
import com.eldevex.microatmsdk.utils.Utils;

public class CustomAlertDialog extends Dialog {

	Activity a;
	private String msg;
	private TextView messageTv;
	private Button okBtn;
	private boolean close;

	public CustomAlertDialog(Activity activity, String msg,boolean close) {
		super(activity, R.style.CustomAlertDialog);
		this.a = activity;
		this.msg = msg;
		this.close = close;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, because Android rejects
		// window features once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.eldevex_custom_dialog);

		messageTv = findViewById(R.id.tv_message_eldevex);
		messageTv.setText(msg);

		okBtn = findViewById(R.id.btn_ok_eldevex);
		okBtn.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				if(close){
					Utils.closeError(a, msg);
				}
			}
		});
	}
}
