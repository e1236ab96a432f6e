package com.lorlaro.ipos5p;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;

/**
 * Form with an item code label, a spinner and a submit button. Its two resumable requests end with
 * 0 on success and 1 on any failure.
 */
public class ctrseditdetailjl extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public LabelWrapper _tkode = null;
public SpinnerWrapper _ssatuan = null;
public ButtonWrapper _btnsubmit = null;
public main _appmain = null;
public mappconfig _appconfig = null;
public mutils _utils = null;
public msecurity _securityhelper = null;

/**
 * Ends with 0 only after parent._loadsatuan has received the server result. Every other path ends
 * with 1.
 */
public static class ResumableSub_SearchData extends BA.ResumableSub {
public ResumableSub_SearchData(com.lorlaro.ipos5p.ctrseditdetailjl parent) {
this.parent = parent;
}
com.lorlaro.ipos5p.ctrseditdetailjl parent;
com.lorlaro.ipos5p.clocaldatabase _localdb = null;
httpjob _htjob = null;
String _actdata = "";
String _senddata = "";
String _token = "";
StringUtils _su = null;
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
com.lorlaro.ipos5p.cimknetcommjob _netcom = null;
com.lorlaro.ipos5p.cimknetcommjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;
            case 0:
this.state = 1;
// Submit is disabled and the spinner emptied before the request, so a failed request leaves no
// stale entries to pick. Neither is restored in this sub.
parent._btnsubmit.setEnabled(Common.False);
parent._ssatuan.Clear();
_localdb = new com.lorlaro.ipos5p.clocaldatabase();
_localdb._initialize(ba,main._sqldb);
_htjob = new httpjob();
_actdata = "";
_senddata = "";
_token = "";
_su = new StringUtils();
_htjob._initialize(ba,"listDataSatuan",parent);
_token = _localdb._gettoken();
// The token is URL-encoded as UTF-8 before it is handed to the request.
_token = _su.EncodeUrl(_token,"UTF8");
_actdata = "listitemsatuan";
break;

case 1:
// the action name is encrypted according to the app type
this.state = 6;
// AppType is held as a string, so the numeric constants are converted before comparing. If it
// matches neither type, the action name is sent unencrypted.
if (mappconfig._appinfo.AppType.equals(BA.NumberToString(mappconfig._apptypelocal))) { 
this.state = 3;
}else if(mappconfig._appinfo.AppType.equals(BA.NumberToString(mappconfig._apptypecloud))) { 
this.state = 5;
}
break;

case 3:
this.state = 6;
_actdata = msecurity._encryptactivationurlsafe(ba,_actdata);
break;

case 5:
this.state = 6;
_actdata = msecurity._encryptwithkey(ba,_actdata,msecurity._key_act_req);
break;

case 6:
this.state = 7;
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(ba);
_jb._startnamedobject("FormParam");
_jb._startobject();
// The item code is read from the label when the request is built, not when the sub starts.
_jb._addvalue("kodeitem",parent._tkode.getText());
_jb._endobject();
_jb._endnamedobject();
_senddata = _jb._getjsonoutput();
break;

case 7:
// the request body is encrypted according to the app type
this.state = 12;
if (mappconfig._appinfo.AppType.equals(BA.NumberToString(mappconfig._apptypelocal))) { 
this.state = 9;
}else if(mappconfig._appinfo.AppType.equals(BA.NumberToString(mappconfig._apptypecloud))) { 
this.state = 11;
}
break;

case 9:
this.state = 12;
_senddata = msecurity._encryptdataurlsafe(ba,_senddata);
break;

case 11:
this.state = 12;
_senddata = msecurity._encryptwithkey(ba,_senddata,msecurity._key_data_req);
break;

case 12:
this.state = 13;
_netcom = new com.lorlaro.ipos5p.cimknetcommjob();
_netcom._initialize(ba,"NetCom",mappconfig._conn_type,parent);
_netcom._setshowprogress(Common.True);
_netcom._sendrequest(mappconfig._srv_host,"listDataSatuan",_actdata,_senddata,_token);
// Only the jobdone event raised by this _netcom instance resumes the sub. Its first argument is
// the finished job.
Common.WaitFor("netcom_jobdone", ba, this, (Object)(_netcom));
this.state = 24;
return;
case 24:
this.state = 13;
_job = (com.lorlaro.ipos5p.cimknetcommjob) result[0];
break;

case 13:
this.state = 23;
// A job with any other name goes to state 23 and ends with 1 without loading anything.
if (_job._jobname.equals("listDataSatuan")) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 19;
// An error status and a status that isn't valid both end the sub with 1. Only a status that passes
// both checks reaches loading.
if (mutils._iserror(ba,_job._status)) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
Common.ReturnFromResumableSub(this,1);
return;

case 19:
this.state = 22;
if (!mutils._isvalid(ba,_job._status)) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
Common.ReturnFromResumableSub(this,1);
return;

case 22:
this.state = 23;
parent._loadsatuan(_job._result);
Common.ReturnFromResumableSub(this,0);
return;

case 23:
this.state = -1;
Common.ReturnFromResumableSub(this,1);
return;
}
}

}
}
/**
 * Unlike SearchData, this sub leaves the form controls untouched and takes both codes as
 * arguments.
 */
public static class ResumableSub_RequestPotongan extends BA.ResumableSub {
public ResumableSub_RequestPotongan(com.lorlaro.ipos5p.ctrseditdetailjl parent,String _kodepel,String _kodeitem) {
this.parent = parent;
this._kodepel = _kodepel;
this._kodeitem = _kodeitem;
}
com.lorlaro.ipos5p.ctrseditdetailjl parent;
String _kodepel;
String _kodeitem;
com.lorlaro.ipos5p.clocaldatabase _localdatabase = null;
httpjob _httprequest = null;
String _actdata = "";
String _senddata = "";
String _token = "";
StringUtils _urlhelper = null;
com.lorlaro.ipos5p.cjsonbuilder _jsonhelper = null;
com.lorlaro.ipos5p.cimknetcommjob _netcom = null;
com.lorlaro.ipos5p.cimknetcommjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;
            case 0:
this.state = 1;
_localdatabase = new com.lorlaro.ipos5p.clocaldatabase();
_localdatabase._initialize(ba,main._sqldb);
_httprequest = new httpjob();
_actdata = "";
_senddata = "";
_token = "";
_urlhelper = new StringUtils();
_httprequest._initialize(ba,"ReqPOT",parent);
_token = _localdatabase._gettoken();
_token = _urlhelper.EncodeUrl(_token,"UTF8");
_actdata = "readpotongan";
// The action name gets the url-safe activation encryption for every app type. Only the body
// depends on the app type below.
_actdata = msecurity._encryptactivationurlsafe(ba,_actdata);
_jsonhelper = new com.lorlaro.ipos5p.cjsonbuilder();
_jsonhelper._initialize(ba);
_jsonhelper._startnamedobject("FormParam");
_jsonhelper._startobject();
_jsonhelper._addvalue("kodepel",_kodepel);
_jsonhelper._addvalue("kodeitem",_kodeitem);
_jsonhelper._endobject();
_jsonhelper._endnamedobject();
_senddata = _jsonhelper._getjsonoutput();
break;

case 1:
// the request body is encrypted according to the app type
this.state = 6;
if (mappconfig._appinfo.AppType.equals(BA.NumberToString(mappconfig._apptypelocal))) { 
this.state = 3;
}else if(mappconfig._appinfo.AppType.equals(BA.NumberToString(mappconfig._apptypecloud))) { 
this.state = 5;
}
break;

case 3:
this.state = 6;
_senddata = msecurity._encryptdataurlsafe(ba,_senddata);
break;

case 5:
this.state = 6;
_senddata = msecurity._encryptwithkey(ba,_senddata,msecurity._key_data_req);
break;

case 6:
this.state = 7;
_netcom = new com.lorlaro.ipos5p.cimknetcommjob();
_netcom._initialize(ba,"NetCom",mappconfig._conn_type,parent);
_netcom._setshowprogress(Common.True);
_netcom._sendrequest(mappconfig._srv_host,"ReqPOT",_actdata,_senddata,_token);
Common.WaitFor("netcom_jobdone", ba, this, (Object)(_netcom));
this.state = 18;
return;
case 18:
this.state = 7;
_job = (com.lorlaro.ipos5p.cimknetcommjob) result[0];
break;

case 7:
this.state = 17;
// As in SearchData, a mismatched job name ends with 1 and nothing is loaded.
if (_job._jobname.equals("ReqPOT")) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
if (mutils._iserror(ba,_job._status)) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
Common.ReturnFromResumableSub(this,1);
return;

case 13:
this.state = 16;
if (!mutils._isvalid(ba,_job._status)) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
Common.ReturnFromResumableSub(this,1);
return;

case 16:
this.state = 17;
parent._loadpotongan(_job._result);
Common.ReturnFromResumableSub(this,0);
return;

case 17:
this.state = -1;
Common.ReturnFromResumableSub(this,1);
return;
}
}

}
}
}
