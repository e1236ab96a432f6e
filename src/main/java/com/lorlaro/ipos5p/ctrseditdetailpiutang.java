/*
 * Provides an overlay dialog for editing one receivable-payment detail row. The overlay has a
 * read-only remaining amount, an editable discount, a computed total and an editable payment. The
 * caller must call _initialize (which stores the BA, host activity and callback object), then
 * _buildlayout (which adds the hidden overlay to the activity), then _setdetail (which copies a
 * _tdetailitempiutang record into the fields and shows the overlay). Each discount change
 * recomputes the total. BATAL sends 1 and a validated OK sends 2 to the callback's DetailReturn
 * sub, after which the caller reads the edited values through the getters.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class ctrseditdetailpiutang extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance fills it through loadHtSubs and later instances
     * pass the filled map to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only once per instance. Either branch then runs _class_globals, which
     * resets every field, so this must happen before any other setup in _initialize.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.ctrseditdetailpiutang");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called directly through reflection; otherwise it is
        // raised as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ctrseditdetailpiutang.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

public Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * Object whose DetailReturn sub receives the button result; _initialize replaces the placeholder
 * set by _class_globals.
 */
public Object _callbackobject = null;
public com.lorlaro.ipos5p.cimklistdata _listdata = null;
/**
 * Formats the amounts in the OK-button warnings using the locale given in _initialize.
 */
public de.amberhome.locale.AHNumeric _numeric = null;
public anywheresoftware.b4a.objects.LabelWrapper _notransaksi = null;
public String _snotrsmasuk = "";
public String _sdetailid = "";
public String _sacc_kredit = "";
public String _snotransaksi = "";
public String _saccount_name = "";
public String _stipe = "";
/**
 * _clearfields sets this to 1; otherwise it changes only through _setmresult and is read back by
 * _getmresult.
 */
public int _iresult = 0;
/**
 * Remaining amount; disabled in the layout. It is the upper bound for the discount in _but2_click
 * and the minuend in _calculatetotal.
 */
public com.lorlaro.ipos5p.cimknumberedit _jmlkredit = null;
public com.lorlaro.ipos5p.cimknumberedit _tkrd_jml_byr = null;
public com.lorlaro.ipos5p.cimknumberedit _tkrd_jml_pot = null;
/**
 * Disabled in the layout; its value comes from _setdetail, _setkrd_total or _calculatetotal.
 */
public com.lorlaro.ipos5p.cimknumberedit _tkrd_total = null;
public boolean _flagpotpr_change = false;
public boolean _flagpotnom_change = false;
// 1 = BATAL, 2 = OK; passed to the caller's DetailReturn sub
public int _ibuttonresult = 0;
/**
 * Starts at 0 and becomes 2 in _setdetail; _getisokpressed tests for exactly 2.
 */
public int _imode = 0;
/**
 * Caller-supplied row index, -1 until _setitemindex is called.
 */
public int _inumber = 0;
public int _istatusproses = 0;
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
 * Cancel: sends 1 without reading any field. CallSubDelayed2 runs the callback's DetailReturn
 * after the current event returns, not inside this click.
 */
public String  _but1_click() throws Exception{
_ibuttonresult = (int) (1);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_callbackobject,"DetailReturn",(Object)(_ibuttonresult));
return "";
}
/**
 * Two checks run in order, and DetailReturn is called only when both pass. Example: remaining
 * 100000, discount 120000 gives a warning, the discount resets to 0, the total becomes 100000, and
 * nothing is sent. With total 90000 and payment 95000, the payment is set to 90000 and again
 * nothing is sent. The user must press OK a second time to return 2.
 */
public String  _but2_click() throws Exception{
double _jmlmax = 0;
double _jmlinput = 0;
_jmlmax = _jmlkredit.getValue();
_jmlinput = _tkrd_jml_pot.getValue();
if (_jmlinput>_jmlmax) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Jumlah Potongan yang diinput lebih besar dari Sisa."+anywheresoftware.b4a.keywords.Common.CRLF+"Jumlah sisa = "+_numeric.Format(_jmlmax)+anywheresoftware.b4a.keywords.Common.CRLF+"Jumlah diketik = "+_numeric.Format(_jmlinput)+anywheresoftware.b4a.keywords.Common.CRLF+"Jumlah potongan dan bayar akan otomatis diubah menjadi nol (0)."),(CharSequence)(BA.ObjectToCharSequence(mappconfig._app_name)),ba);
_tkrd_jml_pot.setValue((double) (0));
// Recomputes the total straight away so it matches the zeroed discount; the payment check is
// skipped on this press.
_calculatetotal();
 }else {
_jmlinput = _tkrd_jml_byr.getValue();
_jmlmax = _tkrd_total.getValue();
if (_jmlinput>_jmlmax) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Jumlah Bayar yang diinput lebih besar dari Total."+anywheresoftware.b4a.keywords.Common.CRLF+"Jumlah total = "+_numeric.Format(_jmlmax)+anywheresoftware.b4a.keywords.Common.CRLF+"Jumlah diketik = "+_numeric.Format(_jmlinput)+anywheresoftware.b4a.keywords.Common.CRLF+"Jumlah bayar akan otomatis diubah sesuai jumlah total."),(CharSequence)(BA.ObjectToCharSequence(mappconfig._app_name)),ba);
// Clamps the payment to the total; the user sees the corrected value before confirming again.
_tkrd_jml_byr.setValue(_jmlmax);
 }else {
_ibuttonresult = (int) (2);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_callbackobject,"DetailReturn",(Object)(_ibuttonresult));
 };
 };
return "";
}
/**
 * Runs from innerInitialize, creating fresh wrappers, clearing the strings and setting the row
 * index to -1 as the not-set marker.
 */
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_callbackobject = new Object();
_listdata = new com.lorlaro.ipos5p.cimklistdata();
_numeric = new de.amberhome.locale.AHNumeric();
_notransaksi = new anywheresoftware.b4a.objects.LabelWrapper();
_snotrsmasuk = "";
_sdetailid = "";
_sacc_kredit = "";
_snotransaksi = "";
_saccount_name = "";
_stipe = "";
_iresult = 0;
_jmlkredit = new com.lorlaro.ipos5p.cimknumberedit();
_tkrd_jml_byr = new com.lorlaro.ipos5p.cimknumberedit();
_tkrd_jml_pot = new com.lorlaro.ipos5p.cimknumberedit();
_tkrd_total = new com.lorlaro.ipos5p.cimknumberedit();
_flagpotpr_change = anywheresoftware.b4a.keywords.Common.False;
_flagpotnom_change = anywheresoftware.b4a.keywords.Common.False;
_ibuttonresult = 0;
_imode = (int) (0);
_inumber = (int) (-1);
_istatusproses = (int) (0);
return "";
}
/**
 * Called first by _setdetail so values from a previously edited row cannot carry over. It sets the
 * remaining amount to 1, not 0, and the result to 1.
 */
public String  _clearfields() throws Exception{
_notransaksi.setText(BA.ObjectToCharSequence(""));
_jmlkredit.setValue((double) (1));
_tkrd_jml_byr.setValue((double) (0));
_tkrd_jml_pot.setValue((double) (0));
_tkrd_total.setValue((double) (0));
_sdetailid = "";
_snotransaksi = "";
_sacc_kredit = "";
_saccount_name = "";
_stipe = "";
_iresult = (int) (1);
return "";
}
/**
 * Must run after _buildlayout, because it only makes the overlay visible and does not add it to
 * the activity. The label shows notrsmasuk, while notransaksi is kept only in _snotransaksi. The
 * record's total is copied as given rather than recomputed, so it stays as supplied until the
 * discount changes.
 */
public String  _setdetail(com.lorlaro.ipos5p.miposutils._tdetailitempiutang _aposting) throws Exception{
_clearfields();
_imode = (int) (2);
_sdetailid = _aposting.iddetail;
_sacc_kredit = _aposting.acc_kredit;
_snotransaksi = _aposting.notransaksi;
_notransaksi.setText(BA.ObjectToCharSequence(_aposting.notrsmasuk));
_jmlkredit.setValue(_aposting.jmlkredit);
_stipe = _aposting.tipe;
_tkrd_jml_byr.setValue(_aposting.krd_jml_byr);
_tkrd_jml_pot.setValue(_aposting.krd_jml_pot);
_tkrd_total.setValue(_aposting.krd_total);
_flagpotnom_change = anywheresoftware.b4a.keywords.Common.False;
_flagpotpr_change = anywheresoftware.b4a.keywords.Common.True;
_panel.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _getacckredit() throws Exception{
return _sacc_kredit;
}
public boolean  _getisokpressed() throws Exception{
// True once _setdetail has run, because nothing else in this class sets the mode to 2.
return _imode==2;
}
public String  _getiddetail() throws Exception{
return _sdetailid;
}
public int  _getitemindex() throws Exception{
return _inumber;
}
public double  _getjmlkredit() throws Exception{
return _jmlkredit.getValue();
}
public double  _getkrd_jml_byr() throws Exception{
return _tkrd_jml_byr.getValue();
}
public double  _getkrd_jml_pot() throws Exception{
return _tkrd_jml_pot.getValue();
}
public double  _getkrd_total() throws Exception{
return _tkrd_total.getValue();
}
public int  _getmresult() throws Exception{
return _iresult;
}
public String  _getnotransaksi() throws Exception{
return _snotransaksi;
}
public String  _getnotrsmasuk() throws Exception{
// Reads the label text rather than a stored field, so it returns whatever _setdetail or
// _setnotrsmasuk last put there, trimmed.
return _notransaksi.getText().trim();
}
public String  _getpanelaccount() throws Exception{
return _saccount_name;
}
public String  _gettipe() throws Exception{
return _stipe;
}
public boolean  _getvisible() throws Exception{
return _panel.getVisible();
}
/**
 * Total = remaining − discount, rounded to mappconfig._digit_dec_harga decimals; the payment is
 * not involved. Example: 1000.25 − 100 with 0 decimals gives 900.25 and then 900. A discount above
 * the remaining amount gives a negative total until _but2_click resets it.
 */
public String  _calculatetotal() throws Exception{
double _btotal = 0;
_btotal = _jmlkredit.getValue()-_tkrd_jml_pot.getValue();
_btotal = anywheresoftware.b4a.keywords.Common.Round2(_btotal,mappconfig._digit_dec_harga);
_tkrd_total.setValue(_btotal);
return "";
}
/**
 * innerInitialize must come first, because it creates ba and resets every field that the following
 * lines then set. The overlay panel uses the "pu" event prefix, so its clicks go to _pu_click.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _ref,Object _callback) throws Exception{
innerInitialize(_ba);
_panel.Initialize(ba,"pu");
_listdata._initialize(ba);
_numeric.Initialize2(mappconfig._app_locale);
_activity = _ref;
_callbackobject = _callback;
return "";
}
/**
 * Click target for the white dialog panel ("ps" prefix in _buildlayout); it does nothing.
 */
public String  _ps_click() throws Exception{
return "";
}
/**
 * Click target for the full-screen overlay ("pu" prefix in _initialize); it does nothing.
 */
public String  _pu_click() throws Exception{
return "";
}
/**
 * The string setters here and below trim their input, so passing null throws a
 * NullPointerException.
 */
public String  _setacckredit(String _value) throws Exception{
_sacc_kredit = _value.trim();
return "";
}
public String  _setiddetail(String _value) throws Exception{
_sdetailid = _value.trim();
return "";
}
/**
 * Stored as given and returned unchanged by _getitemindex; this class does not use it in any other
 * way.
 */
public String  _setitemindex(int _value) throws Exception{
_inumber = _value;
return "";
}
public String  _setjmlkredit(double _value) throws Exception{
_jmlkredit.setValue(_value);
return "";
}
public String  _setkrd_jml_byr(double _value) throws Exception{
_tkrd_jml_byr.setValue(_value);
return "";
}
public String  _setkrd_jml_pot(double _value) throws Exception{
_tkrd_jml_pot.setValue(_value);
return "";
}
public String  _setkrd_total(double _value) throws Exception{
_tkrd_total.setValue(_value);
return "";
}
/**
 * Builds the whole overlay: a full-screen translucent grey panel holding a white rounded dialog.
 * The dialog has a title, a scroll view with five label/value rows, and BATAL/OK buttons at the
 * bottom. It needs _activity from _initialize and leaves the overlay hidden.
 */
public String  _buildlayout() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ps = null;
anywheresoftware.b4a.objects.PanelWrapper _pc = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
anywheresoftware.b4a.objects.ButtonWrapper _but1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _but2 = null;
anywheresoftware.b4a.objects.LabelWrapper _tit = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.LabelWrapper _notransaksicaption = null;
anywheresoftware.b4a.objects.LabelWrapper _sisacaption = null;
anywheresoftware.b4a.objects.LabelWrapper _potongancaption = null;
anywheresoftware.b4a.objects.LabelWrapper _totalcaption = null;
anywheresoftware.b4a.objects.LabelWrapper _jmlbayarcaption = null;
anywheresoftware.b4a.objects.LabelWrapper _dash1 = null;
anywheresoftware.b4a.objects.LabelWrapper _dash2 = null;
int _wps = 0;
int _hps = 0;
int _tps = 0;
int _rowheight = 0;
int _addbtnwidth = 0;
_ps = new anywheresoftware.b4a.objects.PanelWrapper();
_pc = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_but1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_but2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
// Portrait dialog size: 90% of the screen width, 70% of the height, placed 50dip from the top.
_wps = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba);
_hps = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),ba);
_tps = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
// Not portrait: a taller dialog (90% of the height) placed closer to the top (20dip), so the rows
// fit on a short screen.
if (mutils._isportrait(ba,_activity)==anywheresoftware.b4a.keywords.Common.False) { 
_hps = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba);
_tps = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
 };
_ps.Initialize(ba,"ps");
_pc.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
_but1.setText(BA.ObjectToCharSequence("BATAL"));
_but2.setText(BA.ObjectToCharSequence("OK"));
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_ps.setBackground(_cd.getObject());
// The overlay must be in the activity before the dialog is added to it. The dialog's width and
// height, read below, return the sizes passed to AddView.
_activity.AddView((android.view.View)(_panel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panel.AddView((android.view.View)(_ps.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_tps,_wps,_hps);
_sv.Initialize(ba,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),ba));
// Scroll view starts 65dip down, below the 60dip title, and is 150dip shorter than the dialog,
// leaving room for the title and the button strip.
_ps.AddView((android.view.View)(_sv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),_wps,(int) (_ps.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))));
_tit.setText(BA.ObjectToCharSequence("EDIT ITEM"));
_tit.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
// five rows of 50dip plus a small margin
_rowheight = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))*5+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_notransaksicaption = new anywheresoftware.b4a.objects.LabelWrapper();
_sisacaption = new anywheresoftware.b4a.objects.LabelWrapper();
_potongancaption = new anywheresoftware.b4a.objects.LabelWrapper();
_totalcaption = new anywheresoftware.b4a.objects.LabelWrapper();
_jmlbayarcaption = new anywheresoftware.b4a.objects.LabelWrapper();
_dash1 = new anywheresoftware.b4a.objects.LabelWrapper();
_dash2 = new anywheresoftware.b4a.objects.LabelWrapper();
mutils._setuplabel(ba,_notransaksicaption,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,"No Transaksi :",anywheresoftware.b4a.keywords.Common.True);
mutils._setuplabel(ba,_sisacaption,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,"Sisa :",anywheresoftware.b4a.keywords.Common.True);
mutils._setuplabel(ba,_potongancaption,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,"Potongan :",anywheresoftware.b4a.keywords.Common.True);
mutils._setuplabel(ba,_totalcaption,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,"Total :",anywheresoftware.b4a.keywords.Common.True);
mutils._setuplabel(ba,_jmlbayarcaption,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,"Jumlah Bayar :",anywheresoftware.b4a.keywords.Common.True);
_notransaksicaption.setTextSize((float)(mdimension._list_text_size_top));
_sisacaption.setTextSize((float)(mdimension._list_text_size_top));
_potongancaption.setTextSize((float)(mdimension._list_text_size_top));
_totalcaption.setTextSize((float)(mdimension._list_text_size_top));
_jmlbayarcaption.setTextSize((float)(mdimension._list_text_size_top));
mutils._setuplabel(ba,_notransaksi,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,"-",anywheresoftware.b4a.keywords.Common.True);
// Caption column: 20dip from the left, 30% of the dialog width, 50dip per row. Each later
// caption's top is the previous caption's top plus its height, giving tops of 5, 55, 105, 155 and
// 205 dip.
_pc.AddView((android.view.View)(_notransaksicaption.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),mutils._percentof(ba,_ps.getWidth(),30),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_sisacaption.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_notransaksicaption.getTop()+_notransaksicaption.getHeight()),_notransaksicaption.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_potongancaption.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_sisacaption.getTop()+_sisacaption.getHeight()),_notransaksicaption.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_totalcaption.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_potongancaption.getTop()+_potongancaption.getHeight()),_notransaksicaption.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_jmlbayarcaption.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_totalcaption.getTop()+_totalcaption.getHeight()),_notransaksicaption.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Value column starts where the caption ends and is 65% of the dialog width minus 20dip. Example:
// a 900px dialog gives a 270px caption with the value at x=290px and 585px − 20dip wide.
_pc.AddView((android.view.View)(_notransaksi.getObject()),(int) (_notransaksicaption.getLeft()+_notransaksicaption.getWidth()),_notransaksicaption.getTop(),mutils._percentof(ba,_ps.getWidth(),65)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Each editor reports events to this class under the given name; "tkrd_jml_pot" matches the
// _tkrd_jml_pot_textchanged handler below.
_jmlkredit._initialize(ba,this,"tjmlkredit");
_tkrd_jml_byr._initialize(ba,this,"tkrd_jml_byr");
_tkrd_jml_pot._initialize(ba,this,"tkrd_jml_pot");
_tkrd_total._initialize(ba,this,"tkrd_total");
_jmlkredit.setDecimalDigits(mappconfig._digit_dec_harga);
_tkrd_jml_byr.setDecimalDigits(mappconfig._digit_dec_harga);
_tkrd_jml_pot.setDecimalDigits(mappconfig._digit_dec_harga);
_tkrd_total.setDecimalDigits(mappconfig._digit_dec_harga);
// Each editor copies the value label's left and width and the top of its caption row, so the rows
// line up: remaining, discount, total, then payment last.
_pc.AddView((android.view.View)(_jmlkredit.getView().getObject()),_notransaksi.getLeft(),_sisacaption.getTop(),_notransaksi.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tkrd_jml_pot.getView().getObject()),_notransaksi.getLeft(),_potongancaption.getTop(),_notransaksi.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tkrd_total.getView().getObject()),_notransaksi.getLeft(),_totalcaption.getTop(),_notransaksi.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tkrd_jml_byr.getView().getObject()),_notransaksi.getLeft(),_jmlbayarcaption.getTop(),_notransaksi.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Centres the dialog horizontally: left = activity width / 2 − dialog width / 2. Example: 1000px
// and 900px give 50px.
_ps.setLeft((int) ((_activity.getWidth()/(double)2)-_ps.getWidth()/(double)2));
_sv.setHeight((int) (_ps.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))));
// Each button is half the dialog width minus 10dip. BATAL sits 10dip from the left and OK 10dip
// from the right, both 70dip above the dialog bottom and 60dip tall.
_addbtnwidth = (int) (mutils._percentof(ba,_ps.getWidth(),50)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_ps.AddView((android.view.View)(_tit.getObject()),(int) (0),(int) (0),_ps.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_ps.AddView((android.view.View)(_but1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int)(_ps.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),_addbtnwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_ps.AddView((android.view.View)(_but2.getObject()),(int) (_ps.getWidth()-_addbtnwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int)(_ps.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),_addbtnwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The content panel and the scroll view's inner panel are both set to the five-row height
// (260dip), so the scroll range covers exactly the rows.
_sv.getPanel().AddView((android.view.View)(_pc.getObject()),(int) (0),(int) (0),_sv.getWidth(),_rowheight);
_sv.getPanel().setHeight(_rowheight);
// Only the discount and payment stay editable; the remaining amount is input data and the total is
// derived.
_jmlkredit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tkrd_total.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Kept hidden until _setdetail or _setvisible(True) shows it.
_panel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _setmresult(int _value) throws Exception{
_iresult = _value;
return "";
}
public String  _setnotransaksi(String _value) throws Exception{
_snotransaksi = _value.trim();
return "";
}
public String  _setnotrsmasuk(String _value) throws Exception{
_notransaksi.setText(BA.ObjectToCharSequence(_value.trim()));
return "";
}
public String  _setpanelaccount(String _value) throws Exception{
_saccount_name = _value.trim();
return "";
}
public String  _settipe(String _value) throws Exception{
_stipe = _value.trim();
return "";
}
public String  _setvisible(boolean _value) throws Exception{
_panel.setVisible(_value);
return "";
}
/**
 * Runs on every discount edit, so the total follows the discount as it is typed.
 */
public String  _tkrd_jml_pot_textchanged() throws Exception{
_calculatetotal();
return "";
}
}
