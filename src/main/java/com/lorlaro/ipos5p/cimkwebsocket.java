package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Client for the cloud relay. GetHost asks the bridge handler for a server address,
 * OpenGetAccountPathExist asks that server for a room, connectWebSocket joins it, and every
 * outcome is reported by raising WsJobDone on callbackModule with this instance as the argument.
 */
public class cimkwebsocket extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is built only once per instance, so calling innerInitialize again keeps the existing
        // BA.
        if (ba == null) {
            this.ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cimkwebsocket");
            // The sub lookup table is static and is filled by the first instance only; later
            // instances reuse it.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called through reflection; otherwise it runs as a raised
        // event. Either way the fields are reset before Initialize goes on.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.lorlaro.ipos5p.cimkwebsocket.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _lastcommand = "";
public String _messagetype = "";
public String _messagedata = "";
public String _session_device = "";
public String _session_server = "";
public boolean _jobsuccess = false;
public String _jobmessage = "";
public anywheresoftware.b4a.objects.WebSocketWrapper _ws_cld = null;
public String _callbackname = "";
public Object _callbackmodule = null;
public String _cloud_id = "";
public String _ws_servername = "";
public anywheresoftware.b4a.keywords.StringBuilderWrapper _packetbuffer = null;
public com.lorlaro.ipos5p.main _main = null;
public com.lorlaro.ipos5p.mappconfig _mappconfig = null;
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
public com.lorlaro.ipos5p.httputils2service _httputils2service = null;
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
public com.lorlaro.ipos5p.atvakunkastransfer _atvakunkastransfer = null;
public com.lorlaro.ipos5p.mdeviceinfo _mdeviceinfo = null;
public com.lorlaro.ipos5p.atvlaplabarugiytd _atvlaplabarugiytd = null;
public com.lorlaro.ipos5p.mdata _mdata = null;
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
 * Stores the cloud id and starts the lookup chain. The result comes back later through WsJobDone,
 * not through the return value.
 */
public String  _connect(String _cloudid) throws Exception{
 //BA.debugLine="public Sub setCloudId(cloudID As String)";
 //BA.debugLine="_cloud_id=cloudID";
_cloud_id = _cloudid;
 //BA.debugLine="getHost(\"getServerAsk\")";
_gethost("getServerAsk");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Resets all state. ws_cld and packetBuffer get fresh objects here, so Initialize must run after
 * this to give the socket its event prefix.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Private lastCommand As String";
_lastcommand = "";
 //BA.debugLine="Private messageType As String";
_messagetype = "";
 //BA.debugLine="Private messageData As String";
_messagedata = "";
 //BA.debugLine="Private session_device As String";
_session_device = "";
 //BA.debugLine="Private session_server As String";
_session_server = "";
 //BA.debugLine="Private jobSuccess As Boolean";
_jobsuccess = false;
 //BA.debugLine="Private jobMessage As String";
_jobmessage = "";
 //BA.debugLine="Private ws_cld As WebSocket";
_ws_cld = new anywheresoftware.b4a.objects.WebSocketWrapper();
 //BA.debugLine="Private callbackName As String";
_callbackname = "";
 //BA.debugLine="Private callbackModule As Object";
_callbackmodule = new Object();
 //BA.debugLine="Private cloud_id As String";
_cloud_id = "";
 //BA.debugLine="Private ws_servername As String";
_ws_servername = "";
 //BA.debugLine="Private packetBuffer As StringBuilder";
_packetbuffer = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only a connected socket is closed and set to Null. After that ws_cld is Null, and any further
 * use of it before the class is initialized again goes through a Null reference.
 */
public String  _close() throws Exception{
 //BA.debugLine="Public Sub closeWebSocket()";
 //BA.debugLine="If ws_cld.Connected Then";
if (_ws_cld.getConnected()) { 
 //BA.debugLine="ws_cld.Close";
_ws_cld.Close();
 //BA.debugLine="ws_cld = Null";
_ws_cld = (anywheresoftware.b4a.objects.WebSocketWrapper) (anywheresoftware.b4a.keywords.Common.Null);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Builds one JSON object and wraps it as {"ret":[...]}. pg and tt go in as numbers and the rest as
 * strings. For example, pg 1 and tt 1 mean a single packet.
 */
public String  _buildretjson(String _num,String _msg,String _typ,String _from,String _to,String _param,String _data,int _pg,int _tt) throws Exception{
anywheresoftware.b4a.objects.collections.Map _objmap = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsg = null;
 //BA.debugLine="public Sub buildRetJson(num As String, msg As Stri";
 //BA.debugLine="Dim objMap As Map";
_objmap = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="objMap.Initialize";
_objmap.Initialize();
 //BA.debugLine="objMap.put(\"num\",num)";
_objmap.Put((Object)("num"),(Object)(_num));
 //BA.debugLine="objMap.put(\"msg\",msg)";
_objmap.Put((Object)("msg"),(Object)(_msg));
 //BA.debugLine="objMap.put(\"typ\",typ)";
_objmap.Put((Object)("typ"),(Object)(_typ));
 //BA.debugLine="objMap.put(\"from\",from)";
_objmap.Put((Object)("from"),(Object)(_from));
 //BA.debugLine="objMap.put(\"to\",to)";
_objmap.Put((Object)("to"),(Object)(_to));
 //BA.debugLine="objMap.put(\"param\",param)";
_objmap.Put((Object)("param"),(Object)(_param));
 //BA.debugLine="objMap.put(\"data\",data)";
_objmap.Put((Object)("data"),(Object)(_data));
 //BA.debugLine="objMap.put(\"pg\",pg)";
_objmap.Put((Object)("pg"),(Object)(_pg));
 //BA.debugLine="objMap.put(\"tt\",tt)";
_objmap.Put((Object)("tt"),(Object)(_tt));
 //BA.debugLine="Dim jsg As JSONGenerator";
_jsg = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
 //BA.debugLine="jsg.Initialize(objMap)";
_jsg.Initialize(_objmap);
 //BA.debugLine="Return \"{\"\"ret\"\":[\" & jsg.ToString & \"]}\"";
if (true) return "{\"ret\":["+_jsg.ToString()+"]}";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Wraps job, mac and vr as {"req":[...]}.
 */
public String  _buildreqjson(String _job,String _mac,String _vr) throws Exception{
anywheresoftware.b4a.objects.collections.Map _objmap = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsg = null;
 //BA.debugLine="public Sub buildReqJson(job As String, mac As Stri";
 //BA.debugLine="Dim objMap As Map";
_objmap = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="objMap.Initialize";
_objmap.Initialize();
 //BA.debugLine="objMap.put(\"job\",job)";
_objmap.Put((Object)("job"),(Object)(_job));
 //BA.debugLine="objMap.put(\"mac\",mac)";
_objmap.Put((Object)("mac"),(Object)(_mac));
 //BA.debugLine="objMap.put(\"vr\",vr)";
_objmap.Put((Object)("vr"),(Object)(_vr));
 //BA.debugLine="Dim jsg As JSONGenerator";
_jsg = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
 //BA.debugLine="jsg.Initialize(objMap)";
_jsg.Initialize(_objmap);
 //BA.debugLine="Return \"{\"\"req\"\":[\" & jsg.ToString & \"]}\"";
if (true) return "{\"req\":["+_jsg.ToString()+"]}";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Wraps act, mdt and tkn as {"param":[...]}. sendTextCommand embeds this string as the param field
 * of a ret packet.
 */
public String  _buildparamjson(String _act,String _mdt,String _tkn) throws Exception{
anywheresoftware.b4a.objects.collections.Map _objmap = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsg = null;
 //BA.debugLine="public Sub buildParamJson(act As String, mdt As St";
 //BA.debugLine="Dim objMap As Map";
_objmap = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="objMap.Initialize";
_objmap.Initialize();
 //BA.debugLine="objMap.put(\"act\",act)";
_objmap.Put((Object)("act"),(Object)(_act));
 //BA.debugLine="objMap.put(\"mdt\",mdt)";
_objmap.Put((Object)("mdt"),(Object)(_mdt));
 //BA.debugLine="objMap.put(\"tkn\",tkn)";
_objmap.Put((Object)("tkn"),(Object)(_tkn));
 //BA.debugLine="Dim jsg As JSONGenerator";
_jsg = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
 //BA.debugLine="jsg.Initialize(objMap)";
_jsg.Initialize(_objmap);
 //BA.debugLine="Return \"{\"\"param\"\":[\" & jsg.ToString & \"]}\"";
if (true) return "{\"param\":["+_jsg.ToString()+"]}";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Parses a decrypted room lookup reply. Only num "0" leads on to a connection; any other num
 * reports a failure through WsJobDone.
 */
public String  _handleserverresponse(String _netsrvrespon) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsp = null;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
anywheresoftware.b4a.objects.collections.List _listsite = null;
anywheresoftware.b4a.objects.collections.Map _mdt = null;
int _i = 0;
String _act = "";
String _srv = "";
String _cnfig = "";
String _alsn = "";
String _room = "";
String _num = "";
String _msg = "";
String _dta = "";
 //BA.debugLine="Public Sub handleServerResponse(netSrvRespon As St";
 //BA.debugLine="Dim num As String";
_num = "";
 //BA.debugLine="Dim msg As String";
_msg = "";
 //BA.debugLine="Dim dta As String";
_dta = "";
 //BA.debugLine="Dim jsp As JSONParser";
_jsp = new anywheresoftware.b4a.objects.collections.JSONParser();
 //BA.debugLine="jsp.Initialize(netSrvRespon)";
_jsp.Initialize(_netsrvrespon);
 //BA.debugLine="Dim MapData As Map";
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="MapData = jsp.NextObject";
_mapdata = _jsp.NextObject();
 //BA.debugLine="Dim ListSite As List";
_listsite = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="ListSite = MapData.Get(\"ret\")";
_listsite.setObject((java.util.List)(_mapdata.Get((Object)("ret"))));
 //BA.debugLine="Dim MDt As Map";
_mdt = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="For i = 0 To ListSite.Size - 1";
{
final int step6 = 1;
// If ret holds several entries, the last one wins, because each pass overwrites dta, msg and num.
// If ret is empty, num stays "" and the failure branch is taken.
final int limit6 = (int) (_listsite.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
 //BA.debugLine="MDt= ListSite.Get(i)";
_mdt.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listsite.Get(_i)));
 //BA.debugLine="dta = MDt.get(\"data\")" ;
_dta = BA.ObjectToString(_mdt.Get((Object)("data")));
 //BA.debugLine="msg = MDt.get(\"msg\")" ;
_msg = BA.ObjectToString(_mdt.Get((Object)("msg")));
 //BA.debugLine="num = MDt.get(\"num\")" ;
_num = BA.ObjectToString(_mdt.Get((Object)("num")));
 }
};
 //BA.debugLine="If num.Equals(\"0\") Then";
if (_num.equals("0")) { 
 //BA.debugLine="Dim act,srv,cnfig,alsn As String";
_act = "";
// These are declared before the inner parse, so they stay "" when the data list is empty. In that
// case act is not "255" and the failure path runs.
_srv = "";
_cnfig = "";
_alsn = "";
 //BA.debugLine="jsp.Initialize(dta)";
_jsp.Initialize(_dta);
 //BA.debugLine="Dim MapData As Map";
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="MapData = jsp.NextObject";
_mapdata = _jsp.NextObject();
 //BA.debugLine="Dim ListSite As List";
_listsite = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="ListSite = MapData.Get(\"data\")";
_listsite.setObject((java.util.List)(_mapdata.Get((Object)("data"))));
 //BA.debugLine="Dim MDt As Map";
_mdt = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="Dim room As String";
_room = "";
 //BA.debugLine="For i = 0 To ListSite.Size - 1";
{
// As in the outer loop, the last entry of data decides the values of sts, srv, idc, msg and room.
final int step23 = 1;
final int limit23 = (int) (_listsite.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit23 ;_i = _i + step23 ) {
 //BA.debugLine="MDt= ListSite.Get(i)";
_mdt.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listsite.Get(_i)));
 //BA.debugLine="act = MDt.get(\"sts\")" ;
_act = BA.ObjectToString(_mdt.Get((Object)("sts")));
 //BA.debugLine="srv = MDt.get(\"srv\")" ;
_srv = BA.ObjectToString(_mdt.Get((Object)("srv")));
 //BA.debugLine="cnfig = MDt.get(\"idc\")" ;
_cnfig = BA.ObjectToString(_mdt.Get((Object)("idc")));
 //BA.debugLine="alsn = MDt.get(\"msg\")" ;
_alsn = BA.ObjectToString(_mdt.Get((Object)("msg")));
 //BA.debugLine="room = MDt.Get(\"room\")";
_room = BA.ObjectToString(_mdt.Get((Object)("room")));
 }
};
 //BA.debugLine="If act.Equals(\"255\") Then";
if (_act.equals("255")) { 
 //BA.debugLine="ws_servername = srv & \"/\" & room";
_ws_servername = _srv+"/"+_room;
 //BA.debugLine="cloud_id = cnfig";
_cloud_id = _cnfig;
 //BA.debugLine="connectWebSocket";
_connectwebsocket();
 }else {
 //BA.debugLine="jobSuccess=False";
_jobsuccess = __c.False;
 //BA.debugLine="jobMessage=\"Komunikasi gagal, Error : \"& alsn";
_jobmessage = "Komunikasi gagal, Error : "+_alsn;
 //BA.debugLine="CallSubDelayed2(ba, callbackModule,\"WsJobDone\"";
__c.CallSubDelayed2(ba,_callbackmodule,"WsJobDone",this);
 //BA.debugLine="ProgressDialogHide";
__c.ProgressDialogHide();
 };
 }else if((_num).equals(BA.NumberToString(231))) { 
 //BA.debugLine="jobSuccess=False";
_jobsuccess = __c.False;
 //BA.debugLine="jobMessage=\"Gagal Koneksi, Error : \"& msg";
_jobmessage = "Gagal Koneksi, Error : "+_msg;
 //BA.debugLine="CallSubDelayed2(ba, callbackModule,\"WsJobDone\",M";
__c.CallSubDelayed2(ba,_callbackmodule,"WsJobDone",this);
 //BA.debugLine="ProgressDialogHide";
__c.ProgressDialogHide();
 }else {
 //BA.debugLine="jobSuccess=False";
_jobsuccess = __c.False;
 //BA.debugLine="jobMessage=\"Gagal Koneksi, Error : \"& msg";
_jobmessage = "Gagal Koneksi, Error : "+_msg;
 //BA.debugLine="CallSubDelayed2(ba, callbackModule,\"WsJobDone\",M";
__c.CallSubDelayed2(ba,_callbackmodule,"WsJobDone",this);
 //BA.debugLine="ProgressDialogHide";
__c.ProgressDialogHide();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Handles a frame from the room socket. A frame that is empty after trimming is ignored
 * completely, and no callback is raised for it.
 */
public String  _handletextmessage(String _incomingtxt) throws Exception{
anywheresoftware.b4a.objects.collections.List _mapretitm = null;
anywheresoftware.b4a.objects.collections.Map _mdt = null;
String _num = "";
String _data = "";
int _pg = 0;
int _tt = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.JSONParser _jsp = null;
anywheresoftware.b4a.objects.collections.Map _mapretdata = null;
String _alsan = "";
String _typ = "";
String _decrypteddata = "";
 //BA.debugLine="private Sub handleTextMessage(incomingTxt As Strin";
 //BA.debugLine="If Not(incomingTxt.Trim.Equals(\"\")) Then";
if (__c.Not(_incomingtxt.trim().equals(""))) { 
 //BA.debugLine="Dim mapRetItm As List";
_mapretitm = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Dim mdt As Map";
_mdt = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="Dim num,data As String";
_num = "";
// num starts as "", so a ret list that parses but is empty falls through to the last else. That
// branch closes the socket and reports failure.
_data = "";
 //BA.debugLine="Dim pg,tt As Int";
_pg = 0;
// pg and tt default to 0, so an entry without these fields never matches the single-packet test.
_tt = 0;
 //BA.debugLine="Try";
try { //BA.debugLine="Dim jsp As JSONParser";
_jsp = new anywheresoftware.b4a.objects.collections.JSONParser();
 //BA.debugLine="jsp.Initialize(incomingTxt)";
_jsp.Initialize(_incomingtxt);
 //BA.debugLine="Dim MapRetData As Map";
_mapretdata = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="MapRetData = jsp.NextObject";
_mapretdata = _jsp.NextObject();
 //BA.debugLine="mapRetItm = MapRetData.Get(\"ret\")";
_mapretitm.setObject((java.util.List)(_mapretdata.Get((Object)("ret"))));
 //BA.debugLine="Dim MDt As Map";
_mdt = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="For i = 0 To mapRetItm.Size - 1";
{
final int step17 = 1;
final int limit17 = (int) (_mapretitm.getSize()-1);
_i = (int) (0) ;
// For multi-entry ret lists, only the last entry's fields are kept.
for (;_i <= limit17 ;_i = _i + step17 ) {
 //BA.debugLine="MDt= mapRetItm.Get(i)";
_mdt.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapretitm.Get(_i)));
 //BA.debugLine="data = MDt.get(\"data\")";
_data = BA.ObjectToString(_mdt.Get((Object)("data")));
 //BA.debugLine="num = MDt.get(\"num\")";
_num = BA.ObjectToString(_mdt.Get((Object)("num")));
 //BA.debugLine="typ = MDt.get(\"typ\")";
_typ = BA.ObjectToString(_mdt.Get((Object)("typ")));
 //BA.debugLine="alsan = MDt.get(\"msg\")";
_alsan = BA.ObjectToString(_mdt.Get((Object)("msg")));
 //BA.debugLine="tt = MDt.get(\"tt\")";
_tt = (int) (BA.ObjectToNumber(_mdt.Get((Object)("tt"))));
 //BA.debugLine="pg = MDt.get(\"pg\")";
_pg = (int) (BA.ObjectToNumber(_mdt.Get((Object)("pg"))));
 }
};
 } 
       catch (Exception e50) {
			// Any parse or cast failure is turned into num "1000", which is handled below as
			// "Gagal memproses data." and closes the socket.
			ba.setLastException(e50); //BA.debugLine="num=\"1000\"";
_num = "1000";
 //BA.debugLine="Log(\"TextMessage Error : \" & LastException)";
__c.LogImpl("295879196","TextMessage Error : "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
 //BA.debugLine="If num.Equals(\"0\") Then";
if (_num.equals("0")) { 
 //BA.debugLine="If typ.Equals(\"open\") Then";
if (_typ.equals("open")) { 
 //BA.debugLine="Dim decryptedData As String = msecurity.decryptWithKey(getActivit";
_decrypteddata = _msecurity.decryptWithKey(getActivityBA(),_data,_msecurity._pwd_commu_andro_data);
 //BA.debugLine="jsp.Initialize(decryptedData)";
_jsp.Initialize(_decrypteddata);
 //BA.debugLine="mapRetItm = jsp.NextObject.Get(\"data\")";
_mapretitm.setObject((java.util.List)(_jsp.NextObject().Get((Object)("data"))));
 //BA.debugLine="Dim MDt As Map";
_mdt = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="For i = 0 To mapRetItm.Size - 1";
{
// Only the open reply is decrypted here. The session ids it carries, ses and sessrv, are needed
// later as the from field of sendTextCommand.
final int step37 = 1;
final int limit37 = (int) (_mapretitm.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit37 ;_i = _i + step37 ) {
 //BA.debugLine="MDt= mapRetItm.Get(i)";
_mdt.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapretitm.Get(_i)));
 //BA.debugLine="session_device = MDt.get(\"ses\")";
_session_device = BA.ObjectToString(_mdt.Get((Object)("ses")));
 //BA.debugLine="session_server = MDt.get(\"sessrv\")";
_session_server = BA.ObjectToString(_mdt.Get((Object)("sessrv")));
 }
};
 //BA.debugLine="jobSuccess=True";
_jobsuccess = __c.True;
 //BA.debugLine="messageType = typ";
_messagetype = _typ;
 //BA.debugLine="messageData = decryptedData";
_messagedata = _decrypteddata;
 //BA.debugLine="CallSubDelayed2(ba, callbackModule, \"WsJobDone\"";
__c.CallSubDelayed2(ba,_callbackmodule,"WsJobDone",this);
 }else if((_pg==1) && (_tt==1)) { 
 //BA.debugLine="messageType = typ";
_messagetype = _typ;
 //BA.debugLine="messageData = data";
_messagedata = _data;
 //BA.debugLine="jobSuccess = True";
_jobsuccess = __c.True;
 //BA.debugLine="CallSubDelayed2(ba, callbackModule, \"WsJobDone\"";
__c.CallSubDelayed2(ba,_callbackmodule,"WsJobDone",this);
 }else {
 //BA.debugLine="Log(\"paket => \"&pg & \" dari \" & tt)";
__c.LogImpl("295879233","paket => "+BA.NumberToString(_pg)+" dari "+BA.NumberToString(_tt),0);
 //BA.debugLine="If tt > 1 Then";
if (_tt>1) { 
 //BA.debugLine="If pg = 1 Then";
if (_pg==1) { 
 //BA.debugLine="packetBuffer.Initialize";
_packetbuffer.Initialize();
 };
 //BA.debugLine="packetBuffer.Append(data)";
_packetbuffer.Append(_data);
 };
 //BA.debugLine="If tt = pg Then";
if (_tt==_pg) { 
 //BA.debugLine="messageData = packetBuffer.ToString";
_messagedata = _packetbuffer.ToString();
 //BA.debugLine="messageType = typ";
_messagetype = _typ;
 //BA.debugLine="jobSuccess = True";
_jobsuccess = __c.True;
 //BA.debugLine="CallSubDelayed2(ba, callbackModule, \"WsJobDone\"";
__c.CallSubDelayed2(ba,_callbackmodule,"WsJobDone",this);
 };
 };
 }else if((_num).equals(BA.NumberToString(207)) || (_num).equals(BA.NumberToString(206))) { 
 //BA.debugLine="ws_cld.Close";
_ws_cld.Close();
 //BA.debugLine="ProgressDialogHide";
__c.ProgressDialogHide();
 //BA.debugLine="jobSuccess = False";
_jobsuccess = __c.False;
 //BA.debugLine="jobMessage = \"Komunikasi data ke Mobile Server g";
_jobmessage = "Komunikasi data ke Mobile Server gagal. Pesan : "+_alsan;
 //BA.debugLine="CallSubDelayed2(ba, callbackModule, \"WsJobDone\"";
__c.CallSubDelayed2(ba,_callbackmodule,"WsJobDone",this);
 }else if((_num).equals(BA.NumberToString(1000))) { 
 //BA.debugLine="ws_cld.Close";
_ws_cld.Close();
 //BA.debugLine="ProgressDialogHide";
__c.ProgressDialogHide();
 //BA.debugLine="jobSuccess = False";
_jobsuccess = __c.False;
 //BA.debugLine="jobMessage = \"Gagal memproses data.\"";
_jobmessage = "Gagal memproses data.";
 //BA.debugLine="CallSubDelayed2(ba, callbackModule, \"WsJobDone\"";
__c.CallSubDelayed2(ba,_callbackmodule,"WsJobDone",this);
 }else {
 //BA.debugLine="ws_cld.Close";
_ws_cld.Close();
 //BA.debugLine="ProgressDialogHide";
__c.ProgressDialogHide();
 //BA.debugLine="jobSuccess = False";
_jobsuccess = __c.False;
 //BA.debugLine="jobMessage = \"Komunikasi Gagal, Pesan Error : \"&";
_jobmessage = "Komunikasi Gagal, Pesan Error : "+_alsan;
 //BA.debugLine="CallSubDelayed2(ba, callbackModule, \"WsJobDone\"";
__c.CallSubDelayed2(ba,_callbackmodule,"WsJobDone",this);
 };
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * An empty reason is treated as nothing to report, and the progress dialog is left open.
 */
public String  _handleconnectionerror(String _alsan) throws Exception{
 //BA.debugLine="public Sub handleConnectionError(alsan As String)";
 //BA.debugLine="If alsan.Length=0 Then Return";
if (_alsan.length()==0) { 
if (true) return "";};
 //BA.debugLine="ProgressDialogHide";
__c.ProgressDialogHide();
 //BA.debugLine="If alsan.Contains(\"failed to connect to\") Then";
if (_alsan.contains("failed to connect to")) { 
 //BA.debugLine="Msgbox(\"Gagal koneksi ke Team Cloud Server.\", \"";
__c.Msgbox(BA.ObjectToCharSequence("Gagal koneksi ke Team Cloud Server."),BA.ObjectToCharSequence("Konfirmasi"),getActivityBA());
 }else if(_alsan.contains("WebSockets connection lost")) { 
 //BA.debugLine="ToastMessageShow(\"Koneksi ke Team Cloud Server";
__c.ToastMessageShow(BA.ObjectToCharSequence("Koneksi ke Team Cloud Server terputus."),__c.False);
 }else {
 //BA.debugLine="Log(\"WS2l = \"&ws_servername & \" alsan = \"&alsan)";
__c.LogImpl("296010261","WS2l = "+_ws_servername+" alsan = "+_alsan,0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts the resumable GetHost and returns at the first Wait For. The result arrives later in the
 * state machine.
 */
public void  _gethost(String _job) throws Exception{
ResumableSub_GetHost rsub = new ResumableSub_GetHost(this,_job);
rsub.resume(ba, null);
}
public static class ResumableSub_GetHost extends BA.ResumableSub {
public ResumableSub_GetHost(com.lorlaro.ipos5p.cimkwebsocket parent,String _job) {
this.parent = parent;
this._job = _job;
}
com.lorlaro.ipos5p.cimkwebsocket parent;
String _job;
com.lorlaro.ipos5p.httpjob _htjob = null;
String _surl = "";
String _actdata = "";
String _res = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State machine: 0 sends the request, 11 resumes with the JobDone result, 1 branches on
    // success, 6 handles the reply, 9 handles failure, and 10 releases the job and ends.
    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
 //BA.debugLine="Sub GetHost (job As String)";
 //BA.debugLine="Dim htjob As HttpJob";
_htjob = new com.lorlaro.ipos5p.httpjob();
 //BA.debugLine="Dim sUrl,actData As String";
_surl = "";
_actdata = "";
 //BA.debugLine="msecurity.Initialize (getActivityBA)";
parent._msecurity._initialize(parent.getActivityBA());
 //BA.debugLine="htjob.Initialize (job,Me)";
_htjob._initialize(ba,_job,parent);
 //BA.debugLine="actData=\"wethser\"";
_actdata = "wethser";
 //BA.debugLine="actData=msecurity.encryptWithKey(getActivityBA(";
_actdata = parent._msecurity.encryptWithKey(parent.getActivityBA(),_actdata,parent._msecurity._key_act_req);
 //BA.debugLine="sUrl = mappconfig.server_imk & \"/mobile_brige/h";
_surl = parent._mappconfig._server_imk+"/mobile_brige/handler2.php";
 //BA.debugLine="htjob.Download2(sUrl,Array As String(\"minp\",actData))";
_htjob._download2(_surl,new String[]{"minp",_actdata});
 //BA.debugLine="Wait For (htjob) JobDone(htjob As HttpJob)";
parent.__c.WaitFor("jobdone", ba, this, _htjob);
this.state = 11;
return;
case 11:
this.state = 1;
_htjob = (com.lorlaro.ipos5p.httpjob) result[0];
;
 //BA.debugLine="If htjob.Success Then";
if (true) break;

case 1:
this.state = 10;
if (_htjob._success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
 //BA.debugLine="Select Case htjob.JobName";
if (true) break;

case 4:
this.state = 7;
// Any job name other than getServerAsk is skipped without a callback, so the caller is never told
// about it.
if (_htjob._jobname.equals("getServerAsk")) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
 //BA.debugLine="Dim res As String = \"\"";
_res = "";
 //BA.debugLine="res = htjob.GetString";
_res = _htjob._getstring();
 //BA.debugLine="res=msecurity.decryptWithKey(getActivityBA(),r";
_res = parent._msecurity.decryptWithKey(parent.getActivityBA(),_res,parent._msecurity._key_act_req);
 //BA.debugLine="openGetAccountPathExist(res)";
parent._opengetaccountpathexist(_res);
 // The decrypted reply is used directly as the URL for the next request.
 if (true) break;

case 7:
this.state = 10;
;
 if (true) break;

case 9:
this.state = 10;
 //BA.debugLine="ProgressDialogHide";
parent.__c.ProgressDialogHide();
 //BA.debugLine="Log(\"HTTP Error X: \"&htjob.ErrorMessage)";
parent.__c.LogImpl("295944740","HTTP Error X: "+_htjob._errormessage,0);
 //BA.debugLine="jobSuccess=False";
parent._jobsuccess = parent.__c.False;
 //BA.debugLine="jobMessage=\"Gagal koneksi ke Cloud Server [Kod";
parent._jobmessage = "Gagal koneksi ke Cloud Server [Kode=GHS]";
 //BA.debugLine="CallSubDelayed2(ba, callbackModule,\"WsJobDone\"";
parent.__c.CallSubDelayed2(ba,parent._callbackmodule,"WsJobDone",parent);
 if (true) break;

// Every path passes through here, so the job is always released once it has resumed.
case 10:
this.state = -1;
 //BA.debugLine="htjob.Release";
_htjob._release();
 //BA.debugLine="htjob=Null";
_htjob = (com.lorlaro.ipos5p.httpjob) (parent.__c.Null);
 //BA.debugLine="End Sub";
if (true) break;
}
}
}
}
/**
 * This is an empty target for Wait For JobDone. The waiting resumable subs receive the real
 * result.
 */
public void  _jobdone(com.lorlaro.ipos5p.httpjob _htjob) throws Exception{
}
/**
 * callbackModule must be able to handle WsJobDone. Socket events use the prefix "wsc", which ties
 * them to the wsc_ handlers.
 */
public String  _initialize(anywheresoftware.b4a.BA ba,String _callbackname,Object _callbackmodule) throws Exception{
innerInitialize(ba);
 //BA.debugLine="public Sub Initialize(callback As String,CallbackM";
 //BA.debugLine="ws_cld.Initialize(\"wsc\")";
_ws_cld.Initialize(this.ba,"wsc");
 //BA.debugLine="callbackName = callback";
this._callbackname = _callbackname;
 //BA.debugLine="msecurity.Initialize(getActivityBA)";
_msecurity._initialize(getActivityBA());
 //BA.debugLine="callbackModule = CallbackModule";
this._callbackmodule = _callbackmodule;
 //BA.debugLine="jobSuccess=False";
_jobsuccess = __c.False;
 //BA.debugLine="jobMessage=\"\"";
_jobmessage = "";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Uses ws_servername and cloud_id, which handleServerResponse set. Both the id and the app version
 * are encrypted before they go into the query string.
 */
public String  _connectwebsocket() throws Exception{
String _encryptedid = "";
String _appversion = "";
String _url = "";
 //BA.debugLine="public Sub connectWebSocket()";
 //BA.debugLine="Dim encryptedID As String = msecurity.encryptWith";
_encryptedid = _msecurity.encryptWithKey(getActivityBA(),_cloud_id,_msecurity._pwd_commu_andro_data);
 //BA.debugLine="Dim appVersion As String = msecurity.encryptWithK";
_appversion = _msecurity.encryptWithKey(getActivityBA(),_mappconfig._app_version,_msecurity._pwd_commu_andro_data);
 //BA.debugLine="Dim url As String = ws_servername & \"?by=cla&id=\"";
_url = _ws_servername+"?by=cla&id="+_encryptedid+"&v="+_appversion;
 //BA.debugLine="Try";
try { //BA.debugLine="ws_cld.Connect(url)";
// Connect only starts the connection. A failure after this point arrives through wsc_Closed, not
// through this catch block.
_ws_cld.Connect(_url);
 //BA.debugLine="Log(\"Call Open...\")";
__c.LogImpl("295682576","Call Open...",0);
 } 
       catch (Exception e8) {
			// A failure here hides the dialog but raises no WsJobDone, so the caller gets no
			// callback.
			ba.setLastException(e8); //BA.debugLine="ProgressDialogHide";
__c.ProgressDialogHide();
 //BA.debugLine="Log(\"TextMessage Error: \" & LastException)";
__c.LogImpl("295682579","TextMessage Error: "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
 //BA.debugLine="End Sub";
return "";
}
public void  _opengetaccountpathexist(String _server) throws Exception{
ResumableSub_OpenGetAccountPathExist rsub = new ResumableSub_OpenGetAccountPathExist(this,_server);
rsub.resume(ba, null);
}
/**
 * Second step: posts the encrypted ret request to the server that GetHost returned, and passes the
 * decrypted reply to handleServerResponse.
 */
public static class ResumableSub_OpenGetAccountPathExist extends BA.ResumableSub {
public ResumableSub_OpenGetAccountPathExist(com.lorlaro.ipos5p.cimkwebsocket parent,String _server) {
this.parent = parent;
this._server = _server;
}
com.lorlaro.ipos5p.cimkwebsocket parent;
String _server;
com.lorlaro.ipos5p.httpjob _htjob = null;
String _surl = "";
String _mac = "";
String _postdata = "";
String _param = "";
String _appver = "";
String _res = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
 //BA.debugLine="Sub OpenGetAccountPathExist(server As String)";
 //BA.debugLine="Dim htjob As HttpJob";
_htjob = new com.lorlaro.ipos5p.httpjob();
 //BA.debugLine="Dim sUrl,mac,postdata,param,appver As String";
_surl = "";
_mac = "";
_postdata = "";
_param = "";
_appver = "";
 //BA.debugLine="mac=msecurity.md5Hex(getActivityBA, cloud_id)";
_mac = parent._msecurity.md5Hex(parent.getActivityBA(),parent._cloud_id);
 //BA.debugLine="appver=mappconfig.app_version";
_appver = parent._mappconfig._app_version;
 //BA.debugLine="param=buildReqJson(\"pet\",mac,appver)";
_param = parent._buildreqjson("pet",_mac,_appver);
 //BA.debugLine="param=msecurity.encryptWithKey(getActivityBA(),p";
_param = parent._msecurity.encryptWithKey(parent.getActivityBA(),_param,parent._msecurity._pwd_commu_andro_data);
 //BA.debugLine="htjob.Initialize (\"getCloudServer\",Me)";
_htjob._initialize(ba,"getCloudServer",parent);
 //BA.debugLine="sUrl = server";
_surl = _server;
 //BA.debugLine="postdata = \"by=cla&pmr=\"& param";
_postdata = "by=cla&pmr="+_param;
 //BA.debugLine="htjob.PostString(sUrl,postdata)";
_htjob._poststring(_surl,_postdata);
 //BA.debugLine="Wait For (htjob) JobDone(htjob As HttpJob)";
parent.__c.WaitFor("jobdone", ba, this, _htjob);
this.state = 11;
return;
case 11:
this.state = 1;
_htjob = (com.lorlaro.ipos5p.httpjob) result[0];
;
 //BA.debugLine="If htjob.Success Then";
if (true) break;

case 1:
this.state = 10;
if (_htjob._success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
 //BA.debugLine="Select Case htjob.JobName";
if (true) break;

case 4:
this.state = 7;
// Only the getCloudServer job is handled, which matches the name given to Initialize above.
if (_htjob._jobname.equals("getCloudServer")) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
 //BA.debugLine="Dim res As String = \"\"";
_res = "";
 //BA.debugLine="res = htjob.GetString";
_res = _htjob._getstring();
 //BA.debugLine="res=msecurity.decryptWithKey(getActivityBA(),r";
_res = parent._msecurity.decryptWithKey(parent.getActivityBA(),_res,parent._msecurity._pwd_commu_andro_data);
 //BA.debugLine="handleServerResponse(res)";
parent._handleserverresponse(_res);
 if (true) break;

case 7:
this.state = 10;
;
 if (true) break;

case 9:
this.state = 10;
 //BA.debugLine="ProgressDialogHide";
parent.__c.ProgressDialogHide();
 //BA.debugLine="Log(\"HTTP Error X: \"&htjob.ErrorMessage)";
parent.__c.LogImpl("295289381","HTTP Error X: "+_htjob._errormessage,0);
 //BA.debugLine="jobSuccess=False";
parent._jobsuccess = parent.__c.False;
 //BA.debugLine="jobMessage=\"Gagal koneksi ke Cloud Server [Kod";
parent._jobmessage = "Gagal koneksi ke Cloud Server [Kode=PEX] ";
 //BA.debugLine="CallSubDelayed2(ba, callbackModule,\"WsJobDone\"";
parent.__c.CallSubDelayed2(ba,parent._callbackmodule,"WsJobDone",parent);
 if (true) break;

case 10:
this.state = -1;
 //BA.debugLine="htjob.Release";
_htjob._release();
 //BA.debugLine="htjob=Null";
_htjob = (com.lorlaro.ipos5p.httpjob) (parent.__c.Null);
 //BA.debugLine="End Sub";
if (true) break;
}
}
}
}
/**
 * Sends one command as a single-page ret packet, with pg and tt both 1, from session_device to
 * "***srvm". It needs an open socket and a prior open reply; otherwise session_device is "".
 */
public String  _sendtextcommand(String _lastcmd,String _act,String _mdt,String _tkn) throws Exception{
String _param = "";
String _retval = "";
 //BA.debugLine="public Sub sendTextCommand(lastCmd As String, act";
 //BA.debugLine="lastCommand=	lastCmd";
_lastcommand = _lastcmd;
 //BA.debugLine="Dim param,retval As String";
_param = "";
_retval = "";
 //BA.debugLine="param=buildParamJson(act,mdt,tkn)";
_param = _buildparamjson(_act,_mdt,_tkn);
 //BA.debugLine="retval=buildRetJson(\"0\",\"\",\"com\",session_device";
_retval = _buildretjson("0","","com",_session_device,"***srvm",_param,"",(int) (1),(int) (1));
 //BA.debugLine="ws_cld.SendText(retval)";
_ws_cld.SendText(_retval);
 //BA.debugLine="End Sub";
return "";
}
/**
 * The wsAsk handlers respond only to events raised with the prefix "wsAsk". ws_cld is initialized
 * with "wsc".
 */
public String  _wsask_closed(String _alsan) throws Exception{
 //BA.debugLine="Sub wsAsk_Closed(Alsan As String)";
 //BA.debugLine="If Alsan = Null Then";
if (_alsan== null) { 
 //BA.debugLine="Log(\"Closed = Null\")";
__c.LogImpl("295420419","Closed = Null",0);
 }else if((_alsan).equals("Server error 501 (Not Implemented)")) { 
 //BA.debugLine="Msgbox(\"Team Cloud ID tidak terdaftar atau sedan";
__c.Msgbox(BA.ObjectToCharSequence("Team Cloud ID tidak terdaftar atau sedang tidak aktif. (Close)"),BA.ObjectToCharSequence("Konfirmasi"),getActivityBA());
 //BA.debugLine="ProgressDialogHide";
__c.ProgressDialogHide();
 }else {
 //BA.debugLine="Log(\"WS1 = \" & Alsan)";
__c.LogImpl("295420425","WS1 = "+_alsan,0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Decrypts the frame and reuses handleServerResponse. A reply with code 255 here would make
 * connectWebSocket run again.
 */
public String  _wsask_textmessage(String _incomingtxt) throws Exception{
String _enctext = "";
 //BA.debugLine="Sub wsAsk_TextMessage(IncomingTxt As String)";
 //BA.debugLine="Try";
try { //BA.debugLine="Dim encText As String";
_enctext = "";
 //BA.debugLine="encText=IncomingTxt";
_enctext = _incomingtxt;
 //BA.debugLine="encText=msecurity.decryptWithKey(getActivityBA()";
_enctext = _msecurity.decryptWithKey(getActivityBA(),_enctext,_msecurity._pwd_commu_andro_data);
 //BA.debugLine="handleServerResponse(encText)";
_handleserverresponse(_enctext);
 } 
       catch (Exception e36) {
			ba.setLastException(e36); //BA.debugLine="Log(\"TextMessage Error: \" & LastException)";
__c.LogImpl("295354890","TextMessage Error: "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * A close with a null reason is only logged. A close that this class did not ask for (close sets
 * ws_cld to Null) and that no earlier failure has reported hides the progress dialog and reports a
 * failure through WsJobDone.
 */
public String  _wsc_closed(String _alsan) throws Exception{
 //BA.debugLine="Sub wsc_Closed(Alsan As String)";
 //BA.debugLine="If Alsan = Null Then";
if (_alsan== null) { 
 //BA.debugLine="Log(\"Closed = Null\")";
__c.LogImpl("295813635","Closed = Null",0);
 }else if((_alsan).equals("Server error 501 (Not Implemented)")) { 
 };
if (_alsan != null && _ws_cld != null && _jobmessage.equals("")) {
__c.ProgressDialogHide();
_jobsuccess = __c.False;
_jobmessage = "Koneksi ke Team Cloud Server terputus. Pesan : "+_alsan;
__c.CallSubDelayed2(ba,_callbackmodule,"WsJobDone",this);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Any exception in handleTextMessage, including one from decryption, is reported as "Data Error".
 */
public String  _wsc_textmessage(String _incomingtxt) throws Exception{
 //BA.debugLine="Sub wsc_TextMessage(IncomingTxt As String)";
 //BA.debugLine="Try";
try { //BA.debugLine="handleTextMessage(IncomingTxt)";
_handletextmessage(_incomingtxt);
 } 
       catch (Exception e6) {
			ba.setLastException(e6); //BA.debugLine="ProgressDialogHide";
__c.ProgressDialogHide();
 //BA.debugLine="jobSuccess=False";
_jobsuccess = __c.False;
 //BA.debugLine="jobMessage=\"Data Error\"";
_jobmessage = "Data Error";
 //BA.debugLine="CallSubDelayed2(ba, callbackModule,\"WsJobDone\",M";
__c.CallSubDelayed2(ba,_callbackmodule,"WsJobDone",this);
 //BA.debugLine="Log(\"TextMessage Error: \" & LastException)";
__c.LogImpl("295748105","TextMessage Error: "+BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
 //BA.debugLine="End Sub";
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// This class registers no subs for the delegator, so every name comes back as SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
