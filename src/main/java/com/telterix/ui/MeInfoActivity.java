/*
 * Inflates the profile layout, prepares MeInfoView, attaches a MeInfoController as its listener
 * and starts the user load last, so the view is set up before the controller fills it.
 */
package com.telterix.ui;

import android.os.Bundle;

import cn.jpush.im.android.demo.activity.BaseActivity;
import cn.jpush.im.android.demo.controller.MeInfoController;

import com.telterix.R;
import com.telterix.view.MeInfoView;

/**
 * The signed-in user's profile, loaded from the server.
 */
public class MeInfoActivity extends BaseActivity {

	public interface DialogCallback {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_info);
		MeInfoView meInfoView = (MeInfoView) findViewById(R.id.me_info_view);
		meInfoView.initModule();
		MeInfoController meInfoController = new MeInfoController(meInfoView, this);
		meInfoView.setListeners(meInfoController);
		meInfoController.initUserInfo();
	}
}
