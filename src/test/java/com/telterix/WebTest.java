package com.telterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jpush.im.android.demo.activity.ChatActivity;

import com.telterix.ui.UseTermsActivity;
import com.telterix.ui.WebsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Test
    public void termsShowTheirTitleAndPageAndReturnCloses() {
        UseTermsActivity activity = Robolectric.buildActivity(UseTermsActivity.class).setup().get();
        assertEquals("使用条款", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("http://www.csdn.net", shadowOf((WebView) activity.findViewById(R.id.webView_terms)).getLastLoadedUrl());
        activity.findViewById(R.id.return_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webPageShowsItsTitleStepsBackAndOpensChat() {
        WebsActivity activity = Robolectric.buildActivity(WebsActivity.class).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.web);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://m.appvendor.example/article/activity.html", shadow.getLastLoadedUrl());
        shadow.getWebChromeClient().onReceivedTitle(web, "哆啦活动");
        assertEquals("哆啦活动", ((TextView) activity.findViewById(R.id.web_title)).getText().toString());

        shadow.setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(1, shadow.getGoBackInvocations());
        shadow.setCanGoBack(false);
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(1, shadow.getGoBackInvocations());

        activity.findViewById(R.id.web_right_btn).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
