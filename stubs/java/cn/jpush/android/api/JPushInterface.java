/*
 * Stand-in for the JPush push SDK's JPushInterface, which no registry serves. Push is an outside
 * service: these calls only keep the activities' resume/pause pairing and reach nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
