/*
 * Shows a bottom-anchored sheet offering two payment methods for one order. Tapping either option
 * builds the matching payment helper with the stored PayRequestInfo and callback, passes it the
 * order's subject, body, number, total and notify URL, then closes the sheet; cancel only closes
 * it.
 */
package com.telterix.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.telterix.R;
import com.telterix.alipay.Payzf;
import com.telterix.beans.PayRequestInfo;
import com.telterix.geche.WeiXinPay;
import com.telterix.geche.payResultCallBack;

public class PaySelectDialog extends Dialog implements View.OnClickListener{
    private Activity activity;
    private PayRequestInfo payRequestInfo;
    private Context mContext;
    /**
     * Handed unchanged to whichever payment helper runs; this dialog never calls it itself.
     */
    payResultCallBack callback;

    public PaySelectDialog(Context context, Activity activity,int theme,PayRequestInfo payRequestInfo,payResultCallBack callback) {
        super(context, theme);
        this.activity = activity;
        this.payRequestInfo = payRequestInfo;
        this.mContext = context;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_pay_select_dialog);
        // Pins the dialog window to the bottom of the screen; the theme passed to the constructor
        // decides its look.
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.weixinLayout).setOnClickListener(this);
        findViewById(R.id.zhifubaoLayout).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weixinLayout:
                WeiXinPay weiXinPay = new WeiXinPay(mContext,activity,payRequestInfo,callback);
                weiXinPay.pay(payRequestInfo.subject, payRequestInfo.body, payRequestInfo.order_no, payRequestInfo.total_free, payRequestInfo.notify_url);
                // The sheet is dismissed right after pay is started, so any result reported
                // through the callback arrives after this dialog has closed.
                dismiss();
                break;
            case R.id.zhifubaoLayout:
                Payzf payzf = new Payzf(mContext,callback);
                payzf.pay(payRequestInfo.subject, payRequestInfo.body, payRequestInfo.order_no, payRequestInfo.total_free, payRequestInfo.notify_url);
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
