/*
 * Runs one purchase-order form, titled "Pesanan Pembelian", as an Android activity whose lifecycle
 * callbacks drive a process-wide BA, which raises named events into the static underscore subs.
 * Those subs work on the live instance through mostCurrent. The form holds a header (number, date,
 * supplier) and a list of miposutils._tdetailitem lines in _listdetail. Lines are edited through
 * the _detail editor, and the Save menu opens the _cendpesanan popup, whose OK builds an encrypted
 * JSON request. Replies come back through cimknetcommjob into _netcom_jobdone. Callers set
 * _formmode and _keynumber_old before starting the activity: in edit mode, _activity_create
 * fetches the stored order with _readdata and fills the form from the reply.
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
import android.graphics.Bitmap;
import android.view.View;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import de.amberhome.locale.AHNumeric;
import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACEditTextWrapper;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;

import java.lang.ref.WeakReference;

/**
 * Everything the subs share lives in static fields, so it survives a new instance being created.
 * Views and helper objects are instance fields, reached through mostCurrent, and are rebuilt by
 * _globals on every creation.
 */
public class atvbelipesananae extends android.support.v7.app.AppCompatActivity implements B4AActivity{
	/**
	 * Points at the instance that is running. onCreate and onResume set it, and onPause sets it
	 * back to null. WaitForLayout, afterFirstLayout and ResumeMessage each check it before
	 * touching views, so work queued for a replaced instance is dropped.
	 */
	public static atvbelipesananae mostCurrent;
	/**
	 * Reset to false in every onCreate and set to true by WaitForLayout once the layout has a
	 * size, so afterFirstLayout runs once per creation even if a poll is queued twice.
	 */
	static boolean afterFirstLayout;
    /**
     * True only for the first creation in this process. It reaches activity_create as the
     * firsttime flag and is cleared right after.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate, on the application context, and kept by every
	 * later instance. Each instance's own activityBA hangs off it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu. It stays
     * null when nothing was added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;

    /**
     * Weak so that a paused instance can still be collected. onPause stores it when the activity
     * is not finishing, the next onCreate finishes that older instance, and onDestroy clears it.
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
        // The first creation in the process builds processBA and sets the device density for
        // BALayout. Later creations reuse both.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvbelipesananae");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvbelipesananae).");
                p.finish();
            }
        }
        // Events stay blocked as paused until afterFirstLayout clears the flag, once the views
        // exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // No activityBA is exposed until afterFirstLayout builds a new one for this instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Creation continues only after the layout has a size. The first poll is posted 5 ms out,
        // and only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until mostCurrent's layout has a nonzero width, then pins the layout params
     * to the measured size and starts afterFirstLayout.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the first layout pass has not happened yet, so the poll reposts
            // itself and tries again later.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixing height and width in pixels keeps the BALayout at the size measured on the
            // first pass.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the per-instance BA and wrapper, then raises globals, activity_create and
     * activity_resume in that order. _globals must come first because _activity_create uses
     * _toolbar, _detail, _listdetail and _cendpesanan, which _globals creates.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while this one was waiting for layout. In that
        // case it does nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvbelipesananae");
        // The process-wide BA holds the activity BA only weakly, so it does not keep a closed
        // activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised on the first creation, and CREATE is raised with
        // every object the shell needs before the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvbelipesananae", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (atvbelipesananae) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst. Clearing it afterwards makes every later instance see
        // false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have replaced this instance, for example by starting another
        // activity, so resume is raised only if it is still current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvbelipesananae) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the options menu is rebuilt through reflection, so activity_createmenu
        // runs once the views exist.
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
        // Always returns true so the menu is shown, after the hook has had its turn.
        super.onPrepareOptionsMenu(menu);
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
     * This class is handed to pickers, the editor, the popup and cimknetcommjob as the target
     * their results come back to.
     */
    public static Class<?> getObject() {
        return atvbelipesananae.class;
    }

/**
 * Calls initializeProcessGlobals on the package's main class by reflection. A lookup or invoke
 * failure is rethrown as a RuntimeException and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * The up arrow in the toolbar closes the form without saving.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
_closeform();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the layout into the wrappers that _globals created, then styles the screen white and sets
// up the toolbar.
mostCurrent._activity.LoadLayout("atvbelipesananae",mostCurrent.activityBA);
mostCurrent._activity.setColor(Colors.White);
// The toolbar becomes the action bar first; the title and the up indicator set below are shown on
// it.
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Pesanan Pembelian"));
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(true);
// After this call, clicks on toolbar menu items arrive in _toolbar_menuitemclick.
mostCurrent._toolbar.InitMenuListener();
mutils._setbuttonimages(mostCurrent.activityBA,mostCurrent._bttanggal,"calendar_c_pur","calendar_c_pur");
mutils._setbuttonimages(mostCurrent.activityBA,mostCurrent._btcarisupplier,"search_c_ora","search_c_ora");
// Every quantity, price and total on the list and the total label is formatted with the app's
// locale.
mostCurrent._numeric.Initialize2(mappconfig._app_locale);
mostCurrent._lstdata._backgroundcolor = Colors.White;
// The order line editor (one discount) and the down-payment popup are built once, hidden, over the
// form; both report back through DetailReturn and EndPesan_DialogReturn.
mostCurrent._detail._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject());
mostCurrent._detail._transtype = "PB";
mostCurrent._detail.buildEditDialog();
mostCurrent._cendpesanan._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"EndPesan");
mostCurrent._cendpesanan._createpanel();
// Defaults are filled first. In edit mode _readdata only sends a request, and _loaddetails
// overwrites the defaults when the reply arrives.
_setdefaults();
// _formmode is a process global that _globals does not reset, so the value a caller stored before
// starting the activity is still in place here.
if (_formmode==mutils._mode_simpan_edit) { 
_readdata();
 };
return "";
}
public static String  _activity_createmenu(ACMenuWrapper _menu) throws Exception{
ACMenuItemWrapper _menu_save = null;
// The menu is cleared first so a rebuild does not add a second Save item.
_menu.Clear();
_menu_save = new ACMenuItemWrapper();
// Adds the only item: id _menu_pesan_save (1), order 5, title "Simpan", with the save_w icon,
// always shown on the bar. Its click is handled in _toolbar_menuitemclick.
_menu_save = _menu.Add2(_menu_pesan_save,(int) (5),BA.ObjectToCharSequence("Simpan"),mostCurrent._xui.GetDrawable("save_w"));
_menu_save.setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
return "";
}
/**
 * The back key closes an open popup first; with none open it closes the form.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._detail._getvisible()) { 
mostCurrent._detail._setpanelvisible(false);
 }else if(mostCurrent._cendpesanan._ispanelvisible()) { 
mostCurrent._cendpesanan._p.setVisible(false);
 }else {
_closeform();
 };
// Returning true consumes the back key, so HandleKeyDelayed does not finish the activity itself.
// Every other key returns false and keeps its default handling.
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _bttanggal_click() throws Exception{
InputDialog.DateDialog _dd = null;
// The dialog always opens on today's date, not on the date already in _dateticks.
_dd = new InputDialog.DateDialog();
_dd.setYear(DateTime.GetYear(DateTime.getNow()));
_dd.setMonth(DateTime.GetMonth(DateTime.getNow()));
_dd.setDayOfMonth(DateTime.GetDayOfMonth(DateTime.getNow()));
// Only the positive button changes the date. Cancel leaves _dateticks and the field as they were.
if (_dd.Show("Set the required date","Date Selection".toUpperCase(),"Ok","Cancel","",mostCurrent.activityBA,(Bitmap)(Common.Null))==Common.DialogResponse.POSITIVE) { 
// The ticks are stored as a string. _saverecord turns them back into a long with
// Double.parseDouble, so the value must remain a plain number.
_dateticks = BA.NumberToString(_dd.getDateTicks());
mostCurrent._ttanggal.setText(BA.ObjectToCharSequence(mutils._formatdate(mostCurrent.activityBA,_dd.getDateTicks())));
 };
return "";
}
public static String  _btcarisupplier_click() throws Exception{
// The picker reads these statics when it starts: search mode, its title, and the class to call
// back. Its choice returns through _getresult as "sc_sup".
atvmastersupplier._title_activity = "Pilih Supplier...";
atvmastersupplier._search_modul = true;
atvmastersupplier._callbacktarget = getObject();
Common.StartActivity(processBA,atvmastersupplier.getObject());
return "";
}
public static String  _butadditem_click() throws Exception{
// Goods only: services and expenses are not bought into stock.
atvmasteritem._title_activity = "Pilih Kode Item...";
// The flags choose which item types the picker lists, and its choice returns through _getresult as
// "sc_item".
atvmasteritem._search_modul = true;
atvmasteritem._t_barang = true;
atvmasteritem._t_noninven = true;
atvmasteritem._t_rakitan = true;
atvmasteritem._t_jasa = false;
atvmasteritem._t_biaya = false;
atvmasteritem._callbacktarget = getObject();
Common.StartActivity(processBA,atvmasteritem.getObject());
return "";
}
/**
 * The pickers answer here: "sc_sup" with the supplier, "sc_item" with an item that becomes a new
 * line in the line editor.
 */
public static String  _getresult(String _tipe,Object _value) throws Exception{
miposutils._tdatasupel _sup = null;
miposutils._tdataitem _itm = null;
miposutils._tdetailitem _line = null;
// "sc_sup" maps to case 0 and "sc_item" to case 1. Any other type matches no case and is ignored.
switch (BA.switchObjectToInt(_tipe,"sc_sup","sc_item")) {
case 0: {
_sup = (miposutils._tdatasupel)(_value);
_kodesupel = _sup.kode;
// The supplier's tax option, Include or Exclude, is later passed to the line editor and to the
// settlement popup.
_syspajak = _sup.opsyspajak;
mostCurrent._tsupplier.setText(BA.ObjectToCharSequence("["+_sup.kode+"] "+_sup.nama));
 break; }
case 1: {
_itm = (miposutils._tdataitem)(_value);
_line = new miposutils._tdetailitem();
_line.Initialize();
_line.kodeitem = _itm.kodeitem;
_line.namaitem = _itm.namaitem;
_line.tipeitem = _itm.tipeitem;
// A new line starts at quantity 1 with conversion 1. Its row number is one past the current count,
// so with 3 lines it becomes 4.
_line.jumlah = 1;
_line.jmlkonversi = 1;
_line.nobaris = (int) (mostCurrent._listdetail.getSize()+1);
// A row index of -1 marks the line as new, so _detailreturn appends it instead of overwriting a
// row.
_rowindex = (int) (-1);
_editline(_line);
 break; }
}
;
return "";
}
/**
 * Opens the order line editor on a line. A new line (_rowindex -1) takes the price of the unit
 * chosen; an existing one keeps its own. The units are read again from the server.
 */
public static String  _editline(miposutils._tdetailitem _line) throws Exception{
// The current supplier code is copied onto the line before the editor binds it, for both new and
// existing lines.
_line.kodesupel = _kodesupel;
mostCurrent._detail._bindorderdetail(_line);
if (_rowindex<0) { 
mostCurrent._detail.editMode = (int) (1);
 };
mostCurrent._detail.selectedSatuan = _line.satuan;
mostCurrent._detail._tipeitem = _line.tipeitem;
mostCurrent._detail._seteditable(true);
mostCurrent._detail._settaxmode(_syspajak);
// Called last, so that the unit reload starts with selectedSatuan, _tipeitem and the tax mode
// already set on the editor.
mostCurrent._detail._loaddataunit();
return "";
}
/**
 * The line editor's OK (2) stores the line, BATAL (1) drops the changes.
 */
public static String  _detailreturn(int _result) throws Exception{
miposutils._tdetailitem _line = null;
// Any result other than 2 skips saving and only hides the editor below.
if (_result==2) { 
// On a failed check the sub returns before hiding, so the editor stays open with the user's input
// for correcting.
if (mostCurrent._detail._ssatuan.getSelectedIndex()<0) { 
Common.Msgbox(BA.ObjectToCharSequence("Satuan item belum terisi."),BA.ObjectToCharSequence(mappconfig._app_name),mostCurrent.activityBA);
return "";
 };
// A quantity of 0 or below is refused; for example, 0.5 passes and -1 does not.
if (mostCurrent._detail._getquantity()<=0) { 
Common.Msgbox(BA.ObjectToCharSequence("Jumlah item harus lebih dari 0."),BA.ObjectToCharSequence(mappconfig._app_name),mostCurrent.activityBA);
return "";
 };
// New lines get a fresh object appended to _listdetail. An existing line is the same object held
// in the list, so changing its fields updates the list without a Set call.
if (_rowindex<0) { 
_line = new miposutils._tdetailitem();
_line.Initialize();
// A new line's row number comes from the editor. _saverecord renumbers every line by position
// anyway.
_line.nobaris = mostCurrent._detail._getlineno();
mostCurrent._listdetail.Add((Object)(_line));
 }else {
_line = (miposutils._tdetailitem)(mostCurrent._listdetail.Get(_rowindex));
 };
_line.kodeitem = mostCurrent._detail._getcode();
_line.namaitem = mostCurrent._detail._getname();
_line.tipeitem = mostCurrent._detail._getitemtype();
_line.satuan = mostCurrent._detail._getselectedunit();
_line.jumlah = mostCurrent._detail._getquantity();
_line.jmlkonversi = mostCurrent._detail._getconversion();
_line.harga = mostCurrent._detail._getprice();
_line.potongan = mostCurrent._detail._getpotongan();
_line.potongan2 = mostCurrent._detail._getpotongan2();
_line.potongan3 = mostCurrent._detail._getpotongan3();
_line.potongan4 = mostCurrent._detail._getpotongan4();
_line.pajak = mostCurrent._detail._gettax();
_line.total = mostCurrent._detail._gettotal();
// the ordered quantity; nothing of it is received yet
_line.jmlpesan = _line.jumlah;
_line.jmlterima = mostCurrent._detail._getjmlterima();
// The list and the total are redrawn only after a successful store. _rowindex is left as is,
// because _getresult and _lstdata_itemclick set it before every edit.
_refreshlist();
 };
mostCurrent._detail._setpanelvisible(false);
return "";
}
public static String  _lstdata_itemclick(int _index,Object _value) throws Exception{
// _refreshlist adds each row with its position in _listdetail as the key and the line object as
// the value. That makes the index here a valid _rowindex and the value the line itself.
_rowindex = _index;
_editline((miposutils._tdetailitem)(_value));
return "";
}
/**
 * Rebuilds the line list (code and name, quantity x price, line total) and the grand total.
 */
public static String  _refreshlist() throws Exception{
int _i = 0;
miposutils._tdetailitem _line = null;
double _total = 0;
// Rows are rebuilt from scratch on each call, so their order always follows _listdetail.
mostCurrent._lstdata._clear();
for (_i = 0; _i < mostCurrent._listdetail.getSize(); _i++) {
_line = (miposutils._tdetailitem)(mostCurrent._listdetail.Get(_i));
// Each row is as wide as the list and 50 dip tall. A line with jumlah 2, satuan "PCS" and harga
// 10000 shows "2 PCS x 10000", with each number formatted by _numeric.
mostCurrent._lstdata._add(_createrowpanel(_line.kodeitem+" - "+_line.namaitem,mostCurrent._numeric.Format(_line.jumlah)+" "+_line.satuan+" x "+mostCurrent._numeric.Format(_line.harga),mostCurrent._numeric.Format(_line.total),mostCurrent._lstdata._asview().getWidth(),Common.DipToCurrent((int) (50))),mdimension._list_row_height,(Object)(_i),(Object)(_line));
// The total adds up only the line totals. Header discount, tax and down payment are applied in the
// settlement popup, not here.
_total = _total+_line.total;
}
mostCurrent._lbltotal.setText(BA.ObjectToCharSequence(mostCurrent._numeric.Format(_total)));
return "";
}
/**
 * Builds one list row: the title at the top left across the width, the subtitle at the bottom
 * left, and the amount right-aligned at the bottom right.
 */
public static PanelWrapper  _createrowpanel(String _title,String _subtitle,String _amount,int _w,int _h) throws Exception{
PanelWrapper _pan = new PanelWrapper();
LabelWrapper _lbl1 = new LabelWrapper();
LabelWrapper _lbl2 = new LabelWrapper();
LabelWrapper _lbl3 = new LabelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
_pan.setColor(Colors.White);
_lbl1.Initialize(mostCurrent.activityBA,"");
_lbl1.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
_lbl1.setText(BA.ObjectToCharSequence(_title));
_lbl1.setTextSize(mdimension._list_text_size_top);
_lbl1.setTextColor(Colors.Black);
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2.setGravity(Bit.Or(Gravity.TOP,Gravity.LEFT));
_lbl2.setText(BA.ObjectToCharSequence(_subtitle));
_lbl2.setTextSize(mdimension._list_text_size_bottom);
_lbl2.setTextColor(Colors.Gray);
_lbl3.Initialize(mostCurrent.activityBA,"");
_lbl3.setGravity(Bit.Or(Gravity.TOP,Gravity.RIGHT));
_lbl3.setText(BA.ObjectToCharSequence(_amount));
_lbl3.setTextSize(mdimension._list_text_size_bottom);
_lbl3.setTextColor(Colors.Gray);
// The title starts at 10 dip, 5 dip from the top, and is 20 dip narrower than the row so it keeps
// a 10 dip margin on each side.
_pan.AddView((View)(_lbl1.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (5)),_w-Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (20)));
// Bottom labels sit 22 dip above the row's bottom edge; with h of 50 dip that places them at 28
// dip. The subtitle is 130 dip narrower than the row, which leaves room for the amount.
_pan.AddView((View)(_lbl2.getObject()),Common.DipToCurrent((int) (10)),_h-Common.DipToCurrent((int) (22)),_w-Common.DipToCurrent((int) (130)),Common.DipToCurrent((int) (20)));
// The amount takes a 110 dip box that starts 120 dip from the right edge, leaving a 10 dip margin
// on the right.
_pan.AddView((View)(_lbl3.getObject()),_w-Common.DipToCurrent((int) (120)),_h-Common.DipToCurrent((int) (22)),Common.DipToCurrent((int) (110)),Common.DipToCurrent((int) (20)));
return _pan;
}
/**
 * Returns the same sum as the total in _refreshlist, without touching the UI. It is used as the
 * popup's subtotal.
 */
public static double  _subtotal() throws Exception{
int _i = 0;
double _total = 0;
for (_i = 0; _i < mostCurrent._listdetail.getSize(); _i++) {
_total = _total+((miposutils._tdetailitem)(mostCurrent._listdetail.Get(_i))).total;
}
return _total;
}
public static String  _setdefaults() throws Exception{
// A new order shows "Auto" in place of a number, and that text is what _saverecord sends as
// notransaksi.
mostCurrent._tnotransaksi.setText(BA.ObjectToCharSequence("Auto"));
_dateticks = BA.NumberToString(DateTime.getNow());
mostCurrent._ttanggal.setText(BA.ObjectToCharSequence(mutils._formatdate(mostCurrent.activityBA,(long) (Double.parseDouble(_dateticks)))));
// Only the supplier text is cleared. _kodesupel keeps the empty value set by _globals, and
// _showsettlement checks that code, not the text.
mostCurrent._tsupplier.setText(BA.ObjectToCharSequence(""));
// Initialize empties the line list, which also makes the redraw below show no rows and a total of
// 0.
mostCurrent._listdetail.Initialize();
_refreshlist();
return "";
}
/**
 * Checks the form, then opens the down-payment popup with the lines' total; in edit mode the
 * stored discount, tax, down payment and its account come back into it.
 */
public static String  _showsettlement() throws Exception{
// The check is on the supplier code; blanks alone count as empty because of trim.
if ((_kodesupel.trim()).equals("")) { 
Common.Msgbox(BA.ObjectToCharSequence("Supplier harus diisi."),BA.ObjectToCharSequence(mappconfig._app_name),mostCurrent.activityBA);
return "";
 };
// This check also means _saverecord never runs with zero lines, so its line loop always writes at
// least one entry.
if (mostCurrent._listdetail.getSize()==0) { 
Common.Msgbox(BA.ObjectToCharSequence("Detail item belum diisi."),BA.ObjectToCharSequence(mappconfig._app_name),mostCurrent.activityBA);
return "";
 };
// The popup is shown first and then filled. Its values are not copied back into the statics:
// _saverecord reads them straight from the popup.
mostCurrent._cendpesanan._showpanel();
mostCurrent._cendpesanan._setsubtotal(_subtotal());
// Any other tax option, including an empty one, leaves the popup's own tax mode unchanged.
if ((_syspajak).equals("Include") || (_syspajak).equals("Exclude")) { 
mostCurrent._cendpesanan._settaxmode(_syspajak);
 };
// On a new form these values are the zeros and empty strings from _globals. In edit mode they come
// from the stored order read by _loaddetails.
mostCurrent._cendpesanan._setprpot(_prpotongan);
mostCurrent._cendpesanan._setnompot(_potongan);
mostCurrent._cendpesanan._setprpajak(_prpajak);
mostCurrent._cendpesanan._setnompajak(_pajak);
mostCurrent._cendpesanan._setdp(_dp);
mostCurrent._cendpesanan._setakundp(_kodeacc);
mostCurrent._cendpesanan._setketerangan(_keterangan);
// The totals are recalculated last, after every input has been set.
mostCurrent._cendpesanan._recalctotal();
return "";
}
public static String  _endpesan_dialogreturn(int _result) throws Exception{
// Only result 2 sends the order. Any other result leaves the form open and unchanged.
if (_result==2) { 
_saverecord();
 };
return "";
}
public static String  _closeform() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// The id the Save item gets in _activity_createmenu, and the id _toolbar_menuitemclick checks for.
_menu_pesan_save = (int) (1);
// New wrappers on each creation. The view wrappers are filled by LoadLayout in _activity_create,
// and the list is emptied by _setdefaults.
mostCurrent._toolbar = new ACToolbarDarkWrapper();
mostCurrent._actionbar = new ACActionBar();
mostCurrent._xui = new XmlLayoutBuilder();
mostCurrent._pnlheader = new PanelWrapper();
mostCurrent._tnotransaksi = new ACEditTextWrapper();
mostCurrent._ttanggal = new ACEditTextWrapper();
mostCurrent._tsupplier = new ACEditTextWrapper();
mostCurrent._bttanggal = new ButtonWrapper();
mostCurrent._btcarisupplier = new ButtonWrapper();
mostCurrent._butadditem = new ButtonWrapper();
mostCurrent._lstdata = new ccustomlistview();
mostCurrent._lbltotal = new LabelWrapper();
mostCurrent._numeric = new AHNumeric();
mostCurrent._detail = new ctrseditdetail();
mostCurrent._cendpesanan = new cendpesanan();
mostCurrent._listdetail = new List();
// the form's state starts empty on every opening
_dateticks = "";
_kodesupel = "";
_syspajak = "";
_rowindex = (int) (-1);
_prpotongan = 0;
_potongan = 0;
_prpajak = 0;
_pajak = 0;
_dp = 0;
_keterangan = "";
_kodeacc = "";
return "";
}
public static String  _netcom_jobdone(cimknetcommjob _jobdata) throws Exception{
// The progress dialog is hidden for every reply, before the job name is checked.
Common.ProgressDialogHide();
// The job name is the second argument of _sendrequest: "SaveItem" from _saverecord and "ReadData"
// from _readdata.
if ((_jobdata._jobname).equals("SaveItem")) { 
// Both checks must pass. On a failure this sub does nothing more, so the form stays open with its
// data.
if (!mutils._iserrorresponse(mostCurrent.activityBA,_jobdata._responsetext)) { 
if (mutils._isvalidresponse(mostCurrent.activityBA,_jobdata._responsetext)) { 
Common.Msgbox(BA.ObjectToCharSequence("Simpan Berhasil"),BA.ObjectToCharSequence(mappconfig._app_name),mostCurrent.activityBA);
// The list activity is told through its SaveOK sub, queued with CallSubDelayed, and this form then
// closes.
Common.CallSubDelayed(processBA,atvbelipesanan.getObject(),"SaveOK");
_closeform();
 };
 };
 }else if((_jobdata._jobname).equals("ReadData")) { 
if (!mutils._iserrorresponse(mostCurrent.activityBA,_jobdata._responsetext)) { 
if (mutils._isvalidresponse(mostCurrent.activityBA,_jobdata._responsetext)) { 
_loaddetails(_jobdata._responsetext);
 };
 };
 };
return "";
}
public static String  _readdata() throws Exception{
clocaldatabase _lcldb = null;
String _command = "";
String _dbkey = "";
StringUtils _su = null;
cjsonbuilder _jsonData = null;
String _datajson = "";
cimknetcommjob _nc = null;
_lcldb = new clocaldatabase();
// The local database supplies the token that goes with each request as the URL-encoded dbkey.
_lcldb._initialize(processBA,main._sqldb);
_su = new StringUtils();
// The command name is encrypted before it is sent.
_command = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"readpesananbeli");
_dbkey = _su.EncodeUrl(_lcldb._getmtkn(),"UTF8");
_jsonData = new cjsonbuilder();
_jsonData._initialize(processBA);
// The request body is a FormParam array holding one map, with notransaksi set to _keynumber_old.
_jsonData._beginarray("FormParam");
_jsonData._initjsonmap();
_jsonData._putvalue("notransaksi",_keynumber_old);
_jsonData._appendprettyjson();
_jsonData._closearray();
_datajson = _jsonData._getjsonoutput();
// AppType is a string compared against the text form of the numeric constants. Local and cloud use
// different encryption, and any other type leaves the JSON unencrypted.
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_datajson = msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_datajson);
 }else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_datajson = msecurity.encryptWithKey(mostCurrent.activityBA,_datajson,msecurity._key_data_req);
 };
_nc = new cimknetcommjob();
// "NetCom" is the event prefix, so the reply is raised as _netcom_jobdone on this class.
_nc._initialize(processBA,"NetCom",mappconfig._conn_type,getObject());
_nc._sendrequest(mappconfig._srv_host,"ReadData",_command,_datajson,_dbkey);
return "";
}
/**
 * Fills the form from readpesananbeli: the header (tbl_imhd) and its lines (tbl_imdt).
 */
public static String  _loaddetails(String _jsondata) throws Exception{
int _i1 = 0;
JSONParser _p = null;
Map _m = null;
List _jds = null;
Map _dts = null;
miposutils._tdetailitem _line = null;
// The first four characters of the reply are skipped; only the rest is decrypted and parsed.
_jsondata = _jsondata.substring((int) (4));
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_jsondata = msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_jsondata);
 }else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_jsondata = msecurity.decryptWithKey(mostCurrent.activityBA,_jsondata,msecurity._key_data_req);
 };
_p = new JSONParser();
_p.Initialize(_jsondata);
_m = _p.NextObject();
_jds = new List();
// tbl_imhd is read as a list of header maps. If it held more than one, the last map's values would
// be the ones kept.
_jds.setObject((java.util.List)(_m.Get("tbl_imhd")));
_dts = new Map();
for (_i1 = 0; _i1 < _jds.getSize(); _i1++) {
_dts.setObject((Map.MyMap)(_jds.Get(_i1)));
_keynumber_old = mutils._gettext(mostCurrent.activityBA,_dts.Get("notransaksi"));
mostCurrent._tnotransaksi.setText(BA.ObjectToCharSequence(_keynumber_old));
// The date text is turned into ticks and kept as a string, the same form that _bttanggal_click
// stores.
_dateticks = BA.NumberToString(mutils._parsedateticks(mostCurrent.activityBA,mutils._gettext(mostCurrent.activityBA,_dts.Get("tanggal"))));
mostCurrent._ttanggal.setText(BA.ObjectToCharSequence(mutils._formatdate(mostCurrent.activityBA,_dts.Get("tanggal"))));
_kodesupel = mutils._gettext(mostCurrent.activityBA,_dts.Get("kodesupel"));
_syspajak = mutils._gettext(mostCurrent.activityBA,_dts.Get("syspajak"));
mostCurrent._tsupplier.setText(BA.ObjectToCharSequence("["+_kodesupel+"] "+mutils._gettext(mostCurrent.activityBA,_dts.Get("namasupel"))));
_prpotongan = mutils._todouble(mostCurrent.activityBA,_dts.Get("prpotongan"));
_potongan = mutils._todouble(mostCurrent.activityBA,_dts.Get("potongan"));
_prpajak = mutils._todouble(mostCurrent.activityBA,_dts.Get("prpajak"));
_pajak = mutils._todouble(mostCurrent.activityBA,_dts.Get("pajak"));
// The down payment comes from the "tunai" field and is later put back into the popup by
// _showsettlement.
_dp = mutils._todouble(mostCurrent.activityBA,_dts.Get("tunai"));
_keterangan = mutils._gettext(mostCurrent.activityBA,_dts.Get("keterangan"));
_kodeacc = mutils._gettext(mostCurrent.activityBA,_dts.Get("kodeacc"));
}
// The line array tbl_imdt is read with the same map wrapper _dts, pointed at each row in turn.
_jds = new List();
_jds.setObject((java.util.List)(_m.Get("tbl_imdt")));
// The list is emptied before filling, so the defaults and any earlier lines are replaced rather
// than added to.
mostCurrent._listdetail.Initialize();
for (_i1 = 0; _i1 < _jds.getSize(); _i1++) {
_dts.setObject((Map.MyMap)(_jds.Get(_i1)));
_line = new miposutils._tdetailitem();
_line.Initialize();
_line.iddetail = mutils._gettext(mostCurrent.activityBA,_dts.Get("iddetail"));
_line.nobaris = mutils._getint(mostCurrent.activityBA,_dts.Get("nobaris"));
_line.kodeitem = mutils._gettext(mostCurrent.activityBA,_dts.Get("kodeitem"));
_line.namaitem = mutils._gettext(mostCurrent.activityBA,_dts.Get("namaitem"));
_line.tipeitem = mutils._gettext(mostCurrent.activityBA,_dts.Get("tipeitem"));
_line.satuan = mutils._gettext(mostCurrent.activityBA,_dts.Get("satuan"));
_line.jumlah = mutils._todouble(mostCurrent.activityBA,_dts.Get("jumlah"));
_line.jmlkonversi = mutils._todouble(mostCurrent.activityBA,_dts.Get("jmlkonversi"));
_line.harga = mutils._todouble(mostCurrent.activityBA,_dts.Get("harga"));
_line.potongan = mutils._todouble(mostCurrent.activityBA,_dts.Get("potongan"));
_line.potongan2 = mutils._todouble(mostCurrent.activityBA,_dts.Get("potongan2"));
_line.potongan3 = mutils._todouble(mostCurrent.activityBA,_dts.Get("potongan3"));
_line.potongan4 = mutils._todouble(mostCurrent.activityBA,_dts.Get("potongan4"));
_line.pajak = mutils._todouble(mostCurrent.activityBA,_dts.Get("pajak"));
_line.total = mutils._todouble(mostCurrent.activityBA,_dts.Get("total"));
// Every line read is tied to the order number, and its ordered quantity is set to its quantity.
_line.idorder = _keynumber_old;
_line.jmlpesan = _line.jumlah;
mostCurrent._listdetail.Add((Object)(_line));
}
// One redraw after all lines are in shows them with their total.
_refreshlist();
return "";
}
/**
 * Sends the header with the down payment and every line to savepesananbeli.
 */
public static String  _saverecord() throws Exception{
clocaldatabase _lcldb = null;
String _compname = "";
String _command = "";
String _dbkey = "";
StringUtils _su = null;
cjsonbuilder _jsonData = null;
String _datajson = "";
cimknetcommjob _nc = null;
int _i = 0;
miposutils._tdetailitem _line = null;
new Phone();
// Identifies the sending device as "MOB-", the model, "-", and the android_id setting; a model X1
// with id abc gives "MOB-X1-abc".
_compname = "MOB-"+Phone.getModel()+"-"+Phone.GetSettings("android_id");
_lcldb = new clocaldatabase();
_lcldb._initialize(processBA,main._sqldb);
_su = new StringUtils();
_command = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"savepesananbeli");
_dbkey = _su.EncodeUrl(_lcldb._getmtkn(),"UTF8");
_jsonData = new cjsonbuilder();
_jsonData._initialize(processBA);
_jsonData._beginarray("FormParam");
_jsonData._initjsonmap();
// The FormParam map carries only the form mode. The header and the lines follow as the next
// arrays.
_jsonData._putvalue("modeform",_formmode);
_jsonData._appendprettyjson();
_jsonData._startnextarray("tbl_imhd");
_jsonData._initjsonmap();
// In edit mode the number the order was read under is sent as notransaksi_old, next to the number
// now in the field.
if (_formmode==mutils._mode_simpan_edit) { 
_jsonData._putvalue("notransaksi_old",_keynumber_old);
 };
_jsonData._putvalue("notransaksi",mostCurrent._tnotransaksi.getText());
// The string ticks are parsed as a double and cast to long before formatting the date for the
// database.
_jsonData._putvalue("tanggal",mutils._formatdbdate(mostCurrent.activityBA,(long) (Double.parseDouble(_dateticks))));
_jsonData._putvalue("kodesupel",_kodesupel);
_jsonData._putvalue("kodekantor",mappconfig._login_kantor);
_jsonData._putvalue("user1",mappconfig._user_login);
// Every header amount comes from the popup's current values, not from the statics that filled it.
_jsonData._putvalue("subtotal",mostCurrent._cendpesanan._getsubtotal());
_jsonData._putvalue("prpotongan",mostCurrent._cendpesanan._getprpot());
_jsonData._putvalue("potongan",mostCurrent._cendpesanan._getnompot());
_jsonData._putvalue("prpajak",mostCurrent._cendpesanan._getprpajak());
_jsonData._putvalue("pajak",mostCurrent._cendpesanan._getnompajak());
// The final total is read from the popup's _tnetto field.
_jsonData._putvalue("totalakhir",mostCurrent._cendpesanan._tnetto.getValue());
_jsonData._putvalue("dp",mostCurrent._cendpesanan._getdp());
_jsonData._putvalue("kodeacc",mostCurrent._cendpesanan._getakundp());
_jsonData._putvalue("keterangan",mostCurrent._cendpesanan._getketerangan());
_jsonData._putvalue("compname",_compname);
_jsonData._appendprettyjson();
_jsonData._startnextarray("tbl_imdt");
for (_i = 0; _i < mostCurrent._listdetail.getSize(); _i++) {
_line = (miposutils._tdetailitem)(mostCurrent._listdetail.Get(_i));
_jsonData._initjsonmap();
// Row numbers are rewritten by position; three lines are sent as 1, 2 and 3, whatever nobaris they
// held.
_jsonData._putvalue("nobaris",(int) (_i+1));
_jsonData._putvalue("kodeitem",_line.kodeitem);
_jsonData._putvalue("satuan",_line.satuan);
_jsonData._putvalue("jumlah",_line.jumlah);
_jsonData._putvalue("jmlkonversi",_line.jmlkonversi);
_jsonData._putvalue("harga",_line.harga);
_jsonData._putvalue("potongan",_line.potongan);
_jsonData._putvalue("potongan2",_line.potongan2);
_jsonData._putvalue("potongan3",_line.potongan3);
_jsonData._putvalue("potongan4",_line.potongan4);
_jsonData._putvalue("pajak",_line.pajak);
_jsonData._putvalue("total",_line.total);
_jsonData._putvalue("jmlpesan",_line.jmlpesan);
// entries are separated by commas, the last one closes the array
if (_i<mostCurrent._listdetail.getSize()-1) { 
_jsonData._appendobjectjson();
 }else {
_jsonData._appendprettyjson();
 };
}
_jsonData._closearray();
_datajson = _jsonData._getjsonoutput();
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_datajson = msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_datajson);
 }else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_datajson = msecurity.encryptWithKey(mostCurrent.activityBA,_datajson,msecurity._key_data_req);
 };
_nc = new cimknetcommjob();
_nc._initialize(processBA,"NetCom",mappconfig._conn_type,getObject());
// "SaveItem" is the job name that _netcom_jobdone answers with the success message and closing the
// form.
_nc._sendrequest(mappconfig._srv_host,"SaveItem",_command,_datajson,_dbkey);
return "";
}
public static String  _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception{
// Save does not send anything yet: it opens the settlement popup, and only the popup's OK leads to
// _saverecord.
if (_item.getId()==_menu_pesan_save) { 
_showsettlement();
 };
return "";
}


private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// A hook that consumes the key ends handling here.
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	// Whether activity_keypress exists is looked up once per instance and cached.
	if (onKeySubExist == null)
	 onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// On API 18 and up, back is handled in a posted runnable and reported as consumed right
		// away. If the sub then returns false, HandleKeyDelayed finishes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
			HandleKeyDelayed hke = new HandleKeyDelayed();
			hke.kc = keyCode;
			BA.handler.post(hke);
			return true;
		}
		else {
			// Other keys, and back on older APIs, go to the sub directly; its answer decides
			// whether the default handling runs.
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
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		// A null result or true consumes the key.
		if (res == null || res == true)
		    return true;
	}
	return super.onKeyUp(keyCode, event);
}
@Override
 	public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// Stores the new intent so that later getIntent calls see it.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
 	}
 	@Override 
	public void onPause() {
		super.onPause();
		// Nothing is done if creation never finished or if this instance is no longer current.
		if (_activity == null || this != mostCurrent)
            return;
 		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvbelipesananae) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives whether the activity is finishing, which becomes its userclosed
        // argument.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	
	@Override
 	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
 @SuppressWarnings("unchecked")
public boolean _onCreateOptionsMenu(android.view.Menu menu) {
	// Raises activity_createmenu with the menu wrapped for the subs, and returns true only when
	// that sub exists.
	if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, (new de.amberhome.objects.appcompat.ACMenuWrapper(menu)));
        return true;
    }
	 return false;
	}

 
@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
	// This one item id is routed to activity_actionbarhomeclick, which closes the form; every
	// other item goes to the default handling.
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
        // Becomes current again. During the first creation activityBA is still null, so the resume
        // event comes from afterFirstLayout instead.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            BA.handler.post(new ResumeMessage(mostCurrent));       
        }
        processBA.runHook("onresume", this, null);
    }
 	 
 	 /**
 	  * Carries the resuming instance weakly, so a queued message does not keep a closed activity
 	  * alive.
 	  */
 	 private static class ResumeMessage implements Runnable {
 		 private final WeakReference<Activity> activity;
 		 public ResumeMessage(Activity activity) {
 			 this.activity = new WeakReference<Activity>(activity);
 		 }
		public void run() {
			atvbelipesananae mc = mostCurrent; 
			// Runs only if the instance that posted it is still the current one.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (atvbelipesananae) Resume **");
	        if (mc != mostCurrent)
	        	return;
	        processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
 		 
 	 }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to processBA first, and the hook sees only the codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises "globals", which runs _globals and resets the form's view objects and statics.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @SuppressWarnings("deprecation")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// Raises one event per permission, each with a flag that is true when its grant result
			// is 0, meaning granted.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}


public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Compared with mutils._mode_simpan_edit: it decides whether creation reads a stored order and
 * whether the save sends notransaksi_old.
 */
public static int _formmode = 0;
/**
 * The order number used by _readdata. _loaddetails overwrites it with the number in the reply, and
 * it is sent as notransaksi_old on save.
 */
public static String _keynumber_old = "";
public static int _menu_pesan_save = 0;
/**
 * Date as a string of ticks, set by _setdefaults, _bttanggal_click or _loaddetails, and parsed
 * back in _saverecord.
 */
public static String _dateticks = "";
public static String _kodesupel = "";
public static String _syspajak = "";
/**
 * -1 while a new line is being edited, otherwise the position in _listdetail of the line being
 * edited.
 */
public static int _rowindex = 0;
/**
 * These seven header values fill the popup in _showsettlement; they are non-empty only after
 * _loaddetails has read an order.
 */
public static double _prpotongan = 0;
public static double _potongan = 0;
public static double _prpajak = 0;
public static double _pajak = 0;
public static double _dp = 0;
public static String _keterangan = "";
public static String _kodeacc = "";
public ACToolbarDarkWrapper _toolbar = null;
public ACActionBar _actionbar = null;
public XmlLayoutBuilder _xui = null;
public PanelWrapper _pnlheader = null;
public ACEditTextWrapper _tnotransaksi = null;
public ACEditTextWrapper _ttanggal = null;
public ACEditTextWrapper _tsupplier = null;
public ButtonWrapper _bttanggal = null;
public ButtonWrapper _btcarisupplier = null;
public ButtonWrapper _butadditem = null;
public ccustomlistview _lstdata = null;
public LabelWrapper _lbltotal = null;
public AHNumeric _numeric = null;
public ctrseditdetail _detail = null;
public cendpesanan _cendpesanan = null;
/**
 * Holds the form's miposutils._tdetailitem lines in display order, and is the source for the list,
 * the subtotal and the save.
 */
public List _listdetail = null;
/**
 * Resets the two values callers set before opening the form.
 */
public static String  _process_globals() throws Exception{
_formmode = (int) (0);
_keynumber_old = "";
return "";
}


 private class HandleKeyDelayed implements Runnable {
 	int kc;
	public void run() {
		runDirectly(kc);
	}
	/**
	 * A null result or true from activity_keypress counts as handled. Back with false finishes the
	 * activity, and any other key with false returns false.
	 */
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
		// The list is created on first use.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The click is raised as the lower-cased event name plus "_click", with the item's
			// title as the sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
                // The home button is enabled through reflection only when
                // activity_actionbarhomeclick exists, which it does here; a reflection failure is
                // only printed.
                if (processBA.subExists("activity_actionbarhomeclick")) {
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // A hook may build the menu itself, in which case nothing below runs.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;        
		// With no items added through addMenuItem, false is returned.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items marked addToBar are put on the bar through reflection, and only on API
                    // 11 and up.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lower-cased with BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when its sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   	}
}
