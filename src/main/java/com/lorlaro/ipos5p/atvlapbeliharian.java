/*
 * Shows a paged, filtered purchase summary report as an Android activity run by the BA runtime.
 * The view wrappers and the activity_create sub are only built once WaitForLayout sees a measured
 * layout. _refreshdata turns the static filter fields (date range, supplier codes, transaction
 * numbers, keyword, page) into a JSON form, encrypts it by app type and sends a "searchData"
 * request. _netcom_jobdone passes a valid reply to _parseresponse, which decrypts it, fills
 * ccustomlistview rows and sets the totals and paging controls. The filter dialog, barcode scan,
 * search box and prev/next buttons each change those static fields and call _refreshdata again,
 * while stateManager keeps the filter between sessions.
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
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

import com.AB.ABZxing.ABZxing;

import de.amberhome.locale.AHNumeric;
import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACSearchViewWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.torviro.IconButtonWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that also implements B4AActivity so the BA runtime can add menu items and raise events
 * on it. Lifecycle callbacks forward to processBA hooks and, by event name, to the static
 * _activity_* subs further down.
 */
public class atvlapbeliharian extends  AppCompatActivity implements B4AActivity{
	/**
	 * The instance currently on screen, set in onCreate and onResume and cleared in onPause. Every
	 * static sub reaches its views through it, so those subs only work while it is non-null.
	 */
	public static atvlapbeliharian mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a nonzero layout width. onCreate resets it so the
	 * poll runs again for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. It is true only for the first create in
	 * the process, and afterFirstLayout clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created on the first onCreate and kept across instances. Every event raise
	 * and hook call goes through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean _search_modul = false;
public static Object processLock = null;
public static String _title_activity = "";
/**
 * Zero-based page index, sent as CurrPage. _parseresponse overwrites it with the server's CurrPage
 * and resets it to 0 when it runs past the last page.
 */
public static int currentPage = 0;
/**
 * Keyword sent with each request. A barcode scan or the search box sets it, and after each reply
 * it is replaced by the server's Filter value.
 */
public static String searchKeyword = "";
/**
 * Menu id of the Filter item. _globals sets it to 4, _activity_createmenu uses it as the id, and
 * _toolbar_menuitemclick compares against it.
 */
public static int _menu_item_filter = 0;
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
public static int selectedCount = 0;
/**
 * Bounds of the date filter in DateTime ticks. They are restored in _activity_create, set from the
 * filter dialog, and sent after formatting by mutils._formatdbdate.
 */
public static long dateFrom = 0L;
public static long dateTo = 0L;
/**
 * Supplier-code and transaction-number bounds of the filter. Each is a string, persisted under its
 * own stateManager key, with an empty string as the default.
 */
public static String supplierCodeFrom = "";
public static String supplierCodeTo = "";
public static String noTransFrom = "";
public static String noTransTo = "";
public Common __c = null;
public ACToolbarDarkWrapper _toolbar = null;
public ABZxing barcodeScanner = null;
public AHNumeric numeric = null;
public ACActionBar actionBar = null;
public ACSearchViewWrapper searchView = null;
public ACMenuItemWrapper menuItemSearch = null;
public XmlLayoutBuilder xmlBuilder = null;
public ccustomlistview _lstdata = null;
public IconButtonWrapper _butprev = null;
public IconButtonWrapper _butnext = null;
public PanelWrapper _pnlnav = null;
public PanelWrapper _pnltot = null;
public LabelWrapper _lblsubtot = null;
public LabelWrapper _lblsubbyr = null;
public LabelWrapper _lblnavinfo = null;
public PanelWrapper _pnlnavblok = null;
public cdialogfilterbeli dialogFilter = null;
/**
 * Module references. The file calls through several of them (stateManager, dateUtils, mutils,
 * securityModule, appConfig) but assigns none of them.
 */
public main mainModule = null;
public mappconfig appConfig = null;
public atvmenu menuActivity = null;
public atvlogin loginActivity = null;
public mdbutils dbUtils = null;
public mmenusub menuSubModule = null;
public atvmenusub menuSubActivity = null;
public atvbeliae beliAeActivity = null;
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
public atvnotification notificationScreen = null;
public atvlapbukubesar generalLedgerPage = null;
public maccutils accUtils = null;
public atvakundaftarjurnalae akunDaftarJurnalAeActivity = null;
public atvmasteritemae itemAePage = null;
public imagedownloader imageDownloader = null;
public atvlaphutangjt lapHutangJtActivity = null;
public atvbelipesanan beliPesananActivity = null;
public atvakundaftarjurnalsub akunDaftarJurnalSubActivity = null;
public atvmastersupplierae masterSupplierScreen = null;
public atvbayarhutang bayarHutangActivity = null;
public atvlaplabarugi lapLabaRugiActivity = null;
public atvakundaftarjurnal akunDaftarJurnalActivity = null;
public starter starterService = null;
public atvmastersalesae masterSalesAeActivity = null;
public atvmastersupplier masterSupplierActivity = null;
public atvmastersales masterSalesActivity = null;
public atvmastermerek masterBrandScreen = null;
public atvopnameitem opnameItemActivity = null;
public atvopnameitemae opnameItemAeActivity = null;
public atvjualretur jualReturActivity = null;
public atvnotificationae notificationAeActivity = null;
public atvbyrpiutangae byrPiutangAeActivity = null;
public atvlaphutangbayar lapHutangBayarActivity = null;
public atvloginketoko loginToStoreScreen = null;
public atvakundataperkiraan accountChartPage = null;
public atvmasterjenisae masterJenisAeActivity = null;
public atvlapjualharianchart dailySalesChartPage = null;
public atvlaplabarugiperbulanchart lapLabaRugiPerbulanChartActivity = null;
public atvlappiutangedar lapPiutangEdarActivity = null;
public dateutils dateUtils = null;
public atvakunkastransfer akunKasTransferActivity = null;
public mdeviceinfo deviceInfo = null;
public atvlaplabarugiytd labaRugiYtdActivity = null;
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
public atvlapjualitemterbaikchart bestSellingItemChartPage = null;

/**
 * processBA is created only once per process and loads this class's subs. A later create instead
 * finishes a stale previous instance. The content is set to an empty BALayout, and activity_create
 * waits until WaitForLayout sees real dimensions.
 */
@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	    mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlapbeliharian");
			processBA.loadHtSubs(this.getClass());
	        // The screen density is handed to BALayout once, together with the process BA, so dip
	        // sizes scale to this device.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvlapbeliharian).");
				p.finish();
			}
		}
		// The BA stays marked as paused until afterFirstLayout has built the views, so events
		// don't reach a half-built screen.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		
        // Clears the shared activity BA. afterFirstLayout later points it at the new instance's
        // BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is handed to StarterHelper, and the 5 ms poll is posted here only when
        // startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width. It then pins the layout params to the
	 * measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent becomes null if the activity paused before its first layout, and the
			// poll then stops.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params, so the size first measured
			// stays fixed for later layout work.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs after the first layout of mostCurrent. It builds activityBA and the activity wrapper,
	 * resets view ids, and runs the process and activity globals. It then raises activity_create
	 * with isFirst, unpauses, and raises activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one during the wait; in that case nothing is
        // built.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlapbeliharian");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL on the first create, then CREATE with the BA
        // objects. The activity wrapper is then reinitialized for shell use.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvlapbeliharian", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The process globals run through main and _globals creates the view wrappers. Both must
        // come before activity_create, because LoadLayout and the setup code use those fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvlapbeliharian) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or replace this one. Resume is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvlapbeliharian) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android to rebuild the options menu now that the wrappers exist. The method is
        // called by reflection, and any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items added from code. onCreateOptionsMenu turns them into Android items; the
	 * list is created on the first add.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the home button by reflection when activity_actionbarhomeclick exists. A hook may
	 * take over and return true. With no collected items it returns false, so no menu is shown.
	 * Each item gets its title, its icon, the bar flag and a listener that raises
	 * <eventname>_click.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        boolean res = true;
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
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so bar items appear on the action
				        // bar when space allows.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return res;
	}
 /**
  * The up/home button raises activity_actionbarhomeclick, which here finishes the activity. Every
  * other item goes to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Lets hooks adjust the menu each time it is about to show. It always returns true so the menu
 * stays displayable.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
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
/**
 * Focus changes are forwarded only when a matching sub exists, checked on each call.
 */
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises the item's lowercased event name plus _click from the UI thread, with the item title
	 * as the sender. It always reports the click as handled.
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
     * Class token passed as the event target to dialogFilter, httpjob and cimknetcommjob, so their
     * callbacks can find this module's subs.
     */
    public static Class<?> getObject() {
		return atvlapbeliharian.class;
	}
    /**
     * Hooks get the key first. If activity_keypress exists, Back on API 18+ is consumed at once
     * and handled later by a posted HandleKeyDelayed, while other keys are handled directly. Keys
     * that are not consumed go to the default handler.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The result of subExists is cached, so the lookup happens only on the first key press.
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
                HandleKeyDelayed hk = new HandleKeyDelayed();
                if (hk.runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress with the key code. A null result or true counts as handled. False
	 * on Back finishes the activity, and false on any other key lets it pass on. For example, Back
	 * with a false result calls finish() and returns true.
	 */
	private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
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
    /**
     * Same pattern as onKeyDown but without the delay. When activity_keyup exists, a null or true
     * result consumes the key.
     */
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
	/**
	 * Stores the new intent so getIntent returns it from now on, then lets hooks see it.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Only the current, fully created instance reports a pause. Dialogs are dismissed,
     * activity_pause learns whether the activity is finishing, processBA is paused and mostCurrent
     * is cleared.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvlapbeliharian) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance that paused but isn't finishing is kept weakly, so a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Drops the previous-instance link so a destroyed activity is not finished again.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Restores mostCurrent. The resume event is posted rather than raised here, and only once the
     * first layout has created activityBA.
     */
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
     * Posted resume. It does nothing if another instance became current or this one paused in the
     * meantime; otherwise it unpauses processBA and raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			atvlapbeliharian mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvlapbeliharian) Resume **");
		    if (mc != mostCurrent)
		        return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * processBA gets the result first, so pending BA callbacks receive it. Hooks get only the two
	 * codes, not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals below by name.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per requested permission, each with a granted flag. A
     * grant result of 0 is PackageManager.PERMISSION_GRANTED; any other value counts as denied.
     */
    @Override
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

/**
 * Calls main.initializeProcessGlobals by reflection, using the app package name. Any failure is
 * rethrown unchecked, which stops the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * The up button closes the report.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the atvreport layout into the view fields, styles and sizes the views, and sets the
 * toolbar as the action bar. It then builds the filter dialog, restores the saved filter and sends
 * the first request. This runs on every create, not only the first, so the filter is re-read each
 * time.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("atvreport",mostCurrent.activityBA);
mostCurrent.numeric.Initialize2(mappconfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstdata._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._pnltot.setColor(mappconfig._app_lappnl_color);
mostCurrent._pnlnav.setColor(mappconfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// An empty or blank _title_activity falls back to the built-in title.
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Laporan Pembelian Rekap Harian"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
// The dialog is given the event prefix dialogFilter on this class, which matches
// _dialogfilter_dialogreturn below. Its layout is built once here and reused by _showfilterdialog.
mostCurrent.dialogFilter._initialize(mostCurrent.activityBA,mostCurrent._activity,atvlapbeliharian.getObject(),"dialogFilter");
mostCurrent.dialogFilter._buildlayout();
// The next and prev buttons get icons from the assets folder, with a single space as text and 3 px
// icon padding.
BitmapDrawable _nextbd = new BitmapDrawable();
_nextbd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next_24.png").getObject()));
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(false,(android.graphics.drawable.Drawable)(_nextbd.getObject()));
BitmapDrawable _prevbd = new BitmapDrawable();
_prevbd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev_24.png").getObject()));
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(false,(android.graphics.drawable.Drawable)(_prevbd.getObject()));
// center the navigation block horizontally
mostCurrent._pnlnavblok.setLeft((int) (mostCurrent._activity.getWidth()/2.0-mostCurrent._pnlnavblok.getWidth()/2.0));
// Two total lines are stacked: the sub total at the top, and the payment line right under it, at
// the first label's top plus its height. Both are 95% of the width with a 10 dip left margin. With
// the sub total at top 0 and 30 dip high, the payment line starts at 30 dip.
mostCurrent._lblsubtot.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The totals show zero until the first reply arrives.
mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence(mostCurrent.numeric.Format(0.0)));
mostCurrent._lblsubtot.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._lblsubbyr.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblsubbyr.setText(BA.ObjectToCharSequence(mostCurrent.numeric.Format(0.0)));
mostCurrent._lblsubbyr.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._lblsubtot.getTop()+mostCurrent._lblsubtot.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// restore the saved filter, defaulting to today's range
dateFrom = (long)(Double.parseDouble(mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"dtTglAwal",BA.NumberToString(mostCurrent.dateUtils._sethour(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0))))));
// Saved values are number strings, so they are parsed as double and then cast to long. A stored
// value that isn't numeric throws NumberFormatException.
dateTo = (long)(Double.parseDouble(mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"dtTglSampai",BA.NumberToString(mostCurrent.dateUtils._sethour(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (23))))));
// Empty defaults are sent as empty strings in the request form.
supplierCodeFrom = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sKdSupelAwal","");
supplierCodeTo = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sKdSupelSampai","");
noTransFrom = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sNoTransAwal","");
noTransTo = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sNoTransSampai","");
// Runs after the restore so the first request uses the saved filter.
_refreshdata();
return "";
}
/**
 * Rebuilds the menu with a single Filter item: id _menu_item_filter, order 5, the search_w
 * drawable as icon, and always shown on the bar.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
ACMenuItemWrapper _mitem = null;
_menu.Clear();
_mitem = new ACMenuItemWrapper();
_mitem = _menu.Add2(_menu_item_filter,(int) (5),BA.ObjectToCharSequence("Filter"),mostCurrent.xmlBuilder.GetDrawable("search_w"));
_mitem.setShowAsAction(_mitem.SHOW_AS_ACTION_ALWAYS);
return "";
}
/**
 * _savesettings is called only when the user closed the screen. A pause that isn't user-closed
 * leaves the settings unsaved here.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent.stateManager._savesettings(mostCurrent.activityBA);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * A scanned code becomes the search keyword, and the report restarts at page 0.
 */
public static String  _bcscan_barcodefound(String _sresult,String _sformat) throws Exception{
searchKeyword = _sresult;
currentPage = (int) (0);
_refreshdata();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
/**
 * The scan result comes back through the BCScan prefix to _bcscan_barcodefound or
 * _bcscan_canceled.
 */
public static String  _butbarcode_click() throws Exception{
mostCurrent.barcodeScanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
/**
 * No bounds check is made here. The enabled state set in _parseresponse keeps the index in range,
 * and the reply's CurrPage then replaces it.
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
 * Builds one list row: a white panel with labels placed by position. The first argument is shown
 * top-left and the fifth below it on the left. The second is top-right in gray, and the fourth is
 * on the second line at the right. Each label is panel height minus 4 dip tall.
 */
public static PanelWrapper  _createrowpanel(String _namasupl,String _tgl,String _nokwitansi,String _jmlhbeli,String _totalbeli,int _panelwidth,int _panelheight) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
PanelWrapper _rowpanel = null;
LabelWrapper _lblnamasupl = null;
LabelWrapper _lblnamabeli = null;
LabelWrapper _lbljmhlbeli = null;
LabelWrapper _lbltglbeli = null;
LabelWrapper _lblhrgbeli = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rowpanel = new PanelWrapper();
_rowpanel.Initialize(mostCurrent.activityBA,"");
_rowpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblnamasupl = new LabelWrapper();
_lblnamabeli = new LabelWrapper();
_lbljmhlbeli = new LabelWrapper();
_lbltglbeli = new LabelWrapper();
_lblhrgbeli = new LabelWrapper();
_lblnamasupl.Initialize(mostCurrent.activityBA,"");
_lblnamasupl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblnamasupl.setText(BA.ObjectToCharSequence(_namasupl));
_lblnamasupl.setTextSize((float) (13));
_lblnamasupl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbltglbeli.Initialize(mostCurrent.activityBA,"");
_lbltglbeli.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbltglbeli.setText(BA.ObjectToCharSequence(_jmlhbeli));
_lbltglbeli.setTextSize((float) (13));
_lbltglbeli.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblnamabeli.Initialize(mostCurrent.activityBA,"");
_lblnamabeli.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblnamabeli.setText(BA.ObjectToCharSequence(_tgl));
_lblnamabeli.setTextSize((float) (13));
_lblnamabeli.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// setSingleLine is called by reflection on the top-right label, so its text stays on one line.
_r.Target = (Object)(_lblnamabeli.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_lbljmhlbeli.Initialize(mostCurrent.activityBA,"");
_lbljmhlbeli.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbljmhlbeli.setText(BA.ObjectToCharSequence(_nokwitansi));
_lbljmhlbeli.setTextSize((float) (13));
_lbljmhlbeli.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lblhrgbeli.Initialize(mostCurrent.activityBA,"");
_lblhrgbeli.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblhrgbeli.setText(BA.ObjectToCharSequence(_totalbeli));
_lblhrgbeli.setTextSize((float) (13));
_lblhrgbeli.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// The left column starts 10 dip from the left edge at 5 dip from the top. The second left label
// sits 20 dip lower than the first label's top.
_rowpanel.AddView((android.view.View)(_lblnamasupl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),(int) (_panelheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_rowpanel.AddView((android.view.View)(_lbltglbeli.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_lblnamasupl.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(int) (_panelheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// The top-right label starts 160 dip from the right edge and is 150 dip wide, so its text ends 10
// dip from the edge.
_rowpanel.AddView((android.view.View)(_lblnamabeli.getObject()),(int) (_panelwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))),_lblnamasupl.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),(int) (_panelheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// The second right label starts 310 dip from the right edge and is 300 dip wide, so it also ends
// 10 dip from the edge, 20 dip below the top-right label.
_rowpanel.AddView((android.view.View)(_lblhrgbeli.getObject()),(int) (_panelwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (310))),(int) (_lblnamabeli.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),(int) (_panelheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
return _rowpanel;
}
/**
 * Copies each filter value from the dialog and writes it to stateManager under the keys that
 * _activity_create reads. It then re-queries from the first page.
 */
public static String  _dialogfilter_dialogreturn(int _return) throws Exception{
dateFrom = mostCurrent.dialogFilter._getstartticks();
dateTo = mostCurrent.dialogFilter._getendticks();
supplierCodeFrom = mostCurrent.dialogFilter._getsupelawal();
supplierCodeTo = mostCurrent.dialogFilter._getsupelsampai();
noTransFrom = mostCurrent.dialogFilter._getnotrsawal();
noTransTo = mostCurrent.dialogFilter._getnotrssampai();
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sNoTransAwal",noTransFrom);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sNoTransSampai",noTransTo);
// Ticks are stored as number strings, which matches the parse in _activity_create.
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"dtTglAwal",BA.NumberToString(dateFrom));
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"dtTglSampai",BA.NumberToString(dateTo));
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sKdSupelAwal",supplierCodeFrom);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sKdSupelSampai",supplierCodeTo);
// Applying a filter starts again from the first page.
currentPage = (int) (0);
_refreshdata();
return "";
}
/**
 * Shows the dialog, then pushes the current filter into it, so it opens with the active values.
 */
public static String  _showfilterdialog() throws Exception{
mostCurrent.dialogFilter._showpanel();
mostCurrent.dialogFilter._setstartticks(dateFrom);
mostCurrent.dialogFilter._setendticks(dateTo);
mostCurrent.dialogFilter._setsupelawal(supplierCodeFrom);
mostCurrent.dialogFilter._setsupelsampai(supplierCodeTo);
mostCurrent.dialogFilter._setnotrsawal(noTransFrom);
mostCurrent.dialogFilter._setnotrssampai(noTransTo);
return "";
}
/**
 * Receives picks from search screens: sc_sup carries a _tdatasupel, and sc_beli a _theaderitem.
 * The dialog's return key decides the target. SupelAwal or NoTrsAwal fill the lower bound, and any
 * other key the upper bound. The key is then cleared. Other return codes change nothing.
 */
public static String  _getresult(String _returncode,Object _returnobject) throws Exception{
miposutils._tdatasupel _datasupel = null;
miposutils._theaderitem _headeritem = null;
if ((_returncode).equals("sc_sup")) { 
_datasupel = (miposutils._tdatasupel)(_returnobject);
if ((mostCurrent.dialogFilter._getreturnkey()).equals("SupelAwal")) { 
mostCurrent.dialogFilter._setsupelawal(_datasupel.kode);
 }else {
mostCurrent.dialogFilter._setsupelsampai(_datasupel.kode);
 };
mostCurrent.dialogFilter._setreturnkey("");
 }else if((_returncode).equals("sc_beli")) { 
_headeritem = (miposutils._theaderitem)(_returnobject);
if ((mostCurrent.dialogFilter._getreturnkey()).equals("NoTrsAwal")) { 
mostCurrent.dialogFilter._setnotrsawal(_headeritem.notransaksi);
 }else {
mostCurrent.dialogFilter._setnotrssampai(_headeritem.notransaksi);
 };
mostCurrent.dialogFilter._setreturnkey("");
 };
return "";
}
/**
 * Creates the view wrappers before LoadLayout binds them. It also resets the page, keyword, menu
 * id and filter fields for the new instance; _activity_create then restores the filter.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent.barcodeScanner = new ABZxing();
mostCurrent.numeric = new AHNumeric();
mostCurrent.actionBar = new ACActionBar();
mostCurrent.searchView = new ACSearchViewWrapper();
mostCurrent.menuItemSearch = new ACMenuItemWrapper();
mostCurrent.xmlBuilder = new XmlLayoutBuilder();
mostCurrent._lstdata = new ccustomlistview();
mostCurrent._butprev = new IconButtonWrapper();
mostCurrent._butnext = new IconButtonWrapper();
mostCurrent._pnlnav = new PanelWrapper();
mostCurrent._pnltot = new PanelWrapper();
currentPage = 0;
searchKeyword = "";
_menu_item_filter = 4;
_menu_del_is_created = false;
_menu_search_is_created = false;
selectedCount = 0;
mostCurrent._lblsubtot = new LabelWrapper();
mostCurrent._lblsubbyr = new LabelWrapper();
mostCurrent._lblnavinfo = new LabelWrapper();
mostCurrent._pnlnavblok = new PanelWrapper();
mostCurrent.dialogFilter = new cdialogfilterbeli();
dateFrom = 0L;
dateTo = 0L;
supplierCodeFrom = "";
supplierCodeTo = "";
noTransFrom = "";
noTransTo = "";
return "";
}
/**
 * The progress dialog is hidden for any job. Only a searchData job whose reply passes both mutils
 * checks is parsed; otherwise the list stays as _refreshdata cleared it.
 */
public static String  _netcom_jobdone(cimknetcommjob _j) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_j._jobname).equals("searchData")) { 
if (!mostCurrent.mutils._iserrorresponse(mostCurrent.activityBA,_j._responsetext)) { 
if (mostCurrent.mutils._isvalidresponse(mostCurrent.activityBA,_j._responsetext)) { 
_parseresponse(_j._responsetext);
 };
 };
 };
return "";
}
/**
 * Process-level values, reset when the process globals run: the search flag, a new lock object and
 * an empty title, so the default title is used.
 */
public static String  _process_globals() throws Exception{
_search_modul = false;
processLock = new Object();
_title_activity = "";
return "";
}
/**
 * Re-queries with the current filter and page.
 */
public static String  _saveok() throws Exception{
_refreshdata();
return "";
}
/**
 * Collapses the search view and its menu item, then searches for the query from page 0.
 */
public static String  _search_querysubmitted(String _query) throws Exception{
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.menuItemSearch.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
searchKeyword = _query;
currentPage = (int) (0);
_refreshdata();
return "";
}
/**
 * Clears the list, builds the request form from the static filter fields, encrypts it for the app
 * type and sends it as job searchData. The result arrives later through _netcom_jobdone.
 */
public static String  _refreshdata() throws Exception{
clocaldatabase _db = null;
httpjob _hj = null;
String _postdata = "";
cjsonbuilder _jsb = null;
// The list is cleared before sending, so a failed or rejected reply leaves it empty.
mostCurrent._lstdata._clear();
selectedCount = (int) (0);
_db = new clocaldatabase();
_db._initialize(processBA,main._sqldb);
_hj = new httpjob();
StringUtils _strutils = new StringUtils();
_hj._initialize(processBA,"searchData",atvlapbeliharian.getObject());
// _str1 is the URL-encoded result of _db._getmtkn() from the local database on main._sqldb, and it
// becomes the last argument of _sendrequest. _jhl comes from
// securityModule.encryptActivationUrlSafe for this report name.
String _str1 = _strutils.EncodeUrl(_db._getmtkn(),"UTF8");
String _jhl = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,"lapbeliharian");
_jsb = new cjsonbuilder();
_jsb._initialize(processBA);
// The FormParam array holds one map with the keyword, the formatted date bounds, the transaction
// and supplier bounds, and the page index.
_jsb._beginarray("FormParam");
_jsb._initjsonmap();
_jsb._putvalue("keyword",searchKeyword);
_jsb._putvalue("keytglawal",mostCurrent.mutils._formatdbdate(mostCurrent.activityBA,dateFrom));
_jsb._putvalue("keytglsampai",mostCurrent.mutils._formatdbdate(mostCurrent.activityBA,dateTo));
_jsb._putvalue("keynotrd1",noTransFrom);
_jsb._putvalue("keynotrd2",noTransTo);
_jsb._putvalue("keysupel1",supplierCodeFrom);
_jsb._putvalue("keysupel2",supplierCodeTo);
_jsb._putvalue("CurrPage",currentPage);
_jsb._appendprettyjson();
_jsb._closearray();
_postdata = _jsb._getjsonoutput();
// the request body is encrypted according to the application type
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
// _parseresponse makes the same app-type choice when it decrypts, so the two branches must change
// together.
_postdata = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_postdata);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_postdata = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_postdata,msecurity._key_data_req);
 };
cimknetcommjob _netcom = new cimknetcommjob();
// The reply comes back to _netcom_jobdone through the NetCom prefix, and the searchData job name
// is what that sub checks.
_netcom._initialize(processBA,"NetCom",mappconfig._conn_type,atvlapbeliharian.getObject());
_netcom._sendrequest(mappconfig._srv_host,"searchData",_jhl,_postdata,_str1);
return "";
}
/**
 * Strips the reply prefix, decrypts by app type, and parses the JSON. It adds one row per listRes
 * entry, then reads the totals and paging values from FormParam. Finally it sets the subtitle, the
 * total labels, the button states and the page label.
 */
public static String  _parseresponse(String _datapost) throws Exception{
JSONParser _parser = null;
Map _root = null;
List _listdata = null;
// the first 4 characters of the response are not part of the payload
String _responsstr = _datapost.substring((int) (4));
// Decryption must match the encryption that _refreshdata chose for the same app type. A reply
// shorter than 4 characters throws at the substring above.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_responsstr = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_responsstr);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_responsstr = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_responsstr,msecurity._key_data_req);
 };
_parser = new JSONParser();
_parser.Initialize(_responsstr);
_root = new Map();
_root = _parser.NextObject();
_listdata = new List();
// listRes holds one map per row. The list is cleared again so only this reply's rows are shown.
_listdata.setObject((java.util.List)(_root.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
Map _createdata = new Map();
final int _size = _listdata.getSize();
for (int _i = 0; _i < _size; _i++) {
_createdata.setObject((Map.MyMap)(_listdata.Get(_i)));
String _namasupel = BA.ObjectToString(_createdata.Get((Object)("namapel")));
String _tanggal = BA.ObjectToString(_createdata.Get((Object)("tanggal")));
String _notransaksi = BA.ObjectToString(_createdata.Get((Object)("notransaksi")));
double _jmlhtransaksi = mostCurrent.mutils._todouble(mostCurrent.activityBA,_createdata.Get((Object)("jmltransaksi")));
double _totaltransaksi = mostCurrent.mutils._todouble(mostCurrent.activityBA,_createdata.Get((Object)("totalakhir")));
double _jmltunai = mostCurrent.mutils._todouble(mostCurrent.activityBA,_createdata.Get((Object)("jmlbyar_tunai")));
double _jmlkredit = mostCurrent.mutils._todouble(mostCurrent.activityBA,_createdata.Get((Object)("jmlbayr_kredit")));
// Amounts are rounded to mappconfig._digit_dec_global decimals before formatting. For example,
// 1234.5678 with 2 digits gives 1234.57.
_totaltransaksi = anywheresoftware.b4a.keywords.Common.Round2(_totaltransaksi,mappconfig._digit_dec_global);
_jmltunai = anywheresoftware.b4a.keywords.Common.Round2(_jmltunai,mappconfig._digit_dec_global);
_jmlkredit = anywheresoftware.b4a.keywords.Common.Round2(_jmlkredit,mappconfig._digit_dec_global);
anywheresoftware.b4a.keywords.Common.LogImpl("211993124","namapel"+_namasupel,0);
anywheresoftware.b4a.keywords.Common.LogImpl("211993125","Jumlah Transaksi"+BA.NumberToString(_jmlhtransaksi),0);
anywheresoftware.b4a.keywords.Common.LogImpl("211993126","jmltunai = "+BA.NumberToString(_jmltunai),0);
anywheresoftware.b4a.keywords.Common.LogImpl("211993127","jmlkredit = "+BA.NumberToString(_jmlkredit),0);
// Dates arrive as yyyy-MM-dd and are shown as dd/MM/yy. The global DateTime format is left at
// dd/MM/yy after the loop.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
long _tglticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_tanggal);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
String _tgltext = "Tgl :  "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_tglticks);
String _jmlhtext = "Jml Trs : "+mostCurrent.numeric.Format(_jmlhtransaksi);
String _totaltext = "Total Trs : "+mostCurrent.numeric.Format(_totaltransaksi);
String _bayartext = "Tunai : "+mostCurrent.numeric.Format(_jmltunai)+"  Kredit : "+mostCurrent.numeric.Format(_jmlkredit);
// Row layout: the date top-left, the total top-right, the count on the second line at the left,
// and cash and credit on the second line at the right. The row panel is 50 dip tall in a 45 dip
// list item, and the transaction number is the item's value.
mostCurrent._lstdata._add(_createrowpanel(_tgltext,_totaltext,"",_jmlhtext,_bayartext,mostCurrent._lstdata._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),_notransaksi);
 };
String _filter = "";
double _datatotal = 0;
double _totaltunai = 0;
double _totalkredit = 0;
double _totalitem = 0;
List _formparamdata = new List();
_formparamdata.setObject((java.util.List)(_root.Get((Object)("FormParam"))));
Map _dataformparam = new Map();
final int _formsize = _formparamdata.getSize();
int _recordcount = 0;
// Each FormParam entry overwrites the same variables, so only the last one counts. An empty array
// leaves the totals and the record count at 0.
for (int _x = 0; _x < _formsize; _x++) {
_dataformparam.setObject((Map.MyMap)(_formparamdata.Get(_x)));
int _totalpage = (int) (BA.ObjectToNumber(_dataformparam.Get((Object)("TotalPage"))));
_filter = BA.ObjectToString(_dataformparam.Get((Object)("Filter")));
_recordcount = (int) (BA.ObjectToNumber(_dataformparam.Get((Object)("TotalRec"))));
currentPage = (int) (BA.ObjectToNumber(_dataformparam.Get((Object)("CurrPage"))));
_totalitem = BA.ObjectToNumber(_dataformparam.Get((Object)("TotalItem")));
_datatotal = BA.ObjectToNumber(_dataformparam.Get((Object)("TotalAkhir")));
_totaltunai = BA.ObjectToNumber(_dataformparam.Get((Object)("TotalTunai")));
_totalkredit = BA.ObjectToNumber(_dataformparam.Get((Object)("TotalKredit")));
 };
_totalitem = anywheresoftware.b4a.keywords.Common.Round2(_totalitem,mappconfig._digit_dec_global);
_datatotal = anywheresoftware.b4a.keywords.Common.Round2(_datatotal,mappconfig._digit_dec_global);
_totaltunai = anywheresoftware.b4a.keywords.Common.Round2(_totaltunai,mappconfig._digit_dec_global);
_totalkredit = anywheresoftware.b4a.keywords.Common.Round2(_totalkredit,mappconfig._digit_dec_global);
// The keyword becomes the server's Filter, or an empty string when FormParam was empty.
searchKeyword = _filter;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Periode : "+mostCurrent.mutils._formatdate(mostCurrent.activityBA,dateFrom)+" s/d "+mostCurrent.mutils._formatdate(mostCurrent.activityBA,dateTo)));
int _totalhal;
// Ceiling division of the record count by the page limit. With a limit of 20, 40 records give 2
// pages, 45 give 2.25 + 1 = 3.25, truncated to 3, and 0 give 0.
if (_recordcount%mappconfig._limit_page_search==0) { 
_totalhal = (int) ((_recordcount/(double)mappconfig._limit_page_search));
 }else {
_totalhal = (int) ((_recordcount/(double)mappconfig._limit_page_search)+1);
 };
mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence("Jml Trs : "+mostCurrent.numeric.Format(_totalitem)+"     Total Trs : "+mostCurrent.numeric.Format(_datatotal)));
mostCurrent._lblsubbyr.setText(BA.ObjectToCharSequence("Bayar Tunai : "+mostCurrent.numeric.Format(_totaltunai)+"     Bayar Kredit : "+mostCurrent.numeric.Format(_totalkredit)));
// An index past the last page falls back to 0. For example, index 3 with 3 pages resets, and so
// does any index when there are 0 pages.
if (currentPage+1>_totalhal) { 
currentPage = (int) (0);};
// With 0 or 1 pages both buttons are off. Otherwise prev is off on the first page, next is off on
// the last, and both are on in between.
if (_totalhal==1 || _totalhal==0) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (currentPage+1==1) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(currentPage+1==_totalhal) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// Shows the one-based page out of the total, for example Hal 2 / 3; with no pages it shows a dash.
if (_totalhal==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString((currentPage+1))+" / "+BA.NumberToString(_totalhal)));
 };
return "";
}
/**
 * Only the Filter item triggers an action; any other id is ignored.
 */
public static String  _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception{
if (_item.getId()==_menu_item_filter) { 
_showfilterdialog();
 };
return "";
}

/**
 * Cached results of subExists for the key subs; null means not checked yet.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
/**
 * Raises activity_createmenu with the menu wrapped in ACMenuWrapper. It returns true only when
 * that sub exists, and false otherwise.
 */
public boolean _onCreateOptionsMenu(android.view.Menu menu) {
 boolean _res = false;
 _res = true;
    if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new de.amberhome.objects.appcompat.ACMenuWrapper(menu));
    }
    else {
        _res = false;
    }
    return _res;
}
}
