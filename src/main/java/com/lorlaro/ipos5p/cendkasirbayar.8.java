package com.lorlaro.ipos5p;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class cendkasirbayar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public PanelWrapper _panelpu = null;
    public String _discounttype = "";
    public cimknumberedit _numeditaccount = null;
    public cimknumberedit _numedittax = null;
    public cimknumberedit _numberedit13 = null;
    public cimknumberedit _numeditcash = null;
    public cimknumberedit _discountnumberedit = null;
    public cimknumberedit _numeditemoney = null;
    public cimknumberedit _taxnumberedit = null;
    public cimknumberedit _numeditprod = null;
    public EditTextWrapper _hostactv = null;
    public EditTextWrapper _activitywrapper = null;
    public EditTextWrapper _editmode = null;
    public SpinnerWrapper _cashieractivity = null;
    public SpinnerWrapper _taxincluded = null;
    public boolean _updatingtext = false;
    public mappconfig _appconfig = null;
    public msecurity _msecr = null;
    public String _setactivityaddress(String _newtxt) throws Exception{
_activitywrapper.setText(BA.ObjectToCharSequence(_newtxt));
return "";
    }
    public String _sethostaddress(String _newtxt) throws Exception{
_hostactv.setText(BA.ObjectToCharSequence(_newtxt));
return "";
    }
    public String _setnumberedit13value(double _val) throws Exception{
_numberedit13._setvalue(_val);
return "";
    }
    public String _setnumeditemoneyvalue(double _val) throws Exception{
_numeditemoney._setvalue(_val);
return "";
    }
    /**
     * Changing the mode re-evaluates which inputs are enabled.
     */
    public String _setaccountmode(String _newtxt) throws Exception{
_editmode.setText(BA.ObjectToCharSequence(_newtxt));
_check_enabled();
return "";
    }
    public String _setnumedittaxvalue(double _val) throws Exception{
_numedittax._setvalue(_val);
return "";
    }
    public String _setdiscountnumbervalue(double _val) throws Exception{
_discountnumberedit._setvalue(_val);
return "";
    }
    public String _setnumeditaccountvalue(double _val) throws Exception{
_numeditaccount._setvalue(_val);
return "";
    }
    public String _setdiscounttype(String _newtxt) throws Exception{
_discounttype = _newtxt;
return "";
    }
    public String _setnumeditcashvalue(double _val) throws Exception{
_numeditcash._setvalue(_val);
return "";
    }
    /**
     * Values are refreshed before the panel becomes visible so it never shows stale figures.
     */
    public String _showpanel() throws Exception{
_refreshvalues();
_panelpu.setVisible(__c.True);
return "";
    }
    public String _loadbankcodes(String _jsonstringdata) throws Exception{
JSONParser _pkjson = null;
Map _kinfo = null;
List _jlbank = null;
Map _rdatakodebank = null;
Map _rdatakodebank2 = null;
String _codedata = "";
String _currkodebank = "";
// The first four characters of the payload are always dropped before decoding, so input shorter
// than four characters throws.
_codedata = _jsonstringdata.substring((int) (4));
// the payload is decrypted differently depending on the app type
if ((mappconfig._settings.AppType).equals(BA.NumberToString(mappconfig._apptype1))) { 
_codedata = msecurity.decryptDataURLSafe(ba,_codedata);
 }else 
{ if ((mappconfig._settings.AppType).equals(BA.NumberToString(mappconfig._apptype2))) { 
_codedata = msecurity.decryptWithKey(ba,_codedata,msecurity._key_data_req);
 }}
;
// Clearing first keeps repeated loads from appending duplicate entries to the list.
_cashieractivity.Clear();
_pkjson = new JSONParser();
_pkjson.Initialize(_codedata);
_kinfo = new Map();
_kinfo = _pkjson.NextObject();
_jlbank = new List();
// The payload must be a JSON object with a "kodebank" array of objects; a missing key or a
// non-array value fails here or in the loop below.
_jlbank.setObject((java.util.List) (_kinfo.Get((Object)("kodebank"))));
_rdatakodebank = new Map();
{
final int step20 = 1;
final int limit20 = (int) (_jlbank.getSize()-1);
// An empty "kodebank" array gives a limit of -1, so the loop body never runs and the list stays
// empty.
for (int _h = (int) (0); (step20 > 0 && _h <= limit20) || (step20 < 0 && _h >= limit20); _h = ((int)(0 + _h + step20))) {
_rdatakodebank.setObject((Map.MyMap)(_jlbank.Get(_h)));
_currkodebank = BA.ObjectToString(_rdatakodebank.Get((Object)("kodebank")));
_cashieractivity.Add(_currkodebank);
 }
};
// The same payload is parsed again so this list receives the same codes, in the same order, as the
// first.
_taxincluded.Clear();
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
_taxincluded.Add(_currkodebank);
 }
};
return "";
    }
    public String _tkrtdbt_textchanged() throws Exception{
_updatingtext = __c.True;
_recalculate();
// An amount of exactly zero disables both controls, so zero can only be left by editing the
// amount.
if (_numeditprod._getvalue()==0) { 
_activitywrapper.setEnabled(__c.False);
_taxincluded.setEnabled(__c.False);
 }else {
_activitywrapper.setEnabled(__c.True);
_taxincluded.setEnabled(__c.True);
 };
return "";
    }
    public String _tkrtkredit_textchanged() throws Exception{
_updatingtext = __c.True;
_recalculate();
// Mirrors the handler above for the second pair of controls, keyed on the other amount.
if (_taxnumberedit._getvalue()==0) { 
_hostactv.setEnabled(__c.False);
_cashieractivity.setEnabled(__c.False);
 }else {
_hostactv.setEnabled(__c.True);
_cashieractivity.setEnabled(__c.True);
 };
return "";
    }
    public String _tnompajak_textchanged() throws Exception{
double _nominal = 0;
double _percentage = 0;
_nominal = _numberedit13._getvalue();
// A zero or negative nominal sets the percentage to zero rather than dividing.
if (_nominal>0) { 
// Gives the nominal as a percentage of the account value, e.g. 15 of 150 gives 10; an account
// value of zero yields Infinity.
_percentage = _nominal/(double)_numeditaccount._getvalue()*100;
_numedittax._setvalue(_percentage);
 }else {
_numedittax._setvalue((double) (0));
 };
_recalculate();
return "";
    }
}
