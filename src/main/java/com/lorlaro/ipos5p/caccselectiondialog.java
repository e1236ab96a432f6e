/*
 * Shows a modal account picker as a dimmed full-screen overlay on a host activity, fills its
 * spinner from a server request and reports which button closed it. A caller runs _initialize,
 * then initLayout, may set the account group, kasBank flag and preselected code, and then calls
 * show, which makes the overlay visible and sends the request. The reply arrives in
 * _netcom_jobdone, which passes a valid body to parseAccounts. That method fills the spinner with
 * labels and accountList with the matching codes at the same indexes. Either button hides the
 * overlay and, if the caller defines the return sub, queues a call to it with the result code.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Modal account picker drawn as an overlay panel on the host activity. The caller gets the result
 * through a "<callbackName>_DialogReturn" sub on callbackTarget, called with 1 for BATAL and 2 for
 * OK.
 */
public class caccselectiondialog
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator {

    /**
     * Sub lookup table shared by every instance. The first instance to initialize loads it by
     * reflection, and later instances hand the stored table to their own BA.
     */
    private static HashMap<String, Method> htSubs;

    public Common __c = null;
    public PanelWrapper panel = null;
    public ActivityWrapper activity = null;
    public Object callbackTarget = null;
    public String callbackName = "";
    /**
     * Input for preselection in parseAccounts. After getAccountCode runs, it holds the code of the
     * current spinner choice.
     */
    public String accountCode = "";
    public String accountGroup = "";
    public boolean kasBank = false;
    /**
     * Parallel to accountSpinner: entry i holds the bare code whose label is spinner item i, so a
     * selected index maps directly to a code.
     */
    public List accountList = null;
    public LabelWrapper subtitleLabel = null;
    public LabelWrapper titleLabel = null;
    public SpinnerWrapper accountSpinner = null;
    /**
     * 0 after class_globals, then 1 for BATAL or 2 for OK once a button is pressed. It keeps that
     * value after the overlay is hidden.
     */
    public int resultCode = 0;
    /**
     * References to the app's other modules. Of these, the code here reads mainModule,
     * mutilsModule and securityModule; mappconfig is read through its static members.
     */
    public main mainModule = null;
    public mappconfig appConfig = null;
    public atvmenu menuActivity = null;
    public atvlogin loginActivity = null;
    public mdbutils dbUtils = null;
    public mmenusub menuSubModule = null;
    public atvmenusub menuSubActivity = null;
    public atvbeliae beliAeActivity = null;
    public atvlapbeliharian beliHarianActivity = null;
    public atvjualreturae jualReturAeActivity = null;
    public atvjual jualActivity = null;
    public atvjualae jualAeActivity = null;
    public atvjualpesananae jualPesananAeActivity = null;
    public atvkasirae kasirAeActivity = null;
    public atvakunkaskeluar akunKasKeluarActivity = null;
    public atvkasir kasirActivity = null;
    public atvbelireturae beliReturAeActivity = null;
    public atvmasterpelangganae masterPelangganAeActivity = null;
    public atvmasterpelanggan masterPelangganActivity = null;
    public miposutils miposUtils = null;
    public atvserverae serverAeActivity = null;
    public firebasemessaging firebaseMessaging = null;
    public atvmasteritem masterItemActivity = null;
    public atvmenusub2 menuSub2Activity = null;
    public atvbelipesananae beliPesananAeActivity = null;
    public httputils2service httpUtils2Service = null;
    public atvjualpesanan jualPesananActivity = null;
    public atvakundataperkiraansub akunDataPerkiraanSubActivity = null;
    public mutils mutilsModule = null;
    public atvmasteritemretur masterItemReturActivity = null;
    public atvmobileprinter mobilePrinterActivity = null;
    public atvakunkasmasukae akunKasMasukAeActivity = null;
    public atvbeliretur beliReturActivity = null;
    public atvmastersatuan masterSatuanActivity = null;
    public atvlapitemkartustok lapItemKartuStokActivity = null;
    public atvbayarhutangae bayarHutangAeActivity = null;
    public msecurity securityModule = null;
    public atvlapneraca lapNeracaActivity = null;
    public atvbeli beliActivity = null;
    public atvlapjualitemretur lapJualItemReturActivity = null;
    public atvnotification notificationActivity = null;
    public atvlapbukubesar lapBukuBesarActivity = null;
    public maccutils macUtils = null;
    public atvakundaftarjurnalae akunDaftarJurnalAeActivity = null;
    public atvmasteritemae masterItemAeActivity = null;
    public imagedownloader imageDownloader = null;
    public atvlaphutangjt lapHutangJtActivity = null;
    public atvbelipesanan beliPesananActivity = null;
    public atvakundaftarjurnalsub akunDaftarJurnalSubActivity = null;
    public atvmastersupplierae masterSupplierAeActivity = null;
    public atvbayarhutang bayarHutangActivity = null;
    public atvlaplabarugi lapLabaRugiActivity = null;
    public atvakundaftarjurnal akunDaftarJurnalActivity = null;
    public starter starter = null;
    public atvmastersalesae masterSalesAeActivity = null;
    public atvmastersupplier masterSupplierActivity = null;
    public atvmastersales masterSalesActivity = null;
    public atvmastermerek masterMerekActivity = null;
    public atvopnameitem opnameItemActivity = null;
    public atvopnameitemae opnameItemAeActivity = null;
    public atvjualretur jualReturActivity = null;
    public atvnotificationae notificationAeActivity = null;
    public atvbyrpiutangae piutangPaymentActivity = null;
    public atvlaphutangbayar lapHutangBayarActivity = null;
    public atvloginketoko loginKeTokoActivity = null;
    public atvakundataperkiraan akunDataPerkiraanActivity = null;
    public atvmasterjenisae masterJenisAeActivity = null;
    public atvlapjualharianchart lapJualHarianChartActivity = null;
    public atvlaplabarugiperbulanchart lapLabaRugiPerbulanChartActivity = null;
    public atvlappiutangedar lapPiutangEdarActivity = null;
    public dateutils dateUtils = null;
    public atvakunkastransfer akunKasTransferActivity = null;
    public mdeviceinfo deviceInfo = null;
    public atvlaplabarugiytd lapLabaRugiYtdActivity = null;
    public mdata dataModule = null;
    public atvakunkastransferae akunKasTransferAeActivity = null;
    public atvlaphutangedar lapHutangEdarActivity = null;
    public atvlapbeli lapBeliActivity = null;
    public atvbyrpiutang byrPiutangActivity = null;
    public atvakunkasmasuk akunKasMasukActivity = null;
    public atvmastersatuanae masterSatuanAeActivity = null;
    public atvmasteritemreturbeli masterItemReturBeliActivity = null;
    public atvlapjualharian lapJualHarianActivity = null;
    public atvlapjual salesReportActivity = null;
    public atvinfoabout infoAboutActivity = null;
    public statemanager stateManager = null;
    public mdimension dimensionModule = null;
    public atvmastermerekae masterMerekAeActivity = null;
    public atvlapjualbulananchart lapJualBulananChartActivity = null;
    public atvlaplabarugichart lapLabaRugiChartActivity = null;
    public atvakundataperkiraanae akunDataPerkiraanAeActivity = null;
    public atvakunkaskeluarae akunKasKeluarAeActivity = null;
    public atvmasterjenis masterJenisActivity = null;
    public atvlappiutangjt lapPiutangJtActivity = null;
    public atvlapjualitemterbaikchart lapJualItemTerbaikChartActivity = null;

    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            // The BA is created only once per instance, so calling this again keeps the existing
            // event context.
            this.ba = new BA(ba, this, htSubs, "com.lorlaro.ipos5p.caccselectiondialog");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // class_globals runs on every call, even when the BA already exists, so each call resets
        // every field that method assigns.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            Method method = getClass().getMethod("_class_globals", caccselectiondialog.class);
            method.invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Handler for the BATAL button, whose event prefix "but1" is set in initLayout.
     */
    public String _but1_click() throws Exception {
        resultCode = 1;
        panel.setVisible(false);
        // If the target has no "<callbackName>_DialogReturn" sub, nothing is called and the result
        // can be read only from resultCode.
        if (__c.SubExists(ba, callbackTarget, callbackName + "_DialogReturn")) {
            // The delayed call runs after this click handler returns, so the callback sees the
            // overlay already hidden and resultCode already set.
            __c.CallSubDelayed2(ba, callbackTarget, callbackName + "_DialogReturn", resultCode);
        }
        return "";
    }

    /**
     * Handler for the OK button ("but2"). It differs from _but1_click only in storing 2.
     */
    public String _but2_click() throws Exception {
        resultCode = 2;
        panel.setVisible(false);
        if (__c.SubExists(ba, callbackTarget, callbackName + "_DialogReturn")) {
            __c.CallSubDelayed2(ba, callbackTarget, callbackName + "_DialogReturn", resultCode);
        }
        return "";
    }

    /**
     * Replaces the views and list with new, uninitialized wrappers and clears the inputs. The
     * panel is initialized in _initialize and the other views in initLayout.
     */
    public String _class_globals() throws Exception {
        panel = new PanelWrapper();
        activity = new ActivityWrapper();
        callbackTarget = new Object();
        callbackName = "";
        accountCode = "";
        accountGroup = "";
        kasBank = false;
        accountList = new List();
        subtitleLabel = new LabelWrapper();
        titleLabel = new LabelWrapper();
        accountSpinner = new SpinnerWrapper();
        resultCode = 0;
        return "";
    }

    public String getAccountCode() throws Exception {
        // Maps the spinner's selected index through the parallel accountList. With labels "1101 -
        // Kas" and "1102 - Bank" and index 1 selected, it returns "1102". This requires
        // parseAccounts to have loaded at least one account first.
        accountCode = BA.ObjectToString(accountList.Get((int) (accountSpinner.getSelectedIndex())));
        return accountCode;
    }

    public boolean getKasBank() throws Exception {
        return kasBank;
    }

    public String getAccountGroup() throws Exception {
        return accountGroup;
    }

    /**
     * eventName becomes the prefix of the callback sub, for example "pick" gives
     * "pick_DialogReturn". hostActivity receives the overlay in initLayout, so initLayout must
     * come after this call.
     */
    public String _initialize(BA ba, ActivityWrapper hostActivity, Object target, String eventName) throws Exception {
        innerInitialize(ba);
        // Must follow innerInitialize, because class_globals replaces panel with a new wrapper.
        // The "puacc" prefix routes overlay clicks to _puacc_click.
        panel.Initialize(this.ba, "puacc");
        activity = hostActivity;
        callbackTarget = target;
        callbackName = eventName;
        return "";
    }

    /**
     * Called for jobs started with the "NetCom" prefix in loadAccounts. It hides the progress
     * dialog before any checks, so it is hidden even when the reply is ignored.
     */
    public String _netcom_jobdone(cimknetcommjob jobVar) throws Exception {
        __c.ProgressDialogHide();
        // Only the "readData" job name, given in loadAccounts, is handled. Replies with other
        // names are dropped.
        if (jobVar._jobname.equals("readData")) {
            // An error response takes the empty branch, so the spinner keeps whatever entries it
            // already had.
            if (mutilsModule._iserrorresponse(ba, jobVar._responsetext)) {
            } else if (mutilsModule._isvalidresponse(ba, jobVar._responsetext)) {
                parseAccounts(jobVar._responsetext);
            }
        }
        return "";
    }

    /**
     * Clicks on the dimmed backdrop arrive here and do nothing. They neither close the dialog nor
     * change resultCode.
     */
    public String _puacc_click() throws Exception {
        return "";
    }

    /**
     * Builds and sends the account-list request. The action name and the JSON body are each
     * encrypted according to the app type, and the stored token is added URL-encoded. The reply is
     * delivered asynchronously to _netcom_jobdone.
     */
    public String loadAccounts() throws Exception {
        clocaldatabase clocaldatabase = new clocaldatabase();
        clocaldatabase._initialize(ba, mainModule._sqldb);
        httpjob httpjob = new httpjob();
        StringUtils stringUtils = new StringUtils();

        String arrayName = "FormParam";
        httpjob._initialize(ba, "readData", this);
        // The token comes from the local database and is URL-encoded so it can travel as a request
        // parameter.
        String token = stringUtils.EncodeUrl(clocaldatabase._getmtkn(), "UTF8");
        String action = "listdlgacc";
        // AppType is stored as text, so the numeric type constants are converted with
        // NumberToString before comparing. If the type matches neither constant, the action is
        // sent unencrypted.
        if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) {
            action = securityModule.encryptActivationUrlSafe(ba, action);
        } else if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) {
            action = securityModule.encryptWithKey(ba, action, securityModule._key_act_req);
        }

        cjsonbuilder cjsonbuilder = new cjsonbuilder();
        cjsonbuilder._initialize(ba);
        // The body is an array named "FormParam" that holds a single object with the two filter
        // values.
        cjsonbuilder._beginarray(arrayName);
        cjsonbuilder._initjsonmap();
        // accountGroup goes out as "kelompok" and kasBank as "kasbank". Both should be set before
        // show() is called, because show() sends the request immediately.
        cjsonbuilder._putvalue("kelompok", accountGroup);
        cjsonbuilder._putvalue("kasbank", kasBank);
        cjsonbuilder._appendprettyjson();
        cjsonbuilder._closearray();
        String jsonOutput = cjsonbuilder._getjsonoutput();

        // The payload uses the same app-type choice as the action, but with the data routines and
        // key instead of the activation ones.
        if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) {
            jsonOutput = securityModule.encryptDataUrlSafe(ba, jsonOutput);
        } else if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) {
            jsonOutput = securityModule.encryptWithKey(ba, jsonOutput, securityModule._key_data_req);
        }

        cimknetcommjob netCommJob = new cimknetcommjob();
        netCommJob._initialize(ba, "NetCom", mappconfig._conn_type, this);
        // "readData" here is the job name that _netcom_jobdone checks to recognise this reply.
        netCommJob._sendrequest(mappconfig._srv_host, "readData", action, jsonOutput, token);
        return "";
    }

    public String setSubtitle(String s) throws Exception {
        subtitleLabel.setText(BA.ObjectToCharSequence(s));
        return "";
    }

    public String setAccountCode(String s) throws Exception {
        accountCode = s;
        return "";
    }

    public String setKasBank(boolean b) throws Exception {
        kasBank = b;
        return "";
    }

    public String setAccountGroup(String s) throws Exception {
        accountGroup = s;
        return "";
    }

    /**
     * Builds the overlay once and leaves it hidden. accountList is initialized here, so this must
     * run before show, parseAccounts or setSubtitle.
     */
    public String initLayout() throws Exception {
        __c.LogImpl("2146800642", "masuk ke acc dlg", 0);
        PanelWrapper dialogPanel = new PanelWrapper();
        PanelWrapper contentPanel = new PanelWrapper();

        // In portrait the dialog takes 90% of the width and 40% of the height, 50dip from the top.
        // In landscape it takes 50% by 70%, 20dip from the top.
        int width = __c.PerXToCurrent(90f, ba);
        int height = __c.PerYToCurrent(40f, ba);
        int top = __c.DipToCurrent(50);

        if (!mutilsModule._isportrait(ba, activity)) {
            width = __c.PerXToCurrent(50f, ba);
            height = __c.PerYToCurrent(70f, ba);
            top = __c.DipToCurrent(20);
        }

        ButtonWrapper cancelButton = new ButtonWrapper();
        ButtonWrapper okButton = new ButtonWrapper();

        dialogPanel.Initialize(ba, "ps");
        contentPanel.Initialize(ba, "pc");
        cancelButton.Initialize(ba, "but1");
        okButton.Initialize(ba, "but2");
        titleLabel.Initialize(ba, "tit");
        subtitleLabel.Initialize(ba, "sbtit");
        accountSpinner.Initialize(ba, "spAkun");
        accountList.Initialize();

        cancelButton.setText(BA.ObjectToCharSequence("BATAL"));
        okButton.setText(BA.ObjectToCharSequence("OK"));

        // Alpha 130 of 255 gives a backdrop of about 51% opacity, so the activity behind stays
        // faintly visible.
        panel.setColor(__c.Colors.ARGB(130, 50, 50, 50));

        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.Initialize(__c.Colors.White, __c.DipToCurrent(5));
        dialogPanel.setBackground(colorDrawable.getObject());

        // The overlay covers the whole activity, 100% by 100%, starting at 0,0.
        activity.AddView(panel.getObject(), __c.DipToCurrent(0), __c.DipToCurrent(0), __c.PerXToCurrent(100f, ba), __c.PerYToCurrent(100f, ba));
        // Added at left 0 first. It is centered further below, once its width is known.
        panel.AddView(dialogPanel.getObject(), __c.DipToCurrent(0), top, width, height);

        // Child positions are taken from dialogPanel's size, so dialogPanel must already be
        // added with its final size.
        dialogPanel.AddView(titleLabel.getObject(), 0, 0, dialogPanel.getWidth(), __c.DipToCurrent(60));
        // The subtitle starts where the title ends (0 + 60dip = 60dip), and the spinner then
        // starts at 100dip, each 40dip tall.
        dialogPanel.AddView(subtitleLabel.getObject(), __c.DipToCurrent(20), titleLabel.getTop() + titleLabel.getHeight(), dialogPanel.getWidth() - __c.DipToCurrent(20), __c.DipToCurrent(40));
        dialogPanel.AddView(accountSpinner.getObject(), __c.DipToCurrent(10), subtitleLabel.getTop() + subtitleLabel.getHeight(), dialogPanel.getWidth() - __c.DipToCurrent(40), __c.DipToCurrent(40));
        // Both buttons are 130dip wide, with their tops 70dip above the bottom, which leaves a
        // 10dip bottom margin. BATAL sits 20dip from the left, and OK starts 150dip from the right
        // edge, so it also ends 20dip from the edge.
        dialogPanel.AddView(cancelButton.getObject(), __c.DipToCurrent(20), dialogPanel.getHeight() - __c.DipToCurrent(70), __c.DipToCurrent(130), __c.DipToCurrent(60));
        dialogPanel.AddView(okButton.getObject(), dialogPanel.getWidth() - __c.DipToCurrent(150), dialogPanel.getHeight() - __c.DipToCurrent(70), __c.DipToCurrent(130), __c.DipToCurrent(60));

        titleLabel.setText(BA.ObjectToCharSequence("PILIH AKUN"));
        titleLabel.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL, __c.Gravity.CENTER_HORIZONTAL));
        titleLabel.setTextSize(19f);
        subtitleLabel.setGravity(__c.Bit.Or(__c.Gravity.TOP, __c.Gravity.LEFT));

        // Centers horizontally. For example, a 400-wide activity and a 360-wide dialog give left =
        // 200 - 180 = 20.
        dialogPanel.setLeft((int) (activity.getWidth() / 2.0 - dialogPanel.getWidth() / 2.0));
        panel.BringToFront();
        // Hidden until show, and BringToFront keeps it above views the activity already had.
        panel.setVisible(false);

        return "";
    }

    /**
     * Makes the overlay visible before the request is sent, so the spinner shows its old or empty
     * contents until the reply arrives. Each call sends a new request.
     */
    public String show() throws Exception {
        __c.LogImpl("2146866178", "show dlg", 0);
        panel.setVisible(true);
        loadAccounts();
        return "";
    }

    /**
     * Expects a body with a four-character prefix, followed by data encrypted according to the app
     * type that decodes to a JSON object with a "tbl_perkiraan" array of rows.
     */
    public String parseAccounts(String responseData) throws Exception {
        String data = responseData.substring(4);  // Menghilangkan 4 karakter pertama

        if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) {
            data = securityModule.decryptDataUrlSafe(ba, data);
        } else if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) {
            data = securityModule.decryptWithKey(ba, data, securityModule._key_data_req);
        }

        // Both lists are cleared together so that spinner index i and accountList index i still
        // refer to the same account.
        accountSpinner.Clear();
        accountList.Clear();

        JSONParser jsonParser = new JSONParser();
        jsonParser.Initialize(data);

        Map map = jsonParser.NextObject();
        List accountTable = new List();
        // Each row is a map that has "kodeacc" and "namaacc" keys.
        accountTable.setObject((java.util.List) map.Get("tbl_perkiraan"));

        Map account = new Map();
        for (int i = 0; i < accountTable.getSize(); i++) {
            account.setObject((Map.MyMap) accountTable.Get(i));

            String kodeAcc = BA.ObjectToString(account.Get("kodeacc"));
            String namaAcc = BA.ObjectToString(account.Get("namaacc"));

            // The spinner shows "code - name", while accountList keeps only the code. For example,
            // row 1101/Kas gives the label "1101 - Kas" and the code "1101" at the same index.
            accountSpinner.Add(kodeAcc + " - " + namaAcc);
            accountList.Add(kodeAcc);
        }

        // A blank or whitespace-only accountCode skips preselection, and the spinner keeps its
        // default choice. Otherwise the index of the matching code in accountList is selected.
        if (!accountCode.trim().equals("")) {
            accountSpinner.setSelectedIndex(accountList.IndexOf(accountCode));
        }

        return "";
    }

    /**
     * Records the sender and always returns SubNotFound, so this delegator dispatches no sub
     * itself.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
