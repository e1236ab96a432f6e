/*
 * Builds a modal filter dialog on top of a host activity, letting the user pick a cut-off date and
 * a from/to pair of supplier codes, then tells the host which of two buttons closed it. The host
 * calls _initialize first, which binds the BA, resets every view field through class_globals and
 * stores the parent activity, callback object and event name. It then calls _buildlayout, which
 * adds the hidden overlay to that parent, and _show to clear the fields and reveal it. The
 * supplier search buttons open atvmastersupplier with the host's callback and record which field
 * is being picked in _picker_target. The host writes the chosen code back through the setters and
 * reads the filter values through the getters once _DialogReturn arrives.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cdialogfilterhutang extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Shared by every instance: the sub table is loaded once, by the first instance to initialize,
     * and reused by each later BA, so events raised by name find these methods.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only on the first call, but class_globals runs on every call. Calling
     * _initialize again therefore replaces all view wrappers with fresh, uninitialized ones. Shell
     * mode invokes _class_globals by reflection; otherwise it is raised as an event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cdialogfilterhutang");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", cdialogfilterhutang.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Handles no sub by name and always reports SubNotFound after recording the sender in
     * BA.senderHolder.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Full-screen translucent overlay that holds the dialog; its visibility is what opens and closes
 * the dialog.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Parent activity stored by _initialize. _buildlayout needs it for the orientation check, the
 * overlay and the horizontal centering, so _initialize must come first.
 */
public anywheresoftware.b4a.objects.ActivityWrapper _a = null;
/**
 * Object that receives <evt_name>_DialogReturn, also handed to the supplier picker as its callback
 * target.
 */
public Object _callback = null;
/**
 * Chosen date in DateTime ticks. _clearfilter sets it to the current time, and the date dialog
 * sets it to the picked day with the hour set to 23.
 */
public long _selecteddate = 0L;
public anywheresoftware.b4a.objects.EditTextWrapper _edtsupelawal = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtsupelsampai = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltgl = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelsupelawal = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelsupelsampai = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butsupelawal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _butsupelsampai = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttgl = null;
public String _evt_name = "";
/**
 * 1 after KEMBALI, 2 after CARI, 0 until either is pressed in the current globals.
 */
public int _dialogreturn = 0;
/**
 * Holds "SupelAwal" or "SupelSampai" after a search button is pressed, so the host can tell which
 * supplier field a picked code belongs to.
 */
public String _picker_target = "";
/**
 * Module references kept as fields, all null in the code here; the methods reach other modules
 * through their classes, such as mutils and atvmastersupplier.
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
 * Click handler for the KEMBALI button. It hides the overlay and reports 1.
 */
public String  _but1_click() throws Exception{
_p.setVisible(__c.False);
_dialogreturn = (int) (1);
// notify the caller through <evt_name>_DialogReturn, if it has such a sub
if (__c.SubExists(ba,_callback,_evt_name+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_callback,_evt_name+"_DialogReturn",(Object)(_dialogreturn));};
return "";
}
/**
 * Click handler for the CARI button; same flow as _but1_click but reports 2. The host reads the
 * filter values through the getters.
 */
public String  _but2_click() throws Exception{
_p.setVisible(__c.False);
_dialogreturn = (int) (2);
if (__c.SubExists(ba,_callback,_evt_name+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_callback,_evt_name+"_DialogReturn",(Object)(_dialogreturn));};
return "";
}
/**
 * Sets the tag before starting the picker activity. The picker's result goes to _callback, not to
 * this dialog, so the host must use _getpicker_tag to route the code to _setsupplierCodeFrom.
 */
public String  _butsupelawal_click() throws Exception{
_picker_target = "SupelAwal";
atvmastersupplier._title_activity = "Pilih Supplier...";
atvmastersupplier._search_modul = __c.True;
atvmastersupplier._callbacktarget = _callback;
__c.StartActivity(ba,(Object)(atvmastersupplier.getObject()));
return "";
}
/**
 * Same as _butsupelawal_click except the tag is "SupelSampai", pointing the host to
 * _setsupplierCodeTo.
 */
public String  _butsupelsampai_click() throws Exception{
_picker_target = "SupelSampai";
atvmastersupplier._title_activity = "Pilih Supplier...";
atvmastersupplier._search_modul = __c.True;
atvmastersupplier._callbacktarget = _callback;
__c.StartActivity(ba,(Object)(atvmastersupplier.getObject()));
return "";
}
/**
 * Raised by _buttgl (event name "butTglSampai") and, through _lbtglsampai_click, by the date
 * label. The dialog always opens on today's date, not on the current _selecteddate.
 */
public String  _buttglsampai_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dlg = null;
_dlg = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_dlg.setYear(__c.DateTime.GetYear(__c.DateTime.getNow()));
_dlg.setMonth(__c.DateTime.GetMonth(__c.DateTime.getNow()));
_dlg.setDayOfMonth(__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()));
// Only a POSITIVE response changes anything. Cancel leaves both the label and _selecteddate as
// they were.
if (_dlg.Show("Set the required date","Date Selection".toUpperCase(),"Ok","Cancel","",ba,(android.graphics.Bitmap)(__c.Null))==__c.DialogResponse.POSITIVE) { 
// Sets the shared DateTime format, which stays in effect for later date formatting elsewhere in
// the process.
__c.DateTime.setDateFormat("dd/MM/yyyy");
// The label text gets a leading space, matching _clearfilter; the stored ticks below are the same
// value with the hour set to 23.
_labeltgl.setText(BA.ObjectToCharSequence(" "+mutils._formatdate(ba,dateutils._sethour(ba,_dlg.getDateTicks(),(int) (23)))));
_selecteddate = dateutils._sethour(ba,_dlg.getDateTicks(),(int) (23));
 };
return "";
}
/**
 * Resets every global to a new, uninitialized wrapper or a default value. It runs from
 * innerInitialize, so any state from an earlier use of this instance is dropped.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_a = new anywheresoftware.b4a.objects.ActivityWrapper();
_callback = new Object();
_evt_name = "";
_selecteddate = 0L;
_edtsupelawal = new anywheresoftware.b4a.objects.EditTextWrapper();
_edtsupelsampai = new anywheresoftware.b4a.objects.EditTextWrapper();
_labeltgl = new anywheresoftware.b4a.objects.LabelWrapper();
_labelsupelawal = new anywheresoftware.b4a.objects.LabelWrapper();
_labelsupelsampai = new anywheresoftware.b4a.objects.LabelWrapper();
_butsupelawal = new anywheresoftware.b4a.objects.ButtonWrapper();
_butsupelsampai = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttgl = new anywheresoftware.b4a.objects.ButtonWrapper();
_dialogreturn = 0;
_picker_target = "";
return "";
}
/**
 * Empties both supplier fields and resets the date to the current time, not hour 23. Both
 * _buildlayout and _show call it, so values set before _show are overwritten.
 */
public String  _clearfilter() throws Exception{
_edtsupelawal.setText(BA.ObjectToCharSequence(""));
_edtsupelsampai.setText(BA.ObjectToCharSequence(""));
_selecteddate = __c.DateTime.getNow();
_labeltgl.setText(BA.ObjectToCharSequence(" "+mutils._formatdate(ba,_selecteddate)));
return "";
}
/**
 * Read by the host after the picker returns, to know which supplier field the selected code
 * belongs to.
 */
public String  _getpicker_tag() throws Exception{
return _picker_target;
}
public String  _getsupplierawal() throws Exception{
return _edtsupelawal.getText();
}
public String  _getsuppliersampai() throws Exception{
return _edtsupelsampai.getText();
}
public long  _getselecteddate() throws Exception{
return _selecteddate;
}
/**
 * Must be called before _buildlayout. _evt is the object whose <_event>_DialogReturn sub is
 * called, and the overlay's events use the prefix "pu".
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parent,Object _evt,String _event) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"pu");
_a = _parent;
_callback = _evt;
_evt_name = _event;
return "";
}
/**
 * Event for the date label (event name "lbTglSampai"); tapping the date text opens the same dialog
 * as the calendar button.
 */
public String  _lbtglsampai_click() throws Exception{
_buttglsampai_click();
return "";
}
/**
 * Handler for the overlay's "pu" events; it does nothing.
 */
public String  _pu_click() throws Exception{
return "";
}
/**
 * Adds the hidden dialog to the parent activity. It needs _a from _initialize, and it ends by
 * clearing the filter and hiding the overlay, so _show is needed to display it.
 */
public String  _buildlayout() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.ButtonWrapper _but1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _but2 = null;
anywheresoftware.b4a.objects.LabelWrapper _tit = null;
anywheresoftware.b4a.objects.LabelWrapper _labeltgl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _labelsupel = null;
anywheresoftware.b4a.objects.LabelWrapper _labelsupelsampai1 = null;
int _cdiag = 0;
int _wdiag = 0;
int _tombolheight = 0;
int _butwidth = 0;
anywheresoftware.b4a.objects.PanelWrapper _pdiag = null;
anywheresoftware.b4a.objects.PanelWrapper _pinside = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _slist = null;
int _heightviewcomponent = 0;
_pdiag = new anywheresoftware.b4a.objects.PanelWrapper();
_pinside = new anywheresoftware.b4a.objects.PanelWrapper();
_slist = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// dialog width, height and top offset; height and offset depend on the screen check
_cdiag = __c.PerXToCurrent((float) (90),ba);
_wdiag = __c.PerYToCurrent((float) (70),ba);
_tombolheight = __c.DipToCurrent((int) (50));
if (!mutils._isportrait(ba,_a)) {
_wdiag = __c.PerYToCurrent((float) (90),ba);
_tombolheight = __c.DipToCurrent((int) (20));
}
_but1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_but2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
_pdiag.Initialize(ba,"ps");
_pinside.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
_buttgl.Initialize(ba,"butTglSampai");
_butsupelawal.Initialize(ba,"butSupelAwal");
_butsupelsampai.Initialize(ba,"butSupelSampai");
_labeltgl.Initialize(ba,"lbTglSampai");
_labelsupelawal.Initialize(ba,"lbSupelAwal");
_labelsupelsampai.Initialize(ba,"lbSupelSampai");
_but1.setText(BA.ObjectToCharSequence("KEMBALI"));
_but2.setText(BA.ObjectToCharSequence("CARI"));
// Alpha 130 of 255 gives a dark, semi-transparent backdrop over the whole activity.
_p.setColor(__c.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_pdiag.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_a.AddView((android.view.View)(_p.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.AddView((android.view.View)(_pdiag.getObject()),__c.DipToCurrent((int) (0)),_tombolheight,_cdiag,_wdiag);
// Each bottom button is half the dialog width, as computed by mutils._percentof, less 10dip, so
// the two fit side by side with 10dip side margins.
_butwidth = (int) (mutils._percentof(ba,_pdiag.getWidth(),50)-__c.DipToCurrent((int) (10)));
_pdiag.AddView((android.view.View)(_tit.getObject()),(int) (0),(int) (0),_pdiag.getWidth(),__c.DipToCurrent((int) (60)));
// Buttons sit 70dip above the dialog bottom and are 60dip tall, leaving a 10dip bottom margin.
_pdiag.AddView((android.view.View)(_but1.getObject()),__c.DipToCurrent((int) (10)),(int) (_pdiag.getHeight()-__c.DipToCurrent((int) (70))),_butwidth,__c.DipToCurrent((int) (60)));
_pdiag.AddView((android.view.View)(_but2.getObject()),(int) (_pdiag.getWidth()-_butwidth-__c.DipToCurrent((int) (10))),(int) (_pdiag.getHeight()-__c.DipToCurrent((int) (70))),_butwidth,__c.DipToCurrent((int) (60)));
_slist.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The scroll view starts 65dip down, just under the 60dip title, and is the dialog height less
// 150dip tall. For a 600dip dialog it spans 65 to 515dip, ending 15dip above the buttons at
// 530dip.
_pdiag.AddView((android.view.View)(_slist.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_cdiag,(int) (_pdiag.getHeight()-__c.DipToCurrent((int) (150))));
_tit.setText(BA.ObjectToCharSequence("FILTER DATA"));
_tit.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
// Inner content height is 8 × 50dip + 10dip, which is 410dip at density 1. It is taller than the
// three 50dip rows, which span 5dip to 155dip.
_heightviewcomponent = (int) (8*__c.DipToCurrent((int) (50))+__c.DipToCurrent((int) (10)));
_labeltgl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_labelsupel = new anywheresoftware.b4a.objects.LabelWrapper();
_labelsupelsampai1 = new anywheresoftware.b4a.objects.LabelWrapper();
new anywheresoftware.b4a.objects.LabelWrapper();
mutils._setuplabel(ba,_labeltgl1,__c.Gravity.LEFT,"Sampai Tgl :",__c.True);
mutils._setuplabel(ba,_labelsupel,__c.Gravity.LEFT,"Supplier :",__c.True);
mutils._setuplabel(ba,_labelsupelsampai1,__c.Gravity.LEFT,"s/d :",__c.True);
_labeltgl1.setTextSize(mdimension._list_text_size_top);
_labelsupel.setTextSize(mdimension._list_text_size_top);
_labelsupelsampai1.setTextSize(mdimension._list_text_size_top);
// Caption labels form a left column 20dip in. Each row's top is the previous row's top plus its
// height, giving tops of 5, 55 and 105dip.
_pinside.AddView((android.view.View)(_labeltgl1.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),(int) (mutils._percentof(ba,_pdiag.getWidth(),30)),__c.DipToCurrent((int) (50)));
_pinside.AddView((android.view.View)(_labelsupel.getObject()),__c.DipToCurrent((int) (20)),(int) (_labeltgl1.getTop()+_labeltgl1.getHeight()),_labeltgl1.getWidth(),__c.DipToCurrent((int) (50)));
_pinside.AddView((android.view.View)(_labelsupelsampai1.getObject()),__c.DipToCurrent((int) (20)),(int) (_labelsupel.getTop()+_labelsupel.getHeight()),_labeltgl1.getWidth(),__c.DipToCurrent((int) (50)));
_edtsupelawal.Initialize(ba,"");
_edtsupelsampai.Initialize(ba,"");
// value column to the right of the caption labels
_pinside.AddView((android.view.View)(_labeltgl.getObject()),(int) (_labeltgl1.getLeft()+_labeltgl1.getWidth()),(int) (_labeltgl1.getTop()+mutils._centeroffset(ba,_labeltgl1.getHeight(),__c.DipToCurrent((int) (16)))),(int) (mutils._percentof(ba,_pdiag.getWidth(),65)-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
// Each supplier edit box takes the date label's left and width and its own caption row's top,
// keeping the value column aligned.
_pinside.AddView((android.view.View)(_edtsupelawal.getObject()),_labeltgl.getLeft(),_labelsupel.getTop(),_labeltgl.getWidth(),__c.DipToCurrent((int) (50)));
_pinside.AddView((android.view.View)(_edtsupelsampai.getObject()),_labeltgl.getLeft(),_labelsupelsampai1.getTop(),_labeltgl.getWidth(),__c.DipToCurrent((int) (50)));
mutils._setbuttonimages(ba,_buttgl,"calendar_c_pur","calendar_c_pur");
mutils._setbuttonimages(ba,_butsupelawal,"search_c_ora","search_c_ora");
mutils._setbuttonimages(ba,_butsupelsampai,"search_c_ora","search_c_ora");
// The 30dip icon buttons overlap the rightmost 30dip of each caption label and are vertically
// centered in that row through mutils._centeroffset.
_pinside.AddView((android.view.View)(_buttgl.getObject()),(int) ((_labeltgl1.getLeft()+_labeltgl1.getWidth())-__c.DipToCurrent((int) (30))),(int) (_labeltgl1.getTop()+mutils._centeroffset(ba,_labeltgl1.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_pinside.AddView((android.view.View)(_butsupelawal.getObject()),(int) ((_labelsupel.getLeft()+_labelsupel.getWidth())-__c.DipToCurrent((int) (30))),(int) (_labelsupel.getTop()+mutils._centeroffset(ba,_labelsupel.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_pinside.AddView((android.view.View)(_butsupelsampai.getObject()),(int) ((_labelsupelsampai1.getLeft()+_labelsupelsampai1.getWidth())-__c.DipToCurrent((int) (30))),(int) (_labelsupelsampai1.getTop()+mutils._centeroffset(ba,_labelsupelsampai1.getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
_slist.getPanel().AddView((android.view.View)(_pinside.getObject()),(int) (0),(int) (0),_slist.getWidth(),_heightviewcomponent);
// The scroll panel's height is set to the inner content height so the content can scroll when it
// is taller than the visible area.
_slist.getPanel().setHeight(_heightviewcomponent);
// Centers the dialog horizontally in the parent. For a 1080px activity and a 972px dialog: 540 −
// 486 = 54px from the left.
_pdiag.setLeft((int) ((_a.getWidth()/(double)2-_pdiag.getWidth()/(double)2)));
_clearfilter();
_p.setVisible(__c.False);
return "";
}
/**
 * Lets the host set or restore the picker tag itself; any string is stored as given.
 */
public String  _setpicker_tag(String _s) throws Exception{
_picker_target = _s;
return "";
}
/**
 * Writes the picked "from" supplier code into the first edit box, which _getsupplierawal reads
 * back.
 */
public String  _setsupplierCodeFrom(String _s) throws Exception{
_edtsupelawal.setText(BA.ObjectToCharSequence(_s));
return "";
}
public String  _setsupplierCodeTo(String _s) throws Exception{
_edtsupelsampai.setText(BA.ObjectToCharSequence(_s));
return "";
}
/**
 * Unlike the date dialog and _clearfilter, this shows the date without a leading space and keeps
 * the ticks exactly as given, with no hour adjustment.
 */
public String  _setselecteddate(long _ticks) throws Exception{
_selecteddate = _ticks;
_labeltgl.setText(BA.ObjectToCharSequence(mutils._formatdate(ba,_ticks)));
return "";
}
/**
 * Always clears the filter before showing, so each opening starts with empty supplier fields and
 * today's date.
 */
public String  _show() throws Exception{
_clearfilter();
_p.setVisible(__c.True);
return "";
}
}
