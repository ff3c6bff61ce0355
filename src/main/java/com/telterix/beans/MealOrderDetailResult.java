/*
 * Meal order detail response: inherited header plus Data, whose detail nests a Detail carrying
 * delivery, contact and fee fields and a list of FoodInfo line items.
 */
package com.telterix.beans;

import java.util.List;

public class MealOrderDetailResult extends OrderDetailResult {
	public Data data;

	public static class Data{
      public long id ;//订单id
      public String order_no;//订单号
      public String order_type;//订单类型（0旅游、1汽车、2包车、3车次、4结婚一本通、5招聘求职、6机票、7哆啦PAY、8购物、9餐饮、10酒店、11火车票、12保险、13租金、14电话费、15水费、16物业费、17燃气费、18旅行社、99爱心献血）
      public String ref_order_no;//业务订单号
      /**
       * A float here, while order_amount is a String in the other order detail classes and
       * total_amount stays a String in this one.
       */
      public float order_amount;//订单金额
      public String total_amount;//订单总金额
      public String has_discount;//是否有优惠
      public int payment_method;//支付方式（支付方式：1微信、2支付宝、3店员代付、4优惠券抵扣、5 余额抵扣、6哆拉币抵扣、7线下取现、8 会员服务包）
      public String payment_no;//支付流水号
      public String payment_code;//支付模式（预支付）
      public String payment_amount;//支付金额
      public String payment_time;//支付时间
      public String user_name;//会员昵称
      public String user_mobile;//会员电话
      /**
       * Spelled counselor_* here, unlike conselor_* in the other order detail classes, so code
       * copied from those classes must rename these fields.
       */
      public String counselor_no;//店员工号
      public String counselor_name;//店员姓名
      public long counselor_id;
      public long user_id;//会员id
      public String reason;//备注原因
      public String status;//状态（状态：10-待付款、20-已付款、30-已完成、40-已关闭、50-等待退款、60-退款中、70-已退款、80-拒绝退款、90-已撤销）
      public String order_status;//订单状态（改单、提交中、信息修改、材料审核、出票）
      public Detail detail;
      public String add_time;//下单时间
      public String remark;//关闭理由
      public String update_time;//修改时间
	}
	public static class Detail{
		public long id;
		public String order_no;//订单号
		public String order_id;
		public String address;//收货地址
		public String invoice_title;//发票抬头
		/**
		 * Packing and delivery charges are floats, but discount_price below is a String, so
		 * summing them needs a conversion first.
		 */
		public float packing_charge;//打包费
		public float distribution_charge;//配送费
		public String latitude;//纬度
		public String longitude;//经度
		public String linkman;//联系人
		public String outer_web;//外部网站
		public String linkman_tel;//联系人电话
		public String restaurant_tel;//商家电话
		public String restaurant_name;//称商家名称
		public String ip;
		public String discount_price;//折扣
		public String payment_way;//支付方式
		public List<FoodInfo> foods;
	}
	
	public static class FoodInfo {
		public long id;
        public String order_no;//订单号
        public String order_id;
        public String food_name;
        public float food_price;
        /**
         * Quantity is a float like the price and subtotal, so fractional counts fit.
         */
        public float food_number;
        public String food_id;
        public float food_subtotal;
	}
}
