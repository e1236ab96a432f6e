/*
 * Shows a modal period filter (month and year, or year only) over a host activity, and reports
 * which of its two buttons closed it. A caller calls _initialize with the activity, a callback
 * object, an event name and the month flag, then _buildlayout once, and then _show each time the
 * dialog should appear; _setyear and _setselectedmonth can preset the fields. Both button handlers
 * hide the overlay panel _pu, store a result code in _dialogresult, and schedule
 * "<eventname>_DialogReturn" on the callback object. The caller then reads the choice through
 * _getselectedmonth and _getyear. The month index _aidx is kept so that each refill of the spinner
 * restores the chosen month.
 */
package com.lorlaro.ipos5p;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Class instances share one static sub table, while each instance gets its own BA the first time
 * innerInitialize runs.
 */
public class cdialogfilterlabarugi extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Builds this instance's BA only once, and loads the method table only for the first instance
     * of the class. It then runs _class_globals, either directly by reflection in shell mode or as
     * a raised event, so every field is reset to a fresh wrapper or default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cdialogfilterlabarugi");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cdialogfilterlabarugi.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
/**
 * Full-screen overlay that holds the dialog; making it visible or hiding it is how the dialog
 * opens and closes.
 */
public PanelWrapper _pu = null;
public ActivityWrapper _activitydialog = null;
public Object _callbacktarget = null;
public SpinnerWrapper _sbulan = null;
public EditTextWrapper _ctahun = null;
public LabelWrapper _lbperiode = null;
/**
 * Spinner index of the chosen month, where 0 is Januari; _fillmonths applies it again after
 * clearing the list.
 */
public int _aidx = 0;
public String _eventname = "";
/**
 * 1 after KEMBALI, 2 after an accepted CARI, and 0 until a button has been pressed.
 */
public int _dialogresult = 0;
public boolean _showmonth = false;
public com.lorlaro.ipos5p.main _main = null;
public com.lorlaro.ipos5p.mappconfig _appconfig = null;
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
public com.lorlaro.ipos5p.httputils2service _httpservice = null;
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
 * KEMBALI closes the dialog with result 1, with no check on the fields.
 */
public String  _but1_click() throws Exception{
_pu.setVisible(__c.False);
_dialogresult = (int) (1);
// The callback runs only if the target defines the sub, and it runs delayed, after this click
// handler returns, with the result code as its only argument.
if (__c.SubExists(ba,_callbacktarget,_eventname+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_callbacktarget,(Object)(_eventname+"_DialogReturn"),(Object)(_dialogresult));
 };
return "";
}
public String  _but2_click() throws Exception{
// The year text is passed through mutils._cleannumber before the range checks; the field itself
// keeps its raw text.
String _strtahun = mutils._cleannumber(ba,_ctahun.getText());
// An empty year or one above 9999 counts as 0 and is rejected below
if ((_strtahun).equals("")) { 
_strtahun = "0";};
if (Double.parseDouble(_strtahun)>Double.parseDouble("9999")) { 
_strtahun = "0";};
// Examples: "1999" fails this test, so a message box appears, the field is reset to "2000" and the
// dialog stays open with no callback. "12345" was set to 0 above and fails the same way. "2024"
// passes and closes the dialog with result 2.
if (Double.parseDouble(_strtahun)<Double.parseDouble("2000")) { 
__c.Msgbox(BA.ObjectToCharSequence("Tahun salah..."),BA.ObjectToCharSequence(mappconfig._app_name),ba);
_ctahun.setText(BA.ObjectToCharSequence("2000"));
 }else {
_pu.setVisible(__c.False);
_dialogresult = (int) (2);
if (__c.SubExists(ba,_callbacktarget,_eventname+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_callbacktarget,(Object)(_eventname+"_DialogReturn"),(Object)(_dialogresult));
 };
 };
return "";
}
public String  _class_globals() throws Exception{
_pu = new PanelWrapper();
_activitydialog = new ActivityWrapper();
_callbacktarget = new Object();
_sbulan = new SpinnerWrapper();
_ctahun = new EditTextWrapper();
_lbperiode = new LabelWrapper();
_aidx = (int) (0);
_eventname = "";
_dialogresult = (int) (0);
_showmonth = __c.False;
return "";
}
/**
 * Clearing the spinner also drops its selection, so the 12 names are added again (index 0 Januari
 * through 11 Desember) and then _aidx is applied.
 */
public String  _fillmonths() throws Exception{
_sbulan.Clear();
_sbulan.Add("Januari");
_sbulan.Add("Februari");
_sbulan.Add("Maret");
_sbulan.Add("April");
_sbulan.Add("Mei");
_sbulan.Add("Juni");
_sbulan.Add("Juli");
_sbulan.Add("Agustus");
_sbulan.Add("September");
_sbulan.Add("Oktober");
_sbulan.Add("Nopember");
_sbulan.Add("Desember");
_sbulan.setSelectedIndex(_aidx);
return "";
}
/**
 * Returns the month name as text, such as "Maret" for index 2, rather than its index.
 */
public String  _getselectedmonth() throws Exception{
return (_sbulan.GetItem(_sbulan.getSelectedIndex()));
}
/**
 * Returns the raw text of the field, which may differ from the cleaned value that CARI validated.
 */
public String  _getyear() throws Exception{
return (_ctahun.getText());
}
/**
 * Must come before _buildlayout, which adds _pu to _activitydialog. innerInitialize first resets
 * all fields through _class_globals, and the arguments are then stored over those defaults.
 */
public String  _initialize(BA _ba,ActivityWrapper _activity,Object _eventobject,String _name,boolean _withmonth) throws Exception{
innerInitialize(_ba);
_pu.Initialize(ba,"pu");
_activitydialog = _activity;
_callbacktarget = _eventobject;
_eventname = _name;
_showmonth = _withmonth;
return "";
}
/**
 * Taps on the dimmed overlay end here and do nothing; only the two buttons close the dialog.
 */
public String  _pu_click() throws Exception{
return "";
}
/**
 * Stores the index as well as selecting it, so the choice survives the refill in _show. A name
 * that is not in the list gives whatever IndexOf returns for a missing item.
 */
public String  _setselectedmonth(String _month) throws Exception{
_sbulan.IndexOf(_month);
_aidx = _sbulan.IndexOf(_month);
_sbulan.setSelectedIndex(_aidx);
return "";
}
/**
 * Builds the view tree once: overlay _pu, then the white panel _sp, which holds the title, the
 * scroll view holding the content panel _cp, and the two buttons. _sp's size is read back right
 * after it is added, so child positions are computed from its real width and height.
 */
public String  _buildlayout() throws Exception{
PanelWrapper _sp = null;
PanelWrapper _cp = null;
ScrollViewWrapper _scv1 = null;
int _pw = 0;
int _ph = 0;
int _pt = 0;
ButtonWrapper _but1 = null;
ButtonWrapper _but2 = null;
LabelWrapper _tit = null;
ColorDrawable _cd1 = null;
int _nw = 0;
int _lh = 0;
LabelWrapper _lb1 = null;
LabelWrapper _lb2 = null;
_sp = new PanelWrapper();
_cp = new PanelWrapper();
_scv1 = new ScrollViewWrapper();
_pw = __c.PerXToCurrent((float) (90),ba);
_ph = __c.PerYToCurrent((float) (70),ba);
_pt = __c.DipToCurrent((int) (50));
// Smaller screens get a taller dialog placed closer to the top
if (__c.Not(mutils._isportrait(ba,_activitydialog))) { 
_ph = __c.PerYToCurrent((float) (90),ba);
_pt = __c.DipToCurrent((int) (20));
 };
_but1 = new ButtonWrapper();
_but2 = new ButtonWrapper();
_tit = new LabelWrapper();
_sp.Initialize(ba,"ps");
_cp.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
_lbperiode.Initialize(ba,"lbPeriode");
_but1.setText(BA.ObjectToCharSequence("KEMBALI"));
_but2.setText(BA.ObjectToCharSequence("CARI"));
// Alpha 130 makes the overlay a half-transparent grey that dims the activity behind the dialog.
_pu.setColor(__c.Colors.ARGB(130,(int) (50),(int) (50),(int) (50)));
_cd1 = new ColorDrawable();
// White fill with corners rounded at a 5 dip radius.
_cd1.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_sp.setBackground(_cd1.getObject());
_activitydialog.AddView((View)(_pu.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// Added at left 0; the horizontal position is corrected at the end of this method.
_pu.AddView((View)(_sp.getObject()),__c.DipToCurrent((int) (0)),_pt,_pw,_ph);
// Each button is half the panel width minus 10 dip. For a 900 px wide panel that is 450 px minus
// 10 dip, with one button 10 dip from the left edge and the other 10 dip from the right.
_nw = (int) (mutils._percentof(ba,_sp.getWidth(),50));
_nw = (int) (_nw-__c.DipToCurrent((int) (10)));
_sp.AddView((View)(_tit.getObject()),(int) (0),(int) (0),_sp.getWidth(),__c.DipToCurrent((int) (60)));
// Both buttons are 60 dip tall and sit 70 dip above the panel bottom, which leaves a 10 dip margin
// below them.
_sp.AddView((View)(_but1.getObject()),__c.DipToCurrent((int) (10)),(int) (_sp.getHeight()-__c.DipToCurrent((int) (70))),_nw,__c.DipToCurrent((int) (60)));
_sp.AddView((View)(_but2.getObject()),(int) (_sp.getWidth()-_nw-__c.DipToCurrent((int) (10))),(int) (_sp.getHeight()-__c.DipToCurrent((int) (70))),_nw,__c.DipToCurrent((int) (60)));
_scv1.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The scroll view starts at 65 dip, just under the 60 dip title, and ends 85 dip above the bottom
// of the panel. That leaves a 15 dip gap above the buttons.
_sp.AddView((View)(_scv1.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_pw,(int) (_sp.getHeight()-__c.DipToCurrent((int) (150))));
_tit.setText(BA.ObjectToCharSequence("FILTER DATA"));
_tit.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
// Content height is three 50 dip rows plus 10 dip, which is 160 dip.
_lh = (int) (__c.DipToCurrent((int) (50))*3+__c.DipToCurrent((int) (10)));
_lb1 = new LabelWrapper();
_lb2 = new LabelWrapper();
mutils._setuplabel(ba,_lb1,__c.Gravity.LEFT,"Periode :",__c.True);
mutils._setuplabel(ba,_lb2,__c.Gravity.LEFT,"Tahun : ",__c.True);
_lb1.setTextSize(mdimension._list_text_size_top);
_lb2.setTextSize(mdimension._list_text_size_top);
// With the flag set, month and year get separate rows; otherwise only the year field is shown
if (_showmonth==__c.True) { 
// The label column is 30% of the panel width and rows are 50 dip tall; the "Tahun" label goes
// directly below the first label.
_cp.AddView((View)(_lb1.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),(int) (mutils._percentof(ba,_sp.getWidth(),30)),__c.DipToCurrent((int) (50)));
_cp.AddView((View)(_lb2.getObject()),__c.DipToCurrent((int) (20)),(int) (_lb1.getTop()+_lb1.getHeight()),_lb1.getWidth(),__c.DipToCurrent((int) (50)));
 }else {
// In year-only mode the "Periode :" label is the only label, and the year field sits beside it;
// _lb2 is never added.
_cp.AddView((View)(_lb1.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),(int) (mutils._percentof(ba,_sp.getWidth(),30)),__c.DipToCurrent((int) (50)));
 };
// An empty event name means the field raises no events; it is read only through _getyear and the
// CARI check.
_ctahun.Initialize(ba,"");
_ctahun.setInputType(_ctahun.INPUT_TYPE_NUMBERS);
_sbulan.Initialize(ba,"sBulan");
if (_showmonth==__c.True) { 
// The inputs start where the label column ends and take 65% of the panel width minus 20 dip. For a
// 900 px panel that is 585 px minus 20 dip beside a 270 px label.
_cp.AddView((View)(_sbulan.getObject()),(int) (_lb1.getLeft()+_lb1.getWidth()),_lb1.getTop(),(int) (mutils._percentof(ba,_sp.getWidth(),65)-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
// Placed in the second row, with the same left edge and width as the spinner.
_cp.AddView((View)(_ctahun.getObject()),_sbulan.getLeft(),_lb2.getTop(),_sbulan.getWidth(),__c.DipToCurrent((int) (50)));
 }else {
_cp.AddView((View)(_ctahun.getObject()),(int) (_lb1.getLeft()+_lb1.getWidth()),_lb1.getTop(),(int) (mutils._percentof(ba,_sp.getWidth(),65)-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
 };
// The scroll view's inner panel is set to the content height, so it scrolls only if 160 dip
// exceeds the visible area.
_scv1.getPanel().AddView((View)(_cp.getObject()),(int) (0),(int) (0),_scv1.getWidth(),_lh);
_scv1.getPanel().setHeight(_lh);
// Centres the panel horizontally. For example, an activity 1000 px wide and a panel 900 px wide
// give left = 500 - 450 = 50.
_sp.setLeft((int) ((_activitydialog.getWidth()/(double)2)-(_sp.getWidth()/(double)2)));
// The spinner is filled even in year-only mode, where it is never added to a view, so
// _getselectedmonth still returns a name.
_fillmonths();
_pu.setVisible(__c.False);
return "";
}
public String  _setyear(String _year) throws Exception{
_ctahun.setText(BA.ObjectToCharSequence(_year));
return "";
}
/**
 * Requires _buildlayout to have run; it refills the spinner so that the stored _aidx is selected
 * before the overlay appears.
 */
public String  _show() throws Exception{
_fillmonths();
_pu.setVisible(__c.True);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
