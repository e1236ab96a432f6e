/*
 * Shows a bar chart of monthly sales totals for one chosen year. It asks a server for the data and
 * draws the reply. Startup waits in WaitForLayout until the root layout has a width, then
 * afterFirstLayout builds the activity BA, raises "globals" (handled by _globals) and then
 * "activity_create". _activity_create loads the layout, restores the saved year into _chartyear
 * and calls _requestchartdata. That sends an encrypted request whose reply arrives later in
 * _netcom_jobdone, which hands it to _bindchart to decrypt, parse and plot. Event handlers are
 * static and reach views and modules only through mostCurrent, so they need a live, created
 * instance.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.AB.ABZxing.ABZxing;

import de.amberhome.locale.AHNumeric;
import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACSearchViewWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;

import java.lang.ref.WeakReference;

import torveria.barChartWrapper;
import torveria.lineChartWrapper;

public class atvlapjualbulananchart extends AppCompatActivity implements B4AActivity{
	/**
	 * Current live instance. onCreate and onResume set it, and onPause clears it to null. Every
	 * static handler goes through it, so a handler running while it is null would fail.
	 */
	public static atvlapjualbulananchart mostCurrent;
	/**
	 * Set to true once WaitForLayout has seen a non-zero width. It stops repeated runnables from
	 * running afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. It is passed as
	 * the firstTime argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, created once on the first onCreate and reused by every later instance.
	 * The static handlers need it to raise events and to start jobs.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause to the instance being paused but not finishing. A later onCreate finishes
     * that instance so only one stays alive.
     */
    public static WeakReference<Activity> previousOne;
    
public Common __c = null;
public static boolean _search_modul = false;
public static Object _lock = null;
public static String _title_activity = "";
public static int _currentpage = 0;
public static String _keyword = "";
/**
 * Item id used both when the Filter menu item is added and when menu clicks are compared. _globals
 * sets it to 4, and menu creation runs after that.
 */
public static int _menu_item_filter = 0;
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
/**
 * Reset to 0 at the start of every request. Nothing shown reads it afterwards.
 */
public static int _loadstate = 0;
public static int _filterindex = 0;
/**
 * Year sent to the server and shown in the subtitle. _globals sets it to 0, then activity_create
 * loads the saved value, and the filter dialog can change it.
 */
public static int _chartyear = 0;
public ACToolbarDarkWrapper _toolbar = null;
public ABZxing barcodeReader = null;
public AHNumeric numeric = null;
public ACActionBar actionBar = null;
public ACSearchViewWrapper searchView = null;
public ACMenuItemWrapper menuItemFilter = null;
public XmlLayoutBuilder xmlLayoutBuilder = null;
/**
 * The bar chart that _bindchart configures and fills. It is made visible in activity_create, while
 * the line chart _mlc1 is hidden.
 */
public barChartWrapper _blc1 = null;
public lineChartWrapper _mlc1 = null;
public cdialogfilterchart dialogFilter = null;
/**
 * Module references from here on are read through mostCurrent by the handlers below, mainly
 * appConfig, securityModule, stateManager, utils, mainModule and dialogFilter.
 */
public main mainModule = null;
public mappconfig appConfig = null;
public atvmenu menuActivity = null;
public atvlogin loginActivity = null;
public mdbutils dbUtils = null;
public mmenusub menuSubModule = null;
public atvmenusub menuSubActivity = null;
public atvbeliae beliAeActivity = null;
public atvlapbeliharian dailyPurchaseReportPage = null;
public atvjualreturae jualReturAeActivity = null;
public atvjual jualActivity = null;
public atvjualae jualAeActivity = null;
public atvjualpesananae jualPesananAeActivity = null;
public atvkasirae cashierAePage = null;
public atvakunkaskeluar akunKasKeluarActivity = null;
public atvkasir kasirActivity = null;
public atvbelireturae beliReturAeActivity = null;
public atvmasterpelangganae customerAePage = null;
public atvmasterpelanggan customerMasterScreen = null;
public miposutils iposUtils = null;
public atvserverae serverAeActivity = null;
public firebasemessaging firebaseMessaging = null;
public atvmasteritem itemMasterPage = null;
public atvmenusub2 menuSub2Activity = null;
public atvbelipesananae beliPesananAeActivity = null;
public httputils2service httpService = null;
public atvjualpesanan jualPesananActivity = null;
public atvakundataperkiraansub accountChartSubPage = null;
public mutils utils = null;
public atvmasteritemretur itemReturnMasterScreen = null;
public atvmobileprinter mobilePrinterActivity = null;
public atvakunkasmasukae akunKasMasukAeActivity = null;
public atvbeliretur beliReturActivity = null;
public atvmastersatuan masterSatuanActivity = null;
public atvlapitemkartustok lapItemKartuStokActivity = null;
public atvbayarhutangae bayarHutangAeActivity = null;
public msecurity securityModule = null;
public atvlapneraca lapNeracaActivity = null;
public atvbeli beliActivity = null;
public atvlapjualitemretur lapJualItemReturActivity = null;
public atvnotification notificationActivity = null;
public atvlapbukubesar lapBukuBesarActivity = null;
public maccutils macUtils = null;
public atvakundaftarjurnalae akunDaftarJurnalAeActivity = null;
public atvmasteritemae masterItemAeActivity = null;
public imagedownloader imageDownloader = null;
public atvlaphutangjt lapHutangJtActivity = null;
public atvbelipesanan beliPesananActivity = null;
public atvakundaftarjurnalsub akunDaftarJurnalSubActivity = null;
public atvmastersupplierae masterSupplierAeActivity = null;
public atvbayarhutang bayarHutangActivity = null;
public atvlaplabarugi lapLabaRugiActivity = null;
public atvakundaftarjurnal akunDaftarJurnalActivity = null;
public starter starterService = null;
public atvmastersalesae masterSalesAeActivity = null;
public atvmastersupplier masterSupplierActivity = null;
public atvmastersales masterSalesActivity = null;
public atvmastermerek masterMerekActivity = null;
public atvopnameitem opnameItemActivity = null;
public atvopnameitemae opnameItemAeActivity = null;
public atvjualretur jualReturActivity = null;
public atvnotificationae notificationAeActivity = null;
public atvbyrpiutangae byrPiutangAeActivity = null;
public atvlaphutangbayar lapHutangBayarActivity = null;
public atvloginketoko loginKeTokoActivity = null;
public atvakundataperkiraan akunDataPerkiraanActivity = null;
public atvmasterjenisae masterJenisAeActivity = null;
public atvlapjualharianchart lapJualHarianChartActivity = null;
public atvlaplabarugiperbulanchart lapLabaRugiPerbulanChartActivity = null;
public atvlappiutangedar lapPiutangEdarActivity = null;
public dateutils dateUtils = null;
public atvakunkastransfer akunKasTransferActivity = null;
public mdeviceinfo deviceInfo = null;
public atvlaplabarugiytd lapLabaRugiYtdActivity = null;
public mdata dataModule = null;
public atvakunkastransferae akunKasTransferAeActivity = null;
public atvlaphutangedar lapHutangEdarActivity = null;
public atvlapbeli lapBeliActivity = null;
public atvbyrpiutang byrPiutangActivity = null;
public atvakunkasmasuk akunKasMasukActivity = null;
public atvmastersatuanae masterSatuanAeActivity = null;
public atvmasteritemreturbeli masterItemReturBeliActivity = null;
public atvlapjualharian lapJualHarianActivity = null;
public atvlapjual salesReport = null;
public atvinfoabout infoAboutActivity = null;
public statemanager stateManager = null;
public mdimension dimensionModule = null;
public atvmastermerekae masterMerekAeActivity = null;
public atvlaplabarugichart lapLabaRugiChartActivity = null;
public atvakundataperkiraanae akunDataPerkiraanAeActivity = null;
public atvakunkaskeluarae akunKasKeluarAeActivity = null;
public atvmasterjenis masterJenisActivity = null;
public atvlappiutangjt lapPiutangJtActivity = null;
public atvlapjualitemterbaikchart bestSellingItemChartPage = null;

@Override
public void onCreate(Bundle savedInstanceState) {
    // The process runtime is built only on the first create of the process. Later creates reuse it
    // and instead finish any stale paused instance that previousOne still points to.
    super.onCreate(savedInstanceState);
    mostCurrent = this;
    if (processBA == null) {
        processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlapjualbulananchart");
        processBA.loadHtSubs(this.getClass());
        // Device density must be known before any layout is scaled, so it is set together with the
        // first runtime.
        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
    }
    else if (previousOne != null) {
        Activity previous = previousOne.get();
        // Skips the instance being created, so it never finishes itself.
        if (previous != null && previous != this) {
            BA.LogInfo("Killing previous instance (atvlapjualbulananchart).");
            previous.finish();
        }
    }
    // Stays paused until afterFirstLayout finishes creation. The activityBA link is cleared so
    // nothing targets an old activity context in the meantime.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    processBA.sharedProcessBA.activityBA = null;
    layout = new BALayout(this);
    setContentView(layout);
    afterFirstLayout = false;
    WaitForLayout waitForLayout = new WaitForLayout();
    // Only a true return posts the layout waiter here. The 5 ms delay lets the first layout pass
    // run before the width is checked.
    if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
        BA.handler.postDelayed(waitForLayout, 5);
}
private void afterFirstLayout() {
    // A newer instance may have replaced this one while the layout wait was pending. In that case
    // this one does no work.
    if (this != mostCurrent)
        return;
    activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlapjualbulananchart");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    // View ids restart from 0 for each activity instance that is created.
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    // Shell-mode runtimes get extra SHELL and CREATE events before the normal create sequence.
    if (BA.isShellModeRuntimeCheck(processBA)) {
        if (isFirst)
            processBA.raiseEvent2(null, true, "SHELL", false);
        processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvlapjualbulananchart", processBA, activityBA, _activity, Common.Density, mostCurrent);
        _activity.reinitializeForShell(activityBA, "activity");
    }
    // Order matters: process globals come first, then "globals" (which resets _chartyear and the
    // view wrappers), and only then activity_create, which depends on those fresh objects.
    initializeProcessGlobals();
    initializeGlobals();
    BA.LogInfo("** Activity (atvlapjualbulananchart) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    // Cleared after the first create, so later instances get firstTime false.
    isFirst = false;
    // activity_create may have replaced or finished this instance. Resume is raised only if it is
    // still current.
    if (this != mostCurrent)
        return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (atvlapjualbulananchart) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    if (Build.VERSION.SDK_INT >= 11) {
        try {
            // Called through reflection so the menu is rebuilt after creation. On SDK 11 and above
            // this leads to onCreateOptionsMenu being called again with the handlers ready.
            // Failures are only printed.
            Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/**
 * Calls initializeProcessGlobals on the package's main class by reflection. Any failure, such as a
 * missing class or method, is rethrown as a RuntimeException, which stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      
    }
/**
 * Raised by onOptionsItemSelected when the toolbar up arrow is pressed, and closes this screen.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs after _globals, so the wrappers used here are fresh and uninitialized. The layout must load
 * first because it binds the toolbar and both charts before they are used.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("atvreportchart",mostCurrent.activityBA);
mostCurrent.numeric.Initialize2(mostCurrent.appConfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// An empty or blank _title_activity, which _process_globals sets, falls back to the fixed default
// title.
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Laporan Grafik Omset Penjualan Bulanan"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
// The dialog reports back through events with the "dialogFilter" prefix, handled by
// _dialogfilter_dialogreturn in this class.
mostCurrent.dialogFilter._initialize(mostCurrent.activityBA,mostCurrent._activity,atvlapjualbulananchart.getObject(),"dialogFilter",anywheresoftware.b4a.keywords.Common.False);
mostCurrent.dialogFilter._buildlayout();
// Only the bar chart is used on this screen, and the line chart stays hidden.
mostCurrent._blc1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mlc1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 // restore the saved year, defaulting to the current one
_chartyear = (int)(Double.parseDouble(mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"iTahun",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))));
// The first load of data. It needs _chartyear to have been restored just before.
_requestchartdata();
return "";
}
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper menu) throws Exception{
// Clearing first means each menu rebuild leaves a single Filter item instead of duplicates.
menu.Clear();
new de.amberhome.objects.appcompat.ACMenuItemWrapper();
// The item gets id _menu_item_filter (4) and order 5 and is always shown on the bar.
// _toolbar_menuitemclick matches clicks by that same id.
menu.Add2(_menu_item_filter,(int) (5),BA.ObjectToCharSequence("Filter"),mostCurrent.xmlLayoutBuilder.GetDrawable("search_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Settings are saved only when the pause comes from the activity finishing. onPause passes
// isFinishing() as _userclosed, so a rotation or a switch to another app does not save.
if (_userclosed) { 
mostCurrent.stateManager._savesettings(mostCurrent.activityBA);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _bcscan_barcodefound(String _text,String _format) throws Exception{
// The scanned text replaces the search keyword, and the chart data is requested again with it.
_keyword = _text;
_requestchartdata();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
public static String  _butbarcode_click() throws Exception{
// "BCScan" is the event prefix, so results come back to _bcscan_barcodefound or _bcscan_canceled.
mostCurrent.barcodeReader.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
public static String  _butnext_click() throws Exception{
// Pages are shifted by one with no bounds applied here, for example 0 becomes -1 on prev. The data
// is requested again after each change.
_currentpage = (int) (_currentpage+1);
_requestchartdata();
return "";
}
public static String  _butprev_click() throws Exception{
_currentpage = (int) (_currentpage-1);
_requestchartdata();
return "";
}
/**
 * Parses one server reply and plots it as 12 bars. The reply must already have passed the checks
 * in _netcom_jobdone. The chart styling is set first, then the data, colours and axes, and the
 * progress dialog is hidden at the end.
 */
public static String  _bindchart(String _jsondata) throws Exception{
int _numberofbars = 0;
float[] _values = null;
String[] _months = null;
String _decode_data = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _monthlySaleMap = null;
anywheresoftware.b4a.objects.collections.List _monthlySaleList = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
int _counter = 0;
int _a = 0;
String _month = "";
double _total1 = 0;
int[] _barcolors = null;
mostCurrent._blc1.setLegendShapeSize((float) (7));
mostCurrent._blc1.setTheLegendPositionAndForm("BELOW_CHART_CENTER","CIRCLE");
mostCurrent._blc1.setTheLegendColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The legend text size is 5*4 = 20, and the description and axis sizes use 5*3 = 15.
mostCurrent._blc1.setTheLegendTextSize((float) (5*4));
mostCurrent._blc1.setLegendTitle("Bulan");
mostCurrent._blc1.setChartDescription("");
mostCurrent._blc1.setChartDescriptionColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._blc1.setChartDescriptionTextSize((float) ((5*3)));
mostCurrent._blc1.setValueTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._blc1.setValueTextSize((int) (12));
// The chart always has 12 slots. Months missing from the reply keep a value of 0 and an empty
// label, and an empty list gives 12 zero bars.
_numberofbars = (int) (12);
_values = new float[_numberofbars];
;
_months = new String[_numberofbars];
java.util.Arrays.fill(_months,"");
_decode_data = "";
 // the payload starts after a 4-character prefix
_decode_data = _jsondata.substring((int) (4));
// The decryption must mirror the encryption used in _requestchartdata for the same AppType. If
// AppType matches neither the local nor the cloud type, the text is parsed as received.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_decode_data = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_decode_data);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_decode_data = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_decode_data,mostCurrent.securityModule._key_data_req);
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_decode_data);
_monthlySaleMap = new anywheresoftware.b4a.objects.collections.Map();
_monthlySaleMap = _parser.NextObject();
_monthlySaleList = new anywheresoftware.b4a.objects.collections.List();
// The rows come from the "DataPenjualanBulanan" array of the top-level object. Each row carries
// "bulan" as the label and "total" as the amount.
_monthlySaleList.setObject((java.util.List)(_monthlySaleMap.Get((Object)("DataPenjualanBulanan"))));
_row = new anywheresoftware.b4a.objects.collections.Map();
_counter = (int) (0);
_month = "";
_total1 = 0;
{
// This is a counted loop over rows 0 to size-1, so with an empty list the limit is -1 and it never
// runs. Rows fill slots in the order they arrive, so the reply must hold at most 12 rows, because
// a 13th would index past the arrays.
final int step23 = 1;
final int limit23 = (int) (_monthlySaleList.getSize()-1);
for (_a = (int) (0) ; (step23 > 0 && _a <= limit23) || (step23 < 0 && _a >= limit23); _a = ((int)(0 + _a + step23))  ) {
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_monthlySaleList.Get(_a)));
_month = BA.ObjectToString(_row.Get((Object)("bulan")));
// The total goes through utils._todouble and is then narrowed to float. Large amounts round, for
// example 123456789.0 is stored as 123456792.
_total1 = mostCurrent.utils._todouble(mostCurrent.activityBA,_row.Get((Object)("total")));
_months[_counter] = _month;
_values[_counter] = (float) (_total1);
_counter = (int) (_counter+1);
 }
};
// There are 12 colours, one for each bar slot, in slot order.
_barcolors = new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (198),(int) (255),(int) (140)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (142),(int) (156)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (140),(int) (235),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (211),(int) (140)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (247),(int) (139)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (184),(int) (165)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (167),(int) (216)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (118),(int) (181)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (136),(int) (105),(int) (173)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (185),(int) (104),(int) (173)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (253),(int) (135)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (194),(int) (15))};
mostCurrent._blc1.setBarColors(_barcolors);
mostCurrent._blc1.setLegendText(_months);
mostCurrent._blc1.setChartData(_values);
mostCurrent._blc1.setDoubleTapToZoomEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blc1.setDrawBarShadow(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blc1.setGridBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._blc1.setDrawBorders(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blc1.setDrawGridBackground(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blc1.setDrawHighlightArrow(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blc1.setDrawValueAboveBar(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blc1.setPinchZoom(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blc1.setScaleEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blc1.setBorderColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._blc1.setBorderWidth((float) (1.0));
mostCurrent._blc1.setXaxisLabelPosition("BOTTOM");
mostCurrent._blc1.setXaxisTextSize((float) (5*3));
mostCurrent._blc1.setXaxisTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._blc1.setDrawXaxisGridLines(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blc1.setDrawAxisLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blc1.setDrawYaxisGridLines(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blc1.setYaxisTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._blc1.setYaxisTextSize((float) (5*3));
mostCurrent._blc1.setShowYaxisLeftLabels(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blc1.setShowYaxisRightLabels(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blc1.setMarkerToUse((int) (1));
// This later call overrides the black value text set above, so the numbers above the bars are
// drawn transparent.
mostCurrent._blc1.setValueTextColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._blc1.setBarData(_numberofbars);
// The subtitle shows the year the data was requested for, for example "Periode : " followed by
// _chartyear.
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Periode : "+BA.NumberToString(_chartyear)));
// The dialog is also hidden in _netcom_jobdone. Hiding it again here is harmless when none is
// showing.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _dialogfilter_dialogreturn(int _returnvalue) throws Exception{
// Only a return value of 2 applies the dialog's year. Any other value leaves the year and the
// chart unchanged.
if (_returnvalue==2) { 
// The year text from the dialog is parsed as a double and truncated, so "2.0" and "2" both give 2.
// Text that is not numeric would throw.
_chartyear = (int)(Double.parseDouble(mostCurrent.dialogFilter._getyear()));
// The year is stored under "iTahun", the same key activity_create reads back at startup, and the
// chart is then reloaded for it.
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"iTahun",BA.NumberToString(_chartyear));
_requestchartdata();
 };
return "";
}
public static String  _preparefilterdialog() throws Exception{
// The dialog is shown first and then its year field is filled with the current _chartyear.
mostCurrent.dialogFilter._show();
mostCurrent.dialogFilter._setyear(BA.NumberToString(_chartyear));
return "";
}
/**
 * Raised as the "globals" event on each activity create, before activity_create. It replaces all
 * view and helper wrappers with new ones and resets the paging, search and menu state.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent.barcodeReader = new com.AB.ABZxing.ABZxing();
mostCurrent.numeric = new de.amberhome.locale.AHNumeric();
mostCurrent.actionBar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent.searchView = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent.menuItemFilter = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent.xmlLayoutBuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_currentpage = (int) (0);
_keyword = "";
mostCurrent._blc1 = new torveria.barChartWrapper();
mostCurrent._mlc1 = new torveria.lineChartWrapper();
_menu_item_filter = (int) (4);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
_loadstate = (int) (0);
mostCurrent.dialogFilter = new cdialogfilterchart();
_filterindex = (int) (0);
// The year is reset to 0 here and is always overwritten from saved settings in activity_create.
_chartyear = (int) (0);
return "";
}
/**
 * Receives the reply to the request sent in _requestchartdata, because that request uses the
 * "NetCom" event prefix with this class as its target.
 */
public static String  _netcom_jobdone(cimknetcommjob _job) throws Exception{
// The progress dialog is hidden before any check, so a failed or rejected reply still clears it.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// "searchData" is the job name passed to _sendrequest, so only that request's replies are plotted.
if (_job._jobname.equals("searchData")) { 
// The reply is plotted only when it is not an error response and is a valid response. Otherwise it
// is dropped without any further action.
if (mostCurrent.utils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False && mostCurrent.utils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_bindchart(_job._responsetext);
 };
 };
return "";
}
/**
 * Runs once per process. It sets the shared lock, clears the search-module flag, and sets an empty
 * title so the default chart title is used.
 */
public static String  _process_globals() throws Exception{
_search_modul = anywheresoftware.b4a.keywords.Common.False;
_lock = new Object();
_title_activity = "";
return "";
}
/**
 * Reloads the chart with the current filters.
 */
public static String  _saveok() throws Exception{
_requestchartdata();
return "";
}
public static String  _search_querysubmitted(String _text) throws Exception{
// The search view and its item are collapsed before the submitted text is used as the keyword for
// a new request.
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.menuItemFilter.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
_keyword = _text;
_requestchartdata();
return "";
}
/**
 * Builds and sends one asynchronous data request and returns at once. The reply is handled later
 * in _netcom_jobdone. It reads _keyword and _chartyear, so those must be set before it is called.
 */
public static String  _requestchartdata() throws Exception{
clocaldatabase _sqlorig = null;
httpjob _job = null;
StringUtils _s = null;
String _enc_query = "";
String _action = "";
cjsonbuilder _json = null;
String _formdata = "";
cimknetcommjob _netcom = null;
_loadstate = (int) (0);
_sqlorig = new clocaldatabase();
// The local database is opened from main's handle to read the token that is passed as the
// URL-encoded query.
_sqlorig._initialize(processBA,mostCurrent.mainModule._sqldb);
_job = new httpjob();
_s = new StringUtils();
_job._initialize(processBA,"searchData",atvlapjualbulananchart.getObject());
_enc_query = _s.EncodeUrl(_sqlorig._getmtkn(),"UTF8");
// The action name is encrypted by the security module before it is sent.
_action = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,"lapchartjualbulanan");
 // form parameters: { "FormParam": { keyword, keyiTahun } }
_json = new cjsonbuilder();
_json._initialize(processBA);
_json._beginarray("FormParam");
_json._initjsonmap();
_json._putvalue("keyword",_keyword);
// "keyiTahun" carries _chartyear as a number, for example 0 when called before the saved year has
// been restored.
_json._putvalue("keyiTahun",_chartyear);
_json._appendprettyjson();
_json._closearray();
_formdata = _json._getjsonoutput();
// The form JSON is encrypted according to AppType: the local type uses encryptDataUrlSafe and the
// cloud type uses encryptWithKey with the request key. Any other type sends it as plain text.
// _bindchart decrypts the reply with the matching method.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_formdata = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_formdata);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_formdata = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_formdata,mostCurrent.securityModule._key_data_req);
 };
_netcom = new cimknetcommjob();
// The connection type comes from the app config. "NetCom" sets the prefix of the completion event.
_netcom._initialize(processBA,"NetCom",mostCurrent.appConfig._conn_type,atvlapjualbulananchart.getObject());
_netcom._sendrequest(mostCurrent.appConfig._srv_host,"searchData",_action,_formdata,_enc_query);
return "";
}
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
// Only the Filter item, with id _menu_item_filter, is handled, and it opens the year filter
// dialog.
if (_item.getId()==_menu_item_filter) { 
_preparefilterdialog();
 };
return "";
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    try {
        // Enables the home button on the platform action bar by reflection, but only when a
        // handler for the up arrow exists. Failures are only printed.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    // A hook that handles the menu stops the default build of menu items.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
    if (menuItems == null)
        return false;
    // Builds items registered through addMenuItem. The value 1 passed to setShowAsAction is the
    // platform's "if room" mode, and each click raises "<eventname>_click" in lower case.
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
/**
 * Builds the AppCompat menu by raising activity_createmenu with a wrapped menu. It returns false
 * when no such handler exists.
 */
public boolean _onCreateOptionsMenu(android.view.Menu menu) {
        boolean res;
        if (processBA.subExists("activity_createmenu")) {
            processBA.raiseEvent2(null, true, "activity_createmenu", false, new de.amberhome.objects.appcompat.ACMenuWrapper(menu));
            res = true;
        }
        else {
            res = false;
        }
      return res;
    }
@Override
public void addMenuItem(B4AMenuItem item) {
    // The list is created lazily on the first item, so onCreateOptionsMenu sees null when no items
    // were added.
    if (menuItems == null)
        menuItems = new java.util.ArrayList<B4AMenuItem>();
    menuItems.add(item);
}
@Override
public boolean onOptionsItemSelected(android.view.MenuItem item) {
            // The platform's home id is the up arrow and is routed to activity_actionbarhomeclick.
            // Other ids fall through to the default handling.
            if (item.getItemId() == android.R.id.home) {
                processBA.raiseEvent(null, "activity_actionbarhomeclick");
                return true;
            }
            return super.onOptionsItemSelected(item); 
}
@Override
public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only if a handler exists, so no empty call is made on each focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
/**
 * Forwards a menu click as an event named "<eventname>_click", with the item title as the sender.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
        this.eventName = eventName;
    }
    public boolean onMenuItemClick(android.view.MenuItem item) {
        processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
        return true;
    }
}
public static Class<?> getObject() {
		return atvlapjualbulananchart.class;
	}
/**
 * These cache whether the key handlers exist, so subExists runs at most once per instance.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// On SDK 18 and above, Back is handled in a posted runnable and always reported as
		// consumed at once. Other keys run synchronously.
		if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
			HandleKeyDelayed hk = new HandleKeyDelayed();
			hk.kc = keyCode;
			BA.handler.post(hk);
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
public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
		return true;
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		// A null or true result from the handler consumes the key, and only an explicit false
		// passes it on.
		if (res == null || res == true)
				return true;
	}
    return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	// Replaces the stored intent so later getIntent calls see the newest one.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
@Override 
public void onPause() {
	super.onPause();
	// Pausing an instance that never finished creation, or that is no longer current, does
	// nothing.
	if (_activity == null || this != mostCurrent)
		return;
    Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvlapjualbulananchart) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    processBA.setActivityPaused(true);
    // Clearing mostCurrent makes queued ResumeMessage and WaitForLayout runnables for this
    // instance do nothing.
    mostCurrent = null;
    // Only an instance that is not finishing is remembered, so the next onCreate can finish it.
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
    // During the first create, activityBA is still null and afterFirstLayout raises resume itself.
    // Later resumes are posted so they run after the platform callback returns.
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}
/**
 * A posted resume that holds its target weakly and runs only if that target is still mostCurrent.
 * This stops a stale or collected instance from getting activity_resume.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        atvlapjualbulananchart mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvlapjualbulananchart) Resume **");
        // A second check after the pause flag is cleared, matching the pattern in
        // afterFirstLayout.
        if (mc != mostCurrent)
            return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
}
@Override
protected void onActivityResult(int requestCode, int resultCode,
    android.content.Intent data) {
    // Results go to the runtime first, and the hook is then told only the codes, without the
    // intent.
    processBA.onActivityResult(requestCode, resultCode, data);
    processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
}
/**
 * Raises "globals", which _globals handles, to reset the per-instance state.
 */
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        // One event is raised per permission. A grant result of 0 is the platform's granted value
        // and maps to true, anything else to false.
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * Runs the keypress handler either directly or from a posted runnable. If the handler returns
 * false for Back, the activity is finished.
 */
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		// A null or true result counts as handled. An explicit false on Back closes the activity,
		// and on any other key it returns false so the platform handles it.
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
/**
 * Polls every 5 ms until the root layout has a measured width. It then fixes the layout's size to
 * the measured values and runs afterFirstLayout once.
 */
static class WaitForLayout implements Runnable {
    public void run() {
        if (afterFirstLayout)
            return;
        if (mostCurrent == null)
            return;
        // A width of 0 means the first layout pass has not happened yet, so the runnable posts
        // itself again.
        if (mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
            return;
        }
        // The current measured height and width are written into the layout params so later layout
        // loads use those pixel sizes.
        mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
        mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
        afterFirstLayout = true;
        mostCurrent.afterFirstLayout();
    }
}
}
