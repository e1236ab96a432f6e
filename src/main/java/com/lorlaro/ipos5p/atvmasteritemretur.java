/*
 * Shows a paged list of returnable items for the Android app, fetched from a server, and can also
 * act as a picker that hands the tapped item back to a caller. The Android lifecycle methods drive
 * a BA runtime: onCreate builds the shared process context, WaitForLayout polls until the root
 * layout has a size, and afterFirstLayout then raises the globals, activity_create and
 * activity_resume events that reach the underscore-prefixed handlers below. _refreshdata builds an
 * encrypted JSON request for the current keyword and page, and _netcom_jobdone sends the reply to
 * _handlesearchresponse or _handledeleteresponse. Static fields hold the search keyword, page
 * number, selection count and toolbar menu flags, and every handler shares them.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.AB.ABZxing.ABZxing;

import de.amberhome.locale.AHNumeric;
import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACSearchViewWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.torviro.IconButtonWrapper;

import java.lang.ref.WeakReference;

public class atvmasteritemretur extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance that is live now. onCreate and onResume set it, onPause clears it, and the
	 * static handlers reach all views through it, so they must only run while an instance is
	 * current.
	 */
	public static atvmasteritemretur mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a nonzero width, and reset by each onCreate,
	 * so afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it is passed to that
	 * event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * An instance that was paused without finishing; the next onCreate finishes it so that two
     * copies never stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, the screen is a picker: New and Scan are left out of the menu, and tapping a row
     * returns its data to callbackTarget and closes the screen.
     */
    public static boolean _search_modul = false;
    /**
     * Object whose GetResult sub receives the picked item in picker mode.
     */
    public static Object callbackTarget = null;
    /**
     * Toolbar title; when blank after trimming, a built-in default title is used.
     */
    public static String _title_activity = "";
    /**
     * Passed through mutilsModule._formatdbdate as the request's sampaitanggal value; this file
     * only sets it to zero.
     */
    public static long lastSearchTime = 0L;
    /**
     * Search filter sent with each request and overwritten by the server's Filter value after each
     * search reply.
     */
    public static String searchKeyword = "";
    /**
     * Zero-based page index; the label shows it plus one, and the server's CurrPage value replaces
     * it after each reply.
     */
    public static int currentPage = 0;
    /**
     * Toolbar menu item ids; _globals assigns them the values 1, 2, 3, 4, 5 and 8, and the click
     * handler compares item ids against them.
     */
    public static int _menu_item_search = 0;
    public static int _menu_item_scan = 0;
    public static int _menu_item_showall = 0;
    public static int _menu_item_edit = 0;
    public static int _menu_item_new = 0;
    public static int _menu_item_del = 0;
    /**
     * Tracks whether the Delete and Search items are on the toolbar, so they are not added twice
     * or removed while missing.
     */
    public static boolean _menu_del_is_created = false;
    public static boolean _menu_search_is_created = false;
    /**
     * Number of rows whose checkbox is ticked; the Edit, Delete and Search items are shown or
     * hidden according to this count.
     */
    public static int selectedCount = 0;
public Common Common2 = null;
public ACToolbarDarkWrapper _toolbar = null;
public ABZxing barcodeScanner = null;
public AHNumeric numericFormatter = null;
public ACActionBar actionBar = null;
public ACSearchViewWrapper searchView = null;
public ACMenuItemWrapper searchMenuItem = null;
public XmlLayoutBuilder xmlLayoutBuilder = null;
public ccustomlistview _lstdata = null;
public IconButtonWrapper _butprev = null;
public IconButtonWrapper _butnext = null;
public PanelWrapper _pnlnav = null;
public LabelWrapper _lblnavinfo = null;
public PanelWrapper _pnlnavblok = null;
/**
 * References to the app's other modules. Of these, the methods below read mainModule, appConfig,
 * securityModule, mutilsModule and dimension.
 */
public main mainModule = null;
public mappconfig appConfig = null;
public atvmenu menuActivity = null;
public atvlogin loginActivity = null;
public mdbutils dbUtils = null;
public mmenusub menuSubModule = null;
public atvmenusub menuSubActivity = null;
public atvbeliae beliAeActivity = null;
public atvlapbeliharian dailyPurchaseReportPage = null;
public atvjualreturae jualReturAeActivity = null;
public atvjual jualActivity = null;
public atvjualae jualAeActivity = null;
public atvjualpesananae jualPesananAeActivity = null;
public atvkasirae cashierAePage = null;
public atvakunkaskeluar accountOutScreen = null;
public atvkasir kasirActivity = null;
public atvbelireturae beliReturAeActivity = null;
public atvmasterpelangganae customerAePage = null;
public atvmasterpelanggan customerMasterScreen = null;
public miposutils iposUtils = null;
public atvserverae serverAeActivity = null;
public firebasemessaging firebaseMessaging = null;
public atvmasteritem itemMasterPage = null;
public atvmenusub2 menuSub2Activity = null;
public atvbelipesananae beliPesananAeActivity = null;
public httputils2service httpService = null;
public atvjualpesanan jualPesananActivity = null;
public atvakundataperkiraansub accountChartSubPage = null;
public mutils mutilsModule = null;
public atvmobileprinter mobilePrinterActivity = null;
public atvakunkasmasukae akunKasMasukAeActivity = null;
public atvbeliretur beliReturActivity = null;
public atvmastersatuan masterSatuanActivity = null;
public atvlapitemkartustok lapItemKartuStokActivity = null;
public atvbayarhutangae bayarHutangAeActivity = null;
public msecurity securityModule = null;
public atvlapneraca lapNeracaActivity = null;
public atvbeli beliActivity = null;
public atvlapjualitemretur lapJualItemReturActivity = null;
public atvnotification notificationActivity = null;
public atvlapbukubesar lapBukuBesarActivity = null;
public maccutils macUtils = null;
public atvakundaftarjurnalae akunDaftarJurnalAeActivity = null;
public atvmasteritemae masterItemAeActivity = null;
public imagedownloader imageDownloader = null;
public atvlaphutangjt lapHutangJtActivity = null;
public atvbelipesanan beliPesananActivity = null;
public atvakundaftarjurnalsub akunDaftarJurnalSubActivity = null;
public atvmastersupplierae masterSupplierAeActivity = null;
public atvbayarhutang bayarHutangActivity = null;
public atvlaplabarugi lapLabaRugiActivity = null;
public atvakundaftarjurnal akunDaftarJurnalActivity = null;
public starter starterService = null;
public atvmastersalesae masterSalesAeActivity = null;
public atvmastersupplier masterSupplierActivity = null;
public atvmastersales masterSalesActivity = null;
public atvmastermerek masterMerekActivity = null;
public atvopnameitem opnameItemActivity = null;
public atvopnameitemae opnameItemAeActivity = null;
public atvjualretur jualReturActivity = null;
public atvnotificationae notificationAeActivity = null;
public atvbyrpiutangae byrPiutangAeActivity = null;
public atvlaphutangbayar lapHutangBayarActivity = null;
public atvloginketoko loginKeTokoActivity = null;
public atvakundataperkiraan akunDataPerkiraanActivity = null;
public atvmasterjenisae masterJenisAeActivity = null;
public atvlapjualharianchart lapJualHarianChartActivity = null;
public atvlaplabarugiperbulanchart lapLabaRugiPerbulanChartActivity = null;
public atvlappiutangedar lapPiutangEdarActivity = null;
public dateutils dateUtils = null;
public atvakunkastransfer akunKasTransferActivity = null;
public mdeviceinfo deviceInfo = null;
public atvlaplabarugiytd lapLabaRugiYtdActivity = null;
public mdata dataModule = null;
public atvakunkastransferae akunKasTransferAeActivity = null;
public atvlaphutangedar lapHutangEdarActivity = null;
public atvlapbeli lapBeliActivity = null;
public atvbyrpiutang byrPiutangActivity = null;
public atvakunkasmasuk akunKasMasukActivity = null;
public atvmastersatuanae masterSatuanAeActivity = null;
public atvmasteritemreturbeli masterItemReturBeliActivity = null;
public atvlapjualharian lapJualHarianActivity = null;
public atvlapjual lapJualActivity = null;
public atvinfoabout infoAboutActivity = null;
public statemanager stateManager = null;
public mdimension dimension = null;
public atvmastermerekae masterMerekAeActivity = null;
public atvlapjualbulananchart lapJualBulananChartActivity = null;
public atvlaplabarugichart lapLabaRugiChartActivity = null;
public atvakundataperkiraanae akunDataPerkiraanAeActivity = null;
public atvakunkaskeluarae akunKasKeluarAeActivity = null;
public atvmasterjenis masterJenisActivity = null;
public atvlappiutangjt lapPiutangJtActivity = null;
public atvlapjualitemterbaikchart lapJualItemTerbaikChartActivity = null;

	@Override
	 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this; 
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmasteritemretur");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvmasteritemretur).");
				p.finish();
			}
		}
        // Starts out marked paused, so events are not treated as coming from a running activity
        // until afterFirstLayout clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the shared link to the old activity context; afterFirstLayout sets it again to
        // this instance's new context.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // When the starter helper returns true, the layout poll is posted here with a 5 ms delay.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the root layout is measured. It returns early if a newer instance has become
	 * mostCurrent in the meantime, and checks again after activity_create, since that event can
	 * run long enough for this instance to be replaced.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmasteritemretur");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets view ids before the views of this instance are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode, the runtime gets the SHELL and CREATE events with the new contexts
        // before the usual events are raised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvmasteritemretur", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals go first, then this screen's globals, so that the views and menu ids
        // exist before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvmasteritemretur) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvmasteritemretur) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu was built before activity_create ran, so it is invalidated through reflection
        // to make the menu handlers run again.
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
				        // The value 1 is Android's SHOW_AS_ACTION_IF_ROOM, applied only to items
				        // flagged for the bar.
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
    // A tap on the home (up) button raises activity_actionbarhomeclick, which closes this screen;
    // other items go to the superclass.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
    public static Class<?> getObject() {
		return atvmasteritemretur.class;
	}
    /**
     * Cached results of the subExists lookups for the key handlers; they stay null until the first
     * key event and are then looked up once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, Back is consumed at once and the handler runs later on the main
			// thread; other keys are handled at once and fall through when the handler does not
			// consume them.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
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
        int keyCode;
        public void run() {
            runDirectly(keyCode);
        }
        /**
         * A null or true result from activity_keypress consumes the key. A false result for key
         * code 4, which is Android's Back key, finishes the activity, and any other false result
         * lets the key through.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == 4) {
                finish();
                return true;
            }
            return false;
        }
    }
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // An activity_keyup handler that returns null or true consumes the key; any other result
        // passes it to the superclass.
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
		// Replaces the stored intent, so later getIntent calls see the newest one.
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
        BA.LogInfo("** Activity (atvmasteritemretur) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds only a weak reference to the activity. It drops the resume when another instance has
      * become current, or none is, before the message runs.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			atvmasteritemretur mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvmasteritemretur) Resume **");
		    if (mc != mostCurrent)
		        return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	 protected void onActivityResult(int requestCode, int resultCode,
	     android.content.Intent data) {
		// The result goes to the BA runtime first, and then to any registered hook along with the
		// request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    /**
     * Raises activity_permissionresult once for each permission, with true when its grant result
     * is 0 (Android's PERMISSION_GRANTED). The two arrays are read in step by index.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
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
     * Checks every 5 ms until the root layout has a nonzero width. It then pins the layout params
     * to the measured width and height and calls afterFirstLayout. It stops without action if a
     * layout has already been handled or no instance is current.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Reflectively calls initializeProcessGlobals on the package's main class; any failure is
     * rethrown unchecked and stops the creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Hands the toolbar menu to activity_createmenu wrapped as an ACMenuWrapper; it returns false
     * when that handler does not exist.
     */
    public boolean _onCreateOptionsMenu(android.view.Menu menu) {
        if (processBA.subExists("activity_createmenu")) {
            processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
            return true;
        }
        else
            return false;
    }
/**
 * The toolbar's up button simply closes this screen.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the atvlistdata layout, sets colours, and makes the toolbar the action bar with the given
 * or default title. It also sets up the search view, whose Search event prefix routes submits to
 * _search_querysubmitted, puts asset icons on the page buttons, and requests the first page.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _drawable = null;
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
// The numeric formatter follows the app locale; _handlesearchresponse uses it to format quantities
// and prices.
mostCurrent.numericFormatter.Initialize2(mostCurrent.appConfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstdata._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._pnlnav.setColor(mostCurrent.appConfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Item Retur"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent.searchView.Initialize(mostCurrent.activityBA,"Search");
mostCurrent.searchView.setIconifiedByDefault(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
_drawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_drawable.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next_24.png").getObject()));
// A single space is set as text so the buttons show their icon with no caption.
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_drawable.getObject()));
_drawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_drawable.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev_24.png").getObject()));
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_drawable.getObject()));
// Centres the navigation block horizontally: with an activity width of 720 px and a block width of
// 200 px, left = 360 - 100 = 260.
mostCurrent._pnlnavblok.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._pnlnavblok.getWidth()/(double)2)));
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
// "-" stays on the label until a search reply gives the page count.
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
_refreshdata();
return "";
}
/**
 * Rebuilds the toolbar menu from scratch. Search is always added and marked as present. New
 * (always in the bar) and Scan Barcode are added only outside picker mode, and the show-all item
 * is always added.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _mi = null;
_menu.Clear();
mostCurrent.searchMenuItem = _menu.Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent.xmlLayoutBuilder.GetDrawable("search_w"));
mostCurrent.searchMenuItem.setSearchView(mostCurrent.searchView);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
if (!_search_modul) { 
_mi = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_mi = _menu.Add2(_menu_item_new,(int) (5),BA.ObjectToCharSequence("New"),mostCurrent.xmlLayoutBuilder.GetDrawable("new_w"));
_mi.setShowAsAction(_mi.SHOW_AS_ACTION_ALWAYS);
_menu.Add(_menu_item_scan,(int) (3),BA.ObjectToCharSequence("Scan Barcode"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 };
_menu.Add(_menu_item_showall,(int) (4),BA.ObjectToCharSequence("Tampil Semua"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * A scanned code becomes the search keyword, and the list restarts at the first page.
 */
public static String  _bcscan_barcodefound(String _barcodestring,String _barcodetype) throws Exception{
searchKeyword = _barcodestring;
currentPage = (int) (0);
_refreshdata();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
public static String  _butbarcode_click() throws Exception{
// Starts the barcode scanner; its results come back to the BCScan-prefixed handlers above.
mostCurrent.barcodeScanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
/**
 * Moves one page forward or back. _handlesearchresponse enables the buttons only where a
 * neighbouring page exists, and its CurrPage value replaces this index once the reply arrives.
 */
public static String  _butnext_click() throws Exception{
currentPage = (int) (currentPage+1);
_refreshdata();
return "";
}
public static String  _butprev_click() throws Exception{
currentPage = (int) (currentPage-1);
_refreshdata();
return "";
}
/**
 * Keeps the toolbar in step with the number of ticked rows. At one row, Edit and Delete are shown
 * and Search is hidden. At more than one, Edit and Search are hidden and Delete stays. At zero,
 * Edit and Delete are removed and Search returns. For example, with ticks going 0→1→2→1, Edit is
 * added, removed and added again, while Delete is added only on the first step because
 * _menu_del_is_created is already true later.
 */
public static String  _checkbox_checkedchange(boolean _checked) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _mi = null;
if (_checked) { 
selectedCount = (int) (selectedCount+1);
 }else {
selectedCount = (int) (selectedCount-1);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("278708745","check = "+BA.NumberToString(selectedCount),0);
if (selectedCount==1) { 
_mi = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_mi = mostCurrent._toolbar.getMenu().Add2(_menu_item_edit,(int) (8),BA.ObjectToCharSequence("Edit"),mostCurrent.xmlLayoutBuilder.GetDrawable("edit_w"));
_mi.setShowAsAction(_mi.SHOW_AS_ACTION_IF_ROOM);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
if (selectedCount==0) { 
mostCurrent.searchMenuItem = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent.xmlLayoutBuilder.GetDrawable("search_w"));
mostCurrent.searchMenuItem.setSearchView(mostCurrent.searchView);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (selectedCount==1) { 
if (_menu_del_is_created==anywheresoftware.b4a.keywords.Common.False) { 
_mi = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_mi = mostCurrent._toolbar.getMenu().Add2(_menu_item_del,(int) (9),BA.ObjectToCharSequence("Delete"),mostCurrent.xmlLayoutBuilder.GetDrawable("delete_w"));
_mi.setShowAsAction(_mi.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(selectedCount==0) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Builds one row as a white panel of six 13-sp labels. Transaction number, item and date sit in a
 * left column at x = 10 dip, with tops of 5, 25 and 45 dip. The returnable quantity, quantity
 * bought and price are right-aligned and measured back from the panel width, the first at
 * width-160 dip and the other two at width-310 dip. Each label is given the row height minus 4
 * dip.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _buildrowpanel(String _notrans,String _itemtext,String _tgltext,String _bisaretur,String _jmlbeli,String _harga,int _panelwidth,int _rowheight) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlitems = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnotrans = null;
anywheresoftware.b4a.objects.LabelWrapper _lblitem = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltgl = null;
anywheresoftware.b4a.objects.LabelWrapper _lblbisaretur = null;
anywheresoftware.b4a.objects.LabelWrapper _lbljmlbeli = null;
anywheresoftware.b4a.objects.LabelWrapper _lblharga = null;
// The reflection helper reaches the label's setSingleLine method, which the label wrapper does not
// expose.
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pnlitems = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlitems.Initialize(mostCurrent.activityBA,"");
_pnlitems.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblnotrans = new anywheresoftware.b4a.objects.LabelWrapper();
_lblitem = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltgl = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbisaretur = new anywheresoftware.b4a.objects.LabelWrapper();
_lbljmlbeli = new anywheresoftware.b4a.objects.LabelWrapper();
_lblharga = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnotrans.Initialize(mostCurrent.activityBA,"");
_lblnotrans.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblnotrans.setText(BA.ObjectToCharSequence(_notrans));
_lblnotrans.setTextSize((float) (13));
_lblnotrans.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblitem.Initialize(mostCurrent.activityBA,"");
_lblitem.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblitem.setText(BA.ObjectToCharSequence(_itemtext));
_lblitem.setTextSize((float) (13));
_lblitem.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// keep the item label on a single line
_r.Target = (Object)(_lblitem.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_lbltgl.Initialize(mostCurrent.activityBA,"");
_lbltgl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbltgl.setText(BA.ObjectToCharSequence(_tgltext));
_lbltgl.setTextSize((float) (13));
_lbltgl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblbisaretur.Initialize(mostCurrent.activityBA,"");
_lblbisaretur.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblbisaretur.setText(BA.ObjectToCharSequence(_bisaretur));
_lblbisaretur.setTextSize((float) (13));
_lblbisaretur.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lbljmlbeli.Initialize(mostCurrent.activityBA,"");
_lbljmlbeli.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbljmlbeli.setText(BA.ObjectToCharSequence(_jmlbeli));
_lbljmlbeli.setTextSize((float) (13));
_lbljmlbeli.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lblharga.Initialize(mostCurrent.activityBA,"");
_lblharga.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblharga.setText(BA.ObjectToCharSequence(_harga));
_lblharga.setTextSize((float) (13));
_lblharga.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_pnlitems.AddView((android.view.View)(_lblnotrans.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),(int) (_rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_pnlitems.AddView((android.view.View)(_lblitem.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_lblnotrans.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(int) (_rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_pnlitems.AddView((android.view.View)(_lbltgl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_lblitem.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(int) (_rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_pnlitems.AddView((android.view.View)(_lblbisaretur.getObject()),(int) (_panelwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))),_lblnotrans.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),(int) (_rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_pnlitems.AddView((android.view.View)(_lbljmlbeli.getObject()),(int) (_panelwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (310))),(int) (_lblbisaretur.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),(int) (_rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_pnlitems.AddView((android.view.View)(_lblharga.getObject()),(int) (_panelwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (310))),(int) (_lbljmlbeli.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),(int) (_rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
return _pnlitems;
}
/**
 * Handles the reply to a delete request. The text is decrypted according to the app type, and the
 * ItemDelStatus list is read from it. Each entry's kodeitem is added to a bulleted message; if any
 * entries exist, the message is shown in a dialog headed with the app name. The list is refreshed
 * in both cases.
 */
public static String  _handledeleteresponse(String _rawresponse) throws Exception{
String _jsonstr = "";
anywheresoftware.b4a.objects.collections.JSONParser _jsp = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
String _kodeitem = "";
int _cnt = 0;
String _msg = "";
int _i = 0;
// the first four characters of the response are skipped
_jsonstr = _rawresponse.substring((int) (4));
// Local installs decrypt with the URL-safe data method and cloud installs with the request key.
// Any other app type leaves the text as received, which the JSON parser then has to accept.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_jsonstr = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_jsonstr);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_jsonstr = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_jsonstr,mostCurrent.securityModule._key_data_req);
 };
_jsp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsp.Initialize(_jsonstr);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = _jsp.NextObject();
_list = new anywheresoftware.b4a.objects.collections.List();
_list.setObject((java.util.List)(_map.Get((Object)("ItemDelStatus"))));
_row = new anywheresoftware.b4a.objects.collections.Map();
_kodeitem = "";
_cnt = 0;
_msg = "";
{
final int step16 = 1;
final int limit16 = (int) (_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list.Get(_i)));
_kodeitem = BA.ObjectToString(_row.Get((Object)("kodeitem")));
_msg = _msg+"- "+_kodeitem+anywheresoftware.b4a.keywords.Common.CRLF;
_cnt = (int) (_cnt+1);
 }
};
if (_cnt>0) { 
_msg = "Beberapa kode dibawah gagal dihapus : \n"+_msg;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence(mostCurrent.appConfig._app_name),mostCurrent.activityBA);
_refreshdata();
 }else {
_refreshdata();
 };
return "";
}
/**
 * Creates fresh view and helper wrappers for this instance, sets the menu ids, and resets the
 * page, selection and menu flags. It runs on every creation, before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent.barcodeScanner = new com.AB.ABZxing.ABZxing();
mostCurrent.numericFormatter = new de.amberhome.locale.AHNumeric();
mostCurrent.actionBar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent.searchView = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent.searchMenuItem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent.xmlLayoutBuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
currentPage = (int) (0);
_menu_item_search = (int) (1);
_menu_item_scan = (int) (2);
_menu_item_showall = (int) (3);
_menu_item_edit = (int) (4);
_menu_item_new = (int) (5);
_menu_item_del = (int) (8);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
selectedCount = (int) (0);
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Only in picker mode: the value stored for the row, which is the _tdataitemretur built in
 * _handlesearchresponse, is sent to callbackTarget's GetResult sub under the name sc_item. The
 * call is delayed and the screen then closes; outside picker mode a tap does nothing.
 */
public static String  _lstdata_itemclick(int _position,Object _value) throws Exception{
Object _item = null;
if (_search_modul) { 
_item = mostCurrent._lstdata._getvalue(_position);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,callbackTarget,"GetResult","sc_item",_item);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Runs when a NetCom job finishes. It hides the progress dialog and routes the reply by job name.
 * A reply that mutilsModule reports as an error takes no action here, and only a reply it reports
 * as valid is parsed.
 */
public static String  _netcom_jobdone(cimknetcommjob _jobdone) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_jobdone._jobname).equals("searchData")) { 
if (mostCurrent.mutilsModule._iserrorresponse(mostCurrent.activityBA,_jobdone._responsetext)) { 
 }else if(mostCurrent.mutilsModule._isvalidresponse(mostCurrent.activityBA,_jobdone._responsetext)) { 
_handlesearchresponse(_jobdone._responsetext);
 };
 }else if((_jobdone._jobname).equals("deleteData")) { 
if (mostCurrent.mutilsModule._iserrorresponse(mostCurrent.activityBA,_jobdone._responsetext)) { 
 }else if(mostCurrent.mutilsModule._isvalidresponse(mostCurrent.activityBA,_jobdone._responsetext)) { 
_handledeleteresponse(_jobdone._responsetext);
 };
 };
return "";
}
/**
 * Process-wide defaults, set once per process before the screen's globals: not a picker, an empty
 * title and keyword, and a search time of zero.
 */
public static String  _process_globals() throws Exception{
_search_modul = anywheresoftware.b4a.keywords.Common.False;
callbackTarget = new Object();
_title_activity = "";
lastSearchTime = 0L;
searchKeyword = "";
return "";
}
/**
 * Reloads the current page.
 */
public static String  _saveok() throws Exception{
_refreshdata();
return "";
}
/**
 * Collapses the search view, makes the query the keyword and reloads from the first page.
 */
public static String  _search_querysubmitted(String _query) throws Exception{
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.searchMenuItem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
searchKeyword = _query;
currentPage = (int) (0);
_refreshdata();
return "";
}
/**
 * Clears the list and the selection, so Edit and Delete are removed outside picker mode and Search
 * is restored if it was hidden. It then sends a searchData request. The token from the local
 * database is URL-encoded as the link, the endpoint name is encrypted, and the body is a FormParam
 * array holding keyword, sampaitanggal and CurrPage. The reply arrives later in _netcom_jobdone.
 */
public static String  _refreshdata() throws Exception{
clocaldatabase _lcl = null;
httpjob _j = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _link = "";
String _endpoint = "";
cjsonbuilder _jb = null;
String _requestdata = "";
cimknetcommjob _netjob = null;
mostCurrent._lstdata._clear();
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
selectedCount = (int) (0);
if (_menu_search_is_created==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.searchMenuItem = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent.xmlLayoutBuilder.GetDrawable("search_w"));
mostCurrent.searchMenuItem.setSearchView(mostCurrent.searchView);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
_lcl = new com.lorlaro.ipos5p.clocaldatabase();
_lcl._initialize(processBA,mostCurrent.mainModule._sqldb);
_j = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_j._initialize(processBA,"searchData",getObject());
// The token is URL-encoded with UTF-8, since it is passed to the request as the link.
_link = _su.EncodeUrl(_lcl._getmtkn(),"UTF8");
_endpoint = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,"listitemretur");
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("keyword",(Object)(searchKeyword));
_jb._putvalue("sampaitanggal",mostCurrent.mutilsModule._formatdbdate(mostCurrent.activityBA,lastSearchTime));
_jb._putvalue("CurrPage",(Object)(currentPage));
_jb._appendprettyjson();
_jb._closearray();
_requestdata = _jb._getjsonoutput();
// The body is encrypted by the same app-type rule that the reply handlers use to decrypt. An
// unmatched type sends plain JSON.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_requestdata = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_requestdata);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_requestdata = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_requestdata,mostCurrent.securityModule._key_data_req);
 };
_netjob = new com.lorlaro.ipos5p.cimknetcommjob();
// The NetCom event prefix and this class's object make the finished job call _netcom_jobdone here.
_netjob._initialize(processBA,"NetCom",mostCurrent.appConfig._conn_type,getObject());
_netjob._sendrequest(mostCurrent.appConfig._srv_host,"searchData",_endpoint,_requestdata,_link);
return "";
}
/**
 * Fills the list from the listRes rows of the search reply. Each row becomes a _tdataitemretur,
 * kept as the row's value, plus a formatted panel keyed by kodeitem. The FormParam block then sets
 * the record count, filter and page, and from these the subtitle, the page label and the enabled
 * state of the page buttons are derived.
 */
public static String  _handlesearchresponse(String _rawresponse) throws Exception{
String _jsonstr = "";
anywheresoftware.b4a.objects.collections.JSONParser _jsp = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
String _tgl = "";
String _kodeitem = "";
String _namaitem = "";
String _satuan = "";
double _jml = 0;
double _harga = 0;
double _potongan = 0;
double _pajak = 0;
String _tipechar = "";
String _iddetail = "";
String _notransaksi = "";
double _jmlretur = 0;
double _sisakredit = 0;
com.lorlaro.ipos5p.miposutils._tdataitemretur _data = null;
String _notrans = "";
String _itemtext = "";
String _tgltext = "";
String _bisaretur = "";
String _jmlbeli = "";
String _hargaformat = "";
anywheresoftware.b4a.objects.PanelWrapper _rowpanel = null;
anywheresoftware.b4a.objects.collections.Map _form = null;
anywheresoftware.b4a.objects.collections.List _frmlist = null;
int _total = 0;
String _filter = "";
int _totalrec = 0;
int _i = 0;
int _j = 0;
// the first four characters of the response are skipped
_jsonstr = _rawresponse.substring((int) (4));
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_jsonstr = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_jsonstr);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_jsonstr = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_jsonstr,mostCurrent.securityModule._key_data_req);
 };
_jsp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsp.Initialize(_jsonstr);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = _jsp.NextObject();
_list = new anywheresoftware.b4a.objects.collections.List();
_list.setObject((java.util.List)(_map.Get((Object)("listRes"))));
// Cleared again here, so rows from an earlier reply that arrived in between are not kept.
mostCurrent._lstdata._clear();
_row = new anywheresoftware.b4a.objects.collections.Map();
{
final int step25 = 1;
final int limit25 = (int) (_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit25 ;_i = _i + step25 ) {
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list.Get(_i)));
_tgl = mostCurrent.mutilsModule._todatestring(mostCurrent.activityBA,_row.Get((Object)("tanggal")));
_kodeitem = BA.ObjectToString(_row.Get((Object)("kodeitem")));
_namaitem = BA.ObjectToString(_row.Get((Object)("namaitem")));
_satuan = BA.ObjectToString(_row.Get((Object)("satuan")));
_jml = mostCurrent.mutilsModule._todouble(mostCurrent.activityBA,_row.Get((Object)("jumlah")));
_harga = mostCurrent.mutilsModule._todouble(mostCurrent.activityBA,_row.Get((Object)("harga")));
_potongan = mostCurrent.mutilsModule._todouble(mostCurrent.activityBA,_row.Get((Object)("potongan")));
_pajak = mostCurrent.mutilsModule._todouble(mostCurrent.activityBA,_row.Get((Object)("pajak")));
_tipechar = BA.ObjectToString(_row.Get((Object)("tipe")));
_iddetail = BA.ObjectToString(_row.Get((Object)("iddetail")));
_notransaksi = BA.ObjectToString(_row.Get((Object)("notransaksi")));
_jmlretur = mostCurrent.mutilsModule._todouble(mostCurrent.activityBA,_row.Get((Object)("jmlretur")));
_sisakredit = mostCurrent.mutilsModule._todouble(mostCurrent.activityBA,_row.Get((Object)("sisakredit")));
_data = new com.lorlaro.ipos5p.miposutils._tdataitemretur();
_data.iddetail = _iddetail;
_data.notransaksi = _notransaksi;
_data.kodeitem = _kodeitem;
_data.namaitem = _namaitem;
_data.tipeitem = _tipechar;
_data.satuan = _satuan;
_data.jml = _jml;
_data.sisakredit = _sisakredit;
_data.harga = _harga;
_data.potongan = _potongan;
_data.pajak = _pajak;
_notrans = "NoTrans :  "+_notransaksi;
_itemtext = "Item :  "+_kodeitem;
_tgltext = "Tgl : "+mostCurrent.mutilsModule._formatdate(mostCurrent.activityBA,_tgl);
_bisaretur = "Bisa Retur : "+mostCurrent.numericFormatter.Format(_jmlretur)+" "+_satuan;
_jmlbeli = "Jml Beli : "+mostCurrent.numericFormatter.Format(_jml)+" "+_satuan;
_hargaformat = "Harga : "+mostCurrent.numericFormatter.Format(_harga);
// Rows are built at 50 dip but added to the list at the configured row height plus 10.
_rowpanel = _buildrowpanel(_notrans,_itemtext,_tgltext,_bisaretur,_jmlbeli,_hargaformat,mostCurrent._lstdata._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lstdata._add(_rowpanel,(int) (mostCurrent.dimension._list_row_height+10),_kodeitem,(Object)(_data));
 }
};
_total = 0;
_filter = "";
_totalrec = (int) (0);
_form = new anywheresoftware.b4a.objects.collections.Map();
_frmlist = new anywheresoftware.b4a.objects.collections.List();
_frmlist.setObject((java.util.List)(_map.Get((Object)("FormParam"))));
{
final int step74 = 1;
final int limit74 = (int) (_frmlist.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit74 ;_j = _j + step74 ) {
_form.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_frmlist.Get(_j)));
_total = (int) (BA.ObjectToNumber(_form.Get((Object)("TotalPage"))));
_filter = BA.ObjectToString(_form.Get((Object)("Filter")));
_totalrec = (int) (BA.ObjectToNumber(_form.Get((Object)("TotalRec"))));
currentPage = (int) (BA.ObjectToNumber(_form.Get((Object)("CurrPage"))));
 }
};
// The server's filter replaces the local keyword, so the next page request uses what the server
// applied.
searchKeyword = _filter;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_totalrec)));
// number of pages from the record count
if (_totalrec%mostCurrent.appConfig._limit_page_search==0) { 
_total = (int) (_totalrec/(double)mostCurrent.appConfig._limit_page_search);
 }else {
_total = (int) ((_totalrec/(double)mostCurrent.appConfig._limit_page_search)+1);
 };
// A page index past the end, as after showing all with a stale page, falls back to the first page.
if ((currentPage+1)>_total) { 
currentPage = (int) (0);
 };
// With zero or one page both buttons are off. Otherwise, with 3 pages, index 0 enables only Next,
// index 2 enables only Prev, and index 1 enables both.
if (_total==1 || _total==0) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if ((currentPage+1)==1) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if((currentPage+1)==_total) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// The label shows pages as one-based, e.g. index 1 of 3 shows "Hal 2 / 3", and shows "-" when
// there are no pages.
if (_total==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString((currentPage+1))+" / "+BA.NumberToString(_total)));
 };
return "";
}
/**
 * Dispatches toolbar items by id. Show-all collapses the search view, clears the keyword and
 * reloads; it keeps the current page index, which the reply resets to 0 if it is out of range.
 */
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
if (_item.getId()==_menu_item_scan) { 
 }else if(_item.getId()==_menu_item_showall) { 
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.searchMenuItem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
searchKeyword = "";
_refreshdata();
 }else if(_item.getId()==_menu_item_new) { 
 }else if(_item.getId()==_menu_item_edit) { 
 }else if(_item.getId()==_menu_item_del) { 
 };
return "";
}
}
