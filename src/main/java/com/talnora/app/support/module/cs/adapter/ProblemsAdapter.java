package com.talnora.app.support.module.cs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

import java.util.ArrayList;

import librarys.entity.cs.Problem;

/**
 * Common problems of one type, page after page: each row shows the question and its answer.
 */
public class ProblemsAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Pages are added at the end in the order they arrive, and nothing is removed.
	 */
	private ArrayList<Problem> problems = new ArrayList<Problem>();

	public ProblemsAdapter(Context context) {
		this.context = context;
	}

	/**
	 * One page per call. An empty page adds no rows but still refreshes the list.
	 */
	public void appendProblems(ArrayList<Problem> list) {
		problems.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return problems.size();
	}

	@Override
	public Object getItem(int position) {
		return problems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Both texts are set on every bind, so a recycled row never keeps the previous
			// problem's question or answer.
			convertView = LayoutInflater.from(context).inflate(EfunResourceUtil.findLayoutIdByName(context, "efun_pf_cs_problem_item"), null);
		}
		Problem problem = problems.get(position);
		((TextView) convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "cs_problem_question"))).setText(problem.getTitle());
		((TextView) convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "cs_problem_answer"))).setText(problem.getContent());
		return convertView;
	}
}
