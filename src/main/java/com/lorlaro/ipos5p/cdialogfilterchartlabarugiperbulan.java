/*
 * Shows a modal month-and-year filter dialog on top of an activity and reports which button closed
 * it back to a caller. _initialize creates the runtime context, runs _class_globals and stores the
 * activity, the callback target and the event-name prefix. _buildlayout then builds the overlay,
 * the white dialog box, the two spinners and the two buttons, and leaves the overlay hidden. _show
 * refills the spinners and makes the overlay visible. Each button hides the overlay and, if the
 * target defines <eventname>_DialogReturn, posts it the button code. The caller then reads the
 * chosen values through _getselectedmonth and _getselectedyear.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cdialogfilterchartlabarugiperbulan extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of this class; it is filled from this class by
     * reflection the first time any instance initializes, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only once per instance, but runs class_globals on every call. Calling
     * _initialize a second time therefore replaces the panel and spinner wrappers with fresh,
     * uninitialized ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cdialogfilterchartlabarugiperbulan");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked directly by reflection. Otherwise it is raised
        // by name through the BA event mechanism.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.lorlaro.ipos5p.cdialogfilterchartlabarugiperbulan.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * Object whose <eventname>_DialogReturn sub receives the button code.
 */
public Object _returntarget = null;
public anywheresoftware.b4a.objects.LabelWrapper _periodelabel = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _bulanspinner = null;
/**
 * Month position applied to the month spinner on every refill, so a month chosen through
 * _setselectedmonth survives _show. It starts at 0, the first month name.
 */
public int _index = 0;
public anywheresoftware.b4a.objects.SpinnerWrapper _tahunspinner = null;
public String _eventname = "";
/**
 * Code of the button that last closed the dialog: 1 or 2.
 */
public int _page = 0;
/**
 * Of the module references declared from here on, the code in this class reads only _mutils and
 * _mdimension.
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
public String  _but1_click() throws Exception{
 // Back button: returns 1 to the caller
_panel.setVisible(__c.False);
_page = (int) (1);
// The callback name is built from the caller's prefix. For example, prefix "Filter" looks up
// "Filter_DialogReturn". If the target has no such sub, the dialog simply closes and nothing is
// reported.
if (__c.SubExists(ba,_returntarget,"" +_eventname+"_DialogReturn")) { 
// Posted rather than called directly, so the caller's sub runs after this click handler has
// returned.
__c.CallSubDelayed2(ba,_returntarget,"" +_eventname+"_DialogReturn",_page);
 };
return "";
}
public String  _but2_click() throws Exception{
 // Search button: returns 2 to the caller
_panel.setVisible(__c.False);
_page = (int) (2);
// Same callback as in _but1_click, only with code 2.
if (__c.SubExists(ba,_returntarget,"" +_eventname+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_returntarget,"" +_eventname+"_DialogReturn",_page);
 };
return "";
}
/**
 * Replaces the view wrappers with new, uninitialized objects. That is why _buildlayout must still
 * run Initialize on the spinners and the label before they are used.
 */
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_returntarget = new Object();
_periodelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_bulanspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_index = 0;
_tahunspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_eventname = "";
_page = 0;
return "";
}
/**
 * Rebuilds both spinners from scratch. The month spinner gets twelve fixed names and is set to
 * _index. The year spinner keeps the position it had before clearing.
 */
public String  _fillspinners() throws Exception{
int _tahun = 0;
int _tahunakhir = 0;
int _tahunawal = 0;
// Read before Clear, because clearing drops the selection. On the very first fill this is normally
// -1, so no year gets restored.
int _tahunindex = _tahunspinner.getSelectedIndex();
_bulanspinner.Clear();
_tahunspinner.Clear();
_bulanspinner.Add("Januari");
_bulanspinner.Add("Februari");
_bulanspinner.Add("Maret");
_bulanspinner.Add("April");
_bulanspinner.Add("Mei");
_bulanspinner.Add("Juni");
_bulanspinner.Add("Juli");
_bulanspinner.Add("Agustus");
_bulanspinner.Add("September");
_bulanspinner.Add("Oktober");
_bulanspinner.Add("Nopember");
_bulanspinner.Add("Desember");
_bulanspinner.setSelectedIndex(_index);
 // Years from 50 years back up to last year
_tahunakhir = (int) (__c.DateTime.GetYear(__c.DateTime.getNow())-1);
_tahunawal = (int) (__c.DateTime.GetYear(__c.DateTime.getNow())-50);
{
final int step = 1;
final int limit = _tahunakhir;
_tahun = _tahunawal ;
// The step is fixed at +1, so only the ascending half of this loop condition can ever apply.
for (;(step > 0 && _tahun <= limit) || (step < 0 && _tahun >= limit) ;_tahun = ((int)(0 + _tahun + step))  ) {
_tahunspinner.Add(BA.NumberToString(_tahun));
 }
};
 // Years from this year up to 50 years ahead
_tahunakhir = (int) (__c.DateTime.GetYear(__c.DateTime.getNow())+50);
_tahunawal = (int) (__c.DateTime.GetYear(__c.DateTime.getNow()));
{
final int step = 1;
final int limit = _tahunakhir;
_tahun = _tahunawal ;
for (;(step > 0 && _tahun <= limit) || (step < 0 && _tahun >= limit) ;_tahun = ((int)(0 + _tahun + step))  ) {
_tahunspinner.Add(BA.NumberToString(_tahun));
 }
};
// The list is rebuilt the same way each time, so the saved index points at the same position
// again, provided the current year has not changed between fills.
if (_tahunindex >= 0) {
_tahunspinner.setSelectedIndex(_tahunindex);
};
return "";
}
/**
 * Returns the month's name text, not a number. The caller receives one of the twelve names added
 * in _fillspinners.
 */
public String  _getselectedmonth() throws Exception{
return _bulanspinner.GetItem(_bulanspinner.getSelectedIndex());
}
public int  _getselectedyear() throws Exception{
// The year item is stored as text, so it is parsed as a double and then truncated to int. With no
// item selected, there is no text to parse.
return (int)(Double.parseDouble(_tahunspinner.getSelectedItem()));
}
/**
 * Must be called before _buildlayout. It sets up the BA context and the overlay panel, and stores
 * the activity, the callback target and the event prefix that the rest of the class depends on.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _pactiv,Object _target,String _name) throws Exception{
innerInitialize(_ba);
// The overlay is registered under the event name "pu", so its clicks go to _pu_click.
_panel.Initialize(ba,"pu");
_activity = _pactiv;
_returntarget = _target;
_eventname = _name;
return "";
}
public String  _pu_click() throws Exception{
return "";
}
/**
 * Expects one of the twelve month names exactly as written in _fillspinners, because the position
 * comes from IndexOf. The position is also kept in _index, so the next _show restores it.
 */
public String  _setselectedmonth(String _month) throws Exception{
_bulanspinner.IndexOf(_month);
_index = _bulanspinner.IndexOf(_month);
_bulanspinner.setSelectedIndex(_index);
return "";
}
/**
 * The year is converted to the same text form the spinner holds, and then its position is looked
 * up. Only years within the Y-50 to Y+50 range built by _fillspinners are present.
 */
public String  _setselectedyear(int _year) throws Exception{
_tahunspinner.setSelectedIndex(_tahunspinner.IndexOf(BA.NumberToString(_year)));
return "";
}
/**
 * Needs _buildlayout to have run first. The refill keeps the current month and year choices,
 * because _fillspinners restores both.
 */
public String  _show() throws Exception{
_fillspinners();
_panel.setVisible(__c.True);
return "";
}
/**
 * Builds the whole view tree once. It adds the full-screen overlay to the activity, puts the
 * dialog box inside the overlay, and places the title, the scroll area and the two buttons inside
 * the box. An inner panel holding the labels and spinners goes inside the scroll area. The overlay
 * ends up hidden until _show.
 */
public String  _buildlayout() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ps = null;
anywheresoftware.b4a.objects.PanelWrapper _pc = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
anywheresoftware.b4a.objects.ButtonWrapper _but1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _but2 = null;
anywheresoftware.b4a.objects.LabelWrapper _tit = null;
int _dialog_width = 0;
int _button_width = 0;
int _larik_height = 0;
int _dialog_height = 0;
int _dialog_top = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.LabelWrapper _lbperiode = null;
anywheresoftware.b4a.objects.LabelWrapper _lbtahun = null;
_ps = new anywheresoftware.b4a.objects.PanelWrapper();
_pc = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The dialog box takes 90% of the screen width and 70% of its height, and sits 50dip from the top.
_dialog_width = __c.PerXToCurrent((float) (90),ba);
_dialog_height = __c.PerYToCurrent((float) (70),ba);
_dialog_top = __c.DipToCurrent((int) (50));
 // Larger screens get a taller dialog placed closer to the top
if (_mutils._isportrait(ba,_activity)==__c.False) { 
_dialog_height = __c.PerYToCurrent((float) (90),ba);
_dialog_top = __c.DipToCurrent((int) (20));
 };
_but1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_but2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
_larik_height = 0;
_ps.Initialize(ba,"ps");
_pc.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
_periodelabel.Initialize(ba,"lbPeriode");
_bulanspinner.Initialize(ba,"sBulan");
_tahunspinner.Initialize(ba,"sTahun");
_but1.setText(BA.ObjectToCharSequence("KEMBALI"));
_but2.setText(BA.ObjectToCharSequence("CARI"));
// A semi-transparent grey covering the entire activity, drawn behind the white dialog box.
_panel.setColor(__c.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A white background with 5dip rounded corners for the dialog box.
_cd.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_ps.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_activity.AddView((android.view.View)(_panel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// The box is placed at left 0 here and centered horizontally at the end of this method, once its
// width is known.
_panel.AddView((android.view.View)(_ps.getObject()),__c.DipToCurrent((int) (0)),_dialog_top,_dialog_width,_dialog_height);
// Each button is half the box width minus 10dip. For example, a 900px box gives buttons of 450px
// minus 10dip.
_button_width = (int) (_mutils._percentof(ba,_ps.getWidth(),(double) (50))-__c.DipToCurrent((int) (10)));
_ps.AddView((android.view.View)(_tit.getObject()),(int) (0),(int) (0),_ps.getWidth(),__c.DipToCurrent((int) (60)));
// Buttons are 60dip tall with their tops 70dip above the box bottom, which leaves a 10dip bottom
// margin. KEMBALI sits 10dip from the left edge and CARI sits 10dip from the right edge.
_ps.AddView((android.view.View)(_but1.getObject()),__c.DipToCurrent((int) (10)),(int) (_ps.getHeight()-__c.DipToCurrent((int) (70))),_button_width,__c.DipToCurrent((int) (60)));
_ps.AddView((android.view.View)(_but2.getObject()),(int) (_ps.getWidth()-_button_width-__c.DipToCurrent((int) (10))),(int) (_ps.getHeight()-__c.DipToCurrent((int) (70))),_button_width,__c.DipToCurrent((int) (60)));
_sv.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The scroll area starts at 65dip, just under the 60dip title. It is 150dip shorter than the box,
// so it ends 85dip above the bottom, clear of the buttons.
_ps.AddView((android.view.View)(_sv.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_dialog_width,(int) (_ps.getHeight()-__c.DipToCurrent((int) (150))));
_tit.setText(BA.ObjectToCharSequence("FILTER DATA"));
_tit.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
// Scroll content height: two 50dip rows (month and year) plus 10dip, which is 110dip.
_larik_height = (int) (__c.DipToCurrent((int) (50))*2+__c.DipToCurrent((int) (10)));
_lbperiode = new anywheresoftware.b4a.objects.LabelWrapper();
_lbtahun = new anywheresoftware.b4a.objects.LabelWrapper();
_mutils._setuplabel(ba,_lbperiode,(int) (3),"Periode :",__c.True);
_mutils._setuplabel(ba,_lbtahun,(int) (3),"Tahun : ",__c.True);
_lbperiode.setTextSize(_mdimension._list_text_size_top);
_lbtahun.setTextSize(_mdimension._list_text_size_top);
_pc.AddView((android.view.View)(_lbperiode.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),_mutils._percentof(ba,_ps.getWidth(),(double) (30)),__c.DipToCurrent((int) (50)));
// The year row starts where the month label ends, at 5dip + 50dip = 55dip.
_pc.AddView((android.view.View)(_lbtahun.getObject()),__c.DipToCurrent((int) (20)),(int) (_lbperiode.getTop()+_lbperiode.getHeight()),_lbperiode.getWidth(),__c.DipToCurrent((int) (50)));
// _periodelabel sits in the month row, to the right of "Periode :", and is shifted down by
// _centeroffset for a 16dip text height. The month spinner is then placed at the same left edge
// and top row, so the two share that area.
_pc.AddView((android.view.View)(_periodelabel.getObject()),(int) (_lbperiode.getLeft()+_lbperiode.getWidth()),(int) (_lbperiode.getTop()+_mutils._centeroffset(ba,_lbperiode.getHeight(),__c.DipToCurrent((int) (16)))),_mutils._percentof(ba,_ps.getWidth(),(double) (65))-__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (50)));
// Spinner width is 65% of the box width minus 20dip. The year spinner below copies this left edge
// and width.
_pc.AddView((android.view.View)(_bulanspinner.getObject()),_periodelabel.getLeft(),_lbperiode.getTop(),(int) (_mutils._percentof(ba,_ps.getWidth(),(double) (65))-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tahunspinner.getObject()),_bulanspinner.getLeft(),_lbtahun.getTop(),_bulanspinner.getWidth(),__c.DipToCurrent((int) (50)));
_sv.getPanel().AddView((android.view.View)(_pc.getObject()),(int) (0),(int) (0),_sv.getWidth(),_larik_height);
// The scroll panel's height is set to the content height so that it scrolls only as far as the two
// rows reach.
_sv.getPanel().setHeight(_larik_height);
// Centers the box in the activity. For example, a 1000px-wide activity with a 900px box gives left
// = 500 - 450 = 50px.
_ps.setLeft((int) (_activity.getWidth()/(double)2-_ps.getWidth()/(double)2));
// Fills the spinners right after they are initialized, so the dialog has items even before the
// first _show.
_fillspinners();
_panel.setVisible(__c.False);
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
