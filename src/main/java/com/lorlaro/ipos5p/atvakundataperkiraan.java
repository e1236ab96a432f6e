/*
 * Shows a paged, searchable list of account entries (code, name, group) that it fetches from a
 * server, and lets the user check rows to edit or delete them. Tapping a row either hands a value
 * back to a caller or opens a sub-list screen. The Android lifecycle methods host a BA event
 * runtime: onCreate waits for the first layout, then afterFirstLayout raises globals,
 * activity_create and activity_resume. _loaddata and _confirmdelete send encrypted requests, and
 * _netcom_jobdone routes each reply by job name to _handlesearchresponse or _handledeleteresponse.
 * Paging, keyword, checked-row count and toolbar-menu state live in static fields shared by all of
 * these subs.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.phone.Phone;

import de.amberhome.locale.AHNumeric;
import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACCheckBoxWrapper;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACSearchViewWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.torviro.IconButtonWrapper;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * Each static sub below reaches the live screen through mostCurrent, so these subs only work while
 * an instance is current.
 */
public class atvakundataperkiraan extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static event subs dereference it
	 * without a null check.
	 */
	public static atvakundataperkiraan mostCurrent;
	/**
	 * Reset to false in every onCreate and set to true by WaitForLayout once the layout has a real
	 * size, so afterFirstLayout runs only once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag; it stays true only until the first create
	 * event of the process has been raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, built on the first onCreate of the process and reused by later
	 * instances after recreation.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime object built in afterFirstLayout; it is still null during the first
     * onResume, and onResume checks for that.
     */
    BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Filled lazily by addMenuItem; when it is still null, onCreateOptionsMenu returns false and
	 * adds nothing.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it if it is not the new instance. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    // also selects the master listing when loading data
    public static boolean hideCheckBox = false;
    /**
     * When true, a row tap returns the row value to resultTarget and closes the screen instead of
     * opening the sub list.
     */
    public static boolean _search_master = false;
    /**
     * When true, rows get no checkbox, checkbox changes leave the toolbar menu alone, and
     * _loaddata does not strip the Edit and Delete items.
     */
    public static boolean _search_modul = false;
    /**
     * Receiver of the GetResult call that _lstdata_itemclick makes in master-search mode.
     */
    public static Object resultTarget = null;
    /**
     * Toolbar title; an empty or blank value makes activity_create use its default title.
     */
    public static String _title_activity = "";
    /**
     * When true, _loaddata adds "tipe":"H" to the request parameters.
     */
    public static boolean _search_posisi = false;
    /**
     * Sent as the "kelompok" request parameter on every load.
     */
    public static String kelompokFilter = "";
    /**
     * Cached result of looking up the activity_keypress sub; null means it has not been looked up
     * yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public ACToolbarDarkWrapper _toolbar = null;
    public AHNumeric numericFormatter = null;
    public ACActionBar actionBar = null;
    public ACSearchViewWrapper searchView = null;
    public ACMenuItemWrapper menuItemSearch = null;
    public XmlLayoutBuilder xmlLayoutBuilder = null;
    public ccustomlistview _lstdata = null;
    /**
     * Zero-based page index sent as CurrPage. Each search reply overwrites it with the server's
     * value, and the navigation label shows it plus one.
     */
    public static int currentPage = 0;
    /**
     * Search filter sent with every request; after each search reply it is replaced by the Filter
     * value the server echoes.
     */
    public static String keyword = "";
    /**
     * Menu item ids; _globals sets search to 1, show-all to 3, edit to 4 and delete to 8.
     */
    public static int _menu_dp_search = 0;
    public static int _menu_dp_showall = 0;
    public static int _menu_dp_edit = 0;
    public static int _menu_dp_del = 0;
    /**
     * Tracks whether the Delete item is currently in the toolbar menu, so it is added only once
     * and removed only when present.
     */
    public static boolean _menu_del_is_created = false;
    /**
     * Tracks whether the Search item is in the menu, so _loaddata re-adds it only after checkbox
     * handling has removed it.
     */
    public static boolean _menu_search_is_created = false;
    /**
     * Number of checked rows, kept by _checkbox_checkedchange. It is reset to zero on every load
     * and as soon as a delete request is sent.
     */
    public static int selectedCount = 0;
    public IconButtonWrapper _butprev = null;
    public IconButtonWrapper _butnext = null;
    public PanelWrapper _pnlnav = null;
    public LabelWrapper _lblnavinfo = null;
    public PanelWrapper _pnlnavblok = null;
    /**
     * Handles through which the subs below reach members of the app's other modules (config,
     * security, utilities and the related screens); none of them is assigned in this class.
     */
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
    public atvkasirae kasirAeActivity = null;
    public atvakunkaskeluar akunKasKeluarActivity = null;
    public atvkasir kasirActivity = null;
    public atvbelireturae beliReturAeActivity = null;
    public atvmasterpelangganae masterPelangganAeActivity = null;
    public atvmasterpelanggan masterPelangganActivity = null;
    public miposutils posUtils = null;
    public atvserverae serverAeActivity = null;
    public firebasemessaging firebaseMessaging = null;
    public atvmasteritem masterItemActivity = null;
    public atvmenusub2 menuSub2Activity = null;
    public atvbelipesananae beliPesananAeActivity = null;
    public httputils2service httpUtilsService = null;
    public atvjualpesanan jualPesananActivity = null;
    public atvakundataperkiraansub akunDataPerkiraanSubActivity = null;
    public mutils mutils = null;
    public atvmasteritemretur masterItemReturActivity = null;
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
    public maccutils accUtils = null;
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
    public atvmasterjenisae masterJenisAeActivity = null;
    public atvlapjualharianchart lapJualHarianChartActivity = null;
    public atvlaplabarugiperbulanchart lapLabaRugiPerbulanChartActivity = null;
    public atvlappiutangedar lapPiutangEdarActivity = null;
    public dateutils dateUtils = null;
    public atvakunkastransfer akunKasTransferActivity = null;
    public mdeviceinfo deviceInfoModule = null;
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
        // Set before anything else so that WaitForLayout and afterFirstLayout recognise this
        // instance as the current one.
        mostCurrent = this;
        // Only the first creation in the process builds processBA, loads its subs and records the
        // display density. A later creation instead finishes an older instance that was left
        // paused.
        if (processBA == null) {		
		    processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvakundataperkiraan");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvakundataperkiraan).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout clears the flag just before it raises
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old activity runtime reference; afterFirstLayout installs a new weak reference
        // once the new one exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that the WaitForLayout posted below does the setup again for this new
		// instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width. It then pins the layout params to the
	 * measured size and calls afterFirstLayout; the flag makes any later run a no-op.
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
			// Fixing the measured pixel size gives activity_create real widths to work with, for
			// example when it centres the navigation block.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here. Globals must run before activity_create, because _globals creates the
	 * toolbar, list, formatter and navigation wrappers that _activity_create then configures.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvakundataperkiraan");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from zero for the layout this instance is about to load.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvakundataperkiraan", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Calls initializeProcessGlobals on the package's main class by reflection; any failure is
        // rethrown as a RuntimeException and stops creation.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvakundataperkiraan) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start other screens, so currency is checked again before this
		// instance is marked as resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvakundataperkiraan) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android, through reflection, to rebuild the options menu now that the create event
        // has run.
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
		// The home button is enabled only when an activity_actionbarhomeclick sub exists, which it
		// does in this class. A hook that returns true takes over menu creation completely.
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
				        // The value 1 is Android's SHOW_AS_ACTION_IF_ROOM, used for items flagged
				        // addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lower-cased with the runtime's culture, so a click raises
            // "<name>_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home/up arrow is handled here; it raises activity_actionbarhomeclick, which
    // finishes the screen.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // Always returns true so the menu is shown, after giving any registered hook a chance to
    // change it.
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
       // The event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}

	/**
	 * Routes a menu item click to its named event, passing the item title as sender, and always
	 * consumes the click.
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
     * Class token used as the event target for jobs and helpers created by the subs below.
     */
    public static Class<?> getObject() {
		return atvakundataperkiraan.class;
	}
	@Override
    public boolean onKeyDown(final int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key first. Otherwise Back on API 18 or later is
        // consumed at once and handled on the next handler pass, and other keys are handled in
        // place.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				
					HandleKeyDelayed hke = new HandleKeyDelayed();
					hke.kc = keyCode;
					BA.handler.post(hke);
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
		 * A null or true result from activity_keypress consumes the key. A false result on Back
		 * finishes the screen, and a false result on any other key falls through to the default
		 * handling.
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
        // Same rule as key-down: a null or true result from activity_keyup consumes the key.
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
		// Stores the new intent so that later getIntent calls see it, then passes it to any hook.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Does nothing when creation has not finished yet (_activity is null) or when another
        // instance is current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is the activity's isFinishing state, which is also passed to activity_pause.
        BA.LogInfo("** Activity (atvakundataperkiraan) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // After this point the static subs have no current screen until onResume sets it again.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets any remembered instance so the next onCreate has nothing to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume activity_resume is raised by afterFirstLayout instead, so the
        // message is posted only once the runtime exists.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that same activity is still
     * current when the message runs.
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
            BA.LogInfo("** Activity (atvakundataperkiraan) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Lets the runtime deliver the result to whichever wrapper started the request, then tells
		// the hooks.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the globals event, which runs _globals for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission; a grant result of 0 is Android's
        // PERMISSION_GRANTED. For example, two requested permissions produce two events, each with
        // a name and a granted flag.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Failure to find or run main.initializeProcessGlobals is wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
    }

public static String _activity_actionbarhomeclick() throws Exception{
// Fired by the up arrow; closes this screen.
mostCurrent._activity.Finish();
 return "";
}
public static String _activity_create(boolean _firsttime) throws Exception{
// The layout is loaded before any of the view wrappers below are used.
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
mostCurrent.numericFormatter.Initialize2(mostCurrent.appConfig._app_locale);
mostCurrent._activity.setColor(Common.Colors.White);
mostCurrent._lstdata.selectedIndex = (int) (-1);
mostCurrent._pnlnav.setColor(mostCurrent.appConfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// A title made only of spaces trims to "" and also gets the default.
if ((_title_activity.trim()).equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Perkiraan"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
// The "Search" prefix routes a submitted query to _search_querysubmitted.
mostCurrent.searchView.Initialize(mostCurrent.activityBA,"Search");
// The search view starts collapsed to its icon.
mostCurrent.searchView.setIconifiedByDefault(Common.True);
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(Common.True);
mostCurrent._toolbar.InitMenuListener();
BitmapDrawable _bmpnext = new BitmapDrawable();
// Both paging buttons show only an icon from assets, with a blank text and 3 px of padding.
_bmpnext.Initialize((Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"next_24.png").getObject()));
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(Common.False,(android.graphics.drawable.Drawable)(_bmpnext.getObject()));
BitmapDrawable _bmpprev = new BitmapDrawable();
_bmpprev.Initialize((Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"prev_24.png").getObject()));
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(Common.False,(android.graphics.drawable.Drawable)(_bmpprev.getObject()));
// center the navigation block horizontally
mostCurrent._pnlnavblok.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._pnlnavblok.getWidth()/(double)2)));
// Centres the "Hal x / y" page text in both directions; "-" is shown until the first reply
// arrives.
mostCurrent._lblnavinfo.setGravity(Common.Bit.Or(Common.Gravity.CENTER_VERTICAL,Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// Starts the first request; rows and paging appear only when _netcom_jobdone receives the reply.
_loaddata();
return "";
}
public static String  _activity_createmenu(ACMenuWrapper _menu)throws Exception{
// Rebuilt from scratch: a Search item bound to the collapsible search view, plus a Show All item.
// The flag stops _loaddata from adding Search a second time.
_menu.Clear();
mostCurrent.menuItemSearch = _menu.Add2(_menu_dp_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent.xmlLayoutBuilder.GetDrawable("search_w"));
mostCurrent.menuItemSearch.setSearchView(mostCurrent.searchView);
_menu_search_is_created = Common.True;
if (Common.Not(_search_modul)) { 
 };
_menu.Add(_menu_dp_showall,(int) (4),BA.ObjectToCharSequence("Tampil Semua"),(Bitmap)(Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _butnext_click() throws Exception{
// Requests the next page; _handlesearchresponse disables this button on the last page and resets
// an out-of-range index to 0.
currentPage = (int) (currentPage+1);
_loaddata();
return "";
}
public static String  _butprev_click() throws Exception{
// Requests the previous page; the Prev button is disabled on the first page, so the index stays at
// 0 or above.
currentPage = (int) (currentPage-1);
_loaddata();
return "";
}
/**
 * Each toggle moves the count by one. Outside search mode: at 1 checked, Edit and Delete appear
 * and Search goes; at 2 or more, Edit goes and Delete stays; at 0, Search returns and Delete goes.
 * Example: check A gives count 1 (Edit and Delete shown), check B gives 2 (Edit removed), then
 * unchecking both gives 0 (Search back, Delete gone).
 */
public static String  _checkbox_checkedchange(boolean _checked) throws Exception{
if (_checked==Common.True) { 
selectedCount = (int) (selectedCount+1);
 }else {
selectedCount = (int) (selectedCount-1);
 };
Common.LogImpl("2152829961","check = "+BA.NumberToString(selectedCount),0);
if (Common.Not(_search_modul)) { 
if (selectedCount==1) { 
mostCurrent._toolbar.getMenu().Add2(_menu_dp_edit,(int) (8),BA.ObjectToCharSequence("Edit"),mostCurrent.xmlLayoutBuilder.GetDrawable("edit_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_dp_search);
_menu_search_is_created = Common.False;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_dp_edit);
if (selectedCount==0) { 
mostCurrent.menuItemSearch = mostCurrent._toolbar.getMenu().Add2(_menu_dp_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent.xmlLayoutBuilder.GetDrawable("search_w"));
mostCurrent.menuItemSearch.setSearchView(mostCurrent.searchView);
_menu_search_is_created = Common.True;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_dp_search);
_menu_search_is_created = Common.False;
 };
 };
if (selectedCount==1) { 
if (Common.Not(_menu_del_is_created)) { 
mostCurrent._toolbar.getMenu().Add2(_menu_dp_del,(int) (9),BA.ObjectToCharSequence("Delete"),mostCurrent.xmlLayoutBuilder.GetDrawable("delete_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = Common.True;
 };
 }else if(selectedCount==0) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_dp_del);
_menu_del_is_created = Common.False;
 };
 };
return "";
}
/**
 * Builds a white row holding one 20 sp black label with the code; gravity 17|3 is CENTER combined
 * with LEFT.
 */
public static PanelWrapper  _buildrowsimple(String _lstitem_kodeperkiraan,String _lstitem_namaperkiraan,String _lstitem_kelompok,int _width,int _height) throws Exception{
PanelWrapper _p = null;
LabelWrapper _lblname = null;
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(Common.Colors.White);
_lblname = new LabelWrapper();
_lblname.Initialize(mostCurrent.activityBA,"");
_lblname.setGravity(Common.Bit.Or((int) (17),(int) (3)));
_lblname.setText(BA.ObjectToCharSequence(_lstitem_kodeperkiraan));
_lblname.setTextSize((float) (20));
_lblname.setTextColor(Common.Colors.Black);
_p.AddView((android.view.View)(_lblname.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (200)),(int) (_height-Common.DipToCurrent((int) (0))));
if (true) return _p;
return null;
}
/**
 * Builds a white row with the code on top, and the name and group below it in gray. The checkbox
 * uses the "CheckBox" event prefix, so toggles reach _checkbox_checkedchange.
 */
public static PanelWrapper  _buildrowwithcheck(String _lstitem_kodeperkiraan,String _lstitem_namaperkiraan,String _lstitem_kelompok,int _width,int _height) throws Exception{
PanelWrapper _p = null;
LabelWrapper _lblname1 = null;
LabelWrapper _lblname2 = null;
LabelWrapper _lblname3 = null;
ACCheckBoxWrapper _cc = null;
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(Common.Colors.White);
_cc = new ACCheckBoxWrapper();
_cc.Initialize(mostCurrent.activityBA,"CheckBox");
_lblname1 = new LabelWrapper();
_lblname2 = new LabelWrapper();
_lblname3 = new LabelWrapper();
_lblname1.Initialize(mostCurrent.activityBA,"");
_lblname1.setGravity(Common.Bit.Or(Common.Gravity.TOP,Common.Gravity.LEFT));
_lblname1.setText(BA.ObjectToCharSequence(_lstitem_kodeperkiraan));
_lblname1.setTextSize(mostCurrent.dimensionModule._list_text_size_top);
_lblname1.setTextColor(Common.Colors.Black);
_lblname2.Initialize(mostCurrent.activityBA,"");
_lblname2.setGravity(Common.Bit.Or(Common.Gravity.TOP,Common.Gravity.LEFT));
_lblname2.setText(BA.ObjectToCharSequence(_lstitem_namaperkiraan));
_lblname2.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
_lblname2.setTextColor(Common.Colors.Gray);
_lblname3.Initialize(mostCurrent.activityBA,"");
_lblname3.setGravity(Common.Bit.Or(Common.Gravity.TOP,Common.Gravity.RIGHT));
_lblname3.setText(BA.ObjectToCharSequence(_lstitem_kelompok));
_lblname3.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
_lblname3.setTextColor(Common.Colors.Gray);
_p.AddView((android.view.View)(_lblname1.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (200)),(int) (_height-Common.DipToCurrent((int) (4))));
// The bottom labels start 15 dip above the row's bottom edge; for a 50 dip row they start at 35
// dip.
_p.AddView((android.view.View)(_lblname2.getObject()),Common.DipToCurrent((int) (10)),(int) (_height-Common.DipToCurrent((int) (15))),Common.DipToCurrent((int) (250)),(int) (_height-Common.DipToCurrent((int) (4))));
_p.AddView((android.view.View)(_lblname3.getObject()),(int) (_width-Common.DipToCurrent((int) (150))),(int) (_height-Common.DipToCurrent((int) (15))),Common.DipToCurrent((int) (85)),(int) (_height-Common.DipToCurrent((int) (4))));
// The checkbox is added only when hideCheckBox and _search_modul are both false, so no checkbox
// events can happen in either of those modes.
if (Common.Not(hideCheckBox) && Common.Not(_search_modul)) { 
_p.AddView((android.view.View)(_cc.getObject()),(int) (_width-Common.DipToCurrent((int) (50))),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (50)),(int) (_height-Common.DipToCurrent((int) (4))));
 };
if (true) return _p;
return null;
}
public static String  _confirmdelete() throws Exception{
int _res = 0;
List _dellist = null;
clocaldatabase _ldb = null;
httpjob _job = null;
StringUtils _util = null;
String _encoded_payload_ldb = "";
String _compname = "";
cjsonbuilder _jsonb = null;
int _i = 0;
String _delparam = "";
String _encrypted_method_name = "";
cimknetcommjob _ncj = null;
// Shows a modal Yes/No box; any result other than CANCEL goes ahead with the delete.
_res = Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"),BA.ObjectToCharSequence(mostCurrent.appConfig._app_name),"Ya","Tidak","",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_res==Common.DialogResponse.CANCEL) { 
 }else {
// Each checked item goes into the request as one kodeacc entry.
_dellist = mostCurrent._lstdata.getCheckedItems();
_ldb = new clocaldatabase();
_ldb._initialize(processBA,mostCurrent.mainModule._sqldb);
_job = new httpjob();
_util = new StringUtils();
// Every delete entry carries the device tag "MOB-" + model + "-" + android_id.
_compname = "MOB-"+Phone.getModel()+"-"+Phone.GetSettings("android_id");
_job._initialize(processBA,"deleteData",getObject());
// The local database token is URL-encoded and sent alongside the encrypted parameters.
_encoded_payload_ldb = _util.EncodeUrl(_ldb._getmtkn(),"UTF8");
_jsonb = new cjsonbuilder();
_jsonb._initialize(processBA);
// Builds a FormParam array with the current keyword and page, then a DeleteList array with one map
// per checked item.
_jsonb._beginarray("FormParam");
_jsonb._initjsonmap();
_jsonb._putvalue("keyword",keyword);
_jsonb._putvalue("CurrPage",currentPage);
_jsonb._appendprettyjson();
_jsonb._startnextarray("DeleteList");
_jsonb._initjsonmap();
{
final int step48 = 1;
final int limit48 = (int) (_dellist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit48 ;_i = _i + step48 ) {
_jsonb._putvalue("kodeacc",_dellist.Get(_i));
_jsonb._putvalue("compname",_compname);
// Every map except the last is followed by appendobjectjson; the last one is closed by
// appendprettyjson below. Example: with three items, the maps at 0 and 1 are appended inside the
// loop.
if (_i<_dellist.getSize()-1) { 
_jsonb._appendobjectjson();
 };
 }
};
_jsonb._appendprettyjson();
_jsonb._closearray();
_delparam = _jsonb._getjsonoutput();
// the request payload is encrypted differently for local and cloud installs
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_delparam = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_delparam);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_delparam = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_delparam,mostCurrent.securityModule._key_data_req);
 };
// The method name is always sent encrypted. If AppType matches neither constant, the parameter
// JSON is sent without encryption.
_encrypted_method_name = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,"deletedataperkiraan");
_ncj = new cimknetcommjob();
// The "NetCom" prefix and the "deleteData" job name send the reply to _netcom_jobdone and then to
// _handledeleteresponse.
_ncj._initialize(processBA,"NetCom",mostCurrent.appConfig._conn_type,getObject());
_ncj._sendrequest(mostCurrent.appConfig._srv_host,"deleteData",_encrypted_method_name,_delparam,_encoded_payload_ldb);
// The count is reset as soon as the request is sent; checked rows stay on screen until the reply
// triggers a reload.
selectedCount = (int) (0);
 };
return "";
}
/**
 * Treats every entry in ItemDelStatus as a failed code. Example: entries 1101 and 1102 give "-
 * 1101\n- 1102\n" and a count of 2, shown in one message. The list is reloaded in both cases.
 */
public static String  _handledeleteresponse(String _res) throws Exception{
String _dataenc = "";
JSONParser _jsonparser = null;
Map _m = null;
List _listdata = null;
Map _mct = null;
int _size = 0;
int _i = 0;
String _failedcodes = "";
int _failedcount = 0;
// Skips the same four-character prefix as the search handler, then decrypts according to AppType.
_dataenc = _res.substring((int) (4));
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_dataenc = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_dataenc);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_dataenc = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_dataenc,mostCurrent.securityModule._key_data_req);
 };
_jsonparser = new JSONParser();
_jsonparser.Initialize(_dataenc);
_m = _jsonparser.NextObject();
_listdata = new List();
_listdata.setObject((java.util.List) (_m.Get((Object)("ItemDelStatus"))));
_mct = new Map();
_size = _listdata.getSize();
for (_i = 0; _i < _size; _i++) {
_mct.setObject((Map.MyMap)(_listdata.Get(_i)));
_failedcodes = _failedcodes+"- "+BA.ObjectToString(_mct.Get((Object)("kode")))+"\n";
_failedcount = _failedcount+1;
}
if (_failedcount>0) { 
Common.Msgbox(BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : \n"+_failedcodes),BA.ObjectToCharSequence(mostCurrent.appConfig._app_name),mostCurrent.activityBA);
_loaddata();
 }else {
_loaddata();
 };
return "";
}
/**
 * Runs for each new instance from afterFirstLayout, so page, keyword, checked count and menu flags
 * start fresh whenever the screen is recreated.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent.numericFormatter = new AHNumeric();
mostCurrent.actionBar = new ACActionBar();
mostCurrent.searchView = new ACSearchViewWrapper();
mostCurrent.menuItemSearch = new ACMenuItemWrapper();
mostCurrent.xmlLayoutBuilder = new XmlLayoutBuilder();
mostCurrent._lstdata = new ccustomlistview();
currentPage = (int) (0);
keyword = "";
_menu_dp_search = (int) (1);
_menu_dp_showall = (int) (3);
_menu_dp_edit = (int) (4);
_menu_dp_del = (int) (8);
_menu_del_is_created = Common.False;
_menu_search_is_created = Common.False;
selectedCount = (int) (0);
mostCurrent._butprev = new IconButtonWrapper();
mostCurrent._butnext = new IconButtonWrapper();
mostCurrent._pnlnav = new PanelWrapper();
mostCurrent._lblnavinfo = new LabelWrapper();
mostCurrent._pnlnavblok = new PanelWrapper();
return "";
}
/**
 * In master-search mode the row value is handed back and the screen closes. Otherwise the row's
 * account data sets up the sub-list screen, which is then started.
 */
public static String  _lstdata_itemclick(int _position,Object _value) throws Exception{
Object _selectedvalue = null;
miposutils._tdataakundp _d = null;
if (_search_master) { 
_selectedvalue = mostCurrent._lstdata._getvalue(_position);
// GetResult on resultTarget gets "sc_kelompok" and the value after this event returns; Finish then
// closes this screen.
Common.CallSubDelayed3(processBA,resultTarget,"GetResult","sc_kelompok",_selectedvalue);
mostCurrent._activity.Finish();
 }else {
_d = (miposutils._tdataakundp)(mostCurrent._lstdata._getvalue(_position));
// The sub screen's static fields are set before it starts, so it opens in full-list mode with this
// row's name, group and code.
mostCurrent.akunDataPerkiraanSubActivity._search_modul = Common.False;
mostCurrent.akunDataPerkiraanSubActivity._header_only = Common.False;
mostCurrent.akunDataPerkiraanSubActivity._kas_only = Common.False;
mostCurrent.akunDataPerkiraanSubActivity._title_activity = _d.namaperkiraan;
mostCurrent.akunDataPerkiraanSubActivity.groupName = _d.kelompok;
mostCurrent.akunDataPerkiraanSubActivity.groupCode = _d.kodeperkiraan;
Common.StartActivity(processBA,(Object)(mostCurrent.akunDataPerkiraanSubActivity.getObject()));
 };
return "";
}
/**
 * Hides any progress dialog, then routes by job name. A reply flagged as an error, or not accepted
 * as valid by mutils, is dropped without reloading.
 */
public static String  _netcom_jobdone(cimknetcommjob _ncj) throws Exception{
Common.ProgressDialogHide();
if ((_ncj._jobname).equals("searchData")) {
if (Common.Not(mostCurrent.mutils._iserrorresponse(mostCurrent.activityBA,_ncj._responsetext))) { 
if (mostCurrent.mutils._isvalidresponse(mostCurrent.activityBA,_ncj._responsetext)) { 
_handlesearchresponse(_ncj._responsetext);
 };
 };
 }else if((_ncj._jobname).equals("deleteData")) { 
if (Common.Not(mostCurrent.mutils._iserrorresponse(mostCurrent.activityBA,_ncj._responsetext))) { 
if (mostCurrent.mutils._isvalidresponse(mostCurrent.activityBA,_ncj._responsetext)) { 
_handledeleteresponse(_ncj._responsetext);
 };
 };
 };
return "";
}
/**
 * Defaults for the mode flags that callers set before starting this screen.
 */
public static String  _process_globals() throws Exception{
hideCheckBox = Common.False;
_search_master = Common.False;
_search_modul = Common.False;
resultTarget = new Object();
_title_activity = "";
_search_posisi = Common.False;
kelompokFilter = "";
return "";
}
/**
 * Reloads the list with the current page and keyword.
 */
public static String  _saveok() throws Exception{
_loaddata();
return "";
}
/**
 * Collapses the search UI and starts again from page 0 with the new keyword.
 */
public static String  _search_querysubmitted(String _query) throws Exception{
mostCurrent.searchView.setIconfied(Common.True);
mostCurrent.menuItemSearch.setItemCollapsed(Common.True);
keyword = _query;
currentPage = (int) (0);
_loaddata();
return "";
}
/**
 * Clears the list and resets selection and toolbar items, then sends an encrypted search request.
 * The reply reaches _handlesearchresponse through _netcom_jobdone.
 */
public static String  _loaddata() throws Exception{
clocaldatabase _ldb = null;
httpjob _job = null;
StringUtils _util = null;
String _method_name = "";
String _encoded_payload_ldb = "";
String _encrypted_method_name = "";
cjsonbuilder _jsonb = null;
String _param = "";
cimknetcommjob _ncj = null;
mostCurrent._lstdata._clear();
if (Common.Not(_search_modul)) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_dp_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_dp_del);
_menu_del_is_created = Common.False;
 };
selectedCount = (int) (0);
// Restores the Search item if checkbox handling had removed it.
if (Common.Not(_menu_search_is_created)) { 
mostCurrent.menuItemSearch = mostCurrent._toolbar.getMenu().Add2(_menu_dp_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent.xmlLayoutBuilder.GetDrawable("search_w"));
mostCurrent.menuItemSearch.setSearchView(mostCurrent.searchView);
_menu_search_is_created = Common.True;
 };
_ldb = new clocaldatabase();
_ldb._initialize(processBA,mostCurrent.mainModule._sqldb);
_job = new httpjob();
_util = new StringUtils();
_job._initialize(processBA,"searchData",getObject());
_encoded_payload_ldb = _util.EncodeUrl(_ldb._getmtkn(),"UTF8");
// The master listing method name is sent only when hideCheckBox is set; otherwise the name is left
// empty.
_method_name = hideCheckBox ? "listdataperkiraanMaster" : "";
_encrypted_method_name = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,_method_name);
_jsonb = new cjsonbuilder();
_jsonb._initialize(processBA);
_jsonb._beginarray("FormParam");
_jsonb._initjsonmap();
// The optional "tipe" is written before the other keys in the same FormParam map.
if (_search_posisi) { 
_jsonb._putvalue("tipe","H");
 };
_jsonb._putvalue("appcode",mostCurrent.appConfig._app_code);
_jsonb._putvalue("keyword",keyword);
_jsonb._putvalue("kelompok",kelompokFilter);
_jsonb._putvalue("CurrPage",currentPage);
_jsonb._appendprettyjson();
_jsonb._closearray();
_param = _jsonb._getjsonoutput();
// As in delete, a parameter whose AppType matches neither constant is sent unencrypted.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_param = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_param);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_param = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_param,mostCurrent.securityModule._key_data_req);
 };
_ncj = new cimknetcommjob();
_ncj._initialize(processBA,"NetCom",mostCurrent.appConfig._conn_type,getObject());
_ncj._sendrequest(mostCurrent.appConfig._srv_host,"searchData",_encrypted_method_name,_param,_encoded_payload_ldb);
return "";
}
public static String  _handlesearchresponse(String _res) throws Exception{
String _dataenc = "";
JSONParser _jsonparser = null;
Map _m = null;
List _listdata = null;
Map _mct = null;
int _size = 0;
int _i = 0;
String _kode = "";
String _nama = "";
String _kelompok = "";
miposutils._tdataakundp _d = null;
PanelWrapper _pan = null;
List _listfilter = null;
Map _listfilter_tmp = null;
int _totalpage = 0;
String _filter = "";
int _totalrec = 0;
int _pagecount = 0;
// the response starts with a 4-character prefix before the payload
_dataenc = _res.substring((int) (4));
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_dataenc = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_dataenc);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_dataenc = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_dataenc,mostCurrent.securityModule._key_data_req);
 };
_jsonparser = new JSONParser();
_jsonparser.Initialize(_dataenc);
_m = _jsonparser.NextObject();
_listdata = new List();
_listdata.setObject((java.util.List) (_m.Get((Object)("listRes"))));
// Cleared again because the list may have changed between the request and this reply.
mostCurrent._lstdata._clear();
_mct = new Map();
_size = _listdata.getSize();
{
final int step30 = 1;
final int limit30 = (int) (_size-1);
_i = (int) (0) ;
for (;_i <= limit30 ;_i = _i + step30 ) {
_mct.setObject((Map.MyMap)(_listdata.Get(_i)));
_kode = BA.ObjectToString(_mct.Get((Object)("kodeacc")));
_nama = BA.ObjectToString(_mct.Get((Object)("namaacc")));
_kelompok = BA.ObjectToString(_mct.Get((Object)("kelompok")));
_d = new miposutils._tdataakundp();
_d.Initialize();
_d.kodeperkiraan = _kode;
_d.namaperkiraan = _nama;
_d.kelompok = _kelompok;
// Rows are built with an empty group text, so the third label is blank. Width comes from the list
// view, and row height from the dimension module.
_pan = _buildrowwithcheck(_kode,_nama,"",mostCurrent._lstdata._asview().getWidth(),Common.DipToCurrent((int) (50)));
mostCurrent._lstdata._add(_pan,mostCurrent.dimensionModule._list_row_height,_kode,(Object)(_d));
 }
};
// Reads the paging data from FormParam; when there are several maps, the last one wins. An empty
// list leaves totals at 0, currentPage unchanged and keyword set to "".
_listfilter = new List();
_listfilter.setObject((java.util.List) (_m.Get((Object)("FormParam"))));
_listfilter_tmp = new Map();
_size = _listfilter.getSize();
_totalpage = (int) (0);
_filter = "";
_totalrec = (int) (0);
{
final int step49 = 1;
final int limit49 = (int) (_size-1);
_i = (int) (0) ;
for (;_i <= limit49 ;_i = _i + step49 ) {
_listfilter_tmp.setObject((Map.MyMap)(_listfilter.Get(_i)));
_totalpage = (int)(BA.ObjectToNumber(_listfilter_tmp.Get((Object)("TotalPage"))));
_filter = BA.ObjectToString(_listfilter_tmp.Get((Object)("Filter")));
_totalrec = (int)(BA.ObjectToNumber(_listfilter_tmp.Get((Object)("TotalRec"))));
currentPage = (int)(BA.ObjectToNumber(_listfilter_tmp.Get((Object)("CurrPage"))));
 }
};
keyword = _filter;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_totalrec)));
_pagecount = (int) (0);
// Rounds up to whole pages. With a limit of 20: 45 records give 2.25 + 1, truncated to 3 pages; 40
// give exactly 2; 0 give 0. The limit must be nonzero, because the int remainder would throw.
if (_totalrec%mostCurrent.appConfig._limit_page_dperkiraan==0) { 
_pagecount = (int) (_totalrec/(double)mostCurrent.appConfig._limit_page_dperkiraan);
 }else {
_pagecount = (int) ((_totalrec/(double)mostCurrent.appConfig._limit_page_dperkiraan)+1);
 };
// Resets to the first page when the server's page index is past the last page. This happens when a
// delete shrinks the result set. The label and buttons below then use this
// corrected index.
if (currentPage+1>_pagecount) { 
currentPage = (int) (0);
 };
// Example with 3 pages: index 0 enables Next only, index 2 enables Prev only, and index 1 enables
// both. With 0 or 1 pages both buttons are off.
if (_pagecount==1 || _pagecount==0) { 
mostCurrent._butprev.setEnabled(Common.False);
mostCurrent._butnext.setEnabled(Common.False);
 }else {
if (currentPage+1==1) { 
mostCurrent._butprev.setEnabled(Common.False);
mostCurrent._butnext.setEnabled(Common.True);
 }else if(currentPage+1==_pagecount) { 
mostCurrent._butprev.setEnabled(Common.True);
mostCurrent._butnext.setEnabled(Common.False);
 }else {
mostCurrent._butprev.setEnabled(Common.True);
mostCurrent._butnext.setEnabled(Common.True);
 };
 };
// Example: index 1 of 3 pages shows "Hal 2 / 3"; an empty result shows "-".
if (_pagecount==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString(currentPage+1)+" / "+BA.NumberToString(_pagecount)));
 };
return "";
}
/**
 * Show All clears the keyword but keeps currentPage. Edit asks for access first, and the answer
 * arrives in _ut_requestaccess through the "ut" prefix. Delete goes through the confirmation box.
 */
public static String  _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception{
cuserutils _u = null;
_u = new cuserutils();
_u._initialize(processBA,"ut",getObject());
if (_item.getId()==_menu_dp_showall) { 
mostCurrent.searchView.setIconfied(Common.True);
mostCurrent.menuItemSearch.setItemCollapsed(Common.True);
keyword = "";
_loaddata();
 }else if(_item.getId()==_menu_dp_edit) { 
_u.requestAccess("mDaftarPerkiraan","Edit");
 }else if(_item.getId()==_menu_dp_del) { 
_confirmdelete();
 };
return "";
}
/**
 * The parsed reply fills a two-slot array, pre-filled with "" so neither slot is null; slot 1
 * holds the mode. "New" opens the edit screen in add mode with empty keys, "Edit" opens it with
 * the selected row's value as the old key, and any other mode does nothing.
 */
public static String  _ut_requestaccess(cuserutils _u) throws Exception{
String[] _resparr = null;
String _response = "";
String _mode = "";
String _selecteditem = "";
_resparr = new String[(int) (2)];
Arrays.fill(_resparr,"");
_response = _u.serverResponse;
if (Common.Not(mostCurrent.mutils._iserrorresponse(mostCurrent.activityBA,_response))) { 
if (mostCurrent.mutils._parseaccessresponse(mostCurrent.activityBA,_response,_resparr)) { 
_mode = _resparr[(int) (1)];
if ((_mode).equals("New")) { 
mostCurrent.akunDataPerkiraanAeActivity._formmode = mostCurrent.mutils._mode_simpan_tambah;
mostCurrent.akunDataPerkiraanAeActivity._edit_dkelompok = "";
mostCurrent.akunDataPerkiraanAeActivity._keynumber_old = "";
Common.StartActivity(processBA,(Object)(mostCurrent.akunDataPerkiraanAeActivity.getObject()));
 }else if(_mode.equals("Edit")) { 
_selecteditem = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
mostCurrent.akunDataPerkiraanAeActivity._formmode = mostCurrent.mutils._mode_simpan_edit;
mostCurrent.akunDataPerkiraanAeActivity._keynumber_old = _selecteditem;
Common.StartActivity(processBA,(Object)(mostCurrent.akunDataPerkiraanAeActivity.getObject()));
};
 };
 };
return "";
}

/**
 * Raises activity_createmenu with the menu wrapped in ACMenuWrapper, which is how
 * _activity_createmenu gets its menu; returns false when no such sub exists.
 */
public boolean _onCreateOptionsMenu(Menu menu) {
 if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
        return true;
    } else {
        return false;
    }
}
}
