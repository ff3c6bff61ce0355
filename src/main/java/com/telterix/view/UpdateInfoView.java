package com.telterix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.demo.controller.UpdateInfoController;

import com.telterix.R;

/**
 * Edits one value. getOldInfo() is the value it was opened with.
 */
public class UpdateInfoView extends LinearLayout {
	private ImageButton mReturnBtn;
	private ImageButton mMenuBtn;
	private TextView mTitle;
	private EditText mInfoEt;
	private String mOldInfo;
	private Context mContext;

	public UpdateInfoView(Context context, AttributeSet attr) {
		super(context, attr);
		mContext = context;
	}

	public void initModule() {
		mReturnBtn = (ImageButton) findViewById(R.id.return_btn);
		mTitle = (TextView) findViewById(R.id.title);
		mMenuBtn = (ImageButton) findViewById(R.id.right_btn);
		mInfoEt = (EditText) findViewById(R.id.edit_updateinfo);

		mReturnBtn.setVisibility(View.VISIBLE);
		mMenuBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.add_true));
	}

	public void setListeners(UpdateInfoController listeners) {
		mReturnBtn.setOnClickListener(listeners);
		mMenuBtn.setOnClickListener(listeners);
	}

	public void setTitle(String title) {
		mTitle.setText(title);
	}

	public void setInfo(String info) {
		mOldInfo = info;
		mInfoEt.setText(info);
	}

	public String getInfo() {
		return mInfoEt.getText().toString();
	}

	public String getOldInfo() {
		return mOldInfo;
	}
}
