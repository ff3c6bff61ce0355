/*
 * Reads city rows from the Citys table of a SQLite file at a given path and turns each row into a
 * DatabaseModel from its code, province, city, pinyin and index columns. The list queries return
 * up to nine rows in index order, every row in pinyin order, or one row per province. getCity
 * trims a name and returns the first city whose name contains it.
 */
package com.telterix.ui.actor.citysidebar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DatabaseDB {// 数据库操作类
	public static final String CITY_DB_NAME="database.db";
	private final static String CITY_TABLE_NAME="Citys";
	private SQLiteDatabase db;//SQLiteDatabase对象的创建可以直接调用既有数据库

	public DatabaseDB(Context context, String path) {//数据库操作类构造函数，通过path建立对于数据库文件的db操作对象
		// openOrCreateDatabase creates an empty file if none exists at path, so the queries below
		// rely on the Citys table already being there, as when MyCityDBHelper copies it from
		// assets.
		db=context.openOrCreateDatabase(path, Context.MODE_PRIVATE, null);
	}
	public List<DatabaseModel> getAllHotCity() {
		List<DatabaseModel> items=new ArrayList<DatabaseModel>();
		// index is bracket-quoted because INDEX is an SQL keyword.
		Cursor cursor=db.rawQuery("SELECT * from Citys order by [index]",null);
		int k=0;
		// k caps the result at nine rows: with 20 rows the loop stops after the ninth item, and
		// with 5 rows it returns all 5.
		while(cursor.moveToNext()&&k<9){
			DatabaseModel item=new DatabaseModel("",
					cursor.getString(cursor.getColumnIndex("code")),
					cursor.getString(cursor.getColumnIndex("province")),
					cursor.getString(cursor.getColumnIndex("city")),
					cursor.getString(cursor.getColumnIndex("pinyin")),
					cursor.getString(cursor.getColumnIndex("index")));
			items.add(item);
			k++;
		}
		cursor.close();
		return items;
	}

	public List<DatabaseModel> getAllCity() {//返回所有的市列表
		List<DatabaseModel> item=new ArrayList<DatabaseModel>();
		Cursor cursor=db.rawQuery("SELECT * from Citys order by pinyin",null);//cursor是结果集游标
		//cursor对象支持一系列移动游标的方法，例如move()、moveToFirst()、moveToNext()。
		//当游标停在某一结果记录时，可以通过一系列get方法，如getColumnIndex()来获得字段索引
		//通过getString()、getLong()、getInt() 等方法获得指定字段的声明类型的值。
		while(cursor.moveToNext()){
			DatabaseModel databaseModel=new DatabaseModel("",
					cursor.getString(cursor.getColumnIndex("code")),
					cursor.getString(cursor.getColumnIndex("province")),
					cursor.getString(cursor.getColumnIndex("city")),
					cursor.getString(cursor.getColumnIndex("pinyin")),
					cursor.getString(cursor.getColumnIndex("index")));
			item.add(databaseModel);
		}
		cursor.close();
		return item;	
	}

	public List<DatabaseModel> getProvinceList() {//返回省列表
		List<DatabaseModel> items=new ArrayList<DatabaseModel>();
		// GROUP BY gives one row per province; the code, city, pinyin and index in that row come
		// from one city of the group that SQLite picks, so only province is dependable.
		Cursor cursor=db.rawQuery("SELECT * from Citys group by province order by pinyin",null);
		while(cursor.moveToNext())
		{
			DatabaseModel item=new DatabaseModel("",
					cursor.getString(cursor.getColumnIndex("code")),
					cursor.getString(cursor.getColumnIndex("province")),
					cursor.getString(cursor.getColumnIndex("city")),
					cursor.getString(cursor.getColumnIndex("pinyin")),
					cursor.getString(cursor.getColumnIndex("index")));
			items.add(item);
		}
		cursor.close();
		return items;
	}
	public DatabaseModel getCity(String name) {//解析城市的名称获得相应的城市信息
		if(TextUtils.isEmpty(name))
			return null;
		else{
			// A miss on the trimmed name falls back to the name as given; null means neither
			// matched.
			String cityName=parseName(name);
			DatabaseModel mydb=getCityInfo(cityName);
			if(mydb==null)
				mydb=getCityInfo(name);
			return mydb;
		}
	}
	private String parseName(String name){
		if(name==null||name.trim().equals(""))//输入为空返回null
			return null;
		else
			return name.trim();
	}

	private DatabaseModel getCityInfo(String name) {//只取第一条匹配的记录
		List<DatabaseModel> items=new ArrayList<DatabaseModel>();
		// The name is bound as a parameter and wrapped in %, so LIKE matches any city that
		// contains it anywhere; with no ORDER BY, which match comes first is up to SQLite.
		Cursor cursor=db.rawQuery("SELECT * from Citys where city like ?",new String[]{"%"+name+"%"});
		if(cursor.moveToNext()){
			DatabaseModel databaseModel=new DatabaseModel("",
					cursor.getString(cursor.getColumnIndex("code")),
					cursor.getString(cursor.getColumnIndex("province")),
					cursor.getString(cursor.getColumnIndex("city")),
					cursor.getString(cursor.getColumnIndex("pinyin")),
					cursor.getString(cursor.getColumnIndex("index")));
			items.add(databaseModel);
		}
		cursor.close();
		DatabaseModel item=null;
		if (items.size()>0) {
			item=items.get(0);
		}
		return item;
	}
}
