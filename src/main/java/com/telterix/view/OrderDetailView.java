/*
 * Wraps an order detail screen: initModule looks up the header, the detail list and the pay
 * button, shows the return button and hides the right one, and setListeners routes return and pay
 * clicks to one listener.
 */
package com.telterix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telterix.R;

public class OrderDetailView extends LinearLayout {
	private ImageButton mReturnBtn;
	private ImageButton mMenuBtn;
	public TextView mTitle;
	public ListView listView;
	public Button payBtn;
	private Context mContext;

	public OrderDetailView(Context context, AttributeSet attr) {
		super(context, attr);
		mContext = context;
	}

	public void initModule() {
		mReturnBtn = (ImageButton) findViewById(R.id.return_btn);
		mTitle = (TextView) findViewById(R.id.title);
		mMenuBtn = (ImageButton) findViewById(R.id.right_btn);
		listView = (ListView) findViewById(R.id.lv_orderDetaillist);
		payBtn = (Button) findViewById(R.id.payBtn);

		mReturnBtn.setVisibility(View.VISIBLE);
		// listView and payBtn are public so the owning screen fills the list and reacts to payment
		// directly; they stay null until initModule runs.
		mMenuBtn.setVisibility(GONE);
	}

	public void setListeners(OnClickListener listeners) {
		mReturnBtn.setOnClickListener(listeners);
		payBtn.setOnClickListener(listeners);
	}

	

}
