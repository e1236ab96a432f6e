/*
 * Exposes an IconButton to B4A code as a view that can be created in code or from the designer,
 * raising click, long-click, down and up events to handlers named from the event prefix.
 * Initialization creates the button and then attaches its listeners, and most setters and getters
 * pass straight through to the button. Position and size go through BALayout.LayoutParams, so the
 * button must first be added with AddToParent or DesignerCreateView.
 */
package de.torviro;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.phillipcalvin.iconbutton.IconButton;

@BA.ShortName("IconButton")
@BA.Version(1.1f)

public class IconButtonWrapper extends ViewWrapper<IconButton> implements Common.DesignerCustomView {
	// Objects
	private String eventName;
	/**
	 * Every listener reads ba and eventName when it fires; ib is the same button that getObject()
	 * returns and is kept for the layout accessors.
	 */
	private BA ba;
	// Views
	private IconButton ib;
	
	@Override
	public void Initialize(final BA ba, String EventName) {
		_initialize(ba, null, EventName);
	}
	
	@Override
	@BA.Hide
	public void _initialize(BA ba, Object tag, String EventName) {
		this.eventName = EventName.toLowerCase(BA.cul);
		this.ba = ba;
		// setObject has to come before the listeners are attached, because each one reaches the
		// button through getObject().
		setObject(new IconButton(ba.context));
		ib = getObject();
		addListener();
		addListener2();
		addListener3();
    }
	
	// true puts the icon on the left, false on the right
	public void setIcon(Boolean onLeft, Drawable drawable) {
        // The intrinsic-bounds call sets all four compound drawables, so placing the icon on one
        // side clears any icon on the other side and on top and bottom.
        if (onLeft) {
			getObject().setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
			getObject().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
	}
	
	@BA.Hide
	public void addListener() {
		getObject().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (ba.subExists(eventName + "_click")){
						ba.raiseEvent2(ba, false, eventName + "_click", true);
					}
				}
			});
	}
	
	@BA.Hide
	public void addListener2() {
		getObject().setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (ba.subExists(eventName + "_longclick")) {
						ba.raiseEvent2(ba, false, eventName + "_longclick", true);
					}
					// Returning true consumes the long press, so no click event follows it.
					return true;
				}
			});
	}
	
	@BA.Hide
	public void addListener3() {
		// Each touch event raises only the down or up event that matches its action, when a handler
		// exists. Hover actions are not delivered to a touch listener, so hoverenter and hoverexit
		// are not raised here.
		getObject().setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// getActionMasked drops the pointer-index bits, so extra fingers arrive as
					// ACTION_POINTER_DOWN or ACTION_POINTER_UP and raise no event.
					int action = event.getActionMasked();
					if (action == MotionEvent.ACTION_DOWN && ba.subExists(eventName + "_down")) {
						ba.raiseEvent2(ba, false, eventName + "_down", true);
					}
					if (action == MotionEvent.ACTION_UP && ba.subExists(eventName + "_up")) {
						ba.raiseEvent2(ba, false, eventName + "_up", true);
					}
					if (action == MotionEvent.ACTION_HOVER_ENTER && ba.subExists(eventName + "_hoverenter")) {
						ba.raiseEvent2(ba, false, eventName + "_hoverenter", true);
					}
					if (action == MotionEvent.ACTION_HOVER_EXIT && ba.subExists(eventName + "_hoverexit")) {
						ba.raiseEvent2(ba, false, eventName + "_hoverexit", true);
					}
					// Returning false leaves the touch to the button itself, so its pressed state
					// and the click and long-click listeners still work.
					return false;
				}
			});
	}
	
	@Override
	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	public void setBackgroundDrawable(Drawable d) {
		getObject().setBackgroundDrawable(d);
	}
	
	public void setBackgroundColor(int BGColor) {
		getObject().setBackgroundColor(BGColor);
	}

	@Override
	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}
    
    public void setTextColor(int color) {
		getObject().setTextColor(color);
	}
    
    public void setTypeface(Typeface tf) {
		getObject().setTypeface(tf);
	}

    public Typeface getTypeface() {
		return getObject().getTypeface();
	}

    public void setPadding(int left, int top, int right, int bottom) {
		getObject().setPadding(left, top, right, bottom);
	}
    
    public void setTextAlignment(int align) {
		getObject().setTextAlignment(align);
	}
    
    public void getTextAlignment() {
		getObject().getTextAlignment();
	}
	
	public void setText(Object Caption) {
		// Caption may be any object; it is turned into text before being set.
		getObject().setText(BA.ObjectToString(Caption));
	}
    
	public void setIconPadding(int padding) {
		getObject().setIconPadding(padding);
	}
	
	@Override
	public void setVisible(boolean visible) {
		// Hiding uses INVISIBLE, which keeps the button's space in the layout; getVisible reports
		// true only for VISIBLE.
		if (visible) {
			getObject().setVisibility(getObject().VISIBLE);
		} else {
			getObject().setVisibility(getObject().INVISIBLE);
		}
	}

	@Override
	public boolean getVisible() {
		return (getObject().getVisibility() == getObject().VISIBLE);
	}
    
    public void AddToParent(ViewGroup p, @BA.Pixel int left, @BA.Pixel int top, @BA.Pixel int width, @BA.Pixel int height) {    
        p.addView(getObject(), new BALayout.LayoutParams(left, top, width, height));
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // Places the button in the placeholder panel's parent at the panel's position and size,
        // then removes the panel so only the button remains.
        AddToParent((ViewGroup)base.getObject().getParent(), base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();
    }

    @Override
    public void setLeft(int left) {
        ((BALayout.LayoutParams)ib.getLayoutParams()).left = left;
        // The layout params are changed in place, and asking the parent for a new layout makes the
        // change take effect, so the button must already have a parent.
        getObject().getParent().requestLayout();
    }

    @Override
    public int getLeft() {
        return ((BALayout.LayoutParams)ib.getLayoutParams()).left;
    }

    @Override
    public void setTop(int top) {
        ((BALayout.LayoutParams)ib.getLayoutParams()).top = top;
        getObject().getParent().requestLayout();
    }

    @Override
    public int getTop() {
        return ((BALayout.LayoutParams)ib.getLayoutParams()).top;
    }

    @Override
    public void setHeight(int height) {
        ((BALayout.LayoutParams)ib.getLayoutParams()).height = height;
        getObject().getParent().requestLayout();
    }

    @Override
    public int getHeight() {
        return ((BALayout.LayoutParams)ib.getLayoutParams()).height;
    }

    @Override
    public void setWidth(int width) {
        ((BALayout.LayoutParams)ib.getLayoutParams()).width = width;
        getObject().getParent().requestLayout();
    }

    @Override
    public int getWidth() {
        return ((BALayout.LayoutParams)ib.getLayoutParams()).width;
	}
}
