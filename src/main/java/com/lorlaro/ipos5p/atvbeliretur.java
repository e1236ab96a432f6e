/*
 * Shows a paged, searchable list of records from a server and lets the user search, scan a
 * barcode, show all, create, edit or delete entries from the toolbar. Creation waits for the first
 * layout, then raises activity_create, which loads the layout and calls _refreshdata. _refreshdata
 * builds a JSON FormParam with the keyword and page, encrypts it according to the app type and
 * sends a "searchData" request. _netcom_jobdone sends each reply, by job name, to
 * _handlesearchresponse or _handledeleteresponse, which fill the list and the page navigation. The
 * static page, keyword, selection count and menu flags are shared by every handler, and checkbox
 * events keep the toolbar items in step with the selection.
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

/**
 * Activity that implements B4AActivity so the BA runtime can add menu items and forward lifecycle
 * events to the subs below by name.
 */
public class atvbeliretur extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance now in the foreground: set in onCreate and onResume, cleared in onPause. Every
	 * static sub reaches its views through it, so a sub that runs while it is null cannot touch
	 * the UI.
	 */
	public static atvbeliretur mostCurrent;
	/**
	 * Lets WaitForLayout run afterFirstLayout only once per creation; onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process; passed as the FirstTime argument,
	 * then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built on the first onCreate and reused by later instances, so the static
	 * state below lasts across recreation.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Instance that paused without finishing; the next onCreate finishes it so that only one
     * instance is left.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Reset to false in _process_globals. When it is false, _globals turns search mode on, and row
     * taps return a result only when it is true.
     */
    public static boolean _enabled_aed = false;
/**
 * In search mode there is no New menu item and no row checkboxes, and _refreshdata leaves the edit
 * and delete items alone.
 */
public static boolean _search_modul = false;
/**
 * Receives the GetResult call from _lstdata_itemclick.
 */
public static Object _callbacktarget = null;
/**
 * A blank or all-whitespace title makes _activity_create use its default toolbar title.
 */
public static String _title_activity = "";
/**
 * Zero-based page sent as CurrPage and replaced by the server's CurrPage in each search reply; the
 * screen shows it plus one.
 */
public static int _currentpage = 0;
/**
 * Sent with every search and delete request and replaced by the server's Filter value after each
 * search reply.
 */
public static String _searchkeyword = "";
/**
 * Menu item ids, all zero until _globals gives them 1, 2, 3, 4, 5 and 8; _toolbar_menuitemclick
 * compares against these values.
 */
public static int _beli_retur_search = 0;
public static int _beli_retur_scan = 0;
public static int _beli_retur_showall = 0;
public static int _beli_retur_edit = 0;
public static int _beli_retur_new = 0;
public static int _beli_retur_del = 0;
/**
 * Record whether the delete item and the search item are in the toolbar menu, so that neither is
 * added twice.
 */
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
/**
 * Number of checked rows, counted from checkbox events; reset to 0 by _refreshdata and after a
 * delete request is sent.
 */
public static int _selectedcount = 0;
/**
 * Table name sent to cekModulTerbuka together with each record code.
 */
public static String _tablename = "";

/**
 * Cached results of subExists for the key subs, null until the first key event asks for them.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
public Common __c = null;
/**
 * View and helper wrappers, created in _globals before _activity_create loads the "atvlistdata"
 * layout.
 */
public ACToolbarDarkWrapper _toolbar = null;
/**
 * Barcode reader whose "BCScan" events reach _bcscan_barcodefound and _bcscan_canceled.
 */
public ABZxing _barcodereader = null;
public caccutils _accountutils = null;
public AHNumeric _numericformatter = null;
public ACActionBar _actionbar = null;
public ACSearchViewWrapper _searchview = null;
public ACMenuItemWrapper _searchmenuitem = null;
public XmlLayoutBuilder _layoutbuilder = null;
/**
 * List whose row values are notransaksi codes; its checked items give the codes to delete and its
 * selected value gives the code to edit.
 */
public ccustomlistview _lstdata = null;
public IconButtonWrapper _butprev = null;
public IconButtonWrapper _butnext = null;
public PanelWrapper _pnlnav = null;
public LabelWrapper _lblnavinfo = null;
public PanelWrapper _pnlnavblok = null;
public main _storeloginactivity = null;
public mappconfig _appconfig = null;
public atvmenu _menuactivity = null;
public atvlogin _loginactivity = null;
public mdbutils _dbutils = null;
public mmenusub _menusubmodule = null;
public atvmenusub _menusubactivity = null;
public atvbeliae _purchasedetailactivity = null;
public atvlapbeliharian _dailypurchasereportactivity = null;
public atvjualreturae _salesreturndetailactivity = null;
public atvjual _salesactivity = null;
public atvjualae _salesdetailactivity = null;
public atvjualpesananae _salesorderdetailactivity = null;
public atvkasirae _cashierdetailactivity = null;
public atvakunkaskeluar _cashoutactivity = null;
public atvkasir _cashieractivity = null;
public atvbelireturae _purchasereturndetailactivity = null;
public atvmasterpelangganae _customerdetailactivity = null;
public atvmasterpelanggan _customermasteractivity = null;
public miposutils _iposutils = null;
public atvserverae _serverdetailactivity = null;
public firebasemessaging _firebasemessaging = null;
public atvmasteritem _itemmasteractivity = null;
public atvmenusub2 _menusub2activity = null;
public atvbelipesananae _purchaseorderdetailactivity = null;
public httputils2service _httputilsservice = null;
public atvjualpesanan _salesorderactivity = null;
public atvakundataperkiraansub _accountchartsubactivity = null;
public mutils _utils = null;
public atvmasteritemretur _itemreturnmasteractivity = null;
public atvmobileprinter _mobileprinteractivity = null;
public atvakunkasmasukae _cashindetailactivity = null;
public atvmastersatuan _unitmasteractivity = null;
public atvlapitemkartustok _stockcardreportactivity = null;
public atvbayarhutangae _payablepaymentdetailactivity = null;
public msecurity _security = null;
public atvlapneraca _balancesheetactivity = null;
public atvbeli _purchaseactivity = null;
public atvlapjualitemretur _salesreturnitemreportactivity = null;
public atvnotification _notificationactivity = null;
public atvlapbukubesar _generalledgeractivity = null;
public maccutils _accutils = null;
public atvakundaftarjurnalae _journallistdetailactivity = null;
public atvmasteritemae _itemdetailactivity = null;
public imagedownloader _imagedownloader = null;
public atvlaphutangjt _payableduereportactivity = null;
public atvbelipesanan _purchaseorderactivity = null;
public atvakundaftarjurnalsub _journallistsubactivity = null;
public atvmastersupplierae _supplierdetailactivity = null;
public atvbayarhutang _payablepaymentactivity = null;
public atvlaplabarugi _profitlossactivity = null;
public atvakundaftarjurnal _journallistactivity = null;
public starter _appstarter = null;
public atvmastersalesae _salesmandetailactivity = null;
public atvmastersupplier _suppliermasteractivity = null;
public atvmastersales _mastersalesactivity = null;
public atvmastermerek _brandmasteractivity = null;
public atvopnameitem _stockopnameitemactivity = null;
public atvopnameitemae _stockopnameitemdetailactivity = null;
public atvjualretur _salesreturnactivity = null;
public atvnotificationae _notificationdetailactivity = null;
public atvbyrpiutangae _receivablepaymentdetailactivity = null;
public atvlaphutangbayar _payablepaymentreportactivity = null;
public atvloginketoko _logintostoreactivity = null;
public atvakundataperkiraan _accountchartactivity = null;
public atvmasterjenisae _typedetailactivity = null;
public atvlapjualharianchart _dailysaleschartactivity = null;
public atvlaplabarugiperbulanchart _monthlyprofitchartactivity = null;
public atvlappiutangedar _receivablereportedaractivity = null;
public dateutils _dateutils = null;
public atvakunkastransfer _cashtransferactivity = null;
public mdeviceinfo _deviceinfo = null;
public atvlaplabarugiytd _profitlossytdactivity = null;
public mdata _data = null;
public atvakunkastransferae _cashtransferdetailactivity = null;
public atvlaphutangedar _payablereportedaractivity = null;
public atvlapbeli _purchasereportactivity = null;
public atvbyrpiutang _receivablepaymentactivity = null;
public atvakunkasmasuk _cashinactivity = null;
public atvmastersatuanae _unitdetailactivity = null;
public atvmasteritemreturbeli _purchaseitemreturnactivity = null;
public atvlapjualharian _dailysalesreportactivity = null;
public atvlapjual _salesreportactivity = null;
public atvinfoabout _aboutactivity = null;
public statemanager _statemanager = null;
public mdimension _dimension = null;
public atvmastermerekae _branddetailactivity = null;
public atvlapjualbulananchart _monthlysaleschartactivity = null;
public atvlaplabarugichart _profitlosschartactivity = null;
public atvakundataperkiraanae _accountchartdetailactivity = null;
public atvakunkaskeluarae _cashoutdetailactivity = null;
public atvmasterjenis _typemasteractivity = null;
public atvlappiutangjt _receivableduereportactivity = null;
public atvlapjualitemterbaikchart _bestsellingitemchartactivity = null;

/**
 * Resumable sub for the result of cuserutils.requestAccess: opens the detail activity in "New" or "Edit" mode.
 */
public static class ResumableSub_ut_RequestAccess extends BA.ResumableSub {
public ResumableSub_ut_RequestAccess(atvbeliretur parent, cuserutils _res) {
this.parent = parent;
this._res = _res;
}
/**
 * Always null, because _ut_requestaccess passes null, so the body reaches the UI through the
 * static mostCurrent.
 */
atvbeliretur parent;
cuserutils _res;
String _data = "";
/**
 * Two slots filled by _parseaccessresponse; slot 1 holds the access mode, "New" or "Edit".
 */
String[] _outdata = null;
String _access = "";
String _kode = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_data = "";
_outdata = new String[2];
Arrays.fill(_outdata, "");
_data = _res.serverResponse;
break;

case 1:
this.state = 4;
// An error reply goes to state 3, which returns, so nothing is opened.
if (mutils._iserrorresponse(mostCurrent.activityBA, _data)) {
this.state = 3;
}
break;

case 3:
this.state = 4;
return;

case 4:
this.state = 7;
// If the access reply cannot be parsed, state 6 returns and no activity starts.
if (!mutils._parseaccessresponse(mostCurrent.activityBA, _data, _outdata)) {
this.state = 6;
}
break;

case 6:
this.state = 7;
return;

case 7:
this.state = 8;
_access = "";
_access = _outdata[1];
break;

case 8:
this.state = 17;
// Any access value other than "New" or "Edit" jumps to state 17 and ends the sub.
if (_access.equals("New")) {
this.state = 10;
} else if (_access.equals("Edit")) {
this.state = 12;
}
break;

case 10:
this.state = 17;
// The form mode is set before the detail activity starts so that the detail can read it when it
// opens.
atvbelireturae._formmode = mutils._mode_simpan_tambah;
Common.StartActivity(processBA, atvbelireturae.getObject());
break;

case 12:
this.state = 13;
_kode = "";
// Edit uses the list's selected value as the record code and stores it as keynumber_old for the
// detail screen.
_kode = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
atvbelireturae._formmode = mutils._mode_simpan_edit;
atvbelireturae._keynumber_old = _kode;
// Waits for the "complete" event from cekModulTerbuka for this code; the sub resumes at state 18
// with the Integer result in result[0].
Common.WaitFor("complete", processBA, this, mostCurrent._accountutils.cekModulTerbuka(_kode, _tablename));
this.state = 18;
return;

case 18:
this.state = 13;
_result = (Integer) result[0];
break;

case 13:
this.state = 16;
// Only a result of 0 opens the detail in edit mode; any other value ends the sub without opening
// anything.
if (_result == 0) {
this.state = 15;
}
break;

case 15:
this.state = 16;
Common.StartActivity(processBA, atvbelireturae.getObject());
break;

case 16:
this.state = 17;
break;

case 17:
this.state = -1;
break;

default:
break;
}
}
}
}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        // The process BA is built only on the first creation in the process; it loads the hot subs
        // and sets the device scale for layouts.
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvbeliretur");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvbeliretur).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout raises create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The shared activityBA reference is cleared until afterFirstLayout sets up the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout retries every 5 ms until the layout has a width. It is posted here only
        // when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; this stale
        // one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvbeliretur");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before the layout is loaded.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvbeliretur", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before the activity globals, and _globals runs before
        // activity_create because create uses the wrappers that _globals makes.
        initializeProcessGlobals();        
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvbeliretur) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can leave another instance current, in which case this one skips the
		// resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvbeliretur) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Asks through reflection for the options menu to be rebuilt now that the menu
				// subs have run.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is made on first use; items are added in the order that onCreateOptionsMenu
		// later shows them.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists to handle it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false means no options menu is shown when no items were added.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar go
				        // on the action bar when it has room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Clicks raise "<eventname>_click", with the event name lowercased.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick, which finishes this screen.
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
        // The hook's result is ignored and the menu is always shown.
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
       // The focus event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The menu item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return atvbeliretur.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before the activity_keypress sub is asked.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
		    // With a keypress sub on API 18 and up, Back is consumed at once and handled on a
		    // later message loop pass.
		    if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled now; a false return lets the default handling run.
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
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// The sub returning true, or no result at all, consumes the key; a false return on
			// Back finishes the activity.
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// keyup follows the same rule: true or null consumes the key, false falls through to
			// the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that getIntent returns the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is done if creation has not finished or another instance is current.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before the pause event is raised.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvbeliretur) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Static subs see no current instance until the next onResume.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The reference is dropped so that a destroyed instance is not finished again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume runs through a posted message so that it follows the rest of the lifecycle
        	// callbacks.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            atvbeliretur current = mostCurrent;
			// The message is ignored if a different instance has become current since it was
			// posted.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvbeliretur) Resume **");
		    if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results are passed to the BA so that the runtime can send them to whichever call is
		// waiting.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        // Runs _globals, which rebuilds the wrappers and the menu ids.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // One activity_permissionresult event is raised per permission; a grant result of 0
    // (PERMISSION_GRANTED) gives true.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

	public static void initializeProcessGlobals() {
    try {
			// Calls main.initializeProcessGlobals through reflection; any failure is rethrown
			// unchecked and stops creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

static class WaitForLayout implements Runnable {
	public void run() {
		// Does nothing once layout has run or when no instance is current.
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		
		// A width of 0 means the layout is not measured yet, so the check is posted again after 5
		// ms.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Fixes the layout params to the measured size before the layout is loaded into it.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}

/**
 * Starts the delete flow with a null parent; the sub uses static state throughout.
 */
public static void _deletelist() throws Exception{
ResumableSub_DeleteList rsub = new ResumableSub_DeleteList(null);
rsub.resume(processBA, null);
}

/**
 * Resumable sub that asks for confirmation and sends the checked rows to the server for deletion.
 */
public static class ResumableSub_DeleteList extends BA.ResumableSub {
public ResumableSub_DeleteList(atvbeliretur parent) {
this.parent = parent;
}
atvbeliretur parent;
int _iret = 0;
List _lst = null;
clocaldatabase _cl = null;
httpjob _htjob = null;
String _actdata = "";
String _senddata = "";
String _token = "";
StringUtils _su = null;
Phone _ph = null;
String _dev_id = "";
cjsonbuilder _jb = null;
int _i = 0;
int _result = 0;
cimknetcommjob _netcom = null;
/**
 * Bounds of the loop over checked items: index 0 to size-1, step 1.
 */
int limit30;
int step30;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_iret = 0;
// The dialog blocks until the user answers and returns a DialogResponse value.
_iret = Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"),BA.ObjectToCharSequence(mappconfig._app_name),"Ya","Tidak","",(Bitmap)(Common.Null),mostCurrent.activityBA);
break;

case 1:
this.state = 4;
// "Tidak" is passed as the cancel button
if (_iret == DialogResponse.CANCEL) {
this.state = 3;
}
break;

case 3:
this.state = 4;
return;

case 4:
this.state = 5;
_lst = new List();
// Checked items are the row values, which are notransaksi codes.
_lst = mostCurrent._lstdata.getCheckedItems();
_cl = new clocaldatabase();
_cl._initialize(processBA, main._sqldb);
_htjob = new httpjob();
_actdata = "";
_senddata = "";
_token = "";
_su = new StringUtils();
_ph = new Phone();
_dev_id = "";
// Device id sent with each code, built from the phone model and the android_id setting.
_dev_id = "MOB-"+Phone.getModel()+"-"+Phone.GetSettings("android_id");
_htjob._initialize(processBA,"deleteData",atvbeliretur.getObject());
// The stored token is URL-encoded because it travels as a request parameter.
_token = _cl._getmtkn();
_token = _su.EncodeUrl(_token,"UTF8");
_jb = new cjsonbuilder();
_jb._initialize(processBA);
// The JSON holds a FormParam array with the keyword and page, then a DeleteList array with one
// object per code.
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("keyword",_searchkeyword);
_jb._putvalue("CurrPage",_currentpage);
_jb._appendprettyjson();
_jb._startnextarray("DeleteList");
_jb._initjsonmap();
break;

case 5:
this.state = 16;
step30 = 1;
// With no checked items the limit is -1, so the loop body never runs.
limit30 = _lst.getSize()-1;
_i = 0;
this.state = 23;
break;

case 23:
this.state = 16;
// The loop ends at state 16; otherwise the current code is processed at state 7.
if ((step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30)) this.state = 7;
break;

case 24:
this.state = 23;
_i = _i + step30;
break;

case 7:
this.state = 8;
// Checks each code with cekModulTerbuka and resumes at state 25 with the Integer result.
Common.WaitFor("complete", processBA, this, mostCurrent._accountutils.cekModulTerbuka(BA.ObjectToString(_lst.Get(_i)), _tablename));
this.state = 25;
return;

case 25:
this.state = 8;
_result = (Integer) result[0];
break;

case 8:
this.state = 11;
// A result of 1 for any code ends the sub at state 10, so no request is sent for any code.
if (_result==1) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
return;

case 11:
this.state = 12;
// Each code goes into the current JSON object together with the device id.
_jb._putvalue("notransaksi",_lst.Get(_i));
_jb._putvalue("compname",_dev_id);
break;

case 12:
this.state = 15;
// An object is closed and a new one begun after every code but the last. With three codes this
// happens after indexes 0 and 1; state 16 finishes the last object.
if (_i<_lst.getSize()-1) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
_jb._appendobjectjson();
break;

case 15:
this.state = 24;
break;

case 16:
this.state = 17;
_jb._appendprettyjson();
_jb._closearray();
_senddata = _jb._getjsonoutput();
break;

case 17:
this.state = 22;
// Local apps use URL-safe data encryption and cloud apps use the request key; any other AppType
// value sends the JSON as plain text.
if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
this.state = 19;
}else if(mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
this.state = 21;
}
break;

case 19:
this.state = 22;
_senddata = msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_senddata);
break;

case 21:
this.state = 22;
_senddata = msecurity.encryptWithKey(mostCurrent.activityBA,_senddata,msecurity._key_data_req);
break;

case 22:
this.state = -1;
// The action name is encrypted for the activation parameter.
_actdata = "delreturbeli";
_actdata = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,_actdata);
_netcom = new cimknetcommjob();
_netcom._initialize(processBA,"NetCom",mappconfig._conn_type,atvbeliretur.getObject());
_netcom._sendrequest(mappconfig._srv_host,"deleteData",_actdata,_senddata,_token);
// The count is reset as soon as the request is sent; the reply arrives later in _netcom_jobdone.
_selectedcount = 0;
return;

default:
break;
}
}
}
}

public static String  _activity_actionbarhomeclick() throws Exception{
// Reached through activity_actionbarhomeclick when the home or up button is pressed.
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
BitmapDrawable _butnextdr = null;
BitmapDrawable _butprevdr = null;
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
// The account utilities raise their events with the "AccCfg" prefix; the number formatter follows
// the app locale.
mostCurrent._accountutils._initialize(processBA,getObject(),"AccCfg");
mostCurrent._numericformatter.Initialize2(mappconfig._app_locale);
mostCurrent._activity.setColor(Colors.White);
mostCurrent._lstdata._backgroundcolor = Colors.White;
mostCurrent._pnlnav.setColor(mappconfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// A blank _title_activity falls back to the default title.
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Retur Beli"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent._searchview.Initialize(mostCurrent.activityBA,"Search");
mostCurrent._searchview.setIconifiedByDefault(true);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(true);
mostCurrent._toolbar.InitMenuListener();
_butnextdr = new BitmapDrawable();
_butnextdr.Initialize(Common.LoadBitmap(File.getDirAssets(),"next_24.png").getObject());
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding(3);
mostCurrent._butnext.setIcon(false,_butnextdr.getObject());
_butprevdr = new BitmapDrawable();
_butprevdr.Initialize(Common.LoadBitmap(File.getDirAssets(),"prev_24.png").getObject());
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding(3);
mostCurrent._butprev.setIcon(false,_butprevdr.getObject());
// Centres the navigation block. For example, an activity 720 wide and a block 300 wide give a left
// of 360 - 150 = 210.
mostCurrent._pnlnavblok.setLeft((int) ((mostCurrent._activity.getWidth()/2.0)-(mostCurrent._pnlnavblok.getWidth()/2.0)));
mostCurrent._lblnavinfo.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// The first load uses the page and keyword that _globals reset.
_refreshdata();
return "";
}
public static String  _activity_createmenu(ACMenuWrapper _menu) throws Exception{
// The menu is cleared and rebuilt. Search is always added, New only outside search mode, and Show
// All always.
_menu.Clear();
mostCurrent._searchmenuitem = _menu.Add2(_beli_retur_search,1,BA.ObjectToCharSequence("Search"),mostCurrent._layoutbuilder.GetDrawable("search_w"));
mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
_menu_search_is_created = true;
if (!_search_modul) { 
_menu.Add2(_beli_retur_new,5,BA.ObjectToCharSequence("New"),mostCurrent._layoutbuilder.GetDrawable("new_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
 };
_menu.Add(_beli_retur_showall,4,BA.ObjectToCharSequence("Tampil Semua"),(Bitmap)(Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _bcscan_barcodefound(String _barcode,String _format) throws Exception{
// A scanned code becomes the search keyword, and the search restarts at the first page.
_searchkeyword = _barcode;
_currentpage = 0;
_refreshdata();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
public static String  _butbarcode_click() throws Exception{
mostCurrent._barcodereader.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
public static String  _butnext_click() throws Exception{
// The page is moved and fetched; _handlesearchresponse resets it to 0 if the server's page is
// beyond the last page.
_currentpage++;
_refreshdata();
return "";
}
public static String  _butprev_click() throws Exception{
_currentpage--;
_refreshdata();
return "";
}
/**
 * Keeps the toolbar in step with the selection. Going from 0 to 1 adds Edit and Delete and removes
 * Search. Going from 1 to 2 removes Edit. Going from 2 to 1 adds Edit back, while Delete stays
 * because its flag is set. Going from 1 to 0 removes Edit and Delete and adds Search back.
 */
public static String  _checkbox_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_selectedcount++;
 }else {
_selectedcount--;
 };
Common.LogImpl("284410377","check = "+BA.NumberToString(_selectedcount),0);
// Edit is offered only when exactly one row is checked, because the edit flow opens a single
// record.
if (_selectedcount==1) { 
mostCurrent._toolbar.getMenu().Add2(_beli_retur_edit,8,BA.ObjectToCharSequence("Edit"),mostCurrent._layoutbuilder.GetDrawable("edit_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
mostCurrent._toolbar.getMenu().RemoveItem(_beli_retur_search);
_menu_search_is_created = false;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_beli_retur_edit);
if (_selectedcount==0) { 
mostCurrent._searchmenuitem = mostCurrent._toolbar.getMenu().Add2(_beli_retur_search,1,BA.ObjectToCharSequence("Search"),mostCurrent._layoutbuilder.GetDrawable("search_w"));
mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
_menu_search_is_created = true;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_beli_retur_search);
_menu_search_is_created = false;
 };
 };
if (_selectedcount==1) { 
if (!_menu_del_is_created) { 
mostCurrent._toolbar.getMenu().Add2(_beli_retur_del,9,BA.ObjectToCharSequence("Delete"),mostCurrent._layoutbuilder.GetDrawable("delete_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = true;
 };
 }else if(_selectedcount==0) { 
mostCurrent._toolbar.getMenu().RemoveItem(_beli_retur_del);
_menu_del_is_created = false;
 };
return "";
}
/**
 * Builds a white row panel: the title at top left, the subtitle along the bottom left, and the
 * amount at the bottom right.
 */
public static PanelWrapper  _createlistrow(String _title,String _subtitle,String _amount,int _width,int _height) throws Exception{
Reflection _r = null;
PanelWrapper _pnl = null;
ACCheckBoxWrapper _checkbox = null;
LabelWrapper _lblname = null;
LabelWrapper _lbladdress = null;
LabelWrapper _lblamount = null;
_r = new Reflection();
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(Colors.White);
_checkbox = new ACCheckBoxWrapper();
_checkbox.Initialize(mostCurrent.activityBA,"CheckBox");
_lblname = new LabelWrapper();
_lbladdress = new LabelWrapper();
_lblamount = new LabelWrapper();
_lblname.Initialize(mostCurrent.activityBA,"");
_lblname.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
_lblname.setText(BA.ObjectToCharSequence(_title));
_lblname.setTextSize(mdimension._list_text_size_top);
_lblname.setTextColor(Colors.Black);
_lbladdress.Initialize(mostCurrent.activityBA,"");
_lbladdress.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
_lbladdress.setText(BA.ObjectToCharSequence(_subtitle));
_lbladdress.setTextSize(mdimension._list_text_size_bottom);
_lbladdress.setTextColor(Colors.Gray);
_r.Target = _lbladdress.getObject();
// Makes the subtitle label single-line through reflection.
_r.RunMethod2("setSingleLine",BA.ObjectToString(true),"java.lang.boolean");
_lblamount.Initialize(mostCurrent.activityBA,"");
_lblamount.setGravity(Bit.Or(Gravity.TOP,Gravity.RIGHT));
_lblamount.setText(BA.ObjectToCharSequence(_amount));
_lblamount.setTextSize(mdimension._list_text_size_bottom);
_lblamount.setTextColor(Colors.Gray);
_pnl.AddView(_lblname.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(5),Common.DipToCurrent(200),_height-Common.DipToCurrent(4));
// The amount label starts 150dip from the right edge, and the subtitle's width is set to that left
// position so the subtitle stops where the amount begins.
_pnl.AddView(_lblamount.getObject(),_width-Common.DipToCurrent(150),_height-Common.DipToCurrent(15),Common.DipToCurrent(85),_height-Common.DipToCurrent(4));
_pnl.AddView(_lbladdress.getObject(),Common.DipToCurrent(10),_height-Common.DipToCurrent(15),_lblamount.getLeft(),_height-Common.DipToCurrent(4));
// Rows get a checkbox only outside search mode; its events go to _checkbox_checkedchange.
if (!_search_modul) { 
_pnl.AddView(_checkbox.getObject(),_width-Common.DipToCurrent(50),Common.DipToCurrent(5),Common.DipToCurrent(50),_height-Common.DipToCurrent(4));
 };
return _pnl;
}
/**
 * Empty handler that shares its name with the "complete" event awaited through WaitFor.
 */
public static void  _complete(int _iresult) throws Exception{
}
public static String  _handledeleteresponse(String _str) throws Exception{
String _datastr = "";
JSONParser _parser = null;
Map _data = null;
List _res = null;
Map _map = null;
int _i = 0;
int _cnt = 0;
String _strret = "";
// Drops the first four characters of the reply before decrypting; the rest is decrypted with the
// same scheme that encrypted the request.
_datastr = _str.substring(4);
if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_datastr = msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_datastr);
 }else if(mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_datastr = msecurity.decryptWithKey(mostCurrent.activityBA,_datastr,msecurity._key_data_req);
 };
_parser = new JSONParser();
_parser.Initialize(_datastr);
_data = _parser.NextObject();
_res = new List();
// ItemDelStatus lists the entries that were not deleted; each entry adds a "- code" line to the
// message.
_res.setObject((java.util.List)(_data.Get("ItemDelStatus")));
_map = new Map();
final int limit11 = _res.getSize();
for (_i = 0;_i < limit11 ;_i++ ) {
_map.setObject((Map.MyMap)(_res.Get(_i)));
_strret = _strret+"- "+BA.ObjectToString(_map.Get("notransaksi"))+"\n";
_cnt++;
 }
// With at least one failure, the codes are shown before the list is reloaded; the list is reloaded
// in either case.
if (_cnt>0) { 
Common.Msgbox(BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : \n"+_strret),BA.ObjectToCharSequence(mappconfig._app_name),mostCurrent.activityBA);
_refreshdata();
 }else {
_refreshdata();
 };
return "";
}
public static String  _globals() throws Exception{
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent._barcodereader = new ABZxing();
mostCurrent._accountutils = new caccutils();
mostCurrent._numericformatter = new AHNumeric();
mostCurrent._actionbar = new ACActionBar();
mostCurrent._searchview = new ACSearchViewWrapper();
mostCurrent._searchmenuitem = new ACMenuItemWrapper();
mostCurrent._layoutbuilder = new XmlLayoutBuilder();
mostCurrent._lstdata = new ccustomlistview();
mostCurrent._butprev = new IconButtonWrapper();
mostCurrent._butnext = new IconButtonWrapper();
mostCurrent._pnlnav = new PanelWrapper();
_currentpage = 0;
_searchkeyword = "";
// Gives the menu ids that the menu builders and _toolbar_menuitemclick compare against.
_beli_retur_search = 1;
_beli_retur_scan = 2;
_beli_retur_showall = 3;
_beli_retur_edit = 4;
_beli_retur_new = 5;
_beli_retur_del = 8;
_menu_del_is_created = false;
_menu_search_is_created = false;
_selectedcount = 0;
mostCurrent._lblnavinfo = new LabelWrapper();
mostCurrent._pnlnavblok = new PanelWrapper();
// When add, edit and delete are disabled (as the menu opens it), the list is view-only: no New
// item and no row checkboxes.
if (!_enabled_aed) { 
_search_modul = true;
 };
// Table name sent with each code to cekModulTerbuka.
_tablename = "tbl_imhd";
return "";
}
public static String  _lstdata_itemclick(int _position,Object _value) throws Exception{
Object _result = null;
// Only with add, edit and delete enabled and search mode on is the tapped row's value sent through
// GetResult and the screen closed; otherwise a tap does nothing.
if (_enabled_aed && _search_modul) { 
_result = mostCurrent._lstdata._getvalue(_position);
// Sends the value to the callback target's GetResult sub later, with the key name first, then
// closes this screen.
Common.CallSubDelayed3(processBA,_callbacktarget,"GetResult","sc_no_trs_beli",_result);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _netcom_jobdone(cimknetcommjob _job) throws Exception{
// The progress dialog is hidden for every job, before its name is checked.
Common.ProgressDialogHide();
if (_job._jobname.equals("searchData")) {
// A reply is handled only when it is not an error reply and passes the validity check; otherwise
// it is dropped without a message.
if (!mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) { 
if (mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_handlesearchresponse(_job._responsetext);
 };
 };
} else if (_job._jobname.equals("deleteData")) {
if (!mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) { 
if (mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_handledeleteresponse(_job._responsetext);
 };
 };
}
return "";
}
public static String  _process_globals() throws Exception{
// Process-level defaults; the caller's choices for these flags are cleared each time process
// globals run.
_enabled_aed = false;
_search_modul = false;
_callbacktarget = new Object();
_title_activity = "";
return "";
}
public static String  _saveok() throws Exception{
// Reloads the list with the current keyword and page.
_refreshdata();
return "";
}
public static String  _search_querysubmitted(String _query) throws Exception{
// Collapses the search view and starts again at the first page with the submitted text.
mostCurrent._searchview.setIconfied(true);
mostCurrent._searchmenuitem.setItemCollapsed(true);
_searchkeyword = _query;
_currentpage = 0;
_refreshdata();
return "";
}
public static String  _refreshdata() throws Exception{
clocaldatabase _cl = null;
httpjob _htjob = null;
StringUtils _su = null;
String _token = "";
String _actdata = "";
cjsonbuilder _jb = null;
String _data = "";
cimknetcommjob _netcom = null;
// The list is emptied and the selection reset before the request is sent, so the screen stays
// empty until the reply arrives.
mostCurrent._lstdata._clear();
// Outside search mode, Edit and Delete are removed because no row is checked any more.
if (!_search_modul) { 
mostCurrent._toolbar.getMenu().RemoveItem(_beli_retur_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_beli_retur_del);
_menu_del_is_created = false;
 };
_selectedcount = 0;
// The search item is added back only if the checkbox logic had removed it.
if (!_menu_search_is_created) { 
mostCurrent._searchmenuitem = mostCurrent._toolbar.getMenu().Add2(_beli_retur_search,1,BA.ObjectToCharSequence("Search"),mostCurrent._layoutbuilder.GetDrawable("search_w"));
mostCurrent._searchmenuitem.setSearchView(mostCurrent._searchview);
_menu_search_is_created = true;
 };
_cl = new clocaldatabase();
_cl._initialize(processBA,main._sqldb);
_htjob = new httpjob();
_su = new StringUtils();
_htjob._initialize(processBA,"searchData",atvbeliretur.getObject());
_token = _su.EncodeUrl(_cl._getmtkn(),"UTF8");
// The action name is encrypted the same way as in the delete flow.
_actdata = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"listreturbeli");
_jb = new cjsonbuilder();
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("keyword",_searchkeyword);
_jb._putvalue("CurrPage",_currentpage);
_jb._appendprettyjson();
_jb._closearray();
_data = _jb._getjsonoutput();
// The request body is encrypted by app type in the same way as delete requests.
if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_data = msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_data);
 }else if(mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_data = msecurity.encryptWithKey(mostCurrent.activityBA,_data,msecurity._key_data_req);
 };
_netcom = new cimknetcommjob();
_netcom._initialize(processBA,"NetCom",mappconfig._conn_type,atvbeliretur.getObject());
_netcom._sendrequest(mappconfig._srv_host,"searchData",_actdata,_data,_token);
return "";
}
public static String  _handlesearchresponse(String _str) throws Exception{
String _datastr = "";
JSONParser _parser = null;
Map _data = null;
List _res = null;
Map _map = null;
int _i = 0;
String _nama = "";
String _tanggal = "";
String _notransaksi = "";
double _total = 0;
long _ldate = 0L;
String _dsc = "";
List _resfrm = null;
Map _mapfrm = null;
int _cnt = 0;
int _totpage = 0;
int _datacnt = 0;
String _filter = "";
int _toth = 0;
// Decrypts in the same way as the delete reply, after dropping the four-character prefix.
_datastr = _str.substring(4);
if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_datastr = msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_datastr);
 }else if(mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_datastr = msecurity.decryptWithKey(mostCurrent.activityBA,_datastr,msecurity._key_data_req);
 };
_parser = new JSONParser();
_parser.Initialize(_datastr);
_data = _parser.NextObject();
_res = new List();
_res.setObject((java.util.List)(_data.Get("listRes")));
mostCurrent._lstdata._clear();
_map = new Map();
final int limit5 = _res.getSize();
for (_i = 0;_i < limit5 ;_i++ ) {
_map.setObject((Map.MyMap)(_res.Get(_i)));
_nama = BA.ObjectToString(_map.Get("nama"));
_tanggal = BA.ObjectToString(_map.Get("tanggal"));
_notransaksi = BA.ObjectToString(_map.Get("notransaksi"));
_total = mutils._todouble(mostCurrent.activityBA,_map.Get("totalakhir"));
// Each date is parsed as yyyy-MM-dd and shown as dd/MM/yy; the global DateTime format is left as
// dd/MM/yy afterwards.
DateTime.setDateFormat("yyyy-MM-dd");
_ldate = DateTime.DateParse(_tanggal);
DateTime.setDateFormat("dd/MM/yy");
_dsc = DateTime.Date(_ldate)+" | "+_nama;
// Each row's value is its notransaksi code, and its total is formatted with the locale formatter.
mostCurrent._lstdata._add(_createlistrow(_notransaksi,_dsc,mostCurrent._numericformatter.Format(_total),mostCurrent._lstdata._asview().getWidth(),Common.DipToCurrent(50)),mdimension._list_row_height,_notransaksi);
 }
_resfrm = new List();
_resfrm.setObject((java.util.List)(_data.Get("FormParam")));
_mapfrm = new Map();
final int limit18 = _resfrm.getSize();
// When FormParam has several entries, the last one sets the page, filter and count.
for (_cnt = 0;_cnt < limit18 ;_cnt++ ) {
_mapfrm.setObject((Map.MyMap)(_resfrm.Get(_cnt)));
_totpage = (int) (BA.ObjectToNumber(_mapfrm.Get("TotalPage")));
_filter = BA.ObjectToString(_mapfrm.Get("Filter"));
_datacnt = (int) (BA.ObjectToNumber(_mapfrm.Get("TotalRec")));
_currentpage = (int) (BA.ObjectToNumber(_mapfrm.Get("CurrPage")));
 }
_searchkeyword = _filter;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_datacnt)));
// Page count is the ceiling of records divided by page size. For example, 45 records with 20 per
// page gives 45 % 20 = 5, so 45/20 + 1 = 3.25, truncated to 3; 40 records gives 2.
if (_datacnt%mappconfig._limit_page_search==0) { 
_toth = (int) ((double) _datacnt/mappconfig._limit_page_search);
 }else {
_toth = (int) ((double) _datacnt/mappconfig._limit_page_search+1.0);
 };
// A page past the end, for example after records were deleted, resets to the first page.
if (_currentpage+1>_toth) { 
_currentpage = 0;
 };
// With zero or one page, both navigation buttons are disabled; otherwise only the button pointing
// past an end is disabled.
if (_toth==1 || _toth==0) { 
mostCurrent._butprev.setEnabled(false);
mostCurrent._butnext.setEnabled(false);
 }else {
if (_currentpage+1==1) { 
mostCurrent._butprev.setEnabled(false);
mostCurrent._butnext.setEnabled(true);
 }else if(_currentpage+1==_toth) { 
mostCurrent._butprev.setEnabled(true);
mostCurrent._butnext.setEnabled(false);
 }else {
mostCurrent._butprev.setEnabled(true);
mostCurrent._butnext.setEnabled(true);
 };
 };
// With no records the label shows "-"; otherwise it shows the page number counted from one and the
// total pages.
if (_toth==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString(_currentpage+1)+" / "+BA.NumberToString(_toth)));
 };
return "";
}
public static String  _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception{
cuserutils _utils = null;
_utils = new cuserutils();
// Uses the "ut" event prefix, so the access reply arrives at _ut_requestaccess.
_utils._initialize(processBA,"ut",atvbeliretur.getObject());
if (_item.getId()==_beli_retur_scan) { 
mostCurrent._barcodereader.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
 }else if(_item.getId()==_beli_retur_showall) { 
// Show All collapses the search view and clears the keyword but keeps the current page.
mostCurrent._searchview.setIconfied(true);
mostCurrent._searchmenuitem.setItemCollapsed(true);
_searchkeyword = "";
_refreshdata();
 }else if(_item.getId()==_beli_retur_new) { 
// New and Edit both ask for access first; the mode is chosen in ResumableSub_ut_RequestAccess.
_utils.requestAccess("mReturBeli","New");
 }else if(_item.getId()==_beli_retur_edit) { 
_utils.requestAccess("mReturBeli","Edit");
 }else if(_item.getId()==_beli_retur_del) { 
_deletelist();
 };
return "";
}
public static void  _ut_requestaccess(cuserutils _res) throws Exception{
// Starts the access state machine with a null parent and the reply object.
ResumableSub_ut_RequestAccess rsub = new ResumableSub_ut_RequestAccess(null,_res);
rsub.resume(processBA, null);
}

    /**
     * Raises activity_createmenu with the wrapped menu, and returns false when no such sub exists.
     */
    public boolean _onCreateOptionsMenu(Menu menu) {
        boolean result = true;
        if (processBA.subExists("activity_createmenu")) {
            processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
        } else {
            result = false;
        }
        return result;
       }

}
