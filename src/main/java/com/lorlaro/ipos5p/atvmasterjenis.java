/*
 * Shows a paged, searchable list of item-type records ("jenis") that are fetched from a server,
 * and lets the user add, edit or delete them. The Android lifecycle callbacks run the list through
 * the anywheresoftware.b4a runtime. onCreate builds the process-wide BA and waits for the first
 * layout. afterFirstLayout then runs _globals and raises activity_create, which configures the
 * toolbar and calls _loaddata. _loaddata and _confirmdelete each build a JSON request, encrypt it
 * according to the app type and send it as a named job. _netcom_jobdone sends each reply to the
 * search or delete parser by job name. Static fields hold the shared state: page index, keyword,
 * checked-row count and menu-presence flags. The checkbox handler and _loaddata keep this state
 * matched to the items currently in the toolbar menu.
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

public class atvmasterjenis extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance that was most recently created or resumed. onPause sets it to null. The static
	 * event subs below reach every view through this field, so they act on whichever instance is
	 * current.
	 */
	public static atvmasterjenis mostCurrent;
	/**
	 * Set to false in onCreate and to true by WaitForLayout once the layout has a real width. This
	 * stops the polling and makes afterFirstLayout run once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. It is passed to
	 * activity_create as FirstTime and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * The process-wide BA, created once in onCreate when it is still null and kept across later
	 * instances. Events, hooks and pause state all go through it.
	 */
	public static BA processBA;
	/**
	 * The per-instance BA. It is created only in afterFirstLayout, so it stays null while onCreate
	 * waits for layout, and onResume checks for that.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real Menu entries in onCreateOptionsMenu. It stays
     * null when nothing was added, and the menu callback then returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A weak reference to an instance that paused without finishing. A later onCreate finishes it,
     * so only one live instance of this screen remains.
     */
    public static WeakReference<Activity> previousOne;

public Common __c = null;
public com.lorlaro.ipos5p.ccustomlistview _lstdata = null;
public IconButtonWrapper _butprev = null;
public IconButtonWrapper _butnext = null;
public PanelWrapper _pnlnav = null;
public LabelWrapper _lblnavinfo = null;
public PanelWrapper _pnlnavblok = null;
/**
 * Code below reads configuration and helpers through these module fields: _appconfig for host,
 * locale, page size and app type, _msecurity for encryption, _mutils for response checks and save
 * modes, and _main for the local database.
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
public com.lorlaro.ipos5p.atvbyrpiutangae _byrpiutangae = null;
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
public com.lorlaro.ipos5p.atvlappiutangjt _atvlappiutangjt = null;
public com.lorlaro.ipos5p.atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;
/**
 * Zero-based page index. It is sent as CurrPage and replaced by the CurrPage that the server
 * reports back.
 */
public static int _currentpage = 0;
/**
 * Search filter sent with every list request. After each search reply it is replaced by the
 * server's Filter value.
 */
public static String _keyword = "";
/**
 * Menu item ids, set in _globals to 1 (search), 2 (scan), 3 (show all), 4 (edit), 5 (new) and 8
 * (delete). The same ids are used to add items, to remove them and to dispatch clicks in
 * _toolbar_menuitemclick.
 */
public static int _menu_jenis_search = 0;
public static int _menu_jenis_scan = 0;
public static int _menu_jenis_showall = 0;
public static int _menu_jenis_edit = 0;
public static int _menu_jenis_new = 0;
public static int _menu_jenis_del = 0;
/**
 * These flags record whether the Delete and Search items are currently in the toolbar menu. This
 * stops the code from adding a second copy.
 */
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
/**
 * Number of checked rows. The checkbox handler counts it up and down, and _loaddata and
 * _confirmdelete reset it to 0.
 */
public static int _selectedcount = 0;
public ABZxing _barcodescanner = null;
public AHNumeric _numeric = null;
public ACActionBar _actionbar = null;
public ACToolbarDarkWrapper _toolbar = null;
public ACSearchViewWrapper _searchview = null;
public ACMenuItemWrapper _menuitemsearch = null;
public XmlLayoutBuilder _layoutbuilder = null;

/**
 * Calls initializeProcessGlobals on the package's main class through reflection. Any failure, such
 * as the class or method not being found, is rethrown unchecked and stops the activity.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult event per permission, carrying the permission name and
    // whether it was granted. A grant result of 0 is Android's PERMISSION_GRANTED.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}
@Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
	// A registered hook can consume the key before any event is raised.
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	// Whether activity_keypress exists is looked up on the first key press only and cached in
	// onKeySubExist.
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
        // On API 18 and above, Back is consumed at once and handled later on the main handler. The
        // keypress event and a possible finish() therefore run after this callback has returned.
        if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
            Build.VERSION.SDK_INT >= 18) {
            HandleKeyDelayed hke = new HandleKeyDelayed();
            hke.kc = keyCode;
            BA.handler.post(hke);
            return true;
        }
        else {
            // Other keys are handled synchronously. When the event declines them, they fall
            // through to the default handling.
            boolean res = new HandleKeyDelayed().runDirectly(keyCode);
            if (res)
                return true;
        }
	}
	return super.onKeyDown(keyCode, event);
}
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
    if (onKeyUpSubExist == null)
        onKeyUpSubExist = processBA.subExists("activity_keyup");
    if (onKeyUpSubExist) {
        // A null result, or true, from activity_keyup counts as consumed. Only an explicit false
        // passes the key on to the superclass.
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        if (res == null || res == true)
            return true;
        
    }
    return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// Replaces the stored intent, so that later getIntent calls see the newest one.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
@Override 
public void onPause() {
	super.onPause();
    if (_activity == null)
        return;
    // A paused instance that is no longer mostCurrent raises no events, because a newer instance
    // already owns the shared state.
    if (this != mostCurrent)
		return;
	Msgbox.dismiss(true);
    BA.LogInfo("** Activity (atvmasterjenis) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    // activity_pause receives isFinishing() as UserClosed. After it runs, mostCurrent is cleared,
    // so static subs stop reaching this instance.
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    processBA.setActivityPaused(true);
    mostCurrent = null;
    // An instance paused without finishing is remembered. A new onCreate can then finish it.
    if (!activityBA.activity.isFinishing()) {
        previousOne = new WeakReference<Activity>(this);
    }
    Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}
@Override
public void onDestroy() {
    super.onDestroy();
	// Drops the reference, so that a later onCreate has no stale instance to finish.
	previousOne = null;
     processBA.runHook("ondestroy", this, null);
}
@Override
public void onResume() {
    super.onResume();
    // mostCurrent is set again before anything else, so that ResumeMessage and the static subs
    // find this instance.
    mostCurrent = (atvmasterjenis) this;
	Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        // Resume is posted rather than raised inline. On first creation, activityBA is still null,
        // and afterFirstLayout raises activity_resume itself.
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);    
    }
    processBA.runHook("onresume", this, null);
}
/**
 * Runs activity_resume later on the main handler. It holds the activity only weakly and does
 * nothing when that activity is no longer mostCurrent by then, for example because it paused
 * before the message ran.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        atvmasterjenis mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvmasterjenis) Resume **");
        // The check is repeated after setActivityPaused, so that the event is raised only for the
        // instance that is still current.
        if (mc != mostCurrent)
            return;
        processBA.raiseEvent(mc._activity, "activity_resume" , (Object[])null);
    }
}
 /**
  * Handles clicks on menu items built from B4AMenuItem. It raises "<eventName>_click" with the
  * item title as sender and always reports the click as handled.
  */
 private static class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
	// The result goes to processBA first. Hooks then see only the request and result codes, not
	// the data intent.
	processBA.onActivityResult(requestCode, resultCode, data);
	processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
private static void initializeGlobals() {
	// Raises the "globals" event. This reaches _globals, which recreates this instance's view
	// wrappers and resets the static list state.
	processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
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
       // The event is raised only when a matching sub exists, so screens without one pay no
       // dispatch cost.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Runs the activity_keypress event for one key code. It can run directly or be posted to the
	 * handler, with kc holding the code in the posted case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    		// A null or true event result means the key was handled. A false result on Back
    		// finishes the activity. Any other key returns false, so the system handles it.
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
     * Collects menu items before the options menu exists. The list is created lazily on the first
     * add.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
		    // The action-bar home button is enabled through reflection only when an
		    // activity_actionbarhomeclick sub exists. A failure is only printed, and the menu is
		    // still built.
		    if (processBA.subExists("activity_actionbarhomeclick")) {
			    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
				    getClass().getMethod("getActionBar").invoke(this), true);
		    }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation, and the collected B4AMenuItems are
        // then not added.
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
				        // The reflected setShowAsAction is called with 1, which is
				        // MenuItem.SHOW_AS_ACTION_IF_ROOM. Items flagged addToBar therefore go to
				        // the bar only when space allows.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
			    } catch (Exception e) {
				    e.printStackTrace();
			    }
            }
            // The event name is lowercased with BA.cul, so "_click" dispatch matches the
            // lowercased sub names.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	    }
			
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home/up button raises activity_actionbarhomeclick, which in this screen finishes the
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
    // Always returns true, so the menu is shown after any hook has adjusted it.
    return true;
    
 }

/**
 * Returns this class. StartActivity targets and network jobs use it to know which activity should
 * receive their events.
 */
public static Class<?> getObject() {
	return atvmasterjenis.class;
}
@SuppressWarnings("deprecation") 
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	mostCurrent = this;
	// The first creation in a process builds processBA, loads the event sub table for this class
	// and records the screen density for BALayout scaling.
	if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmasterjenis");
		processBA.loadHtSubs(this.getClass());
	    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	    BALayout.setDeviceScale(deviceScale);
        
	}
    else if (previousOne != null) {
		Activity p = previousOne.get();
		// Only an older, different instance that paused without finishing is closed. Finishing
		// this same instance would end the new screen.
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (atvmasterjenis).");
			p.finish();
		}
	}
    // Stays marked as paused until afterFirstLayout has created activityBA and raised create and
    // resume.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    // Clears the shared weak reference to the old activity BA, so nothing uses it while the new
    // one is not built yet.
    processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // Layout polling starts 5 ms later, but only when StarterHelper returns true. Otherwise the
    // helper keeps wl and is responsible for running it.
    if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		BA.handler.postDelayed(wl, 5);

}
/**
 * Polls every 5 ms until the root layout has a nonzero width. It then fixes the layout params to
 * the measured width and height and calls afterFirstLayout once. It stops early when the layout
 * pass already ran or no instance is current.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout || mostCurrent == null)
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
private void afterFirstLayout() {
    // A newer instance may have replaced this one while the layout was pending. In that case this
    // instance builds nothing.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmasterjenis");
    
	processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    // The view id counter restarts at 0 for each new activity layout.
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    // In shell mode the SHELL and CREATE events are raised first, and the activity wrapper is then
    // reinitialized for the shell.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvmasterjenis", processBA, activityBA, _activity, Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    // Process globals run first, then _globals. _globals must run before activity_create, because
    // activity_create uses the wrappers it creates.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (atvmasterjenis) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared only after activity_create has seen it. If this instance stopped
		// being current during create, resume is skipped.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvmasterjenis) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Invalidating the options menu rebuilds it now that the views exist, so the
				// toolbar items are created against a loaded layout.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

/**
 * Cached results of subExists for the key events. Null means the lookup has not been done yet.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
/**
 * The up/home button closes this list screen.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
BitmapDrawable _bd = null;
// Loads the list layout first. Every call below configures views in that layout through
// mostCurrent.
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
mostCurrent._numeric.Initialize2(mostCurrent._appconfig._app_locale);
mostCurrent._activity.setColor(Colors.White);
mostCurrent._lstdata._backgroundcolor = Colors.White;
mostCurrent._pnlnav.setColor(mostCurrent._appconfig._app_navpnl_color);
// The toolbar becomes the action bar before the search view and up indicator are set. "Search" is
// the event prefix for the search view, so query submits reach _search_querysubmitted.
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Jenis"));
mostCurrent._searchview.Initialize(mostCurrent.activityBA,"Search");
mostCurrent._searchview.setIconifiedByDefault(Common.True);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(Common.True);
mostCurrent._toolbar.InitMenuListener();
_bd = new BitmapDrawable();
// Each nav button gets its own BitmapDrawable, loaded from an asset icon. The button text is a
// single space, with a 3-pixel padding next to the icon.
_bd.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"next_24.png").getObject()));
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(Common.False,(android.graphics.drawable.Drawable)(_bd.getObject()));
_bd = new BitmapDrawable();
_bd.Initialize((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"prev_24.png").getObject()));
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(Common.False,(android.graphics.drawable.Drawable)(_bd.getObject()));
// Centers the navigation block horizontally: left = activity width / 2 − block width / 2. For a
// 720-pixel activity and a 300-pixel block, left = 360 − 150 = 210.
mostCurrent._pnlnavblok.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._pnlnavblok.getWidth()/(double)2)));
mostCurrent._lblnavinfo.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// The first page is requested right away with the keyword and page that _globals set to empty and
// 0.
_loaddata();
return "";
}
/**
 * Raises activity_createmenu with the Menu wrapped as an ACMenuWrapper. Returns false when no such
 * sub exists and true otherwise.
 */
public boolean _onCreateOptionsMenu(Menu menu) {
if (processBA.subExists("activity_createmenu")) {
processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
}
else {
return false;}
return true;
}
/**
 * Rebuilds the toolbar menu from scratch. It always adds Search, bound to the search view, then
 * New, always shown, then "Tampil Semua" (show all) with no icon. _menu_search_is_created is set
 * so _loaddata does not add Search again.
 */
public static String  _activity_createmenu(ACMenuWrapper _options_menu) throws Exception{
ACMenuItemWrapper _menuitem = null;
_options_menu.Clear();
_menuitem = new ACMenuItemWrapper();
mostCurrent._menuitemsearch = _options_menu.Add2(_menu_jenis_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._layoutbuilder.GetDrawable("search_w"));
mostCurrent._menuitemsearch.setSearchView(mostCurrent._searchview);
_menu_search_is_created = Common.True;
_menuitem = _options_menu.Add2(_menu_jenis_new,(int) (5),BA.ObjectToCharSequence("New"),mostCurrent._layoutbuilder.GetDrawable("new_w"));
_menuitem.setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
_menuitem = _options_menu.Add(_menu_jenis_showall,(int) (4),BA.ObjectToCharSequence("Tampil Semua"),(Bitmap)(Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * A scanned barcode becomes the search keyword. Paging restarts at the first page and the list
 * reloads. "BCScan" is the event prefix passed to ABGetBarcode.
 */
public static String  _bcscan_barcodefound(String _barcode,String _resultcode) throws Exception{
mostCurrent._keyword = _barcode;
_currentpage = (int) (0);
_loaddata();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
/**
 * Opens the barcode scanner. The result arrives at _bcscan_barcodefound or _bcscan_canceled.
 */
public static String  _butbarcode_click() throws Exception{
mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
/**
 * Only moves the page index and reloads. _processsearchresponse disables this button on the last
 * page and replaces the index with the page the server reports.
 */
public static String  _butnext_click() throws Exception{
_currentpage = (int) (_currentpage+1);
_loaddata();
return "";
}
/**
 * Mirrors _butnext_click. _processsearchresponse disables Prev on the first page.
 */
public static String  _butprev_click() throws Exception{
_currentpage = (int) (_currentpage-1);
_loaddata();
return "";
}
/**
 * Raised by every row checkbox, whose event name is set in _createrowpanel. It keeps
 * _selectedcount in step and swaps toolbar items to match. Exactly one checked row shows Edit and
 * Delete and hides Search. Two or more keep Delete and hide Edit. None restores Search and removes
 * Delete. Example: check A, giving 1 (Edit and Delete); check B, giving 2 (Edit removed); uncheck
 * B, giving 1 (Edit back); uncheck A, giving 0 (Search back, Delete gone).
 */
public static String  _checkbox_checkedchange(boolean _checked) throws Exception{
ACMenuItemWrapper _menuitem = null;
if (_checked==Common.True) { 
_selectedcount = (int) (_selectedcount+1);
 }else {
_selectedcount = (int) (_selectedcount-1);
 };
Common.LogImpl("2212140041","check = "+BA.NumberToString(_selectedcount),0);
// Edit makes sense only for a single selection. Any other count removes Edit, and the branch below
// decides whether Search may return.
if (_selectedcount==1) { 
_menuitem = new ACMenuItemWrapper();
_menuitem = mostCurrent._toolbar.getMenu().Add2(_menu_jenis_edit,(int) (8),BA.ObjectToCharSequence("Edit"),mostCurrent._layoutbuilder.GetDrawable("edit_w"));
_menuitem.setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_jenis_search);
_menu_search_is_created = Common.False;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_jenis_edit);
if (_selectedcount==0) { 
mostCurrent._menuitemsearch = mostCurrent._toolbar.getMenu().Add2(_menu_jenis_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._layoutbuilder.GetDrawable("search_w"));
mostCurrent._menuitemsearch.setSearchView(mostCurrent._searchview);
_menu_search_is_created = Common.True;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_jenis_search);
_menu_search_is_created = Common.False;
 };
 };
if (_selectedcount==1) { 
// The flag stops a second Delete item from being added when the count returns to 1 after having
// been 2.
if (_menu_del_is_created==Common.False) { 
_menuitem = new ACMenuItemWrapper();
_menuitem = mostCurrent._toolbar.getMenu().Add2(_menu_jenis_del,(int) (9),BA.ObjectToCharSequence("Delete"),mostCurrent._layoutbuilder.GetDrawable("delete_w"));
_menuitem.setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = Common.True;
 };
 }else if (_selectedcount==0) {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_jenis_del);
_menu_del_is_created = Common.False;
 };
return "";
}
/**
 * Builds one list row: a larger black title at top-left, a gray subtitle at bottom-left, a gray
 * right-aligned text at bottom-right and a checkbox at the right edge. All offsets are dip values
 * converted with DipToCurrent. Each label's height is panel height − 4 dip.
 */
public static PanelWrapper  _createrowpanel(String _judul1,String _judul2,String _judul3,int _panelwidth,int _panelheight) throws Exception{
PanelWrapper _rootpanel = null;
ACCheckBoxWrapper _check1 = null;
LabelWrapper _judul1lbl = null;
LabelWrapper _judul2lbl = null;
LabelWrapper _judul3lbl = null;
_rootpanel = new PanelWrapper();
_rootpanel.Initialize(mostCurrent.activityBA,"");
_rootpanel.setColor(Colors.White);
_check1 = new ACCheckBoxWrapper();
_check1.Initialize(mostCurrent.activityBA,"CheckBox");
_judul1lbl = new LabelWrapper();
_judul2lbl = new LabelWrapper();
_judul3lbl = new LabelWrapper();
_judul1lbl.Initialize(mostCurrent.activityBA,"");
_judul1lbl.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
_judul1lbl.setText(BA.ObjectToCharSequence(_judul1));
_judul1lbl.setTextSize(mostCurrent._mdimension._list_text_size_top);
_judul1lbl.setTextColor(Colors.Black);
_judul2lbl.Initialize(mostCurrent.activityBA,"");
_judul2lbl.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
_judul2lbl.setText(BA.ObjectToCharSequence(_judul2));
_judul2lbl.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_judul2lbl.setTextColor(Colors.Gray);
_judul3lbl.Initialize(mostCurrent.activityBA,"");
_judul3lbl.setGravity(Bit.Or(Gravity.TOP,Gravity.RIGHT));
_judul3lbl.setText(BA.ObjectToCharSequence(_judul3));
_judul3lbl.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_judul3lbl.setTextColor(Colors.Gray);
// With a 50-dip panel, the title starts 5 dip from the top and the two bottom labels start at 50 −
// 15 = 35 dip.
_rootpanel.AddView((android.view.View)(_judul1lbl.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (200)),(_panelheight-Common.DipToCurrent((int) (4))));
_rootpanel.AddView((android.view.View)(_judul2lbl.getObject()),Common.DipToCurrent((int) (10)),(_panelheight-Common.DipToCurrent((int) (15))),Common.DipToCurrent((int) (250)),(_panelheight-Common.DipToCurrent((int) (4))));
// The third label starts 150 dip from the right edge and is 85 dip wide, so it ends 65 dip before
// the edge, left of the checkbox.
_rootpanel.AddView((android.view.View)(_judul3lbl.getObject()),(_panelwidth-Common.DipToCurrent((int) (150))),(_panelheight-Common.DipToCurrent((int) (15))),Common.DipToCurrent((int) (85)),(_panelheight-Common.DipToCurrent((int) (4))));
// The checkbox starts 50 dip from the right edge and is 50 dip wide, so it ends at the right edge.
_rootpanel.AddView((android.view.View)(_check1.getObject()),(_panelwidth-Common.DipToCurrent((int) (50))),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (50)),(_panelheight-Common.DipToCurrent((int) (4))));
return _rootpanel;
}
/**
 * Asks for confirmation and, on any answer other than CANCEL, sends the checked codes to the
 * server for deletion. The reply is handled later in _processdeleteresponse through
 * _netcom_jobdone.
 */
public static String  _confirmdelete() throws Exception{
String _url = "";
List _itemdeletelist = null;
cjsonbuilder _jsondata = null;
String _jsonmessage = "";
String _devicename = "";
String _jsondocpost = "";
String _encurl = "";
StringUtils _su = null;
Phone _phonex = null;
clocaldatabase _lokal = null;
cimknetcommjob _job = null;
int _i = 0;
if (Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"),BA.ObjectToCharSequence(mostCurrent._appconfig._app_name),"Ya","Tidak","",(Bitmap)(Common.Null),mostCurrent.activityBA)!=DialogResponse.CANCEL) {
_itemdeletelist = new List();
// The checked items are the values stored with each row in _processsearchresponse, which are the
// jenis codes.
_itemdeletelist = mostCurrent._lstdata.getCheckedItems();
_lokal = new clocaldatabase();
_lokal._initialize(processBA,mostCurrent._main._sqldb);
_su = new StringUtils();
_phonex = new Phone();
// The device name sent with each deleted code has the form "MOB-<model>-<android_id>".
_devicename = "MOB-"+_phonex.getModel()+"-"+_phonex.GetSettings("android_id");
// The token from the local database is URL-encoded as UTF-8 and passed separately from the request
// body.
_encurl = _su.EncodeUrl(_lokal._getmtkn(),"UTF8");
_jsondata = new cjsonbuilder();
_jsondata._initialize(processBA);
// The body holds two arrays. FormParam carries the current keyword and page. DeleteList carries
// one object per checked code with keys jenis and compname.
_jsondata._beginarray("FormParam");
_jsondata._initjsonmap();
_jsondata._putvalue("keyword",(Object)(mostCurrent._keyword));
_jsondata._putvalue("CurrPage",(Object)(_currentpage));
_jsondata._appendprettyjson();
_jsondata._startnextarray("DeleteList");
_jsondata._initjsonmap();
{
final int step27 = 1;
final int limit27 = (int) (_itemdeletelist.getSize()-1);
_i = (int) (0) ;
// The loop runs i from 0 to size − 1. When nothing is checked the limit is −1, so DeleteList stays
// empty.
for (;(step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27);_i = ((int)(0 + _i + step27)) ) {
_jsondata._putvalue("jenis",_itemdeletelist.Get(_i));
_jsondata._putvalue("compname",(Object)(_devicename));
// An object separator is appended between entries but not after the last one. The pretty-append
// after the loop finishes the final entry.
if (_i<_itemdeletelist.getSize()-1) { 
_jsondata._appendobjectjson();
 };
 }
};
_jsondata._appendprettyjson();
_jsondata._closearray();
_jsonmessage = _jsondata._getjsonoutput();
_jsondocpost = _jsonmessage;
// the app type decides how the request payload is encrypted
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_jsondocpost = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_jsonmessage);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_jsondocpost = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_jsonmessage,mostCurrent._msecurity._key_data_req);
 };
// The endpoint name is encrypted into the URL part. The job name "deleteData" decides which parser
// _netcom_jobdone calls for the reply.
_url = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"deletejenis");
_job = new cimknetcommjob();
_job._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,(atvmasterjenis.getObject()));
_job._sendrequest(mostCurrent._appconfig._srv_host,"deleteData",_url,_jsondocpost,_encurl);
// The count is reset right away. The toolbar items themselves are reset when the reply triggers
// _loaddata.
_selectedcount = (int) (0);
}
;
return "";
}
/**
 * Decrypts and parses a delete reply. Entries under ItemDelStatus are codes that could not be
 * deleted. If any exist they are listed in one message box. The list reloads in both cases.
 */
public static String  _processdeleteresponse(String _httpresponse) throws Exception{
String _responsetext = "";
JSONParser _jsonPParser = null;
Map _mformdata = null;
List _lformdata = null;
Map _rowitem = null;
int _dnum = 0;
String _errmsg = "";
int _i = 0;
// The first four characters of the response are skipped before decryption. Only the text after
// them is treated as payload.
_responsetext = _httpresponse.substring((int) (4));
// Decryption follows the same app-type rule as the request's encryption. For any other app type
// the text is parsed as is.
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_responsetext = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_responsetext);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_responsetext = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_responsetext,mostCurrent._msecurity._key_data_req);
 };
_jsonPParser = new JSONParser();
_jsonPParser.Initialize(_responsetext);
_mformdata = new Map();
_mformdata = _jsonPParser.NextObject();
_lformdata = new List();
_lformdata.setObject((java.util.List)(_mformdata.Get((Object)("ItemDelStatus"))));
_rowitem = new Map();
_dnum = 0;
_errmsg = "";
{
final int step13 = 1;
final int limit13 = (int) (_lformdata.getSize()-1);
_i = (int) (0) ;
for (;(step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13);_i = ((int)(0 + _i + step13)) ) {
_rowitem.setObject((Map.MyMap)(_lformdata.Get(_i)));
// Each failed code adds one line of the form "- code". For codes A1 and B2 the message gets "-
// A1\n- B2\n", and _dnum ends at 2.
_errmsg = _errmsg+"- "+BA.ObjectToString(_rowitem.Get((Object)("jenis")))+"\n";
_dnum = (int) (_dnum+1);
 }
};
if (_dnum>0) { 
Common.Msgbox(BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : \n"+_errmsg),BA.ObjectToCharSequence(mostCurrent._appconfig._app_name),mostCurrent.activityBA);
_loaddata();
 }else {
_loaddata();
 };
return "";
}
/**
 * Recreates this instance's view wrappers and resets the shared list state: page 0, empty keyword,
 * no checked rows and no Delete or Search item recorded. It also assigns the menu ids used across
 * this screen.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent._barcodescanner = new ABZxing();
mostCurrent._numeric = new AHNumeric();
mostCurrent._actionbar = new ACActionBar();
mostCurrent._searchview = new ACSearchViewWrapper();
mostCurrent._menuitemsearch = new ACMenuItemWrapper();
mostCurrent._layoutbuilder = new XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
mostCurrent._butprev = new IconButtonWrapper();
mostCurrent._butnext = new IconButtonWrapper();
mostCurrent._pnlnav = new PanelWrapper();
_currentpage = (int) (0);
mostCurrent._keyword = "";
_menu_jenis_search = 1;
_menu_jenis_scan = 2;
_menu_jenis_showall = 3;
_menu_jenis_edit = 4;
_menu_jenis_new = 5;
_menu_jenis_del = 8;
_menu_del_is_created = Common.False;
_menu_search_is_created = Common.False;
_selectedcount = (int) (0);
mostCurrent._lblnavinfo = new LabelWrapper();
mostCurrent._pnlnavblok = new PanelWrapper();
return "";
}
/**
 * Receives every reply sent by the "NetCom" jobs and hides the progress dialog first. It then
 * sends the reply to a parser by job name. Responses that _iserrorresponse flags go no further
 * here. Only those passing _isvalidresponse reach _processsearchresponse or
 * _processdeleteresponse.
 */
public static String  _netcom_jobdone(cimknetcommjob _job) throws Exception{
Common.ProgressDialogHide();
if (_job._jobname.equals("searchData")) {
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) {
 }else if(mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_processsearchresponse(_job._responsetext);
 };
 }else if(_job._jobname.equals("deleteData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) {
 }else if(mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_processdeleteresponse(_job._responsetext);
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
 * Collapses the search view and its menu item before reloading. The query becomes the keyword and
 * paging restarts at page 0.
 */
public static String  _search_querysubmitted(String _query) throws Exception{
mostCurrent._searchview.setIconfied(Common.True);
mostCurrent._menuitemsearch.setItemCollapsed(Common.True);
mostCurrent._keyword = _query;
_currentpage = (int) (0);
_loaddata();
return "";
}
/**
 * Resets the list and the selection-dependent toolbar items, then requests one page from the
 * server. The list stays empty until _netcom_jobdone hands the reply to _processsearchresponse.
 * The body is a FormParam array holding keyword and CurrPage, encrypted by app type in the same
 * way as in _confirmdelete.
 */
public static String  _loaddata() throws Exception{
clocaldatabase _lokal = null;
String _payload = "";
httpjob _job1 = null;
StringUtils _su = null;
String _encurl = "";
String _url = "";
String _jsonmessage = "";
cjsonbuilder _jsondata = null;
String _jsondocpost = "";
cimknetcommjob _job = null;
mostCurrent._lstdata._clear();
// The reload clears every checkbox, so Edit and Delete are removed and the count is set to 0.
// Search is put back only if the checkbox handler had removed it.
mostCurrent._toolbar.getMenu().RemoveItem(_menu_jenis_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_jenis_del);
_menu_del_is_created = Common.False;
_selectedcount = (int) (0);
if (_menu_search_is_created==Common.False) { 
mostCurrent._menuitemsearch = mostCurrent._toolbar.getMenu().Add2(_menu_jenis_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._layoutbuilder.GetDrawable("search_w"));
mostCurrent._menuitemsearch.setSearchView(mostCurrent._searchview);
_menu_search_is_created = Common.True;
 };
_lokal = new clocaldatabase();
_lokal._initialize(processBA,mostCurrent._main._sqldb);
_payload = "";
_job1 = new httpjob();
_su = new StringUtils();
_job1._initialize(processBA,"searchData",(atvmasterjenis.getObject()));
// The local token is URL-encoded and sent next to the body, with the encrypted "listjenis"
// endpoint as the URL.
_payload = _lokal._getmtkn();
_encurl = "";
_encurl = _su.EncodeUrl(_payload,"UTF8");
_url = "";
_url = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"listjenis");
_jsonmessage = "";
_jsondata = new cjsonbuilder();
_jsondata._initialize(processBA);
_jsondata._beginarray("FormParam");
_jsondata._initjsonmap();
_jsondata._putvalue("keyword",(Object)(mostCurrent._keyword));
_jsondata._putvalue("CurrPage",(Object)(_currentpage));
_jsondata._appendprettyjson();
_jsondata._closearray();
_jsonmessage = _jsondata._getjsonoutput();
_jsondocpost = _jsonmessage;
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_jsondocpost = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_jsonmessage);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_jsondocpost = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_jsonmessage,mostCurrent._msecurity._key_data_req);
 };
_job = new cimknetcommjob();
_job._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,(atvmasterjenis.getObject()));
// The "searchData" job name is how _netcom_jobdone recognises this reply.
_job._sendrequest(mostCurrent._appconfig._srv_host,"searchData",_url,_jsondocpost,_encurl);
return "";
}
/**
 * Decrypts and parses a search reply and fills the list from listRes. It then reads the paging
 * values from FormParam and updates the subtitle, the page label and which navigation buttons are
 * enabled.
 */
public static String  _processsearchresponse(String _httpresponse) throws Exception{
String _responsetext = "";
JSONParser _jsonPParser = null;
Map _mformdata = null;
List _lformdata = null;
Map _rowitem = null;
String _jenis = "";
String _ketjenis = "";
List _lformparam = null;
Map _rowitem2 = null;
int _totalpage = 0;
int _rowcount = 0;
String _filter = "";
int _totalpagebawah = 0;
int _i = 0;
_responsetext = _httpresponse.substring((int) (4));
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_responsetext = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_responsetext);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_responsetext = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_responsetext,mostCurrent._msecurity._key_data_req);
 };
_jsonPParser = new JSONParser();
_jsonPParser.Initialize(_responsetext);
_mformdata = new Map();
_mformdata = _jsonPParser.NextObject();
_lformdata = new List();
_lformdata.setObject((java.util.List)(_mformdata.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
_rowitem = new Map();
_jenis = "";
_ketjenis = "";
{
final int step10 = 1;
final int limit10 = (int) (_lformdata.getSize()-1);
_i = (int) (0) ;
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10);_i = ((int)(0 + _i + step10)) ) {
_rowitem.setObject((Map.MyMap)(_lformdata.Get(_i)));
_jenis = BA.ObjectToString(_rowitem.Get((Object)("jenis")));
_ketjenis = BA.ObjectToString(_rowitem.Get((Object)("ketjenis")));
// Each row shows ketjenis as the title and jenis as the subtitle. It stores jenis as the row's
// value, which getCheckedItems and getselectedvalue later return for delete and edit. Rows are
// built at the list's current width with a 50-dip panel.
mostCurrent._lstdata._add(_createrowpanel(_ketjenis,_jenis,"",mostCurrent._lstdata._asview().getWidth(),Common.DipToCurrent((int) (50))),mostCurrent._mdimension._list_row_height,_jenis);
 }
};
_lformparam = new List();
_lformparam.setObject((java.util.List)(_mformdata.Get((Object)("FormParam"))));
_rowitem2 = new Map();
_totalpage = 0;
_rowcount = 0;
_filter = "";
{
final int step21 = 1;
final int limit21 = (int) (_lformparam.getSize()-1);
_i = (int) (0) ;
// When FormParam holds several entries, the values of the last entry win.
for (;(step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21);_i = ((int)(0 + _i + step21)) ) {
_rowitem2.setObject((Map.MyMap)(_lformparam.Get(_i)));
_totalpage = (int) (BA.ObjectToNumber(_rowitem2.Get((Object)("TotalPage"))));
_filter = BA.ObjectToString(_rowitem2.Get((Object)("Filter")));
_rowcount = (int) (BA.ObjectToNumber(_rowitem2.Get((Object)("TotalRec"))));
_currentpage = (int) (BA.ObjectToNumber(_rowitem2.Get((Object)("CurrPage"))));
 }
};
// The server's Filter replaces the local keyword, so the next page request repeats the same
// search.
mostCurrent._keyword = _filter;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_rowcount)));
_totalpagebawah = 0;
// Total pages = rowcount / page size, rounded up. With 45 rows and a limit of 20, 45 % 20 = 5, and
// (int)(2.25 + 1) = 3. With 40 rows the result is exactly 2. With 0 rows it is 0.
if ((_rowcount%mostCurrent._appconfig._limit_page_search)==0) { 
_totalpagebawah = (int) (_rowcount/(double)mostCurrent._appconfig._limit_page_search);
 }else {
_totalpagebawah = (int) ((_rowcount/(double)mostCurrent._appconfig._limit_page_search)+1);
 };
// A page index past the last page resets to the first page. This includes the case of 0 pages,
// where 0 + 1 > 0.
if (_currentpage+1>_totalpagebawah) { 
_currentpage = (int) (0);
 };
// With zero or one page both buttons are disabled. Otherwise the first page disables Prev, the
// last page disables Next, and middle pages enable both.
if (_totalpagebawah==1 || _totalpagebawah==0) { 
mostCurrent._butprev.setEnabled(Common.False);
mostCurrent._butnext.setEnabled(Common.False);
 }else if(_currentpage+1==1) { 
mostCurrent._butprev.setEnabled(Common.False);
mostCurrent._butnext.setEnabled(Common.True);
 }else if(_currentpage+1==_totalpagebawah) { 
mostCurrent._butprev.setEnabled(Common.True);
mostCurrent._butnext.setEnabled(Common.False);
 }else {
mostCurrent._butprev.setEnabled(Common.True);
mostCurrent._butnext.setEnabled(Common.True);
 };
if (_totalpagebawah==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
// The label shows a one-based page, for example "Hal 2 / 3" when _currentpage is 1 and there are 3
// pages.
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString(_currentpage+1)+" / "+BA.NumberToString(_totalpagebawah)));
 };
return "";
}
/**
 * Dispatches toolbar clicks by item id. Show all clears the keyword and reloads. New opens the
 * editor in add mode. Edit opens the editor in edit mode, passing the selected row's jenis as
 * _keynumber_old. Delete asks for confirmation.
 */
public static String  _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception{
String _nourut = "";
if (_item.getId()==_menu_jenis_scan) {
mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
 }else if(_item.getId()==_menu_jenis_showall) {
mostCurrent._searchview.setIconfied(Common.True);
mostCurrent._menuitemsearch.setItemCollapsed(Common.True);
mostCurrent._keyword = "";
_loaddata();
 }else if(_item.getId()==_menu_jenis_new) {
mostCurrent._atvmasterjenisae._mode = mostCurrent._mutils._mode_simpan_tambah;
Common.StartActivity(processBA,(Object)(mostCurrent._atvmasterjenisae.getObject()));
 }else if(_item.getId()==_menu_jenis_edit) {
// Edit is present only while exactly one row is checked, so the selected value is that row's jenis
// code.
_nourut = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
mostCurrent._atvmasterjenisae._mode = mostCurrent._mutils._mode_simpan_edit;
mostCurrent._atvmasterjenisae._keynumber_old = _nourut;
Common.StartActivity(processBA,(Object)(mostCurrent._atvmasterjenisae.getObject()));
 }else if(_item.getId()==_menu_jenis_del) {
_confirmdelete();
 };
return "";
}
}
