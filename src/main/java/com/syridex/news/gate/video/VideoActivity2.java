package com.syridex.news.gate.video;

import com.teldalio.utils.videoActivity;

/**
 * The player of ListActivity's adType 2 branch: the stream player.
 */
public class VideoActivity2 extends videoActivity {
}
