// Stand-in for the Millennial Media SDK (ads are not rebuilt here): targeting that goes nowhere.
package com.millennialmedia.android;

public class MMRequest {
	public void setIncome(String income) {
	}
}
