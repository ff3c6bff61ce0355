/*
 * One page of OrderInfoBean records with its paging counters and first/last-page flags.
 */
package com.telterix.beans;

import java.util.List;

public class OrderDataResultBean {
	public int pageSize;
	public int pageNumber;
	public boolean  firstPage;
	public boolean lastPage;
	public int totalRow;
	public int totalPage;
	public List<OrderInfoBean> list;
}
