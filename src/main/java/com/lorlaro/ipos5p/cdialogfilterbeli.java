/*
 * Builds and runs a modal filter dialog over a caller's activity: a dimmed full-screen panel
 * holding a white card with a title, a scrolling form of six captioned rows (two date labels and
 * four edit fields, each with a small icon button) and two action buttons. The caller runs
 * _initialize with its activity, a callback target and an event name, then _buildlayout to create
 * the views, then _showpanel each time the dialog should appear; each step relies on fields set by
 * the one before it. The date buttons open a date dialog and store start and end ticks, while the
 * four search buttons record a key in _returnkey and start another activity. Either action button
 * hides the panel and posts its number, 1 or 2, to the target's <event>_DialogReturn sub, after
 * which the caller reads the values through the getters.
 */
package com.lorlaro.ipos5p;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * All dialog state lives in instance fields, so each instance drives exactly one dialog on one
 * activity.
 */
public class cdialogfilterbeli extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Sub lookup map shared by every instance of the class; it is filled by the first instance to
 * initialize and reused by later ones.
 */
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * Object whose <event>_DialogReturn sub receives the result; it is set in _initialize and holds
 * only a placeholder Object before that.
 */
public Object _callbacktarget = null;
/**
 * Period bounds in DateTime ticks; the date pickers, _resetfilter and _setstartticks /
 * _setendticks write them, and the getters hand them to the caller.
 */
public long _startticks = 0L;
public long _endticks = 0L;
public anywheresoftware.b4a.objects.EditTextWrapper _edtnotrsawal = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtnotrssampai = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtsupelawal = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtsupelsampai = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbtglawal = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbtglsampai = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbsupelawal = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbsupelsampai = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbnotrsawal = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbnotrssampai = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttglawal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttglsampai = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butnotrsawal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butnotrssampai = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butsupelawal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butsupelsampai = null;
/**
 * Prefix for the callback sub name; with "flt" the result goes to flt_DialogReturn.
 */
public String _eventname = "";
/**
 * Set to 1 by but1 and 2 by but2 just before the result is posted; it stays 0 until one of them is
 * pressed.
 */
public int _pageindex = 0;
/**
 * Key naming which search button was pressed last: one of "NoTrsAwal", "NoTrsSampai", "SupelAwal"
 * or "SupelSampai", readable through _getreturnkey.
 */
public String _returnkey = "";
/**
 * References to other modules of the package; this class reads only _atvbeli, _atvmastersupplier,
 * _mutils, _dateutils and _mdimension from them.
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
 * The BA object is created only once per instance, but class_globals runs on every call, so
 * calling _initialize a second time replaces every view and resets all fields to their defaults.
 */
private void innerInitialize(BA ba) throws Exception{
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "com.lorlaro.ipos5p.cdialogfilterbeli");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
// in shell mode the globals are set up through reflection instead of the event
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", com.lorlaro.ipos5p.cdialogfilterbeli.class).invoke(this, new Object[] {null});
} else {
// Raises the class_globals event, which BA dispatches to _class_globals through the subs map
// loaded above.
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}

public String  _but1_click() throws Exception{
// The panel is hidden before the result is posted, so the dialog is already gone when the caller's
// handler runs; CallSubDelayed2 queues the call, so that handler runs only after this click
// handler has returned.
_panel.setVisible(__c.False);
_pageindex = (int) (1);
// tell the caller which button closed the dialog
if (__c.SubExists(ba,_callbacktarget,_eventname+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_callbacktarget,_eventname+"_DialogReturn",(Object)(_pageindex));};
return "";
}
/**
 * Same as _but1_click but reports 2; but2 carries the "CARI" caption in _buildlayout.
 */
public String  _but2_click() throws Exception{
_panel.setVisible(__c.False);
_pageindex = (int) (2);
if (__c.SubExists(ba,_callbacktarget,_eventname+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_callbacktarget,_eventname+"_DialogReturn",(Object)(_pageindex));};
return "";
}
/**
 * One key string goes into both _returnkey and _atvbeli.callbackTarget, so this handler and
 * _butnotrssampai_click differ only by that string. Nothing in this class writes the chosen value
 * back; it arrives only if other code calls _setnotrsawal or _setnotrssampai.
 */
public String  _butnotrsawal_click() throws Exception{
_returnkey = "NoTrsAwal";
_atvbeli._title_activity = "Pilih No Transaksi...";
_atvbeli._search_modul = __c.True;
_atvbeli.callbackTarget = _returnkey;
__c.StartActivity(ba,(Object)(_atvbeli.getObject()));
return "";
}
public String  _butnotrssampai_click() throws Exception{
_returnkey = "NoTrsSampai";
_atvbeli._title_activity = "Pilih No Transaksi...";
_atvbeli._search_modul = __c.True;
_atvbeli.callbackTarget = _returnkey;
__c.StartActivity(ba,(Object)(_atvbeli.getObject()));
return "";
}
/**
 * Counterpart of the NoTrs handlers for the Supel fields: the key is stored, _atvmastersupplier is
 * configured through its fields (its callback field is named _callbacktarget), and that activity
 * is started.
 */
public String  _butsupelawal_click() throws Exception{
_returnkey = "SupelAwal";
_atvmastersupplier._title_activity = "Pilih Supplier...";
_atvmastersupplier._search_modul = __c.True;
_atvmastersupplier._callbacktarget = _returnkey;
__c.StartActivity(ba,(Object)(_atvmastersupplier.getObject()));
return "";
}
public String  _butsupelsampai_click() throws Exception{
_returnkey = "SupelSampai";
_atvmastersupplier._title_activity = "Pilih Supplier...";
_atvmastersupplier._search_modul = __c.True;
_atvmastersupplier._callbacktarget = _returnkey;
__c.StartActivity(ba,(Object)(_atvmastersupplier.getObject()));
return "";
}
/**
 * The date dialog is preset to today through three separate reads of DateTime.getNow. Show waits
 * for the user and returns the button pressed; only POSITIVE changes anything, so Cancel leaves
 * both the label and _startticks as they were.
 */
public String  _buttglawal_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dlg = null;
int _btn = 0;
String _temptgl = "";
_dlg = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_dlg.setYear(__c.DateTime.GetYear(__c.DateTime.getNow()));
_dlg.setMonth(__c.DateTime.GetMonth(__c.DateTime.getNow()));
_dlg.setDayOfMonth(__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()));
_btn = _dlg.Show("Set the required date","Date Selection".toUpperCase(),"Ok","Cancel","",ba,(Bitmap)(__c.Null));
if (_btn==__c.DialogResponse.POSITIVE) { 
// The format is set on the shared DateTime object before formatting and is still in place after
// this handler returns.
__c.DateTime.setDateFormat("dd/MM/yyyy");
// start of the period: chosen date at hour 0
_temptgl = _mutils._formatdate(ba,_dateutils._sethour(ba,_dlg.getDateTicks(),(int) (0)));
_lbtglawal.setText(BA.ObjectToCharSequence(" "+_temptgl));
// The stored ticks come from the same _sethour call as the label text, so the label and
// _getstartticks describe the same instant.
_startticks = _dateutils._sethour(ba,_dlg.getDateTicks(),(int) (0));
 };
return "";
}
/**
 * Mirror of _buttglawal_click for the end of the period. When the same day is picked in both
 * dialogs, the period runs from hour 0 to hour 23 of that day.
 */
public String  _buttglsampai_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dlg = null;
int _btn = 0;
String _temptgl = "";
_dlg = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_dlg.setYear(__c.DateTime.GetYear(__c.DateTime.getNow()));
_dlg.setMonth(__c.DateTime.GetMonth(__c.DateTime.getNow()));
_dlg.setDayOfMonth(__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()));
_btn = _dlg.Show("Set the required date","Date Selection".toUpperCase(),"Ok","Cancel","",ba,(Bitmap)(__c.Null));
if (_btn==__c.DialogResponse.POSITIVE) { 
__c.DateTime.setDateFormat("dd/MM/yyyy");
// end of the period: chosen date at hour 23
_temptgl = _mutils._formatdate(ba,_dateutils._sethour(ba,_dlg.getDateTicks(),(int) (23)));
_lbtglsampai.setText(BA.ObjectToCharSequence(" "+_temptgl));
_endticks = _dateutils._sethour(ba,_dlg.getDateTicks(),(int) (23));
 };
return "";
}
/**
 * Creates fresh, uninitialized wrapper objects. _panel becomes usable only in _initialize, and the
 * other views only in _buildlayout, so any call that touches them before those steps operates on
 * uninitialized views.
 */
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_callbacktarget = new Object();
_startticks = (long) (0);
_endticks = (long) (0);
_edtnotrsawal = new anywheresoftware.b4a.objects.EditTextWrapper();
_edtnotrssampai = new anywheresoftware.b4a.objects.EditTextWrapper();
_edtsupelawal = new anywheresoftware.b4a.objects.EditTextWrapper();
_edtsupelsampai = new anywheresoftware.b4a.objects.EditTextWrapper();
_lbtglawal = new anywheresoftware.b4a.objects.LabelWrapper();
_lbtglsampai = new anywheresoftware.b4a.objects.LabelWrapper();
_lbsupelawal = new anywheresoftware.b4a.objects.LabelWrapper();
_lbsupelsampai = new anywheresoftware.b4a.objects.LabelWrapper();
_lbnotrsawal = new anywheresoftware.b4a.objects.LabelWrapper();
_lbnotrssampai = new anywheresoftware.b4a.objects.LabelWrapper();
_buttglawal = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttglsampai = new anywheresoftware.b4a.objects.ButtonWrapper();
_butnotrsawal = new anywheresoftware.b4a.objects.ButtonWrapper();
_butnotrssampai = new anywheresoftware.b4a.objects.ButtonWrapper();
_butsupelawal = new anywheresoftware.b4a.objects.ButtonWrapper();
_butsupelsampai = new anywheresoftware.b4a.objects.ButtonWrapper();
_eventname = "";
_pageindex = 0;
_returnkey = "";
return "";
}
/**
 * Clears the four edit fields and sets both bounds to the current instant, without the hour 0 /
 * hour 23 adjustment the date pickers apply. The labels keep the leading space the pickers use.
 * This needs _buildlayout to have run, because the edit fields are initialized there.
 */
public String  _resetfilter() throws Exception{
_edtnotrsawal.setText(BA.ObjectToCharSequence(""));
_edtnotrssampai.setText(BA.ObjectToCharSequence(""));
_edtsupelawal.setText(BA.ObjectToCharSequence(""));
_edtsupelsampai.setText(BA.ObjectToCharSequence(""));
_startticks = __c.DateTime.getNow();
_endticks = __c.DateTime.getNow();
_lbtglawal.setText(BA.ObjectToCharSequence(" "+_mutils._formatdate(ba,_startticks)));
_lbtglsampai.setText(BA.ObjectToCharSequence(" "+_mutils._formatdate(ba,_endticks)));
return "";
}
/**
 * Returns the field's live text, which is the empty string after _resetfilter until the user or a
 * setter fills it.
 */
public String  _getnotrsawal() throws Exception{
return _edtnotrsawal.getText();
}
public String  _getnotrssampai() throws Exception{
return _edtnotrssampai.getText();
}
/**
 * Reports which search button was pressed last; the value is "" until any of them is pressed.
 */
public String  _getreturnkey() throws Exception{
return _returnkey;
}
public String  _getsupelawal() throws Exception{
return _edtsupelawal.getText();
}
public String  _getsupelsampai() throws Exception{
return _edtsupelsampai.getText();
}
/**
 * Returns the stored ticks rather than parsing the label text.
 */
public long  _getstartticks() throws Exception{
return _startticks;
}
public long  _getendticks() throws Exception{
return _endticks;
}
/**
 * innerInitialize must run first because class_globals replaces _panel. Initializing the panel
 * before it would leave the new panel uninitialized. The "pu" prefix routes the panel's clicks to
 * _pu_click.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activitycaller,Object _tg,String _ev) throws Exception{
innerInitialize(_ba);
_panel.Initialize(ba,"pu");
_activity = _activitycaller;
_callbacktarget = _tg;
_eventname = _ev;
return "";
}
/**
 * Tapping either date label does the same as tapping its calendar button.
 */
public String  _lbtglawal_click() throws Exception{
_buttglawal_click();
return "";
}
public String  _lbtglsampai_click() throws Exception{
_buttglsampai_click();
return "";
}
/**
 * Click handler for the overlay panel; it returns without doing anything.
 */
public String  _pu_click() throws Exception{
return "";
}
/**
 * Needs _initialize first, because it adds _panel to _activity and reads the activity's size.
 * Every later measurement on the card uses the width and height the card receives here.
 */
public String  _buildlayout() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pc = null;
anywheresoftware.b4a.objects.PanelWrapper _ps = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sscrl = null;
int _totw = 0;
int _toth = 0;
int _toty = 0;
anywheresoftware.b4a.objects.ButtonWrapper _but1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _but2 = null;
anywheresoftware.b4a.objects.LabelWrapper _tit = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _ttt = 0;
int _panelwidth = 0;
int _panelitemhgt = 0;
int _rc = 0;
anywheresoftware.b4a.objects.LabelWrapper _notrs = null;
anywheresoftware.b4a.objects.LabelWrapper _notrs2 = null;
anywheresoftware.b4a.objects.LabelWrapper _notrs3 = null;
anywheresoftware.b4a.objects.LabelWrapper _notrs4 = null;
anywheresoftware.b4a.objects.LabelWrapper _notrs5 = null;
anywheresoftware.b4a.objects.LabelWrapper _notrs6 = null;
int _totitemheight = 0;
_pc = new anywheresoftware.b4a.objects.PanelWrapper();
_ps = new anywheresoftware.b4a.objects.PanelWrapper();
_sscrl = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The card is 90% of the screen width and 70% of its height, placed 50dip from the top. For
// example, on a 1080 × 1920 px screen it is 972 × 1344 px.
_totw = __c.PerXToCurrent((float) (90),ba);
_toth = __c.PerYToCurrent((float) (70),ba);
_toty = __c.DipToCurrent((int) (50));
// taller dialog placed nearer the top when the check on the activity fails
if (_mutils._isportrait(ba,_activity)==__c.False) { 
_toth = __c.PerYToCurrent((float) (90),ba);
_toty = __c.DipToCurrent((int) (20));
 };
_but1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_but2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
_ps.Initialize(ba,"ps");
_pc.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
// Event names are matched to handlers by lowercased name, so "butTglAwal" reaches
// _buttglawal_click; the label names do the same for _lbtglawal_click and _lbtglsampai_click.
_buttglawal.Initialize(ba,"butTglAwal");
_buttglsampai.Initialize(ba,"butTglSampai");
_butnotrsawal.Initialize(ba,"butNoTrsAwal");
_butnotrssampai.Initialize(ba,"butNoTrsSampai");
_butsupelawal.Initialize(ba,"butSupelAwal");
_butsupelsampai.Initialize(ba,"butSupelSampai");
_lbtglawal.Initialize(ba,"lbTglAwal");
_lbtglsampai.Initialize(ba,"lbTglSampai");
_lbnotrsawal.Initialize(ba,"lbNoTrsAwal");
_lbnotrssampai.Initialize(ba,"lbNoTrsSampai");
_lbsupelawal.Initialize(ba,"lbSupelAwal");
_lbsupelsampai.Initialize(ba,"lbSupelSampai");
_but1.setText(BA.ObjectToCharSequence("KEMBALI"));
_but2.setText(BA.ObjectToCharSequence("CARI"));
// Overlay color with alpha 130 of 255, so the activity stays partly visible behind the dialog.
_panel.setColor(__c.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_ps.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The overlay covers the whole activity, and the card sits inside it at x 0 (it is centered at the
// end of this method). _ps.getWidth and getHeight below read the sizes given in this call.
_activity.AddView((android.view.View)(_panel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panel.AddView((android.view.View)(_ps.getObject()),__c.DipToCurrent((int) (0)),_toty,_totw,_toth);
// Width shared by both action buttons. but2's x of card width − _ttt − 10dip mirrors but1's 10dip
// left margin.
_ttt = (int) (_mutils._percentof(ba,_ps.getWidth(),50d)-__c.DipToCurrent((int) (10)));
_ps.AddView((android.view.View)(_tit.getObject()),(int) (0),(int) (0),_ps.getWidth(),__c.DipToCurrent((int) (60)));
// Buttons start 70dip above the card's bottom and are 60dip tall, leaving a 10dip margin. For a
// card 700 px high at density 1, they span y 630 to 690.
_ps.AddView((android.view.View)(_but1.getObject()),__c.DipToCurrent((int) (10)),(int) (_ps.getHeight()-__c.DipToCurrent((int) (70))),_ttt,__c.DipToCurrent((int) (60)));
_ps.AddView((android.view.View)(_but2.getObject()),(int) (_ps.getWidth()-_ttt-__c.DipToCurrent((int) (10))),(int) (_ps.getHeight()-__c.DipToCurrent((int) (70))),_ttt,__c.DipToCurrent((int) (60)));
// The inner height given here is later replaced by _totitemheight, near the end of this method.
_sscrl.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The scroll area starts at 65dip, just below the 60dip title. Its height is the card height minus
// 150dip, so it ends 85dip above the bottom, 15dip above the buttons.
_ps.AddView((android.view.View)(_sscrl.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_totw,(int) (_ps.getHeight()-__c.DipToCurrent((int) (150))));
_tit.setText(BA.ObjectToCharSequence("FILTER DATA"));
_tit.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
_panelwidth = (int) (_mutils._percentof(ba,_ps.getWidth(),30d));
_panelitemhgt = __c.DipToCurrent((int) (50));
// The content height is sized for 8 rows of _panelitemhgt, although six caption rows are placed.
_rc = (int) (8);
_notrs = new anywheresoftware.b4a.objects.LabelWrapper();
_notrs2 = new anywheresoftware.b4a.objects.LabelWrapper();
_notrs3 = new anywheresoftware.b4a.objects.LabelWrapper();
_notrs4 = new anywheresoftware.b4a.objects.LabelWrapper();
_notrs5 = new anywheresoftware.b4a.objects.LabelWrapper();
_notrs6 = new anywheresoftware.b4a.objects.LabelWrapper();
_mutils._setuplabel(ba,_notrs,(int) (__c.Gravity.LEFT),"Periode :",__c.True);
_mutils._setuplabel(ba,_notrs2,(int) (__c.Gravity.LEFT),"s/d ",__c.True);
_mutils._setuplabel(ba,_notrs3,(int) (__c.Gravity.LEFT),"NoTrs :",__c.True);
_mutils._setuplabel(ba,_notrs4,(int) (__c.Gravity.LEFT),"s/d ",__c.True);
_mutils._setuplabel(ba,_notrs5,(int) (__c.Gravity.LEFT),"Supplier. :",__c.True);
_mutils._setuplabel(ba,_notrs6,(int) (__c.Gravity.LEFT),"s/d :",__c.True);
_notrs.setTextSize(_mdimension._list_text_size_top);
_notrs2.setTextSize(_mdimension._list_text_size_top);
_notrs3.setTextSize(_mdimension._list_text_size_top);
_notrs4.setTextSize(_mdimension._list_text_size_top);
_notrs5.setTextSize(_mdimension._list_text_size_top);
_notrs6.setTextSize(_mdimension._list_text_size_top);
// caption labels stacked in one column
_pc.AddView((android.view.View)(_notrs.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),_panelwidth,__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_notrs2.getObject()),__c.DipToCurrent((int) (20)),(int) (_notrs.getTop()+_notrs.getHeight()),_notrs.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_notrs3.getObject()),__c.DipToCurrent((int) (20)),(int) (_notrs2.getTop()+_notrs2.getHeight()),_notrs.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_notrs4.getObject()),__c.DipToCurrent((int) (20)),(int) (_notrs3.getTop()+_notrs3.getHeight()),_notrs.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_notrs5.getObject()),__c.DipToCurrent((int) (20)),(int) (_notrs4.getTop()+_notrs4.getHeight()),_notrs.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_notrs6.getObject()),__c.DipToCurrent((int) (20)),(int) (_notrs5.getTop()+_notrs5.getHeight()),_notrs.getWidth(),__c.DipToCurrent((int) (50)));
// An empty event name gives these edit fields no event handlers in this class.
_edtnotrsawal.Initialize(ba,"");
_edtnotrssampai.Initialize(ba,"");
_edtsupelawal.Initialize(ba,"");
_edtsupelsampai.Initialize(ba,"");
// value fields to the right of the captions
_pc.AddView((android.view.View)(_lbtglawal.getObject()),(int) (_notrs.getLeft()+_notrs.getWidth()),(int) (_notrs.getTop()+_mutils._centeroffset(ba,_notrs.getHeight(),__c.DipToCurrent((int) (16)))),(int) (_mutils._percentof(ba,_ps.getWidth(),65d)-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lbtglsampai.getObject()),_lbtglawal.getLeft(),(int) (_notrs2.getTop()+_mutils._centeroffset(ba,_notrs.getHeight(),__c.DipToCurrent((int) (16)))),_lbtglawal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_edtnotrsawal.getObject()),_lbtglawal.getLeft(),_notrs3.getTop(),_lbtglawal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_edtnotrssampai.getObject()),_lbtglawal.getLeft(),_notrs4.getTop(),_lbtglawal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_edtsupelawal.getObject()),_lbtglawal.getLeft(),_notrs5.getTop(),_lbtglawal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_edtsupelsampai.getObject()),_lbtglawal.getLeft(),_notrs6.getTop(),_lbtglawal.getWidth(),__c.DipToCurrent((int) (50)));
_mutils._setbuttonimages(ba,_buttglawal,"calendar_c_pur","calendar_c_pur");
_mutils._setbuttonimages(ba,_buttglsampai,"calendar_c_pur","calendar_c_pur");
_mutils._setbuttonimages(ba,_butnotrsawal,"search_c_ora","search_c_ora");
_mutils._setbuttonimages(ba,_butnotrssampai,"search_c_ora","search_c_ora");
_mutils._setbuttonimages(ba,_butsupelawal,"search_c_ora","search_c_ora");
_mutils._setbuttonimages(ba,_butsupelsampai,"search_c_ora","search_c_ora");
// small icon buttons at the right edge of each caption
_pc.AddView((android.view.View)(_buttglawal.getObject()),(int) ((_notrs.getLeft()+_notrs.getWidth())-__c.DipToCurrent((int) (30))),(int) (_notrs.getTop()+_mutils._centeroffset(ba,_notrs.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_pc.AddView((android.view.View)(_buttglsampai.getObject()),(int) ((_notrs2.getLeft()+_notrs2.getWidth())-__c.DipToCurrent((int) (30))),(int) (_notrs2.getTop()+_mutils._centeroffset(ba,_notrs2.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_pc.AddView((android.view.View)(_butnotrsawal.getObject()),(int) ((_notrs3.getLeft()+_notrs3.getWidth())-__c.DipToCurrent((int) (30))),(int) (_notrs3.getTop()+_mutils._centeroffset(ba,_notrs3.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_pc.AddView((android.view.View)(_butnotrssampai.getObject()),(int) ((_notrs4.getLeft()+_notrs4.getWidth())-__c.DipToCurrent((int) (30))),(int) (_notrs4.getTop()+_mutils._centeroffset(ba,_notrs4.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_pc.AddView((android.view.View)(_butsupelawal.getObject()),(int) ((_notrs5.getLeft()+_notrs5.getWidth())-__c.DipToCurrent((int) (30))),(int) (_notrs5.getTop()+_mutils._centeroffset(ba,_notrs5.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_pc.AddView((android.view.View)(_butsupelsampai.getObject()),(int) ((_notrs6.getLeft()+_notrs6.getWidth())-__c.DipToCurrent((int) (30))),(int) (_notrs6.getTop()+_mutils._centeroffset(ba,_notrs6.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
// With density 1 this is 8 × 50 + 10 = 410 px; the last caption ends at 305dip, leaving space
// below it.
_totitemheight = (int) ((_rc*_panelitemhgt)+__c.DipToCurrent((int) (10)));
_sscrl.getPanel().AddView((android.view.View)(_pc.getObject()),(int) (0),(int) (0),_sscrl.getWidth(),_totitemheight);
// The inner panel's height is set to the content height so the scroll range matches the rows.
_sscrl.getPanel().setHeight(_totitemheight);
// center the dialog horizontally
_ps.setLeft((int) (((_activity.getWidth()/(double)2d)-(_ps.getWidth()/(double)2d))));
// Fills both date labels before the first show; the panel then stays hidden until _showpanel.
_resetfilter();
_panel.setVisible(__c.False);
return "";
}
/**
 * Lets code outside this class fill the field, for example with the value chosen for the key that
 * _getreturnkey reports.
 */
public String  _setnotrsawal(String _s) throws Exception{
_edtnotrsawal.setText(BA.ObjectToCharSequence(_s));
return "";
}
public String  _setnotrssampai(String _s) throws Exception{
_edtnotrssampai.setText(BA.ObjectToCharSequence(_s));
return "";
}
public String  _setreturnkey(String _s) throws Exception{
_returnkey = _s;
return "";
}
public String  _setsupelawal(String _s) throws Exception{
_edtsupelawal.setText(BA.ObjectToCharSequence(_s));
return "";
}
public String  _setsupelsampai(String _s) throws Exception{
_edtsupelsampai.setText(BA.ObjectToCharSequence(_s));
return "";
}
/**
 * Stores the ticks exactly as given, with no hour adjustment. The label gets no leading space
 * here, unlike the pickers and _resetfilter.
 */
public String  _setstartticks(long _t) throws Exception{
_startticks = _t;
_lbtglawal.setText(BA.ObjectToCharSequence(_mutils._formatdate(ba,_t)));
return "";
}
public String  _setendticks(long _t) throws Exception{
_endticks = _t;
_lbtglsampai.setText(BA.ObjectToCharSequence(_mutils._formatdate(ba,_t)));
return "";
}
/**
 * _resetfilter runs on every show, so any values set through the setters before _showpanel are
 * discarded.
 */
public String  _showpanel() throws Exception{
_resetfilter();
_panel.setVisible(__c.True);
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
