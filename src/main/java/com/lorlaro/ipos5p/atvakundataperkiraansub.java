/*
 * Shows a paged, searchable list of ledger accounts fetched from a server, and lets the user page
 * through it, check rows to edit or delete them, or, in picker mode, choose one account and hand
 * it back to a caller. Startup runs onCreate, then WaitForLayout, then afterFirstLayout, which
 * raises globals, activity_create and activity_resume. _activity_create and _activity_resume both
 * call _loaddata, which sends an encrypted "searchData" request. _netcom_jobdone routes each reply
 * by its job name to _handlesearchresponse or _handledeleteresponse. Static fields hold the state
 * shared by all these steps: the page, the keyword, the checked count and the menu flags. A caller
 * sets the picker options before starting the screen.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import de.amberhome.locale.AHNumeric;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class atvakundataperkiraansub extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance that is currently resumed: onCreate and onResume set it and onPause clears it. The
	 * static methods reach every view and module through it, so they need a live instance.
	 */
	public static atvakundataperkiraansub mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a size, so afterFirstLayout runs only once for each
	 * onCreate, which sets it back to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process, and is passed to
	 * it as _firsttime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event context, created by the first onCreate and kept when later instances are
	 * recreated.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing; a later onCreate finishes it if it
     * is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the subExists lookup, null until the first key event, so the lookup is done
     * only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * When true the screen acts as a picker: New is left out of the menu, rows get no checkbox and
     * a row click returns its record to callbackTarget.
     */
    public static boolean _search_modul = false;
    /**
     * Sent as the "headeronly" flag; in picker mode it also decides whether a header row ("H") may
     * be returned.
     */
    public static boolean _header_only = false;
    public static boolean _kas_only = false;
    /**
     * Receives the GetResult call that _lstdata_itemclick makes when an account is picked.
     */
    public static Object callbackTarget = null;
    /**
     * Toolbar title; an empty or blank value falls back to "Daftar Perkiraan".
     */
    public static String _title_activity = "";
    /**
     * Chooses the result tag for a non-header pick: "Header", "HTransfer" or "Detail". Any other
     * value makes such a click do nothing.
     */
    public static String _search_tipedp = "";
    /**
     * Sent as "kelompok" in each search request and handed to the edit form as its group.
     */
    public static String groupName = "";
    public static String groupCode = "";
    /**
     * Zero-based page index. It is overwritten from the CurrPage in each search reply and reset to
     * 0 when it goes past the last page.
     */
    public static int currentPage = 0;
    /**
     * Search text sent with each request; a search reply replaces it with the server's "Filter"
     * value.
     */
    public static String searchKeyword = "";
/**
 * Menu item ids, set by _globals to 1 (search), 3 (show all), 4 (edit), 5 (new) and 8 (delete);
 * _toolbar_menuitemclick compares against them.
 */
public static int _menu_dp_search = 0;
public static int _menu_dp_showall = 0;
public static int _menu_dp_edit = 0;
public static int _menu_dp_new = 0;
public static int _menu_dp_del = 0;
/**
 * Record whether Delete and Search are currently in the toolbar menu, so they are not added twice
 * and are re-added only after a removal.
 */
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
/**
 * Number of checked rows, kept by counting each checkbox change up or down. _loaddata and
 * _deleteselected set it back to 0.
 */
public static int selectedCount = 0;
public Common __c = null;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public AHNumeric numeric = null;
public de.amberhome.objects.appcompat.ACActionBar actionBar = null;
public de.amberhome.objects.appcompat.ACSearchViewWrapper searchView = null;
public de.amberhome.objects.appcompat.ACMenuItemWrapper menuItemSearch = null;
public XmlLayoutBuilder layoutBuilder = null;
public com.lorlaro.ipos5p.ccustomlistview _lstdata = null;
public de.torviro.IconButtonWrapper _butprev = null;
public de.torviro.IconButtonWrapper _butnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnavinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavblok = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tnama = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkkas = null;
/**
 * Links to the app's other modules. This screen uses mainModule, appConfig, securityModule,
 * utilsModule, dimension and akunDataPerkiraanAeActivity.
 */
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
public com.lorlaro.ipos5p.miposutils miposUtils = null;
public com.lorlaro.ipos5p.atvserverae serverAeActivity = null;
public com.lorlaro.ipos5p.firebasemessaging firebaseMessaging = null;
public com.lorlaro.ipos5p.atvmasteritem masterItemActivity = null;
public com.lorlaro.ipos5p.atvmenusub2 menuSub2Activity = null;
public com.lorlaro.ipos5p.atvbelipesananae beliPesananAeActivity = null;
public com.lorlaro.ipos5p.httputils2service httpUtils2Service = null;
public com.lorlaro.ipos5p.atvjualpesanan jualPesananActivity = null;
public com.lorlaro.ipos5p.mutils utilsModule = null;
public com.lorlaro.ipos5p.atvmasteritemretur masterItemReturActivity = null;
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
public com.lorlaro.ipos5p.atvlapjual salesReport = null;
public com.lorlaro.ipos5p.atvinfoabout infoAbout = null;
public com.lorlaro.ipos5p.statemanager stateManager = null;
public com.lorlaro.ipos5p.mdimension dimension = null;
public com.lorlaro.ipos5p.atvmastermerekae masterMerekAeActivity = null;
public com.lorlaro.ipos5p.atvlapjualbulananchart lapJualBulananChartActivity = null;
public com.lorlaro.ipos5p.atvlaplabarugichart lapLabaRugiChartActivity = null;
public com.lorlaro.ipos5p.atvakundataperkiraanae akunDataPerkiraanAeActivity = null;
public com.lorlaro.ipos5p.atvakunkaskeluarae akunKasKeluarAeActivity = null;
public com.lorlaro.ipos5p.atvmasterjenis masterJenisActivity = null;
public com.lorlaro.ipos5p.atvlappiutangjt lapPiutangJtActivity = null;
public com.lorlaro.ipos5p.atvlapjualitemterbaikchart lapJualItemTerbaikChartActivity = null;

/**
 * Looks up the main class of the running package by reflection and invokes its
 * initializeProcessGlobals. Any failure is rethrown unchecked, which aborts afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Closes the screen when the toolbar's up arrow is tapped; onOptionsItemSelected raises this event
 * for android.R.id.home.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
		atvakundataperkiraansub.mostCurrent._activity.Finish();
	return "";
}
/**
 * Raised by afterFirstLayout after the globals are set. It inflates "atvlistdata", which must
 * provide the views that the fields bind to, then styles the list, toolbar and page navigation and
 * starts the first load. activity_resume is raised right after this and also calls _loaddata, so
 * two search requests go out on first display.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
		atvakundataperkiraansub.mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
		mostCurrent.numeric.Initialize2(atvakundataperkiraansub.mostCurrent.appConfig._app_locale);
		mostCurrent._activity.setColor(Common.Colors.White);
		mostCurrent._lstdata.selectedIndex = Common.Colors.White;
		mostCurrent._pnlnav.setColor(atvakundataperkiraansub.mostCurrent.appConfig._app_navpnl_color);
		mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
		if (atvakundataperkiraansub._title_activity.trim().equals("")) 
			mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Perkiraan"));
		else
			mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(atvakundataperkiraansub._title_activity));
		// The "Search" event prefix routes a submitted query to _search_querysubmitted.
		mostCurrent.searchView.Initialize(mostCurrent.activityBA, "Search");
		mostCurrent.searchView.setIconifiedByDefault(true);
		mostCurrent.actionBar.Initialize(mostCurrent.activityBA);
		mostCurrent.actionBar.setShowUpIndicator(true);
		// Routes clicks on toolbar items to _toolbar_menuitemclick.
		mostCurrent._toolbar.InitMenuListener();
		anywheresoftware.b4a.objects.drawable.BitmapDrawable _nxt = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
		_nxt.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"next_24.png").getObject()));
		mostCurrent._butnext.setText(" ");
		mostCurrent._butnext.setIconPadding((int) (3));
		mostCurrent._butnext.setIcon(false, _nxt.getObject());
		anywheresoftware.b4a.objects.drawable.BitmapDrawable _prv = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
		_prv.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"prev_24.png").getObject()));
		mostCurrent._butprev.setText(" ");
		mostCurrent._butprev.setIconPadding((int) (3));
		mostCurrent._butprev.setIcon(false, _prv.getObject());
		// Centers the navigation block horizontally: left = activity width / 2 − block width / 2.
		// For example, a 720-pixel screen and a 300-pixel block give 210.
		mostCurrent._pnlnavblok.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2 - mostCurrent._pnlnavblok.getWidth()/(double)2)));
		mostCurrent._lblnavinfo.setGravity(Common.Bit.Or(Common.Gravity.CENTER_VERTICAL,Common.Gravity.CENTER_HORIZONTAL));
		mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
		_loaddata();
		return "";
	}
	/**
	 * Wraps the platform menu and raises activity_createmenu when that sub exists. When it does
	 * not, it returns false so that no options menu is shown.
	 */
	public boolean _onCreateOptionsMenu(android.view.Menu menu) {
		if (processBA.subExists("activity_createmenu")) {
			ACMenuWrapper m = new ACMenuWrapper(menu);
			processBA.raiseEvent2(null, true, "activity_createmenu", false, m);
		}
		else {
			return false;
		}
		return true;
	}
/**
 * Clears the menu and rebuilds it. Search is added first with the search view attached, New only
 * outside picker mode and "Tampil Semua" always. The Search flag is then set so that _loaddata
 * does not add it a second time.
 */
public static String  _activity_createmenu(ACMenuWrapper _menu) throws Exception{
		_menu.Clear();
		mostCurrent.menuItemSearch = _menu.Add2(_menu_dp_search,1,BA.ObjectToCharSequence("Search"),mostCurrent.layoutBuilder.GetDrawable("search_w"));
		mostCurrent.menuItemSearch.setSearchView(mostCurrent.searchView);
		_menu_search_is_created = true;
		if (atvakundataperkiraansub._search_modul == false) 
		{_menu.Add2(_menu_dp_new,5,BA.ObjectToCharSequence("New"),mostCurrent.layoutBuilder.GetDrawable("new_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);};
		_menu.Add(_menu_dp_showall,4,BA.ObjectToCharSequence("Tampil Semua"),(android.graphics.Bitmap)(Common.Null));
		return "";
	}
public static String  _activity_pause(boolean _userclosed) throws Exception{
		return "";
	}
/**
 * Each return to this screen, including coming back from the edit form, fetches the current page
 * again.
 */
public static String  _activity_resume() throws Exception{
		_loaddata();
		return "";
	}
/**
 * Moves forward one page and reloads. Range is not checked here: _handlesearchresponse disables
 * the button on the last page and takes the page back from the server reply.
 */
public static String  _butnext_click() throws Exception{
		currentPage = currentPage + 1;
		_loaddata();
		return "";
	}
/**
 * Moves back one page and reloads; the previous button is disabled on the first page, so the index
 * does not go below 0 through the UI.
 */
public static String  _butprev_click() throws Exception{
		currentPage = currentPage - 1;
		_loaddata();
		return "";
	}
/**
 * Every row's checkbox uses the "CheckBox" event prefix, so each toggle lands here. The running
 * count decides which selection items the toolbar shows.
 */
public static String  _checkbox_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
selectedCount = selectedCount + 1;
 }else {
selectedCount = selectedCount - 1;
 };
Common.LogImpl("270844425","check = "+BA.NumberToString(selectedCount),0);
// Outside picker mode: one checked row shows Edit and hides Search, none restores Search, and two
// or more hide both. Example: check A (count 1: Edit and Delete shown, Search hidden), check B
// (count 2: Edit removed, Delete kept), uncheck both (count 0: Search back, Delete removed).
if (_search_modul==Common.False) { 
 // editing is only offered while exactly one row is checked
if (selectedCount==1) { 
mostCurrent._toolbar.getMenu().Add2(_menu_dp_edit,8,BA.ObjectToCharSequence("Edit"),mostCurrent.layoutBuilder.GetDrawable("edit_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_dp_search);
_menu_search_is_created = Common.False;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_dp_edit);
if (selectedCount==0) { 
mostCurrent.menuItemSearch = mostCurrent._toolbar.getMenu().Add2(_menu_dp_search,1,BA.ObjectToCharSequence("Search"),mostCurrent.layoutBuilder.GetDrawable("search_w"));
mostCurrent.menuItemSearch.setSearchView(mostCurrent.searchView);
_menu_search_is_created = Common.True;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_dp_search);
_menu_search_is_created = Common.False;
 };
 };
// Delete is added the first time the count reaches 1 and stays through higher counts; it is
// removed only when the count drops to 0.
if (selectedCount==1) { 
if (_menu_del_is_created==Common.False) { 
mostCurrent._toolbar.getMenu().Add2(_menu_dp_del,9,BA.ObjectToCharSequence("Delete"),mostCurrent.layoutBuilder.GetDrawable("delete_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = Common.True;
 };
 }else if(selectedCount==0) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_dp_del);
_menu_del_is_created = Common.False;
 };
 };
return "";
}
/**
 * Builds a white panel holding one black, size-20 title label, placed 10 dip from the left and 5
 * dip from the top, 200 dip wide and _h tall.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlabelpanel(String _dptitle,String _dpname,String _dpat,int _w,int _h) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblxtitle = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(Common.Colors.White);
_lblxtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblxtitle.Initialize(mostCurrent.activityBA,"");
_lblxtitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblxtitle.setText(BA.ObjectToCharSequence(_dptitle));
_lblxtitle.setTextSize((float) (20));
_lblxtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_p.AddView((android.view.View)(_lblxtitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
return _p;
}
/**
 * Builds one list row: the account number at top left, the description below it, the status text
 * on the right and, outside picker mode, a checkbox at the right edge. Header rows (_issubgroup)
 * get bold text in a purple tone.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createrowpanel(String _nomor,String _deskripsi,String _status,int _w,int _h,boolean _issubgroup) throws Exception{
de.amberhome.objects.appcompat.ACCheckBoxWrapper _chk = null;
anywheresoftware.b4a.objects.LabelWrapper _lblxnomor = null;
anywheresoftware.b4a.objects.LabelWrapper _lblxdeskripsi = null;
anywheresoftware.b4a.objects.LabelWrapper _lblxstatus = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_chk = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
// The shared "CheckBox" prefix makes every row report to _checkbox_checkedchange, which cannot
// tell which row changed and only counts.
_chk.Initialize(mostCurrent.activityBA,"CheckBox");
_lblxnomor = new anywheresoftware.b4a.objects.LabelWrapper();
_lblxdeskripsi = new anywheresoftware.b4a.objects.LabelWrapper();
_lblxstatus = new anywheresoftware.b4a.objects.LabelWrapper();
_lblxnomor.Initialize(mostCurrent.activityBA,"");
_lblxnomor.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblxnomor.setText(BA.ObjectToCharSequence(_nomor));
_lblxnomor.setTextSize(mostCurrent.dimension._list_text_size_top);
_lblxnomor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if (_issubgroup==anywheresoftware.b4a.keywords.Common.True) { 
_lblxnomor.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT,1));
_lblxnomor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (118),(int) (0),(int) (80)));
 };
_lblxdeskripsi.Initialize(mostCurrent.activityBA,"");
_lblxdeskripsi.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblxdeskripsi.setText(BA.ObjectToCharSequence(_deskripsi));
_lblxdeskripsi.setTextSize(mostCurrent.dimension._list_text_size_bottom);
_lblxdeskripsi.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
if (_issubgroup==anywheresoftware.b4a.keywords.Common.True) { 
_lblxdeskripsi.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT,1));
_lblxdeskripsi.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (118),(int) (0),(int) (80)));
 };
_lblxstatus.Initialize(mostCurrent.activityBA,"");
_lblxstatus.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblxstatus.setText(BA.ObjectToCharSequence(_status));
_lblxstatus.setTextSize(mostCurrent.dimension._list_text_size_bottom);
_lblxstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_p.AddView((android.view.View)(_lblxnomor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// The lower line starts at _h − 15 dip, so a 50-dip row puts the description 35 dip from the top.
_p.AddView((android.view.View)(_lblxdeskripsi.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// Status text begins 150 dip before the right edge and is 85 dip wide, so it ends 65 dip from the
// edge and leaves room for the checkbox.
_p.AddView((android.view.View)(_lblxstatus.getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// Checkboxes exist only outside picker mode, so the Edit and Delete selection logic never runs
// while picking.
if (atvakundataperkiraansub._search_modul==anywheresoftware.b4a.keywords.Common.False) { 
_p.AddView((android.view.View)(_chk.getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 };
return _p;
}
/**
 * After a Yes/No confirmation, sends a "deleteData" request listing the checked codes together
 * with the current keyword and page. The reply comes back through _netcom_jobdone to
 * _handledeleteresponse, which reports any failures and reloads.
 */
public static String  _deleteselected() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
int _res = 0;
clocaldatabase _sqldb = null;
cjsonbuilder _jw = null;
StringUtils _su = null;
String _uid = "";
httpjob _myjob = null;
String _url = "";
String _sendstr = "";
cimknetcommjob _netcom = null;
String _caccessname = "";
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"),BA.ObjectToCharSequence(mostCurrent.appConfig._app_name),"Ya","Tidak","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 // -3 is the response of the cancel button ("Tidak")
if (_res!=-3) { 
_lst = mostCurrent._lstdata.getCheckedItems();
_sqldb = new clocaldatabase();
_sqldb._initialize(processBA,mostCurrent.mainModule._sqldb);
_myjob = new httpjob();
_su = new StringUtils();
// Device tag "MOB-<model>-<android_id>", sent as "compname" with every code to delete.
_uid = "MOB-"+Phone.getModel()+"-"+Phone.GetSettings("android_id");
_myjob._initialize(processBA,"deleteData",getObject());
// Token read from the local database and URL-encoded; it is passed as the last argument of
// _sendrequest.
_url = _su.EncodeUrl(_sqldb._getmtkn(),"UTF8");
_jw = new cjsonbuilder();
_jw._initialize(processBA);
_jw._beginarray("FormParam");
_jw._initjsonmap();
_jw._putvalue("keyword",searchKeyword);
_jw._putvalue("CurrPage",currentPage);
_jw._appendprettyjson();
_jw._startnextarray("DeleteList");
_jw._initjsonmap();
{
final int step24 = 1;
final int limit24 = (int) (_lst.getSize()-1);
// Writes one kodeacc/compname pair for each checked item and calls _appendobjectjson only between
// items. For three codes it is called twice, and the last item is closed by _appendprettyjson
// below. With no checked items the body never runs.
for (_i = (int) (0) ; (step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24); _i = ((int)(0 + _i + step24)) ) {
_jw._putvalue("kodeacc",_lst.Get(_i));
_jw._putvalue("compname",_uid);
if (_i<_lst.getSize()-1) { 
_jw._appendobjectjson();};
 }
};
_jw._appendprettyjson();
_jw._closearray();
_sendstr = _jw._getjsonoutput();
// Encrypts the payload by comparing the configured app type, as text, with the local and cloud
// type numbers. If it matches neither, the JSON is sent unencrypted.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_sendstr = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_sendstr);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_sendstr = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_sendstr,mostCurrent.securityModule._key_data_req);
 };
// The operation name is itself encrypted before it is sent as the access name.
_caccessname = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,"deletedataperkiraan");
_netcom = new cimknetcommjob();
// The "NetCom" event prefix delivers the reply to _netcom_jobdone, where the "deleteData" job name
// selects the delete handler.
_netcom._initialize(processBA,"NetCom",mostCurrent.appConfig._conn_type,getObject());
_netcom._sendrequest(mostCurrent.appConfig._srv_host,"deleteData",_caccessname,_sendstr,_url);
// The count is cleared as soon as the request is sent. The Edit and Delete items stay in the menu
// until the reply triggers _loaddata.
selectedCount = (int) (0);
 };
return "";
}
/**
 * Each entry in the reply's ItemDelStatus list is a code that could not be deleted. The codes are
 * collected as "- code" lines, shown in one message when there are any, and the list is reloaded
 * either way.
 */
public static String  _handledeleteresponse(String _response) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _mp = null;
anywheresoftware.b4a.objects.collections.Map _rootmap = null;
anywheresoftware.b4a.objects.collections.List _datalist = null;
anywheresoftware.b4a.objects.collections.Map _datamap = null;
int _s = 0;
String _pesan = "";
int _i = 0;
// Drops the first four characters of the reply before decrypting it; a reply shorter than four
// characters throws here.
_response = _response.substring((int) (4));
// Decrypts with the same app-type choice used when sending, so both sides must agree on the mode.
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_response = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_response);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_response = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_response,mostCurrent.securityModule._key_data_req);
 };
_mp = new anywheresoftware.b4a.objects.collections.JSONParser();
_mp.Initialize(_response);
_rootmap = _mp.NextObject();
_datalist = new anywheresoftware.b4a.objects.collections.List();
_datalist.setObject((java.util.List)(_rootmap.Get((Object)("ItemDelStatus"))));
_datamap = new anywheresoftware.b4a.objects.collections.Map();
{
final int step7 = 1;
final int limit7 = (int) (_datalist.getSize()-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_datamap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_datalist.Get(_i)));
_pesan = _pesan+"- "+BA.ObjectToString(_datamap.Get((Object)("kode")))+anywheresoftware.b4a.keywords.Common.CRLF;
// Counts the failed entries; with two entries _s ends at 2 and the message lists two lines.
_s = (int) (_s+1);
 }
};
if (_s>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : "+anywheresoftware.b4a.keywords.Common.CRLF+_pesan),BA.ObjectToCharSequence(mostCurrent.appConfig._app_name),mostCurrent.activityBA);
_loaddata();
 }else {
_loaddata();
 };
return "";
}
/**
 * Raised through initializeGlobals on every instance creation. It makes new view wrappers and
 * resets the page, keyword, menu ids, menu flags and checked count, so each new instance starts on
 * page 0 with no filter.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent.numeric = new AHNumeric();
mostCurrent.actionBar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent.searchView = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent.menuItemSearch = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent.layoutBuilder = new XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
currentPage = (int) (0);
searchKeyword = "";
_menu_dp_search = (int) (1);
_menu_dp_showall = (int) (3);
_menu_dp_edit = (int) (4);
_menu_dp_new = (int) (5);
_menu_dp_del = (int) (8);
_menu_del_is_created = false;
_menu_search_is_created = false;
selectedCount = (int) (0);
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tnama = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._chkkas = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
/**
 * Acts only in picker mode. A header row can be returned only when _header_only is set, and is
 * sent under "sc_kodeakundp". Other rows are sent under the tag chosen by _search_tipedp. The
 * row's record is delivered to callbackTarget's GetResult through CallSubDelayed3, and then the
 * screen finishes.
 */
public static String  _lstdata_itemclick(int _index,Object _value) throws Exception{
if (_search_modul==anywheresoftware.b4a.keywords.Common.True) { 
// The row value is the miposutils._tdataakundp record stored by _handlesearchresponse, and its
// tipe "H" marks a header account.
if ((((miposutils._tdataakundp)(mostCurrent._lstdata._getvalue(_index))).tipe).equals("H")) { 
if (_header_only==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,callbackTarget,"GetResult","sc_kodeakundp",mostCurrent._lstdata._getvalue(_index));
atvakundataperkiraansub.mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Akun Header tidak dapat dipilih"),BA.ObjectToCharSequence(mostCurrent.appConfig._app_name),mostCurrent.activityBA);
 };
 }else 
{ 
if ((_search_tipedp).equals("Header")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,callbackTarget,"GetResult","sc_kodeakundp",mostCurrent._lstdata._getvalue(_index));
atvakundataperkiraansub.mostCurrent._activity.Finish();
 }else 
{ 
// "HTransfer" returns the same record under a different tag, sc_kodeakundpke, so the caller can
// tell the two fields apart.
if ((_search_tipedp).equals("HTransfer")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,callbackTarget,"GetResult","sc_kodeakundpke",mostCurrent._lstdata._getvalue(_index));
atvakundataperkiraansub.mostCurrent._activity.Finish();
 }else 
{ 
if ((_search_tipedp).equals("Detail")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,callbackTarget,"GetResult","sc_kodeakundp_detail",mostCurrent._lstdata._getvalue(_index));
atvakundataperkiraansub.mostCurrent._activity.Finish();
 }}}
;
 };
 };
return "";
}
/**
 * Hides the progress dialog and routes the reply by job name. Replies flagged by _iserrorresponse,
 * or not accepted by _isvalidresponse, never reach a handler.
 */
public static String  _netcom_jobdone(cimknetcommjob _netcomjob) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_netcomjob._jobname).equals("searchData")) { 
if (mostCurrent.utilsModule._iserrorresponse(mostCurrent.activityBA,_netcomjob._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent.utilsModule._isvalidresponse(mostCurrent.activityBA,_netcomjob._responsetext)) { 
_handlesearchresponse(_netcomjob._responsetext);
 };
 };
 }else 
{ 
if ((_netcomjob._jobname).equals("deleteData")) { 
if (mostCurrent.utilsModule._iserrorresponse(mostCurrent.activityBA,_netcomjob._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent.utilsModule._isvalidresponse(mostCurrent.activityBA,_netcomjob._responsetext)) { 
_handledeleteresponse(_netcomjob._responsetext);
 };
 };
 }}
;
return "";
}
/**
 * Resets the caller-set picker options and the group fields to their defaults, and gives
 * callbackTarget a fresh Object.
 */
public static String  _process_globals() throws Exception{
_search_modul = false;
_header_only = false;
_kas_only = false;
callbackTarget = new Object();
_title_activity = "";
_search_tipedp = "";
groupName = "";
groupCode = "";
return "";
}
/**
 * Reloads the current page when this sub is called.
 */
public static String  _saveok() throws Exception{
_loaddata();
return "";
}
/**
 * Collapses the search UI, stores the query, goes back to the first page and reloads.
 */
public static String  _search_querysubmitted(String _query) throws Exception{
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.menuItemSearch.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
searchKeyword = _query;
currentPage = (int) (0);
_loaddata();
return "";
}
/**
 * Clears the list, resets the selection state and menu items, and sends an encrypted "searchData"
 * request. The request carries tipe "D", the header-only and cash-only flags as "1"/"0", the app
 * code, keyword, group and page. The list stays empty until the reply reaches
 * _handlesearchresponse.
 */
public static String  _loaddata() throws Exception{
clocaldatabase _sqldb = null;
cjsonbuilder _jw = null;
StringUtils _su = null;
String _url = "";
httpjob _myjob = null;
String _sendstr = "";
String _caccessname = "";
cimknetcommjob _netcom = null;
mostCurrent._lstdata._clear();
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
// The list was just cleared, so Edit and Delete are removed outside picker mode, and the checked
// count below is reset to match.
mostCurrent._toolbar.getMenu().RemoveItem(_menu_dp_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_dp_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
};
selectedCount = (int) (0);
// Puts Search back if the checkbox logic removed it while rows were checked.
if (_menu_search_is_created==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.menuItemSearch = mostCurrent._toolbar.getMenu().Add2(_menu_dp_search,1,BA.ObjectToCharSequence("Search"),mostCurrent.layoutBuilder.GetDrawable("search_w"));
mostCurrent.menuItemSearch.setSearchView(mostCurrent.searchView);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
_sqldb = new clocaldatabase();
_sqldb._initialize(processBA,mostCurrent.mainModule._sqldb);
_myjob = new httpjob();
_su = new StringUtils();
_myjob._initialize(processBA,"searchData",getObject());
_url = _su.EncodeUrl(_sqldb._getmtkn(),"UTF8");
_caccessname = mostCurrent.securityModule.encryptActivationUrlSafe(mostCurrent.activityBA,"listdataperkiraanDP");
_jw = new cjsonbuilder();
_jw._initialize(processBA);
_jw._beginarray("FormParam");
_jw._initjsonmap();
_jw._putvalue("tipe","D");
if (atvakundataperkiraansub._header_only==anywheresoftware.b4a.keywords.Common.True) { 
_jw._putvalue("headeronly","1");
 }else {
_jw._putvalue("headeronly","0");
 };
if (atvakundataperkiraansub._kas_only==anywheresoftware.b4a.keywords.Common.True) { 
_jw._putvalue("kasonly","1");
 }else {
_jw._putvalue("kasonly","0");
 };
_jw._putvalue("appcode",mostCurrent.appConfig._app_code);
_jw._putvalue("keyword",searchKeyword);
_jw._putvalue("kelompok",groupName);
_jw._putvalue("CurrPage",currentPage);
_jw._appendprettyjson();
_jw._closearray();
_sendstr = _jw._getjsonoutput();
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_sendstr = mostCurrent.securityModule.encryptDataUrlSafe(mostCurrent.activityBA,_sendstr);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_sendstr = mostCurrent.securityModule.encryptWithKey(mostCurrent.activityBA,_sendstr,mostCurrent.securityModule._key_data_req);
 };
_netcom = new cimknetcommjob();
_netcom._initialize(processBA,"NetCom",mostCurrent.appConfig._conn_type,getObject());
_netcom._sendrequest(mostCurrent.appConfig._srv_host,"searchData",_caccessname,_sendstr,_url);
return "";
}
/**
 * Decodes a "searchData" reply. The listRes entries become rows keyed by account code, and the
 * FormParam values give the totals, the page and the filter. Page count = ceil(TotalRec /
 * limit_page_dperkiraan); for a limit of 20, 45 records give 3 pages and 40 give 2. The page count
 * then decides the nav buttons and the "Hal n / t" label.
 */
public static String  _handlesearchresponse(String _response) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _mp = null;
anywheresoftware.b4a.objects.collections.Map _rootmap = null;
anywheresoftware.b4a.objects.collections.List _datalist = null;
anywheresoftware.b4a.objects.collections.List _formlist = null;
anywheresoftware.b4a.objects.collections.Map _datamap = null;
anywheresoftware.b4a.objects.collections.Map _formmap = null;
int _totalpage = 0;
int _recordcount = 0;
int _tpage = 0;
String _sk = "";
int _i = 0;
String _kode = "";
String _namaperkiraan = "";
String _kelompok = "";
String _tipe = "";
boolean _issubgroup = false;
miposutils._tdataakundp _tdata = null;
_response = _response.substring((int) (4));
if ((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeLocal))) { 
_response = mostCurrent.securityModule.decryptDataUrlSafe(mostCurrent.activityBA,_response);
 }else if((mostCurrent.appConfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent.appConfig.appTypeCloud))) { 
_response = mostCurrent.securityModule.decryptWithKey(mostCurrent.activityBA,_response,mostCurrent.securityModule._key_data_req);
 };
_mp = new anywheresoftware.b4a.objects.collections.JSONParser();
_mp.Initialize(_response);
_rootmap = _mp.NextObject();
_datalist = new anywheresoftware.b4a.objects.collections.List();
_datalist.setObject((java.util.List)(_rootmap.Get((Object)("listRes"))));
// Clears the list again because a reply may arrive after another load already filled rows.
mostCurrent._lstdata._clear();
_datamap = new anywheresoftware.b4a.objects.collections.Map();
{
final int step32 = 1;
final int limit32 = (int) (_datalist.getSize()-1);
for (_i = (int) (0) ; (step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32); _i = ((int)(0 + _i + step32)) ) {
_datamap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_datalist.Get(_i)));
_kode = BA.ObjectToString(_datamap.Get((Object)("kodeacc")));
_namaperkiraan = BA.ObjectToString(_datamap.Get((Object)("namaacc")));
_kelompok = BA.ObjectToString(_datamap.Get((Object)("kelompok")));
_tipe = BA.ObjectToString(_datamap.Get((Object)("tipe")));
_tdata = new miposutils._tdataakundp();
_tdata.Initialize();
_tdata.kodeperkiraan = _kode;
_tdata.namaperkiraan = _namaperkiraan;
_tdata.kelompok = _kelompok;
_tdata.tipe = _tipe;
 // header accounts are drawn bold
_issubgroup = _tipe.equals("H");
// Each row is 50 dip tall inside, with its list height taken from dimension._list_row_height. The
// status text is left empty, and the record is stored as the value that item clicks read back.
mostCurrent._lstdata._add(_createrowpanel(_kode,_namaperkiraan,"",mostCurrent._lstdata._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_issubgroup),mostCurrent.dimension._list_row_height,_kode,_tdata);
 }
};
_formlist = new anywheresoftware.b4a.objects.collections.List();
_formlist.setObject((java.util.List)(_rootmap.Get((Object)("FormParam"))));
_formmap = new anywheresoftware.b4a.objects.collections.Map();
{
final int step48 = 1;
final int limit48 = (int) (_formlist.getSize()-1);
// Reads every FormParam entry, so if there are several, the last one's values win.
for (_i = (int) (0) ; (step48 > 0 && _i <= limit48) || (step48 < 0 && _i >= limit48); _i = ((int)(0 + _i + step48)) ) {
_formmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_formlist.Get(_i)));
_totalpage = (int)(BA.ObjectToNumber(_formmap.Get((Object)("TotalPage"))));
_sk = BA.ObjectToString(_formmap.Get((Object)("Filter")));
_recordcount = (int)(BA.ObjectToNumber(_formmap.Get((Object)("TotalRec"))));
currentPage = (int)(BA.ObjectToNumber(_formmap.Get((Object)("CurrPage"))));
 }
};
// The server's Filter becomes the keyword used by the next page or reload.
searchKeyword = _sk;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_recordcount)));
if (_recordcount%mostCurrent.appConfig._limit_page_dperkiraan==0) { 
_tpage = (int) (_recordcount/(double)mostCurrent.appConfig._limit_page_dperkiraan);
 }else {
_tpage = (int) (_recordcount/(double)mostCurrent.appConfig._limit_page_dperkiraan+1);
 };
// Falls back to the first page when the server page is past the end. For example, with 0 records,
// 0 + 1 > 0 sets it to 0.
if (currentPage+1>_tpage) { 
currentPage = (int) (0);};
// Zero or one page disables both buttons. Otherwise the first page disables only prev, the last
// page disables only next, and middle pages enable both.
if (_tpage==1 || _tpage==0) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (currentPage+1==1) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
if (currentPage+1==_tpage) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
if (_tpage==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
// Shows the one-based page, for example "Hal 2 / 3" when currentPage is 1 and there are 3 pages.
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString((currentPage+1))+" / "+BA.NumberToString(_tpage)));
 };
return "";
}
/**
 * Handles toolbar clicks by id. "Show all" clears the keyword but keeps currentPage, which the
 * reply resets if it is out of range. New and Edit first ask for access through cuserutils, whose
 * reply arrives at _ut_requestaccess. Delete goes straight to _deleteselected.
 */
public static String  _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception{
cuserutils _ut = null;
_ut = new cuserutils();
// The "ut" event prefix sends the access reply to _ut_requestaccess.
_ut._initialize(processBA,"ut",getObject());
if (_item.getId()==_menu_dp_showall) { 
mostCurrent.searchView.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.menuItemSearch.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
searchKeyword = "";
_loaddata();
 }else if(_item.getId()==_menu_dp_new) { 
_ut.requestAccess("mDaftarPerkiraan","New");
 }else if(_item.getId()==_menu_dp_edit) { 
_ut.requestAccess("mDaftarPerkiraan","Edit");
 }else if(_item.getId()==_menu_dp_del) { 
_deleteselected();
 };
return "";
}
/**
 * Handles the access reply. After _parseaccessresponse succeeds, _sret[1] holds the granted
 * action. "New" opens the account form in add mode. "Edit" opens it in edit mode with the selected
 * code as the old key. In both cases _edit_dkelompok ends up holding groupName, and returning to
 * this screen reloads the list.
 */
public static String  _ut_requestaccess(cuserutils _caller) throws Exception{
String _response = "";
// _parseaccessresponse fills this two-slot array, which starts as empty strings so the equals
// checks below never see null.
String[] _sret = new String[2];
Arrays.fill(_sret,"");
String _selectedcode = "";
_response = _caller.serverResponse;
if (mostCurrent.utilsModule._iserrorresponse(mostCurrent.activityBA,_response)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent.utilsModule._parseaccessresponse(mostCurrent.activityBA,_response,_sret)) { 
if ((_sret[(int) (1)]).equals("New")) { 
mostCurrent.akunDataPerkiraanAeActivity._formmode = mostCurrent.utilsModule._mode_simpan_tambah;
mostCurrent.akunDataPerkiraanAeActivity._edit_dkelompok = "["+groupCode+"] "+_title_activity;
mostCurrent.akunDataPerkiraanAeActivity._edit_dkelompok = groupName;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent.akunDataPerkiraanAeActivity.getObject()));
 }else if((_sret[(int) (1)]).equals("Edit")) { 
_selectedcode = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
mostCurrent.akunDataPerkiraanAeActivity._formmode = mostCurrent.utilsModule._mode_simpan_edit;
mostCurrent.akunDataPerkiraanAeActivity._keynumber_old = _selectedcode;
mostCurrent.akunDataPerkiraanAeActivity._edit_dkelompok = "["+groupCode+"] "+_title_activity;
mostCurrent.akunDataPerkiraanAeActivity._edit_dkelompok = groupName;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent.akunDataPerkiraanAeActivity.getObject()));
 };
 };
 };
return "";
}
/**
 * Runs the "onkeydown" hook first. When activity_keypress exists, Back on API 18 and up is posted
 * to the handler and handled after the current key dispatch, while other keys are handled at once.
 * Unhandled keys go to the default behaviour.
 */
@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
/**
 * Raises activity_keypress for a key. A null or true result means the key was consumed. For Back,
 * false finishes the activity; other keys report false so that the platform handles them.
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
		else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
		
	}
}

/**
 * Raises activity_keyup when it exists; a null or true result consumes the key.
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
@Override
	public void onNewIntent(android.content.Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing unless this is the current, fully created instance. Otherwise it closes open
     * dialogs, raises activity_pause with isFinishing as UserClosed, and marks the process paused.
     * It then clears mostCurrent and, if the activity is not finishing, keeps a weak link so a
     * later instance can finish this one.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvakundataperkiraansub) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the weak link so that a destroyed instance is not finished again by a later
		// onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * activityBA exists only after the first layout, so on first start this posts nothing and
     * afterFirstLayout raises activity_resume itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume after onResume returns. It runs only if the instance it was created
     * for is still the current one, checked through a weak link so a queued message does not keep
     * a closed activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            atvakundataperkiraansub mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvakundataperkiraansub) Resume **");
            if (mc == mostCurrent)
                processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Forwards the result to the event context, which gives it to whichever wrapper started
		// the request.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals and rebuilds the view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// Raises one activity_permissionresult event for each permission. A result of 0 is
		// PackageManager.PERMISSION_GRANTED and is reported as true.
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
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
	/**
	 * Turns on the platform action bar's home button by reflection when a home-click sub exists,
	 * then lets the "oncreateoptionsmenu" hook take over if it wants to. Otherwise it adds each
	 * collected item with its icon and click listener. Value 1 passed to setShowAsAction is
	 * MenuItem.SHOW_AS_ACTION_IF_ROOM.
	 */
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
		for (B4AMenuItem bmi : menuItems) {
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
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home or up button raises activity_actionbarhomeclick, which closes the screen.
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
	 * Raises "<eventname>_click" with the item title as sender; the event name was lower-cased
	 * when the item was added.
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
     * Class used as the event target when the jobs and helpers in this activity are initialized.
     */
    public static Class<?> getObject() {
		return atvakundataperkiraansub.class;
	}
	/**
	 * The first instance in the process creates processBA, loads its subs and records the display
	 * density. A later instance finishes a paused predecessor that is still alive. Then it
	 * installs an empty BALayout and schedules WaitForLayout, posting it here only when
	 * startFromActivity returns true.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvakundataperkiraansub");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvakundataperkiraansub).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Checks every 5 ms until the layout has a non-zero width. It then fixes the layout params to
	 * the measured size and calls afterFirstLayout, once per creation and only while an instance
	 * is current.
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
	 * Builds this instance's activityBA and wrapper, resets view id numbering and runs the process
	 * and instance globals before raising activity_create. Another instance can become current
	 * while activity_create runs, so mostCurrent is checked again before the resume event.
	 * invalidateOptionsMenu then rebuilds the menu now that the subs and views are ready.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvakundataperkiraansub");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from 0 for the views that this instance's layout creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Extra CREATE and SHELL events are raised only when the runtime is in shell mode;
        // otherwise this block is skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvakundataperkiraansub", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvakundataperkiraansub) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvakundataperkiraansub) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

}
