/*
 * Stand-in for the WeChat SDK's answer handler: errCode 0 is paid, -2 cancelled by the user.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
    void onResp(int errCode);
}
