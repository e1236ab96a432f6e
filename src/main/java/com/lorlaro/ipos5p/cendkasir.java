/*
 * Builds and runs a modal edit dialog for a sale's totals: a translucent full-screen overlay
 * holding a white card with subtotal, discount, tax, other-cost and final-total number fields. A
 * caller runs _initialize, then _setuplayout, then _showpanel, and only after that feeds values
 * through the setters, because both _setuplayout and _showpanel end by zeroing every number field.
 * The event prefixes given to the discount and tax fields match the _textchanged handlers, which
 * convert between percent and amount and then call _recalctotal to rewrite the total field. Each
 * but handler hides the overlay and, when the target defines <prefix>_DialogReturn, queues that
 * sub with the chosen option number.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cendkasir extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the reflected sub table is built for the first instance and shared by every later
     * one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, but runs the globals sub on every call, so calling it
     * again replaces all view fields and stored values.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cendkasir");
            // Only the first instance loads the table; later instances receive the stored copy
            // through the BA constructor above.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked through reflection, otherwise it is raised as
        // the class_globals event; either way _class_globals creates fresh wrappers, which must
        // exist before _initialize touches _panel.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.lorlaro.ipos5p.cendkasir.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Full-screen overlay; its visibility is the dialog's shown state, as read by _isvisible.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * Together with _eventprefix this names the caller's sub <prefix>_DialogReturn that receives the
 * chosen option.
 */
public Object _eventtarget = null;
public com.lorlaro.ipos5p.caccselectiondialog _accselectiondialog = null;
/**
 * Compared case-sensitively with "Exclude"; only that exact value adds tax to the total and makes
 * discount edits recompute tax. Any other string, including the empty default, leaves tax out of
 * the total.
 */
public String _taxmode = "";
public com.lorlaro.ipos5p.cimknumberedit _tnompot = null;
public com.lorlaro.ipos5p.cimknumberedit _tprpajak = null;
public com.lorlaro.ipos5p.cimknumberedit _tprpot = null;
public com.lorlaro.ipos5p.cimknumberedit _totaledit = null;
public com.lorlaro.ipos5p.cimknumberedit _tnompajak = null;
public com.lorlaro.ipos5p.cimknumberedit _tbylain = null;
public com.lorlaro.ipos5p.cimknumberedit _subtotaledit = null;
public anywheresoftware.b4a.objects.EditTextWrapper _tketerangan = null;
/**
 * Extra amount added as-is at the end of every _recalctotal; cleared to 0 by _resetvalues.
 */
public double _pendingtotal = 0;
public String _eventprefix = "";
/**
 * 0 until a but handler stores 1, 2 or 3 just before notifying the caller.
 */
public int _selectedoption = 0;
/**
 * Read only by _recalctotal, where true adds the other-cost field _tbylain to the total; false
 * after _class_globals but true after every _resetvalues.
 */
public boolean _priceincludestax = false;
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
public com.lorlaro.ipos5p.httputils2service _httpservice = null;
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
 * Hides the overlay before notifying and uses CallSubDelayed2, so the caller's
 * <prefix>_DialogReturn runs after this click event returns rather than inside it. If the caller
 * defines no such sub the dialog just closes and the option stays in _selectedoption.
 */
public String  _but1_click() throws Exception{
_panel.setVisible(__c.False);
_selectedoption = (int) (1);
if (__c.SubExists(ba,_eventtarget,_eventprefix+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_eventtarget,_eventprefix+"_DialogReturn",(Object)(_selectedoption));
 };
return "";
}
/**
 * Same flow as _but1_click but reports option 2.
 */
public String  _but2_click() throws Exception{
_totaledit.getValue();
_panel.setVisible(__c.False);
_selectedoption = (int) (2);
if (__c.SubExists(ba,_eventtarget,_eventprefix+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_eventtarget,_eventprefix+"_DialogReturn",(Object)(_selectedoption));
 };
return "";
}
/**
 * Same flow as _but2_click but reports option 3.
 */
public String  _but3_click() throws Exception{
_totaledit.getValue();
_panel.setVisible(__c.False);
_selectedoption = (int) (3);
if (__c.SubExists(ba,_eventtarget,_eventprefix+"_DialogReturn")) { 
__c.CallSubDelayed2(ba,_eventtarget,_eventprefix+"_DialogReturn",(Object)(_selectedoption));
 };
return "";
}
/**
 * Creates new, uninitialized wrappers for every view field; the number edits only become usable
 * after _setuplayout calls their _initialize.
 */
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_eventtarget = new Object();
_accselectiondialog = new com.lorlaro.ipos5p.caccselectiondialog();
_taxmode = "";
_tnompot = new com.lorlaro.ipos5p.cimknumberedit();
_tprpajak = new com.lorlaro.ipos5p.cimknumberedit();
_tprpot = new com.lorlaro.ipos5p.cimknumberedit();
_totaledit = new com.lorlaro.ipos5p.cimknumberedit();
_tnompajak = new com.lorlaro.ipos5p.cimknumberedit();
_tbylain = new com.lorlaro.ipos5p.cimknumberedit();
_subtotaledit = new com.lorlaro.ipos5p.cimknumberedit();
_tketerangan = new anywheresoftware.b4a.objects.EditTextWrapper();
_pendingtotal = 0;
_eventprefix = "";
_selectedoption = (int) (0);
_priceincludestax = __c.False;
return "";
}
/**
 * Zeroes all seven number fields and clears tax mode and pending total, but sets _priceincludestax
 * to true, so after a reset the other-cost field counts toward the total unless the caller calls
 * _setpricesincludetax(false). _tketerangan is not touched.
 */
public String  _resetvalues() throws Exception{
_subtotaledit.setValue(0);
_tprpot.setValue(0);
_tnompot.setValue(0);
_tprpajak.setValue(0);
_tnompajak.setValue(0);
_tbylain.setValue(0);
_totaledit.setValue(0);
_taxmode = "";
_priceincludestax = __c.True;
_pendingtotal = 0;
return "";
}
/**
 * Each getter below reads its field's current value, so it reflects the last user edit or handler
 * write.
 */
public double  _gettbylain() throws Exception{
return _tbylain.getValue();
}
/**
 * The tax percent field is disabled by _setuplayout and stays so until _settprpajakenabled(true).
 */
public boolean  _gettprpajakenabled() throws Exception{
return _tprpajak.getEnabled();
}
public double  _gettnompajak() throws Exception{
return _tnompajak.getValue();
}
public double  _gettnompot() throws Exception{
return _tnompot.getValue();
}
public double  _gettprpajak() throws Exception{
return _tprpajak.getValue();
}
public double  _gettprpot() throws Exception{
return _tprpot.getValue();
}
public double  _getsubtotal() throws Exception{
return _subtotaledit.getValue();
}
/**
 * Reads the fields at call time, writes only _totaledit and does no rounding. Example: subtotal
 * 100000, discount 10000, mode "Exclude" with tax 9900, _priceincludestax true with other cost
 * 2000, and pending 500 give 90000 + 9900 + 2000 + 500 = 102400.
 */
public String  _recalctotal() throws Exception{
double _total = 0;
new com.lorlaro.ipos5p.mutils._treturnvalue();
// Total = subtotal - discount, plus tax when it is excluded from prices, plus other costs when enabled, plus the pending amount
_total = _subtotaledit.getValue()-_tnompot.getValue();
// With any other mode the tax amount field may hold a value yet is left out of the total.
if ((_taxmode).equals("Exclude")) { 
_total = _total+_tnompajak.getValue();
 };
if (_priceincludestax) { 
_total = _total+_tbylain.getValue();
 };
_total = _total+_pendingtotal;
_totaledit.setValue(_total);
return "";
}
/**
 * Must run before _setuplayout. innerInitialize rebuilds the globals, so anything set before this
 * call is lost. The overlay gets event prefix "pu", matching the empty _pu_click below.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _ref,Object _target,String _evtp) throws Exception{
innerInitialize(_ba);
_panel.Initialize(ba,"pu");
_activity = _ref;
_eventtarget = _target;
_eventprefix = _evtp;
return "";
}
/**
 * True while shown; _showpanel sets it and each but handler clears it.
 */
public boolean  _isvisible() throws Exception{
return _panel.getVisible();
}
/**
 * Empty handler for clicks on the overlay, so tapping outside the card leaves the dialog open.
 */
public String  _pu_click() throws Exception{
return "";
}
/**
 * Takes effect at the next _recalctotal; the total field is not refreshed here, and _showpanel
 * sets the flag back to true.
 */
public String  _setpricesincludetax(boolean _val) throws Exception{
_priceincludestax = _val;
return "";
}
/**
 * Writes the other-cost field without recalculating; _setuplayout disables that field for input,
 * so callers fill it through here.
 */
public String  _settbylain(double _val) throws Exception{
_tbylain.setValue(_val);
return "";
}
public String  _settprpajakenabled(boolean _val) throws Exception{
_tprpajak.setEnabled(_val);
return "";
}
/**
 * Switches only the two discount fields; the tax percent has its own switch in
 * _settprpajakenabled, and this method leaves the subtotal, tax amount, other-cost and total
 * fields as _setuplayout left them.
 */
public String  _seteditable(boolean _val) throws Exception{
_tnompot.setEnabled(_val);
_tprpot.setEnabled(_val);
return "";
}
/**
 * Builds the view tree: overlay over the activity, white card _ps inside it, a title on top, a
 * scroll view holding content panel _pc with five label rows and their number edits, and one
 * button at the bottom. It ends by resetting and hiding, so it must follow _initialize and precede
 * _showpanel.
 */
public String  _setuplayout() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ps = null;
anywheresoftware.b4a.objects.PanelWrapper _pc = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _scv = null;
int _pw = 0;
int _ph = 0;
int _py = 0;
anywheresoftware.b4a.objects.ButtonWrapper _finishedbut = null;
anywheresoftware.b4a.objects.ButtonWrapper _cancelbut = null;
anywheresoftware.b4a.objects.ButtonWrapper _butacc = null;
anywheresoftware.b4a.objects.LabelWrapper _tit = null;
anywheresoftware.b4a.objects.ButtonWrapper _but1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _but2 = null;
anywheresoftware.b4a.objects.ButtonWrapper _but3 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _cv = 0;
int _labwidth = 0;
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
anywheresoftware.b4a.objects.LabelWrapper _l2 = null;
anywheresoftware.b4a.objects.LabelWrapper _l3 = null;
anywheresoftware.b4a.objects.LabelWrapper _l4 = null;
anywheresoftware.b4a.objects.LabelWrapper _l5 = null;
anywheresoftware.b4a.objects.LabelWrapper _l11 = null;
anywheresoftware.b4a.objects.LabelWrapper _l22 = null;
anywheresoftware.b4a.objects.LabelWrapper _l33 = null;
anywheresoftware.b4a.objects.LabelWrapper _l44 = null;
_ps = new anywheresoftware.b4a.objects.PanelWrapper();
_pc = new anywheresoftware.b4a.objects.PanelWrapper();
_scv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_pw = 0;
_ph = 0;
_py = 0;
// Card size defaults to 90% of the width and 70% of the height, placed 50dip from the top.
_pw = __c.PerXToCurrent((float) (90),ba);
_ph = __c.PerYToCurrent((float) (70),ba);
_py = __c.DipToCurrent((int) (50));
// Portrait layout uses a taller dialog placed lower
if (__c.Not(mutils._isportrait(ba,_activity))) { 
// These values apply when mutils._isportrait reports false: the card grows to 90% of the height
// and sits 60dip down.
_ph = __c.PerYToCurrent((float) (90),ba);
_py = __c.DipToCurrent((int) (60));
 };
_finishedbut = new anywheresoftware.b4a.objects.ButtonWrapper();
_cancelbut = new anywheresoftware.b4a.objects.ButtonWrapper();
_butacc = new anywheresoftware.b4a.objects.ButtonWrapper();
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
_but1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_but2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_but3 = new anywheresoftware.b4a.objects.ButtonWrapper();
_ps.Initialize(ba,"ps");
_pc.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_tit.Initialize(ba,"tit");
_butacc.Initialize(ba,"butAcDP");
_finishedbut.Initialize(ba,"butAcTunai");
_cancelbut.Initialize(ba,"butShowDetail");
_but1.setText(BA.ObjectToCharSequence("KEMBALI"));
// Alpha 130 of 255 makes the overlay a half-transparent dark grey over the activity.
_panel.setColor(__c.Colors.ARGB(130,(int) (50),(int) (50),(int) (50)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White fill with a 5dip corner radius for the card background.
_cd.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_ps.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The overlay fills the activity and the card goes in at (0, _py); its left edge is centred near
// the end of this method, once its width is known.
_activity.AddView((android.view.View)(_panel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panel.AddView((android.view.View)(_ps.getObject()),__c.DipToCurrent((int) (0)),_py,_pw,_ph);
_cv = (int) (0);
// Width of the button, taken from the card width through mutils._percentof with 33 and less 10dip.
_labwidth = (int) (mutils._percentof(ba,_ps.getWidth(),33)-__c.DipToCurrent((int) (10)));
_ps.AddView((android.view.View)(_tit.getObject()),(int) (0),(int) (0),_ps.getWidth(),__c.DipToCurrent((int) (60)));
// The button sits 70dip above the card's bottom edge and is 60dip tall, leaving a 10dip bottom
// margin.
_ps.AddView((android.view.View)(_but1.getObject()),__c.DipToCurrent((int) (10)),(int) (_ps.getHeight()-__c.DipToCurrent((int) (70))),_labwidth,__c.DipToCurrent((int) (60)));
_scv.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The scroll view starts 65dip down, below the 60dip title, and is 150dip shorter than the card,
// so it ends 15dip above the button.
_ps.AddView((android.view.View)(_scv.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_pw,(int) (_ps.getHeight()-__c.DipToCurrent((int) (150))));
_tit.setText(BA.ObjectToCharSequence("EDIT DATA"));
_tit.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
// Scrollable content height is ten 50dip rows plus 10dip, more than the five rows added below; at
// a density scale of 1 this is 500 + 10 = 510 px.
_cv = (int) (__c.DipToCurrent((int) (50))*10);
_cv = (int) (_cv+__c.DipToCurrent((int) (10)));
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
_l2 = new anywheresoftware.b4a.objects.LabelWrapper();
_l3 = new anywheresoftware.b4a.objects.LabelWrapper();
_l4 = new anywheresoftware.b4a.objects.LabelWrapper();
_l5 = new anywheresoftware.b4a.objects.LabelWrapper();
_l11 = new anywheresoftware.b4a.objects.LabelWrapper();
_l22 = new anywheresoftware.b4a.objects.LabelWrapper();
_l33 = new anywheresoftware.b4a.objects.LabelWrapper();
_l44 = new anywheresoftware.b4a.objects.LabelWrapper();
mutils._setuplabel(ba,_l1,__c.Gravity.LEFT,"Sub Total :",anywheresoftware.b4a.keywords.Common.True);
mutils._setuplabel(ba,_l2,__c.Gravity.LEFT,"Potongan :",anywheresoftware.b4a.keywords.Common.True);
mutils._setuplabel(ba,_l3,__c.Gravity.LEFT,"Pajak :",anywheresoftware.b4a.keywords.Common.True);
mutils._setuplabel(ba,_l4,__c.Gravity.LEFT,"Bya. Lain :",anywheresoftware.b4a.keywords.Common.True);
mutils._setuplabel(ba,_l5,__c.Gravity.LEFT,"Total Akhir :",anywheresoftware.b4a.keywords.Common.True);
_l1.setTextSize(mdimension._list_text_size_top);
_l2.setTextSize(mdimension._list_text_size_top);
_l3.setTextSize(mdimension._list_text_size_top);
_l4.setTextSize(mdimension._list_text_size_top);
_l5.setTextSize(mdimension._list_text_size_top);
// Rows stack 50dip apart from a 5dip top margin: each label's top is the previous label's top plus
// its height, so row n starts at 5 + 50 × (n - 1) dip.
_pc.AddView((android.view.View)(_l1.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),(int) (mutils._percentof(ba,_ps.getWidth(),30)),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_l2.getObject()),__c.DipToCurrent((int) (20)),(int) (_l1.getTop()+_l1.getHeight()),_l1.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_l3.getObject()),__c.DipToCurrent((int) (20)),(int) (_l2.getTop()+_l2.getHeight()),_l1.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_l4.getObject()),__c.DipToCurrent((int) (20)),(int) (_l3.getTop()+_l3.getHeight()),_l1.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_l5.getObject()),__c.DipToCurrent((int) (20)),(int) (_l4.getTop()+_l4.getHeight()),_l1.getWidth(),__c.DipToCurrent((int) (50)));
// Subtotal and total get an empty event prefix; tPrPot, tNomPot, tPrPajak and tNompajak match the
// four _textchanged handlers of this class, with this object as the event target.
_subtotaledit._initialize(ba,this,"");
_tprpot._initialize(ba,this,"tPrPot");
_tnompot._initialize(ba,this,"tNomPot");
_tprpajak._initialize(ba,this,"tPrPajak");
_tnompajak._initialize(ba,this,"tNompajak");
_tbylain._initialize(ba,this,"tByLain");
_totaledit._initialize(ba,this,"");
// Edits start right of the labels; subtotal spans 65% of the card width less 20dip, and the
// discount and tax rows split that into a 20% percent field plus a 45%-less-25dip amount field
// with a 5 px gap.
_pc.AddView((android.view.View)(_subtotaledit.getView().getObject()),(int) (_l1.getLeft()+_l1.getWidth()),__c.DipToCurrent((int) (5)),(int) (mutils._percentof(ba,_ps.getWidth(),65)-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tprpot.getView().getObject()),_subtotaledit.getLeft(),_l2.getTop(),mutils._percentof(ba,_ps.getWidth(),20),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tnompot.getView().getObject()),(int) (_tprpot.getLeft()+_tprpot.getWidth()+5),_l2.getTop(),(int) (mutils._percentof(ba,_ps.getWidth(),45)-__c.DipToCurrent((int) (25))),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tprpajak.getView().getObject()),_subtotaledit.getLeft(),_l3.getTop(),mutils._percentof(ba,_ps.getWidth(),20),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tnompajak.getView().getObject()),(int) (_tprpajak.getLeft()+_tprpajak.getWidth()+5),_l3.getTop(),(int) (mutils._percentof(ba,_ps.getWidth(),45)-__c.DipToCurrent((int) (25))),__c.DipToCurrent((int) (50)));
// Other-cost and total rows reuse the subtotal field's left edge and width.
_pc.AddView((android.view.View)(_tbylain.getView().getObject()),_subtotaledit.getLeft(),_l4.getTop(),_subtotaledit.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_totaledit.getView().getObject()),_subtotaledit.getLeft(),_l5.getTop(),_subtotaledit.getWidth(),__c.DipToCurrent((int) (50)));
_scv.getPanel().AddView((android.view.View)(_pc.getObject()),(int) (0),(int) (0),_scv.getWidth(),_cv);
// Subtotal, other cost, tax percent, tax amount and total are display-only from here on and change
// only through setters or handlers; only the discount fields keep accepting input.
_tbylain.setEnabled(__c.False);
_scv.getPanel().setHeight(_cv);
_subtotaledit.setEnabled(__c.False);
_tprpajak.setEnabled(__c.False);
_tnompajak.setEnabled(__c.False);
_totaledit.setEnabled(__c.False);
// Centres the card horizontally. Example: a 1080 px activity and a 972 px card give left = 540 -
// 486 = 54.
_ps.setLeft((int) ((_activity.getWidth()/(double)2)-(_ps.getWidth()/(double)2)));
_accselectiondialog._initialize(ba,_activity,this,"AccDP");
_accselectiondialog._initialize(ba,_activity,this,"AccTunai");
_accselectiondialog.initLayout();
// Leaves the dialog zeroed and hidden; callers show it with _showpanel.
_resetvalues();
_panel.setVisible(__c.False);
return "";
}
public String  _settnompajak(double _val) throws Exception{
_tnompajak.setValue(_val);
return "";
}
/**
 * Writes only the discount amount; this method updates neither the percent field nor the total, so
 * callers call _recalctotal when they need the total to follow.
 */
public String  _settnompot(double _val) throws Exception{
_tnompot.setValue(_val);
return "";
}
public String  _settprpajak(double _val) throws Exception{
_tprpajak.setValue(_val);
return "";
}
public String  _settprpot(double _val) throws Exception{
_tprpot.setValue(_val);
return "";
}
/**
 * Stored only; the amount shows in the total after the next _recalctotal.
 */
public String  _setpendingtotal(double _val) throws Exception{
_pendingtotal = _val;
return "";
}
/**
 * Writes the subtotal without recalculating the discount or tax amounts derived from it.
 */
public String  _setsubtotal(double _val) throws Exception{
_subtotaledit.setValue(_val);
return "";
}
/**
 * Only the exact string "Exclude" changes behaviour, in _recalctotal and in the discount handlers.
 */
public String  _settaxmode(String _mode) throws Exception{
_taxmode = _mode;
return "";
}
/**
 * Clears every number field, the tax mode and the pending total before showing, so values must be
 * set after this call, not before.
 */
public String  _showpanel() throws Exception{
_resetvalues();
_panel.setVisible(__c.True);
return "";
}
/**
 * Back-computes the tax percent from a typed tax amount. Example: subtotal 100000, discount 10000
 * and tax 9000 give 9000 / 90000 × 100 = 10. A zero or negative amount sets the percent to 0; if
 * the discount equals the subtotal the divisor is 0 and the double division yields an infinite
 * percent.
 */
public String  _tnompajak_textchanged() throws Exception{
double _nompajak = 0;
double _prpajak = 0;
_nompajak = _tnompajak.getValue();
if (_nompajak>0) { 
// Tax amount as a percentage of the subtotal after discount
_prpajak = (_nompajak/(double)(_subtotaledit.getValue()-_tnompot.getValue()))*100;
_tprpajak.setValue(_prpajak);
 }else {
_tprpajak.setValue(0);
 };
_recalctotal();
return "";
}
/**
 * Derives the discount percent from the amount, e.g. 15000 on a subtotal of 150000 gives 10. In
 * "Exclude" mode it then reruns the tax-percent handler so the tax amount follows the new
 * discounted base, and finally recalculates the total.
 */
public String  _tnompot_textchanged() throws Exception{
double _nompot = 0;
double _prpot = 0;
_nompot = _tnompot.getValue();
if (_nompot>0) { 
// Discount amount as a percentage of the subtotal
_prpot = (_nompot/(double)_subtotaledit.getValue())*100;
_tprpot.setValue(_prpot);
 }else {
_tprpot.setValue(0);
 };
if ((_taxmode).equals("Exclude")) { 
_tprpajak_textchanged();
 };
_recalctotal();
return "";
}
/**
 * Turns a tax percent into an amount on the discounted base: 11 on subtotal 100000 less discount
 * 10000 gives 0.11 × 90000 = 9900. Writes the amount field, then recalculates the total.
 */
public String  _tprpajak_textchanged() throws Exception{
double _prpajak = 0;
double _nompajak = 0;
_prpajak = _tprpajak.getValue();
// Tax is computed on the subtotal after discount
_nompajak = (_prpajak/(double)100)*(_subtotaledit.getValue()-_tnompot.getValue());
_tnompajak.setValue(_nompajak);
_recalctotal();
return "";
}
/**
 * Turns a discount percent into an amount on the full subtotal: 10 on 200000 gives 20000. The
 * amount is written before the "Exclude" tax step so that step reads the new discounted base, and
 * the total is recalculated last.
 */
public String  _tprpot_textchanged() throws Exception{
double _prpot = 0;
double _nompot = 0;
_prpot = _tprpot.getValue();
_nompot = (_prpot/(double)100)*_subtotaledit.getValue();
_tnompot.setValue(_nompot);
if ((_taxmode).equals("Exclude")) { 
_tprpajak_textchanged();
 };
_recalctotal();
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Records the sender and reports SubNotFound for every name, so no sub is dispatched through this
// method.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
