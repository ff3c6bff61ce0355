/*
 * Shows one row per items object: the merchant name on top and a nested ListView of that object's
 * detail maps. Each bind builds a new SmallAdapter over getDetails() and sets it on the row's
 * inner list, so a recycled row shows the details of its current position.
 */
package com.telterix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.telterix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Purchase_Adapter extends android.widget.BaseAdapter {

	private Context context;
	private ArrayList<items> list;

	public Purchase_Adapter(Context mContext, ArrayList<items> list) {

		context = mContext;
		this.list = list;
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

		ModelHolder modelHolder;
		if (convertView == null) {
			modelHolder = new ModelHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.puradapter, null);
			modelHolder.name = (TextView) convertView.findViewById(R.id.purname);
			// expandedListView1 holds the nested list; it is looked up once and kept in the
			// ModelHolder tag.
			modelHolder.listView = (ListView) convertView.findViewById(R.id.expandedListView1);
			convertView.setTag(modelHolder);
		}

		else {

			modelHolder = (ModelHolder) convertView.getTag();
		}

		modelHolder.name.setText(list.get(position).getMerchant());
		List<Map> details = list.get(position).getDetails();
		// A fresh adapter on each bind replaces the one left by the row's previous item.
		SmallAdapter adapter = new SmallAdapter(context, details);
		modelHolder.listView.setAdapter(adapter);
		return convertView;
	}

}
