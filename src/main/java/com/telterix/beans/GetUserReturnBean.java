/*
 * Response pairing a result header with one UserModel record.
 */
package com.telterix.beans;

public class GetUserReturnBean {
	public HeaderResultBean header;
	public UserModel data;
}
