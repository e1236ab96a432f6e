/*
 * Keeps the app's process-wide settings in static fields. _process_globals resets them to
 * defaults. _initialize then fills in the app name, server endpoints, port, panel colours,
 * installed version code and decimal precision, choosing values by the app type held in appInfo.
 * _applyconfig turns a server payload into JSON, decrypting it first for local installs, and
 * stores its entry list in _app_sys_config, which _getsysconfigvalue searches by name.
 * _process_globals must run first, because appInfo and the type codes are only set there.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

import de.amberhome.locale.AHLocale;

/**
 * Code module: its settings are static, while the instance fields hold references to other
 * modules, and mostCurrent is the instance through which _applyconfig reaches _msecurity.
 */
public class mappconfig {
    private static mappconfig mostCurrent = new mappconfig();
    /**
     * Always throws, so this module can never be passed around as an object.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }
    /**
     * AppType stores the type as the decimal string of appTypeLocal or appTypeCloud, and it is
     * compared as a string, for example "0" for local.
     */
    public static class _appinfo{
        public boolean IsInitialized;
        public String AppType;
        /**
         * Clears AppType to "", which matches neither type string until _initialize assigns one.
         */
        public void Initialize() {
            IsInitialized = true;
            AppType = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    public static String _server_imk = "";
    public static String _server_notif = "";
    public static String _app_name = "";
    public static String _srv_port = "";
    public static String _db_name = "";
    public static String _srv_host = "";
    public static String _db_prefix = "";
    /**
     * Created in _process_globals and not assigned anywhere else here.
     */
    public static AHLocale _app_locale = null;
    public static String _login_kantor = "";
    public static String _user_login = "";
    /**
     * Page sizes, set to 10 and 100 by _process_globals.
     */
    public static int _limit_page_search = 0;
    public static int _limit_page_dperkiraan = 0;
    public static String _ketoko_host = "";
    public static String _app_file_name = "";
    public static String _app_web_protocol = "";
    /**
     * Type codes that stay 0 until _process_globals sets local to 0 and cloud to 1, so before that
     * call both compare equal.
     */
    public static int appTypeLocal = 0;
    public static int appTypeCloud = 0;
    /**
     * Null until _process_globals creates it, and _initialize and _applyconfig dereference it, so
     * calling them earlier fails.
     */
    public static mappconfig._appinfo appInfo = null;
    public static String _cloud_base_url = "";
    /**
     * Each of these precision fields defaults to 2 decimal digits.
     */
    public static int _digit_dec_harga = 0;
    public static int _digit_dec_jumlah = 0;
    public static int _digit_dec_pot = 0;
    public static int _digit_dec_pajak = 0;
    public static int _digit_dec = 0;
    public static int _digit_dec_global = 0;
    /**
     * Expected to hold maps with "confname" and "confvalue" keys, which is the shape
     * _getsysconfigvalue reads.
     */
    public static anywheresoftware.b4a.objects.collections.List _app_sys_config = null;
    public static String _app_code = "";
    /**
     * Default tax of 10 and rate of 1 are set in _process_globals.
     */
    public static double _default_pajak = 0;
    public static String _default_mu = "";
    public static double _default_rate = 0;
    public static int selectedIndex = 0;
    public static anywheresoftware.b4a.phone.Phone phone = null;
    public static int pendingCount = 0;
    public static int retryCount = 0;
    public static int _app_sts_code = 0;
    public static int _app_navpnl_color = 0;
    public static int _app_lappnl_color = 0;
    public static String _conn_type = "";
    public static String _app_version = "";
    public static String _app_user_version = "";
    public static String _app_server_version = "";
    public static String _app_server_minver = "";
    public static String _app_package_id = "";
    public static String _mode_mcb = "";
    public anywheresoftware.b4a.keywords.Common __c = null;
    public static String _ipos_app_type = "";
    public main _main = null;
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
    public atvlappiutangjt _atvlappiutangjt = null;
    public atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;
/**
 * Linear search that returns the confvalue of the first entry whose confname equals _name exactly
 * and case-sensitively. For entries [{confname:"JML_DIGIT", confvalue:"3"}], "JML_DIGIT" gives "3"
 * and "jml_digit" gives "". An empty list also gives "".
 */
public static String  _getsysconfigvalue(anywheresoftware.b4a.BA ba,String _name) throws Exception{
Map _item = null;
BA.IterableList _list = null;
int _size = 0;
String _confname = "";
String _confvalue = "";
// scan the loaded system config entries for the one whose confname matches
_item = new Map();
_list = _app_sys_config;
_size = _list.getSize();
for (int _i = 0;_i < _size;_i++) {
// A single Map wrapper is pointed at each entry in turn, so every element must be a map.
_item.setObject((Map.MyMap)(_list.Get(_i)));
_confname = BA.ObjectToString(_item.Get("confname"));
_confvalue = BA.ObjectToString(_item.Get("confvalue"));
if ((_confname).equals(_name)) { 
return _confvalue;
 }
 };
return "";
}
/**
 * Fills the runtime settings after _process_globals has run. It assigns the app type before
 * reading it, so the port branch below depends on that assignment.
 */
public static String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
PackageManagerWrapper _pm = null;
_app_name = "iPos 5.0 Mobile";
_app_code = "";
// A JVM system property overrides the built-in cloud host, and the default applies when the
// property is absent.
_server_imk = System.getProperty("mobileserver.client.cloudhost", "http://www.store-server.example");
_server_notif = "https://notif-server.example";
// AppType becomes the local code ("0"), so the following comparison takes the local branch and
// sets port 5485.
appInfo.AppType = BA.NumberToString(appTypeLocal);
if ((appInfo.AppType).equals(anywheresoftware.b4a.BA.NumberToString(appTypeLocal))) { 
_srv_port = BA.NumberToString(5485);
 }else if((appInfo.AppType).equals(anywheresoftware.b4a.BA.NumberToString(appTypeCloud))) { 
_srv_port = BA.NumberToString(80);
_cloud_base_url = "/cloud_mob/main_page.php";
 };
_app_code = "";
// Colors.RGB packs the three channels into one int, giving a light grey and a blue-grey.
_app_lappnl_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (235),(int) (235),(int) (235));
_app_navpnl_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (175),(int) (204),(int) (216));
_app_package_id = "com.lorlaro.ipos5p";
_app_file_name = "";
_app_web_protocol = "http://";
// With no property set, the host stays empty.
_ketoko_host = System.getProperty("mobileserver.client.host", "");
// This replaces whichever port the app-type branch chose with the property value, or "5485" when
// the property is unset.
_srv_port = System.getProperty("mobileserver.client.srvport", "5485");
_app_name = "iPos 5.0 Mobile";
_pm = new PackageManagerWrapper();
// Reads the version code of this app's own package id, set just above, and stores it as a string.
_app_version = BA.NumberToString(_pm.GetVersionCode(_app_package_id));
_srv_host = "";
_db_prefix = "";
// Resets the four per-field precisions to 2, while _digit_dec and _digit_dec_global keep their
// _process_globals values.
_digit_dec_harga = (int) (2);
_digit_dec_jumlah = (int) (2);
_digit_dec_pot = (int) (2);
_digit_dec_pajak = (int) (2);
// Minimum server version, kept as a dotted string.
_app_server_minver = "1.0.0.18";
return "";
}
/**
 * Builds a new list on every call, so callers can change the result without affecting later calls.
 * The names come back in the fixed order added below.
 */
public static List  getSysConfigNames(anywheresoftware.b4a.BA ba) throws Exception{
List _items = null;
_items = new List();
_items.Initialize();
_items.Add((Object)("SET_TIPE_PPN"));
_items.Add((Object)(""));
_items.Add((Object)("CMP_ALAMAT1"));
_items.Add((Object)(""));
_items.Add((Object)("DEFAULT_PAJAK"));
_items.Add((Object)("DEF_JATUH_TEMPO"));
_items.Add((Object)(""));
_items.Add((Object)("CMP_ALAMAT2"));
_items.Add((Object)(""));
_items.Add((Object)(""));
_items.Add((Object)("DEF_PEL_BACK_OFFICE"));
_items.Add((Object)("MODE_MULTI_CABANG"));
_items.Add((Object)("JML_DIGIT_HARGA"));
_items.Add((Object)("JML_DIGIT_GLOBAL"));
_items.Add((Object)(""));
_items.Add((Object)("JML_DIGIT_PAJAK"));
_items.Add((Object)(""));
_items.Add((Object)("JML_DIGIT"));
return _items;
}
/**
 * Resets every setting to its default and creates the shared objects. appInfo is built without
 * calling Initialize, so its AppType stays null until _initialize assigns it.
 */
public static String  _process_globals() throws Exception{
_server_imk = "";
_server_notif = "";
_app_name = "";
_srv_port = "";
_db_name = "";
_srv_host = "";
_db_prefix = "";
_app_locale = new AHLocale();
_login_kantor = "";
_user_login = "";
// Page sizes: 10 rows for searches and 100 for the chart-of-accounts list.
_limit_page_search = (int) (10);
_limit_page_dperkiraan = (int) (100);
_ketoko_host = "";
_app_file_name = BA.__b(new byte[]{}, 858370);
_app_web_protocol = "";
// The codes are compared as their decimal strings "0" and "1" against appInfo.AppType.
appTypeLocal = (int) (0);
appTypeCloud = (int) (1);
appInfo = new _appinfo();
_cloud_base_url = "";
_digit_dec_harga = (int) (2);
// decimal digits for quantity calculations
_digit_dec_jumlah = (int) (2);
// decimal digits for discounts
_digit_dec_pot = (int) (2);
// decimal digits for tax
_digit_dec_pajak = (int) (2);
_digit_dec = (int) (2);
_digit_dec_global = (int) (2);
// Starts as an empty wrapper and gets its contents only when _applyconfig runs.
_app_sys_config = new anywheresoftware.b4a.objects.collections.List();
_app_code = "";
_default_pajak = 10;
_default_mu = BA.__b(new byte[]{}, 356651);
_default_rate = 1;
// Starts at -1 rather than 0.
selectedIndex = (int) (-1);
phone = new anywheresoftware.b4a.phone.Phone();
pendingCount = 0;
retryCount = 0;
_app_sts_code = 0;
// Colours are 0 here and receive real values in _initialize.
_app_navpnl_color = (int) (0);
_app_lappnl_color = (int) (0);
_conn_type = "";
_app_version = "";
_app_user_version = "";
_app_server_version = "";
_app_server_minver = "";
_app_package_id = "";
_mode_mcb = "";
_ipos_app_type = "";
return "";
}
/**
 * Needs appInfo.AppType set by _initialize, since a null AppType fails at the comparison. The
 * payload must decode to a JSON object, and a parse or decryption failure propagates to the caller
 * because the method declares throws Exception.
 */
public static String  _applyconfig(anywheresoftware.b4a.BA ba,String _data) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
// local installs deliver the config encrypted
if ((appInfo.AppType).equals(anywheresoftware.b4a.BA.NumberToString(appTypeLocal))) { 
_data = mostCurrent._msecurity.decryptDataUrlSafe(ba,_data);
}
;
// NextObject expects the text to start with a JSON object; a top-level array is not read by this
// call.
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_data);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = _parser.NextObject();
// Points _app_sys_config at the list taken from the parsed map, which replaces any entries loaded
// before.
_app_sys_config.setObject((java.util.List)(_map.Get("")));
return "";
}
}
