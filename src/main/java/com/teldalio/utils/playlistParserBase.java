/*
 * Resolves an M3U-style playlist URL to a single stream address. parsePlaylist fetches the URL
 * with getHtml up to 20 times. parseM3u returns the first non-comment line containing "://". The
 * first candidate starting with http, https or rtsp is returned; otherwise the result is "".
 */
package com.teldalio.utils;

import android.util.Log;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class playlistParserBase {

	ArrayList<String> mList = null;

	private String parseM3u(String content) {
		if (content == null || content == "") {
			return null;
		}
		String[] data = content.split("\r?\n");
		for (String line : data) {
			if (line == null || line == "") {
				continue;
			}
			line = line.trim();
			Log.e("s2", "s2:" + line);
			// A line whose "://" is at position 0 fails the > 0 test and is never returned.
			if (line.indexOf("#") == 0) {
				continue;
			} else if (line.indexOf("://") > 0) {
				return line;
			}

		}

		return null;

	}

	/**
	 * Up to 20 attempts with no pause between them, each refetching the URL. It breaks at the
	 * first acceptable address and returns "" if all attempts fail.
	 */
	public String parsePlaylist(String url) {
		String urlReturn = "";
		int loopNum = 20;
		String content = "";
		while (loopNum-- > 0) {

			try {
				content = getHtml(url);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
			if (content != null && content != "") {
				String tmp = parseM3u(content);
				if (tmp != null
						&& tmp.toLowerCase().matches("(https?|rtsp)://.*")) {
					urlReturn = tmp;
					break;
				}
			}
		}
		return urlReturn;
	}

	/**
	 * Returns "" for a non-200 status or any exception raised inside the try.
	 */
	public String getHtml(String url) throws IOException, URISyntaxException {
		String retStr;
		HttpGet httpRequest = new HttpGet(url);
		try {
			HttpClient client = new DefaultHttpClient();
			HttpResponse resp = client.execute(httpRequest);
			if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				retStr = EntityUtils.toString(resp.getEntity());
			} else {
				retStr = "";
			}
			client.getConnectionManager().shutdown();
		} catch (Exception ex) {
			retStr = "";
		}
		return retStr;
	}

}
