// Stand-in for the AdMob SDK (ads are not rebuilt here): no ad is ever ready. A load tells its
// listener at once that nothing was filled.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private AdListener mListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		if (mListener != null) {
			// Called within loadAd, unlike AdMob, which reports after loading asynchronously.
			mListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		}
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
