// Stand-in for the maker's core library (com.talnora.core): the command that settles a game's preferred and spare URLs.
package com.talnora.core.task.command.impl;

import android.content.Context;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.url.EfunDynamicUrl;

public class EfunDynamicUrlCmd extends EfunCommand {

	private final Context context;
	private final String preferredUrl, spareUrl;
	private UrlBean result;

	public EfunDynamicUrlCmd(Context context, String preferredUrl, String spareUrl) {
		this.context = context;
		this.preferredUrl = preferredUrl;
		this.spareUrl = spareUrl;
	}

	/** Nothing is fetched: the two URLs as given are kept and become the result. */
	@Override
	public void execute() {
		EfunDatabase.saveSimpleInfo(context, EfunDynamicUrl.FILE, "efunGamePreferredUrl", preferredUrl);
		EfunDatabase.saveSimpleInfo(context, EfunDynamicUrl.FILE, "efunGameSpareUrl", spareUrl);
		result = EfunDynamicUrl.getUrlBean(context);
	}

	public UrlBean getResult() {
		return result;
	}
}
