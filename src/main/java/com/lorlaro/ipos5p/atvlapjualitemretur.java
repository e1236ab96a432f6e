/*
 * An Android screen that shows a paged list of per-item sales and return figures fetched from a
 * server, under a filter the user sets and that is kept between sessions. The lifecycle methods
 * bridge Android callbacks to BA events such as activity_create, activity_resume and
 * activity_pause, which reach the static underscore handlers below. The handlers share state
 * through static fields: the filter bounds, the search keyword and the zero-based page index.
 * Every reload goes through _loaddata, which builds and sends the request; the reply arrives in
 * _netcom_jobdone, which hands it to _parseresponse to rebuild the rows, totals and page buttons.
 * _globals must run before _activity_create, because it creates the wrapper objects that
 * activity_create then configures.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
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
import java.util.ArrayList;

/**
 * Each instance is the Android side of one BA activity module; the static handlers reach the live
 * instance only through mostCurrent.
 */
public class atvlapjualitemretur extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance currently in front: set in onCreate and onResume, cleared in onPause, so
	 * handlers that run while the screen is paused see null.
	 */
	public static atvlapjualitemretur mostCurrent;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Process-wide BA created by the first onCreate and reused by every later instance; it
	 * dispatches all events and hooks.
	 */
	public static BA processBA;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout, so later polls stop and
	 * afterFirstLayout runs a single time per create.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; its value is passed to
	 * activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
	public final static boolean fullScreen = false;
	public final static boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so two copies of the screen are not left alive.
     */
    public static WeakReference<Activity> previousOne;

    public static boolean _search_modul = false;
public static Object processLock = null;
public static String _title_activity = "";
/**
 * Zero-based page index sent as CurrPage; _parseresponse overwrites it with the value the server
 * echoes and resets it to 0 when it is past the last page.
 */
public static int _currentpage = 0;
/**
 * Sent as the keyword in each request; it is set from a search query or a scanned barcode, then
 * replaced by the server's Filter value after each reply.
 */
public static String _searchkeyword = "";
/**
 * Menu id of the Filter item; _globals sets it to 4, and _toolbar_menuitemclick compares clicked
 * ids against it.
 */
public static int _menu_item_filter = 0;
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
public static int _rowcount = 0;
/**
 * Start and end of the date range as tick values, restored from stateManager in _activity_create
 * and written back when the filter dialog returns.
 */
public static long _tglawal = 0L;
public static long _tglsampai = 0L;
/**
 * The six string bounds and categories are sent unchanged in the request and saved under the keys
 * sKdSupelAwal, sKdSupelSampai, sNoItemAwal, sNoItemSampai, sJenis and sMerek.
 */
public static String _kdsupelawal = "";
public static String _kdsupelsampai = "";
public static String _noitemawal = "";
public static String _noitemsampai = "";
public static String _sjenis = "";
public static String _smerek = "";

public Common __c = null;
public ACToolbarDarkWrapper _toolbar = null;
public ABZxing barcodeScanner = null;
public AHNumeric numberFormat = null;
public ACActionBar actionBar = null;
public ACSearchViewWrapper searchView = null;
public ACMenuItemWrapper menuItemWrapper = null;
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
/**
 * Created in _globals and initialized in _activity_create with the event name dialogFilter, which
 * matches the prefix of the _dialogfilter_dialogreturn handler.
 */
public cdialogfilterjualitem dialogFilter = null;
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
public miposutils miposUtils = null;
public atvserverae serverAeActivity = null;
public firebasemessaging firebaseMessaging = null;
public atvmasteritem masterItemActivity = null;
public atvmenusub2 menuSub2Activity = null;
public atvbelipesananae beliPesananAeActivity = null;
public httputils2service httpUtilsService = null;
public atvjualpesanan jualPesananActivity = null;
public atvakundataperkiraansub akunDataPerkiraanSubActivity = null;
public mutils mUtils = null;
public atvmasteritemretur masterItemReturActivity = null;
public atvmobileprinter mobilePrinterActivity = null;
public atvakunkasmasukae akunKasMasukAeActivity = null;
public atvbeliretur beliReturActivity = null;
public atvmastersatuan masterSatuanActivity = null;
public atvlapitemkartustok lapItemKartuStokActivity = null;
public atvbayarhutangae bayarHutangAeActivity = null;
public msecurity mSecurity = null;
public atvlapneraca lapNeracaActivity = null;
public atvbeli beliActivity = null;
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
public starter starter = null;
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

/**
 * Runs on every creation of the activity but builds processBA only once per process. It installs
 * an empty BALayout and then waits for that layout to be measured before any BA event is raised,
 * because handlers such as activity_create size views from the activity width.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in the process creates processBA; loadHtSubs registers this
		// class's handler methods so subExists and raiseEvent can find them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlapjualitemretur");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
			
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// A paused instance left behind by onPause is finished here, but never the activity
			// being created.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvlapjualitemretur).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
		// The old activity BA is dropped so nothing reaches the previous layout until
		// afterFirstLayout stores a new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled from here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then pins the layout params to the
	 * measured size and starts afterFirstLayout. It stops quietly if the activity was paused in
	 * the meantime or the work is already done.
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
	 * Builds the activity BA and wrapper, then raises events in a fixed order: process globals,
	 * globals (which creates the view wrappers), activity_create, then activity_resume. It returns
	 * early if another instance has become current, whether before it starts or during
	 * activity_create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlapjualitemretur");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so the views created by this layout are numbered afresh.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvlapjualitemretur", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must be in place before globals and activity_create read them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvlapjualitemretur) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has run, so the first create in a process sees true
		// and later ones see false.
		isFirst = false;
		// activity_create may have finished or replaced this activity, in which case no resume is
		// raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvlapjualitemretur) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection so the options menu is rebuilt once the handlers, including
				// activity_createmenu, are ready.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Null until the first addMenuItem call; while it stays null onCreateOptionsMenu returns false
	 * and no menu is shown.
	 */
	ArrayList<anywheresoftware.b4a.B4AMenuItem> menuItems;
    @Override
    public void addMenuItem(anywheresoftware.b4a.B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<anywheresoftware.b4a.B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook that returns true takes over menu creation entirely. Otherwise each stored item is
	 * added with its title and optional icon, and a click raises eventName plus "_click" in lower
	 * case.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists;
            // any reflection failure is printed and the menu is still built.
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
		for (final anywheresoftware.b4a.B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // 1 is passed to setShowAsAction only for items flagged addToBar; other items
                    // keep the platform default.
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
	/**
	 * The id checked here is the one whose selection is reported as activity_actionbarhomeclick,
	 * and that event consumes the click; every other item goes to the superclass.
	 */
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries the lower-cased event name of one menu item and raises eventName_click from the UI
	 * thread with the item title as sender.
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
     * Used as the module argument when the filter dialog and the network jobs are initialized.
     */
    public static Class<?> getObject() {
		return atvlapjualitemretur.class;
	}
	/**
	 * A hook returning true consumes the key first. When an activity_keypress handler exists, Back
	 * on API 18 and above is consumed at once and handled on a later message-loop turn; other keys
	 * are handled inline, and the superclass sees the key only if the handler declines it.
	 */
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The subExists result is cached in the Boolean field; null there means it has not been
		// checked yet.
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
	 * Raises activity_keypress and interprets its result: null or true consumes the key; false on
	 * Back finishes the activity; false on any other key returns false so the system handles it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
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
     * Same pattern as onKeyDown without delayed handling: a null or true result from
     * activity_keyup consumes the key.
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
	 * The new intent replaces the stored one so later getIntent calls see it before the hook runs.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    /**
     * Ignored before the first layout has produced _activity and for any instance that is no
     * longer current. Otherwise it closes open message boxes and raises activity_pause, with
     * isFinishing as the user-closed flag. It then clears mostCurrent, and keeps this instance in
     * previousOne when it is not finishing so the next onCreate can finish it.
     */
    @Override 	
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvlapjualitemretur) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clearing previousOne stops a later onCreate from finishing an activity that is already
	 * destroyed.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Making this instance current again lets static handlers reach it before the posted resume
     * runs.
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
     * Posted resume that fires only if its activity is still the current one when the message
     * runs; the second check guards against a change during the log call, so activity_resume never
     * reaches a replaced instance.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
		    atvlapjualitemretur mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvlapjualitemretur) Resume **");
		    if (mc != mostCurrent)
		        return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results go to processBA first, so pending result callbacks are dispatched before the hook,
	 * which receives only the two codes and not the intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * One activity_permissionresult event is raised per permission, with true when its grant code
     * is 0; the arrays are read in parallel, index by index.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Runs main's process-globals initializer by reflection; any failure, including a missing
     * class or method, is rethrown unchecked and stops the activity's creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * The home arrow closes this screen.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the atvreport layout, styles the toolbar, filter dialog, navigation buttons and total
 * labels, then restores the saved filter and sends the first request. _currentpage was reset to 0
 * by _globals just before, so each create starts on the first page.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _paripin = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _pariprev = null;
mostCurrent._activity.LoadLayout("atvreport",mostCurrent.activityBA);
mostCurrent.numberFormat.Initialize2(mostCurrent.appConfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstdata._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._pnltot.setColor(mostCurrent.appConfig._app_lappnl_color);
mostCurrent._pnlnav.setColor(mostCurrent.appConfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// A blank or whitespace-only _title_activity falls back to the built-in default title.
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Laporan Penjualan Per Item Kurang Retur"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
mostCurrent.dialogFilter._initialize(mostCurrent.activityBA,mostCurrent._activity,atvlapjualitemretur.getObject(),"dialogFilter");
// The dialog is initialized with this module and event name before its layout is built, so its
// return is delivered to _dialogfilter_dialogreturn.
mostCurrent.dialogFilter.buildLayout();
_paripin = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_paripin.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next_24.png").getObject()));
// A single space stands in for text so the button shows only its icon with 3 pixels of padding.
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(anywheresoftware.b4a.keywords.Common.False, (android.graphics.drawable.Drawable)(_paripin.getObject()));
_pariprev = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_pariprev.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev_24.png").getObject()));
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(anywheresoftware.b4a.keywords.Common.False, (android.graphics.drawable.Drawable)(_pariprev.getObject()));
// center the navigation block horizontally
mostCurrent._pnlnavblok.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._pnlnavblok.getWidth()/(double)2));
mostCurrent._lblsubtot.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence(mostCurrent.numberFormat.Format(0)));
// The first total label sits 10dip from the left and the top, is 95 percent of the activity width
// wide and 30dip tall; the second is placed directly under it with the same size.
mostCurrent._lblsubtot.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._lblsubbyr.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblsubbyr.setText(BA.ObjectToCharSequence(mostCurrent.numberFormat.Format(0)));
mostCurrent._lblsubbyr.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._lblsubtot.getTop()+mostCurrent._lblsubtot.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// restore the saved filter, defaulting to today from 00:00 to 23:00
_tglawal = (long) (Double.parseDouble(mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"dtTglAwal",BA.NumberToString(mostCurrent.dateUtils._sethour(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0))))));
_tglsampai = (long) (Double.parseDouble(mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"dtTglSampai",BA.NumberToString(mostCurrent.dateUtils._sethour(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (23))))));
// Missing string keys default to empty, which is what the request sends for an unset bound.
_kdsupelawal = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sKdSupelAwal","");
_kdsupelsampai = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sKdSupelSampai","");
_noitemawal = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sNoItemAwal","");
_noitemsampai = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sNoItemSampai","");
_sjenis = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sJenis","");
_smerek = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sMerek","");
// The request is sent on every create, including after a configuration change.
_loaddata();
return "";
}
/**
 * Rebuilds the menu with a single Filter item, using id _menu_item_filter, order 5 and the
 * search_w drawable, always shown in the bar; its clicks arrive in _toolbar_menuitemclick.
 */
public static String  _activity_createmenu(ACMenuWrapper _menu) throws Exception{
ACMenuItemWrapper _menu_filter = null;
_menu.Clear();
_menu_filter = new ACMenuItemWrapper();
_menu_filter = _menu.Add2(_menu_item_filter,(int) (5),BA.ObjectToCharSequence("Filter"),(android.graphics.drawable.Drawable)(mostCurrent.xmlBuilder.GetDrawable("search_w")));
_menu_filter.setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
return "";
}
/**
 * Settings are saved only when the user closes the screen; a pause for rotation or switching apps
 * skips the save.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
mostCurrent.stateManager._savesettings(mostCurrent.activityBA);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The scanned text becomes the keyword and the list restarts at page 0; the format argument is not
 * consulted.
 */
public static String  _bcscan_barcodefound(String _contents,String _format) throws Exception{
_searchkeyword = _contents;
_currentpage = (int) (0);
_loaddata();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
/**
 * Starts a scan whose results come back under the BCScan event prefix, handled by
 * _bcscan_barcodefound and _bcscan_canceled.
 */
public static String  _butbarcode_click() throws Exception{
mostCurrent.barcodeScanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
/**
 * The page moves before the request is built, and the reply's CurrPage then overrides it; the page
 * buttons are enabled in _parseresponse only where another page exists.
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
 * Builds one list row as a white panel with five labels in three lines. _icd sits top left, _imrk
 * under it on the left, _inm right-aligned on the second line and kept to a single line, and _ispl
 * right-aligned on the third line. Each label is _prheight minus 4dip tall; with 50dip that gives
 * 46dip.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createrowpanel(String _icd,String _inm,String _ijnm,String _imrk,String _ispl,int _pwidth,int _prheight) throws Exception{
Reflection _rf = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcd = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsupel = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnm = null;
anywheresoftware.b4a.objects.LabelWrapper _lblhrg = null;
anywheresoftware.b4a.objects.LabelWrapper _lblstok = null;
_rf = new Reflection();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblcd = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnm = new anywheresoftware.b4a.objects.LabelWrapper();
_lblhrg = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsupel = new anywheresoftware.b4a.objects.LabelWrapper();
_lblstok = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcd.Initialize(mostCurrent.activityBA,"");
_lblcd.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblcd.setText(BA.ObjectToCharSequence(_icd));
_lblcd.setTextSize((float) (mostCurrent.dimension._list_text_size_bottom));
_lblcd.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblsupel.Initialize(mostCurrent.activityBA,"");
_lblsupel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblsupel.setText(BA.ObjectToCharSequence(_imrk));
_lblsupel.setTextSize((float) (mostCurrent.dimension._list_text_size_bottom));
_lblsupel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblnm.Initialize(mostCurrent.activityBA,"");
_lblnm.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblnm.setText(BA.ObjectToCharSequence(_inm));
_lblnm.setTextSize((float) (mostCurrent.dimension._list_text_size_bottom));
_lblnm.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// setSingleLine is called by reflection because the label wrapper is used here without a direct
// setter for it.
_rf.Target = (Object)(_lblnm.getObject());
_rf.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_lblhrg.Initialize(mostCurrent.activityBA,"");
_lblhrg.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblhrg.setText(BA.ObjectToCharSequence(_ijnm));
_lblhrg.setTextSize((float) (mostCurrent.dimension._list_text_size_bottom));
_lblhrg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lblstok.Initialize(mostCurrent.activityBA,"");
_lblstok.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblstok.setText(BA.ObjectToCharSequence(_ispl));
_lblstok.setTextSize((float) (mostCurrent.dimension._list_text_size_bottom));
_lblstok.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// The second and third lines are offset 20dip and 40dip from the first label's top, which reads
// 5dip once that label has been added.
_p.AddView((android.view.View)(_lblcd.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),(int) (_prheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_p.AddView((android.view.View)(_lblsupel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_lblcd.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),(int) (_prheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_p.AddView((android.view.View)(_lblhrg.getObject()),(int) (_pwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_prheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// Right-side labels start 310dip from the right edge and are 300dip wide, leaving a 10dip margin
// on the right.
_p.AddView((android.view.View)(_lblnm.getObject()),(int) (_pwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (310))),(int) (_lblcd.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),(int) (_prheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_p.AddView((android.view.View)(_lblstok.getObject()),(int) (_pwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (310))),(int) (_lblnm.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),(int) (_prheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
return _p;
}
/**
 * Copies all eight filter values out of the dialog and stores each under the same key
 * _activity_create reads, so the filter survives a restart. The list then restarts at page 0 and
 * reloads.
 */
public static String  _dialogfilter_dialogreturn(int _controlidpositif) throws Exception{
_tglawal = mostCurrent.dialogFilter.getTglAwal();
_tglsampai = mostCurrent.dialogFilter.getTglSampai();
_kdsupelawal = mostCurrent.dialogFilter.getKdSupelAwal();
_kdsupelsampai = mostCurrent.dialogFilter.getKdSupelSampai();
_noitemawal = mostCurrent.dialogFilter.getNoItemAwal();
_noitemsampai = mostCurrent.dialogFilter.getNoItemSampai();
_sjenis = mostCurrent.dialogFilter.getJenis();
_smerek = mostCurrent.dialogFilter.getMerek();
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sNoItemAwal",_noitemawal);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sNoItemSampai",_noitemsampai);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"dtTglAwal",BA.NumberToString(_tglawal));
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"dtTglSampai",BA.NumberToString(_tglsampai));
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sKdSupelAwal",_kdsupelawal);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sKdSupelSampai",_kdsupelsampai);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sJenis",_sjenis);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sMerek",_smerek);
_currentpage = (int) (0);
_loaddata();
return "";
}
/**
 * Clears the dialog and fills it with the current filter, so edits made earlier and then abandoned
 * do not linger.
 */
public static String  _showfilterdialog() throws Exception{
mostCurrent.dialogFilter.resetFields();
mostCurrent.dialogFilter.setTglAwal(_tglawal);
mostCurrent.dialogFilter.setTglSampai(_tglsampai);
mostCurrent.dialogFilter.setKdSupelAwal(_kdsupelawal);
mostCurrent.dialogFilter.setKdSupelSampai(_kdsupelsampai);
mostCurrent.dialogFilter.setNoItemAwal(_noitemawal);
mostCurrent.dialogFilter.setNoItemSampai(_noitemsampai);
mostCurrent.dialogFilter.setJenis(_sjenis);
mostCurrent.dialogFilter.setMerek(_smerek);
return "";
}
/**
 * Receives a record picked elsewhere: sc_sup supplies a code and sc_item an item code. The value
 * goes into the lower bound only when the dialog's active field names that bound; any other active
 * field, including an empty one, fills the upper bound. The active field is then cleared, and
 * other result tags are ignored.
 */
public static String  _getresult(String _res,Object _data) throws Exception{
miposutils._tdatasupel _supel = null;
miposutils._tdataitem _itm = null;
if ((_res).equals("sc_sup")) { 
// The cast fails with a ClassCastException if the data does not match the tag.
_supel = (miposutils._tdatasupel)(_data);
if (mostCurrent.dialogFilter.getActiveField().equals("SupelAwal")) { 
mostCurrent.dialogFilter.setKdSupelAwal(_supel.kode);
 }else {
mostCurrent.dialogFilter.setKdSupelSampai(_supel.kode);
 };
mostCurrent.dialogFilter.setActiveField("");
 }else if((_res).equals("sc_item")) { 
_itm = (miposutils._tdataitem)(_data);
if (mostCurrent.dialogFilter.getActiveField().equals("NoItemAwal")) { 
mostCurrent.dialogFilter.setNoItemAwal(_itm.kodeitem);
 }else {
mostCurrent.dialogFilter.setNoItemSampai(_itm.kodeitem);
 };
mostCurrent.dialogFilter.setActiveField("");
 };
return "";
}
/**
 * Runs on every activity creation, before _activity_create. It creates fresh view and helper
 * wrappers and resets the paging and filter fields, which _activity_create then restores from
 * stateManager.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent.barcodeScanner = new ABZxing();
mostCurrent.numberFormat = new AHNumeric();
mostCurrent.actionBar = new ACActionBar();
mostCurrent.searchView = new ACSearchViewWrapper();
mostCurrent.menuItemWrapper = new ACMenuItemWrapper();
mostCurrent.xmlBuilder = new XmlLayoutBuilder();
mostCurrent._lstdata = new ccustomlistview();
mostCurrent._butprev = new IconButtonWrapper();
mostCurrent._butnext = new IconButtonWrapper();
mostCurrent._pnlnav = new PanelWrapper();
mostCurrent._pnltot = new PanelWrapper();
_currentpage = 0;
_searchkeyword = "";
_menu_item_filter = (int) (4);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
_rowcount = (int) (0);
mostCurrent._lblsubtot = new LabelWrapper();
mostCurrent._lblsubbyr = new LabelWrapper();
mostCurrent._lblnavinfo = new LabelWrapper();
mostCurrent._pnlnavblok = new PanelWrapper();
mostCurrent.dialogFilter = new cdialogfilterjualitem();
_tglawal = 0L;
_tglsampai = 0L;
_kdsupelawal = "";
_kdsupelsampai = "";
_noitemawal = "";
_noitemsampai = "";
_sjenis = "";
_smerek = "";
return "";
}
/**
 * The progress dialog is hidden for every finished job, but only a searchData job whose response
 * passes both the error and validity checks is parsed. Otherwise the list stays empty, as
 * _loaddata left it.
 */
public static String  _netcom_jobdone(cimknetcommjob _cimkjob) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_cimkjob._jobname).equals("searchData")) { 
if (mostCurrent.mUtils._iserrorresponse(mostCurrent.activityBA,_cimkjob._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent.mUtils._isvalidresponse(mostCurrent.activityBA,_cimkjob._responsetext)) { 
_parseresponse(_cimkjob._responsetext);
 };
 };
 };
return "";
}
/**
 * Runs once per process, so _title_activity keeps any value set for it across re-creations of this
 * activity.
 */
public static String  _process_globals() throws Exception{
_search_modul = anywheresoftware.b4a.keywords.Common.False;
processLock = new Object();
_title_activity = "";
return "";
}
/**
 * Reloads with the current filter and page, unlike the search and filter paths, which reset to
 * page 0.
 */
public static String  _saveok() throws Exception{
_loaddata();
return "";
}
/**
 * Collapses the search view before reloading from page 0 with the submitted text as keyword.
 */
public static String  _search_querysubmitted(String _query) throws Exception{
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.menuItemWrapper.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
_searchkeyword = _query;
_currentpage = (int) (0);
_loaddata();
return "";
}
/**
 * Clears the rows straight away, so nothing stale shows while waiting. It then sends one
 * searchData request, with a URL-encoded token from the local database as the query and an
 * encrypted fixed string as the key. The body is a FormParam array holding one map with the
 * keyword, formatted dates, bounds, categories and page. The reply returns asynchronously to
 * _netcom_jobdone through the NetCom event name.
 */
public static String  _loaddata() throws Exception{
clocaldatabase _mdb = null;
httpjob _jobnt = null;
anywheresoftware.b4a.objects.StringUtils _stu = null;
String _qry = "";
String _key = "";
cjsonbuilder _json = null;
String _data = "";
cimknetcommjob _netcom = null;
mostCurrent._lstdata._clear();
_rowcount = (int) (0);
_mdb = new clocaldatabase();
_mdb._initialize(processBA,mostCurrent.mainModule._sqldb);
_jobnt = new httpjob();
_stu = new anywheresoftware.b4a.objects.StringUtils();
_jobnt._initialize(processBA,"searchData",atvlapjualitemretur.getObject());
_qry = _stu.EncodeUrl(_mdb._getmtkn(),"UTF8");
_key = mostCurrent.mSecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"lapjualitemretur");
_json = new cjsonbuilder();
_json._initialize(processBA);
_json._beginarray("FormParam");
_json._initjsonmap();
_json._putvalue("keyword",_searchkeyword);
// Dates go out through formatdbdate, while stateManager keeps them as tick numbers.
_json._putvalue("keytglawal",mostCurrent.mUtils._formatdbdate(mostCurrent.activityBA,_tglawal));
_json._putvalue("keytglsampai",mostCurrent.mUtils._formatdbdate(mostCurrent.activityBA,_tglsampai));
_json._putvalue("keynoitem1",_noitemawal);
_json._putvalue("keynoitem2",_noitemsampai);
_json._putvalue("keysupel1",_kdsupelawal);
_json._putvalue("keysupel2",_kdsupelsampai);
_json._putvalue("keyjenis",_sjenis);
_json._putvalue("keymerek",_smerek);
_json._putvalue("CurrPage",_currentpage);
_json._appendprettyjson();
_json._closearray();
_data = _json._getjsonoutput();
// the request body is encrypted according to the configured app type
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
// AppType is compared with each type number as a string; if it matches neither, the JSON is sent
// unencrypted.
_data = mostCurrent.mSecurity.encryptDataUrlSafe(mostCurrent.activityBA,_data);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_data = mostCurrent.mSecurity.encryptWithKey(mostCurrent.activityBA,_data,mostCurrent.mSecurity._key_data_req);
 };
_netcom = new cimknetcommjob();
_netcom._initialize(processBA,"NetCom",mostCurrent.appConfig._conn_type,atvlapjualitemretur.getObject());
_netcom._sendrequest(mostCurrent.appConfig._srv_host,"searchData",_key,_data,_qry);
return "";
}
/**
 * Decrypts the reply by app type and rebuilds the list from its listRes entries. It then reads the
 * paging and total values from FormParam, sets the toolbar subtitle and totals, and enables the
 * page buttons to match the page count.
 */
public static String  _parseresponse(String _resp) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _res = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _nama = "";
String _datas = "";
String _merek = "";
String _nkategori = "";
double _tot_beli = 0;
double _hrg = 0;
double _total = 0;
double _margin = 0;
double _totqty = 0;
double _totharga = 0;
String _kd = "";
String _subtitle = "";
String _subtitle2 = "";
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
double _jmlretur = 0;
anywheresoftware.b4a.objects.collections.List _lstqry = null;
anywheresoftware.b4a.objects.collections.Map _mp18 = null;
int _tpage = 0;
int _totalrec = 0;
int _pagecount = 0;
String _findjenis = "";
int _i = 0;
// skip the 4-character prefix in front of the payload
_resp = _resp.substring((int) (4));
// Decryption follows the same AppType test as the request, so both sides must use the same type
// setting; a reply of fewer than 4 characters makes the substring call throw.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_resp = mostCurrent.mSecurity.decryptDataUrlSafe(mostCurrent.activityBA,_resp);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_resp = mostCurrent.mSecurity.decryptWithKey(mostCurrent.activityBA,_resp,mostCurrent.mSecurity._key_data_req);
 };
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_resp);
_res = new anywheresoftware.b4a.objects.collections.Map();
_res = _json.NextObject();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.setObject((java.util.List)(_res.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int step34 = 1;
final int limit34 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34); _i = ((int)(0 + _i + step34)) ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get(_i)));
_merek = BA.ObjectToString(_m.Get((Object)("merek")));
_nama = BA.ObjectToString(_m.Get((Object)("namaitem")));
_nkategori = BA.ObjectToString(_m.Get((Object)("jenis")));
_kd = BA.ObjectToString(_m.Get((Object)("kodeitem")));
_tot_beli = mostCurrent.mUtils._todouble(mostCurrent.activityBA,_m.Get((Object)("jml")));
_hrg = mostCurrent.mUtils._todouble(mostCurrent.activityBA,_m.Get((Object)("hargajual1")));
_jmlretur = mostCurrent.mUtils._todouble(mostCurrent.activityBA,_m.Get((Object)("jmlretur")));
_total = mostCurrent.mUtils._todouble(mostCurrent.activityBA,_m.Get((Object)("total_jr")));
_margin = mostCurrent.mUtils._todouble(mostCurrent.activityBA,_m.Get((Object)("total_harga_jr")));
// Every figure is rounded to digit_dec_global places before formatting; for example 12.3456 with 2
// places becomes 12.35.
_tot_beli = anywheresoftware.b4a.keywords.Common.Round2(_tot_beli,mostCurrent.appConfig._digit_dec_global);
_hrg = anywheresoftware.b4a.keywords.Common.Round2(_hrg,mostCurrent.appConfig._digit_dec_global);
_jmlretur = anywheresoftware.b4a.keywords.Common.Round2(_jmlretur,mostCurrent.appConfig._digit_dec_global);
_total = anywheresoftware.b4a.keywords.Common.Round2(_total,mostCurrent.appConfig._digit_dec_global);
_margin = anywheresoftware.b4a.keywords.Common.Round2(_margin,mostCurrent.appConfig._digit_dec_global);
_datas = _kd+"  "+_nama;
_subtitle = "Jual : "+mostCurrent.numberFormat.Format(_tot_beli)+" | Retur : "+mostCurrent.numberFormat.Format(_jmlretur)+" | Harga : "+mostCurrent.numberFormat.Format(_hrg);
_subtitle2 = "Total Jual - Retur : "+mostCurrent.numberFormat.Format(_total)+" | Total Harga : "+mostCurrent.numberFormat.Format(_margin);
// The row shows code and name on top, the sale, return and price line on the second line and the
// totals line on the third; the two empty arguments leave the other labels blank. Rows are keyed
// by item code.
_pnl = _createrowpanel(_datas,_subtitle,"","",_subtitle2,mostCurrent._lstdata._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lstdata._add(_pnl,mostCurrent.dimension._list_row_height,_kd);
 }
};
_findjenis = "";
_totqty = 0;
_totharga = 0;
_lstqry = new anywheresoftware.b4a.objects.collections.List();
_lstqry.setObject((java.util.List)(_res.Get((Object)("FormParam"))));
_mp18 = new anywheresoftware.b4a.objects.collections.Map();
{
final int step71 = 1;
final int limit71 = (int) (_lstqry.getSize()-1);
// Each FormParam entry overwrites the same variables, so the last one wins. If the list is empty
// the totals stay 0, the page count becomes 0 and the keyword becomes empty.
for (_i = (int) (0) ; (step71 > 0 && _i <= limit71) || (step71 < 0 && _i >= limit71); _i = ((int)(0 + _i + step71)) ) {
_mp18.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lstqry.Get(_i)));
_tpage = (int) (BA.ObjectToNumber(_mp18.Get((Object)("TotalPage"))));
_findjenis = BA.ObjectToString(_mp18.Get((Object)("Filter")));
_totalrec = (int) (BA.ObjectToNumber(_mp18.Get((Object)("TotalRec"))));
_currentpage = (int) (BA.ObjectToNumber(_mp18.Get((Object)("CurrPage"))));
_totqty = BA.ObjectToNumber(_mp18.Get((Object)("TotalJr")));
_totharga = BA.ObjectToNumber(_mp18.Get((Object)("TotalHargaJr")));
 }
};
_totqty = anywheresoftware.b4a.keywords.Common.Round2(_totqty,mostCurrent.appConfig._digit_dec_global);
_totharga = anywheresoftware.b4a.keywords.Common.Round2(_totharga,mostCurrent.appConfig._digit_dec_global);
// The keyword the server reports as its filter is what the next page request sends.
_searchkeyword = _findjenis;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Periode : "+mostCurrent.mUtils._formatdate(mostCurrent.activityBA,_tglawal)+" s/d "+mostCurrent.mUtils._formatdate(mostCurrent.activityBA,_tglsampai)));
// number of pages, rounded up
if (_totalrec%mostCurrent.appConfig._limit_page_search==0) { 
// Example: TotalRec 45 with a limit of 20 gives a remainder of 5, so the count is (int)(2.25 + 1)
// = 3 pages, while 40 records give exactly 2.
_pagecount = (int) (_totalrec/(double)mostCurrent.appConfig._limit_page_search);
 }else {
_pagecount = (int) ((_totalrec/(double)mostCurrent.appConfig._limit_page_search)+1);
 };
mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence("Total Jual - Retur : "+mostCurrent.numberFormat.Format(_totqty)));
mostCurrent._lblsubbyr.setText(BA.ObjectToCharSequence("Total Harga : "+mostCurrent.numberFormat.Format(_totharga)));
// An index past the last page, or any index when there are no pages, falls back to the first page.
if ((_currentpage+1)>_pagecount) { 
_currentpage = (int) (0);
 };
if ((_pagecount==1) || (_pagecount==0)) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
// With 3 pages, index 0 enables only Next, index 2 enables only Prev, and index 1 enables both;
// one page or none disables both.
if ((_currentpage+1)==1) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if((_currentpage+1)==_pagecount) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
if (_pagecount==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
// The page shown is one-based: index 2 of 3 pages reads "Hal 3 / 3".
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString(_currentpage+1)+" / "+BA.NumberToString(_pagecount)));
 };
return "";
}
/**
 * Only the Filter item is handled; clicks on any other id are ignored.
 */
public static String  _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception{
if (_item.getId()==_menu_item_filter) { 
_showfilterdialog();
 };
return "";
}
/**
 * Returns true and raises activity_createmenu with the menu wrapped when such a handler exists;
 * otherwise returns false.
 */
public boolean _onCreateOptionsMenu(android.view.Menu menu) {
	if (processBA.subExists("activity_createmenu")) {
		ACMenuWrapper m = new ACMenuWrapper(menu);							
		processBA.raiseEvent2(null, true, "activity_createmenu", false, m);
		return true;
	}
	else {
		return false;
	}
}
/**
 * Null until the first key event checks subExists; after that the cached answer is reused for the
 * life of the instance.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
}
