/*
 * Fetches one configuration setting from a server and keeps the reply text. _requestconfig reads a
 * token from the local database to use as the URL parameter. It picks how to transform the command
 * name and the JSON payload by comparing appConfig's app type with the local and cloud type
 * numbers. It then sends the request through a cimknetcommjob with this object as the target. When
 * a job finishes, _netcom_jobdone hides the progress dialog and, for jobs named "cfg", stores the
 * response in cfgResult and shows it in a message box. _initialize must run first so that ba
 * exists before a request is built.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cconfigutils extends B4AClass.ImplB4AClass implements BA.SubDelegator
{

    // --- Core
    private static HashMap<String, Method> htSubs;
    public Common __c = null;

    // --- Declarations
    public String cfgResult = "";

    // --- Cross-references
    public com.lorlaro.ipos5p.main mainModule = null;
    public com.lorlaro.ipos5p.mappconfig appConfig = null;
    public com.lorlaro.ipos5p.atvmenu menuActivity = null;
    public com.lorlaro.ipos5p.atvlogin loginActivity = null;
    public com.lorlaro.ipos5p.mdbutils dbUtils = null;
    public com.lorlaro.ipos5p.mmenusub menuSubModule = null;
    public com.lorlaro.ipos5p.atvmenusub menuSubActivity = null;
    public com.lorlaro.ipos5p.atvbeliae beliAeActivity = null;
    public com.lorlaro.ipos5p.atvlapbeliharian dailyPurchaseReportPage = null;
    public com.lorlaro.ipos5p.atvjualreturae jualReturAeActivity = null;
    public com.lorlaro.ipos5p.atvjual jualActivity = null;
    public com.lorlaro.ipos5p.atvjualae jualAeActivity = null;
    public com.lorlaro.ipos5p.atvjualpesananae jualPesananAeActivity = null;
    public com.lorlaro.ipos5p.atvkasirae cashierAePage = null;
    public com.lorlaro.ipos5p.atvakunkaskeluar accountOutScreen = null;
    public com.lorlaro.ipos5p.atvkasir kasirActivity = null;
    public com.lorlaro.ipos5p.atvbelireturae beliReturAeActivity = null;
    public com.lorlaro.ipos5p.atvmasterpelangganae customerAePage = null;
    public com.lorlaro.ipos5p.atvmasterpelanggan customerMasterScreen = null;
    public com.lorlaro.ipos5p.miposutils iposUtils = null;
    public com.lorlaro.ipos5p.atvserverae serverAeActivity = null;
    public com.lorlaro.ipos5p.firebasemessaging firebaseMessaging = null;
    public com.lorlaro.ipos5p.atvmasteritem itemMasterPage = null;
    public com.lorlaro.ipos5p.atvmenusub2 menuSub2Activity = null;
    public com.lorlaro.ipos5p.atvbelipesananae beliPesananAeActivity = null;
    public com.lorlaro.ipos5p.httputils2service httpService = null;
    public com.lorlaro.ipos5p.atvjualpesanan jualPesananActivity = null;
    public com.lorlaro.ipos5p.atvakundataperkiraansub accountChartSubPage = null;
    public com.lorlaro.ipos5p.mutils mutils = null;
    public com.lorlaro.ipos5p.atvmasteritemretur itemReturnMasterScreen = null;
    public com.lorlaro.ipos5p.atvmobileprinter mobilePrinterActivity = null;
    public com.lorlaro.ipos5p.atvakunkasmasukae akunKasMasukAeActivity = null;
    public com.lorlaro.ipos5p.atvbeliretur beliReturActivity = null;
    public com.lorlaro.ipos5p.atvmastersatuan masterSatuanActivity = null;
    public com.lorlaro.ipos5p.atvlapitemkartustok lapItemKartuStokActivity = null;
    public com.lorlaro.ipos5p.atvbayarhutangae bayarHutangAeActivity = null;
    public com.lorlaro.ipos5p.msecurity securityModule = null;
    public com.lorlaro.ipos5p.atvlapneraca balanceSheetPage = null;
    public com.lorlaro.ipos5p.atvbeli beliActivity = null;
    public com.lorlaro.ipos5p.atvlapjualitemretur salesReturnItemReportScreen = null;
    public com.lorlaro.ipos5p.atvnotification notificationActivity = null;
    public com.lorlaro.ipos5p.atvlapbukubesar generalLedgerPage = null;
    public com.lorlaro.ipos5p.maccutils accUtils = null;
    public com.lorlaro.ipos5p.atvakundaftarjurnalae akunDaftarJurnalAeActivity = null;
    public com.lorlaro.ipos5p.atvmasteritemae itemAePage = null;
    public com.lorlaro.ipos5p.imagedownloader imageDownloader = null;
    public com.lorlaro.ipos5p.atvlaphutangjt lapHutangJtActivity = null;
    public com.lorlaro.ipos5p.atvbelipesanan beliPesananActivity = null;
    public com.lorlaro.ipos5p.atvakundaftarjurnalsub akunDaftarJurnalSubActivity = null;
    public com.lorlaro.ipos5p.atvmastersupplierae masterSupplierAeActivity = null;
    public com.lorlaro.ipos5p.atvbayarhutang bayarHutangActivity = null;
    public com.lorlaro.ipos5p.atvlaplabarugi lapLabaRugiActivity = null;
    public com.lorlaro.ipos5p.atvakundaftarjurnal akunDaftarJurnalActivity = null;
    public com.lorlaro.ipos5p.starter starterService = null;
    public com.lorlaro.ipos5p.atvmastersalesae masterSalesAeActivity = null;
    public com.lorlaro.ipos5p.atvmastersupplier masterSupplierActivity = null;
    public com.lorlaro.ipos5p.atvmastersales masterSalesActivity = null;
    public com.lorlaro.ipos5p.atvmastermerek masterBrandActivity = null;
    public com.lorlaro.ipos5p.atvopnameitem opnameItem = null;
    public com.lorlaro.ipos5p.atvopnameitemae opnameItemAe = null;
    public com.lorlaro.ipos5p.atvjualretur jualReturActivity = null;
    public com.lorlaro.ipos5p.atvnotificationae notificationAeActivity = null;
    public com.lorlaro.ipos5p.atvbyrpiutangae byrPiutangAeActivity = null;
    public com.lorlaro.ipos5p.atvlaphutangbayar lapHutangBayarActivity = null;
    public com.lorlaro.ipos5p.atvloginketoko loginKeTokoActivity = null;
    public com.lorlaro.ipos5p.atvakundataperkiraan akunDataPerkiraanActivity = null;
    public com.lorlaro.ipos5p.atvmasterjenisae masterJenisAeActivity = null;
    public com.lorlaro.ipos5p.atvlapjualharianchart lapJualHarianChartActivity = null;
    public com.lorlaro.ipos5p.atvlaplabarugiperbulanchart lapLabaRugiPerbulanChartActivity = null;
    public com.lorlaro.ipos5p.atvlappiutangedar lapPiutangEdarActivity = null;
    public com.lorlaro.ipos5p.dateutils dateUtils = null;
    public com.lorlaro.ipos5p.atvakunkastransfer akunKasTransferActivity = null;
    public com.lorlaro.ipos5p.mdeviceinfo deviceInfo = null;
    public com.lorlaro.ipos5p.atvlaplabarugiytd lapLabaRugiYtdActivity = null;
    public com.lorlaro.ipos5p.mdata dataModule = null;
    public com.lorlaro.ipos5p.atvakunkastransferae akunKasTransferAeActivity = null;
    public com.lorlaro.ipos5p.atvlaphutangedar lapHutangEdarActivity = null;
    public com.lorlaro.ipos5p.atvlapbeli lapBeliActivity = null;
    public com.lorlaro.ipos5p.atvbyrpiutang byrPiutangActivity = null;
    public com.lorlaro.ipos5p.atvakunkasmasuk akunKasMasukActivity = null;
    public com.lorlaro.ipos5p.atvmastersatuanae masterSatuanAeActivity = null;
    public com.lorlaro.ipos5p.atvmasteritemreturbeli itemReturnPurchasePage = null;
    public com.lorlaro.ipos5p.atvlapjualharian dailySalesReportPage = null;
    public com.lorlaro.ipos5p.atvlapjual lapJualActivity = null;
    public com.lorlaro.ipos5p.atvinfoabout aboutInfoScreen = null;
    public com.lorlaro.ipos5p.statemanager stateManager = null;
    public com.lorlaro.ipos5p.mdimension dimensionModule = null;
    public com.lorlaro.ipos5p.atvmastermerekae masterMerekAeActivity = null;
    public com.lorlaro.ipos5p.atvlapjualbulananchart lapJualBulananChartActivity = null;
    public com.lorlaro.ipos5p.atvlaplabarugichart lapLabaRugiChartActivity = null;
    public com.lorlaro.ipos5p.atvakundataperkiraanae akunDataPerkiraanAeActivity = null;
    public com.lorlaro.ipos5p.atvakunkaskeluarae akunKasKeluarAeActivity = null;
    public com.lorlaro.ipos5p.atvmasterjenis masterJenisActivity = null;
    public com.lorlaro.ipos5p.atvlappiutangjt lapPiutangJtActivity = null;
    public com.lorlaro.ipos5p.atvlapjualitemterbaikchart lapJualItemTerbaikChartActivity = null;
    /**
     * Creates the BA context only when this instance has none, so a repeated call keeps the
     * existing ba but still runs the class_globals step.
     */
    private void innerInitialize(BA _ba) throws Exception{
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cconfigutils");
            // Only the first instance loads the sub table by reflection; later instances reuse the
            // cached htSubs.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.lorlaro.ipos5p.cconfigutils.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Resets the declared globals, which puts cfgResult back to the empty string.
     */
    public java.lang.String  _class_globals() throws Exception{
cfgResult = "";
return "";
}
/**
 * Sets up ba, then clears cfgResult so the instance starts without an earlier reply.
 */
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
cfgResult = "";
return "";
}
/**
 * Completion handler for network jobs that were given this object as their target. The progress
 * dialog is hidden for every finished job, whatever its name.
 */
public String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
__c.ProgressDialogHide();
// Only jobs named "cfg" are stored and shown; any other job leaves cfgResult unchanged.
if ((_job._jobname).equals("cfg")) {
cfgResult = _job._responsetext;
__c.Msgbox(BA.ObjectToCharSequence(cfgResult),BA.ObjectToCharSequence("aa"),getActivityBA());
 };
return "";
}
/**
 * Builds and sends the request without waiting, so cfgResult still holds its old value when this
 * method returns. The reply is handled later in _netcom_jobdone.
 */
public String  _requestconfig() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _dbhelper = null;
com.lorlaro.ipos5p.httpjob _job = null;
StringUtils _su = null;
String _urlparam = "";
String _url = "";
com.lorlaro.ipos5p.cjsonbuilder _json = null;
String _payload = "";
com.lorlaro.ipos5p.cimknetcommjob _netjob = null;
Common.LogImpl("2191430658","Config...",0);
// The token comes from the local SQL database held by mainModule. It is URL-encoded as UTF-8 so
// reserved characters survive as a URL parameter.
_dbhelper = new com.lorlaro.ipos5p.clocaldatabase();
_dbhelper._initialize(ba,mainModule._sqldb);
_job = new com.lorlaro.ipos5p.httpjob();
_su = new StringUtils();
_job._initialize(ba,"cfg",this);
_urlparam = _su.EncodeUrl(_dbhelper._getmtkn(), "UTF8");
// the command name is encrypted according to the app type
_url = "listcfg";
// The app type is held as a string, so each numeric type constant is converted with NumberToString
// before the comparison. If the type matches neither local nor cloud, the plain "listcfg" name
// assigned above is sent.
if (appConfig.appInfo.AppType.equals(BA.NumberToString(appConfig.appTypeLocal))) { 
_url = securityModule.encryptActivationUrlSafe(getActivityBA(),"listcfg");
 }else if(appConfig.appInfo.AppType.equals(BA.NumberToString(appConfig.appTypeCloud))) { 
_url = securityModule.encryptWithKey(getActivityBA(),"listcfg",securityModule._key_act_req);
 };
// The payload is a JSON array named FormParam holding one map in which cfg is set to SET_TIPE_PPN.
// The builder calls are made in this order: begin the array, start the map, put the value, append,
// close, and then read the output.
_json = new com.lorlaro.ipos5p.cjsonbuilder();
_json._initialize(ba);
_json._beginarray("FormParam");
_json._initjsonmap();
_json._putvalue("cfg","SET_TIPE_PPN");
_json._appendprettyjson();
_json._closearray();
_payload = _json._getjsonoutput();
// Same app-type choice as for the command name, but with the data transform for local and the data
// request key for cloud. An unmatched type sends the JSON untransformed.
if (appConfig.appInfo.AppType.equals(BA.NumberToString(appConfig.appTypeLocal))) { 
_payload = securityModule.encryptDataUrlSafe(getActivityBA(),_payload);
 }else if(appConfig.appInfo.AppType.equals(BA.NumberToString(appConfig.appTypeCloud))) { 
_payload = securityModule.encryptWithKey(getActivityBA(),_payload,securityModule._key_data_req);
 };
// The network job takes its connection type from appConfig and has this object as its target.
_netjob = new com.lorlaro.ipos5p.cimknetcommjob();
_netjob._initialize(ba,"NetCom",appConfig._conn_type,this);
// Sends to the configured host with the name "cfg", the command name chosen above, the payload,
// and the URL-encoded token as the URL parameter.
_netjob._sendrequest(appConfig._srv_host,"cfg",_url,_payload,_urlparam);
return "";
}
/**
 * Dispatches no subs by name: it records the sender in BA.senderHolder and always returns
 * SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
