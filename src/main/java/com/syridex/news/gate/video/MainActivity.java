/*
 * Sends each launch straight on to the channel list and keeps ad settings in public static fields,
 * which last as long as the process and are shared by every activity that reads them.
 */
package com.syridex.news.gate.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher: opens the channel list and finishes. Also holds the ad settings that ListActivity
 * reads.
 */
public class MainActivity extends Activity {
	// Ad unit ids: placeholders, no real ad account.
	public static String mmMyInMobPorID = "YOUR_INMOBI_PROPERTY_ID";
	public static String mmMyApid = "YOUR_MM_APID";
	public static String myAdmobInterstitialid = "YOUR_ADMOB_INTERSTITIAL_ID";
	// When an ad last showed; 0 until the first one.
	public static long mShowAds = 0;
	// Within ten minutes of the last ad, one shows with the chance mRandomSon in mRandomSum.
	public static int mRandomSum = 10;
	public static int mRandomSon = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, ListActivity.class));
		// Finishing drops this screen from the back stack, so Back from the channel list leaves
		// the app instead of returning to an empty launcher.
		finish();
	}
}
