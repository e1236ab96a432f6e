/*
 * A modal dialog drawn over an activity: a dimmed full-screen panel holds a white rounded box with
 * a title, two read-only amount fields, a text field inside a scroll view, and two buttons. The
 * caller runs `_initialize` first, then `_buildlayout` once to add the hidden views, then `_show`
 * each time the dialog should appear. `_show` zeroes both amounts, so the setters must be called
 * after it. Each button hides the overlay, stores 1 or 2 in `_result` and queues a call to the
 * caller's `<prefix>_DialogReturn` sub on the `_tag` object, if that sub exists.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cendbyrhtg extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one table of sub methods; only the first instance to
     * initialize loads it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // `ba` is created only once per instance, so a repeated `_initialize` reuses it, but the
        // globals below are still reset.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cendbyrhtg");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run `_class_globals`, which replaces every view field with a fresh object,
        // so anything initialized before this call would be lost.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cendbyrhtg.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
    public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
    /**
     * The object whose `<prefix>_DialogReturn` sub receives the button result; it is set by
     * `_initialize`.
     */
    public Object _tag = null;
    public com.lorlaro.ipos5p.cimknumberedit _totalpotongan = null;
    public com.lorlaro.ipos5p.cimknumberedit _totalbayar = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _tketerangan = null;
    /**
     * Combined with "_DialogReturn" to form the callback sub name; for example, prefix "pay"
     * targets "pay_DialogReturn".
     */
    public String _callbackmethodprefix = "";
    /**
     * Starts at 0 and becomes 1 after `but1` or 2 after `but2`; `_show` does not reset it, so it
     * keeps the last choice.
     */
    public int _result = 0;
    /**
     * References to the app's other modules; of these, only `_mutils`, `_mappconfig` and
     * `_mdimension` are read here, all in `_buildlayout`.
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
 * Click handler for the first button (event prefix "but1"); it closes the dialog with result 1.
 */
public String  _but1_click() throws Exception{
_panel.setVisible(__c.False);
_result = (int) (1);
// Report the chosen button to the caller's <prefix>_DialogReturn sub, if it has one
if (__c.SubExists(ba,_tag,_callbackmethodprefix+"_DialogReturn")) { 
// `CallSubDelayed2` queues the callback instead of calling it now, so it runs after this click
// handler has returned and the panel is already hidden.
__c.CallSubDelayed2(ba,_tag,(_callbackmethodprefix+"_DialogReturn"),(Object)(_result));
 };
return "";
}
/**
 * Click handler for the second button; it behaves like `_but1_click` but reports 2. The caller
 * receives the entered values through the getters, not through the callback.
 */
public String  _but2_click() throws Exception{
_panel.setVisible(__c.False);
_result = (int) (2);
if (__c.SubExists(ba,_tag,_callbackmethodprefix+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_tag,(_callbackmethodprefix+"_DialogReturn"),(Object)(_result));
 };
return "";
}
/**
 * Gives each global a new, uninitialized object; the views only become usable after `_initialize`
 * and `_buildlayout`.
 */
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_tag = new Object();
_totalpotongan = new com.lorlaro.ipos5p.cimknumberedit();
_totalbayar = new com.lorlaro.ipos5p.cimknumberedit();
_tketerangan = new anywheresoftware.b4a.objects.EditTextWrapper();
_callbackmethodprefix = "";
_result = (int) (0);
return "";
}
/**
 * Zeroes only the two amount fields; the text field keeps its previous content.
 */
public String  _resetamounts() throws Exception{
_totalpotongan.setValue((double) (0));
_totalbayar.setValue((double) (0));
return "";
}
public double  _gettotalbayar() throws Exception{
return _totalbayar.getValue();
}
/**
 * Returns whatever text the user last entered, because neither `_show` nor `_resetamounts` clears
 * this field.
 */
public String  _getketerangan() throws Exception{
return _tketerangan.getText();
}
public double  _gettotalpotongan() throws Exception{
return _totalpotongan.getValue();
}
/**
 * `_activity_object` receives the views, and `_tag_object` plus the prefix select the callback
 * target. The layout is not built here, so `_buildlayout` must follow.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity_object,Object _tag_object,String _callbackmethodprefix_object) throws Exception{
// Must come before `_panel.Initialize`, because it runs `_class_globals`, which replaces `_panel`
// with a new object.
innerInitialize(_ba);
// The "pu" prefix routes taps on the dimmed overlay to `_pu_click`.
_panel.Initialize(ba,"pu");
_activity = _activity_object;
_tag = _tag_object;
_callbackmethodprefix = _callbackmethodprefix_object;
return "";
}
/**
 * True while the overlay is visible: after `_show` and before a button is pressed.
 */
public boolean  _isshowing() throws Exception{
return _panel.getVisible();
}
/**
 * Empty handler for taps on the overlay; it gives the dimmed area a click handler that does
 * nothing.
 */
public String  _pu_click() throws Exception{
return "";
}
/**
 * Because `_show` zeroes this field, values must be set after `_show`, or they are overwritten.
 */
public String  _settotalbayar(double _v) throws Exception{
_totalbayar.setValue(_v);
return "";
}
public String  _setketerangan(String _v) throws Exception{
_tketerangan.setText(BA.ObjectToCharSequence(_v));
return "";
}
/**
 * Adds the overlay to `_activity` and places every view using sizes taken from the screen and the
 * dialog box, then leaves everything hidden. Each call adds a new set of views.
 */
public String  _buildlayout() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _psubpayment = null;
anywheresoftware.b4a.objects.PanelWrapper _pcpayment = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _scpayment = null;
int _padding = 0;
int _heightpanel = 0;
int _topoffset = 0;
anywheresoftware.b4a.objects.ButtonWrapper _but1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _but2 = null;
anywheresoftware.b4a.objects.LabelWrapper _tit = null;
anywheresoftware.b4a.objects.ButtonWrapper _butacdp = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.LabelWrapper _labeltotalpotongan = null;
anywheresoftware.b4a.objects.LabelWrapper _labeltotalbayar = null;
anywheresoftware.b4a.objects.LabelWrapper _labelketerangan = null;
int _heightcontent = 0;
int _paysmall = 0;
_psubpayment = new anywheresoftware.b4a.objects.PanelWrapper();
_pcpayment = new anywheresoftware.b4a.objects.PanelWrapper();
_scpayment = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// Despite its name, this holds 90% of the activity width and serves as the width of both the
// dialog box and the scroll view.
_padding = (int) (__c.PerXToCurrent((float) (90),ba));
_heightpanel = (int) (__c.PerYToCurrent((float) (70),ba));
_topoffset = __c.DipToCurrent((int) (50));
// Smaller screens get a taller dialog placed closer to the top
if ((_mutils._isportrait(ba,_activity)==__c.False)) { 
_heightpanel = (int) (__c.PerYToCurrent((float) (90),ba));
_topoffset = __c.DipToCurrent((int) (20));
 };
_but1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_but2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
_butacdp = new anywheresoftware.b4a.objects.ButtonWrapper();
_psubpayment.Initialize(ba,"ps");
_pcpayment.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
_butacdp.Initialize(ba,"butAcDP");
_but1.setText(BA.ObjectToCharSequence("KEMBALI"));
_but2.setText(BA.ObjectToCharSequence("SIMPAN"));
// An alpha of 130 makes the full-screen overlay a partly transparent grey over the activity.
_panel.setColor(__c.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White fill with corners rounded by 5dip, used as the dialog box background.
_cd.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_psubpayment.setBackground(_cd.getObject());
_activity.AddView((android.view.View)(_panel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panel.AddView((android.view.View)(_psubpayment.getObject()),__c.DipToCurrent((int) (0)),_topoffset,_padding,_heightpanel);
// Each button is half the box width minus 10dip. For example, a 900px box at density 1 gives 450 −
// 10 = 440.
_paysmall = (int) (_mutils._percentof(ba,_psubpayment.getWidth(),(double) (50)));
_paysmall = (int) (_paysmall-__c.DipToCurrent((int) (10)));
_psubpayment.AddView((android.view.View)(_tit.getObject()),(int) (0),(int) (0),_psubpayment.getWidth(),__c.DipToCurrent((int) (60)));
// Buttons sit 70dip above the bottom edge and are 60dip tall, leaving a 10dip gap below them.
_psubpayment.AddView((android.view.View)(_but1.getObject()),__c.DipToCurrent((int) (10)),(int) (_psubpayment.getHeight()-__c.DipToCurrent((int) (70))),_paysmall,__c.DipToCurrent((int) (60)));
// Right-aligned with a 10dip margin. Using the 900px example, `but1` covers 10–450 and `but2`
// covers 450–890.
_psubpayment.AddView((android.view.View)(_but2.getObject()),(int) (_psubpayment.getWidth()-_paysmall-__c.DipToCurrent((int) (10))),(int) (_psubpayment.getHeight()-__c.DipToCurrent((int) (70))),_paysmall,__c.DipToCurrent((int) (60)));
// The height passed here is provisional; `_buildlayout` later sets the inner panel height to
// `_heightcontent`.
_scpayment.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// Starts at 65dip, just under the 60dip title, and ends 85dip above the bottom, so it stays clear
// of the buttons, which start 70dip above the bottom.
_psubpayment.AddView((android.view.View)(_scpayment.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_padding,(int) (_psubpayment.getHeight()-__c.DipToCurrent((int) (150))));
_tit.setText(BA.ObjectToCharSequence("PENYELESAIAN"));
_tit.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
// Three rows of 50dip plus some spacing
_heightcontent = (int) (__c.DipToCurrent((int) (50))*3);
_heightcontent = (int) (_heightcontent+__c.DipToCurrent((int) (10)));
_labeltotalpotongan = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltotalbayar = new anywheresoftware.b4a.objects.LabelWrapper();
_labelketerangan = new anywheresoftware.b4a.objects.LabelWrapper();
_mutils._setuplabel(ba,_labeltotalpotongan,(int) (3),"Total Potongan :",__c.True);
_mutils._setuplabel(ba,_labeltotalbayar,(int) (3),"Total Bayar :",__c.True);
_mutils._setuplabel(ba,_labelketerangan,(int) (3),"Keterangan :",__c.True);
_labeltotalpotongan.setTextSize(_mdimension._list_text_size_top);
_labeltotalbayar.setTextSize(_mdimension._list_text_size_top);
_labelketerangan.setTextSize(_mdimension._list_text_size_top);
// Labels start 20dip from the left and take 30% of the box width. Each later row's top is the
// previous label's top plus its height, giving rows at 5, 55 and 105dip.
_pcpayment.AddView((android.view.View)(_labeltotalpotongan.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),(int) (_mutils._percentof(ba,_psubpayment.getWidth(),(double) (30))),__c.DipToCurrent((int) (50)));
_pcpayment.AddView((android.view.View)(_labeltotalbayar.getObject()),__c.DipToCurrent((int) (20)),(int) (_labeltotalpotongan.getTop()+_labeltotalpotongan.getHeight()),_labeltotalpotongan.getWidth(),__c.DipToCurrent((int) (50)));
_pcpayment.AddView((android.view.View)(_labelketerangan.getObject()),__c.DipToCurrent((int) (20)),(int) (_labeltotalbayar.getTop()+_labeltotalbayar.getHeight()),_labeltotalpotongan.getWidth(),__c.DipToCurrent((int) (50)));
// Both number editors use this class as their owner and an empty event prefix, so no events from
// them are handled here.
_totalpotongan._initialize(ba,this,"");
_totalbayar._initialize(ba,this,"");
_tketerangan.Initialize(ba,"");
// Both amounts show the number of decimal digits configured in `_mappconfig` for prices.
_totalpotongan.setDecimalDigits(_mappconfig._digit_dec_harga);
_totalbayar.setDecimalDigits(_mappconfig._digit_dec_harga);
// Fields start where the labels end and span 65% of the box minus 20dip. For a 900px box at
// density 1, the label covers 20–290 and the field covers 290–855.
_pcpayment.AddView((android.view.View)(_totalpotongan.getView().getObject()),(int) (_labeltotalpotongan.getLeft()+_labeltotalpotongan.getWidth()),__c.DipToCurrent((int) (5)),(int) (_mutils._percentof(ba,_psubpayment.getWidth(),(double) (65))-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
// The second and third fields copy the first field's left edge and width, and take their top from
// their own row's label.
_pcpayment.AddView((android.view.View)(_totalbayar.getView().getObject()),(int) (_totalpotongan.getLeft()),(int) (_labeltotalbayar.getTop()),(int) (_totalpotongan.getWidth()),__c.DipToCurrent((int) (50)));
_pcpayment.AddView((android.view.View)(_tketerangan.getObject()),(int) (_totalpotongan.getLeft()),(int) (_labelketerangan.getTop()),(int) (_totalpotongan.getWidth()),__c.DipToCurrent((int) (50)));
_scpayment.getPanel().AddView((android.view.View)(_pcpayment.getObject()),(int) (0),(int) (0),_scpayment.getWidth(),_heightcontent);
// Sets the scroll panel's inner height to the three rows, replacing the height passed when the
// scroll view was initialized.
_scpayment.getPanel().setHeight(_heightcontent);
// Both amounts are for display only; the code changes them through `_settotalpotongan` and
// `_settotalbayar`, while the user can still edit the text field.
_totalpotongan.setEnabled(__c.False);
_totalbayar.setEnabled(__c.False);
// Centre the dialog horizontally in the activity
_psubpayment.setLeft((int) ((_activity.getWidth()/(double)2)-(_psubpayment.getWidth()/(double)2)));
_resetamounts();
// Leaves the dialog hidden after building; it becomes visible only through `_show`.
_panel.setVisible(__c.False);
return "";
}
public String  _settotalpotongan(double _v) throws Exception{
_totalpotongan.setValue(_v);
return "";
}
/**
 * Zeroes the amounts before showing the dialog. The text field and `_result` keep their earlier
 * values.
 */
public String  _show() throws Exception{
_resetamounts();
_panel.setVisible(__c.True);
return "";
}
/**
 * Records the sender for the runtime and reports `SubNotFound` for every sub name, so no sub is
 * dispatched through this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
