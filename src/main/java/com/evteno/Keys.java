/*
 * Holds payment setup strings as public static, non-final fields, so other code can read them or
 * assign new values at run time.
 */
package com.evteno;

public final class Keys {

	public static String DEFAULT_show_url = "";
	public static String NOTIFY_URL = "";
	public static String PUBLIC ="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnxj/9qwVfgoUh/y2W89L6BkRAFljhNhgPdyPuBV64bfQNN1PjbCzkIM6qRdKBoLPXmKKMiFYnkd6rAoprih3/PrQEB/VsW8OoM8fxn67UDYuyBTqA23MML9q1+ilIZwBC2AQ2UBVOrFXfFl75p6/B5KsiNG9zpgmLCUYuLkxpLQIDAQAB";
    public static String PRIVATE = "";
}
