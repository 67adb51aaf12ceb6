package com.alvilin.server.core;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The server's messages, from the WLEPIIMessages bundle.
 */
public class Messages {

	public static String getMessage(String key, Object[] args) {
		return MessageFormat.format(ResourceBundle.getBundle("WLEPIIMessages").getString(key), args);
	}
}
