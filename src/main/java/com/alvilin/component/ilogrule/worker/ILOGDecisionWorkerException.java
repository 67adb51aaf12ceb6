/*
 * A checked TeamWorksException that keeps the message and the cause it was given.
 */
package com.alvilin.component.ilogrule.worker;

import com.alvilin.core.TeamWorksException;

public class ILOGDecisionWorkerException extends TeamWorksException {

	private static final long serialVersionUID = 1L;

	public ILOGDecisionWorkerException(String message, Throwable cause) {
		super(message, cause);
	}
}
