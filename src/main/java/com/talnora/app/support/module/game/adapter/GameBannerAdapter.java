package com.talnora.app.support.module.game.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talnora.core.tools.EfunResourceUtil;

import java.util.ArrayList;

/**
 * The banner images of a game's detail, one page per image URL.
 */
public class GameBannerAdapter extends PagerAdapter {

	private Context context;
	private DisplayImageOptions options;
	private ArrayList<String> urls = new ArrayList<String>();

	public GameBannerAdapter(Context context) {
		this.context = context;
		// One drawable serves for an empty URL, a failed load and the loading state, so a page
		// never shows blank.
		int placeholder = EfunResourceUtil.findDrawableIdByName(context, "efun_pf_game_bg");
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(placeholder).showImageOnFail(placeholder)
				.showImageOnLoading(placeholder).cacheInMemory(true).cacheOnDisk(true).build();
	}

	public void refresh(ArrayList<String> urls) {
		// The caller's list is kept as it is, not copied.
		this.urls = urls;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page object is the ImageView itself, so the page matches only its own view.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The load finishes later, and the view is added at once with the placeholder showing.
		ImageLoader.getInstance().displayImage(urls.get(position), image, options);
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the ImageView that instantiateItem returned for this position.
		container.removeView((View) object);
	}
}
