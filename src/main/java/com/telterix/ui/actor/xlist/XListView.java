/*
 * Turns a whole touch gesture into a refresh or a load-more request. The down event records the
 * screen Y, and the up event compares the distance travelled with a 50 dp threshold. Every event
 * is still passed on to ListView, so normal scrolling is kept.
 */
package com.telterix.ui.actor.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.telterix.utils.PixelUtil;

/**
 * A list that asks its listener to refresh when pulled down at its top, and to load more when
 * pushed up at its end.
 */
public class XListView extends ListView {
	private static final float PULL_DISTANCE_DP = 50;
	private float mDownY;
	private IXListViewListener mListViewListener;

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListViewListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			// A positive dy is a pull down: with a 100 px threshold, a 120 px pull at the top asks
			// for a refresh.
			float dy = ev.getRawY() - mDownY;
			float pullDistance = PixelUtil.dip2px(getContext(), PULL_DISTANCE_DP);
			if (mListViewListener != null) {
				if (dy > pullDistance && isAtTop()) {
					mListViewListener.onRefresh();
				} else if (dy < -pullDistance && getLastVisiblePosition() >= getCount() - 1) {
					mListViewListener.onLoadMore();
				}
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	private boolean isAtTop() {
		// The list counts as at the top when the first item is shown and its top edge has not
		// scrolled above the padding; an empty list also counts as at the top.
		return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}
}
