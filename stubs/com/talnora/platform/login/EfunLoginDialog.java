// Stand-in for the maker's sign-in library (com.talnora.platform.login): a plain dialog asking for an
// account name. Log in answers "1000" for an account seen before, "1006" for a new one (registered), with
// a user id kept per account, the time as timestamp and a sign; Cancel or back answers "1101".
package com.talnora.platform.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.talnora.core.tools.EfunStringUtil;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

public class EfunLoginDialog {

	/** login type of an efun account */
	public static final int LOGIN_TYPE_EFUN = 7;

	public static void show(final Activity activity, final OnEfunLoginListener listener) {
		final EditText account = new EditText(activity);
		account.setHint("account name");
		new AlertDialog.Builder(activity).setTitle("Efun sign-in").setView(account)
				.setPositiveButton("Log in", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onFinishLoginProcess(login(activity, account.getText().toString().trim()));
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						LoginParameters p = new LoginParameters();
						p.setCode("1101");
						listener.onFinishLoginProcess(p);
					}
				}).show();
	}

	private static LoginParameters login(Context context, String name) {
		SharedPreferences accounts = context.getSharedPreferences("efun_login_standin", Context.MODE_PRIVATE);
		LoginParameters p = new LoginParameters();
		String uid = accounts.getString("account_" + name, null);
		if (uid == null) {
			uid = String.valueOf(accounts.getLong("lastUid", 100000) + 1);
			accounts.edit().putString("account_" + name, uid).putLong("lastUid", Long.parseLong(uid)).commit();
			p.setCode("1006");
		} else {
			p.setCode("1000");
		}
		p.setUserId(uid);
		p.setTimestamp(String.valueOf(System.currentTimeMillis()));
		p.setSign(EfunStringUtil.toMd5(uid + p.getTimestamp(), false));
		p.setLoginType(LOGIN_TYPE_EFUN);
		return p;
	}
}
