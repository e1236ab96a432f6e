/*
 * Records a payment against one customer's open sales. A customer is picked, the server's rows are
 * loaded into _lines, each line's amounts are edited in an overlay, and the header plus the lines
 * with something paid are sent in one save request. Every server call goes through _sendrequest,
 * and its job name comes back in _netcom_jobdone to choose between _loaddata and the after-save
 * steps. _refreshdetail is the one place that redraws the list and recomputes _totalbayar and
 * _totalpotongan, which both the save check and the payload read. Form state lives in static
 * fields, so every instance shares it and _activity_create resets it. The Android lifecycle
 * methods pass each callback to processBA under an event name, and the first create waits until
 * the layout has a measured width.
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

public class atvbyrpiutangae extends android.support.v7.app.AppCompatActivity implements B4AActivity{
	/**
	 * The instance that is currently active. It is set in onCreate and onResume and cleared in
	 * onPause, and the static event handlers below reach every view through it.
	 */
	public static atvbyrpiutangae mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a nonzero layout width. onCreate resets it, so each
	 * new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
    /**
     * Passed to activity_create as its first-time flag. It starts true and is set false after the
     * first create in this process.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;

    /**
     * A paused instance that was not finishing. The next onCreate finishes it if it is still alive
     * and is not the new instance, so two copies of this screen do not stay stacked.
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
        // Set before any other step, because WaitForLayout and afterFirstLayout only act on
        // mostCurrent.
        mostCurrent = this;
        // processBA is built only once per process. Later creates reuse it and only deal with a
        // leftover instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvbyrpiutangae");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvbyrpiutangae).");
                p.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout has run the create and resume
        // handlers.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old activity-level object so nothing reaches the previous instance's views
        // while this one is being built.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is scheduled 5 ms later only when the starter helper returns true.
        // Otherwise no post is made here.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the content layout has been measured. It then pins the layout params
     * to the measured size and runs the create sequence once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // A poll that is already queued when a later one has finished the work does nothing.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the view has not been laid out yet, so the runnable re-posts
            // itself instead of building views at size zero.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Runs the create and resume events once the layout has a size. The order matters: the
     * activity-level object first, then process globals, then the per-activity globals that create
     * the view wrappers, and only then activity_create, which loads the layout into those
     * wrappers.
     */
    private void afterFirstLayout() {
        // An instance replaced while it waited for layout must not build its views.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvbyrpiutangae");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the layout this instance is about to load.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, the SHELL event (first time only) and a CREATE event carrying the
        // activity objects are raised before the normal create.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvbyrpiutangae", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (atvbyrpiutangae) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared right after the first create, so later instances in the same process pass false
        // to activity_create.
        isFirst = false;
        // The create handler can lead to onPause, for example by finishing or starting another
        // activity, and onPause clears mostCurrent. In that case the resume event is skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvbyrpiutangae) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is rebuilt after the create handler has run. The call goes through reflection
        // on API 11 and up, and a failure is only printed.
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

    public static Class<?> getObject() {
        return atvbyrpiutangae.class;
    }

/**
 * Calls initializeProcessGlobals on the package's main class by reflection. Any failure is
 * rethrown unchecked, so a missing method stops the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Handles the toolbar's up arrow: it closes the form without saving.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds the form in a fixed order. First the layout and toolbar, then the number formatter with
 * the app locale, then both overlays, and finally the form state. _lines, _kodepel, _namapel and
 * _editindex are reset every time because they are static and would otherwise carry over the
 * previous payment.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("atvbyrpiutangae",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Bayar Piutang"));
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
// The formatter is used by _refreshdetail, so it must be ready before the first _refreshdetail
// call below.
mostCurrent._numeric.Initialize2(mostCurrent._mappconfig._app_locale);
mostCurrent._mutils._setbuttonimages(mostCurrent.activityBA,mostCurrent._bttanggal,"calendar_c_pur","calendar_c_pur");
// One line of the payment is edited in the detail overlay (DetailReturn); the settlement overlay
// reports to Bayar_DialogReturn.
mostCurrent._detailpiutang._initialize(mostCurrent.activityBA,mostCurrent._activity,atvbyrpiutangae.getObject());
mostCurrent._detailpiutang._buildlayout();
mostCurrent._endpiutang._initialize(mostCurrent.activityBA,mostCurrent._activity,atvbyrpiutangae.getObject(),"Bayar");
mostCurrent._endpiutang.buildLayout();
mostCurrent._lines.Initialize();
_kodepel = "";
_namapel = "";
// -1 means no line is being edited. _detailreturn checks for this before writing back.
_editindex = (int) (-1);
mostCurrent._tnotransaksi.setText(BA.ObjectToCharSequence("Auto"));
// The number and customer fields are display only. The number shows "Auto" until a stored payment
// is read, and the customer can only be set through the picker.
mostCurrent._tnotransaksi.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ttanggal.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tpelanggan.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// A new payment defaults to the current time. In edit mode _loaddata later replaces this with the
// stored date.
_dateticks = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
mostCurrent._ttanggal.setText(BA.ObjectToCharSequence(mostCurrent._mutils._formatdate(mostCurrent.activityBA,(Object)(_dateticks))));
// Draws the empty list, which also zeroes _totalbayar and _totalpotongan.
_refreshdetail();
// In edit mode the form is filled from the server once ReadData completes.
if (_savemode==mostCurrent._mutils._mode_simpan_edit) { 
// _kodepel was cleared above, so _buildkey takes its edit branch here and sends the stored number
// _keynumber_old.
_sendrequest("ReadData","readbyrpiutang",_buildkey());
 };
return "";
}
/**
 * Clear first, so a rebuilt menu does not hold two save items. The item id _menu_jenis_save (set
 * to 1 in _globals) is the same value that _toolbar_menuitemclick checks.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _menu_save = null;
_menu.Clear();
_menu_save = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_menu_save = _menu.Add2(_menu_jenis_save,(int) (5),BA.ObjectToCharSequence("Simpan"),mostCurrent._xmllayoutbuilder.GetDrawable("save_w"));
_menu_save.setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
return "";
}
/**
 * Returning True consumes the key. On False, HandleKeyDelayed finishes the activity when the key
 * is Back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back closes an open overlay first.
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._detailpiutang._getvisible()) { 
mostCurrent._detailpiutang._setvisible(anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
 }else if (mostCurrent._endpiutang.isVisible()) { 
// Back on the settlement overlay goes through its own first-button handler rather than just hiding
// it.
mostCurrent._endpiutang._but1_click();
return anywheresoftware.b4a.keywords.Common.True;
 };
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Only result 2 saves. Any other value leaves the form open and unchanged.
 */
public static String  _bayar_dialogreturn(int _result) throws Exception{
// 2 = SIMPAN
if (_result==2) { 
_savedata();
 };
return "";
}
/**
 * The date dialog opens on the current _dateticks. Only a positive answer replaces the date and
 * the shown text. Cancel keeps both.
 */
public static String  _bttanggal_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dd = null;
_dd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_dd.setYear(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_dateticks));
_dd.setMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dateticks));
_dd.setDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_dateticks));
if (_dd.Show("Set the required date","Date Selection".toUpperCase(),"Ok","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_dateticks = _dd.getDateTicks();
mostCurrent._ttanggal.setText(BA.ObjectToCharSequence(mostCurrent._mutils._formatdate(mostCurrent.activityBA,(Object)(_dateticks))));
 };
return "";
}
/**
 * Builds the key for a read request as a one-object FormParam array. The object holds notransaksi
 * only in edit mode when no customer is loaded yet, which is the case when _activity_create reads
 * a stored payment. Otherwise it holds kodepel, which is the case when _getresult loads a
 * customer's open rows.
 */
public static String  _buildkey() throws Exception{
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
if (_savemode==mostCurrent._mutils._mode_simpan_edit && (_kodepel).equals("")) { 
_jb._putvalue("notransaksi",(Object)(_keynumber_old));
 }else {
_jb._putvalue("kodepel",(Object)(_kodepel));
 };
_jb._appendprettyjson();
_jb._closearray();
return _jb._getjsonoutput();
}
/**
 * Opens the customer list in search mode with this class as its callback target. _getresult
 * handles the tag "sc_sup" that delivers the picked record.
 */
public static String  _butpelanggan_click() throws Exception{
// The customer is fixed once the payment is stored.
if (_savemode==mostCurrent._mutils._mode_simpan_edit) { 
return "";
 };
atvmasterpelanggan._title_activity = "Pilih Pelanggan";
atvmasterpelanggan._search_modul = anywheresoftware.b4a.keywords.Common.True;
atvmasterpelanggan._kasir_mode = anywheresoftware.b4a.keywords.Common.False;
atvmasterpelanggan._callbacktarget = atvbyrpiutangae.getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(atvmasterpelanggan.getObject()));
return "";
}
/**
 * Callback from the line overlay. The overlay is always hidden, the line is updated only when the
 * result is 2 and a line was selected, and _editindex is reset to -1 in every case.
 */
public static String  _detailreturn(int _result) throws Exception{
com.lorlaro.ipos5p.miposutils._tdetailitempiutang _d = null;
// 1 = BATAL, 2 = OK (the overlay has already checked the amounts against the balance).
mostCurrent._detailpiutang._setvisible(anywheresoftware.b4a.keywords.Common.False);
if (_result==2 && _editindex>-1) { 
// _editindex is the list tag stored by _refreshdetail, which is the line's position in _lines.
_d = (com.lorlaro.ipos5p.miposutils._tdetailitempiutang)(mostCurrent._lines.Get(_editindex));
_d.krd_jml_byr = mostCurrent._detailpiutang._getkrd_jml_byr();
_d.krd_jml_pot = mostCurrent._detailpiutang._getkrd_jml_pot();
_d.krd_total = mostCurrent._detailpiutang._getkrd_total();
// Redraw so the totals include the new amounts before a save can read them.
_refreshdetail();
 };
_editindex = (int) (-1);
return "";
}
/**
 * Receives the picker's result. Only the tag "sc_sup" is handled, and any other tag is ignored.
 */
public static String  _getresult(String _tag,Object _value) throws Exception{
com.lorlaro.ipos5p.miposutils._tdatasupel _pel = null;
if ((_tag).equals("sc_sup")) { 
_pel = (com.lorlaro.ipos5p.miposutils._tdatasupel)(_value);
_kodepel = _pel.kode;
_namapel = _pel.nama;
mostCurrent._tpelanggan.setText(BA.ObjectToCharSequence(_namapel));
// The customer's open credit sales become the lines of the payment.
mostCurrent._lines.Initialize();
_refreshdetail();
_sendrequest("ReadPiutang","listpiutangpel",_buildkey());
 };
return "";
}
/**
 * Creates the view wrappers and the overlay objects. It must run before activity_create, which
 * loads the layout into these wrappers and initializes the overlays.
 */
public static String  _globals() throws Exception{
_menu_jenis_save = (int) (1);
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._xmllayoutbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._tnotransaksi = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ttanggal = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._bttanggal = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tpelanggan = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._butpelanggan = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lvdetail = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lbltotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._detailpiutang = new com.lorlaro.ipos5p.ctrseditdetailpiutang();
mostCurrent._endpiutang = new com.lorlaro.ipos5p.cendpiutang();
mostCurrent._numeric = new de.amberhome.locale.AHNumeric();
mostCurrent._lines = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Parses a read response into _lines. _readpayment true means ReadData, with a header
 * (tbl_piutanghd) and paid lines (tbl_piutangdt). False means ReadPiutang, with open rows
 * (tbl_piutang). The old lines are always replaced, and the list is then redrawn.
 */
public static String  _loaddata(String _response,boolean _readpayment) throws Exception{
String _jsonstring = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.List _rows = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
com.lorlaro.ipos5p.miposutils._tdetailitempiutang _d = null;
int _i = 0;
// The first 4 characters of the response are dropped before decryption, so a response shorter than
// that throws here.
_jsonstring = _response.substring((int) (4));
// Decrypts by app type: the URL-safe data cipher for local, the keyed cipher for cloud. For any
// other type, the text is parsed as it arrived.
if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_jsonstring = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_jsonstring);
 }else if(mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_jsonstring = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_jsonstring,mostCurrent._msecurity._key_data_req);
 };
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_jsonstring);
_root = _json.NextObject();
_rows = new anywheresoftware.b4a.objects.collections.List();
_m = new anywheresoftware.b4a.objects.collections.Map();
if (_readpayment) { 
// ReadData: the stored payment (header) and the sales it paid (lines).
_rows.setObject((java.util.List)(_root.Get((Object)("tbl_piutanghd"))));
// Every header row overwrites the same fields, so with several rows the last one wins. With none,
// the form keeps its current number, customer and date.
for (_i = 0; _i < _rows.getSize(); _i++) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_i)));
_keynumber_old = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("notransaksi")));
mostCurrent._tnotransaksi.setText(BA.ObjectToCharSequence(_keynumber_old));
_kodepel = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("kodepel")));
_namapel = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("namapel")));
mostCurrent._tpelanggan.setText(BA.ObjectToCharSequence(_namapel));
_kodeacc = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("kodeacc")));
_keterangan = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("keterangan")));
_dateticks = mostCurrent._mutils._parsedateticks(mostCurrent.activityBA,mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("tanggal"))));
mostCurrent._ttanggal.setText(BA.ObjectToCharSequence(mostCurrent._mutils._formatdate(mostCurrent.activityBA,(Object)(_dateticks))));
 }
_rows.setObject((java.util.List)(_root.Get((Object)("tbl_piutangdt"))));
 }else {
// ReadPiutang: the customer's sales still open, nothing paid yet.
_rows.setObject((java.util.List)(_root.Get((Object)("tbl_piutang"))));
 };
mostCurrent._lines.Initialize();
for (_i = 0; _i < _rows.getSize(); _i++) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_i)));
_d = new com.lorlaro.ipos5p.miposutils._tdetailitempiutang();
_d.Initialize();
// Stored lines bring the amount paid and the discount. Open rows bring only the remaining balance
// (sisakredit) as jmlkredit, with the row's notransaksi as the line reference.
if (_readpayment) { 
_d.notrsmasuk = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("notrsmasuk")));
_d.jmlkredit = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("jmlkredit")));
_d.krd_jml_byr = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("krd_jml_byr")));
_d.krd_jml_pot = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("krd_jml_pot")));
 }else {
_d.notrsmasuk = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("notransaksi")));
_d.jmlkredit = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("sisakredit")));
 };
// Every line gets the payment number currently in _keynumber_old. It stays "" for a new payment
// until a stored one has been read.
_d.notransaksi = _keynumber_old;
_d.tipe = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("tipe")));
// The line total is the balance less the discount. For example, jmlkredit 500 and krd_jml_pot 20
// give krd_total 480.
_d.krd_total = _d.jmlkredit-_d.krd_jml_pot;
mostCurrent._lines.Add((Object)(_d));
 }
_refreshdetail();
// The notice is shown whenever the chosen table had no rows, in either mode.
if (_rows.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Tidak ada piutang untuk pelanggan ini."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * The position argument is not used. The index comes from the tag that _refreshdetail stored, so
 * it stays correct as long as the list was built from the current _lines.
 */
public static String  _lvdetail_itemclick(int _position,Object _value) throws Exception{
com.lorlaro.ipos5p.miposutils._tdetailitempiutang _d = null;
_editindex = (int)(BA.ObjectToNumber(_value));
_d = (com.lorlaro.ipos5p.miposutils._tdetailitempiutang)(mostCurrent._lines.Get(_editindex));
mostCurrent._detailpiutang._setitemindex(_editindex);
mostCurrent._detailpiutang._setdetail(_d);
return "";
}
/**
 * Callback named by the "NetCom" job prefix in _sendrequest. The progress dialog is hidden first
 * for every job. Error or invalid responses stop here, and the job name chosen at send time
 * selects what happens next.
 */
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) { 
return "";
 };
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
return "";
 };
if ((_job._jobname).equals("SaveItem")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Simpan Berhasil"),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
// The list refreshes once this form has closed.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(atvbyrpiutang.getObject()),"SaveOK");
// The success message is shown, then SaveOK is queued for the list screen, and then this form
// finishes.
mostCurrent._activity.Finish();
 }else if((_job._jobname).equals("ReadData")) { 
_loaddata(_job._responsetext,anywheresoftware.b4a.keywords.Common.True);
 }else if((_job._jobname).equals("ReadPiutang")) { 
_loaddata(_job._responsetext,anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Rebuilds the list from _lines and recomputes both totals from zero. Each row's tag is its index
 * i. For example, lines paying (100, discount 0) and (50, discount 10) give _totalbayar 150 and
 * _totalpotongan 10. The label shows only the paid total.
 */
public static String  _refreshdetail() throws Exception{
com.lorlaro.ipos5p.miposutils._tdetailitempiutang _d = null;
int _i = 0;
mostCurrent._lvdetail.Clear();
_totalbayar = 0;
_totalpotongan = 0;
for (_i = 0; _i < mostCurrent._lines.getSize(); _i++) {
_d = (com.lorlaro.ipos5p.miposutils._tdetailitempiutang)(mostCurrent._lines.Get(_i));
mostCurrent._lvdetail.AddTwoLines2(BA.ObjectToCharSequence(_d.notrsmasuk),BA.ObjectToCharSequence("Sisa : "+mostCurrent._numeric.Format(_d.jmlkredit)+"  Bayar : "+mostCurrent._numeric.Format(_d.krd_jml_byr)+"  Pot : "+mostCurrent._numeric.Format(_d.krd_jml_pot)),(Object)(_i));
_totalbayar = _totalbayar+_d.krd_jml_byr;
_totalpotongan = _totalpotongan+_d.krd_jml_pot;
 }
mostCurrent._lbltotal.setText(BA.ObjectToCharSequence("Total Bayar : "+mostCurrent._numeric.Format(_totalbayar)));
return "";
}
/**
 * Builds and sends the save payload. It holds a FormParam object with the mode, a tbl_piutanghd
 * header with the totals left by the last _refreshdetail, and a tbl_piutangdt array. The note
 * comes from the settlement overlay.
 */
public static String  _savedata() throws Exception{
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
com.lorlaro.ipos5p.miposutils._tdetailitempiutang _d = null;
String _compname = "";
int _i = 0;
int _n = 0;
// The device name sent as compname is "MOB-", the phone model, "-", and the android_id setting.
_compname = "MOB-"+anywheresoftware.b4a.phone.Phone.getModel()+"-"+anywheresoftware.b4a.phone.Phone.GetSettings("android_id");
_keterangan = mostCurrent._endpiutang.getKeteranganText();
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("modeform",(Object)(_savemode));
_jb._appendprettyjson();
_jb._startnextarray("tbl_piutanghd");
_jb._initjsonmap();
// In a new payment _keynumber_old is still "", and it is sent as is. Any other value comes from
// the last ReadData.
_jb._putvalue("notransaksi_old",(Object)(_keynumber_old));
_jb._putvalue("tanggal",(Object)(mostCurrent._mutils._formatdbdate(mostCurrent.activityBA,_dateticks)));
_jb._putvalue("kodepel",(Object)(_kodepel));
_jb._putvalue("kodeacc",(Object)(_kodeacc));
_jb._putvalue("totalbayar",(Object)(_totalbayar));
_jb._putvalue("totalpotongan",(Object)(_totalpotongan));
_jb._putvalue("keterangan",(Object)(_keterangan));
_jb._putvalue("kodekantor",(Object)(mostCurrent._mappconfig._login_kantor));
_jb._putvalue("user1",(Object)(mostCurrent._mappconfig._user_login));
_jb._putvalue("compname",(Object)(_compname));
_jb._appendprettyjson();
_jb._startnextarray("tbl_piutangdt");
// Only the sales something is paid (or discounted) on go out.
for (_i = 0; _i < mostCurrent._lines.getSize(); _i++) {
_d = (com.lorlaro.ipos5p.miposutils._tdetailitempiutang)(mostCurrent._lines.Get(_i));
// nobaris counts only the lines that are included, starting at 1. For example, lines with paid and
// discount amounts (100,0), (0,0) and (50,10) go out as rows 1 and 2, and the middle line is
// skipped.
if (_d.krd_jml_byr+_d.krd_jml_pot>0) { 
_n = (int) (_n+1);
_jb._initjsonmap();
_jb._putvalue("nobaris",(Object)(_n));
_jb._putvalue("notrsmasuk",(Object)(_d.notrsmasuk));
_jb._putvalue("tipe",(Object)(_d.tipe));
_jb._putvalue("jmlkredit",(Object)(_d.jmlkredit));
_jb._putvalue("krd_jml_byr",(Object)(_d.krd_jml_byr));
_jb._putvalue("krd_jml_pot",(Object)(_d.krd_jml_pot));
_jb._putvalue("krd_total",(Object)(_d.krd_total));
_jb._appendobjectjson();
 };
 }
_jb._appendprettyjson();
_jb._closearray();
// The dialog cannot be cancelled. _netcom_jobdone hides it whatever the outcome.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Menyimpan Data..."),anywheresoftware.b4a.keywords.Common.False);
// The job name "SaveItem" is what _netcom_jobdone matches to show success and close the form.
_sendrequest("SaveItem","savebyrpiutang",_jb._getjsonoutput());
return "";
}
/**
 * Sends one request. The stored token is URL-encoded as UTF-8, the action name is always
 * encrypted, and the data is encrypted by app type. A NetCom job with this class as its target
 * carries it to the configured host, and the job name comes back in _netcom_jobdone.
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
_job._initialize(processBA,_jobname,atvbyrpiutangae.getObject());
_token = _su.EncodeUrl(_localdb._getmtkn(),"UTF8");
_act = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,_act);
if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_senddata = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_senddata);
 }else if(mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_senddata = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_senddata,mostCurrent._msecurity._key_data_req);
 };
_nc = new com.lorlaro.ipos5p.cimknetcommjob();
_nc._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,atvbyrpiutangae.getObject());
_nc._sendrequest(mostCurrent._mappconfig._srv_host,_jobname,_act,_senddata,_token);
return "";
}
/**
 * Save only opens the settlement overlay, after two checks: a customer must be chosen, and the
 * paid and discount totals together must be above 0. The actual send happens later through
 * _bayar_dialogreturn.
 */
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
if (_item.getId()==_menu_jenis_save) { 
if ((_kodepel).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Pelanggan harus dipilih."),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
return "";
 };
// Uses the totals from the last _refreshdetail. For example, a discount of 10 with nothing paid
// still passes (0 + 10 > 0).
if (_totalbayar+_totalpotongan<=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Jumlah bayar belum diisi."),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
return "";
 };
// The settlement shows the totals; it zeroes them when shown, so they are set afterwards.
mostCurrent._endpiutang.showDialog();
mostCurrent._endpiutang.setTotalBayar(_totalbayar);
mostCurrent._endpiutang.setTotalPotongan(_totalpotongan);
mostCurrent._endpiutang.setKeteranganText(_keterangan);
 };
return "";
}

/**
 * These cache whether the key subs exist. null means not checked yet, and each is looked up once
 * per instance.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
	 onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// On API 18 and up, Back is handed to the keypress handler through a posted runnable and
		// reported as consumed at once. Other keys run the handler directly, and the result
		// decides whether the system also sees the key.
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
		// A null or true result from activity_keyup consumes the key.
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
		    return true;
	}
	return super.onKeyUp(keyCode, event);
}
@Override
 	public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// The new intent replaces the stored one, so later getIntent calls see it.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
 	}
 	@Override 
	public void onPause() {
		super.onPause();
		// An instance that is not current, or whose create never ran, skips the pause event.
		if (_activity == null || this != mostCurrent)
            return;
 		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvbyrpiutangae) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // Passes isFinishing as the user-closed flag of activity_pause.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused instance that is still alive is remembered, so a later onCreate can finish it.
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
	if (processBA.subExists("activity_createmenu")) {
        processBA.raiseEvent2(null, true, "activity_createmenu", false, (new de.amberhome.objects.appcompat.ACMenuWrapper(menu)));
        return true;
    }
	 return false;
	}

 
@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
	// The home item goes to activity_actionbarhomeclick, and any other item goes to the default
	// handling.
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
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The first resume is raised by afterFirstLayout. Here only later resumes are posted, once
        // activityBA exists.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            BA.handler.post(new ResumeMessage(mostCurrent));       
        }
        processBA.runHook("onresume", this, null);
    }
 	 
 	 /**
 	  * Posted resume that only runs if the instance it was made for is still mostCurrent. The weak
 	  * reference keeps a queued message from holding the activity alive.
 	  */
 	 private static class ResumeMessage implements Runnable {
 		 private final WeakReference<Activity> activity;
 		 public ResumeMessage(Activity activity) {
 			 this.activity = new WeakReference<Activity>(activity);
 		 }
		public void run() {
			atvbyrpiutangae mc = mostCurrent; 
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (atvbyrpiutangae) Resume **");
	        // Checked again after logging so that a change of current instance is also caught at
	        // this point.
	        if (mc != mostCurrent)
	        	return;
	        processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
 		 
 	 }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which runs _globals on this class.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @SuppressWarnings("deprecation")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Each permission is reported on its own, with a flag that is true when its grant result
		// is 0, the platform's granted value.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}


public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Edit or new mode, compared with mutils' edit constant. This file only sets it in
 * _process_globals.
 */
public static int _savemode = 0;
/**
 * Number of the stored payment, filled by ReadData. It is the read key in edit mode and
 * notransaksi_old in the save payload.
 */
public static String _keynumber_old = "";
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xmllayoutbuilder = null;
public anywheresoftware.b4a.objects.EditTextWrapper _tnotransaksi = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ttanggal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bttanggal = null;
public anywheresoftware.b4a.objects.EditTextWrapper _tpelanggan = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butpelanggan = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvdetail = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotal = null;
public com.lorlaro.ipos5p.ctrseditdetailpiutang _detailpiutang = null;
public com.lorlaro.ipos5p.cendpiutang _endpiutang = null;
public de.amberhome.locale.AHNumeric _numeric = null;
/**
 * Holds one miposutils._tdetailitempiutang per sale. The list position is the index used by the
 * list tags and by _editindex.
 */
public anywheresoftware.b4a.objects.collections.List _lines = null;
public static int _menu_jenis_save = 0;
public static String _kodepel = "";
public static String _namapel = "";
public static String _kodeacc = "";
public static String _keterangan = "";
public static long _dateticks = 0L;
/**
 * Index in _lines of the line open in the overlay, or -1 when none is open.
 */
public static int _editindex = 0;
/**
 * Derived only by _refreshdetail. Read by the save check, the settlement overlay and the header
 * payload.
 */
public static double _totalbayar = 0;
public static double _totalpotongan = 0;
/**
 * Resets the mode and the stored number to 0 and "".
 */
public static String  _process_globals() throws Exception{
_savemode = (int) (0);
_keynumber_old = "";
return "";
}


 /**
  * Runs activity_keypress for one key code, either posted (kc) or directly. A null or true result
  * consumes the key. A false result with Back finishes the activity, and any other false result
  * lets the key go on.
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
/**
 * Collects menu items added from code. onCreateOptionsMenu turns them into platform menu entries.
 */
@Override
	public void addMenuItem(B4AMenuItem item) {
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
			// Each entry raises its lower-cased event name followed by "_click", with the item
			// title as the sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
                // When an up-button handler exists, the home button is enabled by reflection, and
                // a failure is only printed.
                if (processBA.subExists("activity_actionbarhomeclick")) {
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // A hook that handles the menu ends the build here. Without items added through
            // addMenuItem, no menu is shown.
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
                    // Items marked for the bar are shown as actions through reflection, using
                    // show-as-action value 1.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus change is passed on only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   	}
}
