/*
 * Runs a login screen that takes a company code, user ID and password, sends them through
 * cuserutils, and on a good reply stores the returned token and config before opening the menu
 * activity. The Android lifecycle methods create one shared process BA, poll until the layout has
 * a size, then build the activity BA and raise the globals, activity_create and activity_resume
 * events in that order. The static mostCurrent field is the handle that every static event sub
 * uses to reach views and modules, so those subs work only while an instance is current. Login has
 * two steps: _butlogin_click validates the fields and sends the request, and the reply arrives in
 * _ut_requestok, which decodes it by app type and calls _checkserverversion and _storelogintoken.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The activity keeps its runtime state in static fields so the static event subs below and the
 * posted runnables can reach whichever instance is current; onCreate finishes an earlier paused
 * instance, so one instance is meant to be live at a time.
 */
public class atvloginketoko extends  android.app.Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; static subs such as _butlogin_click
	 * dereference it without a null check, so they must run only while the activity is in the
	 * foreground.
	 */
	public static atvloginketoko mostCurrent;
	/**
	 * Stays false from onCreate until WaitForLayout sees a non-zero width; while it is false, the
	 * polling runnable keeps rescheduling itself.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and cleared after the first create, so
	 * later instances in the same process see false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in the first onCreate and reused by later instances; every
	 * lifecycle callback dispatches its events and hooks through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * This field and the next cache whether an activity_keypress or activity_keyup sub exists;
     * null means not looked up yet, and the first key event fills the value.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static final boolean fullScreen = false;   
    public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing; the next onCreate finishes it if
     * it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _tuser = null;
public anywheresoftware.b4a.objects.EditTextWrapper _tpass = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllogin = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butlogin = null;
public anywheresoftware.b4a.objects.EditTextWrapper _tperushahaan = null;
/**
 * This field and the next two hold the server picked in the list by _lstserver_itemclick: address,
 * label and type come from elements 1, 2 and 3 of the clicked item's string array.
 */
public static String _selectedserveraddress = "";
public static String _selectedserverlabel = "";
public static String _selectedservertype = "";
/**
 * Module references are held as fields and reached through mostCurrent; the login path reads
 * _main, _appconfig, _mutils, _msecurity and _atvmenu from them.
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
public com.lorlaro.ipos5p.miposutils _miposutils = null;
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
public com.lorlaro.ipos5p.atvbyrpiutangae _atvbyrpiutangae = null;
public com.lorlaro.ipos5p.atvlaphutangbayar _atvlaphutangbayar = null;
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

public static String  _activity_click() throws Exception{
return "";
}
 /**
  * Builds the process BA only when none exists yet, loading this class's event subs and the
  * display density; on later creates it instead finishes an older instance held in previousOne.
  * The activity stays marked as paused, and the shared activity BA link stays cleared, until the
  * layout is measured.
  */
 public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvloginketoko");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (atvloginketoko).");
				previous.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // 1 = Window.FEATURE_NO_TITLE
        getWindow().requestFeature(1);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that WaitForLayout runs the create sequence again for this new instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted after 5 ms only when the starter helper returns true;
        // when it returns false, this method posts nothing itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
    }
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins the layout params to
	 * the measured height and width and runs afterFirstLayout once. It stops early if the flag is
	 * already set or no instance is current, so an activity paused before measuring drops the
	 * poll.
	 */
	private static class WaitForLayout implements Runnable {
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
	 * Runs the create sequence for the current instance only. It builds the activity BA, publishes
	 * it weakly on the shared process BA and resets view ids, then raises globals before
	 * activity_create so the view wrappers exist when the layout loads. After activity_create it
	 * checks mostCurrent again, because the activity may have been paused or replaced in the
	 * meantime, and only then raises activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvloginketoko");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the process announces the shell once on the first create, then passes this
        // instance's BAs and wrapper in a CREATE event and reinitialises the wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst) 
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvloginketoko", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up through main before the activity globals are raised; see
        // initializeProcessGlobals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvloginketoko) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvloginketoko) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the system through reflection to rebuild the options menu, so items added during
        // activity_create can appear; any error is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Menu items queued by addMenuItem; the list is created on the first add, and
	 * onCreateOptionsMenu turns each item into an Android menu item.
	 */
	ArrayList<B4AMenuItem> menuItems;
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
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this item id is turned into activity_actionbarhomeclick and consumed; every other item
    // falls through to the default handling.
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
    @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when an activity_windowfocuschanged sub exists, passing the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises <eventName>_click from the UI thread with the item title as sender, and always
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
    public static Class<?> getObject() {
		return atvloginketoko.class;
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true reply from activity_keypress consumes the key. A false reply on the back
		 * key makes this method finish the activity itself and still consume the key. Example:
		 * back with false gives finish() and true; another key with false gives false, so
		 * onKeyDown passes it on.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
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
		// Stores the new intent so that later getIntent calls see it, then runs the hook.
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
        BA.LogInfo("** Activity (atvloginketoko) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<android.app.Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// With previousOne cleared, a later onCreate has no earlier instance to finish.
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
     * Runs on the handler after onResume and raises activity_resume only if the instance it was
     * built for is still mostCurrent, so a pause or a newer instance in between cancels the
     * resume. The weak reference means a queued message does not hold the instance.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<android.app.Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<android.app.Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvloginketoko) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        // The result goes to the process BA first, then to the hook with the request and result
        // codes only; the data intent is not passed to the hook.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * The globals event reaches _globals, which creates fresh view wrappers and clears the server
	 * fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Reports each permission in its own activity_permissionresult event, pairing the name
        // with true when its grant result is 0 and with false otherwise; both arrays are read at
        // the same index.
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
     * Calls the static initializeProcessGlobals of the package's main class through reflection;
     * any failure, including a missing class or method, is rethrown unchecked and stops the
     * create.
     */
    public static void initializeProcessGlobals() {
		try {
	        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

/**
 * Checks the company code, user ID and password in that order after trimming, and shows a toast
 * for the first empty one without sending anything. When all three are filled, it clears the
 * stored token in the local database, sets the connection type to LOCAL and starts the login
 * request; the outcome arrives later in _ut_requestok, not here. Example: company A1 with a blank
 * user shows only the user ID toast.
 */
public static String  _butlogin_click() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _localdatabase = null;
com.lorlaro.ipos5p.cuserutils _cuserutils = null;
if ((mostCurrent._tperushahaan.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Masukkan Kode Perusahaan."),anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._tuser.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Masukkan User ID."),anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._tpass.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Masukkan Password."),anywheresoftware.b4a.keywords.Common.True);
 }else {
_localdatabase = new com.lorlaro.ipos5p.clocaldatabase();
_localdatabase._initialize(processBA,mostCurrent._main._sqldb);
_localdatabase._clearmtkn();
mostCurrent._appconfig._conn_type = "LOCAL";
_cuserutils = new com.lorlaro.ipos5p.cuserutils();
// the "ut" prefix routes the result to _ut_requestok
_cuserutils._initialize(processBA,"ut",atvloginketoko.getObject());
// The trimmed user, password and company code are passed in that order, which differs from the
// order of the checks above.
_cuserutils.doLoginKetoko(mostCurrent._tuser.getText().trim(),mostCurrent._tpass.getText().trim(),mostCurrent._tperushahaan.getText().trim());
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Called through the globals event before activity_create; it gives each view field a fresh
 * wrapper and clears the selected server address, label and type.
 */
public static String  _globals() throws Exception{
mostCurrent._tuser = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._tpass = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnllogin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._butlogin = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._selectedserveraddress = "";
mostCurrent._selectedserverlabel = "";
mostCurrent._selectedservertype = "";
mostCurrent._tperushahaan = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * Expects the clicked item's value to be a String array with at least four elements: index 1 is
 * the address, 2 the label and 3 the type. For a CLOUD type, the address is also passed to
 * _formataddress with 3 and a space.
 */
public static String  _lstserver_itemclick(int _position,Object _value) throws Exception{
String[] _vals = null;
String _sv = "";
_vals = new String[(int) (0)];
java.util.Arrays.fill(_vals,"");
_vals = (String[])(_value);
_sv = _vals[(int) (1)];
if ((_vals[(int) (3)]).equals("CLOUD")) { 
mostCurrent._mutils._formataddress(mostCurrent.activityBA,_sv,(int) (3)," ");
 };
mostCurrent._selectedserveraddress = _vals[(int) (1)];
mostCurrent._selectedserverlabel = _vals[(int) (2)];
mostCurrent._selectedservertype = _vals[(int) (3)];
return "";
}
/**
 * Shows the element at index 2 of the item's string array, the label slot that
 * _lstserver_itemclick also uses, as a toast.
 */
public static String  _lstserver_itemlongclick(int _ff,Object _aa) throws Exception{
String[] _vals = null;
_vals = new String[(int) (0)];
java.util.Arrays.fill(_vals,"");
_vals = (String[])(_aa);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_vals[(int) (2)]),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Handles the login reply delivered to the ut prefix. It acts only when _iserrorresponse is false
 * and _isvalidresponse is true, then decodes by app type: local replies use decryptDataUrlSafe,
 * and cloud replies use decryptWithKey with _key_data_req. Both expect JSON with a RetVal list of
 * param/value maps and take the token and config values from it. On success it sets the server
 * host to the store host, finishes this activity and opens the menu.
 */
public static String  _ut_requestok(com.lorlaro.ipos5p.cuserutils _aa) throws Exception{
String _s = "";
String _s2 = "";
anywheresoftware.b4a.objects.collections.JSONParser _l3 = null;
anywheresoftware.b4a.objects.collections.Map _user = null;
anywheresoftware.b4a.objects.collections.List _l4 = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _n = 0;
int _i = 0;
String _config = "";
String _token = "";
String _value = "";
String _param = "";
String _s5 = "";
com.lorlaro.ipos5p.clocaldatabase _localdatabase = null;
_s = _aa.serverResponse;
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_s)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_s)) { 
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
// skip the 4-character response prefix
_s2 = _s.substring((int) (4));
_l3 = new anywheresoftware.b4a.objects.collections.JSONParser();
_l4 = new anywheresoftware.b4a.objects.collections.List();
_m = new anywheresoftware.b4a.objects.collections.Map();
_s = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_s2);
_l3.Initialize(_s);
_user = _l3.NextObject();
_l4.setObject((java.util.List)(_user.Get((Object)("RetVal"))));
// The loop bound is inclusive, so n is the size minus one: three entries give i = 0, 1, 2, while
// an empty RetVal list gives n = -1 and no pass, leaving token and config empty. A repeated param
// name keeps its last value, and names other than token and config are ignored.
_n = (int) (_l4.getSize()-1);
{
final int step16 = 1;
final int limit16 = _n;
for (_i = (int) (0) ; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
_m.setObject((Map.MyMap)(_l4.Get(_i)));
_param = BA.ObjectToString(_m.Get((Object)("param")));
_value = BA.ObjectToString(_m.Get((Object)("value")));
switch (BA.switchObjectToInt(_param,"token","config")) {
case 0: {
_token = _value;
 break; }
case 1: {
_config = _value;
 break; }
}
;
 }
};
// Only the local branch checks the server version; any non-zero result shows a message box with
// the required minimum and returns before anything is stored.
if (_checkserverversion(_token)!=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Login Gagal. Update dahulu Mobile Server anda, download di www.vendor.example, minimum versi mobile server : "+mostCurrent._appconfig._app_server_minver),BA.ObjectToCharSequence(mostCurrent._appconfig._app_name),mostCurrent.activityBA);
return "";
 };
// Order here: the token fields go into app config, the old stored token is cleared and the new one
// saved, and then the config is applied.
_storelogintoken(_token);
_localdatabase = new com.lorlaro.ipos5p.clocaldatabase();
_localdatabase._initialize(processBA,mostCurrent._main._sqldb);
_localdatabase._clearmtkn();
_localdatabase._savemtkn(_token);
mostCurrent._appconfig._applyconfig(mostCurrent.activityBA,_config);
 }
else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_localdatabase = new com.lorlaro.ipos5p.clocaldatabase();
_localdatabase._initialize(processBA,mostCurrent._main._sqldb);
_localdatabase._clearmtkn();
_s5 = _s.substring((int) (4));
_s = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_s5,mostCurrent._msecurity._key_data_req);
_l3 = new anywheresoftware.b4a.objects.collections.JSONParser();
_l4 = new anywheresoftware.b4a.objects.collections.List();
_m = new anywheresoftware.b4a.objects.collections.Map();
_l3.Initialize(_s);
_user = _l3.NextObject();
_l4.setObject((java.util.List)(_user.Get((Object)("RetVal"))));
// Same inclusive loop as in the local branch, with size minus one as the last index read.
_n = (int) (_l4.getSize()-1);
{
final int step50 = 1;
final int limit50 = _n;
for (_i = (int) (0) ; (step50 > 0 && _i <= limit50) || (step50 < 0 && _i >= limit50); _i = ((int)(0 + _i + step50)) ) {
_m.setObject((Map.MyMap)(_l4.Get(_i)));
_param = BA.ObjectToString(_m.Get((Object)("param")));
_value = BA.ObjectToString(_m.Get((Object)("value")));
switch (BA.switchObjectToInt(_param,"token","config")) {
case 0: {
_token = _value;
 break; }
case 1: {
_config = _value;
 break; }
}
;
 }
};
_localdatabase._savemtkn(_token);
_storelogintoken(_token);
mostCurrent._appconfig._applyconfig(mostCurrent.activityBA,_config);
 };
// Reached for every valid reply, so later requests go to the store host.
mostCurrent._appconfig._srv_host = mostCurrent._appconfig._ketoko_host;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Login Berhasil..."),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvmenu.getObject()));
 }}
;
return "";
}
/**
 * Returns 0, 1 or 2, as the codes below state, by reading srvver from the LoginToken list inside
 * the decoded token. In the local branch every entry is read and the last srvver wins; a read that
 * throws is logged and leaves the previous value. An accepted value is saved as the app's server
 * version.
 */
public static int  _checkserverversion(String _token) throws Exception{
int _result = 0;
String _serverversion = "";
String _s = "";
anywheresoftware.b4a.objects.collections.JSONParser _l = null;
anywheresoftware.b4a.objects.collections.Map _user = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _n = 0;
int _i = 0;
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_l = new anywheresoftware.b4a.objects.collections.JSONParser();
_l2 = new anywheresoftware.b4a.objects.collections.List();
_m = new anywheresoftware.b4a.objects.collections.Map();
_s = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_token);
_l.Initialize(_s);
_user = _l.NextObject();
_l2.setObject((java.util.List)(_user.Get((Object)("LoginToken"))));
// Inclusive bound again: an empty LoginToken list gives -1 and no read, so the version stays empty
// and the result is 1.
_n = (int) (_l2.getSize()-1);
{
final int step14 = 1;
final int limit14 = _n;
for (_i = (int) (0) ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14)) ) {
_m.setObject((Map.MyMap)(_l2.Get(_i)));
try {
_serverversion = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("srvver")));
 } 
       catch (Exception e22) {
			processBA.setLastException(e22);
anywheresoftware.b4a.keywords.Common.LogImpl("2151584785",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 }
};
 }else 
{
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_l = new anywheresoftware.b4a.objects.collections.JSONParser();
_l2 = new anywheresoftware.b4a.objects.collections.List();
_m = new anywheresoftware.b4a.objects.collections.Map();
_s = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_token,mostCurrent._msecurity._key_data_req);
_l.Initialize(_s);
_user = _l.NextObject();
_l2.setObject((java.util.List)(_user.Get((Object)("LoginToken"))));
_n = (int) (_l2.getSize()-1);
{
final int step38 = 1;
final int limit38 = _n;
for (_i = (int) (0) ; (step38 > 0 && _i <= limit38) || (step38 < 0 && _i >= limit38); _i = ((int)(0 + _i + step38)) ) {
_m.setObject((Map.MyMap)(_l2.Get(_i)));
 }
};
 }};
// 1 = no server version, 2 = server older than the required minimum, 0 = ok
if (_serverversion== null) { 
_result = (int) (1);
 }else if((_serverversion.trim()).equals("")) { 
_result = (int) (1);
 }else if(mostCurrent._mutils._compareversions(mostCurrent.activityBA,mostCurrent._appconfig._app_server_minver,_serverversion)==1) { 
_result = (int) (2);
 }else {
mostCurrent._appconfig._app_server_version = _serverversion;
_result = (int) (0);
 };
return _result;
}
/**
 * Loads the atvloginketoko layout, sets the background, panel and button colours, and clears the
 * user and password fields and the selected address and label on every create.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("atvloginketoko",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (21),(int) (185),(int) (253)));
mostCurrent._pnllogin.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
mostCurrent._butlogin.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._selectedserveraddress = "";
mostCurrent._selectedserverlabel = "";
mostCurrent._tuser.setText(BA.ObjectToCharSequence(""));
mostCurrent._tpass.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Decodes the token in the same way _ut_requestok decoded the reply, and copies dept and user,
 * plus mdap for local apps, from the LoginToken list into app config; the user name is stored
 * uppercased.
 */
public static String  _storelogintoken(String _token) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.JSONParser _l = null;
anywheresoftware.b4a.objects.collections.Map _user = null;
anywheresoftware.b4a.objects.collections.List _l5 = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _n = 0;
String _s = "";
String _dept = "";
String _uname = "";
int _mdap = 0;
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_l = new anywheresoftware.b4a.objects.collections.JSONParser();
_l5 = new anywheresoftware.b4a.objects.collections.List();
_m = new anywheresoftware.b4a.objects.collections.Map();
_s = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_token);
_l.Initialize(_s);
_user = _l.NextObject();
_l5.setObject((java.util.List)(_user.Get((Object)("LoginToken"))));
_n = _l5.getSize();
// Each entry overwrites all three config values, so the last entry wins; an empty list leaves them
// untouched.
for (; _i < _n; _i++) {
_m.setObject((Map.MyMap)(_l5.Get(_i)));
_dept = BA.ObjectToString(_m.Get((Object)("dept")));
_uname = BA.ObjectToString(_m.Get((Object)("user")));
_mdap = (int) (BA.ObjectToNumber(_m.Get((Object)("mdap"))));
mostCurrent._appconfig._login_kantor = _dept;
mostCurrent._appconfig._user_login = _uname.toUpperCase();
mostCurrent._appconfig._app_sts_code = _mdap;
 }
 }else 
{
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_s = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_token,mostCurrent._msecurity._key_data_req);
_l = new anywheresoftware.b4a.objects.collections.JSONParser();
_l.Initialize(_s);
_user = _l.NextObject();
_l5 = new anywheresoftware.b4a.objects.collections.List();
_l5.setObject((java.util.List)(_user.Get((Object)("LoginToken"))));
_m = new anywheresoftware.b4a.objects.collections.Map();
_n = _l5.getSize();
_uname = "";
_dept = "";
// Cloud entries overwrite dept or user only when the key is present, starting from empty strings,
// so an entry without a key keeps the earlier value, and an empty list stores empty strings.
for (int _i2 = 0; _i2 < _n; _i2++) {
_m.setObject((Map.MyMap)(_l5.Get(_i2)));
if (_m.ContainsKey((Object)("dept"))) { 
_dept = BA.ObjectToString(_m.Get((Object)("dept")));
 };
if (_m.ContainsKey((Object)("user"))) { 
_uname = BA.ObjectToString(_m.Get((Object)("user")));
 };
 }
mostCurrent._appconfig._login_kantor = _dept;
mostCurrent._appconfig._user_login = _uname.toUpperCase();
// For cloud logins the status code is the fixed value 150, not a value read from the token.
mostCurrent._appconfig._app_sts_code = (int) (150);
 }}
;
return "";
}
}
