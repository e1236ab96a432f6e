/*
 * Performs one network request for a caller and returns the result through a delayed event. The
 * connection type set in _initialize picks the transport: "LOCAL" uses an HTTP post or download,
 * and "CLOUD" opens a websocket and sends the command once the socket reports open. Callers call
 * _initialize, may call _setsilent, then call _sendrequest or _requestimageurl. Replies come back
 * through callSub to _jobdone or _wsjobdone, which store the text, bitmap and job name in this
 * object's fields and post eventName + "_JobDone" to the callback module with this object, so the
 * receiver reads the results from those fields.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cimknetcommjob extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static and shared by every instance; it is filled from the class's subs the first time an
     * instance initializes and reused after that.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _jobname = "";
    public String _responsetext = "";
    /**
     * Set only for the "GetImageUrl" job; text jobs leave it as it was.
     */
    public CanvasWrapper.BitmapWrapper _imagebitmap = null;
    public Object _callbackmodule = null;
    public String _eventname = "";
    /**
     * Expected to be "LOCAL" or "CLOUD"; with any other value _sendrequest sends nothing.
     */
    public String _con_type = "";
    public httpjob _http_job = null;
    public cimkwebsocket _ws_job = null;
    /**
     * These four fields hold a CLOUD request while the socket connects, because the command can
     * only be sent once the "open" message arrives in _wsjobdone.
     */
    public String _ws_jobname = "";
    public String _ws_action = "";
    public String _ws_data = "";
    public String _ws_token = "";
    /**
     * When true, progress dialogs are neither shown nor hidden by the request and reply methods.
     */
    public boolean _silent = false;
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
     * The BA object is built only once per instance. Whichever branch runs, the class globals are
     * then reset, so calling this again clears every field.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.lorlaro.ipos5p.cimknetcommjob");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", cimknetcommjob.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Creates fresh httpjob and cimkwebsocket objects but does not initialize them; each request
     * initializes them just before use.
     */
    public String _class_globals() throws Exception {
        _jobname = "";
        _responsetext = "";
        _imagebitmap = new CanvasWrapper.BitmapWrapper();
        _callbackmodule = new Object();
        _eventname = "";
        _con_type = "";
        _http_job = new httpjob();
        _ws_job = new cimkwebsocket();
        _ws_jobname = "";
        _ws_action = "";
        _ws_data = "";
        _ws_token = "";
        _silent = false;
        return "";
    }

    /**
     * Returns right away; the reply arrives later through callSub. _pjobname is reported back as
     * _jobname, so a caller that gives "GetImageUrl" here gets the bitmap branch of _jobdone.
     */
    public String _sendrequest(String _ipaddress, String _pjobname, String _pact, String _pmdt, String _ptkn) throws Exception {
        String _url = "";
        String _data = "";
        if (__c.Not(_silent)) {
            __c.ProgressDialogShow2(getActivityBA(), BA.ObjectToCharSequence("Meminta Data..."), false);
        }
        if ((_con_type).equals("LOCAL")) {
            // Initializing with this object as target makes the finished job come back through
            // callSub as JOBDONE.
            _http_job._initialize(ba, _pjobname, this);
            _url = "";
            if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) {
                _url = mappconfig._app_web_protocol + _ipaddress + ":" + mappconfig._srv_port + "/" + mappconfig._app_file_name;
            } else if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) {
                // Cloud app type appends the base URL directly to the address, with no port.
                _url = mappconfig._app_web_protocol + _ipaddress + mappconfig._cloud_base_url;
            }
            // The values are joined as they are: act and mdt are URL-safe base64, and the caller has
            // URL-encoded tkn already.
            _data = "act=" + _pact + "&mdt=" + _pmdt + "&tkn=" + _ptkn;
            _http_job._poststring(_url, _data);
        } else if ((_con_type).equals("CLOUD")) {
            // Saved instead of sent, because the socket is not yet open when _connect returns.
            _ws_action = _pact;
            _ws_data = _pmdt;
            _ws_token = _ptkn;
            _ws_jobname = _pjobname;
            // The "wsJob" prefix lines up with the WSJOBDONE sub that callSub dispatches.
            _ws_job._initialize(ba, "wsJob", this);
            _ws_job._connect(_ipaddress);
        }
        return "";
    }

    public String _requestimageurl(String _ipaddress, String _imageurl) throws Exception {
        // Shown only for LOCAL, because only that mode sends anything here.
        if (__c.Not(_silent) && (_con_type).equals("LOCAL")) {
            __c.ProgressDialogShow2(getActivityBA(), BA.ObjectToCharSequence("Meminta Data..."), false);
        }
        if ((_con_type).equals("LOCAL")) {
            // The fixed name "GetImageUrl" makes _jobdone read a bitmap instead of a string.
            _http_job._initialize(ba, "GetImageUrl", this);
            // Only LOCAL mode downloads images; in CLOUD mode nothing is sent, so the progress
            // dialog above is not shown.
            _http_job._download2(_ipaddress, new String[]{"pt", _imageurl});
        }
        return "";
    }

    /**
     * Must run before any request. It resets every field and sets silent back to false, so
     * _setsilent has to be called after it.
     */
    public String _initialize(BA ba, String _peventname, String _pcontype, Object _pcallback) throws Exception {
        innerInitialize(ba);
        _callbackmodule = _pcallback;
        _eventname = _peventname;
        _con_type = _pcontype;
        _silent = false;
        return "";
    }

    /**
     * Handles every HTTP reply. The delayed call runs the callback after this method returns, and
     * the fields it reads are already set by then.
     */
    public String _jobdone(httpjob _job) throws Exception {
        if (_job._success) {
            if ((_job._jobname).equals("GetImageUrl")) {
                _imagebitmap = _job._getbitmap();
                _jobname = _job._jobname;
                __c.CallSubDelayed2(ba, _callbackmodule, _eventname + "_JobDone", this);
            } else {
                // Trimmed so leading or trailing whitespace in the server reply does not reach the
                // caller.
                _responsetext = _job._getstring().trim();
                _jobname = _job._jobname;
                __c.CallSubDelayed2(ba, _callbackmodule, _eventname + "_JobDone", this);
            }
        } else {
            // On failure no _JobDone event is posted, so the caller only sees the toast. The
            // dialog is hidden here even in silent mode.
            __c.LogImpl("277398037", "HTTP Error: " + _job._errormessage, 0);
            __c.ToastMessageShow(BA.ObjectToCharSequence("Http Error : Gagal koneksi ke Mobile Server, cek kembali IP address atau koneksi jaringan anda."), __c.True);
            __c.ProgressDialogHide();
        }
        // Releases the job after both success and failure; the bitmap or text has already been
        // copied out.
        _job._release();
        _job = (httpjob) (__c.Null);
        if (__c.Not(_silent)) {
            __c.ProgressDialogHide();
        }
        return "";
    }

    /**
     * Changes only the dialog behaviour of later requests; it has to follow _initialize, which
     * resets it.
     */
    public String _setsilent(boolean _asilent) throws Exception {
        _silent = _asilent;
        return "";
    }

    /**
     * Called once per socket message. "open" sends the stored command, and "com" carries its
     * reply, which is passed to the caller before the socket is closed.
     */
    public String _wsjobdone(cimkwebsocket _pjob) throws Exception {
        __c.LogImpl("277463554", "Ws Job = " + _pjob._messagetype, 0);
        if (_pjob._jobsuccess) {
            if ((_pjob._messagetype).equals("open")) {
                __c.LogImpl("277463559", "Cloud open connection ok", 0);
                // Uses the _ws_job field rather than _pjob, sending the action, data and token
                // saved by _sendrequest.
                _ws_job._sendtextcommand(_ws_jobname, _ws_action, _ws_data, _ws_token);
            } else if ((_pjob._messagetype).equals("com")) {
                __c.LogImpl("277463567", "Cloud Job Result", 0);
                _responsetext = _pjob._messagedata;
                // The reply's last command becomes _jobname, so the caller can tell which request
                // this answer belongs to.
                _jobname = _pjob._lastcommand;
                __c.CallSubDelayed2(ba, _callbackmodule, _eventname + "_JobDone", this);
                // Each CLOUD request ends here. It closes the socket and clears _ws_job after the
                // callback has been queued.
                _ws_job._close();
                _ws_job = (cimkwebsocket) (__c.Null);
                _pjob = (cimkwebsocket) (__c.Null);
                __c.LogImpl("277463578", "Cloud Close", 0);
            }
        } else {
            // A failed message shows a dialog with the job's message and posts no _JobDone event.
            __c.Msgbox(BA.ObjectToCharSequence(_pjob._jobmessage), BA.ObjectToCharSequence("Gagal"), getActivityBA());
            _pjob = (cimkwebsocket) (__c.Null);
            _ws_job = (cimkwebsocket) (__c.Null);
        }
        // Runs after every message, "open" included, so the dialog closes when the connection
        // opens, before the command's reply arrives.
        if (__c.Not(_silent)) {
            __c.ProgressDialogHide();
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender before dispatching. Only JOBDONE and WSJOBDONE are routed; any other
        // sub name returns SubNotFound.
        BA.senderHolder.set(sender);
        return BA.fastSubCompare(sub, "JOBDONE") ? _jobdone((httpjob) args[0])
                : BA.fastSubCompare(sub, "WSJOBDONE") ? _wsjobdone((cimkwebsocket) args[0]) : BA.SubDelegator.SubNotFound;
    }
}
