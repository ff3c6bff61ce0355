/*
 * Adapter over a list of items objects. For each new row it inflates the puradapter layout and
 * keeps the row's TextViews in a ViewHolderp tag; getCount and getItem read the list directly, and
 * getView returns the new or recycled row view.
 */
package com.telterix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telterix.R;

import java.util.ArrayList;

public class Puradapter extends android.widget.BaseAdapter {

	ArrayList<items> list;
	Context context;

	public Puradapter(Context mContext, ArrayList<items> list) {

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

		// Ids come from each element's hashCode, not from its position.
		return list.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderp holder;
		if (convertView == null) {
			holder = new ViewHolderp();
			convertView = LayoutInflater.from(context).inflate(R.layout.puradapter, null);
			holder.textname = (TextView) convertView.findViewById(R.id.purs_name);
			holder.textnum = (TextView) convertView.findViewById(R.id.purs_money);
			// textnum is bound to purs_money and textpeice to purs_num, matching ViewHolderp's
			// price and quantity labels.
			holder.textpeice = (TextView) convertView.findViewById(R.id.purs_num);
			holder.textsum = (TextView) convertView.findViewById(R.id.purs_cost);
			holder.textcost = (TextView) convertView.findViewById(R.id.purs_cost);
			convertView.setTag(holder);
		}

		else {

			// A recycled row reuses the holder that was set when it was first inflated.
			holder = (ViewHolderp) convertView.getTag();
		}

		return convertView;
	}

}
