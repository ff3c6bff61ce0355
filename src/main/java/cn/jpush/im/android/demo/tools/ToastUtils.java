/*
 * Shows a message briefly in a short Toast tied to the given context.
 */
package cn.jpush.im.android.demo.tools;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	public static void showShort(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
