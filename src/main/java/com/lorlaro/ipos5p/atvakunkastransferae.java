/*
 * Runs the form for entering or editing one cash transfer between two accounts. onCreate installs
 * an empty layout, and WaitForLayout polls until that layout has a size, then runs
 * afterFirstLayout, which sets up the per-activity context, resets globals and raises
 * activity_create and activity_resume. _activity_create loads the form and fills defaults. In edit
 * mode it calls _readdata, whose reply reaches _netcom_jobdone and _loaddetails and fills the
 * fields. The two account buttons open a shared lookup activity, whose selection arrives in
 * _getresult. The save menu item calls _saverecord, which checks the fields, builds a header and
 * detail JSON payload, encrypts it by app type and sends it as a SaveItem job. State moves between
 * these static handlers through the static fields and through mostCurrent.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACEditTextWrapper;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The framework methods and the static underscore handlers share one process-wide set of static
 * fields. The static handlers reach the views only through mostCurrent, so they need a live
 * instance.
 */
public class atvakunkastransferae extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static handler below dereferences
	 * it to reach views and activityBA.
	 */
	public static atvakunkastransferae mostCurrent;
	/**
	 * Makes WaitForLayout finish its one-time setup only once. onCreate sets it back to false for
	 * each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the firsttime argument of activity_create, then cleared. Only the first creation
	 * in a process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process in onCreate from the application context. Later instances reuse it,
	 * so it outlives any single activity.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem. It stays null when no items were added, and
     * onCreateOptionsMenu then returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A weak reference to an instance that paused without finishing. The next onCreate finishes
     * that instance, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    
/**
 * Compared with mutils._mode_simpan_edit and mutils._mode_simpan_tambah. It selects whether create
 * loads a record and which payload _saverecord builds. _process_globals resets it to 0, and
 * _globals does not touch it.
 */
public static int _formmode = 0;
/**
 * Transaction number of the record being edited. _readdata sends it, an edit save sends it as
 * notransaksi_old, and _loaddetails overwrites it with the number the server returns.
 */
public static String _keynumber_old = "";
public static String _edit_dkelompok = "";
/**
 * Id of the save menu item. _globals sets it to 1, _activity_createmenu uses it and
 * _toolbar_menuitemclick compares against it.
 */
public static int _menu_jenis_save = 0;
/**
 * Fixed to "KASTR" by _globals and sent as the header's "tipe" field.
 */
public static String _tipekas = "";
/**
 * Source account code. _getresult sets it from the lookup, or _loaddetails sets it from the
 * server. _saverecord sends it as the header kodeacc.
 */
public static String _kodeakundari = "";
/**
 * Target account code. It is set the same way as the source code and sent as the detail row's
 * kodeacc.
 */
public static String _kodeakunke = "";
/**
 * The chosen date held as a tick count in string form. Readers turn it back into a number with
 * Double.parseDouble, so it must stay numeric. _setdefaults seeds it with the current time.
 */
public static String _dateticks = "";
/**
 * Server id of the detail row, read by _loaddetails. An edit save sends it back, while an add save
 * sends an empty id instead.
 */
public static String _iddetail = "";
public Common __c = null;
/**
 * View wrappers from here to _bttanggal are created fresh in _globals before the layouts are
 * loaded.
 */
public ACToolbarDarkWrapper _toolbar = null;
public ACActionBar actionBar = null;
public XmlLayoutBuilder xmlLayoutBuilder = null;
public ScrollViewWrapper _scrview = null;
public PanelWrapper _pnlform = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;
public ACEditTextWrapper _tnotransaksi = null;
public ACEditTextWrapper _ttanggal = null;
public ACEditTextWrapper _tketerangan = null;
public ACEditTextWrapper _takundari = null;
public ACEditTextWrapper _takunke = null;
public cimknumberedit _tjumlah = null;
public ButtonWrapper _btcariakke = null;
public ButtonWrapper _btcariakdari = null;
public ButtonWrapper _bttanggal = null;
public main _main = null;
public mappconfig _appconfig = null;
public atvmenu _atvmenu = null;
public atvlogin _atvlogin = null;
public mdbutils _dbutils = null;
public mmenusub _mmenusub = null;
public atvmenusub _atvmenusub = null;
public atvbeliae _atvbeliae = null;
public atvlapbeliharian _atvlapbeliharian = null;
public atvjualreturae _atvjualreturae = null;
public atvjual _atvjual = null;
public atvjualae _atvjualae = null;
public atvjualpesananae _atvjualpesananae = null;
public atvkasirae _atvkasirae = null;
public atvakunkaskeluar _atvakunkaskeluar = null;
public atvkasir _atvkasir = null;
public atvbelireturae _atvbelireturae = null;
public atvmasterpelangganae _atvmasterpelangganae = null;
public atvmasterpelanggan _atvmasterpelanggan = null;
public miposutils _miposutils = null;
public atvserverae _atvserverae = null;
public firebasemessaging _firebasemessaging = null;
public atvmasteritem _atvmasteritem = null;
public atvmenusub2 _atvmenusub2 = null;
public atvbelipesananae _atvbelipesananae = null;
public httputils2service _httputils2service = null;
public atvjualpesanan _atvjualpesanan = null;
public atvakundataperkiraansub _atvakundataperkiraansub = null;
public mutils _mutils = null;
public atvmasteritemretur _atvmasteritemretur = null;
public atvmobileprinter _atvmobileprinter = null;
public atvakunkasmasukae _atvakunkasmasukae = null;
public atvbeliretur _atvbeliretur = null;
public atvmastersatuan _atvmastersatuan = null;
public atvlapitemkartustok _atvlapitemkartustok = null;
public atvbayarhutangae _atvbayarhutangae = null;
public msecurity _msecurity = null;
public atvlapneraca _atvlapneraca = null;
public atvbeli _atvbeli = null;
public atvlapjualitemretur _atvlapjualitemretur = null;
public atvnotification _atvnotification = null;
public atvlapbukubesar _atvlapbukubesar = null;
public maccutils _maccutils = null;
public atvakundaftarjurnalae _atvakundaftarjurnalae = null;
public atvmasteritemae _atvmasteritemae = null;
public imagedownloader _imagedownloader = null;
public atvlaphutangjt _atvlaphutangjt = null;
public atvbelipesanan _atvbelipesanan = null;
public atvakundaftarjurnalsub _atvakundaftarjurnalsub = null;
public atvmastersupplierae _atvmastersupplierae = null;
public atvbayarhutang _atvbayarhutang = null;
public atvlaplabarugi _atvlaplabarugi = null;
public atvakundaftarjurnal _atvakundaftarjurnal = null;
public starter _starter = null;
public atvmastersalesae _atvmastersalesae = null;
public atvmastersupplier _atvmastersupplier = null;
public atvmastersales _atvmastersales = null;
public atvmastermerek _atvmastermerek = null;
public atvopnameitem _atvopnameitem = null;
public atvopnameitemae _atvopnameitemae = null;
public atvjualretur _atvjualretur = null;
public atvnotificationae _atvnotificationae = null;
public atvbyrpiutangae _atvbyrpiutangae = null;
public atvlaphutangbayar _atvlaphutangbayar = null;
public atvloginketoko _atvloginketoko = null;
public atvakundataperkiraan _atvakundataperkiraan = null;
public atvmasterjenisae _atvmasterjenisae = null;
public atvlapjualharianchart _atvlapjualharianchart = null;
public atvlaplabarugiperbulanchart _atvlaplabarugiperbulanchart = null;
public atvlappiutangedar _atvlappiutangedar = null;
public dateutils _dateutils = null;
public atvakunkastransfer _atvakunkastransfer = null;
public mdeviceinfo _mdeviceinfo = null;
public atvlaplabarugiytd _atvlaplabarugiytd = null;
public mdata _mdata = null;
public atvlaphutangedar _atvlaphutangedar = null;
public atvlapbeli _atvlapbeli = null;
public atvbyrpiutang _atvbyrpiutang = null;
public atvakunkasmasuk _atvakunkasmasuk = null;
public atvmastersatuanae _atvmastersatuanae = null;
public atvmasteritemreturbeli _atvmasteritemreturbeli = null;
public atvlapjualharian _atvlapjualharian = null;
public atvlapjual _atvlapjual = null;
public atvinfoabout _atvinfoabout = null;
public statemanager _statemanager = null;
public mdimension _mdimension = null;
public atvmastermerekae _atvmastermerekae = null;
public atvlapjualbulananchart _atvlapjualbulananchart = null;
public atvlaplabarugichart _atvlaplabarugichart = null;
public atvakundataperkiraanae _atvakundataperkiraanae = null;
public atvakunkaskeluarae _atvakunkaskeluarae = null;
public atvmasterjenis _atvmasterjenis = null;
public atvlappiutangjt _atvlappiutangjt = null;
public atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
		// The platform super call must run first. mostCurrent is then pointed at this instance
		// before any deferred work can look it up.
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first activity creation in the process builds processBA, loads its sub table
		// and records the screen density. Later creations keep that state.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvakunkastransferae");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later creation finishes an older instance that paused without finishing. The p !=
			// this check keeps a re-created instance from finishing itself.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvakunkastransferae).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has run. That method clears the
        // flag just before raising activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the link to the previous activity context. Nothing then uses a stale context
        // before afterFirstLayout attaches the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that WaitForLayout does its setup for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to StarterHelper. It is posted from here, 5 ms later, only when the call
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // An instance that was replaced before its first layout finished skips all setup.
        if (this != mostCurrent)
			return;
		// The per-activity context is bound to this layout, with processBA as its parent. A weak
		// reference to it is then published on the shared process object.
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvakunkastransferae");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before this activity's views are created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode raises SHELL once per process, then CREATE with the objects it needs, and
        // rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvakunkastransferae", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters here. main's process initializer runs first, then initializeGlobals raises
        // "globals", whose handler _globals creates the view wrappers that activity_create loads
        // layouts into.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvakunkastransferae) Create, isFirst = " + isFirst + " **");
        // Passes isFirst as the firsttime flag, then clears it so later creations in this process
        // get false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent can change while the create handler runs, for example when onPause clears
		// it. Resume is raised only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvakunkastransferae) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Forces the options menu to be rebuilt after create has run. The call goes through
        // reflection, and any failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
				
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are kept in the order they are added, and onCreateOptionsMenu later adds them to
		// the menu in that order.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button through reflection, but only when an
            // activity_actionbarhomeclick handler exists. Errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation, and the collected items are then not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems != null) {
			for (final B4AMenuItem bmi : menuItems) {
				// Each collected item gets its title, its icon when it has a drawable, and a click
				// listener whose event name is lowercased with BA.cul.
				MenuItem mi = menu.add(bmi.title);
				if (bmi.drawable != null)
					mi.setIcon(bmi.drawable);
                if (Build.VERSION.SDK_INT >= 11) {
					try {
                        if (bmi.addToBar) {
						// The value 1 is the platform's show-as-action-if-room flag. It is applied
						// only to items marked addToBar, on API 11 and later.
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
                }
				mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			}
            return true;
		}
		// With no collected items this returns false, so this method adds no menu.
		return false;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // 16908332 is the platform's android.R.id.home, the action bar home/up item. It is passed on
    // as activity_actionbarhomeclick.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Runs the hook but always returns true, so the menu is shown.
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
       // Focus changes are passed on only when an activity_windowfocuschanged handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The item title goes along with the event, and the event name is the stored name plus
			// "_click". The click is always reported as consumed.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this activity's class. It is used as the lookup callback target, as the job target,
     * and as the target of StartActivity-style calls.
     */
    public static Class<?> getObject() {
		return atvakunkastransferae.class;
	}
    /**
     * Cached answer to whether activity_keypress exists. It is null until the first key-down, then
     * fixed for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook returning true consumes the key before any handler is looked up.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {	
			// On API 18 and later, back is handled after a post to the handler and is always
			// reported as consumed. Other keys are handled at once and fall through to super when
			// not consumed.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true reply from activity_keypress consumes the key. A false reply for back
		 * finishes the activity, and any other key returns false so the platform handles it.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Cached the same way as onKeySubExist. A null or true reply from activity_keyup consumes
		// the key.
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
		// Stores the new intent so that later getIntent calls return it instead of the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout ran (no _activity yet), or a pause of an instance
        // already replaced, does nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvakunkastransferae) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The finishing state is passed as the userclosed flag of activity_pause.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending ResumeMessage and WaitForLayout runs from acting on
        // this instance.
        mostCurrent = null;
        // Only an instance paused without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference whichever instance is being destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again. After a first start, activityBA is still null and resume is
        // raised by afterFirstLayout instead of from here.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { 
			// A later resume is raised after a post to the handler, through ResumeMessage.
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
	/**
	 * Holds the activity only weakly. The posted message is dropped if that instance is gone or
	 * another one has become current.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		@Override
		public void run() {
			atvakunkastransferae mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvakunkastransferae) Resume **");
		    // Checked again after the paused flag is cleared, before activity_resume is raised.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result is first given to processBA. The hook then receives only the request and
		// result codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which matches _globals below.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one event per permission. A grant result of 0 is the platform's
        // PERMISSION_GRANTED, so it is passed on as true.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static void initializeProcessGlobals() {
             try {
                // Finds main by the package name and runs its initializeProcessGlobals through
                // reflection. Any failure is rethrown unchecked, which stops the activity setup.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }    
        }
public static String  _activity_actionbarhomeclick() throws Exception{
// The home/up button closes the form without saving.
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The outer layout, which holds the toolbar and scroll view, must be loaded before the toolbar can
// become the action bar. The form layout is loaded into the scroll panel afterwards.
mostCurrent._activity.LoadLayout("atvae",mostCurrent.activityBA);
mostCurrent._activity.setColor(Colors.White);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Kas Transfer"));
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(true);
mostCurrent._toolbar.InitMenuListener();
// the form layout goes into the scroll view panel, which is made half again as tall as the form
mostCurrent._scrview.getPanel().LoadLayout("atvakunkastransferae",mostCurrent.activityBA);
// For example, a 800 px form gives 800 + 800 / 2.0 = 1200, cast to an int panel height.
mostCurrent._scrview.getPanel().setHeight((int) (mostCurrent._pnlform.getHeight()+mostCurrent._pnlform.getHeight()/(double)2));
mutils._setbuttonimages(mostCurrent.activityBA,mostCurrent._btcariakdari,"search_c_ora","search_c_ora");
mutils._setbuttonimages(mostCurrent.activityBA,mostCurrent._btcariakke,"search_c_ora","search_c_ora");
mutils._setbuttonimages(mostCurrent.activityBA,mostCurrent._bttanggal,"calendar_c_pur","calendar_c_pur");
// Defaults are filled first. In edit mode _readdata then sends the request, and the reply later
// overwrites these fields through _loaddetails.
_setdefaults();
if (_formmode == mutils._mode_simpan_edit) { 
_readdata();
 };
return "";
}
public static String  _activity_createmenu(ACMenuWrapper _menu) throws Exception{
ACMenuItemWrapper _menu_save = null;
// The menu is cleared before the single save item is added, so rebuilding it does not duplicate
// the item.
_menu.Clear();
_menu_save = new ACMenuItemWrapper();
// Adds the item with id _menu_jenis_save, order 5, the save_w drawable as its icon, and always
// shown in the bar.
_menu_save = _menu.Add2(_menu_jenis_save,(int) (5),BA.ObjectToCharSequence("Simpan"),mostCurrent.xmlLayoutBuilder.GetDrawable("save_w"));
_menu_save.setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btcariakdari_click() throws Exception{
// Static fields of the lookup activity are set before it starts. callbackTarget names this class
// so that the selection can be returned here.
atvakundataperkiraansub._title_activity = "Pilih Kode Akun...";
atvakundataperkiraansub._search_modul = true;
atvakundataperkiraansub.callbackTarget = getObject();
// Only the source button clears _header_only. The target button leaves it at whatever an earlier
// caller set.
atvakundataperkiraansub._header_only = false;
atvakundataperkiraansub._kas_only = true;
atvakundataperkiraansub._search_tipedp = "Header";
atvakundataperkiraansub.groupName = "1";
Common.StartActivity(processBA,atvakundataperkiraansub.getObject());
return "";
}
public static String  _btcariakke_click() throws Exception{
atvakundataperkiraansub._title_activity = "Pilih Kode Akun...";
atvakundataperkiraansub._search_modul = true;
atvakundataperkiraansub.callbackTarget = getObject();
atvakundataperkiraansub._kas_only = true;
// Differs from the source search in the search type it sends, and _getresult tells the two replies
// apart by key.
atvakundataperkiraansub._search_tipedp = "HTransfer";
atvakundataperkiraansub.groupName = "1";
Common.StartActivity(processBA,atvakundataperkiraansub.getObject());
return "";
}
public static String  _bttanggal_click() throws Exception{
InputDialog.DateDialog _dd = null;
String _s = "";
_dd = new InputDialog.DateDialog();
// The dialog starts at today's year, month and day.
_dd.setYear(DateTime.GetYear(DateTime.getNow()));
_dd.setMonth(DateTime.GetMonth(DateTime.getNow()));
_dd.setDayOfMonth(DateTime.GetDayOfMonth(DateTime.getNow()));
// The dialog shows until the user closes it. Only the positive button updates the field, and
// Cancel keeps the previous date and ticks.
if (_dd.Show("Set the required date","Date Selection".toUpperCase(),"Ok","Cancel","",mostCurrent.activityBA,(Bitmap)(Common.Null))==Common.DialogResponse.POSITIVE) { 
// Sets the DateTime date format before formatting the picked date for display.
DateTime.setDateFormat("dd/MM/yyyy");
_s = DateTime.Date(_dd.getDateTicks());
mostCurrent._ttanggal.setText(BA.ObjectToCharSequence(_s));
// The picked ticks are kept as well, so the save uses the exact chosen date rather than reparsing
// the text.
_dateticks = BA.NumberToString(_dd.getDateTicks());
 };
return "";
}
public static String  _setdefaults() throws Exception{
// "Auto" fills the transaction number field for a new record. _loaddetails replaces it with the
// real number in edit mode.
mostCurrent._tnotransaksi.setText(BA.ObjectToCharSequence("Auto"));
mostCurrent._tjumlah.setValue((double) (0));
// Seeds the ticks with the current time. This way _saverecord and the date text never parse an
// empty value once defaults have run.
_dateticks = BA.NumberToString(DateTime.getNow());
mostCurrent._ttanggal.setText(BA.ObjectToCharSequence(mutils._formatdate(mostCurrent.activityBA,(long) (Double.parseDouble(_dateticks)))));
return "";
}
public static String  _getresult(String _kas,Object _value) throws Exception{
miposutils._tdataakundp _p = null;
// Selects the field by result key. "sc_kodeakundp" fills the source account and "sc_kodeakundpke"
// fills the target account, and any other key is ignored.
if ((_kas).equals("sc_kodeakundp")) { 
_p = (miposutils._tdataakundp)(_value);
// Shows the code in brackets before the name. For example, code 1101 with name Kas displays as
// "[1101] Kas", while only 1101 is stored for saving.
mostCurrent._takundari.setText(BA.ObjectToCharSequence("["+_p.kodeperkiraan+"] "+_p.namaperkiraan));
_kodeakundari = _p.kodeperkiraan;
 }else 
{ if ((_kas).equals("sc_kodeakundpke")) { 
_p = (miposutils._tdataakundp)(_value);
mostCurrent._takunke.setText(BA.ObjectToCharSequence("["+_p.kodeperkiraan+"] "+_p.namaperkiraan));
_kodeakunke = _p.kodeperkiraan;
 }};
return "";
}
/**
 * Resets per-activity state on each creation. _formmode and _keynumber_old survive because only
 * _process_globals sets them.
 */
public static String  _globals() throws Exception{
_menu_jenis_save = (int) (1);
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent.actionBar = new ACActionBar();
mostCurrent.xmlLayoutBuilder = new XmlLayoutBuilder();
mostCurrent._scrview = new ScrollViewWrapper();
mostCurrent._pnlform = new PanelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
// Chosen account codes, date ticks and detail id are cleared, so a new instance starts with
// nothing selected until defaults or loaded data fill them.
_tipekas = "KASTR";
_kodeakundari = "";
_kodeakunke = "";
_dateticks = "";
_iddetail = "";
mostCurrent._tnotransaksi = new ACEditTextWrapper();
mostCurrent._ttanggal = new ACEditTextWrapper();
mostCurrent._tketerangan = new ACEditTextWrapper();
mostCurrent._takundari = new ACEditTextWrapper();
mostCurrent._takunke = new ACEditTextWrapper();
mostCurrent._tjumlah = new cimknumberedit();
mostCurrent._btcariakke = new ButtonWrapper();
mostCurrent._btcariakdari = new ButtonWrapper();
mostCurrent._bttanggal = new ButtonWrapper();
return "";
}
public static String  _netcom_jobdone(cimknetcommjob _jobdata) throws Exception{
// The progress dialog is hidden for every reply, before the job name is checked.
Common.ProgressDialogHide();
// Replies are told apart by job name. Replies that fail mutils' error or validity checks get no
// further handling here, and other job names are ignored.
if ((_jobdata._jobname).equals("SaveItem")) { 
if (!mutils._iserrorresponse(mostCurrent.activityBA,_jobdata._responsetext)) { 
if (mutils._isvalidresponse(mostCurrent.activityBA,_jobdata._responsetext)) { 
// The message is shown first. Then SaveOK is queued on the list activity, which runs later, and
// this form closes.
Common.Msgbox(BA.ObjectToCharSequence("Simpan Berhasil"),BA.ObjectToCharSequence(mappconfig._app_name),mostCurrent.activityBA);
Common.CallSubDelayed(processBA,atvakunkastransfer.getObject(),"SaveOK");
mostCurrent._activity.Finish();
 };
 };
 }else if((_jobdata._jobname).equals("ReadData")) { 
if (!mutils._iserrorresponse(mostCurrent.activityBA,_jobdata._responsetext)) { 
if (mutils._isvalidresponse(mostCurrent.activityBA,_jobdata._responsetext)) { 
// Passes the raw response text on. _loaddetails cuts off the prefix and decrypts it.
_loaddetails(_jobdata._responsetext);
 };
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process and sets the add/edit mode and the edited key back to their empty values.
_formmode = 0;
_keynumber_old = "";
_edit_dkelompok = "";
return "";
}
public static String  _readdata() throws Exception{
clocaldatabase _lcldb = null;
httpjob _req = null;
String _command = "";
String _dbkey = "";
StringUtils _su = null;
cjsonbuilder _jsonData = null;
String _datajson = "";
cimknetcommjob _nc = null;
// The local database supplies the token that is URL-encoded as _dbkey and sent with the request.
_lcldb = new clocaldatabase();
_lcldb._initialize(processBA,main._sqldb);
_req = new httpjob();
_su = new StringUtils();
_req._initialize(processBA,"ReadData",getObject());
// The command name is encrypted URL-safe rather than sent as plain text.
_command = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"readdatakastransfer");
_dbkey = _su.EncodeUrl(_lcldb._getmtkn(),"UTF8");
_jsonData = new cjsonbuilder();
_jsonData._initialize(processBA);
// Builds a FormParam array holding one map with the transaction number to read.
_jsonData._beginarray("FormParam");
_jsonData._initjsonmap();
_jsonData._putvalue("notransaksi",_keynumber_old);
_jsonData._appendprettyjson();
_jsonData._closearray();
_datajson = _jsonData._getjsonoutput();
// Encryption depends on AppType. A local type uses encryptDataUrlSafe and a cloud type uses
// encryptWithKey. Any other type sends the JSON unencrypted, and _loaddetails mirrors these
// branches.
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_datajson = msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_datajson);
 }else 
{ if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_datajson = msecurity.encryptWithKey(mostCurrent.activityBA,_datajson,msecurity._key_data_req);
 }};
_nc = new cimknetcommjob();
_nc._initialize(processBA,"NetCom",mappconfig._conn_type,getObject());
// The job name "ReadData" is what _netcom_jobdone matches when the reply arrives.
_nc._sendrequest(mappconfig._srv_host,"ReadData",_command,_datajson,_dbkey);
return "";
}
public static String  _saverecord() throws Exception{
clocaldatabase _lcldb = null;
httpjob _req = null;
String _compname = "";
String _command = "";
String _dbkey = "";
StringUtils _su = null;
cjsonbuilder _jsonData = null;
String _datajson = "";
cimknetcommjob _nc = null;
// Checks run in order, and only the first failure is shown before nothing is sent. The account
// checks look at the displayed text, not the stored codes, and an amount of 0 or less is rejected.
if (mostCurrent._takundari.getText().equals("")) { 
Common.Msgbox(BA.ObjectToCharSequence("Kode Akun harus diisi. Pilih Kode Akun !."),BA.ObjectToCharSequence(mappconfig._app_name),mostCurrent.activityBA);
 }else if (mostCurrent._takunke.getText().equals("")) { 
Common.Msgbox(BA.ObjectToCharSequence("Kode Akun Tujuan Transfer harus diisi."),BA.ObjectToCharSequence(mappconfig._app_name),mostCurrent.activityBA);
 }else if (mostCurrent._tjumlah.getValue()<=0) { 
Common.Msgbox(BA.ObjectToCharSequence("Maaf Jumlah harus diisi."),BA.ObjectToCharSequence(mappconfig._app_name),mostCurrent.activityBA);
 }else {
new Phone();
// Identifies the device as "MOB-", then the model, then the android_id setting, and sends this as
// the header's compname.
_compname = "MOB-"+Phone.getModel()+"-"+Phone.GetSettings("android_id");
_lcldb = new clocaldatabase();
_lcldb._initialize(processBA,main._sqldb);
_req = new httpjob();
_datajson = "";
_su = new StringUtils();
_req._initialize(processBA,"SaveItem",getObject());
_command = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"savekastransfer");
_dbkey = _su.EncodeUrl(_lcldb._getmtkn(),"UTF8");
// the source account goes to tbl_acckashd, the target account to tbl_acckasdt
if (_formmode==mutils._mode_simpan_tambah) { 
_jsonData = new cjsonbuilder();
_jsonData._initialize(processBA);
_jsonData._beginarray("FormParam");
_jsonData._initjsonmap();
_jsonData._putvalue("modeform",mutils._mode_simpan_tambah);
_jsonData._appendprettyjson();
_jsonData._startnextarray("tbl_acckashd");
_jsonData._initjsonmap();
_jsonData._putvalue("notransaksi",mostCurrent._tnotransaksi.getText());
_jsonData._putvalue("kodekantor",mappconfig._login_kantor);
_jsonData._putvalue("user1",mappconfig._user_login);
_jsonData._putvalue("kodeacc",_kodeakundari);
// The transaction date comes from _dateticks, while dateupd in the detail row uses the current
// time.
_jsonData._putvalue("tanggal",mutils._formatdbdate(mostCurrent.activityBA,(long) (Double.parseDouble(_dateticks))));
_jsonData._putvalue("matauang","IDR");
_jsonData._putvalue("rate","1");
_jsonData._putvalue("tipe",_tipekas);
_jsonData._putvalue("jumlah",mostCurrent._tjumlah.getValue());
_jsonData._putvalue("subtotal",mostCurrent._tjumlah.getValue());
_jsonData._putvalue("keterangan",mostCurrent._tketerangan.getText());
_jsonData._putvalue("compname",_compname);
_jsonData._appendprettyjson();
_jsonData._startnextarray("tbl_acckasdt");
_jsonData._initjsonmap();
// An add save sends an empty detail id.
_jsonData._putvalue("iddetail","");
_jsonData._putvalue("nobaris",(int) (1));
_jsonData._putvalue("notransaksi",mostCurrent._tnotransaksi.getText());
_jsonData._putvalue("kodeacc",_kodeakunke);
_jsonData._putvalue("keterangan",mostCurrent._tketerangan.getText());
_jsonData._putvalue("jumlah",mostCurrent._tjumlah.getValue());
_jsonData._putvalue("matauang","IDR");
_jsonData._putvalue("rate",(int) (1));
_jsonData._putvalue("dateupd",mutils._formatdbdate(mostCurrent.activityBA,DateTime.getNow()));
_jsonData._appendprettyjson();
_jsonData._closearray();
_datajson = _jsonData._getjsonoutput();
 }else if (_formmode==mutils._mode_simpan_edit) { 
_jsonData = new cjsonbuilder();
_jsonData._initialize(processBA);
_jsonData._beginarray("FormParam");
_jsonData._initjsonmap();
_jsonData._putvalue("modeform",mutils._mode_simpan_edit);
_jsonData._appendprettyjson();
_jsonData._startnextarray("tbl_acckashd");
_jsonData._initjsonmap();
// An edit save also sends the key it was loaded with, so the server can find the row even if the
// transaction number field changed.
_jsonData._putvalue("notransaksi_old",_keynumber_old);
_jsonData._putvalue("notransaksi",mostCurrent._tnotransaksi.getText());
_jsonData._putvalue("kodekantor",mappconfig._login_kantor);
_jsonData._putvalue("user1",mappconfig._user_login);
_jsonData._putvalue("kodeacc",_kodeakundari);
_jsonData._putvalue("tanggal",mutils._formatdbdate(mostCurrent.activityBA,(long) (Double.parseDouble(_dateticks))));
_jsonData._putvalue("matauang","IDR");
_jsonData._putvalue("rate","1");
_jsonData._putvalue("tipe",_tipekas);
_jsonData._putvalue("jumlah",mostCurrent._tjumlah.getValue());
_jsonData._putvalue("subtotal",mostCurrent._tjumlah.getValue());
_jsonData._putvalue("keterangan",mostCurrent._tketerangan.getText());
_jsonData._putvalue("compname",_compname);
_jsonData._appendprettyjson();
_jsonData._startnextarray("tbl_acckasdt");
_jsonData._initjsonmap();
// The detail id read by _loaddetails is sent back so the existing detail row is the one updated.
_jsonData._putvalue("iddetail",_iddetail);
_jsonData._putvalue("nobaris",(int) (1));
_jsonData._putvalue("notransaksi",mostCurrent._tnotransaksi.getText());
_jsonData._putvalue("kodeacc",_kodeakunke);
_jsonData._putvalue("keterangan",mostCurrent._tketerangan.getText());
_jsonData._putvalue("jumlah",mostCurrent._tjumlah.getValue());
_jsonData._putvalue("matauang","IDR");
_jsonData._putvalue("rate",(int) (1));
_jsonData._putvalue("dateupd",mutils._formatdbdate(mostCurrent.activityBA,DateTime.getNow()));
_jsonData._appendprettyjson();
_jsonData._closearray();
_datajson = _jsonData._getjsonoutput();
 };
// Encryption follows the same AppType rules as in _readdata.
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_datajson = msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_datajson);
 }else 
{ if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_datajson = msecurity.encryptWithKey(mostCurrent.activityBA,_datajson,msecurity._key_data_req);
 }};
_nc = new cimknetcommjob();
_nc._initialize(processBA,"NetCom",mappconfig._conn_type,getObject());
// Sent as job "SaveItem". Success is handled in _netcom_jobdone, which closes this form.
_nc._sendrequest(mappconfig._srv_host,"SaveItem",_command,_datajson,_dbkey);
 };
return "";
}
public static String  _loaddetails(String _jsondata) throws Exception{
int _i1 = 0;
JSONParser _p = null;
Map _m = null;
List _jds = null;
Map _dts = null;
String _notransaksi = "";
String _kodeacc = "";
String _namaacc = "";
String _tanggal = "";
String _jumlah = "";
String _keterangan = "";
String _kodeacc2 = "";
String _namaacc2 = "";
// the payload starts after the first 4 characters of the response
_jsondata = _jsondata.substring(4);
// Decryption mirrors the AppType branches used when sending, and any other type parses the text as
// it is.
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_jsondata = msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_jsondata);
 }else 
{ if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_jsondata = msecurity.decryptWithKey(mostCurrent.activityBA,_jsondata,msecurity._key_data_req);
 }};
_p = new JSONParser();
_p.Initialize(_jsondata);
// The root object holds the arrays tbl_acckashd (header rows) and tbl_acckasdt (detail rows).
_m = _p.NextObject();
_jds = new List();
_jds.setObject((java.util.List)(_m.Get("tbl_acckashd")));
_dts = new Map();
{
final int limit13 = _jds.getSize();
// Each header row overwrites the same fields, so the last row wins. With no rows, the defaults
// from _setdefaults stay.
for (_i1 = 0; _i1 < limit13; _i1++) {
_dts.setObject((Map.MyMap)(_jds.Get(_i1)));
_notransaksi = mutils._gettext(mostCurrent.activityBA,_dts.Get("notransaksi"));
_kodeacc = mutils._gettext(mostCurrent.activityBA,_dts.Get("kodeacc"));
_namaacc = mutils._gettext(mostCurrent.activityBA,_dts.Get("namaacc"));
_tanggal = mutils._gettext(mostCurrent.activityBA,_dts.Get("tanggal"));
_jumlah = mutils._gettext(mostCurrent.activityBA,_dts.Get("jumlah"));
_keterangan = mutils._gettext(mostCurrent.activityBA,_dts.Get("keterangan"));
_keynumber_old = _notransaksi;
mostCurrent._tnotransaksi.setText(BA.ObjectToCharSequence(_notransaksi));
_kodeakundari = _kodeacc;
// Ticks are set from the loaded date, so saving without touching the date keeps that date.
_dateticks = BA.NumberToString(mutils._parsedateticks(mostCurrent.activityBA,_tanggal));
mostCurrent._ttanggal.setText(BA.ObjectToCharSequence(mutils._formatdate(mostCurrent.activityBA,_tanggal)));
mostCurrent._tketerangan.setText(BA.ObjectToCharSequence(_keterangan));
mostCurrent._takundari.setText(BA.ObjectToCharSequence("["+_kodeacc+"] "+_namaacc));
// jumlah must be numeric text. "1500000" becomes 1500000.0, and other text makes parseDouble
// throw.
mostCurrent._tjumlah.setValue(Double.parseDouble(_jumlah));
 }
};
_jds = new List();
_jds.setObject((java.util.List)(_m.Get("tbl_acckasdt")));
_dts = new Map();
{
final int limit31 = _jds.getSize();
// Each detail row overwrites the target account and detail id, so the last row wins. The id is
// read from the key "IDDetail".
for (_i1 = 0; _i1 < limit31; _i1++) {
_dts.setObject((Map.MyMap)(_jds.Get(_i1)));
_kodeacc2 = BA.ObjectToString(_dts.Get("kodeacc"));
_namaacc2 = BA.ObjectToString(_dts.Get("namaacc"));
_iddetail = BA.ObjectToString(_dts.Get("IDDetail"));
_kodeakunke = _kodeacc2;
mostCurrent._takunke.setText(BA.ObjectToCharSequence("["+_kodeacc2+"] "+_namaacc2));
 }
};
return "";
}
public static String  _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception{
// Only the save item's id triggers an action.
if (_item.getId()==_menu_jenis_save) { 
_saverecord();
 };
return "";
}

public boolean _onCreateOptionsMenu(Menu menu) { 
        // Runs activity_createmenu with the menu wrapped for the toolbar, and reports a menu only
        // when that handler exists.
        if (processBA.subExists("activity_createmenu")) {
            processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
			return true;
		} else
			return false;

		}

	/**
	 * Polls with 5 ms posts until the layout has a nonzero width. It then fixes the layout params
	 * to the measured size and runs afterFirstLayout once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			// A pause that cleared mostCurrent ends the polling. A later onCreate starts a new
			// poll.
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
}
