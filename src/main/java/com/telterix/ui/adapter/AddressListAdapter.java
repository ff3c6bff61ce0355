/*
 * Binds a list of addresses into swipeable rows of a SwipeListView, each with a left content area
 * and a right delete area of fixed width. getView fills a reused row holder with the name, phone,
 * address and a type badge. The delete button removes the row's address from the very list the
 * caller passed in and refreshes the rows. It then sends the caller's Handler a delayed message
 * carrying the address id.
 */
package com.telterix.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterix.R;
import com.telterix.beans.AddressModel;
import com.telterix.utils.PixelUtil;
import com.telterix.view.SwipeListView;

import java.util.List;

public class AddressListAdapter extends BaseAdapter<AddressModel> {
  private int mRightWidth = 0;
  private LayoutInflater mInflater;
  private List<AddressModel> data;
  private Context context;
  private Handler mHandler;

  public AddressListAdapter(Context mContext, List<AddressModel> data, Handler handler,
      int rightWidth) {
    super(mContext);
    this.context = mContext;
    mInflater = LayoutInflater.from(context);
    this.data = data;
    this.mHandler = handler;
    mRightWidth = rightWidth;
  }

  @Override public int getCount() {
    return data.size();
  }

  @Override public Object getItem(int position) {
    return data.get(position);
  }

  /**
   * Ids are positions, so every row after a deleted one gets an id one lower.
   */
  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(final int position, View convertView,
      ViewGroup parent) {
    final Model mo;
    // The parent must be a SwipeListView; with any other ListView this cast throws
    // ClassCastException.
    final SwipeListView mListView = (SwipeListView) parent;
    // Rows are recycled: a new row has its child views looked up once and stored in a Model set as
    // the tag, and later binds read them back from the tag.
    if (convertView == null) {
      mo = new Model();
      convertView = mInflater.inflate(R.layout.item_address, null);
      mo.item_left = (RelativeLayout) convertView.findViewById(R.id.item_left);
      mo.item_right = (RelativeLayout) convertView.findViewById(R.id.item_right);
      mo.recipientTv = (TextView) convertView.findViewById(R.id.tv_recipient);
      mo.contactPhoneTv = (TextView) convertView.findViewById(R.id.tv_contactPhone);
      mo.idDefaultImage = (ImageView) convertView.findViewById(R.id.iv_idDefaultImage);
      mo.typeText = (TextView) convertView.findViewById(R.id.tv_orderstatus);
      mo.addressInfoTv = (TextView) convertView.findViewById(R.id.tv_addressinfo);
      mo.delAddressImage = (ImageView) convertView.findViewById(R.id.item_right_del);
      mo.typeLayout = (RelativeLayout) convertView.findViewById(R.id.address_status_layout);
      convertView.setTag(mo);
    } else {
      mo = (Model) convertView.getTag();
    }

    // Layout params are reset on every bind, so a recycled row never keeps old sizes: the left
    // part fills the row and the right part is exactly mRightWidth pixels wide.
    LinearLayout.LayoutParams lp1 =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    mo.item_left.setLayoutParams(lp1);
    LinearLayout.LayoutParams lp2 =
        new LinearLayout.LayoutParams(mRightWidth, ViewGroup.LayoutParams.MATCH_PARENT);
    mo.item_right.setLayoutParams(lp2);
    RelativeLayout.LayoutParams lp3 =
        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    // 11dp converted to pixels for this screen; both type branches below set the same value.
    lp3.bottomMargin = PixelUtil.dip2px(context, 11.0F);
    final AddressModel address = data.get(position);
    mo.recipientTv.setText(address.name);
    mo.contactPhoneTv.setText(address.mobile);
    // The badge is hidden by default and shown only for the types "公司" and "家". A null, empty,
    // "null" or any other type keeps it hidden with the home icon, though typeText still gets the
    // raw type.
    mo.typeLayout.setVisibility(View.GONE);
    int resourceId = R.drawable.icon_home;
    if (address.type != null && !address.type.equals("") && !address.type.equals("null")) {
      if (address.type.equals("公司")) {
        resourceId = R.drawable.icon_company;
        mo.typeLayout.setVisibility(View.VISIBLE);
        lp3.bottomMargin = PixelUtil.dip2px(context, 11.0F);
      } else if (address.type.equals("家")) {
        resourceId = R.drawable.icon_home;
        mo.typeLayout.setVisibility(View.VISIBLE);
        lp3.bottomMargin = PixelUtil.dip2px(context, 11.0F);
      }
    }
    mo.delAddressImage.setLayoutParams(lp3);
    mo.idDefaultImage.setImageDrawable(mContext.getResources().getDrawable(resourceId));
    mo.typeText.setText(address.type);
    mo.addressInfoTv.setText(address.address);
    mo.delAddressImage.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mListView.hiddenRight(mListView.mPreItemView);
        data.remove(position);
        AddressListAdapter.this.notifyDataSetChanged();
        if (mHandler != null) {
          // arg1 is 0, arg2 is the position captured when this row was bound, and obj is the
          // address id. The message arrives 600 ms later, when the item is already gone from data,
          // so a receiver must use obj rather than read data at arg2.
          Message msg = mHandler.obtainMessage();
          msg.arg1 = 0;
          msg.arg2 = position;
          msg.obj = address.id;
          mHandler.sendMessageDelayed(msg, 600);
        }
      }
    });
    return convertView;
  }

  /**
   * Keeps a row's child views so that getView does not look them up again when the row is reused.
   */
  public final class Model {
    public RelativeLayout item_left;
    public RelativeLayout item_right;
    public TextView recipientTv;
    public TextView contactPhoneTv;
    public ImageView idDefaultImage;
    public TextView typeText;
    public TextView addressInfoTv;
    public ImageView delAddressImage;
    public RelativeLayout typeLayout;
  }
}
