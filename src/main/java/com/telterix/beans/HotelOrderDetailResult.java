package com.telterix.beans;

import java.util.List;

/**
 * Hotel order detail. The header comes from OrderDetailResult and the order body sits in data.
 */
public class HotelOrderDetailResult extends OrderDetailResult {
	public Data data; 
	public static class Data{
      public long id;//订单id
	  public String order_no;//订单号
      public String order_type;//订单类型（0旅游、1汽车、2包车、3车次、4结婚一本通、5招聘求职、6机票、7哆啦PAY、8购物、9餐饮、10酒店、11火车票、12保险、13租金、14电话费、15水费、16物业费、17燃气费、18旅行社、99爱心献血）
      public String ref_order_no;//业务订单号
      public String order_amount;//订单金额
      public String total_amount;//订单总金额
      public String has_discount;//是否有优惠
      public int payment_method;//支付方式（支付方式：1微信、2支付宝、3店员代付、4优惠券抵扣、5 余额抵扣、6哆拉币抵扣、7线下取现、8 会员服务包）
      public String payment_no;//支付流水号
      public String payment_code;//支付模式（预支付）
      public String payment_amount;//支付金额
      public String payment_time;//支付时间
      public String user_name;//会员昵称
      public String user_mobile;//会员电话
      public String conselor_no;//店员工号
      public String conselor_name;//店员姓名
      public long conselor_id;//导购员ID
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
	public long	id;
	public String	order_no;//订单号
	public String	check_in_day;//入住日期
	public String	check_out_day;//退房日期
	public String	hotel_name;
	public String	hotel_address;
	public String	check_in_city;
	public String	hotel_level;//酒店星级
	public int	total_days;//入住天数
	public String	hotel_phone;//电话
	public String	latest_day;//最晚入住日期
	/**
	 * Codes are kept as strings, so compare with "0", "1" or "2", not with ints.
	 */
	public String	payment_type;//付款方式 0-担保 1-预付 2-到付
	public String	orderperson;//预定人姓名
	public String	orderpersonphone;//预定人电话
	public String	bank_card_no;//银行卡号
	public String	bank_opening_bank;//开户行
	/**
	 * This status is an int, unlike Data.status which is a String; 1 is the only documented value.
	 */
	public int status;//1 正常
	public String total_money;//总金额
	/**
	 * This is a String here but a long in AirOrderDetailResult.Detail, so parse each one by its
	 * own type.
	 */
	public String 	cooperation_merchant_id;//合作商户所对应的id
	public String 	cooperation_merchant_name;//合作商户名称
	public String 	cooperation_merchant_website;
	public String 	bank_validity_month;//有效期月
	public String 	bank_validity_year;//有效期年
	public String bank_id;
	public List<Room> rooms;//房间
	public List<Person> persons;//用户
	}
	
	/**
	 * price is per room per night as text; three nights at 300 comes to 900 for one room.
	 */
	public static class Room{
		public long	id;
		public int	status;
		public String	house_type;//房间类型
		public String	piece;//张
		public String	price;//每间一晚价格
		public String	total_amount;//每间总数
		public String	breakfast;//早餐
		public String	broadband;//宽带
		public String	has_window;//有无窗
		public String	bed_type;//床类型
		public String  order_no;
	}
	public static class Person{
		public long	id;
		public int	status;
		public String name;//名字
		/**
		 * Spelled mobil here, unlike mobile elsewhere; use the name as it stands.
		 */
		public String mobil;//电话
		public String certificate;//证件号
		public String certificate_type;//证件类型
		public String is_notice;
		public String order_no;
    }
}
