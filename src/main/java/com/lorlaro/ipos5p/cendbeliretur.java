/*
 * Shows a modal settlement dialog over an activity: a dimmed full-screen panel holding labelled
 * number fields for subtotal, tax rate and tax amount, other costs, final total, deposit, cash and
 * debt deduction, plus a note field, an account-picker button and two buttons. The caller calls
 * _initialize, then _createdialog once, then _show, and only after that the setters, because _show
 * zeroes every field. Edits to the rate, tax amount, other-cost, deposit and cash fields all run
 * _recalctotal, which uses the shared _taxmode and _isready to work out tax, final total and cash.
 * Either button hides the dialog and reports 1 or 2 to <eventname>_DialogReturn on the callback
 * target, which then reads the results through the getters.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cendbeliretur extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; the first instance to initialize fills it and
     * later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once, then runs _class_globals, which replaces every view
     * and helper field with a fresh object, so this must run before any other method touches those
     * fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cendbeliretur");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection; otherwise it is raised as an event
        // through the BA just created.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", cendbeliretur.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldialog = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * Object that receives the <_kodeevent>_DialogReturn call when either button is pressed.
 */
public Object _callbacktarget = null;
public com.lorlaro.ipos5p.caccselectiondialog _accselectiondialog = null;
/**
 * "Exclude" adds computed tax to the total, "Include" only clears the rate, and any other value
 * (including the "" set by _resetvalues) clears both tax fields.
 */
public String _taxmode = "";
public com.lorlaro.ipos5p.cimknumberedit _numedtsubtotal = null;
public com.lorlaro.ipos5p.cimknumberedit _numedtprpajak = null;
public com.lorlaro.ipos5p.cimknumberedit _numedtppn = null;
public com.lorlaro.ipos5p.cimknumberedit _numedttotalakhir = null;
public com.lorlaro.ipos5p.cimknumberedit _numedttunai = null;
public com.lorlaro.ipos5p.cimknumberedit _numedtpothutang = null;
public com.lorlaro.ipos5p.cimknumberedit _numedtbylain = null;
public com.lorlaro.ipos5p.cimknumberedit _numedtdeposit = null;
public anywheresoftware.b4a.objects.EditTextWrapper _tketerangan = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpothutang = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllastrow = null;
public String _accselectionname = "";
public String _accselectioncode = "";
/**
 * Event prefix given by the caller; the reply sub name is this value plus "_DialogReturn".
 */
public String _kodeevent = "";
/**
 * 1 after but1, 2 after but2; passed as the only argument of the DialogReturn call.
 */
public int _returnnum = 0;
/**
 * When false, _recalctotal leaves the other-cost value out of the final total; _resetvalues sets
 * it back to true.
 */
public boolean _isready = false;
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
 * Reply from the account dialog initialized with event "AccTunai" in _createdialog; only a reply
 * of 2 takes the chosen code, so any other reply keeps the previous selection, and
 * _accselectionname is never updated here.
 */
public String  _acctunai_dialogreturn(int _val) throws Exception{
if (_val==2) { 
_accselectioncode = _accselectiondialog.getAccountCode();
 };
return "";
}
/**
 * Hides the dialog and reports 1 to the caller without reading or changing any field.
 */
public String  _but1_click() throws Exception{
_pnldialog.setVisible(false);
_returnnum = 1;
// Checking SubExists first means a callback target without a DialogReturn sub is simply skipped;
// CallSubDelayed2 runs the reply after the current click event has finished.
if (Common.SubExists(ba,_callbacktarget,_kodeevent+"_DialogReturn")) { 
Common.CallSubDelayed2(ba,_callbacktarget,_kodeevent+"_DialogReturn",_returnnum);
 };
return "";
}
/**
 * Hides the dialog and reports 2; the caller is expected to read the values through the getters
 * when it receives this reply.
 */
public String  _but2_click() throws Exception{
_numedttunai.getValue();
_numedttotalakhir.getValue();
_pnldialog.setVisible(false);
_returnnum = 2;
if (Common.SubExists(ba,_callbacktarget,_kodeevent+"_DialogReturn")) { 
Common.CallSubDelayed2(ba,_callbacktarget,_kodeevent+"_DialogReturn",_returnnum);
 };
return "";
}
/**
 * Opens the account picker for the cash payment account, restricted to account group "1" with the
 * cash/bank option turned on.
 */
public String  _butactunai_click() throws Exception{
_accselectiondialog.setSubtitle("Pilih Akun Pembayaran Tunai :");
_accselectiondialog.setAccountGroup("1");
_accselectiondialog.setKasBank(true);
// Preselects the account picked last time, so reopening the picker shows the current choice.
_accselectiondialog.setAccountCode(_accselectioncode);
_accselectiondialog.show();
return "";
}
/**
 * Gives every field its starting object; the views created here are only placed on screen later by
 * _createdialog.
 */
public String  _class_globals() throws Exception{
_pnldialog = new PanelWrapper();
_activity = new ActivityWrapper();
_callbacktarget = new Object();
_accselectiondialog = new com.lorlaro.ipos5p.caccselectiondialog();
_taxmode = "";
_numedtsubtotal = new com.lorlaro.ipos5p.cimknumberedit();
_numedtprpajak = new com.lorlaro.ipos5p.cimknumberedit();
_numedtppn = new com.lorlaro.ipos5p.cimknumberedit();
_numedttotalakhir = new com.lorlaro.ipos5p.cimknumberedit();
_numedttunai = new com.lorlaro.ipos5p.cimknumberedit();
_numedtpothutang = new com.lorlaro.ipos5p.cimknumberedit();
_numedtbylain = new com.lorlaro.ipos5p.cimknumberedit();
_numedtdeposit = new com.lorlaro.ipos5p.cimknumberedit();
_tketerangan = new EditTextWrapper();
_lblpothutang = new LabelWrapper();
_lbllastrow = new LabelWrapper();
_accselectionname = "";
_accselectioncode = "";
_kodeevent = "";
_returnnum = 0;
_isready = false;
return "";
}
/**
 * Zeroes every amount field and the tax mode and turns _isready on; _show calls this, so values
 * set before _show are lost.
 */
public String  _resetvalues() throws Exception{
_numedtsubtotal.setValue(0.0);
_numedtprpajak.setValue(0.0);
_numedtppn.setValue(0.0);
_numedtbylain.setValue(0.0);
_numedttotalakhir.setValue(0.0);
_numedtpothutang.setValue(0.0);
_numedtdeposit.setValue(0.0);
_numedttunai.setValue(0.0);
_taxmode = "";
_isready = true;
return "";
}
public String  _getaccselectionname() throws Exception{
return _accselectionname;
}
public String  _getaccselectioncode() throws Exception{
return _accselectioncode;
}
public double  _getbylainvalue() throws Exception{
return _numedtbylain.getValue();
}
public double  _getnumedtdepositvalue() throws Exception{
return _numedtdeposit.getValue();
}
public boolean  _getprpajakenabled() throws Exception{
return _numedtprpajak.getEnabled();
}
public String  _getketerangan() throws Exception{
return _tketerangan.getText();
}
public double  _getpothutangvalue() throws Exception{
return _numedtpothutang.getValue();
}
public double  _getnumedtppnvalue() throws Exception{
return _numedtppn.getValue();
}
public double  _getprpajakvalue() throws Exception{
return _numedtprpajak.getValue();
}
public double  _getsubtotal() throws Exception{
return _numedtsubtotal.getValue();
}
public double  _getcashvalue() throws Exception{
return _numedttunai.getValue();
}
// Recalculates tax, final total and cash from the entered values
public String  _recalctotal() throws Exception{
// Steps run in a fixed order: tax fields first, then the final total, then other costs, and
// finally cash, which is derived from the final total.
mutils._treturnvalue _taxresult = new mutils._treturnvalue();
double _total = _numedtsubtotal.getValue();
// In Include mode the rate is cleared while the tax amount field is left as it is, and the total
// stays equal to the subtotal.
if (_taxmode.equals("Include")) { 
_numedtprpajak.setValue(0.0);
 }else if (_taxmode.equals("Exclude")) { 
double _taxnominal = mutils._calctax(ba,_total,_numedtprpajak.getValue(),_taxmode,_taxresult);
_numedtppn.setValue(_taxnominal);
_numedtprpajak.setValue(BA.ObjectToNumber(_taxresult.val1));
_total = BA.ObjectToNumber(_taxresult.val2);
 }else {
// With no recognised mode both tax fields are cleared, so the final total starts from the bare
// subtotal.
_numedtppn.setValue(0.0);
_numedtprpajak.setValue(0.0);
 };
_numedttotalakhir.setValue(_total);
// Only Exclude mode adds the tax amount on top, reading it back from the field that was just set.
if (_taxmode.equals("Exclude")) { 
_total += _numedtppn.getValue();
 };
// Example with mode "", subtotal 100000 and other costs 5000: with _isready true the final total
// becomes 105000; with _isready false it stays 100000.
double _grandtotal = _isready ? _total + _numedtbylain.getValue() : _total;
_numedttotalakhir.setValue(_grandtotal);
double _deposit = _numedtdeposit.getValue();
_numedttunai.getValue();
double _totalakhir = _numedttotalakhir.getValue();
double _pothutang = _numedtpothutang.getValue();
// Cash is final total minus debt deduction minus deposit; for example 105000 - 0 - 20000 gives a
// cash value of 85000.
if (_pothutang<=_totalakhir) { 
double _cash = _totalakhir-_pothutang-_deposit;
// A deposit larger than what is left, such as 120000 against 105000, makes cash negative, so both
// cash and deposit are set to 0 instead.
if (_cash<0.0) { 
_numedttunai.setValue(0.0);
_numedtdeposit.setValue(0.0);
 }else {
_numedttunai.setValue(_cash);
 };
 }else {
// A debt deduction larger than the final total also zeroes both cash and deposit.
_numedttunai.setValue(0.0);
_numedtdeposit.setValue(0.0);
 };
return "";
}
/**
 * Must come before _createdialog, which uses _activity and the BA created here.
 */
public String  _initialize(BA _ba,ActivityWrapper _act,Object _target,String _eventname) throws Exception{
innerInitialize(_ba);
// The "pu" event name routes clicks on the overlay panel to _pu_click.
_pnldialog.Initialize(ba,"pu");
_activity = _act;
_callbacktarget = _target;
_kodeevent = _eventname;
return "";
}
public boolean  _isvisible() throws Exception{
return _pnldialog.getVisible();
}
/**
 * Handles overlay taps with no action, so tapping the dimmed area neither closes the dialog nor
 * sends a reply.
 */
public String  _pu_click() throws Exception{
return "";
}
public String  _setaccselectionname(String _value) throws Exception{
_accselectionname = _value;
return "";
}
public String  _setaccselectioncode(String _value) throws Exception{
_accselectioncode = _value;
return "";
}
/**
 * Lets the caller leave other costs out of the total; _show turns this back on through
 * _resetvalues.
 */
public String  _setisready(boolean _value) throws Exception{
_isready = _value;
return "";
}
public String  _setbylainvalue(double _value) throws Exception{
_numedtbylain.setValue(_value);
return "";
}
public String  _setnumedtdepositvalue(double _value) throws Exception{
_numedtdeposit.setValue(_value);
return "";
}
/**
 * The rate field is disabled by _createdialog; turning it on lets the user type a rate, which then
 * fires _tprpajak_textchanged.
 */
public String  _setprpajakenabled(boolean _value) throws Exception{
_numedtprpajak.setEnabled(_value);
return "";
}
public String  _setketerangan(String _value) throws Exception{
_tketerangan.setText(BA.ObjectToCharSequence(_value));
return "";
}
public String  _setpothutangvalue(double _value) throws Exception{
_numedtpothutang.setValue(_value);
return "";
}
/**
 * Builds the whole view tree once, after _initialize; running it again would add a second content
 * panel to the same overlay and a second overlay to the activity.
 */
public String  _createdialog() throws Exception{
PanelWrapper _pnlcontent = new PanelWrapper();
PanelWrapper _pnlrows = new PanelWrapper();
ScrollViewWrapper _scrollview = new ScrollViewWrapper();
// Portrait layout uses 90% of the screen width, 70% of the height and a 50dip top margin.
int _dialogwidth = Common.PerXToCurrent(90.0f,ba);
int _dialogheight = Common.PerYToCurrent(70.0f,ba);
int _dialogtop = Common.DipToCurrent(50);
boolean _portrait = mutils._isportrait(ba,_activity);
// In landscape the dialog grows to 90% of the height and moves up to a 20dip top margin.
if (!_portrait) { 
_dialogheight = Common.PerYToCurrent(90.0f,ba);
_dialogtop = Common.DipToCurrent(20);
 };
ButtonWrapper _but1 = new ButtonWrapper();
ButtonWrapper _but2 = new ButtonWrapper();
LabelWrapper _lbltitle = new LabelWrapper();
ButtonWrapper _butactunai = new ButtonWrapper();
_pnlcontent.Initialize(ba,"ps");
_pnlrows.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_lbltitle.Initialize(ba,"tit");
_butactunai.Initialize(ba,"butAcTunai");
_but1.setText(BA.ObjectToCharSequence("KEMBALI"));
_but2.setText(BA.ObjectToCharSequence("SIMPAN"));
// Semi-transparent grey backdrop that covers the activity behind the dialog.
_pnldialog.setColor(Colors.ARGB(130,50,50,50));
ColorDrawable _background = new ColorDrawable();
// white, rounded corners
_background.Initialize(-1,Common.DipToCurrent(5));
_pnlcontent.setBackground(_background.getObject());
// The overlay fills the activity, and the content panel is added to it at left 0 and re-centred at
// the end of this method.
_activity.AddView(_pnldialog.getObject(),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.PerXToCurrent(100.0f,ba),Common.PerYToCurrent(100.0f,ba));
_pnldialog.AddView(_pnlcontent.getObject(),Common.DipToCurrent(0),_dialogtop,_dialogwidth,_dialogheight);
// Each button takes half the content width less 10dip; for example 900 px of content gives 450 px
// minus 10dip.
int _buttonwidth = mutils._percentof(ba,_pnlcontent.getWidth(),50.0)-Common.DipToCurrent(10);
_pnlcontent.AddView(_lbltitle.getObject(),0,0,_pnlcontent.getWidth(),Common.DipToCurrent(60));
_pnlcontent.AddView(_but1.getObject(),Common.DipToCurrent(10),_pnlcontent.getHeight()-Common.DipToCurrent(70),_buttonwidth,Common.DipToCurrent(60));
_pnlcontent.AddView(_but2.getObject(),_pnlcontent.getWidth()-_buttonwidth-Common.DipToCurrent(10),_pnlcontent.getHeight()-Common.DipToCurrent(70),_buttonwidth,Common.DipToCurrent(60));
// The scroll view sits 65dip down, below the 60dip title, and its height leaves 150dip at the
// bottom for the buttons.
_scrollview.Initialize(ba,Common.PerYToCurrent(85.0f,ba));
_pnlcontent.AddView(_scrollview.getObject(),Common.DipToCurrent(0),Common.DipToCurrent(65),_dialogwidth,_pnlcontent.getHeight()-Common.DipToCurrent(150));
_lbltitle.setText(BA.ObjectToCharSequence("PENYELESAIAN"));
// center vertical | center horizontal
_lbltitle.setGravity(Bit.Or(16,1));
_lbltitle.setTextSize(19.0f);
// Eight 50dip rows plus 10dip padding; the inner panel is given this height so it can scroll when
// the view is shorter.
int _rowsheight = Common.DipToCurrent(50)*8+Common.DipToCurrent(10);
LabelWrapper _lblsubtotal = new LabelWrapper();
LabelWrapper _lblpajak = new LabelWrapper();
LabelWrapper _lblbylain = new LabelWrapper();
LabelWrapper _lbltotalakhir = new LabelWrapper();
LabelWrapper _lbldeposit = new LabelWrapper();
LabelWrapper _lbltunai = new LabelWrapper();
LabelWrapper _lblketerangan = new LabelWrapper();
// _lblpothutang is set up like the local labels but is kept as a field.
mutils._setuplabel(ba,_lblsubtotal,3,"Sub Total :",true);
mutils._setuplabel(ba,_lblpajak,3,"Pajak :",true);
mutils._setuplabel(ba,_lblbylain,3,"Bya. Lain :",true);
mutils._setuplabel(ba,_lbltotalakhir,3,"Total Akhir :",true);
mutils._setuplabel(ba,_lbldeposit,3,"Deposit :",true);
mutils._setuplabel(ba,_lbltunai,3,"Tunai :",true);
mutils._setuplabel(ba,_lblpothutang,3,"Pot. Hutang :",true);
mutils._setuplabel(ba,_lblketerangan,3,"Keterangan :",true);
_lblsubtotal.setTextSize(mdimension._list_text_size_top);
_lblbylain.setTextSize(mdimension._list_text_size_top);
_lbltotalakhir.setTextSize(mdimension._list_text_size_top);
_lbldeposit.setTextSize(mdimension._list_text_size_top);
_lbltunai.setTextSize(mdimension._list_text_size_top);
_lblketerangan.setTextSize(mdimension._list_text_size_top);
// Labels form a column 20dip from the left and 30% of the content width wide, each row placed
// directly under the previous one.
_pnlrows.AddView(_lblsubtotal.getObject(),Common.DipToCurrent(20),Common.DipToCurrent(5),mutils._percentof(ba,_pnlcontent.getWidth(),30.0),Common.DipToCurrent(50));
_pnlrows.AddView(_lblpajak.getObject(),Common.DipToCurrent(20),_lblsubtotal.getTop()+_lblsubtotal.getHeight(),_lblsubtotal.getWidth(),Common.DipToCurrent(50));
_pnlrows.AddView(_lblbylain.getObject(),Common.DipToCurrent(20),_lblpajak.getTop()+_lblpajak.getHeight(),_lblsubtotal.getWidth(),Common.DipToCurrent(50));
_pnlrows.AddView(_lbltotalakhir.getObject(),Common.DipToCurrent(20),_lblbylain.getTop()+_lblbylain.getHeight(),_lblsubtotal.getWidth(),Common.DipToCurrent(50));
_pnlrows.AddView(_lbldeposit.getObject(),Common.DipToCurrent(20),_lbltotalakhir.getTop()+_lbltotalakhir.getHeight(),_lblsubtotal.getWidth(),Common.DipToCurrent(50));
_pnlrows.AddView(_lbltunai.getObject(),Common.DipToCurrent(20),_lbldeposit.getTop()+_lbldeposit.getHeight(),_lblsubtotal.getWidth(),Common.DipToCurrent(50));
_pnlrows.AddView(_lblpothutang.getObject(),Common.DipToCurrent(20),_lbltunai.getTop()+_lbltunai.getHeight(),_lblsubtotal.getWidth(),Common.DipToCurrent(50));
_pnlrows.AddView(_lblketerangan.getObject(),Common.DipToCurrent(20),_lblpothutang.getTop()+_lblpothutang.getHeight(),_lblsubtotal.getWidth(),Common.DipToCurrent(50));
mutils._setbuttonimages(ba,_butactunai,"note_bl","note_bl");
// account button sits at the right end of the cash label row
_pnlrows.AddView(_butactunai.getObject(),_lbltunai.getLeft()+_lbltunai.getWidth()-Common.DipToCurrent(30),_lbltunai.getTop()+mutils._centeroffset(ba,_lbltunai.getHeight(),Common.DipToCurrent(30)),Common.DipToCurrent(30),Common.DipToCurrent(30));
// The non-empty event names match the _..._textchanged handlers in this class; subtotal, total and
// debt deduction get no handler.
_numedtsubtotal._initialize(ba,this,"");
_numedtprpajak._initialize(ba,this,"tPrPajak");
_numedtppn._initialize(ba,this,"tNomPajak");
_numedtbylain._initialize(ba,this,"tByLain");
_numedttotalakhir._initialize(ba,this,"");
_numedtdeposit._initialize(ba,this,"tDeposit");
_numedttunai._initialize(ba,this,"tTunai");
_numedtpothutang._initialize(ba,this,"");
_tketerangan.Initialize(ba,"");
// The value column starts where the labels end and is 65% of the content width less 20dip wide;
// later rows reuse its left and width.
_pnlrows.AddView(_numedtsubtotal.getView().getObject(),_lblsubtotal.getLeft()+_lblsubtotal.getWidth(),Common.DipToCurrent(5),mutils._percentof(ba,_pnlcontent.getWidth(),65.0)-Common.DipToCurrent(20),Common.DipToCurrent(50));
_pnlrows.AddView(_numedtprpajak.getView().getObject(),_numedtsubtotal.getLeft(),_lblpajak.getTop(),mutils._percentof(ba,_pnlcontent.getWidth(),20.0),Common.DipToCurrent(50));
// The tax amount field sits on the rate's row, 5 raw pixels to the right of the 20%-wide rate
// field.
_pnlrows.AddView(_numedtppn.getView().getObject(),_numedtprpajak.getLeft()+_numedtprpajak.getWidth()+5,_lblpajak.getTop(),mutils._percentof(ba,_pnlcontent.getWidth(),45.0)-Common.DipToCurrent(25),Common.DipToCurrent(50));
_pnlrows.AddView(_numedtbylain.getView().getObject(),_numedtsubtotal.getLeft(),_lblbylain.getTop(),_numedtsubtotal.getWidth(),Common.DipToCurrent(50));
_pnlrows.AddView(_numedttotalakhir.getView().getObject(),_numedtsubtotal.getLeft(),_lbltotalakhir.getTop(),_numedtsubtotal.getWidth(),Common.DipToCurrent(50));
_pnlrows.AddView(_numedtdeposit.getView().getObject(),_numedtsubtotal.getLeft(),_lbldeposit.getTop(),_numedtsubtotal.getWidth(),Common.DipToCurrent(50));
_pnlrows.AddView(_numedttunai.getView().getObject(),_numedtsubtotal.getLeft(),_lbltunai.getTop(),_numedtsubtotal.getWidth(),Common.DipToCurrent(50));
_pnlrows.AddView(_numedtpothutang.getView().getObject(),_numedtsubtotal.getLeft(),_lblpothutang.getTop(),_numedtsubtotal.getWidth(),Common.DipToCurrent(50));
_pnlrows.AddView(_tketerangan.getObject(),_numedtsubtotal.getLeft(),_lblketerangan.getTop(),_numedtsubtotal.getWidth(),Common.DipToCurrent(50));
_scrollview.getPanel().AddView(_pnlrows.getObject(),0,0,_scrollview.getWidth(),_rowsheight);
_numedtpothutang.setValue(3.0);
_scrollview.getPanel().setHeight(_rowsheight);
// Only other costs, deposit, cash and the note stay editable; the derived fields are shown
// read-only.
_numedtsubtotal.setEnabled(false);
_numedtprpajak.setEnabled(false);
_numedtppn.setEnabled(false);
_numedttotalakhir.setEnabled(false);
_numedtpothutang.setEnabled(false);
// Centres the content horizontally; for example an activity 1000 px wide and a 900 px panel give a
// left of 50.
_pnlcontent.setLeft((int) (_activity.getWidth()/2.0-_pnlcontent.getWidth()/2.0));
// The "AccTunai" event name sends the picker's reply to _acctunai_dialogreturn.
_accselectiondialog._initialize(ba,_activity,this,"AccTunai");
_accselectiondialog.initLayout();
// Starts from zeroed values and keeps the dialog hidden until _show is called.
_resetvalues();
_pnldialog.setVisible(false);
return "";
}
public String  _setnumedtppnvalue(double _value) throws Exception{
_numedtppn.setValue(_value);
return "";
}
public String  _setprpajakvalue(double _value) throws Exception{
_numedtprpajak.setValue(_value);
return "";
}
public String  _setsubtotal(double _value) throws Exception{
_numedtsubtotal.setValue(_value);
return "";
}
/**
 * Takes effect at the next _recalctotal, which only runs when one of the edit handlers fires.
 */
public String  _settaxmode(String _value) throws Exception{
_taxmode = _value;
return "";
}
public String  _setcashvalue(double _value) throws Exception{
_numedttunai.setValue(_value);
return "";
}
/**
 * Clears all values before showing, so the caller must set subtotal, mode and the other values
 * after this call.
 */
public String  _show() throws Exception{
_resetvalues();
_pnldialog.setVisible(true);
return "";
}
/**
 * Any change to other costs reruns the full total and cash calculation.
 */
public String  _tbylain_textchanged() throws Exception{
_recalctotal();
return "";
}
public String  _tdeposit_textchanged() throws Exception{
_recalctotal();
return "";
}
/**
 * Reverse calculation from tax amount to rate; for example 11000 on a subtotal of 100000 gives a
 * rate of 11.
 */
public String  _tnompajak_textchanged() throws Exception{
double _nno = _numedtppn.getValue();
if (_nno>0.0) { 
// With a subtotal of 0, this double division gives Infinity or NaN, and that value is written into
// the rate field.
double _rate = _nno/_numedtsubtotal.getValue()*100.0;
_numedtprpajak.setValue(_rate);
 }else {
_numedtprpajak.setValue(0.0);
 };
_recalctotal();
return "";
}
public String  _tprpajak_textchanged() throws Exception{
// Forward calculation from rate to tax amount. For example, a rate of 11 on a subtotal of 100000
// gives 11000. _recalctotal then applies the current tax mode on top.
double _nno = _numedtprpajak.getValue()/100.0*_numedtsubtotal.getValue();
_numedtppn.setValue(_nno);
_recalctotal();
return "";
}
/**
 * Editing cash reruns the calculation, which rewrites the cash field from the final total, debt
 * deduction and deposit.
 */
public String  _ttunai_textchanged() throws Exception{
_recalctotal();
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
