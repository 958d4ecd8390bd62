/*
 * Parses an ASX playlist with SAX into a list of entry addresses. The stream overload configures
 * the parser and hands events to PlaylistParserASXXMLContentHandler, which builds the list. The
 * string overload wraps the text's bytes in a stream and delegates. Both return null on any
 * failure rather than throwing.
 */
package com.teldalio.utils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Title: PlaylistParserASX <br>
 * Description: 解析microsoft 的ASX 文件
 **/
public class PlaylistParserASX {
	public static ArrayList<String> readXML(InputStream inStream) {
		ArrayList<String> returnList = null;
		try {
			// 获得工厂类实例
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Needed so the handler's localName arguments are filled in; without namespace
			// awareness SAX may pass an empty localName.
			spf.setNamespaceAware(true);
			// 不加载外部实体
			try {
				// If a feature cannot be set, the failure is only logged and parsing still goes
				// ahead.
				spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 获得具体解析类
			SAXParser saxParser = spf.newSAXParser();
			PlaylistParserASXXMLContentHandler handler = new PlaylistParserASXXMLContentHandler();
			// 解析输入流
			saxParser.parse(inStream, handler);
			// The stream is closed only after a successful parse; on a parse error it stays open.
			inStream.close();
			// The cast holds because the handler's startDocument always creates an ArrayList.
			returnList = (ArrayList<String>) handler.getPlaylist();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnList;
	}
	
	public static ArrayList<String>  readXML(String inString){
		ArrayList<String> returnList = null;
		try {
			// getBytes uses the platform default charset to encode the text.
			ByteArrayInputStream is = new ByteArrayInputStream(inString.getBytes());
			returnList = readXML(is);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnList;
	}

}
