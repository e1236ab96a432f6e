/*
 * Builds and runs a modal filter dialog over an activity, with a start date, an end date, a text
 * or account-code field, one checkbox, and back and search buttons. A caller calls _initialize
 * with its activity, itself and an event name, then _createlayout once to build the views, then
 * _show each time the dialog is needed. The date buttons and date labels open a date picker and
 * store ticks at hour 0 for the start or hour 23 for the end. The account button opens a picker
 * activity whose callback is the caller. Either bottom button hides the overlay, stores 1 or 2 in
 * _lastresult and, if the caller has the sub, calls <eventname>_DialogReturn later with that
 * number; the caller then reads the values through the getters.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cdialogfilterbukubesar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of this class; the first instance to initialize
     * fills it through loadHtSubs, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is made once per instance, so a second call to _initialize keeps the same
        // context but still reruns the globals below.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cdialogfilterbukubesar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which replaces every view wrapper and zeroes the
        // ticks, so calling _initialize again discards any layout built before.
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.lorlaro.ipos5p.cdialogfilterbukubesar.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Full-screen overlay panel; its "pu" click prefix routes taps on the dimmed area to _pu_click,
 * and its visibility is what shows or hides the dialog.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * Object whose <eventname>_DialogReturn sub receives the result; it is also passed to the account
 * picker as its callback target.
 */
public Object _callback = null;
/**
 * Start and end of the range as ticks, the start at hour 0 and the end at hour 23 of the chosen
 * day; both are 0 until _resetfilter or a setter runs.
 */
public long _tanggalawaldi = 0L;
public long _tanggalakhirdi = 0L;
public anywheresoftware.b4a.objects.LabelWrapper _labeltanggalawal = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltanggalakhir = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelkodeperkiraan = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butKodePerkiraanAkun = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butTglAwal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butTglAkhir = null;
public String _eventname = "";
/**
 * 0 until a bottom button is pressed, then 1 for the back button and 2 for the search button; it
 * keeps its last value across later _show calls.
 */
public int _lastresult = 0;
public anywheresoftware.b4a.objects.EditTextWrapper _edsearch = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkopsi = null;
/**
 * Tag for which field a picker was opened for; only _butkodeacc_click and _setpickingfor change
 * it, and _resetfilter leaves it as it is.
 */
public String _pickingfor = "";
/**
 * References typed to other classes in the package; no code in this class assigns them, so each
 * stays null here.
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
public String  _resetfilter() throws Exception{
 // Only the text field and the two dates are reset; the checkbox state and _pickingfor carry over
 // from the previous use.
 _edsearch.setText(BA.ObjectToCharSequence(""));
 // Both ticks are set to today, the start at hour 0 and the end at hour 23, as the pickers do.
 // Until a date is picked, the range covers today.
 _tanggalawaldi = _dateutils._sethour(ba,__c.DateTime.getNow(),(int) (0));
 _tanggalakhirdi = _dateutils._sethour(ba,__c.DateTime.getNow(),(int) (23));
 _labeltanggalawal.setText(BA.ObjectToCharSequence(" "+_mutils._formatdate(ba,_tanggalawaldi)));
 _labeltanggalakhir.setText(BA.ObjectToCharSequence(" "+_mutils._formatdate(ba,_tanggalakhirdi)));
return "";
}
/**
 * Reads the checkbox live, so the result reflects the state at the moment of the call, not at the
 * moment a button closed the dialog.
 */
public boolean  _getoptionchecked() throws Exception{
if (true) return _chkopsi.getChecked();
return false;
}
/**
 * Returns the search field text, which is also where _setaccountcode writes a chosen account code;
 * it is empty after each _show.
 */
public String  _getfiltertext() throws Exception{
if (true) return _edsearch.getText();
return "";
}
public String  _getpickingfor() throws Exception{
if (true) return _pickingfor;
return "";
}
/**
 * Before any date is picked after _show, this is today at hour 0; if _createlayout has not run yet
 * it is still 0.
 */
public long  _getstartdateticks() throws Exception{
if (true) return _tanggalawaldi;
return 0L;
}
/**
 * Before any date is picked after _show, this is today at hour 23.
 */
public long  _getenddateticks() throws Exception{
if (true) return _tanggalakhirdi;
return 0L;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parent,Object _callerobject,String _name) throws Exception{
// Must run before _createlayout, which adds views to _activity and uses _p, both set or
// initialized here.
innerInitialize(_ba);
// Initializing the overlay with the "pu" prefix ties its clicks to _pu_click.
_p.Initialize(ba,"pu");
_activity = _parent;
_callback = _callerobject;
_eventname = _name;
return "";
}
public String  _lbtglawal_click() throws Exception{
_buttglawal_click();
return "";
}
public String  _lbtglsampai_click() throws Exception{
_buttglsampai_click();
return "";
}
/**
 * Tied to the back button through its "but1" prefix in _createlayout.
 */
public String  _but1_click() throws Exception{
// The overlay is hidden before the callback is queued, so the dialog is already gone when the
// caller's sub runs.
_p.setVisible(__c.False);
_lastresult = (int) (1);
// The caller's sub is named from the event name given in initialize. When that sub does not exist, the
// click only closes the dialog and reports nothing.
if (__c.SubExists(ba,_callback,_eventname+"_DialogReturn")) { 
// CallSubDelayed2 queues the call instead of running it now, so the caller's sub runs after this
// click handler returns; the value passed is 1.
__c.CallSubDelayed2(ba,_callback,_eventname+"_DialogReturn",(Object)(_lastresult));};
return "";
}
/**
 * Tied to the search button through its "but2" prefix; it does the same as _but1_click but reports
 * 2.
 */
public String  _but2_click() throws Exception{
_p.setVisible(__c.False);
_lastresult = (int) (2);
if (__c.SubExists(ba,_callback,_eventname+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_callback,_eventname+"_DialogReturn",(Object)(_lastresult));};
return "";
}
public String  _butkodeacc_click() throws Exception{
// Set first so a caller that later reads _getpickingfor can tell that the returned value is for
// the account field.
_pickingfor = "KodeAcc";
// These public fields of the picker activity are set before StartActivity so they are in place
// when that activity starts; it is told to act as a search of "Detail" entries.
_atvakundataperkiraansub._title_activity = "Pilih No Kode Akun...";
_atvakundataperkiraansub._search_modul = __c.True;
// The picker gets the caller, not this dialog, as its callback target; _setaccountcode is the
// entry for writing a chosen code into the search field.
_atvakundataperkiraansub.callbackTarget = _callback;
_atvakundataperkiraansub._search_tipedp = "Detail";
__c.StartActivity(ba,(Object)(_atvakundataperkiraansub.getObject()));
return "";
}
public String  _buttglawal_click() throws Exception{
// Each opening of the picker is preset to today, not to the date already stored in _tanggalawaldi.
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dd = null;
_dd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_dd.setYear(__c.DateTime.GetYear(__c.DateTime.getNow()));
_dd.setMonth(__c.DateTime.GetMonth(__c.DateTime.getNow()));
_dd.setDayOfMonth(__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()));
// Only an Ok press changes anything; Cancel or dismissing the picker leaves the stored ticks and
// the label as they were.
if (_dd.Show("Set the required date","Date Selection".toUpperCase(),"Ok","Cancel","",ba,(android.graphics.Bitmap)(__c.Null))==__c.DialogResponse.POSITIVE) { 
// This changes the process-wide DateTime format before the label text is made.
__c.DateTime.setDateFormat("dd/MM/yyyy");
_labeltanggalawal.setText(BA.ObjectToCharSequence(" "+_mutils._formatdate(ba,_dateutils._sethour(ba,_dd.getDateTicks(),(int) (0)))));
// The picked day is moved to hour 0, so a range from the same day to the same day spans hours 0 to
// 23 of that day.
_tanggalawaldi = _dateutils._sethour(ba,_dd.getDateTicks(),(int) (0));
 };
return "";
}
public String  _buttglsampai_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dd = null;
_dd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_dd.setYear(__c.DateTime.GetYear(__c.DateTime.getNow()));
_dd.setMonth(__c.DateTime.GetMonth(__c.DateTime.getNow()));
_dd.setDayOfMonth(__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()));
// Same flow as the start date picker, but the picked day is stored at hour 23 so the whole end day
// is inside the range.
if (_dd.Show("Set the required date","Date Selection".toUpperCase(),"Ok","Cancel","",ba,(android.graphics.Bitmap)(__c.Null))==__c.DialogResponse.POSITIVE) { 
__c.DateTime.setDateFormat("dd/MM/yyyy");
_labeltanggalakhir.setText(BA.ObjectToCharSequence(" "+_mutils._formatdate(ba,_dateutils._sethour(ba,_dd.getDateTicks(),(int) (23)))));
_tanggalakhirdi = _dateutils._sethour(ba,_dd.getDateTicks(),(int) (23));
 };
return "";
}
/**
 * Runs on every _initialize through innerInitialize, giving fresh, not yet initialized wrappers;
 * the layout must be rebuilt after it.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_callback = new Object();
_tanggalawaldi = 0L;
_tanggalakhirdi = 0L;
_labeltanggalawal = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltanggalakhir = new anywheresoftware.b4a.objects.LabelWrapper();
_labelkodeperkiraan = new anywheresoftware.b4a.objects.LabelWrapper();
_butKodePerkiraanAkun = new anywheresoftware.b4a.objects.ButtonWrapper();
_butTglAwal = new anywheresoftware.b4a.objects.ButtonWrapper();
_butTglAkhir = new anywheresoftware.b4a.objects.ButtonWrapper();
_eventname = "";
_lastresult = 0;
_edsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
_chkopsi = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_pickingfor = "";
return "";
}
public String  _pu_click() throws Exception{
 // Swallows clicks on the overlay panel.
return "";
}
/**
 * Sets the checkbox directly; a following _show does not undo it, since _resetfilter leaves the
 * checkbox alone.
 */
public String  _setoptionchecked(boolean _checked) throws Exception{
_chkopsi.setChecked(_checked);
return "";
}
/**
 * Overwrites the search field, so _getfiltertext returns this code; call it after _show, because
 * _show clears the field.
 */
public String  _setaccountcode(String _txt) throws Exception{
_edsearch.setText(BA.ObjectToCharSequence(_txt));
return "";
}
/**
 * Builds every view once and leaves the overlay hidden; it needs _initialize first and adds a new
 * overlay to the activity each time it runs.
 */
public String  _createlayout() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _dialog = null;
anywheresoftware.b4a.objects.PanelWrapper _content = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _dialogscroll = null;
int _dialogwidth = 0;
int _dialogheight = 0;
int _dialogtop = 0;
int _totalheight = 0;
int _buttonwidth = 0;
anywheresoftware.b4a.objects.ButtonWrapper _butcancel = null;
anywheresoftware.b4a.objects.ButtonWrapper _butok = null;
anywheresoftware.b4a.objects.LabelWrapper _lbtitle = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.LabelWrapper _lbperiod = null;
anywheresoftware.b4a.objects.LabelWrapper _lbto = null;
anywheresoftware.b4a.objects.LabelWrapper _lbkodeperkiraan = null;
anywheresoftware.b4a.objects.LabelWrapper _lbrecap = null;
int _iconleft = 0;
_dialog = new anywheresoftware.b4a.objects.PanelWrapper();
_content = new anywheresoftware.b4a.objects.PanelWrapper();
_dialogscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The dialog takes 90% of the screen width and, in portrait, 70% of the height, 50dip from the
// top.
_dialogwidth = __c.PerXToCurrent((float) (90),ba);
_dialogheight = __c.PerYToCurrent((float) (70),ba);
_dialogtop = __c.DipToCurrent((int) (50));
// In landscape the height grows to 90% and the top margin shrinks to 20dip, leaving room for the
// rows on a short screen.
if (__c.Not(_mutils._isportrait(ba,_activity))) { 
_dialogheight = __c.PerYToCurrent((float) (90),ba);
_dialogtop = __c.DipToCurrent((int) (20));
 };
_butcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_butok = new anywheresoftware.b4a.objects.ButtonWrapper();
_lbtitle = new anywheresoftware.b4a.objects.LabelWrapper();
// The event prefixes given here pick the click handlers: "but1" maps to _but1_click, "but2" to
// _but2_click, and the date and account prefixes to the matching _click subs.
_dialog.Initialize(ba,"ps");
_content.Initialize(ba,"pc");
_butcancel.Initialize(ba,"but1");
_butok.Initialize(ba,"but2");
_lbtitle.Initialize(ba,"tit");
_butTglAwal.Initialize(ba,"butTglAwal");
_butTglAkhir.Initialize(ba,"butTglSampai");
_butKodePerkiraanAkun.Initialize(ba,"butKodeAcc");
_labeltanggalawal.Initialize(ba,"lbTglAwal");
_labeltanggalakhir.Initialize(ba,"lbTglSampai");
_labelkodeperkiraan.Initialize(ba,"lbKodeAcc");
// An empty event prefix means the checkbox and search field raise no events; their state is only
// read through the getters.
_chkopsi.Initialize(ba,"");
_butcancel.setText(BA.ObjectToCharSequence("KEMBALI"));
_butok.setText(BA.ObjectToCharSequence("CARI"));
// Alpha 130 of 255 makes the overlay a half-see-through gray that dims the activity behind the
// dialog.
_p.setColor(__c.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_dialog.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The overlay covers the whole activity, and the dialog panel sits on top of it inside the
// overlay.
_activity.AddView((android.view.View)(_p.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.AddView((android.view.View)(_dialog.getObject()),__c.DipToCurrent((int) (0)),_dialogtop,_dialogwidth,_dialogheight);
// The width read back here is the one given in the AddView just above, so this line depends on
// that call coming first; at 900 px and a density of 1, each button is 450 - 10 = 440 px wide.
_buttonwidth = (int) (_mutils._percentof(ba,_dialog.getWidth(),(double) (50))-__c.DipToCurrent((int) (10)));
_dialog.AddView((android.view.View)(_lbtitle.getObject()),(int) (0),(int) (0),_dialog.getWidth(),__c.DipToCurrent((int) (60)));
// Both buttons sit 70dip above the dialog's bottom edge and are 60dip tall, leaving 10dip below
// them.
_dialog.AddView((android.view.View)(_butcancel.getObject()),__c.DipToCurrent((int) (10)),(int) (_dialog.getHeight()-__c.DipToCurrent((int) (70))),_buttonwidth,__c.DipToCurrent((int) (60)));
// The search button mirrors the back button from the right edge; at 900 px wide it starts at 900 -
// 440 - 10 = 450, exactly where the back button ends.
_dialog.AddView((android.view.View)(_butok.getObject()),(int) (_dialog.getWidth()-_buttonwidth-__c.DipToCurrent((int) (10))),(int) (_dialog.getHeight()-__c.DipToCurrent((int) (70))),_buttonwidth,__c.DipToCurrent((int) (60)));
_dialogscroll.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The scroll area starts below the 60dip title and ends above the buttons, 150dip shorter than the
// dialog.
_dialog.AddView((android.view.View)(_dialogscroll.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_dialogwidth,(int) (_dialog.getHeight()-__c.DipToCurrent((int) (150))));
_lbtitle.setText(BA.ObjectToCharSequence("FILTER DATA"));
_lbtitle.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_lbtitle.setTextSize((float) (19));
// The inner panel is 8 rows of 50dip plus 10dip, while the four rows use only about 205dip, so the
// content always has room below the last row.
_totalheight = (int) (__c.DipToCurrent((int) (50))*8+__c.DipToCurrent((int) (10)));
_lbperiod = new anywheresoftware.b4a.objects.LabelWrapper();
_lbto = new anywheresoftware.b4a.objects.LabelWrapper();
_lbkodeperkiraan = new anywheresoftware.b4a.objects.LabelWrapper();
_lbrecap = new anywheresoftware.b4a.objects.LabelWrapper();
new anywheresoftware.b4a.objects.LabelWrapper();
new anywheresoftware.b4a.objects.LabelWrapper();
_mutils._setuplabel(ba,_lbperiod,__c.Gravity.LEFT,"Periode :",__c.True);
_mutils._setuplabel(ba,_lbto,__c.Gravity.LEFT,"s/d ",__c.True);
_mutils._setuplabel(ba,_lbkodeperkiraan,__c.Gravity.LEFT,"Kode Akun :",__c.True);
_mutils._setuplabel(ba,_lbrecap,__c.Gravity.LEFT,"Rekap Per Hari ",__c.True);
_lbperiod.setTextSize(_mdimension._list_text_size_top);
_lbto.setTextSize(_mdimension._list_text_size_top);
_lbkodeperkiraan.setTextSize(_mdimension._list_text_size_top);
_lbrecap.setTextSize(_mdimension._list_text_size_top);
// Labels form a left column 20dip in and 30% of the dialog wide, and each later row starts at the
// bottom of the row above; at 900 px wide the label column is 270 px.
_content.AddView((android.view.View)(_lbperiod.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),_mutils._percentof(ba,_dialog.getWidth(),(double) (30)),__c.DipToCurrent((int) (50)));
_content.AddView((android.view.View)(_lbto.getObject()),__c.DipToCurrent((int) (20)),(int) (_lbperiod.getTop()+_lbperiod.getHeight()),_lbperiod.getWidth(),__c.DipToCurrent((int) (50)));
_content.AddView((android.view.View)(_lbkodeperkiraan.getObject()),__c.DipToCurrent((int) (20)),(int) (_lbto.getTop()+_lbto.getHeight()),_lbperiod.getWidth(),__c.DipToCurrent((int) (50)));
_content.AddView((android.view.View)(_lbrecap.getObject()),__c.DipToCurrent((int) (20)),(int) (_lbkodeperkiraan.getTop()+_lbkodeperkiraan.getHeight()),_lbperiod.getWidth(),__c.DipToCurrent((int) (50)));
_edsearch.Initialize(ba,"");
// The value column starts where the label column ends and is 65% of the dialog width minus 20dip;
// at 900 px and a density of 1 it runs from 290 to 855 px.
_content.AddView((android.view.View)(_labeltanggalawal.getObject()),(int) (_lbperiod.getLeft()+_lbperiod.getWidth()),(int) (_lbperiod.getTop()+_mutils._centeroffset(ba,_lbperiod.getHeight(),__c.DipToCurrent((int) (16)))),(int) (_mutils._percentof(ba,_dialog.getWidth(),(double) (65))-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
_content.AddView((android.view.View)(_labeltanggalakhir.getObject()),_labeltanggalawal.getLeft(),(int) (_lbto.getTop()+_mutils._centeroffset(ba,_lbperiod.getHeight(),__c.DipToCurrent((int) (16)))),_labeltanggalawal.getWidth(),__c.DipToCurrent((int) (50)));
// The search field and the checkbox copy their left edge and width from the date labels, so all
// values line up in one column.
_content.AddView((android.view.View)(_edsearch.getObject()),_labeltanggalakhir.getLeft(),_lbkodeperkiraan.getTop(),_labeltanggalakhir.getWidth(),__c.DipToCurrent((int) (50)));
_content.AddView((android.view.View)(_chkopsi.getObject()),_edsearch.getLeft(),_lbrecap.getTop(),_edsearch.getWidth(),__c.DipToCurrent((int) (50)));
_mutils._setbuttonimages(ba,_butTglAwal,"calendar_c_pur","calendar_c_pur");
_mutils._setbuttonimages(ba,_butTglAkhir,"calendar_c_pur","calendar_c_pur");
_mutils._setbuttonimages(ba,_butKodePerkiraanAkun,"search_c_ora","search_c_ora");
// Icon buttons sit at the right edge of their row label, vertically centered.
_iconleft = (int) (_lbperiod.getLeft()+_lbperiod.getWidth()-__c.DipToCurrent((int) (30)));
_content.AddView((android.view.View)(_butTglAwal.getObject()),_iconleft,(int) (_lbperiod.getTop()+_mutils._centeroffset(ba,_lbperiod.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_content.AddView((android.view.View)(_butTglAkhir.getObject()),(int) (_lbto.getLeft()+_lbto.getWidth()-__c.DipToCurrent((int) (30))),(int) (_lbto.getTop()+_mutils._centeroffset(ba,_lbto.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_content.AddView((android.view.View)(_butKodePerkiraanAkun.getObject()),(int) (_lbkodeperkiraan.getLeft()+_lbkodeperkiraan.getWidth()-__c.DipToCurrent((int) (30))),(int) (_lbkodeperkiraan.getTop()+_mutils._centeroffset(ba,_lbkodeperkiraan.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
// The content panel goes inside the scroll view's own panel, and its height is set to match so
// scrolling covers all of it.
_dialogscroll.getPanel().AddView((android.view.View)(_content.getObject()),(int) (0),(int) (0),_dialogscroll.getWidth(),_totalheight);
_dialogscroll.getPanel().setHeight(_totalheight);
// The dialog was added at x 0 and is centered here, for example (1000 - 900) / 2 = 50 px on a 1000
// px activity.
_dialog.setLeft((int) (_activity.getWidth()/(double)2-_dialog.getWidth()/(double)2));
// Fills the date labels before the first _show, and the overlay stays hidden until _show is
// called.
_resetfilter();
_p.setVisible(__c.False);
return "";
}
/**
 * Lets the caller set the same tag that _butkodeacc_click sets.
 */
public String  _setpickingfor(String _tag) throws Exception{
_pickingfor = _tag;
return "";
}
public String  _setstartdateticks(long _ticks) throws Exception{
_tanggalawaldi = _ticks;
// Stores the ticks as given, without moving them to hour 0, and formats the label without the
// leading space that the picker path adds.
_labeltanggalawal.setText(BA.ObjectToCharSequence(_mutils._formatdate(ba,_ticks)));
return "";
}
public String  _setenddateticks(long _ticks) throws Exception{
_tanggalakhirdi = _ticks;
// As with the start date, the ticks are kept unchanged, so an end value not at hour 23 narrows the
// range.
_labeltanggalakhir.setText(BA.ObjectToCharSequence(_mutils._formatdate(ba,_ticks)));
return "";
}
/**
 * The reset runs on every opening, so presets from the setters must be applied after this call to
 * be seen.
 */
public String  _show() throws Exception{
_resetfilter();
_p.setVisible(__c.True);
return "";
}
/**
 * Records the sender and reports SubNotFound, so this class answers no sub by name itself.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
