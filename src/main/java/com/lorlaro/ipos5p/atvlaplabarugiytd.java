/*
 * An Android activity that lists account rows fetched from the server up to a chosen end date and
 * shows summary totals under the list. Creation runs through onCreate, WaitForLayout polling,
 * afterFirstLayout and then activity_create. activity_create sets up the toolbar, list, navigation
 * and totals panels, restores the saved end date (default: today at hour 23) and calls _loaddata.
 * _loaddata clears the list and sends an encrypted "searchData" request carrying the date, and
 * _netcom_jobdone passes a valid reply to _filldata. _filldata adds one row panel per "listRes"
 * entry through _createrowpanel and writes the "FormParam" totals into _lblsubtot.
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

/**
 * The BA runtime drives this class through B4AActivity. Static fields are shared by every instance
 * in the process, and the static subs reach the current screen through mostCurrent.
 */
public class atvlaplabarugiytd extends android.support.v7.app.AppCompatActivity implements B4AActivity{
	/**
	 * The instance in front. onCreate and onResume set it and onPause clears it; every view or
	 * module access in the subs below goes through it.
	 */
	public static atvlaplabarugiytd mostCurrent;
	/**
	 * Becomes true once WaitForLayout has measured the layout; each onCreate resets it for the new
	 * instance.
	 */
	static boolean afterFirstLayout;
    /**
     * True until the first activity_create in this process; it is passed to activity_create and
     * then cleared.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared BA for the whole process, created by the first onCreate only; it raises subs by
	 * lower-case name.
	 */
	public static BA processBA;
    /**
     * This screen's BA, null until afterFirstLayout; onResume relies on that null to skip posting
     * a resume during creation.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items collected by addMenuItem for onCreateOptionsMenu; null while none were added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;

    /**
     * Weak reference to an instance paused without finishing, so a later onCreate can finish it.
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
/**
 * Module references reached through mostCurrent. This activity uses _main, _mappconfig,
 * _msecurity, _mutils, _statemanager, _dateutils and _mdimension.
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
public com.lorlaro.ipos5p.atvlaplabarugichart _atvlaplabarugichart = null;
public com.lorlaro.ipos5p.atvakundataperkiraanae _atvakundataperkiraanae = null;
public com.lorlaro.ipos5p.atvakunkaskeluarae _atvakunkaskeluarae = null;
public com.lorlaro.ipos5p.atvmasterjenis _atvmasterjenis = null;
public com.lorlaro.ipos5p.atvlappiutangjt _atvlappiutangjt = null;
public com.lorlaro.ipos5p.atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;
public com.lorlaro.ipos5p.atvmastersalesae _atvmastersalesae = null;
public static boolean _search_modul = false;
public static Object _processlock = null;
/**
 * When this is blank after trimming, activity_create uses the fixed report title.
 */
public static String _title_activity = "";
/**
 * Filter menu id, 4 after _globals; it is used by activity_createmenu and _toolbar_menuitemclick.
 */
public static int _menu_item_filter = 0;
/**
 * End date of the report as a DateTime tick value. It comes from setting "dtTglSampai" or defaults
 * to now with hour 23, the filter dialog changes it, and _loaddata sends it formatted by
 * _mutils._formatdbdate.
 */
public static long _tglsampai = 0L;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
/**
 * Initialised with the app locale in activity_create and used for every displayed amount.
 */
public de.amberhome.locale.AHNumeric _numericformatter = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xmlbuilder = null;
/**
 * List that holds one panel per account row; _loaddata and _filldata both clear it.
 */
public com.lorlaro.ipos5p.ccustomlistview _lstdata = null;
/**
 * Paging buttons; activity_create disables both.
 */
public de.torviro.IconButtonWrapper _butprev = null;
public de.torviro.IconButtonWrapper _butnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltot = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnavinfo = null;
/**
 * Block inside the navigation panel; activity_create centres it horizontally.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavblok = null;
public com.lorlaro.ipos5p.cdialogfilterlabarugiytd _dialogfilter = null;
/**
 * Label that receives the totals text; the second label, _lblsubbyr, is removed from the view in
 * activity_create.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblsubtot = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsubbyr = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the layout wait, which only acts on mostCurrent.
        mostCurrent = this;
        // Only the first instance in the process creates processBA, loads its sub table and
        // records the display density.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlaplabarugiytd");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvlaplabarugiytd).");
                p.finish();
            }
        }
        // Events stay paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Cleared so no sub reaches the old instance's views before afterFirstLayout sets the new
        // activityBA.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // wl is given to the starter helper; only when startFromActivity returns true is it also
        // posted here after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Waits on the UI thread, checking every 5 ms, until the layout has a width. It then fixes the
     * layout params to the measured size and calls afterFirstLayout exactly once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Extra runs after the flag is set return at once.
            if (afterFirstLayout)
                return;
            // mostCurrent is null if the activity paused before layout; the wait then stops.
            if (mostCurrent == null)
                return;
            // No width yet means no measurement yet, so the runnable retries 5 ms later.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The measured height and width are written back as fixed layout params before any
            // layout is loaded.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // Bails out when a newer instance is now current.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlaplabarugiytd");
        // The shared process BA gets a weak link to this instance's BA.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View id numbering restarts for this instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode SHELL is raised on the first create only, then CREATE with the BA objects,
        // and the activity wrapper is reinitialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvlaplabarugiytd", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must exist before activity_create uses the wrappers; main's process globals are
        // initialised first, then this class's _globals.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (atvlaplabarugiytd) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If activity_create caused a different instance to become current, no resume is raised
        // here.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvlaplabarugiytd) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is invalidated by reflection on API 11 and later so activity_createmenu
        // can build it; a failure is only printed.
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
        // Returns true unconditionally, so the menu is always shown.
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

    /**
     * Passed to the filter dialog and the network job so they raise their events on this class.
     */
    public static Class<?> getObject() {
        return atvlaplabarugiytd.class;
    }

/**
 * Invokes main.initializeProcessGlobals by reflection; any failure becomes a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * The toolbar's up/home action closes this screen.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the "atvreport" layout; the calls below act on the views it provides.
mostCurrent._activity.LoadLayout("atvreport",mostCurrent.activityBA);
// The formatter must be initialised before its first Format call, which happens a few lines below
// for the zero total.
mostCurrent._numericformatter.Initialize2(mostCurrent._mappconfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The list's background field is set before any rows are added.
mostCurrent._lstdata._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
// The totals and navigation panels take their colours from _mappconfig.
mostCurrent._pnltot.setColor(mostCurrent._mappconfig._app_lappnl_color);
mostCurrent._pnlnav.setColor(mostCurrent._mappconfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// The fixed title is used only when _title_activity is empty or whitespace.
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Laporan Laba Rugi YTD"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
// With prefix "dialogFilter" the dialog's result arrives in _dialogfilter_dialogreturn; its layout
// is built once here.
mostCurrent._dialogfilter._initialize(mostCurrent.activityBA,mostCurrent._activity,atvlaplabarugiytd.getObject(),"dialogFilter");
mostCurrent._dialogfilter._buildlayout();
// Centres the block as activity width/2 minus block width/2; for example, widths 1080 and 400 give
// left 340.
mostCurrent._pnlnavblok.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._pnlnavblok.getWidth()/(double)2));
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The totals label is right-aligned, vertically centred and starts as the formatted 0. It is
// placed 10 dip from the left, 95% of the activity width wide and 60 dip tall.
mostCurrent._lblsubtot.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence(mostCurrent._numericformatter.Format(0)));
mostCurrent._lblsubtot.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The second totals label is taken out of the view tree; only _lblsubtot shows totals here.
mostCurrent._lblsubbyr.RemoveView();
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
// The navigation text is a single "-" and is not changed anywhere in this activity.
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// The end date is read as text from "dtTglSampai", parsed through double and cast to long. When it
// is unset, the default is now with the hour set to 23 by _dateutils._sethour.
_tglsampai = (long)(Double.parseDouble(mostCurrent._statemanager.GetValue(mostCurrent.activityBA,"dtTglSampai",BA.NumberToString(mostCurrent._dateutils._sethour(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (23))))));
// The first load runs during create with the restored end date.
_loaddata();
return "";
}
/**
 * Rebuilds the menu with one item: Filter, id _menu_item_filter, order 5, the "search_w" drawable,
 * and always shown on the bar.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
_menu.Clear();
_menu.Add2(_menu_item_filter,(int) (5),BA.ObjectToCharSequence("Filter"),mostCurrent._xmlbuilder.GetDrawable("search_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Settings are saved only when the user closed the activity, not on every pause.
if (_userclosed) { 
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Builds one white row panel: a black title at top left, a gray subtitle under it and a black
 * value at top right, all at _mdimension's list bottom text size. The title and subtitle get _pnlw
 * - 150 dip of width, and the value starts at _pnlw - 140 dip and is 130 dip wide, leaving 10 dip
 * at the right. At density 1 and _pnlw 400, the title is 250 wide and the value spans 260 to 390.
 * Each label is _pnlh - 4 dip tall.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createrowpanel(String _judul,String _subjudul,String _value,int _pnlw,int _pnlh) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _newpnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbljudul = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsubjudul = null;
anywheresoftware.b4a.objects.LabelWrapper _lblvalue = null;
_newpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_newpnl.Initialize(mostCurrent.activityBA,"");
_newpnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbljudul = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsubjudul = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvalue = new anywheresoftware.b4a.objects.LabelWrapper();
_lbljudul.Initialize(mostCurrent.activityBA,"");
_lbljudul.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbljudul.setText(BA.ObjectToCharSequence(_judul));
_lbljudul.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lbljudul.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblsubjudul.Initialize(mostCurrent.activityBA,"");
_lblsubjudul.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblsubjudul.setText(BA.ObjectToCharSequence(_subjudul));
_lblsubjudul.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lblsubjudul.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lblvalue.Initialize(mostCurrent.activityBA,"");
_lblvalue.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblvalue.setText(BA.ObjectToCharSequence(_value));
_lblvalue.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lblvalue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_newpnl.AddView((android.view.View)(_lbljudul.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_pnlw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),(int) (_pnlh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// The subtitle's top is the title's top plus 20 dip; the title sits at 5 dip, so the subtitle
// starts at 25 dip.
_newpnl.AddView((android.view.View)(_lblsubjudul.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_lbljudul.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_pnlw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),(int) (_pnlh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_newpnl.AddView((android.view.View)(_lblvalue.getObject()),(int) (_pnlw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)),(int) (_pnlh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
return _newpnl;
}
public static String  _dialogfilter_dialogreturn(int _result) throws Exception{
// Only result code 2 applies the dialog: the chosen date replaces _tglsampai, is stored as
// "dtTglSampai" and the list is reloaded. Any other code changes nothing.
if (_result==2) { 
_tglsampai = mostCurrent._dialogfilter._getdatevalue();
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"dtTglSampai",BA.NumberToString(_tglsampai));
_loaddata();
 };
return "";
}
public static String  _showfilterdialog() throws Exception{
// The page is shown first and then preset with the current end date.
mostCurrent._dialogfilter._showpage();
mostCurrent._dialogfilter._setdatevalue(_tglsampai);
return "";
}
/**
 * Runs on every create through initializeGlobals. It makes fresh wrappers and resets _tglsampai to
 * 0 until activity_create restores it.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._numericformatter = new de.amberhome.locale.AHNumeric();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._xmlbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltot = new anywheresoftware.b4a.objects.PanelWrapper();
_menu_item_filter = (int) (4);
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._dialogfilter = new com.lorlaro.ipos5p.cdialogfilterlabarugiytd();
_tglsampai = (long) (0);
mostCurrent._lblsubtot = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsubbyr = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
// The progress dialog is hidden for every finished job, whatever its name or result.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Only a "searchData" reply that is not an error and passes _isvalidresponse reaches _filldata;
// otherwise the list stays as _loaddata left it, which is empty.
if ((_job._jobname).equals("searchData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_filldata(_job._responsetext);
 };
 };
 };
return "";
}
public static String  _loaddata() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _localdb = null;
anywheresoftware.b4a.objects.StringUtils _stringutils = null;
String _connectioninfo = "";
String _accesskey = "";
com.lorlaro.ipos5p.cjsonbuilder _json = null;
String _requestdata = "";
com.lorlaro.ipos5p.cimknetcommjob _netcom = null;
// The list is cleared before sending, so it stays empty if the reply fails or is rejected.
mostCurrent._lstdata._clear();
_localdb = new com.lorlaro.ipos5p.clocaldatabase();
// A token is read through main's SQL database and sent URL-encoded (UTF-8) as the connection info.
_localdb._initialize(processBA,mostCurrent._main._sqldb);
_stringutils = new anywheresoftware.b4a.objects.StringUtils();
_connectioninfo = _stringutils.EncodeUrl(_localdb._getmtkn(),"UTF8");
// The access key is the report name "laplabarugiytd" passed through encryptActivationUrlSafe.
_accesskey = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"laplabarugiytd");
_json = new com.lorlaro.ipos5p.cjsonbuilder();
_json._initialize(processBA);
// The body is a JSON array "FormParam" with one map whose keytglsampai holds the end date
// formatted by _mutils._formatdbdate.
_json._beginarray("FormParam");
_json._initjsonmap();
_json._putvalue("keytglsampai",mostCurrent._mutils._formatdbdate(mostCurrent.activityBA,_tglsampai));
_json._appendprettyjson();
_json._closearray();
_requestdata = _json._getjsonoutput();
// The body is encrypted by app type: the local type uses URL-safe data encryption and the cloud
// type uses the request key. Any other type sends it as plain JSON, matching the decryption in
// _filldata.
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_requestdata = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_requestdata);}
else if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_requestdata = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_requestdata,mostCurrent._msecurity._key_data_req);};
_netcom = new com.lorlaro.ipos5p.cimknetcommjob();
// The job raises its events with the prefix "NetCom" on this class, so completion arrives in
// _netcom_jobdone.
_netcom._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,atvlaplabarugiytd.getObject());
_netcom._sendrequest(mostCurrent._mappconfig._srv_host,"searchData",_accesskey,_requestdata,_connectioninfo);
return "";
}
public static String  _filldata(String _payload) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _tmapres = null;
anywheresoftware.b4a.objects.collections.List _list_data = null;
anywheresoftware.b4a.objects.collections.Map _m2 = null;
anywheresoftware.b4a.objects.collections.List _listparam = null;
anywheresoftware.b4a.objects.collections.Map _mparam = null;
String _kodeacc = "";
String _namaacc = "";
String _kelompok = "";
double _jumlah = 0;
double _totpendapatan = 0;
double _tothpp = 0;
double _labakotor = 0;
double _totbiaya = 0;
double _lababersih = 0;
// The first four characters of the reply are removed before decrypting; a shorter reply throws
// here.
_payload = _payload.substring((int) (4));
// The same app type choice as in _loaddata picks the decryption; any other type parses the text
// unchanged.
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_payload = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_payload);}
else if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_payload = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_payload,mostCurrent._msecurity._key_data_req);};
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_payload);
_tmapres = new anywheresoftware.b4a.objects.collections.Map();
// The decrypted text must be a JSON object with a "listRes" list of row maps and a "FormParam"
// list of total maps.
_tmapres = _jp.NextObject();
_list_data = new anywheresoftware.b4a.objects.collections.List();
_list_data.setObject((java.util.List)(_tmapres.Get((Object)("listRes"))));
// Cleared again here, so each reply replaces whatever rows the list holds at that moment.
mostCurrent._lstdata._clear();
// One Map wrapper is reused and pointed at each row in turn.
_m2 = new anywheresoftware.b4a.objects.collections.Map();
for (int _i = 0; _i < _list_data.getSize(); _i++) {
_m2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list_data.Get(_i)));
// Each field is read through _mutils._gettext.
_kodeacc = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m2.Get((Object)("kodeacc")));
_namaacc = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m2.Get((Object)("namaacc")));
_kelompok = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m2.Get((Object)("kelompok")));
// The amount is rounded to _digit_dec_global decimals; with 2 decimals, 1234.567 becomes 1234.57.
_jumlah = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._mutils._todouble(mostCurrent.activityBA,_m2.Get((Object)("jumlah"))),mostCurrent._mappconfig._digit_dec_global);
// Group code "4" shows "Pendapatan" and "5" shows "Harga Pokok"; any other code, including an
// empty one, shows "Biaya".
if ((_kelompok).equals("4")) { 
_kelompok = "Pendapatan";
 }else if((_kelompok).equals("5")) { 
_kelompok = "Harga Pokok";
 }else {
_kelompok = "Biaya";
 };
// The row is built at the list view's current width with a 50 dip panel. It is added with
// _mdimension's row height, and the account code is stored as the row's value.
mostCurrent._lstdata._add(_createrowpanel(_kodeacc+" - "+_namaacc,_kelompok,mostCurrent._numericformatter.Format(_jumlah),mostCurrent._lstdata._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),mostCurrent._mdimension._list_row_height,(Object)(_kodeacc));
 }
_listparam = new anywheresoftware.b4a.objects.collections.List();
_listparam.setObject((java.util.List)(_tmapres.Get((Object)("FormParam"))));
_mparam = new anywheresoftware.b4a.objects.collections.Map();
// Each map in "FormParam" overwrites all five totals, so only the last map counts; an empty list
// leaves every total at 0.
for (int _j = 0; _j < _listparam.getSize(); _j++) {
_mparam.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listparam.Get(_j)));
_totpendapatan = BA.ObjectToNumber(_mparam.Get((Object)("TotalPendapatan")));
_tothpp = BA.ObjectToNumber(_mparam.Get((Object)("TotalHPP")));
_labakotor = BA.ObjectToNumber(_mparam.Get((Object)("LabaKotor")));
_totbiaya = BA.ObjectToNumber(_mparam.Get((Object)("TotalBiaya")));
_lababersih = BA.ObjectToNumber(_mparam.Get((Object)("LabaBersih")));
 }
// The totals are rounded to the same _digit_dec_global decimals as the row amounts.
_totpendapatan = anywheresoftware.b4a.keywords.Common.Round2(_totpendapatan,mostCurrent._mappconfig._digit_dec_global);
_tothpp = anywheresoftware.b4a.keywords.Common.Round2(_tothpp,mostCurrent._mappconfig._digit_dec_global);
_labakotor = anywheresoftware.b4a.keywords.Common.Round2(_labakotor,mostCurrent._mappconfig._digit_dec_global);
_totbiaya = anywheresoftware.b4a.keywords.Common.Round2(_totbiaya,mostCurrent._mappconfig._digit_dec_global);
_lababersih = anywheresoftware.b4a.keywords.Common.Round2(_lababersih,mostCurrent._mappconfig._digit_dec_global);
// The subtitle shows the end date used for the request, formatted by _mutils._formatdate.
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Sampai Tgl : "+mostCurrent._mutils._formatdate(mostCurrent.activityBA,_tglsampai)));
// Three lines: Pendapatan and HPP, then Laba Kotor and Biaya, then Laba Bersih. The values are
// shown as the server sent them, only rounded here and not recomputed.
mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence("Pendapatan : "+mostCurrent._numericformatter.Format(_totpendapatan)+"     HPP : "+mostCurrent._numericformatter.Format(_tothpp)+"\n"+"Laba Kotor : "+mostCurrent._numericformatter.Format(_labakotor)+"     Biaya : "+mostCurrent._numericformatter.Format(_totbiaya)+"\n"+"Laba Bersih : "+mostCurrent._numericformatter.Format(_lababersih)));
return "";
}
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
// Only the Filter id opens the dialog; any other item is ignored.
if (_item.getId()==_menu_item_filter) { 
_showfilterdialog();
 };
return "";
}


/**
 * The presence of activity_keypress and activity_keyup is looked up on the first key event and
 * cached; null means not looked up yet.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// A handling hook ends key processing before any sub runs.
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
	 onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// For Back on API 18 and later, the key is consumed now and the sub runs from a posted
		// message, where its result decides whether finish() is called.
		if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
			HandleKeyDelayed hke = new HandleKeyDelayed();
			hke.kc = keyCode;
			BA.handler.post(hke);
			return true;
		}
		else {
			// Other keys run the sub at once, falling back to the platform only when it returns
			// false.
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
		// A null or true result from activity_keyup swallows the key.
		if (res == null || res == true)
		    return true;
	}
	return super.onKeyUp(keyCode, event);
}
@Override
 	public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// Later getIntent calls return this newest intent.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
 	}
 	@Override 
	public void onPause() {
		super.onPause();
		// Pauses of an instance that is not current, or not yet created, are ignored.
		if (_activity == null || this != mostCurrent)
            return;
 		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvlaplabarugiytd) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives isFinishing() as UserClosed, and settings are saved only when it
        // is true.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent cleared, any late layout or resume runnable for this instance does
        // nothing.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	
	@Override
 	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a later onCreate does not try to finish this destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
 /**
  * Raises activity_createmenu with the platform menu wrapped in ACMenuWrapper when the sub exists;
  * returns false otherwise.
  */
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
	// This fixed id raises activity_actionbarhomeclick, which finishes the screen; other ids use
	// the default handling.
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
        // The resume event is posted through ResumeMessage, which holds this instance only weakly.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            BA.handler.post(new ResumeMessage(mostCurrent));       
        }
        processBA.runHook("onresume", this, null);
    }
 	 
 	 /**
 	  * Raises activity_resume only when the instance it was built for is still mostCurrent,
 	  * checking both before and after events are unpaused.
 	  */
 	 private static class ResumeMessage implements Runnable {
 		 private final WeakReference<Activity> activity;
 		 public ResumeMessage(Activity activity) {
 			 this.activity = new WeakReference<Activity>(activity);
 		 }
		public void run() {
			atvlaplabarugiytd mc = mostCurrent; 
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (atvlaplabarugiytd) Resume **");
	        if (mc != mostCurrent)
	        	return;
	        processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
 		 
 	 }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// processBA handles the result first; the hook then sees the request and result codes
		// only.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" sub, which here is _globals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @SuppressWarnings("deprecation")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// One activity_permissionresult is raised per permission with its name and whether its
		// result is 0, which is PackageManager.PERMISSION_GRANTED.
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
  * Calls activity_keypress with the key code, where a null or true result means handled. A false
  * result for Back finishes the activity and still counts as handled; other keys return false.
  */
 private class HandleKeyDelayed implements Runnable {
 	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
@Override
	public void addMenuItem(B4AMenuItem item) {
		// The item list is created on the first add.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Raises the lowercased eventName plus "_click", with the item title as the sender; it always
	 * reports the click as handled.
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
                // When activity_actionbarhomeclick exists, the platform ActionBar home button is
                // enabled by reflection; exceptions are printed and ignored.
                if (processBA.subExists("activity_actionbarhomeclick")) {
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // A hook that builds the menu itself ends the method here.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;        
		// Without added items there is nothing to show, so false is returned.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Items flagged addToBar get setShowAsAction(1), which is
				        // MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul so it matches the lower-case sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when the activity defines activity_windowfocuschanged.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   	}
}
