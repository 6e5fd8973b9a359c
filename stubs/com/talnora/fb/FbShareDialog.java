// Stand-in for the Facebook SDK's share dialog: shows the shared link and caption; Share answers
// success, Cancel (or back) answers failure.
package com.talnora.fb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class FbShareDialog {

	public interface OnShareListener {
		void onShareResult(boolean success);
	}

	public static void show(Activity activity, String link, String caption, final OnShareListener listener) {
		new AlertDialog.Builder(activity).setTitle("Share on Facebook").setMessage(link + "\n" + caption)
				.setPositiveButton("Share", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onShareResult(true);
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						listener.onShareResult(false);
					}
				}).show();
	}
}
