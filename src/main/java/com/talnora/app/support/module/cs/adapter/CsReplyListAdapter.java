package com.talnora.app.support.module.cs.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnora.app.FragmentContainerManager;
import com.talnora.app.support.module.cs.CsReplyDetailsFragment;
import com.talnora.core.tools.EfunResourceUtil;

import java.util.ArrayList;

import librarys.entity.cs.ReplyQuestion;

/**
 * The player's questions. A row opens its detail page (an unread one is counted as read); its
 * delete button hands the row's index to the delete listener.
 */
public class CsReplyListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Rows stay in the order they were appended. The delete listener gets indexes into this list.
	 */
	private ArrayList<ReplyQuestion> questions = new ArrayList<ReplyQuestion>();
	private DeleteClickLinstener deleteLinstener;
	private CountItemLinstener countLinstener;

	public CsReplyListAdapter(Context context) {
		this.context = context;
	}

	public void appendProblems(ArrayList<ReplyQuestion> list) {
		questions.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * The index is the one a row's delete button passed. Later rows move down one, and the refresh
	 * rebinds them so their buttons carry the new positions.
	 */
	public void removeView(int index) {
		questions.remove(index);
		notifyDataSetChanged();
	}

	public void setOnDeleteListener(DeleteClickLinstener linstener) {
		deleteLinstener = linstener;
	}

	public void setCountItemLinstener(CountItemLinstener linstener) {
		countLinstener = linstener;
	}

	@Override
	public int getCount() {
		return questions.size();
	}

	@Override
	public Object getItem(int position) {
		return questions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled rows get fresh listeners on every bind, so a reused row never acts on the
			// question it showed before.
			convertView = LayoutInflater.from(context).inflate(EfunResourceUtil.findLayoutIdByName(context, "efun_pf_cs_reply_item"), null);
		}
		final ReplyQuestion question = questions.get(position);
		((TextView) convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "cs_reply_title"))).setText(question.getQuestionTitle());
		((TextView) convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "cs_reply_question"))).setText(question.getTheQuestions());
		// "0" marks unread. Any other value, null included, hides the badge.
		convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "cs_reply_unread"))
				.setVisibility("0".equals(question.getHasRead()) ? View.VISIBLE : View.GONE);
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// opening an unread reply reads it: the badge loses one
				if ("0".equals(question.getHasRead())) {
					// The count only drops on the change from unread to read, so a second tap on
					// the same row does not drop it again.
					question.setHasRead("1");
					countLinstener.onCount();
					notifyDataSetChanged();
				}
				Bundle bundle = new Bundle();
				// The detail page finds the question under "KEY_BEAN". The context must be the
				// FragmentContainerManager activity.
				bundle.putSerializable("KEY_BEAN", question);
				CsReplyDetailsFragment fragment = new CsReplyDetailsFragment();
				fragment.setArguments(bundle);
				((FragmentContainerManager) context).addFragment(fragment, "cs_reply_detail");
			}
		});
		convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "cs_reply_delete")).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The position is fixed at bind time. removeView's refresh rebinds the rows, which
				// keeps it current.
				deleteLinstener.onClick(position);
			}
		});
		return convertView;
	}

	public static interface DeleteClickLinstener {
		public void onClick(int index);
	}

	public static interface CountItemLinstener {
		public void onCount();
	}
}
