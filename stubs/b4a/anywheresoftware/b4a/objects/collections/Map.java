// Stand-in for the B4A core "Map" object (anywheresoftware.b4a.objects.collections.Map): an insertion-ordered map
// wrapper over Map.MyMap, written from the callers.
package anywheresoftware.b4a.objects.collections;

import java.util.Iterator;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	/** The backing map type; JSON objects arrive as this type. */
	public static class MyMap extends LinkedHashMap<Object, Object> {
		private static final long serialVersionUID = 1L;
	}

	public void Initialize() {
		setObject(new MyMap());
	}

	public void Put(Object Key, Object Value) {
		getObject().put(Key, Value);
	}

	public Object Get(Object Key) {
		return getObject().get(Key);
	}

	public boolean ContainsKey(Object Key) {
		return getObject().containsKey(Key);
	}

	public Object Remove(Object Key) {
		return getObject().remove(Key);
	}

	public int getSize() {
		return getObject().size();
	}

	public Object GetKeyAt(int Index) {
		Iterator<Object> it = getObject().keySet().iterator();
		for (int i = 0; i < Index; i++)
			it.next();
		return it.next();
	}

	public Object GetValueAt(int Index) {
		Iterator<Object> it = getObject().values().iterator();
		for (int i = 0; i < Index; i++)
			it.next();
		return it.next();
	}
}
