package com.quavavik.teenselebquizgame.plistparser;

/**
 * Thrown when a text is not a well-formed XML property list.
 */
public class XmlParseException extends Exception {
	public XmlParseException(String message) {
		super(message);
	}

	/**
	 * This wraps the underlying failure, so callers catch a single type.
	 */
	public XmlParseException(Throwable cause) {
		super(cause);
	}
}
