/*
 * Shows a paged sales recap report. It restores saved filter values, sends a search request to a
 * server, and fills a custom list with one row per transaction, plus grand totals and page
 * navigation. The Android lifecycle methods create a process-wide BA context once and wait for the
 * first layout. They then raise named events such as globals, activity_create and activity_resume,
 * which the static underscore methods handle. Static fields keep the filter range, keyword and
 * current page across instances. _loaddata builds and encrypts the request, the reply arrives
 * through _netcom_jobdone, and _showdata decrypts it, draws the rows and sets the navigation
 * buttons.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;

import com.AB.ABZxing.ABZxing;

import de.amberhome.locale.AHNumeric;
import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACSearchViewWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.torviro.IconButtonWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the BA runtime can add menu items and route events to this screen.
 * Only one live instance is tracked at a time, through mostCurrent.
 */
public class atvlapjual extends AppCompatActivity implements B4AActivity {

    /**
     * Instance whose events are handled. It is set in onCreate and onResume and cleared in
     * onPause. The deferred runnables check it, so work queued for a replaced or paused instance
     * does nothing.
     */
    public static atvlapjual mostCurrent;
    /**
     * Set by WaitForLayout once a non-zero layout width has been seen. Each onCreate resets it to
     * false, so every new instance waits for its own first layout.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create in this process has been raised. Its value is passed to
     * that event as the first-time flag, then cleared.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Process-wide BA context, built by the first onCreate and reused by later instances. Most
     * callbacks dereference it without a null check, so they rely on onCreate having run.
     */
    public static BA processBA;
    /**
     * Per-instance context, null until afterFirstLayout builds it. onResume uses that null to tell
     * a fresh create apart from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and turned into real menu entries in onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
    public final static boolean fullScreen = false;
    public final static boolean includeTitle = true;

    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it, so two copies of this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds processBA, loads the event subs and sets
        // the device scale. A later instance reuses processBA and instead finishes the older
        // instance left in previousOne.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.lorlaro.ipos5p",
                    "com.lorlaro.ipos5p.atvlapjual");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (atvlapjual).");
                previous.finish();
            }
        }
        // Marks the activity paused until afterFirstLayout clears the flag, which happens after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the shared reference to the old activity context until afterFirstLayout stores the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // waitForLayout is handed to the starter helper. When the call returns true, the layout
        // check is also posted here to run after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while the layout was pending. In that case
        // nothing is built for this one.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlapjual");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering at zero for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvlapjual", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then activity globals are initialized before activity_create is
        // raised. This order matters because _activity_create uses the wrapper objects that
        // _globals assigns; without it those fields would still be null.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (atvlapjual) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared right after the first create, so every later instance receives false.
        isFirst = false;
        // The activity_create handler can finish or replace this instance. The resume step is then
        // skipped, because the instance is no longer current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvlapjual) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection. Any failure only
        // prints a stack trace.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When an activity_actionbarhomeclick handler exists, which this class defines, the home
        // button is enabled through reflection. Exceptions are printed and otherwise ignored.
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation entirely, so the items from menuItems
        // are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no items added through addMenuItem, no menu entries come from this path.
        if (menuItems == null)
            return false;
        for (final B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // Items flagged addToBar get setShowAsAction(1) through reflection. A
                    // reflection failure leaves the item in its default place.
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each item's event name is lower-cased with BA.cul. A click then raises <name>_click,
            // with the item's title as sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the item id compared here is turned into activity_actionbarhomeclick, which
        // finishes the activity. Any other id goes to the default handling.
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook result is ignored, and true is always returned so the menu is shown.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The focus event is raised only when a handler for it exists. This class defines none, so
        // nothing is raised.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Class object used as the event target when the filter dialog and the network job are
     * initialized. Their events are therefore looked up among this class's static methods.
     */
    public static Class<?> getObject() {
        return atvlapjual.class;
    }

    /**
     * Cached results of subExists. They are looked up on the first key event of each instance and
     * reused after that.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later the back key is deferred to the next handler pass and is always
            // reported as consumed. Any finish happens later, inside HandleKeyDelayed.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled synchronously. When the handler does not consume the key,
                // default processing runs.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs activity_keypress either immediately or posted to the handler. The key code is kept in
     * kc for the posted case.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A handler result of null or true consumes the key. A result of false finishes the
            // activity for the back key and returns false for any other key, so default processing
            // runs.
            if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        // Same one-time lookup and caching as for key-down, but for activity_keyup.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // As with key-down, a null or true result consumes the key-up. Only false falls
            // through to the default.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so later getIntent calls see it instead of the one that started
        // the activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null until afterFirstLayout. A pause that arrives before the first layout
        // is therefore ignored apart from the super call.
        if (_activity == null)
            return;
        // A stale instance that is no longer current raises no pause event.
        if (this != mostCurrent)
            return;
        // Closes any message box still open before the pause event runs.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvlapjual) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause gets isFinishing as its UserClosed flag. _activity_pause saves the filter
        // settings only when that flag is true.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // With mostCurrent cleared, ResumeMessage and WaitForLayout runnables still queued for
        // this instance do nothing.
        mostCurrent = null;

        // The instance is kept only when it is not finishing, so a later onCreate can finish this
        // left-over instance.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // The resume event is posted to the handler instead of raised here. ResumeMessage then
            // checks that this instance is still current when it runs.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Holds the instance weakly. When it runs, activity_resume is raised only if that same
     * instance is still mostCurrent, so a resume posted for an instance paused or replaced in the
     * meantime is dropped.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            atvlapjual mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvlapjual) Resume **");
            // Checked again after logging, so the event is raised only for the current instance.
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Polls every 5 ms until the root layout of mostCurrent has a non-zero width, then calls
     * afterFirstLayout exactly once per created instance.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Returns early when another posting already completed the first layout.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the layout has not been measured yet, so the check is posted
            // again after 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Pins the layout params to the measured size before the activity code starts placing
            // views.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // The result is forwarded to processBA first. The hook then receives the request and
        // result codes but not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission. Each event carries the
        // permission name and true when its result code is 0, and is sent through
        // raiseEventFromDifferentThread.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    private static void initializeGlobals() {
        // Raises the globals event, which runs _globals and creates the wrapper objects for this
        // instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the package's main class through reflection. Any
            // failure is rethrown as a RuntimeException, which aborts afterFirstLayout.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public boolean _onCreateOptionsMenu(Menu menu) {
        // Returns true only when an activity_createmenu handler exists. This class defines one, so
        // the menu is built by _activity_createmenu.
        if (processBA.subExists("activity_createmenu")) {
            processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
            return true;
        }
        return false;
    }

    public Common __c = null;
    public static boolean _search_modul = false;
    /**
     * Created in _process_globals. This class never reads it.
     */
    public static Object processLock = null;
    public ACToolbarDarkWrapper _toolbar = null;
    public ABZxing barcodeScanner = null;
    public AHNumeric numericFormatter = null;
    public ACActionBar actionBar = null;
    public ACSearchViewWrapper searchView = null;
    public ACMenuItemWrapper menuItemFilter = null;
    public XmlLayoutBuilder xmlBuilder = null;
    /**
     * Report list. _loaddata and _showdata both clear it, and _showdata adds one row panel per
     * transaction.
     */
    public ccustomlistview _lstdata = null;
    /**
     * Public static title. When it is blank after trimming, _activity_create uses the fixed
     * default title. Only _process_globals resets it.
     */
    public static String _title_activity = "";
    /**
     * Zero-based page index sent as CurrPage. _showdata replaces it with the server's CurrPage and
     * wraps it to 0 when it points past the last page. Page 0 is displayed as "Hal 1".
     */
    public static int _currentpage = 0;
    /**
     * Keyword sent with each request. After every reply, _showdata overwrites it with the server's
     * Filter value.
     */
    public static String _searchkeyword = "";
    /**
     * Menu item id. _globals sets it to 4, _activity_createmenu uses it for the Filter item, and
     * _toolbar_menuitemclick compares clicks against it.
     */
    public static int _menu_item_filter = 0;
    public static boolean _menu_del_is_created = false;
    public static boolean _menu_search_is_created = false;
    /**
     * Reset to 0 by _globals and _loaddata. It is not read in this class.
     */
    public static int _datapagestore = 0;
    public IconButtonWrapper _butprev = null;
    public IconButtonWrapper _butnext = null;
    public PanelWrapper _pnlnav = null;
    public PanelWrapper _pnltot = null;
    public LabelWrapper _lblsubtot = null;
    public LabelWrapper _lblsubbyr = null;
    public LabelWrapper _lblnavinfo = null;
    public PanelWrapper _pnlnavblok = null;
    public cdialogfilterjual _dialogfilter = null;
    /**
     * Start and end of the date range as tick counts. They are restored from statemanager in
     * _activity_create and default to today at hour 0 and hour 23.
     */
    public static long _tglawal = 0L;
    public static long _tglsampai = 0L;
    /**
     * Customer or supplier code range sent as keysupel1 and keysupel2. It is empty when nothing
     * was saved.
     */
    public static String _kodesupelawal = "";
    public static String _kodesupelsampai = "";
    /**
     * Transaction number range sent as keynotrd1 and keynotrd2. It is empty when nothing was
     * saved.
     */
    public static String _notransawal = "";
    public static String _notranssampai = "";
    /**
     * References to the app's other modules. Each is declared null here and never assigned in this
     * class.
     */
    public com.lorlaro.ipos5p.main _main = null;
    public com.lorlaro.ipos5p.mappconfig _mappconfig = null;
    public com.lorlaro.ipos5p.atvmenu _atvmenu = null;
    public com.lorlaro.ipos5p.atvlogin _atvlogin = null;
    public com.lorlaro.ipos5p.mdbutils _mdbutils = null;
    public com.lorlaro.ipos5p.mmenusub _mmenusub = null;
    public com.lorlaro.ipos5p.atvmenusub _atvmenusub = null;
    public com.lorlaro.ipos5p.atvbeliae _atvbeliae = null;
    public com.lorlaro.ipos5p.atvlapbeliharian _atvlapbeliharian = null;
    public com.lorlaro.ipos5p.atvjualreturae _atvjualreturae = null;
    public com.lorlaro.ipos5p.atvjual _atvjual = null;
    public com.lorlaro.ipos5p.atvjualae _atvjualae = null;
    public com.lorlaro.ipos5p.atvjualpesananae _atvjualpesananae = null;
    public com.lorlaro.ipos5p.atvkasirae _atvkasirae = null;
    public com.lorlaro.ipos5p.atvakunkaskeluar _atvakunkaskeluar = null;
    public com.lorlaro.ipos5p.atvkasir _atvkasir = null;
    public com.lorlaro.ipos5p.atvbelireturae _atvbelireturae = null;
    public com.lorlaro.ipos5p.atvmasterpelangganae _atvmasterpelangganae = null;
    public com.lorlaro.ipos5p.atvmasterpelanggan _atvmasterpelanggan = null;
    public com.lorlaro.ipos5p.miposutils _miposutils = null;
    public com.lorlaro.ipos5p.atvserverae _atvserverae = null;
    public com.lorlaro.ipos5p.firebasemessaging _firebasemessaging = null;
    public com.lorlaro.ipos5p.atvmasteritem _atvmasteritem = null;
    public com.lorlaro.ipos5p.atvmenusub2 _atvmenusub2 = null;
    public com.lorlaro.ipos5p.atvbelipesananae _atvbelipesananae = null;
    public com.lorlaro.ipos5p.httputils2service _httputils2service = null;
    public com.lorlaro.ipos5p.atvjualpesanan _atvjualpesanan = null;
    public com.lorlaro.ipos5p.atvakundataperkiraansub _atvakundataperkiraansub = null;
    public com.lorlaro.ipos5p.mutils _mutils = null;
    public com.lorlaro.ipos5p.atvmasteritemretur _atvmasteritemretur = null;
    public com.lorlaro.ipos5p.atvmobileprinter _atvmobileprinter = null;
    public com.lorlaro.ipos5p.atvakunkasmasukae _atvakunkasmasukae = null;
    public com.lorlaro.ipos5p.atvbeliretur _atvbeliretur = null;
    public com.lorlaro.ipos5p.atvmastersatuan _atvmastersatuan = null;
    public com.lorlaro.ipos5p.atvlapitemkartustok _atvlapitemkartustok = null;
    public com.lorlaro.ipos5p.atvbayarhutangae _atvbayarhutangae = null;
    public com.lorlaro.ipos5p.msecurity _msecurity = null;
    public com.lorlaro.ipos5p.atvlapneraca _atvlapneraca = null;
    public com.lorlaro.ipos5p.atvbeli _atvbeli = null;
    public com.lorlaro.ipos5p.atvlapjualitemretur _atvlapjualitemretur = null;
    public com.lorlaro.ipos5p.atvnotification _atvnotification = null;
    public com.lorlaro.ipos5p.atvlapbukubesar _atvlapbukubesar = null;
    public com.lorlaro.ipos5p.maccutils _maccutils = null;
    public com.lorlaro.ipos5p.atvakundaftarjurnalae _atvakundaftarjurnalae = null;
    public com.lorlaro.ipos5p.atvmasteritemae _atvmasteritemae = null;
    public com.lorlaro.ipos5p.imagedownloader _imagedownloader = null;
    public com.lorlaro.ipos5p.atvlaphutangjt _atvlaphutangjt = null;
    public com.lorlaro.ipos5p.atvbelipesanan _atvbelipesanan = null;
    public com.lorlaro.ipos5p.atvakundaftarjurnalsub _atvakundaftarjurnalsub = null;
    public com.lorlaro.ipos5p.atvmastersupplierae _atvmastersupplierae = null;
    public com.lorlaro.ipos5p.atvbayarhutang _atvbayarhutang = null;
    public com.lorlaro.ipos5p.atvlaplabarugi _atvlaplabarugi = null;
    public com.lorlaro.ipos5p.atvakundaftarjurnal _atvakundaftarjurnal = null;
    public com.lorlaro.ipos5p.starter _starter = null;
    public com.lorlaro.ipos5p.atvmastersalesae _atvmastersalesae = null;
    public com.lorlaro.ipos5p.atvmastersupplier _atvmastersupplier = null;
    public com.lorlaro.ipos5p.atvmastersales _atvmastersales = null;
    public com.lorlaro.ipos5p.atvmastermerek _atvmastermerek = null;
    public com.lorlaro.ipos5p.atvopnameitem _atvopnameitem = null;
    public com.lorlaro.ipos5p.atvopnameitemae _atvopnameitemae = null;
    public com.lorlaro.ipos5p.atvjualretur _atvjualretur = null;
    public com.lorlaro.ipos5p.atvnotificationae _atvnotificationae = null;
    public com.lorlaro.ipos5p.atvbyrpiutangae _atvbyrpiutangae = null;
    public com.lorlaro.ipos5p.atvlaphutangbayar _atvlaphutangbayar = null;
    public com.lorlaro.ipos5p.atvloginketoko _atvloginketoko = null;
    public com.lorlaro.ipos5p.atvakundataperkiraan _atvakundataperkiraan = null;
    public com.lorlaro.ipos5p.atvmasterjenisae _atvmasterjenisae = null;
    public com.lorlaro.ipos5p.atvlapjualharianchart _atvlapjualharianchart = null;
    public com.lorlaro.ipos5p.atvlaplabarugiperbulanchart _atvlaplabarugiperbulanchart = null;
    public com.lorlaro.ipos5p.atvlappiutangedar _atvlappiutangedar = null;
    public com.lorlaro.ipos5p.dateutils _dateutils = null;
    public com.lorlaro.ipos5p.atvakunkastransfer _atvakunkastransfer = null;
    public com.lorlaro.ipos5p.mdeviceinfo _mdeviceinfo = null;
    public com.lorlaro.ipos5p.atvlaplabarugiytd _atvlaplabarugiytd = null;
    public com.lorlaro.ipos5p.mdata _mdata = null;
    public com.lorlaro.ipos5p.atvakunkastransferae _atvakunkastransferae = null;
    public com.lorlaro.ipos5p.atvlaphutangedar _atvlaphutangedar = null;
    public com.lorlaro.ipos5p.atvlapbeli _atvlapbeli = null;
    public com.lorlaro.ipos5p.atvbyrpiutang _atvbyrpiutang = null;
    public com.lorlaro.ipos5p.atvakunkasmasuk _atvakunkasmasuk = null;
    public com.lorlaro.ipos5p.atvmastersatuanae _atvmastersatuanae = null;
    public com.lorlaro.ipos5p.atvmasteritemreturbeli _atvmasteritemreturbeli = null;
    public com.lorlaro.ipos5p.atvlapjualharian _atvlapjualharian = null;
    public com.lorlaro.ipos5p.atvinfoabout _atvinfoabout = null;
    public com.lorlaro.ipos5p.statemanager _statemanager = null;
    public com.lorlaro.ipos5p.mdimension _mdimension = null;
    public com.lorlaro.ipos5p.atvmastermerekae _atvmastermerekae = null;
    public com.lorlaro.ipos5p.atvlapjualbulananchart _atvlapjualbulananchart = null;
    public com.lorlaro.ipos5p.atvlaplabarugichart _atvlaplabarugichart = null;
    public com.lorlaro.ipos5p.atvakundataperkiraanae _atvakundataperkiraanae = null;
    public com.lorlaro.ipos5p.atvakunkaskeluarae _atvakunkaskeluarae = null;
    public com.lorlaro.ipos5p.atvmasterjenis _atvmasterjenis = null;
    public com.lorlaro.ipos5p.atvlappiutangjt _atvlappiutangjt = null;
    public com.lorlaro.ipos5p.atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;

    /**
     * Handles the toolbar up button by finishing the activity. Its presence also makes
     * onCreateOptionsMenu enable the home button.
     */
    public static String _activity_actionbarhomeclick() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Builds the report screen, restores the saved filter and requests the first page. Every later
     * line touches views from the loaded layout, so LoadLayout must come first.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.LoadLayout("atvreport", mostCurrent.activityBA);
        // The formatter gets its locale here, before any Format call below or in _showdata.
        mostCurrent.numericFormatter.Initialize2(mappconfig._app_locale);
        mostCurrent._activity.setColor(Colors.White);
        // The list's background is set to match the white activity background.
        mostCurrent._lstdata._backgroundcolor = Colors.White;
        mostCurrent._pnltot.setColor(mappconfig._app_lappnl_color);
        mostCurrent._pnlnav.setColor(mappconfig._app_navpnl_color);
        mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
        // A blank or whitespace-only _title_activity falls back to the fixed report title.
        if (_title_activity.trim().equals("")) {
            mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Laporan Penjualan Rekap"));
        } else {
            mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
        }
        mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
        mostCurrent.actionBar.setShowUpIndicator(true);
        mostCurrent._toolbar.InitMenuListener();
        // The dialog is initialized with the event prefix dialogFilter and this class as target.
        // Its return is handled by _dialogfilter_dialogreturn, whose name matches that prefix.
        mostCurrent._dialogfilter._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(), "dialogFilter");
        mostCurrent._dialogfilter._xkomponen();

        // The navigation buttons get asset icons with a single-space text and 3 px icon padding,
        // so they show the arrow image.
        BitmapDrawable nextIcon = new BitmapDrawable();
        nextIcon.Initialize(Common.LoadBitmap(File.getDirAssets(), "next_24.png").getObject());
        mostCurrent._butnext.setText(" ");
        mostCurrent._butnext.setIconPadding(3);
        mostCurrent._butnext.setIcon(false, nextIcon.getObject());
        BitmapDrawable prevIcon = new BitmapDrawable();
        prevIcon.Initialize(Common.LoadBitmap(File.getDirAssets(), "prev_24.png").getObject());
        mostCurrent._butprev.setText(" ");
        mostCurrent._butprev.setIconPadding(3);
        mostCurrent._butprev.setIcon(false, prevIcon.getObject());
        // center the navigation block horizontally
        mostCurrent._pnlnavblok.setLeft((int) (mostCurrent._activity.getWidth() / 2.0
                - mostCurrent._pnlnavblok.getWidth() / 2.0));

        // The totals label is right-aligned and shows a formatted zero until data arrives. It is
        // placed 10 dip from the left, is 95% of the activity width wide and 30 dip tall.
        mostCurrent._lblsubtot.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
        mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence(mostCurrent.numericFormatter.Format(0.0)));
        mostCurrent._lblsubtot.SetLayout(Common.DipToCurrent(10), Common.DipToCurrent(0),
                Common.PerXToCurrent(95.0F, mostCurrent.activityBA), Common.DipToCurrent(30));
        mostCurrent._lblsubbyr.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
        mostCurrent._lblsubbyr.setText(BA.ObjectToCharSequence(mostCurrent.numericFormatter.Format(0.0)));
        // The payment totals label is placed directly under the totals label: its top equals the
        // totals label's top plus its height.
        mostCurrent._lblsubbyr.SetLayout(Common.DipToCurrent(10),
                mostCurrent._lblsubtot.getTop() + mostCurrent._lblsubtot.getHeight(),
                Common.PerXToCurrent(95.0F, mostCurrent.activityBA), Common.DipToCurrent(30));
        mostCurrent._lblnavinfo.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
        // Shows "-" until _showdata reports a page count.
        mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));

        // restore the last used filter, defaulting to today
        _tglawal = (long) Double.parseDouble(statemanager.GetValue(mostCurrent.activityBA,
                "dtTglAwal", BA.NumberToString(dateutils._sethour(mostCurrent.activityBA, DateTime.getNow(), 0))));
        // Saved values are strings of tick counts. They are parsed as double and then truncated to
        // long, so a string in decimal form still converts.
        _tglsampai = (long) Double.parseDouble(statemanager.GetValue(mostCurrent.activityBA,
                "dtTglSampai", BA.NumberToString(dateutils._sethour(mostCurrent.activityBA, DateTime.getNow(), 23))));
        // Code and number ranges default to empty strings when nothing was saved.
        _kodesupelawal = statemanager.GetValue(mostCurrent.activityBA, "sKdSupelAwal", "");
        _kodesupelsampai = statemanager.GetValue(mostCurrent.activityBA, "sKdSupelSampai", "");
        _notransawal = statemanager.GetValue(mostCurrent.activityBA, "sNoTransAwal", "");
        _notranssampai = statemanager.GetValue(mostCurrent.activityBA, "sNoTransSampai", "");
        // The first request uses the restored filter, page 0 from _globals and an empty keyword.
        _loaddata();
        return "";
    }

    /**
     * Rebuilds the menu with one Filter item. It uses id _menu_item_filter and order 5, shows the
     * search_w drawable, and always appears on the toolbar.
     */
    public static String _activity_createmenu(ACMenuWrapper _menu) throws Exception {
        _menu.Clear();
        new ACMenuItemWrapper();
        _menu.Add2(_menu_item_filter, 5, BA.ObjectToCharSequence("Filter"),
                mostCurrent.xmlBuilder.GetDrawable("search_w"))
                .setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
        return "";
    }

    /**
     * Settings are written only when the user closes the screen. A pause for any other reason
     * keeps them only in memory.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        if (_userclosed) {
            statemanager._savesettings(mostCurrent.activityBA);
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    /**
     * A scanned barcode becomes the search keyword and reloads from page 0.
     */
    public static String _bcscan_barcodefound(String _barcodevalue, String _bctype) throws Exception {
        _searchkeyword = _barcodevalue;
        _currentpage = 0;
        _loaddata();
        return "";
    }

    public static String _bcscan_canceled() throws Exception {
        return "";
    }

    /**
     * Starts a scan with event prefix BCScan. Results arrive in _bcscan_barcodefound or
     * _bcscan_canceled.
     */
    public static String _butbarcode_click() throws Exception {
        mostCurrent.barcodeScanner.ABGetBarcode(mostCurrent.activityBA, "BCScan", "");
        return "";
    }

    /**
     * Moves one page forward before reloading. _showdata disables this button on the last page and
     * wraps an out-of-range page back to 0.
     */
    public static String _butnext_click() throws Exception {
        _currentpage++;
        _loaddata();
        return "";
    }

    /**
     * Moves one page back before reloading. _showdata disables this button on the first page.
     */
    public static String _butprev_click() throws Exception {
        _currentpage--;
        _loaddata();
        return "";
    }

    /**
     * Builds one white row panel with five labels. The left column holds the transaction number
     * above the date and customer line. The right column holds the item count above the total, and
     * the payment line sits under them.
     */
    public static PanelWrapper _createrowpanel(String _notransaksi, String _total, String _jmlitem, String _keterangan,
            String _pembayaran, int _lebar, int _tinggi) throws Exception {
        Reflection reflector = new Reflection();
        PanelWrapper pnlRow = new PanelWrapper();
        pnlRow.Initialize(mostCurrent.activityBA, "");
        pnlRow.setColor(Colors.White);
        LabelWrapper lblNoTrans = new LabelWrapper();
        LabelWrapper lblTotal = new LabelWrapper();
        LabelWrapper lblJmlItem = new LabelWrapper();
        LabelWrapper lblKeterangan = new LabelWrapper();
        LabelWrapper lblPembayaran = new LabelWrapper();

        lblNoTrans.Initialize(mostCurrent.activityBA, "");
        lblNoTrans.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
        lblNoTrans.setText(BA.ObjectToCharSequence(_notransaksi));
        lblNoTrans.setTextSize(mdimension._list_text_size_bottom);
        lblNoTrans.setTextColor(Colors.Black);

        lblKeterangan.Initialize(mostCurrent.activityBA, "");
        lblKeterangan.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
        lblKeterangan.setText(BA.ObjectToCharSequence(_keterangan));
        lblKeterangan.setTextSize(mdimension._list_text_size_bottom);
        lblKeterangan.setTextColor(Colors.Black);

        lblTotal.Initialize(mostCurrent.activityBA, "");
        lblTotal.setGravity(Bit.Or(Gravity.TOP, Gravity.RIGHT));
        lblTotal.setText(BA.ObjectToCharSequence(_total));
        lblTotal.setTextSize(mdimension._list_text_size_bottom);
        lblTotal.setTextColor(Colors.Gray);
        // The total label is forced to a single line through reflection, so a long amount does not
        // wrap.
        reflector.Target = lblTotal.getObject();
        reflector.RunMethod2("setSingleLine", BA.ObjectToString(true), "java.lang.boolean");

        lblJmlItem.Initialize(mostCurrent.activityBA, "");
        lblJmlItem.setGravity(Bit.Or(Gravity.TOP, Gravity.RIGHT));
        lblJmlItem.setText(BA.ObjectToCharSequence(_jmlitem));
        lblJmlItem.setTextSize(mdimension._list_text_size_bottom);
        lblJmlItem.setTextColor(Colors.Gray);

        lblPembayaran.Initialize(mostCurrent.activityBA, "");
        lblPembayaran.setGravity(Bit.Or(Gravity.TOP, Gravity.RIGHT));
        lblPembayaran.setText(BA.ObjectToCharSequence(_pembayaran));
        lblPembayaran.setTextSize(mdimension._list_text_size_bottom);
        lblPembayaran.setTextColor(Colors.Gray);

        // Each label is _tinggi minus 4 dip tall. With the 50 dip height used by _showdata, that
        // gives 46 dip.
        pnlRow.AddView(lblNoTrans.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(5), Common.DipToCurrent(300),
                _tinggi - Common.DipToCurrent(4));
        pnlRow.AddView(lblKeterangan.getObject(), Common.DipToCurrent(10), lblNoTrans.getTop() + Common.DipToCurrent(20),
                Common.DipToCurrent(200), _tinggi - Common.DipToCurrent(4));
        // Right-column labels start at _lebar minus 110 dip and are 100 dip wide, so they end 10
        // dip from the right edge. For example, with width 1080 and density 3 they span 750 to
        // 1050.
        pnlRow.AddView(lblJmlItem.getObject(), _lebar - Common.DipToCurrent(110), Common.DipToCurrent(5),
                Common.DipToCurrent(100), _tinggi - Common.DipToCurrent(4));
        pnlRow.AddView(lblTotal.getObject(), _lebar - Common.DipToCurrent(110), lblNoTrans.getTop() + Common.DipToCurrent(20),
                Common.DipToCurrent(100), _tinggi - Common.DipToCurrent(4));
        // The payment label starts at _lebar minus 310 dip and is 300 dip wide, so it ends at the
        // same right margin. Its top is 20 dip below the total, which is 20 dip below the
        // transaction number at 5 dip, giving 45 dip.
        pnlRow.AddView(lblPembayaran.getObject(), _lebar - Common.DipToCurrent(310), lblTotal.getTop() + Common.DipToCurrent(20),
                Common.DipToCurrent(300), _tinggi - Common.DipToCurrent(4));
        return pnlRow;
    }

    /**
     * Copies the six filter values from the dialog whatever _result is, stores them, and reloads
     * from page 0.
     */
    public static String _dialogfilter_dialogreturn(int _result) throws Exception {
        _tglawal = mostCurrent._dialogfilter._gettglawal();
        _tglsampai = mostCurrent._dialogfilter._gettglakhir();
        _kodesupelawal = mostCurrent._dialogfilter._getsupelawal();
        _kodesupelsampai = mostCurrent._dialogfilter._getsupelsampai();
        _notransawal = mostCurrent._dialogfilter._getnotrsawal();
        _notranssampai = mostCurrent._dialogfilter._getnotrssampai();
        // Values are handed to statemanager under the same keys that _activity_create reads back
        // with GetValue. Dates are stored as number strings.
        statemanager._setsetting(mostCurrent.activityBA, "sNoTransAwal", _notransawal);
        statemanager._setsetting(mostCurrent.activityBA, "sNoTransSampai", _notranssampai);
        statemanager._setsetting(mostCurrent.activityBA, "dtTglAwal", BA.NumberToString(_tglawal));
        statemanager._setsetting(mostCurrent.activityBA, "dtTglSampai", BA.NumberToString(_tglsampai));
        statemanager._setsetting(mostCurrent.activityBA, "sKdSupelAwal", _kodesupelawal);
        statemanager._setsetting(mostCurrent.activityBA, "sKdSupelSampai", _kodesupelsampai);
        // A new filter always starts again at the first page.
        _currentpage = 0;
        _loaddata();
        return "";
    }

    /**
     * Shows the dialog, then fills it with the current filter, so it always opens with the values
     * last used.
     */
    public static String _showfilterdialog() throws Exception {
        mostCurrent._dialogfilter._show();
        mostCurrent._dialogfilter._settglawal(_tglawal);
        mostCurrent._dialogfilter._settglakhir(_tglsampai);
        mostCurrent._dialogfilter._setsupelawal(_kodesupelawal);
        mostCurrent._dialogfilter._setsupelsampai(_kodesupelsampai);
        mostCurrent._dialogfilter._setnotrsawal(_notransawal);
        mostCurrent._dialogfilter._setnotrssampai(_notranssampai);
        return "";
    }

    /**
     * Receives a record chosen in a selector screen. Source sc_sup supplies a customer or supplier
     * code, and sc_jual supplies a transaction number. Any other source is ignored.
     */
    public static String _getresult(String _source, Object _trans) throws Exception {
        if (_source.equals("sc_sup")) {
            miposutils._tdatasupel supplier = (miposutils._tdatasupel) _trans;
            // Only the exact key SupelAwal fills the start code. Any other key fills the end code.
            if (mostCurrent._dialogfilter._getselectorkey().equals("SupelAwal")) {
                mostCurrent._dialogfilter._setsupelawal(supplier.kode);
            } else {
                mostCurrent._dialogfilter._setsupelsampai(supplier.kode);
            }
            // The selector key is cleared after use, so a later result does not reuse it.
            mostCurrent._dialogfilter._setselectorkey("");
        } else if (_source.equals("sc_jual")) {
            miposutils._theaderitem header = (miposutils._theaderitem) _trans;
            // Only the exact key NoTrsAwal fills the start number. Any other key fills the end
            // number.
            if (mostCurrent._dialogfilter._getselectorkey().equals("NoTrsAwal")) {
                mostCurrent._dialogfilter._setnotrsawal(header.notransaksi);
            } else {
                mostCurrent._dialogfilter._setnotrssampai(header.notransaksi);
            }
            mostCurrent._dialogfilter._setselectorkey("");
        }
        return "";
    }

    /**
     * Runs for each new instance through the globals event, before activity_create. It creates
     * fresh wrappers and resets the page, keyword and filter; _activity_create then restores the
     * filter from saved settings.
     */
    public static String _globals() throws Exception {
        mostCurrent._toolbar = new ACToolbarDarkWrapper();
        mostCurrent.barcodeScanner = new ABZxing();
        mostCurrent.numericFormatter = new AHNumeric();
        mostCurrent.actionBar = new ACActionBar();
        mostCurrent.searchView = new ACSearchViewWrapper();
        mostCurrent.menuItemFilter = new ACMenuItemWrapper();
        mostCurrent.xmlBuilder = new XmlLayoutBuilder();
        mostCurrent._lstdata = new ccustomlistview();
        mostCurrent._butprev = new IconButtonWrapper();
        mostCurrent._butnext = new IconButtonWrapper();
        mostCurrent._pnlnav = new PanelWrapper();
        mostCurrent._pnltot = new PanelWrapper();
        _currentpage = 0;
        _searchkeyword = "";
        // Id of the Filter menu item, checked in _toolbar_menuitemclick.
        _menu_item_filter = 4;
        _menu_del_is_created = false;
        _menu_search_is_created = false;
        _datapagestore = 0;
        mostCurrent._lblsubtot = new LabelWrapper();
        mostCurrent._lblsubbyr = new LabelWrapper();
        mostCurrent._lblnavinfo = new LabelWrapper();
        mostCurrent._pnlnavblok = new PanelWrapper();
        mostCurrent._dialogfilter = new cdialogfilterjual();
        _tglawal = 0L;
        _tglsampai = 0L;
        _kodesupelawal = "";
        _kodesupelsampai = "";
        _notransawal = "";
        _notranssampai = "";
        return "";
    }

    /**
     * Handles the reply of every NetCom job. The progress dialog is hidden for all of them, but
     * only a searchData job that passes both checks is shown.
     */
    public static String _netcom_jobdone(cimknetcommjob _job) throws Exception {
        Common.ProgressDialogHide();
        if (_job._jobname.equals("searchData")) {
            // The reply must not be an error response and must be a valid response. Otherwise the
            // list stays empty, as cleared by _loaddata.
            if (!mutils._iserrorresponse(mostCurrent.activityBA, _job._responsetext)) {
                if (mutils._isvalidresponse(mostCurrent.activityBA, _job._responsetext)) {
                    _showdata(_job._responsetext);
                }
            }
        }
        return "";
    }

    /**
     * Runs once per process. It resets _title_activity and creates processLock.
     */
    public static String _process_globals() throws Exception {
        _search_modul = false;
        processLock = new Object();
        _title_activity = "";
        return "";
    }

    /**
     * Reloads the current page with the current filter and keyword.
     */
    public static String _saveok() throws Exception {
        _loaddata();
        return "";
    }

    /**
     * Collapses the search view and its menu item, then loads page 0 for the typed query.
     */
    public static String _search_querysubmitted(String _query) throws Exception {
        mostCurrent.searchView.setIconfied(true);
        mostCurrent.menuItemFilter.setItemCollapsed(true);
        _searchkeyword = _query;
        _currentpage = 0;
        _loaddata();
        return "";
    }

    /**
     * Clears the list, builds the request from the static filter fields and sends it. The reply is
     * handled asynchronously in _netcom_jobdone.
     */
    public static String _loaddata() throws Exception {
        // Old rows are removed as soon as a load starts, so stale data is not shown while the
        // request is pending.
        mostCurrent._lstdata._clear();
        _datapagestore = 0;
        clocaldatabase cdb = new clocaldatabase();
        cdb._initialize(processBA, main._sqldb);
        httpjob netCom = new httpjob();
        StringUtils stringUtils = new StringUtils();
        netCom._initialize(processBA, "searchData", getObject());
        // The database token is URL-encoded as UTF8 and sent with the request.
        String mdUrl = stringUtils.EncodeUrl(cdb._getmtkn(), "UTF8");
        // The auth key is derived from the fixed string lapjual.
        String authKey = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA, "lapjual");
        cjsonbuilder jsonB = new cjsonbuilder();
        jsonB._initialize(processBA);
        // The payload is an array named FormParam holding one object with eight values: keyword,
        // both dates, both transaction numbers, both codes and CurrPage.
        jsonB._beginarray("FormParam");
        jsonB._initjsonmap();
        jsonB._putvalue("keyword", _searchkeyword);
        jsonB._putvalue("keytglawal", mutils._formatdbdate(mostCurrent.activityBA, _tglawal));
        jsonB._putvalue("keytglsampai", mutils._formatdbdate(mostCurrent.activityBA, _tglsampai));
        jsonB._putvalue("keynotrd1", _notransawal);
        jsonB._putvalue("keynotrd2", _notranssampai);
        jsonB._putvalue("keysupel1", _kodesupelawal);
        jsonB._putvalue("keysupel2", _kodesupelsampai);
        jsonB._putvalue("CurrPage", _currentpage);
        jsonB._appendprettyjson();
        jsonB._closearray();
        String outputJson = jsonB._getjsonoutput();
        // Local apps encrypt the payload URL-safe, and cloud apps encrypt it with the request key.
        // An app type matching neither sends the JSON unencrypted.
        if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) {
            outputJson = msecurity.encryptDataUrlSafe(mostCurrent.activityBA, outputJson);
        } else if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) {
            outputJson = msecurity.encryptWithKey(mostCurrent.activityBA, outputJson, msecurity._key_data_req);
        }
        cimknetcommjob job = new cimknetcommjob();
        // The job uses event prefix NetCom and this class as target, so its reply reaches
        // _netcom_jobdone. The command name searchData is the name checked there.
        job._initialize(processBA, "NetCom", mappconfig._conn_type, getObject());
        job._sendrequest(mappconfig._srv_host, "searchData", authKey, outputJson, mdUrl);
        return "";
    }

    /**
     * Decodes the server reply and fills the list, totals, subtitle and page controls.
     */
    public static String _showdata(String _json) throws Exception {
        // the first four characters of the response are not part of the payload
        String s2 = _json.substring(4);
        // Decryption mirrors the encryption chosen in _loaddata for the same app type.
        if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) {
            s2 = msecurity.decryptDataUrlSafe(mostCurrent.activityBA, s2);
        } else if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) {
            s2 = msecurity.decryptWithKey(mostCurrent.activityBA, s2, msecurity._key_data_req);
        }
        JSONParser jp = new JSONParser();
        jp.Initialize(s2);
        new Map();
        // The reply must be a JSON object containing a listRes array of rows and a FormParam array
        // of summary values.
        Map m = jp.NextObject();
        List datares = new List();
        datares.setObject((java.util.List) m.Get("listRes"));
        mostCurrent._lstdata._clear();
        // One Map wrapper is reused for every row by pointing it at each row's data.
        Map row = new Map();
        int rowCount = datares.getSize();
        for (int i = 0; i < rowCount; i++) {
            row.setObject((Map.MyMap) datares.Get(i));
            String fillnama = BA.ObjectToString(row.Get("namapel"));
            String filltgl = BA.ObjectToString(row.Get("tanggal"));
            String fillno = BA.ObjectToString(row.Get("notransaksi"));
            double fillqty = mutils._todouble(mostCurrent.activityBA, row.Get("totalitem"));
            double totalakhirListItem = mutils._todouble(mostCurrent.activityBA, row.Get("totalakhir"));
            double fillbyrtunai = mutils._todouble(mostCurrent.activityBA, row.Get("jmltunai"));
            double fillbyrkredit = mutils._todouble(mostCurrent.activityBA, row.Get("jmlkredit"));
            // Dates arrive as yyyy-MM-dd and are shown as dd/MM/yy. The global date format is left
            // at dd/MM/yy once any row has been processed.
            DateTime.setDateFormat("yyyy-MM-dd");
            long tglTicks = DateTime.DateParse(filltgl);
            DateTime.setDateFormat("dd/MM/yy");
            String tglText = DateTime.Date(tglTicks);
            // Amounts are rounded to mappconfig._digit_dec_global decimals before formatting. For
            // example, with 2 decimals, 12.3456 becomes 12.35.
            double qtyRounded = Common.Round2(fillqty, mappconfig._digit_dec_global);
            double totalRounded = Common.Round2(totalakhirListItem, mappconfig._digit_dec_global);
            double tunaiRounded = Common.Round2(fillbyrtunai, mappconfig._digit_dec_global);
            double kreditRounded = Common.Round2(fillbyrkredit, mappconfig._digit_dec_global);
            String ln1 = "Tgl :  " + tglText + " Pel. : " + fillnama;
            String ln2 = "Jml Item : " + mostCurrent.numericFormatter.Format(qtyRounded);
            String ln3 = "Total : " + mostCurrent.numericFormatter.Format(totalRounded);
            String ln4 = "Tunai : " + mostCurrent.numericFormatter.Format(tunaiRounded)
                    + "  Kredit : " + mostCurrent.numericFormatter.Format(kreditRounded);
            // ln3 goes in as _total, ln2 as _jmlitem and ln1 as _keterangan. The item count
            // therefore shows above the total on the right, and the date and customer line shows
            // under the transaction number.
            PanelWrapper rowPanel = _createrowpanel(fillno, ln3, ln2, ln1, ln4,
                    mostCurrent._lstdata._asview().getWidth(), Common.DipToCurrent(50));
            // Each row is added with the shared row height and the transaction number as its
            // value.
            mostCurrent._lstdata._add(rowPanel, mdimension._list_row_height, fillno);
        }

        // If FormParam is empty, the totals stay 0 and totalRec stays 0, which gives zero pages.
        String filterValue = "";
        double totalAkhir = 0.0;
        double totalTunai = 0.0;
        double totalKredit = 0.0;
        double totalItem = 0.0;
        List formParam = new List();
        formParam.setObject((java.util.List) m.Get("FormParam"));
        Map paramInfo = new Map();
        int paramCount = formParam.getSize();
        int totalRec = 0;
        // Every FormParam entry overwrites the same variables, so only the last entry's values are
        // shown.
        for (int i1 = 0; i1 < paramCount; i1++) {
            paramInfo.setObject((Map.MyMap) formParam.Get(i1));
            int totalPage = (int) BA.ObjectToNumber(paramInfo.Get("TotalPage"));
            filterValue = BA.ObjectToString(paramInfo.Get("Filter"));
            totalRec = (int) BA.ObjectToNumber(paramInfo.Get("TotalRec"));
            // The page index follows the server's CurrPage instead of the value that was
            // requested.
            _currentpage = (int) BA.ObjectToNumber(paramInfo.Get("CurrPage"));
            totalItem = BA.ObjectToNumber(paramInfo.Get("TotalItem"));
            totalAkhir = BA.ObjectToNumber(paramInfo.Get("TotalAkhir"));
            totalTunai = BA.ObjectToNumber(paramInfo.Get("TotalTunai"));
            totalKredit = BA.ObjectToNumber(paramInfo.Get("TotalKredit"));
        }
        double jmlItem = Common.Round2(totalItem, mappconfig._digit_dec_global);
        double totalAkhirRounded = Common.Round2(totalAkhir, mappconfig._digit_dec_global);
        double totalTunaiRounded = Common.Round2(totalTunai, mappconfig._digit_dec_global);
        double totalKreditRounded = Common.Round2(totalKredit, mappconfig._digit_dec_global);
        // The keyword becomes the server's Filter value, which the next load sends back.
        _searchkeyword = filterValue;
        mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Periode : "
                + mutils._formatdate(mostCurrent.activityBA, _tglawal) + " s/d "
                + mutils._formatdate(mostCurrent.activityBA, _tglsampai)));
        // number of pages, rounding a partial page up
        int totPage;
        // For example, with a page limit of 20: 45 records give 45 / 20 + 1 = 3.25, truncated to 3
        // pages. 40 records give exactly 2, and 0 records give 0.
        if (totalRec % mappconfig._limit_page_search == 0) {
            totPage = (int) ((double) totalRec / mappconfig._limit_page_search);
        } else {
            totPage = (int) ((double) totalRec / mappconfig._limit_page_search + 1.0);
        }
        mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence("Jml Item : "
                + mostCurrent.numericFormatter.Format(jmlItem)
                + "     Total Akhir : "
                + mostCurrent.numericFormatter.Format(totalAkhirRounded)));
        mostCurrent._lblsubbyr.setText(BA.ObjectToCharSequence("Bayar Tunai : "
                + mostCurrent.numericFormatter.Format(totalTunaiRounded)
                + "     Bayar Kredit : "
                + mostCurrent.numericFormatter.Format(totalKreditRounded)));
        // A page past the end wraps to the first page. With 0 pages, page 0 also becomes 0,
        // because 1 > 0.
        if (_currentpage + 1 > totPage) {
            _currentpage = 0;
        }
        // With 3 pages, page 0 enables only next, page 2 enables only prev, and page 1 enables
        // both. With 0 or 1 pages both buttons are disabled.
        if (totPage != 1 && totPage != 0) {
            if (_currentpage + 1 == 1) {
                mostCurrent._butprev.setEnabled(false);
                mostCurrent._butnext.setEnabled(true);
            } else if (_currentpage + 1 == totPage) {
                mostCurrent._butprev.setEnabled(true);
                mostCurrent._butnext.setEnabled(false);
            } else {
                mostCurrent._butprev.setEnabled(true);
                mostCurrent._butnext.setEnabled(true);
            }
        } else {
            mostCurrent._butprev.setEnabled(false);
            mostCurrent._butnext.setEnabled(false);
        }
        // Zero pages shows "-". Otherwise the label shows the one-based page over the page count,
        // for example "Hal 1 / 3".
        if (totPage == 0) {
            mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
        } else {
            mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal " + BA.NumberToString(_currentpage + 1)
                    + " / " + BA.NumberToString(totPage)));
        }
        return "";
    }

    /**
     * Only the Filter item, whose id is _menu_item_filter, opens the filter dialog. Any other id
     * is ignored.
     */
    public static String _toolbar_menuitemclick(ACMenuItemWrapper _mi) throws Exception {
        if (_mi.getId() == _menu_item_filter) {
            _showfilterdialog();
        }
        return "";
    }
}
