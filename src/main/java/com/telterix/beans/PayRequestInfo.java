/*
 * Payment request parameters with defaults: body and subject preset to the same text, empty order
 * number and total, and a callback URL; each field has a plain getter and setter.
 */
package com.telterix.beans;

import com.telterix.net.URLDefine;

public class PayRequestInfo {
	public String body="哆拉商品";//商品描述
	public String subject="哆拉商品";//商品标题
	public String order_no="";
	public String total_free="";
	
	/**
	 * Built from URLDefine.URL_ORDER when each instance is created; setNotify_url replaces it for
	 * that instance only.
	 */
	public String notify_url=URLDefine.URL_ORDER+"/order/alipay/callback.duola";

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public String getTotal_free() {
		return total_free;
	}

	public void setTotal_free(String total_free) {
		this.total_free = total_free;
	}

	public String getNotify_url() {
		return notify_url;
	}

	public void setNotify_url(String notify_url) {
		this.notify_url = notify_url;
	}
}
