/*
 * Runs a paged report screen whose rows come from a server request and whose filter survives
 * restarts through statemanager. onCreate waits, through WaitForLayout, for the first real layout
 * pass, and only then builds the activity's BA context and raises globals, activity_create and
 * activity_resume, in that order. _activity_create restores the saved date and the two code
 * filters and calls _loaddata, which sends an encrypted JSON request. The reply comes back in
 * _netcom_jobdone, which hands it to _filldata to build the rows, the totals and the paging
 * controls. The filter dialog, search, barcode scan and prev/next buttons all change the shared
 * static state, such as _currentpage and _searchkeyword, and then call _loaddata again. Every
 * static handler reaches views through mostCurrent, so they need a current instance.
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
import anywheresoftware.b4a.keywords.Common;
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

public class atvlappiutangjt extends AppCompatActivity implements B4AActivity {
	/**
	 * Set true by WaitForLayout once the layout has a non-zero width, and reset in onCreate so
	 * that each new instance waits for its own layout pass before afterFirstLayout runs.
	 */
	static boolean afterFirstLayout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static event handler below
	 * dereferences it, so they may only run while an instance is in the foreground.
	 */
	public static atvlappiutangjt mostCurrent;
	/**
	 * Holds an instance that was paused without finishing, so that a later onCreate can finish it;
	 * it is cleared in onDestroy.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * Created on the first onCreate in the process and reused by later instances, so it outlives
	 * any single activity.
	 */
	public static BA processBA;
	/**
	 * True until the first activity_create has been raised; that value is passed as its firsttime
	 * argument.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	public static boolean _search_modul = false;
	public static Object _syncobject = null;
	public static String _title_activity = "";
	/**
	 * Zero-based page index. It is sent as CurrPage, overwritten by the CurrPage the server
	 * returns, and shown to the user plus one.
	 */
	public static int _currentpage = 0;
	/**
	 * Sent as the keyword field; after each reply _filldata replaces it with the server's Filter
	 * value.
	 */
	public static String _searchkeyword = "";
	/**
	 * Menu item id. _globals sets it to 4, and the same value is used both to add the Filter item
	 * and to recognise its click.
	 */
	public static int _menu_item_filter = 0;
	/**
	 * Tick value from DateTime. It defaults to the current moment with the hour set to 23 and is
	 * persisted under "dtTglSampai".
	 */
	public static long _dttglsampai = 0L;
	/**
	 * Start of the code range sent as keysupel1 and persisted under "sKdSupelAwal"; an empty value
	 * is sent as is.
	 */
	public static String _skdsupelawal = "";
	/**
	 * End of the code range sent as keysupel2 and persisted under "sKdSupelSampai".
	 */
	public static String _skdsupelsampai = "";
	ActivityWrapper _activity;
	BA activityBA;
	BALayout layout;
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * Lazily cached result of subExists for activity_keypress, so the lookup runs at most once per
	 * instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	public ACToolbarDarkWrapper _toolbar = null;
	public ABZxing _barcodescanner = null;
	public AHNumeric _numberformat = null;
	public ACActionBar _actionbar = null;
	public ACSearchViewWrapper _searchview = null;
	public ACMenuItemWrapper _menuitemsearch = null;
	public XmlLayoutBuilder _xmlbuilder = null;
	/**
	 * Receives one panel per result row from _filldata; it is cleared at the start of every load
	 * and again before refilling.
	 */
	public ccustomlistview _lstdata = null;
	public IconButtonWrapper _butprev = null;
	public IconButtonWrapper _butnext = null;
	public PanelWrapper _pnlnav = null;
	public PanelWrapper _pnltot = null;
	public LabelWrapper _lblnavinfo = null;
	public PanelWrapper _pnlnavblok = null;
	/**
	 * Filter dialog whose results come back through _dialogfilter_dialogreturn and whose picker
	 * results go through _getresult.
	 */
	public cdialogfilterpiutang _dialogfilter = null;
	/**
	 * Shows the three-line count and totals summary written by _filldata.
	 */
	public LabelWrapper _lblsubtot = null;
	public LabelWrapper _lblsubbyr = null;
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
	public atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else so that WaitForLayout and afterFirstLayout can tell whether
		// this instance is still the current one.
		mostCurrent = this;
		// processBA is null only on the first creation in the process; later instances reuse it
		// and instead finish any paused older instance still held in previousOne.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlappiutangjt");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (atvlappiutangjt).");
				p.finish();
			}
		}
		// Marked paused until afterFirstLayout raises activity_resume, so events do not reach
		// script code before the views exist.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Drops the link to the previous instance's BA so nothing routes to it before this
		// instance builds its own in afterFirstLayout.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resets the flag so that the WaitForLayout below polls this new layout instead of seeing
		// a stale true.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The first poll is posted here after 5 ms only when startFromActivity returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}

	private void afterFirstLayout() {
		// A newer instance may have been created while this one waited for layout; in that case
		// this one raises nothing.
		if (this != mostCurrent)
			return;
		// Built only now, because it needs the measured layout to host the views that the layout
		// file creates.
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlappiutangjt");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// Restarts view id numbering for this activity's views.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvlappiutangjt", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals run before activity globals, and both run before activity_create,
		// because _activity_create dereferences the wrappers that _globals creates.
		initializeProcessGlobals();
		initializeGlobals();

		BA.LogInfo("** Activity (atvlappiutangjt) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so activity_create sees true exactly once per process.
		isFirst = false;
		// activity_create may have started another activity and paused this one; resuming it then
		// would raise events against a non-current instance.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (atvlappiutangjt) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Forces the options menu to be rebuilt now that activity_createmenu can use the
				// initialised wrappers; a failure is only printed.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use, so a screen that adds no items keeps it null and
		// onCreateOptionsMenu returns false.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			// The home button on the framework ActionBar is enabled through reflection, and only
			// when an activity_actionbarhomeclick sub exists to receive the click.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that handles the menu returns true, and the items in menuItems are then not
		// added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (bi.addToBar) {
						// 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar appear
						// in the bar when there is space.
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, and the listener raises that name plus
			// "_click" with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home or up button raises activity_actionbarhomeclick, which here finishes the
		// activity; other items go to the default handling.
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		} else
			return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// The hook's result is ignored, and the menu is always shown.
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
		// The event is raised only if the sub exists, so an absent handler costs no event
		// dispatch.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

	public static Class<?> getObject() {
		return atvlappiutangjt.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook returning true consumes the key before any script handler sees it.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and above, back is consumed at once and the keypress event runs later from
			// the handler queue, where a false result finishes the activity.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled at once, and an unconsumed key falls through to the
				// default behaviour.
				if (new HandleKeyDelayed().runDirectly(keyCode))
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
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result counts as consumed, just like true; only an explicit false lets the
			// default key-up handling run.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls return the new one rather than
		// the launch intent.
		this.setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Null when afterFirstLayout never ran, for example when the instance is paused before its
		// first layout, so no pause event is raised for it.
		if (_activity == null)
			return;
		// An older instance that is no longer current must not raise pause events over the newer
		// one.
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		BA.LogInfo("** Activity (atvlappiutangjt) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		// Clearing mostCurrent makes any queued ResumeMessage or WaitForLayout for this instance
		// do nothing.
		mostCurrent = null;
		// An instance paused but not finishing is remembered so that a later onCreate can finish
		// it.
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

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
			// Resume is posted instead of raised inline, and ResumeMessage checks again that this
			// instance is still current when it runs.
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
		processBA.runHook("onresume", this, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are routed through processBA to whatever requested them, for example the barcode
		// scanner started by _butbarcode_click.
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	private static void initializeGlobals() {
		// Raises the globals sub, which here is _globals, creating the view wrappers and resetting
		// the paging and filter state.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			// A grant result of 0 is PackageManager.PERMISSION_GRANTED; one
			// activity_permissionresult event is raised per permission, each carrying its name and
			// whether it was granted.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

	public static void initializeProcessGlobals() {
		try {
			// Process globals are set up by the package's main class through reflection; any
			// failure is rethrown unchecked and stops the activity's creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String _activity_actionbarhomeclick() throws Exception {
		// Bound to the up indicator that _activity_create enables on the action bar.
		mostCurrent._activity.Finish();
		return "";
	}

	public static String _activity_create(boolean _firsttime) throws Exception {
		// The views are loaded before any of them is coloured or sized below.
		mostCurrent._activity.LoadLayout("atvreport", mostCurrent.activityBA);
		// Numbers are formatted with the configured locale, so the totals and amounts in _filldata
		// follow it.
		mostCurrent._numberformat.Initialize2(mostCurrent._mappconfig._app_locale);
		mostCurrent._activity.setColor(Common.Colors.White);
		mostCurrent._lstdata._backgroundcolor = Common.Colors.White;
		mostCurrent._pnltot.setColor(mostCurrent._mappconfig._app_lappnl_color);
		mostCurrent._pnlnav.setColor(mostCurrent._mappconfig._app_navpnl_color);
		mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
		// A blank or whitespace-only _title_activity falls back to the fixed title text.
		if (_title_activity.trim().equals("")) {
			mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Laporan Piutang Jatuh Tempo"));
		} else {
			mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
		}
		mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
		mostCurrent._actionbar.setShowUpIndicator(true);
		mostCurrent._toolbar.InitMenuListener();
		// The event prefix "dialogFilter" ties the dialog's return to _dialogfilter_dialogreturn
		// in this class.
		mostCurrent._dialogfilter._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(), "dialogFilter");
		mostCurrent._dialogfilter._buildlayout();
		BitmapDrawable nextIcon = new BitmapDrawable();
		nextIcon.Initialize(Common.LoadBitmap(Common.File.getDirAssets(), "next_24.png").getObject());
		mostCurrent._butnext.setText(" ");
		mostCurrent._butnext.setIconPadding(3);
		mostCurrent._butnext.setIcon(false, nextIcon.getObject());
		BitmapDrawable prevIcon = new BitmapDrawable();
		prevIcon.Initialize(Common.LoadBitmap(Common.File.getDirAssets(), "prev_24.png").getObject());
		mostCurrent._butprev.setText(" ");
		mostCurrent._butprev.setIconPadding(3);
		mostCurrent._butprev.setIcon(false, prevIcon.getObject());
		// Centres the navigation block horizontally; for example, an activity 1080 px wide and a
		// block 400 px wide give a left of 540 - 200 = 340.
		mostCurrent._pnlnavblok.setLeft((int) ((mostCurrent._activity.getWidth() / (double) 2) - (mostCurrent._pnlnavblok.getWidth() / (double) 2)));
		mostCurrent._lblsubtot.setGravity(Common.Bit.Or(Common.Gravity.RIGHT, Common.Gravity.CENTER_VERTICAL));
		mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence(mostCurrent._numberformat.Format(0.0)));
		mostCurrent._lblsubtot.setHeight(mostCurrent._lblsubtot.getHeight() + mostCurrent._lblsubbyr.getHeight());
		// Sets the final position and size, 10 dip from the left, 95 % of the width and 60 dip
		// tall, which gives room for the three lines _filldata writes.
		mostCurrent._lblsubtot.SetLayout(Common.DipToCurrent(10), Common.DipToCurrent(0), Common.PerXToCurrent(95.0F, mostCurrent.activityBA), Common.DipToCurrent(60));
		mostCurrent._lblsubbyr.setGravity(Common.Bit.Or(Common.Gravity.RIGHT, Common.Gravity.CENTER_VERTICAL));
		mostCurrent._lblsubbyr.setText(BA.ObjectToCharSequence(mostCurrent._numberformat.Format(0.0)));
		// Detached from the layout after formatting, so the totals appear only in _lblsubtot.
		mostCurrent._lblsubbyr.RemoveView();
		mostCurrent._lblnavinfo.setGravity(Common.Bit.Or(Common.Gravity.CENTER_VERTICAL, Common.Gravity.CENTER_HORIZONTAL));
		mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
		// The stored setting is a numeric string; when nothing is saved, the default is now with
		// the hour set to 23. It is parsed as a double and then cast to long ticks.
		_dttglsampai = (long) Double.parseDouble(mostCurrent._statemanager.GetValue(mostCurrent.activityBA, "dtTglSampai",
				BA.NumberToString(mostCurrent._dateutils._sethour(mostCurrent.activityBA, Common.DateTime.getNow(), 23))));
		_skdsupelawal = mostCurrent._statemanager.GetValue(mostCurrent.activityBA, "sKdSupelAwal", "");
		_skdsupelsampai = mostCurrent._statemanager.GetValue(mostCurrent.activityBA, "sKdSupelSampai", "");
		// First request; the list stays empty until the reply reaches _filldata.
		_loaddata();
		return "";
	}

	public static String _activity_createmenu(ACMenuWrapper _menu) throws Exception {
		_menu.Clear();
		new ACMenuItemWrapper();
		// Adds the Filter item with id _menu_item_filter (4 after _globals) and order 5; it is
		// always shown in the toolbar, with the search_w drawable as its icon.
		_menu.Add2(_menu_item_filter, 5, BA.ObjectToCharSequence("Filter"), mostCurrent._xmlbuilder.GetDrawable("search_w"))
				.setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
		return "";
	}

	public static String _activity_pause(boolean _userclosed) throws Exception {
		// Settings are written out only when the user closes the screen; a pause caused by
		// rotation or by switching apps does not save them here.
		if (_userclosed) {
			mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
		}
		return "";
	}

	public static String _activity_resume() throws Exception {
		return "";
	}

	public static String _bcscan_barcodefound(String _barcode, String _format) throws Exception {
		// The scanned code replaces the keyword and the search restarts from the first page.
		_searchkeyword = _barcode;
		_currentpage = 0;
		_loaddata();
		return "";
	}

	public static String _bcscan_canceled() throws Exception {
		return "";
	}

	public static String _butbarcode_click() throws Exception {
		// The "BCScan" prefix routes the scanner's result to _bcscan_barcodefound or
		// _bcscan_canceled.
		mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA, "BCScan", "");
		return "";
	}

	public static String _butnext_click() throws Exception {
		// Changes the page and reloads. The page stays in range because _filldata disables Next on
		// the last page and resets a page past the last to 0.
		_currentpage = (int) (_currentpage + 1);
		_loaddata();
		return "";
	}

	public static String _butprev_click() throws Exception {
		// Prev is disabled on the first page by _filldata, so the index only decreases from page
		// two or later.
		_currentpage = (int) (_currentpage - 1);
		_loaddata();
		return "";
	}

	public static PanelWrapper _createlistitem(String _lbl1value, String _lbl2value, String _lbl3value, String _lbl4value,
			String _lbl5value, String _lbl6value, int _listwidth, int _rowheight) throws Exception {
		// Lays out one result row: _lbl1, _lbl4 and _lbl6 go down the left edge, and _lbl3, _lbl2
		// and _lbl5 are right-aligned down the right side, each one 20 dip below the previous
		// label's top. The left column is black and the right column grey.
		Reflection _reflector = new Reflection();
		PanelWrapper _listpnl = new PanelWrapper();
		_listpnl.Initialize(mostCurrent.activityBA, "");
		_listpnl.setColor(Common.Colors.White);
		LabelWrapper _lbl1 = new LabelWrapper();
		LabelWrapper _lbl2 = new LabelWrapper();
		LabelWrapper _lbl3 = new LabelWrapper();
		LabelWrapper _lbl4 = new LabelWrapper();
		LabelWrapper _lbl5 = new LabelWrapper();
		LabelWrapper _lbl6 = new LabelWrapper();
		_lbl1.Initialize(mostCurrent.activityBA, "");
		_lbl1.setGravity(Common.Bit.Or(Common.Gravity.TOP, Common.Gravity.LEFT));
		_lbl1.setText(BA.ObjectToCharSequence(_lbl1value));
		_lbl1.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
		_lbl1.setTextColor(Common.Colors.Black);
		_lbl4.Initialize(mostCurrent.activityBA, "");
		_lbl4.setGravity(Common.Bit.Or(Common.Gravity.TOP, Common.Gravity.LEFT));
		_lbl4.setText(BA.ObjectToCharSequence(_lbl4value));
		_lbl4.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
		_lbl4.setTextColor(Common.Colors.Black);
		_lbl6.Initialize(mostCurrent.activityBA, "");
		_lbl6.setGravity(Common.Bit.Or(Common.Gravity.TOP, Common.Gravity.LEFT));
		_lbl6.setText(BA.ObjectToCharSequence(_lbl6value));
		_lbl6.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
		_lbl6.setTextColor(Common.Colors.Black);
		_lbl2.Initialize(mostCurrent.activityBA, "");
		_lbl2.setGravity(Common.Bit.Or(Common.Gravity.TOP, Common.Gravity.RIGHT));
		_lbl2.setText(BA.ObjectToCharSequence(_lbl2value));
		_lbl2.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
		_lbl2.setTextColor(Common.Colors.Gray);
		_reflector.Target = _lbl2.getObject();
		// The setSingleLine(true) call through reflection keeps this value on one line inside its
		// 120 dip box.
		_reflector.RunMethod2("setSingleLine", BA.ObjectToString(true), "java.lang.boolean");
		_lbl3.Initialize(mostCurrent.activityBA, "");
		_lbl3.setGravity(Common.Bit.Or(Common.Gravity.TOP, Common.Gravity.RIGHT));
		_lbl3.setText(BA.ObjectToCharSequence(_lbl3value));
		_lbl3.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
		_lbl3.setTextColor(Common.Colors.Gray);
		_lbl5.Initialize(mostCurrent.activityBA, "");
		_lbl5.setGravity(Common.Bit.Or(Common.Gravity.TOP, Common.Gravity.RIGHT));
		_lbl5.setText(BA.ObjectToCharSequence(_lbl5value));
		_lbl5.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
		_lbl5.setTextColor(Common.Colors.Gray);
		_listpnl.AddView(_lbl1.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(5), Common.DipToCurrent(300), _rowheight - Common.DipToCurrent(4));
		_listpnl.AddView(_lbl4.getObject(), Common.DipToCurrent(10), _lbl1.getTop() + Common.DipToCurrent(20), Common.DipToCurrent(200), _rowheight - Common.DipToCurrent(4));
		_listpnl.AddView(_lbl6.getObject(), Common.DipToCurrent(10), _lbl4.getTop() + Common.DipToCurrent(20), Common.DipToCurrent(200), _rowheight - Common.DipToCurrent(4));
		// The right column starts 130 dip from the right edge and is 120 dip wide; at density 1
		// and a 400 px list it runs from 270 to 390, leaving a 10 px margin.
		_listpnl.AddView(_lbl3.getObject(), _listwidth - Common.DipToCurrent(130), Common.DipToCurrent(5), Common.DipToCurrent(120), _rowheight - Common.DipToCurrent(4));
		_listpnl.AddView(_lbl2.getObject(), _listwidth - Common.DipToCurrent(130), _lbl1.getTop() + Common.DipToCurrent(20), Common.DipToCurrent(120), _rowheight - Common.DipToCurrent(4));
		// This label is wider and starts 310 dip from the edge with a width of 300 dip, so it also
		// ends at width - 10 dip; at 400 px that is 90 to 390.
		_listpnl.AddView(_lbl5.getObject(), _listwidth - Common.DipToCurrent(310), _lbl2.getTop() + Common.DipToCurrent(20), Common.DipToCurrent(300), _rowheight - Common.DipToCurrent(4));
		return _listpnl;
	}

	public static String _dialogfilter_dialogreturn(int _hasil) throws Exception {
		// Takes all three filter values from the dialog, persists them with statemanager and
		// restarts from page 0 so the new filter is not applied to an old page number.
		_dttglsampai = mostCurrent._dialogfilter._getticks();
		_skdsupelawal = mostCurrent._dialogfilter._getsupelawal();
		_skdsupelsampai = mostCurrent._dialogfilter._getsupelsampai();
		mostCurrent._statemanager._setsetting(mostCurrent.activityBA, "dtTglSampai", BA.NumberToString(_dttglsampai));
		mostCurrent._statemanager._setsetting(mostCurrent.activityBA, "sKdSupelAwal", _skdsupelawal);
		mostCurrent._statemanager._setsetting(mostCurrent.activityBA, "sKdSupelSampai", _skdsupelsampai);
		_currentpage = 0;
		_loaddata();
		return "";
	}

	public static String _showfilterdialog() throws Exception {
		// The panel is shown first and then filled with the current filter, so it always opens
		// with the values last applied.
		mostCurrent._dialogfilter._showpanel();
		mostCurrent._dialogfilter._setticks(_dttglsampai);
		mostCurrent._dialogfilter._setsupelawal(_skdsupelawal);
		mostCurrent._dialogfilter._setsupelsampai(_skdsupelsampai);
		return "";
	}

	public static String _getresult(String _subname, Object _data) throws Exception {
		// Only results from the "sc_sup" picker are handled; others are ignored.
		if (_subname.equals("sc_sup")) {
			miposutils._tdatasupel _fdata = (miposutils._tdatasupel) _data;
			// In "SupelAwal" mode both ends of the range are set to the chosen code, which makes a
			// one-code range; otherwise only the end is changed.
			if (mostCurrent._dialogfilter._getselectedmode().equals("SupelAwal")) {
				mostCurrent._dialogfilter._setsupelawal(_fdata.kode);
				mostCurrent._dialogfilter._setsupelsampai(_fdata.kode);
			} else {
				mostCurrent._dialogfilter._setsupelsampai(_fdata.kode);
			}
			// Clears the mode so that a later picker result is not applied to the same field by
			// mistake.
			mostCurrent._dialogfilter._setselectedmode("");
		}
		return "";
	}

	public static String _globals() throws Exception {
		// Creates the wrapper objects that _activity_create fills in and resets the per-activity
		// state. The date and codes are reset to defaults here and restored from statemanager in
		// _activity_create.
		mostCurrent._toolbar = new ACToolbarDarkWrapper();
		mostCurrent._barcodescanner = new ABZxing();
		mostCurrent._numberformat = new AHNumeric();
		mostCurrent._actionbar = new ACActionBar();
		mostCurrent._searchview = new ACSearchViewWrapper();
		mostCurrent._menuitemsearch = new ACMenuItemWrapper();
		mostCurrent._xmlbuilder = new XmlLayoutBuilder();
		mostCurrent._lstdata = new ccustomlistview();
		mostCurrent._butprev = new IconButtonWrapper();
		mostCurrent._butnext = new IconButtonWrapper();
		mostCurrent._pnlnav = new PanelWrapper();
		mostCurrent._pnltot = new PanelWrapper();
		_currentpage = 0;
		_searchkeyword = "";
		_menu_item_filter = 4;
		mostCurrent._lblnavinfo = new LabelWrapper();
		mostCurrent._pnlnavblok = new PanelWrapper();
		mostCurrent._dialogfilter = new cdialogfilterpiutang();
		_dttglsampai = 0L;
		_skdsupelawal = "";
		_skdsupelsampai = "";
		mostCurrent._lblsubtot = new LabelWrapper();
		mostCurrent._lblsubbyr = new LabelWrapper();
		return "";
	}

	public static String _netcom_jobdone(cimknetcommjob _nsocket) throws Exception {
		// The progress dialog is hidden for every job, including failed or unrelated ones.
		Common.ProgressDialogHide();
		if (_nsocket._jobname.equals("searchData")) {
			// Only a searchData reply that is neither an error response nor invalid reaches
			// _filldata; otherwise the list stays as _loaddata cleared it.
			if (!mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA, _nsocket._responsetext)) {
				if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA, _nsocket._responsetext)) {
					_filldata(_nsocket._responsetext);
				}
			}
		}
		return "";
	}

	public static String _process_globals() throws Exception {
		// Runs once per process through initializeProcessGlobals, so _title_activity keeps any
		// value set on it until the process restarts.
		_search_modul = false;
		_syncobject = new Object();
		_title_activity = "";
		return "";
	}

	/**
	 * Reloads with the unchanged filter and page.
	 */
	public static String _saveok() throws Exception {
		_loaddata();
		return "";
	}

	public static String _search_querysubmitted(String _query) throws Exception {
		// The search view is collapsed before the reload, and the query becomes the keyword
		// starting at page 0.
		mostCurrent._searchview.setIconfied(true);
		mostCurrent._menuitemsearch.setItemCollapsed(true);
		_searchkeyword = _query;
		_currentpage = 0;
		_loaddata();
		return "";
	}

	public static String _loaddata() throws Exception {
		// The list is cleared at once, so old rows are not shown while the request is pending.
		mostCurrent._lstdata._clear();
		clocaldatabase _local_db = new clocaldatabase();
		// The local database built on main's sqldb supplies the token; it is URL-encoded as UTF8
		// before being sent.
		_local_db._initialize(processBA, mostCurrent._main._sqldb);
		httpjob _nsocket = new httpjob();
		StringUtils _sutils = new StringUtils();
		_nsocket._initialize(processBA, "searchData", getObject());
		String _senc = _sutils.EncodeUrl(_local_db._getmtkn(), "UTF8");
		// The report name is encrypted URL-safe and sent as the request's data argument.
		String _sdata = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA, "lappiutangjt");
		cjsonbuilder _jsonstr = new cjsonbuilder();
		_jsonstr._initialize(processBA);
		// Builds a FormParam array holding one object with keyword, the date formatted for the
		// database, both range codes and CurrPage.
		_jsonstr._beginarray("FormParam");
		_jsonstr._initjsonmap();
		_jsonstr._putvalue("keyword", _searchkeyword);
		_jsonstr._putvalue("keytglsampai", mostCurrent._mutils._formatdbdate(mostCurrent.activityBA, _dttglsampai));
		_jsonstr._putvalue("keysupel1", _skdsupelawal);
		_jsonstr._putvalue("keysupel2", _skdsupelsampai);
		_jsonstr._putvalue("CurrPage", _currentpage);
		_jsonstr._appendprettyjson();
		_jsonstr._closearray();
		String _sjson = _jsonstr._getjsonoutput();
		// The JSON is encrypted URL-safe for the local app type or with _key_data_req for the
		// cloud type; any other type sends it unencrypted.
		if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) {
			_sjson = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA, _sjson);
		} else if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) {
			_sjson = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA, _sjson, mostCurrent._msecurity._key_data_req);
		}
		cimknetcommjob _netcom = new cimknetcommjob();
		// Created with this class as its target, so completion arrives in _netcom_jobdone, where
		// the job name "searchData" given to _sendrequest is checked.
		_netcom._initialize(processBA, "NetCom", mostCurrent._mappconfig._conn_type, getObject());
		_netcom._sendrequest(mostCurrent._mappconfig._srv_host, "searchData", _sdata, _sjson, _senc);
		return "";
	}

	public static String _filldata(String _filter) throws Exception {
		// skip the 4-character prefix of the response
		String _s = _filter.substring(4);
		// Decryption follows the same app-type choice that _loaddata used to encrypt.
		if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) {
			_s = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA, _s);
		} else if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) {
			_s = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA, _s, mostCurrent._msecurity._key_data_req);
		}
		JSONParser _parser = new JSONParser();
		_parser.Initialize(_s);
		Map _map1 = new Map();
		_map1 = _parser.NextObject();
		List _col = new List();
		// listRes holds one map per row; the list is cleared again so that only this reply's rows
		// are shown.
		_col.setObject((java.util.List) _map1.Get("listRes"));
		mostCurrent._lstdata._clear();
		// A single Map wrapper is reused and pointed at each row in turn.
		Map _row = new Map();
		int _n = _col.getSize();
		for (int _i = 0; _i < _n; _i++) {
			_row.setObject((Map.MyMap) _col.Get(_i));
			String _notransaksi = BA.ObjectToString(_row.Get("notransaksi"));
			String _tanggal = BA.ObjectToString(_row.Get("tanggal"));
			String _nilaikredit = BA.ObjectToString(_row.Get("nilaikredit"));
			String _sisakredit = BA.ObjectToString(_row.Get("sisakredit"));
			double _umur = mostCurrent._mutils._todouble(mostCurrent.activityBA, _row.Get("umur"));
			String _kode = mostCurrent._mutils._gettext(mostCurrent.activityBA, _row.Get("kode"));
			String _nama = mostCurrent._mutils._gettext(mostCurrent.activityBA, _row.Get("nama"));
			// DateTime's format is process-wide: it is switched to parse the server's yyyy-MM-dd
			// value and then left at dd/MM/yy for display.
			Common.DateTime.setDateFormat("yyyy-MM-dd");
			long _tgl = Common.DateTime.DateParse(_tanggal);
			Common.DateTime.setDateFormat("dd/MM/yy");
			String _stgl = "Tgl :  " + Common.DateTime.Date(_tgl);
			String _spelanggan = _kode + " (" + _nama + ")";
			// Amounts are rounded to _digit_dec_global places, turned into strings and parsed
			// again for formatting; for example, 1500.456 with 2 places gives 1500.46.
			String _skredit = BA.NumberToString(Common.Round2(Double.parseDouble(_nilaikredit), mostCurrent._mappconfig._digit_dec_global));
			String _ssisa = BA.NumberToString(Common.Round2(Double.parseDouble(_sisakredit), mostCurrent._mappconfig._digit_dec_global));
			double _dumur = Common.Round2(_umur, mostCurrent._mappconfig._digit_dec_global);
			String _lblkredit = "Kredit : " + mostCurrent._numberformat.Format(Double.parseDouble(_skredit));
			String _lblsisa = "Sisa : " + mostCurrent._numberformat.Format(Double.parseDouble(_ssisa));
			String _lblumur = "Umur JT : " + mostCurrent._numberformat.Format(_dumur);
			ccustomlistview _list = mostCurrent._lstdata;
			// The panel's labels are sized for a 50 dip row, while the list itself reserves
			// _list_row_height for each item.
			PanelWrapper _pnl = _createlistitem(_notransaksi, _lblsisa, _lblkredit, _stgl, _lblumur, _spelanggan,
					mostCurrent._lstdata._asview().getWidth(), Common.DipToCurrent(50));
			// The transaction number is stored as the item's value.
			_list._add(_pnl, mostCurrent._mdimension._list_row_height, _notransaksi);
		}
		double _totkredit = 0.0;
		double _sisakreditall = 0.0;
		List _header = new List();
		_header.setObject((java.util.List) _map1.Get("FormParam"));
		Map _jdataheader = new Map();
		int _headersize = _header.getSize();
		String _searchfilter = "";
		int _totrecord = 0;
		// Header values come from FormParam; if it has several entries the last one wins, and if
		// it has none the totals and record count stay 0 and the page is left unchanged.
		for (int _h = 0; _h < _headersize; _h++) {
			_jdataheader.setObject((Map.MyMap) _header.Get(_h));
			int _maxpage = (int) BA.ObjectToNumber(_jdataheader.Get("TotalPage"));
			_searchfilter = BA.ObjectToString(_jdataheader.Get("Filter"));
			_totrecord = (int) BA.ObjectToNumber(_jdataheader.Get("TotalRec"));
			_currentpage = (int) BA.ObjectToNumber(_jdataheader.Get("CurrPage"));
			_totkredit = BA.ObjectToNumber(_jdataheader.Get("TotalKredit"));
			_sisakreditall = BA.ObjectToNumber(_jdataheader.Get("SisaKredit"));
		}
		_totkredit = Common.Round2(_totkredit, mostCurrent._mappconfig._digit_dec_global);
		_sisakreditall = Common.Round2(_sisakreditall, mostCurrent._mappconfig._digit_dec_global);
		// The server's Filter replaces the keyword, so later page requests send the filter the
		// server echoed.
		_searchkeyword = _searchfilter;
		mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Sampai Tgl : " + mostCurrent._mutils._formatdate(mostCurrent.activityBA, _dttglsampai)));
		int _lastpage;
		// Ceiling division of records by page size; 40 records at 20 per page give 2 pages, and 45
		// give 3 (45/20 + 1 = 3.25, truncated to 3).
		if (_totrecord % mostCurrent._mappconfig._limit_page_search == 0) {
			_lastpage = (int) (_totrecord / (double) mostCurrent._mappconfig._limit_page_search);
		} else {
			_lastpage = (int) (_totrecord / (double) mostCurrent._mappconfig._limit_page_search + 1.0);
		}
		mostCurrent._lblsubtot.setText(BA.ObjectToCharSequence("Jml : " + mostCurrent._numberformat.Format(_totrecord)
				+ "\nTotal Kredit : " + mostCurrent._numberformat.Format(_totkredit)
				+ "\nSisa Kredit : " + mostCurrent._numberformat.Format(_sisakreditall)));
		// A page the server reports beyond the last one, including any page when there are no
		// records, is reset to the first.
		if (_currentpage + 1 > _lastpage) {
			_currentpage = 0;
		}
		// With zero or one page both buttons are disabled; otherwise only the button that would
		// leave the range is disabled.
		if (_lastpage == 1 || _lastpage == 0) {
			mostCurrent._butprev.setEnabled(false);
			mostCurrent._butnext.setEnabled(false);
		} else {
			if (_currentpage + 1 == 1) {
				mostCurrent._butprev.setEnabled(false);
				mostCurrent._butnext.setEnabled(true);
			} else if (_currentpage + 1 == _lastpage) {
				mostCurrent._butprev.setEnabled(true);
				mostCurrent._butnext.setEnabled(false);
			} else {
				mostCurrent._butprev.setEnabled(true);
				mostCurrent._butnext.setEnabled(true);
			}
		}
		// No records show "-"; otherwise the one-based page over the last page, for example "Hal 2
		// / 3".
		if (_lastpage == 0) {
			mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
		} else {
			mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal " + BA.NumberToString(_currentpage + 1) + " / " + BA.NumberToString(_lastpage)));
		}
		return "";
	}

	public static String _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception {
		// Only the Filter item, matched by its id, opens the dialog; other toolbar items do
		// nothing here.
		if (_item.getId() == _menu_item_filter) {
			_showfilterdialog();
		}
		return "";
	}

	public boolean _onCreateOptionsMenu(Menu menu) {
		// Hands the menu to activity_createmenu wrapped as an ACMenuWrapper, and reports it
		// handled only when that sub exists.
		if (processBA.subExists("activity_createmenu")) {
			processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
			return true;
		}
		return false;
	}

	private static class ResumeMessage implements Runnable {
		/**
		 * A weak reference, so a queued message does not keep a destroyed activity alive.
		 */
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}

		@Override
		public void run() {
			atvlappiutangjt current = mostCurrent;
			// Skipped if the activity was paused (mostCurrent null) or replaced before the message
			// ran.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (atvlappiutangjt) Resume **");
			if (current != mostCurrent)
				return;
			processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
	}

	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		public boolean runDirectly(int key) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false,
				"activity_keypress", false, key);
			// Null or true from the script consumes the key; a false result for back finishes the
			// activity, and any other key returns false to the caller.
			if (res == null || res == true)
				return true;
			else if (key == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Raises the item's event on the UI thread, with the title as sender, and always
			// reports the click as handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Stops polling once the layout has been handled, or once no instance is current.
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the first layout pass has not run yet, so it polls again every 5
			// ms until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout parameters to the measured size before the views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so that a poll still queued cannot run afterFirstLayout a second
			// time.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
