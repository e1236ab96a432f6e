/*
 * Keeps the app's local configuration in an SQLite database on the device: a list of registered
 * servers, a token table, receipt-printer settings, a notification log and a saved user record.
 * _initialize binds the object to a BA context and an SQL connection. _createtables then opens or
 * creates iposcfg.db, when asked to, before creating the tables, adding Setting columns that are
 * missing and seeding default values. Every other method reads or writes one table through
 * mdbutils helpers on the shared _sqldb, so each of them needs that connection to be open.
 * _loaddatauser turns the stored user row into a _tdatauser kept in _datauserlist.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * callSub never runs a sub itself, so calls by name are resolved through the reflected method map
 * in htSubs.
 */
public class clocaldatabase extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one map; only the first innerInitialize fills it, through
     * loadHtSubs.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only once per instance, but class_globals runs on every call. A second
     * _initialize therefore also replaces _sqldb and _datauserlist with fresh objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.clocaldatabase");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is found and invoked by reflection; otherwise it is raised
        // as an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.lorlaro.ipos5p.clocaldatabase.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The one connection all methods use. It is replaced by the argument of _initialize, and
 * _createtables(true) opens it on iposcfg.db.
 */
public anywheresoftware.b4a.sql.SQL _sqldb = null;
/**
 * Filled by _loaddatauser and holds either zero or one _tdatauser.
 */
public anywheresoftware.b4a.objects.collections.List _datauserlist = null;
/**
 * The module references from here down are only declared as null and are not assigned anywhere in
 * this class.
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
 * In-memory copy of one DataUser row, with its fields in the same order as the table's columns.
 * Initialize sets every string to "" so an unfilled record has no nulls.
 */
public static class _tdatauser{
public boolean IsInitialized;
public String userid;
public String password;
public String database;
public String ipaddress;
public String contype;
public void Initialize() {
IsInitialized = true;
userid = "";
password = "";
database = "";
ipaddress = "";
contype = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * _savemtkn only inserts, so without this delete Mtkn keeps collecting rows and _getmtkn returns
 * whichever row it reads last.
 */
public String  _clearmtkn() throws Exception{
mdbutils._executenonquery(getActivityBA(),_sqldb,"DELETE FROM Mtkn ",(String[]) anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Runs from innerInitialize and gives fresh, unopened SQL and List objects. That is why
 * _initialize assigns _sqldb only after innerInitialize has run.
 */
public String  _class_globals() throws Exception{
_sqldb = new anywheresoftware.b4a.sql.SQL();
_datauserlist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Removes every stored user. The empty array and the Null used elsewhere both mean the statement
 * has no parameters.
 */
public String  _clearuser() throws Exception{
mdbutils._executenonquery(getActivityBA(),_sqldb,"DELETE FROM DataUser",new String[]{});
return "";
}
/**
 * With _create true it makes the iposdata folder under internal storage if needed and opens
 * iposcfg.db with the create flag set. With false it relies on the connection already given to
 * _initialize. In both cases it then defines the tables and brings Setting up to date.
 */
public String  _createtables(boolean _create) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mtable = null;
if (_create) { 
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"iposdata/")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"iposdata");
 };
_sqldb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/"+"iposdata","iposcfg.db",anywheresoftware.b4a.keywords.Common.True);
 };
// One Map is reused for each table's columns. Nulling and re-initializing it between tables gives
// an empty map, so Server's columns don't leak into Mtkn or the tables after it.
_mtable = new anywheresoftware.b4a.objects.collections.Map();
_mtable.Initialize();
_mtable.Put((Object)("ipaddress"),(Object)(mdbutils._db_text));
_mtable.Put((Object)("servername"),(Object)(mdbutils._db_text));
_mtable.Put((Object)("dbname"),(Object)(mdbutils._db_text));
_mtable.Put((Object)("contype"),(Object)(mdbutils._db_text));
mdbutils._createtable(getActivityBA(),_sqldb,"Server",_mtable,"");
_mtable.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap) anywheresoftware.b4a.keywords.Common.Null);
_mtable.Initialize();
_mtable.Put((Object)("tkn"),(Object)(mdbutils._db_text));
mdbutils._createtable(getActivityBA(),_sqldb,"Mtkn",_mtable,"");
_mtable.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap) anywheresoftware.b4a.keywords.Common.Null);
_mtable.Initialize();
_mtable.Put((Object)("name"),(Object)(mdbutils._db_text));
_mtable.Put((Object)("ver"),(Object)(mdbutils._db_integer));
mdbutils._createtable(getActivityBA(),_sqldb,"DBConfig",_mtable,"");
_mtable.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap) anywheresoftware.b4a.keywords.Common.Null);
_mtable.Initialize();
_mtable.Put((Object)("printer_header"),(Object)(mdbutils._db_text));
_mtable.Put((Object)("printer_footer"),(Object)(mdbutils._db_text));
// This map names only printer_header and printer_footer. The other five Setting columns come from
// the column checks below, which must run before _insertdefaultsetting writes a row that names all
// seven.
mdbutils._createtable(getActivityBA(),_sqldb,"Setting",_mtable,"");
_mtable.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap) anywheresoftware.b4a.keywords.Common.Null);
_mtable.Initialize();
_mtable.Put((Object)("notif_id"),(Object)(mdbutils._db_text));
_mtable.Put((Object)("notif_title"),(Object)(mdbutils._db_text));
_mtable.Put((Object)("notif_body"),(Object)(mdbutils._db_text));
_mtable.Put((Object)("notif_token"),(Object)(mdbutils._db_text));
mdbutils._createtable(getActivityBA(),_sqldb,"LogCat",_mtable,"");
_mtable.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap) anywheresoftware.b4a.keywords.Common.Null);
_mtable.Initialize();
_mtable.Put((Object)("userid"),(Object)(mdbutils._db_text));
_mtable.Put((Object)("password"),(Object)(mdbutils._db_text));
_mtable.Put((Object)("database"),(Object)(mdbutils._db_text));
_mtable.Put((Object)("ipaddress"),(Object)(mdbutils._db_text));
_mtable.Put((Object)("contype"),(Object)(mdbutils._db_text));
mdbutils._createtable(getActivityBA(),_sqldb,"DataUser",_mtable,"");
 // Add Setting columns that older databases lack
if (mdbutils._columnexists(getActivityBA(),_sqldb,"Setting","mode_baris")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("26357054","Field EXISTS!",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("26357056","Field DO NOT exists.",0);
// ADD COLUMN leaves existing rows NULL, so the UPDATE fills them. For example, an old database
// with one Setting row ends up with mode_baris '0', while a fresh database gets '1' from
// _insertdefaultsetting. _resetsetting then leaves the '0' alone because the column is no longer
// all NULL.
mdbutils._executenonquery(getActivityBA(),_sqldb,"ALTER TABLE Setting ADD COLUMN mode_baris TEXT;",(String[]) anywheresoftware.b4a.keywords.Common.Null);
mdbutils._executenonquery(getActivityBA(),_sqldb,"UPDATE Setting SET mode_baris = '0';",(String[]) anywheresoftware.b4a.keywords.Common.Null);
 };
if (mdbutils._columnexists(getActivityBA(),_sqldb,"Setting","mode_printer")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("26357062","Field EXISTS!",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("26357064","Field DO NOT exists.",0);
// The same add-then-fill step for mode_printer: existing rows get '0', which is also its seeded
// default.
mdbutils._executenonquery(getActivityBA(),_sqldb,"ALTER TABLE Setting ADD COLUMN mode_printer TEXT;",(String[]) anywheresoftware.b4a.keywords.Common.Null);
mdbutils._executenonquery(getActivityBA(),_sqldb,"UPDATE Setting SET mode_printer = '0';",(String[]) anywheresoftware.b4a.keywords.Common.Null);
 };
if (mdbutils._columnexists(getActivityBA(),_sqldb,"Setting","mode_tampilttd")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("26357071","Field EXISTS!",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("26357073","Field DO NOT exists.",0);
// Existing rows get mode_tampilttd '0' here, whereas a fresh seed and _resetsetting both use '1'.
mdbutils._executenonquery(getActivityBA(),_sqldb,"ALTER TABLE Setting ADD COLUMN mode_tampilttd TEXT;",(String[]) anywheresoftware.b4a.keywords.Common.Null);
mdbutils._executenonquery(getActivityBA(),_sqldb,"UPDATE Setting SET mode_tampilttd = '0';",(String[]) anywheresoftware.b4a.keywords.Common.Null);
 };
if (mdbutils._columnexists(getActivityBA(),_sqldb,"Setting","nama_printer")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("26357079","Field EXISTS!",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("26357081","Field DO NOT exists.",0);
// nama_printer gets no UPDATE, so existing rows stay NULL until _resetsetting("nama_printer")
// below sets them to ''.
mdbutils._executenonquery(getActivityBA(),_sqldb,"ALTER TABLE Setting ADD COLUMN nama_printer TEXT;",(String[]) anywheresoftware.b4a.keywords.Common.Null);
 };
if (mdbutils._columnexists(getActivityBA(),_sqldb,"Setting","mac_address")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("26357086","Field EXISTS!",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("26357088","Field DO NOT exists.",0);
// mac_address is likewise left NULL here and set to '' by _resetsetting below.
mdbutils._executenonquery(getActivityBA(),_sqldb,"ALTER TABLE Setting ADD COLUMN mac_address TEXT;",(String[]) anywheresoftware.b4a.keywords.Common.Null);
 };
// Seeding comes first so a new database gets its one row with all seven values. The resets then
// only change columns where no row has a value yet.
_insertdefaultsetting();
_resetsetting("mode_baris");
_resetsetting("mode_printer");
_resetsetting("mode_tampilttd");
_resetsetting("nama_printer");
_resetsetting("mac_address");
return "";
}
/**
 * Matches on both ipaddress and dbname, the same pair _saveserver uses to detect duplicates. The
 * server name alone does not pick the row.
 */
public String  _deleteserver(String _ipaddress,String _dbname) throws Exception{
mdbutils._executenonquery(getActivityBA(),_sqldb,"DELETE FROM Server WHERE ipaddress = ? and dbname = ? ",new String[]{_ipaddress,_dbname});
return "";
}
/**
 * Each row comes back as a String[] in SELECT order, so index 0 is tkn. The loop overwrites _stkn
 * for each row, so an empty table returns "" and several rows return the last one.
 */
public String  _getmtkn() throws Exception{
anywheresoftware.b4a.objects.collections.List _mtkn = null;
String _stkn = "";
String[] _sitem = null;
String[] _sdata = null;
int _i = 0;
_mtkn = new anywheresoftware.b4a.objects.collections.List();
_mtkn = mdbutils._executememorytable(getActivityBA(),_sqldb,"SELECT tkn FROM Mtkn",(String[]) anywheresoftware.b4a.keywords.Common.Null,(int) (0));
_sdata = new String[(int) (0)];
java.util.Arrays.fill(_sdata,"");
_stkn = "";
{
final int step5 = 1;
final int limit5 = (int) (_mtkn.getSize()-1);
// The step is fixed at 1, so i runs from 0 to size-1. With no rows the limit is -1 and the body
// never runs.
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
_sitem = (String[])(_mtkn.Get(_i));
_stkn = _sitem[(int) (0)];
 }
};
 // The last stored token wins
return _stkn;
}
/**
 * The order matters here. innerInitialize resets _sqldb through class_globals, so the caller's
 * connection has to be stored after it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _mdbconn) throws Exception{
innerInitialize(_ba);
_sqldb = _mdbconn;
return "";
}
/**
 * Builds a list holding one map, so insertmaps writes exactly one row. The defaults are mode_baris
 * '1', mode_printer '0', mode_tampilttd '1' and an empty printer name and MAC address.
 */
public String  _insertdefaultsetting() throws Exception{
anywheresoftware.b4a.objects.collections.List _mtable = null;
anywheresoftware.b4a.objects.collections.Map _mval = null;
 // Only seed defaults when the Setting table is still empty
if (mdbutils._recordexists(getActivityBA(),_sqldb,"SELECT * FROM Setting ",(String[]) anywheresoftware.b4a.keywords.Common.Null)==anywheresoftware.b4a.keywords.Common.False) { 
_mtable = new anywheresoftware.b4a.objects.collections.List();
_mtable.Initialize();
_mval = new anywheresoftware.b4a.objects.collections.Map();
_mval.Initialize();
_mval.Put((Object)("printer_header"),(Object)("Program Toko Mobile"));
_mval.Put((Object)("printer_footer"),(Object)("Barang yang telah di beli tidak dapat dikembalikan."));
_mval.Put((Object)("mode_baris"),(Object)("1"));
_mval.Put((Object)("mode_printer"),(Object)("0"));
_mval.Put((Object)("mode_tampilttd"),(Object)("1"));
_mval.Put((Object)("nama_printer"),(Object)(""));
_mval.Put((Object)("mac_address"),(Object)(""));
_mtable.Add((Object)(_mval.getObject()));
mdbutils._insertmaps(getActivityBA(),_sqldb,"Setting",_mtable);
};
return "";
}
/**
 * Re-initializing _datauserlist drops any user loaded before. LIMIT 1 means the loop runs at most
 * once.
 */
public String  _loaddatauser() throws Exception{
anywheresoftware.b4a.objects.collections.List _muser = null;
String _suserid = "";
String _spassword = "";
String _sdatabase = "";
String _sipaddress = "";
String _scontype = "";
String[] _sitem = null;
int _i = 0;
String[] _sdata = null;
com.lorlaro.ipos5p.clocaldatabase._tdatauser _user = null;
_muser = new anywheresoftware.b4a.objects.collections.List();
_datauserlist.Initialize();
_suserid = "";
_spassword = "";
_sdatabase = "";
_sipaddress = "";
// SELECT * returns columns in the order DataUser was created (userid, password, database,
// ipaddress, contype), and the indexes 0 to 4 below depend on that order.
_muser = mdbutils._executememorytable(getActivityBA(),_sqldb,"SELECT * FROM DataUser LIMIT 1",(String[]) anywheresoftware.b4a.keywords.Common.Null,(int) (0));
_sdata = new String[(int) (0)];
java.util.Arrays.fill(_sdata,"");
_scontype = "";
// With no stored row nothing is added, so callers see an empty list rather than a blank user.
if (_muser.getSize()>0) { 
{
final int step8 = 1;
final int limit8 = (int) (_muser.getSize()-1);
for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8))) {
_sitem = (String[])(_muser.Get(_i));
_suserid = _sitem[(int) (0)];
_spassword = _sitem[(int) (1)];
_sdatabase = _sitem[(int) (2)];
_sipaddress = _sitem[(int) (3)];
_scontype = _sitem[(int) (4)];
 }
};
_user = new com.lorlaro.ipos5p.clocaldatabase._tdatauser();
_user.Initialize();
_user.userid = _suserid;
_user.password = _spassword;
_user.database = _sdatabase;
_user.ipaddress = _sipaddress;
_user.contype = _scontype;
_datauserlist.Add((Object)(_user));
 };
return "";
}
/**
 * Rebuilds the ListView from scratch, sorted by servername. The explicit SELECT fixes the indexes:
 * 0 servername, 1 ipaddress, 2 dbname, 3 contype.
 */
public String  _loadserverlist(anywheresoftware.b4a.objects.ListViewWrapper _lv) throws Exception{
anywheresoftware.b4a.objects.collections.List _mtable = null;
int _i = 0;
String[] _sitem = null;
String[] _sdata = null;
String _scontype = "";
String _sipaddress = "";
String _sline2 = "";
_lv.Clear();
_mtable = new anywheresoftware.b4a.objects.collections.List();
_mtable = mdbutils._executememorytable(getActivityBA(),_sqldb,"SELECT servername, ipaddress, dbname, contype FROM Server Order By servername",(String[]) anywheresoftware.b4a.keywords.Common.Null,(int) (0));
_sdata = new String[(int) (0)];
java.util.Arrays.fill(_sdata,"");
{
final int step4 = 1;
final int limit4 = (int) (_mtable.getSize()-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_sitem = (String[])(_mtable.Get(_i));
_scontype = _sitem[(int) (3)];
_sipaddress = _sitem[(int) (1)];
// Only CLOUD rows pass their address through mutils._formataddress; all other types show the
// stored address unchanged.
if ((_scontype).equals("CLOUD")) { 
_sipaddress = mutils._formataddress(getActivityBA(),_sipaddress,(int) (3)," ");
 };
_sline2 = _sipaddress+" / "+_sitem[(int) (2)]+" / "+_scontype;
// The whole String[] row is attached as the item's value, so a handler for the item gets all four
// columns back.
_lv.AddTwoLines2(BA.ObjectToCharSequence(_sitem[(int) (0)]),BA.ObjectToCharSequence(_sline2),(Object)(_sitem));
 }
};
return "";
}
/**
 * The column name is joined straight into the SQL. The check also comes out false when Setting has
 * no rows, in which case the UPDATE changes nothing.
 */
public String  _resetsetting(String _spropertytype) throws Exception{
 // Give the column a default value when no row has it set
if (mdbutils._recordexists(getActivityBA(),_sqldb,"SELECT * FROM Setting WHERE "+_spropertytype+" IS NOT NULL",(String[]) anywheresoftware.b4a.keywords.Common.Null)==anywheresoftware.b4a.keywords.Common.False) { 
// switchObjectToInt maps the five known column names to cases 0 to 4. Any other name matches no
// case, and nothing runs after the check.
switch (BA.switchObjectToInt(_spropertytype,"mode_baris","mode_printer","mode_tampilttd","nama_printer","mac_address")) {
case 0: {
// These defaults ('1', '0', '1', '', '') match the row that _insertdefaultsetting seeds.
mdbutils._executenonquery(getActivityBA(),_sqldb,"UPDATE Setting SET mode_baris = '1'",(String[]) anywheresoftware.b4a.keywords.Common.Null);
 break; }
case 1: {
mdbutils._executenonquery(getActivityBA(),_sqldb,"UPDATE Setting SET mode_printer = '0'",(String[]) anywheresoftware.b4a.keywords.Common.Null);
 break; }
case 2: {
mdbutils._executenonquery(getActivityBA(),_sqldb,"UPDATE Setting SET mode_tampilttd = '1'",(String[]) anywheresoftware.b4a.keywords.Common.Null);
 break; }
case 3: {
mdbutils._executenonquery(getActivityBA(),_sqldb,"UPDATE Setting SET nama_printer = ''",(String[]) anywheresoftware.b4a.keywords.Common.Null);
 break; }
case 4: {
mdbutils._executenonquery(getActivityBA(),_sqldb,"UPDATE Setting SET mac_address = ''",(String[]) anywheresoftware.b4a.keywords.Common.Null);
 break; }
}
 };
return "";
}
/**
 * Always inserts and never replaces, and always returns 0. _loaddatauser reads one row with no
 * ORDER BY, so _clearuser beforehand is what keeps a single, known user.
 */
public int  _savedatauser(String _suserid,String _spassword,String _sdatabase,String _sipaddress,String _scontype) throws Exception{
anywheresoftware.b4a.objects.collections.List _mtable = null;
anywheresoftware.b4a.objects.collections.Map _mval = null;
_mtable = new anywheresoftware.b4a.objects.collections.List();
_mtable.Initialize();
_mval = new anywheresoftware.b4a.objects.collections.Map();
_mval.Initialize();
_mval.Put((Object)("userid"),(Object)(_suserid));
_mval.Put((Object)("password"),(Object)(_spassword));
_mval.Put((Object)("database"),(Object)(_sdatabase));
_mval.Put((Object)("ipaddress"),(Object)(_sipaddress));
_mval.Put((Object)("contype"),(Object)(_scontype));
_mtable.Add((Object)(_mval.getObject()));
mdbutils._insertmaps(getActivityBA(),_sqldb,"DataUser",_mtable);
return 0;
}
/**
 * Adds one more Mtkn row. Earlier tokens stay until _clearmtkn is called.
 */
public String  _savemtkn(String _stkn) throws Exception{
anywheresoftware.b4a.objects.collections.List _mtable = null;
anywheresoftware.b4a.objects.collections.Map _mval = null;
_mtable = new anywheresoftware.b4a.objects.collections.List();
_mtable.Initialize();
_mval = new anywheresoftware.b4a.objects.collections.Map();
_mval.Initialize();
_mval.Put((Object)("tkn"),(Object)(_stkn));
_mtable.Add((Object)(_mval.getObject()));
mdbutils._insertmaps(getActivityBA(),_sqldb,"Mtkn",_mtable);
return "";
}
public int  _saveserver(String _sipaddress,String _sservername,String _sdbname,String _scontype) throws Exception{
anywheresoftware.b4a.objects.collections.List _mtable = null;
anywheresoftware.b4a.objects.collections.Map _mval = null;
 // Returns 1 when the server is already registered, 0 after inserting it
if (mdbutils._recordexists(getActivityBA(),_sqldb,"SELECT ipaddress FROM Server WHERE ipaddress = ? and dbname = ? ",new String[]{_sipaddress,_sdbname})==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("IP dan Database sudah terdaftar."),anywheresoftware.b4a.keywords.Common.True);
return 1;
 }else {
_mtable = new anywheresoftware.b4a.objects.collections.List();
_mtable.Initialize();
_mval = new anywheresoftware.b4a.objects.collections.Map();
_mval.Initialize();
_mval.Put((Object)("ipaddress"),(Object)(_sipaddress));
_mval.Put((Object)("servername"),(Object)(_sservername));
_mval.Put((Object)("dbname"),(Object)(_sdbname));
_mval.Put((Object)("contype"),(Object)(_scontype));
_mtable.Add((Object)(_mval.getObject()));
mdbutils._insertmaps(getActivityBA(),_sqldb,"Server",_mtable);
 };
return 0;
}
/**
 * Writes one LogCat row per call, and notif_token is always stored as "".
 */
public String  _savelogcat(String _snotif_id,String _snotif_title,String _snotif_body) throws Exception{
anywheresoftware.b4a.objects.collections.List _mtable = null;
anywheresoftware.b4a.objects.collections.Map _mval = null;
_mtable = new anywheresoftware.b4a.objects.collections.List();
_mtable.Initialize();
_mval = new anywheresoftware.b4a.objects.collections.Map();
_mval.Initialize();
_mval.Put((Object)("notif_id"),(Object)(_snotif_id));
_mval.Put((Object)("notif_title"),(Object)(_snotif_title));
_mval.Put((Object)("notif_body"),(Object)(_snotif_body));
_mval.Put((Object)("notif_token"),(Object)(""));
_mtable.Add((Object)(_mval.getObject()));
mdbutils._insertmaps(getActivityBA(),_sqldb,"LogCat",_mtable);
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Records the sender for the BA, then reports that this class handles no sub by name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
