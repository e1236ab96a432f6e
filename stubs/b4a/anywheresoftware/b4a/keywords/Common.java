// Stand-in for the B4A keywords class Common: the B4A language keywords (CallSub*, Wait For, Sleep,
// StartActivity, Msgbox, units, number formatting, logging...). All members are static; the modules
// reach them through Common.X or their __c field.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.NumberFormat;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /** Screen density (1 = 160 dpi); set by BALayout.setDeviceScale. */
    public static float Density = 1;

    public static final Bit Bit = new Bit();
    public static final Colors Colors = new Colors();
    public static final DateTime DateTime = new DateTime();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final Gravity Gravity = new Gravity();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    /** Its members are static: reached as Common.File.X. */
    public static final File File = null;

    /** Interface of the custom views a layout file can hold (created by LayoutLoader). */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object tag, String eventName);
        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
    }

    /** A resumable sub handed to a caller that waits for its "complete". */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    // ---------------------------------------------------------------- simple keywords

    public static boolean Not(boolean value) {
        return !value;
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static void Log(String message) {
        BA.LogInfo(message);
    }

    /**
     * This stub ignores logId and color, so every line goes out as a plain info log. In B4A,
     * LogImpl keeps the colour that LogColor passes.
     */
    public static void LogImpl(String logId, String message, int color) {
        BA.LogInfo(message);
    }

    /** The object that raised the event being handled. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static Object LastException(BA ba) {
        return ba.getLastException();
    }

    // ---------------------------------------------------------------- units

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    private static BALayout activityLayout(BA ba) {
        if (ba.vg != null)
            return ba.vg;
        BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        return a == null ? null : a.vg;
    }

    public static int PerXToCurrent(float percent, BA ba) {
        BALayout l = activityLayout(ba);
        int w = l != null && l.getWidth() > 0 ? l.getWidth()
                : BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
        return (int) (percent / 100 * w);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        BALayout l = activityLayout(ba);
        int h = l != null && l.getHeight() > 0 ? l.getHeight()
                : BA.applicationContext.getResources().getDisplayMetrics().heightPixels;
        return (int) (percent / 100 * h);
    }

    // ---------------------------------------------------------------- numbers

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions,
            boolean groupingUsed) {
        NumberFormat f = NumberFormat.getInstance();
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        f.setMinimumFractionDigits(minimumFractions);
        f.setGroupingUsed(groupingUsed);
        return f.format(number);
    }

    public static double Round2(double number, int decimalPlaces) {
        double shift = Math.pow(10, decimalPlaces);
        return Math.round(number * shift) / shift;
    }

    // ---------------------------------------------------------------- bitmaps

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        return LoadBitmapSample(dir, fileName, 0, 0);
    }

    /**
     * This stub decodes the whole image and then scales it down to fit inside maxWidth by
     * maxHeight, keeping its aspect ratio, so the result never exceeds the limits. B4A instead
     * subsamples while decoding, so its bitmap can come out larger than the limits. Example here:
     * a 1000x500 image with limits 200x200 gives s = min(0.2, 0.4) = 0.2, which yields 200x100.
     */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight)
            throws java.io.IOException {
        File.InputStreamWrapper in = File.OpenInput(dir, fileName);
        java.io.InputStream is = (java.io.InputStream) in.getObject();
        Bitmap bmp;
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            bmp = BitmapFactory.decodeStream(is, null, o);
        } finally {
            is.close();
        }
        if (bmp == null)
            throw new java.io.IOException("Not a bitmap: " + fileName);
        if (maxWidth > 0 && maxHeight > 0 && (bmp.getWidth() > maxWidth || bmp.getHeight() > maxHeight)) {
            float s = Math.min((float) maxWidth / bmp.getWidth(), (float) maxHeight / bmp.getHeight());
            bmp = Bitmap.createScaledBitmap(bmp, Math.max(1, (int) (bmp.getWidth() * s)),
                    Math.max(1, (int) (bmp.getHeight() * s)), true);
        }
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.setObject(bmp);
        return bw;
    }

    // ---------------------------------------------------------------- dialogs and toasts

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** Modal: returns DialogResponse.POSITIVE, CANCEL or NEGATIVE once the user has answered. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            Bitmap icon, BA ba) {
        Msgbox.Answer answer = new Msgbox.Answer();
        android.app.AlertDialog d = Msgbox.builder(ba, title, positive, cancel, negative, icon, answer)
                .setMessage(message).create();
        return Msgbox.showAndWait(d, answer);
    }

    private static ProgressDialog progress;

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogShow2(ba, text, true);
    }

    @SuppressWarnings("deprecation")
    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        Context c = ba.viewContext();
        if (!(c instanceof Activity))
            return;
        progress = new ProgressDialog(c);
        progress.setMessage(text);
        progress.setCancelable(cancelable);
        progress.show();
    }

    public static void ProgressDialogHide() {
        if (progress != null) {
            try {
                progress.dismiss();
            } catch (RuntimeException e) {
                // its activity is gone
            }
            progress = null;
        }
    }

    // ---------------------------------------------------------------- activities

    /** Starts an activity module: target is its class (module.getObject()), an Intent or an IntentWrapper. */
    public static void StartActivity(BA ba, Object target) {
        Activity from = ba.findActivity();
        Context c = from != null ? from : BA.applicationContext;
        Intent i;
        if (target instanceof Class)
            i = new Intent(c, (Class<?>) target);
        else if (target instanceof IntentWrapper)
            i = ((IntentWrapper) target).getObject();
        else if (target instanceof Intent)
            i = (Intent) target;
        else
            throw new IllegalArgumentException("Cannot start: " + target);
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    // ---------------------------------------------------------------- calling subs by name

    public static boolean SubExists(BA ba, Object target, String sub) {
        if (target == null)
            return false;
        String name = "_" + sub.toLowerCase(BA.cul);
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method m : c.getMethods())
            if (m.getName().toLowerCase(BA.cul).equals(name))
                return true;
        return false;
    }

    public static Object CallSubNew(BA ba, Object target, String sub) {
        return callSub(ba, target, sub, new Object[0], false);
    }

    public static Object CallSubNew2(BA ba, Object target, String sub, Object arg1) {
        return callSub(ba, target, sub, new Object[] {arg1}, false);
    }

    public static void CallSubDelayed(BA ba, Object target, String sub) {
        callSubDelayed(ba, target, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object target, Object sub, Object arg1) {
        callSubDelayed(ba, target, String.valueOf(sub), new Object[] {arg1});
    }

    public static void CallSubDelayed3(BA ba, Object target, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, target, sub, new Object[] {arg1, arg2});
    }

    private static void callSubDelayed(final BA ba, final Object target, final String sub, final Object[] args) {
        BA.handler.post(new Runnable() {
            public void run() {
                callSub(ba, target, sub, args, true);
            }
        });
    }

    /**
     * Calls sub of target (a module class or a class-module instance). A call to an activity that is
     * not in front runs only when delayed: the activity is started and the call runs once it resumes.
     * A call to a service module that is not running starts it and runs once it is ready.
     */
    static Object callSub(final BA ba, final Object target, final String sub, final Object[] args, final boolean delayed) {
        if (target == null)
            return null;
        Object sender = ba == null ? null : ba.eventsTarget;
        if (target instanceof Class) {
            final Class<?> cls = (Class<?>) target;
            BA tba = BA.processBAOf(cls);
            boolean isActivity = Activity.class.isAssignableFrom(cls);
            boolean isService = Service.class.isAssignableFrom(cls);
            if (isActivity || isService) {
                boolean ready = tba != null && (isService || !tba.sharedProcessBA.isActivityPausedNow());
                if (!ready) {
                    if (!delayed)
                        return null;
                    boolean first = BA.queueUntilResumed(cls.getName(), new Runnable() {
                        public void run() {
                            callSub(ba, target, sub, args, true);
                        }
                    });
                    if (isActivity) {
                        // an instance still being created runs the call once it resumes; else start one (once)
                        if (mostCurrentOf(cls) == null && first && !inBackStack(cls))
                            StartActivity(ba, cls);
                    } else {
                        Context c = BA.applicationContext;
                        c.startService(new Intent(c, cls));
                    }
                    return null;
                }
                return tba.raiseEvent2(sender, true, sub, false, args);
            }
            return callStatic(ba, cls, sub, args);
        }
        BA tba = classModuleBA(target);
        if (tba == null)
            return null;
        return tba.raiseEvent2(sender, true, sub, false, args);
    }

    /** A sub of a code module: its static method, with the caller's BA first when it takes one. */
    private static Object callStatic(BA ba, Class<?> cls, String sub, Object[] args) {
        String name = "_" + sub.toLowerCase(BA.cul);
        for (Method m : cls.getMethods()) {
            if (!Modifier.isStatic(m.getModifiers()) || !m.getName().toLowerCase(BA.cul).equals(name))
                continue;
            Class<?>[] p = m.getParameterTypes();
            Object[] all = args;
            if (p.length > 0 && p[0] == BA.class) {
                all = new Object[args.length + 1];
                all[0] = ba;
                System.arraycopy(args, 0, all, 1, args.length);
            }
            try {
                return m.invoke(null, BA.adaptArgsFor(m, all));
            } catch (java.lang.reflect.InvocationTargetException e) {
                Throwable t = e.getCause();
                throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    /** A paused instance below the activity in front (its previousOne) resumes by itself; none is started. */
    private static boolean inBackStack(Class<?> module) {
        try {
            java.lang.reflect.Field f = module.getDeclaredField("previousOne");
            f.setAccessible(true);
            Object r = f.get(null);
            Activity a = r instanceof java.lang.ref.WeakReference ? (Activity) ((java.lang.ref.WeakReference<?>) r).get() : null;
            return a != null && !a.isFinishing();
        } catch (Exception e) {
            return false;
        }
    }

    private static Object mostCurrentOf(Class<?> module) {
        try {
            java.lang.reflect.Field f = module.getDeclaredField("mostCurrent");
            f.setAccessible(true);
            return f.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The BA of a class-module instance (its field ba). */
    private static BA classModuleBA(Object instance) {
        if (instance instanceof BA)
            return (BA) instance;
        try {
            java.lang.reflect.Field f = instance.getClass().getField("ba");
            return (BA) f.get(instance);
        } catch (Exception e) {
            return instance instanceof B4AClass.ImplB4AClass ? ((B4AClass.ImplB4AClass) instance).ba : null;
        }
    }

    // ---------------------------------------------------------------- resumable subs

    /** Wait For: rs is resumed (rs.resume(ba, eventArgs)) when the module gets the event (from sender, if given). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.registerWaitFor(event, ba, rs, sender);
    }

    public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
        BA.resumeLater(ba, rs, milliseconds);
    }

    /** Ends a resumable sub: the subs that wait for its "complete" get value. */
    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        BA.completeResumableSub(rs, value);
    }
}
