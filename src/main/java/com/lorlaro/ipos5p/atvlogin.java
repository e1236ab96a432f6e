/*
 * Runs the login screen: the user picks a server from a list loaded out of the local SQLite
 * database, types a user ID and password, and the click handler hands them to cuserutils for a
 * login request. The reply reaches _ut_requestok, which decrypts it by app type, checks the server
 * version inside the token, stores the token, applies the returned config and opens the menu
 * activity. When the auto-login box is checked the entries are saved so _cekautologin can replay
 * them. The chosen server sits in static fields shared by the handlers. The lifecycle code turns
 * Android callbacks into named events and runs globals, then activity_create, once the root layout
 * has a size.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class atvlogin extends Activity implements B4AActivity{
	/**
	 * The instance now in front. onCreate and onResume set it, onPause clears it to null, and the
	 * static handlers reach every view and module through it, so they must not run while it is
	 * null.
	 */
	public static atvlogin mostCurrent;
	/**
	 * Static, so it is shared by every instance: it stays false from onCreate until WaitForLayout
	 * sees a non-zero width, and while false the first-layout setup is still pending.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process. It is then
	 * passed as the firstTime argument and set to false for every later instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher. onCreate builds it only while it is still null, so later
	 * instances of this activity reuse the same one and its loaded subs.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing. onPause sets it and the next
     * onCreate finishes that instance, so two login screens never stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress sub exists. It stays null until the first key press, so
     * the check is made once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
     public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _tuser = null;
public anywheresoftware.b4a.objects.EditTextWrapper _tpass = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllogin = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butlogin = null;
public de.amberhome.objects.appcompat.ACCheckBoxWrapper _ckautologin = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butpilihserver = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlserver = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstserver = null;
/**
 * The three selected-server strings are static, so they outlive this instance. They are written by
 * the list click and by _cekautologin, and read when the login is sent and after it succeeds.
 */
public static String _serveraddress = "";
public static String _serverdatabase = "";
public static String _servertype = "";
/**
 * References to other modules of the package. The methods below use _main for its SQLite handle,
 * _mappconfig, _msecurity and _mutils for config, decryption and response checks, and _atvmenu and
 * _atvloginketoko as activities to start.
 */
public com.lorlaro.ipos5p.main _main = null;
public com.lorlaro.ipos5p.mappconfig _mappconfig = null;
public com.lorlaro.ipos5p.atvmenu _atvmenu = null;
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
public com.lorlaro.ipos5p.atvmenusub2 _atvmenusub2 = null;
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

/**
 * Tapping the activity background closes the server list panel if it is open. It leaves the chosen
 * server as it is.
 */
public static String  _activity_click() throws Exception{
if (mostCurrent._pnlserver.getVisible()==anywheresoftware.b4a.keywords.Common.True) {mostCurrent._pnlserver.setVisible(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Prepares the screen each time it is created. It loads the layout and colors, hides the server
 * panel and fills the server list from the local database through clocaldatabase. Address and
 * database are reset here but _servertype is not, so a type from an earlier pick stays until a new
 * item is chosen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
com.lorlaro.ipos5p.clocaldatabase _dbasesqlite = null;
mostCurrent._activity.LoadLayout("atvlogin",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (21),(int) (185),(int) (253)));
mostCurrent._pnllogin.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
mostCurrent._pnlserver.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
mostCurrent._pnlserver.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butlogin.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._butpilihserver.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._butpilihserver.setText(BA.ObjectToCharSequence("Pilih Server"));
mostCurrent._serveraddress = "";
mostCurrent._serverdatabase = "";
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The wrapper created just above is replaced by the list's two-line label, so the colour set next
// applies to every row's first line.
_lbl = mostCurrent._lstserver.getTwoLinesLayout().Label;
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_dbasesqlite = new com.lorlaro.ipos5p.clocaldatabase();
_dbasesqlite._initialize(processBA,mostCurrent._main._sqldb);
_dbasesqlite._loadserverlist(mostCurrent._lstserver);
mostCurrent._tuser.setText(BA.ObjectToCharSequence(""));
mostCurrent._tpass.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Checks run in a fixed order: a server must be picked, then the trimmed user ID and the trimmed
 * password must be non-empty, and the first failure only shows a toast. The untrimmed texts are
 * what get sent. For example, a user of "  " with any password stops at the second check.
 */
public static String  _butlogin_click() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _dbasesqlite = null;
com.lorlaro.ipos5p.cuserutils _u = null;
// _butpilihserver_click and _activity_create put the button text back to this placeholder, and
// only a list pick or auto-login replaces it. So this text comparison is how the handler knows no
// server has been chosen.
if ((mostCurrent._butpilihserver.getText()).equals("Pilih Server")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Pilih Server."),anywheresoftware.b4a.keywords.Common.True);
 }else 
if (mostCurrent._tuser.getText().trim().equals("")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Masukkan User ID."),anywheresoftware.b4a.keywords.Common.True);
 }else 
if (mostCurrent._tpass.getText().trim().equals("")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Masukkan Password."),anywheresoftware.b4a.keywords.Common.True);
 }else {
_dbasesqlite = new com.lorlaro.ipos5p.clocaldatabase();
_dbasesqlite._initialize(processBA,mostCurrent._main._sqldb);
// Any stored token is cleared before the new request, so a failed login does not leave an old
// token behind.
_dbasesqlite._clearmtkn();
mostCurrent._mappconfig._conn_type = _servertype;
_u = new com.lorlaro.ipos5p.cuserutils();
// The "ut" prefix and this activity class make cuserutils raise its result events here. The reply
// is read in ut_requestok from _u.serverResponse.
_u._initialize(processBA,"ut",atvlogin.getObject());
_u._dologin(mostCurrent._tuser.getText(),mostCurrent._tpass.getText(),mostCurrent._serverdatabase,mostCurrent._serveraddress);
 };
return "";
}
/**
 * Opens the server panel and resets the selection, so a login cannot be sent until an item is
 * picked again. _servertype keeps its old value.
 */
public static String  _butpilihserver_click() throws Exception{
mostCurrent._pnlserver.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butpilihserver.setText(BA.ObjectToCharSequence("Pilih Server"));
mostCurrent._serveraddress = "";
mostCurrent._serverdatabase = "";
return "";
}
public static String  _butketoko_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvloginketoko.getObject()));
return "";
}
/**
 * Runs a login from the saved credentials with no blank-field checks. The progress dialog shown
 * first is hidden by ut_requestok when the reply arrives. When no saved user exists nothing else
 * happens.
 */
public static String  _cekautologin(com.lorlaro.ipos5p.clocaldatabase _db) throws Exception{
int _i = 0;
com.lorlaro.ipos5p.clocaldatabase._tdatauser _curl = null;
com.lorlaro.ipos5p.clocaldatabase _dbasesqlite = null;
com.lorlaro.ipos5p.cuserutils _u = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading..."));
_db._loaddatauser();
if (_db._datauserlist.getSize()==0) { 
 }else {
{
final int step7 = 1;
final int limit7 = (int) (_db._datauserlist.getSize()-1);
_i = (int) (0) ;
// Every saved row is written into the fields in turn, so with several rows the last one decides
// what is sent. _clearuser in _saveautologin normally leaves just one.
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))) {
_curl = new com.lorlaro.ipos5p.clocaldatabase._tdatauser();
_curl.Initialize();
_curl = (com.lorlaro.ipos5p.clocaldatabase._tdatauser)(_db._datauserlist.Get(_i));
mostCurrent._tuser.setText(BA.ObjectToCharSequence(_curl.userid));
mostCurrent._tpass.setText(BA.ObjectToCharSequence(_curl.password));
mostCurrent._serverdatabase = _curl.database;
mostCurrent._serveraddress = _curl.ipaddress;
mostCurrent._servertype = _curl.contype;
// The button shows "address / database / type" in place of the placeholder, which also lets the
// server check in _butlogin_click pass later.
mostCurrent._butpilihserver.setText(BA.ObjectToCharSequence(mostCurrent._serveraddress+" / "+mostCurrent._serverdatabase+" / "+mostCurrent._servertype));
mostCurrent._ckautologin.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }
};
_dbasesqlite = new com.lorlaro.ipos5p.clocaldatabase();
_dbasesqlite._initialize(processBA,mostCurrent._main._sqldb);
_dbasesqlite._clearmtkn();
// The connection type is copied into app config before the request, so cuserutils can read it when
// it builds the login call.
mostCurrent._mappconfig._conn_type = _servertype;
_u = new com.lorlaro.ipos5p.cuserutils();
_u._initialize(processBA,"ut",atvlogin.getObject());
_u._dologin(mostCurrent._tuser.getText(),mostCurrent._tpass.getText(),mostCurrent._serverdatabase,mostCurrent._serveraddress);
 };
return "";
}
/**
 * Raised as the "globals" event by initializeGlobals before activity_create. It gives each view
 * field a fresh wrapper, which LoadLayout then binds, and empties the server strings.
 */
public static String  _globals() throws Exception{
mostCurrent._tuser = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._tpass = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnllogin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._butlogin = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ckautologin = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
mostCurrent._butpilihserver = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlserver = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lstserver = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._serveraddress = "";
mostCurrent._serverdatabase = "";
mostCurrent._servertype = "";
return "";
}
/**
 * Stores the tapped server and closes the panel.
 */
public static String  _lstserver_itemclick(int _position,Object _value) throws Exception{
String[] _str = null;
String _ip = "";
String _tipe = "";
_str = new String[(int) (0)];
java.util.Arrays.fill(_str,"");
_ip = "";
_tipe = "";
// the item value is the server row: index 1 address, 2 database, 3 connection type
_str = (String[])(_value);
_ip = _str[(int) (1)];
_tipe = _str[(int) (3)];
if (_tipe.equals("CLOUD")) { 
// For CLOUD servers only the shown text is reformatted through _formataddress. _serveraddress
// below keeps the raw value from index 1, and that raw value is what gets sent at login.
_ip = mostCurrent._mutils._formataddress(mostCurrent.activityBA,_ip,(int) (3)," ");
 };
mostCurrent._butpilihserver.setText(BA.ObjectToCharSequence(_ip+" / "+_str[(int) (2)]+" / "+_tipe));
mostCurrent._serveraddress = _str[(int) (1)];
mostCurrent._serverdatabase = _str[(int) (2)];
mostCurrent._servertype = _str[(int) (3)];
mostCurrent._pnlserver.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * A long press only shows a toast with the database name at index 2 of the row. It does not select
 * the server.
 */
public static String  _lstserver_itemlongclick(int _position,Object _value) throws Exception{
String[] _str = null;
_str = new String[(int) (0)];
java.util.Arrays.fill(_str,"");
_str = (String[])(_value);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_str[(int) (2)]),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Keeps at most the current login as the saved auto-login record by clearing the user table before
 * saving. It returns _savedatauser's result unchanged, where any non-zero value also shows the
 * failure message. ut_requestok ignores that result and goes on to the menu anyway.
 */
public static int  _saveautologin() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _db = null;
int _i = 0;
_db = new com.lorlaro.ipos5p.clocaldatabase();
_db._initialize(processBA,mostCurrent._main._sqldb);
_db._clearuser();
_i = _db._savedatauser(mostCurrent._tuser.getText(),mostCurrent._tpass.getText(),mostCurrent._serverdatabase,mostCurrent._serveraddress,mostCurrent._servertype);
if (_i!=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Gagal Simpan Auto Login"),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
 };
if (true) return _i;
return 0;
}
/**
 * Reads the user data out of an encrypted token and copies department, upper-cased user name and
 * status code into _mappconfig. The decrypt call depends on AppType: local uses decryptDataUrlSafe
 * and cloud uses decryptWithKey with _key_data_req. If AppType matches neither, nothing changes.
 */
public static String  _parseloginstoken(String _s) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.List _tblusr = null;
anywheresoftware.b4a.objects.collections.Map _curl = null;
int _i = 0;
String _dept = "";
String _user = "";
int _mdap = 0;
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_s = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_s);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_s);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = _parser.NextObject();
_tblusr = new anywheresoftware.b4a.objects.collections.List();
_tblusr.setObject((java.util.List)(_map.Get((Object)("LoginToken"))));
_curl = new anywheresoftware.b4a.objects.collections.Map();
_i = 0;
{
final int step11 = 1;
final int limit11 = (int) (_tblusr.getSize()-1);
_i = (int) (0) ;
// In the local branch each "LoginToken" entry overwrites all three config values, so the last
// entry wins. An empty list leaves the earlier config untouched.
for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11) ;_i = ((int)(0 + _i + step11))) {
_curl.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_tblusr.Get(_i)));
_dept = BA.ObjectToString(_curl.Get((Object)("dept")));
_user = BA.ObjectToString(_curl.Get((Object)("user")));
_mdap = (int) (BA.ObjectToNumber(_curl.Get((Object)("mdap"))));
mostCurrent._mappconfig._login_kantor = _dept;
mostCurrent._mappconfig._user_login = _user.toUpperCase();
mostCurrent._mappconfig._app_sts_code = _mdap;
 }
};
 }else 
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_s = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_s,mostCurrent._msecurity._key_data_req);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_s);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = _parser.NextObject();
_tblusr = new anywheresoftware.b4a.objects.collections.List();
_tblusr.setObject((java.util.List)(_map.Get((Object)("LoginToken"))));
_curl = new anywheresoftware.b4a.objects.collections.Map();
_i = 0;
_dept = "";
_user = "";
{
final int step39 = 1;
final int limit39 = (int) (_tblusr.getSize()-1);
_i = (int) (0) ;
// In the cloud branch a key is read only if present, so "dept" and "user" may come from different
// entries. After the loop both are written even when still empty, and the status code is always
// the fixed 150.
for (;(step39 > 0 && _i <= limit39) || (step39 < 0 && _i >= limit39) ;_i = ((int)(0 + _i + step39))) {
_curl.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_tblusr.Get(_i)));
if (_curl.ContainsKey((Object)("dept"))) { 
_dept = BA.ObjectToString(_curl.Get((Object)("dept")));};
if (_curl.ContainsKey((Object)("user"))) { 
_user = BA.ObjectToString(_curl.Get((Object)("user")));};
 }
};
mostCurrent._mappconfig._login_kantor = _dept;
mostCurrent._mappconfig._user_login = _user.toUpperCase();
mostCurrent._mappconfig._app_sts_code = (int) (150);
 };
return "";
}
/**
 * Handles a successful request from cuserutils. The progress dialog is hidden first, then anything
 * flagged as an error or not valid by _mutils is dropped silently. A valid reply is decrypted, its
 * "RetVal" list is scanned for the token and config, the server version is checked, and then the
 * token is stored and the config applied. The method then records the host, saves auto-login if
 * checked, and switches to the menu.
 */
public static String  _ut_requestok(com.lorlaro.ipos5p.cuserutils _u) throws Exception{
String _s = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _tblusr = null;
anywheresoftware.b4a.objects.collections.Map _curl = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _map = null;
String _param = "";
String _value = "";
String _stkey = "";
String _config = "";
anywheresoftware.b4a.objects.collections.Map _map1 = null;
com.lorlaro.ipos5p.clocaldatabase _db = null;
com.lorlaro.ipos5p.clocaldatabase _dbcls = null;
_s = "";
_s = _u.serverResponse;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_s)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_s)==anywheresoftware.b4a.keywords.Common.True) { 
_stkey = "";
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
// skip the 4-character response prefix
_s = _s.substring((int) (4));
_s = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_s);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_s);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = _parser.NextObject();
_tblusr = new anywheresoftware.b4a.objects.collections.List();
_tblusr.setObject((java.util.List)(_map.Get((Object)("RetVal"))));
_curl = new anywheresoftware.b4a.objects.collections.Map();
_i = 0;
_param = "";
_value = "";
_stkey = "";
_config = "";
{
final int step15 = 1;
final int limit15 = (int) (_tblusr.getSize()-1);
_i = (int) (0) ;
// Each entry is a param/value pair. Only "token" and "config" are kept, and a later duplicate
// overwrites an earlier one.
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = ((int)(0 + _i + step15))) {
_curl.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_tblusr.Get(_i)));
_param = BA.ObjectToString(_curl.Get((Object)("param")));
_value = BA.ObjectToString(_curl.Get((Object)("value")));
if (_param.equals("token")) { 
_stkey = _value;
 }else if(_param.equals("config")) { 
_config = _value;
 };
 }
};
// Any non-zero result, a missing or too-old server version, stops here with a message. Because of
// that no token is saved and no config is applied.
if (_checkserverversion(_stkey)!=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Login Gagal. Update dahulu Mobile Server anda, download di www.vendor.example, minimum versi mobile server : "+mostCurrent._mappconfig._app_server_minver),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
if (true) return "";
 };
// In the local order the token is parsed into config, then the stored token is replaced. In the
// cloud order the stored token is cleared before decrypting and saved before parsing.
_parseloginstoken(_stkey);
_db = new com.lorlaro.ipos5p.clocaldatabase();
_db._initialize(processBA,mostCurrent._main._sqldb);
_db._clearmtkn();
_db._savemtkn(_stkey);
mostCurrent._mappconfig._applyconfig(mostCurrent.activityBA,_config);
 }else 
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_dbcls = new com.lorlaro.ipos5p.clocaldatabase();
_dbcls._initialize(processBA,mostCurrent._main._sqldb);
_dbcls._clearmtkn();
// skip the 4-character response prefix
_s = _s.substring((int) (4));
_s = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_s,mostCurrent._msecurity._key_data_req);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_s);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = _parser.NextObject();
_tblusr = new anywheresoftware.b4a.objects.collections.List();
_tblusr.setObject((java.util.List)(_map.Get((Object)("RetVal"))));
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_param = "";
_value = "";
_stkey = "";
_config = "";
{
final int step44 = 1;
final int limit44 = (int) (_tblusr.getSize()-1);
_i = (int) (0) ;
for (;(step44 > 0 && _i <= limit44) || (step44 < 0 && _i >= limit44) ;_i = ((int)(0 + _i + step44))) {
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_tblusr.Get(_i)));
_param = BA.ObjectToString(_map1.Get((Object)("param")));
_value = BA.ObjectToString(_map1.Get((Object)("value")));
if (_param.equals("token")) { 
_stkey = _value;
 }else if(_param.equals("config")) { 
_config = _value;
 };
 }
};
_dbcls._savemtkn(_stkey);
_parseloginstoken(_stkey);
mostCurrent._mappconfig._applyconfig(mostCurrent.activityBA,_config);
 };
// The host is taken from the selected server, not from the reply.
mostCurrent._mappconfig._srv_host = mostCurrent._serveraddress;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Login Berhasil..."),anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._ckautologin.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_saveautologin();
 };
// The login screen is finished before the menu starts, so back from the menu does not return here.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._atvmenu.getObject()));
 };
 };
return "";
}
/**
 * Returns 0 when the token carries a server version that passes the check, and stores that version
 * in _app_server_version. It returns 1 when the version is null or blank, and 2 when
 * _compareversions(minimum, server) returns 1.
 */
public static int  _checkserverversion(String _stkey) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.List _tblusr = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
String _srvver = "";
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_stkey = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_stkey);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_stkey);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = _parser.NextObject();
_tblusr = new anywheresoftware.b4a.objects.collections.List();
_tblusr.setObject((java.util.List)(_map.Get((Object)("LoginToken"))));
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_i = 0;
_srvver = "";
{
final int step21 = 1;
final int limit21 = (int) (_tblusr.getSize()-1);
_i = (int) (0) ;
for (;(step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21) ;_i = ((int)(0 + _i + step21))) {
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_tblusr.Get(_i)));
// A failed read of "srvver" in one entry is logged and skipped, so _srvver keeps its earlier
// value. As in _parseloginstoken, the last entry that reads cleanly decides the result.
try {
_srvver = mostCurrent._mutils._gettext(mostCurrent.activityBA,_map1.Get((Object)("srvver")));
 } 
       catch (Exception e38) {
			processBA.setLastException(e38);
anywheresoftware.b4a.keywords.Common.LogImpl("23014673",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 }
};
 }else 
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_stkey = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_stkey,mostCurrent._msecurity._key_data_req);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_stkey);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = _parser.NextObject();
_tblusr = new anywheresoftware.b4a.objects.collections.List();
_tblusr.setObject((java.util.List)(_map.Get((Object)("LoginToken"))));
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_i = 0;
_srvver = "";
{
final int step55 = 1;
final int limit55 = (int) (_tblusr.getSize()-1);
_i = (int) (0) ;
for (;(step55 > 0 && _i <= limit55) || (step55 < 0 && _i >= limit55) ;_i = ((int)(0 + _i + step55))) {
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_tblusr.Get(_i)));
 };
 };
 };
// In the cloud branch the loop reads no field, so _srvver is still "" here.
if (_srvver== null) { 
if (true) return (int) (1);
 }else 
if (_srvver.trim().equals("")) { 
if (true) return (int) (1);
 }else 
if (mostCurrent._mutils._compareversions(mostCurrent.activityBA,mostCurrent._mappconfig._app_server_minver,_srvver)==1) { 
if (true) return (int) (2);
 }else {
mostCurrent._mappconfig._app_server_version = _srvver;
if (true) return (int) (0);
 };
return 0;
}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: mostCurrent is set before anything else so the static handlers and
		// WaitForLayout see this instance.
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlogin");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// A paused instance that never finished is closed now, so a single login screen is
			// left.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvlogin).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes its measured height and width
	 * into its layout params and runs the first-layout setup once. It stops early if setup already
	 * ran or no instance is current.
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
	 * Builds the activity-level BA and wrapper, then raises globals, activity_create and
	 * activity_resume in that order. It returns at once if a newer instance replaced this one
	 * while the layout wait ran.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvlogin");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resetting the counter makes view ids start again from zero for this activity's views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvlogin", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals of main are set up before this module's globals, because activity_create
        // uses main's database handle.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (atvlogin) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity that made a different instance
		// current. In that case resume is not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvlogin) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called through reflection, so the menu is rebuilt on API 11 and above.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Returns the class used as the StartActivity target and as the event target given to
	 * cuserutils.
	 */
	public static Class<?> getObject() {
		return atvlogin.class;
	}
	public static void initializeProcessGlobals() {
		try {
			// Runs main's initializeProcessGlobals by reflection through the app's package name.
			// Any failure is rethrown unchecked, which stops activity creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * Posted by onResume so activity_resume runs after the current callback. It does nothing if by
 * then a different instance, or none, is current.
 */
private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            atvlogin current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvlogin) Resume **");
		    if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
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
            // The home button is enabled only when an activity_actionbarhomeclick sub exists to
            // receive its click.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation and the items below are not added.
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
				// Each item raises its lower-cased event name plus "_click".
				mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			}
        
		
		return true;
	} 
	@Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // This item id is routed to activity_actionbarhomeclick and counts as handled. Other ids
        // go to the default handling.
        if (item.getItemId() == 16908332) {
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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

@Override
	public boolean onKeyDown(final int keyCode, android.view.KeyEvent event) {
		// A hook returning true consumes the key first. Otherwise the key reaches
		// activity_keypress only when that sub exists. The sub's existence is checked once and
		// cached.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, back is posted to run after the current key dispatch and is
			// reported as handled at once.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= 18) {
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
	 * Raises activity_keypress for a key code. A null or true result consumes the key. A false
	 * result on back finishes the activity, and a false result on any other key falls through to
	 * default handling.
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
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same flow as onKeyDown for activity_keyup, except the event is raised directly with
        // nothing posted, and a false result falls through to default handling.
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
		// Storing the new intent makes getIntent return it instead of the one that first started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early when the pause comes before afterFirstLayout built _activity, or when
        // another instance is current. In both cases no activity_pause is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvlogin) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a paused instance that is not finishing is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the weak link means a later onCreate has no earlier instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The result goes to processBA for dispatch. The hook gets the request and result codes
        // but not the data.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises "globals", which runs _globals on this activity.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // A grant result of 0 means granted. Each permission raises its own
        // activity_permissionresult event with its name and a true or false flag.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
}
