// Stand-in for the Vitamio player library (a player is not rebuilt here): playback is Android's
// own, which needs no native libraries to be set up.
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {
	public static boolean isInitialized(Context context) {
		// Always true, unlike Vitamio, which is false until its libraries are set up.
		return true;
	}
}
