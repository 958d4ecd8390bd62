/*
 * Checks XMLTool.readXML on small in-memory documents: text the parser delivers in pieces must
 * come out joined in one field, and a title outside any item must not become an entry.
 */
package com.syridex.news.gate.video.xml;

import static org.junit.Assert.assertEquals;

import com.syridex.news.gate.video.dataNode;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

public class XMLToolTest {
	@Test
	public void joinsAnElementsTextSplitAcrossChunks() {
		// The parser hands "Q", "&" and "A" over in three calls.
		String xml = "<root><item><title>Q&amp;A</title><icon>qa.png</icon></item></root>";
		List<dataNode> items = XMLTool.readXML(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		assertEquals(1, items.size());
		// Only the joined "Q&A" passes; any single chunk on its own fails this.
		assertEquals("Q&A", items.get(0).getTitle());
		assertEquals("qa.png", items.get(0).getIcon());
	}

	@Test
	public void skipsATitleOutsideAnyItem() {
		String xml = "<root><title>Channels</title><item><title>World</title></item></root>";
		List<dataNode> items = XMLTool.readXML(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		// The root-level title must neither add a node nor end up in World's title.
		assertEquals(1, items.size());
		assertEquals("World", items.get(0).getTitle());
	}
}
