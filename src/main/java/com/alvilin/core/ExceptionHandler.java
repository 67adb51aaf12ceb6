package com.alvilin.core;

public class ExceptionHandler {

	/**
	 * @return the innermost cause of the throwable, or the throwable itself when it has none
	 */
	public static Throwable findRootThrowable(Throwable throwable) {
		Throwable root = throwable;
		while (root.getCause() != null) {
			root = root.getCause();
		}
		return root;
	}
}
