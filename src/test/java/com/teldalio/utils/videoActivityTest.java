/*
 * Runs the stream player against locally served pages. DD_ADD4_SOP "2" must read an ASX and play
 * its entries one after another, and "1" must read an M3U and play its first line not starting
 * with "#", whatever the line ends. An ASX with no entry must close the player with a toast.
 */
package com.teldalio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.syridex.news.gate.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class videoActivityTest extends PlayerTestSupport {
	/**
	 * setup() runs create, start and resume, so the player has begun its work when this returns.
	 */
	private static videoActivity open(String address, String type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), videoActivity.class);
		intent.putExtra(DInterface.DD_ACCESSURL, address);
		intent.putExtra(DInterface.DD_TITLE, "Live");
		intent.putExtra(DInterface.DD_ADD4_SOP, type);
		return Robolectric.buildActivity(videoActivity.class, intent).setup().get();
	}

	@Test
	public void playsEachAsxEntryInTurn() throws Exception {
		serve("<asx version=\"3.0\"><entry><ref href=\"http://media.example/one.mp4\"/></entry>"
				+ "<entry><ref href=\"http://media.example/two.mp4\"/></entry></asx>");
		videoActivity player = open(url("/list.asx"), "2");
		assertEquals("http://media.example/one.mp4", awaitVideoPath(player));
		VideoView view = player.findViewById(R.id.surface_view);
		// Robolectric plays no media, so completion is fired by hand; the stub VideoView wraps the
		// Android MediaPlayer, and the player must set the next entry's path before onCompletion
		// returns, since no wait follows.
		shadowOf(view).getOnCompletionListener().onCompletion(new android.media.MediaPlayer());
		assertEquals("http://media.example/two.mp4", shadowOf(view).getVideoPath());
	}

	@Test
	public void playsTheStreamLineOfAnM3uAndSkipsComments() throws Exception {
		// The second line carries an address behind "#", so only a line without the "#" may be
		// taken as the stream.
		serve("#EXTM3U\r\n# mirror: http://old.example/live\r\n#EXTINF:-1,Live\r\n"
				+ "http://media.example/live.ts\r\n");
		assertEquals("http://media.example/live.ts", awaitVideoPath(open(url("/live.m3u"), "1")));
	}

	@Test
	public void readsAnM3uWithPlainLineEnds() throws Exception {
		// The same playlist with "\n" alone must give the same stream.
		serve("#EXTM3U\n#EXTINF:-1,Live\nhttp://media.example/live.ts\n");
		assertEquals("http://media.example/live.ts", awaitVideoPath(open(url("/live.m3u"), "1")));
	}

	@Test
	public void playsAnRtspStreamOfAnM3u() throws Exception {
		// A stream address with a scheme other than http must be played as it stands.
		serve("#EXTM3U\r\nrtsp://media.example/live\r\n");
		assertEquals("rtsp://media.example/live", awaitVideoPath(open(url("/live.m3u"), "1")));
	}

	@Test
	public void closesOnAnAsxWithNoEntry() throws Exception {
		serve("<asx version=\"3.0\"><title>Nothing on</title></asx>");
		videoActivity player = open(url("/empty.asx"), "2");
		assertNull(awaitVideoPath(player));
		assertTrue(player.isFinishing());
		// Only that some toast was shown is checked, not its text.
		assertTrue(ShadowToast.getTextOfLatestToast() != null);
	}
}
