/*
 * Turns SAX events into a list of dataNode objects. startDocument creates the list, an item start
 * tag opens a new node, and characters appends trimmed text to the node field named by the current
 * child tag. An item end tag then adds the node to the list. Elements are matched by localName, so
 * the parser must be namespace-aware, as XMLTool sets it.
 */
package com.syridex.news.gate.video.xml;

import com.syridex.news.gate.video.dataNode;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds one dataNode per item element, filling fields from the text of its sid, title, accessurl,
 * nextcstation and icon children.
 */
class XMLContentHandler extends DefaultHandler{
	private ArrayList<dataNode> nodes = null;
	private dataNode currentNode;
	private String tagName = null;//当前解析的元素标签 
	public List<dataNode> getNodes() {
		return nodes;
	}
	@Override
	public void startDocument() throws SAXException {
		// A new list for each document; getNodes returns null before parsing starts.
		nodes = new ArrayList<dataNode>();
	}
	@Override
	public void characters(char[] ch, int start, int length)//这个方法是挨着上面方法的，处理他们之间的文本信息  ，第二个参数ch是全文本数组，start是该段落的首位位置，length是该段落的长度
			throws SAXException {
		// Text outside an item, or after any end tag, is dropped because tagName or currentNode is
		// null at that point.
		if (tagName != null && currentNode != null) {  
            String data = new String(ch, start, length).trim();  
            System.out.println(data);
            if (tagName.equals("sid")) {
                // Appending rather than setting matters because SAX may split one element's text
                // across several characters calls.
                currentNode.setSid(currentNode.getSid()+data);  
            } else if (tagName.equals("title")) {  
                currentNode.setTitle(currentNode.getTitle()+data);  
            } else if (tagName.equals("accessurl")) {  
            	currentNode.setAccessurl(currentNode.getAccessurl()+data);
            }else if (tagName.equals("nextcstation")) {  
                currentNode.setNextcstation(currentNode.getNextcstation()+data);  
            } else if (tagName.equals("icon")) {  
            	currentNode.setIcon(currentNode.getIcon()+data);
            }  
        } 
	}
	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) //uri，解析到的元素的命名空间名，如果不支持，就为""，localName是解析到的标签的名字，不带前缀，qName是带前缀的名字，atts是元素的属性集合，
			throws SAXException {  
		 if (localName.equals("item")) {  
	            currentNode = new dataNode();  
	     }  
		 // Every start tag becomes tagName, so text directly inside item itself matches no branch.
		 tagName = localName;
    }

	
	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {  
        if (localName.equals("item")) {  
            nodes.add(currentNode);
            currentNode = null;  
        }
        // Clearing this on each end tag keeps whitespace between a closed child and the next start
        // tag out of the previous field.
        tagName = null;
    }
	
	
	
}
