/*
 * Gives player tests a local HTTP server with one page and a wait for the player: serve must run
 * before url, which reads the port the server was bound to, and stopServer shuts the server down
 * after each test. awaitVideoPath steps the main looper until the player has set a path on its
 * VideoView or has begun finishing.
 */
package com.teldalio.utils;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;
import com.syridex.news.gate.video.R;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;

/** Serves a page on 127.0.0.1 for a test and waits for a player's background fetch to end. */
abstract class PlayerTestSupport {
	private HttpServer server;

	void serve(final String body) throws IOException {
		// Port 0 lets the system pick a free port, so tests never clash over one; url reads the
		// real port back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The "/" context matches every path, so /list.asx, /live.m3u and /watch?v=1 all get the
		// same body.
		server.createContext("/", exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// The length is the UTF-8 byte count, which differs from the character count for
			// non-ASCII text.
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
	}

	String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	/** Runs the main looper until the player has a path or is closing; returns the path. */
	static String awaitVideoPath(Activity player) throws InterruptedException {
		VideoView view = player.findViewById(R.id.surface_view);
		// 500 rounds with a 20 ms sleep give the player about ten seconds before the test fails.
		for (int i = 0; i < 500; i++) {
			// Idling runs the work the player's background thread posted to the main thread; the
			// sleep gives that thread time to get there.
			shadowOf(Looper.getMainLooper()).idle();
			if (shadowOf(view).getVideoPath() != null || player.isFinishing()) {
				return shadowOf(view).getVideoPath();
			}
			Thread.sleep(20);
		}
		// fail throws, so the return below is never reached and only completes the method.
		fail("the player neither played nor closed");
		return null;
	}
}
