// Stand-in for the InMobi SDK (ads are not rebuilt here): the interstitial's callbacks.
package com.inmobi.monetization;

import java.util.Map;

public interface IMInterstitialListener {
	void onInterstitialLoaded(IMInterstitial ad);

	void onInterstitialFailed(IMInterstitial ad, IMErrorCode code);

	void onShowInterstitialScreen(IMInterstitial ad);

	void onDismissInterstitialScreen(IMInterstitial ad);

	void onLeaveApplication(IMInterstitial ad);

	void onInterstitialInteraction(IMInterstitial ad, Map<String, String> params);
}
