package com.teldalio.utils;

public class playlistTagTmp {

	private String mSting = "";
	private int mLevel = 0;

	public playlistTagTmp() {
		
	}

	public void pushTag(String pTag) {
		if (mLevel == 0) {
			mSting = pTag;
		} else {
			mSting += "->" + pTag;
		}
		mLevel++;
	}

	public void popTag() {

		if (mLevel <= 1) {
			mSting = "";
			mLevel = 0;
		} else {
			int tmpIndex = mSting.lastIndexOf("->");
			mSting = mSting.substring(0, tmpIndex);
			mLevel--;
		}
	}

	public String getCurrentTag() {
		return mSting;
	}

}
