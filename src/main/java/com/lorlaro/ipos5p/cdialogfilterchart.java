/*
 * Shows a filter dialog over an activity where the user picks a year, and optionally a month, for
 * chart data, then reports the choice back through a callback. A caller runs _initialize to store
 * the activity, callback, event name and month-filter flag, then _buildlayout to create the hidden
 * overlay, then _show each time the dialog should appear. _setselectedmonth, _setyear,
 * _getselectedmonth and _getyear pass values in and out of the shared spinner and year field. Back
 * hides the dialog and sends result 1; search does so with result 2 only after the year passes a
 * range check.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cdialogfilterchart extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once. The reflective sub table is built for the first
     * instance and then cached in the static htSubs for every later one. It then runs
     * _class_globals, by direct reflection in shell mode and through raiseEvent2 otherwise, so
     * every field has its default before _initialize sets any of them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cdialogfilterchart");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", cdialogfilterchart.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * Object that receives the dialog result; the sub called on it is _eventname + "_DialogReturn".
 */
public Object _callback = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _sbulan = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtahun = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbperiode = null;
/**
 * Index of the chosen month in _sbulan. _fillmonths clears the spinner, so this value is what
 * restores the selection on every refill.
 */
public int _ibulan = 0;
public String _eventname = "";
/**
 * 1 after back (but1), 2 after a successful search (but2); sent as the only argument of the
 * callback.
 */
public int _result = 0;
/**
 * When true, _buildlayout adds the month row (label plus spinner) above the year row; when false,
 * only a year field is shown.
 */
public boolean _showmonthfilter = false;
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
 * Back button: hides the overlay and, only if the callback defines the DialogReturn sub, queues a
 * call to it with result 1. CallSubDelayed2 runs the sub after this click handler returns, not
 * inside it.
 */
public String  _but1_click() throws Exception{
_panel.setVisible(__c.False);
_result = (int) (1);
if (__c.SubExists(ba,_callback,_eventname+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_callback,_eventname+"_DialogReturn",(Object)(_result));};
return "";
}
/**
 * Search button: accepts the year only when it falls between 2000 and 9999. Traces: "2023" passes;
 * "1999" fails because it is below 2000; "" and "12345" are both turned into "0" and fail. On
 * failure a message box is shown, the field is reset to "2000" and the dialog stays open with no
 * callback. On success the dialog hides and result 2 is queued like the back button.
 */
public String  _but2_click() throws Exception{
double _tahunmin = 0;
String _tahun = "";
_tahunmin = 2000;
_tahun = _mutils._cleannumber(ba,_edtahun.getText());
 // an empty year or one above 9999 is checked as 0
if (Double.parseDouble((_tahun.equals("") || Double.parseDouble(_tahun)>Double.parseDouble("9999")) ? "0" : _tahun)<_tahunmin) { 
__c.Msgbox(BA.ObjectToCharSequence("Tahun salah..."),BA.ObjectToCharSequence(_mappconfig._app_name),ba);
_edtahun.setText(BA.ObjectToCharSequence("2000"));
 }else {
_panel.setVisible(__c.False);
_result = (int) (2);
if (__c.SubExists(ba,_callback,_eventname+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_callback,_eventname+"_DialogReturn",(Object)(_result));};
 };
return "";
}
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_callback = new Object();
_sbulan = new anywheresoftware.b4a.objects.SpinnerWrapper();
_edtahun = new anywheresoftware.b4a.objects.EditTextWrapper();
_lbperiode = new anywheresoftware.b4a.objects.LabelWrapper();
_ibulan = 0;
_eventname = "";
_result = 0;
_showmonthfilter = false;
return "";
}
/**
 * Refills the spinner with the twelve month names in calendar order, so index 0 is January and 11
 * is December. It then reselects _ibulan, because Clear drops the earlier selection. _sbulan must
 * already be initialized by _buildlayout.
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
_sbulan.setSelectedIndex(_ibulan);
return "";
}
/**
 * Returns the month's display text (for example "Maret"), not its index.
 */
public String  _getselectedmonth() throws Exception{
return _sbulan.GetItem(_sbulan.getSelectedIndex());
}
/**
 * Returns the raw field text, without the cleaning or range check done in _but2_click.
 */
public String  _getyear() throws Exception{
return _edtahun.getText();
}
/**
 * Must run before _buildlayout, which reads _activity and _showmonthfilter and adds _panel. The
 * overlay panel gets the "pu" event prefix, so its clicks go to _pu_click.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _aty,Object _cb,String _ename,boolean _mfilt) throws Exception{
innerInitialize(_ba);
_panel.Initialize(ba,"pu");
_activity = _aty;
_callback = _cb;
_eventname = _ename;
_showmonthfilter = _mfilt;
return "";
}
/**
 * Click handler for the grey overlay: it does nothing, so tapping outside the dialog box does not
 * close it.
 */
public String  _pu_click() throws Exception{
return "";
}
/**
 * Looks up the month by its exact display text. The index is kept in _ibulan as well as applied,
 * so the choice survives the spinner refill that _show performs.
 */
public String  _setselectedmonth(String _smonth) throws Exception{
_sbulan.IndexOf(_smonth);
_ibulan = _sbulan.IndexOf(_smonth);
_sbulan.setSelectedIndex(_ibulan);
return "";
}
/**
 * Builds the whole view tree once and leaves it hidden. The layers are: a full-screen translucent
 * _panel on the activity; a white rounded box ps on it; a title, two buttons and a scroll view
 * inside ps; and a form panel pc inside the scroll view. Sizes come from the screen size and from
 * ps's width and height after it is added.
 */
public String  _buildlayout() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ps = null;
anywheresoftware.b4a.objects.PanelWrapper _pc = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 = null;
int _dialogwidth = 0;
int _dialogheight = 0;
int _topstart = 0;
anywheresoftware.b4a.objects.ButtonWrapper _but1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _but2 = null;
anywheresoftware.b4a.objects.LabelWrapper _tit = null;
int _buttonwidth = 0;
int _totalpanelheight = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _bc2 = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.LabelWrapper _m = null;
_ps = new anywheresoftware.b4a.objects.PanelWrapper();
_pc = new anywheresoftware.b4a.objects.PanelWrapper();
_sv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// Portrait defaults: the box is 90% of screen width and 70% of screen height, placed 50dip from
// the top.
_dialogwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba);
_dialogheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),ba);
_topstart = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 // not portrait: taller dialog placed nearer the top
if (_mutils._isportrait(ba,_activity)==anywheresoftware.b4a.keywords.Common.False) { 
_dialogheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba);
_topstart = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
 };
_but1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_but2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
_buttonwidth = 0;
_ps.Initialize(ba,"ps");
_pc.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
_lbperiode.Initialize(ba,"lbPeriode");
_but1.setText(BA.ObjectToCharSequence("KEMBALI"));
_but2.setText(BA.ObjectToCharSequence("CARI"));
// Alpha 130 of 255 makes the full-screen overlay a half-transparent grey over the activity.
_panel.setColor(__c.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
_bc2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bc2.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_ps.setBackground(_bc2.getObject());
// The overlay spans 100% by 100% of the screen, so it covers every other view of the activity
// while visible.
_activity.AddView((android.view.View)(_panel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panel.AddView((android.view.View)(_ps.getObject()),__c.DipToCurrent((int) (0)),_topstart,_dialogwidth,_dialogheight);
// Each button is half the box width less 10dip. For example, a 972px box on a 1dip=1px screen
// gives 486 - 10 = 476px per button.
_buttonwidth = (int) (_mutils._percentof(ba,(double) (_ps.getWidth()),50)-__c.DipToCurrent((int) (10)));
_ps.AddView((android.view.View)(_tit.getObject()),(int) (0),(int) (0),_ps.getWidth(),__c.DipToCurrent((int) (60)));
// Both buttons sit 70dip above the box bottom and are 60dip tall, leaving a 10dip margin below
// them. But1 is 10dip from the left edge; but2 is right-aligned 10dip from the right edge.
_ps.AddView((android.view.View)(_but1.getObject()),__c.DipToCurrent((int) (10)),(int) (_ps.getHeight()-__c.DipToCurrent((int) (70))),_buttonwidth,__c.DipToCurrent((int) (60)));
_ps.AddView((android.view.View)(_but2.getObject()),(int) (_ps.getWidth()-_buttonwidth-__c.DipToCurrent((int) (10))),(int) (_ps.getHeight()-__c.DipToCurrent((int) (70))),_buttonwidth,__c.DipToCurrent((int) (60)));
_sv1.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The scroll view starts at 65dip, just under the 60dip title, and is the box height minus 150dip
// tall. Its bottom therefore lands 85dip above the box bottom, 15dip above the buttons.
_ps.AddView((android.view.View)(_sv1.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_dialogwidth,(int) (_ps.getHeight()-__c.DipToCurrent((int) (150))));
_tit.setText(BA.ObjectToCharSequence("FILTER DATA"));
_tit.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
_totalpanelheight = 0;
// Form height is three 50dip rows plus 10dip, which is 160dip, whether one or two rows are shown.
_totalpanelheight = (int) (__c.DipToCurrent((int) (50))*3+__c.DipToCurrent((int) (10)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_m = new anywheresoftware.b4a.objects.LabelWrapper();
_mutils._setuplabel(ba,_l,__c.Gravity.LEFT,"Periode :",anywheresoftware.b4a.keywords.Common.True);
_mutils._setuplabel(ba,_m,__c.Gravity.LEFT,"Tahun : ",anywheresoftware.b4a.keywords.Common.True);
_l.setTextSize(_mdimension._list_text_size_top);
_m.setTextSize(_mdimension._list_text_size_top);
// Labels take 30% of the box width from x=20dip. With the month filter, "Tahun" sits directly
// under "Periode" (its top is Periode's top plus height); without it, only the "Periode" label is
// added.
if (_showmonthfilter==anywheresoftware.b4a.keywords.Common.True) { 
_pc.AddView((android.view.View)(_l.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),(int) (_mutils._percentof(ba,(double) (_ps.getWidth()),30)),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_m.getObject()),__c.DipToCurrent((int) (20)),_l.getTop()+_l.getHeight(),_l.getWidth(),__c.DipToCurrent((int) (50)));
 }else {
_pc.AddView((android.view.View)(_l.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),(int) (_mutils._percentof(ba,(double) (_ps.getWidth()),30)),__c.DipToCurrent((int) (50)));
 };
_edtahun.Initialize(ba,"");
_edtahun.setInputType(_edtahun.INPUT_TYPE_NUMBERS);
_sbulan.Initialize(ba,"sBulan");
// Input controls start at the label's right edge and are 65% of the box width less 20dip wide.
// With the month filter, the spinner goes on the Periode row and the year field matches its left
// and width on the Tahun row. Otherwise the year field takes the Periode row.
if (_showmonthfilter==anywheresoftware.b4a.keywords.Common.True) { 
_pc.AddView((android.view.View)(_sbulan.getObject()),_l.getLeft()+_l.getWidth(),_l.getTop(),(int) (_mutils._percentof(ba,(double) (_ps.getWidth()),65)-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_edtahun.getObject()),_sbulan.getLeft(),_m.getTop(),_sbulan.getWidth(),__c.DipToCurrent((int) (50)));
 }else {
_pc.AddView((android.view.View)(_edtahun.getObject()),_l.getLeft()+_l.getWidth(),_l.getTop(),(int) (_mutils._percentof(ba,(double) (_ps.getWidth()),65)-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
 };
_sv1.getPanel().AddView((android.view.View)(_pc.getObject()),(int) (0),(int) (0),_sv1.getWidth(),_totalpanelheight);
// The inner panel's height is set to the form height, which fixes the scrollable range of the
// scroll view.
_sv1.getPanel().setHeight(_totalpanelheight);
// Centres the box horizontally, since it was added at x=0. For example, an activity 1080 wide with
// a 972 wide box gives 540 - 486 = 54.
_ps.setLeft((int) (_activity.getWidth()/(double)2-_ps.getWidth()/(double)2));
_fillmonths();
// Hidden until _show; the views stay attached to the activity between uses.
_panel.setVisible(__c.False);
return "";
}
public String  _setyear(String _syear) throws Exception{
_edtahun.setText(BA.ObjectToCharSequence(_syear));
return "";
}
/**
 * Refills the months (keeping _ibulan) before showing, so _buildlayout must already have run.
 */
public String  _show() throws Exception{
_fillmonths();
_panel.setVisible(__c.True);
return "";
}
}
