package com.telterix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telterix.R;

import java.util.List;
import java.util.Map;

/**
 * Adapter for one merchant's detail lines. Each map needs "product", "qty", "price" and "amount"
 * entries.
 */
public class SmallAdapter extends android.widget.BaseAdapter {

	Context context;
	List<Map> s1;

	public SmallAdapter(Context mContext, List<Map> s2) {

		context = mContext;
		s1 = s2;
	}

	@Override
	public int getCount() {

		return s1.size();
	}

	@Override
	public Object getItem(int position) {

		return s1.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the map's hashCode, so equal detail lines share an id.
		return s1.get(position).hashCode();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SmallHolder smallHolder;
		if (convertView == null) {
			smallHolder = new SmallHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.lists, null);
			// In the lists layout, textnum binds purs_num and textpeice binds purs_money.
			smallHolder.textname = (TextView) convertView.findViewById(R.id.purs_name);
			smallHolder.textnum = (TextView) convertView.findViewById(R.id.purs_num);
			smallHolder.textpeice = (TextView) convertView.findViewById(R.id.purs_money);
			smallHolder.textpurs_cost = (TextView) convertView.findViewById(R.id.purs_cost);
			convertView.setTag(smallHolder);
		}

		else {

			smallHolder = (SmallHolder) convertView.getTag();
		}
		smallHolder.textname.setText(s1.get(position).get("product").toString());
		String str1 = s1.get(position).get("qty").toString();
		String str2 = s1.get(position).get("price").toString();

		// 数量和单价都有值时才显示
		if (null == str1 || str1.equals("") || null == str2 || str2.equals("")) {
			smallHolder.textnum.setText("");
			smallHolder.textpeice.setText("");
		} else {
			smallHolder.textnum.setText(s1.get(position).get("qty").toString());
			smallHolder.textpeice.setText(s1.get(position).get("price").toString());

		}

		// The amount is written even when qty or price is empty.
		smallHolder.textpurs_cost.setText(s1.get(position).get("amount").toString());

		return convertView;
	}

}
