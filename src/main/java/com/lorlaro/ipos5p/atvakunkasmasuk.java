/*
 * Shows a paged, searchable list of transaction records fetched from a server and lets the user
 * search, show all, create, edit and delete them from the toolbar. _loaddata builds a JSON request
 * with the keyword and current page, encrypts it according to the configured app type and sends it
 * as a cimknetcommjob named NetCom. _netcom_jobdone routes each reply by job name to
 * _processsearchresult or _processdeleteresult, which decrypt, parse and redraw the list. The
 * static page, keyword, selection count and menu-created flags are shared between these handlers
 * and the checkbox handler, which adds and removes toolbar items as rows are ticked. When
 * _search_modul is set, the screen becomes a picker that hands the tapped row to _callbackmodule
 * and closes.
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

public class atvakunkasmasuk extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance in the foreground, set in onCreate and onResume and cleared in onPause; the static
	 * handlers reach every instance field through it, so they must only run while it is non-null.
	 */
	public static atvakunkasmasuk mostCurrent;
	/**
	 * Set true once WaitForLayout sees a measured layout, and reset to false in each onCreate so
	 * the wait runs again for a new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag; true only for the first creation in the
	 * process, then set false in afterFirstLayout.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event context, created on the first onCreate and reused by later instances of
	 * this activity.
	 */
	public static BA processBA;
	/**
	 * Per-instance context created in afterFirstLayout; it stays null until then, which onResume
	 * relies on to skip its resume message.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Kept when the activity pauses without finishing, so a newer instance can finish it in
     * onCreate; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Picker mode: hides the New menu item and the row checkboxes, and makes an item tap return
     * its value to _callbackmodule and close the screen. _process_globals resets it to false.
     */
    public static boolean _search_modul = false;
public Common __c = null;
/**
 * Receiver of the GetResult call made by _lstdata_itemclick in picker mode.
 */
public static Object _callbackmodule = null;
public ACToolbarDarkWrapper _toolbar = null;
/**
 * Optional toolbar title; blank or whitespace-only values fall back to the fixed title in
 * _activity_create.
 */
public static String _title_activity = "";
public ABZxing _barcodescanner = null;
public AHNumeric _numeric = null;
public ACActionBar _actionbar = null;
public ACSearchViewWrapper _searchview = null;
public ACMenuItemWrapper _menusearch = null;
/**
 * Zero-based page index sent to the server as CurrPage and shown to the user as one higher; the
 * server's CurrPage overwrites it on each search reply.
 */
public static int _currentpage = 0;
/**
 * Search filter sent with every list and delete request; each search reply replaces it with the
 * server's Filter value.
 */
public static String _keyword = "";
public XmlLayoutBuilder _xmllayoutbuilder = null;
/**
 * Menu ids are assigned in _globals; the same ids are used to add items, remove them and dispatch
 * clicks in _toolbar_menuitemclick.
 */
public static int _menu_item_search = 0;
public static int _menu_item_scan = 0;
public static int _menu_item_showall = 0;
public static int _menu_item_edit = 0;
public static int _menu_item_new = 0;
public static int _menu_item_del = 0;
/**
 * Record whether the Delete and Search items are currently in the toolbar menu, so later code
 * neither adds them twice nor relies on their presence.
 */
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
/**
 * Number of ticked rows, kept by _checkbox_checkedchange and reset to 0 by _loaddata when the list
 * is cleared.
 */
public static int _selectedcount = 0;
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
 * The toolbar's up arrow closes this screen.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds the screen from the atvlistdata layout, styles it, sets up the toolbar, search view and
 * navigation buttons, then starts the first data request. The widgets used here are created in
 * _globals, which afterFirstLayout runs before raising activity_create.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
BitmapDrawable _next = null;
BitmapDrawable _prev = null;
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
// The number formatter uses the configured app locale; it formats row amounts in
// _processsearchresult.
mostCurrent._numeric.Initialize2(mostCurrent._mappconfig._app_locale);
mostCurrent._activity.setColor(Colors.White);
mostCurrent._lstdata._backgroundcolor = Colors.White;
mostCurrent._pnlnav.setColor(mostCurrent._mappconfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// A title of only spaces counts as empty here because it is trimmed before the check.
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Kas Masuk"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
// The "Search" event prefix is what routes submitted queries to _search_querysubmitted.
mostCurrent._searchview.Initialize(mostCurrent.activityBA,"Search");
mostCurrent._searchview.setIconifiedByDefault(Common.True);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(Common.True);
mostCurrent._toolbar.InitMenuListener();
_next = new BitmapDrawable();
_next.Initialize(Common.LoadBitmap(File.getDirAssets(),"next_24.png").getObject());
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(Common.False,_next.getObject());
_prev = new BitmapDrawable();
_prev.Initialize(Common.LoadBitmap(File.getDirAssets(),"prev_24.png").getObject());
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(Common.False,_prev.getObject());
// Centres the navigation block horizontally: for an activity 720 pixels wide and a block 200 wide,
// left = 720/2 − 200/2 = 260.
mostCurrent._pnlnavblok.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._pnlnavblok.getWidth()/(double)2));
mostCurrent._lblnavinfo.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
// Placeholder text until a search reply supplies the page counter.
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// The request is asynchronous; the list is filled later, when the reply reaches
// _processsearchresult.
_loaddata();
return "";
}
/**
 * Rebuilds the toolbar menu from scratch: Search always, New only outside picker mode, then Tampil
 * Semua. Setting the search flag keeps _loaddata from adding a second Search item.
 */
public static String  _activity_createmenu(ACMenuWrapper _menu) throws Exception{
_menu.Clear();
new ACMenuItemWrapper();
mostCurrent._menusearch = _menu.Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
// Binding the search view to the menu item lets the item expand into a search field.
mostCurrent._searchview.setSearchView(mostCurrent._menusearch);
_menu_search_is_created = Common.True;
if (Common.Not(_search_modul)) { 
_menu.Add2(_menu_item_new,(int) (5),BA.ObjectToCharSequence("New"),mostCurrent._xmllayoutbuilder.GetDrawable("new_w")).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
 };
_menu.Add(_menu_item_showall,(int) (4),BA.ObjectToCharSequence("Tampil Semua"),(Bitmap)(Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Page buttons move one page and reload; _processsearchresult disables them at the first and last
 * page, which keeps the index in range.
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
 * Keeps _selectedcount and the toolbar in step with ticked rows: Edit only with exactly one row,
 * Search only with none, Delete with one or more. Trace: 0→1 adds Edit and Delete and removes
 * Search; 1→2 removes Edit and Delete stays; 2→1 adds Edit back; 1→0 removes Edit and Delete and
 * adds Search back.
 */
public static String  _checkbox_checkedchange(boolean _checked) throws Exception{
ACMenuItemWrapper _menuedit = null;
ACMenuItemWrapper _menudel = null;
if (_checked) { 
_selectedcount = (int) (_selectedcount+1);
 }else {
_selectedcount = (int) (_selectedcount-1);
 };
// Logs the new selection count.
Common.LogImpl("2183959561","check = "+BA.NumberToString(_selectedcount),0);
if (_selectedcount==1) { 
_menuedit = new ACMenuItemWrapper();
_menuedit = mostCurrent._toolbar.getMenu().Add2(_menu_item_edit,(int) (8),BA.ObjectToCharSequence("Edit"),mostCurrent._xmllayoutbuilder.GetDrawable("edit_w"));
_menuedit.setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
// Search is hidden while any row is selected.
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
_menu_search_is_created = Common.False;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
if (_selectedcount==0) { 
mostCurrent._menusearch = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
mostCurrent._searchview.setSearchView(mostCurrent._menusearch);
_menu_search_is_created = Common.True;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_search);
_menu_search_is_created = Common.False;
 };
 };
// Delete is added once, when the count first reaches 1; the flag stops it being added again on the
// way back down from 2 to 1.
if (_selectedcount==1) { 
if (Common.Not(_menu_del_is_created)) { 
_menudel = new ACMenuItemWrapper();
_menudel = mostCurrent._toolbar.getMenu().Add2(_menu_item_del,(int) (9),BA.ObjectToCharSequence("Delete"),mostCurrent._xmllayoutbuilder.GetDrawable("delete_w"));
_menudel.setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = Common.True;
 };
 }else if(_selectedcount==0) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = Common.False;
 };
return "";
}
/**
 * Builds one list row of width _listwidth and height _baris: title at top left, subtitle at bottom
 * left, amount at bottom right, and a checkbox at the right edge unless in picker mode. The
 * "CheckBox" event prefix routes its ticks to _checkbox_checkedchange.
 */
public static PanelWrapper  _createlistrow(String _title,String _subtitle,String _amount,int _listwidth,int _baris) throws Exception{
PanelWrapper _p = null;
ACCheckBoxWrapper _ckbox = null;
LabelWrapper _lbltop = null;
LabelWrapper _lblbottompojok = null;
LabelWrapper _lblbottom = null;
_p = new PanelWrapper();
_ckbox = new ACCheckBoxWrapper();
_lbltop = new LabelWrapper();
_lblbottompojok = new LabelWrapper();
_lblbottom = new LabelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(Colors.White);
_ckbox.Initialize(mostCurrent.activityBA,"CheckBox");
_lbltop.Initialize(mostCurrent.activityBA,"");
_lbltop.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
_lbltop.setText(BA.ObjectToCharSequence(_title));
_lbltop.setTextSize(mostCurrent._mdimension._list_text_size_top);
_lbltop.setTextColor(Colors.Black);
_lblbottompojok.Initialize(mostCurrent.activityBA,"");
_lblbottompojok.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
_lblbottompojok.setText(BA.ObjectToCharSequence(_subtitle));
_lblbottompojok.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lblbottompojok.setTextColor(Colors.Gray);
_lblbottom.Initialize(mostCurrent.activityBA,"");
_lblbottom.setGravity(Bit.Or(Gravity.TOP,Gravity.RIGHT));
_lblbottom.setText(BA.ObjectToCharSequence(_amount));
_lblbottom.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lblbottom.setTextColor(Colors.Gray);
// Each label is given a height of _baris minus 4 dip; with _baris of 50 dip the title starts 5 dip
// from the top and the bottom labels start 35 dip down.
_p.AddView((android.view.View)(_lbltop.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (200)),(int) (_baris-Common.DipToCurrent((int) (4))));
_p.AddView((android.view.View)(_lblbottompojok.getObject()),Common.DipToCurrent((int) (10)),(int) (_baris-Common.DipToCurrent((int) (15))),Common.DipToCurrent((int) (250)),(int) (_baris-Common.DipToCurrent((int) (4))));
// Amount sits 150 dip from the right edge and is 85 dip wide, leaving room for the 50 dip
// checkbox; for a 360 dip list it spans 210 to 295 dip and the checkbox starts at 310.
_p.AddView((android.view.View)(_lblbottom.getObject()),(int) (_listwidth-Common.DipToCurrent((int) (150))),(int) (_baris-Common.DipToCurrent((int) (15))),Common.DipToCurrent((int) (85)),(int) (_baris-Common.DipToCurrent((int) (4))));
if (Common.Not(_search_modul)) { 
_p.AddView((android.view.View)(_ckbox.getObject()),(int) (_listwidth-Common.DipToCurrent((int) (50))),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (50)),(int) (_baris-Common.DipToCurrent((int) (4))));
 };
return _p;
}
/**
 * Asks for confirmation, then sends the checked rows for deletion. The JSON holds a FormParam
 * array with the keyword and page and a DeleteList array with one object per checked row. The
 * payload is encrypted by app type and sent as job "deleteData". _netcom_jobdone passes the reply
 * to _processdeleteresult.
 */
public static String  _deleteselected() throws Exception{
List _listselected = null;
clocaldatabase _jsqlite = null;
httpjob _job = null;
StringUtils _jutil = null;
String _compname = "";
String _strurl = "";
cjsonbuilder _json = null;
String _strcommand = "";
String _enstrurl = "";
cimknetcommjob _http = null;
int _i = 0;
int _msgres = 0;
_msgres = Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),"Ya","Tidak","",(Bitmap)(Common.Null),mostCurrent.activityBA);
// Only a CANCEL response stops here.
if (_msgres==DialogResponse.CANCEL) { 
if (true) return "";};
_listselected = new List();
// The checked values go into the notransaksi field, matching the value _processsearchresult stores
// with each row.
_listselected = mostCurrent._lstdata.getCheckedItems();
_jsqlite = new clocaldatabase();
_jsqlite._initialize(processBA,mostCurrent._main._sqldb);
_job = new httpjob();
_jutil = new StringUtils();
new Phone();
// device identifier sent with every deleted row
_compname = "MOB-"+Phone.getModel()+"-"+Phone.GetSettings("android_id");
_job._initialize(processBA,"deleteData",getObject());
// Token read from the local database, URL-encoded and passed as the last argument of _sendrequest.
_strurl = _jutil.EncodeUrl(_jsqlite._getmtkn(),"UTF8");
_json = new cjsonbuilder();
_json._initialize(processBA);
_json._beginarray("FormParam");
_json._initjsonmap();
_json._putvalue("keyword",mostCurrent._keyword);
_json._putvalue("CurrPage",_currentpage);
_json._appendprettyjson();
_json._startnextarray("DeleteList");
_json._initjsonmap();
{
final int step1 = 1;
final int limit1 = (int) (_listselected.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_json._putvalue("notransaksi",_listselected.Get(_i));
_json._putvalue("compname",_compname);
if (_i<_listselected.getSize()-1) { 
_json._appendobjectjson();
 };
 }
};
_json._appendprettyjson();
_json._closearray();
_strcommand = _json._getjsonoutput();
// AppType is a string compared with each numeric type; local uses encryptDataUrlSafe, cloud uses
// encryptWithKey with the request key, and any other type sends the JSON as is.
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) {
_strcommand = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_strcommand);
 }else if((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_strcommand = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_strcommand,mostCurrent._msecurity._key_data_req);
 };
// The action name is encrypted on its own and sent alongside the payload.
_enstrurl = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"deletekasmasuk");
_http = new cimknetcommjob();
_http._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,getObject());
_http._sendrequest(mostCurrent._mappconfig._srv_host,"deleteData",_enstrurl,_strcommand,_strurl);
// Reset before the reply arrives, so the reload after deletion asks for the first page.
_currentpage = (int) (0);
return "";
}
/**
 * Reads the delete reply and reports failures. The first four characters are dropped, the rest is
 * decrypted by app type and parsed, and every element of ItemDelStatus is treated as one row that
 * failed, listed by its kode. The list is reloaded in both cases.
 */
public static String  _processdeleteresult(String _strres) throws Exception{
String _enrypt_res = "";
JSONParser _parser = null;
Map _jobj_res = null;
List _listres = null;
Map _map_gagal = null;
String _strlist = "";
int _totalgagal = 0;
int _i = 0;
// Assumes a reply longer than four characters; _netcom_jobdone checks the reply with
// _iserrorresponse and _isvalidresponse before calling this.
_enrypt_res = _strres.substring((int) (4));
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) {
_enrypt_res = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_enrypt_res);
 }else if((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_enrypt_res = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_enrypt_res,mostCurrent._msecurity._key_data_req);
 };
_parser = new JSONParser();
_parser.Initialize(_enrypt_res);
_jobj_res = new Map();
_jobj_res = _parser.NextObject();
_listres = new List();
// An empty ItemDelStatus means no failures, so no message is shown.
_listres.setObject((java.util.List)(_jobj_res.Get((Object)("ItemDelStatus"))));
_map_gagal = new Map();
_strlist = "";
_totalgagal = (int) (0);
{
final int step8 = 1;
final int limit8 = (int) (_listres.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_map_gagal.setObject((Map.MyMap)(_listres.Get(_i)));
_strlist = _strlist+"- "+BA.ObjectToString(_map_gagal.Get((Object)("kode")))+"\n";
_totalgagal = (int) (_totalgagal+1);
 }
};
// Both branches reload; the only difference is the failure message shown first.
if (_totalgagal>0) { 
Common.Msgbox(BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : \n"+_strlist),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
_loaddata();
 }else {
_loaddata();
 };
return "";
}
/**
 * The class object is passed as the event target when jobs are created, so their completion events
 * are raised on this module.
 */
public static Class<?> getObject(){
		return atvakunkasmasuk.class;
	}
	@Override
	 public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		        return true;
		    // The subExists lookup is cached on the first key press.
		    if (onKeySubExist == null)
		        onKeySubExist = processBA.subExists("activity_keypress");
		    if (onKeySubExist) {
		        if (Build.VERSION.SDK_INT >= 18 && keyCode == 4) { // back key is posted to the handler instead of raised inline
		            HandleKeyDelayed hk = new HandleKeyDelayed();
		            hk.kc = keyCode;
		            BA.handler.post(hk);
		            // A posted back key is reported as handled immediately, before the event runs.
		            return true;
		        }
		        else {
		            HandleKeyDelayed hk = new HandleKeyDelayed();
		            if (hk.runDirectly(keyCode))
		                return true;
		        }
		    }
		    return super.onKeyDown(keyCode, event);
		}
		@Override
			public boolean onKeyUp(final int keyCode, final KeyEvent event) {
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
			private Boolean onKeySubExist = null; 
		    private Boolean onKeyUpSubExist = null;		 
		/**
		 * Raises activity_keypress for one key. A null or true result consumes it; a false result
		 * for the back key finishes the activity, and any other key is passed on.
		 */
		private class HandleKeyDelayed implements Runnable {
			   int kc;
				@Override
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are delivered to the process context first, then to any registered hooks.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	 /**
	  * Raises "<eventName>_click" with the item title as the sender and always reports the click
	  * as handled.
	  */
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
			@Override
		public void addMenuItem(B4AMenuItem item) {
			if (menuItems == null) {
				menuItems = new ArrayList<B4AMenuItem>();
			}
			menuItems.add(item);
		}
	@Override
	public void onWindowFocusChanged (boolean hasFocus) {
			super.onWindowFocusChanged(hasFocus);
			if (processBA.subExists("activity_windowfocuschanged"))
				processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
		}
	@Override
	public boolean onPrepareOptionsMenu (Menu menu) {
			super.onPrepareOptionsMenu(menu);
			processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
			return true;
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
		public boolean onOptionsItemSelected(MenuItem item) {
            // The up arrow arrives with android.R.id.home and is raised as
            // activity_actionbarhomeclick, which _activity_actionbarhomeclick handles.
            if (item.getItemId() == android.R.id.home) {
                processBA.raiseEvent(null, "activity_actionbarhomeclick");
                return true;
            }
			else
				return super.onOptionsItemSelected(item); 
		}
		/**
		 * Raises activity_createmenu with the menu wrapped for _activity_createmenu; returns false
		 * when no such sub exists.
		 */
		public boolean _onCreateOptionsMenu(Menu menu) {
			if (processBA.subExists("activity_createmenu")) {
				processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
				return true;
			}
			return false;
		}
		@Override
		public void onNewIntent(Intent intent) {
	        super.onNewIntent(intent);
	        // Stores the new intent so later getIntent calls see it.
	        this.setIntent(intent);
            processBA.runHook("onnewintent", this, new Object[] {intent});
		}
		@Override 
		public void onPause() {
			super.onPause();
            if (_activity == null || this != mostCurrent)
                return;
			Msgbox.dismiss(true);
            BA.LogInfo("** Activity (atvakunkasmasuk) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
			// Dropping the reference means a later onCreate has no previous instance to finish.
			previousOne = null;
            processBA.runHook("ondestroy", this, null);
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
        /**
         * Raises activity_resume only if the captured activity is still current when the message
         * runs; a stale message is dropped.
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
                BA.LogInfo("** Activity (atvakunkasmasuk) Resume **");
                if (mostCurrent != null)
                    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
			}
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
		 * The first creation builds processBA and the device scale; a later one finishes the
		 * paused previous instance. An empty BALayout is installed, and WaitForLayout is posted
		 * only when startFromActivity returns true.
		 */
		@Override
		public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mostCurrent = this;
            if (processBA == null) {
				processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvakunkasmasuk");
				processBA.loadHtSubs(this.getClass());
		        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		        BALayout.setDeviceScale(deviceScale);
                
            }
            else if (previousOne != null) {
				Activity p = previousOne.get();
				if (p != null && p != this) {
                    BA.LogInfo("Killing previous instance (atvakunkasmasuk).");
					p.finish();
				}
            }
            processBA.setActivityPaused(true);
            processBA.runHook("oncreate", this, null);
			// Cleared until afterFirstLayout registers the new activity context.
			processBA.sharedProcessBA.activityBA = null;
			layout = new BALayout(this);
			setContentView(layout);
			afterFirstLayout = false;
            WaitForLayout wl = new WaitForLayout();
            if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		        BA.handler.postDelayed(wl, 5);

		}
		/**
		 * Re-posts itself every 5 ms until the layout has a width, then fixes the layout params to
		 * the measured size and calls afterFirstLayout once.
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
		 * Creates the activity context and wrapper, runs process globals and then _globals, raises
		 * activity_create and then activity_resume, and asks for the menu to be rebuilt. _globals
		 * must run before activity_create because it creates the widgets the layout fills.
		 */
		private void afterFirstLayout() {
            if (this != mostCurrent)
				return;
			activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvakunkasmasuk");
            
            processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
            // View ids restart at 0 for this instance's layout.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
				if (isFirst)
					processBA.raiseEvent2(null, true, "SHELL", false);
				processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvakunkasmasuk", processBA, activityBA, _activity, Common.Density, mostCurrent);
				_activity.reinitializeForShell(activityBA, "activity");
            }
            initializeProcessGlobals();		
            initializeGlobals();
            
            BA.LogInfo("** Activity (atvakunkasmasuk) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // If activity_create led to another instance becoming current, the resume step is
            // skipped.
            if (this != mostCurrent)
            	return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvakunkasmasuk) Resume **");
            processBA.raiseEvent(null, "activity_resume");
            if (android.os.Build.VERSION.SDK_INT >= 11) {
            	try {
            		// Rebuilds the options menu now that the widgets and menu ids used by the menu
            		// events exist.
            		Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
            	} catch (Exception e) {
            		e.printStackTrace();
            	} 
            }
		}

	/**
	 * Delegates to main's initializeProcessGlobals by reflection; any failure is rethrown
	 * unchecked.
	 */
	public static void initializeProcessGlobals() {
		     try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // Raises one activity_permissionresult per permission with a granted flag; a grant result
        // of 0 is PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult",true, o);
        }
            
    }

private static void initializeGlobals() {
		// Raising "globals" runs _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Creates fresh widget wrappers for this instance and resets the page, keyword, menu ids, menu
 * flags and selection count. The ids are search 1, scan 2, show all 3, edit 4, new 5 and delete 8.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent._barcodescanner = new ABZxing();
mostCurrent._numeric = new AHNumeric();
mostCurrent._actionbar = new ACActionBar();
mostCurrent._searchview = new ACSearchViewWrapper();
mostCurrent._menusearch = new ACMenuItemWrapper();
mostCurrent._xmllayoutbuilder = new XmlLayoutBuilder();
mostCurrent._lstdata = new ccustomlistview();
mostCurrent._butprev = new IconButtonWrapper();
mostCurrent._butnext = new IconButtonWrapper();
mostCurrent._pnlnav = new PanelWrapper();
_currentpage = (int) (0);
mostCurrent._keyword = "";
_menu_item_search = (int) (1);
_menu_item_scan = (int) (2);
_menu_item_showall = (int) (3);
_menu_item_edit = (int) (4);
_menu_item_new = (int) (5);
_menu_item_del = (int) (8);
_menu_del_is_created = Common.False;
_menu_search_is_created = Common.False;
_selectedcount = (int) (0);
mostCurrent._lblnavinfo = new LabelWrapper();
mostCurrent._pnlnavblok = new PanelWrapper();
return "";
}
/**
 * Acts only in picker mode: the row's stored value is sent to the callback's GetResult with the
 * tag "sc_item" via CallSubDelayed3, then the screen closes.
 */
public static String  _lstdata_itemclick(int _position,Object _value) throws Exception{
Object _selected = null;
if (_search_modul) { 
_selected = mostCurrent._lstdata._getvalue(_position);
Common.CallSubDelayed3(processBA,_callbackmodule,"GetResult",(Object)("sc_item"),_selected);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Hides the progress dialog, then dispatches by job name. A reply that is an error response or
 * fails the validity check is not processed further here.
 */
public static String  _netcom_jobdone(cimknetcommjob _job) throws Exception{
Common.ProgressDialogHide();
if ((_job._jobname).equals("searchData")) {
if (Common.Not(mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext))) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_processsearchresult(_job._responsetext);
 };
 };
 }else if((_job._jobname).equals("deleteData")) { 
if (Common.Not(mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext))) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_processdeleteresult(_job._responsetext);
 };
 };
 };
return "";
}
/**
 * Runs once per process start and resets picker mode, the callback and the title override.
 */
public static String  _process_globals() throws Exception{
_search_modul = Common.False;
_callbackmodule = new Object();
_title_activity = "";
return "";
}
/**
 * Reloads the list with the current keyword and page.
 */
public static String  _saveok() throws Exception{
_loaddata();
return "";
}
/**
 * Collapses the search field, stores the query and reloads from the first page.
 */
public static String  _search_querysubmitted(String _query) throws Exception{
mostCurrent._searchview.setIconfied(Common.True);
mostCurrent._menusearch.setItemCollapsed(Common.True);
mostCurrent._keyword = _query;
_currentpage = (int) (0);
_loaddata();
return "";
}
/**
 * Clears the list and, outside picker mode, removes Edit and Delete; the selection count drops to
 * zero to match the cleared checkboxes. Search is restored if missing, then the keyword and page
 * are sent, encrypted by app type, as job "searchData" with action listdataakunmasuk.
 */
public static String  _loaddata() throws Exception{
clocaldatabase _jsqlite = null;
httpjob _job = null;
StringUtils _jutil = null;
String _strurl = "";
String _enstrurl = "";
cjsonbuilder _json = null;
String _strcommand = "";
cimknetcommjob _http = null;
mostCurrent._lstdata._clear();
if (Common.Not(_search_modul)) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = Common.False;
 };
_selectedcount = (int) (0);
if (Common.Not(_menu_search_is_created)) { 
mostCurrent._menusearch = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
mostCurrent._searchview.setSearchView(mostCurrent._menusearch);
_menu_search_is_created = Common.True;
 };
_jsqlite = new clocaldatabase();
_jsqlite._initialize(processBA,mostCurrent._main._sqldb);
_job = new httpjob();
_jutil = new StringUtils();
_job._initialize(processBA,"searchData",getObject());
_strurl = _jutil.EncodeUrl(_jsqlite._getmtkn(),"UTF8");
_enstrurl = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"listdataakunmasuk");
_json = new cjsonbuilder();
_json._initialize(processBA);
_json._beginarray("FormParam");
_json._initjsonmap();
_json._putvalue("keyword",mostCurrent._keyword);
_json._putvalue("CurrPage",_currentpage);
_json._appendprettyjson();
_json._closearray();
_strcommand = _json._getjsonoutput();
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) {
_strcommand = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_strcommand);
 }else if((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_strcommand = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_strcommand,mostCurrent._msecurity._key_data_req);
 };
_http = new cimknetcommjob();
_http._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,getObject());
_http._sendrequest(mostCurrent._mappconfig._srv_host,"searchData",_enstrurl,_strcommand,_strurl);
return "";
}
/**
 * Skips the four-character prefix, decrypts by app type and parses the reply. It adds one row per
 * listRes entry, then reads paging data from FormParam to update the subtitle, page label and
 * button states.
 */
public static String  _processsearchresult(String _strres) throws Exception{
String _enrypt_res = "";
JSONParser _parser = null;
Map _jobj_res = null;
List _listres = null;
Map _map_row = null;
String _notrans = "";
String _tanggal = "";
double _total = 0;
long _dateconverted = 0L;
String _strsubtitle = "";
List _listformparam = null;
Map _map_formparam = null;
int _totalpage = 0;
String _filter = "";
int _totalrec = 0;
int _page = 0;
int _i = 0;
_enrypt_res = _strres.substring((int) (4));
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) {
_enrypt_res = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_enrypt_res);
 }else if((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_enrypt_res = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_enrypt_res,mostCurrent._msecurity._key_data_req);
 };
_parser = new JSONParser();
_parser.Initialize(_enrypt_res);
_jobj_res = new Map();
_jobj_res = _parser.NextObject();
_listres = new List();
_listres.setObject((java.util.List)(_jobj_res.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
_map_row = new Map();
{
final int step17 = 1;
final int limit17 = (int) (_listres.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
_map_row.setObject((Map.MyMap)(_listres.Get(_i)));
_notrans = BA.ObjectToString(_map_row.Get((Object)("notransaksi")));
_tanggal = BA.ObjectToString(_map_row.Get((Object)("tanggal")));
_total = mostCurrent._mutils._todouble(mostCurrent.activityBA,_map_row.Get((Object)("subtotal")));
// The global date format is set to the server's yyyy-MM-dd for parsing and then to dd/MM/yy for
// display, on every row.
DateTime.setDateFormat("yyyy-MM-dd");
_dateconverted = DateTime.DateParse(_tanggal);
DateTime.setDateFormat("dd/MM/yy");
_strsubtitle = _notrans+" | "+DateTime.Date(_dateconverted);
// Rows are drawn 50 dip tall at the list's current width, while the list item height comes from
// _list_row_height; notransaksi is stored as the row value used for selection, editing and
// deletion.
mostCurrent._lstdata._add(_createlistrow(_notrans,_strsubtitle,mostCurrent._numeric.Format(_total),mostCurrent._lstdata._asview().getWidth(),Common.DipToCurrent((int) (50))),mostCurrent._mdimension._list_row_height,_notrans);
 }
};
_listformparam = new List();
_listformparam.setObject((java.util.List)(_jobj_res.Get((Object)("FormParam"))));
_map_formparam = new Map();
_totalrec = 0;
_filter = "";
{
final int step34 = 1;
final int limit34 = (int) (_listformparam.getSize()-1);
_i = (int) (0) ;
// If FormParam holds several entries, the values from the last one are kept.
for (;_i <= limit34 ;_i = _i + step34 ) {
_map_formparam.setObject((Map.MyMap)(_listformparam.Get(_i)));
_totalpage = (int) (BA.ObjectToNumber(_map_formparam.Get((Object)("TotalPage"))));
_filter = BA.ObjectToString(_map_formparam.Get((Object)("Filter")));
_totalrec = (int) (BA.ObjectToNumber(_map_formparam.Get((Object)("TotalRec"))));
_currentpage = (int) (BA.ObjectToNumber(_map_formparam.Get((Object)("CurrPage"))));
 }
};
// The server's Filter replaces the local keyword, so the next page request repeats the same
// search.
mostCurrent._keyword = _filter;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_totalrec)));
// Page count is the ceiling of records over the page limit: 45 records at 20 per page gives 45 %
// 20 = 5, so 45/20 = 2.25 + 1 truncates to 3; 40 gives exactly 2, and 0 gives 0.
if (_totalrec%mostCurrent._mappconfig._limit_page_search==0) { 
_page = (int) (_totalrec/(double)mostCurrent._mappconfig._limit_page_search);
 }else {
_page = (int) ((_totalrec/(double)mostCurrent._mappconfig._limit_page_search)+1);
 };
// A page index past the last page, for example after deletions shrink the result, falls back to
// the first page.
if (_currentpage+1>_page) { 
_currentpage = (int) (0);
 };
// Both buttons are disabled with zero or one page; otherwise the first page disables Prev, the
// last disables Next, and middle pages enable both.
if (_page==1 || _page==0) { 
mostCurrent._butprev.setEnabled(Common.False);
mostCurrent._butnext.setEnabled(Common.False);
 }else {
if (_currentpage+1==1) { 
mostCurrent._butprev.setEnabled(Common.False);
mostCurrent._butnext.setEnabled(Common.True);
 }else if(_currentpage+1==_page) { 
mostCurrent._butprev.setEnabled(Common.True);
mostCurrent._butnext.setEnabled(Common.False);
 }else {
mostCurrent._butprev.setEnabled(Common.True);
mostCurrent._butnext.setEnabled(Common.True);
 };
 };
// Zero pages shows "-"; otherwise the label reads like "Hal 2 / 3" for index 1 of 3.
if (_page==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString(_currentpage+1)+" / "+BA.NumberToString(_page)));
 };
return "";
}
/**
 * Dispatches toolbar clicks by item id. New and Edit first request access through a cuserutils
 * named "ut", whose reply arrives in _ut_requestaccess. Show all clears the keyword and reloads,
 * and Delete runs _deleteselected.
 */
public static String  _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception{
cuserutils _ut = null;
_ut = new cuserutils();
_ut._initialize(processBA,"ut",getObject());
if (_item.getId()==(_menu_item_scan)) { 
// Starts the barcode scanner with the event prefix BCScan.
mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
 }else if(_item.getId()==(_menu_item_showall)) { 
mostCurrent._searchview.setIconfied(Common.True);
mostCurrent._menusearch.setItemCollapsed(Common.True);
mostCurrent._keyword = "";
_loaddata();
 }else if(_item.getId()==(_menu_item_new)) { 
_ut.requestAccess("mKasMasuk","New");
 }else if(_item.getId()==(_menu_item_edit)) { 
_ut.requestAccess("mKasMasuk","Edit");
 }else if(_item.getId()==(_menu_item_del)) { 
_deleteselected();
 };
return "";
}
/**
 * When the access reply is not an error and parses, element 1 names the requested action. New
 * opens the editor in add mode; Edit opens it in edit mode with the selected row's key. Any other
 * reply does nothing.
 */
public static String  _ut_requestaccess(cuserutils _user) throws Exception{
String[] _strresparse = null;
String _utresponse = "";
String _callersubname = "";
String _keynumber = "";
// Two slots filled with empty strings, so _parseaccessresponse has somewhere to write and element
// 1 is never null.
_strresparse = new String[(int) (2)];
Arrays.fill(_strresparse,"");
_utresponse = _user.serverResponse;
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_utresponse)) { 
 }else if(mostCurrent._mutils._parseaccessresponse(mostCurrent.activityBA,_utresponse,_strresparse)) { 
_callersubname = _strresparse[(int) (1)];
if (_callersubname.equals("New")) { 
mostCurrent._atvakunkasmasukae._formmode = mostCurrent._mutils._mode_simpan_tambah;
Common.StartActivity(processBA,(Object)(mostCurrent._atvakunkasmasukae.getObject()));
 }else if(_callersubname.equals("Edit")) { 
// The key is the value stored with the selected row, which is its notransaksi.
_keynumber = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
mostCurrent._atvakunkasmasukae._formmode = mostCurrent._mutils._mode_simpan_edit;
mostCurrent._atvakunkasmasukae._keynumber_old = _keynumber;
Common.StartActivity(processBA,(Object)(mostCurrent._atvakunkasmasukae.getObject()));
 };
 };
return "";
}
}
