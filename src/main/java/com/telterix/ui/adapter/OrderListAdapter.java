/*
 * Fills each row of an order list from a list of OrderInfoBean. getView inflates a new row or
 * reuses a recycled one, keeps its child views in a Model tag, then sets the status views, type
 * icon, date and amount from the bean at that position. Taps on the pay and delete buttons both go
 * to the single viewOnClickInterface passed in, along with the row position, and the receiver
 * tells them apart by the View it gets. getCount and getView read the caller's list directly, so
 * they see any later change to it.
 */
package com.telterix.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterix.R;
import com.telterix.beans.OrderInfoBean;

import java.util.List;

public class OrderListAdapter extends BaseAdapter<Object> {

	/**
	 * Rows come from this list: getCount, getItem and getView all index it by position, so it must
	 * not be null.
	 */
	private List<OrderInfoBean> data;
	private Context context;// 运行上下文
	private LayoutInflater mInflater;
	/**
	 * May be null: both click handlers check it before calling.
	 */
	private viewOnClickInterface viewOnClickListener;

	public OrderListAdapter(Context mContext, List<OrderInfoBean> data,
			viewOnClickInterface viewOnClickListener) {
		super(mContext);
		this.context = mContext;
		mInflater = LayoutInflater.from(context);
		this.data = data;
		this.viewOnClickListener = viewOnClickListener;
	}

	/** 自定义点击监听接口，用于支付按钮和删除按钮的点击 */
	public interface viewOnClickInterface {
		/**
		 * v is the tapped view (the pay image or the delete text); position is the row index
		 * captured when the row was last bound.
		 */
		public void onClick(View v, int position);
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
		// The id is just the position, so an order's id changes if the list is reordered.
		return position;
	}

	/**
	 * Holds one row's child views so findViewById runs only when the row is first inflated; it is
	 * stored as the row view's tag.
	 */
	public final class Model {
		public TextView dateTv;// 日期
		public ImageView typeImage;// 订单类型标记
		public TextView priceTv;// 金额
		public TextView statusTv;// 状态文字
		public ImageView statusImage;// 状态图片
		public ImageView payImage;// 支付按钮
		public TextView delTextView;// 删除
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Model model = null;
		if (convertView == null) {
			model = new Model();
			convertView = mInflater.inflate(R.layout.activity_order_item1, null);
			model.typeImage = (ImageView) convertView.findViewById(R.id.orderIcon);
			model.dateTv = (TextView) convertView.findViewById(R.id.dateTextView);
			model.priceTv = (TextView) convertView.findViewById(R.id.priceTextView);

			model.statusTv = (TextView) convertView.findViewById(R.id.orderStateTV);
			model.payImage = (ImageView) convertView.findViewById(R.id.payBtn);
			model.statusImage = (ImageView) convertView.findViewById(R.id.orderStateImage);
			model.delTextView = (TextView) convertView.findViewById(R.id.delete);
			convertView.setTag(model);
		} else {
			// A recycled row carries the Model set when it was inflated, so its views are reused
			// as they are.
			model = (Model) convertView.getTag();
		}

		// 支付按钮点击事件
		model.payImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Listeners are set again on every bind so the captured position follows the row,
				// since a recycled view may now show another order.
				if (null != viewOnClickListener) {
					viewOnClickListener.onClick(v, position);
				}
			}
		});
		// 删除按钮点击事件
		model.delTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (null != viewOnClickListener) {
					viewOnClickListener.onClick(v, position);
				}
			}
		});
		// 数据源

		OrderInfoBean order = data.get(position);

		// Default label for an empty status. It matches none of the codes below, so such a row
		// takes the last branch: the text "未完成" is visible, the icon is invisible and there is no
		// pay button.
		String state = "未完成";
		int imageid = 0;
		if (!TextUtils.isEmpty(order.order_status)) {
			state = order.order_status;
		}
		// Status 1 shows only the pay button. Status 2 and 3 hide it and show a text label plus a
		// finish or cancel icon. Any other status shows only the text label, with the icon's place
		// kept empty.
		if ("1".equals(state)) {
			// Each branch sets the visibility of all three status views, because a recycled row
			// keeps whatever state the previous order left.
			state = "未完成";
			model.statusTv.setVisibility(View.GONE);
			model.statusImage.setVisibility(View.GONE);
			model.payImage.setVisibility(View.VISIBLE);
		} else if ("2".equals(state)) {
			model.statusTv.setVisibility(View.VISIBLE);
			model.payImage.setVisibility(View.GONE);
			model.statusImage.setVisibility(View.VISIBLE);
			model.statusImage.setBackgroundResource(R.drawable.order_finish_icon);

			state = "已完成";
		} else if ("3".equals(state)) {
			model.statusTv.setVisibility(View.VISIBLE);
			model.payImage.setVisibility(View.GONE);
			model.statusImage.setVisibility(View.VISIBLE);
			model.statusImage.setBackgroundResource(R.drawable.order_cancel_icon);
			state = "已取消";
		} else {
			model.statusTv.setVisibility(View.VISIBLE);
			model.payImage.setVisibility(View.GONE);
			model.statusImage.setVisibility(View.INVISIBLE);
		}

		// order_type must be a decimal integer string; Integer.parseInt throws
		// NumberFormatException on null or other text. Codes 1 to 7 pick an icon, and any other
		// value leaves imageid at 0.
		switch (Integer.parseInt(order.order_type)) {
		case 1:
			imageid = R.drawable.icon_meal;
			break;
		case 2:
			imageid = R.drawable.icon_pos;
			break;
		case 3:
			imageid = R.drawable.icon_air;
			break;
		case 4:
			imageid = R.drawable.icon_hotel;
			break;
		case 5:
			imageid = R.drawable.icon_shopping;
			break;
		case 6:
			imageid = R.drawable.icon_taxi;
			break;
		case 7:
			imageid = R.drawable.order_other_icon;
			break;

		default:
			break;
		}
		// Set even when statusTv is GONE, so a row that later shows its label has the current
		// text.
		model.statusTv.setText(state);

		// A 0 id means no icon: the image is cleared and made INVISIBLE, so it still keeps its
		// space in the row.
		if (imageid != 0) {
			model.typeImage.setImageDrawable(context.getResources().getDrawable(imageid));
			model.typeImage.setVisibility(View.VISIBLE);
		} else {
			model.typeImage.setImageResource(imageid);
			model.typeImage.setVisibility(View.INVISIBLE);
		}

		model.dateTv.setText(order.add_time);
		// Type 2 rows show an empty price. Other types show the amount after a ￥ sign, for example
		// amount "12.5" gives "￥12.5".
		if (Integer.parseInt(order.order_type) == 2) {
			model.priceTv.setText("");
		} else {
			model.priceTv.setText("￥" + order.order_amount);
		}
		return convertView;
	}

}
