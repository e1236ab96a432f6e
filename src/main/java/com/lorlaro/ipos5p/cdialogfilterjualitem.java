/*
 * Builds a shaded full-screen overlay on the host activity with a white card of eight filter rows
 * and two bottom buttons, all kept hidden until resetFields shows it. The host must call
 * _initialize, then buildLayout once, then resetFields followed by the setters each time it opens
 * the dialog. Date rows change _tglawal and _tglsampai only through the setters, so each stored
 * tick value and its label stay in step. Lookup buttons record _activefield before starting a list
 * activity, and the host later reads the picked code and getActiveField to decide which text field
 * to fill.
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

/**
 * Filter dialog of the sales-per-item report: period, customer range, item range, type and brand.
 * The customer and item buttons open the customer and item lists in search mode with the host as
 * callback, so the pick arrives at the host's GetResult, which reads getActiveField to know which
 * end of the range it fills. KEMBALI and CARI hide the dialog and raise
 * <eventName>_DialogReturn(1 | 2) on the host.
 */
public class cdialogfilterjualitem extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Shared by every instance: the first innerInitialize fills it from this class by reflection, and
 * later instances reuse the same map.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public PanelWrapper _panel = null;
public ActivityWrapper _act = null;
/**
 * Receives _DialogReturn and is also handed to the customer and item lists, so their picks reach
 * the host directly rather than this dialog.
 */
public Object _callbacktarget = null;
public String _eventname = "";
/**
 * Holds the code of the last close: 1 from KEMBALI or 2 from CARI.
 */
public int _message = 0;
/**
 * Date values are ticks; they change only through setTglAwal and setTglSampai, which also rewrite
 * the matching label.
 */
public long _tglawal = 0L;
public long _tglsampai = 0L;
/**
 * Set by _opencustomerlist and _openitemlist, and emptied by _clearfields.
 */
public String _activefield = "";
public LabelWrapper _lbtglawal = null;
public LabelWrapper _lbtglsampai = null;
public EditTextWrapper _e_supelawal = null;
public EditTextWrapper _e_supelsampai = null;
public EditTextWrapper _e_itemawal = null;
public EditTextWrapper _e_itemsampai = null;
public EditTextWrapper _e_jenis = null;
public EditTextWrapper _e_merek = null;
public ButtonWrapper _buttglawal = null;
public ButtonWrapper _buttglsampai = null;
public ButtonWrapper _butsupelawal = null;
public ButtonWrapper _butsupelsampai = null;
public ButtonWrapper _butitemawal = null;
public ButtonWrapper _butitemsampai = null;
public main _main = null;
public mappconfig _mappconfig = null;
public mdbutils _mdbutils = null;
public mmenusub _mmenusub = null;
public miposutils _miposutils = null;
public firebasemessaging _firebasemessaging = null;
public httputils2service _httputils2service = null;
public mutils _mutils = null;
public msecurity _msecurity = null;
public maccutils _maccutils = null;
public imagedownloader _imagedownloader = null;
public starter _starter = null;
public dateutils _dateutils = null;
public mdeviceinfo _mdeviceinfo = null;
public mdata _mdata = null;
public statemanager _statemanager = null;
public mdimension _mdimension = null;

/**
 * Creates ba only on the first call for this instance, then runs _class_globals either by
 * reflection in shell mode or as a raised event; either path replaces every view field with a
 * fresh wrapper.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cdialogfilterjualitem");
if (htSubs == null) {
ba.loadHtSubs(getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
getClass().getMethod("_class_globals", cdialogfilterjualitem.class).invoke(this, new Object[]{null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * These wrappers become real views only when buildLayout initializes them, so setters and getters
 * depend on buildLayout having run.
 */
public String  _class_globals() throws Exception{
_panel = new PanelWrapper();
_act = new ActivityWrapper();
_callbacktarget = new Object();
_eventname = "";
_message = 0;
_tglawal = 0L;
_tglsampai = 0L;
_activefield = "";
_lbtglawal = new LabelWrapper();
_lbtglsampai = new LabelWrapper();
_e_supelawal = new EditTextWrapper();
_e_supelsampai = new EditTextWrapper();
_e_itemawal = new EditTextWrapper();
_e_itemsampai = new EditTextWrapper();
_e_jenis = new EditTextWrapper();
_e_merek = new EditTextWrapper();
_buttglawal = new ButtonWrapper();
_buttglsampai = new ButtonWrapper();
_butsupelawal = new ButtonWrapper();
_butsupelsampai = new ButtonWrapper();
_butitemawal = new ButtonWrapper();
_butitemsampai = new ButtonWrapper();
return "";
}
/**
 * Call buildLayout next. target receives <evname>_DialogReturn and the GetResult of the lookups.
 */
public String  _initialize(BA _ba,ActivityWrapper _activity,Object _target,String _evname) throws Exception{
innerInitialize(_ba);
// The "pu" prefix routes taps on the shaded backdrop to _pu_click, which does nothing.
_panel.Initialize(ba,"pu");
_act = _activity;
_callbacktarget = _target;
_eventname = _evname;
return "";
}
public String  _returnmessage(int _msg) throws Exception{
// The panel is hidden before the host is notified, and CallSubDelayed2 queues the call, so the
// host's handler runs after this click handler returns.
_panel.setVisible(__c.False);
_message = _msg;
// If the host has no _DialogReturn sub, the dialog simply closes and raises nothing.
if (__c.SubExists(ba,_callbacktarget,_eventname+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_callbacktarget,_eventname+"_DialogReturn",(Object)(_message));
 };
return "";
}
// 1 = back
public String  _but1_click() throws Exception{
_returnmessage((int) (1));
return "";
}
// 2 = search
public String  _but2_click() throws Exception{
_returnmessage((int) (2));
return "";
}
public String  _pu_click() throws Exception{
return "";
}
public String  _butsupelawal_click() throws Exception{
_opencustomerlist("SupelAwal");
return "";
}
public String  _butsupelsampai_click() throws Exception{
_opencustomerlist("SupelSampai");
return "";
}
public String  _butitemawal_click() throws Exception{
_openitemlist("NoItemAwal");
return "";
}
public String  _butitemsampai_click() throws Exception{
_openitemlist("NoItemSampai");
return "";
}
/**
 * The list activity's statics are assigned before StartActivity so they are already set when it is
 * started; the callback is the host, not this dialog.
 */
public String  _opencustomerlist(String _field) throws Exception{
_activefield = _field;
atvmasterpelanggan._title_activity = "Pilih Pelanggan...";
atvmasterpelanggan._search_modul = __c.True;
atvmasterpelanggan._callbacktarget = _callbacktarget;
__c.StartActivity(ba,(Object)(atvmasterpelanggan.getObject()));
return "";
}
public String  _openitemlist(String _field) throws Exception{
_activefield = _field;
atvmasteritem._title_activity = "Pilih Item...";
atvmasteritem._search_modul = __c.True;
atvmasteritem._callbacktarget = _callbacktarget;
__c.StartActivity(ba,(Object)(atvmasteritem.getObject()));
return "";
}
/**
 * The picked day at hour 0 (from) or hour 23 (to); Cancel keeps the old value.
 */
public long  _pickdate(long _current,int _hour) throws Exception{
// The picker opens on the year, month and day of current; the time of day in current is not shown.
InputDialog.DateDialog _dd = null;
_dd = new InputDialog.DateDialog();
_dd.setYear(__c.DateTime.GetYear(_current));
_dd.setMonth(__c.DateTime.GetMonth(_current));
_dd.setDayOfMonth(__c.DateTime.GetDayOfMonth(_current));
// Only POSITIVE applies the pick. dateutils._sethour then sets the picked day's hour, so choosing
// the 5th for both ends gives the 5th at hour 0 (from) and at hour 23 (to). Cancel returns current
// unchanged.
if (_dd.Show("Set the required date","Date Selection".toUpperCase(),"Ok","Cancel","",ba,(Bitmap)(__c.Null))==__c.DialogResponse.POSITIVE) { 
if (true) return dateutils._sethour(ba,_dd.getDateTicks(),_hour);
 };
if (true) return _current;
return 0L;
}
public String  _buttglawal_click() throws Exception{
// The value goes through the setter so the label shows the new date.
setTglAwal(_pickdate(_tglawal,(int) (0)));
return "";
}
public String  _buttglsampai_click() throws Exception{
setTglSampai(_pickdate(_tglsampai,(int) (23)));
return "";
}
/**
 * Tapping the shown date opens the same picker as the calendar button beside it.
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
 * Builds the dialog (hidden) on the activity; call once after _initialize.
 */
public String  buildLayout() throws Exception{
PanelWrapper _ps = null;
PanelWrapper _pc = null;
ScrollViewWrapper _sc = null;
int _dwidth = 0;
int _dheight = 0;
int _offset = 0;
int _butwidth = 0;
int _rowh = 0;
int _capw = 0;
int _valx = 0;
int _valw = 0;
int _i = 0;
ButtonWrapper _but1 = null;
ButtonWrapper _but2 = null;
LabelWrapper _tit = null;
LabelWrapper _cap = null;
ColorDrawable _cd = null;
String[] _captions = null;
View[] _values = null;
ButtonWrapper[] _buttons = null;
// Portrait gives a card 90% wide and 70% high, placed 50dip from the top; landscape keeps the
// width but uses 90% height and a 20dip top.
_dwidth = __c.PerXToCurrent((float) (90),ba);
_dheight = __c.PerYToCurrent((float) (70),ba);
_offset = __c.DipToCurrent((int) (50));
if (mutils._isportrait(ba,_act)==__c.False) { 
_dheight = __c.PerYToCurrent((float) (90),ba);
_offset = __c.DipToCurrent((int) (20));
 };
_rowh = __c.DipToCurrent((int) (50));
_ps = new PanelWrapper();
_pc = new PanelWrapper();
_sc = new ScrollViewWrapper();
_but1 = new ButtonWrapper();
_but2 = new ButtonWrapper();
_tit = new LabelWrapper();
_cd = new ColorDrawable();
_ps.Initialize(ba,"ps");
_pc.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
_buttglawal.Initialize(ba,"butTglAwal");
_buttglsampai.Initialize(ba,"butTglSampai");
_butsupelawal.Initialize(ba,"butSupelAwal");
_butsupelsampai.Initialize(ba,"butSupelSampai");
_butitemawal.Initialize(ba,"butItemAwal");
_butitemsampai.Initialize(ba,"butItemSampai");
_lbtglawal.Initialize(ba,"lbTglAwal");
_lbtglsampai.Initialize(ba,"lbTglSampai");
_e_supelawal.Initialize(ba,"");
_e_supelsampai.Initialize(ba,"");
_e_itemawal.Initialize(ba,"");
_e_itemsampai.Initialize(ba,"");
_e_jenis.Initialize(ba,"");
_e_merek.Initialize(ba,"");
_but1.setText(BA.ObjectToCharSequence("KEMBALI"));
_but2.setText(BA.ObjectToCharSequence("CARI"));
// A translucent grey (alpha 130) over the whole activity shades the screen behind the card.
_panel.setColor(__c.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
_cd.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_ps.setBackground(_cd.getObject());
_act.AddView((View)(_panel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panel.AddView((View)(_ps.getObject()),(int) (0),_offset,_dwidth,_dheight);
// Each button takes half the card minus 10dip. Example at density 1 with a 900 px card: width 440,
// so but1 sits at x 10 and but2 at 900-440-10 = 450, each with a 10dip side margin.
_butwidth = (int) (mutils._percentof(ba,_ps.getWidth(),50)-__c.DipToCurrent((int) (10)));
_ps.AddView((View)(_tit.getObject()),(int) (0),(int) (0),_ps.getWidth(),__c.DipToCurrent((int) (60)));
// Buttons are 60dip tall and start 70dip above the card's bottom, leaving a 10dip margin below
// them.
_ps.AddView((View)(_but1.getObject()),__c.DipToCurrent((int) (10)),(int) (_ps.getHeight()-__c.DipToCurrent((int) (70))),_butwidth,__c.DipToCurrent((int) (60)));
_ps.AddView((View)(_but2.getObject()),(int) (_ps.getWidth()-_butwidth-__c.DipToCurrent((int) (10))),(int) (_ps.getHeight()-__c.DipToCurrent((int) (70))),_butwidth,__c.DipToCurrent((int) (60)));
_sc.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The scroll area starts under the 60dip title and is card height minus 150dip tall, so it ends
// 85dip above the bottom, 15dip clear of the buttons.
_ps.AddView((View)(_sc.getObject()),(int) (0),__c.DipToCurrent((int) (65)),_dwidth,(int) (_ps.getHeight()-__c.DipToCurrent((int) (150))));
_tit.setText(BA.ObjectToCharSequence("FILTER DATA"));
_tit.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
// The content height is eight rows plus 10dip (8 × 50 + 10 = 410dip); adding a row to the arrays
// below means raising this 8 in both lines.
_sc.getPanel().AddView((View)(_pc.getObject()),(int) (0),(int) (0),_sc.getWidth(),(int) (_rowh*8+__c.DipToCurrent((int) (10))));
_sc.getPanel().setHeight((int) (_rowh*8+__c.DipToCurrent((int) (10))));
// one row per field: caption (30%), value (65% - 20dip), and a 30dip button at the caption's end
_captions = new String[]{"Periode :","s/d :","Pelanggan :","s/d :","Item :","s/d :","Jenis :","Merek :"};
// _captions, _values and _buttons are parallel by index, and each index produces one row.
_values = new View[]{(View)(_lbtglawal.getObject()),(View)(_lbtglsampai.getObject()),(View)(_e_supelawal.getObject()),(View)(_e_supelsampai.getObject()),(View)(_e_itemawal.getObject()),(View)(_e_itemsampai.getObject()),(View)(_e_jenis.getObject()),(View)(_e_merek.getObject())};
// Jenis and Merek have null here, so those rows get no lookup button and are typed by hand.
_buttons = new ButtonWrapper[]{_buttglawal,_buttglsampai,_butsupelawal,_butsupelsampai,_butitemawal,_butitemsampai,null,null};
// Example at density 1 with a 900 px card: caption width 270, value x = 20 + 270 = 290, value
// width 585 - 20 = 565, so values end at 855 px.
_capw = (int) (mutils._percentof(ba,_ps.getWidth(),30));
_valx = (int) (__c.DipToCurrent((int) (20))+_capw);
_valw = (int) (mutils._percentof(ba,_ps.getWidth(),65)-__c.DipToCurrent((int) (20)));
for (_i = 0; _i < _captions.length; _i++) {
_cap = new LabelWrapper();
mutils._setuplabel(ba,_cap,__c.Gravity.LEFT,_captions[_i],__c.True);
_cap.setTextSize(mdimension._list_text_size_top);
_pc.AddView((View)(_cap.getObject()),__c.DipToCurrent((int) (20)),(int) (__c.DipToCurrent((int) (5))+_i*_rowh),_capw,_rowh);
// The two date rows hold labels, shifted down by mutils._centeroffset of the row height and 16dip;
// the EditText rows start at the caption's top.
if (_i<2) { 
_pc.AddView(_values[_i],_valx,(int) (_cap.getTop()+mutils._centeroffset(ba,_rowh,__c.DipToCurrent((int) (16)))),_valw,_rowh);
 }else {
_pc.AddView(_values[_i],_valx,_cap.getTop(),_valw,_rowh);
 };
if (_buttons[_i]!= null) { 
// Rows 0 and 1 get the calendar image and rows 2 to 5 the search image, for both button states.
mutils._setbuttonimages(ba,_buttons[_i],(_i<2) ? "calendar_c_pur" : "search_c_ora",(_i<2) ? "calendar_c_pur" : "search_c_ora");
// The 30dip button ends exactly at _valx, which is also the caption's right edge (20dip + _capw),
// so it covers the last 30dip of the caption.
_pc.AddView((View)(_buttons[_i].getObject()),(int) (_valx-__c.DipToCurrent((int) (30))),(int) (_cap.getTop()+mutils._centeroffset(ba,_rowh,__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
 };
}
// The card was added at x 0 and is now centred: (activity width − card width) / 2.
_ps.setLeft((int) (_act.getWidth()/(double)2-_ps.getWidth()/(double)2));
// The fields are cleared before hiding, so the dates are set and the labels are filled even before
// the first resetFields.
_clearfields();
_panel.setVisible(__c.False);
return "";
}
public String  _clearfields() throws Exception{
_e_supelawal.setText(BA.ObjectToCharSequence(""));
_e_supelsampai.setText(BA.ObjectToCharSequence(""));
_e_itemawal.setText(BA.ObjectToCharSequence(""));
_e_itemsampai.setText(BA.ObjectToCharSequence(""));
_e_jenis.setText(BA.ObjectToCharSequence(""));
_e_merek.setText(BA.ObjectToCharSequence(""));
_activefield = "";
// Both dates become the current moment, time included, not hour 0 and 23 as the picker sets them.
setTglAwal(__c.DateTime.getNow());
setTglSampai(__c.DateTime.getNow());
return "";
}
/**
 * Opens the dialog with empty fields and both dates on today: the host applies its current filter
 * through the setters right after this call.
 */
public String  resetFields() throws Exception{
// Because _clearfields runs here, any filter shown earlier is wiped, so the host's setters must
// come after this call.
_clearfields();
_panel.setVisible(__c.True);
_panel.BringToFront();
return "";
}
public long  getTglAwal() throws Exception{
return _tglawal;
}
public long  getTglSampai() throws Exception{
return _tglsampai;
}
/**
 * Getters read the EditText text at call time, so they return whatever the user typed or a lookup
 * pick the host wrote in.
 */
public String  getKdSupelAwal() throws Exception{
return _e_supelawal.getText();
}
public String  getKdSupelSampai() throws Exception{
return _e_supelsampai.getText();
}
public String  getNoItemAwal() throws Exception{
return _e_itemawal.getText();
}
public String  getNoItemSampai() throws Exception{
return _e_itemsampai.getText();
}
public String  getJenis() throws Exception{
return _e_jenis.getText();
}
public String  getMerek() throws Exception{
return _e_merek.getText();
}
/**
 * Which lookup was opened last: "SupelAwal", "SupelSampai", "NoItemAwal", "NoItemSampai" or "".
 */
public String  getActiveField() throws Exception{
return _activefield;
}
/**
 * Stores the ticks and shows them after a leading space; this is the path every date change takes,
 * including _clearfields and the picker.
 */
public String  setTglAwal(long _value) throws Exception{
_tglawal = _value;
_lbtglawal.setText(BA.ObjectToCharSequence(" "+mutils._formatdate(ba,_tglawal)));
return "";
}
public String  setTglSampai(long _value) throws Exception{
_tglsampai = _value;
_lbtglsampai.setText(BA.ObjectToCharSequence(" "+mutils._formatdate(ba,_tglsampai)));
return "";
}
public String  setKdSupelAwal(String _value) throws Exception{
_e_supelawal.setText(BA.ObjectToCharSequence(_value));
return "";
}
public String  setKdSupelSampai(String _value) throws Exception{
_e_supelsampai.setText(BA.ObjectToCharSequence(_value));
return "";
}
public String  setNoItemAwal(String _value) throws Exception{
_e_itemawal.setText(BA.ObjectToCharSequence(_value));
return "";
}
public String  setNoItemSampai(String _value) throws Exception{
_e_itemsampai.setText(BA.ObjectToCharSequence(_value));
return "";
}
public String  setJenis(String _value) throws Exception{
_e_jenis.setText(BA.ObjectToCharSequence(_value));
return "";
}
public String  setMerek(String _value) throws Exception{
_e_merek.setText(BA.ObjectToCharSequence(_value));
return "";
}
/**
 * Lets the host mark which lookup field is active without opening a list.
 */
public String  setActiveField(String _value) throws Exception{
_activefield = _value;
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
// Stores the sender, then reports every sub name as not found, so no handler of this class is
// dispatched through this method.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
