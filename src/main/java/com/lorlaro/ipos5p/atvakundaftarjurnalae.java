/*
 * Runs an Android screen for entering or editing one journal entry: a header with number, date and
 * note, plus a list of account lines, each on the debit or credit side. The activity lifecycle
 * methods forward to a process-wide BA object, which raises named events such as globals,
 * activity_create and toolbar_menuitemclick that are handled by the static underscore methods
 * below. Form state lives in static fields (_formmode, _keynumber_old, _dateticks, the two totals)
 * and in instance fields reached through mostCurrent, so those handlers work only while
 * mostCurrent points at a live instance. In edit mode _activity_create calls _readdata, whose
 * NetCom reply returns through _netcom_jobdone into _loaddetails. Lines are added through the
 * account picker, _getresult and _detailreturn, and _saverecord sends the whole entry once debits
 * and credits balance.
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
 * Each instance registers itself as mostCurrent in onCreate and onResume and drops that link in
 * onPause. Static fields keep their values across instances, so a recreated screen sees the
 * previous form's static values until something overwrites them.
 */
public class atvakundaftarjurnalae extends android.support.v7.app.AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and set to null in onPause. The static event methods
	 * dereference it without a null check, so they can only run while an instance is current.
	 */
	public static atvakundaftarjurnalae mostCurrent;
	/**
	 * Reset to false by every onCreate and set by WaitForLayout once the root layout has a width.
	 * It keeps afterFirstLayout from running twice for one creation.
	 */
	static boolean afterFirstLayout;
    /**
     * True only until the first activity_create of the process has been raised. It is passed as
     * that event's first-time argument and then cleared.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built only by the first onCreate in the process and reused afterwards. A non-null value is
	 * how onCreate tells a later instance from the first one.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to this screen's layout, created in afterFirstLayout. Until then it is
     * null, and onResume checks for that to skip the resume event during creation.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into platform menu entries in onCreateOptionsMenu. Null
     * means no item was added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;

    /**
     * Points to an instance that paused without finishing, so the next onCreate can finish it.
     * Cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
/**
 * Module reference fields. None of them is assigned or read anywhere in this class.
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

    /**
     * Order matters here. mostCurrent is set first so that WaitForLayout and later hooks find this
     * instance. The BA runtime is built only on the first create; on later creates, any earlier
     * instance that is still alive is finished, so only one copy of the screen remains.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvakundaftarjurnalae");
            processBA.loadHtSubs(this.getClass());
            // Density is read once, when the runtime is built, and stored for scaling the views.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvakundaftarjurnalae).");
                p.finish();
            }
        }
        // The screen counts as paused from here until afterFirstLayout or a ResumeMessage unpauses
        // it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to any earlier instance's BA until afterFirstLayout installs this
        // instance's own.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that the layout poll does its work for this instance even if an earlier
        // instance had already set the flag.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to startFromActivity. The 5 ms layout poll is posted here only when that
        // call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the root layout has been measured with a nonzero width. It then
     * writes that size into the layout params and calls afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops when the work is already done, or when the instance paused (mostCurrent is
            // null) before layout finished.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured height and width into the layout params as fixed pixel values.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the per-instance BA and activity wrapper, then raises globals, activity_create and
     * activity_resume in that order. This way _globals has created the view wrappers before
     * _activity_create loads layouts and uses them.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while the poll was waiting; in that case this
        // one does nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvakundaftarjurnalae");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // The static view id counter restarts from zero for each screen that is built.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // SHELL and CREATE are raised only in shell mode, and SHELL only on the process's first
        // creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvakundaftarjurnalae", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from main by reflection. A failure there is rethrown unchecked and
        // stops the creation.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (atvakundaftarjurnalae) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is cleared, so only the first creation in the process sees
        // true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have left this instance no longer current; if so, resume is not
        // raised here.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvakundaftarjurnalae) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the menu is rebuilt after
        // activity_create. Errors are printed and ignored.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lets hooks see the menu first and always returns true, so the menu is shown.
     */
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

    /**
     * Handed to other modules (account picker, line dialog, NetCom jobs) as the target their
     * results are sent back to.
     */
    public static Class<?> getObject() {
        return atvakundaftarjurnalae.class;
    }

/**
 * Delegates to main's initializeProcessGlobals by reflection. Any exception, including a missing
 * class or method, is rethrown as RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * The toolbar's up arrow closes the form without saving.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the outer frame, makes the toolbar the action bar with an up arrow, then loads the form
 * into the scroll view's panel.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("atvae",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Jurnal Umum"));
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
// The form layout can load only after the outer layout has produced the scroll view whose panel
// receives it.
mostCurrent._scrview.getPanel().LoadLayout("atvakundaftarjurnalae",mostCurrent.activityBA);
// The panel is made one and a half times pnlform's height; for example, 600 px becomes 600 + 300 =
// 900 px.
mostCurrent._scrview.getPanel().setHeight((int) (mostCurrent._pnlform.getHeight()+mostCurrent._pnlform.getHeight()/(double)2));
mutils._setbuttonimages(mostCurrent.activityBA,mostCurrent._bttanggal,"calendar_c_pur","calendar_c_pur");
mostCurrent._lstdetail._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
// the journal-line dialog covers the whole activity and stays hidden until a line is added or tapped
mostCurrent._dlgjurnal._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject());
mostCurrent._dlgjurnal._buildlayout();
// _listdetail holds the journal lines as _tdatajurnal records. _lstdetail only displays them and
// is rebuilt from this list by _refreshdetail.
mostCurrent._listdetail.Initialize();
// Defaults are applied in both modes. In edit mode the server reply later replaces the number,
// date, note and lines, looked up by _keynumber_old.
_setdefaults();
if (_formmode==mutils._mode_simpan_edit) { 
_readdata();
 };
return "";
}
/**
 * Rebuilds the menu with a single always-visible save item. Its id, _menu_jenis_save (set to 1 in
 * _globals), is the value _toolbar_menuitemclick compares against.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
de.amberhome.objects.appcompat.ACMenuItemWrapper _menu_save = null;
_menu.Clear();
_menu_save = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
_menu_save = _menu.Add2(_menu_jenis_save,(int) (5),BA.ObjectToCharSequence("Simpan"),mostCurrent._xmllayoutbuilder.GetDrawable("save_w"));
_menu_save.setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _bttambahakun_click() throws Exception{
// the line's account is picked first; the dialog then takes its amount, side and note
atvakundataperkiraansub._title_activity = "Pilih Kode Akun...";
atvakundataperkiraansub._search_modul = anywheresoftware.b4a.keywords.Common.True;
// The picker returns its choice to this class's _getresult, which checks the tag before opening
// the dialog.
atvakundataperkiraansub.callbackTarget = getObject();
atvakundataperkiraansub._header_only = anywheresoftware.b4a.keywords.Common.False;
atvakundataperkiraansub._kas_only = anywheresoftware.b4a.keywords.Common.False;
// Only accounts of type "Detail" are offered, with search enabled and neither the header-only nor
// the cash-only filter.
atvakundataperkiraansub._search_tipedp = "Detail";
atvakundataperkiraansub.groupName = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,atvakundataperkiraansub.getObject());
return "";
}
/**
 * The date dialog starts on the date held in _dateticks, a decimal string of ticks parsed back
 * with Double.parseDouble. On OK both _dateticks and the shown text change; on cancel neither
 * does.
 */
public static String  _bttanggal_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dd = null;
String _s = "";
_dd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_dd.setYear(anywheresoftware.b4a.keywords.DateTime.GetYear((long) (Double.parseDouble(_dateticks))));
_dd.setMonth(anywheresoftware.b4a.keywords.DateTime.GetMonth((long) (Double.parseDouble(_dateticks))));
_dd.setDayOfMonth(anywheresoftware.b4a.keywords.DateTime.GetDayOfMonth((long) (Double.parseDouble(_dateticks))));
if (_dd.Show("Set the required date","Date Selection".toUpperCase(),"Ok","Cancel","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_dateticks = BA.NumberToString(_dd.getDateTicks());
_s = mutils._formatdate(mostCurrent.activityBA,(Object)(_dd.getDateTicks()));
mostCurrent._ttanggal.setText(BA.ObjectToCharSequence(_s));
 };
return "";
}
/**
 * Builds one row of height _baris: title across the top, subtitle at the bottom left, amount at
 * the bottom right. With a 360 px list and a 50 px row, the title is 340×25 at (10,5), the
 * subtitle 220×18 at (10,30) and the amount 120×18 at (230,30), so the subtitle ends exactly where
 * the amount starts.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createdetailrow(String _title,String _subtitle,String _amount,int _listwidth,int _baris) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltop = null;
anywheresoftware.b4a.objects.LabelWrapper _lblbottom = null;
anywheresoftware.b4a.objects.LabelWrapper _lblamount = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltop = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbottom = new anywheresoftware.b4a.objects.LabelWrapper();
_lblamount = new anywheresoftware.b4a.objects.LabelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbltop.Initialize(mostCurrent.activityBA,"");
_lbltop.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbltop.setText(BA.ObjectToCharSequence(_title));
_lbltop.setTextSize(mdimension._list_text_size_top);
_lbltop.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblbottom.Initialize(mostCurrent.activityBA,"");
_lblbottom.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblbottom.setText(BA.ObjectToCharSequence(_subtitle));
_lblbottom.setTextSize(mdimension._list_text_size_bottom);
_lblbottom.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lblamount.Initialize(mostCurrent.activityBA,"");
_lblamount.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblamount.setText(BA.ObjectToCharSequence(_amount));
_lblamount.setTextSize(mdimension._list_text_size_bottom);
_lblamount.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_p.AddView((android.view.View)(_lbltop.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_listwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_baris-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))));
_p.AddView((android.view.View)(_lblbottom.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_baris-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_listwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
_p.AddView((android.view.View)(_lblamount.getObject()),(int) (_listwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130))),(int) (_baris-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
return _p;
}
/**
 * The journal-line dialog's buttons: 2 = OK takes the line (a new one is added, an edited one
 * replaced), 1 = BATAL only closes the dialog. The dialog's Posisi item ("Debet"/"Kredit") decides
 * the side the amount goes to.
 */
public static String  _detailreturn(int _result) throws Exception{
miposutils._tdatajurnal _d = null;
if (_result==2) { 
// Both checks return before any record is touched. A rejected line therefore leaves the list
// unchanged and the dialog still showing.
if ((mostCurrent._dlgjurnal._getkode()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Kode Akun belum dipilih."),BA.ObjectToCharSequence(mappconfig._app_name),mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._dlgjurnal._getjumlah()<=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Jumlah harus diisi."),BA.ObjectToCharSequence(mappconfig._app_name),mostCurrent.activityBA);
if (true) return "";
 };
// Editing writes into the record at the dialog's row index. A new record is numbered one past the
// current count (the fourth line gets nourut 4) and is appended before its fields are filled; the
// list holds that same object, so the later assignments still reach it.
if (mostCurrent._dlgjurnal._isediting()) { 
_d = (miposutils._tdatajurnal)(mostCurrent._listdetail.Get(mostCurrent._dlgjurnal._getrowindex()));
 }else {
_d = new miposutils._tdatajurnal();
_d.Initialize();
_d.nourut = (int) (mostCurrent._listdetail.getSize()+1);
mostCurrent._listdetail.Add((Object)(_d));
 };
_d.kodeacc = mostCurrent._dlgjurnal._getkode();
_d.namaakun = mostCurrent._dlgjurnal._getnama();
_d.keterangan = mostCurrent._dlgjurnal._getketerangan();
_d.jumlah = mostCurrent._dlgjurnal._getjumlah();
// Any position other than "Debet" is treated as credit. Only one of debet and kredit is ever
// nonzero; for example, 150 on Kredit gives debet 0 and kredit 150.
if ((mostCurrent._dlgjurnal._getposisi()).equals("Debet")) { 
_d.posisi = "D";
_d.debet = _d.jumlah;
_d.kredit = 0;
 }else {
_d.posisi = "K";
_d.debet = 0;
_d.kredit = _d.jumlah;
 };
// Totals are recomputed from every line rather than adjusted by the change.
_refreshdetail();
 };
// Reached for every result except an OK that failed a check, which returned above and left the
// dialog open.
mostCurrent._dlgjurnal._setpanelvisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Handles the account picker's answer; any other tag is ignored. The row index is reset to -1
 * before the dialog opens for a new account.
 */
public static String  _getresult(String _tag,Object _value) throws Exception{
miposutils._tdataakundp _p = null;
if ((_tag).equals("sc_kodeakundp_detail")) { 
_p = (miposutils._tdataakundp)(_value);
mostCurrent._dlgjurnal._setrowindex((int) (-1));
mostCurrent._dlgjurnal._shownew(_p.kodeperkiraan,_p.namaperkiraan);
// a new line starts on the side that brings the journal back in balance: Kredit while the
// debits are larger, else Debet
if (_totaldebet>_totalkredit) { 
mostCurrent._dlgjurnal._setposisi(BA.NumberToString(1));
 }else {
// Equal totals, including an empty journal, fall into this branch.
mostCurrent._dlgjurnal._setposisi(BA.NumberToString(0));
 };
 };
return "";
}
/**
 * Creates fresh wrappers for every view and the line list, and zeroes the totals, for each new
 * instance. _formmode and _keynumber_old are not reset here, so they keep whatever value they held
 * before this screen was created.
 */
public static String  _globals() throws Exception{
_menu_jenis_save = (int) (1);
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._xmllayoutbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._scrview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlform = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tnotransaksi = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._ttanggal = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._tketerangan = new de.amberhome.objects.appcompat.ACEditTextWrapper();
mostCurrent._bttanggal = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bttambahakun = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lstdetail = new com.lorlaro.ipos5p.ccustomlistview();
mostCurrent._ltotaldebet = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ltotalkredit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dlgjurnal = new com.lorlaro.ipos5p.ctrsjurnal();
mostCurrent._listdetail = new anywheresoftware.b4a.objects.collections.List();
_dateticks = "";
_totaldebet = 0;
_totalkredit = 0;
return "";
}
/**
 * Fills the form from the ReadData reply: tbl_jurnalhd holds the journal, tbl_jurnaldt its lines
 * with their debit or credit.
 */
public static String  _loaddetails(String _jsondata) throws Exception{
int _i1 = 0;
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _jds = null;
anywheresoftware.b4a.objects.collections.Map _dts = null;
miposutils._tdatajurnal _d = null;
// Cuts the first four characters off the reply, then decrypts the rest with the scheme matching
// the app type. For any other app type the text is parsed without decrypting.
_jsondata = _jsondata.substring((int) (4));
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_jsondata = msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_jsondata);
 }else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_jsondata = msecurity.decryptWithKey(mostCurrent.activityBA,_jsondata,msecurity._key_data_req);
 };
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_p.Initialize(_jsondata);
_m = _p.NextObject();
_jds = new anywheresoftware.b4a.objects.collections.List();
// Each entry of tbl_jurnalhd overwrites the header fields, so if there are several entries the
// last one wins.
_jds.setObject((java.util.List)(_m.Get("tbl_jurnalhd")));
_dts = new anywheresoftware.b4a.objects.collections.Map();
{
final int limit8 = _jds.getSize();
for (_i1 = 0; _i1 < limit8; _i1++) {
_dts.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_jds.Get(_i1)));
// The loaded number becomes _keynumber_old, which _saverecord sends as notransaksi_old in edit
// mode.
_keynumber_old = mutils._gettext(mostCurrent.activityBA,_dts.Get("notransaksi"));
mostCurrent._tnotransaksi.setText(BA.ObjectToCharSequence(_keynumber_old));
_dateticks = BA.NumberToString(mutils._parsedateticks(mostCurrent.activityBA,mutils._gettext(mostCurrent.activityBA,_dts.Get("tanggal"))));
mostCurrent._ttanggal.setText(BA.ObjectToCharSequence(mutils._formatdate(mostCurrent.activityBA,_dts.Get("tanggal"))));
mostCurrent._tketerangan.setText(BA.ObjectToCharSequence(mutils._gettext(mostCurrent.activityBA,_dts.Get("keterangan"))));
 }
};
_jds = new anywheresoftware.b4a.objects.collections.List();
_jds.setObject((java.util.List)(_m.Get("tbl_jurnaldt")));
// Existing lines are dropped so the list mirrors the reply exactly.
mostCurrent._listdetail.Clear();
{
final int limit20 = _jds.getSize();
for (_i1 = 0; _i1 < limit20; _i1++) {
_dts.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_jds.Get(_i1)));
_d = new miposutils._tdatajurnal();
_d.Initialize();
// The line id from the server is kept so _saverecord sends it back. Lines added in _detailreturn
// do not set it.
_d.iddetail = mutils._gettext(mostCurrent.activityBA,_dts.Get("IDDetail"));
// Line numbers are reassigned from 1 in reply order rather than read from the reply.
_d.nourut = (int) (_i1+1);
_d.kodeacc = mutils._gettext(mostCurrent.activityBA,_dts.Get("kodeacc"));
_d.namaakun = mutils._gettext(mostCurrent.activityBA,_dts.Get("namaacc"));
_d.keterangan = mutils._gettext(mostCurrent.activityBA,_dts.Get("keterangan"));
_d.debet = mutils._todouble(mostCurrent.activityBA,_dts.Get("debet"));
_d.kredit = mutils._todouble(mostCurrent.activityBA,_dts.Get("kredit"));
// The side is inferred: a positive debet makes a Debet line, anything else a Kredit line. For
// example, debet 0 and kredit 0 gives a Kredit line of 0.
if (_d.debet>0) { 
_d.posisi = "D";
_d.jumlah = _d.debet;
 }else {
_d.posisi = "K";
_d.jumlah = _d.kredit;
 };
mostCurrent._listdetail.Add((Object)(_d));
 }
};
_refreshdetail();
return "";
}
/**
 * A tap on a journal line asks what to do with it: Edit opens the dialog on it, Hapus removes it and
 * numbers the remaining lines again.
 */
public static String  _lstdetail_itemclick(int _position,Object _value) throws Exception{
int _res = 0;
int _i = 0;
// Msgbox2's buttons map as Edit to POSITIVE, Batal to CANCEL and Hapus to NEGATIVE. Batal does
// nothing.
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Akun "+((miposutils._tdatajurnal)(mostCurrent._listdetail.Get(_position))).kodeacc),BA.ObjectToCharSequence(mappconfig._app_name),"Edit","Batal","Hapus",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The row index is set before _showedit so that _detailreturn writes back into this record.
mostCurrent._dlgjurnal._setrowindex(_position);
mostCurrent._dlgjurnal._showedit((miposutils._tdatajurnal)(mostCurrent._listdetail.Get(_position)));
 }else if(_res==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
mostCurrent._listdetail.RemoveAt(_position);
for (_i = 0; _i < mostCurrent._listdetail.getSize(); _i++) {
((miposutils._tdatajurnal)(mostCurrent._listdetail.Get(_i))).nourut = (int) (_i+1);
 }
_refreshdetail();
 };
return "";
}
/**
 * Receives the replies to both requests sent with this class as target. The progress dialog is
 * hidden first, so a reply that is an error or not valid only closes that dialog.
 */
public static String  _netcom_jobdone(cimknetcommjob _jobdata) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_jobdata._jobname).equals("SaveItem")) { 
if (!mutils._iserrorresponse(mostCurrent.activityBA,_jobdata._responsetext)) { 
if (mutils._isvalidresponse(mostCurrent.activityBA,_jobdata._responsetext)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Simpan Berhasil"),BA.ObjectToCharSequence(mappconfig._app_name),mostCurrent.activityBA);
// Tells atvakundaftarjurnalsub about the save through a delayed SaveOK call, then closes this
// form.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,atvakundaftarjurnalsub.getObject(),"SaveOK");
mostCurrent._activity.Finish();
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
/**
 * Sends one ReadData request carrying _keynumber_old. The reply arrives later in _netcom_jobdone,
 * so the form shows its defaults until then.
 */
public static String  _readdata() throws Exception{
clocaldatabase _lcldb = null;
String _command = "";
String _dbkey = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
cjsonbuilder _jsondata = null;
String _datajson = "";
cimknetcommjob _nc = null;
_lcldb = new clocaldatabase();
_lcldb._initialize(processBA,main._sqldb);
_su = new anywheresoftware.b4a.objects.StringUtils();
// The command name and the JSON body are encrypted separately. The body uses the same app-type
// choice that _loaddetails uses to decrypt.
_command = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"readdatajurnal");
// The database key comes from the local database and is URL-encoded as UTF-8 before sending.
_dbkey = _su.EncodeUrl(_lcldb._getmtkn(),"UTF8");
_jsondata = new cjsonbuilder();
_jsondata._initialize(processBA);
_jsondata._beginarray("FormParam");
_jsondata._initjsonmap();
_jsondata._putvalue("notransaksi",_keynumber_old);
_jsondata._appendprettyjson();
_jsondata._closearray();
_datajson = _jsondata._getjsonoutput();
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_datajson = msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_datajson);
 }else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_datajson = msecurity.encryptWithKey(mostCurrent.activityBA,_datajson,msecurity._key_data_req);
 };
_nc = new cimknetcommjob();
_nc._initialize(processBA,"NetCom",mappconfig._conn_type,getObject());
_nc._sendrequest(mappconfig._srv_host,"ReadData",_command,_datajson,_dbkey);
return "";
}
/**
 * Shows the journal lines again with their debit and credit totals under the list.
 */
public static String  _refreshdetail() throws Exception{
int _i = 0;
miposutils._tdatajurnal _d = null;
mostCurrent._lstdetail._clear();
_totaldebet = 0;
_totalkredit = 0;
// Totals start from zero and sum every line, so after each call they match the list.
for (_i = 0; _i < mostCurrent._listdetail.getSize(); _i++) {
_d = (miposutils._tdatajurnal)(mostCurrent._listdetail.Get(_i));
// Each row is 50 dip high and as wide as the list view is at that moment. The amount is shown with
// up to two decimals and grouping, so 1234.5 appears as 1,234.5, prefixed by Debet or Kredit. Each
// row carries the account code and the record.
mostCurrent._lstdetail._add(_createdetailrow("["+_d.kodeacc+"] "+_d.namaakun,_d.keterangan,((_d.posisi).equals("D") ? "Debet " : "Kredit ")+anywheresoftware.b4a.keywords.Common.NumberFormat2(_d.jumlah,(int) (1),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.True),mostCurrent._lstdetail._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(Object)(_d.kodeacc),(Object)(_d));
_totaldebet = _totaldebet+_d.debet;
_totalkredit = _totalkredit+_d.kredit;
 }
mostCurrent._ltotaldebet.setText(BA.ObjectToCharSequence("Debet : "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_totaldebet,(int) (1),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._ltotalkredit.setText(BA.ObjectToCharSequence("Kredit : "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalkredit,(int) (1),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
return "";
}
/**
 * A journal is sent only with lines whose debits equal their credits.
 */
public static String  _saverecord() throws Exception{
clocaldatabase _lcldb = null;
String _compname = "";
String _command = "";
String _dbkey = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
cjsonbuilder _jsondata = null;
String _datajson = "";
cimknetcommjob _nc = null;
int _i = 0;
miposutils._tdatajurnal _d = null;
// Checks run in order: no lines, then a debit total that is not positive, then unequal totals.
// Only the first one that fails is reported.
if (mostCurrent._listdetail.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Detail jurnal belum diisi."),BA.ObjectToCharSequence(mappconfig._app_name),mostCurrent.activityBA);
 }else if(_totaldebet<=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Maaf Jumlah harus diisi."),BA.ObjectToCharSequence(mappconfig._app_name),mostCurrent.activityBA);
 }else if(Math.round(_totaldebet*100)!=Math.round(_totalkredit*100)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Jumlah Debet dan Kredit tidak seimbang."),BA.ObjectToCharSequence(mappconfig._app_name),mostCurrent.activityBA);
 }else {
// The sender name joins "MOB-", the device model and the android_id setting, separated by dashes.
_compname = "MOB-"+anywheresoftware.b4a.phone.Phone.getModel()+"-"+anywheresoftware.b4a.phone.Phone.GetSettings("android_id");
_lcldb = new clocaldatabase();
_lcldb._initialize(processBA,main._sqldb);
_su = new anywheresoftware.b4a.objects.StringUtils();
_command = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"savejurnal");
_dbkey = _su.EncodeUrl(_lcldb._getmtkn(),"UTF8");
_jsondata = new cjsonbuilder();
_jsondata._initialize(processBA);
_jsondata._beginarray("FormParam");
_jsondata._initjsonmap();
// modeform carries _formmode. notransaksi_old is included only in edit mode.
_jsondata._putvalue("modeform",_formmode);
_jsondata._appendprettyjson();
_jsondata._startnextarray("tbl_jurnalhd");
_jsondata._initjsonmap();
if (_formmode==mutils._mode_simpan_edit) { 
_jsondata._putvalue("notransaksi_old",_keynumber_old);
 };
// The number is sent exactly as shown, which is "Auto" for a new journal unless the user typed
// something else.
_jsondata._putvalue("notransaksi",mostCurrent._tnotransaksi.getText());
_jsondata._putvalue("kodekantor",mappconfig._login_kantor);
_jsondata._putvalue("user1",mappconfig._user_login);
// The date is taken from _dateticks in database format, not from the displayed text.
_jsondata._putvalue("tanggal",mutils._formatdbdate(mostCurrent.activityBA,(long) (Double.parseDouble(_dateticks))));
_jsondata._putvalue("keterangan",mostCurrent._tketerangan.getText());
_jsondata._putvalue("compname",_compname);
_jsondata._appendprettyjson();
_jsondata._startnextarray("tbl_jurnaldt");
_jsondata._initjsonmap();
// Every line goes into the single tbl_jurnaldt array. appendobjectjson runs between lines but not
// after the last one, whose map is closed by the appendprettyjson that follows the loop.
for (_i = 0; _i < mostCurrent._listdetail.getSize(); _i++) {
_d = (miposutils._tdatajurnal)(mostCurrent._listdetail.Get(_i));
_jsondata._putvalue("iddetail",_d.iddetail);
_jsondata._putvalue("nourut",_d.nourut);
_jsondata._putvalue("notransaksi",mostCurrent._tnotransaksi.getText());
_jsondata._putvalue("kodeacc",_d.kodeacc);
_jsondata._putvalue("keterangan",_d.keterangan);
_jsondata._putvalue("posisi",_d.posisi);
_jsondata._putvalue("debet",_d.debet);
_jsondata._putvalue("kredit",_d.kredit);
// Each line's dateupd is the time at which that line's map is built.
_jsondata._putvalue("dateupd",mutils._formatdbdate(mostCurrent.activityBA,anywheresoftware.b4a.keywords.DateTime.getNow()));
if (_i<mostCurrent._listdetail.getSize()-1) { 
_jsondata._appendobjectjson();
 };
 }
_jsondata._appendprettyjson();
_jsondata._closearray();
_datajson = _jsondata._getjsonoutput();
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_datajson = msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_datajson);
 }else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_datajson = msecurity.encryptWithKey(mostCurrent.activityBA,_datajson,msecurity._key_data_req);
 };
_nc = new cimknetcommjob();
_nc._initialize(processBA,"NetCom",mappconfig._conn_type,getObject());
// The reply comes back to _netcom_jobdone under the job name SaveItem.
_nc._sendrequest(mappconfig._srv_host,"SaveItem",_command,_datajson,_dbkey);
 };
return "";
}
/**
 * The number shows "Auto" and the date is now. The line list is not cleared here; it is empty for
 * a new instance because _globals created it fresh.
 */
public static String  _setdefaults() throws Exception{
mostCurrent._tnotransaksi.setText(BA.ObjectToCharSequence("Auto"));
_dateticks = BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.getNow());
mostCurrent._ttanggal.setText(BA.ObjectToCharSequence(mutils._formatdate(mostCurrent.activityBA,(Object)((long) (Double.parseDouble(_dateticks))))));
_refreshdetail();
return "";
}
/**
 * Only the save item is handled; any other id is ignored.
 */
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
if (_item.getId()==_menu_jenis_save) { 
_saverecord();
 };
return "";
}


/**
 * Cached on the first key press: whether an activity_keypress handler exists.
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
		// On newer systems the back key's handler runs on a later pass of the message loop rather
		// than inside onKeyDown. The key is consumed either way.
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
		// A null or true result consumes the key; false lets the system handle it.
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
		    return true;
	}
	return super.onKeyUp(keyCode, event);
}
@Override
 	public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
 	}
 	/**
 	 * Only the current instance raises activity_pause. Afterwards mostCurrent is null, so the
 	 * static handlers cannot run until onResume sets it again.
 	 */
 	@Override 
	public void onPause() {
		super.onPause();
		if (_activity == null || this != mostCurrent)
            return;
 		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvakundaftarjurnalae) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Kept so that the next onCreate can finish this instance if it never came back.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	
	@Override
 	public void onDestroy() {
        super.onDestroy();
		// Cleared so a later onCreate does not finish an instance that is already destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
 /**
  * Wraps the platform menu for activity_createmenu. Returns false when no such handler exists.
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
	// Selecting this item raises activity_actionbarhomeclick, which closes the form.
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
            // Resume is posted rather than raised, so it runs after onResume returns.
            BA.handler.post(new ResumeMessage(mostCurrent));       
        }
        processBA.runHook("onresume", this, null);
    }
 	 
 	 /**
 	  * Holds the instance weakly and raises activity_resume only if that instance is still
 	  * mostCurrent when the message runs. A message queued for an instance that has since paused
 	  * or been replaced is dropped.
 	  */
 	 private static class ResumeMessage implements Runnable {
 		 private final WeakReference<Activity> activity;
 		 public ResumeMessage(Activity activity) {
 			 this.activity = new WeakReference<Activity>(activity);
 		 }
		public void run() {
			atvakundaftarjurnalae mc = mostCurrent; 
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (atvakundaftarjurnalae) Resume **");
	        if (mc != mostCurrent)
	        	return;
	        processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
 		 
 	 }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Forwards the result to the runtime before the hook sees it.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises globals, which lands in _globals for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @SuppressWarnings("deprecation")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Raises one activity_permissionresult event per permission. A grant result equal to 0,
		// the platform's granted value, counts as granted.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}


public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Compared with mutils._mode_simpan_edit to choose edit mode. Reset to 0 only in _process_globals.
 */
public static int _formmode = 0;
/**
 * Number of the journal being edited. Read by _readdata and sent as notransaksi_old when saving.
 */
public static String _keynumber_old = "";
public static int _menu_jenis_save = 0;
/**
 * Selected date as a decimal string of ticks. The date button and save both parse it with
 * Double.parseDouble; _setdefaults fills it before either can run.
 */
public static String _dateticks = "";
/**
 * Sums of the lines' debet and kredit values, valid after each _refreshdetail. _getresult and
 * _saverecord both read them.
 */
public static double _totaldebet = 0;
public static double _totalkredit = 0;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xmllayoutbuilder = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrview = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlform = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tnotransaksi = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _ttanggal = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _tketerangan = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bttanggal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bttambahakun = null;
/**
 * Display list whose rows carry the account code and the line record.
 */
public com.lorlaro.ipos5p.ccustomlistview _lstdetail = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltotaldebet = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltotalkredit = null;
public com.lorlaro.ipos5p.ctrsjurnal _dlgjurnal = null;
/**
 * The journal lines in order. nourut is kept at position plus one.
 */
public anywheresoftware.b4a.objects.collections.List _listdetail = null;
/**
 * Clears the form mode and the edited number.
 */
public static String  _process_globals() throws Exception{
_formmode = (int) (0);
_keynumber_old = "";
return "";
}


 /**
  * Raises activity_keypress. A null or true result consumes the key; false on back finishes the
  * screen, and any other key falls through to the system.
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
 * Items are only collected here; they reach the menu in onCreateOptionsMenu.
 */
@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Raises the item's event name plus "_click", with the item's title as the sender.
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
    /**
     * The home button is enabled by reflection only when an actionbarhomeclick handler exists;
     * reflection errors are printed and ignored. A hook that handles the menu skips the collected
     * items.
     */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
                if (processBA.subExists("activity_actionbarhomeclick")) {
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
			// Event names are lowercased with BA.cul before the listener is attached.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 /**
  * The focus change is raised only when a handler for it exists.
  */
 @Override
 	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   	}
}
