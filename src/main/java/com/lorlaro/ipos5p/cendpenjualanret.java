/*
 * Builds and runs a dimmed, modal settlement dialog over an activity, in which the sub total,
 * discount, tax, other cost, deposit, cash, receivable cut and a note are shown and recalculated
 * as the user edits them. The required call order is `_initialize`, then `_setupdanbuatlayout`,
 * then `_show`; values are filled in through the `_set_*` methods and read back through the
 * `_get_*` methods. Editing a rate or amount field raises a text-change handler, which derives the
 * paired field and then runs `_calculatetotals` to refresh the final total and the cash amount.
 * The two bottom buttons hide the dialog and post the chosen option to the host's
 * `<prefix>_DialogReturn` sub. A nested account dialog lets the user pick the cash account, and
 * its result comes back through `_acctunai_dialogreturn`.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cendpenjualanret extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    /**
     * Maps each sub name to its Method and is shared by every instance; the first instance to
     * initialize fills it, and later instances reuse it instead of scanning the class again.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, then runs `_class_globals` so every field is set to a
     * fresh object before `_initialize` uses `_panel`.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cendpenjualanret");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode `_class_globals` is called through reflection; otherwise it is raised as
        // an event, and both routes reach the same method.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cendpenjualanret.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * The B4A keyword helper that supplies True/False, Colors, Gravity and the dip and percent
  * conversions used throughout.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The full-screen translucent backdrop; showing or hiding it is what shows or hides the whole
 * dialog.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * The object that receives `<prefix>_DialogReturn`; it stays a placeholder Object until
 * `_initialize` replaces it.
 */
public Object _host = null;
public com.lorlaro.ipos5p.caccselectiondialog _accselectiondialog = null;
/**
 * Only the exact value "Exclude" makes `_calculatetotals` add the tax amount on top; any other
 * value, including the empty string set by `_resetfields`, leaves the tax out of the final total.
 */
public String _taxmode = "";
public com.lorlaro.ipos5p.cimknumberedit _numsubtotal = null;
public com.lorlaro.ipos5p.cimknumberedit _numpajakrate = null;
public com.lorlaro.ipos5p.cimknumberedit _numpajak = null;
public com.lorlaro.ipos5p.cimknumberedit _numtotalakhir = null;
public com.lorlaro.ipos5p.cimknumberedit _numtunai = null;
public com.lorlaro.ipos5p.cimknumberedit _numpotpiutang = null;
public com.lorlaro.ipos5p.cimknumberedit _numpotonganrate = null;
public com.lorlaro.ipos5p.cimknumberedit _numpotongan = null;
public com.lorlaro.ipos5p.cimknumberedit _numbylain = null;
public com.lorlaro.ipos5p.cimknumberedit _numdeposit = null;
public anywheresoftware.b4a.objects.EditTextWrapper _tketerangan = null;
/**
 * Used as the label for the Pot. Piutang row and laid out as the eighth of the nine rows.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbltotalhint = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblchangehint = null;
public String _accountname = "";
public String _accountid = "";
/**
 * Prefixed to "_DialogReturn" to build the name of the host sub that receives the chosen option.
 */
public String _eventprefix = "";
/**
 * 1 after the KEMBALI button and 2 after SIMPAN; it stays 0 until a button is pressed.
 */
public int _selectedpayoption = 0;
/**
 * Gates whether the other-cost amount is added in `_calculatetotals`; `_resetfields` sets it to
 * true, so it is true after every `_show`.
 */
public boolean _isready = false;
/**
 * References to the app's other modules; `_mutils` supplies the layout helpers and `_mdimension`
 * supplies the label text size used below.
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
  @Override
  public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
	}
/**
 * Receives the result of the account dialog, which was initialized with the event name "AccTunai";
 * only option 2 copies the picked account code, any other option keeps the previous one, and
 * `_accountname` is never touched here.
 */
public String  _acctunai_dialogreturn(int _option) throws Exception{
if (_option==2) { 
_accountid = _accselectiondialog.getAccountCode();
 };
return "";
}
/**
 * Hides the dialog and posts option 1 to the host; `SubExists` keeps a host without the handler
 * from receiving a call it cannot take.
 */
public String  _but1_click() throws Exception{
_panel.setVisible(__c.False);
_selectedpayoption = (int) (1);
// `CallSubDelayed2` queues the call, so the host handles it after this click handler returns, not
// in the middle of it.
if (__c.SubExists(ba,_host,_eventprefix+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_host,_eventprefix+"_DialogReturn",(Object)(_selectedpayoption));
 };
return "";
}
/**
 * Same flow as the KEMBALI button, but posts option 2, so the host can tell saving apart from
 * going back.
 */
public String  _but2_click() throws Exception{
_numtunai.getValue();
_numtotalakhir.getValue();
_panel.setVisible(__c.False);
_selectedpayoption = (int) (2);
if (__c.SubExists(ba,_host,_eventprefix+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_host,_eventprefix+"_DialogReturn",(Object)(_selectedpayoption));
 };
return "";
}
/**
 * Opens the account picker limited to group "1" cash/bank accounts, preselecting the current
 * account id so that reopening it shows the last choice.
 */
public String  _butactunai_click() throws Exception{
_accselectiondialog.setSubtitle("Pilih Akun Pembayaran Tunai :");
_accselectiondialog.setAccountGroup("1");
_accselectiondialog.setKasBank(__c.True);
_accselectiondialog.setAccountCode(_accountid);
_accselectiondialog.show();
return "";
}
/**
 * Resets every field to a new wrapper or an empty default; it runs from `innerInitialize` before
 * any view is initialized.
 */
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_host = new Object();
_accselectiondialog = new com.lorlaro.ipos5p.caccselectiondialog();
_taxmode = "";
_numsubtotal = new com.lorlaro.ipos5p.cimknumberedit();
_numpajakrate = new com.lorlaro.ipos5p.cimknumberedit();
_numpajak = new com.lorlaro.ipos5p.cimknumberedit();
_numtotalakhir = new com.lorlaro.ipos5p.cimknumberedit();
_numtunai = new com.lorlaro.ipos5p.cimknumberedit();
_numpotpiutang = new com.lorlaro.ipos5p.cimknumberedit();
_numpotonganrate = new com.lorlaro.ipos5p.cimknumberedit();
_numpotongan = new com.lorlaro.ipos5p.cimknumberedit();
_numbylain = new com.lorlaro.ipos5p.cimknumberedit();
_numdeposit = new com.lorlaro.ipos5p.cimknumberedit();
_tketerangan = new anywheresoftware.b4a.objects.EditTextWrapper();
_lbltotalhint = new anywheresoftware.b4a.objects.LabelWrapper();
_lblchangehint = new anywheresoftware.b4a.objects.LabelWrapper();
_accountname = "";
_accountid = "";
_eventprefix = "";
_selectedpayoption = (int) (0);
_isready = __c.False;
return "";
}
/**
 * Final total = sub total − discount, plus tax when the tax mode is "Exclude", plus other cost
 * when `_isready` is true. Example: 100000 − 10000 + 9000 + 1000 = 100000. It then writes the cash
 * field from that total.
 */
public String  _calculatetotals() throws Exception{
double _total = 0;
double _deposit = 0;
double _totalakhir = 0;
double _potpiutang = 0;
double _sisa = 0;
new com.lorlaro.ipos5p.mutils._treturnvalue();
_total = _numsubtotal.getValue()-_numpotongan.getValue();
// tax is only added on top when it is not already included in the sub total
if ((_taxmode).equals("Exclude")) { 
_total = _total+_numpajak.getValue();
 };
if (_isready) { 
_total = _total+_numbylain.getValue();
 };
// The total is written to its field first, so the cash step below reads it back from the same
// field a host would read.
_numtotalakhir.setValue(_total);
_deposit = _numdeposit.getValue();
_numtunai.getValue();
_totalakhir = _numtotalakhir.getValue();
_potpiutang = _numpotpiutang.getValue();
// cash is what remains after the receivable cut and the deposit
if (_potpiutang<=_totalakhir) { 
_sisa = _totalakhir-_potpiutang-_deposit;
if (_sisa<0) { 
_numtunai.setValue(0);
_numdeposit.setValue(0);
 }else {
_numtunai.setValue(_sisa);
 };
 }else {
_numtunai.setValue(0);
_numdeposit.setValue(0);
 };
return "";
}
/**
 * Clears every amount and the tax mode but keeps the account id and the note text; it ends with
 * `_isready` set to true, so the other cost counts in later totals.
 */
public String  _resetfields() throws Exception{
_numsubtotal.setValue(0);
_numpotonganrate.setValue(0);
_numpotongan.setValue(0);
_numpajakrate.setValue(0);
_numpajak.setValue(0);
_numbylain.setValue(0);
_numtotalakhir.setValue(0);
_numpotpiutang.setValue(0);
_numdeposit.setValue(0);
_numtunai.setValue(0);
_taxmode = "";
_isready = __c.True;
return "";
}
public String  _get_accountname() throws Exception{
return _accountname;
}
/**
 * Returns the account id, which comes either from `_set_akunid` or from the account dialog.
 */
public String  _get_akunid() throws Exception{
return _accountid;
}
/**
 * Each getter reads the current value straight from its edit field, so it reflects whatever the
 * user or the last recalculation left there.
 */
public double  _get_bylain() throws Exception{
return _numbylain.getValue();
}
public double  _get_deposit() throws Exception{
return _numdeposit.getValue();
}
/**
 * The registered-tax flag has no field of its own; it is the enabled state of the tax-rate edit.
 */
public boolean  _get_ispajakregis() throws Exception{
return _numpajakrate.getEnabled();
}
public String  _get_note() throws Exception{
return _tketerangan.getText();
}
public double  _get_pajak() throws Exception{
return _numpajak.getValue();
}
public double  _get_pajakrate() throws Exception{
return _numpajakrate.getValue();
}
public double  _get_potongan() throws Exception{
return _numpotongan.getValue();
}
public double  _get_potonganrate() throws Exception{
return _numpotonganrate.getValue();
}
public double  _get_potpiutang() throws Exception{
return _numpotpiutang.getValue();
}
public double  _get_subtotal() throws Exception{
return _numsubtotal.getValue();
}
public double  _get_tunai() throws Exception{
return _numtunai.getValue();
}
/**
 * Must run before `_setupdanbuatlayout`, which adds `_panel` to the activity stored here; the "pu"
 * event name ties the backdrop's clicks to `_pu_click`.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,Object _hostobj,String _eventname) throws Exception{
innerInitialize(_ba);
_panel.Initialize(ba,"pu");
_activity = _act;
_host = _hostobj;
_eventprefix = _eventname;
return "";
}
/**
 * True from `_show` until a bottom button hides the panel.
 */
public boolean  _isvisible() throws Exception{
return _panel.getVisible();
}
/**
 * Empty click handler for the backdrop; nothing here hides the dialog, so tapping the dimmed area
 * leaves it open.
 */
public String  _pu_click() throws Exception{
return "";
}
public String  _set_accountname(String _name) throws Exception{
_accountname = _name;
return "";
}
public String  _set_akunid(String _akunid) throws Exception{
_accountid = _akunid;
return "";
}
public String  _set_bylain(double _value) throws Exception{
_numbylain.setValue(_value);
return "";
}
public String  _set_deposit(double _value) throws Exception{
_numdeposit.setValue(_value);
return "";
}
/**
 * Only toggles whether the tax rate can be edited, and the getter reads this same state back.
 */
public String  _set_ispajakregis(boolean _value) throws Exception{
_numpajakrate.setEnabled(_value);
return "";
}
/**
 * Lets the host turn the other-cost term of `_calculatetotals` on or off; it does not recalculate
 * by itself.
 */
public String  _set_isready(boolean _ready) throws Exception{
_isready = _ready;
return "";
}
public String  _set_note(String _text) throws Exception{
_tketerangan.setText(BA.ObjectToCharSequence(_text));
return "";
}
/**
 * The setters only store a value in the field and call no recalculation themselves; they should
 * follow `_show`, whose reset would otherwise clear them.
 */
public String  _set_pajak(double _value) throws Exception{
_numpajak.setValue(_value);
return "";
}
public String  _set_pajakrate(double _value) throws Exception{
_numpajakrate.setValue(_value);
return "";
}
public String  _set_potongan(double _value) throws Exception{
_numpotongan.setValue(_value);
return "";
}
public String  _set_potonganrate(double _value) throws Exception{
_numpotonganrate.setValue(_value);
return "";
}
public String  _set_potpiutang(double _value) throws Exception{
_numpotpiutang.setValue(_value);
return "";
}
public String  _set_subtotal(double _value) throws Exception{
_numsubtotal.setValue(_value);
return "";
}
/**
 * Should be called after `_show`, because `_resetfields` blanks the tax mode on every show.
 */
public String  _set_taxmode(String _mode) throws Exception{
_taxmode = _mode;
return "";
}
public String  _set_tunai(double _value) throws Exception{
_numtunai.setValue(_value);
return "";
}
/**
 * Builds the whole dialog once: the backdrop, the white rounded sheet, the title, two buttons, a
 * scroll view holding nine label/field rows, and the account picker. It finishes hidden with all
 * fields reset.
 */
public String  _setupdanbuatlayout() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ps = null;
anywheresoftware.b4a.objects.PanelWrapper _pc = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
int _dlgwidth = 0;
int _dlgheight = 0;
int _dlgleft = 0;
int _dlgtop = 0;
anywheresoftware.b4a.objects.ButtonWrapper _but1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _but2 = null;
anywheresoftware.b4a.objects.LabelWrapper _tit = null;
anywheresoftware.b4a.objects.ButtonWrapper _butactunai = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _buttonwidth = 0;
int _contentheight = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblsubtotal = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpotongan = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpajak = null;
anywheresoftware.b4a.objects.LabelWrapper _lblbylain = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltotalakhir = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldeposit = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltunai = null;
anywheresoftware.b4a.objects.LabelWrapper _lblketerangan = null;
_ps = new anywheresoftware.b4a.objects.PanelWrapper();
_pc = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The dialog is 90% of the screen width and 70% of its height at 50 dip from the top; when
// `_isportrait` returns false, the height becomes 90% and the top 20 dip.
_dlgwidth = __c.PerXToCurrent((float) (90),ba);
_dlgheight = __c.PerYToCurrent((float) (70),ba);
_dlgleft = __c.DipToCurrent((int) (0));
_dlgtop = __c.DipToCurrent((int) (50));
// phone layout: taller dialog placed closer to the top
if (_mutils._isportrait(ba,_activity)==__c.False) { 
_dlgheight = __c.PerYToCurrent((float) (90),ba);
_dlgtop = __c.DipToCurrent((int) (20));
 };
_but1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_but2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_butactunai = new anywheresoftware.b4a.objects.ButtonWrapper();
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
_ps.Initialize(ba,"ps");
_pc.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
_butactunai.Initialize(ba,"butAcTunai");
_but1.setText(BA.ObjectToCharSequence("KEMBALI"));
_but2.setText(BA.ObjectToCharSequence("SIMPAN"));
// Alpha 130 of 255 makes the backdrop a half-transparent grey over the activity.
_panel.setColor(__c.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_ps.setBackground(_cd.getObject());
// The backdrop fills the whole activity and the sheet sits inside it, so hiding `_panel` hides
// everything.
_activity.AddView((android.view.View)(_panel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panel.AddView((android.view.View)(_ps.getObject()),_dlgleft,_dlgtop,_dlgwidth,_dlgheight);
// Each button is half the sheet width less 10 dip. Example: on a 900 px wide sheet at density 1
// the width is 440, the KEMBALI button starts at x=10 and the SIMPAN button at 900−440−10=450,
// both 70 dip above the sheet bottom.
_buttonwidth = (int) (_mutils._percentof(ba,_ps.getWidth(),50)-__c.DipToCurrent((int) (10)));
_ps.AddView((android.view.View)(_tit.getObject()),(int) (0),(int) (0),_ps.getWidth(),__c.DipToCurrent((int) (60)));
_ps.AddView((android.view.View)(_but1.getObject()),__c.DipToCurrent((int) (10)),(int) (_ps.getHeight()-__c.DipToCurrent((int) (70))),_buttonwidth,__c.DipToCurrent((int) (60)));
_ps.AddView((android.view.View)(_but2.getObject()),(int) (_ps.getWidth()-_buttonwidth-__c.DipToCurrent((int) (10))),(int) (_ps.getHeight()-__c.DipToCurrent((int) (70))),_buttonwidth,__c.DipToCurrent((int) (60)));
_sv.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The scroll area starts below the 60 dip title and is 150 dip shorter than the sheet, which
// leaves room for the title and the button row.
_ps.AddView((android.view.View)(_sv.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_dlgwidth,(int) (_ps.getHeight()-__c.DipToCurrent((int) (150))));
_tit.setText(BA.ObjectToCharSequence("PENYELESAIAN"));
_tit.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
// Nine 50 dip rows plus 10 dip of padding. Adding a row means raising this count or the last row
// gets clipped.
_contentheight = (int) ((__c.DipToCurrent((int) (50))*(int) (9))+__c.DipToCurrent((int) (10)));
_lblsubtotal = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpotongan = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpajak = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbylain = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltotalakhir = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldeposit = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltunai = new anywheresoftware.b4a.objects.LabelWrapper();
_lblketerangan = new anywheresoftware.b4a.objects.LabelWrapper();
_mutils._setuplabel(ba,_lblsubtotal,__c.Gravity.LEFT,"Sub Total :",__c.True);
_mutils._setuplabel(ba,_lblpotongan,__c.Gravity.LEFT,"Potongan :",__c.True);
_mutils._setuplabel(ba,_lblpajak,__c.Gravity.LEFT,"Pajak :",__c.True);
_mutils._setuplabel(ba,_lblbylain,__c.Gravity.LEFT,"Bya. Lain :",__c.True);
_mutils._setuplabel(ba,_lbltotalakhir,__c.Gravity.LEFT,"Total Akhir :",__c.True);
_mutils._setuplabel(ba,_lbldeposit,__c.Gravity.LEFT,"Deposit :",__c.True);
_mutils._setuplabel(ba,_lbltunai,__c.Gravity.LEFT,"Tunai :",__c.True);
_mutils._setuplabel(ba,_lbltotalhint,__c.Gravity.LEFT,"Pot. Piutang :",__c.True);
_mutils._setuplabel(ba,_lblketerangan,__c.Gravity.LEFT,"Keterangan :",__c.True);
_lblsubtotal.setTextSize(_mdimension._list_text_size_top);
_lblpotongan.setTextSize(_mdimension._list_text_size_top);
_lblpajak.setTextSize(_mdimension._list_text_size_top);
_lblbylain.setTextSize(_mdimension._list_text_size_top);
_lbltotalakhir.setTextSize(_mdimension._list_text_size_top);
_lbldeposit.setTextSize(_mdimension._list_text_size_top);
_lbltunai.setTextSize(_mdimension._list_text_size_top);
_lblketerangan.setTextSize(_mdimension._list_text_size_top);
// Rows stack 50 dip apart from a top of 5 dip in a label column 30% of the sheet wide: tops 5, 55,
// … 405, so the ninth row ends at 455 dip, inside the 460 dip content height.
_pc.AddView((android.view.View)(_lblsubtotal.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),_mutils._percentof(ba,_ps.getWidth(),30),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblpotongan.getObject()),__c.DipToCurrent((int) (20)),_lblsubtotal.getTop()+_lblsubtotal.getHeight(),_lblsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblpajak.getObject()),__c.DipToCurrent((int) (20)),_lblpotongan.getTop()+_lblpotongan.getHeight(),_lblsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblbylain.getObject()),__c.DipToCurrent((int) (20)),_lblpajak.getTop()+_lblpajak.getHeight(),_lblsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lbltotalakhir.getObject()),__c.DipToCurrent((int) (20)),_lblbylain.getTop()+_lblbylain.getHeight(),_lblsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lbldeposit.getObject()),__c.DipToCurrent((int) (20)),_lbltotalakhir.getTop()+_lbltotalakhir.getHeight(),_lblsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lbltunai.getObject()),__c.DipToCurrent((int) (20)),_lbldeposit.getTop()+_lbldeposit.getHeight(),_lblsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lbltotalhint.getObject()),__c.DipToCurrent((int) (20)),_lbltunai.getTop()+_lbltunai.getHeight(),_lblsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblketerangan.getObject()),__c.DipToCurrent((int) (20)),_lbltotalhint.getTop()+_lbltotalhint.getHeight(),_lblsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_mutils._setbuttonimages((anywheresoftware.b4a.BA)(ba),_butactunai,"note_bl","note_bl");
// The 30 dip account button sits at the right end of the Total Akhir label, vertically centered in
// that row by the offset `_centeroffset` returns.
_pc.AddView((android.view.View)(_butactunai.getObject()),(int) (_lbltotalakhir.getLeft()+_lbltotalakhir.getWidth()-__c.DipToCurrent((int) (30))),(int) (_lbltotalakhir.getTop()+_mutils._centeroffset(ba,_lbltotalakhir.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
// Each non-empty event name matches a handler below by name (for example "tPrPot" pairs with
// `_tprpot_textchanged`); fields given an empty name have no handler here.
_numsubtotal._initialize(ba,this,"");
_numpotonganrate._initialize(ba,this,"tPrPot");
_numpotongan._initialize(ba,this,"tNomPot");
_numpajakrate._initialize(ba,this,"tPrPajak");
_numpajak._initialize(ba,this,"tNompajak");
_numbylain._initialize(ba,this,"tByLain");
_numtotalakhir._initialize(ba,this,"");
_numdeposit._initialize(ba,this,"tDeposit");
_numtunai._initialize(ba,this,"tTunai");
_numpotpiutang._initialize(ba,this,"");
_tketerangan.Initialize(ba,"");
// The value column starts at the label column's right edge and is 65% of the sheet width less 20
// dip wide; the rows below reuse its left and width.
_pc.AddView((android.view.View)(_numsubtotal.getView().getObject()),(int) (_lblsubtotal.getLeft()+_lblsubtotal.getWidth()),(int) (__c.DipToCurrent((int) (5))),(int) (_mutils._percentof(ba,_ps.getWidth(),65)-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
// The discount and tax rows split the value column into a rate field 20% wide and, 5 px to its
// right, an amount field 45% wide less 25 dip.
_pc.AddView((android.view.View)(_numpotonganrate.getView().getObject()),_numsubtotal.getLeft(),_lblpotongan.getTop(),_mutils._percentof(ba,_ps.getWidth(),20),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numpotongan.getView().getObject()),(int) (_numpotonganrate.getLeft()+_numpotonganrate.getWidth()+5),_lblpotongan.getTop(),(int) (_mutils._percentof(ba,_ps.getWidth(),45)-__c.DipToCurrent((int) (25))),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numpajakrate.getView().getObject()),_numsubtotal.getLeft(),_lblpajak.getTop(),_mutils._percentof(ba,_ps.getWidth(),20),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numpajak.getView().getObject()),(int) (_numpajakrate.getLeft()+_numpajakrate.getWidth()+5),_lblpajak.getTop(),(int) (_mutils._percentof(ba,_ps.getWidth(),45)-__c.DipToCurrent((int) (25))),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numbylain.getView().getObject()),_numsubtotal.getLeft(),_lblbylain.getTop(),_numsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numtotalakhir.getView().getObject()),_numsubtotal.getLeft(),_lbltotalakhir.getTop(),_numsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numdeposit.getView().getObject()),_numsubtotal.getLeft(),_lbldeposit.getTop(),_numsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numtunai.getView().getObject()),_numsubtotal.getLeft(),_lbltunai.getTop(),_numsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numpotpiutang.getView().getObject()),_numsubtotal.getLeft(),_lbltotalhint.getTop(),_numsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tketerangan.getObject()),_numsubtotal.getLeft(),_lblketerangan.getTop(),_numsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
// Sizes the inner panel to the nine rows rather than to the 85% height given at initialization, so
// the scroll range matches the content.
_sv.getPanel().AddView((android.view.View)(_pc.getObject()),(int) (0),(int) (0),_sv.getWidth(),_contentheight);
_numpotpiutang.setValue(3.0);
_sv.getPanel().setHeight(_contentheight);
// These fields are display-only: they change only through the setters or the recalculation
// handlers.
_numsubtotal.setEnabled(__c.False);
_numpajakrate.setEnabled(__c.False);
_numpajak.setEnabled(__c.False);
_numtotalakhir.setEnabled(__c.False);
_numpotpiutang.setEnabled(__c.False);
// center the dialog horizontally
_ps.setLeft((int) ((_activity.getWidth()/(double)2)-(_ps.getWidth()/(double)2)));
// The picker reports back to this object through the "AccTunai" event name, which reaches
// `_acctunai_dialogreturn`.
_accselectiondialog._initialize(ba,_activity,this,"AccTunai");
_accselectiondialog.initLayout();
_resetfields();
_panel.setVisible(__c.False);
return "";
}
/**
 * Each show starts from zeroed amounts, so values set before this call are lost.
 */
public String  _show() throws Exception{
_resetfields();
_panel.setVisible(__c.True);
return "";
}
public String  _tbylain_textchanged() throws Exception{
_calculatetotals();
return "";
}
public String  _tdeposit_textchanged() throws Exception{
_calculatetotals();
return "";
}
/**
 * Typing a tax amount back-computes its rate and then refreshes the totals; a zero or negative
 * amount sets the rate to 0.
 */
public String  _tnompajak_textchanged() throws Exception{
double _pajak = 0;
double _rate = 0;
_pajak = _numpajak.getValue();
if (_pajak>0) { 
// Derives the tax rate from the typed tax amount against the sub total less the discount, e.g. tax
// 11000 on 100000 gives 11. When the discount equals the sub total this divides by zero and yields
// Infinity rather than throwing, because the arithmetic is on doubles.
_rate = _pajak/(double)(_numsubtotal.getValue()-_numpotongan.getValue())*100;
_numpajakrate.setValue(_rate);
 }else {
_numpajakrate.setValue(0);
 };
_calculatetotals();
return "";
}
/**
 * Typing a discount amount sets its rate against the sub total (10000 on 100000 gives 10), then
 * recomputes the tax, because the tax base is the sub total less the discount. With a zero sub
 * total the double division gives Infinity.
 */
public String  _tnompot_textchanged() throws Exception{
double _potongan = 0;
double _rate = 0;
_potongan = _numpotongan.getValue();
if (_potongan>0) { 
_rate = _potongan/(double)_numsubtotal.getValue()*100;
_numpotonganrate.setValue(_rate);
 }else {
_numpotonganrate.setValue(0);
 };
_tprpajak_textchanged();
_calculatetotals();
return "";
}
/**
 * Example: a rate of 11 with a sub total of 100000 and a discount of 10000 gives a tax of 11/100 ×
 * 90000 = 9900.
 */
public String  _tprpajak_textchanged() throws Exception{
double _pajak = 0;
// tax is computed on the sub total after the discount
_pajak = _numpajakrate.getValue()/(double)100*(_numsubtotal.getValue()-_numpotongan.getValue());
_numpajak.setValue(_pajak);
_calculatetotals();
return "";
}
/**
 * The discount is the rate times the sub total (10 on 100000 gives 10000); the tax is then
 * recomputed on the new base before the totals are refreshed.
 */
public String  _tprpot_textchanged() throws Exception{
double _potongan = 0;
_potongan = _numpotonganrate.getValue()/(double)100*_numsubtotal.getValue();
_numpotongan.setValue(_potongan);
_tprpajak_textchanged();
_calculatetotals();
return "";
}
/**
 * Recomputes the totals; `_calculatetotals` writes the cash field itself, so the stored value ends
 * up as the computed remainder.
 */
public String  _ttunai_textchanged() throws Exception{
_calculatetotals();
return "";
}
}
