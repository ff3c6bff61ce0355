/*
 * Shows a list of images, one per drawable resource id in the caller's list. Item views are
 * recycled, and a holder kept in each view's tag means the ImageView is looked up only when a view
 * is first created.
 */
package com.telterix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telterix.R;

import java.util.List;

public class HeadSetAdapter extends BaseAdapter<Integer> {

      /**
       * The caller's list, kept by reference; each entry is a drawable resource id.
       */
      private List<Integer> data;
      private LayoutInflater mInflater;
      private Context context;

      public HeadSetAdapter(Context mContext, List<Integer> data) {
            super(mContext);
            context = mContext;
            mInflater = LayoutInflater.from(context);
            this.data = data;
      }

      @Override
      public int getCount() {
            return data.size();
      }

      @Override
      public Object getItem(int position) {
            return data.get(position);
      }

      @Override
      public long getItemId(int position) {
            return position;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
            final HeadModel head;
            if (convertView == null) {
                  head = new HeadModel();
                  // Inflated against the parent so its layout params apply, but not attached
                  // (false), since the list adds the view itself.
                  convertView = mInflater.inflate(R.layout.item_headview, parent, false);
                  head.image = (ImageView) convertView.findViewById(R.id.head);
                  convertView.setTag(head);
            } else {
                  head = (HeadModel) convertView.getTag();
            }
            // mContext is the base class field set through super. An Integer that is not a
            // drawable id makes getDrawable throw Resources.NotFoundException.
            head.image.setImageDrawable(mContext.getResources().getDrawable(data.get(position)));
            return convertView;
      }

      public final class HeadModel {
            public ImageView image;
      }

}
