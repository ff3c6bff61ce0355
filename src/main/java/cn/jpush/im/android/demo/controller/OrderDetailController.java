/*
 * Shows one order's details as a list. The activity's starting intent supplies the order type, id,
 * number, amount and state, OrderManager fetches the detail, and the result becomes a flat list of
 * ListRow objects shown by one CommonListAdapter. convertRowsData picks one builder per order type
 * from 1 to 7. Each builder clears the shared rows list and appends rows top to bottom through
 * small helpers, and each helper pairs a row layout and row type with cells keyed by view id. The
 * list click handler maps positions to the address and phone rows of types 2 and 4, and the pay
 * button opens a PaySelectDialog that reports back through onResultFinish.
 */
package cn.jpush.im.android.demo.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.jpush.im.android.demo.tools.ToastUtils;

import com.telterix.R;
import com.telterix.beans.AirOrderDetailResult;
import com.telterix.beans.CarOrderDetailResult;
import com.telterix.beans.HotelOrderDetailResult;
import com.telterix.beans.MealOrderDetailResult;
import com.telterix.beans.OrderDetailResult;
import com.telterix.beans.OtherOrderDetailResult;
import com.telterix.beans.PayRequestInfo;
import com.telterix.beans.PosOrderDetailResult;
import com.telterix.beans.PurchaseOrderDetailResult;
import com.telterix.business.OrderManager;
import com.telterix.geche.payResultCallBack;
import com.telterix.ui.MapLocationActivity;
import com.telterix.ui.OrderDetailActivity;
import com.telterix.ui.adapter.CommonListAdapter;
import com.telterix.ui.adapter.CommonListAdapter.RowUtilsContent;
import com.telterix.ui.adapter.ListRow;
import com.telterix.ui.adapter.RowContent;
import com.telterix.view.OrderDetailView;
import com.telterix.view.PaySelectDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves one activity. orderType, orderId, orderNo, totalAmount and orderState are
 * assigned once in the constructor and not changed afterwards, while orderDetailResult, adapter
 * and rows change with each load.
 */
public class OrderDetailController implements View.OnClickListener,payResultCallBack{
    
	/**
	 * Holds the last non-null result from OrderManager. The click listener casts it to the
	 * subclass that matches orderType, and that cast holds because getData requests the detail
	 * with the same orderType.
	 */
	OrderDetailResult orderDetailResult; 
	OrderDetailView orderDetailView; 
	/**
	 * Used as the Context for intents, resources and dialogs, as the source of the starting
	 * intent's extras, and as the activity whose result is set after payment.
	 */
	OrderDetailActivity mContext;
	/**
	 * Null until the first non-null result arrives. Before that the list has no adapter, so no
	 * items can be clicked.
	 */
	CommonListAdapter adapter;
	/**
	 * Cleared and refilled by the builders and never reassigned. A row's index here is its list
	 * position, which the click listener relies on.
	 */
	private List<ListRow> rows = new ArrayList<ListRow>();
	private long orderId;
	/**
	 * Chooses both the builder in convertRowsData and the click branch. The casts pair 1 with
	 * meal, 2 with POS, 3 with flight, 4 with hotel, 5 with purchase, 6 with car and 7 with other
	 * results. A missing extra gives 0, which builds no rows.
	 */
	private int orderType;
	ListView listView;
	/**
	 * orderNo and totalAmount come only from the intent and are used only for the pay request,
	 * never from the fetched result.
	 */
	private String orderNo;
	private float totalAmount;
	/**
	 * The raw state string from the intent. "1", "2" and "3" set the title, and the builders
	 * compare it with "2" to choose which payment rows to add.
	 */
	private String orderState;

    /**
     * Wires the list listener, applies the state to the title and pay button, reads the remaining
     * extras, and then starts the fetch. initOrderList must stay last, because getData reads
     * orderType and orderId, which are assigned from the intent just before it.
     */
    public OrderDetailController(OrderDetailView _orderDetailView,Activity _activity,OrderDetailActivity _mContext){
    	orderDetailView = _orderDetailView;
    	this.mContext = _mContext;
    	// Takes the ListView directly from the view object, so it must already exist there before
    	// the listener is set on it.
    	listView = orderDetailView.listView;
    	// Row positions here must match the order in which the builders add rows. For type 2,
    	// addPosOrderRows puts the merchant address at index 2 and the phone at index 3. For type
    	// 4, addHotelOrderRow puts them at 3 and 4 when hotel_level is "0", "2", "3", "4" or "5".
    	// Any other level adds no level row, so the stay row sits at index 1 and the clicked position
    	// is raised by one to match. Adding or removing a row above these changes the indexes.
    	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Positions here are list positions and equal indexes into rows. The address and phone
			// rows are the only positions that act; every other tap falls to the default cases and
			// does nothing.
			@Override
    		public void onItemClick(AdapterView<?> parent, View view,
    				int position, long id) {
    			// orderType is read from the intent after this listener is registered. Items exist
    			// only once getData has set an adapter, and that happens after the constructor has
    			// assigned orderType, even if the result arrives during the constructor call.
    			if(orderType == 2){
    				// The cast matches because convertRowsData built the current rows from this
    				// same result under case 2.
    				PosOrderDetailResult posResult = (PosOrderDetailResult)orderDetailResult;
    				switch (position) {
					case 2:
						Intent intent = new Intent(mContext,MapLocationActivity.class);
						 // The map screen receives only the address text under the "address"
						 // extra; no coordinates are passed.
						 intent.putExtra("address",posResult.data.detail.merchant_address);   
				         mContext.startActivity(intent);
						break;
					case 3:
						// ACTION_CALL starts the call directly rather than opening the dialer. On
						// Android this needs the CALL_PHONE permission, and without it
						// startActivity throws a SecurityException.
						Intent intent1 = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+posResult.data.detail.merchant_phone));
						mContext.startActivity(intent1);
						break;
					default:
						break;
					}
    			}else if(orderType == 4){
    				HotelOrderDetailResult hotelResult = (HotelOrderDetailResult)orderDetailResult;
    				// rows.get(1) always exists once a hotel list is shown, because
    				// addHotelOrderRow adds the order row and the stay row in every case. Example:
    				// with no level row, the address is at index 2, so a tap at 2 becomes 3 and
    				// opens the map.
    				if (rows.get(1).getRowType() == CommonListAdapter.RowType.ROW_TYPE_ORDER_HOTEL1) {
    					position++;
    				}
    				switch (position) {
					case 3:
						Intent intent = new Intent(mContext,MapLocationActivity.class);
						 // hotel_address is the same field that addHotelOrderRow shows in the
						 // address row, so the text on screen and the text sent to the map always
						 // agree.
						 intent.putExtra("address",hotelResult.data.detail.hotel_address);   
				         mContext.startActivity(intent);
						break;
					case 4:
						// The number dialed is hotel_phone, the same field shown in the phone row
						// built by addHotelOrderRow.
						Intent intent1 = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+hotelResult.data.detail.hotel_phone));
						mContext.startActivity(intent1);
						break;
					default:
						break;
					}
    			}
    		}
    	});
    	// Only "1" touches the pay button. Any value other than "1", "2" or "3", null included,
    	// leaves the title text as the layout set it.
    	orderState = this.mContext.getIntent().getStringExtra("orderState");
    	if("1".equals(orderState)){
    		orderDetailView.mTitle.setText("待支付");
    		orderDetailView.payBtn.setVisibility(View.VISIBLE);
    	} else if("2".equals(orderState)){
    		orderDetailView.mTitle.setText("已完成");
    	} else if("3".equals(orderState)){
    		orderDetailView.mTitle.setText("已取消");
    	}
    	// Missing extras fall back to 0 for the type, id and amount, and to null for orderNo.
    	orderType = this.mContext.getIntent().getIntExtra("orderType",0);
        orderId = this.mContext.getIntent().getLongExtra("orderId",0);
    	orderNo = this.mContext.getIntent().getStringExtra("orderNo");
    	totalAmount = this.mContext.getIntent().getFloatExtra("totalAmount",0);
    	initOrderList();
    }
    
   
	
	/**
	 * Each call issues a new request and, on a non-null result, rebuilds all rows in place.
	 */
	public void initOrderList(){
		getData();
	}
	
	/**
	 * Fetches the detail and rebuilds the rows. A null result is ignored and onError only shows its
	 * message, so the list keeps what it showed before, which is nothing on first load. The adapter
	 * is created on the first result only; later results refill the same rows list in place and
	 * just notify it.
	 */
	private void getData() {
		// orderType and orderId are read when the request is made. The callback later reads the
		// field orderType again, which does not change after the constructor.
		OrderManager.requestOrderDetailList(orderType,orderId, new OrderManager.requestOrderDetailResultListener() {
			@Override
			public void onResult(OrderDetailResult orderResult) {
				if (orderResult != null) {
					// Stored before the rows are built, so the click handler always reads the
					// result the visible rows came from.
					orderDetailResult = orderResult;
					// Rows are appended in call order, and that order becomes the list positions
					// the click handler maps.
					convertRowsData(orderType,orderResult);
					if (adapter == null) {
						adapter = new CommonListAdapter(mContext,rows);
						listView.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onError(String errMsg) {
				ToastUtils.showShort(mContext, errMsg);
			}
		});
	}
	


	/**
	 * Dispatches on the type the controller was started with, not on the result's runtime class,
	 * so a result of a different subclass fails the cast with a ClassCastException. Types outside
	 * 1 to 7 leave rows empty after the clear.
	 */
	private void convertRowsData(int orderType,OrderDetailResult orderResult) {
		// Cleared here and again at the start of each builder, so a builder gives the same rows
		// whether it is called through this method or directly.
		rows.clear();
		switch (orderType) {
		case 1:
			setRestaurantOrderRows((MealOrderDetailResult) orderResult);
			break;
		case 2:
			addPosOrderRows((PosOrderDetailResult) orderResult);
			break;
		case 3:
			addAirOrderRows((AirOrderDetailResult) orderResult);
			break;
		case 4:
			addHotelOrderRow((HotelOrderDetailResult) orderResult);
			break;
		case 5:
			addShoppingOrderRow((PurchaseOrderDetailResult) orderResult);
			break;
		case 6:
			addTaxiOrderData((CarOrderDetailResult) orderResult);
			break;
		case 7:
			addOrderNormalData((OtherOrderDetailResult) orderResult);
			break;
		default:
			break;
		}
	}

	/**
	 * 餐饮订单填充数据
	 * 
	 * @param orderResult
	 */
	private void setRestaurantOrderRows(MealOrderDetailResult orderResult) {
		rows.clear();
		// Row order: order number, restaurant name, column header, one row per food, four fee and
		// total rows, order time and payment rows, then three delivery rows.
		addOrderNormalRow("订单：" + orderResult.data.order_no, true, false,
				false, R.color.order_type_color);
		addOrderNormalRow(orderResult.data.detail.restaurant_name, false, true,
				false, R.color.order_type_color);
		addOrderRestaurantRow("菜品", "数量", "小计", true, false, R.color.black);
		// An empty foods list adds no food rows, so the fee rows follow the header directly.
		int mealCnt = orderResult.data.detail.foods.size();
		// The pattern "0.00" always prints two decimals, so 3.5 becomes "3.50" and 12 becomes
		// "12.00".
		DecimalFormat format = new DecimalFormat("0.00");
		for (int i = 0; i < mealCnt; i++) {
			MealOrderDetailResult.FoodInfo food = orderResult.data.detail.foods
					.get(i);
			// If food_number is fractional, the cast drops the fraction, so 2.9 shows as 2.
			int foodNumber = (int) food.food_number;
			String prices = format.format(food.food_price);
			// Every food row except the last shows line2; the last shows line3 instead, closing
			// the food block before the fee rows.
			if (i < mealCnt - 1) {
				addOrderRestaurantRow(food.food_name, foodNumber + "", "￥"
						+ prices, true, false, R.color.order_type_color);
			} else {
				addOrderRestaurantRow(food.food_name, foodNumber + "", "￥"
						+ prices, false, true, R.color.order_type_color);
			}
		}

		String packingCharge = format
				.format(orderResult.data.detail.packing_charge);
		// discount_price is a string. Float.parseFloat throws on null or non-numeric text, and
		// nothing in this method catches it. The float is appended as is, so "5" shows as "￥5.0"
		// rather than in the two-decimal form of the other fees.
		float discountPrice = Float
				.parseFloat(orderResult.data.detail.discount_price);
		String distributionCharge = format
				.format(orderResult.data.detail.distribution_charge);
		addOrderRestaurantRow("打包费", "", "￥" + packingCharge, true, false,
				R.color.order_type_color);
		addOrderRestaurantRow("优惠", "", "￥" + discountPrice, true, false,
				R.color.order_type_color);
		addOrderRestaurantRow("配送费", "", "￥" + distributionCharge, true, false,
				R.color.order_type_color);
		// total_amount is parsed the same way with Double.parseDouble, so "12" shows as "￥12.0"
		// and "12.35" as "￥12.35".
		double totalAmountValue = Double
				.parseDouble(orderResult.data.total_amount);
		addOrderRestaurantRow("合计", "", "￥" + totalAmountValue, false, true,
				R.color.black);
		addOrderNormalRow("订单时间：" + orderResult.data.add_time, false, true, false,
				R.color.order_type_color);
		addOrderNormalRow(
				"支付方式：" + getPayType(orderResult.data.payment_method), false,
				true, false, R.color.order_type_color);
		// getPayType maps 1 and every unknown code to the online label, so only payment_method 2
		// skips these rows.
		if ("在线支付".equals(getPayType(orderResult.data.payment_method))) {
			// Both branches add the same channel row and then the serial row, so for meal orders
			// the state does not change what appears.
			if("2".equals(orderState)){
				addOrderNormalRow(
						"支付渠道：" + getPaySource(orderResult.data.payment_code), false,
						true, false, R.color.order_type_color);
				// A null or empty payment_no shows the label alone rather than the text "null".
				if (orderResult.data.payment_no == null
						|| "".equals(orderResult.data.payment_no)) {
					addOrderNormalRow("支付流水：", false, true, false,
							R.color.order_type_color);
				} else {
					addOrderNormalRow("支付流水：" + orderResult.data.payment_no, false,
							true, false, R.color.order_type_color);
				}
			}else{
				addOrderNormalRow(
						"支付渠道：" + getPaySource(orderResult.data.payment_code), false,
						true, false, R.color.order_type_color);
				if (orderResult.data.payment_no == null
						|| "".equals(orderResult.data.payment_no)) {
					addOrderNormalRow("支付流水：", false, true, false,
							R.color.order_type_color);
				} else {
					addOrderNormalRow("支付流水：" + orderResult.data.payment_no, false,
							true, false, R.color.order_type_color);
				}
			}
		} else if ("到付".equals(getPaySource(orderResult.data.payment_code))) {
		}
		// The delivery rows close the list, and only the last one, the address, uses line1 instead
		// of line2.
		addOrderNormalRow("收货人：" + orderResult.data.detail.linkman, false,
				true, false, R.color.order_type_color);
		addOrderNormalRow("手机号码：" + orderResult.data.detail.linkman_tel, false,
				true, false, R.color.order_type_color);
		addOrderNormalRow("收货地址：" + orderResult.data.detail.address, true,
				false, false, R.color.order_type_color);
	}

	/**
	 * Indexes 2 and 3 are fixed by construction order: 0 is the order number, 1 the merchant with
	 * average spend, 2 the address and 3 the phone. Times, booking, payment method, contact and
	 * remark rows follow. Unlike the other types, POS adds only the payment method row, with no
	 * channel or serial rows.
	 */
	private void addPosOrderRows(PosOrderDetailResult posResult) {
		rows.clear();
		addOrderNormalRow("订单：" + posResult.data.order_no, true, false, false,
				R.color.order_type_color);
		// A two-text row: the merchant name on one side and the average-spend label with
		// ave_consumption appended as is on the other.
		addOrderNormalRow2(posResult.data.detail.merchant_name, "人均消费￥"
				+ posResult.data.detail.ave_consumption, false, true, false);
		// Address row at index 2. Throughout this class a RowContent's type goes with the setter
		// used: TEXT with setText, IMAGE with an image, VIEW with setVisible. Keep that pairing
		// when adding cells. The POS and POS_PHONE row types share one layout and are told apart
		// only by row type.
		ListRow row = new ListRow();
		row.setLayout_id(R.layout.order_detail_pos_item);
		row.setRowType(CommonListAdapter.RowType.ROW_TYPE_ORDER_POS);
		List<RowContent> contents = new ArrayList<RowContent>();
		RowContent content = new RowContent();
		content.setLayout_id(R.id.contentText2);
		content.setType(RowUtilsContent.TEXT);
		content.setText(posResult.data.detail.merchant_address);
		contents.add(content);
		RowContent content1 = new RowContent();
		content1.setLayout_id(R.id.locImage);
		content1.setType(RowUtilsContent.IMAGE);
		content1.setImage_id(R.drawable.icon_order_loc);
		contents.add(content1);
		RowContent content2 = new RowContent();
		content2.setLayout_id(R.id.line1);
		content2.setType(RowUtilsContent.VIEW);
		content2.setVisible(false);
		contents.add(content2);
		RowContent content3 = new RowContent();
		content3.setLayout_id(R.id.line2);
		content3.setType(RowUtilsContent.VIEW);
		content3.setVisible(true);
		contents.add(content3);
		row.setRowContents(contents);
		rows.add(row);

		// Phone row at index 3. Its text is merchant_phone, the same field the click handler
		// dials, so the two must change together.
		ListRow row1 = new ListRow();
		row1.setLayout_id(R.layout.order_detail_pos_item);
		row1.setRowType(CommonListAdapter.RowType.ROW_TYPE_ORDER_POS_PHONE);
		List<RowContent> contents1 = new ArrayList<RowContent>();
		RowContent content4 = new RowContent();
		content4.setLayout_id(R.id.contentText2);
		content4.setType(RowUtilsContent.TEXT);
		content4.setText(posResult.data.detail.merchant_phone);
		contents1.add(content4);
		RowContent content5 = new RowContent();
		content5.setLayout_id(R.id.locImage);
		content5.setType(RowUtilsContent.IMAGE);
		content5.setImage_id(R.drawable.icon_order_phone);
		contents1.add(content5);
		RowContent content6 = new RowContent();
		content6.setLayout_id(R.id.line1);
		content6.setType(RowUtilsContent.VIEW);
		content6.setVisible(false);
		contents1.add(content6);
		RowContent content7 = new RowContent();
		content7.setLayout_id(R.id.line2);
		content7.setType(RowUtilsContent.VIEW);
		content7.setVisible(true);
		contents1.add(content7);
		row1.setRowContents(contents1);
		rows.add(row1);
		addOrderNormalRow("营业时间：" + posResult.data.detail.service_time, false,
				true, false, R.color.order_type_color);
		addOrderNormalRow("预约时间：" + posResult.data.detail.book_time, false, true,
				false, R.color.order_type_color);
		// Booking type and party size share one two-text row; this row and the phone row below
		// show line3, unlike their neighbours.
		addOrderNormalRow2("订座类型：" + posResult.data.detail.compartment_name,
				"人数：" + posResult.data.detail.book_number, true, false, true);
		addOrderNormalRow("订单时间：" + posResult.data.add_time, false, true, false,
				R.color.order_type_color);
		addOrderNormalRow(
				"支付方式：" + getPayType(posResult.data.payment_method), false, true,
				false, R.color.order_type_color);
		addOrderNormalRow("预定人：" + posResult.data.detail.contact_name, false,
				true, false, R.color.order_type_color);
		addOrderNormalRow("手机号码：" + posResult.data.detail.contact_phone, true,
				false, true, R.color.order_type_color);
		// The last row puts the label and the remark in separate cells of the two-column layout.
		addOrderNormalRow3("备注：", posResult.data.remark, true, false, false);
	}

	/**
	 * Layout: order number, route with departure time, an optional cabin row taken from the first
	 * journey, seven rows per journey, the total, the order time, one row per passenger, payment
	 * rows and contact rows. Example: two journeys with cabin "1" and one passenger give 3 + 14 +
	 * 2 + 1 rows before the payment rows.
	 */
	private void addAirOrderRows(AirOrderDetailResult airResult) {
		rows.clear();
		addOrderNormalRow("订单：" + airResult.data.order_no, true, false, false,
				R.color.order_type_color);
		addOrderNormalRow(airResult.data.detail.fly_start_city + "--"
				+ airResult.data.detail.fly_end_city + "    "
				+ airResult.data.detail.fly_start_time, false, true, false,
				R.color.black);
		// get(0) throws an IndexOutOfBoundsException when journeys is empty, so this builder needs
		// at least one journey. Only the first journey's cabin value decides the cabin row.
		AirOrderDetailResult.Journey firstJourney = airResult.data.detail.journeys
				.get(0);
		// "1" and "2" add a cabin row. Any other value adds none, which moves every later row up
		// by one.
		if ("1".equals(firstJourney.shipping_space)) {
			addOrderNormalRow("舱位：经济舱", true, false, false,
					R.color.order_type_color);
		} else if ("2".equals(firstJourney.shipping_space)) {
			addOrderNormalRow("舱位：头等舱", true, false, false,
					R.color.order_type_color);
		}
		int airCnt = airResult.data.detail.journeys.size();
		for (int i = 0; i < airCnt; i++) {
			AirOrderDetailResult.Journey journey = airResult.data.detail.journeys
					.get(i);
			// airline_code is passed as the URL argument, so a non-empty code is set as an image
			// URL and an empty or null code falls back to the bundled drawable. shipping_space is
			// shown raw here, unlike the mapped cabin row above.
			addAirRows(R.drawable.air_icon_dongfang, journey.airline_code,
					(journey.airline + journey.flt_no), journey.shipping_space,
					false, true, false);
			// A null URL keeps the bundled drawable for the departure and landing rows, and their
			// second text is empty.
			addAirRows(R.drawable.air_start_icon, null, journey.take_of_time,
					"", false, true, false);
			addAirRows(R.drawable.air_end_icon, null, journey.landing_time, "",
					false, true, false);
			addOrderNormalRow("经停", false, false, true,
					R.color.order_type_color);
			// discount and airfare are appended as they are, so a discount of 8.5 shows as "8.5折".
			addAirRows2("票价", journey.discount + "折", "￥" + journey.airfare,
					false, true, false);
			addAirRows2("机建费", "", "￥" + journey.airrax_float, false, true,
					false);
			addAirRows2("燃油", "", "￥" + journey.fuel_duty, false, true, false);
		}
		// The total comes from total_amount and is not summed from the journey fare rows.
		addAirRows2("合计", "", "￥" + airResult.data.total_amount, true, false,
				true);
		addOrderNormalRow("订单时间：" + airResult.data.add_time, false, true, false,
				R.color.order_type_color);
		int takePersonNum = airResult.data.detail.passengers.size();
		// The first passenger row carries the label. Later rows start with spaces so that the
		// names line up beneath the first one.
		for (int i = 0; i < takePersonNum; i++) {
			AirOrderDetailResult.Passenger passenger = airResult.data.detail.passengers
					.get(i);
			if (i == 0) {
				addOrderNormalRow("乘机人：" + passenger.name + "    "
						+ passenger.certificate, false, true, false,
						R.color.order_type_color);
			} else {
				addOrderNormalRow("                " + passenger.name + "    "
						+ passenger.certificate, false, true, false,
						R.color.order_type_color);
			}
		}
		addOrderNormalRow(
				"支付方式：" + getPayType(airResult.data.payment_method), false, true,
				false, R.color.order_type_color);
		// In state "2" only the serial row is added. In any other state the channel row comes
		// first, then the serial row.
		if ("在线支付".equals(getPayType(airResult.data.payment_method))) {
			if("2".equals(orderState)){
				if (airResult.data.payment_no == null
						|| "".equals(airResult.data.payment_no)) {
					addOrderNormalRow("支付流水：", false, true, false,
							R.color.order_type_color);
				} else {
					addOrderNormalRow("支付流水：" + airResult.data.payment_no, false,
							true, false, R.color.order_type_color);
				}
			}else{
				addOrderNormalRow(
						"支付渠道：" + getPaySource(airResult.data.payment_code), false,
						true, false, R.color.order_type_color);
				if (airResult.data.payment_no == null
						|| "".equals(airResult.data.payment_no)) {
					addOrderNormalRow("支付流水：", false, true, false,
							R.color.order_type_color);
				} else {
					addOrderNormalRow("支付流水：" + airResult.data.payment_no, false,
							true, false, R.color.order_type_color);
				}
			}
		}
		addOrderNormalRow("预定人：" + airResult.data.detail.contact_name, false,
				true, false, R.color.order_type_color);
		addOrderNormalRow("手机号码：" + airResult.data.detail.contact_phone, false,
				true, false, R.color.order_type_color);
		addOrderNormalRow3("备注：", airResult.data.remark, true, false, false);
	}

	/**
	 * Builds one ROW_TYPE_ORDER_AIR row with a text, an icon, a second text and the three line
	 * views. It is used for flight legs and for the car route rows.
	 */
	private void addAirRows(int imageId, String imageUrl, String text1,
			String text2, boolean line1Visible, boolean line2Visible,
			boolean line3Visible) {
		ListRow row = new ListRow();
		row.setLayout_id(R.layout.order_detail_air_item1);
		row.setRowType(CommonListAdapter.RowType.ROW_TYPE_ORDER_AIR);
		ArrayList<RowContent> contents = new ArrayList<RowContent>();
		RowContent content = new RowContent();
		content.setLayout_id(R.id.contentText1);
		content.setType(RowUtilsContent.TEXT);
		content.setText(text1);
		contents.add(content);
		RowContent content1 = new RowContent();
		content1.setLayout_id(R.id.imageIcon);
		content1.setType(RowUtilsContent.IMAGE);
		// TextUtils.isEmpty is true for null or zero length, so either a URL or the resource id is
		// set, never both.
		if (!TextUtils.isEmpty(imageUrl)) {
			content1.setImageURL(imageUrl);
		} else {
			content1.setImage_id(imageId);
		}
		contents.add(content1);
		RowContent content2 = new RowContent();
		content2.setLayout_id(R.id.contentText2);
		content2.setType(RowUtilsContent.TEXT);
		content2.setText(text2);
		contents.add(content2);
		RowContent content3 = new RowContent();
		content3.setLayout_id(R.id.line1);
		content3.setType(RowUtilsContent.VIEW);
		content3.setVisible(line1Visible);
		contents.add(content3);
		RowContent content4 = new RowContent();
		content4.setLayout_id(R.id.line2);
		content4.setType(RowUtilsContent.VIEW);
		content4.setVisible(line2Visible);
		contents.add(content4);
		RowContent content5 = new RowContent();
		content5.setLayout_id(R.id.line3);
		content5.setType(RowUtilsContent.VIEW);
		content5.setVisible(line3Visible);
		contents.add(content5);
		row.setRowContents(contents);
		rows.add(row);
	}

	/**
	 * A three-text row used for fare lines and totals. Callers pass an empty text2 for fees that
	 * have no discount column.
	 */
	private void addAirRows2(String text1, String text2, String text3,
			boolean line1Visible, boolean line2Visible, boolean line3Visible) {
		ListRow row = new ListRow();
		row.setLayout_id(R.layout.order_detail_air_item2);
		row.setRowType(CommonListAdapter.RowType.ROW_TYPE_ORDER_AIR2);
		ArrayList<RowContent> contents = new ArrayList<RowContent>();
		RowContent content = new RowContent();
		content.setLayout_id(R.id.contentText1);
		content.setType(RowUtilsContent.TEXT);
		content.setText(text1);
		contents.add(content);
		RowContent content1 = new RowContent();
		content1.setLayout_id(R.id.contentText2);
		content1.setType(RowUtilsContent.TEXT);
		content1.setText(text2);
		contents.add(content1);
		RowContent content2 = new RowContent();
		content2.setLayout_id(R.id.contentText3);
		content2.setType(RowUtilsContent.TEXT);
		content2.setText(text3);
		contents.add(content2);
		RowContent content3 = new RowContent();
		content3.setLayout_id(R.id.line1);
		content3.setType(RowUtilsContent.VIEW);
		content3.setVisible(line1Visible);
		contents.add(content3);
		RowContent content4 = new RowContent();
		content4.setLayout_id(R.id.line2);
		content4.setType(RowUtilsContent.VIEW);
		content4.setVisible(line2Visible);
		contents.add(content4);
		RowContent content5 = new RowContent();
		content5.setLayout_id(R.id.line3);
		content5.setType(RowUtilsContent.VIEW);
		content5.setVisible(line3Visible);
		contents.add(content5);
		row.setRowContents(contents);
		rows.add(row);
	}

	/**
	 * Layout: order number, optional level row, stay dates, address, phone, room header, one row
	 * per room, room fee, total, order time, payment rows, contacts and remark. The address and
	 * phone rows reuse the POS layout and row types.
	 */
	private void addHotelOrderRow(HotelOrderDetailResult hotelResult) {
		rows.clear();
		addOrderNormalRow("订单：" + hotelResult.data.order_no, true, false,
				false, R.color.order_type_color);
		// Level "0" shows the hotel name, while "2" to "5" show only a numeral and no name. Any
		// other value, null included, adds no row, which moves the address and phone rows up by
		// one; the click listener allows for that.
		if ("0".equals(hotelResult.data.detail.hotel_level)) {
			addOrderNormalRow("" + hotelResult.data.detail.hotel_name, false,
					true, false, R.color.order_type_color);
		} else if ("2".equals(hotelResult.data.detail.hotel_level)) {
			addOrderNormalRow("二", false, true, false, R.color.order_type_color);
		} else if ("3".equals(hotelResult.data.detail.hotel_level)) {
			addOrderNormalRow("三", false, true, false, R.color.order_type_color);
		} else if ("4".equals(hotelResult.data.detail.hotel_level)) {
			addOrderNormalRow("四", false, true, false, R.color.order_type_color);
		} else if ("5".equals(hotelResult.data.detail.hotel_level)) {
			addOrderNormalRow("五", false, true, false, R.color.order_type_color);
		}
		// The stay row is always added. It is the row the click handler tests at index 1 to tell
		// whether a level row came before it.
		addHotelRow1("入住  " + hotelResult.data.detail.check_in_day,
				"离店  " + hotelResult.data.detail.check_out_day, "共"
						+ hotelResult.data.detail.total_days + "晚", false,
				true, false);
		ListRow row = new ListRow();
		row.setLayout_id(R.layout.order_detail_pos_item);
		row.setRowType(CommonListAdapter.RowType.ROW_TYPE_ORDER_POS);
		List<RowContent> contents = new ArrayList<RowContent>();
		RowContent content = new RowContent();
		content.setLayout_id(R.id.contentText2);
		content.setType(RowUtilsContent.TEXT);
		content.setText(hotelResult.data.detail.hotel_address);
		contents.add(content);
		RowContent content1 = new RowContent();
		content1.setLayout_id(R.id.locImage);
		content1.setType(RowUtilsContent.IMAGE);
		content1.setImage_id(R.drawable.icon_order_loc);
		contents.add(content1);
		RowContent content2 = new RowContent();
		content2.setLayout_id(R.id.line1);
		content2.setType(RowUtilsContent.VIEW);
		content2.setVisible(false);
		contents.add(content2);
		RowContent content3 = new RowContent();
		content3.setLayout_id(R.id.line2);
		content3.setType(RowUtilsContent.VIEW);
		content3.setVisible(true);
		contents.add(content3);
		row.setRowContents(contents);
		rows.add(row);

		ListRow row1 = new ListRow();
		row1.setLayout_id(R.layout.order_detail_pos_item);
		row1.setRowType(CommonListAdapter.RowType.ROW_TYPE_ORDER_POS_PHONE);
		List<RowContent> contents1 = new ArrayList<RowContent>();
		RowContent content4 = new RowContent();
		content4.setLayout_id(R.id.contentText2);
		content4.setType(RowUtilsContent.TEXT);
		content4.setText(hotelResult.data.detail.hotel_phone);
		contents1.add(content4);
		RowContent content5 = new RowContent();
		content5.setLayout_id(R.id.locImage);
		content5.setType(RowUtilsContent.IMAGE);
		content5.setImage_id(R.drawable.icon_order_phone);
		contents1.add(content5);
		RowContent content6 = new RowContent();
		content6.setLayout_id(R.id.line1);
		content6.setType(RowUtilsContent.VIEW);
		content6.setVisible(false);
		contents1.add(content6);
		RowContent content7 = new RowContent();
		content7.setLayout_id(R.id.line2);
		content7.setType(RowUtilsContent.VIEW);
		content7.setVisible(true);
		contents1.add(content7);
		row1.setRowContents(contents1);
		rows.add(row1);

		// The header passes black and every room row passes order_type_color, so only the header
		// differs in color.
		addHotelRow2("房型", "含早", "有窗", "数量", "单价", false, true, false,
				R.color.black);
		// rooms must be non-null. An empty list leaves the header followed directly by the fee
		// rows.
		int roomCnt = hotelResult.data.detail.rooms.size();
		for (int i = 0; i < roomCnt; i++) {
			HotelOrderDetailResult.Room room = hotelResult.data.detail.rooms
					.get(i);
			// Any breakfast or has_window value other than "0", null included, shows "有"; only "0"
			// shows "无".
			String breakfastFlag = "有";
			String windowsFlag = "有";
			if ("0".equals(room.breakfast)) {
				breakfastFlag = "无";
			}
			if ("0".equals(room.has_window)) {
				windowsFlag = "无";
			}
			// The last room row uses line3 in place of line2, the same pattern as the meal list.
			if (i == roomCnt - 1) {
				addHotelRow2(room.house_type, breakfastFlag, windowsFlag,
						room.piece, "￥" + room.price, false, false, true,
						R.color.order_type_color);
			} else {
				addHotelRow2(room.house_type, breakfastFlag, windowsFlag,
						room.piece, "￥" + room.price, false, true, false,
						R.color.order_type_color);
			}
		}
		// The room fee comes from order_amount and the total from total_amount; neither is
		// computed from the room prices.
		addOrderRestaurantRow("房费(含服务费)", "",
				"￥" + hotelResult.data.order_amount, true, false,
				R.color.order_type_color);
		addOrderRestaurantRow("合计", "", "￥" + hotelResult.data.total_amount,
				false, true, R.color.black);
		addOrderNormalRow("订单时间：" + hotelResult.data.add_time, false, true, false,
				R.color.order_type_color);
		addOrderNormalRow(
				"支付方式：" + getPayType(hotelResult.data.payment_method), false,
				true, false, R.color.order_type_color);
		if ("在线支付".equals(getPayType(hotelResult.data.payment_method))) {
			// Both state branches add the serial row and then the channel row, the reverse of the
			// meal list, which puts the channel row first.
			if("2".equals(orderState)){
				if (hotelResult.data.payment_no == null
						|| "".equals(hotelResult.data.payment_no)) {
					addOrderNormalRow("支付流水：", false, true, false,
							R.color.order_type_color);
				} else {
					addOrderNormalRow("支付流水：" + hotelResult.data.payment_no, false,
							true, false, R.color.order_type_color);
				}
				addOrderNormalRow(
						"支付渠道：" + getPaySource(hotelResult.data.payment_code),
						false, true, false, R.color.order_type_color);
			}else{
				if (hotelResult.data.payment_no == null
						|| "".equals(hotelResult.data.payment_no)) {
					addOrderNormalRow("支付流水：", false, true, false,
							R.color.order_type_color);
				} else {
					addOrderNormalRow("支付流水：" + hotelResult.data.payment_no, false,
							true, false, R.color.order_type_color);
				}
				addOrderNormalRow(
						"支付渠道：" + getPaySource(hotelResult.data.payment_code),
						false, true, false, R.color.order_type_color);
			}
		}
		addOrderNormalRow("预定人：" + hotelResult.data.detail.orderperson, false,
				true, false, R.color.order_type_color);
		addOrderNormalRow("手机号码：" + hotelResult.data.detail.orderpersonphone, false,
				true, true, R.color.order_type_color);
		addOrderNormalRow3("备注：", hotelResult.data.remark, true, false, false);
	}

	/**
	 * A three-text stay row. Its ROW_TYPE_ORDER_HOTEL1 type is what the click handler checks at
	 * index 1 to detect a missing level row, so this type must stay unique to the stay row.
	 */
	private void addHotelRow1(String text1, String text2, String text3,
			boolean line1Visible, boolean line2Visible, boolean line3Visible) {
		ListRow row = new ListRow();
		row.setLayout_id(R.layout.order_detail_hotel_item1);
		row.setRowType(CommonListAdapter.RowType.ROW_TYPE_ORDER_HOTEL1);
		List<RowContent> contents = new ArrayList<RowContent>();
		RowContent content = new RowContent();
		content.setLayout_id(R.id.contentText1);
		content.setType(RowUtilsContent.TEXT);
		content.setText(text1);
		contents.add(content);
		RowContent content1 = new RowContent();
		content1.setLayout_id(R.id.contentText2);
		content1.setType(RowUtilsContent.TEXT);
		content1.setText(text2);
		contents.add(content1);
		RowContent content2 = new RowContent();
		content2.setLayout_id(R.id.contentText3);
		content2.setType(RowUtilsContent.TEXT);
		content2.setText(text3);
		contents.add(content2);
		RowContent content3 = new RowContent();
		content3.setLayout_id(R.id.line1);
		content3.setType(RowUtilsContent.VIEW);
		content3.setVisible(line1Visible);
		contents.add(content3);
		RowContent content4 = new RowContent();
		content4.setLayout_id(R.id.line2);
		content4.setType(RowUtilsContent.VIEW);
		content4.setVisible(line2Visible);
		contents.add(content4);
		RowContent content5 = new RowContent();
		content5.setLayout_id(R.id.line3);
		content5.setType(RowUtilsContent.VIEW);
		content5.setVisible(line3Visible);
		contents.add(content5);
		row.setRowContents(contents);
		rows.add(row);
	}

	/**
	 * A five-column room row. Every text cell gets the same color, resolved once per cell from
	 * textColorID.
	 */
	private void addHotelRow2(String text1, String text2, String text3,
			String text4, String text5, boolean line1Visible,
			boolean line2Visible, boolean line3Visible, int textColorID) {
		ListRow row = new ListRow();
		row.setLayout_id(R.layout.order_detail_hotel_item2);
		row.setRowType(CommonListAdapter.RowType.ROW_TYPE_ORDER_HOTEL2);
		List<RowContent> contents = new ArrayList<RowContent>();
		RowContent content = new RowContent();
		content.setLayout_id(R.id.contentText1);
		content.setType(RowUtilsContent.TEXT);
		content.setColor(mContext.getResources().getColor(textColorID));
		content.setText(text1);
		contents.add(content);
		RowContent content1 = new RowContent();
		content1.setLayout_id(R.id.contentText2);
		content1.setType(RowUtilsContent.TEXT);
		content1.setColor(mContext.getResources().getColor(textColorID));
		content1.setText(text2);
		contents.add(content1);
		RowContent content2 = new RowContent();
		content2.setLayout_id(R.id.contentText3);
		content2.setType(RowUtilsContent.TEXT);
		content2.setColor(mContext.getResources().getColor(textColorID));
		content2.setText(text3);
		contents.add(content2);
		RowContent content3 = new RowContent();
		content3.setLayout_id(R.id.contentText4);
		content3.setType(RowUtilsContent.TEXT);
		content3.setColor(mContext.getResources().getColor(textColorID));
		content3.setText(text4);
		contents.add(content3);
		RowContent content4 = new RowContent();
		content4.setLayout_id(R.id.contentText5);
		content4.setType(RowUtilsContent.TEXT);
		content4.setColor(mContext.getResources().getColor(textColorID));
		content4.setText(text5);
		contents.add(content4);
		RowContent content5 = new RowContent();
		content5.setLayout_id(R.id.line1);
		content5.setType(RowUtilsContent.VIEW);
		content5.setVisible(line1Visible);
		contents.add(content5);
		RowContent content6 = new RowContent();
		content6.setLayout_id(R.id.line2);
		content6.setType(RowUtilsContent.VIEW);
		content6.setVisible(line2Visible);
		contents.add(content6);
		RowContent content7 = new RowContent();
		content7.setLayout_id(R.id.line3);
		content7.setType(RowUtilsContent.VIEW);
		content7.setVisible(line3Visible);
		contents.add(content7);
		row.setRowContents(contents);
		rows.add(row);
	}

	/**
	 * For each merchant: a name row, a column header and one row per product. After all merchants
	 * come the fee, discount and total rows, the payment rows, the delivery rows and the remark.
	 * Fees and discounts are summed across merchants.
	 */
	private void addShoppingOrderRow(PurchaseOrderDetailResult purchaseResult) {
		rows.clear();
		addOrderNormalRow("订单：" + purchaseResult.data.order_no, true, false,
				false, R.color.order_type_color);
		int shopCnt = purchaseResult.data.detail.merchants.size();
		// If packing_fee or preferential_price is fractional, each += narrows the running sum back
		// to int: adding 2.5 and then 1.8 gives 2 and then 3.
		int packageFeeALL = 0;
		int discountALL = 0;
		for (int j = 0; j < shopCnt; j++) {
			PurchaseOrderDetailResult.Merchants merchant = purchaseResult.data.detail.merchants
					.get(j);
			addOrderNormalRow(merchant.name, false, true, false,
					R.color.order_type_color);
			addShoppingRow1("商品名称", "单价", "数量", "小计", false, true, false,
					R.color.black);
			int productCnt = merchant.products.size();
			for (int i = 0; i < productCnt; i++) {
				PurchaseOrderDetailResult.Product product = merchant.products
						.get(i);
				// A merchant's last product row uses line3, so each merchant block closes before
				// the next name row.
				if (i == productCnt - 1) {
					addShoppingRow1(product.name, product.unit_price + "",
							product.count + "", "￥" + product.price_num, false,
							false, true, R.color.order_type_color);
				} else {
					addShoppingRow1(product.name, product.unit_price + "",
							product.count + "", "￥" + product.price_num, false,
							true, false, R.color.order_type_color);
				}
			}
			packageFeeALL += merchant.packing_fee;
			discountALL += merchant.preferential_price;
		}
		// This row shows the summed packing_fee values of all merchants.
		addOrderRestaurantRow("配送费", "", "￥" + packageFeeALL, true, false,
				R.color.order_type_color);
		// The discount row appears only when the sum is above 0, and it uses the red color
		// resource.
		if (discountALL > 0) {
			addOrderRestaurantRow("优惠", "", "￥" + discountALL, true, false,
					R.color.order_red_color);
		}
		addOrderRestaurantRow("合计", "", "￥" + purchaseResult.data.total_amount,
				false, true, R.color.black);
		addOrderNormalRow("订单时间：" + purchaseResult.data.add_time, false, true,
				false, R.color.order_type_color);
		addOrderNormalRow(
				"支付方式：" + getPayType(purchaseResult.data.payment_method), false,
				true, false, R.color.order_type_color);
		if ("在线支付".equals(getPayType(purchaseResult.data.payment_method))) {
			// Both state branches add the serial row before the channel row, the same as the hotel
			// list.
			if("2".equals(orderState)){
				if (purchaseResult.data.payment_no == null
						|| "".equals(purchaseResult.data.payment_no)) {
					addOrderNormalRow("支付流水：", false, true, false,
							R.color.order_type_color);
				} else {
					addOrderNormalRow("支付流水：" + purchaseResult.data.payment_no,
							false, true, false, R.color.order_type_color);
				}
				addOrderNormalRow(
						"支付渠道："
								+ getPaySource(purchaseResult.data.payment_code),
						false, true, false, R.color.order_type_color);
			}else{
				if (purchaseResult.data.payment_no == null
						|| "".equals(purchaseResult.data.payment_no)) {
					addOrderNormalRow("支付流水：", false, true, false,
							R.color.order_type_color);
				} else {
					addOrderNormalRow("支付流水：" + purchaseResult.data.payment_no,
							false, true, false, R.color.order_type_color);
				}
				addOrderNormalRow(
						"支付渠道："
								+ getPaySource(purchaseResult.data.payment_code),
						false, true, false, R.color.order_type_color);
			}
		} else if ("到付"
				.equals(getPayType(purchaseResult.data.payment_method))) {
		}
		addOrderNormalRow("收货人：" + purchaseResult.data.detail.contact_name,
				false, true, false, R.color.order_type_color);
		addOrderNormalRow("手机号码：" + purchaseResult.data.detail.contact_phone,
				false, true, false, R.color.order_type_color);
		addOrderNormalRow("收货地址：" + purchaseResult.data.detail.address, false,
				true, false, R.color.order_type_color);
		addOrderNormalRow3("备注：", purchaseResult.data.remark, true, false, false);
	}

	/**
	 * A four-column product row with one shared text color. Callers pass the name, unit price,
	 * count and line price in that order.
	 */
	private void addShoppingRow1(String text1, String text2, String text3,
			String text4, boolean line1Visible, boolean line2Visible,
			boolean line3Visible, int textColorID) {
		ListRow row = new ListRow();
		row.setLayout_id(R.layout.order_detail_shopping_item);
		row.setRowType(CommonListAdapter.RowType.ROW_TYPE_ORDER_SHOPPING);
		List<RowContent> contents = new ArrayList<RowContent>();
		RowContent content = new RowContent();
		content.setLayout_id(R.id.contentText1);
		content.setType(RowUtilsContent.TEXT);
		content.setColor(mContext.getResources().getColor(textColorID));
		content.setText(text1);
		contents.add(content);
		RowContent content1 = new RowContent();
		content1.setLayout_id(R.id.contentText2);
		content1.setType(RowUtilsContent.TEXT);
		content1.setColor(mContext.getResources().getColor(textColorID));
		content1.setText(text2);
		contents.add(content1);
		RowContent content2 = new RowContent();
		content2.setLayout_id(R.id.contentText3);
		content2.setType(RowUtilsContent.TEXT);
		content2.setColor(mContext.getResources().getColor(textColorID));
		content2.setText(text3);
		contents.add(content2);
		RowContent content3 = new RowContent();
		content3.setLayout_id(R.id.contentText4);
		content3.setType(RowUtilsContent.TEXT);
		content3.setColor(mContext.getResources().getColor(textColorID));
		content3.setText(text4);
		contents.add(content3);
		RowContent content4 = new RowContent();
		content4.setLayout_id(R.id.line1);
		content4.setType(RowUtilsContent.VIEW);
		content4.setVisible(line1Visible);
		contents.add(content4);
		RowContent content5 = new RowContent();
		content5.setLayout_id(R.id.line2);
		content5.setType(RowUtilsContent.VIEW);
		content5.setVisible(line2Visible);
		contents.add(content5);
		RowContent content6 = new RowContent();
		content6.setLayout_id(R.id.line3);
		content6.setType(RowUtilsContent.VIEW);
		content6.setVisible(line3Visible);
		contents.add(content6);
		row.setRowContents(contents);
		rows.add(row);
	}

	/**
	 * Layout: merchant name, one two-text row per product, the total, order time, payment rows,
	 * contact name and mobile, then the address and remark as label-and-value rows.
	 */
	private void addOrderNormalData(OtherOrderDetailResult otherResult) {
		rows.clear();
		addOrderNormalRow("订单：" + otherResult.data.order_no, true, false,
				false, R.color.order_type_color);
		addOrderNormalRow(otherResult.data.detail.merchant_name, false, true,
				false, R.color.order_type_color);
		int orderCnt = otherResult.data.detail.products.size();
		for (int i = 0; i < orderCnt; i++) {
			OtherOrderDetailResult.Product product = otherResult.data.detail.products
					.get(i);
			// The last product row shows line1 and line3, and the others show line2.
			if (i == orderCnt - 1) {
				addOrderNormalRow2("" + product.name, "￥" + product.price,
						true, false, true);
			} else {
				addOrderNormalRow2("" + product.name, "￥" + product.price,
						false, true, false);
			}
		}
		addOrderRestaurantRow("合计", "", "￥" + otherResult.data.total_amount,
				false, true, R.color.black);
		addOrderNormalRow("订单时间：" + otherResult.data.add_time, false, true, false,
				R.color.order_type_color);
		addOrderNormalRow(
				"支付方式：" + getPayType(otherResult.data.payment_method), false,
				true, false, R.color.order_type_color);
		if ("在线支付".equals(getPayType(otherResult.data.payment_method))) {
			if("2".equals(orderState)){
				if (otherResult.data.payment_no == null
						|| "".equals(otherResult.data.payment_no)) {
					addOrderNormalRow("支付流水：", false, true, false,
							R.color.order_type_color);
				} else {
					addOrderNormalRow("支付流水：" + otherResult.data.payment_no, false,
							true, false, R.color.order_type_color);
				}
				addOrderNormalRow(
						"支付渠道：" + getPaySource(otherResult.data.payment_code),
						false, true, false, R.color.order_type_color);
			}else{
				if (otherResult.data.payment_no == null
						|| "".equals(otherResult.data.payment_no)) {
					addOrderNormalRow("支付流水：", false, true, false,
							R.color.order_type_color);
				} else {
					addOrderNormalRow("支付流水：" + otherResult.data.payment_no, false,
							true, false, R.color.order_type_color);
				}
				addOrderNormalRow(
						"支付渠道：" + getPaySource(otherResult.data.payment_code),
						false, true, false, R.color.order_type_color);
			}
		}
		addOrderNormalRow("联系人：" + otherResult.data.detail.contact_name, false,
				true, false, R.color.order_type_color);
		// The phone comes from data.user_mobile, not from detail like the other contact fields.
		addOrderNormalRow("手机号码：" + otherResult.data.user_mobile, false, true,
				false, R.color.order_type_color);
		addOrderNormalRow3("联系地址：", otherResult.data.detail.address, true,
				false, true);
		addOrderNormalRow3("备注：", otherResult.data.remark, true, false, false);
	}

	private void addOrderNormalDriverRow(String textContent,
			boolean line1Visible, boolean line2Visible, boolean line3Visible) {
		ListRow row = new ListRow();
		row.setLayout_id(R.layout.order_detail_item1);
		row.setRowType(CommonListAdapter.RowType.ROW_TYPE_ORDER_NORMAL1);
		List<RowContent> contents = new ArrayList<RowContent>();
		RowContent content = new RowContent();
		content.setLayout_id(R.id.contentText);
		content.setType(RowUtilsContent.TEXT);
		content.setText(textContent);
		contents.add(content);
		RowContent content1 = new RowContent();
		content1.setLayout_id(R.id.line1);
		content1.setType(RowUtilsContent.VIEW);
		content1.setVisible(line1Visible);
		contents.add(content1);
		RowContent content2 = new RowContent();
		content2.setLayout_id(R.id.line2);
		content2.setType(RowUtilsContent.VIEW);
		content2.setVisible(line2Visible);
		contents.add(content2);
		RowContent content3 = new RowContent();
		content3.setLayout_id(R.id.line3);
		content3.setType(RowUtilsContent.VIEW);
		content3.setVisible(line3Visible);
		contents.add(content3);
		row.setRowContents(contents);
		rows.add(row);
	}

	/**
	 * Layout: order number, booking time, driver, car, start and end rows built with the flight
	 * row helper and car icons, the estimated fare, order time, payment rows, contacts and remark.
	 */
	private void addTaxiOrderData(CarOrderDetailResult carResult) {
		rows.clear();
		addOrderNormalRow("订单：" + carResult.data.order_no, true, false, false,
				R.color.order_type_color);
		addOrderNormalRow(carResult.data.detail.book_time, false, true, false,
				R.color.order_type_color);
		addOrderNormalRow(carResult.data.detail.driver_name + "    "
				+ carResult.data.detail.driver_phone, false, true, false,
				R.color.order_type_color);
		addOrderNormalRow(carResult.data.detail.car_number + "    "
				+ carResult.data.detail.car_type, true, false, false,
				R.color.order_type_color);
		// The start row shows line2 and the end row line3, so the route closes before the fare
		// row.
		addAirRows(R.drawable.car_start, null,
				carResult.data.detail.start_position, "", false, true, false);
		addAirRows(R.drawable.car_end, null,
				carResult.data.detail.end_position, "", false, false, true);
		addOrderRestaurantRow("预估车费", "", "￥" + carResult.data.detail.book_price,
				false, true, R.color.order_type_color);
		addOrderNormalRow("订单时间：" + carResult.data.add_time, false, true, false,
				R.color.order_type_color);
		addOrderNormalRow(
				"支付方式：" + getPayType(carResult.data.payment_method), false,
				true, false, R.color.order_type_color);
		// This test is the negation of the others, but getPayType only returns two labels, so it
		// selects exactly the same methods as the online check.
		if (!"到付".equals(getPayType(carResult.data.payment_method))) {
			if("2".equals(orderState)){
				// trim() runs only after the null check passes, so a whitespace-only payment_no
				// also shows the bare label. The other builders treat whitespace as a value.
				if (carResult.data.payment_no == null
						|| "".equals(carResult.data.payment_no.trim())) {
					addOrderNormalRow("支付流水：", false, true, false,
							R.color.order_type_color);
				} else {
					addOrderNormalRow("支付流水：" + carResult.data.payment_no, false,
							true, false, R.color.order_type_color);
				}
				addOrderNormalRow(
						"支付渠道："
								+ getPaySource(carResult.data.payment_code),
						false, true, false, R.color.order_type_color);		
				}else{
					if (carResult.data.payment_no == null
							|| "".equals(carResult.data.payment_no.trim())) {
						addOrderNormalRow("支付流水：", false, true, false,
								R.color.order_type_color);
					} else {
						addOrderNormalRow("支付流水：" + carResult.data.payment_no, false,
								true, false, R.color.order_type_color);
					}
					addOrderNormalRow(
							"支付渠道："
									+ getPaySource(carResult.data.payment_code),
							false, true, false, R.color.order_type_color);	
				}
		}
		addOrderNormalRow("联系人：" + carResult.data.detail.contact_name, false,
				true, false, R.color.order_type_color);
		addOrderNormalRow("手机号码：" + carResult.data.detail.contact_phone, true,
				false, true, R.color.order_type_color);
		addOrderNormalRow3("备注：", carResult.data.remark, true, false, false);
	}

	/**
	 * The most used single-text row: one text cell colored from textColorID plus the three line
	 * views. The caller's flags choose which line view shows; the order number row, for example,
	 * passes true, false, false.
	 */
	private void addOrderNormalRow(String textContent, boolean line1Visible,
			boolean line2Visible, boolean line3Visible, int textColorID) {
		ListRow row = new ListRow();
		row.setLayout_id(R.layout.order_detail_item1);
		row.setRowType(CommonListAdapter.RowType.ROW_TYPE_ORDER_NORMAL1);
		List<RowContent> contents = new ArrayList<RowContent>();
		RowContent content = new RowContent();
		content.setLayout_id(R.id.contentText);
		content.setType(RowUtilsContent.TEXT);
		content.setText(textContent);
		content.setColor(mContext.getResources().getColor(textColorID));
		contents.add(content);
		RowContent content1 = new RowContent();
		content1.setLayout_id(R.id.line1);
		content1.setType(RowUtilsContent.VIEW);
		content1.setVisible(line1Visible);
		contents.add(content1);
		RowContent content2 = new RowContent();
		content2.setLayout_id(R.id.line2);
		content2.setType(RowUtilsContent.VIEW);
		content2.setVisible(line2Visible);
		contents.add(content2);
		RowContent content3 = new RowContent();
		content3.setLayout_id(R.id.line3);
		content3.setType(RowUtilsContent.VIEW);
		content3.setVisible(line3Visible);
		contents.add(content3);
		row.setRowContents(contents);
		rows.add(row);
	}

	/**
	 * A two-text row that sets no text color, so its cells keep the color the layout or adapter
	 * gives them.
	 */
	private void addOrderNormalRow2(String textContent1, String textContent2,
			boolean line1Visible, boolean line2Visible, boolean line3Visible) {
		ListRow row = new ListRow();
		row.setLayout_id(R.layout.order_detail_item2);
		row.setRowType(CommonListAdapter.RowType.ROW_TYPE_ORDER_NORMAL2);
		List<RowContent> contents = new ArrayList<RowContent>();
		RowContent content = new RowContent();
		content.setLayout_id(R.id.contentText1);
		content.setType(RowUtilsContent.TEXT);
		content.setText(textContent1);
		contents.add(content);
		RowContent content1 = new RowContent();
		content1.setLayout_id(R.id.contentText2);
		content1.setType(RowUtilsContent.TEXT);
		content1.setText(textContent2);
		contents.add(content1);
		RowContent content2 = new RowContent();
		content2.setLayout_id(R.id.line1);
		content2.setType(RowUtilsContent.VIEW);
		content2.setVisible(line1Visible);
		contents.add(content2);
		RowContent content3 = new RowContent();
		content3.setLayout_id(R.id.line2);
		content3.setType(RowUtilsContent.VIEW);
		content3.setVisible(line2Visible);
		contents.add(content3);
		RowContent content4 = new RowContent();
		content4.setLayout_id(R.id.line3);
		content4.setType(RowUtilsContent.VIEW);
		content4.setVisible(line3Visible);
		contents.add(content4);
		row.setRowContents(contents);
		rows.add(row);
	}

	/**
	 * A label-and-value row with the same cells as addOrderNormalRow2 but its own layout and row
	 * type. It is used for remarks and for the other-order address.
	 */
	private void addOrderNormalRow3(String textContent1, String textContent2,
			boolean line1Visible, boolean line2Visible, boolean line3Visible) {
		ListRow row = new ListRow();
		row.setLayout_id(R.layout.order_detail_item3);
		row.setRowType(CommonListAdapter.RowType.ROW_TYPE_ORDER_NORMAL3);
		List<RowContent> contents = new ArrayList<RowContent>();
		RowContent content = new RowContent();
		content.setLayout_id(R.id.contentText1);
		content.setType(RowUtilsContent.TEXT);
		content.setText(textContent1);
		contents.add(content);
		RowContent content1 = new RowContent();
		content1.setLayout_id(R.id.contentText2);
		content1.setType(RowUtilsContent.TEXT);
		content1.setText(textContent2);
		contents.add(content1);
		RowContent content2 = new RowContent();
		content2.setLayout_id(R.id.line1);
		content2.setType(RowUtilsContent.VIEW);
		content2.setVisible(line1Visible);
		contents.add(content2);
		RowContent content3 = new RowContent();
		content3.setLayout_id(R.id.line2);
		content3.setType(RowUtilsContent.VIEW);
		content3.setVisible(line2Visible);
		contents.add(content3);
		RowContent content4 = new RowContent();
		content4.setLayout_id(R.id.line3);
		content4.setType(RowUtilsContent.VIEW);
		content4.setVisible(line3Visible);
		contents.add(content4);
		row.setRowContents(contents);
		rows.add(row);
	}

	/**
	 * A three-column amount row used across types for fees and totals. It has no line1 cell, so
	 * only line2 and line3 are set.
	 */
	private void addOrderRestaurantRow(String text1, String text2, String text3,
			boolean line2Visible, boolean line3Visible,int textColorID) {
		ListRow row = new ListRow();
		row.setLayout_id(R.layout.order_detail_meal_list_item);
		row.setRowType(CommonListAdapter.RowType.ROW_TYPE_ORDER_MEAL);
		List<RowContent> contents = new ArrayList<RowContent>();
		RowContent content = new RowContent();
		content.setLayout_id(R.id.contentText1);
		content.setType(RowUtilsContent.TEXT);
		content.setColor(mContext.getResources().getColor(textColorID));
		content.setText(text1);
		contents.add(content);
		RowContent content1 = new RowContent();
		content1.setLayout_id(R.id.contentText2);
		content1.setType(RowUtilsContent.TEXT);
		content1.setColor(mContext.getResources().getColor(textColorID));
		content1.setText(text2);
		contents.add(content1);
		RowContent content2 = new RowContent();
		content2.setLayout_id(R.id.contentText3);
		content2.setType(RowUtilsContent.TEXT);
		content2.setColor(mContext.getResources().getColor(textColorID));
		content2.setText(text3);
		contents.add(content2);
		RowContent content3 = new RowContent();
		content3.setLayout_id(R.id.line2);
		content3.setType(RowUtilsContent.VIEW);
		content3.setVisible(line2Visible);
		contents.add(content3);
		RowContent content4 = new RowContent();
		content4.setLayout_id(R.id.line3);
		content4.setType(RowUtilsContent.VIEW);
		content4.setVisible(line3Visible);
		contents.add(content4);
		row.setRowContents(contents);
		rows.add(row);
	}

	/**
	 * Handles clicks on the views with ids return_btn and payBtn; any other id does nothing.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.return_btn:
			// Finishes without setting a result here. A result already set by dealPaySuccess stays
			// in place.
			mContext.finish();
			break;
		case R.id.payBtn:
			PayRequestInfo payRequestInfo = new  PayRequestInfo();
			// The pay request uses the intent's orderNo and totalAmount, not values from the
			// fetched result.
			payRequestInfo.order_no = orderNo;
			// The float becomes text by concatenation, so 12.5f gives "12.5" and 10f gives "10.0".
			payRequestInfo.total_free =  totalAmount+"";
		    // Passes this controller as the payResultCallBack, so the dialog's outcome arrives in
		    // onResultFinish.
		    PaySelectDialog paySelectDialog = new PaySelectDialog(mContext,mContext,R.style.Dialog,payRequestInfo,this);
			paySelectDialog.show();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Maps payment_method to a label: 2 gives "到付", and 1 and every other value give the online
	 * label. For example, 0 returns the online label, so the builders' online checks also cover
	 * unknown codes.
	 */
	private String getPayType(int payType){
        String payTypeStr = "在线支付";
        if(payType == 1){
        	payTypeStr = "在线支付";
        }else if(payType == 2){
        	payTypeStr = "到付";
        }
        return payTypeStr;
	}
	
	/**
	 * "1" and "2" map to two channel names. Anything else, null included, gives an empty string,
	 * so the channel row shows only its label.
	 */
	private String getPaySource(String payCode){
        String payTypeStr = "";
        if("1".equals(payCode)){
        	payTypeStr = "支付宝";
        }else if("2".equals(payCode)){
        	payTypeStr = "微信";
        }
        return payTypeStr;
	}
	

	private int getAirPlaneIcon(String airplaneName){
     int drawable = 0;
     if("中国国航".equals(airplaneName)){
    	 
    	 
     }else if("".equals(airplaneName)){
    	 
     }else if("".equals(airplaneName)){
    	 
     }else if("".equals(airplaneName)){
    	 
     }else if("".equals(airplaneName)){
    	 
     }else if("".equals(airplaneName)){
    	 
     }
     
	 return drawable;
	}


	/**
	 * payType 0 counts as success only with code "0", and payType 1 only with "9000". Any other
	 * type or code does nothing, leaving the title and the pay button as they were.
	 */
	@Override
	public void onResultFinish(int payType, String payResultCode) {
		if(payType == 0){
			if("0".equals(payResultCode)){
				dealPaySuccess();
			}
    	}else if(payType == 1){
    		if("9000".equals(payResultCode)){
    			dealPaySuccess();
    		}
    	}
	}


	/**
	 * Updates the title and hides the pay button through runOnUiThread, so onResultFinish can be
	 * called from any thread. It also sets RESULT_OK but does not finish the activity. orderState
	 * and the list rows are left unchanged, so rows chosen by state keep their earlier form until
	 * the next load.
	 */
	private void dealPaySuccess() {
		mContext.runOnUiThread(new Runnable() {	
			@Override
			public void run() {
				orderDetailView.mTitle.setText("已完成");
	    		orderDetailView.payBtn.setVisibility(View.GONE);
	    		Intent i = new Intent();
	    		// Copies payPos from the starting intent into the result, or -1 when the intent
	    		// has no such extra.
	    		i.putExtra("payPos", mContext.getIntent().getIntExtra("payPos",-1));
	    		mContext.setResult(Activity.RESULT_OK,i);
			}
		});
    }
	
}
