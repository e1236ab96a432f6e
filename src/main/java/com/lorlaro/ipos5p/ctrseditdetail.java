/*
 * Drives a popup form for editing one item line: buildEditDialog lays out a full-screen
 * translucent panel (_pu) that holds a scrollable grid of labels, a unit spinner and number
 * editors, and leaves it hidden until _binddetail or _bindorderdetail fills the editors and shows
 * it. Edits to quantity, price, discount or tax raise _<name>_textchanged subs that call
 * _recalculate and keep each percentage/nominal pair in step, with the four _flag fields guarding
 * against one side's update being echoed back. _loaddataunit posts a unit-list request whose reply
 * travels through _netcom_jobdone into _loadsatuan, which fills the spinner and _listdata, then
 * asks for "Harga" and afterwards "Pot" access so _ut_requestaccess can enable those field groups.
 * _initialize must run before buildEditDialog, because it creates the BA, resets the fields and
 * initializes _pu. BATAL and OK report back only through the caller's DetailReturn sub.
 */
package com.lorlaro.ipos5p;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import android.view.View;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.Arrays;

public class ctrseditdetail extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Shared by every instance: the first instance fills it with the sub-name-to-Method table from
 * loadHtSubs, and later instances pass that same table to their BA instead of reflecting again.
 */
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
/**
 * The BA is created only when ba is still null, so a second _initialize keeps the existing one.
 * The class_globals step below sits outside that check, so every call recreates all field objects.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.ctrseditdetail");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode _class_globals is invoked by reflection; otherwise it is raised by name through
// the BA event mechanism.
if (BA.isShellModeRuntimeCheck(ba))
this.getClass().getMethod("_class_globals", ctrseditdetail.class).invoke(this, new Object[] {null});
else
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Creates fresh, uninitialized wrapper objects only. The views get their Initialize calls later,
 * in _initialize (_pu, _listdata) and buildEditDialog (spinner and number editors). Fields such as
 * utils, dimens and _appconfig are not touched here.
 */
public String  _class_globals() throws Exception{
_tkode = new LabelWrapper();
_tnama = new LabelWrapper();
_ssatuan = new SpinnerWrapper();
_tjumlah = new cimknumberedit();
_pu = new PanelWrapper();
_activity = new ActivityWrapper();
_listdata = new cimklistdata();
_tprice = new cimknumberedit();
_tjmlkonversi = new cimknumberedit();
_tharga = new cimknumberedit();
_tpotongan = new cimknumberedit();
_tpotongan2 = new cimknumberedit();
_tpotongan3 = new cimknumberedit();
_tpotongan4 = new cimknumberedit();
_ttotal = new cimknumberedit();
_tpajak = new cimknumberedit();
_tnompot = new cimknumberedit();
_tnompot2 = new cimknumberedit();
_tnompot3 = new cimknumberedit();
_tnompot4 = new cimknumberedit();
_tnompajak = new cimknumberedit();
discount = new cimknumberedit();
discount3 = new cimknumberedit();
discount4 = new cimknumberedit();
jumlahEdit = new cimknumberedit();
additionalEdit = new cimknumberedit();
// A placeholder until _initialize stores the real callback target that receives DetailReturn.
_callback = new Object();
return "";
}
/**
 * BATAL (1) and OK (2) both go to the caller's DetailReturn sub, queued with CallSubDelayed2.
 */
public String  _but1_click() throws Exception{
// Neither button handler hides _pu or reads the edited values. Because the call is queued,
// DetailReturn runs after this click event has finished, and whatever handles it does the rest.
Common.CallSubDelayed2(ba,_callback,"DetailReturn",(Object)(1));
return "";
}
public String  _but2_click() throws Exception{
Common.CallSubDelayed2(ba,_callback,"DetailReturn",(Object)(2));
return "";
}
    public Common __c = null;
    public LabelWrapper _tkode = null;
    public LabelWrapper _tnama = null;
    public SpinnerWrapper _ssatuan = null;
    /**
     * Unit text copied from the bound detail and returned by _getunit. The spinner selection can
     * differ from it and is read separately through _getselectedunit.
     */
    public String _satuan = "";
    public String _iddetail = "";
    public String _idorder = "";
    /**
     * Line number copied from the bound detail's nobaris and handed back by _getlineno.
     */
    public int lineNo = 0;
    public cimknumberedit _tjumlah = null;
    /**
     * These four flags are re-entrancy guards. While a handler writes one side of a
     * percent/nominal pair, its flag is true, and the opposite handler checks that flag and
     * returns without writing back.
     */
    public boolean _flagpotpr_change = false;
    public boolean _flagpotnom_change = false;
    public boolean _flagpjkpr_change = false;
    public boolean _flagpjknom_change = false;
    /**
     * Set to 2 by both bind methods. _iseditmode tests it, and _loadsatuan uses it to keep the
     * bound cost and conversion when the unit list arrives.
     */
    public int editMode = 0;
    public int itemCount = 0;
    public String _kodesupel = "";
    public String _tipeitem = "";
    /**
     * Ordered and received quantities. Only _bindorderdetail fills them, so after _binddetail they
     * keep whatever the previous order bind stored.
     */
    public double _jmlpesan = 0;
    public double _jmlterima = 0;
    public String notesText = "";

/**
 * Copies one detail record into the editors, then refreshes the derived total and tax nominal and
 * shows the panel. Unlike _bindorderdetail, it leaves _idorder, _kodesupel, _tipeitem, _jmlpesan
 * and _jmlterima at their previous values.
 */
public String  _binddetail(com.lorlaro.ipos5p.miposutils._tdetailitem detail) throws Exception{
// 2 marks the form as editing an existing line
editMode = (int) (2);
_iddetail = detail.iddetail;
lineNo = detail.nobaris;
_tkode.setText(BA.ObjectToCharSequence(detail.kodeitem));
_tnama.setText(BA.ObjectToCharSequence(detail.namaitem));
_tjumlah.setValue(detail.jumlah);
_tjmlkonversi.setValue(detail.jmlkonversi);
_satuan = detail.satuan;
_tharga.setValue(detail.harga);
_tpotongan.setValue(detail.potongan);
_tpotongan2.setValue(detail.potongan2);
_tpotongan3.setValue(detail.potongan3);
_tpotongan4.setValue(detail.potongan4);
_tpajak.setValue(detail.pajak);
// The discount flags and the tax-nominal flag are cleared after every value is loaded, so the
// refresh calls below and the user's first edit of a nominal start from a fixed flag state.
_flagpotnom_change = anywheresoftware.b4a.keywords.Common.False;
_flagpotpr_change = anywheresoftware.b4a.keywords.Common.False;
_flagpjknom_change = anywheresoftware.b4a.keywords.Common.False;
// The tax-percent flag is left true so that, if setting _tnompajak during the recalculation raises
// its change event, _ontaxnominalchange skips. _ontaxpercentchange then sets the flag and clears
// it again, so it ends false.
_flagpjkpr_change = anywheresoftware.b4a.keywords.Common.True;
// Runs before the tax refresh so _ttotal and _tnompajak already reflect the loaded quantity, price
// and discounts.
_recalculate();
_ontaxpercentchange();
_pu.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same loading as _binddetail plus the order-related fields. The two refresh calls run in the
 * opposite order, but both paths end with a full recalculation, because _ontaxpercentchange calls
 * _recalculate itself.
 */
public String  _bindorderdetail(com.lorlaro.ipos5p.miposutils._tdetailitem detail) throws Exception{
// 2 marks the form as editing an existing line
editMode = (int) (2);
_idorder = detail.idorder;
_iddetail = detail.iddetail;
lineNo = detail.nobaris;
_tkode.setText(BA.ObjectToCharSequence(detail.kodeitem));
_tnama.setText(BA.ObjectToCharSequence(detail.namaitem));
_tjumlah.setValue(detail.jumlah);
_tjmlkonversi.setValue(detail.jmlkonversi);
_jmlpesan = detail.jmlpesan;
_jmlterima = detail.jmlterima;
_satuan = detail.satuan;
_kodesupel = detail.kodesupel;
_tipeitem = detail.tipeitem;
_tharga.setValue(detail.harga);
_tpotongan.setValue(detail.potongan);
_tpotongan2.setValue(detail.potongan2);
_tpotongan3.setValue(detail.potongan3);
_tpotongan4.setValue(detail.potongan4);
_tpajak.setValue(detail.pajak);
_flagpotnom_change = anywheresoftware.b4a.keywords.Common.False;
_flagpotpr_change = anywheresoftware.b4a.keywords.Common.False;
_flagpjknom_change = anywheresoftware.b4a.keywords.Common.False;
_flagpjkpr_change = anywheresoftware.b4a.keywords.Common.True;
_ontaxpercentchange();
_recalculate();
_pu.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * True only after one of the bind methods has run.
 */
public boolean  _iseditmode() throws Exception{
return editMode == 2;
}
public double  _getprice() throws Exception{
return _tharga.getValue();
}
public String  _getdetailid() throws Exception{
return _iddetail;
}
public String  _getunit() throws Exception{
return _satuan;
}
public int  _getitemcount() throws Exception{
return itemCount;
}
public double  _getconversion() throws Exception{
return _tjmlkonversi.getValue();
}
public double  _getquantity() throws Exception{
return _tjumlah.getValue();
}
public double  _getjmlpesan() throws Exception{
return _jmlpesan;
}
public double  _getjmlterima() throws Exception{
return _jmlterima;
}
public String  _getcode() throws Exception{
// Trimmed, so surrounding spaces in the label text are not returned. _getname below does the same
// for the name label.
return _tkode.getText().trim();
}
public String  _getname() throws Exception{
return _tnama.getText().trim();
}
public int  _getlineno() throws Exception{
return lineNo;
}
public double  _gettax() throws Exception{
return _tpajak.getValue();
}
public double  _getpotongan() throws Exception{
return _tpotongan.getValue();
}
public double  _getpotongan2() throws Exception{
return _tpotongan2.getValue();
}
public double  _getpotongan3() throws Exception{
return _tpotongan3.getValue();
}
public double  _getpotongan4() throws Exception{
return _tpotongan4.getValue();
}
public String  _getselectedunit() throws Exception{
// Reads the spinner entry at its current selected index, so it reflects the user's choice rather
// than the unit stored in _satuan.
return _ssatuan.GetItem(_ssatuan.getSelectedIndex());
}
public String  _getsuppliercode() throws Exception{
return _kodesupel;
}
public String  _getitemtype() throws Exception{
return _tipeitem;
}
public String  _getnotes() throws Exception{
return notesText;
}
    public PanelWrapper _pu = null;
    public ActivityWrapper _activity = null;
    public Object _callback = null;
    public cimklistdata _listdata = null;
    /**
     * Stored only for reference. The enabling and zeroing in _settaxmode is applied once, when it
     * is called.
     */
    public String _taxmode = "";
    /**
     * Read by _settaxmode to decide whether _tpajak stays editable in "Include" mode.
     */
    public boolean _taxpercenteditable = false;
    public mappconfig _appconfig = null;
    public mutils _utils = null;

    public double _gettotal() throws Exception {
        return _ttotal.getValue();
    }

    public boolean _getvisible() throws Exception {
        return _pu.getVisible();
    }

    // Recomputes the net price from quantity, unit price and discounts, then the tax nominal from it.
    public String _recalculate() throws Exception {
        double taxPercent = _tpajak.getValue();
        double discPercent1 = _tpotongan.getValue();
        double discPercent2 = _tpotongan2.getValue();
        double discPercent3 = _tpotongan3.getValue();
        double discPercent4 = _tpotongan4.getValue();
        double unitPrice = _tharga.getValue();
        double jumlah = _tjumlah.getValue();
        // The helper returns a String that is parsed here, so a non-numeric result throws
        // NumberFormatException.
        double netPrice = Double.parseDouble(mutils._calculatenetprice(ba, jumlah, unitPrice, discPercent1,
                discPercent2, discPercent3, discPercent4));
        // Only the displayed total is rounded to _digit_dec_harga digits; for example,
        // Round2(1234.567, 2) gives 1234.57. The tax nominal on the next line is computed from the
        // unrounded netPrice.
        _ttotal.setValue(Common.Round2(netPrice, mappconfig._digit_dec_harga));
        _tnompajak.setValue(Double.parseDouble(mutils._percentofvalue(ba, taxPercent, netPrice)));
        return "";
    }

    /**
     * Order matters. innerInitialize creates ba and resets every field through class_globals, so
     * _pu and _listdata must be initialized after it, or they would be replaced by fresh
     * uninitialized objects. Event name "pu" routes the panel's clicks to _pu_click.
     */
    public String _initialize(BA ba, ActivityWrapper activity, Object callback) throws Exception {
        innerInitialize(ba);
        _pu.Initialize(this.ba, "pu");
        _listdata._initialize(this.ba);
        _activity = activity;
        _callback = callback;
        return "";
    }

    /**
     * The comparison is exact and case-sensitive. Only "Include" keeps the tax values, and _tpajak
     * is enabled there only if _taxpercenteditable is set. Any other text, including "", disables
     * both tax fields and zeroes them. A null mode throws NullPointerException.
     */
    public String _settaxmode(String mode) throws Exception {
        _taxmode = mode;
        if (mode.equals("Include")) {
            if (_taxpercenteditable) {
                _tpajak.setEnabled(true);
            } else {
                _tpajak.setEnabled(false);
            }
            _tnompajak.setEnabled(false);
        } else {
            _tpajak.setEnabled(false);
            _tnompajak.setEnabled(false);
            _tpajak.setValue(0.0);
            _tnompajak.setValue(0.0);
        }
        return "";
    }

    public String _netcom_jobdone(cimknetcommjob job) throws Exception {
        // The progress dialog is hidden for every finished job, whatever its name or result.
        Common.ProgressDialogHide();
        if (job._jobname.equals("listDataSatuan")) {
            // Only a "listDataSatuan" reply that is neither an error nor invalid reaches
            // _loadsatuan. Other replies are dropped without a message, and the spinner stays as
            // _loaddataunit left it (cleared).
            if (!mutils._iserrorresponse(ba, job._responsetext)) {
                if (mutils._isvalidresponse(ba, job._responsetext)) {
                    _loadsatuan(job._responsetext);
                }
            }
        }
        return "";
    }

    // Tax nominal changed: derive the tax percentage from it.
    public String _ontaxnominalchange() throws Exception {
        // Skipped while the percent side is writing. The percentage is derived from the unit
        // price, not from the discounted total.
        if (!_flagpjkpr_change) {
            _flagpjknom_change = true;
            double taxNominal = _tnompajak.getValue();
            double unitPrice = _tharga.getValue();
            double taxPercent = mutils._percentagefromnominal(ba, taxNominal, unitPrice);
            // The derived percentage is rounded to _digit_dec_pajak digits before it is stored.
            // While _flagpjknom_change is true, a change event from _tpajak leaves
            // _ontaxpercentchange inert.
            _tpajak.setValue(Common.Round2(taxPercent, mappconfig._digit_dec_pajak));
            _recalculate();
            _flagpjknom_change = false;
        }
        return "";
    }

    // Discount nominal changed: derive the discount percentage from it.
    public String _ondiscnominal1change() throws Exception {
        if (!_flagpotpr_change) {
            _flagpotnom_change = true;
            double discNominal1 = _tnompot.getValue();
            _tnompot2.getValue();
            _tnompot3.getValue();
            _tnompot4.getValue();
            double unitPrice = _tharga.getValue();
            // The price is rounded to price digits before the ratio is taken; for example, 999.999
            // with 2 digits becomes 1000.0. The resulting percentage is stored unrounded, unlike
            // the tax path.
            double roundedPrice = Common.Round2(unitPrice, mappconfig._digit_dec_harga);
            _tpotongan.setValue(mutils._percentagefromnominal(ba, discNominal1, roundedPrice));
            _recalculate();
            _flagpotnom_change = false;
        }
        return "";
    }

    /**
     * Only recalculates. _flagpjkpr_change is held true during the recalculation so any _tnompajak
     * change it triggers does not run back through _ontaxnominalchange.
     */
    public String _ontaxpercentchange() throws Exception {
        if (!_flagpjknom_change) {
            _flagpjkpr_change = true;
            _recalculate();
            _flagpjkpr_change = false;
        }
        return "";
    }

    // Discount percentage changed: derive the discount nominal from it.
    public String _ondiscpercent1change() throws Exception {
        if (!_flagpotnom_change) {
            _flagpotpr_change = true;
            double discPercent1 = _tpotongan.getValue();
            _tpotongan2.getValue();
            _tpotongan3.getValue();
            _tpotongan4.getValue();
            double unitPrice = _tharga.getValue();
            // The nominal is taken from the unit price and the first percentage only, then rounded
            // to price digits.
            double discNominal1 = mutils.calcNominal(ba, discPercent1, unitPrice);
            _tnompot.setValue(Common.Round2(discNominal1, mappconfig._digit_dec_harga));
            _recalculate();
            // Refreshes tax after the discount changes the net price, under the tax-percent guard.
            _ontaxpercentchange();
            _flagpotpr_change = false;
        }
        return "";
    }

    /**
     * Empty handlers for the "ps" and "pu" event names given when the panels are initialized.
     */
    public String _ps_click() throws Exception {
        return "";
    }

    public String _pu_click() throws Exception {
        return "";
    }
	public String _codetext = "";
	public String _detailpanel = "";
	public cimknumberedit _tprice = null;
	public int _rowcount = 0;
	public double _baseamount = 0.0;
	/**
	 * Read once by buildEditDialog to choose between the 9-row and 12-row layouts. It is read
	 * again on every _applymode call for the "Pot" group, so changing it later affects access but
	 * not the layout.
	 */
	public String _transtype = "";
	/**
	 * Set by _seteditable. _applymode enables a field group only when this and the access result
	 * are both true.
	 */
	public boolean _editallowed = false;
	public main _main = null;
	public mappconfig _mappconfig = null;
	public msecurity _msecurity = null;
/**
 * Asynchronous: this only sends the request. The unit list arrives later at _netcom_jobdone under
 * job name "listDataSatuan", and the spinner is cleared first, so it stays empty until then.
 */
public String  _loaddataunit() throws Exception{
clocaldatabase _ldb = null;
httpjob _hj = null;
StringUtils _sutils = null;
String _sresult = "";
String _service_name = "";
cjsonbuilder _jsb = null;
String _data = "";
cimknetcommjob _netcom = null;
_ssatuan.Clear();
_ldb = new clocaldatabase();
_ldb._initialize(ba,main._sqldb);
_hj = new httpjob();
_sutils = new StringUtils();
_hj._initialize(ba,"listDataSatuan",this);
// The token read from the local database is URL-encoded with UTF8 before being passed to
// _sendrequest.
_sresult = _sutils.EncodeUrl(_ldb._getmtkn(),"UTF8");
// the service name is encrypted according to the application type
_service_name = "listitemsatuan";
// If AppType matches neither the local nor the cloud value, the service name and the body below
// are sent as built, without encryption.
if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_service_name = msecurity.encryptActivationUrlSafe(ba,"listitemsatuan");
 }else 
{ 
if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_service_name = msecurity.encryptWithKey(ba,"listitemsatuan",msecurity._key_act_req);
 }}
;
_jsb = new cjsonbuilder();
_jsb._initialize(ba);
_jsb._beginarray("FormParam");
_jsb._initjsonmap();
// Uses the untrimmed label text, so _tkode must already hold the item code (set by a bind or
// _setkodetext) before this runs.
_jsb._putvalue("kodeitem",_tkode.getText());
_jsb._appendprettyjson();
_jsb._closearray();
_data = _jsb._getjsonoutput();
// the request body is encrypted the same way
if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_data = msecurity.encryptDataUrlSafe(ba,_data);
 }else 
{ 
if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_data = msecurity.encryptWithKey(ba,_data,msecurity._key_data_req);
 }}
;
_netcom = new cimknetcommjob();
// The "NetCom" event name and this target route the finished job to _netcom_jobdone.
_netcom._initialize(ba,"NetCom",mappconfig._conn_type,this);
_netcom._sendrequest(mappconfig._srv_host,"listDataSatuan",_service_name,_data,_sresult);
return "";
}
/**
 * "Harga" toggles the price field in any transaction type. "Pot" toggles all four percent editors
 * and all four nominal editors, but only when _transtype is "BL"; otherwise the call does nothing.
 * Any other _w also does nothing. Enabling needs both the access result and _editallowed, so
 * _seteditable(false) keeps the fields locked even after access is granted.
 */
public String  _applymode(String _w,boolean _editok) throws Exception{
// "Pot" covers the discount fields, only for the "BL" transaction type
if (_w.equals("Pot") && _transtype.equals("BL")) {
if (_editok && _editallowed) {
_tpotongan.setEnabled(true);
_tpotongan2.setEnabled(true);
_tpotongan3.setEnabled(true);
_tpotongan4.setEnabled(true);
_tnompot.setEnabled(true);
_tnompot2.setEnabled(true);
_tnompot3.setEnabled(true);
_tnompot4.setEnabled(true);
 }else {
_tpotongan.setEnabled(false);
_tpotongan2.setEnabled(false);
_tpotongan3.setEnabled(false);
_tpotongan4.setEnabled(false);
_tnompot.setEnabled(false);
_tnompot2.setEnabled(false);
_tnompot3.setEnabled(false);
_tnompot4.setEnabled(false);
 }
;
 }else if(_w.equals("Harga")) { 
if (_editok && _editallowed) {
_tharga.setEnabled(true);
 }else {
_tharga.setEnabled(false);
 };
 };
return "";
}
/**
 * _sethargajualedit, _setunitprice and _setharga all write the same _tharga editor.
 */
public String  _sethargajualedit(double _w) throws Exception{
_tharga.setValue(_w);
return "";
}
/**
 * Stores the text trimmed; a null argument throws NullPointerException. _setdetailpanel does the
 * same.
 */
public String  _setcodetext(String _w) throws Exception{
_codetext = _w.trim();
return "";
}
public String  _setdetailpanel(String _w) throws Exception{
_detailpanel = _w.trim();
return "";
}
public String  _setrowcount(int _w) throws Exception{
_rowcount = _w;
return "";
}
/**
 * Writes _tprice, which buildEditDialog does not place in the layout.
 */
public String  _setpriceedit(double _w) throws Exception{
_tprice.setValue(_w);
return "";
}
public String  _setquantity(double _w) throws Exception{
_tjumlah.setValue(_w);
return "";
}
public String  _setbaseamount(double _w) throws Exception{
_baseamount = _w;
return "";
}
public String  _setunitprice(double _w) throws Exception{
_tharga.setValue(_w);
return "";
}
public String  _setcodelabeltext(String _w) throws Exception{
_tkode.setText(BA.ObjectToCharSequence(_w.trim()));
return "";
}
public com.lorlaro.ipos5p.cimknumberedit _tjmlkonversi = null;
public com.lorlaro.ipos5p.cimknumberedit _tharga = null;
public com.lorlaro.ipos5p.cimknumberedit _tpotongan = null;
public com.lorlaro.ipos5p.cimknumberedit _tpotongan2 = null;
public com.lorlaro.ipos5p.cimknumberedit _tpotongan3 = null;
public com.lorlaro.ipos5p.cimknumberedit _tpotongan4 = null;
public com.lorlaro.ipos5p.cimknumberedit _ttotal = null;
public com.lorlaro.ipos5p.cimknumberedit _tpajak = null;
public com.lorlaro.ipos5p.cimknumberedit _tnompot = null;
public com.lorlaro.ipos5p.cimknumberedit _tnompot2 = null;
public com.lorlaro.ipos5p.cimknumberedit _tnompot3 = null;
public com.lorlaro.ipos5p.cimknumberedit _tnompot4 = null;
public com.lorlaro.ipos5p.cimknumberedit _tnompajak = null;
public mappconfig appConfig = null;
public mutils utils = null;
public mdimension dimens = null;

	/**
	 * Builds the edit dialog and leaves it hidden; the caller has to show _pu. _activity,
	 * _pu, utils, dimens and all the label, spinner and number-edit fields start as null
	 * and must be assigned before this runs. Always returns an empty string.
	 */
	public  String buildEditDialog() throws Exception{
		PanelWrapper ps = new PanelWrapper();
		PanelWrapper pc = new PanelWrapper();
		ScrollViewWrapper sv = new ScrollViewWrapper();
		ButtonWrapper b1 = new ButtonWrapper();
		ButtonWrapper b2 = new ButtonWrapper();
		LabelWrapper tit = new LabelWrapper();
		// The popup takes 90% of the screen width and 80% of its height, 50 dip from the top. On a
		// 1080x1920 px screen that is 972 x 1536 px.
		int popupWidth = __c.PerXToCurrent(90f,ba);
		int popupHeight = __c.PerYToCurrent(80f,ba);
		int popupTop = __c.DipToCurrent(50);
		// outside portrait the dialog gets more height and a smaller top margin
		if(utils._isportrait(ba,_activity) == false){
			popupHeight = __c.PerYToCurrent(90f,ba);
			popupTop = __c.DipToCurrent(20);
		};
		ps.Initialize(ba,"ps");
		pc.Initialize(ba,"pc");
		b1.Initialize(ba,"but1");
		b2.Initialize(ba,"but2");
		tit.Initialize(ba,"tit");
		b1.setText(BA.ObjectToCharSequence("BATAL"));
		b2.setText(BA.ObjectToCharSequence("OK"));
		_pu.setColor(Colors.ARGB(130,50,50,50));
		ColorDrawable cd = new ColorDrawable();
		cd.Initialize(Colors.White,__c.DipToCurrent(5));
		ps.setBackground(cd.getObject());
		// _pu covers the whole activity with a translucent grey (alpha 130) behind the white,
		// rounded ps card. The card starts at left 0 and is centred near the end of this method.
		_activity.AddView((View)(_pu.getObject()),__c.DipToCurrent(0),__c.DipToCurrent(0),__c.PerXToCurrent(100f,ba),__c.PerYToCurrent(100f,ba));
		_pu.AddView((View)(ps.getObject()),__c.DipToCurrent(0),popupTop,popupWidth,popupHeight); 
		// The 85% inner height passed here is replaced at the end, when the inner panel is set to
		// contentHeight.
		sv.Initialize(ba,__c.PerYToCurrent(85f,ba));
		
		// The scroll area starts at 65 dip, just under the 60 dip title. Its height is the card
		// height minus 150 dip, which leaves room for the buttons placed 70 dip above the bottom
		// edge.
		ps.AddView((View)(sv.getObject()),__c.DipToCurrent(0),__c.DipToCurrent(65), popupWidth
			,ps.getHeight()-__c.DipToCurrent(150));
		
		tit.setText(BA.ObjectToCharSequence("EDIT ITEM"));
		tit.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
		tit.setTextSize(19);
	
		// Fixed at 12 rows of 50 dip plus 10 dip, which is 610 dip. That matches the 12 label rows
		// of the "BL" layout; the other layout places 9 rows and leaves the rest blank.
		int contentHeight = __c.DipToCurrent(50)*12+ __c.DipToCurrent(10);

		LabelWrapper lKode = new LabelWrapper();
		LabelWrapper lNama = new LabelWrapper();
		LabelWrapper lJumlah = new LabelWrapper();
		LabelWrapper lSatuan = new LabelWrapper();
		LabelWrapper lHarga = new LabelWrapper();
		LabelWrapper lPotongan = new LabelWrapper();
		LabelWrapper lPotongan2 = new LabelWrapper();
		LabelWrapper lPotongan3 = new LabelWrapper();
		LabelWrapper lPotongan4 = new LabelWrapper();
		LabelWrapper lTotal = new LabelWrapper();
		LabelWrapper lTax = new LabelWrapper();
		LabelWrapper lJmlKonversi = new LabelWrapper();

		utils._setuplabel(ba,lKode,Gravity.LEFT,"Kode :",true);
		utils._setuplabel(ba,lNama,Gravity.LEFT,"Nama :",true);
		utils._setuplabel(ba,lJumlah,Gravity.LEFT,"Jumlah :",true);
		utils._setuplabel(ba,lSatuan,Gravity.LEFT,"Satuan :",true);
		utils._setuplabel(ba,lHarga,Gravity.LEFT,"Harga :",true);
		utils._setuplabel(ba,lPotongan,Gravity.LEFT,"Potongan :",true);
		utils._setuplabel(ba,lPotongan2,Gravity.LEFT,"Potongan 2 :",true);
		utils._setuplabel(ba,lPotongan3,Gravity.LEFT,"Potongan 3 :",true);
		utils._setuplabel(ba,lPotongan4,Gravity.LEFT,"Potongan 4 :",true);
		utils._setuplabel(ba,lTotal,Gravity.LEFT,"Total :",true);
		utils._setuplabel(ba,lTax,Gravity.LEFT,"Tax :",true);
		utils._setuplabel(ba,lJmlKonversi,Gravity.LEFT,"Jml Konversi :",true);
		utils._setuplabel(ba,_tkode,3,"-",true);
		utils._setuplabel(ba,_tnama,3,"-",true);
		lKode.setTextSize(dimens._list_text_size_top);
		lNama.setTextSize(dimens._list_text_size_top);
		lJumlah.setTextSize(dimens._list_text_size_top);
		lSatuan.setTextSize(dimens._list_text_size_top);
		lHarga.setTextSize(dimens._list_text_size_top);
		lPotongan.setTextSize(dimens._list_text_size_top);
		lPotongan2.setTextSize(dimens._list_text_size_top);
		lPotongan3.setTextSize(dimens._list_text_size_top);
		lPotongan4.setTextSize(dimens._list_text_size_top);
		lTotal.setTextSize(dimens._list_text_size_top);
		lTax.setTextSize(dimens._list_text_size_top);
		lJmlKonversi.setTextSize(dimens._list_text_size_top);
		// The label column is 30% of the card width. Each following row's top is the previous
		// label's top plus its height, so the rows stack 50 dip apart from 5 dip down.
		pc.AddView((View)(lKode.getObject()), __c.DipToCurrent(20),__c.DipToCurrent(5),utils._percentof(ba,ps.getWidth(),30d),__c.DipToCurrent(50));
		pc.AddView((View)(lNama.getObject()), __c.DipToCurrent(20),lKode.getTop()+lKode.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
		pc.AddView((View)(lJumlah.getObject()), __c.DipToCurrent(20),lNama.getTop()+lNama.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
		pc.AddView((View)(lSatuan.getObject()), __c.DipToCurrent(20),lJumlah.getTop()+lJumlah.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
		pc.AddView((View)(lHarga.getObject()), __c.DipToCurrent(20),lSatuan.getTop()+lSatuan.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
		pc.AddView((View)(lPotongan.getObject()), __c.DipToCurrent(20),lHarga.getTop()+lHarga.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
		// the extra discount rows are shown only in "BL" mode
		if(_transtype.equals("BL")){
			pc.AddView((View)(lPotongan2.getObject()), __c.DipToCurrent(20),lPotongan.getTop()+lPotongan.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
			pc.AddView((View)(lPotongan3.getObject()), __c.DipToCurrent(20),lPotongan2.getTop()+lPotongan2.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
			pc.AddView((View)(lPotongan4.getObject()), __c.DipToCurrent(20),lPotongan3.getTop()+lPotongan3.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
			pc.AddView((View)(lTotal.getObject()), __c.DipToCurrent(20),lPotongan4.getTop()+lPotongan4.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
			pc.AddView((View)(lTax.getObject()), __c.DipToCurrent(20),lTotal.getTop()+lTotal.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
		}else{
			pc.AddView((View)(lTotal.getObject()), __c.DipToCurrent(20),lPotongan.getTop()+lPotongan.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
			pc.AddView((View)(lTax.getObject()), __c.DipToCurrent(20),lTotal.getTop()+lTotal.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
		}
		pc.AddView((View)(lJmlKonversi.getObject()), __c.DipToCurrent(20),lTax.getTop()+lTax.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));

		// The value column starts where the label ends and is 65% of the card width minus 20 dip
		// wide. Every editor below takes its left edge and row top from _tkode and the matching
		// label.
		pc.AddView((View)(_tkode.getObject()), lKode.getLeft()+lKode.getWidth(),lKode.getTop(),utils._percentof(ba,ps.getWidth(),65d)-__c.DipToCurrent(20),__c.DipToCurrent(50));
		pc.AddView((View)(_tnama.getObject()), _tkode.getLeft(),lNama.getTop(),_tkode.getWidth(),__c.DipToCurrent(50));
		// Event name "sSatuan" routes spinner selections to _ssatuan_itemclick.
		_ssatuan.Initialize(ba,"sSatuan");
		// Each editor is initialized with its field name, without the leading "_" (case aside), as the
		// event name, so its change events reach the _<name>_textchanged subs below.
		_tjumlah._initialize(ba,this,"tJumlah");
		_tharga._initialize(ba,this,"tHarga");
		_tpotongan._initialize(ba,this,"tPotongan");
		_tpotongan2._initialize(ba,this,"tPotongan2");
		_tpotongan3._initialize(ba,this,"tPotongan3");
		_tpotongan4._initialize(ba,this,"tPotongan4");
		_tpajak._initialize(ba,this,"tpajak");
		_tnompot._initialize(ba,this,"tNomPot");
		_tnompot2._initialize(ba,this,"tNomPot2");
		_tnompot3._initialize(ba,this,"tNomPot3");
		_tnompot4._initialize(ba,this,"tNomPot4");
		_tnompajak._initialize(ba,this,"tNomPajak");
		_ttotal._initialize(ba,this,"tTotal");
		_tjmlkonversi._initialize(ba,this,"tJmlKonversi");
		
		// _tjmlkonversi gets no decimal digit setting here.
		_tjumlah.setDecimalDigits(mappconfig._digit_dec_jumlah);	
		_tharga.setDecimalDigits(mappconfig._digit_dec_harga);
		_tpotongan.setDecimalDigits(mappconfig._digit_dec_pot);
		_tpotongan2.setDecimalDigits(mappconfig._digit_dec_pot);
		_tpotongan3.setDecimalDigits(mappconfig._digit_dec_pot);
		_tpotongan4.setDecimalDigits(mappconfig._digit_dec_pot);
		_tpajak.setDecimalDigits(mappconfig._digit_dec_pajak);
		_tnompot.setDecimalDigits(mappconfig._digit_dec_harga);
		_tnompot2.setDecimalDigits(mappconfig._digit_dec_harga);
		_tnompot3.setDecimalDigits(mappconfig._digit_dec_harga);
		_tnompot4.setDecimalDigits(mappconfig._digit_dec_harga);
		_tnompajak.setDecimalDigits(mappconfig._digit_dec_harga);
		_ttotal.setDecimalDigits(mappconfig._digit_dec_harga);

		pc.AddView((View)(_tjumlah.getView().getObject()), _tkode.getLeft(),lJumlah.getTop(),_tkode.getWidth(),__c.DipToCurrent(50));
		pc.AddView((View)(_ssatuan.getObject()), _tkode.getLeft(),lSatuan.getTop(),_tkode.getWidth(),__c.DipToCurrent(50));
		pc.AddView((View)(_tharga.getView().getObject()), _tkode.getLeft(),lHarga.getTop(),_tkode.getWidth(),__c.DipToCurrent(50));
		// Percent editors take 20% of the card width. The paired nominal sits 5 dip to their
		// right, 45% minus 25 dip wide. Only the first discount and the tax row get a nominal
		// beside them.
		pc.AddView((View)(_tpotongan.getView().getObject()), _tkode.getLeft(),lPotongan.getTop(),utils._percentof(ba,ps.getWidth(),20d),__c.DipToCurrent(50));
		pc.AddView((View)(_tnompot.getView().getObject()), __c.DipToCurrent(5)+(_tpotongan.getLeft()+_tpotongan.getWidth()),lPotongan.getTop(),utils._percentof(ba,ps.getWidth(),45d)-__c.DipToCurrent(25),__c.DipToCurrent(50));
		if(_transtype.equals("BL")){
			pc.AddView((View)(_tpotongan2.getView().getObject()), _tkode.getLeft(),lPotongan2.getTop(),utils._percentof(ba,ps.getWidth(),20d),__c.DipToCurrent(50));
			pc.AddView((View)(_tpotongan3.getView().getObject()), _tkode.getLeft(),lPotongan3.getTop(),utils._percentof(ba,ps.getWidth(),20d),__c.DipToCurrent(50));
			pc.AddView((View)(_tpotongan4.getView().getObject()), _tkode.getLeft(),lPotongan4.getTop(),utils._percentof(ba,ps.getWidth(),20d),__c.DipToCurrent(50));
		}
		pc.AddView((View)(_ttotal.getView().getObject()), _tkode.getLeft(),lTotal.getTop(),_tkode.getWidth(),__c.DipToCurrent(50));
		pc.AddView((View)(_tpajak.getView().getObject()), _tkode.getLeft(),lTax.getTop(),utils._percentof(ba,ps.getWidth(),20d),__c.DipToCurrent(50));
		pc.AddView((View)(_tnompajak.getView().getObject()), __c.DipToCurrent(5)+(_tpajak.getLeft()+_tpajak.getWidth()),lTax.getTop(),utils._percentof(ba,ps.getWidth(),45d)-__c.DipToCurrent(25),__c.DipToCurrent(50));
		pc.AddView((View)(_tjmlkonversi.getView().getObject()), _tkode.getLeft(),lJmlKonversi.getTop(),_tkode.getWidth(),__c.DipToCurrent(50));
		_tkode.setTextSize(dimens._list_text_size_top);
		_tnama.setTextSize(dimens._list_text_size_top);
		_ssatuan.setTextSize(dimens._list_text_size_top);

		// Centres the card horizontally. With a 1080 px activity and a 972 px card, left becomes
		// 54.
		ps.setLeft((int)(_activity.getWidth()/2.0-ps.getWidth()/2.0));
		sv.setHeight(ps.getHeight()-__c.DipToCurrent(150));
		// Each button is half the card width minus 10 dip, inset 10 dip from its side and 70 dip
		// up from the bottom.
		int buttonWidth = utils._percentof(ba,ps.getWidth(),50d)-__c.DipToCurrent(10);
		ps.AddView((View)(tit.getObject()),0,0,ps.getWidth(),__c.DipToCurrent(60));
		ps.AddView((View)(b1.getObject()),__c.DipToCurrent(10),ps.getHeight()-__c.DipToCurrent(70),buttonWidth,__c.DipToCurrent(60));
		ps.AddView((View)(b2.getObject()),ps.getWidth()-buttonWidth-__c.DipToCurrent(10),ps.getHeight()-__c.DipToCurrent(70),buttonWidth,__c.DipToCurrent(60));
		// The inner scroll panel gets height contentHeight so the scroll range covers every row, including
		// ones beyond the visible area.
		sv.getPanel().AddView((View)(pc.getObject()),0,0,sv.getWidth(),contentHeight);
		sv.getPanel().setHeight(contentHeight);
		// the total is computed and the conversion quantity stays hidden
		_ttotal.setEnabled(false);
		// The panel stays hidden until a bind method or _setpanelvisible(true) shows it.
		_pu.setVisible(false);
		_tjmlkonversi.setEnabled(false);
		_tjmlkonversi.setVisible(false);
		lJmlKonversi.setVisible(false);
		
		return "";
	}
    public String selectedSatuan = "";
    public int rowIndex = 0;
    public cimknumberedit discount = null;
    public cimknumberedit discount3 = null;
    public cimknumberedit discount4 = null;
    public cimknumberedit jumlahEdit = null;
    public cimknumberedit additionalEdit = null;
    public String callbackTargetText = "";
    public String detailKey = "";
    public String pajakNominalText = "";
    public int _suppressunitclick = 0;
    public msecurity security = null;
    public String  _setkodetext(String _kode) throws Exception{
_tkode.setText(BA.ObjectToCharSequence(_kode.trim()));
return "";
}
public String  _setrowindex(int _index) throws Exception{
rowIndex = _index;
return "";
}
public String  _setharga(double _num) throws Exception{
_tharga.setValue(_num);
return "";
}
public String  _sethargapokok(double _num) throws Exception{
discount.setValue(_num);
return "";
}
public String  _setpajak(double _number) throws Exception{
discount3.setValue(_number);
return "";
}
public String  _setpotongan(double _vnumber) throws Exception{
discount4.setValue(_vnumber);
return "";
}
public String  _setpotongan2(double _vnumber) throws Exception{
_tnompot4.setValue(_vnumber);
return "";
}
/**
 * Selects the entry whose text equals _satuan, so the spinner must already have been filled by
 * _loadsatuan.
 */
public String  _setsatuan(String _satuan) throws Exception{
_ssatuan.setSelectedIndex(_ssatuan.IndexOf(_satuan));
return "";
}
public String  _setpajaktext(String _vtext) throws Exception{
_tipeitem = _vtext.trim();
return "";
}
public String  _sethargalabel(String _vlabel) throws Exception{
detailKey = _vlabel;
return "";
}
/**
 * _editallowed records the editable state, so other code can read it without querying each field.
 */
public String  _seteditable(boolean _value) throws Exception{
_tjumlah.setEnabled(_value);
_tpotongan.setEnabled(_value);
_ssatuan.setEnabled(_value);
_tnompot.setEnabled(_value);
_tharga.setEnabled(_value);
// Only quantity, the first discount pair, the unit spinner and the price are toggled; the other
// editors keep their current state.
_editallowed = _value;
return "";
}
public String  _setjumlahtext(String _vtext) throws Exception{
callbackTargetText = _vtext.trim();
return "";
}
public String  _setpajaknominal(String _vtext) throws Exception{
pajakNominalText = _vtext;
return "";
}
public String  _setjumlahvalue(double _num) throws Exception{
jumlahEdit.setValue(_num);
return "";
}
public String  _setpanelvisible(boolean _vbool) throws Exception{
_pu.setVisible(_vbool);
return "";
}
public String  _loadsatuan(String _vitem) throws Exception{
String _sitem = "";
JSONParser _uj = null;
Map _root = null;
List _rows = null;
Map _irow = null;
String _sitemsatuan = "";
double _jumlahkonv = 0;
double _numberhrgpkok = 0;
int _iitemcount = 0;
int _iindex = 0;
int _i = 0;
int _isindex = 0;
cuserutils _ut = null;
// In edit mode 2, the item click fired below must keep the unit's stored cost and conversion
// values, so _suppressunitclick is raised; the click handler clears it again.
if (editMode==2) { 
_suppressunitclick = (int) (1);};
// the payload after the 4-character prefix is decrypted according to the app type
_sitem = _vitem.substring((int) (4));
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_sitem = msecurity.decryptDataUrlSafe(ba,_sitem);
 }else 
{if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_sitem = msecurity.decryptWithKey(ba,_sitem,msecurity._key_data_req);
 }};
_uj = new JSONParser();
// Clear the stored units before refilling, so indexes in _listdata match the spinner positions
// added in this loop.
_listdata._clearrows();
_uj.Initialize(_sitem);
_root = new Map();
_root = (Map) (_uj.NextObject());
_rows = new List();
// Rows are read from the "tbl_satuan" array. Each row must carry "satuan", "jumlahkonv" and
// "hargapokok".
_rows.setObject((java.util.List)(_root.Get((Object)("tbl_satuan"))));
_irow = new Map();
_sitemsatuan = "";
_iitemcount = 0;
_iindex = 0;
{
final int step13 = 1;
// With an empty array the limit is -1, the loop does not run, and _iindex stays 0.
final int limit13 = (int) (_rows.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_irow.setObject((Map.MyMap)(_rows.Get(_i)));
_sitemsatuan = BA.ObjectToString(_irow.Get((Object)("satuan")));
_jumlahkonv = mutils._todouble(ba,_irow.Get((Object)("jumlahkonv")));
_numberhrgpkok = mutils._todouble(ba,_irow.Get((Object)("hargapokok")));
_listdata._addrow3(_sitemsatuan,_jumlahkonv,_numberhrgpkok);
_ssatuan.Add(_sitemsatuan);
// the base unit (conversion factor 1) is the default selection
if (_jumlahkonv==1) { 
_iindex = _iitemcount;};
_iitemcount = (int) (_iitemcount+1);
 }
};
if ((selectedSatuan).equals("")) { 
_ssatuan.setSelectedIndex(_iindex);
// The handler is called directly so price, conversion and total follow the chosen row, subject to
// the suppression flag set above.
_ssatuan_itemclick(_iindex,(Object)(""));
 }else {
// If selectedSatuan is not in the list, IndexOf returns -1 and that value is passed on unchanged.
_isindex = _ssatuan.IndexOf(selectedSatuan);
_ssatuan.setSelectedIndex(_isindex);
_ssatuan_itemclick(_isindex,(Object)(""));
 };
_ut = new cuserutils();
_ut._initialize(ba,"ut",ctrseditdetail.this);
// _ut_requestaccess reads _accessrequest when the reply comes back. It starts at "Harga" and
// switches to "Pot" only if price access comes back "Open".
_accessrequest = "Harga";
mutils._tampil_msg = Common.False;
_ut.requestAccess("mAktifHrgBeli","Open");
return "";
}
/**
 * Loads the unit's cost and conversion factor unless a load set _suppressunitclick, then always
 * recalculates the line total. _suppressunitclick is always left at 0.
 */
public String  _ssatuan_itemclick(int _selectedindex,Object _item) throws Exception{
double _hargapokok = 0;
double _jmlkonversi = 0;
if (_suppressunitclick==0) { 
// _loadsatuan passed jumlahkonv second and hargapokok third to _addrow3. Column 3 fills the price
// editor and column 2 fills the conversion editor.
_hargapokok = _listdata._getrow3value(_selectedindex,(int) (3));
_jmlkonversi = _listdata._getrow3value(_selectedindex,(int) (2));
_tharga.setValue(_hargapokok);
_tjmlkonversi.setValue(_jmlkonversi);
 };
_recalculate();
_suppressunitclick = (int) (0);
return "";
}
/**
 * The price feeds both tax and discount, so the line total is recalculated first and then both
 * follow from it.
 */
public String  _tharga_textchanged() throws Exception{
// After this, the discount nominal is rederived from the first percentage at the new price.
_recalculate();
_ontaxpercentchange();
_ondiscpercent1change();
return "";
}
/**
 * The quantity changes the net price, so the total and the tax nominal are refreshed.
 */
public String  _tjumlah_textchanged() throws Exception{
_recalculate();
_ontaxpercentchange();
return "";
}
public String  _tnompajak_textchanged() throws Exception{
_ontaxnominalchange();
return "";
}
/**
 * Each of the four nominal editors routes here. The shared handler derives only _tpotongan, from
 * _tnompot.
 */
public String  _tnompot_textchanged() throws Exception{
_ondiscnominal1change();
return "";
}
public String  _tnompot2_textchanged() throws Exception{
_ondiscnominal1change();
return "";
}
public String  _tnompot3_textchanged() throws Exception{
_ondiscnominal1change();
return "";
}
public String  _tnompot4_textchanged() throws Exception{
_ondiscnominal1change();
return "";
}
public String  _tpajak_textchanged() throws Exception{
_recalculate();
_ontaxpercentchange();
return "";
}
/**
 * Percent 1 and 2 recalculate first and then sync the nominal. Percent 3 and 4 below do the
 * reverse, and both orders end with a recalculation.
 */
public String  _tpotongan_textchanged() throws Exception{
_recalculate();
_ondiscpercent1change();
return "";
}
public String  _tpotongan2_textchanged() throws Exception{
_recalculate();
_ondiscpercent1change();
return "";
}
public String _accessrequest = "";
public mutils _mutils = null;
public String _tpotongan3_textchanged() throws Exception{
_ondiscpercent1change();
_recalculate();
return "";
}
public String _tpotongan4_textchanged() throws Exception{
_ondiscpercent1change();
_recalculate();
return "";
}
/**
 * Called with the reply to a requestAccess. _hasil has two slots pre-filled with "" that the
 * parser fills. A failed parse disables the pending group; otherwise that group is enabled,
 * subject to _editallowed.
 */
public String _ut_requestaccess(cuserutils _utils) throws Exception{
String[] _hasil = null;
_hasil = new String[(int) (2)];
Arrays.fill(_hasil,"");
cuserutils _ut = new cuserutils();
_ut._initialize(ba,"ut",this);
// The requested field group is enabled only when the server grants access
if (!mutils._parseaccessresponse(ba,_utils.serverResponse,_hasil)) { 
_applymode(_accessrequest,false);
 }else {
_applymode(_accessrequest,true);
 };
// Once price access is open, go on to request the purchase discount access
if ((_accessrequest.equals("Harga") && (_hasil[(int) (1)]).equals("Open"))) { 
_accessrequest = "Pot";
mutils._tampil_msg = false;
_ut.requestAccess("mAktifPotBeli","Open");
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
