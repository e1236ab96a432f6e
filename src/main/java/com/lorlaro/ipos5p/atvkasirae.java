/*
 * Runs the cashier sale screen: the sale's lines live in _lines and its header amounts in static
 * fields, shown in a list with running totals and sent to the server. Lines come from the item
 * list or a typed or scanned code (FindItem), pass through the line editor overlay and come back
 * in DetailReturn. RefreshDetail then renumbers them and sums _subtotal, and RecalcTotals derives
 * the discount amount and the final total. The totals and payment overlays report back through
 * EndKasir_DialogReturn and Bayar_DialogReturn. SaveTransaction builds the save request, and
 * NetCom_JobDone handles its reply by printing a receipt and then clearing or closing the form.
 * The Android lifecycle methods drive the B4A runtime: the first layout pass triggers Globals,
 * then Activity_Create, then Activity_Resume, and the handlers reach widgets through mostCurrent.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/**
 * Holds two kinds of state: per-process state in static fields, which survive a recreated
 * activity, and per-instance widget wrappers, which are rebuilt by Globals for each new instance.
 */
public class atvkasirae extends android.support.v7.app.AppCompatActivity implements B4AActivity{
	/**
	 * The live instance of this screen. It is set in onCreate and onResume and cleared in onPause,
	 * and the static handlers read their widgets through it.
	 */
	public static atvkasirae mostCurrent;
	/**
	 * Set once the create sequence has run for the current instance, so that WaitForLayout stops
	 * polling; every onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
    /**
     * True until the first Activity_Create in the process, which receives it as _firsttime;
     * afterFirstLayout clears it right after that call.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One per process, created by the first onCreate; it carries event dispatch, hooks and the
	 * paused flag for every later instance.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime object; it stays null until afterFirstLayout builds it, and onResume
     * relies on that to tell a finished creation apart.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;

    /**
     * An instance that was paused without finishing, kept weakly so that the next onCreate can
     * finish it.
     */
    public static WeakReference<Activity> previousOne;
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
public com.lorlaro.ipos5p.atvmastersalesae _atvmastersalesae = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first activity of the process finds processBA null; it builds the process-wide
        // BA, loads this class's handler subs and records the display density used to scale
        // layouts.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvkasirae");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvkasirae).");
                p.finish();
            }
        }
        // Events are held as paused until afterFirstLayout marks the activity running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the shared link to the previous instance's BA; afterFirstLayout points it at the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that the new poll runs the create sequence for this instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // startFromActivity decides whether the layout poll starts now; only when it returns true
        // is the poll posted here, after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls on the main handler every 5 ms until the root layout has a width, so that the layout
     * loaded in Activity_Create sees the measured screen size.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // A poll left over after the sequence already ran, or one that runs while no instance
            // is current, does nothing.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Freezes the measured size into the layout params before any content is loaded.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Runs once per instance after the first layout. It builds the per-activity BA, then raises
     * Globals, Activity_Create and Activity_Resume in that order, because Create uses the wrappers
     * that Globals makes.
     */
    private void afterFirstLayout() {
        // A poll that belongs to an instance already replaced by a newer one does nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvkasirae");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell runtime mode is the runtime told about this activity (SHELL for the first
        // instance, then CREATE) before the usual events.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvkasirae", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run through the main module first, then Globals builds this instance's
        // empty wrappers.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (atvkasirae) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the first create, so every later instance in the process gets false.
        isFirst = false;
        // Activity_Create can start another activity or finish this one, and the onPause that
        // follows clears mostCurrent; in that case the resume step is skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvkasirae) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the options menu is invalidated through reflection so that items added
        // during Activity_Create appear; a failing call is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Hooks see the menu first; returning true keeps the menu showable whatever they do.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    /**
     * The class object that the other modules, CallSubDelayed and the network job use to address
     * this activity.
     */
    public static Class<?> getObject() {
        return atvkasirae.class;
    }

/**
 * Calls the main module's initializeProcessGlobals by reflection on <package>.main; any failure,
 * including a missing method, is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * The toolbar's up button closes the form exactly as Back does when no overlay is open.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
_closeform();
return "";
}
/**
 * Builds the screen after Globals. ClearForm needs the list and labels from the loaded layout, and
 * in edit mode ReadData runs after ClearForm so that the loaded sale is not wiped.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("atvkasirae",mostCurrent.activityBA);
// The tablet cashier works in landscape, like its list.
anywheresoftware.b4a.phone.Phone.SetScreenOrientation(processBA,(int) (0));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// _formmode equal to _mode_simpan_edit selects edit mode: the title says so and the subtitle shows
// _keynumber_old, the number of the sale being edited.
if (_formmode==mostCurrent._mutils._mode_simpan_edit) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Edit Penjualan Kasir"));
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence(_keynumber_old));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Kasir"));
 };
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
// All amounts on screen and on the receipt are formatted through _numeric, using the app locale.
mostCurrent._numeric.Initialize2(mostCurrent._mappconfig._app_locale);
mostCurrent._acccutils._initialize(processBA,atvkasirae.getObject(),"AccCfg");
// The line editor, the totals panel and the payment panel are overlays built once on this activity;
// their results come back to DetailReturn, EndKasir_DialogReturn and Bayar_DialogReturn.
mostCurrent._detail._initialize(mostCurrent.activityBA,mostCurrent._activity,atvkasirae.getObject());
// The editor is told its transaction type before its layout is built.
mostCurrent._detail.transType = "KSR";
mostCurrent._detail._buildlayout();
mostCurrent._endkasir._initialize(mostCurrent.activityBA,mostCurrent._activity,atvkasirae.getObject(),"EndKasir");
mostCurrent._endkasir._setuplayout();
mostCurrent._bayar._initialize(mostCurrent.activityBA,mostCurrent._activity,atvkasirae.getObject(),"Bayar");
mostCurrent._bayar._initview();
// The printer helper is set up with the app's local database.
mostCurrent._printer._initialize(processBA,mostCurrent._main._sqldb);
// Starts from an empty sale whatever the mode; in edit mode the server's data then replaces it.
_clearform();
// An existing sale is read from the server and held open (locked) until the form closes.
if (_formmode==mostCurrent._mutils._mode_simpan_edit) { 
mostCurrent._acccutils.setModulTerbuka(_keynumber_old,_tablename,anywheresoftware.b4a.keywords.Common.True);
// The reply comes back in NetCom_JobDone as job ReadData and fills the form through LoadData.
_readdata();
 };
return "";
}
/**
 * Returns True for Back, so the key counts as handled and HandleKeyDelayed does not finish the
 * activity itself; other keys return False and get the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
// Back first closes an open overlay, then the form.
if (mostCurrent._detail.isPanelVisible()) { 
// Closing the editor with Back skips DetailReturn, so detailBusy is cleared here and nothing is
// added.
mostCurrent._detail._setvisible(anywheresoftware.b4a.keywords.Common.False);
detailBusy = anywheresoftware.b4a.keywords.Common.False;
 }else if (mostCurrent._endkasir._isvisible()) { 
// For the totals and payment panels Back presses their but1, which lets each panel run its own
// close path.
mostCurrent._endkasir._but1_click();
 }else if (mostCurrent._bayar._is_panel_visible()) { 
mostCurrent._bayar._but1_click();
 }else {
_closeform();
 };
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Pause and resume need no work: the sale lives in static fields, which outlast the activity
 * instance.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _bayar_dialogreturn(int _result) throws Exception{
// 2 = SIMPAN, 3 = SIMPAN DAN CETAK; the payment panel sets _paymentconfirmed just before it reports 3.
if (_result==2 || _result==3) { 
// _printafter carries the choice to NetCom_JobDone, which prints only after the server answers.
// _paymentconfirmed is cleared so that a later payment starts out unconfirmed.
_printafter = _paymentconfirmed;
_paymentconfirmed = anywheresoftware.b4a.keywords.Common.False;
// SaveTransaction reads the final amounts back from the payment panel itself.
_savetransaction();
 };
return "";
}
public static String  _butbaru_click() throws Exception{
// A sale with lines is cleared only after the user answers Ya; an empty sale is cleared without
// asking.
if (mostCurrent._lines.getSize()>0) { 
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Hapus semua item dan mulai transaksi baru?"),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),"Ya","","Tidak",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
return "";
 };
 };
_clearform();
return "";
}
public static String  _butbayar_click() throws Exception{
// Payment needs at least one line; otherwise a message is shown and the panel stays closed.
if (mostCurrent._lines.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Detail item belum diisi."),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
return "";
 };
// Cleared so that only a confirmation given during this showing of the panel leads to a printed
// receipt.
_paymentconfirmed = anywheresoftware.b4a.keywords.Common.False;
// The payment panel works on the final total (discount and tax already applied).
mostCurrent._bayar._settaxmode("");
mostCurrent._bayar._numedittot.setValue(_totalakhir);
// The panel is seeded with the amounts last stored in the fields: zero for a new sale, the stored
// payment when editing.
mostCurrent._bayar._setnumeditcashvalue(_bayartunai);
mostCurrent._bayar._tkrtkredit.setValue(_kartukredit);
mostCurrent._bayar._tkrtdbt.setValue(_kartudebit);
mostCurrent._bayar._showpanel();
return "";
}
public static String  _butcari_click() throws Exception{
String _kode = "";
_kode = mostCurrent._tkode.getText().trim();
// A typed or scanned code is looked up at once and its item added with quantity 1 without showing
// the line editor (FindItem); an empty code opens the item list to pick from.
if ((_kode).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_finditem(_kode);
return "";
 };
// Before the list opens, its statics mark it as a cashier pick, allow all four item kinds and name
// this activity as the callback target. GetResult receives the chosen item with tag sc_item.
detailBusy = anywheresoftware.b4a.keywords.Common.False;
atvmasteritem._title_activity = "Pilih Item";
atvmasteritem._search_modul = anywheresoftware.b4a.keywords.Common.True;
atvmasteritem._kasir_mode = anywheresoftware.b4a.keywords.Common.True;
atvmasteritem._callbacktarget = atvkasirae.getObject();
atvmasteritem._t_barang = anywheresoftware.b4a.keywords.Common.True;
atvmasteritem._t_jasa = anywheresoftware.b4a.keywords.Common.True;
atvmasteritem._t_rakitan = anywheresoftware.b4a.keywords.Common.True;
atvmasteritem._t_noninven = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(atvmasteritem.getObject()));
return "";
}
/**
 * Seeds the totals panel with the subtotal, the tax mode and both the percentage and nominal forms
 * of discount and tax, then lets it recompute. Its values come back through EndKasir_DialogReturn.
 */
public static String  _butdiskon_click() throws Exception{
if (mostCurrent._lines.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Detail item belum diisi."),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
return "";
 };
mostCurrent._endkasir._showpanel();
mostCurrent._endkasir._setsubtotal(_subtotal);
mostCurrent._endkasir._settaxmode(_taxmode);
mostCurrent._endkasir._settprpot(_potpr);
mostCurrent._endkasir._settnompot(_potnom);
mostCurrent._endkasir._settprpajak(_pajakpr);
mostCurrent._endkasir._settnompajak(_pajaknom);
mostCurrent._endkasir._recalctotal();
return "";
}
/**
 * Opens the customer list as a picker for this activity; the chosen customer comes back through
 * GetResult with tag sc_sup.
 */
public static String  _butpelanggan_click() throws Exception{
atvmasterpelanggan._title_activity = "Pilih Pelanggan";
atvmasterpelanggan._search_modul = anywheresoftware.b4a.keywords.Common.True;
atvmasterpelanggan._kasir_mode = anywheresoftware.b4a.keywords.Common.True;
atvmasterpelanggan._callbacktarget = atvkasirae.getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(atvmasterpelanggan.getObject()));
return "";
}
/**
 * Resets the sale to empty: no lines, no customer, zero discount, tax and the three payment
 * amounts, and the date set to now. RefreshDetail then empties the list and shows zero totals.
 */
public static String  _clearform() throws Exception{
mostCurrent._lines.Initialize();
_kodepel = "";
_namapel = "";
// -1 means the next editor result is appended as a new line rather than replacing one.
_editindex = (int) (-1);
_potpr = 0;
_potnom = 0;
_pajakpr = 0;
_pajaknom = 0;
_taxmode = "";
_bayartunai = 0;
_kartukredit = 0;
_kartudebit = 0;
// The current time in ticks becomes the sale date, which is sent on save and printed on the
// receipt.
_tanggal = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_manualdiscount = anywheresoftware.b4a.keywords.Common.False;
detailBusy = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tkode.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblpelanggan.setText(BA.ObjectToCharSequence("Pelanggan : -"));
_refreshdetail();
return "";
}
public static String  _closeform() throws Exception{
// The list that opened an existing sale frees its lock in AECloseOK.
if (_formmode==mostCurrent._mutils._mode_simpan_edit) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(atvkasir.getObject()),"AECloseOK",(Object)(_keynumber_old));
 };
// The activity finishes in both modes; only edit mode notifies the list first.
mostCurrent._activity.Finish();
return "";
}
/**
 * Receives the editor's result after it closes. Whatever the result, the panel is hidden and both
 * flags are cleared. A cancelled or empty entry only ends any edit; otherwise the line is stored
 * and the list and totals are rebuilt.
 */
public static String  _detailreturn(int _result) throws Exception{
com.lorlaro.ipos5p.miposutils._tdetailitem _d = null;
mostCurrent._detail._setvisible(anywheresoftware.b4a.keywords.Common.False);
detailBusy = anywheresoftware.b4a.keywords.Common.False;
_manualdiscount = anywheresoftware.b4a.keywords.Common.False;
// 1 = BATAL, 2 = OK: the line is taken from the editor's fields.
if (_result!=2 || (mostCurrent._detail.getkode()).equals("")) { 
// Ending the edit here means a later pick is added as a new line.
_editindex = (int) (-1);
return "";
 };
// A fresh object is built from the editor's fields, so the list holds exactly what the editor
// reported.
_d = new com.lorlaro.ipos5p.miposutils._tdetailitem();
_d.Initialize();
_d.kodeitem = mostCurrent._detail.getkode();
_d.namaitem = mostCurrent._detail.getnama();
_d.tipeitem = mostCurrent._detail.itemType;
_d.satuan = mostCurrent._detail.getSelectedUnit();
_d.jumlah = mostCurrent._detail.getquantity();
_d.harga = mostCurrent._detail.hargaEdit.getValue();
_d.potongan = mostCurrent._detail.potonganEdit.getValue();
_d.potongan2 = mostCurrent._detail.cimkDiscount2.getValue();
_d.potongan3 = mostCurrent._detail.cimkDiscount3.getValue();
_d.potongan4 = mostCurrent._detail.cimkDiscount4.getValue();
_d.pajak = mostCurrent._detail.cimkTax.getValue();
_d.jmlkonversi = mostCurrent._detail.cimkConversionQty.getValue();
// The line total comes from the editor's own calculation; RefreshDetail only sums these totals.
_d.total = mostCurrent._detail.getHargaTotal();
// A zero or negative quantity is refused with a message. The panel is already closed, and
// _editindex is left as it was.
if (_d.jumlah<=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Jumlah item harus lebih dari nol."),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
return "";
 };
// _editindex above -1 is the row tapped in LvDetail_ItemClick: index 2, for example, replaces the
// third line, while -1 appends.
if (_editindex>-1) { 
mostCurrent._lines.Set(_editindex,(Object)(_d));
 }else {
mostCurrent._lines.Add((Object)(_d));
 };
_editindex = (int) (-1);
_refreshdetail();
return "";
}
/**
 * Reads the panel's discount and tax values whatever _result is, then recomputes. If the panel
 * leaves a percentage above zero, RecalcTotals recomputes the discount amount from that
 * percentage.
 */
public static String  _endkasir_dialogreturn(int _result) throws Exception{
_potpr = mostCurrent._endkasir._gettprpot();
_potnom = mostCurrent._endkasir._gettnompot();
_pajakpr = mostCurrent._endkasir._gettprpajak();
_pajaknom = mostCurrent._endkasir._gettnompajak();
_recalctotals();
return "";
}
/**
 * Builds a one-entry FormParam array with the code as keyword and page 0, and sends it as action
 * listitem-barcode. The reply reaches NetCom_JobDone under FindItem.
 */
public static String  _finditem(String _kode) throws Exception{
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("pil_tipe",(Object)("'1','2','3','4'"));
_jb._putvalue("op_gbr",(Object)("N"));
_jb._putvalue("keyword",(Object)(_kode));
_jb._putvalue("CurrPage",(Object)(0));
_jb._appendprettyjson();
_jb._closearray();
_sendrequest("FindItem","listitem-barcode",_jb._getjsonoutput());
return "";
}
/**
 * Callback for the pickers opened by ButCari_Click and ButPelanggan_Click; any other tag is
 * ignored.
 */
public static String  _getresult(String _tag,Object _value) throws Exception{
com.lorlaro.ipos5p.miposutils._tdataitem _item = null;
com.lorlaro.ipos5p.miposutils._tdatasupel _pel = null;
if ((_tag).equals("sc_item")) { 
_item = (com.lorlaro.ipos5p.miposutils._tdataitem)(_value);
// An item pick always starts a new line: the edit index is reset, the code field is emptied and
// the editor opens for the item with the current customer code.
_editindex = (int) (-1);
_manualdiscount = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tkode.setText(BA.ObjectToCharSequence(""));
mostCurrent._detail._addItemDetail2(_item.tipeitem,_item.kodeitem,_item.namaitem,_kodepel,"",_item.satuan);
 }else if((_tag).equals("sc_sup")) { 
_pel = (com.lorlaro.ipos5p.miposutils._tdatasupel)(_value);
_kodepel = _pel.kode;
_namapel = _pel.nama;
mostCurrent._lblpelanggan.setText(BA.ObjectToCharSequence("Pelanggan : "+_namapel));
// The customer's tax system in force (Include, Exclude or Non) decides whether the tax adds to the total.
_taxmode = _pel.opsyspajak;
// Recomputed at once, because the customer's tax mode decides whether _pajaknom is added to the
// total.
_recalctotals();
 };
return "";
}
/**
 * Creates unset wrappers for every view and helper. LoadLayout in Activity_Create binds the
 * layout's views to the wrappers of the same name, and the helpers are initialized there.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._lblpelanggan = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._butpelanggan = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tkode = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._butcari = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lvdetail = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lblsubtotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpotongan = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._butdiskon = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butbaru = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butbayar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._detail = new com.lorlaro.ipos5p.ctrseditdetailjl();
mostCurrent._endkasir = new com.lorlaro.ipos5p.cendkasir();
mostCurrent._bayar = new com.lorlaro.ipos5p.cendkasirbayar();
mostCurrent._acccutils = new com.lorlaro.ipos5p.caccutils();
mostCurrent._printer = new com.lorlaro.ipos5p.cmobileprinter();
mostCurrent._numeric = new de.amberhome.locale.AHNumeric();
// The sale's lines; ClearForm and LoadData initialize it anew.
mostCurrent._lines = new anywheresoftware.b4a.objects.collections.List();
// The cashier's sales share the sales header table, which the record lock names.
_tablename = "tbl_ikhd";
return "";
}
public static String  _lvdetail_itemclick(int _position,Object _value) throws Exception{
com.lorlaro.ipos5p.miposutils._tdetailitem _d = null;
// A tapped line opens in the editor; its discounts stay as they are (manual) while the editor
// reloads the item's units and price.
_d = (com.lorlaro.ipos5p.miposutils._tdetailitem)(mostCurrent._lines.Get((int)(BA.ObjectToNumber(_value))));
// The list item's value is the row index that RefreshDetail stored, so it points into _lines;
// DetailReturn will replace that row.
_editindex = (int)(BA.ObjectToNumber(_value));
_manualdiscount = anywheresoftware.b4a.keywords.Common.True;
// The line and the editor both get the current customer code before the editor opens.
_d.kodesupel = _kodepel;
mostCurrent._detail.customerCode = _kodepel;
mostCurrent._detail.itemType = _d.tipeitem;
mostCurrent._detail.editItemDetail(_d);
return "";
}
public static String  _lvdetail_itemlongclick(int _position,Object _value) throws Exception{
com.lorlaro.ipos5p.miposutils._tdetailitem _d = null;
_d = (com.lorlaro.ipos5p.miposutils._tdetailitem)(mostCurrent._lines.Get((int)(BA.ObjectToNumber(_value))));
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Hapus item "+_d.namaitem+" ?"),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),"Ya","","Tidak",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._lines.RemoveAt((int)(BA.ObjectToNumber(_value)));
_refreshdetail();
 };
return "";
}
/**
 * Fills the form from the ReadData reply. It decrypts the payload the same way SendRequest
 * encrypted it, reads the header from tbl_ikhd and the lines from tbl_ikdt, then rebuilds the list
 * and totals.
 */
public static String  _loaddata(String _response) throws Exception{
String _jsonstring = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.List _rows = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
com.lorlaro.ipos5p.miposutils._tdetailitem _d = null;
int _i = 0;
// The first four characters are dropped; the rest is the encoded payload.
_jsonstring = _response.substring((int) (4));
// Decryption follows the app type, local or cloud; for any other type the text is parsed as it
// arrived.
if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_jsonstring = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_jsonstring);
 }else if(mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_jsonstring = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_jsonstring,mostCurrent._msecurity._key_data_req);
 };
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_jsonstring);
_root = _json.NextObject();
_rows = new anywheresoftware.b4a.objects.collections.List();
_rows.setObject((java.util.List)(_root.Get((Object)("tbl_ikhd"))));
_m = new anywheresoftware.b4a.objects.collections.Map();
// Each header row overwrites the header fields, so with several rows the last one wins; an empty
// customer name shows "-".
for (_i = 0; _i < _rows.getSize(); _i++) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_i)));
_kodepel = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("kodepel")));
_namapel = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("namapel")));
_tanggal = mostCurrent._mutils._parsedateticks(mostCurrent.activityBA,mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("tanggal"))));
_potnom = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("potongan")));
_pajaknom = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("pajak")));
_taxmode = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("syspajak")));
_bayartunai = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("bayartunai")));
_kartukredit = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("kartukredit")));
_kartudebit = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("kartudebit")));
if ((_namapel).equals("")) { 
mostCurrent._lblpelanggan.setText(BA.ObjectToCharSequence("Pelanggan : -"));
 }else {
mostCurrent._lblpelanggan.setText(BA.ObjectToCharSequence("Pelanggan : "+_namapel));
 };
 }
_rows.setObject((java.util.List)(_root.Get((Object)("tbl_ikdt"))));
// The server's lines replace whatever the list held; the nobaris read here is renumbered from 1 by
// RefreshDetail anyway.
mostCurrent._lines.Initialize();
for (_i = 0; _i < _rows.getSize(); _i++) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_i)));
_d = new com.lorlaro.ipos5p.miposutils._tdetailitem();
_d.Initialize();
_d.nobaris = (int) (mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("nobaris"))));
_d.kodeitem = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("kodeitem")));
_d.namaitem = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("namaitem")));
_d.tipeitem = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("tipeitem")));
_d.satuan = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("satuan")));
_d.jumlah = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("jumlah")));
_d.harga = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("harga")));
_d.potongan = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("potongan")));
_d.potongan2 = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("potongan2")));
_d.potongan3 = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("potongan3")));
_d.potongan4 = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("potongan4")));
_d.pajak = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("pajak")));
_d.total = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("total")));
mostCurrent._lines.Add((Object)(_d));
 }
// RefreshDetail sets _subtotal from the line totals, which the percentage below needs.
_refreshdetail();
// The discount is kept as read; its percentage follows from the subtotal.
if (_subtotal>0) { 
// A discount of 5000 on a subtotal of 50000 gives _potpr 10, and RecalcTotals then yields 5000
// again. With a zero subtotal this division is skipped.
_potpr = _potnom/(double)_subtotal*100;
 };
_recalctotals();
return "";
}
/**
 * Handles every NetCom reply. It first hides the progress dialog that SaveTransaction shows, then
 * branches on the job name. A reply that fails the error or validity check gets no further action
 * in this method.
 */
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
String _notrans = "";
String _jsonstring = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.List _rows = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_job._jobname).equals("SaveItem")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
// "OK::Simpan Berhasil : " is followed by the number the server gave the sale.
_notrans = _job._responsetext.substring((int) (22)).trim();
// Printing needs the returned number and the form's values, so it runs before the form is cleared
// or closed.
if (_printafter) { 
_printreceipt(_notrans);
 };
// Cleared so that the next save does not print unless it is confirmed again.
_printafter = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Simpan Berhasil : "+_notrans),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
// In edit mode the list is told through SaveOK, and the form closes, which also sends AECloseOK to
// release the lock.
if (_formmode==mostCurrent._mutils._mode_simpan_edit) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(atvkasir.getObject()),"SaveOK");
_closeform();
 }else {
// A new sale is done: the form is cleared for the next customer.
_clearform();
 };
 };
 };
 }else if((_job._jobname).equals("ReadData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_loaddata(_job._responsetext);
 };
 };
 }else if((_job._jobname).equals("FindItem")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
// Same prefix removal and decryption as LoadData; the matches are read from listRes.
_jsonstring = _job._responsetext.substring((int) (4));
if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_jsonstring = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_jsonstring);
 }else if(mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_jsonstring = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_jsonstring,mostCurrent._msecurity._key_data_req);
 };
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_jsonstring);
_rows = new anywheresoftware.b4a.objects.collections.List();
_rows.setObject((java.util.List)(_json.NextObject().Get((Object)("listRes"))));
if (_rows.getSize()==0) { 
// With no match, the message repeats the code that is still in the field.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Item "+mostCurrent._tkode.getText().trim()+" tidak ditemukan."),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
 }else {
// The first match is added at once: the editor loads its unit, price and discounts and returns.
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get((int) (0))));
_editindex = (int) (-1);
_manualdiscount = anywheresoftware.b4a.keywords.Common.False;
// detailBusy stays True while the editor handles this quick add; DetailReturn and the Back
// handling clear it.
detailBusy = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._tkode.setText(BA.ObjectToCharSequence(""));
mostCurrent._detail._addItemDetail2(mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("tipe"))),mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("kodeitem"))),mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("namaitem"))),_kodepel,"",mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("satuan"))));
 };
 };
 };
 };
return "";
}
/**
 * Builds the whole receipt as one text and sends it in a single call: an optional header, the
 * number, date and customer, the lines, the totals and payments, and an optional footer.
 */
public static String  _printreceipt(String _notrans) throws Exception{
String _txt = "";
String _header = "";
String _footer = "";
int _width = 0;
int _i = 0;
com.lorlaro.ipos5p.miposutils._tdetailitem _d = null;
_width = mostCurrent._printer.lineWidth;
// Caption rows are laid out with their colon at position 10.
mostCurrent._printer._setcolonposition((int) (10));
_header = mostCurrent._printer._getheader();
_footer = mostCurrent._printer._getfooter();
_txt = "";
if ((_header).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_txt = _txt+mostCurrent._printer._aligncenter(_header,_width)+anywheresoftware.b4a.keywords.Common.CRLF;
 };
// The DateTime date format is shared by the whole process, so it stays set to this pattern after
// printing.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy HH:mm");
_txt = _txt+mostCurrent._printer._formatcaption("No",_notrans);
_txt = _txt+mostCurrent._printer._formatcaption("Tanggal",anywheresoftware.b4a.keywords.Common.DateTime.Date(_tanggal));
if ((_namapel).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_txt = _txt+mostCurrent._printer._formatcaption("Pelanggan",_namapel);
 };
_txt = _txt+mostCurrent._printer._separatorline();
// Each line: the item name, then "qty unit x price" with the line total at the right edge.
for (_i = 0; _i < mostCurrent._lines.getSize(); _i++) {
_d = (com.lorlaro.ipos5p.miposutils._tdetailitem)(mostCurrent._lines.Get(_i));
_txt = _txt+mostCurrent._printer._fitline(_d.namaitem);
// The left part gets width-12 characters and the line total the last 12; on a 32-character printer
// that is 20 and 12.
_txt = _txt+mostCurrent._printer._alignleft(mostCurrent._numeric.Format(_d.jumlah)+" "+_d.satuan+" x "+mostCurrent._numeric.Format(_d.harga),(int) (_width-12))+mostCurrent._printer._alignright(mostCurrent._numeric.Format(_d.total),(int) (12))+anywheresoftware.b4a.keywords.Common.CRLF;
 }
_txt = _txt+mostCurrent._printer._separatorline();
_txt = _txt+mostCurrent._printer._formatcaption("Sub Total",mostCurrent._numeric.Format(_subtotal));
// Discount, tax and each payment row print only when above zero. Tax prints only in Exclude mode,
// the one mode in which RecalcTotals adds it to the total.
if (_potnom>0) { 
_txt = _txt+mostCurrent._printer._formatcaption("Potongan",mostCurrent._numeric.Format(_potnom));
 };
if ((_taxmode).equals("Exclude") && _pajaknom>0) { 
_txt = _txt+mostCurrent._printer._formatcaption("Pajak",mostCurrent._numeric.Format(_pajaknom));
 };
_txt = _txt+mostCurrent._printer._formatcaption("Total",mostCurrent._numeric.Format(_totalakhir));
_txt = _txt+mostCurrent._printer._formatcaption("Tunai",mostCurrent._numeric.Format(_bayartunai));
if (_kartudebit>0) { 
_txt = _txt+mostCurrent._printer._formatcaption("Kartu Debit",mostCurrent._numeric.Format(_kartudebit));
 };
if (_kartukredit>0) { 
_txt = _txt+mostCurrent._printer._formatcaption("Kartu Kredit",mostCurrent._numeric.Format(_kartukredit));
 };
// _emoney, _kembali and _kredit are set by SaveTransaction, which runs before the receipt is
// printed.
if (_emoney>0) { 
_txt = _txt+mostCurrent._printer._formatcaption("E-Money",mostCurrent._numeric.Format(_emoney));
 };
if (_kembali>0) { 
_txt = _txt+mostCurrent._printer._formatcaption("Kembali",mostCurrent._numeric.Format(_kembali));
 };
if (_kredit>0) { 
_txt = _txt+mostCurrent._printer._formatcaption("Kredit",mostCurrent._numeric.Format(_kredit));
 };
_txt = _txt+mostCurrent._printer._separatorline();
if ((_footer).equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_txt = _txt+mostCurrent._printer._aligncenter(_footer,_width)+anywheresoftware.b4a.keywords.Common.CRLF;
 };
mostCurrent._printer._printtext(_txt);
return "";
}
/**
 * Asks the server for the sale numbered _keynumber_old with action readjualkasir; LoadData handles
 * the reply.
 */
public static String  _readdata() throws Exception{
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("notransaksi",(Object)(_keynumber_old));
_jb._appendprettyjson();
_jb._closearray();
_sendrequest("ReadData","readjualkasir",_jb._getjsonoutput());
return "";
}
/**
 * Derives the discount amount and the final total from _subtotal, then shows the three labels.
 * Subtotal 200000 with _potpr 10 gives _potnom 20000 and a total of 180000. In Exclude mode with
 * _pajaknom 18000 the total becomes 198000; in any other mode it stays 180000.
 */
public static String  _recalctotals() throws Exception{
// A discount given as a percentage follows the subtotal when lines change.
if (_potpr>0) { 
// With _potpr at 0, a nominal discount entered directly is kept unchanged.
_potnom = _potpr/(double)100*_subtotal;
 };
_totalakhir = _subtotal-_potnom;
if ((_taxmode).equals("Exclude")) { 
_totalakhir = _totalakhir+_pajaknom;
 };
mostCurrent._lblsubtotal.setText(BA.ObjectToCharSequence("Sub Total : "+mostCurrent._numeric.Format(_subtotal)));
mostCurrent._lblpotongan.setText(BA.ObjectToCharSequence("Potongan : "+mostCurrent._numeric.Format(_potnom)));
mostCurrent._lbltotal.setText(BA.ObjectToCharSequence("TOTAL : "+mostCurrent._numeric.Format(_totalakhir)));
return "";
}
/**
 * Rebuilds the list view and _subtotal from _lines, numbering the lines from 1 and storing each
 * row's index as its value for the click handlers, then calls RecalcTotals.
 */
public static String  _refreshdetail() throws Exception{
com.lorlaro.ipos5p.miposutils._tdetailitem _d = null;
int _i = 0;
mostCurrent._lvdetail.Clear();
// The subtotal is rebuilt from zero, so with no lines it shows 0.
_subtotal = 0;
for (_i = 0; _i < mostCurrent._lines.getSize(); _i++) {
_d = (com.lorlaro.ipos5p.miposutils._tdetailitem)(mostCurrent._lines.Get(_i));
_d.nobaris = (int) (_i+1);
mostCurrent._lvdetail.AddTwoLines2(BA.ObjectToCharSequence(_d.namaitem),BA.ObjectToCharSequence(mostCurrent._numeric.Format(_d.jumlah)+" "+_d.satuan+" x "+mostCurrent._numeric.Format(_d.harga)+" = "+mostCurrent._numeric.Format(_d.total)),(Object)(_i));
_subtotal = _subtotal+_d.total;
 }
_recalctotals();
return "";
}
/**
 * Collects the payment from the payment panel and works out the change or credit. It then sends a
 * FormParam array with the mode, one tbl_ikhd header and one tbl_ikdt entry per line as action
 * savejualkasir. NetCom_JobDone handles the reply under SaveItem.
 */
public static String  _savetransaction() throws Exception{
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
com.lorlaro.ipos5p.miposutils._tdetailitem _d = null;
String _compname = "";
int _i = 0;
double _paid = 0;
// The payment as entered; what it leaves open is the sale's credit, what it exceeds is the change.
_bayartunai = mostCurrent._bayar.getNumEditCash();
_kartukredit = mostCurrent._bayar.getKrtKredit();
_kartudebit = mostCurrent._bayar._tkrtdbt.getValue();
_emoney = mostCurrent._bayar.getNumEditEmoneyValue();
// For a total of 150000, paying 200000 in cash gives _kembali 50000, while paying 100000 gives
// _kredit 50000. Each is rounded to _digit_dec_harga decimals, and an exact payment leaves both at
// zero.
_paid = _bayartunai+_kartukredit+_kartudebit+_emoney;
_kembali = 0;
_kredit = 0;
if (_paid>=_totalakhir) { 
_kembali = anywheresoftware.b4a.keywords.Common.Round2(_paid-_totalakhir,mostCurrent._mappconfig._digit_dec_harga);
 }else {
_kredit = anywheresoftware.b4a.keywords.Common.Round2(_totalakhir-_paid,mostCurrent._mappconfig._digit_dec_harga);
 };
// The device is named as MOB-, then the phone model, then its android_id setting.
_compname = "MOB-"+anywheresoftware.b4a.phone.Phone.getModel()+"-"+anywheresoftware.b4a.phone.Phone.GetSettings("android_id");
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("modeform",(Object)(_formmode));
_jb._appendprettyjson();
_jb._startnextarray("tbl_ikhd");
_jb._initjsonmap();
// Carries _keynumber_old, which names the edited sale in edit mode.
_jb._putvalue("notransaksi_old",(Object)(_keynumber_old));
_jb._putvalue("tanggal",(Object)(mostCurrent._mutils._formatdbdate(mostCurrent.activityBA,_tanggal)));
_jb._putvalue("kodepel",(Object)(_kodepel));
_jb._putvalue("kodekantor",(Object)(mostCurrent._mappconfig._login_kantor));
_jb._putvalue("user1",(Object)(mostCurrent._mappconfig._user_login));
_jb._putvalue("subtotal",(Object)(_subtotal));
_jb._putvalue("potongan",(Object)(_potnom));
// Tax is sent only for Exclude, matching RecalcTotals; other modes send 0 while still sending
// their mode name.
_jb._putvalue("pajak",(Object)((_taxmode).equals("Exclude") ? _pajaknom : 0));
_jb._putvalue("syspajak",(Object)(_taxmode));
_jb._putvalue("totalakhir",(Object)(_totalakhir));
_jb._putvalue("bayartunai",(Object)(_bayartunai));
_jb._putvalue("kartudebit",(Object)(_kartudebit));
_jb._putvalue("kartukredit",(Object)(_kartukredit));
_jb._putvalue("emoney",(Object)(_emoney));
_jb._putvalue("kredit",(Object)(_kredit));
_jb._putvalue("kembali",(Object)(_kembali));
// The bank and card number of a card count only when that card pays something.
if (_kartudebit>0) { 
_jb._putvalue("bankdebit",(Object)(mostCurrent._bayar.getBankDbt()));
_jb._putvalue("nokartudebit",(Object)(mostCurrent._bayar._tnokrtdbt.getText()));
 };
if (_kartukredit>0) { 
_jb._putvalue("bankkredit",(Object)(mostCurrent._bayar._bankkrt.getSelectedItem()));
_jb._putvalue("nokartukredit",(Object)(mostCurrent._bayar.getNoKrtKredit()));
 };
_jb._putvalue("keterangan",(Object)(""));
_jb._putvalue("compname",(Object)(_compname));
_jb._appendprettyjson();
_jb._startnextarray("tbl_ikdt");
// The nobaris values come from the last RefreshDetail, so they run from 1 in list order.
for (_i = 0; _i < mostCurrent._lines.getSize(); _i++) {
_d = (com.lorlaro.ipos5p.miposutils._tdetailitem)(mostCurrent._lines.Get(_i));
_jb._initjsonmap();
_jb._putvalue("nobaris",(Object)(_d.nobaris));
_jb._putvalue("kodeitem",(Object)(_d.kodeitem));
_jb._putvalue("satuan",(Object)(_d.satuan));
_jb._putvalue("jumlah",(Object)(_d.jumlah));
_jb._putvalue("harga",(Object)(_d.harga));
_jb._putvalue("potongan",(Object)(_d.potongan));
_jb._putvalue("potongan2",(Object)(_d.potongan2));
_jb._putvalue("potongan3",(Object)(_d.potongan3));
_jb._putvalue("potongan4",(Object)(_d.potongan4));
_jb._putvalue("pajak",(Object)(_d.pajak));
_jb._putvalue("total",(Object)(_d.total));
_jb._appendobjectjson();
 }
_jb._appendprettyjson();
_jb._closearray();
// The progress dialog cannot be cancelled by the user; NetCom_JobDone hides it when any reply
// arrives.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Menyimpan Data..."),anywheresoftware.b4a.keywords.Common.False);
_sendrequest("SaveItem","savejualkasir",_jb._getjsonoutput());
return "";
}
/**
 * The common path for the three server calls. It reads the token from the local database and
 * URL-encodes it, encrypts the action name, encrypts the payload according to the app type, and
 * sends everything through a NetCom job.
 */
public static String  _sendrequest(String _jobname,String _act,String _senddata) throws Exception{
com.lorlaro.ipos5p.clocaldatabase _localdb = null;
com.lorlaro.ipos5p.httpjob _job = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
com.lorlaro.ipos5p.cimknetcommjob _nc = null;
String _token = "";
_localdb = new com.lorlaro.ipos5p.clocaldatabase();
_localdb._initialize(processBA,mostCurrent._main._sqldb);
_job = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_job._initialize(processBA,_jobname,atvkasirae.getObject());
_token = _su.EncodeUrl(_localdb._getmtkn(),"UTF8");
_act = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,_act);
// Local and cloud app types use different payload encryption; a payload for any other type is sent
// as built.
if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_senddata = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_senddata);
 }else if(mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_senddata = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_senddata,mostCurrent._msecurity._key_data_req);
 };
_nc = new com.lorlaro.ipos5p.cimknetcommjob();
// The event prefix NetCom ties the reply to NetCom_JobDone in this activity.
_nc._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,atvkasirae.getObject());
_nc._sendrequest(mostCurrent._mappconfig._srv_host,_jobname,_act,_senddata,_token);
return "";
}

/**
 * Filled on first use: whether the activity_keypress and activity_keyup subs exist, so the check
 * is not repeated on every key.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
/**
 * Hooks get the first chance at the key. If Activity_KeyPress exists, Back on API 18 and up is
 * posted to run after this call and reported as handled, while other keys run at once.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
	 onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
			HandleKeyDelayed hke = new HandleKeyDelayed();
			hke.kc = keyCode;
			BA.handler.post(hke);
			return true;
		}
		else {
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
	}
	return super.onKeyDown(keyCode, event);
}
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
		return true;
	if (onKeyUpSubExist == null)
	 onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		// A null or True result from Activity_KeyUp counts as handled; False passes the key to the
		// default handling.
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
		    return true;
	}
	return super.onKeyUp(keyCode, event);
}
@Override
 	public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// Stored so that getIntent returns the newest intent.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
 	}
 	@Override 
	public void onPause() {
		super.onPause();
		// An instance that never finished creation, or that is no longer current, has nothing to
		// pause.
		if (_activity == null || this != mostCurrent)
            return;
 		Msgbox.dismiss(true);
        // UserClosed is whether the activity is finishing, as opposed to merely going to the
        // background.
        BA.LogInfo("** Activity (atvkasirae) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // After Activity_Pause, mostCurrent is cleared so that the static handlers no longer reach
        // this instance.
        mostCurrent = null;
        // If the activity is only paused and not finishing, it is remembered so that a new
        // instance's onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	
	@Override
 	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance is no longer a candidate for being finished by a new onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
 /**
  * Raises Activity_CreateMenu with a wrapped menu when that sub exists; otherwise it reports that
  * no menu was built.
  */
 @SuppressWarnings("unchecked")
public boolean _onCreateOptionsMenu(android.view.Menu menu) {
	if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, (new de.amberhome.objects.appcompat.ACMenuWrapper(menu)));
        return true;
    }
	 return false;
	}

 
@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
	// This item id is routed to Activity_ActionBarHomeClick, which closes the form; other items
	// get the default handling.
	if (item.getItemId() == 16908332) {
		processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
	}
    else
        return super.onOptionsItemSelected(item);
         }
@Override
 	public void onResume() {
        super.onResume();
        // The instance becomes current again; the resume event is posted only once creation has
        // built activityBA, and otherwise afterFirstLayout raises it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            BA.handler.post(new ResumeMessage(mostCurrent));       
        }
        processBA.runHook("onresume", this, null);
    }
 	 
 	 /**
 	  * Holds the activity weakly and raises Activity_Resume only if that activity is still current
 	  * when the message runs, so a resume queued for an instance that has since paused or been
 	  * replaced is dropped.
 	  */
 	 private static class ResumeMessage implements Runnable {
 		 private final WeakReference<Activity> activity;
 		 public ResumeMessage(Activity activity) {
 			 this.activity = new WeakReference<Activity>(activity);
 		 }
		public void run() {
			atvkasirae mc = mostCurrent; 
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (atvkasirae) Resume **");
	        if (mc != mostCurrent)
	        	return;
	        processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
 		 
 	 }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to the runtime first, then to the hooks.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the Globals event, which runs _globals to create this instance's wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @SuppressWarnings("deprecation")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Raises one activity_permissionresult event per permission, passing whether its grant
		// result is 0, the value of PackageManager.PERMISSION_GRANTED.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}


public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Compared with _mode_simpan_edit to choose edit mode, and sent as modeform on save;
 * _process_globals resets it to 0.
 */
public static int _formmode = 0;
/**
 * The edited sale's number: sent as notransaksi by ReadData and as notransaksi_old on save, shown
 * as the subtitle and handed to AECloseOK.
 */
public static String _keynumber_old = "";
/**
 * Set True only when a line is tapped for editing; every other path that opens or closes the
 * editor sets it False.
 */
public static boolean _manualdiscount = false;
/**
 * True only during FindItem's quick add through the editor; the other editor paths set it False.
 */
public static boolean detailBusy = false;
/**
 * Set by the payment panel; Bayar_DialogReturn copies it into _printafter and clears it.
 */
public static boolean _paymentconfirmed = false;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpelanggan = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butpelanggan = null;
public anywheresoftware.b4a.objects.EditTextWrapper _tkode = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butcari = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvdetail = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsubtotal = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpotongan = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butdiskon = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butbaru = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butbayar = null;
public com.lorlaro.ipos5p.ctrseditdetailjl _detail = null;
public com.lorlaro.ipos5p.cendkasir _endkasir = null;
public com.lorlaro.ipos5p.cendkasirbayar _bayar = null;
public com.lorlaro.ipos5p.caccutils _acccutils = null;
public com.lorlaro.ipos5p.cmobileprinter _printer = null;
public de.amberhome.locale.AHNumeric _numeric = null;
/**
 * Holds miposutils._tdetailitem entries, and index order is display order; the list view's item
 * values index into it.
 */
public anywheresoftware.b4a.objects.collections.List _lines = null;
/**
 * The table named in the record lock that edit mode places on the sale.
 */
public static String _tablename = "";
public static String _kodepel = "";
public static String _namapel = "";
/**
 * -1 when the next editor result is a new line, otherwise the index of the line being edited.
 */
public static int _editindex = 0;
public static long _tanggal = 0L;
/**
 * "Exclude" adds _pajaknom to the total and to the saved tax; it is set from a picked customer or
 * from a loaded sale.
 */
public static String _taxmode = "";
/**
 * The sum of the line totals, rebuilt by RefreshDetail.
 */
public static double _subtotal = 0;
/**
 * The discount as a percentage; above zero it drives _potnom in RecalcTotals.
 */
public static double _potpr = 0;
/**
 * The discount amount that is subtracted from _subtotal.
 */
public static double _potnom = 0;
public static double _pajakpr = 0;
public static double _pajaknom = 0;
/**
 * _subtotal minus _potnom, plus _pajaknom in Exclude mode; it is the amount the payment is
 * measured against.
 */
public static double _totalakhir = 0;
public static double _bayartunai = 0;
public static double _kartudebit = 0;
public static double _kartukredit = 0;
public static double _emoney = 0;
/**
 * The overpayment and the unpaid rest, both computed in SaveTransaction; at most one of them is
 * above zero.
 */
public static double _kembali = 0;
public static double _kredit = 0;
/**
 * Set from the payment confirmation and read when the save reply arrives, after which it is
 * cleared.
 */
public static boolean _printafter = false;
/**
 * Resets the process-wide statics named here once per process; the other sale fields are reset by
 * ClearForm.
 */
public static String  _process_globals() throws Exception{
_formmode = (int) (0);
_keynumber_old = "";
_manualdiscount = false;
detailBusy = false;
_paymentconfirmed = false;
return "";
}


 /**
  * Raises Activity_KeyPress for a key, either posted or called directly. A null or True result
  * means handled; a False result for Back finishes the activity.
  */
 private class HandleKeyDelayed implements Runnable {
 	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
			return true;
		}
		else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}
	   
   }
@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item added.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Raises <eventName>_click with the item's title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
                // The home button is enabled through reflection only when
                // Activity_ActionBarHomeClick exists; a failure is only printed.
                if (processBA.subExists("activity_actionbarhomeclick")) {
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // A hook that handles the menu takes it over completely, and the stored items are not
            // added.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;        
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Items marked addToBar are shown in the action bar with flag 1, the value
				        // of MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased to match the lowercase sub names used in event lookup,
			// such as activity_keypress.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Focus changes are raised only when Activity_WindowFocusChanged exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   	}
}
