/*
 * Parses an XML string into a JDOM document; a reading error becomes TeamWorksException, while
 * malformed XML reaches the caller as JDOMException.
 */
package com.alvilin.core;

import java.io.IOException;
import java.io.StringReader;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class XMLUtilities {

	public static Document stringToDocument(String xml) throws TeamWorksException, JDOMException {
		try {
			return new SAXBuilder().build(new StringReader(xml));
		} catch (IOException e) {
			throw new TeamWorksException(e.getMessage(), e);
		}
	}
}
