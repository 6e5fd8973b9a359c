/*
 * Demo screen that runs the SDK entry point through each of its features. onCreate turns on debug
 * and info logging, loads the layout, picks the Google channel and starts ad setup, then wires
 * twelve buttons to login, two pay flows, a share and platform calls with statuses 1 to 8. Each
 * pay, share and platform click builds a fresh entity in a shared field, attaches a callback where
 * one is needed and hands it to EfunSDK. The lifecycle overrides forward onResume, onPause,
 * onDestroy and onActivityResult to the SDK.
 */
package com.talnora.os.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.os.callback.FbFeedCallback;
import com.talnora.os.callback.GuanWangFinishCallback;
import com.talnora.os.callback.OnPayListener;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.efunen.euzslm.R;

public class MainActivity extends Activity {

	// 用户信息
	public EfunLoginEntity efunLoginEntity = new EfunLoginEntity();

	/**
	 * Stays null until a pay button is pressed, and both pay buttons replace it on every click.
	 */
	public EfunPayEntity efunPayEntity = null;

	public EfunShareEntity efunShareEntity = null;

	/**
	 * Shared by the eight platform buttons, so it always holds whichever one was clicked last.
	 */
	public EfunPlatformEntity efunPlatform = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// enable efunLog
		EfunLogUtil.enableDebug(true);
		EfunLogUtil.enableInfo(true);

		// The layout has to be set before the findViewById calls below, or they return null and
		// setOnClickListener throws.
		setContentView(R.layout.main);
		// choose channel  type
		EfunSDK.getInstance().efunChannelType(this, EfunChannelType.CHANNEL_GOOGLE);
		// advert initialize
		EfunSDK.getInstance().efunAds(this);
		// The login logic is kept in its own method so the retry button in the login dialog can
		// call it again.
		findViewById(R.id.test1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// login
				login();

			}
		});

		// Native pay: sets the PAY_GOOGLE type, a product id and a price string, and reports back
		// through OnPayListener.
		findViewById(R.id.test2).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// pay efun no web version

				efunPayEntity = new EfunPayEntity();
				// efunCallBack
				efunPayEntity
						.setEfunCallBack(new OnPayListener() {

							@Override
							public void OnSuccess() {
								Log.i("efun", "\u934c\u3125\ufffd\u517c\u579a\u9354\u71b6\u7ba3\u935a\u5ea3\u6b91\u9365\u70b6\u769f");
							}

							@Override
							public void OnOthers() {
								Log.i("efun", "\u934c\u3125\ufffd\u95f4\u7b09\u93b4\u612c\u59db\u9428\u52eb\u53fe\u6d60\u6827\u6d16\u748b\ufffd");
							}
						});

				// All role, user and server fields are fixed demo values passed as strings.
				efunPayEntity.setCreditId("1");
				efunPayEntity.setPayMoney("4.99");
				efunPayEntity.setPayType(EfunPayType.PAY_GOOGLE);
				efunPayEntity.setProductId("payone");
				efunPayEntity.setRemark("remark");
				efunPayEntity.setRoleId("1");
				efunPayEntity.setRoleLevel("1");
				efunPayEntity.setRoleName("demo");
				efunPayEntity.setUserId("1");
				efunPayEntity.setServerCode("1");

				// Uses MainActivity.this because inside the anonymous listener plain this would
				// refer to the listener, not the activity.
				EfunSDK.getInstance().efunPay(MainActivity.this, efunPayEntity);

			}
		});

		// Third-platform pay: uses the finish listener instead of OnPayListener and sets no
		// product id or amount. Both listener types extend EfunCallBack.
		findViewById(R.id.test3).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// pay web version

				efunPayEntity = new EfunPayEntity();

				// efuncallBack
				efunPayEntity
						.setEfunCallBack(new GuanWangFinishCallback.GuanWangFinishListener() {

							@Override
							public void onFinish() {
								Log.i("efun", "\u93c7\u6751\ue63f\u934c\u3125\ufffd\u80a9\u6b91\u9365\u70b6\u769f");

							}
						});

				// 充值方式： EfunPayType.PAY_THIRD_PLATFORM
				efunPayEntity.setCreditId("1");
				efunPayEntity
						.setPayType(EfunPayType.PAY_THIRD_PLATFORM);
				efunPayEntity.setRemark("remark");
				efunPayEntity.setRoleId("1");
				efunPayEntity.setRoleLevel("4");
				efunPayEntity.setRoleName("demo");
				efunPayEntity.setServerCode("1");
				efunPayEntity.setUserId("1");

				EfunSDK.getInstance().efunPay(MainActivity.this, efunPayEntity);

			}
		});
		// Share: the callback reports success or failure, and the entity carries the link,
		// caption, description, name, picture and share type.
		findViewById(R.id.test4).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				efunShareEntity = new EfunShareEntity();
				efunShareEntity
						.setEfunCallBack(new FbFeedCallback.FbFeedListener() {

							@Override
							public void onSuccess() {
								Log.i("efun", "\u9352\u55d5\u97e9\u93b4\u612c\u59db");
							}

							@Override
							public void onFail() {
								Log.i("efun", "\u9352\u55d5\u97e9\u6fb6\u8fab\u89e6");
							}
						});

				/* 案例链接 */
				efunShareEntity.setShareLinkUrl("https://www.facebook.com/");
				/* 标题 */
				efunShareEntity.setShareCaption("caption");

				/* 描述 */
				efunShareEntity.setShareDescrition("descrition");

				/* 名 */
				efunShareEntity.setShareLinkName("you name");

				/* 分享照片 */
				efunShareEntity.setSharePictureUrl("");

				/* 分享类型 */
				efunShareEntity.setShareType(EfunShareType.EFUN_SHARE_FACEBOOK);

				EfunSDK.getInstance().efunShare(MainActivity.this,
						efunShareEntity);

			}
		});

		// 使用场景 进入游戏按钮
		findViewById(R.id.test5).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Status 1 sends full role and user data, as statuses 7 and 8 do.
				efunPlatform = new EfunPlatformEntity();
				efunPlatform.setCreditId("1");
				efunPlatform.setRemark("remark");
				efunPlatform.setRoleId("1");
				efunPlatform.setRoleLevel("1");
				efunPlatform.setRoleName("demo");
				efunPlatform.setServerCode("1");
				efunPlatform.setUserId("1");
				// 平台状态 1
				efunPlatform.setPlatformStatu(1);
				EfunSDK.getInstance().efunPlatformByStatu(MainActivity.this,
						efunPlatform);

			}
		});

		// 使用场景 游戏中 角色选择界面 显示平台
		findViewById(R.id.test6).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the status is set here. Statuses 2 to 6 leave the role, user and server
				// fields empty on a brand-new entity.
				efunPlatform = new EfunPlatformEntity();
				// 平台状态 2
				efunPlatform.setPlatformStatu(2);
				EfunSDK.getInstance().efunPlatformByStatu(MainActivity.this,
						efunPlatform);

			}
		});

		findViewById(R.id.test7).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				efunPlatform = new EfunPlatformEntity();
				// 平台状态 3
				efunPlatform.setPlatformStatu(3);
				EfunSDK.getInstance().efunPlatformByStatu(MainActivity.this,
						efunPlatform);

			}
		});

		findViewById(R.id.test8).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				efunPlatform = new EfunPlatformEntity();
				// 平台状态 4
				efunPlatform.setPlatformStatu(4);
				EfunSDK.getInstance().efunPlatformByStatu(MainActivity.this,
						efunPlatform);

			}
		});

		findViewById(R.id.test9).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				efunPlatform = new EfunPlatformEntity();
				// 平台状态 5
				efunPlatform.setPlatformStatu(5);
				EfunSDK.getInstance().efunPlatformByStatu(MainActivity.this,
						efunPlatform);

			}
		});

		findViewById(R.id.test10).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				efunPlatform = new EfunPlatformEntity();
				// 平台状态 6
				efunPlatform.setPlatformStatu(6);
				EfunSDK.getInstance().efunPlatformByStatu(MainActivity.this,
						efunPlatform);

			}
		});

		findViewById(R.id.test11).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Status 7 fills in the same role data as status 1 before the call.
				efunPlatform = new EfunPlatformEntity();
				efunPlatform.setCreditId("1");
				efunPlatform.setRemark("remark");
				efunPlatform.setRoleId("1");
				efunPlatform.setRoleLevel("1");
				efunPlatform.setRoleName("demo");
				efunPlatform.setServerCode("1");
				efunPlatform.setUserId("1");
				// 平台状态 7
				efunPlatform.setPlatformStatu(7);
				EfunSDK.getInstance().efunPlatformByStatu(MainActivity.this,
						efunPlatform);

			}
		});

		findViewById(R.id.test12).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Status 8 also carries the full role data.
				efunPlatform = new EfunPlatformEntity();
				efunPlatform.setCreditId("1");
				efunPlatform.setRemark("remark");
				efunPlatform.setRoleId("1");
				efunPlatform.setRoleLevel("1");
				efunPlatform.setRoleName("demo");
				efunPlatform.setServerCode("1");
				efunPlatform.setUserId("1");
				// 平台状态 8
				efunPlatform.setPlatformStatu(8);
				EfunSDK.getInstance().efunPlatformByStatu(MainActivity.this,
						efunPlatform);

			}
		});

	}

	/**
	 * 用户登录
	 */
	public void login() {
		// Registers a new callback on the same login entity each time, replacing the one from any
		// earlier call, including a retry from the dialog.
		efunLoginEntity.setEfunCallBack(new OnEfunLoginListener() {

			@Override
			public void onFinishLoginProcess(LoginParameters body) {

				// Putting the literal first means a null code just fails the check instead of
				// throwing. Codes 1000 and 1006 show the user id, 1101 opens the dialog, and any
				// other code does nothing.
				if ("1000".equals(body.getCode()) || "1006".equals(body.getCode())) {
					Toast.makeText(MainActivity.this, "userid:" + body.getUserId(),
						Toast.LENGTH_LONG).show();
				} else if ("1101".equals(body.getCode())) {

					AlertDialog.Builder ab = new AlertDialog.Builder(
							MainActivity.this);
					ab.setTitle("\u5a13\u2545\u0398\u93bb\u612e\u305a");
					// The dialog cannot be dismissed with back or by tapping outside, so the user
					// has to choose one of its two buttons.
					ab.setCancelable(false);
					ab.setMessage("\u7ead\ue1bc\u757e\u7455\u4f80\ufffd\ufffd\u9351\u70d8\u7236\u93b4\u5fd3\u60a7\u951b\ufffd");
					ab.setPositiveButton("\u7ead\ue1bc\u757e",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The positive button closes this activity.
									finish();
								}
							}).setNeutralButton("\u9359\u6828\u79f7",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The neutral button closes the dialog first and then runs
									// login again, which registers a fresh callback before calling
									// efunLogin.
									dialog.dismiss();
									login();
								}
							});
					ab.create().show();
				}
			}
		});
		// Passes in the shared entity with the callback that was just set.
		EfunSDK.getInstance().efunLogin(MainActivity.this, efunLoginEntity);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets the SDK release anything tied to this activity once the framework teardown has run.
		EfunSDK.getInstance().onDestroy(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each lifecycle override calls super first and then forwards the same event to the SDK.
		EfunSDK.getInstance().onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EfunSDK.getInstance().onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result with its request and result codes, so results for SDK-started
		// screens reach the SDK without this activity filtering them.
		EfunSDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}
}
