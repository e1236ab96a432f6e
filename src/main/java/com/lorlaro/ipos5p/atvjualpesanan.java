/*
 * Android screen that fetches records from a server one page at a time and lists them. The user
 * can search by text or barcode, move between pages with previous/next buttons, and tick rows to
 * edit or delete them. In picker mode a tapped row is handed back to a caller instead. The first
 * half is the B4A activity plumbing: onCreate waits for the first layout pass, then
 * afterFirstLayout runs _globals and raises activity_create, and lifecycle, menu and key callbacks
 * are forwarded to processBA as hooks or named events handled by the underscore methods. Every
 * list refresh goes through _loaddata, whose encrypted request is answered in _netcom_jobdone and
 * drawn by _handlesearchresult; deletes take the same route through _confirmdelete and
 * _handledeleteresult. Page, keyword, selection count and menu flags are static fields shared by
 * every instance in the process, and handlers reach views through mostCurrent, so they assume an
 * instance is in front.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.phone.Phone;

import com.AB.ABZxing.ABZxing;

import de.amberhome.locale.AHNumeric;
import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACCheckBoxWrapper;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACSearchViewWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.torviro.IconButtonWrapper;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class atvjualpesanan extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while no instance is
	 * between resume and pause; the static event handlers below dereference it without a null
	 * check.
	 */
	public static atvjualpesanan mostCurrent;
	/**
	 * Cleared by every onCreate and set once WaitForLayout has seen a non-zero width, which also
	 * stops any further polling runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to it as the
	 * first-time flag; afterFirstLayout clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds a paused instance that was not finishing, so the next onCreate can finish it; being
     * weak, it does not keep that activity alive on its own.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached results of subExists; null means the lookup has not been done yet for this
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process-wide BA is built only on the first onCreate of the process; on later ones
		// any different instance left in previousOne is finished so only one stays alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvjualpesanan");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvjualpesanan).");
				p.finish();
			}
		}
        // The activity counts as paused and activityBA is cleared until afterFirstLayout has built
        // the new per-activity BA, so events raised meanwhile do not reach a stale one.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout wait is posted here only when startFromActivity returns true; the runnable
        // then keeps re-posting itself until the layout has a size.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not happened yet, so the check is
			// retried 5 ms later instead of building views against a zero-sized container.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout parameters to the measured size, so later view placement works from
			// fixed pixel dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout wait was pending; only the
        // current one continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvjualpesanan");
        
        // The shared process BA gets only a weak reference to this activity's BA, so it does not
        // hold the activity after it is gone.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvjualpesanan", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals first, then _globals creates the view wrappers and menu
        // ids, and only then activity_create runs, which uses all of them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvjualpesanan) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is raised here only if this instance is still current after activity_create
		// returns; onResume skips it on first creation because activityBA was still null then.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvjualpesanan) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11 and is called by reflection, so the menu
        // is rebuilt now that the event handlers can answer.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items are only collected here; onCreateOptionsMenu turns them into real menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for the home click exists; failures
            // of the reflective calls are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that handles menu creation short-circuits the default item building below.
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
		                // Passing 1, the SHOW_AS_ACTION_IF_ROOM constant, puts the item in the
		                // action bar when there is space.
		                android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<eventname>_click", with the event name lowercased, through the
			// listener class below.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
	}
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the home/up button is routed to activity_actionbarhomeclick; every other item falls
        // back to the framework, and items built in onCreateOptionsMenu use their own click
        // listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else {
            return super.onOptionsItemSelected(item); 
        }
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored event name with "_click" appended and always reports the click as
	 * consumed.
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
    public static Class<?> getObject() {
		return atvjualpesanan.class;
	}
	
    /**
     * Runs the keypress event either at once through runDirectly or later from the handler, using
     * the key code stored in kc.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result from the handler consumes the key; a false result for the back
            // key finishes the activity; otherwise the key is left to the framework.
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
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up the back key is always consumed at once and the event is raised on
			// a later handler turn; the result of that delayed run is not used.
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
		return super.onKeyDown(keyCode, event);
	}
	@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Looked up once per instance; when no keyup handler exists the key goes straight to the
		// framework.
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
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}

	@Override 
	public void onPause() {
		super.onPause();
        // A null wrapper means afterFirstLayout has not run yet, so there is nothing to pause on
        // the B4A side.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvjualpesanan) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }		
        processBA.setActivityPaused(true);
        // From here the static handlers see no current instance until the next onResume.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a recreated activity can finish
        // it in onCreate.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed activity must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // The instance becomes current at once, while the resume event itself is delayed.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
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
		public void run() {
			// The message is dropped if another instance became current, or none did, between
			// posting and running.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvjualpesanan) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result is passed to processBA before the hook runs, and the hook receives only the
		// two codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// A grant result of 0 is PERMISSION_GRANTED, so each permission is reported with a
			// boolean granted flag, one event per permission.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
		
	}

	public static void initializeProcessGlobals() {
		try {
			// Process globals are kept by the package's main class, which is found by name; any
			// reflection failure is rethrown unchecked.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Gives the activity_createmenu handler an AppCompat menu wrapper; false tells the caller no
	 * such handler exists.
	 */
	public boolean _onCreateOptionsMenu(android.view.Menu menu) {
		if (processBA.subExists("activity_createmenu")) {
			processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
			return true;
		}
		return false;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * True when the list is used as a picker: no checkboxes, no New/Edit/Delete, and a tap returns the
 * row to _callbacktarget.
 */
public static boolean _search_modul = false;
public static boolean _search_order = false;
/**
 * Sent with every search request as keywordsupel; nothing in this class assigns it except
 * _process_globals.
 */
public static String _keyword_supel = "";
/**
 * Object whose GetResult sub receives the tapped row in picker mode.
 */
public static Object _callbacktarget = null;
/**
 * When blank, _activity_create shows its built-in default title instead.
 */
public static String _title_activity = "";
/**
 * Zero-based page index; the server's CurrPage reply overwrites it, and the label shows it plus
 * one.
 */
public static int _currentpage = 0;
/**
 * Text filter sent to the server; replaced by the server's Filter value after each search reply.
 */
public static String _searchkeyword = "";
/**
 * Menu item ids, assigned in _globals; each is used both to add an item and to find or remove it
 * later.
 */
public static int _menu_item_search = 0;
public static int _menu_item_scan = 0;
public static int _menu_item_showall = 0;
public static int _menu_item_edit = 0;
public static int _menu_item_new = 0;
public static int _menu_item_del = 0;
/**
 * Track whether Delete and Search are in the toolbar menu, so an item is not added twice and
 * Search is re-added only when missing.
 */
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
/**
 * Number of ticked rows, kept in step by _checkbox_checkedchange and reset to 0 on every reload
 * and after a delete request.
 */
public static int _selectedcount = 0;
public ACToolbarDarkWrapper _toolbar = null;
public ABZxing _barcodescanner = null;
public AHNumeric _numericformatter = null;
public ACActionBar _actionbar = null;
public ACSearchViewWrapper _searchview = null;
public ACMenuItemWrapper _searchmenuitem = null;
public XmlLayoutBuilder _layoutbuilder = null;
public com.lorlaro.ipos5p.ccustomlistview _lstdata = null;
public IconButtonWrapper _butprev = null;
public IconButtonWrapper _butnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnavinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavblok = null;
public main _main = null;
public mappconfig _appconfig = null;
public atvmenu _atvmenu = null;
public atvlogin _atvlogin = null;
public mdbutils _mdbutils = null;
public mmenusub _mmenusub = null;
public atvmenusub _atvmenusub = null;
public atvbeliae _atvbeliae = null;
public atvlapbeliharian _atvlapbeliharian = null;
public atvjualreturae _atvjualreturae = null;
public atvjual _atvjual = null;
public atvjualae _atvjualae = null;
public atvjualpesananae _jualpesananaeactivity = null;
public atvkasirae _atvkasirae = null;
public atvakunkaskeluar _atvakunkaskeluar = null;
public atvkasir _atvkasir = null;
public atvbelireturae _atvbelireturae = null;
public atvmasterpelangganae _atvmasterpelangganae = null;
public atvmasterpelanggan _atvmasterpelanggan = null;
public miposutils _miposutils = null;
public atvserverae _atvserverae = null;
public firebasemessaging _firebasemessaging = null;
public atvmasteritem _atvmasteritem = null;
public atvmenusub2 _atvmenusub2 = null;
public atvbelipesananae _atvbelipesananae = null;
public httputils2service _httputils2service = null;
public atvakundataperkiraansub _atvakundataperkiraansub = null;
public mutils _mutils = null;
public atvmasteritemretur _atvmasteritemretur = null;
public atvmobileprinter _atvmobileprinter = null;
public atvakunkasmasukae _atvakunkasmasukae = null;
public atvbeliretur _atvbeliretur = null;
public atvmastersatuan _atvmastersatuan = null;
public atvlapitemkartustok _atvlapitemkartustok = null;
public atvbayarhutangae _atvbayarhutangae = null;
public msecurity _securitymodule = null;
public atvlapneraca _atvlapneraca = null;
public atvbeli _atvbeli = null;
public atvlapjualitemretur _atvlapjualitemretur = null;
public atvnotification _atvnotification = null;
public atvlapbukubesar _atvlapbukubesar = null;
public maccutils _maccutils = null;
public atvakundaftarjurnalae _atvakundaftarjurnalae = null;
public atvmasteritemae _atvmasteritemae = null;
public imagedownloader _imagedownloader = null;
public atvlaphutangjt _atvlaphutangjt = null;
public atvbelipesanan _atvbelipesanan = null;
public atvakundaftarjurnalsub _atvakundaftarjurnalsub = null;
public atvmastersupplierae _atvmastersupplierae = null;
public atvbayarhutang _atvbayarhutang = null;
public atvlaplabarugi _atvlaplabarugi = null;
public atvakundaftarjurnal _atvakundaftarjurnal = null;
public starter _starter = null;
public atvmastersalesae _atvmastersalesae = null;
public atvmastersupplier _atvmastersupplier = null;
public atvmastersales _atvmastersales = null;
public atvmastermerek _atvmastermerek = null;
public atvopnameitem _atvopnameitem = null;
public atvopnameitemae _atvopnameitemae = null;
public atvjualretur _atvjualretur = null;
public atvnotificationae _atvnotificationae = null;
public atvbyrpiutangae _atvbyrpiutangae = null;
public atvlaphutangbayar _atvlaphutangbayar = null;
public atvloginketoko _atvloginketoko = null;
public atvakundataperkiraan _atvakundataperkiraan = null;
public atvmasterjenisae _atvmasterjenisae = null;
public atvlapjualharianchart _atvlapjualharianchart = null;
public atvlaplabarugiperbulanchart _atvlaplabarugiperbulanchart = null;
public atvlappiutangedar _atvlappiutangedar = null;
public dateutils _dateutils = null;
public atvakunkastransfer _atvakunkastransfer = null;
public mdeviceinfo _mdeviceinfo = null;
public atvlaplabarugiytd _atvlaplabarugiytd = null;
public mdata _mdata = null;
public atvakunkastransferae _atvakunkastransferae = null;
public atvlaphutangedar _atvlaphutangedar = null;
public atvlapbeli _atvlapbeli = null;
public atvbyrpiutang _atvbyrpiutang = null;
public atvakunkasmasuk _atvakunkasmasuk = null;
public atvmastersatuanae _atvmastersatuanae = null;
public atvmasteritemreturbeli _atvmasteritemreturbeli = null;
public atvlapjualharian _atvlapjualharian = null;
public atvlapjual _atvlapjual = null;
public atvinfoabout _atvinfoabout = null;
public statemanager _statemanager = null;
public mdimension _dimension = null;
public atvmastermerekae _atvmastermerekae = null;
public atvlapjualbulananchart _atvlapjualbulananchart = null;
public atvlaplabarugichart _atvlaplabarugichart = null;
public atvakundataperkiraanae _atvakundataperkiraanae = null;
public atvakunkaskeluarae _atvakunkaskeluarae = null;
public atvmasterjenis _atvmasterjenis = null;
public atvlappiutangjt _atvlappiutangjt = null;
public atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;

/**
 * The up arrow simply closes the screen.
 */
public static String _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String _activity_create(boolean _firsttime) throws Exception{
BitmapDrawable _bg5 = null;
BitmapDrawable _bg6 = null;
// The layout is loaded first because every step below configures views it provides.
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
mostCurrent._numericformatter.Initialize2(mostCurrent._appconfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstdata.dividerHeight = (int) (-1);
mostCurrent._pnlnav.setColor(mostCurrent._appconfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// A blank or whitespace-only title, after trim, falls back to the built-in default.
if (_title_activity.trim().equalsIgnoreCase("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Pesanan Jual"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent._searchview.Initialize(mostCurrent.activityBA,"Search");
mostCurrent._searchview.setIconifiedByDefault(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
_bg5 = new BitmapDrawable();
_bg5.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next_24.png").getObject()));
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_bg5.getObject()));
_bg6 = new BitmapDrawable();
_bg6.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev_24.png").getObject()));
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_bg6.getObject()));
// Centres the navigation block horizontally: for an activity 720 px wide and a block 200 px wide,
// left = 360 - 100 = 260.
mostCurrent._pnlnavblok.setLeft((int) (((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._pnlnavblok.getWidth()/(double)2))));
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// The first page is requested as soon as the screen is built; the rows appear when the reply
// arrives.
_loaddata();
return "";
}
/**
 * Rebuilds the toolbar menu: Search is always added and marked as created, New only outside picker
 * mode, and the show-all item always.
 */
public static String _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
_menu.Clear();
new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._searchmenuitem = _menu.Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._layoutbuilder.GetDrawable("search_w"));
mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
// The flag lets _loaddata and the checkbox handler know Search is already present.
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.Not(_search_modul)) { 
_menu.Add2(_menu_item_new,(int) (5),BA.ObjectToCharSequence("New"),mostCurrent._layoutbuilder.GetDrawable("new_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
 };
_menu.Add(_menu_item_showall,(int) (4),BA.ObjectToCharSequence("Tampil Semua"),(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
/**
 * The scanned text becomes the search keyword and the list restarts at the first page.
 */
public static String _bcscan_barcodefound(String _data,String _type) throws Exception{
_searchkeyword = _data;
_currentpage = (int) (0);
_loaddata();
return "";
}
public static String _bcscan_canceled() throws Exception{
return "";
}
public static String _butbarcode_click() throws Exception{
// The result arrives as BCScan events, handled by _bcscan_barcodefound and _bcscan_canceled.
mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
public static String _butnext_click() throws Exception{
// No bounds check here; _handlesearchresult disables Next on the last page, and the page the
// server returns replaces this value.
_currentpage = (int) (_currentpage+1);
_loaddata();
return "";
}
public static String _butprev_click() throws Exception{
// Prev is disabled on the first page by _handlesearchresult, which keeps this from going below 0
// through the button.
_currentpage = (int) (_currentpage-1);
_loaddata();
return "";
}
/**
 * Updates the selection count and toolbar: Edit shows only at exactly one ticked row, Search only
 * at zero, and Delete from the first tick until none remain.
 */
public static String _checkbox_checkedchange(boolean _checked) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _item = null;
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
_selectedcount = (int) (_selectedcount+1);
 }else {
_selectedcount = (int) (_selectedcount-1);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("269402633","check = "+BA.NumberToString(_selectedcount),0);
// Going from 0 to 1 ticked row adds Edit and removes Search; any other change removes Edit, then
// re-adds Search at 0 or removes it otherwise.
if (_selectedcount==1) { 
_item = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_item = mostCurrent._toolbar.getMenu().Add2(_menu_item_edit,(int) (8),BA.ObjectToCharSequence("Edit"),mostCurrent._layoutbuilder.GetDrawable("edit_w"));
_item.setShowAsAction(_item.SHOW_AS_ACTION_IF_ROOM);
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
// Delete is added on reaching one row if absent and removed only at zero; for example 1 to 2 to 1
// keeps the single Delete item and the flag prevents a duplicate.
if (_selectedcount==1) { 
if (_menu_del_is_created==anywheresoftware.b4a.keywords.Common.False) { 
_item = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_item = mostCurrent._toolbar.getMenu().Add2(_menu_item_del,(int) (9),BA.ObjectToCharSequence("Delete"),mostCurrent._layoutbuilder.GetDrawable("delete_w"));
_item.setShowAsAction(_item.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(_selectedcount==0) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Builds one list row: line1 top-left, line2 below it, code to the right, and a checkbox at the
 * right edge outside picker mode; positions come from the given width and height.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createrowpanel(String _line1,String _line2,String _code,int _line_width,int _line_height) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _refl = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
de.amberhome.objects.appcompat.ACCheckBoxWrapper _chk = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcode = null;
_refl = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_chk = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
// Every row checkbox raises the shared CheckBox event, so _checkbox_checkedchange sees ticks from
// all rows but not which row changed.
_chk.Initialize(mostCurrent.activityBA,"CheckBox");
_lbltitle1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcode = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle1.Initialize(mostCurrent.activityBA,"");
_lbltitle1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbltitle1.setText(BA.ObjectToCharSequence(_line1));
_lbltitle1.setTextSize((float) (mostCurrent._dimension._list_text_size_top));
_lbltitle1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbltitle2.Initialize(mostCurrent.activityBA,"");
_lbltitle2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbltitle2.setText(BA.ObjectToCharSequence(_line2));
_lbltitle2.setTextSize((float) (mostCurrent._dimension._list_text_size_bottom));
_lbltitle2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// The second line is forced to a single line through reflection on the underlying view.
_refl.Target = (Object)(_lbltitle2.getObject());
_refl.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_lblcode.Initialize(mostCurrent.activityBA,"");
_lblcode.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblcode.setText(BA.ObjectToCharSequence(_code));
_lblcode.setTextSize((float) (mostCurrent._dimension._list_text_size_bottom));
_lblcode.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_pnl.AddView((android.view.View)(_lbltitle1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(int) (_line_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// The code label sits 150 dip from the right edge; with a 1080 px row at density 3 its left is
// 1080 - 450 = 630 px, and its top is 15 dip above the row height.
_pnl.AddView((android.view.View)(_lblcode.getObject()),(int) (_line_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),(int) (_line_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)),(int) (_line_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// The second line's width equals the code label's left offset, which is read back after that label
// was added.
_pnl.AddView((android.view.View)(_lbltitle2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_line_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),_lblcode.getLeft(),(int) (_line_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// the selection checkbox is only shown when the list is not used as a picker
if (anywheresoftware.b4a.keywords.Common.Not(_search_modul)) { 
_pnl.AddView((android.view.View)(_chk.getObject()),(int) (_line_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_line_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 };
return _pnl;
}
/**
 * Asks for confirmation, then sends one delete request for every ticked row; the outcome arrives
 * later as the deleteData job.
 */
public static String _confirmdelete() throws Exception{
List _lst = null;
com.lorlaro.ipos5p.clocaldatabase _db = null;
com.lorlaro.ipos5p.httpjob _j = null;
String _tmpquery = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
String _compname = "";
anywheresoftware.b4a.phone.Phone _phone = null;
String _json = "";
String _encrypted_actcode = "";
com.lorlaro.ipos5p.cjsonbuilder _jsb = null;
com.lorlaro.ipos5p.cimknetcommjob _netjob = null;
int _res = 0;
int _i = 0;
// Only the positive button continues; any other answer leaves the selection and list unchanged.
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"),BA.ObjectToCharSequence(mostCurrent._appconfig._app_name),"Ya","Tidak","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_lst = new List();
_lst = mostCurrent._lstdata.getCheckedItems();
_db = new com.lorlaro.ipos5p.clocaldatabase();
_db._initialize(processBA,mostCurrent._main._sqldb);
_j = new com.lorlaro.ipos5p.httpjob();
_tmpquery = "";
_su = new anywheresoftware.b4a.objects.StringUtils();
_compname = "";
_phone = new anywheresoftware.b4a.phone.Phone();
// The device identifier sent with each row is built from "MOB-", the phone model, "-" and the
// android_id setting.
_compname = "MOB-"+_phone.getModel()+"-"+_phone.GetSettings("android_id");
_j._initialize(processBA,"deleteData",getObject());
// The value from _getmtkn is URL-encoded in UTF-8 and passed as the query part of the request.
_tmpquery = _su.EncodeUrl(_db._getmtkn(),"UTF8");
_json = "";
_encrypted_actcode = "";
_jsb = new com.lorlaro.ipos5p.cjsonbuilder();
_jsb._initialize(processBA);
// The payload carries a FormParam array with keyword and current page, then a DeleteList array
// with one notransaksi/compname object per ticked row.
_jsb._beginarray("FormParam");
_jsb._initjsonmap();
_jsb._putvalue("keyword",_searchkeyword);
_jsb._putvalue("CurrPage",_currentpage);
_jsb._appendprettyjson();
_jsb._startnextarray("DeleteList");
_jsb._initjsonmap();
{
final int step106 = 1;
// With no ticked rows the limit is -1 and the loop adds no entries.
final int limit106 = (int) (_lst.getSize()-1);
for (_i = (int) (0); (step106 > 0 && _i <= limit106) || (step106 < 0 && _i >= limit106); _i = ((int)(0 + _i + step106))) {
_jsb._putvalue("notransaksi",_lst.Get(_i));
_jsb._putvalue("compname",_compname);
// Objects are appended between items only: for three rows after index 0 and 1, and the final
// _appendprettyjson follows the last one.
if (_i!=_lst.getSize()-1) { 
_jsb._appendobjectjson();
 };
 }
};
_jsb._appendprettyjson();
_jsb._closearray();
_json = _jsb._getjsonoutput();
// the payload encoding depends on the configured app type
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_json = mostCurrent._securitymodule.encryptDataUrlSafe(mostCurrent.activityBA,_json);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_json = mostCurrent._securitymodule.encryptWithKey(mostCurrent.activityBA,_json,mostCurrent._securitymodule._key_data_req);
 };
// The action name is encrypted separately from the payload and passed on its own.
_encrypted_actcode = mostCurrent._securitymodule.encryptActivationUrlSafe(mostCurrent.activityBA,"delpesanjual");
_netjob = new com.lorlaro.ipos5p.cimknetcommjob();
// The "NetCom" event name routes the reply to _netcom_jobdone, where "deleteData" selects the
// delete branch.
_netjob._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,getObject());
_netjob._sendrequest(mostCurrent._appconfig._srv_host,"deleteData",_encrypted_actcode,_json,_tmpquery);
// The count is reset as soon as the request is sent, before any reply; _loaddata clears the ticks
// and menu items later.
_selectedcount = (int) (0);
 };
return "";
}
/**
 * Creates the view wrappers and resets page, keyword, menu ids and flags; afterFirstLayout calls
 * it before activity_create.
 */
public static String _globals() throws Exception{
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent._barcodescanner = new ABZxing();
mostCurrent._numericformatter = new AHNumeric();
mostCurrent._actionbar = new ACActionBar();
mostCurrent._searchview = new ACSearchViewWrapper();
mostCurrent._searchmenuitem = new ACMenuItemWrapper();
mostCurrent._layoutbuilder = new XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
mostCurrent._butprev = new IconButtonWrapper();
mostCurrent._butnext = new IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
_currentpage = (int) (0);
_searchkeyword = "";
// The ids chosen here are the ones every add, remove and click comparison in this class relies on.
_menu_item_search = (int) (1);
_menu_item_scan = (int) (2);
_menu_item_showall = (int) (3);
_menu_item_edit = (int) (4);
_menu_item_new = (int) (5);
_menu_item_del = (int) (8);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
_selectedcount = (int) (0);
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Only picker mode reacts to taps: the row's value goes to GetResult on _callbacktarget with
 * "sc_pesan", and the screen closes.
 */
public static String  _lstdata_itemclick(int _index,Object _value) throws Exception{
Object _item = null;
if (_search_modul) { 
_item = mostCurrent._lstdata._getvalue(_index);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,_callbacktarget,"GetResult","sc_pesan",_item);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Both replies hide the progress dialog first; a reply is handled only when it is not an error and
 * passes the validity check.
 */
public static String _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_job._jobname).equals("searchData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_handlesearchresult(_job._responsetext);
 };
 };
 }else if((_job._jobname).equals("deleteData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_handledeleteresult(_job._responsetext);
 };
 };
 };
return "";
}
/**
 * Resets the picker flags, supplier keyword, callback target and title to their defaults.
 */
public static String _process_globals() throws Exception{
_search_modul = anywheresoftware.b4a.keywords.Common.False;
_search_order = anywheresoftware.b4a.keywords.Common.False;
_keyword_supel = "";
_callbacktarget = new Object();
_title_activity = "";
return "";
}
/**
 * Reloads the current page with the current keyword.
 */
public static String _saveok() throws Exception{
_loaddata();
return "";
}
/**
 * Collapses the search view, then searches from the first page with the submitted text.
 */
public static String _search_querysubmitted(String _query) throws Exception{
mostCurrent._searchview.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchmenuitem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
_searchkeyword = _query;
_currentpage = (int) (0);
_loaddata();
return "";
}
/**
 * Resets selection state and the toolbar menu, then sends an encrypted searchData request; the
 * list is filled later by _handlesearchresult.
 */
public static String _loaddata() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _db = null;
com.lorlaro.ipos5p.httpjob _j = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _tmpquery = "";
String _search_order_str = "";
String _encrypted_actcode = "";
String _json = "";
com.lorlaro.ipos5p.cjsonbuilder _jsb = null;
com.lorlaro.ipos5p.cimknetcommjob _netjob = null;
mostCurrent._lstdata._clear();
// Edit and Delete disappear on every reload because the ticked rows are cleared with the list.
if (anywheresoftware.b4a.keywords.Common.Not(_search_modul)) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
_selectedcount = (int) (0);
// Search is re-added when ticking rows had removed it.
if (_menu_search_is_created==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._searchmenuitem = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._layoutbuilder.GetDrawable("search_w"));
mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
_db = new com.lorlaro.ipos5p.clocaldatabase();
_db._initialize(processBA,mostCurrent._main._sqldb);
_j = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_j._initialize(processBA,"searchData",getObject());
// The order flag travels as the string "1" or "0".
if (_search_order) { 
_search_order_str = "1";
 }else {
_search_order_str = "0";
 };
_tmpquery = _su.EncodeUrl(_db._getmtkn(),"UTF8");
_encrypted_actcode = mostCurrent._securitymodule.encryptActivationUrlSafe(mostCurrent.activityBA,"listpesananjual");
_json = "";
_jsb = new com.lorlaro.ipos5p.cjsonbuilder();
_jsb._initialize(processBA);
_jsb._beginarray("FormParam");
_jsb._initjsonmap();
_jsb._putvalue("searchorder",_search_order_str);
_jsb._putvalue("keyword",_searchkeyword);
_jsb._putvalue("keywordsupel",_keyword_supel);
_jsb._putvalue("CurrPage",_currentpage);
_jsb._appendprettyjson();
_jsb._closearray();
_json = _jsb._getjsonoutput();
// Local setups use URL-safe data encryption and cloud setups a separate request key; any other app
// type sends the JSON unencrypted.
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_json = mostCurrent._securitymodule.encryptDataUrlSafe(mostCurrent.activityBA,_json);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_json = mostCurrent._securitymodule.encryptWithKey(mostCurrent.activityBA,_json,mostCurrent._securitymodule._key_data_req);
 };
_netjob = new com.lorlaro.ipos5p.cimknetcommjob();
_netjob._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,getObject());
_netjob._sendrequest(mostCurrent._appconfig._srv_host,"searchData",_encrypted_actcode,_json,_tmpquery);
return "";
}
/**
 * Every entry in ItemDelStatus is a row that failed to delete; their numbers are listed in a
 * message box, and the list is reloaded in both cases.
 */
public static String  _handledeleteresult(String _result) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _dp = null;
anywheresoftware.b4a.objects.collections.Map _o_main = null;
anywheresoftware.b4a.objects.collections.List _listdel = null;
int _gagal = 0;
String _pesan = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
// The first four characters of the reply are skipped before decryption; a reply shorter than four
// characters throws here.
_result = _result.substring((int) (4));
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_result = mostCurrent._securitymodule.decryptDataUrlSafe(mostCurrent.activityBA,_result);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_result = mostCurrent._securitymodule.decryptWithKey(mostCurrent.activityBA,_result,mostCurrent._securitymodule._key_data_req);
 };
_dp = new anywheresoftware.b4a.objects.collections.JSONParser();
_dp.Initialize(_result);
_o_main = new anywheresoftware.b4a.objects.collections.Map();
_o_main = _dp.NextObject();
_listdel = new anywheresoftware.b4a.objects.collections.List();
_listdel.setObject((java.util.List)(_o_main.Get((Object)("ItemDelStatus"))));
_m = new anywheresoftware.b4a.objects.collections.Map();
_pesan = "";
_gagal = (int) (0);
{
final int step24 = 1;
final int limit24 = (int) (_listdel.getSize()-1);
for (_i = (int) (0); (step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24); _i = ((int)(0 + _i + step24))) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listdel.Get(_i)));
_pesan = _pesan+"- "+BA.ObjectToString(_m.Get((Object)("notransaksi")))+"\n";
_gagal = (int) (_gagal+1);
 }
};
// With no failed entries no message is shown.
if (_gagal>0) { 
_pesan = "Beberapa kode dibawah gagal dihapus : \n"+_pesan;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_pesan),BA.ObjectToCharSequence(mostCurrent._appconfig._app_name),mostCurrent.activityBA);
_loaddata();
 }else {
_loaddata();
 };
return "";
}
/**
 * Decrypts and parses a search reply, rebuilds the list rows, then derives page count, button
 * states and the page label.
 */
public static String  _handlesearchresult(String _result) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _dp = null;
anywheresoftware.b4a.objects.collections.Map _o_main = null;
anywheresoftware.b4a.objects.collections.List _listData = null;
int _i2 = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
com.lorlaro.ipos5p.miposutils._theaderitem _recitem = null;
String _recno = "";
String _recname = "";
String _rectanggal = "";
long _recdate = 0L;
double _rectotal = 0;
anywheresoftware.b4a.objects.collections.List _listform = null;
int _i3 = 0;
anywheresoftware.b4a.objects.collections.Map _m2 = null;
int _tot = 0;
String _strfilter = "";
int _Np = 0;
_result = _result.substring((int) (4));
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_result = mostCurrent._securitymodule.decryptDataUrlSafe(mostCurrent.activityBA,_result);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_result = mostCurrent._securitymodule.decryptWithKey(mostCurrent.activityBA,_result,mostCurrent._securitymodule._key_data_req);
 };
_dp = new anywheresoftware.b4a.objects.collections.JSONParser();
_dp.Initialize(_result);
_o_main = new anywheresoftware.b4a.objects.collections.Map();
_o_main = _dp.NextObject();
_listData = new anywheresoftware.b4a.objects.collections.List();
_listData.setObject((java.util.List)(_o_main.Get((Object)("listRes"))));
// The list is cleared again so rows from an earlier reply are never mixed with these.
mostCurrent._lstdata._clear();
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int step19 = 1;
final int limit19 = (int) (_listData.getSize()-1);
for (_i2 = (int) (0); (step19 > 0 && _i2 <= limit19) || (step19 < 0 && _i2 >= limit19); _i2 = ((int)(0 + _i2 + step19))) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listData.Get(_i2)));
_recname = BA.ObjectToString(_m.Get((Object)("nama")));
_rectanggal = BA.ObjectToString(_m.Get((Object)("tanggal")));
_recno = BA.ObjectToString(_m.Get((Object)("notransaksi")));
// The total goes through _todouble before being formatted for the code column.
_rectotal = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("totalakhir")));
// the server sends yyyy-MM-dd, the list shows dd/MM/yy
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_recdate = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_rectanggal);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
_rectanggal = anywheresoftware.b4a.keywords.Common.DateTime.Date(_recdate);
// Each row carries a header item holding only the record number, next to the number itself as the
// row value.
_recitem = new com.lorlaro.ipos5p.miposutils._theaderitem();
_recitem.Initialize();
_recitem.notransaksi = _recno;
// The second line reads date, a bar, then name, e.g. "05/03/24 | name".
_recname = _rectanggal+" | "+_recname;
// Row panels are sized to the list view's current width and 50 dip high, while the list slot
// height comes from _list_row_height.
mostCurrent._lstdata._add(_createrowpanel(_recno,_recname,mostCurrent._numericformatter.Format(_rectotal),mostCurrent._lstdata._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),mostCurrent._dimension._list_row_height,_recno,_recitem);
 }
};
_listform = new anywheresoftware.b4a.objects.collections.List();
// With several FormParam entries the values of the last entry win; TotalPage is read but
// recomputed from TotalRec below.
_listform.setObject((java.util.List)(_o_main.Get((Object)("FormParam"))));
_i3 = 0;
_m2 = new anywheresoftware.b4a.objects.collections.Map();
_tot = (int) (0);
_strfilter = "";
{
final int step48 = 1;
final int limit48 = (int) (_listform.getSize()-1);
for (_i3 = (int) (0); (step48 > 0 && _i3 <= limit48) || (step48 < 0 && _i3 >= limit48); _i3 = ((int)(0 + _i3 + step48))) {
_m2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listform.Get(_i3)));
_Np = (int) (BA.ObjectToNumber(_m2.Get((Object)("TotalPage"))));
_strfilter = BA.ObjectToString(_m2.Get((Object)("Filter")));
_tot = (int) (BA.ObjectToNumber(_m2.Get((Object)("TotalRec"))));
_currentpage = (int) (BA.ObjectToNumber(_m2.Get((Object)("CurrPage"))));
 }
};
// The server's Filter becomes the keyword, so paging keeps the filter the server applied.
_searchkeyword = _strfilter;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_tot)));
_Np = 0;
// Page count is a ceiling division: 45 records with a limit of 20 gives 2.25 + 1 truncated to 3,
// and 40 records gives exactly 2.
if (((_tot % mostCurrent._appconfig._limit_page_search)==0)) { 
_Np = (int) ((_tot/(double)mostCurrent._appconfig._limit_page_search));
 }else {
_Np = (int) ((_tot/(double)mostCurrent._appconfig._limit_page_search)+1);
 };
// A page past the last, such as index 3 with 3 pages, falls back to the first page.
if (_currentpage+1>_Np) { 
_currentpage = (int) (0);
 };
// With zero or one page both buttons are off; otherwise Prev is off on the first page and Next is
// off on the last.
if (_Np==1 || _Np==0) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (_currentpage+1==1) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_currentpage+1==_Np) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// Zero pages shows a dash; otherwise "Hal" with the one-based page, e.g. index 1 of 3 gives "Hal 2
// / 3".
if (_Np==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString((_currentpage+1))+" / "+BA.NumberToString(_Np)));
 };
return "";
}
/**
 * Scan starts the barcode reader, show-all clears the keyword and reloads, New and Edit ask for
 * access first, and Delete goes to the confirmation.
 */
public static String _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
com.lorlaro.ipos5p.cuserutils _ut = null;
_ut = new com.lorlaro.ipos5p.cuserutils();
// The "ut" event name routes access replies to _ut_requestaccess, where the granted action decides
// what opens.
_ut._initialize(processBA,"ut",getObject());
if (_item.getId()==_menu_item_scan) { 
mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
 }else if(_item.getId()==_menu_item_showall) { 
mostCurrent._searchview.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchmenuitem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
_searchkeyword = "";
_loaddata();
 }else if(_item.getId()==_menu_item_new) { 
// New and Edit do not open the form here; the form opens only after the access reply is accepted.
_ut.requestAccess("mPesanJual","New");
 }else if(_item.getId()==_menu_item_edit) { 
_ut.requestAccess("mPesanJual","Edit");
 }else if(_item.getId()==_menu_item_del) { 
_confirmdelete();
 };
return "";
}
/**
 * Opens the form in add or edit mode when the access reply is not an error and parses into an
 * action.
 */
public static String _ut_requestaccess(com.lorlaro.ipos5p.cuserutils _u) throws Exception{
String[] _access_info = null;
String _server_resp = "";
String _action = "";
String _keynumber = "";
// Two empty slots that _parseaccessresponse can fill; slot 1 holds the action compared below.
_access_info = new String[(int) (2)];
Arrays.fill(_access_info,"");
_server_resp = _u.serverResponse;
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_server_resp)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._parseaccessresponse(mostCurrent.activityBA,_server_resp,_access_info)) { 
_action = _access_info[(int) (1)];
if (_action.equals("New")) { 
mostCurrent._jualpesananaeactivity._formmode = mostCurrent._mutils._mode_simpan_tambah;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._jualpesananaeactivity.getObject()));
 }else if(_action.equals("Edit")) { 
// Edit works on the list's selected value, which is passed to the form as its old key before the
// form starts.
_keynumber = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
mostCurrent._jualpesananaeactivity._formmode = mostCurrent._mutils._mode_simpan_edit;
mostCurrent._jualpesananaeactivity._keynumber_old = _keynumber;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._jualpesananaeactivity.getObject()));
 };
 };
 };
return "";
}
}
