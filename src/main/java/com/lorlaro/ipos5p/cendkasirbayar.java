/*
 * Builds and drives the cashier's payment-completion dialog. _initview lays out a dimmed overlay
 * holding a white panel with a scrolling grid of total, cash, credit, card, e-money and change
 * fields, and three buttons. _showpanel recomputes the figures through _calculate_total and then
 * shows the overlay. Text-changed handlers on the numeric fields recompute discount, tax and
 * totals, and one shared caccselectiondialog serves every account button, with _accselectmode
 * deciding which field receives its answer. The bank spinners are filled asynchronously by
 * ResumableSub_LoadBank, and callers must run _initialize before _initview because _initview
 * places its views on the activity that _initialize stores.
 */
package com.lorlaro.ipos5p;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import java.lang.reflect.Method;
import java.util.HashMap;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.StringUtils;

/**
 * Implementing BA.SubDelegator lets the B4A runtime call this class's subs by name, not only
 * through direct Java calls.
 *
 * Payment panel of the cashier screen: handles the results of the account
 * selection dialogs and the button clicks of the payment panel.
 *
 * Exposes the payment-screen inputs as typed getters; every field starts null, so each getter
 * throws until its view is assigned.
 *
 * Payment-completion dialog for the cashier: a dimmed full-screen overlay holding a centred white
 * panel with a scrolling grid of totals, payment fields and three action buttons.
 */
public class cendkasirbayar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one sub table; the first instance to run innerInitialize
     * loads it by reflection over this class, and later instances pass it straight to their BA.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Never assigned here; it is only used to reach static members of Common (True, False,
     * DipToCurrent, Colors and so on), which Java resolves without reading the reference.
     */
    public Common __c = null;
    public PanelWrapper _panel = null;
    public ActivityWrapper _activity = null;
    public Object _callback = null;
    /**
     * One picker instance serves the down-payment, cash, credit-card and debit-card buttons. Each
     * button reconfigures it before calling show().
     */
    public caccselectiondialog _accselectiondialog = null;
    /**
     * Prefix of the caller's callback sub. It is set from the tag passed to _initialize, so a tag
     * of "Bayar" makes the buttons call Bayar_DialogReturn.
     */
    public String _eventname = "";
    public cimknumberedit _numberedit1 = null;
    public cimknumberedit _numberedit2 = null;
    public cimknumberedit _numberedit3 = null;
    public cimknumberedit _numberedit4 = null;
    public cimknumberedit _numberedit5 = null;
    public cimknumberedit _numberedit6 = null;
    public cimknumberedit _numberedit7 = null;
    public cimknumberedit _numberedit8 = null;
    public cimknumberedit _numberedit9 = null;
    public cimknumberedit _numberedit10 = null;
    public cimknumberedit _numberedit11 = null;
    public cimknumberedit _numberedit12 = null;
    public cimknumberedit _numberedit13 = null;
    public cimknumberedit _numberedit14 = null;
    public cimknumberedit _numberedit15 = null;
    public EditTextWrapper _tketerangan = null;
    public EditTextWrapper _edittext1 = null;
    public EditTextWrapper _edittext2 = null;
    public EditTextWrapper _edittext3 = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public LabelWrapper _label3 = null;
    public LabelWrapper _label4 = null;
    public LabelWrapper _label5 = null;
    public LabelWrapper _label6 = null;
    public LabelWrapper _label7 = null;
    public LabelWrapper _label8 = null;
    public LabelWrapper _label9 = null;
    public LabelWrapper _label10 = null;
    public String _str1 = "";
    public String _str2 = "";
    public String _str3 = "";
    public String _str4 = "";
    public SpinnerWrapper _spinner1 = null;
    public SpinnerWrapper _spinner2 = null;
    public String _str5 = "";
    public String _str6 = "";
    public String _str7 = "";
    public int _intvalue = 0;
    public boolean _flag1 = false;
    public boolean _flag2 = false;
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
	/**
	 * Creates this instance's BA only once, so calling _initialize again reuses it. It then runs
	 * class_globals, which recreates every view wrapper, so any earlier layout is lost.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cendkasirbayar");

    		// The sub table is built only for the first instance and cached in the static field,
    		// so the reflection cost is paid once per process.
    		if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
            
		}
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // class_globals event. In both cases the view fields are replaced with new, uninitialised
        // wrappers.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", cendkasirbayar.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}
	/**
	 * Full-screen overlay that hosts the dialog; its visibility is the dialog's open or closed
	 * state, as reported by _is_panel_visible.
	 */
	public anywheresoftware.b4a.objects.PanelWrapper _panelpu = null;
	/**
	 * Object whose <eventname>_DialogReturn sub receives the button result; set from the second
	 * argument of _initialize.
	 */
	public Object _callbackmodule = null;
	public com.lorlaro.ipos5p.cimknumberedit _numedit = null;
	public com.lorlaro.ipos5p.cimknumberedit _numedit2 = null;
	public com.lorlaro.ipos5p.cimknumberedit _numedit3 = null;
	public com.lorlaro.ipos5p.cimknumberedit _numedit4 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _amountedit = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _noteedit = null;
	/**
	 * Account code picked through the down-payment button; only _accdp_dialogreturn writes it.
	 */
	public String _accdp = "";
	/**
	 * Selects the destination of the picker's answer: "AccDP" goes to _accdp, "AccDbt" goes to
	 * _valueacctransdebit, and "" (set by the cash and credit-card buttons) goes to _acctunai.
	 */
	public String _accselectmode = "";
	/**
	 * Receives the picker's answer whenever _accselectmode is neither "AccDP" nor "AccDbt", which
	 * covers both the cash and the credit-card buttons.
	 */
	public String _acctunai = "";
	public String _valueacctransdebit = "";
	public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerbank = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _spinnercard = null;
	/**
	 * Code of the last button pressed: 1 for but1, 2 for but2, 3 for but3. It is passed unchanged
	 * to the caller's DialogReturn sub.
	 */
	public int _dialogresult = 0;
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
	 * Copies the picked code into _accdp only when the picker returns 2. Any other result keeps
	 * the previous code, so cancelling never clears a choice already made.
	 */
	public String _accdp_dialogreturn(int result) throws Exception {
		if (result == 2) {
			_accdp = _accselectiondialog.getAccountCode();
		}
		return "";
	}

	/**
	 * Every account button's answer arrives here (the picker's last _initialize named it AccTunai);
	 * on result 2, _accselectmode routes it to _accdp, _valueacctransdebit or _acctunai.
	 */
	public String _acctunai_dialogreturn(int result) throws Exception {
		// The mode is checked before the result, so a down-payment answer is passed through with
		// its raw result and that method applies its own result check.
		if (_accselectmode.equals("AccDP")) {
			return _accdp_dialogreturn(result);
		}
		// Any result other than 2 leaves _valueacctransdebit and _acctunai unchanged.
		if (result == 2) {
			if (_accselectmode.equals("AccDbt")) {
				_valueacctransdebit = _accselectiondialog.getAccountCode();
			} else {
				// The credit-card button preselects _creditaccount but also sets the mode to "",
				// so its answer is stored here in _acctunai and not in _creditaccount.
				_acctunai = _accselectiondialog.getAccountCode();
			}
		}
		return "";
	}

	// Each button hides the panel and reports its result code (1, 2 or 3)
	// to the caller's <eventname>_DialogReturn sub, if that sub exists.
	public String _but1_click() throws Exception {
		// The overlay is hidden before the result is posted, so the caller's DialogReturn sub
		// finds the dialog already closed.
		_panelpu.setVisible(false);
		_dialogresult = 1;
		// SubExists lets a caller omit the callback without causing an error. CallSubDelayed2
		// queues the call, so the caller runs only after this click handler has returned.
		if (Common.SubExists(ba, _callbackmodule, _eventname + "_DialogReturn")) {
			Common.CallSubDelayed2(ba, _callbackmodule, _eventname + "_DialogReturn", _dialogresult);
		}
		return "";
	}

	public String _but2_click() throws Exception {
		// The getter results are not stored; the caller reads these same inputs later through the
		// public getters such as getKrtKredit and getBankDbt.
		_tkrtkredit.getValue();
		_numeditcash.getValue();
		_tkrtdbt.getValue();
		_numeditemoney.getValue();
		_tnokrtkredit.getText();
		_tnokrtdbt.getText();
		_bankkrt.getSelectedItem();
		_bankdbt.getSelectedItem();
		_panelpu.setVisible(false);
		// Result 2 is reported without changing the static confirmation flag that _but3_click
		// sets.
		_dialogresult = 2;
		if (Common.SubExists(ba, _callbackmodule, _eventname + "_DialogReturn")) {
			Common.CallSubDelayed2(ba, _callbackmodule, _eventname + "_DialogReturn", _dialogresult);
		}
		return "";
	}

	public String _but3_click() throws Exception {
		_tkrtkredit.getValue();
		_tkrtdbt.getValue();
		_numeditemoney.getValue();
		_bankkrt.getSelectedItem();
		_bankdbt.getSelectedItem();
		_tnokrtkredit.getText();
		_tnokrtdbt.getText();
		_numeditcash.getValue();
		// The static flag on atvkasirae is set before the overlay closes and the callback is
		// queued, so it is already true when the caller handles result 3. No button in this class
		// sets it back to false.
		atvkasirae._paymentconfirmed = true;
		_panelpu.setVisible(false);
		_dialogresult = 3;
		if (Common.SubExists(ba, _callbackmodule, _eventname + "_DialogReturn")) {
			Common.CallSubDelayed2(ba, _callbackmodule, _eventname + "_DialogReturn", _dialogresult);
		}
		return "";
	}

	public String _butacdbt_click() throws Exception {
		_accselectiondialog.setSubtitle("Pilih Akun Pembayaran Kartu Debit :");
		// Account group "3" with the cash/bank filter on, whereas the cash button uses group "1"
		// and the credit-card button uses group "2".
		_accselectiondialog.setAccountGroup("3");
		_accselectiondialog.setKasBank(true);
		// Preselects the current debit account; the dialog's answer is stored by the shared
		// return handler into _valueacctransdebit.
		_accselectmode = "AccDbt";
		_accselectiondialog.setAccountCode(_valueacctransdebit);
		_accselectiondialog.show();
		return "";
	}
    /**
     * Change-due field, written by _calculate_total and by _setdebitamount. It is disabled in
     * _initview, so it is display-only.
     */
    public cimknumberedit _tkembali = null;
    /**
     * E-money amount. A zero value disables the e-money text and spinner in _check_enabled, and
     * the field itself is disabled in _initview.
     */
    public cimknumberedit _numeditemoney = null;
    /**
     * Credit-card amount (event prefix tKrtKredit). _calculate_total zeroes it when cash alone
     * covers the total.
     */
    public cimknumberedit _tkrtkredit = null;
    /**
     * Discount field (event prefix tPrPot). Its value is subtracted from the subtotal in
     * _calculate_total.
     */
    public cimknumberedit _numeditdiscount = null;
    public EditTextWrapper _edtemoney = null;
    public EditTextWrapper _edtprod = null;
    public EditTextWrapper _edtdiscount = null;
    public LabelWrapper _lbldiscount = null;
    public LabelWrapper _lblemoney = null;
    public LabelWrapper _lblprod = null;
    public LabelWrapper _lbldiscountnote = null;
    public String _dpaccount = "";
    public String _cashaccount = "";
    public String _creditaccount = "";
    public SpinnerWrapper _spnemoney = null;
    /**
     * Credit-card bank spinner, filled with bank codes by _loadbankcodes after the server reply
     * arrives.
     */
    public SpinnerWrapper _bankkrt = null;
    public String _butacdp_click() throws Exception{
_accselectiondialog.setSubtitle("Pilih Akun Uang Muka DP :");
// An empty account group is passed for the down payment account, and the cash/bank filter is off, unlike
// the cash and card buttons.
_accselectiondialog.setAccountGroup("");
_accselectiondialog.setKasBank(__c.False);
// The shared dialog keeps whatever state the last button set, so every button resets title,
// account group, cash/bank filter and selection before showing it.
_accselectmode = "AccDP";
// Preselects the stored down-payment account; the shared return handler writes the answer to
// _accdp.
_accselectiondialog.setAccountCode(_dpaccount);
_accselectiondialog.show();
return "";
}
public String _butackk_click() throws Exception{
_accselectiondialog.setSubtitle("Pilih Akun Pembayaran Kartu Kredit :");
// Group "2" with the cash/bank filter on. Mode "" makes the answer land in _acctunai.
_accselectiondialog.setAccountGroup("2");
_accselectiondialog.setKasBank(__c.True);
_accselectmode = "";
_accselectiondialog.setAccountCode(_creditaccount);
_accselectiondialog.show();
return "";
}
public String _butactunai_click() throws Exception{
_accselectiondialog.setSubtitle("Pilih Akun Pembayaran Tunai :");
// Group "1" with the cash/bank filter on. Mode "" makes the answer land in _acctunai, the field it
// also preselects from _cashaccount.
_accselectiondialog.setAccountGroup("1");
_accselectiondialog.setKasBank(__c.True);
_accselectmode = "";
_accselectiondialog.setAccountCode(_cashaccount);
_accselectiondialog.show();
return "";
}
/**
 * Sets which views are editable from the current amounts. A zero e-money amount disables its text
 * and spinner, and a zero credit-card amount disables the card text and bank spinner. A zero
 * discount disables the discount field and hides three views. Called from _setaccountmode.
 */
public String _check_enabled() throws Exception{
if (_numeditemoney.getValue()==0) { 
_edtemoney.setEnabled(__c.False);
_spnemoney.setEnabled(__c.False);
 }else {
_edtemoney.setEnabled(__c.True);
_spnemoney.setEnabled(__c.True);
 };
if (_tkrtkredit.getValue()==0) { 
_edtprod.setEnabled(__c.False);
_bankkrt.setEnabled(__c.False);
 }else {
_edtprod.setEnabled(__c.True);
_bankkrt.setEnabled(__c.True);
 };
// This method has no branch that shows the discount views again or restores their positions, so
// once the discount row is collapsed it stays collapsed for later calls.
if (_numeditdiscount.getValue()==0) { 
_numeditdiscount.setEnabled(__c.False);
_edtdiscount.setVisible(__c.False);
_lblprod.setVisible(__c.False);
_lbldiscountnote.setVisible(__c.False);
 // Move the discount label and change field up into the space freed by the hidden views
_lbldiscount.setTop(_lblemoney.getTop()+_lblemoney.getHeight());
_tkembali.setTop(_lbldiscount.getTop());
 };
return "";
}
    public PanelWrapper panelPu = null;
    public ActivityWrapper activityWrapper = null;
    public Object lookupObject = null;
    public caccselectiondialog accSelectionDialog = null;
    public String discountType = "";
    public cimknumberedit numEditAccount = null;
    public cimknumberedit numEditTax = null;
    public cimknumberedit numEditAmount = null;
    public cimknumberedit numEditChange = null;
    public cimknumberedit numEditDiscount = null;
    public cimknumberedit numEditCash = null;
    public cimknumberedit numEditCredit = null;
    public cimknumberedit numEditDebit = null;
    public cimknumberedit numberEdit13 = null;
    public cimknumberedit numEditSubtotal = null;
    public cimknumberedit numEditService = null;
    public cimknumberedit editMode = null;
    public cimknumberedit numEditEmoney = null;
    public cimknumberedit numEditProd = null;
    public cimknumberedit numEditRate = null;
    public EditTextWrapper taxNumberEdit = null;
    public EditTextWrapper discountNumberEdit = null;
    public EditTextWrapper amountEdit = null;
    public LabelWrapper labelDiscount = null;
    public LabelWrapper labelTax = null;
    public LabelWrapper labelCash = null;
    public LabelWrapper labelChange = null;
    public LabelWrapper labelCredit = null;
    public LabelWrapper labelDebit = null;
    public LabelWrapper labelEmoney = null;
    public LabelWrapper labelProd = null;
    public LabelWrapper labelAccount = null;
    public LabelWrapper labelTotal = null;
    public String payMethod = "";
    public String payNote = "";
    public String tipText = "";
    public String memo = "";
    public SpinnerWrapper spinnerAccount = null;
    public SpinnerWrapper spinnerCategory = null;
    public String refText = "";
    public String noteText = "";
    public String paymentList = "";
    public int pageIndex = 0;
    public boolean taxIncluded = false;
    public boolean isBusy = false;
    public String _pagetitle = "";
    /**
     * Row labels of the payment grid. They are created in _class_globals, then texted and placed
     * in _initview.
     */
    public LabelWrapper _lblkembali = null;
    public LabelWrapper _lblkartukredit = null;
    public LabelWrapper _lblkartudebit = null;
    public LabelWrapper _lblbankkredit = null;
    public LabelWrapper _lblbankdebit = null;
    public LabelWrapper _lblnorekkredit = null;
    public LabelWrapper _lblnorekdebit = null;

    /**
     * Replaces every view field with a new, uninitialised wrapper. Nothing here adds views to the
     * screen; _initview initialises and places the ones it uses. Runs from innerInitialize, before
     * _initialize stores its arguments.
     */
    public String _class_globals() throws Exception {
        panelPu = new PanelWrapper();
        activityWrapper = new ActivityWrapper();
        lookupObject = new Object();
        accSelectionDialog = new caccselectiondialog();
        discountType = "";
        numEditAccount = new cimknumberedit();
        numEditTax = new cimknumberedit();
        numEditAmount = new cimknumberedit();
        numEditChange = new cimknumberedit();
        numEditDiscount = new cimknumberedit();
        numEditCash = new cimknumberedit();
        numEditCredit = new cimknumberedit();
        numEditDebit = new cimknumberedit();
        numberEdit13 = new cimknumberedit();
        numEditSubtotal = new cimknumberedit();
        numEditService = new cimknumberedit();
        editMode = new cimknumberedit();
        numEditEmoney = new cimknumberedit();
        numEditProd = new cimknumberedit();
        numEditRate = new cimknumberedit();
        _tketerangan = new EditTextWrapper();
        taxNumberEdit = new EditTextWrapper();
        discountNumberEdit = new EditTextWrapper();
        amountEdit = new EditTextWrapper();
        labelDiscount = new LabelWrapper();
        labelTax = new LabelWrapper();
        labelCash = new LabelWrapper();
        labelChange = new LabelWrapper();
        labelCredit = new LabelWrapper();
        labelDebit = new LabelWrapper();
        labelEmoney = new LabelWrapper();
        labelProd = new LabelWrapper();
        labelAccount = new LabelWrapper();
        labelTotal = new LabelWrapper();
        payMethod = "";
        payNote = "";
        tipText = "";
        memo = "";
        spinnerAccount = new SpinnerWrapper();
        spinnerCategory = new SpinnerWrapper();
        refText = "";
        noteText = "";
        paymentList = "";
        pageIndex = 0;
        taxIncluded = __c.False;
        isBusy = __c.False;
        _panel = new PanelWrapper();
        _activity = new ActivityWrapper();
        _accselectiondialog = new caccselectiondialog();
        _numberedit1 = new cimknumberedit();
        _numberedit2 = new cimknumberedit();
        _numberedit3 = new cimknumberedit();
        _numberedit4 = new cimknumberedit();
        _numberedit5 = new cimknumberedit();
        _numberedit6 = new cimknumberedit();
        _numberedit7 = new cimknumberedit();
        _numberedit8 = new cimknumberedit();
        _numberedit9 = new cimknumberedit();
        _numberedit10 = new cimknumberedit();
        _numberedit11 = new cimknumberedit();
        _numberedit12 = new cimknumberedit();
        _numberedit13 = new cimknumberedit();
        _numberedit14 = new cimknumberedit();
        _numberedit15 = new cimknumberedit();
        _tketerangan = new EditTextWrapper();
        _edittext1 = new EditTextWrapper();
        _edittext2 = new EditTextWrapper();
        _edittext3 = new EditTextWrapper();
        _label1 = new LabelWrapper();
        _label2 = new LabelWrapper();
        _label3 = new LabelWrapper();
        _label4 = new LabelWrapper();
        _label5 = new LabelWrapper();
        _label6 = new LabelWrapper();
        _label7 = new LabelWrapper();
        _label8 = new LabelWrapper();
        _label9 = new LabelWrapper();
        _label10 = new LabelWrapper();
        _spinner1 = new SpinnerWrapper();
        _spinner2 = new SpinnerWrapper();
        _panelpu = new anywheresoftware.b4a.objects.PanelWrapper();
        _numedit = new cimknumberedit();
        _numedit2 = new cimknumberedit();
        _numedit3 = new cimknumberedit();
        _numedit4 = new cimknumberedit();
        _amountedit = new anywheresoftware.b4a.objects.EditTextWrapper();
        _noteedit = new anywheresoftware.b4a.objects.EditTextWrapper();
        _spinnerbank = new anywheresoftware.b4a.objects.SpinnerWrapper();
        _spinnercard = new anywheresoftware.b4a.objects.SpinnerWrapper();
        _tkembali = new cimknumberedit();
        _numeditemoney = new cimknumberedit();
        _tkrtkredit = new cimknumberedit();
        _numeditdiscount = new cimknumberedit();
        _edtemoney = new EditTextWrapper();
        _edtprod = new EditTextWrapper();
        _edtdiscount = new EditTextWrapper();
        _lbldiscount = new LabelWrapper();
        _lblemoney = new LabelWrapper();
        _lblprod = new LabelWrapper();
        _lbldiscountnote = new LabelWrapper();
        _spnemoney = new SpinnerWrapper();
        _bankkrt = new SpinnerWrapper();
        _tnompot = new cimknumberedit();
        _numedittax = new cimknumberedit();
        _numeditcash = new cimknumberedit();
        _numeditcredit = new cimknumberedit();
        _hostactivity = new cimknumberedit();
        _discountnumberedit = new cimknumberedit();
        _numeditsubtotal = new cimknumberedit();
        _numedittaxamount = new cimknumberedit();
        _numedittotal = new cimknumberedit();
        _ttotalakhir = new cimknumberedit();
        _numeditservice = new cimknumberedit();
        _spinnerdiscount = new anywheresoftware.b4a.objects.SpinnerWrapper();
        _spinnertax = new anywheresoftware.b4a.objects.SpinnerWrapper();
        _activitywrapper = new anywheresoftware.b4a.objects.ActivityWrapper();
        _numedittot = new cimknumberedit();
        _tnompajak = new cimknumberedit();
        _tkrtdbt = new cimknumberedit();
        _numeditemoneyvalue = new cimknumberedit();
        _tnokrtkredit = new anywheresoftware.b4a.objects.EditTextWrapper();
        _tnokrtdbt = new anywheresoftware.b4a.objects.EditTextWrapper();
        _tedittotqty = new anywheresoftware.b4a.objects.EditTextWrapper();
        _ldendtandakurang = new anywheresoftware.b4a.objects.LabelWrapper();
        _taxnumberedit = new cimknumberedit();
        _hostactv = new EditTextWrapper();
        _editmode = new EditTextWrapper();
        _bankdbt = new SpinnerWrapper();
        _numsubtotal = new cimknumberedit();
        _numtaxpercent = new cimknumberedit();
        _numtaxamount = new cimknumberedit();
        _numdiscountpercent = new cimknumberedit();
        _numdiscountamount = new cimknumberedit();
        _lblkembali = new LabelWrapper();
        _lblkartukredit = new LabelWrapper();
        _lblkartudebit = new LabelWrapper();
        _lblbankkredit = new LabelWrapper();
        _lblbankdebit = new LabelWrapper();
        _lblnorekkredit = new LabelWrapper();
        _lblnorekdebit = new LabelWrapper();
        return "";
    }

    // Resets the payment inputs to their defaults.
    public String clearInputs() throws Exception {
        _tnompot.setValue(0.0);
        _ttotalakhir.setValue(0.0);
        _numeditcredit.setValue(0.0);
        _tkembali.setValue(0.0);
        _numeditcash.setValue(0.0);
        _numeditemoney.setValue(0.0);
        _tkrtkredit.setValue(0.0);
        taxNumberEdit.setText(BA.ObjectToCharSequence(""));
        discountNumberEdit.setText(BA.ObjectToCharSequence(""));
        discountType = "";
        // Index 0 presumes the spinner already holds at least one item.
        spinnerAccount.setSelectedIndex((int) (0));
        spinnerCategory.setSelectedIndex((int) (0));
        taxIncluded = __c.True;
        return "";
    }

    public String getPayNote() throws Exception {
        return payNote;
    }
    
    public com.lorlaro.ipos5p.cimknumberedit _tnompot = null;
    public com.lorlaro.ipos5p.cimknumberedit _numedittax = null;
    public com.lorlaro.ipos5p.cimknumberedit _numeditcash = null;
    public com.lorlaro.ipos5p.cimknumberedit _numeditcredit = null;
    public com.lorlaro.ipos5p.cimknumberedit _hostactivity = null;
    public com.lorlaro.ipos5p.cimknumberedit _discountnumberedit = null;
  
    /**
     * Despite its name, returns the selected credit-card bank code from _bankkrt as a string. For
     * example, with codes X and Y loaded and nothing selected, it selects and returns X.
     */
    public String  getTaxIncluded() throws Exception{
        // Falls back to the first item when nothing is selected
        if (_bankkrt.getSelectedIndex() == -1)
            _bankkrt.setSelectedIndex((int) (0));
          return _bankkrt.GetItem(_bankkrt.getSelectedIndex());
    }
    /**
     * Returns the selected entry of _spinnerdiscount, which _setdiscountselection sets by item
     * text.
     */
    public String  getDiscountType() throws Exception{
        // Falls back to the first item when nothing is selected
        if (_spinnerdiscount.getSelectedIndex() == -1)
            _spinnerdiscount.setSelectedIndex((int) (0));
          return _spinnerdiscount.GetItem(_spinnerdiscount.getSelectedIndex());
    }
    public double  getDiscountNumberEditValue() throws Exception{
        return _discountnumberedit.getValue();
    }
    /**
     * Returns whether the tax field is enabled, as last set by _settaxnumeditenabled, not the tax
     * value itself.
     */
    public boolean  getNumEditTax() throws Exception{
        return _numedittax.getEnabled();
    }
    /**
     * Returns the discount field's current value, the same value _calculate_total subtracts from
     * the subtotal.
     */
    public double  getNumEditDiscount() throws Exception{
        return _numeditdiscount.getValue();
    }
    /**
     * Returns the remaining amount to pay, as written by _calculate_total or _setcreditamount.
     */
    public double  getNumEditCredit() throws Exception{
        return _numeditcredit.getValue();
    }
    public double  getKrtKredit() throws Exception{
        return _tkrtkredit.getValue();
    }
    public double  getNumEditEmoneyValue() throws Exception{
        return _numeditemoney.getValue();
    }
    /**
     * Returns the credit-card number text. _setactivityaddress also writes into this field.
     */
    public String  getNoKrtKredit() throws Exception{
        return _tnokrtkredit.getText();
    }
    /**
     * Unlike getTaxIncluded, applies no fallback when nothing is selected in the debit bank
     * spinner.
     */
    public String  getBankDbt() throws Exception{
        return _bankdbt.getSelectedItem();
    }
    /**
     * _numberedit13 also serves as the tax nominal read by _tnompajak_textchanged.
     */
    public double  getNumberEdit13Value() throws Exception{
        return _numberedit13.getValue();
    }
    /**
     * Double.parseDouble throws NumberFormatException on text that is not a number, so a blank
     * mode text throws, while text "2" from _setaccountmode gives 2.0.
     */
    public double  getEditModeValue() throws Exception{
        return Double.parseDouble(_editmode.getText());
    }
    /**
     * Formats the tax value with BA.NumberToString, so 10.0 comes back as "10".
     */
    public String  getTaxNumberEditText() throws Exception{
        return BA.NumberToString(_taxnumberedit.getValue());
    }
    public double  getNumEditTaxValue() throws Exception{
        return _numedittax.getValue();
    }
    public double  getHostActivityValue() throws Exception{
        return _hostactivity.getValue();
    }
    /**
     * Reads the tNomPot field, the same one written by _setnumeditaccountvalue and clearInputs.
     */
    public double  getNumEditAccount() throws Exception{
        return _tnompot.getValue();
    }
    public double  getNumEditCash() throws Exception{
        return _numeditcash.getValue();
    }
    /**
     * Only the exact text "Exclude" makes _calculate_total add tax. Any other value, including the
     * initial "", treats tax as already inside the subtotal.
     */
    public String _taxmode = "";
    public cimknumberedit _numeditsubtotal = null;
    public cimknumberedit _numedittaxamount = null;
    public cimknumberedit _numedittotal = null;
    public cimknumberedit _ttotalakhir = null;
    public cimknumberedit _numeditservice = null;
    public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerdiscount = null;
    public anywheresoftware.b4a.objects.SpinnerWrapper _spinnertax = null;
    /**
     * When true, _calculate_total adds the service field's amount to the total; set through
     * _setincludeservice.
     */
    public boolean _includeservice = false;
    /**
     * When true, the remaining amount is computed regardless of the cashier form mode.
     */
    public boolean _editing = false;
    public mappconfig _cfg = null;
    public atvkasirae _kasir = null;
    public mutils _mutl = null;
/**
 * Derives the final total, the remaining amount and the change from the subtotal, discount, tax,
 * service and the four payment amounts, and writes them to the total, credit and change fields.
 * For example, subtotal 100000 with discount 0, tax 10 and mode "Exclude" gives a total of 110000.
 * Cash 50000 plus card 20000 then leaves 40000 remaining and 0 change.
 */
public String  _calculate_total() throws Exception{
mutils._treturnvalue _retval = null;
double _total_belanja = 0;
double _debet = 0;
double _credit = 0;
double _emoney = 0;
double _cash = 0;
double _bayar = 0;
double _kembalian = 0;
_retval = new mutils._treturnvalue();
// The discount field's value is subtracted as an amount, before any tax is applied.
_total_belanja = _numedittot.getValue()-_numeditdiscount.getValue();
_debet = _tkrtdbt.getValue();
_credit = _tkrtkredit.getValue();
_emoney = _numeditemoney.getValue();
// The selected bank items are read here but not used in the figures.
_bankkrt.getSelectedItem();
_bankdbt.getSelectedItem();
_cash = _numeditcash.getValue();
// Only with tax mode "Exclude" is the tax added on top of subtotal minus discount; otherwise it is
// taken as already inside the subtotal.
if ((_taxmode).equals("Exclude")) { 
_total_belanja = _total_belanja+_numedittax.getValue()/(double)100*_total_belanja;
 };
if (_includeservice==__c.True) { 
_total_belanja = _total_belanja+_numeditservice.getValue();
 };
_ttotalakhir.setValue(_total_belanja);
 // remaining amount to pay; none while adding a new transaction
if (_editing==__c.False) { 
// With the form in mutils._mode_simpan_tambah and not editing, the remaining amount stays 0
// whatever has been paid.
if (atvkasirae._formmode!=mutils._mode_simpan_tambah) { 
_bayar = _total_belanja-_cash-_debet-_credit-_emoney;
 }else {
_bayar = 0;
 };
 }else {
_bayar = _total_belanja-_cash-_debet-_credit-_emoney;
 };
// Rounded to the price decimals, e.g. with 2 digits, 40000.004 becomes 40000.0, so float noise
// cannot leave a tiny positive balance.
_bayar = Common.Round2(_bayar,mappconfig._digit_dec_harga);
// A negative balance (overpayment) is shown as 0 remaining, never as a negative credit.
if (_bayar<=0) { 
_numeditcredit.setValue(0);
 }else {
_numeditcredit.setValue(_bayar);
 };
 // change to give back when the payments exceed the total
_kembalian = _cash+_debet+_credit+_emoney-_total_belanja;
// Rounded to the same price decimals as the remaining amount.
_kembalian = Common.Round2(_kembalian,mappconfig._digit_dec_harga);
if (_kembalian<0) { 
_tkembali.setValue(0);
 }else {
_tkembali.setValue(_kembalian);
 };
// The card amounts are cleared only after the change has been computed. With total 110000, cash
// 120000 and card 20000, the change shows 30000 while both card fields are reset to 0.
if (_cash>=_total_belanja) { 
_tkrtdbt.setValue(0);
_tkrtkredit.setValue(0);
 };
return "";
}
/**
 * Order matters: innerInitialize creates ba before the overlay is initialised with event prefix
 * "pu", which routes its clicks to _pu_click. Views are not built here; _initview must follow and
 * uses the activity stored here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _kls,String _tag) throws Exception{
innerInitialize(_ba);
_panelpu.Initialize(ba,"pu");
_activitywrapper = _activity;
_callbackmodule = _kls;
_eventname = _tag;
return "";
}
public boolean  _is_panel_visible() throws Exception{
return _panelpu.getVisible();
}
/**
 * The resumable sub runs synchronously up to its first WaitFor and then returns. The wrapper
 * returned here is ignored by _initview, so the bank spinners fill in later.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _loadbank() throws Exception{
ResumableSub_LoadBank rsub = new ResumableSub_LoadBank(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Does nothing; while LoadBank is waiting, the netcom_jobdone event is delivered to that resumable
 * sub through WaitFor, not handled here.
 */
public String  _netcom_jobdone(cimknetcommjob _p) throws Exception{
return "";
}
/**
 * Click sub for the overlay. It does nothing, so a tap on the dimmed area does not close the
 * dialog.
 */
public String  _pu_click() throws Exception{
return "";
}
public String  _setpagetitle(String _p) throws Exception{
_pagetitle = _p;
return "";
}
/**
 * Selects the discount spinner item whose text equals the argument, using IndexOf to find its
 * position.
 */
public String  _setdiscountselection(String _p) throws Exception{
_spinnerdiscount.setSelectedIndex(_spinnerdiscount.IndexOf(_p));
return "";
}
public String  _setincludeservice(boolean _p) throws Exception{
_includeservice = _p;
return "";
}
public String  _setserviceamount(double _p) throws Exception{
_numeditservice.setValue(_p);
return "";
}
public String  _settaxnumeditenabled(boolean _p) throws Exception{
_numedittax.setEnabled(_p);
return "";
}
public String  _setemoneyamount(double _p) throws Exception{
_numeditemoney.setValue(_p);
return "";
}
/**
 * Despite its name, writes the credit-card amount field, the same field read by getKrtKredit.
 */
public String  _setbalancedue(double _p) throws Exception{
_tkrtkredit.setValue(_p);
return "";
}
/**
 * Writes the remaining-amount field directly. The next _calculate_total overwrites it.
 */
public String  _setcreditamount(double _p) throws Exception{
_numeditcredit.setValue(_p);
return "";
}
/**
 * Despite its name, writes the change field (_tkembali), not the debit-card amount.
 */
public String  _setdebitamount(double _p) throws Exception{
_tkembali.setValue(_p);
return "";
}
    public anywheresoftware.b4a.objects.ActivityWrapper _activitywrapper = null;
    /**
     * Subtotal source for _calculate_total. It is disabled in _initview and has no event prefix,
     * so it only displays.
     */
    public com.lorlaro.ipos5p.cimknumberedit _numedittot = null;
    public com.lorlaro.ipos5p.cimknumberedit _tnompajak = null;
    /**
     * Debit-card amount (event prefix tKrtDbt). _tkrtdbt_textchanged enables the debit number and
     * bank only while it is nonzero.
     */
    public com.lorlaro.ipos5p.cimknumberedit _tkrtdbt = null;
    public com.lorlaro.ipos5p.cimknumberedit _numeditemoneyvalue = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _tnokrtkredit = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _tnokrtdbt = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _tedittotqty = null;
    /**
     * Label of the remaining-amount row, given the text "Kredit :" in _initview.
     */
    public anywheresoftware.b4a.objects.LabelWrapper _ldendtandakurang = null;
    /**
     * Builds the whole dialog: overlay, white panel, title, three buttons, a scroll view and the
     * grid of labels and fields inside it. It then hides the overlay and starts the bank-code
     * request. Needs _initialize first, for the activity and ba.
     */
    public String  _initview() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ps = null;
anywheresoftware.b4a.objects.PanelWrapper _pc = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
int _base_lebar = 0;
int _base_height = 0;
int _base_top = 0;
int _button_width = 0;
int _tinggi_scroll = 0;
anywheresoftware.b4a.objects.ButtonWrapper _but1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _but2 = null;
anywheresoftware.b4a.objects.ButtonWrapper _but3 = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.ButtonWrapper _butacdp = null;
anywheresoftware.b4a.objects.ButtonWrapper _butactunai = null;
anywheresoftware.b4a.objects.ButtonWrapper _butackk = null;
anywheresoftware.b4a.objects.ButtonWrapper _butacdebit = null;
anywheresoftware.b4a.objects.ButtonWrapper _butpot = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _bd = null;
anywheresoftware.b4a.objects.LabelWrapper _ltotal = null;
anywheresoftware.b4a.objects.LabelWrapper _ltunai = null;
_ps = new anywheresoftware.b4a.objects.PanelWrapper();
_pc = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The dialog is 85% of the screen width and 70% of its height, 50dip from the top in portrait;
// landscape uses 90% height and 60dip.
_base_lebar = __c.PerXToCurrent((float) (85),ba);
_base_height = __c.PerYToCurrent((float) (70),ba);
_base_top = __c.DipToCurrent((int) (50));
if (_mutils._isportrait(ba,_activitywrapper)) { 
 }else {
_base_height = __c.PerYToCurrent((float) (90),ba);
_base_top = __c.DipToCurrent((int) (60));
 };
_but1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_but2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_but3 = new anywheresoftware.b4a.objects.ButtonWrapper();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_butacdp = new anywheresoftware.b4a.objects.ButtonWrapper();
_butactunai = new anywheresoftware.b4a.objects.ButtonWrapper();
_butackk = new anywheresoftware.b4a.objects.ButtonWrapper();
_butacdebit = new anywheresoftware.b4a.objects.ButtonWrapper();
_butpot = new anywheresoftware.b4a.objects.ButtonWrapper();
// Event prefixes bind clicks to the click subs of this class, e.g. "butAcTunai" to
// _butactunai_click and "but3" to _but3_click.
_ps.Initialize(ba,"ps");
_pc.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_but3.Initialize(ba,"but3");
_l.Initialize(ba,"tit");
_butacdp.Initialize(ba,"butAcDP");
_butactunai.Initialize(ba,"butAcTunai");
_butackk.Initialize(ba,"butAcKK");
_butacdebit.Initialize(ba,"butAcDbt");
_butpot.Initialize(ba,"butShowDetail");
_but1.setText(BA.ObjectToCharSequence("KEMBALI"));
_but2.setText(BA.ObjectToCharSequence("SIMPAN"));
_but3.setText(BA.ObjectToCharSequence("SIMPAN DAN CETAK"));
// Alpha 130 of 255 makes the overlay a translucent dark grey over the activity.
_panelpu.setColor(__c.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
_bd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White fill with a 5dip corner radius for the dialog panel.
_bd.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_ps.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
_activitywrapper.AddView((android.view.View)(_panelpu.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// The panel is placed at left 0 here; it is centred later, once its width is known.
_panelpu.AddView((android.view.View)(_ps.getObject()),__c.DipToCurrent((int) (0)),_base_top,_base_lebar,_base_height);
// Each button gets 33% of the panel width minus 10dip, e.g. for a 850px panel at scale 1 that is
// 280.5 - 10, cast to 270.
_button_width = (int) (_mutils._percentof(ba,_ps.getWidth(),(double) (33))-__c.DipToCurrent((int) (10)));
_ps.AddView((android.view.View)(_l.getObject()),(int) (0),(int) (0),_ps.getWidth(),__c.DipToCurrent((int) (60)));
// All three buttons sit in one row 70dip above the panel's bottom edge. but1 is at the left and
// but2 at the right. but3 sits left of but2 by but2's width plus 12dip; with a 850px panel, but2's
// left is 570 and but3's left is 288.
_ps.AddView((android.view.View)(_but1.getObject()),__c.DipToCurrent((int) (10)),(int) ((_ps.getHeight()-__c.DipToCurrent((int) (70)))),_button_width,__c.DipToCurrent((int) (60)));
_ps.AddView((android.view.View)(_but2.getObject()),(int) (_ps.getWidth()-_button_width-__c.DipToCurrent((int) (10))),(int) ((_ps.getHeight()-__c.DipToCurrent((int) (70)))),_button_width,__c.DipToCurrent((int) (60)));
_ps.AddView((android.view.View)(_but3.getObject()),(int) (_but2.getLeft()-_but2.getWidth()-__c.DipToCurrent((int) (12))),(int) ((_ps.getHeight()-__c.DipToCurrent((int) (70)))),_button_width,__c.DipToCurrent((int) (60)));
// The scroll view's inner height is set to 85%y here and replaced by the grid height further down.
_sv.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The scroll view starts below the 60dip title and leaves 150dip of the panel's height for the
// title and the button row.
_ps.AddView((android.view.View)(_sv.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_base_lebar,(int) (_ps.getHeight()-__c.DipToCurrent((int) (150))));
_l.setText(BA.ObjectToCharSequence("PENYELESAIAN"));
_l.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_l.setTextSize((float) (19));
// Nine 50dip rows plus 10dip of margin, giving a 460dip inner height for the grid.
_tinggi_scroll = (int) (__c.DipToCurrent((int) (50))*9+__c.DipToCurrent((int) (10)));
_ltotal = new anywheresoftware.b4a.objects.LabelWrapper();
new anywheresoftware.b4a.objects.LabelWrapper();
new anywheresoftware.b4a.objects.LabelWrapper();
new anywheresoftware.b4a.objects.LabelWrapper();
new anywheresoftware.b4a.objects.LabelWrapper();
new anywheresoftware.b4a.objects.LabelWrapper();
new anywheresoftware.b4a.objects.LabelWrapper();
_ltunai = new anywheresoftware.b4a.objects.LabelWrapper();
new anywheresoftware.b4a.objects.LabelWrapper();
_mutils._setuplabel(ba,_ltotal,__c.Gravity.LEFT,"TOTAL AKHIR :",__c.True);
_mutils._setuplabel(ba,_ltunai,__c.Gravity.LEFT,"Tunai :",__c.True);
_mutils._setuplabel(ba,_ldendtandakurang,__c.Gravity.LEFT,"Kredit :",__c.True);
_mutils._setuplabel(ba,_lblkembali,__c.Gravity.LEFT,"KEMBALI :",__c.True);
_mutils._setuplabel(ba,_lblkartukredit,__c.Gravity.LEFT,"Kartu Kredit :",__c.True);
_mutils._setuplabel(ba,_lblkartudebit,__c.Gravity.LEFT,"Kartu Debit : ",__c.True);
_mutils._setuplabel(ba,_lblbankkredit,__c.Gravity.LEFT,"Bank : ",__c.True);
_mutils._setuplabel(ba,_lblbankdebit,__c.Gravity.LEFT,"Bank : ",__c.True);
_mutils._setuplabel(ba,_lblnorekkredit,__c.Gravity.LEFT,"No Rek :",__c.True);
_mutils._setuplabel(ba,_lblnorekdebit,__c.Gravity.LEFT,"No Rek :",__c.True);
_mutils._setuplabel(ba,_lblemoney,__c.Gravity.LEFT,"Emoney : ",__c.True);
_mutils._setuplabel(ba,_lblprod,__c.Gravity.LEFT,"Prod : ",__c.True);
_ltotal.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lblkembali.setTypeface(__c.Typeface.DEFAULT_BOLD);
_ltotal.setTextSize(_mdimension._list_text_size_top);
_ltunai.setTextSize(_mdimension._list_text_size_top);
// The left label column starts 20dip in, each label is 12% of the panel width, and rows are 50dip
// high starting 5dip from the top.
_pc.AddView((android.view.View)(_ltotal.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),_mutils._percentof(ba,_ps.getWidth(),(double) (12)),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_ltunai.getObject()),__c.DipToCurrent((int) (20)),(int) (_ltotal.getTop()+_ltotal.getHeight()),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
// The right column starts at half the dialog width plus 20dip; the labels placed later in that
// column reuse this left edge.
_pc.AddView((android.view.View)(_ldendtandakurang.getObject()),(int) (_base_lebar/(double)2+__c.DipToCurrent((int) (20))),(int) (_ltotal.getTop()+_ltotal.getHeight()),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblkartukredit.getObject()),__c.DipToCurrent((int) (20)),(int) (_ldendtandakurang.getTop()+_ldendtandakurang.getHeight()),(int) (_ltotal.getWidth()-__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblkartudebit.getObject()),_ldendtandakurang.getLeft(),_lblkartukredit.getTop(),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblbankkredit.getObject()),__c.DipToCurrent((int) (20)),(int) (_lblkartudebit.getTop()+_lblkartudebit.getHeight()),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblbankdebit.getObject()),_ldendtandakurang.getLeft(),(int) (_lblkartudebit.getTop()+_lblkartudebit.getHeight()),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblnorekkredit.getObject()),__c.DipToCurrent((int) (20)),(int) (_lblbankkredit.getTop()+_lblbankkredit.getHeight()),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblnorekdebit.getObject()),_ldendtandakurang.getLeft(),(int) (_lblbankkredit.getTop()+_lblbankkredit.getHeight()),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblemoney.getObject()),__c.DipToCurrent((int) (20)),(int) (_lblnorekkredit.getTop()+_lblnorekkredit.getHeight()),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblprod.getObject()),_ldendtandakurang.getLeft(),_lblemoney.getTop(),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblkembali.getObject()),__c.DipToCurrent((int) (20)),(int) (_lblprod.getTop()+_lblprod.getHeight()),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
// The numeric editors are initialised with their event prefixes before any getView call. tPrPot,
// tNomPot, tPrPajak, tNompajak, tTunai, tKrtKredit and tKrtDbt route to the matching _textchanged
// subs, and an empty prefix marks a display-only field.
_numedittot._initialize(ba,this,"");
_numeditdiscount._initialize(ba,this,"tPrPot");
_tnompot._initialize(ba,this,"tNomPot");
_numedittax._initialize(ba,this,"tPrPajak");
_tnompajak._initialize(ba,this,"tNompajak");
_numeditemoney._initialize(ba,this,"tByLain");
_ttotalakhir._initialize(ba,this,"");
_numeditcash._initialize(ba,this,"tTunai");
_tkrtkredit._initialize(ba,this,"tKrtKredit");
_tnokrtkredit.Initialize(ba,"tNoKrtKredit");
_tkrtdbt._initialize(ba,this,"tKrtDbt");
_tnokrtdbt.Initialize(ba,"tNoKrtDbt");
_bankkrt.Initialize(ba,"BankKrt");
_bankdbt.Initialize(ba,"BankDbt");
_numeditcredit._initialize(ba,this,"");
_tkembali._initialize(ba,this,"");
_numeditemoneyvalue._initialize(ba,this,"tEmoney");
_tedittotqty.Initialize(ba,"tProd");
// Price fields use the price decimals, while the discount and tax percentage fields use their own
// digit settings from mappconfig.
_numedittot.setDecimalDigits(_mappconfig._digit_dec_harga);
_numeditdiscount.setDecimalDigits(_mappconfig._digit_dec_pot);
_tnompot.setDecimalDigits(_mappconfig._digit_dec_harga);
_numedittax.setDecimalDigits(_mappconfig._digit_dec_pajak);
_tnompajak.setDecimalDigits(_mappconfig._digit_dec_harga);
_numeditemoney.setDecimalDigits(_mappconfig._digit_dec_harga);
_ttotalakhir.setDecimalDigits(_mappconfig._digit_dec_harga);
_numeditcash.setDecimalDigits(_mappconfig._digit_dec_harga);
_numeditcredit.setDecimalDigits(_mappconfig._digit_dec_harga);
_tkembali.setDecimalDigits(_mappconfig._digit_dec_harga);
_tkrtkredit.setDecimalDigits(_mappconfig._digit_dec_harga);
_tkrtdbt.setDecimalDigits(_mappconfig._digit_dec_harga);
_numeditemoneyvalue.setDecimalDigits(_mappconfig._digit_dec_harga);
// The total field sits on the first row next to the total label and spans most of the panel
// width; later fields take their left edge from it, so it must be placed before them.
_pc.AddView((android.view.View)(_ttotalakhir.getView().getObject()),(int) (_ltotal.getLeft()+_ltotal.getWidth()),__c.DipToCurrent((int) (5)),(int) (_mutils._percentof(ba,_ps.getWidth(),(double) (85))-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
// Cash and credit fields are half of the total field's width, less half its left offset and a
// further 20dip, so two fit side by side on one row.
_pc.AddView((android.view.View)(_numeditcash.getView().getObject()),_ttotalakhir.getLeft(),_ltunai.getTop(),(int) (_ttotalakhir.getWidth()/(double)2-_ttotalakhir.getLeft()/(double)2-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
// The remaining-amount field sits right of its label in the right column and has the same width as
// the cash field.
_pc.AddView((android.view.View)(_numeditcredit.getView().getObject()),(int) (_ldendtandakurang.getLeft()+_ldendtandakurang.getWidth()),_ldendtandakurang.getTop(),(int) (_ttotalakhir.getWidth()/(double)2-_ttotalakhir.getLeft()/(double)2-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
// The credit-card column is aligned to the total field and the debit column to the credit field,
// each stacked under the row above it.
_pc.AddView((android.view.View)(_tkrtkredit.getView().getObject()),_ttotalakhir.getLeft(),_lblkartukredit.getTop(),_numeditcash.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_bankkrt.getObject()),_ttotalakhir.getLeft(),(int) (_tkrtkredit.getTop()+_tkrtkredit.getHeight()),_numeditcash.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tnokrtkredit.getObject()),_ttotalakhir.getLeft(),(int) (_bankkrt.getTop()+_bankkrt.getHeight()),_numeditcash.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numeditemoneyvalue.getView().getObject()),_ttotalakhir.getLeft(),(int) (_tnokrtkredit.getTop()+_tnokrtkredit.getHeight()),_numeditcash.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tkrtdbt.getView().getObject()),_numeditcredit.getLeft(),_lblkartukredit.getTop(),_numeditcash.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_bankdbt.getObject()),_numeditcredit.getLeft(),(int) (_tkrtdbt.getTop()+_tkrtdbt.getHeight()),_numeditcash.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tnokrtdbt.getObject()),_numeditcredit.getLeft(),(int) (_bankdbt.getTop()+_bankdbt.getHeight()),_numeditcash.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tedittotqty.getObject()),_numeditcredit.getLeft(),(int) (_tnokrtdbt.getTop()+_tnokrtdbt.getHeight()),_numeditcash.getWidth(),__c.DipToCurrent((int) (50)));
// The two card-number text fields accept only decimal digits.
_tnokrtkredit.setInputType(_tnokrtkredit.INPUT_TYPE_DECIMAL_NUMBERS);
_tnokrtdbt.setInputType(_tnokrtdbt.INPUT_TYPE_DECIMAL_NUMBERS);
_mutils._setbuttonimages(ba,_butactunai,"note_bl","note_bl");
// small 30dip button placed right of the cash field
_pc.AddView((android.view.View)(_butactunai.getObject()),(int) (_numeditcash.getLeft()+_numeditcash.getWidth()),(int) (_numeditcash.getTop()+_mutils._centeroffset(ba,_numeditcash.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
// This field uses the full total-field width on the last row, level with the change label.
_pc.AddView((android.view.View)(_tkembali.getView().getObject()),_ttotalakhir.getLeft(),_lblkembali.getTop(),_ttotalakhir.getWidth(),__c.DipToCurrent((int) (50)));
// The grid panel fills the scroll view's width. Its height is fixed at the computed row total, so
// the rows beyond the visible area scroll.
_sv.getPanel().AddView((android.view.View)(_pc.getObject()),(int) (0),(int) (0),_sv.getWidth(),_tinggi_scroll);
// The read-only figures are disabled so that only the payment inputs can be edited by hand.
_numeditemoney.setEnabled(__c.False);
_sv.getPanel().setHeight(_tinggi_scroll);
_numedittot.setEnabled(__c.False);
_numedittax.setEnabled(__c.False);
_tnompajak.setEnabled(__c.False);
_ttotalakhir.setEnabled(__c.False);
_numeditcredit.setEnabled(__c.False);
_tkembali.setEnabled(__c.False);
_numedittot.setTextColor(__c.Colors.Black);
_ttotalakhir.setTextColor(__c.Colors.Black);
_numedittax.setTextColor(__c.Colors.Black);
_tnompajak.setTextColor(__c.Colors.Black);
_numeditcredit.setTextColor(__c.Colors.Black);
_tkembali.setTextColor(__c.Colors.Black);
// centre the dialog panel horizontally on the activity
_ps.setLeft((int) ((_activitywrapper.getWidth()/(double)2)-(_ps.getWidth()/(double)2)));
// The account selection dialog is initialised twice with different event names on the same
// instance; the second call runs later, then its layout is built.
_accselectiondialog._initialize(ba,_activitywrapper,this,"AccDP");
_accselectiondialog._initialize(ba,_activitywrapper,this,"AccTunai");
// Builds the picker's layout once, after its final initialisation.
_accselectiondialog.initLayout();
_numeditemoneyvalue.setEnabled(__c.False);
_tedittotqty.setEnabled(__c.False);
// The bank request runs in the background, so the bank spinners stay empty until the server reply
// is parsed.
_loadbank();
// The overlay stays hidden until _showpanel is called.
_panelpu.setVisible(__c.False);
return "";
}
    public cimknumberedit _taxnumberedit = null;
    public EditTextWrapper _hostactv = null;
    public EditTextWrapper _editmode = null;
    public SpinnerWrapper _bankdbt = null;
    public boolean _updatingtext = false;
    public mappconfig _appconfig = null;
    public msecurity _msecr = null;
    /**
     * Despite its name, writes the given text into the credit-card number field.
     */
    public String _setactivityaddress(String _newtxt) throws Exception{
_tnokrtkredit.setText(BA.ObjectToCharSequence(_newtxt));
return "";
    }
    public String _sethostaddress(String _newtxt) throws Exception{
_hostactv.setText(BA.ObjectToCharSequence(_newtxt));
return "";
    }
    public String _setnumberedit13value(double _val) throws Exception{
_numberedit13.setValue(_val);
return "";
    }
    public String _setnumeditemoneyvalue(double _val) throws Exception{
_numeditemoney.setValue(_val);
return "";
    }
    /**
     * Stores the mode text (later parsed by getEditModeValue), then immediately reapplies the
     * enable and hide rules of _check_enabled.
     */
    public String _setaccountmode(String _newtxt) throws Exception{
_editmode.setText(BA.ObjectToCharSequence(_newtxt));
_check_enabled();
return "";
    }
    public String _setnumedittaxvalue(double _val) throws Exception{
_numedittax.setValue(_val);
return "";
    }
    public String _setdiscountnumbervalue(double _val) throws Exception{
_discountnumberedit.setValue(_val);
return "";
    }
    public String _setnumeditaccountvalue(double _val) throws Exception{
_tnompot.setValue(_val);
return "";
    }
    public String _settaxmode(String _newtxt) throws Exception{
_taxmode = _newtxt;
return "";
    }
    public String _setnumeditcashvalue(double _val) throws Exception{
_numeditcash.setValue(_val);
return "";
    }
    /**
     * The figures are recomputed before the overlay is shown, so values set through the setters
     * since the last show are reflected.
     */
    public String _showpanel() throws Exception{
_calculate_total();
_panelpu.setVisible(__c.True);
return "";
    }
    /**
     * Fills both bank spinners from a server reply. It drops the first four characters, decrypts
     * the rest according to the app type, parses a JSON object and adds the "kodebank" value of
     * each map in its "kodebank" list. For example, a list of two maps with codes X and Y gives X,
     * Y in both spinners.
     */
    public String _loadbankcodes(String _jsonstringdata) throws Exception{
JSONParser _pkjson = null;
Map _kinfo = null;
List _jlbank = null;
Map _rdatakodebank = null;
Map _rdatakodebank2 = null;
String _codedata = "";
String _currkodebank = "";
// substring(4) throws StringIndexOutOfBoundsException if the reply is shorter than four
// characters.
_codedata = _jsonstringdata.substring((int) (4));
// the payload is decrypted differently depending on the app type
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
// If the app type is neither local nor cloud, neither branch runs and the text is parsed as
// received.
_codedata = msecurity.decryptDataUrlSafe(ba,_codedata);
 }else 
{ if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_codedata = msecurity.decryptWithKey(ba,_codedata,msecurity._key_data_req);
 }}
;
// Each spinner is cleared before it is filled, so a repeated load replaces its codes rather than
// appending duplicates.
_bankdbt.Clear();
_pkjson = new JSONParser();
_pkjson.Initialize(_codedata);
_kinfo = new Map();
_kinfo = _pkjson.NextObject();
_jlbank = new List();
_jlbank.setObject((java.util.List) (_kinfo.Get((Object)("kodebank"))));
_rdatakodebank = new Map();
{
final int step20 = 1;
final int limit20 = (int) (_jlbank.getSize()-1);
// The step is fixed at 1, so the loop visits indices 0 to size-1 in order; an empty list gives a
// limit of -1 and adds nothing.
for (int _h = (int) (0); (step20 > 0 && _h <= limit20) || (step20 < 0 && _h >= limit20); _h = ((int)(0 + _h + step20))) {
_rdatakodebank.setObject((Map.MyMap)(_jlbank.Get(_h)));
_currkodebank = BA.ObjectToString(_rdatakodebank.Get((Object)("kodebank")));
_bankdbt.Add(_currkodebank);
 }
};
// The text is parsed a second time for the credit-card spinner, which ends up with the same codes
// in the same order as the debit spinner.
_bankkrt.Clear();
_pkjson = new JSONParser();
_pkjson.Initialize(_codedata);
_kinfo = new Map();
_kinfo = _pkjson.NextObject();
_jlbank = new List();
_jlbank.setObject((java.util.List) (_kinfo.Get((Object)("kodebank"))));
_rdatakodebank2 = new Map();
{
final int step35 = 1;
final int limit35 = (int) (_jlbank.getSize()-1);
for (int _h = (int) (0); (step35 > 0 && _h <= limit35) || (step35 < 0 && _h >= limit35); _h = ((int)(0 + _h + step35))) {
_rdatakodebank2.setObject((Map.MyMap)(_jlbank.Get(_h)));
_currkodebank = BA.ObjectToString(_rdatakodebank2.Get((Object)("kodebank")));
_bankkrt.Add(_currkodebank);
 }
};
return "";
    }
    /**
     * Recomputes the figures first, then lets the card number and bank be edited only while a
     * credit-card amount is entered.
     */
    public String _tkrtkredit_textchanged() throws Exception{
_updatingtext = __c.True;
_calculate_total();
if (_tkrtkredit.getValue()==0) { 
_tnokrtkredit.setEnabled(__c.False);
_bankkrt.setEnabled(__c.False);
 }else {
_tnokrtkredit.setEnabled(__c.True);
_bankkrt.setEnabled(__c.True);
 };
return "";
    }
    /**
     * Same rule as the credit-card handler, applied to the debit number and the debit bank
     * spinner.
     */
    public String _tkrtdbt_textchanged() throws Exception{
_updatingtext = __c.True;
_calculate_total();
if (_tkrtdbt.getValue()==0) { 
_tnokrtdbt.setEnabled(__c.False);
_bankdbt.setEnabled(__c.False);
 }else {
_tnokrtdbt.setEnabled(__c.True);
_bankdbt.setEnabled(__c.True);
 };
return "";
    }
    /**
     * Turns a tax nominal into a percentage for the tax field, then recomputes the totals.
     */
    public String _tnompajak_textchanged() throws Exception{
double _nominal = 0;
double _percentage = 0;
// The nominal is taken from _numberedit13, the field written by _setnumberedit13value.
_nominal = _numberedit13.getValue();
if (_nominal>0) { 
// Gives the nominal as a percentage of the tNomPot value, e.g. 15 of 150 gives 10; a tNomPot
// value of zero yields Infinity.
_percentage = _nominal/(double)_tnompot.getValue()*100;
_numedittax.setValue(_percentage);
 }else {
// A zero or negative nominal sets the tax percentage to 0 without dividing.
_numedittax.setValue((double) (0));
 };
_calculate_total();
return "";
    }
	/**
	 * Subtotal, tax and discount fields used by the discount and tax handlers below, which convert
	 * between percentage and amount.
	 */
	public cimknumberedit _numsubtotal = null;
	public cimknumberedit _numtaxpercent = null;
	public cimknumberedit _numtaxamount = null;
	public cimknumberedit _numdiscountpercent = null;
	public cimknumberedit _numdiscountamount = null;
	public boolean _chgtextfocus = false;

	// Requests the bank codes from the server and refreshes the bank list
	public static class ResumableSub_LoadBank extends BA.ResumableSub {
		/**
		 * Keeps the dialog instance so each state can reach its config, security helpers and
		 * _loadbankcodes.
		 */
		public ResumableSub_LoadBank(com.lorlaro.ipos5p.cendkasirbayar parent) {
			this.parent = parent;
		}
		com.lorlaro.ipos5p.cendkasirbayar parent;
		clocaldatabase _cl = null;
		httpjob _htjob = null;
		String _actdata = "";
		String _senddata = "";
		String _token = "";
		StringUtils _su = null;
		cjsonbuilder _jb = null;
		cimknetcommjob _netcom = null;
		cimknetcommjob _job = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			// The switch is a state machine: each case sets the next state and breaks to loop
			// again, and returns only to wait for the network job or to finish. It finishes with 0
			// when banks were loaded and 1 otherwise.
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						this.state = 1;
						_cl = new clocaldatabase();
						// The token sent with the request is read from the local database opened
						// on main's SQL handle.
						_cl._initialize(ba,parent._main._sqldb);
						_htjob = new httpjob();
						_htjob._initialize(ba,"ReqSpinner",parent);
						_actdata = "";
						_senddata = "";
						_token = "";
						// token for activation
						_token = _cl._getmtkn();
						_su = new StringUtils();
						// The token is URL-encoded as UTF-8 before it is sent.
						_token = _su.EncodeUrl(_token,"UTF8");
						_actdata = "mtpquery";
						_actdata = parent._msecurity.encryptActivationUrlSafe(ba,_actdata);
						// json body of the request
						_jb = new cjsonbuilder();
						_jb._initialize(ba);
						// One form parameter, with id "kodebank", asks the server to run the given
						// query. _loadbankcodes reads the reply under the same "kodebank" key.
						_jb._beginarray("FormParam");
						_jb._initjsonmap();
						_jb._putvalue("id","kodebank");
						_jb._putvalue("sqlQuery","SELECT kodebank FROM tbl_bank ORDER BY kodebank");
						_jb._appendprettyjson();
						_jb._closearray();
						_senddata = _jb._getjsonoutput();
						if (true) break;
						
					case 1:
						// the payload is encrypted according to the app type
						this.state = 6;
						// If the app type is neither local nor cloud, the state goes straight to 6
						// and the body is sent as built.
						if ((parent._mappconfig.appInfo.AppType).equals(BA.NumberToString(parent._mappconfig.appTypeLocal))) { 
							this.state = 3;
						}
						else if ((parent._mappconfig.appInfo.AppType).equals(BA.NumberToString(parent._mappconfig.appTypeCloud))) { 
							this.state = 5;
						}
						if (true) break;
						
					case 3:
						this.state = 6;
						_senddata = parent._msecurity.encryptDataUrlSafe(ba,_senddata);
						if (true) break;

					case 5:
						this.state = 6;
						_senddata = parent._msecurity.encryptWithKey(ba,_senddata,parent._msecurity._key_data_req);
						if (true) break;

					case 6:
						this.state = 7;
						_netcom = new cimknetcommjob();
						_netcom._initialize(ba,"NetCom",parent._mappconfig._conn_type,parent);
						_netcom._setsilent(anywheresoftware.b4a.keywords.Common.False);
						// Sent with job name "ReqSpinner"; that name is checked again in state 7
						// when the reply arrives.
						_netcom._sendrequest(parent._mappconfig._srv_host,"ReqSpinner",_actdata,_senddata,_token);
						// WaitFor suspends here until netcom_jobdone fires for this job. Resume is
						// then called with the job in result[0], and execution continues at state
						// 18.
						Common.WaitFor("netcom_jobdone", ba, this, _netcom);
						this.state = 18;
						return;
					case 18:
						this.state = 7;
						_job = (cimknetcommjob) result[0];
						if (true) break;
						
					case 7:
						this.state = 17;
						// A job with any other name skips to state 17, which returns 1 without
						// touching the spinners.
						if (_job._jobname.equals("ReqSpinner")) { 
							this.state = 9;
						}
						if (true) break;
						
					case 9:
						this.state = 10;
						if (true) break;

					case 10:
						this.state = 13;
						// An error reply ends with result 1 and leaves the spinners as they were.
						if (parent._mutils._iserrorresponse(ba,_job._responsetext)==anywheresoftware.b4a.keywords.Common.True) { 
							this.state = 12;
						}
						if (true) break;

					case 12:
						// error in the received data
						this.state = 13;
						Common.ReturnFromResumableSub(this, 1);
						return;

					case 13:
						this.state = 16;
						if (parent._mutils._isvalidresponse(ba,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
							this.state = 15;
						}
						if (true) break;

					case 15:
						// anything other than success
						this.state = 16;
						Common.ReturnFromResumableSub(this, 1);
						return;

					case 16:
						this.state = 17;
						// Only a reply that is neither an error nor invalid reaches the spinners;
						// this path returns 0.
						parent._loadbankcodes(_job._responsetext);
						Common.ReturnFromResumableSub(this, 0);
						return;

					case 17:
						this.state = -1;
						Common.ReturnFromResumableSub(this, 1);
						return;

				}
			}
		}
		}
/**
 * Records the sender and reports every name as not found, so the runtime dispatches the sub
 * through the reflected table in htSubs.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Recomputes the discount percentage from the discount amount, then the tax on the new base, then
 * the totals. For example, 20000 off a 200000 subtotal gives 10.0%.
 */
public String  _tnompot_textchanged() throws Exception{
 // recompute the discount percentage from the discount amount
double _nompot = _numdiscountamount.getValue();
if (_nompot>0) {
_numdiscountpercent.setValue(Common.Round2(_nompot/(double)_numsubtotal.getValue()*100,_mappconfig._digit_dec_pot));
 }else {
_numdiscountpercent.setValue(0.0);
 };
// The tax is recomputed here because its base (subtotal minus discount amount) has just changed.
_tprpajak_textchanged();
_calculate_total();
return "";
}
/**
 * With 10% tax on a 200000 subtotal and a 20000 discount, the tax amount is 0.10 × 180000 = 18000.
 */
public String  _tprpajak_textchanged() throws Exception{
 // tax is computed on the subtotal after the discount
double _pajk = _numtaxpercent.getValue()/(double)100*(_numsubtotal.getValue()-_numdiscountamount.getValue());
_numtaxamount.setValue(_pajk);
_calculate_total();
return "";
}
/**
 * Recomputes the discount amount from the percentage, rounded to the price decimals, then the tax
 * and the totals. For example, 5% of 200000 gives 10000.
 */
public String  _tprpot_textchanged() throws Exception{
 // recompute the discount amount from the discount percentage
double _potongan = Common.Round2(_numdiscountpercent.getValue()/(double)100*_numsubtotal.getValue(),_mappconfig._digit_dec_harga);
_numdiscountamount.setValue(_potongan);
_tprpajak_textchanged();
_calculate_total();
return "";
}
/**
 * Marks that the cash text changed, then recomputes the remaining amount and the change for the
 * new cash value.
 */
public String  _ttunai_textchanged() throws Exception{
_chgtextfocus = anywheresoftware.b4a.keywords.Common.True;
_calculate_total();
return "";
}
}
