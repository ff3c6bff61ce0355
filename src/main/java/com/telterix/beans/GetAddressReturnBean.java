/*
 * Response pairing a result header with a single AddressModel record.
 */
package com.telterix.beans;

public class GetAddressReturnBean {
	public HeaderResultBean header;
	public AddressModel data;
}
