/*
 * Shows a paged list of transactions (number, date, name, paid total) fetched from a server, and
 * lets the user search, scan a barcode as the keyword, page through results, check rows to edit or
 * delete, or, in search mode, pick one row and return its value to a caller. onCreate builds the
 * runtime objects and polls until the root layout has a size; afterFirstLayout then raises the
 * globals, activity_create and activity_resume events, which reach the static underscore-prefixed
 * handlers below. _loaddata and _deleteselected build a JSON request, encrypt it according to the
 * app type and send it as a "NetCom" job. _netcom_jobdone routes the reply by job name to
 * _handlesearchresult or _handledeleteresult. Paging, keyword, selection count and menu-presence
 * flags are static and shared by all these handlers through mostCurrent.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.StringUtils;

import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements B4AActivity so the runtime can register menu items and deliver lifecycle and key
 * events to the static handlers; every handler reaches views through mostCurrent, so they only
 * work while an instance is current.
 */
public class atvbyrpiutang extends AppCompatActivity implements B4AActivity{
    /**
     * Set in onCreate and onResume and cleared in onPause; stale instances compare themselves
     * against it and return early from afterFirstLayout, onPause and ResumeMessage.
     */
    public static atvbyrpiutang mostCurrent;
    /**
     * Reset to false by each onCreate and set true once WaitForLayout sees a non-zero width, so a
     * second queued poll exits instead of creating the activity twice.
     */
    static boolean afterFirstLayout;
    /**
     * True only until the first activity_create raised in this process; that event receives it as
     * its first-time argument.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Process-wide runtime, created once by the first onCreate and kept across activity
     * recreation; it holds the event handlers loaded from this class.
     */
    public static BA processBA;
    /**
     * Per-instance runtime built in afterFirstLayout, so it is still null between onCreate and the
     * first layout; onResume relies on that to tell creation from a plain resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Cached result of the handler lookup, filled on the first key event so the lookup runs at
     * most once per instance; onKeyUpSubExist works the same way.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
        /**
         * When true the list acts as a picker: no New menu entry, no row checkboxes, and a row
         * click hands its value to callbackTarget and closes. _process_globals sets it back to
         * false.
         */
        public static boolean _search_modul = false;
/**
 * Receiver of the GetResult call made by _lstdata_itemclick in search mode.
 */
public static Object callbackTarget = null;
/**
 * Toolbar title; a blank or whitespace-only value falls back to the fixed default title in
 * _activity_create.
 */
public static String _title_activity = "";
/**
 * Zero-based page index sent as CurrPage; _handlesearchresult overwrites it with the server's
 * CurrPage and resets it to 0 when it points past the last page.
 */
public static int currentPage = 0;
/**
 * Sent as the request keyword; after each search reply it is replaced by the server's Filter
 * value.
 */
public static String searchKeyword = "";
/**
 * Menu item ids, assigned in _globals (search 1, scan 2, show-all 3, edit 4, new 5, delete 8); the
 * same id is used to add an item and to remove it again.
 */
public static int _menu_item_search = 0;
public static int _menu_item_scan = 0;
public static int _menu_item_showall = 0;
public static int _menu_item_edit = 0;
public static int _menu_item_new = 0;
public static int _menu_item_del = 0;
/**
 * Track whether the Delete and Search items are currently in the toolbar menu so they are added
 * once and restored only when missing.
 */
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
/**
 * Number of checked rows, counted from CheckBox change events rather than read from the list;
 * _loaddata and _deleteselected reset it to 0.
 */
public static int selectedCount = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public com.AB.ABZxing.ABZxing barcodeScanner = null;
public de.amberhome.locale.AHNumeric numeric = null;
public de.amberhome.objects.appcompat.ACActionBar actionBar = null;
public de.amberhome.objects.appcompat.ACSearchViewWrapper searchView = null;
public de.amberhome.objects.appcompat.ACMenuItemWrapper menuItem = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder layoutBuilder = null;
/**
 * List view whose rows carry the transaction number as value; getCheckedItems and
 * _getselectedvalue read those values back.
 */
public com.lorlaro.ipos5p.ccustomlistview _lstdata = null;
public de.torviro.IconButtonWrapper _butprev = null;
public de.torviro.IconButtonWrapper _butnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnavinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavblok = null;
public com.lorlaro.ipos5p.main mainModule = null;
public com.lorlaro.ipos5p.mappconfig configModule = null;
public com.lorlaro.ipos5p.atvmenu menuActivity = null;
public com.lorlaro.ipos5p.atvlogin loginActivity = null;
public com.lorlaro.ipos5p.mdbutils dbUtils = null;
public com.lorlaro.ipos5p.mmenusub menuSubModule = null;
public com.lorlaro.ipos5p.atvmenusub menuSubActivity = null;
public com.lorlaro.ipos5p.atvbeliae beliAeActivity = null;
public com.lorlaro.ipos5p.atvlapbeliharian lapBeliHarianActivity = null;
public com.lorlaro.ipos5p.atvjualreturae jualReturAeActivity = null;
public com.lorlaro.ipos5p.atvjual jualActivity = null;
public com.lorlaro.ipos5p.atvjualae jualAeActivity = null;
public com.lorlaro.ipos5p.atvjualpesananae jualPesananAeActivity = null;
public com.lorlaro.ipos5p.atvkasirae kasirAeActivity = null;
public com.lorlaro.ipos5p.atvakunkaskeluar akunKasKeluarActivity = null;
public com.lorlaro.ipos5p.atvkasir kasirActivity = null;
public com.lorlaro.ipos5p.atvbelireturae beliReturAeActivity = null;
public com.lorlaro.ipos5p.atvmasterpelangganae masterPelangganAeActivity = null;
public com.lorlaro.ipos5p.atvmasterpelanggan masterPelangganActivity = null;
public com.lorlaro.ipos5p.miposutils iposUtils = null;
public com.lorlaro.ipos5p.atvserverae serverAeActivity = null;
public com.lorlaro.ipos5p.firebasemessaging firebaseMessaging = null;
public com.lorlaro.ipos5p.atvmasteritem itemMasterPage = null;
public com.lorlaro.ipos5p.atvmenusub2 menuSub2Activity = null;
public com.lorlaro.ipos5p.atvbelipesananae beliPesananAeActivity = null;
public com.lorlaro.ipos5p.httputils2service httpService = null;
public com.lorlaro.ipos5p.atvjualpesanan jualPesananActivity = null;
public com.lorlaro.ipos5p.atvakundataperkiraansub accountChartSubPage = null;
public com.lorlaro.ipos5p.mutils miscUtils = null;
public com.lorlaro.ipos5p.atvmasteritemretur itemReturnMasterScreen = null;
public com.lorlaro.ipos5p.atvmobileprinter mobilePrinterActivity = null;
public com.lorlaro.ipos5p.atvakunkasmasukae akunKasMasukAeActivity = null;
public com.lorlaro.ipos5p.atvbeliretur beliReturActivity = null;
public com.lorlaro.ipos5p.atvmastersatuan masterSatuanActivity = null;
public com.lorlaro.ipos5p.atvlapitemkartustok lapItemKartuStokActivity = null;
public com.lorlaro.ipos5p.atvbayarhutangae bayarHutangAeActivity = null;
public com.lorlaro.ipos5p.msecurity securityModule = null;
public com.lorlaro.ipos5p.atvlapneraca lapNeracaActivity = null;
public com.lorlaro.ipos5p.atvbeli beliActivity = null;
public com.lorlaro.ipos5p.atvlapjualitemretur lapJualItemReturActivity = null;
public com.lorlaro.ipos5p.atvnotification notificationActivity = null;
public com.lorlaro.ipos5p.atvlapbukubesar lapBukuBesarActivity = null;
public com.lorlaro.ipos5p.maccutils macUtils = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalae akunDaftarJurnalAeActivity = null;
public com.lorlaro.ipos5p.atvmasteritemae masterItemAeActivity = null;
public com.lorlaro.ipos5p.imagedownloader imageDownloader = null;
public com.lorlaro.ipos5p.atvlaphutangjt lapHutangJtActivity = null;
public com.lorlaro.ipos5p.atvbelipesanan beliPesananActivity = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalsub akunDaftarJurnalSubActivity = null;
public com.lorlaro.ipos5p.atvmastersupplierae masterSupplierAeActivity = null;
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
public com.lorlaro.ipos5p.atvlaphutangbayar lapHutangBayarActivity = null;
public com.lorlaro.ipos5p.atvloginketoko loginKeTokoActivity = null;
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
   * Polls every 5 ms until the root layout has been measured, then fixes its layout params to that
   * size and continues creation in afterFirstLayout.
   */
  static class WaitForLayout implements Runnable {
    public void run() {
        // Either an earlier poll already finished creation or no instance is current any more; in
        // both cases nothing is left to do.
        if (afterFirstLayout)
            return;
        if (mostCurrent == null)
            return;
        
		// A zero width means the layout has not been measured yet, so the check is retried after
		// another 5 ms.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		} else {
			// Copies the measured height and width into the layout params before creation
			// continues, so the views loaded in activity_create see a fixed parent size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
 /**
  * Creates or reuses the process runtime, installs an empty BALayout as content and defers the
  * rest of creation until that layout has a size.
  */
 @Override
 public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     mostCurrent = this;
	// Only the first creation in the process builds processBA, loads the event handlers from this
	// class and sets the device scale used for dip conversions; later creations instead finish a
	// leftover previous instance.
	if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvbyrpiutang");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
            
	}
	else if (previousOne != null) {
		Activity p = previousOne.get();
		// The previous instance is finished only if it still exists and is not this same object.
		if (p != null && p != this) {
           BA.LogInfo("Killing previous instance (atvbyrpiutang).");
		   p.finish();
		}
	}
    // The runtime stays marked paused until afterFirstLayout has raised activity_create.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    // Cleared here and set again in afterFirstLayout once the new activity runtime exists.
    processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the new WaitForLayout does not exit early because an earlier instance had
		// already completed its layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when startFromActivity returns true is the layout poll posted from here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

}
	/**
	 * Builds the activity runtime, raises the creation events in order and then the first resume;
	 * an instance that is no longer current does nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvbyrpiutang");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for the layout this instance loads.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        
        Msgbox.isDismissing = false;
        // In shell mode SHELL is raised only on the first creation, while CREATE is raised every
        // time before the activity wrapper is reinitialised.
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvbyrpiutang", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before instance globals, and both before activity_create, because
        // _activity_create uses the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvbyrpiutang) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// From here on activity_create receives false as its first-time argument for the rest of
		// the process.
		isFirst = false;
		// activity_create can leave another instance current; in that case this one skips the
		// resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvbyrpiutang) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API level 11 and later the options menu is invalidated through reflection so it is
        // rebuilt after the create handler has run.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items registered through the runtime; the list is created on the first call and
	 * read by onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when a home-click handler exists, lets a hook take over
	 * the menu, and otherwise adds one Android item per registered item; returns false when none
	 * were registered.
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
            boolean res = true;
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			// Each item gets its title, its drawable if any, and a click listener that raises the
			// item's event name plus "_click".
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                                    // Items flagged addToBar are passed to setShowAsAction through
                                    // reflection, only on API level 11 and later.
                                    if (bmi.addToBar) {
				MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime's locale before the "_click" suffix
			// is added.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return res;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only an item with this fixed id raises activity_actionbarhomeclick, whose handler finishes
    // the activity; any other item falls through to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true so the menu stays shown after the hook has run.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to the runtime's hooks.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
/**
 * The focus event is raised only when a handler for it exists.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Turns an Android menu click into the runtime event named at construction, passing the item
	 * title as sender; it always reports the click as handled.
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
     * Class object used as the callback target for jobs and access requests, so their replies come
     * back to this activity's handlers.
     */
    public static Class<?> getObject() {
		return atvbyrpiutang.class;
	}
    /**
     * A hook gets the first chance at the key; otherwise activity_keypress decides. On API level
     * 18 and later Back is posted to the handler and reported consumed at once, while other keys
     * run the handler immediately.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
		return false;
	}
	/**
	 * Runs the keypress handler either from the message queue (Back) or directly; kc holds the key
	 * code for the queued case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A handler returning true or nothing consumes the key; false for Back finishes the
			// activity, and false for any other key returns it to default handling.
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
     * Keys not consumed by onKeyDownHandler go to the platform default.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res = onKeyDownHandler(keyCode, event);
        if (res == true)
            return true;
		else
            return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same pattern as key down: hook first, then activity_keyup if it exists, where true or
	 * nothing consumes the key.
	 */
	@Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	/**
	 * setIntent makes later getIntent calls return this new intent.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Ignored before creation completes or for a stale instance. Raises activity_pause with
     * UserClosed equal to isFinishing, clears mostCurrent and, when not finishing, remembers this
     * instance so the next onCreate can finish it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvbyrpiutang) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
            
        }
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	/**
	 * Clears the remembered instance so a later onCreate has nothing to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * The resume event is posted only when activityBA exists; during creation afterFirstLayout
     * raises resume itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Queued resume that first checks its instance is still current, then unpauses and raises
     * activity_resume; the weak reference keeps a pending message from holding a finished
     * activity.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			atvbyrpiutang mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvbyrpiutang) Resume **");
		    // Rechecked because mostCurrent can change between the first check and this point.
		    if (mc != mostCurrent)
		        return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results go to the runtime first; the hook receives only the request and result codes, not
	 * the intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	
	/**
	 * Raises the globals event, handled by _globals, which creates this instance's view wrappers
	 * and resets paging state.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, passing true when that
     * permission's grant result is zero.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    /**
     * Looks up the main class of the app's package by reflection and runs its process-globals
     * initialiser; any failure is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Process-level defaults: search mode off, a fresh callback object and an empty title.
 */
public static String _process_globals() throws Exception{
_search_modul = anywheresoftware.b4a.keywords.Common.False;
callbackTarget = new Object();
_title_activity = "";
return "";
}
/**
 * Home button on the toolbar closes the list.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the list layout, styles the screen, makes the toolbar the action bar with a title, wires
 * the search view with event prefix "Search" (handled by _search_querysubmitted), gives the paging
 * buttons asset icons and requests the first page.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmd = null;
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
mostCurrent.numeric.Initialize2(mostCurrent.configModule._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstdata._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._pnlnav.setColor(mostCurrent.configModule._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// A title that is empty after trimming falls back to the fixed default.
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Bayar Piutang"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent.searchView.Initialize(mostCurrent.activityBA,"Search");
mostCurrent.searchView.setIconifiedByDefault(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
// A new BitmapDrawable is made for each button so next and previous do not share one drawable
// object.
_bmd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next_24.png").getObject()));
// The label is a single space and the icon is added with 3 pixels of padding.
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_bmd.getObject()));
_bmd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev_24.png").getObject()));
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_bmd.getObject()));
// center the navigation block horizontally
mostCurrent._pnlnavblok.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._pnlnavblok.getWidth()/(double)2));
// The page label is centred and shows "-" until the first search reply arrives.
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
_loaddata();
return "";
}
/**
 * Rebuilds the toolbar menu from scratch: Search with the search view attached, New only outside
 * search mode, and Show All without an icon. Clearing first keeps repeated calls from duplicating
 * items.
 */
public static String  _activity_createmenu(ACMenuWrapper _menu) throws Exception{
_menu.Clear();
mostCurrent.menuItem = _menu.Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent.layoutBuilder.GetDrawable("search_w"));
mostCurrent.menuItem.setSearchView(mostCurrent.searchView);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
// in search mode the list is only used for picking, so no "New" entry
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
_menu.Add2(_menu_item_new,(int) (5),BA.ObjectToCharSequence("New"),mostCurrent.layoutBuilder.GetDrawable("new_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
 };
_menu.Add(_menu_item_showall,(int) (4),BA.ObjectToCharSequence("Tampil Semua"),(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * activity_pause and activity_resume take no action for this list.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * A scanned code becomes the keyword and the list restarts at the first page.
 */
public static String  _bcscan_barcodefound(String _resultcontents,String _resultformat) throws Exception{
searchKeyword = _resultcontents;
currentPage = (int) (0);
_loaddata();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
/**
 * Starts the scanner with event prefix "BCScan", so results come back to _bcscan_barcodefound or
 * _bcscan_canceled.
 */
public static String  _butbarcode_click() throws Exception{
mostCurrent.barcodeScanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
/**
 * Paging only moves the index and reloads; _handlesearchresult corrects an out-of-range page and
 * sets which buttons are enabled.
 */
public static String  _butnext_click() throws Exception{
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
 * Raised by each row checkbox (event prefix "CheckBox"). Trace: 0→1 adds Edit and Delete and
 * removes Search; 1→2 removes Edit and keeps Delete; 2→1 adds Edit again; 1→0 removes Edit and
 * Delete and restores Search.
 */
public static String  _checkbox_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
selectedCount = (int) (selectedCount+1);
 }else {
selectedCount = (int) (selectedCount-1);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("2182583305","check = "+BA.NumberToString(selectedCount),0);
// "Edit" is only offered for exactly one checked row; search is hidden while rows are checked
if (selectedCount==1) { 
mostCurrent._toolbar.getMenu().Add2(_menu_item_edit,(int) (8),BA.ObjectToCharSequence("Edit"),mostCurrent.layoutBuilder.GetDrawable("edit_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
if (selectedCount==0) { 
mostCurrent.menuItem = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent.layoutBuilder.GetDrawable("search_w"));
mostCurrent.menuItem.setSearchView(mostCurrent.searchView);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// Delete is added once, guarded by its flag, and removed only when no row is checked.
if (selectedCount==1) { 
if (_menu_del_is_created==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._toolbar.getMenu().Add2(_menu_item_del,(int) (9),BA.ObjectToCharSequence("Delete"),mostCurrent.layoutBuilder.GetDrawable("delete_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(selectedCount==0) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
// Builds one list row: transaction number on top, description below, amount on the right
public static anywheresoftware.b4a.objects.PanelWrapper  _createrowpanel(String _notransaksi,String _colbottom,String _colleft,int _panelwidth,int _panelheight) throws Exception{
// The row is a white panel with three labels; outside search mode it also gets a checkbox whose
// events reach _checkbox_checkedchange.
Reflection _ref = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
de.amberhome.objects.appcompat.ACCheckBoxWrapper _checkbox_2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_top = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_bottom = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_left = null;
_ref = new Reflection();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_checkbox_2 = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
_checkbox_2.Initialize(mostCurrent.activityBA,"CheckBox");
_lbl_top = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_bottom = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_left = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_top.Initialize(mostCurrent.activityBA,"");
_lbl_top.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbl_top.setText(BA.ObjectToCharSequence(_notransaksi));
_lbl_top.setTextSize((float) (mostCurrent.dimension._list_text_size_top));
_lbl_top.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl_bottom.Initialize(mostCurrent.activityBA,"");
_lbl_bottom.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbl_bottom.setText(BA.ObjectToCharSequence(_colbottom));
_lbl_bottom.setTextSize((float) (mostCurrent.dimension._list_text_size_bottom));
_lbl_bottom.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// The bottom label is set single-line by calling setSingleLine through reflection with a boolean
// argument.
_ref.Target = (Object)(_lbl_bottom.getObject());
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_lbl_left.Initialize(mostCurrent.activityBA,"");
_lbl_left.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbl_left.setText(BA.ObjectToCharSequence(_colleft));
_lbl_left.setTextSize((float) (mostCurrent.dimension._list_text_size_bottom));
_lbl_left.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// Layout trace with a 400-pixel row at scale 1: number at x=10, amount right-aligned from x=250
// and 85 wide near the bottom, description from x=10 with width 250, taken from the amount label's
// left edge.
_pnl.AddView((android.view.View)(_lbl_top.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),_panelheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_pnl.AddView((android.view.View)(_lbl_left.getObject()),_panelwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),_panelheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)),_panelheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_pnl.AddView((android.view.View)(_lbl_bottom.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_panelheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_lbl_left.getLeft(),_panelheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// The checkbox occupies the rightmost 50 dip and appears only outside search mode.
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
_pnl.AddView((android.view.View)(_checkbox_2.getObject()),_panelwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_panelheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
 };
return _pnl;
}
// Asks for confirmation, then sends the checked transaction numbers to the server for deletion
public static String  _deleteselected() throws Exception{
int _kode = 0;
anywheresoftware.b4a.objects.collections.List _list_kode = null;
com.lorlaro.ipos5p.clocaldatabase _cld = null;
com.lorlaro.ipos5p.httpjob _job1 = null;
StringUtils _su = null;
anywheresoftware.b4a.phone.Phone _p = null;
String _deviceinfo = "";
String _req_url = "";
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
String _param = "";
String _service = "";
com.lorlaro.ipos5p.cimknetcommjob _job = null;
int _i = 0;
// Msgbox2 blocks until answered; any answer except CANCEL continues with the delete request.
_kode = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"),BA.ObjectToCharSequence(mostCurrent.configModule._app_name),"Ya","Tidak","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_kode!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
// Checked rows are read from the list as their transaction-number values.
_list_kode = mostCurrent._lstdata.getCheckedItems();
_cld = new com.lorlaro.ipos5p.clocaldatabase();
_cld._initialize(processBA,mostCurrent.mainModule._sqldb);
_job1 = new com.lorlaro.ipos5p.httpjob();
_su = new StringUtils();
_p = new anywheresoftware.b4a.phone.Phone();
// Device tag "MOB-<model>-<android_id>", sent as compname with every row to delete.
_deviceinfo = "MOB"+"-"+_p.getModel()+"-"+_p.GetSettings("android_id");
_job1._initialize(processBA,"deleteData",atvbyrpiutang.getObject());
_req_url = _su.EncodeUrl(_cld._getmtkn(),"UTF8");
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(processBA);
// Builds a FormParam array with the current keyword and page, then a DeleteList array with one
// entry per checked number; when nothing is checked the loop body never runs.
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("keyword",searchKeyword);
_jb._putvalue("CurrPage",currentPage);
_jb._appendprettyjson();
_jb._startnextarray("DeleteList");
_jb._initjsonmap();
{
final int step45 = 1;
final int limit45 = (int) (_list_kode.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit45 ;_i = _i + step45 ) {
_jb._putvalue("notransaksi",_list_kode.Get(_i));
_jb._putvalue("compname",_deviceinfo);
// A separator object is appended only between entries: with three checked rows it is called after
// the first and second entries, not after the third.
if (_i<_list_kode.getSize()-1) { 
_jb._appendobjectjson();
 };
 }
};
_jb._appendprettyjson();
_jb._closearray();
_param = _jb._getjsonoutput();
// Local app types use encryptDataUrlSafe, cloud types use encryptWithKey with the request key, and
// any other type sends the JSON unencrypted.
if ((mostCurrent.configModule.appInfo.AppType).equals(BA.NumberToString(mostCurrent.configModule.appTypeLocal))) { 
_param = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_param);
 }else if((mostCurrent.configModule.appInfo.AppType).equals(BA.NumberToString(mostCurrent.configModule.appTypeCloud))) { 
_param = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_param,mostCurrent.securityModule._key_data_req);
 };
_service = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,"delpiutang");
_job = new com.lorlaro.ipos5p.cimknetcommjob();
// The job reports back to _netcom_jobdone with the name "deleteData", which routes the reply to
// _handledeleteresult.
_job._initialize(processBA,"NetCom",mostCurrent.configModule._conn_type,atvbyrpiutang.getObject());
_job._sendrequest(mostCurrent.configModule._srv_host,"deleteData",_service,_param,_req_url);
// The count is reset here; the menu items are reset by the reload that follows the reply.
selectedCount = (int) (0);
 };
return "";
}
// Lists the transaction numbers the server could not delete, then reloads the list
public static String  _handledeleteresult(String _respons) throws Exception{
int _i = 0;
String _jsonstring = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _result = null;
anywheresoftware.b4a.objects.collections.List _listitem = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
String _sitemerr = "";
int _citemerr = 0;
_i = 0;
// the first four characters of the response are not part of the payload
_jsonstring = _respons.substring((int) (4));
// Decrypts by the same app-type rule used when the request was sent.
if ((mostCurrent.configModule.appInfo.AppType).equals(BA.NumberToString(mostCurrent.configModule.appTypeLocal))) { 
_jsonstring = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_jsonstring);
 }else if((mostCurrent.configModule.appInfo.AppType).equals(BA.NumberToString(mostCurrent.configModule.appTypeCloud))) { 
_jsonstring = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_jsonstring,mostCurrent.securityModule._key_data_req);
 };
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_jsonstring);
_result = new anywheresoftware.b4a.objects.collections.Map();
_result = _json.NextObject();
_listitem = new anywheresoftware.b4a.objects.collections.List();
// ItemDelStatus lists the entries that failed; each adds a "- <number>" line, so two failures give
// two lines and a count of 2.
_listitem.setObject((java.util.List)(_result.Get((Object)("ItemDelStatus"))));
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_sitemerr = "";
_citemerr = (int) (0);
{
final int step11 = 1;
final int limit11 = (int) (_listitem.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listitem.Get(_i)));
_sitemerr = _sitemerr+"- "+BA.ObjectToString(_map1.Get((Object)("notransaksi")))+"\n";
_citemerr = (int) (_citemerr+1);
 }
};
// After failures a blocking message lists them before the reload; both branches then reload the
// current page.
if (_citemerr>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : \n"+_sitemerr),BA.ObjectToCharSequence(mostCurrent.configModule._app_name),mostCurrent.activityBA);
_loaddata();
 }else {
_loaddata();
 };
return "";
}
/**
 * Creates fresh wrappers for this instance, restarts at page 0 with no keyword and assigns the
 * menu ids. Runs before activity_create on every creation.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent.barcodeScanner = new com.AB.ABZxing.ABZxing();
mostCurrent.numeric = new de.amberhome.locale.AHNumeric();
mostCurrent.actionBar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent.searchView = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent.menuItem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent.layoutBuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
currentPage = 0;
searchKeyword = "";
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
_menu_item_search = (int) (1);
_menu_item_scan = (int) (2);
_menu_item_showall = (int) (3);
_menu_item_edit = (int) (4);
_menu_item_new = (int) (5);
_menu_item_del = (int) (8);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
selectedCount = (int) (0);
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Outside search mode a row click does nothing. In search mode the row's value is sent to
 * callbackTarget's GetResult with the tag "sc_pesan", and the activity closes.
 */
public static String  _lstdata_itemclick(int _index,Object _value) throws Exception{
Object _itemvalue = null;
// in search mode the picked value is handed back to the caller
if (_search_modul==anywheresoftware.b4a.keywords.Common.True) { 
_itemvalue = mostCurrent._lstdata._getvalue(_index);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,callbackTarget,"GetResult","sc_pesan",_itemvalue);
mostCurrent._activity.Finish();
 };
return "";
}
// Requests the current page of receivable payments from the server
public static String  _loaddata() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _cld = null;
com.lorlaro.ipos5p.httpjob _job1 = null;
StringUtils _su = null;
String _req_url = "";
String _service = "";
String _param = "";
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
com.lorlaro.ipos5p.cimknetcommjob _job = null;
// Clears the list, removes Edit and Delete outside search mode and resets the selection count
// before the reply arrives, since the cleared list no longer has any checked rows.
mostCurrent._lstdata._clear();
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
selectedCount = (int) (0);
// Search may have been removed while rows were checked; it is restored here with the search view
// attached.
if (_menu_search_is_created==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.menuItem = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent.layoutBuilder.GetDrawable("search_w"));
mostCurrent.menuItem.setSearchView(mostCurrent.searchView);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
_cld = new com.lorlaro.ipos5p.clocaldatabase();
_cld._initialize(processBA,mostCurrent.mainModule._sqldb);
_job1 = new com.lorlaro.ipos5p.httpjob();
_su = new StringUtils();
_job1._initialize(processBA,"searchData",atvbyrpiutang.getObject());
// A token from the local database, URL-encoded, is passed as the last argument of the request.
_req_url = _su.EncodeUrl(_cld._getmtkn(),"UTF8");
_service = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,"listpiutang");
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(processBA);
// The request carries only FormParam with keyword and page; the reply names them back as Filter
// and CurrPage.
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("keyword",searchKeyword);
_jb._putvalue("CurrPage",currentPage);
_jb._appendprettyjson();
_jb._closearray();
_param = _jb._getjsonoutput();
// Same app-type encryption rule as the delete request.
if ((mostCurrent.configModule.appInfo.AppType).equals(BA.NumberToString(mostCurrent.configModule.appTypeLocal))) { 
_param = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_param);
 }else if((mostCurrent.configModule.appInfo.AppType).equals(BA.NumberToString(mostCurrent.configModule.appTypeCloud))) { 
_param = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_param,mostCurrent.securityModule._key_data_req);
 };
_job = new com.lorlaro.ipos5p.cimknetcommjob();
_job._initialize(processBA,"NetCom",mostCurrent.configModule._conn_type,atvbyrpiutang.getObject());
// Job name "searchData" makes _netcom_jobdone route the reply to _handlesearchresult.
_job._sendrequest(mostCurrent.configModule._srv_host,"searchData",_service,_param,_req_url);
return "";
}
// Fills the list from the server response and updates the paging controls
public static String  _handlesearchresult(String _respons) throws Exception{
String _jsonstring = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _result = null;
anywheresoftware.b4a.objects.collections.List _listitem = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
int _i = 0;
String _nama = "";
String _tanggal = "";
String _notransaksi = "";
double _total = 0;
long _convdate = 0L;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
miposutils._theaderitem _m = null;
String _rpatas = "";
String _rpkiri = "";
anywheresoftware.b4a.objects.collections.List _listitemlimit = null;
anywheresoftware.b4a.objects.collections.Map _map2 = null;
int _countpage = 0;
int _totalrec = 0;
String _filter = "";
int _total_page = 0;
// the first four characters of the response are not part of the payload
_jsonstring = _respons.substring((int) (4));
// Decrypted with the same app-type rule used for the request.
if ((mostCurrent.configModule.appInfo.AppType).equals(BA.NumberToString(mostCurrent.configModule.appTypeLocal))) { 
_jsonstring = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_jsonstring);
 }else if((mostCurrent.configModule.appInfo.AppType).equals(BA.NumberToString(mostCurrent.configModule.appTypeCloud))) { 
_jsonstring = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_jsonstring,mostCurrent.securityModule._key_data_req);
 };
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_jsonstring);
_result = new anywheresoftware.b4a.objects.collections.Map();
_result = _json.NextObject();
_listitem = new anywheresoftware.b4a.objects.collections.List();
_listitem.setObject((java.util.List)(_result.Get((Object)("listRes"))));
// Cleared again so rows from an earlier reply never stay above the new ones.
mostCurrent._lstdata._clear();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
{
final int step34 = 1;
final int limit34 = (int) (_listitem.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit34 ;_i = _i + step34 ) {
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listitem.Get(_i)));
_nama = BA.ObjectToString(_map1.Get((Object)("nama")));
_tanggal = BA.ObjectToString(_map1.Get((Object)("tanggal")));
_notransaksi = BA.ObjectToString(_map1.Get((Object)("notransaksi")));
// totalbayar is converted with _todouble, and numeric.Format shows it in the configured locale.
_total = mostCurrent.miscUtils._todouble(mostCurrent.activityBA,_map1.Get((Object)("totalbayar")));
// DateTime's format is shared state, so it is set to yyyy-MM-dd just before parsing and to
// dd/MM/yy just before formatting; it stays dd/MM/yy afterwards.
DateTime.setDateFormat("yyyy-MM-dd");
_convdate = DateTime.DateParse(_tanggal);
DateTime.setDateFormat("dd/MM/yy");
_tanggal = DateTime.Date(_convdate);
_m = new miposutils._theaderitem();
_m.Initialize();
_m.notransaksi = _notransaksi;
// The second line reads "<date> | <name>" and the right column holds the formatted amount.
_rpatas = _tanggal+" | "+_nama;
_rpkiri = mostCurrent.numeric.Format(_total);
// The row panel is laid out for 50 dip, while the list gives the row its configured row height.
_pnl = _createrowpanel(_notransaksi,_rpatas,_rpkiri,(int) (mostCurrent._lstdata._asview().getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The transaction number is the row value read by selection, checking and delete; the header item
// carries it as well.
mostCurrent._lstdata._add(_pnl,mostCurrent.dimension._list_row_height,_notransaksi,_m);
 }
};
_listitemlimit = new anywheresoftware.b4a.objects.collections.List();
_listitemlimit.setObject((java.util.List)(_result.Get((Object)("FormParam"))));
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_countpage = 0;
_totalrec = 0;
_filter = "";
{
final int step56 = 1;
final int limit56 = (int) (_listitemlimit.getSize()-1);
_i = (int) (0) ;
// When FormParam has several entries, the values from the last one are kept.
for (;_i <= limit56 ;_i = _i + step56 ) {
_map2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listitemlimit.Get(_i)));
_countpage = (int)(BA.ObjectToNumber(_map2.Get((Object)("TotalPage"))));
_filter = BA.ObjectToString(_map2.Get((Object)("Filter")));
_totalrec = (int)(BA.ObjectToNumber(_map2.Get((Object)("TotalRec"))));
currentPage = (int)(BA.ObjectToNumber(_map2.Get((Object)("CurrPage"))));
 }
};
// The server's filter becomes the keyword used by the next request.
searchKeyword = _filter;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_totalrec)));
_total_page = 0;
// Pages are a ceiling division: with a page limit of 20, 45 records give (int)(2.25+1)=3 pages, 40
// give 2 and 0 give 0.
if ((_totalrec%mostCurrent.configModule._limit_page_search)==0) { 
_total_page = (int)(_totalrec/(double)mostCurrent.configModule._limit_page_search);
 }else {
_total_page = (int)((_totalrec/(double)mostCurrent.configModule._limit_page_search)+1);
 };
// A page past the end resets the index to 0; for example, index 3 with 3 pages becomes 0.
if ((currentPage+1)>_total_page) { 
currentPage = (int) (0);
 };
// With zero or one page both buttons are disabled; on the first page only Next works, on the last
// only Previous, and in between both.
if (_total_page==1 || _total_page==0) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (currentPage+1==1) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(currentPage+1==_total_page) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// The label shows "Hal <page> / <total>" counting from 1, or "-" when there is no page.
if (_total_page==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString((currentPage+1))+" / "+BA.NumberToString(_total_page)));
 };
return "";
}
/**
 * Hides the progress dialog, then passes the reply to its handler only when it is not an error
 * response and is valid; replies failing either check are not handled here.
 */
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_job._jobname).equals("searchData")) { 
if (mostCurrent.miscUtils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent.miscUtils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.True) { 
_handlesearchresult(_job._responsetext);
 };
 };
 }else if((_job._jobname).equals("deleteData")) { 
if (mostCurrent.miscUtils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent.miscUtils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.True) { 
_handledeleteresult(_job._responsetext);
 };
 };
 };
return "";
}
/**
 * Reloads with the current keyword and page.
 */
public static String  _saveok() throws Exception{
_loaddata();
return "";
}
/**
 * Collapses the search view, uses the query as keyword and restarts at the first page.
 */
public static String  _search_querysubmitted(String _query) throws Exception{
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.menuItem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
searchKeyword = _query;
currentPage = (int) (0);
_loaddata();
return "";
}
/**
 * New and Edit first request access for the module name and action through cuserutils (event
 * prefix "ut"), and the reply arrives in _ut_requestaccess. Show All clears the keyword without
 * resetting the page index.
 */
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
cuserutils _uv = null;
_uv = new cuserutils();
_uv._initialize(processBA,"ut",atvbyrpiutang.getObject());
if (_item.getId()==_menu_item_scan) { 
mostCurrent.barcodeScanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
 }else if(_item.getId()==_menu_item_showall) { 
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.menuItem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
searchKeyword = "";
_loaddata();
 }else if(_item.getId()==_menu_item_new) { 
_uv.requestAccess("mBayarPiutang","New");
 }else if(_item.getId()==_menu_item_edit) { 
_uv.requestAccess("mBayarPiutang","Edit");
 }else if(_item.getId()==_menu_item_del) { 
_deleteselected();
 };
return "";
}
// Opens the entry form in new or edit mode once access has been granted
public static String  _ut_requestaccess(cuserutils _usv) throws Exception{
// _parseaccessresponse fills the two-element array, and index 1 holds the granted action, "New" or
// "Edit"; any other value opens nothing.
String[] _privleges = null;
String _privleges_type = "";
String _kode = "";
_privleges = new String[2];
Arrays.fill(_privleges, "");
_privleges_type = _usv.serverResponse;
if (mostCurrent.miscUtils._iserrorresponse(mostCurrent.activityBA,_privleges_type)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent.miscUtils._parseaccessresponse(mostCurrent.activityBA,_privleges_type,_privleges)) { 
if (_privleges[1].equals("New")) { 
// The form's save mode, and for Edit the number of the selected row, are set before StartActivity
// opens the form.
mostCurrent.byrPiutangAeActivity._savemode = mostCurrent.miscUtils._mode_simpan_tambah;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent.byrPiutangAeActivity.getObject()));
 }else if(_privleges[1].equals("Edit")) { 
_kode = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
mostCurrent.byrPiutangAeActivity._savemode = mostCurrent.miscUtils._mode_simpan_edit;
mostCurrent.byrPiutangAeActivity._keynumber_old = _kode;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent.byrPiutangAeActivity.getObject()));
 };
 };
 };
return "";
}
    /**
     * Raises activity_createmenu with the menu wrapped for _activity_createmenu and returns true
     * only when that handler exists.
     */
    public boolean _onCreateOptionsMenu(Menu menu) {
        if (processBA.subExists("activity_createmenu")) {
            processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
            return true;
        }
        return false;
    }
}
