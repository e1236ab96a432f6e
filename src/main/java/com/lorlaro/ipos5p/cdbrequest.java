/*
 * Fetches the list of databases from a server over one of two channels and hands the reply text
 * back to the object that asked. A caller first runs _initialize with the object to notify, then
 * _requestdb with a callback prefix, a host and a channel type. With "LOCAL" it sends an HTTP POST
 * through an httpjob; with "CLOUD" it opens the websocket and sends the command once the socket
 * reports "open". Completion events come back through callSub into _jobdone or _wsjobdone, which
 * hide the progress dialog, store the reply in _responsedata and, on success, delay-call the
 * caller's "<prefix>_RequestOk" sub with this object. _callbacksubname and _responsedata belong to
 * the instance and are overwritten by each request.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cdbrequest extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Name-to-method table of this class's subs, static so it is loaded by reflection once and
     * shared by every instance.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA context only on the first call for this instance, then always reruns
     * class_globals, which resets every field it assigns, including creating a fresh websocket.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cdbrequest");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called directly by reflection; otherwise it is raised as
        // an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cdbrequest.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Prefix of the caller's sub; the callback name is this prefix plus "_RequestOk", e.g. "LoadDb"
 * gives "LoadDb_RequestOk".
 */
public String _callbacksubname = "";
/**
 * Object whose sub is called on success; set by _initialize.
 */
public Object _eventtarget = null;
/**
 * Raw reply text from the last successful request, emptied when a request starts.
 */
public String _responsedata = "";
/**
 * Websocket used for the "CLOUD" channel; it reports back through WsJobDone.
 */
public com.lorlaro.ipos5p.cimkwebsocket _websocket = null;
public com.lorlaro.ipos5p.main _main = null;
public com.lorlaro.ipos5p.mappconfig _appconfig = null;
public com.lorlaro.ipos5p.atvmenu _atvmenu = null;
public com.lorlaro.ipos5p.atvlogin _atvlogin = null;
public com.lorlaro.ipos5p.mdbutils _mdbutils = null;
public com.lorlaro.ipos5p.mmenusub _mmenusub = null;
public com.lorlaro.ipos5p.atvmenusub _atvmenusub = null;
public com.lorlaro.ipos5p.atvbeliae _atvbeliae = null;
public com.lorlaro.ipos5p.atvlapbeliharian _atvlapbeliharian = null;
public com.lorlaro.ipos5p.atvjualreturae _atvjualreturae = null;
public com.lorlaro.ipos5p.atvjual _atvjual = null;
public com.lorlaro.ipos5p.atvjualae _atvjualae = null;
public com.lorlaro.ipos5p.atvjualpesananae _atvjualpesananae = null;
public com.lorlaro.ipos5p.atvkasirae _atvkasirae = null;
public com.lorlaro.ipos5p.atvakunkaskeluar _atvakunkaskeluar = null;
public com.lorlaro.ipos5p.atvkasir _atvkasir = null;
public com.lorlaro.ipos5p.atvbelireturae _atvbelireturae = null;
public com.lorlaro.ipos5p.atvmasterpelangganae _atvmasterpelangganae = null;
public com.lorlaro.ipos5p.atvmasterpelanggan _atvmasterpelanggan = null;
public com.lorlaro.ipos5p.miposutils _miposutils = null;
public com.lorlaro.ipos5p.atvserverae _atvserverae = null;
public com.lorlaro.ipos5p.firebasemessaging _firebasemessaging = null;
public com.lorlaro.ipos5p.atvmasteritem _atvmasteritem = null;
public com.lorlaro.ipos5p.atvmenusub2 _atvmenusub2 = null;
public com.lorlaro.ipos5p.atvbelipesananae _atvbelipesananae = null;
public com.lorlaro.ipos5p.httputils2service _httputilsservice = null;
public com.lorlaro.ipos5p.atvjualpesanan _atvjualpesanan = null;
public com.lorlaro.ipos5p.atvakundataperkiraansub _atvakundataperkiraansub = null;
public com.lorlaro.ipos5p.mutils _mutils = null;
public com.lorlaro.ipos5p.atvmasteritemretur _atvmasteritemretur = null;
public com.lorlaro.ipos5p.atvmobileprinter _atvmobileprinter = null;
public com.lorlaro.ipos5p.atvakunkasmasukae _atvakunkasmasukae = null;
public com.lorlaro.ipos5p.atvbeliretur _atvbeliretur = null;
public com.lorlaro.ipos5p.atvmastersatuan _atvmastersatuan = null;
public com.lorlaro.ipos5p.atvlapitemkartustok _atvlapitemkartustok = null;
public com.lorlaro.ipos5p.atvbayarhutangae _atvbayarhutangae = null;
public com.lorlaro.ipos5p.msecurity _msecurity = null;
public com.lorlaro.ipos5p.atvlapneraca _atvlapneraca = null;
public com.lorlaro.ipos5p.atvbeli _atvbeli = null;
public com.lorlaro.ipos5p.atvlapjualitemretur _atvlapjualitemretur = null;
public com.lorlaro.ipos5p.atvnotification _atvnotification = null;
public com.lorlaro.ipos5p.atvlapbukubesar _atvlapbukubesar = null;
public com.lorlaro.ipos5p.maccutils _maccutils = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalae _atvakundaftarjurnalae = null;
public com.lorlaro.ipos5p.atvmasteritemae _atvmasteritemae = null;
public com.lorlaro.ipos5p.imagedownloader _imagedownloader = null;
public com.lorlaro.ipos5p.atvlaphutangjt _atvlaphutangjt = null;
public com.lorlaro.ipos5p.atvbelipesanan _atvbelipesanan = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalsub _atvakundaftarjurnalsub = null;
public com.lorlaro.ipos5p.atvmastersupplierae _atvmastersupplierae = null;
public com.lorlaro.ipos5p.atvbayarhutang _atvbayarhutang = null;
public com.lorlaro.ipos5p.atvlaplabarugi _atvlaplabarugi = null;
public com.lorlaro.ipos5p.atvakundaftarjurnal _atvakundaftarjurnal = null;
public com.lorlaro.ipos5p.starter _starter = null;
public com.lorlaro.ipos5p.atvmastersalesae _atvmastersalesae = null;
public com.lorlaro.ipos5p.atvmastersupplier _atvmastersupplier = null;
public com.lorlaro.ipos5p.atvmastersales _atvmastersales = null;
public com.lorlaro.ipos5p.atvmastermerek _atvmastermerek = null;
public com.lorlaro.ipos5p.atvopnameitem _atvopnameitem = null;
public com.lorlaro.ipos5p.atvopnameitemae _atvopnameitemae = null;
public com.lorlaro.ipos5p.atvjualretur _atvjualretur = null;
public com.lorlaro.ipos5p.atvnotificationae _atvnotificationae = null;
public com.lorlaro.ipos5p.atvbyrpiutangae _atvbyrpiutangae = null;
public com.lorlaro.ipos5p.atvlaphutangbayar _atvlaphutangbayar = null;
public com.lorlaro.ipos5p.atvloginketoko _atvloginketoko = null;
public com.lorlaro.ipos5p.atvakundataperkiraan _atvakundataperkiraan = null;
public com.lorlaro.ipos5p.atvmasterjenisae _atvmasterjenisae = null;
public com.lorlaro.ipos5p.atvlapjualharianchart _atvlapjualharianchart = null;
public com.lorlaro.ipos5p.atvlaplabarugiperbulanchart _atvlaplabarugiperbulanchart = null;
public com.lorlaro.ipos5p.atvlappiutangedar _atvlappiutangedar = null;
public com.lorlaro.ipos5p.dateutils _dateutils = null;
public com.lorlaro.ipos5p.mdeviceinfo _mdeviceinfo = null;
public com.lorlaro.ipos5p.atvlaplabarugiytd _atvlaplabarugiytd = null;
public com.lorlaro.ipos5p.mdata _mdata = null;
public com.lorlaro.ipos5p.atvakunkastransfer _atvakunkastransfer = null;
public com.lorlaro.ipos5p.atvakunkastransferae _atvakunkastransferae = null;
public com.lorlaro.ipos5p.atvlaphutangedar _atvlaphutangedar = null;
public com.lorlaro.ipos5p.atvlapbeli _atvlapbeli = null;
public com.lorlaro.ipos5p.atvbyrpiutang _atvbyrpiutang = null;
public com.lorlaro.ipos5p.atvakunkasmasuk _atvakunkasmasuk = null;
public com.lorlaro.ipos5p.atvmastersatuanae _atvmastersatuanae = null;
public com.lorlaro.ipos5p.atvmasteritemreturbeli _atvmasteritemreturbeli = null;
public com.lorlaro.ipos5p.atvlapjualharian _atvlapjualharian = null;
public com.lorlaro.ipos5p.atvlapjual _atvlapjual = null;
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
 * Default values, run from innerInitialize, so _initialize must set _eventtarget after it or the
 * new Object() here would replace the caller's target.
 */
public String  _class_globals() throws Exception{
_callbacksubname = "";
_eventtarget = new Object();
_responsedata = "";
_websocket = new com.lorlaro.ipos5p.cimkwebsocket();
return "";
}
/**
 * Must run before _requestdb, since that method uses ba and the websocket created here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _srcobj) throws Exception{
innerInitialize(_ba);
_eventtarget = _srcobj;
_responsedata = "";
return "";
}
/**
 * Handler for the httpjob of the "LOCAL" channel, reached through callSub as JOBDONE.
 */
public String  _jobdone(com.lorlaro.ipos5p.httpjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success) { 
// switchObjectToInt gives 0 only for the job name "lstDBJob"; any other name matches no case, so
// nothing is stored or called, though the job is still released.
switch (BA.switchObjectToInt(_job._jobname,"lstDBJob")) {
case 0: {
_responsedata = _job._getstring();
// notify the caller through "<callbackSubName>_RequestOk"
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_eventtarget,_callbacksubname+"_RequestOk",this);
 break; }
}
;
 }else {
// On failure no callback is made; the error is logged and a long toast is shown instead.
anywheresoftware.b4a.keywords.Common.LogImpl("2128122891","Error: "+_job._errormessage,0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Http Error : Gagal koneksi ke Mobile Server, cek kembali IP address atau koneksi jaringan anda."),anywheresoftware.b4a.keywords.Common.True);
 };
// Runs on both branches, after the response string has been read.
_job._release();
return "";
}
/**
 * Initializes both the websocket and the httpjob on every call, although only the channel named by
 * _stype is used.
 */
public String  _requestdb(String _callbacksub,String _hostaddress,String _stype) throws Exception{
com.lorlaro.ipos5p.httpjob _job = null;
String _url = "";
String _action = "";
_callbacksubname = _callbacksub;
_job = new com.lorlaro.ipos5p.httpjob();
// The dialog is hidden by _jobdone or _wsjobdone; if _stype is neither "LOCAL" nor "CLOUD",
// nothing is sent and neither handler runs.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(getActivityBA(),BA.ObjectToCharSequence("Meminta data"));
// Re-initialized on each request, which also readies a socket that was replaced after an earlier
// failure.
_websocket._initialize(ba,"wsc",this);
_job._initialize(ba,"lstDBJob",this);
_url = "";
_action = "";
_action = "listdb";
_responsedata = "";
// the action is encrypted differently for local and cloud installations
if ((_appconfig.appInfo.AppType).equals(BA.NumberToString(_appconfig.appTypeLocal))) { 
_action = _msecurity.encryptActivationUrlSafe(getActivityBA(),_action);
 }else if((_appconfig.appInfo.AppType).equals(BA.NumberToString(_appconfig.appTypeCloud))) { 
_action = _msecurity.encryptWithKey(getActivityBA(),_action,_msecurity._key_act_req);
 };
if (_stype.equals("LOCAL")) { 
if ((_appconfig.appInfo.AppType).equals(BA.NumberToString(_appconfig.appTypeLocal))) { 
// Local URL is protocol, host, ":", port, "/", file name; e.g. host h and port p give the protocol
// followed by "h:p/" and the file name.
_url = _appconfig._app_web_protocol+_hostaddress+":"+_appconfig._srv_port+"/"+_appconfig._app_file_name;
 }else if((_appconfig.appInfo.AppType).equals(BA.NumberToString(_appconfig.appTypeCloud))) { 
// Cloud URL has no port: protocol, host, then the cloud base path appended directly.
_url = _appconfig._app_web_protocol+_hostaddress+_appconfig._cloud_base_url;
 };
// Form body carries the encrypted action in act, with empty mdt and tkn fields.
_job._poststring(_url,"act="+_action+"&mdt=&tkn=");
 }else if(_stype.equals("CLOUD")) { 
// the request is sent from wsJobDone once the socket is open
_websocket._connect(_hostaddress);
 };
return "";
}
/**
 * Handler for websocket events, reached through callSub as WSJOBDONE; it hides the progress dialog
 * on every event, including "open", so none is shown while waiting for the reply.
 */
public String  _wsjobdone(com.lorlaro.ipos5p.cimkwebsocket _job) throws Exception{
String _action = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._jobsuccess) { 
if (_job._messagetype.equals("open")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2128057351",_job._messagedata,0);
// The command is encrypted with the URL-safe activation method whatever the app type, unlike the
// HTTP path, which picks the method by AppType.
_action = _msecurity.encryptActivationUrlSafe(getActivityBA(),"listdb");
// Sent under the same "lstDBJob" name used by the HTTP job.
_websocket._sendtextcommand("lstDBJob",_action,"","");
 }else if(_job._messagetype.equals("com")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2128057359",_job._messagedata,0);
// A "com" message carries the reply, and the socket is closed before the caller is notified; any
// other message type is ignored.
_responsedata = _job._messagedata;
_websocket._close();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_eventtarget,_callbacksubname+"_RequestOk",this);
 };
 }else {
// On failure the error is shown in a message box, and the socket is replaced by a fresh one.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_job._jobmessage),BA.ObjectToCharSequence("Gagal"),getActivityBA());
_websocket = new com.lorlaro.ipos5p.cimkwebsocket();
_job = (com.lorlaro.ipos5p.cimkwebsocket) (anywheresoftware.b4a.keywords.Common.Null);
 };
return "";
}
// dispatches B4A event subs raised on this class by name
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so the called sub can read it as Sender during this dispatch.
BA.senderHolder.set(sender);
// Only these two event names are dispatched; any other returns SubNotFound.
if (BA.fastSubCompare(sub, "JOBDONE"))
	return _jobdone((com.lorlaro.ipos5p.httpjob) args[0]);
if (BA.fastSubCompare(sub, "WSJOBDONE"))
	return _wsjobdone((com.lorlaro.ipos5p.cimkwebsocket) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
