/*
 * Sends login and permission requests to a server and hands each reply back to a caller through a
 * delayed callback. _initialize stores the callback target and event prefix. _dologin or
 * doLoginKetoko then build a JSON body of login data plus the system config names, encrypt the
 * action name and the body according to the app type, and send them on a cimknetcommjob. That
 * job's completion arrives at _netcom_jobdone, which copies the reply into serverResponse and
 * calls the caller's prefix_RequestOk or prefix_RequestAccess sub. requestAccess and
 * requestAccessLap ask for module rights using a token read from the local database, sent to the
 * host that the last login stored in _srv_host. requestAccessResumable does the same inside a
 * state machine that waits for the reply and yields a number.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Implements SubDelegator so the BA event machinery can route named events, such as the NetCom job
 * completion and class_globals, to this instance.
 */
public class cuserutils extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the name-to-method table is loaded by reflection once and then shared by every
     * instance of this class.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Prefix for the callback sub names. With prefix "Login", a login reply calls Login_RequestOk
     * on callBack and an access reply calls Login_RequestAccess.
     */
    public String callbackPrefix = "";
    /**
     * Object whose subs receive the results. It is a placeholder Object until _initialize stores
     * the real target.
     */
    public Object callBack = null;
    /**
     * Text of the last server reply. Each request method clears it first, and _netcom_jobdone
     * fills it before the callback runs, so the callback reads the current reply.
     */
    public String serverResponse = "";
    /**
     * The methods below read appConfig, securityUtils, mainUtils and mainScreen, so these must be
     * set before any request is sent. No other module reference in this list is read by this
     * class.
     */
    public main mainScreen = null;
    public mappconfig appConfig = null;
    public atvmenu menuScreen = null;
    public atvlogin loginScreen = null;
    public mdbutils dbUtils = null;
    public mmenusub menuSubModule = null;
    public atvmenusub menuSubScreen = null;
    public atvbeliae purchaseEntryScreen = null;
    public atvlapbeliharian dailyPurchaseScreen = null;
    public atvjualreturae salesReturnEntryScreen = null;
    public atvjual salesScreen = null;
    public atvjualae salesEntryScreen = null;
    public atvjualpesananae salesOrderEntryScreen = null;
    public atvkasirae cashierEntryScreen = null;
    public atvakunkaskeluar customerOutScreen = null;
    public atvkasir cashierScreen = null;
    public atvbelireturae purchaseReturnEntryScreen = null;
    public atvmasterpelangganae customerMasterEntryScreen = null;
    public atvmasterpelanggan customerMasterScreen = null;
    public miposutils netUtils = null;
    public atvserverae serverEntryScreen = null;
    public firebasemessaging firebaseMessaging = null;
    public atvmasteritem itemMasterScreen = null;
    public atvmenusub2 menuSub2Screen = null;
    public atvbelipesananae purchaseOrderEntryScreen = null;
    public httputils2service httpService = null;
    public atvjualpesanan salesOrderScreen = null;
    public atvakundataperkiraansub customerDataForecastSub = null;
    public mutils mainUtils = null;
    public atvmasteritemretur itemReturnScreen = null;
    public atvmobileprinter mobilePrinterScreen = null;
    public atvakunkasmasukae customerInEntryScreen = null;
    public atvbeliretur purchaseReturnScreen = null;
    public atvmastersatuan masterUnitEntryScreen = null;
    public atvlapitemkartustok stockCardReportScreen = null;
    public atvbayarhutangae payableEntryScreen = null;
    public msecurity securityUtils = null;
    public atvlapneraca balanceSheetScreen = null;
    public atvbeli purchaseScreen = null;
    public atvlapjualitemretur purchaseOrderScreen = null;
    public atvnotification notificationScreen = null;
    public atvlapbukubesar generalLedgerReportScreen = null;
    public maccutils commonUtils = null;
    public atvakundaftarjurnalae journalEntryScreen = null;
    public atvmasteritemae masterItemEntryScreen = null;
    public imagedownloader imageDownloader = null;
    public atvlaphutangjt payableReportScreen = null;
    public atvbelipesanan masterSupplierScreen = null;
    public atvakundaftarjurnalsub journalSubScreen = null;
    public atvmastersupplierae masterSupplierEntryScreen = null;
    public atvbayarhutang payableScreen = null;
    public atvlaplabarugi profitLossReportScreen = null;
    public atvakundaftarjurnal journalScreen = null;
    public starter starter = null;
    public atvmastersalesae salesMasterEntryScreen = null;
    public atvmastersupplier supplierScreen = null;
    public atvmastersales salesMasterScreen = null;
    public atvmastermerek brandScreen = null;
    public atvopnameitem stockOpnameItemScreen = null;
    public atvopnameitemae stockOpnameItemAeScreen = null;
    public atvjualretur salesReturnScreen = null;
    public atvnotificationae notificationAeScreen = null;
    public atvbyrpiutangae payReceivableAeScreen = null;
    public atvlaphutangbayar debtPaymentScreen = null;
    public atvloginketoko loginKetokoScreen = null;
    public atvakundataperkiraan accountDataForecastScreen = null;
    public atvmasterjenisae masterJenisAeScreen = null;
    public atvlapjualharianchart salesDailyChart = null;
    public atvlaplabarugiperbulanchart profitLossMonthlyChart = null;
    public atvlappiutangedar payableEdarScreen = null;
    public dateutils dateUtils = null;
    public atvakunkastransfer cashTransferScreen = null;
    public mdeviceinfo deviceInfo = null;
    public atvlaplabarugiytd profitLossYtdScreen = null;
    public mdata appData = null;
    public atvakunkastransferae cashTransferEntryScreen = null;
    public atvlaphutangedar debtEdarScreen = null;
    public atvlapbeli purchaseEdarScreen = null;
    public atvbyrpiutang payableReceiptScreen = null;
    public atvakunkasmasuk cashInScreen = null;
    public atvmastersatuanae masterUnitScreen = null;
    public atvmasteritemreturbeli masterItemReturnPurchaseScreen = null;
    public atvlapjualharian dailySalesReportScreen = null;
    public atvlapjual salesReportScreen = null;
    public atvinfoabout aboutScreen = null;
    public statemanager stateManager = null;
    public mdimension dimensionUtils = null;
    public atvmastermerekae masterBrandEntryScreen = null;
    public atvlapjualbulananchart salesMonthlyChartScreen = null;
    public atvlaplabarugichart profitLossChartScreen = null;
    public atvakundataperkiraanae customerDataForecastEntryScreen = null;
    public atvakunkaskeluarae cashOutEntryScreen = null;
    public atvmasterjenis masterTypeScreen = null;
    public atvlappiutangjt payableReportPayoutScreen = null;
    public atvlapjualitemterbaikchart itemBestChartScreen = null;

    /**
     * Builds the BA context once per instance, so repeated _initialize calls keep the same
     * context. It then resets the fields through class_globals.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.lorlaro.ipos5p.cuserutils");
            // Only the first instance pays for the reflective load. Later instances reuse the
            // static table passed into the BA constructor above.
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", cuserutils.class).invoke(this, new Object[]{null});
        } else {
            // Raises class_globals so _class_globals resets callbackPrefix, callBack and
            // serverResponse before _initialize assigns its own values.
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _class_globals() throws Exception {
        this.callbackPrefix = "";
        // A fresh Object keeps callBack non-null until _initialize replaces it with the real event
        // target.
        this.callBack = new Object();
        this.serverResponse = "";
        return "";
    }

    /**
     * Must run before any request method. Without it there is no BA context to send jobs through,
     * and no target for the results.
     */
    public String _initialize(BA ba, String callbackPrefix, Object Callback) throws Exception {
        this.innerInitialize(ba);
        // These two values together decide where _netcom_jobdone delivers replies: the sub named
        // callbackPrefix plus a fixed suffix, on the object callBack.
        this.callbackPrefix = callbackPrefix;
        this.callBack = Callback;
        this.serverResponse = "";
        return "";
    }

    /**
     * Sends the login request asynchronously and returns "" at once. The reply comes later through
     * _netcom_jobdone as prefix_RequestOk. serverIP becomes both the request target and the stored
     * _srv_host.
     */
    public String _dologin(String username, String password, String dbName, String serverIP) throws Exception {
        this.__c.LogImpl("230932994", "Login...", 0);
        // The progress dialog is shown with cancel disabled. This method does not close it.
        this.__c.ProgressDialogShow2(this.getActivityBA(), BA.ObjectToCharSequence("Mohon tunggu..."), false);
        String jobUrl = "";
        jobUrl = "getlogin";
        // Cleared so a caller reading serverResponse before the reply arrives does not see the
        // previous request's text.
        this.serverResponse = "";
        // The action name is encrypted differently depending on the app type
        if (this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeLocal))) {
            jobUrl = this.securityUtils.encryptActivationUrlSafe(this.getActivityBA(), jobUrl);
        } else if (this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeCloud))) {
            jobUrl = this.securityUtils.encryptWithKey(this.getActivityBA(), jobUrl, this.securityUtils._key_act_req);
        }
        // Stays "" if the app type matches neither branch below. It is then sent empty and
        // unencrypted.
        String jobData = "";
        cjsonbuilder js = null;
        if (this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeLocal))) {
            List params = new List();
            params = this.appConfig.getSysConfigNames(this.getActivityBA());
            Phone phone = new Phone();
            // Device tag made from the model and the android_id setting. For model "X1" and id
            // "abc" this gives "MOB-X1-abc".
            String mob = "MOB-" + phone.getModel() + "-" + phone.GetSettings("android_id");
            String devid = this.mainUtils.getDeviceId(this.getActivityBA());
            js = new cjsonbuilder();
            js._initialize(this.ba);
            // The body has two named arrays. LoginData holds one map with the credentials and
            // device fields, and ConfigRequest holds one "cfg" entry per system config name.
            js._beginarray("LoginData");
            js._initjsonmap();
            js._putvalue("user", username);
            js._putvalue("pass", password);
            js._putvalue("db", dbName);
            js._putvalue("host", serverIP);
            js._putvalue("devid", devid);
            js._putvalue("devname", phone.getModel());
            js._putvalue("mob", mob);
            js._putvalue("appcode", this.appConfig._app_code);
            js._putvalue("appver", this.appConfig._app_version);
            js._appendprettyjson();
            js._startnextarray("ConfigRequest");
            js._initjsonmap();
            int n0 = 0;
            // Last valid index of the config name list. For an empty list it is -1, so the loop
            // below closes the array on its first pass without adding any cfg entry.
            n0 = params.getSize() - 1;
            int n1 = 0;
            // Loops over indexes 0 to n0, and the break branch finishes the JSON once the index
            // passes the end. With 3 names the calls are cfg, separator, cfg, separator, cfg, then
            // the closing calls.
            do {
                if (n1 > n0) {
                    js._appendprettyjson();
                    js._closearray();
                    jobData = js._getjsonoutput();
                    break;
                }
                js._putvalue("cfg", params.Get(n1));
                // A separator is added after each entry except the last, so no separator trails
                // the final cfg value.
                if (n1 < params.getSize() - 1) {
                    js._appendobjectjson();
                }
                ++n1;
            } while (true);
        } else if (this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeCloud))) {
            List params = new List();
            params = this.appConfig.getSysConfigNames(this.getActivityBA());
            Phone phone = new Phone();
            String mob = "MOB-" + phone.getModel() + "-" + phone.GetSettings("android_id");
            String devid = this.mainUtils.getDeviceId(this.getActivityBA());
            js = new cjsonbuilder();
            js._initialize(this.ba);
            js._beginarray("LoginData");
            js._initjsonmap();
            js._putvalue("user", username);
            js._putvalue("pass", password);
            js._putvalue("db", dbName);
            js._putvalue("host", serverIP);
            js._putvalue("devid", devid);
            js._putvalue("devname", phone.getModel());
            js._putvalue("mob", mob);
            js._putvalue("appcode", this.appConfig._app_code);
            js._putvalue("appver", this.appConfig._app_version);
            js._appendprettyjson();
            js._startnextarray("ConfigRequest");
            js._initjsonmap();
            int n1 = 0;
            n1 = params.getSize() - 1;
            int n2 = 0;
            do {
                if (n2 > n1) {
                    js._appendprettyjson();
                    js._closearray();
                    jobData = js._getjsonoutput();
                    break;
                }
                js._putvalue("cfg", params.Get(n2));
                if (n2 < params.getSize() - 1) {
                    js._appendobjectjson();
                }
                ++n2;
            } while (true);
        }
        // The body is encrypted only after the JSON is complete. Local uses the URL-safe data
        // encryption, and cloud uses the key reserved for data requests.
        if (this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeLocal))) {
            jobData = this.securityUtils.encryptDataUrlSafe(this.getActivityBA(), jobData);
        } else if (this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeCloud))) {
            jobData = this.securityUtils.encryptWithKey(this.getActivityBA(), jobData, this.securityUtils._key_data_req);
        }
        // Stores the login host so later requestAccess and requestAccessLap calls send their
        // requests to the same server.
        this.appConfig._srv_host = serverIP;
        cimknetcommjob netCom = new cimknetcommjob();
        // The job raises its completion under the "NetCom" prefix on this instance, which is how
        // _netcom_jobdone gets called.
        netCom._initialize(this.ba, "NetCom", this.appConfig._conn_type, this);
        netCom._setsilent(false);
        // Sent under job name "loginJob" with an empty token, because a login has no stored token
        // to present yet.
        netCom._sendrequest(serverIP, "loginJob", jobUrl, jobData, "");
        return "";
    }

    /**
     * Works like _dologin but logs in with an agent, cid and branchId and sends to the configured
     * _ketoko_host instead of a host passed by the caller.
     */
    public String doLoginKetoko(String agent, String cid, String branchId) throws Exception {
        this.__c.LogImpl("230998530", "Login...", 0);
        this.__c.ProgressDialogShow2(this.getActivityBA(), BA.ObjectToCharSequence("Mohon tunggu..."), false);
        String jobUrl = "";
        // A different action name from _dologin. It is encrypted the same way, chosen by app type.
        jobUrl = "getlogin_ketokopos";
        this.serverResponse = "";
        if (this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeLocal))) {
            jobUrl = this.securityUtils.encryptActivationUrlSafe(this.getActivityBA(), jobUrl);
        } else if (this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeCloud))) {
            jobUrl = this.securityUtils.encryptWithKey(this.getActivityBA(), jobUrl, this.securityUtils._key_act_req);
        }
        String jobData = "";
        // The local and cloud app types build a body here. For any other type jobData stays
        // empty.
        if (this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeLocal)) || this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeCloud))) {
            List params = new List();
            params = this.appConfig.getSysConfigNames(this.getActivityBA());
            Phone phone = new Phone();
            String mob = "MOB-" + phone.getModel() + "-" + phone.GetSettings("android_id");
            String devid = this.mainUtils.getDeviceId(this.getActivityBA());
            cjsonbuilder js = new cjsonbuilder();
            js._initialize(this.ba);
            js._beginarray("LoginData");
            js._initjsonmap();
            // branchId is sent as "idpe", the agent as "user" and the cid as "pass".
            js._putvalue("idpe", branchId);
            js._putvalue("user", agent);
            js._putvalue("pass", cid);
            // db is left empty and host is fixed to "localhost" here, unlike _dologin, which sends
            // the values the caller supplied.
            js._putvalue("db", "");
            js._putvalue("host", "localhost");
            js._putvalue("devid", devid);
            js._putvalue("devname", phone.getModel());
            js._putvalue("mob", mob);
            js._putvalue("appcode", this.appConfig._app_code);
            js._putvalue("appver", this.appConfig._app_version);
            js._appendprettyjson();
            js._startnextarray("ConfigRequest");
            js._initjsonmap();
            int n0 = 0;
            n0 = params.getSize() - 1;
            int n1 = 0;
            do {
                if (n1 > n0) {
                    js._appendprettyjson();
                    js._closearray();
                    jobData = js._getjsonoutput();
                    break;
                }
                js._putvalue("cfg", params.Get(n1));
                if (n1 < params.getSize() - 1) {
                    js._appendobjectjson();
                }
                ++n1;
            } while (true);
        }
        if (this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeLocal))) {
            jobData = this.securityUtils.encryptDataUrlSafe(this.getActivityBA(), jobData);
        } else if (this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeCloud))) {
            jobData = this.securityUtils.encryptWithKey(this.getActivityBA(), jobData, this.securityUtils._key_data_req);
        }
        // Overwrites _srv_host, so after this login every access request goes to the _ketoko_host
        // server.
        this.appConfig._srv_host = this.appConfig._ketoko_host;
        cimknetcommjob netCom = new cimknetcommjob();
        netCom._initialize(this.ba, "NetCom", this.appConfig._conn_type, this);
        netCom._setsilent(false);
        // Sent under the same "loginJob" name as _dologin, so both login kinds produce
        // prefix_RequestOk.
        netCom._sendrequest(this.appConfig._srv_host, "loginJob", jobUrl, jobData, "");
        return "";
    }

    // Event raised by cimknetcommjob ("NetCom" prefix) when a request finishes
    public String _netcom_jobdone(cimknetcommjob job) throws Exception {
        // Routing is by job name only. Login jobs report through _RequestOk and access jobs
        // through _RequestAccess, and any other job name is ignored with no callback.
        if (job._jobname.equals("loginJob")) {
            this.serverResponse = job._responsetext;
            // serverResponse is set before the call is queued. CallSubDelayed2 runs the caller's
            // sub after the current event finishes and passes this instance, so the handler reads
            // the reply from serverResponse.
            this.__c.CallSubDelayed2(this.ba, this.callBack, this.callbackPrefix + "_RequestOk", this);
        } else if (job._jobname.equals("accessJob")) {
            this.serverResponse = job._responsetext;
            this.__c.CallSubDelayed2(this.ba, this.callBack, this.callbackPrefix + "_RequestAccess", this);
        }
        return "";
    }

    /**
     * Asks the server whether the logged-in user may use qModul in qMode. The call returns "" at
     * once, and the answer later arrives as prefix_RequestAccess.
     */
    public String requestAccess(String qModul, String qMode) throws Exception {
        this.__c.LogImpl("231064066", "Login...", 0);
        String token = "";
        String jobUrl = "";
        String jobData = "";
        StringUtils su = new StringUtils();
        clocaldatabase mdb = new clocaldatabase();
        // Opens the local database through the main screen's SQL handle to read the stored token,
        // so that handle must already be open.
        mdb._initialize(this.ba, this.mainScreen._sqldb);
        // The token is URL-encoded as UTF-8 before sending because it travels as a request
        // parameter.
        token = su.EncodeUrl(mdb._getmtkn(), "UTF8");
        jobUrl = "getAccess";
        this.serverResponse = "";
        // The body holds one AccessData map with the login user taken from appConfig plus the
        // requested module and mode.
        cjsonbuilder js = new cjsonbuilder();
        js._initialize(this.ba);
        js._beginarray("AccessData");
        js._initjsonmap();
        js._putvalue("user", this.appConfig._user_login);
        js._putvalue("modul", qModul);
        js._putvalue("mode", qMode);
        js._appendprettyjson();
        js._closearray();
        jobData = js._getjsonoutput();
        // Unlike the login methods, the action name here is encrypted after the body is built. The
        // order makes no difference because the two values are independent.
        if (this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeLocal))) {
            jobUrl = this.securityUtils.encryptActivationUrlSafe(this.getActivityBA(), jobUrl);
        } else if (this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeCloud))) {
            jobUrl = this.securityUtils.encryptWithKey(this.getActivityBA(), jobUrl, this.securityUtils._key_act_req);
        }
        if (this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeLocal))) {
            jobData = this.securityUtils.encryptDataUrlSafe(this.getActivityBA(), jobData);
        } else if (this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeCloud))) {
            jobData = this.securityUtils.encryptWithKey(this.getActivityBA(), jobData, this.securityUtils._key_data_req);
        }
        // The host comes from _srv_host, which holds whichever server the last _dologin or
        // doLoginKetoko stored.
        cimknetcommjob netCom = new cimknetcommjob();
        netCom._initialize(this.ba, "NetCom", this.appConfig._conn_type, this);
        // The same "accessJob" name that _netcom_jobdone routes to the _RequestAccess callback.
        // The encoded token is the last argument.
        netCom._sendrequest(this.appConfig._srv_host, "accessJob", jobUrl, jobData, token);
        return "";
    }

    /**
     * Same flow as requestAccess, with a "submodul" field added to the body and the "getAccessLap"
     * action instead of "getAccess".
     */
    public String requestAccessLap(String qModul, String qSubModul, String qMode) throws Exception {
        this.__c.LogImpl("231195138", "Login...", 0);
        String token = "";
        String jobUrl = "";
        String jobData = "";
        StringUtils su = new StringUtils();
        clocaldatabase mdb = new clocaldatabase();
        mdb._initialize(this.ba, this.mainScreen._sqldb);
        token = su.EncodeUrl(mdb._getmtkn(), "UTF8");
        // Only the action name distinguishes this from requestAccess. The reply still comes back
        // as an "accessJob".
        jobUrl = "getAccessLap";
        this.serverResponse = "";
        cjsonbuilder js = new cjsonbuilder();
        js._initialize(this.ba);
        js._beginarray("AccessData");
        js._initjsonmap();
        js._putvalue("user", this.appConfig._user_login);
        js._putvalue("modul", qModul);
        // submodul sits between modul and mode in the AccessData map.
        js._putvalue("submodul", qSubModul);
        js._putvalue("mode", qMode);
        js._appendprettyjson();
        js._closearray();
        jobData = js._getjsonoutput();
        if (this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeLocal))) {
            jobUrl = this.securityUtils.encryptActivationUrlSafe(this.getActivityBA(), jobUrl);
        } else if (this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeCloud))) {
            jobUrl = this.securityUtils.encryptWithKey(this.getActivityBA(), jobUrl, this.securityUtils._key_act_req);
        }
        if (this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeLocal))) {
            jobData = this.securityUtils.encryptDataUrlSafe(this.getActivityBA(), jobData);
        } else if (this.appConfig.appInfo.AppType.equals(BA.NumberToString(this.appConfig.appTypeCloud))) {
            jobData = this.securityUtils.encryptWithKey(this.getActivityBA(), jobData, this.securityUtils._key_data_req);
        }
        cimknetcommjob netCom = new cimknetcommjob();
        netCom._initialize(this.ba, "NetCom", this.appConfig._conn_type, this);
        netCom._setsilent(false);
        // Reported through _netcom_jobdone as _RequestAccess, exactly like requestAccess.
        netCom._sendrequest(this.appConfig._srv_host, "accessJob", jobUrl, jobData, token);
        return "";
    }

    /**
     * The first resume runs synchronously up to the point where the state machine waits for the
     * network job. The caller gets a wrapper it can wait on for the final number.
     */
    public Common.ResumableSubWrapper requestAccessResumable(String qModul, String qMode) throws Exception {
        ResumableSub_RequestAccessResumable rsub = new ResumableSub_RequestAccessResumable(this, qModul, qMode);
        // State starts at 0, so this call builds, encrypts and sends the request before returning.
        rsub.resume(this.ba, null);
        // Wraps the running sub so the caller can wait for its ReturnFromResumableSub value.
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Sets the sender and reports that no sub is handled here directly, so lookup falls to the
     * reflective method table.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    // Sends an access request and waits for the reply; returns 0 when access is granted, 1 otherwise
    public static class ResumableSub_RequestAccessResumable extends BA.ResumableSub {
        /**
         * Holds the action name, plain at first and encrypted in case 3 or 5.
         */
        String _actdata = "";
        String _senddata = "";
        String _token = "";
        StringUtils _su = null;
        clocaldatabase _cl = null;
        cjsonbuilder _jb = null;
        cimknetcommjob _netcom = null;
        cimknetcommjob _job = null;
        String _data = "";
        /**
         * Two-slot output array, filled with "" before _parseaccessresponse writes into it.
         */
        String[] _outdata = null;
        /**
         * Supplies the modules, appConfig host and keys, and the __c helpers that every state
         * uses.
         */
        cuserutils parent;
        String _modul;
        String _modeaccess;

        public ResumableSub_RequestAccessResumable(cuserutils parent, String qModul, String qMode) {
            this.parent = parent;
            this._modul = qModul;
            this._modeaccess = qMode;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case sets the next state and then continues to run it, or breaks to leave
            // resume. Resume is left after the request is sent and after each return value is
            // delivered.
            while (true) {
                switch (this.state) {
                    // Terminal state reached after case 22. Resuming here only delivers a null
                    // result.
                    case -1: {
                        this.parent.__c.ReturnFromResumableSub(this, null);
                        break;
                    }
                    // Builds the same token and AccessData body as requestAccess, then moves to
                    // the action encryption choice.
                    case 0: {
                        this.state = 1;
                        this.parent.__c.LogImpl("231129602", "Login...", 0);
                        this._actdata = "";
                        this._senddata = "";
                        this._token = "";
                        this._su = new StringUtils();
                        this._cl = new clocaldatabase();
                        this._cl._initialize(ba, this.parent.mainScreen._sqldb);
                        // The stored token is read and then URL-encoded on the next line, as in
                        // requestAccess.
                        this._token = this._cl._getmtkn();
                        this._token = this._su.EncodeUrl(this._token, "UTF8");
                        this._actdata = "getAccess";
                        this.parent.serverResponse = "";
                        this._jb = new cjsonbuilder();
                        this._jb._initialize(ba);
                        this._jb._beginarray("AccessData");
                        this._jb._initjsonmap();
                        this._jb._putvalue("user", this.parent.appConfig._user_login);
                        this._jb._putvalue("modul", this._modul);
                        this._jb._putvalue("mode", this._modeaccess);
                        this._jb._appendprettyjson();
                        this._jb._closearray();
                        this._senddata = this._jb._getjsonoutput();
                        continue;
                    }
                    // Chooses the action encryption: local goes to 3, cloud to 5, and any other
                    // type skips straight to 6 with the action left plain.
                    case 1: {
                        this.state = 6;
                        // This state number is written first and replaced only when a branch
                        // matches, so an unmatched type takes the default path.
                        if (this.parent.appConfig.appInfo.AppType.equals(BA.NumberToString(this.parent.appConfig.appTypeLocal))) {
                            this.state = 3;
                            continue;
                        }
                        if (this.parent.appConfig.appInfo.AppType.equals(BA.NumberToString(this.parent.appConfig.appTypeCloud))) {
                            this.state = 5;
                        }
                        continue;
                    }
                    // Local encryption of the action, then falls through to the body choice in
                    // case 6.
                    case 3: {
                        this.state = 6;
                        this._actdata = this.parent.securityUtils.encryptActivationUrlSafe(this.parent.getActivityBA(), this._actdata);
                        continue;
                    }
                    case 5: {
                        this.state = 6;
                        this._actdata = this.parent.securityUtils.encryptWithKey(this.parent.getActivityBA(), this._actdata, this.parent.securityUtils._key_act_req);
                        continue;
                    }
                    // Chooses the body encryption the same way: local goes to 8, cloud to 10, and
                    // any other type skips to 11 unencrypted.
                    case 6: {
                        this.state = 11;
                        if (this.parent.appConfig.appInfo.AppType.equals(BA.NumberToString(this.parent.appConfig.appTypeLocal))) {
                            this.state = 8;
                            continue;
                        }
                        if (this.parent.appConfig.appInfo.AppType.equals(BA.NumberToString(this.parent.appConfig.appTypeCloud))) {
                            this.state = 10;
                        }
                        continue;
                    }
                    case 8: {
                        this.state = 11;
                        this._senddata = this.parent.securityUtils.encryptDataUrlSafe(this.parent.getActivityBA(), this._senddata);
                        continue;
                    }
                    case 10: {
                        this.state = 11;
                        this._senddata = this.parent.securityUtils.encryptWithKey(this.parent.getActivityBA(), this._senddata, this.parent.securityUtils._key_data_req);
                        continue;
                    }
                    case 11: {
                        // Sends the request and suspends. State becomes 23 so the next resume,
                        // carrying the finished job, starts by storing it.
                        this.state = 12;
                        this._netcom = new cimknetcommjob();
                        // The parent is passed as the event target. The completion is taken by
                        // the Wait For below, and the reply is read from the job in case 14.
                        this._netcom._initialize(ba, "NetCom", this.parent.appConfig._conn_type, this.parent);
                        // As in requestAccess, the token URL-encoded in case 0 is sent here.
                        this._netcom._sendrequest(this.parent.appConfig._srv_host, "accessJob", this._actdata, this._senddata, this._token);
                        // Registers interest in the netcom_jobdone event raised by this particular
                        // job, so the next resume happens only when it completes.
                        this.parent.__c.WaitFor("netcom_jobdone", ba, this, this._netcom);
                        // Replaces the 12 set above, so resuming goes through case 23 to capture
                        // the job before case 12 inspects it.
                        this.state = 23;
                        break;
                    }
                    // Only an "accessJob" reply is evaluated. Any other job name goes to 22 and
                    // returns 1.
                    case 12: {
                        this.state = 22;
                        // _job was set from the event argument in case 23.
                        if (this._job._jobname.equals("accessJob")) {
                            this.state = 14;
                        }
                        continue;
                    }
                    // Copies the reply text out of the finished job for the checks that follow.
                    case 14: {
                        this.state = 15;
                        this._data = "";
                        // Prepared here so _parseaccessresponse has two empty slots to write into.
                        this._outdata = new String[2];
                        Arrays.fill(this._outdata, "");
                        this._data = this._job._responsetext;
                        continue;
                    }
                    // A reply that mainUtils recognises as an error goes to 17 and yields 1. Other
                    // replies go on to parsing in 18.
                    case 15: {
                        this.state = 18;
                        // Checked before parsing, so an error reply is never passed to
                        // _parseaccessresponse.
                        if (this.parent.mainUtils._iserrorresponse(this.parent.getActivityBA(), this._data)) {
                            this.state = 17;
                        }
                        continue;
                    }
                    // Delivers 1 for an error reply and then leaves resume.
                    case 17: {
                        this.state = 18;
                        this.parent.__c.ReturnFromResumableSub(this, 1);
                        break;
                    }
                    // A reply that fails to parse goes to 20 and yields 1. A reply that parses
                    // goes to 21 and yields 0.
                    case 18: {
                        this.state = 21;
                        // Trace of a granted request: the reply is not an error in 15, it parses
                        // here, and case 21 returns 0 to the waiting caller.
                        if (!this.parent.mainUtils._parseaccessresponse(this.parent.getActivityBA(), this._data, this._outdata)) {
                            this.state = 20;
                        }
                        continue;
                    }
                    // Delivers 1 when the reply could not be parsed.
                    case 20: {
                        this.state = 21;
                        this.parent.__c.ReturnFromResumableSub(this, 1);
                        break;
                    }
                    // The only path that yields 0, reached when the reply is neither an error nor
                    // unparsable.
                    case 21: {
                        this.state = 22;
                        this.parent.__c.ReturnFromResumableSub(this, 0);
                        break;
                    }
                    // Reached when the job name is not "accessJob". It yields 1 and moves to the
                    // terminal state -1.
                    case 22: {
                        this.state = -1;
                        this.parent.__c.ReturnFromResumableSub(this, 1);
                        break;
                    }
                    // Entry point after the Wait For. result[0] is the job that raised
                    // netcom_jobdone.
                    case 23: {
                        this.state = 12;
                        // Stored so the states that follow can read the job name and response
                        // text.
                        this._job = (cimknetcommjob) result[0];
                        continue;
                    }
                    // State numbers not listed here, such as 2, 4, 7 and 9, are never assigned by
                    // the transitions above.
                    default:
                        continue;
                }
                return;
            }
        }
    }
}
