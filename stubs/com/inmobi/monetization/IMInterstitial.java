// Stand-in for the InMobi SDK (ads are not rebuilt here): no ad is ever ready. A load tells its
// listener at once that nothing was filled.
package com.inmobi.monetization;

import android.app.Activity;

public class IMInterstitial {
	public enum State {
		INIT, READY
	}

	private IMInterstitialListener mListener;

	public IMInterstitial(Activity activity, String propertyId) {
	}

	public void setIMInterstitialListener(IMInterstitialListener listener) {
		mListener = listener;
	}

	public void loadInterstitial() {
		if (mListener != null) {
			// Called within loadInterstitial, unlike InMobi, which reports after loading
			// asynchronously.
			mListener.onInterstitialFailed(this, IMErrorCode.NO_FILL);
		}
	}

	public State getState() {
		return State.INIT;
	}

	public void show() {
	}
}
