/*
 * Builds a filter dialog in code on top of a host activity and reports the user's choice back to
 * an owner object. The dialog is a dimmed full-screen panel holding a white box with start and end
 * date pickers, an amount box, a module spinner, a checkbox, and KEMBALI and CARI buttons. The
 * caller runs _initialize, then _buildlayout once, then _showpanel each time the dialog should
 * appear. Each button hides the panel and queues the owner's <prefix>_DialogReturn sub with result
 * 1 or 2, after which the owner reads the choices through the getters. The dates, spinner index
 * and checkbox flag stay in fields between showings, and _loadmodullist writes them back into the
 * widgets.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cdialogfilterchartitemterbaik extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The sub lookup table is static, so the first instance loads it and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA context only once per instance, then runs _class_globals on every call, which
     * resets every widget field and the stored state to fresh values.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cdialogfilterchartitemterbaik");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (ba.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cdialogfilterchartitemterbaik.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
public Object _owner = null;
/**
 * Tick values in milliseconds; 0 means unset, and _loadmodullist replaces 0 with the current time.
 */
public long _startdate = 0L;
public long _enddate = 0L;
public anywheresoftware.b4a.objects.LabelWrapper _lbtglawal = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbtglsampai = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbjumlah = null;
public anywheresoftware.b4a.objects.EditTextWrapper _tjumlah = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttglawal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttglsampai = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _modulspinner = null;
public String _eventprefix = "";
/**
 * Stays 0 until a button is pressed: 1 for KEMBALI, 2 for CARI.
 */
public int _dialogresult = 0;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbkurangiretur = null;
/**
 * Spinner position and checkbox state that _loadmodullist restores on each show; only
 * _setselectedmodul and _setchecked change them, not the user's taps.
 */
public int _selectedindex = 0;
public boolean _checked = false;
/**
 * Of these module references, this class reads only _appconfig, _mutils, _dateutils and
 * _dimension.
 */
public com.lorlaro.ipos5p.main _main = null;
public com.lorlaro.ipos5p.mappconfig _appconfig = null;
public com.lorlaro.ipos5p.atvmenu _menuactivity = null;
public com.lorlaro.ipos5p.atvlogin _loginactivity = null;
public com.lorlaro.ipos5p.mdbutils _dbutils = null;
public com.lorlaro.ipos5p.mmenusub _menusubmodule = null;
public com.lorlaro.ipos5p.atvmenusub _menusubactivity = null;
public com.lorlaro.ipos5p.atvbeliae _belieactivity = null;
public com.lorlaro.ipos5p.atvlapbeliharian _lapbeliharianactivity = null;
public com.lorlaro.ipos5p.atvjualreturae _jualreturaeactivity = null;
public com.lorlaro.ipos5p.atvjual _jualactivity = null;
public com.lorlaro.ipos5p.atvjualae _jualaeactivity = null;
public com.lorlaro.ipos5p.atvjualpesananae _jualpesananaeactivity = null;
public com.lorlaro.ipos5p.atvkasirae _kasiraeactivity = null;
public com.lorlaro.ipos5p.atvakunkaskeluar _akunkaskeluaractivity = null;
public com.lorlaro.ipos5p.atvkasir _kasiractivity = null;
public com.lorlaro.ipos5p.atvbelireturae _belireturaeactivity = null;
public com.lorlaro.ipos5p.atvmasterpelangganae _masterpelangganaeactivity = null;
public com.lorlaro.ipos5p.atvmasterpelanggan _masterpelangganactivity = null;
public com.lorlaro.ipos5p.miposutils _miposutils = null;
public com.lorlaro.ipos5p.atvserverae _serveraeactivity = null;
public com.lorlaro.ipos5p.firebasemessaging _firebasemessaging = null;
public com.lorlaro.ipos5p.atvmasteritem _masteritemactivity = null;
public com.lorlaro.ipos5p.atvmenusub2 _menusub2activity = null;
public com.lorlaro.ipos5p.atvbelipesananae _belipesananaeactivity = null;
public com.lorlaro.ipos5p.httputils2service _httpservice = null;
public com.lorlaro.ipos5p.atvjualpesanan _jualpesananactivity = null;
public com.lorlaro.ipos5p.atvakundataperkiraansub _akundataperkiraansubactivity = null;
public com.lorlaro.ipos5p.mutils _mutils = null;
public com.lorlaro.ipos5p.atvmasteritemretur _masteritemreturactivity = null;
public com.lorlaro.ipos5p.atvmobileprinter _mobileprinteractivity = null;
public com.lorlaro.ipos5p.atvakunkasmasukae _akunkasmasukaeactivity = null;
public com.lorlaro.ipos5p.atvbeliretur _belireturactivity = null;
public com.lorlaro.ipos5p.atvmastersatuan _mastersatuanactivity = null;
public com.lorlaro.ipos5p.atvlapitemkartustok _lapitemkartustokactivity = null;
public com.lorlaro.ipos5p.atvbayarhutangae _bayarhutangaeactivity = null;
public com.lorlaro.ipos5p.msecurity _securitymodule = null;
public com.lorlaro.ipos5p.atvlapneraca _lapnerecaactivity = null;
public com.lorlaro.ipos5p.atvbeli _beliactivity = null;
public com.lorlaro.ipos5p.atvlapjualitemretur _lapjualitemreturactivity = null;
public com.lorlaro.ipos5p.atvnotification _notificationactivity = null;
public com.lorlaro.ipos5p.atvlapbukubesar _lapbukubesaractivity = null;
public com.lorlaro.ipos5p.maccutils _accutils = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalae _akundaftarjurnalaeactivity = null;
public com.lorlaro.ipos5p.atvmasteritemae _masteritemaeactivity = null;
public com.lorlaro.ipos5p.imagedownloader _imagedownloader = null;
public com.lorlaro.ipos5p.atvlaphutangjt _laphutangjtactivity = null;
public com.lorlaro.ipos5p.atvbelipesanan _belipesananactivity = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalsub _akundaftarjurnalsubactivity = null;
public com.lorlaro.ipos5p.atvmastersupplierae _mastersupplieraeactivity = null;
public com.lorlaro.ipos5p.atvbayarhutang _bayarhutangactivity = null;
public com.lorlaro.ipos5p.atvlaplabarugi _laplabarugiactivity = null;
public com.lorlaro.ipos5p.atvakundaftarjurnal _akundaftarjurnalactivity = null;
public com.lorlaro.ipos5p.starter _starterservice = null;
public com.lorlaro.ipos5p.atvmastersalesae _mastersalesaeactivity = null;
public com.lorlaro.ipos5p.atvmastersupplier _mastersupplieractivity = null;
public com.lorlaro.ipos5p.atvmastersales _mastersalesactivity = null;
public com.lorlaro.ipos5p.atvmastermerek _mastermerekactivity = null;
public com.lorlaro.ipos5p.atvopnameitem _opnameitemactivity = null;
public com.lorlaro.ipos5p.atvopnameitemae _opnameitemaeactivity = null;
public com.lorlaro.ipos5p.atvjualretur _jualreturactivity = null;
public com.lorlaro.ipos5p.atvnotificationae _notificationaeactivity = null;
public com.lorlaro.ipos5p.atvbyrpiutangae _byrpiutangaeactivity = null;
public com.lorlaro.ipos5p.atvlaphutangbayar _laphutangbayaractivity = null;
public com.lorlaro.ipos5p.atvloginketoko _loginketokoactivity = null;
public com.lorlaro.ipos5p.atvakundataperkiraan _akundataperkiraanactivity = null;
public com.lorlaro.ipos5p.atvmasterjenisae _masterjenisaeactivity = null;
public com.lorlaro.ipos5p.atvlapjualharianchart _lapjualharianchartactivity = null;
public com.lorlaro.ipos5p.atvlaplabarugiperbulanchart _laplabarugiperbulanchartactivity = null;
public com.lorlaro.ipos5p.atvlappiutangedar _lappiutangedaractivity = null;
public com.lorlaro.ipos5p.dateutils _dateutils = null;
public com.lorlaro.ipos5p.atvakunkastransfer _akunkastransferactivity = null;
public com.lorlaro.ipos5p.mdeviceinfo _deviceinfo = null;
public com.lorlaro.ipos5p.atvlaplabarugiytd _laplabarugiytdactivity = null;
public com.lorlaro.ipos5p.mdata _datamodule = null;
public com.lorlaro.ipos5p.atvakunkastransferae _akunkastransferaeactivity = null;
public com.lorlaro.ipos5p.atvlaphutangedar _laphutangedaractivity = null;
public com.lorlaro.ipos5p.atvlapbeli _lapbeliactivity = null;
public com.lorlaro.ipos5p.atvbyrpiutang _byrpiutangactivity = null;
public com.lorlaro.ipos5p.atvakunkasmasuk _akunkasmasukactivity = null;
public com.lorlaro.ipos5p.atvmastersatuanae _mastersatuanaeactivity = null;
public com.lorlaro.ipos5p.atvmasteritemreturbeli _masteritemreturbeliactivity = null;
public com.lorlaro.ipos5p.atvlapjualharian _lapjualharianactivity = null;
public com.lorlaro.ipos5p.atvlapjual _lapjualactivity = null;
public com.lorlaro.ipos5p.atvinfoabout _infoaboutactivity = null;
public com.lorlaro.ipos5p.statemanager _statemanager = null;
public com.lorlaro.ipos5p.mdimension _dimension = null;
public com.lorlaro.ipos5p.atvmastermerekae _mastermeraekaeactivity = null;
public com.lorlaro.ipos5p.atvlapjualbulananchart _lapjualbulananchartactivity = null;
public com.lorlaro.ipos5p.atvlaplabarugichart _laplabarugichartactivity = null;
public com.lorlaro.ipos5p.atvakundataperkiraanae _akundataperkiraanaeactivity = null;
public com.lorlaro.ipos5p.atvakunkaskeluarae _akunkaskeluaraeactivity = null;
public com.lorlaro.ipos5p.atvmasterjenis _masterjenisactivity = null;
public com.lorlaro.ipos5p.atvlappiutangjt _lappiutangjtactivity = null;
public com.lorlaro.ipos5p.atvlapjualitemterbaikchart _lapjualitemterbaikchartactivity = null;
/**
 * KEMBALI handler: it hides the dialog without any checks and reports result 1.
 */
public String  _but1_click() throws Exception{
_panel.setVisible(__c.False);
_dialogresult = (int) (1);
// The owner is notified only if it defines the sub. CallSubDelayed2 queues the call, so the
// owner's handler runs after this click event has finished.
if (__c.SubExists(ba,_owner,_eventprefix+"_DialogReturn")) {
__c.CallSubDelayed2(ba,_owner,_eventprefix+"_DialogReturn",(Object)(_dialogresult));
 };
return "";
}
/**
 * CARI handler: it closes the dialog and reports result 2 only when the amount passes the check.
 */
public String  _but2_click() throws Exception{
// An empty or non-numeric box shows the limit message instead of being parsed.
if (!__c.IsNumber(_tjumlah.getText()) || Double.parseDouble(_tjumlah.getText())>15) {
// Only an upper bound is checked. For example, "15" and "0" pass and close the dialog, while "16",
// "15.5" and "abc" show the message and leave the panel open with no result sent.
__c.Msgbox(BA.ObjectToCharSequence("Jumlah dibatasi sampai 15"),BA.ObjectToCharSequence(_appconfig._app_name),ba);
 }else {
_panel.setVisible(__c.False);
_dialogresult = (int) (2);
if (__c.SubExists(ba,_owner,_eventprefix+"_DialogReturn")) {
__c.CallSubDelayed2(ba,_owner,_eventprefix+"_DialogReturn",(Object)(_dialogresult));
 };
 };
return "";
}
/**
 * The picker opens on today's date, not on the current _startdate. Cancel leaves the stored date
 * and the label unchanged.
 */
public String  _buttglawal_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _db = null;
String _ttt = "";
_db = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_db.setYear(__c.DateTime.GetYear(__c.DateTime.getNow()));
_db.setMonth(__c.DateTime.GetMonth(__c.DateTime.getNow()));
_db.setDayOfMonth(__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()));
if (_db.Show("Set the required date","Date Selection".toUpperCase(),"Ok","Cancel","",ba,(android.graphics.Bitmap)(__c.Null))==__c.DialogResponse.POSITIVE) { 
// DateTime.DateFormat is a process-wide setting, so this pattern also changes how dates are
// formatted everywhere else in the app.
__c.DateTime.setDateFormat("dd/MM/yyyy");
_ttt = _mutils._formatdate(ba,_dateutils._sethour(ba,_db.getDateTicks(),(int) (0)));
_lbtglawal.setText(BA.ObjectToCharSequence(" "+_ttt));
// The stored start date gets hour 0 through _sethour, the same value shown in the label.
_startdate = _dateutils._sethour(ba,_db.getDateTicks(),(int) (0));
 };
return "";
}
/**
 * Mirrors the start-date picker, but passes hour 23 so the picked day is covered up to its last
 * hour.
 */
public String  _buttglsampai_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _db = null;
String _ttt = "";
_db = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_db.setYear(__c.DateTime.GetYear(__c.DateTime.getNow()));
_db.setMonth(__c.DateTime.GetMonth(__c.DateTime.getNow()));
_db.setDayOfMonth(__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()));
if (_db.Show("Set the required date","Date Selection".toUpperCase(),"Ok","Cancel","",ba,(android.graphics.Bitmap)(__c.Null))==__c.DialogResponse.POSITIVE) { 
__c.DateTime.setDateFormat("dd/MM/yyyy");
_ttt = _mutils._formatdate(ba,_dateutils._sethour(ba,_db.getDateTicks(),(int) (23)));
_lbtglsampai.setText(BA.ObjectToCharSequence(" "+_ttt));
_enddate = _dateutils._sethour(ba,_db.getDateTicks(),(int) (23));
 };
return "";
}
/**
 * Runs from innerInitialize. _owner becomes a plain placeholder object until _initialize assigns
 * the real owner.
 */
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_owner = new Object();
_startdate = 0L;
_enddate = 0L;
_lbtglawal = new anywheresoftware.b4a.objects.LabelWrapper();
_lbtglsampai = new anywheresoftware.b4a.objects.LabelWrapper();
_lbjumlah = new anywheresoftware.b4a.objects.LabelWrapper();
_tjumlah = new anywheresoftware.b4a.objects.EditTextWrapper();
_buttglawal = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttglsampai = new anywheresoftware.b4a.objects.ButtonWrapper();
_modulspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_eventprefix = "";
_dialogresult = (int) (0);
_cbkurangiretur = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_selectedindex = (int) (0);
_checked = __c.False;
return "";
}
/**
 * Called from both buildlayout and showpanel, so every time the dialog is shown the spinner is
 * refilled from scratch; the date range is set to now only while it is still unset.
 */
public String  _loadmodullist() throws Exception{
// Clearing first keeps repeated calls from adding the three items again on every show.
_modulspinner.Clear();
_modulspinner.Add("Penjualan");
_modulspinner.Add("Kasir");
_modulspinner.Add("Semua");
// Positions map to the items above: 0 is Penjualan, 1 is Kasir, 2 is Semua.
_modulspinner.setSelectedIndex(_selectedindex);
// This overwrites any tick the user left from an earlier show unless _setchecked recorded it.
_cbkurangiretur.setChecked(_checked);
// Unset dates are set to the current instant, not to the start and end of the day. Only dates
// picked by the user get hours 0 and 23.
if (_startdate==0) _startdate = __c.DateTime.getNow();
if (_enddate==0) _enddate = __c.DateTime.getNow();
// The leading space matches the text the date pickers write.
_lbtglawal.setText(BA.ObjectToCharSequence(" "+_mutils._formatdate(ba,_startdate)));
_lbtglsampai.setText(BA.ObjectToCharSequence(" "+_mutils._formatdate(ba,_enddate)));
return "";
}
/**
 * Tapping a date label opens the same picker as its calendar button.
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
 * The full-screen panel is initialized with event name "pu", so its clicks arrive here and do
 * nothing.
 */
public String  _pu_click() throws Exception{
return "";
}
/**
 * Sets both the widget and the remembered flag, so the next _loadmodullist keeps the value.
 */
public String  _setchecked(boolean _b) throws Exception{
_cbkurangiretur.setChecked(_b);
_checked = _b;
return "";
}
/**
 * Writes the integer as text, so _getamount reads it back unchanged.
 */
public String  _setamount(int _amn) throws Exception{
_tjumlah.setText(BA.ObjectToCharSequence(_amn));
return "";
}
/**
 * Requires _initialize first, because it adds views to the stored activity and uses _panel, which
 * _initialize prepares.
 */
public String  _buildlayout() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ps = null;
anywheresoftware.b4a.objects.PanelWrapper _pc = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
int _defaultwidth = 0;
int _defaultheight = 0;
int _defaultspaceytop = 0;
anywheresoftware.b4a.objects.ButtonWrapper _but1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _but2 = null;
anywheresoftware.b4a.objects.LabelWrapper _tit = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _defaultbutwidth = 0;
int _contentheight = 0;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.LabelWrapper _lb2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb4 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb5 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb6 = null;
anywheresoftware.b4a.objects.LabelWrapper _lb7 = null;
_ps = new anywheresoftware.b4a.objects.PanelWrapper();
_pc = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// In portrait the box is 90% of the width and 70% of the height, placed 50 dip below the top.
_defaultwidth = __c.PerXToCurrent((float) (90),ba);
_defaultheight = __c.PerYToCurrent((float) (70),ba);
_defaultspaceytop = __c.DipToCurrent((int) (50));
// without a bottom menu the dialog gets more of the screen height
if (_mutils._isportrait(ba,_activity)==__c.False) { 
_defaultheight = __c.PerYToCurrent((float) (90),ba);
_defaultspaceytop = __c.DipToCurrent((int) (20));
 };
_but1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_but2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
_ps.Initialize(ba,"ps");
_pc.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
_buttglawal.Initialize(ba,"butTglAwal");
_buttglsampai.Initialize(ba,"butTglSampai");
_lbtglawal.Initialize(ba,"lbTglAwal");
_lbtglsampai.Initialize(ba,"lbTglSampai");
_lbjumlah.Initialize(ba,"lbJumlah");
_modulspinner.Initialize(ba,"sModul");
_tjumlah.Initialize(ba,"");
_tjumlah.setInputType(_tjumlah.INPUT_TYPE_NUMBERS);
_cbkurangiretur.Initialize(ba,"");
_but1.setText(BA.ObjectToCharSequence("KEMBALI"));
_but2.setText(BA.ObjectToCharSequence("CARI"));
_panel.setColor(__c.Colors.ARGB(130,(int) (50),(int) (50),(int) (50)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_ps.setBackground(_cd.getObject());
_activity.AddView((android.view.View)(_panel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panel.AddView((android.view.View)(_ps.getObject()),__c.DipToCurrent((int) (0)),_defaultspaceytop,_defaultwidth,_defaultheight);
// Each button takes half the box width less 10 dip. For example, with a 900 px box at density 1
// each button is 440 px wide, and they sit at x=10 and x=900-440-10=450.
_defaultbutwidth = (int) (_mutils._percentof(ba,_ps.getWidth(),50)-__c.DipToCurrent((int) (10)));
_ps.AddView((android.view.View)(_tit.getObject()),(int) (0),(int) (0),_ps.getWidth(),__c.DipToCurrent((int) (60)));
// Both buttons sit 70 dip above the box bottom and are 60 dip tall, leaving a 10 dip margin.
_ps.AddView((android.view.View)(_but1.getObject()),__c.DipToCurrent((int) (10)),_ps.getHeight()-__c.DipToCurrent((int) (70)),_defaultbutwidth,__c.DipToCurrent((int) (60)));
_ps.AddView((android.view.View)(_but2.getObject()),_ps.getWidth()-_defaultbutwidth-__c.DipToCurrent((int) (10)),_ps.getHeight()-__c.DipToCurrent((int) (70)),_defaultbutwidth,__c.DipToCurrent((int) (60)));
_sv.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The scroll area starts under the 60 dip title and is 150 dip shorter than the box, which keeps
// it clear of the title and the button row. The inner height passed to Initialize is replaced by
// the content height below.
_ps.AddView((android.view.View)(_sv.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_defaultwidth,_ps.getHeight()-__c.DipToCurrent((int) (150)));
_tit.setText(BA.ObjectToCharSequence("FILTER DATA"));
_tit.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
// Eight 50 dip rows plus 10 dip: 410 dip. The seven label rows start at 5 dip and end at 355 dip,
// so the extra space is left below the last row.
_contentheight = (int) (__c.DipToCurrent((int) (50))*8+__c.DipToCurrent((int) (10)));
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb2 = new anywheresoftware.b4a.objects.LabelWrapper();
new anywheresoftware.b4a.objects.LabelWrapper();
_lb3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb4 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb5 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb6 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb7 = new anywheresoftware.b4a.objects.LabelWrapper();
_mutils._setuplabel(ba,_lb,__c.Gravity.LEFT,"Periode :",__c.True);
_mutils._setuplabel(ba,_lb2,__c.Gravity.LEFT,"s/d ",__c.True);
// The two blank labels leave two empty rows between the s/d row and the Jumlah row.
_mutils._setuplabel(ba,_lb3,__c.Gravity.LEFT,"",__c.True);
_mutils._setuplabel(ba,_lb4,__c.Gravity.LEFT,"",__c.True);
_mutils._setuplabel(ba,_lb5,__c.Gravity.LEFT,"Jumlah : ",__c.True);
_mutils._setuplabel(ba,_lb6,__c.Gravity.LEFT,"Modul : ",__c.True);
_mutils._setuplabel(ba,_lb7,__c.Gravity.LEFT,"Kurangi Retur : ",__c.True);
_lb.setTextSize(_dimension._list_text_size_top);
_lb2.setTextSize(_dimension._list_text_size_top);
_lb3.setTextSize(_dimension._list_text_size_top);
_lb4.setTextSize(_dimension._list_text_size_top);
_lb5.setTextSize(_dimension._list_text_size_top);
_lb6.setTextSize(_dimension._list_text_size_top);
_lb7.setTextSize(_dimension._list_text_size_top);
// The label column is 20 dip from the left and 30% of the box wide. Each later row starts where
// the previous one ends, so rows are exactly 50 dip apart.
_pc.AddView((android.view.View)(_lb.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),_mutils._percentof(ba,_ps.getWidth(),30),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lb2.getObject()),__c.DipToCurrent((int) (20)),_lb.getTop()+_lb.getHeight(),_lb.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lb3.getObject()),__c.DipToCurrent((int) (20)),_lb2.getTop()+_lb2.getHeight(),_lb.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lb4.getObject()),__c.DipToCurrent((int) (20)),_lb3.getTop()+_lb3.getHeight(),_lb.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lb5.getObject()),__c.DipToCurrent((int) (20)),_lb4.getTop()+_lb4.getHeight(),_lb.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lb6.getObject()),__c.DipToCurrent((int) (20)),_lb5.getTop()+_lb5.getHeight(),_lb.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lb7.getObject()),__c.DipToCurrent((int) (20)),_lb6.getTop()+_lb6.getHeight(),_lb.getWidth(),__c.DipToCurrent((int) (50)));
// The value column starts at the right edge of the labels and is 65% of the box width less 20 dip.
// The date labels are shifted down within their rows by _centeroffset of the row height and 16
// dip.
_pc.AddView((android.view.View)(_lbtglawal.getObject()),_lb.getLeft()+_lb.getWidth(),_lb.getTop()+_mutils._centeroffset(ba,_lb.getHeight(),__c.DipToCurrent((int) (16))),_mutils._percentof(ba,_ps.getWidth(),65)-__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lbtglsampai.getObject()),_lbtglawal.getLeft(),_lb2.getTop()+_mutils._centeroffset(ba,_lb.getHeight(),__c.DipToCurrent((int) (16))),_lbtglawal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tjumlah.getObject()),_lbtglawal.getLeft(),_lb5.getTop(),_lbtglawal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_modulspinner.getObject()),_lbtglawal.getLeft(),_lb6.getTop(),_lbtglawal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_cbkurangiretur.getObject()),_lbtglawal.getLeft(),_lb7.getTop(),_lbtglawal.getWidth(),__c.DipToCurrent((int) (50)));
_mutils._setbuttonimages(ba,_buttglawal,"calendar_c_pur","calendar_c_pur");
_mutils._setbuttonimages(ba,_buttglsampai,"calendar_c_pur","calendar_c_pur");
// The 30 dip calendar buttons overlap the right end of the Periode and s/d labels and are shifted
// within the row by _centeroffset of the row height and 30 dip.
_pc.AddView((android.view.View)(_buttglawal.getObject()),_lb.getLeft()+_lb.getWidth()-__c.DipToCurrent((int) (30)),_lb.getTop()+_mutils._centeroffset(ba,_lb.getHeight(),__c.DipToCurrent((int) (30))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_pc.AddView((android.view.View)(_buttglsampai.getObject()),_lb2.getLeft()+_lb2.getWidth()-__c.DipToCurrent((int) (30)),_lb2.getTop()+_mutils._centeroffset(ba,_lb2.getHeight(),__c.DipToCurrent((int) (30))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
// The inner panel must be given the content height explicitly, because the scroll view scrolls
// only over its panel's height.
_sv.getPanel().AddView((android.view.View)(_pc.getObject()),(int) (0),(int) (0),_sv.getWidth(),_contentheight);
_sv.getPanel().setHeight(_contentheight);
// Centers the box horizontally after it was added at x=0. For example, a 1000 px activity and a
// 900 px box give left = 500 - 450 = 50.
_ps.setLeft((int) ((_activity.getWidth()/(double)2)-(_ps.getWidth()/(double)2)));
_loadmodullist();
// The dialog is built hidden, and _showpanel makes it visible.
_panel.setVisible(__c.False);
return "";
}
public String  _setselectedmodul(String _modul) throws Exception{
_modulspinner.IndexOf(_modul);
// IndexOf is only meaningful after _buildlayout has filled the spinner. For example, "Kasir" gives
// 1, and a name not in the list gives -1, which is stored and reapplied by later _loadmodullist
// calls.
_selectedindex = _modulspinner.IndexOf(_modul);
_modulspinner.setSelectedIndex(_selectedindex);
return "";
}
/**
 * Unlike the picker, this stores the value as given with no hour adjustment, and the label gets no
 * leading space.
 */
public String  _setstartdate(long _dt) throws Exception{
_startdate = _dt;
_lbtglawal.setText(BA.ObjectToCharSequence(_mutils._formatdate(ba,_dt)));
return "";
}
public String  _setenddate(long _dt) throws Exception{
_enddate = _dt;
_lbtglsampai.setText(BA.ObjectToCharSequence(_mutils._formatdate(ba,_dt)));
return "";
}
/**
 * Refreshes the widgets from the stored state before showing, so values set while the dialog was
 * hidden appear.
 */
public String  _showpanel() throws Exception{
_loadmodullist();
_panel.setVisible(__c.True);
return "";
}

// turns dd/MM/yyyy into yyyy/MM/dd
public String _reversedate(String date) throws Exception{
  String yyyy, mm, dd;
  int hyp1, hyp2;
  String revDate;

  // For a dd/MM/yyyy string, the first slash is at index 2 and the second at index 5, giving
  // dd=[0,2), mm=[3,5) and the year from index 6. If the input has fewer than two slashes, indexOf
  // returns -1 and substring throws StringIndexOutOfBoundsException.
  hyp1 = date.indexOf("/",0);
  hyp2 = date.indexOf("/",hyp1+1);
  dd = date.substring(0,hyp1);
  mm = date.substring(hyp1+1,hyp2);
  yyyy = date.substring(hyp2+1);

  revDate = yyyy + "/" + mm + "/" + dd ;

  return revDate;
}
/**
 * Must run before any other method, because innerInitialize creates the widget objects the rest of
 * the class uses. Calling it again resets all stored state.
 */
public String _initialize (anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,Object _o,String _eventrefix) throws Exception{
innerInitialize(_ba);
_panel.Initialize(ba,"pu");
_activity = _act;
_owner = _o;
// The prefix forms the owner's callback name, for example "flt" gives flt_DialogReturn.
_eventprefix = _eventrefix;
return "";
}
/**
 * Reads the widget directly, so the result reflects the user's tap even though _checked does not.
 */
public boolean  _getchecked() throws Exception{
return _cbkurangiretur.getChecked();
}
public int  _getamount() throws Exception{
// but2 lets only a number through, so this parse does not throw after CARI; a decimal entry is
// truncated toward zero, e.g. "7.9" gives 7.
return (int) (Double.parseDouble(_tjumlah.getText()));
}
/**
 * Returns the text of the selected item, for example "Semua" at index 2.
 */
public String  _getselectedmodul() throws Exception{
return _modulspinner.GetItem(_modulspinner.getSelectedIndex());
}
/**
 * After any show this is nonzero, since _loadmodullist fills an unset date with the current time.
 * It is 0 only if read before the dialog was built.
 */
public long  _getstartdate() throws Exception{
return _startdate;
}
public long  _getenddate() throws Exception{
return _enddate;
}

/**
 * Records the sender for the framework and reports SubNotFound for every name, so this method
 * dispatches no sub itself.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
