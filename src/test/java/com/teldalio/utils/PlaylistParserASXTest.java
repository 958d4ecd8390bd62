/*
 * Checks that PlaylistParserASX.readXML gives one string per ENTRY in document order, holding the
 * HREF only where the REF sits at ASX->ENTRY->REF.
 */
package com.teldalio.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class PlaylistParserASXTest {
	@Test
	public void takesAnEntrysRefOnlyDirectlyUnderAsx() {
		// The REF under REPEAT has the path ASX->REPEAT->ENTRY->REF, so its entry stays empty; the
		// tags closed before the last ENTRY must leave its path ASX->ENTRY->REF again.
		String asx = "<ASX><TITLE>t</TITLE><ENTRY><REF HREF=\"a\"/></ENTRY>"
				+ "<REPEAT><ENTRY><REF HREF=\"c\"/></ENTRY></REPEAT><ENTRY><REF HREF=\"b\"/></ENTRY></ASX>";
		// The nested entry still yields an empty string, so positions line up with ENTRY elements.
		assertEquals(Arrays.asList("a", "", "b"), PlaylistParserASX.readXML(asx));
	}
}
