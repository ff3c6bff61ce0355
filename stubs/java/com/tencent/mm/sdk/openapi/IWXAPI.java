/*
 * Stand-in for the WeChat SDK's API object. Payment is a billing service: every request is answered
 * as cancelled by the user (-2), unless a test's own call to setErrCode chooses another answer.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public class IWXAPI {
    private static int errCode = -2;
    private final String appId;

    IWXAPI(String appId) {
        this.appId = appId;
    }

    public static void setErrCode(int code) {
        errCode = code;
    }

    public boolean sendReq(PayReq req, IWXAPIEventHandler handler) {
        if (req.appId == null || !req.appId.equals(appId)) {
            return false;
        }
        handler.onResp(errCode);
        return true;
    }
}
