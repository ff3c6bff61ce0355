/*
 * Groups references to one item's five text views and a nested ListView.
 */
package com.telterix.ui.adapter;

import android.widget.ListView;
import android.widget.TextView;

/**
 * 数据封装类
 * 
 */
class ModelHolder{
	TextView name;
	TextView sum;
	TextView textname;
	TextView textpeice;
	TextView textnum;
	TextView textpurs_cost;
	ListView listView;
}
