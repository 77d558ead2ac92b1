package com.quavavik.teenselebquizgame.plistparser;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads an XML property list: dict becomes HashMap<String, Object>, array ArrayList<Object>,
 * string String, integer Long, real Double, true and false Boolean. The DOCTYPE's DTD is never
 * fetched, and white space between tags is skipped.
 */
public class Plist {

	/**
	 * The text must be one <plist> holding exactly one value. Any parser, I/O or runtime failure,
	 * such as a non-number in <integer>, comes out as XmlParseException.
	 */
	public static Object objectFromXml(String xml) throws XmlParseException {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			// next() does not report the declaration or DOCTYPE, so nextTag lands on <plist>.
			parser.nextTag();
			parser.require(XmlPullParser.START_TAG, null, "plist");
			parser.nextTag();
			Object result = parseValue(parser);
			parser.nextTag();
			parser.require(XmlPullParser.END_TAG, null, "plist");
			// This uses next rather than nextTag, so that text or a second element after </plist>
			// is caught.
			if (parser.next() != XmlPullParser.END_DOCUMENT)
				throw new XmlParseException("Text after </plist>");
			return result;
		} catch (XmlPullParserException | IOException | RuntimeException e) {
			throw new XmlParseException(e);
		}
	}

	// Reads the element at the parser's START_TAG and leaves the parser on its END_TAG.
	private static Object parseValue(XmlPullParser parser)
			throws XmlPullParserException, IOException, XmlParseException {
		parser.require(XmlPullParser.START_TAG, null, null);
		String tag = parser.getName();
		switch (tag) {
		case "dict":
			HashMap<String, Object> map = new HashMap<String, Object>();
			// Each entry is a <key> followed by exactly one value. A key with no value reaches the
			// parent's END_TAG, and parseValue rejects it. A repeated key keeps the later value.
			while (parser.nextTag() == XmlPullParser.START_TAG) {
				parser.require(XmlPullParser.START_TAG, null, "key");
				// nextText leaves the parser on </key>, so the next nextTag reaches the value.
				String key = parser.nextText();
				parser.nextTag();
				map.put(key, parseValue(parser));
			}
			return map;
		case "array":
			ArrayList<Object> list = new ArrayList<Object>();
			// Text in an array that is not white space makes nextTag throw.
			while (parser.nextTag() == XmlPullParser.START_TAG)
				list.add(parseValue(parser));
			return list;
		case "true":
		case "false":
			// <true/> still gives a START_TAG and then an END_TAG.
			parser.nextTag();
			parser.require(XmlPullParser.END_TAG, null, tag);
			return Boolean.valueOf(tag);
		case "string":
			return parser.nextText();
		case "integer":
			// A number padded with white space is read after trim. Bad text throws
			// NumberFormatException, which is wrapped above.
			return Long.valueOf(parser.nextText().trim());
		case "real":
			return Double.valueOf(parser.nextText().trim());
		default:
			throw new XmlParseException("Unknown plist element <" + tag + ">");
		}
	}
}
