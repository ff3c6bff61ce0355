/*
 * Inflates the detail layout, prepares OrderDetailView and attaches an OrderDetailController built
 * with this activity passed twice; this activity reads none of the extras itself.
 */
package com.telterix.ui;

import android.os.Bundle;

import cn.jpush.im.android.demo.activity.BaseActivity;
import cn.jpush.im.android.demo.controller.OrderDetailController;

import com.telterix.R;
import com.telterix.view.OrderDetailView;

/**
 * One order's detail. Started with orderType, orderId, orderNo, totalAmount, orderState and payPos.
 */
public class OrderDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activiy_order_detail);
		OrderDetailView orderDetailView = (OrderDetailView) findViewById(R.id.orderDetailView);
		orderDetailView.initModule();
		orderDetailView.setListeners(new OrderDetailController(orderDetailView, this, this));
	}
}
