/*
 * Builds the request body for each user endpoint and hands it to HttpUtil.post with the bean class
 * the answer is parsed into. Bodies take three shapes: a one-entry map from param, a whole model
 * object that Gson serializes, or an empty map for the version check. Each listener interface
 * fixes ResultListener to one bean type, so callers need only the interface name.
 */
package com.telterix.business;

import com.telterix.beans.AddressModel;
import com.telterix.beans.GetAddressListReturnBean;
import com.telterix.beans.GetAddressReturnBean;
import com.telterix.beans.GetUserReturnBean;
import com.telterix.beans.UserModel;
import com.telterix.beans.VersionNumberReturnBean;
import com.telterix.net.HttpUtil;
import com.telterix.net.URLDefine;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests about the user: the app version, the user's addresses and profile.
 */
public class UserManager {

	public interface RequestGetVersionNameResultListener extends HttpUtil.ResultListener<VersionNumberReturnBean> {
	}

	public interface RequestAddressesListResultListener extends HttpUtil.ResultListener<GetAddressListReturnBean> {
	}

	public interface RequestGetAddressResultListener extends HttpUtil.ResultListener<GetAddressReturnBean> {
	}

	public interface RequestGetUserResultListener extends HttpUtil.ResultListener<GetUserReturnBean> {
	}

	public static void checkVersion(RequestGetVersionNameResultListener listener) {
		// An empty map is sent so that the body is still a JSON object, {}.
		HttpUtil.post(URLDefine.URL_CHECK_VERSION, new HashMap<String, String>(), VersionNumberReturnBean.class, listener);
	}

	public static void queryUserAddressesRequest(String userId, RequestAddressesListResultListener listener) {
		HttpUtil.post(URLDefine.URL_ADDRESS_LIST, param("user_id", userId), GetAddressListReturnBean.class, listener);
	}

	public static void createUserAddressRequest(AddressModel address, RequestGetAddressResultListener listener) {
		// The address object itself is the body, and Gson serializes its fields.
		HttpUtil.post(URLDefine.URL_ADDRESS_CREATE, address, GetAddressReturnBean.class, listener);
	}

	public static void updateAddressRequest(AddressModel address, RequestGetAddressResultListener listener) {
		HttpUtil.post(URLDefine.URL_ADDRESS_UPDATE, address, GetAddressReturnBean.class, listener);
	}

	public static void deleteAddressRequest(String addressId, RequestGetAddressResultListener listener) {
		HttpUtil.post(URLDefine.URL_ADDRESS_DELETE, param("id", addressId), GetAddressReturnBean.class, listener);
	}

	public static void getUserRequest(String userId, RequestGetUserResultListener listener) {
		HttpUtil.post(URLDefine.URL_GET_USER, param("user_id", userId), GetUserReturnBean.class, listener);
	}

	public static void updateUserRequest(UserModel user, RequestGetUserResultListener listener) {
		HttpUtil.post(URLDefine.URL_UPDATE_USER, user, GetUserReturnBean.class, listener);
	}

	/**
	 * Package-private so OrderManager can share it. It returns a fresh mutable HashMap, so callers
	 * may add more entries.
	 */
	static Map<String, Object> param(String name, Object value) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put(name, value);
		return params;
	}
}
