/*
 * Keeps the path of open XML tags as one string joined by "->", such as ASX->ENTRY->REF, so a
 * reader can match an element by its full nesting; pushTag and popTag must pair up as tags open
 * and close.
 */
package com.teldalio.utils;

public class playlistTagStack {

	private String mTagPath = "";
	private int mLevel = 0;

	public playlistTagStack() {
		
	}

	public void pushTag(String pTag) {
		if (mLevel == 0) {
			mTagPath = pTag;
		} else {
			mTagPath += "->" + pTag;
		}
		mLevel++;
	}

	public void popTag() {

		// Popping at depth one or less empties the path and keeps the depth at zero, so an extra
		// pop does no harm.
		if (mLevel <= 1) {
			mTagPath = "";
			mLevel = 0;
		} else {
			// From ASX->ENTRY->REF this cuts at the last "->", leaving ASX->ENTRY.
			int tmpIndex = mTagPath.lastIndexOf("->");
			mTagPath = mTagPath.substring(0, tmpIndex);
			mLevel--;
		}
	}

	public String getCurrentTag() {
		return mTagPath;
	}

}
