/*
 * Shows a modal update dialog built from the given message and download address; the listener is
 * called only from the later button.
 */
package com.telterix.business;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.telterix.R;

/**
 * Offers a newer version of the app. Updating hands the download address to the system; "later"
 * calls back with type 0 so the caller goes on.
 */
public class UpdateVersionManager {
	private Context mContext;
	private String downloadUrl;
	private String updateMsg;
	private ArtDialogCallbackListener listener;

	public interface ArtDialogCallbackListener {
		void callback(int type);
	}

	public UpdateVersionManager(Context context, String downloadUrl, String updateMsg, String updateType,
			ArtDialogCallbackListener listener) {
		this.mContext = context;
		this.downloadUrl = downloadUrl;
		this.updateMsg = updateMsg;
		this.listener = listener;
	}

	public void checkUpdateInfo() {
		// A blank or whitespace-only message is replaced by the default prompt, and updateMsg must
		// not be null because trim is called on it. The dialog cannot be cancelled, so it closes
		// only through a button.
		new AlertDialog.Builder(mContext)
				.setTitle("发现新版本")
				.setMessage(TextUtils.isEmpty(updateMsg.trim()) ? "有新版本可以更新，是否现在更新？" : updateMsg)
				.setCancelable(false)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Opens the address in whatever app handles ACTION_VIEW for it, without
						// calling the listener.
						mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
					}
				})
				.setNegativeButton(R.string.later_setting, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(0);
					}
				})
				.show();
	}
}
