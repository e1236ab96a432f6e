// Stand-in for the B4A core "ScrollView" view wrapper: a real android.widget.ScrollView holding one inner panel
// (a BALayout) whose height is set by the caller and whose width follows the scroll view.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	private ScrollPanel panel;

	/** Creates the scroll view with an inner panel Height pixels tall. */
	public void Initialize(BA ba, int Height) {
		innerInitialize(ba, "", false);
		panel.setHeight(Height);
	}

	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			ScrollView sv = new ScrollView(ba.viewContext());
			BALayout inner = new BALayout(ba.viewContext());
			sv.addView(inner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
			setObject(sv);
		}
		panel = new ScrollPanel(this, true);
		panel.setObject((ViewGroup) getObject().getChildAt(0));
		super.innerInitialize(ba, eventName, true);
	}

	public PanelWrapper getPanel() {
		return panel;
	}

	/**
	 * The inner panel of a (horizontal) scroll view: its size lives in FrameLayout.LayoutParams; the side that does
	 * not scroll follows the scroll view's size.
	 */
	static class ScrollPanel extends PanelWrapper {
		private final ViewWrapper<?> scroller;
		private final boolean vertical;

		ScrollPanel(ViewWrapper<?> scroller, boolean vertical) {
			this.scroller = scroller;
			this.vertical = vertical;
		}

		private FrameLayout.LayoutParams lp() {
			return (FrameLayout.LayoutParams) getObject().getLayoutParams();
		}

		@Override
		public int getLeft() {
			return 0;
		}

		@Override
		public int getTop() {
			return 0;
		}

		@Override
		public int getWidth() {
			return vertical ? scroller.getWidth() : lp().width;
		}

		@Override
		public void setWidth(int Width) {
			if (!vertical) {
				lp().width = Width;
				getObject().requestLayout();
			}
		}

		@Override
		public int getHeight() {
			return vertical ? lp().height : scroller.getHeight();
		}

		@Override
		public void setHeight(int Height) {
			if (vertical) {
				lp().height = Height;
				getObject().requestLayout();
			}
		}
	}
}
