/*
 * Shows a paged, searchable list of transaction records fetched from a server; each row holds a
 * transaction number, a date-and-name line and a formatted total. Android lifecycle callbacks are
 * forwarded to the runtime through processBA, which calls the underscore-prefixed static subs,
 * such as _activity_create, _checkbox_checkedchange and _netcom_jobdone, by event name. _loaddata
 * sends an encrypted JSON request built from _searchkeyword and _currentpage. The reply comes back
 * through _netcom_jobdone and is drawn by _handlesearchresult, which also sets the paging
 * controls. New, Edit and Delete go through access checks and resumable subs that wait for
 * "complete" events before opening the form or sending a delete. All state lives in static fields
 * and in fields of mostCurrent, so the subs only work while an instance is current.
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
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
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
import anywheresoftware.b4a.phone.Phone;

import com.AB.ABZxing.ABZxing;

import de.amberhome.locale.AHNumeric;
import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACCheckBoxWrapper;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACSearchViewWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.torviro.IconButtonWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class atvjual extends AppCompatActivity implements B4AActivity {
	/**
	 * Set once WaitForLayout has seen a non-zero layout width. onCreate resets it, so the
	 * first-layout work runs again for each new instance.
	 */
	static boolean afterFirstLayout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
	/**
	 * The instance that all static subs act on. It is set in onCreate and onResume and cleared in
	 * onPause, so a sub that runs while the activity is paused finds it null.
	 */
	public static atvjual mostCurrent;
	/**
	 * Held weakly so that the next onCreate can finish a paused, unfinished instance without
	 * keeping that instance from being collected.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * Process-wide runtime object. The first onCreate creates it and later instances reuse it;
	 * every event this class raises goes through it.
	 */
	public static BA processBA;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * sub as its firsttime argument.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	/**
	 * When true the list works as a picker: rows get no checkbox, no New item is added, and
	 * tapping a row hands its value to _callbackobject and closes the activity.
	 */
	public static boolean _search_modul = false;
	public static Object _callbackobject = null;
	public static String _title_activity = "";
	/**
	 * Zero-based page index sent as CurrPage. _handlesearchresult overwrites it with the server's
	 * value, and sets it back to 0 when it points past the last page.
	 */
	public static int _currentpage = 0;
	/**
	 * Filter text sent as keyword. Each search reply replaces it with the reply's Filter value.
	 */
	public static String _searchkeyword = "";
	/**
	 * Menu item ids stay 0 until _globals sets them to 1, 2, 3, 4, 5 and 8. The same ids are used
	 * both to add items and to remove them.
	 */
	public static int _menu_item_search = 0;
	public static int _menu_item_scan = 0;
	public static int _menu_item_showall = 0;
	public static int _menu_item_edit = 0;
	public static int _menu_item_new = 0;
	public static int _menu_item_del = 0;
	/**
	 * Track whether the Delete and Search items are currently in the toolbar menu, so that neither
	 * is added twice.
	 */
	public static boolean _menu_del_is_created = false;
	public static boolean _menu_search_is_created = false;
	/**
	 * Number of checked rows. Checkbox events count it up and down; it goes back to 0 whenever the
	 * list reloads or a delete request is sent.
	 */
	public static int _selectedcount = 0;
	/**
	 * Table name sent with each transaction number to the caccutils check and update calls.
	 */
	public static String _tablename = "";
	ActivityWrapper _activity;
	BA activityBA;
	BALayout layout;
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * Whether activity_keypress and activity_keyup subs exist; looked up on the first key event
	 * and cached after that.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	public ACToolbarDarkWrapper _toolbar = null;
	public ABZxing _barcodescanner = null;
	public caccutils _caccutils = null;
	public AHNumeric _numeric = null;
	public ACActionBar _actionbar = null;
	public ACSearchViewWrapper _searchview = null;
	public ACMenuItemWrapper _searchmenuitem = null;
	public XmlLayoutBuilder _xmllayoutbuilder = null;
	public ccustomlistview _lstdata = null;
	public IconButtonWrapper _butprev = null;
	public IconButtonWrapper _butnext = null;
	public PanelWrapper _pnlnav = null;
	public LabelWrapper _lblnavinfo = null;
	public PanelWrapper _pnlnavblok = null;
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
	public atvlappiutangjt _atvlappiutangjt = null;
	public atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Builds processBA on the first creation, or else finishes a paused earlier instance. It
		// then installs an empty BALayout and puts off all user-level setup until that layout has
		// a real size.
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvjual");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (atvjual).");
				p.finish();
			}
		}
		// The activity stays marked paused until afterFirstLayout runs, so events raised in
		// between are not delivered as if it were resumed.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Drops the old activity-level BA, so nothing targets the previous instance's views before
		// afterFirstLayout creates a new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// wl is handed to the starter helper as well. The 5 ms post happens here only when the
		// helper returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}

	/**
	 * Polls every 5 ms until the layout has a non-zero width, then pins the layout params to the
	 * measured size and calls afterFirstLayout once. It stops early if the flag is already set or
	 * no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured pixel size into the layout params keeps that exact size in
			// later layout passes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	/**
	 * Runs create and then resume for this instance: a new activity BA, process and activity
	 * globals, activity_create with isFirst, activity_resume, and finally a reflective
	 * invalidateOptionsMenu so the menu is built after the views exist.
	 */
	private void afterFirstLayout() {
		// A newer instance may have become current while the layout wait ran; in that case this
		// instance sets nothing up.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvjual");

		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// Resetting the counter makes view ids for this instance start again from zero.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		// In shell mode, SHELL and CREATE events are raised and the activity wrapper is
		// reinitialised before the normal events.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvjual", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Order matters: process globals run first, then _globals through the "globals" event, so
		// the wrapper fields exist before activity_create loads the layout into them.
		initializeProcessGlobals();
		initializeGlobals();

		BA.LogInfo("** Activity (atvjual) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If onPause ran during activity_create, mostCurrent is no longer this instance and the
		// resume step is skipped.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (atvjual) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection so the options menu is rebuilt after activity_create; a
				// failure is only printed.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Collects menu items declared through the runtime. onCreateOptionsMenu later turns them
		// into real menu entries.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Enables the home button when an actionbarhomeclick sub exists, and lets the
		// oncreateoptionsmenu hook take over the whole step. Otherwise it adds each collected item
		// with its icon, bar placement and click listener. It returns false only when no hook
		// handled the menu and no items were collected.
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
			// The event name is lower-cased with the runtime locale; a click raises name_click
			// with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar up button raises activity_actionbarhomeclick, which finishes this activity.
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		else
			return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// The hook's result is ignored and true is always returned.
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
		// Raised only when a matching sub exists.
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
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	/**
	 * Class object that other modules pass when they start this activity or register it as an
	 * event target.
	 */
	public static Class<?> getObject() {
		return atvjual.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook may consume the key first. If an activity_keypress sub exists, Back on API 18 and
		// later is posted to the handler and reported as handled at once; every other key is
		// raised synchronously.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Posting Back lets the keypress sub run after the key dispatch has returned. If the
			// sub then answers false, runDirectly finishes the activity.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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

		@Override
		public void run() {
			runDirectly(kc);
		}

		/**
		 * Raises activity_keypress; a null or true result means the sub consumed the key. For
		 * Back, a false result finishes the activity and still counts as handled, because the
		 * posted path has already answered true to the system.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		// Same pattern for key-up: a null or true result from activity_keyup consumes the event.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return the newest one.
		this.setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}

	@Override
	public void onPause() {
		// Returns early for an instance that never reached its first layout or is no longer
		// current. Otherwise it dismisses message boxes, raises activity_pause with whether the
		// activity is finishing, and clears mostCurrent. If the activity is not finishing, it also
		// remembers this instance so the next onCreate can finish it.
		super.onPause();
		if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		BA.LogInfo("** Activity (atvjual) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
		if (activityBA != null) { //will be null during activity create (which waits for AfterFirstLayout)
			// The resume event is sent as a posted message so that onResume returns first; the
			// message checks again that this instance is still current.
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
		processBA.runHook("onresume", this, null);
	}

	/**
	 * Holds the activity weakly and drops the resume event if a different instance, or none, is
	 * current when it runs.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}

		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (atvjual) Resume **");
			if (mostCurrent != null)
				processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to the runtime before the hook runs; the hook gets only the request and
		// result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals to create this instance's view wrappers
		// and reset the page, keyword and menu state.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Raises one activity_permissionresult event per permission, passing true when its grant
		// result is 0 (PERMISSION_GRANTED).
		for (int i = 0; i < permissions.length; i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

	public static void initializeProcessGlobals() {
		try {
			// Looks up main by package name and calls its static initializeProcessGlobals through
			// reflection. Any failure is rethrown unchecked, which aborts afterFirstLayout.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String _activity_actionbarhomeclick() throws Exception {
		// The up arrow simply closes this activity.
		mostCurrent._activity.Finish();
		return "";
	}

	public static String _activity_create(boolean _firsttime) throws Exception {
		// Loads the atvlistdata layout; the view fields used below are expected to be filled by
		// it.
		mostCurrent._activity.LoadLayout("atvlistdata", mostCurrent.activityBA);
		mostCurrent._numeric.Initialize2(mostCurrent._mappconfig._app_locale);
		mostCurrent._activity.setColor(Colors.White);
		mostCurrent._lstdata._backgroundcolor = Colors.White;
		mostCurrent._pnlnav.setColor(mostCurrent._mappconfig._app_navpnl_color);
		mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
		// A blank or whitespace-only _title_activity falls back to the built-in title text.
		if (_title_activity.trim().equals("")) {
			mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Jual"));
		} else {
			mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
		}
		// The search view raises its events under the name Search, so a submitted query reaches
		// _search_querysubmitted.
		mostCurrent._searchview.Initialize(mostCurrent.activityBA, "Search");
		mostCurrent._searchview.setIconifiedByDefault(true);
		mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
		mostCurrent._actionbar.setShowUpIndicator(true);
		mostCurrent._toolbar.InitMenuListener();
		BitmapDrawable _imgnext = new BitmapDrawable();
		_imgnext.Initialize(Common.LoadBitmap(File.getDirAssets(), "next_24.png").getObject());
		mostCurrent._butnext.setText(" ");
		mostCurrent._butnext.setIconPadding(3);
		mostCurrent._butnext.setIcon(false, _imgnext.getObject());
		BitmapDrawable _imgprev = new BitmapDrawable();
		_imgprev.Initialize(Common.LoadBitmap(File.getDirAssets(), "prev_24.png").getObject());
		mostCurrent._butprev.setText(" ");
		mostCurrent._butprev.setIconPadding(3);
		mostCurrent._butprev.setIcon(false, _imgprev.getObject());
		// Centres the navigation block. For an activity 720 px wide and a block 300 px wide, left
		// = 360 - 150 = 210.
		mostCurrent._pnlnavblok.setLeft((int) ((mostCurrent._activity.getWidth() / (double) 2) - (mostCurrent._pnlnavblok.getWidth() / (double) 2)));
		mostCurrent._lblnavinfo.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
		mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
		// caccutils must be initialised before the resumable subs call its cekModulTerbuka and
		// setModulTerbuka.
		mostCurrent._caccutils._initialize(processBA, getObject(), "AccCfg");
		_loaddata();
		return "";
	}

	public static String _activity_createmenu(ACMenuWrapper _menu) throws Exception {
		// Rebuilds the toolbar menu from scratch: Search always, New only outside picker mode, and
		// the show-all item. Clearing first removes any Edit or Delete items that checkbox events
		// had added.
		_menu.Clear();
		new ACMenuItemWrapper();
		mostCurrent._searchmenuitem = _menu.Add2(_menu_item_search, 1, BA.ObjectToCharSequence("Search"), mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
		mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
		// Marks Search as present so _loaddata does not add a second copy.
		_menu_search_is_created = true;
		if (!_search_modul) {
			_menu.Add2(_menu_item_new, 5, BA.ObjectToCharSequence("New"), mostCurrent._xmllayoutbuilder.GetDrawable("new_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
		}
		_menu.Add(_menu_item_showall, 4, BA.ObjectToCharSequence("Tampil Semua"), (Bitmap) Common.Null);
		return "";
	}

	public static String _activity_pause(boolean _userclosed) throws Exception {
		return "";
	}

	public static String _activity_resume() throws Exception {
		return "";
	}

	public static void _aecloseok(String _notrans) throws Exception {
		// Called when the edit form closes. It passes the transaction number to a resumable sub
		// that waits for a "complete" event.
		ResumableSub_AECloseOK rsub = new ResumableSub_AECloseOK(null, _notrans);
		rsub.resume(processBA, null);
	}

	/**
	 * Sub with the same event name that the resumable subs wait for; the waiting sub receives the
	 * integer result itself as result[0].
	 */
	public static void _complete(int _result) throws Exception {
	}

	public static String _bcscan_barcodefound(String _result, String _format) throws Exception {
		// A scanned code becomes the search keyword, and the list starts again at the first page.
		_searchkeyword = _result;
		_currentpage = 0;
		_loaddata();
		return "";
	}

	public static String _bcscan_canceled() throws Exception {
		return "";
	}

	public static String _butbarcode_click() throws Exception {
		// Starts the scanner; its results come back as BCScan_BarcodeFound or BCScan_Canceled.
		mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA, "BCScan", "");
		return "";
	}

	public static String _butnext_click() throws Exception {
		// The range comes from the buttons, which _handlesearchresult disables on the first and
		// last page.
		_currentpage++;
		_loaddata();
		return "";
	}

	public static String _butprev_click() throws Exception {
		_currentpage--;
		_loaddata();
		return "";
	}

	public static String _checkbox_checkedchange(boolean _checked) throws Exception {
		// Keeps the toolbar in line with the number of checked rows. Exactly one checked shows
		// Edit and Delete without Search; more than one keeps Delete but drops Edit and Search;
		// none restores Search and drops Delete. Trace: 0→1 adds Edit and Delete; 1→2 removes
		// Edit; 2→1 adds Edit again, and Delete, already flagged, is not added twice; 1→0 removes
		// Edit and Delete and adds Search back.
		if (_checked) {
			_selectedcount++;
		} else {
			_selectedcount--;
		}
		Common.LogImpl("215728649", "check = " + BA.NumberToString(_selectedcount), 0);
		if (_selectedcount == 1) {
			new ACMenuItemWrapper();
			mostCurrent._toolbar.getMenu().Add2(_menu_item_edit, 8, BA.ObjectToCharSequence("Edit"), mostCurrent._xmllayoutbuilder.GetDrawable("edit_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
			mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
			_menu_search_is_created = false;
		} else {
			mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
			if (_selectedcount == 0) {
				mostCurrent._searchmenuitem = mostCurrent._toolbar.getMenu().Add2(_menu_item_search, 1, BA.ObjectToCharSequence("Search"), mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
				mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
				_menu_search_is_created = true;
			} else {
				mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
				_menu_search_is_created = false;
			}
		}
		if (_selectedcount == 1) {
			if (!_menu_del_is_created) {
				new ACMenuItemWrapper();
				mostCurrent._toolbar.getMenu().Add2(_menu_item_del, 9, BA.ObjectToCharSequence("Delete"), mostCurrent._xmllayoutbuilder.GetDrawable("delete_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
				_menu_del_is_created = true;
			}
		} else if (_selectedcount == 0) {
			mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
			_menu_del_is_created = false;
		}
		return "";
	}

	public static PanelWrapper _buildrow(String _title, String _subtitle, String _amount, int _width, int _height) throws Exception {
		// Builds one row panel: the title at the top left, a single-line subtitle at the bottom
		// left, the amount right-aligned at the bottom, and a checkbox at the right edge outside
		// picker mode. Positions come from width and height; for a height of 50 dip the bottom
		// labels start at 35 dip, and the amount label is 85 dip wide, starting 150 dip before the
		// right edge.
		Reflection _r = new Reflection();
		PanelWrapper _p = new PanelWrapper();
		_p.Initialize(mostCurrent.activityBA, "");
		_p.setColor(Colors.White);
		ACCheckBoxWrapper _cb = new ACCheckBoxWrapper();
		// Every checkbox raises CheckBox events. _checkbox_checkedchange handles them all, and it
		// only counts; it does not know which row changed.
		_cb.Initialize(mostCurrent.activityBA, "CheckBox");
		LabelWrapper _lblmain = new LabelWrapper();
		LabelWrapper _lblslave = new LabelWrapper();
		LabelWrapper _amountlbl = new LabelWrapper();
		_lblmain.Initialize(mostCurrent.activityBA, "");
		_lblmain.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
		_lblmain.setText(BA.ObjectToCharSequence(_title));
		_lblmain.setTextSize(mostCurrent._mdimension._list_text_size_top);
		_lblmain.setTextColor(Colors.Black);
		_lblslave.Initialize(mostCurrent.activityBA, "");
		_lblslave.setGravity(Bit.Or(Gravity.TOP, Gravity.LEFT));
		_lblslave.setText(BA.ObjectToCharSequence(_subtitle));
		_lblslave.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
		_lblslave.setTextColor(Colors.Gray);
		_r.Target = _lblslave.getObject();
		// Forces the subtitle onto one line by calling setSingleLine on the underlying view
		// through reflection.
		_r.RunMethod2("setSingleLine", BA.ObjectToString(true), "java.lang.boolean");
		_amountlbl.Initialize(mostCurrent.activityBA, "");
		_amountlbl.setGravity(Bit.Or(Gravity.TOP, Gravity.RIGHT));
		_amountlbl.setText(BA.ObjectToCharSequence(_amount));
		_amountlbl.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
		_amountlbl.setTextColor(Colors.Gray);
		_p.AddView(_lblmain.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(5), Common.DipToCurrent(200), _height - Common.DipToCurrent(4));
		_p.AddView(_amountlbl.getObject(), _width - Common.DipToCurrent(150), _height - Common.DipToCurrent(15), Common.DipToCurrent(85), _height - Common.DipToCurrent(4));
		// The subtitle's width is taken from the amount label's left coordinate.
		_p.AddView(_lblslave.getObject(), Common.DipToCurrent(10), _height - Common.DipToCurrent(15), _amountlbl.getLeft(), _height - Common.DipToCurrent(4));
		if (!_search_modul) {
			_p.AddView(_cb.getObject(), _width - Common.DipToCurrent(50), Common.DipToCurrent(5), Common.DipToCurrent(50), _height - Common.DipToCurrent(4));
		}
		return _p;
	}

	public static void _deletelist() throws Exception {
		// Starts the delete flow as a resumable sub; this call returns as soon as the sub first
		// waits or ends.
		ResumableSub_DeleteList rsub = new ResumableSub_DeleteList(null);
		rsub.resume(processBA, null);
	}

	public static String _handledeleteresult(String _resp) throws Exception {
		// Drops the first four characters of the reply and decrypts the rest by app type: local,
		// cloud key, or left as it is for any other type. It then parses the JSON and lists the
		// notransaksi of each ItemDelStatus entry. In every case the list is reloaded afterwards.
		int _i = 0;
		String _actdata = _resp.substring(4);
		if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) {
			_actdata = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA, _actdata);
		} else if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) {
			_actdata = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA, _actdata, mostCurrent._msecurity._key_data_req);
		}
		JSONParser _jp = new JSONParser();
		_jp.Initialize(_actdata);
		Map _mapdat = new Map();
		_mapdat = _jp.NextObject();
		List _dellist = new List();
		_dellist.setObject((java.util.List) _mapdat.Get("ItemDelStatus"));
		Map _maprow = new Map();
		int _size = _dellist.getSize();
		String _alldata = "";
		int _counteddata = 0;
		for (; _i < _size; _i++) {
			_maprow.setObject((Map.MyMap) _dellist.Get(_i));
			// Each entry adds its own line; two entries A and B give "- A\n- B\n".
			_alldata = _alldata + "- " + BA.ObjectToString(_maprow.Get("notransaksi")) + "\n";
			_counteddata++;
		}
		// Entries in ItemDelStatus are transactions the server could not delete
		if (_counteddata > 0) {
			Common.Msgbox(BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : \n" + _alldata), BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name), mostCurrent.activityBA);
			_loaddata();
		} else {
			_loaddata();
		}
		return "";
	}

	public static String _globals() throws Exception {
		// Runs through the "globals" event for each new instance. It creates fresh wrapper objects
		// and resets paging, keyword, selection and the menu-state flags, so a recreated activity
		// never inherits the previous instance's menu flags.
		mostCurrent._toolbar = new ACToolbarDarkWrapper();
		mostCurrent._barcodescanner = new ABZxing();
		mostCurrent._caccutils = new caccutils();
		mostCurrent._numeric = new AHNumeric();
		mostCurrent._actionbar = new ACActionBar();
		mostCurrent._searchview = new ACSearchViewWrapper();
		mostCurrent._searchmenuitem = new ACMenuItemWrapper();
		mostCurrent._xmllayoutbuilder = new XmlLayoutBuilder();
		mostCurrent._lstdata = new ccustomlistview();
		mostCurrent._butprev = new IconButtonWrapper();
		mostCurrent._butnext = new IconButtonWrapper();
		mostCurrent._pnlnav = new PanelWrapper();
		_currentpage = 0;
		_searchkeyword = "";
		_menu_item_search = 1;
		_menu_item_scan = 2;
		_menu_item_showall = 3;
		_menu_item_edit = 4;
		_menu_item_new = 5;
		_menu_item_del = 8;
		_menu_del_is_created = false;
		_menu_search_is_created = false;
		_selectedcount = 0;
		mostCurrent._lblnavinfo = new LabelWrapper();
		mostCurrent._pnlnavblok = new PanelWrapper();
		_tablename = "tbl_ikhd";
		return "";
	}

	public static String _lstdata_itemclick(int _position, Object _value) throws Exception {
		// In picker mode a tap sends the value stored for that row, tagged sc_jual, to GetResult
		// on _callbackobject, then closes the activity. Outside picker mode taps do nothing.
		if (_search_modul) {
			Object _rowdata = mostCurrent._lstdata._getvalue(_position);
			Common.CallSubDelayed3(processBA, _callbackobject, "GetResult", "sc_jual", _rowdata);
			mostCurrent._activity.Finish();
		}
		return "";
	}

	public static String _netcom_jobdone(cimknetcommjob _jp) throws Exception {
		// One callback for every request sent under the NetCom event name. The progress dialog is
		// hidden first, and the job name picks the handler; replies flagged as errors or that fail
		// the validity check go no further here.
		Common.ProgressDialogHide();
		if (_jp._jobname.equals("searchData")) {
			if (!mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA, _jp._responsetext)) {
				if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA, _jp._responsetext)) {
					_handlesearchresult(_jp._responsetext);
				}
			}
		} else if (_jp._jobname.equals("deleteData")) {
			if (!mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA, _jp._responsetext)) {
				if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA, _jp._responsetext)) {
					_handledeleteresult(_jp._responsetext);
				}
			}
		}
		return "";
	}

	public static String _process_globals() throws Exception {
		// Process-level defaults: normal list mode, a new empty Object as callback target, and an
		// empty title, so activity_create uses the built-in title.
		_search_modul = false;
		_callbackobject = new Object();
		_title_activity = "";
		return "";
	}

	public static String _saveok() throws Exception {
		// Called after the edit form saves; reloads the current page.
		_loaddata();
		return "";
	}

	public static String _search_querysubmitted(String _query) throws Exception {
		// Collapses the search view before loading so the list is visible. A new query always
		// starts at page 0.
		mostCurrent._searchview.setIconfied(true);
		mostCurrent._searchmenuitem.setItemCollapsed(true);
		_searchkeyword = _query;
		_currentpage = 0;
		_loaddata();
		return "";
	}

	public static String _loaddata() throws Exception {
		// Resets the list and the selection menu items, then posts a searchData request with
		// keyword and CurrPage inside a FormParam JSON array. The body is encrypted according to
		// the app type, the action name listjual is encrypted separately, and the stored token is
		// URL-encoded. The answer arrives later in _netcom_jobdone.
		mostCurrent._lstdata._clear();
		// In picker mode Edit and Delete are never added, so there is nothing to remove.
		if (!_search_modul) {
			mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
			mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
			_menu_del_is_created = false;
		}
		// Clearing the list drops every checked row, so the count must return to 0 to keep
		// _checkbox_checkedchange in step.
		_selectedcount = 0;
		// Search may have been removed while rows were checked; this puts it back.
		if (!_menu_search_is_created) {
			mostCurrent._searchmenuitem = mostCurrent._toolbar.getMenu().Add2(_menu_item_search, 1, BA.ObjectToCharSequence("Search"), mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
			mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
			_menu_search_is_created = true;
		}
		clocaldatabase _cl = new clocaldatabase();
		_cl._initialize(processBA, mostCurrent._main._sqldb);
		httpjob _htjob = new httpjob();
		StringUtils _su = new StringUtils();
		_htjob._initialize(processBA, "searchData", getObject());
		String _token = _su.EncodeUrl(_cl._getmtkn(), "UTF8");
		String _actdata = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA, "listjual");
		cjsonbuilder _jb = new cjsonbuilder();
		_jb._initialize(processBA);
		_jb._beginarray("FormParam");
		_jb._initjsonmap();
		_jb._putvalue("keyword", _searchkeyword);
		_jb._putvalue("CurrPage", _currentpage);
		_jb._appendprettyjson();
		_jb._closearray();
		String _senddata = _jb._getjsonoutput();
		// For any app type other than local or cloud, the JSON is sent as built.
		if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) {
			_senddata = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA, _senddata);
		} else if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) {
			_senddata = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA, _senddata, mostCurrent._msecurity._key_data_req);
		}
		cimknetcommjob _netcom = new cimknetcommjob();
		_netcom._initialize(processBA, "NetCom", mostCurrent._mappconfig._conn_type, getObject());
		// The job name searchData lets _netcom_jobdone route the reply to _handlesearchresult.
		_netcom._sendrequest(mostCurrent._mappconfig._srv_host, "searchData", _actdata, _senddata, _token);
		return "";
	}

	public static String _handlesearchresult(String _resp) throws Exception {
		// Decodes the reply the same way as delete replies and rebuilds the list from listRes. It
		// then reads the paging values from FormParam and sets the subtitle, the buttons and the
		// page label.
		String _actdata = _resp.substring(4);
		if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) {
			_actdata = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA, _actdata);
		} else if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) {
			_actdata = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA, _actdata, mostCurrent._msecurity._key_data_req);
		}
		JSONParser _jp = new JSONParser();
		_jp.Initialize(_actdata);
		Map _mapdat = new Map();
		_mapdat = _jp.NextObject();
		List _listdata = new List();
		_listdata.setObject((java.util.List) _mapdat.Get("listRes"));
		// Clearing here as well means the list holds only this reply's rows.
		mostCurrent._lstdata._clear();
		Map _maprow = new Map();
		int _size = _listdata.getSize();
		for (int _i = 0; _i < _size; _i++) {
			_maprow.setObject((Map.MyMap) _listdata.Get(_i));
			String _nama = BA.ObjectToString(_maprow.Get("nama"));
			String _strtanggal = BA.ObjectToString(_maprow.Get("tanggal"));
			String _notransaksi = BA.ObjectToString(_maprow.Get("notransaksi"));
			double _totalakhir = mostCurrent._mutils._todouble(mostCurrent.activityBA, _maprow.Get("totalakhir"));
			// The server date is parsed as yyyy-MM-dd and shown as dd/MM/yy; the global date
			// format stays at dd/MM/yy afterwards.
			DateTime.setDateFormat("yyyy-MM-dd");
			long _tgl = DateTime.DateParse(_strtanggal);
			DateTime.setDateFormat("dd/MM/yy");
			String _tglconv = DateTime.Date(_tgl);
			miposutils._theaderitem _lv = new miposutils._theaderitem();
			_lv.Initialize();
			_lv.notransaksi = _notransaksi;
			// The row title is the transaction number, the subtitle is "date | name", and the
			// amount uses the locale set in activity_create.
			_nama = _tglconv + " | " + _nama;
			// The row's labels are laid out for a 50 dip height, but the row is added with
			// _list_row_height.
			PanelWrapper _pv = _buildrow(_notransaksi, _nama, mostCurrent._numeric.Format(_totalakhir), mostCurrent._lstdata._asview().getWidth(), Common.DipToCurrent(50));
			mostCurrent._lstdata._add(_pv, mostCurrent._mdimension._list_row_height, _notransaksi, _lv);
		}
		List _listformdat = new List();
		_listformdat.setObject((java.util.List) _mapdat.Get("FormParam"));
		Map _mapformdat = new Map();
		int _formsize = _listformdat.getSize();
		int _totpage = 0;
		int _totrec = 0;
		String _filter = "";
		// If FormParam holds several entries, the values from the last one win.
		for (int _i = 0; _i < _formsize; _i++) {
			_mapformdat.setObject((Map.MyMap) _listformdat.Get(_i));
			_totpage = (int) BA.ObjectToNumber(_mapformdat.Get("TotalPage"));
			_filter = BA.ObjectToString(_mapformdat.Get("Filter"));
			_totrec = (int) BA.ObjectToNumber(_mapformdat.Get("TotalRec"));
			_currentpage = (int) BA.ObjectToNumber(_mapformdat.Get("CurrPage"));
		}
		// The server's Filter replaces the local keyword, so later page moves and deletes send it.
		_searchkeyword = _filter;
		mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : " + BA.NumberToString(_totrec)));
		// The page count is recomputed from TotalRec and the configured page size instead of using
		// TotalPage. With 45 records and a limit of 20, 45 % 20 = 5, so 45 / 20.0 + 1 = 3.25,
		// which truncates to 3; with 40 records it is exactly 2.
		if (_totrec % mostCurrent._mappconfig._limit_page_search == 0) {
			_totpage = (int) (_totrec / (double) mostCurrent._mappconfig._limit_page_search);
		} else {
			_totpage = (int) (_totrec / (double) mostCurrent._mappconfig._limit_page_search + 1);
		}
		// An index past the last page falls back to the first; for example, index 3 with 3 pages
		// gives 4 > 3, so the index becomes 0.
		if ((_currentpage + 1) > _totpage) {
			_currentpage = 0;
		}
		// With zero or one page both buttons are disabled.
		if (_totpage == 1 || _totpage == 0) {
			mostCurrent._butprev.setEnabled(false);
			mostCurrent._butnext.setEnabled(false);
		} else {
			if (_currentpage + 1 == 1) {
				mostCurrent._butprev.setEnabled(false);
				mostCurrent._butnext.setEnabled(true);
			} else if (_currentpage + 1 == _totpage) {
				mostCurrent._butprev.setEnabled(true);
				mostCurrent._butnext.setEnabled(false);
			} else {
				mostCurrent._butprev.setEnabled(true);
				mostCurrent._butnext.setEnabled(true);
			}
		}
		if (_totpage == 0) {
			mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
		} else {
			// The label shows the page one-based, for example "Hal 1 / 3" for index 0.
			mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal " + BA.NumberToString(_currentpage + 1) + " / " + BA.NumberToString(_totpage)));
		}
		return "";
	}

	public static String _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception {
		// Dispatches toolbar clicks by item id. New and Edit first ask cuserutils for access on
		// mJual, and the answer arrives in _ut_requestaccess. Show-all clears the keyword and
		// collapses search but keeps the page index; Delete starts the delete flow.
		cuserutils _ut = new cuserutils();
		_ut._initialize(processBA, "ut", getObject());
		if (_item.getId() == _menu_item_scan) {
			mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA, "BCScan", "");
		} else if (_item.getId() == _menu_item_showall) {
			mostCurrent._searchview.setIconfied(true);
			mostCurrent._searchmenuitem.setItemCollapsed(true);
			_searchkeyword = "";
			_loaddata();
		} else if (_item.getId() == _menu_item_new) {
			_ut.requestAccess("mJual", "New");
		} else if (_item.getId() == _menu_item_edit) {
			_ut.requestAccess("mJual", "Edit");
		} else if (_item.getId() == _menu_item_del) {
			_deletelist();
		}
		return "";
	}

	public static void _ut_requestaccess(cuserutils _res) throws Exception {
		// Receives the access answer from cuserutils under the ut event name and continues in a
		// resumable sub.
		ResumableSub_ut_RequestAccess rsub = new ResumableSub_ut_RequestAccess(null, _res);
		rsub.resume(processBA, null);
	}

	public boolean _onCreateOptionsMenu(Menu menu) {
		// Raises activity_createmenu with the native menu wrapped; returns false when no such sub
		// exists.
		if (processBA.subExists("activity_createmenu")) {
			processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
		} else {
			return false;
		}
		return true;
	}

	// Compiled "Wait For" state machine: each resume continues at the stored state.
	public static class ResumableSub_ut_RequestAccess extends BA.ResumableSub {
		/**
		 * The sub's locals are fields so they survive between resumes; state 0 is the start and -1
		 * the end.
		 */
		String _data = "";
		String[] _outdata = null;
		String _access = "";
		String _kode = "";
		int _result = 0;
		atvjual parent;
		cuserutils _res;

		public ResumableSub_ut_RequestAccess(atvjual parent, cuserutils _res) {
			this.parent = parent;
			this._res = _res;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						break;
					case 0:
						state = 1;
						_data = "";
						_outdata = new String[2];
						Arrays.fill(_outdata, "");
						_data = _res.serverResponse;
						continue;
					case 1:
						state = 4;
						if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA, _data)) {
							// State 3 sets state 4 and then breaks, which returns from resume;
							// nothing resumes this sub again, so it ends here.
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						break;
					case 4:
						state = 7;
						if (!mostCurrent._mutils._parseaccessresponse(mostCurrent.activityBA, _data, _outdata)) {
							state = 6;
						}
						continue;
					case 6:
						state = 7;
						break;
					case 7:
						state = 8;
						_access = "";
						_access = _outdata[1];
						continue;
					case 8:
						state = 17;
						if (_access.equals("New")) {
							state = 10;
							continue;
						}
						if (_access.equals("Edit")) {
							state = 12;
						}
						continue;
					case 10:
						state = 17;
						mostCurrent._atvjualae._formmode = mostCurrent._mutils._mode_simpan_tambah;
						Common.StartActivity(processBA, atvjualae.getObject());
						continue;
					case 12:
						state = 13;
						_kode = "";
						// The form mode and old key are set on atvjualae before the check, so they
						// stay set even when the form is not opened.
						_kode = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
						mostCurrent._atvjualae._formmode = mostCurrent._mutils._mode_simpan_edit;
						mostCurrent._atvjualae._keynumber_old = _kode;
						// resume returns after registering the wait. When the complete event
						// arrives, resume runs again in state 18, which stores result[0] and moves
						// on to the check in state 13.
						Common.WaitFor("complete", processBA, this, mostCurrent._caccutils.cekModulTerbuka(_kode, _tablename));
						state = 18;
						break;
					case 13:
						state = 16;
						if (_result == 0) {
							state = 15;
						}
						continue;
					case 15:
						state = 16;
						Common.StartActivity(processBA, atvjualae.getObject());
						continue;
					case 16:
						state = 17;
						continue;
					case 17:
						state = -1;
						continue;
					case 18:
						state = 13;
						_result = (Integer) result[0];
						continue;
					default:
						continue;
				}
				return;
			}
		}
	}

	public static class ResumableSub_DeleteList extends BA.ResumableSub {
		/**
		 * Loop bounds for walking the checked items; the loop index is _i.
		 */
		int limit30;
		int step30;
		int _iret = 0;
		Phone _ph = null;
		String _dev_id = "";
		List _lst = null;
		clocaldatabase _cl = null;
		httpjob _htjob = null;
		String _actdata = "";
		String _senddata = "";
		String _token = "";
		StringUtils _su = null;
		cjsonbuilder _jb = null;
		int _i = 0;
		int _result = 0;
		cimknetcommjob _netcom = null;
		atvjual parent;

		public ResumableSub_DeleteList(atvjual parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						break;
					case 0:
						state = 1;
						_iret = 0;
						// The dialog returns the button pressed; any answer other than CANCEL goes
						// on to the delete.
						_iret = Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"), BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name), "Ya",
								"Tidak", "", (Bitmap) Common.Null, mostCurrent.activityBA);
						continue;
					case 1:
						state = 4;
						// "Tidak" is the cancel button
						if (_iret == DialogResponse.CANCEL) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						break;
					case 4:
						state = 5;
						_ph = new Phone();
						_dev_id = "";
						// The device id is "MOB-", the phone model, "-" and the android_id
						// setting; it is sent as compname with every row.
						_dev_id = "MOB-" + Phone.getModel() + "-" + Phone.GetSettings("android_id");
						_lst = new List();
						_lst = mostCurrent._lstdata.getCheckedItems();
						_cl = new clocaldatabase();
						_cl._initialize(processBA, mostCurrent._main._sqldb);
						_htjob = new httpjob();
						_actdata = "";
						_senddata = "";
						_token = "";
						_su = new StringUtils();
						_htjob._initialize(processBA, "deleteData", getObject());
						_token = _cl._getmtkn();
						_token = _su.EncodeUrl(_token, "UTF8");
						_jb = new cjsonbuilder();
						_jb._initialize(processBA);
						_jb._beginarray("FormParam");
						_jb._initjsonmap();
						_jb._putvalue("keyword", _searchkeyword);
						_jb._putvalue("CurrPage", _currentpage);
						_jb._appendprettyjson();
						// A second array, DeleteList, follows the FormParam array in the same JSON
						// output.
						_jb._startnextarray("DeleteList");
						_jb._initjsonmap();
						continue;
					case 5:
						state = 16;
						step30 = 1;
						// For 3 checked items limit30 is 2, so _i runs through 0, 1 and 2 via
						// states 23 → 7 → 25 → 8 → 11 → 12 → 24. With none checked limit30 is -1,
						// and the loop goes straight to state 16 and sends an empty DeleteList.
						limit30 = _lst.getSize() - 1;
						_i = 0;
						state = 23;
						continue;
					case 7:
						state = 8;
						// Each row's check waits for "complete"; state 25 picks up the result and
						// goes on to state 8.
						Common.WaitFor("complete", processBA, this, mostCurrent._caccutils.cekModulTerbuka(BA.ObjectToString(_lst.Get(_i)), _tablename));
						state = 25;
						break;
					case 8:
						state = 11;
						// A result of 1 for any row leads to state 10, whose break returns from
						// resume. The whole delete ends there and nothing is sent, including rows
						// already added.
						if (_result == 1) {
							state = 10;
						}
						continue;
					case 10:
						state = 11;
						break;
					case 11:
						state = 12;
						_jb._putvalue("notransaksi", _lst.Get(_i));
						_jb._putvalue("compname", _dev_id);
						continue;
					case 12:
						state = 15;
						// appendobjectjson runs after every item except the last; for 3 items it
						// runs after indices 0 and 1.
						if (_i < _lst.getSize() - 1) {
							state = 14;
						}
						continue;
					case 14:
						state = 15;
						_jb._appendobjectjson();
						continue;
					case 15:
						state = 24;
						continue;
					case 16:
						state = 17;
						_jb._appendprettyjson();
						_jb._closearray();
						_senddata = _jb._getjsonoutput();
						continue;
					case 17:
						state = 22;
						// The same app-type choice as in _loaddata: local or cloud encryption,
						// otherwise the JSON as built.
						if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) {
							state = 19;
							continue;
						}
						if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) {
							state = 21;
						}
						continue;
					case 19:
						state = 22;
						_senddata = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA, _senddata);
						continue;
					case 21:
						state = 22;
						_senddata = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA, _senddata, mostCurrent._msecurity._key_data_req);
						continue;
					case 22:
						state = -1;
						// The action name deljual is encrypted before sending, like listjual in
						// _loaddata.
						_actdata = "deljual";
						_actdata = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA, _actdata);
						_netcom = new cimknetcommjob();
						_netcom._initialize(processBA, "NetCom", mostCurrent._mappconfig._conn_type, getObject());
						_netcom._sendrequest(mostCurrent._mappconfig._srv_host, "deleteData", _actdata, _senddata, _token);
						// The count is zeroed once the request is out; the reload triggered by the
						// reply resets the menu items.
						_selectedcount = 0;
						break;
					case 23:
						state = 16;
						// General for-loop test that allows either sign of step; here the step is
						// always 1.
						if (step30 > 0 && _i <= limit30 || step30 < 0 && _i >= limit30) {
							state = 7;
						}
						continue;
					case 24:
						state = 23;
						_i = _i + 0 + step30;
						continue;
					case 25:
						state = 8;
						_result = (Integer) result[0];
						continue;
					default:
						continue;
				}
				return;
			}
		}
	}

	/**
	 * For a non-blank transaction number, waits for caccutils.setModulTerbuka(number, _tablename,
	 * false) to complete and then ends; a blank number ends the sub at once.
	 */
	public static class ResumableSub_AECloseOK extends BA.ResumableSub {
		int _result = 0;
		atvjual parent;
		String _notrans;

		public ResumableSub_AECloseOK(atvjual parent, String _notrans) {
			this.parent = parent;
			this._notrans = _notrans;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						break;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 4;
						// Whitespace-only numbers count as blank.
						if (!_notrans.trim().equals("")) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						// resume returns after registering the wait and runs again in state 5 when
						// the complete event arrives.
						Common.WaitFor("complete", processBA, this, mostCurrent._caccutils.setModulTerbuka(_notrans, _tablename, false));
						state = 5;
						break;
					case 4:
						state = -1;
						continue;
					case 5:
						state = 4;
						_result = (Integer) result[0];
						continue;
					default:
						continue;
				}
				return;
			}
		}
	}
}
