/*
 * A modal filter dialog for an Android activity, built with the B4A framework: a dimmed
 * full-screen overlay holding a white card with a title, one date row (label plus calendar button)
 * and two buttons. `_initialize` must come first, since it sets up the overlay panel and stores
 * the activity, the callback target and the sub name. `_buildlayout` then creates and places every
 * view and leaves the overlay hidden, and `_showpage` makes it visible. Picking a date stores its
 * adjusted ticks in `_datevalue` and writes the formatted text into `_enddatelabel`. Either bottom
 * button hides the overlay and posts 1 or 2 to the target's "<sub>_DialogReturn" sub.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cdialogfilterlabarugiytd extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub-name-to-Method map is loaded once per class by the first instance and
     * reused by every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call creates this instance's BA, so repeated calls reuse it; the globals
        // reset below still runs on each call.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cdialogfilterlabarugiytd");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode `_class_globals` is invoked by reflection, otherwise it is raised by name
        // through the BA; either way all view wrappers are replaced and `_datevalue` returns to 0.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cdialogfilterlabarugiytd.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
public Object _sender = null;
/**
 * Ticks of the chosen date; stays 0 until a date is picked or `_setdatevalue` is called.
 */
public long _datevalue = 0L;
public anywheresoftware.b4a.objects.LabelWrapper _enddatelabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _enddatebutton = null;
/**
 * Prefix of the callback sub on `_sender`; for example "Filter" makes the buttons look for
 * "Filter_DialogReturn".
 */
public String _subname = "";
/**
 * 0 until a button is pressed, then 1 for the first button or 2 for the second; it is passed as
 * the callback argument.
 */
public int _pageindex = 0;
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
public com.lorlaro.ipos5p.atvmenusub2 _atvmenusub2 = null;
public com.lorlaro.ipos5p.atvbelireturae _atvbelireturae = null;
public com.lorlaro.ipos5p.atvmasterpelangganae _atvmasterpelangganae = null;
public com.lorlaro.ipos5p.atvmasterpelanggan _atvmasterpelanggan = null;
public com.lorlaro.ipos5p.miposutils _miposutils = null;
public com.lorlaro.ipos5p.atvserverae _atvserverae = null;
public com.lorlaro.ipos5p.firebasemessaging _firebasemessaging = null;
public com.lorlaro.ipos5p.atvmasteritem _atvmasteritem = null;
public com.lorlaro.ipos5p.atvakunkasmasukae _atvakunkasmasukae = null;
public com.lorlaro.ipos5p.atvbelipesananae _atvbelipesananae = null;
public com.lorlaro.ipos5p.httputils2service _httputils2service = null;
public com.lorlaro.ipos5p.atvjualpesanan _atvjualpesanan = null;
public com.lorlaro.ipos5p.atvakundataperkiraansub _atvakundataperkiraansub = null;
public com.lorlaro.ipos5p.mutils _mutils = null;
public com.lorlaro.ipos5p.atvmasteritemretur _atvmasteritemretur = null;
public com.lorlaro.ipos5p.atvmobileprinter _atvmobileprinter = null;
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
// Hide the dialog and report the chosen button back to the caller
_panel.setVisible(__c.False);
// The value 1 is what lets the caller tell this button from the second one, which sends 2.
_pageindex = (int) (1);
// The existence check lets a target without the callback sub use the dialog without an error, and
// CallSubDelayed2 queues the call, so the callback runs after this click handler has returned.
if (__c.SubExists(ba,_sender,_subname+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_sender,_subname+"_DialogReturn",(Object)(_pageindex));
 };
return "";
}
public String  _but2_click() throws Exception{
// Hide the dialog and report the chosen button back to the caller
_panel.setVisible(__c.False);
// Same flow as the first button, but it reports 2.
_pageindex = (int) (2);
if (__c.SubExists(ba,_sender,_subname+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_sender,_subname+"_DialogReturn",(Object)(_pageindex));
 };
return "";
}
public String  _butakhir_click() throws Exception{
// Picker state is local, so every click opens a fresh dialog preset to today's date.
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _sd = null;
String _txtout = "";
_sd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_sd.setYear(__c.DateTime.GetYear(__c.DateTime.getNow()));
_sd.setMonth(__c.DateTime.GetMonth(__c.DateTime.getNow()));
_sd.setDayOfMonth(__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()));
// Show blocks until the user answers, and only the positive button applies the date; Cancel leaves
// the label and `_datevalue` as they were.
if (_sd.Show("Set the required date","Date Selection".toUpperCase(),"Ok","Cancel","",ba,(android.graphics.Bitmap)(__c.Null))==__c.DialogResponse.POSITIVE) { 
// DateTime's date format is shared state, so this pattern stays in effect for later formatting
// elsewhere in the process.
__c.DateTime.setDateFormat("dd/MM/yyyy");
// The label text and the stored value come from the same picked ticks passed through `_sethour`
// with 23, so what is shown matches what `_getdatevalue` returns.
_txtout = _mutils._formatdate(ba,_dateutils._sethour(ba,_sd.getDateTicks(),(int) (23)));
_enddatelabel.setText(BA.ObjectToCharSequence(" "+_txtout));
_datevalue = _dateutils._sethour(ba,_sd.getDateTicks(),(int) (23));
 };
return "";
}
/**
 * Gives every view field a new, not-yet-initialized wrapper; the views only become usable once
 * `_buildlayout` initializes them.
 */
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_sender = new Object();
_datevalue = 0L;
_enddatelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_enddatebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_subname = "";
_pageindex = (int) (0);
return "";
}
/**
 * Does nothing, so `_showpage` keeps the previous `_datevalue` and `_pageindex` between showings.
 */
public String  _clearstate() throws Exception{
return "";
}
/**
 * Returns 0 when no date has been chosen or set since the last initialize.
 */
public long  _getdatevalue() throws Exception{
if (true) return _datevalue;
return 0L;
}
/**
 * Call before `_buildlayout`, which needs `_activity` and adds `_panel` to it; the panel's "pu"
 * prefix routes its clicks to `_pu_click`.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,Object _target,String _sub) throws Exception{
innerInitialize(_ba);
_panel.Initialize(ba,"pu");
_activity = _act;
_sender = _target;
_subname = _sub;
return "";
}
/**
 * Tapping the date text opens the same picker as the calendar button.
 */
public String  _lbakhir_click() throws Exception{
_butakhir_click();
return "";
}
/**
 * Taps on the dim area outside the card do nothing here, so the dialog closes only through the two
 * buttons.
 */
public String  _pu_click() throws Exception{
return "";
}
/**
 * Needs `_buildlayout` to have run, since the label is initialized there; the value is stored and
 * formatted as given, and unlike a picked date it gets no hour adjustment or leading space.
 */
public String  _setdatevalue(long _value) throws Exception{
_datevalue = _value;
_enddatelabel.setText(BA.ObjectToCharSequence(_mutils._formatdate(ba,_value)));
return "";
}
public String  _buildlayout() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p2 = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
int _pw = 0;
int _ph = 0;
int _height = 0;
anywheresoftware.b4a.objects.ButtonWrapper _but1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _but2 = null;
anywheresoftware.b4a.objects.LabelWrapper _tit = null;
int _hatas = 0;
int _hbawah = 0;
anywheresoftware.b4a.objects.LabelWrapper _label1us = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
// Builds a dimmed full-screen overlay holding a card with the title, the period field and two buttons
_p2 = new anywheresoftware.b4a.objects.PanelWrapper();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The card is 90% of the screen wide and 70% high, 50dip from the top, in portrait; landscape uses
// 90% height and a 20dip top offset to fit the shorter screen.
_pw = __c.PerXToCurrent((float) (90),ba);
_ph = __c.PerYToCurrent((float) (70),ba);
_hbawah = __c.DipToCurrent((int) (50));
if (_mutils._isportrait(ba,_activity)==__c.False) { 
_ph = __c.PerYToCurrent((float) (90),ba);
_hbawah = __c.DipToCurrent((int) (20));
 };
_but1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_but2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
_p2.Initialize(ba,"ps");
_p.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
_enddatebutton.Initialize(ba,"butAkhir");
_enddatelabel.Initialize(ba,"lbAkhir");
_but1.setText(BA.ObjectToCharSequence("KEMBALI"));
_but2.setText(BA.ObjectToCharSequence("CARI"));
_panel.setColor(__c.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_p2.setBackground(_cd.getObject());
// The overlay covers the whole activity, and its semi-transparent grey dims whatever lies beneath.
_activity.AddView((android.view.View)(_panel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// The card is added at left 0 and only centered at the end, once its width is known.
_panel.AddView((android.view.View)(_p2.getObject()),__c.DipToCurrent((int) (0)),_hbawah,_pw,_ph);
// Each bottom button takes half of the card width, minus a margin
_hatas = (int) (_mutils._percentof(ba,_p2.getWidth(),(double) (50))-__c.DipToCurrent((int) (10)));
_p2.AddView((android.view.View)(_tit.getObject()),(int) (0),(int) (0),_p2.getWidth(),__c.DipToCurrent((int) (60)));
// Both buttons sit 70dip above the card bottom and are 60dip tall, leaving a 10dip margin below
// them.
_p2.AddView((android.view.View)(_but1.getObject()),__c.DipToCurrent((int) (10)),(int) (_p2.getHeight()-__c.DipToCurrent((int) (70))),_hatas,__c.DipToCurrent((int) (60)));
// The second button is right-aligned with the same 10dip margin; with a card width of 900 and
// `_hatas` of 440 (treating dip as px), the buttons span 10–450 and 450–890.
_p2.AddView((android.view.View)(_but2.getObject()),_p2.getWidth()-_hatas-__c.DipToCurrent((int) (10)),(int) (_p2.getHeight()-__c.DipToCurrent((int) (70))),_hatas,__c.DipToCurrent((int) (60)));
// The inner height given here is replaced at the end by `_height`.
_sv.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// Starting at 65dip keeps the scroll area just below the 60dip title; its height of card minus
// 150dip ends it at card height minus 85dip, which is 15dip above the buttons.
_p2.AddView((android.view.View)(_sv.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_pw,(int) (_p2.getHeight()-__c.DipToCurrent((int) (150))));
_tit.setText(BA.ObjectToCharSequence("FILTER DATA"));
_tit.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
// Six 50dip rows plus 10dip, so 310dip of scrollable content.
_height = (int) (__c.DipToCurrent((int) (50))*6+__c.DipToCurrent((int) (10)));
_label1us = new anywheresoftware.b4a.objects.LabelWrapper();
_mutils._setuplabel(ba,_label1us,__c.Gravity.LEFT,"Periode :",__c.True);
_label1us.setTextSize(_mdimension._list_text_size_top);
_p.AddView((android.view.View)(_label1us.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),_mutils._percentof(ba,_p2.getWidth(),(double) (30)),__c.DipToCurrent((int) (50)));
// The date text starts where the "Periode :" label ends and is vertically centered against it for
// a 16dip text height.
_p.AddView((android.view.View)(_enddatelabel.getObject()),_label1us.getLeft()+_label1us.getWidth(),_label1us.getTop()+_mutils._centeroffset(ba,_label1us.getHeight(),__c.DipToCurrent((int) (16))),_mutils._percentof(ba,_p2.getWidth(),(double) (65))-__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (50)));
_mutils._setbuttonimages(ba,_enddatebutton,"calendar_c_pur","calendar_c_pur");
// The 30dip calendar button overlaps the last 30dip of the "Periode :" label, so it sits just left
// of the date text.
_p.AddView((android.view.View)(_enddatebutton.getObject()),_label1us.getLeft()+_label1us.getWidth()-__c.DipToCurrent((int) (30)),_label1us.getTop()+_mutils._centeroffset(ba,_label1us.getHeight(),__c.DipToCurrent((int) (30))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_sv.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),_sv.getWidth(),_height);
// The scroll view's inner panel must match the content height, or the scroll range would not
// follow `_height`.
_sv.getPanel().setHeight(_height);
// Center the card horizontally
_p2.setLeft((int) (_activity.getWidth()/(double)2-_p2.getWidth()/(double)2));
_clearstate();
// The layout is built hidden; `_showpage` is what displays it.
_panel.setVisible(__c.False);
return "";
}
public String  _showpage() throws Exception{
_clearstate();
// Shows the overlay built by `_buildlayout`; calling this before `_buildlayout` shows an overlay
// that was never added to the activity.
_panel.setVisible(__c.True);
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports SubNotFound, so the framework falls back to invoking subs by
// reflection through the `htSubs` map.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
