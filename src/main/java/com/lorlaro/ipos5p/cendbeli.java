/*
 * Builds and runs a popup settlement form over an activity: a dimmed full-screen panel holds a
 * white card with number fields for subtotal, discount rate and amount, tax rate and amount, other
 * costs, final total, down payment, deposit, cash, credit and change, plus a note field and a
 * cash-account picker. The caller calls _initialize, then _buildlayout once to attach the views,
 * then _showpanel, which zeroes every amount, and only then pushes values in through the setters.
 * Edits land in the _t..._textchanged handlers, which convert between rates and amounts and then
 * call _recalctotal to refresh the final total, credit and change. Both buttons hide the popup and
 * pass 1 or 2 to the caller's <event>_DialogReturn sub, after which the caller reads results back
 * through the getters.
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
 * Implements SubDelegator so the runtime can ask the instance to run a sub by name; callSub at the
 * end handles none itself.
 */
public class cendbeli extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table shared by every instance; the first instance to initialize fills it and
     * later ones reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Full-screen overlay that holds the card; its visibility is the popup's shown state, as
     * _isvisible reports.
     */
    public PanelWrapper _pu = null;
    public ActivityWrapper _activity = null;
    /**
     * Object whose <_eventname>_DialogReturn sub receives the button result; set in _initialize.
     */
    public Object _msender = null;
    /**
     * Picker used to choose the cash account; its confirmed choice reaches _acctunai through
     * _acctunai_dialogreturn.
     */
    public caccselectiondialog _accselectiondialog = null;
    /**
     * Tax mode read by _recalctotal and _buildlayout: "Include" zeroes the rate, "Exclude"
     * computes tax with _calctax and adds it to the total, and any other value zeroes both rate
     * and amount.
     */
    public String _pajakmode = "";
    public cimknumberedit _numesubtotal = null;
    public cimknumberedit _numeprpajak = null;
    public cimknumberedit _numenompajak = null;
    public cimknumberedit _numetotalakhir = null;
    public cimknumberedit _numedp = null;
    public cimknumberedit _numetunai = null;
    public cimknumberedit _numekredit = null;
    public cimknumberedit _numekembali = null;
    public cimknumberedit _numeprpot = null;
    public cimknumberedit _numenompot = null;
    public cimknumberedit _numebayarlain = null;
    public cimknumberedit _numedeposit = null;
    public EditTextWrapper _tketerangan = null;
    public LabelWrapper _labelinfo1 = null;
    public LabelWrapper _labelinfo2 = null;
    /**
     * Only stored and returned through its setter and getter; nothing else in this class reads it.
     */
    public String _dialogkeya = "";
    /**
     * Cash account code, set by the picker callback or _setacctunai; _resetfields leaves it as it
     * was.
     */
    public String _acctunai = "";
    public String _eventname = "";
    /**
     * 0 until a button is pressed, then 1 from the back button or 2 from the save button.
     */
    public int _dialogresult = 0;
    /**
     * When true, _recalctotal adds the other-costs amount to the final total; _resetfields sets it
     * back to true.
     */
    public boolean _msubtotal = false;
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
     * Creates the BA context once per instance, then runs class globals, so every field is rebuilt
     * on each call.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.lorlaro.ipos5p.cendbeli");
            // Only the first instance pays for loading the sub table; later instances pass the
            // cached static table into new BA.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // Shell mode calls _class_globals through reflection; otherwise the runtime raises it as
        // an event. Both paths run the same reset.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", cendbeli.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Callback for the account selection dialog. Any result other than 2 leaves the previous cash account
     * unchanged.
     */
    public String _acctunai_dialogreturn(int _dialogresult) throws Exception {
        // 2 = the account dialog was confirmed
        if (_dialogresult == 2) {
            // Copies the picker's current code only on confirm; this callback's name matches the
            // AccTunai event prefix given to the picker in _buildlayout.
            _acctunai = _accselectiondialog.getAccountCode();
        }
        return "";
    }

    /**
     * Back button, wired through the "but1" prefix set in _buildlayout.
     */
    public String _but1_click() throws Exception {
        _pu.setVisible(false);
        // 1 = cancelled
        _dialogresult = 1;
        // The SubExists check makes the callback optional; CallSubDelayed2 queues the call, so the
        // caller's sub runs after this click event has returned.
        if (__c.SubExists(ba, _msender, _eventname + "_DialogReturn")) {
            __c.CallSubDelayed2(ba, _msender, _eventname + "_DialogReturn", _dialogresult);
        }
        return "";
    }

    /**
     * Save button, wired through "but2"; the caller is expected to read the amounts back through
     * the getters once its _DialogReturn sees 2.
     */
    public String _but2_click() throws Exception {
        _numedp.getValue();
        _numetunai.getValue();
        _numetotalakhir.getValue();
        _pu.setVisible(false);
        // 2 = saved
        _dialogresult = 2;
        if (__c.SubExists(ba, _msender, _eventname + "_DialogReturn")) {
            __c.CallSubDelayed2(ba, _msender, _eventname + "_DialogReturn", _dialogresult);
        }
        return "";
    }

    /**
     * Opens the account picker preset to the current cash account, so an earlier choice shows as
     * selected. Account type "1" limits the list to cash-payment accounts.
     */
    public String _butactunai_click() throws Exception {
        _accselectiondialog.setSubtitle("Pilih Akun Pembayaran Tunai :");
        _accselectiondialog.setAccountGroup("1");
        _accselectiondialog.setKasBank(true);
        _accselectiondialog.setAccountCode(_acctunai);
        _accselectiondialog.show();
        return "";
    }

    /**
     * Replaces every wrapper with a fresh, uninitialized instance and clears the scalars; the
     * views get initialized later in _buildlayout, and activity and sender are filled by
     * _initialize.
     */
    public String _class_globals() throws Exception {
        _pu = new PanelWrapper();
        _activity = new ActivityWrapper();
        _msender = new Object();
        _accselectiondialog = new caccselectiondialog();
        _pajakmode = "";
        _numesubtotal = new cimknumberedit();
        _numeprpajak = new cimknumberedit();
        _numenompajak = new cimknumberedit();
        _numetotalakhir = new cimknumberedit();
        _numedp = new cimknumberedit();
        _numetunai = new cimknumberedit();
        _numekredit = new cimknumberedit();
        _numekembali = new cimknumberedit();
        _numeprpot = new cimknumberedit();
        _numenompot = new cimknumberedit();
        _numebayarlain = new cimknumberedit();
        _numedeposit = new cimknumberedit();
        _tketerangan = new EditTextWrapper();
        _labelinfo1 = new LabelWrapper();
        _labelinfo2 = new LabelWrapper();
        _dialogkeya = "";
        _acctunai = "";
        _eventname = "";
        _dialogresult = 0;
        _msubtotal = false;
        return "";
    }

    /**
     * Zeroes all twelve number fields and clears the tax mode, but leaves the note text,
     * _acctunai, _dialogkeya and each field's enabled state untouched.
     */
    public String _resetfields() throws Exception {
        _numesubtotal.setValue(0.0);
        _numeprpajak.setValue(0.0);
        _numenompajak.setValue(0.0);
        _numeprpot.setValue(0.0);
        _numenompot.setValue(0.0);
        _numebayarlain.setValue(0.0);
        _numetotalakhir.setValue(0.0);
        _numekredit.setValue(0.0);
        _numekembali.setValue(0.0);
        _numedp.setValue(0.0);
        _numedeposit.setValue(0.0);
        _numetunai.setValue(0.0);
        _pajakmode = "";
        // Other costs count toward the total by default; a caller that wants them left out must
        // call _setincludebylain(false) after this reset.
        _msubtotal = true;
        return "";
    }

    public String _getdialogkeya() throws Exception {
        return _dialogkeya;
    }

    public String _getacctunai() throws Exception {
        return _acctunai;
    }

    public double _getbylain() throws Exception {
        return _numebayarlain.getValue();
    }

    public double _getdeposit() throws Exception {
        return _numedeposit.getValue();
    }

    public double _getdp() throws Exception {
        return _numedp.getValue();
    }

    /**
     * Reports the enabled state set by _buildlayout or _setpajakeditable, not the current tax
     * mode.
     */
    public boolean _getpajakeditable() throws Exception {
        return _numeprpajak.getEnabled();
    }

    public String _getketerangan() throws Exception {
        return _tketerangan.getText();
    }

    public double _getnompajak() throws Exception {
        return _numenompajak.getValue();
    }

    public double _getnompot() throws Exception {
        return _numenompot.getValue();
    }

    public double _getprpajak() throws Exception {
        return _numeprpajak.getValue();
    }

    public double _getprpot() throws Exception {
        return _numeprpot.getValue();
    }

    public double _getsubtotal() throws Exception {
        return _numesubtotal.getValue();
    }

    public double _gettunai() throws Exception {
        return _numetunai.getValue();
    }

    /**
     * Derives the final total, credit and change from the entered fields in a fixed order:
     * discount, then tax, then other costs, then the payments.
     */
    public String _recalctotal() throws Exception {
        mutils._treturnvalue _returnvalue = new mutils._treturnvalue();
        // Base is subtotal less the discount amount, e.g. 1000 - 100 = 900.
        double _totalkv = _numesubtotal.getValue() - _numenompot.getValue();
        // Include mode zeroes the rate but leaves the tax amount field as it is and adds nothing
        // to the base.
        if (_pajakmode.equals("Include")) {
            _numeprpajak.setValue(0.0);
        } else if (_pajakmode.equals("Exclude")) {
            // _calctax returns the tax amount and fills the return value; val1 is written back as
            // the rate and val2 replaces the base before the amount is added below.
            double _nompajak = _mutils._calctax(ba, _totalkv, _numeprpajak.getValue(), _pajakmode, _returnvalue);
            _numenompajak.setValue(_nompajak);
            _numeprpajak.setValue(BA.ObjectToNumber(_returnvalue.val1));
            _totalkv = BA.ObjectToNumber(_returnvalue.val2);
        } else {
            // Any mode other than Include or Exclude clears both tax fields.
            _numenompajak.setValue(0.0);
            _numeprpajak.setValue(0.0);
        }
        double _totaldp = _numedp.getValue();
        double _totaltunai = _numetunai.getValue();
        double _totaldeposit = _numedeposit.getValue();
        // Only Exclude mode adds the tax amount on top of the base.
        if (_pajakmode.equals("Exclude")) {
            _totalkv += _numenompajak.getValue();
        }
        // Other costs are added after the tax step, so they never enter the base passed to
        // _calctax.
        if (_msubtotal) {
            _totalkv += _numebayarlain.getValue();
        }
        _numetotalakhir.setValue(_totalkv);
        // outstanding amount after down payment, cash and deposit
        double _kredit = __c.Round2(_totalkv - _totaldp - (_totaltunai + _totaldeposit), _mappconfig._digit_dec_harga);
        // Rounded to the price digit count and floored at 0; e.g. total 950, DP 200, cash 500,
        // deposit 0 gives credit 250, while cash 800 gives -50, which shows as 0.
        if (_kredit <= 0.0) {
            _numekredit.setValue(0.0);
        } else {
            _numekredit.setValue(_kredit);
        }
        // change returned when cash exceeds what is left to pay
        double _kembali = __c.Round2(_totaltunai - (_totalkv - _totaldp - _totaldeposit), _mappconfig._digit_dec_harga);
        // Before rounding this is the negative of the credit, so at most one of credit and change
        // is above zero; with total 950, DP 200, deposit 0 and cash 800 the change is 50.
        if (_kembali < 0.0) {
            _numekembali.setValue(0.0);
        } else {
            _numekembali.setValue(_kembali);
        }
        return "";
    }

    /**
     * Must be the first call: innerInitialize rebuilds all fields, then the overlay gets the "pu"
     * event prefix and the callback target is stored; no views are placed until _buildlayout.
     */
    public String _initialize(BA ba, ActivityWrapper _act, Object _sender, String _event) throws Exception {
        innerInitialize(ba);
        _pu.Initialize(this.ba, "pu");
        _activity = _act;
        _msender = _sender;
        _eventname = _event;
        return "";
    }

    /**
     * True from _showpanel until either button hides the overlay.
     */
    public boolean _isvisible() throws Exception {
        return _pu.getVisible();
    }

    public String _prpjk_changed() throws Exception {
        return "";
    }

    /**
     * Overlay click handler, reached through the "pu" prefix from _initialize; it does nothing.
     */
    public String _pu_click() throws Exception {
        return "";
    }

    public String _setdialogkeya(String _keyval) throws Exception {
        _dialogkeya = _keyval;
        return "";
    }

    public String _setacctunai(String _kodeacc) throws Exception {
        _acctunai = _kodeacc;
        return "";
    }

    /**
     * Controls whether _recalctotal adds other costs; _showpanel resets it to true, so call this
     * afterwards.
     */
    public String _setincludebylain(boolean _val) throws Exception {
        _msubtotal = _val;
        return "";
    }

    public String _setbylain(double _val) throws Exception {
        _numebayarlain.setValue(_val);
        return "";
    }

    public String _setdeposit(double _val) throws Exception {
        _numedeposit.setValue(_val);
        return "";
    }

    public String _setdp(double _val) throws Exception {
        _numedp.setValue(_val);
        return "";
    }

    /**
     * Enables only the tax rate field; the tax amount field keeps the state _buildlayout gave it.
     */
    public String _setpajakeditable(boolean _val) throws Exception {
        _numeprpajak.setEnabled(_val);
        return "";
    }

    /**
     * Enables or disables the discount rate and amount fields together.
     */
    public String _setpotonganeditable(boolean _val) throws Exception {
        _numenompot.setEnabled(_val);
        _numeprpot.setEnabled(_val);
        return "";
    }

    public String _setketerangan(String _val) throws Exception {
        _tketerangan.setText(BA.ObjectToCharSequence(_val));
        return "";
    }

    /**
     * Call once, after _initialize; each call adds another overlay to the activity. The tax fields
     * are enabled here only if _setpajakmode("Exclude") came before this call.
     */
    public String _buildlayout() throws Exception {
        PanelWrapper _ps = new PanelWrapper();
        PanelWrapper _pc = new PanelWrapper();
        ScrollViewWrapper _svc = new ScrollViewWrapper();
        // Card is 90% of the screen width and 70% of its height, 50dip from the top; landscape
        // uses 90% height and a 20dip top.
        int _iw = __c.PerXToCurrent(90.0F, this.ba);
        int _ih = __c.PerYToCurrent(70.0F, this.ba);
        int _pt = __c.DipToCurrent(50);
        if (!_mutils._isportrait(this.ba, _activity)) {
            _ih = __c.PerYToCurrent(90.0F, this.ba);
            _pt = __c.DipToCurrent(20);
        }
        ButtonWrapper _butback = new ButtonWrapper();
        ButtonWrapper _butsave = new ButtonWrapper();
        LabelWrapper _labeljudul = new LabelWrapper();
        ButtonWrapper _butaccdp = new ButtonWrapper();
        ButtonWrapper _butacctunai = new ButtonWrapper();
        // Event prefixes route clicks to _but1_click, _but2_click and _butactunai_click; the "ps"
        // and "pc" panels have no handlers here.
        _ps.Initialize(this.ba, "ps");
        _pc.Initialize(this.ba, "pc");
        _butback.Initialize(this.ba, "but1");
        _butsave.Initialize(this.ba, "but2");
        _labeljudul.Initialize(this.ba, "tit");
        _butaccdp.Initialize(this.ba, "butAcDP");
        _butacctunai.Initialize(this.ba, "butAcTunai");
        _butback.setText(BA.ObjectToCharSequence("KEMBALI"));
        _butsave.setText(BA.ObjectToCharSequence("SIMPAN"));
        // semi-transparent grey overlay
        _pu.setColor(Colors.ARGB(130, 50, 50, 50));
        ColorDrawable _cd = new ColorDrawable();
        // White background with 5dip rounded corners.
        _cd.Initialize(Colors.White, __c.DipToCurrent(5));
        _ps.setBackground(_cd.getObject());
        _activity.AddView(_pu.getObject(), __c.DipToCurrent(0), __c.DipToCurrent(0), __c.PerXToCurrent(100.0F, this.ba), __c.PerYToCurrent(100.0F, this.ba));
        // Card is placed at x 0 for now and centered near the end of this method, once its width
        // is known.
        _pu.AddView(_ps.getObject(), __c.DipToCurrent(0), _pt, _iw, _ih);
        // Each bottom button is half the card width less 10dip, e.g. 440px on a 900px card at
        // density 1.
        int _butw = _mutils._percentof(this.ba, _ps.getWidth(), 50.0) - __c.DipToCurrent(10);
        _ps.AddView(_labeljudul.getObject(), 0, 0, _ps.getWidth(), __c.DipToCurrent(60));
        // Buttons are 60dip tall and sit 10dip above the card's bottom edge, which leaves the
        // 70dip band the scroll area stays clear of.
        _ps.AddView(_butback.getObject(), __c.DipToCurrent(10), _ps.getHeight() - __c.DipToCurrent(70), _butw, __c.DipToCurrent(60));
        _ps.AddView(_butsave.getObject(), _ps.getWidth() - _butw - __c.DipToCurrent(10), _ps.getHeight() - __c.DipToCurrent(70), _butw, __c.DipToCurrent(60));
        _svc.Initialize(this.ba, __c.PerYToCurrent(85.0F, this.ba));
        // Scroll area starts under the 60dip title plus a 5dip gap and is the card height less
        // 150dip, so it never covers the buttons.
        _ps.AddView(_svc.getObject(), __c.DipToCurrent(0), __c.DipToCurrent(65), _iw, _ps.getHeight() - __c.DipToCurrent(150));
        _labeljudul.setText(BA.ObjectToCharSequence("PENYELESAIAN"));
        _labeljudul.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
        _labeljudul.setTextSize(19.0F);
        // Twelve 50dip rows plus 10dip, 610dip at density 1, which covers the eleven 50dip rows
        // that start 5dip down.
        int _iheighttotal = __c.DipToCurrent(50) * 12 + __c.DipToCurrent(10);
        LabelWrapper _labeltotal = new LabelWrapper();
        LabelWrapper _labeldiskon = new LabelWrapper();
        LabelWrapper _labelpajak = new LabelWrapper();
        LabelWrapper _labelbyrlain = new LabelWrapper();
        LabelWrapper _labeltotalakhir = new LabelWrapper();
        LabelWrapper _labeldp = new LabelWrapper();
        LabelWrapper _labeldeposit = new LabelWrapper();
        LabelWrapper _labeltunai = new LabelWrapper();
        LabelWrapper _labelketerangan = new LabelWrapper();
        _mutils._setuplabel(this.ba, _labeltotal, Gravity.LEFT, "Sub Total :", true);
        _mutils._setuplabel(this.ba, _labeldiskon, Gravity.LEFT, "Potongan :", true);
        _mutils._setuplabel(this.ba, _labelpajak, Gravity.LEFT, "Pajak :", true);
        _mutils._setuplabel(this.ba, _labelbyrlain, Gravity.LEFT, "Bya. Lain :", true);
        _mutils._setuplabel(this.ba, _labeltotalakhir, Gravity.LEFT, "Total Akhir :", true);
        _mutils._setuplabel(this.ba, _labeldp, Gravity.LEFT, "DP :", true);
        _mutils._setuplabel(this.ba, _labeldeposit, Gravity.LEFT, "Deposit :", true);
        _mutils._setuplabel(this.ba, _labeltunai, Gravity.LEFT, "Tunai :", true);
        _mutils._setuplabel(this.ba, _labelinfo1, Gravity.LEFT, "Kredit :", true);
        _mutils._setuplabel(this.ba, _labelinfo2, Gravity.LEFT, "Kembali :", true);
        _mutils._setuplabel(this.ba, _labelketerangan, Gravity.LEFT, "Keterangan :", true);
        _labeltotal.setTextSize(_mdimension._list_text_size_top);
        _labeldiskon.setTextSize(_mdimension._list_text_size_top);
        _labelpajak.setTextSize(_mdimension._list_text_size_top);
        _labelbyrlain.setTextSize(_mdimension._list_text_size_top);
        _labeltotalakhir.setTextSize(_mdimension._list_text_size_top);
        _labeldp.setTextSize(_mdimension._list_text_size_top);
        _labeldeposit.setTextSize(_mdimension._list_text_size_top);
        _labeltunai.setTextSize(_mdimension._list_text_size_top);
        _labelketerangan.setTextSize(_mdimension._list_text_size_top);
        // Label column is 30% of the card width; each later label is placed directly under the one
        // before it by top plus height.
        _pc.AddView(_labeltotal.getObject(), __c.DipToCurrent(20), __c.DipToCurrent(5), _mutils._percentof(this.ba, _ps.getWidth(), 30.0), __c.DipToCurrent(50));
        _pc.AddView(_labeldiskon.getObject(), __c.DipToCurrent(20), _labeltotal.getTop() + _labeltotal.getHeight(), _labeltotal.getWidth(), __c.DipToCurrent(50));
        _pc.AddView(_labelpajak.getObject(), __c.DipToCurrent(20), _labeldiskon.getTop() + _labeldiskon.getHeight(), _labeltotal.getWidth(), __c.DipToCurrent(50));
        _pc.AddView(_labelbyrlain.getObject(), __c.DipToCurrent(20), _labelpajak.getTop() + _labelpajak.getHeight(), _labeltotal.getWidth(), __c.DipToCurrent(50));
        _pc.AddView(_labeltotalakhir.getObject(), __c.DipToCurrent(20), _labelbyrlain.getTop() + _labelbyrlain.getHeight(), _labeltotal.getWidth(), __c.DipToCurrent(50));
        _pc.AddView(_labeldp.getObject(), __c.DipToCurrent(20), _labeltotalakhir.getTop() + _labeltotalakhir.getHeight(), _labeltotal.getWidth(), __c.DipToCurrent(50));
        _pc.AddView(_labeldeposit.getObject(), __c.DipToCurrent(20), _labeldp.getTop() + _labeldp.getHeight(), _labeltotal.getWidth(), __c.DipToCurrent(50));
        _pc.AddView(_labeltunai.getObject(), __c.DipToCurrent(20), _labeldeposit.getTop() + _labeldeposit.getHeight(), _labeltotal.getWidth(), __c.DipToCurrent(50));
        _pc.AddView(_labelinfo1.getObject(), __c.DipToCurrent(20), _labeltunai.getTop() + _labeltunai.getHeight(), _labeltotal.getWidth(), __c.DipToCurrent(50));
        _pc.AddView(_labelinfo2.getObject(), __c.DipToCurrent(20), _labelinfo1.getTop() + _labelinfo1.getHeight(), _labeltotal.getWidth(), __c.DipToCurrent(50));
        _pc.AddView(_labelketerangan.getObject(), __c.DipToCurrent(20), _labelinfo2.getTop() + _labelinfo2.getHeight(), _labeltotal.getWidth(), __c.DipToCurrent(50));
        _mutils._setbuttonimages(this.ba, _butacctunai, "note_bl", "note_bl");
        // 30dip square picker button, right-aligned in the deposit label row and vertically
        // centered by _centeroffset.
        _pc.AddView(_butacctunai.getObject(), _labeldeposit.getLeft() + _labeldeposit.getWidth() - __c.DipToCurrent(30), _labeldeposit.getTop() + _mutils._centeroffset(this.ba, _labeldeposit.getHeight(), __c.DipToCurrent(30)), __c.DipToCurrent(30), __c.DipToCurrent(30));
        // Non-empty prefixes match the _t..._textchanged handlers below; subtotal, final total,
        // credit and change get an empty prefix and no handler.
        _numesubtotal._initialize(this.ba, this, "");
        _numeprpot._initialize(this.ba, this, "tprpot");
        _numenompot._initialize(this.ba, this, "tnompot");
        _numeprpajak._initialize(this.ba, this, "tprpajak");
        _numenompajak._initialize(this.ba, this, "tnompajak");
        _numebayarlain._initialize(this.ba, this, "tByLain");
        _numetotalakhir._initialize(this.ba, this, "");
        _numedp._initialize(this.ba, this, "tDP");
        _numedeposit._initialize(this.ba, this, "tDeposit");
        _numetunai._initialize(this.ba, this, "tTunai");
        _numekredit._initialize(this.ba, this, "");
        _numekembali._initialize(this.ba, this, "");
        _tketerangan.Initialize(this.ba, "");
        // Amount fields use the price digit count, the discount rate uses the discount digit count
        // and the tax rate uses the tax digit count.
        _numesubtotal.setDecimalDigits(_mappconfig._digit_dec_harga);
        _numeprpot.setDecimalDigits(_mappconfig._digit_dec_pot);
        _numenompot.setDecimalDigits(_mappconfig._digit_dec_harga);
        _numeprpajak.setDecimalDigits(_mappconfig._digit_dec_pajak);
        _numenompajak.setDecimalDigits(_mappconfig._digit_dec_harga);
        _numebayarlain.setDecimalDigits(_mappconfig._digit_dec_harga);
        _numetotalakhir.setDecimalDigits(_mappconfig._digit_dec_harga);
        _numedp.setDecimalDigits(_mappconfig._digit_dec_harga);
        _numedeposit.setDecimalDigits(_mappconfig._digit_dec_harga);
        _numetunai.setDecimalDigits(_mappconfig._digit_dec_harga);
        _numekredit.setDecimalDigits(_mappconfig._digit_dec_harga);
        _numekembali.setDecimalDigits(_mappconfig._digit_dec_harga);
        // Value column starts at the label's right edge and spans 65% of the card width less
        // 20dip.
        _pc.AddView(_numesubtotal.getView().getObject(), _labeltotal.getLeft() + _labeltotal.getWidth(), __c.DipToCurrent(5), _mutils._percentof(this.ba, _ps.getWidth(), 65.0) - __c.DipToCurrent(20), __c.DipToCurrent(50));
        // Rate and amount share one row: the rate takes 20% of the card width, and the amount
        // takes 45% less 25dip after a 5 raw-pixel gap.
        _pc.AddView(_numeprpot.getView().getObject(), _numesubtotal.getLeft(), _labeldiskon.getTop(), _mutils._percentof(this.ba, _ps.getWidth(), 20.0), __c.DipToCurrent(50));
        _pc.AddView(_numenompot.getView().getObject(), _numeprpot.getLeft() + _numeprpot.getWidth() + 5, _labeldiskon.getTop(), _mutils._percentof(this.ba, _ps.getWidth(), 45.0) - __c.DipToCurrent(25), __c.DipToCurrent(50));
        _pc.AddView(_numeprpajak.getView().getObject(), _numesubtotal.getLeft(), _labelpajak.getTop(), _mutils._percentof(this.ba, _ps.getWidth(), 20.0), __c.DipToCurrent(50));
        _pc.AddView(_numenompajak.getView().getObject(), _numeprpajak.getLeft() + _numeprpajak.getWidth() + 5, _labelpajak.getTop(), _mutils._percentof(this.ba, _ps.getWidth(), 45.0) - __c.DipToCurrent(25), __c.DipToCurrent(50));
        _pc.AddView(_numebayarlain.getView().getObject(), _numesubtotal.getLeft(), _labelbyrlain.getTop(), _numesubtotal.getWidth(), __c.DipToCurrent(50));
        _pc.AddView(_numetotalakhir.getView().getObject(), _numesubtotal.getLeft(), _labeltotalakhir.getTop(), _numesubtotal.getWidth(), __c.DipToCurrent(50));
        _pc.AddView(_numedp.getView().getObject(), _numesubtotal.getLeft(), _labeldp.getTop(), _numesubtotal.getWidth(), __c.DipToCurrent(50));
        _pc.AddView(_numedeposit.getView().getObject(), _numesubtotal.getLeft(), _labeldeposit.getTop(), _numesubtotal.getWidth(), __c.DipToCurrent(50));
        _pc.AddView(_numetunai.getView().getObject(), _numesubtotal.getLeft(), _labeltunai.getTop(), _numesubtotal.getWidth(), __c.DipToCurrent(50));
        _pc.AddView(_numekredit.getView().getObject(), _numesubtotal.getLeft(), _labelinfo1.getTop(), _numesubtotal.getWidth(), __c.DipToCurrent(50));
        _pc.AddView(_numekembali.getView().getObject(), _numesubtotal.getLeft(), _labelinfo2.getTop(), _numesubtotal.getWidth(), __c.DipToCurrent(50));
        _pc.AddView(_tketerangan.getObject(), _numesubtotal.getLeft(), _labelketerangan.getTop(), _numesubtotal.getWidth(), __c.DipToCurrent(50));
        // Content panel is sized to the full row height so the scroll view can scroll through
        // every row.
        _svc.getPanel().AddView(_pc.getObject(), 0, 0, _svc.getWidth(), _iheighttotal);
        _numekredit.setValue(3.0);
        _svc.getPanel().setHeight(_iheighttotal);
        // Computed fields are read-only; the tax fields are enabled only when _pajakmode is
        // Exclude at this point, and _class_globals sets it to "".
        _numesubtotal.setEnabled(false);
        _numeprpajak.setEnabled(false);
        _numenompajak.setEnabled(false);
        if (_pajakmode.equals("Exclude")) {
            _numeprpajak.setEnabled(true);
            _numenompajak.setEnabled(true);
        }
        _numetotalakhir.setEnabled(false);
        _numekredit.setEnabled(false);
        _numekembali.setEnabled(false);
        _numedp.setEnabled(false);
        _butaccdp.setEnabled(false);
        // Centers the card horizontally, e.g. activity 1000px and card 900px gives left 50.
        _ps.setLeft((int) (_activity.getWidth() / 2.0 - _ps.getWidth() / 2.0));
        _accselectiondialog._initialize(this.ba, _activity, this, "AccDP");
        _accselectiondialog._initialize(this.ba, _activity, this, "AccTunai");
        _accselectiondialog.initLayout();
        // Leaves the popup hidden with zeroed amounts until _showpanel.
        _resetfields();
        _pu.setVisible(false);
        return "";
    }

    public String _setnompajak(double _val) throws Exception {
        _numenompajak.setValue(_val);
        return "";
    }

    public String _setnompot(double _val) throws Exception {
        _numenompot.setValue(_val);
        return "";
    }

    public String _setprpajak(double _val) throws Exception {
        _numeprpajak.setValue(_val);
        return "";
    }

    public String _setprpot(double _val) throws Exception {
        _numeprpot.setValue(_val);
        return "";
    }

    public String _setsubtotal(double _val) throws Exception {
        _numesubtotal.setValue(_val);
        return "";
    }

    /**
     * Takes effect on the next _recalctotal or tax-rate edit, and in _buildlayout only if called
     * before it.
     */
    public String _setpajakmode(String _val) throws Exception {
        _pajakmode = _val;
        return "";
    }

    public String _settunai(double _val) throws Exception {
        _numetunai.setValue(_val);
        return "";
    }

    /**
     * Zeroes every amount and resets the tax mode before showing, so the caller must set the
     * subtotal, mode and other values after this call.
     */
    public String _showpanel() throws Exception {
        _resetfields();
        _pu.setVisible(true);
        return "";
    }

    /**
     * Other-costs, deposit, DP and cash edits change no other field directly and only need a
     * recompute.
     */
    public String _tbylain_textchanged() throws Exception {
        _recalctotal();
        return "";
    }

    public String _tdeposit_textchanged() throws Exception {
        _recalctotal();
        return "";
    }

    public String _tdp_textchanged() throws Exception {
        _recalctotal();
        return "";
    }

    /**
     * Converts a typed tax amount back into a rate against the subtotal less the discount amount.
     * For example, 110 on 1000 gives 11. A zero or negative amount sets the rate to 0.
     */
    public String _tnompajak_textchanged() throws Exception {
        double _nom = _numenompajak.getValue();
        if (_nom > 0.0) {
            double _pr = _nom / (_numesubtotal.getValue() - _numenompot.getValue()) * 100.0;
            _numeprpajak.setValue(_pr);
        } else {
            _numeprpajak.setValue(0.0);
        }
        // In Exclude mode _recalctotal then overwrites the typed amount with _calctax's result for
        // the derived rate.
        _recalctotal();
        return "";
    }

    /**
     * Turns a typed discount amount into a rate rounded to the discount digit count, e.g. 100 on
     * 1000 gives 10.
     */
    public String _tnompot_textchanged() throws Exception {
        double _nom = _numenompot.getValue();
        if (_nom > 0.0) {
            double _subtotal = _numesubtotal.getValue();
            double _pr = __c.Round2(_nom / _subtotal * 100.0, _mappconfig._digit_dec_pot);
            _numeprpot.setValue(_pr);
        } else {
            _numeprpot.setValue(0.0);
        }
        // The tax amount is refreshed first because the discount feeds the tax base; in Exclude
        // mode _tprpajak_textchanged already recomputes, so _recalctotal runs twice.
        _tprpajak_textchanged();
        _recalctotal();
        return "";
    }

    /**
     * Exclude mode only: amount = rate / 100 × the full subtotal, e.g. 11 on 1000 gives 110. In
     * other modes the edit changes nothing.
     */
    public String _tprpajak_textchanged() throws Exception {
        if (_pajakmode.equals("Exclude")) {
            double _nom = _numeprpajak.getValue() / 100.0 * _numesubtotal.getValue();
            _numenompajak.setValue(_nom);
            _recalctotal();
        }
        return "";
    }

    /**
     * Turns a discount rate into an amount rounded to the price digit count, e.g. 10 on 1000 gives
     * 100, then refreshes tax and totals in that order.
     */
    public String _tprpot_textchanged() throws Exception {
        double _nom = _numeprpot.getValue() / 100.0 * _numesubtotal.getValue();
        double _rounded = __c.Round2(_nom, _mappconfig._digit_dec_harga);
        _numenompot.setValue(_rounded);
        _tprpajak_textchanged();
        _recalctotal();
        return "";
    }

    public String _ttunai_textchanged() throws Exception {
        _recalctotal();
        return "";
    }

    /**
     * Records the sender and returns SubNotFound for every name, so no sub is run from here.
     */
    @Override
    public Object callSub(String s, Object o, Object[] os) throws Exception {
        BA.senderHolder.set(o);
        return BA.SubDelegator.SubNotFound;
    }
}
