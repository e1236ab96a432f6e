/*
 * Gives a ListView a selector built from a pressed and an unpressed drawable, and shows it only
 * while the last clicked row is on screen. The click listener stores that row in pos and sets the
 * custom selector; the scroll listener puts back the list's earlier selector once the row leaves
 * view and restores the custom one when it returns.
 */
package com.cydatix;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ListViewWrapper;

@BA.Author("Example Developer")
@BA.ShortName("SLLVOnScroll")
@BA.Version(1.0f)

public class LvOnScroll {
	/**
	 * Stays -1 until the first click, so scrolling before any click leaves the selector alone.
	 */
	private int pos = -1;
	private boolean onFlag = false;
	
	public void Initialize(final BA ba, final ListView Lv, String EventName, Drawable Bg, Drawable Fg){
		final Drawable SelOld = Lv.getSelector();
		final StateListDrawable selector = new StateListDrawable();
		final String eventName = EventName.toLowerCase();
		selector.addState(new int[]{android.R.attr.state_pressed},Bg);
		selector.addState(new int[]{-android.R.attr.state_pressed},Fg);
		
		Lv.setSelector(selector);

		Lv.setOnScrollListener(new AbsListView.OnScrollListener(){

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Show the custom selector only while the clicked item is visible
				if(pos!=-1){
					if((pos>=firstVisibleItem) && (pos<=view.getLastVisiblePosition())){
						// onFlag stops the same selector being set again on every scroll callback
						// while the row stays visible; for example, with pos 5 and rows 3 to 8
						// shown, the custom selector is kept.
						if(!onFlag){
							Lv.setSelector(selector);
							onFlag=true;
						}
					} else {
						Lv.setSelector(SelOld);
						onFlag=false;
					}
				}
			}
		});
		// Checked only once, here: if no itemclick handler exists at this point, no click listener
		// is set, pos never leaves -1 and the scroll listener never changes anything.
		if(ba.subExists(eventName + "_itemclick")){
			Lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						Lv.setSelector(selector);
						onFlag=true;
						pos=position;
						ba.raiseEvent((ListViewWrapper.SimpleListView) Lv, eventName + "_itemclick", position, Lv.getAdapter().getItem(position));
					}
			});
		}
	}
}
