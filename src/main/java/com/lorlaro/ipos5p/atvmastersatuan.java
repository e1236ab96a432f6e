/*
 * Shows a paged, searchable list of unit records that come from a server, with toolbar actions to
 * search, show everything, add, edit and delete. Android lifecycle callbacks are passed to one
 * shared processBA object, and the static underscore methods below, such as _activity_create and
 * _netcom_jobdone, are the handlers whose names match the event strings it is given. Startup runs
 * in this order: onCreate, a wait until the layout has a size, afterFirstLayout, _globals, then
 * _activity_create, which calls _loaddata. _loaddata sends a "searchData" request, and
 * _netcom_jobdone passes the reply to _handlesearchresult, which rebuilds the rows and the page
 * buttons. Screen state is kept in static fields and in the mostCurrent instance, and the static
 * handlers read through mostCurrent, so they need a current instance.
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
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity for the unit list; the same processBA, page number, keyword and menu flags are shared
 * by every instance of it in the process.
 */
public class atvmastersatuan extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; afterFirstLayout, onPause and
	 * ResumeMessage compare against it so that only the live instance finishes create or resume.
	 */
	public static atvmastersatuan mostCurrent;
	/**
	 * Reset to false in each onCreate; WaitForLayout stops polling once it is true, so
	 * afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process, because afterFirstLayout clears it
	 * right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem; while it is null, onCreateOptionsMenu returns false and
     * adds no items.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when this instance is paused but not finishing, and cleared in onDestroy; the
     * next onCreate finishes that instance if it differs from the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created once, by the first onCreate in the process, and reused by later instances; every
     * callback below dereferences it.
     */
    public static BA processBA;
    /**
     * Stays null until afterFirstLayout, so onResume can tell a first creation still waiting for
     * layout from a real resume.
     */
    BA activityBA;
    BALayout layout;
   
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA, loads the subs of this class into it
		// and records the display density; later creations instead finish any older instance still
		// held.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmastersatuan");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
        else if (previousOne != null) {
			// The weak reference can be cleared already, and the new instance must not finish
			// itself.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvmastersatuan).");
				p.finish();
			}
		}
        // Marked paused here; only afterFirstLayout or ResumeMessage marks it unpaused, after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to the old activityBA before the new one exists; afterFirstLayout stores
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is posted here only when startFromActivity returns true; otherwise it has been handed
        // to that call.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the layout has a nonzero width. For example, a first run that sees
     * width 0 posts itself again, and a later run that sees 1080 fixes the layout params to the
     * measured size and calls afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
                
            // Width 0 means the layout has not been measured yet, so the layout-dependent setup
            // below cannot run.
            if (mostCurrent.layout.getWidth() ==0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured pixel size into the layout params so the layout keeps that size
            // from now on.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Returns early when another instance became current while this one was waiting for layout.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmastersatuan");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets a shared view id counter before this activity's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvmastersatuan", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then this activity's globals. _activity_create uses the
        // wrappers that _globals creates, so changing this order would leave them null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvmastersatuan) Create, isFirst = " + isFirst + " **");
        // Hands "activity_create" and isFirst to processBA, which leads to _activity_create; the
        // layout loads and the first data request is sent from there.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent can change during activity_create; only the instance
		// that is still current is unpaused and receives activity_resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvmastersatuan) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection on API 11 and above so the options menu is built again once the
        // activity exists.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	
	/**
	 * Items collect here until onCreateOptionsMenu turns each one into a real menu entry.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * The home button is enabled only when an activity_actionbarhomeclick sub exists, which this
	 * class has. A hook returning true replaces the default building of the menu.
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
		// Each stored item becomes a menu entry with its title, an optional icon and a listener
		// that raises its lowercased event name plus "_click".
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
    /**
     * The item with this id goes to the activity_actionbarhomeclick handler, which finishes the
     * activity in this class; any other id goes to the superclass.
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
	 * Keeps one event name per menu item and passes the item title as the event sender.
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
     * Returns true whatever the hook does, so the menu is always shown.
     */
    @Override
	 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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
    /**
     * The focus event is raised only when a matching sub exists; this class defines no such
     * handler.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Passed to cimknetcommjob._initialize in _loaddata and _deleteselected as the class that
     * receives the job result.
     */
    public static Class<?> getObject() {
		return atvmastersatuan.class;
	}
	/**
	 * Null until the first key event, then caches whether the key subs exist so that lookup runs
	 * only once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * A hook can consume the key first. When activity_keypress exists, Back on API 18 and above is
	 * posted and consumed at once, and other keys are handled directly and fall through to the
	 * superclass only when runDirectly returns false.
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
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
	 * Sends one key code to activity_keypress, either straight away or later from the handler
	 * queue.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as handled. A false result on Back finishes the
			// activity, and a false result on any other key lets normal processing go on.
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
     * Works like onKeyDown but without the delayed Back path: a null or true result from
     * activity_keyup consumes the event.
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
	 * Stores the new intent so later getIntent calls return it rather than the launch intent.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Pause work is skipped while create is still pending (_activity is null) or when another
     * instance is current.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvmastersatuan) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // The order matters: activity_pause is raised while mostCurrent still points here, and
        // mostCurrent is cleared afterwards.
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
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
     * Makes this instance current at once, but the activity_resume event is queued; on first
     * creation, afterFirstLayout sends it instead.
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
      * Holds the activity weakly so a queued message does not keep a closed activity alive. run
      * does nothing if that activity was collected or is no longer mostCurrent.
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
            BA.LogInfo("** Activity (atvmastersatuan) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The hook receives only the two codes; the result intent goes only to
	 * processBA.onActivityResult.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Hands "globals" to processBA, which leads to _globals, where this activity's fields are
	 * reset.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, pairing each name with whether
     * its result at the same index equals 0.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // a result of 0 means the permission was granted
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
     * rethrown unchecked and stops activity creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The toolbar, scanner, number formatter, action bar, search view, menu item, layout builder and
 * list wrappers are created fresh in _globals before activity_create uses them.
 */
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public com.AB.ABZxing.ABZxing _barcodereader = null;
public de.amberhome.locale.AHNumeric _numeric = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public de.amberhome.objects.appcompat.ACSearchViewWrapper _searchview = null;
public de.amberhome.objects.appcompat.ACMenuItemWrapper _menuitem = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _layoutbuilder = null;
public ccustomlistview _lstdata = null;
/**
 * Zero-based page index that is sent to the server; the server's CurrPage overwrites it in
 * _handlesearchresult.
 */
public static int _currentpage = 0;
/**
 * Filter text sent with every list request; _handlesearchresult replaces it with the server's
 * Filter value.
 */
public static String _searchkeyword = "";
/**
 * Menu ids assigned in _globals (search 1, scan 2, show all 3, edit 4, new 5, delete 8) and
 * compared in _toolbar_menuitemclick.
 */
public static int _menu_sat_search = 0;
public static int _menu_sat_scan = 0;
public static int _menu_sat_showall = 0;
public static int _menu_sat_edit = 0;
public static int _menu_sat_new = 0;
public static int _menu_sat_del = 0;
/**
 * Track whether the delete and search items are in the toolbar menu, so they are not added twice
 * or removed twice.
 */
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
/**
 * Number of ticked rows. Checkbox events raise and lower it, and _loaddata and _deleteselected set
 * it back to 0.
 */
public static int _selectedcount = 0;
/**
 * Page navigation widgets, created in _globals.
 */
public de.torviro.IconButtonWrapper _butprev = null;
public de.torviro.IconButtonWrapper _butnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnavinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavblok = null;
public main _main = null;
public mappconfig _appconfig = null;
public atvmenu _menuactivity = null;
public atvlogin _loginactivity = null;
public mdbutils _dbutils = null;
public mmenusub _menusubmodule = null;
public atvmenusub _menusubactivity = null;
public atvbeliae _beliaeactivity = null;
public atvlapbeliharian _dailypurchasereportactivity = null;
public atvjualreturae _jualreturaeactivity = null;
public atvjual _jualactivity = null;
public atvjualae _jualaeactivity = null;
public atvjualpesananae _jualpesananaeactivity = null;
public atvkasirae _kasiraeactivity = null;
public atvakunkaskeluar _akunkaskeluaractivity = null;
public atvkasir _kasiractivity = null;
public atvbelireturae _belireturaeactivity = null;
public atvmasterpelangganae _masterpelangganaeactivity = null;
public atvmasterpelanggan _masterpelangganactivity = null;
public miposutils _utils = null;
public atvserverae _serveraeactivity = null;
public firebasemessaging _firebasemessaging = null;
public atvmasteritem _masteritemactivity = null;
public atvmenusub2 _menusub2activity = null;
public atvbelipesananae _belipesananaeactivity = null;
public httputils2service _httpservice = null;
public atvjualpesanan _jualpesananactivity = null;
public atvakundataperkiraansub _akundataperkiraansubactivity = null;
public mutils _mutils = null;
public atvmasteritemretur _masteritemreturactivity = null;
public atvmobileprinter _mobileprinteractivity = null;
public atvakunkasmasukae _akunkasmasukaeactivity = null;
public atvbeliretur _belireturactivity = null;
public atvlapitemkartustok _lapitemkartustokactivity = null;
public atvbayarhutangae _bayarhutangaeactivity = null;
public msecurity _security = null;
public atvlapneraca _lapneracaactivity = null;
public atvbeli _beliactivity = null;
public atvlapjualitemretur _lapjualitemreturactivity = null;
public atvnotification _notificationactivity = null;
public atvlapbukubesar _lapbukubesaractivity = null;
public maccutils _macutils = null;
public atvakundaftarjurnalae _akundaftarjurnalaeactivity = null;
public atvmasteritemae _masteritemaeactivity = null;
public imagedownloader _imagedownloader = null;
public atvlaphutangjt _laphutangjtactivity = null;
public atvbelipesanan _belipesananactivity = null;
public atvakundaftarjurnalsub _akundaftarjurnalsubactivity = null;
public atvmastersupplierae _mastersupplieraeactivity = null;
public atvbayarhutang _bayarhutangactivity = null;
public atvlaplabarugi _laplabarugiactivity = null;
public atvakundaftarjurnal _akundaftarjurnalactivity = null;
public starter _starter = null;
public atvmastersalesae _mastersalesaeactivity = null;
public atvmastersupplier _mastersupplieractivity = null;
public atvmastersales _mastersalesactivity = null;
public atvmastermerek _mastermerekactivity = null;
public atvopnameitem _opnameitemactivity = null;
public atvopnameitemae _opnameitemaeactivity = null;
public atvjualretur _jualreturactivity = null;
public atvnotificationae _notificationaeactivity = null;
public atvbyrpiutangae _byrpiutangaeactivity = null;
public atvlaphutangbayar _laphutangbayaractivity = null;
public atvloginketoko _loginketokoactivity = null;
public atvakundataperkiraan _akundataperkiraanactivity = null;
public atvmasterjenisae _masterjenisaeactivity = null;
public atvlapjualharianchart _lapjualharianchartactivity = null;
public atvlaplabarugiperbulanchart _laplabarugiperbulanchartactivity = null;
public atvlappiutangedar _lappiutangedaractivity = null;
public dateutils _dateutils = null;
public atvakunkastransfer _akunkastransferactivity = null;
public mdeviceinfo _deviceinfo = null;
public atvlaplabarugiytd _laplabarugiytdactivity = null;
public mdata _mdata = null;
public atvakunkastransferae _akunkastransferaeactivity = null;
public atvlaphutangedar _laphutangedaractivity = null;
public atvlapbeli _lapbeliactivity = null;
public atvbyrpiutang _byrpiutangactivity = null;
public atvakunkasmasuk _akunkasmasukactivity = null;
public atvmastersatuanae _mastersatuanaeactivity = null;
public atvmasteritemreturbeli _masteritemreturbeliactivity = null;
public atvlapjualharian _lapjualharianactivity = null;
public atvlapjual _lapjualactivity = null;
public atvinfoabout _infoaboutactivity = null;
public statemanager _statemanager = null;
public mdimension _mdimension = null;
public atvmastermerekae _mastermerekaeactivity = null;
public atvlapjualbulananchart _lapjualbulananchartactivity = null;
public atvlaplabarugichart _laplabarugichartactivity = null;
public atvakundataperkiraanae _akundataperkiraanaeactivity = null;
public atvakunkaskeluarae _akunkaskeluaraeactivity = null;
public atvmasterjenis _masterjenisactivity = null;
public atvlappiutangjt _lappiutangjtactivity = null;
public atvlapjualitemterbaikchart _lapjualitemterbaikchartactivity = null;

/**
 * Finishes the activity when the toolbar home button is pressed.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Sets up the screen after the layout "atvlistdata" is loaded: colors, toolbar title, search view,
 * up indicator, arrow icons and the page label. It then sends the first list request through
 * _loaddata.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _dfile = null;
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
mostCurrent._numeric.Initialize2(mostCurrent._appconfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstdata._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._pnlnav.setColor(mostCurrent._appconfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Satuan"));
mostCurrent._searchview.Initialize(mostCurrent.activityBA,"Search");
mostCurrent._searchview.setIconifiedByDefault(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
_dfile = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The icons are read from the assets next_24.png and prev_24.png; a single space is used as the
// button text.
_dfile.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next_24.png").getObject()));
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_dfile.getObject()));
_dfile = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_dfile.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev_24.png").getObject()));
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_dfile.getObject()));
// Centers the navigation block horizontally: for a 1080-pixel activity and a 300-pixel block, left
// = 540 - 150 = 390.
mostCurrent._pnlnavblok.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._pnlnavblok.getWidth()/(double)2));
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
// Placeholder text until a search reply sets the page label.
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
_loaddata();
return "";
}
/**
 * Clearing first means a repeated call does not duplicate items. The search item takes the search
 * view and sets the search flag, so _loaddata does not add a second one.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _saveitem = null;
_menu.Clear();
_saveitem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._menuitem = _menu.Add2(_menu_sat_search,(int) (1),BA.ObjectToCharSequence("Search"),(android.graphics.drawable.Drawable)(mostCurrent._layoutbuilder.GetDrawable("search_w")));
mostCurrent._menuitem.setSearchView(mostCurrent._searchview);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
// New is always shown in the bar; Show All is added without an icon.
_menu.Add2(_menu_sat_new,(int) (5),BA.ObjectToCharSequence("New"),(android.graphics.drawable.Drawable)(mostCurrent._layoutbuilder.GetDrawable("new_w"))).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
_menu.Add(_menu_sat_showall,(int) (4),BA.ObjectToCharSequence("Tampil Semua"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The BCScan prefix matches the event name passed to ABGetBarcode, so a scanned code becomes the
 * search keyword and the list reloads from page 0.
 */
public static String  _bcscan_barcodefound(String _barcode,String _type) throws Exception{
mostCurrent._searchkeyword = _barcode;
_currentpage = (int) (0);
_loaddata();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
public static String  _butbarcode_click() throws Exception{
mostCurrent._barcodereader.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
/**
 * Moves one page forward and reloads. _handlesearchresult disables this button on the last page,
 * and an index past the end is reset to 0 there.
 */
public static String  _butnext_click() throws Exception{
_currentpage = (int) (_currentpage+1);
_loaddata();
return "";
}
/**
 * Moves one page back and reloads; _handlesearchresult disables this button on the first page.
 */
public static String  _butprev_click() throws Exception{
_currentpage = (int) (_currentpage-1);
_loaddata();
return "";
}
/**
 * Swaps toolbar items to match the number of ticked rows. Example: tick A (1: Edit and Delete
 * added, Search removed), tick B (2: Edit removed, Delete kept), untick A (1: Edit added again,
 * Delete not added twice because of its flag), untick B (0: Search back, Delete removed).
 */
public static String  _checkbox_checkedchange(boolean _checked) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _edititem = null;
de.amberhome.objects.appcompat.ACMenuItemWrapper _deleteitem = null;
if (_checked) { 
_selectedcount = (int) (_selectedcount+1);
 }else {
_selectedcount = (int) (_selectedcount-1);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("285852169","check = "+BA.NumberToString(_selectedcount),0);
// Edit makes sense only for exactly one row; the search item is taken out while rows are selected.
if (_selectedcount==1) { 
_edititem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_edititem = mostCurrent._toolbar.getMenu().Add2(_menu_sat_edit,(int) (8),BA.ObjectToCharSequence("Edit"),(android.graphics.drawable.Drawable)(mostCurrent._layoutbuilder.GetDrawable("edit_w")));
_edititem.setShowAsAction(_edititem.SHOW_AS_ACTION_IF_ROOM);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_sat_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_sat_edit);
if (_selectedcount==0) { 
mostCurrent._menuitem = mostCurrent._toolbar.getMenu().Add2(_menu_sat_search,(int) (1),BA.ObjectToCharSequence("Search"),(android.graphics.drawable.Drawable)(mostCurrent._layoutbuilder.GetDrawable("search_w")));
mostCurrent._menuitem.setSearchView(mostCurrent._searchview);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_sat_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// Delete is added once, when the count first reaches 1, stays for any larger count and goes away
// at 0.
if (_selectedcount==1) { 
if (_menu_del_is_created==anywheresoftware.b4a.keywords.Common.False) { 
_deleteitem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_deleteitem = mostCurrent._toolbar.getMenu().Add2(_menu_sat_del,(int) (9),BA.ObjectToCharSequence("Delete"),(android.graphics.drawable.Drawable)(mostCurrent._layoutbuilder.GetDrawable("delete_w")));
_deleteitem.setShowAsAction(_deleteitem.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(_selectedcount==0) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_sat_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Builds one white list row: a black top-left label, two gray bottom labels and a checkbox whose
 * "CheckBox" event prefix sends ticks to _checkbox_checkedchange. Horizontal positions are
 * measured from the row width given.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createrowpanel(String _itemtopleft,String _itembottomleft,String _itemrightbottom,int _itemwidth,int _itemheight) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _itemp = null;
de.amberhome.objects.appcompat.ACCheckBoxWrapper _checkbox = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltopleft = null;
anywheresoftware.b4a.objects.LabelWrapper _lblbottomleft = null;
anywheresoftware.b4a.objects.LabelWrapper _lblrightbottom = null;
_itemp = new anywheresoftware.b4a.objects.PanelWrapper();
_itemp.Initialize(mostCurrent.activityBA,"");
_itemp.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_checkbox = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
_checkbox.Initialize(mostCurrent.activityBA,"CheckBox");
_lbltopleft = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbottomleft = new anywheresoftware.b4a.objects.LabelWrapper();
_lblrightbottom = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltopleft.Initialize(mostCurrent.activityBA,"");
_lbltopleft.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbltopleft.setText(BA.ObjectToCharSequence(_itemtopleft));
_lbltopleft.setTextSize((float) (mostCurrent._mdimension._list_text_size_top));
_lbltopleft.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblbottomleft.Initialize(mostCurrent.activityBA,"");
_lblbottomleft.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblbottomleft.setText(BA.ObjectToCharSequence(_itembottomleft));
_lblbottomleft.setTextSize((float) (mostCurrent._mdimension._list_text_size_bottom));
_lblbottomleft.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lblrightbottom.Initialize(mostCurrent.activityBA,"");
_lblrightbottom.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblrightbottom.setText(BA.ObjectToCharSequence(_itemrightbottom));
_lblrightbottom.setTextSize((float) (mostCurrent._mdimension._list_text_size_bottom));
_lblrightbottom.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// Left labels start 10 dip in. The bottom labels begin 15 dip above the given height, and their
// heights are the row height minus 4 dip.
_itemp.AddView((android.view.View)(_lbltopleft.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(int) (_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_itemp.AddView((android.view.View)(_lblbottomleft.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),(int) (_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// The right label and the checkbox are placed from the right edge. For example, with a scale of 1
// and a width of 360, the label starts at 210 and the checkbox at 310.
_itemp.AddView((android.view.View)(_lblrightbottom.getObject()),(int) (_itemwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),(int) (_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)),(int) (_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_itemp.AddView((android.view.View)(_checkbox.getObject()),(int) (_itemwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
return _itemp;
}
/**
 * Asks for confirmation, then sends one "deleteData" request listing every ticked row's value as
 * "satuan", together with the current keyword and page. The reply is handled later in
 * _handledeleteresult.
 */
public static String  _deleteselected() throws Exception{
int _dialog = 0;
anywheresoftware.b4a.objects.collections.List _mylist = null;
clocaldatabase _localdb = null;
anywheresoftware.b4a.objects.StringUtils _strutils = null;
anywheresoftware.b4a.phone.Phone _phone1 = null;
String _compname = "";
String _dbpath = "";
cjsonbuilder _jsonbuilder = null;
int _index = 0;
String _input = "";
String _urls = "";
cimknetcommjob _jobnetcom = null;
// Msgbox2 waits for the answer; the request goes out for every result except CANCEL.
_dialog = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"),BA.ObjectToCharSequence(mostCurrent._appconfig._app_name),"Ya","Tidak","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_dialog!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_mylist = new anywheresoftware.b4a.objects.collections.List();
// The values of the ticked rows, which are the satuan ids that _handlesearchresult stored with
// each row.
_mylist = mostCurrent._lstdata.getCheckedItems();
_localdb = new clocaldatabase();
_localdb._initialize(processBA,mostCurrent._main._sqldb);
_strutils = new anywheresoftware.b4a.objects.StringUtils();
_phone1 = new anywheresoftware.b4a.phone.Phone();
// Device label made from "MOB-", the phone model, "-" and the android_id setting; it goes with
// each item.
_compname = "MOB-"+_phone1.getModel()+"-"+_phone1.GetSettings("android_id");
_dbpath = _strutils.EncodeUrl(_localdb._getmtkn(),"UTF8");
_jsonbuilder = new cjsonbuilder();
_jsonbuilder._initialize(processBA);
// The payload holds a FormParam array with keyword and CurrPage, then a DeleteList array of satuan
// and compname entries.
_jsonbuilder._beginarray("FormParam");
_jsonbuilder._initjsonmap();
_jsonbuilder._putvalue("keyword",mostCurrent._searchkeyword);
_jsonbuilder._putvalue("CurrPage",_currentpage);
_jsonbuilder._appendprettyjson();
_jsonbuilder._startnextarray("DeleteList");
_jsonbuilder._initjsonmap();
{
final int step62 = 1;
final int limit62 = (int) (_mylist.getSize()-1);
_index = (int) (0) ;
for (;_index <= limit62 ;_index = _index + step62 ) {
_jsonbuilder._putvalue("satuan",_mylist.Get(_index));
_jsonbuilder._putvalue("compname",_compname);
// A new object is started between entries but not after the last one. With 3 items,
// _appendobjectjson runs after indices 0 and 1 only.
if (_index<_mylist.getSize()-1) { 
_jsonbuilder._appendobjectjson();
 };
 }
};
_jsonbuilder._appendprettyjson();
_jsonbuilder._closearray();
_input = _jsonbuilder._getjsonoutput();
// The payload is encrypted one way for the local app type and another way, with the request key,
// for the cloud type. If the type matches neither, it is sent as plain JSON.
if ((mostCurrent._appconfig.appInfo).AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_input = mostCurrent._security.encryptDataUrlSafe(mostCurrent.activityBA,_input);
 }else if((mostCurrent._appconfig.appInfo).AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_input = mostCurrent._security.encryptWithKey(mostCurrent.activityBA,_input,mostCurrent._security._key_data_req);
 };
// The target name "deletesat" is encoded for the URL in the same way _loaddata encodes "listsat".
_urls = mostCurrent._security.encryptActivationUrlSafe(mostCurrent.activityBA,"deletesat");
_jobnetcom = new cimknetcommjob();
// The "NetCom" event name matches _netcom_jobdone, where the "deleteData" job name selects
// _handledeleteresult.
_jobnetcom._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,atvmastersatuan.getObject());
_jobnetcom._sendrequest(mostCurrent._appconfig._srv_host,"deleteData",_urls,_input,_dbpath);
// Reset as soon as the request is sent, before the server answers; the reload after the reply
// resets it again.
_selectedcount = (int) (0);
 };
return "";
}
/**
 * Decrypts the reply the same way the request was encrypted and parses ItemDelStatus. Each entry
 * names one unit that was not deleted; for two entries the text is "- A\n- B\n". A message box
 * lists them before the list reloads, and with none the list just reloads.
 */
public static String  _handledeleteresult(String _decryptedtext) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.Map _resmap = null;
anywheresoftware.b4a.objects.collections.List _itemdetlist = null;
anywheresoftware.b4a.objects.collections.Map _itemdetmap = null;
int _index = 0;
String _itemdelstatus = "";
int _errdelcount = 0;
// the first four characters are a prefix ahead of the payload
_decryptedtext = _decryptedtext.substring((int) (4));
if ((mostCurrent._appconfig.appInfo).AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_decryptedtext = mostCurrent._security.decryptDataUrlSafe(mostCurrent.activityBA,_decryptedtext);
 }else if((mostCurrent._appconfig.appInfo).AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_decryptedtext = mostCurrent._security.decryptWithKey(mostCurrent.activityBA,_decryptedtext,mostCurrent._security._key_data_req);
 };
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_resmap = new anywheresoftware.b4a.objects.collections.Map();
_itemdetlist = new anywheresoftware.b4a.objects.collections.List();
_itemdetmap = new anywheresoftware.b4a.objects.collections.Map();
_jsonparser.Initialize(_decryptedtext);
_resmap = _jsonparser.NextObject();
// The list must exist in the reply; each of its elements must be a map that has a "satuan" key.
_itemdetlist.setObject((java.util.List)(_resmap.Get((Object)("ItemDelStatus"))));
_itemdelstatus = "";
_errdelcount = (int) (0);
{
final int step22 = 1;
final int limit22 = (int) (_itemdetlist.getSize()-1);
_index = (int) (0) ;
for (;_index <= limit22 ;_index = _index + step22 ) {
_itemdetmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_itemdetlist.Get(_index)));
_itemdelstatus = _itemdelstatus+"- "+BA.ObjectToString(_itemdetmap.Get((Object)("satuan")))+"\n";
_errdelcount = (int) (_errdelcount+1);
 }
};
if (_errdelcount>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : \n"+_itemdelstatus),BA.ObjectToCharSequence(mostCurrent._appconfig._app_name),mostCurrent.activityBA);
_loaddata();
 }else {
_loaddata();
 };
return "";
}
/**
 * Runs before activity_create on every creation of this activity. It creates new widget wrappers
 * and resets the page, keyword, menu ids, flags and count, so a recreated screen starts at page 0
 * with no filter.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._barcodereader = new com.AB.ABZxing.ABZxing();
mostCurrent._numeric = new de.amberhome.locale.AHNumeric();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._searchview = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent._menuitem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._layoutbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lstdata = new ccustomlistview();
_currentpage = (int) (0);
mostCurrent._searchkeyword = "";
_menu_sat_search = (int) (1);
_menu_sat_scan = (int) (2);
_menu_sat_showall = (int) (3);
_menu_sat_edit = (int) (4);
_menu_sat_new = (int) (5);
_menu_sat_del = (int) (8);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
_selectedcount = (int) (0);
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Hides the progress dialog and then sends the reply by job name. A reply is handled only when
 * _mutils finds it both not an error and valid; otherwise nothing else happens.
 */
public static String  _netcom_jobdone(cimknetcommjob _jobnetcom) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_jobnetcom._jobname).equals("searchData")) {
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_jobnetcom._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_jobnetcom._responsetext)==anywheresoftware.b4a.keywords.Common.True) { 
_handlesearchresult(_jobnetcom._responsetext);
 };
 };
 }else if((_jobnetcom._jobname).equals("deleteData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_jobnetcom._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_jobnetcom._responsetext)==anywheresoftware.b4a.keywords.Common.True) { 
_handledeleteresult(_jobnetcom._responsetext);
 };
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
_loaddata();
return "";
}
/**
 * Collapses the search view, applies the submitted text as the filter and restarts from page 0.
 */
public static String  _search_querysubmitted(String _txt) throws Exception{
mostCurrent._searchview.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._menuitem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchkeyword = _txt;
_currentpage = (int) (0);
_loaddata();
return "";
}
/**
 * Empties the list and resets the selection state at once, then sends an asynchronous "searchData"
 * request for the current keyword and page. The rows appear only when _handlesearchresult handles
 * the reply.
 */
public static String  _loaddata() throws Exception{
clocaldatabase _localdb = null;
anywheresoftware.b4a.objects.StringUtils _strutils = null;
String _dbpath = "";
String _urls = "";
cjsonbuilder _jsonbuilder = null;
String _input = "";
cimknetcommjob _jobnetcom = null;
mostCurrent._lstdata._clear();
// The selection is lost on reload, so Edit and Delete are removed and the count goes back to 0 to
// match.
mostCurrent._toolbar.getMenu().RemoveItem(_menu_sat_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_sat_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
_selectedcount = (int) (0);
// A selection may have removed the search item, so it is added again here when the flag says it is
// missing.
if (_menu_search_is_created==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._menuitem = mostCurrent._toolbar.getMenu().Add2(_menu_sat_search,(int) (1),BA.ObjectToCharSequence("Search"),(android.graphics.drawable.Drawable)(mostCurrent._layoutbuilder.GetDrawable("search_w")));
mostCurrent._menuitem.setSearchView(mostCurrent._searchview);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
_localdb = new clocaldatabase();
_localdb._initialize(processBA,mostCurrent._main._sqldb);
_strutils = new anywheresoftware.b4a.objects.StringUtils();
_dbpath = "";
// The token from the local database is URL-encoded and sent as the last request argument.
_dbpath = _localdb._getmtkn();
_dbpath = _strutils.EncodeUrl(_dbpath,"UTF8");
_urls = "";
_urls = mostCurrent._security.encryptActivationUrlSafe(mostCurrent.activityBA,"listsat");
_jsonbuilder = new cjsonbuilder();
_jsonbuilder._initialize(processBA);
_jsonbuilder._beginarray("FormParam");
_jsonbuilder._initjsonmap();
_jsonbuilder._putvalue("keyword",mostCurrent._searchkeyword);
_jsonbuilder._putvalue("CurrPage",_currentpage);
_jsonbuilder._appendprettyjson();
_jsonbuilder._closearray();
_input = "";
_input = _jsonbuilder._getjsonoutput();
if ((mostCurrent._appconfig.appInfo).AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_input = mostCurrent._security.encryptDataUrlSafe(mostCurrent.activityBA,_input);
 }else if((mostCurrent._appconfig.appInfo).AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_input = mostCurrent._security.encryptWithKey(mostCurrent.activityBA,_input,mostCurrent._security._key_data_req);
 };
_jobnetcom = new cimknetcommjob();
_jobnetcom._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,atvmastersatuan.getObject());
// The job name "searchData" is what _netcom_jobdone checks to send the reply to
// _handlesearchresult.
_jobnetcom._sendrequest(mostCurrent._appconfig._srv_host,"searchData",_urls,_input,_dbpath);
return "";
}
/**
 * Decrypts and parses the reply, builds one row per listRes entry, then reads the FormParam echo
 * to update the page, filter, total and navigation state.
 */
public static String  _handlesearchresult(String _decryptedtext) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.Map _resmap = null;
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.objects.collections.Map _itemdetlist = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
String _value1 = "";
String _value2 = "";
String _value3 = "";
String _dataid = "";
String _ketsatuan = "";
int _i = 0;
anywheresoftware.b4a.objects.collections.List _formparam = null;
anywheresoftware.b4a.objects.collections.Map _formmap = null;
int _index = 0;
int _limitpage = 0;
int _totalrec = 0;
int _numofpage = 0;
String _filter = "";
// the first four characters are a prefix ahead of the payload
_decryptedtext = _decryptedtext.substring((int) (4));
if ((mostCurrent._appconfig.appInfo).AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_decryptedtext = mostCurrent._security.decryptDataUrlSafe(mostCurrent.activityBA,_decryptedtext);
 }else if((mostCurrent._appconfig.appInfo).AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_decryptedtext = mostCurrent._security.decryptWithKey(mostCurrent.activityBA,_decryptedtext,mostCurrent._security._key_data_req);
 };
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_resmap = new anywheresoftware.b4a.objects.collections.Map();
_list = new anywheresoftware.b4a.objects.collections.List();
_jsonparser.Initialize(_decryptedtext);
_resmap = _jsonparser.NextObject();
// The list is cleared again here, so only the rows from this reply are shown.
_list.setObject((java.util.List)(_resmap.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
_itemdetlist = new anywheresoftware.b4a.objects.collections.Map();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
{
final int step41 = 1;
final int limit41 = (int) (_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit41 ;_i = _i + step41 ) {
// Each row shows ketsatuan on top and the satuan id below; the id is also stored as the row value
// that Edit and Delete read.
_itemdetlist.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list.Get(_i)));
_dataid = BA.ObjectToString(_itemdetlist.Get((Object)("satuan")));
_ketsatuan = BA.ObjectToString(_itemdetlist.Get((Object)("ketsatuan")));
_value1 = _ketsatuan;
_value2 = _dataid;
_value3 = "";
// The row is built for a 50 dip height, while the list adds it with _mdimension._list_row_height.
_panel = _createrowpanel(_value1,_value2,_value3,(int) (mostCurrent._lstdata._asview().getWidth()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lstdata._add(_panel,mostCurrent._mdimension._list_row_height,_dataid);
 }
};
_formparam = new anywheresoftware.b4a.objects.collections.List();
_formparam.setObject((java.util.List)(_resmap.Get((Object)("FormParam"))));
_formmap = new anywheresoftware.b4a.objects.collections.Map();
_totalrec = 0;
_filter = "";
{
final int step56 = 1;
final int limit56 = (int) (_formparam.getSize()-1);
_index = (int) (0) ;
for (;_index <= limit56 ;_index = _index + step56 ) {
_formmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_formparam.Get(_index)));
_numofpage = (int)(BA.ObjectToNumber(_formmap.Get((Object)("TotalPage"))));
_filter = BA.ObjectToString(_formmap.Get((Object)("Filter")));
_totalrec = (int)(BA.ObjectToNumber(_formmap.Get((Object)("TotalRec"))));
_currentpage = (int)(BA.ObjectToNumber(_formmap.Get((Object)("CurrPage"))));
 }
};
// If FormParam holds more than one map, the last map's values are the ones kept.
mostCurrent._searchkeyword = _filter;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_totalrec)));
// Ceiling division by the page size. With 45 records and 20 per page, 45 % 20 = 5, so 45 / 20 + 1
// = 3.25, which truncates to 3 pages. With 40 records the result is 2, and with 0 it is 0.
if (_totalrec % mostCurrent._appconfig._limit_page_search==0) { 
_limitpage = (int) (_totalrec/(double)mostCurrent._appconfig._limit_page_search);
 }else {
_limitpage = (int) (_totalrec/(double)mostCurrent._appconfig._limit_page_search+1);
 };
// A page index beyond the page count falls back to 0. For example, index 3 with 3 pages gives 4 >
// 3, which resets it.
if (_currentpage+1>_limitpage) { 
_currentpage = (int) (0);
 };
// With zero or one page both buttons are disabled. The first page disables only Prev, the last
// page only Next, and middle pages enable both.
if (_limitpage==1 || _limitpage==0) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (_currentpage+1==1) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_currentpage+1==_limitpage) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// Zero records show "-"; otherwise the label is one-based, so index 1 of 3 pages reads "Hal 2 /
// 3".
if (_limitpage==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString(_currentpage+1)+" / "+BA.NumberToString(_limitpage)));
 };
return "";
}
/**
 * Acts on the clicked toolbar id. New and Edit set the mode on the edit activity before starting
 * it, Show All clears the filter and reloads, and Delete goes to _deleteselected.
 */
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
String _selected_keynumber = "";
if (_item.getId()==_menu_sat_scan) { 
mostCurrent._barcodereader.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
 }else if(_item.getId()==_menu_sat_showall) { 
mostCurrent._searchview.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._menuitem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchkeyword = "";
_loaddata();
 }else if(_item.getId()==_menu_sat_new) { 
mostCurrent._mastersatuanaeactivity._currentmode = mostCurrent._mutils._mode_simpan_tambah;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mastersatuanaeactivity.getObject()));
 }else if(_item.getId()==_menu_sat_edit) { 
_selected_keynumber = "";
// The selected row's value is its satuan id; it is passed to the edit screen as _keynumber_old.
_selected_keynumber = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
mostCurrent._mastersatuanaeactivity._currentmode = mostCurrent._mutils._mode_simpan_edit;
mostCurrent._mastersatuanaeactivity._keynumber_old = _selected_keynumber;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._mastersatuanaeactivity.getObject()));
 }else if(_item.getId()==_menu_sat_del) { 
_deleteselected();
 };
return "";
}
/**
 * Wraps the platform menu and hands it to activity_createmenu, which leads to
 * _activity_createmenu. It returns true only when that sub exists.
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
