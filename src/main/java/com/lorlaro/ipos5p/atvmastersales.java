/*
 * Shows a paged, searchable list of sales records fetched from a server. It lets the user create,
 * edit and delete them through checkboxes and toolbar items, or, when _search_modul is set, acts
 * as a picker that hands the tapped row back to _resulttarget. The lifecycle methods create
 * processBA once per process and wait until the root layout has a size. They then raise
 * activity_create and activity_resume by name, so the static underscore methods run against
 * mostCurrent. Every data change goes through _loaddata, whose reply _netcom_jobdone routes by job
 * name to _processlistresponse or _processdeleteresponse. Paging, keyword, selection count and
 * menu-presence flags live in static fields that these methods share.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Mixes per-instance state with static state that outlives any single instance; the static
 * handlers reach views only through mostCurrent, so they depend on an instance having completed
 * afterFirstLayout.
 */
@SuppressWarnings({"WeakerAccess", "FieldCanBeLocal", "unchecked", "UnusedAssignment", "unused", "CanBeFinal", "RedundantCast"})
public class atvmastersales extends AppCompatActivity  implements B4AActivity{
	// Instance that currently owns the screen: set in onCreate and onResume, cleared in onPause;
	// WaitForLayout, ResumeMessage and every static handler go through it, and a null or different
	// value makes the deferred steps return without acting.
	public static atvmastersales mostCurrent;
	// Set by WaitForLayout once the first real layout has been measured; onCreate clears it for
	// each new instance, and a pending poll that finds it true stops instead of running
	// afterFirstLayout twice.
	static boolean afterFirstLayout;
	// True only until the first activity_create of the process; afterFirstLayout passes it to the
	// event and then clears it.
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	ActivityWrapper _activity;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    // Weak link to an instance that paused without finishing; the next onCreate finishes it so
    // only the new instance remains.
    public static WeakReference<Activity> previousOne;
    // When true the screen works as a picker: rows get no checkbox, there is no New, Edit or
    // Delete item, the listsal API is queried, and a row tap returns its value and closes.
    public static boolean _search_modul = false;
// Receiver of the delayed GetResult call in picker mode; _process_globals sets it to a new plain
// Object.
public static Object _resulttarget = null;
// Toolbar title; blank or whitespace-only values fall back to the fixed title in _activity_create.
public static String _title_activity = "";
// Zero-based page index sent as CurrPage; the label shows it plus one, and each list reply
// overwrites it with the server's value.
public static int _currentpage = 0;
// Filter text sent as keyword; replaced by the server's Filter value after each list reply.
public static String _searchkeyword = "";
// Menu item IDs, assigned in _globals; _toolbar_menuitemclick matches clicks against them, so they
// must stay distinct.
public static int _menu_sal_search = 0;
public static int _menu_sal_scan = 0;
public static int _menu_sal_showall = 0;
public static int _menu_sal_edit = 0;
public static int _menu_sal_new = 0;
public static int _menu_sal_del = 0;
// Record whether Delete and Search are currently in the toolbar menu, so the add and remove calls
// in different handlers stay paired.
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
// Number of ticked row checkboxes, counted up and down by _checkbox_checkedchange and reset to
// zero by _loaddata and _deleteselected.
public static int _selectedcount = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public com.AB.ABZxing.ABZxing barcodeScanner = null;
public de.amberhome.locale.AHNumeric numeric = null;
public de.amberhome.objects.appcompat.ACActionBar actionBar = null;
public de.amberhome.objects.appcompat.ACSearchViewWrapper searchView = null;
public de.amberhome.objects.appcompat.ACMenuItemWrapper searchMenuItem = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder xmlLayoutBuilder = null;
public com.lorlaro.ipos5p.ccustomlistview _lstdata = null;
public de.torviro.IconButtonWrapper _butprev = null;
public de.torviro.IconButtonWrapper _butnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnavinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavblok = null;
// References to the app's other modules; the code in this file reads appConfig, mutils,
// securityModule, dimensionModule and masterSalesAeActivity through mostCurrent.
public com.lorlaro.ipos5p.main mainModule = null;
public com.lorlaro.ipos5p.mappconfig appConfig = null;
public com.lorlaro.ipos5p.atvmenu menuActivity = null;
public com.lorlaro.ipos5p.atvlogin loginActivity = null;
public com.lorlaro.ipos5p.mdbutils dbUtils = null;
public com.lorlaro.ipos5p.mmenusub menuSubModule = null;
public com.lorlaro.ipos5p.atvmenusub menuSubActivity = null;
public com.lorlaro.ipos5p.atvbeliae beliAeActivity = null;
public com.lorlaro.ipos5p.atvlapbeliharian lapBeliHarianActivity = null;
public com.lorlaro.ipos5p.atvjualreturae jualReturAeActivity = null;
public com.lorlaro.ipos5p.atvjual jualActivity = null;
public com.lorlaro.ipos5p.atvjualae jualAeActivity = null;
public com.lorlaro.ipos5p.atvjualpesananae jualPesananAeActivity = null;
public com.lorlaro.ipos5p.atvkasirae kasirAeActivity = null;
public com.lorlaro.ipos5p.atvakunkaskeluar akunKasKeluarActivity = null;
public com.lorlaro.ipos5p.atvkasir kasirActivity = null;
public com.lorlaro.ipos5p.atvbelireturae beliReturAeActivity = null;
public com.lorlaro.ipos5p.atvmasterpelangganae masterPelangganAeActivity = null;
public com.lorlaro.ipos5p.atvmasterpelanggan masterPelangganActivity = null;
public com.lorlaro.ipos5p.miposutils iposUtils = null;
public com.lorlaro.ipos5p.atvserverae serverAeActivity = null;
public com.lorlaro.ipos5p.firebasemessaging firebaseMessaging = null;
public com.lorlaro.ipos5p.atvmasteritem masterItemActivity = null;
public com.lorlaro.ipos5p.atvmenusub2 menuSub2Activity = null;
public com.lorlaro.ipos5p.atvbelipesananae beliPesananAeActivity = null;
public com.lorlaro.ipos5p.httputils2service httpService = null;
public com.lorlaro.ipos5p.atvjualpesanan jualPesananActivity = null;
public com.lorlaro.ipos5p.atvakundataperkiraansub accountChartSubPage = null;
public com.lorlaro.ipos5p.mutils mutils = null;
public com.lorlaro.ipos5p.atvmasteritemretur itemReturnMasterActivity = null;
public com.lorlaro.ipos5p.atvmobileprinter mobilePrinterActivity = null;
public com.lorlaro.ipos5p.atvakunkasmasukae akunKasMasukAeActivity = null;
public com.lorlaro.ipos5p.atvbeliretur beliReturActivity = null;
public com.lorlaro.ipos5p.atvmastersatuan masterSatuanActivity = null;
public com.lorlaro.ipos5p.atvlapitemkartustok lapItemKartuStokActivity = null;
public com.lorlaro.ipos5p.atvbayarhutangae bayarHutangAeActivity = null;
public com.lorlaro.ipos5p.msecurity securityModule = null;
public com.lorlaro.ipos5p.atvlapneraca lapNeracaActivity = null;
public com.lorlaro.ipos5p.atvbeli beliActivity = null;
public com.lorlaro.ipos5p.atvlapjualitemretur lapJualItemReturActivity = null;
public com.lorlaro.ipos5p.atvnotification notificationActivity = null;
public com.lorlaro.ipos5p.atvlapbukubesar lapBukuBesarActivity = null;
public com.lorlaro.ipos5p.maccutils macUtils = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalae akunDaftarJurnalAeActivity = null;
public com.lorlaro.ipos5p.atvmasteritemae masterItemAeActivity = null;
public com.lorlaro.ipos5p.imagedownloader imageDownloader = null;
public com.lorlaro.ipos5p.atvlaphutangjt lapHutangJtActivity = null;
public com.lorlaro.ipos5p.atvbelipesanan beliPesananActivity = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalsub akunDaftarJurnalSubActivity = null;
public com.lorlaro.ipos5p.atvmastersupplierae masterSupplierAeActivity = null;
public com.lorlaro.ipos5p.atvbayarhutang bayarHutangActivity = null;
public com.lorlaro.ipos5p.atvlaplabarugi lapLabaRugiActivity = null;
public com.lorlaro.ipos5p.atvakundaftarjurnal akunDaftarJurnalActivity = null;
public com.lorlaro.ipos5p.starter starterService = null;
public com.lorlaro.ipos5p.atvmastersalesae masterSalesAeActivity = null;
public com.lorlaro.ipos5p.atvmastersupplier masterSupplierActivity = null;
public com.lorlaro.ipos5p.atvmastermerek masterMerekActivity = null;
public com.lorlaro.ipos5p.atvopnameitem opnameItemActivity = null;
public com.lorlaro.ipos5p.atvopnameitemae opnameItemAeActivity = null;
public com.lorlaro.ipos5p.atvjualretur jualReturActivity = null;
public com.lorlaro.ipos5p.atvnotificationae notificationAeActivity = null;
public com.lorlaro.ipos5p.atvbyrpiutangae byrPiutangAeActivity = null;
public com.lorlaro.ipos5p.atvlaphutangbayar lapHutangBayarActivity = null;
public com.lorlaro.ipos5p.atvloginketoko loginKeTokoActivity = null;
public com.lorlaro.ipos5p.atvakundataperkiraan akunDataPerkiraanActivity = null;
public com.lorlaro.ipos5p.atvmasterjenisae masterJenisAeActivity = null;
public com.lorlaro.ipos5p.atvlapjualharianchart lapJualHarianChartActivity = null;
public com.lorlaro.ipos5p.atvlaplabarugiperbulanchart lapLabaRugiPerbulanChartActivity = null;
public com.lorlaro.ipos5p.atvlappiutangedar lapPiutangEdarActivity = null;
public com.lorlaro.ipos5p.dateutils dateUtils = null;
public com.lorlaro.ipos5p.atvakunkastransfer akunKasTransferActivity = null;
public com.lorlaro.ipos5p.mdeviceinfo deviceInfo = null;
public com.lorlaro.ipos5p.atvlaplabarugiytd lapLabaRugiYtdActivity = null;
public com.lorlaro.ipos5p.mdata dataModule = null;
public com.lorlaro.ipos5p.atvakunkastransferae akunKasTransferAeActivity = null;
public com.lorlaro.ipos5p.atvlaphutangedar lapHutangEdarActivity = null;
public com.lorlaro.ipos5p.atvlapbeli lapBeliActivity = null;
public com.lorlaro.ipos5p.atvbyrpiutang byrPiutangActivity = null;
public com.lorlaro.ipos5p.atvakunkasmasuk akunKasMasukActivity = null;
public com.lorlaro.ipos5p.atvmastersatuanae masterSatuanAeActivity = null;
public com.lorlaro.ipos5p.atvmasteritemreturbeli masterItemReturBeliActivity = null;
public com.lorlaro.ipos5p.atvlapjualharian lapJualHarianActivity = null;
public com.lorlaro.ipos5p.atvlapjual lapJualActivity = null;
public com.lorlaro.ipos5p.atvinfoabout infoAboutActivity = null;
public com.lorlaro.ipos5p.statemanager stateManager = null;
public com.lorlaro.ipos5p.mdimension dimensionModule = null;
public com.lorlaro.ipos5p.atvmastermerekae masterMerekAeActivity = null;
public com.lorlaro.ipos5p.atvlapjualbulananchart lapJualBulananChartActivity = null;
public com.lorlaro.ipos5p.atvlaplabarugichart lapLabaRugiChartActivity = null;
public com.lorlaro.ipos5p.atvakundataperkiraanae akunDataPerkiraanAeActivity = null;
public com.lorlaro.ipos5p.atvakunkaskeluarae akunKasKeluarAeActivity = null;
public com.lorlaro.ipos5p.atvmasterjenis masterJenisActivity = null;
public com.lorlaro.ipos5p.atvlappiutangjt lapPiutangJtActivity = null;
public com.lorlaro.ipos5p.atvlapjualitemterbaikchart lapJualItemTerbaikChartActivity = null;

// Creates processBA only for the first instance in the process and records the display density;
// later instances instead finish the remembered paused instance. The content view starts as an
// empty BALayout, and real setup is deferred to WaitForLayout, which waits until that layout has a
// width.
@Override
	public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			// The package and class names given here identify this screen to processBA.
			processBA = new BA(getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmastersales");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// An earlier instance that is still alive and is not this one gets finished, so only
			// the new instance remains.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvmastersales).");
				p.finish();
			}
		}
        // Stays paused through creation; afterFirstLayout clears the flag only after
        // activity_create, just before raising activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the link to the old instance's activityBA; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The poll is scheduled here only when the starter helper returns true; its first run is 5
		// ms away.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	// Runs once per instance after the first measured layout. It builds this instance's activityBA
	// over the layout, resets process globals and this screen's globals, then raises
	// activity_create with isFirst and, if this instance is still current, activity_resume. The
	// mostCurrent checks before and after activity_create keep a replaced instance from resuming.
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmastersales");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The shared lastId counter restarts at zero for each new activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode are SHELL and CREATE raised first and the wrapper rebuilt for shell
        // use.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvmastersales", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come from main, then _globals gives this screen fresh view wrappers and
        // resets paging, keyword, menu IDs and flags; because this precedes activity_create, the
        // first load always asks for page 0 with an empty keyword.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvmastersales) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvmastersales) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the framework to rebuild the options menu now that the views exist; the method is
        // looked up by reflection and any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	// Collects menu items in order until onCreateOptionsMenu turns them into real entries; the
	// list is created on first use.
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	// Enables the home button when a handler named activity_actionbarhomeclick exists. A hook
	// returning true replaces the default building. Otherwise each collected item becomes an entry
	// with its icon, placed in the bar when addToBar is set, with a listener that raises the
	// lower-cased event name plus _click. With no collected items it returns false, so the
	// framework shows no menu.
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
 // Only the item with this fixed framework ID is consumed and turned into
 // activity_actionbarhomeclick, which closes the screen; any other item goes to the superclass.
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
// Runs the onprepareoptionsmenu hook on every prepare and always reports the menu as ready to
// show.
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
    // Focus changes are forwarded only when an activity_windowfocuschanged handler exists.
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	// One listener per menu item; it raises eventName plus _click with the item title as the
	// sender and always consumes the click.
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
    // Class object handed to httpjob, cimknetcommjob and cuserutils as this screen's identity for
    // their callbacks.
    public static Class<?> getObject() {
		return atvmastersales.class;
	}
    
    // Cached results of subExists, filled on the first key event, so each name lookup happens once
    // per instance.
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    // A true hook result consumes the key. With an activity_keypress handler, Back on API 18 and
    // above is posted to run after this method returns and is reported as consumed at once; other
    // keys run the handler now and are consumed if it asks. Without a handler, or when the handler
    // declines, the superclass decides.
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
    // Raises activity_keypress for one key code. A null or true result consumes the key, false on
    // Back finishes the activity itself, and false on any other key returns false so onKeyDown
    // passes the key to the superclass.
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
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
	// Same pattern as onKeyDown but for activity_keyup and without the posted Back case; a null
	// handler result also counts as consumed.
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
    
	// Stores the new intent so later getIntent calls return it, then runs the hook.
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
 }
      // Skipped when the first layout never completed (_activity still null) or when another
      // instance is current. Otherwise it dismisses open message boxes, raises activity_pause with
      // whether the activity is finishing, marks the process paused and clears mostCurrent. A
      // pause that is not a finish leaves this instance in previousOne, so the next onCreate can
      // finish it.
      @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvmastersales) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	// Forgets previousOne whichever instance it points to.
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    // Restores mostCurrent after onPause cleared it. On the first creation activityBA is still
    // null, so resume is left to afterFirstLayout; later resumes post a ResumeMessage instead of
    // raising the event inline.
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    // Holds its activity weakly and, when run, raises activity_resume only if that activity is
    // still mostCurrent; a pause or a newer instance in between makes it do nothing.
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);       
        }
        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvmastersales) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
	// Hands the result to processBA, then runs the hook with the request and result codes only,
	// without the intent.
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	// Raises the globals event by name, which runs _globals for this screen.
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    // Raises one activity_permissionresult per permission from any thread, pairing its name with
    // true when the grant code is 0 and false otherwise; two permissions with codes 0 and -1
    // produce true and then false.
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
    // Looks up the app package's main class by name and calls its initializeProcessGlobals; any
    // failure, including a missing class or method, is rethrown unchecked and stops creation.
    public static void initializeProcessGlobals() {
    	try {
            Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
            c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }
         
    }
    // Polls every 5 ms until mostCurrent's layout reports a nonzero width, then copies the
    // measured size into its layout params and runs afterFirstLayout once. afterFirstLayout
    // already being true, or no current instance, ends the polling.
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
// The toolbar home button closes this screen.
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
// Loads the list layout, applies locale, colours and toolbar, sets up the search view and the nav
// buttons, then fetches page 0 through _loaddata. The firsttime flag is not consulted, so every
// creation reloads from the server.
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _drawnext = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _drawprev = null;
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
// Number formatting follows the app locale from appConfig.
mostCurrent.numeric.Initialize2(mostCurrent.appConfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstdata._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._pnlnav.setColor(mostCurrent.appConfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// Blank or whitespace-only titles fall back to the fixed list title; otherwise the supplied
// _title_activity is shown.
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Sales"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
// Query events from this view use the Search prefix and arrive in _search_querysubmitted.
mostCurrent.searchView.Initialize(mostCurrent.activityBA,"Search");
mostCurrent.searchView.setIconifiedByDefault(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
_drawnext = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// Both arrow icons are read from the assets folder by file name and set on their buttons with 3 px
// padding and a single space as text.
_drawnext.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next_24.png").getObject()));
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_drawnext.getObject()));
_drawprev = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_drawprev.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev_24.png").getObject()));
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_drawprev.getObject()));
// Center the navigation block horizontally
mostCurrent._pnlnavblok.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._pnlnavblok.getWidth()/(double)2));
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
// The label reads - until the first list reply replaces it.
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
_loaddata();
return "";
}
// Rebuilds the toolbar menu from scratch: Search with the search view attached, New only outside
// picker mode and always in the bar, and Tampil Semua without an icon. Edit and Delete are not
// added here; _checkbox_checkedchange adds them as rows are ticked.
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
_menu.Clear();
// The returned item is kept in searchMenuItem so _search_querysubmitted and show-all can collapse
// it later.
mostCurrent.searchMenuItem = _menu.Add2(_menu_sal_search,(int) 1,BA.ObjectToCharSequence("Search"),mostCurrent.xmlLayoutBuilder.GetDrawable("search_w"));
mostCurrent.searchMenuItem.setSearchView(mostCurrent.searchView);
// Marks Search as present so _loaddata does not add a second one.
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.Not(_search_modul)) { 
_menu.Add2(_menu_sal_new,(int) 5,BA.ObjectToCharSequence("New"),mostCurrent.xmlLayoutBuilder.GetDrawable("new_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
 };
_menu.Add(_menu_sal_showall,(int) 4,BA.ObjectToCharSequence("Tampil Semua"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
// Scanned text becomes the search keyword and the list restarts at page 0.
public static String  _bcscan_barcodefound(String _barcode,String _usetag) throws Exception{
_searchkeyword = _barcode;
_currentpage = (int) (0);
_loaddata();
return "";
}

// A cancelled scan leaves the current list unchanged.
public static String  _bcscan_canceled() throws Exception{
return "";
}
// Starts a scan whose result comes back through the BCScan handlers above.
public static String  _butbarcode_click() throws Exception{
mostCurrent.barcodeScanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
// Moves one page forward and refetches; _processlistresponse disables Next on the last page and
// resets an out-of-range page to 0.
public static String  _butnext_click() throws Exception{
_currentpage = (int) (_currentpage+1);
_loaddata();
return "";
}
// Moves one page back and refetches; Prev is disabled on the first page, and the page in the reply
// wins.
public static String  _butprev_click() throws Exception{
_currentpage = (int) (_currentpage-1);
_loaddata();
return "";
}
// Keeps _selectedcount in step with ticked boxes and, outside picker mode, reshapes the toolbar:
// one tick offers Edit and Delete and hides Search, two or more drop Edit but keep Delete, none
// restores Search and removes Delete. Ticking two rows and then unticking one moves the count 1,
// 2, 1, and Edit appears, disappears and reappears.
public static String  _checkbox_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_selectedcount = (int) (_selectedcount+1);
 }else {
_selectedcount = (int) (_selectedcount-1);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("2135397385","check = "+BA.NumberToString(_selectedcount),0);
if (anywheresoftware.b4a.keywords.Common.Not(_search_modul)) { 
// Edit is only offered for a single selected row; search is hidden while rows are selected
if (_selectedcount==1) { 
mostCurrent._toolbar.getMenu().Add2(_menu_sal_edit,(int) 8,BA.ObjectToCharSequence("Edit"),mostCurrent.xmlLayoutBuilder.GetDrawable("edit_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_sal_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_sal_edit);
if (_selectedcount==0) { 
mostCurrent.searchMenuItem = mostCurrent._toolbar.getMenu().Add2(_menu_sal_search,(int) 1,BA.ObjectToCharSequence("Search"),mostCurrent.xmlLayoutBuilder.GetDrawable("search_w"));
mostCurrent.searchMenuItem.setSearchView(mostCurrent.searchView);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_sal_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// _menu_del_is_created stops a second Delete item when the count drops from 2 back to 1; it is
// cleared only when the count reaches 0.
if (_selectedcount==1) { 
if (anywheresoftware.b4a.keywords.Common.Not(_menu_del_is_created)) { 
mostCurrent._toolbar.getMenu().Add2(_menu_sal_del,(int) 9,BA.ObjectToCharSequence("Delete"),mostCurrent.xmlLayoutBuilder.GetDrawable("delete_w")).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
if (_selectedcount==0) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_sal_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
return "";
}
// Builds one white row: a black top label, grey bottom labels on the left and right, and, outside
// picker mode, a checkbox on the right raising CheckBox events. Offsets are dips converted to
// pixels, so at density 2 with width 720 and height 100 the top label sits at (20,10) sized 540 by
// 92. The bottom labels start at y 70, the right one at x 420 with width 170, and the checkbox at
// x 620 with width 100.
public static anywheresoftware.b4a.objects.PanelWrapper  _createrowpanel(String _row01,String _row02,String _row03,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _rowpanel = null;
de.amberhome.objects.appcompat.ACCheckBoxWrapper _checkbox = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltop = null;
anywheresoftware.b4a.objects.LabelWrapper _lblbot = null;
anywheresoftware.b4a.objects.LabelWrapper _lblbot2 = null;
_rowpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_rowpanel.Initialize(mostCurrent.activityBA,"");
_rowpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_checkbox = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
_checkbox.Initialize(mostCurrent.activityBA,"CheckBox");
_lbltop = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbot = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbot2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltop.Initialize(mostCurrent.activityBA,"");
_lbltop.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbltop.setText(BA.ObjectToCharSequence(_row01));
_lbltop.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_top));
_lbltop.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblbot.Initialize(mostCurrent.activityBA,"");
_lblbot.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblbot.setText(BA.ObjectToCharSequence(_row02));
_lblbot.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lblbot.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lblbot2.Initialize(mostCurrent.activityBA,"");
_lblbot2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblbot2.setText(BA.ObjectToCharSequence(_row03));
_lblbot2.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lblbot2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_rowpanel.AddView((android.view.View)(_lbltop.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_rowpanel.AddView((android.view.View)(_lblbot.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_rowpanel.AddView((android.view.View)(_lblbot2.getObject()),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
if (anywheresoftware.b4a.keywords.Common.Not(_search_modul)) { 
_rowpanel.AddView((android.view.View)(_checkbox.getObject()),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 };
return _rowpanel;
}
// After a modal Ya/Tidak confirmation, sends the ticked row keys to the server as a DeleteList
// next to the current FormParam, encrypted as list requests are, under job name deleteData. The
// reply reaches _processdeleteresponse through _netcom_jobdone; the selection count is zeroed as
// soon as the request is sent, before any reply.
public static String  _deleteselected() throws Exception{
anywheresoftware.b4a.objects.collections.List _lstdel = null;
cjsonbuilder _json = null;
clocaldatabase _locdb = null;
httpjob _jobb = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _dext = "";
String _result = "";
String _sk = "";
cimknetcommjob _gnet = null;
String _deivce = "";
int _i = 0;
int _ret = 0;
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"),BA.ObjectToCharSequence(mostCurrent.appConfig._app_name),"Ya","Tidak","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Any response other than cancel counts as confirmed.
if (_ret!=anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL) { 
// Keys of the ticked rows as the list view reports them; the loop below reads them by index.
_lstdel = mostCurrent._lstdata.getCheckedItems();
_locdb = new com.lorlaro.ipos5p.clocaldatabase();
// The local database is opened on main's shared SQL handle only to read the token that is
// URL-encoded below and sent with the request.
_locdb._initialize(processBA,com.lorlaro.ipos5p.main._sqldb);
_jobb = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
// Device identifier sent with each deleted code
_deivce = "MOB-"+anywheresoftware.b4a.phone.Phone.getModel()+"-"+anywheresoftware.b4a.phone.Phone.GetSettings("android_id");
_jobb._initialize(processBA,"deleteData",atvmastersales.getObject());
_dext = _su.EncodeUrl(_locdb._getmtkn(),"UTF8");
_json = new com.lorlaro.ipos5p.cjsonbuilder();
_json._initialize(processBA);
_json._beginarray("FormParam");
_json._initjsonmap();
_json._putvalue("keyword",_searchkeyword);
_json._putvalue("CurrPage",_currentpage);
_json._appendprettyjson();
_json._startnextarray("DeleteList");
_json._initjsonmap();
{
// Each key becomes a map of kode and compname; a new object is started only between items, and the
// appendprettyjson after the loop closes the last one. With three keys the separator runs after
// items 0 and 1 only; with none the limit is -1 and the loop body never runs.
final int step16 = 1;
final int limit16 = (int) (_lstdel.getSize()-1);
_i = (int) (0) ;
for (;(step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16) ;_i = ((int)(0 + _i + step16))  ) {
_json._putvalue("kode",_lstdel.Get(_i));
_json._putvalue("compname",_deivce);
if (_i < _lstdel.getSize()-1) { 
_json._appendobjectjson();
 };
 }
};
_json._appendprettyjson();
_json._closearray();
_result = _json._getjsonoutput();
// Local installs use the URL-safe data cipher and cloud installs the request key; any other
// AppType sends the JSON as built.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_result = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_result);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_result = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_result,mostCurrent.securityModule._key_data_req);
 };
// The API name is encrypted on its own and travels as a separate request part.
_sk = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,"deletesal");
_gnet = new com.lorlaro.ipos5p.cimknetcommjob();
// Events from this job use the NetCom prefix, so the reply lands in _netcom_jobdone.
_gnet._initialize(processBA,"NetCom",mostCurrent.appConfig._conn_type,atvmastersales.getObject());
_gnet._sendrequest(mostCurrent.appConfig._srv_host,"deleteData",_sk,_result,_dext);
_selectedcount = (int) (0);
 };
return "";
}
// Strips the reply prefix, decrypts it the same way requests are encrypted and reads
// ItemDelStatus. Every entry there is listed by kode as a failed deletion; a message box appears
// first only when at least one entry came back, and the list reloads in both cases. The reply
// needs at least four characters or substring throws.
public static String  _processdeleteresponse(String _serverresp) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.List _listdata = null;
anywheresoftware.b4a.objects.collections.Map _holder = null;
String _deldata = "";
int _listdatasize = 0;
int _oki = 0;
int _i = 0;
// Skip the 4-character prefix of the server reply
_serverresp = _serverresp.substring((int) (4));
// Decryption mirrors the request: local uses the URL-safe data cipher, cloud the request key, and
// any other type is parsed as received.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_serverresp = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_serverresp);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_serverresp = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_serverresp,mostCurrent.securityModule._key_data_req);
 };
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_serverresp);
_data = _jsonparser.NextObject();
_listdata = new anywheresoftware.b4a.objects.collections.List();
_listdata.setObject((java.util.List)(_data.Get((Object)("ItemDelStatus"))));
_holder = new anywheresoftware.b4a.objects.collections.Map();
_deldata = "";
// For entries with kode A1 and B2 the message lists "- A1" and "- B2" on separate lines and _oki
// ends at 2.
_listdatasize = _listdata.getSize();
_oki = (int) (0);
{
final int step17 = 1;
final int limit17 = (int) (_listdatasize-1);
_i = (int) (0) ;
for (;(step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17) ;_i = ((int)(0 + _i + step17))  ) {
_holder.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listdata.Get(_i)));
_deldata = _deldata+"- "+BA.ObjectToString(_holder.Get((Object)("kode")))+"\n";
_oki = (int) (_oki+1);
 }
};
if (_oki>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : \n"+_deldata),BA.ObjectToCharSequence(mostCurrent.appConfig._app_name),mostCurrent.activityBA);
_loaddata();
 }else {
_loaddata();
 };
return "";
}
// Gives mostCurrent fresh wrappers for its views and tools and resets paging, keyword, menu IDs
// and menu flags; it runs on every creation through initializeGlobals, so page and keyword do not
// carry over to a new instance.
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent.barcodeScanner = new com.AB.ABZxing.ABZxing();
mostCurrent.numeric = new de.amberhome.locale.AHNumeric();
mostCurrent.actionBar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent.searchView = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent.searchMenuItem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent.xmlLayoutBuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
_currentpage = (int) (0);
_searchkeyword = "";
// IDs are Search 1, Scan 2, Show all 3, Edit 4, New 5 and Delete 8; the Add2 and RemoveItem calls
// reuse them and _toolbar_menuitemclick compares against them.
_menu_sal_search = (int) (1);
_menu_sal_scan = (int) (2);
_menu_sal_showall = (int) (3);
_menu_sal_edit = (int) (4);
_menu_sal_new = (int) (5);
_menu_sal_del = (int) (8);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
_selectedcount = (int) (0);
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
// Only in picker mode does a tap act: it reads the value stored for that position, calls GetResult
// on _resulttarget later with tag sc_sal and the value, then closes the screen. Outside picker
// mode rows are selected through their checkboxes instead.
public static String  _lstdata_itemclick(int _position,Object _value) throws Exception{
Object _pdata = null;
if (_search_modul) { 
_pdata = mostCurrent._lstdata._getvalue(_position);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,_resulttarget,"GetResult","sc_sal",_pdata);
mostCurrent._activity.Finish();
 };
return "";
}
// Hides the progress dialog, then for searchData or deleteData passes the reply on only when
// mutils reports it as neither an error nor invalid; other job names and rejected replies change
// nothing here.
public static String  _netcom_jobdone(cimknetcommjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._jobname.equals("searchData")) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent.mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext))) { 
if (mostCurrent.mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_processlistresponse(_job._responsetext);
 };
 };
 }else if(_job._jobname.equals("deleteData")) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent.mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext))) { 
if (mostCurrent.mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_processdeleteresponse(_job._responsetext);
 };
 };
 };
return "";
}
// Process-wide defaults: browse mode, a new plain Object as result target and no custom title.
public static String  _process_globals() throws Exception{
_search_modul = anywheresoftware.b4a.keywords.Common.False;
_resulttarget = new Object();
_title_activity = "";
return "";
}
// Reloads the current page and keyword, discarding any ticks.
public static String  _saveok() throws Exception{
_loaddata();
return "";
}
// Collapses the search view, makes the query the keyword and restarts at page 0 before refetching.
public static String  _search_querysubmitted(String _query) throws Exception{
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.searchMenuItem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
_searchkeyword = _query;
_currentpage = (int) (0);
_loaddata();
return "";
}
// Clears the list and the selection, removes Edit and Delete outside picker mode and makes sure
// Search is present. It then sends keyword and page as a one-entry FormParam JSON under job name
// searchData, asking the listsal API in picker mode and listsalmaster otherwise. Nothing is shown
// until _processlistresponse handles the reply.
public static String  _loaddata() throws Exception{
String _dext = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
clocaldatabase _locdb = null;
httpjob _jobb = null;
String _apiname = "";
String _result = "";
cimknetcommjob _gnet = null;
String _sk = "";
cjsonbuilder _json = null;
mostCurrent._lstdata._clear();
if (anywheresoftware.b4a.keywords.Common.Not(_search_modul)) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_sal_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_sal_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
_selectedcount = (int) (0);
// Search may have been removed while rows were ticked; it is put back here because clearing the
// list drops every tick.
if (_menu_search_is_created==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.searchMenuItem = mostCurrent._toolbar.getMenu().Add2(_menu_sal_search,(int) 1,BA.ObjectToCharSequence("Search"),mostCurrent.xmlLayoutBuilder.GetDrawable("search_w"));
mostCurrent.searchMenuItem.setSearchView(mostCurrent.searchView);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
_locdb = new com.lorlaro.ipos5p.clocaldatabase();
_locdb._initialize(processBA,com.lorlaro.ipos5p.main._sqldb);
_jobb = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_jobb._initialize(processBA,"searchData",atvmastersales.getObject());
// The same URL-encoded token as in _deleteselected travels with every list request.
_dext = _su.EncodeUrl(_locdb._getmtkn(),"UTF8");
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
_apiname = "listsalmaster";
 }else {
_apiname = "listsal";
 };
_sk = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,_apiname);
_json = new com.lorlaro.ipos5p.cjsonbuilder();
_json._initialize(processBA);
_json._beginarray("FormParam");
_json._initjsonmap();
_json._putvalue("keyword",_searchkeyword);
_json._putvalue("CurrPage",_currentpage);
_json._appendprettyjson();
_json._closearray();
_result = _json._getjsonoutput();
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_result = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_result);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_result = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_result,mostCurrent.securityModule._key_data_req);
 };
_gnet = new com.lorlaro.ipos5p.cimknetcommjob();
// Shares the NetCom prefix with delete requests, so _netcom_jobdone tells the two apart by job
// name.
_gnet._initialize(processBA,"NetCom",mostCurrent.appConfig._conn_type,atvmastersales.getObject());
_gnet._sendrequest(mostCurrent.appConfig._srv_host,"searchData",_sk,_result,_dext);
return "";
}
// Decodes the reply like _processdeleteresponse, then rebuilds the list from listRes. Each row
// shows nama on top and kode / alamat below, and is added with its kode and a _tdatasupel record
// holding kode, nama, alamat, jatuhtempo, syspajak, opsyspajak and pajak. FormParam then supplies
// filter, total rows and current page, the last entry winning if there are several. From these the
// method works out the page count, the nav button states and the page label.
public static String  _processlistresponse(String _serverresp) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
String _pkode = "";
String _pnama = "";
String _palamat = "";
int _pjt = 0;
String _popsyspajak = "";
String _psyspajak = "";
String _pdata = "";
miposutils._tdatasupel _datadb = null;
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.List _listdata = null;
anywheresoftware.b4a.objects.collections.Map _holder = null;
anywheresoftware.b4a.objects.collections.List _formparam = null;
anywheresoftware.b4a.objects.collections.Map _headerformparam = null;
String _filterkwood = "";
int _rows = 0;
int _pagecount = 0;
int _lastpagecount = 0;
int _listdatasize = 0;
double _pnompajak = 0;
int _i = 0;
// Skip the 4-character prefix of the server reply
_serverresp = _serverresp.substring((int) (4));
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_serverresp = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_serverresp);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_serverresp = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_serverresp,mostCurrent.securityModule._key_data_req);
 };
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_serverresp);
_data = _jsonparser.NextObject();
_listdata = new anywheresoftware.b4a.objects.collections.List();
_listdata.setObject((java.util.List)(_data.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
_holder = new anywheresoftware.b4a.objects.collections.Map();
_listdatasize = _listdata.getSize();
{
final int step16 = 1;
final int limit16 = (int) (_listdatasize-1);
_i = (int) (0) ;
for (;(step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16) ;_i = ((int)(0 + _i + step16))  ) {
_holder.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listdata.Get(_i)));
_pkode = BA.ObjectToString(_holder.Get((Object)("kode")));
_pnama = BA.ObjectToString(_holder.Get((Object)("nama")));
_palamat = BA.ObjectToString(_holder.Get((Object)("alamat")));
_pjt = mostCurrent.mutils._getint(mostCurrent.activityBA,_holder.Get((Object)("harijt")));
_psyspajak = mostCurrent.mutils._gettext(mostCurrent.activityBA,_holder.Get((Object)("syspajak")));
_popsyspajak = mostCurrent.mutils._gettext(mostCurrent.activityBA,_holder.Get((Object)("opsyspajak")));
_pnompajak = mostCurrent.mutils._todouble(mostCurrent.activityBA,_holder.Get((Object)("nompajak")));
_datadb = new miposutils._tdatasupel();
_datadb.Initialize();
_datadb.kode = _pkode;
_datadb.nama = _pnama;
_datadb.alamat = _palamat;
_datadb.jatuhtempo = _pjt;
_datadb.opsyspajak = _popsyspajak;
_datadb.syspajak = _psyspajak;
_datadb.pajak = _pnompajak;
// The second line reads, for example, S01 / Main St; the right-hand label gets an empty string.
_pdata = _pkode+" / "+_palamat;
// The row panel is built 50 dip high, while the list entry height comes from dimensionModule.
_pnl = _createrowpanel(_pnama,_pdata,"",mostCurrent._lstdata._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lstdata._add(_pnl,mostCurrent.dimensionModule._list_row_height,_pkode,_datadb);
 }
};
// Defaults for an empty FormParam: blank filter and 0 rows, which later gives Total Data : 0, page
// 0, both buttons disabled and the - label.
_filterkwood = "";
_formparam = new anywheresoftware.b4a.objects.collections.List();
_formparam.setObject((java.util.List)(_data.Get((Object)("FormParam"))));
_headerformparam = new anywheresoftware.b4a.objects.collections.Map();
_rows = 0;
// Paging state returned by the server
{
final int step48 = 1;
final int limit48 = (int) (_formparam.getSize()-1);
_i = (int) (0) ;
for (;(step48 > 0 && _i <= limit48) || (step48 < 0 && _i >= limit48) ;_i = ((int)(0 + _i + step48))  ) {
_headerformparam.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_formparam.Get(_i)));
_pagecount = (int) (BA.ObjectToNumber(_headerformparam.Get((Object)("TotalPage"))));
_filterkwood = BA.ObjectToString(_headerformparam.Get((Object)("Filter")));
_rows = (int) (BA.ObjectToNumber(_headerformparam.Get((Object)("TotalRec"))));
_currentpage = (int) (BA.ObjectToNumber(_headerformparam.Get((Object)("CurrPage"))));
 }
};
// The keyword follows the server's Filter, so the next page request repeats the same search.
_searchkeyword = _filterkwood;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_rows)));
// Rounds the page count up: with a page size of 20, 45 rows give 45/20 + 1 = 3.25, cut to 3 pages;
// 40 rows give exactly 2, and 0 rows give 0.
if (_rows%mostCurrent.appConfig._limit_page_search==0) { 
_lastpagecount = (int) (_rows/(double)mostCurrent.appConfig._limit_page_search);
 }else {
_lastpagecount = (int) (_rows/(double)mostCurrent.appConfig._limit_page_search+1);
 };
// A page past the last, such as index 3 with 3 pages, falls back to 0; with 0 pages any page
// resets to 0.
if ((_currentpage+1)>_lastpagecount) { 
_currentpage = (int) (0);
 };
// One page or none disables both buttons; on the first page only Next works, on the last only
// Prev, and both work in between, as for index 1 of 3 pages.
if (_lastpagecount==1 || _lastpagecount==0) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else if((_currentpage+1)==1) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if((_currentpage+1)==_lastpagecount) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// The label reads Hal 2 / 3 for index 1 of 3 pages, and - when there are no pages.
if (_lastpagecount==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString((_currentpage+1))+" / "+BA.NumberToString(_lastpagecount)));
 };
return "";
}
// Dispatches toolbar clicks by item ID. Scan starts a barcode read, and show-all collapses search
// and clears the keyword before reloading, keeping the current page index. New and Edit first ask
// the server for access through cuserutils, whose answer arrives in _ut_requestaccess, and Delete
// runs _deleteselected. The cuserutils object is built on every click, whether used or not.
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
com.lorlaro.ipos5p.cuserutils _ut = null;
_ut = new com.lorlaro.ipos5p.cuserutils();
_ut._initialize(processBA,"ut",atvmastersales.getObject());
if (_item.getId()==_menu_sal_scan) { 
mostCurrent.barcodeScanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
 }else if(_item.getId()==_menu_sal_showall) { 
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.searchMenuItem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
_searchkeyword = "";
_loaddata();
 }else if(_item.getId()==_menu_sal_new) { 
_ut.requestAccess("mSales","New");
 }else if(_item.getId()==_menu_sal_edit) { 
_ut.requestAccess("mSales","Edit");
 }else if(_item.getId()==_menu_sal_del) { 
_deleteselected();
 };
return "";
}
// Acts only when the access reply is not an error and parses into the two-slot array. Slot 1 equal
// to New opens the entry screen in add mode; Edit opens it in edit mode with the selected row's
// value as the old key. Any other value, a parse failure or an error reply does nothing.
public static String  _ut_requestaccess(com.lorlaro.ipos5p.cuserutils _utl) throws Exception{
String[] _tusrit = null;
String _s = "";
String _keynum = "";
_tusrit = new String[(int) (2)];
java.util.Arrays.fill(_tusrit,"");
_s = _utl.serverResponse;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent.mutils._iserrorresponse(mostCurrent.activityBA,_s))) { 
if (mostCurrent.mutils._parseaccessresponse(mostCurrent.activityBA,_s,_tusrit)) { 
if ((_tusrit[(int) (1)]).equals("New")) { 
mostCurrent.masterSalesAeActivity._formmode = mostCurrent.mutils._mode_simpan_tambah;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent.masterSalesAeActivity.getObject()));
 }else if((_tusrit[(int) (1)]).equals("Edit")) { 
// The key is read from the list's selection when the reply arrives, not when Edit was clicked.
_keynum = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
mostCurrent.masterSalesAeActivity._formmode = mostCurrent.mutils._mode_simpan_edit;
mostCurrent.masterSalesAeActivity._keynumber_old = _keynum;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent.masterSalesAeActivity.getObject()));
 };
 };
 };
return "";
}
// Wraps the framework menu and raises activity_createmenu when that handler exists, returning
// true; without the handler it returns false and the menu is left untouched.
public boolean _onCreateOptionsMenu(Menu menu) {
    if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new de.amberhome.objects.appcompat.ACMenuWrapper(menu));
        return true;
    }
    else
        return false;
}
}
