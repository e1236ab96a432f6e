/*
 * Runs one entry form for a header-and-lines record: a date, a party picked in atvmasterpelanggan,
 * a sales code, and a list of item lines kept in _lines. Lines are added and changed through the
 * _detail editor panel and totalled by _refreshdetail. The Simpan menu item then opens the
 * _endpesan settlement panel. Its SIMPAN result posts header and lines as encrypted JSON to the
 * server, and _netcom_jobdone handles the reply. In edit mode, creation also requests the stored
 * record by _keynumber_old, and the reply fills the form through _loaddata. Form state sits in
 * static fields, and the lifecycle code keeps mostCurrent pointing at the live instance, with
 * creation finishing only after the first layout pass.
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
 * Android activity that hosts the form. The static subs below reach its views through mostCurrent
 * and keep the form's values in static fields, so those values outlive any one instance of the
 * screen.
 */
public class atvjualpesananae extends android.support.v7.app.AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; static handlers, WaitForLayout and
	 * ResumeMessage compare against it to ignore instances that have been replaced.
	 */
	public static atvjualpesananae mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a measured width, which makes afterFirstLayout run once
	 * per onCreate.
	 */
	static boolean afterFirstLayout;
    /**
     * True only until the first activity_create of the process completes; it is passed as
     * _firsttime and then cleared at the end of afterFirstLayout.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, built by the first instance only; later instances reuse it,
	 * so hooks and loaded subs are not set up again.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;

    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one copy of the screen stays alive, and onDestroy clears it.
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
public com.lorlaro.ipos5p.atvmastersalesae _atvmastersalesae = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance of the process builds processBA, loads the subs it can raise, and
        // records the display density for layout scaling.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvjualpesananae");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvjualpesananae).");
                p.finish();
            }
        }
        // Events stay paused until afterFirstLayout, or a later ResumeMessage, clears the flag,
        // because the activity's BA and views don't exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old activity BA so nothing is sent to the previous instance's views before the
        // new one is stored in afterFirstLayout.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is only posted here when startFromActivity returns true; otherwise
        // this method does not post it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the root layout has a width, then pins its layout params to the
     * measured size and calls afterFirstLayout. It returns at once if that already ran or if no
     * instance is current.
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
            // Fixes the layout params at the measured pixel size, for example a width of 1080, so
            // that later layout passes keep those dimensions.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; a replaced
        // instance stops here and never builds its BA.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvjualpesananae");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for the views this instance is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvjualpesananae", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before _globals builds the view wrappers, and both must exist
        // before activity_create loads the layout into those wrappers.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (atvjualpesananae) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have finished or replaced this instance, so resume is raised only if
        // it is still the current one.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvjualpesananae) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu now that the subs and views exist; on API levels below 11 this
        // step is skipped.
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
        // Always returns true so the menu is shown after the hook has run.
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
     * The class object serves as this module's identity, both as callback target for the picker
     * screens and the network job and in StartActivity calls.
     */
    public static Class<?> getObject() {
        return atvjualpesananae.class;
    }

public static void initializeProcessGlobals() {
             try {
                // Calls main's initializeProcessGlobals by reflection; any failure, such as a
                // missing method, is rethrown as a RuntimeException and stops creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must be loaded first, because it binds the view fields used on the following lines.
mostCurrent._activity.LoadLayout("atvjualpesananae",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// In edit mode the toolbar shows the edit title with _keynumber_old as subtitle; any other
// _formmode value gets the plain title.
if (_formmode==mostCurrent._mutils._mode_simpan_edit) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Edit Pesanan Jual"));
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence(_keynumber_old));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Pesanan Jual"));
 };
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
mostCurrent._numeric.Initialize2(mostCurrent._mappconfig._app_locale);
mostCurrent._mutils._setbuttonimages(mostCurrent.activityBA,mostCurrent._btcaripelanggan,"search_c_ora","search_c_ora");
mostCurrent._mutils._setbuttonimages(mostCurrent.activityBA,mostCurrent._btcarisales,"search_c_ora","search_c_ora");
mostCurrent._mutils._setbuttonimages(mostCurrent.activityBA,mostCurrent._bttanggal,"calendar_c_pur","calendar_c_pur");
// The line editor works as in a sale; the settlement takes the down payment (EndPesan_DialogReturn).
mostCurrent._detail._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject());
// The editor is tagged "JL" before _buildlayout runs, so the layout it builds can depend on that
// type.
mostCurrent._detail.transType = "JL";
mostCurrent._detail._buildlayout();
mostCurrent._endpesan._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"EndPesan");
mostCurrent._endpesan._buildview();
// Clears lines and header values left in the statics from earlier use. It leaves _formmode and
// _keynumber_old alone, since these decide whether the record is read back on the next line.
_setdefaults();
if (_formmode==mostCurrent._mutils._mode_simpan_edit) { 
// The request only starts the read; the fields are filled later, when the "ReadData" reply reaches
// _netcom_jobdone and _loaddata.
_readdata("readpesanjual",_keynumber_old,"ReadData");
 };
return "";
}
/**
 * Builds a single menu entry with id _menu_save (1) at order 5, always shown on the bar; its
 * clicks arrive in _toolbar_menuitemclick.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _mi = null;
_menu.Clear();
_mi = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_mi = _menu.Add2(_menu_save,(int) (5),BA.ObjectToCharSequence("Simpan"),mostCurrent._xmllayoutbuilder.GetDrawable("save_w"));
_mi.setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
return "";
}
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Only the back key is handled. Returning True consumes it; other keys return False, so
 * HandleKeyDelayed.runDirectly reports false and the platform handles them.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
// Back first closes an open overlay, then the form.
if (mostCurrent._detail.isPanelVisible()) { 
mostCurrent._detail._setvisible(anywheresoftware.b4a.keywords.Common.False);
 }else if (mostCurrent._endpesan._ispanelvisible()) { 
mostCurrent._endpesan._but1_click();
 }else {
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Nothing is saved on pause or resume; the form's values already live in static fields.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The date dialog opens on the date held in _dateticks. Only the positive button stores the new
 * ticks and reformats the date field; Cancel leaves both as they were.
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
public static String  _btcaripelanggan_click() throws Exception{
// The picker screen is set up through its static fields before it starts. _callbacktarget names
// this module as the place its result goes back to.
atvmasterpelanggan._title_activity = "Pilih Pelanggan";
atvmasterpelanggan._search_modul = anywheresoftware.b4a.keywords.Common.True;
atvmasterpelanggan._kasir_mode = anywheresoftware.b4a.keywords.Common.False;
atvmasterpelanggan._callbacktarget = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(atvmasterpelanggan.getObject()));
return "";
}
public static String  _btcarisales_click() throws Exception{
atvmastersales._title_activity = "Pilih Sales";
atvmastersales._search_modul = anywheresoftware.b4a.keywords.Common.True;
// The sales picker takes its return module through _resulttarget, not _callbacktarget as the other
// two pickers do.
atvmastersales._resulttarget = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(atvmastersales.getObject()));
return "";
}
public static String  _butitem_click() throws Exception{
// Sets the item picker's static filters before start: the four _t_ flags shown are true, _t_biaya
// is false, barcode and kasir modes are off, and _searchkeyword is emptied so an earlier search
// isn't carried over.
atvmasteritem._title_activity = "Pilih Item";
atvmasteritem._search_modul = anywheresoftware.b4a.keywords.Common.True;
atvmasteritem._barcode_modul = anywheresoftware.b4a.keywords.Common.False;
atvmasteritem._kasir_mode = anywheresoftware.b4a.keywords.Common.False;
atvmasteritem._t_barang = anywheresoftware.b4a.keywords.Common.True;
atvmasteritem._t_jasa = anywheresoftware.b4a.keywords.Common.True;
atvmasteritem._t_rakitan = anywheresoftware.b4a.keywords.Common.True;
atvmasteritem._t_noninven = anywheresoftware.b4a.keywords.Common.True;
atvmasteritem._t_biaya = anywheresoftware.b4a.keywords.Common.False;
atvmasteritem._searchkeyword = "";
atvmasteritem._callbacktarget = getObject();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(atvmasteritem.getObject()));
return "";
}
public static String  _settaxmode(String _mode,double _rate) throws Exception{
// Only the exact, case-sensitive strings "Include" and "Exclude" keep the rate. Anything else,
// including "include" or "", clears both, so ("include", 11) gives a mode of "" and a rate of 0.
if ((_mode).equals("Include") || (_mode).equals("Exclude")) { 
_taxmode = _mode;
_taxpr = _rate;
 }else {
_taxmode = "";
_taxpr = 0;
 };
return "";
}
public static String  _detailreturn(int _result) throws Exception{
com.lorlaro.ipos5p.miposutils._tdetailitem _d = null;
// The editor is hidden and the cashier's manual-discount flag reset on every return, including
// BATAL, before the result is checked.
mostCurrent._detail._setvisible(anywheresoftware.b4a.keywords.Common.False);
atvkasirae._manualdiscount = anywheresoftware.b4a.keywords.Common.False;
// 1 = BATAL, 2 = OK: the line is taken from the editor's fields.
if (_result!=2 || (mostCurrent._detail.getkode()).equals("")) { 
// A cancelled edit or an empty item code drops the pending edit position, so the next pick appends
// a new line.
_editindex = (int) (-1);
return "";
 };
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
_d.total = mostCurrent._detail.getHargaTotal();
// A quantity of zero or less is refused with a message and the function returns before _lines
// changes; the editor is already hidden at this point.
if (_d.jumlah<=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Jumlah item harus lebih dari nol."),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
return "";
 };
if (_editindex>-1) { 
mostCurrent._lines.Set(_editindex,(Object)(_d));
 }else {
mostCurrent._lines.Add((Object)(_d));
 };
// Resetting to -1 after a store keeps the next editor return from overwriting the same line.
_editindex = (int) (-1);
_refreshdetail();
return "";
}
public static String  _lvdetail_itemclick(int _position,Object _value) throws Exception{
com.lorlaro.ipos5p.miposutils._tdetailitem _d = null;
// A tapped line opens in the editor with its own price and discounts.
_editindex = (int)(BA.ObjectToNumber(_value));
_d = (com.lorlaro.ipos5p.miposutils._tdetailitem)(mostCurrent._lines.Get(_editindex));
// The line takes the current _kodepel, so the editor works with the party selected now, not the
// one in effect when the line was added.
_d.kodesupel = _kodepel;
atvkasirae._manualdiscount = anywheresoftware.b4a.keywords.Common.True;
atvkasirae.detailBusy = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._detail.customerCode = _kodepel;
mostCurrent._detail.itemType = _d.tipeitem;
mostCurrent._detail.editItemDetail(_d);
return "";
}
public static String  _lvdetail_itemlongclick(int _position,Object _value) throws Exception{
com.lorlaro.ipos5p.miposutils._tdetailitem _d = null;
// The list tag gives the index into _lines; the line is only removed after the Ya answer in the
// confirmation dialog.
_d = (com.lorlaro.ipos5p.miposutils._tdetailitem)(mostCurrent._lines.Get((int)(BA.ObjectToNumber(_value))));
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Hapus item "+_d.namaitem+" ?"),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),"Ya","","Tidak",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._lines.RemoveAt((int)(BA.ObjectToNumber(_value)));
// Removing a line shifts the indices of the lines after it; rebuilding the list gives every row a
// tag that matches its new position again.
_refreshdetail();
 };
return "";
}
/**
 * Rebuilds the list view from _lines, tags each row with its index, and sums the line totals into
 * _subtotal. For example, totals of 10000 and 2500 give a _subtotal of 12500, which is shown
 * formatted by _numeric. _subtotal changes only here, so any change to _lines must be followed by
 * this call before the settlement panel reads it.
 */
public static String  _refreshdetail() throws Exception{
int _i = 0;
com.lorlaro.ipos5p.miposutils._tdetailitem _d = null;
mostCurrent._lvdetail.Clear();
_subtotal = 0;
for (_i = 0; _i < mostCurrent._lines.getSize(); _i++) {
_d = (com.lorlaro.ipos5p.miposutils._tdetailitem)(mostCurrent._lines.Get(_i));
mostCurrent._lvdetail.AddTwoLines2(BA.ObjectToCharSequence(_d.namaitem),BA.ObjectToCharSequence(mostCurrent._numeric.Format(_d.jumlah)+" "+_d.satuan+" x "+mostCurrent._numeric.Format(_d.harga)+" = "+mostCurrent._numeric.Format(_d.total)),(Object)(_i));
_subtotal = _subtotal+_d.total;
 }
mostCurrent._lbltotal.setText(BA.ObjectToCharSequence("Sub Total : "+mostCurrent._numeric.Format(_subtotal)));
return "";
}
/**
 * Asks the server for one stored record. The command is encrypted into the activation part, the
 * local token is URL-encoded, and the number is sent as a one-map FormParam JSON array. The reply
 * comes back to this module's _netcom_jobdone under the job name passed in.
 */
public static String  _readdata(String _command,String _notrans,String _jobname) throws Exception{
com.lorlaro.ipos5p.clocaldatabase _cl = null;
com.lorlaro.ipos5p.httpjob _htjob = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
com.lorlaro.ipos5p.cimknetcommjob _netcom = null;
String _token = "";
String _actdata = "";
String _senddata = "";
_cl = new com.lorlaro.ipos5p.clocaldatabase();
_cl._initialize(processBA,mostCurrent._main._sqldb);
_htjob = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_htjob._initialize(processBA,_jobname,getObject());
_token = _su.EncodeUrl(_cl._getmtkn(),"UTF8");
_actdata = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,_command);
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(processBA);
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("notransaksi",(Object)(_notrans));
_jb._appendprettyjson();
_jb._closearray();
_senddata = _jb._getjsonoutput();
// AppType is compared as text with the numeric local and cloud values. Local uses URL-safe data
// encryption, cloud uses the request key, and any other type leaves the JSON unencrypted.
if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_senddata = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_senddata);
 }else if(mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_senddata = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_senddata,mostCurrent._msecurity._key_data_req);
 };
_netcom = new com.lorlaro.ipos5p.cimknetcommjob();
_netcom._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,getObject());
_netcom._sendrequest(mostCurrent._mappconfig._srv_host,_jobname,_actdata,_senddata,_token);
return "";
}
public static String  _getresult(String _tag,Object _value) throws Exception{
com.lorlaro.ipos5p.miposutils._tdataitem _item = null;
com.lorlaro.ipos5p.miposutils._tdatasupel _sp = null;
// The tag picks the branch: "sc_item" maps to 0, "sc_sup" to 1 and "sc_sal" to 2. An unknown tag
// gives -1 and nothing happens.
switch (BA.switchObjectToInt(_tag,"sc_item","sc_sup","sc_sal")) {
case 0: {
_item = (com.lorlaro.ipos5p.miposutils._tdataitem)(_value);
// A picked item always starts a new line, so any pending edit position is dropped.
_editindex = (int) (-1);
// The editor reads the cashier's flags: a new line takes the server's discounts and waits for OK.
atvkasirae._manualdiscount = anywheresoftware.b4a.keywords.Common.False;
atvkasirae.detailBusy = anywheresoftware.b4a.keywords.Common.False;
// The editor opens with the current _kodepel and _taxmode; the new line is only added when the
// editor returns OK to _detailreturn.
mostCurrent._detail._addItemDetail2(_item.tipeitem,_item.kodeitem,_item.namaitem,_kodepel,_taxmode,_item.satuan);
 break; }
case 1: {
_sp = (com.lorlaro.ipos5p.miposutils._tdatasupel)(_value);
// Picking a party sets its code and name and takes the tax mode and rate from its record. Lines
// already in _lines keep the figures they had.
_kodepel = _sp.kode;
_namapel = _sp.nama;
mostCurrent._tpelanggan.setText(BA.ObjectToCharSequence(_namapel));
_settaxmode(_sp.opsyspajak,_sp.pajak);
 break; }
case 2: {
_sp = (com.lorlaro.ipos5p.miposutils._tdatasupel)(_value);
_kodesales = _sp.kode;
mostCurrent._tsales.setText(BA.ObjectToCharSequence(_sp.nama));
 break; }
}
;
return "";
}
public static String  _setdefaults() throws Exception{
// A fresh list replaces any lines from earlier use of the form, since _lines would otherwise carry
// them over.
mostCurrent._lines.Initialize();
_kodepel = "";
_namapel = "";
_kodesales = "";
_taxmode = "";
_taxpr = 0;
_editindex = (int) (-1);
_potpr = 0;
_biayalain = 0;
_dp = 0;
_accdp = "";
_keterangan = "";
_dateticks = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// "Auto" stays in the number field for a new record and is sent as notransaksi; _loaddata replaces
// it with the stored number in edit mode.
mostCurrent._tnotransaksi.setText(BA.ObjectToCharSequence("Auto"));
mostCurrent._ttanggal.setText(BA.ObjectToCharSequence(mostCurrent._mutils._formatdate(mostCurrent.activityBA,(Object)(_dateticks))));
mostCurrent._tpelanggan.setText(BA.ObjectToCharSequence(""));
mostCurrent._tsales.setText(BA.ObjectToCharSequence(""));
_refreshdetail();
return "";
}
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
// Only the Simpan item (_menu_save, id 1) reacts; other ids are ignored.
if (_item.getId()==_menu_save) { 
_showsettlement();
 };
return "";
}
public static String  _showsettlement() throws Exception{
// The settlement panel opens only when there is at least one line and a _kodepel has been chosen;
// otherwise a message is shown and nothing opens.
if (mostCurrent._lines.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Detail item pesanan belum diisi."),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
return "";
 };
if ((_kodepel).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Pelanggan belum dipilih."),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
return "";
 };
// ShowPanel clears the dialog, so the values are set after it; the discount change then works out
// the discount, the tax, the total and what the down payment leaves.
mostCurrent._endpesan._showpanel();
mostCurrent._endpesan._setnumeditsubtotal(_subtotal);
mostCurrent._endpesan._settaxmode(_taxmode);
mostCurrent._endpesan._setnumedittaxpct(_taxpr);
mostCurrent._endpesan._setnumeditdiscountpct(_potpr);
// Discount, other amount, DP, note and account come from the statics, so reopening the panel after
// KEMBALI shows the last saved or loaded values, not what was typed before cancelling.
mostCurrent._endpesan._setotheramount(_biayalain);
mostCurrent._endpesan._setdpamount(_dp);
mostCurrent._endpesan._setketerangan(_keterangan);
mostCurrent._endpesan._setaccdp(_accdp);
mostCurrent._endpesan._tprpot_textchanged();
return "";
}
public static String  _endpesan_dialogreturn(int _result) throws Exception{
// 1 = KEMBALI, 2 = SIMPAN (the dialog itself refuses a down payment above the total).
if (_result!=2) { 
return "";
 };
_potpr = mostCurrent._endpesan._getdiscountpct();
_taxpr = mostCurrent._endpesan._gettaxpct();
_biayalain = mostCurrent._endpesan._getotheramount();
_dp = mostCurrent._endpesan._getdpamount();
_keterangan = mostCurrent._endpesan._getketerangan();
_accdp = mostCurrent._endpesan._getaccdp();
// The saved final total is read from the panel's total field rather than computed here, so it
// matches what the panel showed.
_savedata(mostCurrent._endpesan._numedittotal.getValue());
return "";
}
public static String  _savedata(double _total) throws Exception{
com.lorlaro.ipos5p.clocaldatabase _cl = null;
com.lorlaro.ipos5p.httpjob _htjob = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
com.lorlaro.ipos5p.cimknetcommjob _netcom = null;
com.lorlaro.ipos5p.miposutils._tdetailitem _d = null;
String _token = "";
String _actdata = "";
String _senddata = "";
String _compname = "";
int _i = 0;
// Builds the device tag sent as compname: "MOB-", the phone model, "-", and the android_id
// setting.
_compname = "MOB-"+anywheresoftware.b4a.phone.Phone.getModel()+"-"+anywheresoftware.b4a.phone.Phone.GetSettings("android_id");
_cl = new com.lorlaro.ipos5p.clocaldatabase();
_cl._initialize(processBA,mostCurrent._main._sqldb);
_htjob = new com.lorlaro.ipos5p.httpjob();
_su = new anywheresoftware.b4a.objects.StringUtils();
_htjob._initialize(processBA,"SaveItem",getObject());
_token = _su.EncodeUrl(_cl._getmtkn(),"UTF8");
_actdata = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"savepesanjual");
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(processBA);
// The JSON holds three arrays in order: FormParam with modeform, tbl_ikhd with one header map, and
// tbl_ikdt with the lines.
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("modeform",(Object)(_formmode));
_jb._appendprettyjson();
// the header goes to tbl_ikhd, the lines to tbl_ikdt, as for a sale
_jb._startnextarray("tbl_ikhd");
_jb._initjsonmap();
// notransaksi_old carries _keynumber_old, which is empty for a new record and holds the loaded
// number in edit mode, next to the current number field.
_jb._putvalue("notransaksi_old",(Object)(_keynumber_old));
_jb._putvalue("notransaksi",(Object)(mostCurrent._tnotransaksi.getText()));
_jb._putvalue("tanggal",(Object)(mostCurrent._mutils._formatdbdate(mostCurrent.activityBA,_dateticks)));
_jb._putvalue("kodepel",(Object)(_kodepel));
_jb._putvalue("kodesales",(Object)(_kodesales));
_jb._putvalue("kodekantor",(Object)(mostCurrent._mappconfig._login_kantor));
_jb._putvalue("user1",(Object)(mostCurrent._mappconfig._user_login));
_jb._putvalue("syspajak",(Object)(_taxmode));
// Subtotal, discount amount and tax amount come from the settlement panel's getters; the
// percentages, other amount and DP come from the statics copied in _endpesan_dialogreturn.
_jb._putvalue("subtotal",(Object)(mostCurrent._endpesan._getsubtotal()));
_jb._putvalue("prpot",(Object)(_potpr));
_jb._putvalue("potongan",(Object)(mostCurrent._endpesan._getdiscountamount()));
_jb._putvalue("prpajak",(Object)(_taxpr));
_jb._putvalue("pajak",(Object)(mostCurrent._endpesan._gettaxamount()));
_jb._putvalue("biayalain",(Object)(_biayalain));
_jb._putvalue("totalakhir",(Object)(_total));
_jb._putvalue("dp",(Object)(_dp));
_jb._putvalue("accdp",(Object)(_accdp));
_jb._putvalue("keterangan",(Object)(_keterangan));
_jb._putvalue("compname",(Object)(_compname));
_jb._appendprettyjson();
_jb._startnextarray("tbl_ikdt");
_jb._initjsonmap();
for (_i = 0; _i < mostCurrent._lines.getSize(); _i++) {
_d = (com.lorlaro.ipos5p.miposutils._tdetailitem)(mostCurrent._lines.Get(_i));
// nobaris counts from 1 in list order, so the third line in _lines goes out as 3.
_jb._putvalue("nobaris",(Object)(_i+1));
_jb._putvalue("kodeitem",(Object)(_d.kodeitem));
_jb._putvalue("satuan",(Object)(_d.satuan));
_jb._putvalue("jumlah",(Object)(_d.jumlah));
_jb._putvalue("harga",(Object)(_d.harga));
_jb._putvalue("potongan",(Object)(_d.potongan));
_jb._putvalue("potongan2",(Object)(_d.potongan2));
_jb._putvalue("potongan3",(Object)(_d.potongan3));
_jb._putvalue("potongan4",(Object)(_d.potongan4));
_jb._putvalue("prpajak",(Object)(_d.pajak));
// Line tax is computed from the line total and its rate alone, the same way whatever _taxmode is;
// a total of 50000 at 10 gives 5000.
_jb._putvalue("pajak",(Object)(_d.total*_d.pajak/(double)100));
_jb._putvalue("total",(Object)(_d.total));
// A separator is appended after every line except the last. With three lines it follows the first
// and the second, and the final appendprettyjson closes the third.
if (_i<mostCurrent._lines.getSize()-1) { 
_jb._appendobjectjson();
 };
 }
_jb._appendprettyjson();
_jb._closearray();
_senddata = _jb._getjsonoutput();
if (mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_senddata = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_senddata);
 }else if(mostCurrent._mappconfig.appInfo.AppType.equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_senddata = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_senddata,mostCurrent._msecurity._key_data_req);
 };
_netcom = new com.lorlaro.ipos5p.cimknetcommjob();
_netcom._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,getObject());
// Sent under job name "SaveItem"; _netcom_jobdone uses that name to pick the success handling.
_netcom._sendrequest(mostCurrent._mappconfig._srv_host,"SaveItem",_actdata,_senddata,_token);
return "";
}
public static String  _loaddata(String _response) throws Exception{
String _jsonstring = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.List _rows = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
com.lorlaro.ipos5p.miposutils._tdetailitem _d = null;
int _i = 0;
// The first four characters of the reply are dropped before decryption; the rest is decrypted by
// the same AppType rule used when sending.
_jsonstring = _response.substring((int) (4));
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
// Each header row overwrites the same statics, so if the reply holds more than one row, the last
// one wins.
for (_i = 0; _i < _rows.getSize(); _i++) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_i)));
// The loaded number becomes _keynumber_old, which a later save sends as notransaksi_old.
_keynumber_old = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("notransaksi")));
mostCurrent._tnotransaksi.setText(BA.ObjectToCharSequence(_keynumber_old));
_dateticks = mostCurrent._mutils._parsedateticks(mostCurrent.activityBA,mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("tanggal"))));
mostCurrent._ttanggal.setText(BA.ObjectToCharSequence(mostCurrent._mutils._formatdate(mostCurrent.activityBA,(Object)(_dateticks))));
_kodepel = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("kodepel")));
_namapel = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("namapel")));
_kodesales = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("kodesales")));
mostCurrent._tpelanggan.setText(BA.ObjectToCharSequence(_namapel));
mostCurrent._tsales.setText(BA.ObjectToCharSequence(mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("namasales")))));
// The tax mode goes through _settaxmode, so a stored value other than "Include" or "Exclude"
// clears both mode and rate.
_settaxmode(mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("syspajak"))),mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("prpajak"))));
_potpr = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("prpot")));
_biayalain = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("biayalain")));
_dp = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("dp")));
// The account is read from key kodeacc, while _savedata sends it under accdp.
_accdp = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("kodeacc")));
_keterangan = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("keterangan")));
 }
_rows.setObject((java.util.List)(_root.Get((Object)("tbl_ikdt"))));
// The list is emptied before the loaded lines are added, so lines added before the reply arrived
// are replaced.
mostCurrent._lines.Initialize();
for (_i = 0; _i < _rows.getSize(); _i++) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_i)));
_d = new com.lorlaro.ipos5p.miposutils._tdetailitem();
_d.Initialize();
_d.iddetail = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("iddetail")));
_d.nobaris = (int) (mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("nobaris"))));
_d.kodeitem = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("kodeitem")));
_d.namaitem = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("namaitem")));
_d.tipeitem = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("tipe")));
_d.satuan = mostCurrent._mutils._gettext(mostCurrent.activityBA,_m.Get((Object)("satuan")));
_d.jumlah = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("jumlah")));
_d.jmlkonversi = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("jmlkonversi")));
_d.harga = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("harga")));
_d.potongan = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("potongan")));
_d.potongan2 = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("potongan2")));
_d.potongan3 = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("potongan3")));
_d.potongan4 = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("potongan4")));
_d.pajak = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("prpajak")));
_d.total = mostCurrent._mutils._todouble(mostCurrent.activityBA,_m.Get((Object)("total")));
mostCurrent._lines.Add((Object)(_d));
 }
// The subtotal is recomputed from the loaded line totals, not taken from a header field.
_refreshdetail();
return "";
}
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _job) throws Exception{
String _notrans = "";
// The progress dialog is hidden for every finished job, whatever its name or outcome.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_job._jobname).equals("SaveItem")) { 
// A save counts as successful only when the reply is neither an error nor invalid. Any other reply
// leaves the form open with nothing further shown here.
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
// The saved number is read from the reply text after its first 22 characters, with surrounding
// spaces trimmed.
_notrans = _job._responsetext.substring((int) (22)).trim();
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Simpan Berhasil : "+_notrans),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
// atvjualpesanan is told through a delayed SaveOK call, which runs after this screen finishes on
// the next line.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(atvjualpesanan.getObject()),"SaveOK");
mostCurrent._activity.Finish();
 };
 };
 }else if((_job._jobname).equals("ReadData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
// Only a reply that passes both checks fills the form; otherwise the fields keep their defaults.
_loaddata(_job._responsetext);
 };
 };
 };
return "";
}
/**
 * Run through initializeGlobals from afterFirstLayout, before activity_create, so every wrapper
 * and the _lines list exist before the layout is loaded into them.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._xmllayoutbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._tnotransaksi = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._ttanggal = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tpelanggan = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tsales = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._bttanggal = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btcaripelanggan = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btcarisales = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._butitem = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lvdetail = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lbltotal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._detail = new com.lorlaro.ipos5p.ctrseditdetailjl();
mostCurrent._endpesan = new com.lorlaro.ipos5p.cendpenjualanpesan();
mostCurrent._numeric = new de.amberhome.locale.AHNumeric();
mostCurrent._lines = new anywheresoftware.b4a.objects.collections.List();
_menu_save = (int) (1);
return "";
}


/**
 * Cached on first key press, so the check for each sub's presence runs only once per instance.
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
		// From API 18, back is consumed at once and handled on the next handler turn, where
		// HandleKeyDelayed may finish the activity. Other keys are handled directly.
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
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		// A null or true result from activity_keyup consumes the key; false lets the platform
		// handle it.
		if (res == null || res == true)
		    return true;
	}
	return super.onKeyUp(keyCode, event);
}
@Override
 	public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// Keeps the newest intent so a later getIntent returns it, not the one that started the
	// activity.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
 	}
 	@Override 
	public void onPause() {
		super.onPause();
		// A replaced instance, or one whose creation never finished, skips the pause event and
		// leaves mostCurrent alone.
		if (_activity == null || this != mostCurrent)
            return;
 		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvjualpesananae) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes WaitForLayout and ResumeMessage stop until onResume sets it
        // again.
        mostCurrent = null;
        // Only an instance that isn't finishing is kept as previousOne, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	
	@Override
 	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
 @SuppressWarnings("unchecked")
public boolean _onCreateOptionsMenu(android.view.Menu menu) {
	if (processBA.subExists("activity_createmenu")) {
        // Raises activity_createmenu with the platform menu wrapped, so _activity_createmenu can
        // add the Simpan item.
        processBA.raiseEvent2(null, true, "activity_createmenu", false, (new de.amberhome.objects.appcompat.ACMenuWrapper(menu)));
        return true;
    }
	 return false;
	}

 
@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
	// 16908332 is the platform's android.R.id.home, the toolbar's home or up button, which here
	// ends up in _activity_actionbarhomeclick.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            BA.handler.post(new ResumeMessage(mostCurrent));       
        }
        processBA.runHook("onresume", this, null);
    }
 	 
 	 /**
 	  * Raises activity_resume on a later handler turn, but only if the instance it was posted for
 	  * is still current at that time.
 	  */
 	 private static class ResumeMessage implements Runnable {
 		 private final WeakReference<Activity> activity;
 		 public ResumeMessage(Activity activity) {
 			 this.activity = new WeakReference<Activity>(activity);
 		 }
		public void run() {
			atvjualpesananae mc = mostCurrent; 
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (atvjualpesananae) Resume **");
	        // Checked again after the log line, in case another instance has become current in
	        // between.
	        if (mc != mostCurrent)
	        	return;
	        processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
 		 
 	 }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results are passed to processBA first, which handles them before the hook runs.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, with true when its result is 0
     * (PackageManager.PERMISSION_GRANTED).
     */
    @SuppressWarnings("deprecation")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}


public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Compared with _mutils._mode_simpan_edit to pick edit mode and sent as modeform; _setdefaults
 * never resets it.
 */
public static int _formmode = 0;
/**
 * Number of the record being edited. It is used as the edit-mode subtitle and read key, and sent
 * as notransaksi_old.
 */
public static String _keynumber_old = "";
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xmllayoutbuilder = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tnotransaksi = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ttanggal = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tpelanggan = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tsales = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bttanggal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btcaripelanggan = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btcarisales = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butitem = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvdetail = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotal = null;
public com.lorlaro.ipos5p.ctrseditdetailjl _detail = null;
public com.lorlaro.ipos5p.cendpenjualanpesan _endpesan = null;
public de.amberhome.locale.AHNumeric _numeric = null;
/**
 * Holds the item lines as _tdetailitem values; their positions are the tags in _lvdetail and the
 * _editindex values.
 */
public anywheresoftware.b4a.objects.collections.List _lines = null;
public static int _menu_save = 0;
public static String _kodepel = "";
public static String _namapel = "";
public static String _kodesales = "";
public static String _taxmode = "";
public static double _taxpr = 0;
public static long _dateticks = 0L;
/**
 * -1 means the next editor return appends a line; any other value is the index in _lines to
 * overwrite.
 */
public static int _editindex = 0;
/**
 * Derived total of the line totals, valid only right after _refreshdetail.
 */
public static double _subtotal = 0;
public static double _potpr = 0;
public static double _biayalain = 0;
public static double _dp = 0;
public static String _accdp = "";
public static String _keterangan = "";
/**
 * Resets the two values that decide between new and edit mode; the form's other statics are reset
 * by _setdefaults.
 */
public static String  _process_globals() throws Exception{
_formmode = (int) (0);
_keynumber_old = "";
return "";
}


 /**
  * Passes a key to activity_keypress; a null or true result consumes it, and an unhandled back key
  * finishes the activity.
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
		// Menu items are collected before the options menu exists, then added in
		// onCreateOptionsMenu.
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
			// The click event is named eventName plus "_click", with the item's title as sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
                // Enables the home button only when activity_actionbarhomeclick exists, so the
                // toolbar's home press has a handler.
                if (processBA.subExists("activity_actionbarhomeclick")) {
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // A hook that handles menu creation skips the items added through addMenuItem.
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
       // The focus event is raised only when activity_windowfocuschanged exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   	}
}
