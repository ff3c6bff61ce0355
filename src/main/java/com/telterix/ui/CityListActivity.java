/*
 * Reads every city once into cities and builds the labels in the same order, so a tapped position
 * indexes straight back into the model list.
 */
package com.telterix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.demo.activity.BaseActivity;

import com.telterix.R;
import com.telterix.ui.actor.citysidebar.DatabaseModel;
import com.telterix.ui.actor.citysidebar.MyCityDBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a city from the city database; a tap returns its name and code.
 */
public class CityListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private List<DatabaseModel> cities;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		((TextView) findViewById(R.id.title)).setText(getString(R.string.area));
		findViewById(R.id.return_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaving without setResult gives the caller RESULT_CANCELED and no data, which
				// AddAddressActivity ignores.
				finish();
			}
		});
		// The title bar's right button has no job here, so it is hidden.
		findViewById(R.id.right_btn).setVisibility(View.GONE);
		cities = new MyCityDBHelper(this).getDatabaseDB().getAllCity();
		List<String> names = new ArrayList<String>();
		for (DatabaseModel city : cities) {
			// Labels are the city, two spaces, then the province, so city A in province B shows as
			// "A  B".
			names.add(city.city + "  " + city.province);
		}
		ListView listView = (ListView) findViewById(R.id.city_list_listview);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.item_custom_dialog, names));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		data.putExtra("city", cities.get(position).city);
		data.putExtra("city_code", cities.get(position).code);
		// RESULT_OK is what AddAddressActivity checks before it reads city and city_code.
		setResult(RESULT_OK, data);
		finish();
	}
}
