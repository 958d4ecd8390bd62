package com.teldalio.utils;

import static com.teldalio.utils.PlayerTestSupport.awaitVideoPath;
import static com.teldalio.utils.PlayerTestSupport.serve;
import static com.teldalio.utils.PlayerTestSupport.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;
import com.syridex.news.gate.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class videoActivityYouTubeTest {
	private static videoActivityYouTube open(String address) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), videoActivityYouTube.class);
		intent.putExtra("DD_ACCESSURL", address);
		intent.putExtra("DD_TITLE", "World News Live");
		return Robolectric.buildActivity(videoActivityYouTube.class, intent).setup().get();
	}

	@Test
	public void playsTheFirstStreamOfThePage() throws Exception {
		HttpServer server = serve("<script>var config = {\"url_encoded_fmt_stream_map\": "
				+ "\"itag=22,url=http%3A%2F%2Fmedia.example%2Fa.mp4\\u0026quality=hd720,"
				+ "url=http%3A%2F%2Fmedia.example%2Fb.mp4\\u0026quality=medium\"};</script>");
		try {
			videoActivityYouTube player = open(url(server, "/watch?v=1"));
			assertEquals("http://media.example/a.mp4", awaitVideoPath(player));
			VideoView view = player.findViewById(R.id.surface_view);
			shadowOf(view).getOnPreparedListener().onPrepared(new android.media.MediaPlayer());
			assertTrue(view.isPlaying());
			assertEquals(View.INVISIBLE, player.findViewById(R.id.TvName).getVisibility());
			assertEquals(View.INVISIBLE, player.findViewById(R.id.progressBar1).getVisibility());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void playsTheAddressItselfWhenThePageHasNoStreamMap() throws Exception {
		HttpServer server = serve("<html><body>no streams here</body></html>");
		try {
			String address = url(server, "/live.mp4");
			assertEquals(address, awaitVideoPath(open(address)));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void closesOnAnEmptyAddress() throws Exception {
		videoActivityYouTube player = open("");
		assertNull(awaitVideoPath(player));
		assertTrue(player.isFinishing());
	}
}
