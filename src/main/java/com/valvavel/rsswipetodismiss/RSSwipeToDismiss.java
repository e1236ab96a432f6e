/*
 * Wraps a swipe-to-dismiss touch listener around one view and turns its callbacks into candismiss
 * and dismiss events. Initialize or Initialize2 must run first, because the callbacks read ba and
 * eventName and setSwipeListener uses the stored view. Initialize2 also sets a token that is
 * handed back to both events.
 */
package com.valvavel.rsswipetodismiss;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

@BA.Author("Sample Author")
@BA.ShortName("RSSwipeToDismiss")
@BA.Version(1.00f)
public class RSSwipeToDismiss extends AbsObjectWrapper<SwipeDismissTouchListener>{
	private View view;
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String EventName, ConcreteViewWrapper View1){
		this.ba = ba;
		eventName = EventName.toLowerCase(BA.cul);
		this.view = View1.getObject();
		setObject(new SwipeDismissTouchListener(View1.getObject(), null, touchlistener));
	}
	public void Initialize2(BA ba, String EventName, ConcreteViewWrapper View1, Object token){
		this.ba = ba;
		eventName = EventName.toLowerCase(BA.cul);
		this.view = View1.getObject();
		setObject(new SwipeDismissTouchListener(View1.getObject(), token, touchlistener));
	}

	SwipeDismissTouchListener.DismissCallbacks touchlistener =new SwipeDismissTouchListener.DismissCallbacks() {

		@Override
		public boolean canDismiss(Object token){
			// With no candismiss handler the answer stays false, so the view cannot be dismissed.
			// A handler's result is unboxed, so it must return a boolean.
			boolean yesno = false;
			if(ba.subExists(eventName + "_candismiss")){
				yesno = (Boolean) ba.raiseEvent(this, eventName + "_candismiss", token);
			}
			return yesno;
		}

		@Override
		public void onDismiss(View v, Object token, boolean RightDismiss) {
			if(ba.subExists(eventName + "_dismiss")){
				ba.raiseEvent(this, eventName + "_dismiss", v, token, RightDismiss);
			}
		}
	};

	/**
	 * A view holds a single touch listener, so enabling replaces any listener already set, and
	 * disabling clears whichever listener the view has.
	 */
	public void setSwipeListener(boolean enable){
		if(enable){
			view.setOnTouchListener(getObject());
		} else {
			view.setOnTouchListener(null);
		}
	}
}
