package com.telterix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterix.R;
import com.telterix.beans.AddressModel;
import com.telterix.ui.actor.BottomDialog;
import com.telterix.utils.DuoLaUtils;

/**
 * Add/edit address form. In edit mode it shows the address it was given and keeps its id.
 */
public class AddAddressView extends LinearLayout {
	private ImageButton mReturnBtn;
	private ImageButton mMenuBtn;
	private TextView mTitle;
	private RelativeLayout mAddrTypeRL;
	private RelativeLayout mAddrCityRL;
	private RelativeLayout mAddressRL;
	private EditText mReceiverEt;
	private EditText mContactPhoneEt;
	private TextView mAddrTypeText;
	private TextView mAddrCityText;
	private TextView mAddressText;
	private Context mContext;
	private AddressModel mAddress;
	/**
	 * The address types that the list adapter knows.
	 */
	private String[] addrTypeArr = {"家", "公司"};

	public AddAddressView(Context context, AttributeSet attr) {
		super(context, attr);
		mContext = context;
	}

	/**
	 * address is the one to edit, or null to add a new one.
	 */
	public void initModule(AddressModel address) {
		mReturnBtn = (ImageButton) findViewById(R.id.return_btn);
		mTitle = (TextView) findViewById(R.id.title);
		mMenuBtn = (ImageButton) findViewById(R.id.right_btn);
		mAddrTypeRL = (RelativeLayout) findViewById(R.id.add_addrtype_rl);
		mAddrCityRL = (RelativeLayout) findViewById(R.id.add_addrcity_rl);
		mAddressRL = (RelativeLayout) findViewById(R.id.add_address_rl);
		mReceiverEt = (EditText) findViewById(R.id.add_receiveer_et);
		mContactPhoneEt = (EditText) findViewById(R.id.add_contactphone_et);
		mAddrTypeText = (TextView) findViewById(R.id.add_addrtype_tv);
		mAddrCityText = (TextView) findViewById(R.id.add_addrcity_tv);
		mAddressText = (TextView) findViewById(R.id.add_address_tv);

		mReturnBtn.setVisibility(View.VISIBLE);
		mMenuBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.add_true));
		if (address == null) {
			mAddress = new AddressModel();
			mTitle.setText(mContext.getString(R.string.title_addaddress));
		} else {
			mAddress = address;
			mTitle.setText(mContext.getString(R.string.title_editaddress));
			mReceiverEt.setText(address.name);
			mContactPhoneEt.setText(address.mobile);
			mAddrTypeText.setText(address.type);
			mAddrCityText.setText(address.city);
			mAddressText.setText(address.address);
		}
	}

	public void setListeners(OnClickListener listeners) {
		mReturnBtn.setOnClickListener(listeners);
		mMenuBtn.setOnClickListener(listeners);
		mAddrTypeRL.setOnClickListener(listeners);
		mAddrCityRL.setOnClickListener(listeners);
		mAddressRL.setOnClickListener(listeners);
	}

	/**
	 * The address as the form shows it, for the signed-in user.
	 */
	public AddressModel getAddressModel() {
		mAddress.user_id = DuoLaUtils.getLocalUserId(mContext);
		mAddress.name = mReceiverEt.getText().toString();
		mAddress.mobile = mContactPhoneEt.getText().toString();
		mAddress.type = mAddrTypeText.getText().toString();
		mAddress.city = mAddrCityText.getText().toString();
		mAddress.address = mAddressText.getText().toString();
		return mAddress;
	}

	public String getAddressInfoText() {
		return mAddressText.getText().toString();
	}

	public void setAddressInfoText(String address) {
		mAddressText.setText(address);
	}

	public void setCity(String city, String cityCode) {
		mAddrCityText.setText(city);
		mAddress.city_code = cityCode;
	}

	public void setAddAddrtypeDialogShow() {
		new BottomDialog(mContext, addrTypeArr, new BottomDialog.ICallBack() {
			@Override
			public void getClickedDialogInfo(String info) {
				mAddrTypeText.setText(info);
			}
		}).show();
	}
}
