// Stand-in for the swipe-to-dismiss touch listener for list rows that the RSSwipeToDismissListView wrapper
// hands its ListView to (an outside library no registry serves). Written from the wrapper's calls: a
// horizontal swipe of a row past half the list's width asks canDismiss(position) and, when allowed, reports
// onDismiss(list, {position}, swipedRight); swipes pause while the list scrolls.
package com.valvavel.rsswipetodismiss;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class SwipeDismissListViewTouchListener implements View.OnTouchListener {
	public interface DismissCallbacks {
		boolean canDismiss(int position);

		void onDismiss(ListView listView, int[] reverseSortedPositions, boolean RightDismiss);
	}

	private final ListView listView;
	private final DismissCallbacks callbacks;
	private float downX;
	private int downPosition = ListView.INVALID_POSITION;
	private boolean enabled = true;

	public SwipeDismissListViewTouchListener(ListView listView, DismissCallbacks callbacks) {
		this.listView = listView;
		this.callbacks = callbacks;
	}

	/** Swipes are ignored while disabled (the wrapper disables them while the list scrolls). */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** A scroll listener that pauses swiping while the list is being scrolled. */
	public android.widget.AbsListView.OnScrollListener makeScrollListener() {
		return new android.widget.AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
				setEnabled(scrollState != SCROLL_STATE_TOUCH_SCROLL);
			}

			@Override
			public void onScroll(android.widget.AbsListView view, int first, int visible, int total) {
			}
		};
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		if (!enabled)
			return false;
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = e.getRawX();
			downPosition = listView.pointToPosition((int) e.getX(), (int) e.getY());
			return false;
		case MotionEvent.ACTION_UP:
			float dx = e.getRawX() - downX;
			int position = downPosition;
			downPosition = ListView.INVALID_POSITION;
			if (position != ListView.INVALID_POSITION && Math.abs(dx) > listView.getWidth() / 2f && callbacks.canDismiss(position)) {
				callbacks.onDismiss(listView, new int[] { position }, dx > 0);
				return true;
			}
			return false;
		default:
			return false;
		}
	}
}
