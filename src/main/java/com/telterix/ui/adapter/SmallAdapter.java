/*
 * Fills the nested detail list: each row shows one detail map's product, quantity, unit price and
 * amount in the lists layout. Purchase_Adapter creates one of these for each outer row over that
 * row's details, and getView keeps the four TextViews in a SmallHolder tag for recycled rows.
 */
package com.telterix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telterix.R;

import java.util.List;
import java.util.Map;

public class SmallAdapter extends android.widget.BaseAdapter {

	Context context;
	List<Map> details;

	public SmallAdapter(Context mContext, List<Map> details) {

		context = mContext;
		this.details = details;
	}

	@Override
	public int getCount() {

		return details.size();
	}

	@Override
	public Object getItem(int position) {

		return details.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the detail map's hashCode, so equal maps share an id.
		return details.get(position).hashCode();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SmallHolder smallHolder;
		if (convertView == null) {
			smallHolder = new SmallHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.lists, null);
			smallHolder.textname = (TextView) convertView.findViewById(R.id.purs_name);
			// Here textnum is bound to purs_num and textpeice to purs_money, matching
			// SmallHolder's quantity and price labels.
			smallHolder.textnum = (TextView) convertView.findViewById(R.id.purs_num);
			smallHolder.textpeice = (TextView) convertView.findViewById(R.id.purs_money);
			smallHolder.textpurs_cost = (TextView) convertView.findViewById(R.id.purs_cost);
			convertView.setTag(smallHolder);
		}

		else {

			smallHolder = (SmallHolder) convertView.getTag();
		}
		smallHolder.textname.setText(details.get(position).get("product").toString());
		// product, qty, price and amount must each map to a non-null value, since toString is
		// called on each one.
		String qty = details.get(position).get("qty").toString();
		String price = details.get(position).get("price").toString();

		// 数量和单价都有值时才显示
		if (null == qty || qty.equals("") || null == price || price.equals("")) {
			// For example, qty "2" with price "" blanks both fields rather than showing a lone
			// quantity; blanking also clears text left by a recycled row.
			smallHolder.textnum.setText("");
			smallHolder.textpeice.setText("");
		} else {
			smallHolder.textnum.setText(qty);
			smallHolder.textpeice.setText(price);

		}

		// amount is shown whether or not qty and price are blank.
		smallHolder.textpurs_cost.setText(details.get(position).get("amount").toString());

		return convertView;
	}

}
