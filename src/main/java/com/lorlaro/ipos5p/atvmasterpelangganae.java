/*
 * Runs a customer entry form on the BA runtime. The lifecycle code keeps one process-wide BA for
 * the whole process. After the first layout pass gives the root view a size, it also builds a
 * per-instance BA, which raises the named handlers further down: globals, activity_create, resume,
 * key and menu events. Those handlers load the layouts, fill the tax and discount spinners locally
 * and request the group list with ReqSpinner; in edit mode that reply then triggers a ReadData
 * request for the record keyed by _keynumber_old. The save item validates the form, sends a
 * SaveItem body for add or edit mode, and _netcom_jobdone dispatches every reply by job name.
 * Shared state lives in static fields: mostCurrent points at the live instance and is cleared on
 * pause, while previousOne lets a new instance finish a paused one.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import de.amberhome.objects.appcompat.ACMenuWrapper;

import java.lang.ref.WeakReference;

/**
 * Extends the AppCompat activity so the AppCompat toolbar can act as the action bar, and
 * implements B4AActivity so the runtime can hand it menu items through addMenuItem.
 */
public class atvmasterpelangganae extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static handler below reaches
	 * views and the per-instance BA through it, so those handlers expect some instance to be
	 * current when they run.
	 */
	public static atvmasterpelangganae mostCurrent;
	/**
	 * Reset to false by each onCreate; WaitForLayout sets it once the root view has a size, which
	 * stops any further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it is passed to that
	 * handler and then cleared, so later instances see false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate in the process and kept afterwards, so the handlers' static
	 * state outlives individual instances of this activity.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout; null until afterFirstLayout runs, which onResume uses
	 * to tell a first start from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled through addMenuItem and read by onCreateOptionsMenu; it stays null when nothing was
     * added, which makes that method return false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so a later onCreate can finish
     * it without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
    public static final boolean fullScreen = false;

	public atvmasterpelangganae() {
	}
    /**
     * Creation only prepares the runtime and the root view; the form itself is built later, from
     * afterFirstLayout, once the view has a measured size.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this; 
		// Only the first creation in the process builds processBA, loads the handler table for
		// this class and records the display density used for scaling dip sizes.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmasterpelangganae");

            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A new instance ends the one that paused without finishing, unless the weak reference
			// was already cleared or points at this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvmasterpelangganae).");
				p.finish();
			}
		}
        // Keeps the process marked paused until afterFirstLayout or a ResumeMessage clears the
        // flag again.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the shared handle to the previous per-instance BA; afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		// A BALayout becomes the root view, and its measured size is what WaitForLayout waits for.
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter step runs first; only when it returns true is the layout wait scheduled from
        // here, 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root layout has a nonzero width, then pins
	 * its layout params to the measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when an earlier poll already finished, or when no instance is current, for
			// example after a pause cleared mostCurrent.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Freezes the params at the measured values; a layout measured at 1080 by 1920 keeps
			// exactly those params from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after the first layout pass, and is skipped when another instance has
	 * become current in the meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmasterpelangganae");
        
        // Publishes the new per-instance BA to the shared process BA through a weak reference.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event (first creation only) and the CREATE event are raised with
        // the runtime objects before the wrapper is reinitialized; normal runs skip this block.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvmasterpelangganae", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here: process globals are set up through main, then the globals handler
        // creates the view wrappers, and only then is activity_create raised, which uses those
        // wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvmasterpelangganae) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared after the create handler runs; if that handler let another instance
		// become current, the resume step is left to that instance.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvmasterpelangganae) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later invalidateOptionsMenu is called by reflection so the menu is
        // rebuilt; a failure is only printed.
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
        // Creates the list lazily; items are kept in call order, and duplicates are kept too.
        if (menuItems == null)
            menuItems = new java.util.ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled by reflection only when an activity_actionbarhomeclick
            // handler exists; a reflection failure is printed and menu building carries on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
			// A hook that returns true takes over the menu entirely.
			if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
				return true;
        if (menuItems == null)
			return false;
        // Each collected item becomes a menu entry with its title, an optional icon and, on API 11
        // and later, bar placement when addToBar is set.
        for (final B4AMenuItem bmi : menuItems) {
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
            // Event names are lower-cased with the runtime culture, so an item whose event name is
            // Save raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}	 
 /**
  * Raises eventName plus _click with the item title as sender, and always reports the click as
  * handled.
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
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the one fixed id tested here counts as the home button and raises
        // activity_actionbarhomeclick; every other item falls through to the default handling.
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
    		// The prepare hook's result is ignored, and the method always returns true.
    		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    		return true;
    
 }
	 @Override
	 protected void onStart() {
		 super.onStart();
		 // Here and in onStop the hook runs after the superclass call.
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * The class object returned here is passed as the callback target when the jobs below are
     * initialized.
     */
    public static Class<?> getObject() {
		return atvmasterpelangganae.class;
	}
	/**
	 * Runs activity_keypress either directly or, for the back key, as a handler message carrying
	 * the key code in kc.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
            // A null or true result from activity_keypress means the key was consumed. Only an
            // explicit false lets the back key finish the activity; any other key then returns
            // false and falls through to the default handling.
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
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key before any handler runs.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// Whether activity_keypress exists is looked up on the first key press and cached in
		// onKeySubExist.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled on a later handler turn and reported
			// consumed at once. Other keys are handled directly and fall back to the default when
			// the handler returns false.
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
        // Same caching and consumption rule as onKeyDown, applied to activity_keyup.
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
		// Replacing the stored intent means later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
 @Override 
	 public void onPause() {
		super.onPause();
        // An instance still waiting for its first layout, or one that is no longer current, skips
        // the pause event entirely.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed in the log, and the flag passed to activity_pause, both come from
        // isFinishing.
        BA.LogInfo("** Activity (atvmasterpelangganae) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending ResumeMessage and WaitForLayout runs from acting on
        // this instance.
        mostCurrent = null;
		// A pause that is not finishing leaves this instance in previousOne, so the next onCreate
		// can finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The reference is cleared when any instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, and ResumeMessage drops it if
        	// another instance takes over before it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the instance weakly; it unpauses the process and raises activity_resume only when
      * that instance is still mostCurrent at the time the message runs.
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
            BA.LogInfo("** Activity (atvmasterpelangganae) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
     }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to the process BA first; the hook receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which _globals handles by assigning the menu ids and creating
		// fresh view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, paired with whether its grant
        // result equals 0. For permissions {A, B} with results {0, -1}, the events carry (A, true)
        // and then (B, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
		try {
			// Looks up the main class of the same package by reflection and runs its
			// process-globals setup; any failure is rethrown unchecked, which aborts
			// afterFirstLayout.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The menu item ids are 0 until _globals sets save to 1 and clean to 2; _activity_createmenu and
 * _toolbar_menuitemclick both rely on those values.
 */
public static int _menu_pel_save = 0;
public static int _menu_pel_clean = 0;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public de.amberhome.objects.appcompat.ACActionBar actionBar = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder xmlLayoutBuilder = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrview = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tkode = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tnama = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _talamat = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tkota = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tprovinsi = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ttelepon = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tkontak = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _sgruppel = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _stppot = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spajak = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlform = null;
public anywheresoftware.b4a.objects.LabelWrapper _lkota = null;
public anywheresoftware.b4a.objects.LabelWrapper _lprovinsi = null;
/**
 * Process-wide form state: _process_globals resets it to false, 0 and empty, and nothing else in
 * this class assigns it. _search_modul picks the save reply path, _form_mode the add or edit body,
 * and _keynumber_old the record to read.
 */
public static boolean _search_modul = false;
public static int _form_mode = 0;
public static String _keynumber_old = "";
/**
 * References to the app's other modules. The handlers below reach helpers through _main,
 * _mappconfig, _msecurity, _mutils and _atvmasterpelanggan.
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
 * The home button simply closes the form.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The outer layout supplies the toolbar and the scroll view. The form layout is then loaded into
// the scroll panel, whose height is set to the form panel's height so the whole form fits inside
// the scroll area.
mostCurrent._activity.LoadLayout("atvae",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The toolbar becomes the action bar with an up indicator, and InitMenuListener is called so
// toolbar item clicks are reported to _toolbar_menuitemclick.
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Pelanggan"));
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
mostCurrent._scrview.getPanel().LoadLayout("atvmasterpelangganae",mostCurrent.activityBA);
mostCurrent._scrview.getPanel().setHeight(mostCurrent._pnlform.getHeight());
// split the form width between the city and province fields
mostCurrent._lkota.setWidth((int) ((mostCurrent._pnlform.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._tkota.setWidth(mostCurrent._lkota.getWidth());
// Worked case: with a form width of 720 px and DipToCurrent(10) = 20, the city label and field are
// 340 wide; the province label starts at 380 and, with DipToCurrent(15) = 30, is 720 - 380 - 30 =
// 310 wide, and its field matches.
mostCurrent._lprovinsi.setLeft((int) ((mostCurrent._pnlform.getWidth()/(double)2)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lprovinsi.setWidth((int) (mostCurrent._pnlform.getWidth()-mostCurrent._lprovinsi.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
mostCurrent._tprovinsi.setLeft(mostCurrent._lprovinsi.getLeft());
mostCurrent._tprovinsi.setWidth(mostCurrent._lprovinsi.getWidth());
// The code field starts as Auto; in edit mode _fillcustomerform overwrites it with the stored
// code.
mostCurrent._tkode.setText(BA.ObjectToCharSequence("Auto"));
// The tax and discount lists are fixed here. On save, the discount text goes through _topotcode;
// on load, the code comes back through _frompotcode and is looked up by text, so a loaded value is
// selected only when it matches one of these entries.
mostCurrent._spajak.Add("Default");
mostCurrent._spajak.Add("Non");
mostCurrent._spajak.Add("Include");
mostCurrent._spajak.Add("Exclude");
mostCurrent._stppot.Add("");
mostCurrent._stppot.Add("Pot. Grup Per Item");
mostCurrent._stppot.Add("Pot. Grup Per Faktur");
mostCurrent._stppot.Add("Pot. Daftar Item");
// Only the group spinner is filled from the server, and it is filled asynchronously.
_loaddropdowns();
return "";
}
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _menu_item = null;
// The menu is cleared first so repeated calls do not stack items. The save item gets order 5, an
// icon and always-visible placement; the clean item gets order 3 and no icon.
_menu.Clear();
_menu_item = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_menu_item = _menu.Add2((int) (_menu_pel_save),(int) (5),BA.ObjectToCharSequence("Simpan"),(android.graphics.drawable.Drawable)(mostCurrent.xmlLayoutBuilder.GetDrawable("save_w")));
_menu_item.setShowAsAction(_menu_item.SHOW_AS_ACTION_ALWAYS);
_menu_item = _menu.Add(_menu_pel_clean,(int) (3),BA.ObjectToCharSequence("Batal/Bersihkan"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Pause and resume need no form-specific work; both handlers just return an empty string.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Creates an empty wrapper for every view field before _activity_create loads the layouts that use
// them.
_menu_pel_save = (int) (1);
_menu_pel_clean = (int) (2);
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent.actionBar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent.xmlLayoutBuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._scrview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._tkode = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tnama = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._talamat = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tkota = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tprovinsi = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._ttelepon = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tkontak = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._sgruppel = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._stppot = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spajak = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._pnlform = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lkota = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lprovinsi = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Single reply handler for all three requests this form sends, chosen by job name.
 */
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
String _response = "";
// The progress dialog is hidden for every reply, including job names that match no branch below.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_job._jobname.equals("ReqSpinner"))) { 
// Each branch acts only when the reply is not an error and is also valid by the _mutils checks;
// otherwise this method does nothing further with it.
if ((mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False)) { 
if ((mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.True)) { 
_fillgroupspinner(_job._responsetext);
 };
 };
 }else if((_job._jobname.equals("SaveItem"))) { 
if ((mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False)) { 
if ((mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.True)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Simpan Berhasil"),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
// After the success message, a search-mode caller receives the reply minus its first 22 characters
// through SaveOK3 with sc_sup; a 30-character reply passes its last 8. Otherwise SaveOK is called
// with no data. Either way the form closes.
if (_search_modul) { 
_response = _job._responsetext.substring((int) (22));
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._atvmasterpelanggan.getObject(),"SaveOK3","sc_sup",(Object)(_response));
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._atvmasterpelanggan.getObject(),"SaveOK");
mostCurrent._activity.Finish();
 };
 };
 };
 }else if((_job._jobname.equals("ReadData"))) { 
if ((mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False)) { 
if ((mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.True)) { 
_fillcustomerform(_job._responsetext);
 };
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
// Defaults: not in search mode, form mode 0 and an empty key.
_search_modul = anywheresoftware.b4a.keywords.Common.False;
_form_mode = (int) (0);
_keynumber_old = "";
return "";
}
public static String  _loaddropdowns() throws Exception{
// Delegates to the group spinner request; the customer record is loaded later, from that request's
// reply.
_loadgroupspinner();
return "";
}
/**
 * Requests one customer record keyed by _keynumber_old; the reply reaches _netcom_jobdone as job
 * ReadData.
 */
public static String  _loadcustomerdata() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _locdb = null;
com.lorlaro.ipos5p.httpjob _job = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _pass = "";
String _dbfile = "";
com.lorlaro.ipos5p.cjsonbuilder _jparams = null;
String _param = "";
com.lorlaro.ipos5p.cimknetcommjob _netcom = null;
// The local database helper opens over main's SQL handle, but it is used only for _getmtkn. That
// value is URL-encoded as UTF-8 and sent as the dbfile argument.
_locdb = new com.lorlaro.ipos5p.clocaldatabase();
_locdb._initialize(processBA,mostCurrent._main._sqldb);
_job = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_job._initialize(processBA,"ReadData",getObject());
_pass = "readpel";
// The command word is encrypted one way for the local app type and with the request key for the
// cloud type; for any other AppType it is sent unchanged.
if ((mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal)))) { 
_pass = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"readpel");
 }else if((mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud)))) { 
_pass = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,"readpel",mostCurrent._msecurity._key_act_req);
 };
_dbfile = _su.EncodeUrl(_locdb._getmtkn(),"UTF8");
_jparams = new com.lorlaro.ipos5p.cjsonbuilder();
_jparams._initialize(processBA);
// The body is a FormParam array holding one map with kode set to _keynumber_old; an empty key is
// sent as it is.
_jparams._beginarray("FormParam");
_jparams._initjsonmap();
_jparams._putvalue("kode",_keynumber_old);
_jparams._appendprettyjson();
_jparams._closearray();
_param = _jparams._getjsonoutput();
// The JSON body gets the same AppType split as the command word, but with the data encryption
// calls.
if ((mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal)))) { 
_param = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_param);
 }else if((mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud)))) { 
_param = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_param,mostCurrent._msecurity._key_data_req);
 };
_netcom = new com.lorlaro.ipos5p.cimknetcommjob();
// The request goes through a NetCom job on the configured connection type and server host, with
// ReadData as the job name.
_netcom._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,getObject());
_netcom._sendrequest(mostCurrent._mappconfig._srv_host,"ReadData",_pass,_param,_dbfile);
return "";
}
/**
 * Requests the group list; the reply reaches _netcom_jobdone as job ReadSpinner's counterpart,
 * ReqSpinner, and is passed to _fillgroupspinner.
 */
public static String  _loadgroupspinner() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _locdb = null;
com.lorlaro.ipos5p.httpjob _job = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _dbfile = "";
String _pass = "";
com.lorlaro.ipos5p.cjsonbuilder _jparams = null;
String _param = "";
com.lorlaro.ipos5p.cimknetcommjob _netcom = null;
_locdb = new com.lorlaro.ipos5p.clocaldatabase();
_locdb._initialize(processBA,mostCurrent._main._sqldb);
_job = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_job._initialize(processBA,"ReqSpinner",getObject());
_dbfile = _su.EncodeUrl(_locdb._getmtkn(),"UTF8");
_pass = "mtpquery";
if ((mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal)))) { 
_pass = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"mtpquery");
 }else if((mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud)))) { 
_pass = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,"mtpquery",mostCurrent._msecurity._key_act_req);
 };
_jparams = new com.lorlaro.ipos5p.cjsonbuilder();
_jparams._initialize(processBA);
_jparams._beginarray("FormParam");
_jparams._initjsonmap();
// The map carries the id kgrup and a query text; _fillgroupspinner reads the reply rows from a
// list stored under that same kgrup key.
_jparams._putvalue("id","kgrup");
_jparams._putvalue("sqlQuery","SELECT kgrup FROM tbl_supelgrup ORDER BY kgrup");
_jparams._appendprettyjson();
_jparams._closearray();
_param = _jparams._getjsonoutput();
if ((mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal)))) { 
_param = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_param);
 }else if((mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud)))) { 
_param = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_param,mostCurrent._msecurity._key_data_req);
 };
_netcom = new com.lorlaro.ipos5p.cimknetcommjob();
_netcom._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,getObject());
_netcom._sendrequest(mostCurrent._mappconfig._srv_host,"ReqSpinner",_pass,_param,_dbfile);
return "";
}
/**
 * Validates the form, then sends the customer as a SaveItem request in add or edit form.
 */
public static String  _savecustomer() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _locdb = null;
com.lorlaro.ipos5p.httpjob _job = null;
String _param = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
String _pass = "";
String _dbfile = "";
anywheresoftware.b4a.phone.Phone _phone = null;
String _compname = "";
com.lorlaro.ipos5p.cjsonbuilder _jparams = null;
com.lorlaro.ipos5p.cimknetcommjob _netcom = null;
_locdb = new com.lorlaro.ipos5p.clocaldatabase();
_locdb._initialize(processBA,mostCurrent._main._sqldb);
_job = new com.lorlaro.ipos5p.httpjob();
_param = "";
_su = new anywheresoftware.b4a.objects.StringUtils();
_phone = new anywheresoftware.b4a.phone.Phone();
// The device name sent with the record joins a prefix, the model and the android_id; model X1 with
// id abc gives MOB-X1-abc.
_compname = "MOB-"+_phone.getModel()+"-"+_phone.GetSettings("android_id");
// Code is checked before name, so only the first missing field is reported. A value of only spaces
// counts as missing, and nothing is sent in that case.
if ((mostCurrent._tkode.getText().trim().equals(""))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Kode Pelanggan Harus diisi"),anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._tnama.getText().trim().equals(""))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nama Pelanggan Harus diisi"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_job._initialize(processBA,"SaveItem",getObject());
_pass = "savepel";
if ((mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal)))) { 
_pass = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"savepel");
 }else if((mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud)))) { 
_pass = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,"savepel",mostCurrent._msecurity._key_act_req);
 };
_dbfile = _su.EncodeUrl(_locdb._getmtkn(),"UTF8");
// Add and edit bodies differ only in modeform and in edit's kode_old, which carries _keynumber_old
// next to the possibly changed kode.
if ((_form_mode==mostCurrent._mutils._mode_simpan_tambah)) { 
_jparams = new com.lorlaro.ipos5p.cjsonbuilder();
_jparams._initialize(processBA);
_jparams._beginarray("FormParam");
_jparams._initjsonmap();
_jparams._putvalue("modeform",mostCurrent._mutils._mode_simpan_tambah);
_jparams._appendprettyjson();
_jparams._startnextarray("pel");
_jparams._initjsonmap();
_jparams._putvalue("kode",mostCurrent._tkode.getText());
_jparams._putvalue("nama",mostCurrent._tnama.getText());
_jparams._putvalue("alamat",mostCurrent._talamat.getText());
_jparams._putvalue("kota",mostCurrent._tkota.getText());
_jparams._putvalue("provinsi",mostCurrent._tprovinsi.getText());
_jparams._putvalue("telepon",mostCurrent._ttelepon.getText());
_jparams._putvalue("kontak",mostCurrent._tkontak.getText());
// Spinner values are sent as the selected item's text; the discount text is turned into a code by
// _topotcode.
_jparams._putvalue("syspajak",mostCurrent._spajak.GetItem(mostCurrent._spajak.getSelectedIndex()));
_jparams._putvalue("kgrup",mostCurrent._sgruppel.GetItem(mostCurrent._sgruppel.getSelectedIndex()));
_jparams._putvalue("tipepot",mostCurrent._mutils._topotcode(mostCurrent.activityBA,mostCurrent._stppot.GetItem(mostCurrent._stppot.getSelectedIndex())));
_jparams._putvalue("compname",_compname);
_jparams._appendprettyjson();
_jparams._closearray();
_param = _jparams._getjsonoutput();
 }else if((_form_mode==mostCurrent._mutils._mode_simpan_edit)) { 
_jparams = new com.lorlaro.ipos5p.cjsonbuilder();
_jparams._initialize(processBA);
_jparams._beginarray("FormParam");
_jparams._initjsonmap();
_jparams._putvalue("modeform",mostCurrent._mutils._mode_simpan_edit);
_jparams._appendprettyjson();
_jparams._startnextarray("pel");
_jparams._initjsonmap();
_jparams._putvalue("kode_old",_keynumber_old);
_jparams._putvalue("kode",mostCurrent._tkode.getText());
_jparams._putvalue("nama",mostCurrent._tnama.getText());
_jparams._putvalue("alamat",mostCurrent._talamat.getText());
_jparams._putvalue("kota",mostCurrent._tkota.getText());
_jparams._putvalue("provinsi",mostCurrent._tprovinsi.getText());
_jparams._putvalue("telepon",mostCurrent._ttelepon.getText());
_jparams._putvalue("kontak",mostCurrent._tkontak.getText());
_jparams._putvalue("syspajak",mostCurrent._spajak.GetItem(mostCurrent._spajak.getSelectedIndex()));
_jparams._putvalue("kgrup",mostCurrent._sgruppel.GetItem(mostCurrent._sgruppel.getSelectedIndex()));
_jparams._putvalue("tipepot",mostCurrent._mutils._topotcode(mostCurrent.activityBA,mostCurrent._stppot.GetItem(mostCurrent._stppot.getSelectedIndex())));
_jparams._putvalue("compname",_compname);
_jparams._appendprettyjson();
_jparams._closearray();
_param = _jparams._getjsonoutput();
 };
// When _form_mode matches neither mode, _param stays empty, and that empty text still goes through
// this step and is sent.
if ((mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal)))) { 
_param = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_param);
 }else if((mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud)))) { 
_param = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_param,mostCurrent._msecurity._key_data_req);
 };
_netcom = new com.lorlaro.ipos5p.cimknetcommjob();
_netcom._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,getObject());
_netcom._sendrequest(mostCurrent._mappconfig._srv_host,"SaveItem",_pass,_param,_dbfile);
 };
return "";
}
/**
 * Copies the record from a ReadData reply into the form fields and spinners.
 */
public static String  _fillcustomerform(String _response) throws Exception{
String _response_json = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _rootkey = null;
anywheresoftware.b4a.objects.collections.List _detaildata = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
String _provinsi = "";
String _kode = "";
String _syspajak = "";
String _kota = "";
String _kgrup = "";
String _telepon = "";
String _alamat = "";
String _kontak = "";
String _tipepot = "";
String _nama = "";
String _tipepot_code = "";
int _i = 0;
// the first four characters of the response are not part of the payload
_response_json = _response.substring((int) (4));
// Decrypted to match how the request was encrypted, chosen by AppType; any other type parses the
// text as it is.
if ((mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal)))) { 
_response_json = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_response_json);
 }else if((mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud)))) { 
_response_json = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_response_json,mostCurrent._msecurity._key_data_req);
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response_json);
_rootkey = new anywheresoftware.b4a.objects.collections.Map();
// The reply must be a JSON object whose tbl_pel entry is a list of row maps.
_rootkey = _parser.NextObject();
_detaildata = new anywheresoftware.b4a.objects.collections.List();
_detaildata.setObject((java.util.List)(_rootkey.Get((Object)("tbl_pel"))));
_row = new anywheresoftware.b4a.objects.collections.Map();
{
final int step51 = 1;
// The limit is size minus one, so an empty list runs no pass and three rows run i = 0, 1, 2. Each
// row overwrites every field, so the last row wins.
final int limit51 = (int) (_detaildata.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit51 ;_i = _i + step51 ) {
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_detaildata.Get(_i)));
// _gettext turns each column value into display text before it is placed in a field.
_provinsi = mostCurrent._mutils._gettext(mostCurrent.activityBA,_row.Get((Object)("provinsi")));
_kode = mostCurrent._mutils._gettext(mostCurrent.activityBA,_row.Get((Object)("kode")));
_syspajak = mostCurrent._mutils._gettext(mostCurrent.activityBA,_row.Get((Object)("syspajak")));
_kota = mostCurrent._mutils._gettext(mostCurrent.activityBA,_row.Get((Object)("kota")));
_kgrup = mostCurrent._mutils._gettext(mostCurrent.activityBA,_row.Get((Object)("kgrup")));
_telepon = mostCurrent._mutils._gettext(mostCurrent.activityBA,_row.Get((Object)("telepon")));
_alamat = mostCurrent._mutils._gettext(mostCurrent.activityBA,_row.Get((Object)("alamat")));
_kontak = mostCurrent._mutils._gettext(mostCurrent.activityBA,_row.Get((Object)("kontak")));
_tipepot = mostCurrent._mutils._gettext(mostCurrent.activityBA,_row.Get((Object)("tipepot")));
_nama = mostCurrent._mutils._gettext(mostCurrent.activityBA,_row.Get((Object)("nama")));
mostCurrent._tkode.setText(BA.ObjectToCharSequence(_kode));
mostCurrent._tnama.setText(BA.ObjectToCharSequence(_nama));
mostCurrent._talamat.setText(BA.ObjectToCharSequence(_alamat));
mostCurrent._tkota.setText(BA.ObjectToCharSequence(_kota));
mostCurrent._tprovinsi.setText(BA.ObjectToCharSequence(_provinsi));
mostCurrent._ttelepon.setText(BA.ObjectToCharSequence(_telepon));
mostCurrent._tkontak.setText(BA.ObjectToCharSequence(_kontak));
// Spinners are matched by item text, so the group list must already be loaded; edit mode reaches
// this method only after _fillgroupspinner has filled it.
mostCurrent._spajak.setSelectedIndex(mostCurrent._spajak.IndexOf(_syspajak));
mostCurrent._sgruppel.setSelectedIndex(mostCurrent._sgruppel.IndexOf(_kgrup));
// The stored discount code is mapped back to its display text before it is looked up in _stppot.
_tipepot_code = mostCurrent._mutils._frompotcode(mostCurrent.activityBA,_tipepot);
mostCurrent._stppot.setSelectedIndex(mostCurrent._stppot.IndexOf(_tipepot_code));
 }
};
return "";
}
/**
 * Rebuilds the group spinner from a ReqSpinner reply, and in edit mode chains the record request.
 */
public static String  _fillgroupspinner(String _response) throws Exception{
String _response_json = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _rootkey = null;
anywheresoftware.b4a.objects.collections.List _detaildata = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
String _kgrup = "";
int _i = 0;
// the first four characters of the response are not part of the payload
_response_json = _response.substring((int) (4));
if ((mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal)))) { 
_response_json = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_response_json);
 }else if((mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud)))) { 
_response_json = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_response_json,mostCurrent._msecurity._key_data_req);
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response_json);
_rootkey = new anywheresoftware.b4a.objects.collections.Map();
_rootkey = _parser.NextObject();
// The spinner is cleared before refilling, so a repeated reply does not duplicate entries.
mostCurrent._sgruppel.Clear();
_detaildata = new anywheresoftware.b4a.objects.collections.List();
// Rows come from the kgrup list, and each row's kgrup value is added in reply order.
_detaildata.setObject((java.util.List)(_rootkey.Get((Object)("kgrup"))));
_row = new anywheresoftware.b4a.objects.collections.Map();
{
final int step52 = 1;
final int limit52 = (int) (_detaildata.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit52 ;_i = _i + step52 ) {
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_detaildata.Get(_i)));
_kgrup = BA.ObjectToString(_row.Get((Object)("kgrup")));
mostCurrent._sgruppel.Add(_kgrup);
 }
};
// in edit mode the customer record is loaded once the group list is filled
if ((_form_mode==mostCurrent._mutils._mode_simpan_edit)) { 
_loadcustomerdata();
 };
return "";
}
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
// Item ids are compared with the values _globals assigned. The second item closes the form without
// saving.
if (_item.getId()==_menu_pel_save) { 
_savecustomer();
 }else if(_item.getId()==_menu_pel_clean) { 
mostCurrent._activity.Finish();
 };
return "";
}

/**
 * Null means not yet looked up; onKeyDown and onKeyUp fill these on their first key event and
 * reuse the answer afterwards.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
public boolean _onCreateOptionsMenu(Menu menu)
 {
boolean result = true;
// Raises activity_createmenu with the menu wrapped in an ACMenuWrapper, which _activity_createmenu
// handles; without such a handler it returns false.
if (processBA.subExists("activity_createmenu")) {
processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
} else
result = false;
return result;

}
}
