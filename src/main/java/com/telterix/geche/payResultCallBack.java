package com.telterix.geche;

/**
 * The answer of a payment channel: payType 0 is WeChat Pay, where "0" means paid; 1 is Alipay,
 * where "9000" means paid.
 */
public interface payResultCallBack {
	void onResultFinish(int payType, String payResultCode);
}
