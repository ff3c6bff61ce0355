/*
 * Centered dialog that shows one string with a cancel text. Tapping cancel or touching outside the
 * dialog dismisses it. The width is fixed and the height follows the content.
 */
package com.telterix.ui.actor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telterix.R;

public class CenterDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private TextView infoText ;
	private TextView cancelText ;
	private String data = null;
	public CenterDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	/**
	 * The context must be an Activity; onCreate casts it again for the window manager.
	 */
	public CenterDialog(Context context, String data) {
		super(context, R.style.Dialog);
		this.context = context;
		this.data = data;
		this.setOwnerActivity((Activity) context);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_center_dialog);
		WindowManager.LayoutParams wl = getWindow().getAttributes();
		WindowManager windowManager = ((Activity)context).getWindowManager();
		windowManager.getDefaultDisplay();
		// 500 is raw pixels, so the dialog's physical width changes with screen density.
		wl.width = 500;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.gravity = Gravity.CENTER;
		this.onWindowAttributesChanged(wl);
		this.setCanceledOnTouchOutside(true);
		infoText = (TextView) this.findViewById(R.id.dialog_info);
		// With the theme-only constructor, data stays null and the text view shows nothing.
		infoText.setText(data);
		cancelText = (TextView) this.findViewById(R.id.cancel_textview);
		cancelText.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_textview:

			dismiss();

			break;
		default:
			break;
		}

	}


}
