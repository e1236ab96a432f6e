/*
 * Shows a paged, filterable report list that is fetched from a server. Each refresh builds a JSON
 * request from the search keyword, a cut-off date, a supplier code range and the current page,
 * encrypts it according to the configured app type, and sends it. The reply comes back through
 * _netcom_jobdone, where it is decrypted and parsed, and it fills the list with one row panel per
 * record plus totals and page navigation. Filter values are restored from the state manager in
 * _activity_create and changed through the filter dialog, a barcode scan or the search view; each
 * such change resets to page zero before refreshing. Around this sits the lifecycle plumbing:
 * onCreate sets up a process-wide BA and waits for the first layout, then globals, activity_create
 * and activity_resume run, with mostCurrent and the static fields shared across instances.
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
 * Holds both the Android lifecycle glue and the report's event handlers. The handlers are static
 * and reach the live instance through mostCurrent, so they only act on whichever instance is
 * current.
 */
public class atvlaphutangjt extends android.support.v7.app.AppCompatActivity implements B4AActivity{
	/**
	 * Instance that currently owns the screen. It is set in onCreate and onResume and cleared in
	 * onPause, and WaitForLayout, afterFirstLayout and ResumeMessage check it so that stale
	 * instances do nothing.
	 */
	public static atvlaphutangjt mostCurrent;
	/**
	 * False until the first layout pass gives the root a non-zero width; reset on every onCreate
	 * so WaitForLayout polls again.
	 */
	static boolean afterFirstLayout;
    /**
     * True only for the first activity_create in the process; it is passed to that handler and
     * then cleared in afterFirstLayout.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created by the first onCreate and reused by later instances; every handler
	 * and hook dispatch goes through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu items collected by addMenuItem and turned into real menu entries in
     * onCreateOptionsMenu; null until the first item is added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;

    /**
     * Weak reference to an instance that paused without finishing, kept so that a later onCreate
     * can finish it; cleared in onDestroy.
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
 * Toolbar title override; when it is blank after trimming, _activity_create uses the default title
 * instead.
 */
public static String _title_activity = "";
/**
 * Zero-based page index, sent to the server as CurrPage and overwritten by the CurrPage the server
 * returns.
 */
public static int _currentpage = 0;
public static String _searchkeyword = "";
/**
 * Menu id of the filter item, set to 4 in _globals and compared in _toolbar_menuitemclick.
 */
public static int _menu_item_filter = 0;
/**
 * Cut-off date in ticks, persisted under the dtTglSampai key and sent in formatted form as
 * keytglsampai.
 */
public static long _datesampai = 0L;
/**
 * Lower and upper supplier codes of the filter range (this field and the next), persisted under
 * sKdSupelAwal and sKdSupelSampai and sent as keysupel1 and keysupel2 exactly as stored.
 */
public static String _suppliercodefrom = "";
public static String _suppliercodeto = "";
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public com.AB.ABZxing.ABZxing _barcodescanner = null;
public de.amberhome.locale.AHNumeric _numericformatter = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public de.amberhome.objects.appcompat.ACSearchViewWrapper _searchview = null;
public de.amberhome.objects.appcompat.ACMenuItemWrapper _menuitemfilter = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xmlbuilder = null;
/**
 * Custom list holding one row panel per record of the current page; cleared at the start of each
 * refresh and again before a reply is parsed.
 */
public com.lorlaro.ipos5p.ccustomlistview _lstdata = null;
public de.torviro.IconButtonWrapper _butprev = null;
public de.torviro.IconButtonWrapper _butnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltot = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnavinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavblok = null;
/**
 * Filter dialog that edits the date and the supplier range; its dialogReturn event arrives in
 * _dialogfilter_dialogreturn.
 */
public com.lorlaro.ipos5p.cdialogfilterhutang _dialogfilter = null;
/**
 * Totals label; _activity_create sizes it for three lines, and _parselistresult writes the count,
 * total and remaining amounts into it.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblsubtot = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsubbyr = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process builds the shared BA, loads this class's handler subs
        // and registers the screen density for layout scaling.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlaphutangjt");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvlaphutangjt).");
                p.finish();
            }
        }
        // Marked as paused until afterFirstLayout has run activity_create, so events raised before
        // then see a paused activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The old activity BA is dropped until the new one is built after layout.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // The layout size is not known yet, so creation continues in WaitForLayout; the first poll
        // is scheduled 5 ms later only when startFromActivity returns true.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the root layout has a non-zero width. It then copies the measured
     * size into the layout params and hands over to afterFirstLayout exactly once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops if an earlier run already completed or if no instance is current.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the root to its measured pixel height and width before any layout is loaded
            // into it.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the per-instance BA and activity wrapper, runs process globals and then _globals, and
     * raises activity_create. If this instance is still current afterwards, it also raises
     * activity_resume.
     */
    private void afterFirstLayout() {
        // Ignored when another instance became current while this one was waiting for layout.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlaphutangjt");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell-mode path: raises SHELL on the first run and CREATE with the runtime objects, then
        // reinitializes the wrapper for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvlaphutangjt", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must run before activity_create, because _globals creates the toolbar, list,
        // button, label and dialog wrappers that _activity_create configures; otherwise those
        // calls would hit null.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (atvlaphutangjt) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have left this instance no longer current, in which case the resume
        // step is skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvlaphutangjt) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks through reflection for the options menu to be rebuilt now that handlers exist; any
        // exception is only printed.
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
        return atvlaphutangjt.class;
    }

/**
 * Loads the application package's main class by reflection and runs its initializeProcessGlobals;
 * any failure is rethrown unchecked and propagates out of afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * A press on the up button closes this screen.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the atvreport layout, styles the toolbar, the navigation buttons and the totals, builds
 * the filter dialog, restores the last filter from the state manager and requests the first page.
 * It runs the same way whatever _firsttime is.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _nexticon = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _previcon = null;
mostCurrent._activity.LoadLayout("atvreport",mostCurrent.activityBA);
// Numbers in the rows and totals are formatted with the app locale.
mostCurrent._numericformatter.Initialize2(mostCurrent._mappconfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstdata._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._pnltot.setColor(mostCurrent._mappconfig._app_lappnl_color);
mostCurrent._pnlnav.setColor(mostCurrent._mappconfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// A blank override leaves the fixed default title; any other text is shown as given.
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Laporan Hutang Jatuh Tempo"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
// The dialog is bound to this class with the event prefix dialogFilter, so its result comes back
// as _dialogfilter_dialogreturn; its layout is built once here.
mostCurrent._dialogfilter._initialize(mostCurrent.activityBA,mostCurrent._activity,atvlaphutangjt.getObject(),"dialogFilter");
mostCurrent._dialogfilter._buildlayout();
// The next and previous buttons show only an icon loaded from the assets folder, with a
// single-space text and 3 px icon padding.
_nexticon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_nexticon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next_24.png").getObject());
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(anywheresoftware.b4a.keywords.Common.False,_nexticon.getObject());
_previcon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_previcon.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev_24.png").getObject());
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(anywheresoftware.b4a.keywords.Common.False,_previcon.getObject());
// Centers the navigation block horizontally: with a 720 px activity and a 300 px block, left
// becomes 360 - 150 = 210.
mostCurrent._pnlnavblok.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._pnlnavblok.getWidth()/(double)2));
mostCurrent._lblsubtot.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence(mostCurrent._numericformatter.Format(0)));
// The totals label takes over the space: it ends up 10 dip from the left, at the top, 95% of the
// width and 60 dip high, which is enough for the three lines _parselistresult writes. The second
// label is detached from its parent.
mostCurrent._lblsubtot.setHeight((int) (mostCurrent._lblsubtot.getHeight()+mostCurrent._lblsubbyr.getHeight()));
mostCurrent._lblsubtot.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._lblsubbyr.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblsubbyr.setText(BA.ObjectToCharSequence(mostCurrent._numericformatter.Format(0)));
mostCurrent._lblsubbyr.RemoveView();
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// Restores the cut-off date. With no saved value, the default is now with its hour set to 23. The
// stored string is parsed as a double and truncated to long ticks.
_datesampai = (long)(Double.parseDouble(mostCurrent._statemanager.GetValue(mostCurrent.activityBA,"dtTglSampai",BA.NumberToString(mostCurrent._dateutils._sethour(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (23))))));
// Missing supplier codes default to empty strings.
mostCurrent._suppliercodefrom = mostCurrent._statemanager.GetValue(mostCurrent.activityBA,"sKdSupelAwal","");
mostCurrent._suppliercodeto = mostCurrent._statemanager.GetValue(mostCurrent.activityBA,"sKdSupelSampai","");
// The first request uses the page index that _globals reset to 0.
_refreshlist();
return "";
}
/**
 * Replaces the menu with a single, always-visible Filter item. Its id is _menu_item_filter, its
 * order is 5, and its icon comes from the search_w drawable.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _mnuitm = null;
_menu.Clear();
_mnuitm = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_mnuitm = _menu.Add2(_menu_item_filter,(int) (5),BA.ObjectToCharSequence("Filter"),mostCurrent._xmlbuilder.GetDrawable("search_w"));
_mnuitm.setShowAsAction(_mnuitm.SHOW_AS_ACTION_ALWAYS);
return "";
}
/**
 * Settings are saved only when the pause comes from the user closing the screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * A scanned code becomes the search keyword, and the list restarts at page 0.
 */
public static String  _bcscan_barcodefound(String _kode,String _format) throws Exception{
mostCurrent._searchkeyword = _kode;
_currentpage = (int) (0);
_refreshlist();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
/**
 * Starts the scanner with the event prefix BCScan, so results arrive in _bcscan_barcodefound or
 * _bcscan_canceled.
 */
public static String  _butbarcode_click() throws Exception{
mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
/**
 * The page moves without a bound check here. _parselistresult disables the buttons at the ends and
 * resets an index past the last page to 0.
 */
public static String  _butnext_click() throws Exception{
_currentpage = (int) (_currentpage+1);
_refreshlist();
return "";
}
/**
 * Moves one page back; the previous button is disabled on the first page.
 */
public static String  _butprev_click() throws Exception{
_currentpage = (int) (_currentpage-1);
_refreshlist();
return "";
}
/**
 * Builds one white row panel. Three left-aligned black labels hold the transaction number, the
 * date line and the name; three right-aligned gray labels hold the credit, remaining and age
 * texts, each stacked 20 dip apart.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _buildrowpanel(String _notrans,String _sisa,String _kredit,String _tanggal,String _umurjt,String _namapel,int _pnlw,int _pnlh) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.objects.PanelWrapper _wrappanel = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnotrans = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltanggal = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnamapel = null;
anywheresoftware.b4a.objects.LabelWrapper _lblkredit = null;
anywheresoftware.b4a.objects.LabelWrapper _lblumurjt = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsisa = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_wrappanel = new anywheresoftware.b4a.objects.PanelWrapper();
_wrappanel.Initialize(mostCurrent.activityBA,"");
_wrappanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblnotrans = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsisa = new anywheresoftware.b4a.objects.LabelWrapper();
_lblkredit = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltanggal = new anywheresoftware.b4a.objects.LabelWrapper();
_lblumurjt = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnamapel = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnotrans.Initialize(mostCurrent.activityBA,"");
_lblnotrans.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblnotrans.setText(BA.ObjectToCharSequence(_notrans));
_lblnotrans.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lblnotrans.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbltanggal.Initialize(mostCurrent.activityBA,"");
_lbltanggal.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbltanggal.setText(BA.ObjectToCharSequence(_tanggal));
_lbltanggal.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lbltanggal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblnamapel.Initialize(mostCurrent.activityBA,"");
_lblnamapel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblnamapel.setText(BA.ObjectToCharSequence(_namapel));
_lblnamapel.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lblnamapel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblsisa.Initialize(mostCurrent.activityBA,"");
_lblsisa.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblsisa.setText(BA.ObjectToCharSequence(_sisa));
_lblsisa.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lblsisa.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// The remaining-amount label is forced to a single line through reflection on the underlying view.
_ref.Target = _lblsisa.getObject();
_ref.RunMethod2("setSingleLine",BA.ObjectToString(true),"java.lang.boolean");
_lblkredit.Initialize(mostCurrent.activityBA,"");
_lblkredit.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblkredit.setText(BA.ObjectToCharSequence(_kredit));
_lblkredit.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lblkredit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lblumurjt.Initialize(mostCurrent.activityBA,"");
_lblumurjt.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblumurjt.setText(BA.ObjectToCharSequence(_umurjt));
_lblumurjt.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lblumurjt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// Each top is read from a label that has already been added, so the AddView order must stay as it
// is. This gives the number at 5 dip, the date at 25 dip and the name at 45 dip; every label is
// pnlh minus 4 dip tall.
_wrappanel.AddView((android.view.View)(_lblnotrans.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),(int) (_pnlh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_wrappanel.AddView((android.view.View)(_lbltanggal.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_lblnotrans.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)),(int) (_pnlh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_wrappanel.AddView((android.view.View)(_lblnamapel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_lbltanggal.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(int) (_pnlh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// Right column: credit and remaining start 130 dip from the right edge and are 120 dip wide. The
// age label starts 310 dip from the right edge and is 300 dip wide, so all three right edges sit
// 10 dip inside the panel.
_wrappanel.AddView((android.view.View)(_lblkredit.getObject()),(int) (_pnlw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),(int) (_pnlh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_wrappanel.AddView((android.view.View)(_lblsisa.getObject()),(int) (_pnlw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130))),(int) (_lblnotrans.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),(int) (_pnlh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_wrappanel.AddView((android.view.View)(_lblumurjt.getObject()),(int) (_pnlw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (310))),(int) (_lblsisa.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),(int) (_pnlh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
return _wrappanel;
}
/**
 * Takes the date and supplier range from the dialog and stores them under the same keys that
 * _activity_create reads. It then reloads the list starting from page 0.
 */
public static String  _dialogfilter_dialogreturn(int _rescode) throws Exception{
_datesampai = mostCurrent._dialogfilter._getselecteddate();
_suppliercodefrom = mostCurrent._dialogfilter._getsupplierawal();
_suppliercodeto = mostCurrent._dialogfilter._getsuppliersampai();
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"dtTglSampai",BA.NumberToString(_datesampai));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"sKdSupelAwal",_suppliercodefrom);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"sKdSupelSampai",_suppliercodeto);
_currentpage = (int) (0);
_refreshlist();
return "";
}
/**
 * Opens the dialog first and then loads the current filter values into it.
 */
public static String  _showfilterdialog() throws Exception{
mostCurrent._dialogfilter._show();
mostCurrent._dialogfilter._setselecteddate(_datesampai);
mostCurrent._dialogfilter._setsupplierCodeFrom(_suppliercodefrom);
mostCurrent._dialogfilter._setsupplierCodeTo(_suppliercodeto);
return "";
}
/**
 * Receives picker results, and only the sc_sup key is handled. Picking with the tag SupelAwal sets
 * both ends of the range to that code, while any other tag sets only the upper end; the tag is
 * then cleared.
 */
public static String  _getresult(String _key,Object _obj) throws Exception{
if ((_key).equals("sc_sup")) { 
com.lorlaro.ipos5p.miposutils._tdatasupel _objtemp = null;
_objtemp = (com.lorlaro.ipos5p.miposutils._tdatasupel)(_obj);
if (mostCurrent._dialogfilter._getpicker_tag().equals("SupelAwal")) { 
mostCurrent._dialogfilter._setsupplierCodeFrom(_objtemp.kode);
mostCurrent._dialogfilter._setsupplierCodeTo(_objtemp.kode);
 }else {
mostCurrent._dialogfilter._setsupplierCodeTo(_objtemp.kode);
 };
mostCurrent._dialogfilter._setpicker_tag("");
 };
return "";
}
/**
 * Runs before every activity_create through initializeGlobals. It creates fresh view wrappers and
 * resets the page, keyword, date and supplier range. _activity_create then restores the saved date
 * and range, but not the keyword.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._barcodescanner = new com.AB.ABZxing.ABZxing();
mostCurrent._numericformatter = new de.amberhome.locale.AHNumeric();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._searchview = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent._menuitemfilter = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._xmlbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltot = new anywheresoftware.b4a.objects.PanelWrapper();
_currentpage = (int) (0);
mostCurrent._searchkeyword = "";
_menu_item_filter = (int) (4);
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._dialogfilter = new com.lorlaro.ipos5p.cdialogfilterhutang();
_datesampai = (long) (0);
mostCurrent._suppliercodefrom = "";
mostCurrent._suppliercodeto = "";
mostCurrent._lblsubtot = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsubbyr = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Receives every network job result and hides the progress dialog first for any job. Only a
 * searchData reply that is not an error response and passes the validity check is parsed;
 * otherwise the list stays as _refreshlist cleared it.
 */
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_job._jobname).equals("searchData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_parselistresult(_job._responsetext);
 };
 };
 };
return "";
}
/**
 * Reloads the list at the current page.
 */
public static String  _saveok() throws Exception{
_refreshlist();
return "";
}
/**
 * Collapses the search view and the filter menu item, then searches for the submitted text
 * starting from page 0.
 */
public static String  _search_querysubmitted(String _str) throws Exception{
mostCurrent._searchview.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._menuitemfilter.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchkeyword = _str;
_currentpage = (int) (0);
_refreshlist();
return "";
}
/**
 * Clears the list and sends one asynchronous searchData request. The rows are filled later by
 * _netcom_jobdone, not by this method.
 */
public static String  _refreshlist() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _localdb = null;
com.lorlaro.ipos5p.httpjob _httpjob = null;
anywheresoftware.b4a.objects.StringUtils _stringutils = null;
String _connectioninfo = "";
String _accesskey = "";
com.lorlaro.ipos5p.cjsonbuilder _json = null;
String _requestdata = "";
com.lorlaro.ipos5p.cimknetcommjob _netcom = null;
mostCurrent._lstdata._clear();
_localdb = new com.lorlaro.ipos5p.clocaldatabase();
_localdb._initialize(processBA,mostCurrent._main._sqldb);
_httpjob = new com.lorlaro.ipos5p.httpjob();
_stringutils = new anywheresoftware.b4a.objects.StringUtils();
_httpjob._initialize(processBA,"searchData",atvlaphutangjt.getObject());
// The connection info is the token from the local database, URL-encoded as UTF-8. The access key
// is produced by msecurity from the string laphutangjt.
_connectioninfo = _stringutils.EncodeUrl(_localdb._getmtkn(),"UTF8");
_accesskey = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"laphutangjt");
_json = new com.lorlaro.ipos5p.cjsonbuilder();
_json._initialize(processBA);
// The request body is an array named FormParam holding one map with the keyword, the formatted
// cut-off date, the supplier range and the page index.
_json._beginarray("FormParam");
_json._initjsonmap();
_json._putvalue("keyword",mostCurrent._searchkeyword);
_json._putvalue("keytglsampai",mostCurrent._mutils._formatdbdate(mostCurrent.activityBA,_datesampai));
_json._putvalue("keysupel1",mostCurrent._suppliercodefrom);
_json._putvalue("keysupel2",mostCurrent._suppliercodeto);
_json._putvalue("CurrPage",_currentpage);
_json._appendprettyjson();
_json._closearray();
_requestdata = _json._getjsonoutput();
// The body is encrypted one way for the local app type and with a key for the cloud app type; any
// other app type sends the JSON as built. _parselistresult decrypts the reply with the matching
// method.
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_requestdata = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_requestdata);}
else if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_requestdata = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_requestdata,mostCurrent._msecurity._key_data_req);};
_netcom = new com.lorlaro.ipos5p.cimknetcommjob();
// The job is bound to this class with the prefix NetCom, which routes completion to
// _netcom_jobdone; that handler checks for the job name searchData.
_netcom._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,atvlaphutangjt.getObject());
_netcom._sendrequest(mostCurrent._mappconfig._srv_host,"searchData",_accesskey,_requestdata,_connectioninfo);
return "";
}
/**
 * Decrypts and parses a reply and rebuilds the list from listRes. It then applies the paging,
 * totals and filter text from FormParam and updates the navigation controls.
 */
public static String  _parselistresult(String _payload) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _tmapres = null;
anywheresoftware.b4a.objects.collections.List _list_data = null;
anywheresoftware.b4a.objects.collections.Map _m2 = null;
int _record_count = 0;
String _notransaksi = "";
String _tanggal = "";
String _nilaikredit = "";
String _jatuhtempo = "";
String _sisakredit = "";
double _umur = 0;
String _spel = "";
String _sname = "";
long _tanggalticks = 0L;
long _jatuhtempoticks = 0L;
anywheresoftware.b4a.objects.collections.List _listparam = null;
anywheresoftware.b4a.objects.collections.Map _mparam = null;
int _paramcount = 0;
int _totalpage = 0;
String _filtertxt = "";
int _totalrec = 0;
double _totnilaikredit = 0;
double _totalsisakredit = 0;
String _tanggaldisplay = "";
String _namadisplay = "";
double _listnilaikredit = 0;
double _listsisa = 0;
double _umurjt = 0;
String _pnlkredit = "";
String _pnlsisa = "";
String _pnlumurjt = "";
String _pnltanggal = "";
String _pnlnamapel = "";
// The first four characters of the reply are dropped before decryption, and the decryption choice
// mirrors the encryption in _refreshlist.
_payload = _payload.substring((int) (4));
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_payload = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_payload);}
else if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_payload = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_payload,mostCurrent._msecurity._key_data_req);};
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_payload);
_tmapres = new anywheresoftware.b4a.objects.collections.Map();
_tmapres = _jp.NextObject();
_list_data = new anywheresoftware.b4a.objects.collections.List();
// listRes is read as a list of JSON objects, and each object becomes one row.
_list_data.setObject((java.util.List)(_tmapres.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
_m2 = new anywheresoftware.b4a.objects.collections.Map();
_record_count = _list_data.getSize();
for (int _i = 0; _i < _record_count; _i++) {
_m2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list_data.Get(_i)));
_notransaksi = BA.ObjectToString(_m2.Get((Object)("notransaksi")));
_tanggal = BA.ObjectToString(_m2.Get((Object)("tanggal")));
_nilaikredit = BA.ObjectToString(_m2.Get((Object)("nilaikredit")));
_jatuhtempo = BA.ObjectToString(_m2.Get((Object)("jatuhtempo")));
_sisakredit = BA.ObjectToString(_m2.Get((Object)("sisakredit")));
// The age and the supplier code and name go through mutils helpers. The amounts stay strings until
// Double.parseDouble below.
_umur = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m2.Get((Object)("umur")));
_spel = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m2.Get((Object)("kode")));
_sname = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m2.Get((Object)("nama")));
// The date format is process-wide. It is set to yyyy-MM-dd to parse the server dates, then to
// dd/MM/yy for display, and it remains dd/MM/yy after the loop.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_tanggalticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_tanggal);
_jatuhtempoticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_jatuhtempo);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
_tanggaldisplay = "Tgl :  "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_tanggalticks)+" - Tgl jatuh tempo : "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_jatuhtempoticks);
// The name line is the code followed by the name in parentheses.
_namadisplay = _spel+" ("+_sname+")";
// Amounts and age are rounded to digit_dec_global decimals before formatting; with 2 decimals,
// 1234.567 becomes 1234.57.
_listnilaikredit = anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(_nilaikredit),mostCurrent._mappconfig._digit_dec_global);
_listsisa = anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(_sisakredit),mostCurrent._mappconfig._digit_dec_global);
_umurjt = anywheresoftware.b4a.keywords.Common.Round2(_umur,mostCurrent._mappconfig._digit_dec_global);
_pnlkredit = "Kredit : "+mostCurrent._numericformatter.Format(Double.parseDouble(BA.NumberToString(_listnilaikredit)));
_pnlsisa = "Sisa : "+mostCurrent._numericformatter.Format(Double.parseDouble(BA.NumberToString(_listsisa)));
_pnlumurjt = "Umur JT : "+mostCurrent._numericformatter.Format(_umurjt);
_pnltanggal = _tanggaldisplay;
_pnlnamapel = _namadisplay;
// Rows are built using the list's current width and a height basis of 50 dip. They are added with
// list_row_height as the row height and the transaction number as the row value.
mostCurrent._lstdata._add(_buildrowpanel(_notransaksi,_pnlsisa,_pnlkredit,_pnltanggal,_pnlumurjt,_pnlnamapel,mostCurrent._lstdata._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),mostCurrent._mdimension._list_row_height,_notransaksi);
 }
_totnilaikredit = 0;
_totalsisakredit = 0;
_listparam = new anywheresoftware.b4a.objects.collections.List();
_listparam.setObject((java.util.List)(_tmapres.Get((Object)("FormParam"))));
_mparam = new anywheresoftware.b4a.objects.collections.Map();
_paramcount = _listparam.getSize();
_filtertxt = "";
_totalrec = 0;
// If FormParam holds several maps, the last one's values win. If it is empty, the record count and
// totals stay 0 and the page index keeps its value.
for (int _j = 0; _j < _paramcount; _j++) {
_mparam.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listparam.Get(_j)));
_totalpage = (int) (BA.ObjectToNumber(_mparam.Get((Object)("TotalPage"))));
_filtertxt = BA.ObjectToString(_mparam.Get((Object)("Filter")));
_totalrec = (int) (BA.ObjectToNumber(_mparam.Get((Object)("TotalRec"))));
_currentpage = (int) (BA.ObjectToNumber(_mparam.Get((Object)("CurrPage"))));
_totnilaikredit = BA.ObjectToNumber(_mparam.Get((Object)("TotalKredit")));
_totalsisakredit = BA.ObjectToNumber(_mparam.Get((Object)("SisaKredit")));
 }
_totnilaikredit = anywheresoftware.b4a.keywords.Common.Round2(_totnilaikredit,mostCurrent._mappconfig._digit_dec_global);
_totalsisakredit = anywheresoftware.b4a.keywords.Common.Round2(_totalsisakredit,mostCurrent._mappconfig._digit_dec_global);
// The server's Filter text replaces the local search keyword, so the next request sends it back.
mostCurrent._searchkeyword = _filtertxt;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Sampai Tgl : "+mostCurrent._mutils._formatdate(mostCurrent.activityBA,_datesampai)));
// The page count is the ceiling of records over limit_page_search. With a limit of 20, 40 records
// give 2 pages, 45 records give (int)(2.25 + 1) = 3, and 0 records give 0.
if (_totalrec%mostCurrent._mappconfig._limit_page_search==0) { 
_totalpage = (int) (_totalrec/(double)mostCurrent._mappconfig._limit_page_search);
 }else {
_totalpage = (int) (_totalrec/(double)mostCurrent._mappconfig._limit_page_search+1);
 };
mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence("Jml : "+mostCurrent._numericformatter.Format(_totalrec)+"\n"+"Total Kredit : "+mostCurrent._numericformatter.Format(_totnilaikredit)+"\n"+"Sisa Kredit : "+mostCurrent._numericformatter.Format(_totalsisakredit)));
// An index past the last page falls back to 0. With 0 pages, index 0 already counts as past the
// end, so it stays 0.
if (_currentpage+1>_totalpage) { 
_currentpage = (int) (0);};
// Zero or one page disables both buttons. Otherwise the first page disables only previous, the
// last page disables only next, and middle pages enable both.
if (_totalpage==1 || _totalpage==0) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (_currentpage+1==1) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_currentpage+1==_totalpage) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// The navigation text is a dash when there are no pages. Otherwise it shows the one-based page
// over the total, so index 1 of 3 pages shows Hal 2 / 3.
if (_totalpage==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString((_currentpage+1))+" / "+BA.NumberToString(_totalpage)));
 };
return "";
}
/**
 * Only the filter item is acted on; it opens the filter dialog.
 */
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
if (_item.getId()==_menu_item_filter) { 
_showfilterdialog();
 };
return "";
}


/**
 * Cached results of the subExists lookups; null means the lookup has not been done yet.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
/**
 * A hook can consume the key first. When an activity_keypress handler exists, Back on API 18 and
 * up is always consumed here and handled on a later message-loop turn, while other keys go through
 * the handler at once.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
	 onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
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
		// The key is consumed when the handler returns true or nothing; only an explicit false
		// passes it on to the default handling.
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
		    return true;
	}
	return super.onKeyUp(keyCode, event);
}
/**
 * Stores the new intent so that later getIntent calls return it.
 */
@Override
 	public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
 	}
 	/**
 	 * Only the current instance with a wrapper raises activity_pause, with UserClosed taken from
 	 * isFinishing. mostCurrent is then cleared, and an instance that is not finishing is
 	 * remembered in previousOne so the next onCreate can finish it.
 	 */
 	@Override 
	public void onPause() {
		super.onPause();
		if (_activity == null || this != mostCurrent)
            return;
 		// Open message boxes are dismissed before the pause event.
 		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvlaphutangjt) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	
	@Override
 	public void onDestroy() {
        super.onDestroy();
		// previousOne is cleared whichever instance it refers to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
 /**
  * Returns true only when an activity_createmenu handler exists, after passing it the menu wrapped
  * for the app-compat menu API.
  */
 @SuppressWarnings("unchecked")
public boolean _onCreateOptionsMenu(android.view.Menu menu) {
	if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, (new de.amberhome.objects.appcompat.ACMenuWrapper(menu)));
        return true;
    }
	 return false;
	}

 
/**
 * Selecting the item with this fixed id raises activity_actionbarhomeclick, whose handler finishes
 * the screen; any other item goes to the default handling.
 */
@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
	if (item.getItemId() == 16908332) {
		processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
	}
    else
        return super.onOptionsItemSelected(item);
         }
/**
 * mostCurrent is set again here because onPause cleared it.
 */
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
 	  * Deferred resume that holds the activity only weakly. It raises activity_resume only if that
 	  * same instance is still current when the message runs, so an instance that was paused or
 	  * replaced in the meantime gets no resume event.
 	  */
 	 private static class ResumeMessage implements Runnable {
 		 private final WeakReference<Activity> activity;
 		 public ResumeMessage(Activity activity) {
 			 this.activity = new WeakReference<Activity>(activity);
 		 }
		public void run() {
			atvlaphutangjt mc = mostCurrent; 
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (atvlaphutangjt) Resume **");
	        if (mc != mostCurrent)
	        	return;
	        processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
 		 
 	 }
	/**
	 * Results are handed to the process BA first and then to the hooks, which receive only the
	 * request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, marked as granted when its result
     * is 0, dispatched as if from a different thread.
     */
    @SuppressWarnings("deprecation")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}


public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds no process-level state of its own.
 */
public static String  _process_globals() throws Exception{
return "";
}


 /**
  * Runs activity_keypress for one key code. A true or null result consumes the key; a false result
  * for Back finishes the screen, and a false result for any other key passes it on.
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
/**
 * Items are kept in insertion order, and onCreateOptionsMenu adds them to the menu in that order.
 */
@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Click listener that raises the stored event name plus _click, with the item title as the
	 * sender.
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
    /**
     * Enables the home button through reflection when a home-click handler exists and lets a hook
     * take over. Otherwise it adds the collected items and returns false when none were collected.
     */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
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
			// Event names are lower-cased with BA.cul before the click listener is attached.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 /**
  * Focus changes are forwarded only when an activity_windowfocuschanged handler exists.
  */
 @Override
 	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   	}
}
