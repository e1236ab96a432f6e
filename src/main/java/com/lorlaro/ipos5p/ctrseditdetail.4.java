package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;

public class ctrseditdetail extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	public Common __c = null;
	public LabelWrapper _tkode = null;
	public SpinnerWrapper _ssatuan = null;
	public String _codetext = "";
	public String _detailpanel = "";
	public cimknumberedit _tjumlah = null;
	public cimknumberedit _tprice = null;
	public cimknumberedit _tsellprice = null;
	public cimknumberedit _tdisc1 = null;
	public cimknumberedit _tdisc2 = null;
	public cimknumberedit _tdisc3 = null;
	public cimknumberedit _tdisc4 = null;
	public cimknumberedit _tdisc5 = null;
	public cimknumberedit _tdisc6 = null;
	public cimknumberedit _tdisc7 = null;
	public cimknumberedit _tdisc8 = null;
	public int _rowcount = 0;
	public double _baseamount = 0.0;
	public double _unitprice = 0.0;
	public String _editmode = "";
	public boolean _editallowed = false;
	public main _main = null;
	public mappconfig _mappconfig = null;
	public msecurity _msecurity = null;
public String  _loaddataunit() throws Exception{
clocaldatabase _ldb = null;
httpjob _hj = null;
StringUtils _sutils = null;
String _sresult = "";
String _service_name = "";
cjsonbuilder _jsb = null;
String _data = "";
cimknetcommjob _netcom = null;
// Empties the unit list first so units from an earlier item code do not stay listed while the
// request is pending.
_ssatuan.Clear();
_ldb = new clocaldatabase();
// The session data is read from the local database and URL-encoded as UTF-8 before it is sent with
// the request.
_ldb._initialize(ba,main._sqldb);
_hj = new httpjob();
_sutils = new StringUtils();
_hj._initialize(ba,"listDataSatuan",this);
_sresult = _sutils.EncodeUrl(_ldb._getsessiondata(),"UTF8");
// the service name is encrypted according to the application type
_service_name = "listitemsatuan";
// Any app type other than client or admin falls through both branches and sends the plain service
// name.
if (mappconfig._appsettings.AppType.equals(BA.NumberToString(mappconfig._client_app))) { 
_service_name = msecurity._encryptactivationurlsafe(ba,"listitemsatuan");
 }else 
{ 
if (mappconfig._appsettings.AppType.equals(BA.NumberToString(mappconfig._admin_app))) { 
_service_name = msecurity._encryptwithkey(ba,"listitemsatuan",msecurity._key_act_req);
 }}
;
_jsb = new cjsonbuilder();
_jsb._initialize(ba);
_jsb._beginobject("FormParam");
_jsb._beginitem();
// The request carries the item code as currently shown in _tkode, so call this after the code
// label has been set.
_jsb._addvalue("kodeitem",_tkode.getText());
_jsb._enditem();
_jsb._endobject();
_data = _jsb._getjsonoutput();
// the request body is encrypted the same way
if (mappconfig._appsettings.AppType.equals(BA.NumberToString(mappconfig._client_app))) { 
_data = msecurity._encryptdataurlsafe(ba,_data);
 }else 
{ 
if (mappconfig._appsettings.AppType.equals(BA.NumberToString(mappconfig._admin_app))) { 
_data = msecurity._encryptwithkey(ba,_data,msecurity._key_data_req);
 }}
;
_netcom = new cimknetcommjob();
_netcom._initialize(ba,"NetCom",mappconfig._conn_type,this);
// The request runs asynchronously; the result arrives through the "NetCom" events on this object,
// not as a return value.
_netcom._sendrequest(mappconfig._srv_host,"listDataSatuan",_service_name,_data,_sresult);
return "";
}
/**
 * Toggles input fields by group name; any other name is ignored. Fields are enabled only when both
 * the caller's flag and _editallowed are true.
 */
public String  _applymode(String _w,boolean _editok) throws Exception{
// "Pot" covers the discount fields, only in "BL" edit mode
if (_w.equals("Pot") && _editmode.equals("BL")) {
if (_editok && _editallowed) {
_tdisc1._setenabled(true);
_tdisc2._setenabled(true);
_tdisc3._setenabled(true);
_tdisc4._setenabled(true);
_tdisc5._setenabled(true);
_tdisc6._setenabled(true);
_tdisc7._setenabled(true);
_tdisc8._setenabled(true);
 }else {
_tdisc1._setenabled(false);
_tdisc2._setenabled(false);
_tdisc3._setenabled(false);
_tdisc4._setenabled(false);
_tdisc5._setenabled(false);
_tdisc6._setenabled(false);
_tdisc7._setenabled(false);
_tdisc8._setenabled(false);
 }
;
 }else if(_w.equals("Harga")) { 
if (_editok && _editallowed) {
_tsellprice._setenabled(true);
 }else {
_tsellprice._setenabled(false);
 };
 };
return "";
}
public String  _sethargajualedit(double _w) throws Exception{
_tsellprice._setvalue(_w);
return "";
}
public String  _setcodetext(String _w) throws Exception{
// Leading and trailing whitespace is trimmed so stored codes compare consistently; a null argument
// would throw here.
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
public String  _setpriceedit(double _w) throws Exception{
_tprice._setvalue(_w);
return "";
}
public String  _setquantity(double _w) throws Exception{
_tjumlah._setvalue(_w);
return "";
}
public String  _setbaseamount(double _w) throws Exception{
_baseamount = _w;
return "";
}
public String  _setunitprice(double _w) throws Exception{
_unitprice = _w;
return "";
}
public String  _setcodelabeltext(String _w) throws Exception{
_tkode.setText(BA.ObjectToCharSequence(_w.trim()));
return "";
}
}
