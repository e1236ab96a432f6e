/*
 * A numeric text input built on an Android EditText that keeps its text formatted with thousands
 * separators and a fixed count of decimal digits. _initialize must run first: it sets up the BA
 * context, a US locale, two decimals, "." and "," separators and the AHNumeric formatter, then
 * initializes the EditText under the event name "EdTxt" so its events reach _edtxt_textchanged and
 * _edtxt_focuschanged. Each user edit is checked, reformatted and written back with setText, and
 * _edit_flag and _setvalue_flag keep those rewrites from being reformatted again. setValue formats
 * a number into the text, getValue parses it back, and changes are forwarded to
 * "<eventName>_TextChanged" and "_FocusChanged" subs when the caller has them.
 */
package com.lorlaro.ipos5p;

import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import de.amberhome.locale.AHLocale;
import de.amberhome.locale.AHNumeric;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the BA runtime can ask this instance to run subs by name.
 */
public class cimknumberedit extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public String _tfisik_textchanged() throws Exception {
        return "";
    }

    /**
     * Static, so every instance shares one sub-name-to-method table, loaded by the first instance
     * that runs innerInitialize.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public Object callbackModule = null;
    public Object eventModule = null;
    /**
     * Prefix for the caller's callback subs, e.g. "Price" makes the control look for
     * "Price_TextChanged".
     */
    public String eventName = "";
    public EditTextWrapper edit = null;
    /**
     * Decimals kept after the separator; 0 or less means typing the separator is undone and the
     * whole text counts as the whole part.
     */
    public int decimalDigits = 0;
    public String decimalSeparator = "";
    public String thousandsSeparator = "";
    /**
     * Last known number; getValue refreshes it from the text, setValue sets it directly.
     */
    public double value = 0.0;
    public AHLocale locale = null;
    public AHNumeric numeric = null;
    public IME ime = null;
    /**
     * Set to true just before the control rewrites its own text, so the next text-changed call it
     * causes is skipped and clears the flag instead of reformatting again.
     */
    public boolean _edit_flag = false;
    /**
     * True only while setValue writes the text; the text-changed handler does nothing while it is
     * set.
     */
    public boolean _setvalue_flag = false;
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
     * Resets every field to a fresh default; innerInitialize runs it, so _initialize has to assign
     * its settings after calling innerInitialize or they would be wiped.
     */
    public String  _class_globals() throws Exception{
        callbackModule = new Object();
        eventModule = new Object();
        eventName = "";
        edit = new EditTextWrapper();
        decimalDigits = 0;
        decimalSeparator = "";
        thousandsSeparator = "";
        value = 0.0;
        locale = new AHLocale();
        numeric = new AHNumeric();
        ime = new IME();
        _edit_flag = false;
        _setvalue_flag = false;
        return "";
    }

    /**
     * Places the EditText over the whole base panel and takes the label's text size and colour;
     * edit must already be initialized by _initialize, as AddView needs its view object.
     */
    public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
        _base.AddView((View)(edit.getObject()),0,0,_base.getWidth(),_base.getHeight());
        edit.setTextSize(_lbl.getTextSize());
        edit.setTextColor(_lbl.getTextColor());
        edit.setGravity(_lbl.getGravity());
        // input type: number, signed, decimal
        ime.SetCustomFilter((EditText)(edit.getObject()),12290,"0123456789.");
        // Numbers are shown right-aligned and vertically centred; this replaces the gravity copied
        // from the label just above.
        edit.setGravity(Bit.Or(android.view.Gravity.CENTER_VERTICAL,android.view.Gravity.RIGHT));
        edit.setSingleLine(true);
        return "";
    }

    /**
     * The count arrives as a string, is parsed as a double and truncated, and the loop runs that
     * many times: "2" gives "00", "2.7" also gives "00", and "0" or a negative count gives "". A
     * non-numeric count throws NumberFormatException.
     */
    public String repeatString(String _s,String _count) throws Exception{
        String _text = "";
        int _last = (int) (Double.parseDouble(_count)-1);
        for (int _i = 0; _i <= _last; _i++) {
            _text = _text+_s;
        }
        return _text;
    }

    /**
     * Creates this instance's BA only once; in shell mode class_globals is called by reflection,
     * otherwise it is raised as an event through the same BA.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.lorlaro.ipos5p.cimknumberedit");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", cimknumberedit.class).invoke(this, new Object[] {null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * On gaining focus the cursor is put just before the decimal separator, so typing goes into
     * the whole part: for "1,234.50" it lands at index 5. The callback goes to callbackModule, not
     * eventModule, so setEventModule does not redirect it.
     */
    public String  _edtxt_focuschanged(boolean _hasfocus) throws Exception{
        if (_hasfocus) {
            int _point = edit.getText().indexOf(decimalSeparator);
            if (_point>-1) {
                edit.setSelectionStart(_point);
            }
        }
        if (Common.SubExists(ba,callbackModule,eventName+"_FocusChanged")) {
            Common.CallSubNew2(ba,callbackModule,eventName+"_FocusChanged",(Object)(_hasfocus));
        }
        return "";
    }

    /**
     * Runs on every text change; each branch that rewrites the text returns or relies on
     * _edit_flag so its own setText is not handled as a new user edit. Empty new text and changes
     * made by setValue are passed over untouched.
     */
    public String  _edtxt_textchanged(String oldtext,String newtext) throws Exception{
        boolean _subexists = Common.SubExists(ba,eventModule,eventName+"_TextChanged");
        String _txttextex = "";
        if (!_setvalue_flag && !newtext.equals("")) {
            // character just typed before the cursor
            if (edit.getSelectionStart()>0) {
                // getSelectionStart is the cursor after the edit, so the one character before it
                // is what was just typed; at position 0 nothing is taken and the string stays
                // empty.
                _txttextex = newtext.substring(edit.getSelectionStart()-1,edit.getSelectionStart());
            }
            // Both positions are -1 when the text has no separator; pointOld is used below to
            // place the cursor back after the old separator.
            int point = newtext.indexOf(decimalSeparator);
            int pointOld = oldtext.indexOf(decimalSeparator);
            if (point>-1) {
                // separator typed while no decimals are allowed: undo
                if (_txttextex.equals(decimalSeparator) && decimalDigits <= 0) {
                    _edit_flag = true;
                    int _selstart = edit.getSelectionStart()-1;
                    edit.setText(BA.ObjectToCharSequence(oldtext));
                    edit.setSelectionStart(_selstart);
                    return "";
                }
                // separator typed again: keep the old text and move behind the separator
                else if (_txttextex.equals(decimalSeparator)) {
                    if (oldtext.length() > newtext.length()) {
                        oldtext = newtext+"0";
                    } else {
                        if (newtext.length() <= oldtext.length()) {
                            oldtext = "";
                        }
                    }
                    _edit_flag = true;
                    edit.setText(BA.ObjectToCharSequence(oldtext));
                    // Cursor goes just after the separator of the old text, so the second
                    // separator press acts as a jump into the decimals.
                    edit.setSelectionStart(pointOld+1);
                    if (_subexists) {
                        Common.CallSubNew(ba,eventModule,eventName+"_TextChanged");
                    }
                    return "";
                }
            } else {
                // separator removed while decimals are required
                if (decimalDigits>0) {
                    if (!oldtext.trim().equals("")) {
                        int _point = oldtext.indexOf(decimalSeparator);
                        edit.setText(BA.ObjectToCharSequence(oldtext));
                        edit.setSelectionStart(_point);
                        _edit_flag = false;
                    } else {
                        _edit_flag = true;
                        String nwText = newtext;
                        nwText += "."+repeatString("0",BA.NumberToString(decimalDigits));
                        edit.setText(BA.ObjectToCharSequence(nwText));
                        int _point = nwText.indexOf(decimalSeparator);
                        edit.setSelectionStart(_point);
                        _edit_flag = false;
                    }
                    if (_subexists) {
                        Common.CallSubNew(ba,eventModule,eventName+"_TextChanged");
                    }
                    return "";
                }
            }
            // Recomputed because the text may have changed the branch above did not return on;
            // with no decimals allowed every cursor position counts as the whole part.
            point = newtext.indexOf(decimalSeparator);
            int _selection = edit.getSelectionStart();
            if (decimalDigits<=0) {
                point = newtext.length();
            }
            if (_selection<=point) {
                // editing the whole part: reformat with thousands separators
                if (!_edit_flag) {
                    _edit_flag = true;
                    int _selend = edit.getSelectionStart();
                    // Thousands separators are stripped before parsing, and an empty result parses
                    // as 0. Example: "123.00" with "4" typed at index 3 gives "1234.00", cursor 4;
                    // if Format returns "1,234", ".00" is added to make "1,234.00".
                    String txttext = newtext.replace(thousandsSeparator,"");
                    double _value = Double.parseDouble(txttext.equals("")?"0":txttext);
                    String _txt = numeric.Format(_value);
                    int _txtpoint = _txt.indexOf(decimalSeparator);
                    if (decimalDigits>0 && _txtpoint==-1) {
                        _txt =_txt+"."+repeatString("0",BA.NumberToString(decimalDigits));
                    }

                    // keep the cursor in place when separators were added or removed
                    int editSelection = _selend;
                    // The cursor moves by one only: in the example "1,234.00" has 8 characters
                    // against 7, so the cursor goes from 4 to 5, just after the "4". A shorter
                    // result moves it back one, and never below 0.
                    if (_txt.length() > newtext.length()) {
                        editSelection = _selend+1;
                    } else {
                        if (newtext.length() > _txt.length()) {
                            editSelection = _selend-1;
                            if (editSelection==-1) editSelection = 0;
                        }
                    }
                    edit.setText(BA.ObjectToCharSequence(_txt));
                    edit.setSelectionStart(editSelection);
                    if (_subexists) {
                        Common.CallSubNew(ba,eventModule,eventName+"_TextChanged");
                    }
                } else {
                    _edit_flag = false;
                }
            } else {
                // editing the decimals: cut them to the allowed digits
                if (!_edit_flag) {
                    // The decimal part is cut to decimalDigits: typing a third decimal into
                    // "12.50" gives "12.505", which becomes "12.50"; the cursor at 6 is clamped to
                    // the new length 5.
                    _edit_flag = true;
                    int _selend = edit.getSelectionStart();
                    String _txtwhole = newtext.substring(0,point);
                    String _txtdecimal = newtext.substring(point+1);
                    if (_txtdecimal.length()>=decimalDigits) {
                        _txtdecimal = _txtdecimal.substring(0,decimalDigits);
                    }
                    String _txt = _txtwhole+decimalSeparator+_txtdecimal;
                    if (_txt.length()<_selend) {
                        _selend = _txt.length();
                    }
                    edit.setText(BA.ObjectToCharSequence(_txt));
                    edit.setSelectionStart(_selend);
                    if (_subexists) {
                        Common.CallSubNew(ba,eventModule,eventName+"_TextChanged");
                    }
                } else
                    _edit_flag = false;
            }
        }
        return "";
    }

    // null counts as zero
    public double objectToDouble(Object _value) throws Exception{
        return _value == null ? 0.0 : BA.ObjectToNumber(_value);
    }

    public int  getDecimalDigits() throws Exception{
        return decimalDigits;
    }
    public boolean  getEnabled() throws Exception{
        return edit.getEnabled();
    }
    public int  getHeight() throws Exception{
        return edit.getHeight();
    }
    public int  getLeft() throws Exception{
        return edit.getLeft();
    }
    public AHLocale  getLocale() throws Exception{
        return locale;
    }
    public int  getTop() throws Exception{
        return edit.getTop();
    }
    /**
     * Blank text gives 0. Otherwise separators are stripped and the text parsed, and the stored
     * value is only replaced when the parsed number differs from it rounded to decimalDigits:
     * after setValue(1.234) the text reads "1.23", which equals Round2(1.234, 2), so 1.234 is
     * returned unrounded.
     */
    public double  getValue() throws Exception{
        if (edit.getText().trim().equals("")) {
            value = 0.0;
        } else {
            String _txt = edit.getText().replace(thousandsSeparator,"");
            double _value = BA.ObjectToNumber(numeric.Parse(_txt));
            if (_value!=Common.Round2(value,decimalDigits)) {
                value = _value;
            }
        }
        return objectToDouble(value);
    }
    /**
     * The view is initialized here only if it is not yet, and the filter, gravity and single-line
     * setup are applied again, because a view created from code has not had them yet.
     */
    public ConcreteViewWrapper  getView() throws Exception{
        if (!edit.IsInitialized()) edit.Initialize(ba,"EdTxt");
        // input type: number, signed, decimal
        ime.SetCustomFilter((EditText)(edit.getObject()),12290,"0123456789.");
        edit.setGravity(Bit.Or(android.view.Gravity.CENTER_VERTICAL,android.view.Gravity.RIGHT));
        edit.setSingleLine(true);
        // Returns the same EditText as a plain view wrapper, so callers can add it to a layout or
        // set view properties not exposed here.
        return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(edit.getObject()));
    }
    public boolean  getVisible() throws Exception{
        return edit.getVisible();
    }
    public int  getWidth() throws Exception{
        return edit.getWidth();
    }
    /**
     * innerInitialize comes first because it runs class_globals, which would reset every value
     * assigned below.
     */
    public String  _initialize(BA ba,Object callbackModule1,String eventName1) throws Exception{
        innerInitialize(ba);
        callbackModule = callbackModule1;
        eventName = eventName1;
        // TextChanged callbacks go to the same module as focus callbacks until setEventModule
        // changes it.
        eventModule = callbackModule;
        ime.Initialize("ime");
        locale.InitializeUS();
        decimalDigits = 2;
        value = 0.0;
        decimalSeparator = ".";
        thousandsSeparator = ",";
        // The formatter is built from the locale and then capped at decimalDigits, and that order
        // is kept by setLocale and setDecimalDigits as well.
        numeric.Initialize2(locale);
        numeric.setMaximumFractionDigits(decimalDigits);
        // Initialized last under "EdTxt", which links its text and focus events to
        // _edtxt_textchanged and _edtxt_focuschanged.
        edit.Initialize(this.ba,"EdTxt");
        return "";
    }
    public String  requestFocus() throws Exception{
        edit.RequestFocus();
        return "";
    }
    /**
     * Only the formatter cap changes here; text already shown stays as it is until the next edit
     * or setValue.
     */
    public String  setDecimalDigits(int _value) throws Exception{
        decimalDigits = _value;
        numeric.setMaximumFractionDigits(decimalDigits);
        return "";
    }
    public String  setEnabled(boolean _value) throws Exception{
        edit.setEnabled(_value);
        return "";
    }
    /**
     * Redirects only the TextChanged callback; FocusChanged keeps going to callbackModule.
     */
    public String  setEventModule(Object _value) throws Exception{
        eventModule = _value;
        return "";
    }
    public String  setTextColor(int _value) throws Exception{
        edit.setTextColor(_value);
        return "";
    }
    public String  setHeight(int _value) throws Exception{
        edit.setHeight(_value);
        return "";
    }
    public String  setLeft(int _value) throws Exception{
        edit.setLeft(_value);
        return "";
    }
    /**
     * Decimal digits are applied again after each Initialize2 so the new formatter keeps the same
     * cap.
     */
    public String  setLocale(AHLocale _value) throws Exception{
        locale = _value;
        numeric.Initialize2(locale);
        numeric.setMaximumFractionDigits(decimalDigits);
        return "";
    }
    public String  setTop(int _value) throws Exception{
        edit.setTop(_value);
        return "";
    }
    /**
     * _setvalue_flag makes the text-changed handler ignore this setText. When Format returns no
     * separator, as in "5" for 5.0, "." and decimalDigits zeros are added, giving "5.00".
     */
    public String  setValue(double _value) throws Exception{
        value = _value;
        _setvalue_flag = true;
        String _txt = numeric.Format(value);
        int position = _txt.indexOf(decimalSeparator);
        if (decimalDigits>0 && position==-1) {
            _txt =_txt+"."+repeatString("0",BA.NumberToString(decimalDigits));
        }
        edit.setText(BA.ObjectToCharSequence(_txt));
        // Cleared so the next user edit is reformatted rather than skipped.
        _edit_flag = false;
        _setvalue_flag = false;
        return "";
    }
    public String  setVisible(boolean _value) throws Exception{
        edit.setVisible(_value);
        return "";
    }
    public String  setWidth(int _value) throws Exception{
        edit.setWidth(_value);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
