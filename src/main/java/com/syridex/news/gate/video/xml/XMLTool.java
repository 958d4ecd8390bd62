/*
 * Parses an item list from a file or stream into dataNode objects, using a namespace-aware SAX
 * parser with XMLContentHandler. On failure, both methods print the stack trace and return null
 * instead of throwing.
 */
package com.syridex.news.gate.video.xml;

import com.syridex.news.gate.video.dataNode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class XMLTool {
	public static ArrayList<dataNode> readXML (File xmlfile){
		ArrayList<dataNode> xmllist=null;
		try {
			FileInputStream iXMLLoc = new FileInputStream(xmlfile);
			// The stream opened here is closed by the InputStream overload.
			xmllist=readXML(iXMLLoc);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} 
		return xmllist;	
	}
	
	 public  static  ArrayList<dataNode> readXML (InputStream inStream) //返回一个存放实体的ArrayList

	     {

			 ArrayList<dataNode> xmllist=null;
			 try {
				 //创建实例化SAX解析器工厂对象
				 SAXParserFactory spf = SAXParserFactory.newInstance();  
				 // The handler compares localName, which can be empty without namespace awareness.
				 spf.setNamespaceAware(true);
				 // Do not resolve external entities; ignore parsers that lack these features
				 try {
					 spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
					 spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				 } catch (Exception ignored) {
				 }
				 SAXParser tSAXParser  =null;
				 //从解析工厂中获得解析器类实例对象
				 tSAXParser= spf.newSAXParser();  	                    
	             XMLContentHandler tXMLContentHandler=new XMLContentHandler(); 
	             tSAXParser.parse(inStream,tXMLContentHandler);
	             // The cast holds because the handler's startDocument creates an ArrayList.
	             xmllist=(ArrayList<dataNode>) tXMLContentHandler.getNodes();
			 } catch (Exception e) {
				 e.printStackTrace();
             } finally {
				 try {
					 // Closed even on success, so callers must not reuse a stream they pass in.
					 inStream.close();
				 } catch (IOException e) {
					 e.printStackTrace();
				 }
             }

	        // Stays null if parsing failed at any point, even after some items were built.
	        return xmllist;
	    }

}
