/*
 * Backs a list of games: appendGames adds Game entries to one growing list and refreshes the view,
 * and getView fills a recycled row with each game's icon, name, description and download count.
 * Its download area logs a tracking event and hands that game's Android download link to
 * AppUtils.download. The image options built in the constructor are shared by every row.
 */
package com.talnora.app.support.module.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.app.support.widget.GameItemContainer;
import com.talnora.core.tools.EfunResourceUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import librarys.entity.game.Game;
import librarys.utils.AppUtils;
import librarys.utils.TrackingUtils;

public class GameAdapter extends BaseAdapter {

	private Context context;
	private DisplayImageOptions options;

	private ArrayList<Game> games = new ArrayList<Game>();

	public GameAdapter(Context context) {
		this.context = context;
		// The same drawable is looked up three times, so a row shows it when the icon URL is
		// empty, when loading fails and while loading. Caching in memory and on disk lets rows
		// scrolled back into view reuse icons already fetched.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(EfunResourceUtil.findDrawableIdByName(context, "efun_pf_game_bg"))
				.showImageOnFail(EfunResourceUtil.findDrawableIdByName(context, "efun_pf_game_bg"))
				.showImageOnLoading(EfunResourceUtil.findDrawableIdByName(context, "efun_pf_game_bg")).cacheInMemory(true).cacheOnDisk(true).build();
	}

	public void appendGames(ArrayList<Game> games) {
		// Entries are only ever added, never replaced or cleared, so passing the same list twice
		// shows each game twice. notifyDataSetChanged makes the attached list re-read getCount and
		// rebind its rows.
		this.games.addAll(games);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return games.size();
	}

	@Override
	public Object getItem(int position) {
		return games.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, not anything taken from the Game itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		// Rows are recycled. A new row is inflated and its child views are looked up once and kept
		// in a ViewHolder stored as the tag. Later calls with a recycled view reuse that holder
		// instead of searching again.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(EfunResourceUtil.findLayoutIdByName(context, "efun_pf_game_item"), null);
			holder.title = (TextView) convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "title"));
			holder.mDownLoad = (LinearLayout) convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "download"));
			holder.mGameItemContainer = (GameItemContainer) convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "game_item_container"));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final Game game = games.get(position);

		ImageLoader.getInstance().displayImage(game.getSmallpic(), holder.mGameItemContainer.getIconView(), options);
		holder.title.setText(game.getGameName());

		holder.mGameItemContainer.setTexts(game.getGameDesc(), game.getDownloads());

		// The listener is set again on every bind because a recycled row may last have shown
		// another game. The final game captured here is the one whose link a click downloads.
		holder.mDownLoad.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TrackingUtils.track(TrackingUtils.ACTION_GAME, game.getGameName() + TrackingUtils.NAME_GAME_DOWNLOAD, "");
				AppUtils.download(context, game.getAndroidDownload(), EfunResourceUtil.findStringIdByName(context, "efun_pf_uninstalled_google_play"));
			}

		});

		return convertView;
	}

	public static class ViewHolder {
		private TextView title;
		private LinearLayout mDownLoad;
		private GameItemContainer mGameItemContainer;

	}

}
