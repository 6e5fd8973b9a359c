/*
 * Binds owned gifts to rows that show the game name, gift name, serial and an optional secret, and
 * copies either code to the clipboard on tap or long press. appendGifts adds one page at a time.
 * getView inflates a single layout for both orientations, caches its child views in a ViewHolder
 * tag, and rebinds text and listeners on every call. The orientation, read once in the
 * constructor, only decides how a row hides an empty secret.
 */
package com.talnora.app.support.module.person.gift.adapter;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

import java.util.ArrayList;

import librarys.entity.person.GiftOwned;
import librarys.utils.Screen;
import librarys.utils.ToastUtils;

public class OwnedGiftAdapter extends BaseAdapter {

    /**
     * Created empty in the constructor and only appended to afterwards.
     */
    private ArrayList<GiftOwned> gifts = null;
    private Context context;
    /**
     * Portrait flag read in the constructor. It decides whether a missing secret row collapses or
     * keeps its space.
     */
    private boolean isProtrait;

    public OwnedGiftAdapter(Context context) {
        super();
        this.context = context;
        gifts = new ArrayList<GiftOwned>();
        isProtrait = Screen.isPortrait(context);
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

    /**
     * Adds a page after the existing rows and asks the attached view to redraw.
     */
    public void appendGifts(ArrayList<GiftOwned> list) {
        gifts.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only new rows are inflated and looked up; recycled rows take their holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater
                    .from(context)
                    .inflate(
                            EfunResourceUtil.findLayoutIdByName(
                                    context, "efun_pf_gift_owned_item"), null);

            holder.giftName = (TextView) convertView
                    .findViewById(EfunResourceUtil.findViewIdByName(context,
                            "gift_name"));
            holder.gameName = (TextView) convertView
                    .findViewById(EfunResourceUtil.findViewIdByName(context,
                            "game_name"));
            holder.giftCode = (TextView) convertView
                    .findViewById(EfunResourceUtil.findViewIdByName(context,
                            "gift_code"));
            holder.giftSecret = (TextView) convertView
                    .findViewById(EfunResourceUtil.findViewIdByName(context,
                            "gift_secret"));
            holder.codeLayout = (LinearLayout) convertView
                    .findViewById(EfunResourceUtil.findViewIdByName(context,
                            "code_layout"));
            holder.secretLayout = (LinearLayout) convertView
                    .findViewById(EfunResourceUtil.findViewIdByName(context,
                            "secret_layout"));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GiftOwned gift = gifts.get(position);
        holder.gameName.setText(gift.getGameName());
        holder.giftName.setText(gift.getGoodsName());
        // Captured as final so the listeners copy the value bound to this row. They are reattached
        // on every bind, so a recycled row copies its current serial.
        final String code = gift.getSerial();
        holder.giftCode.setText(code);
        holder.giftCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(code);
            }
        });
        // Returning true consumes the long press, so no click follows it and the text is copied
        // once.
        holder.giftCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copy(code);
                return true;
            }
        });
        final String secret = gift.getSecretCode();
        // An empty or null secret hides the secret row. GONE in portrait removes its space;
        // INVISIBLE in landscape keeps the row height.
        if (TextUtils.isEmpty(secret)) {
            if (isProtrait) {
                holder.secretLayout.setVisibility(View.GONE);
            } else {
                holder.secretLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            // Set back to visible explicitly because a recycled row may have been hidden for an
            // earlier gift.
            holder.secretLayout.setVisibility(View.VISIBLE);
            holder.giftSecret.setText(secret);
            holder.giftSecret.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copy(secret);
                }
            });
            holder.giftSecret
                    .setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View v) {
                            copy(secret);
                            return true;
                        }
                    });
        }
        return convertView;
    }

    /**
     * Puts the text on the system clipboard and confirms it with a toast built from a string
     * resource.
     */
    private void copy(String content) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(content);
        ToastUtils.toast(context, EfunResourceUtil.findStringIdByName(context, "efun_pf_copy_successfully"));
    }

    /**
     * Holds one row's child views and is stored as the row's tag.
     */
    public static class ViewHolder {
        private TextView gameName;
        private TextView giftCode;
        private TextView gotGiftTime;
        private TextView giftName;
        private TextView giftSecret;
        private LinearLayout codeLayout;
        private LinearLayout secretLayout;

    }

}
