/*
 * Wraps the terms screen: initModule finds the header and a WebView, sets the terms title, shows
 * the return button and hides the right one, and loadTermsUrl then loads a page into the WebView.
 */
package com.telterix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telterix.R;

public class TermsView extends LinearLayout {
	private ImageButton mReturnBtn;
	private ImageButton mMenuBtn;
	private TextView mTitle;
	private WebView mWebView;
	private Context mContext;

	public TermsView(Context context, AttributeSet attr) {
		super(context, attr);
		mContext = context;
	}

	public void initModule() {
		mReturnBtn = (ImageButton) findViewById(R.id.return_btn);
		mTitle = (TextView) findViewById(R.id.title);
		mMenuBtn = (ImageButton) findViewById(R.id.right_btn);
		mWebView = (WebView) findViewById(R.id.webView_terms);

		mTitle.setText(mContext.getString(R.string.title_term));
		mReturnBtn.setVisibility(View.VISIBLE);
		mMenuBtn.setVisibility(GONE);
	}

	public void loadTermsUrl(String url){
		// Requires initModule first, since mWebView is only assigned there.
		mWebView.loadUrl(url);
	}
	
	public void setListeners(OnClickListener listeners) {
		// Only the return button is wired; the right button is hidden in initModule.
		mReturnBtn.setOnClickListener(listeners);

	}

}
