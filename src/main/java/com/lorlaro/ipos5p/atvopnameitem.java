/*
 * Shows a paged list of stock-opname item records fetched from a server, and lets the user search,
 * scan a barcode, page through results, tick rows for deletion or, in search mode, pick one row
 * and hand it back to a caller. The Android lifecycle methods drive a shared process BA object
 * that raises named events such as activity_create, which the static underscore methods handle.
 * Each list refresh goes through _loadpage, which sends an encrypted searchData request.
 * _netcom_jobdone then routes the reply to the search or delete handler, and those rebuild the
 * rows and the navigation state. Paging, keyword, selection count and menu flags live in static
 * fields that persist across instances.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class atvopnameitem extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause,
	 * and every static event handler reaches views through it, so handlers must not run while it
	 * is null.
	 */
	public static atvopnameitem mostCurrent;
	/**
	 * Whether WaitForLayout has already completed for the current creation. onCreate resets it to
	 * false so the polling runnable does its work once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. The value is passed to
	 * activity_create as its first-time flag and then set to false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created only when still null, so it survives across activity
	 * instances; every lifecycle callback and event in this class goes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher bound to this activity's layout. It stays null until
	 * afterFirstLayout runs, which onResume relies on to tell creation apart from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * it so only one copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;

    /**
     * Cached result of looking up an activity_keypress handler, so the lookup runs only on the
     * first key press; the same caching applies to onKeyUpSubExist.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * When true, the screen acts as a picker: no New menu item and no row checkboxes, and a row
	 * tap returns the record to callbackTarget and closes the screen.
	 */
	public static boolean _search_modul = false;
	/**
	 * Object that receives the GetResult call with the picked record when search mode is on.
	 * _process_globals resets it to a plain new Object.
	 */
	public static Object callbackTarget = null;
	/**
	 * Toolbar title; when it is blank or only whitespace, _activity_create uses a fixed default
	 * title instead.
	 */
	public static String _title_activity = "";
	/**
	 * Zero-based page index sent to the server as CurrPage. handlesearchresponse overwrites it
	 * with the server's CurrPage and resets it to 0 when it points past the last page.
	 */
	public static int currentPage = 0;
	/**
	 * Keyword sent with every search request. Search submit and barcode scan set it, Show All
	 * clears it, and handlesearchresponse replaces it with the server's Filter value.
	 */
	public static String searchKeyword = "";
	/**
	 * Menu item ids, assigned in _globals: search 1, show-all 3, new 5, delete 8. Menu clicks and
	 * RemoveItem calls match items by these ids.
	 */
	public static int _menu_item_search = 0;
	public static int _menu_item_showall = 0;
	public static int _menu_item_new = 0;
	public static int _menu_item_del = 0;
	/**
	 * Whether the delete and search menu items are currently in the toolbar menu, so they are
	 * added or removed only once as the checked-row count changes.
	 */
	public static boolean _menu_del_is_created = false;
	public static boolean _menu_search_is_created = false;
	/**
	 * Number of rows currently ticked, kept by _checkbox_checkedchange and reset to 0 by _loadpage
	 * when the list is cleared.
	 */
	public static int selectedCount = 0;

public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public com.AB.ABZxing.ABZxing _barcodescanner = null;
public de.amberhome.locale.AHNumeric _numericformatter = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public de.amberhome.objects.appcompat.ACSearchViewWrapper _searchview = null;
public de.amberhome.objects.appcompat.ACMenuItemWrapper _searchmenuitem = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _lb = null;
/**
 * Custom list view holding one row panel per record. Each row stores the iddetail as its
 * checked-item value and a _tdataitemopname as its value.
 */
public com.lorlaro.ipos5p.ccustomlistview _lstdata = null;
public de.torviro.IconButtonWrapper _butprev = null;
public de.torviro.IconButtonWrapper _butnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnavinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavblok = null;
/**
 * References to the app's other activities and code modules; the shown code reads settings,
 * security helpers, utilities and the database handle through them.
 */
public com.lorlaro.ipos5p.main _main = null;
public com.lorlaro.ipos5p.mappconfig _appconfig = null;
public com.lorlaro.ipos5p.atvmenu _atvmenu = null;
public com.lorlaro.ipos5p.atvlogin _atvlogin = null;
public com.lorlaro.ipos5p.mdbutils _dbutils = null;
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
public com.lorlaro.ipos5p.miposutils _iposutils = null;
public com.lorlaro.ipos5p.atvserverae _atvserverae = null;
public com.lorlaro.ipos5p.firebasemessaging _firebasemessaging = null;
public com.lorlaro.ipos5p.atvmasteritem _atvmasteritem = null;
public com.lorlaro.ipos5p.atvmenusub2 _atvmenusub2 = null;
public com.lorlaro.ipos5p.atvbelipesananae _atvbelipesananae = null;
public com.lorlaro.ipos5p.httputils2service _httpservice = null;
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
public com.lorlaro.ipos5p.maccutils _acutils = null;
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
public com.lorlaro.ipos5p.atvopnameitemae _opnameitemaeactivity = null;
public com.lorlaro.ipos5p.atvjualretur _atvjualretur = null;
public com.lorlaro.ipos5p.atvnotificationae _atvnotificationae = null;
public com.lorlaro.ipos5p.atvbyrpiutangae _piutangpaymentactivity = null;
public com.lorlaro.ipos5p.atvlaphutangbayar _atvlaphutangbayar = null;
public com.lorlaro.ipos5p.atvloginketoko _atvloginketoko = null;
public com.lorlaro.ipos5p.atvakundataperkiraan _atvakundataperkiraan = null;
public com.lorlaro.ipos5p.atvmasterjenisae _atvmasterjenisae = null;
public com.lorlaro.ipos5p.atvlapjualharianchart _atvlapjualharianchart = null;
public com.lorlaro.ipos5p.atvlaplabarugiperbulanchart _atvlaplabarugiperbulanchart = null;
public com.lorlaro.ipos5p.atvlappiutangedar _atvlappiutangedar = null;
public com.lorlaro.ipos5p.dateutils _dateutils = null;
public com.lorlaro.ipos5p.atvakunkastransfer _atvakunkastransfer = null;
public com.lorlaro.ipos5p.mdeviceinfo _deviceinfo = null;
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
public com.lorlaro.ipos5p.atvlapjual _salesreportactivity = null;
public com.lorlaro.ipos5p.atvinfoabout _atvinfoabout = null;
public com.lorlaro.ipos5p.statemanager _statemanager = null;
public com.lorlaro.ipos5p.mdimension _dimension = null;
public com.lorlaro.ipos5p.atvmastermerekae _atvmastermerekae = null;
public com.lorlaro.ipos5p.atvlapjualbulananchart _atvlapjualbulananchart = null;
public com.lorlaro.ipos5p.atvlaplabarugichart _atvlaplabarugichart = null;
public com.lorlaro.ipos5p.atvakundataperkiraanae _atvakundataperkiraanae = null;
public com.lorlaro.ipos5p.atvakunkaskeluarae _atvakunkaskeluarae = null;
public com.lorlaro.ipos5p.atvmasterjenis _atvmasterjenis = null;
public com.lorlaro.ipos5p.atvlappiutangjt _atvlappiutangjt = null;
public com.lorlaro.ipos5p.atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;

/**
 * Creates the process dispatcher on first use, or finishes a leftover paused instance. It then
 * installs an empty BALayout and waits for that layout to be measured before raising any app
 * event.
 */
public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is static, so this branch runs once per process; it loads the event handler
        // table and records the screen density that BALayout uses to scale positions.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvopnameitem");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvopnameitem).");
				p.finish();
			}
		}
        // Mark the activity as paused until afterFirstLayout completes, so events are not treated
        // as running against a visible activity during setup.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drop the previous instance's activity dispatcher so nothing targets it while this
        // instance waits for layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait starts after 5 ms only when startFromActivity returns true; otherwise
        // this activity does not post the wait itself.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width. It then pins the layout params to the
	 * measured size and calls afterFirstLayout exactly once per creation.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// onPause clears mostCurrent, so a poll that fires after the activity has gone to the
			// background stops here instead of touching a dead layout.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the layout params to the measured height and width keeps later child views
			// sized against these values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity dispatcher and wrapper and runs globals initialisation, then raises
	 * activity_create and activity_resume in that order. The second mostCurrent check stops the
	 * resume if activity_create caused a pause.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvopnameitem");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resetting the view id counter makes ids assigned while loading the layout start again
        // from zero for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvopnameitem", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must be ready before _globals and activity_create run, because those
        // handlers read module fields such as _appconfig.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvopnameitem) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvopnameitem) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, so older API levels without it are
        // skipped and any reflection failure is only logged.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items declared by code before the options menu exists; onCreateOptionsMenu
	 * turns each one into a real menu entry.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		// A hook that returns true takes over menu creation entirely. Without registered items the
		// method returns false, so no menu is shown from this list.
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                // Enables the home button only when an activity_actionbarhomeclick handler exists;
                // onOptionsItemSelected then routes android.R.id.home to that handler.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 passed to setShowAsAction is the platform's show-if-room
				        // flag; it is applied only to items marked addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the runtime's culture, so the click raises
			// "<name>_click" to match the lower-case handler names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home/up button is handled here. Other items fall through to the superclass, and
    // toolbar items reach _toolbar_menuitemclick through the toolbar's own menu listener.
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
    /**
     * The focus change is forwarded only when a handler exists, which avoids raising an event
     * nobody listens to.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
    	public boolean onMenuItemClick(android.view.MenuItem item) {
            // The item title is passed as the event sender, and the event is raised from the UI
            // thread.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
    	}
    }
    /**
     * Returns the class object that other modules use to start this activity or to direct
     * callbacks such as jobs and CallSubDelayed to it.
     */
    public static Class<?> getObject() {
		return atvopnameitem.class;
	}
	@Override
	public boolean onKeyDown(int keyCode,android.view.KeyEvent event) {
        // A hook that returns true consumes the key before the app sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null) 
			onKeySubExist = processBA.subExists("activity_keypress");			
		if (onKeySubExist) {
		    // From API 18 on, the back key is handled on a posted runnable and consumed at once.
		    // The app's keypress answer then decides later whether to finish, instead of inside
		    // the key dispatch.
		    if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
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
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true reply from activity_keypress consumes the key. A false reply to the back
         * key finishes the activity explicitly, and any other key falls back to default handling.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Same convention as key down: a missing or true result consumes the key-up event.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls see the newest launch data
		// rather than the one that created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has built _activity, or one for an instance
        // that is no longer current, raises no app events.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing becomes the UserClosed argument: true when the activity is closing, false
        // when it only moves to the background.
        BA.LogInfo("** Activity (atvopnameitem) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending runnables such as WaitForLayout and ResumeMessage
        // skip their work for this instance.
        mostCurrent = null;
        // Only an instance that may come back is remembered; the next onCreate finishes it if a
        // new instance is made instead.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The instance is going away, so the reference is dropped and a later onCreate has nothing
		// to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Resume is posted rather than raised directly, so a pause that comes first can cancel it
        // through the mostCurrent checks in ResumeMessage.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed activity weakly and raises activity_resume only if that same instance is
     * still mostCurrent when the message runs. The second check covers a pause between unpausing
     * and raising.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			 atvopnameitem mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvopnameitem) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Results are forwarded to the dispatcher, which delivers them to whichever wrapper
        // started the request, such as the barcode scanner.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which lands in _globals and resets the view wrappers and the
	 * static paging and menu state.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission. A grant result of 0 equals the
        // platform's PERMISSION_GRANTED, so each event carries the permission name and a granted
        // flag.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Process globals live in the main module. It is found by reflection from the package name, and
 * any failure is rethrown unchecked so a broken startup fails loudly.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * The up arrow in the toolbar simply closes this screen.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the list layout, styles the toolbar, search view and navigation buttons, centres the
 * navigation block and then requests the current page. Because _globals ran just before, the first
 * request uses page 0 and an empty keyword.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _pnext = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _pprev = null;
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
mostCurrent._numericformatter.Initialize2(mostCurrent._appconfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstdata._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._pnlnav.setColor(mostCurrent._appconfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// trim means a title made only of spaces also gets the default title.
if ((atvopnameitem._title_activity.trim()).equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Opname"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(atvopnameitem._title_activity));
 };
// Event prefix "Search" ties the search view to _search_querysubmitted.
mostCurrent._searchview.Initialize(mostCurrent.activityBA,"Search");
mostCurrent._searchview.setIconifiedByDefault(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dimension._initialize(mostCurrent.activityBA);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
_pnext = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The arrow icons are loaded from the assets folder. setText with a single space leaves the
// buttons showing essentially only their icons.
_pnext.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next_24.png").getObject());
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_pnext.getObject()));
_pprev = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_pprev.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev_24.png").getObject());
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_pprev.getObject()));
// Horizontal centring: left = (activity width − block width) / 2. For example, a 720 px activity
// and a 300 px block gives a left of 210.
mostCurrent._pnlnavblok.setLeft((int) (((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._pnlnavblok.getWidth()/(double)2))));
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
_loadpage();
return "";
}
/**
 * Rebuilds the toolbar menu from scratch. Search is always added and flagged as created. New
 * appears only outside search mode, and Show All is always added as an overflow item without an
 * icon.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
_menu.Clear();
new de.amberhome.objects.appcompat.ACMenuItemWrapper();
// The second argument is the sort order, so items are placed as search (1), show all (4), new (5);
// delete is later added with order 9.
mostCurrent._searchmenuitem = _menu.Add2(atvopnameitem._menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._lb.GetDrawable("search_w"));
mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
atvopnameitem._menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
if (atvopnameitem._search_modul==anywheresoftware.b4a.keywords.Common.False) { 
_menu.Add2(atvopnameitem._menu_item_new,(int) (5),BA.ObjectToCharSequence("New"),mostCurrent._lb.GetDrawable("new_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
 };
_menu.Add(atvopnameitem._menu_item_showall,(int) (4),BA.ObjectToCharSequence("Tampil Semua"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * A scanned code is treated like a typed search: it becomes the keyword and the listing restarts
 * at page 0.
 */
public static String  _bcscan_barcodefound(String _code,String _ctype) throws Exception{
atvopnameitem.searchKeyword = _code;
currentPage = (int) (0);
_loadpage();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
public static String  _butbarcode_click() throws Exception{
// Event prefix "BCScan" routes the scan result to _bcscan_barcodefound or _bcscan_canceled.
mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
/**
 * The buttons only change the page index. handlesearchresponse enables or disables them so the
 * index stays within the page count the server reports.
 */
public static String  _butnext_click() throws Exception{
atvopnameitem.currentPage = (int) (atvopnameitem.currentPage+1);
_loadpage();
return "";
}
public static String  _butprev_click() throws Exception{
atvopnameitem.currentPage = (int) (atvopnameitem.currentPage-1);
_loadpage();
return "";
}
/**
 * Tracks how many rows are ticked and swaps the toolbar items to match: search is shown only at
 * zero selections, and delete is shown from the first selection on.
 */
public static String  _checkbox_checkedchange(boolean _value) throws Exception{
if (_value==anywheresoftware.b4a.keywords.Common.True) { 
atvopnameitem.selectedCount = (int) (atvopnameitem.selectedCount+1);
 }else {
atvopnameitem.selectedCount = (int) (atvopnameitem.selectedCount-1);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("2138412041","check = "+BA.NumberToString(atvopnameitem.selectedCount),0);
// At one selection search is removed; at zero it is added back with its search view reattached;
// any larger count keeps it removed.
if (atvopnameitem.selectedCount==1) { 
mostCurrent._toolbar.getMenu().RemoveItem(atvopnameitem._menu_item_search);
atvopnameitem._menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 }else if(atvopnameitem.selectedCount==0) { 
mostCurrent._searchmenuitem = mostCurrent._toolbar.getMenu().Add2(atvopnameitem._menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._lb.GetDrawable("search_w"));
mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
atvopnameitem._menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(atvopnameitem._menu_item_search);
atvopnameitem._menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
// Delete is added only on the change to exactly one selection and when the flag says it is
// missing. Counts above one leave it as is, and zero removes it.
if (atvopnameitem.selectedCount==1) { 
if (atvopnameitem._menu_del_is_created==anywheresoftware.b4a.keywords.Common.False) { 
new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._toolbar.getMenu().Add2(atvopnameitem._menu_item_del,(int) (9),BA.ObjectToCharSequence("Delete"),mostCurrent._lb.GetDrawable("delete_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
atvopnameitem._menu_del_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(atvopnameitem.selectedCount==0) { 
mostCurrent._toolbar.getMenu().RemoveItem(atvopnameitem._menu_item_del);
atvopnameitem._menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Builds one list row: a black title line plus two grey lines placed at the same height near the
 * bottom. A checkbox on the right is added outside search mode only, and its "CheckBox" prefix
 * routes ticks to _checkbox_checkedchange.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createrowpanel(String _title,String _stitle,String _ltitle,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
de.amberhome.objects.appcompat.ACCheckBoxWrapper _checkbox = null;
anywheresoftware.b4a.objects.LabelWrapper _ltitlelabel = null;
anywheresoftware.b4a.objects.LabelWrapper _stitlelabel = null;
anywheresoftware.b4a.objects.LabelWrapper _ltitlelabel1 = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_checkbox = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
_checkbox.Initialize(mostCurrent.activityBA,"CheckBox");
_ltitlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_stitlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_ltitlelabel1 = new anywheresoftware.b4a.objects.LabelWrapper();
_ltitlelabel.Initialize(mostCurrent.activityBA,"");
_ltitlelabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_ltitlelabel.setText(BA.ObjectToCharSequence(_title));
_ltitlelabel.setTextSize((float) (mostCurrent._dimension._list_text_size_top));
_ltitlelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_stitlelabel.Initialize(mostCurrent.activityBA,"");
_stitlelabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_stitlelabel.setText(BA.ObjectToCharSequence(_stitle));
_stitlelabel.setTextSize((float) (mostCurrent._dimension._list_text_size_bottom));
_stitlelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_ltitlelabel1.Initialize(mostCurrent.activityBA,"");
_ltitlelabel1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_ltitlelabel1.setText(BA.ObjectToCharSequence(_ltitle));
_ltitlelabel1.setTextSize((float) (mostCurrent._dimension._list_text_size_bottom));
_ltitlelabel1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// All three labels are width − 90 dip wide starting 10 dip from the left. For a 50 dip row, the
// two lower labels start at 35 dip from the top.
_panel.AddView((android.view.View)(_ltitlelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_panel.AddView((android.view.View)(_stitlelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_panel.AddView((android.view.View)(_ltitlelabel1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
if (atvopnameitem._search_modul==anywheresoftware.b4a.keywords.Common.False) { 
// The checkbox takes the last 50 dip of the row width and the row height minus 4 dip.
_panel.AddView((android.view.View)(_checkbox.getObject()),_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
 };
return _panel;
}
/**
 * Asks for confirmation, then sends the iddetail values of the checked rows plus a device name to
 * the server as an encrypted deleteData request. The reply arrives later in _netcom_jobdone.
 */
public static String  _deleteselected() throws Exception{
int _msgres = 0;
anywheresoftware.b4a.objects.collections.List _ids = null;
com.lorlaro.ipos5p.clocaldatabase _api = null;
com.lorlaro.ipos5p.httpjob _job = null;
anywheresoftware.b4a.objects.StringUtils _enc = null;
anywheresoftware.b4a.phone.Phone _phone = null;
String _compname = "";
com.lorlaro.ipos5p.cjsonbuilder _json = null;
int _i = 0;
String _cparam = "";
String _jsonoutput = "";
String _caction = "";
com.lorlaro.ipos5p.cimknetcommjob _netjob = null;
_msgres = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"),BA.ObjectToCharSequence(mostCurrent._appconfig._app_name),"Ya","Tidak","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// "Tidak" is the cancel button of the dialog
if (_msgres==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
return "";
 };
_ids = new anywheresoftware.b4a.objects.collections.List();
// Checked items are the row values given to lstdata._add, which are the iddetail strings set in
// handlesearchresponse.
_ids = mostCurrent._lstdata.getCheckedItems();
_api = new com.lorlaro.ipos5p.clocaldatabase();
_api._initialize(processBA,mostCurrent._main._sqldb);
_job = new com.lorlaro.ipos5p.httpjob();
_enc = new anywheresoftware.b4a.objects.StringUtils();
_phone = new anywheresoftware.b4a.phone.Phone();
// The device name sent with each deleted id is built from the model and the Android ID setting,
// joined by hyphens after a fixed prefix.
_compname = ("MOB-"+_phone.getModel()+"-"+_phone.GetSettings("android_id"));
_job._initialize(processBA,"deleteData",atvopnameitem.getObject());
// The token from the local database is URL-encoded as UTF-8 and passed as the request's extra
// parameter.
_cparam = (_enc.EncodeUrl(_api._getmtkn(),"UTF8"));
_json = new com.lorlaro.ipos5p.cjsonbuilder();
_json._initialize(processBA);
// Request body layout: a FormParam array with the current keyword and page, followed by a
// DeleteList array with one map per checked id.
_json._beginarray("FormParam");
_json._initjsonmap();
_json._putvalue("keyword",(Object)(atvopnameitem.searchKeyword));
_json._putvalue("CurrPage",(Object)(atvopnameitem.currentPage));
_json._appendprettyjson();
_json._startnextarray("DeleteList");
_json._initjsonmap();
{
final int step36 = 1;
final int limit36 = (int) (_ids.getSize()-1);
// For each checked id the pair iddetail and compname is written. The object is appended only
// between entries, and the final appendprettyjson after the loop closes the last one; with nothing
// checked the loop does not run.
for (_i = (int) (0) ; (step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36); _i = ((int)(0 + _i + step36)) ) {
_json._putvalue("iddetail",_ids.Get(_i));
_json._putvalue("compname",(Object)(_compname));
if (_i<_ids.getSize()-1) { 
_json._appendobjectjson();};
 }
};
_json._appendprettyjson();
_json._closearray();
_jsonoutput = _json._getjsonoutput();
// the app type decides how the request body is encrypted
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_jsonoutput = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_jsonoutput);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_jsonoutput = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_jsonoutput,mostCurrent._msecurity._key_data_req);
 };
// The action name is encrypted separately from the body and sent as the request's action.
_caction = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"deleteitemopname");
_netjob = new com.lorlaro.ipos5p.cimknetcommjob();
_netjob._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,atvopnameitem.getObject());
_netjob._sendrequest(mostCurrent._appconfig._srv_host,"deleteData",_caction,_jsonoutput,_cparam);
// The page is reset before the reply arrives, so the reload triggered by handledeleteresponse
// starts at the first page.
atvopnameitem.currentPage = (int) (0);
return "";
}
/**
 * Runs on every activity creation, just before activity_create. It creates fresh view wrappers and
 * resets paging, keyword, menu ids, menu flags and the selection count, so none of these survive
 * into a new instance.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._barcodescanner = new com.AB.ABZxing.ABZxing();
mostCurrent._numericformatter = new de.amberhome.locale.AHNumeric();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._searchview = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent._searchmenuitem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._lb = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
atvopnameitem.currentPage = (int) (0);
atvopnameitem.searchKeyword = "";
atvopnameitem._menu_item_search = (int) (1);
atvopnameitem._menu_item_showall = (int) (3);
atvopnameitem._menu_item_new = (int) (5);
atvopnameitem._menu_item_del = (int) (8);
atvopnameitem._menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
atvopnameitem._menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
atvopnameitem.selectedCount = (int) (0);
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Row taps do something only in search mode: the tapped row's _tdataitemopname is delivered to
 * callbackTarget's GetResult with the tag "sc_item", and this screen closes.
 */
public static String  _lstdata_itemclick(int _index,Object _value) throws Exception{
Object _iparam = null;
if (atvopnameitem._search_modul==anywheresoftware.b4a.keywords.Common.True) { 
_iparam = mostCurrent._lstdata._getvalue(_index);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,atvopnameitem.callbackTarget,"GetResult",(Object)("sc_item"),_iparam);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Hides any progress dialog, then dispatches on the job name given to _sendrequest. A reply is
 * handled only when it is not an error response and also passes the validity check.
 */
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _networkjob) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_networkjob._jobname).equals("searchData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_networkjob._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_networkjob._responsetext)==anywheresoftware.b4a.keywords.Common.True) { 
_handlesearchresponse(_networkjob._responsetext);
 };
 };
 }else if((_networkjob._jobname).equals("deleteData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_networkjob._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_networkjob._responsetext)==anywheresoftware.b4a.keywords.Common.True) { 
_handledeleteresponse(_networkjob._responsetext);
 };
 };
 };
return "";
}
/**
 * Decodes the delete reply and lists every iddetail found under ItemDelStatus as a failed
 * deletion. The page is reloaded either way.
 */
public static String  _handledeleteresponse(String _jobresponse) throws Exception{
String _jsonresponse = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.List _ilist = null;
anywheresoftware.b4a.objects.collections.Map _irecord = null;
String _messitem = "";
int _countfail = 0;
int _lp = 0;
// The first four characters of the reply are skipped before decryption, so a reply shorter than
// four characters makes substring throw.
_jsonresponse = _jobresponse.substring((int) (4));
// Decryption mirrors the encryption chosen in _deleteselected for the same app type; an app type
// matching neither leaves the text as received.
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_jsonresponse = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_jsonresponse);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_jsonresponse = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_jsonresponse,mostCurrent._msecurity._key_data_req);
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_jsonresponse);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
_ilist = new anywheresoftware.b4a.objects.collections.List();
_ilist.setObject((java.util.List)(_root.Get((Object)("ItemDelStatus"))));
_irecord = new anywheresoftware.b4a.objects.collections.Map();
_messitem = "";
_countfail = (int) (0);
{
final int step290 = 1;
final int limit290 = (int) (_ilist.getSize()-1);
for (_lp = (int) (0) ; (step290 > 0 && _lp <= limit290) || (step290 < 0 && _lp >= limit290); _lp = ((int)(0 + _lp + step290)) ) {
_irecord.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_ilist.Get(_lp)));
// Each failed id becomes a "- id" line. For example, two entries give two lines and a failure
// count of 2, which triggers the message box.
_messitem = _messitem+"- "+BA.ObjectToString(_irecord.Get((Object)("iddetail")))+"\n";
_countfail = (int) (_countfail+1);
 }
};
if (_countfail>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : \n"+_messitem),BA.ObjectToCharSequence(mostCurrent._appconfig._app_name),mostCurrent.activityBA);
_loadpage();
 }else {
_loadpage();
 };
return "";
}
/**
 * Decodes a search reply, rebuilds all list rows from listRes, then reads FormParam for the total
 * count, current page and filter. From those it works out the page count, the state of the
 * navigation buttons and the page label.
 */
public static String  _handlesearchresponse(String _jobresponse) throws Exception{
String _jsondata = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.List _formp = null;
anywheresoftware.b4a.objects.collections.Map _record = null;
anywheresoftware.b4a.objects.collections.List _data = null;
anywheresoftware.b4a.objects.collections.Map _irecord = null;
int _i = 0;
String _kodeitem = "";
String _namaitem = "";
String _satuan = "";
String _tgl = "";
String _tipe = "";
String _iddetail = "";
String _periode = "";
double _jmlsebelum = 0;
double _jmlfisik = 0;
double _jmlselisih = 0;
long _cdate = 0L;
String _cdatestr = "";
com.lorlaro.ipos5p.miposutils._tdataitemopname _iparam = null;
String _item1 = "";
String _item2 = "";
String _filter = "";
int _totalrec = 0;
int _hasil = 0;
_jsondata = _jobresponse.substring((int) (4));
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_jsondata = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_jsondata);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_jsondata = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_jsondata,mostCurrent._msecurity._key_data_req);
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_jsondata);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
_data = new anywheresoftware.b4a.objects.collections.List();
_data.setObject((java.util.List)(_root.Get((Object)("listRes"))));
// The list is cleared here as well as in _loadpage, so a reply that arrives after another reload
// does not append to old rows.
mostCurrent._lstdata._clear();
_irecord = new anywheresoftware.b4a.objects.collections.Map();
{
final int step39 = 1;
final int limit39 = (int) (_data.getSize()-1);
for (_i = (int) (0) ; (step39 > 0 && _i <= limit39) || (step39 < 0 && _i >= limit39); _i = ((int)(0 + _i + step39)) ) {
_irecord.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_data.Get(_i)));
_kodeitem = BA.ObjectToString(_irecord.Get((Object)("kodeitem")));
_namaitem = BA.ObjectToString(_irecord.Get((Object)("namaitem")));
_satuan = BA.ObjectToString(_irecord.Get((Object)("satuan")));
_tgl = BA.ObjectToString(_irecord.Get((Object)("tanggal")));
_tipe = BA.ObjectToString(_irecord.Get((Object)("tipe")));
_iddetail = BA.ObjectToString(_irecord.Get((Object)("iddetail")));
_periode = BA.ObjectToString(_irecord.Get((Object)("periode")));
// Quantity fields go through ObjectToNumber, so a missing or non-numeric value makes this
// conversion fail.
_jmlsebelum = BA.ObjectToNumber(_irecord.Get((Object)("jmlsebelum")));
_jmlfisik = BA.ObjectToNumber(_irecord.Get((Object)("jmlfisik")));
_jmlselisih = BA.ObjectToNumber(_irecord.Get((Object)("jmlselisih")));
// The date arrives as yyyy-MM-dd and is shown as dd/MM/yy. The format is changed globally and
// stays dd/MM/yy after the loop.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_cdate = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_tgl);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
_cdatestr = anywheresoftware.b4a.keywords.Common.DateTime.Date(_cdate);
_iparam = new com.lorlaro.ipos5p.miposutils._tdataitemopname();
_iparam.iddetail = _iddetail;
_iparam.kodeitem = _kodeitem;
_iparam.namaitem = _namaitem;
_iparam.tipeitem = _tipe;
_item1 = _kodeitem+" - "+_cdatestr+" - "+_satuan;
_item2 = "Buku : "+mostCurrent._numericformatter.Format(_jmlsebelum)+" Fisik : "+mostCurrent._numericformatter.Format(_jmlfisik)+" Selisih : "+mostCurrent._numericformatter.Format(_jmlselisih);
// Each row is laid out at the list's current width and 50 dip high but added with the configured
// row height. The iddetail is stored as the checked value and the record as the item value.
mostCurrent._lstdata._add(_createrowpanel(_namaitem,_item1,_item2,mostCurrent._lstdata._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),mostCurrent._dimension._list_row_height,_iddetail,_iparam);
 }
};
_filter = "";
_formp = new anywheresoftware.b4a.objects.collections.List();
_formp.setObject((java.util.List)(_root.Get((Object)("FormParam"))));
_record = new anywheresoftware.b4a.objects.collections.Map();
_totalrec = (int) (0);
{
final int step66 = 1;
final int limit66 = (int) (_formp.getSize()-1);
// If FormParam has several entries, the last one wins for the filter, total and current page.
for (_i = (int) (0) ; (step66 > 0 && _i <= limit66) || (step66 < 0 && _i >= limit66); _i = ((int)(0 + _i + step66)) ) {
_record.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_formp.Get(_i)));
_hasil = (int) (BA.ObjectToNumber(_record.Get((Object)("TotalPage"))));
_filter = BA.ObjectToString(_record.Get((Object)("Filter")));
_totalrec = (int) (BA.ObjectToNumber(_record.Get((Object)("TotalRec"))));
atvopnameitem.currentPage = (int) (BA.ObjectToNumber(_record.Get((Object)("CurrPage"))));
 }
};
atvopnameitem.searchKeyword = _filter;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_totalrec)));
// page count derived from the total record count
if (_totalrec%(mostCurrent._appconfig._limit_page_search)==0) { 
_hasil = (int) ((_totalrec)/(double)(mostCurrent._appconfig._limit_page_search));
 }else {
_hasil = (int) ((_totalrec)/(double)(mostCurrent._appconfig._limit_page_search)+1);
 };
// If the server reports a page beyond the last one (for example page index 3 with 3 pages), the
// stored index falls back to 0, but the rows already shown are not refetched.
if ((atvopnameitem.currentPage+1)>_hasil) { 
atvopnameitem.currentPage = (int) (0);
 };
// With zero or one page both buttons are off. Otherwise the first page disables Prev, the last
// disables Next, and middle pages enable both; with 3 pages and index 0 only Next is enabled.
if (_hasil==1 || _hasil==0) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if ((atvopnameitem.currentPage+1)==1) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if((atvopnameitem.currentPage+1)==_hasil) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
if (_hasil==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
// The label shows the one-based page: index 0 of 3 pages reads "Hal 1 / 3".
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString(atvopnameitem.currentPage+1)+" / "+BA.NumberToString(_hasil)));
 };
return "";
}
/**
 * Called back when another screen saves a record, so the list reloads with the current keyword and
 * page.
 */
public static String  _saveok() throws Exception{
_loadpage();
return "";
}
/**
 * Collapses the search field, then searches for the submitted text from page 0.
 */
public static String  _search_querysubmitted(String _querys) throws Exception{
mostCurrent._searchview.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchmenuitem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
atvopnameitem.searchKeyword = _querys;
currentPage = (int) (0);
_loadpage();
return "";
}
/**
 * Clears the list and selection state, restores the search item if it was removed, then sends an
 * encrypted searchData request for the current keyword and page. The rows are filled in later by
 * handlesearchresponse.
 */
public static String  _loadpage() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _api = null;
com.lorlaro.ipos5p.httpjob _job = null;
anywheresoftware.b4a.objects.StringUtils _enc = null;
String _param = "";
String _cparam = "";
String _caction = "";
com.lorlaro.ipos5p.cjsonbuilder _json = null;
String _jsonoutput = "";
com.lorlaro.ipos5p.cimknetcommjob _netjob = null;
mostCurrent._lstdata._clear();
// Clearing the rows discards all ticks, so the delete item is removed and the count reset to
// match.
if (atvopnameitem._search_modul==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._toolbar.getMenu().RemoveItem(atvopnameitem._menu_item_del);
atvopnameitem._menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
atvopnameitem.selectedCount = (int) (0);
if (atvopnameitem._menu_search_is_created==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._searchmenuitem = mostCurrent._toolbar.getMenu().Add2(atvopnameitem._menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._lb.GetDrawable("search_w"));
mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
atvopnameitem._menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
_api = new com.lorlaro.ipos5p.clocaldatabase();
_api._initialize(processBA,mostCurrent._main._sqldb);
_job = new com.lorlaro.ipos5p.httpjob();
_enc = new anywheresoftware.b4a.objects.StringUtils();
_job._initialize(processBA,"searchData",atvopnameitem.getObject());
_cparam = _enc.EncodeUrl(_api._getmtkn(),"UTF8");
_param = "";
// The listing action is set only outside search mode; in search mode an empty action name is
// encrypted and sent.
if (atvopnameitem._search_modul==anywheresoftware.b4a.keywords.Common.False) { 
_param = ("listitemopname");
 };
_caction = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,_param);
_json = new com.lorlaro.ipos5p.cjsonbuilder();
_json._initialize(processBA);
// Request body is a single FormParam array holding one map with keyword and CurrPage.
_json._beginarray("FormParam");
_json._initjsonmap();
_json._putvalue("keyword",(Object)(atvopnameitem.searchKeyword));
_json._putvalue("CurrPage",(Object)(atvopnameitem.currentPage));
_json._appendprettyjson();
_json._closearray();
_jsonoutput = _json._getjsonoutput();
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_jsonoutput = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_jsonoutput);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_jsonoutput = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_jsonoutput,mostCurrent._msecurity._key_data_req);
 };
_netjob = new com.lorlaro.ipos5p.cimknetcommjob();
_netjob._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,atvopnameitem.getObject());
_netjob._sendrequest(mostCurrent._appconfig._srv_host,"searchData",_caction,_jsonoutput,_cparam);
return "";
}
/**
 * Process-level defaults: list mode, an empty title, and a fresh object in callbackTarget. These
 * are expected to be set before this screen opens in search mode.
 */
public static String  _process_globals() throws Exception{
_search_modul = anywheresoftware.b4a.keywords.Common.False;
callbackTarget = new Object();
_title_activity = "";
return "";
}
/**
 * Dispatches toolbar clicks by item id: Show All collapses search, clears the keyword and reloads;
 * New asks for access before opening the edit screen; Delete starts the confirmed delete.
 */
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
com.lorlaro.ipos5p.cuserutils _ut = null;
_ut = new com.lorlaro.ipos5p.cuserutils();
_ut._initialize(processBA,"ut",atvopnameitem.getObject());
if (_item.getId()==atvopnameitem._menu_item_showall) { 
mostCurrent._searchview.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchmenuitem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
atvopnameitem.searchKeyword = "";
_loadpage();
 }else if(_item.getId()==atvopnameitem._menu_item_new) { 
// The access check is answered later through the "ut" prefix in _ut_requestaccess, which opens the
// entry screen only when access is granted.
_ut.requestAccess("mStokOpname","Open");
 }else if(_item.getId()==atvopnameitem._menu_item_del) { 
_deleteselected();
 };
return "";
}
/**
 * Handles the access reply. When it is not an error and parses into a two-slot array whose second
 * slot reads "Open", the entry screen is set to add mode and started; otherwise nothing happens.
 */
public static String  _ut_requestaccess(com.lorlaro.ipos5p.cuserutils _ut) throws Exception{
String[] _access = new String[2];
Arrays.fill(_access,"");
String _response = _ut.serverResponse;
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_response)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._parseaccessresponse(mostCurrent.activityBA,_response,_access) && _access[1].equals("Open")) { 
mostCurrent._opnameitemaeactivity._mode = mostCurrent._mutils._mode_simpan_tambah;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(com.lorlaro.ipos5p.atvopnameitemae.getObject()));
 };
 };
return "";
}
    /**
     * Raises activity_createmenu with the menu wrapped for the toolbar library, which lets
     * _activity_createmenu fill it. It returns false when no such handler exists.
     */
    public boolean _onCreateOptionsMenu(android.view.Menu menu) {
        if (processBA.subExists("activity_createmenu")) {
            processBA.raiseEvent2(null, true, "activity_createmenu", false, new de.amberhome.objects.appcompat.ACMenuWrapper(menu));
            return true;
        }
        else
            return false;
    }
}
