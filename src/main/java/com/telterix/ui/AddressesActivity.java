/*
 * Hosts AddressesView with one AddressesController acting as its click, row and pull listener, and
 * loads the list on start. Adds and edits run in AddAddressActivity, which is started for a result
 * so its return can trigger a reload.
 */
package com.telterix.ui;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.im.android.demo.activity.BaseActivity;
import cn.jpush.im.android.demo.controller.AddressesController;

import com.telterix.R;
import com.telterix.beans.AddressModel;
import com.telterix.view.AddressesView;

/**
 * The signed-in user's addresses. The list is loaded again when an add or edit comes back.
 */
public class AddressesActivity extends BaseActivity {
	private AddressesView mAddressesView;
	private AddressesController mAddressesController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addresses);
		mAddressesView = (AddressesView) findViewById(R.id.me_address_view);
		mAddressesView.initModule();
		mAddressesController = new AddressesController(mAddressesView, this);
		mAddressesView.setListeners(mAddressesController);
		mAddressesView.setItemListener(mAddressesController);
		mAddressesView.setXListViewListener(mAddressesController);
		mAddressesController.initAddressList();
	}

	/**
	 * type 0 adds an address, 1 edits the one given.
	 */
	public void StartAddAddressActivity(int type, AddressModel address) {
		Intent intent = new Intent(this, AddAddressActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("address", address);
		// Request code 0 is enough, since this is the only screen started for a result here.
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The reload runs on every return, whatever the result code or data, so a cancelled edit
		// also refreshes the list.
		mAddressesController.initAddressList();
	}
}
