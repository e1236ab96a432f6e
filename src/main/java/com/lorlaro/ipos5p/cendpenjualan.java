/*
 * Runs a modal settlement dialog for a sale on a B4A activity: a dimmed full-screen backdrop
 * holding a scrollable form of Sub Total, Potongan, Pajak, Bya. Lain, Total Akhir, DP, Deposit,
 * Tunai, Emoney, Kredit, Kembali and Keterangan rows. The caller creates it with _initialize,
 * builds it once with _buildlayout, opens it with _show and only then fills the fields through the
 * setters, because _show clears them. Each edit to an input field runs a TextChanged handler that
 * keeps the percent and amount pairs in step and ends in _calctotals, which recomputes the total,
 * the unpaid Kredit remainder and the Kembali change. The two bottom buttons hide the dialog and
 * report 1 or 2 to the parent through a delayed <name>_DialogReturn call, after which the parent
 * reads the results through the getters.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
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
 * Each instance owns one dialog, while the static htSubs method table is loaded by the first
 * instance to initialize and reused by every later one.
 */
public class cendpenjualan extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static HashMap<String, Method> htSubs;
	/**
	 * Creates this instance's BA only once, so calling _initialize again does not replace it, but
	 * class_globals runs on every call and resets all fields.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cendpenjualan");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		// Runs _class_globals so every view wrapper and field gets its starting value:
		// reflectively in shell mode, otherwise through the BA event mechanism.
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cendpenjualan.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	public Common __c = null;
	/**
	 * Full-screen dimmed backdrop that holds the whole dialog; its visibility is the dialog's open
	 * state, which _isvisible reports.
	 */
	public PanelWrapper _pa = null;
	public ActivityWrapper _a = null;
	/**
	 * Object that receives the <eventname>_DialogReturn callback, passed in by the parent through
	 * _initialize.
	 */
	public Object _f = null;
	/**
	 * One account chooser shared by the DP and Tunai account buttons; its results arrive in
	 * _accdp_dialogreturn or _acctunai_dialogreturn.
	 */
	public caccselectiondialog _selectionaccdialog = null;
	/**
	 * Only the exact value "Exclude" makes _calctotals add the tax amount to the total; any other
	 * value, including the empty string set by _clear, leaves the tax out.
	 */
	public String _taxtype = "";
	public cimknumberedit _tsubtot = null;
	public cimknumberedit _tprpajak = null;
	public cimknumberedit _tnompajak = null;
	public cimknumberedit _ttot = null;
	public cimknumberedit _tdp = null;
	public cimknumberedit _ttunai = null;
	public cimknumberedit _tkredit = null;
	public cimknumberedit _tkembali = null;
	public cimknumberedit _tprpot = null;
	public cimknumberedit _tnompot = null;
	public cimknumberedit _tbylain = null;
	public cimknumberedit _tdeposit = null;
	public cimknumberedit _temoney = null;
	public EditTextWrapper _tketerangan = null;
	public LabelWrapper _lblkredit = null;
	public LabelWrapper _lblkembali = null;
	public LabelWrapper _lblemoney = null;
	public LabelWrapper _lbltunai = null;
	/**
	 * Extra amount with no field of its own, added on top of the form amounts in _calctotals and
	 * reset to 0 by _clear.
	 */
	public double _totalamount = 0;
	/**
	 * Set by _setreferenceid, which also re-runs the Emoney row check, and emptied by _clear.
	 */
	public String _referenceid = "";
	/**
	 * Account codes picked through the chooser; _clear does not touch them, so a choice survives
	 * reopening the dialog.
	 */
	public String _selectedaccdp = "";
	public String _selectedacctunai = "";
	public String _eventname = "";
	/**
	 * 1 after the KEMBALI button, 2 after the SIMPAN button.
	 */
	public int _returnvalue = 0;
	/**
	 * When true the Bya. Lain amount is part of the total; _clear sets it back to true on every
	 * _show.
	 */
	public boolean _bylainincluded = false;
	public main _main = null;
	public mappconfig _m = null;
	public atvmenu _menuscr = null;
	public atvlogin _loginscr = null;
	public mdbutils _mdb = null;
	public mmenusub _menusub = null;
	public atvmenusub _menusubscr = null;
	public atvbeliae _beliaescr = null;
	public atvlapbeliharian _lapbeliharianscr = null;
	public atvjualreturae _jualreturaescr = null;
	public atvjual _jualscr = null;
	public atvjualae _jualaescr = null;
	public atvjualpesananae _jualpesananaescr = null;
	public atvkasirae _kasirscr = null;
	public atvakunkaskeluar _akunkaskeluarr = null;
	public atvkasir _kasir = null;
	public atvbelireturae _beliretae = null;
	public atvmasterpelangganae _pelae = null;
	public atvmasterpelanggan _pel = null;
	public miposutils _iu = null;
	public atvserverae _serverae = null;
	public firebasemessaging _fcm = null;
	public atvmasteritem _item = null;
	public atvmenusub2 _menusub2 = null;
	public atvbelipesananae _beliorderae = null;
	public httputils2service _rs = null;
	public atvjualpesanan _jualorderscr = null;
	public atvakundataperkiraansub _datakiraan = null;
	public mutils _u = null;
	public atvmasteritemretur _itemretur = null;
	public atvmobileprinter _pri = null;
	public atvakunkasmasukae _akunkasmasukaescr = null;
	public atvbeliretur _belireturscr = null;
	public atvmastersatuan _satuanscr = null;
	public atvlapitemkartustok _lapitemstokscr = null;
	public atvbayarhutangae _bayarhutangaescr = null;
	public msecurity _sec = null;
	public atvlapneraca _lapneracascr = null;
	public atvbeli _belisrc = null;
	public atvlapjualitemretur _lapjualreturitemscr = null;
	public atvnotification _notifscr = null;
	public atvlapbukubesar _lapbukubesarscr = null;
	public maccutils _acc = null;
	public atvakundaftarjurnalae _akundaftarjurnalaescr = null;
	public atvmasteritemae _itemaescr = null;
	public imagedownloader _imgdown = null;
	public atvlaphutangjt _laphutangjtscr = null;
	public atvbelipesanan _beliorderscr = null;
	public atvakundaftarjurnalsub _akundaftarjurnalscr = null;
	public atvmastersupplierae _msupplieraescr = null;
	public atvbayarhutang _bayarhutangscr = null;
	public atvlaplabarugi _laplabarugiscr = null;
	public atvakundaftarjurnal _akundaftarjurnalscr2 = null;
	public starter _starter = null;
	public atvmastersalesae _masupaescr = null;
	public atvmastersupplier _mspl = null;
	public atvmastersales _masspl = null;
	public atvmastermerek _merekscr = null;
	public atvopnameitem _opnamescr = null;
	public atvopnameitemae _opnameitemaescr = null;
	public atvjualretur _jualreturscr = null;
	public atvnotificationae _notfaescr = null;
	public atvbyrpiutangae _pelaescr = null;
	public atvlaphutangbayar _laphutangbayarscr = null;
	public atvloginketoko _logket = null;
	public atvakundataperkiraan _datakiraanscr = null;
	public atvmasterjenisae _masterjenisaescr = null;
	public atvlapjualharianchart _lapjualharianchartscr = null;
	public atvlaplabarugiperbulanchart _lapperbulanchartscr = null;
	public atvlappiutangedar _lappiustangedarscr = null;
	public dateutils _d = null;
	public atvakunkastransfer _akunkastransferscr = null;
	public mdeviceinfo _di = null;
	public atvlaplabarugiytd _lapytdscr = null;
	public mdata _id = null;
	public atvakunkastransferae _akunkastransferaescr = null;
	public atvlaphutangedar _laproadscr = null;
	public atvlapbeli _lapbelimonthscr = null;
	public atvbyrpiutang _bayarpiutangscr = null;
	public atvakunkasmasuk _akunkasmasuk = null;
	public atvmastersatuanae _satuanaescr = null;
	public atvmasteritemreturbeli _itemretbelscr = null;
	public atvlapjualharian _lapjualharianscr = null;
	public atvlapjual _lapjualscr = null;
	public atvinfoabout _infoaboutscr = null;
	public statemanager _state = null;
	public mdimension _dim = null;
	public atvmastermerekae _merekaescr = null;
	public atvlapjualbulananchart _lapjualbulananchartscr = null;
	public atvlaplabarugichart _lapmonthscr = null;
	public atvakundataperkiraanae _datakiraanaescr = null;
	public atvakunkaskeluarae _akunkaskeluaraescr = null;
	public atvmasterjenis _masterjenisscr = null;
	public atvlappiutangjt _lappiutangjtscr = null;
	public atvlapjualitemterbaikchart _lapjualterbaikchartscr = null;
	/**
	 * innerInitialize has to run first because _class_globals is what creates _pa, which is still
	 * null before that. The "pu" event name sends backdrop taps to _pu_click. No views are built
	 * here, so _buildlayout must be called before _show.
	 */
	public String  _initialize(BA _ba,ActivityWrapper _activity,Object _parentf,String _name) throws Exception{
innerInitialize(_ba);
_pa.Initialize(ba,"pu");
_a = _activity;
_f = _parentf;
_eventname = _name;
return "";
}
/**
 * Fresh wrapper objects for every view field, so each instance has its own; the underlying views
 * only come into being when _buildlayout initializes them.
 */
public String  _class_globals() throws Exception{
_pa = new PanelWrapper();
_a = new ActivityWrapper();
_f = new Object();
_selectionaccdialog = new caccselectiondialog();
_taxtype = "";
_tsubtot = new cimknumberedit();
_tprpajak = new cimknumberedit();
_tnompajak = new cimknumberedit();
_ttot = new cimknumberedit();
_tdp = new cimknumberedit();
_ttunai = new cimknumberedit();
_tkredit = new cimknumberedit();
_tkembali = new cimknumberedit();
_tprpot = new cimknumberedit();
_tnompot = new cimknumberedit();
_tbylain = new cimknumberedit();
_tdeposit = new cimknumberedit();
_temoney = new cimknumberedit();
_tketerangan = new EditTextWrapper();
_lblkredit = new LabelWrapper();
_lblkembali = new LabelWrapper();
_lblemoney = new LabelWrapper();
_lbltunai = new LabelWrapper();
_totalamount = 0;
_referenceid = "";
_selectedaccdp = "";
_selectedacctunai = "";
_eventname = "";
_returnvalue = 0;
_bylainincluded = false;
return "";
}
/**
 * Empty: a tap on the dimmed backdrop changes nothing.
 */
public String  _pu_click() throws Exception{
return "";
}
/**
 * True from _show until either bottom button is clicked.
 */
public boolean  _isvisible() throws Exception{
return _pa.getVisible();
}
/**
 * Hides the dialog and reports 1. The callback runs only if the parent has a sub named
 * <eventname>_DialogReturn, and CallSubDelayed2 queues it, so it runs after this click handler has
 * returned.
 */
public String  _but1_click() throws Exception{
_pa.setVisible(__c.False);
_returnvalue = 1;
if (__c.SubExists(ba,_f,_eventname+"_DialogReturn")) {
__c.CallSubDelayed2(ba,_f,_eventname+"_DialogReturn",(Object)(_returnvalue));
 };
return "";
}
/**
 * Hides the dialog and reports 2 in the same way. Hiding does not clear the form, so the getters
 * still return the entered values when the parent handles the callback.
 */
public String  _but2_click() throws Exception{
_tdp.getValue();
_ttunai.getValue();
_ttot.getValue();
_pa.setVisible(__c.False);
_returnvalue = 2;
if (__c.SubExists(ba,_f,_eventname+"_DialogReturn")) {
__c.CallSubDelayed2(ba,_f,_eventname+"_DialogReturn",(Object)(_returnvalue));
 };
return "";
}
/**
 * Opens the shared chooser for the DP account with an empty group filter and KasBank off,
 * preselecting the current DP choice.
 */
public String  _butacdp_click() throws Exception{
_selectionaccdialog.setSubtitle("Pilih Akun Uang Muka DP :");
_selectionaccdialog.setAccountGroup("");
_selectionaccdialog.setKasBank(__c.False);
_selectionaccdialog.setAccountCode(_selectedaccdp);
_selectionaccdialog.show();
return "";
}
/**
 * Opens the same chooser for the Tunai account, limited to group "1" with KasBank on, preselecting
 * the current Tunai choice.
 */
public String  _butactunai_click() throws Exception{
_selectionaccdialog.setSubtitle("Pilih Akun Pembayaran Tunai :");
_selectionaccdialog.setAccountGroup("1");
_selectionaccdialog.setKasBank(__c.True);
_selectionaccdialog.setAccountCode(_selectedacctunai);
_selectionaccdialog.show();
return "";
}
/**
 * Only action 2 copies the chooser's code; any other action keeps the earlier Tunai account.
 */
public String  _acctunai_dialogreturn(int _action) throws Exception{
if (_action==2) { 
_selectedacctunai = _selectionaccdialog.getAccountCode();
 };
return "";
}
/**
 * Only action 2 copies the chooser's code; any other action keeps the earlier DP account.
 */
public String  _accdp_dialogreturn(int _action) throws Exception{
if (_action==2) { 
_selectedaccdp = _selectionaccdialog.getAccountCode();
 };
return "";
}
/**
 * Called from _setreferenceid, so _setemoney has to run before it for the layout to match the
 * amount. With the 50dip rows from _buildlayout, Tunai sits at 355dip, so Kredit moves up to
 * 405dip, where Emoney was, and Kembali to 455dip. Rows are only moved up here, never back down.
 */
public String  _check_enabled() throws Exception{
// without an e-money amount the e-money row is hidden and the rows below move up
if (_temoney.getValue()==0) { 
_temoney.setEnabled(__c.False);
_lblemoney.setVisible(__c.False);
_lblkredit.setTop(_lbltunai.getTop()+_lbltunai.getHeight());
_tkredit.setTop(_lblkredit.getTop());
_lblkembali.setTop(_lblkredit.getTop()+_lblkredit.getHeight());
_tkembali.setTop(_lblkembali.getTop());
 };
return "";
}
/**
 * Zeroes the amount fields and resets the tax type, total amount and reference. The Emoney amount,
 * the Keterangan text and the two chosen accounts are left as they are. Bya. Lain goes back to
 * being included.
 */
public String  _clear() throws Exception{
_tsubtot.setValue(0);
_tprpot.setValue(0);
_tnompot.setValue(0);
_tprpajak.setValue(0);
_tnompajak.setValue(0);
_tbylain.setValue(0);
_ttot.setValue(0);
_tkredit.setValue(0);
_tkembali.setValue(0);
_tdp.setValue(0);
_tdeposit.setValue(0);
_ttunai.setValue(0);
_taxtype = "";
_bylainincluded = __c.True;
_totalamount = 0;
_referenceid = "";
return "";
}
/**
 * The getters read the fields at call time, so after SIMPAN they return what the dialog showed,
 * including values derived by the handlers.
 */
public String  _getselectedaccdp() throws Exception{
return _selectedaccdp;
}
public String  _getselectedacctunai() throws Exception{
return _selectedacctunai;
}
public double  _getbylain() throws Exception{
return _tbylain.getValue();
}
public double  _getdeposit() throws Exception{
return _tdeposit.getValue();
}
public double  _getdp() throws Exception{
return _tdp.getValue();
}
/**
 * Reports whether the tax percent field accepts input, as last set by _settaxeditable or by the
 * read-only state from _buildlayout.
 */
public boolean  _gettaxeditable() throws Exception{
return _tprpajak.getEnabled();
}
public double  _getemoney() throws Exception{
return _temoney.getValue();
}
public String  _getketerangan() throws Exception{
return _tketerangan.getText();
}
public double  _gettaxamount() throws Exception{
return _tnompajak.getValue();
}
public double  _getdiscountamount() throws Exception{
return _tnompot.getValue();
}
public double  _gettaxpercent() throws Exception{
return _tprpajak.getValue();
}
public double  _getdiscountpercent() throws Exception{
return _tprpot.getValue();
}
public double  _getsubtotal() throws Exception{
return _tsubtot.getValue();
}
public double  _gettunai() throws Exception{
return _ttunai.getValue();
}
public String  _setselectedaccdp(String _selected) throws Exception{
_selectedaccdp = _selected;
return "";
}
public String  _setselectedacctunai(String _selected) throws Exception{
_selectedacctunai = _selected;
return "";
}
public String  _setbylainincluded(boolean _included) throws Exception{
_bylainincluded = _included;
return "";
}
/**
 * The value setters write straight into the fields, and none of them calls _calctotals itself.
 */
public String  _setbylain(double _value) throws Exception{
_tbylain.setValue(_value);
return "";
}
public String  _setdeposit(double _value) throws Exception{
_tdeposit.setValue(_value);
return "";
}
public String  _setdp(double _value) throws Exception{
_tdp.setValue(_value);
return "";
}
/**
 * Toggles only the percent field; the tax amount field stays read-only as set in _buildlayout.
 */
public String  _settaxeditable(boolean _enabled) throws Exception{
_tprpajak.setEnabled(_enabled);
return "";
}
public String  _setemoney(double _value) throws Exception{
_temoney.setValue(_value);
return "";
}
/**
 * Besides storing the id, it re-runs the Emoney row check, so the rows follow whatever Emoney
 * value is set at that moment.
 */
public String  _setreferenceid(String _value) throws Exception{
_referenceid = _value;
_check_enabled();
return "";
}
/**
 * Toggles both discount fields together, whereas for tax only the percent field can be toggled.
 */
public String  _setdiscounteditable(boolean _enabled) throws Exception{
_tnompot.setEnabled(_enabled);
_tprpot.setEnabled(_enabled);
return "";
}
public String  _setketerangan(String _text) throws Exception{
_tketerangan.setText(BA.ObjectToCharSequence(_text));
return "";
}
public String  _settaxamount(double _value) throws Exception{
_tnompajak.setValue(_value);
return "";
}
public String  _setdiscountamount(double _value) throws Exception{
_tnompot.setValue(_value);
return "";
}
public String  _settaxpercent(double _value) throws Exception{
_tprpajak.setValue(_value);
return "";
}
public String  _setdiscountpercent(double _value) throws Exception{
_tprpot.setValue(_value);
return "";
}
/**
 * Has no visible field; _calctotals adds it to the total.
 */
public String  _settotalamount(double _value) throws Exception{
_totalamount = _value;
return "";
}
public String  _setsubtotal(double _value) throws Exception{
_tsubtot.setValue(_value);
return "";
}
public String  _settaxtype(String _type) throws Exception{
_taxtype = _type;
return "";
}
public String  _settunai(double _value) throws Exception{
_ttunai.setValue(_value);
return "";
}
/**
 * Creates the whole view tree once: backdrop _pa over the activity, white rounded panel _ps inside
 * it, the title and two buttons on _ps, and a scroll view whose inner panel _pc holds the label
 * and value rows. It ends by clearing and hiding the dialog, so it must run after _initialize and
 * before _show.
 */
public String  _buildlayout() throws Exception{
PanelWrapper _ps = new PanelWrapper();
PanelWrapper _pc = new PanelWrapper();
ScrollViewWrapper _sv = new ScrollViewWrapper();
// The panel is 90% of the screen width and 70% of its height, 50dip from the top; in landscape it
// grows to 90% of the height, 20dip from the top, to leave room for the rows.
int _pwidth = __c.PerXToCurrent(90f,ba);
int _pheight = __c.PerYToCurrent(70f,ba);
int _ptop = __c.DipToCurrent(50);
if (!mutils._isportrait(ba,_a)) { 
_pheight = __c.PerYToCurrent(90f,ba);
_ptop = __c.DipToCurrent(20);
 };
ButtonWrapper _but1 = new ButtonWrapper();
ButtonWrapper _but2 = new ButtonWrapper();
LabelWrapper _tit = new LabelWrapper();
ButtonWrapper _butacdp = new ButtonWrapper();
ButtonWrapper _butactunai = new ButtonWrapper();
_ps.Initialize(ba,"ps");
_pc.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
_butacdp.Initialize(ba,"butAcDP");
_butactunai.Initialize(ba,"butAcTunai");
_but1.setText(BA.ObjectToCharSequence("KEMBALI"));
_but2.setText(BA.ObjectToCharSequence("SIMPAN"));
// Semi-transparent grey backdrop covering the whole activity, added to _a so it lies over the
// activity's other views.
_pa.setColor(Colors.ARGB(130,50,50,50));
ColorDrawable _cd = new ColorDrawable();
_cd.Initialize(Colors.White,__c.DipToCurrent(5));
_ps.setBackground(_cd.getObject());
_a.AddView(_pa.getObject(),__c.DipToCurrent(0),__c.DipToCurrent(0),__c.PerXToCurrent(100f,ba),__c.PerYToCurrent(100f,ba));
_pa.AddView(_ps.getObject(),__c.DipToCurrent(0),_ptop,_pwidth,_pheight);
// Each button is half the panel width less 10dip, so with 10dip side margins the two buttons fill
// the width with a 20dip gap between them.
int _butwidth = mutils._percentof(ba,_ps.getWidth(),50.0)-__c.DipToCurrent(10);
_ps.AddView(_tit.getObject(),0,0,_ps.getWidth(),__c.DipToCurrent(60));
// Buttons are 60dip high and placed 70dip above the panel bottom, leaving 10dip below them.
_ps.AddView(_but1.getObject(),__c.DipToCurrent(10),_ps.getHeight()-__c.DipToCurrent(70),_butwidth,__c.DipToCurrent(60));
_ps.AddView(_but2.getObject(),_ps.getWidth()-_butwidth-__c.DipToCurrent(10),_ps.getHeight()-__c.DipToCurrent(70),_butwidth,__c.DipToCurrent(60));
_sv.Initialize(ba,__c.PerYToCurrent(85f,ba));
// The scroll view starts under the 60dip title plus 5dip and is 150dip shorter than the panel, so
// it ends 15dip above the buttons.
_ps.AddView(_sv.getObject(),__c.DipToCurrent(0),__c.DipToCurrent(65),_pwidth,_ps.getHeight()-__c.DipToCurrent(150));
_tit.setText(BA.ObjectToCharSequence("PENYELESAIAN"));
_tit.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
_tit.setTextSize(19f);
// twelve rows of 50dip plus a small margin
int _contentheight = __c.DipToCurrent(50)*12+__c.DipToCurrent(10);
LabelWrapper _lblsubtot = new LabelWrapper();
LabelWrapper _lblpotongan = new LabelWrapper();
LabelWrapper _lblpajak = new LabelWrapper();
LabelWrapper _lblbylain = new LabelWrapper();
LabelWrapper _lbltotal = new LabelWrapper();
LabelWrapper _lbldp = new LabelWrapper();
LabelWrapper _lbldeposit = new LabelWrapper();
LabelWrapper _lblketerangan = new LabelWrapper();
mutils._setuplabel(ba,_lblsubtot,Gravity.LEFT,"Sub Total :",__c.True);
mutils._setuplabel(ba,_lblpotongan,Gravity.LEFT,"Potongan :",__c.True);
mutils._setuplabel(ba,_lblpajak,Gravity.LEFT,"Pajak :",__c.True);
mutils._setuplabel(ba,_lblbylain,Gravity.LEFT,"Bya. Lain :",__c.True);
mutils._setuplabel(ba,_lbltotal,Gravity.LEFT,"Total Akhir :",__c.True);
mutils._setuplabel(ba,_lbldp,Gravity.LEFT,"DP :",__c.True);
mutils._setuplabel(ba,_lbldeposit,Gravity.LEFT,"Deposit :",__c.True);
mutils._setuplabel(ba,_lbltunai,Gravity.LEFT,"Tunai :",__c.True);
mutils._setuplabel(ba,_lblemoney,Gravity.LEFT,"Emoney : ",__c.True);
mutils._setuplabel(ba,_lblkredit,Gravity.LEFT,"Kredit :",__c.True);
mutils._setuplabel(ba,_lblkembali,Gravity.LEFT,"Kembali :",__c.True);
mutils._setuplabel(ba,_lblketerangan,Gravity.LEFT,"Keterangan :",__c.True);
// Only these nine labels get the list text size; Emoney, Kredit and Kembali keep whatever size
// _setuplabel gave them.
_lblsubtot.setTextSize(mdimension._list_text_size_top);
_lblpotongan.setTextSize(mdimension._list_text_size_top);
_lblpajak.setTextSize(mdimension._list_text_size_top);
_lblbylain.setTextSize(mdimension._list_text_size_top);
_lbltotal.setTextSize(mdimension._list_text_size_top);
_lbldp.setTextSize(mdimension._list_text_size_top);
_lbldeposit.setTextSize(mdimension._list_text_size_top);
_lblketerangan.setTextSize(mdimension._list_text_size_top);
_lbltunai.setTextSize(mdimension._list_text_size_top);
// Each label's top is the previous one's bottom, starting 5dip down, so in dip Tunai is at 355,
// Emoney 405, Kredit 455 and Kembali 505; _check_enabled relies on this chain when it moves rows.
_pc.AddView(_lblsubtot.getObject(),__c.DipToCurrent(20),__c.DipToCurrent(5),mutils._percentof(ba,_ps.getWidth(),30.0),__c.DipToCurrent(50));
_pc.AddView(_lblpotongan.getObject(),__c.DipToCurrent(20),_lblsubtot.getTop()+_lblsubtot.getHeight(),_lblsubtot.getWidth(),__c.DipToCurrent(50));
_pc.AddView(_lblpajak.getObject(),__c.DipToCurrent(20),_lblpotongan.getTop()+_lblpotongan.getHeight(),_lblsubtot.getWidth(),__c.DipToCurrent(50));
_pc.AddView(_lblbylain.getObject(),__c.DipToCurrent(20),_lblpajak.getTop()+_lblpajak.getHeight(),_lblsubtot.getWidth(),__c.DipToCurrent(50));
_pc.AddView(_lbltotal.getObject(),__c.DipToCurrent(20),_lblbylain.getTop()+_lblbylain.getHeight(),_lblsubtot.getWidth(),__c.DipToCurrent(50));
_pc.AddView(_lbldp.getObject(),__c.DipToCurrent(20),_lbltotal.getTop()+_lbltotal.getHeight(),_lblsubtot.getWidth(),__c.DipToCurrent(50));
_pc.AddView(_lbldeposit.getObject(),__c.DipToCurrent(20),_lbldp.getTop()+_lbldp.getHeight(),_lblsubtot.getWidth(),__c.DipToCurrent(50));
_pc.AddView(_lbltunai.getObject(),__c.DipToCurrent(20),_lbldeposit.getTop()+_lbldeposit.getHeight(),_lblsubtot.getWidth(),__c.DipToCurrent(50));
_pc.AddView(_lblemoney.getObject(),__c.DipToCurrent(20),_lbltunai.getTop()+_lbltunai.getHeight(),_lblsubtot.getWidth(),__c.DipToCurrent(50));
_pc.AddView(_lblkredit.getObject(),__c.DipToCurrent(20),_lblemoney.getTop()+_lblemoney.getHeight(),_lblsubtot.getWidth(),__c.DipToCurrent(50));
_pc.AddView(_lblkembali.getObject(),__c.DipToCurrent(20),_lblkredit.getTop()+_lblkredit.getHeight(),_lblsubtot.getWidth(),__c.DipToCurrent(50));
_pc.AddView(_lblketerangan.getObject(),__c.DipToCurrent(20),_lblkembali.getTop()+_lblkembali.getHeight(),_lblsubtot.getWidth(),__c.DipToCurrent(50));
mutils._setbuttonimages(ba,_butactunai,"note_bl","note_bl");
// The Tunai account button is a 30dip square at the right end of the Tunai label, vertically
// centred in its row.
_pc.AddView(_butactunai.getObject(),_lbltunai.getLeft()+_lbltunai.getWidth()-__c.DipToCurrent(30),_lbltunai.getTop()+mutils._centeroffset(ba,_lbltunai.getHeight(),__c.DipToCurrent(30)),__c.DipToCurrent(30),__c.DipToCurrent(30));
// The non-empty event names match the _textchanged subs of this class, while the computed fields
// Sub Total, Total Akhir, Kredit and Kembali get an empty name and have no handler here.
_tsubtot._initialize(ba,this,"");
_tprpot._initialize(ba,this,"tPrPot");
_tnompot._initialize(ba,this,"tNomPot");
_tprpajak._initialize(ba,this,"tPrPajak");
_tnompajak._initialize(ba,this,"tNompajak");
_tbylain._initialize(ba,this,"tByLain");
_ttot._initialize(ba,this,"");
_tdp._initialize(ba,this,"tDP");
_tdeposit._initialize(ba,this,"tDeposit");
_ttunai._initialize(ba,this,"tTunai");
_tkredit._initialize(ba,this,"");
_tkembali._initialize(ba,this,"");
_tketerangan.Initialize(ba,"");
_temoney._initialize(ba,this,"tEmoney");
// Money fields use the price digit count, while the discount and tax percents each use their own
// configured digit count.
_tsubtot.setDecimalDigits(mappconfig._digit_dec_harga);
_tprpot.setDecimalDigits(mappconfig._digit_dec_pot);
_tnompot.setDecimalDigits(mappconfig._digit_dec_harga);
_tprpajak.setDecimalDigits(mappconfig._digit_dec_pajak);
_tnompajak.setDecimalDigits(mappconfig._digit_dec_harga);
_tbylain.setDecimalDigits(mappconfig._digit_dec_harga);
_ttot.setDecimalDigits(mappconfig._digit_dec_harga);
_tdp.setDecimalDigits(mappconfig._digit_dec_harga);
_tdeposit.setDecimalDigits(mappconfig._digit_dec_harga);
_ttunai.setDecimalDigits(mappconfig._digit_dec_harga);
_tkredit.setDecimalDigits(mappconfig._digit_dec_harga);
_tkembali.setDecimalDigits(mappconfig._digit_dec_harga);
_temoney.setDecimalDigits(mappconfig._digit_dec_harga);
// The value column starts right after the 30%-wide labels; each percent field takes 20% of the
// width and its amount partner starts 5px further right and takes most of the rest.
_pc.AddView(_tsubtot.getView().getObject(),_lblsubtot.getLeft()+_lblsubtot.getWidth(),__c.DipToCurrent(5),mutils._percentof(ba,_ps.getWidth(),65.0)-__c.DipToCurrent(20),__c.DipToCurrent(50));
_pc.AddView(_tprpot.getView().getObject(),_tsubtot.getLeft(),_lblpotongan.getTop(),mutils._percentof(ba,_ps.getWidth(),20.0),__c.DipToCurrent(50));
_pc.AddView(_tnompot.getView().getObject(),_tprpot.getLeft()+_tprpot.getWidth()+5,_lblpotongan.getTop(),mutils._percentof(ba,_ps.getWidth(),45.0)-__c.DipToCurrent(25),__c.DipToCurrent(50));
_pc.AddView(_tprpajak.getView().getObject(),_tsubtot.getLeft(),_lblpajak.getTop(),mutils._percentof(ba,_ps.getWidth(),20.0),__c.DipToCurrent(50));
_pc.AddView(_tnompajak.getView().getObject(),_tprpajak.getLeft()+_tprpajak.getWidth()+5,_lblpajak.getTop(),mutils._percentof(ba,_ps.getWidth(),45.0)-__c.DipToCurrent(25),__c.DipToCurrent(50));
_pc.AddView(_tbylain.getView().getObject(),_tsubtot.getLeft(),_lblbylain.getTop(),_tsubtot.getWidth(),__c.DipToCurrent(50));
_pc.AddView(_ttot.getView().getObject(),_tsubtot.getLeft(),_lbltotal.getTop(),_tsubtot.getWidth(),__c.DipToCurrent(50));
_pc.AddView(_tdp.getView().getObject(),_tsubtot.getLeft(),_lbldp.getTop(),_tsubtot.getWidth(),__c.DipToCurrent(50));
_pc.AddView(_tdeposit.getView().getObject(),_tsubtot.getLeft(),_lbldeposit.getTop(),_tsubtot.getWidth(),__c.DipToCurrent(50));
_pc.AddView(_ttunai.getView().getObject(),_tsubtot.getLeft(),_lbltunai.getTop(),_tsubtot.getWidth(),__c.DipToCurrent(50));
_pc.AddView(_temoney.getView().getObject(),_tsubtot.getLeft(),_lblemoney.getTop(),_tsubtot.getWidth(),__c.DipToCurrent(50));
_pc.AddView(_tkredit.getView().getObject(),_tsubtot.getLeft(),_lblkredit.getTop(),_tsubtot.getWidth(),__c.DipToCurrent(50));
_pc.AddView(_tkembali.getView().getObject(),_tsubtot.getLeft(),_lblkembali.getTop(),_tsubtot.getWidth(),__c.DipToCurrent(50));
_pc.AddView(_tketerangan.getObject(),_tsubtot.getLeft(),_lblketerangan.getTop(),_tsubtot.getWidth(),__c.DipToCurrent(50));
// The inner panel gets the fixed content height so the scroll view can reach every row when the
// dialog panel is shorter than the form.
_sv.getPanel().AddView(_pc.getObject(),0,0,_sv.getWidth(),_contentheight);
_tkredit.setValue(3.0);
_sv.getPanel().setHeight(_contentheight);
// The computed fields, DP and Emoney start read-only; the discount fields stay editable until
// _setdiscounteditable turns them off, and the tax percent stays read-only until _settaxeditable
// turns it on.
_tsubtot.setEnabled(__c.False);
_tprpajak.setEnabled(__c.False);
_tnompajak.setEnabled(__c.False);
_ttot.setEnabled(__c.False);
_tkredit.setEnabled(__c.False);
_tkembali.setEnabled(__c.False);
_tdp.setEnabled(__c.False);
_temoney.setEnabled(__c.False);
_butacdp.setEnabled(__c.False);
// Centres the panel horizontally: on a 1080px-wide activity the panel is 972px wide, so its left
// edge is 540 - 486 = 54.
_ps.setLeft((int) (_a.getWidth()/2.0-_ps.getWidth()/2.0));
// The chooser is initialized with the AccDP and AccTunai event names, matching the
// _accdp_dialogreturn and _acctunai_dialogreturn subs above, before its layout is built.
_selectionaccdialog._initialize(ba,_a,this,"AccDP");
_selectionaccdialog._initialize(ba,_a,this,"AccTunai");
_selectionaccdialog.initLayout();
// The dialog starts with cleared fields and a hidden backdrop; only _show makes it visible.
_clear();
_pa.setVisible(__c.False);
return "";
}
/**
 * Clears the form before showing it, so anything the caller sets must come after this call. Totals
 * are not recomputed here, only when a field's handler runs.
 */
public String  _show() throws Exception{
_clear();
_pa.setVisible(__c.True);
return "";
}
/**
 * Recomputes Total Akhir, Kredit and Kembali from the current field values; every TextChanged
 * handler ends by calling it.
 */
public String  _calctotals() throws Exception{
new mutils._treturnvalue();
// The base amount is the subtotal minus the discount amount.
double _amount = _tsubtot.getValue()-_tnompot.getValue();
double _dp = _tdp.getValue();
double _tunai = _ttunai.getValue();
double _deposit = _tdeposit.getValue();
double _emoney = _temoney.getValue();
// with an exclusive tax the tax amount is added on top
if (_taxtype.equals("Exclude")) { 
_amount += _tnompajak.getValue();
 };
// Example: subtotal 100000, discount 10000, Exclude tax 9000, Bya. Lain 1000 included and
// _totalamount 0 give 90000 + 9000 + 1000 = 100000.
double _total = (_bylainincluded ? _amount+_tbylain.getValue() : _amount)+_totalamount;
_ttot.setValue(_total);
// Kredit is the total left after DP, cash, deposit and e-money, rounded to the price digits and
// floored at 0: with total 100000, DP 20000 and cash 50000 it is 30000.
double _kredit = __c.Round2(_total-_dp-(_tunai+_deposit+_emoney),mappconfig._digit_dec_harga);
if (_kredit<=0) { 
_tkredit.setValue(0);
 }else {
_tkredit.setValue(_kredit);
 };
// Kembali is the cash beyond the total less DP, deposit and e-money, floored at 0. In the example
// above it is 50000 - 80000 = -30000, so it shows 0; cash of 100000 instead gives Kredit 0 and
// Kembali 20000.
double _kembali = __c.Round2(_tunai-(_total-_dp-_deposit-_emoney),mappconfig._digit_dec_harga);
if (_kembali<0) { 
_tkembali.setValue(0);
 }else {
_tkembali.setValue(_kembali);
 };
return "";
}
/**
 * Bya. Lain, Deposit, DP and Tunai only feed the totals, so their handlers just recompute.
 */
public String  _tbylain_textchanged() throws Exception{
_calctotals();
return "";
}
public String  _tdeposit_textchanged() throws Exception{
_calctotals();
return "";
}
public String  _tdp_textchanged() throws Exception{
_calctotals();
return "";
}
public String  _tnompajak_textchanged() throws Exception{
// Example: a tax of 9000 with subtotal 100000 and discount 10000 gives 9000 / 90000 * 100 = 10
// percent, not rounded. Zero or negative amounts set the percent to 0.
double _nompajak = _tnompajak.getValue();
if (_nompajak>0) { 
// This keeps the percent field consistent with a typed tax amount, measured against subtotal minus
// discount like the tax handler above.
_tprpajak.setValue(_nompajak/(_tsubtot.getValue()-_tnompot.getValue())*100);
 }else {
_tprpajak.setValue(0);
 };
_calctotals();
return "";
}
/**
 * Derives the discount percent from the amount against the full subtotal, rounded to the discount
 * digits, so 15000 of 150000 gives 10. The tax is recomputed afterwards because its base, subtotal
 * minus discount, has changed.
 */
public String  _tnompot_textchanged() throws Exception{
double _nompot = _tnompot.getValue();
if (_nompot>0) { 
double _subtot = _tsubtot.getValue();
_tprpot.setValue(__c.Round2(_nompot/_subtot*100,mappconfig._digit_dec_pot));
 }else {
_tprpot.setValue(0);
 };
_tprpajak_textchanged();
_calctotals();
return "";
}
public String  _tprpajak_textchanged() throws Exception{
// The tax amount is the percent of subtotal minus discount and is not rounded here: 11 percent
// with subtotal 200000 and discount 20000 gives 19800.
_tnompajak.setValue(_tprpajak.getValue()/100*(_tsubtot.getValue()-_tnompot.getValue()));
_calctotals();
return "";
}
public String  _tprpot_textchanged() throws Exception{
// The discount amount is the percent of the subtotal, rounded to the price digits: 10 percent of
// 200000 gives 20000, after which the tax is recomputed on 180000.
_tnompot.setValue(__c.Round2(_tprpot.getValue()/100*_tsubtot.getValue(),mappconfig._digit_dec_harga));
_tprpajak_textchanged();
_calctotals();
return "";
}
public String  _ttunai_textchanged() throws Exception{
_calctotals();
return "";
}
/**
 * Records the sender in BA.senderHolder and returns SubNotFound, so this method itself handles no
 * sub.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
