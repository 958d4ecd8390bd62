/*
 * Fetches a video page and pulls playable stream addresses out of its text. parserUrl calls
 * getHtml, takes the text after the first "url_encoded_fmt_stream_map", and turns quotes, commas
 * and escaped ampersands into one separator. It then keeps each "url=" field, decoded by
 * convertUrl, as a single-entry map under ParserYouTubeInterface.KEYURL. getHtml records how each
 * request ended in the static mGetHttpError, which every caller shares and each call overwrites.
 * getText is a separate fetch through URLConnection that parserUrl does not use.
 */
package com.teldalio.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * ClassName:ParserYouTube
 * 根据url获取视频真实的url，返回多个解析地址。
 * 使用方法：
 *   ParserYouTube.parserUrl(url);
 */
public class ParserYouTube {
	/**
	 * Values stored in mGetHttpError: HttpOK after a 200 response, HttpErrorNet for any other
	 * status, and HttpErrorExc when the request threw.
	 */
	public static final int HttpOK = 0;
	public static final int HttpErrorNet = 1;
	public static final int HttpErrorExc = 2;
	/**
	 * Static, so one value is shared by all callers and threads and reflects only the most recent
	 * getHtml call.
	 */
	private static int mGetHttpError = HttpOK;

	/**
	 * Joins the body's lines without newlines and stops after 10000 lines. For example, a
	 * 12000-line body returns only its first 10000 lines. The reader is closed in the finally
	 * block even if a read fails.
	 */
	public static String getText(String url) throws Exception {
		URL website = new URL(url);
		URLConnection connection = website.openConnection();
		BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
		StringBuilder response = new StringBuilder();
		String inputLine;
		int i = 0;
		try {
			while ((inputLine = in.readLine()) != null && i < 10000) {
				response.append(inputLine);
				i += 1;
			}
		} finally {
			in.close();
		}
		return response.toString();
	}

	/**
	 * Returns the body for a 200 response and "" for any other status. On an exception it returns
	 * the exception message instead of page text, so callers must check mGetHttpError to tell
	 * content from error text.
	 */
	public static String getHtml(String url) throws IOException, URISyntaxException {
		String retStr;
		HttpGet httpRequest = new HttpGet(url);
		// Reset before each request so an earlier failure does not carry over.
		mGetHttpError = HttpOK;
		try {
			HttpClient client = new DefaultHttpClient();
			HttpResponse resp = client.execute(httpRequest);
			if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				retStr = EntityUtils.toString(resp.getEntity());
			} else {
				retStr = "";
				mGetHttpError = HttpErrorNet;
			}
			client.getConnectionManager().shutdown();
		} catch (Exception ex) {
			retStr = ex.getMessage().toString();
			mGetHttpError = HttpErrorExc;
		}
		return retStr;
	}

	public static String convertUrl(String url) {
		try {
			url = URLDecoder.decode(url, "UTF-8");
			return url;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Returns null when the fetch throws, when the key name is absent, or when nothing follows it.
	 * Otherwise it returns a list that may be empty.
	 */
	public static ArrayList<HashMap<String, String>> parserUrl(String ytUrl) {
		ArrayList<HashMap<String, String>> returnList = new ArrayList<HashMap<String, String>>();
		String content = null;
		try {
			content = getHtml(ytUrl);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		String contentTmp = null;
		String[] contentTmpArray = null;
		// With no occurrence of the key, the array has length 1, and reading index 1 below throws,
		// which returns null.
		contentTmpArray = content.split("url_encoded_fmt_stream_map");
		try {
			contentTmp = contentTmpArray[1];
		} catch (Exception e) {
			return null;
		}
		if (contentTmp == null || contentTmp.length() == 0)
			return null;

		// Strips JSON quote and colon punctuation so the value text starts directly, e.g. `":
		// "url=...` becomes `url=...`.
		contentTmp = contentTmp.replace("\": ", "").replace("\":", "").replace("\"", "");
		// Three different separators are all replaced with this one marker so that a single split
		// yields one key=value field per piece.
		String splitMarker = "=======split==ttttqqqqpppp";
		// 外网youtube 返回结果含部分转码，如form:\u0026
		contentTmp = contentTmp.replace("\", \"", splitMarker).replace(",", splitMarker).replace("\\u0026", splitMarker);
		contentTmpArray = contentTmp.split(splitMarker);
		for (String tmp : contentTmpArray) {
			tmp = tmp.trim();
			try {
				// Pieces shorter than 4 characters make substring throw; the empty catch skips
				// them. The comparison ignores case, so "URL=" also matches.
				if (tmp.substring(0, 4).compareToIgnoreCase("url=") == 0) {
					HashMap<String, String> hashmap = new HashMap<String, String>();
					// Only the url field is kept; each match becomes its own one-entry map.
					hashmap.put(ParserYouTubeInterface.KEYURL, convertUrl(tmp.substring(4))); 
					returnList.add(hashmap);
				}

			} catch (Exception e) {// 数组越界
			}

		}
		return returnList;
	}

}
