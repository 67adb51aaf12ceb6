/*
 * A TeamWorksException subtype that passes its message and underlying cause straight through.
 */
package com.alvilin.client.delegate;

import com.alvilin.core.TeamWorksException;

public class BusinessDelegateException extends TeamWorksException {

	private static final long serialVersionUID = 1L;

	public BusinessDelegateException(String message, Throwable cause) {
		super(message, cause);
	}
}
