/*
 * Binds gifts to the rows of a list view and grows only through appendGifts, so row positions stay
 * stable as pages are added. The constructor fixes the image options and the row orientation once.
 * getView inflates a portrait or landscape row, caches its child views in a ViewHolder stored as
 * the row tag, and fills them from the gift at that position. Each row's claim control passes its
 * position back through the giftGetNowOnClick callback supplied by the owner, which can resolve it
 * with getItem.
 */
package com.talnora.app.support.module.person.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnora.app.support.widget.GiftGameIconContainer;
import com.talnora.app.support.widget.gadget.button.MarkButton;
import com.talnora.core.tools.EfunResourceUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import librarys.entity.person.Gift;
import librarys.utils.Screen;
import librarys.utils.TimeFormat;

public class GameGiftAdapter extends BaseAdapter {

    /**
     * The getUserHasGot value that marks a gift as already claimed; rows with it show the mark
     * button.
     */
    public static final int USER_HAS_GOT = 1;
    /**
     * Starts empty and only grows, so the positions passed to the click callback index into every
     * page loaded so far.
     */
    private ArrayList<Gift> gifts = new ArrayList<Gift>();
    private Context context;
    /**
     * One placeholder drawable is used for an empty URI, a failed load and while loading. Images
     * are cached in memory and on disk.
     */
    private DisplayImageOptions options;
    /**
     * Read once at construction, so all rows use the orientation the screen had when the adapter
     * was made.
     */
    private boolean isPortrait;
    private giftGetNowOnClick mGetNowOnClick = null;

    /**
     * Callback for a row's claim control. It receives the adapter position of that row.
     */
    public interface giftGetNowOnClick{
        void onClickItem(int position);
    }

    public GameGiftAdapter(Context context,giftGetNowOnClick mGetNowOnClick) {
        super();
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(EfunResourceUtil.findDrawableIdByName(context, "efun_pf_game_bg"))
                .showImageOnFail(EfunResourceUtil.findDrawableIdByName(context, "efun_pf_game_bg"))
                .showImageOnLoading(EfunResourceUtil.findDrawableIdByName(context, "efun_pf_game_bg"))
                .cacheInMemory(true).cacheOnDisk(true).build();
        isPortrait = Screen.isPortrait(context);
        this.mGetNowOnClick = mGetNowOnClick;
    }

    /**
     * Appends instead of replacing so rows from earlier pages stay in place. notifyDataSetChanged
     * makes the list redraw.
     */
    public void appendGifts(ArrayList<Gift> gifts) {
        this.gifts.addAll(gifts);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows are inflated and their child views looked up once. Recycled rows reuse the
        // holder kept in their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            if (isPortrait) {
                convertView = LayoutInflater
                        .from(context)
                        .inflate(
                                EfunResourceUtil.findLayoutIdByName(
                                        context, "efun_pf_gift_game_item"), null);
            } else {
                convertView = LayoutInflater
                        .from(context)
                        .inflate(
                                EfunResourceUtil.findLayoutIdByName(
                                        context,
                                        "efun_pf_gift_game_item_land"),
                                null);
            }
            holder.giftName = (TextView) convertView
                    .findViewById(EfunResourceUtil.findViewIdByName(
                            context, "gift_name"));
            holder.markButton = (MarkButton) convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "mark_button"));
            holder.mGameGiftItemContainer = (GiftGameIconContainer) convertView
                    .findViewById(EfunResourceUtil.findViewIdByName(
                            context, "game_gift_item_container"));
            holder.giftDes = (TextView) convertView
                    .findViewById(EfunResourceUtil.findViewIdByName(
                            context, "gift_des"));
            holder.giftGotRule = (TextView) convertView
                    .findViewById(EfunResourceUtil.findViewIdByName(
                            context, "gift_got_rule"));
            holder.gotGift = (TextView) convertView
                    .findViewById(EfunResourceUtil.findViewIdByName(
                            context, "get"));
            holder.gameName = (TextView) convertView
                    .findViewById(EfunResourceUtil.findViewIdByName(context,
                            "game_name"));
            holder.giftCount = (TextView) convertView
                    .findViewById(EfunResourceUtil.findViewIdByName(context,
                            "gift_count"));
            holder.activityEndTime = (TextView) convertView
                    .findViewById(EfunResourceUtil.findViewIdByName(context,
                            "activity_end_time"));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Consume row clicks; only the "get" button reacts
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        Gift gift = gifts.get(position);
        // Mark visibility is set in both branches because a recycled row may still show the mark
        // from an earlier gift.
        if(gift.getUserHasGot() == USER_HAS_GOT){
            holder.markButton.setMarkTextSize(5);
            holder.markButton.setMarks(EfunResourceUtil.findStringIdByName(
                    context, "efun_pf_gift_has_got"),5, EfunResourceUtil.getResourcesIdByName(context,"dimen","efun_pf_size_40"));
            holder.markButton.setVisibility(View.VISIBLE);
        }else{
            holder.markButton.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage(gift.getIcon(),
                holder.mGameGiftItemContainer.getIconView(), options);
        holder.giftName.setText(gift.getGoodsName());
        holder.gameName.setText(gift.getGameName());
        // Remaining count is total minus used. For example, a total of 100 with hasUse 30 shows
        // "70".
        holder.giftCount.setText((gift.getTotal()-gift.getHasUse()) + "");
        holder.giftDes.setText(gift.getAwardDesc());
        holder.giftGotRule.setText(gift.getAwardRule());
        // The listener is replaced on every bind, so a recycled row reports its current position
        // and not the one it was first built for.
        holder.gotGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGetNowOnClick.onClickItem(position);
            }
        });
        String endTime = gift.getActiveEndTime();
        // Reformats the end time from date-time to date only. Any exception leaves the raw string,
        // and the finally block writes whichever value endTime holds.
        try {
            endTime = TimeFormat.string2Date(gift.getActiveEndTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        } catch (Exception e) {
            endTime = gift.getActiveEndTime();
        }finally{
            holder.activityEndTime.setText(endTime);
        }

        return convertView;
    }


    /**
     * Holds one row's child views so a rebind avoids repeated findViewById lookups. It is stored
     * as the row's tag.
     */
    public static class ViewHolder {
        private TextView activityEndTime;
        private TextView gameName;
        private GiftGameIconContainer mGameGiftItemContainer;
        private TextView giftCount;
        private TextView giftDes;
        private TextView giftGotRule;
        private TextView giftName;
        private TextView giftType;
        private TextView gotGift;
        private MarkButton markButton;
    }


}
