/*
 * Shows a form for adding or editing one supplier record and sends it to a server as an encrypted
 * JSON request. Android lifecycle callbacks drive a shared process-wide BA object: onCreate
 * installs an empty BALayout, WaitForLayout polls until it has a size, and afterFirstLayout then
 * runs the globals and raises activity_create and activity_resume by name into the static
 * underscore methods. Those static methods reach the views only through mostCurrent, so they rely
 * on a live, resumed instance. _readsupplier and _savesupplier post network jobs whose replies all
 * return to _netcom_jobdone, which picks a branch by job name. The static _formmode and
 * _keynumber_old choose between add and edit; this class only resets them, in _process_globals.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACEditTextWrapper;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class atvmastersupplierae extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause,
	 * and every static handler below reads views through it.
	 */
	public static atvmastersupplierae mostCurrent;
	/**
	 * Lets afterFirstLayout run only once per onCreate. onCreate resets it, and WaitForLayout sets
	 * it just before calling afterFirstLayout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is then passed as
	 * the firsttime argument and set to false for good.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher. It is built on the first onCreate and kept across later
	 * instances, so the statics it feeds outlive any one activity.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, created only in afterFirstLayout. It is null until then, and onResume uses
	 * that to skip the resume message during creation.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it, so at
     * most one form stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, a successful save hands the new id to SaveOK3 instead of calling SaveOK.
     */
    public static boolean _search_modul = false;
/**
 * Compared against _mutils._mode_simpan_tambah and _mode_simpan_edit. Edit mode loads the record
 * on create, and the value also selects the save payload.
 */
public static int _formmode = 0;
/**
 * Key of the record being edited. It is sent as "kode" when reading and as "kode_old" when saving
 * an edit.
 */
public static String _keynumber_old = "";
/**
 * Menu ids, assigned 1 and 2 in _globals. _activity_createmenu and _toolbar_menuitemclick must see
 * the same values for clicks to match.
 */
public static int _menu_sup_save = 0;
public static int _menu_sup_clean = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA and registers this class with it.
		// Later creations reuse processBA and only retire an older instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmastersupplierae");
			processBA.loadHtSubs(this.getClass());
            // Records the display density so layout sizes scale to this device.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// A stale instance left paused is finished so its static state cannot be confused with
			// this one.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvmastersupplierae).");
				p.finish();
			}
		}
        // Paused stays true until afterFirstLayout or ResumeMessage clears it, so events are not
        // treated as foreground before the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Drops the previous instance's activity BA reference before this instance has built its
		// own.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Makes the next WaitForLayout run perform the first-layout work for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The helper receives wl. Only when it returns true is the 5 ms layout poll posted from
        // here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending; its work must
        // not run for a stale one.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmastersupplierae");
        
        // Publishes the new BA weakly, so the shared process object does not keep this activity
        // alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before this instance's layouts create views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The extra SHELL and CREATE events and the reinitialisation happen only in shell mode.
        // Normal runs go straight to the globals below.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvmastersupplierae", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then _globals allocates the view wrappers. _activity_create
        // uses those wrappers, so this order must hold.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvmastersupplierae) Create, isFirst = " + isFirst + " **");
        // Raises _activity_create with firsttime equal to isFirst, for example true on the first
        // form opened in the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may finish or replace this instance, and then resume must not be
		// raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvmastersupplierae) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection on API 11 and above, so menu items added
        // during create are shown.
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
		// The list is created only when the first item is added, so null means no items were
		// added.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
	        // Turns on the home button only if a home-click handler exists. In this class
	        // _activity_actionbarhomeclick closes the form.
	        if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
	        }
        } catch (Exception e) {
        	e.printStackTrace();
        }
        // A hook that returns true takes over the menu, and the item list is then ignored.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;		
		// Returning false tells Android to show no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
					// 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. It is set through reflection and only
					// for items flagged addToBar.
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item's event name is lower-cased with BA.cul, and the click event is that name
			// plus "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
				
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
	 // The toolbar Up arrow arrives with the id android.R.id.home and is turned into the
	 // actionbarhomeclick event.
	 if (item.getItemId() == android.R.id.home) {
		processBA.raiseEvent(null, "activity_actionbarhomeclick");
		return true;
	 }
	 else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook runs first, and the method always returns true so the menu is displayed.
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
       // The focus event is raised only when a matching handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The clicked item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * This class is used as the target for network jobs and for CallSubDelayed calls.
     */
    public static Class<?> getObject() {
		return atvmastersupplierae.class;
	}
    /**
     * Cached handler lookups: null means not checked yet. Each lookup runs at most once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key, and no event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is consumed at once. Its handling is posted to run
			// later, where runDirectly may still finish the activity.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on older APIs, are handled inline. When the handler does
				// not consume the key, Android's default handling follows.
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
		public boolean runDirectly(int keyCode) {
			// A handler result of null or true consumes the key. False with KEYCODE_BACK finishes
			// the form, and false with any other key returns false.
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
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same cached check as onKeyDown, but for the keyup handler.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Null or true from the handler consumes the key; false falls through to
			// super.onKeyUp.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout ran has no _activity yet, so there is nothing to report.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // The UserClosed value is isFinishing(): true when the form is closing, false when it is
        // only going to the background.
        BA.LogInfo("** Activity (atvmastersupplierae) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops WaitForLayout and ResumeMessage from acting on this paused
        // instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

    @Override
	public void onResume() {
		super.onResume();
        // Restores this instance as the one the static handlers use.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // While activityBA is still null, afterFirstLayout raises the first resume itself; this
        // path covers later resumes only.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting defers the resume event until after onResume has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * Weak, so a queued message does not keep a closed activity alive.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            atvmastersupplierae current = mostCurrent;
			// Skips the event if another instance has become current, or a pause cleared
			// mostCurrent, before the message ran.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvmastersupplierae) Resume **");
            // Re-checks that this instance is still current before raising resume, so the event
            // goes to the right instance.
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
    	    android.content.Intent data) {
    	
    	// The result goes to processBA first. The hook then receives only the two codes, not the
    	// data intent.
    	processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        }
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One event is raised per permission, with granted true when the result is 0
        // (PERMISSION_GRANTED). For example, results {0, -1} give (p0, true) then (p1, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Any reflection failure is rethrown unchecked, so a missing main module stops the first
     * layout.
     */
    public static void initializeProcessGlobals() {
        try {
            // process globals live in the main module, which is looked up by name
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Called with the toolbar menu. It raises _activity_createmenu with a wrapper and reports
     * whether that handler exists.
     */
    public boolean _onCreateOptionsMenu(Menu menu) {
        if (processBA.subExists("activity_createmenu")) {
            processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
            return true;
        }
        return false;
    }
    /**
     * Polls every 5 ms until the layout has a width. It then fixes the layout's width and height
     * in its LayoutParams and runs the first-layout work.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops a duplicate poll once the first layout has been handled.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means Android has not measured the layout yet, so the poll tries again.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            // The flag is set before the call, so a poll still queued cannot run afterFirstLayout
            // twice.
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

public Common __c = null;
/**
 * View wrappers allocated afresh by _globals for each instance. The handlers below reach them
 * through mostCurrent.
 */
public ACToolbarDarkWrapper _toolbar = null;
public ACActionBar actionBar = null;
public XmlLayoutBuilder layoutBuilder = null;
public ScrollViewWrapper _scrview = null;
public ACEditTextWrapper _tkode = null;
public ACEditTextWrapper _tnama = null;
public ACEditTextWrapper _talamat = null;
public ACEditTextWrapper _tkota = null;
public ACEditTextWrapper _tprovinsi = null;
public ACEditTextWrapper _ttelepon = null;
public ACEditTextWrapper _tkontak = null;
public SpinnerWrapper _spajak = null;
public PanelWrapper _pnlform = null;
public LabelWrapper _lkota = null;
public LabelWrapper _lprovinsi = null;
/**
 * Module references. The handlers here read _main, _mutils, _msecurity, _mappconfig and
 * _atvmastersupplier.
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
public com.lorlaro.ipos5p.imagedownloader _imagedownloader = null;
public com.lorlaro.ipos5p.atvlaphutangjt _atvlaphutangjt = null;
public com.lorlaro.ipos5p.atvbelipesanan _atvbelipesanan = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalsub _atvakundaftarjurnalsub = null;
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
 * The Up arrow closes the form without saving.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the outer layout, then makes the toolbar the action bar with an Up indicator. The form
// itself goes into the scroll view's panel afterwards.
mostCurrent._activity.LoadLayout("atvae",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Supplier"));
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
mostCurrent._scrview.getPanel().LoadLayout("atvmastersupplierae",mostCurrent.activityBA);
// Gives the scroll panel the form's height so the whole form can be scrolled.
mostCurrent._scrview.getPanel().setHeight(mostCurrent._pnlform.getHeight());
// city and province fields share the form width side by side
mostCurrent._lkota.setWidth((int) ((mostCurrent._pnlform.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
mostCurrent._tkota.setWidth(mostCurrent._lkota.getWidth());
// Worked case: with a 720 px form and DipToCurrent(10) equal to 20 px, the city fields get width
// 340. The province fields start at 380 with width 720 - 380 - 30 = 310.
mostCurrent._lprovinsi.setLeft((int) ((mostCurrent._pnlform.getWidth()/(double)2)+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)));
mostCurrent._lprovinsi.setWidth(mostCurrent._pnlform.getWidth()-mostCurrent._lprovinsi.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent(15));
mostCurrent._tprovinsi.setLeft(mostCurrent._lprovinsi.getLeft());
mostCurrent._tprovinsi.setWidth(mostCurrent._lprovinsi.getWidth());
// Add mode starts with the text "Auto" in _tkode, which passes the non-empty check in
// _savesupplier. Edit mode overwrites it in _fillform.
mostCurrent._tkode.setText(BA.ObjectToCharSequence("Auto"));
// These four entries are the default choices. _fillform selects among them by text, and
// _filltaxspinner replaces them.
mostCurrent._spajak.Add("Default");
mostCurrent._spajak.Add("Non");
mostCurrent._spajak.Add("Include");
mostCurrent._spajak.Add("Exclude");
// Only edit mode loads a record; add mode keeps the blank form.
if (_formmode==mostCurrent._mutils._mode_simpan_edit) { 
_readsupplier();};
return "";
}
public static String  _activity_createmenu(ACMenuWrapper _menu) throws Exception{
ACMenuItemWrapper _menuitem1 = null;
// Clearing first keeps repeated menu creation from adding duplicate items.
_menu.Clear();
_menuitem1 = new ACMenuItemWrapper();
// The id _menu_sup_save ties this item to the save branch of _toolbar_menuitemclick. The item is
// always shown in the bar with its icon.
_menuitem1 = _menu.Add2(_menu_sup_save,5,BA.ObjectToCharSequence("Simpan"),mostCurrent.layoutBuilder.GetDrawable("save_w"));
_menuitem1.setShowAsAction(_menuitem1.SHOW_AS_ACTION_ALWAYS);
// A Null bitmap adds this item with no icon.
_menu.Add(_menu_sup_clean,3,BA.ObjectToCharSequence("Batal/Bersihkan"),(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// The ids are assigned here, before activity_create, so the menu and the click handler read the
// same values.
_menu_sup_save = 1;
_menu_sup_clean = 2;
// New wrapper objects for this instance. The handlers in this class reach these views through
// mostCurrent.
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent.actionBar = new ACActionBar();
mostCurrent.layoutBuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._scrview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._tkode = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tnama = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._talamat = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tkota = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tprovinsi = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._ttelepon = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tkontak = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._spajak = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._pnlform = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lkota = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lprovinsi = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * The progress dialog is hidden for every finished job. Each branch then acts only when _mutils
 * judges the response neither an error nor invalid.
 */
public static String  _netcom_jobdone(cimknetcommjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._jobname.equals("ReqSpinner")) {
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False && mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_filltaxspinner(_job._responsetext);
 };
 }else if(_job._jobname.equals("SaveData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False && mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Simpan Berhasil"),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
if (_search_modul) { 
// substring(22) needs a response of at least 22 characters. The text from index 22 on is passed as
// the saved id.
final String _savedid = _job._responsetext.substring(22);
// The callback is queued to the list activity with "sc_sup" and the id, and this form then closes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._atvmastersupplier.getObject(),"SaveOK3","sc_sup",_savedid);
mostCurrent._activity.Finish();
 }else {
// Without search mode the list activity only receives SaveOK before this form closes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._atvmastersupplier.getObject(),"SaveOK");
mostCurrent._activity.Finish();
 };
 };
 }else if(_job._jobname.equals("ReadData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False && mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
// A valid read reply fills the form fields through _fillform.
_fillform(_job._responsetext);
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
// Resets the three static form values to their defaults: no search mode, mode 0 and an empty key.
_search_modul = anywheresoftware.b4a.keywords.Common.False;
_formmode = 0;
_keynumber_old = "";
return "";
}
/**
 * Requests the record keyed by _keynumber_old. The reply comes back as job "ReadData" to
 * _netcom_jobdone, which passes it to _fillform.
 */
public static String  _readsupplier() throws Exception{
clocaldatabase _cl = null;
StringUtils _su = null;
String _enkey = "";
String _que = "";
String _request = "";
cjsonbuilder _jb = null;
cimknetcommjob _cim = null;
_cl = new clocaldatabase();
_cl._initialize(processBA,mostCurrent._main._sqldb);
_su = new StringUtils();
// Both the action key and the query come from helper modules. The query is the value of
// _getmtkn(), URL-encoded as UTF8.
_enkey = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"readsup");
_que = _su.EncodeUrl(_cl._getmtkn(),"UTF8");
_request = "";
_jb = new cjsonbuilder();
_jb._initialize(processBA);
// The request body is a FormParam array holding a single map with the key "kode".
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("kode",_keynumber_old);
_jb._appendprettyjson();
_jb._closearray();
_request = _jb._getjsonoutput();
// the request is encrypted according to the app type
if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_request = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_request);
 }else if(mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
// The cloud branch uses _key_data_req, the same key _fillform and _filltaxspinner decrypt with.
_request = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_request,mostCurrent._msecurity._key_data_req);
 };
_cim = new cimknetcommjob();
// With event name "NetCom" and this class as target, completion arrives in _netcom_jobdone.
_cim._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,getObject());
_cim._sendrequest(mostCurrent._mappconfig._srv_host,"ReadData",_enkey,_request,_que);
return "";
}
public static String  _noop() throws Exception{
return "";
}
/**
 * Checks the two required fields, builds an add or edit payload from every input, encrypts it by
 * app type and sends it as job "SaveData".
 */
public static String  _savesupplier() throws Exception{
clocaldatabase _cl = null;
String _request = "";
StringUtils _su = null;
anywheresoftware.b4a.phone.Phone _ph = null;
String _deviceid = "";
String _enkey = "";
String _que = "";
cjsonbuilder _jb = null;
cimknetcommjob _cim = null;
_cl = new clocaldatabase();
_cl._initialize(processBA,mostCurrent._main._sqldb);
_request = "";
_su = new StringUtils();
_ph = new anywheresoftware.b4a.phone.Phone();
// Example: model "X1" and an android_id of "abc" give "MOB-X1-abc", sent as "compname".
_deviceid = "MOB-"+_ph.getModel()+"-"+_ph.GetSettings("android_id");
// Values are trimmed only for this check, so "  " counts as empty. Only the first missing field is
// reported, and nothing is sent.
if (mostCurrent._tkode.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Kode Supplier Harus diisi"),anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._tnama.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nama Supplier Harus diisi"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_enkey = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"savesup");
_que = _su.EncodeUrl(_cl._getmtkn(),"UTF8");
// Both payloads are a FormParam array with modeform, followed by a "sup" array holding the fields.
if (_formmode==mostCurrent._mutils._mode_simpan_tambah) { 
_jb = new cjsonbuilder();
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("modeform",mostCurrent._mutils._mode_simpan_tambah);
_jb._appendprettyjson();
_jb._startnextarray("sup");
_jb._initjsonmap();
_jb._putvalue("kode",mostCurrent._tkode.getText());
_jb._putvalue("nama",mostCurrent._tnama.getText());
_jb._putvalue("alamat",mostCurrent._talamat.getText());
_jb._putvalue("kota",mostCurrent._tkota.getText());
_jb._putvalue("provinsi",mostCurrent._tprovinsi.getText());
_jb._putvalue("telepon",mostCurrent._ttelepon.getText());
_jb._putvalue("kontak",mostCurrent._tkontak.getText());
// Sends the text of the selected spinner entry. For example, index 2 of the default list sends
// "Include".
_jb._putvalue("syspajak",mostCurrent._spajak.GetItem(mostCurrent._spajak.getSelectedIndex()));
_jb._putvalue("compname",_deviceid);
_jb._appendprettyjson();
_jb._closearray();
_request = _jb._getjsonoutput();
 }else if(_formmode==mostCurrent._mutils._mode_simpan_edit) { 
_jb = new cjsonbuilder();
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("modeform",mostCurrent._mutils._mode_simpan_edit);
_jb._appendprettyjson();
_jb._startnextarray("sup");
_jb._initjsonmap();
_jb._putvalue("kode_old",_keynumber_old);
_jb._putvalue("kode",mostCurrent._tkode.getText());
_jb._putvalue("nama",mostCurrent._tnama.getText());
_jb._putvalue("alamat",mostCurrent._talamat.getText());
_jb._putvalue("kota",mostCurrent._tkota.getText());
_jb._putvalue("provinsi",mostCurrent._tprovinsi.getText());
_jb._putvalue("telepon",mostCurrent._ttelepon.getText());
_jb._putvalue("kontak",mostCurrent._tkontak.getText());
_jb._putvalue("syspajak",mostCurrent._spajak.GetItem(mostCurrent._spajak.getSelectedIndex()));
_jb._putvalue("compname",_deviceid);
_jb._appendprettyjson();
_jb._closearray();
_request = _jb._getjsonoutput();
 };
// the request is encrypted according to the app type
if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_request = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_request);
 }else if(mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_request = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_request,mostCurrent._msecurity._key_data_req);
 };
_cim = new cimknetcommjob();
_cim._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,getObject());
_cim._sendrequest(mostCurrent._mappconfig._srv_host,"SaveData",_enkey,_request,_que);
 };
return "";
}
/**
 * Decrypts the reply by app type and parses its "tbl_sup" list, copying each row's fields into the
 * inputs. With several rows the last one wins.
 */
public static String  _fillform(String _jsondata) throws Exception{
String _json = "";
anywheresoftware.b4a.objects.collections.JSONParser _jsposp = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.collections.List _lv1 = null;
anywheresoftware.b4a.objects.collections.Map _rv1 = null;
int _iv1 = 0;
String _k_provinsi = "";
String _k_kode = "";
String _k_syspajak = "";
String _k_kota = "";
String _k_telepon = "";
String _k_alamat = "";
String _k_kontak = "";
String _k_nama = "";
// skip the response prefix before the payload
_json = _jsondata.substring(4);
if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_json = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_json);
 }else if(mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_json = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_json,mostCurrent._msecurity._key_data_req);
 };
_jsposp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsposp.Initialize(_json);
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1 = _jsposp.NextObject();
_lv1 = new anywheresoftware.b4a.objects.collections.List();
_lv1.setObject((java.util.List)(_map1.Get("tbl_sup")));
_rv1 = new anywheresoftware.b4a.objects.collections.Map();
{
final int step26 = 1;
// For an empty list the limit is -1 and the loop body never runs, which leaves the form unchanged.
final int limit26 = _lv1.getSize()-1;
_iv1 = 0 ;
for (;_iv1 <= limit26 ;_iv1 = _iv1 + step26 ) {
_rv1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lv1.Get(_iv1)));
// Every field is read through _mutils._gettext rather than a plain string conversion.
_k_nama = mostCurrent._mutils._gettext(mostCurrent.activityBA,_rv1.Get("nama"));
_k_kontak = mostCurrent._mutils._gettext(mostCurrent.activityBA,_rv1.Get("kontak"));
_k_alamat = mostCurrent._mutils._gettext(mostCurrent.activityBA,_rv1.Get("alamat"));
_k_telepon = mostCurrent._mutils._gettext(mostCurrent.activityBA,_rv1.Get("telepon"));
_k_kota = mostCurrent._mutils._gettext(mostCurrent.activityBA,_rv1.Get("kota"));
_k_syspajak = mostCurrent._mutils._gettext(mostCurrent.activityBA,_rv1.Get("syspajak"));
_k_kode = mostCurrent._mutils._gettext(mostCurrent.activityBA,_rv1.Get("kode"));
_k_provinsi = mostCurrent._mutils._gettext(mostCurrent.activityBA,_rv1.Get("provinsi"));
mostCurrent._tkode.setText(BA.ObjectToCharSequence(_k_kode));
mostCurrent._tnama.setText(BA.ObjectToCharSequence(_k_nama));
mostCurrent._talamat.setText(BA.ObjectToCharSequence(_k_alamat));
mostCurrent._tkota.setText(BA.ObjectToCharSequence(_k_kota));
mostCurrent._tprovinsi.setText(BA.ObjectToCharSequence(_k_provinsi));
mostCurrent._ttelepon.setText(BA.ObjectToCharSequence(_k_telepon));
mostCurrent._tkontak.setText(BA.ObjectToCharSequence(_k_kontak));
// The tax spinner is selected by matching text, so the stored value has to equal one of the
// spinner's current entries.
final int _k_syspajak_id = mostCurrent._spajak.IndexOf(_k_syspajak);
mostCurrent._spajak.setSelectedIndex(_k_syspajak_id);
 }
};
return "";
}
/**
 * Replaces the tax spinner's entries with the "syspajak" values from a decrypted reply, keeping
 * their order.
 */
public static String  _filltaxspinner(String _jsondata) throws Exception{
String _json = "";
anywheresoftware.b4a.objects.collections.JSONParser _jsposp = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.collections.List _lv1 = null;
anywheresoftware.b4a.objects.collections.Map _rv1 = null;
int _iv1 = 0;
String _k_syspajak = "";
// skip the response prefix before the payload
_json = _jsondata.substring(4);
if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_json = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_json);
 }else if(mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_json = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_json,mostCurrent._msecurity._key_data_req);
 };
_jsposp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsposp.Initialize(_json);
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1 = _jsposp.NextObject();
// The spinner is cleared before any entries are added, so an empty list leaves it with no choices.
mostCurrent._spajak.Clear();
_lv1 = new anywheresoftware.b4a.objects.collections.List();
_lv1.setObject((java.util.List)(_map1.Get("syspajak")));
_rv1 = new anywheresoftware.b4a.objects.collections.Map();
{
final int step31 = 1;
final int limit31 = _lv1.getSize()-1;
_iv1 = 0 ;
for (;_iv1 <= limit31 ;_iv1 = _iv1 + step31 ) {
_rv1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lv1.Get(_iv1)));
// Unlike _fillform, each entry is converted with BA.ObjectToString.
_k_syspajak = BA.ObjectToString(_rv1.Get("syspajak"));
mostCurrent._spajak.Add(_k_syspajak);
 }
};
return "";
}
/**
 * Dispatches toolbar clicks by the ids assigned in _globals. Other ids do nothing.
 */
public static String  _toolbar_menuitemclick(ACMenuItemWrapper _menuitem) throws Exception{
// The clean item closes the form unsaved, as the Up arrow does.
if (_menuitem.getId()==_menu_sup_save) { 
_savesupplier();
 }else if(_menuitem.getId()==_menu_sup_clean) { 
mostCurrent._activity.Finish();
 };
return "";
}
}
