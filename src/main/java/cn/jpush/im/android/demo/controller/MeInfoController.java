/*
 * Drives the profile screen for MeInfoActivity. It fills MeInfoView first from the local
 * JMessageClient account and then from the server user, and handles each click the view forwards
 * to it. Server calls go through UserManager, and HttpUtil calls their listeners on the main
 * thread, so the callbacks can touch the view and show toasts directly.
 */
package cn.jpush.im.android.demo.controller;

import android.content.Intent;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.demo.tools.ToastUtils;

import com.telterix.R;
import com.telterix.beans.GetUserReturnBean;
import com.telterix.business.UserManager;
import com.telterix.ui.AddressesActivity;
import com.telterix.ui.LoginActivity;
import com.telterix.ui.MeInfoActivity;
import com.telterix.utils.DuoLaUtils;
import com.telterix.view.MeInfoView;

/**
 * Controller for the profile screen: shows the user from the server, opens the pickers, saves
 * the profile and logs out.
 */
public class MeInfoController implements View.OnClickListener {
	private MeInfoView mMeInfoView;
	private MeInfoActivity mContext;

	public MeInfoController(MeInfoView meInfoView, MeInfoActivity context) {
		this.mMeInfoView = meInfoView;
		this.mContext = context;
	}

	public void initUserInfo() {
		// Shows the locally known account at once, so the screen has content while the server
		// request is in flight.
		mMeInfoView.refreshUserInfo(JMessageClient.getMyInfo());
		UserManager.getUserRequest(DuoLaUtils.getLocalUserId(mContext), new UserManager.RequestGetUserResultListener() {

			@Override
			public void onResult(GetUserReturnBean res) {
				// Only a 200 header that carries data replaces the display; any other answer
				// leaves the local info shown and shows no message.
				if (res.header.code == 200 && res.data != null) {
					mMeInfoView.setMeInfo(res.data);
				}
			}

			@Override
			public void onError(String err) {
				ToastUtils.showShort(mContext, err);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_btn:
			mContext.finish();
			break;
		case R.id.occupation_rl:
			mMeInfoView.SetOccupation();
			break;
		case R.id.age_rl:
			mMeInfoView.SetAge();
			break;
		case R.id.sex_rl:
			mMeInfoView.SelectSex();
			break;
		case R.id.address_rl:
			mContext.startActivity(new Intent(mContext, AddressesActivity.class));
			break;
		case R.id.lgoout_rl:
			// Logout clears both the messaging session and the stored user id before LoginActivity
			// opens, and finish removes this screen so back does not return to it.
			JMessageClient.logout();
			DuoLaUtils.clearLocalUserId(mContext);
			mContext.startActivity(new Intent(mContext, LoginActivity.class));
			mContext.finish();
			break;
		case R.id.right_btn:
			// Sends the view's edited fields; a non-200 answer shows the server's header message
			// instead of the success text.
			UserManager.updateUserRequest(mMeInfoView.getUpdatedUserInfo(), new UserManager.RequestGetUserResultListener() {

				@Override
				public void onResult(GetUserReturnBean res) {
					ToastUtils.showShort(mContext, res.header.code == 200
							? mContext.getString(R.string.modify_success_toast) : res.header.message);
				}

				@Override
				public void onError(String err) {
					ToastUtils.showShort(mContext, err);
				}
			});
			break;
		default:
			break;
		}
	}
}
