package com.alvilin.component.common.persistence;

import com.alvilin.client.persistence.TWProcessItem;

/**
 * The repository object of a step's component.
 */
public class TWComponentPO {

	private final TWProcessItem parent;

	public TWComponentPO(TWProcessItem parent) {
		this.parent = parent;
	}

	public TWProcessItem getParent() {
		return parent;
	}
}
