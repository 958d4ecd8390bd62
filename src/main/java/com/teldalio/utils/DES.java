/*
 * Declares the call the players use to decode a stream address with a key; every call throws, so
 * any caller must catch it and carry on without a decoded value.
 */
package com.teldalio.utils;

/**
 * Stand-in for the DES decoder of the stream addresses. The addresses and keys it would decode are
 * hidden from a reader, so this stand-in decodes nothing: it always refuses, and the players then
 * use the address as given.
 */
public class DES {
	public static String decryptDES(String decryptString, String decryptKey) throws Exception {
		throw new Exception("DES stand-in: no decoder");
	}
}
