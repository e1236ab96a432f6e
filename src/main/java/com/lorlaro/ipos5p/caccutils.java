/*
 * Builds and sends three kinds of server requests: reading account settings for an office value,
 * and checking or setting a status for a transaction number and table name. Each request runs as a
 * resumable sub that builds a FormParam JSON array, encrypts it according to
 * mappconfig.appInfo.AppType, sends it through a cimknetcommjob and waits for that job's
 * netcom_jobdone event. _initialize must run first so that ba exists and _cfg_list is initialized.
 * Each public entry point then creates a state object, runs it up to its first wait and returns a
 * wrapper the caller can wait on. A sub completes with 0 when the reply passes both the error and
 * the validity checks, and with 1 otherwise; readAccSetting completes with null for an empty list.
 * A successful settings read goes through parseAccConfig, which replaces the shared
 * maccutils._acc_config.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The public entry points below only start the nested state machines. Those machines keep their
 * locals as fields, so the values survive between resume calls while a network wait is pending.
 */
public class caccutils
extends B4AClass.ImplB4AClass
implements BA.SubDelegator {
    /**
     * Maps sub names to methods and is shared by every instance. The first innerInitialize fills
     * it through loadHtSubs, and each later BA is built with it, so the class is scanned only
     * once.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * _class_globals resets the event name and the callback to an empty string and a plain Object.
     * _initialize then replaces them with the caller's values.
     */
    public String _eventname = "";
    public Object _callback = null;
    /**
     * _class_globals creates this list and _initialize then calls Initialize on it. The order
     * matters: without _class_globals the field would still be null and Initialize would throw.
     */
    public List _cfg_list = null;
    public main _main = null;
    public mappconfig _mappconfig = null;
    public atvmenu _atvmenu = null;
    public atvlogin _atvlogin = null;
    public mdbutils _mdbutils = null;
    public mmenusub _mmenusub = null;
    public atvmenusub _mnusb = null;
    public atvbeliae _bliae = null;
    public atvlapbeliharian _lbeli = null;
    public atvjualreturae _atvjualreturae = null;
    public atvjual _jl2 = null;
    public atvjualae _jlae = null;
    public atvjualpesananae _atvjualpesananae = null;
    public atvkasirae _atvkasirae = null;
    public atvakunkaskeluar _akk = null;
    public atvkasir _ksr = null;
    public atvbelireturae _bliRae = null;
    public atvmasterpelangganae _atvmasterpelangganae = null;
    public atvmasterpelanggan _atvmasterpelanggan = null;
    public miposutils _miposutils = null;
    public atvserverae _atvserverae = null;
    public firebasemessaging _firebasemessaging = null;
    public atvmasteritem _atvmasteritem = null;
    public atvmenusub2 _mnusb2 = null;
    public atvbelipesananae _atvbelipesananae = null;
    public httputils2service _httputils2service = null;
    public atvjualpesanan _jps = null;
    public atvakundataperkiraansub _akdps = null;
    public mutils _mutils = null;
    public atvmasteritemretur _atvmasteritemretur = null;
    public atvmobileprinter _mprint = null;
    public atvakunkasmasukae _atvakunkasmasukae = null;
    public atvbeliretur _atvbeliretur = null;
    public atvmastersatuan _atvmastersatuan = null;
    public atvlapitemkartustok _lkst = null;
    public atvbayarhutangae _atvbayarhutangae = null;
    public msecurity _ms = null;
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
    public atvmastersupplier _splr = null;
    public atvmastersales _sls = null;
    public atvmastermerek _mrk = null;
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
    public atvinfoabout _pgabout = null;
    public statemanager _statemanager = null;
    public mdimension _dim = null;
    public atvmastermerekae _atvmastermerekae = null;
    public atvlapjualbulananchart _atvlapjualbulananchart = null;
    public atvlaplabarugichart _atvlaplabarugichart = null;
    public atvakundataperkiraanae _atvakundataperkiraanae = null;
    public atvakunkaskeluarae _atvakunkaskeluarae = null;
    public atvmasterjenis _jns = null;
    public atvlappiutangjt _atvlappiutangjt = null;
    public atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;

    /**
     * Because the state object runs synchronously up to its network wait, the request has already
     * been sent when the wrapper is returned. The caller waits on the wrapper for 0 (the reply
     * passed both checks) or 1 (wrong job name, error reply or invalid reply).
     */
    public Common.ResumableSubWrapper cekModulTerbuka(String noTransaksi, String namaTable) throws Exception {
        ResumableSub_CekModulTerbuka resumableSub_CekModulTerbuka = new ResumableSub_CekModulTerbuka(this, noTransaksi, namaTable);
        resumableSub_CekModulTerbuka.resume(this.ba, null);
        return (Common.ResumableSubWrapper)AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumableSub_CekModulTerbuka);
    }

    /**
     * Creates this instance's BA only when none exists yet, so a second _initialize keeps the
     * first BA. Only the first instance to get here scans its class for subs and publishes the
     * table into htSubs for all the others.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.lorlaro.ipos5p.caccutils");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", caccutils.class).invoke(this, new Object[]{null});
            return;
        }
        // Outside shell mode, raising class_globals through ba runs _class_globals. That happens
        // before _initialize assigns the callback and event name, so the caller's values are the
        // ones that remain.
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public void _netcom_jobdone(cimknetcommjob job) throws Exception {}

    /**
     * Resets the per-instance fields to their defaults. innerInitialize runs this, so anything set
     * here is replaced by what _initialize assigns afterwards.
     */
    public String _class_globals() throws Exception {
        this._eventname = "";
        this._callback = new Object();
        this._cfg_list = new List();
        return "";
    }

    /**
     * Must be called before any request method, because the request methods resume their state
     * machines with this.ba, and this.ba is first created here.
     */
    public String _initialize(BA ba, Object callback, String eventName) throws Exception {
        this.innerInitialize(ba);
        this._callback = callback;
        this._eventname = eventName;
        this._cfg_list.Initialize();
        return "";
    }

    /**
     * Sends every entry of list, each paired with kantor, in one ReadSetting request. An empty
     * list completes the wait with null at once and sends nothing. On success the reply goes to
     * parseAccConfig before the sub completes with 0.
     */
    public Common.ResumableSubWrapper readAccSetting(List list, String kantor) throws Exception {
        ResumableSub_ReadAccSetting resumableSub_ReadAccSetting = new ResumableSub_ReadAccSetting(this, list, kantor);
        resumableSub_ReadAccSetting.resume(this.ba, null);
        return (Common.ResumableSubWrapper)AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumableSub_ReadAccSetting);
    }

    /**
     * Works like cekModulTerbuka, with the extra boolean status sent to the server. The wrapper
     * yields 0 only when the reply passes both the error check and the validity check.
     */
    public Common.ResumableSubWrapper setModulTerbuka(String noTransaksi, String namaTable, boolean status) throws Exception {
        ResumableSub_SetModulTerbuka resumableSub_SetModulTerbuka = new ResumableSub_SetModulTerbuka(this, noTransaksi, namaTable, status);
        resumableSub_SetModulTerbuka.resume(this.ba, null);
        return (Common.ResumableSubWrapper)AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumableSub_SetModulTerbuka);
    }

    /**
     * Decodes a ReadSetting reply and returns an empty string. Decryption uses the counterpart of
     * the body encryption chosen for the same app type: decryptDataUrlSafe for local and
     * decryptWithKey with _key_data_req for cloud. Any other app type parses the text as it is. A
     * reply shorter than four characters makes substring throw.
     */
    public String parseAccConfig(String response) throws Exception {
        // the payload starts after the first four characters
        String data = response.substring(4);
        if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) {
            data = msecurity.decryptDataUrlSafe(this.getActivityBA(), data);
        } else if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) {
            data = msecurity.decryptWithKey(this.getActivityBA(), data, msecurity._key_data_req);
        }
        JSONParser parser = new JSONParser();
        parser.Initialize(data);
        Map map = new Map();
        map = parser.NextObject();
        // Overwrites the static config for every reader of maccutils._acc_config. The value is
        // cast to java.util.List, so the cast fails if "tbl_perkiraan" holds something other than
        // a list.
        maccutils._acc_config.setObject((java.util.List)map.Get("tbl_perkiraan"));
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * State machine behind cekModulTerbuka. Each resume call loops over state, and the loop only
     * stops when a case breaks out to wait or to return a value. State -1 means finished.
     */
    public static class ResumableSub_CekModulTerbuka
    extends BA.ResumableSub {
        clocaldatabase _cl = null;
        httpjob _htjob = null;
        String _actdata = "";
        String _senddata = "";
        String _token = "";
        StringUtils _su = null;
        Phone _ph = null;
        String _dev_id = "";
        cjsonbuilder _jb = null;
        cimknetcommjob _netcom = null;
        cimknetcommjob _job = null;
        caccutils parent;
        String notransaksi;
        String namatable;

        public ResumableSub_CekModulTerbuka(caccutils parent, String noTransaksi, String namaTable) {
            this.parent = parent;
            this.notransaksi = noTransaksi;
            this.namatable = namaTable;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1: {
                        Common.ReturnFromResumableSub(this, null);
                        break;
                    }
                    // Builds the whole request in one step. It fetches the stored token and
                    // URL-encodes it as UTF8, and encrypts the job name with
                    // encryptActivationUrlSafe whatever the app type. The FormParam array holds
                    // one object with the transaction number, table name, device id and login
                    // user.
                    case 0: {
                        this.state = 1;
                        this._cl = new clocaldatabase();
                        this._cl._initialize(ba, main._sqldb);
                        this._htjob = new httpjob();
                        this._actdata = "";
                        this._senddata = "";
                        this._token = "";
                        this._su = new StringUtils();
                        this._ph = new Phone();
                        this._dev_id = "";
                        // The device id is the model and android_id joined with dashes after a
                        // fixed prefix. For example, a model of X1 and an id of abc give
                        // "MOB-X1-abc".
                        this._dev_id = "MOB-" + Phone.getModel() + "-" + Phone.GetSettings("android_id");
                        this._htjob._initialize(ba, "cekstsonline", this.parent);
                        this._token = this._cl._getmtkn();
                        this._token = this._su.EncodeUrl(this._token, "UTF8");
                        this._actdata = "cekstsonline";
                        this._actdata = msecurity.encryptActivationUrlSafe(this.parent.getActivityBA(), this._actdata);
                        this._jb = new cjsonbuilder();
                        this._jb._initialize(ba);
                        this._jb._beginarray("FormParam");
                        this._jb._initjsonmap();
                        this._jb._putvalue("notransaksi", this.notransaksi);
                        this._jb._putvalue("namatable", this.namatable);
                        this._jb._putvalue("comp_name", this._dev_id);
                        this._jb._putvalue("user_name", mappconfig._user_login);
                        this._jb._appendprettyjson();
                        this._jb._closearray();
                        this._senddata = this._jb._getjsonoutput();
                        continue;
                    }
                    // Picks how the body is encrypted. Local goes to state 3 and cloud goes to
                    // state 5. Any other app type skips both and goes straight to state 6, so the
                    // JSON is sent as it was built.
                    case 1: {
                        this.state = 6;
                        if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) {
                            this.state = 3;
                            continue;
                        }
                        if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) {
                            this.state = 5;
                        }
                        continue;
                    }
                    case 3: {
                        this.state = 6;
                        this._senddata = msecurity.encryptDataUrlSafe(this.parent.getActivityBA(), this._senddata);
                        continue;
                    }
                    case 5: {
                        this.state = 6;
                        this._senddata = msecurity.encryptWithKey(this.parent.getActivityBA(), this._senddata, msecurity._key_data_req);
                        continue;
                    }
                    // Sends the request and suspends. WaitFor ties this object to the
                    // netcom_jobdone event of this _netcom. The state assigned first is then
                    // replaced by 18, which is where resume continues when the event arrives.
                    case 6: {
                        this.state = 7;
                        this._netcom = new cimknetcommjob();
                        this._netcom._initialize(ba, "NetCom", mappconfig._conn_type, this.parent);
                        this._netcom._sendrequest(mappconfig._srv_host, "cekstsonline", this._actdata, this._senddata, this._token);
                        Common.WaitFor("netcom_jobdone", ba, this, this._netcom);
                        this.state = 18;
                        break;
                    }
                    // A reply whose job name is not cekstsonline goes to state 17 and completes
                    // with 1.
                    case 7: {
                        this.state = 17;
                        if (this._job._jobname.equals("cekstsonline")) {
                            this.state = 9;
                        }
                        continue;
                    }
                    case 9: {
                        this.state = 10;
                        continue;
                    }
                    // An error reply ends the sub with 1 before the validity check runs.
                    case 10: {
                        this.state = 13;
                        if (mutils._iserrorresponse(this.parent.getActivityBA(), this._job._responsetext)) {
                            this.state = 12;
                        }
                        continue;
                    }
                    case 12: {
                        this.state = 13;
                        Common.ReturnFromResumableSub(this, 1);
                        break;
                    }
                    // Only a reply that is neither an error nor invalid reaches state 16 and
                    // completes with 0. The break after each return leaves resume, so the next
                    // state that was assigned is never run.
                    case 13: {
                        this.state = 16;
                        if (!mutils._isvalidresponse(this.parent.getActivityBA(), this._job._responsetext)) {
                            this.state = 15;
                        }
                        continue;
                    }
                    case 15: {
                        this.state = 16;
                        Common.ReturnFromResumableSub(this, 1);
                        break;
                    }
                    case 16: {
                        this.state = 17;
                        Common.ReturnFromResumableSub(this, 0);
                        break;
                    }
                    // Completes with 1 when the job name did not match. This is the only case that
                    // sets state to -1.
                    case 17: {
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, 1);
                        break;
                    }
                    case 18: {
                        // resumed by the netcom_jobdone event
                        this.state = 7;
                        // The first argument of the event is the finished job. Its job name and
                        // response text drive states 7 to 16.
                        this._job = (cimknetcommjob)result[0];
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
                return;
            }
        }
    }

    /**
     * State machine behind readAccSetting. It adds an index loop over _lst to the request flow
     * used by the status subs.
     */
    public static class ResumableSub_ReadAccSetting
    extends BA.ResumableSub {
        /**
         * Loop bounds for walking _lst. step24 is set to 1 and limit24 to the last index, so the
         * loop visits indexes 0 through size minus one.
         */
        int limit24;
        int step24;
        clocaldatabase _cl = null;
        httpjob _htjob = null;
        String _actdata = "";
        String _senddata = "";
        String _token = "";
        StringUtils _su = null;
        cjsonbuilder _jb = null;
        int _i = 0;
        cimknetcommjob _netcom = null;
        cimknetcommjob _job = null;
        caccutils parent;
        List _lst;
        String kantor;

        public ResumableSub_ReadAccSetting(caccutils parent, List list, String kantor) {
            this.parent = parent;
            this._lst = list;
            this.kantor = kantor;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1: {
                        Common.ReturnFromResumableSub(this, null);
                        break;
                    }
                    case 0: {
                        this.state = 1;
                        continue;
                    }
                    // A list with zero entries goes to state 3 and finishes before any database,
                    // token or network work is done.
                    case 1: {
                        this.state = 4;
                        if (this._lst.getSize() <= 0) {
                            this.state = 3;
                        }
                        continue;
                    }
                    case 3: {
                        this.state = 4;
                        Common.ReturnFromResumableSub(this, null);
                        break;
                    }
                    // Prepares the token the same way as the status subs. Unlike them, the job
                    // name listaccsetting is encrypted only in state 7 or state 9, depending on
                    // the app type.
                    case 4: {
                        this.state = 5;
                        this._cl = new clocaldatabase();
                        this._cl._initialize(ba, main._sqldb);
                        this._htjob = new httpjob();
                        this._actdata = "";
                        this._senddata = "";
                        this._token = "";
                        this._su = new StringUtils();
                        this._htjob._initialize(ba, "ReadSetting", this.parent);
                        this._token = this._cl._getmtkn();
                        this._token = this._su.EncodeUrl(this._token, "UTF8");
                        this._actdata = "listaccsetting";
                        continue;
                    }
                    // For the job name, local uses encryptActivationUrlSafe and cloud uses
                    // encryptWithKey with _key_act_req. Any other app type sends it unencrypted.
                    case 5: {
                        this.state = 10;
                        if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) {
                            this.state = 7;
                            continue;
                        }
                        if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) {
                            this.state = 9;
                        }
                        continue;
                    }
                    case 7: {
                        this.state = 10;
                        this._actdata = msecurity.encryptActivationUrlSafe(this.parent.getActivityBA(), this._actdata);
                        continue;
                    }
                    case 9: {
                        this.state = 10;
                        this._actdata = msecurity.encryptWithKey(this.parent.getActivityBA(), this._actdata, msecurity._key_act_req);
                        continue;
                    }
                    // Opens the array and its first object before the loop, so the first entry is
                    // written into an object that already exists.
                    case 10: {
                        this.state = 11;
                        this._jb = new cjsonbuilder();
                        this._jb._initialize(ba);
                        this._jb._beginarray("FormParam");
                        this._jb._initjsonmap();
                        continue;
                    }
                    // Sets up the loop. The first state assignment names 18 as the exit state, but
                    // control jumps to the loop test in state 36 before any entry is written.
                    case 11: {
                        this.state = 18;
                        this.step24 = 1;
                        this.limit24 = this._lst.getSize() - 1;
                        this._i = 0;
                        this.state = 36;
                        continue;
                    }
                    // Each pass writes the current entry under accsetting, together with the same
                    // kantor value.
                    case 13: {
                        this.state = 14;
                        this._jb._putvalue("accsetting", this._lst.Get(this._i));
                        this._jb._putvalue("kantor", this.kantor);
                        continue;
                    }
                    // For example, with three entries a new object is appended after index 0 and
                    // after index 1, but not after index 2. The array therefore holds three
                    // objects, and state 18 closes the last one.
                    case 14: {
                        this.state = 17;
                        if (this._i < this._lst.getSize() - 1) {
                            this.state = 16;
                        }
                        continue;
                    }
                    case 16: {
                        // every entry except the last is followed by a new object
                        this.state = 17;
                        this._jb._appendobjectjson();
                        continue;
                    }
                    case 17: {
                        this.state = 37;
                        continue;
                    }
                    // Closes the last object and the array, then takes the JSON text that becomes
                    // the request body.
                    case 18: {
                        this.state = 19;
                        this._jb._appendprettyjson();
                        this._jb._closearray();
                        this._senddata = this._jb._getjsonoutput();
                        continue;
                    }
                    // The body is encrypted the same way as in the status subs: local uses
                    // encryptDataUrlSafe and cloud uses encryptWithKey with _key_data_req. Any
                    // other app type leaves the body as it is.
                    case 19: {
                        this.state = 24;
                        if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) {
                            this.state = 21;
                            continue;
                        }
                        if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) {
                            this.state = 23;
                        }
                        continue;
                    }
                    case 21: {
                        this.state = 24;
                        this._senddata = msecurity.encryptDataUrlSafe(this.parent.getActivityBA(), this._senddata);
                        continue;
                    }
                    case 23: {
                        this.state = 24;
                        this._senddata = msecurity.encryptWithKey(this.parent.getActivityBA(), this._senddata, msecurity._key_data_req);
                        continue;
                    }
                    // Unlike the status subs, this one calls _setsilent(false) on the job before
                    // sending. It then waits for netcom_jobdone and resumes in state 38.
                    case 24: {
                        this.state = 25;
                        this._netcom = new cimknetcommjob();
                        this._netcom._initialize(ba, "NetCom", mappconfig._conn_type, this.parent);
                        this._netcom._setsilent(false);
                        this._netcom._sendrequest(mappconfig._srv_host, "ReadSetting", this._actdata, this._senddata, this._token);
                        Common.WaitFor("netcom_jobdone", ba, this, this._netcom);
                        this.state = 38;
                        break;
                    }
                    // A job name other than ReadSetting skips both checks and ends in state 35
                    // with 1.
                    case 25: {
                        this.state = 35;
                        if (this._job._jobname.equals("ReadSetting")) {
                            this.state = 27;
                        }
                        continue;
                    }
                    case 27: {
                        this.state = 28;
                        continue;
                    }
                    case 28: {
                        this.state = 31;
                        if (mutils._iserrorresponse(this.parent.getActivityBA(), this._job._responsetext)) {
                            this.state = 30;
                        }
                        continue;
                    }
                    case 30: {
                        this.state = 31;
                        Common.ReturnFromResumableSub(this, 1);
                        break;
                    }
                    // An invalid reply ends with 1 here, so parseAccConfig never sees it.
                    case 31: {
                        this.state = 34;
                        if (!mutils._isvalidresponse(this.parent.getActivityBA(), this._job._responsetext)) {
                            this.state = 33;
                        }
                        continue;
                    }
                    case 33: {
                        this.state = 34;
                        Common.ReturnFromResumableSub(this, 1);
                        break;
                    }
                    // parseAccConfig runs only after both checks pass. If it throws, the exception
                    // leaves resume before the 0 is returned.
                    case 34: {
                        this.state = 35;
                        this.parent.parseAccConfig(this._job._responsetext);
                        Common.ReturnFromResumableSub(this, 0);
                        break;
                    }
                    case 35: {
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, 1);
                        break;
                    }
                    // The loop test covers either step sign. With step24 set to 1, only the first
                    // half applies, so an index past limit24 leaves the loop to state 18.
                    case 36: {
                        this.state = 18;
                        if (this.step24 > 0 && this._i <= this.limit24 || this.step24 < 0 && this._i >= this.limit24) {
                            this.state = 13;
                        }
                        continue;
                    }
                    // Advances the index by step24 and goes back to the test in state 36.
                    case 37: {
                        this.state = 36;
                        this._i = this._i + 0 + this.step24;
                        continue;
                    }
                    case 38: {
                        // resumed by the netcom_jobdone event
                        this.state = 25;
                        // Stores the job delivered by the event; state 25 then checks its name and
                        // its response text.
                        this._job = (cimknetcommjob)result[0];
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
                return;
            }
        }
    }

    /**
     * State machine behind setModulTerbuka. It follows the same states and results as
     * ResumableSub_CekModulTerbuka, but uses the setstsonline job name.
     */
    public static class ResumableSub_SetModulTerbuka
    extends BA.ResumableSub {
        clocaldatabase _cl = null;
        httpjob _htjob = null;
        String _actdata = "";
        String _senddata = "";
        String _token = "";
        StringUtils _su = null;
        Phone _ph = null;
        String _dev_id = "";
        cjsonbuilder _jb = null;
        cimknetcommjob _netcom = null;
        cimknetcommjob _job = null;
        caccutils parent;
        String notransaksi;
        String namatable;
        boolean status;

        public ResumableSub_SetModulTerbuka(caccutils parent, String noTransaksi, String namaTable, boolean status) {
            this.parent = parent;
            this.notransaksi = noTransaksi;
            this.namatable = namaTable;
            this.status = status;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1: {
                        Common.ReturnFromResumableSub(this, null);
                        break;
                    }
                    // The FormParam object gets status between the table name and the device id.
                    // Everything else matches the status check.
                    case 0: {
                        this.state = 1;
                        this._cl = new clocaldatabase();
                        this._cl._initialize(ba, main._sqldb);
                        this._htjob = new httpjob();
                        this._actdata = "";
                        this._senddata = "";
                        this._token = "";
                        this._su = new StringUtils();
                        this._ph = new Phone();
                        this._dev_id = "";
                        this._dev_id = "MOB-" + Phone.getModel() + "-" + Phone.GetSettings("android_id");
                        this._htjob._initialize(ba, "setstsonline", this.parent);
                        this._token = this._cl._getmtkn();
                        this._token = this._su.EncodeUrl(this._token, "UTF8");
                        this._actdata = "setstsonline";
                        this._actdata = msecurity.encryptActivationUrlSafe(this.parent.getActivityBA(), this._actdata);
                        this._jb = new cjsonbuilder();
                        this._jb._initialize(ba);
                        this._jb._beginarray("FormParam");
                        this._jb._initjsonmap();
                        this._jb._putvalue("notransaksi", this.notransaksi);
                        this._jb._putvalue("namatable", this.namatable);
                        this._jb._putvalue("status", this.status);
                        this._jb._putvalue("comp_name", this._dev_id);
                        this._jb._putvalue("user_name", mappconfig._user_login);
                        this._jb._appendprettyjson();
                        this._jb._closearray();
                        this._senddata = this._jb._getjsonoutput();
                        continue;
                    }
                    // Same body-encryption choice as in the other subs: local goes to state 3,
                    // cloud to state 5, and any other app type goes straight to state 6.
                    case 1: {
                        this.state = 6;
                        if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) {
                            this.state = 3;
                            continue;
                        }
                        if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) {
                            this.state = 5;
                        }
                        continue;
                    }
                    case 3: {
                        this.state = 6;
                        this._senddata = msecurity.encryptDataUrlSafe(this.parent.getActivityBA(), this._senddata);
                        continue;
                    }
                    case 5: {
                        this.state = 6;
                        this._senddata = msecurity.encryptWithKey(this.parent.getActivityBA(), this._senddata, msecurity._key_data_req);
                        continue;
                    }
                    // Sends setstsonline and suspends until netcom_jobdone. Resume continues in
                    // state 18.
                    case 6: {
                        this.state = 7;
                        this._netcom = new cimknetcommjob();
                        this._netcom._initialize(ba, "NetCom", mappconfig._conn_type, this.parent);
                        this._netcom._sendrequest(mappconfig._srv_host, "setstsonline", this._actdata, this._senddata, this._token);
                        Common.WaitFor("netcom_jobdone", ba, this, this._netcom);
                        this.state = 18;
                        break;
                    }
                    // A reply whose job name is not setstsonline goes to state 17 and completes
                    // with 1.
                    case 7: {
                        this.state = 17;
                        if (this._job._jobname.equals("setstsonline")) {
                            this.state = 9;
                        }
                        continue;
                    }
                    case 9: {
                        this.state = 10;
                        continue;
                    }
                    case 10: {
                        this.state = 13;
                        if (mutils._iserrorresponse(this.parent.getActivityBA(), this._job._responsetext)) {
                            this.state = 12;
                        }
                        continue;
                    }
                    case 12: {
                        this.state = 13;
                        Common.ReturnFromResumableSub(this, 1);
                        break;
                    }
                    case 13: {
                        this.state = 16;
                        if (!mutils._isvalidresponse(this.parent.getActivityBA(), this._job._responsetext)) {
                            this.state = 15;
                        }
                        continue;
                    }
                    case 15: {
                        this.state = 16;
                        Common.ReturnFromResumableSub(this, 1);
                        break;
                    }
                    // Reached only when the reply is neither an error nor invalid. This is the
                    // only completion with 0.
                    case 16: {
                        this.state = 17;
                        Common.ReturnFromResumableSub(this, 0);
                        break;
                    }
                    case 17: {
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, 1);
                        break;
                    }
                    case 18: {
                        // resumed by the netcom_jobdone event
                        this.state = 7;
                        // Stores the job delivered by the event for the name and response checks
                        // in states 7 to 16.
                        this._job = (cimknetcommjob)result[0];
                        continue;
                    }
                    default: {
                        continue;
                    }
                }
                return;
            }
        }
    }

}
