/*
 * Shows a modal edit popup for one transaction line item and keeps its figures consistent. The
 * popup covers the transaction number, code, name, quantities, unit, price, discount, tax, total,
 * debt deduction and remaining credit. The caller must run _initialize, which resets every field
 * through class_globals and prepares the overlay panel, then _buildlayout, which creates and
 * places the views. Only after those two may it call _newitem (edit mode 1) or _loaditem (edit
 * mode 2) to fill and show the popup. Filling also sends an asynchronous request for the item's
 * units; _netcom_jobdone passes the reply to _fillsatuan, which stores a price per unit in
 * _calcdata and sets the price from the chosen unit. The text-changed handlers and the _recalc
 * methods keep the percent and nominal fields and the total in step, and the two buttons send a
 * result code to the caller's DetailReturn.
 */
package com.lorlaro.ipos5p;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Acts as a B4A class instance: the BA object finds subs by name through the htSubs table, and
 * callSub is only the delegator hook.
 */
public class ctrseditdetailrb extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; the first instance fills it by reflection over this class, and
     * later instances reuse the same table.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once, then always reruns class_globals, so calling it again
     * wipes every field back to its default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.ctrseditdetailrb");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked through reflection; otherwise it is raised as an
        // event through BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.lorlaro.ipos5p.ctrseditdetailrb.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
/**
 * Full-screen overlay that holds the popup card; its visibility is what _getvisible reports, and
 * it is hidden at the end of _buildlayout until _newitem or _loaditem shows it.
 */
public PanelWrapper _panel = null;
public ActivityWrapper _activity = null;
/**
 * Module whose DetailReturn sub receives the result code from the two buttons.
 */
public Object _callermodule = null;
/**
 * Holds one row per unit: the name, the conversion value and the price for that unit; _fillsatuan
 * rebuilds it and _ssatuan_itemclick reads column 3 by spinner position.
 */
public cimklistdata _calcdata = null;
public LabelWrapper _tkode = null;
public LabelWrapper _tnama = null;
public SpinnerWrapper _ssatuan = null;
/**
 * Unit to preselect once the unit list arrives; when empty, _fillsatuan picks the unit whose
 * conversion is exactly 1.
 */
public String _satuan = "";
public String _iddetail = "";
/**
 * _clearfields sets this to 1, and _loaditem replaces it with the stored row number.
 */
public int _rowindex = 0;
public LabelWrapper _tnotransaksi = null;
public String _iddetailbeli = "";
public LabelWrapper _satuanbelilabel = null;
public cimknumberedit _tjumlahbeli = null;
public cimknumberedit _tjumlah = null;
public cimknumberedit _tharga = null;
public cimknumberedit _tpotongan = null;
public cimknumberedit _ttotal = null;
public cimknumberedit _tpothut = null;
public cimknumberedit _tsisakrd = null;
public cimknumberedit _tnompot = null;
public cimknumberedit _tpajak = null;
public cimknumberedit _tnompajak = null;
/**
 * Only the exact value "Include" enables tax percent entry in _settipepajak.
 */
public String _tipepajak = "";
/**
 * These four flags mark which side of a percent/nominal pair is being written, so the opposite
 * recalculation skips itself for that time.
 */
public boolean _flagpotpr_change = false;
public boolean _flagpotnom_change = false;
public boolean _flagpjkpr_change = false;
public boolean _flagpjknom_change = false;
/**
 * Set to 1 by the BATAL button and 2 by the OK button before being posted to the caller.
 */
public int _resultcode = 0;
/**
 * 0 after class_globals, 1 after _newitem, 2 after _loaditem; _getiseditmode is true only for 2.
 */
public int _editmode = 0;
/**
 * Starts at -1 from class_globals; only _setselectedrow changes it.
 */
public int _selectedrow = 0;
public String _kodesupel = "";
public String _tipeitem = "";
public int _itemcount = 0;
/**
 * Deduction total that limits the next debt deduction; _newitem overwrites it rather than adding
 * to it.
 */
public double _jumlahpotongan = 0.0;
public double _totalpotongan = 0.0;
/**
 * Price in the purchase unit, used by _fillsatuan as the base for converting prices to the other
 * units.
 */
public double _hargasatuanbeli = 0.0;
/**
 * Gains one entry of transaction number and deduction per _newitem call; _clearfields does not
 * empty it, so entries build up until _initialize runs again.
 */
public List _daftarpotongan = null;
public double _sisakredit = 0.0;
/**
 * Amount _recalcpothutang tries to apply as the debt deduction, within the remaining credit.
 */
public double _pothutang = 0.0;
/**
 * References to the other modules are left null by class_globals; this class reaches mutils,
 * mdimension, msecurity, mappconfig and main through their static members.
 */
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

/**
 * Fills the popup for a new line: it clears the fields, caps the debt deduction by the credit
 * left, records the deduction and shows the panel. It then derives the discount nominal and
 * totals, starts the unit request and applies the tax type.
 */
public String  _newitem(String _iddetailbelijual,String _notransaksi,String _tipeitemnew,String _kode,String _nama,String _kodesupelnew,String _satuanbeli,double _jumlahbeli,double _sisa,String _tipepajaknew,double _harga,double _potongan,double _pajak,double _pothut,double _potonganlain) throws Exception{
_clearfields();
_editmode = 1;
_tipepajak = _tipepajaknew;
_iddetailbeli = _iddetailbelijual;
_tnotransaksi.setText(BA.ObjectToCharSequence(_notransaksi));
_tkode.setText(BA.ObjectToCharSequence(_kode));
_tnama.setText(BA.ObjectToCharSequence(_nama));
_satuanbelilabel.setText(BA.ObjectToCharSequence(_satuanbeli));
_tjumlahbeli.setValue(_jumlahbeli);
_satuan = _satuanbeli;
_kodesupel = _kodesupelnew;
_tipeitem = _tipeitemnew;
_sisakredit = _sisa;
// Debt deduction is capped by the credit still open after earlier deductions
if (_sisakredit - _jumlahpotongan < 0.0) {
_tpothut.setValue(0.0);
}else if (_pothut <= _sisakredit - _jumlahpotongan) {
_tpothut.setValue(_pothut);
}else {
_tpothut.setValue(_sisakredit - _jumlahpotongan);
}
// Uses the uncapped _pothut argument, so with the numbers above and _potonganlain 10 the stored
// total becomes 100 even though the field shows 70.
_jumlahpotongan = _potonganlain + _pothut;
miposutils._tdetailpotongan _detailpotongan = new miposutils._tdetailpotongan();
_detailpotongan.jmlpotongan = _jumlahpotongan;
_detailpotongan.notransaksi = _notransaksi;
_daftarpotongan.Add(_detailpotongan);
_tsisakrd.setValue(_sisakredit);
_hargasatuanbeli = _harga;
_tharga.setValue(_harga);
_tpotongan.setValue(_potongan);
_tpajak.setValue(_pajak);
_panel.setVisible(true);
// Percent fields are the source here: _recalcpotonganpersen turns the discount percent into its
// nominal and clears its flag, while the tax percent flag stays set until _recalcpajakpersen runs.
_flagpotnom_change = false;
_flagpotpr_change = true;
_flagpjknom_change = false;
_flagpjkpr_change = true;
_recalcpotonganpersen();
// The request is asynchronous, so the price set above is still the purchase-unit price until
// _fillsatuan replaces it with the price of the chosen unit.
_requestsatuan();
// Runs after the tax percent is loaded, so a type other than "Include" zeroes the percent that was
// just set.
_settipepajak(_tipepajak);
return "";
}
/**
 * BATAL button; CallSubDelayed2 queues DetailReturn on the caller to run after this event returns,
 * and the panel is not hidden here.
 */
public String  _but1_click() throws Exception{
_resultcode = 1;
Common.CallSubDelayed2(ba,_callermodule,"DetailReturn",_resultcode);
return "";
}
/**
 * OK button; it sends result code 2 in the same delayed way.
 */
public String  _but2_click() throws Exception{
_resultcode = 2;
Common.CallSubDelayed2(ba,_callermodule,"DetailReturn",_resultcode);
return "";
}
/**
 * Runs on every _initialize through innerInitialize; the wrappers it creates are not yet
 * initialized, which is why _initialize and _buildlayout must follow before any field is used.
 */
public String  _class_globals() throws Exception{
_panel = new PanelWrapper();
_activity = new ActivityWrapper();
_callermodule = new Object();
_calcdata = new cimklistdata();
_tkode = new LabelWrapper();
_tnama = new LabelWrapper();
_ssatuan = new SpinnerWrapper();
_satuan = "";
_iddetail = "";
_rowindex = 0;
_tnotransaksi = new LabelWrapper();
_iddetailbeli = "";
_satuanbelilabel = new LabelWrapper();
_tjumlahbeli = new cimknumberedit();
_tjumlah = new cimknumberedit();
_tharga = new cimknumberedit();
_tpotongan = new cimknumberedit();
_ttotal = new cimknumberedit();
_tpothut = new cimknumberedit();
_tsisakrd = new cimknumberedit();
_tnompot = new cimknumberedit();
_tpajak = new cimknumberedit();
_tnompajak = new cimknumberedit();
_tipepajak = "";
_flagpotpr_change = false;
_flagpotnom_change = false;
_flagpjkpr_change = false;
_flagpjknom_change = false;
_resultcode = 0;
_editmode = 0;
_selectedrow = -1;
_kodesupel = "";
_tipeitem = "";
_itemcount = 0;
_jumlahpotongan = 0.0;
_totalpotongan = 0.0;
_hargasatuanbeli = 0.0;
_daftarpotongan = new List();
_sisakredit = 0.0;
_pothutang = 0.0;
return "";
}
public String  _ps_click() throws Exception{
return "";
}
public String  _pu_click() throws Exception{
return "";
}
/**
 * Builds the popup inside _panel: a white card with a title at the top, a scrolling form of
 * label/value rows in the middle and two buttons at the bottom. It needs _activity and _panel from
 * _initialize, and its results are the views that the other methods fill.
 */
public String  _buildlayout() throws Exception{
PanelWrapper _panelbutton = new PanelWrapper();
PanelWrapper _panelform = new PanelWrapper();
ScrollViewWrapper _scroller = new ScrollViewWrapper();
ButtonWrapper _but1 = new ButtonWrapper();
ButtonWrapper _but2 = new ButtonWrapper();
LabelWrapper _tit = new LabelWrapper();
// In portrait the card is 90% wide, 83% high and starts 50dip from the top; landscape gives it 90%
// of the height and a 20dip top margin.
int _popwidth = Common.PerXToCurrent(90.0F,ba);
int _popheight = Common.PerYToCurrent(83.0F,ba);
int _pospopy = Common.DipToCurrent(50);
if (!mutils._isportrait(ba,_activity)) { 
_popheight = Common.PerYToCurrent(90.0F,ba);
_pospopy = Common.DipToCurrent(20);
 };
_panelbutton.Initialize(ba,"ps");
_panelform.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
_but1.setText(BA.ObjectToCharSequence("BATAL"));
_but2.setText(BA.ObjectToCharSequence("OK"));
_panel.setColor(Colors.ARGB(130,50,50,50));
ColorDrawable _cd = new ColorDrawable();
// The card background is white with a 5dip corner radius, while the overlay behind it is a
// semi-transparent dark grey.
_cd.Initialize(Colors.White,Common.DipToCurrent(5));
_panelbutton.setBackground(_cd.getObject());
_activity.AddView((View)(_panel.getObject()),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.PerXToCurrent(100.0F,ba),Common.PerYToCurrent(100.0F,ba));
_panel.AddView((View)(_panelbutton.getObject()),Common.DipToCurrent(0),_pospopy,_popwidth,_popheight);
_scroller.Initialize(ba,Common.PerYToCurrent(85.0F,ba));
// The scroller starts 65dip down and is 150dip shorter than the card, which leaves room for the
// 60dip title above and the button row below. For example, a 1000px card at density 1 gives an
// 850px scroller.
_panelbutton.AddView((View)(_scroller.getObject()),Common.DipToCurrent(0),Common.DipToCurrent(65),_popwidth,(_panelbutton.getHeight()-Common.DipToCurrent(150)));
_tit.setText(BA.ObjectToCharSequence("EDIT ITEM"));
_tit.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
_tit.setTextSize(19.0F);
// The form panel gets a fixed height for fourteen 50dip rows plus 10dip, and the scroller's inner
// panel is set to the same height so the rows can scroll.
int _hfit = Common.DipToCurrent(50)*14+Common.DipToCurrent(10);
LabelWrapper _llbnotransaksi = new LabelWrapper();
LabelWrapper _llbkode = new LabelWrapper();
LabelWrapper _llbnama = new LabelWrapper();
LabelWrapper _llbjumlahbeli = new LabelWrapper();
LabelWrapper _llbsatuanbeli = new LabelWrapper();
LabelWrapper _llbjumlah = new LabelWrapper();
LabelWrapper _llbsatuan = new LabelWrapper();
LabelWrapper _llbharga = new LabelWrapper();
LabelWrapper _llbpotongan = new LabelWrapper();
LabelWrapper _llbtotal = new LabelWrapper();
LabelWrapper _llbtax = new LabelWrapper();
LabelWrapper _llbpothut = new LabelWrapper();
LabelWrapper _llbsisakredit = new LabelWrapper();
mutils._setuplabel(ba,_llbnotransaksi,Gravity.LEFT,"NoTransaksi :",true);
mutils._setuplabel(ba,_llbkode,Gravity.LEFT,"Kode :",true);
mutils._setuplabel(ba,_llbnama,Gravity.LEFT,"Nama :",true);
mutils._setuplabel(ba,_llbjumlahbeli,Gravity.LEFT,"Jumlah Beli :",true);
mutils._setuplabel(ba,_llbsatuanbeli,Gravity.LEFT,"Satuan Beli :",true);
mutils._setuplabel(ba,_llbjumlah,Gravity.LEFT,"Jumlah :",true);
mutils._setuplabel(ba,_llbsatuan,Gravity.LEFT,"Satuan :",true);
mutils._setuplabel(ba,_llbharga,Gravity.LEFT,"Harga :",true);
mutils._setuplabel(ba,_llbpotongan,Gravity.LEFT,"Potongan :",true);
mutils._setuplabel(ba,_llbtotal,Gravity.LEFT,"Total :",true);
mutils._setuplabel(ba,_llbtax,Gravity.LEFT,"Tax :",true);
mutils._setuplabel(ba,_llbpothut,Gravity.LEFT,"PotHutang :",true);
mutils._setuplabel(ba,_llbsisakredit,Gravity.LEFT,"SisaKredit :",true);
_llbnotransaksi.setTextSize(mdimension._list_text_size_top);
_llbkode.setTextSize(mdimension._list_text_size_top);
_llbnama.setTextSize(mdimension._list_text_size_top);
_llbjumlahbeli.setTextSize(mdimension._list_text_size_top);
_llbsatuanbeli.setTextSize(mdimension._list_text_size_top);
_llbjumlah.setTextSize(mdimension._list_text_size_top);
_llbsatuan.setTextSize(mdimension._list_text_size_top);
_llbharga.setTextSize(mdimension._list_text_size_top);
_llbpotongan.setTextSize(mdimension._list_text_size_top);
_llbtotal.setTextSize(mdimension._list_text_size_top);
_llbtax.setTextSize(mdimension._list_text_size_top);
_llbpothut.setTextSize(mdimension._list_text_size_top);
_llbsisakredit.setTextSize(mdimension._list_text_size_top);
mutils._setuplabel(ba,_tnotransaksi,Gravity.LEFT,"-",true);
mutils._setuplabel(ba,_tkode,Gravity.LEFT,"-",true);
mutils._setuplabel(ba,_tnama,Gravity.LEFT,"-",true);
mutils._setuplabel(ba,_satuanbelilabel,Gravity.LEFT,"-",true);
// The label column starts at 20dip and takes 30% of the card width, and each later label is placed
// at the bottom of the one above. With a 900px card, labels span 20–290px and each row is 50dip
// high.
_panelform.AddView((View)(_llbnotransaksi.getObject()),Common.DipToCurrent(20),Common.DipToCurrent(5),mutils._percentof(ba,_panelbutton.getWidth(),30.0),Common.DipToCurrent(50));
_panelform.AddView((View)(_llbkode.getObject()),Common.DipToCurrent(20),(_llbnotransaksi.getTop()+_llbnotransaksi.getHeight()),_llbnotransaksi.getWidth(),Common.DipToCurrent(50));
_panelform.AddView((View)(_llbnama.getObject()),Common.DipToCurrent(20),(_llbkode.getTop()+_llbkode.getHeight()),_llbnotransaksi.getWidth(),Common.DipToCurrent(50));
_panelform.AddView((View)(_llbjumlahbeli.getObject()),Common.DipToCurrent(20),(_llbnama.getTop()+_llbnama.getHeight()),_llbnotransaksi.getWidth(),Common.DipToCurrent(50));
_panelform.AddView((View)(_llbsatuanbeli.getObject()),Common.DipToCurrent(20),(_llbjumlahbeli.getTop()+_llbjumlahbeli.getHeight()),_llbnotransaksi.getWidth(),Common.DipToCurrent(50));
_panelform.AddView((View)(_llbjumlah.getObject()),Common.DipToCurrent(20),(_llbsatuanbeli.getTop()+_llbsatuanbeli.getHeight()),_llbnotransaksi.getWidth(),Common.DipToCurrent(50));
_panelform.AddView((View)(_llbsatuan.getObject()),Common.DipToCurrent(20),(_llbjumlah.getTop()+_llbjumlah.getHeight()),_llbnotransaksi.getWidth(),Common.DipToCurrent(50));
_panelform.AddView((View)(_llbharga.getObject()),Common.DipToCurrent(20),(_llbsatuan.getTop()+_llbsatuan.getHeight()),_llbnotransaksi.getWidth(),Common.DipToCurrent(50));
_panelform.AddView((View)(_llbpotongan.getObject()),Common.DipToCurrent(20),(_llbharga.getTop()+_llbharga.getHeight()),_llbnotransaksi.getWidth(),Common.DipToCurrent(50));
_panelform.AddView((View)(_llbtotal.getObject()),Common.DipToCurrent(20),(_llbpotongan.getTop()+_llbpotongan.getHeight()),_llbnotransaksi.getWidth(),Common.DipToCurrent(50));
_panelform.AddView((View)(_llbtax.getObject()),Common.DipToCurrent(20),(_llbtotal.getTop()+_llbtotal.getHeight()),_llbnotransaksi.getWidth(),Common.DipToCurrent(50));
_panelform.AddView((View)(_llbpothut.getObject()),Common.DipToCurrent(20),(_llbtax.getTop()+_llbtax.getHeight()),_llbnotransaksi.getWidth(),Common.DipToCurrent(50));
_panelform.AddView((View)(_llbsisakredit.getObject()),Common.DipToCurrent(20),(_llbpothut.getTop()+_llbpothut.getHeight()),_llbnotransaksi.getWidth(),Common.DipToCurrent(50));
// The value column starts where the label column ends and is 65% of the card width minus 20dip:
// 565px in the 900px example, ending at 855px.
_panelform.AddView((View)(_tnotransaksi.getObject()),_llbnotransaksi.getLeft()+_llbnotransaksi.getWidth(),_llbnotransaksi.getTop(),mutils._percentof(ba,_panelbutton.getWidth(),65.0)-Common.DipToCurrent(20),Common.DipToCurrent(50));
_panelform.AddView((View)(_tkode.getObject()),_tnotransaksi.getLeft(),_llbkode.getTop(),_tnotransaksi.getWidth(),Common.DipToCurrent(50));
_panelform.AddView((View)(_tnama.getObject()),_tnotransaksi.getLeft(),_llbnama.getTop(),_tnotransaksi.getWidth(),Common.DipToCurrent(50));
_ssatuan.Initialize(ba,"sSatuan");
// Event prefixes here tie each number field to the text-changed handlers below; the purchase
// quantity field gets an empty name.
_tjumlah._initialize(ba,this,"tJumlah");
_tjumlahbeli._initialize(ba,this,"");
_tharga._initialize(ba,this,"tHarga");
_tpotongan._initialize(ba,this,"tPotongan");
_tpajak._initialize(ba,this,"tpajak");
_tnompot._initialize(ba,this,"tNomPot");
_tnompajak._initialize(ba,this,"tNomPajak");
_ttotal._initialize(ba,this,"tTotal");
_tpothut._initialize(ba,this,"tPotHut");
_tsisakrd._initialize(ba,this,"tSisaKrd");
_panelform.AddView((View)(_tjumlahbeli.getView().getObject()),_tnotransaksi.getLeft(),_llbjumlahbeli.getTop(),_tnotransaksi.getWidth(),Common.DipToCurrent(50));
_panelform.AddView((View)(_satuanbelilabel.getObject()),_tnotransaksi.getLeft(),_llbsatuanbeli.getTop(),_tnotransaksi.getWidth(),Common.DipToCurrent(50));
_panelform.AddView((View)(_tjumlah.getView().getObject()),_tnotransaksi.getLeft(),_llbjumlah.getTop(),_tnotransaksi.getWidth(),Common.DipToCurrent(50));
_panelform.AddView((View)(_ssatuan.getObject()),_tnotransaksi.getLeft(),_llbsatuan.getTop(),_tnotransaksi.getWidth(),Common.DipToCurrent(50));
_panelform.AddView((View)(_tharga.getView().getObject()),_tnotransaksi.getLeft(),_llbharga.getTop(),_tnotransaksi.getWidth(),Common.DipToCurrent(50));
// The discount and tax rows are split: the percent takes 20% of the card width, and the nominal
// sits 5dip to its right with 45% minus 25dip.
_panelform.AddView((View)(_tpotongan.getView().getObject()),_tnotransaksi.getLeft(),_llbpotongan.getTop(),mutils._percentof(ba,_panelbutton.getWidth(),20.0),Common.DipToCurrent(50));
_panelform.AddView((View)(_tnompot.getView().getObject()),_tpotongan.getLeft()+_tpotongan.getWidth()+Common.DipToCurrent(5),_llbpotongan.getTop(),mutils._percentof(ba,_panelbutton.getWidth(),45.0)-Common.DipToCurrent(25),Common.DipToCurrent(50));
_panelform.AddView((View)(_ttotal.getView().getObject()),_tnotransaksi.getLeft(),_llbtotal.getTop(),_tnotransaksi.getWidth(),Common.DipToCurrent(50));
_panelform.AddView((View)(_tpajak.getView().getObject()),_tnotransaksi.getLeft(),_llbtax.getTop(),mutils._percentof(ba,_panelbutton.getWidth(),20.0),Common.DipToCurrent(50));
_panelform.AddView((View)(_tnompajak.getView().getObject()),_tpajak.getLeft()+_tpajak.getWidth()+Common.DipToCurrent(5),_llbtax.getTop(),mutils._percentof(ba,_panelbutton.getWidth(),45.0)-Common.DipToCurrent(25),Common.DipToCurrent(50));
_panelform.AddView((View)(_tpothut.getView().getObject()),_tnotransaksi.getLeft(),_llbpothut.getTop(),_tnotransaksi.getWidth(),Common.DipToCurrent(50));
_panelform.AddView((View)(_tsisakrd.getView().getObject()),_tnotransaksi.getLeft(),_llbsisakredit.getTop(),_tnotransaksi.getWidth(),Common.DipToCurrent(50));
_tnotransaksi.setTextSize(mdimension._list_text_size_top);
_tkode.setTextSize(mdimension._list_text_size_top);
_tnama.setTextSize(mdimension._list_text_size_top);
_satuanbelilabel.setTextSize(mdimension._list_text_size_top);
_ssatuan.setTextSize(mdimension._list_text_size_top);
// Center the popup horizontally on the activity
_panelbutton.setLeft((int) (_activity.getWidth()/2.0-_panelbutton.getWidth()/2.0));
_scroller.setHeight(_panelbutton.getHeight()-Common.DipToCurrent(150));
// Each button is half the card width minus 10dip; BATAL is inset 10dip from the left, OK 10dip
// from the right, and both sit 70dip above the card bottom.
int _btnwidth = mutils._percentof(ba,_panelbutton.getWidth(),50.0)-Common.DipToCurrent(10);
_panelbutton.AddView((View)(_tit.getObject()),0,0,_panelbutton.getWidth(),Common.DipToCurrent(60));
_panelbutton.AddView((View)(_but1.getObject()),Common.DipToCurrent(10),(_panelbutton.getHeight()-Common.DipToCurrent(70)),_btnwidth,Common.DipToCurrent(60));
_panelbutton.AddView((View)(_but2.getObject()),(_panelbutton.getWidth()-_btnwidth-Common.DipToCurrent(10)),(_panelbutton.getHeight()-Common.DipToCurrent(70)),_btnwidth,Common.DipToCurrent(60));
_scroller.getPanel().AddView((View)(_panelform.getObject()),0,0,_scroller.getWidth(),_hfit);
_scroller.getPanel().setHeight(_hfit);
// Price, both discount fields, purchased quantity and total are read-only, so a user changes the
// price only by picking a unit.
_tharga.setEnabled(false);
_tpotongan.setEnabled(false);
_tnompot.setEnabled(false);
_tjumlahbeli.setEnabled(false);
_ttotal.setEnabled(false);
_panel.setVisible(false);
return "";
}
/**
 * Must run before _buildlayout: it resets all fields, initializes the overlay panel with the "pu"
 * event prefix and the unit table, and stores the activity and the caller that receive the result.
 */
public String  _initialize(BA _ba,ActivityWrapper _actv,Object _callingmodule) throws Exception{
innerInitialize(_ba);
_panel.Initialize(ba,"pu");
_calcdata._initialize(ba);
_activity = _actv;
_callermodule = _callingmodule;
_daftarpotongan.Initialize();
return "";
}
/**
 * Resets the visible values and identifiers but leaves the debt deduction, remaining credit,
 * _jumlahpotongan, _daftarpotongan, _sisakredit, _editmode and the spinner items as they were.
 */
public String  _clearfields() throws Exception{
_tnotransaksi.setText(BA.ObjectToCharSequence(""));
_tkode.setText(BA.ObjectToCharSequence(""));
_satuanbelilabel.setText(BA.ObjectToCharSequence(""));
_tnama.setText(BA.ObjectToCharSequence(""));
_tjumlah.setValue(1.0);
_tjumlahbeli.setValue(1.0);
_tharga.setValue(0.0);
_tpotongan.setValue(0.0);
_tpajak.setValue(0.0);
_ttotal.setValue(0.0);
_tnompot.setValue(0.0);
_tnompajak.setValue(0.0);
_totalpotongan = 0.0;
_hargasatuanbeli = 0.0;
_satuan = "";
_iddetail = "";
_iddetailbeli = "";
_kodesupel = "";
_tipeitem = "";
_rowindex = 1;
return "";
}
/**
 * Fills the popup from a stored line: the deduction and remaining credit are shown as stored,
 * without the cap used in _newitem, and _sisakredit and _daftarpotongan are not touched.
 * _settipepajak is not called, so the tax fields keep whatever state the last call left.
 */
public String  _loaditem(miposutils._tdetailitem _itm) throws Exception{
_clearfields();
_editmode = 2;
_iddetail = _itm.iddetail;
_iddetailbeli = _itm.iddetailbelijual;
_rowindex = _itm.nobaris;
_tnotransaksi.setText(BA.ObjectToCharSequence(_itm.notransaksi));
_tkode.setText(BA.ObjectToCharSequence(_itm.kodeitem));
_tnama.setText(BA.ObjectToCharSequence(_itm.namaitem));
_tjumlah.setValue(_itm.jumlah);
_tjumlahbeli.setValue(_itm.jumlahbelijual);
_satuanbelilabel.setText(BA.ObjectToCharSequence(_itm.satuanbelijual));
_satuan = _itm.satuan;
_kodesupel = _itm.kodesupel;
_tipeitem = _itm.tipeitem;
_tharga.setValue(_itm.harga);
_tpotongan.setValue(_itm.potongan);
_tpajak.setValue(_itm.pajak);
_tsisakrd.setValue(_itm.sisa);
_tpothut.setValue(_itm.pothutpiut);
_hargasatuanbeli = _itm.harga;
_flagpotnom_change = false;
_flagpotpr_change = true;
_flagpjknom_change = false;
_flagpjkpr_change = true;
_recalcpotonganpersen();
// _satuan now holds the stored unit, so _fillsatuan will reselect it by name when the list
// arrives.
_requestsatuan();
_panel.setVisible(true);
return "";
}
public boolean  _getiseditmode() throws Exception{
return _editmode==2;
}
public double  _getharga() throws Exception{
return _tharga.getValue();
}
public String  _getiddetail() throws Exception{
return _iddetail;
}
public String  _getiddetailbeli() throws Exception{
return _iddetailbeli;
}
public int  _getselectedrow() throws Exception{
return _selectedrow;
}
public double  _getjumlah() throws Exception{
return _tjumlah.getValue();
}
public double  _getjumlahbeli() throws Exception{
return _tjumlahbeli.getValue();
}
public String  _getkode() throws Exception{
return _tkode.getText().trim();
}
public String  _getnama() throws Exception{
return _tnama.getText().trim();
}
public int  _getrowindex() throws Exception{
return _rowindex;
}
public String  _getnotransaksi() throws Exception{
return _tnotransaksi.getText().trim();
}
public double  _getpajakpersen() throws Exception{
return _tpajak.getValue();
}
public double  _getpothut() throws Exception{
return _tpothut.getValue();
}
public double  _getpotongan() throws Exception{
return _tpotongan.getValue();
}
public String  _getsatuan() throws Exception{
// Returns the name at the selected position. If nothing is selected, the stored unit is returned.
if (_ssatuan.getSelectedIndex() < 0) {
return _satuan;
}
return _ssatuan.GetItem(_ssatuan.getSelectedIndex());
}
public String  _getsatuanbeli() throws Exception{
return _satuanbelilabel.getText().trim();
}
public double  _getsisakredit() throws Exception{
return _tsisakrd.getValue();
}
public String  _getkodesupel() throws Exception{
return _kodesupel;
}
public String  _gettipeitem() throws Exception{
return _tipeitem;
}
public double  _gettotal() throws Exception{
return _ttotal.getValue();
}
public boolean  _getvisible() throws Exception{
return _panel.getVisible();
}
/**
 * Shows _sisakredit and applies the smaller of _pothutang and the credit left after
 * _jumlahpotongan; for example 40 against 100 − 30 gives 40, while 90 gives 70.
 */
public String  _recalcpothutang() throws Exception{
_tsisakrd.setValue(_sisakredit);
if (_pothutang <= _sisakredit - _jumlahpotongan) {
_tpothut.setValue(_pothutang);
}else {
_tpothut.setValue(_sisakredit - _jumlahpotongan);
}
return "";
}
/**
 * Recomputes the derived fields from the current price, discount percent, quantity and tax
 * percent. The total is the price less the nominal discount, times the quantity: a price of 10000
 * with a nominal discount of 1000 and quantity 3 gives 27000. The tax nominal is the tax percent
 * of that total.
 */
public String  _updatetotals() throws Exception{
double _pajak = _tpajak.getValue();
double _potongan = _tpotongan.getValue();
double _harga = _tharga.getValue();
_tnompot.setValue(mutils.calcNominal(ba,_potongan,_harga));
double _total = (_harga-_tnompot.getValue())*_tjumlah.getValue();
_ttotal.setValue(_total);
// The helper returns text, and Double.parseDouble throws NumberFormatException if that text is not
// a plain number.
_tnompajak.setValue(Double.parseDouble(mutils._percentofvalue(ba,_pajak,_total)));
return "";
}
/**
 * The comparison is exact and case-sensitive; in both branches the tax nominal stays read-only,
 * and any other type also zeroes both tax fields.
 */
public String  _settipepajak(String _s) throws Exception{
_tipepajak = _s;
if (_s.equals("Include")) {
_tpajak.setEnabled(true);
_tnompajak.setEnabled(false);
}else {
_tpajak.setEnabled(false);
_tnompajak.setEnabled(false);
_tpajak.setValue(0.0);
_tnompajak.setValue(0.0);
}
return "";
}
/**
 * Hides the progress dialog for every finished job, but passes only a listDataSatuan reply that is
 * neither an error nor invalid to _fillsatuan; other replies are dropped without a message.
 */
public String  _netcom_jobdone(cimknetcommjob _job) throws Exception{
Common.ProgressDialogHide();
if (_job._jobname.equals("listDataSatuan")) { 
if (!mutils._iserrorresponse(ba,_job._responsetext)) { 
if (mutils._isvalidresponse(ba,_job._responsetext)) { 
_fillsatuan(_job._responsetext);
 };
 };
 };
return "";
}
// The change flags keep the percent and nominal fields from updating each other in a loop
public String  _recalcpajaknom() throws Exception{
// Turns the tax nominal into a percent of the unit price, not of the total, and then recomputes
// the totals.
if (!_flagpjkpr_change) { 
_flagpjknom_change = true;
_tpajak.setValue(mutils._percentagefromnominal(ba,_tnompajak.getValue(),_tharga.getValue()));
_updatetotals();
_flagpjknom_change = false;
 };
return "";
}
public String  _recalcpotongannom() throws Exception{
// Turns the discount nominal into a percent of the price; because the percent field is written
// while the nominal flag is set, _recalcpotonganpersen will not overwrite the nominal in return.
if (!_flagpotpr_change) { 
_flagpotnom_change = true;
_tpotongan.setValue(mutils._percentagefromnominal(ba,_tnompot.getValue(),_tharga.getValue()));
_updatetotals();
_flagpotnom_change = false;
 };
return "";
}
/**
 * Only recomputes totals, since the tax nominal is derived inside _updatetotals.
 */
public String  _recalcpajakpersen() throws Exception{
if (!_flagpjknom_change) { 
_flagpjkpr_change = true;
_updatetotals();
_flagpjkpr_change = false;
 };
return "";
}
public String  _recalcpotonganpersen() throws Exception{
if (!_flagpotnom_change) { 
_flagpotpr_change = true;
// _updatetotals computes this same nominal again from the percent, so the two stay equal.
_tnompot.setValue(mutils.calcNominal(ba,_tpotongan.getValue(),_tharga.getValue()));
_updatetotals();
_flagpotpr_change = false;
 };
return "";
}
/**
 * Empties the spinner and sends an asynchronous request for the units of the displayed item code.
 * The service name and JSON body are encrypted according to whether the app type is local or
 * cloud, and sent unencrypted for any other type. The reply comes back to _netcom_jobdone through
 * the "NetCom" prefix, and the spinner stays empty until then.
 */
public String  _requestsatuan() throws Exception{
_ssatuan.Clear();
clocaldatabase _db = new clocaldatabase();
_db._initialize(ba,main._sqldb);
httpjob _httpjob = new httpjob();
StringUtils _str = new StringUtils();
_httpjob._initialize(ba,"listDataSatuan",this);
// The stored token is URL-encoded and sent as separate parameters alongside the body.
String _encodedparams = _str.EncodeUrl(_db._getmtkn(),"UTF8");
String _servicelistitemsatuan = "listitemsatuan";
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_servicelistitemsatuan = msecurity.encryptActivationUrlSafe(ba,"listitemsatuan");
 }else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_servicelistitemsatuan = msecurity.encryptWithKey(ba,"listitemsatuan",msecurity._key_act_req);
 };
cjsonbuilder _jb = new cjsonbuilder();
_jb._initialize(ba);
_jb._beginarray("FormParam");
_jb._initjsonmap();
// The body is a FormParam array with one map; the code is taken from the label untrimmed.
_jb._putvalue("kodeitem",_tkode.getText());
_jb._appendprettyjson();
_jb._closearray();
String _jsondata = _jb._getjsonoutput();
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_jsondata = msecurity.encryptDataUrlSafe(ba,_jsondata);
 }else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_jsondata = msecurity.encryptWithKey(ba,_jsondata,msecurity._key_data_req);
 };
cimknetcommjob _job = new cimknetcommjob();
_job._initialize(ba,"NetCom",mappconfig._conn_type,this);
_job._sendrequest(mappconfig._srv_host,"listDataSatuan",_servicelistitemsatuan,_jsondata,_encodedparams);
return "";
}
public String  _setharga(double _v) throws Exception{
_tharga.setValue(_v);
return "";
}
/**
 * Each string setter trims its argument, so passing null throws NullPointerException.
 */
public String  _setiddetail(String _v) throws Exception{
_iddetail = _v.trim();
return "";
}
public String  _setiddetailbeli(String _v) throws Exception{
_iddetailbeli = _v.trim();
return "";
}
public String  _setselectedrow(int _i) throws Exception{
_selectedrow = _i;
return "";
}
public String  _setjumlah(double _v) throws Exception{
_tjumlah.setValue(_v);
return "";
}
public String  _setjumlahbeli(double _v) throws Exception{
_tjumlahbeli.setValue(_v);
return "";
}
public String  _setkode(String _v) throws Exception{
_tkode.setText(BA.ObjectToCharSequence(_v.trim()));
return "";
}
public String  _setnama(String _text) throws Exception{
_tnama.setText(BA.ObjectToCharSequence(_text.trim()));
return "";
}
public String  _setrowindex(int _v) throws Exception{
_rowindex = _v;
return "";
}
public String  _setnotransaksi(String _v) throws Exception{
_tnotransaksi.setText(BA.ObjectToCharSequence(_v.trim()));
return "";
}
public String  _setpajakpersen(double _v) throws Exception{
_tpajak.setValue(_v);
return "";
}
public String  _setpothut(double _v) throws Exception{
_tpothut.setValue(_v);
return "";
}
public String  _setpotongan(double _v) throws Exception{
_tpotongan.setValue(_v);
return "";
}
/**
 * Selects by name, so it works only after _fillsatuan has loaded the spinner; a name that is not
 * listed gives IndexOf -1.
 */
public String  _setsatuan(String _i) throws Exception{
_ssatuan.setSelectedIndex(_ssatuan.IndexOf(_i));
return "";
}
public String  _setsatuanbeli(String _v) throws Exception{
_satuanbelilabel.setText(BA.ObjectToCharSequence(_v.trim()));
return "";
}
public String  _setsisakredit(double _v) throws Exception{
_tsisakrd.setValue(_v);
return "";
}
public String  _setkodesupel(String _v) throws Exception{
_kodesupel = _v.trim();
return "";
}
public String  _settipeitem(String _v) throws Exception{
_tipeitem = _v.trim();
return "";
}
public String  _settotal(double _v) throws Exception{
_ttotal.setValue(_v);
return "";
}
public String  _setvisible(boolean _v) throws Exception{
_panel.setVisible(_v);
return "";
}
/**
 * Decrypts the reply according to the app type and reads the tbl_satuan list, where each entry has
 * a satuan name and a jumlahkonv conversion. It rebuilds the unit table and spinner with a price
 * per unit, selects a unit, and applies that unit's price.
 */
public String  _fillsatuan(String _s) throws Exception{
double _nilaikonv = 0.0;
// Skip the 4-character prefix of the response
String _jsondata = _s.substring(4);
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_jsondata = msecurity.decryptDataUrlSafe(ba,_jsondata);
 }else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_jsondata = msecurity.decryptWithKey(ba,_jsondata,msecurity._key_data_req);
 };
JSONParser _parser = new JSONParser();
_calcdata._clearrows();
_parser.Initialize(_jsondata);
new Map();
Map _output = _parser.NextObject();
List _list = new List();
_list.setObject((java.util.List)(_output.Get("tbl_satuan")));
Map _data = new Map();
int _size = _list.getSize();
// Finds the conversion value of the purchase unit by comparing with the label text exactly; if
// several entries match, the last one wins.
for (int _i = 0; _i < _size; _i++) {
_data.setObject((Map.MyMap)(_list.Get(_i)));
if (BA.ObjectToString(_data.Get("satuan")).equals(_satuanbelilabel.getText())) { 
_nilaikonv = mutils._todouble(ba,_data.Get("jumlahkonv"));
 };
}
// Example: a purchase unit with conversion 12 and price 60000 gives 5000 per base unit, so a unit
// with conversion 6 is priced at 30000. If no unit matches, every price becomes 0.
double _hargabeliperunit = _nilaikonv != 0.0 ? _hargasatuanbeli/_nilaikonv : 0.0;
Map _unit = new Map();
int _unitcount = _list.getSize();
int _i = 0;
int _index = 0;
int _itemterpilih = 0;
while (_i < _unitcount) {
_unit.setObject((Map.MyMap)(_list.Get(_i)));
String _unitname = BA.ObjectToString(_unit.Get("satuan"));
double _konvvalue = mutils._todouble(ba,_unit.Get("jumlahkonv"));
// The table and the spinner are filled in the same order, so a spinner position is also a row
// index into _calcdata.
_calcdata._addrow3(_unitname,_konvvalue,_hargabeliperunit*_konvvalue);
_ssatuan.Add(_unitname);
// If several units have a conversion of exactly 1, the last one is chosen; if none do, the first
// unit is used.
_itemterpilih = _konvvalue == 1.0 ? _index : _itemterpilih;
_i++;
_index++;
}
if (_satuan.equals("")) { 
_ssatuan.setSelectedIndex(_itemterpilih);
 }else {
_ssatuan.setSelectedIndex(_ssatuan.IndexOf(_satuan));
 };
// Calls the handler directly so the price and totals follow the unit selected above.
_ssatuan_itemclick(_ssatuan.getSelectedIndex(),_satuan);
return "";
}
public String  _ssatuan_itemclick(int _position,Object _value) throws Exception{
// Column 3 holds the converted price stored by _fillsatuan for this unit; _value is not used.
double _cv = _calcdata._getrow3value(_position,3);
_tharga.setValue(_cv);
_updatetotals();
return "";
}
/**
 * Price, quantity and tax percent changes all recompute totals first, and _recalcpajakpersen then
 * does so again unless a tax nominal update is in progress.
 */
public String  _tharga_textchanged() throws Exception{
_updatetotals();
_recalcpajakpersen();
return "";
}
public String  _tjumlah_textchanged() throws Exception{
_updatetotals();
_recalcpajakpersen();
return "";
}
/**
 * A nominal discount edit goes to _recalcpotongannom, which does nothing while the percent side is
 * writing.
 */
public String  _tnompot_textchanged() throws Exception{
_recalcpotongannom();
return "";
}
public String  _tpajak_textchanged() throws Exception{
_updatetotals();
_recalcpajakpersen();
return "";
}
/**
 * A percent discount edit goes to _recalcpotonganpersen, which is skipped while the nominal side
 * is writing.
 */
public String  _tpotongan_textchanged() throws Exception{
_recalcpotonganpersen();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
