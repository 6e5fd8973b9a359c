package com.talnora.app.support.widget;

import android.widget.PopupWindow;

/**
 * Pop-up of the platform pages; a plain PopupWindow.
 */
public class PopWindow extends PopupWindow {
}
