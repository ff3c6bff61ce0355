/*
 * Stand-in for the WeChat SDK's payment request, which no registry serves: the fields the app fills.
 */
package com.tencent.mm.sdk.modelpay;

public class PayReq {
    public String appId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String extData;
}
