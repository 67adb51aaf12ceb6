/*
 * Wraps a failure of a step's worker, taking either a cause's message or a text looked up by key
 * in the server's message bundle.
 */
package com.alvilin.component.common.worker;

import com.alvilin.core.TeamWorksException;
import com.alvilin.server.core.Messages;

public class TWComponentWorkerException extends TeamWorksException {

	private static final long serialVersionUID = 1L;

	public TWComponentWorkerException(Throwable cause) {
		super(cause.getMessage(), cause);
	}

	public TWComponentWorkerException(String key, Object[] args) {
		super(Messages.getMessage(key, args), null);
	}
}
