/*
 * Popup for choosing a sex. The constructor inflates the layout, shows the popup at once at the
 * bottom of the parent's window, and then binds the three text views. Choosing man reports 0 and
 * woman reports 1 to the callback before dismissing; cancel dismisses without any callback.
 */
package com.telterix.ui.actor;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telterix.R;

public class PopWindowSex implements View.OnClickListener {

    private Context mContext;//上下文环境
    private View contentview;
    private PopupWindow popupWindow;//选择框
    private TextView man_bt;//男bt
    private TextView woman_bt;//女bt
    private TextView sex_cancle;//取消
    /**
     * Holds the last choice, -1 until one is made; it is read only to pass to the callback.
     */
    private int result=-1;
    private PopWindowSexCallBack callback;//回调接口传递性别数据


    /**
     * 构造函数
     *
     * @param parent  父控件
     * @param context 上下文
     * @param callback 回调接口
     */
    public PopWindowSex(View parent, Context context, PopWindowSexCallBack callback) {
        LayoutInflater inflater = LayoutInflater.from(context);
        contentview = inflater.inflate(R.layout.sex_popwindow, null);
        popupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.callback = callback;
        // The popup is shown before fillViews attaches the click listeners; both steps happen
        // inside this constructor.
        showAsDropDown(parent);
        mContext = context;

        fillViews(contentview);
    }

    //绑定事件
    private void fillViews(View contentview) {
        man_bt = (TextView) contentview.findViewById(R.id.man_bt);
        woman_bt = (TextView) contentview.findViewById(R.id.woman_bt);
        sex_cancle = (TextView) contentview.findViewById(R.id.cancle_bt);
        man_bt.setOnClickListener(this);
        woman_bt.setOnClickListener(this);
        sex_cancle.setOnClickListener(this);
    }
    //在最底端显示
    private void showAsDropDown(View parent) {
        popupWindow.setFocusable(true);
        // Being focusable and having a background drawable lets the popup close on an outside
        // touch or the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // showAtLocation with BOTTOM and zero offsets places the popup at the bottom of the window
        // that holds parent, not just below parent.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_bt:
                // Cancel only dismisses; the callback never hears of it.
                popupWindow.dismiss();
                break;
            case R.id.man_bt:
                this.result=0;
                callback.onResult(result);
                dismiss();
                break;
            case R.id.woman_bt:
                this.result=1;
                callback.onResult(result);
                dismiss();
                break;
        }
    }

    /**
     * 关闭popWindow
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    //性别选择回调接口
    public interface PopWindowSexCallBack {
        void onResult(int type);
    }
}
