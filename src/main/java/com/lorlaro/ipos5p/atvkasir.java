/*
 * Shows a paged, searchable list of sales transactions fetched from a server, and lets the user
 * pick, edit or delete rows. The Android lifecycle methods build a process-wide BA once and a
 * per-instance BA after the first layout pass. They then raise named events ("globals",
 * "activity_create", "activity_resume", menu and key events), which the BA runtime dispatches to
 * the static underscore methods further down. Those handlers share static state (current page,
 * keyword, selection count, menu flags) and reach views through mostCurrent. _refreshdata sends an
 * encrypted request and returns at once; the reply comes back through _netcom_jobdone, which fills
 * the list and the paging controls.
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
 * Activity shell that forwards lifecycle, menu, key and permission callbacks to named events.
 * Screen logic lives in the static handlers, so everything they touch is reached through the
 * static fields below rather than through this.
 */
public class atvkasir extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance currently in the foreground. It is set in onCreate and onResume and cleared in
	 * onPause, and every static handler reaches views through it.
	 */
	public static atvkasir mostCurrent;
	/**
	 * Set once WaitForLayout has finished the first layout pass for the current instance; onCreate
	 * resets it so each new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it is passed to that
	 * event as the first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and reused by every later instance; all
	 * events are raised through it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA, built only in afterFirstLayout, so it is null while creation is still
     * waiting for layout (onResume relies on that).
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one instance is left alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached lazily on the first key press so subExists is looked up only once per instance; null
     * means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Creation is split in two: this method sets up the layout, and the events are raised only
		// after WaitForLayout sees a measured size.
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		
        // First instance in the process: it creates the shared BA, loads this class's handler subs
        // and records the display density used for layout scaling.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvkasir");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvkasir).");
				p.finish();
			}
		}
        // Kept paused until afterFirstLayout raises the resume event, so nothing treats the
        // activity as running before its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the weak link to the previous instance's activity BA; afterFirstLayout installs
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the first layout check is posted 5 ms later;
        // polling then continues inside WaitForLayout.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then runs afterFirstLayout exactly
	 * once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Already done for this instance, so a late duplicate post does nothing.
			if (afterFirstLayout)
				return;
			// The activity paused before it was laid out; polling stops, and nothing here restarts
			// it.
			if (mostCurrent == null)
				return;
            
            if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size so views loaded later are placed against
			// fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and wrapper, then raises events in this order: process globals,
	 * "globals", activity_create, and then activity_resume. Each step depends on the state set by
	 * the one before.
	 */
	private void afterFirstLayout() {
        // A newer instance took over while this one waited for layout, so this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvkasir");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter so views created for this instance are numbered from
        // zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Extra SHELL and CREATE events are raised only when the runtime reports shell mode; the
        // wrapper is then reinitialised for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvkasir", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before "globals" because the instance handlers read process-wide
        // fields such as _search_modul and _title_activity.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvkasir) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Only the first creation in the process sees isFirst true; recreated instances get false.
		isFirst = false;
		// If another instance became current while activity_create ran, this one skips the resume
		// step.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvkasir) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is invalidated by reflection so it is rebuilt after
        // creation; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are kept in insertion order, and onCreateOptionsMenu adds them to the menu in that
	 * order; the list is created on the first add.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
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
        // A hook returning true has built the menu itself, so the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false when no items were registered means no options menu is shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Only items flagged addToBar get setShowAsAction with the value 1; a
				        // reflection failure is printed and the item stays in the overflow.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with the runtime's locale so the raised event matches the
			// lowercase handler names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only item id 16908332 is routed to activity_actionbarhomeclick; every other item gets the
    // default handling.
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
    // Always returns true after the hook, so the menu is shown whatever the hook did.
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
       // The focus event is raised only when a handler exists, avoiding a lookup miss on every
       // focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Click listener that carries the lowercased event name; the click is raised from the UI
	 * thread with the item title as sender.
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
     * Class handle passed to StartActivity and used as the event target when helper objects are
     * initialised from these handlers.
     */
    public static Class<?> getObject() {
		return atvkasir.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, the back key is posted to the handler and reported consumed at
			// once; the keypress event runs on a later loop turn.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on older APIs, are handled synchronously; a false result
				// falls through to super.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress and turns its answer into consumed or not consumed. The back key gets
	 * special closing behaviour.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (no return value) or true means consumed. False on the back key
			// finishes the activity; for example, a handler returning false for back closes the
			// screen, while false for any other key lets super handle it.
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
		// Stores the new intent so later getIntent calls see it rather than the one that first
		// started the activity.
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
		// Open message boxes are dismissed before the pause event so none are left attached to the
		// paused window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvkasir) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // After this point the static handlers see no current instance.
        mostCurrent = null;
        // Only an unfinished instance is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the leftover reference so the next onCreate has nothing to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after onResume
        	// returns and only if this instance is still current then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed activity weakly and raises activity_resume only if that same activity is
     * still the current one when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            atvkasir current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvkasir) Resume **");
            // Checked again after logging in case the current instance changed in between.
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
     protected void onActivityResult(int requestCode, int resultCode,
         android.content.Intent data) {
         // The BA gets the full result including data, while the hook receives only the request
         // and result codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
     }
     /**
      * Raises "globals", which runs _globals and recreates this instance's wrappers and default
      * values.
      */
     private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission, with its name and true when its grant
     * result equals 0. Indexing grantResults by the permissions index needs both arrays to be the
     * same length.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] res = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, res);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the "main" class of this package by reflection; any
     * failure is rethrown unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Pick mode. When true, rows get no checkbox, refreshes leave the Edit and Delete items alone, and
 * tapping a row returns it to _callermodule.
 */
public static boolean _search_modul = false;
/**
 * Target of the GetResult call made in pick mode.
 */
public static Object _callermodule = null;
/**
 * Toolbar title; a blank or whitespace-only value falls back to the built-in title.
 */
public static String _title_activity = "";
/**
 * When true, the home button also opens the atvkasirae screen after closing this one.
 */
public static boolean _openentryonback = false;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public com.AB.ABZxing.ABZxing _barcodescanner = null;
public com.lorlaro.ipos5p.caccutils _acccutils = null;
public de.amberhome.locale.AHNumeric _numeric = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public de.amberhome.objects.appcompat.ACSearchViewWrapper _searchview = null;
public de.amberhome.objects.appcompat.ACMenuItemWrapper _searchmenuitem = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xmllayoutbuilder = null;
/**
 * Zero-based page index sent as CurrPage. _parselistresponse overwrites it with the server's value
 * and resets it to 0 when it runs past the last page.
 */
public static int _currentpage = 0;
/**
 * Search filter sent as keyword; it is replaced by the server's Filter value after each list
 * reply.
 */
public static String _keyword = "";
/**
 * Menu item ids; they are assigned in _globals and compared against the clicked item id in
 * _toolbar_menuitemclick.
 */
public static int _menu_item_search = 0;
public static int _menu_item_scan = 0;
public static int _menu_item_showall = 0;
public static int _menu_item_edit = 0;
public static int _menu_item_new = 0;
public static int _menu_item_del = 0;
/**
 * Number of currently checked rows. Checkbox events keep it up to date, and it is reset by each
 * refresh and after a delete request.
 */
public static int _selectedcount = 0;
/**
 * Table name passed to the module-open checks before an edit or delete.
 */
public static String _tablename = "";
public com.lorlaro.ipos5p.ccustomlistview _lstdata = null;
public de.torviro.IconButtonWrapper _butprev = null;
public de.torviro.IconButtonWrapper _butnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnavinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavblok = null;
/**
 * Record whether the Delete and Search toolbar items currently exist, so they are not added twice
 * or removed when absent.
 */
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
/**
 * Typed references to other modules of the app; the handlers read those modules' members through
 * them.
 */
public com.lorlaro.ipos5p.main _mainmodule = null;
public com.lorlaro.ipos5p.mappconfig _appconfig = null;
public com.lorlaro.ipos5p.atvmenu _menuactivity = null;
public com.lorlaro.ipos5p.atvlogin _loginactivity = null;
public com.lorlaro.ipos5p.mdbutils _dbutils = null;
public com.lorlaro.ipos5p.mmenusub _menusubmodule = null;
public com.lorlaro.ipos5p.atvmenusub _menusubactivity = null;
public com.lorlaro.ipos5p.atvbeliae _beliaeactivity = null;
public com.lorlaro.ipos5p.atvlapbeliharian _lapbeliharianactivity = null;
public com.lorlaro.ipos5p.atvjualreturae _jualreturaeactivity = null;
public com.lorlaro.ipos5p.atvjual _jualactivity = null;
public com.lorlaro.ipos5p.atvjualae _jualaeactivity = null;
public com.lorlaro.ipos5p.atvjualpesananae _jualpesananaeactivity = null;
public com.lorlaro.ipos5p.atvkasirae _kasiraeactivity = null;
public com.lorlaro.ipos5p.atvakunkaskeluar _akunkaskeluaractivity = null;
public com.lorlaro.ipos5p.atvbelireturae _belireturaeactivity = null;
public com.lorlaro.ipos5p.atvmasterpelangganae _masterpelangganaeactivity = null;
public com.lorlaro.ipos5p.atvmasterpelanggan _masterpelangganactivity = null;
public com.lorlaro.ipos5p.miposutils _miposutils = null;
public com.lorlaro.ipos5p.atvserverae _atvserveraeactivity = null;
public com.lorlaro.ipos5p.firebasemessaging _firebasemessaging = null;
public com.lorlaro.ipos5p.atvmasteritem _masteritemactivity = null;
public com.lorlaro.ipos5p.atvmenusub2 _menusub2activity = null;
public com.lorlaro.ipos5p.atvbelipesananae _belipesananaeactivity = null;
public com.lorlaro.ipos5p.httputils2service _httputils2service = null;
public com.lorlaro.ipos5p.atvjualpesanan _jualpesananactivity = null;
public com.lorlaro.ipos5p.atvakundataperkiraansub _akundataperkiraansubactivity = null;
public com.lorlaro.ipos5p.mutils _mutils = null;
public com.lorlaro.ipos5p.atvmasteritemretur _masteritemreturactivity = null;
public com.lorlaro.ipos5p.atvmobileprinter _mobileprinteractivity = null;
public com.lorlaro.ipos5p.atvakunkasmasukae _akunkasmasukaeactivity = null;
public com.lorlaro.ipos5p.atvbeliretur _belireturactivity = null;
public com.lorlaro.ipos5p.atvmastersatuan _mastersatuanactivity = null;
public com.lorlaro.ipos5p.atvlapitemkartustok _lapitemkartustokactivity = null;
public com.lorlaro.ipos5p.atvbayarhutangae _bayarhutangaeactivity = null;
public com.lorlaro.ipos5p.msecurity _msecurity = null;
public com.lorlaro.ipos5p.atvlapneraca _lapneracaactivity = null;
public com.lorlaro.ipos5p.atvbeli _beliactivity = null;
public com.lorlaro.ipos5p.atvlapjualitemretur _lapjualitemreturactivity = null;
public com.lorlaro.ipos5p.atvnotification _notificationactivity = null;
public com.lorlaro.ipos5p.atvlapbukubesar _lapbukubesaractivity = null;
public com.lorlaro.ipos5p.maccutils _maccutils = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalae _akundaftarjurnalaeactivity = null;
public com.lorlaro.ipos5p.atvmasteritemae _masteritemaeactivity = null;
public com.lorlaro.ipos5p.imagedownloader _imagedownloader = null;
public com.lorlaro.ipos5p.atvlaphutangjt _lapphutangjtactivity = null;
public com.lorlaro.ipos5p.atvbelipesanan _belipesananactivity = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalsub _akundaftarjurnalsubactivity = null;
public com.lorlaro.ipos5p.atvmastersupplierae _mastersupplieraeactivity = null;
public com.lorlaro.ipos5p.atvbayarhutang _bayarhutangactivity = null;
public com.lorlaro.ipos5p.atvlaplabarugi _lablabarugiactivity = null;
public com.lorlaro.ipos5p.atvakundaftarjurnal _akundaftarjurnalactivity = null;
public com.lorlaro.ipos5p.starter _starter = null;
public com.lorlaro.ipos5p.atvmastersalesae _mastersalesaeactivity = null;
public com.lorlaro.ipos5p.atvmastersupplier _mastersupplieractivity = null;
public com.lorlaro.ipos5p.atvmastersales _mastersalesactivity = null;
public com.lorlaro.ipos5p.atvmastermerek _masteremereknactivity = null;
public com.lorlaro.ipos5p.atvopnameitem _atvopnameitem = null;
public com.lorlaro.ipos5p.atvopnameitemae _atvopnameitemae = null;
public com.lorlaro.ipos5p.atvjualretur _jualreturactivity = null;
public com.lorlaro.ipos5p.atvnotificationae _notificationaeactivity = null;
public com.lorlaro.ipos5p.atvbyrpiutangae _byrpiutangaeactivity = null;
public com.lorlaro.ipos5p.atvlaphutangbayar _laphutangbayaractivity = null;
public com.lorlaro.ipos5p.atvloginketoko _atvloginketokoactivity = null;
public com.lorlaro.ipos5p.atvakundataperkiraan _akundataperkiraanactivity = null;
public com.lorlaro.ipos5p.atvmasterjenisae _masterjenisaeactivity = null;
public com.lorlaro.ipos5p.atvlapjualharianchart _lapjualharianchartactivity = null;
public com.lorlaro.ipos5p.atvlaplabarugiperbulanchart _lablabarugiperbulanchartactiv = null;
public com.lorlaro.ipos5p.atvlappiutangedar _lappiutangedar = null;
public com.lorlaro.ipos5p.dateutils _dateutils = null;
public com.lorlaro.ipos5p.atvakunkastransfer _akunkastransferactivity = null;
public com.lorlaro.ipos5p.mdeviceinfo _mdeviceinfo = null;
public com.lorlaro.ipos5p.atvlaplabarugiytd _lablabarugiytdactivity = null;
public com.lorlaro.ipos5p.mdata _mdata = null;
public com.lorlaro.ipos5p.atvakunkastransferae _akunkastransferaeactivity = null;
public com.lorlaro.ipos5p.atvlaphutangedar _laphutangedaractivity = null;
public com.lorlaro.ipos5p.atvlapbeli _lapbeliactivity = null;
public com.lorlaro.ipos5p.atvbyrpiutang _byrpiutangactivity = null;
public com.lorlaro.ipos5p.atvakunkasmasuk _akunkasmasukactivity = null;
public com.lorlaro.ipos5p.atvmastersatuanae _mastersatuanaeactivity = null;
public com.lorlaro.ipos5p.atvmasteritemreturbeli _masteritemreturbeliactivity = null;
public com.lorlaro.ipos5p.atvlapjualharian _lapjualharianactivity = null;
public com.lorlaro.ipos5p.atvlapjual _lapjualactivity = null;
public com.lorlaro.ipos5p.atvinfoabout _atvinfoaboutactivity = null;
public com.lorlaro.ipos5p.statemanager _statemanager = null;
public com.lorlaro.ipos5p.mdimension _mdimension = null;
public com.lorlaro.ipos5p.atvmastermerekae _masteremerekaeactivity = null;
public com.lorlaro.ipos5p.atvlapjualbulananchart _lapjualbulananchartactivity = null;
public com.lorlaro.ipos5p.atvlaplabarugichart _lablabarugichartactivity = null;
public com.lorlaro.ipos5p.atvakundataperkiraanae _akundataperkiraanaeactivity = null;
public com.lorlaro.ipos5p.atvakunkaskeluarae _akunkaskeluaraeactivity = null;
public com.lorlaro.ipos5p.atvmasterjenis _masterjenisactivity = null;
public com.lorlaro.ipos5p.atvlappiutangjt _lappiutangjt = null;
public com.lorlaro.ipos5p.atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;

/**
 * Closes this screen; with _openentryonback set, it also starts the atvkasirae screen.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
if (_openentryonback) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(com.lorlaro.ipos5p.atvkasirae.getObject()));
 };
return "";
}
/**
 * Loads the "atvlistdata" layout, initialises helpers, colours and the toolbar, sets the paging
 * icons and then requests the first page. It runs inside afterFirstLayout after _globals, so the
 * wrappers it uses already exist.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _d = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _dp = null;
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
mostCurrent._acccutils._initialize(processBA,atvkasir.getObject(),"AccCfg");
mostCurrent._numeric.Initialize2(mostCurrent._appconfig._app_locale);
anywheresoftware.b4a.phone.Phone.SetScreenOrientation(processBA,(int) (0));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstdata._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._pnlnav.setColor(mostCurrent._appconfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// trim() makes a title of only spaces count as blank.
if ((_title_activity).trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Penjualan Kasir"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
// The search view raises its events under "Search", for example _search_querysubmitted.
mostCurrent._searchview.Initialize(mostCurrent.activityBA,"Search");
mostCurrent._searchview.setIconifiedByDefault(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// Icons are loaded from the assets folder; the button text is a single space so only the icon
// shows.
_d.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next_24.png").getObject()));
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_d.getObject()));
_dp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_dp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev_24.png").getObject()));
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_dp.getObject()));
// center the navigation block horizontally
mostCurrent._pnlnavblok.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._pnlnavblok.getWidth()/(double)2)));
// With the activity 720 px wide and the block 300 px wide, the centring above places the block's
// left edge at 360 - 150 = 210.
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
// The "-" stays until a list reply supplies the page info.
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// The first request uses page 0 and the empty keyword set by _globals.
_refreshdata();
return "";
}
/**
 * Rebuilds the menu with a collapsible Search item bound to the search view and a Show All item.
 * The search flag is set so _refreshdata does not add a second Search item.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _options) throws Exception{
_options.Clear();
new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._searchmenuitem = _options.Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
_options.Add(_menu_item_showall,(int) (4),BA.ObjectToCharSequence("Tampil Semua"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}

/**
 * Empty pause and resume handlers; the shell raises these events on every pause and resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

public static String  _activity_resume() throws Exception{
return "";
}

/**
 * Starts the resumable sub below; for a non-blank transaction number it waits for setModulTerbuka
 * on _tablename with False.
 */
public static void  _aecloseok(String _notrans) throws Exception{
ResumableSub_AECloseOK rsub = new ResumableSub_AECloseOK(null,_notrans);
rsub.resume(processBA, null);
}
/**
 * State machine for _aecloseok. From state 1, a blank number goes to state 4 and ends. A non-blank
 * number goes to state 3, starts the wait and returns. The "complete" event later resumes it in
 * state 5, which stores result[0] and then ends through state 4.
 */
public static class ResumableSub_AECloseOK extends BA.ResumableSub {
public ResumableSub_AECloseOK(com.lorlaro.ipos5p.atvkasir parent,String _notrans) {
this.parent = parent;
this._notrans = _notrans;
}
com.lorlaro.ipos5p.atvkasir parent;
String _notrans;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// trim() means a number made only of spaces skips the wait.
if (_notrans.trim().equals("") == false) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common_WaitForRequestClose(this);
// The state is set to 5 before returning so the resumed call reads the awaited result.
this.state = 5;
return;

case 4:
this.state = -1;
break;

case 5:
this.state = 4;
_result = (Integer) result[0];
break;

default:
break;
            }
        }
    }

/**
 * Registers this sub to be resumed when the call made here raises "complete".
 */
private void Common_WaitForRequestClose(BA.ResumableSub rsub) throws Exception {
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, rsub, mostCurrent._acccutils.setModulTerbuka(_notrans,_tablename,anywheresoftware.b4a.keywords.Common.False));
}
}
/**
 * Empty handler for "complete"; the awaited values reach the resumable subs through their result
 * argument.
 */
public static void  _complete(int _result) throws Exception{
}
/**
 * A scanned code becomes the search keyword and the list restarts at the first page.
 */
public static String  _bcscan_barcodefound(String _code,String _barcodeformat) throws Exception{
_keyword = _code;
_currentpage = (int) (0);
_refreshdata();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
/**
 * The scanner reports under "BCScan", which leads to _bcscan_barcodefound or _bcscan_canceled.
 */
public static String  _butbarcode_click() throws Exception{
mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
/**
 * No bounds check is made here; _parselistresponse enables the buttons only where a neighbouring
 * page exists. For example, at index 2 of 5 pages, Next requests CurrPage 3.
 */
public static String  _butnext_click() throws Exception{
_currentpage = (int) (_currentpage+1);
_refreshdata();
return "";
}
public static String  _butprev_click() throws Exception{
_currentpage = (int) (_currentpage-1);
_refreshdata();
return "";
}
/**
 * Keeps _selectedcount and the toolbar in step. At exactly one checked row Edit and Delete are
 * shown and Search is hidden. At zero, Edit and Delete go and Search returns. At two or more, only
 * Delete stays. Example: check, check, uncheck, uncheck gives counts 1, 2, 1, 0, so Edit appears,
 * goes, reappears and goes, and Search returns at the end.
 */
public static String  _checkbox_checkedchange(boolean _checked) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _menuitem = null;
if (_checked) { 
_selectedcount = (int) (_selectedcount+1);
 }else {
_selectedcount = (int) (_selectedcount-1);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("232636937","check = "+BA.NumberToString(_selectedcount),0);
// Edit is added at every return to a count of 1, because any other count removes it.
if (_selectedcount==1) { 
_menuitem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_menuitem = mostCurrent._toolbar.getMenu().Add2(_menu_item_edit,(int) (8),BA.ObjectToCharSequence("Edit"),mostCurrent._xmllayoutbuilder.GetDrawable("edit_w"));
_menuitem.setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
if (_selectedcount==0) { 
mostCurrent._searchmenuitem = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (_selectedcount==1) { 
// The flag keeps Delete from being added again when the count returns to 1 from 2.
if (_menu_del_is_created==anywheresoftware.b4a.keywords.Common.False) { 
_menuitem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_menuitem = mostCurrent._toolbar.getMenu().Add2(_menu_item_del,(int) (9),BA.ObjectToCharSequence("Delete"),mostCurrent._xmllayoutbuilder.GetDrawable("delete_w"));
_menuitem.setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
 }else 
{ if (_selectedcount==0) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 }}
;
return "";
}
/**
 * Builds one list row. title1 sits top-left, title3 is right-aligned near the bottom, title2 sits
 * on a single grey line to the left of title3, and a checkbox appears on the right outside pick
 * mode. _width and _height are in pixels, and positions inside the row are in dip.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistrow(String _title1,String _title2,String _title3,int _width,int _height) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflect = null;
anywheresoftware.b4a.objects.PanelWrapper _rowpanel = null;
de.amberhome.objects.appcompat.ACCheckBoxWrapper _checkbox = null;
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
_reflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rowpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_checkbox = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_label3 = new anywheresoftware.b4a.objects.LabelWrapper();
_rowpanel.Initialize(mostCurrent.activityBA,"");
_rowpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The checkbox raises its events under "CheckBox", so a toggle lands in _checkbox_checkedchange.
_checkbox.Initialize(mostCurrent.activityBA,"CheckBox");
_label1.Initialize(mostCurrent.activityBA,"");
_label1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_label1.setText(BA.ObjectToCharSequence(_title1));
_label1.setTextSize((float) (mostCurrent._mdimension._list_text_size_top));
_label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_label2.Initialize(mostCurrent.activityBA,"");
_label2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_label2.setText(BA.ObjectToCharSequence(_title2));
_label2.setTextSize((float) (mostCurrent._mdimension._list_text_size_bottom));
_label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_reflect.Target = (Object)(_label2.getObject());
// setSingleLine(true) is called by reflection so that long text in label2 stays on one line.
_reflect.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_label3.Initialize(mostCurrent.activityBA,"");
_label3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_label3.setText(BA.ObjectToCharSequence(_title3));
_label3.setTextSize((float) (mostCurrent._mdimension._list_text_size_bottom));
_label3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_rowpanel.AddView((android.view.View)(_label1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// label3 starts 150 dip from the right edge and is 85 dip wide; at a density of 1 on a 400 px row
// it spans 250 to 335.
_rowpanel.AddView((android.view.View)(_label3.getObject()),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// label2's width is taken from label3's left coordinate, 250 in the example above.
_rowpanel.AddView((android.view.View)(_label2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),_label3.getLeft(),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// the selection checkbox is only shown when not picking a record for another module
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
_rowpanel.AddView((android.view.View)(_checkbox.getObject()),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 };
return _rowpanel;
}
/**
 * Starts the resumable delete flow for the checked rows.
 */
public static void  _deletelist() throws Exception{
ResumableSub_DeleteList rsub = new ResumableSub_DeleteList(null);
rsub.resume(processBA, null);
}
/**
 * Confirmation, per-row open check, JSON build, encryption and send, written as a state machine.
 * The states 5, 23, 24, 7, 8, 11, 12, 14 and 15 form a loop over the checked items, with a
 * "complete" wait inside each pass.
 */
public static class ResumableSub_DeleteList extends BA.ResumableSub {
public ResumableSub_DeleteList(com.lorlaro.ipos5p.atvkasir parent) {
this.parent = parent;
}
com.lorlaro.ipos5p.atvkasir parent;
int _dialogresult = 0;
anywheresoftware.b4a.phone.Phone _phone = null;
String _devid = "";
anywheresoftware.b4a.objects.collections.List _list = null;
com.lorlaro.ipos5p.clocaldatabase _localdb = null;
com.lorlaro.ipos5p.httpjob _httpjob = null;
String _actiondata = "";
String _senddata = "";
String _token = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
com.lorlaro.ipos5p.cjsonbuilder _json_builder = null;
int _i = 0;
int _result = 0;
com.lorlaro.ipos5p.cimknetcommjob _nc = null;
int step30;
int limit30;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_dialogresult = 0;
// Msgbox2 blocks until the user answers; the result is checked in state 1.
_dialogresult = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"),BA.ObjectToCharSequence(mostCurrent._appconfig._app_name),"Ya","Tidak","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
break;

case 1:
this.state = 4;
// A CANCEL answer goes to state 3, which returns without building or sending anything.
if (_dialogresult==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
return;

case 4:
this.state = 5;
_phone = new anywheresoftware.b4a.phone.Phone();
_devid = "";
// Device id built from the model and the android_id setting; it is sent as compname with each row.
_devid = "MOB-"+_phone.getModel()+"-"+_phone.GetSettings("android_id");
_list = new anywheresoftware.b4a.objects.collections.List();
_list = mostCurrent._lstdata.getCheckedItems();
_localdb = new com.lorlaro.ipos5p.clocaldatabase();
_localdb._initialize(processBA,mostCurrent._mainmodule._sqldb);
_httpjob = new com.lorlaro.ipos5p.httpjob();
_actiondata = "";
_senddata = "";
_token = "";
_su = new anywheresoftware.b4a.objects.StringUtils();
_httpjob._initialize(processBA,"deleteData",atvkasir.getObject());
// The stored token is URL-encoded as UTF8 before it is passed as a request parameter.
_token = _localdb._getmtkn();
_token = _su.EncodeUrl(_token,"UTF8");
_json_builder = new com.lorlaro.ipos5p.cjsonbuilder();
_json_builder._initialize(processBA);
// The payload holds a FormParam array with the current keyword and page, followed by a DeleteList
// array filled inside the loop.
_json_builder._beginarray("FormParam");
_json_builder._initjsonmap();
_json_builder._putvalue("keyword",(Object)(_keyword));
_json_builder._putvalue("CurrPage",(Object)(_currentpage));
_json_builder._appendprettyjson();
_json_builder._startnextarray("DeleteList");
_json_builder._initjsonmap();
break;

case 5:
this.state = 16;
step30 = 1;
// An empty selection gives a limit of -1, so the loop is skipped and an empty DeleteList is still
// sent.
limit30 = (int) (_list.getSize()-1);
_i = (int) (0) ;
this.state = 23;
break;

case 7:
this.state = 8;
// Waits for the open check on this row's number; the "complete" event resumes the sub in state 25
// with the result.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, mostCurrent._acccutils.cekModulTerbuka(BA.ObjectToString(_list.Get(_i)),_tablename));
this.state = 25;
return;

case 8:
this.state = 11;
// A result of 1 goes to state 10, which returns; the sub stops there and no request is sent for
// any row.
if (_result==1) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
return;

case 11:
this.state = 12;
_json_builder._putvalue("notransaksi",_list.Get(_i));
_json_builder._putvalue("compname",(Object)(_devid));
break;

case 12:
this.state = 15;
// A separator object is appended after every row except the last. With 3 rows, rows 0 and 1 get
// one and row 2 does not.
if (_i<_list.getSize()-1) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
_json_builder._appendobjectjson();
break;

case 15:
this.state = 24;
break;

case 16:
this.state = 17;
// Closes the last row and the array before taking the finished JSON text.
_json_builder._appendprettyjson();
_json_builder._closearray();
_senddata = _json_builder._getjsonoutput();
break;

case 17:
this.state = 22;
// The app type selects the encryption; if it is neither local nor cloud, the JSON is sent as plain
// text.
if (mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
this.state = 19;
}else if(mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
this.state = 21;
}
break;

case 19:
this.state = 22;
_senddata = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_senddata);
break;

case 21:
this.state = 22;
_senddata = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_senddata,mostCurrent._msecurity._key_data_req);
break;

case 22:
this.state = -1;
// The action name is encrypted separately from the data.
_actiondata = "deljual";
_actiondata = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,_actiondata);
_nc = new com.lorlaro.ipos5p.cimknetcommjob();
// Replies are raised under "NetCom" with job name "deleteData", which _netcom_jobdone routes to
// _handledeleteresponse.
_nc._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,atvkasir.getObject());
_nc._sendrequest(mostCurrent._appconfig._srv_host,"deleteData",_actiondata,_senddata,_token);
// The selection count is reset at once; the list itself is cleared only by the refresh that
// follows the reply.
_selectedcount = (int) (0);
break;

case 23:
this.state = 16;
if ((step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30)) this.state = 7;
break;

case 24:
this.state = 23;
_i = ((int)(0 + _i + step30)) ;
break;

case 25:
this.state = 8;
_result = (Integer) result[0];
break;

default:
break;
            }
        }
    }
}
/**
 * Decodes the delete reply and lists every transaction number found in ItemDelStatus. If there is
 * at least one, it shows them in a message box; the list is refreshed in both cases.
 */
public static String  _handledeleteresponse(String _responsestring) throws Exception{
String _jsonstring = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _myMap = null;
anywheresoftware.b4a.objects.collections.Map _mi = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
String _resultmessage = "";
int _n = 0;
int _resultcount = 0;
// the first four characters of the response are a prefix, the rest is the payload
_jsonstring = _responsestring.substring((int) (4));
// The decryption mirrors the encryption in the request; for any other app type the payload is
// parsed as it is.
if (mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_jsonstring = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_jsonstring);
 }else if(mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_jsonstring = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_jsonstring,mostCurrent._msecurity._key_data_req);
 };
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_jsonstring);
_myMap = new anywheresoftware.b4a.objects.collections.Map();
_myMap = _json.NextObject();
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.setObject((java.util.List)(_myMap.Get((Object)("ItemDelStatus"))));
_mi = new anywheresoftware.b4a.objects.collections.Map();
_n = (int) (0);
_resultmessage = "";
_resultcount = (int) (0);
{
final int step17 = 1;
final int limit17 = (int) (_list1.getSize()-1);
_n = (int) (0) ;
// Each ItemDelStatus entry adds one "- <notransaksi>" line, so two entries give a two-line list
// and a count of 2.
for (;_n <= limit17 ;_n = _n + step17 ) {
_mi.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_n)));
_resultmessage = _resultmessage+"- "+BA.ObjectToString(_mi.Get((Object)("notransaksi")))+"\n";
_resultcount = (int) (_resultcount+1);
 }
};
if (_resultcount>0) { 
_resultmessage = "Beberapa kode dibawah gagal dihapus : \n"+_resultmessage;
// The message box appears before the refresh is requested, so the old list is still shown behind
// it.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_resultmessage),BA.ObjectToCharSequence(mostCurrent._appconfig._app_name),mostCurrent.activityBA);
_refreshdata();
 }else {
_refreshdata();
 };
return "";
}
/**
 * Recreates this instance's wrappers and resets paging, search, selection and menu state. It runs
 * on every creation through the "globals" event, so a recreated screen starts again at page 0 with
 * no keyword.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._barcodescanner = new com.AB.ABZxing.ABZxing();
mostCurrent._acccutils = new com.lorlaro.ipos5p.caccutils();
mostCurrent._numeric = new de.amberhome.locale.AHNumeric();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._searchview = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent._searchmenuitem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._xmllayoutbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
_currentpage = (int) (0);
_keyword = "";
// These ids are compared with item.getId() in _toolbar_menuitemclick; Edit is 4 and Delete is 8.
_menu_item_search = (int) (1);
_menu_item_scan = (int) (2);
_menu_item_showall = (int) (3);
_menu_item_edit = (int) (4);
_menu_item_new = (int) (5);
_menu_item_del = (int) (8);
_menu_del_is_created = false;
_menu_search_is_created = false;
_selectedcount = (int) (0);
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
_tablename = "tbl_ikhd";
return "";
}
public static String  _lstdata_itemclick(int _index,Object _value) throws Exception{
Object _selected = null;
// in search mode the chosen row is handed back to the calling module
if (_search_modul) { 
// Calls the caller's GetResult with the tag "sc_jual" and this row's value, delivered with a
// delay, then closes the screen. Outside pick mode a tap does nothing.
_selected = mostCurrent._lstdata._getvalue(_index);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,_callermodule,"GetResult",(Object)("sc_jual"),_selected);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Hides the progress dialog and passes a reply on only if the mutils checks report no error and a
 * valid reply. "searchData" replies fill the list and "deleteData" replies report failures; any
 * other job name is ignored.
 */
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_job._jobname).equals("searchData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_parselistresponse(_job._responsetext);
 };
 };
 }else 
{ if ((_job._jobname).equals("deleteData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_handledeleteresponse(_job._responsetext);
 };
 };
 }}
;
return "";
}
/**
 * Process-wide defaults: pick mode off, a placeholder caller, the default title and no entry
 * screen on back.
 */
public static String  _process_globals() throws Exception{
_search_modul = false;
_callermodule = new Object();
_title_activity = "";
_openentryonback = false;
return "";
}
/**
 * Reloads the current page with the current keyword.
 */
public static String  _saveok() throws Exception{
_refreshdata();
return "";
}
/**
 * Collapses the search view and its menu item, then reloads from the first page with the submitted
 * text.
 */
public static String  _search_querysubmitted(String _newtext) throws Exception{
mostCurrent._searchview.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchmenuitem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
_keyword = _newtext;
_currentpage = (int) (0);
_refreshdata();
return "";
}
/**
 * Clears the list and selection, makes sure Search is in the toolbar, then sends an encrypted
 * "searchData" request for the current keyword and page. The reply arrives later in
 * _netcom_jobdone, so the list stays empty until then.
 */
public static String  _refreshdata() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _localdb = null;
com.lorlaro.ipos5p.httpjob _httpjob = null;
String _actiondata = "";
String _senddata = "";
String _token = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
com.lorlaro.ipos5p.cjsonbuilder _json_builder = null;
com.lorlaro.ipos5p.cimknetcommjob _nc = null;
mostCurrent._lstdata._clear();
// Outside pick mode, Edit and Delete are removed because the selection they act on is being
// cleared.
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
_selectedcount = (int) (0);
// Search is added back if a selection had removed it.
if (_menu_search_is_created==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._searchmenuitem = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
_localdb = new com.lorlaro.ipos5p.clocaldatabase();
_localdb._initialize(processBA,mostCurrent._mainmodule._sqldb);
_httpjob = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_httpjob._initialize(processBA,"searchData",atvkasir.getObject());
_token = _su.EncodeUrl(_localdb._getmtkn(),"UTF8");
_actiondata = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"listjualkasir");
_json_builder = new com.lorlaro.ipos5p.cjsonbuilder();
_json_builder._initialize(processBA);
_json_builder._beginarray("FormParam");
_json_builder._initjsonmap();
_json_builder._putvalue("keyword",(Object)(_keyword));
_json_builder._putvalue("CurrPage",(Object)(_currentpage));
_json_builder._appendprettyjson();
_json_builder._closearray();
_senddata = _json_builder._getjsonoutput();
// Same app-type choice as in the delete request; any other type sends the JSON unencrypted.
if (mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_senddata = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_senddata);
 }else if(mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_senddata = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_senddata,mostCurrent._msecurity._key_data_req);
 };
_nc = new com.lorlaro.ipos5p.cimknetcommjob();
_nc._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,atvkasir.getObject());
_nc._sendrequest(mostCurrent._appconfig._srv_host,"searchData",_actiondata,_senddata,_token);
return "";
}
/**
 * Decodes a list reply and fills the list: one row per listRes entry, then paging info from
 * FormParam. Each row shows the transaction number, "date | name" and the formatted total, and
 * stores the number as its value plus a header item as its tag.
 */
public static String  _parselistresponse(String _listresponse) throws Exception{
String _jsonstring = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _myMap = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4a.objects.collections.Map _mi = null;
String _nama = "";
String _tgl = "";
String _no = "";
double _total = 0;
long _mydate = 0L;
int _n1 = 0;
anywheresoftware.b4a.objects.collections.List _list2 = null;
anywheresoftware.b4a.objects.collections.Map _mi2 = null;
int _totalpage = 0;
String _kata = "";
int _totaldata = 0;
int _myn = 0;
com.lorlaro.ipos5p.miposutils._theaderitem _hitem = null;
_jsonstring = _listresponse.substring((int) (4));
if (mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_jsonstring = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_jsonstring);
 }else if(mostCurrent._appconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_jsonstring = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_jsonstring,mostCurrent._msecurity._key_data_req);
 };
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_jsonstring);
_myMap = new anywheresoftware.b4a.objects.collections.Map();
_myMap = _json.NextObject();
_list1 = new anywheresoftware.b4a.objects.collections.List();
// The rows come from listRes; each one needs nama, tanggal, notransaksi and totalakhir.
_list1.setObject((java.util.List)(_myMap.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
_mi = new anywheresoftware.b4a.objects.collections.Map();
{
final int step23 = 1;
final int limit23 = (int) (_list1.getSize()-1);
_n1 = (int) (0) ;
for (;_n1 <= limit23 ;_n1 = _n1 + step23 ) {
_mi.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_n1)));
_nama = BA.ObjectToString(_mi.Get((Object)("nama")));
_tgl = BA.ObjectToString(_mi.Get((Object)("tanggal")));
_no = BA.ObjectToString(_mi.Get((Object)("notransaksi")));
_total = mostCurrent._mutils._todouble(mostCurrent.activityBA,_mi.Get((Object)("totalakhir")));
// The date format is global, so it is set to yyyy-MM-dd to parse tanggal and then to dd/MM/yy to
// print it; it stays dd/MM/yy after this method.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_mydate = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_tgl);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
_tgl = anywheresoftware.b4a.keywords.Common.DateTime.Date(_mydate);
_hitem = new com.lorlaro.ipos5p.miposutils._theaderitem();
_hitem.Initialize();
_hitem.notransaksi = _no;
// The row is laid out 50 dip tall at the list view's current width, but added with the row height
// from mdimension; the number is the row value used by edit and pick mode.
mostCurrent._lstdata._add(_createlistrow(_no,_tgl+" | "+_nama,mostCurrent._numeric.Format(_total),mostCurrent._lstdata._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),mostCurrent._mdimension._list_row_height,_no,(Object)(_hitem));
 }
};
_list2 = new anywheresoftware.b4a.objects.collections.List();
_list2.setObject((java.util.List)(_myMap.Get((Object)("FormParam"))));
_mi2 = new anywheresoftware.b4a.objects.collections.Map();
_totaldata = (int) (0);
_kata = "";
{
final int step44 = 1;
final int limit44 = (int) (_list2.getSize()-1);
_myn = (int) (0) ;
// If FormParam has several entries, the last one's TotalPage, Filter, TotalRec and CurrPage win.
for (;_myn <= limit44 ;_myn = _myn + step44 ) {
_mi2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list2.Get(_myn)));
_totalpage = (int) (BA.ObjectToNumber(_mi2.Get((Object)("TotalPage"))));
_kata = BA.ObjectToString(_mi2.Get((Object)("Filter")));
_totaldata = (int) (BA.ObjectToNumber(_mi2.Get((Object)("TotalRec"))));
_currentpage = (int) (BA.ObjectToNumber(_mi2.Get((Object)("CurrPage"))));
 }
};
// The server's Filter becomes the keyword, so the next page request repeats the same search.
_keyword = _kata;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_totaldata)));
// number of pages, rounding up a partly filled last page
if (_totaldata%mostCurrent._appconfig._limit_page_search==0) { 
_totalpage = (int) (_totaldata/(double)mostCurrent._appconfig._limit_page_search);
 }else {
_totalpage = (int) (_totaldata/(double)mostCurrent._appconfig._limit_page_search+1);
 };
// A page index past the last page falls back to 0; for example, index 3 with 3 pages gives 4 > 3,
// so it becomes 0.
if ((_currentpage+1)>_totalpage) { 
_currentpage = (int) (0);
 };
// With zero or one page both buttons are off. On the first page only Next is on, on the last only
// Prev, and in between both.
if (_totalpage==1 || _totalpage==0) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if ((_currentpage+1==1)) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if((_currentpage+1)==_totalpage) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
if (_totalpage==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
// Shows the page as one-based, for example "Hal 2 / 3" for index 1.
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal"+" "+BA.NumberToString((_currentpage+1))+" / "+BA.NumberToString(_totalpage)));
 };
return "";
}
/**
 * Dispatches toolbar clicks by id. New and Edit go through an access request whose reply arrives
 * at _ut_requestaccess (event prefix "ut"). Delete starts _deletelist, Show All clears the keyword
 * and reloads, and Scan opens the scanner.
 */
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
com.lorlaro.ipos5p.cuserutils _ut = null;
_ut = new com.lorlaro.ipos5p.cuserutils();
_ut._initialize(processBA,"ut",atvkasir.getObject());
if (_item.getId()==_menu_item_scan) { 
mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
 }else if(_item.getId()==_menu_item_showall) { 
// Show All collapses the search view but keeps the current page index.
mostCurrent._searchview.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchmenuitem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
_keyword = "";
_refreshdata();
 }else if(_item.getId()==_menu_item_new) { 
_ut.requestAccess("mJual","New");
 }else if(_item.getId()==_menu_item_edit) { 
_ut.requestAccess("mJual","Edit");
 }else if(_item.getId()==_menu_item_del) { 
_deletelist();
 };
return "";
}
/**
 * Starts the resumable sub that acts on the access reply held by the cuserutils object.
 */
public static void  _ut_requestaccess(com.lorlaro.ipos5p.cuserutils _usrutil) throws Exception{
ResumableSub_ut_RequestAccess rsub = new ResumableSub_ut_RequestAccess(null,_usrutil);
rsub.resume(processBA, null);
}
/**
 * Reads the access reply and opens the entry screen. "New" starts it in add mode. "Edit" first
 * waits for the open check on the selected row and, if the result is 0, starts edit mode and
 * closes this screen. An error reply, a failed parse or any other access value ends the sub with
 * nothing done.
 */
public static class ResumableSub_ut_RequestAccess extends BA.ResumableSub {
public ResumableSub_ut_RequestAccess(com.lorlaro.ipos5p.atvkasir parent,com.lorlaro.ipos5p.cuserutils _usrutil) {
this.parent = parent;
this._usrutil = _usrutil;
}
com.lorlaro.ipos5p.atvkasir parent;
com.lorlaro.ipos5p.cuserutils _usrutil;
String _data = "";
String[] _outdata = null;
String _access = "";
String _kode = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_data = "";
// Two-element output array pre-filled with empty strings; _parseaccessresponse fills it, and index
// 1 holds the granted action.
_outdata = new String[(int) (2)];
java.util.Arrays.fill(_outdata,"");
_data = _usrutil.serverResponse;
break;

case 1:
this.state = 4;
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_data)) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
return;

case 4:
this.state = 7;
if (mostCurrent._mutils._parseaccessresponse(mostCurrent.activityBA,_data,_outdata)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
return;

case 7:
this.state = 8;
_access = "";
_access = _outdata[(int) (1)];
break;

case 8:
this.state = 17;
if (_access.equals("New")) { 
this.state = 10;
}else if(_access.equals("Edit")) { 
this.state = 12;
}
break;

case 10:
this.state = 17;
// The entry screen's mode is set through its static field before starting it.
com.lorlaro.ipos5p.atvkasirae._formmode = mostCurrent._mutils._mode_simpan_tambah;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(com.lorlaro.ipos5p.atvkasirae.getObject()));
break;

case 12:
this.state = 13;
_kode = "";
// Uses the selected row's value, which is the transaction number stored by _parselistresponse.
_kode = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, mostCurrent._acccutils.cekModulTerbuka(_kode,_tablename));
this.state = 18;
return;

case 13:
this.state = 16;
// A non-zero result leaves this screen open and does not start the edit.
if (_result==0) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
com.lorlaro.ipos5p.atvkasirae._formmode = mostCurrent._mutils._mode_simpan_edit;
// The old key tells the entry screen which record it is editing.
com.lorlaro.ipos5p.atvkasirae._keynumber_old = _kode;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(com.lorlaro.ipos5p.atvkasirae.getObject()));
mostCurrent._activity.Finish();
break;

case 16:
this.state = 17;
break;

case 17:
this.state = -1;
break;

case 18:
this.state = 13;
_result = (Integer) result[0];
break;

default:
break;
            }
        }
    }
}
/**
 * When activity_createmenu exists, raises it with the menu wrapped in ACMenuWrapper and returns
 * true; otherwise it returns false.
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
