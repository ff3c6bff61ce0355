package com.telterix.ui.adapter;

import android.content.Context;

/**
 * Base of the app's list adapters over items of type T; mContext is the context they inflate and
 * read resources with.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
	protected Context mContext;

	public BaseAdapter(Context context) {
		this.mContext = context;
	}
}
