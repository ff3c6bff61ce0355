package com.telterix.ui.adapter;

import android.widget.TextView;

/**
 * Row cache for SmallAdapter, stored in the inflated view's tag.
 */
class SmallHolder {

	TextView textname;// 产品
	TextView textnum;// 数量
	TextView textpeice;// 单价
	TextView textpurs_cost;// 金额

}
