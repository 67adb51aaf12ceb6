/* Stand-in for the constants of IBM's SCA service generator. */
package com.ibm.scaservice.generator;

import org.jdom.Namespace;

public class GeneratorConstants {

	public static final Namespace XML_SCHEMA_NAMESPACE = Namespace.getNamespace("xsd", "http://www.w3.org/2001/XMLSchema");
}
