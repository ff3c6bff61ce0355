/*
 * Result header used by the response beans: a numeric code, message text and version string.
 */
package com.telterix.beans;

public class HeaderResultBean {
	public int code;
	public String message;
	public String version;
}
