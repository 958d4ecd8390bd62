// Stand-in for the Millennial Media SDK (ads are not rebuilt here): why a request failed.
package com.millennialmedia.android;

public class MMException extends Exception {
	private static final long serialVersionUID = 1L;

	public MMException(String message) {
		super(message);
	}
}
