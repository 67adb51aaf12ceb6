package com.alvilin.component.common.worker;

import com.alvilin.component.common.EndState;

/**
 * What a worker hands back: the end state that the step leaves by.
 */
public class TWComponentWorkerResult {

	private final EndState endState;

	public TWComponentWorkerResult(EndState endState) {
		this.endState = endState;
	}

	public EndState getEndState() {
		return endState;
	}
}
