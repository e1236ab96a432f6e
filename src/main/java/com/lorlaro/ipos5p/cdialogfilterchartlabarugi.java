/*
 * Builds and runs a modal year-filter dialog: a dimmed full-screen panel over the given activity
 * holds a white box with a title, a "Periode :" row with a year spinner, and KEMBALI and CARI
 * buttons. Callers must call _initialize first, which creates the BA and fresh view wrappers and
 * stores the activity, event target and prefix. They then call _buildlayout once to place the
 * views, fill the spinner and hide the overlay, and call _show each time the dialog is wanted.
 * Either button hides the overlay, stores 1 (KEMBALI) or 2 (CARI) in _pageindex and, when the
 * target defines <prefix>_DialogReturn, calls it later with that number. The chosen year is read
 * and set through the spinner's text items.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cdialogfilterchartlabarugi extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Static, so it is shared by every instance: the first instance fills it through loadHtSubs
     * from its own class, and later instances pass the cached map into their new BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
   
 private void  innerInitialize(BA _ba) throws Exception {
     // The BA is created only on the first call for this instance; later calls reuse it.
     if (ba == null) {
         ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cdialogfilterchartlabarugi");
         if (htSubs == null) {
             ba.loadHtSubs(this.getClass());
             htSubs = ba.htSubs;
         }
         
     }    
         // Runs _class_globals, by reflection in shell mode and as an event otherwise. Either way
         // it replaces _panel, _yearspinner and the other views with new wrappers and resets the
         // prefix and index, so it must run before anything touches them, and calling it again
         // discards an existing layout.
         if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cdialogfilterchartlabarugi.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
 }
   
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * Object notified by the buttons; _eventprefix forms the sub name, so a prefix of "flt" gives
 * "flt_DialogReturn".
 */
public Object _eventtarget = null;
public anywheresoftware.b4a.objects.LabelWrapper _periodelabel = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _yearspinner = null;
public String _eventprefix = "";
/**
 * Last button pressed: 0 until a button is clicked, then 1 for KEMBALI or 2 for CARI.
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
public String _but1_click() throws Exception{
_panel.setVisible(__c.False);
_pageindex = (int) (1);
// Report the pressed button to the caller, if it handles the dialog result
if (__c.SubExists(ba,_eventtarget,_eventprefix+"_DialogReturn")) { 
// CallSubDelayed2 queues the call, so the target runs after this click handler returns, by which
// time the panel is already hidden and _pageindex is set.
__c.CallSubDelayed2(ba,_eventtarget,_eventprefix+"_DialogReturn",(Object)(_pageindex));
 };
return "";
}
/**
 * Same as _but1_click, but for the CARI button, reporting 2.
 */
public String  _but2_click() throws Exception{
_panel.setVisible(__c.False);
_pageindex = (int) (2);
if (__c.SubExists(ba,_eventtarget,_eventprefix+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_eventtarget,_eventprefix+"_DialogReturn",(Object)(_pageindex));
 };
return "";
}
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_eventtarget = new Object();
_periodelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_yearspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_eventprefix = "";
_pageindex = (int) (0);
return "";
}
/**
 * Appends year strings in ascending order without clearing first, so callers must start from an
 * empty spinner: a fresh one in _buildlayout, a cleared one in _show. With current year Y, the
 * first loop adds Y-50 to Y-1 (50 items) and the second adds Y to Y+50 (51 items), giving 101
 * items with no repeats because the first loop stops one below where the second starts.
 */
public String  _loadyears() throws Exception{
int _minyear = 0;
int _maxyear = 0;
int _i = 0;
_minyear = (int) (__c.DateTime.GetYear(__c.DateTime.getNow())-1);
_maxyear = (int) (__c.DateTime.GetYear(__c.DateTime.getNow())+50);
// Past 50 years up to last year
{
final int step5 = 1;
final int limit5 = _minyear;
// Starts at Y-50 and runs up to _minyear (Y-1); the step is fixed at 1, so only the ascending half
// of the loop condition can hold.
_i = (int) (__c.DateTime.GetYear(__c.DateTime.getNow())-50) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_yearspinner.Add(BA.NumberToString(_i));
 }
};
// Current year through the next 50 years
{
final int step10 = 1;
final int limit10 = _maxyear;
_i = __c.DateTime.GetYear(__c.DateTime.getNow()) ;
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))  ) {
_yearspinner.Add(BA.NumberToString(_i));
 }
};
return "";
}
/**
 * Parses the selected text as a double and truncates it to int, relying on every item being a year
 * string added by _loadyears.
 */
public int  _getselectedyear() throws Exception{
return (int) (Double.parseDouble(_yearspinner.getSelectedItem()));
}
/**
 * innerInitialize replaces the views with new wrappers, so the panel is initialized after it, with
 * the "pu" prefix that routes overlay clicks to _pu_click. The activity is only stored here; views
 * are added to it in _buildlayout.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _mainact,Object _target,String _prefix) throws Exception{
innerInitialize(_ba);
_panel.Initialize(ba,"pu");
_activity = _mainact;
_eventtarget = _target;
_eventprefix = _prefix;
return "";
}
/**
 * Empty handler for overlay clicks: a tap outside the box neither hides the dialog nor reports a
 * result.
 */
public String  _pu_click() throws Exception{
return "";
}
/**
 * Must run after _initialize, since it adds _panel to the stored activity and uses the wrappers
 * created by _class_globals.
 */
public String  _buildlayout() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _dialog = null;
anywheresoftware.b4a.objects.PanelWrapper _content = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
int _width = 0;
int _height = 0;
int _top = 0;
int _btnwidth = 0;
anywheresoftware.b4a.objects.ButtonWrapper _btnreset = null;
anywheresoftware.b4a.objects.ButtonWrapper _btncari = null;
anywheresoftware.b4a.objects.LabelWrapper _labeltitle = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _bg = null;
int _currenttop = 0;
int _spacing = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblperiode = null;
_dialog = new anywheresoftware.b4a.objects.PanelWrapper();
_content = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// In portrait the box is 90% of the screen width by 70% of its height, placed 50dip from the top.
_width = __c.PerXToCurrent((float) (90),ba);
_height = __c.PerYToCurrent((float) (70),ba);
_top = __c.DipToCurrent((int) (50));
// Taller dialog placed nearer the top when the activity is not in portrait
if (__c.Not(mutils._isportrait(ba,_activity))) { 
_height = __c.PerYToCurrent((float) (90),ba);
_top = __c.DipToCurrent((int) (20));
 };
_btnreset = new anywheresoftware.b4a.objects.ButtonWrapper();
_btncari = new anywheresoftware.b4a.objects.ButtonWrapper();
_labeltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_dialog.Initialize(ba,"ps");
_content.Initialize(ba,"pc");
_btnreset.Initialize(ba,"but1");
_btncari.Initialize(ba,"but2");
_labeltitle.Initialize(ba,"tit");
_periodelabel.Initialize(ba,"lbPeriode");
_yearspinner.Initialize(ba,"sTahun");
_btnreset.setText(BA.ObjectToCharSequence("KEMBALI"));
_btncari.setText(BA.ObjectToCharSequence("CARI"));
// Alpha 130 of 255 gives a half-transparent dark grey overlay across the whole activity.
_panel.setColor(__c.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
_bg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White background with 5dip rounded corners for the box.
_bg.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_dialog.setBackground((android.graphics.drawable.Drawable)(_bg.getObject()));
_activity.AddView((android.view.View)(_panel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// The box is added at left 0 and centered once its width is known. The getWidth and getHeight
// reads below return the sizes passed here.
_panel.AddView((android.view.View)(_dialog.getObject()),__c.DipToCurrent((int) (0)),_top,_width,_height);
// Each button gets half the box width minus 10dip. For example, a 900 px box at 1 px per dip gives
// 440 px buttons at left 10 and 900-440-10 = 450, so both keep a 10 px outer margin and they meet
// in the middle.
_btnwidth = (int) (mutils._percentof(ba,_dialog.getWidth(),(double) (50))-__c.DipToCurrent((int) (10)));
_dialog.AddView((android.view.View)(_labeltitle.getObject()),(int) (0),(int) (0),_dialog.getWidth(),__c.DipToCurrent((int) (60)));
// Buttons are 60dip tall and start 70dip above the box bottom, leaving a 10dip bottom margin.
_dialog.AddView((android.view.View)(_btnreset.getObject()),__c.DipToCurrent((int) (10)),_dialog.getHeight()-__c.DipToCurrent((int) (70)),_btnwidth,__c.DipToCurrent((int) (60)));
_dialog.AddView((android.view.View)(_btncari.getObject()),_dialog.getWidth()-_btnwidth-__c.DipToCurrent((int) (10)),_dialog.getHeight()-__c.DipToCurrent((int) (70)),_btnwidth,__c.DipToCurrent((int) (60)));
_sv.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The scroll view starts 5dip below the 60dip title and is 150dip shorter than the box. For
// example, a 1000 px box at 1 px per dip puts its bottom at 915, clear of the buttons starting at
// 930.
_dialog.AddView((android.view.View)(_sv.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_width,(int) (_dialog.getHeight()-__c.DipToCurrent((int) (150))));
_labeltitle.setText(BA.ObjectToCharSequence("FILTER DATA"));
_labeltitle.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_labeltitle.setTextSize((float) (19));
_currenttop = (int) (0);
_spacing = __c.DipToCurrent((int) (10));
// Content height becomes 50dip plus 10dip of spacing, or 60dip, which covers the single row placed
// 5dip from the top and 50dip tall.
_currenttop = (int) (_currenttop+__c.DipToCurrent((int) (50))+_spacing);
_lblperiode = new anywheresoftware.b4a.objects.LabelWrapper();
mutils._setuplabel(ba,_lblperiode,__c.Gravity.LEFT,"Periode :",__c.True);
_lblperiode.setTextSize(mdimension._list_text_size_top);
_content.AddView((android.view.View)(_lblperiode.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),mutils._percentof(ba,_dialog.getWidth(),(double) (30)),__c.DipToCurrent((int) (50)));
// Period label sits right of the caption, offset vertically within the caption's height
_content.AddView((android.view.View)(_periodelabel.getObject()),(int) (_lblperiode.getLeft()+_lblperiode.getWidth()),(int) (_lblperiode.getTop()+mutils._centeroffset(ba,_lblperiode.getHeight(),__c.DipToCurrent((int) (16)))),(int) (mutils._percentof(ba,_dialog.getWidth(),(double) (65))-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
// The spinner takes the same left edge and width as _periodelabel but sits at the caption's top;
// added later, it is drawn above the label.
_content.AddView((android.view.View)(_yearspinner.getObject()),(int) (_lblperiode.getLeft()+_lblperiode.getWidth()),_lblperiode.getTop(),(int) (mutils._percentof(ba,_dialog.getWidth(),(double) (65))-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
// The content panel and the scroll view's inner panel both get the _currenttop height, replacing
// the 85% height given in _sv.Initialize, so the scroll range fits the one row.
_sv.getPanel().AddView((android.view.View)(_content.getObject()),(int) (0),(int) (0),_sv.getWidth(),_currenttop);
_sv.getPanel().setHeight(_currenttop);
// Centers the box horizontally: an activity 1000 px wide with a 900 px box gives a left of 500 -
// 450 = 50.
_dialog.setLeft((int) ((_activity.getWidth()/(double)2)-(_dialog.getWidth()/(double)2)));
// The spinner is filled here, and the overlay then stays hidden until _show.
_loadyears();
_panel.setVisible(__c.False);
return "";
}
/**
 * NumberToString yields the same text form that _loadyears stored, so IndexOf can match the year.
 */
public String  _setselectedyear(int _year) throws Exception{
_yearspinner.setSelectedIndex(_yearspinner.IndexOf(BA.NumberToString(_year)));
return "";
}
public String  _show() throws Exception{
// Years are reloaded on every show, so the range is based on the date at the time of showing
// rather than the time of building. The current selection is kept when its year is still listed.
String _selected = _yearspinner.getSelectedItem();
// The selection is read before Clear, which empties the list.
_yearspinner.Clear();
_loadyears();
// When IndexOf returns -1 the old year is no longer listed, and the selection is left as the
// refill set it.
if (_yearspinner.IndexOf(_selected) >= 0) _yearspinner.setSelectedIndex(_yearspinner.IndexOf(_selected));
_panel.setVisible(__c.True);
return "";
}

 /**
  * Records the sender, then returns SubNotFound for every sub name.
  */
 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
