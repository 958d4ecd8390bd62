/*
 * Turns one stream address into a list of playable addresses and hands them out one per call, so a
 * player can go on to the next when one ends; parsePlaylist must run first and starts the list
 * over.
 */
package com.teldalio.utils;

import java.util.ArrayList;

/**
 * Resolves a stream address by its type into mList, then hands the addresses out in order.
 */
public class playlistParser extends playlistParserBase {
	private int mNext = 0;

	/**
	 * type 1: an M3U playlist; 2: an ASX playlist; any other: the address is the one stream.
	 */
	public void parsePlaylist(String url, int type) {
		mNext = 0;
		// A failed ASX fetch or read leaves mList null, which getStreamNextUrl reports as EP_NULL.
		mList = null;
		if (type == 2) {
			try {
				mList = PlaylistParserASX.readXML(getHtml(url));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			mList = new ArrayList<String>();
			mList.add(type == 1 ? parsePlaylist(url) : url);
		}
	}

	public String getStreamNextUrl() {
		if (mList == null) {
			return ErrorInterface.EP_NULL;
		}
		if (mList.isEmpty()) {
			return ErrorInterface.EP_EMPTY;
		}
		// With two entries the calls return entry 0, entry 1, then EP_OUT_OF_BOUNDS every time
		// after.
		if (mNext >= mList.size()) {
			return ErrorInterface.EP_OUT_OF_BOUNDS;
		}
		return mList.get(mNext++);
	}
}
