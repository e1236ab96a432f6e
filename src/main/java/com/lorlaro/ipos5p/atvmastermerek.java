/*
 * Shows a paged, searchable list of merek records fetched from a server, and lets the user add,
 * edit or delete them through toolbar items that change with how many rows are checked. Android
 * lifecycle callbacks are forwarded to a shared BA object, which raises named events that land on
 * the static underscore methods below; all of these work through the single live instance held in
 * mostCurrent. Creation runs in two steps: onCreate installs an empty layout and polls until it
 * has a size, then afterFirstLayout raises globals, activity_create and activity_resume in that
 * order. Every list refresh goes through _loadsearchdata, which sends an encrypted searchData
 * request whose reply reaches _netcom_jobdone and then _handlesearchresult. Deletes make the same
 * round trip with deleteData and _handledeleteresult, and the server's reply can overwrite the
 * static paging state in currentPage and searchKeyword.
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
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the framework can hand menu items to addMenuItem. The static fields
 * outlive any one instance, while the instance fields are rebuilt by _globals on each creation.
 */
public class atvmastermerek extends AppCompatActivity implements B4AActivity{
	/**
	 * Points at the instance that currently receives events. It is set in onCreate and onResume
	 * and cleared in onPause. Every static event handler dereferences it, so a handler that runs
	 * while it is null throws a NullPointerException.
	 */
	public static atvmastermerek mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width and started afterFirstLayout. It
	 * is reset in each onCreate so the polling runs again for the new layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. It is true only for the first creation in
	 * this process and is set false right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created on the first onCreate and reused by later instances.
	 * Events raised through it are routed to the static underscore methods of this class.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so that the next onCreate can
     * finish it. It is cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether a keypress handler exists; null means the lookup has not run yet. It is
     * filled on the first key press and reused after that.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Zero-based page index, sent to the server as CurrPage. The page buttons step it, new
     * searches reset it to 0, and _handlesearchresult replaces it with the server's CurrPage.
     */
    public static int currentPage = 0 ;
    /**
     * Current filter text, sent as keyword; empty means no filter. The server's Filter value
     * overwrites it after each search.
     */
    public static String searchKeyword = "" ;
    public com.AB.ABZxing.ABZxing barcodeScanner = null;
    public de.amberhome.locale.AHNumeric numeric = null;
    /**
     * Menu item ids. They are 0 until _globals assigns search 1, scan 2, show all 3, edit 4, new 5
     * and delete 8. They are compared in _toolbar_menuitemclick and used to remove items from the
     * menu.
     */
    public static int _menu_mrk_search = 0 ;
    public static int _menu_mrk_scan = 0 ;
    public static int _menu_mrk_showall = 0 ;
    public static int _menu_mrk_edit = 0 ;
    public static int _menu_mrk_new = 0 ;
    public static int _menu_mrk_del = 0 ;
    /**
     * Record whether the delete and search items are currently in the toolbar menu, so they are
     * not added twice. Every Add2 or RemoveItem on those ids must update the matching flag.
     */
    public static boolean _menu_del_is_created = false ;
    public static boolean _menu_search_is_created = false ;
    /**
     * Number of checked rows. It is kept by _checkbox_checkedchange and reset to 0 whenever the
     * list reloads or a delete is sent. It decides which toolbar items are shown.
     */
    public static int selectedCount = 0 ;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
	public de.amberhome.objects.appcompat.ACActionBar actionBar = null;
	public de.amberhome.objects.appcompat.ACSearchViewWrapper searchView = null;
	public de.amberhome.objects.appcompat.ACMenuItemWrapper searchMenuItem = null;
	public anywheresoftware.b4a.object.XmlLayoutBuilder layoutBuilder = null;
	/**
	 * List control filled by _handlesearchresult. Each row carries its merek value, which
	 * getCheckedItems and _getselectedvalue later return.
	 */
	public com.lorlaro.ipos5p.ccustomlistview _lstdata = null;
	public de.torviro.IconButtonWrapper _butprev = null;
	public de.torviro.IconButtonWrapper _butnext = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlnav = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblnavinfo = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlnavblok = null;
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
	public com.lorlaro.ipos5p.miposutils _iposutils = null;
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
	public com.lorlaro.ipos5p.atvmastersalesae _atvmastersalesae = null;
	public com.lorlaro.ipos5p.atvmastersupplier _atvmastersupplier = null;
	public com.lorlaro.ipos5p.atvmastersales _atvmastersales = null;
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
	 * Builds processBA only on the first creation in the process; on later creations it finishes
	 * the instance saved in previousOne, if that is another live instance. The content view is an
	 * empty BALayout, and WaitForLayout is posted only when the starter helper returns true.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmastermerek");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvmastermerek).");
				p.finish();
			}
		}
        // Events raised before afterFirstLayout see a paused activity. The flag is cleared again
        // after activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the link to any earlier activity BA until afterFirstLayout stores a fresh one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout reports a non-zero width, then runs afterFirstLayout
	 * exactly once. It stops quietly if the layout already finished or if no instance is current.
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
			// Copies the measured height and width into the layout params, so they hold fixed
			// pixel sizes from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second stage of creation. It builds the activity BA, raises globals, then activity_create
	 * and activity_resume in that order, and finally asks for the options menu to be rebuilt. A
	 * stale instance that is no longer mostCurrent returns at once.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmastermerek");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the shared view id counter at 0 for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvmastermerek", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Runs main's process initializer before this activity's globals, so both exist before
        // activity_create is raised.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvmastermerek) Create, isFirst = " + isFirst + " **");
        // activity_create lands on _activity_create, which loads the layout and sends the first
        // search request.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this one stops here and
		// skips resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvmastermerek) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu is called by reflection so the menu is rebuilt after
				// creation. Any failure is only printed.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects menu items handed over by the framework. The list is created on first use and read
	 * by onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * When a home-click handler exists, it turns on the action bar home button by reflection. A
	 * hook may then take over; otherwise each collected item is added with its icon and a click
	 * listener. Returns false when no items were collected, so no menu is shown.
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
			// The event name is lower-cased with BA.cul, so the click event raised for an item
			// named Save is save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * An item with this fixed id raises activity_actionbarhomeclick, which finishes the activity in
  * _activity_actionbarhomeclick. Every other id goes to the superclass.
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
  * Lets a hook adjust the menu, and always returns true so the menu is displayed.
  */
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
     * Raises the focus event only when a handler exists, passing the new focus state.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the item's title as the sender. Returning true marks the click
	 * as handled.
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
     * Returns this class. It is passed to the network job initializer in _loadsearchdata and
     * _confirmdelete.
     */
    public static Class<?> getObject() {
		return atvmastermerek.class;
	}
	/**
	 * Raises activity_keypress for the stored or given key code. A null or true result consumes
	 * the key. A false result on the back key finishes the activity, and any other false result
	 * lets the key through.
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
    /**
     * Hooks get the key first, then the keypress handler, if one exists. On SDK 18 and later the
     * back key is posted and consumed at once, so its event is raised after onKeyDown returns.
     * Other keys are raised directly and reach the superclass only when the handler returns false.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
	/**
	 * Follows the same pattern as onKeyDown, but never defers. Whether a handler exists is cached
	 * in onKeyUpSubExist after the first lookup.
	 */
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	 * Stores the new intent, so later getIntent calls return it, then passes it to hooks.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early before afterFirstLayout, while _activity is still null, and for a stale
     * instance. Otherwise it dismisses any message box, raises activity_pause with whether the
     * activity is finishing, marks the activity paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvmastermerek) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance that paused but is not finishing is remembered, so the next onCreate can
        // finish it.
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
    /**
     * Makes this the current instance. The resume event is only posted once activityBA exists,
     * because on first creation afterFirstLayout raises resume itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a closed activity alive. run
     * does nothing unless that instance is still current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			atvmastermerek mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvmastermerek) Resume **");
            if (mc == mostCurrent)
		        processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Forwards the result to processBA, then tells hooks only the request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises globals, which runs _globals to rebuild this instance's wrapper objects and reset the
	 * static state.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, with the permission name and
     * whether its grant result equals 0. Both arrays are read with the same index.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Calls main's initializeProcessGlobals by reflection, using the app package name. Any failure is
 * rethrown as a RuntimeException, which stops creation.
 */
public static void initializeProcessGlobals() {
    
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	
}
/**
 * Finishes the activity when the action bar home button is pressed.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the atvlistdata layout, which fills the view fields, then sets colors, the toolbar title,
 * the search view and the page-button icons, and sends the first search. _globals has just reset
 * currentPage and searchKeyword, so every creation starts at page 0 with no filter.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpnext = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpprev = null;
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
mostCurrent.numeric.Initialize2(mostCurrent._appconfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstdata._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._pnlnav.setColor(mostCurrent._appconfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Merek"));
// The Search event prefix sends submitted queries to _search_querysubmitted.
mostCurrent.searchView.Initialize(mostCurrent.activityBA,"Search");
mostCurrent.searchView.setIconifiedByDefault(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
// Starts the toolbar's menu listener, so clicks on its items are raised as events and handled in
// _toolbar_menuitemclick.
mostCurrent._toolbar.InitMenuListener();
_bmpnext = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmpnext.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next_24.png").getObject());
// A single blank as the text leaves the icon as the button's visible content.
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(anywheresoftware.b4a.keywords.Common.False,_bmpnext.getObject());
_bmpprev = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmpprev.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev_24.png").getObject());
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(anywheresoftware.b4a.keywords.Common.False,_bmpprev.getObject());
// Center the navigation block horizontally
mostCurrent._pnlnavblok.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2-mostCurrent._pnlnavblok.getWidth()/(double)2)));
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
// Shows a dash until the first search result sets the page text.
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
_loadsearchdata();
return "";
}
/**
 * Rebuilds the toolbar menu from scratch: search with the search view attached, new always shown,
 * and show all. It marks search as created but leaves the delete flag unchanged.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _mnuitem2 = null;
_menu.Clear();
_mnuitem2 = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent.searchMenuItem = _menu.Add2(_menu_mrk_search,(int) (1),BA.ObjectToCharSequence("Search"),(Object)(mostCurrent.layoutBuilder.GetDrawable("search_w")));
mostCurrent.searchMenuItem.setSearchView(mostCurrent.searchView);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
_mnuitem2 = _menu.Add2(_menu_mrk_new,(int) (5),BA.ObjectToCharSequence("New"),(Object)(mostCurrent.layoutBuilder.GetDrawable("new_w")));
_mnuitem2.setShowAsAction(_mnuitem2.SHOW_AS_ACTION_ALWAYS);
_menu.Add(_menu_mrk_showall,(int) (4),BA.ObjectToCharSequence("Tampil Semua"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Raised through the BCScan prefix after a scan. The scanned text becomes the keyword, and the
 * list restarts at page 0.
 */
public static String  _bcscan_barcodefound(String _barcode,String _contenttype) throws Exception{
searchKeyword = _barcode;
currentPage = (int) (0);
_loadsearchdata();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
/**
 * Starts a barcode scan. Its result arrives at _bcscan_barcodefound or _bcscan_canceled through
 * the BCScan prefix.
 */
public static String  _butbarcode_click() throws Exception{
mostCurrent.barcodeScanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
/**
 * No upper bound is checked here. The button is disabled on the last page by _handlesearchresult,
 * which also resets any page past the end to 0.
 */
public static String  _butnext_click() throws Exception{
currentPage = (int) (currentPage+1);
_loadsearchdata();
return "";
}
/**
 * The button is disabled on the first page, so this path does not take currentPage below 0.
 */
public static String  _butprev_click() throws Exception{
currentPage = (int) (currentPage-1);
_loadsearchdata();
return "";
}
/**
 * Keeps selectedCount and the toolbar in step. Exactly one checked row shows edit and delete and
 * hides search; two or more hide edit and search but keep delete; none restores search and removes
 * delete. For example, checking two rows gives counts 1 then 2, so edit appears and then goes,
 * while delete stays.
 */
public static String  _checkbox_checkedchange(boolean _checked) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _mnuitem = null;
if (_checked) { 
selectedCount = (int) (selectedCount+1);
 }else {
selectedCount = (int) (selectedCount-1);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("2136839177","check = "+BA.NumberToString(selectedCount),0);
// Edit is only offered while exactly one row is checked
if ((selectedCount==1)) { 
_mnuitem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_mnuitem = mostCurrent._toolbar.getMenu().Add2(_menu_mrk_edit,(int) (8),BA.ObjectToCharSequence("Edit"),(Object)(mostCurrent.layoutBuilder.GetDrawable("edit_w")));
_mnuitem.setShowAsAction(_mnuitem.SHOW_AS_ACTION_IF_ROOM);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_mrk_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_mrk_edit);
if ((selectedCount==0)) { 
mostCurrent.searchMenuItem = mostCurrent._toolbar.getMenu().Add2(_menu_mrk_search,(int) (1),BA.ObjectToCharSequence("Search"),(Object)(mostCurrent.layoutBuilder.GetDrawable("search_w")));
mostCurrent.searchMenuItem.setSearchView(mostCurrent.searchView);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_mrk_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if ((selectedCount==1)) { 
// The flag stops a second delete item from being added when the count drops from 2 back to 1,
// because delete is not removed at counts above 1.
if ((_menu_del_is_created==anywheresoftware.b4a.keywords.Common.False)) { 
_mnuitem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_mnuitem = mostCurrent._toolbar.getMenu().Add2(_menu_mrk_del,(int) (9),BA.ObjectToCharSequence("Delete"),(Object)(mostCurrent.layoutBuilder.GetDrawable("delete_w")));
_mnuitem.setShowAsAction(_mnuitem.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
 }else if((selectedCount==0)) { 
// Delete is removed only when no row is checked.
mostCurrent._toolbar.getMenu().RemoveItem(_menu_mrk_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Builds one row panel: s1 in a black top-left label, s2 in gray at the bottom left, s3 in gray at
 * the bottom right, and a checkbox at the right edge. Positions come from pwidth and pheight. With
 * pheight 50dip the bottom labels start at 35dip from the top, and the checkbox starts 50dip from
 * the right edge.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _buildlistrow(String _s1,String _s2,String _s3,int _pwidth,int _pheight) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
de.amberhome.objects.appcompat.ACCheckBoxWrapper _checkbox = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltop = null;
anywheresoftware.b4a.objects.LabelWrapper _lblbottomleft = null;
anywheresoftware.b4a.objects.LabelWrapper _lblbottomright = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_checkbox = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
// The CheckBox prefix sends every row's checked changes to _checkbox_checkedchange.
_checkbox.Initialize(mostCurrent.activityBA,"CheckBox");
_lbltop = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbottomleft = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbottomright = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltop.Initialize(mostCurrent.activityBA,"");
_lbltop.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbltop.setText(BA.ObjectToCharSequence(_s1));
_lbltop.setTextSize((float) (mostCurrent._mdimension._list_text_size_top));
_lbltop.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblbottomleft.Initialize(mostCurrent.activityBA,"");
_lblbottomleft.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblbottomleft.setText(BA.ObjectToCharSequence(_s2));
_lblbottomleft.setTextSize((float) (mostCurrent._mdimension._list_text_size_bottom));
_lblbottomleft.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lblbottomright.Initialize(mostCurrent.activityBA,"");
_lblbottomright.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblbottomright.setText(BA.ObjectToCharSequence(_s3));
_lblbottomright.setTextSize((float) (mostCurrent._mdimension._list_text_size_bottom));
_lblbottomright.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_panel.AddView((android.view.View)(_lbltop.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(int) (_pheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_panel.AddView((android.view.View)(_lblbottomleft.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_pheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),(int) (_pheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_panel.AddView((android.view.View)(_lblbottomright.getObject()),(int) (_pwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),(int) (_pheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)),(int) (_pheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_panel.AddView((android.view.View)(_checkbox.getObject()),(int) (_pwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_pheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
return _panel;
}
/**
 * Asks for confirmation, then sends one deleteData request. It lists the merek of every checked
 * row together with the device info, plus the current keyword and page. The reply is handled later
 * in _handledeleteresult. selectedCount is reset right after sending, before any reply arrives.
 */
public static String  _confirmdelete() throws Exception{
int _result = 0;
anywheresoftware.b4a.objects.collections.List _listdata = null;
com.lorlaro.ipos5p.clocaldatabase _ldb = null;
anywheresoftware.b4a.phone.Phone _p = null;
String _deviceinfo = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
String _encodeddb = "";
com.lorlaro.ipos5p.cjsonbuilder _json = null;
String _jsonparam = "";
String _encodedtoken = "";
com.lorlaro.ipos5p.cimknetcommjob _netcom = null;
int _i = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"),BA.ObjectToCharSequence(mostCurrent._appconfig._app_name),"Ya","Tidak","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result!=anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL) { 
_listdata = new anywheresoftware.b4a.objects.collections.List();
// The checked items are the merek values that _handlesearchresult stored with each row.
_listdata = mostCurrent._lstdata.getCheckedItems();
_ldb = new com.lorlaro.ipos5p.clocaldatabase();
_ldb._initialize(processBA,mostCurrent._main._sqldb);
_su = new anywheresoftware.b4a.objects.StringUtils();
_p = new anywheresoftware.b4a.phone.Phone();
// Device identifier sent along with each deleted item
_deviceinfo = "MOB-"+_p.getModel()+"-"+_p.GetSettings("android_id");
// The value from _getmtkn is URL-encoded as UTF-8 and sent alongside the payload.
_encodeddb = _su.EncodeUrl(_ldb._getmtkn(),"UTF8");
_json = new com.lorlaro.ipos5p.cjsonbuilder();
_json._initialize(processBA);
// The payload holds a FormParam array with keyword and CurrPage, followed by a DeleteList array
// with one entry per checked item.
_json._beginarray("FormParam");
_json._initjsonmap();
_json._putvalue("keyword",(Object)(searchKeyword));
_json._putvalue("CurrPage",(Object)(currentPage));
_json._appendprettyjson();
_json._startnextarray("DeleteList");
_json._initjsonmap();
{
final int step49 = 1;
final int limit49 = (int) (_listdata.getSize()-1);
// _appendobjectjson runs after every item except the last. With three checked items it runs for
// indexes 0 and 1, and the last item is written by _appendprettyjson after the loop. With no
// checked items the loop does not run at all.
for (_i = (int) (0) ; (step49 > 0 && _i <= limit49) || (step49 < 0 && _i >= limit49); _i = ((int)(0 + _i + step49)) ) {
_json._putvalue("merek",_listdata.Get(_i));
_json._putvalue("compname",(Object)(_deviceinfo));
if (_i<_listdata.getSize()-1) { 
_json._appendobjectjson();
 };
 }
};
_json._appendprettyjson();
_json._closearray();
_jsonparam = _json._getjsonoutput();
// The payload is encrypted in one of two ways depending on the app type. For any other app type it
// is sent as plain JSON.
if ((mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal)))) { 
_jsonparam = com.lorlaro.ipos5p.msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_jsonparam);
 }else if((mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud)))) { 
_jsonparam = com.lorlaro.ipos5p.msecurity.encryptWithKey(mostCurrent.activityBA,_jsonparam,com.lorlaro.ipos5p.msecurity._key_data_req);
 };
// The action name is encrypted into the token; the search request uses listmrk in the same place.
_encodedtoken = com.lorlaro.ipos5p.msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"deletemrk");
_netcom = new com.lorlaro.ipos5p.cimknetcommjob();
_netcom._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,atvmastermerek.getObject());
_netcom._sendrequest(mostCurrent._appconfig._srv_host,"deleteData",_encodedtoken,_jsonparam,_encodeddb);
selectedCount = (int) (0);
 };
return "";
}
/**
 * Each entry in ItemDelStatus is listed and counted, so any entry at all produces the message. The
 * list is reloaded in both branches.
 */
public static String  _handledeleteresult(String _res) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.List _listitemdel = null;
anywheresoftware.b4a.objects.collections.Map _mi = null;
int _countfailed = 0;
String _msgerror = "";
String _data = "";
// Response payload starts after a 4-character prefix
_res = _res.substring((int) (4));
// A reply shorter than four characters makes the substring above throw
// StringIndexOutOfBoundsException. The rest of the reply is decrypted with the scheme that matches
// the app type, just as the request was encrypted.
if ((mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal)))) { 
_res = com.lorlaro.ipos5p.msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_res);
 }else if((mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud)))) { 
_res = com.lorlaro.ipos5p.msecurity.decryptWithKey(mostCurrent.activityBA,_res,com.lorlaro.ipos5p.msecurity._key_data_req);
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
_listitemdel = new anywheresoftware.b4a.objects.collections.List();
_listitemdel.setObject((java.util.List)(_root.Get((Object)("ItemDelStatus"))));
_mi = new anywheresoftware.b4a.objects.collections.Map();
_countfailed = (int) (0);
_msgerror = "";
{
final int step18 = 1;
final int limit18 = (int) (_listitemdel.getSize()-1);
for (_i = (int) (0) ; (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18); _i = ((int)(0 + _i + step18)) ) {
_mi.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listitemdel.Get(_i)));
_data = "";
// Example: entries with merek A and B build the text - A, newline, - B, newline, and give a count
// of 2.
_data = "- "+BA.ObjectToString(_mi.Get((Object)("merek")))+"\n";
_msgerror = _msgerror+_data;
_countfailed = (int) (_countfailed+1);
 }
};
if (_countfailed>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : \n"+_msgerror),BA.ObjectToCharSequence(mostCurrent._appconfig._app_name),mostCurrent.activityBA);
_loadsearchdata();
 }else {
_loadsearchdata();
 };
return "";
}
/**
 * Runs before activity_create on every creation. It gives this instance fresh wrapper objects and
 * resets paging, keyword, menu ids, menu flags and the selection count, so state from an earlier
 * instance does not carry over.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent.barcodeScanner = new com.AB.ABZxing.ABZxing();
mostCurrent.numeric = new de.amberhome.locale.AHNumeric();
mostCurrent.actionBar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent.searchView = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent.searchMenuItem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent.layoutBuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
currentPage = (int) (0);
searchKeyword = "";
_menu_mrk_search = (int) (1);
_menu_mrk_scan = (int) (2);
_menu_mrk_showall = (int) (3);
_menu_mrk_edit = (int) (4);
_menu_mrk_new = (int) (5);
_menu_mrk_del = (int) (8);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
selectedCount = (int) (0);
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Hides the progress dialog, then picks the handler by job name. The reply is passed on only when
 * it is neither an error response nor invalid; in those two cases nothing more happens in this
 * method.
 */
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._jobname.equals("searchData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) { 
 }else if(mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
 }else {
_handlesearchresult(_job._responsetext);
 };
 }else if(_job._jobname.equals("deleteData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) { 
 }else if(mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
 }else {
_handledeleteresult(_job._responsetext);
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reloads the list with the current keyword and page.
 */
public static String  _saveok() throws Exception{
_loadsearchdata();
return "";
}
/**
 * Collapses the search view and restarts paging at page 0 for the new keyword.
 */
public static String  _search_querysubmitted(String _str) throws Exception{
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.searchMenuItem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
searchKeyword = _str;
currentPage = (int) (0);
_loadsearchdata();
return "";
}
/**
 * Clears the list and the selection, removes edit and delete, and puts search back if it is
 * missing. It then sends one searchData request with keyword and CurrPage. The list stays empty
 * until _handlesearchresult fills it from the reply.
 */
public static String  _loadsearchdata() throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
com.lorlaro.ipos5p.clocaldatabase _ldb = null;
String _encodeddb = "";
com.lorlaro.ipos5p.cjsonbuilder _json = null;
String _jsonparam = "";
String _encodedtoken = "";
com.lorlaro.ipos5p.cimknetcommjob _netcom = null;
mostCurrent._lstdata._clear();
// Clearing the list drops all checks, so the items that need a selection are removed and the count
// restarts at 0.
mostCurrent._toolbar.getMenu().RemoveItem(_menu_mrk_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_mrk_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
selectedCount = (int) (0);
// Search may have been removed while rows were checked; it is restored here so the search view can
// be reached again.
if (_menu_search_is_created==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.searchMenuItem = mostCurrent._toolbar.getMenu().Add2(_menu_mrk_search,(int) (1),BA.ObjectToCharSequence("Search"),(Object)(mostCurrent.layoutBuilder.GetDrawable("search_w")));
mostCurrent.searchMenuItem.setSearchView(mostCurrent.searchView);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
_su = new anywheresoftware.b4a.objects.StringUtils();
_ldb = new com.lorlaro.ipos5p.clocaldatabase();
_ldb._initialize(processBA,mostCurrent._main._sqldb);
_encodeddb = "";
_encodeddb = _su.EncodeUrl(_ldb._getmtkn(),"UTF8");
_encodedtoken = com.lorlaro.ipos5p.msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"listmrk");
_json = new com.lorlaro.ipos5p.cjsonbuilder();
_jsonparam = "";
_json._initialize(processBA);
_json._beginarray("FormParam");
_json._initjsonmap();
_json._putvalue("keyword",(Object)(searchKeyword));
_json._putvalue("CurrPage",(Object)(currentPage));
_json._appendprettyjson();
_json._closearray();
_jsonparam = _json._getjsonoutput();
if ((mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal)))) { 
_jsonparam = com.lorlaro.ipos5p.msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_jsonparam);
 }else if((mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud)))) { 
_jsonparam = com.lorlaro.ipos5p.msecurity.encryptWithKey(mostCurrent.activityBA,_jsonparam,com.lorlaro.ipos5p.msecurity._key_data_req);
 };
_netcom = new com.lorlaro.ipos5p.cimknetcommjob();
_netcom._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,atvmastermerek.getObject());
_netcom._sendrequest(mostCurrent._appconfig._srv_host,"searchData",_encodedtoken,_jsonparam,_encodeddb);
return "";
}
/**
 * Decodes the reply and fills the list from listRes. It then reads the paging values from
 * FormParam and updates the subtitle, the page buttons and the page label.
 */
public static String  _handlesearchresult(String _res) throws Exception{
String _jsonres = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.List _dat = null;
anywheresoftware.b4a.objects.collections.Map _userdata = null;
int _i = 0;
String _merek = "";
String _ketmerek = "";
anywheresoftware.b4a.objects.collections.List _formparam = null;
anywheresoftware.b4a.objects.collections.Map _mformparam = null;
int _totalpage = 0;
int _totalrec = 0;
String _filter = "";
int _maxpage = 0;
_jsonres = "";
// Response payload starts after a 4-character prefix
_jsonres = _res.substring((int) (4));
if ((mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal)))) { 
_jsonres = com.lorlaro.ipos5p.msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_jsonres);
 }else if((mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud)))) { 
_jsonres = com.lorlaro.ipos5p.msecurity.decryptWithKey(mostCurrent.activityBA,_jsonres,com.lorlaro.ipos5p.msecurity._key_data_req);
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_jsonres);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
_dat = new anywheresoftware.b4a.objects.collections.List();
// listRes is read as a list of maps. In each map, merek becomes the row's value and its
// bottom-left text, and ketmerek becomes the row's top line.
_dat.setObject((java.util.List)(_root.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
_userdata = new anywheresoftware.b4a.objects.collections.Map();
{
final int step34 = 1;
final int limit34 = (int) (_dat.getSize()-1);
for (_i = (int) (0) ; (step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34); _i = ((int)(0 + _i + step34)) ) {
_userdata.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_dat.Get(_i)));
_merek = "";
_ketmerek = "";
_merek = BA.ObjectToString(_userdata.Get((Object)("merek")));
_ketmerek = BA.ObjectToString(_userdata.Get((Object)("ketmerek")));
// Rows are built with the list's current width and a height of 50dip, but added with the
// configured row height.
mostCurrent._lstdata._add(_buildlistrow(_ketmerek,_merek,"",mostCurrent._lstdata._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),mostCurrent._mdimension._list_row_height,_merek);
 }
};
_formparam = new anywheresoftware.b4a.objects.collections.List();
_formparam.setObject((java.util.List)(_root.Get((Object)("FormParam"))));
_mformparam = new anywheresoftware.b4a.objects.collections.Map();
_totalpage = 0;
_totalrec = 0;
_filter = "";
{
final int step45 = 1;
final int limit45 = (int) (_formparam.getSize()-1);
// If FormParam holds several maps, the last one's values win. If it is empty, the totals stay 0
// and the keyword becomes empty.
for (_i = (int) (0) ; (step45 > 0 && _i <= limit45) || (step45 < 0 && _i >= limit45); _i = ((int)(0 + _i + step45)) ) {
_mformparam.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_formparam.Get(_i)));
_totalpage = (int) (BA.ObjectToNumber(_mformparam.Get((Object)("TotalPage"))));
_filter = BA.ObjectToString(_mformparam.Get((Object)("Filter")));
_totalrec = (int) (BA.ObjectToNumber(_mformparam.Get((Object)("TotalRec"))));
currentPage = (int) (BA.ObjectToNumber(_mformparam.Get((Object)("CurrPage"))));
 }
};
searchKeyword = _filter;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_totalrec)));
_maxpage = 0;
// maxpage is the record total divided by the page size, rounded up. With 20 per page, 45 records
// give 45 % 20 = 5, so 2.25 + 1 is cast to 3; 40 records give exactly 2; 0 records give 0.
if (_totalrec%mostCurrent._appconfig._limit_page_search==0) { 
_maxpage = (int) (_totalrec/(double)(mostCurrent._appconfig._limit_page_search));
 }else {
_maxpage = (int) (_totalrec/(double)(mostCurrent._appconfig._limit_page_search)+1);
 };
// A page index past the end falls back to 0. For example, index 3 with 3 pages becomes 0.
if ((currentPage+1>_maxpage)) { 
currentPage = (int) (0);
 };
// With one page or none, both buttons are off. Otherwise the first page disables prev, the last
// page disables next, and pages in between enable both.
if ((_maxpage==1) || (_maxpage==0)) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (currentPage+1==1) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(currentPage+1==_maxpage) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// Example: page index 1 of 3 shows Hal 2 / 3.
if ((_maxpage==0)) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString((currentPage+1))+" / "+BA.NumberToString(_maxpage)));
 };
return "";
}
/**
 * Dispatches by item id. Scan starts the barcode scanner, show all clears the keyword and reloads,
 * new and edit open the atvmastermerekae form in add or edit mode, and delete runs _confirmdelete.
 */
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _menuitem) throws Exception{
String _id = "";
if (_menuitem.getId()==_menu_mrk_scan) { 
mostCurrent.barcodeScanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
 }else if(_menuitem.getId()==_menu_mrk_showall) { 
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.searchMenuItem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
// Only the keyword is cleared here. currentPage keeps its value, and _handlesearchresult resets it
// to 0 if it lies past the new last page.
searchKeyword = "";
_loadsearchdata();
 }else if(_menuitem.getId()==_menu_mrk_new) { 
// The form mode is written to the shared form module before the form starts.
mostCurrent._atvmastermerekae._formmode = mostCurrent._mutils._mode_simpan_tambah;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvmastermerekae.getObject()));
 }else if(_menuitem.getId()==_menu_mrk_edit) { 
// The selected value is the row's merek, which is handed to the form as the old key for editing.
_id = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
mostCurrent._atvmastermerekae._formmode = mostCurrent._mutils._mode_simpan_edit;
mostCurrent._atvmastermerekae._keynumber_old = _id;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvmastermerekae.getObject()));
 }else if(_menuitem.getId()==_menu_mrk_del) { 
_confirmdelete();
 };
return "";
}
/**
 * Raises activity_createmenu with the menu wrapped, so _activity_createmenu fills it. Returns
 * false when no such handler exists.
 */
public boolean _onCreateOptionsMenu(Menu menu) {
    if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new de.amberhome.objects.appcompat.ACMenuWrapper(menu));
        return true;
    }
    return false;
}
}
