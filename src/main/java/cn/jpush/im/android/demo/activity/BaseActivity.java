/*
 * Common base for the app's screens; it adds nothing to Activity itself.
 */
package cn.jpush.im.android.demo.activity;

import android.app.Activity;

public class BaseActivity extends Activity {
}
