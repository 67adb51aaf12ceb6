package com.alvilin.component.common;

/**
 * The end state that a step leaves by.
 */
public class EndState {

	private final String name;
	private final String label;

	public EndState(String name, String label) {
		this.name = name;
		this.label = label;
	}

	@Override
	public String toString() {
		return name + " (" + label + ")";
	}
}
