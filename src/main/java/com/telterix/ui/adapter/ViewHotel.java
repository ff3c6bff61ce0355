package com.telterix.ui.adapter;

import android.widget.TextView;

/**
 * Package-private holder for hotel room row views. Its fields are set directly, with no accessors.
 */
class ViewHotel {

	TextView hotel_type;// 房型
	TextView hotel_cereal;// 早餐
	TextView hotel_window;// 窗户
	TextView hotel_price;// 单价
	TextView hotel_amount;// 金额

}
