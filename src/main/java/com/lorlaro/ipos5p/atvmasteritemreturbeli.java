/*
 * An Android screen on the B4A runtime that shows a paged list of item records fetched from a
 * server, with keyword search, barcode search and a picker mode. onCreate sets up the shared
 * process BA and polls until the layout has a size; afterFirstLayout then builds the activity BA,
 * runs the globals subs, and raises activity_create and activity_resume. _activity_create styles
 * the views and calls _loaddata, which sends a "searchData" request holding the keyword, a date
 * and the page as encoded JSON. _netcom_jobdone routes the reply by job name to
 * _processsearchresult or _processdeleteresult, which decode it, rebuild the list rows and set the
 * paging controls. Static fields such as currentPage, searchKeyword, selectedCount and the menu
 * flags are shared by the lifecycle callbacks and every event sub.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;

import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Hosts both the Android lifecycle plumbing and the screen's event subs; the subs are static and
 * reach the live instance only through mostCurrent.
 */
public class atvmasteritemreturbeli extends AppCompatActivity implements B4AActivity {
    /**
     * The instance now in front: set in onCreate and onResume and cleared in onPause, so every
     * static sub acts on this screen only while it is set.
     */
    public static atvmasteritemreturbeli mostCurrent;
    /**
     * Set once WaitForLayout sees a measured layout; onCreate sets it back to false so each new
     * instance waits for its own first layout.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create as its first-time flag; it stays true only until the first create
     * in this process has been raised.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Created once per process in onCreate and reused by later instances; every event and hook in
     * this file is raised through it.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * An instance that was paused without finishing; the next onCreate finishes it if it is a
     * different object. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true the list acts as a picker: a row click hands the record to callbackTarget and
     * closes the screen, and the New and Scan menu items are not added.
     */
    public static boolean _search_modul = false;
    /**
     * Gets the GetResult call in picker mode; _process_globals sets it to a fresh Object until a
     * caller replaces it.
     */
    public static Object callbackTarget = null;
    /**
     * A blank or whitespace-only value makes _activity_create show the default title.
     */
    public static String _title_activity = "";
    /**
     * Formatted by _formatdbdate into the sampaitanggal request field; in this file only
     * _process_globals assigns it.
     */
    public static long lastSearchTime = 0;
    /**
     * Sent as the keyword field; after each search reply it is replaced by the Filter value the
     * server returns.
     */
    public static String searchKeyword = "";
    /**
     * Zero-based page index sent as CurrPage; the reply overwrites it, and it is reset to 0 when
     * it runs past the last page.
     */
    public static int currentPage = 0;
    /**
     * Menu item ids, given their values 1, 2, 3, 4, 5 and 8 in _globals and used to add and remove
     * toolbar items.
     */
    public static int _menu_item_search = 0;
    public static int _menu_item_scan = 0;
    public static int _menu_item_showall = 0;
    public static int _menu_item_edit = 0;
    public static int _menu_item_new = 0;
    public static int _menu_item_del = 0;
    /**
     * Record whether Delete and Search are on the toolbar now, so the selection and reload code
     * adds each item only once.
     */
    public static boolean _menu_del_is_created = false;
    public static boolean _menu_search_is_created = false;
    /**
     * Count of checked rows: each checkbox event adds or removes 1, and _loaddata resets it to 0.
     */
    public static int selectedCount = 0;

        @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance loads the sub table from this class and sets the device scale that
		// the dip conversions use.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmasteritemreturbeli");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvmasteritemreturbeli).");
				p.finish();
			}
		}
        // Events stay marked as paused until afterFirstLayout sets this back, so resume logic does
        // not run before the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // The old activity BA link is dropped; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here, 5 ms out, only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Posts itself every 5 ms until the layout has a non-zero width, then fixes the measured
	 * height and width into the layout params and calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A poll that is still queued after the instance was paused (mostCurrent null) stops
			// here.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds this instance's BA and ActivityWrapper, runs the globals subs, then raises
	 * activity_create and activity_resume in that order.
	 */
	private void afterFirstLayout() {
        // A stale instance whose poll fires late does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmasteritemreturbeli");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity and the wrapper is set up again
        // before the subs run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvmasteritemreturbeli", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Both globals steps must run before activity_create: _globals creates the toolbar, list
        // and button wrappers that _activity_create and _loaddata use at once.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvmasteritemreturbeli) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while create was running, this one stops before the
		// resume steps.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvmasteritemreturbeli) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt through reflection on SDK 11 and later, so
        // activity_createmenu runs now that create has finished; an exception is only printed.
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
	        // The home button is enabled only when the screen defines the matching sub; a
	        // reflection failure is only printed.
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
                    // Items flagged addToBar are placed on the action bar, through reflection on
                    // SDK 11 and later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" whatever
			// case the name was given in.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
    // The hook's result is ignored; the menu is always shown.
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
       // The focus event is raised only when the screen defines a handler for it.
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored event name plus "_click" from the UI thread, passing the item title, and
	 * always reports the click as handled.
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
     * Class used as the event target for the httpjob and netcom objects made in _loaddata.
     */
    public static Class<?> getObject() {
		return atvmasteritemreturbeli.class;
	}
    /**
     * Caches whether the key subs exist, so each lookup runs once per instance; null means not
     * checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before the activity_keypress sub is asked.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and later, Back is consumed at once and the sub runs later from the
			// handler; other keys run the sub now and fall through to default handling when it
			// returns false.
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
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key; false on Back closes the
		 * screen; false on any other key returns false so the system handles it.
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
        // activity_keyup is asked only when it exists; a null or true result consumes the key,
        // otherwise the base class handles it.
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
		// Stores the new intent so later getIntent calls return it rather than the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Dialogs are dismissed before activity_pause runs, and UserClosed is the activity's
		// isFinishing value.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvmasteritemreturbeli) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes queued polls and resume messages for this instance do
        // nothing.
        mostCurrent = null;
        // An instance that is not finishing is kept as previousOne, so a new onCreate can close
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
     * Checks that its activity is still current both before and after un-pausing, so a screen that
     * was paused in between gets no resume event.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            atvmasteritemreturbeli mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvmasteritemreturbeli) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // The result is passed to the BA first, which hands it to any pending caller; the hook
         // only gets the request and result codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals sub, which creates the view wrappers and resets the per-screen counters.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * View and helper wrappers; those that _globals creates are made fresh for each instance before
 * activity_create.
 */
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public com.AB.ABZxing.ABZxing _barcodescanner = null;
public de.amberhome.locale.AHNumeric _numberformat = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public de.amberhome.objects.appcompat.ACSearchViewWrapper _searchview = null;
public de.amberhome.objects.appcompat.ACMenuItemWrapper _searchmenuitem = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xmllayoutbuilder = null;
public com.lorlaro.ipos5p.ccustomlistview _lstdata = null;
public de.torviro.IconButtonWrapper _butprev = null;
public de.torviro.IconButtonWrapper _butnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnavinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavblok = null;
/**
 * Other app modules, reached through mostCurrent for config, security, utilities and the database.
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
public com.lorlaro.ipos5p.miposutils _miposutils = null;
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
 * Runs main's initializeProcessGlobals through reflection; any failure is rethrown as a
 * RuntimeException, which stops the activity setup.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      
    }
public static String  _activity_actionbarhomeclick() throws Exception{
// The home button closes the screen.
mostCurrent._activity.Finish();
 return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must load first so the view wrappers are bound before the styling below.
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
mostCurrent._numberformat.Initialize2(mostCurrent._appconfig._app_locale);
mostCurrent._activity.setColor(Colors.White);
mostCurrent._lstdata._backgroundcolor = Colors.White;
mostCurrent._pnlnav.setColor(mostCurrent._appconfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// A blank title falls back to the default text.
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Item Retur"));
}else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
};
// The "Search" event prefix routes query submission to _search_querysubmitted.
mostCurrent._searchview.Initialize(mostCurrent.activityBA,"Search");
mostCurrent._searchview.setIconifiedByDefault(true);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(true);
mostCurrent._toolbar.InitMenuListener();
// Both nav buttons get an asset icon and a blank text with 3 px padding around the icon.
BitmapDrawable _nexticon = new BitmapDrawable();
_nexticon.Initialize(Common.LoadBitmap(File.getDirAssets(),"next_24.png").getObject());
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding(3);
mostCurrent._butnext.setIcon(false,_nexticon.getObject());
BitmapDrawable _previcon = new BitmapDrawable();
_previcon.Initialize(Common.LoadBitmap(File.getDirAssets(),"prev_24.png").getObject());
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding(3);
mostCurrent._butprev.setIcon(false,_previcon.getObject());
// center the navigation block horizontally
mostCurrent._pnlnavblok.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._pnlnavblok.getWidth()/(double)2));
mostCurrent._lblnavinfo.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// The first page loads as soon as the screen is built.
_loaddata();
return "";
}
public static String  _activity_createmenu(ACMenuWrapper _menu) throws Exception{
// Search is always added and bound to the search view; New and Scan only outside picker mode; Show
// All in both modes.
_menu.Clear();
mostCurrent._searchmenuitem = _menu.Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
_menu_search_is_created = true;
// In picker mode New and Scan are left out.
if (!_search_modul) { 
_menu.Add2(_menu_item_new,(int) (5),BA.ObjectToCharSequence("New"),mostCurrent._xmllayoutbuilder.GetDrawable("new_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
_menu.Add(_menu_item_scan,(int) (3),BA.ObjectToCharSequence("Scan Barcode"),(Bitmap)(Common.Null));
 };
_menu.Add(_menu_item_showall,(int) (4),BA.ObjectToCharSequence("Tampil Semua"),(Bitmap)(Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * A scanned barcode replaces the search keyword and reloads the list from the first page.
 */
public static String  _bcscan_barcodefound(String _barcodevalue,String _sender) throws Exception{
searchKeyword = _barcodevalue;
currentPage = (int) (0);
_loaddata();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
/**
 * The "BCScan" prefix delivers the scan result to _bcscan_barcodefound or _bcscan_canceled.
 */
public static String  _butbarcode_click() throws Exception{
mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
public static String  _butnext_click() throws Exception{
// No bound check here; _processsearchresult disables the buttons at the ends of the range and
// resets an overrun page to 0.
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
 * Toggles the toolbar by selection count. Trace: 0→1 adds Edit and Delete and removes Search; 1→2
 * removes Edit and Search and keeps Delete; 2→1 adds Edit again with Delete kept by its flag; 1→0
 * removes Edit and Delete and adds Search back.
 */
public static String  _checkbox_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
selectedCount = (int) (selectedCount+1);
 }else {
selectedCount = (int) (selectedCount-1);
 };
Common.LogImpl("2186384393","check = "+BA.NumberToString(selectedCount),0);
if (selectedCount==1) { 
mostCurrent._toolbar.getMenu().Add2(_menu_item_edit,(int) (8),BA.ObjectToCharSequence("Edit"),mostCurrent._xmllayoutbuilder.GetDrawable("edit_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
_menu_search_is_created = false;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
if (selectedCount==0) { 
mostCurrent._searchmenuitem = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
_menu_search_is_created = true;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
_menu_search_is_created = false;
 };
 };
if (selectedCount==1) { 
// The flag keeps Delete from being added twice when the count returns to 1.
if (!_menu_del_is_created) { 
mostCurrent._toolbar.getMenu().Add2(_menu_item_del,(int) (9),BA.ObjectToCharSequence("Delete"),mostCurrent._xmllayoutbuilder.GetDrawable("delete_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = true;
 };
 }else {
if (selectedCount==0) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = false;
 };
 };
return "";
}
/**
 * Builds one white row panel with three left-aligned black labels on the left and three
 * right-aligned gray labels on the right, each group stacked 20 dip apart from 5 dip down.
 */
public static PanelWrapper  _builditemrow(String _text1,String _text2,String _text3,String _text4,String _text5,String _text6,int _width,int _rowheight) throws Exception{
Reflection _r = new Reflection();
PanelWrapper _p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(Colors.White);
LabelWrapper _lbl1 = new LabelWrapper();
LabelWrapper _lbl2 = new LabelWrapper();
LabelWrapper _lbl3 = new LabelWrapper();
LabelWrapper _lbl4 = new LabelWrapper();
LabelWrapper _lbl5 = new LabelWrapper();
LabelWrapper _lbl6 = new LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
_lbl1.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
_lbl1.setText(BA.ObjectToCharSequence(_text1));
_lbl1.setTextSize((float) (13));
_lbl1.setTextColor(Colors.Black);
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
_lbl2.setText(BA.ObjectToCharSequence(_text2));
_lbl2.setTextSize((float) (13));
_lbl2.setTextColor(Colors.Black);
// The second label is forced to a single line through reflection.
_r.Target = _lbl2.getObject();
_r.RunMethod2("setSingleLine",BA.ObjectToString(true),"java.lang.boolean");
_lbl3.Initialize(mostCurrent.activityBA,"");
_lbl3.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
_lbl3.setText(BA.ObjectToCharSequence(_text3));
_lbl3.setTextSize((float) (13));
_lbl3.setTextColor(Colors.Black);
_lbl4.Initialize(mostCurrent.activityBA,"");
_lbl4.setGravity(Bit.Or(Gravity.TOP,Gravity.RIGHT));
_lbl4.setText(BA.ObjectToCharSequence(_text4));
_lbl4.setTextSize((float) (13));
_lbl4.setTextColor(Colors.Gray);
_lbl5.Initialize(mostCurrent.activityBA,"");
_lbl5.setGravity(Bit.Or(Gravity.TOP,Gravity.RIGHT));
_lbl5.setText(BA.ObjectToCharSequence(_text5));
_lbl5.setTextSize((float) (13));
_lbl5.setTextColor(Colors.Gray);
_lbl6.Initialize(mostCurrent.activityBA,"");
_lbl6.setGravity(Bit.Or(Gravity.TOP,Gravity.RIGHT));
_lbl6.setText(BA.ObjectToCharSequence(_text6));
_lbl6.setTextSize((float) (13));
_lbl6.setTextColor(Colors.Gray);
_p.AddView(_lbl1.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(5),Common.DipToCurrent(300),_rowheight-Common.DipToCurrent(4));
_p.AddView(_lbl2.getObject(),Common.DipToCurrent(10),_lbl1.getTop()+Common.DipToCurrent(20),Common.DipToCurrent(200),_rowheight-Common.DipToCurrent(4));
_p.AddView(_lbl3.getObject(),Common.DipToCurrent(10),_lbl2.getTop()+Common.DipToCurrent(20),Common.DipToCurrent(200),_rowheight-Common.DipToCurrent(4));
// The right-hand labels are placed from the row width: at width 1080 px and density 3, label 4
// starts at 1080 - 480 = 600 px and is 450 px wide.
_p.AddView(_lbl4.getObject(),_width-Common.DipToCurrent(160),_lbl1.getTop(),Common.DipToCurrent(150),_rowheight-Common.DipToCurrent(4));
_p.AddView(_lbl5.getObject(),_width-Common.DipToCurrent(310),_lbl4.getTop()+Common.DipToCurrent(20),Common.DipToCurrent(300),_rowheight-Common.DipToCurrent(4));
_p.AddView(_lbl6.getObject(),_width-Common.DipToCurrent(310),_lbl5.getTop()+Common.DipToCurrent(20),Common.DipToCurrent(300),_rowheight-Common.DipToCurrent(4));
return _p;
}
public static String  _processdeleteresult(String _rawresult) throws Exception{
int _i = 0;
// the first four characters of the response are skipped
String _strdata = _rawresult.substring((int) (4));
// The body is decoded with the routine for the app type; any other type leaves it as it is.
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_strdata = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_strdata);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_strdata = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_strdata,mostCurrent._msecurity._key_data_req);
 };
JSONParser _parserdata = new JSONParser();
_parserdata.Initialize(_strdata);
Map _res = _parserdata.NextObject();
List _liststatus = new List();
// Each entry of ItemDelStatus adds its kodeitem as a line: two entries A and B give "- A\n- B\n"
// and a count of 2.
_liststatus.setObject((java.util.List)(_res.Get("ItemDelStatus")));
Map _rec = new Map();
int _size = _liststatus.getSize();
String _failedcodes = "";
int _failedcount = 0;
for (;_i < _size;_i++) {
_rec.setObject((Map.MyMap)(_liststatus.Get(_i)));
_failedcodes = _failedcodes+"- "+BA.ObjectToString(_rec.Get("kodeitem"))+"\n";
_failedcount++;
}
// A non-zero count shows the collected codes first; the list is reloaded either way.
if (_failedcount>0) { 
Common.Msgbox(BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : \n"+_failedcodes),BA.ObjectToCharSequence(mostCurrent._appconfig._app_name),mostCurrent.activityBA);
_loaddata();
 }else {
_loaddata();
 };
return "";
}
public static String  _globals() throws Exception{
// Runs from initializeGlobals before each activity_create, giving each instance new wrappers and
// resetting the menu ids, the page and the selection state.
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._barcodescanner = new com.AB.ABZxing.ABZxing();
mostCurrent._numberformat = new de.amberhome.locale.AHNumeric();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._searchview = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent._searchmenuitem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._xmllayoutbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
currentPage = 0;
_menu_item_search = 1;
_menu_item_scan = 2;
_menu_item_showall = 3;
_menu_item_edit = 4;
_menu_item_new = 5;
_menu_item_del = 8;
_menu_del_is_created = false;
_menu_search_is_created = false;
selectedCount = 0;
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Acts only in picker mode: it reads the row's record, sets form mode and old key on
 * atvbelireturae, sends the record to callbackTarget as GetResult("sc_item", record) and closes
 * the screen.
 */
public static String  _lstdata_itemclick(int _index,Object _value) throws Exception{
Object _selecteditem = null;
String _notransaksi = "";
if ((_search_modul)) { 
_selecteditem = mostCurrent._lstdata._getvalue(_index);
_notransaksi = ((com.lorlaro.ipos5p.miposutils._tdataitemretur)(_selecteditem)).notransaksi;
mostCurrent._atvbelireturae._formmode = mostCurrent._mutils._mode_get_pot;
mostCurrent._atvbelireturae._keynumber_old = _notransaksi;
Common.CallSubDelayed3(processBA,callbackTarget,"GetResult","sc_item",_selecteditem);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
// Any progress dialog is hidden first; a reply is processed only when _iserrorresponse is false
// and _isvalidresponse is true, and the job name picks the handler.
Common.ProgressDialogHide();
if ((_job._jobname).equals("searchData")) { 
if (!mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_processsearchresult(_job._responsetext);
 };
 };
 }else if((_job._jobname).equals("deleteData")) { 
if (!mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_processdeleteresult(_job._responsetext);
 };
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, so these values survive from one instance of the screen to the next.
_search_modul = false;
callbackTarget = new Object();
_title_activity = "";
lastSearchTime = 0L;
searchKeyword = "";
return "";
}
public static String  _saveok() throws Exception{
// Reloads the current page with the current keyword.
_loaddata();
return "";
}
public static String  _search_querysubmitted(String _query) throws Exception{
// The search view is collapsed, the query becomes the keyword and the page goes back to 0 before
// reloading.
mostCurrent._searchview.setIconfied(true);
mostCurrent._searchmenuitem.setItemCollapsed(true);
searchKeyword = _query;
currentPage = (int) (0);
_loaddata();
return "";
}
public static String  _loaddata() throws Exception{
// Clears the list and selection, resets the menu, then builds the request JSON, encodes it by app
// type and sends it; the reply arrives later at _netcom_jobdone as job "searchData".
com.lorlaro.ipos5p.clocaldatabase _localdb = null;
com.lorlaro.ipos5p.httpjob _hjoba = null;
StringUtils _su = null;
String _urlencoded = "";
String _skey = "";
com.lorlaro.ipos5p.cjsonbuilder _jsonbuilder = null;
String _strparam = "";
com.lorlaro.ipos5p.cimknetcommjob _netcom = null;
// Rows are cleared before sending, so old rows do not stay while the request is pending.
mostCurrent._lstdata._clear();
// Selection is reset below, so Edit and Delete come off the toolbar outside picker mode.
if (!_search_modul) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = false;
 };
selectedCount = (int) (0);
// Search is put back if a selection had removed it.
if (!_menu_search_is_created) { 
mostCurrent._searchmenuitem = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
_menu_search_is_created = true;
 };
_localdb = new com.lorlaro.ipos5p.clocaldatabase();
_localdb._initialize(processBA,mostCurrent._main._sqldb);
_hjoba = new com.lorlaro.ipos5p.httpjob();
_su = new StringUtils();
_hjoba._initialize(processBA,"searchData",atvmasteritemreturbeli.getObject());
// The stored token is URL-encoded as UTF-8 before being sent with the request.
_urlencoded = _su.EncodeUrl(_localdb._getmtkn(),"UTF8");
_skey = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"listitemreturbeli");
_jsonbuilder = new com.lorlaro.ipos5p.cjsonbuilder();
_jsonbuilder._initialize(processBA);
// Builds {"FormParam":[{keyword, sampaitanggal, CurrPage}]}, one object inside an array.
_jsonbuilder._beginarray("FormParam");
_jsonbuilder._initjsonmap();
_jsonbuilder._putvalue("keyword",searchKeyword);
_jsonbuilder._putvalue("sampaitanggal",mostCurrent._mutils._formatdbdate(mostCurrent.activityBA,lastSearchTime));
_jsonbuilder._putvalue("CurrPage",currentPage);
_jsonbuilder._appendprettyjson();
_jsonbuilder._closearray();
_strparam = _jsonbuilder._getjsonoutput();
// The parameters are encoded with the routine for the app type; any other type sends them as
// built.
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_strparam = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_strparam);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_strparam = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_strparam,mostCurrent._msecurity._key_data_req);
 };
_netcom = new com.lorlaro.ipos5p.cimknetcommjob();
_netcom._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,atvmasteritemreturbeli.getObject());
_netcom._sendrequest(mostCurrent._appconfig._srv_host,"searchData",_skey,_strparam,_urlencoded);
return "";
}
/**
 * Decodes and parses the reply, rebuilds one row per listRes entry, then reads the paging info
 * from FormParam to set the keyword, subtitle, buttons and page label.
 */
public static String  _processsearchresult(String _rawresult) throws Exception{
JSONParser _parserdata = null;
Map _res = null;
List _listres = null;
Map _rec = null;
int _i = 0;
String _strdata = "";
String _tanggal = "";
String _kodeitem = "";
String _namaitem = "";
String _satuan = "";
double _jml = 0;
double _harga = 0;
double _potongan = 0;
double _pajak = 0;
String _tipe = "";
String _iddetail = "";
String _notransaksi = "";
double _jmlsisa = 0;
double _sisakredit = 0;
double _kredit = 0;
com.lorlaro.ipos5p.miposutils._tdataitemretur _dataitemretur = null;
String _css1 = "";
String _css2 = "";
String _css3 = "";
String _css4 = "";
String _css5 = "";
String _css6 = "";
PanelWrapper _pnl = null;
int _tpage = 0;
String _strfilter = "";
List _listform = null;
Map _recform = null;
int _totalpage = 0;
int _totalrec = 0;
// the first four characters of the response are skipped
_strdata = _rawresult.substring((int) (4));
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_strdata = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_strdata);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_strdata = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_strdata,mostCurrent._msecurity._key_data_req);
 };
_parserdata = new JSONParser();
_parserdata.Initialize(_strdata);
_res = _parserdata.NextObject();
_listres = new List();
// An empty listRes gives a limit of -1, so the loop does not run and the list stays empty.
_listres.setObject((java.util.List)(_res.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
_rec = new Map();
{
final int step45 = 1;
final int limit45 = (int) (_listres.getSize()-1);
_i = (int) (0) ;
for (;(step45 > 0 && _i <= limit45) || (step45 < 0 && _i >= limit45) ;_i = ((int)(0 + _i + step45)) ) {
_rec.setObject((Map.MyMap)(_listres.Get(_i)));
_tanggal = mostCurrent._mutils._todatestring(mostCurrent.activityBA,_rec.Get((Object)("tanggal")));
_kodeitem = BA.ObjectToString(_rec.Get((Object)("kodeitem")));
_namaitem = BA.ObjectToString(_rec.Get((Object)("namaitem")));
_satuan = BA.ObjectToString(_rec.Get((Object)("satuan")));
_jml = mostCurrent._mutils._todouble(mostCurrent.activityBA,_rec.Get((Object)("jumlah")));
_harga = mostCurrent._mutils._todouble(mostCurrent.activityBA,_rec.Get((Object)("harga")));
_potongan = mostCurrent._mutils._todouble(mostCurrent.activityBA,_rec.Get((Object)("potongan")));
_pajak = mostCurrent._mutils._todouble(mostCurrent.activityBA,_rec.Get((Object)("pajak")));
_tipe = BA.ObjectToString(_rec.Get((Object)("tipe")));
_iddetail = BA.ObjectToString(_rec.Get((Object)("iddetail")));
_notransaksi = BA.ObjectToString(_rec.Get((Object)("notransaksi")));
_jmlsisa = mostCurrent._mutils._todouble(mostCurrent.activityBA,_rec.Get((Object)("jmlsisa")));
_sisakredit = mostCurrent._mutils._todouble(mostCurrent.activityBA,_rec.Get((Object)("sisakredit")));
_kredit = mostCurrent._mutils._todouble(mostCurrent.activityBA,_rec.Get((Object)("kredit")));
// This record becomes the row's value; _lstdata_itemclick reads it back in picker mode.
_dataitemretur = new com.lorlaro.ipos5p.miposutils._tdataitemretur();
_dataitemretur.iddetail = _iddetail;
_dataitemretur.notransaksi = _notransaksi;
_dataitemretur.kodeitem = _kodeitem;
_dataitemretur.namaitem = _namaitem;
_dataitemretur.tipeitem = _tipe;
_dataitemretur.satuan = _satuan;
_dataitemretur.jml = _jml;
_dataitemretur.sisakredit = _sisakredit;
_dataitemretur.harga = _harga;
_dataitemretur.potongan = _potongan;
_dataitemretur.pajak = _pajak;
_dataitemretur.kredit = _kredit;
_css1 = "NoTrans :  "+_notransaksi;
_css2 = "Item :  "+_kodeitem;
_css3 = "Tgl : "+mostCurrent._mutils._formatdate(mostCurrent.activityBA,_tanggal);
_css4 = "Bisa Retur : "+mostCurrent._numberformat.Format(_jmlsisa)+" "+_satuan;
_css5 = "Jml Beli : "+mostCurrent._numberformat.Format(_jml)+" "+_satuan;
_css6 = "Harga : "+mostCurrent._numberformat.Format(_harga);
// Rows are built at the list's current width with a 50 dip text height and added with height
// list_row_height + 10, keyed by kodeitem.
_pnl = _builditemrow(_css1,_css2,_css3,_css4,_css5,_css6,mostCurrent._lstdata._asview().getWidth(),Common.DipToCurrent((int) (50)));
mostCurrent._lstdata._add(_pnl,mostCurrent._mdimension._list_row_height+10,_kodeitem,_dataitemretur);
}
};
_listform = new List();
// If FormParam has several entries the last one wins; if it is empty the totals stay 0 and the
// keyword becomes "".
_listform.setObject((java.util.List)(_res.Get((Object)("FormParam"))));
_recform = new Map();
{
final int step76 = 1;
final int limit76 = (int) (_listform.getSize()-1);
_i = (int) (0) ;
for (;(step76 > 0 && _i <= limit76) || (step76 < 0 && _i >= limit76) ;_i = ((int)(0 + _i + step76)) ) {
_recform.setObject((Map.MyMap)(_listform.Get(_i)));
_totalpage = (int)(BA.ObjectToNumber(_recform.Get((Object)("TotalPage"))));
_strfilter = BA.ObjectToString(_recform.Get((Object)("Filter")));
_totalrec = (int)(BA.ObjectToNumber(_recform.Get((Object)("TotalRec"))));
currentPage = (int)(BA.ObjectToNumber(_recform.Get((Object)("CurrPage"))));
 }
};
// The server's Filter replaces the local keyword.
searchKeyword = _strfilter;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_totalrec)));
// Ceiling division: 45 records at 20 per page gives 45 % 20 = 5, so 2.25 + 1 = 3.25, cast to 3; 40
// records gives exactly 2.
if ((_totalrec%mostCurrent._appconfig._limit_page_search)==0) { 
_tpage = (int) ((_totalrec/(double)mostCurrent._appconfig._limit_page_search));
 }else {
_tpage = (int) (((_totalrec/(double)mostCurrent._appconfig._limit_page_search)+1));
 };
// A page past the last, for example index 3 of 3 pages, resets to 0.
if (currentPage+1>_tpage) { 
currentPage = (int) (0);
 };
// With 0 or 1 page both buttons are off; the first page enables only Next, the last page only
// Prev, and middle pages both.
if (_tpage==1 || _tpage==0) { 
mostCurrent._butprev.setEnabled(false);
mostCurrent._butnext.setEnabled(false);
 }else {
if ((currentPage+1)==1) { 
mostCurrent._butprev.setEnabled(false);
mostCurrent._butnext.setEnabled(true);
 }else {
if ((currentPage+1)==_tpage) { 
mostCurrent._butprev.setEnabled(true);
mostCurrent._butnext.setEnabled(false);
 }else {
mostCurrent._butprev.setEnabled(true);
mostCurrent._butnext.setEnabled(true);
 };
 };
 };
// With no pages the label shows "-", otherwise the one-based page and the total, for example "Hal
// 2 / 3".
if (_tpage==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString((currentPage+1))+" / "+BA.NumberToString(_tpage)));
 };
return "";
}
public static String  _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception{
if (_item.getId()==_menu_item_scan) { 
}else if((_item.getId()==_menu_item_showall)) { 
// Show All collapses the search view, clears the keyword and reloads; currentPage is kept.
mostCurrent._searchview.setIconfied(true);
mostCurrent._searchmenuitem.setItemCollapsed(true);
searchKeyword = "";
_loaddata();
 }else if((_item.getId()==_menu_item_new) || (_item.getId()==_menu_item_edit)) { 
}else if(_item.getId()==_menu_item_del) { 
};
return "";
}
public boolean _onCreateOptionsMenu(Menu menu) {
    // Wraps the platform menu in an ACMenuWrapper and raises activity_createmenu; false when the
    // screen defines no such sub.
    if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
        return true;
    }
    return false;
}
}
