/*
 * Holds three TextView references for one row, so they can be reused from a view's tag instead of
 * looked up again.
 */
package com.telterix.ui.adapter;

import android.widget.TextView;

class ViewHolder {

	TextView textname;
	TextView textnum;
	TextView textpeice;

}
