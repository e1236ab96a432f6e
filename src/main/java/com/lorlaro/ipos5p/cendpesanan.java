/*
 * Runs a settlement popup for an order: a dimmed full-screen panel holding a card with subtotal,
 * discount, tax, net total, down payment, remainder and note fields, plus an account picker for
 * the down payment. The caller runs _initialize, then _createpanel to build the views, then
 * _showpanel, which zeroes every amount, and only after that fills values through the setters.
 * Edits to the discount, tax or down payment fields go through the _textchanged handlers into
 * _recalctotal, which derives tax, net total and remainder from the shared field values and
 * _taxmode. The back and save buttons hide the panel and send result 1 or 2 to the caller's
 * <eventName>_DialogReturn sub; save goes through only when the down payment does not exceed the
 * net total.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements BA.SubDelegator so the runtime can hand sub calls to callSub. Every instance shares
 * one static sub table.
 */
public class cendpesanan extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the first instance fills it from its BA and every later instance reuses that same
     * map.
     */
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
      // The BA is created only on the first call, so calling _initialize again keeps the existing
      // one.
      if (ba == null) {
          ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cendpesanan");
          		if (htSubs == null) {
              ba.loadHtSubs(this.getClass());
              htSubs = ba.htSubs;
          }
          
      }
      // Both branches run _class_globals, which replaces every view and value field with a fresh
      // object. This must happen before any other method touches those fields.
      if (BA.isShellModeRuntimeCheck(ba)) 
          this.getClass().getMethod("_class_globals", cendpesanan.class).invoke(this, new Object[] {null});
      else
          ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public PanelWrapper _p = null;
public ActivityWrapper _host = null;
/**
 * Replaced by _initialize; until then it holds the placeholder object from _class_globals.
 */
public Object _caller = null;
public caccselectiondialog _accsel_dp = null;
/**
 * Read by _recalctotal. "Include" zeroes only the tax percent, "Exclude" computes tax through
 * _mutils._calctax, and any other value clears both tax fields. _createpanel also reads it to
 * decide whether the tax fields are editable.
 */
public String _taxmode = "";
public cimknumberedit _tprpot = null;
public cimknumberedit _tnompot = null;
public cimknumberedit _tsubtotal = null;
public cimknumberedit _tprpajak = null;
public cimknumberedit _tnompajak = null;
public cimknumberedit _tnetto = null;
public cimknumberedit _tdp = null;
public cimknumberedit _tsisa = null;
public EditTextWrapper _tketerangan = null;
public LabelWrapper _ltsisa = null;
/**
 * Down payment account code. It is set by _setakundp or by a confirmed pick in the account dialog.
 */
public String _akun_dp = "";
public String _eventname = "";
/**
 * 0 after _class_globals, then 1 for back or 2 for save, as sent to the caller.
 */
public int _dialogresult = 0;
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
 * Named to match the "AccDP" event prefix given to the account dialog in _createpanel. Only result
 * 2 copies the chosen code; any other result keeps the previous _akun_dp.
 */
public String  _accdp_dialogreturn(int _result) throws Exception{
if (_result==2) { 
_akun_dp = _accsel_dp.getAccountCode();
 };
return "";
}
/**
 * Back runs no validation: it hides the overlay and reports 1 even if the amounts were edited.
 */
public String  _but1_click() throws Exception{
_p.setVisible(__c.False);
_dialogresult = (int) (1);
// notify the caller module through its <eventName>_DialogReturn sub
if (__c.SubExists(ba,_caller,_eventname+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_caller,_eventname+"_DialogReturn",(Object)(_dialogresult));
 };
return "";
}
public String  _but2_click() throws Exception{
double _dpvalue = _tdp.getValue();
// Save is allowed when the net total minus DP is zero or more. With a net of 100, a DP of 100
// gives 0 and saves; a DP of 120 gives -20 and is refused.
if ((_tnetto.getValue()-_dpvalue)>=0) { 
_p.setVisible(__c.False);
// Result code 2 means saved and 1 means back. The caller receives this code through its
// <eventName>_DialogReturn sub.
_dialogresult = (int) (2);
if (__c.SubExists(ba,_caller,_eventname+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_caller,_eventname+"_DialogReturn",(Object)(_dialogresult));
 };
 }else {
// The panel stays visible here and no result is sent, so the user can correct the DP.
__c.Msgbox(BA.ObjectToCharSequence("Pembayaran DP tidak boleh lebih dari Total Akhir. "),BA.ObjectToCharSequence(_mappconfig._app_name),ba);
 };
return "";
}
/**
 * Opens the account picker limited to group "1" and cash/bank accounts, preselecting the current
 * DP account. The choice comes back through _accdp_dialogreturn.
 */
public String  _butacdp_click() throws Exception{
_accsel_dp.setSubtitle("Pilih Akun Pembayaran DP :");
_accsel_dp.setAccountGroup("1");
_accsel_dp.setKasBank(__c.True);
_accsel_dp.setAccountCode(_akun_dp);
_accsel_dp.show();
return "";
}
/**
 * Resets every field to a fresh, unattached wrapper. Views only get real Android objects later in
 * _initialize and _createpanel.
 */
public String  _class_globals() throws Exception{
_p = new PanelWrapper();
_host = new ActivityWrapper();
_caller = new Object();
_accsel_dp = new caccselectiondialog();
_taxmode = "";
_tprpot = new cimknumberedit();
_tnompot = new cimknumberedit();
_tsubtotal = new cimknumberedit();
_tprpajak = new cimknumberedit();
_tnompajak = new cimknumberedit();
_tnetto = new cimknumberedit();
_tdp = new cimknumberedit();
_tsisa = new cimknumberedit();
_tketerangan = new EditTextWrapper();
_ltsisa = new LabelWrapper();
_akun_dp = "";
_eventname = "";
_dialogresult = (int) (0);
return "";
}
/**
 * Zeroes all eight numeric fields and clears _taxmode. It is run by _createpanel and by
 * _showpanel, so a tax mode or amounts set before either call are lost.
 */
public String  _resetamounts() throws Exception{
_tsubtotal.setValue(0);
_tprpajak.setValue(0);
_tnompajak.setValue(0);
_tprpot.setValue(0);
_tnompot.setValue(0);
_tnetto.setValue(0);
_tsisa.setValue(0);
_tdp.setValue(0);
_taxmode = "";
return "";
}
/**
 * The getters return whatever the fields currently hold, so a caller reading them after _showpanel
 * but before setting values gets zeros.
 */
public String  _getakundp() throws Exception{
return _akun_dp;
}
public double  _getdp() throws Exception{
return _tdp.getValue();
}
public boolean  _getprpajakenabled() throws Exception{
return _tprpajak.getEnabled();
}
public String  _getketerangan() throws Exception{
return _tketerangan.getText();
}
public double  _getnompajak() throws Exception{
return _tnompajak.getValue();
}
public double  _getnompot() throws Exception{
return _tnompot.getValue();
}
public double  _getprpajak() throws Exception{
return _tprpajak.getValue();
}
public double  _getprpot() throws Exception{
return _tprpot.getValue();
}
public double  _getsubtotal() throws Exception{
return _tsubtotal.getValue();
}
// Recalculates tax, net total and the remaining (or excess) amount after the down payment.
public String  _recalctotal() throws Exception{
// Receives two extra results from _calctax in Exclude mode: val1 is the tax percent and val2 is
// the net total.
mutils._treturnvalue _rset = new mutils._treturnvalue();
// The base is the subtotal less the nominal discount: a subtotal of 200 with a discount of 15
// gives 185 before tax.
double _netto = _tsubtotal.getValue()-_tnompot.getValue();
double _dpvalue = _tdp.getValue();
if ((_taxmode).equals("Include")) { 
// In Include mode only the percent is zeroed; the nominal tax field keeps its current value and
// the net stays at subtotal minus discount.
_tprpajak.setValue(0);
 }else if((_taxmode).equals("Exclude")) { 
// The returned nominal tax goes into its field, and the percent and net are overwritten from
// _rset, so the net shown in Exclude mode is whatever _calctax computes.
double _nominalpajak = _mutils._calctax(ba,_netto,_tprpajak.getValue(),_taxmode,_rset);
_tnompajak.setValue(_nominalpajak);
_tprpajak.setValue(BA.ObjectToNumber(_rset.val1));
_netto = BA.ObjectToNumber(_rset.val2);
 }else {
_tnompajak.setValue(0);
_tprpajak.setValue(0);
 };
_tnetto.setValue(_netto);
// The remainder is rounded to the price decimal setting. With a net of 185 and a DP of 100, the
// remainder is 85 under "Kekurangan :".
double _sisa = __c.Round2(_netto-_dpvalue,_mappconfig._digit_dec_harga);
if (_sisa>=0) { 
_tsisa.setValue(_sisa);
_ltsisa.setText(BA.ObjectToCharSequence("Kekurangan :"));
 }else {
// When the DP exceeds the net, the positive excess is shown instead, unrounded: a net of 185 and a
// DP of 200 show 15 under "Kelebihan :".
_tsisa.setValue(_dpvalue-_netto);
_ltsisa.setText(BA.ObjectToCharSequence("Kelebihan :"));
 };
return "";
}
/**
 * innerInitialize must run first so that ba exists before the panel is initialized. The event
 * name is the prefix used to build the caller's <eventName>_DialogReturn sub name.
 */
public String  _initialize(BA _ba,ActivityWrapper _activity,Object _callermodule,String _name) throws Exception{
innerInitialize(_ba);
// The overlay uses the event prefix "pu", which routes its clicks to _pu_click.
_p.Initialize(ba,"pu");
_host = _activity;
_caller = _callermodule;
_eventname = _name;
return "";
}
public boolean  _ispanelvisible() throws Exception{
return _p.getVisible();
}
/**
 * Receives clicks on the dimmed overlay and does nothing with them.
 */
public String  _pu_click() throws Exception{
return "";
}
public String  _setakundp(String _akun) throws Exception{
_akun_dp = _akun;
return "";
}
/**
 * Like the other value setters, this only writes the field; it does not call _recalctotal itself.
 */
public String  _setdp(double _dpvalue) throws Exception{
_tdp.setValue(_dpvalue);
return "";
}
/**
 * Changes only the percent tax field; the nominal tax field keeps its enabled state.
 */
public String  _setprpajakenabled(boolean _state) throws Exception{
_tprpajak.setEnabled(_state);
return "";
}
/**
 * Toggles both discount fields; _setfieldenable below also toggles the DP field.
 */
public String  _setpotonganenabled(boolean _state) throws Exception{
_tnompot.setEnabled(_state);
_tprpot.setEnabled(_state);
return "";
}
public String  _setketerangan(String _keterangan) throws Exception{
_tketerangan.setText(BA.ObjectToCharSequence(_keterangan));
return "";
}
/**
 * Needs _initialize first, because it adds views to _host and uses ba. The card is 90% of the
 * screen width. In portrait it is 70% of the height, 50dip from the top; otherwise it is 90% of
 * the height, 20dip from the top.
 */
public String  _createpanel() throws Exception{
PanelWrapper _ps = new PanelWrapper();
PanelWrapper _pc = new PanelWrapper();
ScrollViewWrapper _sv = new ScrollViewWrapper();
int _pwidth = __c.PerXToCurrent((float) (90),ba);
int _pheight = __c.PerYToCurrent((float) (70),ba);
int _ptop = __c.DipToCurrent((int) (50));
if (!_mutils._isportrait(ba,_host)) { 
_pheight = __c.PerYToCurrent((float) (90),ba);
_ptop = __c.DipToCurrent((int) (20));
 };
ButtonWrapper _but1 = new ButtonWrapper();
ButtonWrapper _but2 = new ButtonWrapper();
LabelWrapper _tit = new LabelWrapper();
ButtonWrapper _butacdp = new ButtonWrapper();
_ps.Initialize(ba,"ps");
_pc.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
_butacdp.Initialize(ba,"butAcDP");
_but1.setText(BA.ObjectToCharSequence("KEMBALI"));
_but2.setText(BA.ObjectToCharSequence("SIMPAN"));
// A translucent dark gray (alpha 130) fills the full-screen overlay behind the white card.
_p.setColor(__c.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
ColorDrawable _cd = new ColorDrawable();
// White background with 5dip corner radius for the card.
_cd.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_ps.setBackground(_cd.getObject());
_host.AddView(_p.getObject(),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.AddView(_ps.getObject(),__c.DipToCurrent((int) (0)),_ptop,_pwidth,_pheight);
// Each button takes half the card width less 10dip, so the two buttons sit 10dip in from each side
// at the bottom.
int _butwidth = _mutils._percentof(ba,_ps.getWidth(),50.0)-__c.DipToCurrent((int) (10));
_ps.AddView(_tit.getObject(),0,0,_ps.getWidth(),__c.DipToCurrent((int) (60)));
_ps.AddView(_but1.getObject(),__c.DipToCurrent((int) (10)),_ps.getHeight()-__c.DipToCurrent((int) (70)),_butwidth,__c.DipToCurrent((int) (60)));
_ps.AddView(_but2.getObject(),_ps.getWidth()-_butwidth-__c.DipToCurrent((int) (10)),_ps.getHeight()-__c.DipToCurrent((int) (70)),_butwidth,__c.DipToCurrent((int) (60)));
_sv.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The scroll area starts below the 60dip title and stops 150dip short of the card height, which
// leaves room for the buttons.
_ps.AddView(_sv.getObject(),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_pwidth,_ps.getHeight()-__c.DipToCurrent((int) (150)));
_tit.setText(BA.ObjectToCharSequence("PENYELESAIAN"));
_tit.setGravity(Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
// Eight 50dip rows plus 10dip, which is 410dip of scrollable content.
int _contentheight = __c.DipToCurrent((int) (50))*8+__c.DipToCurrent((int) (10));
LabelWrapper _lsubtotal = new LabelWrapper();
LabelWrapper _lpotongan = new LabelWrapper();
LabelWrapper _lpajak = new LabelWrapper();
LabelWrapper _ltotal = new LabelWrapper();
LabelWrapper _ldp = new LabelWrapper();
LabelWrapper _lketerangan = new LabelWrapper();
_mutils._setuplabel(ba,_lsubtotal,__c.Gravity.LEFT,"Sub Total :",__c.True);
_mutils._setuplabel(ba,_lpotongan,__c.Gravity.LEFT,"Potongan :",__c.True);
_mutils._setuplabel(ba,_lpajak,__c.Gravity.LEFT,"Pajak :",__c.True);
_mutils._setuplabel(ba,_ltotal,__c.Gravity.LEFT,"Total Akhir :",__c.True);
_mutils._setuplabel(ba,_ldp,__c.Gravity.LEFT,"DP :",__c.True);
_mutils._setuplabel(ba,_ltsisa,__c.Gravity.LEFT,"Kekurangan :",__c.True);
_mutils._setuplabel(ba,_lketerangan,__c.Gravity.LEFT,"Keterangan :",__c.True);
_lsubtotal.setTextSize(_mdimension._list_text_size_top);
_lpotongan.setTextSize(_mdimension._list_text_size_top);
_lpajak.setTextSize(_mdimension._list_text_size_top);
_ltotal.setTextSize(_mdimension._list_text_size_top);
_ldp.setTextSize(_mdimension._list_text_size_top);
_lketerangan.setTextSize(_mdimension._list_text_size_top);
// Labels take 30% of the card width, stacked 50dip apart from a 5dip top margin. Each one is
// placed below the previous label's bottom.
_pc.AddView(_lsubtotal.getObject(),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),_mutils._percentof(ba,_ps.getWidth(),30.0),__c.DipToCurrent((int) (50)));
_pc.AddView(_lpotongan.getObject(),__c.DipToCurrent((int) (20)),_lsubtotal.getTop()+_lsubtotal.getHeight(),_lsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView(_lpajak.getObject(),__c.DipToCurrent((int) (20)),_lpotongan.getTop()+_lpotongan.getHeight(),_lsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView(_ltotal.getObject(),__c.DipToCurrent((int) (20)),_lpajak.getTop()+_lpajak.getHeight(),_lsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView(_ldp.getObject(),__c.DipToCurrent((int) (20)),_ltotal.getTop()+_ltotal.getHeight(),_lsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView(_ltsisa.getObject(),__c.DipToCurrent((int) (20)),_ldp.getTop()+_ldp.getHeight(),_lsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView(_lketerangan.getObject(),__c.DipToCurrent((int) (20)),_ltsisa.getTop()+_ltsisa.getHeight(),_lsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_mutils._setbuttonimages(ba,_butacdp,"note_bl","note_bl");
// A 30dip picker button for the DP account sits at the right end of the "Total Akhir" label,
// centred on that row.
_pc.AddView(_butacdp.getObject(),_ltotal.getLeft()+_ltotal.getWidth()-__c.DipToCurrent((int) (30)),_ltotal.getTop()+_mutils._centeroffset(ba,_ltotal.getHeight(),__c.DipToCurrent((int) (30))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
// The event prefixes match the _textchanged subs in this class; fields given an empty prefix have
// no handler here.
_tsubtotal._initialize(ba,this,"");
_tprpajak._initialize(ba,this,"tPrPajak");
_tnompajak._initialize(ba,this,"tNomPajak");
_tprpot._initialize(ba,this,"tprpot");
_tnompot._initialize(ba,this,"tnompot");
_tnetto._initialize(ba,this,"");
_tdp._initialize(ba,this,"tDP");
_tsisa._initialize(ba,this,"tSisa");
_tketerangan.Initialize(ba,"");
_tsubtotal.setDecimalDigits(_mappconfig._digit_dec_harga);
_tprpot.setDecimalDigits(_mappconfig._digit_dec_pot);
_tnompot.setDecimalDigits(_mappconfig._digit_dec_harga);
_tprpajak.setDecimalDigits(_mappconfig._digit_dec_pajak);
_tnompajak.setDecimalDigits(_mappconfig._digit_dec_harga);
_tnetto.setDecimalDigits(_mappconfig._digit_dec_harga);
_tdp.setDecimalDigits(_mappconfig._digit_dec_harga);
_tsisa.setDecimalDigits(_mappconfig._digit_dec_harga);
// Value fields start at the labels' right edge. The subtotal field is 65% of the card width less
// 20dip; the net, DP, remainder and note fields reuse that width.
_pc.AddView(_tsubtotal.getView().getObject(),_lsubtotal.getLeft()+_lsubtotal.getWidth(),__c.DipToCurrent((int) (5)),_mutils._percentof(ba,_ps.getWidth(),65.0)-__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (50)));
_pc.AddView(_tprpot.getView().getObject(),_tsubtotal.getLeft(),_lpotongan.getTop(),_mutils._percentof(ba,_ps.getWidth(),20.0),__c.DipToCurrent((int) (50)));
// Percent fields take 20% of the width. The nominal fields follow 5 pixels to their right and take
// 45% less 25dip.
_pc.AddView(_tnompot.getView().getObject(),_tprpot.getLeft()+_tprpot.getWidth()+5,_lpotongan.getTop(),_mutils._percentof(ba,_ps.getWidth(),45.0)-__c.DipToCurrent((int) (25)),__c.DipToCurrent((int) (50)));
_pc.AddView(_tprpajak.getView().getObject(),_tsubtotal.getLeft(),_lpajak.getTop(),_mutils._percentof(ba,_ps.getWidth(),20.0),__c.DipToCurrent((int) (50)));
_pc.AddView(_tnompajak.getView().getObject(),_tprpajak.getLeft()+_tprpajak.getWidth()+5,_lpajak.getTop(),_mutils._percentof(ba,_ps.getWidth(),45.0)-__c.DipToCurrent((int) (25)),__c.DipToCurrent((int) (50)));
_pc.AddView(_tnetto.getView().getObject(),_tsubtotal.getLeft(),_ltotal.getTop(),_tsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView(_tdp.getView().getObject(),_tsubtotal.getLeft(),_ldp.getTop(),_tsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView(_tsisa.getView().getObject(),_tsubtotal.getLeft(),_ltsisa.getTop(),_tsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView(_tketerangan.getObject(),_tsubtotal.getLeft(),_lketerangan.getTop(),_tsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_sv.getPanel().AddView(_pc.getObject(),0,0,_sv.getWidth(),_contentheight);
_tsisa.setValue(3.0);
_sv.getPanel().setHeight(_contentheight);
_tsubtotal.setEnabled(__c.False);
_tprpajak.setEnabled(__c.False);
_tnompajak.setEnabled(__c.False);
// Tax fields are editable only if _taxmode is "Exclude" at this moment; the later _resetamounts
// call does not change these enabled states.
if ((_taxmode).equals("Exclude")) { 
_tprpajak.setEnabled(__c.True);
_tnompajak.setEnabled(__c.True);
 };
_tnetto.setEnabled(__c.False);
_tsisa.setEnabled(__c.False);
// Centres the card horizontally: a host 1000 wide and a card 900 wide give a left of 50.
_ps.setLeft((int) (_host.getWidth()/2.0-_ps.getWidth()/2.0));
// This instance is the dialog's caller with prefix "AccDP", so confirmed picks arrive in
// _accdp_dialogreturn.
_accsel_dp._initialize(ba,_host,this,"AccDP");
_accsel_dp.initLayout();
_resetamounts();
// The panel is built hidden; _showpanel makes it visible.
_p.setVisible(__c.False);
return "";
}
public String  _setnompajak(double _value) throws Exception{
_tnompajak.setValue(_value);
return "";
}
public String  _setnompot(double _value) throws Exception{
_tnompot.setValue(_value);
return "";
}
public String  _setprpajak(double _value) throws Exception{
_tprpajak.setValue(_value);
return "";
}
public String  _setprpot(double _value) throws Exception{
_tprpot.setValue(_value);
return "";
}
/**
 * Toggles both discount fields and the DP field together, but not the tax fields.
 */
public String  _setfieldenable(boolean _state) throws Exception{
_tnompot.setEnabled(_state);
_tprpot.setEnabled(_state);
_tdp.setEnabled(_state);
return "";
}
public String  _setsubtotal(double _value) throws Exception{
_tsubtotal.setValue(_value);
return "";
}
/**
 * Call after _showpanel, since _resetamounts clears the mode again.
 */
public String  _settaxmode(String _mode) throws Exception{
_taxmode = _mode;
return "";
}
/**
 * The reset runs before the panel appears, so values must be set after this call.
 */
public String  _showpanel() throws Exception{
_resetamounts();
_p.setVisible(__c.True);
return "";
}
/**
 * Any DP edit recomputes the net and remainder.
 */
public String  _tdp_textchanged() throws Exception{
_recalctotal();
return "";
}
public String  _tnompajak_textchanged() throws Exception{
double _taxnomvalue = _tnompajak.getValue();
// Zero or negative nominal tax clears the percent instead.
if (_taxnomvalue>0) { 
// Entering a nominal tax sets the percentage from it against the subtotal less the discount: 11 on
// 100 gives 11. The value is not rounded here and is left to the field's decimal setting.
double _ppndaritnominal = _taxnomvalue/(_tsubtotal.getValue()-_tnompot.getValue())*100.0;
_tprpajak.setValue(_ppndaritnominal);
 }else {
_tprpajak.setValue(0);
 };
_recalctotal();
return "";
}
public String  _tnompot_textchanged() throws Exception{
double _potvalue = _tnompot.getValue();
if (_potvalue>0) { 
double _subtotal = _tsubtotal.getValue();
// The percent is derived from the subtotal and rounded to the discount decimal setting: 15 on 200
// gives 7.5.
double _prpot = __c.Round2(_potvalue/_subtotal*100.0,_mappconfig._digit_dec_pot);
_tprpot.setValue(_prpot);
 }else {
_tprpot.setValue(0);
 };
// The tax nominal is then recomputed from the current percent before totals are refreshed.
_tprpajak_textchanged();
_recalctotal();
return "";
}
public String  _tprpajak_textchanged() throws Exception{
// The nominal tax is the percent of the full subtotal, not of the discounted base: 10 on 200 gives
// 20, unrounded here.
double _nompajak = _tprpajak.getValue()/100.0*_tsubtotal.getValue();
_tnompajak.setValue(_nompajak);
_recalctotal();
return "";
}
public String  _tprpot_textchanged() throws Exception{
// The nominal discount is rounded to the price decimal setting: 7.5 percent on 200 gives 15.
double _nompot = _tprpot.getValue()/100.0*_tsubtotal.getValue();
double _rounded = __c.Round2(_nompot,_mappconfig._digit_dec_harga);
_tnompot.setValue(_rounded);
// Same chain as the nominal discount handler: percent discount to nominal discount, then tax, then
// totals. _recalctotal runs again after _tprpajak_textchanged has already run it, so the final state
// comes from this last call.
_tprpajak_textchanged();
_recalctotal();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender in BA.senderHolder and answers SubNotFound for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
