package com.lorlaro.ipos5p;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A B4A class whose subs are looked up by name through the BA method table, so renaming a method
 * changes which event or call reaches it.
 */
public class ctrseditdetailjl extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Shared by every instance: the first instance to initialize fills it, and later instances reuse
 * it instead of scanning the class again.
 */
private static HashMap<String,Method> htSubs;
public Common __c = null;
public PanelWrapper _panel = null;
public ActivityWrapper _activity = null;
public Object _callback = null;
public cimklistdata _listdata = null;
public LabelWrapper _tkode = null;
public LabelWrapper _tnama = null;
public SpinnerWrapper _ssatuan = null;
public String _kode = "";
public String _nama = "";
public String _satuan = "";
public String _satuanutama = "";
public int _qtydalamsatuan = 0;
public String _barcodekecil = "";
public cimknumberedit _tjumlah = null;
public cimknumberedit _tharga = null;
public cimknumberedit _tsubtotal = null;
public cimknumberedit _tpotpr = null;
public cimknumberedit _tpotnom = null;
public cimknumberedit _tdpp = null;
public cimknumberedit _tpjkpr = null;
public cimknumberedit _tpjknom = null;
public cimknumberedit _ttotal = null;
public cimknumberedit _tdisc1 = null;
public cimknumberedit _tdisc2 = null;
public cimknumberedit _tdisc3 = null;
public cimknumberedit _tdisc4 = null;
public cimknumberedit _tbiaya = null;
public cimknumberedit _tnetto = null;
public boolean _flagpjkpr_change = false;
public boolean _flagpjknom_change = false;
public boolean _flagpotpr_change = false;
public boolean _flagpotnom_change = false;
public String _satuandetail = "";
/**
 * Set only by the two button handlers (1 or 2) and left as is afterwards, so it keeps the last
 * button pressed until another click.
 */
public int _index = 0;
public double _harga = 0.0;
public double _hargabaru = 0.0;
public int _decimalharga = 0;
public int _decimaljumlah = 0;
public int _decimalpersen = 0;
public int _decimalnominal = 0;
public double _subtotal = 0.0;
public ButtonWrapper _but1 = null;
public ButtonWrapper _but2 = null;
public String _field = "";
public String _defvalue = "";
public boolean _isikebawah = false;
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
public atvlappiutangjt _atvlappiutangjt = null;
public atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;

private void innerInitialize(BA ba) throws Exception {
// A second initialize call keeps the existing BA, so it never rebinds this instance to another
// parent BA.
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "com.lorlaro.ipos5p.ctrseditdetailjl");
// Only the first instance ever sees this null, so the sub table is loaded once per class, not once
// per instance.
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
// in shell (debug) mode the globals are initialised through reflection
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", ctrseditdetailjl.class).invoke(this, new Object[]{null});
} else {
// Outside shell mode the same globals setup runs as the "class_globals" sub, dispatched by name
// through BA rather than by a direct call.
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}

public void _addItemDetail(String kode,String nama,String satuan,String callbackSender) throws Exception {
// The work runs in a separate resumable object started here with no prior result, and this method
// returns nothing to the caller.
new ResumableSub_AddItemDetail(this, kode, nama, satuan, callbackSender).resume(ba, null);
}

public void _complete(int i) throws Exception {}

/**
 * The quantity per unit arrives as a String here, even though the matching field is an int.
 */
public void _addItemDetail2(String kode,String nama,String callbackSender,String satuanDetailYes,String qtyDalamSatuan,String satuanUtama) throws Exception {
new ResumableSub_AddItemDetail2(this, kode, nama, callbackSender, satuanDetailYes, qtyDalamSatuan, satuanUtama).resume(ba, null);
}

public void _addItemDetail3(String isiKeBawah,String callbackSender,String satuanUtama,String field,String defValue,double hargaDetail,String barcodeKecil) throws Exception {
// Unlike the other two entry points, this one takes the detail price as a double and carries no
// item code or name.
new ResumableSub_AddItemDetail3(this, isiKeBawah, callbackSender, satuanUtama, field, defValue, hargaDetail, barcodeKecil).resume(ba, null);
}

public String  _but1_click() throws Exception{
_index = 1;
// CallSubDelayed2 queues the call, so DetailReturn runs in the callback object only after this
// click event has returned, and it receives 1 here.
Common.CallSubDelayed2(ba, _callback, "DetailReturn", _index);
return "";
}
public String  _but2_click() throws Exception{
_index = 2;
// Same path as but1_click, but passes 2, so the callback can tell the two buttons apart by this
// number alone.
Common.CallSubDelayed2(ba, _callback, "DetailReturn", _index);
return "";
}
}
