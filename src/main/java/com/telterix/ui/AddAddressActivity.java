/*
 * Hosts AddAddressView for adding or editing an address. The type extra goes to
 * AddAddressController, and the address extra, which may be null, fills the view. The two request
 * codes tell onActivityResult whether the city list or UpdateInfoActivity has answered.
 */
package com.telterix.ui;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.im.android.demo.activity.BaseActivity;
import cn.jpush.im.android.demo.controller.AddAddressController;

import com.telterix.R;
import com.telterix.beans.AddressModel;
import com.telterix.view.AddAddressView;

/**
 * Adds an address (type 0) or edits the one handed in (type 1). The city comes back from the city
 * list, the detailed address from UpdateInfoActivity.
 */
public class AddAddressActivity extends BaseActivity {
	private static final int REQUEST_CITY = 1;
	private static final int REQUEST_ADDRESS = 2;
	private AddAddressView mAddAddressView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_address);
		int type = getIntent().getIntExtra("type", 0);
		mAddAddressView = (AddAddressView) findViewById(R.id.add_addr_view);
		mAddAddressView.initModule((AddressModel) getIntent().getSerializableExtra("address"));
		mAddAddressView.setListeners(new AddAddressController(mAddAddressView, this, type));
	}

	public void StartCityListActivity() {
		startActivityForResult(new Intent(this, CityListActivity.class), REQUEST_CITY);
	}

	/**
	 * Passes the title and the current text in; only an answer whose result code is 2 is read back
	 * as the detailed address.
	 */
	public void StartUpdateInfoActivity(int type, String title, String info) {
		Intent intent = new Intent(this, UpdateInfoActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("title", title);
		intent.putExtra("info", info);
		startActivityForResult(intent, REQUEST_ADDRESS);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A picker closed with back returns no data, so nothing changes.
		if (data == null) {
			return;
		}
		// The city needs both the name and the code that CityListActivity returns with RESULT_OK.
		if (requestCode == REQUEST_CITY && resultCode == RESULT_OK) {
			mAddAddressView.setCity(data.getStringExtra("city"), data.getStringExtra("city_code"));
		} else if (requestCode == REQUEST_ADDRESS && resultCode == 2) {
			// UpdateInfoActivity answers with the type it was opened with: 2, the detailed address.
			mAddAddressView.setAddressInfoText(data.getStringExtra("info"));
		}
	}
}
