package com.telterix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.demo.application.JPushDemoApplication;

import com.alipay.sdk.app.PayTask;
import com.telterix.stubs.AppServer;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Each test runs against a fresh server stand-in loaded from stubs/server-data.json.
 */
public abstract class AppTestSupport {
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        // the device's data folder, where the city database is copied to
        new File("/data/data/com.telterix").mkdirs();
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        JMessageClient.logout();
        PayTask.setResultStatus("6001");
        IWXAPI.setErrCode(-2);
    }

    protected static Context app() {
        return JPushDemoApplication.getInstance();
    }

    protected static void signIn(String userId) {
        app().getSharedPreferences("duola_user", Context.MODE_PRIVATE).edit().putString("user_id", userId).commit();
    }

    protected static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Slides the list's row left, from where no button of the row sits. */
    protected static void slideLeft(View list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, 250, y);
        touch(list, MotionEvent.ACTION_MOVE, 150, y);
        touch(list, MotionEvent.ACTION_UP, 50, y);
    }

    /**
     * Runs the main looper until the condition holds: the server answers on other threads.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(10);
        }
    }
}
