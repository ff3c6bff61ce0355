/*
 * Response pairing a result header with a list of AddressModel records.
 */
package com.telterix.beans;

import java.util.List;

public class GetAddressListReturnBean {
	public HeaderResultBean header;
	public List<AddressModel> data;
}
