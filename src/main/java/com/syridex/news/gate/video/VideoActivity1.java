package com.syridex.news.gate.video;

import com.teldalio.utils.videoActivityYouTube;

/**
 * The player of ListActivity's adType 1 branch: the video page player.
 */
public class VideoActivity1 extends videoActivityYouTube {
}
