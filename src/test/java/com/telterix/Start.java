/*
 * Launches the app's launcher activity under Robolectric while a local HTTP server runs. It prints
 * the texts on the first screen, then polls for up to ten seconds for the next activity that
 * screen starts. The server is stopped in the finally block even when launching or polling throws.
 */
package com.telterix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.im.android.demo.application.JPushDemoApplication;

import com.telterix.stubs.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The start: runs the app under Robolectric from the manifest's launcher activity, with the
 * server stand-in on this machine, and prints the screen it shows and the screen it routes to.
 * Run it as README says; the test suite does not include it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // mkdirs ignores its result and does nothing when the directory already exists.
        new File("/data/data/com.telterix").mkdirs();
        // Started before the activity so requests made during startup find it; if start itself
        // throws, the try block is never entered and there is nothing to stop.
        AppServer server = AppServer.start();
        try {
            // Gives null when the manifest declares no launcher activity, and the next statement
            // then throws NullPointerException.
            Intent launch = JPushDemoApplication.getInstance().getPackageManager()
                    .getLaunchIntentForPackage("com.telterix");
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup drives the activity through create, start and resume, so its views exist
            // before they are read.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("Started " + launcher.getName() + ", showing: " + texts(activity.getWindow().getDecorView()));
            // Each pass runs the main looper's pending tasks, so delayed routing can fire, then
            // takes any started intent. With 50 ms sleeps, that is at most about 200 passes.
            long end = System.currentTimeMillis() + 10000;
            Intent next = null;
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(50);
            }
            System.out.println(next == null ? "It routed nowhere." : "It routed to " + next.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the view tree depth first and wraps each TextView's text in brackets; a layout holding
     * TextViews "A" then "B" gives "[A][B]". Any TextView subclass also counts, and views of
     * neither kind give "".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
