package com.telterix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telterix.R;
import com.telterix.ui.actor.xlist.XListView;

/**
 * Address list screen: the list, or the no-address view when there is none. The public list is
 * null until initModule() runs.
 */
public class AddressesView extends LinearLayout {
	private ImageButton mReturnBtn;
	private ImageButton mMenuBtn;
	private TextView mTitle;
	public SwipeListView listView;
	private View mNoDataLayout;
	private Context mContext;

	public AddressesView(Context context, AttributeSet attr) {
		super(context, attr);
		mContext = context;
	}

	public void initModule() {
		mReturnBtn = (ImageButton) findViewById(R.id.return_btn);
		mTitle = (TextView) findViewById(R.id.title);
		mMenuBtn = (ImageButton) findViewById(R.id.right_btn);
		listView = (SwipeListView) findViewById(R.id.lv_addresseslist);
		mNoDataLayout = findViewById(R.id.nodata_layout);

		mTitle.setText(mContext.getString(R.string.title_address));
		mReturnBtn.setVisibility(View.VISIBLE);
		mMenuBtn.setVisibility(View.VISIBLE);
		mMenuBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.add));
	}

	/**
	 * The return and add buttons share one listener, which dispatches on view id.
	 */
	public void setListeners(OnClickListener listeners) {
		mReturnBtn.setOnClickListener(listeners);
		mMenuBtn.setOnClickListener(listeners);
	}

	public void setItemListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	public void setXListViewListener(XListView.IXListViewListener listener) {
		listView.setXListViewListener(listener);
	}

	/**
	 * true shows the list, false the no-address view.
	 */
	public void setLayoutVisible(boolean hasAddress) {
		listView.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
		mNoDataLayout.setVisibility(hasAddress ? View.GONE : View.VISIBLE);
	}
}
