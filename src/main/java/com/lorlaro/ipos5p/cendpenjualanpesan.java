/*
 * Runs a modal settlement overlay for a sales order, where the user reviews the subtotal,
 * discount, tax, other costs, final total, down payment (DP), remaining amount, DP account and a
 * note, then saves or goes back. The caller runs _initialize, then _buildview once, then
 * _showpanel, which zeroes every amount, then pushes values in through the setters. Edits in the
 * discount, tax, other-cost and DP editors call back into the matching _textchanged handlers. Each
 * handler derives the paired value and then runs _calculate, which rewrites the total, the
 * remaining amount and its caption. Closing the panel queues the caller's <event
 * name>_DialogReturn sub with 1 for back or 2 for save, and the caller then reads the amounts
 * through the getters.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cendpenjualanpesan extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of this class; the first instance to initialize
     * fills it, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once and loads the shared sub table only if it is still
     * empty. It then runs _class_globals to give every field its starting value: by reflection
     * when BA reports shell mode, otherwise by raising the "class_globals" event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cendpenjualanpesan");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.lorlaro.ipos5p.cendpenjualanpesan.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Keyword helper used for constants, dip and percent sizing, message boxes and delayed sub calls.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Full-screen overlay that holds the dialog; its visibility is the panel's open or closed state.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlroot = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * Object that receives the DialogReturn callback; set by _initialize.
 */
public Object _eventtarget = null;
public com.lorlaro.ipos5p.caccselectiondialog _accselectiondialog = null;
/**
 * Read only by _calculate. "Include" and "Exclude" choose their own branches there, and any other
 * value zeroes both tax fields.
 */
public String _taxmode = "";
public com.lorlaro.ipos5p.cimknumberedit _numeditsubtotal = null;
public com.lorlaro.ipos5p.cimknumberedit _numeditdiscountpct = null;
public com.lorlaro.ipos5p.cimknumberedit _numeditdiscountamt = null;
public com.lorlaro.ipos5p.cimknumberedit _numedittaxpct = null;
public com.lorlaro.ipos5p.cimknumberedit _numedittaxamt = null;
public com.lorlaro.ipos5p.cimknumberedit _numeditother = null;
public com.lorlaro.ipos5p.cimknumberedit _numeditdp = null;
public com.lorlaro.ipos5p.cimknumberedit _numeditremaining = null;
public com.lorlaro.ipos5p.cimknumberedit _numedittotal = null;
public anywheresoftware.b4a.objects.EditTextWrapper _tketerangan = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcaption = null;
/**
 * Account code chosen for the DP payment; filled by _setaccdp or by the account dialog and read
 * back by _getaccdp.
 */
public String _accdp = "";
public String _eventname = "";
/**
 * Last close result: 1 after the back button, 2 after a successful save.
 */
public int _dialogresult = 0;
/**
 * When true, _calculate adds the other-cost amount to the total; _resetfields turns it on.
 */
public boolean _editmode = false;
/**
 * Handles to the app's other modules. This class reaches settings and helpers through _appconfig,
 * _mutils and _mdimension.
 */
public main _main = null;
public mappconfig _appconfig = null;
public atvmenu _menuactivity = null;
public atvlogin _loginactivity = null;
public mdbutils _dbutils = null;
public mmenusub _menusubmodule = null;
public atvmenusub _menusubactivity = null;
public atvbeliae _belimainactivity = null;
public atvlapbeliharian _lapbeliharianactivity = null;
public atvjualreturae _jualreturaeactivity = null;
public atvjual _jualmainactivity = null;
public atvjualae _jualaeactivity = null;
public atvjualpesananae _jualpesananaeactivity = null;
public atvkasirae _kasiraeactivity = null;
public atvakunkaskeluar _akunkaskeluaractivity = null;
public atvkasir _kasirmainactivity = null;
public atvbelireturae _belireturaeactivity = null;
public atvmasterpelangganae _masterpelangganaeactivity = null;
public atvmasterpelanggan _masterpelanggan = null;
public miposutils _miposutils = null;
public atvserverae _atvserverae = null;
public firebasemessaging _firebasemessaging = null;
public atvmasteritem _masteritemactivity = null;
public atvmenusub2 _menusub2activity = null;
public atvbelipesananae _belipesananaeactivity = null;
public httputils2service _httpUtilsService = null;
public atvjualpesanan _jualpesananmainactivity = null;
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
public atvnotification _atvnotification = null;
public atvlapbukubesar _lapbukubesaractivity = null;
public maccutils _maccutils = null;
public atvakundaftarjurnalae _akundaftarjurnalaeactivity = null;
public atvmasteritemae _masteritemaeactivity = null;
public imagedownloader _imagedownloader = null;
public atvlaphutangjt _lapjthutangactivity = null;
public atvbelipesanan _belipesananactivity = null;
public atvakundaftarjurnalsub _akundaftarjurnalsubactivity = null;
public atvmastersupplierae _mastersupplieraeactivity = null;
public atvbayarhutang _bayarhutangmainactivity = null;
public atvlaplabarugi _lapproftlossactivity = null;
public atvakundaftarjurnal _akundaftarjurnalactivity = null;
public starter _starter = null;
public atvmastersalesae _mastersalesaeactivity = null;
public atvmastersupplier _mastersupplieractivity = null;
public atvmastersales _mastersalesmainactivity = null;
public atvmastermerek _mastermerekactivity = null;
public atvopnameitem _opnameitemactivity = null;
public atvopnameitemae _opnameitemaeactivity = null;
public atvjualretur _jualreturactivity = null;
public atvnotificationae _atvnotificationae = null;
public atvbyrpiutangae _piutangpaymentmainactivity = null;
public atvlaphutangbayar _lapbayarhutangactivity = null;
public atvloginketoko _loginketokoactivity = null;
public atvakundataperkiraan _akundataperkiraanactivity = null;
public atvmasterjenisae _masterjenisaeactivity = null;
public atvlapjualharianchart _lapjualharianchartactivity = null;
public atvlaplabarugiperbulanchart _lapneracaperbulanchartactivity = null;
public atvlappiutangedar _lappiutangedaractivity = null;
public dateutils _dateutils = null;
public atvakunkastransfer _akunkastransferactivity = null;
public mdeviceinfo _mdeviceinfo = null;
public atvlaplabarugiytd _lapneracaytdactivity = null;
public mdata _mdata = null;
public atvakunkastransferae _akunkastransferaeactivity = null;
public atvlaphutangedar _lapbayarhutangedaractivity = null;
public atvlapbeli _lapbelimainactivity = null;
public atvbyrpiutang _piutangpaymentactivity = null;
public atvakunkasmasuk _akunkasmasukmainactivity = null;
public atvmastersatuanae _mastersatuanaeactivity = null;
public atvmasteritemreturbeli _masteritemreturbeliactivity = null;
public atvlapjualharian _lapjualharianmainactivity = null;
public atvlapjual _lapjualmainactivity = null;
public atvinfoabout _atvinfoabout = null;
public statemanager _statemanager = null;
public mdimension _mdimension = null;
public atvmastermerekae _mastermerekaeactivity = null;
public atvlapjualbulananchart _lapjualbulananchartactivity = null;
public atvlaplabarugichart _lapneracachartactivity = null;
public atvakundataperkiraanae _akundataperkiraanaeactivity = null;
public atvakunkaskeluarae _akunkaskeluaraeactivity = null;
public atvmasterjenis _masterjenisactivity = null;
public atvlappiutangjt _lapjtpiutangactivity = null;
public atvlapjualitemterbaikchart _lapjualitemterbaikchartactivity = null;
/**
 * Receives the account dialog's result; the dialog reaches this sub because _buildview initializes
 * it with this object as target and "AccDP" as event name.
 */
public String  _accdp_dialogreturn(int _result) throws Exception{
// The chosen account is taken only when the dialog was closed with result 2. A cancel keeps
// the previous selection.
if (_result==2) { 
_accdp = _accselectiondialog.getAccountCode();
};
return "";
}
/**
 * Back button: hides the overlay and reports result 1 without checking or changing any amount.
 */
public String  _but1_click() throws Exception{
_pnlroot.setVisible(__c.False);
_dialogresult = (int) (1);
if (__c.SubExists(ba,_eventtarget,_eventname+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_eventtarget,_eventname+"_DialogReturn",(Object)(_dialogresult));
 };
return "";
}
/**
 * Save button: checks the DP against the total field's current value, which _calculate last wrote;
 * nothing is recomputed here.
 */
public String  _but2_click() throws Exception{
double _dp = 0;
_dp = _numeditdp.getValue();
// Example: total 185000 and DP 200000 give -15000, so the overlay stays open and a message box
// titled with the app name is shown instead; a DP equal to the total passes.
if (_numedittotal.getValue()-_dp>=0) { 
_pnlroot.setVisible(__c.False);
// Result 2 means save and 1 means cancel. _accdp_dialogreturn from the account dialog follows
// the same rule.
_dialogresult = (int) (2);
// The callback name is the event name passed to _initialize plus "_DialogReturn". It is queued with
// CallSubDelayed2, so it runs after this click handler returns. It is skipped silently if the
// target has no such sub.
if (__c.SubExists(ba,_eventtarget,_eventname+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_eventtarget,_eventname+"_DialogReturn",(Object)(_dialogresult));
 };
 }else {
__c.Msgbox(BA.ObjectToCharSequence("Pembayaran DP tidak boleh lebih dari Total Akhir. "),BA.ObjectToCharSequence(_appconfig._app_name),ba);
 };
return "";
}
/**
 * Opens the account picker for the DP account. It is limited to account group "1" with the
 * cash/bank filter on and preselects the current _accdp. The choice comes back through
 * _accdp_dialogreturn.
 */
public String  _butacdp_click() throws Exception{
_accselectiondialog.setSubtitle("Pilih Akun Pembayaran DP :");
_accselectiondialog.setAccountGroup("1");
_accselectiondialog.setKasBank(__c.True);
_accselectiondialog.setAccountCode(_accdp);
_accselectiondialog.show();
return "";
}
/**
 * Starting values for every field, run from innerInitialize before _initialize does its own setup.
 */
public String  _class_globals() throws Exception{
_pnlroot = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_eventtarget = new Object();
_accselectiondialog = new com.lorlaro.ipos5p.caccselectiondialog();
_taxmode = "";
_numeditsubtotal = new com.lorlaro.ipos5p.cimknumberedit();
_numeditdiscountpct = new com.lorlaro.ipos5p.cimknumberedit();
_numeditdiscountamt = new com.lorlaro.ipos5p.cimknumberedit();
_numedittaxpct = new com.lorlaro.ipos5p.cimknumberedit();
_numedittaxamt = new com.lorlaro.ipos5p.cimknumberedit();
_numeditother = new com.lorlaro.ipos5p.cimknumberedit();
_numeditdp = new com.lorlaro.ipos5p.cimknumberedit();
_numeditremaining = new com.lorlaro.ipos5p.cimknumberedit();
_numedittotal = new com.lorlaro.ipos5p.cimknumberedit();
_tketerangan = new anywheresoftware.b4a.objects.EditTextWrapper();
_lblcaption = new anywheresoftware.b4a.objects.LabelWrapper();
_accdp = "";
_eventname = "";
_dialogresult = 0;
_editmode = false;
return "";
}
/**
 * Zeroes all nine amount editors, clears the tax mode and turns edit mode on. It leaves the note
 * text and the DP account untouched, so a caller that wants a tax mode or edit mode off must set
 * it after this runs.
 */
public String  _resetfields() throws Exception{
_numeditsubtotal.setValue((double) (0));
_numeditdiscountpct.setValue((double) (0));
_numeditdiscountamt.setValue((double) (0));
_numedittaxpct.setValue((double) (0));
_numedittaxamt.setValue((double) (0));
_numeditother.setValue((double) (0));
_numedittotal.setValue((double) (0));
_numeditremaining.setValue((double) (0));
_numeditdp.setValue((double) (0));
_taxmode = "";
_editmode = __c.True;
return "";
}
/**
 * This returns the DP account code picked in the AccDP dialog.
 */
public String  _getaccdp() throws Exception{
// Empty until _setaccdp is called or the account dialog returns with result 2.
return _accdp;
}
public double  _getotheramount() throws Exception{
return _numeditother.getValue();
}
public double  _getdpamount() throws Exception{
return _numeditdp.getValue();
}
/**
 * Reports the enabled state of the tax percentage field, which is what _settaxenabled sets.
 */
public boolean  _gettaxenabled() throws Exception{
// Only the percentage editor's state is reported; the amount editor is disabled by _buildview and
// nothing here re-enables it.
return _numedittaxpct.getEnabled();
}
public String  _getketerangan() throws Exception{
// Free-text note typed in the description field.
return _tketerangan.getText();
}
public double  _gettaxamount() throws Exception{
return _numedittaxamt.getValue();
}
public double  _getdiscountamount() throws Exception{
return _numeditdiscountamt.getValue();
}
public double  _gettaxpct() throws Exception{
return _numedittaxpct.getValue();
}
public double  _getdiscountpct() throws Exception{
return _numeditdiscountpct.getValue();
}
public double  _getsubtotal() throws Exception{
return _numeditsubtotal.getValue();
}
/**
 * Must run before _buildview, which uses _activity and the callback target and event name set here.
 * The root panel's event prefix "pu" routes its clicks to _pu_click.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activitytarget,Object _target,String _name) throws Exception{
// Must come first so that ba exists before the root panel is initialized with it.
innerInitialize(_ba);
_pnlroot.Initialize(ba,"pu");
// The activity is kept for _buildview, which adds the overlay to it and sizes itself from it.
_activity = _activitytarget;
_eventtarget = _target;
_eventname = _name;
return "";
}
/**
 * Lets the caller tell whether the dialog is open, for example before handling a back key.
 */
public boolean  _ispanelvisible() throws Exception{
return _pnlroot.getVisible();
}
/**
 * Click handler for the full-screen overlay; it does nothing.
 */
public String  _pu_click() throws Exception{
return "";
}
/**
 * Preselects the DP account; the picker opened by _butacdp_click starts from this code.
 */
public String  _setaccdp(String _kodeacc) throws Exception{
_accdp = _kodeacc;
return "";
}
/**
 * Overrides the edit mode that _resetfields and _showpanel set to true; it takes effect on the
 * next _calculate.
 */
public String  _seteditmode(boolean _editmd) throws Exception{
_editmode = _editmd;
return "";
}
/**
 * Like the other value setters, this writes the editor only and does not run _calculate itself.
 */
public String  _setotheramount(double _amount) throws Exception{
_numeditother.setValue(_amount);
return "";
}
public String  _setdpamount(double _amount) throws Exception{
_numeditdp.setValue(_amount);
return "";
}
/**
 * Runs when the other-cost editor changes; the amount itself is used as typed.
 */
public String  _tbylain_textchanged() throws Exception{
_calculate();
return "";
}
// Recomputes the total from subtotal, discount, tax and other costs, then the remaining amount against the DP.
public String  _calculate() throws Exception{
// Holder that _mutils._calctax fills; only its val2 is read afterwards.
com.lorlaro.ipos5p.mutils._treturnvalue _result = null;
double _total = 0;
double _taxamount = 0;
double _grandtotal = 0;
double _dp = 0;
double _totakhir = 0;
double _difference = 0;
_result = new com.lorlaro.ipos5p.mutils._treturnvalue();
_numedittotal.setValue(_numeditsubtotal.getValue());
// Running total starts as subtotal minus discount amount, e.g. 200000 - 20000 = 180000.
_total = _numeditsubtotal.getValue()-_numeditdiscountamt.getValue();
// In "Include" mode only the percentage is cleared; the tax amount field and the running total are
// left as they are.
if ((_taxmode).equals("Include")) { 
_numedittaxpct.setValue((double) (0));
 }else if((_taxmode).equals("Exclude")) { 
// The returned tax amount is shown in the tax amount editor, and the value _calctax leaves in
// _result.val2 replaces the running total.
_taxamount = _mutils._calctax(ba,_total,_numedittaxpct.getValue(),_taxmode,_result);
_numedittaxamt.setValue(_taxamount);
_total = BA.ObjectToNumber(_result.val2);
 }else {
_numedittaxamt.setValue((double) (0));
_numedittaxpct.setValue((double) (0));
 };
// Example: running total 180000 with other cost 5000 gives 185000 in edit mode. With edit mode
// off, the other cost is ignored even though its field still shows 5000.
_grandtotal = (_editmode ? _total+_numeditother.getValue() : _total);
_numedittotal.setValue(_grandtotal);
_dp = _numeditdp.getValue();
_totakhir = _numedittotal.getValue();
// Rounded to the app's price decimals before the sign test. With total 185000, a DP of 50000 gives
// 135000 shown under "Kekurangan :". A DP of 200000 gives -15000 and takes the second branch.
_difference = __c.Round2(_totakhir-_dp,_appconfig._digit_dec_harga);
if (_difference>=0) { 
_numeditremaining.setValue(_difference);
_lblcaption.setText(BA.ObjectToCharSequence("Kekurangan :"));
 }else {
// An overpayment is shown as a positive amount, DP minus total (200000 - 185000 = 15000), and this
// subtraction is not rounded.
_numeditremaining.setValue((_dp-_totakhir));
_lblcaption.setText(BA.ObjectToCharSequence("Kelebihan :"));
 };
return "";
}
/**
 * Runs when the DP editor changes, so the remaining amount and caption follow each keystroke.
 */
public String  _tdp_textchanged() throws Exception{
_calculate();
return "";
}
/**
 * Runs when the tax amount editor changes.
 */
public String  _tnompajak_textchanged() throws Exception{
double _temp = 0;
_temp = _numedittaxamt.getValue();
if (_temp>0) { 
// Rebuilds the tax percentage from the tax amount and the subtotal less the discount, with no
// rounding. An amount of zero or less clears the percentage.
_temp = (_temp/(double)(_numeditsubtotal.getValue()-_numeditdiscountamt.getValue()))*100;
_numedittaxpct.setValue(_temp);
 }else {
_numedittaxpct.setValue((double) (0));
 };
// _calculate then decides by tax mode whether this percentage survives: any mode other than
// "Include" or "Exclude" zeroes it again, and "Include" also zeroes it.
_calculate();
return "";
}
/**
 * Runs when the discount amount editor changes and derives the discount percentage from it against
 * the subtotal.
 */
public String  _tnompot_textchanged() throws Exception{
double _temp = 0;
double _subtotal = 0;
_temp = _numeditdiscountamt.getValue();
if (_temp>0) { 
_subtotal = _numeditsubtotal.getValue();
// Example: a discount of 5000 on a subtotal of 200000 gives 2.5, rounded to the app's discount
// decimals. An amount of zero or less clears the percentage.
_temp = __c.Round2((_temp/(double)_subtotal)*100,_appconfig._digit_dec_pot);
_numeditdiscountpct.setValue(_temp);
 }else {
_numeditdiscountpct.setValue((double) (0));
 };
_calculate();
return "";
}
/**
 * Runs when the tax percentage editor changes. The amount is taken from the full subtotal, without
 * subtracting the discount or rounding, e.g. 11% of 200000 gives 22000.
 */
public String  _tprpajak_textchanged() throws Exception{
double _temp = 0;
_temp = _numedittaxpct.getValue()/(double)100*_numeditsubtotal.getValue();
_numedittaxamt.setValue(_temp);
// The amount just written stays only in "Include" mode. "Exclude" recomputes it through _calctax,
// and any other mode zeroes it.
_calculate();
return "";
}
/**
 * Runs when the discount percentage editor changes. Example: 10% of a 150000 subtotal gives 15000,
 * rounded to the app's price decimals, and that amount is written before totals are recomputed.
 */
public String  _tprpot_textchanged() throws Exception{
double _temp = 0;
_temp = __c.Round2(_numeditdiscountpct.getValue()/(double)100*_numeditsubtotal.getValue(),_appconfig._digit_dec_harga);
_numeditdiscountamt.setValue(_temp);
_calculate();
return "";
}
/**
 * Enables only the percentage editor; the tax amount editor stays in the state _buildview left it.
 */
public String  _settaxenabled(boolean _enabled) throws Exception{
_numedittaxpct.setEnabled(_enabled);
return "";
}
/**
 * Toggles the discount percentage and amount editors together, so the two stay equally editable.
 */
public String  _setdiscountenabled(boolean _enabled) throws Exception{
_numeditdiscountamt.setEnabled(_enabled);
_numeditdiscountpct.setEnabled(_enabled);
return "";
}
/**
 * Fills the note field; unlike the amounts, it is not cleared by _resetfields or _showpanel.
 */
public String  _setketerangan(String _cp) throws Exception{
_tketerangan.setText(BA.ObjectToCharSequence(_cp));
return "";
}
/**
 * Builds the whole overlay once; _initialize must already have run. The overlay holds a rounded
 * white dialog panel with a title, a scrolling form of eight label and editor rows, and back and
 * save buttons along the bottom. It also prepares the DP account picker, then resets the fields
 * and leaves everything hidden until _showpanel.
 */
public String  _buildview() throws Exception{
int _panel_width = 0;
int _max_height = 0;
int _panel_top = 0;
int _height_scroll = 0;
boolean _portrait = false;
anywheresoftware.b4a.objects.PanelWrapper _ps = null;
anywheresoftware.b4a.objects.PanelWrapper _pc = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _svmain = null;
anywheresoftware.b4a.objects.ButtonWrapper _bsubmit = null;
anywheresoftware.b4a.objects.ButtonWrapper _bcancel = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.ButtonWrapper _butacdp = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _max_width = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbltotal = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsubtotal = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldpamount = null;
anywheresoftware.b4a.objects.LabelWrapper _lblotheramount = null;
anywheresoftware.b4a.objects.LabelWrapper _lblremaining = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldiscountamt = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldescription = null;
_ps = new anywheresoftware.b4a.objects.PanelWrapper();
_pc = new anywheresoftware.b4a.objects.PanelWrapper();
_svmain = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The dialog is 90% of the screen wide. In portrait it is 70% high and starts 50 dip down; in
// landscape it is 90% high and starts 20 dip down.
_panel_width = __c.PerXToCurrent((float) (90),ba);
_max_height = __c.PerYToCurrent((float) (70),ba);
_panel_top = __c.DipToCurrent((int) (50));
_portrait = _mutils._isportrait(ba,_activity);
if (!_portrait) { 
_max_height = __c.PerYToCurrent((float) (90),ba);
_panel_top = __c.DipToCurrent((int) (20));
 };
_bcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_bsubmit = new anywheresoftware.b4a.objects.ButtonWrapper();
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_butacdp = new anywheresoftware.b4a.objects.ButtonWrapper();
_ps.Initialize(ba,"ps");
_pc.Initialize(ba,"pc");
_bcancel.Initialize(ba,"but1");
_bsubmit.Initialize(ba,"but2");
_lbltitle.Initialize(ba,"tit");
_butacdp.Initialize(ba,"butAcDP");
_bcancel.setText(BA.ObjectToCharSequence("KEMBALI"));
_bsubmit.setText(BA.ObjectToCharSequence("SIMPAN"));
// Semi-transparent dark background, so the screen behind stays visible but dimmed.
_pnlroot.setColor(__c.Colors.ARGB(130,(int) (50),(int) (50),(int) (50)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_ps.setBackground(_cd.getObject());
_activity.AddView((android.view.View)(_pnlroot.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_pnlroot.AddView((android.view.View)(_ps.getObject()),__c.DipToCurrent((int) (0)),_panel_top,_panel_width,_max_height);
// Each bottom button is half the dialog width minus 10 dip, e.g. a 1000 px dialog with 10 dip at
// 20 px gives 480 px buttons. They are inset 10 dip from each side.
_max_width = _mutils._percentof(ba,_ps.getWidth(),(double) (50))-__c.DipToCurrent((int) (10));
_ps.AddView((android.view.View)(_lbltitle.getObject()),(int) (0),(int) (0),_ps.getWidth(),__c.DipToCurrent((int) (60)));
_ps.AddView((android.view.View)(_bcancel.getObject()),__c.DipToCurrent((int) (10)),(int) (_ps.getHeight()-__c.DipToCurrent((int) (70))),_max_width,__c.DipToCurrent((int) (60)));
_ps.AddView((android.view.View)(_bsubmit.getObject()),(int) (_ps.getWidth()-_max_width-__c.DipToCurrent((int) (10))),(int) (_ps.getHeight()-__c.DipToCurrent((int) (70))),_max_width,__c.DipToCurrent((int) (60)));
_svmain.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The scroll area starts below the 60 dip title and ends above the buttons, taking the dialog
// height minus 150 dip.
_ps.AddView((android.view.View)(_svmain.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_panel_width,(int) (_ps.getHeight()-__c.DipToCurrent((int) (150))));
_lbltitle.setText(BA.ObjectToCharSequence("PENYELESAIAN"));
_lbltitle.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_lbltitle.setTextSize((float) (19));
// The scroll content height is eight 50 dip rows plus 10 dip.
_height_scroll = (int) (__c.DipToCurrent((int) (50))*8+__c.DipToCurrent((int) (10)));
_lbltotal = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsubtotal = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldpamount = new anywheresoftware.b4a.objects.LabelWrapper();
_lblotheramount = new anywheresoftware.b4a.objects.LabelWrapper();
_lblremaining = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldiscountamt = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldescription = new anywheresoftware.b4a.objects.LabelWrapper();
// The label objects are placed by the text they show, not their names. The rows run Sub Total,
// Potongan, Pajak, Bya. Lain, Total Akhir, DP, the remaining-amount caption and Keterangan, and
// each row sits directly under the one before.
_mutils._setuplabel(ba,_lbltotal,__c.Gravity.LEFT,"Sub Total :",__c.True);
_mutils._setuplabel(ba,_lblsubtotal,__c.Gravity.LEFT,"Potongan :",__c.True);
_mutils._setuplabel(ba,_lbldpamount,__c.Gravity.LEFT,"Pajak :",__c.True);
_mutils._setuplabel(ba,_lblotheramount,__c.Gravity.LEFT,"Bya. Lain :",__c.True);
_mutils._setuplabel(ba,_lblremaining,__c.Gravity.LEFT,"Total Akhir :",__c.True);
_mutils._setuplabel(ba,_lbldiscountamt,__c.Gravity.LEFT,"DP :",__c.True);
// _lblcaption is a field rather than a local because _calculate switches its text between
// "Kekurangan :" and "Kelebihan :".
_mutils._setuplabel(ba,_lblcaption,__c.Gravity.LEFT,"Kekurangan :",__c.True);
_mutils._setuplabel(ba,_lbldescription,__c.Gravity.LEFT,"Keterangan :",__c.True);
_lbltotal.setTextSize(_mdimension._list_text_size_top);
_lblsubtotal.setTextSize(_mdimension._list_text_size_top);
_lbldpamount.setTextSize(_mdimension._list_text_size_top);
_lblotheramount.setTextSize(_mdimension._list_text_size_top);
_lblremaining.setTextSize(_mdimension._list_text_size_top);
_lbldiscountamt.setTextSize(_mdimension._list_text_size_top);
_lbldescription.setTextSize(_mdimension._list_text_size_top);
_pc.AddView((android.view.View)(_lbltotal.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),_mutils._percentof(ba,_ps.getWidth(),30.0),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblsubtotal.getObject()),__c.DipToCurrent((int) (20)),(int) (_lbltotal.getTop()+_lbltotal.getHeight()),_lbltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lbldpamount.getObject()),__c.DipToCurrent((int) (20)),(int) (_lblsubtotal.getTop()+_lblsubtotal.getHeight()),_lbltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblotheramount.getObject()),__c.DipToCurrent((int) (20)),(int) (_lbldpamount.getTop()+_lbldpamount.getHeight()),_lbltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblremaining.getObject()),__c.DipToCurrent((int) (20)),(int) (_lblotheramount.getTop()+_lblotheramount.getHeight()),_lbltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lbldiscountamt.getObject()),__c.DipToCurrent((int) (20)),(int) (_lblremaining.getTop()+_lblremaining.getHeight()),_lbltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblcaption.getObject()),__c.DipToCurrent((int) (20)),(int) (_lbldiscountamt.getTop()+_lbldiscountamt.getHeight()),_lbltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lbldescription.getObject()),__c.DipToCurrent((int) (20)),(int) (_lblcaption.getTop()+_lblcaption.getHeight()),_lbltotal.getWidth(),__c.DipToCurrent((int) (50)));
_mutils._setbuttonimages(ba,_butacdp,"note_bl","note_bl");
// Account picker button of 30 dip, placed inside the right end of the DP label row and centered
// vertically in it.
_pc.AddView((android.view.View)(_butacdp.getObject()),(int) (_lbldiscountamt.getLeft()+_lbldiscountamt.getWidth()-__c.DipToCurrent((int) (30))),(int) (_lbldiscountamt.getTop()+_mutils._centeroffset(ba,_lbldiscountamt.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_numeditsubtotal._initialize(ba,this,"");
// These event names match this class's _textchanged handlers, e.g. "tPrPot" goes with
// _tprpot_textchanged. Subtotal and total get no event name, and "tSisa" has no handler here.
_numeditdiscountpct._initialize(ba,this,"tPrPot");
_numeditdiscountamt._initialize(ba,this,"tNomPot");
_numedittaxpct._initialize(ba,this,"tPrPajak");
_numedittaxamt._initialize(ba,this,"tNomPajak");
_numeditother._initialize(ba,this,"tByLain");
_numedittotal._initialize(ba,this,"");
_numeditdp._initialize(ba,this,"tDP");
_numeditremaining._initialize(ba,this,"tSisa");
_tketerangan.Initialize(ba,"");
_numeditsubtotal.setDecimalDigits(_appconfig._digit_dec_harga);
_numeditdiscountpct.setDecimalDigits(_appconfig._digit_dec_pot);
_numeditdiscountamt.setDecimalDigits(_appconfig._digit_dec_harga);
_numedittaxpct.setDecimalDigits(_appconfig._digit_dec_pajak);
_numedittaxamt.setDecimalDigits(_appconfig._digit_dec_harga);
_numeditother.setDecimalDigits(_appconfig._digit_dec_harga);
_numedittotal.setDecimalDigits(_appconfig._digit_dec_harga);
_numeditdp.setDecimalDigits(_appconfig._digit_dec_harga);
_numeditremaining.setDecimalDigits(_appconfig._digit_dec_harga);
// The editor column starts where the 30% label column ends and is 65% of the dialog width minus 20
// dip. The discount and tax rows split it into a 20% percentage editor and, 5 px further right, an
// amount editor of 45% minus 25 dip.
_pc.AddView((android.view.View)(_numeditsubtotal.getView().getObject()),(int) (_lbltotal.getLeft()+_lbltotal.getWidth()),__c.DipToCurrent((int) (5)),(int) (_mutils._percentof(ba,_ps.getWidth(),65.0)-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numeditdiscountpct.getView().getObject()),_numeditsubtotal.getLeft(),_lblsubtotal.getTop(),_mutils._percentof(ba,_ps.getWidth(),20.0),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numeditdiscountamt.getView().getObject()),(int) (_numeditdiscountpct.getLeft()+_numeditdiscountpct.getWidth()+5),_lblsubtotal.getTop(),(int) (_mutils._percentof(ba,_ps.getWidth(),45.0)-__c.DipToCurrent((int) (25))),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numedittaxpct.getView().getObject()),_numeditsubtotal.getLeft(),_lbldpamount.getTop(),_mutils._percentof(ba,_ps.getWidth(),20.0),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numedittaxamt.getView().getObject()),(int) (_numedittaxpct.getLeft()+_numedittaxpct.getWidth()+5),_lbldpamount.getTop(),(int) (_mutils._percentof(ba,_ps.getWidth(),45.0)-__c.DipToCurrent((int) (25))),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numeditother.getView().getObject()),_numeditsubtotal.getLeft(),_lblotheramount.getTop(),_numeditsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numedittotal.getView().getObject()),_numeditsubtotal.getLeft(),_lblremaining.getTop(),_numeditsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numeditdp.getView().getObject()),_numeditsubtotal.getLeft(),_lbldiscountamt.getTop(),_numeditsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numeditremaining.getView().getObject()),_numeditsubtotal.getLeft(),_lblcaption.getTop(),_numeditsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tketerangan.getObject()),_numeditsubtotal.getLeft(),_lbldescription.getTop(),_numeditsubtotal.getWidth(),__c.DipToCurrent((int) (50)));
_svmain.getPanel().AddView((android.view.View)(_pc.getObject()),(int) (0),(int) (0),_svmain.getWidth(),_height_scroll);
_numeditremaining.setValue((double) (3));
_svmain.getPanel().setHeight(_height_scroll);
// Subtotal, tax, total and remaining are display-only here. Tax entry can be re-enabled through
// _settaxenabled.
_numeditsubtotal.setEnabled(__c.False);
_numedittaxpct.setEnabled(__c.False);
_numedittaxamt.setEnabled(__c.False);
_numedittotal.setEnabled(__c.False);
_numeditremaining.setEnabled(__c.False);
// Centers the dialog horizontally, e.g. a 1080 px activity and a 972 px dialog give a left edge of
// 54 px.
_ps.setLeft((int) ((_activity.getWidth()/(double)2)-(_ps.getWidth()/(double)2)));
// Links the picker back to this object under "AccDP", which routes its result to
// _accdp_dialogreturn.
_accselectiondialog._initialize(ba,_activity,this,"AccDP");
_accselectiondialog.initLayout();
_resetfields();
_pnlroot.setVisible(__c.False);
return "";
}
/**
 * The tax amount editor is disabled in the form, so this setter is how its value is supplied.
 */
public String  _setnumedittaxamt(double _amount) throws Exception{
_numedittaxamt.setValue(_amount);
return "";
}
public String  _setnumeditdiscountamt(double _disc_amount) throws Exception{
_numeditdiscountamt.setValue(_disc_amount);
return "";
}
public String  _setnumedittaxpct(double _amount) throws Exception{
_numedittaxpct.setValue(_amount);
return "";
}
public String  _setnumeditdiscountpct(double _amount) throws Exception{
_numeditdiscountpct.setValue(_amount);
return "";
}
/**
 * Enables or disables the discount pair and the DP field together, unlike _setdiscountenabled,
 * which leaves DP alone.
 */
public String  _setdiscountdpenabled(boolean _enabled) throws Exception{
_numeditdiscountamt.setEnabled(_enabled);
_numeditdiscountpct.setEnabled(_enabled);
_numeditdp.setEnabled(_enabled);
return "";
}
/**
 * Callers supply the subtotal here, since its editor is disabled. Run after _showpanel, because
 * that call zeroes it.
 */
public String  _setnumeditsubtotal(double _amount) throws Exception{
_numeditsubtotal.setValue(_amount);
return "";
}
/**
 * Set after _showpanel, because _resetfields clears the mode. The new mode is applied the next
 * time _calculate runs.
 */
public String  _settaxmode(String _mode) throws Exception{
_taxmode = _mode;
return "";
}
/**
 * Every amount is zeroed and edit mode is turned on before the overlay appears, so values pushed
 * in earlier are lost.
 */
public String  _showpanel() throws Exception{
_resetfields();
_pnlroot.setVisible(__c.True);
return "";
}
/**
 * Stores the sender and reports SubNotFound for whatever sub name is asked.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
