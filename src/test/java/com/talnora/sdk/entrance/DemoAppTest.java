package com.talnora.sdk.entrance;

import static com.talnora.app.PlatformTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.efunen.euzslm.R;
import com.talnora.app.FragmentContainerManager;
import com.talnora.googlepay.BaseBillActivity;
import com.talnora.googlepay.bean.GoogleOrderBean;
import com.talnora.os.demo.MainActivity;
import com.talnora.os.google.BillingActivity;

import java.lang.reflect.Field;
import java.util.HashMap;

import librarys.entity.member.Member;
import librarys.http.web.StoreAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import platformserver.PlatformServer;

/** The demo app's jobs, through MainActivity's buttons. */
@RunWith(RobolectricTestRunner.class)
public class DemoAppTest {

	// MainActivity's log texts
	private static final String PAID = "\u934c\u3125\ufffd\u517c\u579a\u9354\u71b6\u7ba3\u935a\u5ea3\u6b91\u9365\u70b6\u769f";
	/**
	 * Compared with equals against whole log messages under tag "efun", so these must match
	 * MainActivity's texts exactly.
	 */
	private static final String UNPAID = "\u934c\u3125\ufffd\u95f4\u7b09\u93b4\u612c\u59db\u9428\u52eb\u53fe\u6d60\u6827\u6d16\u748b\ufffd";
	private static final String STORE_CLOSED = "\u93c7\u6751\ue63f\u934c\u3125\ufffd\u80a9\u6b91\u9365\u70b6\u769f";
	private static final String SHARED = "\u9352\u55d5\u97e9\u93b4\u612c\u59db";
	private static final String NOT_SHARED = "\u9352\u55d5\u97e9\u6fb6\u8fab\u89e6";
	private static final String QUIT_TITLE = "\u5a13\u2545\u0398\u93bb\u612e\u305a";

	private ActivityController<MainActivity> controller;
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		// EfunSDK keeps a static instance. Clearing it makes each test start without the login or
		// state of an earlier test in the same run.
		Field instance = EfunSDK.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
	}

	@After
	public void tearDown() {
		// The paid answer is static and outlives the test, so it is reset to unpaid for the tests
		// that follow.
		BaseBillActivity.setAnswerPaid(false);
		PlatformServer.stop();
	}

	@Test
	public void loginRegistersANewAccountAndKnowsItAgain() {
		String uid = login("alice");
		assertTrue(logged("login code: 1006"));
		assertTrue(logged("register event:7"));
		assertTrue(logged("AppsFlyer: register event af_efun_register"));
		// Cleared so the second login's checks cannot see the register event of the first.
		ShadowLog.clear();
		assertEquals(uid, login("alice"));
		assertTrue(logged("login code: 1000"));
		assertFalse(logged("register event:7"));
		assertTrue(logged("login event:7"));
	}

	@Test
	public void cancelledLoginAsksToQuitOrLogInAgain() {
		click(R.id.test1);
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(logged("login code: 1101"));
		AlertDialog quit = dialog();
		assertEquals(QUIT_TITLE, shadowOf(quit).getTitle());
		// The quit dialog cannot be dismissed with back. Neutral leads back to the sign-in dialog.
		assertFalse(shadowOf(quit).isCancelable());
		quit.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertEquals("Efun sign-in", shadowOf(dialog()).getTitle());
		// Back on the sign-in dialog cancels the login again, which brings the quit dialog back;
		// its positive button finishes the activity.
		dialog().onBackPressed();
		idle();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void googlePayShowsTheAmountAndIsAnsweredUnpaid() {
		click(R.id.test2);
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, started.intent).setup().get();
		assertEquals("4.99", text(billing, R.id.money_text_view));
		assertEquals("Buy", text(billing, R.id.enter));
		billing.findViewById(R.id.enterLayout).performClick();
		assertTrue(billing.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(billing).getResultCode());
		// The billing result is not routed to main by itself, so the test hands it over with the
		// code billing set.
		shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertTrue(logged(UNPAID));

		click(R.id.test2);
		// The first start was taken off the queue, so the next started activity is the one this
		// click made.
		billing = Robolectric.buildActivity(BillingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		billing.findViewById(R.id.cancelLayout).performClick();
		assertTrue(billing.isFinishing());
	}

	@Test
	public void paidPurchaseAnswersTheOrderAndOnSuccess() {
		BaseBillActivity.setAnswerPaid(true);
		click(R.id.test2);
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, started.intent).setup().get();
		billing.findViewById(R.id.enterLayout).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(billing).getResultCode());
		GoogleOrderBean order = (GoogleOrderBean) shadowOf(billing).getResultIntent().getSerializableExtra("order");
		assertEquals("payone", order.getSku());
		assertEquals("google", order.getPayFrom());
		assertEquals("en", order.getLanguage());
		shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(billing).getResultIntent());
		assertTrue(logged(PAID));
	}

	@Test
	public void webPayOpensTheStoreForTheRoleAndClosingCallsOnFinish() throws Exception {
		// The server runs, but the first click comes before a login and must start nothing.
		PlatformServer.start(main);
		click(R.id.test3);
		assertTrue(logged("platform: not logged in, log in first"));
		assertNull(shadowOf(main).getNextStartedActivity());

		String uid = login("carol");
		click(R.id.test3);
		// The store starts asynchronously, so the test waits for the start instead of reading it
		// at once.
		ShadowActivity.IntentForResult started = waitForStart();
		HashMap<?, ?> map = collection(started.intent);
		assertEquals("pay", map.get("KEY_TO_FRAGMENT"));
		StoreAddress role = (StoreAddress) map.get("KEY_BEAN_PAY");
		assertEquals("1", role.getRoleId());
		assertEquals("4", role.getEfunLevel());
		assertEquals(uid, ((Member) map.get("KEY_BEAN_MEMBER")).getUid());

		FragmentContainerManager store = open(started.intent);
		waitFor(0, null, () -> page(store, "pay") != null);
		store.onBackPressed();
		assertTrue(store.isFinishing());
		shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertTrue(logged(STORE_CLOSED));
	}

	@Test
	public void shareAnswersSuccessOrFailure() {
		click(R.id.test4);
		assertEquals("https://www.facebook.com/\ncaption", shadowOf(dialog()).getMessage().toString());
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(logged(SHARED));
		click(R.id.test4);
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(logged(NOT_SHARED));
	}

	@Test
	public void platformBeforeALoginOrARoleOpensNothing() {
		click(R.id.test5);
		click(R.id.test9);
		assertTrue(logged("efunPlatformByStatu 1: not logged in, log in first"));
		assertTrue(logged("efunPlatformByStatu 5: not logged in, log in first"));
		login("dave");
		click(R.id.test7);
		assertTrue(logged("efunPlatformByStatu 3: no role logged in to the platform yet"));
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void rolesLogInToThePlatformAndPagesOpenForThem() throws Exception {
		PlatformServer.start(main);
		String uid = login("erin");
		String loggedIn = "platform: role 1 of server 1 logged in, member " + uid;
		int[] roleButtons = { R.id.test5, R.id.test11, R.id.test12 };
		for (int i = 0; i < roleButtons.length; i++) {
			final int count = i + 1;
			click(roleButtons[i]);
			// Every role button logs the same line, so after button i the line must be there
			// exactly i+1 times. That shows each click logged in once.
			waitFor(0, null, () -> ShadowLog.getLogsForTag("efun").stream().filter(l -> l.msg.equals(loggedIn)).count() == count);
		}
		// Role logins open no page.
		assertNull(shadowOf(main).getNextStartedActivity());

		int[] pageButtons = { R.id.test6, R.id.test7, R.id.test8, R.id.test9, R.id.test10 };
		// test6 and test10 both open the member centre.
		String[] pages = { "u_info", "game", "cs", "pay", "u_info" };
		for (int i = 0; i < pages.length; i++) {
			click(pageButtons[i]);
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(FragmentContainerManager.class.getName(), intent.getComponent().getClassName());
			HashMap<?, ?> map = collection(intent);
			assertEquals(pages[i], map.get("KEY_TO_FRAGMENT"));
			assertEquals(uid, ((Member) map.get("KEY_BEAN_MEMBER")).getUid());
			assertEquals("en", map.get("KEY_STRING_LANGUAGE"));
		}
	}

	@Test
	public void adsRunOnEveryStartOnceOnlyOnTheFirstAndStopOnDestroy() {
		// A second MainActivity is set up. The first ad line is logged on every start, giving 2;
		// the other two are logged only on the first start.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(2, count("ads: AppsFlyer started"));
		assertEquals(1, count("ads: Facebook activated"));
		assertEquals(1, count("ads: AdWords conversion reported"));

		// Restricted to the app's package so only its own receiver gets the referrer.
		main.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(main.getPackageName())
				.putExtra("referrer", "utm_source=demo"));
		idle();
		assertTrue(logged("referrer = utm_source=demo"));

		controller.pause().stop().destroy();
		assertTrue(logged("ads: Chartboost stopService"));
		assertTrue(logged("ads: Chartboost destroy"));
	}

	/** logs in through test1 and the sign-in dialog; the user id of the toast */
	private String login(String account) {
		click(R.id.test1);
		((EditText) shadowOf(dialog()).getView()).setText(account);
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast.startsWith("userid:"));
		// The user id is the toast after its prefix: "userid:42" gives "42".
		return toast.substring("userid:".length());
	}

	private void click(int id) {
		main.findViewById(id).performClick();
		idle();
	}

	private AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A dismissed dialog would still be the latest, so it is checked to be showing before a
		// button is pressed.
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private ShadowActivity.IntentForResult waitForStart() throws Exception {
		waitFor(0, null, () -> shadowOf(main).peekNextStartedActivityForResult() != null);
		return shadowOf(main).getNextStartedActivityForResult();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static HashMap<?, ?> collection(Intent intent) {
		HashMap<?, ?> map = (HashMap<?, ?>) intent.getSerializableExtra("KEY_COLLECTION");
		assertNotNull(map);
		return map;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static boolean logged(String message) {
		return count(message) > 0;
	}

	private static long count(String message) {
		return ShadowLog.getLogsForTag("efun").stream().filter(l -> l.msg.equals(message)).count();
	}
}
