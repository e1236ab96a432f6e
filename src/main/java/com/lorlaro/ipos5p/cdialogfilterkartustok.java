/*
 * Builds and runs a modal filter dialog that collects an item code, a month and a year, then hands
 * the pressed button back to a caller. _initialize stores the activity and callback target and
 * creates the overlay panel; _buildlayout then lays out the controls and leaves the overlay
 * hidden; _show resets the inputs and shows it. Either bottom button hides the overlay, stores 1
 * (back) or 2 (search) in _pageindex, and queues a call to the caller's sub named _callbacksubname
 * plus "_DialogReturn" with that index. The caller reads the entered values afterwards through
 * _getitemcode, _getselectedmonth and _getyear.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class cdialogfilterkartustok extends B4AClass.ImplB4AClass implements BA.SubDelegator {
   
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * The first instance loads the event-sub table by reflection and caches it in the static
	 * htSubs so later instances reuse it. In shell mode the globals initializer is called
	 * reflectively, otherwise through raiseEvent2; either way the view fields are recreated and
	 * the counters reset.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cdialogfilterkartustok");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cdialogfilterkartustok.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public Common __c = null;
/**
 * Full-screen translucent overlay that holds the dialog; its "pu" event prefix routes clicks on it
 * to _pu_click.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * Object whose "_DialogReturn" sub receives the result; it is also handed to the item picker in
 * _butnoitem_click.
 */
public Object _callbacktarget = null;
public anywheresoftware.b4a.objects.EditTextWrapper _itemcodeedit = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _monthspinner = null;
public anywheresoftware.b4a.objects.EditTextWrapper _yearedit = null;
public anywheresoftware.b4a.objects.LabelWrapper _periodlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _noitemlabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _noitembutton = null;
/**
 * Month index restored by _clearinputs on every show; in this class only _setselectedmonth changes
 * it, not picks made on the spinner itself.
 */
public int _selectedmonthindex = 0;
/**
 * Prefix joined with "_DialogReturn" to form the name of the callback sub.
 */
public String _callbacksubname = "";
/**
 * Last button result: 0 before any press, 1 after back, 2 after an accepted search.
 */
public int _pageindex = 0;
public boolean _showmonthfilter = false;
/**
 * References to the app's other modules; of these, only _mutils, _mappconfig, _atvmasteritem and
 * _mdimension are used in this class.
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
/**
 * Back always closes the dialog, with no validation.
 */
public String  _but1_click() throws Exception{
_panel.setVisible(__c.False);
// page 1: back
_pageindex = (int) (1);
// The callback is queued only if the target has the sub, so a caller without it gets no error and
// no notice; CallSubDelayed2 runs it after this click handler returns.
if (__c.SubExists(ba,_callbacktarget,_callbacksubname+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_callbacktarget,_callbacksubname+"_DialogReturn",_pageindex);
 };
return "";
}
/**
 * Search closes the dialog only for a year between 2000 and 9999 inclusive. For example, "2024"
 * passes with result 2; "12345" exceeds 9999, becomes 0 and is rejected; "1999" is rejected. On
 * rejection a message box is shown, the year is reset to "2000" and the dialog stays open.
 */
public String  _but2_click() throws Exception{
String _vtahun = "";
_vtahun = _mutils._cleannumber(ba,_yearedit.getText());
// an empty or out-of-range year counts as 0 and is rejected below
if ((_vtahun.equals("") || Double.parseDouble(_vtahun)>9999)) { 
_vtahun = "0";};
if (Double.parseDouble(_vtahun)<2000) { 
__c.Msgbox(BA.ObjectToCharSequence("Tahun salah..."),BA.ObjectToCharSequence(_mappconfig._app_name),ba);
_yearedit.setText(BA.ObjectToCharSequence("2000"));
 }else {
_panel.setVisible(__c.False);
// page 2: search
_pageindex = (int) (2);
if (__c.SubExists(ba,_callbacktarget,_callbacksubname+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_callbacktarget,_callbacksubname+"_DialogReturn",_pageindex);
 };
 };
return "";
}
/**
 * Opens the item list activity in search mode as an item picker, with the listed item types
 * switched on and the cost type off. These module fields are set before StartActivity so the
 * activity sees them when it starts.
 */
public String  _butnoitem_click() throws Exception{
_atvmasteritem._title_activity = "Pilih Kode Item...";
_atvmasteritem._search_modul = __c.True;
_atvmasteritem._t_barang = __c.True;
_atvmasteritem._t_noninven = __c.True;
_atvmasteritem._t_rakitan = __c.True;
_atvmasteritem._t_biaya = __c.False;
_atvmasteritem._t_rakitan = __c.True;
_atvmasteritem._callbacktarget = _callbacktarget;
__c.StartActivity(ba,(Object)(_atvmasteritem.getObject()));
return "";
}
/**
 * Recreates every view wrapper and resets the state fields, so an instance starts with no callback
 * and month index 0.
 */
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_callbacktarget = new Object();
_itemcodeedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_monthspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_yearedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_periodlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_noitemlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_noitembutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_selectedmonthindex = (int) (0);
_callbacksubname = "";
_pageindex = (int) (0);
_showmonthfilter = false;
return "";
}
/**
 * Clearing the spinner before re-adding the twelve months keeps repeated calls from piling up
 * duplicate entries. The item code is emptied but the year text is kept, and the month falls back
 * to the stored index.
 */
public String  _clearinputs() throws Exception{
_itemcodeedit.setText(BA.ObjectToCharSequence(""));
_monthspinner.Clear();
_monthspinner.Add("Januari");
_monthspinner.Add("Februari");
_monthspinner.Add("Maret");
_monthspinner.Add("April");
_monthspinner.Add("Mei");
_monthspinner.Add("Juni");
_monthspinner.Add("Juli");
_monthspinner.Add("Agustus");
_monthspinner.Add("September");
_monthspinner.Add("Oktober");
_monthspinner.Add("Nopember");
_monthspinner.Add("Desember");
_monthspinner.setSelectedIndex(_selectedmonthindex);
return "";
}
/**
 * Returns the displayed month name at the selected index, not a number; the caller gets one of the
 * twelve strings added in _clearinputs.
 */
public String  _getselectedmonth() throws Exception{
return _monthspinner.GetItem(_monthspinner.getSelectedIndex());
}
public String  _getitemcode() throws Exception{
return _itemcodeedit.getText();
}
/**
 * Returns the raw text, without the cleaning and range check that the search button applies.
 */
public String  _getyear() throws Exception{
return _yearedit.getText();
}
/**
 * innerInitialize must run first because it creates ba, which the panel initializer needs. The
 * activity stored here is where _buildlayout places the overlay, so _buildlayout must follow this
 * call.
 */
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activityref,Object _callbackobj,String _callbacksub) throws Exception{
innerInitialize(_ba);
_panel.Initialize(ba,"pu");
_activity = _activityref;
_callbacktarget = _callbackobj;
_callbacksubname = _callbacksub;
return "";
}
/**
 * Consumes clicks on the backdrop overlay and does nothing else, so tapping outside the dialog
 * neither closes it nor returns a result.
 */
public String  _pu_click() throws Exception{
return "";
}
/**
 * Finds the index of the given month name in the spinner, stores it so later shows keep it, and
 * selects it now.
 */
public String  _setselectedmonth(String _bulan) throws Exception{
_monthspinner.IndexOf(_bulan);
_selectedmonthindex = _monthspinner.IndexOf(_bulan);
_monthspinner.setSelectedIndex(_selectedmonthindex);
return "";
}
/**
 * Places the overlay on the activity, a white rounded dialog inside it, a title at the top, two
 * buttons at the bottom and a scrollable three-row form between them, then centers the dialog and
 * hides it. Sizes are read back from views after AddView, so each parent must be added before its
 * width or height is used.
 */
public String  _buildlayout() throws Exception{
int _z1f = 0;
int _z2f = 0;
int _diagyf = 0;
anywheresoftware.b4a.objects.PanelWrapper _panelshadow = null;
anywheresoftware.b4a.objects.PanelWrapper _pancon = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _contentpanel = null;
anywheresoftware.b4a.objects.ButtonWrapper _but1f = null;
anywheresoftware.b4a.objects.ButtonWrapper _but2f = null;
anywheresoftware.b4a.objects.LabelWrapper _tit = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _c = null;
int _butwidth = 0;
int _contentheight = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbitemcode = null;
anywheresoftware.b4a.objects.LabelWrapper _lbperiode = null;
anywheresoftware.b4a.objects.LabelWrapper _lbtahun = null;
// In portrait the dialog is 90% of the screen width and 70% of its height, 50dip from the top.
_z1f = __c.PerXToCurrent((float) (90),ba);
_z2f = __c.PerYToCurrent((float) (70),ba);
_diagyf = __c.DipToCurrent((int) (50));
// when the check fails the dialog uses more of the screen height and starts higher
if (_mutils._isportrait(ba,_activity)==__c.False) { 
_z2f = __c.PerYToCurrent((float) (90),ba);
_diagyf = __c.DipToCurrent((int) (20));
 };
_panelshadow = new anywheresoftware.b4a.objects.PanelWrapper();
_pancon = new anywheresoftware.b4a.objects.PanelWrapper();
_contentpanel = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_but1f = new anywheresoftware.b4a.objects.ButtonWrapper();
_but2f = new anywheresoftware.b4a.objects.ButtonWrapper();
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
_panelshadow.Initialize(ba,"ps");
_pancon.Initialize(ba,"pc");
_but1f.Initialize(ba,"but1");
_but2f.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
_periodlabel.Initialize(ba,"lbPeriode");
_noitemlabel.Initialize(ba,"lbNoItem");
_noitembutton.Initialize(ba,"butNoItem");
_but1f.setText(BA.ObjectToCharSequence("KEMBALI"));
_but2f.setText(BA.ObjectToCharSequence("CARI"));
// Overlay color: alpha 130 of 255 over dark gray, so the activity stays partly visible behind the
// dialog.
_panel.setColor(__c.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
_c = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// white background with 5dip corner radius
_c.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_panelshadow.setBackground(_c.getObject());
// The overlay is added at full screen size so it covers and takes taps over the whole activity
// while visible.
_activity.AddView((android.view.View)(_panel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panel.AddView((android.view.View)(_panelshadow.getObject()),__c.DipToCurrent((int) (0)),_diagyf,_z1f,_z2f);
// Each button takes half the dialog width minus 10dip. For example, with a 900px dialog and 1px
// per dip the width is 440, so back sits at 10 and search at 900 − 440 − 10 = 450, leaving equal
// 10px edge margins.
_butwidth = (int) (_mutils._percentof(ba,_panelshadow.getWidth(),50)-__c.DipToCurrent((int) (10)));
_panelshadow.AddView((android.view.View)(_tit.getObject()),(int) (0),(int) (0),_panelshadow.getWidth(),__c.DipToCurrent((int) (60)));
// Both buttons sit 70dip above the dialog's bottom with 60dip height, leaving a 10dip bottom
// margin.
_panelshadow.AddView((android.view.View)(_but1f.getObject()),__c.DipToCurrent((int) (10)),(int) (_panelshadow.getHeight()-__c.DipToCurrent((int) (70))),_butwidth,__c.DipToCurrent((int) (60)));
_panelshadow.AddView((android.view.View)(_but2f.getObject()),(int) (_panelshadow.getWidth()-_butwidth-__c.DipToCurrent((int) (10))),(int) (_panelshadow.getHeight()-__c.DipToCurrent((int) (70))),_butwidth,__c.DipToCurrent((int) (60)));
_contentpanel.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The scroll area starts just below the 60dip title and stops 150dip short of the dialog's bottom,
// so it never overlaps the buttons.
_panelshadow.AddView((android.view.View)(_contentpanel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_z1f,(int) (_panelshadow.getHeight()-__c.DipToCurrent((int) (150))));
_tit.setText(BA.ObjectToCharSequence("FILTER DATA"));
_tit.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
// Three 50dip rows plus 10dip of padding: 160dip, the height given to the form container and the
// scroll content.
_contentheight = (int) (__c.DipToCurrent((int) (50))*3+__c.DipToCurrent((int) (10)));
_lbitemcode = new anywheresoftware.b4a.objects.LabelWrapper();
_lbperiode = new anywheresoftware.b4a.objects.LabelWrapper();
_lbtahun = new anywheresoftware.b4a.objects.LabelWrapper();
_mutils._setuplabel(ba,_lbitemcode,(int) (3),"Kode Item :",BA.ObjectToBoolean("true"));
_mutils._setuplabel(ba,_lbperiode,(int) (3),"Periode :",BA.ObjectToBoolean("true"));
_mutils._setuplabel(ba,_lbtahun,(int) (3),"Tahun : ",BA.ObjectToBoolean("true"));
_lbitemcode.setTextSize(_mdimension._list_text_size_top);
_lbperiode.setTextSize(_mdimension._list_text_size_top);
_lbtahun.setTextSize(_mdimension._list_text_size_top);
// Labels fill 30% of the dialog width from a 20dip left inset, and each row starts at the bottom
// of the row above it.
_pancon.AddView((android.view.View)(_lbitemcode.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),(int) (_mutils._percentof(ba,_panelshadow.getWidth(),30)),__c.DipToCurrent((int) (50)));
_pancon.AddView((android.view.View)(_lbperiode.getObject()),__c.DipToCurrent((int) (20)),(int) (_lbitemcode.getTop()+_lbitemcode.getHeight()),_lbitemcode.getWidth(),__c.DipToCurrent((int) (50)));
_pancon.AddView((android.view.View)(_lbtahun.getObject()),__c.DipToCurrent((int) (20)),(int) (_lbperiode.getTop()+_lbperiode.getHeight()),_lbitemcode.getWidth(),__c.DipToCurrent((int) (50)));
_itemcodeedit.Initialize(ba,"");
_yearedit.Initialize(ba,"");
// numeric input for the year
_yearedit.setInputType((int) (2));
_monthspinner.Initialize(ba,"sBulan");
// Inputs start where the labels end and take 65% of the dialog width minus 20dip; the spinner and
// year field copy the item code field's left and width so all three line up.
_pancon.AddView((android.view.View)(_itemcodeedit.getObject()),(int) (_lbitemcode.getLeft()+_lbitemcode.getWidth()),_lbitemcode.getTop(),(int) (_mutils._percentof(ba,_panelshadow.getWidth(),65)-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
_pancon.AddView((android.view.View)(_monthspinner.getObject()),_itemcodeedit.getLeft(),_lbperiode.getTop(),_itemcodeedit.getWidth(),__c.DipToCurrent((int) (50)));
_pancon.AddView((android.view.View)(_yearedit.getObject()),_itemcodeedit.getLeft(),_lbtahun.getTop(),_itemcodeedit.getWidth(),__c.DipToCurrent((int) (50)));
_mutils._setbuttonimages(ba,_noitembutton,"search_c_ora","search_c_ora");
// small search button at the right edge of the item code label, vertically centered
_pancon.AddView((android.view.View)(_noitembutton.getObject()),(int) (((_lbitemcode.getLeft()+_lbitemcode.getWidth())-__c.DipToCurrent((int) (30)))),(int) (_mutils._centeroffset(ba,_lbitemcode.getHeight(),__c.DipToCurrent((int) (30)))+_lbitemcode.getTop()),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
// The form container is added to the scroll view's inner panel, then that panel's height is set to
// the content height so the scroll range matches the three rows.
_contentpanel.getPanel().AddView((android.view.View)(_pancon.getObject()),(int) (0),(int) (0),_contentpanel.getWidth(),_contentheight);
_contentpanel.getPanel().setHeight(_contentheight);
// center the dialog horizontally
_panelshadow.setLeft((int) ((_activity.getWidth()/(double)2-_panelshadow.getWidth()/(double)2)));
// Fills the month spinner so it has entries before the first _show, and hides the overlay until
// _show is called.
_clearinputs();
_panel.setVisible(__c.False);
return "";
}
public String  _setitemcode(String _kode) throws Exception{
_itemcodeedit.setText(BA.ObjectToCharSequence(_kode));
return "";
}
public String  _setyear(String _tahun) throws Exception{
_yearedit.setText(BA.ObjectToCharSequence(_tahun));
return "";
}
/**
 * Resets the item code and month on each opening, then shows the overlay; _buildlayout must have
 * run first, since that is what places the overlay on the activity.
 */
public String  _show() throws Exception{
_clearinputs();
_panel.setVisible(__c.True);
return "";
}
}
