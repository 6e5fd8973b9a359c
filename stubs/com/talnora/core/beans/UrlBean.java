// Stand-in for the maker's core library (com.talnora.core): a game's preferred and spare URLs.
package com.talnora.core.beans;

public class UrlBean {

	private final String efunGamePreferredUrl, efunGameSpareUrl;

	public UrlBean(String efunGamePreferredUrl, String efunGameSpareUrl) {
		this.efunGamePreferredUrl = efunGamePreferredUrl;
		this.efunGameSpareUrl = efunGameSpareUrl;
	}

	public String getEfunGamePreferredUrl() {
		return efunGamePreferredUrl;
	}

	public String getEfunGameSpareUrl() {
		return efunGameSpareUrl;
	}
}
