/*
 * Lists entries held as string-keyed maps, one row per map, and fills five text views from fixed
 * keys: type, has_window, breakfast, qty and price. Row views are recycled through a holder stored
 * in each view's tag, so the five lookups by id run only when a view is first inflated.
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

public class HotelAdapter extends android.widget.BaseAdapter {
      private Context context;
      /**
       * The caller's list, kept by reference, so changes show after notifyDataSetChanged.
       */
      private ArrayList<Map<String, Object>> list;

      public HotelAdapter(Context mContext, ArrayList<Map<String, Object>> list) {
            this.list = list;
            this.context = mContext;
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
            // The id is the map's hashCode, which depends on its contents. Two rows with equal
            // maps therefore share an id, and editing a map changes its id.
            return list.get(position).hashCode();
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
            ViewHotel holder = null;
            if (convertView == null) {
                  holder = new ViewHotel();
                  LayoutInflater inflater = LayoutInflater.from(context);
                  // Inflated with no parent, so the root view's layout params from the XML are not
                  // applied.
                  convertView = inflater.inflate(R.layout.hoteldapter, null);
                  holder.hotel_type = (TextView) convertView.findViewById(R.id.hotel_type);
                  holder.hotel_cereal = (TextView) convertView.findViewById(R.id.hotel_cereal);
                  holder.hotel_window = (TextView) convertView.findViewById(R.id.hotel_window);
                  holder.hotel_amount = (TextView) convertView.findViewById(R.id.hotel_amount);
                  holder.hotel_price = (TextView) convertView.findViewById(R.id.hotel_price);

                  convertView.setTag(holder);
            } else {
                  holder = (ViewHotel) convertView.getTag();

            }

            // Each value is turned into text with toString, so a missing key or a null value
            // throws NullPointerException. Note that breakfast goes to hotel_cereal and has_window
            // to hotel_window.
            holder.hotel_type.setText(list.get(position).get("type").toString());
            holder.hotel_window.setText(list.get(position).get("has_window").toString());
            holder.hotel_cereal.setText(list.get(position).get("breakfast").toString());
            holder.hotel_amount.setText(list.get(position).get("qty").toString());
            holder.hotel_price.setText(list.get(position).get("price").toString());

            return convertView;

      }

}
