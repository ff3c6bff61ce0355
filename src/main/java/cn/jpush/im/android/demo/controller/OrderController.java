/*
 * Runs the order list for OrderActivity. The list field holds the rows the OrderListAdapter was
 * built with. It is filled and trimmed in place and never reassigned, and each change is followed
 * by notifyDataSetChanged, through showOrders where the empty-state layout must follow too.
 * Loading and deleting go through OrderManager and paying through PaySelectDialog. A row is marked
 * paid either from the dialog callback or, through setOrderPaid, from OrderActivity when a detail
 * screen reports a payment.
 */
package cn.jpush.im.android.demo.controller;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.jpush.im.android.demo.activity.ChatActivity;
import cn.jpush.im.android.demo.tools.ToastUtils;

import com.telterix.R;
import com.telterix.beans.OrderInfoBean;
import com.telterix.beans.OrderReturnBean;
import com.telterix.beans.PayRequestInfo;
import com.telterix.business.OrderManager;
import com.telterix.geche.payResultCallBack;
import com.telterix.ui.OrderActivity;
import com.telterix.ui.adapter.OrderListAdapter;
import com.telterix.utils.DuoLaUtils;
import com.telterix.view.OrderView;
import com.telterix.view.PaySelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller for the order list screen: loads the user's orders, opens a row's detail, and pays
 * or deletes a row from its buttons.
 */
public class OrderController implements View.OnClickListener, AdapterView.OnItemClickListener,
		OrderListAdapter.viewOnClickInterface {

	private List<OrderInfoBean> list = new ArrayList<OrderInfoBean>();
	private OrderListAdapter adapter;
	private OrderView mOrderView;
	private OrderActivity mContext;

	public OrderController(OrderView orderView, OrderActivity context) {
		this.mOrderView = orderView;
		this.mContext = context;
		adapter = new OrderListAdapter(mContext, list, this);
		mOrderView.listView.setAdapter(adapter);
	}

	public void initOrderList() {
		// Shows the spinner and hides the empty notice until an answer arrives.
		mOrderView.progressLayout.setVisibility(View.VISIBLE);
		mOrderView.noOrderLayout.setVisibility(View.GONE);
		OrderManager.requestOrderList(DuoLaUtils.getLocalUserId(mContext), new OrderManager.RequestOrderListResultListener() {

			@Override
			public void onResult(OrderReturnBean res) {
				mOrderView.progressLayout.setVisibility(View.GONE);
				// The list is cleared before the answer is checked, so a non-200 reply or missing
				// data leaves no rows and the empty notice shows.
				list.clear();
				if (res.header.code == 200 && res.data != null && res.data.list != null) {
					list.addAll(res.data.list);
				}
				showOrders();
			}

			@Override
			public void onError(String err) {
				// On a failed connection the old rows stay as they were.
				mOrderView.progressLayout.setVisibility(View.GONE);
				ToastUtils.showShort(mContext, err);
			}
		});
	}

	private void showOrders() {
		mOrderView.noOrderLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Shows the row at position as paid.
	 */
	public void setOrderPaid(int position) {
		// Out-of-range positions are dropped: -1 comes from OrderActivity's default or from
		// indexOf when the row is gone, and with 3 rows a position of 3 is ignored too.
		if (position >= 0 && position < list.size()) {
			list.get(position).order_status = "2";
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_btn:
			mContext.finish();
			break;
		case R.id.findDuolaBtn:
			Intent intent = new Intent(mContext, ChatActivity.class);
			// Opens a one-to-one chat with the fixed target id.
			intent.putExtra("targetID", "duola");
			intent.putExtra("isGroup", false);
			mContext.startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mContext.StartOrderDetailActivity(list.get(position), position);
	}

	/**
	 * The pay and delete buttons of the row at position.
	 */
	@Override
	public void onClick(View v, final int position) {
		// The row is captured as an object so the later callbacks act on this order even if rows
		// shift in the meantime.
		final OrderInfoBean order = list.get(position);
		switch (v.getId()) {
		case R.id.payBtn:
			PayRequestInfo payRequestInfo = new PayRequestInfo();
			payRequestInfo.order_no = order.order_no;
			payRequestInfo.total_free = order.total_amount + "";
			// Subject and body are copied only when non-empty; otherwise those fields stay as
			// PayRequestInfo sets them.
			if (!TextUtils.isEmpty(order.subject)) {
				payRequestInfo.subject = order.subject;
			}
			if (!TextUtils.isEmpty(order.body)) {
				payRequestInfo.body = order.body;
			}
			new PaySelectDialog(mContext, mContext, R.style.Dialog, payRequestInfo, new payResultCallBack() {
				@Override
				public void onResultFinish(int payType, String payResultCode) {
					// The row is found again by indexOf rather than by position, since a delete
					// may have moved it while the dialog was open.
					if ((payType == 0 && "0".equals(payResultCode)) || (payType == 1 && "9000".equals(payResultCode))) {
						setOrderPaid(list.indexOf(order));
					}
				}
			}).show();
			break;
		case R.id.delete:
			mOrderView.listView.hiddenRight(mOrderView.listView.mPreItemView);
			OrderManager.deleteOrderRequest(order.id, new OrderManager.RequestOrderListResultListener() {

				@Override
				public void onResult(OrderReturnBean res) {
					if (res.header.code == 200) {
						// Removing by object rather than by position means a shifted list cannot
						// lose the wrong row; a non-200 answer removes nothing and shows no
						// message.
						list.remove(order);
						showOrders();
						ToastUtils.showShort(mContext, "删除成功");
					}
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
