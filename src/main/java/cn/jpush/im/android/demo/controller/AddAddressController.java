/*
 * Handles taps on the add/edit address screen; the type given at construction decides whether the
 * finish button creates a new address (0) or updates an existing one (any other value). Both paths
 * read the form through the view's getAddressModel and require name, mobile, type, address and
 * city to be non-blank. If any is blank, a dialog asks the user to complete the information and
 * nothing is sent. On a reply with header code 200 a toast is shown and the activity closes;
 * request errors appear as a toast.
 */
package cn.jpush.im.android.demo.controller;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import cn.jpush.im.android.demo.tools.ToastUtils;

import com.telterix.R;
import com.telterix.beans.AddressModel;
import com.telterix.beans.GetAddressReturnBean;
import com.telterix.beans.MyAddressModel;
import com.telterix.business.UserManager;
import com.telterix.ui.AddAddressActivity;
import com.telterix.ui.actor.CenterDialog;
import com.telterix.ui.adapter.AddressListAdapter;
import com.telterix.view.AddAddressView;

import java.util.ArrayList;
import java.util.List;

public class AddAddressController implements View.OnClickListener {
    private AddAddressView mAddAddressView;

    private CenterDialog centerDialog;
    private List<MyAddressModel> list = new ArrayList<MyAddressModel>();
    private int startNum = 0;
    private AddressListAdapter adapter;
    private Handler mHandler;

    private int type = 0;// type=0表示添加，否则表示修改

    private AddAddressActivity mContext;

    public AddAddressController(AddAddressView addAddressView, AddAddressActivity context, int type) {
        this.mAddAddressView = addAddressView;
        this.mContext = context;
        this.type = type;
        // The prompt dialog is built once here and reused by both createMyAddress and
        // updateMyAddress whenever validation fails.
        centerDialog = new CenterDialog(mContext, "请将信息补充完全!");
    }

    @Override
    public void onClick(View v) {
        // Row taps open the address-type dialog, the city picker, or the detail-address editor,
        // which is seeded with field code 2, the title "detailed address" and the text already
        // entered.
        switch (v.getId()) {
        case R.id.add_addrtype_rl:
            mAddAddressView.setAddAddrtypeDialogShow();
            break;
        case R.id.add_addrcity_rl:
            mContext.StartCityListActivity();
            break;
        case R.id.add_address_rl:
            mContext.StartUpdateInfoActivity(2, "详细地址", mAddAddressView.getAddressInfoText());
            break;
        case R.id.return_btn: // 返回
            mContext.finish();
            break;
        case R.id.right_btn: // 完成
            // Any nonzero type takes the update path, so the same screen serves both adding and
            // editing.
            if (type == 0) {
                createMyAddress();
            }
            else {
                updateMyAddress();
            }
            break;

        default:
            break;
        }
    }

    private void createMyAddress() {
        AddressModel createAddress = mAddAddressView.getAddressModel();
        // Each field must be non-null and still non-empty after trim, so a name of "  " fails;
        // city_code is not checked here and is only logged in the else branch.
        if (createAddress.name != null && !createAddress.name.trim().equals("") && createAddress.mobile != null
                && !createAddress.mobile.trim().equals("") && createAddress.type != null && !createAddress.type.trim().equals("")
                && createAddress.address != null && !createAddress.address.trim().equals("") && createAddress.city != null
                && !createAddress.city.trim().equals("")) {
            UserManager.createUserAddressRequest(createAddress, new UserManager.RequestGetAddressResultListener() {

                @Override
                public void onResult(GetAddressReturnBean res) {
                    // Only code 200 counts as success; any other code gives no feedback and keeps
                    // the form open for another try.
                    if (res.header.code == 200) {
                        ToastUtils.showShort(mContext, "添加成功");
                        mContext.finish();
                    }
                }

                @Override
                public void onError(String err) {
                    // Concatenating with an empty string turns a null error into the text "null"
                    // rather than passing null to the toast.
                    ToastUtils.showShort(mContext, "" + err);
                }
            });
        }
        else {
            // The fields are logged before the prompt so a maintainer can see which one failed the
            // check.
            Log.i("createMyAddress", "name:" + createAddress.name);
            Log.i("createMyAddress", "mobile:" + createAddress.mobile);
            Log.i("createMyAddress", "type:" + createAddress.type);
            Log.i("createMyAddress", "address:" + createAddress.address);
            Log.i("createMyAddress", "city_code:" + createAddress.city_code);
            Log.i("createMyAddress", "city:" + createAddress.city);
            centerDialog.show();
        }
    }

    // 完成修改地址
    private void updateMyAddress() {
        AddressModel addressModel = mAddAddressView.getAddressModel();
        // This is the same five-field check as createMyAddress, but here nothing is logged when it
        // fails.
        if (addressModel.name != null && !addressModel.name.trim().equals("") && addressModel.mobile != null
                && !addressModel.mobile.trim().equals("") && addressModel.type != null && !addressModel.type.trim().equals("")
                && addressModel.address != null && !addressModel.address.trim().equals("") && addressModel.city != null
                && !addressModel.city.trim().equals("")) {
            UserManager.updateAddressRequest(addressModel, new UserManager.RequestGetAddressResultListener() {

                @Override
                public void onResult(GetAddressReturnBean res) {
                    if (res.header.code == 200) {
                        ToastUtils.showShort(mContext, "修改成功");
                        mContext.finish();
                    }
                }

                @Override
                public void onError(String err) {
                    ToastUtils.showShort(mContext, "" + err);
                }
            });
        }
        else {
            centerDialog.show();
        }
    }

}
