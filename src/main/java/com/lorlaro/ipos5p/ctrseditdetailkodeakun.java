/*
 * A modal dialog for entering or editing one detail row, with a code, a name, a free-text field
 * and a numeric total. Callers must first run _initialize, which creates the runtime context, the
 * globals and the backdrop panel, and then _buildlayout, which adds the hidden view tree to the
 * activity. After that, _shownew or _showedit fills the fields and shows the panel, and the
 * getters read the values back. Each button click posts "DetailReturn" to the callback object with
 * 1 or 2. The panel stays visible until the caller hides it with _setvisible.
 */
package com.lorlaro.ipos5p;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

/**
 * Holds the dialog's state in public fields. Event subs such as _but1_click are reached through
 * the runtime's method table, not through direct Java calls.
 */
public class ctrseditdetailkodeakun extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator{
    /**
     * Static, so the method table is loaded from the class once and then shared by every instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the per-instance runtime context on the first call only, then runs _class_globals to
     * create fresh field objects.
     */
    private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.lorlaro.ipos5p.ctrseditdetailkodeakun");
            // Only the first instance loads the table; later instances reuse the one already
            // stored in htSubs.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode, _class_globals is called directly by reflection; otherwise it is raised
        // as the "class_globals" event.
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.lorlaro.ipos5p.ctrseditdetailkodeakun.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
    public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
    /**
     * Target of the delayed "DetailReturn" calls. It is set from _initialize, and whatever object
     * is passed there must define that sub.
     */
    public Object _callbackobject = null;
    public com.lorlaro.ipos5p.cimklistdata _listdata = null;
    public anywheresoftware.b4a.objects.LabelWrapper _tkode = null;
    public anywheresoftware.b4a.objects.LabelWrapper _tnama = null;
    /**
     * Row identifier returned by _getcodevalue. _reset and _shownew leave it empty, while
     * _showedit copies it from the edited record.
     */
    public String _iddetail = "";
    /**
     * Row number of the detail. _reset sets it to 1, so a new entry starts at row 1 unless
     * _setrownumber changes it.
     */
    public int _barisnum = 0;
    public de.amberhome.objects.appcompat.ACEditTextWrapper _tketerangan = null;
    public com.lorlaro.ipos5p.cimknumberedit _ttotal = null;
    /**
     * Last button pressed: 1 for BATAL and 2 for OK. The same value is sent to the callback.
     */
    public int _selbutton = 0;
    /**
     * 0 before any show call, 1 after _shownew and 2 after _showedit. _reset does not touch it.
     */
    public int _modedata = 0;
    /**
     * Opaque index stored for the caller. It starts at -1 in _class_globals, and only
     * _setdisplayindex changes it.
     */
    public int _displayindex = 0;
    public String _titletext = "";
    public anywheresoftware.b4a.objects.LabelWrapper _tit = null;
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
 * Opens the dialog for a new row. _reset first clears the text field, zeroes the total, empties
 * the identifier and sets the row to 1. Only the code and name are then filled, from the
 * arguments.
 */
public String  _shownew(String _kodex,String _namax,String _titlex) throws Exception{
// Clears the state left by any earlier show, so no text or total carries over into the new entry.
_reset();
// 1 = new entry
_modedata = (int) (1);
_tkode.setText(BA.ObjectToCharSequence(_kodex));
_tnama.setText(BA.ObjectToCharSequence(_namax));
_panel.setVisible(__c.True);
_titletext = _titlex;
_tit.setText(BA.ObjectToCharSequence(_titletext));
return "";
}
/**
 * Runs through the "but1" event prefix given in _buildlayout. It only records the choice and
 * notifies the caller; it never hides the panel.
 */
public String  _but1_click() throws Exception{
_selbutton = (int) (1);
// CallSubDelayed2 queues the call to run after the current event finishes, passing the boxed
// button number as the only argument.
__c.CallSubDelayed2(ba,_callbackobject,"DetailReturn",(Object)(_selbutton));
return "";
}
public String  _but2_click() throws Exception{
_selbutton = (int) (2);
__c.CallSubDelayed2(ba,_callbackobject,"DetailReturn",(Object)(_selbutton));
return "";
}
/**
 * Replaces every view and helper field with a new, uninitialized object. Because of this it must
 * run before the views are initialized in _initialize and _buildlayout.
 */
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
// A bare placeholder until _initialize stores the real callback instance.
_callbackobject = new Object();
_listdata = new com.lorlaro.ipos5p.cimklistdata();
_tkode = new anywheresoftware.b4a.objects.LabelWrapper();
_tnama = new anywheresoftware.b4a.objects.LabelWrapper();
_iddetail = "";
_barisnum = 0;
_tketerangan = new de.amberhome.objects.appcompat.ACEditTextWrapper();
_ttotal = new com.lorlaro.ipos5p.cimknumberedit();
_selbutton = 0;
_modedata = 0;
// Stays at -1 until the caller sets it, which lets the caller recognise that no index has been
// assigned.
_displayindex = (int) (-1);
_titletext = "";
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Works on the input views created in _buildlayout, so calling it before the layout is built would
 * act on uninitialized wrappers.
 */
public String  _reset() throws Exception{
_tkode.setText(BA.ObjectToCharSequence(""));
_tnama.setText(BA.ObjectToCharSequence(""));
_tketerangan.setText(BA.ObjectToCharSequence(""));
_ttotal.setValue((double) (0));
_iddetail = "";
// Resets the row to 1, not 0.
_barisnum = (int) (1);
return "";
}
/**
 * Opens the dialog for an existing record. It copies the record's identifier, row, code, name,
 * text and amount into the fields, then shows the panel.
 */
public String  _showedit(miposutils._tdetailakuntansi _data,String _titlex) throws Exception{
_reset();
// 2 = edit existing entry
_modedata = (int) (2);
// Restoring the identifier and row means _getcodevalue and _getrownumber hand back the same values
// the caller passed in.
_iddetail = _data.iddetail;
_barisnum = _data.nobaris;
_tkode.setText(BA.ObjectToCharSequence(_data.kodeakun));
_tnama.setText(BA.ObjectToCharSequence(_data.namaakun));
_tketerangan.setText(BA.ObjectToCharSequence(_data.keterangan));
_ttotal.setValue(_data.jumlah);
_panel.setVisible(__c.True);
_titletext = _titlex;
_tit.setText(BA.ObjectToCharSequence(_titletext));
return "";
}
/**
 * True only after _showedit. It is false both before any show and after _shownew.
 */
public boolean  _iseditmode() throws Exception{
return (_modedata==2);
}
public String  _getcodevalue() throws Exception{
return _iddetail;
}
public int  _getdisplayindex() throws Exception{
return _displayindex;
}
/**
 * Trims the returned text, so a field with only spaces reads as an empty string.
 */
public String  _getketerangan() throws Exception{
return _tketerangan.getText().trim();
}
public String  _getkode() throws Exception{
return _tkode.getText().trim();
}
public String  _getnama() throws Exception{
return _tnama.getText().trim();
}
public int  _getrownumber() throws Exception{
return _barisnum;
}
/**
 * Reads the number editor's current value. After _reset this is 0.
 */
public double  _getjumlah() throws Exception{
return _ttotal.getValue();
}
public boolean  _isvisible() throws Exception{
return _panel.getVisible();
}
/**
 * Call this before any other method. It sets up ba, recreates all fields through _class_globals,
 * and only then initializes the backdrop panel with the "pu" event prefix.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _mainactivity,Object _callbackinstance) throws Exception{
innerInitialize(_ba);
_panel.Initialize(ba,"pu");
_listdata._initialize(ba);
_activity = _mainactivity;
// Stored so the button handlers have a target for "DetailReturn".
_callbackobject = _callbackinstance;
return "";
}
/**
 * Empty handler for clicks on the white dialog panel. The next one does the same for the backdrop
 * panel.
 */
public String  _ps_click() throws Exception{
return "";
}
public String  _pu_click() throws Exception{
return "";
}
/**
 * Stores the trimmed text as the row identifier read by _getcodevalue.
 */
public String  _setcodevalue(String _codetxt) throws Exception{
_iddetail = _codetxt.trim();
return "";
}
public String  _setdisplayindex(int _idx) throws Exception{
_displayindex = _idx;
return "";
}
public String  _setketerangan(String _ketx) throws Exception{
_tketerangan.setText(BA.ObjectToCharSequence(_ketx.trim()));
return "";
}
public String  _setkode(String _kodex) throws Exception{
_tkode.setText(BA.ObjectToCharSequence(_kodex.trim()));
return "";
}
/**
 * Builds the dialog once and leaves it hidden. The white box is 90% of the screen wide, with its
 * height and top offset depending on orientation. It holds a title strip, a scrolling form of
 * labels and inputs, and two buttons along the bottom.
 */
public String  _buildlayout() throws Exception{
PanelWrapper _pscaccount = new PanelWrapper();
PanelWrapper _pcaccount = new PanelWrapper();
ScrollViewWrapper _svaccount = new ScrollViewWrapper();
ButtonWrapper _bt1 = new ButtonWrapper();
ButtonWrapper _bt2 = new ButtonWrapper();
// Portrait size: 90% of the width, 70% of the height, starting 50 dip from the top. On a 1000 px
// tall screen the box is 700 px high.
int _winwidth = __c.PerXToCurrent((float) (90),ba);
int _winheight = __c.PerYToCurrent((float) (70),ba);
int _topwin = __c.DipToCurrent((int) (50));
// Landscape has less vertical room, so the box grows to 90% of the height and moves up to 20 dip
// from the top.
if (!mutils._isportrait(ba,_activity)) {
_winheight = __c.PerYToCurrent((float) (90),ba);
_topwin = __c.DipToCurrent((int) (20));
}
_pscaccount.Initialize(ba,"ps");
_pcaccount.Initialize(ba,"pc");
_bt1.Initialize(ba,"but1");
_bt2.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
_bt1.setText(BA.ObjectToCharSequence("BATAL"));
_bt2.setText(BA.ObjectToCharSequence("OK"));
// dimmed full-screen backdrop behind the dialog
_panel.setColor(Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
// A white fill with 5 dip rounded corners forms the dialog background.
ColorDrawable _background = new ColorDrawable();
_background.Initialize(Colors.White,__c.DipToCurrent((int) (5)));
_pscaccount.setBackground(_background.getObject());
// The backdrop covers the full activity, 100% by 100%. The dialog box is then placed inside it at
// x 0, and is centred further down once its width is set.
_activity.AddView((View)(_panel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panel.AddView((View)(_pscaccount.getObject()),__c.DipToCurrent((int) (0)),_topwin,_winwidth,_winheight);
_svaccount.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The form scroll area starts 65 dip from the top, just below the 60 dip title. It is 150 dip
// shorter than the box, which leaves space for the buttons. On a 700 px box at density 1, that is
// 550 px.
_pscaccount.AddView((View)(_svaccount.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_winwidth,(int) (_pscaccount.getHeight()-__c.DipToCurrent((int) (150))));
_tit.setText(BA.ObjectToCharSequence("EDIT AKUN"));
_tit.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
// Reserves seven rows of 50 dip plus 10 dip of padding. At density 2 this is 7*100+20 = 720 px,
// enough for the four label rows with room to spare.
int _contenth = (int) (__c.DipToCurrent((int) (50))*7+__c.DipToCurrent((int) (10)));
LabelWrapper _lbl1 = new LabelWrapper();
LabelWrapper _lbl2 = new LabelWrapper();
LabelWrapper _lbl3 = new LabelWrapper();
LabelWrapper _lbl4 = new LabelWrapper();
LabelWrapper _lbl5 = new LabelWrapper();
LabelWrapper _lbl6 = new LabelWrapper();
LabelWrapper _lbl7 = new LabelWrapper();
mutils._setuplabel(ba,_lbl1,Gravity.LEFT,"Kode :",__c.True);
mutils._setuplabel(ba,_lbl2,Gravity.LEFT,"Nama :",__c.True);
mutils._setuplabel(ba,_lbl3,Gravity.LEFT,"Keterangan :",__c.True);
mutils._setuplabel(ba,_lbl4,Gravity.LEFT,"Total :",__c.True);
_lbl1.setTextSize(mdimension._list_text_size_top);
_lbl2.setTextSize(mdimension._list_text_size_top);
_lbl3.setTextSize(mdimension._list_text_size_top);
_lbl4.setTextSize(mdimension._list_text_size_top);
mutils._setuplabel(ba,_tkode,Gravity.LEFT,"-",__c.True);
mutils._setuplabel(ba,_tnama,Gravity.LEFT,"-",__c.True);
// The four caption labels stack 50 dip apart at x 20 dip. Each one's top is the previous label's
// top plus its height.
_pcaccount.AddView((View)(_lbl1.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),mutils._percentof(ba,_pscaccount.getWidth(),30),__c.DipToCurrent((int) (50)));
_pcaccount.AddView((View)(_lbl2.getObject()),__c.DipToCurrent((int) (20)),(int) (_lbl1.getTop()+_lbl1.getHeight()),_lbl1.getWidth(),__c.DipToCurrent((int) (50)));
_pcaccount.AddView((View)(_lbl3.getObject()),__c.DipToCurrent((int) (20)),(int) (_lbl2.getTop()+_lbl2.getHeight()),_lbl1.getWidth(),__c.DipToCurrent((int) (50)));
_pcaccount.AddView((View)(_lbl4.getObject()),__c.DipToCurrent((int) (20)),(int) (_lbl3.getTop()+_lbl3.getHeight()),_lbl1.getWidth(),__c.DipToCurrent((int) (50)));
// The value column starts where the first caption ends, and its width is derived from the box
// width. The name, text and total inputs reuse this left edge and width.
_pcaccount.AddView((View)(_tkode.getObject()),(int) (_lbl1.getLeft()+_lbl1.getWidth()),_lbl1.getTop(),(int) (mutils._percentof(ba,_pscaccount.getWidth(),65)-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
_pcaccount.AddView((View)(_tnama.getObject()),_tkode.getLeft(),_lbl2.getTop(),_tkode.getWidth(),__c.DipToCurrent((int) (50)));
_tkode.setTextSize(mdimension._list_text_size_top);
_tnama.setTextSize(mdimension._list_text_size_top);
_tketerangan.Initialize(ba,"");
// The number editor is registered with the "tTotal" event prefix, and this instance is passed as
// its owner.
_ttotal._initialize(ba,this,"tTotal");
_pcaccount.AddView((View)(_tketerangan.getObject()),_tkode.getLeft(),_lbl3.getTop(),_tkode.getWidth(),__c.DipToCurrent((int) (50)));
_pcaccount.AddView((View)(_ttotal.getView().getObject()),_tkode.getLeft(),_lbl4.getTop(),_tkode.getWidth(),__c.DipToCurrent((int) (50)));
// center the dialog horizontally
_pscaccount.setLeft((int) (_activity.getWidth()/(double)2-_pscaccount.getWidth()/(double)2));
// Sets the scroll height to the same value used when the scroll area was added, the box height
// minus 150 dip.
_svaccount.setHeight((int) (_pscaccount.getHeight()-__c.DipToCurrent((int) (150))));
// Each button takes half the box width less 10 dip, so the two buttons plus their 10 dip side
// margins fit one row. For a 900 px box at density 1, each button is 440 px.
int _buttonwidth = (int) (mutils._percentof(ba,_pscaccount.getWidth(),50)-__c.DipToCurrent((int) (10)));
_pscaccount.AddView((View)(_tit.getObject()),(int) (0),(int) (0),_pscaccount.getWidth(),__c.DipToCurrent((int) (60)));
// Both buttons sit 70 dip above the box bottom and are 60 dip tall, which leaves a 10 dip bottom
// margin. BATAL is on the left and OK on the right.
_pscaccount.AddView((View)(_bt1.getObject()),__c.DipToCurrent((int) (10)),(int) (_pscaccount.getHeight()-__c.DipToCurrent((int) (70))),_buttonwidth,__c.DipToCurrent((int) (60)));
_pscaccount.AddView((View)(_bt2.getObject()),(int) (_pscaccount.getWidth()-_buttonwidth-__c.DipToCurrent((int) (10))),(int) (_pscaccount.getHeight()-__c.DipToCurrent((int) (70))),_buttonwidth,__c.DipToCurrent((int) (60)));
// The form is placed inside the scroll view's inner panel. That panel's height is set to
// _contenth, which is the distance the form can scroll.
_svaccount.getPanel().AddView((View)(_pcaccount.getObject()),(int) (0),(int) (0),_svaccount.getWidth(),_contenth);
_svaccount.getPanel().setHeight(_contenth);
// The dialog stays hidden until _shownew, _showedit or _setvisible(true) is called.
_panel.setVisible(__c.False);
return "";
}
public String  _setnama(String _namax) throws Exception{
_tnama.setText(BA.ObjectToCharSequence(_namax.trim()));
return "";
}
public String  _setrownumber(int _rownum) throws Exception{
_barisnum = _rownum;
return "";
}
public String  _settotal(double _totalx) throws Exception{
_ttotal.setValue(_totalx);
return "";
}
/**
 * The only way in this class to hide the dialog again. Neither button handler does it.
 */
public String  _setvisible(boolean _b) throws Exception{
_panel.setVisible(_b);
return "";
}
@Override
public Object callSub(String _method, Object _sender, Object[] _args) throws Exception {
// Records the sender and returns SubNotFound. The runtime then falls back to the reflected method
// table held in htSubs to find the sub.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
