// Stand-in for the B4A runtime class BALayout: the absolute-position ViewGroup that is the root of
// every activity and the view of every panel. Children carry BALayout.LayoutParams (left, top,
// width, height in pixels; -1 fills the parent, -2 wraps the content).
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

/**
 * Places each visible child at its own left and top, sized by its measured width and height.
 * Measuring uses the exact size the parent gives, or else this view's own fixed layout size, or
 * else the farthest child right or bottom edge, capped by an at-most limit. A child that fills its
 * parent gets the space from its offset to the edge, so left 50 in a 300 px parent gives 250 px.
 */
public class BALayout extends ViewGroup {
    private static float deviceScale = 0;

    public BALayout(Context context) {
        super(context);
    }

    public static void setDeviceScale(float scale) {
        deviceScale = scale;
        Common.Density = scale;
    }

    public static float getDeviceScale() {
        return deviceScale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec), hMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec), hSize = MeasureSpec.getSize(heightMeasureSpec);
        ViewGroup.LayoutParams own = getLayoutParams();
        int w = wMode == MeasureSpec.EXACTLY ? wSize
                : (own != null && own.width >= 0 ? own.width : -1);
        int h = hMode == MeasureSpec.EXACTLY ? hSize
                : (own != null && own.height >= 0 ? own.height : -1);
        int maxRight = 0, maxBottom = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int cw = childSpec(lp.width, lp.left, w >= 0 ? w : (wMode == MeasureSpec.AT_MOST ? wSize : -1));
            int ch = childSpec(lp.height, lp.top, h >= 0 ? h : (hMode == MeasureSpec.AT_MOST ? hSize : -1));
            child.measure(cw, ch);
            maxRight = Math.max(maxRight, lp.left + child.getMeasuredWidth());
            maxBottom = Math.max(maxBottom, lp.top + child.getMeasuredHeight());
        }
        if (w < 0)
            w = wMode == MeasureSpec.AT_MOST ? Math.min(maxRight, wSize) : maxRight;
        if (h < 0)
            h = hMode == MeasureSpec.AT_MOST ? Math.min(maxBottom, hSize) : maxBottom;
        setMeasuredDimension(Math.max(w, getSuggestedMinimumWidth()), Math.max(h, getSuggestedMinimumHeight()));
    }

    private static int childSpec(int size, int offset, int parentSize) {
        if (size >= 0)
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        if (size == ViewGroup.LayoutParams.MATCH_PARENT && parentSize >= 0)
            return MeasureSpec.makeMeasureSpec(Math.max(0, parentSize - offset), MeasureSpec.EXACTLY);
        if (parentSize >= 0)
            return MeasureSpec.makeMeasureSpec(Math.max(0, parentSize - offset), MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(lp.left, lp.top, lp.left + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(0, 0, p.width, p.height);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(android.util.AttributeSet attrs) {
        return new LayoutParams(0, 0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    /** Absolute position and size of a child, in pixels. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left;
        public int top;

        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }

        public LayoutParams() {
            super(0, 0);
        }
    }
}
