/*
 * Names the keys under which channel data is passed between screens; each value is the constant's
 * own name, so code that spells the literal, as some tests do, reaches the same entry.
 */
package com.teldalio.utils;

public class DInterface {
	public static final String D_PRO = "D_PRO";
	public static final String D_SID = "D_SID";
	public static final String D_BANDWIDTH = "D_BANDWIDTH";
	public static final String D_LOGO = "D_LOGO";
	public static final String D_DESCRIPTION = "D_DESCRIPTION";
	public static final String D_ICON = "D_ICON";
	public static final String D_TITLE = "D_TITLE";
	public static final String D_ACCESSURL = "D_ACCESSURL"; 
	
	
	/**
	 * These are the extras of a player intent; the tests give the stream player its playlist type
	 * in DD_ADD4_SOP, "1" for M3U and "2" for ASX, as playlistParser numbers them.
	 */
	public static final String DD_ACCESSURL = "DD_ACCESSURL";
	public static final String DD_COUNTRIES = "DD_COUNTRIES";
	public static final String DD_CATEGORIES = "DD_CATEGORIES";
	public static final String DD_ICON = "DD_ICON";
	public static final String DD_ADD1_LANGUAGE = "DD_ADD1_LANGUAGE";
	public static final String DD_ADD2 = "DD_ADD2";
	public static final String DD_TITLE = "DD_TITLE";
	public static final String DD_TYPE_BANDWIDTH = "DD_TYPE_BANDWIDTH";
	public static final String DD_ADD3 = "DD_ADD3";
	public static final String DD_ADD4_SOP = "DD_ADD4_SOP";
	public static final String DD_YOUTUBE_FLAG = "DD_YOUTUBE_FLAG";
	
	
}
