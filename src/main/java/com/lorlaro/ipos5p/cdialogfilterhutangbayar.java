/*
 * Shows a filter popup over a caller's activity and hands the chosen filter values back to that
 * caller. A translucent full-screen panel holds a white card with two date rows, two
 * transaction-number rows, two supplier rows and two buttons. Calls must go _initialize, then
 * _buildlayout, then _showpanel for each use. Date buttons store day-bounded ticks. Search buttons
 * note the target row in selectedFilter and open a picker activity; the caller later fills that
 * row through the matching setter. Either bottom button hides the popup and posts
 * eventName_DialogReturn with 1 or 2, and the caller then reads the getters.
 */
package com.lorlaro.ipos5p;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cdialogfilterhutangbayar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is built by reflection once and reused by every later
     * instance.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only on the first call, so repeated initialization keeps the same BA and
        // its loaded subs.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cdialogfilterhutangbayar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode globals are set up by reflective invocation; otherwise the class_globals
        // event is raised, which reaches _class_globals either way.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cdialogfilterhutangbayar.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public PanelWrapper popupPanel = null;
public ActivityWrapper activity = null;
public Object callbackTarget = null;
/**
 * Start and end of the chosen period as tick values. The start is set at hour 0 and the end at
 * hour 23, so a one-day range covers that whole day.
 */
public long startTicks = 0L;
public long endTicks = 0L;

public EditTextWrapper _noTrsAwal = null;
public EditTextWrapper _noTrsSampai = null;
public EditTextWrapper _supelAwal = null;
public EditTextWrapper _supelSampai = null;

public LabelWrapper _startDateLabel = null;
public LabelWrapper _endDateLabel = null;
public LabelWrapper _noTrsAwalLabel = null;
public LabelWrapper _noTrsSampaiLabel = null;
public LabelWrapper _supelAwalLabel = null;
public LabelWrapper _supelSampaiLabel = null;

public ButtonWrapper _tglAwalButton = null;
public ButtonWrapper _tglSampaiButton = null;

public ButtonWrapper _noTrsAwalButton = null;
public ButtonWrapper _noTrsSampaiButton = null;

public ButtonWrapper _supelAwalButton = null;
public ButtonWrapper _supelSampaiButton = null;

/**
 * Prefix of the callback sub on callbackTarget; the dialog posts eventName + "_DialogReturn".
 */
public String eventName = "";
/**
 * Stays 0 until a bottom button is pressed, then holds 1 or 2.
 */
public int dialogResult = (int) (0);

/**
 * Names the row whose picker was opened last ("NoTrsAwal", "NoTrsSampai", "SupelAwal" or
 * "SupelSampai"), or whatever _settarget stored. _getkodetarget returns it so the caller can route
 * the picked value to the right setter.
 */
public String selectedFilter = "";
/**
 * Module references. In this class only _mutils, _dateutils, _mdimension, _atvbeli and
 * _atvmastersupplier are called into.
 */
public main _main = null;
public mappconfig _mappconfig = null;
public atvmenu _atvmenu = null;
public atvlogin _atvlogin = null;
public mdbutils _mdbutils = null;
public mmenusub _mmenusub = null;
public atvmenusub _atvmenusub = null;
public atvbeliae _atvbeliae = null;
public atvlapbeliharian _atvlapbeliharian = null;
public atvjualreturae _atvjualreturae = null;
public atvjual _atvjual = null;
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
public mdeviceinfo _mdeviceinfo = null;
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
public mdimension _mdimension = null;
public atvmastermerekae _atvmastermerekae = null;
public atvlapjualbulananchart _atvlapjualbulananchart = null;
public atvlaplabarugichart _atvlaplabarugichart = null;
public atvakundataperkiraanae _atvakundataperkiraanae = null;
public atvakunkaskeluarae _atvakunkaskeluarae = null;
public atvmasterjenis _atvmasterjenis = null;
public atvlappiutangjt _atvlappiutangjt = null;
public atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;
/**
 * Bound to the "KEMBALI" button. Hides the popup and reports result 1.
 */
public String  _but1_click() throws Exception{
popupPanel.setVisible(Common.False);

dialogResult = (int) (1);
// The existence check lets a caller without a _DialogReturn sub use the dialog without an error.
// CallSubDelayed2 queues the call, so the caller's sub runs after this click handler returns.
if (Common.SubExists(ba, callbackTarget, eventName + "_DialogReturn")) {
Common.CallSubDelayed2(ba, callbackTarget, eventName + "_DialogReturn", dialogResult);
}
return "";
}
/**
 * Bound to the "CARI" button. Same path as _but1_click but reports result 2; the caller then reads
 * the filter values through the getters.
 */
public String  _but2_click() throws Exception{
popupPanel.setVisible(Common.False);

dialogResult = (int) (2);
if (Common.SubExists(ba, callbackTarget, eventName + "_DialogReturn")) {
Common.CallSubDelayed2(ba, callbackTarget, eventName + "_DialogReturn", dialogResult);
}
return "";
}
public String  _butnotrsawal_click() throws Exception{
// Set before the activity starts, because the picker's answer arrives later at the caller, which
// needs _getkodetarget to know which field to fill.
selectedFilter = "NoTrsAwal";
_atvbeli._title_activity = "Pilih No Transaksi...";
_atvbeli._search_modul = Common.True;
// the picker reports its choice back to the caller object
_atvbeli.callbackTarget = callbackTarget;
// Only starts the picker. The value comes back through the caller and _setnotrsawal, not as a
// return value here.
Common.StartActivity(ba,(Object)(_atvbeli.getObject()));
return "";
}
public String  _butnotrssampai_click() throws Exception{
// Same flow as the first transaction-number button, but targets the upper bound.
selectedFilter = "NoTrsSampai";
_atvbeli._title_activity = "Pilih No Transaksi...";
_atvbeli._search_modul = Common.True;
_atvbeli.callbackTarget = callbackTarget;
Common.StartActivity(ba,(Object)(_atvbeli.getObject()));
return "";
}
public String  _butsupelawal_click() throws Exception{
// Supplier picker for the lower bound. This module's callback field is _callbacktarget, unlike
// _atvbeli's callbackTarget.
selectedFilter = "SupelAwal";
_atvmastersupplier._title_activity = "Pilih Supplier...";
_atvmastersupplier._search_modul = Common.True;
_atvmastersupplier._callbacktarget = callbackTarget;
Common.StartActivity(ba,(Object)(_atvmastersupplier.getObject()));
return "";
}
public String  _butsupelsampai_click() throws Exception{
// Supplier picker for the upper bound. It differs from _butsupelawal_click only in the target
// name.
selectedFilter = "SupelSampai";
_atvmastersupplier._title_activity = "Pilih Supplier...";
_atvmastersupplier._search_modul = Common.True;
_atvmastersupplier._callbacktarget = callbackTarget;
Common.StartActivity(ba,(Object)(_atvmastersupplier.getObject()));
return "";
}
/**
 * Opens a date dialog pre-filled with today. On Ok, the start of the period is set with hour 0. On
 * Cancel, startTicks and the label stay as they were.
 */
public String  _buttglawal_click() throws Exception{
InputDialog.DateDialog _dt = null;

_dt = new InputDialog.DateDialog();
// Each field reads DateTime.getNow separately. A call made exactly at midnight could mix two days.
_dt.setYear(DateTime.GetYear(DateTime.getNow()));
_dt.setMonth(DateTime.GetMonth(DateTime.getNow()));
_dt.setDayOfMonth(DateTime.GetDayOfMonth(DateTime.getNow()));
// -1 is the positive (Ok) response
if (_dt.Show("Set the required date","Date Selection".toUpperCase(),"Ok","Cancel","",ba,(Bitmap) (Common.Null))==-1) { 
// DateTime.setDateFormat is global to the app, so every later date formatting anywhere uses
// dd/MM/yyyy after a date is picked here.
DateTime.setDateFormat("dd/MM/yyyy");
// The label gets a leading space, the same as in _clearinputs. The stored ticks use the same
// _sethour call with hour 0.
_startDateLabel.setText(BA.ObjectToCharSequence(" "+_mutils._formatdate(ba,_dateutils._sethour(ba,_dt.getDateTicks(),(int) (0)))));
startTicks = _dateutils._sethour(ba,_dt.getDateTicks(),(int) (0));
 };
return "";
}
/**
 * Mirror of _buttglawal_click for the end date, using hour 23 so the end day is included in the
 * range.
 */
public String  _buttglsampai_click() throws Exception{
InputDialog.DateDialog _dt = null;

_dt = new InputDialog.DateDialog();
_dt.setYear(DateTime.GetYear(DateTime.getNow()));
_dt.setMonth(DateTime.GetMonth(DateTime.getNow()));
_dt.setDayOfMonth(DateTime.GetDayOfMonth(DateTime.getNow()));
if (_dt.Show("Set the required date","Date Selection".toUpperCase(),"Ok","Cancel","",ba,(Bitmap) (Common.Null))==-1) { 
DateTime.setDateFormat("dd/MM/yyyy");
// Hour 23 here and hour 0 for the start. For the same day picked twice, the range therefore runs
// from that day's hour 0 to its hour 23.
_endDateLabel.setText(BA.ObjectToCharSequence(" "+_mutils._formatdate(ba,_dateutils._sethour(ba,_dt.getDateTicks(),(int) (23)))));
endTicks = _dateutils._sethour(ba,_dt.getDateTicks(),(int) (23));
 };
return "";
}
/**
 * Fresh wrappers and zeroed values for every field. callbackTarget is only a placeholder Object
 * until _initialize replaces it.
 */
public String  _class_globals() throws Exception{
popupPanel = new PanelWrapper();
activity = new ActivityWrapper();
callbackTarget = new Object();
startTicks = (long) (0);
endTicks = (long) (0);
_noTrsAwal = new EditTextWrapper();
_noTrsSampai = new EditTextWrapper();
_supelAwal = new EditTextWrapper();
_supelSampai = new EditTextWrapper();
_noTrsAwalLabel = new LabelWrapper();
_endDateLabel = new LabelWrapper();
_supelAwalLabel = new LabelWrapper();
_supelSampaiLabel = new LabelWrapper();
_noTrsSampaiLabel = new LabelWrapper();
_startDateLabel = new LabelWrapper();
_supelAwalButton = new ButtonWrapper();
_supelSampaiButton = new ButtonWrapper();
_tglAwalButton = new ButtonWrapper();
_tglSampaiButton = new ButtonWrapper();
_noTrsAwalButton = new ButtonWrapper();
_noTrsSampaiButton = new ButtonWrapper();
eventName = "";
dialogResult = (int) (0);
selectedFilter = "";
return "";
}
/**
 * Resets every filter. Both dates are set to today, so an untouched dialog filters a single day,
 * today.
 */
public String  _clearinputs() throws Exception{
_noTrsAwal.setText(BA.ObjectToCharSequence(""));
_noTrsSampai.setText(BA.ObjectToCharSequence(""));
_supelAwal.setText(BA.ObjectToCharSequence(""));
_supelSampai.setText(BA.ObjectToCharSequence(""));
// The ticks are computed first because the two date labels below are formatted from them.
startTicks = _dateutils._sethour(ba,DateTime.getNow(),(int) (0));
endTicks = _dateutils._sethour(ba,DateTime.getNow(),(int) (23));
_startDateLabel.setText(BA.ObjectToCharSequence(" "+_mutils._formatdate(ba,startTicks)));
_endDateLabel.setText(BA.ObjectToCharSequence(" "+_mutils._formatdate(ba,endTicks)));
return "";
}
/**
 * Returns the field's raw text. After _clearinputs or an untouched field this is an empty string,
 * so callers must treat "" as no lower supplier bound.
 */
public String  _getsupelawal() throws Exception{
return _supelAwal.getText();
}
public String  _getnotrssampai() throws Exception{
return _noTrsSampai.getText();
}
/**
 * Returns the last target name, or "" if no picker has been opened since globals were set.
 */
public String  _getkodetarget() throws Exception{
return selectedFilter;
}
public String  _getsupelsampai() throws Exception{
return _supelSampai.getText();
}
public String  _getnotrsawal() throws Exception{
return _noTrsAwal.getText();
}
/**
 * After _showpanel this is today at hour 0 unless a date or _setstartticks changed it. Before any
 * of these it is 0.
 */
public long  _getstartticks() throws Exception{
return startTicks;
}
public long  _getendticks() throws Exception{
return endTicks;
}
/**
 * innerInitialize must run first, since popupPanel.Initialize needs ba. The "pu" prefix binds taps
 * on the backdrop to _pu_click.
 */
public String  _initialize(BA _ba,ActivityWrapper _act,Object _callback,String _eventname2) throws Exception{
innerInitialize(_ba);
popupPanel.Initialize(ba,"pu");
// The activity is stored only. Nothing is added to it until _buildlayout.
activity = _act;
callbackTarget = _callback;
eventName = _eventname2;
return "";
}
/**
 * Tapping the start-date label opens the same picker as the calendar button, through the
 * "lbTglAwal" event name given in _buildlayout.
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
 * Empty handler for the dim backdrop, so tapping outside the card does not close the dialog. Only
 * the two buttons close it.
 */
public String  _pu_click() throws Exception{
return "";
}
/**
 * Builds the popup: backdrop, card, title, bottom buttons and a scroll view holding six rows. It
 * ends hidden, and must be called once after _initialize and before _showpanel.
 */
public String  _buildlayout() throws Exception{
PanelWrapper _ps = null;
PanelWrapper _pc = null;
ScrollViewWrapper _sv = null;
ButtonWrapper _but1 = null;
ButtonWrapper _but2 = null;
LabelWrapper _tit = null;
int _wd = 0;
int _ht = 0;
int _tp = 0;
int _cht = 0;
int _wd2 = 0;
ColorDrawable _cd = null;
LabelWrapper _labell = null;
LabelWrapper _labell2 = null;
LabelWrapper _labell3 = null;
LabelWrapper _labell4 = null;
LabelWrapper _labell5 = null;
LabelWrapper _labell6 = null;
int _w = 0;

_ps = new PanelWrapper();
_pc = new PanelWrapper();
_sv = new ScrollViewWrapper();
// Default card is 90% of screen width and 70% of height, 50dip from the top.
_wd = Common.PerXToCurrent((float) (90),ba);
_ht = Common.PerYToCurrent((float) (70),ba);
_tp = Common.DipToCurrent((int) (50));
// small screens get a taller popup placed nearer the top
if (_mutils._isportrait(ba,activity)==Common.False) { 
_ht = Common.PerYToCurrent((float) (90),ba);
_tp = Common.DipToCurrent((int) (20));
 };
_but1 = new ButtonWrapper();
_but2 = new ButtonWrapper();
_tit = new LabelWrapper();
// The event names given here map to this class's _..._click subs (for example "butTglAwal" to
// _buttglawal_click). Renaming either side breaks the click.
_ps.Initialize(ba,"ps");
_pc.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
_tglAwalButton.Initialize(ba,"butTglAwal");
_tglSampaiButton.Initialize(ba,"butTglSampai");
_noTrsAwalButton.Initialize(ba,"butNoTrsAwal");
_noTrsSampaiButton.Initialize(ba,"butNoTrsSampai");
_supelAwalButton.Initialize(ba,"butSupelAwal");
_supelSampaiButton.Initialize(ba,"butSupelSampai");
_startDateLabel.Initialize(ba,"lbTglAwal");
_endDateLabel.Initialize(ba,"lbTglSampai");
_noTrsAwalLabel.Initialize(ba,"lbNoTrsAwal");
_noTrsSampaiLabel.Initialize(ba,"lbNoTrsSampai");
_supelAwalLabel.Initialize(ba,"lbSupelAwal");
_supelSampaiLabel.Initialize(ba,"lbSupelSampai");
_but1.setText(BA.ObjectToCharSequence("KEMBALI"));
_but2.setText(BA.ObjectToCharSequence("CARI"));
popupPanel.setColor(Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
_cd = new ColorDrawable();
_cd.Initialize(Colors.White,Common.DipToCurrent((int) (5)));
_ps.setBackground(_cd.getObject());
// The backdrop covers the whole activity, so nothing under the popup can be reached while it is
// visible.
activity.AddView((View)(popupPanel.getObject()),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (100),ba));
// The card is first placed at left 0. It is centered at the end of _buildlayout once its width is
// known.
popupPanel.AddView((View)(_ps.getObject()),Common.DipToCurrent((int) (0)),_tp,_wd,_ht);
// Each bottom button is half the card width less 10dip. With a 900px card at density 1: 450 - 10 =
// 440, so "KEMBALI" sits at x=10 and "CARI" at 900 - 440 - 10 = 450, leaving a 10px margin on each
// side.
_wd2 = (int) (_mutils._percentof(ba,_ps.getWidth(),50)-(Common.DipToCurrent((int) (10))));
_ps.AddView((View)(_tit.getObject()),(int) (0),(int) (0),_ps.getWidth(),Common.DipToCurrent((int) (60)));
// Both buttons are 60dip tall, with their tops 70dip above the card's bottom edge, leaving 10dip
// below them.
_ps.AddView((View)(_but1.getObject()),Common.DipToCurrent((int) (10)),(int) (_ps.getHeight()-Common.DipToCurrent((int) (70))),_wd2,Common.DipToCurrent((int) (60)));
_ps.AddView((View)(_but2.getObject()),(int) (_ps.getWidth()-_wd2-Common.DipToCurrent((int) (10))),(int) (_ps.getHeight()-Common.DipToCurrent((int) (70))),_wd2,Common.DipToCurrent((int) (60)));
_sv.Initialize(ba,Common.PerYToCurrent((float) (85),ba));
// The scroll view starts below the 60dip title and ends 150dip above the card bottom, so it clears
// the button strip.
_ps.AddView((View)(_sv.getObject()),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (65)),_wd,(int) (_ps.getHeight()-Common.DipToCurrent((int) (150))));
_tit.setText(BA.ObjectToCharSequence("FILTER DATA"));
_tit.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
// Content height for six 50dip rows plus 10dip. The rows start at 5dip and end at 305dip, inside
// this 310dip.
_cht = (int) (Common.DipToCurrent((int) (50))*6+Common.DipToCurrent((int) (10)));
_labell = new LabelWrapper();
_labell2 = new LabelWrapper();
_labell3 = new LabelWrapper();
_labell4 = new LabelWrapper();
_labell5 = new LabelWrapper();
_labell6 = new LabelWrapper();
_mutils._setuplabel(ba,_labell,Gravity.LEFT,"Periode :",Common.True);
_mutils._setuplabel(ba,_labell2,Gravity.LEFT,"s/d ",Common.True);
_mutils._setuplabel(ba,_labell3,Gravity.LEFT,"NoTrs :",Common.True);
_mutils._setuplabel(ba,_labell4,Gravity.LEFT,"s/d ",Common.True);
_mutils._setuplabel(ba,_labell5,Gravity.LEFT,"Supplier :",Common.True);
_mutils._setuplabel(ba,_labell6,Gravity.LEFT,"s/d :",Common.True);
_labell.setTextSize(_mdimension._list_text_size_top);
_labell2.setTextSize(_mdimension._list_text_size_top);
_labell3.setTextSize(_mdimension._list_text_size_top);
_labell4.setTextSize(_mdimension._list_text_size_top);
_labell5.setTextSize(_mdimension._list_text_size_top);
_labell6.setTextSize(_mdimension._list_text_size_top);
// Caption labels take 30% of card width from a 20dip margin. Every row below reuses this label's
// width.
_pc.AddView((View)(_labell.getObject()),Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (5)),(int) (_mutils._percentof(ba,_ps.getWidth(),30)),Common.DipToCurrent((int) (50)));
// caption labels are stacked one under another
_pc.AddView((View)(_labell2.getObject()),Common.DipToCurrent((int) (20)),(int) (_labell.getTop()+_labell.getHeight()),_labell.getWidth(),Common.DipToCurrent((int) (50)));
_pc.AddView((View)(_labell3.getObject()),Common.DipToCurrent((int) (20)),(int) (_labell2.getTop()+_labell2.getHeight()),_labell.getWidth(),Common.DipToCurrent((int) (50)));
_pc.AddView((View)(_labell4.getObject()),Common.DipToCurrent((int) (20)),(int) (_labell3.getTop()+_labell3.getHeight()),_labell.getWidth(),Common.DipToCurrent((int) (50)));
_pc.AddView((View)(_labell5.getObject()),Common.DipToCurrent((int) (20)),(int) (_labell4.getTop()+_labell4.getHeight()),_labell.getWidth(),Common.DipToCurrent((int) (50)));
_pc.AddView((View)(_labell6.getObject()),Common.DipToCurrent((int) (20)),(int) (_labell5.getTop()+_labell5.getHeight()),_labell.getWidth(),Common.DipToCurrent((int) (50)));
_noTrsAwal.Initialize(ba,"");
_noTrsSampai.Initialize(ba,"");
_supelAwal.Initialize(ba,"");
_supelSampai.Initialize(ba,"");
// Value column starts where the captions end and spans 65% of card width minus 20dip. With a 900px
// card at density 1: x = 20 + 270 = 290, width 585 - 20 = 565, right edge 855. The top is nudged
// by _centeroffset for a 16dip line.
_pc.AddView((View)(_startDateLabel.getObject()),(int) (_labell.getLeft()+_labell.getWidth()),(int) (_labell.getTop()+_mutils._centeroffset(ba,_labell.getHeight(),Common.DipToCurrent((int) (16)))),(int) (_mutils._percentof(ba,_ps.getWidth(),65)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (50)));
_pc.AddView((View)(_endDateLabel.getObject()),_startDateLabel.getLeft(),(int) (_labell2.getTop()+_mutils._centeroffset(ba,_labell.getHeight(),Common.DipToCurrent((int) (16)))),_startDateLabel.getWidth(),Common.DipToCurrent((int) (50)));
// input fields sit to the right of their caption labels
_pc.AddView((View)(_noTrsAwal.getObject()),_startDateLabel.getLeft(),_labell3.getTop(),_startDateLabel.getWidth(),Common.DipToCurrent((int) (50)));
_pc.AddView((View)(_noTrsSampai.getObject()),_startDateLabel.getLeft(),_labell4.getTop(),_startDateLabel.getWidth(),Common.DipToCurrent((int) (50)));
_pc.AddView((View)(_supelAwal.getObject()),_startDateLabel.getLeft(),_labell5.getTop(),_startDateLabel.getWidth(),Common.DipToCurrent((int) (50)));
_pc.AddView((View)(_supelSampai.getObject()),_startDateLabel.getLeft(),_labell6.getTop(),_startDateLabel.getWidth(),Common.DipToCurrent((int) (50)));
_mutils._setbuttonimages(ba,_tglAwalButton,"calendar_c_pur","calendar_c_pur");
_mutils._setbuttonimages(ba,_tglSampaiButton,"calendar_c_pur","calendar_c_pur");
_mutils._setbuttonimages(ba,_noTrsAwalButton,"search_c_ora","search_c_ora");
_mutils._setbuttonimages(ba,_noTrsSampaiButton,"search_c_ora","search_c_ora");
_mutils._setbuttonimages(ba,_supelAwalButton,"search_c_ora","search_c_ora");
_mutils._setbuttonimages(ba,_supelSampaiButton,"search_c_ora","search_c_ora");
// small picker buttons at the right edge of each caption label
_pc.AddView((View)(_tglAwalButton.getObject()),(int) (_labell.getLeft()+_labell.getWidth()-Common.DipToCurrent((int) (30))),(int) (_labell.getTop()+_mutils._centeroffset(ba,_labell.getHeight(),Common.DipToCurrent((int) (30)))),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)));
_pc.AddView((View)(_tglSampaiButton.getObject()),(int) (_labell2.getLeft()+_labell2.getWidth()-Common.DipToCurrent((int) (30))),(int) (_labell2.getTop()+_mutils._centeroffset(ba,_labell2.getHeight(),Common.DipToCurrent((int) (30)))),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)));
_pc.AddView((View)(_noTrsAwalButton.getObject()),(int) (_labell3.getLeft()+_labell3.getWidth()-Common.DipToCurrent((int) (30))),(int) (_labell3.getTop()+_mutils._centeroffset(ba,_labell3.getHeight(),Common.DipToCurrent((int) (30)))),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)));
_pc.AddView((View)(_noTrsSampaiButton.getObject()),(int) (_labell4.getLeft()+_labell4.getWidth()-Common.DipToCurrent((int) (30))),(int) (_labell4.getTop()+_mutils._centeroffset(ba,_labell4.getHeight(),Common.DipToCurrent((int) (30)))),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)));
_pc.AddView((View)(_supelAwalButton.getObject()),(int) (_labell5.getLeft()+_labell5.getWidth()-Common.DipToCurrent((int) (30))),(int) (_labell5.getTop()+_mutils._centeroffset(ba,_labell5.getHeight(),Common.DipToCurrent((int) (30)))),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)));
_pc.AddView((View)(_supelSampaiButton.getObject()),(int) (_labell6.getLeft()+_labell6.getWidth()-Common.DipToCurrent((int) (30))),(int) (_labell6.getTop()+_mutils._centeroffset(ba,_labell6.getHeight(),Common.DipToCurrent((int) (30)))),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)));
// The inner panel is 310dip tall and _sv.getPanel is set to match, so the rows scroll when the
// visible area is shorter.
_sv.getPanel().AddView((View)(_pc.getObject()),(int) (0),(int) (0),_sv.getWidth(),_cht);
_sv.getPanel().setHeight(_cht);
// center the popup horizontally
_w = (int) (activity.getWidth()/(double)2-_ps.getWidth()/(double)2);
_ps.setLeft(_w);
// _showpanel fills the date labels with today through _clearinputs. The panel is then hidden
// again, so the caller decides when to show it.
_showpanel();
popupPanel.setVisible(Common.False);
return "";
}
/**
 * Called by the caller with the value picked from the transaction picker after it checks
 * _getkodetarget.
 */
public String  _setnotrsawal(String _notrsawal_txt) throws Exception{
_noTrsAwal.setText(BA.ObjectToCharSequence(_notrsawal_txt));
return "";
}
public String  _setnotrssampai(String _notrssampai_txt) throws Exception{
_noTrsSampai.setText(BA.ObjectToCharSequence(_notrssampai_txt));
return "";
}
/**
 * Lets the caller set or clear the target name directly, for example after it has handled a pick.
 */
public String  _settarget(String _selected) throws Exception{
selectedFilter = _selected;
return "";
}
public String  _setsupelawal(String _supelawal_txt) throws Exception{
_supelAwal.setText(BA.ObjectToCharSequence(_supelawal_txt));
return "";
}
public String  _setsupelsampai(String _supelsampai_txt) throws Exception{
_supelSampai.setText(BA.ObjectToCharSequence(_supelsampai_txt));
return "";
}
/**
 * Replaces the start bound and its label. This label text has no leading space, unlike the text
 * set by the date picker and _clearinputs.
 */
public String  _setstartticks(long _start) throws Exception{
startTicks = _start;
_startDateLabel.setText(BA.ObjectToCharSequence(_mutils._formatdate(ba,startTicks)));
return "";
}
/**
 * End counterpart of _setstartticks. The ticks are stored as given, with no hour adjustment.
 */
public String  _setendticks(long _end) throws Exception{
endTicks = _end;
_endDateLabel.setText(BA.ObjectToCharSequence(_mutils._formatdate(ba,endTicks)));
return "";
}
/**
 * Every show resets all four text fields and both dates to today first, so values from an earlier
 * use never carry over.
 */
public String  _showpanel() throws Exception{
_clearinputs();
popupPanel.setVisible(Common.True);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
