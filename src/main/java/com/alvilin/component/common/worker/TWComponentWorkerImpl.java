package com.alvilin.component.common.worker;

import com.alvilin.component.common.EndState;

import java.io.Serializable;

/**
 * Base of the workers that run the components of steps.
 */
public class TWComponentWorkerImpl implements Serializable {

	private static final long serialVersionUID = 1L;

	protected TWComponentWorkerResult continueWithEndState(EndState endState) {
		return new TWComponentWorkerResult(endState);
	}
}
