package com.talnora.app.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talnora.core.tools.EfunResourceUtil;

import librarys.entity.game.Game;

/**
 * A game's head on its detail page (icon, name, short description) and its download, website and
 * fans page buttons, all children of this view in the layout.
 */
public class GameDetailContainer extends LinearLayout {

	public GameDetailContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Looked up by name on each call. The result is null if the layout lacks that child.
	 */
	private View child(String name) {
		return findViewById(EfunResourceUtil.findViewIdByName(getContext(), name));
	}

	/**
	 * Only works once the layout has inflated the children.
	 */
	public void setInfos(Game game) {
		((TextView) child("game_name")).setText(game.getGameName());
		((TextView) child("game_desc")).setText(game.getGameDesc());
		// The icon is the small picture URL, loaded later with the loader's default options.
		ImageLoader.getInstance().displayImage(game.getSmallpic(), (ImageView) child("icon"));
	}

	public View getDownloadView() {
		return child("download");
	}

	public View getWebsiteView() {
		return child("website");
	}

	public View getFansPageView() {
		return child("fans_page");
	}
}
