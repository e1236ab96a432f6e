// Stand-in for the B4A runtime class ViewWrapper: the shared base of the view wrappers. It holds
// one real android.view.View, places it through BALayout.LayoutParams (pixels) and raises the
// view's events to the module that initialized it: "<eventname>_click" and "<eventname>_longclick".
//
// How a wrapper builds on it: override innerInitialize(ba, eventName, keepOldObject); when
// keepOldObject is false create the view (setObject(new X(ba.viewContext()))), hook the wrapper's
// own listeners, then call super.innerInitialize(ba, eventName, true). Raise events with
// ba.raiseEvent(getObject(), eventName + "_textchanged", args...).
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** Reset to 0 by each activity after its first layout. */
    public static int lastId;

    /** The module BA that receives the events, and the lower-case event name. */
    protected BA ba;
    protected String eventName;

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    @SuppressWarnings("unchecked")
    protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject((T) new View(ba.viewContext()));
        this.ba = ba;
        this.eventName = eventName;
        final T v = getObject();
        if (ba.subExists(eventName + "_click")) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ba.raiseEvent(ViewWrapper.this.getObject(), eventName + "_click");
                }
            });
        }
        if (ba.subExists(eventName + "_longclick")) {
            v.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    ba.raiseEvent(ViewWrapper.this.getObject(), eventName + "_longclick");
                    return true;
                }
            });
        }
    }

    /** The layout params as BALayout.LayoutParams (converted and set when they are not). */
    protected BALayout.LayoutParams layoutParams() {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) lp;
        BALayout.LayoutParams n = lp == null
                ? new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new BALayout.LayoutParams(v.getLeft(), v.getTop(), lp.width, lp.height);
        if (lp == null || v.getParent() instanceof BALayout)
            v.setLayoutParams(n);
        return n;
    }

    private void relayout(BALayout.LayoutParams lp) {
        getObject().setLayoutParams(lp);
        getObject().requestLayout();
    }

    public int getLeft() {
        return layoutParams().left;
    }

    public void setLeft(int left) {
        BALayout.LayoutParams lp = layoutParams();
        lp.left = left;
        relayout(lp);
    }

    public int getTop() {
        return layoutParams().top;
    }

    public void setTop(int top) {
        BALayout.LayoutParams lp = layoutParams();
        lp.top = top;
        relayout(lp);
    }

    public int getWidth() {
        BALayout.LayoutParams lp = layoutParams();
        return lp.width >= 0 ? lp.width : getObject().getWidth();
    }

    public void setWidth(int width) {
        BALayout.LayoutParams lp = layoutParams();
        lp.width = width;
        relayout(lp);
    }

    public int getHeight() {
        BALayout.LayoutParams lp = layoutParams();
        return lp.height >= 0 ? lp.height : getObject().getHeight();
    }

    public void setHeight(int height) {
        BALayout.LayoutParams lp = layoutParams();
        lp.height = height;
        relayout(lp);
    }

    public void SetLayout(int left, int top, int width, int height) {
        BALayout.LayoutParams lp = layoutParams();
        lp.left = left;
        lp.top = top;
        lp.width = width;
        lp.height = height;
        relayout(lp);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void RemoveView() {
        ViewParent p = getObject().getParent();
        if (p instanceof ViewGroup)
            ((ViewGroup) p).removeView(getObject());
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public boolean RequestFocus() {
        View v = getObject();
        v.setFocusableInTouchMode(true);
        return v.requestFocus();
    }
}
