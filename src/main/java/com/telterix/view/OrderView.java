/*
 * Wraps the order list screen: initModule finds the header, the swipeable order list, a progress
 * panel and an empty-state panel with its button, and exposes the list and panels as public fields
 * so the owning screen can toggle them as loading finishes. Clicks on both header buttons and the
 * empty-state button go to one shared listener, while item taps go through setItemListener.
 */
package com.telterix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telterix.R;

public class OrderView extends LinearLayout {
	private ImageButton mReturnBtn;
	private ImageButton mMenuBtn;
	private TextView mTitle;
	public SwipeListView listView;
	public LinearLayout progressLayout;
	private Context mContext;
	public LinearLayout noOrderLayout;
	public Button findDuolaBtn;

	public OrderView(Context context, AttributeSet attr) {
		super(context, attr);
		mContext = context;
	}

	public void initModule() {
		mReturnBtn = (ImageButton) findViewById(R.id.return_btn);
		mTitle = (TextView) findViewById(R.id.title);
		mMenuBtn = (ImageButton) findViewById(R.id.right_btn);
		listView = (SwipeListView) findViewById(R.id.lv_orderlist);
		progressLayout = (LinearLayout) findViewById(R.id.processLayout);

		mTitle.setText(mContext.getString(R.string.title_order));
		mReturnBtn.setVisibility(View.VISIBLE);
		mMenuBtn.setVisibility(View.VISIBLE);

		// These two are looked up after the header is configured; setListeners dereferences
		// findDuolaBtn, so it has to be called after initModule.
		noOrderLayout = (LinearLayout)findViewById(R.id.noOrderLayout);
		findDuolaBtn = (Button)findViewById(R.id.findDuolaBtn);
	}

	public void setListeners(OnClickListener listeners) {
		mReturnBtn.setOnClickListener(listeners);
		mMenuBtn.setOnClickListener(listeners);
		findDuolaBtn.setOnClickListener(listeners);
	}

	public void setItemListener(AdapterView.OnItemClickListener listeners) {
		listView.setOnItemClickListener(listeners);
	}

	/**
	 * Callback type for reporting a soft keyboard height.
	 */
	public static interface Listener {
		void onSoftKeyboardShown(int softkeyboardHeight);
	}

}
