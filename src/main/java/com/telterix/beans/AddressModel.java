/*
 * Plain address record with public String fields apart from the int use counter, readable and
 * writable by Java serialization.
 */
package com.telterix.beans;

import java.io.Serializable;

public class AddressModel implements Serializable{
	/**
	 * Fixed so serialized copies stay readable; changing it makes reading older copies fail.
	 */
	private static final long serialVersionUID = 3925918651228872896L;
	public String id; 
	public String user_id; 
	public String type;//类型（0收货地址，1常用地址，2实名消息地址）
	public String name; 
	public String mobile; 
	public String city; 
	public String city_code; 
	public String zip; 
	public String address; 
	public String is_default;//是否默认地址（0不是，1是）
	public String status; 
	public String add_time; 
	public String update_time;
	public int used_num;
}
