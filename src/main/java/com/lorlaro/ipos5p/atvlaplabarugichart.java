/*
 * Shows one year of server-supplied "DataLabaRugi" rows as a bar chart, one bar per "bulan" entry.
 * onCreate waits for the layout to be measured, then afterFirstLayout builds the activity BA and
 * raises "globals" and "activity_create". activity_create prepares the toolbar, filter dialog and
 * charts, reads the stored year and calls _requestchartdata. That sends an encrypted JSON request
 * as job "searchData"; _netcom_jobdone checks the reply and passes it to _bindchart, which
 * decrypts, parses and draws it. The filter dialog stores a new year and requests again; _tahun,
 * mostCurrent and processBA are static and shared by all these steps.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class atvlaplabarugichart extends android.support.v7.app.AppCompatActivity implements B4AActivity{
	/**
	 * Instance that every static sub works on; set in onCreate and onResume and cleared in
	 * onPause, so the subs assume an active, non-paused instance.
	 */
	public static atvlaplabarugichart mostCurrent;
	/**
	 * Reset to false by each onCreate and set true once WaitForLayout sees a measured width, so
	 * the post-layout setup runs once per creation.
	 */
	static boolean afterFirstLayout;
    /**
     * True only until the first activity_create of the process has been raised; that value is
     * passed to activity_create, then cleared.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context, created by the first onCreate and reused by later instances; every
	 * hook and event below goes through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;

    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it so
     * only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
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
public com.lorlaro.ipos5p.atvlapjual _atvlapjual = null;
public com.lorlaro.ipos5p.atvinfoabout _atvinfoabout = null;
public com.lorlaro.ipos5p.statemanager _statemanager = null;
public com.lorlaro.ipos5p.mdimension _mdimension = null;
public com.lorlaro.ipos5p.atvmastermerekae _atvmastermerekae = null;
public com.lorlaro.ipos5p.atvlapjualbulananchart _atvlapjualbulananchart = null;
public com.lorlaro.ipos5p.atvakundataperkiraanae _atvakundataperkiraanae = null;
public com.lorlaro.ipos5p.atvakunkaskeluarae _atvakunkaskeluarae = null;
public com.lorlaro.ipos5p.atvmasterjenis _atvmasterjenis = null;
public com.lorlaro.ipos5p.atvlappiutangjt _atvlappiutangjt = null;
public com.lorlaro.ipos5p.atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;
public com.lorlaro.ipos5p.atvmastersalesae _atvmastersalesae = null;
public static boolean _search_modul = false;
public static Object _processlock = null;
/**
 * When blank after trimming, activity_create uses a fixed toolbar title instead.
 */
public static String _title_activity = "";
/**
 * Set to 4 in _globals; the same value is the menu item id in _activity_createmenu and the id
 * tested in _toolbar_menuitemclick.
 */
public static int _menu_item_filter = 0;
/**
 * Year sent as "keyiTahun" in each request and shown in the subtitle; loaded from the "iTahun"
 * setting, or the current year when that setting is absent.
 */
public static int _tahun = 0;
/**
 * These view and helper objects stay null until _globals creates them, so activity_create must run
 * after the "globals" event.
 */
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xmlbuilder = null;
public torveria.barChartWrapper _blc1 = null;
public torveria.lineChartWrapper _mlc1 = null;
public com.lorlaro.ipos5p.cdialogfilterchartlabarugi _dialogfilter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first creation in the process builds processBA, loads its subs and records the
        // screen density that BALayout scales by.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlaplabarugichart");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvlaplabarugichart).");
                p.finish();
            }
        }
        // Held paused until afterFirstLayout has raised the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old activity context; afterFirstLayout stores a new one after the layout is
        // measured.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poller gets its first 5 ms post only when startFromActivity returns true; the
        // same runnable is also handed to that call.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Reposts itself every 5 ms until the layout has a nonzero width, then pins the layout params
     * to the measured size and runs the setup once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the view is not measured yet; views loaded from the layout would
            // get no size.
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
     * Builds the activity context, runs process globals, then activity globals, then
     * activity_create and activity_resume, in that order.
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while waiting for layout; the stale one does
        // nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlaplabarugichart");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from 0 before this activity loads its layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Extra SHELL and CREATE events are raised only when the runtime reports shell mode; SHELL
        // only on the first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvlaplabarugichart", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first through main, then "globals" creates this activity's toolbar,
        // charts and dialog that activity_create relies on.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (atvlaplabarugichart) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may switch to another instance; if so this one skips unpausing and
        // resume.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvlaplabarugichart) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is rebuilt by reflection on API 11 and up so activity_createmenu can add the
        // filter item; a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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

    public static Class<?> getObject() {
        return atvlaplabarugichart.class;
    }

/**
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
 * rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * The up arrow closes this screen.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads "atvreportchart", sets up toolbar, up indicator and filter dialog, then loads the year and
 * requests data at once.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("atvreportchart",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Laporan Grafik Laba Rugi"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
// The event prefix "dialogFilter" matches _dialogfilter_dialogreturn below.
mostCurrent._dialogfilter._initialize(mostCurrent.activityBA,mostCurrent._activity,atvlaplabarugichart.getObject(),"dialogFilter");
mostCurrent._dialogfilter._buildlayout();
// Only the bar chart is filled by _bindchart; the line chart stays hidden.
mostCurrent._blc1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mlc1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The setting is stored as text; it is parsed as a double and truncated to int, and a non-numeric
// value throws here.
_tahun = (int)(Double.parseDouble(mostCurrent._statemanager.GetValue(mostCurrent.activityBA,"iTahun",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))));
_requestchartdata();
return "";
}
/**
 * Clears the menu and adds one "Filter" item with id _menu_item_filter and order 5, always shown
 * in the bar.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
_menu.Clear();
_menu.Add2(_menu_item_filter,(int) (5),BA.ObjectToCharSequence("Filter"),mostCurrent._xmlbuilder.GetDrawable("search_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Settings are saved only when the user closes the screen, not on other pauses such as rotation.
if (_userclosed) { 
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Decrypts the response, parses rows and fills index-aligned arrays of labels, values and colours,
 * then styles and draws the bar chart.
 */
public static String  _bindchart(String _jsondata) throws Exception{
int _numberofbars = 0;
float[] _values = null;
String[] _labels = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.List _rows = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
int[] _barcolors = null;
// The first four characters of the response are dropped before decryption; a response shorter than
// four characters throws here.
_jsondata = _jsondata.substring((int) (4));
// The app type is compared as text with the local and cloud type numbers; any other type parses
// the payload without decrypting, matching the encryption choice in _requestchartdata.
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_jsondata = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_jsondata);
 }else if((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_jsondata = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_jsondata,mostCurrent._msecurity._key_data_req);
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_jsondata);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
_rows = new anywheresoftware.b4a.objects.collections.List();
_rows.setObject((java.util.List)(_root.Get((Object)("DataLabaRugi"))));
// Row count sizes all three arrays; an empty list gives zero bars with empty arrays.
_numberofbars = _rows.getSize();
_values = new float[_numberofbars];
_labels = new String[_numberofbars];
_barcolors = new int[_numberofbars];
// One Map wrapper is reused for every row by swapping its inner object.
_row = new anywheresoftware.b4a.objects.collections.Map();
for (int _a = 0; _a < _numberofbars; _a++) {
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_a)));
_labels[_a] = BA.ObjectToString(_row.Get((Object)("bulan")));
_values[_a] = (float) (mostCurrent._mutils._todouble(mostCurrent.activityBA,_row.Get((Object)("total"))));
// Negative totals get the first colour, zero and positive the second; a total of -250 gives
// RGB(255,142,156) and 0 gives RGB(51,167,216).
_barcolors[_a] = (_values[_a]<0) ? anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (142),(int) (156)) : anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (167),(int) (216));
 }
mostCurrent._blc1.setLegendShapeSize((float) (7));
mostCurrent._blc1.setTheLegendPositionAndForm("BELOW_CHART_CENTER","CIRCLE");
mostCurrent._blc1.setTheLegendColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Legend text size 5*4 = 20; axis text sizes below are 5*3 = 15.
mostCurrent._blc1.setTheLegendTextSize((float) (5*4));
mostCurrent._blc1.setLegendTitle("Laba Rugi");
mostCurrent._blc1.setChartDescription("");
mostCurrent._blc1.setValueTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._blc1.setValueTextSize((int) (12));
mostCurrent._blc1.setBarColors(_barcolors);
// "bulan" values become legend labels, in the same order as the values and colours.
mostCurrent._blc1.setLegendText(_labels);
mostCurrent._blc1.setChartData(_values);
mostCurrent._blc1.setDrawBarShadow(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blc1.setGridBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._blc1.setDrawGridBackground(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blc1.setDrawValueAboveBar(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blc1.setXaxisLabelPosition("BOTTOM");
mostCurrent._blc1.setXaxisTextSize((float) (5*3));
mostCurrent._blc1.setXaxisTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._blc1.setDrawXaxisGridLines(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blc1.setDrawYaxisGridLines(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blc1.setYaxisTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._blc1.setYaxisTextSize((float) (5*3));
mostCurrent._blc1.setShowYaxisLeftLabels(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blc1.setShowYaxisRightLabels(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blc1.setMarkerToUse((int) (1));
// Draws with the bar count after the data, colours and styling have been set.
mostCurrent._blc1.setBarData(_numberofbars);
// Subtitle shows the year held in _tahun when the reply is bound.
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Periode : "+BA.NumberToString(_tahun)));
return "";
}
public static String  _dialogfilter_dialogreturn(int _result) throws Exception{
// Only result 2 applies the chosen year; any other result leaves year and chart unchanged.
if (_result==2) { 
_tahun = mostCurrent._dialogfilter._getselectedyear();
// Stored as text under "iTahun", the key activity_create reads.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"iTahun",BA.NumberToString(_tahun));
_requestchartdata();
 };
return "";
}
/**
 * Shows the dialog first, then preselects the year now in use.
 */
public static String  _showfilterdialog() throws Exception{
mostCurrent._dialogfilter._show();
mostCurrent._dialogfilter._setselectedyear(_tahun);
return "";
}
/**
 * Raised through initializeGlobals before activity_create; recreates every view helper and resets
 * the filter id to 4 and the year to 0.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._xmlbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._blc1 = new torveria.barChartWrapper();
mostCurrent._mlc1 = new torveria.lineChartWrapper();
_menu_item_filter = (int) (4);
mostCurrent._dialogfilter = new com.lorlaro.ipos5p.cdialogfilterchartlabarugi();
_tahun = (int) (0);
return "";
}
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
// The progress dialog is hidden for every finished job, whatever its name or outcome.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_job._jobname).equals("searchData")) { 
// Only a reply that is not an error and is valid reaches _bindchart; otherwise the chart keeps its
// previous content.
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False && mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_bindchart(_job._responsetext);
 };
 };
return "";
}
/**
 * Builds the request for _tahun, encrypts it by app type and sends it asynchronously; the reply
 * arrives in _netcom_jobdone.
 */
public static String  _requestchartdata() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _localdb = null;
anywheresoftware.b4a.objects.StringUtils _stringutils = null;
String _connectioninfo = "";
String _accesskey = "";
com.lorlaro.ipos5p.cjsonbuilder _json = null;
String _requestdata = "";
com.lorlaro.ipos5p.cimknetcommjob _netcom = null;
_localdb = new com.lorlaro.ipos5p.clocaldatabase();
_localdb._initialize(processBA,mostCurrent._main._sqldb);
_stringutils = new anywheresoftware.b4a.objects.StringUtils();
// Token from the local database, URL-encoded as UTF-8 for the connection info.
_connectioninfo = _stringutils.EncodeUrl(_localdb._getmtkn(),"UTF8");
// The access key is the encrypted form of the fixed report name.
_accesskey = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"lapchartlabarugi");
_json = new com.lorlaro.ipos5p.cjsonbuilder();
_json._initialize(processBA);
// Produces a "FormParam" array holding one object with the key "keyiTahun" set to the selected
// year.
_json._beginarray("FormParam");
_json._initjsonmap();
_json._putvalue("keyiTahun",_tahun);
_json._appendprettyjson();
_json._closearray();
_requestdata = _json._getjsonoutput();
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_requestdata = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_requestdata);}
else if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_requestdata = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_requestdata,mostCurrent._msecurity._key_data_req);};
_netcom = new com.lorlaro.ipos5p.cimknetcommjob();
// Event prefix "NetCom" with this class routes completion to _netcom_jobdone.
_netcom._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,atvlaplabarugichart.getObject());
// Job name "searchData" is the name _netcom_jobdone checks before binding.
_netcom._sendrequest(mostCurrent._mappconfig._srv_host,"searchData",_accesskey,_requestdata,_connectioninfo);
return "";
}
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
// Only the filter item opens the dialog; other ids are ignored.
if (_item.getId()==_menu_item_filter) { 
_showfilterdialog();
 };
return "";
}


/**
 * Cached results of subExists; null means not looked up yet.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
	 onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// On API 18 and up the back key is handled by a later post and reported as consumed at
		// once; other keys run synchronously.
		if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
			HandleKeyDelayed hke = new HandleKeyDelayed();
			hke.kc = keyCode;
			BA.handler.post(hke);
			return true;
		}
		else {
			if (new HandleKeyDelayed().runDirectly(keyCode))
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
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		// A null or true result from activity_keyup consumes the key.
		if (res == null || res == true)
		    return true;
	}
	return super.onKeyUp(keyCode, event);
}
@Override
 	public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// Replaces the stored intent so getIntent returns the newest one.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
 	}
 	@Override 
	public void onPause() {
		super.onPause();
		// Pauses arriving before the activity context exists or for a non-current instance are
		// ignored.
		if (_activity == null || this != mostCurrent)
            return;
 		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvlaplabarugichart) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent lets ResumeMessage and afterFirstLayout detect a stale instance; a
        // non-finishing instance is remembered for the next onCreate.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	
	@Override
 	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
 @SuppressWarnings("unchecked")
public boolean _onCreateOptionsMenu(android.view.Menu menu) {
	if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, (new de.amberhome.objects.appcompat.ACMenuWrapper(menu)));
        return true;
    }
	 return false;
	}

 
@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
	// This item id raises activity_actionbarhomeclick, which finishes the activity; other items go
	// to the default handling.
	if (item.getItemId() == 16908332) {
		processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
	}
    else
        return super.onOptionsItemSelected(item);
         }
@Override
 	public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            BA.handler.post(new ResumeMessage(mostCurrent));       
        }
        processBA.runHook("onresume", this, null);
    }
 	 
 	 /**
 	  * Resume posted from onResume; it runs only if the instance it was made for is still current,
 	  * then unpauses and raises activity_resume.
 	  */
 	 private static class ResumeMessage implements Runnable {
 		 private final WeakReference<Activity> activity;
 		 public ResumeMessage(Activity activity) {
 			 this.activity = new WeakReference<Activity>(activity);
 		 }
		public void run() {
			atvlaplabarugichart mc = mostCurrent; 
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (atvlaplabarugichart) Resume **");
	        if (mc != mostCurrent)
	        	return;
	        processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
 		 
 	 }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results are forwarded to processBA first, then to the hook with only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which runs _globals for this activity.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @SuppressWarnings("deprecation")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// One event per permission, carrying its name and whether its result equals 0, the granted
		// code.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}


public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}


 /**
  * Raises activity_keypress; run later for the back key, directly for other keys.
  */
 private class HandleKeyDelayed implements Runnable {
 	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		// Null or true consumes the key; a false result for back finishes the activity; otherwise
		// false lets the system handle it.
		if (res == null || res == true) {
			return true;
		}
		else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}
	   
   }
/**
 * Items collected here are added to the native menu in onCreateOptionsMenu; the list is created on
 * first use.
 */
@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Turns a native menu click into the item's lowercased event name plus "_click".
	 */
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
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
                // When activity_actionbarhomeclick exists, the home button is enabled by
                // reflection; failures are only printed.
                if (processBA.subExists("activity_actionbarhomeclick")) {
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // A hook that handles the menu skips the collected items.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;        
		if (menuItems == null)
			return false;
		// Each collected item gets its title, optional icon, action-bar placement on API 11 and up
		// when requested, and a click listener.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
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
 	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // activity_windowfocuschanged is raised only when that sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   	}
}
