/*
 * Shows a paged list of transactions fetched from a server, with keyword search, barcode lookup,
 * row selection and menu actions for adding, editing and deleting. The Android lifecycle methods
 * at the top host the static subs below: onCreate waits for the first layout, then raises globals
 * and activity_create, which loads the layout and calls _loadlist. _loadlist sends an encrypted
 * searchData request whose reply comes back through _netcom_jobdone to _handlesearchresult, which
 * fills _lstdata and the paging controls; delete requests take the same route to
 * _handledeleteresult. Screen state such as the current page, keyword, selection count and menu
 * flags lives in static fields shared by every sub, and instance fields are reached through
 * mostCurrent.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.view.Menu;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.phone.Phone;

import com.AB.ABZxing.ABZxing;

import de.amberhome.locale.AHNumeric;
import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACSearchViewWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.torviro.IconButtonWrapper;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class atvjualretur extends android.support.v7.app.AppCompatActivity implements B4AActivity{
	/**
	 * The instance currently in front; set in onCreate and onResume, cleared in onPause. Every
	 * static sub below reaches views and helper objects through it, so they must only run while it
	 * is non-null.
	 */
	public static atvjualretur mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout; reset in onCreate so a recreated activity
	 * polls again before raising its create events.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; passed to
	 * activity_create as its first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created on the first onCreate only and reused by later
	 * instances; the script subs are raised by name through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Remembers a paused, unfinished instance so the next onCreate can finish it, leaving one live
     * instance at a time; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;

/**
 * When false, _globals forces _search_modul to true, so a caller must set this before the activity
 * is created to get the New item and row checkboxes.
 */
public static boolean _enabled_aed = false;
/**
 * When true the screen omits the New menu item and the row checkboxes; with _enabled_aed also
 * true, tapping a row returns it to resultTarget and closes the screen.
 */
public static boolean _search_modul = false;
/**
 * Receives the GetResult call made from _lstdata_itemclick; _process_globals sets it to a plain
 * Object until a caller replaces it.
 */
public static Object resultTarget = null;
public static String _title_activity = "";
/**
 * Zero-based page index sent to the server as CurrPage; the page label shows it plus one, and
 * _handlesearchresult replaces it with the server's value and resets it to 0 when out of range.
 */
public static int _currentpage = 0;
public static String _searchkeyword = "";
/**
 * Menu item ids are assigned in _globals (search 1, scan 2, show all 3, edit 4, new 5, delete 8)
 * and compared in _toolbar_menuitemclick, so each must stay distinct.
 */
public static int _menu_item_search = 0;
public static int _menu_item_scan = 0;
public static int _menu_item_showall = 0;
public static int _menu_item_edit = 0;
public static int _menu_item_new = 0;
public static int _menu_item_del = 0;
/**
 * Track whether the delete and search items are currently in the toolbar menu, so the selection
 * logic adds each at most once and removes it when needed.
 */
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
/**
 * Number of checked rows, moved up and down by _checkbox_checkedchange and reset to 0 by _loadlist
 * and after a delete request is sent.
 */
public static int _selectedcount = 0;
/**
 * Table name passed to cekModulTerbuka when checking a row before edit or delete; set in _globals.
 */
public static String _tablename = "";
public ACToolbarDarkWrapper _toolbar = null;
public ABZxing barcodeScanner = null;
public caccutils caccUtils = null;
public AHNumeric numeric = null;
public ACActionBar actionBar = null;
public ACSearchViewWrapper searchView = null;
public ACMenuItemWrapper menuItem = null;
public XmlLayoutBuilder xmlBuilder = null;
public ccustomlistview _lstdata = null;
public IconButtonWrapper _butprev = null;
public IconButtonWrapper _butnext = null;
public PanelWrapper _pnlnav = null;
public LabelWrapper _lblnavinfo = null;
public PanelWrapper _pnlnavblok = null;
public main mainModule = null;
public mappconfig appConfig = null;
public atvmenu menuActivity = null;
public atvlogin loginActivity = null;
public mdbutils dbUtils = null;
public mmenusub menuSubModule = null;
public atvmenusub menuSubActivity = null;
public atvbeliae beliAeActivity = null;
public atvlapbeliharian lapBeliHarianActivity = null;
public atvjualreturae jualReturAeActivity = null;
public atvjual jualActivity = null;
public atvjualae jualAeActivity = null;
public atvjualpesananae jualPesananAeActivity = null;
public atvkasirae kasirAeActivity = null;
public atvakunkaskeluar accountOutScreen = null;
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
public mutils mutils = null;
public atvmasteritemretur itemReturnMasterScreen = null;
public atvmobileprinter mobilePrinterActivity = null;
public atvakunkasmasukae akunKasMasukAeActivity = null;
public atvbeliretur beliReturActivity = null;
public atvmastersatuan masterSatuanActivity = null;
public atvlapitemkartustok lapItemKartuStokActivity = null;
public atvbayarhutangae bayarHutangAeActivity = null;
public msecurity securityModule = null;
public atvlapneraca balanceSheetPage = null;
public atvbeli beliActivity = null;
public atvlapjualitemretur salesReturnItemReportScreen = null;
public atvnotification notificationScreen = null;
public atvlapbukubesar generalLedgerPage = null;
public maccutils accUtils = null;
public atvakundaftarjurnalae akunDaftarJurnalAeActivity = null;
public atvmasteritemae itemAePage = null;
public imagedownloader imageDownloader = null;
public atvlaphutangjt lapHutangJtActivity = null;
public atvbelipesanan beliPesananActivity = null;
public atvakundaftarjurnalsub akunDaftarJurnalSubActivity = null;
public atvmastersupplierae masterSupplierAe = null;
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
public atvnotificationae notificationAeActivity = null;
public atvbyrpiutangae piutangPaymentActivity = null;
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
public atvlapjual salesReportActivity = null;
public atvinfoabout aboutInfoScreen = null;
public statemanager stateManager = null;
public mdimension dimensionModule = null;
public atvmastermerekae masterMerekAeActivity = null;
public atvlapjualbulananchart lapJualBulananChartActivity = null;
public atvlaplabarugichart lapLabaRugiChartActivity = null;
public atvakundataperkiraanae akunDataPerkiraanAeActivity = null;
public atvakunkaskeluarae akunKasKeluarAeActivity = null;
public atvmasterjenis masterJenisActivity = null;
public atvlappiutangjt lapPiutangJtActivity = null;
public atvlapjualitemterbaikchart lapJualItemTerbaikChartActivity = null;

/**
 * Looks up the package's main class by reflection and runs its initializeProcessGlobals; any
 * failure there is rethrown unchecked and stops activity startup.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
    @Override
public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mostCurrent is set before anything else so WaitForLayout and afterFirstLayout can tell
        // whether this instance is still the current one.
        mostCurrent = this;
		// Only the first instance in the process creates processBA and loads the sub table; later
		// instances reuse it and instead finish an older instance left in previousOne.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvjualretur");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvjualretur).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises the resume event, so events
        // do not reach subs before the layout exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to any earlier activity's BA; afterFirstLayout installs the new one once
        // views can be built.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Layout size is only known after Android measures the view, so creation continues in
        // WaitForLayout, which is posted after 5 ms when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have taken over while layout was pending; in that case this one
        // builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvjualretur");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets view id numbering before the layout is loaded for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The shell branch only runs in the IDE's shell mode and raises extra SHELL and CREATE
        // events before the normal sequence.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
			    processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvjualretur", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals, then per-activity globals, must run before activity_create, because
        // _activity_create uses the wrapper objects that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvjualretur) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity or been replaced, so resume is only
		// raised if this is still the current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvjualretur) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated through reflection so it is rebuilt
        // now that the script subs are ready.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when the script defines activity_actionbarhomeclick,
            // which _activity_actionbarhomeclick does here.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
			// A hook may build the menu itself, in which case the collected menuItems are not
			// added.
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
				        // Invoked through reflection; items flagged addToBar get the value 1, the
				        // rest keep the platform default placement.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each entry raises its own lower-cased eventName followed by _click, with the item
			// title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the item with this fixed id is turned into the activity_actionbarhomeclick event; every
    // other item falls through to the default handling.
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
       // The event is raised only when the script defines a handler for it.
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
			// Raised from the UI thread with the menu item's title as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return atvjualretur.class;
	}
	/**
	 * Lazily cached answers to whether the keypress and keyup handlers exist, looked up on the
	 * first key event and kept for the life of the instance.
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
			
			// On API 18 and later the back key is consumed at once and its handler runs later from
			// the message queue; other keys are handled synchronously and only consumed if the
			// handler says so.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= 18) {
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
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result, from a handler that returns nothing, is treated as handled, the same
			// as true.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			// an unhandled back key closes the activity
			else if (keyCode == 4) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Mirrors onKeyDown but without the delayed path: keyup is consumed when the handler
        // returns true or nothing.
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
		// The new intent replaces the stored one so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Guards the case where pause arrives before afterFirstLayout built _activity, and the
        // case where a newer instance is already current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvjualretur) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runs do nothing for
        // this instance.
        mostCurrent = null;
        // An instance paused without finishing is kept weakly so a new onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null on the first start, where afterFirstLayout raises the resume event
        // itself; after that, resume is posted so it runs after Android finishes resuming.
        if (activityBA != null) { 
            ResumeMessage rm = new ResumeMessage(mostCurrent); 
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        @Override
        public void run() {
            // Resume is raised only if the activity captured when posting is still the current
            // one; a weak reference avoids keeping a finished activity alive.
            atvjualretur mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;

            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvjualretur) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
	 @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results of activities started through processBA are delivered back first; the hook
		// receives only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the globals sub, which here is _globals, creating fresh view wrappers and
		// resetting paging, selection and menu state.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Each permission is raised as a separate activity_permissionresult event, with a
            // grant result of 0 reported as true.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    /**
     * Polls every 5 ms until the root layout has a width, then pins its size and continues
     * creation; stops early if already done or if no instance is current.
     */
    static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// keep polling until the layout has been measured
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is copied into the layout params so the root layout keeps that
			// size from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _activity_actionbarhomeclick() throws Exception{
// The home button closes this screen and returns to whatever was below it.
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
BitmapDrawable _bmpnxt = null;
BitmapDrawable _bmpprev = null;
// The layout must be loaded first, because the view fields used below are only usable once it has
// been loaded into this activity.
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
mostCurrent.caccUtils._initialize(processBA,getObject(),"AccCfg");
// Number formatting uses the app's configured locale; the total column of each row is formatted
// with it.
mostCurrent.numeric.Initialize2(mostCurrent.appConfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstdata._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._pnlnav.setColor(mostCurrent.appConfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// A blank or whitespace-only title from the caller falls back to the fixed default title.
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Retur Jual"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
// The search view raises its events under the prefix Search, which routes submitted queries to
// _search_querysubmitted.
mostCurrent.searchView.Initialize(mostCurrent.activityBA,"Search");
mostCurrent.searchView.setIconifiedByDefault(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
_bmpnxt = new BitmapDrawable();
// Icons come from the assets folder; the button text is a single space so that only the icon
// shows, with 3 of padding.
_bmpnxt.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next_24.png").getObject()));
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(false,_bmpnxt.getObject());
_bmpprev = new BitmapDrawable();
_bmpprev.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev_24.png").getObject()));
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(false,_bmpprev.getObject());
// center the navigation block horizontally
mostCurrent._pnlnavblok.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._pnlnavblok.getWidth()/(double)2)));
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// The first page is requested at the end of creation, using the page and keyword set by _globals.
_loadlist();
return "";
}
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
// The menu is rebuilt from scratch, so the flags are set to match what is added here: search is
// always present, New only outside search mode.
_menu.Clear();
new de.amberhome.objects.appcompat.ACMenuItemWrapper();
// The second argument is the item's order, so search (1), show all (4) and New (5) keep a fixed
// position whatever order they are added in.
mostCurrent.menuItem = _menu.Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent.xmlBuilder.GetDrawable("search_w"));
mostCurrent.menuItem.setSearchView(mostCurrent.searchView);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
_menu.Add2(_menu_item_new,(int) (5),BA.ObjectToCharSequence("New"),mostCurrent.xmlBuilder.GetDrawable("new_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
 };
_menu.Add(_menu_item_showall,(int) (4),BA.ObjectToCharSequence("Tampil Semua"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _bcscan_barcodefound(String _barcode,String _error) throws Exception{
// A scanned barcode becomes the search keyword and the list restarts at the first page; the error
// argument is not checked.
mostCurrent._searchkeyword = _barcode;
_currentpage = (int) (0);
_loadlist();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
public static String  _butbarcode_click() throws Exception{
// Results come back under the event prefix BCScan, to _bcscan_barcodefound or _bcscan_canceled.
mostCurrent.barcodeScanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
public static String  _butnext_click() throws Exception{
// No bounds check here; _handlesearchresult disables the button on the last page and resets an
// out-of-range page to 0.
_currentpage = (int) (_currentpage+1);
_loadlist();
return "";
}
public static String  _butprev_click() throws Exception{
_currentpage = (int) (_currentpage-1);
_loadlist();
return "";
}
public static String  _checkbox_checkedchange(boolean _checked) throws Exception{
// Each checkbox toggle moves the count by one; the count is reset only by _loadlist and after a
// delete, not when rows are unchecked in other ways.
if (_checked) { 
_selectedcount = (int) (_selectedcount+1);
 }else {
_selectedcount = (int) (_selectedcount-1);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("2141361161","check = "+BA.NumberToString(_selectedcount),0);
// exactly one selected row allows editing; search is only offered with no selection
if (_selectedcount==1) { 
new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._toolbar.getMenu().Add2(_menu_item_edit,(int) (8),BA.ObjectToCharSequence("Edit"),mostCurrent.xmlBuilder.GetDrawable("edit_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
if (_selectedcount==0) { 
mostCurrent.menuItem = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent.xmlBuilder.GetDrawable("search_w"));
mostCurrent.menuItem.setSearchView(mostCurrent.searchView);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (_selectedcount==1) { 
// The flag stops a second Delete item when the count returns to 1, for example after going from 2
// back to 1.
if (_menu_del_is_created==anywheresoftware.b4a.keywords.Common.False) { 
new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._toolbar.getMenu().Add2(_menu_item_del,(int) (9),BA.ObjectToCharSequence("Delete"),mostCurrent.xmlBuilder.GetDrawable("delete_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(_selectedcount==0) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Builds one list row: a title label at the top left, a grey description below it, a grey
 * right-aligned value at the bottom right and, outside search mode, a checkbox at the right edge.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _buildrow(String _judul_col1,String _dsc_col1,String _dsc_col2,int _pnl_w,int _pnl_h) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
de.amberhome.objects.appcompat.ACCheckBoxWrapper _cb = null;
anywheresoftware.b4a.objects.LabelWrapper _judul_label = null;
anywheresoftware.b4a.objects.LabelWrapper _dsc_col1_label = null;
anywheresoftware.b4a.objects.LabelWrapper _dsc_col2_label = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_cb = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
_cb.Initialize(mostCurrent.activityBA,"CheckBox");
_judul_label = new anywheresoftware.b4a.objects.LabelWrapper();
_dsc_col1_label = new anywheresoftware.b4a.objects.LabelWrapper();
_dsc_col2_label = new anywheresoftware.b4a.objects.LabelWrapper();
_judul_label.Initialize(mostCurrent.activityBA,"");
_judul_label.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_judul_label.setText(BA.ObjectToCharSequence(_judul_col1));
_judul_label.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_top));
_judul_label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dsc_col1_label.Initialize(mostCurrent.activityBA,"");
_dsc_col1_label.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_dsc_col1_label.setText(BA.ObjectToCharSequence(_dsc_col1));
_dsc_col1_label.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_dsc_col1_label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// The first description label is forced to a single line through reflection on the underlying
// view.
_r.Target = (Object)(_dsc_col1_label.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_dsc_col2_label.Initialize(mostCurrent.activityBA,"");
_dsc_col2_label.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_dsc_col2_label.setText(BA.ObjectToCharSequence(_dsc_col2));
_dsc_col2_label.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_dsc_col2_label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_p.AddView((android.view.View)(_judul_label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(int) (_pnl_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// The second column is added before the first description because the first uses its left position
// as its width. With a row 400 wide and a density of 1, it sits at left 250, and the first
// description gets a width of 250.
_p.AddView((android.view.View)(_dsc_col2_label.getObject()),(int) (_pnl_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),(int) (_pnl_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)),(int) (_pnl_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_p.AddView((android.view.View)(_dsc_col1_label.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_pnl_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),_dsc_col2_label.getLeft(),(int) (_pnl_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
// The checkbox takes the right-most 50 of the row, so a row 400 wide puts it at left 350; its
// CheckBox events go to _checkbox_checkedchange.
_p.AddView((android.view.View)(_cb.getObject()),(int) (_pnl_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_pnl_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 };
return _p;
}
public static void  _deletelist() throws Exception{
// Starts the delete routine as a resumable sub, so it can wait for the confirmation and per-row
// checks without blocking the UI thread.
new ResumableSub_DeleteList(null).resume(processBA, null);
}
public static void  _complete(int _iret) throws Exception{
}
public static String  _handledeleteresult(String _jsondata) throws Exception{
JSONParser _jp = null;
Map _m = null;
List _lst = null;
Map _m2 = null;
int _i = 0;
String _message_error = "";
int _count_error = 0;
// The first four characters of the reply are dropped before decryption; the rest is decrypted by
// the method matching the app type.
_jsondata = _jsondata.substring((int) (4));
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_jsondata = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_jsondata);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_jsondata = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_jsondata,mostCurrent.securityModule._key_data_req);
 };
_jp = new JSONParser();
_jp.Initialize(_jsondata);
_m = new Map();
_m = _jp.NextObject();
_lst = new List();
// ItemDelStatus lists the rows the server reports; each entry's notransaksi is added to the error
// message.
_lst.setObject((java.util.List)(_m.Get((Object)("ItemDelStatus"))));
_m2 = new Map();
// every entry returned by the server is a transaction that could not be deleted
{
final int step9 = 1;
final int limit9 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9))  ) {
_m2.setObject((Map.MyMap)(_lst.Get(_i)));
_message_error = _message_error+"- "+BA.ObjectToString(_m2.Get((Object)("notransaksi")))+"\n";
_count_error = (int) (_count_error+1);
 }
};
// For two entries A and B the message lists "- A" and "- B" on separate lines. In both branches
// the list is reloaded, so deleted rows disappear and the selection menu is reset.
if (_count_error>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : \n"+_message_error),BA.ObjectToCharSequence(mostCurrent.appConfig._app_name),mostCurrent.activityBA);
_loadlist();
 }else {
_loadlist();
 };
return "";
}
public static String  _globals() throws Exception{
// Creates fresh wrapper objects for this instance; the layout load in _activity_create must come
// after this.
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent.barcodeScanner = new ABZxing();
mostCurrent.caccUtils = new caccutils();
mostCurrent.numeric = new AHNumeric();
mostCurrent.actionBar = new ACActionBar();
mostCurrent.searchView = new ACSearchViewWrapper();
mostCurrent.menuItem = new ACMenuItemWrapper();
mostCurrent.xmlBuilder = new XmlLayoutBuilder();
mostCurrent._lstdata = new ccustomlistview();
mostCurrent._butprev = new IconButtonWrapper();
mostCurrent._butnext = new IconButtonWrapper();
mostCurrent._pnlnav = new PanelWrapper();
_currentpage = 0;
mostCurrent._searchkeyword = "";
_menu_item_search = 1;
_menu_item_scan = 2;
_menu_item_showall = 3;
_menu_item_edit = 4;
_menu_item_new = 5;
_menu_item_del = 8;
_menu_del_is_created = false;
_menu_search_is_created = false;
_selectedcount = 0;
mostCurrent._lblnavinfo = new LabelWrapper();
mostCurrent._pnlnavblok = new PanelWrapper();
// Unless a caller set _enabled_aed before startup, the screen always runs in search mode, whatever
// _search_modul was set to.
if (!_enabled_aed) {
_search_modul = true;
}
mostCurrent._tablename = "tbl_ikhd";
return "";
}
public static String  _lstdata_itemclick(int _index,Object _value) throws Exception{
// with add/edit enabled and search mode on, the picked item is handed back to the caller
if (_enabled_aed && _search_modul) {
// The value stored with each row is its notransaksi, so that is what GetResult receives, tagged
// sc_item, after which the screen closes.
Object _selected = mostCurrent._lstdata._getvalue(_index);
Common.CallSubDelayed3(processBA,resultTarget,"GetResult","sc_item",_selected);
mostCurrent._activity.Finish();
}
return "";
}
public static String  _netcom_jobdone(cimknetcommjob _jobdone) throws Exception{
// The progress dialog is hidden for every finished job, then the reply is routed by job name.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_jobdone._jobname.equals("searchData")) { 
// A reply is handled only if it is not an error response and passes the validity check; otherwise
// nothing else happens for that job.
if (!mostCurrent.mutils._iserrorresponse(mostCurrent.activityBA,_jobdone._responsetext)) { 
if (mostCurrent.mutils._isvalidresponse(mostCurrent.activityBA,_jobdone._responsetext)) { 
_handlesearchresult(_jobdone._responsetext);
 };
 };
 }else if(_jobdone._jobname.equals("deleteData")) { 
if (!mostCurrent.mutils._iserrorresponse(mostCurrent.activityBA,_jobdone._responsetext)) { 
if (mostCurrent.mutils._isvalidresponse(mostCurrent.activityBA,_jobdone._responsetext)) { 
_handledeleteresult(_jobdone._responsetext);
 };
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process before any instance: both flags start false, so _globals puts the screen
// in search mode unless a caller changes _enabled_aed first.
_enabled_aed = anywheresoftware.b4a.keywords.Common.False;
_search_modul = anywheresoftware.b4a.keywords.Common.False;
resultTarget = new Object();
_title_activity = "";
return "";
}
public static String  _saveok() throws Exception{
// Reloads the current page, keeping the current keyword.
_loadlist();
return "";
}
public static String  _search_querysubmitted(String _query) throws Exception{
// The search view is collapsed before reloading, and a new query always starts from page 0.
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.menuItem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchkeyword = _query;
_currentpage = (int) (0);
_loadlist();
return "";
}
public static String  _loadlist() throws Exception{
clocaldatabase _cl = null;
httpjob _htreq = null;
StringUtils _su = null;
String _token = "";
String _actdata = "";
cjsonbuilder _jb = null;
String _senddata = "";
cimknetcommjob _netcom = null;
// Clearing the list and the edit and delete items matches the selection count reset below, since
// the previous rows' checkboxes are discarded.
mostCurrent._lstdata._clear();
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
_selectedcount = (int) (0);
// Search is restored only if the selection logic removed it, so it is never added twice.
if (_menu_search_is_created==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.menuItem = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent.xmlBuilder.GetDrawable("search_w"));
mostCurrent.menuItem.setSearchView(mostCurrent.searchView);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
_cl = new clocaldatabase();
_cl._initialize(processBA,mostCurrent.mainModule._sqldb);
_htreq = new httpjob();
_su = new StringUtils();
_htreq._initialize(processBA,"searchData",getObject());
// The token stored in the local database is URL-encoded as UTF-8 before being sent with the
// request.
_token = _su.EncodeUrl(_cl._getmtkn(),"UTF8");
_actdata = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,"listjualret");
_jb = new cjsonbuilder();
_jb._initialize(processBA);
// The request body is a FormParam array holding one map with the keyword and zero-based page.
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("keyword",mostCurrent._searchkeyword);
_jb._putvalue("CurrPage",_currentpage);
_jb._appendprettyjson();
_jb._closearray();
_senddata = _jb._getjsonoutput();
// Local and cloud app types use different encryption; for any other app type the JSON is sent as
// built.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_senddata = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_senddata);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_senddata = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_senddata,mostCurrent.securityModule._key_data_req);
 };
_netcom = new cimknetcommjob();
// The job's event prefix NetCom routes the reply to _netcom_jobdone, where the job name searchData
// selects _handlesearchresult.
_netcom._initialize(processBA,"NetCom",mostCurrent.appConfig._conn_type,getObject());
_netcom._sendrequest(mostCurrent.appConfig._srv_host,"searchData",_actdata,_senddata,_token);
return "";
}
public static String  _handlesearchresult(String _jsondata) throws Exception{
JSONParser _jp = null;
Map _m = null;
List _lst = null;
Map _m2 = null;
int _i = 0;
String _nama = "";
String _tanggal = "";
String _notransaksi = "";
double _total = 0;
long _date = 0;
int _totrec = 0;
String _searchkeyword_item = "";
int _totpage = 0;
List _lstparam = null;
Map _m3 = null;
_jsondata = _jsondata.substring((int) (4));
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_jsondata = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_jsondata);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_jsondata = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_jsondata,mostCurrent.securityModule._key_data_req);
 };
_jp = new JSONParser();
_jp.Initialize(_jsondata);
_m = new Map();
_m = _jp.NextObject();
_lst = new List();
// listRes holds one map per row, with nama, tanggal, notransaksi and totalakhir.
_lst.setObject((java.util.List)(_m.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
_m2 = new Map();
{
final int step30 = 1;
final int limit30 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;(step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30) ;_i = ((int)(0 + _i + step30))  ) {
_m2.setObject((Map.MyMap)(_lst.Get(_i)));
_nama = BA.ObjectToString(_m2.Get((Object)("nama")));
_tanggal = BA.ObjectToString(_m2.Get((Object)("tanggal")));
_notransaksi = BA.ObjectToString(_m2.Get((Object)("notransaksi")));
_total = mostCurrent.mutils._todouble(mostCurrent.activityBA,_m2.Get((Object)("totalakhir")));
// server dates come as yyyy-MM-dd and are shown as dd/MM/yy
DateTime.setDateFormat("yyyy-MM-dd");
_date = DateTime.DateParse(_tanggal);
DateTime.setDateFormat("dd/MM/yy");
_tanggal = DateTime.Date(_date)+" | "+_nama;
// Each row shows notransaksi as title, date and name as description, and the formatted total on
// the right; it is sized to the list width and 50 dip, while the list row height comes from
// dimensionModule.
mostCurrent._lstdata._add(_buildrow(_notransaksi,_tanggal,mostCurrent.numeric.Format(_total),mostCurrent._lstdata._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),mostCurrent.dimensionModule._list_row_height,_notransaksi);
 }
};
_lstparam = new List();
_lstparam.setObject((java.util.List)(_m.Get((Object)("FormParam"))));
_m3 = new Map();
{
final int step42 = 1;
final int limit42 = (int) (_lstparam.getSize()-1);
_i = (int) (0) ;
// If FormParam has several entries, the values from the last one win; an empty FormParam leaves
// the page count, record total and keyword at their initial values.
for (;(step42 > 0 && _i <= limit42) || (step42 < 0 && _i >= limit42) ;_i = ((int)(0 + _i + step42))  ) {
_m3.setObject((Map.MyMap)(_lstparam.Get(_i)));
_totpage = (int)(BA.ObjectToNumber(_m3.Get((Object)("TotalPage"))));
_searchkeyword_item = BA.ObjectToString(_m3.Get((Object)("Filter")));
_totrec = (int)(BA.ObjectToNumber(_m3.Get((Object)("TotalRec"))));
_currentpage = (int)(BA.ObjectToNumber(_m3.Get((Object)("CurrPage"))));
 }
};
// The keyword echoed by the server as Filter replaces the local one, so later page requests reuse
// it.
mostCurrent._searchkeyword = _searchkeyword_item;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_totrec)));
// The server's TotalPage is overwritten by a local count: 45 records at 20 per page give 45 % 20 =
// 5, so 2.25 + 1 truncated to 3 pages; 40 records give exactly 2.
if ((_totrec%mostCurrent.appConfig._limit_page_search)==0) { 
_totpage = (int) ((_totrec/(double)mostCurrent.appConfig._limit_page_search));
 }else {
_totpage = (int) ((_totrec/(double)mostCurrent.appConfig._limit_page_search)+1);
 };
// A page past the end falls back to the first page; with 0 records, 0 + 1 > 0 also resets it to 0.
if (_currentpage+1>_totpage) { 
_currentpage = (int) (0);
 };
// With one page or none, both buttons are disabled; otherwise Prev is off on the first page, Next
// is off on the last and both are on in between.
if (_totpage==1 || _totpage==0) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (_currentpage+1==1) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_currentpage+1==_totpage) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// With no records the label shows a dash; otherwise page 2 of 3 shows as Hal 2 / 3.
if (_totpage==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString(_currentpage+1)+" / "+BA.NumberToString(_totpage)));
 };
return "";
}
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
cuserutils _ut = null;
_ut = new cuserutils();
// The utility's event prefix ut routes its reply to _ut_requestaccess.
_ut._initialize(processBA,"ut",getObject());
if (_item.getId()==_menu_item_scan) { 
mostCurrent.barcodeScanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
 }else if(_item.getId()==_menu_item_showall) { 
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.menuItem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchkeyword = "";
_loadlist();
 }else if(_item.getId()==_menu_item_new) { 
// New and Edit first go through an access request; the type requested comes back in the reply and
// decides which branch the resumable sub takes.
_ut.requestAccess("mReturJual","New");
 }else if(_item.getId()==_menu_item_edit) { 
_ut.requestAccess("mReturJual","Edit");
 }else if(_item.getId()==_menu_item_del) { 
_deletelist();
 };
return "";
}
public static void  _ut_requestaccess(cuserutils _res) throws Exception{
new ResumableSub_ut_RequestAccess(null,_res).resume(processBA, null);
}
public boolean _onCreateOptionsMenu(Menu menu) {
    // Raises activity_createmenu with the menu wrapped, returning true only when the script
    // defines that sub.
    if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
        return true;
    }
    return false;
}

// Handles the access check result; editing waits for the password dialog before opening the form.
public static class ResumableSub_ut_RequestAccess extends BA.ResumableSub {
String _data = "";
String[] _outdata = null;
String _access = "";
String _kode = "";
int _result = 0;
atvjualretur parent;
cuserutils _res;

public ResumableSub_ut_RequestAccess(atvjualretur parent,cuserutils _res) {
this.parent = parent;
this._res = _res;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and continues; a break leaves the switch and returns, either
    // ending the run or suspending it until WaitFor resumes it at state 18.
    while (true) {
        switch (state) {
            case -1:
break;

case 0:
this.state = 1;
_data = "";
_outdata = new String[(int) (2)];
Arrays.fill(_outdata,"");
_data = _res.serverResponse;
continue;

case 1:
this.state = 4;
// An error response or a failed parse sends the machine to state 3 or 6, whose break ends the
// routine without opening anything.
if (mostCurrent.mutils._iserrorresponse(mostCurrent.activityBA,_data)) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
if (!mostCurrent.mutils._parseaccessresponse(mostCurrent.activityBA,_data,_outdata)) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
break;

case 7:
this.state = 8;
_access = "";
// Slot 1 of the two-element array filled by _parseaccessresponse holds the granted access type;
// any value other than New or Edit ends the routine.
_access = _outdata[(int) (1)];
continue;

case 8:
this.state = 17;
if ((_access).equals("New")) { 
this.state = 10;
continue;
}
if ((_access).equals("Edit")) { 
this.state = 12;
}
continue;

case 10:
this.state = 17;
// New opens the form in add mode right away, without checking any row.
mostCurrent.jualReturAeActivity._savemode = mostCurrent.mutils._mode_simpan_tambah;
Common.StartActivity(processBA,(Object)(mostCurrent.jualReturAeActivity.getObject()));
continue;

case 12:
this.state = 13;
_kode = "";
// Edit uses the selected row's value as the key and stores it in the form's _keynumber_old before
// the check.
_kode = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
mostCurrent.jualReturAeActivity._savemode = mostCurrent.mutils._mode_simpan_edit;
mostCurrent.jualReturAeActivity._keynumber_old = _kode;
// Suspends until cekModulTerbuka completes; resume re-enters at state 18 with its integer result
// in result[0].
Common.WaitFor("complete", processBA, this, mostCurrent.caccUtils.cekModulTerbuka(_kode,mostCurrent._tablename));
this.state = 18;
break;

case 13:
this.state = 16;
// Only a result of 0 opens the form; any other result ends the routine without opening it.
if (_result==0) { 
this.state = 15;
}
continue;

case 15:
this.state = 16;
Common.StartActivity(processBA,(Object)(mostCurrent.jualReturAeActivity.getObject()));
continue;

case 16:
this.state = 17;
continue;

case 17:
this.state = -1;
continue;

case 18:
this.state = 13;
_result = (Integer) result[0];
continue;

default:
continue;
            }
            return;
        }
    }
}

// Asks for confirmation, checks each selected row and sends the delete request.
public static class ResumableSub_DeleteList extends BA.ResumableSub {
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
atvjualretur parent;

public ResumableSub_DeleteList(atvjualretur parent) {
this.parent = parent;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
break;

case 0:
this.state = 1;
_iret = 0;
// The dialog blocks until answered; choosing the second button, Tidak, returns CANCEL and state
// 3's break ends the routine.
_iret = Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"),BA.ObjectToCharSequence(mostCurrent.appConfig._app_name),"Ya","Tidak","",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
continue;

case 1:
this.state = 4;
if (_iret==Common.DialogResponse.CANCEL) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
break;

case 4:
this.state = 5;
_lst = new List();
_lst = mostCurrent._lstdata.getCheckedItems();
_cl = new clocaldatabase();
_cl._initialize(processBA,mostCurrent.mainModule._sqldb);
_htjob = new httpjob();
_actdata = "";
_senddata = "";
_token = "";
_su = new StringUtils();
_ph = new Phone();
_dev_id = "";
// The device id combines the phone model and the Android id, and is sent with each row to delete.
_dev_id = "MOB-"+_ph.getModel()+"-"+_ph.GetSettings("android_id");
_htjob._initialize(processBA,"deleteData",atvjualretur.getObject());
_token = _cl._getmtkn();
_token = _su.EncodeUrl(_token,"UTF8");
_jb = new cjsonbuilder();
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("keyword",mostCurrent._searchkeyword);
_jb._putvalue("CurrPage",_currentpage);
_jb._appendprettyjson();
// The FormParam map with keyword and page comes first, then a DeleteList array where each checked
// row becomes one map.
_jb._startnextarray("DeleteList");
_jb._initjsonmap();
continue;

case 5:
this.state = 16;
step30 = 1;
// With no checked rows the limit is -1 and state 23 skips straight to state 16, so the request is
// still sent with no rows.
limit30 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
this.state = 23;
continue;

case 7:
this.state = 8;
// Each checked row is checked in turn, suspending until the check completes and resuming at state
// 25 with the result.
Common.WaitFor("complete", processBA, this, mostCurrent.caccUtils.cekModulTerbuka(BA.ObjectToString(_lst.Get(_i)),mostCurrent._tablename));
this.state = 25;
break;

case 8:
this.state = 11;
// A result of 1 for any row moves to state 10, whose break ends the whole routine, so no request
// is sent for any row.
if (_result==1) { 
this.state = 10;
}
continue;

case 10:
this.state = 11;
break;

case 11:
this.state = 12;
_jb._putvalue("notransaksi",_lst.Get(_i));
_jb._putvalue("compname",_dev_id);
continue;

case 12:
this.state = 15;
// A map is appended after every row but the last; the last is appended by appendprettyjson in
// state 16. With two rows, row 0 is put and appended, then row 1 is put and closed out in state
// 16.
if (_i<_lst.getSize()-1) { 
this.state = 14;
}
continue;

case 14:
this.state = 15;
_jb._appendobjectjson();
continue;

case 15:
this.state = 24;
continue;

case 16:
this.state = 17;
_jb._appendprettyjson();
_jb._closearray();
_senddata = _jb._getjsonoutput();
continue;

case 17:
this.state = 22;
// The same app-type rule as _loadlist picks the encryption; other types send the JSON as built.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
this.state = 19;
continue;
}
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
this.state = 21;
}
continue;

case 19:
this.state = 22;
_senddata = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_senddata);
continue;

case 21:
this.state = 22;
_senddata = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_senddata,mostCurrent.securityModule._key_data_req);
continue;

case 22:
this.state = -1;
_actdata = "deljualret";
_actdata = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,_actdata);
_netcom = new cimknetcommjob();
_netcom._initialize(processBA,"NetCom",mostCurrent.appConfig._conn_type,atvjualretur.getObject());
// The reply arrives at _netcom_jobdone as the deleteData job; the selection count is reset now,
// while the list itself is reloaded by _handledeleteresult.
_netcom._sendrequest(mostCurrent.appConfig._srv_host,"deleteData",_actdata,_senddata,_token);
_selectedcount = (int) (0);
break;

case 23:
this.state = 16;
// Loop test for the row index; once it passes the last row, control goes to state 16 to close the
// JSON.
if ((step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30)) { 
this.state = 7;
}
continue;

case 24:
this.state = 23;
_i = ((int)(0 + _i + step30)) ;
continue;

case 25:
this.state = 8;
_result = (Integer) result[0];
continue;

default:
continue;
            }
            return;
        }
    }
}
}
