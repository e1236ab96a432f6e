/*
 * Lists cash-transfer records that it fetches from a server one page at a time, and lets the user
 * search them, page through them, select rows by check box, delete them, or open the add/edit
 * form, which is `atvakunkastransferae`. The Android lifecycle methods build `processBA` and then
 * wait for the first layout, in which `WaitForLayout` calls `afterFirstLayout`. That method runs
 * `_globals` and raises `activity_create` and `activity_resume`, which call into the static
 * `_`-prefixed event subs. All of those subs reach the views through `mostCurrent`. Requests go
 * out as `cimknetcommjob` jobs named `searchData` or `deleteData`, and `_netcom_jobdone` sends
 * each reply to its handler. Paging, the search keyword, the selection count and the menu flags
 * live in static fields that these subs share.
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
import anywheresoftware.b4a.keywords.DateTime;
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

public class atvakunkastransfer extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance now in front. `onCreate` and `onResume` set it and `onPause` clears it. The
	 * static event subs reach every view through it, so they assume it is non-null while they run.
	 */
	public static atvakunkastransfer mostCurrent;
	/**
	 * Becomes true once `WaitForLayout` sees a non-zero layout width and runs `afterFirstLayout`.
	 * Each `onCreate` resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to `activity_create` as its first-time flag. It is true only for the first creation
	 * in the process and is set to false after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object. It is built on the first `onCreate` and reused by later
	 * instances. Events, hooks and the paused state all go through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so that the next `onCreate` can
     * finish it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached result of `subExists("activity_keypress")`, so the lookup runs only on the
     * first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Picker mode. When true, a row click sends its value back to `_callbacktarget` and closes the
 * activity. Check boxes and the New item are then left out, and `_loaddata` skips removing
 * Edit/Delete.
 */
public static boolean _search_modul = false;
public static Object _callbacktarget = null;
public static String _title_activity = "";
/**
 * Zero-based page index sent to the server as `CurrPage`. It is shown to the user as index + 1.
 */
public static int _currentpage = 0;
public static String _searchkeyword = "";
/**
 * Menu item ids, assigned in `_globals`: search 1, scan 2, show all 3, edit 4, new 5, delete 8.
 * `_toolbar_menuitemclick` compares the clicked id against these.
 */
public static int _menu_item_search = 0;
public static int _menu_item_scan = 0;
public static int _menu_item_showall = 0;
public static int _menu_item_edit = 0;
public static int _menu_item_new = 0;
public static int _menu_item_del = 0;
/**
 * Track whether the Delete and Search items are on the toolbar right now, so the check-box and
 * reload code neither adds them twice nor re-adds them needlessly.
 */
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
/**
 * Number of checked rows. `_checkbox_checkedchange` moves it up or down by one, and `_loaddata`
 * and `_confirmdelete` reset it to 0.
 */
public static int _selectedcount = 0;

public Common __c = null;
public ACToolbarDarkWrapper _toolbar = null;
public ABZxing _barcodescanner = null;
public AHNumeric _numeric = null;
public ACActionBar _actionbar = null;
public ACSearchViewWrapper _searchview = null;
public ACMenuItemWrapper _menuitemsearch = null;
public XmlLayoutBuilder _layoutbuilder = null;
public ccustomlistview _lstdata = null;
public IconButtonWrapper _butprev = null;
public IconButtonWrapper _butnext = null;
public PanelWrapper _pnlnav = null;
public LabelWrapper _lblnavinfo = null;
public PanelWrapper _pnlnavblok = null;
public main _mainmodule = null;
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
public atvmasterpelanggan _atvmasterpelanggan = null;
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
public mdeviceinfo _mdeviceinfo = null;
public atvlaplabarugiytd _atvlaplabarugiytd = null;
public mdata _mdata = null;
public atvakunkastransferae _kastransferform = null;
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
public mdimension _dimensionmodule = null;
public atvmastermerekae _atvmastermerekae = null;
public atvlapjualbulananchart _atvlapjualbulananchart = null;
public atvlaplabarugichart _atvlaplabarugichart = null;
public atvakundataperkiraanae _atvakundataperkiraanae = null;
public atvakunkaskeluarae _atvakunkaskeluarae = null;
public atvmasterjenis _atvmasterjenis = null;
public atvlappiutangjt _atvlappiutangjt = null;
public atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The first creation in the process builds `processBA`, loads its event subs and records
        // the display density. Later creations instead finish a still-living instance held by
        // `previousOne`.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvakunkastransfer");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvakunkastransfer).");
				p.finish();
			}
		}
        // The runtime stays marked as paused until `afterFirstLayout` clears the flag, once the
        // views can exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the shared activity reference; `afterFirstLayout` later stores a weak reference to
        // the new `activityBA` here.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // When `startFromActivity` returns true the layout poll starts here after 5 ms. Otherwise
        // the helper is the only holder of `wl`.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then copies the measured
	 * size into the layout params and runs `afterFirstLayout` exactly once. It stops early if the
	 * layout was already handled or no instance is current.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here. The first steps build `activityBA` and the activity wrapper and raise
	 * the shell events when in shell mode. Next come the process globals and then this activity's
	 * `_globals`, which creates the view wrappers that `activity_create` fills. Only after that
	 * are `activity_create` and then `activity_resume` raised. If another instance became current
	 * during create, resume is skipped.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvakunkastransfer");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvakunkastransfer", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Runs `main.initializeProcessGlobals` by reflection before this activity's globals and
        // create event run.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvakunkastransfer) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// `activity_create` may have started or replaced the activity. In that case this instance
		// must not resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvakunkastransfer) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the framework by reflection to rebuild the options menu now that `activityBA`
        // exists. A failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
        // When an `activity_actionbarhomeclick` sub exists, this enables the framework action
        // bar's home button by reflection. Any failure is printed and ignored.
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
		    e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely, and the items from
        // `addMenuItem` are then not added.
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
				        // The value 1 is `MenuItem.SHOW_AS_ACTION_IF_ROOM`, so items flagged
				        // `addToBar` go on the bar when there is space.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // Each click raises `<eventName>_click`, with the event name lower-cased using the
            // runtime's culture.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The up/home button raises `activity_actionbarhomeclick`, which here finishes the activity.
    if (item.getItemId() == android.R.id.home) { 
            processBA.raiseEvent(null, "activity_actionbarhomeclick"); 
            return true; 
    } 
    else { 
    return super.onOptionsItemSelected(item); 
    } 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true so the menu is shown; a hook may adjust the menu first.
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
       // The event is raised only if a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Class handle used as the event target for jobs and access checks, and for starting this
	 * activity.
	 */
	public static Class<?> getObject() {
		return atvakunkastransfer.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key before any event sub sees it.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and later, Back is posted to the handler and reported as consumed straight
		// away. Other keys are handled synchronously and fall through to `super` when the sub does
		// not consume them.
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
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
	/**
	 * Raises `activity_keypress`. A null or true result consumes the key. A false result on Back
	 * finishes the activity here, because the key was already reported as consumed. A false result
	 * for any other key returns false.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later `getIntent` calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised if create never finished (`_activity` is null) or if a newer instance
        // is already current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        // `UserClosed` is the activity's `isFinishing()` state. It is false for pauses such as
        // rotation or switching apps.
        BA.LogInfo("** Activity (atvakunkastransfer) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
		mostCurrent = null;
        // A pause that is not finishing keeps this instance as `previousOne`, so a replacement
        // created later can finish it.
        if (!activityBA.activity.isFinishing())
        	previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears `previousOne` whenever any instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During the first create `activityBA` is still null, and `afterFirstLayout` raises resume
        // itself. Later resumes are posted so they run after this callback returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);

	}
    /**
     * Holds the resuming activity weakly. When run, it does nothing unless that activity is still
     * `mostCurrent`. Otherwise it clears the paused flag and raises `activity_resume`.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            atvakunkastransfer current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);		
            BA.LogInfo("** Activity (atvakunkastransfer) Resume **");
		    if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to `processBA` first, and then the hook runs with the request and result
		// codes only.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises `globals`, which runs `_globals` to create fresh wrappers and reset per-instance
	 * state.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // A grant result of 0 is `PERMISSION_GRANTED`. One event is raised per permission. For
        // example, two requested permissions with the second denied raise (p1, true) and then (p2,
        // false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

public static void initializeProcessGlobals() {
             try {
                // Loads `<package>.main` by reflection. Any failure is rethrown as a
                // `RuntimeException`, which stops activity creation.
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
 * Runs on every creation and does not use `_firsttime`. It loads the `atvlistdata` layout, which
 * must supply the views bound to the wrapper fields. It then sets up the number formatter, the
 * toolbar as action bar, the search view and the icons of the paging buttons. Finally it centres
 * the paging block and starts fetching the first page with `_loaddata`.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
BitmapDrawable _ic = null;
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
mostCurrent._numeric.Initialize2(mappconfig._app_locale);
mostCurrent._activity.setColor(Colors.White);
mostCurrent._lstdata._backgroundcolor = Colors.White;
mostCurrent._pnlnav.setColor(mappconfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// A blank or whitespace-only `_title_activity` falls back to a fixed default title.
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Item"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent._searchview.Initialize(mostCurrent.activityBA,"Search");
mostCurrent._searchview.setIconifiedByDefault(true);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(true);
// Connects toolbar menu clicks to `_toolbar_menuitemclick`.
mostCurrent._toolbar.InitMenuListener();
_ic = new BitmapDrawable();
_ic.Initialize(Common.LoadBitmap(File.getDirAssets(),"next_24.png").getObject());
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding(3);
mostCurrent._butnext.setIcon(false,_ic.getObject());
_ic = new BitmapDrawable();
_ic.Initialize(Common.LoadBitmap(File.getDirAssets(),"prev_24.png").getObject());
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding(3);
mostCurrent._butprev.setIcon(false,_ic.getObject());
// Center the navigation block horizontally.
mostCurrent._pnlnavblok.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._pnlnavblok.getWidth()/(double)2)));
mostCurrent._lblnavinfo.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
_loaddata();
return "";
}
/**
 * Rebuilds the toolbar menu from scratch and attaches the search view to the Search item. New is
 * added only outside picker mode, and the show-all item is always added. Setting
 * `_menu_search_is_created` stops `_loaddata` from adding Search a second time.
 */
public static String  _activity_createmenu(ACMenuWrapper _mtoolbar) throws Exception{
_mtoolbar.Clear();
mostCurrent._menuitemsearch = _mtoolbar.Add2(_menu_item_search,1,BA.ObjectToCharSequence("Search"),mostCurrent._layoutbuilder.GetDrawable("search_w"));
mostCurrent._menuitemsearch.setSearchView(mostCurrent._searchview);
_menu_search_is_created = true;
if (!_search_modul) { 
_mtoolbar.Add2(_menu_item_new,5,BA.ObjectToCharSequence("New"),mostCurrent._layoutbuilder.GetDrawable("new_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
 };
_mtoolbar.Add(_menu_item_showall,4,BA.ObjectToCharSequence("Tampil Semua"),(Bitmap)(Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Moves one page forward and refetches. The range is kept because `_handlesearchresult` disables
 * the buttons at the first and last pages.
 */
public static String  _butnext_click() throws Exception{
_currentpage = (int) (_currentpage+1);
_loaddata();
return "";
}
public static String  _butprev_click() throws Exception{
_currentpage = (int) (_currentpage-1);
_loaddata();
return "";
}
/**
 * Keeps the toolbar in step with the selection. A trace shows how: 0→1 adds Edit and Delete and
 * removes Search. 1→2 removes Edit, keeps Search off and keeps Delete. 2→1 adds Edit again, and
 * Delete is not re-added because its flag is set. 1→0 removes Edit and Delete and puts Search
 * back.
 */
public static String  _checkbox_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_selectedcount = (int) (_selectedcount+1);
 }else {
_selectedcount = (int) (_selectedcount-1);
 };
Common.LogImpl("2170852361","check = "+BA.NumberToString(_selectedcount),0);
// Edit is only offered for a single selection; search is hidden while items are selected.
if (_selectedcount==1) { 
// Edit is added each time the count reaches exactly 1. The other branch removes it whenever the
// count is anything else.
mostCurrent._toolbar.getMenu().Add2(_menu_item_edit,8,BA.ObjectToCharSequence("Edit"),mostCurrent._layoutbuilder.GetDrawable("edit_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
_menu_search_is_created = false;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
if (_selectedcount==0) { 
mostCurrent._menuitemsearch = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,1,BA.ObjectToCharSequence("Search"),mostCurrent._layoutbuilder.GetDrawable("search_w"));
mostCurrent._menuitemsearch.setSearchView(mostCurrent._searchview);
_menu_search_is_created = true;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
_menu_search_is_created = false;
 };
 };
if (_selectedcount==1) { 
if (!_menu_del_is_created) { 
mostCurrent._toolbar.getMenu().Add2(_menu_item_del,9,BA.ObjectToCharSequence("Delete"),mostCurrent._layoutbuilder.GetDrawable("delete_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = true;
 };
 }else if(_selectedcount==0) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = false;
 };
return "";
}
/**
 * Builds one list row in pixels, for a row of height `_hi` in a list of width `_pwi`. The id text
 * goes top-left in black and `_desc` bottom-left in grey. `_subdesc` goes bottom-right in grey,
 * and a check box whose events reach `_checkbox_checkedchange` sits at the right edge. At density
 * 2 with `_pwi` 720 and `_hi` 100, the right label starts at x 420 with width 170. The check box
 * then starts at x 620 with width 100.
 */
public static PanelWrapper  _createrowpanel(String _iditem,String _desc,String _subdesc,int _pwi,int _hi) throws Exception{
PanelWrapper _p = null;
ACCheckBoxWrapper _chk = null;
LabelWrapper _lbl = null;
LabelWrapper _lbl2 = null;
LabelWrapper _lbl3 = null;
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(Colors.White);
_chk = new ACCheckBoxWrapper();
_chk.Initialize(mostCurrent.activityBA,"CheckBox");
_lbl = new LabelWrapper();
_lbl2 = new LabelWrapper();
_lbl3 = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
_lbl.setText(BA.ObjectToCharSequence(_iditem));
_lbl.setTextSize((float) (mdimension._list_text_size_top));
_lbl.setTextColor(Colors.Black);
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
_lbl2.setText(BA.ObjectToCharSequence(_desc));
_lbl2.setTextSize((float) (mdimension._list_text_size_bottom));
_lbl2.setTextColor(Colors.Gray);
_lbl3.Initialize(mostCurrent.activityBA,"");
_lbl3.setGravity(Bit.Or(Gravity.TOP,Gravity.RIGHT));
_lbl3.setText(BA.ObjectToCharSequence(_subdesc));
_lbl3.setTextSize((float) (mdimension._list_text_size_bottom));
_lbl3.setTextColor(Colors.Gray);
_p.AddView((android.view.View)(_lbl.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (200)),_hi-Common.DipToCurrent((int) (4)));
_p.AddView((android.view.View)(_lbl2.getObject()),Common.DipToCurrent((int) (10)),_hi-Common.DipToCurrent((int) (15)),Common.DipToCurrent((int) (250)),_hi-Common.DipToCurrent((int) (4)));
_p.AddView((android.view.View)(_lbl3.getObject()),_pwi-Common.DipToCurrent((int) (150)),_hi-Common.DipToCurrent((int) (15)),Common.DipToCurrent((int) (85)),_hi-Common.DipToCurrent((int) (4)));
// Selection check boxes are not shown when the list is used for picking an item.
if (!_search_modul) { 
_p.AddView((android.view.View)(_chk.getObject()),_pwi-Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (50)),_hi-Common.DipToCurrent((int) (4)));
 };
return _p;
}
/**
 * Sends the request only when the confirmation dialog result is not CANCEL. The JSON body has
 * `FormParam` (keyword, page) and a `DeleteList` entry for each checked row, giving its
 * `notransaksi` and a device name. The body and the service name are encrypted before the
 * `deleteData` job is sent. The reply arrives later in `_netcom_jobdone`.
 */
public static String  _confirmdelete() throws Exception{
List _lstchecked = null;
clocaldatabase _db = null;
httpjob _jobn = null;
StringUtils _su = null;
String _deviceid = "";
String _token = "";
cjsonbuilder _jb = null;
int _i = 0;
String _jout = "";
String _servicepath = "";
cimknetcommjob _ncj = null;
if (Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"),BA.ObjectToCharSequence(mappconfig._app_name),"Ya","Tidak","",(Bitmap)(Common.Null),mostCurrent.activityBA)!=DialogResponse.CANCEL) { 
_lstchecked = mostCurrent._lstdata.getCheckedItems();
_db = new clocaldatabase();
_db._initialize(processBA,main._sqldb);
_jobn = new httpjob();
_su = new StringUtils();
// The device name has the form `MOB-<model>-<android_id>`.
_deviceid = "MOB-"+Phone.getModel()+"-"+Phone.GetSettings("android_id");
_jobn._initialize(processBA,"deleteData",getObject());
// The token stored in the local database is URL-encoded before it is sent with the request.
_token = _su.EncodeUrl(_db._getmtkn(),"UTF8");
_jb = new cjsonbuilder();
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("keyword",_searchkeyword);
_jb._putvalue("CurrPage",_currentpage);
_jb._appendprettyjson();
_jb._startnextarray("DeleteList");
_jb._initjsonmap();
{
final int step50 = 1;
final int limit50 = (int) (_lstchecked.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit50 ;_i = _i + step50 ) {
_jb._putvalue("notransaksi",_lstchecked.Get(_i));
_jb._putvalue("compname",_deviceid);
// A separator is appended only between entries. With 3 checked rows it is appended after indexes 0
// and 1 but not after 2.
if (_i<_lstchecked.getSize()-1) { 
_jb._appendobjectjson();
 };
 }
};
_jb._appendprettyjson();
_jb._closearray();
_jout = _jb._getjsonoutput();
// How the payload is encrypted depends on the app type: the local type uses `encryptDataUrlSafe`,
// and the cloud type uses `encryptWithKey` with the request key. Any other type sends the JSON
// unchanged.
if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_jout = msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_jout);
 }else if(mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_jout = msecurity.encryptWithKey(mostCurrent.activityBA,_jout,msecurity._key_data_req);
 };
_servicepath = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"deletekastransfer");
_ncj = new cimknetcommjob();
_ncj._initialize(processBA,"NetCom",mappconfig._conn_type,getObject());
_ncj._sendrequest(mappconfig._srv_host,"deleteData",_servicepath,_jout,_token);
// The selection count resets as soon as the request is sent, before the reply arrives.
_selectedcount = (int) (0);
 };
return "";
}
/**
 * Decrypts the reply in the same way the request was encrypted and reads its `ItemDelStatus` list.
 * Each entry's `kodeitem` is added as a `- code` line to a failure message, which is shown if any
 * entry exists. In both branches the list is then refetched.
 */
public static String  _handledeleteresult(String _res) throws Exception{
String _jres = "";
Map _m = null;
List _l = null;
JSONParser _parser = null;
Map _mm = null;
String _msg = "";
int _br = 0;
int _i = 0;
// The response body follows a 4-character prefix.
_jres = _res.substring((int) (4));
if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_jres = msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_jres);
 }else if(mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_jres = msecurity.decryptWithKey(mostCurrent.activityBA,_jres,msecurity._key_data_req);
 };
_parser = new JSONParser();
_parser.Initialize(_jres);
_m = _parser.NextObject();
_l = new List();
_l.setObject((java.util.List)(_m.Get((Object)("ItemDelStatus"))));
_mm = new Map();
_msg = "";
_br = (int) (0);
{
final int step16 = 1;
final int limit16 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_mm.setObject((Map.MyMap)(_l.Get(_i)));
_msg = _msg+"- "+BA.ObjectToString(_mm.Get((Object)("kodeitem")))+"\n";
_br = (int) (_br+1);
 }
};
if (_br>0) { 
Common.Msgbox(BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : \n"+_msg),BA.ObjectToCharSequence(mappconfig._app_name),mostCurrent.activityBA);
_loaddata();
 }else {
_loaddata();
 };
return "";
}
/**
 * Runs on every activity creation. It creates fresh view wrappers that the loaded layout binds,
 * and it resets the page to 0, the keyword to empty and the selection count and menu flags to
 * clear. It also assigns the menu ids.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent._barcodescanner = new ABZxing();
mostCurrent._numeric = new AHNumeric();
mostCurrent._actionbar = new ACActionBar();
mostCurrent._searchview = new ACSearchViewWrapper();
mostCurrent._menuitemsearch = new ACMenuItemWrapper();
mostCurrent._layoutbuilder = new XmlLayoutBuilder();
mostCurrent._lstdata = new ccustomlistview();
mostCurrent._butprev = new IconButtonWrapper();
mostCurrent._butnext = new IconButtonWrapper();
mostCurrent._pnlnav = new PanelWrapper();
_currentpage = (int) (0);
_searchkeyword = "";
_menu_item_search = (int) (1);
_menu_item_scan = (int) (2);
_menu_item_showall = (int) (3);
_menu_item_edit = (int) (4);
_menu_item_new = (int) (5);
_menu_item_del = (int) (8);
_menu_del_is_created = false;
_menu_search_is_created = false;
_selectedcount = (int) (0);
mostCurrent._lblnavinfo = new LabelWrapper();
mostCurrent._pnlnavblok = new PanelWrapper();
return "";
}
/**
 * Acts only in picker mode. It sends the clicked row's stored value, its `notransaksi`, to the
 * callback target's `GetResult` tagged `sc_item`, then closes the list.
 */
public static String  _lstdata_itemclick(int _position,Object _value) throws Exception{
Object _l = null;
if (_search_modul) { 
_l = mostCurrent._lstdata._getvalue(_position);
Common.CallSubDelayed3(processBA,_callbacktarget,"GetResult","sc_item",_l);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Hides the progress dialog and sends the reply to its handler by job name. A reply is handled
 * only when it is neither an error response nor an invalid one. Replies with other job names are
 * ignored.
 */
public static String  _netcom_jobdone(cimknetcommjob _job) throws Exception{
Common.ProgressDialogHide();
if (_job._jobname.equals("searchData")) { 
if (!mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) { 
if (mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_handlesearchresult(_job._responsetext);
 };
 };
 }else if(_job._jobname.equals("deleteData")) { 
if (!mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) { 
if (mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_handledeleteresult(_job._responsetext);
 };
 };
 };
return "";
}
/**
 * Runs once per process. These fields are static, so values set before this activity starts stay
 * in effect for `_activity_create` and the row/click handlers.
 */
public static String  _process_globals() throws Exception{
_search_modul = false;
_callbacktarget = new Object();
_title_activity = "";
return "";
}
/**
 * Refetches the current page with the current keyword.
 */
public static String  _saveok() throws Exception{
_loaddata();
return "";
}
/**
 * Collapses the search UI, stores the query and restarts at the first page before refetching.
 */
public static String  _search_querysubmitted(String _query) throws Exception{
mostCurrent._searchview.setIconfied(true);
mostCurrent._menuitemsearch.setItemCollapsed(true);
_searchkeyword = _query;
_currentpage = (int) (0);
_loaddata();
return "";
}
/**
 * Clears the rows and resets the selection. Outside picker mode it also removes Edit and Delete.
 * It puts Search back if it is missing and sends a `searchData` request carrying the keyword and
 * page, encrypted by app type. The rows appear only when `_handlesearchresult` processes the
 * reply.
 */
public static String  _loaddata() throws Exception{
clocaldatabase _db = null;
httpjob _jobn = null;
StringUtils _su = null;
String _token = "";
String _servicepath = "";
cjsonbuilder _jb = null;
String _jout = "";
cimknetcommjob _ncj = null;
mostCurrent._lstdata._clear();
if (!_search_modul) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = false;
 };
_selectedcount = (int) (0);
if (!_menu_search_is_created) { 
mostCurrent._menuitemsearch = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,1,BA.ObjectToCharSequence("Search"),mostCurrent._layoutbuilder.GetDrawable("search_w"));
mostCurrent._menuitemsearch.setSearchView(mostCurrent._searchview);
_menu_search_is_created = true;
 };
_db = new clocaldatabase();
_db._initialize(processBA,main._sqldb);
_jobn = new httpjob();
_su = new StringUtils();
_jobn._initialize(processBA,"searchData",getObject());
_token = _su.EncodeUrl(_db._getmtkn(),"UTF8");
_servicepath = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"listdataakunkastransfer");
_jb = new cjsonbuilder();
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("keyword",_searchkeyword);
_jb._putvalue("CurrPage",_currentpage);
_jb._appendprettyjson();
_jb._closearray();
_jout = _jb._getjsonoutput();
if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_jout = msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_jout);
 }else if(mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_jout = msecurity.encryptWithKey(mostCurrent.activityBA,_jout,msecurity._key_data_req);
 };
_ncj = new cimknetcommjob();
_ncj._initialize(processBA,"NetCom",mappconfig._conn_type,getObject());
_ncj._sendrequest(mappconfig._srv_host,"searchData",_servicepath,_jout,_token);
return "";
}
/**
 * Strips the reply's 4-character prefix, decrypts it and parses the JSON. It adds one row per
 * `listRes` entry, keyed by `notransaksi`. It then reads the paging totals from `FormParam`,
 * recomputes the page count and sets the paging buttons and the page label.
 */
public static String  _handlesearchresult(String _res) throws Exception{
String _jres = "";
Map _m = null;
List _l = null;
JSONParser _parser = null;
int _i = 0;
Map _mm = null;
String _notransaksi = "";
String _tgl = "";
double _subtotal = 0;
long _tt = 0L;
String _newtitle = "";
int _totalpage = 0;
String _skeyword = "";
int _totalrec = 0;
// The response body follows a 4-character prefix.
_jres = _res.substring((int) (4));
if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_jres = msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_jres);
 }else if(mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_jres = msecurity.decryptWithKey(mostCurrent.activityBA,_jres,msecurity._key_data_req);
 };
_parser = new JSONParser();
_parser.Initialize(_jres);
_m = _parser.NextObject();
_l = new List();
_l.setObject((java.util.List)(_m.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
_mm = new Map();
{
final int step14 = 1;
final int limit14 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
_mm.setObject((Map.MyMap)(_l.Get(_i)));
_notransaksi = BA.ObjectToString(_mm.Get((Object)("notransaksi")));
_tgl = BA.ObjectToString(_mm.Get((Object)("tanggal")));
_subtotal = mutils._todouble(mostCurrent.activityBA,_mm.Get((Object)("subtotal")));
// The date format is global state. It is set to parse the `tanggal` value as `yyyy-MM-dd` and then
// switched to `dd/MM/yy` for display. It stays set to the display format afterwards.
DateTime.setDateFormat("yyyy-MM-dd");
_tt = DateTime.DateParse(_tgl);
DateTime.setDateFormat("dd/MM/yy");
_newtitle = _notransaksi+" | "+DateTime.Date(_tt);
// The middle argument becomes the grey description `"<notransaksi> | <date>"`. The subtotal is
// shown right-aligned in the locale number format.
mostCurrent._lstdata._add(_createrowpanel(_notransaksi,_newtitle,mostCurrent._numeric.Format(_subtotal),mostCurrent._lstdata._asview().getWidth(),Common.DipToCurrent((int) (50))),mdimension._list_row_height,_notransaksi);
 }
};
_totalpage = 0;
_totalrec = 0;
_skeyword = "";
_l = new List();
_l.setObject((java.util.List)(_m.Get((Object)("FormParam"))));
_mm = new Map();
{
final int step40 = 1;
final int limit40 = (int) (_l.getSize()-1);
_i = (int) (0) ;
// When `FormParam` holds several entries, the values from the last entry win.
for (;_i <= limit40 ;_i = _i + step40 ) {
_mm.setObject((Map.MyMap)(_l.Get(_i)));
_totalpage = (int) (BA.ObjectToNumber(_mm.Get((Object)("TotalPage"))));
_skeyword = BA.ObjectToString(_mm.Get((Object)("Filter")));
_totalrec = (int) (BA.ObjectToNumber(_mm.Get((Object)("TotalRec"))));
_currentpage = (int) (BA.ObjectToNumber(_mm.Get((Object)("CurrPage"))));
 }
};
// Adopts the filter the server reports as the current keyword.
_searchkeyword = _skeyword;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_totalrec)));
// The page count is the ceiling of records divided by the page limit. With a limit of 20: 45
// records give 45 % 20 = 5, so 2.25 + 1 truncates to 3 pages. 40 records give exactly 2 pages, and
// 0 records give 0.
if (_totalrec%mappconfig._limit_page_search==0) { 
_totalpage = (int) (_totalrec/(double)mappconfig._limit_page_search);
 }else {
_totalpage = (int) ((_totalrec/(double)mappconfig._limit_page_search)+1);
 };
// A page past the end goes back to the first page. For example, if records drop from 41 to 40
// while on page index 2 with a limit of 20, then 3 > 2, so the page becomes 0.
if (_currentpage+1>_totalpage) { 
_currentpage = (int) (0);
 };
// With 0 or 1 pages both buttons are disabled. The first page disables only Prev, the last page
// disables only Next, and middle pages enable both.
if (_totalpage==1 || _totalpage==0) { 
mostCurrent._butprev.setEnabled(false);
mostCurrent._butnext.setEnabled(false);
 }else {
if ((_currentpage+1)==1) { 
mostCurrent._butprev.setEnabled(false);
mostCurrent._butnext.setEnabled(true);
 }else if((_currentpage+1)==_totalpage) { 
mostCurrent._butprev.setEnabled(true);
mostCurrent._butnext.setEnabled(false);
 }else {
mostCurrent._butprev.setEnabled(true);
mostCurrent._butnext.setEnabled(true);
 };
 };
// With 0 pages the label shows `-`. Otherwise it shows the one-based page, for example index 1 of
// 3 shows `Hal 2 / 3`.
if (_totalpage==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString((_currentpage+1))+" / "+BA.NumberToString(_totalpage)));
 };
return "";
}
/**
 * Routes the clicked item by id. Scan starts the barcode scanner with event `BCScan`. Show all
 * collapses the search UI, clears the keyword and refetches. New and Edit ask `cuserutils` for
 * access to `mKasTransfer`, and the answer comes back in `_ut_requestaccess`. Delete asks for
 * confirmation first.
 */
public static String  _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception{
cuserutils _ut = null;
_ut = new cuserutils();
_ut._initialize(processBA,"ut",getObject());
if (_item.getId()==_menu_item_scan) { 
mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
 }else if(_item.getId()==_menu_item_showall) { 
mostCurrent._searchview.setIconfied(true);
mostCurrent._menuitemsearch.setItemCollapsed(true);
_searchkeyword = "";
_loaddata();
 }else if(_item.getId()==_menu_item_new) { 
_ut.requestAccess("mKasTransfer","New");
 }else if(_item.getId()==_menu_item_edit) { 
_ut.requestAccess("mKasTransfer","Edit");
 }else if(_item.getId()==_menu_item_del) { 
_confirmdelete();
 };
return "";
}
/**
 * On an error response it does nothing. Otherwise `_parseaccessresponse` fills the two-slot array,
 * and slot 1 names the granted action. New opens the form in add mode. Edit opens it in edit mode
 * with the selected row's value as the old key. Any other action, or a failed parse, opens
 * nothing.
 */
public static String  _ut_requestaccess(cuserutils _ujob) throws Exception{
String[] _s = null;
String _res = "";
String _fix = "";
String _kodeitem = "";
_s = new String[(int) (2)];
Arrays.fill(_s,"");
_res = _ujob.serverResponse;
if (mutils._iserrorresponse(mostCurrent.activityBA,_res)) { 
return "";
 }else if(mutils._parseaccessresponse(mostCurrent.activityBA,_res,_s)) { 
_fix = _s[(int) (1)];
if (_fix.equals("New")) { 
atvakunkastransferae._formmode = mutils._mode_simpan_tambah;
Common.StartActivity(processBA,atvakunkastransferae.getObject());
 }else if(_fix.equals("Edit")) { 
_kodeitem = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
atvakunkastransferae._formmode = mutils._mode_simpan_edit;
atvakunkastransferae._keynumber_old = _kodeitem;
Common.StartActivity(processBA,atvakunkastransferae.getObject());
 };
 };
return "";
}
/**
 * Raises `activity_createmenu` with a wrapper around the framework menu, which runs
 * `_activity_createmenu`. It returns false when no such sub exists.
 */
public boolean _onCreateOptionsMenu(Menu menu) {
    if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
        return true;
    }
    return false;
}
/**
 * Turns a framework menu click into the `<eventName>_click` event, with the item title as the
 * sender, and always reports the click as handled.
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
}
