/*
 * Message strings that videoActivity treats as meaning no playable stream is available.
 */
package com.teldalio.utils;

public interface ErrorInterface {
	public final static String EP_NULL = "Playlist is Null";
	public final static String EP_EMPTY = "Playlist is Empty";
	public final static String EP_OUT_OF_BOUNDS = "out-of-bounds";
}
