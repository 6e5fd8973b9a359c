package com.talnora.os.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import platformserver.PlatformServer;

/**
 * The demo app's start: the platform server stand-in and MainActivity under Robolectric, driven by
 * commands read from standard input. Type "help" for the commands.
 */
public class DemoLauncher {

	public static void main(String[] args) {
		// JUnit runs Session so that the Robolectric runner builds the app. The session itself
		// reads standard input.
		Result result = JUnitCore.runClasses(Session.class);
		for (Failure failure : result.getFailures()) {
			System.out.println("error: " + failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Session {

		private static final String HELP = "commands: click ID|TEXT [N] (the Nth of several), scroll ID (a list to its end), type [#ID] TEXT, press BUTTON|1|2|3 (dialog), "
				+ "answer (the pending camera, gallery or crop request), back, show, wait, referrer TEXT, quit";

		/** the open activities, each with the intent that started it (null for MainActivity) */
		private final List<ActivityController<? extends Activity>> controllers = new ArrayList<ActivityController<? extends Activity>>();
		private final List<Intent> startIntents = new ArrayList<Intent>();
		private int logsShown, toastsShown;
		private Dialog dialogShown;
		/** the last request for a result that no activity here takes (camera, gallery, crop) */
		private ShadowActivity.IntentForResult pending;

		@Test
		public void run() throws Exception {
			// With no stream, log lines are not echoed as they happen. They are still recorded,
			// and report prints those tagged "efun".
			ShadowLog.stream = null;
			// The server is up before MainActivity starts. The finally below stops it even when
			// the session throws.
			PlatformServer.start(RuntimeEnvironment.getApplication());
			try {
				open(Robolectric.buildActivity(MainActivity.class), null);
				settle(1500);
				System.out.println(HELP);
				show();
				BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
				String line;
				// The session ends when the last activity closes, when input ends (readLine gives
				// null) or on quit.
				while (!controllers.isEmpty() && (line = prompt(in)) != null) {
					try {
						if (!command(line.trim())) {
							break;
						}
					} catch (RuntimeException e) {
						// A failing command is printed and the session goes on.
						System.out.println("! " + e);
					}
					// "wait" gives background work up to 5 s instead of 1.5 s.
					settle(line.trim().equals("wait") ? 5000 : 1500);
				}
			} finally {
				PlatformServer.stop();
			}
		}

		private String prompt(BufferedReader in) throws Exception {
			System.out.print("> ");
			System.out.flush();
			return in.readLine();
		}

		private boolean command(String line) {
			// The word is the text before the first space, and rest is the remainder, trimmed.
			// "click Next 2" gives word "click" and rest "Next 2". A one-word line gives an empty
			// rest.
			String word = line.split(" ", 2)[0], rest = line.length() > word.length() ? line.substring(word.length() + 1).trim() : "";
			// The dialog is taken before the command runs, so commands act on what was showing
			// when the line was typed.
			Dialog dialog = showingDialog();
			if (word.equals("quit")) {
				return false;
			} else if (word.equals("click")) {
				List<View> views = findAll(top().getWindow().getDecorView(), rest, new ArrayList<View>());
				int n = 1;
				// A trailing number is read as an index only when nothing matches the whole text.
				// "click Next 2" first looks for "Next 2", then for the second "Next".
				if (views.isEmpty() && rest.matches(".+ [1-9][0-9]*")) {
					n = Integer.parseInt(rest.substring(rest.lastIndexOf(' ') + 1));
					views = findAll(top().getWindow().getDecorView(), rest.substring(0, rest.lastIndexOf(' ')), new ArrayList<View>());
				}
				// n counts from 1.
				if (views.size() < n) {
					System.out.println("no view " + rest);
				} else {
					click(views.get(n - 1));
				}
			} else if (word.equals("scroll")) {
				View list = find(top().getWindow().getDecorView(), rest);
				if (list instanceof AbsListView) {
					((AbsListView) list).setSelection(((AbsListView) list).getCount() - 1);
				} else {
					System.out.println("no list " + rest);
				}
			} else if (word.equals("answer")) {
				if (pending == null) {
					System.out.println("no request to answer");
				} else {
					answer(pending);
					pending = null;
				}
			} else if (word.equals("type")) {
				// "type #name hello" gives id "name" and text "hello". Without '#', all of rest is
				// typed.
				String id = rest.startsWith("#") ? rest.split(" ", 2)[0].substring(1) : null;
				String text = id == null ? rest : rest.substring(id.length() + 1).trim();
				View root = dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
				// The field is chosen in this order: the named field, then the top activity's
				// focused EditText when no dialog shows, then the first field of the dialog or
				// activity.
				View edit = id != null ? find(root, id) : top().getCurrentFocus() instanceof EditText && dialog == null ? top().getCurrentFocus() : firstEdit(root);
				if (edit instanceof EditText) {
					((EditText) edit).setText(text);
				} else {
					System.out.println("no text field");
				}
			} else if (word.equals("press")) {
				if (dialog == null) {
					System.out.println("no dialog");
				} else {
					List<Button> buttons = buttons(dialog);
					// A digit picks a button only if that many are shown. Otherwise rest is looked
					// up by id name or text in the dialog.
					View button = rest.matches("[1-3]") && Integer.parseInt(rest) <= buttons.size() ? buttons.get(Integer.parseInt(rest) - 1)
							: find(dialog.getWindow().getDecorView(), rest);
					if (button == null) {
						System.out.println("no button " + rest);
					} else {
						button.performClick();
					}
				}
			} else if (word.equals("back")) {
				if (dialog != null) {
					dialog.onBackPressed();
				} else {
					top().onBackPressed();
				}
			} else if (word.equals("show")) {
				show();
			} else if (word.equals("referrer")) {
				// The referrer broadcast is sent only to the app's own package.
				top().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(top().getPackageName()).putExtra("referrer", rest));
			} else if (!word.equals("wait")) {
				System.out.println(HELP);
			}
			return true;
		}

		/** runs the main looper while background work goes on, then tells what came of it */
		private void settle(long most) throws Exception {
			// The loop stops after 8 quiet rounds in a row (at least 400 ms of 50 ms sleeps), at
			// the time limit, or once no activity is left.
			long end = System.currentTimeMillis() + most;
			int quiet = 0;
			while (quiet < 8 && System.currentTimeMillis() < end && !controllers.isEmpty()) {
				shadowOf(Looper.getMainLooper()).idle();
				boolean changed = report();
				quiet = changed ? 0 : quiet + 1;
				Thread.sleep(50);
			}
		}

		private boolean report() {
			boolean changed = false;
			List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("efun");
			// logsShown counts the "efun" lines already printed. Each new line counts as a change.
			for (; logsShown < logs.size(); logsShown++, changed = true) {
				System.out.println("log: " + logs.get(logsShown).msg);
			}
			if (ShadowToast.shownToastCount() > toastsShown) {
				toastsShown = ShadowToast.shownToastCount();
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
				changed = true;
			}
			Dialog dialog = showingDialog();
			// dialogShown keeps the same dialog from being printed on every round.
			if (dialog != null && dialog != dialogShown) {
				dialogShown = dialog;
				printDialog(dialog);
				changed = true;
			}
			// close() can empty the stack, and top() would then fail.
			if (controllers.isEmpty()) {
				return false;
			}
			// The request is taken off the shadow's queue, so each one is handled only once.
			ShadowActivity.IntentForResult started = shadowOf(top()).getNextStartedActivityForResult();
			if (started != null) {
				changed = true;
				Class<? extends Activity> type = activityClass(started.intent);
				// No activity class here takes it, so it waits for "answer". A newer request
				// replaces an unanswered one.
				if (type == null) {
					pending = started;
					System.out.println("intent: " + started.intent);
				} else {
					// The caller is paused before the new activity is set up, as on a device.
					controllers.get(controllers.size() - 1).pause();
					open(Robolectric.buildActivity(type, started.intent), started.intent);
				}
			}
			// A finishing top activity is torn down, and its result goes to the one below.
			if (top().isFinishing()) {
				changed = true;
				close();
			}
			return changed;
		}

		@SuppressWarnings("unchecked")
		private Class<? extends Activity> activityClass(Intent intent) {
			if (intent.getComponent() == null) {
				return null;
			}
			try {
				// Any class that cannot be found sends the intent to pending instead of opening an
				// activity.
				return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName(), true, getClass().getClassLoader());
			} catch (ClassNotFoundException e) {
				return null;
			}
		}

		private void open(ActivityController<? extends Activity> controller, Intent intent) {
			// controllers and startIntents stay the same length, index for index.
			controllers.add(controller);
			startIntents.add(intent);
			controller.setup();
			System.out.println("activity started: " + controller.get().getClass().getSimpleName());
		}

		private void close() {
			int last = controllers.size() - 1;
			Activity finished = controllers.get(last).get();
			// Both lists drop the finished activity first, so top() is its caller when the result
			// is delivered.
			Intent startIntent = startIntents.remove(last);
			controllers.remove(last).pause().stop().destroy();
			System.out.println("activity closed: " + finished.getClass().getSimpleName() + " (result " + shadowOf(finished).getResultCode() + ")");
			if (controllers.isEmpty()) {
				// The looper runs once more so the last logs, toasts and dialogs are printed
				// before the end.
				shadowOf(Looper.getMainLooper()).idle();
				report();
				System.out.println("the app has closed");
				return;
			}
			// MainActivity was started with a null intent and has no caller to receive a result.
			if (startIntent != null) {
				shadowOf(top()).receiveResult(startIntent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
			}
			controllers.get(controllers.size() - 1).resume();
			// The dialog showing on return is taken as already printed.
			dialogShown = showingDialog();
		}

		private Activity top() {
			return controllers.get(controllers.size() - 1).get();
		}

		private Dialog showingDialog() {
			// Only the latest dialog is seen. An older one still showing below it is not.
			Dialog dialog = ShadowDialog.getLatestDialog();
			return dialog != null && dialog.isShowing() ? dialog : null;
		}

		private void printDialog(Dialog dialog) {
			StringBuilder text = new StringBuilder("dialog:");
			if (dialog instanceof AlertDialog) {
				AlertDialog alert = (AlertDialog) dialog;
				for (CharSequence part : new CharSequence[] { shadowOf(alert).getTitle(), shadowOf(alert).getMessage() }) {
					if (part != null) {
						text.append(" ").append(part);
					}
				}
				List<Button> buttons = buttons(dialog);
				for (int i = 0; i < buttons.size(); i++) {
					text.append(" [").append(i + 1).append(": ").append(buttons.get(i).getText()).append("]");
				}
				if (firstEdit(dialog.getWindow().getDecorView()) != null) {
					text.append(" (text field)");
				}
			} else {
				describe(dialog.getWindow().getDecorView(), text);
			}
			System.out.println(text);
		}

		/** an alert dialog's buttons as shown: press 1, 2 or 3 */
		private List<Button> buttons(Dialog dialog) {
			List<Button> buttons = new ArrayList<Button>();
			if (dialog instanceof AlertDialog) {
				for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
					Button button = ((AlertDialog) dialog).getButton(which);
					if (button != null && button.getVisibility() == View.VISIBLE) {
						buttons.add(button);
					}
				}
			}
			return buttons;
		}

		/** the top activity and the texts and ids on its screen */
		private void show() {
			StringBuilder text = new StringBuilder("screen: " + top().getClass().getSimpleName());
			describe(top().getWindow().getDecorView(), text);
			System.out.println(text);
		}

		private void describe(View view, StringBuilder text) {
			if (view.getVisibility() != View.VISIBLE) {
				return;
			}
			// Ids of 0 or less mean the view has none. name() gives null when the id has no
			// resource entry.
			String id = view.getId() > 0 ? name(view) : null;
			if (view instanceof WebView) {
				text.append("\n  web page: ").append(((WebView) view).getUrl());
			} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
				// An EditText is a TextView, so one holding text prints its text. An empty one
				// falls to the last branch.
				text.append("\n  ").append(id != null ? "#" + id + " " : "").append(((TextView) view).getText());
			} else if (view instanceof ImageView && id != null && ((ImageView) view).getDrawable() != null) {
				text.append("\n  #").append(id).append(" (picture)");
			} else if (view instanceof EditText || (id != null && view.isClickable())) {
				text.append("\n  #").append(id).append(view instanceof EditText ? " (text field)" : " (clickable)");
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					describe(((ViewGroup) view).getChildAt(i), text);
				}
			}
		}

		private String name(View view) {
			try {
				return view.getResources().getResourceEntryName(view.getId());
			} catch (RuntimeException e) {
				return null;
			}
		}

		/** the first visible view with this id name or showing this text */
		private View find(View view, String key) {
			List<View> found = findAll(view, key, new ArrayList<View>());
			return found.isEmpty() ? null : found.get(0);
		}

		/** the visible views with this id name or showing this text, in screen order */
		private List<View> findAll(View view, String key, List<View> found) {
			// A view that is not VISIBLE is skipped together with everything under it.
			if (view.getVisibility() != View.VISIBLE) {
				return found;
			}
			// A view matches by its resource entry name or by text exactly equal to key.
			if ((view.getId() > 0 && key.equals(name(view))) || (view instanceof TextView && key.contentEquals(((TextView) view).getText()))) {
				found.add(view);
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					findAll(((ViewGroup) view).getChildAt(i), key, found);
				}
			}
			return found;
		}

		private View firstEdit(View view) {
			// Depth first: the first visible EditText in child order wins.
			if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
				return view;
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					View found = firstEdit(((ViewGroup) view).getChildAt(i));
					if (found != null) {
						return found;
					}
				}
			}
			return null;
		}

		/** a tap: the first clickable view from this one up, or the item click of the list or grid row that it is in */
		private void click(View view) {
			// Climbs to the first clickable view. An AdapterView with an item listener met on the
			// way takes an item click instead. At the root, the root itself is clicked.
			while (!view.isClickable() && view.getParent() instanceof View) {
				View parent = (View) view.getParent();
				if (parent instanceof AdapterView && ((AdapterView<?>) parent).getOnItemClickListener() != null) {
					AdapterView<?> list = (AdapterView<?>) parent;
					// The row's position comes from the child view that was tapped.
					int position = list.getPositionForView(view);
					list.performItemClick(view, position, list.getItemIdAtPosition(position));
					return;
				}
				view = parent;
			}
			view.performClick();
		}

		/** answers the request as the device's camera (done), gallery (a picture's URI) or crop app (a small bitmap) would */
		private void answer(ShadowActivity.IntentForResult request) {
			String action = request.intent.getAction();
			Intent result = null;
			if (Intent.ACTION_PICK.equals(action)) {
				// The gallery answers with the image of id 1 in external storage.
				result = new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1));
			} else if ("com.android.camera.action.CROP".equals(action)) {
				// outputX sets the bitmap size, 64 px square when it is missing.
				int size = request.intent.getIntExtra("outputX", 64);
				Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
				bitmap.eraseColor(Color.rgb(0x54, 0x6e, 0x7a));
				result = new Intent().putExtra("data", bitmap);
			} else if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
				System.out.println("no app here answers " + action);
				return;
			}
			System.out.println("answered " + action + (result != null ? ": " + result : ""));
			// The result goes to the top activity, which made the request.
			shadowOf(top()).receiveResult(request.intent, Activity.RESULT_OK, result);
		}
	}
}
