/*
 * Routes the two title-bar buttons of UpdateInfoActivity to returnMeInfoActivity, so either button
 * hands the caller a value; other clicks do nothing.
 */
package cn.jpush.im.android.demo.controller;

import android.view.View;

import com.telterix.R;
import com.telterix.ui.UpdateInfoActivity;
import com.telterix.view.UpdateInfoView;

/**
 * Done returns the edited value; return gives back the value the screen was opened with.
 */
public class UpdateInfoController implements View.OnClickListener {
	private UpdateInfoView mUpdateInfoView;
	private UpdateInfoActivity mContext;

	public UpdateInfoController(UpdateInfoView updateInfoView, UpdateInfoActivity context) {
		this.mUpdateInfoView = updateInfoView;
		this.mContext = context;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_btn:
			// Handing back the old value lets a cancel look like an unchanged edit to the caller.
			mContext.returnMeInfoActivity(mUpdateInfoView.getOldInfo());
			break;
		case R.id.right_btn:
			mContext.returnMeInfoActivity(mUpdateInfoView.getInfo());
			break;
		default:
			break;
		}
	}
}
