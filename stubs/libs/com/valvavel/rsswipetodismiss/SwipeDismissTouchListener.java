// Stand-in for the swipe-to-dismiss touch listener that the RSSwipeToDismiss wrapper hands its view to
// (an outside library no registry serves). Written from the wrapper's calls: a horizontal swipe past half the
// view's width asks canDismiss(token) and, when allowed, reports onDismiss(view, token, swipedRight).
package com.valvavel.rsswipetodismiss;

import android.view.MotionEvent;
import android.view.View;

public class SwipeDismissTouchListener implements View.OnTouchListener {
	public interface DismissCallbacks {
		boolean canDismiss(Object token);

		void onDismiss(View view, Object token, boolean RightDismiss);
	}

	private final View view;
	private final Object token;
	private final DismissCallbacks callbacks;
	private float downX;

	public SwipeDismissTouchListener(View view, Object token, DismissCallbacks callbacks) {
		this.view = view;
		this.token = token;
		this.callbacks = callbacks;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = e.getRawX();
			return false;
		case MotionEvent.ACTION_MOVE:
			view.setTranslationX(e.getRawX() - downX);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float dx = e.getRawX() - downX;
			view.setTranslationX(0);
			if (e.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > view.getWidth() / 2f && callbacks.canDismiss(token)) {
				callbacks.onDismiss(view, token, dx > 0);
				return true;
			}
			return false;
		default:
			return false;
		}
	}
}
