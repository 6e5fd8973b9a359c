package com.talnora.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.Callable;

import librarys.entity.member.Member;
import librarys.http.RequestProxy;
import librarys.http.request.BaseRequest;
import librarys.http.response.BaseResponse;
import librarys.http.task.Commend;
import librarys.http.web.StoreAddress;
import librarys.utils.UrlUtils;
import platformserver.PlatformServer;

/**
 * The setup that the platform tests share: the platform server stand-in and its URLs, requests, the
 * container on a page, its views, and waiting on the main looper.
 */
public final class PlatformTestSupport {

	private PlatformTestSupport() {
	}

	/** Starts the platform server stand-in and loads the platform URLs as the SDK does (every default is the root); the root. */
	public static String startPlatform() throws Exception {
		// The root is read from the app's resources before the server starts.
		Context app = RuntimeEnvironment.getApplication();
		String root = EfunResourceUtil.findStringByName(app, "efun_platform_root_url");
		PlatformServer.start(app);
		HashMap<String, String> defaults = new HashMap<String, String>();
		// Whichever URL set the SDK settles on, every key then leads to the same root.
		for (String key : new String[] { "platformUrl", "gameUrl", "imgUploadUrl", "fbUrl", "webUrl" }) {
			defaults.put(key, root);
		}
		// The same root is given as CDN and server root.
		initUrl(root, root, defaults);
		return root;
	}

	/** UrlUtils.initUrl for the settings' app platform and game code (efun, demo), waiting until it completes. */
	public static void initUrl(String cdnRoot, String serverRoot, HashMap<String, String> defaults) throws Exception {
		// An array, so the callback lambda can set it.
		boolean[] done = { false };
		UrlUtils.initUrl(RuntimeEnvironment.getApplication(), cdnRoot, serverRoot, "efun", "demo", defaults, () -> done[0] = true);
		// Moves the clock 50 ms a round so delayed posts of initUrl run.
		waitFor(50, "initUrl never completed", () -> done[0]);
	}

	/** Runs the request as the pages do and waits for the main-thread callback. */
	public static BaseResponse<?> send(BaseRequest request, int type) throws Exception {
		// The type must be set before execute, which reads it.
		request.setReqType(type);
		Commend[] got = { null };
		RequestProxy proxy = new RequestProxy(RuntimeEnvironment.getApplication());
		proxy.setRequestBean(request);
		// The callback runs on the main looper, so got stays null until waitFor runs it.
		proxy.execute(command -> got[0] = command);
		waitFor(() -> got[0] != null);
		return got[0].getResponse().getBaseResponseBean();
	}

	/** The logged-in member (uid 1001) that the SDK hands the container. */
	public static Member member() {
		Member member = new Member();
		member.setUid(1001L);
		member.setGameCode("demo");
		member.setSign("sign1");
		member.setTimestamp("1700000000");
		return member;
	}

	/** The container on a page, with the map that the SDK hands it for a logged-in role. */
	public static FragmentContainerManager open(Member member, String to) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("KEY_BEAN_MEMBER", member);
		// The pay page reads the server code s1, role id r1 and uid 1001 out of this address.
		map.put("KEY_BEAN_PAY", new StoreAddress("demo", "s1", "r1", "Hero", "10", "c1", "", "efun", "1001"));
		map.put("KEY_STRING_LANGUAGE", "en");
		map.put("area", "en");
		map.put("uid", "1001");
		map.put("sign", "sign1");
		map.put("timestamp", "1700000000");
		map.put("loginType", "efun");
		map.put("appKey", "key");
		map.put("platformType", "efun");
		// Names the page the container opens on, such as game, pay or cs.
		map.put("KEY_TO_FRAGMENT", to);
		return open(new Intent(RuntimeEnvironment.getApplication(), FragmentContainerManager.class).putExtra("KEY_COLLECTION", map));
	}

	/** The container as the intent starts it. */
	public static FragmentContainerManager open(Intent intent) {
		// setup() takes the activity through create, start and resume, so its views exist on
		// return.
		return Robolectric.buildActivity(FragmentContainerManager.class, intent).setup().get();
	}

	/** A new login first sees the notice of the page: waits for it and closes it. */
	public static FragmentContainerManager closeNotice(FragmentContainerManager activity) throws Exception {
		View notice = activity.findViewById(id(activity, "rootLayout_notice"));
		waitFor(() -> notice.getVisibility() == View.VISIBLE);
		// The first text view in the notice is its close label.
		find(notice, TextView.class).performClick();
		return activity;
	}

	/** Runs the main looper until the condition holds (background requests post their answers to it). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		waitFor(50, "timed out", condition);
	}

	/** The same, moving the clock step milliseconds a round (0 runs only what is due), failing with the message after 10 s. */
	public static void waitFor(long step, String message, Callable<Boolean> condition) throws Exception {
		// The deadline is on the wall clock, since idleFor moves only the looper's clock.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue(message, System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
			// Gives background request threads time to post their answers.
			Thread.sleep(20);
		}
	}

	/** The page of the container's current stack with the tag. */
	public static Fragment page(FragmentContainerManager activity, String tag) {
		// Pages are found in the child manager of the current stack's fragment, so a page of
		// another stack gives null.
		return activity.getCurrentStackFragment().getChildFragmentManager().findFragmentByTag(tag);
	}

	public static View view(Fragment fragment, String name) {
		return fragment.getView().findViewById(id(fragment.getActivity(), name));
	}

	public static int id(Context context, String name) {
		return EfunResourceUtil.findViewIdByName(context, name);
	}

	/** The first view of the type in the tree, depth first. */
	public static <T extends View> T find(View view, Class<T> type) {
		// The root itself is checked first; null comes back when no view in the tree has the type.
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
