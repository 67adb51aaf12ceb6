package com.alvilin.core;

/**
 * Base of the server's checked exceptions.
 */
public class TeamWorksException extends Exception {

	private static final long serialVersionUID = 1L;

	public TeamWorksException(String message, Throwable cause) {
		super(message, cause);
	}
}
