package com.telterix.utils;

public class StringUtils {

	public static String nullStrToEmpty(String str) {
		return str == null ? "" : str;
	}
}
