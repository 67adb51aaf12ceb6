/*
 * Holds one shared logger name constant, com.alvilin.ilog.
 */
package com.alvilin.logger;

public class WLELoggerConstants {

	public static final String ILOG_LOGGER = "com.alvilin.ilog";
}
