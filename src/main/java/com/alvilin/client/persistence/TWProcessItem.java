/*
 * Names a step and links it to the service that owns it and the snapshot it runs in.
 */
package com.alvilin.client.persistence;

import com.alvilin.client.persistence.common.versioning.VersioningContext;

/**
 * A step of a service.
 */
public class TWProcessItem {

	private final String name;
	private final VersioningContext versioningContext;
	/**
	 * The ruleset path helper reads this parent's name as the first path part, before the step's
	 * own name.
	 */
	private final TWProcess parent;

	public TWProcessItem(String name, VersioningContext versioningContext, TWProcess parent) {
		this.name = name;
		this.versioningContext = versioningContext;
		this.parent = parent;
	}

	public String getName() {
		return name;
	}

	public VersioningContext getVersioningContext() {
		return versioningContext;
	}

	public TWProcess getParent() {
		return parent;
	}
}
