/*
 * Binds a list of maps to two-text rows: each row shows the map's "product" value in other_one and
 * its "price" value in other_two. getView inflates the otheradapter layout only for a new row and
 * keeps its two TextViews in an OtherHolder tag for reuse.
 */
package com.telterix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telterix.R;

import java.util.ArrayList;
import java.util.Map;

public class Otheradapter extends android.widget.BaseAdapter {
	
	private  ArrayList<Map<String,Object>> list;
	private Context context;

	public Otheradapter(Context mContext,ArrayList<Map<String,Object>> list){
		
		context=mContext;
		this.list=list;
	}
	
	@Override
	public int getCount() {
		 
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		 
		return  list.get(position);	
	}

	@Override
	public long getItemId(int position) {
		 
		// The id is the map's hashCode, so two rows holding equal maps get the same id.
		return list.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		  OtherHolder holder;
		if(convertView==null){
			
			holder=new OtherHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.otheradapter,null);
			 holder.other_one=(TextView) convertView.findViewById(R.id.other_one);
			 holder.other_two=(TextView) convertView.findViewById(R.id.other_two);
			convertView.setTag(holder);
		}
		
		else{
		 holder=(OtherHolder) convertView.getTag();
		}
				 // Both keys must hold non-null values, since toString is called on each; a
				 // missing key throws NullPointerException.
				 holder.other_one.setText(list.get(position).get("product").toString());
				 holder.other_two.setText(list.get(position).get("price").toString());
			return convertView;
		
	}

}
