package com.telterix.beans;

/**
 * Order detail for a booking at a merchant. The header comes from OrderDetailResult.
 */
public class PosOrderDetailResult extends OrderDetailResult {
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
     public long id;
	 public String order_no;//订单号
	 public int book_number;
	 public String merchant_name;
	 public String merchant_phone;//联系电话
	 public String merchant_address;//商家地址
	 public String merchant_website;//商戶地址
	 public String contact_name;
	 public String contact_phone;
	 public String book_time;//预定时间
	 public String compartment_name;
	 public String  city;
	 /**
	  * min_consumption is an int, while ave_consumption and service_price are floats.
	  */
	 public int min_consumption;//最低消费
	 public float ave_consumption;
	 /**
	  * Charged per unit as commented, so two units at 50 come to 100.
	  */
	 public float  service_price;//服务费（每包）
	 public String  service_time;//服务时间
	 public String  ditch;//渠道
	 public String  add_time;
	 
	 }
}
