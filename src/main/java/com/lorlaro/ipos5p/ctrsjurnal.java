/*
 * Builds and drives a modal dialog for entering or editing one journal line: an account code and
 * name, an amount, a Debet or Kredit position and a note. A caller first calls _initialize with
 * its activity and a target object, then _buildlayout once to create the views on a full-screen
 * overlay, and then _shownew or _showedit to fill the fields and reveal the overlay. The BATAL and
 * OK buttons post 1 or 2 to the target's DetailReturn sub. The caller can then read the entered
 * values through the getters and hide the overlay with _setpanelvisible. The mode, detail id, row
 * index and result code live in instance fields, and _reset clears only some of them.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * A dialog object that holds its own views and state, so each instance is one independent
 * journal-line editor.
 */
public class ctrsjurnal
    extends
    B4AClass.ImplB4AClass
    implements
    BA.SubDelegator
{

    /**
     * Sub lookup table shared by every instance; the first instance to initialize fills it and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Binds this instance to its own BA context and then runs _class_globals, so every view field
     * holds a fresh, not yet initialized wrapper before _initialize goes on.
     */
    private void innerInitialize(
        BA _ba
    ) throws Exception {

        // The ba guard makes a repeated call keep the existing context rather than replace it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.ctrsjurnal");

            // The reflection scan of this class's subs is costly, so it runs only while the shared
            // table is still empty.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode _class_globals is called directly by reflection; otherwise the same sub is
        // raised as the "class_globals" event, and both paths reset the fields the same way.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod(
                "_class_globals",
                ctrsjurnal.class
            ).invoke(
                this, new Object[] { null }
            );
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public Common __c = null;

/**
 * Full-screen overlay that dims the activity and holds the dialog; its visibility is what
 * _isvisible reports.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * Object that receives the DetailReturn call when either button is tapped; it is set from the
 * third argument of _initialize.
 */
public Object _parenttag = null;
public com.lorlaro.ipos5p.cimklistdata _listdata = null;
public anywheresoftware.b4a.objects.LabelWrapper _tkode = null;
public anywheresoftware.b4a.objects.LabelWrapper _tnama = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _ssatuan = null;
public String _pendingtext = "";
public String _iddetail = "";
/**
 * Starts at 0, becomes 1 after every _reset, and otherwise changes only through _setresultcode.
 */
public int _resultcode = 0;
public anywheresoftware.b4a.objects.SpinnerWrapper _posisispinner = null;
/**
 * Free-text note; its getter and setter both trim the text.
 */
public de.amberhome.objects.appcompat.ACEditTextWrapper _tketerangan = null;
public com.lorlaro.ipos5p.cimknumberedit _tjumlah = null;
public com.lorlaro.ipos5p.cimknumberedit _tharga = null;
public com.lorlaro.ipos5p.cimknumberedit _tpotongan = null;
public com.lorlaro.ipos5p.cimknumberedit _ttotal = null;
public com.lorlaro.ipos5p.cimknumberedit _tnompot = null;
/**
 * 1 after BATAL, 2 after OK, and 0 until a button is tapped.
 */
public int _clickresult = 0;
/**
 * 0 before any show call, 1 after _shownew and 2 after _showedit; only the value 2 counts as
 * editing.
 */
public int _mode = 0;
/**
 * Set to -1 by _class_globals and changed only by _setrowindex; _reset leaves it alone, so a
 * caller must set it for each row it edits.
 */
public int _rowindex = 0;
public com.lorlaro.ipos5p.main mainRef = null;
public com.lorlaro.ipos5p.mappconfig mappconfigRef = null;
public com.lorlaro.ipos5p.atvmenu atvmenuRef = null;
public com.lorlaro.ipos5p.atvlogin atvloginRef = null;
public com.lorlaro.ipos5p.mdbutils mdbutilsRef = null;
public com.lorlaro.ipos5p.mmenusub mmenusubRef = null;
public com.lorlaro.ipos5p.atvmenusub atvmenusubRef = null;
public com.lorlaro.ipos5p.atvbeliae atvbeliaeRef = null;
public com.lorlaro.ipos5p.atvlapbeliharian atvlapbeliharianRef = null;
public com.lorlaro.ipos5p.atvjualreturae atvjualreturaeRef = null;
public com.lorlaro.ipos5p.atvjual atvjualRef = null;
public com.lorlaro.ipos5p.atvjualae atvjualaeRef = null;
public com.lorlaro.ipos5p.atvjualpesananae atvjualpesananaeRef = null;
public com.lorlaro.ipos5p.atvkasirae atvkasiraeRef = null;
public com.lorlaro.ipos5p.atvakunkaskeluar atvakunkaskeluarRef = null;
public com.lorlaro.ipos5p.atvkasir atvkasirRef = null;
public com.lorlaro.ipos5p.atvbelireturae atvbelireturaeRef = null;
public com.lorlaro.ipos5p.atvmasterpelangganae atvmasterpelangganaeRef = null;
public com.lorlaro.ipos5p.atvmasterpelanggan atvmasterpelangganRef = null;
public com.lorlaro.ipos5p.miposutils miposutilsRef = null;
public com.lorlaro.ipos5p.atvserverae atvserveraeRef = null;
public com.lorlaro.ipos5p.firebasemessaging firebasemessagingRef = null;
public com.lorlaro.ipos5p.atvmasteritem atvmasteritemRef = null;
public com.lorlaro.ipos5p.atvmenusub2 atvmenusub2Ref = null;
public com.lorlaro.ipos5p.atvbelipesananae atvbelipesananaeRef = null;
public com.lorlaro.ipos5p.httputils2service httputils2serviceRef = null;
public com.lorlaro.ipos5p.atvjualpesanan atvjualpesananRef = null;
public com.lorlaro.ipos5p.atvakundataperkiraansub atvakundataperkiraansubRef = null;
public com.lorlaro.ipos5p.mutils mutilsRef = null;
public com.lorlaro.ipos5p.atvmasteritemretur atvmasteritemreturRef = null;
public com.lorlaro.ipos5p.atvmobileprinter atvmobileprinterRef = null;
public com.lorlaro.ipos5p.atvakunkasmasukae atvakunkasmasukaeRef = null;
public com.lorlaro.ipos5p.atvbeliretur atvbelireturRef = null;
public com.lorlaro.ipos5p.atvmastersatuan atvmastersatuanRef = null;
public com.lorlaro.ipos5p.atvlapitemkartustok atvlapitemkartustokRef = null;
public com.lorlaro.ipos5p.atvbayarhutangae atvbayarhutangaeRef = null;
public com.lorlaro.ipos5p.msecurity msecurityRef = null;
public com.lorlaro.ipos5p.atvlapneraca atvlapneracaRef = null;
public com.lorlaro.ipos5p.atvbeli atvbeliRef = null;
public com.lorlaro.ipos5p.atvlapjualitemretur atvlapjualitemreturRef = null;
public com.lorlaro.ipos5p.atvnotification atvnotificationRef = null;
public com.lorlaro.ipos5p.atvlapbukubesar atvlapbukubesarRef = null;
public com.lorlaro.ipos5p.maccutils maccutilsRef = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalae atvakundaftarjurnalaeRef = null;
public com.lorlaro.ipos5p.atvmasteritemae atvmasteritemaeRef = null;
public com.lorlaro.ipos5p.imagedownloader imagedownloaderRef = null;
public com.lorlaro.ipos5p.atvlaphutangjt atvlaphutangjtRef = null;
public com.lorlaro.ipos5p.atvbelipesanan atvbelipesananRef = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalsub atvakundaftarjurnalsubRef = null;
public com.lorlaro.ipos5p.atvmastersupplierae atvmastersupplieraeRef = null;
public com.lorlaro.ipos5p.atvbayarhutang atvbayarhutangRef = null;
public com.lorlaro.ipos5p.atvlaplabarugi atvlaplabarugiRef = null;
public com.lorlaro.ipos5p.atvakundaftarjurnal atvakundaftarjurnalRef = null;
public com.lorlaro.ipos5p.starter starterRef = null;
public com.lorlaro.ipos5p.atvmastersalesae atvmastersalesaeRef = null;
public com.lorlaro.ipos5p.atvmastersupplier atvmastersupplierRef = null;
public com.lorlaro.ipos5p.atvmastersales atvmastersalesRef = null;
public com.lorlaro.ipos5p.atvmastermerek atvmastermerekRef = null;
public com.lorlaro.ipos5p.atvopnameitem atvopnameitemRef = null;
public com.lorlaro.ipos5p.atvopnameitemae atvopnameitemaeRef = null;
public com.lorlaro.ipos5p.atvjualretur atvjualreturRef = null;
public com.lorlaro.ipos5p.atvnotificationae atvnotificationaeRef = null;
public com.lorlaro.ipos5p.atvbyrpiutangae atvbyrpiutangaeRef = null;
public com.lorlaro.ipos5p.atvlaphutangbayar atvlaphutangbayarRef = null;
public com.lorlaro.ipos5p.atvloginketoko atvloginketokoRef = null;
public com.lorlaro.ipos5p.atvakundataperkiraan atvakundataperkiraanRef = null;
public com.lorlaro.ipos5p.atvmasterjenisae atvmasterjenisaeRef = null;
public com.lorlaro.ipos5p.atvlapjualharianchart atvlapjualharianchartRef = null;
public com.lorlaro.ipos5p.atvlaplabarugiperbulanchart atvlaplabarugiperbulanchartRef = null;
public com.lorlaro.ipos5p.atvlappiutangedar atvlappiutangedarRef = null;
public com.lorlaro.ipos5p.dateutils dateutilsRef = null;
public com.lorlaro.ipos5p.atvakunkastransfer atvakunkastransferRef = null;
public com.lorlaro.ipos5p.mdeviceinfo mdeviceinfoRef = null;
public com.lorlaro.ipos5p.atvlaplabarugiytd atvlaplabarugiytdRef = null;
public com.lorlaro.ipos5p.mdata mdataRef = null;
public com.lorlaro.ipos5p.atvakunkastransferae atvakunkastransferaeRef = null;
public com.lorlaro.ipos5p.atvlaphutangedar atvlaphutangedarRef = null;
public com.lorlaro.ipos5p.atvlapbeli atvlapbeliRef = null;
public com.lorlaro.ipos5p.atvbyrpiutang atvbyrpiutangRef = null;
public com.lorlaro.ipos5p.atvakunkasmasuk atvakunkasmasukRef = null;
public com.lorlaro.ipos5p.atvmastersatuanae atvmastersatuanaeRef = null;
public com.lorlaro.ipos5p.atvmasteritemreturbeli atvmasteritemreturbeliRef = null;
public com.lorlaro.ipos5p.atvlapjualharian atvlapjualharianRef = null;
public com.lorlaro.ipos5p.atvlapjual atvlapjualRef = null;
public com.lorlaro.ipos5p.atvinfoabout atvinfoaboutRef = null;
public com.lorlaro.ipos5p.statemanager statemanagerRef = null;
public mdimension mdimensionRef = null;
public com.lorlaro.ipos5p.atvmastermerekae atvmastermerekaeRef = null;
public com.lorlaro.ipos5p.atvlapjualbulananchart atvlapjualbulananchartRef = null;
public com.lorlaro.ipos5p.atvlaplabarugichart atvlaplabarugichartRef = null;
public com.lorlaro.ipos5p.atvakundataperkiraanae atvakundataperkiraanaeRef = null;
public com.lorlaro.ipos5p.atvakunkaskeluarae atvakunkaskeluaraeRef = null;
public com.lorlaro.ipos5p.atvmasterjenis atvmasterjenisRef = null;
public com.lorlaro.ipos5p.atvlappiutangjt atvlappiutangjtRef = null;
public com.lorlaro.ipos5p.atvlapjualitemterbaikchart atvlapjualitemterbaikchartRef = null;
/**
 * Clears the form, switches to new-entry mode and shows the account code and name passed in. The
 * views must already exist through _buildlayout. The Posisi spinner keeps whatever it held before,
 * because _reset does not touch it.
 */
public String  _shownew(String _kode,String _nama) throws Exception{
_reset();
// mode 1: new entry
_mode = (int) (1);
_tkode.setText(BA.ObjectToCharSequence(_kode));
_tnama.setText(BA.ObjectToCharSequence(_nama));
_panel.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * BATAL handler. CallSubDelayed2 queues the call to DetailReturn on the parent, so the parent runs
 * it after this click event returns. The overlay stays visible here.
 */
public String  _but1_click() throws Exception{
_clickresult = (int) (1);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_parenttag,"DetailReturn",(Object)(_clickresult));
return "";
}
/**
 * OK handler; it works the same way as _but1_click but reports 2.
 */
public String  _but2_click() throws Exception{
_clickresult = (int) (2);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_parenttag,"DetailReturn",(Object)(_clickresult));
return "";
}
/**
 * Resets every field to a new, uninitialized wrapper or default value. It runs from
 * innerInitialize, so any views created earlier are dropped from these fields.
 */
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_parenttag = new Object();
_listdata = new com.lorlaro.ipos5p.cimklistdata();
_tkode = new anywheresoftware.b4a.objects.LabelWrapper();
_tnama = new anywheresoftware.b4a.objects.LabelWrapper();
_ssatuan = new anywheresoftware.b4a.objects.SpinnerWrapper();
_pendingtext = "";
_iddetail = "";
_resultcode = (int) (0);
_posisispinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_tketerangan = new de.amberhome.objects.appcompat.ACEditTextWrapper();
_tjumlah = new com.lorlaro.ipos5p.cimknumberedit();
_tharga = new com.lorlaro.ipos5p.cimknumberedit();
_tpotongan = new com.lorlaro.ipos5p.cimknumberedit();
_ttotal = new com.lorlaro.ipos5p.cimknumberedit();
_tnompot = new com.lorlaro.ipos5p.cimknumberedit();
_clickresult = (int) (0);
_mode = (int) (0);
// -1 marks that no list row is linked yet.
_rowindex = (int) (-1);
return "";
}
/**
 * Empties the labels, the note and all five number fields, clears the pending text and the detail
 * id, and sets the result code to 1. Mode, row index and the spinner selection are kept. The
 * number-edit fields must have been initialized in _buildlayout before this runs.
 */
public String  _reset() throws Exception{
_tkode.setText(BA.ObjectToCharSequence(""));
_tnama.setText(BA.ObjectToCharSequence(""));
_tjumlah.setValue(0);
_tharga.setValue(0);
_tpotongan.setValue(0);
_ttotal.setValue(0);
_tnompot.setValue(0);
_tketerangan.setText(BA.ObjectToCharSequence(""));
_pendingtext = "";
_iddetail = "";
_resultcode = (int) (1);
return "";
}
/**
 * Clears the form, switches to edit mode and loads one journal entry. Only the amount goes into
 * the number fields, and the price, discount and total stay at 0. The overlay becomes visible when
 * the fields are filled.
 */
public String  _showedit(com.lorlaro.ipos5p.miposutils._tdatajurnal _datajurnal) throws Exception{
_reset();
// mode 2: editing an existing entry
_mode = (int) (2);
// Any posisi other than exactly "D" maps to Kredit; for example "D" gives "Debet" and "K" or "d"
// gives "Kredit".
final String _str_posisi = _datajurnal.posisi.equals("D") ? "Debet" : "Kredit";
_iddetail = _datajurnal.iddetail;
_tkode.setText(BA.ObjectToCharSequence(_datajurnal.kodeacc));
_tnama.setText(BA.ObjectToCharSequence(_datajurnal.namaakun));
_tjumlah.setValue(_datajurnal.jumlah);
// IndexOf finds the label among the items added in _buildlayout, Debet at 0 and Kredit at 1.
_posisispinner.setSelectedIndex(_posisispinner.IndexOf(_str_posisi));
_tketerangan.setText(BA.ObjectToCharSequence(_datajurnal.keterangan));
_panel.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public boolean  _isediting() throws Exception{
return _mode==2;
}
public String  _getiddetail() throws Exception{
return _iddetail;
}
public int  _getrowindex() throws Exception{
return _rowindex;
}
/**
 * Reads the number-edit value directly, so it returns the amount on screen rather than any stored
 * copy.
 */
public double  _getjumlah() throws Exception{
return _tjumlah.getValue();
}
public String  _getketerangan() throws Exception{
return _tketerangan.getText().trim();
}
public String  _getkode() throws Exception{
return _tkode.getText().trim();
}
public String  _getnama() throws Exception{
return _tnama.getText().trim();
}
public int  _getresultcode() throws Exception{
return _resultcode;
}
/**
 * Returns the spinner label, "Debet" or "Kredit", not its index.
 */
public String  _getposisi() throws Exception{
return _posisispinner.getSelectedItem();
}
public boolean  _isvisible() throws Exception{
return _panel.getVisible();
}
/**
 * The total field simply mirrors the amount. With an amount of 150000 the total also becomes
 * 150000, whatever the price or discount hold.
 */
public String  _recalctotal() throws Exception{
double _jml = 0;
_jml = _tjumlah.getValue();
_ttotal.setValue(_jml);
return "";
}
/**
 * Must run before _buildlayout, because the layout adds the overlay to the activity stored here
 * and relies on _panel being initialized with the "pu" event name.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,Object _m) throws Exception{
innerInitialize(_ba);
_panel.Initialize(ba,"pu");
_listdata._initialize(ba);
_activity = _act;
_parenttag = _m;
return "";
}
/**
 * Empty handler for the dialog panel's click event.
 */
public String  _ps_click() throws Exception{
return "";
}
/**
 * Empty handler for the overlay's click event.
 */
public String  _pu_click() throws Exception{
return "";
}
public String  _setiddetail(String _iddetailedit) throws Exception{
_iddetail = _iddetailedit.trim();
return "";
}
/**
 * The index is stored as given and returned unchanged by _getrowindex.
 */
public String  _setrowindex(int _index) throws Exception{
_rowindex = _index;
return "";
}
/**
 * Writing the amount can raise the amount field's text-changed event, which in turn calls
 * _recalctotal.
 */
public String  _setjumlah(double _jumlah) throws Exception{
_tjumlah.setValue(_jumlah);
return "";
}
public String  _setketerangan(String _keterangan) throws Exception{
_tketerangan.setText(BA.ObjectToCharSequence(_keterangan.trim()));
return "";
}
/**
 * The code is trimmed before display, so " 1-100 " shows as "1-100".
 */
public String  _setkode(String _k) throws Exception{
_tkode.setText(BA.ObjectToCharSequence(_k.trim()));
return "";
}
/**
 * Creates every view and arranges them into a rounded white dialog over a dimmed full-screen
 * overlay. The dialog has a title, a scrolling form of five label and value rows, and two buttons
 * at the bottom, and it starts hidden. It should run only once per instance, after _initialize,
 * because every run adds new views to the activity.
 */
public String  _buildlayout() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ps = null;
anywheresoftware.b4a.objects.PanelWrapper _pc = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _s = null;
anywheresoftware.b4a.objects.ButtonWrapper _but1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _but2 = null;
anywheresoftware.b4a.objects.LabelWrapper _tit = null;
int _dlgwidth = 0;
int _dlgheight = 0;
int _dlgtop = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _infieldheight = 0;
int _ytotal = 0;
anywheresoftware.b4a.objects.LabelWrapper _lkode = null;
anywheresoftware.b4a.objects.LabelWrapper _lnama = null;
anywheresoftware.b4a.objects.LabelWrapper _ljumlah = null;
anywheresoftware.b4a.objects.LabelWrapper _lposisi = null;
anywheresoftware.b4a.objects.LabelWrapper _lketerangan = null;
int _colwidth = 0;
int _colbutton = 0;
_ps = new anywheresoftware.b4a.objects.PanelWrapper();
_pc = new anywheresoftware.b4a.objects.PanelWrapper();
_s = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_but1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_but2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
// The dialog is 90% of the screen width and 70% of its height, starting 50dip from the top.
_dlgwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba));
_dlgheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),ba));
_dlgtop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
// phones get a taller dialog closer to the top
if (mutils._isportrait(ba,_activity)==anywheresoftware.b4a.keywords.Common.False) { 
_dlgheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba));
_dlgtop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
 };
_ps.Initialize(ba,"ps");
_pc.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_tit.Initialize(ba,"tit");
_but1.setText(BA.ObjectToCharSequence("BATAL"));
_but2.setText(BA.ObjectToCharSequence("OK"));
// No event name is given, so this spinner's changes raise no handler here.
_posisispinner.Initialize(ba,"");
_ssatuan.Initialize(ba,"sSatuan");
// The number edits receive this object as their callback target. Their event names match the
// _tjumlah_textchanged and _tharga_textchanged subs.
_tjumlah._initialize(ba,this,"tJumlah");
_tharga._initialize(ba,this,"tHarga");
_tpotongan._initialize(ba,this,"tPotongan");
_tnompot._initialize(ba,this,"tNomPot");
_ttotal._initialize(ba,this,"tTotal");
_tketerangan.Initialize(ba,"tKeterangan");
_posisispinner.Add("Debet");
_posisispinner.Add("Kredit");
// Alpha 130 out of 255 makes the overlay a half-transparent dark grey over the activity.
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White background with 5dip rounded corners for the dialog body.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_ps.setBackground(_cd.getObject());
// The overlay covers the whole activity, so touches outside the dialog land on it rather than on
// the views below.
_activity.AddView((android.view.View)(_panel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// The dialog's height is fixed here, so the later _ps.getHeight calls return _dlgheight.
_panel.AddView((android.view.View)(_ps.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_dlgtop,_dlgwidth,_dlgheight);
// The scroll view's inner panel starts 85% of the screen tall; its height is replaced later by the
// form's real height.
_s.Initialize(ba,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),ba));
// The form starts just below the 60dip title. It ends 85dip above the dialog's bottom, which
// leaves 15dip above the buttons placed at height minus 70dip.
_ps.AddView((android.view.View)(_s.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),_dlgwidth,_ps.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
_tit.setText(BA.ObjectToCharSequence("EDIT JURNAL"));
_tit.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
// Each form row is 50dip tall, matching the heights used in the AddView calls below.
_infieldheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
// five rows plus a small bottom margin
_ytotal = (int) ((_infieldheight*5)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_lkode = new anywheresoftware.b4a.objects.LabelWrapper();
_lnama = new anywheresoftware.b4a.objects.LabelWrapper();
_ljumlah = new anywheresoftware.b4a.objects.LabelWrapper();
_lposisi = new anywheresoftware.b4a.objects.LabelWrapper();
_lketerangan = new anywheresoftware.b4a.objects.LabelWrapper();
mutils._setuplabel(ba,_lkode,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,"Kode :",anywheresoftware.b4a.keywords.Common.True);
mutils._setuplabel(ba,_lnama,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,"Nama :",anywheresoftware.b4a.keywords.Common.True);
mutils._setuplabel(ba,_ljumlah,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,"Jumlah :",anywheresoftware.b4a.keywords.Common.True);
mutils._setuplabel(ba,_lposisi,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,"Posisi :",anywheresoftware.b4a.keywords.Common.True);
mutils._setuplabel(ba,_lketerangan,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,"Keterangan :",anywheresoftware.b4a.keywords.Common.True);
_lkode.setTextSize(mdimension._list_text_size_top);
_lnama.setTextSize(mdimension._list_text_size_top);
_ljumlah.setTextSize(mdimension._list_text_size_top);
_lposisi.setTextSize(mdimension._list_text_size_top);
_lketerangan.setTextSize(mdimension._list_text_size_top);
mutils._setuplabel(ba,_tkode,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,"-",anywheresoftware.b4a.keywords.Common.True);
mutils._setuplabel(ba,_tnama,anywheresoftware.b4a.keywords.Common.Gravity.LEFT,"-",anywheresoftware.b4a.keywords.Common.True);
// The label column is 30% of the dialog width. The value column starts after it and is 65% minus
// 20dip wide, so with the 20dip left margin the rows fill 95% of the width. For a 900-pixel dialog
// at one pixel per dip that is 270 plus 565 pixels from x=20.
_colwidth = mutils._percentof(ba,_ps.getWidth(),(double) (30));
_pc.AddView((android.view.View)(_lkode.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_colwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Each label is placed directly under the one above by adding its top and height, so the rows
// stack at 5, 55, 105, 155 and 205dip.
_pc.AddView((android.view.View)(_lnama.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_lkode.getTop()+_lkode.getHeight()),_lkode.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_ljumlah.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_lnama.getTop()+_lnama.getHeight()),_lkode.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lposisi.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_ljumlah.getTop()+_ljumlah.getHeight()),_lkode.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lketerangan.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_lposisi.getTop()+_lposisi.getHeight()),_lkode.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Every value view is aligned to the label in the same row through that label's top.
_pc.AddView((android.view.View)(_tkode.getObject()),(int) (_lkode.getLeft()+_lkode.getWidth()),_lkode.getTop(),(int) (mutils._percentof(ba,_ps.getWidth(),(double) (65))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tnama.getObject()),_tkode.getLeft(),_lnama.getTop(),_tkode.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tjumlah.getView().getObject()),_tkode.getLeft(),_ljumlah.getTop(),_tkode.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_posisispinner.getObject()),_tkode.getLeft(),_lposisi.getTop(),_tkode.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tketerangan.getObject()),_tkode.getLeft(),_lketerangan.getTop(),_tkode.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_tkode.setTextSize(mdimension._list_text_size_top);
_tnama.setTextSize(mdimension._list_text_size_top);
_posisispinner.setTextSize(mdimension._list_text_size_top);
// center the dialog horizontally
_ps.setLeft((int) ((_activity.getWidth()/(double)2)-(_ps.getWidth()/(double)2)));
// Sets the same height as the AddView above, keeping the scroll view clear of the title and the
// buttons.
_s.setHeight((int) (_ps.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))));
// Each button is half the dialog width minus 10dip. For a 900-pixel dialog that is 440 pixels,
// with BATAL at x=10 and OK at x=450, so both end 10 pixels from their edge.
_colbutton = (int) (mutils._percentof(ba,_ps.getWidth(),(double) (50))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_ps.AddView((android.view.View)(_tit.getObject()),(int) (0),(int) (0),_ps.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_ps.AddView((android.view.View)(_but1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_ps.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),_colbutton,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_ps.AddView((android.view.View)(_but2.getObject()),(int) (_ps.getWidth()-_colbutton-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_ps.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),_colbutton,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The form panel is 5 × 50dip + 10dip = 260dip tall. Setting the inner panel to the same height
// lets the view scroll only when the form is taller than the visible area.
_s.getPanel().AddView((android.view.View)(_pc.getObject()),(int) (0),(int) (0),_s.getWidth(),_ytotal);
_s.getPanel().setHeight(_ytotal);
// The total is computed by _recalctotal and cannot be typed.
_ttotal.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Starts hidden; only _shownew, _showedit or _setpanelvisible reveal it.
_panel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _setnama(String _nama) throws Exception{
_tnama.setText(BA.ObjectToCharSequence(_nama.trim()));
return "";
}
public String  _setresultcode(int _resultcodeedit) throws Exception{
_resultcode = _resultcodeedit;
return "";
}
/**
 * Expects a numeric string that is parsed and used as the spinner index, so "0" selects Debet and
 * "1" or "1.0" selects Kredit. A non-numeric string makes parseDouble throw NumberFormatException.
 */
public String  _setposisi(String _posisi) throws Exception{
_posisispinner.setSelectedIndex((int)(Double.parseDouble(_posisi)));
return "";
}
public String  _setpanelvisible(boolean _visible) throws Exception{
_panel.setVisible(_visible);
return "";
}
/**
 * Raised by the tHarga number edit; it recomputes the total the same way as for the amount.
 */
public String  _tharga_textchanged() throws Exception{
_recalctotal();
return "";
}
/**
 * Raised by the tJumlah number edit on each edit, keeping the disabled total equal to the amount.
 */
public String  _tjumlah_textchanged() throws Exception{
_recalctotal();
return "";
}
/**
 * Sets the sender for the framework and then reports that no sub matched, so every call by name
 * falls back to the reflection table loaded in innerInitialize.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
