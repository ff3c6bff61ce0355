/*
 * Checks where the welcome screen routes on launch. It goes to the start pages on first launch, to
 * login when no chat user is signed in, and to a chat when one is. When the server reports a newer
 * version it shows an update dialog first. A preference flag records whether the app has launched
 * before, and notFirstLaunch clears it so the other tests go past the start pages. routed polls
 * until a started intent appears, since the route may be started after setup returns.
 */
package com.telterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.demo.activity.ChatActivity;

import com.telterix.stubs.AppServer;
import com.telterix.ui.LoginActivity;
import com.telterix.ui.Start_pageActivity;
import com.telterix.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTestSupport {

    private static void notFirstLaunch() {
        // commit writes synchronously, so the flag is stored before the activity is built.
        app().getSharedPreferences("myActivityNames", Context.MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
    }

    private static Intent routed(final WelcomeActivity activity) throws Exception {
        final Intent[] next = new Intent[1];
        // The lambda keeps the intent it found. getNextStartedActivity removes the intent from the
        // queue, so calling it again would return the next one or null.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstLaunchRoutesToStartPageOnce() throws Exception {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(Start_pageActivity.class.getName(), routed(activity).getComponent().getClassName());
        // Routing has already set isFirstIn to false, so the next launch skips the start page.
        assertFalse(app().getSharedPreferences("myActivityNames", Context.MODE_PRIVATE).getBoolean("isFirstIn", true));
    }

    @Test
    public void routesToLoginWhenNobodySignedIn() throws Exception {
        notFirstLaunch();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), routed(activity).getComponent().getClassName());
        // past the version check's timer too: one screen is started
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void routesToChatWhenSignedIn() throws Exception {
        notFirstLaunch();
        JMessageClient.login("小哆", UserInfo.Gender.male);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = routed(activity);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        // When signed in, the route opens a one-to-one chat (isGroup false) with targetID 'duola'.
        assertEquals("duola", next.getStringExtra("targetID"));
        assertFalse(next.getBooleanExtra("isGroup", true));
    }

    @Test
    public void newerServerVersionOffersUpdateAndLaterRoutesOn() throws Exception {
        server.stop();
        // Copies the server data to a temp file with its version changed from 1.0 to 2.0 and
        // restarts the server on it. The replace only matches that exact text and spacing;
        // otherwise the data stays unchanged and no dialog would come.
        String data = new String(Files.readAllBytes(Paths.get(System.getProperty("telterix.server.data"))), StandardCharsets.UTF_8);
        Path newer = Files.createTempFile("server-data", ".json");
        Files.write(newer, data.replace("\"version\": \"1.0\"", "\"version\": \"2.0\"").getBytes(StandardCharsets.UTF_8));
        server = new AppServer(System.getProperty("telterix.server"), newer.toString());
        notFirstLaunch();

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Even after 3.5 seconds the dialog stays up and no screen is started, so routing waits
        // for the user's answer.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The positive button opens the download link with ACTION_VIEW. The negative button,
        // pressed next, moves on to login.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://m.appvendor.example/app/telterix.apk", download.getDataString());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), routed(activity).getComponent().getClassName());
    }

    @Test
    public void serverDownStillRoutes() throws Exception {
        // With the server down, no update dialog is shown and the route still ends at login.
        server.stop();
        notFirstLaunch();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = routed(activity);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
