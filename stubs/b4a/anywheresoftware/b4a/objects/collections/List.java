// Stand-in for the B4A core "List" object (anywheresoftware.b4a.objects.collections.List): a wrapper over a
// java.util.List, written from the callers.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings({"unchecked", "rawtypes"})
public class List extends AbsObjectWrapper<java.util.List> implements BA.IterableList {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public void Add(Object Item) {
		getObject().add(Item);
	}

	public Object Get(int Index) {
		return getObject().get(Index);
	}

	public void Set(int Index, Object Item) {
		getObject().set(Index, Item);
	}

	public int getSize() {
		return getObject().size();
	}

	public void Clear() {
		getObject().clear();
	}

	public void RemoveAt(int Index) {
		getObject().remove(Index);
	}

	public int IndexOf(Object Item) {
		return getObject().indexOf(Item);
	}
}
