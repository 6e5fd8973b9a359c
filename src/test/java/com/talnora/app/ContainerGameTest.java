package com.talnora.app;

import static com.talnora.app.PlatformTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnora.app.support.widget.gadget.web.NoticeWebView;
import com.talnora.app.support.widget.list.app.GridListView;
import com.talnora.core.tools.EfunResourceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import librarys.entity.game.Game;
import librarys.support.callback.OnPagingListener;
import platformserver.PlatformServer;

/**
 * The platform container on its game and pay pages, against the platform server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContainerGameTest {

	/**
	 * Filled in setUp with the root that every platform URL points at; tests build expected
	 * addresses from it.
	 */
	private String root;

	@Before
	public void setUp() throws Exception {
		root = startPlatform();
	}

	@After
	public void tearDown() {
		PlatformServer.stop();
	}

	/** A new user first sees the notice of the page, and closes it. */
	private FragmentContainerManager openGames() throws Exception {
		return closeNotice(open(member(), "game"));
	}

	/**
	 * Waits for exactly count games, so a wait for 6 cannot pass once 8 have come, and returns the
	 * grid laid out.
	 */
	private GridView gamesLoaded(final FragmentContainerManager activity, final int count) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Fragment game = page(activity, "game");
				return game != null && game.getView() != null
						&& ((GridView) view(game, "gridview")).getAdapter().getCount() == count;
			}
		});
		// lets the grid lay out the rows that came
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return (GridView) view(page(activity, "game"), "gridview");
	}

	private Fragment detailOfFirstGame(final FragmentContainerManager activity) throws Exception {
		// Six is the size of the first page, as gameListShowsTheGamesPageByPage checks.
		GridView grid = gamesLoaded(activity, 6);
		// Only the position matters here; the clicked view and the id are not used.
		grid.performItemClick(null, 0, 0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Fragment detail = page(activity, "game_detail");
				return detail != null && detail.getView() != null
						&& ((TextView) view(detail, "description")).getText().length() > 0;
			}
		});
		return page(activity, "game_detail");
	}

	@Test
	public void gameListShowsTheGamesPageByPage() throws Exception {
		FragmentContainerManager activity = openGames();
		GridView grid = gamesLoaded(activity, 6);
		// getChildAt needs the rows laid out, which the idle in gamesLoaded does.
		assertEquals("Demo Saga", ((TextView) grid.getChildAt(0).findViewById(
				EfunResourceUtil.findViewIdByName(activity, "title"))).getText().toString());
		// the page is shown, not covered by its loading door
		ProgressBar door = find(page(activity, "game").getView(), ProgressBar.class);
		// The parent of the progress bar is the cover over the page; GONE means the first page has
		// come.
		assertEquals(View.GONE, ((View) door.getParent()).getVisibility());

		// Selecting the last of the six rows reaches the end of the grid, which asks for the next
		// page of two.
		grid.setSelection(5);
		grid = gamesLoaded(activity, 8);
		assertEquals("Star Fleet", ((Game) grid.getAdapter().getItem(7)).getGameName());
	}

	@Test
	public void pagingEndsAtTheLastPage() throws Exception {
		FragmentContainerManager activity = openGames();
		gamesLoaded(activity, 6).setSelection(5);
		GridView grid = gamesLoaded(activity, 8);
		// An array, so the anonymous listener can count into it.
		final int[] asked = { 0 };
		((GridListView) grid).setOnPagingListener(new OnPagingListener() {
			@Override
			public void onPaging() {
				asked[0]++;
			}
		});
		// The 8 games are the whole list, so reaching its end again must not ask for another page.
		grid.setSelection(7);
		grid.requestLayout();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(0, asked[0]);
	}

	@Test
	public void gameOpensItsDetailWithDescriptionAndBanners() throws Exception {
		Fragment detail = detailOfFirstGame(openGames());
		assertEquals("The demo game of this SDK. Play it with friends on the platform.",
				((TextView) view(detail, "description")).getText().toString());
		assertEquals(2, find(detail.getView(), ViewPager.class).getAdapter().getCount());
	}

	@Test
	public void downloadStartsGooglePlayOrShowsTheMessage() throws Exception {
		FragmentContainerManager activity = openGames();
		Fragment detail = detailOfFirstGame(activity);
		view(detail, "download").performClick();
		// Only one activity is started by the click, so this is the store intent.
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.android.vending", play.getPackage());
		assertEquals("market://details?id=com.efun.demo", play.getDataString());

		// From here intents resolve only against installed apps, and no Play store app is
		// installed, so the page shows its message.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		view(detail, "download").performClick();
		assertEquals("Google Play is not installed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void websiteAndFansPageOpenTheirWebPage() throws Exception {
		// Each row holds the entry, the expected title and the expected address; both addresses
		// sit under the root because webUrl and fbUrl default to it.
		String[][] pages = { { "website", "Website", root + "web/demo.html" }, { "fans_page", "Fans page", root + "fb/demo.html" } };
		FragmentContainerManager activity = openGames();
		detailOfFirstGame(activity);
		for (String[] expected : pages) {
			view(page(activity, "game_detail"), expected[0]).performClick();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			Fragment web = page(activity, "web_common");
			assertEquals(expected[1], ((TextView) view(web, "title_text")).getText().toString());
			assertEquals(expected[2], shadowOf((WebView) view(web, "webview")).getLastLoadedUrl());
			// Back returns to the detail, where the next entry is clicked.
			activity.onBackPressed();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		}
	}

	@Test
	public void payLoadsTheStoreAddress() throws Exception {
		// The pay page is opened without closing any notice and loads its store page directly.
		FragmentContainerManager activity = open(member(), "pay");
		shadowOf(Looper.getMainLooper()).idle();
		String url = shadowOf((WebView) view(page(activity, "pay"), "webview")).getLastLoadedUrl();
		assertTrue(url, url.startsWith(root + "web/app_store.shtml?"));
		// s1, r1 and 1001 are the server code, role id and uid that open puts in the pay map.
		assertTrue(url, url.contains("serverCode=s1") && url.contains("roleId=r1") && url.contains("uid=1001"));
	}

	@Test
	public void noticeShowsOncePerLoginKey() throws Exception {
		final FragmentContainerManager first = open(member(), "game");
		final View notice = first.findViewById(EfunResourceUtil.findViewIdByName(first, "rootLayout_notice"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return notice.getVisibility() == View.VISIBLE;
			}
		});
		NoticeWebView web = find(notice, NoticeWebView.class);
		assertEquals(root + "web/games.html", shadowOf(web).getLastLoadedUrl());
		// While the notice shows, the page layout under it is hidden.
		assertEquals(View.GONE, first.findViewById(EfunResourceUtil.findViewIdByName(first, "rootLayout")).getVisibility());

		// the close label hides it and keeps the key
		find(notice, TextView.class).performClick();
		assertEquals(View.GONE, notice.getVisibility());

		// The same member opens a second container, which must neither show the notice nor load
		// its page.
		FragmentContainerManager second = open(member(), "game");
		gamesLoaded(second, 6);
		View notice2 = second.findViewById(EfunResourceUtil.findViewIdByName(second, "rootLayout_notice"));
		assertEquals(View.GONE, notice2.getVisibility());
		assertNull(shadowOf(find(notice2, NoticeWebView.class)).getLastLoadedUrl());
	}

	@Test
	public void backGoesBackOnePageAndClosesFromTheFirst() throws Exception {
		FragmentContainerManager activity = openGames();
		detailOfFirstGame(activity);
		// The first back leaves the detail for the game list; the second, on the first page,
		// finishes the container.
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(page(activity, "game").isVisible());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backFromADetailKeepsTheGameListAndItsPaging() throws Exception {
		FragmentContainerManager activity = openGames();
		detailOfFirstGame(activity);
		// No idle here: gamesLoaded waits for the list to come back with its six games, not
		// reloaded or grown.
		activity.onBackPressed();
		GridView grid = gamesLoaded(activity, 6);
		assertEquals("Demo Saga", ((Game) grid.getAdapter().getItem(0)).getGameName());
		grid.setSelection(5);
		assertEquals("Star Fleet", ((Game) gamesLoaded(activity, 8).getAdapter().getItem(7)).getGameName());
	}

	@Test
	public void closeIconFinishesTheContainer() throws Exception {
		FragmentContainerManager activity = openGames();
		gamesLoaded(activity, 6);
		// The close icon is the second child of the first child of rootLayout; a change in that
		// layout breaks this lookup.
		ViewGroup panel = (ViewGroup) ((ViewGroup) activity.findViewById(EfunResourceUtil.findViewIdByName(activity, "rootLayout"))).getChildAt(0);
		panel.getChildAt(1).performClick();
		assertTrue(activity.isFinishing());
	}
}
