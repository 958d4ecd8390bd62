package com.syridex.news.gate.video;

import android.app.Activity;

/**
 * Base of ListActivity.
 */
public class aaaAttAct extends Activity {
}
