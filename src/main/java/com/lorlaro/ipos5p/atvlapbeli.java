/*
 * Shows a paged report of transactions by supplier, with item count, total, cash and credit
 * amounts, fetched from a server and drawn into a custom list. activity_create restores the
 * period, supplier range and transaction-number range from stateManager, and _loaddata sends them
 * with the keyword and page index as encrypted JSON. The finished job comes back through
 * _netcom_jobdone into _parseresponse, which decrypts it, rebuilds the rows and sets the grand
 * totals and the Prev/Next controls. The filter dialog, lookup results, barcode scans, search
 * queries and paging buttons change shared static state, then call _loaddata again. The Android
 * lifecycle methods forward to the BA runtime, which raises the lower-case subs, and mostCurrent
 * is how those static subs reach the live instance's views.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.content.Intent;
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
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;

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

public class atvlapbeli extends AppCompatActivity implements B4AActivity{
	/**
	 * Points at the instance between onCreate or onResume and onPause; onPause sets it to null,
	 * and every static sub below reaches views and modules through it.
	 */
	public static atvlapbeli mostCurrent;
	/**
	 * Reset to false in each onCreate and set by WaitForLayout once the root layout has a nonzero
	 * width, so afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; that sub receives
	 * it as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime shared by every instance: built once in the first onCreate and reused
	 * after recreation, which is why the static filter values outlive a single instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when the activity is not finishing, so a later onCreate can finish that older
     * instance; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean _search_modul = false;
    public static Object _lock = null;
    public static String _title_activity = "";
    /**
     * Zero-based page index sent as CurrPage. _parseresponse replaces it with the server's echoed
     * CurrPage, and any new filter, keyword or scan resets it to 0.
     */
    public static int _currentpage = 0;
    /**
     * Text sent as keyword. The search view or a scanned barcode sets it, and the Filter value the
     * server returns then overwrites it.
     */
    public static String _keyword = "";
    /**
     * Id of the Filter toolbar item. _globals sets it to 4, _activity_createmenu assigns it and
     * _toolbar_menuitemclick matches it.
     */
    public static int _menu_item_filter = 0;
    public static boolean _menu_del_is_created = false;
    public static boolean _menu_search_is_created = false;
    public static int _selectedindex = 0;
    /**
     * Report period in ticks, restored from dtTglAwal and dtTglSampai and changed by the filter
     * dialog. It is formatted with _formatdbdate for the request and _formatdate for the toolbar
     * subtitle.
     */
    public static long _datestart = 0L;
    public static long _dateend = 0L;
    /**
     * Supplier-code range, sent as keysupel1 and keysupel2; an empty string is sent unchanged.
     */
    public static String _supplierfrom = "";
    public static String _supplierto = "";
    /**
     * Transaction-number range, sent as keynotrd1 and keynotrd2; like the supplier range it
     * defaults to empty.
     */
    public static String _notransfrom = "";
    public static String _notransto = "";
    public Common __c = null;
    public ACToolbarDarkWrapper _toolbar = null;
    public ABZxing barcodeScanner = null;
    public AHNumeric numericFormatter = null;
    public ACActionBar actionBar = null;
    public ACSearchViewWrapper searchView = null;
    public ACMenuItemWrapper menuItem = null;
    public XmlLayoutBuilder xmlBuilder = null;
    /**
     * Result list, cleared at the start of each _loaddata and again before _parseresponse refills
     * it.
     */
    public ccustomlistview _lstdata = null;
    public IconButtonWrapper _butprev = null;
    public IconButtonWrapper _butnext = null;
    public PanelWrapper _pnlnav = null;
    public PanelWrapper _pnltot = null;
    public LabelWrapper _lblsubtot = null;
    public LabelWrapper _lblsubbyr = null;
    public LabelWrapper _lblnavinfo = null;
    /**
     * Holds the navigation controls and is centred horizontally in activity_create.
     */
    public PanelWrapper _pnlnavblok = null;
    public cdialogfilterbeli filterDialog = null;
    public main mainModule = null;
    public mappconfig appConfig = null;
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
    public mutils mutils = null;
    public atvmasteritemretur _atvmasteritemretur = null;
    public atvmobileprinter _atvmobileprinter = null;
    public atvakunkasmasukae _atvakunkasmasukae = null;
    public atvbeliretur _atvbeliretur = null;
    public atvmastersatuan _atvmastersatuan = null;
    public atvlapitemkartustok _atvlapitemkartustok = null;
    public atvbayarhutangae _atvbayarhutangae = null;
    public msecurity securityModule = null;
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
    public dateutils dateUtils = null;
    public atvakunkastransfer _atvakunkastransfer = null;
    public mdeviceinfo _mdeviceinfo = null;
    public atvlaplabarugiytd _atvlaplabarugiytd = null;
    public mdata _mdata = null;
    public atvakunkastransferae _atvakunkastransferae = null;
    public atvlaphutangedar _atvlaphutangedar = null;
    public atvbyrpiutang _atvbyrpiutang = null;
    public atvakunkasmasuk _atvakunkasmasuk = null;
    public atvmastersatuanae _atvmastersatuanae = null;
    public atvmasteritemreturbeli _atvmasteritemreturbeli = null;
    public atvlapjualharian _atvlapjualharian = null;
    public atvlapjual _atvlapjual = null;
    public atvinfoabout _atvinfoabout = null;
    public statemanager stateManager = null;
    public mdimension dimensionModule = null;
    public atvmastermerekae _atvmastermerekae = null;
    public atvlapjualbulananchart _atvlapjualbulananchart = null;
    public atvlaplabarugichart _atvlaplabarugichart = null;
    public atvakundataperkiraanae _atvakundataperkiraanae = null;
    public atvakunkaskeluarae _atvakunkaskeluarae = null;
    public atvmasterjenis _atvmasterjenis = null;
    public atvlappiutangjt _atvlappiutangjt = null;
    public atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;

    /**
     * Sets mostCurrent before anything else so the layout poller and later subs find this
     * instance.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds processBA and loads its subs. Later creations
        // reuse it and finish any older paused instance that is still alive, so only one copy of
        // this screen remains.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlapbeli");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvlapbeli).");
				p.finish();
			}
		}
        // The runtime stays marked paused until afterFirstLayout has raised the create and resume
        // events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Cleared until afterFirstLayout stores a weak reference to this instance's new activity
		// BA.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // When startFromActivity returns true, the poller is posted here with a 5 ms delay;
        // otherwise this method does not post it.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then runs afterFirstLayout. It
	 * stops quietly if the layout already ran or the activity paused and cleared mostCurrent in
	 * the meantime.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not happened yet, so the runnable
			// reposts itself instead of building views on an unmeasured root.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params so the root keeps that size;
			// activity_create later reads widths from it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here. The activity BA and wrapper come first, then process globals and
	 * activity globals, then activity_create and activity_resume. The create sub may replace the
	 * activity, so mostCurrent is checked again before resuming.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlapbeli");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL once per process and CREATE on every creation,
        // and the activity wrapper is rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvlapbeli", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvlapbeli) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the create event, so the sub sees true on the process's first
		// creation and false after any recreation.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvlapbeli) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated through reflection, so the platform
        // rebuilds it after the subs have run.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	/**
	 * Collects items added before the options menu exists; onCreateOptionsMenu turns each into a
	 * platform MenuItem.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * The home button is enabled only when an activity_actionbarhomeclick sub exists, and a hook
	 * returning true takes over menu creation entirely.
	 */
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
		// With no collected items, false tells the platform not to show this menu.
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
			// A tap raises the item's event name, lower-cased with the runtime's culture, plus
			// _click; the item title is passed as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
    /**
     * Only this item id raises activity_actionbarhomeclick and is consumed, and that sub finishes
     * the activity. Any other id gets the default handling.
     */
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 16908332) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
			}
	/**
	 * Both paths return true, so the menu is displayed whether or not the hook handles it.
	 */
	@Override
	 public boolean onPrepareOptionsMenu(Menu menu) {
	    super.onPrepareOptionsMenu(menu);
	    
	    
	    if (processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu}))
	        return true;
	    
	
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
     * The focus event is raised only when its sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
    public static Class<?> getObject() {
		return atvlapbeli.class;
	}
    /**
     * Cached on the first key event so subExists is looked up once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Hooks get the first chance. If activity_keypress exists, Back on API 18 and later is posted
	 * to the handler and consumed at once. Other keys are handled synchronously and reach the
	 * default handling only when the sub returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();hk.kc = keyCode;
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
     * Carries the key code for the posted Back case so it can be handled on a later message-loop
     * turn.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from activity_keypress consumes the key. False with Back finishes
         * the activity, and false with any other key leaves it unhandled. For example, Back with a
         * sub returning false closes the screen.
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
	/**
	 * Same rule as key presses: a null or true result from activity_keyup consumes the key, and
	 * anything else falls through to the platform.
	 */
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
		// Stored so later getIntent calls see the newest intent, not the one that created the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before afterFirstLayout has built _activity, or for an instance that is no
     * longer current. Otherwise it dismisses message boxes, raises activity_pause with the
     * finishing flag, marks the runtime paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvlapbeli) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
		processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused but unfinished instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * activityBA is still null on the first resume because afterFirstLayout raises the resume
     * event itself; later resumes post ResumeMessage instead.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            
                BA.handler.post(rm);
            
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Raises activity_resume only if the activity it was posted for is still mostCurrent when it
      * runs. It checks before and after unpausing, so a pause between posting and running drops
      * the message.
      */
     private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            atvlapbeli mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvlapbeli) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	/**
	 * The result goes to processBA first; the hook sees only the two codes, not the Intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which on every creation replaces each view wrapper and resets the
	 * page, keyword, menu id and filter values.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per requested permission: a result of 0 is
     * reported as true and any other value as false.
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
    /**
     * Runs the main module's process-globals initialiser through reflection. Any failure, such as
     * a missing class or method, is rethrown unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
		try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the atvreport layout, colours the panels from appConfig, installs the toolbar as the
 * action bar and builds the filter dialog, then restores the saved filters and starts the first
 * load. The title falls back to a fixed report title when _title_activity is empty or only spaces.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
BitmapDrawable _d = null;
BitmapDrawable _d1 = null;
mostCurrent._activity.LoadLayout("atvreport",mostCurrent.activityBA);
// The formatter must get the configured locale before the zero totals below are formatted.
mostCurrent.numericFormatter.Initialize2(mostCurrent.appConfig._app_locale);
mostCurrent._activity.setColor(Colors.White);
mostCurrent._lstdata._backgroundcolor = Colors.White;
mostCurrent._pnltot.setColor(mostCurrent.appConfig._app_lappnl_color);
mostCurrent._pnlnav.setColor(mostCurrent.appConfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
if ((_title_activity.trim()).equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Laporan Pembelian Rekap"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(Common.True);
mostCurrent._toolbar.InitMenuListener();
// The dialog gets this class and the prefix dialogFilter, which matches the sub
// _dialogfilter_dialogreturn further down.
mostCurrent.filterDialog._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"dialogFilter");
mostCurrent.filterDialog._buildlayout();
_d = new BitmapDrawable();
_d.Initialize(Common.LoadBitmap(File.getDirAssets(),"next_24.png").getObject());
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(Common.False,_d.getObject());
_d1 = new BitmapDrawable();
_d1.Initialize(Common.LoadBitmap(File.getDirAssets(),"prev_24.png").getObject());
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(Common.False,_d1.getObject());
// Centres the navigation block: with a 720 px activity and a 200 px block, the left edge is 360 −
// 100 = 260.
mostCurrent._pnlnavblok.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._pnlnavblok.getWidth()/(double)2)));
mostCurrent._lblsubtot.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence(mostCurrent.numericFormatter.Format(0.0)));
// The subtotal label sits 10dip from the left and 0 from the top, is 95% of the activity width and
// 30dip high; the payment label below starts at its bottom edge.
mostCurrent._lblsubtot.SetLayout(Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
mostCurrent._lblsubbyr.setGravity(Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL));
mostCurrent._lblsubbyr.setText(BA.ObjectToCharSequence(mostCurrent.numericFormatter.Format(0.0)));
mostCurrent._lblsubbyr.SetLayout(Common.DipToCurrent((int) (10)),(int) (mostCurrent._lblsubtot.getTop()+mostCurrent._lblsubtot.getHeight()),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
mostCurrent._lblnavinfo.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// Saved values are number strings, parsed as double and truncated to long ticks. When nothing is
// saved, the start defaults to today at hour 0 and the end to today at hour 23, as set by
// _sethour.
_datestart = (long)(Double.parseDouble(mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"dtTglAwal",BA.NumberToString(mostCurrent.dateUtils._sethour(mostCurrent.activityBA,DateTime.getNow(),(int) (0))))));
_dateend = (long)(Double.parseDouble(mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"dtTglSampai",BA.NumberToString(mostCurrent.dateUtils._sethour(mostCurrent.activityBA,DateTime.getNow(),(int) (23))))));
// Each range end defaults to an empty string when it was never saved.
_supplierfrom = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sKdSupelAwal","");
_supplierto = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sKdSupelSampai","");
_notransfrom = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sNoTransAwal","");
_notransto = mostCurrent.stateManager.GetValue(mostCurrent.activityBA,"sNoTransSampai","");
// Runs after all six filter fields are restored, so the first request already uses them.
_loaddata();
return "";
}
/**
 * Clears and rebuilds the menu with a single Filter item, which uses id _menu_item_filter, order 5
 * and the search_w drawable and always shows on the bar.
 */
public static String  _activity_createmenu(ACMenuWrapper _menu) throws Exception{
ACMenuItemWrapper _mi = null;
_menu.Clear();
_mi = new ACMenuItemWrapper();
_mi = _menu.Add2(_menu_item_filter,(int) (5),BA.ObjectToCharSequence("Filter"),mostCurrent.xmlBuilder.GetDrawable("search_w"));
_mi.setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
return "";
}
/**
 * Settings reach storage only when the activity is finishing; on a plain pause the values live on
 * in the static fields.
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
 * A scanned code replaces the keyword, and the search restarts from the first page.
 */
public static String  _bcscan_barcodefound(String _contents,String _format) throws Exception{
_keyword = _contents;
_currentpage = (int) (0);
_loaddata();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
public static String  _butbarcode_click() throws Exception{
// The BCScan prefix matches the _bcscan_barcodefound and _bcscan_canceled subs above.
mostCurrent.barcodeScanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
/**
 * Page bounds come from _parseresponse, which disables Next on the last page and Prev on the
 * first, and resets any page past the total to 0.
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
 * Builds one white row panel of five labels. The title and the third argument are left-aligned
 * black text; the first, second and fourth arguments are right-aligned gray text. Every label is
 * the given height minus 4dip tall.
 */
public static PanelWrapper  _createrow(String _vtitle,String _vcol1,String _vcol2,String _vcol3,String _vcol4,int _width,int _height) throws Exception{
Reflection _r = null;
PanelWrapper _panel = null;
LabelWrapper _lbltitle = null;
LabelWrapper _lblcol1 = null;
LabelWrapper _lblcol2 = null;
LabelWrapper _lblcol3 = null;
LabelWrapper _lblcol4 = null;
_r = new Reflection();
_panel = new PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
_panel.setColor(Colors.White);
_lbltitle = new LabelWrapper();
_lblcol1 = new LabelWrapper();
_lblcol2 = new LabelWrapper();
_lblcol3 = new LabelWrapper();
_lblcol4 = new LabelWrapper();
_lbltitle.Initialize(mostCurrent.activityBA,"");
_lbltitle.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
_lbltitle.setText(BA.ObjectToCharSequence(_vtitle));
_lbltitle.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lbltitle.setTextColor(Colors.Black);
_lblcol3.Initialize(mostCurrent.activityBA,"");
_lblcol3.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
_lblcol3.setText(BA.ObjectToCharSequence(_vcol3));
_lblcol3.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lblcol3.setTextColor(Colors.Black);
_lblcol1.Initialize(mostCurrent.activityBA,"");
_lblcol1.setGravity(Bit.Or(Gravity.TOP,Gravity.RIGHT));
_lblcol1.setText(BA.ObjectToCharSequence(_vcol1));
_lblcol1.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lblcol1.setTextColor(Colors.Gray);
// setSingleLine(true) is called through reflection on the first column only, so that value is kept
// to one line.
_r.Target = (Object)(_lblcol1.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(Common.True),"java.lang.boolean");
_lblcol2.Initialize(mostCurrent.activityBA,"");
_lblcol2.setGravity(Bit.Or(Gravity.TOP,Gravity.RIGHT));
_lblcol2.setText(BA.ObjectToCharSequence(_vcol2));
_lblcol2.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lblcol2.setTextColor(Colors.Gray);
_lblcol4.Initialize(mostCurrent.activityBA,"");
_lblcol4.setGravity(Bit.Or(Gravity.TOP,Gravity.RIGHT));
_lblcol4.setText(BA.ObjectToCharSequence(_vcol4));
_lblcol4.setTextSize((float) (mostCurrent.dimensionModule._list_text_size_bottom));
_lblcol4.setTextColor(Colors.Gray);
// For a 720 px row at density 1, the title starts at (10,5) and the third column at (10,25). The
// second and first columns start at x 610 and are 100 wide, ending 10 px from the right edge. The
// fourth column starts at x 410, is 300 wide and has top 45.
_panel.AddView(_lbltitle.getObject(),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (300)),(int) (_height-Common.DipToCurrent((int) (4))));
_panel.AddView(_lblcol3.getObject(),Common.DipToCurrent((int) (10)),(int) (_lbltitle.getTop()+Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (200)),(int) (_height-Common.DipToCurrent((int) (4))));
_panel.AddView(_lblcol2.getObject(),(int) (_width-Common.DipToCurrent((int) (110))),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (100)),(int) (_height-Common.DipToCurrent((int) (4))));
_panel.AddView(_lblcol1.getObject(),(int) (_width-Common.DipToCurrent((int) (110))),(int) (_lbltitle.getTop()+Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (100)),(int) (_height-Common.DipToCurrent((int) (4))));
_panel.AddView(_lblcol4.getObject(),(int) (_width-Common.DipToCurrent((int) (310))),(int) (_lblcol1.getTop()+Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (300)),(int) (_height-Common.DipToCurrent((int) (4))));
return _panel;
}
/**
 * The result code is not examined. Every return copies all six values from the dialog, saves them
 * under the keys activity_create reads, and reloads from page 0.
 */
public static String  _dialogfilter_dialogreturn(int _result) throws Exception{
_datestart = mostCurrent.filterDialog._getstartticks();
_dateend = mostCurrent.filterDialog._getendticks();
_supplierfrom = mostCurrent.filterDialog._getsupelawal();
_supplierto = mostCurrent.filterDialog._getsupelsampai();
_notransfrom = mostCurrent.filterDialog._getnotrsawal();
_notransto = mostCurrent.filterDialog._getnotrssampai();
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sNoTransAwal",_notransfrom);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sNoTransSampai",_notransto);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"dtTglAwal",BA.NumberToString(_datestart));
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"dtTglSampai",BA.NumberToString(_dateend));
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sKdSupelAwal",_supplierfrom);
mostCurrent.stateManager._setsetting(mostCurrent.activityBA,"sKdSupelSampai",_supplierto);
_currentpage = (int) (0);
_loaddata();
return "";
}
/**
 * The panel is shown first and then filled with the current values, so each opening reflects the
 * last applied filter.
 */
public static String  _showfilterdialog() throws Exception{
mostCurrent.filterDialog._showpanel();
mostCurrent.filterDialog._setstartticks(_datestart);
mostCurrent.filterDialog._setendticks(_dateend);
mostCurrent.filterDialog._setsupelawal(_supplierfrom);
mostCurrent.filterDialog._setsupelsampai(_supplierto);
mostCurrent.filterDialog._setnotrsawal(_notransfrom);
mostCurrent.filterDialog._setnotrssampai(_notransto);
return "";
}
/**
 * Receives a record picked on a lookup screen. The file name selects the record type: a supplier
 * for sc_sup, a transaction header for sc_beli. The dialog's return key picks which end of the
 * range to fill, and any key other than SupelAwal or NoTrsAwal fills the upper end. The key is
 * then cleared so a later result is not routed by a stale key.
 */
public static String  _getresult(String _targetfilename,Object _rtndata) throws Exception{
miposutils._tdatasupel _sup = null;
miposutils._theaderitem _hdrbeli = null;
if ((_targetfilename).equals("sc_sup")) { 
_sup = (miposutils._tdatasupel)(_rtndata);
if ((mostCurrent.filterDialog._getreturnkey()).equals("SupelAwal")) { 
mostCurrent.filterDialog._setsupelawal(_sup.kode);
 }else {
mostCurrent.filterDialog._setsupelsampai(_sup.kode);
 };
mostCurrent.filterDialog._setreturnkey("");
 }else if((_targetfilename).equals("sc_beli")) { 
_hdrbeli = (miposutils._theaderitem)(_rtndata);
if ((mostCurrent.filterDialog._getreturnkey()).equals("NoTrsAwal")) { 
mostCurrent.filterDialog._setnotrsawal(_hdrbeli.notransaksi);
 }else {
mostCurrent.filterDialog._setnotrssampai(_hdrbeli.notransaksi);
 };
mostCurrent.filterDialog._setreturnkey("");
 };
return "";
}
public static String  _globals() throws Exception{
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent.barcodeScanner = new ABZxing();
mostCurrent.numericFormatter = new AHNumeric();
mostCurrent.actionBar = new ACActionBar();
mostCurrent.searchView = new ACSearchViewWrapper();
mostCurrent.menuItem = new ACMenuItemWrapper();
mostCurrent.xmlBuilder = new XmlLayoutBuilder();
mostCurrent._lstdata = new ccustomlistview();
mostCurrent._butprev = new IconButtonWrapper();
mostCurrent._butnext = new IconButtonWrapper();
mostCurrent._pnlnav = new PanelWrapper();
mostCurrent._pnltot = new PanelWrapper();
_currentpage = (int) (0);
_keyword = "";
// Fixes the Filter menu id shared by _activity_createmenu and _toolbar_menuitemclick.
_menu_item_filter = (int) (4);
_menu_del_is_created = Common.False;
_menu_search_is_created = Common.False;
_selectedindex = (int) (0);
mostCurrent._lblsubtot = new LabelWrapper();
mostCurrent._lblsubbyr = new LabelWrapper();
mostCurrent._lblnavinfo = new LabelWrapper();
mostCurrent._pnlnavblok = new PanelWrapper();
mostCurrent.filterDialog = new cdialogfilterbeli();
_datestart = 0L;
_dateend = 0L;
_supplierfrom = "";
_supplierto = "";
_notransfrom = "";
_notransto = "";
return "";
}
/**
 * The progress dialog is hidden for every finished job. Only a searchData response that is not an
 * error and is valid gets parsed; otherwise the list stays as _loaddata cleared it and the
 * previous totals stay on screen.
 */
public static String  _netcom_jobdone(cimknetcommjob _job) throws Exception{
Common.ProgressDialogHide();
if ((_job._jobname).equals("searchData")) {
if (!mostCurrent.mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext) && mostCurrent.mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_parseresponse(_job._responsetext);
};
};
return "";
}
/**
 * Runs once per process, so _title_activity keeps whatever another screen assigns until the
 * process restarts.
 */
public static String  _process_globals() throws Exception{
_search_modul = Common.False;
_lock = new Object();
_title_activity = "";
return "";
}
/**
 * Reloads the current page with the current filters.
 */
public static String  _saveok() throws Exception{
_loaddata();
return "";
}
/**
 * Collapses the search view and its menu item first, then makes the query the keyword and restarts
 * from page 0.
 */
public static String  _search_querysubmitted(String _query) throws Exception{
mostCurrent.searchView.setIconfied(Common.True);
mostCurrent.menuItem.setItemCollapsed(Common.True);
_keyword = _query;
_currentpage = (int) (0);
_loaddata();
return "";
}
/**
 * Sends one searchData request. The list is cleared at once and is refilled only when the response
 * is parsed, so the request returns before any rows appear.
 */
public static String  _loaddata() throws Exception{
clocaldatabase _sqlite = null;
httpjob _job = null;
StringUtils _su = null;
String _dbinfo = "";
String _vencbukti = "";
cjsonbuilder _jbuilder = null;
String _vparamdata = "";
cimknetcommjob _netcom = null;
mostCurrent._lstdata._clear();
_selectedindex = (int) (0);
_sqlite = new clocaldatabase();
_sqlite._initialize(processBA,mostCurrent.mainModule._sqldb);
_job = new httpjob();
_su = new StringUtils();
_job._initialize(processBA,"searchData",getObject());
// The local database token is URL-encoded as UTF-8 and passed as the last request argument.
_dbinfo = _su.EncodeUrl(_sqlite._getmtkn(),"UTF8");
// The fixed label lapbeli is encrypted URL-safely and sent as the third request argument, after
// the job name.
_vencbukti = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,"lapbeli");
_jbuilder = new cjsonbuilder();
_jbuilder._initialize(processBA);
// Payload shape: a FormParam array holding one object with the keyword, both dates, both
// transaction numbers, both supplier codes and CurrPage.
_jbuilder._beginarray("FormParam");
_jbuilder._initjsonmap();
_jbuilder._putvalue("keyword",_keyword);
_jbuilder._putvalue("keytglawal",mostCurrent.mutils._formatdbdate(mostCurrent.activityBA,_datestart));
_jbuilder._putvalue("keytglsampai",mostCurrent.mutils._formatdbdate(mostCurrent.activityBA,_dateend));
_jbuilder._putvalue("keynotrd1",_notransfrom);
_jbuilder._putvalue("keynotrd2",_notransto);
_jbuilder._putvalue("keysupel1",_supplierfrom);
_jbuilder._putvalue("keysupel2",_supplierto);
_jbuilder._putvalue("CurrPage",_currentpage);
_jbuilder._appendprettyjson();
_jbuilder._closearray();
_vparamdata = _jbuilder._getjsonoutput();
// Local installs use the URL-safe data cipher and cloud installs the request key; an AppType
// matching neither sends the JSON as built. _parseresponse decrypts by the same rule.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_vparamdata = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_vparamdata);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_vparamdata = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_vparamdata,mostCurrent.securityModule._key_data_req);
 };
_netcom = new cimknetcommjob();
// The NetCom prefix and this class match the _netcom_jobdone sub, which receives the finished job.
_netcom._initialize(processBA,"NetCom",mostCurrent.appConfig._conn_type,getObject());
_netcom._sendrequest(mostCurrent.appConfig._srv_host,"searchData",_vencbukti,_vparamdata,_dbinfo);
return "";
}
/**
 * Decrypts the response, rebuilds one list row per listRes entry, then reads paging and grand
 * totals from FormParam and updates the labels, subtitle and navigation buttons.
 */
public static String  _parseresponse(String _vdata) throws Exception{
String _itrans = "";
String _tgltrans = "";
double _totalitem = 0;
double _totalakhir = 0;
double _totaltunai = 0;
double _totalkredit = 0;
long _tgl = 0L;
String _col1 = "";
String _col2 = "";
String _col3 = "";
String _col4 = "";
String _col5 = "";
PanelWrapper _row = null;
JSONParser _p = null;
Map _mv = null;
List _mrows = null;
Map _row2get = null;
int _i = 0;
String _filterval = "";
List _mvfilterlist = null;
Map _mcriteria = null;
int _totpage = 0;
int _totrow = 0;
double _gtotalitem = 0;
double _gtotalakhir = 0;
double _gtotalbayar = 0;
double _gtotalhutang = 0;
// The first four characters of the response are dropped before decrypting, so a shorter response
// makes substring throw.
_vdata = _vdata.substring((int) (4));
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_vdata = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_vdata);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_vdata = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_vdata,mostCurrent.securityModule._key_data_req);
 };
_p = new JSONParser();
_p.Initialize(_vdata);
_mv = new Map();
_mv = _p.NextObject();
_mrows = new List();
// listRes holds one map per transaction; an empty list leaves the list view empty.
_mrows.setObject((java.util.List)(_mv.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
_row2get = new Map();
{
final int step18 = 1;
final int limit18 = (int) (_mrows.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit18 ;_i = _i + step18 ) {
_row2get.setObject((Map.MyMap)(_mrows.Get(_i)));
_col1 = BA.ObjectToString(_row2get.Get((Object)("namasup")));
_tgltrans = BA.ObjectToString(_row2get.Get((Object)("tanggal")));
_itrans = BA.ObjectToString(_row2get.Get((Object)("notransaksi")));
_totalitem = mostCurrent.mutils._todouble(mostCurrent.activityBA,_row2get.Get((Object)("totalitem")));
_totalakhir = mostCurrent.mutils._todouble(mostCurrent.activityBA,_row2get.Get((Object)("totalakhir")));
_totaltunai = mostCurrent.mutils._todouble(mostCurrent.activityBA,_row2get.Get((Object)("jmltunai")));
_totalkredit = mostCurrent.mutils._todouble(mostCurrent.activityBA,_row2get.Get((Object)("jmlkredit")));
// Each amount is rounded to _digit_dec_global decimal places before it is formatted.
_totalitem = Common.Round2(_totalitem,mostCurrent.appConfig._digit_dec_global);
_totalakhir = Common.Round2(_totalakhir,mostCurrent.appConfig._digit_dec_global);
_totaltunai = Common.Round2(_totaltunai,mostCurrent.appConfig._digit_dec_global);
_totalkredit = Common.Round2(_totalkredit,mostCurrent.appConfig._digit_dec_global);
// DateTime's format is process-wide. It is switched to yyyy-MM-dd to parse the server date, then
// to dd/MM/yy for display, and stays dd/MM/yy after this method.
DateTime.setDateFormat("yyyy-MM-dd");
_tgl = DateTime.DateParse(_tgltrans);
DateTime.setDateFormat("dd/MM/yy");
_col4 = "Tgl :  "+DateTime.Date(_tgl)+" Sup. : "+_col1;
_col2 = "Jml Item : "+mostCurrent.numericFormatter.Format(_totalitem);
_col3 = "Total : "+mostCurrent.numericFormatter.Format(_totalakhir);
_col5 = "Tunai : "+mostCurrent.numericFormatter.Format(_totaltunai)+"  Kredit : "+mostCurrent.numericFormatter.Format(_totalkredit);
// The transaction number is the title. The total goes right of it and the item count right of the
// date-and-supplier line, with cash and credit on the last line. The row uses the list's current
// pixel width and a height of 50dip.
_row = _createrow(_itrans,_col3,_col2,_col4,_col5,(int) (mostCurrent._lstdata._asview().getWidth()),Common.DipToCurrent((int) (50)));
mostCurrent._lstdata._add(_row,mostCurrent.dimensionModule._list_row_height,_itrans);
 }
};
_filterval = "";
_gtotalitem = 0;
_gtotalakhir = 0;
_gtotalbayar = 0;
_gtotalhutang = 0;
_mvfilterlist = new List();
// FormParam carries the server's paging and totals. With several entries the last one wins; with
// none, the totals stay 0 and the page count becomes 0.
_mvfilterlist.setObject((java.util.List)(_mv.Get((Object)("FormParam"))));
_mcriteria = new Map();
{
final int step52 = 1;
final int limit52 = (int) (_mvfilterlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit52 ;_i = _i + step52 ) {
_mcriteria.setObject((Map.MyMap)(_mvfilterlist.Get(_i)));
_totpage = (int) (BA.ObjectToNumber(_mcriteria.Get((Object)("TotalPage"))));
_filterval = BA.ObjectToString(_mcriteria.Get((Object)("Filter")));
_totrow = (int) (BA.ObjectToNumber(_mcriteria.Get((Object)("TotalRec"))));
_currentpage = (int) (BA.ObjectToNumber(_mcriteria.Get((Object)("CurrPage"))));
_gtotalitem = BA.ObjectToNumber(_mcriteria.Get((Object)("TotalItem")));
_gtotalakhir = BA.ObjectToNumber(_mcriteria.Get((Object)("TotalAkhir")));
_gtotalbayar = BA.ObjectToNumber(_mcriteria.Get((Object)("TotalTunai")));
_gtotalhutang = BA.ObjectToNumber(_mcriteria.Get((Object)("TotalKredit")));
 }
};
_gtotalitem = Common.Round2(_gtotalitem,mostCurrent.appConfig._digit_dec_global);
_gtotalakhir = Common.Round2(_gtotalakhir,mostCurrent.appConfig._digit_dec_global);
_gtotalbayar = Common.Round2(_gtotalbayar,mostCurrent.appConfig._digit_dec_global);
_gtotalhutang = Common.Round2(_gtotalhutang,mostCurrent.appConfig._digit_dec_global);
// The server's Filter value becomes the keyword for the next request.
_keyword = _filterval;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Periode : "+mostCurrent.mutils._formatdate(mostCurrent.activityBA,_datestart)+" s/d "+mostCurrent.mutils._formatdate(mostCurrent.activityBA,_dateend)));
// The page count is recomputed from TotalRec and _limit_page_search: 45 rows at 20 per page gives
// 45/20 + 1 = 3.25, cast to 3, and 40 rows gives exactly 2.
_totpage = 0;
if ((_totrow%mostCurrent.appConfig._limit_page_search)==0) { 
_totpage = (int) ((_totrow/(double)mostCurrent.appConfig._limit_page_search));
 }else {
_totpage = (int) ((_totrow/(double)mostCurrent.appConfig._limit_page_search)+1);
 };
mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence("Jml Item : "+mostCurrent.numericFormatter.Format(_gtotalitem)+"     Total Akhir : "+mostCurrent.numericFormatter.Format(_gtotalakhir)));
mostCurrent._lblsubbyr.setText(BA.ObjectToCharSequence("Bayar Tunai : "+mostCurrent.numericFormatter.Format(_gtotalbayar)+"     Bayar Kredit : "+mostCurrent.numericFormatter.Format(_gtotalhutang)));
// A page past the total wraps to 0, for example CurrPage 3 with 3 pages.
if ((_currentpage+1)>_totpage) { 
_currentpage = (int) (0);};
// Zero or one page disables both buttons. Otherwise the first page disables Prev, the last
// disables Next, and middle pages enable both.
if (_totpage==1 || _totpage==0) { 
mostCurrent._butprev.setEnabled(Common.False);
mostCurrent._butnext.setEnabled(Common.False);
 }else {
if ((_currentpage+1)==1) { 
mostCurrent._butprev.setEnabled(Common.False);
mostCurrent._butnext.setEnabled(Common.True);
 }else if((_currentpage+1)==_totpage) { 
mostCurrent._butprev.setEnabled(Common.True);
mostCurrent._butnext.setEnabled(Common.False);
 }else {
mostCurrent._butprev.setEnabled(Common.True);
mostCurrent._butnext.setEnabled(Common.True);
 };
 };
// Shows a dash when there are no rows, otherwise the one-based page, such as Hal 2 / 3 for
// CurrPage 1.
if (_totpage==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString((_currentpage+1))+" / "+BA.NumberToString(_totpage)));
 };
return "";
}
/**
 * Only the Filter item has behaviour here; other ids do nothing.
 */
public static String  _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception{
if (_item.getId()==_menu_item_filter) { 
_showfilterdialog();
 };
return "";
}

/**
 * Wraps the platform menu and raises activity_createmenu with it; returns false, so no menu is
 * shown, when that sub does not exist.
 */
public boolean _onCreateOptionsMenu(Menu menu) {
    boolean result = true; 
    if (processBA.subExists("activity_createmenu")){        
        processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
    } else  
    {
        result = false;
    }
    return result;
  }
}
