package com.lorlaro.ipos5p;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.Msgbox;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import mobileserver.MobileServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app under Robolectric (PAUSED looper) as the host and a user would: starts the mobile
 * server replacement in this JVM, launches main, launches the activities and services the app starts,
 * and delivers taps, typing, menu picks, dialog answers and the back key. Every action ends with
 * settle(). Tests that call png() need @GraphicsMode(NATIVE).
 */
public class AppDriver implements AutoCloseable {
	/**
	 * STEP_MS is the poll interval. QUIET_MS is the quiet time settle needs. SETTLE_MAX_MS caps
	 * one settle. DUE_SOON_MS is the window within which a pending task keeps the app busy.
	 */
	private static final long STEP_MS = 20, QUIET_MS = 300, SETTLE_MAX_MS = 10000, DUE_SOON_MS = 1100;

	/** Called on the watcher thread when a modal dialog shows and no answer is queued. */
	public interface DialogHandler {
		void unanswered(AppDriver driver) throws Exception;
	}

	private static final class Answer {
		final String button, value;

		Answer(String button, String value) {
			this.button = button;
			this.value = value;
		}
	}

	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
	private final ConcurrentLinkedQueue<Answer> answers = new ConcurrentLinkedQueue<>();
	private final List<String> notLaunched = new ArrayList<>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Thread mainThread = Thread.currentThread();
	private Thread watcher;
	private volatile boolean closed;
	private volatile String failure;
	private int toastsSeen;
	private int serviceStartId;
	private ShadowActivity.PermissionsRequest permissionAnswered;
	/** What to do when a modal dialog has waited dialogTimeoutMs without a queued answer; default: fail. */
	public DialogHandler dialogHandler;
	public long dialogTimeoutMs = 3000;

	/** Starts the server (free ports, in-memory database) and main; returns when main has settled. */
	public static AppDriver start() throws Exception {
		System.setProperty("mobileserver.port", "0");
		System.setProperty("mobileserver.relay.port", "0");
		// Port 0 picks free ports. The nanoTime suffix gives every start its own in-memory
		// database.
		System.setProperty("mobileserver.db", "mem:ipos" + System.nanoTime());
		freshProcess();
		MobileServer.stop(); // one left running by a test that failed half-way
		MobileServer.start();
		AppDriver d = new AppDriver();
		try {
			d.startWatcher();
			Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setClass(RuntimeEnvironment.getApplication(), main.class);
			d.launch(i);
			d.settle();
		} catch (Exception | Error e) {
			d.close();
			throw e;
		}
		return d;
	}

	/**
	 * Robolectric keeps static fields between the tests of one sandbox; a device starts each run in a new
	 * process. So each module is put back to "not started yet" (B4A then builds the process BA and runs every
	 * module's _process_globals again), and the runtime's pending calls, waits and front activity are dropped.
	 */
	private static void freshProcess() throws Exception {
		// Only activity and service modules have processBA, mostCurrent and previousOne. setStatic
		// skips classes without them.
		for (Class<?> c : moduleClasses())
			if (android.content.Context.class.isAssignableFrom(c))
				for (String n : new String[] {"processBA", "mostCurrent", "previousOne"})
					setStatic(c, n, null);
		for (Class<?> c : moduleClasses()) {
			setStatic(c, "isFirst", true);
			setStatic(c, "processGlobalsRun", false);
		}
		for (Class<?> c : new Class<?>[] {anywheresoftware.b4a.BA.class, anywheresoftware.b4a.BA.ResumableSub.class}) {
			for (Class<?> k : allClasses(c))
				for (java.lang.reflect.Field f : k.getDeclaredFields()) {
					// Instance fields are skipped. Final fields are skipped too unless they hold a
					// collection or map, which is cleared in place. Among the others, only
					// references are nulled, and other values are kept.
					if (!java.lang.reflect.Modifier.isStatic(f.getModifiers()) || java.lang.reflect.Modifier.isFinal(f.getModifiers()) && !(java.util.Collection.class.isAssignableFrom(f.getType()) || java.util.Map.class.isAssignableFrom(f.getType())))
						continue;
					f.setAccessible(true);
					Object v = f.get(null);
					if (v instanceof java.util.Collection)
						((java.util.Collection<?>) v).clear();
					else if (v instanceof java.util.Map)
						((java.util.Map<?, ?>) v).clear();
					else if (v instanceof java.lang.ref.Reference)
						f.set(null, null);
				}
		}
	}

	private static List<Class<?>> allClasses(Class<?> c) {
		List<Class<?>> l = new ArrayList<>(List.of(c));
		for (Class<?> k : c.getDeclaredClasses())
			l.addAll(allClasses(k));
		if (c.getEnclosingClass() == null)
			for (Class<?> k : c.getNestHost().getDeclaredClasses())
				if (!l.contains(k))
					l.add(k);
		return l;
	}

	private static List<Class<?>> moduleClasses() throws Exception {
		List<Class<?>> l = new ArrayList<>();
		// This lists the compiled classes under the working directory, skipping nested ones ("$").
		// Loading with initialize=false does not run their static initializers.
		for (String f : new java.io.File("target/classes/com/lorlaro/ipos5p").list())
			if (f.endsWith(".class") && !f.contains("$"))
				l.add(Class.forName("com.lorlaro.ipos5p." + f.substring(0, f.length() - 6), false, main.class.getClassLoader()));
		return l;
	}

	private static void setStatic(Class<?> c, String name, Object value) throws Exception {
		try {
			java.lang.reflect.Field f = c.getDeclaredField(name);
			if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
				f.setAccessible(true);
				f.set(null, value);
			}
		} catch (NoSuchFieldException e) {
			// not an activity or service module
		}
	}

	@Override
	public void close() throws Exception {
		closed = true;
		if (watcher != null)
			watcher.join(1000);
		MobileServer.stop();
	}

	// ---------------------------------------------------------------- the host's part

	/** The activity on top (the one the user sees), or null when the app has closed. */
	public Activity current() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	private Activity top() {
		Activity a = current();
		if (a == null)
			throw new IllegalStateException("the app has closed");
		return a;
	}

	/** Intents the app started that name no activity/service of this package (e.g. the scanner). */
	public List<String> notLaunched() {
		return notLaunched;
	}

	@SuppressWarnings("unchecked")
	private void launch(Intent intent) throws Exception {
		Class<? extends Activity> cls = (Class<? extends Activity>) ownClass(intent, Activity.class);
		if (cls == null) {
			notLaunched.add(intent.toString());
			return;
		}
		// This follows the device lifecycle: the one below pauses, the new one is set up, then the
		// one below stops. The finally block stops it even if setup throws.
		ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
		if (below != null)
			below.pause();
		ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
		stack.add(c);
		try {
			c.setup();
		} finally {
			if (below != null)
				below.stop();
		}
	}

	@SuppressWarnings("unchecked")
	private void startService(Intent intent) throws Exception {
		Class<? extends Service> cls = (Class<? extends Service>) ownClass(intent, Service.class);
		if (cls == null) {
			notLaunched.add(intent.toString());
			return;
		}
		// Services are keyed by class name. A second start reuses the instance and only delivers
		// onStartCommand with the new intent and the next startId.
		ServiceController<? extends Service> sc = services.get(cls.getName());
		if (sc == null) {
			sc = Robolectric.buildService(cls, intent).create();
			services.put(cls.getName(), sc);
		} else {
			sc.withIntent(intent);
		}
		sc.startCommand(0, ++serviceStartId);
	}

	private Class<?> ownClass(Intent intent, Class<?> kind) {
		ComponentName cn = intent.getComponent();
		// Intents with no component, or for another package, are only recorded in notLaunched.
		if (cn == null || !cn.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName()))
			return null;
		try {
			Class<?> c = Class.forName(cn.getClassName());
			return kind.isAssignableFrom(c) ? c : null;
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	/** Launches what the app started, stops what it stopped, destroys finished activities. */
	private boolean host() throws Exception {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		boolean changed = false;
		Intent i;
		while ((i = app.getNextStartedService()) != null) {
			startService(i);
			changed = true;
		}
		while ((i = app.getNextStoppedService()) != null) {
			ServiceController<? extends Service> sc = i.getComponent() == null ? null
					: services.remove(i.getComponent().getClassName());
			if (sc != null)
				sc.destroy();
			changed = true;
		}
		for (String name : new ArrayList<>(services.keySet())) {
			if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
				services.remove(name).destroy();
				changed = true;
			}
		}
		while ((i = app.getNextStartedActivity()) != null) {
			launch(i);
			changed = true;
		}
		// The stack is walked from the top down, so removing an entry does not shift indices not
		// yet visited.
		for (int k = stack.size() - 1; k >= 0; k--) {
			if (!stack.get(k).get().isFinishing())
				continue;
			ActivityController<? extends Activity> c = stack.remove(k);
			// After the removal, k equal to the size means the entry was on top. The activity
			// below is resumed before the finished one stops.
			if (k == stack.size()) { // it was on top: the one below comes back
				c.pause();
				if (k > 0)
					stack.get(k - 1).restart().resume().topActivityResumed(true);
				c.stop();
			}
			c.destroy();
			changed = true;
		}
		return changed;
	}

	/**
	 * Runs the main looper until the app is quiet: the looper clock follows real time (so Sleep,
	 * postDelayed and timers behave as on a device), and the app counts as busy while its threads or
	 * the server's are working, or a task is due within about a second. Returns after ~300 ms of
	 * quiet, or after 10 s.
	 */
	public void settle() throws Exception {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long start = now(), last = start, quietSince = start;
		while (true) {
			boolean changed = host();
			if (!looper.isIdle()) {
				looper.idle();
				changed = true;
			}
			long t = now(), elapsed = t - last;
			last = t;
			// The looper clock is advanced by the real time that passed. A task falling due inside
			// that span counts as activity.
			if (elapsed > 0) {
				long next = looper.getNextScheduledTaskTime().toMillis();
				if (next != 0 && next <= SystemClock.uptimeMillis() + elapsed)
					changed = true;
				looper.idleFor(Duration.ofMillis(elapsed));
			}
			checkFailure();
			// A focused field's cursor blink reschedules itself forever. Counting it would keep
			// settle busy until the 10 s cap.
			long next = nextTaskOtherThanCursorBlink();
			boolean dueSoon = next != 0 && next <= SystemClock.uptimeMillis() + DUE_SOON_MS;
			if (changed || dueSoon || appThreadsBusy())
				quietSince = now();
			if (now() - quietSince >= QUIET_MS)
				return;
			// Hitting the cap only logs; the action goes on.
			if (now() - start >= SETTLE_MAX_MS) {
				System.err.println("AppDriver: the app is still busy after " + SETTLE_MAX_MS + " ms");
				return;
			}
			Thread.sleep(STEP_MS);
		}
	}

	/** When the main looper's next task is due, passing over a focused text field's cursor blink (it never ends). */
	private static long nextTaskOtherThanCursorBlink() throws Exception {
		// This reads the queue's message list by reflection. The first message that is not a blink
		// is the next due task, and 0 means none.
		java.lang.reflect.Field head = android.os.MessageQueue.class.getDeclaredField("mMessages");
		java.lang.reflect.Field next = android.os.Message.class.getDeclaredField("next");
		head.setAccessible(true);
		next.setAccessible(true);
		for (android.os.Message m = (android.os.Message) head.get(Looper.getMainLooper().getQueue()); m != null; m = (android.os.Message) next.get(m))
			if (m.getCallback() == null || !m.getCallback().getClass().getName().endsWith("Editor$Blink"))
				return m.getWhen();
		return 0;
	}

	private static long now() {
		return System.nanoTime() / 1000000;
	}

	/** A thread other than the main one that is running code of the app, its runtime or the server. */
	private boolean appThreadsBusy() {
		for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			Thread t = e.getKey();
			// The main thread, the watcher and the calling thread are never counted.
			if (t == mainThread || t == watcher || t == Thread.currentThread())
				continue;
			for (StackTraceElement f : e.getValue()) {
				String c = f.getClassName();
				// A thread counts as busy if any frame of its stack is in these packages, wherever
				// it is waiting.
				if (c.startsWith("com.lorlaro.") || c.startsWith("anywheresoftware.") || c.startsWith("mobileserver.")
						|| c.startsWith("de.amberhome."))
					return true;
			}
		}
		return false;
	}

	/**
	 * The watcher cannot throw into the test. Its failure is rethrown here on the test thread and
	 * cleared, so it is reported once.
	 */
	private void checkFailure() {
		String f = failure;
		if (f != null) {
			failure = null;
			throw new AssertionError(f);
		}
	}

	// ---------------------------------------------------------------- modal dialogs

	/** Queues the answer (a button text) for the next modal dialog; call it before the action. */
	public void answer(String button) {
		answer(button, null);
	}

	/**
	 * Queues an answer: value is typed into the dialog's text field first, or for a date dialog given
	 * as yyyy-mm-dd.
	 */
	public void answer(String button, String value) {
		answers.add(new Answer(button, value));
	}

	private void startWatcher() {
		// The watcher polls Msgbox's modal dialog. "handled" makes sure each dialog gets one
		// answer or one dismissal. "waiting" is the dialog whose timeout clock is running.
		watcher = new Thread(() -> {
			Dialog handled = null, waiting = null;
			long since = 0;
			while (!closed) {
				Dialog d = Msgbox.getVisibleDialog();
				if (d != null && d != handled && d.isShowing()) {
					Answer a = answers.poll();
					// The first sighting without an answer starts the clock. Once dialogTimeoutMs
					// has passed, the handler may queue an answer. If it queues none, the dialog
					// is dismissed, and without a handler, failure is set.
					if (a == null && d != waiting) {
						waiting = d;
						since = now();
					} else if (a == null && now() - since >= dialogTimeoutMs) {
						unanswered();
						a = answers.poll();
					}
					if (a != null || d == waiting && now() - since >= dialogTimeoutMs) {
						handled = d;
						final Dialog dd = d;
						final Answer aa = a;
						// Views are touched only on the main looper. This runs during the test
						// thread's next settle step.
						mainHandler.post(() -> {
							if (aa != null)
								deliver(dd, aa);
							else
								dd.dismiss();
						});
					}
				}
				try {
					Thread.sleep(STEP_MS);
				} catch (InterruptedException e) {
					return;
				}
			}
		}, "AppDriver dialog watcher");
		watcher.setDaemon(true);
		watcher.start();
	}

	/** The dialog handler's turn (it may queue an answer); without one the action fails. */
	private void unanswered() {
		try {
			if (dialogHandler != null)
				dialogHandler.unanswered(this);
			else
				failure = "a modal dialog waits for an answer (queue one with answer(...) before the action):\n" + screen();
		} catch (Exception e) {
			failure = "dialog handler failed: " + e;
		}
	}

	private void deliver(Dialog d, Answer a) {
		View root = d.getWindow().getDecorView();
		if (a.value != null) {
			DatePicker p = find(root, DatePicker.class);
			EditText e = find(root, EditText.class);
			if (p != null) {
				// Months are 1-based in the string and 0-based in DatePicker, so month 3 becomes
				// 2.
				String[] ymd = a.value.trim().split("-");
				p.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
			} else if (e != null) {
				e.setText(a.value);
			}
		}
		View b = findText(root, a.button);
		if (b == null) {
			// A missing button fails the action. The dialog is dismissed so the app is not left
			// blocked.
			failure = "the dialog has no button \"" + a.button + "\":\n" + screen();
			d.dismiss();
			return;
		}
		b.performClick();
	}

	private static <T extends View> T find(View v, Class<T> cls) {
		if (cls.isInstance(v) && v.isShown())
			return cls.cast(v);
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				T t = find(g.getChildAt(i), cls);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	/** The dialogs showing now, the modal one last. */
	private List<Dialog> dialogs() {
		List<Dialog> l = new ArrayList<>();
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && !l.contains(d))
				l.add(d);
		// The modal dialog is moved last, so back() and tapText() address it.
		Dialog m = Msgbox.getVisibleDialog();
		if (m != null && m.isShowing()) {
			l.remove(m);
			l.add(m);
		}
		return l;
	}

	// ---------------------------------------------------------------- user actions

	/** Taps a view by its module field name (butLogin), else by its text (button, label, list row). */
	public void tap(String target) throws Exception {
		View v = named(target);
		if (v != null) {
			v.performClick();
		} else if (!tapText(target)) {
			throw new IllegalArgumentException("no visible view named or showing \"" + target + "\"\n" + screen());
		}
		settle();
	}

	/** A finger on the view (by name or text): down and up at its centre, to the window, where the top view takes it. */
	public void touch(String target) throws Exception {
		View root = top().getWindow().getDecorView(), v = named(target);
		if (v == null && (v = findText(root, target)) == null)
			throw new IllegalArgumentException("no visible view named or showing \"" + target + "\"\n" + screen());
		int[] xy = new int[2];
		v.getLocationInWindow(xy);
		// This is the centre in window coordinates. A view at (100,200), 50x30 in size, is touched
		// at (125,215).
		float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
			android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, x, y, 0);
			e.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
			root.dispatchTouchEvent(e);
		}
		settle();
	}

	/** Types text into a field (by name; for a custom view, its text field), replacing its text. */
	public void type(String name, String text) throws Exception {
		View v = named(name);
		// A named view that is not a text field is a custom view. Its first EditText named "name."
		// is used instead.
		if (!(v instanceof TextView))
			v = namedEditText(name);
		if (v == null)
			throw new IllegalArgumentException("no visible text field named \"" + name + "\"\n" + screen());
		v.requestFocus();
		((TextView) v).setText(text);
		settle();
	}

	/** Picks an item of the screen's menu (its toolbar's: the options menu the app built) by its title. */
	public void menu(String title) throws Exception {
		Menu m = appMenu(top());
		MenuItem it = m == null ? null : menuItem(m, title);
		if (it == null)
			throw new IllegalArgumentException("no menu item \"" + title + "\"\n" + screen());
		// performItemAction is called by reflection because the concrete menu class has it and the
		// Menu interface does not.
		m.getClass().getMethod("performItemAction", MenuItem.class, int.class).invoke(m, it, 0);
		settle();
	}

	/**
	 * The menu the host built for the screen: the options menu goes into the toolbar set as the action bar,
	 * created once and again only when the app invalidates it; read here, never built anew.
	 */
	private static Menu appMenu(Activity a) {
		// The first Toolbar's menu is used; with no toolbar this returns null.
		for (View tb : views(a.getWindow().getDecorView()))
			if (tb instanceof android.support.v7.widget.Toolbar)
				return ((android.support.v7.widget.Toolbar) tb).getMenu();
		return null;
	}

	private static MenuItem menuItem(Menu m, String title) {
		for (int i = 0; i < m.size(); i++) {
			MenuItem it = m.getItem(i);
			// Titles are compared trimmed and ignoring case. Submenus are searched depth-first.
			if (it.getTitle() != null && it.getTitle().toString().trim().equalsIgnoreCase(title.trim()))
				return it;
			if (it.hasSubMenu() && (it = menuItem(it.getSubMenu(), title)) != null)
				return it;
		}
		return null;
	}

	/** The back key: to a showing dialog, else to the activity (B4A: activity_keypress). */
	public void back() throws Exception {
		List<Dialog> ds = dialogs();
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		if (!ds.isEmpty()) {
			Dialog d = ds.get(ds.size() - 1);
			d.dispatchKeyEvent(down);
			d.dispatchKeyEvent(up);
		} else {
			Activity a = top();
			a.dispatchKeyEvent(down);
			a.dispatchKeyEvent(up);
		}
		settle();
	}

	/** Lets ms of real (and looper) time pass, then settles. */
	public void waitMs(long ms) throws Exception {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long end = now() + ms, last = now();
		while (now() < end) {
			host();
			long t = now();
			looper.idleFor(Duration.ofMillis(Math.max(0, t - last)));
			last = t;
			checkFailure();
			Thread.sleep(STEP_MS);
		}
		settle();
	}

	/** The way in: registers the server 127.0.0.1 from main and logs in as admin; ends on the menu. */
	public void logIn() throws Exception {
		tap("butDaftar");
		type("tNama", "Kantor");
		type("tIP", "127.0.0.1");
		tap("butCekDB");
		tap("butSimpan");
		tap("butLogin");
		tap("butPilihServer");
		tap("Kantor");
		type("tUser", "admin");
		type("tPass", "admin");
		tap("butLogin");
	}

	/** Taps the check box of the list row that shows the text (the nearest check box around that text). */
	public void check(String rowText) throws Exception {
		View t = findText(current().getWindow().getDecorView(), rowText);
		// This climbs from the text to the nearest ancestor that holds a check box. If the text is
		// not found, nothing is tapped and the call throws.
		for (View p = t; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
			CompoundButton box = p instanceof ViewGroup ? find(p, CompoundButton.class) : null;
			if (box != null) {
				box.performClick();
				settle();
				return;
			}
		}
		throw new IllegalArgumentException("no row with a check box showing \"" + rowText + "\"\n" + screen());
	}

	/** Opens the toolbar's search field (its Search item), types the query and presses the search key. */
	public void search(String query) throws Exception {
		Menu m = appMenu(top());
		for (int i = 0; m != null && i < m.size(); i++) {
			if (m.getItem(i).getActionView() instanceof android.support.v7.widget.SearchView) {
				m.getItem(i).expandActionView();
				((android.support.v7.widget.SearchView) m.getItem(i).getActionView()).setQuery(query, true);
				settle();
				return;
			}
		}
		throw new IllegalStateException("no search field in the toolbar\n" + screen());
	}

	/** The barcode scanner (another app) reads a code: its result goes to the screen that asked for the scan. */
	public void scan(String barcode) throws Exception {
		result(com.AB.ABZxing.ABZxing.ACTION_SCAN,
				new Intent().putExtra("SCAN_RESULT", barcode).putExtra("SCAN_RESULT_FORMAT", "EAN_13"));
	}

	/** The content chooser (another app) picks a file: its path goes to the screen that asked for content. */
	public void pick(String path) throws Exception {
		result(Intent.ACTION_CHOOSER, new Intent().setData(android.net.Uri.parse(path)));
	}

	/** The system's permission dialog: answers the screen's pending permission request, granted or denied. */
	public void permission(boolean granted) throws Exception {
		Activity a = top();
		ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
		// A request can be answered only once.
		if (r == null || r == permissionAnswered)
			throw new IllegalStateException("no permission was asked for\n" + screen());
		permissionAnswered = r;
		notLaunched.removeIf(i -> i.contains("action.REQUEST_PERMISSIONS")); // the system's dialog closes
		// Zeros mean PERMISSION_GRANTED, so a granted answer keeps this array as it is.
		int[] results = new int[r.requestedPermissions.length];
		if (granted)
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
		else
			java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
		a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
		settle();
	}

	/** The push service delivers a message (id, title, body) to the app's messaging service. */
	public void push(String id, String title, String body) throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		app.startService(new Intent(app, firebasemessaging.class).putExtra("id", id).putExtra("title", title)
				.putExtra("body", body));
		settle();
	}

	/** The user taps the posted notification with that title: its content intent is sent, and it is cancelled. */
	public void tapNotification(String title) throws Exception {
		for (android.service.notification.StatusBarNotification n : notifications().getActiveNotifications()) {
			android.app.Notification no = n.getNotification();
			if (sameText(no.extras.getCharSequence(android.app.Notification.EXTRA_TITLE), title)) {
				no.contentIntent.send();
				// The notification is cancelled only when it is auto-cancel, as the system would
				// do.
				if ((no.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0)
					notifications().cancel(n.getTag(), n.getId());
				settle();
				return;
			}
		}
		throw new IllegalArgumentException("no notification \"" + title + "\"\n" + screen());
	}

	private static android.app.NotificationManager notifications() {
		return RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
	}

	/** Hands the result of the other app the current screen started (for a result, with that action) back to it. */
	private void result(String action, Intent data) throws Exception {
		Activity a = current();
		org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		// Only the latest start-for-result is consumed, and its action must match.
		if (r == null || !action.equals(r.intent.getAction()))
			throw new IllegalStateException("no " + action + " was asked for\n" + screen());
		notLaunched.remove(r.intent.toString());
		shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, data);
		settle();
	}

	// ---------------------------------------------------------------- finding views

	/** Visible views under root, in drawing order (parents first). */
	private static List<View> views(View root) {
		List<View> l = new ArrayList<>();
		collect(root, l);
		return l;
	}

	private static void collect(View v, List<View> l) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		l.add(v);
		// AdapterView children are not walked. Their rows are read through the adapter.
		if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				collect(g.getChildAt(i), l);
		}
	}

	/** View -> module field name of the current activity (class module fields as owner.field). */
	private Map<View, String> names() {
		Map<View, String> m = new IdentityHashMap<>();
		Activity a = current();
		if (a != null)
			scanFields(a, a.getClass(), "", m, new IdentityHashMap<>(), 0);
		return m;
	}

	private static void scanFields(Object owner, Class<?> cls, String prefix, Map<View, String> m,
			Map<Object, Boolean> seen, int depth) {
		// At most three levels of nested class modules are scanned. "seen" stops cycles between
		// modules.
		if (depth > 3)
			return;
		for (Field f : cls.getDeclaredFields()) {
			// B4A names views _name; a class module's own views may have plain names (cimknumberedit: edit)
			if (f.getType().isPrimitive() || f.isSynthetic())
				continue;
			boolean isStatic = Modifier.isStatic(f.getModifiers());
			if (!isStatic && owner == null)
				continue;
			Object o;
			try {
				f.setAccessible(true);
				o = f.get(isStatic ? null : owner);
			} catch (Exception e) {
				continue;
			}
			// The leading underscore is dropped and the name lowercased. A field "_butLogin" gives
			// "butlogin", and "_edit" inside module field "_cari" gives "cari.edit".
			String name = prefix + (f.getName().startsWith("_") ? f.getName().substring(1) : f.getName()).toLowerCase();
			if (o instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) o).getObject() instanceof View) {
				View v = (View) ((AbsObjectWrapper<?>) o).getObject();
				// When two fields hold the same view, the first name found is kept.
				if (!m.containsKey(v))
					m.put(v, name);
			} else if (o instanceof B4AClass && !(o instanceof Activity) && seen.put(o, Boolean.TRUE) == null) {
				scanFields(o, o.getClass(), name + ".", m, seen, depth + 1);
			}
		}
	}

	/** The visible view bound to the field of that name (case does not matter). */
	private View named(String name) {
		String n = name.trim().toLowerCase();
		for (Map.Entry<View, String> e : names().entrySet())
			if (e.getValue().equals(n) && e.getKey().isShown())
				return e.getKey();
		return null;
	}

	/** The first visible text field inside the custom view (class module) of that name. */
	private View namedEditText(String name) {
		String n = name.trim().toLowerCase() + ".";
		for (Map.Entry<View, String> e : names().entrySet())
			if (e.getValue().startsWith(n) && e.getKey() instanceof EditText && e.getKey().isShown())
				return e.getKey();
		return null;
	}

	private static boolean sameText(CharSequence a, String b) {
		return a != null && a.toString().trim().equalsIgnoreCase(b.trim());
	}

	/** A view showing the text under root (its clickable ancestor), or null. */
	private static View findText(View root, String text) {
		for (View v : views(root))
			if (v instanceof TextView && sameText(((TextView) v).getText(), text))
				return v;
		return null;
	}

	/** Taps the text: in the front dialog, else in the activity; list rows by their adapter. */
	private boolean tapText(String text) {
		List<Dialog> ds = dialogs();
		View root = !ds.isEmpty() ? ds.get(ds.size() - 1).getWindow().getDecorView()
				: top().getWindow().getDecorView();
		for (View v : views(root)) {
			if (v instanceof AdapterView && tapRow((AdapterView<?>) v, text))
				return true;
			if (v instanceof TextView && sameText(((TextView) v).getText(), text)) {
				View c = v;
				// The click goes to the nearest ancestor with a click listener. If there is none,
				// the text view itself is clicked.
				while (c != null && !c.hasOnClickListeners() && c.getParent() instanceof View)
					c = (View) c.getParent();
				(c != null && c.hasOnClickListeners() ? c : v).performClick();
				return true;
			}
		}
		return false;
	}

	private static boolean tapRow(AdapterView<?> list, String text) {
		Adapter ad = list.getAdapter();
		for (int p = 0; ad != null && p < ad.getCount(); p++) {
			// A null convertView builds a fresh row on each call.
			View row = ad.getView(p, null, list);
			for (View v : views(row)) {
				if (v instanceof TextView && sameText(((TextView) v).getText(), text)) {
					// Spinners are selected, not clicked.
					if (list instanceof AbsSpinner)
						list.setSelection(p);
					else
						list.performItemClick(row, p, ad.getItemId(p));
					return true;
				}
			}
		}
		return false;
	}

	// ---------------------------------------------------------------- screen output

	/** The screen as text: the activity's visible views, the showing dialogs, the last toast. */
	public String screen() {
		StringBuilder sb = new StringBuilder();
		Activity a = current();
		if (a == null) {
			sb.append("== (no activity: the app has closed) ==\n");
		} else {
			sb.append("== ").append(a.getClass().getSimpleName()).append(" ==\n");
			Map<View, String> names = names();
			dumpTree(a.getWindow().getDecorView().findViewById(android.R.id.content), names, sb, 0);
			Menu m = appMenu(a);
			StringBuilder mi = new StringBuilder();
			for (int i = 0; m != null && i < m.size(); i++)
				if (m.getItem(i).isVisible())
					mi.append(" [").append(m.getItem(i).getTitle()).append(']');
			if (mi.length() > 0)
				sb.append("menu:").append(mi).append('\n');
			ShadowActivity.PermissionsRequest p = shadowOf(a).getLastRequestedPermission();
			if (p != null && p != permissionAnswered)
				sb.append("permission asked: ").append(String.join(", ", p.requestedPermissions)).append('\n');
		}
		Dialog modal = Msgbox.getVisibleDialog();
		for (Dialog d : dialogs()) {
			sb.append("-- dialog").append(d == modal ? " (waits for an answer)" : "").append(" --\n");
			dumpTree(d.getWindow().getDecorView(), new IdentityHashMap<>(), sb, 1);
		}
		int n = ShadowToast.shownToastCount();
		if (n > 0)
			sb.append("toast").append(n > toastsSeen ? " (new)" : "").append(": ")
					.append(ShadowToast.getTextOfLatestToast()).append('\n');
		// Each dump marks the toasts shown since the previous dump as "(new)".
		toastsSeen = n;
		for (android.service.notification.StatusBarNotification sn : notifications().getActiveNotifications())
			sb.append("notification: ").append(sn.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE))
					.append(" - ").append(sn.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TEXT)).append('\n');
		for (String s : notLaunched)
			sb.append("started outside the app: ").append(s).append('\n');
		return sb.toString();
	}

	private static void dumpTree(View v, Map<View, String> names, StringBuilder sb, int depth) {
		if (v == null || v.getVisibility() != View.VISIBLE || v instanceof android.widget.Space)
			return;
		String name = names.get(v);
		String text = describe(v);
		boolean container = v instanceof ViewGroup && !(v instanceof AdapterView);
		// Unnamed containers without text are not printed, but their children are. Indentation
		// grows only under named views.
		if (name != null || text != null || !container) {
			for (int i = 0; i < depth; i++)
				sb.append("  ");
			sb.append(name != null ? name : "-").append("  ").append(v.getClass().getSimpleName());
			if (text != null)
				sb.append("  ").append(text);
			if (!v.isEnabled())
				sb.append("  (disabled)");
			sb.append('\n');
		}
		if (container) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				dumpTree(g.getChildAt(i), names, sb, name != null ? depth + 1 : depth);
		}
	}

	private static String describe(View v) {
		if (v instanceof CompoundButton)
			return (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + quote(((TextView) v).getText());
		if (v instanceof EditText) {
			EditText e = (EditText) v;
			// The hint is shown only while the field is empty.
			return quote(e.getText()) + (e.length() == 0 && e.getHint() != null ? " hint " + quote(e.getHint()) : "");
		}
		if (v instanceof TextView)
			return ((TextView) v).length() == 0 ? null : quote(((TextView) v).getText());
		if (v instanceof android.widget.ImageView && !(v instanceof android.widget.ImageButton)) {
			android.graphics.drawable.Drawable d = ((android.widget.ImageView) v).getDrawable();
			return d == null ? null : "image " + d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight();
		}
		if (v instanceof AdapterView) {
			AdapterView<?> l = (AdapterView<?>) v;
			Adapter ad = l.getAdapter();
			StringBuilder sb = new StringBuilder();
			if (l instanceof AbsSpinner) {
				View sel = l.getSelectedView();
				return sel == null ? null : rowText(sel);
			}
			int count = ad == null ? 0 : ad.getCount();
			sb.append(count).append(" rows");
			// At most 30 rows are listed; the count covers them all.
			for (int p = 0; p < Math.min(count, 30); p++)
				sb.append("\n      ").append(p).append(": ").append(rowText(ad.getView(p, null, l)));
			return sb.toString();
		}
		return null;
	}

	private static String rowText(View row) {
		StringBuilder sb = new StringBuilder();
		for (View v : views(row))
			if (v instanceof TextView && ((TextView) v).length() > 0)
				sb.append(sb.length() > 0 ? " | " : "").append(((TextView) v).getText());
		return sb.toString();
	}

	private static String quote(CharSequence s) {
		return "\"" + (s == null ? "" : s.toString().replace("\n", "\\n")) + "\"";
	}

	/** Saves the window (and the showing dialogs over it) as a PNG; needs GraphicsMode NATIVE. */
	public File png(String path) throws Exception {
		View root = top().getWindow().getDecorView();
		// Each size is at least 1, because createBitmap rejects zero sizes.
		Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		root.draw(c);
		for (Dialog d : dialogs()) {
			View dv = d.getWindow().getDecorView();
			// Each dialog dims what is below it and is drawn centred.
			c.drawColor(0x99000000);
			c.save();
			c.translate((bmp.getWidth() - dv.getWidth()) / 2f, (bmp.getHeight() - dv.getHeight()) / 2f);
			dv.draw(c);
			c.restore();
		}
		File f = new File(path).getAbsoluteFile();
		f.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(f)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}
}
