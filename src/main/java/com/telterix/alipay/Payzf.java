/*
 * Builds Alipay's order string from the fixed partner and seller ids and the call's values. It
 * runs PayTask on a new thread, cuts the resultStatus value out of the answer and posts it to the
 * callback on the main thread.
 */
package com.telterix.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.telterix.geche.payResultCallBack;

/**
 * Pays an order with Alipay and reports Alipay's resultStatus as payType 1, on the main thread.
 */
public class Payzf {
	public static final String PARTNER = "2088000000000000";
	public static final String SELLER = "pay@appvendor.example";

	private Context mContext;
	private payResultCallBack callBack;

	public Payzf(Context context, payResultCallBack callBack) {
		this.mContext = context;
		this.callBack = callBack;
	}

	public void pay(String subject, String body, String orderNo, String totalFee, String notifyUrl) {
		final String orderInfo = "partner=\"" + PARTNER + "\"&seller_id=\"" + SELLER + "\"&out_trade_no=\"" + orderNo
				+ "\"&subject=\"" + subject + "\"&body=\"" + body + "\"&total_fee=\"" + totalFee + "\"&notify_url=\""
				+ notifyUrl + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
		// PayTask.pay blocks until Alipay answers, so it runs off the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The context given to the constructor must be an Activity, or this cast fails.
				String result = new PayTask((Activity) mContext).pay(orderInfo, true);
				// For an answer like resultStatus={9000};memo={}, start lands just after the
				// opening brace and the next closing brace ends the value, which gives "9000".
				int start = result.indexOf("resultStatus={") + "resultStatus={".length();
				final String resultStatus = result.substring(start, result.indexOf("}", start));
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						callBack.onResultFinish(1, resultStatus);
					}
				});
			}
		}).start();
	}
}
