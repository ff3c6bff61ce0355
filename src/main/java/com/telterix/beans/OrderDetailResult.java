/*
 * Base for the order detail responses, holding only the result header their subclasses inherit.
 */
package com.telterix.beans;

public class OrderDetailResult {
	public HeaderResultBean header;
}
