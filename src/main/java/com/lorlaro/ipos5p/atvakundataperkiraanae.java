/*
 * Runs one Android screen that creates or edits a single account entry, made of a type (detail or
 * header), a group, a parent position, a two-part code, a name and a cash/bank flag. The Android
 * lifecycle methods pass control through processBA to the static underscore subs by name, and
 * those subs reach every view through the static mostCurrent instance. The group and parent
 * position are picked in other list activities, and their choices come back through _getresult.
 * Saving validates the form, then sends an encrypted JSON request whose reply is handled in
 * _netcom_jobdone. In edit mode, _activity_create first fetches the stored record and
 * _fillformfromjson copies it into the form, so _formmode, _keynumber_old, _edit_dkelompok and
 * _kelompokcode must already hold their values when the screen is created.
 */
package com.lorlaro.ipos5p;

import adr.stringfunctions.stringfunctions;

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
import anywheresoftware.b4a.phone.Phone;

import de.amberhome.objects.appcompat.ACMenuWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android activity that forwards each lifecycle, menu, key and permission callback to event subs,
 * which are looked up by lowercase name on the shared process BA and on hooks.
 */
public class atvakundataperkiraanae extends AppCompatActivity implements B4AActivity{
	/**
	 * Foreground instance. It is set in onCreate and onResume and cleared in onPause, so the
	 * static subs below can only reach views while it is non-null.
	 */
	public static atvakundataperkiraanae mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. onCreate resets it so each new
	 * instance runs its own setup again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of this process has been raised, and is passed to
	 * that sub as its first-time argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher. Only the first onCreate in a process builds it, and later instances
	 * reuse it.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher. It stays null until afterFirstLayout, and onResume relies on that
	 * to tell the first resume from later ones.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem call. While it is null, onCreateOptionsMenu shows no items.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    
      @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// This branch runs only for the first creation in the process: it builds the BA, registers
		// this class's subs for name lookup and records the display density for BALayout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvakundataperkiraanae");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// An older instance that paused without finishing is finished here, so at most one
			// screen of this type stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvakundataperkiraanae).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the link to the previous instance's BA, so nothing targets it before
        // afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that the poll below runs the setup for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Polling starts only when startFromActivity returns true, after a 5 ms delay. When it
        // returns false, this method posts nothing.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins its params to the
	 * measured size and runs afterFirstLayout exactly once. For example, a run that sees width 0
	 * reposts itself, and a later run that sees 720 × 1280 sets the params to those values.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops a stale post after setup is already done or after the instance has paused.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Freezes the layout params at the measured pixel size before any layout is loaded
			// into the view.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Setup order matters here: build and publish the activity BA, reset view ids, wrap the
	 * activity, initialise globals, raise activity_create, then unpause and raise activity_resume.
	 * The guard skips all of it when another instance became current while this one was waiting.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvakundataperkiraanae");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for the views this instance is about to load.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode gets an extra SHELL event on the first creation, plus a CREATE event carrying
        // the dispatchers and the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvakundataperkiraanae", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // initializeGlobals raises "globals", which gives every view field a fresh wrapper. It
        // must run before activity_create, because that sub loads the layouts into those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvakundataperkiraanae) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Only the first creation in the process sees isFirst as true.
		isFirst = false;
		// activity_create may already have moved to another screen, so resume is raised only while
		// this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvakundataperkiraanae) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection on API 11 and above so the options menu is rebuilt now that
        // the subs and the toolbar exist. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
       }
	}
	/**
	 * Collects menu items for onCreateOptionsMenu, which adds them to the menu in insertion order.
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
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul to match the sub names. For example, an
			// item named "Save" raises "save_click".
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
     * The focus event is raised only when a sub for it exists, which avoids a lookup failure for
     * screens that do not define it.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as sender. The event is raised on the UI path
	 * and the click always counts as handled.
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
     * Returns this class. It serves as the result and callback target passed to the picker
     * activities and to the network jobs below.
     */
    public static Class<?> getObject() {
		return atvakundataperkiraanae.class;
	}
    /**
     * Whether the key subs exist is looked up once on the first key event and cached. Null means
     * the lookup has not happened yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
	 * Raises activity_keypress. A null or true result consumes the key. A false result on Back
	 * finishes the activity here, and a false result on any other key lets onKeyDown pass the key
	 * to super.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as handled, the same as true.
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the launch
		// intent.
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
        BA.LogInfo("** Activity (atvakundataperkiraanae) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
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
        // Becomes current right away, even before the posted resume event runs.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later handler pass, but only when the instance it captured is
     * still current. A pause in between, or a newer instance, makes the run do nothing.
     */
    private static class ResumeMessage implements Runnable {
    	/**
    	 * Weak reference, so a queued message does not keep a closed activity alive.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (atvakundataperkiraanae) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to processBA first, then to the hook. The hook receives only the two codes,
		// not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" sub, which resets the per-instance fields listed below.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per permission, with the permission name and
        // whether its grant result equals 0, the platform's granted value.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class through reflection. Any failure
     * is rethrown as a RuntimeException, which stops afterFirstLayout at that point.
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
 * Compared with the mutils mode constants: the edit mode loads the stored record, any other mode
 * starts a blank form, and _savedata builds the add or the edit JSON from it.
 */
public static int _formmode = 0;
public stringfunctions _stringfunctions = null;
/**
 * Account key that _loaddata sends as kodeacc when it fetches the record to edit.
 */
public static String _keynumber_old = "";
/**
 * Text shown in the group field, both on a new form and after a record has loaded.
 */
public static String _edit_dkelompok = "";
/**
 * Code of the chosen group. An empty value blocks the position search and the save.
 */
public static String _kelompokcode = "";
/**
 * Id of the save menu item. _globals sets it to 1, and both the menu builder and the click handler
 * use it.
 */
public static int _menu_jenis_save = 0;
/**
 * The view fields from here on are given fresh wrappers by _globals and bound to real views when
 * _activity_create loads the layouts.
 */
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xmllayoutbuilder = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrview = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlform = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbdetail = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbheader = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tkelompok = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tposisi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btcarikelompok = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
/**
 * Account type sent to the server: "D" for detail or "H" for header.
 */
public static String _tipeperkiraan = "";
/**
 * Cash/bank flag. _savedata sets it to "t" or "f", and a loaded record stores the server's kasbank
 * text here.
 */
public static String _kasbankflagvalue = "";
/**
 * Code of the chosen parent position. Picking a new group clears it, because the positions offered
 * depend on the group.
 */
public static String _parentacccode = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btcariposisi = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tkode2 = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tkode1 = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tnama = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkkas = null;
/**
 * Group value sent as kelompok on save and used as the group filter for the position picker.
 */
public static String _kelompokname = "";
/**
 * Account code as it was loaded in edit mode (kode1-kode2). It is sent as kodeacc_old alongside
 * the new kodeacc.
 */
public static String _kodeacc = "";
/**
 * References to the app's other modules, which the subs below reach through mostCurrent.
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
public com.lorlaro.ipos5p.atvakunkaskeluarae _atvakunkaskeluarae = null;
public com.lorlaro.ipos5p.atvmasterjenis _atvmasterjenis = null;
public com.lorlaro.ipos5p.atvlappiutangjt _atvlappiutangjt = null;
public com.lorlaro.ipos5p.atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;
public static String  _activity_actionbarhomeclick() throws Exception{
// Tapping the up arrow closes this screen.
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the outer layout, makes the toolbar the action bar with a title and an up arrow, then
// loads the form into the scroll view's panel.
mostCurrent._activity.LoadLayout("atvae",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Perkiraan"));
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
mostCurrent._scrview.getPanel().LoadLayout("atvakundataperkiraanae",mostCurrent.activityBA);
// The scroll panel is set to 1.5 times the form's height, leaving room to scroll. For example, a
// form 800 px high gives 800 + 400 = 1200.
mostCurrent._scrview.getPanel().setHeight((int) ((mostCurrent._pnlform.getHeight()+mostCurrent._pnlform.getHeight()/(double)2)));
mostCurrent._mutils._setbuttonimages(mostCurrent.activityBA,mostCurrent._btcarikelompok,"search_c_ora","search_c_ora");
mostCurrent._mutils._setbuttonimages(mostCurrent.activityBA,mostCurrent._btcariposisi,"search_c_ora","search_c_ora");
// The edit mode fetches the record from the server, while any other mode fills the form from the
// values the caller already set.
if (_formmode==mostCurrent._mutils._mode_simpan_edit) { 
_loaddata();
 }else {
// The edit branch leaves any progress dialog visible until _netcom_jobdone hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._rbdetail.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tkelompok.setText(BA.ObjectToCharSequence(_edit_dkelompok));
mostCurrent._tkode1.setText(BA.ObjectToCharSequence(_kelompokcode));
// On a new form the group name is seeded with the group code, until a pick in _getresult replaces
// it with the row's kelompok value.
_kelompokname = _kelompokcode;
 };
return "";
}
/**
 * Rebuilds the menu as a single save item with id _menu_jenis_save and order 5, always shown in
 * the toolbar.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
_menu.Clear();
new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_menu.Add2(_menu_jenis_save,(int) (5),BA.ObjectToCharSequence("Simpan"),mostCurrent._xmllayoutbuilder.GetDrawable("save_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btcarikelompok_click() throws Exception{
// Clears both the group and the position, because a position only makes sense within the group it
// was picked from.
_kelompokcode = "";
mostCurrent._tkelompok.setText(BA.ObjectToCharSequence(""));
_parentacccode = "";
mostCurrent._tposisi.setText(BA.ObjectToCharSequence(""));
// Sets up the account list activity as a single-choice group picker, without check boxes, and
// makes this class receive its result.
mostCurrent._atvakundataperkiraan._title_activity = "Pilih Kode Kelompok...";
mostCurrent._atvakundataperkiraan._search_modul = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._atvakundataperkiraan.hideCheckBox = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._atvakundataperkiraan._search_master = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._atvakundataperkiraan.resultTarget = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._atvakundataperkiraan.getObject());
return "";
}
public static String  _btcariposisi_click() throws Exception{
// A position can only be searched once a group is chosen. Otherwise a toast explains what is
// missing and nothing starts.
if ((_kelompokcode).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Kelompok belum ditentukan."),anywheresoftware.b4a.keywords.Common.False);
 }else {
// Sets up the sub-list to offer header accounts only, filtered by the chosen group name, with this
// class as the callback target.
mostCurrent._atvakundataperkiraansub._title_activity = "Pilih Kode Posisi...";
mostCurrent._atvakundataperkiraansub._search_tipedp = "Header";
mostCurrent._atvakundataperkiraansub._header_only = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._atvakundataperkiraansub._search_modul = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._atvakundataperkiraansub._kas_only = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._atvakundataperkiraansub.groupName = _kelompokname;
mostCurrent._atvakundataperkiraansub.callbackTarget = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._atvakundataperkiraansub.getObject());
 };
return "";
}
public static String  _btposisi_click() throws Exception{
return "";
}
/**
 * Receives picker choices by group name, and ignores any other group. For sc_kelompok, a row with
 * code "1-00", name "Aktiva" and kelompok "1" shows "[1-00] Aktiva" and puts "1" into the first
 * code field. For sc_kodeakundp, only "[code] " is shown and the parent code is stored.
 */
public static String  _getresult(String _group,Object _result) throws Exception{
com.lorlaro.ipos5p.miposutils._tdataakundp _adi = null;
com.lorlaro.ipos5p.miposutils._tdataakundp _sdi = null;
if (_group.equals("sc_kelompok")) { 
// The result must be a _tdataakundp; any other object makes this cast throw.
_adi = (com.lorlaro.ipos5p.miposutils._tdataakundp)(_result);
mostCurrent._tkelompok.setText(BA.ObjectToCharSequence("["+_adi.kodeperkiraan+"] "+_adi.namaperkiraan));
mostCurrent._tkode1.setText(BA.ObjectToCharSequence(_adi.kelompok));
_kelompokcode = _adi.kodeperkiraan;
_kelompokname = _adi.kelompok;
 };
if (_group.equals("sc_kodeakundp")) { 
_sdi = (com.lorlaro.ipos5p.miposutils._tdataakundp)(_result);
mostCurrent._tposisi.setText(BA.ObjectToCharSequence("["+_sdi.kodeperkiraan+"] "));
_parentacccode = _sdi.kodeperkiraan;
 };
return "";
}
public static String  _globals() throws Exception{
// Runs on every creation before activity_create. It resets the per-instance strings and views, but
// not _kelompokcode or _formmode, which belong to _process_globals.
_menu_jenis_save = 1;
mostCurrent._stringfunctions = new stringfunctions();
_tipeperkiraan = "";
_kasbankflagvalue = "";
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._xmllayoutbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._scrview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlform = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._rbdetail = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbheader = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._tkelompok = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tposisi = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._btcarikelompok = new anywheresoftware.b4a.objects.ButtonWrapper();
_parentacccode = "";
_kelompokname = "";
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btcariposisi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tkode2 = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tkode1 = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tnama = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._chkkas = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_kodeacc = "";
return "";
}
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
// Always hides the progress dialog first. SaveItem finishes the screen only when the reply is both
// not an error and valid; in that case it also tells the list activity through a delayed SaveOK
// call. ReadData with the same two checks fills the form. Any other job name does nothing more.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._jobname.equals("SaveItem")) { 
if (!mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Simpan Berhasil"),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
// The call is delayed, so SaveOK runs in the list activity after this screen has finished.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._atvakundataperkiraan.getObject(),"SaveOK");
mostCurrent._activity.Finish();
 };
 };
 }else if(_job._jobname.equals("ReadData")) { 
if (!mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_fillformfromjson(_job._responsetext);
 };
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
// Process-wide defaults: form mode 0, with an empty key, group text and group code.
_formmode = (int) (0);
_keynumber_old = "";
_edit_dkelompok = "";
_kelompokcode = "";
return "";
}
/**
 * Builds and sends the ReadData request, and the reply arrives in _netcom_jobdone. Its path, its
 * body and its token all use the same scheme as _savedata.
 */
public static String  _loaddata() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _ldb = null;
com.lorlaro.ipos5p.httpjob _job = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _url = "";
String _params = "";
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
String _jsonstr = "";
com.lorlaro.ipos5p.cimknetcommjob _netjob = null;
_ldb = new com.lorlaro.ipos5p.clocaldatabase();
_ldb._initialize(processBA,mostCurrent._main._sqldb);
_job = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_job._initialize(processBA,"ReadData",getObject());
_url = "readdataperkiraan";
// AppType is stored as text, so the numeric type constants are turned into strings before
// comparing. The local and cloud types each encrypt the path their own way, and any other type
// sends the plain name.
if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_url = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"readdataperkiraan");
 }else if(mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_url = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,"readdataperkiraan",mostCurrent._msecurity._key_act_req);
 };
// The token read from the local database is URL-encoded as UTF-8 and sent as the request
// parameters.
_params = _su.EncodeUrl(_ldb._getmtkn(),"UTF8");
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(processBA);
// Produces an array named FormParam holding a single object whose kodeacc is the key to fetch.
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("kodeacc",_keynumber_old);
_jb._appendprettyjson();
_jb._closearray();
_jsonstr = _jb._getjsonoutput();
if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_jsonstr = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_jsonstr);
 }else if(mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_jsonstr = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_jsonstr,mostCurrent._msecurity._key_data_req);
 };
_netjob = new com.lorlaro.ipos5p.cimknetcommjob();
_netjob._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,getObject());
_netjob._sendrequest(mostCurrent._mappconfig._srv_host,"ReadData",_url,_jsonstr,_params);
return "";
}
/**
 * Derives the type and the cash/bank flag from the form, then checks fields in a fixed order. The
 * first missing field shows its toast and nothing is sent. Only a complete form builds and sends
 * the SaveItem request.
 */
public static String  _savedata() throws Exception{
String _compname = "";
com.lorlaro.ipos5p.clocaldatabase _ldb = null;
com.lorlaro.ipos5p.httpjob _job = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _url = "";
String _params = "";
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
String _jsonstr = "";
com.lorlaro.ipos5p.cimknetcommjob _netjob = null;
// When neither radio button is checked, the type keeps its previous value, which on a fresh form
// is empty and fails the first check.
if (mostCurrent._rbdetail.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tipeperkiraan = "D";
 }else if(mostCurrent._rbheader.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tipeperkiraan = "H";
 };
if (mostCurrent._chkkas.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_kasbankflagvalue = "t";
 }else {
_kasbankflagvalue = "f";
 };
if ((_tipeperkiraan).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Tipe Perkiraan belum ditentukan."),anywheresoftware.b4a.keywords.Common.True);
 }else if((_kelompokcode).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Kelompok belum ditentukan."),anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._tnama.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nama Akun belum ditentukan."),anywheresoftware.b4a.keywords.Common.True);
 }else if((_parentacccode).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Posisi dibawah belum ditentukan."),anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._tkode1.getText().equals("") || mostCurrent._tkode2.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Tentukan Kode Perkiraan belum ditentukan."),anywheresoftware.b4a.keywords.Common.True);
 }else {
new Phone();
// Device name sent with the record. For example, model "X1" with settings id "ab12" gives
// "MOB-X1-ab12".
_compname = "MOB-"+Phone.getModel()+"-"+Phone.GetSettings("android_id");
_ldb = new com.lorlaro.ipos5p.clocaldatabase();
_ldb._initialize(processBA,mostCurrent._main._sqldb);
_job = new com.lorlaro.ipos5p.httpjob();
_jsonstr = "";
_su = new anywheresoftware.b4a.objects.StringUtils();
_job._initialize(processBA,"SaveItem",getObject());
_url = "savedataperkiraan";
if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_url = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"savedataperkiraan");
 }else if(mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_url = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,"savedataperkiraan",mostCurrent._msecurity._key_act_req);
 };
_params = _su.EncodeUrl(_ldb._getmtkn(),"UTF8");
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
// The add mode sends FormParam with modeform, then a tbl_perkiraan array holding the new row. For
// example, kode1 "1" and kode2 "01" give kodeacc "1-01".
if (_formmode==mostCurrent._mutils._mode_simpan_tambah) { 
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("modeform",mostCurrent._mutils._mode_simpan_tambah);
_jb._appendprettyjson();
_jb._startnextarray("tbl_perkiraan");
_jb._initjsonmap();
_jb._putvalue("kodeacc",mostCurrent._tkode1.getText()+"-"+mostCurrent._tkode2.getText());
_jb._putvalue("parentacc",_parentacccode);
_jb._putvalue("kelompok",_kelompokname);
_jb._putvalue("tipe",_tipeperkiraan);
_jb._putvalue("namaacc",mostCurrent._tnama.getText());
_jb._putvalue("kasbank",_kasbankflagvalue);
_jb._putvalue("compname",_compname);
_jb._appendprettyjson();
_jb._closearray();
_jsonstr = _jb._getjsonoutput();
 }else if(_formmode==mostCurrent._mutils._mode_simpan_edit) { 
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("modeform",mostCurrent._mutils._mode_simpan_edit);
_jb._appendprettyjson();
_jb._startnextarray("tbl_perkiraan");
_jb._initjsonmap();
_jb._putvalue("kodeacc_old",_kodeacc);
_jb._putvalue("kodeacc",mostCurrent._tkode1.getText()+"-"+mostCurrent._tkode2.getText());
_jb._putvalue("parentacc",_parentacccode);
_jb._putvalue("kelompok",_kelompokname);
_jb._putvalue("tipe",_tipeperkiraan);
_jb._putvalue("namaacc",mostCurrent._tnama.getText());
_jb._putvalue("kasbank",_kasbankflagvalue);
_jb._putvalue("compname",_compname);
_jb._appendprettyjson();
_jb._closearray();
_jsonstr = _jb._getjsonoutput();
 };
// The JSON body is encrypted by app type in the same way as the path.
if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_jsonstr = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_jsonstr);
 }else if(mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_jsonstr = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_jsonstr,mostCurrent._msecurity._key_data_req);
 };
_netjob = new com.lorlaro.ipos5p.cimknetcommjob();
_netjob._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,getObject());
_netjob._sendrequest(mostCurrent._mappconfig._srv_host,"SaveItem",_url,_jsonstr,_params);
 };
return "";
}
/**
 * Decrypts the reply by app type and parses it. Each row of its tbl_perkiraan list is copied into
 * the form and into the matching fields, so with several rows the last one wins.
 */
public static String  _fillformfromjson(String _responseparam) throws Exception{
String _jsonstr = "";
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.List _jl = null;
anywheresoftware.b4a.objects.collections.Map _holder = null;
int _l = 0;
String _tipe = "";
String _kelompok = "";
String _parentacc = "";
String _kodeacc = "";
String _namaacc = "";
String _kasbank = "";
// Skip the 4-character prefix of the response.
_jsonstr = _responseparam.substring((int) (4));
if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_jsonstr = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_jsonstr);
 }else if(mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_jsonstr = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_jsonstr,mostCurrent._msecurity._key_data_req);
 };
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_jsonstr);
_data = new anywheresoftware.b4a.objects.collections.Map();
_data = _jsonparser.NextObject();
_jl = new anywheresoftware.b4a.objects.collections.List();
_jl.setObject((java.util.List)(_data.Get("tbl_perkiraan")));
_holder = new anywheresoftware.b4a.objects.collections.Map();
{
final int step9 = 1;
// The loop runs from 0 to size - 1, so an empty list leaves the form untouched. A list of 3 rows
// runs indexes 0, 1 and 2.
final int limit9 = (int) (_jl.getSize()-1);
for (_l = (int) (0) ; (step9 > 0 && _l <= limit9) || (step9 < 0 && _l >= limit9); _l = ((int)(0 + _l + step9)) ) {
_holder.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_jl.Get(_l)));
_tipe = mostCurrent._mutils._gettext(mostCurrent.activityBA,_holder.Get("tipe"));
_kelompok = mostCurrent._mutils._gettext(mostCurrent.activityBA,_holder.Get("kelompok"));
_parentacc = mostCurrent._mutils._gettext(mostCurrent.activityBA,_holder.Get("parentacc"));
_kodeacc = mostCurrent._mutils._gettext(mostCurrent.activityBA,_holder.Get("kodeacc"));
_namaacc = mostCurrent._mutils._gettext(mostCurrent.activityBA,_holder.Get("namaacc"));
_kasbank = mostCurrent._mutils._gettext(mostCurrent.activityBA,_holder.Get("kasbank"));
// Any type other than "H" selects the detail button.
if (_tipe.equals("H")) { 
mostCurrent._rbheader.setChecked(anywheresoftware.b4a.keywords.Common.True);}
else {
mostCurrent._rbdetail.setChecked(anywheresoftware.b4a.keywords.Common.True);};
// The checkbox is only ever checked here, never cleared, and only when kasbank equals the text
// form of True.
if (_kasbank.equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) { 
mostCurrent._chkkas.setChecked(anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._tkelompok.setText(BA.ObjectToCharSequence(_edit_dkelompok));
mostCurrent._tposisi.setText(BA.ObjectToCharSequence("["+_parentacc+"] "));
mostCurrent._tkode1.setText(BA.ObjectToCharSequence(_kelompok));
// The second code field gets the result of _vvvv7 applied to the full code with the argument 2.
mostCurrent._tkode2.setText(BA.ObjectToCharSequence(mostCurrent._stringfunctions._vvvv7(_kodeacc,(int) (2))));
mostCurrent._tnama.setText(BA.ObjectToCharSequence(_namaacc));
// Qualified with the class name because the local _kodeacc declared above hides the static field.
// It stores the code rebuilt from the two fields, the same value _savedata later sends as
// kodeacc_old.
atvakundataperkiraanae._kodeacc = mostCurrent._tkode1.getText()+"-"+mostCurrent._tkode2.getText();
_kasbankflagvalue = _kasbank;
_tipeperkiraan = _tipe;
_kelompokname = _kelompok;
_parentacccode = _parentacc;
// In edit mode the group cannot be changed at all.
mostCurrent._btcarikelompok.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Header accounts also lock the type, the position, the second code field and the cash flag,
// leaving the name and the first code field editable.
if (_tipeperkiraan.equals("H")) { 
mostCurrent._rbdetail.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbheader.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btcarikelompok.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btcariposisi.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tkode2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._chkkas.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
return "";
}
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
// Only the save item triggers anything; every other menu id is ignored.
if (_item.getId()==_menu_jenis_save) { 
_savedata();
 };
return "";
}
// Builds the AppCompat menu through the Activity_CreateMenu sub, when it exists.
public boolean _onCreateOptionsMenu(Menu menu) {
    // Returns true only when an activity_createmenu sub exists and has been raised with the menu
    // wrapped for AppCompat.
    if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
        return true;
    }
    return false;
}
}
