/*
 * Binds a profile-editing screen: initModule looks up the child widgets and sets the header,
 * setMeInfo or refreshUserInfo fill them from a stored model or an IM user record, and the three
 * picker methods let the user replace occupation, age or gender from fixed lists.
 * getUpdatedUserInfo then reads the on-screen values back into a new UserModel, so the displayed
 * text is the only state carried between loading and saving. initModule has to run before any
 * other method, since all of them dereference the widget fields it assigns.
 */
package com.telterix.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.model.UserInfo;

import com.telterix.R;
import com.telterix.beans.UserModel;
import com.telterix.ui.MeInfoActivity;
import com.telterix.ui.actor.BottomDialog;
import com.telterix.utils.DuoLaUtils;
import com.telterix.utils.StringUtils;

public class MeInfoView extends LinearLayout {
	private ImageButton mReturnBtn;
	private ImageButton mMenuBtn;
	private TextView mTitle;

	private ImageView mAvatarImage;
	private RelativeLayout mNickNameRL;
	private RelativeLayout mOccupationRL;
	private RelativeLayout mAgeRL;
	private RelativeLayout mSexRL;
	private RelativeLayout mAreaRL;
	private RelativeLayout mLogOutRL;
	private Context mContext;
	private EditText mNickNameEt;
	private TextView mOccupationText;
	private TextView mAgeText;
	private TextView mSexText;
	private MeInfoActivity.DialogCallback mCallback;
	/**
	 * Fixed choices offered by the bottom pickers; the picked string itself becomes the field
	 * value, so editing these entries changes what getUpdatedUserInfo saves.
	 */
	private String[] occupationArr = {"单身汪", "热恋狂", "已婚族", "虎妈", "猫爸", "其他"};
	private String[] sexArr = {"男", "女", "保密"};
	private String[] ageArr = {"60后", "70后", "80后", "90后", "00后"};

	public MeInfoView(Context context, AttributeSet attr) {
		super(context, attr);
		mContext = context;
	}

	public void setMeInfo(UserModel userModel) {
		mNickNameEt.setText(StringUtils.nullStrToEmpty(userModel.nickname));//昵称
		mOccupationText.setText(StringUtils.nullStrToEmpty(userModel.career));//职业
		mAgeText.setText(StringUtils.nullStrToEmpty(userModel.age));//年龄
		mSexText.setText(StringUtils.nullStrToEmpty(userModel.gender));//性别
	}

	/**
	 * 设置头像图像
	 * @param resourceId
	 */
	public void setHeadImage(int resourceId){
		// resourceId must name a drawable resource; Resources.getDrawable throws if it cannot be
		// found.
		mAvatarImage.setImageDrawable(mContext.getResources().getDrawable(resourceId));
	}

	public void initModule() {
		mReturnBtn = (ImageButton) findViewById(R.id.return_btn);
		mTitle = (TextView) findViewById(R.id.title);
		mMenuBtn = (ImageButton) findViewById(R.id.right_btn);

		mNickNameRL =  (RelativeLayout) findViewById(R.id.nick_name_rl);
		mOccupationRL =  (RelativeLayout) findViewById(R.id.occupation_rl);
		mAgeRL =  (RelativeLayout) findViewById(R.id.age_rl);
		mSexRL =  (RelativeLayout) findViewById(R.id.sex_rl);
		mAreaRL =  (RelativeLayout) findViewById(R.id.address_rl);
		mLogOutRL =  (RelativeLayout) findViewById(R.id.lgoout_rl);

		mAvatarImage = (ImageView) findViewById(R.id.iv_userhead);
		mNickNameEt = (EditText) findViewById(R.id.nick_name_et);
		mOccupationText = (TextView) findViewById(R.id.occupation_tv);
		mAgeText = (TextView) findViewById(R.id.age_tv);
		mSexText = (TextView) findViewById(R.id.sex_tv);

		mTitle.setText(mContext.getString(R.string.detail_info));
		mReturnBtn.setVisibility(View.VISIBLE);
		// The right header button gets the add_true drawable as its background; its visibility is
		// left as the layout defines it.
		mMenuBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.add_true));
	}

	public void refreshUserInfo(UserInfo userInf){
		// A null record leaves the screen unchanged; an empty nickname keeps whatever nickname is
		// already shown, while gender is always rewritten, with any value other than male or
		// female shown as the unknown label.
		if(userInf!=null){
			if(!TextUtils.isEmpty(userInf.getNickname())){
				mNickNameEt.setText(userInf.getNickname());
			}
			if(userInf.getGender()== UserInfo.Gender.male) {
				mSexText.setText(mContext.getString(R.string.man));
			}else if(userInf.getGender()== UserInfo.Gender.female){
				mSexText.setText(mContext.getString(R.string.woman));
			}else {
				mSexText.setText(mContext.getString(R.string.unknown));
			}
		}
	}

	/**
	 * One shared listener receives clicks from all these views, so it has to tell them apart by
	 * view id.
	 */
	public void setListeners(View.OnClickListener listeners) {
		mReturnBtn.setOnClickListener(listeners);
		mOccupationRL.setOnClickListener(listeners);
		mAgeRL.setOnClickListener(listeners);
		mSexRL.setOnClickListener(listeners);
		mAreaRL.setOnClickListener(listeners);
		mLogOutRL.setOnClickListener(listeners);
		mMenuBtn.setOnClickListener(listeners);
	}


	public void setNickNameText(String nickName){
		mNickNameEt.setText(nickName);
	}
	public String getNickNameText(){
		return mNickNameEt.getText().toString();
	}

	public void setOccupationText(String occupation){
		mOccupationText.setText(occupation);
	}

	/**
	 * Opens a bottom picker. The chosen entry replaces the shown text, which getUpdatedUserInfo
	 * later reads back.
	 */
	public void SelectSex() {
		Dialog dialog = new BottomDialog(mContext, sexArr, new BottomDialog.ICallBack() {
			@Override
			public void getClickedDialogInfo(String info) {
				mSexText.setText(info);
			}
		});
		dialog.show();
	}

	/**
	 * Same flow as SelectSex but over occupationArr; a new dialog is built on each call, so
	 * nothing carries over between openings except the text it writes.
	 */
	public void SetOccupation() {
		Dialog dialog = new BottomDialog(mContext, occupationArr, new BottomDialog.ICallBack() {
			@Override
			public void getClickedDialogInfo(String info) {
				mOccupationText.setText(info);
			}
		});
		dialog.show();
	}

	/**
	 * Writes the chosen entry of ageArr into the age field.
	 */
	public void SetAge() {
		Dialog dialog = new BottomDialog(mContext, ageArr, new BottomDialog.ICallBack() {
			@Override
			public void getClickedDialogInfo(String info) {
				mAgeText.setText(info);
			}
		});
		dialog.show();
	}

	/**
	 * Builds a fresh model from what the screen currently shows rather than updating the one
	 * passed to setMeInfo, so a field never loaded or picked comes back as whatever text the
	 * widget holds.
	 */
	public UserModel getUpdatedUserInfo(){
		UserModel userModel = new UserModel();
		try {
			// If the locally stored id is missing or not numeric, the exception is only printed
			// and id keeps the value a new UserModel starts with; the remaining fields are still
			// filled.
			userModel.id = Integer.valueOf(DuoLaUtils.getLocalUserId(mContext));
		}catch (Exception e){
			e.printStackTrace();
		}
		// realname and avator are fixed here, not read from the screen; the image set by
		// setHeadImage does not reach the model.
		userModel.realname = "";//真实姓名
		userModel.nickname = getNickNameText();//昵称
		userModel.avator = "default";
		userModel.age = mAgeText.getText().toString();//年龄
		// Gender is saved as the displayed label, so after refreshUserInfo it holds the text of a
		// string resource, while after SelectSex it holds an entry of sexArr.
		userModel.gender = mSexText.getText().toString();//性别
		userModel.career = mOccupationText.getText().toString();//职业
		return  userModel;
	}

}
