package com.telterix.beans;

import java.util.List;

/**
 * Air ticket order detail. The header comes from OrderDetailResult and the order body sits in
 * data.
 */
public class AirOrderDetailResult extends OrderDetailResult {
	public Data data;
	public static class Data{
	 public  long id;         //订单id
	 public String order_no;//订单号
	 public String  order_type;//订单类型（0旅游、1汽车、2包车、3车次、4结婚一本通、5招聘求职、6机票、7哆啦PAY、8购物、9餐饮、10酒店、11火车票、12保险、13租金、14电话费、15水费、16物业费、17燃气费、18旅行社、99爱心献血）
	 public String ref_order_no;//业务订单号
	 /**
	  * Order amounts here are strings and must be parsed before any arithmetic. Journey fees are
	  * floats instead.
	  */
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
	 public long conselor_id;
	 public long user_id;//会员id
	 public String reason;//备注原因
	 public String status;//状态（状态：10-待付款、20-已付款、30-已完成、40-已关闭、50-等待退款、60-退款中、70-已退款、80-拒绝退款、90-已撤销）
	 public String order_status;//订单状态（改单、提交中、信息修改、材料审核、出票）
	 public Detail detail;
	 public String add_time;//下单时间
	 public String remark;//关闭理由
	 public String update_time;//修改时间
	}
	/**
	 * Ticket specifics for the order. Lists that are never assigned stay null, so check passengers
	 * and journeys before iterating.
	 */
	public static class Detail{
		public long id;
		public String order_no;//订单号
		public int payment_type;//预定类型（1 自有产品、2合作商户）
        public long cooperation_merchant_id;//合作商户所对应的id
        public String cooperation_merchant_name;//合作商户名称
        public String status;//状态
        public String fly_start_city;//起飞城市
        public String fly_end_city;//降落城市
        public String contact_name;
		public String contact_phone;
		public String fly_start_time;//起飞时间
		/**
		 * Stored as text, so compare with "1" or "2", not with ints.
		 */
		public String need_reimbursement;//是否需要报销凭证 1，是/2，不是	
		public String reimburse_name;//报销凭证邮寄名称
		public String reimburse_phone;//报销凭证联系方式
		public String reimburse_address;//报销凭证邮寄地址
		public String reimburse_remark;//备注
		public List<Passenger> passengers;//乘客
		public List<Journey> journeys;
	}
	public static class Passenger{
		public int id;
		public int f_airticket_contacts_id;//乘机人id
		public String name;//姓名
		/**
		 * These codes are ints here, while HotelOrderDetailResult.Person keeps certificate_type as
		 * a String.
		 */
		public int certificate_type;//证件类型 1、身份证 2、护照
		public String certificate;//证件号
		public int passenger_type;//年龄分类 1、成人 2、儿童 3、婴儿
		public String insurance;//保险名称
		public int insurance_count;//保险数量
		public int  f_order_flight_id;//航班编号
		public String status;//状态1:正常
		public String send_flight_info;//发送信息
	}
	public static class Journey{
		public long id;
		public int f_order_flight_id;
		/**
		 * Fees below are per person. For a whole journey, multiply by amount_ticket; an airfare of
		 * 800 with 2 tickets gives 1600.
		 */
		public float discount;//折扣
		public float distribution_fee;//分销基金（每人）
		public float fuel_duty;//燃油费 (每人)
		public float airrax_float;//机场建设费(每人)
		public float airfare;//机票价格(每人)
		public String airline;//航空公司
		public String airline_code;//航空公司代码
		public String flt_no;//航班号
		public String plane_model;//机型
		public String shipping_space;//舱位
		public String take_of_time;//起飞时间
		public String landing_time;//降落时间
		public String status;//状态
		public String contact_name;//联系人
		public String contact_phone;//联系电话
		public String insurance;//保险名称
		public int insurance_count;//保险数量
		public int amount_ticket;//票数
		public String ref_order_no;
	}
}
