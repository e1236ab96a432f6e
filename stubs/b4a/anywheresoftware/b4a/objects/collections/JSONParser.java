// Stand-in for the B4A "JSON" library (JSONParser and JSONParser.JSONGenerator) over org.json, written from the
// callers: objects become Map.MyMap, arrays java.util.List (ArrayList); JSON null stays JSONObject.NULL.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JSONParser {
	private JSONTokener tokener;

	public void Initialize(String Text) {
		tokener = new JSONTokener(Text);
	}

	/** Reads the next JSON object as a Map. */
	public Map NextObject() throws JSONException {
		Map m = new Map();
		m.setObject((Map.MyMap) toB4A(new JSONObject(tokener)));
		return m;
	}

	private static Object toB4A(Object o) throws JSONException {
		if (o instanceof JSONObject) {
			JSONObject jo = (JSONObject) o;
			Map.MyMap m = new Map.MyMap();
			Iterator<String> keys = jo.keys();
			while (keys.hasNext()) {
				String k = keys.next();
				m.put(k, toB4A(jo.get(k)));
			}
			return m;
		}
		if (o instanceof JSONArray) {
			JSONArray ja = (JSONArray) o;
			ArrayList<Object> l = new ArrayList<Object>(ja.length());
			for (int i = 0; i < ja.length(); i++)
				l.add(toB4A(ja.get(i)));
			return l;
		}
		return o;
	}

	public static class JSONGenerator {
		private JSONObject root;

		public void Initialize(Map Map) throws JSONException {
			root = (JSONObject) toJson(Map);
		}

		public String ToString() {
			return root.toString();
		}

		public String ToPrettyString(int Indent) throws JSONException {
			return root.toString(Indent);
		}

		private static Object toJson(Object o) throws JSONException {
			if (o instanceof Map)
				o = ((Map) o).getObject();
			else if (o instanceof List)
				o = ((List) o).getObject();
			if (o instanceof java.util.Map) {
				JSONObject jo = new JSONObject();
				for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet())
					jo.put(String.valueOf(e.getKey()), toJson(e.getValue()));
				return jo;
			}
			if (o instanceof java.util.List) {
				JSONArray ja = new JSONArray();
				for (Object v : (java.util.List<?>) o)
					ja.put(toJson(v));
				return ja;
			}
			if (o instanceof Object[]) {
				JSONArray ja = new JSONArray();
				for (Object v : (Object[]) o)
					ja.put(toJson(v));
				return ja;
			}
			return o == null ? JSONObject.NULL : o;
		}
	}
}
