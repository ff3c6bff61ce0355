/*
 * Robolectric tests of two web screens. The terms screen shows a fixed title and URL, and its
 * return button finishes it. The web page screen loads an article URL, shows the title the page
 * reports, and opens chat from its right button. Back steps through the page history while it has
 * one, and closes the screen otherwise.
 */
package com.telterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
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
    /**
     * A key press and its release; both are sent because Android's default back handling in
     * Activity completes on the release.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    private static final KeyEvent BACK_UP = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);

    @Test
    public void termsShowTheirTitleAndPageAndReturnCloses() {
        UseTermsActivity activity = Robolectric.buildActivity(UseTermsActivity.class).setup().get();
        assertEquals("使用条款", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The shadow records the URL passed to loadUrl without any network access.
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
        // The page is plain http, so the manifest must allow cleartext traffic.
        assertTrue((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_USES_CLEARTEXT_TRAFFIC) != 0);
        // Calls the chrome client directly, as the WebView would when a page reports its title.
        shadow.getWebChromeClient().onReceivedTitle(web, "哆啦活动");
        assertEquals("哆啦活动", ((TextView) activity.findViewById(R.id.web_title)).getText().toString());

        // With history present, onKeyDown must consume the back key (true) and call goBack exactly
        // once, leaving the activity open.
        shadow.setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.web_right_btn).performClick();
        // getNextStartedActivity gives the intent passed to startActivity.
        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Without history, back falls through to the default, which finishes the activity; the
        // goBack count stays at 1.
        shadow.setCanGoBack(false);
        activity.dispatchKeyEvent(BACK);
        activity.dispatchKeyEvent(BACK_UP);
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }
}
