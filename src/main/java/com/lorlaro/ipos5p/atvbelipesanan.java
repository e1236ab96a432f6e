/*
 * Shows a paged list of records fetched from a server, where the user can search by typed keyword
 * or scanned barcode, move between pages, tick rows to edit or delete them, and, when
 * _search_modul is true, tap a row to hand it to _callbacktarget through GetResult and close. The
 * lifecycle methods create a BALayout and poll until it has a measured width. They then raise
 * events named globals, activity_create and activity_resume, which match the static underscore
 * methods below by name. _loaddata builds a FormParam JSON request, encrypts it according to
 * AppType and sends it as a searchData job. _netcom_jobdone routes that reply to
 * _parsesearchresult, and routes the deleteData reply from _confirmdelete to _deleteresult. Page
 * index, keyword, selection count and menu-presence flags are static fields shared by all these
 * handlers, so each reload resets the selection and rebuilds the toolbar items to match.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import de.amberhome.objects.appcompat.ACMenuWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * addMenuItem is the only B4AActivity member written out here. The static handlers further down
 * reach this screen's views only through mostCurrent, so they depend on an instance that has been
 * created and not yet paused.
 */
public class atvbelipesanan extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, afterFirstLayout,
	 * ResumeMessage and every static handler read it, and the handlers dereference it without a
	 * null check, so they need to run while an instance is current.
	 */
	public static atvbelipesanan mostCurrent;
	/**
	 * Static so that WaitForLayout, which holds no instance, can stop polling once a layout has
	 * been measured. onCreate sets it back to false for every new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process. afterFirstLayout passes it as the
	 * firsttime argument and then clears it, and it also limits the SHELL event to that first
	 * creation.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	ActivityWrapper _activity;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to a paused instance that was not finishing. A later onCreate finishes it if
     * it is still reachable and is a different object, so an older copy does not linger beside the
     * new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide: the first onCreate creates it and later instances reuse it. Every lifecycle
     * hook and event below goes through it, so it has to exist before any of them runs.
     */
    public static BA processBA;
    /**
     * Per instance and created only in afterFirstLayout, so it is null from onCreate until the
     * first measured layout. onResume checks it before posting a ResumeMessage.
     */
    BA activityBA;
    /**
     * Filled lazily by addMenuItem and turned into platform menu entries in onCreateOptionsMenu.
     * Null means no item was ever added.
     */
    ArrayList<B4AMenuItem> menuItems;
	
/**
 * When true the screen acts as a picker: rows get no checkbox, New is not offered, _loaddata
 * leaves Edit and Delete alone, and a tap returns the row and finishes the activity.
 */
public static boolean _search_modul = false;
/**
 * Sent to the server as the string "1" when true and "0" otherwise.
 */
public static boolean _search_order = false;
/**
 * Sent unchanged as keywordsupel with every search request; _process_globals resets it to empty.
 */
public static String _keyword_supel = "";
/**
 * Receives the delayed GetResult call when a row is tapped in picker mode. _process_globals
 * replaces it with a plain Object.
 */
public static Object _callbacktarget = null;
/**
 * A value that is empty after trimming makes _activity_create use the default toolbar title.
 */
public static String _title_activity = "";
/**
 * Zero-based page index. It is sent as CurrPage, shown plus one in the navigation label, and
 * overwritten from the server's FormParam reply in _parsesearchresult.
 */
public static int _currpage = 0;
public static String _keyword = "";
/**
 * The _menu_item_* ids are assigned in _globals and compared in _toolbar_menuitemclick. RemoveItem
 * also looks items up by these ids, so an item can be removed only if it was added under the same
 * id.
 */
public static int _menu_item_search = 0;
public static int _menu_item_scan = 0;
public static int _menu_item_showall = 0;
public static int _menu_item_edit = 0;
public static int _menu_item_new = 0;
public static int _menu_item_del = 0;
/**
 * Track whether Delete and Search are currently in the toolbar menu, so each is added once and
 * re-added only after it has been removed.
 */
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
/**
 * Number of ticked checkboxes, kept by counting _checkbox_checkedchange events rather than by
 * reading the list. _loaddata and _confirmdelete reset it to zero.
 */
public static int _selectedcount = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public com.AB.ABZxing.ABZxing _barcodescanner = null;
public de.amberhome.locale.AHNumeric _numeric = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public de.amberhome.objects.appcompat.ACSearchViewWrapper _searchview = null;
public de.amberhome.objects.appcompat.ACMenuItemWrapper _searchmenuitem = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _layoutbuilder = null;
/**
 * Row container. Each row is added with notransaksi as its value and a _theaderitem as extra data.
 * getCheckedItems supplies the values that _confirmdelete sends as notransaksi.
 */
public com.lorlaro.ipos5p.ccustomlistview _lstdata = null;
public de.torviro.IconButtonWrapper _butprev = null;
public de.torviro.IconButtonWrapper _butnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnavinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavblok = null;
/**
 * References to the app's other modules. This file reads _appconfig, _msecurity, _mutils, _main,
 * _mdimension and _atvbelipesananae among them, but never assigns any of them.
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
public com.lorlaro.ipos5p.atvlapbukubesar _atvlapbukubesar = null;
public com.lorlaro.ipos5p.maccutils _maccutils = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalae _atvakundaftarjurnalae = null;
public com.lorlaro.ipos5p.atvmasteritemae _atvmasteritemae = null;
public com.lorlaro.ipos5p.imagedownloader _imagedownloader = null;
public com.lorlaro.ipos5p.atvlaphutangjt _atvlaphutangjt = null;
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
	
	 /**
	  * Results of subExists lookups, cached on first use. They stay null until the first key
	  * event, so each lookup runs at most once per instance.
	  */
	 private Boolean onKeySubExist = null;
	    private Boolean onKeyUpSubExist = null;
	    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set before anything else, because WaitForLayout and afterFirstLayout give up unless they
        // see this instance as current.
        mostCurrent = this;
		// Only the first instance in the process builds processBA and records the display density;
		// later instances reuse both.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvbelipesanan");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvbelipesanan).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout or a ResumeMessage clears the flag, since no
        // views exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The shared activity reference is dropped until afterFirstLayout installs the new
        // activityBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout polls again for this instance's layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is posted here only when startFromActivity returns true; otherwise wl is
        // simply handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout reports a nonzero width. It then fixes that size in the
	 * layout params and runs afterFirstLayout once, and it stops early if the layout already ran
	 * or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Zero width means the view has not been measured yet, so the check is repeated in 5
			// ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, so the layout keeps that fixed size
			// from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one was waiting; only the current
        // instance goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvbelipesanan");
        
        // Published as a weak reference, so holding it through processBA does not keep this
        // activity reachable once it is gone.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvbelipesanan", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // initializeProcessGlobals delegates to main. initializeGlobals then raises globals, whose
        // handler creates the view wrappers and resets paging and menu ids before activity_create
        // uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvbelipesanan) Create, isFirst = " + isFirst + " **");
        // isFirst is passed as the firsttime flag and then cleared, so a later instance in the
        // same process sees false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this one skips the resume
		// steps.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvbelipesanan) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and above so the options menu is
        // built again after create and resume. Any exception from the call is only printed.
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
		// Items keep their insertion order and duplicates are not filtered.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists.
            // Exceptions from the reflective calls are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // If the hook handles the menu, true is returned before any stored items are added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no stored items tells the platform not to show a menu from this
		// path.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null) {
				mi.setIcon(bmi.drawable);
			}
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // setShowAsAction is reached by reflection, and 1 is the platform's
                    // SHOW_AS_ACTION_IF_ROOM value.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises the item's event name, lowercased, with "_click" appended.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     // The Up/home icon raises activity_actionbarhomeclick, whose handler below finishes the
     // activity. Every other item gets the default handling.
     if (item.getItemId() == android.R.id.home) {
         processBA.raiseEvent(null, "activity_actionbarhomeclick");
         return true;
     }
     else
        return super.onOptionsItemSelected(item); 
}
@Override
public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // Returns true whatever the hook does, so the menu stays visible; the hook receives the menu
    // and may still change it.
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
       // The event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName plus "_click" with the item title as sender, and always reports the click
	 * as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Passed as the target module when the jobs and cuserutils below are initialized.
     */
    public static Class<?> getObject() {
		return atvbelipesanan.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that consumes the key ends handling before the keypress event is considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above a Back press is posted and reported as handled at once.
			// activity_keypress then runs on a later message and decides there whether to finish.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Other keys are handled inline; when the handler does not consume the key, the
				// default key handling runs.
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as consumed. False on Back finishes the activity, and
			// false on any other key falls through to the caller.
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
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with keypress, a null or true result counts as consumed and stops the default
			// handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls return the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised when the pause comes before afterFirstLayout created _activity, or
        // when a newer instance is already current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvbelipesanan) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The userclosed argument is isFinishing(), so true means the activity is going away
        // rather than moving to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that static handlers and pending ResumeMessages stop treating this instance
        // as current.
        mostCurrent = null;
        // Only an instance that may come back is remembered, and the onCreate of a newer instance
        // finishes it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropped so that a later onCreate has no earlier instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // This instance becomes current again, and the resume event is posted to run later instead
        // of being raised inline.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the activity it was built for is still current when the
     * message runs, so a pause or a replacement in between cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            atvbelipesanan mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvbelipesanan) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
 	protected void onActivityResult(int requestCode, int resultCode,
 	    android.content.Intent data) {
         // Forwarded to processBA first; the hook then receives only the two codes, not the data
         // intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, paired with whether its grant
        // result equals 0, the platform's PERMISSION_GRANTED. The two arrays are read at the same
        // index, so they need equal length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Looks up the main class of the package by reflection and runs its initializeProcessGlobals. Any
 * failure is rethrown unchecked and propagates out of afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Handles the Up button raised from onOptionsItemSelected by closing this screen.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _icondraw = null;
// Every later step uses views such as _lstdata, _toolbar, _pnlnav and _butnext, so the layout is
// loaded first.
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
// _numeric is set to the app locale here and later formats each row's totalakhir amount.
mostCurrent._numeric.Initialize2(mostCurrent._appconfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstdata.dividerHeight = (int) (-1);
mostCurrent._pnlnav.setColor(mostCurrent._appconfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// A title made only of spaces also counts as empty, because it is trimmed before the comparison.
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Pesanan Beli"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(""+_title_activity));
 };
// Search is the event prefix, so a submitted query reaches _search_querysubmitted below.
mostCurrent._searchview.Initialize(mostCurrent.activityBA,"Search");
mostCurrent._searchview.setIconifiedByDefault(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
// Each navigation button gets a single-space text and an icon from the assets. _icondraw is
// reused, so each icon is built and assigned before the next one.
_icondraw = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_icondraw.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next_24.png").getObject()));
mostCurrent._butnext.setText((Object)(" "));
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_icondraw.getObject()));
_icondraw = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_icondraw.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev_24.png").getObject()));
mostCurrent._butprev.setText((Object)(" "));
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_icondraw.getObject()));
// centre the navigation block horizontally
mostCurrent._pnlnavblok.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._pnlnavblok.getWidth()/(double)2)));
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
// The label shows "-" until the first reply sets the page information.
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// The first page is requested at once; the list stays empty until the searchData reply arrives.
_loaddata();
return "";
}
/**
 * Rebuilds the menu from scratch, clearing it first so repeated calls do not duplicate items.
 * Search is always added, New only outside picker mode, then Tampil Semua. Setting
 * _menu_search_is_created keeps _loaddata from adding a second Search.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _mi = null;
_menu.Clear();
_mi = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._searchmenuitem = _menu.Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._layoutbuilder.GetDrawable("search_w"));
mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
_mi = _menu.Add2(_menu_item_new,(int) (5),BA.ObjectToCharSequence("New"),mostCurrent._layoutbuilder.GetDrawable("new_w"));
_mi.setShowAsAction(_mi.SHOW_AS_ACTION_ALWAYS);
 };
_mi = _menu.Add(_menu_item_showall,(int) (4),BA.ObjectToCharSequence("Tampil Semua"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Pause and resume need no work here, since the screen's state is held in the static fields.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * A scanned barcode becomes the search keyword, and the list restarts at the first page.
 */
public static String  _bcscan_barcodefound(String _barcode,String _rawbytes) throws Exception{
mostCurrent._keyword = _barcode;
_currpage = 0;
_loaddata();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
/**
 * BCScan is the event prefix, so the scan result is delivered to _bcscan_barcodefound or
 * _bcscan_canceled.
 */
public static String  _butbarcode_click() throws Exception{
mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
/**
 * No bounds check happens here. _parsesearchresult wraps an index past the last page back to 0,
 * and the buttons are disabled at the ends.
 */
public static String  _butnext_click() throws Exception{
_currpage = (int) (_currpage+1);
_loaddata();
return "";
}
/**
 * Depends on butprev being disabled on the first page; the reply then replaces _currpage with the
 * server's CurrPage.
 */
public static String  _butprev_click() throws Exception{
_currpage = (int) (_currpage-1);
_loaddata();
return "";
}
public static String  _checkbox_checkedchange(boolean _checked) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _mi = null;
// Counts up or down per checkbox event. The total is never read back from the list, so it has to
// start from zero whenever the rows are rebuilt.
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
_selectedcount = (int) (_selectedcount+1);
 }else {
_selectedcount = (int) (_selectedcount-1);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("2118423561","check = "+BA.NumberToString(_selectedcount),0);
// with exactly one row checked, Edit replaces Search in the toolbar
if (_selectedcount==1) { 
_mi = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._toolbar.getMenu().Add2(_menu_item_edit,(int) (8),BA.ObjectToCharSequence("Edit"),mostCurrent._layoutbuilder.GetDrawable("edit_w")).setShowAsAction(_mi.SHOW_AS_ACTION_IF_ROOM);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
if (_selectedcount==0) { 
mostCurrent._searchmenuitem = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._layoutbuilder.GetDrawable("search_w"));
mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// Example: ticking two rows and unticking one gives 1 (Edit and Delete added, Search removed),
// then 2 (Edit removed, Search stays out, Delete kept), then 1 (Edit added again, Delete already
// present). Unticking the last row removes Edit and Delete and restores Search.
if (_selectedcount==1) { 
if (_menu_del_is_created==anywheresoftware.b4a.keywords.Common.False) { 
_mi = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._toolbar.getMenu().Add2(_menu_item_del,(int) (9),BA.ObjectToCharSequence("Delete"),mostCurrent._layoutbuilder.GetDrawable("delete_w")).setShowAsAction(_mi.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(_selectedcount==0) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Builds one row. _title goes into _lblid at the top left, _subtitle into _lbltitle on one line
 * below it, and _amount into _lblsubtitle at the bottom right; outside picker mode a checkbox
 * fills the right edge. Example with _w 360 and density 1: _lblsubtitle starts at x 210 and is 85
 * wide, _lbltitle starts at 10 and is 210 wide, and the checkbox covers x 310 to 360.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createrowpanel(String _title,String _subtitle,String _amount,int _w,int _h) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
de.amberhome.objects.appcompat.ACCheckBoxWrapper _chkbox = null;
anywheresoftware.b4a.objects.LabelWrapper _lblid = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsubtitle = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_chkbox = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
// The CheckBox event prefix routes every toggle to _checkbox_checkedchange.
_chkbox.Initialize(mostCurrent.activityBA,"CheckBox");
_lblid = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsubtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblid.Initialize(mostCurrent.activityBA,"");
_lblid.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblid.setText(BA.ObjectToCharSequence(_title));
_lblid.setTextSize(mostCurrent._mdimension._list_text_size_top);
_lblid.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbltitle.Initialize(mostCurrent.activityBA,"");
_lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbltitle.setText(BA.ObjectToCharSequence(_subtitle));
_lbltitle.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_r.Target = (Object)(_lbltitle.getObject());
// setSingleLine is called by reflection, with the string form of true typed as boolean, so the
// second line does not wrap.
_r.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_lblsubtitle.Initialize(mostCurrent.activityBA,"");
_lblsubtitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblsubtitle.setText(BA.ObjectToCharSequence(_amount));
_lblsubtitle.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lblsubtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_p.AddView((android.view.View)(_lblid.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_p.AddView((android.view.View)(_lblsubtitle.getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// Its width is taken from _lblsubtitle's left edge, so _lblsubtitle has to be added first.
_p.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),_lblsubtitle.getLeft(),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// the checkbox for multi-selection only appears outside of search mode
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
_p.AddView((android.view.View)(_chkbox.getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 };
if (true) return _p;
return null;
}
public static String  _confirmdelete() throws Exception{
int _res = 0;
anywheresoftware.b4a.objects.collections.List _checkeditems = null;
com.lorlaro.ipos5p.clocaldatabase _cldb = null;
com.lorlaro.ipos5p.httpjob _hj = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.phone.Phone _phon = null;
String _deviceid = "";
com.lorlaro.ipos5p.cjsonbuilder _cjb = null;
String _outformparam = "";
String _encmac = "";
String _kodeact = "";
com.lorlaro.ipos5p.cimknetcommjob _cnc = null;
int _i = 0;
// Any answer other than CANCEL goes ahead with the delete; Tidak is passed in the cancel position
// and the third button text is empty.
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"),BA.ObjectToCharSequence(mostCurrent._appconfig._app_name),"Ya","Tidak","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_checkeditems = mostCurrent._lstdata.getCheckedItems();
_cldb = new com.lorlaro.ipos5p.clocaldatabase();
_cldb._initialize(processBA,mostCurrent._main._sqldb);
_hj = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_phon = new anywheresoftware.b4a.phone.Phone();
// Built as MOB- followed by the phone model, a dash and android_id, and sent as compname with
// every entry.
_deviceid = "MOB-"+_phon.getModel()+"-"+_phon.GetSettings("android_id");
_hj._initialize(processBA,"deleteData",atvbelipesanan.getObject());
// The value from _cldb._getmtkn is URL-encoded as UTF8 and passed as the last request argument.
_encmac = _su.EncodeUrl(_cldb._getmtkn(),"UTF8");
_cjb = new com.lorlaro.ipos5p.cjsonbuilder();
_cjb._initialize(processBA);
// Resulting shape: a FormParam array holding one map of keyword and CurrPage, then a DeleteList
// array with one map per checked row.
_cjb._beginarray("FormParam");
_cjb._initjsonmap();
_cjb._putvalue("keyword",mostCurrent._keyword);
_cjb._putvalue("CurrPage",_currpage);
_cjb._appendprettyjson();
_cjb._startnextarray("DeleteList");
_cjb._initjsonmap();
{
final int step581 = 1;
final int limit581 = (int) (_checkeditems.getSize()-1);
for (_i = (int) (0) ; (step581 > 0 && _i <= limit581) || (step581 < 0 && _i >= limit581); _i = ((int)(0 + _i + step581)) ) {
_cjb._putvalue("notransaksi",_checkeditems.Get(_i));
_cjb._putvalue("compname",_deviceid);
// appendobjectjson runs between entries but not after the last one, which appendprettyjson closes.
// Example: three checked rows call it for i 0 and 1 only.
if (_i<_checkeditems.getSize()-1) { 
_cjb._appendobjectjson();
 };
 }
};
_cjb._appendprettyjson();
_cjb._closearray();
_outformparam = _cjb._getjsonoutput();
// Local installs encrypt the whole JSON with encryptDataUrlSafe and cloud installs with
// encryptWithKey and _key_data_req; any other AppType sends the JSON unchanged.
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_outformparam = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_outformparam);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_outformparam = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_outformparam,mostCurrent._msecurity._key_data_req);
 };
// The action code is encrypted separately, and in the same way for every AppType.
_kodeact = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"delpesanbeli");
_cnc = new com.lorlaro.ipos5p.cimknetcommjob();
// With the NetCom event prefix, the reply comes back through _netcom_jobdone under the job name
// deleteData.
_cnc._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,atvbelipesanan.getObject());
_cnc._sendrequest(mostCurrent._appconfig._srv_host,"deleteData",_kodeact,_outformparam,_encmac);
// Reset as soon as the request is sent; the menu is rebuilt when _deleteresult reloads.
_selectedcount = (int) (0);
 };
return "";
}
public static String  _deleteresult(String _jsonresult) throws Exception{
String _objresult = "";
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.Map _jsonmaster = null;
anywheresoftware.b4a.objects.collections.List _jlist = null;
anywheresoftware.b4a.objects.collections.Map _master = null;
int _i = 0;
int _nrows = 0;
int _errcount = 0;
String _notransaksi = "";
// the payload follows a 4-character prefix
_objresult = _jsonresult.substring((int) (4));
// Decryption mirrors the encryption that _confirmdelete chose for the same AppType.
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_objresult = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_objresult);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_objresult = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_objresult,mostCurrent._msecurity._key_data_req);
 };
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_objresult);
_jsonmaster = new anywheresoftware.b4a.objects.collections.Map();
_jsonmaster = _jsonparser.NextObject();
_jlist = new anywheresoftware.b4a.objects.collections.List();
_jlist.setObject((java.util.List)(_jsonmaster.Get((Object)("ItemDelStatus"))));
_master = new anywheresoftware.b4a.objects.collections.Map();
_nrows = _jlist.getSize();
_notransaksi = "";
_errcount = (int) (0);
// every entry in ItemDelStatus is a record that could not be deleted
{
final int step530 = 1;
final int limit530 = (int) (_nrows-1);
for (_i = (int) (0) ; (step530 > 0 && _i <= limit530) || (step530 < 0 && _i >= limit530); _i = ((int)(0 + _i + step530)) ) {
_master.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_jlist.Get(_i)));
// Example: failures for A1 and B2 build "- A1\n- B2\n" and _errcount 2.
_notransaksi = _notransaksi+"- "+BA.ObjectToString(_master.Get((Object)("notransaksi")))+"\n";
_errcount = (int) (_errcount+1);
 }
};
// Both branches reload the list; the failed entries are listed in a message box first.
if (_errcount>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : "+"\n"+_notransaksi),BA.ObjectToCharSequence(mostCurrent._appconfig._app_name),mostCurrent.activityBA);
_loaddata();
 }else {
_loaddata();
 };
return "";
}
/**
 * Runs on every activity creation through initializeGlobals, so page, keyword, menu flags and
 * selection restart at their defaults even though they are static. The picker, order, title and
 * callback fields set in _process_globals are left alone. The ids have to differ from one another,
 * because clicks and RemoveItem both match on them.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._barcodescanner = new com.AB.ABZxing.ABZxing();
mostCurrent._numeric = new de.amberhome.locale.AHNumeric();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._searchview = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent._searchmenuitem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._layoutbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
_currpage = 0;
mostCurrent._keyword = "";
_menu_item_search = (int) (1);
_menu_item_scan = (int) (2);
_menu_item_showall = (int) (3);
_menu_item_edit = (int) (4);
_menu_item_new = (int) (5);
_menu_item_del = (int) (8);
_menu_del_is_created = false;
_menu_search_is_created = false;
_selectedcount = (int) (0);
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _lstdata_itemclick(int _index,Object _value) throws Exception{
Object _tags = null;
// in search mode the tapped row is returned to the calling module
if (_search_modul==anywheresoftware.b4a.keywords.Common.True) { 
_tags = mostCurrent._lstdata._getvalue(_index);
// GetResult is queued with "sc_pesan" and the row value rather than called directly, and then this
// screen finishes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,_callbacktarget,"GetResult","sc_pesan",_tags);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
// The progress dialog is hidden for every reply. The text is passed on only when _iserrorresponse
// is false and _isvalidresponse is true; other replies stop here.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_job._jobname).equals("searchData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False && mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.True) { 
_parsesearchresult(_job._responsetext);
 };
 }else if((_job._jobname).equals("deleteData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False && mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.True) { 
_deleteresult(_job._responsetext);
 };
 };
return "";
}
/**
 * Defaults for the caller-configured fields: picker mode off, search order 0, empty keywordsupel
 * and title, and a plain Object as callback target.
 */
public static String  _process_globals() throws Exception{
_search_modul = false;
_search_order = false;
_keyword_supel = "";
_callbacktarget = new Object();
_title_activity = "";
return "";
}
/**
 * Reloads using the current keyword and page index.
 */
public static String  _saveok() throws Exception{
_loaddata();
return "";
}
/**
 * Collapses the search view, then reloads from the first page with the new
 * keyword.
 */
public static String  _search_querysubmitted(String _query) throws Exception{
mostCurrent._searchview.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchmenuitem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._keyword = _query;
_currpage = 0;
_loaddata();
return "";
}
public static String  _loaddata() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _cldb = null;
com.lorlaro.ipos5p.httpjob _hj = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _searchorder = "";
String _encmac = "";
String _kodeact = "";
com.lorlaro.ipos5p.cjsonbuilder _cjb = null;
String _outformparam = "";
com.lorlaro.ipos5p.cimknetcommjob _cnc = null;
// The list is cleared before the request goes out, so it stays empty until a reply arrives.
mostCurrent._lstdata._clear();
// Outside picker mode, Edit and Delete are removed because the cleared list has no ticked rows,
// and the count below is zeroed to match.
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
_selectedcount = (int) (0);
// Search is restored only if a selection had removed it, so there is a single Search item.
if (anywheresoftware.b4a.keywords.Common.Not(_menu_search_is_created)) { 
mostCurrent._searchmenuitem = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._layoutbuilder.GetDrawable("search_w"));
mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
_cldb = new com.lorlaro.ipos5p.clocaldatabase();
_cldb._initialize(processBA,mostCurrent._main._sqldb);
_hj = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_hj._initialize(processBA,"searchData",atvbelipesanan.getObject());
_searchorder = "0";
if (_search_order==anywheresoftware.b4a.keywords.Common.True) { 
_searchorder = "1";
 };
_encmac = _su.EncodeUrl(_cldb._getmtkn(),"UTF8");
_kodeact = "listpesananbeli";
_kodeact = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,_kodeact);
_cjb = new com.lorlaro.ipos5p.cjsonbuilder();
_cjb._initialize(processBA);
_cjb._beginarray("FormParam");
_cjb._initjsonmap();
// FormParam carries one map with searchorder, keyword, keywordsupel and CurrPage.
_cjb._putvalue("searchorder",_searchorder);
_cjb._putvalue("keyword",mostCurrent._keyword);
_cjb._putvalue("keywordsupel",_keyword_supel);
_cjb._putvalue("CurrPage",_currpage);
_cjb._appendprettyjson();
_cjb._closearray();
_outformparam = _cjb._getjsonoutput();
// Encryption depends on AppType in the same way as in _confirmdelete.
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_outformparam = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_outformparam);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_outformparam = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_outformparam,mostCurrent._msecurity._key_data_req);
 };
_cnc = new com.lorlaro.ipos5p.cimknetcommjob();
// The reply returns through _netcom_jobdone under the job name searchData.
_cnc._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,atvbelipesanan.getObject());
_cnc._sendrequest(mostCurrent._appconfig._srv_host,"searchData",_kodeact,_outformparam,_encmac);
return "";
}
public static String  _parsesearchresult(String _jsonresult) throws Exception{
String _objresult = "";
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.Map _jsonmaster = null;
anywheresoftware.b4a.objects.collections.List _jlist = null;
anywheresoftware.b4a.objects.collections.Map _master = null;
int _i = 0;
int _npages = 0;
anywheresoftware.b4a.objects.collections.List _jlistfp = null;
anywheresoftware.b4a.objects.collections.Map _masterfp = null;
int _i2 = 0;
double _ntotaltrans = 0;
String _nkeyword = "";
String _nama = "";
String _tanggal = "";
int _ntotalrec = 0;
String _stanggal = "";
String _notransaksi = "";
miposutils._theaderitem _header = null;
// the payload follows a 4-character prefix
_objresult = _jsonresult.substring((int) (4));
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_objresult = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_objresult);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_objresult = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_objresult,mostCurrent._msecurity._key_data_req);
 };
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_objresult);
_jsonmaster = new anywheresoftware.b4a.objects.collections.Map();
_jsonmaster = _jsonparser.NextObject();
_jlist = new anywheresoftware.b4a.objects.collections.List();
// listRes holds one map per row with nama, tanggal, notransaksi and totalakhir.
_jlist.setObject((java.util.List)(_jsonmaster.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
_master = new anywheresoftware.b4a.objects.collections.Map();
{
final int step320 = 1;
final int limit320 = (int) (_jlist.getSize()-1);
for (_i = (int) (0) ; (step320 > 0 && _i <= limit320) || (step320 < 0 && _i >= limit320); _i = ((int)(0 + _i + step320)) ) {
_master.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_jlist.Get(_i)));
_nama = BA.ObjectToString(_master.Get((Object)("nama")));
_tanggal = BA.ObjectToString(_master.Get((Object)("tanggal")));
_notransaksi = BA.ObjectToString(_master.Get((Object)("notransaksi")));
// totalakhir is converted with _todouble before _numeric formats it for the row.
_ntotaltrans = mostCurrent._mutils._todouble(mostCurrent.activityBA,_master.Get((Object)("totalakhir")));
// parse the server date, then show it in the short display format
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
long _ticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_tanggal);
// The format is set again for each row because the same setting serves both parsing and display;
// it is left as dd/MM/yy afterwards.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
_stanggal = anywheresoftware.b4a.keywords.Common.DateTime.Date(_ticks);
_header = new miposutils._theaderitem();
_header.Initialize();
_header.notransaksi = _notransaksi;
// The second line of the row reads as the short date, a bar, then nama.
_nama = _stanggal+" | "+_nama;
// Each row panel is built 50 dip tall and added with _list_row_height, keyed by notransaksi, and
// given a _theaderitem holding the same notransaksi.
mostCurrent._lstdata._add(_createrowpanel(_notransaksi,_nama,mostCurrent._numeric.Format(_ntotaltrans),mostCurrent._lstdata._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),mostCurrent._mdimension._list_row_height,_notransaksi,(Object)(_header));
 }
};
// FormParam echoes the paging values. If it holds several maps the last one wins; if it is empty,
// _npages 0, _nkeyword "", _ntotalrec 0 and the existing _currpage remain.
_jlistfp = new anywheresoftware.b4a.objects.collections.List();
_jlistfp.setObject((java.util.List)(_jsonmaster.Get((Object)("FormParam"))));
_masterfp = new anywheresoftware.b4a.objects.collections.Map();
{
final int step339 = 1;
final int limit339 = (int) (_jlistfp.getSize()-1);
for (_i2 = (int) (0) ; (step339 > 0 && _i2 <= limit339) || (step339 < 0 && _i2 >= limit339); _i2 = ((int)(0 + _i2 + step339)) ) {
_masterfp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_jlistfp.Get(_i2)));
_npages = (int) (BA.ObjectToNumber(_masterfp.Get((Object)("TotalPage"))));
_nkeyword = BA.ObjectToString(_masterfp.Get((Object)("Filter")));
_ntotalrec = (int) (BA.ObjectToNumber(_masterfp.Get((Object)("TotalRec"))));
_currpage = (int) (BA.ObjectToNumber(_masterfp.Get((Object)("CurrPage"))));
 }
};
// The keyword kept for the next request is the server's Filter value, which may differ from what
// was typed.
mostCurrent._keyword = _nkeyword;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_ntotalrec)));
// TotalPage is recomputed as the ceiling of TotalRec over _limit_page_search. Example: 45 records
// at 20 per page leaves 45 % 20 = 5, so 45/20 + 1 = 3.25, truncated to 3; 40 records give exactly
// 2.
if (_ntotalrec%mostCurrent._appconfig._limit_page_search==0) { 
_npages = (int) (_ntotalrec/(double)mostCurrent._appconfig._limit_page_search);
 }else {
_npages = (int) ((_ntotalrec/(double)mostCurrent._appconfig._limit_page_search)+1);
 };
// An index past the last page falls back to the first. With 0 pages, 0 + 1 > 0, so _currpage
// becomes 0.
if (_currpage+1>_npages) { 
_currpage = (int) (0);};
// Both buttons are off for 0 or 1 page, only Next is on for the first of several, and only Prev
// for the last. Example: index 2 of 3 pages matches the last-page case.
if (_npages==1 || _npages==0) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else if(_currpage+1==1) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_currpage+1==_npages) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (_npages==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
// Example: _currpage 1 with 3 pages shows "Hal 2 / 3".
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString((_currpage+1))+" / "+BA.NumberToString(_npages)));
 };
return "";
}
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
com.lorlaro.ipos5p.cuserutils _ut = null;
// The ut event prefix routes the access reply to _ut_requestaccess.
_ut = new com.lorlaro.ipos5p.cuserutils();
_ut._initialize(processBA,"ut",getObject());
if (_item.getId()==_menu_item_scan) { 
mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
 }else if(_item.getId()==_menu_item_showall) { 
mostCurrent._searchview.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchmenuitem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._keyword = "";
_loaddata();
 }else if(_item.getId()==_menu_item_new) { 
// New and Edit go through an access request for mPesanBeli before any form opens.
_ut.requestAccess("mPesanBeli","New");
 }else if(_item.getId()==_menu_item_edit) { 
_ut.requestAccess("mPesanBeli","Edit");
 }else if(_item.getId()==_menu_item_del) { 
_confirmdelete();
 };
return "";
}
public static String  _ut_requestaccess(com.lorlaro.ipos5p.cuserutils _s) throws Exception{
String[] _astr = null;
String _serverresponse = "";
String _mode = "";
String _keynumber = "";
// _parseaccessresponse fills _astr, and index 1 is read as the mode that was granted.
_astr = new String[(int) (2)];
Arrays.fill(_astr,"");
_serverresponse = _s.serverResponse;
// Only a reply that is not an error and that _parseaccessresponse accepts opens the form; anything
// else ends here.
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_serverresponse)==anywheresoftware.b4a.keywords.Common.False && mostCurrent._mutils._parseaccessresponse(mostCurrent.activityBA,_serverresponse,_astr)==anywheresoftware.b4a.keywords.Common.True) { 
_mode = _astr[(int) (1)];
if (_mode.equals("New")) { 
// The form's mode is set on atvbelipesananae before StartActivity is called.
mostCurrent._atvbelipesananae._formmode = mostCurrent._mutils._mode_simpan_tambah;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvbelipesananae.getObject()));
 }else if(_mode.equals("Edit")) { 
// The key comes from _lstdata._getselectedvalue and is stored as _keynumber_old together with the
// edit mode.
_keynumber = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
mostCurrent._atvbelipesananae._formmode = mostCurrent._mutils._mode_simpan_edit;
mostCurrent._atvbelipesananae._keynumber_old = _keynumber;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvbelipesananae.getObject()));
 };
 };
return "";
}

/**
 * Raises activity_createmenu with the platform menu wrapped in ACMenuWrapper, and returns whether
 * a handler for it existed.
 */
public boolean _onCreateOptionsMenu(android.view.Menu menu) {
      boolean eventRaised = true;
      if (processBA.subExists("activity_createmenu")) {
          processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
      } else {
          eventRaised = false;
      }
      return eventRaised;
}
}
