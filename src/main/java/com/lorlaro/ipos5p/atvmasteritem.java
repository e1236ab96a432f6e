/*
 * Shows a paged, searchable list of items fetched from a server, and either lets the user create,
 * edit and delete them or, in search mode, lets the user pick one and hand it back to a caller.
 * Android lifecycle callbacks forward to a process-wide B4A BA, which raises the static event subs
 * further down. Every one of those subs reaches the UI through the static mostCurrent instance. A
 * list load always starts with an access check: _requestlistaccess asks cuserutils for permission,
 * and _ut_requestaccess then calls _loaditems, which builds a JSON request, encrypts it according
 * to the app type and sends it. _netcom_jobdone routes the reply to _handlesearchresult or
 * _handledeleteresult. Static fields carry the page, the keyword, the checked-row count and the
 * menu state between these calls.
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
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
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

import mfimage.MF_Image;

import welbeno.base64image.base64image;

public class atvmasteritem extends AppCompatActivity implements B4AActivity {
    /**
     * Set true once WaitForLayout has seen a measured root layout, and cleared again in each
     * onCreate, so the create and resume events wait for real view sizes.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Instance now in front: set in onCreate and onResume and nulled in onPause. Every static sub
     * below dereferences it, so those subs assume an instance is current.
     */
    public static atvmasteritem mostCurrent;
    /**
     * Weak reference to an instance that paused without finishing, so that a later onCreate can
     * finish it and only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created by the first onCreate and kept for the whole process, so it outlives individual
     * activity instances.
     */
    public static BA processBA;
    /**
     * True until activity_create has been raised once; it is passed to that event as its
     * first-time argument.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * When true, the list acts as a picker. A row click returns its value and finishes, the New
     * item and the row checkboxes are left out, and a different access key and server source are
     * used.
     */
    public static boolean _search_modul = false;
    /**
     * Set only by a scan started in search mode. It makes _handlesearchresult return the first
     * match and finish, and it is cleared after that one result.
     */
    public static boolean _barcode_modul = false;
    /**
     * Receives GetResult with the tag "sc_item" and the chosen row value through CallSubDelayed3.
     */
    public static Object _callbacktarget = null;
    /**
     * Blank or whitespace-only values fall back to the default toolbar title in _activity_create.
     */
    public static String _title_activity = "";
    /**
     * In search mode each of these five flags that is true adds its own quoted code, '1' to '5',
     * to the pil_tipe filter built in _loaditems.
     */
    public static boolean _t_barang = false;
    public static boolean _t_jasa = false;
    public static boolean _t_rakitan = false;
    public static boolean _t_noninven = false;
    public static boolean _t_biaya = false;
    /**
     * When true, _activity_create calls SetScreenOrientation with 0 before loading the layout.
     */
    public static boolean _kasir_mode = false;
    /**
     * Zero-based page index. The server's CurrPage overwrites it, and _handlesearchresult resets
     * it to 0 when it lies past the last page.
     */
    public static int _currentpage = 0;
    /**
     * Sent as "keyword" with each request and replaced afterwards by the Filter value the server
     * echoes back.
     */
    public static String _searchkeyword = "";
    /**
     * Toggled from the menu, then overwritten by the server's op_gbr echo. It picks the image or
     * text row layout.
     */
    public static boolean _showimages = false;
    /**
     * Menu ids; _globals assigns each one a distinct value so toolbar items can be added and
     * removed by id.
     */
    public static int _menu_item_search = 0;
    public static int _menu_item_scan = 0;
    public static int _menu_item_showall = 0;
    public static int _menu_item_edit = 0;
    public static int _menu_item_new = 0;
    public static int _menu_item_gambar = 0;
    public static int _menu_item_del = 0;
    /**
     * Record whether the Delete and Search items are on the toolbar right now, so that they are
     * not added twice.
     */
    public static boolean _menu_del_is_created = false;
    public static boolean _menu_search_is_created = false;
    /**
     * Number of checked rows, counted up and down by checkbox events and reset to 0 whenever the
     * list reloads or a delete is sent.
     */
    public static int _selectedcount = 0;
    /**
     * When false, the price label of each text or image row is hidden. _ut_requestaccess sets it
     * from the outcome of the access check.
     */
    public static boolean _tampil_harga = false;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Looked up lazily on the first key event and then cached, so subExists runs only once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public ACToolbarDarkWrapper _toolbar = null;
    public ABZxing _bcscan = null;
    public AHNumeric _numericformatter = null;
    public ACActionBar _actionbar = null;
    public ACSearchViewWrapper _searchview = null;
    public ACMenuItemWrapper _searchmenuitem = null;
    public XmlLayoutBuilder _xmllayoutbuilder = null;
    /**
     * Custom list that holds one panel per row, together with the value and data object stored
     * with that row.
     */
    public ccustomlistview _lstdata = null;
    /**
     * Shared field that the row builders initialize again for every row before adding it to that
     * row's panel.
     */
    public HorizontalScrollViewWrapper _scrollholder = null;
    public IconButtonWrapper _butprev = null;
    public IconButtonWrapper _butnext = null;
    public PanelWrapper _pnlnav = null;
    public LabelWrapper _lblnavinfo = null;
    public PanelWrapper _pnlnavblok = null;
    public base64image _base64decoder = null;
    public MF_Image _mf_image = null;
    public main _main = null;
    public mappconfig _appconfig = null;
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
    public msecurity _securitymodule = null;
    public atvlapneraca _atvlapneraca = null;
    public atvbeli _atvbeli = null;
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
    public mdeviceinfo _deviceinfo = null;
    public atvlaplabarugiytd _atvlaplabarugiytd = null;
    public mdata _datamodule = null;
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
    public mdimension _dimensionmodule = null;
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
        mostCurrent = this;
        // The first instance creates the process BA and loads its subs. A later instance instead
        // finishes the previous paused one, if that one still exists.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmasteritem");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (atvmasteritem).");
                previous.finish();
            }
        }
        // The activity stays marked as paused, with no activity BA, until afterFirstLayout has a
        // measured layout to build on.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // WaitForLayout is posted after 5 ms only when the starter helper returns true for this
        // start.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls the root layout until it has a width. It then copies the measured size into the layout
     * params and runs afterFirstLayout exactly once per onCreate.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;

            // A width of 0 means the layout has not been measured yet, so the check is posted
            // again after 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the activity BA and wrapper, then raises "globals", then activity_create, then
     * activity_resume. _globals has to run before activity_create because it creates the wrappers
     * that activity_create configures.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; in that case
        // nothing is raised.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmasteritem");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the activity is announced to the shell first, and the wrapper is
        // reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvmasteritem", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (atvmasteritem) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may itself replace the current instance, and then resume must not be
        // raised for this one.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvmasteritem) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so that the menu is built again now that
        // the create event has run.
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
        // The list is created on first use, so menuItems stays null when no item was ever added.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a home-click sub exists; any reflection failure
            // is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        // Each item queued through addMenuItem becomes a menu entry. Entries flagged addToBar are
        // shown on the bar through setShowAsAction(1).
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
            // The click event name is lowercased with BA.cul, and "_click" is appended when the
            // item is clicked.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button always raises activity_actionbarhomeclick and is consumed here.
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

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static Class<?> getObject() {
        return atvmasteritem.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before the activity_keypress sub is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // Back on API 18 and above is consumed at once and handled in a posted runnable. Other
            // keys are handled inline and fall through to the default when not consumed.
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

    private class HandleKeyDelayed implements Runnable {
        int kc;

        public void run() {
            runDirectly(kc);
        }

        /**
         * A null or true result from activity_keypress consumes the key. A false result on Back
         * finishes the activity. Any other key returns false.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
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
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // As with key down, a null or true result from activity_keyup consumes the key.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one, so later getIntent calls see it.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing is raised for an instance that never finished its first layout, or that has
        // already been superseded.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        // isFinishing tells the pause event whether the user closed the activity.
        BA.LogInfo("** Activity (atvmasteritem) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // After this point no instance is current until onResume or onCreate sets one again.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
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
        // During the first create, resume is raised by afterFirstLayout instead, so it is not
        // raised here a second time.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Raises activity_resume from a posted message. It does nothing if another instance has become
     * current, or none is current, by the time it runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvmasteritem) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the process BA first, and then to hooks, which receive only the request
        // and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the "globals" event, which ends up in _globals.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event is raised per permission. Its second argument is
        // true when the grant result equals 0, the Android value for granted.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Runs the process globals of the app's main module by reflection; any failure is rethrown
     * wrapped in a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main")
                    .getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_actionbarhomeclick() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // Kasir mode fixes the screen orientation with value 0 before the layout loads.
        if (_kasir_mode) {
            mostCurrent._appconfig.phone.SetScreenOrientation(processBA, 0);
        }
        mostCurrent._activity.LoadLayout("atvlistdata", mostCurrent.activityBA);
        // The numeric formatter uses the app locale; it formats each row's price in
        // _handlesearchresult.
        mostCurrent._numericformatter.Initialize2(mostCurrent._appconfig._app_locale);
        mostCurrent._activity.setColor(Colors.White);
        mostCurrent._lstdata._backgroundcolor = Colors.White;
        mostCurrent._pnlnav.setColor(mostCurrent._appconfig._app_navpnl_color);
        mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
        // A title that is blank after trimming falls back to "Daftar Item".
        if (_title_activity.trim().equals("")) {
            mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Item"));
        } else {
            mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
        }
        // The "Search" event prefix sends query submissions to _search_querysubmitted.
        mostCurrent._searchview.Initialize(mostCurrent.activityBA, "Search");
        mostCurrent._searchview.setIconifiedByDefault(true);
        mostCurrent._dimensionmodule._initialize(mostCurrent.activityBA);
        mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
        mostCurrent._actionbar.setShowUpIndicator(true);
        mostCurrent._toolbar.InitMenuListener();
        // Next and previous buttons get icons loaded from assets, with a single-space text beside
        // each icon.
        BitmapDrawable _btndown = new BitmapDrawable();
        _btndown.Initialize(Common.LoadBitmap(File.getDirAssets(), "next_24.png").getObject());
        mostCurrent._butnext.setText(" ");
        mostCurrent._butnext.setIconPadding(3);
        mostCurrent._butnext.setIcon(false, _btndown.getObject());
        BitmapDrawable _btnup = new BitmapDrawable();
        _btnup.Initialize(Common.LoadBitmap(File.getDirAssets(), "prev_24.png").getObject());
        mostCurrent._butprev.setText(" ");
        mostCurrent._butprev.setIconPadding(3);
        mostCurrent._butprev.setIcon(false, _btnup.getObject());
        // center the navigation block horizontally
        mostCurrent._pnlnavblok.setLeft((int) (mostCurrent._activity.getWidth() / (double) 2 - mostCurrent._pnlnavblok.getWidth() / (double) 2));
        // The page label starts as "-" until the first search reply sets "Hal x / y".
        mostCurrent._lblnavinfo.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
        mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
        // The first load goes through the access check, not straight to _loaditems, so price
        // visibility is decided before any rows are drawn.
        _requestlistaccess();
        return "";
    }

    /**
     * Rebuilds the toolbar menu from scratch. Search is always added, New only outside search
     * mode, and the image, show-all and scan items after them. Because it marks Search as present,
     * _loaditems does not add a second Search item.
     */
    public static String _activity_createmenu(ACMenuWrapper _menu) throws Exception {
        ACMenuItemWrapper _mi = null;
        _menu.Clear();
        _mi = new ACMenuItemWrapper();
        mostCurrent._searchmenuitem = _menu.Add2(_menu_item_search, 1, BA.ObjectToCharSequence("Search"), mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
        mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
        _menu_search_is_created = true;
        if (!_search_modul) {
            _mi = _menu.Add2(_menu_item_new, 5, BA.ObjectToCharSequence("New"), mostCurrent._xmllayoutbuilder.GetDrawable("new_w"));
            _mi.setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
        }
        _menu.Add(_menu_item_gambar, 4, BA.ObjectToCharSequence("Opsi Gambar ( Tampil/Tidak )"), (Bitmap) Common.Null);
        _menu.Add(_menu_item_showall, 4, BA.ObjectToCharSequence("Tampil Semua"), (Bitmap) Common.Null);
        _menu.Add(_menu_item_scan, 3, BA.ObjectToCharSequence("Scan Barcode"), (Bitmap) Common.Null);
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        // Tells the image downloader that this activity is pausing.
        Common.CallSubNew(processBA, mostCurrent._imagedownloader.getObject(), "ActivityIsPaused");
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _bcscan_barcodefound(String _barcode, String _format) throws Exception {
        // The scanned code becomes the keyword and paging restarts at 0. The load then goes
        // through the access check, and in barcode mode the reply returns its first match to the
        // caller.
        _searchkeyword = _barcode;
        _currentpage = 0;
        _requestlistaccess();
        Common.LogImpl("245744143", "modul barcodenya :" + BA.ObjectToString(_barcode_modul) + _barcode, 0);
        return "";
    }

    public static String _bcscan_canceled() throws Exception {
        return "";
    }

    public static String _butbarcode_click() throws Exception {
        // The "BCScan" event prefix routes the scanner result to _bcscan_barcodefound or
        // _bcscan_canceled.
        mostCurrent._bcscan.ABGetBarcode(mostCurrent.activityBA, "BCScan", "");
        return "";
    }

    public static String _butnext_click() throws Exception {
        // The page is moved without a bounds check. The button states set in _handlesearchresult,
        // and its reset to page 0, keep the index in range.
        _currentpage = (int) (_currentpage + 1);
        _loaditems();
        return "";
    }

    public static String _butprev_click() throws Exception {
        _currentpage = (int) (_currentpage - 1);
        _loaditems();
        return "";
    }

    public static String _requestlistaccess() throws Exception {
        cuserutils _ut = null;
        // _tampil_msg is cleared before each check, and the answer arrives in _ut_requestaccess
        // because the utility is created with the "ut" prefix.
        mostCurrent._mutils._tampil_msg = false;
        _ut = new cuserutils();
        // Outside search mode the master-data access key is requested; in search mode the search
        // key is requested, both with action "Open".
        if (!_search_modul) {
            _ut._initialize(processBA, "ut", atvmasteritem.getObject());
            _ut.requestAccess("mTampilHJMstDta", "Open");
        } else {
            _ut._initialize(processBA, "ut", atvmasteritem.getObject());
            _ut.requestAccess("mTampilHJCari", "Open");
        }
        return "";
    }

    /**
     * Changes the toolbar to match the number of checked rows. Going from 0 to 1 adds Edit and
     * Delete and removes Search. Going from 1 to 2 removes Edit and keeps Search hidden. Going
     * from 2 to 1 adds Edit again. Going from 1 to 0 removes Edit and Delete and puts Search back.
     */
    public static String _checkbox_checkedchange(boolean _checked) throws Exception {
        ACMenuItemWrapper _mi = null;
        if (_checked) {
            _selectedcount = (int) (_selectedcount + 1);
        } else {
            _selectedcount = (int) (_selectedcount - 1);
        }
        Common.LogImpl("246596105", "check = " + BA.NumberToString(_selectedcount), 0);
        // Edit is offered only while exactly one row is checked, because editing needs a single
        // selected key.
        if (_selectedcount == 1) {
            _mi = new ACMenuItemWrapper();
            mostCurrent._toolbar.getMenu().Add2(_menu_item_edit, 8, BA.ObjectToCharSequence("Edit"), mostCurrent._xmllayoutbuilder.GetDrawable("edit_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
            mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
            _menu_search_is_created = false;
        } else {
            mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
            if (_selectedcount == 0) {
                mostCurrent._searchmenuitem = mostCurrent._toolbar.getMenu().Add2(_menu_item_search, 1, BA.ObjectToCharSequence("Search"), mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
                mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
                _menu_search_is_created = true;
            } else {
                mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
                _menu_search_is_created = false;
            }
        }
        // Delete stays from the first check until the count returns to 0. The created flag stops a
        // second Delete being added when the count goes 2 to 1.
        if (_selectedcount == 1) {
            if (!_menu_del_is_created) {
                _mi = new ACMenuItemWrapper();
                mostCurrent._toolbar.getMenu().Add2(_menu_item_del, 9, BA.ObjectToCharSequence("Delete"), mostCurrent._xmllayoutbuilder.GetDrawable("delete_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
                _menu_del_is_created = true;
            }
        } else if (_selectedcount == 0) {
            mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
            _menu_del_is_created = false;
        }
        return "";
    }

    /**
     * Builds a text row. The title sits inside the shared horizontal scroll view so that a long
     * name scrolls instead of wrapping. The subtitle is under it, the price is on the right, and
     * outside search mode a checkbox is at the far right.
     */
    public static PanelWrapper _createlistitem(String _title, String _subtitle, String _price, int _width, int _height) throws Exception {
        PanelWrapper _newpnl = null;
        ACCheckBoxWrapper _chk = null;
        LabelWrapper _lt = null;
        LabelWrapper _lx = null;
        LabelWrapper _lh = null;
        Reflection _rf = null;
        _newpnl = new PanelWrapper();
        _newpnl.Initialize(mostCurrent.activityBA, "");
        _newpnl.setColor(Colors.White);
        int _titletemplength = _title.length();
        // The scroll content is 10 dip wide per title character; for example, a 12-character title
        // gives 120 dip.
        mostCurrent._scrollholder.Initialize(mostCurrent.activityBA, _titletemplength * Common.DipToCurrent(10), "hs");
        _rf = new Reflection();
        _rf.Target = mostCurrent._scrollholder.getObject();
        // The horizontal scroll bar is turned off by reflection, so the title scrolls without a
        // visible bar.
        _rf.RunMethod2("setHorizontalScrollBarEnabled", BA.ObjectToString(false), "java.lang.boolean");
        _chk = new ACCheckBoxWrapper();
        // The "CheckBox" event prefix sends each toggle to _checkbox_checkedchange.
        _chk.Initialize(mostCurrent.activityBA, "CheckBox");
        _lt = new LabelWrapper();
        _lx = new LabelWrapper();
        _lh = new LabelWrapper();
        _lt.Initialize(mostCurrent.activityBA, "");
        _lt.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
        _lt.setText(BA.ObjectToCharSequence(_title));
        _lt.setTextSize(mostCurrent._dimensionmodule._list_text_size_top);
        _lt.setTextColor(Colors.Black);
        _lx.Initialize(mostCurrent.activityBA, "");
        _lx.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
        _lx.setText(BA.ObjectToCharSequence(_subtitle));
        _lx.setTextSize(mostCurrent._dimensionmodule._list_text_size_bottom);
        _lx.setTextColor(Colors.Gray);
        _lh.Initialize(mostCurrent.activityBA, "");
        _lh.setGravity(Bit.Or(Gravity.TOP, Gravity.RIGHT));
        _lh.setText(BA.ObjectToCharSequence(_price));
        _lh.setTextSize(mostCurrent._dimensionmodule._list_text_size_bottom);
        _lh.setTextColor(Colors.Gray);
        if (!_tampil_harga) {
            _lh.setVisible(false);
        }
        // A width of -2 is Android's wrap-content, so the title label keeps its natural width
        // inside the scroll area.
        mostCurrent._scrollholder.getPanel().AddView(_lt.getObject(), Common.DipToCurrent(0), Common.DipToCurrent(5), -2, _height - Common.DipToCurrent(4));
        _newpnl.AddView(_lx.getObject(), Common.DipToCurrent(10), _height - Common.DipToCurrent(15), _width - Common.DipToCurrent(90), _height - Common.DipToCurrent(4));
        _newpnl.AddView(mostCurrent._scrollholder.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(5), Common.PerXToCurrent(80.0F, mostCurrent.activityBA), _height - Common.DipToCurrent(20));
        // At density 1 with a width of 360, the price label starts at 210 and ends at 295, and the
        // checkbox fills 310 to 360. Search mode has no checkbox, so the price widens to 144 and
        // ends at 354.
        if (!_search_modul) {
            _newpnl.AddView(_lh.getObject(), _width - Common.DipToCurrent(150), _height - Common.DipToCurrent(15), Common.DipToCurrent(85), _height - Common.DipToCurrent(4));
            _newpnl.AddView(_chk.getObject(), _width - Common.DipToCurrent(50), Common.DipToCurrent(5), Common.DipToCurrent(50), _height - Common.DipToCurrent(4));
        } else {
            _newpnl.AddView(_lh.getObject(), _width - Common.DipToCurrent(150), _height - Common.DipToCurrent(15), Common.DipToCurrent(144), _height - Common.DipToCurrent(4));
        }
        return _newpnl;
    }

    /**
     * Builds a row around an image view the caller has already created. The title is a plain label
     * placed 80 dip in, to the right of the 64 dip image. This method does not change the price
     * label's visibility.
     */
    public static PanelWrapper _createlistitem_ketoko(String _title, String _subtitle, String _price, ImageViewWrapper _image, int _width, int _height) throws Exception {
        PanelWrapper _newpnl = null;
        ACCheckBoxWrapper _chk = null;
        LabelWrapper _lt = null;
        LabelWrapper _lx = null;
        LabelWrapper _lh = null;
        _newpnl = new PanelWrapper();
        _newpnl.Initialize(mostCurrent.activityBA, "");
        _newpnl.setColor(Colors.White);
        _chk = new ACCheckBoxWrapper();
        _chk.Initialize(mostCurrent.activityBA, "CheckBox");
        _lt = new LabelWrapper();
        _lx = new LabelWrapper();
        _lh = new LabelWrapper();
        _image.setGravity(Gravity.FILL);
        _lt.Initialize(mostCurrent.activityBA, "");
        _lt.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
        _lt.setText(BA.ObjectToCharSequence(_title));
        _lt.setTextSize(mostCurrent._dimensionmodule._list_text_size_top);
        _lt.setTextColor(Colors.Black);
        _lx.Initialize(mostCurrent.activityBA, "");
        _lx.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
        _lx.setText(BA.ObjectToCharSequence(_subtitle));
        _lx.setTextSize(mostCurrent._dimensionmodule._list_text_size_bottom);
        _lx.setTextColor(Colors.Gray);
        _lh.Initialize(mostCurrent.activityBA, "");
        _lh.setGravity(Bit.Or(Gravity.TOP, Gravity.RIGHT));
        _lh.setText(BA.ObjectToCharSequence(_price));
        _lh.setTextSize(mostCurrent._dimensionmodule._list_text_size_bottom);
        _lh.setTextColor(Colors.Gray);
        _newpnl.AddView(_image.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(5), Common.DipToCurrent(64), Common.DipToCurrent(64));
        _newpnl.AddView(_lt.getObject(), Common.DipToCurrent(80), Common.DipToCurrent(5), _width - Common.DipToCurrent(90), _height - Common.DipToCurrent(4));
        _newpnl.AddView(_lx.getObject(), Common.DipToCurrent(80), _height - Common.DipToCurrent(15), _width - Common.DipToCurrent(90), _height - Common.DipToCurrent(4));
        if (!_search_modul) {
            _newpnl.AddView(_lh.getObject(), _width - Common.DipToCurrent(150), _height - Common.DipToCurrent(15), Common.DipToCurrent(85), _height - Common.DipToCurrent(4));
            _newpnl.AddView(_chk.getObject(), _width - Common.DipToCurrent(50), Common.DipToCurrent(5), Common.DipToCurrent(50), _height - Common.DipToCurrent(4));
        } else {
            _newpnl.AddView(_lh.getObject(), _width - Common.DipToCurrent(150), _height - Common.DipToCurrent(15), Common.DipToCurrent(144), _height - Common.DipToCurrent(4));
        }
        return _newpnl;
    }

    /**
     * Builds an image row. A non-empty _image string is decoded through _base64decoder, and an
     * empty one shows image_add.png from the assets. The text starts 80 dip in, right of the 64
     * dip image at 10 dip, and the title scroll area is 65 percent of the screen width.
     */
    public static PanelWrapper _createlistitemimage(String _title, String _subtitle, String _price, String _image, int _width, int _height) throws Exception {
        PanelWrapper _newpnl = null;
        ACCheckBoxWrapper _chk = null;
        LabelWrapper _lt = null;
        LabelWrapper _lx = null;
        LabelWrapper _lh = null;
        ImageViewWrapper _img = null;
        Reflection _rf = null;
        _newpnl = new PanelWrapper();
        _newpnl.Initialize(mostCurrent.activityBA, "");
        _newpnl.setColor(Colors.White);
        int _titletemplength = _title.length();
        mostCurrent._scrollholder.Initialize(mostCurrent.activityBA, _titletemplength * Common.DipToCurrent(10), "hs");
        _rf = new Reflection();
        _rf.Target = mostCurrent._scrollholder.getObject();
        _rf.RunMethod2("setHorizontalScrollBarEnabled", BA.ObjectToString(false), "java.lang.boolean");
        _chk = new ACCheckBoxWrapper();
        _chk.Initialize(mostCurrent.activityBA, "CheckBox");
        _lt = new LabelWrapper();
        _lx = new LabelWrapper();
        _lh = new LabelWrapper();
        _img = new ImageViewWrapper();
        _img.Initialize(mostCurrent.activityBA, "");
        _img.setGravity(Gravity.FILL);
        if (!_image.equals("")) {
            _img.setBitmap(mostCurrent._base64decoder._decodetoimage(_image).getObject());
        } else {
            _img.setBitmap(Common.LoadBitmap(File.getDirAssets(), "image_add.png").getObject());
        }
        _lt.Initialize(mostCurrent.activityBA, "");
        _lt.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
        _lt.setText(BA.ObjectToCharSequence(_title));
        _lt.setTextSize(mostCurrent._dimensionmodule._list_text_size_top);
        _lt.setTextColor(Colors.Black);
        _lx.Initialize(mostCurrent.activityBA, "");
        _lx.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
        _lx.setText(BA.ObjectToCharSequence(_subtitle));
        _lx.setTextSize(mostCurrent._dimensionmodule._list_text_size_bottom);
        _lx.setTextColor(Colors.Gray);
        _lh.Initialize(mostCurrent.activityBA, "");
        _lh.setGravity(Bit.Or(Gravity.TOP, Gravity.RIGHT));
        _lh.setText(BA.ObjectToCharSequence(_price));
        _lh.setTextSize(mostCurrent._dimensionmodule._list_text_size_bottom);
        _lh.setTextColor(Colors.Gray);
        if (!_tampil_harga) {
            _lh.setVisible(false);
        }
        _newpnl.AddView(_img.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(5), Common.DipToCurrent(64), Common.DipToCurrent(64));
        mostCurrent._scrollholder.getPanel().AddView(_lt.getObject(), Common.DipToCurrent(0), Common.DipToCurrent(5), -2, _height - Common.DipToCurrent(4));
        _newpnl.AddView(_lx.getObject(), Common.DipToCurrent(80), _height - Common.DipToCurrent(15), _width - Common.DipToCurrent(90), _height - Common.DipToCurrent(4));
        _newpnl.AddView(mostCurrent._scrollholder.getObject(), Common.DipToCurrent(80), Common.DipToCurrent(5), Common.PerXToCurrent(65.0F, mostCurrent.activityBA), _height - Common.DipToCurrent(20));
        if (!_search_modul) {
            _newpnl.AddView(_lh.getObject(), _width - Common.DipToCurrent(150), _height - Common.DipToCurrent(15), Common.DipToCurrent(85), _height - Common.DipToCurrent(4));
            _newpnl.AddView(_chk.getObject(), _width - Common.DipToCurrent(50), Common.DipToCurrent(5), Common.DipToCurrent(50), _height - Common.DipToCurrent(4));
        } else {
            _newpnl.AddView(_lh.getObject(), _width - Common.DipToCurrent(150), _height - Common.DipToCurrent(15), Common.DipToCurrent(144), _height - Common.DipToCurrent(4));
        }
        return _newpnl;
    }

    public static String _confirmdelete() throws Exception {
        // The dialog is modal. Only the CANCEL result, the "Tidak" button, stops the delete; any
        // other result goes on.
        int _a = Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"), BA.ObjectToCharSequence(mostCurrent._appconfig._app_name), "Ya", "Tidak", "", (Bitmap) Common.Null, mostCurrent.activityBA);
        if (_a == DialogResponse.CANCEL) {
            return "";
        }
        // Each checked row's stored value is sent as one DeleteList entry, together with the
        // device's compname.
        List _item = mostCurrent._lstdata.getCheckedItems();
        clocaldatabase _db = new clocaldatabase();
        _db._initialize(processBA, mostCurrent._main._sqldb);
        StringUtils _su = new StringUtils();
        Phone _cph = new Phone();
        // compname is "MOB-", then the phone model, a dash and the android_id setting.
        String _compname = "MOB-" + _cph.getModel() + "-" + _cph.GetSettings("android_id");
        // A token read from the local database is URL-encoded and sent as the request's extra
        // parameter.
        String _params = _su.EncodeUrl(_db._getmtkn(), "UTF8");
        cjsonbuilder _bld = new cjsonbuilder();
        _bld._initialize(processBA);
        // The JSON holds a FormParam array with the current keyword and page, followed by a
        // DeleteList array.
        _bld._beginarray("FormParam");
        _bld._initjsonmap();
        _bld._putvalue("keyword", _searchkeyword);
        _bld._putvalue("CurrPage", _currentpage);
        _bld._appendprettyjson();
        _bld._startnextarray("DeleteList");
        _bld._initjsonmap();
        // With three checked rows, appendobjectjson runs after entries 0 and 1 only, and the last
        // entry is closed by appendprettyjson. With no checked rows the loop body never runs.
        int _last = _item.getSize() - 1;
        for (int _i = 0; _i <= _last; _i++) {
            _bld._putvalue("kode", _item.Get(_i));
            _bld._putvalue("compname", _compname);
            if (_i < _item.getSize() - 1) {
                _bld._appendobjectjson();
            }
        }
        _bld._appendprettyjson();
        _bld._closearray();
        String _hasil = _bld._getjsonoutput();
        // A local app type uses encryptDataUrlSafe and a cloud app type uses encryptWithKey with
        // the request key. Any other app type sends the JSON unencrypted.
        if (mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) {
            _hasil = mostCurrent._securitymodule.encryptDataUrlSafe(mostCurrent.activityBA, _hasil);
        } else if (mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) {
            _hasil = mostCurrent._securitymodule.encryptWithKey(mostCurrent.activityBA, _hasil, mostCurrent._securitymodule._key_data_req);
        }
        // The job name is encrypted separately. The reply comes back to _netcom_jobdone under the
        // job name "deleteData".
        String _jobname = mostCurrent._securitymodule.encryptActivationUrlSafe(mostCurrent.activityBA, "deleteitem");
        cimknetcommjob _netcomm = new cimknetcommjob();
        _netcomm._initialize(processBA, "NetCom", mostCurrent._appconfig._conn_type, atvmasteritem.getObject());
        _netcomm._sendrequest(mostCurrent._appconfig._srv_host, "deleteData", _jobname, _hasil, _params);
        // The count is reset as soon as the request is sent, before the reply arrives.
        _selectedcount = 0;
        return "";
    }

    /**
     * Decrypts a delete reply in the same way its request was encrypted, and lists every entry of
     * ItemDelStatus as a code that could not be deleted.
     */
    public static String _handledeleteresult(String _sdata) throws Exception {
        // the response payload follows a 4-character prefix
        String _su_sdata = _sdata.substring(4);
        // The decryption branch mirrors the encryption in _confirmdelete, chosen by the same
        // AppType comparison.
        if (mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) {
            _su_sdata = mostCurrent._securitymodule.decryptDataUrlSafe(mostCurrent.activityBA, _su_sdata);
        } else if (mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) {
            _su_sdata = mostCurrent._securitymodule.decryptWithKey(mostCurrent.activityBA, _su_sdata, mostCurrent._securitymodule._key_data_req);
        }
        JSONParser _parser = new JSONParser();
        _parser.Initialize(_su_sdata);
        Map _mretdt = _parser.NextObject();
        List _lstx = new List();
        _lstx.setObject((java.util.List) _mretdt.Get("ItemDelStatus"));
        Map _info = new Map();
        int _size = _lstx.getSize();
        String _failedcodes = "";
        int _failedcount = 0;
        // Each entry adds a line such as "- A1", so two entries A1 and B2 give "- A1\n- B2\n" and
        // a count of 2.
        for (int _iy = 0; _iy < _size; _iy++) {
            _info.setObject((Map.MyMap) _lstx.Get(_iy));
            _failedcodes = _failedcodes + "- " + BA.ObjectToString(_info.Get("kodeitem")) + "\n";
            _failedcount++;
        }
        // Both branches reload the list; the failure message is shown first only when at least one
        // code is listed.
        if (_failedcount > 0) {
            Common.Msgbox(BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : \n" + _failedcodes), BA.ObjectToCharSequence(mostCurrent._appconfig._app_name), mostCurrent.activityBA);
            _loaditems();
        } else {
            _loaditems();
        }
        return "";
    }

    /**
     * Runs on every activity creation. It makes fresh wrappers, restarts at page 0 with no keyword
     * and no images, and assigns the menu ids and the initial price visibility.
     */
    public static String _globals() throws Exception {
        mostCurrent._toolbar = new ACToolbarDarkWrapper();
        mostCurrent._bcscan = new ABZxing();
        mostCurrent._numericformatter = new AHNumeric();
        mostCurrent._actionbar = new ACActionBar();
        mostCurrent._searchview = new ACSearchViewWrapper();
        mostCurrent._searchmenuitem = new ACMenuItemWrapper();
        mostCurrent._xmllayoutbuilder = new XmlLayoutBuilder();
        mostCurrent._lstdata = new ccustomlistview();
        mostCurrent._scrollholder = new HorizontalScrollViewWrapper();
        mostCurrent._butprev = new IconButtonWrapper();
        mostCurrent._butnext = new IconButtonWrapper();
        mostCurrent._pnlnav = new PanelWrapper();
        _currentpage = 0;
        _searchkeyword = "";
        _showimages = false;
        _menu_item_search = 1;
        _menu_item_scan = 2;
        _menu_item_showall = 3;
        _menu_item_edit = 4;
        _menu_item_new = 5;
        _menu_item_gambar = 6;
        // The delete id is 8; 7 is not used by any menu item in this activity.
        _menu_item_del = 8;
        _menu_del_is_created = false;
        _menu_search_is_created = false;
        _selectedcount = 0;
        mostCurrent._lblnavinfo = new LabelWrapper();
        mostCurrent._pnlnavblok = new PanelWrapper();
        mostCurrent._base64decoder = new base64image();
        mostCurrent._mf_image = new MF_Image();
        _tampil_harga = true;
        return "";
    }

    public static String _lstdata_itemclick(int _index, Object _value) throws Exception {
        // Row clicks do something only in search mode. The value stored with the clicked row is
        // delivered to the caller through GetResult, and the activity finishes.
        if (_search_modul) {
            Object _selected = mostCurrent._lstdata._getvalue(_index);
            Common.CallSubDelayed3(processBA, _callbacktarget, "GetResult", "sc_item", _selected);
            mostCurrent._activity.Finish();
        }
        return "";
    }

    public static String _netcom_jobdone(cimknetcommjob _job) throws Exception {
        // The progress dialog is hidden first, whatever the job. Only replies that pass both the
        // error check and the validity check reach a handler.
        Common.ProgressDialogHide();
        if (_job._jobname.equals("searchData")) {
            if (!mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA, _job._responsetext)) {
                if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA, _job._responsetext)) {
                    _handlesearchresult(_job._responsetext);
                }
            }
        } else if (_job._jobname.equals("deleteData")) {
            if (!mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA, _job._responsetext)) {
                if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA, _job._responsetext)) {
                    _handledeleteresult(_job._responsetext);
                }
            }
        }
        return "";
    }

    /**
     * Resets the mode flags to false, the title to blank and the callback target to a plain new
     * Object each time process globals run.
     */
    public static String _process_globals() throws Exception {
        _search_modul = false;
        _barcode_modul = false;
        _callbacktarget = new Object();
        _title_activity = "";
        _t_barang = false;
        _t_jasa = false;
        _t_rakitan = false;
        _t_noninven = false;
        _t_biaya = false;
        _kasir_mode = false;
        return "";
    }

    public static String _saveok() throws Exception {
        // Reloads the current page directly, without a new access check.
        _loaditems();
        return "";
    }

    /**
     * Collapses the search view, then loads page 0 for the typed text. This path calls _loaditems
     * directly, so the price visibility from the last access check still applies.
     */
    public static String _search_querysubmitted(String _userinput) throws Exception {
        mostCurrent._searchview.setIconfied(true);
        mostCurrent._searchmenuitem.setItemCollapsed(true);
        _searchkeyword = _userinput;
        _currentpage = 0;
        _loaditems();
        return "";
    }

    /**
     * Clears the list and the selection, makes sure Search is on the toolbar, then sends the
     * search request. The rows are filled in later by _handlesearchresult.
     */
    public static String _loaditems() throws Exception {
        mostCurrent._lstdata._clear();
        // Outside search mode, Edit and Delete are removed because a reload drops every checked
        // row.
        if (!_search_modul) {
            mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
            mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
            _menu_del_is_created = false;
        }
        _selectedcount = 0;
        if (!_menu_search_is_created) {
            mostCurrent._searchmenuitem = mostCurrent._toolbar.getMenu().Add2(_menu_item_search, 1, BA.ObjectToCharSequence("Search"), mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
            mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
            _menu_search_is_created = true;
        }
        clocaldatabase _db = new clocaldatabase();
        _db._initialize(processBA, mostCurrent._main._sqldb);
        StringUtils _su = new StringUtils();
        String _mwk = "";
        String _params = _su.EncodeUrl(_db._getmtkn(), "UTF8");
        String _src;
        // Outside search mode pil_tipe is sent empty and the source is "listitemmaster".
        if (!_search_modul) {
            _src = "listitemmaster";
        } else {
            // With _t_barang and _t_rakitan set, _mwk becomes "'1','3'," and then "'1','3'" once
            // the last character is cut. In search mode at least one type flag must be true,
            // because cutting the last character of an empty string throws.
            if (_t_barang) {
                _mwk = _mwk + "'1',";
            }
            if (_t_jasa) {
                _mwk = _mwk + "'2',";
            }
            if (_t_rakitan) {
                _mwk = _mwk + "'3',";
            }
            if (_t_noninven) {
                _mwk = _mwk + "'4',";
            }
            if (_t_biaya) {
                _mwk = _mwk + "'5',";
            }
            // drop the trailing comma
            _mwk = _mwk.substring(0, _mwk.length() - 1);
            // A barcode search asks the "listitem-barcode" source; any other search asks
            // "listitem".
            _src = _barcode_modul ? "listitem-barcode" : "listitem";
        }
        // op_gbr tells the server whether images are wanted, as "Y" or "N".
        String _gambar = _showimages ? "Y" : "N";
        String _jobname = mostCurrent._securitymodule.encryptActivationUrlSafe(mostCurrent.activityBA, _src);
        cjsonbuilder _bld = new cjsonbuilder();
        _bld._initialize(processBA);
        _bld._beginarray("FormParam");
        _bld._initjsonmap();
        _bld._putvalue("pil_tipe", _mwk);
        _bld._putvalue("op_gbr", _gambar);
        _bld._putvalue("keyword", _searchkeyword);
        _bld._putvalue("CurrPage", _currentpage);
        _bld._appendprettyjson();
        _bld._closearray();
        String _hasil = _bld._getjsonoutput();
        // The payload is encrypted by app type, as in _confirmdelete. The reply arrives at
        // _netcom_jobdone under the job name "searchData".
        if (mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) {
            _hasil = mostCurrent._securitymodule.encryptDataUrlSafe(mostCurrent.activityBA, _hasil);
        } else if (mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) {
            _hasil = mostCurrent._securitymodule.encryptWithKey(mostCurrent.activityBA, _hasil, mostCurrent._securitymodule._key_data_req);
        }
        cimknetcommjob _netcomm = new cimknetcommjob();
        _netcomm._initialize(processBA, "NetCom", mostCurrent._appconfig._conn_type, atvmasteritem.getObject());
        _netcomm._sendrequest(mostCurrent._appconfig._srv_host, "searchData", _jobname, _hasil, _params);
        return "";
    }

    /**
     * Parses a search reply into list rows and then updates the page state, the buttons and the
     * labels from the echoed FormParam. In barcode mode it may finish at once with the first
     * match.
     */
    public static String _handlesearchresult(String _fhasil) throws Exception {
        // the response payload follows a 4-character prefix
        String _sdata = _fhasil.substring(4);
        if (mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) {
            _sdata = mostCurrent._securitymodule.decryptDataUrlSafe(mostCurrent.activityBA, _sdata);
        } else if (mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) {
            _sdata = mostCurrent._securitymodule.decryptWithKey(mostCurrent.activityBA, _sdata, mostCurrent._securitymodule._key_data_req);
        }
        JSONParser _parser = new JSONParser();
        _parser.Initialize(_sdata);
        Map _mretdt = _parser.NextObject();
        List _lstx = new List();
        _lstx.setObject((java.util.List) _mretdt.Get("listRes"));
        // The list is cleared again here so that only this reply's rows are shown.
        mostCurrent._lstdata._clear();
        Map _downloads = new Map();
        _downloads.Initialize();
        Map _lsy = new Map();
        int _size = _lstx.getSize();
        for (int _iy = 0; _iy < _size; _iy++) {
            _lsy.setObject((Map.MyMap) _lstx.Get(_iy));
            String _kodex = BA.ObjectToString(_lsy.Get("kodeitem"));
            // Numeric fields go through _tonumericstring before Double.parseDouble, and a value
            // that still cannot be parsed throws NumberFormatException.
            double _hargajual = Double.parseDouble(mostCurrent._datamodule._tonumericstring(mostCurrent.activityBA, BA.ObjectToString(_lsy.Get("hargajual"))));
            Double.parseDouble(mostCurrent._datamodule._tonumericstring(mostCurrent.activityBA, BA.ObjectToString(_lsy.Get("kodebarcode"))));
            String _nabarng = BA.ObjectToString(_lsy.Get("namaitem"));
            String _satuan = BA.ObjectToString(_lsy.Get("satuan"));
            String _stokx = mostCurrent._datamodule._tonumericstring(mostCurrent.activityBA, BA.ObjectToString(_lsy.Get("stok")));
            double _taxpr = Double.parseDouble(mostCurrent._datamodule._tonumericstring(mostCurrent.activityBA, BA.ObjectToString(_lsy.Get("sistempajak"))));
            String _tipeitm = BA.ObjectToString(_lsy.Get("tipe"));
            String _gambr = mostCurrent._mutils._gettext(mostCurrent.activityBA, _lsy.Get("gambar"));
            mostCurrent._mutils._gettext(mostCurrent.activityBA, _lsy.Get("pathimg"));
            String _rak = mostCurrent._mutils._gettext(mostCurrent.activityBA, _lsy.Get("rak"));
            // This record is stored as the row's data, and the item code is stored as the row's
            // value.
            miposutils._tdataitem _d = new miposutils._tdataitem();
            _d.kodeitem = _kodex;
            _d.namaitem = _nabarng;
            _d.tipeitem = _tipeitm;
            _d.sistempajak = _taxpr;
            _d.satuan = _satuan;
            String _keterangan;
            // With code A01, stock 12, unit PCS and rack B3, the subtitle reads "A01 / 12 PCS /
            // Rak : B3"; with no rack it stops at "A01 / 12 PCS".
            if (_rak.equals("")) {
                _keterangan = _kodex + " / " + _stokx + " " + _satuan;
            } else {
                _keterangan = _kodex + " / " + _stokx + " " + _satuan + " / Rak : " + _rak;
            }
            // The row builder and the row height follow _showimages as it stood before this
            // reply's op_gbr echo is applied below.
            if (!_showimages) {
                PanelWrapper _pnl = _createlistitem(_nabarng, _keterangan, mostCurrent._numericformatter.Format(_hargajual), mostCurrent._lstdata._asview().getWidth(), Common.DipToCurrent(50));
                mostCurrent._lstdata._add(_pnl, mostCurrent._dimensionmodule._list_row_height, _kodex, _d);
            } else {
                PanelWrapper _pnl = _createlistitemimage(_nabarng, _keterangan, mostCurrent._numericformatter.Format(_hargajual), _gambr, mostCurrent._lstdata._asview().getWidth(), Common.DipToCurrent(50));
                mostCurrent._lstdata._add(_pnl, mostCurrent._dimensionmodule._list_row_height_gbr, _kodex, _d);
            }
        }
        Common.CallSubDelayed2(processBA, mostCurrent._imagedownloader.getObject(), "Download", _downloads);
        String _filter = "";
        int _totalrec = 0;
        List _lstparam = new List();
        _lstparam.setObject((java.util.List) _mretdt.Get("FormParam"));
        Map _mparam = new Map();
        int _paramsize = _lstparam.getSize();
        String _opgbr = "";
        // When FormParam has more than one entry, the values from the last entry win.
        for (int _ip = 0; _ip < _paramsize; _ip++) {
            _mparam.setObject((Map.MyMap) _lstparam.Get(_ip));
            BA.ObjectToNumber(_mparam.Get("TotalPage"));
            _filter = BA.ObjectToString(_mparam.Get("Filter"));
            _totalrec = (int) BA.ObjectToNumber(_mparam.Get("TotalRec"));
            _currentpage = (int) BA.ObjectToNumber(_mparam.Get("CurrPage"));
            _opgbr = BA.ObjectToString(_mparam.Get("op_gbr"));
        }
        // The server's op_gbr echo decides the image setting for the next request.
        if (_opgbr.equals("Y")) {
            _showimages = true;
        } else {
            _showimages = false;
        }
        // The server's Filter replaces the keyword, so the next page request repeats the same
        // search.
        _searchkeyword = _filter;
        mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : " + BA.NumberToString(_totalrec)));
        int _totalpage;
        // Total pages round up. With a page limit of 20, 40 records give 2 pages and 45 records
        // give 45 / 20 + 1 = 3.25, which truncates to 3.
        if (_totalrec % mostCurrent._appconfig._limit_page_search == 0) {
            _totalpage = (int) ((double) _totalrec / mostCurrent._appconfig._limit_page_search);
        } else {
            _totalpage = (int) ((double) _totalrec / mostCurrent._appconfig._limit_page_search + 1.0);
        }
        // A page past the end, for example page index 3 when there are 3 pages, is reset to the
        // first page.
        if (_currentpage + 1 > _totalpage) {
            _currentpage = 0;
        }
        // With 3 pages: the first page disables only Previous, the last page disables only Next,
        // and the middle page enables both. With 0 or 1 page both buttons are disabled.
        if (_totalpage != 1 && _totalpage != 0) {
            if (_currentpage + 1 == 1) {
                mostCurrent._butprev.setEnabled(false);
                mostCurrent._butnext.setEnabled(true);
            } else if (_currentpage + 1 == _totalpage) {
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
        // With no records the label shows "-"; otherwise it shows a one-based page such as "Hal 2
        // / 3".
        if (_totalpage == 0) {
            mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
        } else {
            mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal " + BA.NumberToString(_currentpage + 1) + " / " + BA.NumberToString(_totalpage)));
        }
        if (_barcode_modul) {
            if (_totalrec > 0) {
                // a barcode search returns the first match straight to the caller
                Object _first = mostCurrent._lstdata._getvalue(0);
                Common.CallSubDelayed3(processBA, _callbacktarget, "GetResult", "sc_item", _first);
                // The barcode flag is cleared whether or not a match was found, so the next plain
                // search lists results normally.
                _barcode_modul = false;
                mostCurrent._activity.Finish();
            } else {
                _barcode_modul = false;
            }
        }
        return "";
    }

    public static String _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception {
        cuserutils _ut = new cuserutils();
        _ut._initialize(processBA, "ut", atvmasteritem.getObject());
        // Starting a scan in search mode sets the barcode flag, so the scan result is returned to
        // the caller instead of only being listed.
        if (_item.getId() == _menu_item_scan) {
            mostCurrent._bcscan.ABGetBarcode(mostCurrent.activityBA, "BCScan", "");
            if (_search_modul) {
                _barcode_modul = true;
            }
        } else if (_item.getId() == _menu_item_showall) {
            // Show-all clears the keyword and goes through the access check; the current page
            // index is kept.
            mostCurrent._searchview.setIconfied(true);
            mostCurrent._searchmenuitem.setItemCollapsed(true);
            _searchkeyword = "";
            _requestlistaccess();
        } else if (_item.getId() == _menu_item_gambar) {
            mostCurrent._searchview.setIconfied(true);
            mostCurrent._searchmenuitem.setItemCollapsed(true);
            // The toggle only requests the change, because the server's op_gbr echo sets the final
            // value.
            if (_showimages) {
                _showimages = false;
            } else {
                _showimages = true;
            }
            _requestlistaccess();
        } else if (_item.getId() == _menu_item_new) {
            _ut.requestAccess("mItem", "New");
        } else if (_item.getId() == _menu_item_edit) {
            _ut.requestAccess("mItem", "Edit");
        } else if (_item.getId() == _menu_item_del) {
            _confirmdelete();
        }
        return "";
    }

    /**
     * Acts on an access reply. _parseaccessresponse fills _ss, and index 1 holds the requested
     * action. An error response does nothing.
     */
    public static String _ut_requestaccess(cuserutils _ut) throws Exception {
        String[] _ss = new String[2];
        Arrays.fill(_ss, "");
        String _res = _ut.serverResponse;
        if (!mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA, _res)) {
            // When access is denied, an "Open" request still loads the list, but with prices
            // hidden; a denied New or Edit does nothing.
            if (!mostCurrent._mutils._parseaccessresponse(mostCurrent.activityBA, _res, _ss)) {
                if (_ss[1].equals("Open")) {
                    _tampil_harga = false;
                    _loaditems();
                }
            } else {
                String _action = _ss[1];
                if (_action.equals("New")) {
                    // New opens the item form in add mode.
                    mostCurrent._atvmasteritemae._formmode = mostCurrent._mutils._mode_simpan_tambah;
                    Common.StartActivity(processBA, mostCurrent._atvmasteritemae.getObject());
                } else if (_action.equals("Edit")) {
                    // Edit passes the selected row's value to the form as its old key, in edit
                    // mode.
                    String _kode = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
                    mostCurrent._atvmasteritemae._formmode = mostCurrent._mutils._mode_simpan_edit;
                    mostCurrent._atvmasteritemae._keynumber_old = _kode;
                    Common.StartActivity(processBA, mostCurrent._atvmasteritemae.getObject());
                } else if (_action.equals("Open")) {
                    // Granted "Open" access shows prices and loads the list.
                    _tampil_harga = true;
                    _loaditems();
                }
            }
        }
        return "";
    }

    /**
     * The menu is built by activity_createmenu only when that sub exists; it gets the native menu
     * wrapped in an ACMenuWrapper.
     */
    public boolean _onCreateOptionsMenu(Menu menu) {
        if (processBA.subExists("activity_createmenu")) {
            processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
            return true;
        }
        return false;
    }
}
