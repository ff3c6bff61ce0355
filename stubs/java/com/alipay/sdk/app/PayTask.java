/*
 * Stand-in for the Alipay SDK's PayTask, which no registry serves. Payment is a billing service:
 * every payment is answered as cancelled by the user (resultStatus 6001), unless a test's own call
 * to setResultStatus chooses another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /**
     * Blocks like the SDK's own call, so it must not run on the main thread.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + resultStatus + "};memo={};result={" + orderInfo + "}";
    }
}
