/*
 * Builds and runs a modal filter popup for choosing a report period end date, shown over a dimmed
 * full-screen panel on the parent activity. Callers must call _initialize, then _buildlayout once
 * to create the views, then _show each time the popup should appear. The calendar button or date
 * label opens a date picker whose choice is stored in _ticks and shown in _lbakhir. The back and
 * search buttons hide the popup and post `<prefix>_DialogReturn` to the event target with code 1
 * or 2, and the caller can then read the date through _getticks.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cdialogfilterneraca extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Sub lookup table shared by every instance; it is filled by the first instance that
	 * initializes and reused by later ones.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public PanelWrapper _panel = null;
	public ActivityWrapper _activity = null;
	public Object _eventtarget = null;
	/**
	 * Selected date in ticks, written by _refreshdate, _settick and the date picker and read back
	 * through _getticks.
	 */
	public long _ticks = 0L;
	public LabelWrapper _lbakhir = null;
	public ButtonWrapper _butakhir = null;
	/**
	 * Name prefix of the caller's callback, so the callback sub is looked up as
	 * `<prefix>_DialogReturn`.
	 */
	public String _eventprefix = "";
	/**
	 * Code passed to the callback: 0 until a button is pressed, then 1 for back or 2 for search.
	 */
	public int _picksig = 0;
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
 * Creates the BA wrapper only on the first call; later calls skip straight to resetting the
 * globals.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cdialogfilterneraca");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode _class_globals is invoked by reflection; otherwise it is raised as an event. Both
// paths replace every view field with a fresh wrapper.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", cdialogfilterneraca.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
    public String  _but1_click() throws Exception{
_panel.setVisible(__c.False);
// 1 = back button
_picksig = (int) (1);
// If the target has no matching sub, the popup still hides but no result is delivered.
if (__c.SubExists(ba,_eventtarget,_eventprefix+"_DialogReturn")) { 
// Posted rather than called directly, so the callback runs after this click handler returns.
__c.CallSubDelayed2(ba,_eventtarget,_eventprefix+"_DialogReturn",_picksig);
 };
return "";
}
public String  _but2_click() throws Exception{
_panel.setVisible(__c.False);
// 2 = search button
_picksig = (int) (2);
if (__c.SubExists(ba,_eventtarget,_eventprefix+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_eventtarget,_eventprefix+"_DialogReturn",_picksig);
 };
return "";
}
/**
 * Opens the system date picker preset to today. Cancel leaves both the label and _ticks unchanged.
 */
public String  _butakhir_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _datedialog = null;
String _tggblhini = "";
_datedialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_datedialog.setYear(__c.DateTime.GetYear(__c.DateTime.getNow()));
_datedialog.setMonth(__c.DateTime.GetMonth(__c.DateTime.getNow()));
_datedialog.setDayOfMonth(__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()));
_tggblhini = "Date Selection".toUpperCase();
// Only a POSITIVE response (the Ok button) applies the picked date.
if (_datedialog.Show("Set the required date",_tggblhini,"Ok","Cancel","",ba,(android.graphics.Bitmap)(__c.Null))==__c.DialogResponse.POSITIVE) { 
// DateTime's date format is process-wide, so this also changes how dates format elsewhere in the
// app.
__c.DateTime.setDateFormat("dd/MM/yyyy");
// The picked day's ticks have their hour set to 23 before being formatted and stored. The stored
// moment therefore falls late in that day rather than at its start. The label text gets a leading
// space, matching _refreshdate.
_lbakhir.setText(BA.ObjectToCharSequence(" "+_mutils._formatdate(ba,_dateutils._sethour(ba,_datedialog.getDateTicks(),(int) (23)))));
_ticks = _dateutils._sethour(ba,_datedialog.getDateTicks(),(int) (23));
 };
return "";
}
/**
 * Creates new, uninitialized wrappers; the views become usable only after _initialize and
 * _buildlayout call Initialize on them.
 */
public String  _class_globals() throws Exception{
_panel = new PanelWrapper();
_activity = new ActivityWrapper();
_eventtarget = new Object();
_ticks = 0L;
_lbakhir = new LabelWrapper();
_butakhir = new ButtonWrapper();
_eventprefix = "";
_picksig = (int) (0);
return "";
}
/**
 * Must run before _buildlayout, which adds _panel to _activity and so needs both set here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parentactiviy,Object _eventtargetobj,String _eventtargetname) throws Exception{
innerInitialize(_ba);
// Event name "pu" routes taps on the dimmed backdrop to _pu_click.
_panel.Initialize(ba,"pu");
_activity = _parentactiviy;
_eventtarget = _eventtargetobj;
_eventprefix = _eventtargetname;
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
 * Empty, so tapping the backdrop neither closes the popup nor raises any event.
 */
public String  _pu_click() throws Exception{
return "";
}
/**
 * Sets the date without the leading space the other setters add. _show calls _refreshdate, so a
 * value set here before _show is replaced by the current time.
 */
public String  _settick(long _ptick) throws Exception{
_ticks = _ptick;
_lbakhir.setText(BA.ObjectToCharSequence(_mutils._formatdate(ba,_ptick)));
return "";
}

/**
 * Builds every view once and leaves the popup hidden. The hierarchy is _panel, then the white card
 * ps, then the title, buttons and scroll view, with pc inside the scroll view.
 */
public String  _buildlayout() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ps = null;
anywheresoftware.b4a.objects.PanelWrapper _pc = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _svw = null;
int _pw = 0;
int _ph = 0;
int _popupvpadding = 0;
anywheresoftware.b4a.objects.ButtonWrapper _but1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _but2 = null;
anywheresoftware.b4a.objects.LabelWrapper _tit = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _clcd = null;
int _btnwidth = 0;
int _phitem = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbperiode = null;
_ps = new anywheresoftware.b4a.objects.PanelWrapper();
_pc = new anywheresoftware.b4a.objects.PanelWrapper();
_svw = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// Card size starts at 90% of screen width by 70% of height, 50dip below the top in portrait.
_pw = __c.PerXToCurrent((float) (90),ba);
_ph = __c.PerYToCurrent((float) (70),ba);
_popupvpadding = __c.DipToCurrent((int) (50));
// Landscape has less height, so the card grows to 90% of height and moves up to 20dip.
if (_mutils._isportrait(ba,_activity)==__c.False) { 
_ph = __c.PerYToCurrent((float) (90),ba);
_popupvpadding = __c.DipToCurrent((int) (20));
 };
_but1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_but2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
_ps.Initialize(ba,"ps");
_pc.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
_butakhir.Initialize(ba,"butAkhir");
_lbakhir.Initialize(ba,"lbAkhir");
_but1.setText(BA.ObjectToCharSequence("KEMBALI"));
_but2.setText(BA.ObjectToCharSequence("CARI"));
// Semi-transparent grey backdrop (alpha 130 of 255) that dims the activity behind the card.
_panel.setColor(__c.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
_clcd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_clcd.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_ps.setBackground(_clcd.getObject());
// The backdrop covers the full activity, 100% by 100%.
_activity.AddView((android.view.View)(_panel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panel.AddView((android.view.View)(_ps.getObject()),__c.DipToCurrent((int) (0)),_popupvpadding,_pw,_ph);
// Each button gets half the card width minus 10dip. Example at scale 1 with a 600px card: 300-10 =
// 290, so but1 spans 10..300 and but2 spans 300..590.
_btnwidth = (int) (_mutils._percentof(ba,_ps.getWidth(),(double) (50))-__c.DipToCurrent((int) (10)));
_ps.AddView((android.view.View)(_tit.getObject()),(int) (0),(int) (0),_ps.getWidth(),__c.DipToCurrent((int) (60)));
// Buttons are 60dip tall with their tops 70dip above the card's bottom, leaving a 10dip bottom
// margin.
_ps.AddView((android.view.View)(_but1.getObject()),__c.DipToCurrent((int) (10)),(int) (_ps.getHeight()-__c.DipToCurrent((int) (70))),_btnwidth,__c.DipToCurrent((int) (60)));
_ps.AddView((android.view.View)(_but2.getObject()),(int) (_ps.getWidth()-_btnwidth-__c.DipToCurrent((int) (10))),(int) (_ps.getHeight()-__c.DipToCurrent((int) (70))),_btnwidth,__c.DipToCurrent((int) (60)));
_svw.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// Scroll area starts 65dip down, 5dip below the 60dip title. Its height is the card height minus
// 150dip, so it ends 85dip above the bottom and 15dip above the buttons.
_ps.AddView((android.view.View)(_svw.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_pw,(int) (_ps.getHeight()-__c.DipToCurrent((int) (150))));
_tit.setText(BA.ObjectToCharSequence("FILTER DATA"));
_tit.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
// Content height is six 50dip rows plus 10dip, i.e. 310dip at scale 1.
_phitem = (int) (6*__c.DipToCurrent((int) (50))+__c.DipToCurrent((int) (10)));
_lbperiode = new anywheresoftware.b4a.objects.LabelWrapper();
_mutils._setuplabel(ba,_lbperiode,__c.Gravity.LEFT,"Periode :",__c.True);
_lbperiode.setTextSize(_mdimension._list_text_size_top);
// Caption sits 20dip in and takes 30% of card width. With a 600px card it spans 20..200, so the
// date label spans 200..590.
_pc.AddView((android.view.View)(_lbperiode.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),_mutils._percentof(ba,_ps.getWidth(),(double) (30)),__c.DipToCurrent((int) (50)));
// date label to the right of the caption, vertically centred on it
_pc.AddView((android.view.View)(_lbakhir.getObject()),(int) (_lbperiode.getLeft()+_lbperiode.getWidth()),(int) (_lbperiode.getTop()+_mutils._centeroffset(ba,_lbperiode.getHeight(),__c.DipToCurrent((int) (16)))),(int) (_mutils._percentof(ba,_ps.getWidth(),(double) (65))-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
_mutils._setbuttonimages(ba,_butakhir,"calendar_c_pur","calendar_c_pur");
// The 30dip calendar button ends exactly at the caption's right edge (left = right edge - 30dip),
// sitting just before the date label. Its vertical offset is computed against the caption's
// height.
_pc.AddView((android.view.View)(_butakhir.getObject()),(int) ((_lbperiode.getLeft()+_lbperiode.getWidth())-__c.DipToCurrent((int) (30))),(int) (_lbperiode.getTop()+_mutils._centeroffset(ba,_lbperiode.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_svw.getPanel().AddView((android.view.View)(_pc.getObject()),(int) (0),(int) (0),_svw.getWidth(),_phitem);
// Matching the inner panel height to the content lets the scroll view scroll over exactly that
// range.
_svw.getPanel().setHeight(_phitem);
// Centers the card horizontally after it was added at x=0. Example: a 1000px activity with a 900px
// card gives left = 500-450 = 50.
_ps.setLeft((int) (((_activity.getWidth()/(double)2)-(_ps.getWidth()/(double)2))));
// Fills the label and _ticks with the current time so _getticks returns a real date even before
// _show.
_refreshdate();
_panel.setVisible(__c.False);
return "";
}
/**
 * Resets the selection to the current moment without setting the hour to 23, unlike the date
 * picker.
 */
public String  _refreshdate() throws Exception{
_ticks = __c.DateTime.getNow();
_lbakhir.setText(BA.ObjectToCharSequence(" "+_mutils._formatdate(ba,_ticks)));
return "";
}
public long  _getticks() throws Exception{
return _ticks;
}
/**
 * Each showing starts from the current date, discarding any earlier pick or _settick value.
 */
public String  _show() throws Exception{
_refreshdate();
_panel.setVisible(__c.True);
return "";
}

/**
 * Records the sender for event handlers and reports SubNotFound, so no sub is dispatched through
 * this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
	}
}
