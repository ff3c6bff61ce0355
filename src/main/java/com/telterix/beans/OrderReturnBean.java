/*
 * Response pairing a result header with one page of order data.
 */
package com.telterix.beans;

public class OrderReturnBean {
	public HeaderResultBean header;
	public OrderDataResultBean data;
}
