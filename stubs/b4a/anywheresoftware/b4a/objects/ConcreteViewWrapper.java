// Stand-in for the B4A runtime class ConcreteViewWrapper: a view wrapper over any android.view.View.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
