package com.lorlaro.ipos5p;

import android.view.View;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

public class ctrseditdetailjl extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;

    public PanelWrapper panel = null;

    public ActivityWrapper activity = null;

    public LabelWrapper _tkode = null;

    public LabelWrapper _tnama = null;

    public SpinnerWrapper _ssatuan = null;

    public cimknumberedit _tjumlah = null;

    public cimknumberedit cimkConversionQty = null;

    public cimknumberedit hargaEdit = null;

    public cimknumberedit potonganEdit = null;

    public cimknumberedit cimkDiscount2 = null;

    public cimknumberedit cimkDiscount3 = null;

    public cimknumberedit cimkDiscount4 = null;

    public cimknumberedit cimkTax = null;

    public cimknumberedit subtotalEdit = null;

    public cimknumberedit nomPajakEdit = null;

    public cimknumberedit nomPotEdit = null;

    public cimknumberedit nomPot2Edit = null;

    public cimknumberedit nomPot3Edit = null;

    public cimknumberedit nomPot4Edit = null;

    public ButtonWrapper btnCancel = null;

    public ButtonWrapper btnSubmit = null;

    public String transType = "";

    public mappconfig appConfig = null;

    public mutils utils = null;

    /**
     * Builds the edit-item popup inside activity. panel, activity, the button, label, spinner and
     * number-edit fields, and transType must all be non-null before this runs, because it calls
     * methods on each of them.
     */
    public mdimension dimension = null;public String _buildlayout() throws Exception{
PanelWrapper psSave = new PanelWrapper();
PanelWrapper pc = new PanelWrapper();
ScrollViewWrapper sv = new ScrollViewWrapper();
LabelWrapper tit = new LabelWrapper();
int popupWidth = __c.PerXToCurrent((float) (90),ba);
int popupHeight = __c.PerYToCurrent((float) (80),ba);
int popupMarginTop = __c.DipToCurrent((int) (50));
// outside tablet mode the popup is taller and sits lower
if (!mutils._istabletmode(ba,activity)) { 
popupHeight = __c.PerYToCurrent((float) (90),ba);
popupMarginTop = __c.DipToCurrent((int) (60));
 };
psSave.Initialize(ba,"ps");
pc.Initialize(ba,"pc");
btnCancel.Initialize(ba,"but1");
btnSubmit.Initialize(ba,"but2");
tit.Initialize(ba,"tit");
btnCancel.setText(BA.ObjectToCharSequence("BATAL"));
btnSubmit.setText(BA.ObjectToCharSequence("OK"));
// This is a semi-transparent grey overlay that covers the whole activity behind the white popup.
panel.setColor(Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
ColorDrawable cd = new ColorDrawable();
cd.Initialize(Colors.White,__c.DipToCurrent((int) (5)));
psSave.setBackground(cd.getObject());
activity.AddView((View)(panel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
panel.AddView((View)(psSave.getObject()),__c.DipToCurrent((int) (0)),popupMarginTop,popupWidth,popupHeight);
sv.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The scroll view starts 65dip down, just below the 60dip title. Its height is the popup height
// minus 150dip, which leaves 85dip at the bottom for the buttons. This needs psSave to be added to
// panel first, so that getHeight is set.
psSave.AddView((View)(sv.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),popupWidth,(int) (psSave.getHeight()-__c.DipToCurrent((int) (150))));
tit.setText(BA.ObjectToCharSequence("EDIT ITEM"));
tit.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
tit.setTextSize((float) (19));
// 15 rows of 50dip plus a small bottom margin
int totalHeight = (int) (__c.DipToCurrent((int) (50))*15+__c.DipToCurrent((int) (10)));
LabelWrapper lbl = new LabelWrapper();
LabelWrapper lblNmar = new LabelWrapper();
LabelWrapper lblJmlh = new LabelWrapper();
LabelWrapper lblSat = new LabelWrapper();
LabelWrapper lblHrg = new LabelWrapper();
LabelWrapper lblPot = new LabelWrapper();
LabelWrapper lblPot2 = new LabelWrapper();
LabelWrapper lblPot3 = new LabelWrapper();
LabelWrapper lblPot4 = new LabelWrapper();
LabelWrapper lblSubtotal = new LabelWrapper();
LabelWrapper lblPajak = new LabelWrapper();
LabelWrapper lblJmlKonversi = new LabelWrapper();
mutils._setuplabel(ba,lbl,Gravity.LEFT,"Kode :",true);
mutils._setuplabel(ba,lblNmar,Gravity.LEFT,"Nama :",true);
mutils._setuplabel(ba,lblJmlh,Gravity.LEFT,"Jumlah :",true);
mutils._setuplabel(ba,lblSat,Gravity.LEFT,"Satuan :",true);
mutils._setuplabel(ba,lblHrg,Gravity.LEFT,"Harga :",true);
mutils._setuplabel(ba,lblPot,Gravity.LEFT,"Potongan :",true);
mutils._setuplabel(ba,lblPot2,Gravity.LEFT,"Potongan 2 :",true);
mutils._setuplabel(ba,lblPot3,Gravity.LEFT,"Potongan 3 :",true);
mutils._setuplabel(ba,lblPot4,Gravity.LEFT,"Potongan 4 :",true);
mutils._setuplabel(ba,lblSubtotal,Gravity.LEFT,"Total :",true);
mutils._setuplabel(ba,lblPajak,Gravity.LEFT,"Tax :",true);
mutils._setuplabel(ba,lblJmlKonversi,Gravity.LEFT,"Jml Konversi :",true);
lbl.setTextSize(mdimension._list_text_size_top);
lblNmar.setTextSize(mdimension._list_text_size_top);
lblJmlh.setTextSize(mdimension._list_text_size_top);
lblSat.setTextSize(mdimension._list_text_size_top);
lblHrg.setTextSize(mdimension._list_text_size_top);
lblPot.setTextSize(mdimension._list_text_size_top);
lblPot2.setTextSize(mdimension._list_text_size_top);
lblPot3.setTextSize(mdimension._list_text_size_top);
lblPot4.setTextSize(mdimension._list_text_size_top);
lblSubtotal.setTextSize(mdimension._list_text_size_top);
lblPajak.setTextSize(mdimension._list_text_size_top);
lblJmlKonversi.setTextSize(mdimension._list_text_size_top);
mutils._setuplabel(ba,_tkode,Gravity.LEFT,"-",true);
mutils._setuplabel(ba,_tnama,Gravity.LEFT,"-",true);
pc.AddView((View)(lbl.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),mutils._percentwidth(ba,psSave.getWidth(),30.0),__c.DipToCurrent((int) (50)));
// Each row's top is the previous label's top plus its height, so the labels must be added in this
// order. Moving one line shifts every row below it.
pc.AddView((View)(lblNmar.getObject()),__c.DipToCurrent((int) (20)),(int) (lbl.getTop()+lbl.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(lblJmlh.getObject()),__c.DipToCurrent((int) (20)),(int) (lblNmar.getTop()+lblNmar.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(lblSat.getObject()),__c.DipToCurrent((int) (20)),(int) (lblJmlh.getTop()+lblJmlh.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(lblHrg.getObject()),__c.DipToCurrent((int) (20)),(int) (lblSat.getTop()+lblSat.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(lblPot.getObject()),__c.DipToCurrent((int) (20)),(int) (lblHrg.getTop()+lblHrg.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
// only JL and KSR transactions get the extra discount rows
if (!transType.equals("JL") && !transType.equals("KSR")) { 
pc.AddView((View)(lblSubtotal.getObject()),__c.DipToCurrent((int) (20)),(int) (lblPot.getTop()+lblPot.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(lblPajak.getObject()),__c.DipToCurrent((int) (20)),(int) (lblSubtotal.getTop()+lblSubtotal.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
 } else { 
pc.AddView((View)(lblPot2.getObject()),__c.DipToCurrent((int) (20)),(int) (lblPot.getTop()+lblPot.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(lblPot3.getObject()),__c.DipToCurrent((int) (20)),(int) (lblPot2.getTop()+lblPot2.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(lblPot4.getObject()),__c.DipToCurrent((int) (20)),(int) (lblPot3.getTop()+lblPot3.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(lblSubtotal.getObject()),__c.DipToCurrent((int) (20)),(int) (lblPot4.getTop()+lblPot4.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(lblPajak.getObject()),__c.DipToCurrent((int) (20)),(int) (lblSubtotal.getTop()+lblSubtotal.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
 };
// This row sits under lblPajak, which both branches above place, so it always has a position.
pc.AddView((View)(lblJmlKonversi.getObject()),__c.DipToCurrent((int) (20)),(int) (lblPajak.getTop()+lblPajak.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
// The value column starts 20dip plus 30% in and is 65% minus 20dip wide, so rows end at 95% of the
// popup width. On a 900px popup at 1px per dip that is 290 + 565 = 855.
pc.AddView((View)(_tkode.getObject()),(int) (lbl.getLeft()+lbl.getWidth()),lbl.getTop(),(int) (mutils._percentwidth(ba,psSave.getWidth(),65.0) - __c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
pc.AddView((View)(_tnama.getObject()),_tkode.getLeft(),lblNmar.getTop(),_tkode.getWidth(),__c.DipToCurrent((int) (50)));
_ssatuan.Initialize(ba,"sSatuan");
// Each string is the event prefix for that field. Renaming it breaks the link to its event
// handlers.
_tjumlah._initialize(ba,this,"tJumlah");
hargaEdit._initialize(ba,this,"tHarga");
potonganEdit._initialize(ba,this,"tPotongan");
cimkDiscount2._initialize(ba,this,"tPotongan2");
cimkDiscount3._initialize(ba,this,"tPotongan3");
cimkDiscount4._initialize(ba,this,"tPotongan4");
cimkTax._initialize(ba,this,"tpajak");
nomPotEdit._initialize(ba,this,"tNomPot");
nomPot2Edit._initialize(ba,this,"tNomPot2");
nomPot3Edit._initialize(ba,this,"tNomPot3");
nomPot4Edit._initialize(ba,this,"tNomPot4");
nomPajakEdit._initialize(ba,this,"tNomPajak");
subtotalEdit._initialize(ba,this,"tTotal");
cimkConversionQty._initialize(ba,this,"tJmlKonversi");
// Percent discount fields use the pot digits. Nominal amounts and the total use the harga digits.
_tjumlah._setdecimaldigits(mappconfig._digit_dec_jumlah);
hargaEdit._setdecimaldigits(mappconfig._digit_dec_harga);
potonganEdit._setdecimaldigits(mappconfig._digit_dec_pot);
cimkDiscount2._setdecimaldigits(mappconfig._digit_dec_pot);
cimkDiscount3._setdecimaldigits(mappconfig._digit_dec_pot);
cimkDiscount4._setdecimaldigits(mappconfig._digit_dec_pot);
cimkTax._setdecimaldigits(mappconfig._digit_dec_pajak);
nomPotEdit._setdecimaldigits(mappconfig._digit_dec_harga);
nomPot2Edit._setdecimaldigits(mappconfig._digit_dec_harga);
nomPot3Edit._setdecimaldigits(mappconfig._digit_dec_harga);
nomPot4Edit._setdecimaldigits(mappconfig._digit_dec_harga);
nomPajakEdit._setdecimaldigits(mappconfig._digit_dec_harga);
subtotalEdit._setdecimaldigits(mappconfig._digit_dec_harga);
pc.AddView((View)(_tjumlah._geteditview().getObject()),_tkode.getLeft(),lblJmlh.getTop(),_tkode.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(_ssatuan.getObject()),_tkode.getLeft(),lblSat.getTop(),_tkode.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(hargaEdit._geteditview().getObject()),_tkode.getLeft(),lblHrg.getTop(),_tkode.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(potonganEdit._geteditview().getObject()),_tkode.getLeft(),lblPot.getTop(),mutils._percentwidth(ba,psSave.getWidth(),20.0),__c.DipToCurrent((int) (50)));
if (transType.equals("JL") || transType.equals("KSR")) { 
// lblPot2 to lblPot4 are only placed when transType is JL or KSR, so their discount fields are
// added under the same condition.
pc.AddView((View)(cimkDiscount2._geteditview().getObject()),_tkode.getLeft(),lblPot2.getTop(),mutils._percentwidth(ba,psSave.getWidth(),20.0),__c.DipToCurrent((int) (50)));
pc.AddView((View)(cimkDiscount3._geteditview().getObject()),_tkode.getLeft(),lblPot3.getTop(),mutils._percentwidth(ba,psSave.getWidth(),20.0),__c.DipToCurrent((int) (50)));
pc.AddView((View)(cimkDiscount4._geteditview().getObject()),_tkode.getLeft(),lblPot4.getTop(),mutils._percentwidth(ba,psSave.getWidth(),20.0),__c.DipToCurrent((int) (50)));
 };
// The percent field is 20% wide, then a 5dip gap, then this field at 45% minus 25dip. Together
// they make 65% minus 20dip, the same width as _tkode. On a 900px popup at 1px per dip that is 180
// + 5 + 380 = 565.
pc.AddView((View)(nomPotEdit._geteditview().getObject()),(int) (potonganEdit._getleft()+potonganEdit._getwidth()+__c.DipToCurrent((int) (5))),lblPot.getTop(),(int) (mutils._percentwidth(ba,psSave.getWidth(),45.0)-__c.DipToCurrent((int) (25))),__c.DipToCurrent((int) (50)));
pc.AddView((View)(subtotalEdit._geteditview().getObject()),_tkode.getLeft(),lblSubtotal.getTop(),_tkode.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(cimkTax._geteditview().getObject()),_tkode.getLeft(),lblPajak.getTop(),mutils._percentwidth(ba,psSave.getWidth(),20.0),__c.DipToCurrent((int) (50)));
pc.AddView((View)(nomPajakEdit._geteditview().getObject()),(int) (cimkTax._getleft()+cimkTax._getwidth()+__c.DipToCurrent((int) (5))),lblPajak.getTop(),(int) (mutils._percentwidth(ba,psSave.getWidth(),45.0)-__c.DipToCurrent((int) (25))),__c.DipToCurrent((int) (50)));
pc.AddView((View)(cimkConversionQty._geteditview().getObject()),_tkode.getLeft(),lblJmlKonversi.getTop(),_tkode.getWidth(),__c.DipToCurrent((int) (50)));
_tkode.setTextSize(mdimension._list_text_size_top);
_tnama.setTextSize(mdimension._list_text_size_top);
_ssatuan.setTextSize(mdimension._list_text_size_top);
// psSave was added at left 0 and is centred here. With a 1000px activity and a 900px popup the
// left edge is 50.
psSave.setLeft((int) (activity.getWidth()/(double)2-psSave.getWidth()/(double)2));
sv.setHeight((int) (psSave.getHeight()-__c.DipToCurrent((int) (150))));
// Each button is half the popup minus 10dip and is inset 10dip from its side. On a 900px popup at
// 1px per dip that gives 440px buttons at 10 and 450, which meet in the middle.
int colWidth = (int) (mutils._percentwidth(ba,psSave.getWidth(),50.0)-__c.DipToCurrent((int) (10)));
psSave.AddView((View)(tit.getObject()),(int) (0),(int) (0),psSave.getWidth(),__c.DipToCurrent((int) (60)));
// The buttons are 60dip tall and sit 70dip above the popup bottom, which leaves a 10dip margin
// below them.
psSave.AddView((View)(btnCancel.getObject()),__c.DipToCurrent((int) (10)),(int) (psSave.getHeight()-__c.DipToCurrent((int) (70))),colWidth,__c.DipToCurrent((int) (60)));
psSave.AddView((View)(btnSubmit.getObject()),(int) (psSave.getWidth()-colWidth-__c.DipToCurrent((int) (10))),(int) (psSave.getHeight()-__c.DipToCurrent((int) (70))),colWidth,__c.DipToCurrent((int) (60)));
sv.getPanel().AddView((View)(pc.getObject()),(int) (0),(int) (0),sv.getWidth(),totalHeight);
// The inner panel height sets the scroll range. This replaces the 85% height given when sv was
// initialised.
sv.getPanel().setHeight(totalHeight);
// The total is shown but cannot be typed in.
subtotalEdit._seteditable(false);
cimkConversionQty._seteditable(false);
// The conversion quantity row is laid out but hidden together with its label.
cimkConversionQty._setvisible(false);
lblJmlKonversi.setVisible(false);
// The whole overlay is built hidden.
panel.setVisible(false);
return "";
}

}
