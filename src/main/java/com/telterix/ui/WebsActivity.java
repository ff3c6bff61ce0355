/*
 * Shows a web page under a custom title bar. The WebView loads a fixed start page, and the chrome
 * client copies each page title into the header. The header back button steps the WebView back and
 * may open a chat with target "duola"; the right button opens ChatActivity with no extras. The
 * hardware back key walks web history before closing the screen.
 */
package com.telterix.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.jpush.im.android.demo.activity.ChatActivity;

import com.telterix.R;

public class WebsActivity extends Activity {

    WebView webView;
    String url = "http://m.appvendor.example/article/activity.html";
    ImageButton backButton;
    ImageButton chatButton;
    TextView web_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.webviews);
        backButton = (ImageButton) findViewById(R.id.web_btn);
        chatButton = (ImageButton) findViewById(R.id.web_right_btn);
        webView = (WebView) findViewById(R.id.web);
        web_title = (TextView) findViewById(R.id.web_title);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                webView.goBack();
                // A null URL, as before any page has loaded, skips the chat. Otherwise the chat
                // opens only when the current URL equals the URL first requested for that page,
                // that is, when no redirect changed it.
                if (webView.getUrl() != null) {
                    if (webView.getUrl().equals(webView.getOriginalUrl())) {
                        Intent intent = new Intent(WebsActivity.this, ChatActivity.class);
                        intent.putExtra("targetID","duola");
                        // isGroup false together with targetID "duola" asks ChatActivity for a
                        // one-to-one chat.
                        intent.putExtra("isGroup",false);
                        startActivity(intent);
                    }
                }

            }
        });

        chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the back button, this starts ChatActivity without the targetID and
                // isGroup extras.
                Intent intent = new Intent(WebsActivity.this, ChatActivity.class);
                startActivity(intent);
            }
        });
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each title the page reports replaces the header text, so the header follows
                // navigation.
                web_title.setText(title);
            }
        };
        webView.setWebChromeClient(wvcc);
        WebSettings webSettings = webView.getSettings();
        // 如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置不允许访问文件数据
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        // 加载需要显示的网页
        webView.loadUrl(url);
        // 设置Web视图
        webView.setWebViewClient(new WebViewClient());


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history while any exists. Other keys, and back with no history,
        // go to super, where back closes the page.
        if (webView.canGoBack() && (keyCode == KeyEvent.KEYCODE_BACK)) {
            webView.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
