/*
 * Shows a paged daily sales recap report. Each list row is one day with its transaction count,
 * total, and cash and credit payments, with grand totals and page navigation below. The lifecycle
 * code builds a process-wide BA once, waits for the first real layout, then raises globals,
 * activity_create and activity_resume, which the static underscore methods handle through
 * mostCurrent. Filter values live in static fields, are restored from and written to stateManager,
 * and are sent by _loaddata as a JSON request that is encrypted for some app types. The reply
 * arrives later in _netcom_jobdone, and _parseresult fills the list, totals, subtitle and
 * prev/next buttons, resetting currentPage when it is past the last page.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import anywheresoftware.b4a.objects.ViewWrapper;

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
 * Each instance is one screen. The static fields hold process-wide state that outlives a recreated
 * instance, and mostCurrent names the instance whose views the static handlers act on.
 */
public class atvlapjualharian extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while the screen is
	 * paused. The static handlers dereference it without a check, so they expect to run only while
	 * the screen is active.
	 */
	public static atvlapjualharian mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a nonzero width. onCreate resets it, so every new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in the process has run. It is passed to that event
	 * as the first-time flag, then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process in onCreate and reused by later instances. Events, hooks and pause
	 * state all go through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it if
     * it is still alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null means the handler lookup has not been done yet. After the first key press the answer is
     * cached so later presses skip the lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    	public static boolean _search_modul = false;
	public static Object processLock = null;
	public static String _title_activity = "";
/**
 * Zero-based page index sent as CurrPage. Each reply overwrites it, and the label shows
 * currentPage+1.
 */
public static int currentPage = 0;
/**
 * Sent as "keyword". Barcode scans and search queries set it, and _parseresult replaces it with
 * the server's Filter value after every reply.
 */
public static String searchKeyword = "";
/**
 * Menu id of the Filter item. _globals sets it to 4, _activity_createmenu uses it to add the item,
 * and _toolbar_menuitemclick compares against it.
 */
public static int _menu_item_filter = 0;
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
/**
 * Reset to 0 on every load and in _globals.
 */
public static int selectedCount = 0;
/**
 * Start and end of the report period as tick values. They are restored from the keys dtTglAwal and
 * dtTglSampai, formatted for the request, and shown in the toolbar subtitle.
 */
public static long dateFrom = 0L;
public static long dateTo = 0L;
/**
 * Supplier and transaction-number ranges, stored under the sKdSupel and sNoTrans keys. Each is an
 * empty string when nothing was stored.
 */
public static String supplierCodeFrom = "";
public static String supplierCodeTo = "";
public static String transNoFrom = "";
public static String transNoTo = "";
public Common __c = null;
/**
 * These view and helper wrappers are recreated by _globals each time the screen is created, before
 * activity_create configures them.
 */
public ACToolbarDarkWrapper _toolbar = null;
public ABZxing barcodeScanner = null;
public AHNumeric numericFormatter = null;
public ACActionBar actionBar = null;
public ACSearchViewWrapper searchView = null;
public ACMenuItemWrapper menuItemFilter = null;
public XmlLayoutBuilder xmlBuilder = null;
public ccustomlistview _lstdata = null;
public IconButtonWrapper _butprev = null;
public IconButtonWrapper _butnext = null;
public PanelWrapper _pnlnav = null;
public PanelWrapper _pnltot = null;
public LabelWrapper _lblsubtot = null;
public LabelWrapper _lblsubbyr = null;
public LabelWrapper _lblnavinfo = null;
public PanelWrapper _pnlnavblok = null;
public cdialogfilterjual filterDialog = null;
/**
 * References to other modules start here. Through them the code reaches appConfig for colours,
 * locale, page size and decimal digits, securityModule for encryption, stateManager for stored
 * settings, and mainUtils and dateUtils for formatting.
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
public mutils mainUtils = null;
public atvmasteritemretur itemReturnMasterScreen = null;
public atvmobileprinter mobilePrinterActivity = null;
public atvakunkasmasukae akunKasMasukAeActivity = null;
public atvbeliretur purchaseReturnActivity = null;
public atvmastersatuan masterSatuanActivity = null;
public atvlapitemkartustok lapItemKartuStokActivity = null;
public atvbayarhutangae bayarHutangAeActivity = null;
public msecurity securityModule = null;
public atvlapneraca balanceSheetPage = null;
public atvbeli beliActivity = null;
public atvlapjualitemretur salesReturnItemReportScreen = null;
public atvnotification notificationActivity = null;
public atvlapbukubesar generalLedgerPage = null;
public maccutils accUtils = null;
public atvakundaftarjurnalae akunDaftarJurnalAeActivity = null;
public atvmasteritemae itemAePage = null;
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
public atvmastersupplier masterSupplierScreen = null;
public atvmastersales masterSalesActivity = null;
public atvmastermerek masterBrandScreen = null;
public atvopnameitem opnameItemActivity = null;
public atvopnameitemae opnameItemAeActivity = null;
public atvjualretur jualReturActivity = null;
public atvnotificationae notificationAeActivity = null;
public atvbyrpiutangae byrPiutangAeActivity = null;
public atvlaphutangbayar lapHutangBayarActivity = null;
public atvloginketoko loginToStoreScreen = null;
public atvakundataperkiraan accountChartPage = null;
public atvmasterjenisae masterTypeEntryScreen = null;
public atvlapjualharianchart dailySalesChartPage = null;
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
public atvmasteritemreturbeli itemReturnPurchasePage = null;
public atvlapjual lapJualActivity = null;
public atvinfoabout aboutInfoScreen = null;
public statemanager stateManager = null;
public mdimension dimensionModule = null;
public atvmastermerekae masterMerekAeActivity = null;
public atvlapjualbulananchart lapJualBulananChartActivity = null;
public atvlaplabarugichart lapLabaRugiChartActivity = null;
public atvakundataperkiraanae accountChartAePage = null;
public atvakunkaskeluarae akunKasKeluarAeActivity = null;
public atvmasterjenis masterJenisActivity = null;
public atvlappiutangjt lapPiutangJtActivity = null;
public atvlapjualitemterbaikchart bestSellingItemChartPage = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in a process builds processBA, loads this class's handler subs
		// and sets the device scale from the display density. Later instances reuse all of that.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlapjualharian");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvlapjualharian).");
				p.finish();
			}
		}
        // The screen is marked paused and activityBA is dropped until afterFirstLayout builds a
        // new one, so no event targets a layout that has not been measured yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so WaitForLayout polls again for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is handed to the starter helper and, when the helper returns true, is also
        // posted to run after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
/**
 * Polls every 5 ms until the root layout has a width. It then pins the measured size into the
 * layout params and runs afterFirstLayout once.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		// Once the first layout has been handled, further postings of this runnable do nothing.
		if (afterFirstLayout)
			return;
		// A paused screen has no current instance, so the poll stops.
		if (mostCurrent == null)
			return;
		// A width of 0 means the layout has not been measured yet, so the poll reschedules itself
		// instead of proceeding.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Pinning the measured height and width into the params lets activity_create read real
		// sizes, such as the width used to centre the navigation block.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout
				.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout
				.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Builds activityBA for this instance, then raises events in a fixed order: globals,
 * activity_create, activity_resume. globals must come first because it creates the wrapper objects
 * that activity_create configures.
 */
private void afterFirstLayout() {
    // An instance replaced before its layout finished stops here.
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlapjualharian");
    // Published as a weak reference so process-level code can reach the current screen without
    // keeping it alive.
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for the views this instance creates.
        ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // In shell mode, SHELL is raised once per process and CREATE carries the runtime objects, then
    // the activity wrapper is rebound to the shell.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst) {
			processBA.raiseEvent2(null, true, "SHELL", false);		    }
		processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvlapjualharian", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    // Process globals are set before screen globals, and both before activity_create.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (atvlapjualharian) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after create, so every later creation reports false.
		isFirst = false;
		// activity_create may have let another instance become current, in which case the resume
		// step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvlapjualharian) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called by reflection so the menu is
        // rebuilt now that create has run. Any failure is only printed.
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
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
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
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false shows no menu when nothing was added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Items flagged addToBar are asked to show on the action bar, through
				        // reflection so older APIs are unaffected.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so an item named "mnuX" raises
			// "mnux_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This is the id the code treats as the action-bar home button. It raises
    // activity_actionbarhomeclick, whose handler here finishes the screen.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's return value is ignored, and the menu is always reported as ready to show.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Forwarded only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each item gets its own listener holding its lowercased event name. A click raises that name
	 * with "_click" appended, passing the item title as the sender.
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
    /**
     * The class is passed as the event target to the filter dialog and network jobs, so their
     * events come back to the static handlers here.
     */
    public static Class<?> getObject() {
		return atvlapjualharian.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Keys go first to the hook, then to activity_keypress if it exists, and otherwise to the
        // default handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above, Back is posted to the handler and reported as consumed at once.
            // runDirectly later decides whether the screen finishes.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
				// Any other key asks the handler synchronously. A false result falls through to
				// the default handling.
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
         * A null or true handler result consumes the key. A false result on Back finishes the
         * screen here, and a false result on any other key returns false.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same order as onKeyDown, using activity_keyup and its own cached lookup.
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
		// Stores the new intent so later getIntent calls return it rather than the original one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Instances that never finished create or were already replaced skip the rest.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvlapjualharian) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared here, so static handlers must not run until onResume sets it again.
        mostCurrent = null;

        // A finishing screen is not remembered, so a new instance will not try to finish it again.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the remembered instance when any instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // The resume event is posted only after create has completed. On first start,
        // afterFirstLayout raises it itself.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
 /**
  * Runs later on the handler and raises activity_resume only if the instance that posted it is
  * still mostCurrent. A resume queued by an instance that has since paused or been replaced is
  * dropped.
  */
 private static class ResumeMessage implements Runnable {
 		private final WeakReference<Activity> activity;
 		public ResumeMessage(Activity activity) {
 			this.activity = new WeakReference<Activity>(activity);
 		}
		public void run() {
			atvlapjualharian mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvlapjualharian) Resume **");
		    if (mc != mostCurrent)
		        return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result is handed to processBA first, then hooks see only the request and result
        // codes, not the data.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        // Raises the globals event, which _globals handles to create this screen's objects.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // activity_permissionresult is raised once per permission. A grant result of 0, the
        // platform's granted value, is reported as true, and anything else as false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true,
                o);
        }
            
    }

public static void initializeProcessGlobals() {
             try {
                // Calls main's initializeProcessGlobals by reflection. Any failure, including a
                // missing class or method, is rethrown as RuntimeException and stops creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the layout, styles the views, sets the toolbar and menu listener, prepares the filter
 * dialog and nav icons, restores the saved filter and starts the first load.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpnext = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpprev = null;
// LoadLayout must run before the styling below, because the styled views belong to the loaded
// layout.
mostCurrent._activity.LoadLayout("atvreport",mostCurrent.activityBA);
// Every number shown on this screen goes through this formatter, using the app locale.
mostCurrent.numericFormatter.Initialize2(mostCurrent.appConfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstdata._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._pnltot.setColor(mostCurrent.appConfig._app_lappnl_color);
mostCurrent._pnlnav.setColor(mostCurrent.appConfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// A blank or whitespace-only title falls back to the default report title.
if ((_title_activity).trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Laporan Penjualan Rekap Harian"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
// The dialog is registered with the event prefix "dialogFilter", so its result raises
// _dialogfilter_dialogreturn here.
mostCurrent.filterDialog._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"dialogFilter");
mostCurrent.filterDialog._xkomponen();
_bmpnext = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The next and previous icons come from the assets next_24.png and prev_24.png. Each button gets a
// single-space caption and 3 px of icon padding.
_bmpnext.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next_24.png").getObject()));
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(BA.ObjectToBoolean(false),(android.graphics.drawable.Drawable)(_bmpnext.getObject()));
_bmpprev = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmpprev.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev_24.png").getObject()));
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(BA.ObjectToBoolean(false),(android.graphics.drawable.Drawable)(_bmpprev.getObject()));
// center the navigation block horizontally
mostCurrent._pnlnavblok.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._pnlnavblok.getWidth()/(double)2));
mostCurrent._lblsubtot.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence(mostCurrent.numericFormatter.Format(0)));
// The totals label sits 10 dip in, at top 0, 95% of the activity width wide and 30 dip high. The
// payments label below is placed at its top plus its height, 30 dip.
mostCurrent._lblsubtot.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._lblsubbyr.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblsubbyr.setText(BA.ObjectToCharSequence(mostCurrent.numericFormatter.Format(0)));
mostCurrent._lblsubbyr.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._lblsubtot.getTop()+mostCurrent._lblsubtot.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// restore the last filter values, defaulting to today
dateFrom = (long)(Double.parseDouble(mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"dtTglAwal",BA.NumberToString(mostCurrent.dateUtils._sethour(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0))))));
dateTo = (long)(Double.parseDouble(mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"dtTglSampai",BA.NumberToString(mostCurrent.dateUtils._sethour(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (23))))));
mostCurrent.supplierCodeFrom = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sKdSupelAwal","");
mostCurrent.supplierCodeTo = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sKdSupelSampai","");
mostCurrent.transNoFrom = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sNoTransAwal","");
mostCurrent.transNoTo = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sNoTransSampai","");
// The first load uses the restored filter and page 0, which _globals set earlier.
_loaddata();
return "";
}
/**
 * Rebuilds the menu with a single Filter item under id _menu_item_filter and the search_w icon.
 * The final setShowAsAction call replaces the flags passed to Add2, so the item always shows.
 */
public static String  _activity_createmenu(ACMenuWrapper _menu) throws Exception{
ACMenuItemWrapper _it = null;
_menu.Clear();
_it = new ACMenuItemWrapper();
_menu.Add2(_menu_item_filter,(int)(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM+ACMenuItemWrapper.SHOW_AS_ACTION_WITH_TEXT),BA.ObjectToCharSequence("Filter"),mostCurrent.xmlBuilder.GetDrawable("search_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Settings are written only when the user closed the screen. The _setsetting calls in
// _dialogfilter_dialogreturn record values, and this call saves them.
if (_userclosed) { 
mostCurrent.stateManager._savesettings(mostCurrent.activityBA);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _bcscan_barcodefound(String _barcodetext,String _format) throws Exception{
// The scanned text becomes the search keyword, and the result restarts from the first page.
mostCurrent.searchKeyword = _barcodetext;
currentPage = (int) (0);
_loaddata();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
public static String  _butbarcode_click() throws Exception{
// The event prefix "BCScan" routes results to _bcscan_barcodefound and _bcscan_canceled.
mostCurrent.barcodeScanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
public static String  _butnext_click() throws Exception{
// There is no bound check here. _parseresult disables Next on the last page and Prev on the first,
// and resets to page 0 when the reply's page is beyond the count.
currentPage = (int) (currentPage+1);
_loaddata();
return "";
}
public static String  _butprev_click() throws Exception{
currentPage = (int) (currentPage-1);
_loaddata();
return "";
}
/**
 * Builds one white row panel. The date (lbl1) sits top-left with the count (lbl4) 20 dip below it,
 * and the total (lbl2) sits right-aligned with the payments (lbl5) 20 dip below it. For example, a
 * 1080 px width at scale 3 puts lbl2 at 1080 - 480 = 600 px, 450 px wide, leaving a 30 px right
 * margin.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createrowpanel(String _ltxt1,String _ltxt2,String _ltxt3,String _ltxt4,String _ltxt5,int _width,int _height) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl4 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl5 = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl4 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl5 = new anywheresoftware.b4a.objects.LabelWrapper();
_pn.Initialize(mostCurrent.activityBA,"");
_pn.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl1.Initialize(mostCurrent.activityBA,"");
_lbl1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbl1.setText(BA.ObjectToCharSequence(_ltxt1));
_lbl1.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lbl1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl4.Initialize(mostCurrent.activityBA,"");
_lbl4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbl4.setText(BA.ObjectToCharSequence(_ltxt4));
_lbl4.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lbl4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbl2.setText(BA.ObjectToCharSequence(_ltxt2));
_lbl2.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lbl2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// Reflection calls setSingleLine(true) on the total label, keeping it to one line in its 150 dip
// width.
_r.Target = (Object)(_lbl2.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(true),"java.lang.boolean");
_lbl3.Initialize(mostCurrent.activityBA,"");
_lbl3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbl3.setText(BA.ObjectToCharSequence(_ltxt3));
_lbl3.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lbl3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lbl5.Initialize(mostCurrent.activityBA,"");
_lbl5.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbl5.setText(BA.ObjectToCharSequence(_ltxt5));
_lbl5.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lbl5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// Every label is _height minus 4 dip tall, so the stacked labels overlap. Top gravity keeps each
// text at its own top edge.
_pn.AddView((android.view.View)(_lbl1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_pn.AddView((android.view.View)(_lbl4.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_lbl1.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_pn.AddView((android.view.View)(_lbl2.getObject()),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))),_lbl1.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_pn.AddView((android.view.View)(_lbl5.getObject()),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (310))),(int) (_lbl2.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
return _pn;
}
/**
 * Copies the dialog's values into the static filter fields and stores them under the same keys
 * activity_create reads, then reloads from page 0.
 */
public static String  _dialogfilter_dialogreturn(int _dialogresult) throws Exception{
dateFrom = mostCurrent.filterDialog._gettglawal();
dateTo = mostCurrent.filterDialog._gettglakhir();
mostCurrent.supplierCodeFrom = mostCurrent.filterDialog._getsupelawal();
mostCurrent.supplierCodeTo = mostCurrent.filterDialog._getsupelsampai();
mostCurrent.transNoFrom = mostCurrent.filterDialog._getnotrsawal();
mostCurrent.transNoTo = mostCurrent.filterDialog._getnotrssampai();
// persist the chosen filter
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sNoTransAwal",mostCurrent.transNoFrom);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sNoTransSampai",mostCurrent.transNoTo);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"dtTglAwal",BA.NumberToString(dateFrom));
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"dtTglSampai",BA.NumberToString(dateTo));
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sKdSupelAwal",mostCurrent.supplierCodeFrom);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sKdSupelSampai",mostCurrent.supplierCodeTo);
currentPage = (int) (0);
_loaddata();
return "";
}
/**
 * Only sends the request and does not wait. The list is cleared first, so it stays empty until
 * _parseresult runs for the reply.
 */
public static String  _loaddata() throws Exception{
clocaldatabase _ldb = null;
httpjob _hjob = null;
anywheresoftware.b4a.objects.StringUtils _sutils = null;
String _str = "";
String _strkey = "";
cjsonbuilder _cjsonb = null;
String _jsonstr = "";
cimknetcommjob _ncomm = null;
mostCurrent._lstdata._clear();
selectedCount = (int) (0);
_ldb = new clocaldatabase();
// The local database wraps main's sqldb and supplies the token from _getmtkn. The token is
// URL-encoded as UTF8 and passed last to _sendrequest.
_ldb._initialize(processBA,mostCurrent.mainModule._sqldb);
_hjob = new httpjob();
_sutils = new anywheresoftware.b4a.objects.StringUtils();
_hjob._initialize(processBA,"searchData",getObject());
_str = _sutils.EncodeUrl(_ldb._getmtkn(),"UTF8");
// The request key is the report name "lapjualharian" encrypted by the security module.
_strkey = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,"lapjualharian");
// request parameters: {"FormParam":[{...}]}
_cjsonb = new cjsonbuilder();
_cjsonb._initialize(processBA);
_cjsonb._beginarray("FormParam");
_cjsonb._initjsonmap();
// The dates go through _formatdbdate for the database format, and CurrPage is sent zero-based.
_cjsonb._putvalue("keyword",mostCurrent.searchKeyword);
_cjsonb._putvalue("keytglawal",mostCurrent.mainUtils._formatdbdate(mostCurrent.activityBA,dateFrom));
_cjsonb._putvalue("keytglsampai",mostCurrent.mainUtils._formatdbdate(mostCurrent.activityBA,dateTo));
_cjsonb._putvalue("keynotrd1",mostCurrent.transNoFrom);
_cjsonb._putvalue("keynotrd2",mostCurrent.transNoTo);
_cjsonb._putvalue("keysupel1",mostCurrent.supplierCodeFrom);
_cjsonb._putvalue("keysupel2",mostCurrent.supplierCodeTo);
_cjsonb._putvalue("CurrPage",currentPage);
_cjsonb._appendprettyjson();
_cjsonb._closearray();
_jsonstr = _cjsonb._getjsonoutput();
// AppType is compared as a string with the text of the type constants. Local apps use
// encryptDataUrlSafe, cloud apps use encryptWithKey with _key_data_req, and any other type sends
// the JSON unencrypted. _parseresult mirrors this choice.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_jsonstr = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_jsonstr);
 }else 
{ if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_jsonstr = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_jsonstr,mostCurrent.securityModule._key_data_req);
 }}
;
_ncomm = new cimknetcommjob();
// The event name "NetCom" routes completion to _netcom_jobdone, and the job name "searchData"
// matches the check there.
_ncomm._initialize(processBA,"NetCom",mostCurrent.appConfig._conn_type,getObject());
_ncomm._sendrequest(mostCurrent.appConfig._srv_host,"searchData",_strkey,_jsonstr,_str);
return "";
}
/**
 * Called back by a selection screen with a tag. The dialog's selector key decides which bound the
 * chosen value fills, and the key is then cleared. Tags other than sc_sup and sc_jual are ignored.
 */
public static String  _getresult(String _tag,Object _result) throws Exception{
miposutils._tdatasupel _rs = null;
miposutils._theaderitem _h = null;
if ((_tag).equals("sc_sup")) { 
_rs = (miposutils._tdatasupel)(_result);
// Any selector key other than "SupelAwal" fills the upper supplier bound.
if ((mostCurrent.filterDialog._getselectorkey()).equals("SupelAwal")) { 
mostCurrent.filterDialog._setsupelawal(_rs.kode);
 }else {
mostCurrent.filterDialog._setsupelsampai(_rs.kode);
 };
mostCurrent.filterDialog._setselectorkey("");
 }else if((_tag).equals("sc_jual")) { 
_h = (miposutils._theaderitem)(_result);
// Likewise, any key other than "NoTrsAwal" fills the upper transaction-number bound.
if ((mostCurrent.filterDialog._getselectorkey()).equals("NoTrsAwal")) { 
mostCurrent.filterDialog._setnotrsawal(_h.notransaksi);
 }else {
mostCurrent.filterDialog._setnotrssampai(_h.notransaksi);
 };
mostCurrent.filterDialog._setselectorkey("");
 };
return "";
}
/**
 * Runs before activity_create on every creation, with new wrapper objects and zeroed filter and
 * paging state. activity_create then restores the filter from stateManager, so these zeros last
 * only until then.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent.barcodeScanner = new com.AB.ABZxing.ABZxing();
mostCurrent.numericFormatter = new de.amberhome.locale.AHNumeric();
mostCurrent.actionBar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent.searchView = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent.menuItemFilter = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent.xmlBuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lstdata = new ccustomlistview();
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltot = new anywheresoftware.b4a.objects.PanelWrapper();
currentPage = (int) (0);
mostCurrent.searchKeyword = "";
_menu_item_filter = (int) (4);
_menu_del_is_created = false;
_menu_search_is_created = false;
selectedCount = (int) (0);
mostCurrent._lblsubtot = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsubbyr = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent.filterDialog = new cdialogfilterjual();
dateFrom = 0L;
dateTo = 0L;
mostCurrent.supplierCodeFrom = "";
mostCurrent.supplierCodeTo = "";
mostCurrent.transNoFrom = "";
mostCurrent.transNoTo = "";
return "";
}
public static String  _netcom_jobdone(cimknetcommjob _ncomm) throws Exception{
// The progress dialog is hidden for any job. Only "searchData" replies that are not errors and
// pass the validity check are parsed, and others are dropped silently.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_ncomm._jobname).equals("searchData")) { 
if (mostCurrent.mainUtils._iserrorresponse(mostCurrent.activityBA,_ncomm._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent.mainUtils._isvalidresponse(mostCurrent.activityBA,_ncomm._responsetext)) { 
_parseresult(_ncomm._responsetext);
 };
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
// Process-wide defaults. An empty title makes activity_create use the default report title.
_search_modul = false;
processLock = new Object();
_title_activity = "";
return "";
}
public static String  _saveok() throws Exception{
// Reloads with the current filter, keyword and page unchanged.
_loaddata();
return "";
}
public static String  _search_querysubmitted(String _query) throws Exception{
// Collapses the search view and its menu item, then searches from the first page with the
// submitted query.
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.menuItemFilter.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.searchKeyword = _query;
currentPage = (int) (0);
_loaddata();
return "";
}
/**
 * Decrypts the reply the same way _loaddata encrypted the request, then reads its root JSON
 * object. Each listRes entry becomes a list row, and FormParam supplies the totals and paging.
 */
public static String  _parseresult(String _res) throws Exception{
String _strcomplate = "";
String _strdaata = "";
anywheresoftware.b4a.objects.collections.JSONParser _md = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _listdata = null;
anywheresoftware.b4a.objects.collections.Map _ml = null;
String _tgltrx = "";
String _notrx = "";
double _tjumlahtrx = 0;
double _ttotalakhir = 0;
double _tjumlahtunai = 0;
double _tjumlahkredit = 0;
long _newdate = 0L;
String _sjumlahtrx = "";
String _stotalakhir = "";
String _sbayar = "";
double _totalitem = 0;
double _totalakhir = 0;
double _totaltunai = 0;
double _totalkredit = 0;
anywheresoftware.b4a.objects.collections.List _listform = null;
anywheresoftware.b4a.objects.collections.Map _mf = null;
int _tpage = 0;
String _strfilter = "";
int _trow = 0;
int _povrpage = 0;
// skip the 4-character prefix of the response
_strcomplate = _res.substring((int) (4));
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_strdaata = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_strcomplate);
 }else 
{ if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_strdaata = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_strcomplate,mostCurrent.securityModule._key_data_req);
 }else {
// For any other app type the text is taken as plain JSON.
_strdaata = _strcomplate;
 }};
_md = new anywheresoftware.b4a.objects.collections.JSONParser();
_md.Initialize(_strdaata);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _md.NextObject();
_listdata = new anywheresoftware.b4a.objects.collections.List();
_listdata.setObject((java.util.List)(_m.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
_ml = new anywheresoftware.b4a.objects.collections.Map();
{
final int step31 = 1;
final int limit31 = (int) (_listdata.getSize()-1);
// One row is added per listRes element, with i running from 0 to size-1. An empty list gives a
// limit of -1 and adds no rows.
for (int _i = (int) (0) ; (step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31); _i = ((int)(0 + _i + step31)) ) {
_ml.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listdata.Get(_i)));
_tgltrx = BA.ObjectToString(_ml.Get((Object)("namapel")));
_tgltrx = BA.ObjectToString(_ml.Get((Object)("tanggal")));
_notrx = BA.ObjectToString(_ml.Get((Object)("notransaksi")));
// Each amount goes through _todouble before rounding.
_tjumlahtrx = mostCurrent.mainUtils._todouble(mostCurrent.activityBA,_ml.Get((Object)("jmltransaksi")));
_ttotalakhir = mostCurrent.mainUtils._todouble(mostCurrent.activityBA,_ml.Get((Object)("totalakhir")));
_tjumlahtunai = mostCurrent.mainUtils._todouble(mostCurrent.activityBA,_ml.Get((Object)("jmlbyar_tunai")));
_tjumlahkredit = mostCurrent.mainUtils._todouble(mostCurrent.activityBA,_ml.Get((Object)("jmlbayr_kredit")));
// A yyyy-MM-dd value is reformatted to dd/MM/yy. Because the date format is global, it stays
// dd/MM/yy after this loop for any later date call.
DateTime.setDateFormat("yyyy-MM-dd");
_newdate = DateTime.DateParse(_tgltrx);
DateTime.setDateFormat("dd/MM/yy");
_tgltrx = DateTime.Date(_newdate);
_tjumlahtrx = anywheresoftware.b4a.keywords.Common.Round2(_tjumlahtrx,mostCurrent.appConfig._digit_dec_global);
_ttotalakhir = anywheresoftware.b4a.keywords.Common.Round2(_ttotalakhir,mostCurrent.appConfig._digit_dec_global);
_tjumlahtunai = anywheresoftware.b4a.keywords.Common.Round2(_tjumlahtunai,mostCurrent.appConfig._digit_dec_global);
_tjumlahkredit = anywheresoftware.b4a.keywords.Common.Round2(_tjumlahkredit,mostCurrent.appConfig._digit_dec_global);
_tgltrx = "Tgl :  "+_tgltrx;
_sjumlahtrx = "Jml Trs : "+mostCurrent.numericFormatter.Format(_tjumlahtrx);
_stotalakhir = "Total Trs : "+mostCurrent.numericFormatter.Format(_ttotalakhir);
_sbayar = "Byr.Tunai : "+mostCurrent.numericFormatter.Format(_tjumlahtunai)+"  Byr.Kredit : "+mostCurrent.numericFormatter.Format(_tjumlahkredit);
// The row panel is built at the list's current width, and the entry's value is the row's
// notransaksi.
mostCurrent._lstdata._add(_createrowpanel(_tgltrx,_stotalakhir,"",_sjumlahtrx,_sbayar,mostCurrent._lstdata._asview().getWidth(),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),_notrx);
 }
};
// paging info and totals come back in "FormParam"
_listform = new anywheresoftware.b4a.objects.collections.List();
_listform.setObject((java.util.List)(_m.Get((Object)("FormParam"))));
_mf = new anywheresoftware.b4a.objects.collections.Map();
{
final int step64 = 1;
final int limit64 = (int) (_listform.getSize()-1);
// Each FormParam entry overwrites the previous one, so the last entry wins. With no entries the
// totals and row count stay 0 and currentPage keeps its value.
for (int _row = (int) (0) ; (step64 > 0 && _row <= limit64) || (step64 < 0 && _row >= limit64); _row = ((int)(0 + _row + step64)) ) {
_mf.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listform.Get(_row)));
_povrpage = (int)(BA.ObjectToNumber(_mf.Get((Object)("TotalPage"))));
_strfilter = BA.ObjectToString(_mf.Get((Object)("Filter")));
_trow = (int)(BA.ObjectToNumber(_mf.Get((Object)("TotalRec"))));
currentPage = (int)(BA.ObjectToNumber(_mf.Get((Object)("CurrPage"))));
_totalitem = BA.ObjectToNumber(_mf.Get((Object)("TotalItem")));
_totalakhir = BA.ObjectToNumber(_mf.Get((Object)("TotalAkhir")));
_totaltunai = BA.ObjectToNumber(_mf.Get((Object)("TotalTunai")));
_totalkredit = BA.ObjectToNumber(_mf.Get((Object)("TotalKredit")));
 }
};
_totalitem = anywheresoftware.b4a.keywords.Common.Round2(_totalitem,mostCurrent.appConfig._digit_dec_global);
_totalakhir = anywheresoftware.b4a.keywords.Common.Round2(_totalakhir,mostCurrent.appConfig._digit_dec_global);
_totaltunai = anywheresoftware.b4a.keywords.Common.Round2(_totaltunai,mostCurrent.appConfig._digit_dec_global);
_totalkredit = anywheresoftware.b4a.keywords.Common.Round2(_totalkredit,mostCurrent.appConfig._digit_dec_global);
// The filter echoed by the server replaces the local keyword for the next request.
mostCurrent.searchKeyword = _strfilter;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Periode : "+mostCurrent.mainUtils._formatdate(mostCurrent.activityBA,dateFrom)+" s/d "+mostCurrent.mainUtils._formatdate(mostCurrent.activityBA,dateTo)));
// number of pages, rounding up a partial page
if (_trow%mostCurrent.appConfig._limit_page_search==0) { 
_tpage = (int) (_trow/(double)mostCurrent.appConfig._limit_page_search);
 }else {
_tpage = (int) ((_trow/(double)mostCurrent.appConfig._limit_page_search)+1);
 };
mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence("Jml Trs : "+mostCurrent.numericFormatter.Format(_totalitem)+"     Total Trs : "+mostCurrent.numericFormatter.Format(_totalakhir)));
mostCurrent._lblsubbyr.setText(BA.ObjectToCharSequence("Bayar Tunai : "+mostCurrent.numericFormatter.Format(_totaltunai)+"     Bayar Kredit : "+mostCurrent.numericFormatter.Format(_totalkredit)));
// A page past the last one, such as page index 2 with 2 pages, or any page when there are 0 pages,
// resets to the first page.
if (currentPage+1>_tpage) { 
currentPage = (int) (0);
 };
// One or zero pages disable both buttons. Otherwise the first page disables Prev, the last page
// disables Next, and any middle page enables both. For example, page 1 of 3 has Prev off and Next
// on.
if (_tpage==1 || _tpage==0) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (currentPage+1==1) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(currentPage+1==_tpage) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// Zero-based page 1 of 3 shows "Hal 2 / 3", and "-" is shown when there are no pages.
if (_tpage==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString(currentPage+1)+" / "+BA.NumberToString(_tpage)));
 };
return "";
}
public static String  _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception{
// Only the Filter item's id opens the dialog, and other items are ignored.
if (_item.getId()==_menu_item_filter) { 
_showfilter();};
return "";
}
public static String  _showfilter() throws Exception{
// The dialog is shown first and then loaded with the current filter values.
mostCurrent.filterDialog._show();
mostCurrent.filterDialog._settglawal(dateFrom);
mostCurrent.filterDialog._settglakhir(dateTo);
mostCurrent.filterDialog._setsupelawal(mostCurrent.supplierCodeFrom);
mostCurrent.filterDialog._setsupelsampai(mostCurrent.supplierCodeTo);
mostCurrent.filterDialog._setnotrsawal(mostCurrent.transNoFrom);
mostCurrent.filterDialog._setnotrssampai(mostCurrent.transNoTo);
return "";
}
/**
 * Wraps the platform menu in ACMenuWrapper and raises activity_createmenu when that handler
 * exists. Returns whether it was raised.
 */
public boolean _onCreateOptionsMenu(Menu menu) {
    if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
        return true;
    }
    else
        return false;
}
}
