/*
 * One shared instance holds a map that the private constructor fills with four built-in classes
 * keyed by id, each tied to an XML Schema type in the W3C namespace. findByPrimaryKey looks an id
 * up and throws TeamWorksException for any id outside those four.
 */
package com.alvilin.client.persistence;

import com.alvilin.client.persistence.common.versioning.VersioningContext;
import com.alvilin.core.TeamWorksException;

import java.util.HashMap;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

/**
 * Finds the classes of variables by their ids: the system types String, Integer, Decimal and Boolean.
 */
public class TWClassFactory {

	private static final TWClassFactory INSTANCE = new TWClassFactory();

	private final Map<String, TWClass> classes = new HashMap<String, TWClass>();

	private TWClassFactory() {
		addSystemClass("String", "string");
		addSystemClass("Integer", "int");
		addSystemClass("Decimal", "decimal");
		addSystemClass("Boolean", "boolean");
	}

	private void addSystemClass(String classId, String xsdType) {
		classes.put(classId, new TWClass(new QName(XMLConstants.W3C_XML_SCHEMA_NS_URI, xsdType), true));
	}

	public static TWClassFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * The versioning context is not read, and lookup is case-sensitive, so "decimal" fails while
	 * "Decimal" gives the xs decimal type.
	 */
	public TWClass findByPrimaryKey(VersioningContext context, String classId) throws TeamWorksException {
		TWClass twClass = classes.get(classId);
		if (twClass == null) {
			throw new TeamWorksException("No class with the id " + classId, null);
		}
		return twClass;
	}
}
