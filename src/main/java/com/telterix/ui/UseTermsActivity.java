/*
 * Shows the terms of use: it inflates a TermsView, has it load a fixed web page, and closes the
 * activity on whatever click the view passes to its listener.
 */
package com.telterix.ui;

import android.os.Bundle;
import android.view.View;

import cn.jpush.im.android.demo.activity.BaseActivity;

import com.telterix.R;
import com.telterix.view.TermsView;

/**
 * 用户使用条款详情
 */
public class UseTermsActivity extends BaseActivity {
    private TermsView mTermsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        mTermsView = (TermsView) findViewById(R.id.layout_terms);
        mTermsView.initModule();
        mTermsView.loadTermsUrl("http://www.csdn.net");
        // This single listener always finishes, so every click the view forwards ends the screen.
        mTermsView.setListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
