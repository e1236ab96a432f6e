// Stand-in for the B4A designer-layout loader behind ActivityWrapper/PanelWrapper.LoadLayout. The
// designer (.bal) files are replaced by plain text files (GUIDE decision 5):
//
//   src/main/assets/layouts/<name>.json  =  a JSON array of views, in creation order:
//   [ {"type": "PanelWrapper", "name": "pnl", "left": 0, "top": 300, "width": -1, "height": 200},
//     {"type": "ButtonWrapper", "name": "butLogin", "parent": "pnl",
//      "left": 10, "top": 10, "width": 150, "height": 50, "text": "Login"} ]
//
//   type    wrapper class: simple name (looked up in anywheresoftware.b4a.objects[.CompoundButtonWrapper$],
//           de.amberhome.objects.appcompat, de.torviro, torveria and the module's package) or full name.
//           The type of the module's field wins when "type" is not a subclass of it.
//   name    view name; the view is bound to the module field "_" + lower-case name (when it exists).
//   event   event name when it differs from name (subs "_<event>_click" ...).
//   parent  name of an earlier panel (or scroll view: its inner panel) to add into; default the
//           panel/activity LoadLayout was called on.
//   left, top, width, height   in dip; width/height -1 = up to the parent's right/bottom edge.
//   panelHeight / panelWidth   (ScrollView / HorizontalScrollView) inner panel size in dip; default height/width.
//   Any other key K is a property: the wrapper's setK(value) is called, else the view's own setK(value)
//   ("text", "hint", "textSize", "textColor", "color", "visible", "enabled", "gravity", "inputType",
//   "singleLine", "checked", ...).
//   Colors: "#RRGGBB" / "#AARRGGBB" or an int; gravity: an int or names of android.view.Gravity
//   joined with "|" ("LEFT|CENTER_VERTICAL"); inputType: an int or android.text.InputType names.
//   Custom views (Common.DesignerCustomView classes, or class modules with _designercreateview) are
//   built as the designer does: _initialize(ba, module-or-null, event), then
//   DesignerCreateView(basePanel, label, props) with a base panel placed at the position, a label
//   carrying "text"/"textSize"/"textColor"/"gravity", and all the view's keys in props.
package anywheresoftware.b4a;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class LayoutLoader {
    private static final String[] PACKAGES = {"anywheresoftware.b4a.objects.", "anywheresoftware.b4a.objects.CompoundButtonWrapper$",
            "de.amberhome.objects.appcompat.", "de.torviro.", "torveria."};
    private static final java.util.Set<String> LAYOUT_KEYS = new java.util.HashSet<String>(java.util.Arrays.asList(
            "type", "name", "event", "parent", "left", "top", "width", "height", "panelHeight", "panelWidth"));

    /** A placed view: its wrapper and its size in px (for children that fill it). */
    private static final class Placed {
        final Object wrapper;
        final ViewGroup container;
        final int width, height;
        Placed(Object wrapper, ViewGroup container, int width, int height) {
            this.wrapper = wrapper;
            this.container = container;
            this.width = width;
            this.height = height;
        }
    }

    /** Loads layouts/<name>.json from the assets into parent (whose size is width x height px). */
    public static void load(String name, BA ba, ViewGroup parent, int width, int height) throws Exception {
        // This only creates and places the views. Unlike B4A's LoadLayout, which also runs the
        // layout's designer script once the views are added, no designer script runs here, so
        // script-driven sizes and positions never apply.
        JSONArray views = new JSONArray(read(name));
        Class<?> module = Class.forName(ba.className);
        Object moduleInstance = ba.eventsTarget != null ? ba.eventsTarget
                : (ba.activity != null && module.isInstance(ba.activity) ? ba.activity : null);
        HashMap<String, Placed> placed = new HashMap<String, Placed>();
        for (int i = 0; i < views.length(); i++) {
            JSONObject v = views.getJSONObject(i);
            String viewName = v.optString("name", "");
            String event = v.optString("event", viewName);
            ViewGroup into = parent;
            int pw = width, ph = height;
            String parentName = v.optString("parent", "");
            if (parentName.length() > 0) {
                Placed p = placed.get(parentName.toLowerCase(BA.cul));
                if (p == null || p.container == null)
                    throw new IllegalStateException("layout " + name + ": parent " + parentName + " is not a panel defined before " + viewName);
                into = p.container;
                pw = p.width;
                ph = p.height;
            }
            int left = Common.DipToCurrent(v.optInt("left", 0));
            int top = Common.DipToCurrent(v.optInt("top", 0));
            int w = v.optInt("width", -1), h = v.optInt("height", -1);
            w = w < 0 ? Math.max(0, pw - left) : Common.DipToCurrent(w);
            h = h < 0 ? Math.max(0, ph - top) : Common.DipToCurrent(h);

            Field field = viewName.length() == 0 ? null : findField(module, "_" + viewName.toLowerCase(BA.cul));
            Class<?> cls = pickClass(v.optString("type", ""), field, ba, name, viewName);
            boolean isStatic = field != null && Modifier.isStatic(field.getModifiers());
            Object current = field == null || (!isStatic && moduleInstance == null) ? null
                    : field.get(isStatic ? null : moduleInstance);
            Object wrapper = cls.isInstance(current) ? current : cls.getDeclaredConstructor().newInstance();

            ViewGroup container;
            if (isCustomView(cls)) {
                createCustom(wrapper, cls, ba, module, event, into, left, top, w, h, v);
                container = null;
            } else {
                initialize(wrapper, cls, ba, event, v, w, h);
                View view = (View) invoke(wrapper, "getObject");
                ViewParent old = view.getParent();
                if (old instanceof ViewGroup)
                    ((ViewGroup) old).removeView(view);
                into.addView(view, new BALayout.LayoutParams(left, top, w, h));
                applyProperties(wrapper, v, name, viewName);
                container = containerOf(wrapper, view);
            }
            if (field != null && (moduleInstance != null || isStatic))
                field.set(isStatic ? null : moduleInstance, wrapper);
            if (viewName.length() > 0) {
                int cw = w, ch = h;
                if (container != null && container.getLayoutParams() != null) {
                    if (container.getLayoutParams().width >= 0) cw = container.getLayoutParams().width;
                    if (container.getLayoutParams().height >= 0) ch = container.getLayoutParams().height;
                }
                placed.put(viewName.toLowerCase(BA.cul), new Placed(wrapper, container, cw, ch));
            }
        }
    }

    private static String read(String name) throws Exception {
        InputStream in;
        try {
            in = BA.applicationContext.getAssets().open("layouts/" + name + ".json");
        } catch (java.io.IOException e) {
            in = BA.applicationContext.getAssets().open("layouts/" + name.toLowerCase(BA.cul) + ".json");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    private static Field findField(Class<?> module, String fieldName) {
        for (Class<?> c = module; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Class<?> pickClass(String type, Field field, BA ba, String layout, String viewName) {
        Class<?> fromType = type.length() == 0 ? null : resolve(type, ba.className);
        if (type.length() > 0 && fromType == null)
            throw new IllegalArgumentException("layout " + layout + ": unknown type " + type + " of " + viewName);
        if (field != null) {
            Class<?> ft = field.getType();
            boolean concrete = !ft.isInterface() && !Modifier.isAbstract(ft.getModifiers()) && ft != Object.class;
            if (concrete && (fromType == null || !ft.isAssignableFrom(fromType)))
                return ft;
        }
        if (fromType == null)
            throw new IllegalArgumentException("layout " + layout + ": no type for " + viewName);
        return fromType;
    }

    private static Class<?> resolve(String type, String moduleClass) {
        String pkg = moduleClass.substring(0, Math.max(0, moduleClass.lastIndexOf('.') + 1));
        String t = type.replace('.', '$');
        String[] tries = new String[PACKAGES.length + 3];
        for (int i = 0; i < PACKAGES.length; i++)
            tries[i] = PACKAGES[i] + t;
        tries[PACKAGES.length] = pkg + t;
        tries[PACKAGES.length + 1] = type;
        int dot = type.lastIndexOf('.');
        tries[PACKAGES.length + 2] = dot > 0 ? type.substring(0, dot) + "$" + type.substring(dot + 1) : type;
        for (String n : tries) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                // next candidate
            }
        }
        if (t.indexOf('$') > 0) {
            try {
                return Class.forName("anywheresoftware.b4a.objects." + t);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    private static boolean isCustomView(Class<?> cls) {
        if (Common.DesignerCustomView.class.isAssignableFrom(cls))
            return true;
        return method(cls, "_designercreateview", 3) != null;
    }

    private static Method method(Class<?> cls, String name, int params) {
        for (Method m : cls.getMethods())
            if (m.getName().equalsIgnoreCase(name) && m.getParameterTypes().length == params)
                return m;
        return null;
    }

    private static Object invoke(Object target, String name, Object... args) throws Exception {
        Method m = method(target.getClass(), name, args.length);
        if (m == null)
            throw new NoSuchMethodException(target.getClass().getName() + "." + name);
        try {
            return m.invoke(target, BA.adaptArgsFor(m, args));
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception)
                throw (Exception) t;
            throw (Error) t;
        }
    }

    /** Initialize(ba, event); scroll views: Initialize(ba, innerSize) or Initialize(ba, innerSize, event). */
    private static void initialize(Object wrapper, Class<?> cls, BA ba, String event, JSONObject v, int w, int h)
            throws Exception {
        for (Method m : cls.getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (m.getName().equals("Initialize") && p.length == 2 && p[0] == BA.class && p[1] == String.class) {
                call(wrapper, m, ba, event);
                return;
            }
        }
        boolean horizontal = cls.getSimpleName().startsWith("Horizontal");
        int inner = horizontal ? (v.has("panelWidth") ? Common.DipToCurrent(v.getInt("panelWidth")) : w)
                : (v.has("panelHeight") ? Common.DipToCurrent(v.getInt("panelHeight")) : h);
        for (Method m : cls.getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (!m.getName().equals("Initialize") || p.length < 2 || p[0] != BA.class || p[1] != int.class)
                continue;
            if (p.length == 3 && p[2] == String.class) {
                call(wrapper, m, ba, inner, event);
                return;
            }
            if (p.length == 2) {
                call(wrapper, m, ba, inner);
                return;
            }
        }
        throw new NoSuchMethodException(cls.getName() + ".Initialize(BA, String)");
    }

    private static void call(Object target, Method m, Object... args) throws Exception {
        try {
            m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception)
                throw (Exception) t;
            throw (Error) t;
        }
    }

    /** The ViewGroup children of this view go into: a panel itself, or the inner panel of a scroll view. */
    private static ViewGroup containerOf(Object wrapper, View view) throws Exception {
        Method getPanel = method(wrapper.getClass(), "getPanel", 0);
        if (getPanel != null) {
            Object panel = getPanel.invoke(wrapper);
            Object inner = panel == null ? null : invoke(panel, "getObject");
            if (inner instanceof ViewGroup)
                return (ViewGroup) inner;
        }
        if (view instanceof BALayout)
            return (ViewGroup) view;
        return null;
    }

    private static void createCustom(Object custom, Class<?> cls, BA ba, Class<?> module, String event, ViewGroup into,
            int left, int top, int w, int h, JSONObject v) throws Exception {
        boolean javaView = Common.DesignerCustomView.class.isAssignableFrom(cls);
        Object callback = javaView ? null : (ba.eventsTarget != null ? ba.eventsTarget : module);
        invoke(custom, "_initialize", ba, callback, event);
        PanelWrapper base = new PanelWrapper();
        base.Initialize(ba, "");
        into.addView(base.getObject(), new BALayout.LayoutParams(left, top, w, h));
        LabelWrapper label = new LabelWrapper();
        label.Initialize(ba, "");
        JSONObject labelProps = new JSONObject();
        for (String k : new String[] {"text", "textSize", "textColor", "gravity"})
            if (v.has(k))
                labelProps.put(k, v.get(k));
        applyProperties(label, labelProps, "", event);
        Map props = new Map();
        props.Initialize();
        for (Iterator<String> it = v.keys(); it.hasNext();) {
            String k = it.next();
            props.Put(k, v.get(k));
        }
        if (javaView)
            ((Common.DesignerCustomView) custom).DesignerCreateView(base, label, props);
        else
            invoke(custom, "_designercreateview", base, label, props);
    }

    private static void applyProperties(Object wrapper, JSONObject v, String layout, String viewName) throws Exception {
        for (Iterator<String> it = v.keys(); it.hasNext();) {
            String k = it.next();
            if (LAYOUT_KEYS.contains(k))
                continue;
            String setter = "set" + Character.toUpperCase(k.charAt(0)) + k.substring(1);
            Object raw = v.get(k);
            Object target = wrapper;
            Method m = setter(wrapper.getClass(), setter, raw);
            if (m == null) {
                // not a wrapper property: the view's own setter (e.g. EditText.setHint)
                target = invoke(wrapper, "getObject");
                m = target == null ? null : setter(target.getClass(), setter, raw);
            }
            if (m == null) {
                BA.LogInfo("layout " + layout + ": " + viewName + " has no property " + k);
                continue;
            }
            call(target, m, value(k, raw, m.getParameterTypes()[0]));
        }
    }

    /** The one-argument setter that fits the JSON value best (text for strings, numbers, booleans). */
    private static Method setter(Class<?> cls, String name, Object raw) {
        Method any = null;
        for (Method m : cls.getMethods()) {
            if (!m.getName().equalsIgnoreCase(name) || m.getParameterTypes().length != 1)
                continue;
            Class<?> t = m.getParameterTypes()[0];
            boolean fits = raw instanceof String ? (t == String.class || t == CharSequence.class || t == Object.class)
                    : raw instanceof Boolean ? (t == boolean.class || t == Boolean.class)
                    : raw instanceof Number ? (t.isPrimitive() && t != boolean.class) : false;
            if (fits)
                return m;
            if (any == null)
                any = m;
        }
        return any;
    }

    private static Object value(String key, Object raw, Class<?> type) {
        String k = key.toLowerCase(BA.cul);
        if (raw instanceof String && (type == int.class || type == Integer.class)) {
            String s = ((String) raw).trim();
            if (k.contains("color"))
                return Color.parseColor(s);
            if (k.equals("gravity"))
                return flags(s, android.view.Gravity.class);
            if (k.equals("inputtype"))
                return flags(s, android.text.InputType.class);
        }
        if (raw instanceof Number && (type == int.class || type == Integer.class))
            return (int) ((Number) raw).longValue();
        return BA.convert(raw, type);
    }

    private static int flags(String s, Class<?> holder) {
        int r = 0;
        for (String part : s.split("\\|")) {
            part = part.trim();
            if (part.length() == 0)
                continue;
            if (Character.isDigit(part.charAt(0)) || part.charAt(0) == '-') {
                r |= Integer.parseInt(part);
                continue;
            }
            try {
                r |= holder.getField(part).getInt(null);
            } catch (Exception e) {
                throw new IllegalArgumentException("unknown " + holder.getSimpleName() + " value: " + part);
            }
        }
        return r;
    }
}
