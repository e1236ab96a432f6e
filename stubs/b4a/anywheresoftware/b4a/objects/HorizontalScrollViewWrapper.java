// Stand-in for the B4A core "HorizontalScrollView" view wrapper: a real android.widget.HorizontalScrollView holding
// one inner panel (a BALayout) whose width is set by the caller and whose height follows the scroll view.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
	private ScrollViewWrapper.ScrollPanel panel;

	/** Creates the scroll view with an inner panel Width pixels wide. */
	public void Initialize(BA ba, int Width, String EventName) {
		innerInitialize(ba, EventName.toLowerCase(BA.cul), false);
		panel.setWidth(Width);
	}

	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			HorizontalScrollView sv = new HorizontalScrollView(ba.viewContext());
			BALayout inner = new BALayout(ba.viewContext());
			sv.addView(inner, new FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
			setObject(sv);
		}
		panel = new ScrollViewWrapper.ScrollPanel(this, false);
		panel.setObject((ViewGroup) getObject().getChildAt(0));
		super.innerInitialize(ba, eventName, true);
	}

	public PanelWrapper getPanel() {
		return panel;
	}
}
