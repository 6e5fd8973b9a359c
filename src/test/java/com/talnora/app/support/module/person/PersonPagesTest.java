package com.talnora.app.support.module.person;

import static com.talnora.app.PlatformTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnora.app.FragmentContainerManager;
import com.talnora.app.PlatformTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import librarys.entity.member.Member;
import librarys.entity.person.Gift;
import librarys.http.request.MemberRequest;
import platformserver.PlatformServer;

/**
 * The member centre, gift centre and personal info, through the container on "u_info" against the
 * platform server stand-in, as a new user (uid 1001) tries them.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonPagesTest {

	private Context app;
	private String root;
	private Member member;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// the URLs and the member, as the SDK loads them for a role
		root = startPlatform();
		member = (Member) send(new MemberRequest("1001", "en", "sign1", "1700000000", "demo", "app", "2.6.3", "en", "android"), 6).getData();
		assertNotNull(member);
	}

	@After
	public void tearDown() {
		PlatformServer.stop();
	}

	/** The container on the member centre; a new login first sees the notice and closes it. */
	private FragmentContainerManager open(boolean newLogin) throws Exception {
		FragmentContainerManager activity = PlatformTestSupport.open(member, "u_info");
		// The notice comes only with a new login. Later openings in the same test pass false, so
		// they do not wait for a notice that never shows.
		return newLogin ? closeNotice(activity) : activity;
	}

	/** Whether the page's loading door is open. */
	private static boolean open(Fragment page) {
		// The page counts as loaded only when the ProgressBar's parent is GONE, not the bar
		// itself. The bar is looked up within the page's own view.
		return ((View) find(page.getView(), ProgressBar.class).getParent()).getVisibility() == View.GONE;
	}

	private static Fragment page(FragmentContainerManager activity, String tag) {
		// Idles 500 ms of looper time so posted work, such as the transaction that adds the page,
		// runs before the lookup.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return PlatformTestSupport.page(activity, tag);
	}

	private static String text(View row, String name) {
		return ((TextView) row.findViewById(id(row.getContext(), name))).getText().toString();
	}

	/** Opens a tab of the gift centre and scrolls its list down until it holds count items. */
	private static AbsListView tab(Fragment gift, String tab, String list, int count) throws Exception {
		view(gift, tab).performClick();
		// the tab's page comes in with the fragment transaction
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> {
			AbsListView shown = (AbsListView) view(gift, list);
			if (shown == null || shown.getVisibility() != View.VISIBLE || shown.getCount() == 0) {
				return false;
			}
			// While the list holds fewer than count rows, selecting the last row pulls the next
			// page. Once it holds count, selecting row 0 brings the first item back into view, so
			// getChildAt(0) is item 0. With two gifts a page and count 3: 2 rows, select 1, the
			// next page arrives, 3 rows, select 0.
			shown.setSelection(shown.getCount() == count ? 0 : shown.getCount() - 1);
			return shown.getCount() == count && shown.getChildAt(0) != null;
		});
		// The extra 100 ms lets the list lay out the rows just selected before callers read them.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return (AbsListView) view(gift, list);
	}

	/** Taps "get" on a row of the game gifts and waits for the answer. */
	private static String claim(AbsListView gifts, int row) throws Exception {
		// The count is taken before the tap, so the wait passes only on a new toast. A second
		// claim is not satisfied by the previous claim's toast.
		int shown = ShadowToast.shownToastCount();
		gifts.getChildAt(row).findViewById(id(gifts.getContext(), "get")).performClick();
		waitFor(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}

	private Fragment giftCentre(FragmentContainerManager activity) {
		view(page(activity, "u_info"), "gift_center").performClick();
		return page(activity, "gift");
	}

	@Test
	public void memberCentreShowsTheMemberAndOpensItsWebPages() throws Exception {
		FragmentContainerManager activity = open(true);
		Fragment person = page(activity, "u_info");
		assertEquals("1001", ((TextView) view(person, "vid")).getText().toString());
		assertEquals("Level: 1", ((TextView) view(person, "level")).getText().toString());
		assertEquals("Gold: 100", ((TextView) view(person, "medal")).getText().toString());
		String query = "?size=small&language=en&packageVersion=2.6.3";
		String[][] pages = { { "level_info", "Member level", root + "web/app_memberLevel.shtml" + query },
				{ "medal_info", "Gold", root + "web/app_memberPoint.shtml" + query },
				{ "knock_egg", "Knock egg", root + "web/app_knockEgg.shtml?" } };
		String url = null;
		for (String[] expected : pages) {
			view(page(activity, "u_info"), expected[0]).performClick();
			Fragment web = page(activity, "web_common");
			assertEquals(expected[1], ((TextView) view(web, "title_text")).getText().toString());
			url = shadowOf((WebView) view(web, "webview")).getLastLoadedUrl();
			assertTrue(url, url.startsWith(expected[2]));
			activity.onBackPressed();
		}
		// Only the last page, knock egg, is checked for the account query. Its expected start ends
		// at "?", after which these values follow.
		assertTrue(url, url.contains("accountName=player1001&userid=1001&fromType=app&language=en&sign=sign1"));
	}

	@Test
	public void giftCentreClaimsAGameGift() throws Exception {
		Fragment gift = giftCentre(open(true));
		AbsListView gifts = tab(gift, "game_gift", "paging_listview", 3);
		assertEquals("Starter Pack", text(gifts.getChildAt(0), "gift_name"));
		assertEquals("100", text(gifts.getChildAt(0), "gift_count"));
		assertEquals(View.GONE, view(gift, "mark_button").getVisibility());
		// two a page: the second page brought the third gift
		assertEquals("Dragon Egg", ((Gift) gifts.getItemAtPosition(2)).getGoodsName());

		String serial = claim(gifts, 0);
		assertTrue(serial, serial.matches("STARTER-\\d+-1001"));
		// Going to the owned tab and back rebuilds the game gift list, so the row shows the state
		// after the claim.
		tab(gift, "owned_gift", "paging_listview", 1);
		gifts = tab(gift, "game_gift", "paging_listview", 3);
		View row = gifts.getChildAt(0);
		assertEquals(View.VISIBLE, row.findViewById(id(app, "mark_button")).getVisibility());
		assertEquals("Got", text(row, "mark_button"));
		assertEquals("99", text(row, "gift_count"));
	}

	@Test
	public void refusedClaimShowsTheServersMessage() throws Exception {
		AbsListView gifts = tab(giftCentre(open(true)), "game_gift", "paging_listview", 3);
		assertEquals("VIP Pack", text(gifts.getChildAt(1), "gift_name"));
		assertTrue(claim(gifts, 1).startsWith("VIP-"));
		// The VIP Pack had one serial, so the same row's second claim is refused with the server's
		// text.
		assertEquals("This gift is out of stock", claim(gifts, 1));
	}

	@Test
	public void ownedGiftsListInPortraitGridInLandscapeAndCopyTheCode() throws Exception {
		Fragment gift = giftCentre(open(true));
		String serial = claim(tab(gift, "game_gift", "paging_listview", 3), 0);
		AbsListView owned = tab(gift, "owned_gift", "paging_listview", 1);
		assertEquals(View.GONE, view(gift, "gridview").getVisibility());
		assertEquals("Starter Pack", text(owned.getChildAt(0), "gift_name"));
		owned.getChildAt(0).findViewById(id(app, "gift_code")).performClick();
		ClipboardManager clipboard = (ClipboardManager) gift.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(serial, clipboard.getText().toString());
		assertEquals("Copied", ShadowToast.getTextOfLatestToast());

		// The qualifier applies to activities built after this line. The landscape opening shows
		// the grid and hides the list, so the grid is the list read.
		RuntimeEnvironment.setQualifiers("+land");
		gift = giftCentre(open(false));
		owned = tab(gift, "owned_gift", "gridview", 1);
		assertEquals(View.GONE, view(gift, "paging_listview").getVisibility());
		assertEquals(serial, text(owned.getChildAt(0), "gift_code"));
	}

	@Test
	public void personalInfoSavesAnEditThatTheNextLoadShows() throws Exception {
		FragmentContainerManager activity = open(true);
		Fragment person = page(activity, "u_info");
		assertEquals("Complete your profile to get a gift", ((TextView) view(person, "collect_data_des")).getText().toString());
		view(person, "collect_data").performClick();
		Fragment info = page(activity, "PERSION_COLLECTION");
		// Fields are filled only after the page has loaded the profile.
		waitFor(() -> open(info));
		((TextView) view(info, "collect_phone")).setText("0912345678");
		((TextView) view(info, "collect_email")).setText("player@example.com");
		view(info, "save").performClick();
		waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));

		// the member centre is built once per opening: the next opening tells that the profile is done
		activity = open(false);
		person = page(activity, "u_info");
		assertEquals("Keep your profile up to date", ((TextView) view(person, "collect_data_des")).getText().toString());
		view(person, "collect_data").performClick();
		Fragment again = page(activity, "PERSION_COLLECTION");
		// The profile loads after the page opens, so the fields are read once the phone is filled
		// in.
		waitFor(() -> text(again.getView(), "collect_phone").length() > 0);
		assertEquals("0912345678", text(again.getView(), "collect_phone"));
		assertEquals("player@example.com", text(again.getView(), "collect_email"));
		// A field the edit left alone stays empty.
		assertEquals("", text(again.getView(), "collect_wechat"));
	}
}
