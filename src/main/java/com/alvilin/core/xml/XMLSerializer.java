package com.alvilin.core.xml;

import com.alvilin.client.persistence.TWClass;
import com.alvilin.client.persistence.common.versioning.VersioningContext;
import com.alvilin.core.TeamWorksException;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;

/**
 * Converts the values of variables to XML and back, by the XSD type of their class.
 */
public class XMLSerializer {

	/**
	 * deserialize matches nil only in this namespace, so a plain nil attribute is not read as
	 * null.
	 */
	private static final Namespace XSI = Namespace.getNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");

	/**
	 * @param context the snapshot that the classes of the values belong to
	 */
	public XMLSerializer(VersioningContext context) {
	}

	/**
	 * @return the wrapper holding the value as text or, for an array, one child element an item; xsi:nil for null
	 */
	public Element serialize(Object value, TWClass twClass, boolean isArray, Element wrapper) throws TeamWorksException {
		// Null is checked before isArray, so a null array is also written as xsi:nil and is never
		// cast to a List.
		if (value == null) {
			return wrapper.setAttribute("nil", "true", XSI);
		}
		if (!isArray) {
			return wrapper.setText(String.valueOf(value));
		}
		// An array value must be a List, or the cast throws ClassCastException.
		for (Object item : (List<?>) value) {
			wrapper.addContent(new Element("item", wrapper.getNamespace()).setText(String.valueOf(item)));
		}
		return wrapper;
	}

	/**
	 * @return the element's value, a List for an array, or null when the element is xsi:nil
	 */
	public Object deserialize(Element element, TWClass twClass, boolean isArray) throws TeamWorksException, JDOMException {
		// Nil is checked first, so a nil element gives null even when isArray is set.
		if ("true".equals(element.getAttributeValue("nil", XSI))) {
			return null;
		}
		if (!isArray) {
			return convert(element.getTextTrim(), twClass);
		}
		List<Object> items = new ArrayList<Object>();
		// Every child counts as an item, whatever its name.
		for (Object child : element.getChildren()) {
			items.add(convert(((Element) child).getTextTrim(), twClass));
		}
		return items;
	}

	/**
	 * Only the int, decimal and boolean XSD types are converted; any other type comes back as the
	 * trimmed text. Integer.valueOf and Double.valueOf throw NumberFormatException on text such as
	 * "" or "abc", while Boolean.valueOf gives false for anything but "true" in any case.
	 */
	private Object convert(String text, TWClass twClass) {
		String type = twClass.getXSDType().getLocalPart();
		if ("int".equals(type)) {
			return Integer.valueOf(text);
		}
		if ("decimal".equals(type)) {
			return Double.valueOf(text);
		}
		if ("boolean".equals(type)) {
			return Boolean.valueOf(text);
		}
		return text;
	}
}
