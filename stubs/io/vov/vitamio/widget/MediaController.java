// Stand-in for the Vitamio player library (a player is not rebuilt here): Android's own controls.
package io.vov.vitamio.widget;

import android.content.Context;

public class MediaController extends android.widget.MediaController {
	public MediaController(Context context) {
		super(context);
	}
}
