/*
 * Runs one Android screen that lists debt-payment records fetched page by page from a server, and
 * lets the user search, scan a barcode, page through results, select rows and add, edit or delete
 * them. The lifecycle overrides in the upper half bridge Android callbacks to the BA runtime by
 * raising named events such as "activity_create" and "globals", which reach the static underscore
 * methods in the lower half. Those methods share static state: page index, keyword, selection
 * count and menu-created flags. _isi_lst and _delete_data send encrypted requests through
 * cimknetcommjob, and the replies return through _netcom_jobdone to _handle_res or
 * _handle_del_response. When _search_modul is true, the screen acts as a picker and sends the
 * tapped row back to _callertarget.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.content.Intent;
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
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the BA runtime can add menu items to this screen and raise events on
 * it, while AppCompatActivity supplies the toolbar and action bar support.
 */
public class atvbayarhutang extends AppCompatActivity implements B4AActivity{
	/**
	 * Points to the instance that is currently in the foreground, or null after onPause; the
	 * static event methods reach every view through it, so they must only run while it is set.
	 */
	public static atvbayarhutang mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero layout width; it stops later polls from running
	 * afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, so only the first
	 * creation passes firstTime = true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA that outlives individual activity instances; it is created on the first
	 * onCreate and reused after rotations or re-entry.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this layout; it stays null until afterFirstLayout, which onResume
	 * relies on to tell a first creation from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries queued by addMenuItem; they are turned into real menu items only in
     * onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing, so the next onCreate can
     * finish it and avoid two live copies of the screen.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress handler exists; null means not looked up yet, so
     * subExists runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        // Order matters here: mostCurrent is set before any event can fire, and the process BA is
        // built only once, loading the handler subs of this class and recording the display
        // density that BALayout scales by.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvbayarhutang");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvbayarhutang).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout resumes it, so events raised before
        // the layout is measured see a paused state.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clears the stale weak reference to the previous activity BA; afterFirstLayout installs
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Views cannot be placed until the layout has a size, so creation continues in
		// WaitForLayout, which polls every 5 ms; wl is passed to the starter helper as well, and
		// the poll is posted here only when that call returns true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Finishes creation once the layout has a size: it builds the activity BA, then raises
	 * globals, activity_create and activity_resume in that order.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending; in that case
        // this stale instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvbayarhutang");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so views loaded by this instance are numbered from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode re-raises SHELL and CREATE through the runtime and re-initialises the
        // activity wrapper for it; in normal runs this block is skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvbayarhutang", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals of the main module are initialised first, then this screen's globals,
        // which the runtime delivers to _globals and which create the view wrappers and menu ids
        // that _activity_create needs.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvbayarhutang) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this screen or started another, which clears or
		// changes mostCurrent; resume is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvbayarhutang) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection so the options menu is rebuilt now that
        // the globals and handlers exist.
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
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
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
        // A hook that returns true has built the menu itself, so the queued items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
		// Returning false when nothing was queued tells Android to show no options menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The constant 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM; it is set through
				        // reflection and only for items flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the runtime's locale so that the click reaches the
			// handler named eventName_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override 
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home or up arrow is consumed here and reported as activity_actionbarhomeclick, which
    // _activity_actionbarhomeclick answers by finishing the screen; any other item falls through
    // to the platform.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // Always returns true so the menu is shown; the hook may still adjust the items first.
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
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Returns the class object that HTTP jobs, network jobs and user utilities are initialised
	 * with, so their callbacks reach this module's static methods.
	 */
	public static Class<?> getObject() {
		return atvbayarhutang.class;
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {         
        // A hook that returns true consumes the key before any activity_keypress handler sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above the back key is handled on a later message-loop turn and
            // consumed at once; the deferred handler finishes the screen when activity_keypress
            // returns false.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event); 
	}
    /**
     * Runs the activity_keypress handler either directly or posted through the handler with kc set
     * beforehand.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        /**
         * Returns true when the key was consumed. A null result, meaning the handler returned
         * nothing, counts as consumed; an explicit false consumes only the back key, which then
         * finishes the screen, and lets every other key reach the platform.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    public boolean onKeyUp(int keyCode, KeyEvent event) {         
        // Works like onKeyDown with its own cached lookup: a null or true result from
        // activity_keyup consumes the key.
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
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when pause arrives before afterFirstLayout ran, and a non-current
        // instance was already paused, so both cases skip the runtime events.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;		
        // Open message boxes are dismissed before pausing, and activity_pause receives isFinishing
        // as its UserClosed flag.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvbayarhutang) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());      
        processBA.setActivityPaused(true);
        // Clearing mostCurrent here stops a pending ResumeMessage or WaitForLayout from acting on
        // this paused instance.
        mostCurrent = null;
        // An instance that is not finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
           previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference avoids finishing an already destroyed activity on the next
		// creation.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
       // Becomes current again before the resume message is posted, because ResumeMessage checks
       // identity against mostCurrent.
       mostCurrent = this;
       anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Delivers activity_resume on a later message-loop turn; it holds the activity weakly so a
     * pending message does not keep a finished screen alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			// Runs only if the same instance is still current when the message is handled; a pause
			// or a newer instance in between cancels it.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvbayarhutang) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // Results go to the process BA, which routes them to the handler that started the request;
        // the hook receives only the request and result codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which _globals handles by creating fresh view wrappers and
	 * resetting paging, selection and menu ids.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // grantResults and permissions are matched by index; a value of 0 is
        // PackageManager.PERMISSION_GRANTED, so each permission is reported as a name with a
        // granted flag in its own activity_permissionresult event.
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
     * Calls initializeProcessGlobals on the package's main class by reflection; any failure, such
     * as a missing class or method, is rethrown unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Raises activity_createmenu with the native menu wrapped for the toolbar code, and returns
     * false when no such handler exists so the menu is left alone.
     */
    public boolean _onCreateOptionsMenu(Menu menu) {
        if (processBA.subExists("activity_createmenu")) {
            processBA.raiseEvent2(null, true, "activity_createmenu", false, new de.amberhome.objects.appcompat.ACMenuWrapper(menu));
            return true;
        }
        return false;
    }
    /**
     * Click listener for items added by onCreateOptionsMenu; it passes the item title as the
     * sender and always reports the click as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }
    /**
     * Polls every 5 ms until the current layout reports a non-zero width, then fixes the layout
     * params to the measured size and continues with afterFirstLayout.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // Width 0 means no layout pass has happened yet; the runnable reschedules itself
            // rather than placing views at size zero.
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

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * When true the list works as a picker: rows get no checkbox, the New menu item is not added, and
 * tapping a row returns its value to _callertarget.
 */
public static boolean _search_modul = false;
/**
 * Target of the GetResult callback in picker mode.
 */
public static Object _callertarget = null;
/**
 * Toolbar title; a blank or whitespace-only value makes _activity_create use the default title.
 */
public static String _title_activity = "";
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public com.AB.ABZxing.ABZxing _bcscan = null;
public de.amberhome.locale.AHNumeric _fnumlokal = null;
/**
 * Zero-based page index sent to the server; the navigation label shows it plus one.
 */
public static int _currentpage = 0;
/**
 * Keyword sent with each list request; _handle_res overwrites it with the server's Filter value
 * after every load.
 */
public static String _searchkeyword = "";
/**
 * Menu ids; all are assigned in _globals, and _toolbar_menuitemclick compares clicked ids against
 * them.
 */
public static int _menu_byr_hutang_search = 0;
public static int _menu_byr_hutang_scan = 0;
public static int _menu_byr_hutang_showall = 0;
public static int _menu_byr_hutang_edit = 0;
public static int _menu_byr_hutang_new = 0;
public static int _menu_byr_hutang_del = 0;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public de.amberhome.objects.appcompat.ACSearchViewWrapper _searchview = null;
/**
 * Track whether the Delete and Search items are in the toolbar, so repeated add and remove calls
 * stay in step with the menu.
 */
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
/**
 * Number of checked rows, raised and lowered by _checkbox_checkedchange and reset to 0 by
 * _isi_lst.
 */
public static int _selectedcount = 0;
public de.amberhome.objects.appcompat.ACMenuItemWrapper _menuitemsearch = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xui = null;
public com.lorlaro.ipos5p.ccustomlistview _lstdata = null;
public de.torviro.IconButtonWrapper _butprev = null;
public de.torviro.IconButtonWrapper _butnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnavinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavblok = null;
/**
 * References to other modules of the app; of these, only _main, _mappconfig, _mutils, _msecurity,
 * _mdimension and _atvbayarhutangae are read in this file.
 */
public com.lorlaro.ipos5p.main _main = null;
public com.lorlaro.ipos5p.mappconfig _mappconfig = null;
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
public com.lorlaro.ipos5p.imagedownloader _imgdl = null;
public com.lorlaro.ipos5p.atvlaphutangjt _atvlaphutangjt = null;
public com.lorlaro.ipos5p.atvbelipesanan _atvbelipesanan = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalsub _atvakundaftarjurnalsub = null;
public com.lorlaro.ipos5p.atvmastersupplierae _atvmastersupplierae = null;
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

public static String  _activity_actionbarhomeclick() throws Exception{
// Handles the up arrow by closing the screen.
mostCurrent._activity.Finish();
return "";
}
/**
 * Sets up the views after the layout loads and then starts the first list request; it runs on
 * every creation, not only when _firsttime is true.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _butnextback = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _butprevback = null;
// The views used below, such as _lstdata, _pnlnav, _butnext and _lblnavinfo, are expected to be
// set up by loading this layout.
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
// The number formatter uses the app's configured locale, so totals in the list follow that
// locale's separators.
mostCurrent._fnumlokal.Initialize2(mostCurrent._mappconfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstdata._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._pnlnav.setColor(mostCurrent._mappconfig._app_navpnl_color);
// The toolbar becomes the action bar before the title and menu listener are set, so both apply to
// it.
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
if ((_title_activity.trim()).equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Pembayaran Hutang"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent._searchview.Initialize(mostCurrent.activityBA,"Search");
mostCurrent._searchview.setIconifiedByDefault(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
// Routes toolbar menu clicks to _toolbar_menuitemclick.
mostCurrent._toolbar.InitMenuListener();
_butnextback = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_butnextback.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next_24.png").getObject()));
// A single space as text with a 3-pixel icon padding leaves only the arrow image visible on the
// navigation buttons.
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int)(3));
mostCurrent._butnext.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_butnextback.getObject()));
_butprevback = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_butprevback.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev_24.png").getObject()));
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int)(3));
mostCurrent._butprev.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_butprevback.getObject()));
// center the navigation block horizontally
mostCurrent._pnlnavblok.setLeft((int)(mostCurrent._activity.getWidth()/(double)2-mostCurrent._pnlnavblok.getWidth()/(double)2));
// The page label starts as "-" until _handle_res knows the page count.
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// Loads page _currentpage with _searchkeyword at once, so the list is filled when the screen
// opens.
_isi_lst();
return "";
}
/**
 * Rebuilds the toolbar menu from scratch: Search with its search view, New only outside picker
 * mode, and Show all.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
_menu.Clear();
new de.amberhome.objects.appcompat.ACMenuItemWrapper();
// The returned item is kept so the search view can be collapsed later from _search_querysubmitted
// and the Show all action.
mostCurrent._menuitemsearch = _menu.Add2(_menu_byr_hutang_search,(int)(1),BA.ObjectToCharSequence("Search"),mostCurrent._xui.GetDrawable("search_w"));
mostCurrent._menuitemsearch.setSearchView(mostCurrent._searchview);
// Marks Search as present so _isi_lst does not add it a second time.
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
_menu.Add2(_menu_byr_hutang_new,(int)(5),BA.ObjectToCharSequence("New"),mostCurrent._xui.GetDrawable("new_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
 };
_menu.Add(_menu_byr_hutang_showall,(int)(4),BA.ObjectToCharSequence("Tampil Semua"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _bcscan_barcodefound(String _code,String _format) throws Exception{
// A scanned code becomes the search keyword and the list restarts at the first page.
mostCurrent._searchkeyword = _code;
_currentpage = (int) (0);
_isi_lst();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
public static String  _butbarcode_click() throws Exception{
// Opens the barcode scanner; the result comes back through _bcscan_barcodefound or
// _bcscan_canceled.
mostCurrent._bcscan.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
public static String  _butnext_click() throws Exception{
// No bound check here; the buttons are enabled by _handle_res only when a next or previous page
// exists, and an index past the last page is reset to 0 there.
_currentpage = (int) ((_currentpage+1));
_isi_lst();
return "";
}
public static String  _butprev_click() throws Exception{
_currentpage = (int) (_currentpage-1);
_isi_lst();
return "";
}
/**
 * Keeps the toolbar in step with the number of checked rows. Trace: 0 to 1 adds Edit and Delete
 * and removes Search; 1 to 2 removes Edit, keeps Search out and keeps Delete; 2 to 1 adds Edit
 * back without a second Delete; 1 to 0 removes Edit and Delete and adds Search back.
 */
public static String  _checkbox_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
_selectedcount = (int) (_selectedcount+1);
 }else {
_selectedcount = (int) (_selectedcount-1);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("2122421257","check = "+BA.NumberToString(_selectedcount),0);
// with exactly one item selected, Edit replaces Search in the toolbar
if (_selectedcount==1) { 
new de.amberhome.objects.appcompat.ACMenuItemWrapper();
// Edit appears only while exactly one row is checked, because it acts on a single selected value.
mostCurrent._toolbar.getMenu().Add2(_menu_byr_hutang_edit,(int)(8),BA.ObjectToCharSequence("Edit"),mostCurrent._xui.GetDrawable("edit_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_byr_hutang_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_byr_hutang_edit);
if (_selectedcount==0) { 
mostCurrent._menuitemsearch = mostCurrent._toolbar.getMenu().Add2(_menu_byr_hutang_search,(int)(1),BA.ObjectToCharSequence("Search"),mostCurrent._xui.GetDrawable("search_w"));
mostCurrent._menuitemsearch.setSearchView(mostCurrent._searchview);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 }else {
// With two or more rows checked Search stays removed.
mostCurrent._toolbar.getMenu().RemoveItem(_menu_byr_hutang_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (_selectedcount==1) { 
// The created flag prevents a second Delete item when the count returns to 1 from a higher number.
if (_menu_del_is_created==anywheresoftware.b4a.keywords.Common.False) { 
new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._toolbar.getMenu().Add2(_menu_byr_hutang_del,(int)(9),BA.ObjectToCharSequence("Delete"),mostCurrent._xui.GetDrawable("delete_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(_selectedcount==0) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_byr_hutang_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Builds one list row: the header at the top left, the sub-header and info on a bottom line, and a
 * checkbox at the right edge. AddView takes left, top, width and height; with a 50dip row the
 * header is 46dip high and the bottom line starts 35dip down.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _addpnltolist(String _header,String _subheader,String _info,int _listwidth,int _listheight) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl1_base = null;
de.amberhome.objects.appcompat.ACCheckBoxWrapper _cb = null;
anywheresoftware.b4a.objects.LabelWrapper _lblheader = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsubheader = null;
anywheresoftware.b4a.objects.LabelWrapper _lblinfo = null;
// Reflection is used to call setSingleLine on the sub-header label, so a long date-and-name line
// does not wrap.
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pnl1_base = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl1_base.Initialize(mostCurrent.activityBA,"");
_pnl1_base.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_cb = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
// Every row's checkbox uses the CheckBox event prefix, so any toggle reaches
// _checkbox_checkedchange without saying which row changed.
_cb.Initialize(mostCurrent.activityBA,"CheckBox");
_lblheader = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsubheader = new anywheresoftware.b4a.objects.LabelWrapper();
_lblinfo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblheader.Initialize(mostCurrent.activityBA,"");
_lblheader.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblheader.setText(BA.ObjectToCharSequence(_header));
_lblheader.setTextSize(mostCurrent._mdimension._list_text_size_top);
_lblheader.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblsubheader.Initialize(mostCurrent.activityBA,"");
_lblsubheader.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblsubheader.setText(BA.ObjectToCharSequence(_subheader));
_lblsubheader.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lblsubheader.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_r.Target = (Object)(_lblsubheader.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_lblinfo.Initialize(mostCurrent.activityBA,"");
_lblinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblinfo.setText(BA.ObjectToCharSequence(_info));
_lblinfo.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lblinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_pnl1_base.AddView((android.view.View)(_lblheader.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(200)),(int)(_listheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4))));
// The info label starts 150dip left of the right edge and is 85dip wide; for a 360dip-wide list it
// spans 210dip to 295dip, clear of the 50dip checkbox.
_pnl1_base.AddView((android.view.View)(_lblinfo.getObject()),(int)(_listwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(150))),(int)(_listheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(85)),(int)(_listheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4))));
// The sub-header is as wide as the info label's left offset, read after the info label was added;
// for the same 360dip list that is 210dip.
_pnl1_base.AddView((android.view.View)(_lblsubheader.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10)),(int)(_listheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(15))),_lblinfo.getLeft(),(int)(_listheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4))));
// selection checkboxes are only shown outside of search mode
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
_pnl1_base.AddView((android.view.View)(_cb.getObject()),(int)(_listwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)),(int)(_listheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(4))));
 };
return _pnl1_base;
}
/**
 * Asks for confirmation, then sends the checked rows to the server for deletion; the reply is
 * handled by _handle_del_response through _netcom_jobdone.
 */
public static String  _delete_data() throws Exception{
int _ret = 0;
com.lorlaro.ipos5p.cjsonbuilder _jsonbuilder = null;
String _json = "";
anywheresoftware.b4a.objects.collections.List _lstdelete = null;
com.lorlaro.ipos5p.httpjob _j = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
com.lorlaro.ipos5p.clocaldatabase _ls = null;
anywheresoftware.b4a.phone.Phone _phone = null;
String _compname = "";
String _urlparam = "";
String _auth = "";
com.lorlaro.ipos5p.cimknetcommjob _netcom = null;
int _icount = 0;
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),"Ya","Tidak","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_ret!=anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL) { 
_lstdelete = new anywheresoftware.b4a.objects.collections.List();
// Checked items are the row values set in _handle_res, which are transaction numbers.
_lstdelete = mostCurrent._lstdata.getCheckedItems();
_ls = new com.lorlaro.ipos5p.clocaldatabase();
_ls._initialize(processBA,mostCurrent._main._sqldb);
_j = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_phone = new anywheresoftware.b4a.phone.Phone();
// The device is identified to the server by a name made of the MOB- prefix, the phone model and
// the Android ID.
_compname = "MOB-"+_phone.getModel()+"-"+_phone.GetSettings("android_id");
_j._initialize(processBA,"deleteData",getObject());
// The token from the local database is URL-encoded and sent as the URL parameter of the request.
_urlparam = _su.EncodeUrl(_ls._getmtkn(),"UTF8");
_jsonbuilder = new com.lorlaro.ipos5p.cjsonbuilder();
_jsonbuilder._initialize(processBA);
// The payload has two arrays: FormParam with the current keyword and page, and DeleteList with one
// entry per checked row.
_jsonbuilder._beginarray("FormParam");
_jsonbuilder._initjsonmap();
_jsonbuilder._putvalue("keyword",_searchkeyword);
_jsonbuilder._putvalue("CurrPage",_currentpage);
_jsonbuilder._appendprettyjson();
_jsonbuilder._startnextarray("DeleteList");
_jsonbuilder._initjsonmap();
{
final int step51 = 1;
final int limit51 = (int) (_lstdelete.getSize()-1);
// For each checked row, its transaction number and the device name are written; _appendobjectjson
// runs only between entries, so with three rows it runs after index 0 and 1 but not after index 2.
for (_icount = 0 ; _icount <= limit51 ; _icount = _icount + step51) {
_jsonbuilder._putvalue("notransaksi",_lstdelete.Get(_icount));
_jsonbuilder._putvalue("compname",_compname);
if (_icount<_lstdelete.getSize()-1) { 
_jsonbuilder._appendobjectjson();};
 }
};
_jsonbuilder._appendprettyjson();
_jsonbuilder._closearray();
_json = _jsonbuilder._getjsonoutput();
// the payload encryption depends on the application type
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_json = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_json);
 }else if((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_json = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_json,mostCurrent._msecurity._key_data_req);
 };
// The action name delbyrhutang is encrypted as the auth value, so the server sees which operation
// is requested.
_auth = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"delbyrhutang");
_netcom = new com.lorlaro.ipos5p.cimknetcommjob();
_netcom._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,getObject());
_netcom._sendrequest(mostCurrent._mappconfig._srv_host,"deleteData",_auth,_json,_urlparam);
// The page is reset right after sending, so the reload after the reply starts at the first page.
_currentpage = (int) (0);
 };
return "";
}
/**
 * Decrypts and parses the delete reply; every entry in ItemDelStatus is counted as a failed
 * transaction number and listed in one message box. The list is reloaded in both branches.
 */
public static String  _handle_del_response(String _json) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _mapmain = null;
anywheresoftware.b4a.objects.collections.List _lstdelstatus = null;
anywheresoftware.b4a.objects.collections.Map _mapstatus = null;
String _failedlist = "";
int _failedcount = 0;
int _i = 0;
// skip the 4-character prefix of the server response
_json = _json.substring((int) (4));
// Decryption mirrors the encryption chosen in _delete_data for the same AppType; a string shorter
// than four characters makes the preceding substring throw.
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_json = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_json);
 }else if((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_json = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_json,mostCurrent._msecurity._key_data_req);
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_json);
_mapmain = new anywheresoftware.b4a.objects.collections.Map();
_mapmain = _parser.NextObject();
_lstdelstatus = new anywheresoftware.b4a.objects.collections.List();
// ItemDelStatus must be present as a list; each entry is a map whose notransaksi is appended as a
// line of the message.
_lstdelstatus.setObject((java.util.List)(_mapmain.Get((Object)("ItemDelStatus"))));
_mapstatus = new anywheresoftware.b4a.objects.collections.Map();
{
final int step16 = 1;
final int limit16 = (int) (_lstdelstatus.getSize()-1);
for (_i = (int) (0) ; _i <= limit16 ; _i = _i + step16 ) {
_mapstatus.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lstdelstatus.Get(_i)));
_failedlist = _failedlist+"- "+BA.ObjectToString(_mapstatus.Get((Object)("notransaksi")))+"\n";
_failedcount = (int) (_failedcount+1);
 }
};
// The message is shown before the reload, so the user sees which numbers failed while the
// remaining rows are refreshed.
if (_failedcount>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : \n"+_failedlist),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
_isi_lst();
 }else {
_isi_lst();
 };
return "";
}
/**
 * Runs through the globals event before activity_create on every creation: it makes new wrappers
 * for this instance's views and resets paging, keyword, selection and menu ids.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._bcscan = new com.AB.ABZxing.ABZxing();
mostCurrent._fnumlokal = new de.amberhome.locale.AHNumeric();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._searchview = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent._menuitemsearch = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._xui = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
_currentpage = (int) (0);
mostCurrent._searchkeyword = "";
// Ids of the toolbar items; Search is 1, Show all 3, Edit 4, New 5 and Delete 8, while Scan 2 is
// only matched in _toolbar_menuitemclick.
_menu_byr_hutang_search = (int) (1);
_menu_byr_hutang_scan = (int) (2);
_menu_byr_hutang_showall = (int) (3);
_menu_byr_hutang_edit = (int) (4);
_menu_byr_hutang_new = (int) (5);
_menu_byr_hutang_del = (int) (8);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
_selectedcount = (int) (0);
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Outside picker mode a tap does nothing; row selection goes through the checkboxes instead.
 */
public static String  _lstdata_itemclick(int _index,Object _value) throws Exception{
// in search mode the picked item is returned to the caller
if (_search_modul==anywheresoftware.b4a.keywords.Common.True) { 
_value = mostCurrent._lstdata._getvalue(_index);
// The result is queued for GetResult on the caller with the sc_item tag, and the screen then
// closes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,_callertarget,"GetResult","sc_item",_value);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * All network replies arrive here by job name; the progress dialog is hidden first, and a reply is
 * handled only when _iserrorresponse returns false and _isvalidresponse returns true, so any other
 * reply is dropped here.
 */
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_job._jobname).equals("searchData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_handle_res(_job._responsetext);
 };
 };
 }else if(_job._jobname.equals("deleteData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_handle_del_response(_job._responsetext);
 };
 };
 };
return "";
}
/**
 * Process-wide defaults: not in picker mode, no caller and an empty title.
 */
public static String  _process_globals() throws Exception{
_search_modul = anywheresoftware.b4a.keywords.Common.False;
_callertarget = new Object();
_title_activity = "";
return "";
}
/**
 * Reloads the current page, keeping the keyword and page index as they are.
 */
public static String  _saveok() throws Exception{
_isi_lst();
return "";
}
/**
 * Collapses the search view, then loads the first page for the submitted query.
 */
public static String  _search_querysubmitted(String _query) throws Exception{
mostCurrent._searchview.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._menuitemsearch.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchkeyword = _query;
_currentpage = (int) (0);
_isi_lst();
return "";
}
/**
 * Resets the list and the selection menu state, then sends the search request for the current page
 * and keyword; the reply is handled by _handle_res through _netcom_jobdone.
 */
public static String  _isi_lst() throws Exception{
com.lorlaro.ipos5p.cjsonbuilder _jsonbuilder = null;
String _json = "";
com.lorlaro.ipos5p.httpjob _j = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
com.lorlaro.ipos5p.clocaldatabase _ls = null;
String _urlparam = "";
String _auth = "";
com.lorlaro.ipos5p.cimknetcommjob _netcom = null;
// reset the list and selection state, then request the current page from the server
mostCurrent._lstdata._clear();
// Clearing the list removes every checkbox, so Edit and Delete go and the count returns to 0; in
// picker mode they were never added.
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_byr_hutang_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_byr_hutang_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
_selectedcount = (int) (0);
// Search is added back if a selection had removed it.
if (_menu_search_is_created==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._menuitemsearch = mostCurrent._toolbar.getMenu().Add2(_menu_byr_hutang_search,(int)(1),BA.ObjectToCharSequence("Search"),mostCurrent._xui.GetDrawable("search_w"));
mostCurrent._menuitemsearch.setSearchView(mostCurrent._searchview);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
_ls = new com.lorlaro.ipos5p.clocaldatabase();
_ls._initialize(processBA,mostCurrent._main._sqldb);
_j = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_j._initialize(processBA,"searchData",getObject());
// The same URL-encoded local token as in _delete_data goes in the URL parameter, and listbyrhutang
// names the action in the auth value.
_urlparam = _su.EncodeUrl(_ls._getmtkn(),"UTF8");
_auth = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"listbyrhutang");
_jsonbuilder = new com.lorlaro.ipos5p.cjsonbuilder();
_jsonbuilder._initialize(processBA);
// The payload has a single FormParam array holding the keyword and the zero-based page.
_jsonbuilder._beginarray("FormParam");
_jsonbuilder._initjsonmap();
_jsonbuilder._putvalue("keyword",_searchkeyword);
_jsonbuilder._putvalue("CurrPage",_currentpage);
_jsonbuilder._appendprettyjson();
_jsonbuilder._closearray();
_json = _jsonbuilder._getjsonoutput();
// Same encryption choice by AppType as in _delete_data; any other type leaves the JSON as built.
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_json = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_json);
 }else if((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_json = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_json,mostCurrent._msecurity._key_data_req);
 };
_netcom = new com.lorlaro.ipos5p.cimknetcommjob();
_netcom._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,getObject());
_netcom._sendrequest(mostCurrent._mappconfig._srv_host,"searchData",_auth,_json,_urlparam);
return "";
}
/**
 * Decrypts and parses a list reply: it fills one row per entry in listRes, reads the paging values
 * from FormParam, then updates the subtitle, the navigation buttons and the page label.
 */
public static String  _handle_res(String _json) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _mapmain = null;
anywheresoftware.b4a.objects.collections.List _lstres = null;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
int _i = 0;
String _notransaksi = "";
String _nama = "";
String _tanggal = "";
double _totalbayar = 0;
long _tanggalticks = 0L;
anywheresoftware.b4a.objects.collections.List _lstforms = null;
anywheresoftware.b4a.objects.collections.Map _mapforms = null;
int _totalpage = 0;
String _filter = "";
int _totalrec = 0;
String _headertitle = "";
int _a = 0;
// skip the 4-character prefix of the server response
_json = _json.substring((int) (4));
// Decryption mirrors the encryption used by _isi_lst for the same AppType.
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_json = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_json);
 }else if((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_json = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_json,mostCurrent._msecurity._key_data_req);
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_json);
_mapmain = new anywheresoftware.b4a.objects.collections.Map();
_mapmain = _parser.NextObject();
_lstres = new anywheresoftware.b4a.objects.collections.List();
_lstres.setObject((java.util.List)(_mapmain.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
{
final int step39 = 1;
final int limit39 = (int) (_lstres.getSize()-1);
for (_i = (int) (0) ; _i <= limit39 ; _i = _i + step39 ) {
// The same map wrapper is reused for every entry; each row copies its values out before the next
// entry is read.
_mapdata.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lstres.Get(_i)));
_nama = BA.ObjectToString(_mapdata.Get((Object)("nama")));
_tanggal = BA.ObjectToString(_mapdata.Get((Object)("tanggal")));
_notransaksi = BA.ObjectToString(_mapdata.Get((Object)("notransaksi")));
_totalbayar = mostCurrent._mutils._todouble(mostCurrent.activityBA,_mapdata.Get((Object)("totalbayar")));
// The date is parsed as year-month-day and shown as day/month/two-digit year; the global date
// format stays dd/MM/yy after this loop.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_tanggalticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_tanggal);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
_headertitle = anywheresoftware.b4a.keywords.Common.DateTime.Date(_tanggalticks)+" | "+_nama;
// The transaction number is the row header and the row value, and the sub-header joins date and
// name with a bar. The value is what Edit and Delete read back through the selected and checked
// items.
mostCurrent._lstdata._add(_addpnltolist(_notransaksi,_headertitle,mostCurrent._fnumlokal.Format(_totalbayar),mostCurrent._lstdata._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50))),mostCurrent._mdimension._list_row_height,_notransaksi);
 }
};
_lstforms = new anywheresoftware.b4a.objects.collections.List();
_lstforms.setObject((java.util.List)(_mapmain.Get((Object)("FormParam"))));
_mapforms = new anywheresoftware.b4a.objects.collections.Map();
{
final int step57 = 1;
final int limit57 = (int) (_lstforms.getSize()-1);
// When FormParam holds several entries, the values from the last one win.
for (_i = (int) (0) ; _i <= limit57 ; _i = _i + step57 ) {
_mapforms.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lstforms.Get(_i)));
_totalpage = (int) (BA.ObjectToNumber(_mapforms.Get((Object)("TotalPage"))));
_filter = BA.ObjectToString(_mapforms.Get((Object)("Filter")));
_totalrec = (int) (BA.ObjectToNumber(_mapforms.Get((Object)("TotalRec"))));
// The server's page index replaces the local one, so a page that no longer exists can be corrected
// by the reply.
_currentpage = (int) (BA.ObjectToNumber(_mapforms.Get((Object)("CurrPage"))));
 };
};
// The server's Filter becomes the keyword, so the next page request repeats the same search.
mostCurrent._searchkeyword = _filter;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_totalrec)));
// number of pages
if (_totalrec%mostCurrent._mappconfig._limit_page_search==0) { 
// An exact multiple divides evenly: 40 records at 20 per page give 2 pages, and 0 records give 0
// pages.
_a = (int) (_totalrec/(double)mostCurrent._mappconfig._limit_page_search);
 }else {
// A remainder adds one page: 45 records at 20 per page give 2.25 + 1, truncated to 3 pages.
_a = (int) ((_totalrec/(double)mostCurrent._mappconfig._limit_page_search)+1);
 };
// A page index past the last page falls back to 0; with 3 pages, index 3 becomes 0.
if (_currentpage+1>_a) { 
_currentpage = (int) (0);};
// With 0 or 1 pages both buttons are off. With 3 pages, index 0 enables only Next, index 2 enables
// only Previous, and index 1 enables both.
if (_a==1 || _a==0) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (_currentpage+1==1) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_currentpage+1==_a) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// The label shows the page as one-based; index 1 of 3 pages reads "Hal 2 / 3", and no pages read
// "-".
if (_a==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString((_currentpage+1))+" / "+BA.NumberToString(_a)));
 };
return "";
}
/**
 * Runs the action for a toolbar item by id. New and Edit are not done at once: they ask cuserutils
 * for access, and the answer arrives in _ut_requestaccess through the ut event prefix.
 */
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
com.lorlaro.ipos5p.cuserutils _ut = null;
_ut = new com.lorlaro.ipos5p.cuserutils();
_ut._initialize(processBA,"ut",getObject());
if (_item.getId()==_menu_byr_hutang_scan) { 
mostCurrent._bcscan.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
 }else if(_item.getId()==_menu_byr_hutang_showall) { 
// Show all collapses the search, clears the keyword and reloads, keeping the page index;
// _handle_res resets it if it is past the last page.
mostCurrent._searchview.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._menuitemsearch.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchkeyword = "";
_isi_lst();
 }else if(_item.getId()==_menu_byr_hutang_new) { 
// The module name mBayarHutang and the action are sent with the access request, and the action
// comes back in the reply.
_ut.requestAccess("mBayarHutang","New");
 }else if(_item.getId()==_menu_byr_hutang_edit) { 
_ut.requestAccess("mBayarHutang","Edit");
 }else if(_item.getId()==_menu_byr_hutang_del) { 
_delete_data();
 };
return "";
}
/**
 * Opens the add-or-edit screen only when the access reply is not an error and _parseaccessresponse
 * accepts it; the action is read from index 1 of the two-item array it fills.
 */
public static String  _ut_requestaccess(com.lorlaro.ipos5p.cuserutils _ut) throws Exception{
String[] _ret = null;
String _taction = "";
String _keynumber = "";
_ret = new String[(int) (2)];
java.util.Arrays.fill(_ret,"");
_taction = "";
_keynumber = "";
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_ut.serverResponse)==anywheresoftware.b4a.keywords.Common.False && mostCurrent._mutils._parseaccessresponse(mostCurrent.activityBA,_ut.serverResponse,_ret)) { 
_taction = _ret[(int) (1)];
if (_taction.equals("New")) { 
// The save mode is set on the target screen's static field before StartActivity, so it is in place
// when that screen is created.
mostCurrent._atvbayarhutangae._savemode = mostCurrent._mutils._mode_simpan_tambah;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvbayarhutangae.getObject()));
 }else if(_taction.equals("Edit")) { 
// Edit uses the selected row's value, its transaction number, as the old key on the target screen.
_keynumber = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
mostCurrent._atvbayarhutangae._savemode = mostCurrent._mutils._mode_simpan_edit;
mostCurrent._atvbayarhutangae._keynumber_old = _keynumber;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvbayarhutangae.getObject()));
 };
 };
return "";
}
}
