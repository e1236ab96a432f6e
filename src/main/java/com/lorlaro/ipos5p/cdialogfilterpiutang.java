/*
 * Builds and drives a filter dialog drawn over an activity: a dimmed full-screen panel holds a
 * white card with a title, a scrolling form, and a KEMBALI and a CARI button at the bottom. The
 * form has an end-date row and two customer text fields, each with an icon button. Call
 * _initialize first, because it creates the BA context, the outer panel and the callback details.
 * Then call _buildlayout, which adds every view and leaves the panel hidden, and then call
 * _showpanel for each showing. The date button stores the chosen day in ticks, the search buttons
 * open atvmasterpelanggan and record which field is being filled, and the bottom buttons hide the
 * panel and report a page index to callbackName_DialogReturn on callbackTarget.
 */
package com.lorlaro.ipos5p;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Extends the B4A class base and implements SubDelegator, so events from views initialized with a
 * name such as "but1" reach the matching lowercase method such as _but1_click.
 */
public class cdialogfilterpiutang extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: it is filled once, by reflection over this class, when the first
     * instance initializes, and later instances pass the filled map to their own BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Runs at the start of every _initialize call, so calling _initialize again also runs
     * class_globals again and replaces every view field with a fresh wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call creates the BA context; later calls keep it and only reset the
        // globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cdialogfilterpiutang");
           // Loads the method table only while the static map is still empty, then stores it for
           // the following instances.
           if (htSubs == null) {
               ba.loadHtSubs(this.getClass());
               htSubs = ba.htSubs;
           }
           
        }
        // In shell mode the globals method is called through reflection; otherwise the runtime
        // raises the class_globals event, which reaches _class_globals in the same way.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cdialogfilterpiutang.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Holder for the B4A Common keywords, used as the qualifier for helpers such as DateTime, Colors,
  * Bit, Gravity and the dip and percent conversions; the shown code never assigns it.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Outer panel "pu": _buildlayout adds it to the activity at full screen, and its visibility is
 * what shows or hides the whole dialog.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * Object that receives the return callback and is also handed to atvmasterpelanggan; class_globals
 * fills it with a plain Object until _initialize supplies the real target.
 */
public Object _callbacktarget = null;
/**
 * End date in milliseconds. resetDateFields sets it to the current moment, the date button sets it
 * to the chosen day with hour 23, and setTicks sets any value.
 */
public long _ticks = 0L;
/**
 * Free-text customer fields whose text the getters and setters read and write directly;
 * resetDateFields clears both.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _supelawaledit = null;
public anywheresoftware.b4a.objects.EditTextWrapper _supelsampaiedit = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbtglsampai = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbsupelawal = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbsupelsampai = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butsupelawal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butsupelsampai = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttglsampai = null;
/**
 * Prefix of the return callback: "_DialogReturn" is appended, so a callbackName of "filter" calls
 * filter_DialogReturn.
 */
public String _callbackname = "";
/**
 * Zero until a bottom button is tapped: 1 after KEMBALI, 2 after CARI.
 */
public int _pageindex = 0;
/**
 * Records which customer field the last search button was for: "SupelAwal" or "SupelSampai". It
 * stays "" until a search button is tapped or setSelectedMode is called.
 */
public String _selectedmode = "";
/**
 * References to the other modules of the app. None is assigned in the shown code; this class
 * reaches mUtils, dateUtils, mDimension and atvmasterpelanggan members through them.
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
public com.lorlaro.ipos5p.atvmastersalesae _atvmastersalesae = null;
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

/**
 * KEMBALI handler. It hides the dialog, sets pageIndex to 1 and, only if the target has a matching
 * sub, posts that sub with 1 as its argument. CallSubDelayed2 runs the callback after the current
 * event finishes, and a target without the sub gets no call and no error.
 */
public String  _but1_click() throws Exception{
 //BA.debugLine="Sub but1_Click";
 //BA.debugLine="pu.Visible=False";
_panel.setVisible(__c.False);
 //BA.debugLine="pageIndex = 1";
_pageindex = (int) (1);
 //BA.debugLine="If SubExists(callbackTarget,callbackName & \"_Dialo";
if (__c.SubExists(ba,_callbacktarget,_callbackname+"_DialogReturn")) { 
 //BA.debugLine="CallSubDelayed2 (callbackTarget, callbackName & \"";
__c.CallSubDelayed2(ba,_callbacktarget,_callbackname+"_DialogReturn",(Object)(_pageindex));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * CARI handler. It follows the same path as _but1_click but reports 2, so the callback's argument
 * is the only way the caller can tell the two buttons apart.
 */
public String  _but2_click() throws Exception{
 //BA.debugLine="Sub but2_Click";
 //BA.debugLine="pu.Visible=False";
_panel.setVisible(__c.False);
 //BA.debugLine="pageIndex = 2";
_pageindex = (int) (2);
 //BA.debugLine="If SubExists(callbackTarget,callbackName & \"_Dialo";
if (__c.SubExists(ba,_callbacktarget,_callbackname+"_DialogReturn")) { 
 //BA.debugLine="CallSubDelayed2 (callbackTarget, callbackName & \"";
__c.CallSubDelayed2(ba,_callbacktarget,_callbackname+"_DialogReturn",(Object)(_pageindex));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sets the mode before opening the customer list, so the code that receives the chosen customer
 * can ask getSelectedMode which field to fill. The title, the search flag and the callback target
 * are written into the atvmasterpelanggan module before StartActivity launches it.
 */
public String  _butsupelawal_click() throws Exception{
 //BA.debugLine="Private Sub butSupelAwal_Click";
 //BA.debugLine="selectedMode = \"SupelAwal\"";
_selectedmode = "SupelAwal";
 //BA.debugLine="atvmasterpelanggan.title_activity = \"Pilih Pelangg";
_atvmasterpelanggan._title_activity /*String*/  = "Pilih Pelanggan...";
 //BA.debugLine="atvmasterpelanggan.search_modul = True";
_atvmasterpelanggan._search_modul /*boolean*/  = __c.True;
 //BA.debugLine="atvmasterpelanggan.callbackTarget = callbackTarget";
_atvmasterpelanggan._callbacktarget = _callbacktarget;
 //BA.debugLine="StartActivity(atvmasterpelanggan)";
__c.StartActivity(ba,(Object)(_atvmasterpelanggan.getObject()));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Same as the butSupelAwal handler, except that the mode becomes "SupelSampai", which marks the
 * second customer field as the one to fill.
 */
public String  _butsupelsampai_click() throws Exception{
 //BA.debugLine="Private Sub butSupelSampai_Click";
 //BA.debugLine="selectedMode = \"SupelSampai\"";
_selectedmode = "SupelSampai";
 //BA.debugLine="atvmasterpelanggan.title_activity = \"Pilih Pelangg";
_atvmasterpelanggan._title_activity /*String*/  = "Pilih Pelanggan...";
 //BA.debugLine="atvmasterpelanggan.search_modul = True";
_atvmasterpelanggan._search_modul /*boolean*/  = __c.True;
 //BA.debugLine="atvmasterpelanggan.callbackTarget = callbackTarget";
_atvmasterpelanggan._callbacktarget = _callbacktarget;
 //BA.debugLine="StartActivity(atvmasterpelanggan)";
__c.StartActivity(ba,(Object)(_atvmasterpelanggan.getObject()));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Opens a date picker preset to today. Only the positive answer changes anything: Cancel leaves
 * both ticks and the label as they were.
 */
public String  _buttglsampai_click() throws Exception{
// The dialog object is built afresh on every tap, so the picker always opens on the current date
// and never on the date stored in ticks.
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _idate = null;
String _sdate = "";
 //BA.debugLine="Sub ButTglSampai_Click";
 //BA.debugLine="Dim iDate As DateDialog";
_idate = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
 //BA.debugLine="iDate.Year=DateTime.GetYear(DateTime.Now)";
_idate.setYear(__c.DateTime.GetYear(__c.DateTime.getNow()));
 //BA.debugLine="iDate.Month=DateTime.GetMonth(DateTime.Now)";
_idate.setMonth(__c.DateTime.GetMonth(__c.DateTime.getNow()));
 //BA.debugLine="iDate.DayOfMonth=DateTime.GetDayOfMonth(DateTime.N";
_idate.setDayOfMonth(__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()));
 //BA.debugLine="Dim sDate As String = \"Date Selection\".ToUpperCase";
_sdate = "Date Selection".toUpperCase();
 //BA.debugLine="If idate.Show(\"Set the required date\", sDate, \"Ok\"";
if (_idate.Show("Set the required date",_sdate,"Ok","Cancel","",ba,(Bitmap)(__c.Null))==__c.DialogResponse.POSITIVE) { 
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
__c.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="lbTglSampai.Text = \" \" & mUtils.formatDate(ba,";
_lbtglsampai.setText(BA.ObjectToCharSequence(" "+_mutils._formatdate /*String*/ (ba,_dateutils._sethour /*long*/ (ba,_idate.getDateTicks(),(int) (23)))));
 //BA.debugLine="ticks = dateUtils.setHour(ba, idate.Ge";
_ticks = _dateutils._sethour /*long*/ (ba,_idate.getDateTicks(),(int) (23));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Resets every global to a fresh, uninitialized wrapper or to its default. The views only become
 * usable once _initialize and _buildlayout call Initialize on them.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Private pu As Panel";
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private activity As Activity";
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
 //BA.debugLine="Private callbackTarget As Object";
_callbacktarget = new Object();
 //BA.debugLine="Private ticks As Long = 0";
_ticks = (long) (0);
 //BA.debugLine="Private supelAwalEdit As EditText";
_supelawaledit = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Private supelSampaiEdit As EditText";
_supelsampaiedit = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Private lbTglSampai As Label";
_lbtglsampai = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private lbSupelAwal As Label";
_lbsupelawal = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private lbSupelSampai As Label";
_lbsupelsampai = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private butSupelAwal As Button";
_butsupelawal = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private butSupelSampai As Button";
_butsupelsampai = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Public ButTglSampai As Button";
_buttglsampai = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private callbackName As String";
_callbackname = "";
 //BA.debugLine="Public pageIndex As Int = 0";
_pageindex = (int) (0);
 //BA.debugLine="Public selectedMode As String = \"\"";
_selectedmode = "";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Clears both customer fields, moves ticks to the current moment and shows that date with a
 * leading space. _buildlayout and _showpanel both call it, so every showing starts without any
 * filter values from the previous one.
 */
public String  _resetdatefields() throws Exception{
 //BA.debugLine="Private Sub resetDateFields";
 //BA.debugLine="supelAwalEdit.Text = \"\"";
_supelawaledit.setText(BA.ObjectToCharSequence(""));
 //BA.debugLine="supelSampaiEdit.Text = \"\"";
_supelsampaiedit.setText(BA.ObjectToCharSequence(""));
 //BA.debugLine="ticks = DateTime.Now";
_ticks = __c.DateTime.getNow();
 //BA.debugLine="lbTglSampai.Text = \" \"&mUtils.formatDate(ba,ticks)";
_lbtglsampai.setText(BA.ObjectToCharSequence(" "+_mutils._formatdate /*String*/ (ba,_ticks)));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Returns the mode set by the last search button or by setSelectedMode; the trailing return is
 * never reached.
 */
public String  _getselectedmode() throws Exception{
 //BA.debugLine="Public Sub getSelectedMode";
 //BA.debugLine="Return selectedMode";
if (true) return _selectedmode;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Reads the live text of the first customer field, so the value reflects any typing as well as any
 * setSupelAwal call.
 */
public String  _getsupelawal() throws Exception{
 //BA.debugLine="Public Sub getSupelAwal";
 //BA.debugLine="Return supelAwalEdit.Text";
if (true) return _supelawaledit.getText();
 //BA.debugLine="End Sub";
return "";
}
public String  _getsupelsampai() throws Exception{
 //BA.debugLine="Public Sub getSupelSampai";
 //BA.debugLine="Return supelSampaiEdit.Text";
if (true) return _supelsampaiedit.getText();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Returns the stored end date, which is the moment resetDateFields ran if no date has been picked
 * since then.
 */
public long  _getticks() throws Exception{
 //BA.debugLine="Public Sub getTicks";
 //BA.debugLine="Return ticks";
if (true) return _ticks;
 //BA.debugLine="End Sub";
return 0L;
}
/**
 * Must run before _buildlayout, because _buildlayout adds views to the stored activity and _panel
 * only receives its event name "pu" here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,Object _cbtarget,String _cbname) throws Exception{
// Sets up BA and the globals first, because the later lines write into fields that class_globals
// would otherwise overwrite.
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize (act As Activity, cbTarget As";
 //BA.debugLine="pu.Initialize(\"pu\")";
_panel.Initialize(ba,"pu");
 //BA.debugLine="activity = act";
_activity = _act;
 //BA.debugLine="callbackTarget = cbTarget";
_callbacktarget = _cbtarget;
 //BA.debugLine="callbackName = cbName";
_callbackname = _cbname;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Tapping the date label opens the same picker as the calendar button.
 */
public String  _lbtglsampai_click() throws Exception{
 //BA.debugLine="Sub lbTglSampai_Click";
 //BA.debugLine="ButTglSampai_Click";
_buttglsampai_click();
 //BA.debugLine="End Sub";
return "";
}
public String  _pu_click() throws Exception{
 //BA.debugLine="Sub pu_Click";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Builds the dialog's view tree under pu and ends with the panel hidden. All sizes are read back
 * from views already added, so the order of the AddView calls matters. With a 1000 x 2000 px
 * activity at density 2, the card is 900 x 1400 px, it sits 100 px from the top, and it is
 * centered by the ps.Left step at the end.
 */
public String  _buildlayout() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ps = null;
anywheresoftware.b4a.objects.PanelWrapper _pc = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sc = null;
// dwidth is 90% of the screen width. With a 1000 px wide activity this gives 900 px, and that
// value is reused as the width of the scroll view.
int _dwidth = 0;
// 70% of the height in portrait, which is 1400 px out of 2000. When mUtils.isPortrait reports
// false, it becomes 90%, which is 1800 px.
int _dheight = 0;
// Top margin of the card: 50dip, which is 100 px at density 2, in portrait and 20dip in landscape.
int _offset = 0;
// Width of each bottom button: the 50% share of the card width less 10dip. For a 900 px card at
// density 2 this is 450 - 20 = 430 px. KEMBALI starts at x 20, and CARI starts at 900 - 430 - 20 =
// 450.
int _butwidth = 0;
anywheresoftware.b4a.objects.ButtonWrapper _but1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _but2 = null;
anywheresoftware.b4a.objects.LabelWrapper _tit = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
// Height of the form inside the scroll view: 50dip * 8 + 10dip, which at density 2 is 100 * 8 + 20
// = 820 px. The scroll panel's height is set to this value, so that is how far the form can
// scroll.
int _pcheight = 0;
anywheresoftware.b4a.objects.LabelWrapper _lb1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb3 = null;
anywheresoftware.b4a.objects.LabelWrapper _dimmylabel = null;
 //BA.debugLine="Sub buildLayout";
 //BA.debugLine="dwidth = 90%x";
_dwidth = __c.PerXToCurrent((float) (90),ba);
 //BA.debugLine="dheight = 70%y";
_dheight = __c.PerYToCurrent((float) (70),ba);
 //BA.debugLine="offset = 50dip";
_offset = __c.DipToCurrent((int) (50));
 //BA.debugLine="If mUtils.isPortrait(ba,activity) = False Then";
if (_mutils._isportrait /*boolean*/ (ba,_activity)==__c.False) { 
 //BA.debugLine="dheight = 90%y";
_dheight = __c.PerYToCurrent((float) (90),ba);
 //BA.debugLine="offset = 20dip";
_offset = __c.DipToCurrent((int) (20));
 };
 //BA.debugLine="Dim butwidth As Int";
_butwidth = 0;
 //BA.debugLine="Dim but1, but2 As Button";
_but1 = new anywheresoftware.b4a.objects.ButtonWrapper();
// Neither bottom button is kept in a field; their events still reach _but1_click and _but2_click
// through the names "but1" and "but2".
_but2 = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Dim tit As Label";
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Dim ps As Panel";
_ps = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="ps.Initialize(\"ps\")";
_ps.Initialize(ba,"ps");
 //BA.debugLine="Dim cd As ColorDrawable";
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 //BA.debugLine="Dim pc As Panel";
_pc = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="pc.Initialize(\"pc\")";
_pc.Initialize(ba,"pc");
 //BA.debugLine="but1.Initialize(\"but1\")";
_but1.Initialize(ba,"but1");
 //BA.debugLine="but2.Initialize(\"but2\")";
_but2.Initialize(ba,"but2");
 //BA.debugLine="tit.Initialize(\"tit\")";
_tit.Initialize(ba,"tit");
 //BA.debugLine="butTglSampai.Initialize (\"butTglSampai\")";
_buttglsampai.Initialize(ba,"butTglSampai");
 //BA.debugLine="butSupelAwal.Initialize(\"butSupelAwal\")";
_butsupelawal.Initialize(ba,"butSupelAwal");
 //BA.debugLine="butSupelSampai.Initialize(\"butSupelSampai\")";
_butsupelsampai.Initialize(ba,"butSupelSampai");
 //BA.debugLine="lbTglSampai.Initialize (\"lbTglSampai\")";
_lbtglsampai.Initialize(ba,"lbTglSampai");
 //BA.debugLine="lbSupelAwal.Initialize(\"lbSupelAwal\")";
_lbsupelawal.Initialize(ba,"lbSupelAwal");
 //BA.debugLine="lbSupelSampai.Initialize(\"lbSupelSampai\")";
_lbsupelsampai.Initialize(ba,"lbSupelSampai");
 //BA.debugLine="but1.Text = \"KEMBALI\"";
_but1.setText(BA.ObjectToCharSequence("KEMBALI"));
 //BA.debugLine="but2.Text = \"CARI\"";
_but2.setText(BA.ObjectToCharSequence("CARI"));
 //BA.debugLine="pu.Color = Colors.ARGB(130, 50, 50, 50)";
_panel.setColor(__c.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
 //BA.debugLine="cd.Initialize(Colors.White,Dipcurrent(5) )";
_cd.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
 //BA.debugLine="ps.Background = cd";
_ps.setBackground(_cd.getObject());
 //BA.debugLine="activity.AddView(pu,0,0,100%x,100%y)";
_activity.AddView((android.view.View)(_panel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
 //BA.debugLine="pu.AddView(ps, 0, offset, dwidth ,dheight )";
_panel.AddView((android.view.View)(_ps.getObject()),__c.DipToCurrent((int) (0)),_offset,_dwidth,_dheight);
 //BA.debugLine="butwidth = mUtils.percentOf(ba,ps.Width,50)";
_butwidth = (int) (_mutils._percentof /*int*/ (ba,_ps.getWidth(),50));
 //BA.debugLine="butWidth = butWidth - 10dip";
_butwidth = (int) (_butwidth-__c.DipToCurrent((int) (10)));
 //BA.debugLine="ps.AddView(tit,0,0,ps.width,60dip)";
_ps.AddView((android.view.View)(_tit.getObject()),(int) (0),(int) (0),_ps.getWidth(),__c.DipToCurrent((int) (60)));
 //BA.debugLine="ps.AddView(but1,10dip,ps.Height - 70dip,butwidth,6";
_ps.AddView((android.view.View)(_but1.getObject()),__c.DipToCurrent((int) (10)),_ps.getHeight()-__c.DipToCurrent((int) (70)),_butwidth,__c.DipToCurrent((int) (60)));
 //BA.debugLine="ps.AddView(but2,ps.Width - butwidth - 10dip,ps.Hei";
_ps.AddView((android.view.View)(_but2.getObject()),_ps.getWidth()-_butwidth-__c.DipToCurrent((int) (10)),_ps.getHeight()-__c.DipToCurrent((int) (70)),_butwidth,__c.DipToCurrent((int) (60)));
 //BA.debugLine="Dim sc As ScrollView";
_sc = new anywheresoftware.b4a.objects.ScrollViewWrapper();
 //BA.debugLine="sc.Initialize(85%y)";
_sc.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
 //BA.debugLine="ps.AddView(sc,0,65dip,dwidth,ps.Height - 150dip)";
_ps.AddView((android.view.View)(_sc.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_dwidth,_ps.getHeight()-__c.DipToCurrent((int) (150)));
 //BA.debugLine="tit.Text = \"FILTER DATA\"";
_tit.setText(BA.ObjectToCharSequence("FILTER DATA"));
 //BA.debugLine="tit.GRAVITY = Bit.Or(Gravity.CENTER_VERTICAL,Gravi";
_tit.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
 //BA.debugLine="tit.TextSize=19";
_tit.setTextSize((float) (19));
 //BA.debugLine="Dim pcHeight As Int = 50dip * 8 + 10dip";
_pcheight = (int) (__c.DipToCurrent((int) (50))*8+__c.DipToCurrent((int) (10)));
 //BA.debugLine="Dim lb1, lb2, lb3, dimmyLabel As Label";
_lb1 = new anywheresoftware.b4a.objects.LabelWrapper();
// Row labels stacked 50dip apart, starting at y 5dip: lb1 for the date row, and lb2 and lb3 for
// the two customer rows. Each next row is placed by reading the Top and Height of the row above
// it.
_lb2 = new anywheresoftware.b4a.objects.LabelWrapper();
// lb3 labels the row of the second customer field; its top is lb2.Top + lb2.Height, which is 55dip
// + 50dip = 105dip.
_lb3 = new anywheresoftware.b4a.objects.LabelWrapper();
// Created together with the other labels; the shown code adds it to no view.
_dimmylabel = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="mUtils.setupLabel(ba,lb1, Gravity.LEFT";
_mutils._setuplabel(ba,_lb1,__c.Gravity.LEFT,"Sampai Tgl :",__c.True);
 //BA.debugLine="mUtils.setupLabel(ba,lb2, Gravity.LEFT";
_mutils._setuplabel(ba,_lb2,__c.Gravity.LEFT,"Pelanggan :",__c.True);
 //BA.debugLine="mUtils.setupLabel(ba,lb3, Gravity.LEFT";
_mutils._setuplabel(ba,_lb3,__c.Gravity.LEFT,"s/d :",__c.True);
 //BA.debugLine="lb1.TextSize = mDimension.list_text_size_top";
_lb1.setTextSize(_mdimension._list_text_size_top);
 //BA.debugLine="lb2.TextSize = mDimension.list_text_size_top";
_lb2.setTextSize(_mdimension._list_text_size_top);
 //BA.debugLine="lb3.TextSize = mDimension.list_text_size_top";
_lb3.setTextSize(_mdimension._list_text_size_top);
 //BA.debugLine="pc.AddView(lb1, 20dip, 5dip, mUtils.percentOf(ps.Width,30) ,50dip)";
_pc.AddView((android.view.View)(_lb1.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),_mutils._percentof /*int*/ (ba,_ps.getWidth(),30),__c.DipToCurrent((int) (50)));
 //BA.debugLine="pc.AddView(lb2, 20dip, lb1.Top + lb1.height ,lb1.W";
_pc.AddView((android.view.View)(_lb2.getObject()),__c.DipToCurrent((int) (20)),_lb1.getTop()+_lb1.getHeight(),_lb1.getWidth(),__c.DipToCurrent((int) (50)));
 //BA.debugLine="pc.AddView(lb3, 20dip, lb2.Top + lb2.height ,lb1.W";
_pc.AddView((android.view.View)(_lb3.getObject()),__c.DipToCurrent((int) (20)),_lb2.getTop()+_lb2.getHeight(),_lb1.getWidth(),__c.DipToCurrent((int) (50)));
 //BA.debugLine="supelAwalEdit.Initialize(\"\")";
_supelawaledit.Initialize(ba,"");
 //BA.debugLine="supelSampaiEdit.Initialize(\"\")";
_supelsampaiedit.Initialize(ba,"");
 //BA.debugLine="pc.AddView(lbSupelAwal,lb1.left + lb1.width,lb1.To";
_pc.AddView((android.view.View)(_lbsupelawal.getObject()),_lb1.getLeft()+_lb1.getWidth(),_lb1.getTop()+_mutils._centeroffset /*int*/ (ba,_lb1.getHeight(),__c.DipToCurrent((int) (16))),(int) (_mutils._percentof /*int*/ (ba,_ps.getWidth(),65)-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
 //BA.debugLine="pc.AddView(supelAwalEdit,lbSupelAwal.left,lb2.Top";
_pc.AddView((android.view.View)(_supelawaledit.getObject()),_lbsupelawal.getLeft(),_lb2.getTop(),_lbsupelawal.getWidth(),__c.DipToCurrent((int) (50)));
 //BA.debugLine="pc.AddView(supelSampaiEdit,lbSupelAwal.left,lb3.T";
_pc.AddView((android.view.View)(_supelsampaiedit.getObject()),_lbsupelawal.getLeft(),_lb3.getTop(),_lbsupelawal.getWidth(),__c.DipToCurrent((int) (50)));
 //BA.debugLine="mUtils.setButtonImages( ba, butTglSampai,\"calenda";
_mutils._setbuttonimages(ba,_buttglsampai,"calendar_c_pur","calendar_c_pur");
 //BA.debugLine="mUtils.setButtonImages( ba, butSupelAwal,\"search_c";
_mutils._setbuttonimages(ba,_butsupelawal,"search_c_ora","search_c_ora");
 //BA.debugLine="mUtils.setButtonImages( ba, butSupelSampai,\"search";
_mutils._setbuttonimages(ba,_butsupelsampai,"search_c_ora","search_c_ora");
 //BA.debugLine="pc.AddView(butTglSampai,lb1.left + lb1.width - 30";
_pc.AddView((android.view.View)(_buttglsampai.getObject()),_lb1.getLeft()+_lb1.getWidth()-__c.DipToCurrent((int) (30)),_lb1.getTop()+_mutils._centeroffset /*int*/ (ba,_lb1.getHeight(),__c.DipToCurrent((int) (30))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
 //BA.debugLine="pc.AddView(butSupelAwal,lb2.left + lb2.width - 30d";
_pc.AddView((android.view.View)(_butsupelawal.getObject()),_lb2.getLeft()+_lb2.getWidth()-__c.DipToCurrent((int) (30)),_lb2.getTop()+_mutils._centeroffset /*int*/ (ba,_lb2.getHeight(),__c.DipToCurrent((int) (30))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
 //BA.debugLine="pc.AddView(butSupelSampai,lb3.left + lb3.width - 3";
_pc.AddView((android.view.View)(_butsupelsampai.getObject()),_lb3.getLeft()+_lb3.getWidth()-__c.DipToCurrent((int) (30)),_lb3.getTop()+_mutils._centeroffset /*int*/ (ba,_lb3.getHeight(),__c.DipToCurrent((int) (30))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
 //BA.debugLine="sc.Panel.AddView(pc, 0, 0, sc.Width,pcHeight)";
_sc.getPanel().AddView((android.view.View)(_pc.getObject()),(int) (0),(int) (0),_sc.getWidth(),_pcheight);
 //BA.debugLine="sc.Panel.Height = pcHeight";
_sc.getPanel().setHeight(_pcheight);
 //BA.debugLine="ps.Left = (activity.Width / 2) - (ps.Width / 2)";
_ps.setLeft((int) ((_activity.getWidth()/(double)2)-(_ps.getWidth()/(double)2)));
 //BA.debugLine="resetDateFields";
_resetdatefields();
 //BA.debugLine="pu.Visible = False";
_panel.setVisible(__c.False);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Lets the caller overwrite the mode directly, for example to clear it after filling a field.
 */
public String  _setselectedmode(String _mode) throws Exception{
 //BA.debugLine="Public Sub setSelectedMode";
 //BA.debugLine="selectedMode = mode";
_selectedmode = _mode;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Writes a chosen customer into the first field; the value becomes the widget's text, so
 * getSupelAwal returns it until the user edits it.
 */
public String  _setsupelawal(String _value) throws Exception{
 //BA.debugLine="Public Sub setSupelAwal";
 //BA.debugLine="supelAwalEdit.Text = value";
_supelawaledit.setText(BA.ObjectToCharSequence(_value));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Counterpart of setSupelAwal for the second customer field.
 */
public String  _setsupelsampai(String _value) throws Exception{
 //BA.debugLine="Public Sub setSupelSampai";
 //BA.debugLine="supelSampaiEdit.Text = value";
_supelsampaiedit.setText(BA.ObjectToCharSequence(_value));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Stores the given end date and shows it without the leading space that resetDateFields and the
 * date picker add. mUtils.formatDate decides the layout of the shown date.
 */
public String  _setticks(long _value) throws Exception{
 //BA.debugLine="Public Sub setTicks";
 //BA.debugLine="ticks = value";
_ticks = _value;
 //BA.debugLine="lbTglSampai.Text = mUtils.formatDate(ba,ticks)";
_lbtglsampai.setText(BA.ObjectToCharSequence(_mutils._formatdate /*String*/ (ba,_ticks)));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Resets the fields and then shows the dialog, so a caller that wants preset values must call the
 * setters after showPanel, not before.
 */
public String  _showpanel() throws Exception{
 //BA.debugLine="Public Sub showPanel()";
 //BA.debugLine="resetDateFields";
_resetdatefields();
 //BA.debugLine="pu.Visible = True";
_panel.setVisible(__c.True);
 //BA.debugLine="End Sub";
return "";
}
/**
 * The runtime calls this to run a sub by name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender in BA.senderHolder, then reports SubNotFound for every name, so this method
// itself runs no sub.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
