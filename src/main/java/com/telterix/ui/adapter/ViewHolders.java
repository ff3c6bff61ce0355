/*
 * Row view cache that PurchaseAdapter fills once per inflated row and keeps as the row view's tag.
 */
package com.telterix.ui.adapter;

import android.widget.TextView;

class ViewHolders {

	TextView textname;// 产品
	TextView textnum;
	TextView textpeice;
	TextView textsum;// 金额
	TextView name;
	TextView textcost;
}
