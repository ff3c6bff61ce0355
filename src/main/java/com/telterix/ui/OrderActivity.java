/*
 * Hosts OrderView with one OrderController as its click and row listener and loads the orders. It
 * opens a row's detail for a result, so a payment made there can be shown in the list.
 */
package com.telterix.ui;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.im.android.demo.activity.BaseActivity;
import cn.jpush.im.android.demo.controller.OrderController;

import com.telterix.R;
import com.telterix.beans.OrderInfoBean;
import com.telterix.view.OrderView;

/**
 * The signed-in user's orders. A paid detail coming back shows its row as paid.
 */
public class OrderActivity extends BaseActivity {
	private OrderController mOrderController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		OrderView orderView = (OrderView) findViewById(R.id.me_order_view);
		orderView.initModule();
		mOrderController = new OrderController(orderView, this);
		orderView.setListeners(mOrderController);
		orderView.setItemListener(mOrderController);
		mOrderController.initOrderList();
	}

	public void StartOrderDetailActivity(OrderInfoBean order, int position) {
		Intent intent = new Intent(this, OrderDetailActivity.class);
		// Type and id are held as strings on the bean and parsed here; a non-numeric value throws
		// NumberFormatException.
		intent.putExtra("orderType", Integer.parseInt(order.order_type));
		intent.putExtra("orderId", Long.parseLong(order.id));
		intent.putExtra("orderNo", order.order_no);
		intent.putExtra("totalAmount", order.total_amount);
		intent.putExtra("orderState", order.order_status);
		// The row position travels with the detail so the answer can name the row to mark.
		intent.putExtra("payPos", position);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			// A missing payPos gives -1, which setOrderPaid ignores.
			mOrderController.setOrderPaid(data.getIntExtra("payPos", -1));
		}
	}
}
