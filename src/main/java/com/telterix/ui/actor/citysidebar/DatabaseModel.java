/*
 * Holds a city row as plain strings; CityListActivity shows city and province and returns city and
 * code.
 */
package com.telterix.ui.actor.citysidebar;

/**
 * One row of the city table.
 */
public class DatabaseModel {
	public String id;
	public String code;
	public String province;
	public String city;
	public String pinyin;
	public String index;

	public DatabaseModel(String id, String code, String province, String city, String pinyin, String index) {
		this.id = id;
		this.code = code;
		this.province = province;
		this.city = city;
		this.pinyin = pinyin;
		this.index = index;
	}
}
