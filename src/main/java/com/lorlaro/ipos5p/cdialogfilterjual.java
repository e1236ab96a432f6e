/*
 * Builds and runs a modal filter dialog for sales data, drawn as a dimmed full-screen overlay over
 * a host activity, with a period range, a transaction-number range and a customer range. The
 * caller must call _initialize, then _xkomponen once to build the views, then _show each time the
 * dialog should appear. The date buttons store tick values in _starttime and _endtime, and the
 * search buttons open another activity, recording in _selectorkey which field is being picked. The
 * picked value is written back through the setters. Either bottom button hides the overlay and
 * queues <eventName>_DialogReturn on the target with code 1 or 2, and the caller then reads the
 * chosen range through the getters.
 */
package com.lorlaro.ipos5p;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cdialogfilterjual extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Method table shared by every instance, loaded once by the first innerInitialize and reused for
 * later BA objects.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public PanelWrapper _panel = null;
public ActivityWrapper _act = null;
public Object _callbacktarget = null;
/**
 * Range bounds as DateTime ticks, set by _resetfilter, the date dialogs or
 * _settglawal/_settglakhir, and read back through _gettglawal and _gettglakhir.
 */
public long _starttime = 0L;
public long _endtime = 0L;
public EditTextWrapper _e_notrsawal = null;
public EditTextWrapper _e_notrssampai = null;
public EditTextWrapper _e_supelawal = null;
public EditTextWrapper _e_supelsampai = null;
public LabelWrapper _lbtglawal = null;
public LabelWrapper _lbtglsampai = null;
public LabelWrapper _lbsupelawal = null;
public LabelWrapper _lbsupelsampai = null;
public LabelWrapper _lbnotrsawal = null;
public LabelWrapper _lbnotrssampai = null;
public ButtonWrapper _butsupelawal = null;
public ButtonWrapper _butsupelsampai = null;
public ButtonWrapper _butnotrsawal = null;
public ButtonWrapper _butnotrssampai = null;
public ButtonWrapper _buttglawal = null;
public ButtonWrapper _buttglsampai = null;
/**
 * Prefix for the return sub on _callbacktarget, so a prefix of "flt" makes the dialog call
 * flt_DialogReturn.
 */
public String _eventname = "";
public int _message = 0;
/**
 * Names the field the open picker activity is filling ("NoTrsAwal", "NoTrsSampai", "SupelAwal" or
 * "SupelSampai"), so the caller knows which setter to use when the picker returns.
 */
public String _selectorkey = "";
public main _main = null;
public mappconfig _appconfig = null;
public atvmenu _atvmenu = null;
public atvlogin _atvlogin = null;
public mdbutils _mdbutils = null;
public mmenusub _mmenusub = null;
public atvmenusub _atvmenusub = null;
public atvbeliae _atvbeliae = null;
public atvlapbeliharian _atvlapbeliharian = null;
public atvjualreturae _atvjualreturae = null;
public atvjual _jualactivity = null;
public atvjualae _atvjualae = null;
public atvjualpesananae _atvjualpesananae = null;
public atvkasirae _atvkasirae = null;
public atvakunkaskeluar _atvakunkaskeluar = null;
public atvkasir _atvkasir = null;
public atvbelireturae _atvbelireturae = null;
public atvmasterpelangganae _atvmasterpelangganae = null;
public atvmasterpelanggan _atvmasterpelanggan = null;
public miposutils _miposutils = null;
public atvserverae _atvserverae = null;
public firebasemessaging _firebasemessaging = null;
public atvmasteritem _atvmasteritem = null;
public atvmenusub2 _atvmenusub2 = null;
public atvbelipesananae _atvbelipesananae = null;
public httputils2service _httputils2service = null;
public atvjualpesanan _atvjualpesanan = null;
public atvakundataperkiraansub _atvakundataperkiraansub = null;
public mutils _mutils = null;
public atvmasteritemretur _atvmasteritemretur = null;
public atvmobileprinter _atvmobileprinter = null;
public atvakunkasmasukae _atvakunkasmasukae = null;
public atvbeliretur _atvbeliretur = null;
public atvmastersatuan _atvmastersatuan = null;
public atvlapitemkartustok _atvlapitemkartustok = null;
public atvbayarhutangae _atvbayarhutangae = null;
public msecurity _msecurity = null;
public atvlapneraca _atvlapneraca = null;
public atvbeli _atvbeli = null;
public atvlapjualitemretur _atvlapjualitemretur = null;
public atvnotification _atvnotification = null;
public atvlapbukubesar _atvlapbukubesar = null;
public maccutils _maccutils = null;
public atvakundaftarjurnalae _atvakundaftarjurnalae = null;
public atvmasteritemae _atvmasteritemae = null;
public imagedownloader _imagedownloader = null;
public atvlaphutangjt _atvlaphutangjt = null;
public atvbelipesanan _atvbelipesanan = null;
public atvakundaftarjurnalsub _atvakundaftarjurnalsub = null;
public atvmastersupplierae _atvmastersupplierae = null;
public atvbayarhutang _atvbayarhutang = null;
public atvlaplabarugi _atvlaplabarugi = null;
public atvakundaftarjurnal _atvakundaftarjurnal = null;
public starter _starter = null;
public atvmastersalesae _atvmastersalesae = null;
public atvmastersupplier _atvmastersupplier = null;
public atvmastersales _atvmastersales = null;
public atvmastermerek _atvmastermerek = null;
public atvopnameitem _atvopnameitem = null;
public atvopnameitemae _atvopnameitemae = null;
public atvjualretur _atvjualretur = null;
public atvnotificationae _atvnotificationae = null;
public atvbyrpiutangae _atvbyrpiutangae = null;
public atvlaphutangbayar _atvlaphutangbayar = null;
public atvloginketoko _atvloginketoko = null;
public atvakundataperkiraan _atvakundataperkiraan = null;
public atvmasterjenisae _atvmasterjenisae = null;
public atvlapjualharianchart _atvlapjualharianchart = null;
public atvlaplabarugiperbulanchart _atvlaplabarugiperbulanchart = null;
public atvlappiutangedar _atvlappiutangedar = null;
public dateutils _dateutils = null;
public atvakunkastransfer _atvakunkastransfer = null;
public mdeviceinfo _deviceiinfo = null;
public atvlaplabarugiytd _atvlaplabarugiytd = null;
public mdata _mdata = null;
public atvakunkastransferae _atvakunkastransferae = null;
public atvlaphutangedar _atvlaphutangedar = null;
public atvlapbeli _atvlapbeli = null;
public atvbyrpiutang _atvbyrpiutang = null;
public atvakunkasmasuk _atvakunkasmasuk = null;
public atvmastersatuanae _atvmastersatuanae = null;
public atvmasteritemreturbeli _atvmasteritemreturbeli = null;
public atvlapjualharian _atvlapjualharian = null;
public atvlapjual _atvlapjual = null;
public atvinfoabout _atvinfoabout = null;
public statemanager _statemanager = null;
public mdimension _dimension = null;
public atvmastermerekae _atvmastermerekae = null;
public atvlapjualbulananchart _atvlapjualbulananchart = null;
public atvlaplabarugichart _atvlaplabarugichart = null;
public atvakundataperkiraanae _atvakundataperkiraanae = null;
public atvakunkaskeluarae _atvakunkaskeluarae = null;
public atvmasterjenis _atvmasterjenis = null;
public atvlappiutangjt _atvlappiutangjt = null;
public atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;

/**
 * Creates the BA only on the first call for this instance, so repeated initialization keeps the
 * same event context. Then it runs _class_globals, directly by reflection in shell mode or
 * otherwise as the "class_globals" event, to put every field back to fresh, uninitialized
 * wrappers.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cdialogfilterjual");
if (htSubs == null) {
ba.loadHtSubs(getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
getClass().getMethod("_class_globals", cdialogfilterjual.class).invoke(this, new Object[]{null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * The panel is hidden first. The callback runs only if the owner defines <eventName>_DialogReturn.
 * CallSubDelayed2 queues it, so it runs after this click handler returns. The result is 1 for
 * back.
 */
public String  _but1_click() throws Exception{
_panel.setVisible(__c.False);
// 1 = back
_message = (int) (1);
if (__c.SubExists(ba,_callbacktarget,_eventname+"_DialogReturn")==__c.True) { 
__c.CallSubDelayed2(ba,_callbacktarget,_eventname+"_DialogReturn",(Object)(_message));};
return "";
}
/**
 * Same steps as _but1_click but reports 2 for search. The caller then reads the getters, which
 * still hold what the user entered.
 */
public String  _but2_click() throws Exception{
_panel.setVisible(__c.False);
// 2 = search
_message = (int) (2);
if (__c.SubExists(ba,_callbacktarget,_eventname+"_DialogReturn")==__c.True) { 
__c.CallSubDelayed2(ba,_callbacktarget,_eventname+"_DialogReturn",(Object)(_message));};
return "";
}
/**
 * The picker takes its title, search mode and callback key from static fields of atvjual, so these
 * must be set before StartActivity. The activity starts asynchronously after this method returns.
 */
public String  _butnotrsawal_click() throws Exception{
_selectorkey = "NoTrsAwal";
atvjual._title_activity = "Pilih No Transaksi...";
atvjual._search_modul = __c.True;
atvjual._callbackobject = _selectorkey;
__c.StartActivity(ba,(Object)(atvjual.getObject()));
return "";
}
public String  _butnotrssampai_click() throws Exception{
_selectorkey = "NoTrsSampai";
atvjual._title_activity = "Pilih No Transaksi...";
atvjual._search_modul = __c.True;
atvjual._callbackobject = _selectorkey;
__c.StartActivity(ba,(Object)(atvjual.getObject()));
return "";
}
/**
 * Same picker flow for customers, but the key goes into atvmasterpelanggan._callbacktarget, not a
 * _callbackobject field as with atvjual.
 */
public String  _butsupelawal_click() throws Exception{
_selectorkey = "SupelAwal";
atvmasterpelanggan._title_activity = "Pilih Pelanggan...";
atvmasterpelanggan._search_modul = __c.True;
atvmasterpelanggan._callbacktarget = _selectorkey;
__c.StartActivity(ba,(Object)(atvmasterpelanggan.getObject()));
return "";
}
public String  _butsupelsampai_click() throws Exception{
_selectorkey = "SupelSampai";
atvmasterpelanggan._title_activity = "Pilih Pelanggan...";
atvmasterpelanggan._search_modul = __c.True;
atvmasterpelanggan._callbacktarget = _selectorkey;
__c.StartActivity(ba,(Object)(atvmasterpelanggan.getObject()));
return "";
}
/**
 * Opens a date picker seeded with today's year, month and day. Only an OK response changes
 * anything, so Cancel keeps the old _starttime and label.
 */
public String  _buttglawal_click() throws Exception{
InputDialog.DateDialog _dd = null;
String _sformatdt = "";
_dd = new InputDialog.DateDialog();
_dd.setYear(__c.DateTime.GetYear(__c.DateTime.getNow()));
_dd.setMonth(__c.DateTime.GetMonth(__c.DateTime.getNow()));
_dd.setDayOfMonth(__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()));
if (_dd.Show("Set the required date","Date Selection".toUpperCase(),"Ok","Cancel","",ba,(Bitmap)(__c.Null))==__c.DialogResponse.POSITIVE) { 
// Sets DateTime.DateFormat before formatting. The setting belongs to the shared DateTime object,
// so later date formatting outside this dialog uses it as well.
__c.DateTime.setDateFormat("dd/MM/yyyy");
// start of the chosen day
_sformatdt = mutils._formatdate(ba,dateutils._sethour(ba,_dd.getDateTicks(),(int) (0)));
_lbtglawal.setText(BA.ObjectToCharSequence(" "+_sformatdt));
// Calls dateutils._sethour again with the same ticks and 0 to store the value, so the stored ticks
// match what the label shows.
_starttime = dateutils._sethour(ba,_dd.getDateTicks(),(int) (0));
 };
return "";
}
/**
 * Mirror of _buttglawal_click for the end of the range: it passes hour 23 instead of 0 and stores
 * the result in _endtime.
 */
public String  _buttglsampai_click() throws Exception{
InputDialog.DateDialog _dd = null;
String _sformatdt = "";
_dd = new InputDialog.DateDialog();
_dd.setYear(__c.DateTime.GetYear(__c.DateTime.getNow()));
_dd.setMonth(__c.DateTime.GetMonth(__c.DateTime.getNow()));
_dd.setDayOfMonth(__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()));
if (_dd.Show("Set the required date","Date Selection".toUpperCase(),"Ok","Cancel","",ba,(Bitmap)(__c.Null))==__c.DialogResponse.POSITIVE) { 
__c.DateTime.setDateFormat("dd/MM/yyyy");
// hour 23 of the chosen day
_sformatdt = mutils._formatdate(ba,dateutils._sethour(ba,_dd.getDateTicks(),(int) (23)));
_lbtglsampai.setText(BA.ObjectToCharSequence(" "+_sformatdt));
_endtime = dateutils._sethour(ba,_dd.getDateTicks(),(int) (23));
 };
return "";
}
/**
 * Only creates empty wrapper objects. The views are not initialized or added until _xkomponen, so
 * calling a getter or setter before that works on uninitialized views.
 */
public String  _class_globals() throws Exception{
_panel = new PanelWrapper();
_act = new ActivityWrapper();
_callbacktarget = new Object();
_starttime = 0L;
_endtime = 0L;
_e_notrsawal = new EditTextWrapper();
_e_notrssampai = new EditTextWrapper();
_e_supelawal = new EditTextWrapper();
_e_supelsampai = new EditTextWrapper();
_lbtglawal = new LabelWrapper();
_lbtglsampai = new LabelWrapper();
_lbsupelawal = new LabelWrapper();
_lbsupelsampai = new LabelWrapper();
_lbnotrsawal = new LabelWrapper();
_lbnotrssampai = new LabelWrapper();
_butsupelawal = new ButtonWrapper();
_butsupelsampai = new ButtonWrapper();
_butnotrsawal = new ButtonWrapper();
_butnotrssampai = new ButtonWrapper();
_buttglawal = new ButtonWrapper();
_buttglsampai = new ButtonWrapper();
_eventname = "";
_message = 0;
_selectorkey = "";
return "";
}
/**
 * Clears the four text fields and sets both bounds to the current moment, not to the start or end
 * of a day. Both labels show the same date.
 */
public String  _resetfilter() throws Exception{
_e_notrsawal.setText(BA.ObjectToCharSequence(""));
_e_notrssampai.setText(BA.ObjectToCharSequence(""));
_e_supelawal.setText(BA.ObjectToCharSequence(""));
_e_supelsampai.setText(BA.ObjectToCharSequence(""));
// Because _show calls this, values set through the setters before _show are lost. Setters should
// be called after _show.
_starttime = __c.DateTime.getNow();
_endtime = __c.DateTime.getNow();
_lbtglawal.setText(BA.ObjectToCharSequence(" "+mutils._formatdate(ba,_starttime)));
_lbtglsampai.setText(BA.ObjectToCharSequence(" "+mutils._formatdate(ba,_endtime)));
return "";
}
public String  _getnotrsawal() throws Exception{
return _e_notrsawal.getText();
}
public String  _getnotrssampai() throws Exception{
return _e_notrssampai.getText();
}
public String  _getselectorkey() throws Exception{
return _selectorkey;
}
public String  _getsupelawal() throws Exception{
return _e_supelawal.getText();
}
public String  _getsupelsampai() throws Exception{
return _e_supelsampai.getText();
}
/**
 * Returns the raw ticks, which are either the moment of the last reset or the chosen day adjusted
 * through dateutils._sethour.
 */
public long  _gettglawal() throws Exception{
return _starttime;
}
public long  _gettglakhir() throws Exception{
return _endtime;
}
/**
 * This must run before _xkomponen. It creates the overlay panel whose click event is "pu" and
 * stores the activity that receives the views. _target and _evname choose the object and sub prefix
 * used for the return callback.
 */
public String  _initialize(BA _ba,ActivityWrapper _activity,Object _target,String _evname) throws Exception{
innerInitialize(_ba);
// The overlay panel is created here, before _xkomponen adds it to the activity, and its "pu" click
// event goes to _pu_click.
_panel.Initialize(ba,"pu");
_act = _activity;
_callbacktarget = _target;
_eventname = _evname;
return "";
}
/**
 * Tapping a date label opens the same date dialog as its calendar button.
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
 * Handler for clicks on the dimmed overlay. It does nothing, so tapping outside the card neither
 * hides the dialog nor sends a result.
 */
public String  _pu_click() throws Exception{
return "";
}
/**
 * Builds the whole view tree once: the overlay covering the activity, a white card with rounded
 * corners, a title, a scrolling area holding six label rows with their inputs and icon buttons,
 * and two buttons at the bottom. It needs _initialize first, because it uses _act and _panel.
 */
public String  _xkomponen() throws Exception{
PanelWrapper _c = null;
PanelWrapper _ctn = null;
ScrollViewWrapper _scp = null;
int _dw = 0;
int _dh = 0;
int _dt = 0;
boolean _portrait = false;
ButtonWrapper _but1 = null;
ButtonWrapper _but2 = null;
LabelWrapper _tit = null;
ColorDrawable _glr = null;
int _xx = 0;
int _yy = 0;
int _contentheight = 0;
LabelWrapper _lbperiodetitle = null;
LabelWrapper _lbsdperiodetitle = null;
LabelWrapper _lbnotrstitle = null;
LabelWrapper _lbsdnotrstitle = null;
LabelWrapper _lbpelanggantitle = null;
LabelWrapper _lbsdpelanggantitle = null;
_c = new PanelWrapper();
_ctn = new PanelWrapper();
_scp = new ScrollViewWrapper();
// Default card size is 90% of the screen width by 70% of its height, placed 50dip from the top.
_dw = __c.PerXToCurrent((float) (90),ba);
_dh = __c.PerYToCurrent((float) (70),ba);
_dt = __c.DipToCurrent((int) (50));
_portrait = mutils._isportrait(ba,_act);
// phones get a taller dialog closer to the top
if (_portrait==__c.False) { 
_dh = __c.PerYToCurrent((float) (90),ba);
_dt = __c.DipToCurrent((int) (20));
 };
_but1 = new ButtonWrapper();
_but2 = new ButtonWrapper();
_tit = new LabelWrapper();
// Views set up with an event name here raise events to matching subs in this class, for example
// "butTglAwal" to _buttglawal_click and "lbTglAwal" to _lbtglawal_click.
_c.Initialize(ba,"ps");
_ctn.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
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
// Alpha 130 of 255 gives a half-transparent dark gray overlay that dims the activity behind the
// card.
_panel.setColor(__c.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
_glr = new ColorDrawable();
_glr.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_c.setBackground(_glr.getObject());
// The overlay must be added to the activity before the card is added to it. The card's size comes
// from the values passed to AddView, so _c.getWidth() and _c.getHeight() are usable right away.
_act.AddView((View)(_panel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panel.AddView((View)(_c.getObject()),__c.DipToCurrent((int) (0)),_dt,_dw,_dh);
// Each bottom button is 10dip narrower than the value _percentof gives for 50 of the card width.
// The buttons sit 10dip in from the left and right edges.
_xx = mutils._percentof(ba,_c.getWidth(),50.0);
_yy = (int) (_xx-__c.DipToCurrent((int) (10)));
_c.AddView((View)(_tit.getObject()),0,0,_c.getWidth(),__c.DipToCurrent((int) (60)));
// Buttons are 60dip tall, with their top 70dip above the card bottom, which leaves a 10dip bottom
// margin.
_c.AddView((View)(_but1.getObject()),__c.DipToCurrent((int) (10)),(int) (_c.getHeight()-__c.DipToCurrent((int) (70))),_yy,__c.DipToCurrent((int) (60)));
_c.AddView((View)(_but2.getObject()),(int) (_c.getWidth()-_yy-__c.DipToCurrent((int) (10))),(int) (_c.getHeight()-__c.DipToCurrent((int) (70))),_yy,__c.DipToCurrent((int) (60)));
_scp.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The scroll area runs from 65dip, just under the 60dip title, to 150dip above the card bottom.
// For a 1000px card at density 1 it spans 65 to 915, leaving 15px above the buttons, which start
// at 930.
_c.AddView((View)(_scp.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_dw,(int) (_c.getHeight()-__c.DipToCurrent((int) (150))));
_tit.setText(BA.ObjectToCharSequence("FILTER DATA"));
_tit.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
// Inner height is 8 × 50dip + 10dip = 410dip. The six rows only reach 5 + 6 × 50 = 305dip, so the
// remaining space is empty scroll room.
_contentheight = (int) (__c.DipToCurrent((int) (50))*8+__c.DipToCurrent((int) (10)));
_lbperiodetitle = new LabelWrapper();
_lbsdperiodetitle = new LabelWrapper();
_lbnotrstitle = new LabelWrapper();
_lbsdnotrstitle = new LabelWrapper();
_lbpelanggantitle = new LabelWrapper();
_lbsdpelanggantitle = new LabelWrapper();
mutils._setuplabel(ba,_lbperiodetitle,__c.Gravity.LEFT,"Periode :",__c.True);
mutils._setuplabel(ba,_lbsdperiodetitle,__c.Gravity.LEFT,"s/d ",__c.True);
mutils._setuplabel(ba,_lbnotrstitle,__c.Gravity.LEFT,"NoTrs :",__c.True);
mutils._setuplabel(ba,_lbsdnotrstitle,__c.Gravity.LEFT,"s/d ",__c.True);
mutils._setuplabel(ba,_lbpelanggantitle,__c.Gravity.LEFT,"Pelanggan. :",__c.True);
mutils._setuplabel(ba,_lbsdpelanggantitle,__c.Gravity.LEFT,"s/d :",__c.True);
_lbperiodetitle.setTextSize(mdimension._list_text_size_top);
_lbsdperiodetitle.setTextSize(mdimension._list_text_size_top);
_lbnotrstitle.setTextSize(mdimension._list_text_size_top);
_lbsdnotrstitle.setTextSize(mdimension._list_text_size_top);
_lbpelanggantitle.setTextSize(mdimension._list_text_size_top);
_lbsdpelanggantitle.setTextSize(mdimension._list_text_size_top);
// The title column starts 20dip in, with each row 50dip tall and stacked under the one before
// using that row's top plus its height. All rows use the first title's width, which _percentof
// gives for 30 of the card width.
_ctn.AddView((View)(_lbperiodetitle.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),mutils._percentof(ba,_c.getWidth(),(double) (30)),__c.DipToCurrent((int) (50)));
_ctn.AddView((View)(_lbsdperiodetitle.getObject()),__c.DipToCurrent((int) (20)),(int) (_lbperiodetitle.getTop()+_lbperiodetitle.getHeight()),_lbperiodetitle.getWidth(),__c.DipToCurrent((int) (50)));
_ctn.AddView((View)(_lbnotrstitle.getObject()),__c.DipToCurrent((int) (20)),(int) (_lbsdperiodetitle.getTop()+_lbsdperiodetitle.getHeight()),_lbperiodetitle.getWidth(),__c.DipToCurrent((int) (50)));
_ctn.AddView((View)(_lbsdnotrstitle.getObject()),__c.DipToCurrent((int) (20)),(int) (_lbnotrstitle.getTop()+_lbnotrstitle.getHeight()),_lbperiodetitle.getWidth(),__c.DipToCurrent((int) (50)));
_ctn.AddView((View)(_lbpelanggantitle.getObject()),__c.DipToCurrent((int) (20)),(int) (_lbsdnotrstitle.getTop()+_lbsdnotrstitle.getHeight()),_lbperiodetitle.getWidth(),__c.DipToCurrent((int) (50)));
_ctn.AddView((View)(_lbsdpelanggantitle.getObject()),__c.DipToCurrent((int) (20)),(int) (_lbpelanggantitle.getTop()+_lbpelanggantitle.getHeight()),_lbperiodetitle.getWidth(),__c.DipToCurrent((int) (50)));
// An empty event name means these text fields raise no events to this class. Their text is read
// only through the getters.
_e_notrsawal.Initialize(ba,"");
_e_notrssampai.Initialize(ba,"");
_e_supelawal.Initialize(ba,"");
_e_supelsampai.Initialize(ba,"");
// The value column starts at the right edge of the title column and is 20dip narrower than the
// value _percentof gives for 65 of the card width. The date labels are shifted down by
// mutils._centeroffset for a 16dip height within the row.
_ctn.AddView((View)(_lbtglawal.getObject()),(int) (_lbperiodetitle.getLeft()+_lbperiodetitle.getWidth()),(int) (_lbperiodetitle.getTop()+mutils._centeroffset(ba,_lbperiodetitle.getHeight(),__c.DipToCurrent((int) (16)))),(int) (mutils._percentof(ba,_c.getWidth(),(double) (65))-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
_ctn.AddView((View)(_lbtglsampai.getObject()),_lbtglawal.getLeft(),(int) (_lbsdperiodetitle.getTop()+mutils._centeroffset(ba,_lbperiodetitle.getHeight(),__c.DipToCurrent((int) (16)))),_lbtglawal.getWidth(),__c.DipToCurrent((int) (50)));
_ctn.AddView((View)(_e_notrsawal.getObject()),_lbtglawal.getLeft(),_lbnotrstitle.getTop(),_lbtglawal.getWidth(),__c.DipToCurrent((int) (50)));
_ctn.AddView((View)(_e_notrssampai.getObject()),_lbtglawal.getLeft(),_lbsdnotrstitle.getTop(),_lbtglawal.getWidth(),__c.DipToCurrent((int) (50)));
_ctn.AddView((View)(_e_supelawal.getObject()),_lbtglawal.getLeft(),_lbpelanggantitle.getTop(),_lbtglawal.getWidth(),__c.DipToCurrent((int) (50)));
_ctn.AddView((View)(_e_supelsampai.getObject()),_lbtglawal.getLeft(),_lbsdpelanggantitle.getTop(),_lbtglawal.getWidth(),__c.DipToCurrent((int) (50)));
mutils._setbuttonimages(ba,_buttglawal,"calendar_c_pur","calendar_c_pur");
mutils._setbuttonimages(ba,_buttglsampai,"calendar_c_pur","calendar_c_pur");
mutils._setbuttonimages(ba,_butnotrsawal,"search_c_ora","search_c_ora");
mutils._setbuttonimages(ba,_butnotrssampai,"search_c_ora","search_c_ora");
mutils._setbuttonimages(ba,_butsupelawal,"search_c_ora","search_c_ora");
mutils._setbuttonimages(ba,_butsupelsampai,"search_c_ora","search_c_ora");
// Each 30dip icon button sits over the right end of its title label, ending at the title's right
// edge, and is shifted vertically by mutils._centeroffset for a 30dip height within the row.
_ctn.AddView((View)(_buttglawal.getObject()),(int) ((_lbperiodetitle.getLeft()+_lbperiodetitle.getWidth())-__c.DipToCurrent((int) (30))),(int) (_lbperiodetitle.getTop()+mutils._centeroffset(ba,_lbperiodetitle.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_ctn.AddView((View)(_buttglsampai.getObject()),(int) ((_lbsdperiodetitle.getLeft()+_lbsdperiodetitle.getWidth())-__c.DipToCurrent((int) (30))),(int) (_lbsdperiodetitle.getTop()+mutils._centeroffset(ba,_lbsdperiodetitle.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_ctn.AddView((View)(_butnotrsawal.getObject()),(int) ((_lbnotrstitle.getLeft()+_lbnotrstitle.getWidth())-__c.DipToCurrent((int) (30))),(int) (_lbnotrstitle.getTop()+mutils._centeroffset(ba,_lbnotrstitle.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_ctn.AddView((View)(_butnotrssampai.getObject()),(int) ((_lbsdnotrstitle.getLeft()+_lbsdnotrstitle.getWidth())-__c.DipToCurrent((int) (30))),(int) (_lbsdnotrstitle.getTop()+mutils._centeroffset(ba,_lbsdnotrstitle.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_ctn.AddView((View)(_butsupelawal.getObject()),(int) ((_lbpelanggantitle.getLeft()+_lbpelanggantitle.getWidth())-__c.DipToCurrent((int) (30))),(int) (_lbpelanggantitle.getTop()+mutils._centeroffset(ba,_lbpelanggantitle.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_ctn.AddView((View)(_butsupelsampai.getObject()),(int) ((_lbsdpelanggantitle.getLeft()+_lbsdpelanggantitle.getWidth())-__c.DipToCurrent((int) (30))),(int) (_lbsdpelanggantitle.getTop()+mutils._centeroffset(ba,_lbsdpelanggantitle.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
// Adds the content panel at the inner height, then sets the scroll panel to that same height,
// replacing the 85% screen height given when the scroll view was initialized.
_scp.getPanel().AddView((View)(_ctn.getObject()),0,0,_scp.getWidth(),_contentheight);
_scp.getPanel().setHeight(_contentheight);
// center the dialog horizontally
_c.setLeft((int) (_act.getWidth()/2.0-_c.getWidth()/2.0));
// Fills the default values and then hides the overlay, so nothing is visible until _show.
_resetfilter();
_panel.setVisible(__c.False);
return "";
}
/**
 * Used after a picker returns. It writes into the text field, so the user can still edit the value
 * before searching.
 */
public String  _setnotrsawal(String _s) throws Exception{
_e_notrsawal.setText(BA.ObjectToCharSequence(_s));
return "";
}
public String  _setnotrssampai(String _s) throws Exception{
_e_notrssampai.setText(BA.ObjectToCharSequence(_s));
return "";
}
public String  _setselectorkey(String _s) throws Exception{
_selectorkey = _s;
return "";
}
public String  _setsupelawal(String _s) throws Exception{
_e_supelawal.setText(BA.ObjectToCharSequence(_s));
return "";
}
public String  _setsupelsampai(String _s) throws Exception{
_e_supelsampai.setText(BA.ObjectToCharSequence(_s));
return "";
}
/**
 * Stores the ticks and shows them as formatted by mutils._formatdate, without the leading space
 * that the date dialogs and _resetfilter add.
 */
public String  _settglawal(long _l) throws Exception{
_starttime = _l;
_lbtglawal.setText(BA.ObjectToCharSequence(mutils._formatdate(ba,_l)));
return "";
}
public String  _settglakhir(long _l) throws Exception{
_endtime = _l;
_lbtglsampai.setText(BA.ObjectToCharSequence(mutils._formatdate(ba,_l)));
return "";
}
/**
 * Resets every field before showing, so each opening starts from empty text fields and the current
 * date.
 */
public String  _show() throws Exception{
_resetfilter();
_panel.setVisible(__c.True);
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
