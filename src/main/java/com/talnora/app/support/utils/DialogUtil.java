package com.talnora.app.support.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialogs of the platform pages.
 */
public class DialogUtil {

	public static interface OnDialogSelect {
		public void onSelect(int position);
	}

	/**
	 * Shows one row per param, in the colour bgColorId (pressedColorId while pressed) with text
	 * in textColor; a click reports the row's position. The dialog stays open: callers dismiss it.
	 */
	public static Dialog paramListDialog(String[] params, Context context, int bgColorId, int pressedColorId, int textColor,
			final OnDialogSelect select) {
		Dialog dialog = new Dialog(context);
		// Must come before setContentView, since window features cannot be requested once content
		// is set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		// 14 dp, e.g. 42 px at density 3.0. The sides get double that.
		int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
		for (int i = 0; i < params.length; i++) {
			// A final copy, so each row's listener reports its own index.
			final int position = i;
			TextView item = new TextView(context);
			item.setText(params[i]);
			item.setTextColor(textColor);
			item.setGravity(Gravity.CENTER);
			item.setPadding(padding * 2, padding, padding * 2, padding);
			StateListDrawable background = new StateListDrawable();
			// The pressed state is added first. The empty state set matches every state, and the
			// first match wins, so added first it would hide the pressed colour.
			background.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(context.getResources().getColor(pressedColorId)));
			background.addState(new int[0], new ColorDrawable(context.getResources().getColor(bgColorId)));
			item.setBackgroundDrawable(background);
			item.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					select.onSelect(position);
				}
			});
			// -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
			LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
			// A one-pixel gap between rows.
			rowParams.bottomMargin = 1;
			list.addView(item, rowParams);
		}
		dialog.setContentView(list);
		dialog.show();
		return dialog;
	}
}
