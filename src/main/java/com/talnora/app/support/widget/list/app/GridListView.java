package com.talnora.app.support.widget.list.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import librarys.support.callback.OnPagingListener;

/**
 * A GridView that pages: when its end shows it calls the OnPagingListener, and again only after
 * completePaging; setEnable(false) ends the paging (the last page is in).
 */
public class GridListView extends GridView {

	/**
	 * Each view has its own paging state.
	 */
	private PagingScroll pagingScroll = new PagingScroll();

	public GridListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(pagingScroll);
	}

	public void setOnPagingListener(OnPagingListener listener) {
		// With no listener the list never pages.
		pagingScroll.listener = listener;
	}

	/** The page asked for has come (or failed): the next end of the list asks again. */
	public void completePaging() {
		pagingScroll.paging = false;
	}

	public void setEnable(boolean enable) {
		// true turns paging back on, e.g. after the list is cleared for a refresh.
		pagingScroll.enable = enable;
	}
}
