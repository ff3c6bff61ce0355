/*
 * Shows purchase records held as maps. Each row gives the merchant name, the record's total
 * "amount", and the product, price and quantity of the first map in its "items" list. getView
 * inflates the puradapter layout for a new row and keeps its TextViews in a ViewHolders tag, which
 * a recycled row reuses. Every key read must hold a non-null value, since each one is passed
 * through toString.
 */
package com.telterix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telterix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PurchaseAdapter extends android.widget.BaseAdapter {
	
	Context context;
	ArrayList<Map<String, Object>> list1;

	/**
	 * Records shown by the adapter, read by position in every method.
	 */
	ArrayList<Map<String, Object>> list;

	/**
	 * Takes the list first and the context second, the reverse of the sibling adapters'
	 * constructors.
	 */
	public PurchaseAdapter(ArrayList<Map<String, Object>> list,
			Context context) {
			this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return list.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolders holder;
		if (convertView == null) {
			holder = new ViewHolders();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.puradapter, null);
			holder.textname = (TextView) convertView.findViewById(R.id.purs_name);
			holder.textnum = (TextView) convertView.findViewById(R.id.purs_money);
			holder.textpeice = (TextView) convertView.findViewById(R.id.purs_num);
			holder.textsum = (TextView) convertView.findViewById(R.id.purs_cost);
			holder.textcost = (TextView) convertView.findViewById(R.id.purs_cost);
			// name is bound to the purname view, which shows the record's "merchant".
			holder.name = (TextView) convertView.findViewById(R.id.purname);

			convertView.setTag(holder);
		} else {

			holder = (ViewHolders) convertView.getTag();
		}
		// The "items" value must be a List. Any other type throws ClassCastException at this cast.
		// The row shows the first of its items: textnum is the price and textpeice the quantity.
		List<Map<String, Object>> itemList = (List<Map<String, Object>>) list
				.get(position).get("items");
		// itemList must have at least one entry; an empty list throws IndexOutOfBoundsException
		// here.
		holder.textname.setText(itemList.get(0).get("product").toString());
		if(!itemList.get(0).get("qty").toString().equals("")||itemList.get(0).get("qty").toString()!=null)
		{
			
		holder.textnum.setText(itemList.get(0).get("price").toString());
		}
		if(!itemList.get(0).get("qty").toString().equals("")||itemList.get(0).get("qty").toString()!=null)
		{
		holder.textpeice.setText(itemList.get(0).get("qty").toString());
		}
		
		// On every bind, textnum ends up showing the first item's price.
		holder.textnum.setText(itemList.get(0).get("price").toString());
		
		 // textcost shows the whole record's "amount", not a figure for a single item.
		 holder.textcost.setText(list.get(position).get("amount").toString());
		 holder.name.setText(list.get(position).get("merchant").toString());
		
		return convertView;
	}
}
