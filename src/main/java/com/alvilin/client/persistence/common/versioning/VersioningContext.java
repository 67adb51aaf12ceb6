package com.alvilin.client.persistence.common.versioning;

/**
 * The snapshot that a step runs in; the tip is the one still being edited.
 */
public class VersioningContext {

	private final boolean tip;

	public VersioningContext(boolean tip) {
		this.tip = tip;
	}

	public boolean isTip() {
		return tip;
	}
}
