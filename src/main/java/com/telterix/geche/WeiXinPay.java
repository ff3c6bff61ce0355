/*
 * Fills a WeChat PayReq for one order and sends it through the IWXAPI created in the constructor
 * for the fixed app id. The handler passes WeChat's error code on as text with payType 0.
 */
package com.telterix.geche;

import android.app.Activity;
import android.content.Context;

import com.telterix.beans.PayRequestInfo;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * Pays an order with WeChat Pay and reports WeChat's answer code as payType 0.
 */
public class WeiXinPay {
	public static final String APP_ID = "wx_telterix";

	private payResultCallBack callBack;
	private IWXAPI api;

	public WeiXinPay(Context context, Activity activity, PayRequestInfo payRequestInfo, payResultCallBack callBack) {
		this.callBack = callBack;
		api = WXAPIFactory.createWXAPI(context, APP_ID);
	}

	public void pay(String subject, String body, String orderNo, String totalFee, String notifyUrl) {
		PayReq req = new PayReq();
		req.appId = APP_ID;
		req.prepayId = orderNo;
		// A fresh UUID with its hyphens removed gives a 32-character hex nonce for each request.
		req.nonceStr = UUID.randomUUID().toString().replace("-", "");
		// Seconds since the epoch, so 1234567 ms becomes "1234".
		req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		req.packageValue = "Sign=WXPay";
		req.extData = "subject=" + subject + "&body=" + body + "&total_fee=" + totalFee + "&notify_url=" + notifyUrl;
		api.sendReq(req, new IWXAPIEventHandler() {
			@Override
			public void onResp(int errCode) {
				callBack.onResultFinish(0, String.valueOf(errCode));
			}
		});
	}
}
