/*
 * Runs an edit screen for one piece of profile text. It reads a type code, a title and the current
 * text from the launching intent, and connects an UpdateInfoView to an UpdateInfoController that
 * is given this activity. returnMeInfoActivity hands a chosen text back as the "info" extra and
 * then closes the screen.
 */
package com.telterix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.jpush.im.android.demo.activity.BaseActivity;
import cn.jpush.im.android.demo.controller.UpdateInfoController;

import com.telterix.R;
import com.telterix.view.UpdateInfoView;

public class UpdateInfoActivity extends BaseActivity {

	/**
	 * Used as the result code in setResult; it stays -1 when the launching intent has no "type"
	 * extra.
	 */
	private int type = -1;
	private UpdateInfoController mUpdateInfoController;
	private UpdateInfoView mUpdateInfoView;
	private String title;
	private String updateinfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updateinfo);
		type = getIntent().getIntExtra("type", -1);
		title = getIntent().getStringExtra("title");
		updateinfo = getIntent().getStringExtra("info");

		mUpdateInfoView = (UpdateInfoView) findViewById(R.id.updateinfo_view);
		mUpdateInfoView.initModule();
		mUpdateInfoController = new UpdateInfoController(mUpdateInfoView, this);
		mUpdateInfoView.setListeners(mUpdateInfoController);
		mUpdateInfoView.setTitle(title);
		mUpdateInfoView.setInfo(updateinfo);

	}

	public void returnMeInfoActivity(String info) {
		Intent intent = new Intent();
		intent.setClass(this, MeInfoActivity.class);
		intent.putExtra("info", info);
		// The result code is the launch type, not RESULT_OK. The class set on this intent starts
		// nothing; the intent only travels back to the caller as result data.
		setResult(type, intent);
		finish();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a back press is handled. It returns the old value, so
		// leaving this way drops the edit.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			returnMeInfoActivity(mUpdateInfoView.getOldInfo());
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
