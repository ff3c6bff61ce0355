/*
 * Response pairing a result header with a plain String payload.
 */
package com.telterix.beans;

public class ValidCodeReturnBean {
	public HeaderResultBean header;
	public String data;
}
