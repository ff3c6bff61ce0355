package com.telterix.beans;

import java.util.List;

/**
 * Order detail for types without a dedicated bean. Data matches the other beans and adds
 * pay_method.
 */
public class OtherOrderDetailResult extends OrderDetailResult {
	public Data data;

	public static class Data {
		public long id;//订单id
		public String order_no;//订单号
		public String order_type;//订单类型（0旅游、1汽车、2包车、3车次、4结婚一本通、5招聘求职、6机票、7哆啦PAY、8购物、9餐饮、10酒店、11火车票、12保险、13租金、14电话费、15水费、16物业费、17燃气费、18旅行社、99爱心献血）
		public String ref_order_no;//业务订单号
		public String order_amount;//订单金额
		public String total_amount;//订单总金额
		public String has_discount;//是否有优惠
		public int payment_method;//支付方式（支付方式：1微信、2支付宝、3店员代付、4优惠券抵扣、5 余额抵扣、6哆拉币抵扣、7线下取现、8 会员服务包）
		/**
		 * This is a different code list from payment_method, with values 0, 1 or 2.
		 */
		public int pay_method;//支付方式：0）：在线支付 1）：线上支付 2）：初中高一卡通支付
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
		public String status;//订单状态 （10:待付款   20:已付款  30:已完成  40:已关闭 50:等待退款 60:退款中70:已退款 80:拒绝退款 90:已撤销)
		public String order_status;//订单状态（改单、提交中、信息修改、材料审核、出票）
		public Detail detail;
		public String add_time;//下单时间
		public String remark;//关闭理由
		public String update_time;//修改时间
	}
	
	public static class Detail{
		public int id;
		public String order_no;//订单号
		public String bank_card;//银行卡号
		public String pay_type;//支付类型
		public List<Product> products;//商品列表
		/**
		 * amount is an int total, unlike the String amounts in Data.
		 */
		public int amount;//共计
		public String contact_name;//联系人
		public String address;//地址详情
		public String id_card;//身份证号
		public String add_time;//收货时间
		public String book_time;//下单时间
		public String merchant_name;
	}
	
	public static class Product {
		public int id;
		public String name;//商品名称
		/**
		 * price is a String, so parse it before summing products.
		 */
		public String price;//单位
		public String add_time;
	}
}
