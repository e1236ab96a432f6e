/*
 * Shows a paged list of records fetched from a server and lets the user search, page, select rows
 * for edit or delete, or pick one row for a caller, all driven through the BA event runtime.
 * onCreate sets up a per-process BA. WaitForLayout polls until the root layout has a width, then
 * afterFirstLayout builds the per-instance BA, runs both globals routines and raises
 * activity_create and activity_resume. Those events, and lifecycle, key and menu callbacks, reach
 * the static underscore methods by name. _loaddata and _deleteselected send encrypted JSON jobs;
 * _netcom_jobdone hands replies to _handlesearchresponse or _handledeleteresponse, which refill
 * the list and the navigation controls. Static fields carry paging, keyword, selection and menu
 * state between these calls.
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
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The Android activity host; the static underscore methods below reach its views and helpers only
 * through mostCurrent, so they assume a live instance is current when they run.
 */
public class atvakunkaskeluar extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it names the instance that is in
	 * front; the static handlers dereference it without a null check.
	 */
	public static atvakunkaskeluar mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true by WaitForLayout, so afterFirstLayout runs
	 * at most once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Static, so it stays true only until the first activity_create in the process; that value is
	 * passed to _activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and reused by every later instance; all
	 * events and hooks are raised through it.
	 */
	public static BA processBA;
	/**
	 * Built per instance in afterFirstLayout; it stays null until then, which is how onResume
	 * tells that creation has not finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem; while it is null onCreateOptionsMenu returns false and shows
     * no classic menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds an instance that paused without finishing; the next onCreate finishes it so two
     * instances do not stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached answer to whether an activity_keypress handler exists, so the lookup is done
     * once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * When true the screen works as a picker: rows get no checkbox, New is not offered, and
     * tapping a row returns its value through callbackTarget and closes the screen.
     */
    public static boolean _search_modul = false;
/**
 * Receiver of the delayed GetResult call made in picker mode; reset to a plain Object by
 * _process_globals.
 */
public static Object callbackTarget = null;
/**
 * A blank or whitespace-only value makes _activity_create use the default toolbar title.
 */
public static String _title_activity = "";
/**
 * Zero-based page index sent as CurrPage; after each search reply it is overwritten with the page
 * the server reports.
 */
public static int currentPage = 0;
/**
 * Sent as the keyword of each list and delete request, and replaced by the Filter value the server
 * returns.
 */
public static String searchKeyword = "";
/**
 * Toolbar menu IDs, assigned in _globals (search 1, scan 2, show all 3, edit 4, new 5, delete 8)
 * and used both to add items and to remove them by ID.
 */
public static int _menu_item_search = 0;
public static int _menu_item_scan = 0;
public static int _menu_item_showall = 0;
public static int _menu_item_edit = 0;
public static int _menu_item_new = 0;
public static int _menu_item_del = 0;
/**
 * These two flags record whether the Delete and Search items are in the toolbar menu right now, so
 * the code does not add the same item twice.
 */
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
/**
 * Number of checked rows, counted from checkbox change events; it is reset to 0 by _loaddata, by
 * _globals and after a delete request is sent.
 */
public static int selectedCount = 0;
/**
 * These wrapper fields are created fresh in _globals each time an instance starts.
 */
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public com.AB.ABZxing.ABZxing barcodeScanner = null;
public de.amberhome.locale.AHNumeric numericFormatter = null;
public de.amberhome.objects.appcompat.ACActionBar actionBar = null;
public de.amberhome.objects.appcompat.ACSearchViewWrapper searchView = null;
public de.amberhome.objects.appcompat.ACMenuItemWrapper menuItem = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder layoutBuilder = null;
public com.lorlaro.ipos5p.ccustomlistview _lstdata = null;
public de.torviro.IconButtonWrapper _butprev = null;
public de.torviro.IconButtonWrapper _butnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnavinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavblok = null;
/**
 * The handlers below reach other modules through these fields, for example appConfig for server
 * host and app type, securityModule for encryption and utilsModule for response checks.
 */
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
public com.lorlaro.ipos5p.atvlapjualitemretur lapJualItemReturActivity = null;
public com.lorlaro.ipos5p.atvnotification notificationActivity = null;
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
public com.lorlaro.ipos5p.atvbyrpiutangae PiutangPaymentActivity = null;
public com.lorlaro.ipos5p.atvlaphutangbayar lapHutangBayarActivity = null;
public com.lorlaro.ipos5p.atvloginketoko loginToStoreActivity = null;
public com.lorlaro.ipos5p.atvakundataperkiraan akunDataPerkiraanActivity = null;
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
public com.lorlaro.ipos5p.atvinfoabout aboutInfoScreen = null;
public com.lorlaro.ipos5p.statemanager stateManager = null;
public com.lorlaro.ipos5p.mdimension dimensionModule = null;
public com.lorlaro.ipos5p.atvmastermerekae masterMerekAeActivity = null;
public com.lorlaro.ipos5p.atvlapjualbulananchart lapJualBulananChartActivity = null;
public com.lorlaro.ipos5p.atvlaplabarugichart lapLabaRugiChartActivity = null;
public com.lorlaro.ipos5p.atvakundataperkiraanae akunDataPerkiraanAeActivity = null;
public com.lorlaro.ipos5p.atvakunkaskeluarae akunKasKeluarAeActivity = null;
public com.lorlaro.ipos5p.atvmasterjenis masterJenisActivity = null;
public com.lorlaro.ipos5p.atvlappiutangjt lapPiutangJtActivity = null;
public com.lorlaro.ipos5p.atvlapjualitemterbaikchart lapJualItemTerbaikChartActivity = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mostCurrent is set before anything else so WaitForLayout and afterFirstLayout act on
        // this instance.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds processBA and loads its hooks; later
        // instances skip that and instead finish a paused instance left in previousOne.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvakunkaskeluar");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            // Comparing against this keeps a recreated instance from finishing itself.
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvakunkaskeluar).");
                p.finish();
            }
        }
        // The runtime stays marked paused until afterFirstLayout has raised activity_create and
        // clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the shared link to a previous instance's BA; afterFirstLayout sets it again to
        // this instance's BA.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so the WaitForLayout poll started below runs again for this new instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is scheduled here, 5 ms later, only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5L);
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll was waiting; then this
        // stale instance does nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvakunkaskeluar");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view ID counter for the views this instance's layout will create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // The shell-mode branch raises the extra SHELL and CREATE events and rebinds the activity
        // wrapper for that runtime.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvakunkaskeluar", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before activity globals, and both run before activity_create,
        // because _globals builds the wrappers and menu IDs that _activity_create and _loaddata
        // use.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (atvakunkaskeluar) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the first create so later instances in the same process receive false as
        // their first-time flag.
        isFirst = false;
        // Checked again because the create handler may have let another instance become current;
        // the resume step is then skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvakunkaskeluar) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the options menu is rebuilt once the
        // create handler has run.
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
        // The list is created on the first call and never cleared here, so items only accumulate.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists;
            // any reflection failure is printed and menu building goes on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation entirely.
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
                        // The value 1 is the platform's show-if-room action flag, so items marked
                        // addToBar go to the action bar when it has space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased with the runtime's locale so the click event matches the
            // handler naming.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home or up arrow raises activity_actionbarhomeclick, whose handler here finishes the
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
        // Returning true after the hook keeps the menu shown whatever the hook did.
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
        // The event is raised only when a handler exists, so focus changes cost nothing otherwise.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Turns a native menu click into the runtime event eventName_click, passing the item's title
     * as the sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            // Returning true marks the click as consumed.
            return true;
        }
    }

    /**
     * The class token is passed as the event target to network jobs, the access helper and
     * StartActivity.
     */
    public static Class<?> getObject() {
        return atvakunkaskeluar.class;
    }

    /**
     * Polls every 5 ms until the root layout has a non-zero width, then runs afterFirstLayout once
     * for the current instance.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops when this instance has already been laid out or when no instance is current.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;

            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Copies the measured size into the layout params, fixing the root at the size it
            // first got.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

public static void initializeProcessGlobals() {
             try {
				// Calls the static initializeProcessGlobals of the package's main class by
				// reflection; any failure is rethrown unchecked, so startup stops instead of
				// running with missing globals.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
    }
public static String  _activity_actionbarhomeclick() throws Exception{
// Closing the screen is all the home arrow does here.
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _iconnext = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _iconprev = null;
// Loads the shared list layout before touching any of its views, which the following lines
// configure.
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
// The number formatter takes the app's configured locale and is later used for the subtotal
// column.
mostCurrent.numericFormatter.Initialize2(mostCurrent.appConfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstdata._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._pnlnav.setColor(mostCurrent.appConfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// trim() makes a title of only spaces count as blank.
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Item"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
// The Search event prefix links query submissions to _search_querysubmitted.
mostCurrent.searchView.Initialize(mostCurrent.activityBA,"Search");
mostCurrent.searchView.setIconifiedByDefault(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
_iconnext = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_iconnext.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next_24.png").getObject()));
// A single space as text leaves the buttons showing only their icons, placed with 3 pixels of
// padding.
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_iconnext.getObject()));
_iconprev = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_iconprev.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev_24.png").getObject()));
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_iconprev.getObject()));
// center the navigation block horizontally
mostCurrent._pnlnavblok.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._pnlnavblok.getWidth()/(double)2)));
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
// The dash stays until the first search reply writes the page counter.
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// Requests the first list page right away; the rows arrive later through _netcom_jobdone.
_loaddata();
return "";
}
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
// Clearing first keeps repeated menu creation from duplicating items.
_menu.Clear();
new de.amberhome.objects.appcompat.ACMenuItemWrapper();
// The search item gets order 1 and carries the SearchView, so expanding it opens the query field.
mostCurrent.menuItem = _menu.Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent.layoutBuilder.GetDrawable("search_w"));
mostCurrent.menuItem.setSearchView(mostCurrent.searchView);
// Recording that Search exists keeps _loaddata from adding a second one.
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
// New is offered only outside picker mode and is always shown in the bar.
if (anywheresoftware.b4a.keywords.Common.Not(_search_modul)) { 
_menu.Add2(_menu_item_new,(int) (5),BA.ObjectToCharSequence("New"),mostCurrent.layoutBuilder.GetDrawable("new_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
 };
// Show all has order 4 and no icon.
_menu.Add(_menu_item_showall,(int) (4),BA.ObjectToCharSequence("Tampil Semua"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Nothing is saved on pause; paging, keyword and selection already live in static fields.
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _butnext_click() throws Exception{
// No bounds check here; _handlesearchresponse disables Next on the last page, and the server's
// CurrPage reply overwrites the value anyway.
currentPage = (int) (currentPage+1);
_loaddata();
return "";
}
public static String  _butprev_click() throws Exception{
// Prev is disabled on the first page by _handlesearchresponse, which keeps this from going below 0
// through the UI.
currentPage = (int) (currentPage-1);
_loaddata();
return "";
}
/**
 * Raised by the row checkboxes, whose event prefix is CheckBox; it keeps selectedCount and the
 * toolbar in step. Trace: check A (1) adds Edit and Delete and removes Search; check B (2) removes
 * Edit, Delete stays; uncheck B (1) adds Edit again; uncheck A (0) removes Edit and Delete and
 * brings Search back.
 */
public static String  _checkbox_checkedchange(boolean _checked) throws Exception{
if ((_checked)) { 
selectedCount = (int) (selectedCount+1);
 }else {
selectedCount = (int) (selectedCount-1);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("230474249","check = "+BA.NumberToString(selectedCount),0);
// Edit is offered only for exactly one checked row, because editing opens the form for a single
// selected key.
if (selectedCount==1) { 
new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._toolbar.getMenu().Add2(_menu_item_edit,(int) (8),BA.ObjectToCharSequence("Edit"),mostCurrent.layoutBuilder.GetDrawable("edit_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
// With nothing checked Search comes back; with two or more it stays hidden.
if (selectedCount==0) { 
mostCurrent.menuItem = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent.layoutBuilder.GetDrawable("search_w"));
mostCurrent.menuItem.setSearchView(mostCurrent.searchView);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (selectedCount==1) { 
// The flag keeps Delete from being added again when the count returns to 1 from 2.
if (anywheresoftware.b4a.keywords.Common.Not(_menu_del_is_created)) { 
new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._toolbar.getMenu().Add2(_menu_item_del,(int) (9),BA.ObjectToCharSequence("Delete"),mostCurrent.layoutBuilder.GetDrawable("delete_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(selectedCount==0) { 
// Delete is removed only at 0, so it stays for any count of one or more.
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Builds one white row: t1 top left in the larger list size and black, t2 bottom left in gray, t3
 * bottom right in gray, and a checkbox at the right edge outside picker mode. With h of 50 dip, t2
 * and t3 start 35 dip down; t3 spans from w minus 150 dip to w minus 65 dip, which leaves room for
 * the 50 dip checkbox at w minus 50 dip.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createrowpanel(String _t1,String _t2,String _t3,int _w,int _h) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
de.amberhome.objects.appcompat.ACCheckBoxWrapper _checkbox = null;
anywheresoftware.b4a.objects.LabelWrapper _lblt1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblt2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblt3 = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_checkbox = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
// The CheckBox prefix routes each box's changes to _checkbox_checkedchange.
_checkbox.Initialize(mostCurrent.activityBA,"CheckBox");
_lblt1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblt2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblt3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblt1.Initialize(mostCurrent.activityBA,"");
_lblt1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblt1.setText(BA.ObjectToCharSequence(_t1));
_lblt1.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_top));
_lblt1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblt2.Initialize(mostCurrent.activityBA,"");
_lblt2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblt2.setText(BA.ObjectToCharSequence(_t2));
_lblt2.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lblt2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lblt3.Initialize(mostCurrent.activityBA,"");
_lblt3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblt3.setText(BA.ObjectToCharSequence(_t3));
_lblt3.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lblt3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_pnl.AddView((android.view.View)(_lblt1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_pnl.AddView((android.view.View)(_lblt2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_pnl.AddView((android.view.View)(_lblt3.getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
if (anywheresoftware.b4a.keywords.Common.Not(_search_modul)) { 
_pnl.AddView((android.view.View)(_checkbox.getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 };
// The panel is always returned; the null return below is never reached.
if (true) return _pnl;
return null;
}
public static String  _deleteselected() throws Exception{
anywheresoftware.b4a.objects.collections.List _checkeditems = null;
int _userresponse = 0;
com.lorlaro.ipos5p.clocaldatabase _localdb = null;
com.lorlaro.ipos5p.httpjob _job = null;
anywheresoftware.b4a.objects.StringUtils _stringutils = null;
anywheresoftware.b4a.phone.Phone _phone_device = null;
String _deviceid = "";
String _encodedconfig = "";
com.lorlaro.ipos5p.cjsonbuilder _jsonbuilder = null;
int _i = 0;
String _jsonstring = "";
String _param_url = "";
com.lorlaro.ipos5p.cimknetcommjob _netjob = null;
// Asks for confirmation with a Ya/Tidak dialog before anything is sent.
_userresponse = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"),BA.ObjectToCharSequence(mostCurrent.appConfig._app_name),"Ya","Tidak","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// "Tidak" is the cancel button, which returns -3
if (_userresponse!=-3) { 
_checkeditems = new anywheresoftware.b4a.objects.collections.List();
// The checked values are the notransaksi values stored for each row by _handlesearchresponse.
_checkeditems = mostCurrent._lstdata.getCheckedItems();
_localdb = new com.lorlaro.ipos5p.clocaldatabase();
_localdb._initialize(processBA,mostCurrent.mainModule._sqldb);
_job = new com.lorlaro.ipos5p.httpjob();
_stringutils = new anywheresoftware.b4a.objects.StringUtils();
_phone_device = new anywheresoftware.b4a.phone.Phone();
// The device is identified as MOB-, the model, a dash and the android_id setting, and this is sent
// with every entry.
_deviceid = "MOB-"+_phone_device.getModel()+"-"+_phone_device.GetSettings("android_id");
_job._initialize(processBA,"deleteData",atvakunkaskeluar.getObject());
// The token read from the local database is URL-encoded as UTF-8 before it is sent with the
// request.
_encodedconfig = _stringutils.EncodeUrl(_localdb._getmtkn(),"UTF8");
_jsonbuilder = new com.lorlaro.ipos5p.cjsonbuilder();
_jsonbuilder._initialize(processBA);
// The request holds a FormParam array with the current keyword and page, then a DeleteList array
// with one object per checked row.
_jsonbuilder._beginarray("FormParam");
_jsonbuilder._initjsonmap();
_jsonbuilder._putvalue("keyword",searchKeyword);
_jsonbuilder._putvalue("CurrPage",currentPage);
_jsonbuilder._appendprettyjson();
_jsonbuilder._startnextarray("DeleteList");
_jsonbuilder._initjsonmap();
{
final int step71 = 1;
// The limit is size minus 1, so with no checked rows it is -1 and the loop body never runs.
final int limit71 = (int) (_checkeditems.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit71 ;_i = _i + step71 ) {
_jsonbuilder._putvalue("notransaksi",_checkeditems.Get(_i));
_jsonbuilder._putvalue("compname",_deviceid);
// A separator is appended after every entry but the last; with three rows it follows entries 0 and
// 1 only.
if (_i<_checkeditems.getSize()-1) { 
_jsonbuilder._appendobjectjson();};
 }
};
_jsonbuilder._appendprettyjson();
_jsonbuilder._closearray();
_jsonstring = _jsonbuilder._getjsonoutput();
// AppType is compared as a string with the two numeric type constants; local apps use URL-safe
// data encryption, cloud apps the request key, and any other type sends the JSON as built.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_jsonstring = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_jsonstring);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_jsonstring = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_jsonstring,mostCurrent.securityModule._key_data_req);
 };
// The action name travels encrypted in the URL parameter, apart from the JSON body.
_param_url = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,"deletekaskeluar");
_netjob = new com.lorlaro.ipos5p.cimknetcommjob();
_netjob._initialize(processBA,"NetCom",mostCurrent.appConfig._conn_type,atvakunkaskeluar.getObject());
// The reply arrives later in _netcom_jobdone under the job name deleteData.
_netjob._sendrequest(mostCurrent.appConfig._srv_host,"deleteData",_param_url,_jsonstring,_encodedconfig);
// The count is cleared as soon as the request goes out, before the reply; _loaddata clears it
// again when the list reloads.
selectedCount = (int) (0);
 };
return "";
}
public static String  _handledeleteresponse(String _result) throws Exception{
String _decoded = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _resres = null;
anywheresoftware.b4a.objects.collections.List _statuslist = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
String _code = "";
int _failedcount = 0;
String _message = "";
int _ii = 0;
// drop the 4-character prefix before decoding
_decoded = _result.substring((int) (4));
// The remaining text is decrypted the same way its request was encrypted, chosen by app type.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_decoded = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_decoded);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_decoded = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_decoded,mostCurrent.securityModule._key_data_req);
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_decoded);
_resres = new anywheresoftware.b4a.objects.collections.Map();
_resres = _parser.NextObject();
_statuslist = new anywheresoftware.b4a.objects.collections.List();
// Every entry in ItemDelStatus is taken as a row the server did not delete.
_statuslist.setObject((java.util.List)(_resres.Get((Object)("ItemDelStatus"))));
_row = new anywheresoftware.b4a.objects.collections.Map();
_code = "";
_failedcount = (int) (0);
_message = "";
{
final int step19 = 1;
final int limit19 = (int) (_statuslist.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit19 ;_ii = _ii + step19 ) {
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_statuslist.Get(_ii)));
_code = BA.ObjectToString(_row.Get((Object)("kodeitem")));
_message = _message+"- "+_code+"\n";
// Each entry adds one line to the message; two entries with codes A1 and B2 give a count of 2 and
// the lines - A1 and - B2.
_failedcount = (int) (_failedcount+1);
 }
};
// The list is reloaded in both branches; failures are first listed in a message box.
if (_failedcount>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : \n"+_message),BA.ObjectToCharSequence(mostCurrent.appConfig._app_name),mostCurrent.activityBA);
_loaddata();
 }else {
_loaddata();
 };
return "";
}
/**
 * Runs through the globals event for each new instance, so every instance starts on page 0 with no
 * keyword, no checked rows and no Delete or Search item recorded.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent.barcodeScanner = new com.AB.ABZxing.ABZxing();
mostCurrent.numericFormatter = new de.amberhome.locale.AHNumeric();
mostCurrent.actionBar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent.searchView = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent.menuItem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent.layoutBuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
// Resetting paging and keyword here means a recreated screen always reloads from the first page.
currentPage = (int) (0);
searchKeyword = "";
_menu_item_search = (int) (1);
_menu_item_scan = (int) (2);
_menu_item_showall = (int) (3);
_menu_item_edit = (int) (4);
_menu_item_new = (int) (5);
_menu_item_del = (int) (8);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
selectedCount = (int) (0);
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _lstdata_itemclick(int _itemindex,Object _obj) throws Exception{
Object _keynumber = null;
// Taps matter only in picker mode; otherwise rows are selected through their checkboxes.
if (_search_modul) { 
_keynumber = mostCurrent._lstdata._getvalue(_itemindex);
// The tapped row's stored value goes to callbackTarget's GetResult with the tag sc_item as a
// delayed call, and then this screen finishes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,callbackTarget,"GetResult","sc_item",_keynumber);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
// The progress dialog is hidden for any finished job, including ones whose reply is then ignored.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_job._jobname).equals("searchData")) { 
// A reply reaches its handler only when it is not an error response and passes the validity check;
// otherwise nothing further happens here.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent.utilsModule._iserrorresponse(mostCurrent.activityBA,_job._responsetext))) { 
if (mostCurrent.utilsModule._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_handlesearchresponse(_job._responsetext);
 };
 };
 }else if((_job._jobname).equals("deleteData")) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent.utilsModule._iserrorresponse(mostCurrent.activityBA,_job._responsetext))) { 
if (mostCurrent.utilsModule._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_handledeleteresponse(_job._responsetext);
 };
 };
 };
return "";
}
/**
 * Process-level defaults: picker mode off, a plain Object as callback target and an empty title.
 */
public static String  _process_globals() throws Exception{
_search_modul = anywheresoftware.b4a.keywords.Common.False;
callbackTarget = new Object();
_title_activity = "";
return "";
}
public static String  _saveok() throws Exception{
// Reloads the current page with the current keyword.
_loaddata();
return "";
}
public static String  _search_querysubmitted(String _query) throws Exception{
// Collapsing the search view and its menu item first returns the toolbar to its normal state.
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.menuItem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
searchKeyword = _query;
// A new query always starts from the first page.
currentPage = (int) (0);
_loaddata();
return "";
}
public static String  _loaddata() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _localdb = null;
com.lorlaro.ipos5p.httpjob _job = null;
anywheresoftware.b4a.objects.StringUtils _stringutils = null;
String _encodedconfig = "";
String _param_url = "";
com.lorlaro.ipos5p.cjsonbuilder _jsonbuilder = null;
String _jsonstring = "";
com.lorlaro.ipos5p.cimknetcommjob _netjob = null;
// The list is emptied at once, so it stays blank until the reply arrives.
mostCurrent._lstdata._clear();
// Outside picker mode Edit and Delete are removed, because the reloaded rows start unchecked.
if (anywheresoftware.b4a.keywords.Common.Not(_search_modul)) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
// The count is reset to match the unchecked rows that will be shown.
selectedCount = (int) (0);
// Search is re-added if a selection had removed it.
if (anywheresoftware.b4a.keywords.Common.Not(_menu_search_is_created)) { 
mostCurrent.menuItem = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent.layoutBuilder.GetDrawable("search_w"));
mostCurrent.menuItem.setSearchView(mostCurrent.searchView);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
_localdb = new com.lorlaro.ipos5p.clocaldatabase();
_localdb._initialize(processBA,mostCurrent.mainModule._sqldb);
_job = new com.lorlaro.ipos5p.httpjob();
_stringutils = new anywheresoftware.b4a.objects.StringUtils();
_job._initialize(processBA,"searchData",atvakunkaskeluar.getObject());
_encodedconfig = _stringutils.EncodeUrl(_localdb._getmtkn(),"UTF8");
// The action name is encrypted into the URL parameter; the body carries only the keyword and page.
_param_url = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,"listdataakunkeluar");
_jsonbuilder = new com.lorlaro.ipos5p.cjsonbuilder();
_jsonbuilder._initialize(processBA);
_jsonbuilder._beginarray("FormParam");
_jsonbuilder._initjsonmap();
_jsonbuilder._putvalue("keyword",searchKeyword);
_jsonbuilder._putvalue("CurrPage",currentPage);
_jsonbuilder._appendprettyjson();
_jsonbuilder._closearray();
_jsonstring = _jsonbuilder._getjsonoutput();
// Encryption is chosen by app type just as in _deleteselected.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_jsonstring = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_jsonstring);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_jsonstring = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_jsonstring,mostCurrent.securityModule._key_data_req);
 };
_netjob = new com.lorlaro.ipos5p.cimknetcommjob();
_netjob._initialize(processBA,"NetCom",mostCurrent.appConfig._conn_type,atvakunkaskeluar.getObject());
// Sent as job searchData; _netcom_jobdone passes the reply to _handlesearchresponse.
_netjob._sendrequest(mostCurrent.appConfig._srv_host,"searchData",_param_url,_jsonstring,_encodedconfig);
return "";
}
public static String  _handlesearchresponse(String _result) throws Exception{
String _decoded = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _resres = null;
anywheresoftware.b4a.objects.collections.List _rows = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
String _notransaksi = "";
String _tanggal = "";
double _subtotal = 0;
long _tgl = 0L;
String _title = "";
anywheresoftware.b4a.objects.PanelWrapper _rowpanel = null;
anywheresoftware.b4a.objects.collections.List _formparams = null;
anywheresoftware.b4a.objects.collections.Map _formparam = null;
int _totalpage = 0;
String _filter = "";
int _totalrec = 0;
int _pageallcount = 0;
int _ii = 0;
// drop the 4-character prefix before decoding
_decoded = _result.substring((int) (4));
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_decoded = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_decoded);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_decoded = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_decoded,mostCurrent.securityModule._key_data_req);
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_decoded);
_resres = new anywheresoftware.b4a.objects.collections.Map();
_resres = _parser.NextObject();
_rows = new anywheresoftware.b4a.objects.collections.List();
// listRes holds one map per record with notransaksi, tanggal and subtotal.
_rows.setObject((java.util.List)(_resres.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
_row = new anywheresoftware.b4a.objects.collections.Map();
{
final int step14 = 1;
final int limit14 = (int) (_rows.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit14 ;_ii = _ii + step14 ) {
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_ii)));
_notransaksi = BA.ObjectToString(_row.Get((Object)("notransaksi")));
_tanggal = BA.ObjectToString(_row.Get((Object)("tanggal")));
_subtotal = mostCurrent.utilsModule._todouble(mostCurrent.activityBA,_row.Get((Object)("subtotal")));
// The date format is a global DateTime setting: it is set for parsing and then for display, and
// dd/MM/yy stays in force after the loop.
anywheresoftware.b4a.keywords.DateTime.setDateFormat("yyyy-MM-dd");
_tgl = anywheresoftware.b4a.keywords.DateTime.DateParse(_tanggal);
anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd/MM/yy");
// The second line of a row shows the transaction number, a bar and the short date.
_title = _notransaksi+" | "+anywheresoftware.b4a.keywords.DateTime.Date(_tgl);
// The row is sized to the list's current width and 50 dip, while the list entry uses the
// configured row height; its stored value is the transaction number.
_rowpanel = _createrowpanel(_notransaksi,_title,mostCurrent.numericFormatter.Format(_subtotal),mostCurrent._lstdata._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lstdata._add(_rowpanel,mostCurrent.dimensionModule._list_row_height,_notransaksi);
 }
};
_formparams = new anywheresoftware.b4a.objects.collections.List();
// If FormParam has several entries, the values of the last one win.
_formparams.setObject((java.util.List)(_resres.Get((Object)("FormParam"))));
_formparam = new anywheresoftware.b4a.objects.collections.Map();
_totalpage = (int) (0);
_filter = "";
_totalrec = (int) (0);
{
final int step30 = 1;
final int limit30 = (int) (_formparams.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit30 ;_ii = _ii + step30 ) {
_formparam.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_formparams.Get(_ii)));
_totalpage = (int) (BA.ObjectToNumber(_formparam.Get((Object)("TotalPage"))));
_filter = BA.ObjectToString(_formparam.Get((Object)("Filter")));
_totalrec = (int) (BA.ObjectToNumber(_formparam.Get((Object)("TotalRec"))));
currentPage = (int) (BA.ObjectToNumber(_formparam.Get((Object)("CurrPage"))));
 }
};
// The server's Filter becomes the keyword sent with the next request.
searchKeyword = _filter;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_totalrec)));
_pageallcount = 0;
// The page count is the ceiling of records over page size: 45 records at 20 per page give 45 mod
// 20 = 5, so (int)(2.25 + 1) = 3; 40 records give 2; 0 records give 0.
if (_totalrec%mostCurrent.appConfig._limit_page_search==0) { 
_pageallcount = (int) (_totalrec/(double)mostCurrent.appConfig._limit_page_search);
 }else {
_pageallcount = (int) (_totalrec/(double)mostCurrent.appConfig._limit_page_search+1);
 };
// If the page the server reports lies past the last page, for instance after a delete shrinks the
// result, paging falls back to the first page (index 0) and reloads it when there are any pages.
if (currentPage+1>_pageallcount) { 
currentPage = (int) (0);
if (_pageallcount>0) { 
// _loaddata only sends the request, so the return skips the button and label updates; the reply
// for page 0 makes them.
_loaddata();
return "";
 };
 };
// With 0 or 1 page both buttons are disabled. With 3 pages, page index 0 enables only Next, index
// 2 only Prev, and index 1 both.
if (_pageallcount==1 || _pageallcount==0) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if ((currentPage+1==1)) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if((currentPage+1==_pageallcount)) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
if (_pageallcount==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
// Shows the one-based page, so index 1 of 3 reads Hal 2 / 3.
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString((currentPage+1))+" / "+BA.NumberToString(_pageallcount)));
 };
return "";
}
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
com.lorlaro.ipos5p.cuserutils _ut = null;
// The helper raises its reply under the prefix ut, which reaches _ut_requestaccess.
_ut = new com.lorlaro.ipos5p.cuserutils();
_ut._initialize(processBA,"ut",atvakunkaskeluar.getObject());
if (_item.getId()==_menu_item_scan) { 
mostCurrent.barcodeScanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
 }else if(_item.getId()==_menu_item_showall) { 
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.menuItem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
searchKeyword = "";
_loaddata();
 }else if(_item.getId()==_menu_item_new) { 
// New and Edit only send an access request here; the form opens in _ut_requestaccess once access
// is granted.
_ut.requestAccess("mKasKeluar","New");
 }else if(_item.getId()==_menu_item_edit) { 
_ut.requestAccess("mKasKeluar","Edit");
 }else if(_item.getId()==_menu_item_del) { 
_deleteselected();
 };
return "";
}
public static String  _ut_requestaccess(com.lorlaro.ipos5p.cuserutils _t1) throws Exception{
String[] _arr = null;
String _respons = "";
String _code = "";
String _keynumber = "";
// Two empty slots that _parseaccessresponse fills; slot 1 holds the granted mode.
_arr = new String[(int) (2)];
java.util.Arrays.fill(_arr,"");
_respons = _t1.serverResponse;
// The form opens only when the reply is not an error and parses as an access answer.
if (mostCurrent.utilsModule._iserrorresponse(mostCurrent.activityBA,_respons)==anywheresoftware.b4a.keywords.Common.False && mostCurrent.utilsModule._parseaccessresponse(mostCurrent.activityBA,_respons,_arr)) { 
_code = _arr[(int) (1)];
if (_code.equals("New")) { 
mostCurrent.akunKasKeluarAeActivity._savemode = mostCurrent.utilsModule._mode_simpan_tambah;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent.akunKasKeluarAeActivity.getObject()));
 }else if(_code.equals("Edit")) { 
// Edit takes the value of the selected row, which the checkbox logic keeps to exactly one, as the
// old key for the form.
_keynumber = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
mostCurrent.akunKasKeluarAeActivity._savemode = mostCurrent.utilsModule._mode_simpan_edit;
mostCurrent.akunKasKeluarAeActivity._keynumber_old = _keynumber;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent.akunKasKeluarAeActivity.getObject()));
 };
 };
return "";
}

public boolean _onCreateOptionsMenu(android.view.Menu menu) {
    // The activity_createmenu handler gets the native menu in a wrapper; without a handler false
    // is returned and no menu is shown.
    if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new de.amberhome.objects.appcompat.ACMenuWrapper(menu));
    }
    else
        return false;
    return true;
}
@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    // A hook that returns true consumes the key before any handler runs.
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
    if (onKeySubExist == null)
        onKeySubExist = processBA.subExists("activity_keypress");
    if (onKeySubExist) {
    	// On API 18 and above, Back is posted to the handler and reported as consumed at once, so
    	// the keypress handler runs after this callback returns.
    	if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
    			android.os.Build.VERSION.SDK_INT >= 18) {
    		HandleKeyDelayed hk = new HandleKeyDelayed();
    		hk.kc = keyCode;
    		anywheresoftware.b4a.BA.handler.post(hk);
    		return true;
    	}
    	else {
    		if (new HandleKeyDelayed().runDirectly(keyCode))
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
	public boolean runDirectly(int keyCode) {
		// A null or true result from the handler consumes the key; false on Back finishes the
		// activity; false on any other key falls through.
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    // Same order as onKeyDown: hook first, then a cached check for a keyup handler whose null or
    // true result consumes the key.
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
    if (onKeyUpSubExist == null)
        onKeyUpSubExist = processBA.subExists("activity_keyup");
    if (onKeyUpSubExist) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
	if (res == null || res == true)
	    return true;
    }
    return super.onKeyUp(keyCode, event);
}
@Override
 public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	// setIntent makes getIntent return the newest intent rather than the one that started the
	// activity.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
 }
 @Override
 public void onPause() {
    super.onPause();
    // Only the current, fully created instance runs pause handling; a stale instance that pauses
    // changes nothing.
    if (_activity != null && this == mostCurrent) {
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is passed to activity_pause as its user-closed flag.
        BA.LogInfo("** Activity (atvakunkaskeluar) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent keeps delayed work such as WaitForLayout and ResumeMessage from
        // acting on a paused instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }
}

@Override
 public void onDestroy() {
    super.onDestroy();
	// Clears the remembered instance so the next onCreate has nothing to finish.
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
@Override
 public void onResume() {
    super.onResume();
    mostCurrent = this;
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        // The resume event is posted, not raised directly; ResumeMessage drops it if another
        // instance has become current in the meantime.
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        anywheresoftware.b4a.BA.handler.post(rm);
        
    }
    processBA.runHook("onresume", this, null);
}
 /**
  * Holds the activity weakly so a queued message does not keep a closed instance alive.
  */
 private static class ResumeMessage implements Runnable {
 	private final WeakReference<Activity> activity;
 	public ResumeMessage(Activity activity) {
 		this.activity = new WeakReference<Activity>(activity);
 	}
@Override
public void run() {
    atvakunkaskeluar mc = mostCurrent;
	// Skips the event when no instance is current or the current one is not the one that queued
	// this message.
	if (mc == null || mc != activity.get())
		return;
	processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvakunkaskeluar) Resume **");
    if (mc != mostCurrent)
        return;
    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    
}
}
@Override
 protected void onActivityResult(int requestCode, int resultCode,
	final android.content.Intent data) {
  // The result goes to the runtime first, then to the onactivityresult hook with only the request
  // and result codes.
  processBA.onActivityResult(requestCode, resultCode, data);
  processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
}
private static void initializeGlobals() {
    // Raises the globals event, which runs _globals for this instance.
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // A grant result of 0 is the platform's granted value; each permission raises its own
            // activity_permissionresult event with its name and a granted flag.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false}; 
           processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

public anywheresoftware.b4a.keywords.Common __c = null;
}
