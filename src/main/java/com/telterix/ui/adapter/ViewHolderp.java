/*
 * Row view cache used by Puradapter, which fills its TextView fields by id and stores it as the
 * row view's tag.
 */
package com.telterix.ui.adapter;

import android.widget.TextView;

class ViewHolderp {

	TextView textname;// 产品
	TextView textnum;// 单价
	TextView textpeice;// 数量
	TextView textsum;// 金额
	TextView name;
	TextView textcost;
}
