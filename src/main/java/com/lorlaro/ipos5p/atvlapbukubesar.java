/*
 * Shows a ledger report screen. The screen asks a server for ledger rows within a date range and
 * for one account code, then lists each row with its debit, credit and balance, and shows totals
 * under the list. The lifecycle methods create one process-wide event dispatcher (processBA), wait
 * until the layout has a size, and then raise globals, activity_create and activity_resume in that
 * order. _globals must run before _activity_create because it creates the wrappers that the layout
 * load fills. Filter and paging values live in static fields, and views are reached through
 * mostCurrent. _loaddata sends an encrypted request, _netcom_jobdone screens the reply, and
 * _parseresult decrypts it and fills the list and totals.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * One Android activity whose static event handlers reach their views through mostCurrent.
 * Per-process state is kept in static fields and per-instance view wrappers in instance fields.
 */
public class atvlapbukubesar extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and set to null in onPause. The static handlers below
	 * dereference it, so they throw if they run while it is null.
	 */
	public static atvlapbukubesar mostCurrent;
	/**
	 * Reset to false in every onCreate and set to true once WaitForLayout sees a non-zero width.
	 * This keeps afterFirstLayout from running twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process. afterFirstLayout passes it to
	 * activity_create and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * Root view given to setContentView. WaitForLayout polls its width to detect the first layout
	 * pass.
	 */
	BALayout layout;
	/**
	 * Built in onCreate only when null, so it outlives recreated instances. Every event, hook and
	 * subExists lookup goes through it.
	 */
	public static BA processBA;
	/**
	 * Created in afterFirstLayout, so it stays null while creation waits for layout. onResume
	 * relies on that null to skip its resume message.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. While it is null, onCreateOptionsMenu adds nothing and
     * returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is not the new one, so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean _search_modul = false;
public static Object _processlock = null;
public static String _title_activity = "";
/**
 * Page number sent as CurrPage. The navigation buttons move it by one in either direction, and
 * _globals resets it to 0.
 */
public static int _currentpage = 0;
/**
 * Filled by a barcode scan or a search query before each reload.
 */
public static String _searchkeyword = "";
/**
 * Id given to the Filter menu item. _globals sets it to 4, and _toolbar_menuitemclick compares
 * clicked ids against it.
 */
public static int _menu_item_filter = 0;
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
public static int _selectedcount = 0;
/**
 * Start of the report range in ticks. _loaddata formats it into keytgldari, and the toolbar
 * subtitle shows it.
 */
public static long _startdateticks = 0;
/**
 * End of the range, sent as keytglsampai. activity_create sets both ends of the range to today.
 */
public static long _enddateticks = 0;
/**
 * Account filter, sent as kodeacc and appended to the toolbar title after a parse.
 */
public static String _accountcode = "";
/**
 * Copied from the dialog's option checkbox and sent as ckrekap.
 */
public static boolean _searchactive = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public com.AB.ABZxing.ABZxing _barcodescanner = null;
public de.amberhome.locale.AHNumeric _numericformatter = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public de.amberhome.objects.appcompat.ACSearchViewWrapper _searchview = null;
public de.amberhome.objects.appcompat.ACMenuItemWrapper _filtermenuitem = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xmllayoutbuilder = null;
/**
 * List that receives one row panel per ledger row. Both _loaddata and _parseresult clear it first.
 */
public com.lorlaro.ipos5p.ccustomlistview _lstdata = null;
public de.torviro.IconButtonWrapper _butprev = null;
public de.torviro.IconButtonWrapper _butnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltot = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsubtot = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsubbyr = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnavinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavblok = null;
/**
 * Created in _globals. activity_create initializes it with the event prefix "dialogFilter", which
 * matches the _dialogfilter_dialogreturn handler below.
 */
public com.lorlaro.ipos5p.cdialogfilterbukubesar _filterdialog = null;
/**
 * References to other modules. The code in this file reads _main, _appconfig, _msecurity, _mutils,
 * _mdimension and _dateutils.
 */
public com.lorlaro.ipos5p.main _main = null;
public com.lorlaro.ipos5p.mappconfig _appconfig = null;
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
public com.lorlaro.ipos5p.atvmastersalesae _atvmastersalesae = null;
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
	@Override
	public void onCreate(Bundle savedInstanceState) {
        // The steps below run in a fixed order: process setup, finishing a stale instance,
        // pausing, installing the root layout, then waiting for layout before any script event is
        // raised.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Runs only on the first creation in the process. It builds the dispatcher, loads this
		// class's handler table and records the display density for later scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlapbukubesar");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvlapbukubesar).");
				p.finish();
			}
		}
        // Keeps events marked as paused until afterFirstLayout clears the flag, after the script
        // has created its views.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the weak reference to the old activity BA. Until afterFirstLayout installs a new
        // one, there is no activity BA to use.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that WaitForLayout runs afterFirstLayout again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper as well. This method posts it directly after 5 ms
        // only when the helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then fixes the layout params to the
	 * measured size and calls afterFirstLayout once. It stops early if the flag is already set or
	 * no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params as fixed values before the
			// script lays out its views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, runs the global initializers, raises activity_create,
	 * then raises the first activity_resume.
	 */
	private void afterFirstLayout() {
        // A stale instance whose poll fires after a newer onCreate does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlapbukubesar");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter so ids given to views begin again for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the events also pass through the shell: SHELL only on the first creation
        // and CREATE on every creation. After that the activity wrapper is rebound to the new BA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvlapbukubesar", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then the globals event. The globals event creates the
        // wrappers that the layout loaded in activity_create binds to.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvlapbukubesar) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst before it is cleared on the next line.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced this instance. In that case the resume steps are
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvlapbukubesar) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection on API 11 and above, so the menu is
        // rebuilt with items added during create. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
    /**
     * Items collect here before the menu exists, and onCreateOptionsMenu turns them into real menu
     * entries.
     */
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new java.util.ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // The home button is enabled only when a script handler for home clicks exists. A hook
        // that returns true takes over menu building entirely.
        super.onCreateOptionsMenu(menu);
		try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
                }
            }
        catch (Exception e) {
            e.printStackTrace();
            }
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
				return true;
		if (menuItems == null)
			return false;
		// Each stored item gets its title, an optional icon, show-as-action flag 1 when addToBar
		// is set, and a listener whose event name is lowercased with BA.cul.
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
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // A click on the item with this id raises the home-click event and is consumed. Any other item
    // goes to the superclass.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // Always returns true after the hook runs, so the menu is still shown.
    super.onPrepareOptionsMenu(menu);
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
       // The focus event is raised only when the script defines a handler for it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<event>_click" through the UI path, with the item's title passed as the sender.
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
     * Class object passed as the event target to the dialog, the HTTP job and the network job, so
     * their events reach this class's handlers.
     */
    public static Class<?> getObject() {
		return atvlapbukubesar.class;
	}
    /**
     * Filled lazily on the first key event. Null means the handler has not been looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook can consume the key first. Otherwise activity_keypress decides, if it exists. The
        // back key on API 18 and above is posted to run later and is reported as handled at once.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Other keys are handled at once. A false result falls through to the superclass.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Interprets the activity_keypress result. A null or true result counts as handled. False on
	 * the back key finishes the activity and is still handled. False on any other key is not
	 * handled.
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
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern as onKeyDown, for activity_keyup, with no special case for the back key.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later calls to getIntent return it instead of the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped while creation is still waiting for layout (_activity null) or for an instance
        // that is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Dismisses any open message box, raises activity_pause with the finishing flag, marks
		// events paused and clears mostCurrent.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvlapbukubesar) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // An instance that is not finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a destroyed instance is not finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On a fresh creation afterFirstLayout raises resume itself. Here the message is posted
        // only for instances whose creation has finished.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the handler. It does nothing if the target instance is no
     * longer current, for example when a pause came in between.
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
            BA.LogInfo("** Activity (atvlapbukubesar) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The dispatcher receives the full result. The hook receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the "globals" event with no arguments, so the wrapper fields are rebuilt for each new
     * instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // Raises one event per permission, with a flag that is true when its grant result is 0,
        // the platform's granted value. For example, [A,B] with [0,-1] raises (A,true) and then
        // (B,false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls the static initializer on the package's main class through reflection. Any
            // failure is rethrown unchecked, which aborts creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * The scanned text becomes the search keyword before the reload. The barcode format is ignored.
 */
public static String _bcscan_barcodefound(String _barcode,String _format) throws Exception{
_searchkeyword = _barcode;
_loaddata();
return "";
}
public static String _bcscan_canceled() throws Exception{
return "";
}
public static String _butbarcode_click() throws Exception{
// The event prefix "BCScan" routes the scanner's results to the _bcscan_ handlers.
mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
public static String _butnext_click() throws Exception{
// Moves forward one page and re-queries. The new number is sent as CurrPage.
_currentpage = (int) (_currentpage+1);
_loaddata();
return "";
}
public static String _butprev_click() throws Exception{
// Moves back one page. From page 0 this sends -1.
_currentpage = (int) (_currentpage-1);
_loaddata();
return "";
}
/**
 * Builds one white row with five labels. The title sits at the top left with the sub-value under
 * it. The sub-title and the left column share a 100dip column at panel width minus 110dip. The
 * value is 300dip wide and starts at panel width minus 310dip, so its right edge is 10dip from the
 * panel edge.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createrowpanel(String _judul,String _kolomkiri,String _subjudul,String _subvalue,String _value,int _ukuranpanel,int _rowheight) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.PanelWrapper _newpnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbljudul = null;
anywheresoftware.b4a.objects.LabelWrapper _lblkiri = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsubjdl = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsubval = null;
anywheresoftware.b4a.objects.LabelWrapper _lblval = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_newpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_newpnl.Initialize(mostCurrent.activityBA,"");
_newpnl.setColor(Common.Colors.White);
_lbljudul = new anywheresoftware.b4a.objects.LabelWrapper();
_lblkiri = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsubjdl = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsubval = new anywheresoftware.b4a.objects.LabelWrapper();
_lblval = new anywheresoftware.b4a.objects.LabelWrapper();
_lbljudul.Initialize(mostCurrent.activityBA,"");
_lbljudul.setGravity(Common.Bit.Or(Common.Gravity.TOP,Common.Gravity.LEFT));
_lbljudul.setText(BA.ObjectToCharSequence(_judul));
_lbljudul.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lbljudul.setTextColor(Common.Colors.Black);
_lblsubval.Initialize(mostCurrent.activityBA,"");
_lblsubval.setGravity(Common.Bit.Or(Common.Gravity.TOP,Common.Gravity.LEFT));
_lblsubval.setText(BA.ObjectToCharSequence(_subvalue));
_lblsubval.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lblsubval.setTextColor(Common.Colors.Black);
_lblkiri.Initialize(mostCurrent.activityBA,"");
_lblkiri.setGravity(Common.Bit.Or(Common.Gravity.TOP,Common.Gravity.RIGHT));
_lblkiri.setText(BA.ObjectToCharSequence(_kolomkiri));
_lblkiri.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lblkiri.setTextColor(Common.Colors.Gray);
// Forces the left-column label to one line by calling setSingleLine(true) through reflection.
_r.Target = (Object)(_lblkiri.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(Common.True),"java.lang.boolean");
_lblsubjdl.Initialize(mostCurrent.activityBA,"");
_lblsubjdl.setGravity(Common.Bit.Or(Common.Gravity.TOP,Common.Gravity.RIGHT));
_lblsubjdl.setText(BA.ObjectToCharSequence(_subjudul));
_lblsubjdl.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lblsubjdl.setTextColor(Common.Colors.Gray);
_lblval.Initialize(mostCurrent.activityBA,"");
_lblval.setGravity(Common.Bit.Or(Common.Gravity.TOP,Common.Gravity.RIGHT));
_lblval.setText(BA.ObjectToCharSequence(_value));
_lblval.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lblval.setTextColor(Common.Colors.Gray);
// Rows are 20dip apart: the title at 5dip, the sub-value and left column at 25dip, and the value
// 20dip below the left column. Every label is rowheight minus 4dip tall.
_newpnl.AddView((android.view.View)(_lbljudul.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (300)),(int) (_rowheight-Common.DipToCurrent((int) (4))));
_newpnl.AddView((android.view.View)(_lblsubval.getObject()),Common.DipToCurrent((int) (10)),(int) (_lbljudul.getTop()+Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (200)),(int) (_rowheight-Common.DipToCurrent((int) (4))));
_newpnl.AddView((android.view.View)(_lblsubjdl.getObject()),(int) (_ukuranpanel-Common.DipToCurrent((int) (110))),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (100)),(int) (_rowheight-Common.DipToCurrent((int) (4))));
_newpnl.AddView((android.view.View)(_lblkiri.getObject()),(int) (_ukuranpanel-Common.DipToCurrent((int) (110))),(int) (_lbljudul.getTop()+Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (100)),(int) (_rowheight-Common.DipToCurrent((int) (4))));
_newpnl.AddView((android.view.View)(_lblval.getObject()),(int) (_ukuranpanel-Common.DipToCurrent((int) (310))),(int) (_lblkiri.getTop()+Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (300)),(int) (_rowheight-Common.DipToCurrent((int) (4))));
if (true) return _newpnl;
return null;
}
public static String _dialogfilter_dialogreturn(int _result) throws Exception{
// Only result code 2 copies the dialog's dates, account and option into the statics and reloads.
// Any other result leaves the filter as it was.
if (_result==2) { 
_startdateticks = mostCurrent._filterdialog._getstartdateticks();
_enddateticks = mostCurrent._filterdialog._getenddateticks();
_accountcode = mostCurrent._filterdialog._getfiltertext();
_searchactive = mostCurrent._filterdialog._getoptionchecked();
_loaddata();
 };
return "";
}
public static String  _showfilterdialog() throws Exception{
// The dialog is shown first and then loaded with the current filter, so it reopens with the last
// applied values.
mostCurrent._filterdialog._show();
mostCurrent._filterdialog._setstartdateticks(_startdateticks);
mostCurrent._filterdialog._setenddateticks(_enddateticks);
mostCurrent._filterdialog._setaccountcode(_accountcode);
mostCurrent._filterdialog._setoptionchecked(_searchactive);
return "";
}
public static String _getresult(String _sender,Object _returnobject) throws Exception{
miposutils._tdataakundp _oakun = null;
// Only the account picker sender is handled. It puts the picked account code into the dialog and
// clears its picking target. The cast expects a _tdataakundp, and any other type would throw.
if ((_sender).equals("sc_kodeakundp_detail")) { 
_oakun = (miposutils._tdataakundp)(_returnobject);
mostCurrent._filterdialog._setaccountcode(_oakun.kodeperkiraan);
mostCurrent._filterdialog._setpickingfor("");
 };
return "";
}
/**
 * Runs on every creation. It creates fresh wrappers on mostCurrent and resets the paging, search
 * and filter statics, so the range is zero until activity_create sets it to today.
 */
public static String _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._barcodescanner = new com.AB.ABZxing.ABZxing();
mostCurrent._numericformatter = new de.amberhome.locale.AHNumeric();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._searchview = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent._filtermenuitem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._xmllayoutbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltot = new anywheresoftware.b4a.objects.PanelWrapper();
_currentpage = (int) (0);
_searchkeyword = "";
_menu_item_filter = (int) (4);
_menu_del_is_created = Common.False;
_menu_search_is_created = Common.False;
_selectedcount = (int) (0);
mostCurrent._lblsubtot = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsubbyr = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._filterdialog = new com.lorlaro.ipos5p.cdialogfilterbukubesar();
_startdateticks = (long) (0);
_enddateticks = (long) (0);
_accountcode = "";
_searchactive = Common.False;
return "";
}
public static String _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
// The progress dialog is hidden for every job. A searchData reply is parsed only when it is
// neither an error nor invalid, and otherwise the list stays as _loaddata cleared it.
Common.ProgressDialogHide();
if ((_job._jobname).equals("searchData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext) == Common.False) {
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) {
_parseresult(_job._responsetext);
 };
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
// Creates a new lock object and clears the module flag and the screen title.
_search_modul = Common.False;
_processlock = new Object();
_title_activity = "";
return "";
}
public static String _saveok() throws Exception{
// Re-runs the query with the current filter.
_loaddata();
return "";
}
public static String _search_querysubmitted(String _query) throws Exception{
// Collapses the search view and its menu item, keeps the query and reloads.
mostCurrent._searchview.setIconfied(Common.True);
mostCurrent._filtermenuitem.setItemCollapsed(Common.True);
_searchkeyword = _query;
_loaddata();
return "";
}
/**
 * Builds and sends one report request and returns before the reply arrives. The reply comes back
 * to _netcom_jobdone through the "NetCom" prefix and the searchData job name.
 */
public static String _loaddata() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _lc = null;
com.lorlaro.ipos5p.httpjob _j = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _strencoded = "";
String _username = "";
com.lorlaro.ipos5p.cjsonbuilder _cjson = null;
String _nparams = "";
com.lorlaro.ipos5p.cimknetcommjob _njob = null;
// The list is emptied and the selection count is reset before the request, so a failed reply
// leaves an empty list.
mostCurrent._lstdata._clear();
_selectedcount = (int) (0);
_lc = new com.lorlaro.ipos5p.clocaldatabase();
_lc._initialize(processBA,mostCurrent._main._sqldb);
_j = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_j._initialize(processBA,"searchData",getObject());
// The token from the local database is URL-encoded as UTF8 and sent alongside the encrypted
// parameters.
_strencoded = _su.EncodeUrl(_lc._getmtkn(),"UTF8");
_username = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"lapbukubesar");
_cjson = new com.lorlaro.ipos5p.cjsonbuilder();
_cjson._initialize(processBA);
// The payload is a "FormParam" array holding one map with five keys: the two formatted dates, the
// account, the recap flag and the page.
_cjson._beginarray("FormParam");
_cjson._initjsonmap();
_cjson._putvalue("keytgldari",mostCurrent._mutils._formatdbdate(mostCurrent.activityBA,_startdateticks));
_cjson._putvalue("keytglsampai",mostCurrent._mutils._formatdbdate(mostCurrent.activityBA,_enddateticks));
_cjson._putvalue("kodeacc",_accountcode);
_cjson._putvalue("ckrekap",_searchactive);
_cjson._putvalue("CurrPage",_currentpage);
_cjson._appendprettyjson();
_cjson._closearray();
_nparams = _cjson._getjsonoutput();
// AppType is a string compared with the text form of the two numeric type constants. The local and
// cloud types use different encryption, and any other type sends the JSON unencrypted.
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_nparams = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_nparams);}
else if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_nparams = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_nparams,mostCurrent._msecurity._key_data_req);};
_njob = new com.lorlaro.ipos5p.cimknetcommjob();
// The network job is bound to the prefix "NetCom" and to this class, so its completion raises
// _netcom_jobdone here.
_njob._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,getObject());
_njob._sendrequest(mostCurrent._appconfig._srv_host,"searchData",_username,_nparams,_strencoded);
return "";
}
/**
 * Decrypts the reply, reads the "Buku Besar" list, adds one row panel per entry and fills the
 * toolbar and total labels.
 */
public static String _parseresult(String _result) throws Exception{
String _jsonstr = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.collections.List _listdata = null;
anywheresoftware.b4a.objects.collections.Map _datarow = null;
int _ic = 0;
String _mnotransaksi = "";
String _mnamaakun = "";
String _mketerangan = "";
String _mdetail = "";
double _mdebet = 0;
double _mkredit = 0;
double _msaldo = 0;
String _mtanggal = "";
String _mtgl = "";
long _mticks = 0L;
double _totsaldoperiod = 0;
double _totkredit = 0;
double _totdebet = 0;
// the response carries a 4-character prefix before the payload
_jsonstr = _result.substring((int) (4));
// Decrypts with the same scheme, chosen by app type, that _loaddata used to encrypt the request.
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_jsonstr = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_jsonstr);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_jsonstr = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_jsonstr,mostCurrent._msecurity._key_data_req);
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_jsonstr);
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1 = _parser.NextObject();
_listdata = new anywheresoftware.b4a.objects.collections.List();
// The ledger rows are the list stored under the key "Buku Besar" in the root JSON object.
_listdata.setObject((java.util.List)(_map1.Get((Object)("Buku Besar"))));
mostCurrent._lstdata._clear();
_datarow = new anywheresoftware.b4a.objects.collections.Map();
{
final int step29 = 1;
// The loop runs from 0 to size minus 1 in steps of 1. An empty list gives a limit of -1, zero
// passes, and totals of 0.
final int limit29 = (int) ((_listdata.getSize()-1));
_ic = (int) (0) ;
for (;(step29 > 0 && _ic <= limit29) || (step29 < 0 && _ic >= limit29);_ic = ((int)(0 + _ic + step29))  ) {
// One Map wrapper is reused and pointed at each row in turn.
_datarow.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listdata.Get(_ic)));
_mnamaakun = BA.ObjectToString(_datarow.Get((Object)("kodeacc")));
_mnamaakun = BA.ObjectToString(_datarow.Get((Object)("namaacc")));
_mnotransaksi = BA.ObjectToString(_datarow.Get((Object)("notransaksi")));
_mtanggal = mostCurrent._mutils._gettext(mostCurrent.activityBA,_datarow.Get((Object)("tanggal")));
_mdebet = mostCurrent._mutils._todouble(mostCurrent.activityBA,_datarow.Get((Object)("debet")));
_mkredit = mostCurrent._mutils._todouble(mostCurrent.activityBA,_datarow.Get((Object)("kredit")));
_msaldo = mostCurrent._mutils._todouble(mostCurrent.activityBA,_datarow.Get((Object)("saldo")));
_mketerangan = BA.ObjectToString(_datarow.Get((Object)("keterangan")));
_mtgl = "";
// A blank date leaves the date text empty. Otherwise the date is parsed as yyyy-MM-dd and
// reformatted as dd/MM/yy. The date format is shared state and stays at dd/MM/yy after the loop.
if ((_mtanggal).equals("") == false) { 
DateTime.setDateFormat("yyyy-MM-dd");
_mticks = DateTime.DateParse(_mtanggal);
DateTime.setDateFormat("dd/MM/yy");
_mtgl = DateTime.Date(_mticks);
 };
// Amounts are rounded to the configured number of decimals before being summed, so the totals add
// up the displayed values.
_mdebet = Common.Round2(_mdebet,mostCurrent._appconfig._digit_dec_global);
_mkredit = Common.Round2(_mkredit,mostCurrent._appconfig._digit_dec_global);
_msaldo = Common.Round2(_msaldo,mostCurrent._appconfig._digit_dec_global);
// Overwritten on every row, so the final balance is the balance of the last row. For example, rows
// (debit 100, credit 0, balance 100) and (debit 0, credit 40, balance 60) give totals of 100 and
// 40 and a closing balance of 60.
_totsaldoperiod = _msaldo;
_totkredit = _totkredit+_mkredit;
_totdebet = _totdebet+_mdebet;
// The row title is the transaction number, two spaces, then the short date.
_mnotransaksi = _mnotransaksi+"  "+_mtgl;
_mdetail = "Dbt : "+mostCurrent._numericformatter.Format(_mdebet)+" | Krd : "+mostCurrent._numericformatter.Format(_mkredit)+" | Saldo : "+mostCurrent._numericformatter.Format(_msaldo);
// The panel width is the list's current width. The labels use 50dip for row height, while the list
// entry uses the configured list row height and is keyed by the row title.
mostCurrent._lstdata._add((anywheresoftware.b4a.objects.PanelWrapper)(_createrowpanel(_mnotransaksi,"","",_mketerangan,_mdetail,mostCurrent._lstdata._asview().getWidth(),Common.DipToCurrent((int) (50)))),mostCurrent._mdimension._list_row_height,_mnotransaksi);
 }
};
// The sums are rounded again because adding rounded doubles can leave binary fractions.
_totkredit = Common.Round2(_totkredit,mostCurrent._appconfig._digit_dec_global);
_totdebet = Common.Round2(_totdebet,mostCurrent._appconfig._digit_dec_global);
_totsaldoperiod = Common.Round2(_totsaldoperiod,mostCurrent._appconfig._digit_dec_global);
// After each parse the title becomes the screen title plus the account code, and the subtitle
// shows the filter range.
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity+" | "+_accountcode));
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Periode : "+mostCurrent._mutils._formatdate(mostCurrent.activityBA,_startdateticks)+" s/d "+mostCurrent._mutils._formatdate(mostCurrent.activityBA,_enddateticks)));
mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence("Total Debet : "+mostCurrent._numericformatter.Format(_totdebet)+"     Total Kredit : "+mostCurrent._numericformatter.Format(_totkredit)));
mostCurrent._lblsubbyr.setText(BA.ObjectToCharSequence("Saldo Akhir : "+mostCurrent._numericformatter.Format(_totsaldoperiod)));
return "";
}
public static String _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
// Only the Filter item's id opens the dialog.
if (_item.getId()==_menu_item_filter) { 
_showfilterdialog();
 };
return "";
}

/**
 * Passes a wrapped menu to activity_createmenu when that handler exists. It returns whether the
 * event was raised.
 */
public boolean _onCreateOptionsMenu(android.view.Menu menu) {
    if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new de.amberhome.objects.appcompat.ACMenuWrapper(menu));
        return true;
    }
    else
        return false;
}
public static String _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
// Rebuilds the menu from scratch with one Filter item: id _menu_item_filter, order 5, the
// "search_w" drawable, always shown on the bar.
_menu.Clear();
new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_menu.Add2(_menu_item_filter,(int) (5),BA.ObjectToCharSequence("Filter"),mostCurrent._xmllayoutbuilder.GetDrawable("search_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
return "";
}
public static String _activity_actionbarhomeclick() throws Exception{
// A home press closes the screen.
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the "atvreport" layout into the wrappers from _globals, then applies colours, the toolbar,
 * the filter dialog and the navigation icons. It sets the range to today and starts the first
 * query.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _nextbmp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _prevbmp = null;
mostCurrent._activity.LoadLayout("atvreport",mostCurrent.activityBA);
mostCurrent._numericformatter.Initialize2(mostCurrent._appconfig._app_locale);
mostCurrent._activity.setColor(Common.Colors.White);
mostCurrent._lstdata._backgroundcolor = Common.Colors.White;
mostCurrent._pnltot.setColor(mostCurrent._appconfig._app_lappnl_color);
mostCurrent._pnlnav.setColor(mostCurrent._appconfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// A blank screen title falls back to the fixed report name.
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Laporan Buku Besar"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(Common.True);
mostCurrent._toolbar.InitMenuListener();
// The dialog is initialized after the layout load because it receives the activity wrapper as its
// parent.
mostCurrent._filterdialog._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"dialogFilter");
mostCurrent._filterdialog._createlayout();
_nextbmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_nextbmp.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"next_24.png").getObject()));
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(Common.False,(android.graphics.drawable.Drawable)(_nextbmp.getObject()));
_prevbmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_prevbmp.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"prev_24.png").getObject()));
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(Common.False,(android.graphics.drawable.Drawable)(_prevbmp.getObject()));
// Centres the navigation block horizontally. For example, an activity width of 720 and a block
// width of 200 give a left of 360 − 100 = 260.
mostCurrent._pnlnavblok.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._pnlnavblok.getWidth()/(double)2)));
mostCurrent._lblsubtot.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence(mostCurrent._numericformatter.Format(0)));
mostCurrent._lblsubtot.SetLayout(Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
mostCurrent._lblsubbyr.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblsubbyr.setText(BA.ObjectToCharSequence(mostCurrent._numericformatter.Format(0)));
// The second total label sits directly under the first. With the first at top 0 and 30dip tall, it
// starts at 30dip.
mostCurrent._lblsubbyr.SetLayout(Common.DipToCurrent((int) (10)),(int) (mostCurrent._lblsubtot.getTop()+mostCurrent._lblsubtot.getHeight()),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
mostCurrent._lblnavinfo.setGravity(Common.Bit.Or(Common.Gravity.CENTER_VERTICAL,Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// The range starts at hour 0 and ends at hour 23 of the current day, set with _dateutils._sethour.
// Because this runs on every creation, a recreated screen goes back to today.
_startdateticks = mostCurrent._dateutils._sethour(mostCurrent.activityBA,DateTime.getNow(),(int) (0));
_enddateticks = mostCurrent._dateutils._sethour(mostCurrent.activityBA,DateTime.getNow(),(int) (23));
_loaddata();
return "";
}
/**
 * The pause and resume handlers do nothing here, although the lifecycle code still raises both.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
}
