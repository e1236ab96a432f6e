/*
 * Runs a form screen that creates or edits one item record against a remote server. Creation loads
 * two layouts, places four numeric inputs under their labels and then asks the server for the
 * jenis, merek and satuan lists; in edit mode that reply triggers a read of the item's fields, and
 * that reply triggers a read of its image. Saving checks the required fields, builds a JSON
 * payload, encrypts it according to `mappconfig.appInfo.AppType` and sends it. Every network reply
 * comes back through `_netcom_jobdone`, which routes it by job name. The Android lifecycle methods
 * relay callbacks to the static event subs through `processBA`, and those subs reach the views
 * through `mostCurrent`.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACEditTextWrapper;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACRadioButtonWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import mfimage.MF_Image;

import welbeno.base64image.base64image;

/**
 * The static event subs below have no instance of their own and use `mostCurrent` for every view
 * access. They therefore only work while an instance has been created and resumed.
 */
public class atvmasteritemae extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in `onCreate` and `onResume` and cleared in `onPause`. `WaitForLayout`,
	 * `afterFirstLayout` and `ResumeMessage` compare against it so that work started for an older
	 * instance stops.
	 */
	public static atvmasteritemae mostCurrent;
	/**
	 * Reset to false on every `onCreate` and set to true once `WaitForLayout` sees a measured
	 * layout. Later polls then return at once and `afterFirstLayout` runs only once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first `activity_create` of the process has been raised. It becomes the
	 * `_firsttime` argument, so `_cont_csr` is initialized only once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static, so it is created by the first `onCreate` of the process and reused by later
	 * instances. Every event raise and hook in this class goes through it.
	 */
	public static BA processBA;
	/**
	 * Stays null until `afterFirstLayout`. `onResume` uses that null to tell a first creation
	 * apart from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by `addMenuItem`. While it is null, `onCreateOptionsMenu` adds nothing and
     * returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set only when an instance pauses without finishing. The next `onCreate` finishes that older
     * activity if it still exists and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an `activity_keypress` sub exists; null means the lookup has not been done
     * yet, so it runs only on the first key press.
     */
    private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
public Common __c = null;
/**
 * Compared with `mutils._mode_simpan_tambah` and `mutils._mode_simpan_edit`. It decides whether
 * `_populatespinners` goes on to read the item and which payload `_saveitem` builds.
 */
public static int _formmode = 0;
/**
 * Key of the item being edited. Read requests send it as `kodeitem`, and an edit save sends it as
 * `kodeitem_old`, so the record is still found after its code is changed in the form.
 */
public static String _keynumber_old = "";
/**
 * A process global, initialized in `_activity_create` with the event prefix `cont_csr`. Its result
 * is therefore raised as `_cont_csr_result`.
 */
public static Phone.ContentChooser _cont_csr = null;
/**
 * Set to 1 by `_globals` together with `_menu_item_clean` (2). The same values are the ids given
 * to `_menu.Add2`/`Add` and the ids compared in `_toolbar_menuitemclick`, so both places must stay
 * in step.
 */
public static int _menu_item_save = 0;
public static int _menu_item_clean = 0;
/**
 * Filled from the `iddetail` column of a read response. An edit save sends it as `iddetailsatuan`;
 * an add save sends an empty string instead.
 */
public static String _iddetail = "";
/**
 * Base64 text of the image currently shown. It is set by the chooser path, by a server image reply
 * or by a URL download, and is sent only when `_image_changed` is true.
 */
public static String _simgbrg_bs64 = "";
/**
 * Set to true only in `_cont_csr_result` and reset when item fields load. An image that came from
 * the server is therefore not sent back on save.
 */
public static boolean _image_changed = false;
/**
 * Satuan selected right after an item loads. `_ssatuan_itemclick` compares new picks against it,
 * and `_ut_requestaccess` restores it when access is denied.
 */
public static String _old_satuan = "";
public ACToolbarDarkWrapper _toolbar = null;
public ACActionBar _actionbar = null;
public XmlLayoutBuilder _xmlbuilder = null;
public ScrollViewWrapper _scrview = null;
public ACRadioButtonWrapper _rbarang = null;
public ACRadioButtonWrapper _rjasa = null;
public ACEditTextWrapper _tkodeitem = null;
public ACEditTextWrapper _tbarcode = null;
public ACEditTextWrapper _tnamaitem = null;
public ACEditTextWrapper _trak = null;
public SpinnerWrapper _sjenis = null;
public SpinnerWrapper _smerek = null;
public SpinnerWrapper _ssatuan = null;
/**
 * The four numeric inputs are not part of a layout file. `_activity_create` initializes them in
 * code and adds them to `_pnlform`.
 */
public cimknumberedit _tpokok = null;
public cimknumberedit _tjual = null;
public cimknumberedit _tkomisi = null;
public cimknumberedit _tpoin = null;
public ACEditTextWrapper _tketerangan = null;
public PanelWrapper _pnlform = null;
public SpinnerWrapper _ssistemhpp = null;
public LabelWrapper _lpokok = null;
public LabelWrapper _ljual = null;
public LabelWrapper _lkomisi = null;
public LabelWrapper _lpoint = null;
public base64image _b64 = null;
public ImageViewWrapper _imgbrg = null;
public MF_Image _mf_image = null;
public RuntimePermissions _prm = null;
public main _main = null;
public mappconfig _mappconfig = null;
public atvmenu _atvmenu = null;
public atvlogin _atvlogin = null;
public mdbutils _mdbutils = null;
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
public atvakunkastransferae _atvakunkastransferae = null;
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

/**
 * Calls `initializeProcessGlobals` on the app's `main` class by reflection, using the package
 * name. Any failure is rethrown unchecked and aborts `afterFirstLayout`.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
                return;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Passed as the event target to jobs, custom views and `cuserutils`, so their callbacks are raised
 * on this class's static subs.
 */
public static Class<?> getObject() {
    return atvmasteritemae.class;
}

/**
 * Returns true only when an `activity_createmenu` sub exists. It raises that sub with the menu
 * wrapped in `ACMenuWrapper`, which is how `_activity_createmenu` receives its menu.
 */
public boolean _onCreateOptionsMenu(Menu menu) {
    if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
        return true;
	}
	else {
	    return false; 
	}
}

@Override
	public void onCreate(Bundle savedInstanceState) {
		// `mostCurrent` is set first so that the layout poll and later events see this instance.
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in a process builds `processBA`, loads the event-sub table and
		// sets the device scale. Later creations reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmasteritemae");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A previous instance that paused without finishing is finished here, so two copies of
			// the form never stay alive together.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvmasteritemae).");
				p.finish();
			}
		}
        // Events are held in the paused state until `afterFirstLayout` has created the views and
        // unpauses.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the shared reference to an older `activityBA` until this instance creates its own.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that a true value left by an earlier instance does not stop the new layout
		// poll.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When `startFromActivity` returns true, the layout poll is posted after 5 ms. Otherwise
        // `wl` is only handed to the helper and is not posted here.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a non-zero width. It then pins the layout
	 * params to the measured size and calls `afterFirstLayout` once. It stops early if the work
	 * was already done or no instance is current.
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
			// Copies the measured pixel size into the layout params so that later layout passes
			// keep that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates `activityBA` and the activity wrapper, runs process globals and then globals, raises
	 * `activity_create` and finally `activity_resume`. It returns early when a newer instance has
	 * become current in the meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmasteritemae");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before any view of this activity is created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvmasteritemae", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals and `_globals` must run before `activity_create`, because
        // `_activity_create` uses the wrappers that `_globals` builds.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvmasteritemae) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because `activity_create` may have finished this instance or let another
		// one become current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvmasteritemae) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android through reflection to rebuild the options menu now that `activity_create`
        // has run. A failure is only printed.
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
	 	if (menuItems == null)
	 		menuItems = new ArrayList<B4AMenuItem>();
	 	menuItems.add(item);
	 }
	 @Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
            // The event name is lowercased with `BA.cul`, and the listener raises it with the
            // suffix `_click`.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The item id is compared with a fixed platform id. A match raises
    // `activity_actionbarhomeclick`, which `_activity_actionbarhomeclick` answers by finishing the
    // activity.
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
     * `activity_windowfocuschanged` is raised only when such a sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lowercased event name given by `onCreateOptionsMenu` and raises `<name>_click`
	 * from the UI thread. The item title is passed as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Posted by `onResume`. It holds the activity weakly and raises `activity_resume` only if that
     * activity is still `mostCurrent` when the message runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            atvmasteritemae mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvmasteritemae) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raising the `globals` event runs `_globals`, which rebuilds the per-instance wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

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

@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the reference means a later `onCreate` has no old instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvmasteritemae) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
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
	@Override 
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =(Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res.booleanValue())
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later `getIntent` calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises `activity_keypress` with the key code. A null or true result consumes the key; a
     * false result for Back finishes the activity and still consumes it.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =(Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res.booleanValue())
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
    }
/**
 * Resets the process-level state and creates the content chooser. `_cont_csr` is initialized
 * later, in `_activity_create`.
 */
public static String _process_globals() throws Exception{
_formmode = 0;
_keynumber_old = "";
_cont_csr = new Phone.ContentChooser();
return "";
}
	/**
	 * Builds fresh wrappers for every view field each time an instance is created. The numeric
	 * inputs are initialized explicitly in `_activity_create`, and the other wrappers are bound to
	 * views by its `LoadLayout` calls.
	 */
	public static String _globals() throws Exception{
_menu_item_save = (int) (1);
_menu_item_clean = (int) (2);
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent._actionbar = new ACActionBar();
mostCurrent._xmlbuilder = new XmlLayoutBuilder();
mostCurrent._scrview = new ScrollViewWrapper();
mostCurrent._rbarang = new ACRadioButtonWrapper();
mostCurrent._rjasa = new ACRadioButtonWrapper();
mostCurrent._tkodeitem = new ACEditTextWrapper();
mostCurrent._tbarcode = new ACEditTextWrapper();
mostCurrent._tnamaitem = new ACEditTextWrapper();
mostCurrent._trak = new ACEditTextWrapper();
mostCurrent._sjenis = new SpinnerWrapper();
mostCurrent._smerek = new SpinnerWrapper();
mostCurrent._ssatuan = new SpinnerWrapper();
mostCurrent._tpokok = new cimknumberedit();
mostCurrent._tjual = new cimknumberedit();
mostCurrent._tkomisi = new cimknumberedit();
mostCurrent._tpoin = new cimknumberedit();
mostCurrent._tketerangan = new ACEditTextWrapper();
mostCurrent._pnlform = new PanelWrapper();
mostCurrent._ssistemhpp = new SpinnerWrapper();
_iddetail = "";
mostCurrent._lpokok = new LabelWrapper();
mostCurrent._ljual = new LabelWrapper();
mostCurrent._lkomisi = new LabelWrapper();
mostCurrent._lpoint = new LabelWrapper();
mostCurrent._pnlform = new PanelWrapper();
mostCurrent._b64 = new base64image();
mostCurrent._imgbrg = new ImageViewWrapper();
_simgbrg_bs64 = "";
_image_changed = false;
mostCurrent._mf_image = new MF_Image();
mostCurrent._prm = new RuntimePermissions();
_old_satuan = "";
return "";
}
/**
 * Runs once per instance after layout. It loads the base layout, initializes the numeric inputs
 * with their event names and sets up the toolbar as action bar. It then loads the form into the
 * scroll panel, positions the numeric inputs, fills the HPP spinner and starts the server
 * requests.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime) { 
_cont_csr.Initialize("cont_csr");
 };
mostCurrent._activity.LoadLayout("atvae",mostCurrent.activityBA);
mostCurrent._tpokok._initialize(mostCurrent.activityBA,getObject(),"tPokok");
mostCurrent._tjual._initialize(mostCurrent.activityBA,getObject(),"tJual");
mostCurrent._tkomisi._initialize(mostCurrent.activityBA,getObject(),"tKomisi");
mostCurrent._tpoin._initialize(mostCurrent.activityBA,getObject(),"tPoin");
mostCurrent._activity.setColor(Common.Colors.White);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Item"));
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(true);
// Connects toolbar menu clicks to `_toolbar_menuitemclick`.
mostCurrent._toolbar.InitMenuListener();
// The form layout goes into the scroll view's inner panel, and that panel gets the height of
// `_pnlform` so the whole form can scroll.
mostCurrent._scrview.getPanel().LoadLayout("atvmasteritemae",mostCurrent.activityBA);
mostCurrent._scrview.getPanel().setHeight(mostCurrent._pnlform.getHeight());
// the number inputs are placed just below their labels, two columns across the form
mostCurrent._lpokok.setWidth((int) ((mostCurrent._pnlform.getWidth()/(double)2)-Common.DipToCurrent((int) (10))));
mostCurrent._pnlform.AddView(mostCurrent._tpokok.getView().getObject(),mostCurrent._lpokok.getLeft(),(int) (mostCurrent._lpokok.getTop()+mostCurrent._lpokok.getHeight()+Common.DipToCurrent((int) (2))),mostCurrent._lpokok.getWidth(),mostCurrent._lpokok.getHeight());
mostCurrent._ljual.setLeft((int) (mostCurrent._pnlform.getWidth()/(double)2+Common.DipToCurrent((int) (10))));
mostCurrent._ljual.setWidth((int) ((mostCurrent._pnlform.getWidth()-mostCurrent._ljual.getLeft()-Common.DipToCurrent((int) (15)))));
mostCurrent._pnlform.AddView(mostCurrent._tjual.getView().getObject(),mostCurrent._ljual.getLeft(),(int) (mostCurrent._ljual.getTop()+mostCurrent._ljual.getHeight()+Common.DipToCurrent((int) (2))),mostCurrent._ljual.getWidth(),mostCurrent._ljual.getHeight());
// The komisi row copies the left column's width, and the poin row copies `_ljual`'s left and
// width, so the four inputs line up in two columns.
mostCurrent._lkomisi.setWidth(mostCurrent._lpokok.getWidth());
mostCurrent._pnlform.AddView(mostCurrent._tkomisi.getView().getObject(),mostCurrent._lkomisi.getLeft(),(int) (mostCurrent._lkomisi.getTop()+mostCurrent._lkomisi.getHeight()+Common.DipToCurrent((int) (2))),mostCurrent._lkomisi.getWidth(),mostCurrent._lkomisi.getHeight());
mostCurrent._lpoint.setLeft(mostCurrent._ljual.getLeft());
mostCurrent._lpoint.setWidth(mostCurrent._ljual.getWidth());
mostCurrent._pnlform.AddView(mostCurrent._tpoin.getView().getObject(),mostCurrent._lpoint.getLeft(),(int) (mostCurrent._lpoint.getTop()+mostCurrent._lpoint.getHeight()+Common.DipToCurrent((int) (2))),mostCurrent._lpoint.getWidth(),mostCurrent._lpoint.getHeight());
// All four numeric inputs start at zero, which add mode sends unless the user edits them.
mostCurrent._tpokok.setValue(0.0);
mostCurrent._tjual.setValue(0.0);
mostCurrent._tkomisi.setValue(0.0);
mostCurrent._tpoin.setValue(0.0);
// `_populateitemfields` later selects one of these two entries by text, after mapping through
// `mutils._gethppvalue`.
mostCurrent._ssistemhpp.Add("FIFO");
mostCurrent._ssistemhpp.Add("LIFO");
// Barang is the default type. Both radios start enabled; `_populateitemfields` disables them when
// an existing item loads.
mostCurrent._rbarang.setChecked(true);
_iddetail = "";
mostCurrent._rbarang.setEnabled(true);
mostCurrent._rbarang.setEnabled(true);
_prepareform();
return "";
}
public static String  _prepareform() throws Exception{
// Loading the spinner lists is the first step of the request chain. In edit mode the item read
// follows only after those lists have arrived.
_requestspinnerdata();
return "";
}
public static String  _imgbrg_click() throws Exception{
// Only requests storage-read permission. The chooser is opened by `_activity_permissionresult`
// when the result for that permission arrives.
mostCurrent._prm.CheckAndRequest(processBA,RuntimePermissions.PERMISSION_READ_EXTERNAL_STORAGE);
return "";
}
public static String  _rbarang_checkedchange(boolean _checked) throws Exception{
// Only a check unchecks the other radio. The uncheck it causes raises
// `_rjasa_checkedchange(false)`, which does nothing, so the two handlers do not loop.
if (_checked) { 
mostCurrent._rjasa.setChecked(false);
 };
return "";
}
public static String  _rjasa_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._rbarang.setChecked(false);
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// Shows the image chooser whenever the reported permission is storage-read. The chooser's reply
// goes to `_cont_csr_result`.
if ((_permission).equals(RuntimePermissions.PERMISSION_READ_EXTERNAL_STORAGE)) { 
_cont_csr.Show(processBA,"image/*","Choose image");
 };
return "";
}
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_createmenu(ACMenuWrapper _menu) throws Exception{
ACMenuItemWrapper _menusave = null;
// Clears the menu first so a repeated call does not add the items twice. The save item always
// shows on the toolbar with the `save_w` drawable; the clean item has no icon.
_menu.Clear();
_menusave = new ACMenuItemWrapper();
_menusave = _menu.Add2(_menu_item_save,(int) (5),BA.ObjectToCharSequence("Simpan"),mostCurrent._xmlbuilder.GetDrawable("save_w"));
_menusave.setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
_menu.Add(_menu_item_clean,(int) (3),BA.ObjectToCharSequence("Batal/Bersihkan"),(Bitmap)(Common.Null));
return "";
}
public static String  _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception{
// Dispatches on the ids given in `_activity_createmenu`. The clean item only finishes the
// activity, and nothing is saved.
if (_item.getId()==_menu_item_save) { 
_saveitem();
 }else if(_item.getId()==_menu_item_clean) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * `_filename` holds the chosen content URI and is resolved to a file path first. A non-empty path
 * is loaded as a bitmap sampled for 120×120, shown, converted to base64 and marked as changed. An
 * empty path leaves image and flag as they were.
 */
public static String  _cont_csr_result(boolean _success,String _dir,String _filename) throws Exception{
String _realpath = "";
CanvasWrapper.BitmapWrapper _bm = null;
String _imgbase64 = "";
Common.LogImpl("2113967106","Success = "+BA.ObjectToString(_success)+", Dir = "+_dir+", FileName = "+_filename,0);
_realpath = _getrealpathfromuri(_filename);
Common.LogImpl("2113967108","realPath = "+_realpath,0);
if (_realpath!= null && (_realpath).equals("") == false) { 
_bm = new CanvasWrapper.BitmapWrapper();
// The path is already absolute, so an empty directory and the full path are passed.
_bm = Common.LoadBitmapSample("",_realpath,(int) (120),(int) (120));
mostCurrent._imgbrg.setBitmap(_bm.getObject());
_imgbase64 = mostCurrent._mf_image.BitmapToString(_bm.getObject(),(int) (100));
_image_changed = true;
_simgbrg_bs64 = _imgbase64;
 };
return "";
}
/**
 * Returns a path that already starts with "/" unchanged. Otherwise it queries the content resolver
 * for the `_data` column of the URI's first row. Any exception, such as an empty cursor at
 * position 0, is logged, and the initial empty string is returned.
 */
public static String  _getrealpathfromuri(String _uri) throws Exception{
String _path = "";
SQL.CursorWrapper _cursor1 = null;
ContentResolverWrapper.UriWrapper _uri1 = null;
String[] _proj = null;
ContentResolverWrapper _cr = null;
try {
if (_uri.startsWith("/")) { 
return _uri;};
_cursor1 = new SQL.CursorWrapper();
_uri1 = new ContentResolverWrapper.UriWrapper();
_proj = new String[]{"_data"};
_cr = new ContentResolverWrapper();
_cr.Initialize("");
if (_uri.startsWith("content://com.android.providers.media.documents")) { 
// the document id follows the encoded ':' in the uri
String _docid = _uri.substring(_uri.indexOf("%3A")+3);
_uri1.Parse("content://media/external/images/media");
_cursor1 = _cr.Query(_uri1,_proj,"_id = ?",new String[]{_docid},"");
 }else {
// Any other content URI is queried directly, with no selection.
_uri1.Parse(_uri);
_cursor1 = _cr.Query(_uri1,_proj,"",(String[])(Common.Null),"");
 };
_cursor1.setPosition((int) (0));
_path = _cursor1.GetString("_data");
_cursor1.Close();
 } 
       catch (Exception e32) {
			processBA.setLastException(e32);
Common.LogImpl("2113901591",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return _path;
}
/**
 * Asks the server for the image of the item keyed by `_keynumber_old`. The job's `NetCom` prefix
 * sends completion to `_netcom_jobdone`, and the job name `ReadGambar` routes the reply to
 * `_populateitemimage`.
 */
public static String  _requestitemimage() throws Exception{
clocaldatabase _dbclient = null;
httpjob _httpobj = null;
StringUtils _utils = null;
String _actionstr = "";
String _dbparams = "";
String _paramstr = "";
cjsonbuilder _fj = null;
cimknetcommjob _jobj = null;
_dbclient = new clocaldatabase();
_dbclient._initialize(processBA,main._sqldb);
_httpobj = new httpjob();
_utils = new StringUtils();
_httpobj._initialize(processBA,"ReadGambar",getObject());
_actionstr = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"readitemgbr");
// The token from the local database is URL-encoded as UTF-8 and sent apart from the encrypted
// payload.
_dbparams = _utils.EncodeUrl(_dbclient._getmtkn(),"UTF8");
_fj = new cjsonbuilder();
_fj._initialize(processBA);
_fj._beginarray("FormParam");
_fj._initjsonmap();
_fj._putvalue("kodeitem",(Object)(_keynumber_old));
_fj._appendprettyjson();
_fj._closearray();
_paramstr = _fj._getjsonoutput();
// the request payload is encrypted according to the configured app type
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_paramstr = msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_paramstr);
 }else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_paramstr = msecurity.encryptWithKey(mostCurrent.activityBA,_paramstr,msecurity._key_data_req);
 };
_jobj = new cimknetcommjob();
_jobj._initialize(processBA,"NetCom",mappconfig._conn_type,getObject());
_jobj._sendrequest(mappconfig._srv_host,"ReadGambar",_actionstr,_paramstr,_dbparams);
return "";
}
public static String  _requestimagefromurl(String _imgname) throws Exception{
clocaldatabase _dbclient = null;
cimknetcommjob _jobj = null;
String _gambarurl = "";
if ((_imgname).equals("") == false) { 
_dbclient = new clocaldatabase();
_dbclient._initialize(processBA,main._sqldb);
new httpjob()._initialize(processBA,"ReadGambar",getObject());
msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"getitemimg");
_gambarurl = mappconfig._app_web_protocol+mappconfig._srv_host+":"+mappconfig._srv_port+"/ktmobimgg";
_jobj = new cimknetcommjob();
_jobj._initialize(processBA,"NetComImg",mappconfig._conn_type,getObject());
_jobj._requestimageurl(_gambarurl,_imgname);
};
return "";
}
/**
 * Requests the fields of the item keyed by `_keynumber_old`, using the `readitem` action and job
 * name `ReadData`, so the reply reaches `_populateitemfields`. It is called from
 * `_populatespinners`, so the spinner lists exist before values are selected in them.
 */
public static String  _requestitemdata() throws Exception{
clocaldatabase _dbclient = null;
StringUtils _utils = null;
String _actionstr = "";
String _dbparams = "";
String _paramstr = "";
cjsonbuilder _fj = null;
cimknetcommjob _jobj = null;
_dbclient = new clocaldatabase();
_dbclient._initialize(processBA,main._sqldb);
_utils = new StringUtils();
_actionstr = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"readitem");
_dbparams = _utils.EncodeUrl(_dbclient._getmtkn(),"UTF8");
_fj = new cjsonbuilder();
_fj._initialize(processBA);
_fj._beginarray("FormParam");
_fj._initjsonmap();
_fj._putvalue("kodeitem",(Object)(_keynumber_old));
_fj._appendprettyjson();
_fj._closearray();
_paramstr = _fj._getjsonoutput();
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_paramstr = msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_paramstr);
 }else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_paramstr = msecurity.encryptWithKey(mostCurrent.activityBA,_paramstr,msecurity._key_data_req);
 };
_jobj = new cimknetcommjob();
_jobj._initialize(processBA,"NetCom",mappconfig._conn_type,getObject());
_jobj._sendrequest(mappconfig._srv_host,"ReadData",_actionstr,_paramstr,_dbparams);
return "";
}
/**
 * Sends one request that carries three entries, each an id with an SQL query. The reply must hold
 * lists under the same keys `jenis`, `merek` and `satuan`, because `_populatespinners` reads
 * exactly those. The job name `ReqSpinner` routes it back.
 */
public static String  _requestspinnerdata() throws Exception{
clocaldatabase _dbclient = null;
httpjob _httpobj = null;
StringUtils _utils = null;
String _actionstr = "";
String _paramstr = "";
String _paramrequest = "";
cjsonbuilder _fj = null;
cimknetcommjob _jobj = null;
_dbclient = new clocaldatabase();
_dbclient._initialize(processBA,main._sqldb);
_httpobj = new httpjob();
_utils = new StringUtils();
_httpobj._initialize(processBA,"ReqSpinner",getObject());
_paramrequest = _utils.EncodeUrl(_dbclient._getmtkn(),"UTF8");
_actionstr = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"mtpquery");
_fj = new cjsonbuilder();
_fj._initialize(processBA);
_fj._beginarray("FormParam");
_fj._initjsonmap();
_fj._putvalue("id",(Object)("jenis"));
_fj._putvalue("sqlQuery",(Object)("SELECT jenis FROM tbl_itemjenis ORDER BY jenis"));
_fj._appendobjectjson();
_fj._putvalue("id",(Object)("merek"));
_fj._putvalue("sqlQuery",(Object)("SELECT merek FROM tbl_itemmerek ORDER BY merek"));
_fj._appendobjectjson();
_fj._putvalue("id",(Object)("satuan"));
_fj._putvalue("sqlQuery",(Object)("SELECT satuan FROM tbl_itemsatuan ORDER BY satuan"));
_fj._appendprettyjson();
_fj._closearray();
_paramstr = _fj._getjsonoutput();
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_paramstr = msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_paramstr);
 }else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_paramstr = msecurity.encryptWithKey(mostCurrent.activityBA,_paramstr,msecurity._key_data_req);
 };
_jobj = new cimknetcommjob();
_jobj._initialize(processBA,"NetCom",mappconfig._conn_type,getObject());
_jobj._sendrequest(mappconfig._srv_host,"ReqSpinner",_actionstr,_paramstr,_paramrequest);
return "";
}
/**
 * Drops a four-character prefix, decrypts according to `AppType` and parses the `tbl_item` list.
 * Each row overwrites all fields, so with several rows the last one wins, and an empty list
 * changes nothing. Spinners are selected by text with `IndexOf`. The image request is sent even
 * when no row arrived.
 */
public static String  _populateitemfields(String _jsonstr) throws Exception{
String _jsonstr_override = "";
JSONParser _jsonparser = null;
Map _mrs = null;
List _lrs = null;
Map _rs_item = null;
int _ii = 0;
String _keterangan = "";
String _kodebarcode = "";
double _hargapokok = 0;
String _kodeitem = "";
String _merek = "";
double _poin = 0;
String _hppsys = "";
String _satuan = "";
String _jenis = "";
double _hargajual = 0;
String _namaitem = "";
String _rak = "";
String _tipe = "";
double _komisi = 0;
String _hppval = "";
// Example: a reply of the form `ABCD<payload>` becomes `<payload>` before decryption, so the reply
// must be at least four characters long.
_jsonstr_override = _jsonstr.substring((int) (4));
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_jsonstr_override = msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_jsonstr_override);
 }else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_jsonstr_override = msecurity.decryptWithKey(mostCurrent.activityBA,_jsonstr_override,msecurity._key_data_req);
 };
_jsonparser = new JSONParser();
_jsonparser.Initialize(_jsonstr_override);
_mrs = new Map();
_mrs = _jsonparser.NextObject();
_lrs = new List();
_lrs.setObject((java.util.List)(_mrs.Get((Object)("tbl_item"))));
_rs_item = new Map();
{
final int step16 = 1;
// The inclusive upper bound is size minus one, so an empty list gives -1 and no pass of the loop.
final int limit16 = (int) (_lrs.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit16 ;_ii = _ii + step16 ) {
_rs_item.setObject((Map.MyMap)(_lrs.Get(_ii)));
_keterangan = mutils._gettext(mostCurrent.activityBA,_rs_item.Get((Object)("keterangan")));
_kodebarcode = mutils._gettext(mostCurrent.activityBA,_rs_item.Get((Object)("kodebarcode")));
_hargapokok = mutils._todouble(mostCurrent.activityBA,_rs_item.Get((Object)("hargapokok")));
_kodeitem = mutils._gettext(mostCurrent.activityBA,_rs_item.Get((Object)("kodeitem")));
_merek = mutils._gettext(mostCurrent.activityBA,_rs_item.Get((Object)("merek")));
_poin = mutils._todouble(mostCurrent.activityBA,_rs_item.Get((Object)("poin")));
_hppsys = mutils._gettext(mostCurrent.activityBA,_rs_item.Get((Object)("hppsys")));
_satuan = mutils._gettext(mostCurrent.activityBA,_rs_item.Get((Object)("satuan")));
_jenis = mutils._gettext(mostCurrent.activityBA,_rs_item.Get((Object)("jenis")));
_hargajual = mutils._todouble(mostCurrent.activityBA,_rs_item.Get((Object)("hargajual")));
_namaitem = mutils._gettext(mostCurrent.activityBA,_rs_item.Get((Object)("namaitem")));
_rak = mutils._gettext(mostCurrent.activityBA,_rs_item.Get((Object)("rak")));
_tipe = mutils._gettext(mostCurrent.activityBA,_rs_item.Get((Object)("tipe")));
_komisi = mutils._todouble(mostCurrent.activityBA,_rs_item.Get((Object)("komisisales")));
mutils._gettext(mostCurrent.activityBA,_rs_item.Get((Object)("pathimg")));
_iddetail = mutils._gettext(mostCurrent.activityBA,_rs_item.Get((Object)("iddetail")));
mostCurrent._tkodeitem.setText(BA.ObjectToCharSequence(_kodeitem));
mostCurrent._tbarcode.setText(BA.ObjectToCharSequence(_kodebarcode));
mostCurrent._tnamaitem.setText(BA.ObjectToCharSequence(_namaitem));
mostCurrent._trak.setText(BA.ObjectToCharSequence(_rak));
mostCurrent._sjenis.setSelectedIndex(mostCurrent._sjenis.IndexOf(_jenis));
mostCurrent._smerek.setSelectedIndex(mostCurrent._smerek.IndexOf(_merek));
mostCurrent._ssatuan.setSelectedIndex(mostCurrent._ssatuan.IndexOf(_satuan));
mostCurrent._tketerangan.setText(BA.ObjectToCharSequence(_keterangan));
mostCurrent._tpokok.setValue(_hargapokok);
mostCurrent._tjual.setValue(_hargajual);
mostCurrent._tkomisi.setValue(_komisi);
mostCurrent._tpoin.setValue(_poin);
// `hppsys` is mapped by `mutils._gethppvalue` before being matched against the "FIFO" and "LIFO"
// entries added in `_activity_create`.
_hppval = mutils._gethppvalue(mostCurrent.activityBA,_hppsys);
mostCurrent._ssistemhpp.setSelectedIndex(mostCurrent._ssistemhpp.IndexOf(_hppval));
// The selected satuan is recorded after the spinner has been set. This is the value later changes
// are compared against, and the one restored when access is denied.
_old_satuan = mostCurrent._ssatuan.getSelectedItem();
// A freshly loaded item counts as unchanged, so saving without picking an image sends `imgchg` 0.
_image_changed = false;
// Type "1" selects barang and any other value selects jasa. Both radios are then disabled, so the
// type of an existing item cannot be changed here.
if ((_tipe).equals("1")) { 
mostCurrent._rbarang.setChecked(true);
mostCurrent._rjasa.setChecked(false);
 }else {
mostCurrent._rbarang.setChecked(false);
mostCurrent._rjasa.setChecked(true);
 };
mostCurrent._rbarang.setEnabled(false);
mostCurrent._rjasa.setEnabled(false);
 }
};
_requestitemimage();
return "";
}
/**
 * Decodes the reply the same way as `_populateitemfields`. For each row with a non-empty `gambar`,
 * it shows the decoded bitmap and keeps the base64 text. `_image_changed` is left as it is, so the
 * image is not re-sent unless the user picks a new one.
 */
public static String  _populateitemimage(String _jsonstr) throws Exception{
String _jsonstr_override = "";
JSONParser _jsonparser = null;
Map _mrs = null;
List _lrs = null;
Map _rs_item = null;
int _ii = 0;
String _gambar = "";
CanvasWrapper.BitmapWrapper _bm = null;
_jsonstr_override = _jsonstr.substring((int) (4));
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_jsonstr_override = msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_jsonstr_override);
 }else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_jsonstr_override = msecurity.decryptWithKey(mostCurrent.activityBA,_jsonstr_override,msecurity._key_data_req);
 };
_jsonparser = new JSONParser();
_jsonparser.Initialize(_jsonstr_override);
_mrs = new Map();
_mrs = _jsonparser.NextObject();
_lrs = new List();
_lrs.setObject((java.util.List)(_mrs.Get((Object)("tbl_item"))));
_rs_item = new Map();
{
final int step5 = 1;
final int limit5 = (int) (_lrs.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit5 ;_ii = _ii + step5 ) {
_rs_item.setObject((Map.MyMap)(_lrs.Get(_ii)));
_gambar = mutils._gettext(mostCurrent.activityBA,_rs_item.Get((Object)("gambar")));
_bm = new CanvasWrapper.BitmapWrapper();
if ((_gambar).equals("") == false) { 
_bm = mostCurrent._b64._decodetoimage(_gambar);
mostCurrent._imgbrg.setBitmap(_bm.getObject());
_simgbrg_bs64 = _gambar;
 };
 }
};
return "";
}
/**
 * Decodes the reply and refills the three spinners from their lists, reusing the same list and map
 * wrappers for each. Merek gets an empty first entry and the other two spinners do not. In edit
 * mode it then starts the item read.
 */
public static String  _populatespinners(String _jsonstr) throws Exception{
String _jsonstr_override = "";
JSONParser _jsonparser = null;
Map _mrs = null;
List _lrs = null;
Map _rs_spinner = null;
int _ii = 0;
String _item = "";
_jsonstr_override = _jsonstr.substring((int) (4));
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_jsonstr_override = msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_jsonstr_override);
 }else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_jsonstr_override = msecurity.decryptWithKey(mostCurrent.activityBA,_jsonstr_override,msecurity._key_data_req);
 };
mostCurrent._sjenis.Clear();
_jsonparser = new JSONParser();
_jsonparser.Initialize(_jsonstr_override);
_mrs = new Map();
_mrs = _jsonparser.NextObject();
_lrs = new List();
_lrs.setObject((java.util.List)(_mrs.Get((Object)("jenis"))));
_rs_spinner = new Map();
{
final int step13 = 1;
final int limit13 = (int) (_lrs.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit13 ;_ii = _ii + step13 ) {
_rs_spinner.setObject((Map.MyMap)(_lrs.Get(_ii)));
_item = BA.ObjectToString(_rs_spinner.Get((Object)("jenis")));
mostCurrent._sjenis.Add(_item);
 }
};
mostCurrent._smerek.Clear();
// The empty entry gives an item without a merek a valid index to select.
mostCurrent._smerek.Add("");
_lrs.setObject((java.util.List)(_mrs.Get((Object)("merek"))));
{
final int step25 = 1;
final int limit25 = (int) (_lrs.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit25 ;_ii = _ii + step25 ) {
_rs_spinner.setObject((Map.MyMap)(_lrs.Get(_ii)));
_item = BA.ObjectToString(_rs_spinner.Get((Object)("merek")));
mostCurrent._smerek.Add(_item);
 }
};
mostCurrent._ssatuan.Clear();
_lrs.setObject((java.util.List)(_mrs.Get((Object)("satuan"))));
{
final int step32 = 1;
final int limit32 = (int) (_lrs.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit32 ;_ii = _ii + step32 ) {
_rs_spinner.setObject((Map.MyMap)(_lrs.Get(_ii)));
_item = BA.ObjectToString(_rs_spinner.Get((Object)("satuan")));
mostCurrent._ssatuan.Add(_item);
 }
};
// The item read starts only after all three lists are filled, because `_populateitemfields`
// selects spinner values by text.
if (_formmode==mutils._mode_simpan_edit) { 
_requestitemdata();
 };
return "";
}
public static String  _netcom_jobdone(cimknetcommjob _job) throws Exception{
// Routes a finished `NetCom` job by name. Each branch acts only when `mutils` finds the response
// free of errors and valid; any other reply is ignored without a message.
if (_job._jobname.equals("ReqSpinner")) {
if (mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==false && mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)==true) { 
_populatespinners(_job._responsetext);
 };
 }else if(_job._jobname.equals("SaveItem")) {
if (mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==false && mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)==true) { 
Common.Msgbox(BA.ObjectToCharSequence("Simpan Berhasil"),BA.ObjectToCharSequence(mappconfig._app_name),mostCurrent.activityBA);
// Queues the `SaveOK` sub of `atvmasteritem` and then closes this form, so the calling screen is
// notified once it runs again.
Common.CallSubDelayed(processBA,(Object)(atvmasteritem.getObject()),"SaveOK");
mostCurrent._activity.Finish();
 };
 }else if(_job._jobname.equals("ReadData")) {
if (mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==false && mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)==true) { 
_populateitemfields(_job._responsetext);
 };
 }else if(_job._jobname.equals("ReadGambar")) {
if (mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==false && mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)==true) { 
_populateitemimage(_job._responsetext);
 };
 };
return "";
}
public static String  _netcomimg_jobdone(cimknetcommjob _job) throws Exception{
// The progress dialog is hidden for every job that arrives here, whatever its name.
Common.ProgressDialogHide();
if (_job._jobname.equals("GetImageUrl")) {
mostCurrent._imgbrg.setBitmap(_job._imagebitmap.getObject());
// The base64 text is taken from the bitmap now in the ImageView. This keeps `_simgbrg_bs64` in
// step with what is shown.
_simgbrg_bs64 = mostCurrent._mf_image.BitmapToString(mostCurrent._imgbrg.getBitmap(),(int) (100));
 };
return "";
}
/**
 * Refuses to send when the item code or name is blank after trimming, showing a toast instead.
 * Otherwise it builds the add or edit payload for `_formmode`, encrypts it according to `AppType`
 * and sends it as job `SaveItem`. The reply is handled in `_netcom_jobdone`.
 */
public static String  _saveitem() throws Exception{
clocaldatabase _dbclient = null;
httpjob _httpobj = null;
StringUtils _utils = null;
String _actionstr = "";
String _paramstr = "";
String _dbparams = "";
cjsonbuilder _fj = null;
cimknetcommjob _jobj = null;
String _pmodel = "";
_dbclient = new clocaldatabase();
_dbclient._initialize(processBA,main._sqldb);
_httpobj = new httpjob();
_utils = new StringUtils();
new Phone();
// Identifies the device, for example model "X1" and android_id "abc" give "MOB-X1-abc". It is sent
// as `compname`.
_pmodel = "MOB-"+Phone.getModel()+"-"+Phone.GetSettings("android_id");
if (mostCurrent._tkodeitem.getText().trim().equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Kode Item Harus diisi"),true);
 }else if(mostCurrent._tnamaitem.getText().trim().equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Nama Item Harus diisi"),true);
 }else {
_httpobj._initialize(processBA,"SaveItem",getObject());
_actionstr = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"saveitem");
_dbparams = _utils.EncodeUrl(_dbclient._getmtkn(),"UTF8");
if (_formmode==mutils._mode_simpan_tambah) { 
_fj = new cjsonbuilder();
_fj._initialize(processBA);
_fj._beginarray("FormParam");
_fj._initjsonmap();
_fj._putvalue("modeform",(Object)(mutils._mode_simpan_tambah));
_fj._appendprettyjson();
_fj._startnextarray("Item");
_fj._initjsonmap();
_fj._putvalue("kodeitem",(Object)(mostCurrent._tkodeitem.getText()));
_fj._putvalue("kodebarcode",(Object)(mostCurrent._tbarcode.getText()));
_fj._putvalue("namaitem",(Object)(mostCurrent._tnamaitem.getText()));
_fj._putvalue("rak",(Object)(mostCurrent._trak.getText()));
// A spinner with no selection has index -1, and its field is sent as null rather than as text.
if (mostCurrent._sjenis.getSelectedIndex()>=0) { 
_fj._putvalue("jenis",(Object)(mostCurrent._sjenis.GetItem(mostCurrent._sjenis.getSelectedIndex())));
 }else {
_fj._putvalue("jenis",Common.Null);
 };
if (mostCurrent._smerek.getSelectedIndex()>=0) { 
_fj._putvalue("merek",(Object)(mostCurrent._smerek.GetItem(mostCurrent._smerek.getSelectedIndex())));
 }else {
_fj._putvalue("merek",Common.Null);
 };
if (mostCurrent._ssatuan.getSelectedIndex()>=0) { 
_fj._putvalue("satuan",(Object)(mostCurrent._ssatuan.GetItem(mostCurrent._ssatuan.getSelectedIndex())));
 }else {
_fj._putvalue("satuan",Common.Null);
 };
// The numeric inputs send their values as numbers. `hppsys` sends the text of the selected HPP
// entry.
_fj._putvalue("hargapokok",(Object)(mostCurrent._tpokok.getValue()));
_fj._putvalue("hargajual",(Object)(mostCurrent._tjual.getValue()));
_fj._putvalue("keterangan",(Object)(mostCurrent._tketerangan.getText()));
_fj._putvalue("hppsys",(Object)(mostCurrent._ssistemhpp.GetItem(mostCurrent._ssistemhpp.getSelectedIndex())));
_fj._putvalue("poin",(Object)(mostCurrent._tpoin.getValue()));
_fj._putvalue("komisisales",(Object)(mostCurrent._tkomisi.getValue()));
_fj._putvalue("iddetailsatuan",(Object)(""));
_fj._putvalue("compname",(Object)(_pmodel));
// In add mode the image is sent only when chosen in this session. Otherwise `imgchg` is 0 and
// `gambar` is an empty string.
if (_image_changed) { 
_fj._putvalue("imgchg",(Object)(1));
_fj._putvalue("gambar",(Object)(_simgbrg_bs64));
 }else {
_fj._putvalue("imgchg",(Object)(0));
_fj._putvalue("gambar",(Object)(""));
 };
// Barang is sent as 1 and jasa as 2, which matches `_populateitemfields` reading "1" back as
// barang.
if (mostCurrent._rbarang.getChecked()) { 
_fj._putvalue("tipe",(Object)(1));
 }else {
_fj._putvalue("tipe",(Object)(2));
 };
_fj._appendprettyjson();
_fj._closearray();
_paramstr = _fj._getjsonoutput();
 }else if(_formmode==mutils._mode_simpan_edit) { 
_fj = new cjsonbuilder();
_fj._initialize(processBA);
_fj._beginarray("FormParam");
_fj._initjsonmap();
_fj._putvalue("modeform",(Object)(mutils._mode_simpan_edit));
_fj._appendprettyjson();
_fj._startnextarray("Item");
_fj._initjsonmap();
// The original key lets the server find the record even when `kodeitem` was changed in the form.
_fj._putvalue("kodeitem_old",(Object)(_keynumber_old));
_fj._putvalue("kodeitem",(Object)(mostCurrent._tkodeitem.getText()));
_fj._putvalue("kodebarcode",(Object)(mostCurrent._tbarcode.getText()));
_fj._putvalue("namaitem",(Object)(mostCurrent._tnamaitem.getText()));
_fj._putvalue("rak",(Object)(mostCurrent._trak.getText()));
if (mostCurrent._sjenis.getSelectedIndex()>=0) { 
_fj._putvalue("jenis",(Object)(mostCurrent._sjenis.GetItem(mostCurrent._sjenis.getSelectedIndex())));
 }else {
_fj._putvalue("jenis",Common.Null);
 };
if (mostCurrent._smerek.getSelectedIndex()>=0) { 
_fj._putvalue("merek",(Object)(mostCurrent._smerek.GetItem(mostCurrent._smerek.getSelectedIndex())));
 }else {
_fj._putvalue("merek",Common.Null);
 };
if (mostCurrent._ssatuan.getSelectedIndex()>=0) { 
_fj._putvalue("satuan",(Object)(mostCurrent._ssatuan.GetItem(mostCurrent._ssatuan.getSelectedIndex())));
 }else {
_fj._putvalue("satuan",Common.Null);
 };
_fj._putvalue("hargapokok",(Object)(mostCurrent._tpokok.getValue()));
_fj._putvalue("hargajual",(Object)(mostCurrent._tjual.getValue()));
_fj._putvalue("keterangan",(Object)(mostCurrent._tketerangan.getText()));
_fj._putvalue("hppsys",(Object)(mostCurrent._ssistemhpp.GetItem(mostCurrent._ssistemhpp.getSelectedIndex())));
_fj._putvalue("poin",(Object)(mostCurrent._tpoin.getValue()));
_fj._putvalue("komisisales",(Object)(mostCurrent._tkomisi.getValue()));
_fj._putvalue("iddetailsatuan",(Object)(_iddetail));
_fj._putvalue("compname",(Object)(_pmodel));
if (_image_changed) { 
_fj._putvalue("imgchg",(Object)(1));
_fj._putvalue("gambar",(Object)(_simgbrg_bs64));
 }else {
_fj._putvalue("imgchg",(Object)(0));
 };
if (mostCurrent._rbarang.getChecked()) { 
_fj._putvalue("tipe",(Object)(1));
 }else {
_fj._putvalue("tipe",(Object)(2));
 };
_fj._appendprettyjson();
_fj._closearray();
_paramstr = _fj._getjsonoutput();
 };
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_paramstr = msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_paramstr);
 }else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_paramstr = msecurity.encryptWithKey(mostCurrent.activityBA,_paramstr,msecurity._key_data_req);
 };
_jobj = new cimknetcommjob();
_jobj._initialize(processBA,"NetCom",mappconfig._conn_type,getObject());
_jobj._sendrequest(mappconfig._srv_host,"SaveItem",_actionstr,_paramstr,_dbparams);
};
return "";
}
/**
 * Acts only when a satuan had been loaded and the user picks a different one. It then asks for
 * `mUSatuan`/`Open` access through a `cuserutils` with prefix `ut`, whose reply arrives at
 * `_ut_requestaccess`. Example: loaded "PCS", pick "BOX" sends the request; picking "PCS" again
 * does nothing. In add mode `_old_satuan` is empty, so no check happens.
 */
public static String  _ssatuan_itemclick(int _position,Object _value) throws Exception{
cuserutils _userutil = null;
_userutil = new cuserutils();
_userutil._initialize(processBA,"ut",getObject());
if (_old_satuan.equals(BA.ObjectToString(_value)) == false) { 
if (_old_satuan.equals("") == false && _old_satuan!= null) { 
Common.LogImpl("2114163717","Ubah sukses",0);
_userutil.requestAccess("mUSatuan","Open");
 };
 };
return "";
}
/**
 * Leaves the new satuan selected only when the response is not an error and
 * `mutils._parseaccessresponse` returns true. `_old_satuan` is not updated on a grant, so later
 * picks are still compared with the loaded value.
 */
public static String  _ut_requestaccess(cuserutils _request) throws Exception{
String[] _la = null;
String _server_response = "";
_la = new String[(int) (2)];
// Both slots start as empty strings rather than null before `_parseaccessresponse` fills them.
Arrays.fill(_la,"");
_server_response = _request.serverResponse;
// restore the previous unit when access is refused or the request failed
if (mutils._iserrorresponse(mostCurrent.activityBA,_server_response)) { 
mostCurrent._ssatuan.setSelectedIndex(mostCurrent._ssatuan.IndexOf(_old_satuan));
 }else if (!mutils._parseaccessresponse(mostCurrent.activityBA,_server_response,_la)) { 
mostCurrent._ssatuan.setSelectedIndex(mostCurrent._ssatuan.IndexOf(_old_satuan));
 };
return "";
}
}
