package com.talnora.app.support.module.cs;

import static com.talnora.app.PlatformTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talnora.app.FragmentContainerManager;
import com.talnora.app.PlatformTestSupport;
import com.talnora.core.http.EfunHttpUtil;
import com.talnora.core.tools.EfunResourceUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.Callable;

import librarys.entity.cs.ReplyQuestion;
import librarys.entity.member.Member;
import librarys.entity.member.MemberRole;
import librarys.utils.SaveInstance;
import platformserver.PlatformServer;

/**
 * The customer-service pages in the container on "cs", against the platform server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CsPagesTest {

	private FragmentContainerManager activity;

	@Before
	public void setUp() throws Exception {
		startPlatform();
	}

	@After
	public void tearDown() {
		PlatformServer.stop();
	}

	/** The container on "cs" with the map that the SDK hands it; the new login's notice is closed. */
	private void open() throws Exception {
		// s1 has one role; the tests rely on server 2 giving several roles and server 4 none.
		open("s1");
	}

	private void open(String serverCode) throws Exception {
		Member member = member();
		member.setUsername("Player 1001");
		MemberRole role = new MemberRole();
		role.setServerCode(serverCode);
		role.setRoleId("r1");
		member.setMemberRole(role);
		// A new login sees the notice on cs too, so it is closed before any page is used.
		activity = closeNotice(PlatformTestSupport.open(member, "cs"));
	}

	/** Posts to a platform method of the stand-in, as the uid of the container's member. */
	private static JSONObject post(String method, String... pairs) throws Exception {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		// uid 1001 is the container's member, so questions posted here are the ones the pages
		// list.
		params.add(new BasicNameValuePair("uid", "1001"));
		for (int i = 0; i < pairs.length; i += 2) {
			params.add(new BasicNameValuePair(pairs[i], pairs[i + 1]));
		}
		// platformUrl is the root that startPlatform gives every key.
		String url = SaveInstance.get().getPlatUrlByKey(RuntimeEnvironment.getApplication(), "platformUrl");
		return new JSONObject(EfunHttpUtil.efunExecutePostRequest(url + method, params));
	}

	/** The questions that the server keeps for the member. */
	private static JSONObject stored() throws Exception {
		// 0 to 99 covers every question a test seeds, 12 at most.
		return post("app_csReplyList.shtml", "start", "0", "end", "99");
	}

	private static void seed(String title) throws Exception {
		// An empty filePath posts the question without a screenshot.
		post("app_csAsk.shtml", "title", title, "content", "About " + title, "filePath", "");
	}

	private Fragment page(String tag) {
		return PlatformTestSupport.page(activity, tag);
	}

	private static String text(Fragment fragment, String name) {
		return ((TextView) view(fragment, name)).getText().toString();
	}

	/** Clicks an entry of the cs page (or of the page named by from) and waits for the page it opens. */
	private Fragment go(String from, String entry, final String tag) throws Exception {
		view(page(from), entry).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// A page can be found before it is shown, so visibility is waited for too.
				return page(tag) != null && page(tag).isVisible();
			}
		});
		return page(tag);
	}

	/** The ask page with its game info loaded. */
	private Fragment openAsk() throws Exception {
		final Fragment ask = go("cs", "i_need_ask", "cs_ask");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The role is the field the game info request fills, so its text marks the info
				// loaded.
				return text(ask, "game_role").length() > 0;
			}
		});
		return ask;
	}

	private static void fill(Fragment ask, String title, String description, String email) {
		((TextView) view(ask, "question_title")).setText(title);
		((TextView) view(ask, "question_description")).setText(description);
		((TextView) view(ask, "cs_ask_email")).setText(email);
		view(ask, "submit_question").performClick();
		// Runs the validation and starts the request; callers wait for its result.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	/** My questions, once count rows have come. */
	private ListView replies(final int count) throws Exception {
		final Fragment reply = go("cs", "cs_reply", "cs_reply");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Exact count, so a wait for 10 does not pass once a later page has come.
				return ((ListView) view(reply, "cs_reply_list")).getAdapter().getCount() == count;
			}
		});
		return (ListView) view(reply, "cs_reply_list");
	}

	/** Clicks the row (bound as the list binds it) and waits for the detail with its replies. */
	private Fragment openRow(ListView list, int position) throws Exception {
		// A fresh row from the adapter with no view to reuse; the click goes to the row view
		// itself.
		list.getAdapter().getView(position, null, list).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Fragment detail = page("cs_reply_detail");
				// The thread container fills only once the replies have come.
				return detail != null && detail.isVisible() && ((ViewGroup) view(detail, "container")).getChildCount() > 0;
			}
		});
		return page("cs_reply_detail");
	}

	@Test
	public void badgeCountsUnreadRepliesAndDropsWhenOneIsOpened() throws Exception {
		seed("First");
		seed("Second");
		open();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Both seeded questions count as unread.
				return text(page("cs"), "cs_reply_count").equals("2");
			}
		});
		assertEquals(View.VISIBLE, view(page("cs"), "cs_reply_count").getVisibility());

		openRow(replies(2), 0);
		// Two backs: the detail to the list, then the list to cs.
		for (int i = 0; i < 2; i++) {
			activity.onBackPressed();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		}
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The badge is read again once cs is shown, and one question is now read.
				return page("cs").isVisible() && text(page("cs"), "cs_reply_count").equals("1");
			}
		});
	}

	@Test
	public void commonProblemsListByQuestionTypePageByPage() throws Exception {
		InputStream in = PlatformServer.class.getResourceAsStream("platform-data.json");
		// The delimiter \A makes the whole stream one token, so the file is read in one string.
		JSONObject problems = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("problems");
		open();
		Fragment container = go("cs", "normal_question", "cs_problem");
		ViewGroup tabs = (ViewGroup) view(container, "cs_problem_tabs");
		final ViewGroup content = (ViewGroup) view(container, "cs_problem_content");
		// Each tab: its question type code, the key into problems, and its label, in tab order.
		String[][] types = { { "101", "Recharge" }, { "102", "Account" } };
		for (int t = 0; t < types.length; t++) {
			assertEquals(types[t][1], ((TextView) tabs.getChildAt(t)).getText().toString());
			tabs.getChildAt(t).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			final JSONArray expected = problems.getJSONArray(types[t][0]);
			final ListView[] list = { null };
			// the shown type's list, scrolled to its end until every page has come
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					for (int i = 0; i < content.getChildCount(); i++) {
						// Only the visible child holds the shown type's list.
						if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
							list[0] = find(content.getChildAt(i), ListView.class);
						}
					}
					if (list[0] == null || list[0].getCount() == 0) {
						return false;
					}
					// Selecting the last row asks for the next page; repeated each round until
					// every expected row has come.
					list[0].setSelection(list[0].getCount() - 1);
					return list[0].getCount() >= expected.length();
				}
			});
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			// After a further idle the count must still match, so no page beyond the last was
			// asked.
			assertEquals(expected.length(), list[0].getCount());
			for (int i = 0; i < expected.length(); i++) {
				assertEquals(expected.getJSONObject(i).getString("title"), ((TextView) list[0].getAdapter().getView(i, null, list[0])
						.findViewById(EfunResourceUtil.findViewIdByName(activity, "cs_problem_question"))).getText().toString());
			}
		}
	}

	@Test
	public void askFillsGameInfoStoresTheQuestionAndCloses() throws Exception {
		open();
		Fragment ask = openAsk();
		assertEquals("Demo Saga", text(ask, "game_name"));
		// The server line is built from the role's server code.
		assertEquals("Server s1", text(ask, "game_server"));
		assertEquals("Player 1001", text(ask, "game_role"));

		fill(ask, "Lost my sword", "It was gone after the update.", "me@example.com");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return page("cs").isVisible();
			}
		});
		assertEquals("Submitted", ShadowToast.getTextOfLatestToast());
		JSONObject stored = stored();
		assertEquals(1, stored.getInt("total"));
		assertEquals("Lost my sword", stored.getJSONArray("result").getJSONObject(0).getString("questionTitle"));
	}

	@Test
	public void askWithSeveralRolesTakesTheRoleChosenInTheDialog() throws Exception {
		// Server 2 has several roles, so the ask page opens a dialog to choose one.
		open("2");
		Fragment ask = go("cs", "i_need_ask", "cs_ask");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
			}
		});
		Dialog roles = ShadowDialog.getLatestDialog();
		ArrayList<View> mage = new ArrayList<View>();
		roles.getWindow().getDecorView().findViewsWithText(mage, "Mage", View.FIND_VIEWS_WITH_TEXT);
		mage.get(0).performClick();
		assertFalse(roles.isShowing());
		assertEquals("Mage", text(ask, "game_role"));

		// An empty email passes; only a malformed one is refused.
		fill(ask, "Lost my staff", "Gone since yesterday.", "");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return page("cs").isVisible();
			}
		});
		// The stored role id is that of the role chosen in the dialog.
		assertEquals("2-mage", stored().getJSONArray("result").getJSONObject(0).getString("roleId"));
	}

	@Test
	public void askOnAServerWithoutRolesLoadsAndRefusesToSubmit() throws Exception {
		open("4");
		final Fragment ask = go("cs", "i_need_ask", "cs_ask");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(ask, "game_server").equals("Server 4");
			}
		});
		// With no role the game info stays incomplete and submission is refused.
		assertEquals("", text(ask, "game_role"));
		fill(ask, "A title", "Some text", "");
		assertEquals("Game information is missing, please try again later", ShadowToast.getTextOfLatestToast());
		assertEquals(0, stored().getInt("total"));
	}

	@Test
	public void askRefusesEmptyTitleEmptyDescriptionAndMalformedEmail() throws Exception {
		open();
		Fragment ask = openAsk();
		// Each case has one field wrong: title, description, email, and the message expected.
		String[][] cases = { { "", "Some text", "", "Please enter a title" }, { "A title", "", "", "Please describe the problem" },
				{ "A title", "Some text", "me@", "Please enter a valid email address" } };
		for (String[] c : cases) {
			fill(ask, c[0], c[1], c[2]);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
			// A refused submission keeps the ask page open.
			assertTrue(ask.isVisible());
		}
		assertEquals(0, stored().getInt("total"));
	}

	@Test
	public void croppedScreenshotUploadsShowsAndIsDeleted() throws Exception {
		open();
		final Fragment ask = openAsk();
		final TextView add = (TextView) view(ask, "add");
		add.performClick();
		// the gallery, then its crop (713) handing back the bitmap
		Dialog choice = ShadowDialog.getLatestDialog();
		((ViewGroup) find(choice.getWindow().getDecorView(), TextView.class).getParent()).getChildAt(1).performClick();
		IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		// Any content address serves; the page goes straight on to crop it.
		shadowOf(activity).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(713, crop.requestCode);
		// The crop hands the bitmap back in the data extra.
		shadowOf(activity).callOnActivityResult(713, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return view(ask, "screen_shot").getVisibility() == View.VISIBLE;
			}
		});
		// Once uploaded, the same button deletes the screenshot.
		assertEquals("Delete screenshot", add.getText().toString());
		assertEquals("Screenshot uploaded", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, view(ask, "screen_shot_notify").getVisibility());

		add.performClick();
		// Deleting needs no wait; the screenshot hides on the click.
		assertEquals(View.GONE, view(ask, "screen_shot").getVisibility());
		assertEquals("Add screenshot", add.getText().toString());
	}

	@Test
	public void myQuestionsListPageByPage() throws Exception {
		// Twelve questions: the first page shows ten, and scrolling brings the other two.
		for (int i = 1; i <= 12; i++) {
			seed("Question " + i);
		}
		open();
		final ListView list = replies(10);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				list.setSelection(list.getCount() - 1);
				return list.getAdapter().getCount() == 12;
			}
		});
		// newest first
		assertEquals("Question 12", ((ReplyQuestion) list.getAdapter().getItem(0)).getQuestionTitle());
		assertEquals("Question 1", ((ReplyQuestion) list.getAdapter().getItem(11)).getQuestionTitle());
	}

	@Test
	public void deleteAsksFirstThenRemovesTheQuestion() throws Exception {
		seed("First");
		seed("Second");
		open();
		final ListView list = replies(2);
		list.getAdapter().getView(0, null, list).findViewById(EfunResourceUtil.findViewIdByName(activity, "cs_reply_delete")).performClick();
		// The negative button cancels, so both questions stay on the server.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(2, stored().getInt("total"));

		// Row 0 is the newest question, Second, so First is what remains.
		list.getAdapter().getView(0, null, list).findViewById(EfunResourceUtil.findViewIdByName(activity, "cs_reply_delete")).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete this question?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 1;
			}
		});
		assertEquals("First", ((ReplyQuestion) list.getAdapter().getItem(0)).getQuestionTitle());
		assertEquals(1, stored().getInt("total"));
	}

	@Test
	public void rowOpensItsDetailWithTheRepliesAndTakesAReply() throws Exception {
		seed("Lost gold");
		open();
		final Fragment detail = openRow(replies(1), 0);
		assertEquals("Lost gold", text(detail, "title_text"));
		assertEquals("About Lost gold", text(detail, "description"));
		final ViewGroup thread = (ViewGroup) view(detail, "container");
		// The seeded question shows two entries, the second from customer service.
		assertEquals(2, thread.getChildCount());
		assertEquals("Customer service", ((TextView) thread.getChildAt(1).findViewById(
				EfunResourceUtil.findViewIdByName(activity, "item_category"))).getText().toString());

		((TextView) view(detail, "question_description")).setText("Still missing");
		view(detail, "submit_copy").performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return thread.getChildCount() == 3;
			}
		});
		assertEquals("Still missing", ((TextView) thread.getChildAt(2).findViewById(
				EfunResourceUtil.findViewIdByName(activity, "item_content"))).getText().toString());
		String tgppid = stored().getJSONArray("result").getJSONObject(0).getString("tgppid");
		// The server now holds the question's three entries, the new reply included.
		assertEquals(3, post("app_csReplyDetail.shtml", "tgppid", tgppid).getJSONArray("result").length());
	}

	@Test
	public void replyWithoutARoleShowsInTheThread() throws Exception {
		seed("Lost gold");
		String tgppid = stored().getJSONArray("result").getJSONObject(0).getString("tgppid");
		// An empty isPlayer posts the reply as not from the player.
		post("app_csReplyQuestion.shtml", "tgppid", tgppid, "isPlayer", "", "replyContent", "Found it in your bag.");
		open();
		final Fragment detail = openRow(replies(1), 0);
		final ViewGroup thread = (ViewGroup) view(detail, "container");
		assertEquals(3, thread.getChildCount());
		assertEquals("Found it in your bag.", ((TextView) thread.getChildAt(2).findViewById(
				EfunResourceUtil.findViewIdByName(activity, "item_content"))).getText().toString());
	}

	@Test
	public void closedQuestionTakesNoReply() throws Exception {
		seed("Solved");
		open();
		ListView list = replies(1);
		// as the server sends a question that customer service has closed
		((ReplyQuestion) list.getAdapter().getItem(0)).setReplyStatus("9");
		Fragment detail = openRow(list, 0);
		assertEquals(View.GONE, view(detail, "question_description").getVisibility());
		assertEquals(View.GONE, view(detail, "submit").getVisibility());
		assertEquals(View.GONE, view(detail, "submit_copy").getVisibility());
	}
}
