/*
 * Shows a paged, searchable list of purchase transactions loaded from a server, and lets the user
 * scan a barcode, search, change page, create, edit or delete entries; in search mode, tapping a
 * row instead returns it to a caller. The Android lifecycle methods create one process-wide BA,
 * wait for the first layout, and then raise events such as activity_create and activity_resume,
 * which the static underscore methods handle. _fetchlist sends an encrypted "searchData" request,
 * and the reply comes back through _netcom_jobdone to _parsesearchresult, which rebuilds the rows
 * and the page controls. Deletion, access checks and closing the edit screen run as resumable
 * state machines that pause on WaitFor. Paging, keyword, selection count and menu flags are
 * static, so every instance and every handler shares them.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import anywheresoftware.b4a.keywords.constants.DialogResponse;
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
import anywheresoftware.b4a.phone.Phone;

import com.AB.ABZxing.ABZxing;

import de.amberhome.locale.AHNumeric;
import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACCheckBoxWrapper;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACSearchViewWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.torviro.IconButtonWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements B4AActivity so the framework can route lifecycle, menu and key events into the static
 * handlers below. Those handlers reach views through mostCurrent rather than through an instance.
 */
public class atvbeli extends AppCompatActivity implements B4AActivity {
    /**
     * Set to false in each onCreate and to true by WaitForLayout once the layout has a nonzero
     * width, so the creation step runs at most once per instance.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Set in onCreate and onResume and cleared in onPause. The static handlers dereference it, so
     * they depend on an instance being current when they run.
     */
    public static atvbeli mostCurrent;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so only one instance stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created by the first onCreate in the process and reused by later instances; it loads the
     * handler subs of this class and raises their events.
     */
    public static BA processBA;
    /**
     * True only until the first activity_create in the process has been raised; afterFirstLayout
     * clears it right after that event.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * When true, rows get no checkbox, New is not added to the menu, _fetchlist leaves Edit and
     * Delete alone, and a row tap returns the row to callbackTarget. It is public static, so a
     * caller can set it before starting this activity.
     */
    public static boolean _search_modul = false;
    /**
     * Receives the "GetResult" call with the tapped row in search mode; _process_globals sets it
     * to a plain Object.
     */
    public static Object callbackTarget = null;
    public static String _title_activity = "";
    /**
     * Zero-based page index sent as CurrPage. The page buttons step it, search and barcode reset
     * it to 0, and _parsesearchresult replaces it with the server's CurrPage.
     */
    public static int currentPage = 0;
    /**
     * Sent as "keyword" with every list and delete request; _parsesearchresult overwrites it with
     * the server's Filter value.
     */
    public static String searchKeyword = "";
    /**
     * Menu item ids; they stay 0 until _globals assigns 1, 2, 3, 4, 5 and 8.
     */
    public static int _menu_beli_search = 0;
    public static int _menu_beli_scan = 0;
    public static int _menu_beli_showall = 0;
    public static int _menu_beli_edit = 0;
    public static int _menu_beli_new = 0;
    public static int _menu_beli_del = 0;
    /**
     * Track whether the Delete and Search items are currently on the toolbar, so they are added at
     * most once and removed before being re-added.
     */
    public static boolean _menu_del_is_created = false;
    public static boolean _menu_search_is_created = false;
    /**
     * Number of checked rows, counted up and down by checkbox events. It is reset to 0 on every
     * fetch and after a delete request is sent.
     */
    public static int selectedCount = 0;
    /**
     * Table name passed with transaction numbers to cekModulTerbuka and setModulTerbuka; _globals
     * sets it to "tbl_imhd".
     */
    public static String tableName = "";
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of subExists for activity_keypress, looked up on the first key press only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public ACToolbarDarkWrapper _toolbar = null;
    public ABZxing _barcodescanner = null;
    public caccutils _caccutils = null;
    public AHNumeric _numeric = null;
    public ACActionBar _actionbar = null;
    public ACSearchViewWrapper _searchview = null;
    public ACMenuItemWrapper _menuitemsearch = null;
    public XmlLayoutBuilder _xui = null;
    public ccustomlistview _lstdata = null;
    public IconButtonWrapper _butprev = null;
    public IconButtonWrapper _butnext = null;
    public PanelWrapper _pnlnav = null;
    public LabelWrapper _lblnavinfo = null;
    public PanelWrapper _pnlnavblok = null;
    public main _main = null;
    public mappconfig _mappconfig = null;
    public atvmenu _atvmenu = null;
    public atvlogin _atvlogin = null;
    public mdbutils _mdbutils = null;
    public mmenusub _mmenusub = null;
    public atvmenusub _atvmenusub = null;
    public atvbeliae _atvbeliae = null;
    public atvlapbeliharian _atvlapbeliharian = null;
    public atvjualreturae _atvjualreturae = null;
    public atvjual _atvjual = null;
    public atvjualae _atvjualae = null;
    public atvjualpesananae _atvjualpesananae = null;
    public atvkasirae _atvkasirae = null;
    public atvakunkaskeluar _atvakunkaskeluar = null;
    public atvkasir _atvkasir = null;
    public atvbelireturae _atvbelireturae = null;
    public atvmasterpelangganae _atvmasterpelangganae = null;
    public atvmasterpelanggan _atvmasterpelanggan = null;
    public miposutils _miposutils = null;
    public atvserverae _atvserverae = null;
    public firebasemessaging _firebasemessaging = null;
    public atvmasteritem _atvmasteritem = null;
    public atvmenusub2 _atvmenusub2 = null;
    public atvbelipesananae _atvbelipesananae = null;
    public httputils2service _httputils2service = null;
    public atvjualpesanan _atvjualpesanan = null;
    public atvakundataperkiraansub _atvakundataperkiraansub = null;
    public mutils _mutils = null;
    public atvmasteritemretur _atvmasteritemretur = null;
    public atvmobileprinter _atvmobileprinter = null;
    public atvakunkasmasukae _atvakunkasmasukae = null;
    public atvbeliretur _atvbeliretur = null;
    public atvmastersatuan _atvmastersatuan = null;
    public atvlapitemkartustok _atvlapitemkartustok = null;
    public atvbayarhutangae _atvbayarhutangae = null;
    public msecurity _msecurity = null;
    public atvlapneraca _atvlapneraca = null;
    public atvlapjualitemretur _atvlapjualitemretur = null;
    public atvnotification _atvnotification = null;
    public atvlapbukubesar _atvlapbukubesar = null;
    public maccutils _maccutils = null;
    public atvakundaftarjurnalae _atvakundaftarjurnalae = null;
    public atvmasteritemae _atvmasteritemae = null;
    public imagedownloader _imagedownloader = null;
    public atvlaphutangjt _atvlaphutangjt = null;
    public atvbelipesanan _atvbelipesanan = null;
    public atvakundaftarjurnalsub _atvakundaftarjurnalsub = null;
    public atvmastersupplierae _atvmastersupplierae = null;
    public atvbayarhutang _atvbayarhutang = null;
    public atvlaplabarugi _atvlaplabarugi = null;
    public atvakundaftarjurnal _atvakundaftarjurnal = null;
    public starter _starter = null;
    public atvmastersalesae _atvmastersalesae = null;
    public atvmastersupplier _atvmastersupplier = null;
    public atvmastersales _atvmastersales = null;
    public atvmastermerek _atvmastermerek = null;
    public atvopnameitem _atvopnameitem = null;
    public atvopnameitemae _atvopnameitemae = null;
    public atvjualretur _atvjualretur = null;
    public atvnotificationae _atvnotificationae = null;
    public atvbyrpiutangae _atvbyrpiutangae = null;
    public atvlaphutangbayar _atvlaphutangbayar = null;
    public atvloginketoko _atvloginketoko = null;
    public atvakundataperkiraan _atvakundataperkiraan = null;
    public atvmasterjenisae _atvmasterjenisae = null;
    public atvlapjualharianchart _atvlapjualharianchart = null;
    public atvlaplabarugiperbulanchart _atvlaplabarugiperbulanchart = null;
    public atvlappiutangedar _atvlappiutangedar = null;
    public dateutils _dateutils = null;
    public atvakunkastransfer _atvakunkastransfer = null;
    public mdeviceinfo _mdeviceinfo = null;
    public atvlaplabarugiytd _atvlaplabarugiytd = null;
    public mdata _mdata = null;
    public atvakunkastransferae _atvakunkastransferae = null;
    public atvlaphutangedar _atvlaphutangedar = null;
    public atvlapbeli _atvlapbeli = null;
    public atvbyrpiutang _atvbyrpiutang = null;
    public atvakunkasmasuk _atvakunkasmasuk = null;
    public atvmastersatuanae _atvmastersatuanae = null;
    public atvmasteritemreturbeli _atvmasteritemreturbeli = null;
    public atvlapjualharian _atvlapjualharian = null;
    public atvlapjual _atvlapjual = null;
    public atvinfoabout _atvinfoabout = null;
    public statemanager _statemanager = null;
    public mdimension _mdimension = null;
    public atvmastermerekae _atvmastermerekae = null;
    public atvlapjualbulananchart _atvlapjualbulananchart = null;
    public atvlaplabarugichart _atvlaplabarugichart = null;
    public atvakundataperkiraanae _atvakundataperkiraanae = null;
    public atvakunkaskeluarae _atvakunkaskeluarae = null;
    public atvmasterjenis _atvmasterjenis = null;
    public atvlappiutangjt _atvlappiutangjt = null;
    public atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so that WaitForLayout and afterFirstLayout find this instance.
        mostCurrent = this;
        // processBA is null only for the first instance in the process; it is built once, loads
        // this class's subs, and records the display density for scaling.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.lorlaro.ipos5p",
                    "com.lorlaro.ipos5p.atvbeli");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvbeli).");
                p.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // clears the flag before raising resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The old activity BA is dropped here; afterFirstLayout registers a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that the WaitForLayout poller will run the creation step for this new instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here, 5 ms later, only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5L);
        }
    }

    /**
     * Runs once the layout has a size, builds the activity-level BA and raises create and resume.
     * It returns at once if a newer instance became current while the layout was pending.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvbeli");
        // Held through a weak reference so the shared BA does not keep a finished activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL and CREATE events are raised and the activity wrapper is rebuilt
        // before the normal create path continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvbeli", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then activity globals must run before activity_create, because the
        // create handler uses the menu ids, wrappers and paging state that _globals sets.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (atvbeli) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Checked again after the create handler has run; if this instance is no longer current it
        // stops before resume.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvbeli) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection so the options
        // menu is rebuilt now that the create handler has run. A failure is only printed.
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
        // The list is created lazily, and items keep the order in which they were added.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up button raises activity_actionbarhomeclick, whose handler finishes the
        // activity; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true, so the menu is shown whatever the hook does.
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
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Class used as the event target when helpers such as httpjob, cimknetcommjob and cuserutils
     * are initialized with this activity.
     */
    public static Class<?> getObject() {
        return atvbeli.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook gets the first chance to handle the key. With an activity_keypress handler, Back
        // on API 18 and later is posted to the handler thread and consumed at once. Other keys run
        // synchronously and fall back to the default only when the handler returns false.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // A null result or true from activity_keyup consumes the key; only an explicit false
            // lets the default handling run.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res.booleanValue())
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that getIntent returns the newest intent rather than the one that started the
        // activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Returns early if creation never finished (_activity is still null) or another instance
        // is current, so no pause event is raised for a stale instance.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Any open message box is dismissed before the pause event is raised.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvbeli) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Cleared so that static handlers and a pending ResumeMessage see that no instance is
        // current.
        mostCurrent = null;
        // Kept in previousOne only when not finishing, so the next onCreate can finish this paused
        // copy.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that a destroyed instance is not finished again by the next onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // Resume is raised through a posted ResumeMessage rather than directly, and
            // ResumeMessage checks again that this instance is still current.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to processBA first, which dispatches them to whatever started the request;
        // the hook then sees only the codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the "globals" event, which runs _globals for this instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Calls initializeProcessGlobals on the package's main class through reflection; any failure,
     * such as a missing class or method, is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The up button just closes the list.
     */
    public static String _activity_actionbarhomeclick() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Builds the screen in a fixed order: load the layout, set up helpers and styling, make the
     * toolbar the action bar, configure search and the page buttons, centre the page block, and
     * finally request the first page.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        // Later lines size and style views from this layout, so the layout is loaded first.
        mostCurrent._activity.LoadLayout("atvlistdata", mostCurrent.activityBA);
        // The helper is initialized with event name "AccCfg" and this class as target; its
        // cekModulTerbuka and setModulTerbuka calls are awaited in the resumable subs.
        mostCurrent._caccutils._initialize(processBA, getObject(), "AccCfg");
        // Set to the app locale; it formats the total shown on each row.
        mostCurrent._numeric.Initialize2(mappconfig._app_locale);
        mostCurrent._activity.setColor(Colors.White);
        mostCurrent._lstdata._backgroundcolor = Colors.White;
        mostCurrent._pnlnav.setColor(mappconfig._app_navpnl_color);
        mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
        // A blank or whitespace-only _title_activity falls back to the default title, so a caller
        // sets the title only when it wants a different one.
        if (_title_activity.trim().equals("")) {
            mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Pembelian"));
        } else {
            mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
        }
        // Event prefix "Search" routes submitted queries to _search_querysubmitted.
        mostCurrent._searchview.Initialize(mostCurrent.activityBA, "Search");
        mostCurrent._searchview.setIconifiedByDefault(true);
        mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
        mostCurrent._actionbar.setShowUpIndicator(true);
        mostCurrent._toolbar.InitMenuListener();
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
        // centre the navigation block horizontally
        mostCurrent._pnlnavblok.setLeft((int) (mostCurrent._activity.getWidth() / 2.0
                - mostCurrent._pnlnavblok.getWidth() / 2.0));
        // The label shows "Hal n / total" once a reply arrives and "-" until then.
        mostCurrent._lblnavinfo.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
        mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
        // The first page (currentPage 0, empty keyword from _globals) is requested as soon as the
        // screen is built.
        _fetchlist();
        return "";
    }

    /**
     * Rebuilds the toolbar menu from scratch. Search is always added and linked to the search
     * view, New is added only outside search mode and always shown as an action, and "Tampil
     * Semua" has no icon.
     */
    public static String _activity_createmenu(ACMenuWrapper menu) throws Exception {
        menu.Clear();
        new ACMenuItemWrapper();
        mostCurrent._menuitemsearch = menu.Add2(_menu_beli_search, 1, BA.ObjectToCharSequence("Search"),
                mostCurrent._xui.GetDrawable("search_w"));
        mostCurrent._menuitemsearch.setSearchView(mostCurrent._searchview);
        // Recorded so that _fetchlist and the checkbox handler know Search is already on the
        // toolbar.
        _menu_search_is_created = true;
        if (!_search_modul) {
            menu.Add2(_menu_beli_new, 5, BA.ObjectToCharSequence("New"), mostCurrent._xui.GetDrawable("new_w"))
                    .setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
        }
        menu.Add(_menu_beli_showall, 4, BA.ObjectToCharSequence("Tampil Semua"), (Bitmap) Common.Null);
        return "";
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static void _aecloseok(String notrans) throws Exception {
        // Starts the resumable sub with the given transaction number; the caller does not wait for
        // it to finish.
        new ResumableSub_AECloseOK(null, notrans).resume(processBA, null);
    }

    public static void _complete(int result) throws Exception {}

    /**
     * The scanned text becomes the search keyword and paging restarts at the first page; the
     * barcode format is ignored.
     */
    public static String _bcscan_barcodefound(String content, String format) throws Exception {
        searchKeyword = content;
        currentPage = 0;
        _fetchlist();
        return "";
    }

    public static String _bcscan_canceled() throws Exception {
        return "";
    }

    public static String _butbarcode_click() throws Exception {
        // Event prefix "BCScan" routes the scan result to _bcscan_barcodefound and a cancelled
        // scan to _bcscan_canceled.
        mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA, "BCScan", "");
        return "";
    }

    /**
     * Steps forward and refetches. _parsesearchresult disables this button on the last page and
     * wraps the index to 0 if the server reports fewer pages.
     */
    public static String _butnext_click() throws Exception {
        currentPage++;
        _fetchlist();
        return "";
    }

    /**
     * Steps back and refetches; the button is disabled on the first page, which keeps the index
     * from going below 0 through the UI.
     */
    public static String _butprev_click() throws Exception {
        currentPage--;
        _fetchlist();
        return "";
    }

    /**
     * Keeps the toolbar in step with the selection. Going 0→1 adds Edit and Delete and removes
     * Search; 1→2 removes Edit and keeps Delete; 2→1 adds Edit again; 1→0 removes Edit and Delete
     * and restores Search.
     */
    public static String _checkbox_checkedchange(boolean checked) throws Exception {
        if (checked) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        Common.LogImpl("294765065", "check = " + BA.NumberToString(selectedCount), 0);
        // Edit is present only when exactly one row is checked. Each time the count leaves 1 it is
        // removed, so re-adding it on a return to 1 does not duplicate it.
        if (selectedCount == 1) {
            new ACMenuItemWrapper();
            mostCurrent._toolbar.getMenu()
                    .Add2(_menu_beli_edit, 8, BA.ObjectToCharSequence("Edit"), mostCurrent._xui.GetDrawable("edit_w"))
                    .setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
            mostCurrent._toolbar.getMenu().RemoveItem(_menu_beli_search);
            _menu_search_is_created = false;
        } else {
            mostCurrent._toolbar.getMenu().RemoveItem(_menu_beli_edit);
            // Search comes back only when nothing is checked. With two or more checked rows it
            // stays off and the flag stays false.
            if (selectedCount == 0) {
                mostCurrent._menuitemsearch = mostCurrent._toolbar.getMenu()
                        .Add2(_menu_beli_search, 1, BA.ObjectToCharSequence("Search"),
                        mostCurrent._xui.GetDrawable("search_w"));
                mostCurrent._menuitemsearch.setSearchView(mostCurrent._searchview);
                _menu_search_is_created = true;
            } else {
                mostCurrent._toolbar.getMenu().RemoveItem(_menu_beli_search);
                _menu_search_is_created = false;
            }
        }
        // Delete is added once, when the count first reaches 1, is kept for any higher count, and
        // is removed only at 0; the flag stops a second add on a 2→1 change.
        if (selectedCount == 1) {
            if (!_menu_del_is_created) {
                new ACMenuItemWrapper();
                mostCurrent._toolbar.getMenu()
                        .Add2(_menu_beli_del, 9, BA.ObjectToCharSequence("Delete"),
                        mostCurrent._xui.GetDrawable("delete_w"))
                        .setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
                _menu_del_is_created = true;
            }
        } else if (selectedCount == 0) {
            mostCurrent._toolbar.getMenu().RemoveItem(_menu_beli_del);
            _menu_del_is_created = false;
        }
        return "";
    }

    /**
     * Builds one white row: the transaction number top-left, the date and name line bottom-left,
     * the formatted amount bottom-right, and a checkbox on the right unless in search mode.
     * Positions are in pixels derived from dip values and the given panel width and row height.
     */
    public static PanelWrapper _createrowpanel(String notrans, String row1, String row2, int panelLength,
            int rowHeight) throws Exception {
        Reflection r = new Reflection();
        PanelWrapper pan = new PanelWrapper();
        pan.Initialize(mostCurrent.activityBA, "");
        pan.setColor(Colors.White);
        ACCheckBoxWrapper cb = new ACCheckBoxWrapper();
        // Every checkbox uses event prefix "CheckBox", so all rows report to
        // _checkbox_checkedchange without saying which row changed.
        cb.Initialize(mostCurrent.activityBA, "CheckBox");
        LabelWrapper lblRow1 = new LabelWrapper();
        LabelWrapper lblRow2 = new LabelWrapper();
        LabelWrapper lblRowAmount = new LabelWrapper();
        lblRow1.Initialize(mostCurrent.activityBA, "");
        lblRow1.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
        lblRow1.setText(BA.ObjectToCharSequence(notrans));
        lblRow1.setTextSize(mdimension._list_text_size_top);
        lblRow1.setTextColor(Colors.Black);
        lblRow2.Initialize(mostCurrent.activityBA, "");
        lblRow2.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
        lblRow2.setText(BA.ObjectToCharSequence(row1));
        lblRow2.setTextSize(mdimension._list_text_size_bottom);
        lblRow2.setTextColor(Colors.Gray);
        r.Target = lblRow2.getObject();
        // setSingleLine(true) is called through reflection on the label's view so a long date and
        // name line stays on one line.
        r.RunMethod2("setSingleLine", BA.ObjectToString(true), "java.lang.boolean");
        lblRowAmount.Initialize(mostCurrent.activityBA, "");
        lblRowAmount.setGravity(Bit.Or(Gravity.TOP, Gravity.RIGHT));
        lblRowAmount.setText(BA.ObjectToCharSequence(row2));
        lblRowAmount.setTextSize(mdimension._list_text_size_bottom);
        lblRowAmount.setTextColor(Colors.Gray);
        // At density 1 with panelLength 400 and rowHeight 50, the amount label starts at x 250 and
        // y 35 with width 85, and the checkbox starts at x 350 with width 50.
        pan.AddView(lblRow1.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(5), Common.DipToCurrent(200),
                rowHeight - Common.DipToCurrent(4));
        pan.AddView(lblRowAmount.getObject(), panelLength - Common.DipToCurrent(150),
                rowHeight - Common.DipToCurrent(15), Common.DipToCurrent(85), rowHeight - Common.DipToCurrent(4));
        // The second line starts at x 10 dip and its width equals the amount label's left edge, so
        // it reaches up to that label's column.
        pan.AddView(lblRow2.getObject(), Common.DipToCurrent(10), rowHeight - Common.DipToCurrent(15),
                lblRowAmount.getLeft(), rowHeight - Common.DipToCurrent(4));
        if (!_search_modul) {
            pan.AddView(cb.getObject(), panelLength - Common.DipToCurrent(50), Common.DipToCurrent(5),
                    Common.DipToCurrent(50), rowHeight - Common.DipToCurrent(4));
        }
        return pan;
    }

    /**
     * Starts the resumable delete flow; this call does not wait for the confirmation or the
     * server.
     */
    public static void _deleteselected() throws Exception {
        new ResumableSub_DeleteList(null).resume(processBA, null);
    }

    /**
     * Reads the delete reply: each entry in ItemDelStatus is counted as a failure and its
     * notransaksi is listed. If any entry is present, the list is shown in a message box before
     * the list is refetched.
     */
    public static String _processdeleteresult(String jsonData) throws Exception {
        int i = 0;
        // The first four characters of the reply are dropped before decryption, so a reply shorter
        // than four characters throws here.
        String data = jsonData.substring(4);
        // Decryption follows the app type: the local type uses decryptDataUrlSafe, the cloud type
        // uses decryptWithKey, and any other type parses the text as it is.
        if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) {
            data = msecurity.decryptDataUrlSafe(mostCurrent.activityBA, data);
        } else if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) {
            data = msecurity.decryptWithKey(mostCurrent.activityBA, data, msecurity._key_data_req);
        }
        JSONParser json = new JSONParser();
        json.Initialize(data);
        new Map();
        Map mpn = json.NextObject();
        List lst = new List();
        lst.setObject((java.util.List) mpn.Get("ItemDelStatus"));
        Map outItem = new Map();
        int size = lst.getSize();
        String errorTrans = "";
        int failedCount = 0;
        for (; i < size; i++) {
            outItem.setObject((Map.MyMap) lst.Get(i));
            // With two entries the message lists two lines such as "- <notransaksi>", each ending
            // in a newline.
            errorTrans = errorTrans + "- " + BA.ObjectToString(outItem.Get("notransaksi")) + "\n";
            failedCount++;
        }
        // Both branches refetch the list, so rows that were deleted disappear whether or not some
        // items failed.
        if (failedCount > 0) {
            CharSequence message = BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : \n" + errorTrans);
            Common.Msgbox(message, BA.ObjectToCharSequence(mappconfig._app_name), mostCurrent.activityBA);
            _fetchlist();
        } else {
            _fetchlist();
        }
        return "";
    }

    /**
     * Runs on every creation of an activity instance: it gives the view and helper fields fresh
     * wrapper objects and resets paging, keyword, selection, menu ids and menu flags.
     */
    public static String _globals() throws Exception {
        mostCurrent._toolbar = new ACToolbarDarkWrapper();
        mostCurrent._barcodescanner = new ABZxing();
        mostCurrent._caccutils = new caccutils();
        mostCurrent._numeric = new AHNumeric();
        mostCurrent._actionbar = new ACActionBar();
        mostCurrent._searchview = new ACSearchViewWrapper();
        mostCurrent._menuitemsearch = new ACMenuItemWrapper();
        mostCurrent._xui = new XmlLayoutBuilder();
        mostCurrent._lstdata = new ccustomlistview();
        mostCurrent._butprev = new IconButtonWrapper();
        mostCurrent._butnext = new IconButtonWrapper();
        mostCurrent._pnlnav = new PanelWrapper();
        currentPage = 0;
        searchKeyword = "";
        // These ids must match those used in _activity_createmenu, _checkbox_checkedchange and
        // _toolbar_menuitemclick, which compare against the same fields.
        _menu_beli_search = 1;
        _menu_beli_scan = 2;
        _menu_beli_showall = 3;
        _menu_beli_edit = 4;
        _menu_beli_new = 5;
        _menu_beli_del = 8;
        _menu_del_is_created = false;
        _menu_search_is_created = false;
        selectedCount = 0;
        mostCurrent._lblnavinfo = new LabelWrapper();
        mostCurrent._pnlnavblok = new PanelWrapper();
        tableName = "tbl_imhd";
        return "";
    }

    public static String _lstdata_itemclick(int position, Object value) throws Exception {
        // Only search mode reacts to a tap. It sends the row's value to callbackTarget's GetResult
        // with tag "sc_beli" and then closes; otherwise a tap does nothing here.
        if (_search_modul) {
            Object item = mostCurrent._lstdata._getvalue(position);
            Common.CallSubDelayed3(processBA, callbackTarget, "GetResult", "sc_beli", item);
            mostCurrent._activity.Finish();
        }
        return "";
    }

    public static String _netcom_jobdone(cimknetcommjob job) throws Exception {
        // The progress dialog is hidden before any checks, so it closes even when the reply is an
        // error or invalid.
        Common.ProgressDialogHide();
        // The job name chosen in _fetchlist or the delete sub decides which parser runs. A reply
        // that is an error or not valid is passed to neither parser, and nothing else happens
        // here.
        if (job._jobname.equals("searchData")) {
            if (!mutils._iserrorresponse(mostCurrent.activityBA, job._responsetext)) {
                if (mutils._isvalidresponse(mostCurrent.activityBA, job._responsetext)) {
                    _parsesearchresult(job._responsetext);
                }
            }
        } else if (job._jobname.equals("deleteData")) {
            if (!mutils._iserrorresponse(mostCurrent.activityBA, job._responsetext)) {
                if (mutils._isvalidresponse(mostCurrent.activityBA, job._responsetext)) {
                    _processdeleteresult(job._responsetext);
                }
            }
        }
        return "";
    }

    public static String _process_globals() throws Exception {
        // Search mode is off and the title is empty by default; these run once per process, not
        // once per activity instance.
        _search_modul = false;
        callbackTarget = new Object();
        _title_activity = "";
        return "";
    }

    public static String _saveok() throws Exception {
        // Reloads the list with the current keyword and page.
        _fetchlist();
        return "";
    }

    public static String _search_querysubmitted(String keyword) throws Exception {
        // The search view is collapsed so the toolbar returns to its normal look before the new
        // results arrive.
        mostCurrent._searchview.setIconfied(true);
        mostCurrent._menuitemsearch.setItemCollapsed(true);
        searchKeyword = keyword;
        currentPage = 0;
        _fetchlist();
        return "";
    }

    /**
     * Clears the list and resets selection state, then sends a "searchData" request for
     * searchKeyword and currentPage. Rows are added later, when the reply reaches
     * _parsesearchresult.
     */
    public static String _fetchlist() throws Exception {
        // Old rows are removed at once, so they do not stay visible while the request is pending.
        mostCurrent._lstdata._clear();
        // Edit and Delete are taken off because the rows, and with them all checks, are gone; in
        // search mode they were never added.
        if (!_search_modul) {
            mostCurrent._toolbar.getMenu().RemoveItem(_menu_beli_edit);
            mostCurrent._toolbar.getMenu().RemoveItem(_menu_beli_del);
            _menu_del_is_created = false;
        }
        // The count is reset to match the now-empty list; without this, the next checkbox event
        // would start from a stale count.
        selectedCount = 0;
        // Search may have been removed by a selection, so it is put back if the flag says it is
        // missing.
        if (!_menu_search_is_created) {
            mostCurrent._menuitemsearch = mostCurrent._toolbar.getMenu()
                    .Add2(_menu_beli_search, 1, BA.ObjectToCharSequence("Search"),
                    mostCurrent._xui.GetDrawable("search_w"));
            mostCurrent._menuitemsearch.setSearchView(mostCurrent._searchview);
            _menu_search_is_created = true;
        }
        clocaldatabase cl = new clocaldatabase();
        // The local database on main._sqldb supplies the token, which is URL-encoded as UTF-8
        // before it is sent.
        cl._initialize(processBA, main._sqldb);
        httpjob htjob = new httpjob();
        StringUtils su = new StringUtils();
        htjob._initialize(processBA, "searchData", getObject());
        String token = su.EncodeUrl(cl._getmtkn(), "UTF8");
        // The action name "listpembelian" is encrypted on its own and sent apart from the form
        // data.
        String actData = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA, "listpembelian");
        cjsonbuilder jb = new cjsonbuilder();
        jb._initialize(processBA);
        // The body is an array named FormParam holding one object with "keyword" and "CurrPage".
        jb._beginarray("FormParam");
        jb._initjsonmap();
        jb._putvalue("keyword", searchKeyword);
        jb._putvalue("CurrPage", currentPage);
        jb._appendprettyjson();
        jb._closearray();
        String sendData = jb._getjsonoutput();
        // The body is encrypted with the method matching the app type, mirroring the decryption in
        // _parsesearchresult; any other type sends plain JSON.
        if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) {
            sendData = msecurity.encryptDataUrlSafe(mostCurrent.activityBA, sendData);
        } else if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) {
            sendData = msecurity.encryptWithKey(mostCurrent.activityBA, sendData, msecurity._key_data_req);
        }
        cimknetcommjob netcom = new cimknetcommjob();
        // Event prefix "NetCom" with job name "searchData" makes the reply arrive in
        // _netcom_jobdone, which passes it to _parsesearchresult.
        netcom._initialize(processBA, "NetCom", mappconfig._conn_type, getObject());
        netcom._sendrequest(mappconfig._srv_host, "searchData", actData, sendData, token);
        return "";
    }

    /**
     * Decodes the reply, replaces the rows with one per listRes entry, then reads the paging data
     * from FormParam to set the subtitle, the page label and which page buttons are enabled.
     */
    public static String _parsesearchresult(String jsonData) throws Exception {
        String data = jsonData.substring(4);
        if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) {
            data = msecurity.decryptDataUrlSafe(mostCurrent.activityBA, data);
        } else if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) {
            data = msecurity.decryptWithKey(mostCurrent.activityBA, data, msecurity._key_data_req);
        }
        JSONParser json = new JSONParser();
        json.Initialize(data);
        new Map();
        Map mpn = json.NextObject();
        List lst = new List();
        lst.setObject((java.util.List) mpn.Get("listRes"));
        mostCurrent._lstdata._clear();
        Map outItem = new Map();
        int size = lst.getSize();
        // Each entry supplies nama, tanggal, notransaksi and totalakhir; the row shows the
        // transaction number, the short date and name, and the total formatted for the app locale.
        for (int irow = 0; irow < size; irow++) {
            outItem.setObject((Map.MyMap) lst.Get(irow));
            String name = BA.ObjectToString(outItem.Get("nama"));
            String date = BA.ObjectToString(outItem.Get("tanggal"));
            String notrans = BA.ObjectToString(outItem.Get("notransaksi"));
            double amount = mutils._todouble(mostCurrent.activityBA, outItem.Get("totalakhir"));
            // The date format is global state: it is switched to yyyy-MM-dd to parse the date and
            // then to dd/MM/yy to print it, and it stays at dd/MM/yy after this method returns.
            DateTime.setDateFormat("yyyy-MM-dd");
            long ticks = DateTime.DateParse(date);
            DateTime.setDateFormat("dd/MM/yy");
            String shortDate = DateTime.Date(ticks);
            miposutils._theaderitem headerItem = new miposutils._theaderitem();
            headerItem.Initialize();
            headerItem.notransaksi = notrans;
            String line = shortDate + " | " + name;
            ccustomlistview listView = mostCurrent._lstdata;
            // Each row is as wide as the list view and laid out for a 50 dip row, while the list
            // gives it mdimension's row height. The transaction number is stored as the row value
            // that the selection and tap handlers read back later.
            PanelWrapper newpnl = _createrowpanel(notrans, line, mostCurrent._numeric.Format(amount),
                    mostCurrent._lstdata._asview().getWidth(), Common.DipToCurrent(50));
            listView._add(newpnl, mdimension._list_row_height, notrans, headerItem);
        }
        List lst2 = new List();
        lst2.setObject((java.util.List) mpn.Get("FormParam"));
        Map outItem2 = new Map();
        int size2 = lst2.getSize();
        int totalRec = 0;
        String keyword = "";
        // If FormParam has several entries, the values from the last one win. If it is empty,
        // totalRec stays 0 and the keyword becomes "", while currentPage keeps its old value.
        for (int irow = 0; irow < size2; irow++) {
            outItem2.setObject((Map.MyMap) lst2.Get(irow));
            int totalPageFromServer = (int) BA.ObjectToNumber(outItem2.Get("TotalPage"));
            keyword = BA.ObjectToString(outItem2.Get("Filter"));
            totalRec = (int) BA.ObjectToNumber(outItem2.Get("TotalRec"));
            currentPage = (int) BA.ObjectToNumber(outItem2.Get("CurrPage"));
        }
        searchKeyword = keyword;
        mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : " + BA.NumberToString(totalRec)));
        int tPage;
        // The page count is the total divided by the page limit, rounded up. For example, 45
        // records with a limit of 20 gives 45 % 20 = 5, then 2.25 + 1 = 3.25, truncated to 3; 40
        // records gives 2; 0 records gives 0.
        if (totalRec % mappconfig._limit_page_search == 0) {
            tPage = (int) ((double) totalRec / mappconfig._limit_page_search);
        } else {
            tPage = (int) ((double) totalRec / mappconfig._limit_page_search + 1.0);
        }
        // An index past the last page wraps to 0. With 0 pages the check 1 > 0 also resets the
        // index to 0.
        if (currentPage + 1 > tPage) {
            currentPage = 0;
        }
        // With more than one page, Prev is off on the first page and Next is off on the last; with
        // 0 or 1 page both are disabled.
        if (tPage != 1 && tPage != 0) {
            if (currentPage + 1 == 1) {
                mostCurrent._butprev.setEnabled(false);
                mostCurrent._butnext.setEnabled(true);
            } else if (currentPage + 1 == tPage) {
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
        // With 3 pages and currentPage 1, the label reads "Hal 2 / 3"; with no records it shows
        // "-".
        if (tPage == 0) {
            mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
        } else {
            mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal " + BA.NumberToString(currentPage + 1)
                    + " / " + BA.NumberToString(tPage)));
        }
        return "";
    }

    public static String _toolbar_menuitemclick(ACMenuItemWrapper item) throws Exception {
        // Event prefix "ut" routes the requestAccess answer to _ut_requestaccess, which opens the
        // edit screen when access is granted.
        cuserutils ut = new cuserutils();
        ut._initialize(processBA, "ut", getObject());
        if (item.getId() == _menu_beli_scan) {
            mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA, "BCScan", "");
        } else if (item.getId() == _menu_beli_showall) {
            // Show all collapses search and clears the keyword, then refetches; currentPage keeps
            // its old value.
            mostCurrent._searchview.setIconfied(true);
            mostCurrent._menuitemsearch.setItemCollapsed(true);
            searchKeyword = "";
            _fetchlist();
        } else if (item.getId() == _menu_beli_new) {
            // New and Edit are not opened directly; the module name "mBeli" and the action are
            // first sent through requestAccess.
            ut.requestAccess("mBeli", "New");
        } else if (item.getId() == _menu_beli_edit) {
            ut.requestAccess("mBeli", "Edit");
        } else if (item.getId() == _menu_beli_del) {
            // Delete works on the checked rows, not on a single selected row.
            _deleteselected();
        }
        return "";
    }

    public static void _ut_requestaccess(cuserutils res) throws Exception {
        // Starts the access-result state machine for this answer.
        new ResumableSub_ut_RequestAccess(null, res).resume(processBA, null);
    }

    public boolean _onCreateOptionsMenu(Menu menu) {
        // Returns true only when an activity_createmenu handler exists; that handler receives the
        // menu wrapped for AppCompat.
        if (processBA.subExists("activity_createmenu")) {
            processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
            return true;
        }
        return false;
    }

    /**
     * Handles the requestAccess answer: it stops on an error or on an answer that cannot be
     * parsed, opens the editor in add mode for "New", and for "Edit" first waits on
     * cekModulTerbuka for the selected transaction.
     */
    public static class ResumableSub_ut_RequestAccess extends BA.ResumableSub {
        String _data = "";
        String[] _outdata = null;
        String _access = "";
        String _kode = "";
        int _result = 0;
        atvbeli parent;
        cuserutils _res;

        public ResumableSub_ut_RequestAccess(atvbeli parent, cuserutils _res) {
            this.parent = parent;
            this._res = _res;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case sets the next state; continue goes straight on, while break followed by
            // return either ends the sub (state -1, or an early exit) or suspends it until WaitFor
            // calls resume again.
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _data = "";
                        // Two slots are filled with "" so the parser can write into them; the
                        // granted action is read from index 1.
                        _outdata = new String[2];
                        Arrays.fill(_outdata, "");
                        _data = _res.serverResponse;
                        continue;
                    case 1:
                        state = 4;
                        // An error response leads to state 3, which returns without running any
                        // later step.
                        if (mutils._iserrorresponse(mostCurrent.activityBA, _data)) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        break;
                    case 4:
                        state = 7;
                        // An answer that cannot be parsed leads to state 6, which likewise ends
                        // the sub.
                        if (!mutils._parseaccessresponse(mostCurrent.activityBA, _data, _outdata)) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        break;
                    case 7:
                        state = 8;
                        _access = "";
                        _access = _outdata[1];
                        continue;
                    case 8:
                        state = 17;
                        // Any action other than "New" or "Edit" skips straight to the end without
                        // opening anything.
                        if (_access.equals("New")) {
                            state = 10;
                            continue;
                        }
                        if (_access.equals("Edit")) {
                            state = 12;
                        }
                        continue;
                    case 10:
                        state = 17;
                        // Add mode is set on the editor before it starts, so it opens empty.
                        atvbeliae._editmode = mutils._mode_simpan_tambah;
                        Common.StartActivity(processBA, atvbeliae.getObject());
                        continue;
                    case 12:
                        state = 13;
                        _kode = "";
                        // The selected row's value, which is the transaction number, is passed to
                        // the editor as the key to load.
                        _kode = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
                        atvbeliae._editmode = mutils._mode_simpan_edit;
                        atvbeliae._keynumber_old = _kode;
                        // The sub pauses here; when the "complete" event arrives, state 18 stores
                        // result[0], and only a result of 0 goes on to start the editor.
                        Common.WaitFor("complete", processBA, this,
                                mostCurrent._caccutils.cekModulTerbuka(_kode, tableName));
                        state = 18;
                        break;
                    case 13:
                        state = 16;
                        if (_result == 0) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        Common.StartActivity(processBA, atvbeliae.getObject());
                        continue;
                    case 16:
                        state = 17;
                        continue;
                    case 17:
                        state = -1;
                        continue;
                    case 18:
                        state = 13;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Asks for confirmation, collects the checked rows, and checks each one with cekModulTerbuka.
     * It then builds a FormParam plus DeleteList JSON body and sends an encrypted "deleteData"
     * request; the reply goes to _processdeleteresult.
     */
    public static class ResumableSub_DeleteList extends BA.ResumableSub {
        /**
         * Loop bounds for walking the checked items: step 1, from 0 to size - 1.
         */
        int limit30;
        int step30;
        int _iret = 0;
        List _lst = null;
        clocaldatabase _cl = null;
        httpjob _htjob = null;
        String _actdata = "";
        String _senddata = "";
        String _token = "";
        StringUtils _su = null;
        Phone _ph = null;
        String _dev_id = "";
        cjsonbuilder _jb = null;
        int _i = 0;
        int _result = 0;
        cimknetcommjob _netcom = null;
        atvbeli parent;

        public ResumableSub_DeleteList(atvbeli parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _iret = 0;
                        _iret = Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"),
                                BA.ObjectToCharSequence(mappconfig._app_name), "Ya", "Tidak", "",
                                (Bitmap) Common.Null, mostCurrent.activityBA);
                        continue;
                    case 1:
                        state = 4;
                        // Answering CANCEL leads to state 3, which returns, so nothing is deleted
                        // and no request is sent.
                        if (_iret == DialogResponse.CANCEL) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        break;
                    case 4:
                        state = 5;
                        _lst = new List();
                        _lst = mostCurrent._lstdata.getCheckedItems();
                        _cl = new clocaldatabase();
                        _cl._initialize(processBA, main._sqldb);
                        _htjob = new httpjob();
                        _actdata = "";
                        _senddata = "";
                        _token = "";
                        _su = new StringUtils();
                        _ph = new Phone();
                        _dev_id = "";
                        // The device id is "MOB-", the phone model, "-" and the Android ID; it is
                        // sent as compname with every item.
                        _dev_id = "MOB-" + Phone.getModel() + "-" + Phone.GetSettings("android_id");
                        _htjob._initialize(processBA, "deleteData", atvbeli.getObject());
                        _token = _cl._getmtkn();
                        _token = _su.EncodeUrl(_token, "UTF8");
                        _jb = new cjsonbuilder();
                        _jb._initialize(processBA);
                        // The body holds a FormParam array with the current keyword and page,
                        // followed by a DeleteList array filled with one object per checked item.
                        _jb._beginarray("FormParam");
                        _jb._initjsonmap();
                        _jb._putvalue("keyword", searchKeyword);
                        _jb._putvalue("CurrPage", currentPage);
                        _jb._appendprettyjson();
                        _jb._startnextarray("DeleteList");
                        _jb._initjsonmap();
                        continue;
                    case 5:
                        state = 16;
                        step30 = 1;
                        // With no checked items the limit is -1, so the loop is skipped, but the
                        // request is still sent with an empty DeleteList.
                        limit30 = _lst.getSize() - 1;
                        _i = 0;
                        state = 23;
                        continue;
                    case 7:
                        state = 8;
                        // The loop pauses for each item until cekModulTerbuka completes; state 25
                        // stores the result and moves on to state 8.
                        Common.WaitFor("complete", processBA, this,
                                mostCurrent._caccutils.cekModulTerbuka(BA.ObjectToString(_lst.Get(_i)), tableName));
                        state = 25;
                        break;
                    case 8:
                        state = 11;
                        // A result of 1 leads to state 10, which returns while no wait is pending,
                        // so the sub stops there and no delete request is sent.
                        if (_result == 1) {
                            state = 10;
                        }
                        continue;
                    case 10:
                        state = 11;
                        break;
                    case 11:
                        state = 12;
                        _jb._putvalue("notransaksi", _lst.Get(_i));
                        _jb._putvalue("compname", _dev_id);
                        continue;
                    case 12:
                        state = 15;
                        // A separator object is added between items but not after the last one;
                        // the closing step in state 16 finishes the array.
                        if (_i < _lst.getSize() - 1) {
                            state = 14;
                        }
                        continue;
                    case 14:
                        state = 15;
                        _jb._appendobjectjson();
                        continue;
                    case 15:
                        state = 24;
                        continue;
                    case 16:
                        state = 17;
                        _jb._appendprettyjson();
                        _jb._closearray();
                        _senddata = _jb._getjsonoutput();
                        continue;
                    case 17:
                        state = 22;
                        if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) {
                            state = 19;
                            continue;
                        }
                        if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) {
                            state = 21;
                        }
                        continue;
                    case 19:
                        state = 22;
                        _senddata = msecurity.encryptDataUrlSafe(mostCurrent.activityBA, _senddata);
                        continue;
                    case 21:
                        state = 22;
                        _senddata = msecurity.encryptWithKey(mostCurrent.activityBA, _senddata,
                                msecurity._key_data_req);
                        continue;
                    case 22:
                        state = -1;
                        _actdata = "delpembelian";
                        _actdata = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA, _actdata);
                        _netcom = new cimknetcommjob();
                        _netcom._initialize(processBA, "NetCom", mappconfig._conn_type, atvbeli.getObject());
                        _netcom._sendrequest(mappconfig._srv_host, "deleteData", _actdata, _senddata, _token);
                        // Cleared once the request is sent; _fetchlist later resets the menus when
                        // the reply arrives.
                        selectedCount = 0;
                        break;
                    case 23:
                        state = 16;
                        // Loop test covering both step directions; here the step is always 1, so
                        // it is just _i <= size - 1.
                        if (step30 > 0 && _i <= limit30 || step30 < 0 && _i >= limit30) {
                            state = 7;
                        }
                        continue;
                    case 24:
                        state = 23;
                        _i = _i + 0 + step30;
                        continue;
                    case 25:
                        state = 8;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * If the transaction number is not blank, waits for setModulTerbuka(number, tableName, false);
     * a blank number ends the sub at once.
     */
    public static class ResumableSub_AECloseOK extends BA.ResumableSub {
        int _result = 0;
        atvbeli parent;
        String _notrans;

        public ResumableSub_AECloseOK(atvbeli parent, String _notrans) {
            this.parent = parent;
            this._notrans = _notrans;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 4;
                        if (!_notrans.trim().equals("")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        Common.WaitFor("complete", processBA, this,
                                mostCurrent._caccutils.setModulTerbuka(_notrans, tableName, false));
                        state = 5;
                        break;
                    case 4:
                        state = -1;
                        continue;
                    case 5:
                        state = 4;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Raises activity_resume later on the handler thread, holding the activity only weakly so a
     * queued message does not keep it alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            atvbeli current = mostCurrent;
            // Dropped if the instance that posted it is no longer current, for example when it was
            // paused before the message ran.
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvbeli) Resume **");
            if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Raises activity_keypress. A null result or true consumes the key; false on Back finishes
         * the activity; false on any other key returns false so the default handling runs.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item title is passed as the event sender, and the click is always reported as
            // handled.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the layout has a width, then fixes the layout size and runs
     * afterFirstLayout once for the current instance.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops polling if creation already ran or no instance is current, for example after a
            // pause.
            if (afterFirstLayout || mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The layout params are pinned to the measured size before creation, so views placed
            // from activity_create use fixed dimensions.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
