// Stand-in for the Millennial Media SDK (ads are not rebuilt here): no ad is ever available. A
// fetch tells its listener at once that it failed.
package com.millennialmedia.android;

import android.content.Context;

public class MMInterstitial implements MMAd {
	private RequestListener mListener;

	public MMInterstitial(Context context) {
	}

	public void setMMRequest(MMRequest request) {
	}

	public void setApid(String apid) {
	}

	public void setListener(RequestListener listener) {
		mListener = listener;
	}

	public void fetch() {
		if (mListener != null) {
			// Called within fetch, unlike Millennial Media, which reports after fetching
			// asynchronously.
			mListener.requestFailed(this, new MMException("no ad available"));
		}
	}

	public boolean isAdAvailable() {
		return false;
	}

	public void display() {
	}
}
