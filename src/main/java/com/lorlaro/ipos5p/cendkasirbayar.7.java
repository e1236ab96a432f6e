package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Payment-completion dialog for the cashier: a dimmed full-screen overlay holding a centred white
 * panel with a scrolling grid of totals, payment fields and three action buttons.
 */
public class cendkasirbayar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _panelpu = null;
    public anywheresoftware.b4a.objects.ActivityWrapper _activitywrapper = null;
    public com.lorlaro.ipos5p.caccselectiondialog _accselectiondialog = null;
    public com.lorlaro.ipos5p.cimknumberedit _numedittot = null;
    public com.lorlaro.ipos5p.cimknumberedit _numedittax = null;
    public com.lorlaro.ipos5p.cimknumberedit _numedit13 = null;
    public com.lorlaro.ipos5p.cimknumberedit _numeditchange = null;
    public com.lorlaro.ipos5p.cimknumberedit _numeditcash = null;
    public com.lorlaro.ipos5p.cimknumberedit _numeditcredit = null;
    public com.lorlaro.ipos5p.cimknumberedit _numeditdebit = null;
    public com.lorlaro.ipos5p.cimknumberedit _numeditdiscount = null;
    public com.lorlaro.ipos5p.cimknumberedit _numeditaccount = null;
    public com.lorlaro.ipos5p.cimknumberedit _numeditemoney = null;
    public com.lorlaro.ipos5p.cimknumberedit _numeditprod = null;
    public com.lorlaro.ipos5p.cimknumberedit _numedpot = null;
    public com.lorlaro.ipos5p.cimknumberedit _numeditemoneyvalue = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _tnokrtkredit = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _tnokrtdbt = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _tedittotqty = null;
    public anywheresoftware.b4a.objects.LabelWrapper _ldendtandakurang = null;
    /**
     * Builds the whole dialog view tree once and leaves it hidden. Layout is order-dependent: many
     * views are placed from the left, top, width or height of views added before them, so moving
     * an AddView call earlier breaks the positions that follow.
     */
    public String  _initview() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ps = null;
anywheresoftware.b4a.objects.PanelWrapper _pc = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
int _base_lebar = 0;
int _base_height = 0;
int _base_top = 0;
int _button_width = 0;
int _tinggi_scroll = 0;
anywheresoftware.b4a.objects.ButtonWrapper _but1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _but2 = null;
anywheresoftware.b4a.objects.ButtonWrapper _but3 = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.ButtonWrapper _butacdp = null;
anywheresoftware.b4a.objects.ButtonWrapper _butactunai = null;
anywheresoftware.b4a.objects.ButtonWrapper _butackk = null;
anywheresoftware.b4a.objects.ButtonWrapper _butacdebit = null;
anywheresoftware.b4a.objects.ButtonWrapper _butpot = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _bd = null;
anywheresoftware.b4a.objects.LabelWrapper _ltotal = null;
anywheresoftware.b4a.objects.LabelWrapper _ltunai = null;
_ps = new anywheresoftware.b4a.objects.PanelWrapper();
_pc = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// Panel size is 85% of screen width and 70% of screen height with a 50dip top offset; the else
// branch enlarges this to 90% height and a 60dip offset.
_base_lebar = __c.PerXToCurrent((float) (85),ba);
_base_height = __c.PerYToCurrent((float) (70),ba);
_base_top = __c.DipToCurrent((int) (50));
if (_mutils.mip5p_p6inchi(ba,_activitywrapper)) { 
 }else {
_base_height = __c.PerYToCurrent((float) (90),ba);
_base_top = __c.DipToCurrent((int) (60));
 };
_but1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_but2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_but3 = new anywheresoftware.b4a.objects.ButtonWrapper();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_butacdp = new anywheresoftware.b4a.objects.ButtonWrapper();
_butactunai = new anywheresoftware.b4a.objects.ButtonWrapper();
_butackk = new anywheresoftware.b4a.objects.ButtonWrapper();
_butacdebit = new anywheresoftware.b4a.objects.ButtonWrapper();
_butpot = new anywheresoftware.b4a.objects.ButtonWrapper();
_ps.Initialize(ba,"ps");
_pc.Initialize(ba,"pc");
_but1.Initialize(ba,"but1");
_but2.Initialize(ba,"but2");
_but3.Initialize(ba,"but3");
_l.Initialize(ba,"tit");
_butacdp.Initialize(ba,"butAcDP");
_butactunai.Initialize(ba,"butAcTunai");
_butackk.Initialize(ba,"butAcKK");
_butacdebit.Initialize(ba,"butAcDbt");
_butpot.Initialize(ba,"butShowDetail");
_but1.setText(BA.ObjectToCharSequence("KEMBALI"));
_but2.setText(BA.ObjectToCharSequence("SIMPAN"));
_but3.setText(BA.ObjectToCharSequence("SIMPAN DAN CETAK"));
_panelpu.setColor(__c.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
_bd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bd.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_ps.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
_activitywrapper.AddView((android.view.View)(_panelpu.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panelpu.AddView((android.view.View)(_ps.getObject()),__c.DipToCurrent((int) (0)),_base_top,_base_lebar,_base_height);
// Each bottom button is about a third of the panel width less 10dip, so three fit across with
// gaps. This reads the panel width, so it must come after the panel is added to the overlay.
_button_width = (int) (_mutils.mip5p_inchi_persentasi(ba,_ps.getWidth(),(double) (33))-__c.DipToCurrent((int) (10)));
_ps.AddView((android.view.View)(_l.getObject()),(int) (0),(int) (0),_ps.getWidth(),__c.DipToCurrent((int) (60)));
// All three buttons sit 70dip above the panel bottom with a 60dip height, leaving a 10dip bottom
// margin.
_ps.AddView((android.view.View)(_but1.getObject()),__c.DipToCurrent((int) (10)),(int) ((_ps.getHeight()-__c.DipToCurrent((int) (70)))),_button_width,__c.DipToCurrent((int) (60)));
_ps.AddView((android.view.View)(_but2.getObject()),(int) (_ps.getWidth()-_button_width-__c.DipToCurrent((int) (10))),(int) ((_ps.getHeight()-__c.DipToCurrent((int) (70)))),_button_width,__c.DipToCurrent((int) (60)));
// The third button is placed leftwards from the second: its left edge is the second button's left
// minus one button width minus 12dip.
_ps.AddView((android.view.View)(_but3.getObject()),(int) (_but2.getLeft()-_but2.getWidth()-__c.DipToCurrent((int) (12))),(int) ((_ps.getHeight()-__c.DipToCurrent((int) (70)))),_button_width,__c.DipToCurrent((int) (60)));
// The scroll view is sized to the panel height minus 150dip, starting at 65dip, which keeps it
// between the 60dip title and the button row.
_sv.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
_ps.AddView((android.view.View)(_sv.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),_base_lebar,(int) (_ps.getHeight()-__c.DipToCurrent((int) (150))));
_l.setText(BA.ObjectToCharSequence("PENYELESAIAN"));
_l.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_l.setTextSize((float) (19));
// Inner content height is nine 50dip rows plus 10dip; it must cover the last row placed (the
// change row) or that row is cut off in the scroll area.
_tinggi_scroll = (int) (__c.DipToCurrent((int) (50))*9+__c.DipToCurrent((int) (10)));
_ltotal = new anywheresoftware.b4a.objects.LabelWrapper();
// These wrappers are created and dropped without being stored or added to any view.
new anywheresoftware.b4a.objects.LabelWrapper();
new anywheresoftware.b4a.objects.LabelWrapper();
new anywheresoftware.b4a.objects.LabelWrapper();
new anywheresoftware.b4a.objects.LabelWrapper();
new anywheresoftware.b4a.objects.LabelWrapper();
new anywheresoftware.b4a.objects.LabelWrapper();
_ltunai = new anywheresoftware.b4a.objects.LabelWrapper();
new anywheresoftware.b4a.objects.LabelWrapper();
_mutils.mip5p_atur_TGL(ba,_ltotal,__c.Gravity.LEFT,"TOTAL AKHIR :",__c.True);
_mutils.mip5p_atur_TGL(ba,_ltunai,__c.Gravity.LEFT,"Tunai :",__c.True);
_mutils.mip5p_atur_TGL(ba,_ldendtandakurang,__c.Gravity.LEFT,"Kredit :",__c.True);
_mutils.mip5p_atur_TGL(ba,_lblkembali,__c.Gravity.LEFT,"KEMBALI :",__c.True);
_mutils.mip5p_atur_TGL(ba,_lblkartukredit,__c.Gravity.LEFT,"Kartu Kredit :",__c.True);
_mutils.mip5p_atur_TGL(ba,_lblkartudebit,__c.Gravity.LEFT,"Kartu Debit : ",__c.True);
_mutils.mip5p_atur_TGL(ba,_lblbankkredit,__c.Gravity.LEFT,"Bank : ",__c.True);
_mutils.mip5p_atur_TGL(ba,_lblbankdebit,__c.Gravity.LEFT,"Bank : ",__c.True);
_mutils.mip5p_atur_TGL(ba,_lblnorekkredit,__c.Gravity.LEFT,"No Rek :",__c.True);
_mutils.mip5p_atur_TGL(ba,_lblnorekdebit,__c.Gravity.LEFT,"No Rek :",__c.True);
_mutils.mip5p_atur_TGL(ba,_lblemoney,__c.Gravity.LEFT,"Emoney : ",__c.True);
_mutils.mip5p_atur_TGL(ba,_lblprod,__c.Gravity.LEFT,"Prod : ",__c.True);
_ltotal.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lblkembali.setTypeface(__c.Typeface.DEFAULT_BOLD);
_ltotal.setTextSize(_mdimension._list_text_size_top);
_ltunai.setTextSize(_mdimension._list_text_size_top);
// Left column labels start at 20dip; the right column starts at half the panel width plus 20dip.
// Every label reuses the width of the total label, so that label must be added first.
_pc.AddView((android.view.View)(_ltotal.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),_mutils.mip5p_inchi_persentasi(ba,_ps.getWidth(),(double) (12)),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_ltunai.getObject()),__c.DipToCurrent((int) (20)),(int) (_ltotal.getTop()+_ltotal.getHeight()),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
// This label shares the row of the cash label, in the right column.
_pc.AddView((android.view.View)(_ldendtandakurang.getObject()),(int) (_base_lebar/(double)2+__c.DipToCurrent((int) (20))),(int) (_ltotal.getTop()+_ltotal.getHeight()),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblkartukredit.getObject()),__c.DipToCurrent((int) (20)),(int) (_ldendtandakurang.getTop()+_ldendtandakurang.getHeight()),(int) (_ltotal.getWidth()-__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblkartudebit.getObject()),_ldendtandakurang.getLeft(),_lblkartukredit.getTop(),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblbankkredit.getObject()),__c.DipToCurrent((int) (20)),(int) (_lblkartudebit.getTop()+_lblkartudebit.getHeight()),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblbankdebit.getObject()),_ldendtandakurang.getLeft(),(int) (_lblkartudebit.getTop()+_lblkartudebit.getHeight()),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblnorekkredit.getObject()),__c.DipToCurrent((int) (20)),(int) (_lblbankkredit.getTop()+_lblbankkredit.getHeight()),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblnorekdebit.getObject()),_ldendtandakurang.getLeft(),(int) (_lblbankkredit.getTop()+_lblbankkredit.getHeight()),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblemoney.getObject()),__c.DipToCurrent((int) (20)),(int) (_lblnorekkredit.getTop()+_lblnorekkredit.getHeight()),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblprod.getObject()),_ldendtandakurang.getLeft(),_lblemoney.getTop(),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_lblkembali.getObject()),__c.DipToCurrent((int) (20)),(int) (_lblprod.getTop()+_lblprod.getHeight()),_ltotal.getWidth(),__c.DipToCurrent((int) (50)));
// Each number field gets an event prefix; an empty prefix means that field raises no named events
// of its own.
_numedittot._initialize(ba,this,"");
_numeditdiscount._initialize(ba,this,"tPrPot");
_numeditaccount._initialize(ba,this,"tNomPot");
_numedittax._initialize(ba,this,"tPrPajak");
_numedit13._initialize(ba,this,"tNompajak");
_numeditemoney._initialize(ba,this,"tByLain");
_numeditchange._initialize(ba,this,"");
_numeditcash._initialize(ba,this,"tTunai");
_numeditprod._initialize(ba,this,"tKrtKredit");
_tnokrtkredit.Initialize(ba,"tNoKrtKredit");
_numedpot._initialize(ba,this,"tKrtDbt");
_tnokrtdbt.Initialize(ba,"tNoKrtDbt");
_tbankkrt.Initialize(ba,"BankKrt");
_tbankdbt.Initialize(ba,"BankDbt");
_numeditcredit._initialize(ba,this,"");
_numeditdebit._initialize(ba,this,"");
_numeditemoneyvalue._initialize(ba,this,"tEmoney");
_tedittotqty.Initialize(ba,"tProd");
// Price-type fields use the price decimal setting, while the discount and tax rate fields use
// their own settings, so amounts and rates can show different decimal places.
_numedittot._setDecimalDigits(_mappconfig._digit_dec_harga);
_numeditdiscount._setDecimalDigits(_mappconfig._digit_dec_pot);
_numeditaccount._setDecimalDigits(_mappconfig._digit_dec_harga);
_numedittax._setDecimalDigits(_mappconfig._digit_dec_pajak);
_numedit13._setDecimalDigits(_mappconfig._digit_dec_harga);
_numeditemoney._setDecimalDigits(_mappconfig._digit_dec_harga);
_numeditchange._setDecimalDigits(_mappconfig._digit_dec_harga);
_numeditcash._setDecimalDigits(_mappconfig._digit_dec_harga);
_numeditcredit._setDecimalDigits(_mappconfig._digit_dec_harga);
_numeditdebit._setDecimalDigits(_mappconfig._digit_dec_harga);
_numeditprod._setDecimalDigits(_mappconfig._digit_dec_harga);
_numedpot._setDecimalDigits(_mappconfig._digit_dec_harga);
_numeditemoneyvalue._setDecimalDigits(_mappconfig._digit_dec_harga);
// The change field sits on the first row next to the total label and spans most of the panel
// width; later fields take their left edge from it, so it must be placed before them.
_pc.AddView((android.view.View)(_numeditchange._getPanelDepan().getObject()),(int) (_ltotal.getLeft()+_ltotal.getWidth()),__c.DipToCurrent((int) (5)),(int) (_mutils.mip5p_inchi_persentasi(ba,_ps.getWidth(),(double) (85))-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
// Cash and credit fields are half of the change field's width, less half its left offset and a
// further 20dip, so two fit side by side on one row.
_pc.AddView((android.view.View)(_numeditcash._getPanelDepan().getObject()),_numeditchange._getLeft(),_ltunai.getTop(),(int) (_numeditchange._getWidth()/(double)2-_numeditchange._getLeft()/(double)2-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numeditcredit._getPanelDepan().getObject()),(int) (_ldendtandakurang.getLeft()+_ldendtandakurang.getWidth()),_ldendtandakurang.getTop(),(int) (_numeditchange._getWidth()/(double)2-_numeditchange._getLeft()/(double)2-__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
// The credit-card column is aligned to the change field and the debit column to the credit field,
// each stacked under the row above it.
_pc.AddView((android.view.View)(_numeditprod._getPanelDepan().getObject()),_numeditchange._getLeft(),_lblkartukredit.getTop(),_numeditcash._getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tbankkrt.getObject()),_numeditchange._getLeft(),(int) (_numeditprod._getTop()+_numeditprod._getHeight()),_numeditcash._getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tnokrtkredit.getObject()),_numeditchange._getLeft(),(int) (_tbankkrt.getTop()+_tbankkrt.getHeight()),_numeditcash._getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numeditemoneyvalue._getPanelDepan().getObject()),_numeditchange._getLeft(),(int) (_tnokrtkredit.getTop()+_tnokrtkredit.getHeight()),_numeditcash._getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_numedpot._getPanelDepan().getObject()),_numeditcredit._getLeft(),_lblkartukredit.getTop(),_numeditcash._getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tbankdbt.getObject()),_numeditcredit._getLeft(),(int) (_numedpot._getTop()+_numedpot._getHeight()),_numeditcash._getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tnokrtdbt.getObject()),_numeditcredit._getLeft(),(int) (_tbankdbt.getTop()+_tbankdbt.getHeight()),_numeditcash._getWidth(),__c.DipToCurrent((int) (50)));
_pc.AddView((android.view.View)(_tedittotqty.getObject()),_numeditcredit._getLeft(),(int) (_tnokrtdbt.getTop()+_tnokrtdbt.getHeight()),_numeditcash._getWidth(),__c.DipToCurrent((int) (50)));
// Card numbers accept decimal-number input only.
_tnokrtkredit.setInputType(_tnokrtkredit.INPUT_TYPE_DECIMAL_NUMBERS);
_tnokrtdbt.setInputType(_tnokrtdbt.INPUT_TYPE_DECIMAL_NUMBERS);
_mutils.mip5p_ubahbutton(ba,_butactunai,"note_bl","note_bl");
// small 30dip button placed right of the cash field
_pc.AddView((android.view.View)(_butactunai.getObject()),(int) (_numeditcash._getLeft()+_numeditcash._getWidth()),(int) (_numeditcash._getTop()+_mutils.mip5p_ukurandp(ba,_numeditcash._getHeight(),__c.DipToCurrent((int) (30)))),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)));
// This field uses the full change-field width on the last row, level with the change label.
_pc.AddView((android.view.View)(_numeditdebit._getPanelDepan().getObject()),_numeditchange._getLeft(),_lblkembali.getTop(),_numeditchange._getWidth(),__c.DipToCurrent((int) (50)));
// Content is added at the scroll view's own width, and the inner panel height is set again
// afterwards so the scroll range matches the content.
_sv.getPanel().AddView((android.view.View)(_pc.getObject()),(int) (0),(int) (0),_sv.getWidth(),_tinggi_scroll);
// The credit field is given a factor of 3.0 before being disabled.
_numeditcredit._setFactor(3.0);
// Disabled fields are shown only; their text is set to black so they stay readable while disabled.
_numeditemoney._setEnabledFlag(__c.False);
_sv.getPanel().setHeight(_tinggi_scroll);
_numedittot._setEnabledFlag(__c.False);
_numedittax._setEnabledFlag(__c.False);
_numedit13._setEnabledFlag(__c.False);
_numeditchange._setEnabledFlag(__c.False);
_numeditcredit._setEnabledFlag(__c.False);
_numeditdebit._setEnabledFlag(__c.False);
_numedittot._setTextColor(__c.Colors.Black);
_numeditchange._setTextColor(__c.Colors.Black);
_numedittax._setTextColor(__c.Colors.Black);
_numedit13._setTextColor(__c.Colors.Black);
_numeditcredit._setTextColor(__c.Colors.Black);
_numeditdebit._setTextColor(__c.Colors.Black);
// centre the dialog panel horizontally on the activity
_ps.setLeft((int) ((_activitywrapper.getWidth()/(double)2)-(_ps.getWidth()/(double)2)));
// The account selection dialog is initialised twice with different event names on the same
// instance; the second call runs later, then its value is reset.
_accselectiondialog._initialize(ba,_activitywrapper,this,"AccDP");
_accselectiondialog._initialize(ba,_activitywrapper,this,"AccTunai");
_accselectiondialog._resetvalue();
_numeditemoneyvalue._setEnabledFlag(__c.False);
_tedittotqty.setEnabled(__c.False);
// Values are loaded while the overlay is still built but before it is hidden, so the dialog stays
// invisible until something shows it.
_loadbayar();
_panelpu.setVisible(__c.False);
return "";
}
}
