/*
 * Wraps the order endpoints. Each call builds its request body and passes HttpUtil.post the URL,
 * the bean class to parse into and the caller's listener. The detail call also picks that bean
 * class from the order type.
 */
package com.telterix.business;

import com.telterix.beans.AirOrderDetailResult;
import com.telterix.beans.CarOrderDetailResult;
import com.telterix.beans.HotelOrderDetailResult;
import com.telterix.beans.MealOrderDetailResult;
import com.telterix.beans.OrderDetailResult;
import com.telterix.beans.OrderReturnBean;
import com.telterix.beans.OtherOrderDetailResult;
import com.telterix.beans.PosOrderDetailResult;
import com.telterix.beans.PurchaseOrderDetailResult;
import com.telterix.net.HttpUtil;
import com.telterix.net.URLDefine;

import java.util.Map;

/**
 * Requests about the user's orders.
 */
public class OrderManager {

	public interface requestOrderDetailResultListener extends HttpUtil.ResultListener<OrderDetailResult> {
	}

	public interface RequestOrderListResultListener extends HttpUtil.ResultListener<OrderReturnBean> {
	}

	/**
	 * The detail class of each order type, indexed by type: 1 meal, 2 POS, 3 air, 4 hotel, 5
	 * purchase, 6 car, 7 other.
	 */
	private static final Class<?>[] DETAIL_TYPES = {OrderDetailResult.class, MealOrderDetailResult.class,
			PosOrderDetailResult.class, AirOrderDetailResult.class, HotelOrderDetailResult.class,
			PurchaseOrderDetailResult.class, CarOrderDetailResult.class, OtherOrderDetailResult.class};

	@SuppressWarnings("unchecked")
	public static void requestOrderDetailList(int orderType, long orderId, requestOrderDetailResultListener listener) {
		// Types 1 to 7 pick their own class, so 3 gives AirOrderDetailResult; 0, negative values
		// and anything from 8 up fall back to OrderDetailResult at index 0.
		Class<? extends OrderDetailResult> type = (Class<? extends OrderDetailResult>) DETAIL_TYPES[
				orderType > 0 && orderType < DETAIL_TYPES.length ? orderType : 0];
		Map<String, Object> params = UserManager.param("order_id", String.valueOf(orderId));
		// Both ids go to the server as strings; param returns a mutable map, so order_type can be
		// added to it.
		params.put("order_type", String.valueOf(orderType));
		HttpUtil.post(URLDefine.URL_ORDER_DETAIL, params, type, listener);
	}

	public static void requestOrderList(String userId, RequestOrderListResultListener listener) {
		HttpUtil.post(URLDefine.URL_ORDER_LIST, UserManager.param("user_id", userId), OrderReturnBean.class, listener);
	}

	public static void deleteOrderRequest(String orderId, RequestOrderListResultListener listener) {
		// Delete reuses the order-list listener and bean, so its answer is read as an
		// OrderReturnBean.
		HttpUtil.post(URLDefine.URL_ORDER_DELETE, UserManager.param("order_id", orderId), OrderReturnBean.class, listener);
	}
}
