/*
 * Shows a second-level menu screen: a toolbar titled after the parent menu, and a list of report
 * entries whose parent matches _parentmenu; a tap checks report access before opening the chosen
 * report activity. Android lifecycle callbacks forward into a B4A BA runtime. onCreate installs a
 * BALayout, and WaitForLayout polls until the layout has a size; afterFirstLayout then builds
 * activityBA, runs the globals and raises activity_create and activity_resume, which are
 * dispatched by name to the static handlers. A tap stores the item id in the static _menuselected,
 * and _lstmenu_itemclick sends an access request through cuserutils. If the parsed reply is
 * positive, _ut_requestaccess passes the same id to _openmenuactivity.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

import com.cydatix.LvOnScroll;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements B4AActivity so the BA runtime can drive it; the handler subs are static and reach
 * instance state through mostCurrent.
 */
public class atvmenusub2 extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance currently in the foreground or being created. It is set in onCreate and
	 * onResume, cleared in onPause, and checked by WaitForLayout, afterFirstLayout, ResumeMessage
	 * and onPause so that stale instances do nothing.
	 */
	public static atvmenusub2 mostCurrent = null;
	/**
	 * Set once WaitForLayout has run afterFirstLayout; onCreate resets it so each new instance
	 * waits for its own layout.
	 */
	static boolean afterFirstLayout = false;
    /**
     * Passed to activity_create as the first-time flag and cleared right after, so only the first
     * create in the process sees true; it also gates the SHELL event.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime shared by all instances; it is created on the first onCreate only and
	 * is used for every event raise.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime bound to the layout; it is null until afterFirstLayout, which lets
     * onResume tell a pending create from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items added through addMenuItem, turned into native options-menu entries by
     * onCreateOptionsMenu; it stays null if none are added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak handle to an instance that paused without finishing, so a later onCreate can finish it
     * instead of keeping two copies alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether the key-press and key-up subs exist, looked up once on the first key event of
     * each kind.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
    /**
     * Menu id whose children are listed. _activity_create compares each item's parent with it and
     * also uses it for the toolbar title, so it must be set before this screen is created.
     */
    public static String  _parentmenu = "";
    public static String  _previousmenu = "";
/**
 * Id of the last tapped row; it links _lstmenu_itemclick to the later access reply in
 * _ut_requestaccess.
 */
public static String _menuselected = "";
public Common __c = null;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstmenu = null;
public de.amberhome.objects.appcompat.AppCompatBase appCompatBase = null;
public de.amberhome.objects.appcompat.ACActionBar actionBar = null;
/**
 * Fields for the app's other modules. Of these, the code here reads _mmenusub, _mdimension,
 * _mutils and the report activities opened from the menu.
 */
public com.lorlaro.ipos5p.main _main = null;
public com.lorlaro.ipos5p.mappconfig _mappconfig = null;
public com.lorlaro.ipos5p.atvmenu _atvmenu = null;
public com.lorlaro.ipos5p.atvlogin _atvlogin = null;
public com.lorlaro.ipos5p.mdbutils _mdbutils = null;
public com.lorlaro.ipos5p.mmenusub _mmenusub = null;
public com.lorlaro.ipos5p.atvmenusub _atvmenusub = null;
public com.lorlaro.ipos5p.atvbeliae _atvbeliae = null;
public com.lorlaro.ipos5p.atvlapbeliharian _atvlapbeliharian = null;
public com.lorlaro.ipos5p.atvjualreturae _atvjualreturae = null;
public com.lorlaro.ipos5p.atvjual _atvjual = null;
public com.lorlaro.ipos5p.atvjualae _atvjualae = null;
public com.lorlaro.ipos5p.atvjualpesananae _atvjualpesananae = null;
public com.lorlaro.ipos5p.atvkasirae _atvkasirae = null;
public com.lorlaro.ipos5p.atvakunkaskeluar _atvakunkaskeluar = null;
public com.lorlaro.ipos5p.atvkasir _atvkasir = null;
public com.lorlaro.ipos5p.atvbelireturae _atvbelireturae = null;
public com.lorlaro.ipos5p.atvmasterpelangganae _atvmasterpelangganae = null;
public com.lorlaro.ipos5p.atvmasterpelanggan _atvmasterpelanggan = null;
public com.lorlaro.ipos5p.miposutils _miposutils = null;
public com.lorlaro.ipos5p.atvserverae _atvserverae = null;
public com.lorlaro.ipos5p.firebasemessaging _firebasemessaging = null;
public com.lorlaro.ipos5p.atvmasteritem _atvmasteritem = null;
public com.lorlaro.ipos5p.atvbelipesananae _atvbelipesananae = null;
public com.lorlaro.ipos5p.httputils2service _httputils2service = null;
public com.lorlaro.ipos5p.atvjualpesanan _atvjualpesanan = null;
public com.lorlaro.ipos5p.atvakundataperkiraansub _atvakundataperkiraansub = null;
public com.lorlaro.ipos5p.mutils _mutils = null;
public com.lorlaro.ipos5p.atvmasteritemretur _atvmasteritemretur = null;
public com.lorlaro.ipos5p.atvmobileprinter _atvmobileprinter = null;
public com.lorlaro.ipos5p.atvakunkasmasukae _atvakunkasmasukae = null;
public com.lorlaro.ipos5p.atvbeliretur _atvbeliretur = null;
public com.lorlaro.ipos5p.atvmastersatuan _atvmastersatuan = null;
public com.lorlaro.ipos5p.atvlapitemkartustok _atvlapitemkartustok = null;
public com.lorlaro.ipos5p.atvbayarhutangae _atvbayarhutangae = null;
public com.lorlaro.ipos5p.msecurity _msecurity = null;
public com.lorlaro.ipos5p.atvlapneraca _atvlapneraca = null;
public com.lorlaro.ipos5p.atvbeli _atvbeli = null;
public com.lorlaro.ipos5p.atvlapjualitemretur _atvlapjualitemretur = null;
public com.lorlaro.ipos5p.atvnotification _atvnotification = null;
public com.lorlaro.ipos5p.atvlapbukubesar _atvlapbukubesar = null;
public com.lorlaro.ipos5p.maccutils _maccutils = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalae _atvakundaftarjurnalae = null;
public com.lorlaro.ipos5p.atvmasteritemae _atvmasteritemae = null;
public com.lorlaro.ipos5p.imagedownloader _imagedownloader = null;
public com.lorlaro.ipos5p.atvlaphutangjt _atvlaphutangjt = null;
public com.lorlaro.ipos5p.atvbelipesanan _atvbelipesanan = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalsub _atvakundaftarjurnalsub = null;
public com.lorlaro.ipos5p.atvmastersupplierae _atvmastersupplierae = null;
public com.lorlaro.ipos5p.atvbayarhutang _atvbayarhutang = null;
public com.lorlaro.ipos5p.atvlaplabarugi _atvlaplabarugi = null;
public com.lorlaro.ipos5p.atvakundaftarjurnal _atvakundaftarjurnal = null;
public com.lorlaro.ipos5p.starter _starter = null;
public com.lorlaro.ipos5p.atvmastersalesae _atvmastersalesae = null;
public com.lorlaro.ipos5p.atvmastersupplier _atvmastersupplier = null;
public com.lorlaro.ipos5p.atvmastersales _atvmastersales = null;
public com.lorlaro.ipos5p.atvmastermerek _atvmastermerek = null;
public com.lorlaro.ipos5p.atvopnameitem _atvopnameitem = null;
public com.lorlaro.ipos5p.atvopnameitemae _atvopnameitemae = null;
public com.lorlaro.ipos5p.atvjualretur _atvjualretur = null;
public com.lorlaro.ipos5p.atvnotificationae _atvnotificationae = null;
public com.lorlaro.ipos5p.atvbyrpiutangae _atvbyrpiutangae = null;
public com.lorlaro.ipos5p.atvlaphutangbayar _atvlaphutangbayar = null;
public com.lorlaro.ipos5p.atvloginketoko _atvloginketoko = null;
public com.lorlaro.ipos5p.atvakundataperkiraan _atvakundataperkiraan = null;
public com.lorlaro.ipos5p.atvmasterjenisae _atvmasterjenisae = null;
public com.lorlaro.ipos5p.atvlapjualharianchart _atvlapjualharianchart = null;
public com.lorlaro.ipos5p.atvlaplabarugiperbulanchart _atvlaplabarugiperbulanchart = null;
public com.lorlaro.ipos5p.atvlappiutangedar _atvlappiutangedar = null;
public com.lorlaro.ipos5p.dateutils _dateutils = null;
public com.lorlaro.ipos5p.atvakunkastransfer _atvakunkastransfer = null;
public com.lorlaro.ipos5p.mdeviceinfo _mdeviceinfo = null;
public com.lorlaro.ipos5p.atvlaplabarugiytd _atvlaplabarugiytd = null;
public com.lorlaro.ipos5p.mdata _mdata = null;
public com.lorlaro.ipos5p.atvakunkastransferae _atvakunkastransferae = null;
public com.lorlaro.ipos5p.atvlaphutangedar _atvlaphutangedar = null;
public com.lorlaro.ipos5p.atvlapbeli _atvlapbeli = null;
public com.lorlaro.ipos5p.atvbyrpiutang _atvbyrpiutang = null;
public com.lorlaro.ipos5p.atvakunkasmasuk _atvakunkasmasuk = null;
public com.lorlaro.ipos5p.atvmastersatuanae _atvmastersatuanae = null;
public com.lorlaro.ipos5p.atvmasteritemreturbeli _atvmasteritemreturbeli = null;
public com.lorlaro.ipos5p.atvlapjualharian _atvlapjualharian = null;
public com.lorlaro.ipos5p.atvlapjual _atvlapjual = null;
public com.lorlaro.ipos5p.atvinfoabout _atvinfoabout = null;
public com.lorlaro.ipos5p.statemanager _statemanager = null;
public com.lorlaro.ipos5p.mdimension _mdimension = null;
public com.lorlaro.ipos5p.atvmastermerekae _atvmastermerekae = null;
public com.lorlaro.ipos5p.atvlapjualbulananchart _atvlapjualbulananchart = null;
public com.lorlaro.ipos5p.atvlaplabarugichart _atvlaplabarugichart = null;
public com.lorlaro.ipos5p.atvakundataperkiraanae _atvakundataperkiraanae = null;
public com.lorlaro.ipos5p.atvakunkaskeluarae _atvakunkaskeluarae = null;
public com.lorlaro.ipos5p.atvmasterjenis _atvmasterjenis = null;
public com.lorlaro.ipos5p.atvlappiutangjt _atvlappiutangjt = null;
public com.lorlaro.ipos5p.atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA, loads its subs from this class and
		// records the screen density; later creations instead finish a leftover paused instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmenusub2");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (atvmenusub2).");
				previous.finish();
			}
		}
        // Kept paused until afterFirstLayout raises resume, so handlers do not run before the
        // layout is ready.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to any earlier activity runtime; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Posts the first layout poll after 5 ms only when startFromActivity returns true; when it
        // returns false, nothing is posted here and waitForLayout has only been passed to the
        // helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5L);
	}

    // Polls until the root layout has been measured, then finishes the activity setup.
	static class WaitForLayout implements Runnable {
		/**
		 * Reposts itself every 5 ms while the layout width is still 0, and stops without work if
		 * setup already ran or no instance is current.
		 */
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			// Copies the measured height and width into the layout params, then sets the flag so
			// any reposted poll exits at once.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	private void afterFirstLayout() {
        // Skipped when another instance became current while this one waited for its layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmenusub2");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised on the first creation only and CREATE on every creation;
        // the activity wrapper is then reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvmenusub2", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run first, then instance globals, and both run before activity_create,
        // because _activity_create uses the toolbar, list and action bar that _globals allocates.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (atvmenusub2) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity or paused this one; if this instance
		// is no longer current, resume is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvmenusub2) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, the options menu is invalidated by reflection so it is rebuilt
        // after create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * Class handle for this activity, passed to cuserutils when an item is tapped.
     */
    public static Class<?> getObject() {
		return atvmenusub2.class;
	}

/**
 * A tap on the up arrow finishes this screen.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the atvmenusub layout and sets the toolbar as the action bar, titled by _getmenutitle for
 * _parentmenu, then fills and styles the list; _firsttime is not read.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("atvmenusub",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._mdimension._initialize(mostCurrent.activityBA);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(mostCurrent._mmenusub._getmenutitle(mostCurrent.activityBA,_parentmenu)));
mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
mostCurrent.actionBar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
// LvOnScroll wraps the list under the ListView1 prefix, with a pressed color of RGB(211,237,255)
// and a plain 0 color, both with corner radius 0.
LvOnScroll _svmcontent = new LvOnScroll();
ColorDrawable _highlight = new ColorDrawable();
ColorDrawable _transparent = new ColorDrawable();
_highlight.Initialize(Colors.RGB((int) (211),(int) (237),(int) (255)),(int) (0));
_transparent.Initialize((int) (0),(int) (0));
_svmcontent.Initialize(processBA,(ListViewWrapper.SimpleListView)(mostCurrent._lstmenu.getObject()),"ListView1",_highlight.getObject(),_transparent.getObject());
// Menu items must be loaded before the loop reads _menuitems.
mostCurrent._mmenusub._initmenuitems(mostCurrent.activityBA);
{
// Scans every item and adds only those whose parent equals _parentmenu, each with its name,
// description, an asset image and its menu id as the row value that clicks receive. If none match,
// the list stays empty.
final int limit13 = (int) (mostCurrent._mmenusub._menuitems.getSize()-1);
for (int i = (int) (0); i <= limit13; i++) {
new mmenusub._tsubmenu().Initialize();
mmenusub._tsubmenu _mmenu = (mmenusub._tsubmenu)(mostCurrent._mmenusub._menuitems.Get(i));
if ((_mmenu.parent).equals(_parentmenu)) { 
mostCurrent._lstmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_mmenu.menuname),BA.ObjectToCharSequence(_mmenu.menudesc),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),_mmenu.image).getObject()),(Object)(_mmenu.menu_id));
 };
 }
};
// Colors the plain two-line layout label too, although rows here use the bitmap layout styled
// next.
LabelWrapper _lbl = new LabelWrapper();
_lbl = mostCurrent._lstmenu.getTwoLinesLayout().Label;
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// Row geometry: rows are 70 dip high and hold a 50 dip image whose top is half the row minus half
// the image, 35 - 25 = 10 dip, which centers it. Text starts at 70 dip, past the 10 dip left
// margin plus the 50 dip image.
mostCurrent._lstmenu.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._lstmenu.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lstmenu.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lstmenu.getTwoLinesAndBitmap().ImageView.setTop((int) ((mostCurrent._lstmenu.getTwoLinesAndBitmap().getItemHeight()/(double)2)-(mostCurrent._lstmenu.getTwoLinesAndBitmap().ImageView.getHeight()/(double)2)));
mostCurrent._lstmenu.getTwoLinesAndBitmap().ImageView.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._lstmenu.getTwoLinesAndBitmap().Label.setTextSize((float) (mostCurrent._mdimension._list_text_size_menu2));
_lbl = mostCurrent._lstmenu.getTwoLinesAndBitmap().Label;
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbl.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_lbl.setTextSize((float) (mostCurrent._mdimension._list_text_size_menu2));
mostCurrent._lstmenu.getTwoLinesAndBitmap().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._lstmenu.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (mostCurrent._mdimension._list_text_size_menu2));
// Center the two text lines vertically around the middle of the item.
_lbl.setTop((int) ((mostCurrent._lstmenu.getTwoLinesAndBitmap().getItemHeight()/(double)2)-(_lbl.getHeight())-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))));
// The second line sits 1 dip below the first, mirroring the 1 dip gap above the middle, so the
// pair straddles the row center.
mostCurrent._lstmenu.getTwoLinesAndBitmap().SecondLabel.setTop((int) (_lbl.getTop()+_lbl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
return "";
}
/**
 * Clears the options menu each time it is built, so this screen shows no menu items of its own.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
_menu.Clear();
return "";
}
/**
 * Pause and resume need no work; the list is built only at create.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Allocates the per-instance view wrappers and resets _menuselected. It runs from
 * initializeGlobals before activity_create, which needs these objects.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent._lstmenu = new ListViewWrapper();
_menuselected = "";
mostCurrent.appCompatBase = new AppCompatBase();
mostCurrent.actionBar = new ACActionBar();
return "";
}
/**
 * Stores the tapped row's value, which is the menu id set when rows were added, then asks
 * cuserutils for access under a report group and code. Example: mLapJualHarian is position 3,
 * shares cases 2 and 3, and requests mLapJual with mLapJLJL. A name not in the list falls to
 * default, so nothing is requested and nothing opens.
 */
public static String  _lstmenu_itemclick(int _position,Object _value) throws Exception{
com.lorlaro.ipos5p.cuserutils _ut = new com.lorlaro.ipos5p.cuserutils();
_menuselected = BA.ObjectToString(_value);
// The cuserutils object is given the ut prefix, and _ut_requestaccess is the handler named for
// that prefix.
_ut._initialize(processBA,"ut",getObject());
switch (BA.switchObjectToInt(_menuselected,(Object)("mLapBeliRekap"),(Object)("mLapBeliHarian"),(Object)("mLapJualRekap"),(Object)("mLapJualHarian"),(Object)("mLapJualItemRetur"),(Object)("mLapChartJualHarian"),(Object)("mLapChartJualBulanan"),(Object)("mLapItemTerbaikChart"),(Object)("mLapHutangBeredar"),(Object)("mLapHutangJatuhTempo"),(Object)("mLapPiutangBeredar"),(Object)("mLapPiutangJatuhTempo"),(Object)("mLapLabaRugi"),(Object)("mLapLabaRugiChart"),(Object)("mLapLabaRugiPerBulanChart"),(Object)("mLapLabaRugiYTD"),(Object)("mLapNeraca"),(Object)("mLapBukuBesar"))) {
		case 0:
		case 1:
_ut.requestAccessLap("mLapBeli","mLapBLBL","Open");
 break;
		case 2:
		case 3:
_ut.requestAccessLap("mLapJual","mLapJLJL","Open");
 break;
		case 4:
_ut.requestAccessLap("mLapJual","mLapJLItem","Open");
 break;
		case 5:
_ut.requestAccessLap("mLapJual","mLapJLGRFKHarian","Open");
 break;
		case 6:
_ut.requestAccessLap("mLapJual","mLapJLGRFKBulanan","Open");
 break;
		case 7:
_ut.requestAccessLap("mLapJual","mLapJLGRFKTerbaik","Open");
 break;
		case 8:
		case 9:
_ut.requestAccessLap("mLapHu","mLapHT001","Open");
 break;
		case 10:
		case 11:
_ut.requestAccessLap("mLapPi","mLapPT001","Open");
 break;
		case 12:
_ut.requestAccessLap("mLapKeuangan","mLapLR002","Open");
 break;
		case 13:
_ut.requestAccessLap("mLapKeuangan","mLapLR005","Open");
 break;
		case 14:
_ut.requestAccessLap("mLapKeuangan","mLapLR005","Open");
 break;
		case 15:
_ut.requestAccessLap("mLapKeuangan","mLapLR003","Open");
 break;
		case 16:
_ut.requestAccessLap("mLapKeuangan","mLapLR001","Open");
 break;
		case 17:
_ut.requestAccessLap("mLapKeuangan","mLapLR004","Open");
 break;
		default:
 break;
}
;
return "";
}
/**
 * Resets both menu ids to empty; _parentmenu must be assigned after this and before
 * activity_create, or only items with an empty parent would match.
 */
public static String  _process_globals() throws Exception{
_parentmenu = "";
_previousmenu = "";
return "";
}
/**
 * Starts the report activity for a menu id using the same id list as _lstmenu_itemclick. Each id
 * here has its own target, while in the access request some pairs share a code. The ledger entry
 * also sets the target's title field before starting it, and unknown ids start nothing.
 */
public static String  _openmenuactivity(String _menuname) throws Exception{
switch (BA.switchObjectToInt(_menuname,(Object)("mLapBeliRekap"),(Object)("mLapBeliHarian"),(Object)("mLapJualRekap"),(Object)("mLapJualHarian"),(Object)("mLapJualItemRetur"),(Object)("mLapChartJualHarian"),(Object)("mLapChartJualBulanan"),(Object)("mLapItemTerbaikChart"),(Object)("mLapHutangBeredar"),(Object)("mLapHutangJatuhTempo"),(Object)("mLapPiutangBeredar"),(Object)("mLapPiutangJatuhTempo"),(Object)("mLapLabaRugi"),(Object)("mLapLabaRugiChart"),(Object)("mLapLabaRugiPerBulanChart"),(Object)("mLapLabaRugiYTD"),(Object)("mLapNeraca"),(Object)("mLapBukuBesar"))) {
		case 0:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvlapbeli.getObject()));
 break;
		case 1:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvlapbeliharian.getObject()));
 break;
		case 2:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvlapjual.getObject()));
 break;
		case 3:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvlapjualharian.getObject()));
 break;
		case 4:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvlapjualitemretur.getObject()));
 break;
		case 5:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvlapjualharianchart.getObject()));
 break;
		case 6:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvlapjualbulananchart.getObject()));
 break;
		case 7:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvlapjualitemterbaikchart.getObject()));
 break;
		case 8:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvlaphutangedar.getObject()));
 break;
		case 9:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvlaphutangjt.getObject()));
 break;
		case 10:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvlappiutangedar.getObject()));
 break;
		case 11:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvlappiutangjt.getObject()));
 break;
		case 12:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvlaplabarugi.getObject()));
 break;
		case 13:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvlaplabarugichart.getObject()));
 break;
		case 14:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvlaplabarugiperbulanchart.getObject()));
 break;
		case 15:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvlaplabarugiytd.getObject()));
 break;
		case 16:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvlapneraca.getObject()));
 break;
		case 17:
mostCurrent._atvlapbukubesar._title_activity = "Laporan Buku Besar";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvlapbukubesar.getObject()));
 break;
		default:
 break;
}
;
return "";
}
/**
 * Reply handler for the access request. An error response or a failed parse leaves the screen as
 * it is; otherwise it logs the first permission slot and opens the activity for _menuselected,
 * which still holds the last tapped id.
 */
public static String  _ut_requestaccess(com.lorlaro.ipos5p.cuserutils _po) throws Exception{
// Two-slot output array that _parseaccessresponse fills; both slots start as empty strings.
final String[] _permission = new String[(int) (2)];
Arrays.fill(_permission,"");
String _response = _po.serverResponse;
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_response) == false) { 
if (mostCurrent._mutils._parseaccessresponse(mostCurrent.activityBA,_response,_permission)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("253280782",_permission[(int) (0)],0);
_openmenuactivity(_menuselected);
 };
 };
return "";
}

@Override
public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
    // Raises activity_permissionresult once per requested permission with a granted flag, where a
    // result of 0 is PERMISSION_GRANTED.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult",
            true, o);
    }
}
    

public boolean _onCreateOptionsMenu(Menu menu) {
	// Raises activity_createmenu with the menu wrapped for the AppCompat library when that sub
	// exists; otherwise it returns false, so no menu is shown.
	if (processBA.subExists("activity_createmenu")) {
		processBA.raiseEvent2(null, true, "activity_createmenu",
	            false, new ACMenuWrapper(menu));
	} else {
	    return false;
	}
	return true;
}
public static void initializeProcessGlobals() {
    try {
        // Runs the main module's process-globals setup by reflection; any failure is rethrown
        // unchecked and stops creation.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
    } catch (Exception e) {
		throw new RuntimeException(e);
	}
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Hooks get the first chance. When activity_keypress exists, Back on API 18 and above is
    // consumed now and dispatched on a later handler pass. Other keys go to the sub directly and
    // reach the default handling only if the sub returns false.
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event})) {
        return true;
    }
    if (onKeySubExist == null)
        onKeySubExist = processBA.subExists("activity_keypress");
    if (onKeySubExist) {
    	if (keyCode == KeyEvent.KEYCODE_BACK &&
    			Build.VERSION.SDK_INT >= 18) {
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
@Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
                return true;
            if (onKeyUpSubExist == null)
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            if (onKeyUpSubExist) {
                Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                // A null or true result from activity_keyup consumes the key; only false passes it
                // on.
                if (res == null || res == true)
                    return true;
            }
            return super.onKeyUp(keyCode, event);
        }
/**
 * Sends a key to activity_keypress. A null or true reply consumes it, and a false reply on Back
 * finishes the activity, so Back still closes the screen when the sub declines it.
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
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}
	
}
@Override 
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it, then runs the hook.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped when create never finished or another instance is current. It raises
        // activity_pause with whether the activity is finishing, then clears mostCurrent; an
        // instance that is not finishing is kept in previousOne so the next onCreate can finish
        // it.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvmenusub2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
		// Clears previousOne whichever instance is being destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Resume is posted only for instances whose create already ran; on first creation,
        // afterFirstLayout raises resume itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * A posted resume that runs only if its activity is still mostCurrent when the handler reaches
     * it, and that checks again after unpausing, so a quick pause or a newer instance drops it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            atvmenusub2 mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvmenusub2) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Hands results to processBA first; the hook then gets only the request and result codes,
		// not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which allocates the view wrappers through _globals.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Forwards focus changes only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a native menu click into an eventName_click event carrying the item title, and always
	 * reports the click as handled.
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
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the home button by reflection when activity_actionbarhomeclick exists, then
            // lets a hook take over. Otherwise it adds one native item per menuItems entry, with
            // icon, action-bar placement and a lowercase click event name, and returns false when
            // no items were ever added.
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
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
			    try {
                    if (bmi.addToBar) {
			            // Passes 1 to setShowAsAction by reflection for items flagged addToBar.
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
			    } catch (Exception e) {
				    e.printStackTrace();
			    }
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // This item id raises activity_actionbarhomeclick, which finishes the screen; other items
        // get the default handling.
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
 /**
  * Start and stop only notify hooks.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
/**
 * Creates the list on first use; items must be added before onCreateOptionsMenu runs in order to
 * appear.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
}
