/*
 * Tests Plist.objectFromXml on one well-formed list that holds each value type, and on a set of
 * malformed texts that each must raise XmlParseException.
 */
package com.quavavik.teenselebquizgame.plistparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PlistTest {
	/**
	 * The header parsed in front of the well-formed case; it names an external DTD, which the
	 * parse must succeed without.
	 */
	static final String HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><!DOCTYPE plist PUBLIC"
			+ " \"-//Apple//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">";

	@Test
	public void readsEachTypeAcrossIndentation() throws XmlParseException {
		// Tabs sit between tags to check that the white space there is skipped.
		HashMap<?, ?> map = (HashMap<?, ?>) Plist.objectFromXml(HEAD + "<plist version=\"1.0\">\t<dict>"
				+ "\t\t<key>list</key>\t\t<array>\t\t\t<string> a b </string><integer>42</integer>"
				+ "<real>1.5</real><true/><false/><dict/><string/>\t\t</array>\t</dict></plist>");
		assertEquals(1, map.size());
		// The string keeps its inner spaces, the integer becomes a Long, the real a Double, and
		// the empty dict and empty string become an empty map and "".
		assertEquals(Arrays.asList(" a b ", 42L, 1.5, true, false, new HashMap<>(), ""), map.get("list"));
	}

	@Test
	public void rejectsMalformedText() {
		// In order: empty text, a key with no value, an unclosed string, an unknown date element,
		// a root other than plist, text inside an array, a non-numeric integer, and a second root
		// after </plist>.
		for (String xml : new String[] { "", "<plist><dict><key>a</key></dict></plist>",
				"<plist><array><string>x</array></plist>", "<plist><date>x</date></plist>",
				"<dict></dict>", "<plist><array>text</array></plist>", "<plist><integer>x</integer></plist>",
				"<plist><string/></plist><plist/>" }) {
			try {
				Plist.objectFromXml(xml);
				fail(xml);
			} catch (XmlParseException expected) {
			}
		}
	}
}
