package com.telterix.beans;

public class MyAddressModel {
	
	public String recipient;// 收件人
	public String contactPhone;// 联系电话
	public String addressInfo;// 地址
	/**
	 * Starts at 0 (not common) until set; 1 marks a common address.
	 */
	public int idDefault=0;// 是否为常用地址0不是，1是
	public int addressId;//地址ID

}
