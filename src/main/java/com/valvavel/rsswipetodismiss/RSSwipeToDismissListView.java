/*
 * Does the same for a ListView, where a swipe targets a row position instead of a token and the
 * dismiss event receives the position array from the listener. Initialize must run before the
 * enable, swipe and scroll setters, since each of them uses the stored listener or list.
 */
package com.valvavel.rsswipetodismiss;

import android.widget.ListView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("RSSwipeToDismissListView")
public class RSSwipeToDismissListView extends AbsObjectWrapper<SwipeDismissListViewTouchListener>{
	private ListView listView;
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String EventName, ListView View){
		this.ba = ba;
		eventName = EventName.toLowerCase(BA.cul);
		this.listView = View;
		setObject(new SwipeDismissListViewTouchListener(View,touchlistener));
	}

	SwipeDismissListViewTouchListener.DismissCallbacks touchlistener =new SwipeDismissListViewTouchListener.DismissCallbacks() {

		@Override
		public boolean canDismiss(int position) {
			// A row cannot be dismissed unless a candismiss handler returns true for its position.
			boolean yesno = false;
			if(ba.subExists(eventName + "_candismiss")){
				yesno = (Boolean) ba.raiseEvent(this, eventName + "_candismiss", position);
			}
			return yesno;
		}

		@Override
		public void onDismiss(ListView v, int[] reverseSortedPositions, boolean RightDismiss) {
			if(ba.subExists(eventName + "_dismiss")){
				ba.raiseEvent(this, eventName + "_dismiss", v, reverseSortedPositions, RightDismiss);
			}
		}
	};

	public void setEnabled(boolean enabled){
		getObject().setEnabled(enabled);
	}

	public void setSwipeListener(boolean enable){
		if(enable){
			listView.setOnTouchListener(getObject());
		} else {
			listView.setOnTouchListener(null);
		}
	}

	/**
	 * Replaces the list's current scroll listener with the one the touch listener builds, so any
	 * earlier scroll listener stops receiving calls.
	 */
	public void setScrollListener(){
		listView.setOnScrollListener(getObject().makeScrollListener());
	}
}
