/*
 * Runs the app's start screen on Android: it builds the process-wide BA context once, waits for
 * the first layout pass, and only then raises activity_create and activity_resume into the static
 * subs at the bottom of the class. Lifecycle, menu, key, permission and result callbacks are
 * passed to processBA as hooks or named events. mostCurrent marks the one instance allowed to
 * receive events, and it goes null on pause. The static subs keep login state in _loggedin and
 * _loggedinuserid, read the stored user through clocaldatabase over the shared _sqldb, and lay out
 * the logo and button panel for portrait or landscape. initializeProcessGlobals runs each module's
 * _process_globals once per process, and isAnyActivityVisible reports whether any listed activity
 * has a current instance.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Each Android callback is handled in two steps: processBA.runHook gets the first chance, then the
 * matching event sub is raised when one exists.
 */
public class main extends  android.support.v7.app.AppCompatActivity  implements B4AActivity{
	/**
	 * Holds the instance that is between onResume (or onCreate) and onPause. The runnables,
	 * onPause and every static sub check or use it, so a stale instance never raises events.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. Every later poll then stops, and
	 * afterFirstLayout runs at most once per onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime. It is true only for the first creation in the
	 * process, because afterFirstLayout clears it after the event.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that the module-level _process_globals calls run once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event context, created by the first onCreate and reused by every later
	 * instance, so it outlives single activities.
	 */
	public static BA processBA;
    /**
     * Per-instance context tied to this activity and its layout; it stays null until
     * afterFirstLayout runs, and onResume uses that null to tell a first creation apart.
     */
    BA activityBA;
	ActivityWrapper _activity;
    /**
     * Menu items collected through addMenuItem, usually while activity_create runs, and turned
     * into real menu entries in onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one instance of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static final boolean fullScreen = false;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so that WaitForLayout and afterFirstLayout see this instance as
        // the current one.
        mostCurrent = this; 
		// processBA is static, so a null here means this is the first creation in the process: the
		// subs are registered and the device scale is set only once.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout has created the activity context and raised
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Clears the weak link to the previous instance's context, so nothing reaches it while
        // this instance waits for its layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for this instance so the new WaitForLayout is not stopped by the flag left over
		// from an earlier creation.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the helper returns true, the layout poll is posted from here after 5 ms; when it
        // returns false, this method posts nothing and wl is left with the helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a measured width, then fixes its size and starts
	 * the activity-level setup.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when setup already ran or when the activity paused before the layout was
			// measured.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means layout has not happened yet, so the same runnable is queued again
            // instead of continuing with a zero-sized screen.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the measured size, so the sizes that the event code reads
			// stay at their first-layout values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity context, then raises globals, activity_create and activity_resume in
	 * that order. The layout and its views exist before the create sub loads atvmain into them.
	 */
	private void afterFirstLayout() {
        // A newer instance may have taken over while the layout poll waited, and then this one
        // must not initialise anything.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for every new activity layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime first gets SHELL (on the first creation only) and CREATE with
        // the new contexts, and only then is the wrapper re-initialised for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);			
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Module-level globals run once per process, then this activity's globals run for each new
        // instance, before activity_create can use any of them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create sub may have started another activity or caused a pause, which clears
		// mostCurrent; in that case the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so the options menu is rebuilt after activity_create had the
        // chance to add items through addMenuItem.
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
		// The list is created on first use, and adding the same item twice creates two menu
		// entries.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}  
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        // When a home-click sub exists, the action bar home button is enabled through reflection;
        // any failure there is only printed and the menu is still built.
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely, and the stored items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items, false tells Android not to show the menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar get setShowAsAction(1), called through reflection.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased with BA.cul, so an item whose eventName is mnuSave
            // raises mnusave_click through the listener below.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id is the one the code routes to activity_actionbarhomeclick; every other item goes to
    // the base class.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item);
}  
 @Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // The hook runs for every prepare call, and the method always returns true, so the menu is
    // always allowed to show.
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
       // The event is raised only when the sub exists, which avoids a dispatch on every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Passes the clicked item's title as the sender of the event named eventName_click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// raiseEventFromUI is used here because the click arrives on the UI thread while a
			// menu callback is running.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Boolean rather than boolean: null means the sub has not been looked up yet. The lookup
	 * happens on the first key event and is then cached for this instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before activity_keypress is considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and above the Back key is handled later through a posted runnable, and
			// true is returned at once. The keypress sub then runs outside onKeyDown, and any
			// finish comes from that later run.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled straight away, and a false result lets the base class
				// process the key.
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
		 * Raises activity_keypress with the key code. A true or null result consumes the key. A
		 * false result on Back finishes the activity, and a false result on any other key returns
		 * false.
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
			// Same rule as for key presses, except that a false result never finishes the
			// activity: it only hands the key to the base class.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so GetStartingIntent in activity_resume reads the extras of
		// the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout has not run, so create was never raised and
        // pause is not raised either.
        if (_activity == null)
            return;
        // An instance that is no longer current has already been replaced and must not raise pause
        // for the new one.
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event so that none stays tied to the
		// leaving activity.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing(): true when the activity is going away for good, false when
        // it is only moving to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending WaitForLayout and ResumeMessage runs, and makes
        // isAnyActivityVisible stop counting this screen.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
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
        // The instance is current again before anything is posted, so the ResumeMessage check
        // below passes.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted rather than raised here, so it runs after the current
        	// lifecycle callbacks are done.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a destroyed activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			// Nothing happens if the activity paused, or if another instance became current,
			// between the post and this run.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    // Re-checked because mostCurrent can change between the first check and the event,
		    // which would otherwise deliver resume to a paused screen.
		    if (mc != mostCurrent)
		    	return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first, and then the hook receives the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which gives this instance fresh view wrappers before
		// activity_create loads the layout.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised for each requested permission, with the
        // permission name and a flag that is true when its grant result is 0.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
                
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-wide SQL object created by _process_globals; every clocaldatabase below is initialised
 * over this same object.
 */
public static anywheresoftware.b4a.sql.SQL _sqldb = null;
/**
 * Login state shared by the subs. _cekautologin sets it from the stored users, and logout or
 * activity_create clear it.
 */
public static boolean _loggedin = false;
public static String _loggedinuserid = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butlogin = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butdaftar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butlogout = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblket = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butdftcloud = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbversiupdate = null;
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

/**
 * Runs main._process_globals first and then each module's _process_globals in the listed order.
 * Any exception is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    // The flag is set before the calls, so a call to this method made from inside one of the
	    // module initialisers returns without starting over.
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
mappconfig._process_globals();
atvmenu._process_globals();
atvlogin._process_globals();
mdbutils._process_globals();
mmenusub._process_globals();
atvmenusub._process_globals();
atvbeliae._process_globals();
atvlapbeliharian._process_globals();
atvjualreturae._process_globals();
atvjual._process_globals();
atvjualae._process_globals();
atvjualpesananae._process_globals();
atvkasirae._process_globals();
atvakunkaskeluar._process_globals();
atvkasir._process_globals();
atvbelireturae._process_globals();
atvmasterpelangganae._process_globals();
atvmasterpelanggan._process_globals();
miposutils._process_globals();
atvserverae._process_globals();
firebasemessaging._process_globals();
atvmasteritem._process_globals();
atvmenusub2._process_globals();
atvbelipesananae._process_globals();
httputils2service._process_globals();
atvjualpesanan._process_globals();
atvakundataperkiraansub._process_globals();
mutils._process_globals();
atvmasteritemretur._process_globals();
atvmobileprinter._process_globals();
atvakunkasmasukae._process_globals();
atvbeliretur._process_globals();
atvmastersatuan._process_globals();
atvlapitemkartustok._process_globals();
atvbayarhutangae._process_globals();
msecurity._process_globals();
atvlapneraca._process_globals();
atvbeli._process_globals();
atvlapjualitemretur._process_globals();
atvnotification._process_globals();
atvlapbukubesar._process_globals();
maccutils._process_globals();
atvakundaftarjurnalae._process_globals();
atvmasteritemae._process_globals();
imagedownloader._process_globals();
atvlaphutangjt._process_globals();
atvbelipesanan._process_globals();
atvakundaftarjurnalsub._process_globals();
atvmastersupplierae._process_globals();
atvbayarhutang._process_globals();
atvlaplabarugi._process_globals();
atvakundaftarjurnal._process_globals();
starter._process_globals();
atvmastersalesae._process_globals();
atvmastersupplier._process_globals();
atvmastersales._process_globals();
atvmastermerek._process_globals();
atvopnameitem._process_globals();
atvopnameitemae._process_globals();
atvjualretur._process_globals();
atvnotificationae._process_globals();
atvbyrpiutangae._process_globals();
atvlaphutangbayar._process_globals();
atvloginketoko._process_globals();
atvakundataperkiraan._process_globals();
atvmasterjenisae._process_globals();
atvlapjualharianchart._process_globals();
atvlaplabarugiperbulanchart._process_globals();
atvlappiutangedar._process_globals();
dateutils._process_globals();
atvakunkastransfer._process_globals();
mdeviceinfo._process_globals();
atvlaplabarugiytd._process_globals();
mdata._process_globals();
atvakunkastransferae._process_globals();
atvlaphutangedar._process_globals();
atvlapbeli._process_globals();
atvbyrpiutang._process_globals();
atvakunkasmasuk._process_globals();
atvmastersatuanae._process_globals();
atvmasteritemreturbeli._process_globals();
atvlapjualharian._process_globals();
atvlapjual._process_globals();
atvinfoabout._process_globals();
statemanager._process_globals();
mdimension._process_globals();
atvmastermerekae._process_globals();
atvlapjualbulananchart._process_globals();
atvlaplabarugichart._process_globals();
atvakundataperkiraanae._process_globals();
atvakunkaskeluarae._process_globals();
atvmasterjenis._process_globals();
atvlappiutangjt._process_globals();
atvlapjualitemterbaikchart._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Returns true when any listed activity has a non-null mostCurrent, meaning it is between resume
 * and pause. Non-activity modules such as mappconfig are not part of the check.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (atvmenu.mostCurrent != null);
vis = vis | (atvlogin.mostCurrent != null);
vis = vis | (atvmenusub.mostCurrent != null);
vis = vis | (atvbeliae.mostCurrent != null);
vis = vis | (atvlapbeliharian.mostCurrent != null);
vis = vis | (atvjualreturae.mostCurrent != null);
vis = vis | (atvjual.mostCurrent != null);
vis = vis | (atvjualae.mostCurrent != null);
vis = vis | (atvjualpesananae.mostCurrent != null);
vis = vis | (atvkasirae.mostCurrent != null);
vis = vis | (atvakunkaskeluar.mostCurrent != null);
vis = vis | (atvkasir.mostCurrent != null);
vis = vis | (atvbelireturae.mostCurrent != null);
vis = vis | (atvmasterpelangganae.mostCurrent != null);
vis = vis | (atvmasterpelanggan.mostCurrent != null);
vis = vis | (atvserverae.mostCurrent != null);
vis = vis | (atvmasteritem.mostCurrent != null);
vis = vis | (atvmenusub2.mostCurrent != null);
vis = vis | (atvbelipesananae.mostCurrent != null);
vis = vis | (atvjualpesanan.mostCurrent != null);
vis = vis | (atvakundataperkiraansub.mostCurrent != null);
vis = vis | (atvmasteritemretur.mostCurrent != null);
vis = vis | (atvmobileprinter.mostCurrent != null);
vis = vis | (atvakunkasmasukae.mostCurrent != null);
vis = vis | (atvbeliretur.mostCurrent != null);
vis = vis | (atvmastersatuan.mostCurrent != null);
vis = vis | (atvlapitemkartustok.mostCurrent != null);
vis = vis | (atvbayarhutangae.mostCurrent != null);
vis = vis | (atvlapneraca.mostCurrent != null);
vis = vis | (atvbeli.mostCurrent != null);
vis = vis | (atvlapjualitemretur.mostCurrent != null);
vis = vis | (atvnotification.mostCurrent != null);
vis = vis | (atvlapbukubesar.mostCurrent != null);
vis = vis | (atvakundaftarjurnalae.mostCurrent != null);
vis = vis | (atvmasteritemae.mostCurrent != null);
vis = vis | (atvlaphutangjt.mostCurrent != null);
vis = vis | (atvbelipesanan.mostCurrent != null);
vis = vis | (atvakundaftarjurnalsub.mostCurrent != null);
vis = vis | (atvmastersupplierae.mostCurrent != null);
vis = vis | (atvbayarhutang.mostCurrent != null);
vis = vis | (atvlaplabarugi.mostCurrent != null);
vis = vis | (atvakundaftarjurnal.mostCurrent != null);
vis = vis | (atvmastersalesae.mostCurrent != null);
vis = vis | (atvmastersupplier.mostCurrent != null);
vis = vis | (atvmastersales.mostCurrent != null);
vis = vis | (atvmastermerek.mostCurrent != null);
vis = vis | (atvopnameitem.mostCurrent != null);
vis = vis | (atvopnameitemae.mostCurrent != null);
vis = vis | (atvjualretur.mostCurrent != null);
vis = vis | (atvnotificationae.mostCurrent != null);
vis = vis | (atvbyrpiutangae.mostCurrent != null);
vis = vis | (atvlaphutangbayar.mostCurrent != null);
vis = vis | (atvloginketoko.mostCurrent != null);
vis = vis | (atvakundataperkiraan.mostCurrent != null);
vis = vis | (atvmasterjenisae.mostCurrent != null);
vis = vis | (atvlapjualharianchart.mostCurrent != null);
vis = vis | (atvlaplabarugiperbulanchart.mostCurrent != null);
vis = vis | (atvlappiutangedar.mostCurrent != null);
vis = vis | (atvakunkastransfer.mostCurrent != null);
vis = vis | (atvlaplabarugiytd.mostCurrent != null);
vis = vis | (atvakunkastransferae.mostCurrent != null);
vis = vis | (atvlaphutangedar.mostCurrent != null);
vis = vis | (atvlapbeli.mostCurrent != null);
vis = vis | (atvbyrpiutang.mostCurrent != null);
vis = vis | (atvakunkasmasuk.mostCurrent != null);
vis = vis | (atvmastersatuanae.mostCurrent != null);
vis = vis | (atvmasteritemreturbeli.mostCurrent != null);
vis = vis | (atvlapjualharian.mostCurrent != null);
vis = vis | (atvlapjual.mostCurrent != null);
vis = vis | (atvinfoabout.mostCurrent != null);
vis = vis | (atvmastermerekae.mostCurrent != null);
vis = vis | (atvlapjualbulananchart.mostCurrent != null);
vis = vis | (atvlaplabarugichart.mostCurrent != null);
vis = vis | (atvakundataperkiraanae.mostCurrent != null);
vis = vis | (atvakunkaskeluarae.mostCurrent != null);
vis = vis | (atvmasterjenis.mostCurrent != null);
vis = vis | (atvlappiutangjt.mostCurrent != null);
vis = vis | (atvlapjualitemterbaikchart.mostCurrent != null);
return vis;}
/**
 * Runs once per new instance. It resets the login state, loads the atvmain layout into the views,
 * prepares data, restores the stored login and applies the saved screen orientation.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._loggedinuserid = "";
_loggedin = Common.False;
// The layout must be loaded before _initversionanddata and _setuplayout, because both write to the
// views it binds.
mostCurrent._activity.LoadLayout("atvmain",mostCurrent.activityBA);
// FirstTime becomes refreshdb, so _createtables gets true only on the first creation in the
// process.
_initversionanddata(_firsttime);
// checks the stored user data and logs in automatically
_cekautologin();
mostCurrent._mdimension._initialize(mostCurrent.activityBA);
// The orientation index is read from appconfig, which _initversionanddata has just initialised.
mostCurrent._appconfig.phone.SetScreenOrientation(processBA,mostCurrent._appconfig.selectedIndex);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// The starting intent is read on every resume; onNewIntent updates it, so a new notification
// intent is seen here too.
anywheresoftware.b4a.objects.IntentWrapper _ip = null;
_ip = new anywheresoftware.b4a.objects.IntentWrapper();
_ip = mostCurrent._activity.GetStartingIntent();
// opened from a notification: show it once, then clear the tag
if (_ip.HasExtra("Notification_Tag")==Common.True) { 
if ((_ip.GetExtra("Notification_Tag")).equals("") == false) { 
Common.LogImpl("2196614",BA.ObjectToString(_ip.GetExtra("Notification_Tag")),0);
// The tag value is handed to atvnotificationae before that activity starts, so it has the key when
// it opens.
mostCurrent._atvnotificationae._keynumber_old = BA.ObjectToString(_ip.GetExtra("Notification_Tag"));
Common.StartActivity(processBA,(Object)(mostCurrent._atvnotificationae.getObject()));
_ip.PutExtra("Notification_Tag",(Object)(""));
 };
 };
// Stored login data is read again on every resume, so changes made in other screens show up on
// return.
_cekautologin();
return "";
}
public static String  _butdaftar_click() throws Exception{
// The access mode is set before the start call so that atvserverae can read it when it opens,
// LOCAL here and CLOUD in the cloud button.
mostCurrent._atvserverae._access_system = "LOCAL";
Common.StartActivity(processBA,(Object)(mostCurrent._atvserverae.getObject()));
return "";
}
public static String  _butdftcloud_click() throws Exception{
mostCurrent._atvserverae._access_system = "CLOUD";
Common.StartActivity(processBA,(Object)(mostCurrent._atvserverae.getObject()));
return "";
}
public static String  _butlogin_click() throws Exception{
clocaldatabase _objlocaldb = null;
// A logged-in user with an id skips the plain login screen: CekAutoLogin in atvlogin gets a
// database helper through CallSubDelayed2, after that activity is brought up.
if (_loggedin==Common.True && (mostCurrent._loggedinuserid).equals("") == false) { 
_objlocaldb = new clocaldatabase();
_objlocaldb._initialize(processBA,_sqldb);
Common.CallSubDelayed2(processBA,(Object)(mostCurrent._atvlogin.getObject()),"CekAutoLogin",(Object)(_objlocaldb));
}else {
Common.StartActivity(processBA,(Object)(mostCurrent._atvlogin.getObject()));
 };
return "";
}
public static String  _butlogout_click() throws Exception{
int _res = 0;
clocaldatabase _objlocaldb = null;
_res = 0;
// A modal Yes/No dialog; only the positive answer clears the stored user.
_res = Common.Msgbox2(BA.ObjectToCharSequence("Apakah anda yakin akan keluar/logout ?"),BA.ObjectToCharSequence("iPos 5.0"),"Yes","","No",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_res==Common.DialogResponse.POSITIVE) { 
_objlocaldb = new clocaldatabase();
_objlocaldb._initialize(processBA,_sqldb);
// The stored user is removed first and then the in-memory state is reset, so the next
// _cekautologin finds no one.
_objlocaldb._clearuser();
_loggedin = Common.False;
mostCurrent._loggedinuserid = "";
// _setuplayout already hides the logout button when no one is logged in; the line after it repeats
// that.
_setuplayout();
mostCurrent._butlogout.setVisible(Common.False);
 };
return "";
}
public static String  _cekautologin() throws Exception{
clocaldatabase _objlocaldb = null;
int _i = 0;
clocaldatabase._tdatauser _itemuser = null;
_objlocaldb = new clocaldatabase();
_objlocaldb._initialize(processBA,_sqldb);
// Fills _datauserlist from the local database over _sqldb.
_objlocaldb._loaddatauser();
// the last stored user becomes the logged-in user
if (_objlocaldb._datauserlist.getSize()>0) { 
{
final int step14 = 1;
// For a list of 3 users the limit is 2, so i takes 0, 1 and 2, and the id of item 2 is the one
// left in _loggedinuserid.
final int limit14 = (int) (_objlocaldb._datauserlist.getSize()-1);
for (_i = (int) (0) ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14)) ) {
// The new record is replaced right away by the list item; only the list item's userid is used.
_itemuser = new clocaldatabase._tdatauser();
_itemuser.Initialize();
_itemuser = (clocaldatabase._tdatauser)(_objlocaldb._datauserlist.Get(_i));
mostCurrent._loggedinuserid = _itemuser.userid;
_loggedin = Common.True;
 }
};
 };
// The layout is refreshed even when the list is empty. In that case the login state is left as it
// was, which activity_create has just cleared.
_setuplayout();
return "";
}
/**
 * Raised from initializeGlobals before activity_create, so LoadLayout fills these new wrappers and
 * not the views of an earlier instance.
 */
public static String  _globals() throws Exception{
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._butlogin = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butdaftar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butlogout = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblket = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._butdftcloud = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbversiupdate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._loggedinuserid = "";
return "";
}
/**
 * appconfig and msecurity are initialised before the version label reads _app_version;
 * _createtables then receives the refresh flag.
 */
public static String  _initversionanddata(boolean _refreshdb) throws Exception{
clocaldatabase _datasync = null;
mostCurrent._appconfig._initialize(mostCurrent.activityBA);
mostCurrent._msecurity._initialize(mostCurrent.activityBA);
mostCurrent._lbversiupdate.setText(BA.ObjectToCharSequence("Ver: "+mostCurrent._appconfig._app_version));
_datasync = new clocaldatabase();
_datasync._initialize(processBA,_sqldb);
_datasync._createtables(_refreshdb);
return "";
}
/**
 * Runs once per process through initializeProcessGlobals. The SQL object is created here, but this
 * code does not open it.
 */
public static String  _process_globals() throws Exception{
_sqldb = new anywheresoftware.b4a.sql.SQL();
_loggedin = Common.False;
return "";
}
public static String  _setuplayout() throws Exception{
// The activity size is copied into appconfig each time the screen is laid out.
mostCurrent._appconfig.pendingCount = mostCurrent._activity.getWidth();
mostCurrent._appconfig.retryCount = mostCurrent._activity.getHeight();
mostCurrent._appconfig._app_locale.InitializeUS();
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (21),(int) (185),(int) (253)));
mostCurrent._pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._butlogin.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._butlogout.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._butdaftar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._butdftcloud.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbversiupdate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The logo is loaded from the app assets as logosp.png every time this sub runs.
mostCurrent._imglogo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logosp.png").getObject()));
// the welcome text shows at most 6 characters of the user id
if (mostCurrent._loggedinuserid.length()>6) { 
// The stored id itself is shortened, not just the label text, so every later read of
// _loggedinuserid sees at most 6 characters, for example cashier01 becomes cashie.
mostCurrent._loggedinuserid = mostCurrent._loggedinuserid.substring((int) (0),(int) (6));
 };
// Both a true flag and a non-empty id are needed to show the welcome text and the logout button.
if (_loggedin==Common.True && (mostCurrent._loggedinuserid).equals("") == false) { 
mostCurrent._lblket.setText(BA.ObjectToCharSequence(("Selamat Datang ["+mostCurrent._loggedinuserid+"] !")));
mostCurrent._butlogin.setText(BA.ObjectToCharSequence(("Masuk")));
mostCurrent._butlogout.setVisible(Common.True);
 }else {
mostCurrent._lblket.setText(BA.ObjectToCharSequence(""));
mostCurrent._butlogin.setText(BA.ObjectToCharSequence("Login"));
mostCurrent._butlogout.setVisible(Common.False);
 };
// portrait: logo centered, panel across the bottom; landscape: logo on the left, panel on the right half
if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) { 
// Portrait is height greater than width; a square screen takes the landscape branch. For example,
// width 720 with a 300 px logo gives left = 360 - 150 = 210.
mostCurrent._imglogo.setLeft((int) (((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._imglogo.getWidth()/(double)2))));
// In portrait the panel is pinned to the bottom edge and made full width; only horizontal
// positions of the controls change, and their tops stay as they were.
mostCurrent._pnl.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._pnl.getHeight()));
mostCurrent._pnl.setWidth(mostCurrent._activity.getWidth());
mostCurrent._lblket.setLeft((int) (((mostCurrent._pnl.getWidth()/(double)2)-(mostCurrent._lblket.getWidth()/(double)2))));
mostCurrent._butlogin.setLeft((int) (((mostCurrent._pnl.getWidth()/(double)2)-(mostCurrent._butlogin.getWidth()/(double)2))));
mostCurrent._butdaftar.setLeft((int) (((mostCurrent._pnl.getWidth()/(double)2)-(mostCurrent._butdaftar.getWidth()/(double)2))));
mostCurrent._butdftcloud.setLeft((int) (((mostCurrent._pnl.getWidth()/(double)2)-(mostCurrent._butdftcloud.getWidth()/(double)2))));
mostCurrent._butlogout.setLeft((int) (((mostCurrent._pnl.getWidth()/(double)2)-(mostCurrent._butlogout.getWidth()/(double)2))));
 }else {
// The logo's right edge meets the screen centre, for example width 1280 with a 400 px logo gives
// left = 640 - 400 = 240.
mostCurrent._imglogo.setLeft((int) (((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._imglogo.getWidth()))));
mostCurrent._imglogo.setTop((int) (((mostCurrent._activity.getHeight()/(double)2)-(mostCurrent._imglogo.getHeight()/(double)2))));
// The panel takes the right half at full height, for example width 1280 gives width 640 and left
// 640.
mostCurrent._pnl.setWidth((int) ((mostCurrent._activity.getWidth()/(double)2)));
mostCurrent._pnl.setTop((int) (0));
mostCurrent._pnl.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._pnl.getWidth()));
mostCurrent._pnl.setHeight(mostCurrent._activity.getHeight());
mostCurrent._lblket.setLeft((int) (((mostCurrent._pnl.getWidth()/(double)2)-(mostCurrent._lblket.getWidth()/(double)2))));
mostCurrent._butlogin.setLeft((int) (((mostCurrent._pnl.getWidth()/(double)2)-(mostCurrent._butlogin.getWidth()/(double)2))));
mostCurrent._butdaftar.setLeft((int) (((mostCurrent._pnl.getWidth()/(double)2)-(mostCurrent._butdaftar.getWidth()/(double)2))));
mostCurrent._butdftcloud.setLeft((int) (((mostCurrent._pnl.getWidth()/(double)2)-(mostCurrent._butdftcloud.getWidth()/(double)2))));
mostCurrent._butlogout.setLeft((int) (((mostCurrent._pnl.getWidth()/(double)2)-(mostCurrent._butlogout.getWidth()/(double)2))));
mostCurrent._butlogout.setLeft((int) (((mostCurrent._pnl.getWidth()/(double)2)-(mostCurrent._butlogout.getWidth()/(double)2))));
// The label sits above the panel's vertical centre, for example panel height 720, label height 50
// and button height 60 give top = 360 - 50 - 120 = 190.
mostCurrent._lblket.setTop((int) (((mostCurrent._pnl.getHeight()/(double)2)-(mostCurrent._lblket.getHeight())-(mostCurrent._butlogin.getHeight()*2))));
// Each control is placed below the one before it at that control's top plus its own height plus 10
// dip; with the numbers above, the login button top is 190 + 60 + 10 dip.
mostCurrent._butlogin.setTop((int) (mostCurrent._lblket.getTop()+mostCurrent._butlogin.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._butdaftar.setTop((int) (mostCurrent._butlogin.getTop()+mostCurrent._butdaftar.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._butdftcloud.setTop((int) (mostCurrent._butdaftar.getTop()+mostCurrent._butdftcloud.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// The logout button is always positioned, even while hidden, so it needs no extra placement when a
// login makes it visible.
mostCurrent._butlogout.setTop((int) (mostCurrent._butdftcloud.getTop()+mostCurrent._butlogout.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
 };
return "";
}
}
