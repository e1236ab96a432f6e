/*
 * Builds and holds a catalogue of submenu entries in one static list, shared by every caller. Each
 * entry ties a menu id to a parent group id, a display name, a description and an image file name.
 * _process_globals must create the list object before _initmenuitems runs. _initmenuitems appends
 * every entry through _additemmenu in a fixed order, then calls _hidebranchrestrictedmenus, which
 * uses _removemenuitem to drop some ids when the app config reports a branch install.
 * _getmenutitle turns a parent group id used by these entries into its heading text.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class mmenusub
{

 /**
  * Static methods reach the module references below through this single instance; in this file
  * only its _appconfigmodule is read, in _hidebranchrestrictedmenus.
  */
 private static mmenusub mostCurrent = new mmenusub();

 	/**
 	 * References to the app's other modules and activities, all set to null here; none but
 	 * _appconfigmodule is used by this file's methods.
 	 */
 	public Common _common = null;
	public main _mainModule = null;
	public mappconfig _appconfigmodule = null;
	public atvmenu _menuactivity = null;
	public atvlogin _loginactivity = null;
	public mdbutils _dbutilsmodule = null;
	public atvmenusub _menusubactivity = null;
	public atvbeliae _beliaeactivity = null;
	public atvlapbeliharian _lapbeliharianactivity = null;
	public atvjualreturae _jualreturaeactivity = null;
	public atvjual _jualactivity = null;
	public atvjualae _jualaeactivity = null;
	public atvjualpesananae _jualpesananaeactivity = null;
	public atvkasirae _kasiraeactivity = null;
	public atvakunkaskeluar _akunkaskeluaractivity = null;
	public atvkasir _kasiractivity = null;
	public atvbelireturae _belireturaeactivity = null;
	public atvmasterpelangganae _masterpelangganaeactivity = null;
	public atvmasterpelanggan _masterpelangganactivity = null;
	public miposutils _miposutils = null;
	public atvserverae _serveraeactivity = null;
	public firebasemessaging _firebasemessaging = null;
	public atvmasteritem _masteritemactivity = null;
	public atvmenusub2 _menusub2activity = null;
	public atvbelipesananae _belipesananaeactivity = null;
	public httputils2service _httputils2service = null;
	public atvjualpesanan _jualpesananactivity = null;
	public atvakundataperkiraansub _akundataperkiraansubactivity = null;
	public mutils _mutils = null;
	public atvmasteritemretur _masteritemreturactivity = null;
	public atvmobileprinter _mobileprinteractivity = null;
	public atvakunkasmasukae _akunkasmasukaeactivity = null;
	public atvbeliretur _belireturactivity = null;
	public atvmastersatuan _mastersatuanactivity = null;
	public atvlapitemkartustok _lapitemkartustokactivity = null;
	public atvbayarhutangae _bayarhutangaeactivity = null;
	public msecurity _msecurity = null;
	public atvlapneraca _lapneracaactivity = null;
	public atvbeli _beliactivity = null;
	public atvlapjualitemretur _lapjualitemreturactivity = null;
	public atvnotification _notificationactivity = null;
	public atvlapbukubesar _lapbukubesaractivity = null;
	public maccutils _macutils = null;
	public atvakundaftarjurnalae _akundaftarjurnalaeactivity = null;
	public atvmasteritemae _masteritemaeactivity = null;
	public imagedownloader _imagedownloader = null;
	public atvlaphutangjt _laphutangjtactivity = null;
	public atvbelipesanan _belipesananactivity = null;
	public atvakundaftarjurnalsub _akundaftarjurnalsubactivity = null;
	public atvmastersupplierae _mastersupplieraeactivity = null;
	public atvbayarhutang _bayarhutangactivity = null;
	public atvlaplabarugi _laplabarugiactivity = null;
	public atvakundaftarjurnal _akundaftarjurnalactivity = null;
	public starter _starter = null;
	public atvmastersalesae _mastersalesaeactivity = null;
	public atvmastersupplier _mastersupplieractivity = null;
	public atvmastersales _mastersalesactivity = null;
	public atvlaphutangbayar _laphutangbayaractivity = null;
	public atvmastermerek _mastermerekactivity = null;
	public atvopnameitem _opnameitemactivity = null;
	public atvopnameitemae _opnameitemaeactivity = null;
	public atvjualretur _jualreturactivity = null;
	public atvnotificationae _notificationaeactivity = null;
	public atvbyrpiutangae _byrpiutangaeactivity = null;
	public atvakunkastransfer _akunkastransferactivity = null;
	public atvloginketoko _loginketokoactivity = null;
	public atvakundataperkiraan _akundataperkiraanactivity = null;
	public atvmasterjenisae _masterjenisaeactivity = null;
	public atvlapjualharianchart _lapjualharianchartactivity = null;
	public atvlaplabarugiperbulanchart _laplabarugiperbulanchartactivity = null;
	public atvlappiutangedar _lappiutangedaractivity = null;
	public dateutils _dateutils = null;
	public mdeviceinfo _mdeviceinfo = null;
	public atvlaplabarugiytd _laplabarugiytdactivity = null;
	public mdata _mdata = null;
	public atvakunkastransferae _akunkastransferaeactivity = null;
	public atvlaphutangedar _laphutangedaractivity = null;
	public atvlapbeli _lapbeliactivity = null;
	public atvbyrpiutang _byrpiutangactivity = null;
	public atvakunkasmasuk _akunkasmasukactivity = null;
	public atvmastersatuanae _mastersatuanaeactivity = null;
	public atvmasteritemreturbeli _masteritemreturbeliactivity = null;
	public atvlapjualharian _lapjualharianactivity = null;
	public atvlapjual _lapjualactivity = null;
	public atvinfoabout _infoaboutactivity = null;
	public statemanager _statemanager = null;
	public mdimension _mdimension = null;
	public atvmastermerekae _mastermerekaeactivity = null;
	public atvlapjualbulananchart _lapjualbulananchartactivity = null;
	public atvlaplabarugichart _laplabarugichartactivity = null;
	public atvakundataperkiraanae _akundataperkiraanaeactivity = null;
	public atvakunkaskeluarae _akunkaskeluaraeactivity = null;
	public atvmasterjenis _masterjenisactivity = null;
	public atvlappiutangjt _lappiutangjtactivity = null;
	public atvlapjualitemterbaikchart _lapjualitemterbaikchartactivity = null;
/**
 * Shared list of _tsubmenu records; it stays null until _process_globals runs, and its order
 * follows the order of the _additemmenu calls.
 */
public static List _menuitems = null;
/**
 * This is a static code module with no instance to hand out, so any call throws a
 * RuntimeException.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * One submenu record: parent holds a group id such as "m_master", and menu_id is the key that
 * _removemenuitem matches on.
 */
public static class _tsubmenu{
public boolean IsInitialized;
public String parent;
public String menu_id;
public String menuname;
public String menudesc;
public String image;
/**
 * Sets every string to empty rather than leaving it null, so a record built here and never filled
 * still compares and prints without a null reference.
 */
public void Initialize() {
IsInitialized = true;
parent = "";
menu_id = "";
menuname = "";
menudesc = "";
image = "";
}
@Override
 public String toString() {
     // Delegates to the B4A helper that renders a record type's fields as text.
     return BA.TypeToString(this, false);
 }}
/**
 * Wraps the five strings in a new record and appends it to the end of _menuitems; the list must
 * already be initialized, and the same menu_id can be added twice since nothing checks for
 * duplicates.
 */
public static String  _additemmenu(BA ba,String _parent,String _menu_id,String _menuname,String _menudesc,String _image) throws Exception{
mmenusub._tsubmenu _submenunya = null;
_submenunya = new mmenusub._tsubmenu();
_submenunya.Initialize();
_submenunya.parent /*String*/  = _parent;
_submenunya.menu_id /*String*/  = _menu_id;
_submenunya.menuname /*String*/  = _menuname;
_submenunya.menudesc /*String*/  = _menudesc;
_submenunya.image /*String*/  = _image;
mmenusub._menuitems.Add((Object)(_submenunya));
return "";
}
public static String  _getmenutitle(BA ba,String _id_menu) throws Exception{
String _mtitle = "";
_mtitle = "";
// BA.switchObjectToInt gives the position of _id_menu among the listed ids, so
// "m_laporan_subhutang", the ninth id, gives 8 and the title "Laporan Hutang". An id not in the
// list runs no case, and the empty string set above is returned.
switch (BA.switchObjectToInt(_id_menu,"m_master","m_persediaan","m_beli","m_jual","m_akun","m_laporan","m_laporan_subjual","m_laporan_subbeli","m_laporan_subhutang","m_laporan_subpiutang","m_laporan_subkeuangan","m_pengaturan","m_informasi")) {
case 0: {
_mtitle = "Master Data";
 break; }
case 1: {
_mtitle = "Persediaan";
 break; }
case 2: {
_mtitle = "Pembelian";
 break; }
case 3: {
_mtitle = "Penjualan";
 break; }
case 4: {
_mtitle = "Akuntansi";
 break; }
case 5: {
_mtitle = "Laporan";
 break; }
case 6: {
_mtitle = "Laporan Penjualan";
 break; }
case 7: {
_mtitle = "Laporan Pembelian";
 break; }
case 8: {
_mtitle = "Laporan Hutang";
 break; }
case 9: {
_mtitle = "Laporan Piutang";
 break; }
case 10: {
_mtitle = "Laporan Keuangan";
 break; }
case 11: {
_mtitle = "Pengaturan";
 break; }
case 12: {
_mtitle = "Informasi";
 break; }
}
return _mtitle;
}
public static String  _initmenuitems(BA ba) throws Exception{
// Runs before any Add; it needs the List object that _process_globals creates, or _menuitems is
// still null here.
_menuitems.Initialize();
// Master data entries, all under the "m_master" group.
_additemmenu(ba,"m_master","mItem","Daftar Item","Input atau edit data barang","item-64.png");
_additemmenu(ba,"m_master","mKartuStok","Kartu Stok","Lihat kartu stok","item-64.png");
_additemmenu(ba,"m_master","mPelanggan","Daftar Pelanggan","Input atau edit data pelanggan","pelanggan-64.png");
_additemmenu(ba,"m_master","mSupplier","Daftar Supplier","Input atau edit data supplier","supplier-64.png");
_additemmenu(ba,"m_master","mSales","Daftar Sales","Input atau edit data sales","sales-64.png");
_additemmenu(ba,"m_master","mJenis","Daftar Jenis","Input atau edit data jenis","jenis-64.png");
_additemmenu(ba,"m_master","mSatuan","Daftar Satuan","Input atau edit data satuan","satuan-64.png");
_additemmenu(ba,"m_master","mMerek","Daftar Merek","Input atau edit data merek","merek-64.png");
_additemmenu(ba,"m_persediaan","mStokOpname","Daftar Opname","Input atau edit data opname","item-64.png");
_additemmenu(ba,"m_beli","mPesanBeli","Daftar Pesanan Pembelian","Input atau edit data pesanan pembelian","Pesanan-64.png");
_additemmenu(ba,"m_beli","mBeli","Daftar Pembelian","Input atau edit data pembelian","Pembelian-64.png");
_additemmenu(ba,"m_beli","mReturBeli","Daftar Retur Pembelian","Melihat daftar retur pembelian","Retur-Beli-64.png");
_additemmenu(ba,"m_beli","mBayarHutang","Daftar Bayar Hutang","Input atau edit data bayar hutang","Pembayaran-Hutang-64.png");
_additemmenu(ba,"m_jual","mPesanJual","Daftar Pesanan Penjualan","Input atau edit data pesanan penjualan","Pesanan-64.png");
_additemmenu(ba,"m_jual","mJual","Daftar Penjualan","Input atau edit data penjualan","Penjualan-64.png");
_additemmenu(ba,"m_jual","mKasir","Kasir Mode Tablet","Input atau edit data penjualan kasir","kasir-64.png");
_additemmenu(ba,"m_jual","mDaftarKasir","Daftar Kasir","Lihat atau edit data penjualan kasir","kasir-64.png");
_additemmenu(ba,"m_jual","mReturJual","Daftar Retur Penjualan","Melihat daftar retur penjualan","Retur-Jual-64.png");
_additemmenu(ba,"m_jual","mBayarPiutang","Daftar Bayar Piutang","Input atau edit data bayar piutang","Pembayaran-Piutang-64.png");
_additemmenu(ba,"m_akun","mKasMasuk","Kas Masuk","Input kas Masuk","kasmasuk-64.png");
_additemmenu(ba,"m_akun","mKasKeluar","Kas Keluar","Input kas keluar","kaskeluar-64.png");
_additemmenu(ba,"m_akun","mKasTransfer","Kas Transfer","Daftar kas transfer","kastransfer-64.png");
_additemmenu(ba,"m_akun","mDaftarPerkiraan","Data Perkiraan","Daftar perkiraan kode akun","dataperkiraan-64.png");
_additemmenu(ba,"m_akun","mJurnal","Daftar Jurnal","Daftar transaksi jurnal","dataperkiraan-64.png");
// Report entries are split between the "m_laporan" group and its sub-groups such as
// "m_laporan_subbeli", which are separate parent ids that _getmenutitle also knows.
_additemmenu(ba,"m_laporan","mLapBeli","Laporan Pembelian","Lihat laporan pembelian","laporan-32-b.png");
_additemmenu(ba,"m_laporan_subbeli","mLapBeliRekap","Laporan Pembelian Rekap","Lihat laporan pembelian rekap ","laporan-32-b.png");
_additemmenu(ba,"m_laporan_subbeli","mLapBeliHarian","Laporan Pembelian Rekap Harian","Lihat laporan pembelian rekap harian","laporan-32-b.png");
_additemmenu(ba,"m_laporan","mLapJual","Laporan Penjualan","Lihat laporan penjualan","laporan-32-b.png");
_additemmenu(ba,"m_laporan_subjual","mLapJualRekap","Laporan Penjualan Rekap","Lihat laporan penjualan rekap ","laporan-32-b.png");
_additemmenu(ba,"m_laporan_subjual","mLapJualHarian","Laporan Penjualan Rekap Harian","Lihat laporan penjualan rekap harian","laporan-32-b.png");
_additemmenu(ba,"m_laporan_subjual","mLapJualItemRetur","Laporan Penjualan Item Kurang Retur","Lihat laporan penjualan item kurang retur","laporan-32-b.png");
_additemmenu(ba,"m_laporan_subjual","mLapChartJualHarian","Laporan Grafik Omset Penjualan Harian (Setelah kurang retur) ","Lihat laporan grafik penjualan harian","laporan-32-b.png");
_additemmenu(ba,"m_laporan_subjual","mLapChartJualBulanan","Laporan Grafik Omset Penjualan Bulanan (Setelah kurang retur) ","Lihat laporan grafik penjualan bulanan","laporan-32-b.png");
_additemmenu(ba,"m_laporan_subjual","mLapItemTerbaikChart","Laporan Grafik Pejualan Item Terbaik","Lihat laporan grafik penjualan item terbaik","laporan-32-b.png");
_additemmenu(ba,"m_laporan","mLapHutang","Laporan Hutang","Lihat laporan hutang","laporan-32-b.png");
_additemmenu(ba,"m_laporan_subhutang","mLapHutangBeredar","Laporan Hutang Beredar","Lihat laporan hutang beredar","laporan-32-b.png");
_additemmenu(ba,"m_laporan_subhutang","mLapHutangJatuhTempo","Laporan Hutang Jatuh Tempo","Lihat laporan hutang jatuh tempo","laporan-32-b.png");
_additemmenu(ba,"m_laporan","mLapBayarHutang","Laporan Pembayaran Hutang","Lihat laporan pembayaran hutang","laporan-32-b.png");
_additemmenu(ba,"m_laporan","mLapPiutang","Laporan Piutang","Lihat laporan piutang","laporan-32-b.png");
_additemmenu(ba,"m_laporan_subpiutang","mLapPiutangBeredar","Laporan Piutang Beredar","Lihat laporan piutang beredar","laporan-32-b.png");
_additemmenu(ba,"m_laporan_subpiutang","mLapPiutangJatuhTempo","Laporan Piutang Jatuh Tempo","Lihat laporan piutang jatuh tempo","laporan-32-b.png");
_additemmenu(ba,"m_laporan","mLapKeuangan","Laporan Keuangan","Lihat laporan keuangan","laporan-32-b.png");
_additemmenu(ba,"m_laporan_subkeuangan","mLapLabaRugi","Laporan Laba Rugi","Lihat laporan laba rugi","laporan-32-b.png");
_additemmenu(ba,"m_laporan_subkeuangan","mLapLabaRugiChart","Laporan Grafik Laba Rugi","Lihat laporan grafik laba rugi","laporan-32-b.png");
_additemmenu(ba,"m_laporan_subkeuangan","mLapLabaRugiPerBulanChart","Laporan Grafik Laba Rugi Per Bulan","Lihat laporan grafik laba rugi per bulan","laporan-32-b.png");
_additemmenu(ba,"m_laporan_subkeuangan","mLapLabaRugiYTD","Laporan Laba Rugi YTD","Lihat laporan laba rugi YTD","laporan-32-b.png");
_additemmenu(ba,"m_laporan_subkeuangan","mLapNeraca","Laporan Neraca","Lihat laporan neraca","laporan-32-b.png");
_additemmenu(ba,"m_laporan_subkeuangan","mLapBukuBesar","Laporan Buku Besar","Lihat laporan buku besar","laporan-32-b.png");
_additemmenu(ba,"m_pengaturan","mMobPrinter","Pengaturan Mobile Printer","Atur printer","Pengaturan-128.png");
_additemmenu(ba,"m_informasi","mNotification","Inbox","Menampilkan update, berita dan promosi","news-64.png");
_additemmenu(ba,"m_informasi","mAbout","Tentang Sistem","Menampilkan informasi sistem","info-64.png");
// Must come after every add, since _removemenuitem can only delete entries that are already in the
// list.
_hidebranchrestrictedmenus(ba);
return "";
}
public static String  _process_globals() throws Exception{
// Creates the List object only; _initmenuitems still has to initialize and fill it.
_menuitems = new List();
return "";
}
// Removes the first menu item whose menu_id matches.
public static String  _removemenuitem(BA ba,String _menu_id) throws Exception{
// _counter moves in step with _i and is not incremented on the matching pass, so when a match is
// found it equals _i and names the matching index.
int _i = 0;
int _counter = 0;
_i = 0;
_counter = (int) (0);
{
final int step2 = 1;
// The upper bound is fixed once from the current size; on an empty list it is -1 and the loop body
// never runs.
final int limit2 = (int) (_menuitems.getSize()-1);
// Example: removing "mSupplier" from the freshly built list checks indexes 0 to 2 ("mItem",
// "mKartuStok", "mPelanggan"), raising _counter to 3, then matches at index 3 and removes it.
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
// The cast expects every element to be a _tsubmenu, which holds for the list as built by
// _additemmenu.
if ((((mmenusub._tsubmenu)(_menuitems.Get(_i))).menu_id).equals(_menu_id)) {
// Leaving the loop right after the removal keeps it from reading past the now shorter list against
// the bound fixed before the loop; an id that matches nothing leaves the list unchanged.
_menuitems.RemoveAt(_counter);
break;
 };
_counter = (int) (_counter+1);
 }
};
return "";
}
// Branch installations do not get supplier, journal, purchase and payable menus.
public static String  _hidebranchrestrictedmenus(BA ba) throws Exception{
// Exact, case-sensitive match on the app type string; any other value keeps the full list.
if ((mostCurrent._appconfigmodule._ipos_app_type /*String*/ ).equals("ForBranch")) {
// Each call rescans from index 0, so the index shifts caused by the previous removal do not
// matter; the ids removed here are each added once by _initmenuitems.
_removemenuitem(ba,"mSupplier");
_removemenuitem(ba,"mJurnal");
_removemenuitem(ba,"mLapBeliRekap");
_removemenuitem(ba,"mLapBeliHarian");
// Removes the "mLapBeli" entry from the "m_laporan" group, and "mLapHutang" below does the same,
// while sub-group entries such as "mLapHutangBeredar" stay because they are not named here.
_removemenuitem(ba,"mLapBeli");
_removemenuitem(ba,"mLapHutang");
_removemenuitem(ba,"mLapHutangJatuhTempo");
_removemenuitem(ba,"mLapBayarHutang");
 };
return "";
}
}
