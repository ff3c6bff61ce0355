package com.telterix.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.jpush.im.android.demo.application.JPushDemoApplication;

/**
 * The app's version and the signed-in user kept on the device.
 */
public class DuoLaUtils {
	private static final String USER_PREFERENCES = "duola_user";
	private static final String KEY_USER_ID = "user_id";

	/**
	 * The versionName of the manifest, or "" when the package can't be read.
	 */
	public static String getAppVersionName() {
		Context context = JPushDemoApplication.getInstance();
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * The signed-in user's id, or "" when nobody is signed in on this device.
	 */
	public static String getLocalUserId(Context context) {
		return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).getString(KEY_USER_ID, "");
	}

	public static void clearLocalUserId(Context context) {
		context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().remove(KEY_USER_ID).commit();
	}
}
