/*
 * Shows one level of a sub menu. activity_create fills a two-line list with the entries whose
 * parent equals the static _parentmenu. A tap on a row does one of three things: it opens the
 * target screen directly, it descends into atvmenusub2 with a new parent key, or it first asks
 * cuserutils for access and opens the screen only when _ut_requestaccess receives an accepted
 * answer. The Android lifecycle methods forward into the BA event runtime: onCreate waits for the
 * first layout pass, then afterFirstLayout runs the globals sub, activity_create and
 * activity_resume in that order. The static mostCurrent and processBA are shared by every instance
 * and by the static event subs, which act through mostCurrent.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Each instance is one screen. Static fields hold state that outlives instances, and the static
 * underscore methods are the subs that processBA.loadHtSubs registers from this class and raises
 * by name.
 */
public class atvmenusub extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static subs and the delayed
	 * runnables dereference it, so they must run while an instance is current.
	 */
	public static atvmenusub mostCurrent;
	/**
	 * Reset to false in each onCreate and set true once WaitForLayout has seen a nonzero width,
	 * which stops further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process; afterFirstLayout passes it to the
	 * create event and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate and reused by later instances; every event raise and hook goes
	 * through it.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Filled lazily by addMenuItem. It stays null when no item is added, and then
	 * onCreateOptionsMenu returns false.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance paused without finishing, so that the next onCreate can finish it;
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Key of the menu whose children are listed. Callers set it before this activity starts,
 * activity_create reads it for the title and the row filter, and _process_globals resets it to
 * empty.
 */
public static String _parentmenu = "";
public static String _previousmenu = "";
/**
 * Set by _globals and passed together with a transaction number in ResumableSub_AECloseOK.
 */
public static String _tablename = "";
/**
 * Key of the last tapped row; _ut_requestaccess reads it later to know which screen to open once
 * access is granted.
 */
public static String _selectedkey = "";
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstmenu = null;
public de.amberhome.objects.appcompat.AppCompatBase appCompatBase = null;
public de.amberhome.objects.appcompat.ACActionBar actionBar = null;
public com.lorlaro.ipos5p.caccutils accountUtils = null;
/**
 * These module references, unlike accountUtils above, are not assigned anywhere in this class; the
 * code below reaches other activities and modules through them.
 */
public com.lorlaro.ipos5p.main mainModule = null;
public com.lorlaro.ipos5p.mappconfig appConfig = null;
public com.lorlaro.ipos5p.atvmenu menuActivity = null;
public com.lorlaro.ipos5p.atvlogin loginActivity = null;
public com.lorlaro.ipos5p.mdbutils dbUtils = null;
public com.lorlaro.ipos5p.mmenusub menuSubModule = null;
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
public com.lorlaro.ipos5p.atvmasteritem itemMasterActivity = null;
public com.lorlaro.ipos5p.atvmenusub2 menuSub2Activity = null;
public com.lorlaro.ipos5p.atvbelipesananae beliPesananAeActivity = null;
public com.lorlaro.ipos5p.httputils2service httpsService = null;
public com.lorlaro.ipos5p.atvjualpesanan jualPesananActivity = null;
public com.lorlaro.ipos5p.atvakundataperkiraansub akunDataPerkiraanSubActivity = null;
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
public com.lorlaro.ipos5p.maccutils accUtils = null;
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
public com.lorlaro.ipos5p.atvmastersales masterSalesActivity = null;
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

/**
 * Looks up the main class of the running package by reflection and calls its static
 * initializeProcessGlobals. Any failure, such as a missing class or method, is rethrown unchecked,
 * which stops the activity's creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e); 
    }
}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marked current before anything else, so the layout runnable and later callbacks act on
        // this instance.
        mostCurrent = this;
		// The first instance in the process builds the shared processBA, registers this class's
		// subs and records the device density once for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmenusub");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvmenusub).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout has run activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
 // Drops the link to the old activity-level BA; afterFirstLayout installs a new one.
 processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Layout-dependent setup is deferred. The WaitForLayout runnable is posted here only when
        // startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root layout has a width, then pins the layout
	 * params to the measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops polling when setup is already done or when no instance is current, for example
			// after onPause set mostCurrent to null.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet, so the runnable reposts itself
			// and checks again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so they hold fixed
			// pixel sizes from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and the activity wrapper, then raises globals, activity_create
	 * and activity_resume in that order. An instance that is no longer current does nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmenusub");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the static view id counter before this activity creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create request goes out as an event carrying both BAs, the wrapper and
        // the density, and the wrapper is then reinitialized. SHELL is raised only on the first
        // create.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvmenusub", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run first, then the globals sub, which creates the toolbar and list
        // wrappers that activity_create uses.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvmenusub) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this one skips the resume
		// step.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvmenusub) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu by reflection on API 11 and up, so it reflects items added
        // during activity_create. Errors are only printed.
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
            // The home button is enabled only when an activity_actionbarhomeclick sub exists; this
            // class has one, and it finishes the activity.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that handles the menu ends the method early with true.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			android.view.MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Passing 1, Android's show-if-room flag, to setShowAsAction puts items marked
                    // addToBar on the action bar; the call goes through reflection on API 11 and
                    // up.
                    if (bi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The listener raises the lower-cased event name plus _click, so an item with event
			// name Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The toolbar's up arrow arrives as android.R.id.home and becomes activity_actionbarhomeclick,
    // which finishes this screen.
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
    // Always returns true, so the menu is shown whatever the hook does.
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
       // Raised only when the sub exists, and it passes the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Holds the event name prefix. Each click raises that name plus _click from the UI thread,
	 * with the item title as sender, and consumes the click.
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
     * Used as the callback target handed to other screens and as the module handle in initialize
     * calls.
     */
    public static Class<?> getObject() {
		return atvmenusub.class;
	}
    /**
     * Cached subExists answers: null until the first key event, then fixed for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Order of handling: the hook first, then activity_keypress if it exists, otherwise the
        // default handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, Back is consumed at once and handled on a later handler turn. The
			// sub's answer then only decides whether finish runs.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled now. A true answer consumes the key, and false passes it
				// on to the default handler.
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
		 * A null or true result from activity_keypress consumes the key. A false result finishes
		 * the activity when the key is Back and returns false for any other key.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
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
			// As with key presses, a null or true answer from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // There is nothing to pause before afterFirstLayout has created the wrapper, or when
        // another instance is current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvmenusub) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that pending layout polling and resume messages stop acting on this instance.
        mostCurrent = null;
        // An instance paused without finishing is remembered, so that a new instance's onCreate
        // can finish it.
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
        	// The resume event is posted rather than raised here, so it runs after onResume
        	// returns; ResumeMessage keeps only a weak link to this instance.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later, and only if the instance it was made for is still current; a
     * pause or a newer instance in between cancels it.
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
	        BA.LogInfo("** Activity (atvmenusub) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The BA runtime gets the full result, while the hook receives only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Runs the globals sub synchronously; afterFirstLayout calls it just before activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Grant code 0 is Android's PERMISSION_GRANTED. One activity_permissionresult event is
        // raised per permission, in array order, with the permission name and a granted flag.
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
 * Empty sub named complete; ResumableSub_AECloseOK waits on the same event name through WaitFor.
 */
public static void  _complete(int _result) throws Exception{
}
/**
 * Finishes the current instance; the up arrow reaches it through onOptionsItemSelected.
 */
public static String _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the layout and configures the toolbar with a title taken from _parentmenu. It then fills
 * the list with that menu's children and sets the row geometry.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
com.lorlaro.ipos5p.mmenusub._tsubmenu _tsub = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
com.cydatix.LvOnScroll _lv = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _selecteddrawable = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _defaultdrawable = null;
mostCurrent._activity.LoadLayout("atvmenusub",mostCurrent.activityBA);
// accountUtils was created by _globals, which runs before this sub; here it is initialized with
// this class as its module.
mostCurrent.accountUtils._initialize(processBA,getObject(),"AccCfg");
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent.dimensionModule._initialize(mostCurrent.activityBA);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// The title comes from menuSubModule for the current parent key.
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(mostCurrent.menuSubModule._getmenutitle(mostCurrent.activityBA,_parentmenu)));
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
// Scroll handler for the menu list with the pressed and normal item backgrounds
_lv = new com.cydatix.LvOnScroll();
_selecteddrawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_defaultdrawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Pressed rows get the color RGB 211, 237, 255 and normal rows stay transparent; both drawables
// have a corner radius of 0.
_selecteddrawable.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (211),(int) (237),(int) (255)),(int) (0));
_defaultdrawable.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0));
// Events from the scroll helper use the ListView1 prefix.
_lv.Initialize(processBA,(anywheresoftware.b4a.objects.ListViewWrapper.SimpleListView)(mostCurrent._lstmenu.getObject()),"ListView1",(android.graphics.drawable.Drawable)(_selecteddrawable.getObject()),(android.graphics.drawable.Drawable)(_defaultdrawable.getObject()));
// The shared item table is rebuilt before filtering.
mostCurrent.menuSubModule._initmenuitems(mostCurrent.activityBA);
// Lists only the sub menus that belong to the current parent menu
{
final int step71 = 1;
// The limit is the size minus 1, so an empty table gives -1 and the loop body never runs; with 5
// items, i runs from 0 to 4.
final int limit71 = (int) (mostCurrent.menuSubModule._menuitems.getSize()-1);
for (int i = (int) (0); (step71 > 0 && i <= limit71) || (step71 < 0 && i >= limit71); i = ((int)(0 + i + step71))) {
_tsub = new com.lorlaro.ipos5p.mmenusub._tsubmenu() ;
_tsub.Initialize();
// The fresh _tsub object is replaced by the stored entry, so the row data comes from the table.
_tsub = (com.lorlaro.ipos5p.mmenusub._tsubmenu)(mostCurrent.menuSubModule._menuitems.Get(i));
// Only children of _parentmenu become rows. Each row's tag is menu_id, which _lstmenu_itemclick
// receives back as its key.
if ((_tsub.parent).equals(_parentmenu)) {
mostCurrent._lstmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_tsub.menuname),BA.ObjectToCharSequence(_tsub.menudesc),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tsub.image).getObject()),(Object)(_tsub.menu_id));
 };
 }
};
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
// This is the label of the plain two-line layout, not of the bitmap layout used for these rows.
_lb = mostCurrent._lstmenu.getTwoLinesLayout().Label;
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// Row geometry in dips: 70 for the row height, 50 for the square image, and 10 from the left edge.
mostCurrent._lstmenu.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._lstmenu.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lstmenu.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Centers the image vertically: (70 - 50) / 2 = 10 dip from the row top, at any density.
mostCurrent._lstmenu.getTwoLinesAndBitmap().ImageView.setTop((int) (((mostCurrent._lstmenu.getTwoLinesAndBitmap().getItemHeight()/(double)2)-mostCurrent._lstmenu.getTwoLinesAndBitmap().ImageView.getHeight()/(double)2)));
mostCurrent._lstmenu.getTwoLinesAndBitmap().ImageView.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._lstmenu.getTwoLinesAndBitmap().Label.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_menu));
mostCurrent._lstmenu.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// Text starts at 70 dip, to the right of the image, which spans 10 to 60 dip.
mostCurrent._lstmenu.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._lstmenu.getTwoLinesAndBitmap().Label.setTextSize((float) (16));
mostCurrent._lstmenu.getTwoLinesAndBitmap().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._lstmenu.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_menu2));
// Places the title just above the row middle and the second line just below it. At density 1, with
// a 70 px row and a 30 px label, the title top is 35 - 30 - 1 = 4 and the second line's top is 4 +
// 30 + 1 = 35.
mostCurrent._lstmenu.getTwoLinesAndBitmap().Label.setTop((int) ((mostCurrent._lstmenu.getTwoLinesAndBitmap().getItemHeight()/(double)2)-mostCurrent._lstmenu.getTwoLinesAndBitmap().Label.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
mostCurrent._lstmenu.getTwoLinesAndBitmap().SecondLabel.setTop((int) (mostCurrent._lstmenu.getTwoLinesAndBitmap().Label.getTop()+mostCurrent._lstmenu.getTwoLinesAndBitmap().Label.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
return "";
}
/**
 * Clears the menu passed in by _onCreateOptionsMenu, so this screen shows no option items.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
_menu.Clear();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Starts the resumable sub with no parent object. It runs until its first wait, then control
 * returns to the caller.
 */
public static void  _aecloseok(String _notrans) throws Exception{
ResumableSub_AECloseOK rsub = new ResumableSub_AECloseOK(null,_notrans);
rsub.resume(processBA, null);
}
// Sends the close request for a non-empty transaction number and waits for its completion
public static class ResumableSub_AECloseOK extends BA.ResumableSub {
public ResumableSub_AECloseOK(com.lorlaro.ipos5p.atvmenusub parent,String _notrans) {
this.parent = parent;
this._notrans = _notrans;
}
com.lorlaro.ipos5p.atvmenusub parent;
String _notrans;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// A blank number or one of only spaces trims to empty and skips the request.
if ((_notrans.trim()).equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Calls setModulTerbuka with the number, _tablename and False. WaitFor then suspends this object
// until the complete event resumes it in state 5.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, mostCurrent.accountUtils.setModulTerbuka(_notrans,_tablename,anywheresoftware.b4a.keywords.Common.False));
this.state = 5;
return;
case 5:
this.state = 4;
// The first result value must be an Integer for this cast to succeed.
_result = (Integer) result[0];
;
if (true) break;

case 4:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Run by initializeGlobals before activity_create. It creates fresh wrappers for each instance,
 * clears _selectedkey and sets _tablename.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._lstmenu = new anywheresoftware.b4a.objects.ListViewWrapper();
_selectedkey = "";
mostCurrent.appCompatBase = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent.actionBar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent.accountUtils = new com.lorlaro.ipos5p.caccutils();
_tablename = "tbl_ikhd";
return "";
}
/**
 * Remembers the key, then either asks for access, with the answer arriving in _ut_requestaccess,
 * or opens the target directly.
 */
public static String  _lstmenu_itemclick(int _position,Object _value) throws Exception{
com.lorlaro.ipos5p.cuserutils _ut = null;
String _key = "";
_ut = new com.lorlaro.ipos5p.cuserutils();
_key = BA.ObjectToString(_value);
_selectedkey = _key;
// The ut event prefix routes the access answer to _ut_requestaccess.
_ut._initialize(processBA,"ut",getObject());
// The key is matched to its index in the list. A key that is not in the list matches no case, and
// nothing happens.
switch (BA.switchObjectToInt(_key,"mItem","mKartuStok","mPelanggan","mSupplier","mSales","mJenis","mSatuan","mMerek","mPesanBeli","mStokOpname","mBeli","mReturBeli","mBayarHutang","mPesanJual","mJual","mKasir","mDaftarKasir","mReturJual","mBayarPiutang","mKasTransfer","mKasKeluar","mKasMasuk","mDaftarPerkiraan","mJurnal","mLapBeli","mLapJual","mLapHutang","mLapBayarHutang","mLapPiutang","mLapKeuangan","mMobPrinter","mNotification","mAbout")) {
case 0: {
_ut.requestAccess("mItem","Open");
 break; }
// Kartu stok opens without an access request.
case 1: {
_openmenuitem(_key);
 break; }
case 2: {
_ut.requestAccess(_key,"Open");
 break; }
case 3: {
_ut.requestAccess(_key,"Open");
 break; }
case 4: {
_ut.requestAccess(_key,"Open");
 break; }
case 5: {
_ut.requestAccess(_key,"Open");
 break; }
case 6: {
_ut.requestAccess(_key,"Open");
 break; }
case 7: {
_ut.requestAccess(_key,"Open");
 break; }
case 8: {
_ut.requestAccess(_key,"Open");
 break; }
case 9: {
_ut.requestAccess(_key,"Open");
 break; }
case 10: {
_ut.requestAccess(_key,"Open");
 break; }
case 11: {
_ut.requestAccess(_key,"Open");
 break; }
case 12: {
_ut.requestAccess(_key,"Open");
 break; }
case 13: {
_ut.requestAccess(_key,"Open");
 break; }
case 14: {
_ut.requestAccess(_key,"Open");
 break; }
case 15: {
_ut.requestAccess(_key,"Open");
 break; }
case 16: {
_ut.requestAccess(_key,"Open");
 break; }
case 17: {
_ut.requestAccess(_key,"Open");
 break; }
case 18: {
_ut.requestAccess(_key,"Open");
 break; }
case 19: {
_ut.requestAccess(_key,"Open");
 break; }
case 20: {
_ut.requestAccess(_key,"Open");
 break; }
case 21: {
_ut.requestAccess(_key,"Open");
 break; }
case 22: {
_ut.requestAccess(_key,"Open");
 break; }
case 23: {
_ut.requestAccess(_key,"Open");
 break; }
// The report groups descend one level: atvmenusub2 receives a parent key and lists that group's
// children.
case 24: {
mostCurrent.menuSub2Activity._parentmenu = "m_laporan_subbeli";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.menuSub2Activity.getObject());
 break; }
case 25: {
mostCurrent.menuSub2Activity._parentmenu = "m_laporan_subjual";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.menuSub2Activity.getObject());
 break; }
case 26: {
mostCurrent.menuSub2Activity._parentmenu = "m_laporan_subhutang";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.menuSub2Activity.getObject());
 break; }
case 27: {
// This case asks for access under mLapHT006 instead of its own key. When access is granted,
// _ut_requestaccess opens _selectedkey, mLapBayarHutang, which _openmenuitem maps to
// lapHutangBayarActivity.
_ut.requestAccess("mLapHT006","Open");
 break; }
case 28: {
mostCurrent.menuSub2Activity._parentmenu = "m_laporan_subpiutang";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.menuSub2Activity.getObject());
 break; }
case 29: {
mostCurrent.menuSub2Activity._parentmenu = "m_laporan_subkeuangan";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.menuSub2Activity.getObject());
 break; }
case 30: {
// The printer, notification and about screens open without an access check.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.mobilePrinterActivity.getObject());
 break; }
case 31: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.notificationActivity.getObject());
 break; }
case 32: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.infoAboutActivity.getObject());
 break; }
}
;
return "";
}
/**
 * Resets both static menu keys to empty.
 */
public static String  _process_globals() throws Exception{
_parentmenu = "";
_previousmenu = "";
return "";
}
/**
 * Maps the same 33 keys, in the same order as _lstmenu_itemclick, to screens. Many cases first set
 * the target's static title, search flags and callback target to this class.
 */
public static String  _openmenuitem(String _key) throws Exception{
switch (BA.switchObjectToInt(_key,"mItem","mKartuStok","mPelanggan","mSupplier","mSales","mJenis","mSatuan","mMerek","mPesanBeli","mStokOpname","mBeli","mReturBeli","mBayarHutang","mPesanJual","mJual","mKasir","mDaftarKasir","mReturJual","mBayarPiutang","mKasTransfer","mKasKeluar","mKasMasuk","mDaftarPerkiraan","mJurnal","mLapBeli","mLapJual","mLapHutang","mLapBayarHutang","mLapPiutang","mLapKeuangan","mMobPrinter","mNotification","mAbout")) {
case 0: {
// The target's static fields are set before StartActivity, so they are in place when the target
// starts.
mostCurrent.itemMasterActivity._title_activity = "Master Data";
mostCurrent.itemMasterActivity._search_modul = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.itemMasterActivity._callbacktarget = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.itemMasterActivity.getObject());
 break; }
case 1: {
mostCurrent.lapItemKartuStokActivity._title_activity = "Kartu Stok";
mostCurrent.lapItemKartuStokActivity._search_modul = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.lapItemKartuStokActivity._callbacktarget = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.lapItemKartuStokActivity.getObject());
 break; }
case 2: {
mostCurrent.masterPelangganActivity._title_activity = "Master Pelanggan";
mostCurrent.masterPelangganActivity._search_modul = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.masterPelangganActivity._callbacktarget = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.masterPelangganActivity.getObject());
 break; }
case 3: {
mostCurrent.masterSupplierActivity._title_activity = "Master Supplier";
mostCurrent.masterSupplierActivity._search_modul = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.masterSupplierActivity._callbacktarget = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.masterSupplierActivity.getObject());
 break; }
case 4: {
mostCurrent.masterSalesActivity._title_activity = "Master Sales";
mostCurrent.masterSalesActivity._search_modul = anywheresoftware.b4a.keywords.Common.False;
// This screen receives this class through _resulttarget instead of _callbacktarget.
mostCurrent.masterSalesActivity._resulttarget = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.masterSalesActivity.getObject());
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.masterJenisActivity.getObject());
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.masterSatuanActivity.getObject());
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.masterMerekActivity.getObject());
 break; }
case 8: {
mostCurrent.beliPesananActivity._title_activity = "Pesanan Beli";
mostCurrent.beliPesananActivity._search_modul = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.beliPesananActivity._search_order = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.beliPesananActivity._callbacktarget = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.beliPesananActivity.getObject());
 break; }
case 9: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.opnameItemActivity.getObject());
 break; }
case 10: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.beliActivity.getObject());
 break; }
case 11: {
// Retur beli opens with _enabled_aed off.
mostCurrent.beliReturActivity._enabled_aed = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.beliReturActivity.getObject());
 break; }
case 12: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.bayarHutangActivity.getObject());
 break; }
case 13: {
mostCurrent.jualPesananActivity._title_activity = "Pesanan Jual";
mostCurrent.jualPesananActivity._search_modul = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.jualPesananActivity._search_order = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.jualPesananActivity._callbacktarget = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.jualPesananActivity.getObject());
 break; }
case 14: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.jualActivity.getObject());
 break; }
case 15: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.kasirAeActivity.getObject());
mostCurrent.kasirAeActivity._formmode = mostCurrent.mutils._mode_simpan_tambah;
 break; }
case 16: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.kasirActivity.getObject());
 break; }
case 17: {
mostCurrent.jualReturActivity._enabled_aed = anywheresoftware.b4a.keywords.Common.False;
// Retur jual opens with _enabled_aed off and search mode on.
mostCurrent.jualReturActivity._search_modul = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.jualReturActivity.getObject());
 break; }
case 18: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.byrPiutangActivity.getObject());
 break; }
case 19: {
mostCurrent.akunKasTransferActivity._title_activity = "Kas Transfer";
mostCurrent.akunKasTransferActivity._search_modul = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.akunKasTransferActivity._callbacktarget = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.akunKasTransferActivity.getObject());
 break; }
case 20: {
mostCurrent.akunKasKeluarActivity._title_activity = "Kas Keluar";
mostCurrent.akunKasKeluarActivity._search_modul = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.akunKasKeluarActivity.callbackTarget = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.akunKasKeluarActivity.getObject());
 break; }
case 21: {
mostCurrent.akunKasMasukActivity._title_activity = "Kas Masuk";
mostCurrent.akunKasMasukActivity._search_modul = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.akunKasMasukActivity._callbackmodule = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.akunKasMasukActivity.getObject());
 break; }
case 22: {
mostCurrent.akunDataPerkiraanActivity._title_activity = "Data Perkiraan";
mostCurrent.akunDataPerkiraanActivity._search_modul = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.akunDataPerkiraanActivity._search_master = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.akunDataPerkiraanActivity.resultTarget = getObject();
// Data perkiraan also hides its check boxes and clears its group filter.
mostCurrent.akunDataPerkiraanActivity.hideCheckBox = anywheresoftware.b4a.keywords.Common.True;
mostCurrent.akunDataPerkiraanActivity._search_posisi = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.akunDataPerkiraanActivity.kelompokFilter = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.akunDataPerkiraanActivity.getObject());
 break; }
case 23: {
mostCurrent.akunDaftarJurnalActivity._title_activity = "Daftar Jurnal";
mostCurrent.akunDaftarJurnalActivity._search_modul = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.akunDaftarJurnalActivity._search_master = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.akunDaftarJurnalActivity._callbacktarget = getObject();
mostCurrent.akunDaftarJurnalActivity._hidecheckbox = anywheresoftware.b4a.keywords.Common.True;
mostCurrent.akunDaftarJurnalActivity._search_posisi = anywheresoftware.b4a.keywords.Common.False;
mostCurrent.akunDaftarJurnalActivity._groupfilter = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.akunDaftarJurnalActivity.getObject());
 break; }
case 24: {
// The report groups repeat the descent done in _lstmenu_itemclick.
mostCurrent.menuSub2Activity._parentmenu = "m_laporan_subbeli";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.menuSub2Activity.getObject());
 break; }
case 25: {
mostCurrent.menuSub2Activity._parentmenu = "m_laporan_subjual";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.menuSub2Activity.getObject());
 break; }
case 26: {
mostCurrent.menuSub2Activity._parentmenu = "m_laporan_subhutang";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.menuSub2Activity.getObject());
 break; }
case 27: {
// Reached for mLapBayarHutang after access under mLapHT006 is granted.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.lapHutangBayarActivity.getObject());
 break; }
case 28: {
mostCurrent.menuSub2Activity._parentmenu = "m_laporan_subpiutang";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.menuSub2Activity.getObject());
 break; }
case 29: {
mostCurrent.menuSub2Activity._parentmenu = "m_laporan_subkeuangan";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.menuSub2Activity.getObject());
 break; }
case 30: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.mobilePrinterActivity.getObject());
 break; }
case 31: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.notificationActivity.getObject());
 break; }
case 32: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent.infoAboutActivity.getObject());
 break; }
}
;
return "";
}
// Raised by cuserutils with the server's answer to an access request
public static String  _ut_requestaccess(com.lorlaro.ipos5p.cuserutils _ust) throws Exception{
String[] _menu_info = null;
String _srvresponse = "";
// Two slots, both starting empty, receive the parsed reply; the first is logged once parsing
// succeeds.
_menu_info = new String[(int) (2)];
java.util.Arrays.fill(_menu_info,"");
_srvresponse = _ust.serverResponse;
// The screen opens only when the reply passes _isvalidresponse and _parseaccessresponse returns
// true; otherwise nothing happens and no message is shown.
if (mostCurrent.mutils._isvalidresponse(mostCurrent.activityBA,_srvresponse)) { 
if (mostCurrent.mutils._parseaccessresponse(mostCurrent.activityBA,_srvresponse,_menu_info)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("28060944",_menu_info[(int) (0)],0);
// Uses the key stored at tap time, so a second tap before the answer arrives changes which screen
// opens.
_openmenuitem(_selectedkey);
}
}
;
return "";
}
/**
 * Raises activity_createmenu with the menu wrapped for the app-compat library, and returns true
 * only when that sub exists.
 */
public boolean _onCreateOptionsMenu(android.view.Menu menu) {
    if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new de.amberhome.objects.appcompat.ACMenuWrapper(menu));
        return true;
    }
    else
        return false;
}
}
