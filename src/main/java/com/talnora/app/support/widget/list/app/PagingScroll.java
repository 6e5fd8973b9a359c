package com.talnora.app.support.widget.list.app;

import android.widget.AbsListView;

import librarys.support.callback.OnPagingListener;

/**
 * 分页: asks for the next page once the last item shows, one page at a time, until disabled.
 */
class PagingScroll implements AbsListView.OnScrollListener {

	OnPagingListener listener;
	boolean paging;
	boolean enable = true;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// An empty list never pages. With 20 items, the first visible at 15 and 5 visible, 15 + 5
		// >= 20 and the end is reached.
		if (enable && !paging && listener != null && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			// Set before the call, so scroll events during the call cannot ask a second time.
			paging = true;
			listener.onPaging();
		}
	}
}
