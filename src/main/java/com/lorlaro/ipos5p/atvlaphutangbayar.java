/*
 * An Android screen that lists debt-payment records fetched from a server, one page at a time,
 * filtered by a date range, a supplier-code range, a transaction-number range and a keyword.
 * onCreate sets up a process-wide BA and posts WaitForLayout, which waits until the layout has a
 * width and then calls afterFirstLayout; that method runs _globals and raises activity_create and
 * activity_resume. _activity_create builds the views, restores the saved filters from stateManager
 * and calls _loaddata. _loaddata encrypts a JSON request and sends it as job "searchData"; the
 * reply comes back through _netcom_jobdone to _parseresponse, which fills the rows through
 * _buildrow and sets the totals and the paging buttons. The filters and the page index are static
 * fields, which the filter dialog, the search view, the barcode scanner and the paging buttons all
 * write before asking _loaddata for a reload.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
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

public class atvlaphutangbayar extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance now in front: onCreate and onResume set it and onPause sets it to null. Every
	 * static handler below reaches views and modules through it without a null check.
	 */
	public static atvlaphutangbayar mostCurrent;
	/**
	 * Set to false by onCreate and to true by WaitForLayout once the layout has a width, so
	 * afterFirstLayout runs once for each creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, then set to false after the first create
	 * in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built only when it is null, so it lives on across activity re-creations. Every event raised
	 * by this class goes through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean _search_modul = false;
public static Object processLock = null;
/**
 * When this is blank or only whitespace, _activity_create uses the default report title instead.
 */
public static String _title_activity = "";
/**
 * Zero-based page index sent as CurrPage. _parseresponse replaces it with the server's CurrPage
 * and resets it to 0 when it points past the last page.
 */
public static int currentPage = 0;
/**
 * Sent as the keyword. The search view and the barcode scanner set it, and _parseresponse replaces
 * it with the server's Filter value.
 */
public static String searchKeyword = "";
/**
 * Id of the filter menu item. _globals sets it to 4, and both _activity_createmenu and
 * _toolbar_menuitemclick read it.
 */
public static int _menu_item_filter = 0;
/**
 * Start and end of the date range, kept as the text of a tick count. Whoever reads them calls
 * Double.parseDouble and casts to long, so they must hold numeric text before _loaddata,
 * _showfilterdialog or _parseresponse runs.
 */
public static String tglAwal = "";
public static String tglSampai = "";
/**
 * Supplier-code range, empty by default. _getresult and the filter dialog fill it.
 */
public static String kodeSupelAwal = "";
public static String kodeSupelSampai = "";
/**
 * Transaction-number range, stored and sent the same way as the supplier range.
 */
public static String noTransAwal = "";
public static String noTransSampai = "";
/**
 * Caches whether the activity_keypress and activity_keyup subs exist. They stay null until the
 * first key event, and after that the lookup is not repeated.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
public Common __c = null;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public com.AB.ABZxing.ABZxing barcodeScanner = null;
public de.amberhome.locale.AHNumeric numeric = null;
public de.amberhome.objects.appcompat.ACActionBar actionBar = null;
public de.amberhome.objects.appcompat.ACSearchViewWrapper searchView = null;
public de.amberhome.objects.appcompat.ACMenuItemWrapper menuItem = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder xmlBuilder = null;
public com.lorlaro.ipos5p.ccustomlistview _lstdata = null;
public de.torviro.IconButtonWrapper _butprev = null;
public de.torviro.IconButtonWrapper _butnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltot = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsubtot = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsubbyr = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnavinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavblok = null;
public com.lorlaro.ipos5p.cdialogfilterhutangbayar filterDialog = null;
public com.lorlaro.ipos5p.main mainModule = null;
public com.lorlaro.ipos5p.mappconfig appConfig = null;
public com.lorlaro.ipos5p.atvmenu menuActivity = null;
public com.lorlaro.ipos5p.atvlogin loginActivity = null;
public com.lorlaro.ipos5p.mdbutils dbUtils = null;
public com.lorlaro.ipos5p.mmenusub menuSubModule = null;
public com.lorlaro.ipos5p.atvmenusub menuSubActivity = null;
public com.lorlaro.ipos5p.atvbeliae beliAeActivity = null;
public com.lorlaro.ipos5p.atvlapbeliharian dailyPurchaseReportPage = null;
public com.lorlaro.ipos5p.atvjualreturae jualReturAeActivity = null;
public com.lorlaro.ipos5p.atvjual jualActivity = null;
public com.lorlaro.ipos5p.atvjualae jualAeActivity = null;
public com.lorlaro.ipos5p.atvjualpesananae jualPesananAeActivity = null;
public com.lorlaro.ipos5p.atvkasirae cashierAePage = null;
public com.lorlaro.ipos5p.atvakunkaskeluar accountOutScreen = null;
public com.lorlaro.ipos5p.atvkasir kasirActivity = null;
public com.lorlaro.ipos5p.atvbelireturae beliReturAeActivity = null;
public com.lorlaro.ipos5p.atvmasterpelangganae customerAePage = null;
public com.lorlaro.ipos5p.atvmasterpelanggan customerMasterScreen = null;
public com.lorlaro.ipos5p.miposutils iposUtils = null;
public com.lorlaro.ipos5p.atvserverae serverAeActivity = null;
public com.lorlaro.ipos5p.firebasemessaging firebaseMessaging = null;
public com.lorlaro.ipos5p.atvmasteritem itemMasterPage = null;
public com.lorlaro.ipos5p.atvmenusub2 menuSub2Activity = null;
public com.lorlaro.ipos5p.atvbelipesananae beliPesananAeActivity = null;
public com.lorlaro.ipos5p.httputils2service httpService = null;
public com.lorlaro.ipos5p.atvjualpesanan jualPesananActivity = null;
public com.lorlaro.ipos5p.atvakundataperkiraansub accountChartSubPage = null;
public com.lorlaro.ipos5p.mutils utilsModule = null;
public com.lorlaro.ipos5p.atvmasteritemretur itemReturnMasterScreen = null;
public com.lorlaro.ipos5p.atvmobileprinter mobilePrinterActivity = null;
public com.lorlaro.ipos5p.atvakunkasmasukae akunKasMasukAeActivity = null;
public com.lorlaro.ipos5p.atvbeliretur beliReturActivity = null;
public com.lorlaro.ipos5p.atvmastersatuan masterSatuanActivity = null;
public com.lorlaro.ipos5p.atvlapitemkartustok lapItemKartuStokActivity = null;
public com.lorlaro.ipos5p.atvbayarhutangae bayarHutangAeActivity = null;
public com.lorlaro.ipos5p.msecurity securityModule = null;
public com.lorlaro.ipos5p.atvlapneraca balanceSheetPage = null;
public com.lorlaro.ipos5p.atvbeli beliActivity = null;
public com.lorlaro.ipos5p.atvlapjualitemretur salesReturnItemReportScreen = null;
public com.lorlaro.ipos5p.atvnotification notificationScreen = null;
public com.lorlaro.ipos5p.atvlapbukubesar generalLedgerPage = null;
public com.lorlaro.ipos5p.maccutils accUtils = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalae akunDaftarJurnalAeActivity = null;
public com.lorlaro.ipos5p.atvmasteritemae itemAePage = null;
public com.lorlaro.ipos5p.imagedownloader imageDownloader = null;
public com.lorlaro.ipos5p.atvlaphutangjt lapHutangJtActivity = null;
public com.lorlaro.ipos5p.atvbelipesanan beliPesananActivity = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalsub akunDaftarJurnalSubActivity = null;
public com.lorlaro.ipos5p.atvmastersupplierae masterSupplierScreen = null;
public com.lorlaro.ipos5p.atvbayarhutang bayarHutangActivity = null;
public com.lorlaro.ipos5p.atvlaplabarugi lapLabaRugiActivity = null;
public com.lorlaro.ipos5p.atvakundaftarjurnal akunDaftarJurnalActivity = null;
public com.lorlaro.ipos5p.starter starterService = null;
public com.lorlaro.ipos5p.atvmastersalesae masterSalesAeActivity = null;
public com.lorlaro.ipos5p.atvmastersupplier masterSupplierActivity = null;
public com.lorlaro.ipos5p.atvmastersales masterSalesActivity = null;
public com.lorlaro.ipos5p.atvmastermerek masterMerekActivity = null;
public com.lorlaro.ipos5p.atvopnameitem opnameItemActivity = null;
public com.lorlaro.ipos5p.atvopnameitemae opnameItemAeActivity = null;
public com.lorlaro.ipos5p.atvjualretur jualReturActivity = null;
public com.lorlaro.ipos5p.atvnotificationae notificationAeActivity = null;
public com.lorlaro.ipos5p.atvbyrpiutangae byrPiutangAeActivity = null;
public com.lorlaro.ipos5p.atvloginketoko loginToStoreScreen = null;
public com.lorlaro.ipos5p.atvakundataperkiraan accountDataPerkiraan = null;
public com.lorlaro.ipos5p.atvmasterjenisae masterJenisAeActivity = null;
public com.lorlaro.ipos5p.atvlapjualharianchart lapJualHarianChartActivity = null;
public com.lorlaro.ipos5p.atvlaplabarugiperbulanchart lapLabaRugiPerbulanChartActivity = null;
public com.lorlaro.ipos5p.atvlappiutangedar lapPiutangEdarActivity = null;
public com.lorlaro.ipos5p.dateutils dateUtils = null;
public com.lorlaro.ipos5p.atvakunkastransfer akunKasTransferActivity = null;
public com.lorlaro.ipos5p.mdeviceinfo deviceInfo = null;
public com.lorlaro.ipos5p.atvlaplabarugiytd lapLabaRugiYtdActivity = null;
public com.lorlaro.ipos5p.mdata dataModule = null;
public com.lorlaro.ipos5p.atvakunkastransferae akunKasTransferAeActivity = null;
public com.lorlaro.ipos5p.atvlaphutangedar lapHutangEdarActivity = null;
public com.lorlaro.ipos5p.atvlapbeli lapBeliActivity = null;
public com.lorlaro.ipos5p.atvbyrpiutang byrPiutangActivity = null;
public com.lorlaro.ipos5p.atvakunkasmasuk akunKasMasukActivity = null;
public com.lorlaro.ipos5p.atvmastersatuanae masterSatuanAeActivity = null;
public com.lorlaro.ipos5p.atvmasteritemreturbeli masterItemReturBeliActivity = null;
public com.lorlaro.ipos5p.atvlapjualharian lapJualHarianActivity = null;
public com.lorlaro.ipos5p.atvlapjual lapJualActivity = null;
public com.lorlaro.ipos5p.atvinfoabout infoAboutActivity = null;
public com.lorlaro.ipos5p.statemanager stateManager = null;
public com.lorlaro.ipos5p.mdimension dimension = null;
public com.lorlaro.ipos5p.atvmastermerekae masterMerekAeActivity = null;
public com.lorlaro.ipos5p.atvlapjualbulananchart lapJualBulananChartActivity = null;
public com.lorlaro.ipos5p.atvlaplabarugichart lapLabaRugiChartActivity = null;
public com.lorlaro.ipos5p.atvakundataperkiraanae akunDataPerkiraanAeActivity = null;
public com.lorlaro.ipos5p.atvakunkaskeluarae akunKasKeluarAeActivity = null;
public com.lorlaro.ipos5p.atvmasterjenis masterJenisActivity = null;
public com.lorlaro.ipos5p.atvlappiutangjt lapPiutangJtActivity = null;
public com.lorlaro.ipos5p.atvlapjualitemterbaikchart bestSellingItemChartPage = null;

    /**
     * Called on every creation, including re-creation after a configuration change. The setup that
     * needs the views' real size is deferred to afterFirstLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first creation in the process builds processBA, loads its sub table and sets
        // the device scale from the display density.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.lorlaro.ipos5p",
                    "com.lorlaro.ipos5p.atvlaphutangbayar");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (atvlaphutangbayar).");
                previous.finish();
            }
        }
        // Marked paused until afterFirstLayout or a ResumeMessage clears the flag, because the
        // views do not exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old activity BA. afterFirstLayout registers the new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // Reset so that the WaitForLayout posted below does its work for this instance.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The waiter is handed to startFromActivity, and it is posted here, after 5 ms, only when
        // that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Ignored unless this instance is still current, since a newer instance may have taken over
     * while the waiter polled.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p",
                    "com.lorlaro.ipos5p.atvlaphutangbayar");
            processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
            // Restarts view ids at 0 before the layout for this instance is loaded.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Shell mode raises SHELL, only on the first creation, and CREATE with the objects
            // this activity uses, then reinitializes the activity wrapper for the shell.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvlaphutangbayar", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // The order matters. _globals creates the view wrappers that _activity_create calls
            // methods on, so raising activity_create before it would hit null fields.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (atvlaphutangbayar) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again because activity_create runs handler code, and this instance may have
            // stopped being current while it ran.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (atvlaphutangbayar) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // Rebuilds the options menu through reflection so that the filter item added by
                // activity_createmenu appears. Failures are only printed.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

public static String _activity_actionbarhomeclick() throws Exception{
// Raised from onOptionsItemSelected when the up arrow is pressed. It closes the report.
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the shared report layout, styles the toolbar, totals and paging views, builds the filter
 * dialog, restores the saved filters and requests the first data.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("atvreport",mostCurrent.activityBA);
mostCurrent.numeric.Initialize2(mostCurrent.appConfig._app_locale);
mostCurrent._activity.setColor(Common.Colors.White);
// -1 means no row is selected.
mostCurrent._lstdata.selectedIndex = -1;
mostCurrent._pnltot.setColor(mostCurrent.appConfig._app_lappnl_color);
mostCurrent._pnlnav.setColor(mostCurrent.appConfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Laporan Pembayaran Hutang"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(true);
mostCurrent._toolbar.InitMenuListener();
// The dialog gets this class and the event prefix dialogFilter, so its result arrives at
// _dialogfilter_dialogreturn.
mostCurrent.filterDialog._initialize(mostCurrent.activityBA,mostCurrent._activity,atvlaphutangbayar.getObject(),"dialogFilter");
mostCurrent.filterDialog._buildlayout();
BitmapDrawable _objdrawable = new BitmapDrawable();
_objdrawable.Initialize(Common.LoadBitmap(Common.File.getDirAssets(),"next_24.png").getObject());
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding(3);
mostCurrent._butnext.setIcon(false,_objdrawable.getObject());
BitmapDrawable _objdrawable2 = new BitmapDrawable();
_objdrawable2.Initialize(Common.LoadBitmap(Common.File.getDirAssets(),"prev_24.png").getObject());
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding(3);
mostCurrent._butprev.setIcon(false,_objdrawable2.getObject());
// Centres the paging block horizontally. For example, an activity 720 px wide and a block 300 px
// wide give a left of 360 - 150 = 210.
mostCurrent._pnlnavblok.setLeft((int) (mostCurrent._activity.getWidth() / 2.0 - mostCurrent._pnlnavblok.getWidth() / 2.0));
mostCurrent._lblsubtot.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence(mostCurrent.numeric.Format(0.0)));
mostCurrent._lblsubtot.setHeight(mostCurrent._lblsubtot.getHeight() + mostCurrent._lblsubbyr.getHeight());
// SetLayout fixes the bounds at 10dip from the left, 95% of the width and 60dip tall, so this
// label ends up holding three lines of totals.
mostCurrent._lblsubtot.SetLayout(Common.DipToCurrent(10),Common.DipToCurrent(0),Common.PerXToCurrent(95.0F,mostCurrent.activityBA),Common.DipToCurrent(60));
mostCurrent._lblsubbyr.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblsubbyr.setText(BA.ObjectToCharSequence(mostCurrent.numeric.Format(0.0)));
// The second totals label is taken out of the view tree, and _parseresponse writes all totals into
// _lblsubtot.
mostCurrent._lblsubbyr.RemoveView();
mostCurrent._lblnavinfo.setGravity(Common.Bit.Or(Common.Gravity.CENTER_VERTICAL,Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// Without a saved value, the range defaults to today from hour 0 to hour 23 as set by
// dateUtils._sethour, stored as the text of the tick counts.
tglAwal = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"dtTglAwal",BA.NumberToString(mostCurrent.dateUtils._sethour(mostCurrent.activityBA,DateTime.getNow(),0)));
tglSampai = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"dtTglSampai",BA.NumberToString(mostCurrent.dateUtils._sethour(mostCurrent.activityBA,DateTime.getNow(),23)));
kodeSupelAwal = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sKdSupelAwal","");
kodeSupelSampai = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sKdSupelSampai","");
noTransAwal = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sNoTransAwal","");
noTransSampai = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sNoTransSampai","");
// Requests page currentPage, which _globals has just reset to 0.
_loaddata();
return "";
}
public static String  _activity_createmenu(ACMenuWrapper _menu) throws Exception{
// The menu is cleared first so that rebuilding it does not add a second filter item.
_menu.Clear();
ACMenuItemWrapper _mitemfilter = new ACMenuItemWrapper();
// Adds the filter item with order 5 and the search_w drawable. SHOW_AS_ACTION_ALWAYS keeps it on
// the toolbar, not in the overflow.
_mitemfilter = _menu.Add2(_menu_item_filter,5,BA.ObjectToCharSequence("Filter"),mostCurrent.xmlBuilder.GetDrawable("search_w"));
_mitemfilter.setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The filters are saved only when the activity is finishing, which is what onPause passes as the
// user-closed flag.
if (_userclosed) { 
mostCurrent.stateManager._savesettings(mostCurrent.activityBA);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * A scanned code replaces the keyword and restarts at the first page, leaving the other filters as
 * they are.
 */
public static String  _bcscan_barcodefound(String _value,String _format) throws Exception{
searchKeyword = _value;
currentPage = 0;
_loaddata();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
public static String  _butbarcode_click() throws Exception{
// The event prefix BCScan routes the result to _bcscan_barcodefound or _bcscan_canceled.
mostCurrent.barcodeScanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
public static String  _butnext_click() throws Exception{
// No bounds check happens here. _parseresponse disables this button on the last page and resets
// any page index past the end.
currentPage++;
_loaddata();
return "";
}
public static String  _butprev_click() throws Exception{
// Relies on _parseresponse disabling this button on the first page.
currentPage--;
_loaddata();
return "";
}
/**
 * Builds one list row with three left labels stacked at 5, 25 and 45dip (transaction number, date
 * text and name) and three right-aligned labels at the same heights (payment method, discount and
 * amount). Each right label ends at maxwidth minus 10dip: the first two start at maxwidth-110dip
 * and are 100dip wide, and the third starts at maxwidth-310dip and is 300dip wide.
 */
public static PanelWrapper  _buildrow(String _notrans,String _potongan,String _crbayar,String _tgl,String _jmlbayar,String _nama,int _maxwidth,int _maxheight) throws Exception{
Reflection _rf = new Reflection();
PanelWrapper _mpanel = new PanelWrapper();
_mpanel.Initialize(mostCurrent.activityBA,"");
_mpanel.setColor(Common.Colors.White);
LabelWrapper _mleft = new LabelWrapper();
LabelWrapper _mright2 = new LabelWrapper();
LabelWrapper _mright = new LabelWrapper();
LabelWrapper _mleft2 = new LabelWrapper();
LabelWrapper _mright3 = new LabelWrapper();
LabelWrapper _mleft3 = new LabelWrapper();
_mleft.Initialize(mostCurrent.activityBA,"");
_mleft.setGravity(Common.Bit.Or(Common.Gravity.TOP,Common.Gravity.LEFT));
_mleft.setText(BA.ObjectToCharSequence(_notrans));
_mleft.setTextSize(mostCurrent.dimension._list_text_size_bottom);
_mleft.setTextColor(Common.Colors.Black);
_mleft2.Initialize(mostCurrent.activityBA,"");
_mleft2.setGravity(Common.Bit.Or(Common.Gravity.TOP,Common.Gravity.LEFT));
_mleft2.setText(BA.ObjectToCharSequence(_tgl));
_mleft2.setTextSize(mostCurrent.dimension._list_text_size_bottom);
_mleft2.setTextColor(Common.Colors.Black);
_mleft3.Initialize(mostCurrent.activityBA,"");
_mleft3.setGravity(Common.Bit.Or(Common.Gravity.TOP,Common.Gravity.LEFT));
_mleft3.setText(BA.ObjectToCharSequence(_nama));
_mleft3.setTextSize(mostCurrent.dimension._list_text_size_bottom);
_mleft3.setTextColor(Common.Colors.Black);
_mright2.Initialize(mostCurrent.activityBA,"");
_mright2.setGravity(Common.Bit.Or(Common.Gravity.TOP,Common.Gravity.RIGHT));
_mright2.setText(BA.ObjectToCharSequence(_potongan));
_mright2.setTextSize(mostCurrent.dimension._list_text_size_bottom);
_mright2.setTextColor(Common.Colors.Gray);
// Calls setSingleLine on the discount label through reflection so that its text stays on one line.
_rf.Target = _mright2.getObject();
_rf.RunMethod2("setSingleLine",BA.ObjectToString(true),"java.lang.boolean");
_mright.Initialize(mostCurrent.activityBA,"");
_mright.setGravity(Common.Bit.Or(Common.Gravity.TOP,Common.Gravity.RIGHT));
_mright.setText(BA.ObjectToCharSequence(_crbayar));
_mright.setTextSize(mostCurrent.dimension._list_text_size_bottom);
_mright.setTextColor(Common.Colors.Gray);
_mright3.Initialize(mostCurrent.activityBA,"");
_mright3.setGravity(Common.Bit.Or(Common.Gravity.TOP,Common.Gravity.RIGHT));
_mright3.setText(BA.ObjectToCharSequence(_jmlbayar));
_mright3.setTextSize(mostCurrent.dimension._list_text_size_bottom);
_mright3.setTextColor(Common.Colors.Gray);
_mpanel.AddView(_mleft.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(5),Common.DipToCurrent(300),_maxheight - Common.DipToCurrent(4));
// The offset uses _mleft's top after AddView placed it at 5dip, so this label sits at 25dip.
_mpanel.AddView(_mleft2.getObject(),Common.DipToCurrent(10),_mleft.getTop() + Common.DipToCurrent(20),Common.DipToCurrent(200),_maxheight - Common.DipToCurrent(4));
_mpanel.AddView(_mleft3.getObject(),Common.DipToCurrent(10),_mleft2.getTop() + Common.DipToCurrent(20),Common.DipToCurrent(200),_maxheight - Common.DipToCurrent(4));
_mpanel.AddView(_mright.getObject(),_maxwidth - Common.DipToCurrent(110),Common.DipToCurrent(5),Common.DipToCurrent(100),_maxheight - Common.DipToCurrent(4));
_mpanel.AddView(_mright2.getObject(),_maxwidth - Common.DipToCurrent(110),_mleft.getTop() + Common.DipToCurrent(20),Common.DipToCurrent(100),_maxheight - Common.DipToCurrent(4));
// Placed 20dip below the discount label, that is at 45dip, and widened to the left so that long
// amounts still end at the same right edge.
_mpanel.AddView(_mright3.getObject(),_maxwidth - Common.DipToCurrent(310),_mright2.getTop() + Common.DipToCurrent(20),Common.DipToCurrent(300),_maxheight - Common.DipToCurrent(4));
return _mpanel;
}
/**
 * Takes the dialog's values into the statics, saves them to state so they survive a restart, then
 * reloads from the first page. The keyword is kept.
 */
public static String  _dialogfilter_dialogreturn(int _value) throws Exception{
// The dialog's tick values are stored as number text, the same form that _activity_create restores
// and _loaddata parses.
tglAwal = BA.NumberToString(mostCurrent.filterDialog._getstartticks());
tglSampai = BA.NumberToString(mostCurrent.filterDialog._getendticks());
kodeSupelAwal = mostCurrent.filterDialog._getsupelawal();
kodeSupelSampai = mostCurrent.filterDialog._getsupelsampai();
noTransAwal = mostCurrent.filterDialog._getnotrsawal();
noTransSampai = mostCurrent.filterDialog._getnotrssampai();
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sNoTransAwal",noTransAwal);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sNoTransSampai",noTransSampai);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"dtTglAwal",tglAwal);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"dtTglSampai",tglSampai);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sKdSupelAwal",kodeSupelAwal);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sKdSupelSampai",kodeSupelSampai);
currentPage = 0;
_loaddata();
return "";
}
/**
 * Shows the dialog and fills it with the current filters; it does not reload data.
 */
public static String  _showfilterdialog() throws Exception{
// The panel is shown before its fields are filled, and the tick strings are converted back to long
// for the date pickers.
mostCurrent.filterDialog._showpanel();
mostCurrent.filterDialog._setstartticks((long) Double.parseDouble(tglAwal));
mostCurrent.filterDialog._setendticks((long) Double.parseDouble(tglSampai));
mostCurrent.filterDialog._setsupelawal(kodeSupelAwal);
mostCurrent.filterDialog._setsupelsampai(kodeSupelSampai);
mostCurrent.filterDialog._setnotrsawal(noTransAwal);
mostCurrent.filterDialog._setnotrssampai(noTransSampai);
return "";
}
/**
 * Receives a lookup result. sc_sup carries a supplier record and sc_beli a purchase header, and
 * any other result name is ignored.
 */
public static String  _getresult(String _result,Object _objectresult) throws Exception{
if (_result.equals("sc_sup")) { 
miposutils._tdatasupel _music_obj_sup = (miposutils._tdatasupel) _objectresult;
// Picking the start of a range sets both ends to the chosen code, so it becomes a one-item range
// until the end is picked. Picking any other target changes only the end.
if (mostCurrent.filterDialog._getkodetarget().equals("SupelAwal")) { 
mostCurrent.filterDialog._setsupelawal(_music_obj_sup.kode);
mostCurrent.filterDialog._setsupelsampai(_music_obj_sup.kode);
 }else {
mostCurrent.filterDialog._setsupelsampai(_music_obj_sup.kode);
 };
// Clears the target so that the next lookup result is not applied to a stale field.
mostCurrent.filterDialog._settarget("");
 }else if(_result.equals("sc_beli")) { 
miposutils._theaderitem _obj_trd = (miposutils._theaderitem) _objectresult;
if (mostCurrent.filterDialog._getkodetarget().equals("NoTrsAwal")) { 
mostCurrent.filterDialog._setnotrsawal(_obj_trd.notransaksi);
mostCurrent.filterDialog._setnotrssampai(_obj_trd.notransaksi);
 }else {
mostCurrent.filterDialog._setnotrssampai(_obj_trd.notransaksi);
 };
mostCurrent.filterDialog._settarget("");
 };
return "";
}
/**
 * Raised through initializeGlobals on each creation, before activity_create. It replaces the view
 * wrappers with new ones and empties the page, keyword and filters, which _activity_create then
 * restores from stateManager.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent.barcodeScanner = new com.AB.ABZxing.ABZxing();
mostCurrent.numeric = new de.amberhome.locale.AHNumeric();
mostCurrent.actionBar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent.searchView = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent.menuItem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent.xmlBuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltot = new anywheresoftware.b4a.objects.PanelWrapper();
currentPage = 0;
searchKeyword = "";
_menu_item_filter = 4;
mostCurrent._lblsubtot = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsubbyr = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent.filterDialog = new com.lorlaro.ipos5p.cdialogfilterhutangbayar();
tglAwal = "";
tglSampai = "";
kodeSupelAwal = "";
kodeSupelSampai = "";
noTransAwal = "";
noTransSampai = "";
return "";
}
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
// The progress dialog is hidden for every finished job, whatever its name or outcome.
Common.ProgressDialogHide();
if (_job._jobname.equals("searchData")) {
// Only a searchData reply that utilsModule rates as neither an error nor invalid is parsed; in any
// other case the list stays as _loaddata left it, cleared.
if (!mostCurrent.utilsModule._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) { 
if (mostCurrent.utilsModule._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_parseresponse(_job._responsetext);
 }}
;
 };
return "";
}
public static String  _parseresponse(String _response) throws Exception{
// Drops the first four characters before decrypting, so a reply shorter than that throws
// StringIndexOutOfBoundsException.
_response = _response.substring(4);
// Mirrors the encryption in _loaddata: URL-safe decryption for the local app type and keyed
// decryption for the cloud type. Any other type is parsed as it arrived.
if (mostCurrent.appConfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) {
_response = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_response);
 }else if(mostCurrent.appConfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_response = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_response,mostCurrent.securityModule._key_data_req);
 };
JSONParser _mparser = new JSONParser();
_mparser.Initialize(_response);
Map _mp = new Map();
// The payload is one JSON object holding listRes, a list of row maps, and FormParam, a list of
// maps with paging and totals.
_mp = _mparser.NextObject();
List _listres = new List();
_listres.setObject((java.util.List) _mp.Get("listRes"));
mostCurrent._lstdata._clear();
// One Map wrapper is rebound to each row in turn, not created anew for every row.
Map _curres = new Map();
int _size = _listres.getSize();
for (int _i = 0; _i < _size; _i++) {
_curres.setObject((Map.MyMap) _listres.Get(_i));
String _sno = BA.ObjectToString(_curres.Get("notransaksi"));
String _stgl = BA.ObjectToString(_curres.Get("tanggal"));
String _snama = BA.ObjectToString(_curres.Get("nama"));
String _scr = mostCurrent.utilsModule._gettext(mostCurrent.activityBA,_curres.Get("crbayar"));
double _dpot = BA.ObjectToNumber(_curres.Get("krd_jml_pot"));
double _dbyr = BA.ObjectToNumber(_curres.Get("krd_jml_byr"));
// DateTime's format is process-wide, so it is switched to yyyy-MM-dd to parse the server date,
// then to dd/MM/yy for display, and is left in that state.
DateTime.setDateFormat("yyyy-MM-dd");
long _tgl = DateTime.DateParse(_stgl);
DateTime.setDateFormat("dd/MM/yy");
String _stglbuild = "Tgl :  " + DateTime.Date(_tgl);
// Amounts are rounded to _digit_dec_global decimals and then formatted by the locale-aware
// AHNumeric.
String _sjmlpot = mostCurrent.numeric.Format(Common.Round2(_dpot,mostCurrent.appConfig._digit_dec_global));
String _sjmlbyr = mostCurrent.numeric.Format(Common.Round2(_dbyr,mostCurrent.appConfig._digit_dec_global));
_scr = "Cr Byr : " + _scr;
_sjmlpot = "Pot : " + _sjmlpot;
_sjmlbyr = "Jml Byr : " + _sjmlbyr;
// The row is built as wide as the list view with a 50dip layout height, while the list slot takes
// its height from dimension._list_row_height. The transaction number is the row's value.
PanelWrapper _mrow = _buildrow(_sno,_sjmlpot,_scr,_stglbuild,_sjmlbyr,_snama,mostCurrent._lstdata._asview().getWidth(),Common.DipToCurrent(50));
mostCurrent._lstdata._add(_mrow,mostCurrent.dimension._list_row_height,_sno);
 }
double _dtpot = 0.0;
double _dtbyr = 0.0;
List _listform = new List();
_listform.setObject((java.util.List) _mp.Get("FormParam"));
Map _curformfield = new Map();
int _formsize = _listform.getSize();
String _s = "";
int _oke = 0;
int _jmlhal = 0;
// Each FormParam entry overwrites the same variables, so when there are several entries the last
// one wins.
for (int _nr = 0; _nr < _formsize; _nr++) {
_curformfield.setObject((Map.MyMap) _listform.Get(_nr));
_jmlhal = (int) BA.ObjectToNumber(_curformfield.Get("TotalPage"));
_s = BA.ObjectToString(_curformfield.Get("Filter"));
_oke = (int) BA.ObjectToNumber(_curformfield.Get("TotalRec"));
// The server's page index replaces the local one, so the label and the buttons below show what was
// actually returned.
currentPage = (int) BA.ObjectToNumber(_curformfield.Get("CurrPage"));
_dtpot = BA.ObjectToNumber(_curformfield.Get("TotalPot"));
_dtbyr = BA.ObjectToNumber(_curformfield.Get("TotalByr"));
 }
_dtpot = Common.Round2(_dtpot,mostCurrent.appConfig._digit_dec_global);
_dtbyr = Common.Round2(_dtbyr,mostCurrent.appConfig._digit_dec_global);
// The keyword becomes whatever the server reports in Filter.
searchKeyword = _s;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Periode : " + mostCurrent.utilsModule._formatdate(mostCurrent.activityBA,(long) Double.parseDouble(tglAwal)) + " s/d " + mostCurrent.utilsModule._formatdate(mostCurrent.activityBA,(long) Double.parseDouble(tglSampai))));
// The page count is worked out again from TotalRec and _limit_page_search, replacing TotalPage.
// With a limit of 20: 40 records give 2 pages, 45 records give 45/20+1 = 3.25, cut to 3, and 0
// records give 0.
if (_oke % mostCurrent.appConfig._limit_page_search == 0) { 
_jmlhal = (int) ((double) _oke / mostCurrent.appConfig._limit_page_search);
 }else {
_jmlhal = (int) ((double) _oke / mostCurrent.appConfig._limit_page_search + 1.0);
 };
// One label shows the record count, the total discount and the total paid on three lines.
mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence("Jml : " + mostCurrent.numeric.Format(_oke) + "\nTotal Pot. : " + mostCurrent.numeric.Format(_dtpot) + "\nTotal Byr. : " + mostCurrent.numeric.Format(_dtbyr)));
// A page index past the last page (for example after the filter shrank the result) falls back to
// the first page, and that page is requested again when the result has any pages.
if (currentPage + 1 > _jmlhal) {
// The early return stops the stale page from being drawn while the reload is pending. With zero
// pages the method goes on with page 0.
currentPage = 0;
if (_jmlhal > 0) {
_loaddata();
return "";
 };
 };
// With 3 pages, for example: page index 0 enables only next, index 2 only prev, and index 1 both.
// With 0 or 1 pages both are disabled.
if (_jmlhal == 1 || _jmlhal == 0) { 
mostCurrent._butprev.setEnabled(false);
mostCurrent._butnext.setEnabled(false);
 }else if(currentPage + 1 == 1) { 
mostCurrent._butprev.setEnabled(false);
mostCurrent._butnext.setEnabled(true);
 }else if(currentPage + 1 == _jmlhal) { 
mostCurrent._butprev.setEnabled(true);
mostCurrent._butnext.setEnabled(false);
 }else {
mostCurrent._butprev.setEnabled(true);
mostCurrent._butnext.setEnabled(true);
 };
// With no pages the info shows a dash, otherwise the one-based page and the page count, such as
// Hal 2 / 3.
if (_jmlhal == 0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal " + BA.NumberToString(currentPage + 1) + " / " + BA.NumberToString(_jmlhal)));
 };
return "";
}
/**
 * Runs once for the process. The title is reset here, so another screen has to set it after this
 * for it to apply.
 */
public static String  _process_globals() throws Exception{
_search_modul = false;
processLock = new Object();
_title_activity = "";
return "";
}
// Turns a "dd/mm/yy" date string into "yy/mm/dd".
public static String  _reorderdate(String _sdate) throws Exception{
// Needs at least two slashes. Otherwise indexOf returns -1 and substring throws.
int _i = _sdate.indexOf("/",0);
int _i2 = _sdate.indexOf("/",_i + 1);
String _dd = _sdate.substring(0,_i);
String _mm = _sdate.substring(_i + 1,_i2);
// The year part is everything after the second slash, so a four-digit year also comes through
// whole.
return _sdate.substring(_i2 + 1) + "/" + _mm + "/" + _dd;
}
public static String  _saveok() throws Exception{
// Reloads with the current filters and page, unchanged.
_loaddata();
return "";
}
public static String  _search_querysubmitted(String _query) throws Exception{
// Collapses the search view and its menu item before reloading, so the results are not hidden
// behind the open search field.
mostCurrent.searchView.setIconfied(true);
mostCurrent.menuItem.setItemCollapsed(true);
searchKeyword = _query;
currentPage = 0;
_loaddata();
return "";
}
/**
 * The list is cleared at once. Rows return only when the reply reaches _parseresponse.
 */
public static String  _loaddata() throws Exception{
mostCurrent._lstdata._clear();
clocaldatabase _clocaldb = new clocaldatabase();
// The local database wrapper is used only to read _getmtkn, which is URL-encoded and sent as the
// last argument of _sendrequest.
_clocaldb._initialize(processBA,mostCurrent.mainModule._sqldb);
httpjob _httptask = new httpjob();
StringUtils _jsonobj = new StringUtils();
_httptask._initialize(processBA,"searchData",getObject());
String _sdbname = _jsonobj.EncodeUrl(_clocaldb._getmtkn(),"UTF8");
// The report name is encrypted and sent as the form argument.
String _sform = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,"laphutangbyr");
cjsonbuilder _pmtrbuilder = new cjsonbuilder();
_pmtrbuilder._initialize(processBA);
// Builds a FormParam array holding one map with the keyword, the dates formatted by _formatdbdate,
// both ranges and CurrPage.
_pmtrbuilder._beginarray("FormParam");
_pmtrbuilder._initjsonmap();
_pmtrbuilder._putvalue("keyword",searchKeyword);
_pmtrbuilder._putvalue("keytglawal",mostCurrent.utilsModule._formatdbdate(mostCurrent.activityBA,(long) Double.parseDouble(tglAwal)));
_pmtrbuilder._putvalue("keytglsampai",mostCurrent.utilsModule._formatdbdate(mostCurrent.activityBA,(long) Double.parseDouble(tglSampai)));
_pmtrbuilder._putvalue("keynotrd1",noTransAwal);
_pmtrbuilder._putvalue("keynotrd2",noTransSampai);
_pmtrbuilder._putvalue("keysupel1",kodeSupelAwal);
_pmtrbuilder._putvalue("keysupel2",kodeSupelSampai);
_pmtrbuilder._putvalue("CurrPage",currentPage);
_pmtrbuilder._appendprettyjson();
_pmtrbuilder._closearray();
String _smethod = _pmtrbuilder._getjsonoutput();
// The request is encrypted to match the app type, the same choice that _parseresponse makes when
// decrypting.
if (mostCurrent.appConfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) {
_smethod = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_smethod);
 }else if(mostCurrent.appConfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_smethod = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_smethod,mostCurrent.securityModule._key_data_req);
 };
cimknetcommjob _nettask = new cimknetcommjob();
// The event prefix NetCom sends completion to _netcom_jobdone, and the job name searchData matches
// the name checked there.
_nettask._initialize(processBA,"NetCom",mostCurrent.appConfig._conn_type,getObject());
_nettask._sendrequest(mostCurrent.appConfig._srv_host,"searchData",_sform,_smethod,_sdbname);
return "";
}
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
// Only the filter item is handled. Other menu ids do nothing.
if (_item.getId() == _menu_item_filter) { 
_showfilterdialog();
 };
return "";
}

/**
 * Raises activity_createmenu with the menu wrapped in ACMenuWrapper when that sub exists, and
 * reports whether it did.
 */
public boolean _onCreateOptionsMenu (android.view.Menu menu) {
	boolean res;
	if (processBA.subExists("activity_createmenu")) {
		processBA.raiseEvent2(null, true, "activity_createmenu", false, new de.amberhome.objects.appcompat.ACMenuWrapper(menu));
		res = true;
	}
	else
		res = false;
	
	return res;
}
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override 
public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
        try {
            // When a home-click sub exists, the platform action bar's home button is enabled
            // through reflection. Failures are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	// A hook that handles the menu stops the default item building.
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
				        // Calls setShowAsAction with 1, the platform's show-if-room flag, for
				        // items marked to sit on the bar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises the item's event name in lower case with _click appended.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
	// Only the up arrow is routed to activity_actionbarhomeclick. Other items go to the default
	// handling.
	if (item.getItemId() == android.R.id.home) {
		processBA.raiseEvent(null, "activity_actionbarhomeclick");
		return true;
	}
	else
		return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
	// The hook can adjust the menu, and the menu is always reported as shown.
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
       // The event is raised only when a focus sub exists, with the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	@Override
	public boolean onMenuItemClick(android.view.MenuItem item) {
		// The menu title is passed as the sender of the event.
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    public static Class<?> getObject() {
		// Used as the event target for the filter dialog, the HTTP job and the network job, so
		// their callbacks reach this class's static handlers.
		return atvlaphutangbayar.class;
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any sub runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // From SDK 18, back is posted to the handler and consumed at once, and the keypress
            // sub decides later whether to finish. Other keys run the sub directly.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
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
        // Without a keypress sub, or when the sub returns false for a key other than back, the
        // platform handles the key.
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result counts the same as true and consumes the key.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it instead of the starting
        // intent.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
	@Override
	public void onPause() {
		super.onPause();
		// Skipped for an instance that never finished creating or is no longer current.
		if (_activity == null || this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvlaphutangbayar) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing it stops WaitForLayout and any pending ResumeMessage from acting on this
        // instance.
        mostCurrent = null;
        // An instance that pauses without finishing is remembered so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The instance is gone, so the next onCreate finds no previous one to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
	    // Raises one event for each permission, with true when its grant result is 0, the
	    // platform's granted value.
	    for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        Msgbox.isDismissing = false;
        // During creation activityBA is still null and afterFirstLayout raises resume itself.
        // After that, resume is posted so that it runs after the platform's own resume.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly so that a pending message does not keep a closed activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            atvlaphutangbayar current = mostCurrent;
			// Does nothing when the activity paused before the message ran or another instance
			// became current.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvlaphutangbayar) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result, including its data, goes to processBA. The hook gets only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
             try {
                // Runs the main module's initializeProcessGlobals through reflection. Any failure
                // is rethrown as a RuntimeException, which stops the creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}

/**
 * Runs the keypress sub either directly or later from the handler, for the back key.
 */
private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {runDirectly(kc); }
	public boolean runDirectly(int keyCode) { 
		Boolean res =  (Boolean)processBA.raiseEvent2(atvlaphutangbayar.this._activity, false, 
			   "activity_keypress", false, keyCode);
		// A null or true result consumes the key. A false result for back finishes the activity,
		// and a false result for any other key lets the platform handle it.
		if (res == null || res == true) {
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK) {
				atvlaphutangbayar.this.finish();
				return true;
		}
		return false;
	}
}

    /**
     * Polls every 5 ms until the layout has been measured, then runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            // Stops polling when the activity paused before its layout was ready.
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixes the layout parameters to the measured size before afterFirstLayout builds the
            // activity BA on this layout.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
