/*
 * SAX handler that collects, for each ENTRY element, the HREF attribute of a REF whose tag path is
 * ASX->ENTRY->REF. startDocument must run first, since it creates both the result list and the tag
 * stack that startElement and endElement push and pop. mEntryHref is reset when an ENTRY opens,
 * set by a matching REF, and appended when the ENTRY closes. The result is one string per ENTRY,
 * in document order.
 */
package com.teldalio.utils;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class PlaylistParserASXXMLContentHandler extends DefaultHandler {

	private String mTitle = "";
	private ArrayList<String> mListArray = null;
	private String tagName = null;

	/**
	 * Returns null if no document has been parsed yet.
	 */
	public List<String> getPlaylist() {
		return mListArray;
	}

	/**
	 * An ENTRY without a matching REF contributes "" to the list.
	 */
	private String mEntryHref;

	@Override
	public void startDocument() throws SAXException {
		// A fresh list and stack per document, so a reused handler starts empty.
		mListArray = new ArrayList<String>();
		tagNameStack = new playlistTagStack();
	}

	private playlistTagStack tagNameStack = null;

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (tagName != null) {
			if (tagName.equalsIgnoreCase("REF")) {
				System.out.println("-----REF------");
			}
		}
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

		tagNameStack.pushTag(localName);
		if (localName.equalsIgnoreCase("ENTRY")) {
			mEntryHref = "";
		}
		if (localName.equalsIgnoreCase("REF")) {
			// Only a REF directly inside ENTRY inside ASX is accepted; the check ignores case.
			if (tagNameStack.getCurrentTag().equalsIgnoreCase(
					"ASX->ENTRY->REF")) {
				if (null != atts && atts.getLength() > 0) {
					for (int i = 0; i < atts.getLength(); i++) {
						System.out.println("atts.getQName(i)"
								+ atts.getQName(i));
						if (atts.getQName(i).equalsIgnoreCase("HREF")) {

							// If several HREF values appear within one ENTRY, the last one wins.
							mEntryHref = atts.getValue(atts.getQName(i));
						}
					}
					
				}

			}

		}

		// Holds the most recently opened element until it closes; characters only logs when it is
		// REF.
		tagName = localName;
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		tagNameStack.popTag();
		if (localName.equalsIgnoreCase("ENTRY")) {
			// Added at the close of ENTRY, after all its children, so each ENTRY adds exactly one
			// string.
			mListArray.add(mEntryHref);
			mEntryHref = "";
		}
		tagName = null;
	}

}
