/*
 * Android activity with a form for one record: edit texts kode, nama, alamat, kota, provinsi,
 * telepon and kontak, plus two commission spinners and two amount fields. It reads the record from
 * a server and writes it back through encrypted network jobs. The B4A activity code runs in this
 * order: onCreate builds a BALayout, WaitForLayout polls until it has a size, then
 * afterFirstLayout creates activityBA, runs globals and raises activity_create followed by
 * activity_resume. Static fields such as mostCurrent, processBA, _formmode and _keynumber_old are
 * shared by every instance and by the event subs, which all act on mostCurrent. The read and save
 * replies both come back through _netcom_jobdone, which tells them apart by job name.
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
 * Implements B4AActivity so the B4A runtime can call back into it; the static members below are
 * shared across instances, so only one instance at a time is treated as live.
 */
public class atvmastersalesae extends android.support.v7.app.AppCompatActivity implements B4AActivity{
	/**
	 * The instance that event subs act on. onCreate and onResume set it, and onPause clears it to
	 * null, so a sub raised while the activity is paused would find no instance.
	 */
	public static atvmastersalesae mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width; onCreate resets it so each new instance
	 * waits for its own layout.
	 */
	static boolean afterFirstLayout;
    /**
     * True until the first activity_create has been raised in this process; afterFirstLayout
     * passes it on as the firstTime argument and then clears it.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created by the first onCreate and reused by later instances; it raises
	 * events and runs hooks for every instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;

    /**
     * Weak link to an instance that was paused without finishing; the next onCreate finishes it if
     * it is a different activity, so two copies do not stay alive.
     */
    public static WeakReference<Activity> previousOne;

    /**
     * Menu ids for the save and clean items; both are 0 until _globals sets them to 1 and 2, and
     * _toolbar_menuitemclick compares the clicked id against them.
     */
    public static int _menu_sal_save = 0;
public static int _menu_sal_clean = 0;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _lb = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrview = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tkode = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tnama = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _talamat = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tkota = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tprovinsi = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ttelepon = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tkontak = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _ssiskomisi = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _sjmlkomisi = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tprosentase = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tnominal = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlform = null;
public anywheresoftware.b4a.objects.LabelWrapper _lkota = null;
public anywheresoftware.b4a.objects.LabelWrapper _lprovinsi = null;
/**
 * Holds the key of the record being edited; _loadsalesdata sends it as "kode" and _saveSales sends
 * it as "kode_old" in edit mode. _process_globals resets it to an empty string.
 */
public static String _keynumber_old = "";
/**
 * References to other classes of the package; the subs below reach members such as _mutils,
 * _mappconfig, _msecurity, _main and _atvmastersales through them.
 */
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The first instance in the process creates processBA, loads its subs and records the
        // display density for BALayout. A later instance reuses processBA and finishes any other
        // instance saved in previousOne.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmastersalesae");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvmastersalesae).");
                p.finish();
            }
        }
        // Marks the activity paused until afterFirstLayout runs, and clears the shared activityBA,
        // so events do not reach a BA that belongs to an older instance.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // StarterHelper decides whether layout polling starts now; when it returns false it is
        // left to start the WaitForLayout runnable itself.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the layout has a width, then pins the layout params to the measured
     * size and calls afterFirstLayout once. The afterFirstLayout flag and the null check stop a
     * stale post from running after a layout already happened or after onPause cleared
     * mostCurrent.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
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
     * Creates the activity-level BA and wrapper, runs the process globals and then the activity
     * globals, then raises activity_create. If this is still the current instance it unpauses and
     * raises activity_resume. The order matters: _globals builds the view wrappers and menu ids
     * that _activity_create and the menu code use.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        // This BA is tied to this activity and its layout; processBA only keeps a weak reference
        // to it, so it does not keep a finished activity alive.
        activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmastersalesae");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL once for the first create and CREATE on every
        // create, and the activity wrapper is reinitialised for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvmastersalesae", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (atvmastersalesae) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have caused another instance to become current; in that case the
        // resume step is skipped for this one.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvmastersalesae) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection so the options menu is rebuilt now that
        // the activity subs exist; any reflection failure is only printed.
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
        // Always returns true, so the menu is shown whatever the hook does.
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
     * Returns the class object; the network jobs and CallSubDelayed calls use it as the target
     * that receives events.
     */
    public static Class<?> getObject() {
        return atvmastersalesae.class;
    }

/**
 * Calls main.initializeProcessGlobals by reflection, using the application package name; any
 * failure, including a missing class or method, is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Raised from onOptionsItemSelected when the home item is pressed; it closes the form.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the "atvae" frame and makes the toolbar the action bar with an up indicator. It then loads
 * the form layout into the scroll view's inner panel and sizes that panel to _pnlform's height so
 * the whole form can scroll.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("atvae",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Sales"));
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
mostCurrent._scrview.getPanel().LoadLayout("atvmastersalesae",mostCurrent.activityBA);
mostCurrent._scrview.getPanel().setHeight(mostCurrent._pnlform.getHeight());
// Splits the row into two columns. Example: with _pnlform 720 px wide and density 2,
// DipToCurrent(10) is 20, so _lkota is 360-20 = 340 px wide. _lprovinsi starts at 380 and is
// 720-380-30 = 310 px wide, and each text field copies its label's left and width.
mostCurrent._lkota.setWidth((int) ((mostCurrent._pnlform.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._tkota.setWidth(mostCurrent._lkota.getWidth());
mostCurrent._lprovinsi.setLeft((int) ((mostCurrent._pnlform.getWidth()/(double)2)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lprovinsi.setWidth((int) (mostCurrent._pnlform.getWidth()-mostCurrent._lprovinsi.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
mostCurrent._tprovinsi.setLeft(mostCurrent._lprovinsi.getLeft());
mostCurrent._tprovinsi.setWidth(mostCurrent._lprovinsi.getWidth());
// "Auto" is placed in the kode field for a new record; because it is not blank it passes the first
// check in _saveSales.
mostCurrent._tkode.setText(BA.ObjectToCharSequence("Auto"));
// The item order matters: _saveSales stores the selected index as pilkomisi, _fillformfromresponse
// restores it by the same index, and _ssiskomisi_itemclick treats index 3 specially.
mostCurrent._ssiskomisi.Add("Tidak Aktif");
mostCurrent._ssiskomisi.Add("Perbarang Harga Jual");
mostCurrent._ssiskomisi.Add("Total Faktur");
mostCurrent._ssiskomisi.Add("Per Item");
mostCurrent._ssiskomisi.Add("Penjualan Netto");
mostCurrent._ssiskomisi.Add("Dari Laba");
// Index 0 or 1 here is sent as piljmlkomisi 1 or 2.
mostCurrent._sjmlkomisi.Add("Prosentase");
mostCurrent._sjmlkomisi.Add("Nominal");
// Only edit mode fetches the record; in add mode the form stays as built above.
if (_formmode==mostCurrent._mutils._mode_simpan_edit) { 
_loadsalesdata();
 };
return "";
}
/**
 * Rebuilds the menu from scratch. Save uses the icon from _lb with order 5 and always shows in the
 * bar. Clean has order 3 and no icon. Their ids must match the values _globals set for
 * _toolbar_menuitemclick to act on them.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _mnusave = null;
_menu.Clear();
_mnusave = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_mnusave = _menu.Add2(_menu_sal_save,(int) (5),BA.ObjectToCharSequence("Simpan"),mostCurrent._lb.GetDrawable("save_w"));
_mnusave.setShowAsAction(_mnusave.SHOW_AS_ACTION_ALWAYS);
_menu.Add(_menu_sal_clean,(int) (3),BA.ObjectToCharSequence("Batal/Bersihkan"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Raised by initializeGlobals before activity_create, so each view wrapper and both menu ids are
 * fresh for every new instance.
 */
public static String  _globals() throws Exception{
_menu_sal_save = (int) (1);
_menu_sal_clean = (int) (2);
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._lb = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._scrview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._tkode = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tnama = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._talamat = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tkota = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tprovinsi = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._ttelepon = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tkontak = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._ssiskomisi = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._sjmlkomisi = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._tprosentase = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tnominal = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._pnlform = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lkota = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lprovinsi = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Receives the replies of the NetCom jobs started by _loadsalesdata, _saveSales and
 * _loadspinnerdata. The progress dialog is hidden first, whatever the outcome. For each job name,
 * a reply that _mutils reports as an error or as not valid gets no further handling here.
 */
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._jobname.equals("ReqSpinner")) { 
if ((mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) || (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False)) { 
 } else {
_decodespinnerreply(_job._responsetext);
};
 }else if(_job._jobname.equals("SaveData")) { 
if ((mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) || (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False)) { 
 } else {
// A successful save shows a message box, asks the list activity to run SaveOK once it can, and
// closes this form.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Simpan Berhasil"),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._atvmastersales.getObject()),"SaveOK");
mostCurrent._activity.Finish();
};
 }else if(_job._jobname.equals("ReadData")) { 
if ((mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)) || (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False)) { 
 } else {
_fillformfromresponse(_job._responsetext);
};
 };
return "";
}
/**
 * Sends a ReadData request for the record whose key is in _keynumber_old. The route name and the
 * JSON body are each protected according to AppType: local uses the url-safe activation and data
 * functions, cloud uses encryptWithKey with the request keys, and any other type sends the route
 * name in plain form. The reply is handled by _fillformfromresponse through _netcom_jobdone.
 */
public static String  _loadsalesdata() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _lser = null;
com.lorlaro.ipos5p.httpjob _hjre = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _urlfolder = "";
String _encparam = "";
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
String _jsondata = "";
com.lorlaro.ipos5p.cimknetcommjob _jobdone = null;
_lser = new com.lorlaro.ipos5p.clocaldatabase();
_lser._initialize(processBA,mostCurrent._main._sqldb);
_hjre = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_hjre._initialize(processBA,"ReadData",getObject());
_urlfolder = "";
_encparam = "";
// AppType is a string, so it is compared with the numeric type constants after converting them to
// text.
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_urlfolder = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"readsal");
 }else if((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_urlfolder = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,"readsal",mostCurrent._msecurity._key_act_req);
 }else {
_urlfolder = "readsal";
 };
// The value from the local database's _getmtkn is URL-encoded as UTF-8 and sent with the request.
_encparam = _su.EncodeUrl(_lser._getmtkn(),"UTF8");
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(processBA);
// The body is one array named FormParam holding a single map, for example {"kode":
// <_keynumber_old>}.
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("kode",_keynumber_old);
_jb._appendprettyjson();
_jb._closearray();
_jsondata = "";
_jsondata = _jb._getjsonoutput();
// Unlike the route name, the body stays unencrypted when AppType is neither local nor cloud.
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_jsondata = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_jsondata);
 }else if((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_jsondata = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_jsondata,mostCurrent._msecurity._key_data_req);
 };
// "NetCom" is the event prefix, so the reply arrives in _netcom_jobdone on this class; "ReadData"
// is the job name it switches on.
_jobdone = new com.lorlaro.ipos5p.cimknetcommjob();
_jobdone._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,getObject());
_jobdone._sendrequest(mostCurrent._mappconfig._srv_host,"ReadData",_urlfolder,_jsondata,_encparam);
return "";
}
/**
 * Builds the same kind of request as _loadsalesdata, with route mtpquery and job name ReqSpinner.
 * The FormParam map carries an id and a SQL query string, and the reply is passed to
 * _decodespinnerreply.
 */
public static String  _loadspinnerdata() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _lser = null;
com.lorlaro.ipos5p.httpjob _hjre = null;
String _urlfolder = "";
String _encparam = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
String _jsondata = "";
com.lorlaro.ipos5p.cimknetcommjob _jobdone = null;
_lser = new com.lorlaro.ipos5p.clocaldatabase();
_lser._initialize(processBA,mostCurrent._main._sqldb);
_hjre = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_hjre._initialize(processBA,"ReqSpinner",getObject());
_urlfolder = "";
_encparam = "";
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_urlfolder = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"mtpquery");
 }else if((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_urlfolder = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,"mtpquery",mostCurrent._msecurity._key_act_req);
 }else {
_urlfolder = "mtpquery";
 };
_encparam = _su.EncodeUrl(_lser._getmtkn(),"UTF8");
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("id","kgrup");
_jb._putvalue("sqlQuery","SELECT kgrup FROM tbl_supelgrup ORDER BY kgrup");
_jb._appendprettyjson();
_jb._closearray();
_jsondata = "";
_jsondata = _jb._getjsonoutput();
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_jsondata = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_jsondata);
 }else if((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_jsondata = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_jsondata,mostCurrent._msecurity._key_data_req);
 };
_jobdone = new com.lorlaro.ipos5p.cimknetcommjob();
_jobdone._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,getObject());
_jobdone._sendrequest(mostCurrent._mappconfig._srv_host,"ReqSpinner",_urlfolder,_jsondata,_encparam);
return "";
}
/**
 * The first four characters of the reply are dropped before decryption, so a reply shorter than
 * four characters throws StringIndexOutOfBoundsException.
 */
public static String  _decodespinnerreply(String _thedata) throws Exception{
_thedata = _thedata.substring(4);
// the decrypted reply is not used further
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_thedata);
 }else if((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_thedata,mostCurrent._msecurity._key_data_req);
 };
return "";
}
/**
 * Strips the first four characters of the reply, decrypts the rest the same way the request was
 * encrypted, and parses it as one JSON object. Every map in that object's "tbl_sal" list is then
 * copied into the form.
 */
public static String  _fillformfromresponse(String _thedata) throws Exception{
String _s = "";
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _m2 = null;
anywheresoftware.b4a.objects.collections.Map _mdata = null;
int _i = 0;
String _provinsi = "";
String _kode = "";
String _kota = "";
String _telepon = "";
String _alamat = "";
String _kontak = "";
String _nama = "";
_thedata = _thedata.substring(4);
_s = "";
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_s = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_thedata);
 }else if((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_s = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_thedata,mostCurrent._msecurity._key_data_req);
 }else {
// For any other AppType the reply text is parsed as it is.
_s = _thedata;
 };
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_p.Initialize(_s);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _p.NextObject();
_m2 = new anywheresoftware.b4a.objects.collections.List();
_m2.setObject((java.util.List)(_m.Get((Object)("tbl_sal"))));
_mdata = new anywheresoftware.b4a.objects.collections.Map();
{
// The loop runs from 0 to size-1. An empty list gives a limit of -1, so the form is left
// unchanged; with several rows, each one overwrites the form and the last row wins.
final int step9 = 1;
final int limit9 = (int) (_m2.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_mdata.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_m2.Get(_i)));
// Each value goes through _mutils._gettext before it reaches a text field.
_provinsi = mostCurrent._mutils._gettext(mostCurrent.activityBA,_mdata.Get((Object)("provinsi")));
_kode = mostCurrent._mutils._gettext(mostCurrent.activityBA,_mdata.Get((Object)("kode")));
_kota = mostCurrent._mutils._gettext(mostCurrent.activityBA,_mdata.Get((Object)("kota")));
_telepon = mostCurrent._mutils._gettext(mostCurrent.activityBA,_mdata.Get((Object)("telepon")));
_alamat = mostCurrent._mutils._gettext(mostCurrent.activityBA,_mdata.Get((Object)("alamat")));
_kontak = mostCurrent._mutils._gettext(mostCurrent.activityBA,_mdata.Get((Object)("kontak")));
_nama = mostCurrent._mutils._gettext(mostCurrent.activityBA,_mdata.Get((Object)("nama")));
mostCurrent._tkode.setText(BA.ObjectToCharSequence(_kode));
mostCurrent._tnama.setText(BA.ObjectToCharSequence(_nama));
mostCurrent._talamat.setText(BA.ObjectToCharSequence(_alamat));
mostCurrent._tkota.setText(BA.ObjectToCharSequence(_kota));
mostCurrent._tprovinsi.setText(BA.ObjectToCharSequence(_provinsi));
mostCurrent._ttelepon.setText(BA.ObjectToCharSequence(_telepon));
mostCurrent._tkontak.setText(BA.ObjectToCharSequence(_kontak));
// pilkomisi is used directly as the spinner index; parseDouble throws NumberFormatException on a
// value that is not numeric.
mostCurrent._ssiskomisi.setSelectedIndex((int) (Double.parseDouble(mostCurrent._mutils._gettext(mostCurrent.activityBA,_mdata.Get((Object)("pilkomisi"))))));
// piljmlkomisi is stored one-based, so 1 selects index 0 and 2 selects index 1, mirroring the +1
// in _saveSales.
mostCurrent._sjmlkomisi.setSelectedIndex((int) ((Double.parseDouble(mostCurrent._mutils._gettext(mostCurrent.activityBA,_mdata.Get((Object)("piljmlkomisi"))))-1)));
mostCurrent._tprosentase.setText(BA.ObjectToCharSequence(mostCurrent._mutils._gettext(mostCurrent.activityBA,_mdata.Get((Object)("komisipr")))));
mostCurrent._tnominal.setText(BA.ObjectToCharSequence(mostCurrent._mutils._gettext(mostCurrent.activityBA,_mdata.Get((Object)("komisinom")))));
 }
};
return "";
}
/**
 * Checks the kode field and then the nama field, showing a toast and sending nothing if either is
 * blank after trimming. Otherwise it builds a FormParam map with the mode, then a "sal" array with
 * the form values, encrypts it by AppType and sends it as job SaveData. The reply is handled in
 * _netcom_jobdone.
 */
public static String  _saveSales() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _lser = null;
com.lorlaro.ipos5p.httpjob _hjre = null;
String _urlfolder = "";
String _encparam = "";
String _macaddress = "";
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
String _jsondata = "";
com.lorlaro.ipos5p.cimknetcommjob _jobdone = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.phone.Phone _u = null;
_lser = new com.lorlaro.ipos5p.clocaldatabase();
_lser._initialize(processBA,mostCurrent._main._sqldb);
_hjre = new com.lorlaro.ipos5p.httpjob();
_urlfolder = "";
_encparam = "";
_macaddress = "";
_su = new anywheresoftware.b4a.objects.StringUtils();
_u = new anywheresoftware.b4a.phone.Phone();
// compname joins "MOB-", the phone model and the android_id setting, e.g.
// "MOB-<model>-<android_id>".
_macaddress = "MOB-"+_u.getModel()+"-"+_u.GetSettings("android_id");
if ((mostCurrent._tkode.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Kode Sales Harus diisi"),anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._tnama.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nama Sales Harus diisi"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_hjre._initialize(processBA,"SaveData",getObject());
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_urlfolder = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"savesal");
 }else if((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_urlfolder = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,"savesal",mostCurrent._msecurity._key_act_req);
 }else {
_urlfolder = "savesal";
 };
_encparam = _su.EncodeUrl(_lser._getmtkn(),"UTF8");
// The add and edit branches differ only in the modeform value and in edit sending kode_old from
// _keynumber_old, so the server gets both the old key and a possibly changed kode.
if (_formmode==mostCurrent._mutils._mode_simpan_tambah) { 
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("modeform",mostCurrent._mutils._mode_simpan_tambah);
_jb._appendprettyjson();
_jb._startnextarray("sal");
_jb._initjsonmap();
_jb._putvalue("kode",mostCurrent._tkode.getText());
_jb._putvalue("nama",mostCurrent._tnama.getText());
_jb._putvalue("alamat",mostCurrent._talamat.getText());
_jb._putvalue("kota",mostCurrent._tkota.getText());
_jb._putvalue("provinsi",mostCurrent._tprovinsi.getText());
_jb._putvalue("telepon",mostCurrent._ttelepon.getText());
_jb._putvalue("kontak",mostCurrent._tkontak.getText());
_jb._putvalue("pilkomisi",mostCurrent._ssiskomisi.getSelectedIndex());
// Spinner index 0 or 1 is sent as 1 or 2; _fillformfromresponse subtracts 1 when it reads the
// value back.
_jb._putvalue("piljmlkomisi",(mostCurrent._sjmlkomisi.getSelectedIndex()+1));
_jb._putvalue("komisipr",mostCurrent._tprosentase.getText());
_jb._putvalue("komisinom",mostCurrent._tnominal.getText());
_jb._putvalue("compname",_macaddress);
_jb._appendprettyjson();
_jb._closearray();
_jsondata = _jb._getjsonoutput();
 }else if(_formmode==mostCurrent._mutils._mode_simpan_edit) { 
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("modeform",mostCurrent._mutils._mode_simpan_edit);
_jb._appendprettyjson();
_jb._startnextarray("sal");
_jb._initjsonmap();
_jb._putvalue("kode_old",_keynumber_old);
_jb._putvalue("kode",mostCurrent._tkode.getText());
_jb._putvalue("nama",mostCurrent._tnama.getText());
_jb._putvalue("alamat",mostCurrent._talamat.getText());
_jb._putvalue("kota",mostCurrent._tkota.getText());
_jb._putvalue("provinsi",mostCurrent._tprovinsi.getText());
_jb._putvalue("telepon",mostCurrent._ttelepon.getText());
_jb._putvalue("kontak",mostCurrent._tkontak.getText());
_jb._putvalue("pilkomisi",mostCurrent._ssiskomisi.getSelectedIndex());
_jb._putvalue("piljmlkomisi",(mostCurrent._sjmlkomisi.getSelectedIndex()+1));
_jb._putvalue("komisipr",mostCurrent._tprosentase.getText());
_jb._putvalue("komisinom",mostCurrent._tnominal.getText());
_jb._putvalue("compname",_macaddress);
_jb._appendprettyjson();
_jb._closearray();
_jsondata = _jb._getjsonoutput();
 };
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_jsondata = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_jsondata);
 }else if((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_jsondata = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_jsondata,mostCurrent._msecurity._key_data_req);
 };
_jobdone = new com.lorlaro.ipos5p.cimknetcommjob();
_jobdone._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,getObject());
_jobdone._sendrequest(mostCurrent._mappconfig._srv_host,"SaveData",_urlfolder,_jsondata,_encparam);
 };
return "";
}
public static String  _sjmlkomisi_itemclick(int _position,Object _value) throws Exception{
return "";
}
/**
 * Position 3 is the fourth spinner item. Choosing it disables the amount-type spinner and both
 * amount fields and sets both amounts to "0". Any other choice re-enables them but leaves the
 * zeroes in place.
 */
public static String  _ssiskomisi_itemclick(int _position,Object _value) throws Exception{
if (_position==3) { 
mostCurrent._sjmlkomisi.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tprosentase.setText(BA.ObjectToCharSequence(0));
mostCurrent._tnominal.setText(BA.ObjectToCharSequence(0));
mostCurrent._tprosentase.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tnominal.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 } else {
mostCurrent._sjmlkomisi.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tprosentase.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tnominal.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Save runs the validation and send in _saveSales; the clean item only closes the activity.
 */
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _menuitem) throws Exception{
if (_menuitem.getId()==_menu_sal_save) { 
_saveSales();
 }else if(_menuitem.getId()==_menu_sal_clean) { 
mostCurrent._activity.Finish();
 };
return "";
}

/**
 * Lazily cached answers to whether activity_keypress and activity_keyup subs exist, so the lookup
 * happens once per instance.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// A hook that returns true consumes the key before any sub sees it.
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
	 onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// On API 18 and above, Back is reported as handled at once and the activity_keypress sub
		// runs later on the handler. Other keys are raised synchronously, and the system handles
		// them when the sub returns false.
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
	// activity_keyup counts as handled when the sub returns true or returns nothing; only an
	// explicit false passes the key on to the system.
	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
		return true;
	if (onKeyUpSubExist == null)
	 onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
		    return true;
	}
	return super.onKeyUp(keyCode, event);
}
@Override
 	public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// Replaces the stored intent so later getIntent calls see the newest one.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
 	}
 	@Override 
	public void onPause() {
		super.onPause();
		// Nothing beyond the super call runs for an instance that never finished its first layout
		// or is no longer current.
		if (_activity == null || this != mostCurrent)
            return;
 		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvmastersalesae) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives isFinishing as its user-closed argument. mostCurrent is then
        // cleared so subs stop acting on this instance.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance paused without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	
	@Override
 	public void onDestroy() {
        super.onDestroy();
		// Clears the link even if it points at another instance, so the next onCreate has nothing
		// to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
 /**
  * Wraps the platform menu in an ACMenuWrapper and raises activity_createmenu, which fills it; it
  * returns false when no such sub exists.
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
	// A match raises activity_actionbarhomeclick, which finishes the activity; any other item goes
	// to the default handling.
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
        // During the first create activityBA is still null and afterFirstLayout raises the resume
        // itself, so posting here would raise it twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            BA.handler.post(new ResumeMessage(mostCurrent));       
        }
        processBA.runHook("onresume", this, null);
    }
 	 
 	 /**
 	  * Holds the activity weakly and raises activity_resume only if that activity is still
 	  * mostCurrent when the post runs. It checks twice because the log call sits between the
 	  * checks.
 	  */
 	 private static class ResumeMessage implements Runnable {
 		 private final WeakReference<Activity> activity;
 		 public ResumeMessage(Activity activity) {
 			 this.activity = new WeakReference<Activity>(activity);
 		 }
		public void run() {
			atvmastersalesae mc = mostCurrent; 
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (atvmastersalesae) Resume **");
	        if (mc != mostCurrent)
	        	return;
	        processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
 		 
 	 }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Lets processBA route the result first; the hook then receives only the request and
		// result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which builds this instance's view wrappers and menu ids.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @SuppressWarnings("deprecation")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Raises one activity_permissionresult event per permission, with true when the matching
		// grant result equals PackageManager.PERMISSION_GRANTED (0).
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Read by _activity_create and _saveSales to choose between the add and edit behaviour;
 * _process_globals sets it to 0.
 */
public static int _formmode = 0;
/**
 * Resets both process globals to their defaults.
 */
public static String  _process_globals() throws Exception{
_formmode = 0;
_keynumber_old = "";
return "";
}

 /**
  * Raises activity_keypress. A true or empty result counts as handled. Back with a false result
  * finishes the activity and still counts as handled; any other key with false is passed on.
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
 * Collects items in order; onCreateOptionsMenu later adds them to the menu in that same order.
 */
@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Forwards a click on a collected item as "<eventName>_click", with the item title as sender.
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
                // The home button is enabled through reflection only when the
                // activity_actionbarhomeclick sub exists; a reflection failure is printed and the
                // menu is still built.
                if (processBA.subExists("activity_actionbarhomeclick")) {
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // A hook that returns true replaces the default menu building. With no collected items
            // the method returns false.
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
                    // Items flagged addToBar get show-as-action flag 1 through reflection, which
                    // is guarded by the API 11 check.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lower-cased with BA.cul before the listener joins "_click" to them.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus change is raised only when an activity_windowfocuschanged sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   	}
}
