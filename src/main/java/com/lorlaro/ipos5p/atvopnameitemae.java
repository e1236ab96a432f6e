/*
 * An activity screen for recording a stock count of one item on a chosen date. Android lifecycle
 * callbacks create a shared BA runtime, wait for the first layout, and then raise the static
 * handlers: _globals, then activity_create, which loads the form and calls _resetform. Picking an
 * item leads to _getresult, which calls _readsatuan; its response is handled in _parsesatuan,
 * which calls _readstokakhir, whose response is handled in _parsestok and fills the quantity
 * fields. Saving sends the encrypted form, and a valid reply finishes the screen and notifies the
 * opname list activity. Every handler reads and writes shared static fields through mostCurrent,
 * so it only works while an instance is current.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static handlers below do not receive an instance; they reach the screen's views through
 * mostCurrent and keep form state in static fields shared by all instances in the process.
 */
public class atvopnameitemae extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Static handlers dereference it without
	 * checks, so they assume an instance is being created or is resumed.
	 */
	public static atvopnameitemae mostCurrent;
	/**
	 * Stays false from onCreate until WaitForLayout sees a measured width. Once it is true, any
	 * further posted WaitForLayout runnables return at once, so afterFirstLayout runs once per
	 * creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised. It is passed to
	 * that event as the first-time flag and cleared right after it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate. Later instances reuse it, which keeps loaded
	 * subs and the static state alive across recreation.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weakly holds an instance that paused without finishing, so that a newer onCreate can finish
     * it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Compared with _mode_simpan_tambah in _saveitem, and the save payload is only built on that
     * match. _process_globals resets it to 0.
     */
    public static int _mode = 0;
public static String _keynumber_old = "";
/**
 * Menu item ids, given the values 1 and 2 in _globals. Both _activity_createmenu and
 * _toolbar_menuitemclick use them to match items.
 */
public static int _menu_item_save = 0;
public static int _menu_item_clean = 0;
/**
 * Holds the selected moment as ticks in string form. Every reader turns it back into a number with
 * Double.parseDouble and then casts it to long.
 */
public static String _tanggaltext = "";
public static String _itemname = "";
public static String _kodeitem = "";
public static String _satuan = "";
public static String _tipeitem = "";
/**
 * Unit cost taken from the unit row of tipe "D" in _parsesatuan and sent unchanged in the save
 * payload.
 */
public static double _hargapokok = 0;
/**
 * Time-of-day parts of the moment _resetform captured. _bttanggal_click uses them so that a picked
 * date keeps that time.
 */
public static long _hour = 0L;
public static long _minute = 0L;
public static long _second = 0L;
public Common __c = null;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public de.amberhome.objects.appcompat.ACActionBar actionBar = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder xmlLayoutBuilder = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrview = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ttanggal = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tkodeitem = null;
public com.lorlaro.ipos5p.cimknumberedit _tbuku = null;
public com.lorlaro.ipos5p.cimknumberedit _tfisik = null;
public com.lorlaro.ipos5p.cimknumberedit _tselisih = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlform = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lsatuan = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bttanggal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btcarikode = null;
public com.lorlaro.ipos5p.main _main = null;
public com.lorlaro.ipos5p.mappconfig _appconfig = null;
public com.lorlaro.ipos5p.atvmenu _menuactivity = null;
public com.lorlaro.ipos5p.atvlogin _loginactivity = null;
public com.lorlaro.ipos5p.mdbutils _dbutils = null;
public com.lorlaro.ipos5p.mmenusub _menusubmodule = null;
public com.lorlaro.ipos5p.atvmenusub _menusubactivity = null;
public com.lorlaro.ipos5p.atvbeliae _beliaeactivity = null;
public com.lorlaro.ipos5p.atvlapbeliharian _dailypurchasereportpage = null;
public com.lorlaro.ipos5p.atvjualreturae _jualreturaeactivity = null;
public com.lorlaro.ipos5p.atvjual _jualactivity = null;
public com.lorlaro.ipos5p.atvjualae _jualaeactivity = null;
public com.lorlaro.ipos5p.atvjualpesananae _jualpesananaeactivity = null;
public com.lorlaro.ipos5p.atvkasirae _cashieraepage = null;
public com.lorlaro.ipos5p.atvakunkaskeluar _accountoutscreen = null;
public com.lorlaro.ipos5p.atvkasir _kasiractivity = null;
public com.lorlaro.ipos5p.atvbelireturae _belireturaeactivity = null;
public com.lorlaro.ipos5p.atvmasterpelangganae _customeraepage = null;
public com.lorlaro.ipos5p.atvmasterpelanggan _customermasterscreen = null;
public com.lorlaro.ipos5p.miposutils _iposutils = null;
public com.lorlaro.ipos5p.atvserverae _serveraeactivity = null;
public com.lorlaro.ipos5p.firebasemessaging _firebasemessaging = null;
public com.lorlaro.ipos5p.atvmasteritem _itemmasterpage = null;
public com.lorlaro.ipos5p.atvmenusub2 _menusub2activity = null;
public com.lorlaro.ipos5p.atvbelipesananae _belipesananaeactivity = null;
public com.lorlaro.ipos5p.httputils2service _httpservice = null;
public com.lorlaro.ipos5p.atvjualpesanan _jualpesananactivity = null;
public com.lorlaro.ipos5p.atvakundataperkiraansub _accountchartsubpage = null;
public com.lorlaro.ipos5p.mutils _mutils = null;
public com.lorlaro.ipos5p.atvmasteritemretur _itemreturnmasterscreen = null;
public com.lorlaro.ipos5p.atvmobileprinter _mobileprinteractivity = null;
public com.lorlaro.ipos5p.atvakunkasmasukae _akunkasmasukaeactivity = null;
public com.lorlaro.ipos5p.atvbeliretur _belireturactivity = null;
public com.lorlaro.ipos5p.atvmastersatuan _mastersatuanactivity = null;
public com.lorlaro.ipos5p.atvlapitemkartustok _lapitemkartustokactivity = null;
public com.lorlaro.ipos5p.atvbayarhutangae _bayarhutangaeactivity = null;
public com.lorlaro.ipos5p.msecurity _securitymodule = null;
public com.lorlaro.ipos5p.atvlapneraca _balancesheetpage = null;
public com.lorlaro.ipos5p.atvbeli _beliactivity = null;
public com.lorlaro.ipos5p.atvlapjualitemretur _salesreturnitemreportscreen = null;
public com.lorlaro.ipos5p.atvnotification _notificationscreen = null;
public com.lorlaro.ipos5p.atvlapbukubesar _generalledgerpage = null;
public com.lorlaro.ipos5p.maccutils _accutils = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalae _akundaftarjurnalaeactivity = null;
public com.lorlaro.ipos5p.atvmasteritemae _itemaepage = null;
public com.lorlaro.ipos5p.imagedownloader _imagedownloader = null;
public com.lorlaro.ipos5p.atvlaphutangjt _laphutangjtactivity = null;
public com.lorlaro.ipos5p.atvbelipesanan _belipesananactivity = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalsub _akundaftarjurnalsubactivity = null;
public com.lorlaro.ipos5p.atvmastersupplierae _mastersupplieraeactivity = null;
public com.lorlaro.ipos5p.atvbayarhutang _bayarhutangactivity = null;
public com.lorlaro.ipos5p.atvlaplabarugi _laplabarugiactivity = null;
public com.lorlaro.ipos5p.atvakundaftarjurnal _akundaftarjurnalactivity = null;
public com.lorlaro.ipos5p.starter _starterservice = null;
public com.lorlaro.ipos5p.atvmastersalesae _mastersalesaeactivity = null;
public com.lorlaro.ipos5p.atvmastersupplier _mastersupplieractivity = null;
public com.lorlaro.ipos5p.atvmastersales _mastersalesactivity = null;
public com.lorlaro.ipos5p.atvmastermerek _mastermerekactivity = null;
public com.lorlaro.ipos5p.atvopnameitem _opnameitemactivity = null;
public com.lorlaro.ipos5p.atvjualretur _jualreturactivity = null;
public com.lorlaro.ipos5p.atvnotificationae _notificationaeactivity = null;
public com.lorlaro.ipos5p.atvbyrpiutangae _byrpiutangaeactivity = null;
public com.lorlaro.ipos5p.atvlaphutangbayar _laphutangbayaractivity = null;
public com.lorlaro.ipos5p.atvloginketoko _loginketokoactivity = null;
public com.lorlaro.ipos5p.atvakundataperkiraan _akundataperkiraanactivity = null;
public com.lorlaro.ipos5p.atvmasterjenisae _masterjenisaeactivity = null;
public com.lorlaro.ipos5p.atvlapjualharianchart _lapjualharianchartactivity = null;
public com.lorlaro.ipos5p.atvlaplabarugiperbulanchart _laplabarugiperbulanchartactivity = null;
public com.lorlaro.ipos5p.atvlappiutangedar _lappiutangedaractivity = null;
public com.lorlaro.ipos5p.dateutils _dateutils = null;
public com.lorlaro.ipos5p.atvakunkastransfer _akunkastransferactivity = null;
public com.lorlaro.ipos5p.mdeviceinfo _deviceinfo = null;
public com.lorlaro.ipos5p.atvlaplabarugiytd _laplabarugiytdactivity = null;
public com.lorlaro.ipos5p.mdata _datamodule = null;
public com.lorlaro.ipos5p.atvakunkastransferae _akunkastransferaeactivity = null;
public com.lorlaro.ipos5p.atvlaphutangedar _laphutangedaractivity = null;
public com.lorlaro.ipos5p.atvlapbeli _lapbeliactivity = null;
public com.lorlaro.ipos5p.atvbyrpiutang _byrpiutangactivity = null;
public com.lorlaro.ipos5p.atvakunkasmasuk _akunkasmasukactivity = null;
public com.lorlaro.ipos5p.atvmastersatuanae _mastersatuanaeactivity = null;
public com.lorlaro.ipos5p.atvmasteritemreturbeli _masteritemreturbeliactivity = null;
public com.lorlaro.ipos5p.atvlapjualharian _lapjualharianactivity = null;
public com.lorlaro.ipos5p.atvlapjual _salesreportactivity = null;
public com.lorlaro.ipos5p.atvinfoabout _infoaboutactivity = null;
public com.lorlaro.ipos5p.statemanager _statemanager = null;
public com.lorlaro.ipos5p.mdimension _dimensionmodule = null;
public com.lorlaro.ipos5p.atvmastermerekae _mastermerekaeactivity = null;
public com.lorlaro.ipos5p.atvlapjualbulananchart _lapjualbulananchartactivity = null;
public com.lorlaro.ipos5p.atvlaplabarugichart _laplabarugichartactivity = null;
public com.lorlaro.ipos5p.atvakundataperkiraanae _akundataperkiraanaeactivity = null;
public com.lorlaro.ipos5p.atvakunkaskeluarae _akunkaskeluaraeactivity = null;
public com.lorlaro.ipos5p.atvmasterjenis _masterjenisactivity = null;
public com.lorlaro.ipos5p.atvlappiutangjt _lappiutangjtactivity = null;
public com.lorlaro.ipos5p.atvlapjualitemterbaikchart _bestsellingitemchartpage = null;
/**
 * Null means not looked up yet. After the first key event it caches whether an activity_keypress
 * sub exists, so later key events skip the lookup.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;

/**
 * Runs the main module's process globals through reflection. Any failure, such as the method being
 * absent, is rethrown as RuntimeException and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
    
    /**
     * Creation is split in two steps: this method installs an empty BALayout, and the user-level
     * create and resume events only fire later from afterFirstLayout, once the layout has a size.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process builds processBA, registers this class's subs and
		// records the display density for BALayout scaling. Later instances skip all of this.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvopnameitemae");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A still-alive older instance that was paused but not finished is closed, so that
			// only one copy of this screen stays open.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvopnameitemae).");
				p.finish();
			}
		}
        // Marked as paused until afterFirstLayout raises activity_resume, so the runtime treats
        // the activity as paused while its views do not exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
        // Drops the shared reference to the previous instance's activity BA. afterFirstLayout
        // installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The first layout pass is polled for, with a 5 ms delay, only when startFromActivity
        // returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Re-posts itself every 5 ms until the layout has a non-zero width. It then pins the layout
     * params to the measured size and runs afterFirstLayout once. It exits early if a layout
     * already happened or no instance is current.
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
            // Fixes the layout to its measured size, so later changes in content do not resize the
            // root that the loaded layouts were sized against.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Builds the activity BA and ActivityWrapper, then raises globals, activity_create and
     * activity_resume in that order. The identity checks stop an instance that has been replaced
     * from raising events.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvopnameitemae");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter, so views created for this instance are numbered from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised on first start and CREATE is handed the runtime
        // objects, and the wrapper is then re-initialised for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvopnameitemae", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then activity globals are set up before activity_create is raised,
        // so _globals has created the view wrapper fields that _activity_create uses.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvopnameitemae) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have caused another instance to become current. In that case this
		// one does not mark itself resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvopnameitemae) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invalidates the options menu through reflection, so onCreateOptionsMenu runs again now
        // that the event subs and menu items exist. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Creates the list on the first item added. onCreateOptionsMenu returns false while the list
	 * is still null.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Turns on the action-bar home button, through reflection, only when an
	 * activity_actionbarhomeclick sub exists. A hook that returns true replaces the default menu
	 * building. Otherwise each collected item becomes a menu entry.
	 */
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
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
					    // Only items flagged addToBar are asked to show on the action bar. On
					    // older SDK levels every item stays in the overflow menu.
					    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the runtime's culture, so a click raises
			// "<eventname>_click" as the lowercase sub name.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     // The id checked here is routed to activity_actionbarhomeclick, whose handler below finishes
     // the screen. All other items fall through to the default handling.
     if (item.getItemId() == 16908332) {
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
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Focus changes are forwarded only when a matching sub exists, which avoids raising events
     * that no handler would receive.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored event from the UI thread, with the item title as sender, and always
	 * reports the click as consumed.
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
     * Returned as the callback target to the item master page and the network jobs, and used as
     * the target class for CallSubDelayed and StartActivity calls.
     */
    public static Class<?> getObject() {
		return atvopnameitemae.class;
	}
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
	 * Carries the key code into a posted Runnable, so the Back key can be handled after onKeyDown
	 * has returned.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result for Back
		 * finishes the activity, and a false result for any other key lets the default handling
		 * run.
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
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvopnameitemae) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
	    processBA.setActivityPaused(true);
        mostCurrent = null;
		// Only an instance that is not finishing is kept in previousOne, so that a later onCreate
		// can finish it.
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
     * Holds the activity weakly and does nothing if, by the time the message runs, the instance
     * has been paused or replaced. This stops a stale resume event from reaching a newer instance.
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
            BA.LogInfo("** Activity (atvopnameitemae) Resume **");
		    if (mostCurrent != null)
    		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);    		
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission with a boolean granted flag. A grant
     * result of 0 is the platform's granted value.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Fired by the action-bar up button, which _activity_create enables with setShowUpIndicator.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds the form once per creation. It loads the "atvae" shell, makes the toolbar the action bar,
 * and loads "atvitemopname" into the scroll view panel, sized to _pnlform's height so the whole
 * form scrolls.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("atvae",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Opname"));
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
mostCurrent._scrview.getPanel().LoadLayout("atvitemopname",mostCurrent.activityBA);
mostCurrent._scrview.getPanel().setHeight(mostCurrent._pnlform.getHeight());
// the book, physical and difference fields share the left half of the form
mostCurrent._label3.setWidth((int) (mostCurrent._pnlform.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// The quantity fields and labels take label3's width. For a panel 720 px wide at density 2,
// DipToCurrent(10) is 20, so each field is 360 - 20 = 340 px wide.
mostCurrent._tbuku.setWidth(mostCurrent._label3.getWidth());
mostCurrent._label4.setWidth(mostCurrent._label3.getWidth());
mostCurrent._tfisik.setWidth(mostCurrent._label3.getWidth());
mostCurrent._tselisih.setWidth(mostCurrent._label3.getWidth());
// The unit label starts 10 dip right of the centre and ends 15 dip before the right edge. With a
// panel 720 px wide at density 2 it sits at 380 px and is 720 - 380 - 30 = 310 px wide.
mostCurrent._lsatuan.setLeft((int) (mostCurrent._pnlform.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lsatuan.setWidth((int) (mostCurrent._pnlform.getWidth()-mostCurrent._lsatuan.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
// Only _tfisik can be edited. _tbuku is filled from the server and _tselisih is computed by
// _calculatedifference.
mostCurrent._tbuku.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tselisih.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The same image name is passed for both button states, so the date and search buttons look the
// same when pressed.
mostCurrent._mutils._setbuttonimages(mostCurrent.activityBA,mostCurrent._bttanggal,"calendar_c_pur","calendar_c_pur");
mostCurrent._mutils._setbuttonimages(mostCurrent.activityBA,mostCurrent._btcarikode,"search_c_ora","search_c_ora");
// Runs last, because it writes to _ttanggal and the three number fields, which exist only once the
// layouts above are loaded.
_resetform();
return "";
}
/**
 * Rebuilds the toolbar menu from scratch each time it is called. Save is always shown on the bar
 * with its icon, while the clear entry has no icon, and the ids are the ones
 * _toolbar_menuitemclick checks.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _mac = null;
_menu.Clear();
_mac = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_mac = _menu.Add2(_menu_item_save,(int) (5),BA.ObjectToCharSequence("Simpan"),mostCurrent.xmlLayoutBuilder.GetDrawable("save_w"));
_mac.setShowAsAction(_mac.SHOW_AS_ACTION_ALWAYS);
_menu.Add(_menu_item_clean,(int) (3),BA.ObjectToCharSequence("Batal/Bersihkan"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btcariakun_click() throws Exception{
return "";
}
/**
 * Sets static fields on the item master page before starting it: search mode, a title, three
 * item-type flags turned on and two turned off, and this class as the callback target. A selection
 * comes back as "sc_item" in _getresult.
 */
public static String  _btcarikode_click() throws Exception{
mostCurrent._itemmasterpage._title_activity = "Pilih Kode Item...";
mostCurrent._itemmasterpage._search_modul = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._itemmasterpage._t_barang = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._itemmasterpage._t_noninven = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._itemmasterpage._t_rakitan = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._itemmasterpage._t_jasa = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._itemmasterpage._t_biaya = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._itemmasterpage._callbacktarget = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._itemmasterpage.getObject());
return "";
}
/**
 * Opens a date dialog preset to today. Only the positive response changes anything; cancelling
 * keeps the current date and leaves the stock values as they are.
 */
public static String  _bttanggal_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _datedialog = null;
int _ret = 0;
_datedialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_datedialog.setYear(DateTime.GetYear(DateTime.getNow()));
_datedialog.setMonth(DateTime.GetMonth(DateTime.getNow()));
_datedialog.setDayOfMonth(DateTime.GetDayOfMonth(DateTime.getNow()));
_ret = _datedialog.Show("Set the required date","Date Selection".toUpperCase(),"Ok","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
DateTime.setDateFormat("dd/MM/yyyy");
// keep the time of day captured when the form was reset
mostCurrent._tanggaltext = BA.NumberToString(mostCurrent._dateutils.toTicks(mostCurrent.activityBA,_datedialog.getYear(),_datedialog.getMonth(),_datedialog.getDayOfMonth(),(int) (_hour),(int) (_minute),(int) (_second)));
// _tanggaltext is parsed back from the string it was just written as, so the shown date and the
// date later sent to the server come from the same value.
mostCurrent._ttanggal.setText(BA.ObjectToCharSequence(mostCurrent._mutils._formatdate(mostCurrent.activityBA,(long)(Double.parseDouble(mostCurrent._tanggaltext)))));
// The stock is re-read for the newly chosen date only once an item has been picked.
if (!mostCurrent._kodeitem.equals("")) { 
_readstokakhir(mostCurrent._kodeitem);
 };
 };
return "";
}
/**
 * Captures the current moment once and derives the shown date and the hour, minute and second from
 * that same value, so all of them agree. The three quantities go back to 0, while the selected
 * item code and unit are left unchanged.
 */
public static String  _resetform() throws Exception{
mostCurrent._tanggaltext = BA.NumberToString(DateTime.getNow());
mostCurrent._ttanggal.setText(BA.ObjectToCharSequence(mostCurrent._mutils._formatdate(mostCurrent.activityBA,(long)(Double.parseDouble(mostCurrent._tanggaltext)))));
// Ticks from getNow are far below 2^53, so the round trip through the string and a double is
// exact.
_hour = DateTime.GetHour((long)(Double.parseDouble(mostCurrent._tanggaltext)));
_minute = DateTime.GetMinute((long)(Double.parseDouble(mostCurrent._tanggaltext)));
_second = DateTime.GetSecond((long)(Double.parseDouble(mostCurrent._tanggaltext)));
mostCurrent._tbuku.setValue((double) (0));
mostCurrent._tfisik.setValue((double) (0));
mostCurrent._tselisih.setValue((double) (0));
return "";
}
/**
 * Dispatches a selection returned from a picker by its type string. "sc_kodeakundp" is accepted
 * and ignored, and "sc_item" loads the item. Any other type matches no case and does nothing.
 */
public static String  _getresult(String _stype,Object _selected) throws Exception{
com.lorlaro.ipos5p.miposutils._tdataitem _itm = null;
switch (BA.switchObjectToInt(_stype,"sc_kodeakundp","sc_item")) {
case 0: {
 break; }
case 1: {
// The selected object must be a _tdataitem, otherwise the cast throws. The field shows "[code]
// name", while only the code and the type are kept for the save.
_itm = (com.lorlaro.ipos5p.miposutils._tdataitem)(_selected);
mostCurrent._tkodeitem.setText(BA.ObjectToCharSequence("["+_itm.kodeitem+"] "+_itm.namaitem));
mostCurrent._kodeitem = _itm.kodeitem;
mostCurrent._tipeitem = _itm.tipeitem;
// Starts the network chain: the unit response then calls _readstokakhir, so the stock values are
// filled only after the unit has arrived.
_readsatuan(_itm.kodeitem);
 break; }
}
;
return "";
}
/**
 * Runs on every creation through initializeGlobals, before activity_create. It gives the menu ids
 * their values, creates fresh view wrappers and clears the per-item state, so a recreated screen
 * starts with no item.
 */
public static String  _globals() throws Exception{
_menu_item_save = 1;
_menu_item_clean = 2;
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent.actionBar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent.xmlLayoutBuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._scrview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._tanggaltext = "";
mostCurrent._itemname = "";
mostCurrent._kodeitem = "";
mostCurrent._satuan = "";
mostCurrent._tipeitem = "";
_hargapokok = 0;
_hour = 0L;
_minute = 0L;
_second = 0L;
mostCurrent._ttanggal = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tkodeitem = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tbuku = new com.lorlaro.ipos5p.cimknumberedit();
mostCurrent._tfisik = new com.lorlaro.ipos5p.cimknumberedit();
mostCurrent._tselisih = new com.lorlaro.ipos5p.cimknumberedit();
mostCurrent._pnlform = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lsatuan = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bttanggal = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btcarikode = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Computes the difference as physical minus book. For book 12 and physical 10 it shows -2; for
 * book 5 and physical 8 it shows 3.
 */
public static String  _calculatedifference() throws Exception{
double _buku = 0;
double _fisik = 0;
double _selisih = 0;
_buku = mostCurrent._tbuku.getValue();
_fisik = mostCurrent._tfisik.getValue();
_selisih = _fisik-_buku;
mostCurrent._tselisih.setValue(_selisih);
return "";
}
/**
 * Every NetCom reply first hides the progress dialog, then is dispatched by job name. A reply that
 * is an error response, or not a valid response, changes no fields.
 */
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._jobname.equals("SaveItem")) { 
// An error reply to a save returns at once, so the screen stays open with its values for another
// try.
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) { 
if (true) return "";};
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Simpan Berhasil"),BA.ObjectToCharSequence(mostCurrent._appconfig._app_name),mostCurrent.activityBA);
// The list activity's SaveOK is called delayed, and then this screen finishes, so the list can
// refresh once it is in front again.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._opnameitemactivity.getObject()),"SaveOK");
mostCurrent._activity.Finish();
 };
 }else if(_job._jobname.equals("ReadSatuan")) { 
// The two read replies are only parsed when they are not an error and also pass the validity
// check.
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) { 
 }else {
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_parsesatuan(_job._responsetext);
 };
 };
 }else if(_job._jobname.equals("ReadStokAkhir")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) { 
 }else {
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_parsestok(_job._responsetext);
 };
 };
 };
return "";
}
/**
 * Process-level state: it sets the save mode back to 0 and clears _keynumber_old.
 */
public static String  _process_globals() throws Exception{
_mode = (int) (0);
_keynumber_old = "";
return "";
}
/**
 * Asks the server for the units of one item. The endpoint name is encrypted, the token read from
 * the local database is URL-encoded, and the JSON form is encrypted according to the app type. The
 * reply arrives in _netcom_jobdone under the name "ReadSatuan".
 */
public static String  _readsatuan(String _kode) throws Exception{
com.lorlaro.ipos5p.clocaldatabase _lc = null;
com.lorlaro.ipos5p.httpjob _job = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _ls = "";
String _eurl = "";
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
String _jsonparam = "";
com.lorlaro.ipos5p.cimknetcommjob _jobn = null;
_lc = new com.lorlaro.ipos5p.clocaldatabase();
_lc._initialize(processBA,mostCurrent._main._sqldb);
_job = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_job._initialize(processBA,"ReadSatuan",getObject());
_eurl = mostCurrent._securitymodule.encryptActivationUrlSafe(mostCurrent.activityBA,"listitemsatuan");
_ls = _su.EncodeUrl(_lc._getmtkn(),"UTF8");
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(processBA);
// The request body is a "FormParam" array holding one map with the item code.
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("kodeitem",_kode);
_jb._appendprettyjson();
_jb._closearray();
_jsonparam = _jb._getjsonoutput();
// AppType is stored as text, so it is compared with the numeric type constants converted to
// strings. A type that matches neither sends the JSON without encryption.
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_jsonparam = mostCurrent._securitymodule.encryptDataUrlSafe(mostCurrent.activityBA,_jsonparam);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_jsonparam = mostCurrent._securitymodule.encryptWithKey(mostCurrent.activityBA,_jsonparam,mostCurrent._securitymodule._key_data_req);
 };
_jobn = new com.lorlaro.ipos5p.cimknetcommjob();
_jobn._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,getObject());
// The job name given here is the one _netcom_jobdone dispatches on, so the two strings must stay
// the same.
_jobn._sendrequest(mostCurrent._appconfig._srv_host,"ReadSatuan",_eurl,_jsonparam,_ls);
return "";
}
/**
 * Same request pattern as _readsatuan, but against the stock endpoint and with the selected date
 * as "tglakhir". The book stock it returns is therefore the stock as of the chosen date.
 */
public static String  _readstokakhir(String _kode) throws Exception{
com.lorlaro.ipos5p.clocaldatabase _lc = null;
com.lorlaro.ipos5p.httpjob _job = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _ls = "";
String _eurl = "";
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
String _jsonparam = "";
com.lorlaro.ipos5p.cimknetcommjob _jobn = null;
_lc = new com.lorlaro.ipos5p.clocaldatabase();
_lc._initialize(processBA,mostCurrent._main._sqldb);
_job = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_job._initialize(processBA,"ReadStokAkhir",getObject());
_eurl = mostCurrent._securitymodule.encryptActivationUrlSafe(mostCurrent.activityBA,"liststokperiode");
_ls = _su.EncodeUrl(_lc._getmtkn(),"UTF8");
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("kodeitem",_kode);
// The date is taken from _tanggaltext at send time, so a date picked in _bttanggal_click before
// this runs is the one used.
_jb._putvalue("tglakhir",mostCurrent._mutils._formatdbdate(mostCurrent.activityBA,(long)(Double.parseDouble(mostCurrent._tanggaltext))));
_jb._appendprettyjson();
_jb._closearray();
_jsonparam = _jb._getjsonoutput();
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_jsonparam = mostCurrent._securitymodule.encryptDataUrlSafe(mostCurrent.activityBA,_jsonparam);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_jsonparam = mostCurrent._securitymodule.encryptWithKey(mostCurrent.activityBA,_jsonparam,mostCurrent._securitymodule._key_data_req);
 };
_jobn = new com.lorlaro.ipos5p.cimknetcommjob();
_jobn._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,getObject());
_jobn._sendrequest(mostCurrent._appconfig._srv_host,"ReadStokAkhir",_eurl,_jsonparam,_ls);
return "";
}
/**
 * Sends the count for the selected item. The check looks at the item field's text rather than
 * _kodeitem; when it is blank, a toast is shown and nothing is sent.
 */
public static String  _saveitem() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _lc = null;
com.lorlaro.ipos5p.httpjob _job = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _ls = "";
String _eurl = "";
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
anywheresoftware.b4a.phone.Phone _p = null;
String _compname = "";
String _jsonparam = "";
com.lorlaro.ipos5p.cimknetcommjob _jobn = null;
_lc = new com.lorlaro.ipos5p.clocaldatabase();
_lc._initialize(processBA,mostCurrent._main._sqldb);
_job = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_p = new anywheresoftware.b4a.phone.Phone();
// device identifier sent along with the saved record
_compname = "MOB-"+_p.getModel()+"-"+_p.GetSettings("android_id");
if (mostCurrent._tkodeitem.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Kode Item Harus diisi"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_job._initialize(processBA,"SaveItem",getObject());
_eurl = mostCurrent._securitymodule.encryptActivationUrlSafe(mostCurrent.activityBA,"saveitemopname");
_ls = _su.EncodeUrl(_lc._getmtkn(),"UTF8");
// The payload is built only when _mode equals _mode_simpan_tambah. The mode value itself is sent
// as "modeform" in the FormParam array.
switch (BA.switchObjectToInt(_mode,mostCurrent._mutils._mode_simpan_tambah)) {
case 0: {
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("modeform",mostCurrent._mutils._mode_simpan_tambah);
_jb._appendprettyjson();
// The record is in a second array, "ItemOpname", after the FormParam array. It holds the date,
// item, unit, all three quantities, unit cost, item type and the device name.
_jb._startnextarray("ItemOpname");
_jb._initjsonmap();
_jb._putvalue("tanggal",mostCurrent._mutils._formatdbdate(mostCurrent.activityBA,(long)(Double.parseDouble(mostCurrent._tanggaltext))));
_jb._putvalue("kodeitem",mostCurrent._kodeitem);
_jb._putvalue("satuan",mostCurrent._satuan);
_jb._putvalue("jmlbuku",mostCurrent._tbuku.getValue());
_jb._putvalue("jmlfisik",mostCurrent._tfisik.getValue());
_jb._putvalue("jmlselisih",mostCurrent._tselisih.getValue());
// _hargapokok and _satuan are sent as _parsesatuan last set them. If no row of tipe "D" came back,
// they keep their earlier values.
_jb._putvalue("hargapokok",_hargapokok);
_jb._putvalue("tipe",mostCurrent._tipeitem);
_jb._putvalue("compname",_compname);
_jb._appendprettyjson();
_jb._closearray();
_jsonparam = _jb._getjsonoutput();
 break; }
}
;
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_jsonparam = mostCurrent._securitymodule.encryptDataUrlSafe(mostCurrent.activityBA,_jsonparam);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_jsonparam = mostCurrent._securitymodule.encryptWithKey(mostCurrent.activityBA,_jsonparam,mostCurrent._securitymodule._key_data_req);
 };
_jobn = new com.lorlaro.ipos5p.cimknetcommjob();
_jobn._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,getObject());
// The save reply comes back to _netcom_jobdone under "SaveItem", which finishes the screen on
// success.
_jobn._sendrequest(mostCurrent._appconfig._srv_host,"SaveItem",_eurl,_jsonparam,_ls);
 };
return "";
}
public static String  _parsesatuan(String _jobstring) throws Exception{
String _deccmp = "";
String _tout = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _ls = null;
anywheresoftware.b4a.objects.collections.Map _m1 = null;
int _i = 0;
String _snama = "";
double _shargapokok = 0;
// the response payload starts after a 4-character prefix
_deccmp = _jobstring.substring((int) (4));
// When the app type is neither local nor cloud, the text after the prefix is parsed as is, without
// decryption.
_tout = _deccmp;
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_tout = mostCurrent._securitymodule.decryptDataUrlSafe(mostCurrent.activityBA,_deccmp);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_tout = mostCurrent._securitymodule.decryptWithKey(mostCurrent.activityBA,_deccmp,mostCurrent._securitymodule._key_data_req);
 };
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_tout);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _jp.NextObject();
_ls = new anywheresoftware.b4a.objects.collections.List();
// The rows are read from the "tbl_satuan" key of the top-level JSON object.
_ls.setObject((java.util.List)(_m.Get((Object)("tbl_satuan"))));
_m1 = new anywheresoftware.b4a.objects.collections.Map();
{
final int step12 = 1;
final int limit12 = (int) (_ls.getSize()-1);
// Runs from 0 to size - 1. An empty list gives a limit of -1, so the body never runs and the unit
// fields keep their earlier values.
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
_m1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_ls.Get(_i)));
_snama = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m1.Get((Object)("satuan")));
_shargapokok = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m1.Get((Object)("hargapokok")));
String _stipe = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m1.Get((Object)("tipe")));
// only the unit of type "D" is used for the form
if (_stipe.equals("D")) { 
// When several rows have tipe "D", the last one in the list sets the unit, the label and the cost.
mostCurrent._satuan = _snama;
mostCurrent._lsatuan.setText(BA.ObjectToCharSequence(_snama));
_hargapokok = _shargapokok;
 };
 }
};
// Reads the stock only after the unit reply has been parsed, which keeps the unit and the stock
// values for the item in step.
_readstokakhir(mostCurrent._kodeitem);
return "";
}
/**
 * Decrypts and parses the stock reply in the same way as _parsesatuan, reading rows from
 * "tbl_stoka".
 */
public static String  _parsestok(String _jobstring) throws Exception{
String _deccmp = "";
String _tout = "";
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _ls = null;
anywheresoftware.b4a.objects.collections.Map _m1 = null;
int _i = 0;
String _akhir = "";
_deccmp = _jobstring.substring((int) (4));
_tout = _deccmp;
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_tout = mostCurrent._securitymodule.decryptDataUrlSafe(mostCurrent.activityBA,_deccmp);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_tout = mostCurrent._securitymodule.decryptWithKey(mostCurrent.activityBA,_deccmp,mostCurrent._securitymodule._key_data_req);
 };
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_tout);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _jp.NextObject();
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls.setObject((java.util.List)(_m.Get((Object)("tbl_stoka"))));
_m1 = new anywheresoftware.b4a.objects.collections.Map();
{
final int step12 = 1;
final int limit12 = (int) (_ls.getSize()-1);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
_m1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_ls.Get(_i)));
_akhir = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m1.Get((Object)("akhir")));
// Each row's "akhir" value is written to both _tbuku and _tfisik, so the physical count starts
// equal to the book count. With several rows the last one wins; with none, both keep their values.
mostCurrent._tbuku.setValue(mostCurrent._mutils._todouble(mostCurrent.activityBA,_akhir));
mostCurrent._tfisik.setValue(mostCurrent._mutils._todouble(mostCurrent.activityBA,_akhir));
 }
};
return "";
}
/**
 * Recomputes _tselisih on every text change of _tfisik, so the difference follows what is typed.
 */
public static String  _tfisik_textchanged() throws Exception{
_calculatedifference();
return "";
}
/**
 * Matches the menu item by the ids from _globals. Save starts _saveitem, and the clear item
 * finishes the screen without saving.
 */
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _menuitem) throws Exception{
if (_menuitem.getId()==_menu_item_save) { 
_saveitem();
 }else if(_menuitem.getId()==_menu_item_clean) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Wraps the platform menu so the activity_createmenu sub can build it. It returns false when that
 * sub does not exist.
 */
public boolean _onCreateOptionsMenu(Menu menu )
{
 if (processBA.subExists("activity_createmenu"))
 {
 processBA.raiseEvent2(null,true, "activity_createmenu",false,
 new de.amberhome.objects.appcompat.ACMenuWrapper(menu));
 return true;
 }
 else
return false;
}
}
