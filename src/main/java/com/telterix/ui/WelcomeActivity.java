/*
 * Splash screen that sends the user on after three seconds while it checks the app version with
 * the server. switchMainActivity schedules one Timer task that picks the next screen: on the first
 * launch it clears the "isFirstIn" flag and opens Start_pageActivity; otherwise it opens
 * LoginActivity or the "duola" chat. The version result can reschedule that task, or cancel it and
 * show an update dialog whose callback type 0 reschedules it. The timer field is shared by these
 * paths and is cancelled in onDestroy.
 */
package com.telterix.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.demo.activity.ChatActivity;

import com.telterix.R;
import com.telterix.beans.VersionNumberReturnBean;
import com.telterix.business.UpdateVersionManager;
import com.telterix.business.UserManager;
import com.telterix.utils.DuoLaUtils;

import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends Activity {
    private static boolean isExit = false;
    UpdateVersionManager updateManager;
    private OutputStream os;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Read once in onCreate, before the first schedule; it is true when no value has been stored
     * yet.
     */
    Boolean isFirstIn = false;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.duola_welcome_layout);
        // The version check may call switchMainActivity again, which replaces the timer scheduled
        // below, or cancel that timer while the update dialog holds the screen.
        checkVersion();
        SharedPreferences preferences = getSharedPreferences("myActivityNames", MODE_PRIVATE);
        isFirstIn = preferences.getBoolean("isFirstIn", true);
        switchMainActivity();
    }

    private void switchMainActivity() {
        // Cancelling the old timer means each call restarts the three-second wait instead of
        // adding a second route. For example, if a matching version arrives after 1 s, routing
        // happens at about 4 s.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask t = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own background thread, not the UI thread, and it starts
                // the next activity from there.
                if (isFirstIn) {
                    SharedPreferences shared = getSharedPreferences("myActivityNames", MODE_PRIVATE);
                    SharedPreferences.Editor editor = shared.edit();
                    editor.putBoolean("isFirstIn", false);
                    // commit writes the flag before returning, so later launches skip the start
                    // pages.
                    editor.commit();
                    Intent intent = new Intent();
                    intent.setClass(WelcomeActivity.this,
                            Start_pageActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // When JMessageClient has no current user, the user goes to login; otherwise
                    // straight to the chat with "duola".
                    if (JMessageClient.getMyInfo() == null) {
                        Intent intent = new Intent();
                        intent.setClass(WelcomeActivity.this,
                                LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(WelcomeActivity.this, ChatActivity.class);
                        intent.putExtra("targetID", "duola");
                        intent.putExtra("isGroup", false);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        };
        // Single run after 3000 ms; nothing routes before that unless the timer is replaced.
        timer.schedule(t, 3000);
    }

    private void checkVersion() {
        Log.i("currentversion", DuoLaUtils.getAppVersionName());
        UserManager.checkVersion(new UserManager.RequestGetVersionNameResultListener() {
            @Override
            public void onResult(VersionNumberReturnBean bean) {
                // Only a header code of 200 is acted on. Other codes, and onError, leave the
                // already scheduled route as it is.
                if (bean.header.code == 200) {
                    Log.i("checkVersion", bean.data.version);
                    // The versions are compared as exact strings, so "1.0" against "1.0.0" counts
                    // as a mismatch and shows the update dialog.
                    if (bean.data.version.equals(DuoLaUtils
                            .getAppVersionName())) {
                        switchMainActivity();
                    } else {
                        // The dialog gets the download URL from the response. Its callback
                        // reschedules the route only for type 0 and does nothing for other types.
                        updateManager = new UpdateVersionManager(
                                WelcomeActivity.this,
                                bean.data.download_url, " ", "0",
                                new UpdateVersionManager.ArtDialogCallbackListener() {
                                    @Override
                                    public void callback(int type) {
                                        switch (type) {
                                            // Only callback type 0 ("later") continues from
                                            // here; the dialog cancelled the earlier timer.
                                            case 0:
                                                switchMainActivity();
                                                break;
                                        }
                                    }
                                });
                        // Cancelling before the dialog appears stops the splash from routing away
                        // underneath it.
                        timer.cancel();
                        updateManager.checkUpdateInfo();
                    }
                }
            }
            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    protected void onResume() {
        JPushInterface.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        JPushInterface.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before it routes cancels the pending route.
        timer.cancel();
        super.onDestroy();
    }
}
