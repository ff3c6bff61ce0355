/*
 * Dialog anchored at the bottom of the screen that lists strings and reports the one tapped. The
 * caller passes the strings and an ICallBack. onCreate stretches the window to the display width,
 * binds the array through an ArrayAdapter, and onItemClick sends data[position] to the callback
 * and then dismisses. The cancel text only dismisses and never calls the callback.
 */
package com.telterix.ui.actor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telterix.R;

public class BottomDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

	private Context context;
	private ListView listview = null;
	private TextView cancelText ;
	private String [] data = null;
	ICallBack icallBack = null;
	public BottomDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	/**
	 * The context must be an Activity: it is cast here and again in onCreate to reach the window
	 * manager.
	 */
	public BottomDialog(Context context, String[] data, ICallBack iCallBack) {
		super(context, R.style.SexSettingDialog);
		this.context = context;
		this.data = data;
		this.icallBack = iCallBack;
		this.setOwnerActivity((Activity) context);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_bottom_dialog);
		WindowManager.LayoutParams wl = getWindow().getAttributes();
		WindowManager windowManager = ((Activity)context).getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		// Full display width in pixels, together with WRAP_CONTENT height and BOTTOM gravity,
		// makes the dialog a strip along the bottom edge.
		wl.width = display.getWidth();
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.gravity = Gravity.BOTTOM;
		this.onWindowAttributesChanged(wl);
		this.setCanceledOnTouchOutside(true);
		listview = (ListView) this.findViewById(R.id.custom_listview);
		cancelText = (TextView) this.findViewById(R.id.cancel_textview);
		cancelText.setOnClickListener(this);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_custom_dialog, data);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
	}
	
	/**
	 * Works only after onCreate has created the list, and only on rows now on screen. The position
	 * is shifted by the first visible one, so position 5 with first visible 3 is child 2. A row
	 * off screen gives null and nothing is colored.
	 */
	public void setDefaultIndex(int i){
		// the adapter items are strings; the row view is the child shown at that position
		View item = listview.getChildAt(i - listview.getFirstVisiblePosition());
		if (item instanceof TextView) {
			((TextView) item).setTextColor(context.getResources().getColor(R.color.blue));
		}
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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// The position indexes data directly because the adapter was built over the same array.
		icallBack.getClickedDialogInfo(data[position]);
		dismiss();
	}

	public interface ICallBack {

		void getClickedDialogInfo(String clickedInfo);
	}

}
