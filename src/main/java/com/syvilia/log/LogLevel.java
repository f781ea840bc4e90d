/*
 * Names the five log levels, in ordinal order from VERBOSE to ERROR.
 */
package com.syvilia.log;

public enum LogLevel {
	VERBOSE, DEBUG, INFO, WARN, ERROR
}
