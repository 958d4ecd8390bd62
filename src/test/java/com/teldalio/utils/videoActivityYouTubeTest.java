/*
 * Runs the page player against locally served pages, passing only an address and a title. It must
 * play the first stream address found in the page's url_encoded_fmt_stream_map, play the address
 * itself when the page has none, and finish at once on an empty address.
 */
package com.teldalio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.syridex.news.gate.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class videoActivityYouTubeTest extends PlayerTestSupport {
	private static videoActivityYouTube open(String address) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), videoActivityYouTube.class);
		intent.putExtra("DD_ACCESSURL", address);
		intent.putExtra("DD_TITLE", "World News Live");
		return Robolectric.buildActivity(videoActivityYouTube.class, intent).setup().get();
	}

	@Test
	public void playsTheFirstStreamOfThePage() throws Exception {
		serve("<script>var config = {\"url_encoded_fmt_stream_map\": "
				+ "\"itag=22,url=http%3A%2F%2Fmedia.example%2Fa.mp4\\u0026quality=hd720,"
				+ "url=http%3A%2F%2Fmedia.example%2Fb.mp4\\u0026quality=medium\"};</script>");
		videoActivityYouTube player = open(url("/watch?v=1"));
		assertEquals("http://media.example/a.mp4", awaitVideoPath(player));
		VideoView view = player.findViewById(R.id.surface_view);
		// The prepared callback is fired by hand; the player must then start playback and hide its
		// title and progress bar.
		shadowOf(view).getOnPreparedListener().onPrepared(new android.media.MediaPlayer());
		assertTrue(view.isPlaying());
		assertEquals(View.INVISIBLE, player.findViewById(R.id.TvName).getVisibility());
		assertEquals(View.INVISIBLE, player.findViewById(R.id.progressBar1).getVisibility());
	}

	@Test
	public void playsTheAddressItselfWhenThePageHasNoStreamMap() throws Exception {
		serve("<html><body>no streams here</body></html>");
		String address = url("/live.mp4");
		// The page is served but has no stream map, so the player must fall back to the address it
		// was given.
		assertEquals(address, awaitVideoPath(open(address)));
	}

	@Test
	public void closesOnAnEmptyAddress() throws Exception {
		// No server is started here, and stopServer skips a null server; the player must finish
		// without setting a path.
		videoActivityYouTube player = open("");
		assertNull(awaitVideoPath(player));
		assertTrue(player.isFinishing());
	}
}
