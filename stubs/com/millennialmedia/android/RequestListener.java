// Stand-in for the Millennial Media SDK (ads are not rebuilt here): an ad's callbacks.
package com.millennialmedia.android;

public interface RequestListener {
	void onSingleTap(MMAd ad);

	void MMAdRequestIsCaching(MMAd ad);

	void requestCompleted(MMAd ad);

	void requestFailed(MMAd ad, MMException e);

	void MMAdOverlayLaunched(MMAd ad);

	void MMAdOverlayClosed(MMAd ad);

	class RequestListenerImpl implements RequestListener {
		public void onSingleTap(MMAd ad) {
		}

		public void MMAdRequestIsCaching(MMAd ad) {
		}

		public void requestCompleted(MMAd ad) {
		}

		public void requestFailed(MMAd ad, MMException e) {
		}

		public void MMAdOverlayLaunched(MMAd ad) {
		}

		public void MMAdOverlayClosed(MMAd ad) {
		}
	}
}
