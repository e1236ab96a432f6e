// Stand-in for the B4A runtime class BA (anywheresoftware.b4a.BA): the per-module runtime context.
// Written from the callers in src/main/java. It finds a module's subs by name ("_" + lower-case
// event name), raises events to them, keeps the "Wait For" registrations of resumable subs, queues
// delayed calls to activities that are not in front, and holds the value conversions the
// generated code uses.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    /** Main-thread handler; every delayed call of the runtime goes through it. */
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    /** Locale used to lower-case sub and event names. */
    public static Locale cul = Locale.US;
    /** Sender of the event being raised (read by Common.Sender-like code). */
    public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public Context context;
    public Activity activity;
    /** Root layout of an activity BA (null for process and class BAs). */
    public BALayout vg;
    /** The process BA of an activity BA, or the parent's process BA of a class BA; null for a process BA. */
    public BA processBA;
    public HashMap<String, Method> htSubs;
    public SharedProcessBA sharedProcessBA;
    /** Full name of the module class ("com.x.main"). */
    public final String className;
    /** Instance that owns the subs (class modules); null for static modules (activities, services, code modules). */
    public final Object eventsTarget;

    /** State shared by a process BA, its activity BA and the BAs of class instances created from them. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public Object sender;
        boolean isActivityPaused = true;
        Exception lastException;
        final String moduleClass;
        SharedProcessBA(String moduleClass) {
            this.moduleClass = moduleClass;
        }

        public boolean isActivityPausedNow() {
            return isActivityPaused;
        }
    }

    /** Process BA (processBA == null) or activity BA (processBA != null) of an activity/service module. */
    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        if (context != null)
            applicationContext = context.getApplicationContext();
        if (handler.getLooper() != Looper.getMainLooper())
            handler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.vg = vg;
        this.className = className;
        this.eventsTarget = null;
        if (context instanceof Activity)
            this.activity = (Activity) context;
        if (processBA != null) {
            this.processBA = processBA;
            this.sharedProcessBA = processBA.sharedProcessBA;
            this.htSubs = processBA.htSubs;
        } else {
            this.sharedProcessBA = new SharedProcessBA(className);
            if (context instanceof android.app.Service) {
                // a service module: calls queued while it was not running go once its onCreate is done
                handler.post(new Runnable() {
                    public void run() {
                        flushPending(BA.this.className);
                    }
                });
            }
        }
    }

    /** BA of a class-module instance. */
    public BA(BA parentBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parentBA.context;
        this.activity = parentBA.activity;
        this.vg = parentBA.vg;
        this.processBA = parentBA.processBA != null ? parentBA.processBA : parentBA;
        this.sharedProcessBA = parentBA.sharedProcessBA;
        this.htSubs = htSubs;
        this.className = className;
        this.eventsTarget = eventsTarget;
    }

    // ---------------------------------------------------------------- subs by name

    public void loadHtSubs(Class<?> cls) {
        HashMap<String, Method> map = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            String n = m.getName();
            if (n.length() < 2 || n.charAt(0) != '_' || !Modifier.isPublic(m.getModifiers()))
                continue;
            String key = n.substring(1).toLowerCase(cul);
            if (!map.containsKey(key))
                map.put(key, m);
        }
        htSubs = map;
    }

    private HashMap<String, Method> subs() {
        if (htSubs == null && processBA != null && eventsTarget == null)
            htSubs = processBA.htSubs;
        return htSubs;
    }

    public boolean subExists(String sub) {
        HashMap<String, Method> s = subs();
        return s != null && s.containsKey(sub.toLowerCase(cul));
    }

    /** Key that identifies the module this BA belongs to (the instance for class modules). */
    Object moduleKey() {
        return eventsTarget != null ? eventsTarget : className;
    }

    boolean isPaused() {
        return eventsTarget == null && sharedProcessBA.isActivityPaused && isActivityModule();
    }

    private Boolean activityModule;

    private boolean isActivityModule() {
        if (activityModule == null) {
            Class<?> c = moduleClass(className);
            activityModule = c != null && Activity.class.isAssignableFrom(c);
        }
        return activityModule;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Raises an event: a "Wait For" on it resumes the waiting sub; otherwise the sub named
     * "_" + event (lower case) runs. Events to a paused activity are dropped unless allowDuringPause.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        String ev = event.toLowerCase(cul);
        if (Resumables.tryResume(moduleKey(), ev, sender, params))
            return null;
        if (!allowDuringPause && isPaused()) {
            LogInfo("ignoring event: " + ev + " (activity paused)");
            return null;
        }
        HashMap<String, Method> s = subs();
        Method m = s == null ? null : s.get(ev);
        Object prevSender = senderHolder.get();
        senderHolder.set(sender);
        sharedProcessBA.sender = sender;
        try {
            if (m == null) {
                if (eventsTarget instanceof SubDelegator) {
                    Object r = ((SubDelegator) eventsTarget).callSub(ev, sender, params);
                    if (r != SubDelegator.SubNotFound)
                        return r;
                }
                if (throwErrorIfMissing)
                    LogInfo("sub not found: " + ev + " (" + className + ")");
                return null;
            }
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, adaptArgsFor(m, params));
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            if (t instanceof Error)
                throw (Error) t;
            throw new RuntimeException(t);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(prevSender);
        }
    }

    /** Raises the event later on the main thread (menu clicks and other UI callbacks). */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    /** Raises the event on the main thread; while the activity is paused it waits for the resume. */
    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissing, final Object[] params) {
        final BA target = processBA != null && eventsTarget == null ? processBA : this;
        handler.post(new Runnable() {
            public void run() {
                if (target.isPaused())
                    queueUntilResumed(target.className, this);
                else
                    target.raiseEvent2(sender, true, event, throwErrorIfMissing, params);
            }
        });
    }

    /** Library hooks: none are registered, so nothing consumes a callback. */
    public boolean runHook(String name, Object target, Object[] args) {
        // a hook is a public method "_" + name (any case) of the activity; true = it handled the callback
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equalsIgnoreCase("_" + name)) {
                try {
                    return Boolean.TRUE.equals(m.invoke(target, adaptArgsFor(m, args)));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return false;
    }

    /** Converts event arguments to the parameter types of the sub (count, numbers, wrappers). */
    public static Object[] adaptArgsFor(Method m, Object[] params) {
        Class<?>[] types = m.getParameterTypes();
        Object[] out = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object a = params != null && i < params.length ? params[i] : null;
            out[i] = convert(a, types[i]);
        }
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object a, Class<?> t) {
        if (t.isPrimitive()) {
            if (t == boolean.class)
                return a instanceof Boolean ? a : (a == null ? Boolean.FALSE : ObjectToBoolean(a));
            if (t == char.class)
                return a instanceof Character ? a : (a == null ? Character.valueOf((char) 0) : Character.valueOf(String.valueOf(a).charAt(0)));
            double d = a == null ? 0 : (a instanceof Number ? ((Number) a).doubleValue() : ObjectToNumber(a));
            if (t == int.class) return Integer.valueOf(a instanceof Number ? ((Number) a).intValue() : (int) d);
            if (t == long.class) return Long.valueOf(a instanceof Number ? ((Number) a).longValue() : (long) d);
            if (t == double.class) return Double.valueOf(d);
            if (t == float.class) return Float.valueOf((float) d);
            if (t == short.class) return Short.valueOf((short) d);
            if (t == byte.class) return Byte.valueOf((byte) d);
            return a;
        }
        if (a == null || t.isInstance(a))
            return a;
        if (t == String.class)
            return ObjectToString(a);
        Object inner = a instanceof AbsObjectWrapper ? ((AbsObjectWrapper) a).getObject() : a;
        if (inner != null) {
            // a raw object for a wrapper parameter: new wrapper + setObject(raw)
            for (Method set : t.getMethods()) {
                if (!set.getName().equals("setObject") || set.getParameterTypes().length != 1
                        || !set.getParameterTypes()[0].isInstance(inner))
                    continue;
                try {
                    Object w = t.getDeclaredConstructor().newInstance();
                    set.invoke(w, inner);
                    return w;
                } catch (Exception e) {
                    break;
                }
            }
        }
        if (a instanceof AbsObjectWrapper && t.isInstance(((AbsObjectWrapper) a).getObject()))
            return ((AbsObjectWrapper) a).getObject();
        return a;
    }

    // ---------------------------------------------------------------- pause state and queued calls

    private static final HashMap<String, ArrayList<Runnable>> pending = new HashMap<String, ArrayList<Runnable>>();
    private static WeakReference<Activity> frontActivity;

    public void setActivityPaused(boolean value) {
        sharedProcessBA.isActivityPaused = value;
        if (value)
            return;
        BA abA = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        if (abA != null && abA.activity != null)
            frontActivity = new WeakReference<Activity>(abA.activity);
        flushPending(sharedProcessBA.moduleClass);
    }

    private static void flushPending(String moduleClass) {
        ArrayList<Runnable> list = pending.remove(moduleClass);
        if (list != null)
            for (Runnable r : list)
                handler.post(r);
    }

    /**
     * Queues r until the module (class name) is ready: an activity's process BA calls
     * setActivityPaused(false) on resume; a service module's process BA is created in its onCreate.
     */
    public static boolean queueUntilResumed(String moduleClass, Runnable r) {
        ArrayList<Runnable> list = pending.get(moduleClass);
        if (list == null) {
            list = new ArrayList<Runnable>();
            pending.put(moduleClass, list);
        }
        list.add(r);
        return list.size() == 1;
    }

    /** The activity that was resumed last (null when none is known). */
    private static Activity getFrontActivity() {
        Activity a = frontActivity == null ? null : frontActivity.get();
        return a == null || a.isFinishing() ? null : a;
    }

    /** The activity this BA belongs to: its own, the module's current one, or the one in front. */
    public Activity findActivity() {
        if (activity != null && !activity.isFinishing())
            return activity;
        BA abA = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        if (abA != null && abA.activity != null && !abA.activity.isFinishing())
            return abA.activity;
        if (context instanceof Activity)
            return (Activity) context;
        return getFrontActivity();
    }

    /** Context to create views and dialogs with. */
    public Context viewContext() {
        Activity a = findActivity();
        return a != null ? a : context;
    }

    static Class<?> moduleClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The static process BA of an activity or service module class (null when it was never created). */
    public static BA processBAOf(Class<?> module) {
        try {
            Field f = module.getDeclaredField("processBA");
            f.setAccessible(true);
            return (BA) f.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- activity results

    /** Receives the result of an activity started with startActivityForResult. */
    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent data);
    }

    private static final HashMap<Integer, IOnActivityResult> resultCallbacks = new HashMap<Integer, IOnActivityResult>();
    private static int nextRequestCode = 1;

    /** Starts an activity for its result from the activity of this BA; the callback gets the result. */
    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        Activity a = findActivity();
        int code = nextRequestCode++;
        resultCallbacks.put(code, callback);
        a.startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult cb = resultCallbacks.remove(requestCode);
        if (cb != null)
            cb.ResultArrived(resultCode, data);
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    /**
     * Always false in this stub; the real BA returns true when the module runs in the B4A
     * debugger's shell mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    // ---------------------------------------------------------------- conversions

    public static void LogInfo(String msg) {
        android.util.Log.i("B4A", msg);
    }

    /** Hidden strings are returned as their bytes, not decoded. */
    public static String __b(byte[] data, int key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1 == s2 || (s1 != null && s1.equalsIgnoreCase(s2));
    }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e18)
            return Long.toString((long) value);
        if (Double.isNaN(value) || Double.isInfinite(value))
            return Double.toString(value);
        return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(float value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e18)
            return Long.toString((long) value);
        if (Float.isNaN(value) || Float.isInfinite(value))
            return Float.toString(value);
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String ObjectToString(Object o) {
        if (o == null)
            return "null";
        if (o instanceof Double)
            return NumberToString(((Double) o).doubleValue());
        if (o instanceof Float)
            return NumberToString(((Float) o).floatValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        if (o instanceof Boolean)
            throw new NumberFormatException("Boolean is not a number: " + o);
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static Boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        String s = String.valueOf(o).trim();
        if (s.equalsIgnoreCase("true"))
            return true;
        if (s.equalsIgnoreCase("false"))
            return false;
        throw new RuntimeException("Cannot parse: " + o + " as boolean");
    }

    /** Index of the first value equal to o (numbers compared by value), -1 when none; used by Select Case. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (o == null ? v == null : o.equals(v))
                return i;
            if (o instanceof Number && v instanceof Number
                    && ((Number) o).doubleValue() == ((Number) v).doubleValue())
                return i;
            if (o != null && v != null && !(o instanceof Number) && String.valueOf(o).equals(String.valueOf(v)))
                return i;
        }
        return -1;
    }

    /** "[field=value, ...]" of the public fields of a B4A type; used by the types' toString(). */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        boolean first = true;
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            String n = f.getName();
            if (n.startsWith("_"))
                n = n.substring(1);
            if (!first)
                sb.append(", ");
            first = false;
            try {
                sb.append(n).append('=').append(ObjectToString(f.get(o)));
            } catch (Exception e) {
                sb.append(n).append("=?");
            }
        }
        return sb.append(']').toString();
    }

    // ---------------------------------------------------------------- nested types

    /** Implemented by every class module; callSub returns SubNotFound when it does not handle the sub. */
    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** Base of the generated ResumableSub_* state machines. */
    public abstract static class ResumableSub {
        public int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        Object Get(int index);
        int getSize();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Hide {
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Pixel {
    }

    // ---------------------------------------------------------------- Wait For registrations

    /** The "Wait For" registrations: which resumable sub waits for which event of which module. */
    static final class Resumables {
        private static final class Waiter {
            final Object moduleKey;
            final String event;
            final Object sender;
            final BA ba;
            final ResumableSub rs;
            Waiter(Object moduleKey, String event, Object sender, BA ba, ResumableSub rs) {
                this.moduleKey = moduleKey;
                this.event = event;
                this.sender = sender;
                this.ba = ba;
                this.rs = rs;
            }
        }

        private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

        static void add(String event, BA ba, ResumableSub rs, Object sender) {
            // A sub waits for one thing at a time: drop an older registration of the same sub.
            for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();)
                if (it.next().rs == rs)
                    it.remove();
            waiters.add(new Waiter(ba.moduleKey(), event.toLowerCase(cul), sender, ba, rs));
        }

        private static boolean senderMatches(Object wanted, Object sender, Object[] params) {
            if (wanted == null)
                return true;
            Object w = unwrap(wanted);
            if (sender != null && (sender == wanted || unwrap(sender) == w))
                return true;
            if (params != null)
                for (Object p : params)
                    if (p != null && (p == wanted || unwrap(p) == w))
                        return true;
            return false;
        }

        @SuppressWarnings("rawtypes")
        private static Object unwrap(Object o) {
            return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper) o).getObject() : o;
        }

        /** Resumes the first sub of the module that waits for this event; true when one was resumed. */
        static boolean tryResume(Object moduleKey, String event, Object sender, Object[] params) {
            Waiter found = null;
            for (Waiter w : waiters) {
                if (w.event.equals(event) && w.moduleKey.equals(moduleKey) && !"complete".equals(event)
                        && senderMatches(w.sender, sender, params)) {
                    found = w;
                    break;
                }
            }
            if (found == null)
                return false;
            waiters.remove(found);
            resume(found.ba, found.rs, params);
            return true;
        }

        /** Fires "complete" of a finished resumable sub to the subs waiting for it. */
        static void complete(ResumableSub done, Object value) {
            ArrayList<Waiter> hits = new ArrayList<Waiter>();
            for (Waiter w : waiters)
                if (w.event.equals("complete") && w.sender != null && unwrap(w.sender) == done)
                    hits.add(w);
            waiters.removeAll(hits);
            for (Waiter w : hits)
                resume(w.ba, w.rs, new Object[] {value});
        }

        static void resume(BA ba, ResumableSub rs, Object[] params) {
            try {
                rs.resume(ba, params);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Registers a "Wait For" (used by Common.WaitFor). */
    public static void registerWaitFor(String event, BA ba, ResumableSub rs, Object sender) {
        Resumables.add(event, ba, rs, sender);
    }

    /** Fires "complete" of rs later on the main thread (used by Common.ReturnFromResumableSub). */
    public static void completeResumableSub(final ResumableSub rs, final Object value) {
        handler.post(new Runnable() {
            public void run() {
                Resumables.complete(rs, value);
            }
        });
    }

    /** Resumes rs later (used by Common.Sleep). */
    public static void resumeLater(final BA ba, final ResumableSub rs, long delayMs) {
        handler.postDelayed(new Runnable() {
            public void run() {
                Resumables.resume(ba, rs, null);
            }
        }, delayMs);
    }
}
