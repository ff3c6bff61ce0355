/*
 * Summary of one order in a page: ids, amounts, payment, member, clerk and status fields, plus
 * subject and body text.
 */
package com.telterix.beans;

public class OrderInfoBean {
	public String id;
	public String order_no;
	public String order_type;
	public String ref_order_no;
	public String order_amount;
	public String has_discount;
	public String payment_no;
	public String payment_code;
	/**
	 * payment_amount and total_amount are floats but order_amount is a String, so arithmetic
	 * across them needs a parse.
	 */
	public float payment_amount;
	public String payment_time;
	public String user_name;
	public String user_mobile;
	public String conselor_no;
	public String conselor_name;
	public long conselor_id;//导购员ID
	public long user_id;
	public String reason;
	public String status;//订单状态
	public String order_status;//订单状态描述
	public String add_time;
	public String update_time;

	public float total_amount;
	public String subject;
	public String body;
	public String remark;
}
