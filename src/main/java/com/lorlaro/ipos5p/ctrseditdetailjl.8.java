package com.lorlaro.ipos5p;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;

public class ctrseditdetailjl extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public LabelWrapper _tkode = null;
	public SpinnerWrapper _ssatuan = null;
	public String _callbacksender = "";
	public cimknumberedit _tjumlah = null;
	public cimknumberedit _jumlahfield = null;
	public main _main = null;
	public mappconfig _mappconfig = null;
	public mutils _utils = null;
	public msecurity _msecurity = null;

// Requests the selling price of the selected item and unit from the server.
// Completes with 0 once the prices were loaded, with 1 otherwise.
public static class ResumableSub_ReqHargaJual extends BA.ResumableSub {
public ResumableSub_ReqHargaJual(ctrseditdetailjl parent) {
this.parent = parent;
}
ctrseditdetailjl parent;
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

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// The amount field is reset to 0 first, so every failure path leaves it at 0.
parent._jumlahfield._setv(0.0);
_cl = new clocaldatabase();
_cl._initialize(ba, main._sqldb);
_htjob = new httpjob();
_actdata = "";
_senddata = "";
_token = "";
_su = new StringUtils();
_htjob._initialize(ba,"listHargaJualSat",parent);
_token = _cl._gettoken();
_token = _su.EncodeUrl(_token,"UTF8");
_actdata = "listhargajualsatuan";
if (true) break;

case 1:
this.state = 6;
// The action is encoded for a local app and AES-encrypted with the action key for a cloud app; any
// other AppType sends it unchanged.
if ((mappconfig._appinfo.AppType).equals(BA.NumberToString(mappconfig._apptypelocal))) { 
this.state = 3;
}else if((mappconfig._appinfo.AppType).equals(BA.NumberToString(mappconfig._apptypecloud))) { 
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_actdata = msecurity._encodeaction(ba,_actdata);
 if (true) break;

case 5:
this.state = 6;
_actdata = msecurity._aesencrypt(ba,_actdata,msecurity._key_act_req);
 if (true) break;

case 6:
this.state = 7;
_jb = new cjsonbuilder();
_jb._initialize(ba);
_jb._starttable("FormParam");
_jb._startrow();
_jb._add("kodeitem",parent._tkode.getText());
_jb._add("kodepelanggan",parent._callbacksender);
_jb._add("satuan",parent._ssatuan.GetItem(parent._ssatuan.getSelectedIndex()));
_jb._add("jumlah",parent._tjumlah._getv());
_jb._endrow();
_jb._endtable();
_senddata = _jb._getjsonoutput();
if (true) break;

case 7:
this.state = 12;
// The form data follows the same AppType rule but uses the data key for cloud apps.
if ((mappconfig._appinfo.AppType).equals(BA.NumberToString(mappconfig._apptypelocal))) { 
this.state = 9;
}else if((mappconfig._appinfo.AppType).equals(BA.NumberToString(mappconfig._apptypecloud))) { 
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_senddata = msecurity._encodedata(ba,_senddata);
 if (true) break;

case 11:
this.state = 12;
_senddata = msecurity._aesencrypt(ba,_senddata,msecurity._key_data_req);
 if (true) break;

case 12:
this.state = 13;
_netcom = new cimknetcommjob();
_netcom._initialize(ba,"NetCom",mappconfig._conn_type,parent);
_netcom._setdebug(true);
_netcom._sendrequest(mappconfig._srv_host,"listHargaJualSat",_actdata,_senddata,_token);
// Suspends until the NetCom job raises its JobDone event; execution resumes at state 24 with that
// job in result[0].
Common.WaitFor("netcom_jobdone", ba, this, _netcom);
this.state = 24;
return;
case 24:
this.state = 13;
_job = (cimknetcommjob) result[0];
if (true) break;

case 13:
this.state = 23;
// Only a reply for "listHargaJualSat" is processed; any other job name falls through to state 23
// and completes with 1.
if ((_job._jobname).equals("listHargaJualSat")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 19;
// An expired token ends the request with 1 and no prices are loaded.
if (mutils._istokenexpiredjson(ba,_job._jsonstr)) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
Common.ReturnFromResumableSub(this, 1);
return;

case 19:
this.state = 22;
// A reply that is not an encrypted string is treated as a failure and completes with 1.
if (!mutils._isencryptedstr(ba,_job._jsonstr)) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
Common.ReturnFromResumableSub(this, 1);
return;

case 22:
this.state = 23;
parent._loadhargajual(_job._jsonstr);
Common.ReturnFromResumableSub(this, 0);
return;

case 23:
this.state = -1;
Common.ReturnFromResumableSub(this, 1);
return;
}
}
}
}
}
