package com.lorlaro.ipos5p;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Payment panel of the cashier screen: handles the results of the account
 * selection dialogs and the button clicks of the payment panel.
 */
public class cendkasirbayar extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the BA only once per instance; the sub lookup table is static and shared, so it is
	 * built by the first instance and reused by later ones.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cendkasirbayar");

    		if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
            
		}
        // Class globals are reset on every call, including repeat initializations of the same
        // instance.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", cendkasirbayar.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panelpu = null;
	public Object _callbackmodule = null;
	public com.lorlaro.ipos5p.caccselectiondialog _accselectiondialog = null;
	public com.lorlaro.ipos5p.cimknumberedit _numedit = null;
	public com.lorlaro.ipos5p.cimknumberedit _numedit2 = null;
	public com.lorlaro.ipos5p.cimknumberedit _numedit3 = null;
	public com.lorlaro.ipos5p.cimknumberedit _numedit4 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _amountedit = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _noteedit = null;
	public String _accdp = "";
	public String _acctunai = "";
	public String _valueacctransdebit = "";
	public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerbank = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _spinnercard = null;
	public String _eventname = "";
	public int _dialogresult = 0;
	public com.lorlaro.ipos5p.atvkasirae _atvkasirae = null;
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
	 * Only result code 2 takes the chosen account; any other code leaves _accdp unchanged, so
	 * cancelling keeps the previous account.
	 */
	public String _accdp_dialogreturn(int result) throws Exception {
		if (result == 2) {
			_accdp = _accselectiondialog._getselectedvalue();
		}
		return "";
	}

	/**
	 * Same rule as for _accdp: _acctunai changes only on result 2.
	 */
	public String _acctunai_dialogreturn(int result) throws Exception {
		if (result == 2) {
			_acctunai = _accselectiondialog._getselectedvalue();
		}
		return "";
	}

	// Each button hides the panel and reports its result code (1, 2 or 3)
	// to the caller's <eventname>_DialogReturn sub, if that sub exists.
	public String _but1_click() throws Exception {
		// The panel is hidden first, so it is gone even when no callback sub exists.
		_panelpu.setVisible(false);
		_dialogresult = 1;
		if (Common.SubExists(ba, _callbackmodule, _eventname + "_DialogReturn")) {
			// CallSubDelayed2 queues the call, so the caller's sub runs after this click handler
			// returns, not inside it.
			Common.CallSubDelayed2(ba, _callbackmodule, _eventname + "_DialogReturn", _dialogresult);
		}
		return "";
	}

	public String _but2_click() throws Exception {
		// The values are read but not stored or passed on; only the result code 2 reaches the
		// caller, so the caller must read the fields itself.
		_numedit2._getvalue();
		_numedit._getvalue();
		_numedit3._getvalue();
		_numedit4._getvalue();
		_amountedit.getText();
		_noteedit.getText();
		_spinnerbank.getSelectedItem();
		_spinnercard.getSelectedItem();
		_panelpu.setVisible(false);
		_dialogresult = 2;
		if (Common.SubExists(ba, _callbackmodule, _eventname + "_DialogReturn")) {
			Common.CallSubDelayed2(ba, _callbackmodule, _eventname + "_DialogReturn", _dialogresult);
		}
		return "";
	}

	public String _but3_click() throws Exception {
		_numedit2._getvalue();
		_numedit3._getvalue();
		_numedit4._getvalue();
		_spinnerbank.getSelectedItem();
		_spinnercard.getSelectedItem();
		_amountedit.getText();
		_noteedit.getText();
		_numedit._getvalue();
		// Sets a static flag on atvkasirae before the callback fires, so the cashier screen sees
		// the payment as confirmed when its DialogReturn sub runs.
		atvkasirae._paymentconfirmed = true;
		_panelpu.setVisible(false);
		_dialogresult = 3;
		if (Common.SubExists(ba, _callbackmodule, _eventname + "_DialogReturn")) {
			Common.CallSubDelayed2(ba, _callbackmodule, _eventname + "_DialogReturn", _dialogresult);
		}
		return "";
	}

	public String _butacdbt_click() throws Exception {
		_accselectiondialog._settitle("Pilih Akun Pembayaran Kartu Debit :");
		_accselectiondialog._setaccountgroup("3");
		_accselectiondialog._setgroupfilter(true);
		// Preselects the current debit account; the dialog's answer is not stored here, since no
		// return handler in this class writes _valueacctransdebit.
		_accselectiondialog._setselectedvalue(_valueacctransdebit);
		_accselectiondialog._show();
		return "";
	}
}
