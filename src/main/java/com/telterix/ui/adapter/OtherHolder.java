/*
 * Groups references to two text views of one list item.
 */
package com.telterix.ui.adapter;

import android.widget.TextView;

class  OtherHolder{
	TextView other_one;
	TextView other_two;

	
}
