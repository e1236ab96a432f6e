/*
 * Shows a bar chart of the best-selling items over a chosen period, inside an Android activity
 * driven by the B4A runtime. onCreate builds one process-wide BA, then polls until the root layout
 * has a size; only then does afterFirstLayout create the activity BA, run the globals and raise
 * activity_create and activity_resume. activity_create restores the filter from stateManager and
 * calls _requestdata, which sends an encoded JSON form as job "searchData". The reply arrives in
 * _netcom_jobdone, which hands valid text to _setupbarchart to decode and plot at most 15 bars.
 * The static filter fields are shared by the filter dialog, the request builder and the subtitle,
 * and static subs reach views through mostCurrent, so they need a current, unpaused instance.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.AB.ABZxing.ABZxing;

import de.amberhome.locale.AHNumeric;
import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACSearchViewWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import torveria.barChartWrapper;
import torveria.lineChartWrapper;

public class atvlapjualitemterbaikchart extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance the static subs act on. It is set in onCreate and onResume and cleared in onPause,
	 * so static code that runs while the activity is paused finds null here.
	 */
	public static atvlapjualitemterbaikchart mostCurrent;
	/**
	 * Tells WaitForLayout that the one-time post-layout step has run. Each onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised. It is passed to activity_create as
	 * _firsttime, and in shell mode it limits the SHELL event to the first create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static boolean _search_modul = false;
	public static Object processLock = null;
	public static String _title_activity = "";
	/**
	 * Changed by one on each next or previous press, and each press then calls _requestdata.
	 */
	public static int currentPage = 0;
	/**
	 * Number of items asked for, sent as "limit". _globals sets 10, and activity_create then
	 * replaces it with the stored "limit" setting, which also defaults to 10.
	 */
	public static int rowLimit = 0;
	public static String selectedModul = "";
	public static boolean includeMinRetur = false;
	/**
	 * Menu id of the Filter item, set to 4 in _globals. _activity_createmenu adds the item under
	 * this id, and _toolbar_menuitemclick compares clicked ids against it.
	 */
	public static int _menu_item_filter = 0;
	/**
	 * Period bounds as DateTime tick values. They are loaded from settings in activity_create,
	 * replaced by the filter dialog, and formatted into both the request and the toolbar subtitle.
	 */
	public static long startDate = 0;
	public static long endDate = 0;
	/**
	 * Weak reference to an instance that paused without finishing. The next onCreate finishes that
	 * instance, so at most one copy of this screen stays alive.
	 */
	public static WeakReference<Activity> previousOne;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Shared by every instance in the process. It is built only on the first onCreate, and it
     * keeps the static state and event routing across instances.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Lazily cached result of subExists, so the lookup happens once per instance rather than on
	 * every key press.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
public ACToolbarDarkWrapper _toolbar = null;
public ABZxing barcodeReader = null;
public AHNumeric numericFormatter = null;
public ACActionBar actionBar = null;
public ACSearchViewWrapper searchView = null;
public ACMenuItemWrapper filterMenuItem = null;
public XmlLayoutBuilder xmlLayoutBuilder = null;
public barChartWrapper _blc1 = null;
public lineChartWrapper _mlc1 = null;
public cdialogfilterchartitemterbaik dialogFilter = null;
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
public mutils mutils = null;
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
public atvnotification notificationActivity = null;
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
public atvmasteritemreturbeli itemReturnPurchasePage = null;
public atvlapjualharian dailySalesReportPage = null;
public atvlapjual lapJualActivity = null;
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        
		// On the first create in the process, the BA is built, its hook subs are loaded and the
		// display density is set for layout scaling. On later creates, an older instance that
		// paused without finishing is closed instead.
		if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlapjualitemterbaikchart");
            
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvlapjualitemterbaikchart).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout has raised activity_create, so the runtime
        // treats the activity as inactive until then.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the reference to any earlier activity BA. Nothing can reach an old instance's
        // views before afterFirstLayout publishes the new BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The root size is unknown until Android lays it out, so the rest of the create is
		// deferred to WaitForLayout. If the starter helper returns true the poll is posted here
		// after 5 ms; otherwise the helper receives wl and is left to run it.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout reports a nonzero width. It then writes the
	 * measured size into the layout params and runs afterFirstLayout once. It stops early if that
	 * step has already run or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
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
	 * Finishes the create once the layout is sized: it builds the activity BA and publishes it to
	 * the process BA, runs the process globals and then this activity's globals, raises
	 * activity_create, and then raises activity_resume. It returns at once if a newer instance has
	 * become current while the poll was waiting.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlapjualitemterbaikchart");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvlapjualitemterbaikchart", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Runs main's process globals first and this activity's globals second. _globals creates
        // the toolbar, chart and dialog wrappers that activity_create uses, so both must finish
        // before activity_create is raised.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvlapjualitemterbaikchart) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because the activity may no longer be current once activity_create
		// returns. In that case it stays paused and no resume event is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvlapjualitemterbaikchart) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android to rebuild the options menu now that activity_create has run. Reflection is
        // used so the call is made only where the method exists, and failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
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
            }
            catch (Exception e) {
            e.printStackTrace();
            }
			
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		 if (menuItems == null)
			 return false;
		 for (B4AMenuItem bmi : menuItems) {
			 MenuItem mi = menu.add(bmi.title);
			 if (bmi.drawable != null)
				 mi.setIcon(bmi.drawable);
			 if (android.os.Build.VERSION.SDK_INT >= 11) {
				 try {
					 if (bmi.addToBar) {
						 // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
						 // addToBar show on the bar when there is room.
						 MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					 }
				 } catch (Exception e) {
					 e.printStackTrace();
				 }
			 }
			 // The event name is lowercased with the runtime's culture, and the listener appends
			 // "_click" to it.
			 mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		 }
		
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The up/home arrow raises activity_actionbarhomeclick, which finishes this activity.
        // Every other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else {
		    return super.onOptionsItemSelected(item);
        }
	}
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true, so the menu is shown whatever the hook does.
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
       // Raised only when the sub exists, so no event is sent for an unhandled focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// Passes the item's title as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class used as the event target for network jobs and the filter dialog, so their callbacks
     * reach this activity's static subs.
     */
    public static Class<?> getObject() {
		return atvlapjualitemterbaikchart.class;
	}
	@Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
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
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true reply from activity_keypress marks the key as handled. A false reply on
		 * Back finishes the activity. Any other false reply returns false, so the key goes on to
		 * super. For example, a sub that returns false for Back closes the screen.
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
		// Stores the new intent so that later getIntent calls return it and not the launching one.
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
        BA.LogInfo("** Activity (atvlapjualitemterbaikchart) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
		// A destroyed instance must not be finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first create activityBA is still null, and afterFirstLayout raises the resume
        // itself. Later resumes are posted so that they run after the current callback returns.
        if (activityBA != null) { //will skip on first activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, and raises activity_resume only if that same instance is still
     * current when the message runs; a paused or replaced instance is skipped.
     */
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			atvlapjualitemterbaikchart mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvlapjualitemterbaikchart) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only the request and result codes, not the data intent.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which rebuilds this activity's wrappers and resets its
		// filter fields on every create.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission. A grant result of 0 is
        // PackageManager.PERMISSION_GRANTED, so the second value is true only for granted
        // permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

	/**
	 * Looks up main's initializeProcessGlobals by reflection. Any failure is rethrown unchecked,
	 * which stops the create.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _activity_actionbarhomeclick() throws Exception{
// Closes the screen when the up arrow is pressed.
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the layout and applies the toolbar title, which falls back to a fixed text when
 * _title_activity is empty or only spaces. It builds the filter dialog and shows the bar chart
 * while hiding the line chart, then restores the filter from settings and requests data.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("atvreportchart",mostCurrent.activityBA);
mostCurrent.numericFormatter.Initialize2(mostCurrent.appConfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
if ((_title_activity.trim()).equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Laporan Grafik Penjualan Item Terbaik"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
mostCurrent.dialogFilter._initialize(mostCurrent.activityBA,mostCurrent._activity,atvlapjualitemterbaikchart.getObject(),"dialogFilter");
mostCurrent.dialogFilter._buildlayout();
mostCurrent._blc1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mlc1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Defaults to today at hour 0 and hour 23. Stored values are strings read through Double and then
// cast, so a stored "10" becomes 10.0 and then 10.
startDate = (long)(Double.parseDouble(mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"dtTglAwal",BA.NumberToString(mostCurrent.dateUtils._sethour(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),0)))));
endDate = (long)(Double.parseDouble(mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"dtTglSampai",BA.NumberToString(mostCurrent.dateUtils._sethour(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),23)))));
rowLimit = (int)(Double.parseDouble(mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"limit",BA.NumberToString(10))));
selectedModul = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"modul","Semua");
// Only the exact text "false" gives false. Any other stored text, such as "true", gives true.
if ((mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"ckMinRet","false")).equals("false")) { 
includeMinRetur = anywheresoftware.b4a.keywords.Common.False;
 }else {
includeMinRetur = anywheresoftware.b4a.keywords.Common.True;
 };
_requestdata();
return "";
}
/**
 * Rebuilds the menu from scratch with one item, Filter, using id _menu_item_filter (4), order 5
 * and the "search_w" drawable, always shown on the bar.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
_menu.Clear();
new ACMenuItemWrapper();
_menu.Add2(_menu_item_filter,5,BA.ObjectToCharSequence("Filter"),mostCurrent.xmlLayoutBuilder.GetDrawable("search_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Settings are written out only when the activity is finishing; a pause that does not finish skips
// _savesettings.
if (_userclosed) { 
mostCurrent.stateManager._savesettings(mostCurrent.activityBA);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _bcscan_barcodefound(String _barcode,String _format) throws Exception{
// A found barcode triggers a fresh request.
_requestdata();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
public static String  _butbarcode_click() throws Exception{
// Starts the scanner with the event prefix "BCScan", so the result arrives in _bcscan_barcodefound
// or _bcscan_canceled.
mostCurrent.barcodeReader.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
public static String  _butnext_click() throws Exception{
currentPage = (int) (currentPage+1);
_requestdata();
return "";
}
public static String  _butprev_click() throws Exception{
currentPage = (int) (currentPage-1);
_requestdata();
return "";
}
/**
 * Styles the chart, then turns the reply into chart data: it strips a prefix, decodes by app type,
 * parses JSON and reads the DataItemTerbaik list. Up to 15 rows become bar labels, values and
 * colors, and finally the subtitle is set and the progress dialog is hidden.
 */
public static String  _setupbarchart(String _responsetext) throws Exception{
mostCurrent._blc1.setLegendShapeSize((float) (7));
mostCurrent._blc1.setTheLegendPositionAndForm("BELOW_CHART_CENTER","CIRCLE");
mostCurrent._blc1.setTheLegendColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._blc1.setTheLegendTextSize((float) (20));
mostCurrent._blc1.setLegendTitle("Item");
mostCurrent._blc1.setChartDescription("");
mostCurrent._blc1.setChartDescriptionColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._blc1.setChartDescriptionTextSize((float) (15));
mostCurrent._blc1.setValueTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._blc1.setValueTextSize(12);
// Drops the first four characters; only the remainder is decoded and parsed. A reply shorter than
// four characters throws StringIndexOutOfBoundsException.
_responsetext = _responsetext.substring((int) (4));
// AppType is text and is compared with the numeric type constants turned into strings. When it
// matches neither type, the text is parsed as it is.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_responsetext = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_responsetext);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_responsetext = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_responsetext,mostCurrent.securityModule._key_data_req);
 };
JSONParser _datahasilqueryreport = new JSONParser();
_datahasilqueryreport.Initialize(_responsetext);
Map _map = new Map();
_map = _datahasilqueryreport.NextObject();
List _dataitem = new List();
// Each element is expected to be a map holding "namaitem" and "jml".
_dataitem.setObject((java.util.List)(_map.Get((Object)("DataItemTerbaik"))));
// Fifteen fixed slots. Slots with no row keep the label "", the value 0 and the color 0.
float[] _yvals = new float[(int) (15)];
String[] _xvals = new String[(int) (15)];
Arrays.fill(_xvals,"");
// colors actually used by the bars; only the filled rows get a palette color
int[] _barcolors = new int[(int) (15)];
int[] _colorpallet = new int[(int) (15)];
_colorpallet[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (198),(int) (255),(int) (140));
_colorpallet[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (142),(int) (156));
_colorpallet[(int) (2)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (140),(int) (235),(int) (255));
_colorpallet[(int) (3)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (211),(int) (140));
_colorpallet[(int) (4)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (247),(int) (139));
_colorpallet[(int) (5)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (184),(int) (165));
_colorpallet[(int) (6)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (167),(int) (216));
_colorpallet[(int) (7)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (118),(int) (181));
_colorpallet[(int) (8)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (136),(int) (105),(int) (173));
_colorpallet[(int) (9)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (185),(int) (104),(int) (173));
_colorpallet[(int) (10)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (253),(int) (135));
_colorpallet[(int) (11)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (194),(int) (15));
_colorpallet[(int) (12)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (114),(int) (171));
_colorpallet[(int) (13)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (135),(int) (153),(int) (191));
_colorpallet[(int) (14)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (28),(int) (124),(int) (224));
Map _datarow = new Map();
{
// Caps the loop at the slot count. For example, 8 rows fill slots 0 to 7 and leave 8 to 14 empty,
// while 20 rows fill all 15 slots and the last 5 rows are ignored.
final int limit11 = Math.min(_dataitem.getSize(), _xvals.length);
for (int _i = 0;_i < limit11 ;_i++ ) {
_datarow.setObject((Map.MyMap)(_dataitem.Get(_i)));
String _nama = mostCurrent.mutils._gettext(mostCurrent.activityBA,_datarow.Get((Object)("namaitem")));
double _jumlah = mostCurrent.mutils._todouble(mostCurrent.activityBA,_datarow.Get((Object)("jml")));
_xvals[_i] = _nama;
_yvals[_i] = (float) _jumlah;
// Row i always takes palette entry i, so a rank keeps the same color from one refresh to the next.
_barcolors[_i] = _colorpallet[_i];
 }
};
mostCurrent._blc1.setBarColors(_barcolors);
mostCurrent._blc1.setLegendText(_xvals);
mostCurrent._blc1.setChartData(_yvals);
mostCurrent._blc1.setDoubleTapToZoomEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blc1.setDrawBarShadow(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blc1.setGridBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._blc1.setDrawBorders(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blc1.setDrawGridBackground(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blc1.setDrawHighlightArrow(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blc1.setDrawValueAboveBar(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blc1.setPinchZoom(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blc1.setScaleEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blc1.setBorderColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._blc1.setBorderWidth((float) (1));
mostCurrent._blc1.setXaxisLabelPosition("BOTTOM");
mostCurrent._blc1.setXaxisTextSize((float) (15));
mostCurrent._blc1.setXaxisTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._blc1.setDrawXaxisGridLines(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blc1.setDrawAxisLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blc1.setDrawYaxisGridLines(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blc1.setYaxisTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._blc1.setYaxisTextSize((float) (15));
mostCurrent._blc1.setShowYaxisLeftLabels(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blc1.setShowYaxisRightLabels(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._blc1.setMarkerToUse((int) (1));
// Called after the colors, labels, values and styling are set, with the same slot count of 15 used
// for the arrays.
mostCurrent._blc1.setBarData((int) (15));
// The subtitle shows the period actually requested, formatted from startDate and endDate.
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Periode : "+mostCurrent.mutils._formatdate(mostCurrent.activityBA,startDate)+" s/d "+mostCurrent.mutils._formatdate(mostCurrent.activityBA,endDate)));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Only result 2 applies the dialog. It copies the five filter values into the static fields, and
 * stores each one as a string under the same keys that activity_create reads, then requests again.
 * A checked box, for example, is stored as "true" and read back as true.
 */
public static String  _dialogfilter_dialogreturn(int _result) throws Exception{
if (_result==2) { 
startDate = mostCurrent.dialogFilter._getstartdate();
endDate = mostCurrent.dialogFilter._getenddate();
rowLimit = mostCurrent.dialogFilter._getamount();
selectedModul = mostCurrent.dialogFilter._getselectedmodul();
includeMinRetur = mostCurrent.dialogFilter._getchecked();
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"dtTglAwal",BA.NumberToString(startDate));
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"dtTglSampai",BA.NumberToString(endDate));
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"limit",BA.NumberToString(rowLimit));
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"modul",selectedModul);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"ckMinRet",BA.ObjectToString(includeMinRetur));
_requestdata();
 };
return "";
}
public static String  _openfilterdialog() throws Exception{
// The panel is shown first, then filled with the current filter, so the dialog opens with the last
// applied values.
mostCurrent.dialogFilter._showpanel();
mostCurrent.dialogFilter._setstartdate(startDate);
mostCurrent.dialogFilter._setenddate(endDate);
mostCurrent.dialogFilter._setamount(rowLimit);
mostCurrent.dialogFilter._setselectedmodul(selectedModul);
mostCurrent.dialogFilter._setchecked(includeMinRetur);
return "";
}
/**
 * Runs on every create through the "globals" event. It creates fresh wrapper objects and resets
 * the page, limit, modul, dates and checkbox to defaults; activity_create then reloads most of
 * them from settings.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent.barcodeReader = new com.AB.ABZxing.ABZxing();
mostCurrent.numericFormatter = new de.amberhome.locale.AHNumeric();
mostCurrent.actionBar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent.searchView = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent.filterMenuItem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent.xmlLayoutBuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
currentPage = (int) (0);
rowLimit = (int) (10);
selectedModul = "";
includeMinRetur = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._blc1 = new torveria.barChartWrapper();
mostCurrent._mlc1 = new torveria.lineChartWrapper();
_menu_item_filter = (int) (4);
mostCurrent.dialogFilter = new com.lorlaro.ipos5p.cdialogfilterchartitemterbaik();
startDate = 0L;
endDate = 0L;
return "";
}
public static String  _netcom_jobdone(cimknetcommjob _job) throws Exception{
// Hides the progress dialog for every finished job. Only a "searchData" job whose reply is neither
// an error nor invalid is charted; otherwise the screen is left unchanged.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_job._jobname).equals("searchData")) { 
if (mostCurrent.mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False && mostCurrent.mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_setupbarchart(_job._responsetext);
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
// Per-process defaults. An empty _title_activity makes activity_create use its fixed title.
_search_modul = false;
processLock = new Object();
_title_activity = "";
return "";
}
// Reorders a date string from "d/m/y" to "y/m/d".
public static String  _convertdateformat(String _value) throws Exception{
int _pos1 = 0;
int _pos2 = 0;
_pos1 = _value.indexOf("/",(int) (0));
_pos2 = _value.indexOf("/",(int) (_pos1+1));
String _vhari = "";
String _vbulan = "";
String _vtahun = "";
_vhari = _value.substring((int) (0),_pos1);
_vbulan = _value.substring((int) (_pos1+1),_pos2);
_vtahun = _value.substring((int) (_pos2+1));
return _vtahun+"/"+_vbulan+"/"+_vhari;
}
public static String  _saveok() throws Exception{
// Reloads the chart with the current filter.
_requestdata();
return "";
}
public static String  _search_querysubmitted(String _value) throws Exception{
// Collapses the search view and the menu item first, so the toolbar returns to its normal state
// before the reload.
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.filterMenuItem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
_requestdata();
return "";
}
/**
 * Sends the chart request and returns at once; the reply comes back later as NetCom_JobDone. The
 * request name and the JSON form are each encoded by app type, and the URL-encoded token from the
 * local database goes along with them.
 */
public static String  _requestdata() throws Exception{
clocaldatabase _localdb = new com.lorlaro.ipos5p.clocaldatabase();
_localdb._initialize(atvlapjualitemterbaikchart.processBA,atvlapjualitemterbaikchart.mostCurrent.mainModule._sqldb);
httpjob _jobx = new com.lorlaro.ipos5p.httpjob();
StringUtils _xproc = new StringUtils();
_jobx._initialize(atvlapjualitemterbaikchart.processBA,"searchData",atvlapjualitemterbaikchart.getObject());
String _sqlencode = "";
// The token from the local database is URL-encoded as UTF-8 and sent as the last request value.
_sqlencode = _xproc.EncodeUrl(_localdb._getmtkn(),"UTF8");
String _myrequest = "lapchartjualitemterbaik";
// The request name is sent unencoded when AppType matches neither the local nor the cloud type.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_myrequest = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,"lapchartjualitemterbaik");
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_myrequest = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,"lapchartjualitemterbaik",mostCurrent.securityModule._key_act_req);
 };
cjsonbuilder _jsonbuilder = new com.lorlaro.ipos5p.cjsonbuilder();
_jsonbuilder._initialize(atvlapjualitemterbaikchart.processBA);
// The builder calls must stay in this order: open the "FormParam" array, start a map, put the five
// fields, append the map, close the array, and only then read the output.
_jsonbuilder._beginarray("FormParam");
_jsonbuilder._initjsonmap();
// Both bounds go through _formatdbdate, so the server receives formatted dates rather than raw
// ticks.
_jsonbuilder._putvalue("tglAwal",mostCurrent.mutils._formatdbdate(mostCurrent.activityBA,startDate));
_jsonbuilder._putvalue("tglAkhir",mostCurrent.mutils._formatdbdate(mostCurrent.activityBA,endDate));
_jsonbuilder._putvalue("modul",selectedModul);
_jsonbuilder._putvalue("limit",rowLimit);
_jsonbuilder._putvalue("minretur",includeMinRetur);
_jsonbuilder._appendprettyjson();
_jsonbuilder._closearray();
String _mydata = _jsonbuilder._getjsonoutput();
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_mydata = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_mydata);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_mydata = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_mydata,mostCurrent.securityModule._key_data_req);
 };
cimknetcommjob _xcon = new com.lorlaro.ipos5p.cimknetcommjob();
// The "NetCom" prefix routes the reply to _netcom_jobdone, and the job name "searchData" is what
// that sub checks before charting.
_xcon._initialize(atvlapjualitemterbaikchart.processBA,"NetCom",atvlapjualitemterbaikchart.mostCurrent.appConfig._conn_type,atvlapjualitemterbaikchart.getObject());
_xcon._sendrequest(mostCurrent.appConfig._srv_host,"searchData",_myrequest,_mydata,_sqlencode);
return "";
}
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
// Only the Filter item is handled; clicks on any other id do nothing.
if (_item.getId()==_menu_item_filter) { 
_openfilterdialog();
 };
return "";
}

/**
 * Wraps the platform menu in an ACMenuWrapper and raises activity_createmenu with it. Returns true
 * only when that sub exists, so without the sub no menu is shown.
 */
public boolean _onCreateOptionsMenu(Menu menu) {
	if (processBA.subExists("activity_createmenu")) {
		processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
		return true;
	}
	else
		return false;
}
}
