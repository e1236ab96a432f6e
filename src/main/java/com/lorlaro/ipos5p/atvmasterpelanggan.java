/*
 * Shows a paged, searchable list of customer records fetched from a server, and lets the user add,
 * edit or delete entries, or pick one entry and return its code to a caller. Android lifecycle
 * callbacks drive a B4A runtime: onCreate waits until the root layout has a width, then
 * afterFirstLayout builds the activity-level BA, runs the globals and raises activity_create and
 * activity_resume, which run the matching lowercase underscore methods. Data goes from _reloaddata
 * (keyword and page become an encrypted JSON request) through cimknetcommjob to _netcom_jobdone,
 * which routes by job name to _showsearchresult or _showdeleteresult. Those decrypt and parse the
 * reply, then refill the list. Page, keyword, selection count and menu flags are static, while
 * views live on the instance held in mostCurrent.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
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
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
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
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Only one instance is treated as live at a time, through mostCurrent. The static handlers below
 * reach all views through it, and it is null between onPause and the next onResume.
 */
public class atvmasterpelanggan extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Callbacks compare against it to ignore
	 * work meant for an instance that has been replaced.
	 */
	public static atvmasterpelanggan mostCurrent;
	/**
	 * Keeps WaitForLayout from finishing twice. Each onCreate resets it to false, and the first
	 * poll that sees a non-zero width sets it to true.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag. It becomes false after the first create
	 * and stays false for the life of the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance of this activity. It is created only when null, so later onCreate
	 * calls reuse the subs and device scale set up the first time.
	 */
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Points to an instance that paused without finishing. If a new instance is created while the
     * old one is still alive, onCreate finishes the old one, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First creation in this process: a new BA loads the event subs of this class by
		// reflection, and the display density is recorded for later dip-to-pixel conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmasterpelanggan");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (atvmasterpelanggan).");
				p.finish();
			}
		}
        // Events stay marked as paused until afterFirstLayout finishes. The shared activityBA is
        // cleared so nothing uses the previous instance's context in the meantime.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The layout poll is only scheduled here when startFromActivity returns true. Otherwise
		// this method does not post it.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. Views loaded in activity_create
	 * use the activity width, for example to center the navigation block, so they need the real
	 * size. It stops quietly if the layout step already ran or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params so the root keeps these
			// exact dimensions from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance, after the root has a size. The order matters: activityBA must exist
	 * before _globals writes new wrappers into mostCurrent, and process globals run before
	 * activity globals. activity_create runs before the first resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmasterpelanggan");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime gets a SHELL event on the first create and a CREATE event with
        // the contexts, and the activity wrapper is reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvmasterpelanggan", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (atvmasterpelanggan) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may hand control to another instance. The check repeats here so the
		// resume event is skipped for an instance that is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvmasterpelanggan) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the options menu is invalidated by reflection so it is rebuilt now that
        // handlers are ready. A failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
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
	public boolean onCreateOptionsMenu(Menu menu) {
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
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is the Android constant for showing the item in the action bar
				        // when there is room. It is applied only to items flagged addToBar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with the runtime culture so that appending "_click"
			// matches the lowercase sub names the runtime looks up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home/up arrow becomes activity_actionbarhomeclick, whose handler below finishes the
    // activity. Every other item goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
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
       // The focus event is only raised when a handler sub exists, which avoids an event lookup
       // for every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender, so handlers can tell items apart by
			// title.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * This class object serves as the callback target for the network, HTTP and access-check
     * helpers, so their results come back to the handlers in this class.
     */
    public static Class<?> getObject() {
		return atvmasterpelanggan.class;
	}
	/**
	 * Both are null until the first key event, then cache whether a handler sub exists so the
	 * lookup runs once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and up the back key is handled in a posted runnable and reported as consumed
		// straight away. The handler then runs after the key dispatch has returned.
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
		/**
		 * The handler result decides the outcome. A null or true result consumes the key. A false
		 * result for the back key finishes the activity and still consumes it. A false result for
		 * any other key returns false, so onKeyDown falls through to the default handling.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from activity_keyup consumes the key. A false result lets the
			// default handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls return it rather than
		// the launching intent.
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
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvmasterpelanggan) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the weak reference keeps a destroyed instance from being finished again by a
		// later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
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
     * Holds the instance weakly. When it runs, it does nothing if another instance has become
     * current or this one has been collected.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvmasterpelanggan) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result goes to the runtime first. The hook then receives only the request and result
		// codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals and recreates this instance's wrapper
	 * objects and menu ids.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
	}

	/**
	 * Calls initializeProcessGlobals on the main class of the application package by reflection.
	 * Any failure, including a missing class or method, is rethrown unchecked.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * When true, the list works as a picker: rows have no checkbox, Edit and Delete are never shown,
 * the server request code differs, and tapping a row returns its code. _process_globals resets it
 * to false.
 */
public static boolean _search_modul = false;
/**
 * Receives the GetResult call with the picked code when a row is tapped in picker mode.
 */
public static Object _callbacktarget = null;
/**
 * A blank or whitespace-only value makes activity_create use the built-in toolbar title.
 */
public static String _title_activity = "";
/**
 * When true, activity_create sets the screen orientation before loading the layout.
 */
public static boolean _kasir_mode = false;
/**
 * Zero-based page index sent to the server. The navigation label shows it plus one.
 */
public static int _currentpage = 0;
public static String _keyword = "";
/**
 * Menu item ids, assigned in _globals as 1, 2, 3, 4, 5 and 8. Handlers compare clicked item ids
 * against these.
 */
public static int _menu_pel_search = 0;
public static int _menu_pel_scan = 0;
public static int _menu_pel_showall = 0;
public static int _menu_pel_edit = 0;
public static int _menu_pel_new = 0;
public static int _menu_pel_del = 0;
/**
 * These two flags track whether Delete and Search are on the toolbar menu now, so they are not
 * added twice.
 */
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
/**
 * Count of checked rows. Each checkbox event moves it up or down by one, and _reloaddata and
 * _confirmdelete reset it to 0.
 */
public static int _selectedcount = 0;
public Common __c = null;
public ACToolbarDarkWrapper _toolbar = null;
public ABZxing _barcodescanner = null;
public AHNumeric _numeric = null;
public ACActionBar _actionbar = null;
public ACSearchViewWrapper _searchview = null;
public ACMenuItemWrapper _menuitemsearch = null;
public XmlLayoutBuilder _xmllayoutbuilder = null;
public ccustomlistview _lstdata = null;
public IconButtonWrapper _butprev = null;
public IconButtonWrapper _butnext = null;
public PanelWrapper _pnlnav = null;
public LabelWrapper _lblnavinfo = null;
public PanelWrapper _pnlnavblok = null;
public main _main = null;
public mappconfig _mappconfig = null;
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
public atvjualpesananae _atvjualpesananae = null;
public atvkasirae _atvkasirae = null;
public atvakunkaskeluar _atvakunkaskeluar = null;
public atvkasir _atvkasir = null;
public atvbelireturae _atvbelireturae = null;
public atvmasterpelangganae _atvmasterpelangganae = null;
public miposutils _miposutils = null;
public atvserverae _atvserverae = null;
public firebasemessaging _firebasemessaging = null;
public atvmasteritem _atvmasteritem = null;
public atvmenusub2 _atvmenusub2 = null;
public atvbelipesananae _atvbelipesananae = null;
public httputils2service _httputils2service = null;
public atvjualpesanan _atvjualpesanan = null;
public atvakundataperkiraansub _atvakundataperkiraansub = null;
public mutils _mutils = null;
public atvmasteritemretur _atvmasteritemretur = null;
public atvmobileprinter _atvmobileprinter = null;
public atvakunkasmasukae _atvakunkasmasukae = null;
public atvbeliretur _atvbeliretur = null;
public atvmastersatuan _atvmastersatuan = null;
public atvlapitemkartustok _atvlapitemkartustok = null;
public atvbayarhutangae _atvbayarhutangae = null;
public msecurity _msecurity = null;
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
public mdimension _mdimension = null;
public atvmastermerekae _atvmastermerekae = null;
public atvlapjualbulananchart _atvlapjualbulananchart = null;
public atvlaplabarugichart _atvlaplabarugichart = null;
public atvakundataperkiraanae _atvakundataperkiraanae = null;
public atvakunkaskeluarae _atvakunkaskeluarae = null;
public atvmasterjenis _atvmasterjenis = null;
public atvlappiutangjt _atvlappiutangjt = null;
public atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;

/**
 * Finishes the activity when the action bar home arrow is pressed.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the list layout, sets colors and the toolbar title, wires the search view and action bar,
 * and gives both navigation buttons an icon from the assets with a blank text. Then it requests
 * the first page.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_kasir_mode) {
mappconfig.phone.SetScreenOrientation(processBA, 0);
 }
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
mostCurrent._numeric.Initialize2(mappconfig._app_locale);
mostCurrent._activity.setColor(Colors.White);
// -1 means no row is selected after the layout loads.
mostCurrent._lstdata.selectedIndex = -1;
mostCurrent._pnlnav.setColor(mappconfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
if (_title_activity.trim().equals("")) {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Pelanggan"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 }
mostCurrent._searchview.Initialize(mostCurrent.activityBA,"Search");
mostCurrent._searchview.setIconifiedByDefault(true);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(true);
mostCurrent._toolbar.InitMenuListener();
BitmapDrawable _btnicon = new BitmapDrawable();
_btnicon.Initialize(Common.LoadBitmap(File.getDirAssets(),"next_24.png").getObject());
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding(3);
mostCurrent._butnext.setIcon(false,_btnicon.getObject());
BitmapDrawable _btnicon2 = new BitmapDrawable();
_btnicon2.Initialize(Common.LoadBitmap(File.getDirAssets(),"prev_24.png").getObject());
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding(3);
mostCurrent._butprev.setIcon(false,_btnicon2.getObject());
// Centers the navigation block horizontally. For example, an activity 720 px wide with a 300 px
// block gives left = 360 - 150 = 210.
mostCurrent._pnlnavblok.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._pnlnavblok.getWidth()/(double)2)));
mostCurrent._lblnavinfo.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
_reloaddata();
return "";
}
/**
 * Rebuilds the toolbar menu from empty: Search, which carries the search view, New, always shown,
 * and the show-all entry. The search flag is set so _reloaddata does not add Search a second time.
 */
public static String  _activity_createmenu(ACMenuWrapper _menu) throws Exception{
_menu.Clear();
mostCurrent._menuitemsearch = _menu.Add2(_menu_pel_search,1,BA.ObjectToCharSequence("Search"),mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
mostCurrent._menuitemsearch.setSearchView(mostCurrent._searchview);
_menu_search_is_created = true;
_menu.Add2(_menu_pel_new,5,BA.ObjectToCharSequence("New"),mostCurrent._xmllayoutbuilder.GetDrawable("new_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
_menu.Add(_menu_pel_showall,4,BA.ObjectToCharSequence("Tampil Semua"),(Bitmap)(Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * A scanned code becomes the search keyword and the list goes back to page 0.
 */
public static String  _bcscan_barcodefound(String _barcode,String _format) throws Exception{
_keyword = _barcode;
_currentpage = 0;
_reloaddata();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
/**
 * Starts the scanner with event prefix BCScan, so results arrive in _bcscan_barcodefound or
 * _bcscan_canceled.
 */
public static String  _butbarcode_click() throws Exception{
mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
/**
 * Not bounded here. _showsearchresult disables Next on the last page and resets an out-of-range
 * page to 0 when the reply comes back.
 */
public static String  _butnext_click() throws Exception{
_currentpage = _currentpage+1;
_reloaddata();
return "";
}
public static String  _butprev_click() throws Exception{
_currentpage = _currentpage-1;
_reloaddata();
return "";
}
/**
 * Keeps the toolbar menu in step with how many rows are checked. For example, checking the first
 * row gives 1: Edit and Delete are added and Search is removed. Checking a second row gives 2:
 * Edit is removed, Search stays off and Delete stays. Unchecking both gives 0: Search returns and
 * Delete is removed.
 */
public static String  _checkbox_checkedchange(boolean _checked) throws Exception{
if (_checked) {
_selectedcount = _selectedcount+1;
 }else {
_selectedcount = _selectedcount-1;
 }
Common.LogImpl("237355529","check = "+BA.NumberToString(_selectedcount),0);
if (!_search_modul) {
// Edit is only offered while exactly one row is checked
if (_selectedcount==1) {
mostCurrent._toolbar.getMenu().Add2(_menu_pel_edit,8,BA.ObjectToCharSequence("Edit"),mostCurrent._xmllayoutbuilder.GetDrawable("edit_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_pel_search);
_menu_search_is_created = false;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_pel_edit);
if (_selectedcount==0) {
mostCurrent._menuitemsearch = mostCurrent._toolbar.getMenu().Add2(_menu_pel_search,1,BA.ObjectToCharSequence("Search"),mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
mostCurrent._menuitemsearch.setSearchView(mostCurrent._searchview);
_menu_search_is_created = true;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_pel_search);
_menu_search_is_created = false;
 }
 }
if (_selectedcount==1) {
if (!_menu_del_is_created) {
mostCurrent._toolbar.getMenu().Add2(_menu_pel_del,9,BA.ObjectToCharSequence("Delete"),mostCurrent._xmllayoutbuilder.GetDrawable("delete_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = true;
 }
 }else if(_selectedcount==0) {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_pel_del);
_menu_del_is_created = false;
 }
 }
return "";
}
/**
 * Builds one row of width _w and height _h. For _w = 400 and _h = 50 at density 1, the header sits
 * at (10,5) sized 310 by 46, the detail at (10,35) and the right-aligned sub-detail at (250,35)
 * with width 85. In non-picker mode the checkbox sits at (350,5).
 */
public static PanelWrapper  _buildrowpanel(String _val_header,String _val_detail_source,String _val_detail_qty,int _w,int _h) throws Exception{
PanelWrapper _panelr = new PanelWrapper();
_panelr.Initialize(mostCurrent.activityBA,"");
_panelr.setColor(Colors.White);
ACCheckBoxWrapper _checkbox = new ACCheckBoxWrapper();
// Every row checkbox uses the event prefix CheckBox, so all of them report to
// _checkbox_checkedchange.
_checkbox.Initialize(mostCurrent.activityBA,"CheckBox");
LabelWrapper _lblheader = new LabelWrapper();
LabelWrapper _lbldetailr = new LabelWrapper();
LabelWrapper _lblsubdetailr = new LabelWrapper();
_lblheader.Initialize(mostCurrent.activityBA,"");
_lblheader.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
_lblheader.setText(BA.ObjectToCharSequence(_val_header));
_lblheader.setTextSize(mdimension._list_text_size_top);
_lblheader.setTextColor(Colors.Black);
_lbldetailr.Initialize(mostCurrent.activityBA,"");
_lbldetailr.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
_lbldetailr.setText(BA.ObjectToCharSequence(_val_detail_source));
_lbldetailr.setTextSize(mdimension._list_text_size_bottom);
_lbldetailr.setTextColor(Colors.Gray);
_lblsubdetailr.Initialize(mostCurrent.activityBA,"");
_lblsubdetailr.setGravity(Bit.Or(Gravity.TOP,Gravity.RIGHT));
_lblsubdetailr.setText(BA.ObjectToCharSequence(_val_detail_qty));
_lblsubdetailr.setTextSize(mdimension._list_text_size_bottom);
_lblsubdetailr.setTextColor(Colors.Gray);
_panelr.AddView(_lblheader.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(5),_w-Common.DipToCurrent(90),_h-Common.DipToCurrent(4));
_panelr.AddView(_lbldetailr.getObject(),Common.DipToCurrent(10),_h-Common.DipToCurrent(15),_w-Common.DipToCurrent(90),_h-Common.DipToCurrent(4));
_panelr.AddView(_lblsubdetailr.getObject(),_w-Common.DipToCurrent(150),_h-Common.DipToCurrent(15),Common.DipToCurrent(85),_h-Common.DipToCurrent(4));
if (!_search_modul) {
_panelr.AddView(_checkbox.getObject(),_w-Common.DipToCurrent(50),Common.DipToCurrent(5),Common.DipToCurrent(50),_h-Common.DipToCurrent(4));
 }
return _panelr;
}
/**
 * Only a result other than CANCEL goes ahead. The second button is passed as the cancel button of
 * the dialog.
 */
public static String  _confirmdelete() throws Exception{
CharSequence _msgtext = BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?");
int _resbtn = Common.Msgbox2(_msgtext,BA.ObjectToCharSequence(mappconfig._app_name),"Ya","Tidak","",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_resbtn != DialogResponse.CANCEL) {
List _selectedkeys = mostCurrent._lstdata.getCheckedItems();
clocaldatabase _clocaldb = new clocaldatabase();
_clocaldb._initialize(processBA,main._sqldb);
httpjob _httpjob = new httpjob();
StringUtils _util = new StringUtils();
// Identifies this device as "MOB-" plus the phone model and android_id. The string is attached to
// every key in the delete list as compname.
String _s_new = "MOB-"+Phone.getModel()+"-"+Phone.GetSettings("android_id");
_httpjob._initialize(processBA,"deleteData",getObject());
// The stored token from the local database is URL-encoded and sent alongside the body as a
// separate argument.
String _encrypted_data = _util.EncodeUrl(_clocaldb._getmtkn(),"UTF8");
cjsonbuilder _builder = new cjsonbuilder();
_builder._initialize(processBA);
// Body layout: a FormParam array holding the current keyword and page, then a DeleteList array
// with one kode/compname map per checked key. A separator is appended only between entries, not
// after the last.
_builder._beginarray("FormParam");
_builder._initjsonmap();
_builder._putvalue("keyword",_keyword);
_builder._putvalue("CurrPage",_currentpage);
_builder._appendprettyjson();
_builder._startnextarray("DeleteList");
_builder._initjsonmap();
for (int _i = 0; _i <= _selectedkeys.getSize()-1; _i++) {
_builder._putvalue("kode",_selectedkeys.Get(_i));
_builder._putvalue("compname",_s_new);
if (_i<_selectedkeys.getSize()-1) {
_builder._appendobjectjson();
 }
 }
_builder._appendprettyjson();
_builder._closearray();
String _s = _builder._getjsonoutput();
// the request body is encrypted according to the configured app type
if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) {
_s = msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_s);
 }else if(mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) {
_s = msecurity.encryptWithKey(mostCurrent.activityBA,_s,msecurity._key_data_req);
 }
// The request code is encrypted separately. The reply comes back to _netcom_jobdone under the job
// name deleteData.
String _reqcode_return = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"deletepel");
cimknetcommjob _net = new cimknetcommjob();
_net._initialize(processBA,"NetCom",mappconfig._conn_type,getObject());
_net._sendrequest(mappconfig._srv_host,"deleteData",_reqcode_return,_s,_encrypted_data);
// The count is reset at once, and the next reload clears the checkboxes and menu to match.
_selectedcount = 0;
 }
return "";
}
public static String  _showdeleteresult(String _s) throws Exception{
// The first four characters of the response are dropped before decrypting with the same app-type
// rule used to encrypt the request.
_s = _s.substring(4);
if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) {
_s = msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_s);
 }else if(mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) {
_s = msecurity.decryptWithKey(mostCurrent.activityBA,_s,msecurity._key_data_req);
 }
JSONParser _parser = new JSONParser();
_parser.Initialize(_s);
Map _json = _parser.NextObject();
List _listcomm = new List();
// ItemDelStatus lists the codes that failed to delete. Two entries A1 and B2 build the text "-
// A1\n- B2\n", and the count of 2 makes the message box appear.
_listcomm.setObject((java.util.List)(_json.Get("ItemDelStatus")));
Map _itemmap = new Map();
int _size = _listcomm.getSize();
String _lstnotfound = "";
int _listcommcount = 0;
for (int _i = 0; _i < _size; _i++) {
_itemmap.setObject((Map.MyMap)(_listcomm.Get(_i)));
_lstnotfound = _lstnotfound+"- "+BA.ObjectToString(_itemmap.Get("kode"))+"\n";
_listcommcount = _listcommcount+1;
 }
// The list is reloaded in both cases, so successful deletions disappear from view.
if (_listcommcount>0) {
CharSequence _msgtext = BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : \n"+_lstnotfound);
Common.Msgbox(_msgtext,BA.ObjectToCharSequence(mappconfig._app_name),mostCurrent.activityBA);
_reloaddata();
 }else {
_reloaddata();
 }
return "";
}
/**
 * Runs on every activity create, before activity_create, and gives this instance fresh wrappers.
 * It also resets the page, keyword, selection count and menu flags and assigns the menu ids.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent._barcodescanner = new ABZxing();
mostCurrent._numeric = new AHNumeric();
mostCurrent._actionbar = new ACActionBar();
mostCurrent._searchview = new ACSearchViewWrapper();
mostCurrent._menuitemsearch = new ACMenuItemWrapper();
mostCurrent._xmllayoutbuilder = new XmlLayoutBuilder();
mostCurrent._lstdata = new ccustomlistview();
mostCurrent._butprev = new IconButtonWrapper();
mostCurrent._butnext = new IconButtonWrapper();
mostCurrent._pnlnav = new PanelWrapper();
_currentpage = 0;
_keyword = "";
_menu_pel_search = 1;
_menu_pel_scan = 2;
_menu_pel_showall = 3;
_menu_pel_edit = 4;
_menu_pel_new = 5;
_menu_pel_del = 8;
_menu_del_is_created = false;
_menu_search_is_created = false;
_selectedcount = 0;
mostCurrent._lblnavinfo = new LabelWrapper();
mostCurrent._pnlnavblok = new PanelWrapper();
return "";
}
/**
 * In picker mode the tapped row's code goes to the caller's GetResult with the tag "sc_sup",
 * delayed, and the activity closes. Outside picker mode a tap does nothing here.
 */
public static String  _lstdata_itemclick(int _index,Object _value) throws Exception{
if (_search_modul) {
Object _selected_kode = mostCurrent._lstdata._getvalue(_index);
Common.CallSubDelayed3(processBA,_callbacktarget,"GetResult","sc_sup",_selected_kode);
mostCurrent._activity.Finish();
 }
return "";
}
/**
 * Hides any progress dialog, then passes the reply on only when it is neither an error response
 * nor invalid. Routing depends on the job name given when the request was sent.
 */
public static String  _netcom_jobdone(cimknetcommjob _job) throws Exception{
Common.ProgressDialogHide();
if (_job._jobname.equals("searchData")) {
if (!mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) {
if (mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) {
_showsearchresult(_job._responsetext);
 }
 }
 }else if(_job._jobname.equals("deleteData")) {
if (!mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) {
if (mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) {
_showdeleteresult(_job._responsetext);
 }
 }
 }
return "";
}
/**
 * Resets the values a caller may set before starting this activity: picker mode, callback target,
 * title and kasir mode.
 */
public static String  _process_globals() throws Exception{
_search_modul = false;
_callbacktarget = new Object();
_title_activity = "";
_kasir_mode = false;
return "";
}
/**
 * Reloads the current page with the current keyword.
 */
public static String  _saveok() throws Exception{
_reloaddata();
return "";
}
/**
 * Only the "sc_sup" tag is handled. The returned key becomes the keyword and the current page is
 * reloaded.
 */
public static String  _saveok3(String _ket,Object _key_result) throws Exception{
if (_ket.equals("sc_sup")) {
_keyword = BA.ObjectToString(_key_result);
_reloaddata();
 }
return "";
}
/**
 * Collapses the search UI, then runs the query from page 0.
 */
public static String  _search_querysubmitted(String _querytext) throws Exception{
mostCurrent._searchview.setIconfied(true);
mostCurrent._menuitemsearch.setItemCollapsed(true);
_keyword = _querytext;
_currentpage = 0;
_reloaddata();
return "";
}
/**
 * Clears the list and selection state and restores Search if a selection had removed it. Then it
 * sends a page request. The reply goes through _netcom_jobdone to _showsearchresult, which fills
 * the list later.
 */
public static String  _reloaddata() throws Exception{
mostCurrent._lstdata._clear();
if (!_search_modul) {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_pel_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_pel_del);
_menu_del_is_created = false;
 }
_selectedcount = 0;
if (!_menu_search_is_created) {
mostCurrent._menuitemsearch = mostCurrent._toolbar.getMenu().Add2(_menu_pel_search,1,BA.ObjectToCharSequence("Search"),mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
mostCurrent._menuitemsearch.setSearchView(mostCurrent._searchview);
_menu_search_is_created = true;
 }
clocaldatabase _clocaldb = new clocaldatabase();
_clocaldb._initialize(processBA,main._sqldb);
httpjob _httpjob = new httpjob();
StringUtils _util = new StringUtils();
_httpjob._initialize(processBA,"searchData",getObject());
String _encrypted_data = _util.EncodeUrl(_clocaldb._getmtkn(),"UTF8");
// Picker mode asks for "listpel" and normal mode for "listpelmaster", so the server can return a
// different list for each.
String _reqcode_search = !_search_modul ? "listpelmaster" : "listpel";
String _reqcode_return = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,_reqcode_search);
cjsonbuilder _builder = new cjsonbuilder();
_builder._initialize(processBA);
// Body layout: a single FormParam entry with the keyword and the zero-based page.
_builder._beginarray("FormParam");
_builder._initjsonmap();
_builder._putvalue("keyword",_keyword);
_builder._putvalue("CurrPage",_currentpage);
_builder._appendprettyjson();
_builder._closearray();
String _s = _builder._getjsonoutput();
if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) {
_s = msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_s);
 }else if(mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) {
_s = msecurity.encryptWithKey(mostCurrent.activityBA,_s,msecurity._key_data_req);
 }
cimknetcommjob _net = new cimknetcommjob();
_net._initialize(processBA,"NetCom",mappconfig._conn_type,getObject());
_net._sendrequest(mappconfig._srv_host,"searchData",_reqcode_return,_s,_encrypted_data);
return "";
}
/**
 * Rebuilds the list from listRes. Each row shows the name over "kode / alamat" and stores the code
 * as its value plus a tdatasupel record with address, due days and tax fields. FormParam then
 * supplies the totals. With several FormParam entries the last one wins, and its Filter replaces
 * the local keyword.
 */
public static String  _showsearchresult(String _s) throws Exception{
_s = _s.substring(4);
if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) {
_s = msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_s);
 }else if(mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) {
_s = msecurity.decryptWithKey(mostCurrent.activityBA,_s,msecurity._key_data_req);
 }
JSONParser _parser = new JSONParser();
_parser.Initialize(_s);
Map _json = _parser.NextObject();
List _listcomm = new List();
_listcomm.setObject((java.util.List)(_json.Get("listRes")));
mostCurrent._lstdata._clear();
Map _itemmap = new Map();
int _size = _listcomm.getSize();
for (int _i = 0; _i < _size; _i++) {
_itemmap.setObject((Map.MyMap)(_listcomm.Get(_i)));
String _kode = BA.ObjectToString(_itemmap.Get("kode"));
String _nama = BA.ObjectToString(_itemmap.Get("nama"));
String _alamat = BA.ObjectToString(_itemmap.Get("alamat"));
int _harijt = mutils._getint(mostCurrent.activityBA,_itemmap.Get("harijt"));
String _syspajak = mutils._gettext(mostCurrent.activityBA,_itemmap.Get("syspajak"));
String _opsyspajak = mutils._gettext(mostCurrent.activityBA,_itemmap.Get("opsyspajak"));
double _nompajak = mutils._todouble(mostCurrent.activityBA,_itemmap.Get("nompajak"));
miposutils._tdatasupel _datasup = new miposutils._tdatasupel();
_datasup.Initialize();
_datasup.kode = _kode;
_datasup.nama = _nama;
_datasup.alamat = _alamat;
_datasup.jatuhtempo = _harijt;
_datasup.opsyspajak = _opsyspajak;
_datasup.syspajak = _syspajak;
_datasup.pajak = _nompajak;
String _subdetail = _kode+" / "+_alamat;
ccustomlistview _lst = mostCurrent._lstdata;
// Rows take the list view's current width and a 50 dip height for their inner layout. They are
// added with the row height from mdimension.
PanelWrapper _pnl = _buildrowpanel(_nama,_subdetail,"",mostCurrent._lstdata._asview().getWidth(),Common.DipToCurrent(50));
_lst._add(_pnl,mdimension._list_row_height,_kode,_datasup);
 }
String _listfilter = "";
List _listparam = new List();
_listparam.setObject((java.util.List)(_json.Get("FormParam")));
Map _parammap = new Map();
int _paramsize = _listparam.getSize();
int _listtotalrecord = 0;
for (int _i = 0; _i < _paramsize; _i++) {
_parammap.setObject((Map.MyMap)(_listparam.Get(_i)));
int _listtotalpage = (int) BA.ObjectToNumber(_parammap.Get("TotalPage"));
_listfilter = BA.ObjectToString(_parammap.Get("Filter"));
_listtotalrecord = (int) BA.ObjectToNumber(_parammap.Get("TotalRec"));
_currentpage = (int) BA.ObjectToNumber(_parammap.Get("CurrPage"));
 }
_keyword = _listfilter;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_listtotalrecord)));
// Page count is total divided by page size, rounded up. With 45 records and a limit of 20, 45 % 20
// = 5, so 2.25 + 1 truncates to 3 pages. With 40 records the count is exactly 2, and with 0
// records it is 0.
int _h;
if (_listtotalrecord%mappconfig._limit_page_search==0) {
_h = (int) (_listtotalrecord/(double)mappconfig._limit_page_search);
 }else {
_h = (int) ((_listtotalrecord/(double)mappconfig._limit_page_search)+1.0);
 }
// A page past the end falls back to the first. For example, page index 3 with 3 pages gives 4 > 3,
// so the page becomes 0.
if (_currentpage+1>_h) {
_currentpage = 0;
 }
// With 0 or 1 pages both buttons are disabled. Otherwise Prev is disabled on the first page and
// Next on the last page.
if (_h!=1 && _h!=0) {
if (_currentpage+1==1) {
mostCurrent._butprev.setEnabled(false);
mostCurrent._butnext.setEnabled(true);
 }else if(_currentpage+1==_h) {
mostCurrent._butprev.setEnabled(true);
mostCurrent._butnext.setEnabled(false);
 }else {
mostCurrent._butprev.setEnabled(true);
mostCurrent._butnext.setEnabled(true);
 }
 }else {
mostCurrent._butprev.setEnabled(false);
mostCurrent._butnext.setEnabled(false);
 }
// Zero pages shows "-". Otherwise the label shows the one-based page over the total, for example
// "Hal 2 / 3".
if (_h==0) {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString(_currentpage+1)+" / "+BA.NumberToString(_h)));
 }
return "";
}
/**
 * New and Edit first go through an access check whose answer arrives in _ut_requestaccess through
 * the "ut" prefix, while Delete goes straight to the confirmation. Show-all clears the keyword but
 * keeps the current page.
 */
public static String  _toolbar_menuitemclick(ACMenuItemWrapper _menuitem) throws Exception{
cuserutils _uutils = new cuserutils();
_uutils._initialize(processBA,"ut",getObject());
if (_menuitem.getId()==_menu_pel_scan) {
mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
 }else if(_menuitem.getId()==_menu_pel_showall) {
mostCurrent._searchview.setIconfied(true);
mostCurrent._menuitemsearch.setItemCollapsed(true);
_keyword = "";
_reloaddata();
 }else if(_menuitem.getId()==_menu_pel_new) {
_uutils.requestAccess("mPelanggan","New");
 }else if(_menuitem.getId()==_menu_pel_edit) {
_uutils.requestAccess("mPelanggan","Edit");
 }else if(_menuitem.getId()==_menu_pel_del) {
_confirmdelete();
 }
return "";
}
/**
 * The access reply fills _params, and index 1 holds the requested action. New opens the edit form
 * in add mode and passes picker mode on when it is set. Edit opens it in edit mode with the
 * selected row's code as the old key.
 */
public static String  _ut_requestaccess(cuserutils _uutils) throws Exception{
String[] _params = new String[2];
Arrays.fill(_params,"");
String _s = _uutils.serverResponse;
if (!mutils._iserrorresponse(mostCurrent.activityBA,_s)) {
if (mutils._parseaccessresponse(mostCurrent.activityBA,_s,_params)) {
String _reqcode = _params[1];
if (_reqcode.equals("New")) {
atvmasterpelangganae._form_mode = mutils._mode_simpan_tambah;
if (_search_modul) {
atvmasterpelangganae._search_modul = true;
 }
Common.StartActivity(processBA,atvmasterpelangganae.getObject());
 }else if(_reqcode.equals("Edit")) {
String _sel_kode = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
atvmasterpelangganae._form_mode = mutils._mode_simpan_edit;
atvmasterpelangganae._keynumber_old = _sel_kode;
Common.StartActivity(processBA,atvmasterpelangganae.getObject());
 }
 }
 }
return "";
}
/**
 * Raises activity_createmenu with the menu wrapped for the handler and returns true only when that
 * handler exists.
 */
public boolean _onCreateOptionsMenu(Menu menu) {
	if (processBA.subExists("activity_createmenu")) {
		processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
		return true;
	}
	return false;
}
}
