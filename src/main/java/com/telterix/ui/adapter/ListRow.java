/*
 * Describes one row for CommonListAdapter: the layout to inflate, its view type, flags for enabled
 * state, whole-row clicks and long presses, and the ordered RowContent entries to bind. The
 * defaults are selectable true, both click flags false, rowType 0, backgroundColor -1 and an empty
 * entry list.
 */
package com.telterix.ui.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的一行数据，用户传进来的数据需要封装成这样，接着再扔给适配器
 */
public class ListRow {

	/**
	 * Must be one of the RowType codes (0 to 10), and rows with the same type must use the same
	 * layout_id.
	 */
	private int rowType;
	private int layout_id;
	private boolean selectable = true;
	/**
	 * When true, the adapter makes the whole row clickable and reports taps; it has nothing to do
	 * with a check box.
	 */
	private boolean isListViewChecked;
	private boolean isLongClicked;
	private int index;
	private int backgroundColor = -1;
	/**
	 * setRowContents stores the caller's list as given. A null list is accepted and then binds
	 * nothing.
	 */
	private List<RowContent> rowContents = new ArrayList<RowContent>();

	public boolean isListViewChecked() {
		return isListViewChecked;
	}

	public void setListViewChecked(boolean isChecked) {
		this.isListViewChecked = isChecked;
	}

	public int getRowType() {
		return rowType;
	}

	public int getLayout_id() {
		return layout_id;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public List<RowContent> getRowContents() {
		return rowContents;
	}

	public int getIndex() {
		return index;
	}

	public void setRowType(int rowType) {
		this.rowType = rowType;
	}

	public void setLayout_id(int layout_id) {
		this.layout_id = layout_id;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public void setRowContents(List<RowContent> rowContents) {
		this.rowContents = rowContents;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}


	public boolean isLongClicked() {
		return isLongClicked;
	}

	public void setLongClicked(boolean isLongClicked) {
		this.isLongClicked = isLongClicked;
	}

	
}
