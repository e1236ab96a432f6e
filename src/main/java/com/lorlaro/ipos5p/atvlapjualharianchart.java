/*
 * Shows a line chart of one month's daily sales totals. The period is restored from saved settings
 * or defaults to the current month and year. _loaddata builds and encrypts a request, and a
 * network job sends it to the configured server. The reply comes back through _netcom_jobdone into
 * _showchart, which decrypts and parses it and fills the chart. The Android lifecycle methods keep
 * one live instance in the static mostCurrent. They route every callback into the BA event
 * runtime. The static event handlers all reach the views through mostCurrent, so they only work
 * while an instance is created and laid out.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class atvlapjualharianchart extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Each static handler below dereferences
	 * it, so a handler running while no instance is current would fail on null.
	 */
	public static atvlapjualharianchart mostCurrent;
	/**
	 * Reset to false by each onCreate. WaitForLayout stops polling once it is true, so
	 * afterFirstLayout runs at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process. It is passed to that event and then
	 * cleared, so later instances see false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process. Only the first onCreate creates it and loads the
	 * handler table; later creations reuse it.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds an instance that paused without finishing. The next onCreate finishes it, so two
     * copies of this screen never stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean _search_modul = false;
public static Object _processlock = null;
		/**
		 * Lazily cached result of subExists("activity_keypress"). Null means not looked up yet;
		 * onKeyUpSubExist works the same way for activity_keyup.
		 */
		private Boolean onKeySubExist = null;
		private Boolean onKeyUpSubExist = null;
		/**
		 * Static, so it survives across instances. When it is blank after trimming,
		 * activity_create falls back to a fixed title.
		 */
		public static String _title_activity = "";
/**
 * Reset to 0 by every new search, barcode scan and filter change; the next and previous buttons
 * step it by one.
 */
public static int _currentpage = 0;
public static String _searchkeyword = "";
/**
 * Menu item id set to 4 in _globals. It is used both when adding the filter item and when matching
 * clicks in _toolbar_menuitemclick.
 */
public static int _menu_item_filter = 0;
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
public static int _selectedcount = 0;
/**
 * With _selectedyear this is the period sent as keyiBulan and keyiTahun. Both are persisted under
 * iBulan and iTahun, so the choice survives restarts.
 */
public static int _selectedmonth = 0;
public static int _selectedyear = 0;
public Common __c = null;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public com.AB.ABZxing.ABZxing _barcodereader = null;
public de.amberhome.locale.AHNumeric _numeric = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public de.amberhome.objects.appcompat.ACSearchViewWrapper _searchview = null;
public de.amberhome.objects.appcompat.ACMenuItemWrapper _menuitemfilter = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _layoutbuilder = null;
/**
 * The line chart is the one drawn on. The bar chart is hidden in activity_create and not filled
 * anywhere in this class.
 */
public torveria.lineChartWrapper _mlc1 = null;
public torveria.barChartWrapper _blc1 = null;
/**
 * Filter dialog for month and year. It is initialised with the event prefix "dialogFilter", so its
 * result arrives in _dialogfilter_dialogreturn.
 */
public com.lorlaro.ipos5p.cdialogfilterchart _dialogfilter = null;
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
public com.lorlaro.ipos5p.atvloginketoko _atvloginketoko = null;
public com.lorlaro.ipos5p.atvakundataperkiraan _atvakundataperkiraan = null;
public com.lorlaro.ipos5p.atvmasterjenisae _atvmasterjenisae = null;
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
 * Runs the activity_keypress event for one key code, either posted later through run() or called
 * at once through runDirectly.
 */
private class HandleKeyDelayed implements Runnable{

		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int i) {
		// The last argument is the key code. The event's return value decides whether the key
		// counts as handled.
		Boolean res =  (Boolean)processBA.raiseEvent2(atvlapjualharianchart.this._activity, false, "activity_keypress", false, i);
		// A null result, meaning no value came back, and an explicit true are both treated as
		// consumed.
		if (res == null || res == true)
			return true;
		else if (i==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
			
		// When the handler declines the back key, the activity closes itself; any other declined
		// key returns false so the default handling runs.
		atvlapjualharianchart.this.finish();
				return true;
			}
			return false;
		}
		int kc;
	}
	/**
	 * Posted from onResume to raise activity_resume later. The weak reference keeps the message
	 * from holding a destroyed activity alive.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			atvlapjualharianchart mc = mostCurrent;
			// Skips the resume when the activity that posted it is no longer the current instance,
			// for example after a newer one was created.
			if (mc == null || mc != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvlapjualharianchart) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
		
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // First creation in the process: builds the process BA, loads the event handlers of this
        // class and records the display density for layout scaling.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlapjualharianchart");
			
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvlapjualharianchart).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout raises create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
		
        // Cleared until afterFirstLayout installs this instance's BA, so code reading it in
        // between never gets a stale activity.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The waiter goes to the starter helper. Only when that call returns true is it also
        // posted here after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a real size, then runs the one-time creation on
	 * the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view has not been measured yet, so it tries again rather than
			// building views into a zero-sized layout.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout parameters to the measured size, so views loaded later are sized
			// against fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation in a fixed order: the activity BA and wrapper, the globals,
	 * activity_create, then activity_resume. The event subs depend on the objects built before
	 * them.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlapjualharianchart");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create details are also handed to the runtime as a CREATE event, and
        // the activity wrapper is reinitialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvlapjualharianchart", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the activity globals, because _globals and _activity_create
        // use objects those set up.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvlapjualharianchart) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have led to another instance becoming current; resume is only raised
		// for the instance that is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvlapjualharianchart) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invalidating the options menu after creation makes it rebuild now that the event
        // handlers and toolbar exist. Reflection keeps the call optional on older platforms.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects items for onCreateOptionsMenu; the list is created on the first add.
	 */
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
        // When a hook reports it handled menu creation, the collected items are not added.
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
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item's click is raised as its lowercased event name plus "_click", for example
			// "save" becomes save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	 /**
	  * Raises activity_createmenu with a wrapped menu so _activity_createmenu can fill it. It
	  * returns false when no such sub exists.
	  */
	 public boolean _onCreateOptionsMenu(android.view.Menu menu) {
        if (processBA.subExists("activity_createmenu")) {
            processBA.raiseEvent2(null, true, "activity_createmenu", false, new de.amberhome.objects.appcompat.ACMenuWrapper(menu));
        } else {
            
        return false;
        }
		
        return true;
    }
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The platform gives this id to the action bar's home (up) button. It is forwarded as
        // activity_actionbarhomeclick, which finishes this screen.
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
     * Forwards focus changes only when a matching sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a platform menu click into the event named when the item was added; the item title is
	 * passed as the sender.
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
		return atvlapjualharianchart.class;
	}
    // Returns null when the key was not handled, so the default handling runs.
    private Boolean onKeyDownHandler(int keyCode, android.view.KeyEvent event) {
		// A hook that handles the key wins before any event sub is consulted.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		
		// Looked up once per instance and then reused for every later key.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and later the back key is reported as handled at once and the event runs
			// later from the handler queue. Any later finish() then runs outside the key dispatch.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on older platforms, are decided right away from the event's
				// result.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return null;
	}
	@Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		Boolean res = onKeyDownHandler(keyCode, event);
		if (res == null)
			return super.onKeyDown(keyCode, event);
		else
			return res;
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Same pattern as key down: a hook goes first, then activity_keyup, whose null or true
		// result consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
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
        // A null wrapper means creation is still waiting for layout, so there is nothing to pause
        // yet.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is closed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvlapjualharianchart) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing the static reference makes pending resume messages and later static handlers
        // see that no instance is active.
        mostCurrent = null;
        // An instance that only paused is remembered so a later onCreate can finish it.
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
		// Becomes current again before the resume message is posted, so ResumeMessage's identity
		// check passes.
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// The result is handed to the runtime first; the hook then only sees the request and
		// result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        // Raises the "globals" event, which runs _globals and creates fresh view and helper
        // objects on the current instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission. A grant result of 0 is the
        // platform's granted value, so each permission is paired with true or false.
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
                // Looks up the main class of the running package by name and calls its static
                // initializeProcessGlobals. Any failure is rethrown unchecked and stops creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Up or home in the action bar closes this screen.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
 return "";
}
/**
 * Builds the screen from the "atvreportchart" layout, sets the toolbar, the menu listener and the
 * filter dialog, then restores the period and requests data.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("atvreportchart",mostCurrent.activityBA);
mostCurrent._numeric.Initialize2(mostCurrent._appconfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// A blank or whitespace-only title uses the built-in title; any other value is shown as given.
if ((_title_activity.trim()).equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Laporan Grafik Omset Penjualan Harian"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
// The prefix "dialogFilter" decides the name of the sub that receives the dialog's result.
mostCurrent._dialogfilter._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"dialogFilter",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dialogfilter._buildlayout();
mostCurrent._mlc1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blc1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 // restore the saved period, defaulting to the current month and year
_selectedmonth = (int)(Double.parseDouble(mostCurrent._statemanager.GetValue(mostCurrent.activityBA,"iBulan",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))));
_selectedyear = (int)(Double.parseDouble(mostCurrent._statemanager.GetValue(mostCurrent.activityBA,"iTahun",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))));
_loaddata();
return "";
}
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _item = null;
// Clearing first keeps the menu from gaining a second filter item each time it is rebuilt.
_menu.Clear();
_item = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
// The filter item gets id _menu_item_filter, which _toolbar_menuitemclick checks, and a drawable
// looked up by name.
_item = _menu.Add2(_menu_item_filter,(int) (5),BA.ObjectToCharSequence("Filter"),(android.graphics.drawable.Drawable)(mostCurrent._layoutbuilder.GetDrawable("search_w")));
_item.setShowAsAction(_item.SHOW_AS_ACTION_ALWAYS);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Settings are saved only when the screen is really closing, not on a plain pause.
if (_userclosed) { 
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * A scanned code becomes the search keyword, and the data is reloaded from the first page.
 */
public static String  _bcscan_barcodefound(String _sbarcode,String _sbarcodetype) throws Exception{
_searchkeyword = _sbarcode;
_currentpage = (int) (0);
_loaddata();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
public static String  _butbarcode_click() throws Exception{
// "BCScan" is the event prefix, so results arrive in _bcscan_barcodefound or _bcscan_canceled.
mostCurrent._barcodereader.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
/**
 * Steps the page and reloads; the previous button does the same in the other direction.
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
 * Turns one server reply into chart data. It strips a prefix, decrypts by install type and parses
 * JSON. Each entry of DataPenjualanHarian gives one point: its tanggal as the label and its total
 * as the value.
 */
public static String  _showchart(String _hsdta) throws Exception{
int _nnmax = 0;
String[] _xdata = null;
float[] _ydata = null;
int _nncount = 0;
String _szdeskey = "";
double _ydatatmp = 0;
anywheresoftware.b4a.objects.collections.JSONParser _jparser = null;
anywheresoftware.b4a.objects.collections.Map _jroot = null;
anywheresoftware.b4a.objects.collections.List _jlist = null;
anywheresoftware.b4a.objects.collections.Map _jmap = null;
int _i = 0;
mostCurrent._mlc1.setLegendShapeSize((float) (7));
mostCurrent._mlc1.setTheLegendPositionAndForm("BELOW_CHART_CENTER","CIRCLE");
mostCurrent._mlc1.setTheLegendColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._mlc1.setTheLegendTextSize((float) (17));
mostCurrent._mlc1.setLegendTitle("Tanggal");
mostCurrent._mlc1.setChartDescription("");
mostCurrent._mlc1.setChartDescriptionColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._mlc1.setChartDescriptionTextSize((float) (25));
mostCurrent._mlc1.setValueTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._mlc1.setValueTextSize((int) (15));
 // one slot per day of the month
_nnmax = (int) (31);
_ydata = new float[_nnmax];
_xdata = new String[_nnmax];
// Unfilled slots keep an empty label, and the values array starts at 0f. A month with fewer
// entries leaves the trailing slots as "" and 0.
Arrays.fill(_xdata,"");
_nncount = (int) (0);
 // skip the first four characters of the response
_hsdta = _hsdta.substring((int) (4));
// Local installs use URL-safe decryption; cloud installs use the data request key. For any other
// type the text is parsed as it is.
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
_hsdta = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_hsdta);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_hsdta = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_hsdta,mostCurrent._msecurity._key_data_req);
 };
_jparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jparser.Initialize(_hsdta);
_jroot = new anywheresoftware.b4a.objects.collections.Map();
_jroot = _jparser.NextObject();
_jlist = new anywheresoftware.b4a.objects.collections.List();
// The reply must be a JSON object whose DataPenjualanHarian member is an array of objects.
_jlist.setObject((java.util.List)(_jroot.Get((Object)("DataPenjualanHarian"))));
_jmap = new anywheresoftware.b4a.objects.collections.Map();
{
final int step19 = 1;
// The upper bound is size minus one. An empty list gives -1, so the loop does not run and every
// slot stays empty.
final int limit19 = (int) (_jlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
_jmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_jlist.Get(_i)));
_szdeskey = BA.ObjectToString(_jmap.Get((Object)("tanggal")));
// The total goes through _todouble before being narrowed to float for the chart.
_ydatatmp = mostCurrent._mutils._todouble(mostCurrent.activityBA,_jmap.Get((Object)("total")));
// Entries fill the slots in reply order. For example, a first entry {tanggal "01", total 150000}
// gives label "01" and value 150000.0 in slot 0.
_xdata[_nncount] = _szdeskey;
_ydata[_nncount] = (float) (_ydatatmp);
_nncount = (int) (_nncount+1);
 }
};
mostCurrent._mlc1.setLegendText(_xdata);
mostCurrent._mlc1.setChartData(_ydata);
mostCurrent._mlc1.setDoubleTapToZoomEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mlc1.setGridBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._mlc1.setDrawBorders(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mlc1.setDrawGridBackground(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mlc1.setPinchZoom(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mlc1.setScaleEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mlc1.setBorderColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._mlc1.setBorderWidth((float) (1));
mostCurrent._mlc1.setDrawDashedLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mlc1.setDrawGraphHollowCircles(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mlc1.setDrawGraphValues(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mlc1.setGraphCircleSize((float) (4));
mostCurrent._mlc1.setGraphCircleColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (142),(int) (156)));
mostCurrent._mlc1.setDrawAxisLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mlc1.setDrawXaxisGridLines(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mlc1.setDrawYaxisGridLines(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mlc1.setGraphLineColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (198),(int) (255),(int) (140)));
mostCurrent._mlc1.setGraphLineWidth((float) (3));
mostCurrent._mlc1.setXaxisLabelPosition("BOTH_SIDED");
mostCurrent._mlc1.setXaxisTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._mlc1.setXaxisTextSize((float) (14));
mostCurrent._mlc1.setYaxisTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._mlc1.setYaxisTextSize((float) (13));
mostCurrent._mlc1.setDrawCubicGraph(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mlc1.setCubicIntensity((float) (0.3));
mostCurrent._mlc1.setCrossHairColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (140),(int) (235),(int) (255)));
mostCurrent._mlc1.setDrawFilled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mlc1.setFillColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (140),(int) (235),(int) (255)));
mostCurrent._mlc1.setShowYaxisLeftLabels(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mlc1.setShowYaxisRightLabels(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mlc1.setMarkerToUse((int) (2));
// The count passed is the fixed 31 slots, not the number of entries read.
mostCurrent._mlc1.setLineData(_nnmax);
// The subtitle shows the month name and the year of the period just loaded.
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Periode : "+mostCurrent._mutils._getmonthname(mostCurrent.activityBA,_selectedmonth)+" "+BA.NumberToString(_selectedyear)));
// The progress dialog is hidden once the chart is set, matching the hide in _netcom_jobdone.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Only button value 2 applies the dialog's month and year. Any other value leaves the period
 * unchanged and nothing is reloaded.
 */
public static String  _dialogfilter_dialogreturn(int _nbutton) throws Exception{
if (_nbutton==2) { 
_selectedmonth = mostCurrent._mutils._tomonth(mostCurrent.activityBA,mostCurrent._dialogfilter._getselectedmonth());
_selectedyear = (int)(Double.parseDouble(mostCurrent._dialogfilter._getyear()));
// The new period is stored under the same keys activity_create reads, so it is restored next time.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"iBulan",BA.NumberToString(_selectedmonth));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"iTahun",BA.NumberToString(_selectedyear));
_currentpage = (int) (0);
_loaddata();
 };
return "";
}
/**
 * Shows the dialog first and then preloads it with the current month name and year.
 */
public static String  _showfilter() throws Exception{
mostCurrent._dialogfilter._show();
mostCurrent._dialogfilter._setselectedmonth(mostCurrent._mutils._getmonthname(mostCurrent.activityBA,_selectedmonth));
mostCurrent._dialogfilter._setyear(BA.NumberToString(_selectedyear));
return "";
}
/**
 * Runs for each new instance through the "globals" event. It creates fresh objects and resets the
 * page, keyword, menu flags and period to their start values.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._barcodereader = new com.AB.ABZxing.ABZxing();
mostCurrent._numeric = new de.amberhome.locale.AHNumeric();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._searchview = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent._menuitemfilter = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._layoutbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_currentpage = (int) (0);
_searchkeyword = "";
mostCurrent._mlc1 = new torveria.lineChartWrapper();
mostCurrent._blc1 = new torveria.barChartWrapper();
_menu_item_filter = (int) (4);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
_selectedcount = (int) (0);
mostCurrent._dialogfilter = new com.lorlaro.ipos5p.cdialogfilterchart();
_selectedmonth = (int) (0);
_selectedyear = (int) (0);
return "";
}
/**
 * Hides the progress dialog for any job. Only a searchData job whose reply passes both the error
 * and validity checks is charted; other replies are dropped.
 */
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_job._jobname).equals("searchData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False && mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_showchart(_job._responsetext);
 };
 };
return "";
}
/**
 * Runs once per process. It resets the static title, so any title set before it is cleared.
 */
public static String  _process_globals() throws Exception{
_search_modul = anywheresoftware.b4a.keywords.Common.False;
_processlock = new Object();
_title_activity = "";
return "";
}
/**
 * Just reloads the current period.
 */
public static String  _saveok() throws Exception{
_loaddata();
return "";
}
/**
 * Collapses the search view and its menu item, then searches from the first page with the typed
 * query.
 */
public static String  _search_querysubmitted(String _squery) throws Exception{
mostCurrent._searchview.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._menuitemfilter.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
_searchkeyword = _squery;
_currentpage = (int) (0);
_loaddata();
return "";
}
/**
 * Sends one chart request for the current keyword and period. The reply arrives later in
 * _netcom_jobdone; nothing is returned here.
 */
public static String  _loaddata() throws Exception{
clocaldatabase _cdb = null;
com.lorlaro.ipos5p.httpjob _juser = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _query = "";
String _action = "";
cjsonbuilder _cjsbuilder = null;
String _searchstr = "";
com.lorlaro.ipos5p.cimknetcommjob _job = null;
// The selection count is cleared before each load.
_selectedcount = (int) (0);
_cdb = new clocaldatabase();
// The token read from the main database is URL-encoded as UTF-8 and goes along as the query
// argument.
_cdb._initialize(processBA,mostCurrent._main._sqldb);
_juser = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_juser._initialize(processBA,"searchData",getObject());
_query = _su.EncodeUrl(_cdb._getmtkn(),"UTF8");
_action = "lapchartjualharian";
 // local and cloud installs protect the request differently
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
// The action name is protected with the activation method or the action key. Any other install
// type sends it in plain form.
_action = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"lapchartjualharian");
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_action = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,"lapchartjualharian",mostCurrent._msecurity._key_act_req);
 };
_cjsbuilder = new cjsonbuilder();
_cjsbuilder._initialize(processBA);
// The body is a FormParam array holding one object with keyword, keyiBulan and keyiTahun. With an
// empty search and month 3, keyword is "" and keyiBulan is 3.
_cjsbuilder._beginarray("FormParam");
_cjsbuilder._initjsonmap();
_cjsbuilder._putvalue("keyword",_searchkeyword);
_cjsbuilder._putvalue("keyiBulan",_selectedmonth);
_cjsbuilder._putvalue("keyiTahun",_selectedyear);
_cjsbuilder._appendprettyjson();
_cjsbuilder._closearray();
_searchstr = _cjsbuilder._getjsonoutput();
if ((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeLocal))) { 
// The body uses the data request key on cloud installs, a different key from the one used for the
// action.
_searchstr = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_searchstr);
 }else if((mostCurrent._appconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._appconfig.appTypeCloud))) { 
_searchstr = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_searchstr,mostCurrent._msecurity._key_data_req);
 };
_job = new com.lorlaro.ipos5p.cimknetcommjob();
// "NetCom" is the event prefix, so completion arrives in _netcom_jobdone. The job name searchData
// is what that handler checks for.
_job._initialize(processBA,"NetCom",mostCurrent._appconfig._conn_type,getObject());
_job._sendrequest(mostCurrent._appconfig._srv_host,"searchData",_action,_searchstr,_query);
return "";
}
/**
 * Only the item whose id equals _menu_item_filter opens the filter dialog; other ids are ignored.
 */
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
if ((_item.getId()==_menu_item_filter)) { 
_showfilter();
 };
return "";
}
}
