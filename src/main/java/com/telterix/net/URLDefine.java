package com.telterix.net;

/**
 * Addresses of the app's server. The base address is read from the telterix.server setting, so a
 * run can point the app at a server on its own machine.
 */
public class URLDefine {
	public static final String URL_ORDER = System.getProperty("telterix.server", "http://m.appvendor.example");

	public static final String URL_CHECK_VERSION = URL_ORDER + "/user/version.duola";
	public static final String URL_GET_USER = URL_ORDER + "/user/get.duola";
	public static final String URL_UPDATE_USER = URL_ORDER + "/user/update.duola";
	public static final String URL_ADDRESS_LIST = URL_ORDER + "/address/list.duola";
	public static final String URL_ADDRESS_CREATE = URL_ORDER + "/address/create.duola";
	public static final String URL_ADDRESS_UPDATE = URL_ORDER + "/address/update.duola";
	public static final String URL_ADDRESS_DELETE = URL_ORDER + "/address/delete.duola";
	public static final String URL_ORDER_LIST = URL_ORDER + "/order/list.duola";
	public static final String URL_ORDER_DETAIL = URL_ORDER + "/order/detail.duola";
	public static final String URL_ORDER_DELETE = URL_ORDER + "/order/delete.duola";
}
