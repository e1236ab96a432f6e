/*
 * Runs a paged report screen that asks a server for outstanding credit records and lists them with
 * totals and page navigation. Android lifecycle callbacks drive the BA runtime: onCreate sets up
 * the layout, WaitForLayout polls until the layout has a size, and afterFirstLayout raises
 * globals, then activity_create and activity_resume. _activity_create builds the views, restores
 * the saved filter and calls _loaddata, which encrypts a JSON request and sends it. The reply
 * returns through _netcom_jobdone to _showsearchresult, which fills the list and the navigation
 * state. Every handler shares the static fields currentPage, searchKeyword, tglSampai and the two
 * supplier codes.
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
import anywheresoftware.b4a.objects.ServiceHelper;

import com.AB.ABZxing.ABZxing;

import de.amberhome.locale.AHNumeric;
import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACSearchViewWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.torviro.IconButtonWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class atvlappiutangedar  extends AppCompatActivity implements B4AActivity{
    /**
     * The instance that currently owns the screen. onCreate and onResume set it and onPause clears
     * it. Every static handler below reaches its views through it, so those handlers may only run
     * while an instance is active.
     */
    public static atvlappiutangedar mostCurrent;
    /**
     * Set by WaitForLayout once the layout has a non-zero width, and reset by each onCreate so
     * that every new instance waits for its own layout.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create in this process has been raised. It is passed as the
     * firstTime argument and then cleared in afterFirstLayout.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Process-wide runtime, created by the first onCreate only and reused by every later instance.
     */
    public static BA processBA;
    /**
     * Per-instance runtime, created in afterFirstLayout. It stays null before that point, and
     * onResume and onPause rely on this.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance so only one stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean _search_modul = false;
public static Object processLock = null;
public static String _title_activity = "";
/**
 * Zero-based page index, sent to the server as CurrPage and shown to the user as currentPage+1.
 */
public static int currentPage = 0;
/**
 * Sent as the request's keyword. After each reply it is overwritten with the Filter value the
 * server echoes back.
 */
public static String searchKeyword = "";
/**
 * Menu id given to the Filter item in _activity_createmenu and compared against in
 * _toolbar_menuitemclick. _globals sets it to 4.
 */
public static int _menu_item_filter = 0;
/**
 * End-date ticks of the report filter. It is persisted under dtTglSampai and formatted with
 * _formatdbdate for the request.
 */
public static long tglSampai = 0L;
/**
 * Lower bound of the code range, persisted under sKdSupelAwal and sent as keysupel1.
 * supplierCodeTo uses sKdSupelSampai and keysupel2.
 */
public static String supplierCodeFrom = "";
public static String supplierCodeTo = "";
    /**
     * Caches whether an activity_keypress sub exists, so the lookup runs only once per instance.
     * onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public Common Common2 = null;
public ACToolbarDarkWrapper _toolbar = null;
public ABZxing barcodeScanner = null;
public AHNumeric numeric = null;
public ACActionBar actionBar = null;
public ACSearchViewWrapper searchView = null;
public ACMenuItemWrapper menuItemFilter = null;
public XmlLayoutBuilder xmlBuilder = null;
public ccustomlistview _lstdata = null;
public IconButtonWrapper _butprev = null;
public IconButtonWrapper _butnext = null;
public PanelWrapper _pnlnav = null;
public PanelWrapper _pnltot = null;
public LabelWrapper _lblnavinfo = null;
public PanelWrapper _pnlnavblok = null;
public cdialogfilterpiutang dialogFilter = null;
public LabelWrapper _lblsubtot = null;
public LabelWrapper _lblsubbyr = null;
public main mainModule = null;
public mappconfig appConfig = null;
public atvmenu menuActivity = null;
public atvlogin loginActivity = null;
public mdbutils dbUtils = null;
public mmenusub menuSubModule = null;
public atvmenusub menuSubActivity = null;
public atvbeliae beliAeActivity = null;
public atvlapbeliharian lapBeliHarianActivity = null;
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
public atvmasteritemretur itemReturnMasterScreen = null;
public atvmobileprinter mobilePrinterActivity = null;
public atvakunkasmasukae akunKasMasukAeActivity = null;
public atvbeliretur beliReturActivity = null;
public atvmastersatuan masterSatuanActivity = null;
public atvlapitemkartustok lapItemKartuStokActivity = null;
public atvbayarhutangae bayarHutangAeActivity = null;
public msecurity securityModule = null;
public atvlapneraca balanceSheetPage = null;
public atvbeli beliActivity = null;
public atvlapjualitemretur salesReturnItemReportScreen = null;
public atvnotification notificationScreen = null;
public atvlapbukubesar generalLedgerPage = null;
public maccutils accUtils = null;
public atvakundaftarjurnalae akunDaftarJurnalAeActivity = null;
public atvmasteritemae itemAePage = null;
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
public atvmastersupplier masterSupplierScreen = null;
public atvmastersales masterSalesActivity = null;
public atvmastermerek masterBrandScreen = null;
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
public atvlapjual salesReport = null;
public atvinfoabout aboutInfoScreen = null;
public statemanager stateManager = null;
public mdimension dimensionModule = null;
public atvmastermerekae masterMerekAeActivity = null;
public atvlapjualbulananchart lapJualBulananChartActivity = null;
public atvlaplabarugichart lapLabaRugiChartActivity = null;
public atvakundataperkiraanae akunDataPerkiraanAeActivity = null;
public atvakunkaskeluarae akunKasKeluarAeActivity = null;
public atvmasterjenis masterJenisActivity = null;
public atvlappiutangjt lapPiutangJtActivity = null;
public atvlapjualitemterbaikchart bestSellingItemChartPage = null;

	@Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);

		 		
		// mostCurrent is set before anything else because WaitForLayout and afterFirstLayout
		// compare against it to detect a newer instance.
		mostCurrent = this;
        // Only the first instance in the process builds processBA, loads its handler subs from
        // this class and sets the layout scale from the display density.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlappiutangedar");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A previous instance that paused without finishing may still exist. It is finished
			// here unless it is this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvlappiutangedar).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
		// Clears the shared reference so nothing reaches an older instance's BA before
		// afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted after 5 ms only when startFromActivity returns true; the same wl
        // object is also handed to that call.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while this one waited for layout. In that
        // case this stale instance does nothing.
        if (this != mostCurrent)
			return;
		// Builds the activity-level BA bound to the laid-out BALayout and publishes it through the
		// shared weak reference.
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlappiutangedar");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before this instance creates any views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell-mode branch only: raises SHELL once per process, then CREATE with the runtime
        // objects, then rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvlappiutangedar", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before instance globals, and both run before activity_create.
        // _globals creates the wrappers that _activity_create immediately uses.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvlappiutangedar) Create, isFirst = " + isFirst + " **");
        // isFirst is passed as firstTime, then cleared so every later create in this process sees
        // false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can lead to another instance replacing mostCurrent. When that happens,
		// resume is not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvlappiutangedar) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called through reflection so the menu is
        // rebuilt after create. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Items are kept in insertion order and only turned into real menu entries in
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // The home button is enabled only when an activity_actionbarhomeclick sub exists.
        // Reflection failures are printed and ignored.
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely. Without collected items the
        // method returns false.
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
			// Each item raises its lower-cased event name plus "_click", with the item title as
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this one fixed item id is turned into activity_actionbarhomeclick, which
    // _activity_actionbarhomeclick answers by finishing the activity. All other ids go to the
    // framework.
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
    // The hook may change the menu. The method always returns true so the menu is shown.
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
       // The event is raised only when a handler sub exists, with hasFocus as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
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
     * This class object is passed, together with an event name, to the filter dialog, the HTTP job
     * and the network job initializers below.
     */
    public static Class<?> getObject() {
		return atvlappiutangedar.class;
	}
	@Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        boolean handled = true;
        // Order: the hook goes first; if it declines, the cached activity_keypress lookup decides.
        // With no such sub, the key falls through to the framework.
        if (!processBA.runHook("onkeydown", this, new Object[] {keyCode, event})) {
            if (onKeySubExist == null)
                onKeySubExist = processBA.subExists("activity_keypress");
            if (onKeySubExist) {
                // On API 18 and above, Back is consumed immediately and its handler runs later on
                // the handler queue. Other keys are handled synchronously, so their result decides
                // consumption.
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
			android.os.Build.VERSION.SDK_INT >= 18) {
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
			handled = false;
		}
		if (handled)
			return true;
		else
			return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the handler consumed the key. A false result for Back
			// finishes the activity here. Example: Back on API 17 with a handler returning false
			// gives finish() and true; any other key returning false goes to super.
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
        // Mirrors onKeyDown without the Back special case. A null or true result from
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
	@Override 
	public void onPause() {
		super.onPause();
        // Skips pausing when creation has not finished yet (_activity is null) or when a newer
        // instance is current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is the activity's isFinishing flag. _activity_pause uses it to decide whether
        // settings are saved.
        BA.LogInfo("** Activity (atvlappiutangedar) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending WaitForLayout and ResumeMessage runs from acting on
        // this instance.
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
		// Dropping the reference lets the next onCreate skip finishing an instance that is already
		// destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted so onResume returns first. ResumeMessage then re-checks that this
        	// instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the resumed instance weakly. run() raises activity_resume only if that instance is
      * still mostCurrent, and checks again right before raising.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		@Override
		public void run() {
			atvlappiutangedar mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvlappiutangedar) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime receives the full result first. The hook then gets only the request and
		// result codes, without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which _globals handles to recreate the per-instance
		// wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult event per permission, with the name and whether its
    // grant result equals zero. This relies on grantResults being at least as long as permissions.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
}

public static void initializeProcessGlobals() {
    try {
        // The main class is looked up by package name through reflection. Any failure is rethrown
        // as a RuntimeException, which stops afterFirstLayout.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
public static String _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _icoNext = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _iconPrev = null;
// The layout must be loaded first, because every following line configures views taken from it.
mostCurrent._activity.LoadLayout("atvreport",mostCurrent.activityBA);
// numeric must be initialized with the configured locale before the Format calls below and in
// _showsearchresult.
mostCurrent.numeric.Initialize2(mostCurrent.appConfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstdata._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._pnltot.setColor(mostCurrent.appConfig._app_lappnl_color);
mostCurrent._pnlnav.setColor(mostCurrent.appConfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// A blank or whitespace-only _title_activity falls back to the fixed report title.
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Laporan Piutang"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
// The event name "dialogFilter" matches the _dialogfilter_dialogreturn handler below. _buildlayout
// has to run before _showfilterdialog can show the panel.
mostCurrent.dialogFilter._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"dialogFilter");
mostCurrent.dialogFilter._buildlayout();
_icoNext = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_icoNext.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next_24.png").getObject()));
// Both nav buttons get a single space as text and a 3-pixel icon padding, so the asset icon is the
// visible content.
mostCurrent._butnext.setText((Object)(" "));
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_icoNext.getObject()));
_iconPrev = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_iconPrev.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev_24.png").getObject()));
mostCurrent._butprev.setText((Object)(" "));
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_iconPrev.getObject()));
// center the navigation block horizontally
mostCurrent._pnlnavblok.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._pnlnavblok.getWidth()/(double)2)));
mostCurrent._lblsubtot.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence(mostCurrent.numeric.Format(0)));
// The totals label first grows by the height of the second label, which is then detached.
// SetLayout then places it 10dip from the left at 95% of the width and 60dip tall, room for the
// three lines _showsearchresult writes.
mostCurrent._lblsubtot.setHeight((int) (mostCurrent._lblsubtot.getHeight()+mostCurrent._lblsubbyr.getHeight()));
mostCurrent._lblsubtot.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
mostCurrent._lblsubbyr.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblsubbyr.setText(BA.ObjectToCharSequence(mostCurrent.numeric.Format(0)));
mostCurrent._lblsubbyr.RemoveView();
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// restore the saved filter, defaulting the end date to today at 23:00
tglSampai = (long)(Double.parseDouble(mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"dtTglSampai",BA.NumberToString(mostCurrent.dateUtils._sethour(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (23))))));
// Both supplier codes default to an empty string when nothing was saved yet.
supplierCodeFrom = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sKdSupelAwal","");
supplierCodeTo = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sKdSupelSampai","");
// The first load uses page 0, because _globals reset currentPage and searchKeyword during this
// same create.
_loaddata();
return "";
}
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _mifilter = null;
// The menu is cleared first so repeated calls never duplicate the Filter item, which is always
// shown on the bar.
_menu.Clear();
_mifilter = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_mifilter = _menu.Add2(_menu_item_filter,(int) (5),BA.ObjectToCharSequence("Filter"),(android.graphics.drawable.Drawable)(mostCurrent.xmlBuilder.GetDrawable("search_w")));
_mifilter.setShowAsAction(_mifilter.SHOW_AS_ACTION_ALWAYS);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Settings are saved only when the user closes the screen. A pause caused by rotation or by
// leaving the app does not save them.
if (_userclosed) { 
mostCurrent.stateManager._savesettings(mostCurrent.activityBA);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * A scanned barcode becomes the search keyword, and the list starts again from the first page.
 */
public static String  _bcscan_barcodefound(String _text,String _format) throws Exception{
// Barcode text replaces any typed keyword, and the page resets to 0 so results start at the
// beginning.
searchKeyword = _text;
currentPage = (int) (0);
_loaddata();
return "";
}
/**
 * A cancelled scan leaves the keyword, the page and the list unchanged.
 */
public static String  _bcscan_canceled() throws Exception{
return "";
}
public static String  _butbarcode_click() throws Exception{
// The "BCScan" event name routes the scan result to _bcscan_barcodefound or _bcscan_canceled.
mostCurrent.barcodeScanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
public static String  _butnext_click() throws Exception{
// There is no bound check here. _showsearchresult disables the button on the last page and resets
// out-of-range pages to 0.
currentPage = (int) (currentPage+1);
_loaddata();
return "";
}
public static String  _butprev_click() throws Exception{
// Likewise unchecked; the Prev button is disabled on the first page, which keeps the index from
// going below 0.
currentPage = (int) (currentPage-1);
_loaddata();
return "";
}
/**
 * Builds one list row of three left-aligned lines and three right-aligned lines. Arguments must
 * come in the order notrans, sisa, kredit, tgl, jthtempo, supel, as _showsearchresult passes them.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createrowpanel(String _txtnotrans,String _txtsisa,String _txtkredit,String _txttgl,String _txtjthtempo,String _txtsupel,int _panelw,int _panelh) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlrow = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnotrans = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsisakredit = null;
anywheresoftware.b4a.objects.LabelWrapper _lblkredit = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltgl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbljtempo = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsupel = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pnlrow = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlrow.Initialize(mostCurrent.activityBA,"");
_pnlrow.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblnotrans = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsisakredit = new anywheresoftware.b4a.objects.LabelWrapper();
_lblkredit = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltgl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbljtempo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsupel = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnotrans.Initialize(mostCurrent.activityBA,"");
_lblnotrans.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblnotrans.setText(BA.ObjectToCharSequence(_txtnotrans));
_lblnotrans.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lblnotrans.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbltgl.Initialize(mostCurrent.activityBA,"");
_lbltgl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbltgl.setText(BA.ObjectToCharSequence(_txttgl));
_lbltgl.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lbltgl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblsupel.Initialize(mostCurrent.activityBA,"");
_lblsupel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblsupel.setText(BA.ObjectToCharSequence(_txtsupel));
_lblsupel.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lblsupel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblsisakredit.Initialize(mostCurrent.activityBA,"");
_lblsisakredit.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblsisakredit.setText(BA.ObjectToCharSequence(_txtsisa));
_lblsisakredit.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lblsisakredit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_ref.Target = (Object)(_lblsisakredit.getObject());
// The remaining-credit label is forced to a single line through reflection, so a long amount does
// not wrap into the line below.
_ref.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_lblkredit.Initialize(mostCurrent.activityBA,"");
_lblkredit.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblkredit.setText(BA.ObjectToCharSequence(_txtkredit));
_lblkredit.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lblkredit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lbljtempo.Initialize(mostCurrent.activityBA,"");
_lbljtempo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbljtempo.setText(BA.ObjectToCharSequence(_txtjthtempo));
_lbljtempo.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lbljtempo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// Each label is panelH-4dip tall and top-aligned, so labels overlap and only their 20dip top
// offsets separate the lines. With panelH 50dip, every label is 46dip tall.
_pnlrow.AddView((android.view.View)(_lblnotrans.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(300),_panelh-anywheresoftware.b4a.keywords.Common.DipToCurrent(4));
// getTop of the transaction label is read after it was added, so the date line sits at 5+20 =
// 25dip and the next line at 45dip.
_pnlrow.AddView((android.view.View)(_lbltgl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),(int) (_lblnotrans.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent(20)),anywheresoftware.b4a.keywords.Common.DipToCurrent(200),_panelh-anywheresoftware.b4a.keywords.Common.DipToCurrent(4));
_pnlrow.AddView((android.view.View)(_lblsupel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),(int) (_lbltgl.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent(20)),anywheresoftware.b4a.keywords.Common.DipToCurrent(200),_panelh-anywheresoftware.b4a.keywords.Common.DipToCurrent(4));
// The right column starts 130dip from the panel's right edge. For a 360dip panel, kredit and sisa
// start at 230dip and are 120dip wide.
_pnlrow.AddView((android.view.View)(_lblkredit.getObject()),_panelw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(120),_panelh-anywheresoftware.b4a.keywords.Common.DipToCurrent(4));
_pnlrow.AddView((android.view.View)(_lblsisakredit.getObject()),_panelw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)),(int) (_lblnotrans.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent(20)),anywheresoftware.b4a.keywords.Common.DipToCurrent(120),_panelh-anywheresoftware.b4a.keywords.Common.DipToCurrent(4));
// The due-age line starts 310dip from the right edge and is 300dip wide, so its right-aligned text
// ends at the same right edge as the column above.
_pnlrow.AddView((android.view.View)(_lbljtempo.getObject()),_panelw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (310)),(int) (_lblsisakredit.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent(20)),anywheresoftware.b4a.keywords.Common.DipToCurrent(300),_panelh-anywheresoftware.b4a.keywords.Common.DipToCurrent(4));
return _pnlrow;
}
public static String  _dialogfilter_dialogreturn(int _dialogresult) throws Exception{
// The filter values are read back from the dialog whatever _dialogresult holds. They are
// persisted, the page resets to 0 and the data reloads.
tglSampai = mostCurrent.dialogFilter._getticks();
supplierCodeFrom = mostCurrent.dialogFilter._getsupelawal();
supplierCodeTo = mostCurrent.dialogFilter._getsupelsampai();
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"dtTglSampai",BA.NumberToString(tglSampai));
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sKdSupelAwal",supplierCodeFrom);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sKdSupelSampai",supplierCodeTo);
currentPage = (int) (0);
_loaddata();
return "";
}
public static String  _showfilterdialog() throws Exception{
// The panel is shown first, then filled with the current values so the dialog opens with the
// active filter.
mostCurrent.dialogFilter._showpanel();
mostCurrent.dialogFilter._setticks(tglSampai);
mostCurrent.dialogFilter._setsupelawal(supplierCodeFrom);
mostCurrent.dialogFilter._setsupelsampai(supplierCodeTo);
return "";
}
public static String  _getresult(String _requestname,Object _receivedobject) throws Exception{
miposutils._tdatasupel _supdata = null;
// Only the "sc_sup" request is handled. The received object must be a _tdatasupel.
if (_requestname.equals("sc_sup")) { 
_supdata = (miposutils._tdatasupel)(_receivedobject);
// In SupelAwal mode the picked code fills both bounds, so choosing code S01 gives the range S01 to
// S01. In any other mode only the upper bound changes.
if (mostCurrent.dialogFilter._getselectedmode().equals("SupelAwal")) { 
mostCurrent.dialogFilter._setsupelawal(_supdata.kode);
mostCurrent.dialogFilter._setsupelsampai(_supdata.kode);
 }else {
mostCurrent.dialogFilter._setsupelsampai(_supdata.kode);
 };
// The selection mode is cleared so the next pick is not applied to the old bound.
mostCurrent.dialogFilter._setselectedmode("");
 };
return "";
}
public static String  _globals() throws Exception{
// Runs on every create through the "globals" event. It recreates the wrappers and resets the page,
// keyword and filter, which _activity_create then restores from saved settings.
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent.barcodeScanner = new com.AB.ABZxing.ABZxing();
mostCurrent.numeric = new de.amberhome.locale.AHNumeric();
mostCurrent.actionBar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent.searchView = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent.menuItemFilter = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent.xmlBuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltot = new anywheresoftware.b4a.objects.PanelWrapper();
currentPage = (int) (0);
searchKeyword = "";
_menu_item_filter = (int) (4);
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent.dialogFilter = new com.lorlaro.ipos5p.cdialogfilterpiutang();
tglSampai = (long) (0);
supplierCodeFrom = "";
supplierCodeTo = "";
mostCurrent._lblsubtot = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsubbyr = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
// The progress dialog is hidden for any finished job. The list is only rebuilt for a searchData
// job whose reply is neither an error response nor invalid; every other case stops silently.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._jobname.equals("searchData")) { 
if (!mostCurrent.mutilsModule._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) { 
if (mostCurrent.mutilsModule._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_showsearchresult(_job._responsetext);
 };
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
// The title is reset to empty, so the screen shows the fallback title unless another module sets
// _title_activity before creation.
_search_modul = anywheresoftware.b4a.keywords.Common.False;
processLock = new Object();
_title_activity = "";
return "";
}
public static String  _saveok() throws Exception{
// Reloads with the current page and filter unchanged.
_loaddata();
return "";
}
public static String  _search_querysubmitted(String _query) throws Exception{
// The search view and its menu item are collapsed before the reload. The new query starts again at
// page 0.
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.menuItemFilter.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
searchKeyword = _query;
currentPage = (int) (0);
_loaddata();
return "";
}
public static String  _loaddata() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _ld = null;
com.lorlaro.ipos5p.httpjob _job = null;
String _requrl = "";
anywheresoftware.b4a.objects.StringUtils _stringu = null;
String _reqform = "";
String _jsonstr = "";
com.lorlaro.ipos5p.cjsonbuilder _jsonb = null;
com.lorlaro.ipos5p.cimknetcommjob _netcom = null;
// The list is cleared before the request goes out, so old rows disappear while the reply is
// pending.
mostCurrent._lstdata._clear();
_ld = new com.lorlaro.ipos5p.clocaldatabase();
_ld._initialize(processBA,mostCurrent.mainModule._sqldb);
_job = new com.lorlaro.ipos5p.httpjob();
_job._initialize(processBA,"searchData",getObject());
// The token from the local database is URL-encoded and sent as the request URL part. The form name
// is encrypted separately.
_requrl = _ld._getmtkn();
_stringu = new anywheresoftware.b4a.objects.StringUtils();
_requrl = _stringu.EncodeUrl(_requrl,"UTF8");
_reqform = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,"lappiutang");
_jsonb = new com.lorlaro.ipos5p.cjsonbuilder();
_jsonb._initialize(processBA);
// The body is a FormParam array holding one map with the keyword, the formatted end date, both
// supplier codes and the page index.
_jsonb._beginarray("FormParam");
_jsonb._initjsonmap();
_jsonb._putvalue("keyword",(Object)(searchKeyword));
_jsonb._putvalue("keytglsampai",(Object)(mostCurrent.mutilsModule._formatdbdate(mostCurrent.activityBA,tglSampai)));
_jsonb._putvalue("keysupel1",(Object)(supplierCodeFrom));
_jsonb._putvalue("keysupel2",(Object)(supplierCodeTo));
_jsonb._putvalue("CurrPage",(Object)(currentPage));
_jsonb._appendprettyjson();
_jsonb._closearray();
_jsonstr = _jsonb._getjsonoutput();
// the request body is encrypted differently depending on the app type
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_jsonstr = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_jsonstr);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_jsonstr = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_jsonstr,mostCurrent.securityModule._key_data_req);
 };
_netcom = new com.lorlaro.ipos5p.cimknetcommjob();
// The "NetCom" event name and the "searchData" job name are what _netcom_jobdone checks when the
// reply arrives.
_netcom._initialize(processBA,"NetCom",mostCurrent.appConfig._conn_type,getObject());
_netcom._sendrequest(mostCurrent.appConfig._srv_host,"searchData",_reqform,_jsonstr,_requrl);
return "";
}
public static String  _showsearchresult(String _jsonres) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonp = null;
anywheresoftware.b4a.objects.collections.Map _jsonm = null;
anywheresoftware.b4a.objects.collections.List _jlist = null;
anywheresoftware.b4a.objects.collections.Map _jlistm = null;
int _i = 0;
String _txtnotrans = "";
String _txtsupel = "";
String _txttgl = "";
String _txtkredit = "";
String _txtsisakredit = "";
double _intumur = 0;
String _keysupelcode = "";
String _keysupelname = "";
long _datevalue = 0L;
String _txtjtempo = "";
String _txtsisa = "";
double _dtkredit = 0;
double _dtsisa = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnlrow = null;
int _txtpages = 0;
String _txtfilter = "";
int _txttotrec = 0;
int _limitpage = 0;
double _txttotkredit = 0;
double _totsisakredit = 0;
// drop the first four characters of the response before decrypting
_jsonres = _jsonres.substring((int) (4));
// Decryption mirrors the app-type choice _loaddata made when encrypting. An app type that matches
// neither leaves the text as received.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_jsonres = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_jsonres);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_jsonres = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_jsonres,mostCurrent.securityModule._key_data_req);
 };
_jsonp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonp.Initialize(_jsonres);
_jsonm = new anywheresoftware.b4a.objects.collections.Map();
// The reply must be a JSON object holding a listRes list of row maps and a FormParam list of
// summary maps.
_jsonm = _jsonp.NextObject();
_jlist = new anywheresoftware.b4a.objects.collections.List();
_jlist.setObject((java.util.List)(_jsonm.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
_jlistm = new anywheresoftware.b4a.objects.collections.Map();
{
final int step27 = 1;
final int limit27 = (int) (_jlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit27 ;_i = _i + step27 ) {
// One map is reused for every row; only its wrapped object changes each time.
_jlistm.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_jlist.Get(_i)));
_txtnotrans = BA.ObjectToString(_jlistm.Get((Object)("notransaksi")));
_txttgl = BA.ObjectToString(_jlistm.Get((Object)("tanggal")));
_txtkredit = BA.ObjectToString(_jlistm.Get((Object)("nilaikredit")));
_txtsisakredit = BA.ObjectToString(_jlistm.Get((Object)("sisakredit")));
_intumur = mostCurrent.mutilsModule._todouble(mostCurrent.activityBA,_jlistm.Get((Object)("umur")));
_keysupelcode = mostCurrent.mutilsModule._gettext(mostCurrent.activityBA,_jlistm.Get((Object)("kode")));
_keysupelname = mostCurrent.mutilsModule._gettext(mostCurrent.activityBA,_jlistm.Get((Object)("nama")));
// Code and name are combined for display, so kode S01 and nama Abc give "S01 (Abc)".
_txtsupel = _keysupelcode+" ("+_keysupelname+")";
// The date format is global. It is set to parse the server's yyyy-MM-dd value and left as dd/MM/yy
// after the loop.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_datevalue = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_txttgl);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
_txttgl = "Tgl :  "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_datevalue);
// The amounts arrive as strings, so a non-numeric value throws and stops the rendering. Rounding
// uses _digit_dec_global digits; with 2 digits, 1234.567 becomes 1234.57.
_dtkredit = (double)(Double.parseDouble(_txtkredit));
_dtkredit = anywheresoftware.b4a.keywords.Common.Round2(_dtkredit,mostCurrent.appConfig._digit_dec_global);
_dtsisa = (double)(Double.parseDouble(_txtsisakredit));
_dtsisa = anywheresoftware.b4a.keywords.Common.Round2(_dtsisa,mostCurrent.appConfig._digit_dec_global);
_intumur = anywheresoftware.b4a.keywords.Common.Round2(_intumur,mostCurrent.appConfig._digit_dec_global);
_txtkredit = "Kredit : "+mostCurrent.numeric.Format(Double.parseDouble(BA.NumberToString(_dtkredit)));
_txtsisa = "Sisa : "+mostCurrent.numeric.Format(Double.parseDouble(BA.NumberToString(_dtsisa)));
_txtjtempo = "Umur JT : "+mostCurrent.numeric.Format(_intumur);
// The row panel is built at the list's current width and 50dip high. The list uses its own row
// height and stores the transaction number as the row's value.
_pnlrow = _createrowpanel(_txtnotrans,_txtsisa,_txtkredit,_txttgl,_txtjtempo,_txtsupel,mostCurrent._lstdata._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._lstdata._add(_pnlrow,mostCurrent.dimensionModule._list_row_height,(Object)(_txtnotrans));
 }
};
_jlist = new anywheresoftware.b4a.objects.collections.List();
_jlist.setObject((java.util.List)(_jsonm.Get((Object)("FormParam"))));
{
final int step62 = 1;
final int limit62 = (int) (_jlist.getSize()-1);
_i = (int) (0) ;
// Each summary map overwrites the previous values, so with several maps the last one wins.
for (;_i <= limit62 ;_i = _i + step62 ) {
_jlistm.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_jlist.Get(_i)));
_limitpage = (int) (BA.ObjectToNumber(_jlistm.Get((Object)("TotalPage"))));
_txtfilter = BA.ObjectToString(_jlistm.Get((Object)("Filter")));
_txttotrec = (int) (BA.ObjectToNumber(_jlistm.Get((Object)("TotalRec"))));
// The server's page index replaces the local one, so the displayed page always follows the reply.
currentPage = (int) (BA.ObjectToNumber(_jlistm.Get((Object)("CurrPage"))));
_txttotkredit = BA.ObjectToNumber(_jlistm.Get((Object)("TotalKredit")));
_totsisakredit = BA.ObjectToNumber(_jlistm.Get((Object)("SisaKredit")));
 }
};
_txttotkredit = anywheresoftware.b4a.keywords.Common.Round2(_txttotkredit,mostCurrent.appConfig._digit_dec_global);
_totsisakredit = anywheresoftware.b4a.keywords.Common.Round2(_totsisakredit,mostCurrent.appConfig._digit_dec_global);
// The keyword is replaced by the server's Filter echo, so the next page request repeats the filter
// the server applied.
searchKeyword = _txtfilter;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Sampai Tgl : "+mostCurrent.mutilsModule._formatdate(mostCurrent.activityBA,tglSampai)));
// Page count is the ceiling of records over page size. With 45 records and 20 per page, 45%20 is
// 5, so (int)(2.25+1) gives 3 pages; 40 records give exactly 2.
if ((_txttotrec%mostCurrent.appConfig._limit_page_search)==0) { 
_txtpages = (int) (_txttotrec/(double)mostCurrent.appConfig._limit_page_search);
 }else {
_txtpages = (int) ((_txttotrec/(double)mostCurrent.appConfig._limit_page_search)+1);
 };
mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence("Jml : "+mostCurrent.numeric.Format(_txttotrec)+"\nTotal Kredit : "+mostCurrent.numeric.Format(_txttotkredit)+"\nSisa Kredit : "+mostCurrent.numeric.Format(_totsisakredit)));
// A page index past the last page, such as index 3 with 3 pages, resets to 0. The list itself is
// not reloaded here.
if ((currentPage+1)>_txtpages) { 
currentPage = (int) (0);
 };
// With 0 or 1 pages both buttons are off. On the first page only Next is on, on the last only
// Prev, and between them both.
if (_txtpages==1 || _txtpages==0) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if ((currentPage+1)==1) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if((currentPage+1)==_txtpages) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// With no pages the info shows "-". Otherwise index 1 of 3 pages shows "Hal 2 / 3".
if (_txtpages==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString((currentPage+1))+" / "+BA.NumberToString(_txtpages)));
 };
return "";
}
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
// Only the item whose id equals _menu_item_filter opens the filter dialog. Other ids are ignored.
if (_item.getId()==_menu_item_filter) { 
_showfilterdialog();
 };
return "";
}
public boolean _onCreateOptionsMenu(android.view.Menu menu)
 {
 // The menu is wrapped and handed to activity_createmenu when that sub exists, and true is
 // returned so it shows. Without the sub, no menu is created.
 if (processBA.subExists("activity_createmenu"))
 {
 processBA.raiseEvent2(null,true, "activity_createmenu", false, (Object)(new de.amberhome.objects.appcompat.ACMenuWrapper(menu)));

 return true;
 }
 else
 {
 return false;
 }

 }

/**
 * Polls every 5 ms until the layout has a non-zero width, then pins the layout params to the
 * measured size and runs afterFirstLayout once.
 */
static class WaitForLayout implements Runnable {
    public void run() {
        // The flag stops a second run, and a null mostCurrent means the activity paused, so
        // polling stops.
        if (afterFirstLayout)
            return;
        if (mostCurrent == null)
            return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
}
