/*
 * Shows a paged, searchable list of journal kinds fetched from a server, and opens the journal
 * list for the kind the user taps. Creation waits for the first layout pass, then runs the globals
 * setup and _activity_create, which builds the toolbar, search view and paging buttons and calls
 * _loaddata. _loaddata builds a JSON request from the static _groupfilter, _keyword and
 * _currentpage, encrypts it according to the app type and sends it as job "searchData".
 * _netcom_jobdone passes a valid reply to _processsearchresult, which fills the list and updates
 * the paging state. Paging, search submit and "Tampil Semua" all change that shared static state
 * and call _loaddata again.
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

public class atvakundaftarjurnal extends android.support.v7.app.AppCompatActivity implements B4AActivity{
	/**
	 * Holds the instance that is current from onCreate or onResume until onPause, which sets it to
	 * null. Every static handler below reaches views and activityBA through it, so they need a
	 * current instance.
	 */
	public static atvakundaftarjurnal mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a non-zero width, and reset in each onCreate, so
	 * polling stops after the first successful pass.
	 */
	static boolean afterFirstLayout;
    /**
     * Stays true until the first activity_create in this process has run, and is passed to that
     * event.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process; only the first onCreate that finds it null creates
	 * it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;

    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is a different instance, and onDestroy clears it.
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
        // mostCurrent is set first so that WaitForLayout and afterFirstLayout can check they still
        // belong to this instance.
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvakundaftarjurnal");
            processBA.loadHtSubs(this.getClass());
            // Device density is handed to BALayout only together with the first creation of
            // processBA, so it is set once per process.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvakundaftarjurnal).");
                p.finish();
            }
        }
        // Marked paused until afterFirstLayout finishes creation and raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The shared activity reference is cleared until afterFirstLayout builds a new activityBA
        // for this instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that the WaitForLayout posted below waits for this instance's layout instead of
        // treating an earlier pass as done.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted after 5 ms only when startFromActivity returns true;
        // otherwise nothing is posted here.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the layout has been measured, then pins the measured size and runs
     * creation once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            // With no current instance (it paused in the meantime), the poll stops without
            // reposting.
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured height and width into the layout params, so later layout uses
            // these fixed pixel sizes.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // An instance that is no longer current, for example after onPause, does not build its
        // views.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvakundaftarjurnal");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before this instance's views are built.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvakundaftarjurnal", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here. Process globals come first. Then the event named "globals", matching
        // _globals, creates the view wrappers. Only after that does activity_create run, and it
        // configures those wrappers.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (atvakundaftarjurnal) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Checked again because onPause may have cleared mostCurrent while activity_create ran; in
        // that case the resume step is skipped here.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvakundaftarjurnal) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection only on API 11 and above. A failure
        // is printed and ignored, so creation still completes.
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
        // The hook result is ignored and true is always returned, so the menu is shown each time.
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
        return atvakundaftarjurnal.class;
    }

/**
 * Looks up the main class by package name and invokes its static initializeProcessGlobals through
 * reflection. Any failure, including a missing class or method, becomes a RuntimeException and
 * stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Finishing on the toolbar home tap returns to whichever screen is below in the back stack.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Rebuilds the whole screen on every creation and ends by reloading data from the current static
 * page and keyword.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _next = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _prev = null;
// Loaded first, because the lines below configure _lstdata, _pnlnav, _toolbar and the navigation
// views.
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstdata._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._pnlnav.setColor(mappconfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// A title that is blank after trimming, such as "  ", falls back to "Daftar Jurnal".
if ((_title_activity.trim()).equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Jurnal"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
mostCurrent._searchview.Initialize(mostCurrent.activityBA,"Search");
mostCurrent._searchview.setIconifiedByDefault(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
_next = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// Icons come from the assets folder. The button text is a single space so that essentially only
// the icon shows.
_next.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next_24.png").getObject()));
mostCurrent._butnext.setText(" ");
mostCurrent._butnext.setIconPadding((int) (3));
mostCurrent._butnext.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_next.getObject()));
_prev = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_prev.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev_24.png").getObject()));
mostCurrent._butprev.setText(" ");
mostCurrent._butprev.setIconPadding((int) (3));
mostCurrent._butprev.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_prev.getObject()));
// Centres the navigation block horizontally. For an activity 720 px wide and a block 300 px wide,
// left = 360 - 150 = 210.
mostCurrent._pnlnavblok.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._pnlnavblok.getWidth()/(double)2));
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
// "-" is a placeholder until _processsearchresult writes the page label.
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
_loaddata();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _butnext_click() throws Exception{
// Only the page index changes here. The CurrPage in the reply overwrites it, and
// _processsearchresult resets it to 0 if it passes the last page.
_currentpage = (int) (_currentpage+1);
_loaddata();
return "";
}
public static String  _butprev_click() throws Exception{
// _processsearchresult disables this button when the reply is on the first page, which keeps the
// index from going below 0 through the UI.
_currentpage = (int) (_currentpage-1);
_loaddata();
return "";
}
/**
 * Builds one list row panel: a black title at top left, a gray subtitle at bottom left, a gray
 * right-aligned amount near the right edge, and a checkbox at the far right only when _withcheck
 * is true. _baris is the row height in pixels that places the labels vertically; _listwidth
 * anchors the right-hand views.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistrow(String _title,String _subtitle,String _amount,int _listwidth,int _baris,boolean _withcheck) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
de.amberhome.objects.appcompat.ACCheckBoxWrapper _ckbox = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltop = null;
anywheresoftware.b4a.objects.LabelWrapper _lblbottompojok = null;
anywheresoftware.b4a.objects.LabelWrapper _lblbottom = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The checkbox is always initialized with event name "CheckBox", but it is added to the panel only
// when _withcheck is true.
_ckbox = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
_lbltop = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbottompojok = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbottom = new anywheresoftware.b4a.objects.LabelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_ckbox.Initialize(mostCurrent.activityBA,"CheckBox");
_lbltop.Initialize(mostCurrent.activityBA,"");
_lbltop.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbltop.setText(BA.ObjectToCharSequence(_title));
_lbltop.setTextSize(mdimension._list_text_size_top);
_lbltop.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblbottompojok.Initialize(mostCurrent.activityBA,"");
_lblbottompojok.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblbottompojok.setText(BA.ObjectToCharSequence(_subtitle));
_lblbottompojok.setTextSize(mdimension._list_text_size_bottom);
_lblbottompojok.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lblbottom.Initialize(mostCurrent.activityBA,"");
_lblbottom.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblbottom.setText(BA.ObjectToCharSequence(_amount));
_lblbottom.setTextSize(mdimension._list_text_size_bottom);
_lblbottom.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// With _baris = 50dip, the title starts at 5dip and is 46dip tall, while the two lower labels
// start at 35dip.
_p.AddView((android.view.View)(_lbltop.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(int) (_baris-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_p.AddView((android.view.View)(_lblbottompojok.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_baris-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),(int) (_baris-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// Anchored from the right: the amount label starts 150dip before the list's right edge and is
// 85dip wide, so it ends 65dip before that edge. This leaves room for the 50dip checkbox column.
_p.AddView((android.view.View)(_lblbottom.getObject()),(int) (_listwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),(int) (_baris-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)),(int) (_baris-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
if (_withcheck) { 
_p.AddView((android.view.View)(_ckbox.getObject()),(int) (_listwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_baris-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 };
return _p;
}
/**
 * Rebuilds the toolbar menu from scratch: first the search item bound to the shared _searchview,
 * then "Tampil Semua" under _menu_item_showall. Flagging the search item as created stops
 * _loaddata from adding a second one.
 */
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
_menu.Clear();
mostCurrent._menusearch = _menu.Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
mostCurrent._menusearch.setSearchView(mostCurrent._searchview);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
_menu.Add(_menu_item_showall,(int) (4),BA.ObjectToCharSequence("Tampil Semua"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * A tap on a kind of journal opens the list of its journals.
 */
public static String  _lstdata_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.Map _row = null;
_row = new anywheresoftware.b4a.objects.collections.Map();
// Reads the map stored for the tapped position. Its "nama" and "tipe" entries go into static
// fields of atvakundaftarjurnalsub, which are set before StartActivity is called.
_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._lstdata._getvalue(_position)));
atvakundaftarjurnalsub._title_activity = BA.ObjectToString(_row.Get((Object)("nama")));
atvakundaftarjurnalsub._tipejurnal = BA.ObjectToString(_row.Get((Object)("tipe")));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,atvakundaftarjurnalsub.getObject());
return "";
}
/**
 * Hides the progress dialog for every finished job. It then handles only "searchData" replies that
 * mutils reports as not an error and as valid; any other reply leaves the list as _loaddata
 * cleared it.
 */
public static String  _netcom_jobdone(cimknetcommjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_job._jobname).equals("searchData")) { 
if (anywheresoftware.b4a.keywords.Common.Not(mutils._iserrorresponse(mostCurrent.activityBA,_job._responsetext))) { 
if (mutils._isvalidresponse(mostCurrent.activityBA,_job._responsetext)) { 
_processsearchresult(_job._responsetext);
 };
 };
 };
return "";
}
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
// "Tampil Semua" closes the search view and clears the keyword but keeps _currentpage, so the
// reload asks for the same page index without a filter.
if (_item.getId()==(_menu_item_showall)) { 
mostCurrent._searchview.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._menusearch.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
_keyword = "";
_loaddata();
 };
return "";
}
/**
 * Creates fresh view wrappers and resets per-activity state on each creation: page 0, empty
 * keyword, menu ids 1, 3, 4, 5 and 8, and both menu-created flags false.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._searchview = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent._menusearch = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._xmllayoutbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
_currentpage = (int) (0);
_keyword = "";
_menu_item_search = (int) (1);
_menu_item_showall = (int) (3);
_menu_item_edit = (int) (4);
_menu_item_new = (int) (5);
_menu_item_del = (int) (8);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
_selectedcount = (int) (0);
return "";
}
/**
 * Starts a server search for the current page and keyword. The reply arrives later, so this method
 * only clears the list, adjusts the menu and sends the request.
 */
public static String  _loaddata() throws Exception{
clocaldatabase _jsqlite = null;
anywheresoftware.b4a.objects.StringUtils _jutil = null;
String _strurl = "";
String _enstrurl = "";
cjsonbuilder _json = null;
String _strcommand = "";
cimknetcommjob _http = null;
mostCurrent._lstdata._clear();
// Edit and delete items are removed and the selection count is reset, so each reload starts with
// no selection.
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_item_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
_selectedcount = (int) (0);
// The search item is added here only if _activity_createmenu has not already added it, as tracked
// by _menu_search_is_created.
if (anywheresoftware.b4a.keywords.Common.Not(_menu_search_is_created)) { 
mostCurrent._menusearch = mostCurrent._toolbar.getMenu().Add2(_menu_item_search,(int) (1),BA.ObjectToCharSequence("Search"),mostCurrent._xmllayoutbuilder.GetDrawable("search_w"));
mostCurrent._menusearch.setSearchView(mostCurrent._searchview);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
_jsqlite = new clocaldatabase();
// The local database is used here only to read the token, which is sent URL-encoded as the last
// request argument.
_jsqlite._initialize(processBA,main._sqldb);
_jutil = new anywheresoftware.b4a.objects.StringUtils();
_strurl = _jutil.EncodeUrl(_jsqlite._getmtkn(),"UTF8");
// The endpoint name "listdatajurnalMaster" is passed through msecurity.encryptActivationUrlSafe
// before it is sent.
_enstrurl = msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"listdatajurnalMaster");
_json = new cjsonbuilder();
_json._initialize(processBA);
// The request body is a "FormParam" array holding one map: "kelompok" from _groupfilter, plus
// "keyword" and "CurrPage". The reply carries a FormParam list that _processsearchresult reads
// back.
_json._beginarray("FormParam");
_json._initjsonmap();
_json._putvalue("kelompok",_groupfilter);
_json._putvalue("keyword",_keyword);
_json._putvalue("CurrPage",_currentpage);
_json._appendprettyjson();
_json._closearray();
_strcommand = _json._getjsonoutput();
// The encryption method depends on the app type: encryptDataUrlSafe for the local type, or
// encryptWithKey with _key_data_req for the cloud type. Any other type sends the JSON unchanged.
// _processsearchresult applies the matching decrypt call for each type.
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_strcommand = msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_strcommand);
 }else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_strcommand = msecurity.encryptWithKey(mostCurrent.activityBA,_strcommand,msecurity._key_data_req);
 };
_http = new cimknetcommjob();
// The event name "NetCom" and the job name "searchData" match _netcom_jobdone and its job-name
// check. getObject() gives this class as the receiver.
_http._initialize(processBA,"NetCom",mappconfig._conn_type,getObject());
_http._sendrequest(mappconfig._srv_host,"searchData",_enstrurl,_strcommand,_strurl);
return "";
}
/**
 * Decodes a search reply, refills the list from "listRes", and updates the total, page label and
 * paging buttons from "FormParam".
 */
public static String  _processsearchresult(String _strres) throws Exception{
String _enrypt_res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _jobj_res = null;
anywheresoftware.b4a.objects.collections.List _listres = null;
anywheresoftware.b4a.objects.collections.Map _map_row = null;
anywheresoftware.b4a.objects.collections.List _listformparam = null;
anywheresoftware.b4a.objects.collections.Map _map_formparam = null;
String _filter = "";
int _totalrec = 0;
int _page = 0;
int _i = 0;
String _tipe = "";
String _nama = "";
anywheresoftware.b4a.objects.collections.Map _row = null;
// The first four characters of the reply are dropped before decryption, so a reply shorter than
// four characters makes substring throw.
_enrypt_res = _strres.substring((int) (4));
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_enrypt_res = msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_enrypt_res);
 }else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_enrypt_res = msecurity.decryptWithKey(mostCurrent.activityBA,_enrypt_res,msecurity._key_data_req);
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_enrypt_res);
_jobj_res = _parser.NextObject();
_listres = new anywheresoftware.b4a.objects.collections.List();
// Each "listRes" element is read as a map with "tipe", "nama" and "jumlah"; the amount label shows
// jumlah as an integer followed by " jurnal".
_listres.setObject((java.util.List)(_jobj_res.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
// One Map wrapper is reused to read each element through setObject.
_map_row = new anywheresoftware.b4a.objects.collections.Map();
for (_i = 0; _i < _listres.getSize(); _i++) {
_map_row.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listres.Get(_i)));
_tipe = BA.ObjectToString(_map_row.Get((Object)("tipe")));
_nama = BA.ObjectToString(_map_row.Get((Object)("nama")));
// A new map is made for each row, since it is handed to _lstdata._add as that row's data.
_row = new anywheresoftware.b4a.objects.collections.Map();
_row.Initialize();
_row.Put((Object)("tipe"),(Object)(_tipe));
_row.Put((Object)("nama"),(Object)(_nama));
// each row keeps its kind as its value and the kind with its name as its data
mostCurrent._lstdata._add(_createlistrow(_nama,_tipe,BA.NumberToString(mutils._getint(mostCurrent.activityBA,_map_row.Get((Object)("jumlah"))))+" jurnal",mostCurrent._lstdata._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.False),mdimension._list_row_height,(Object)(_tipe),(Object)(_row.getObject()));
 }
// If several FormParam entries arrive, the last one wins. With none, the total stays 0, the filter
// stays empty, and _currentpage keeps the value that was sent.
_listformparam = new anywheresoftware.b4a.objects.collections.List();
_listformparam.setObject((java.util.List)(_jobj_res.Get((Object)("FormParam"))));
_map_formparam = new anywheresoftware.b4a.objects.collections.Map();
_totalrec = 0;
_filter = "";
for (_i = 0; _i < _listformparam.getSize(); _i++) {
_map_formparam.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listformparam.Get(_i)));
_filter = BA.ObjectToString(_map_formparam.Get((Object)("Filter")));
_totalrec = (int) (BA.ObjectToNumber(_map_formparam.Get((Object)("TotalRec"))));
_currentpage = (int) (BA.ObjectToNumber(_map_formparam.Get((Object)("CurrPage"))));
 }
// The keyword is replaced by the reply's "Filter", so the next page request sends the filter the
// server reported.
_keyword = _filter;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_totalrec)));
// Page count is the ceiling of total / _limit_page_dperkiraan. With a limit of 20, 40 records give
// 2 pages, 45 give (int)(2.25 + 1) = 3, and 0 records give 0 pages.
if (_totalrec%mappconfig._limit_page_dperkiraan==0) { 
_page = (int) (_totalrec/(double)mappconfig._limit_page_dperkiraan);
 }else {
_page = (int) ((_totalrec/(double)mappconfig._limit_page_dperkiraan)+1);
 };
// A page index past the last page, such as index 3 with 3 pages, is reset to 0, so the label then
// shows "Hal 1 / 3".
if (_currentpage+1>_page) { 
_currentpage = (int) (0);
 };
// With zero or one page, both buttons are off. Otherwise prev is off on the first page, next is
// off on the last page, and both are on in between.
if (_page==1 || _page==0) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else if(_currentpage+1==1) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_currentpage+1==_page) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// With no pages the label shows "-"; otherwise it shows the 1-based page, such as "Hal 2 / 5" for
// index 1 of 5 pages.
if (_page==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString(_currentpage+1)+" / "+BA.NumberToString(_page)));
 };
return "";
}
/**
 * After collapsing the search view, a new search always starts from page 0 with the submitted text
 * as the keyword.
 */
public static String  _search_querysubmitted(String _query) throws Exception{
mostCurrent._searchview.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._menusearch.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
_keyword = _query;
_currentpage = (int) (0);
_loaddata();
return "";
}


/**
 * Cached answers to whether activity_keypress and activity_keyup handlers exist, looked up on the
 * first key event of each kind.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// A hook that returns true consumes the key before any handler runs.
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
	 onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// On API 18 and above, Back is consumed at once and the keypress handler runs later from a
		// posted HandleKeyDelayed. Other keys are handled directly and pass on to the system only
		// when the handler returns false.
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
		// A null or true result consumes the key; only false passes it to the system.
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
		    return true;
	}
	return super.onKeyUp(keyCode, event);
}
@Override
 	public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// setIntent makes getIntent return the newest intent instead of the one that started the
	// activity.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
 	}
 	@Override 
	public void onPause() {
		super.onPause();
		// Only the current, fully created instance runs the pause steps.
		if (_activity == null || this != mostCurrent)
            return;
 		Msgbox.dismiss(true);
        // UserClosed is the activity's isFinishing state, and the same flag is passed to
        // activity_pause.
        BA.LogInfo("** Activity (atvakundaftarjurnal) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending WaitForLayout and ResumeMessage runs from acting on
        // this instance.
        mostCurrent = null;
        // A paused but unfinished instance is remembered so that a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	
	@Override
 	public void onDestroy() {
        super.onDestroy();
		// Cleared on destroy, so the next onCreate finds no earlier instance to finish.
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
	// Items with this id raise activity_actionbarhomeclick, matching _activity_actionbarhomeclick,
	// which finishes the activity. All other items get the default handling.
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
        // Becomes current again, so the static handlers and any pending ResumeMessage act on this
        // instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            BA.handler.post(new ResumeMessage(mostCurrent));       
        }
        processBA.runHook("onresume", this, null);
    }
 	 
 	 /**
 	  * Raises the resume event after onResume returns, and only if the instance it was made for is
 	  * still current. The weak reference keeps it from holding on to a finished activity.
 	  */
 	 private static class ResumeMessage implements Runnable {
 		 private final WeakReference<Activity> activity;
 		 public ResumeMessage(Activity activity) {
 			 this.activity = new WeakReference<Activity>(activity);
 		 }
		public void run() {
			atvakundaftarjurnal mc = mostCurrent; 
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (atvakundaftarjurnal) Resume **");
	        if (mc != mostCurrent)
	        	return;
	        processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
		}
 		 
 	 }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result is forwarded before the hook runs. The data intent goes only to
		// onActivityResult, not to the hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @SuppressWarnings("deprecation")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Each permission raises its own activity_permissionresult event, and a grant result of 0
		// is reported as granted. The loop reads grantResults at the same index as permissions.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}


public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Toolbar title; a value that is blank after trimming falls back to "Daftar Jurnal".
 */
public static String _title_activity = "";
public static boolean _search_modul = false;
public static boolean _search_master = false;
public static Object _callbacktarget = null;
public static boolean _hidecheckbox = false;
public static boolean _search_posisi = false;
/**
 * Sent as "kelompok" in each search request. Within this class it is only set, to empty, in
 * _process_globals.
 */
public static String _groupfilter = "";
/**
 * Zero-based page index, sent as "CurrPage" and overwritten from each reply.
 */
public static int _currentpage = 0;
/**
 * Search text, sent as "keyword" and replaced by the reply's "Filter" after each search.
 */
public static String _keyword = "";
public static int _menu_item_search = 0;
public static int _menu_item_showall = 0;
public static int _menu_item_edit = 0;
public static int _menu_item_new = 0;
public static int _menu_item_del = 0;
public static boolean _menu_del_is_created = false;
/**
 * True once the search item is on the toolbar menu, so _loaddata does not add it a second time.
 */
public static boolean _menu_search_is_created = false;
public static int _selectedcount = 0;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public de.amberhome.objects.appcompat.ACSearchViewWrapper _searchview = null;
public de.amberhome.objects.appcompat.ACMenuItemWrapper _menusearch = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xmllayoutbuilder = null;
public com.lorlaro.ipos5p.ccustomlistview _lstdata = null;
public de.torviro.IconButtonWrapper _butprev = null;
public de.torviro.IconButtonWrapper _butnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnavinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavblok = null;
/**
 * Resets the process-wide fields to empty or false. _callbacktarget gets a new Object instead of
 * null.
 */
public static String  _process_globals() throws Exception{
_title_activity = "";
_search_modul = false;
_search_master = false;
_callbacktarget = new Object();
_hidecheckbox = false;
_search_posisi = false;
_groupfilter = "";
return "";
}


 /**
  * Runs the keypress handler for one key, either posted through run or inline through runDirectly;
  * kc carries the key code into the posted case.
  */
 private class HandleKeyDelayed implements Runnable {
 	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		// A null or true result consumes the key. False on Back finishes the activity, and false
		// on any other key lets the system handle it.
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
 * Collects items for onCreateOptionsMenu; the list is created on first use.
 */
@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Raises "<eventName>_click" with the item title as sender, and reports every click as
	 * handled.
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
                // The home button is enabled through reflection only when an
                // activity_actionbarhomeclick handler exists. Failures are printed, and the menu
                // is still built.
                if (processBA.subExists("activity_actionbarhomeclick")) {
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // A hook returning true skips the collected items. With no collected items, the method
            // returns false.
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
                    // Items flagged addToBar are set to show on the action bar through reflection,
                    // on API 11 and above. Errors are printed and the item stays in the menu.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased before the listener is built, so the raised click event
			// name is lowercase.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   	}
}
