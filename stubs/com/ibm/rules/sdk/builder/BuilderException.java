/* Stand-in for IBM ODM's rule SDK: BuilderException, thrown when a ruleset can't be built. */
package com.ibm.rules.sdk.builder;

public class BuilderException extends Exception {

	private static final long serialVersionUID = 1L;

	public BuilderException(String message) {
		super(message);
	}
}
