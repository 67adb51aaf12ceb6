/*
 * Pairs an XML Schema type name with a flag marking a built-in class; both are fixed when built.
 */
package com.alvilin.client.persistence;

import javax.xml.namespace.QName;

/**
 * The type of a variable.
 */
public class TWClass {

	private final QName xsdType;
	private final boolean isSystem;

	public TWClass(QName xsdType, boolean isSystem) {
		this.xsdType = xsdType;
		this.isSystem = isSystem;
	}

	public QName getXSDType() {
		return xsdType;
	}

	public boolean getIsSystem() {
		return isSystem;
	}
}
