/*
 * Key names for stream maps; ParserYouTube.parserUrl fills only KEYURL.
 */
package com.teldalio.utils;

public interface ParserYouTubeInterface {
	String KEYTYPE="KEYTYPE";
	String KEYITAG="KEYITAG";
	String KEYURL="KEYURL";
	String KEYFALLBACK_HOST="KEYFALLBACK_HOST";
	String KEYQUALITY="KEYQUALITY";
}
