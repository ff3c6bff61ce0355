/*
 * Drives the address list screen: initAddressList fetches the addresses for the locally stored
 * user id, stores them in list and builds a new AddressListAdapter over them. It shows the list
 * layout or the empty layout depending on whether any addresses came back. Row taps open the edit
 * screen with the tapped address, and the add button opens it empty. Deletes arrive as handler
 * messages (what 0, position in arg2, address id in obj) and are sent to the server by delAddress.
 * Pull-to-refresh and load-more are both deferred 2 seconds on that same handler.
 */
package cn.jpush.im.android.demo.controller;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.jpush.im.android.demo.tools.ToastUtils;

import com.telterix.R;
import com.telterix.beans.AddressModel;
import com.telterix.beans.GetAddressListReturnBean;
import com.telterix.beans.GetAddressReturnBean;
import com.telterix.business.UserManager;
import com.telterix.ui.AddressesActivity;
import com.telterix.ui.actor.xlist.XListView;
import com.telterix.ui.adapter.AddressListAdapter;
import com.telterix.utils.DuoLaUtils;
import com.telterix.view.AddressesView;
import com.telterix.view.SwipeListView;

import java.util.ArrayList;
import java.util.List;

public class AddressesController implements
        View.OnClickListener,
        AdapterView.OnItemClickListener,
        XListView.IXListViewListener {

    /**
     * Holds whatever initAddressList last received; onItemClick indexes it by row position, so it
     * must line up with the adapter's rows.
     */
    private List<AddressModel> list = new ArrayList<AddressModel>();
    private int startNum = 0;
    private AddressListAdapter adapter;
    private SwipeListView listView;
    private Handler mHandler;

    private AddressesActivity mContext;
    private AddressesView mAddressesView;

    public AddressesController(AddressesView addressesView, AddressesActivity context) {
        this.mAddressesView = addressesView;
        this.mContext = context;
        listView = addressesView.listView;
        // A Handler built with no looper argument binds to the constructing thread's looper, so
        // handleMessage and the postDelayed runnables run on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                // 删除地址
                case 0:
                    // arg2 carries the row position, and obj becomes the address id through
                    // String.valueOf, so a null obj would become the text "null".
                    delAddress(msg.arg2, String.valueOf(msg.obj));
                    break;
                default:
                    break;
                }
                super.handleMessage(msg);
            };
        };
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Mode 1 plus the tapped address opens the form for editing; the add button below passes
        // mode 0 and null instead.
        mContext.StartAddAddressActivity(1, list.get(position));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.return_btn: // 返回
            mContext.finish();
            break;
        case R.id.right_btn: // 添加地址
            mContext.StartAddAddressActivity(0, null);
            break;

        default:
            break;
        }

    }

    public void initAddressList() {// 获取地址列表
        UserManager.queryUserAddressesRequest(DuoLaUtils.getLocalUserId(mContext), new UserManager.RequestAddressesListResultListener() {

            @Override
            public void onResult(GetAddressListReturnBean res) {
                if (res.header.code == 200) {
                    // A non-200 code leaves both list and layout unchanged; a null or empty data
                    // set hides the list layout without replacing list.
                    if (res.data != null && res.data.size() > 0) {
                        list = res.data;
                        Log.i("queryUserAddressesRequest", "list=" + list.size());
                        mAddressesView.setLayoutVisible(true);
                        // A fresh adapter is built on every successful load. It is given the
                        // handler, so row actions can reach handleMessage, and the swipe list's
                        // right-side view width.
                        adapter = new AddressListAdapter(mContext, list, mHandler, listView.getRightViewWidth());
                        listView.setAdapter(adapter);
                    }
                    else {
                        mAddressesView.setLayoutVisible(false);
                    }
                }
            }

            @Override
            public void onError(String err) {
                ToastUtils.showShort(mContext, err);
            }
        });

    }

    public void delAddress(final int position, String addressid) {
        UserManager.deleteAddressRequest(addressid, new UserManager.RequestGetAddressResultListener() {

            @Override
            public void onResult(GetAddressReturnBean res) {
                // position is not used here; on success the adapter is only asked to redraw, and
                // "deleted successfully" is shown.
                if (res.header.code == 200) {
                    Log.i("delAddress", "200");
                    // The adapter already removed the row from list when its delete was tapped.
                    adapter.notifyDataSetChanged();
                    ToastUtils.showShort(mContext, "删除成功");
                }
            }

            @Override
            public void onError(String err) {
                ToastUtils.showShort(mContext, err);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Waits 2 seconds, empties list and tells the adapter, then requests the whole list again.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // initAddressList is asynchronous, so onLoad runs before the new data arrives.
                initAddressList();
                onLoad();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        Log.i("OrderController", "startNum=" + startNum);
        // 延时2秒，更新数据
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // No new data is fetched here; the adapter is only told to redraw its current rows
                // after the 2-second delay.
                adapter.notifyDataSetChanged();
                onLoad();
            }
        }, 2000);
    }

    private void onLoad() {
    }

}
