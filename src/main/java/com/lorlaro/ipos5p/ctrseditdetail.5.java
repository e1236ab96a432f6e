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

public class ctrseditdetail extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public PanelWrapper overlayPanel = null;
public ActivityWrapper activity = null;
public LabelWrapper _tkode = null;
public LabelWrapper _tnama = null;
public SpinnerWrapper _ssatuan = null;
public com.lorlaro.ipos5p.cimknumberedit _tjumlah = null;
public com.lorlaro.ipos5p.cimknumberedit balanceBox = null;
public com.lorlaro.ipos5p.cimknumberedit hargaJualEdit = null;
public com.lorlaro.ipos5p.cimknumberedit aktif = null;
public com.lorlaro.ipos5p.cimknumberedit discountBox = null;
public com.lorlaro.ipos5p.cimknumberedit callbackTarget = null;
public com.lorlaro.ipos5p.cimknumberedit itemCode = null;
public com.lorlaro.ipos5p.cimknumberedit taxBox = null;
public com.lorlaro.ipos5p.cimknumberedit pajakNominal = null;
public com.lorlaro.ipos5p.cimknumberedit hppBox = null;
public com.lorlaro.ipos5p.cimknumberedit altBox = null;
public com.lorlaro.ipos5p.cimknumberedit spare12Box = null;
public com.lorlaro.ipos5p.cimknumberedit costBox = null;
public com.lorlaro.ipos5p.cimknumberedit jmlKonversiEdit = null;
public String editMode = "";
public mappconfig appConfig = null;
public mutils utils = null;
public mdimension dimens = null;

	/**
	 * Builds the edit dialog and leaves it hidden; the caller has to show overlayPanel. activity,
	 * overlayPanel, utils, dimens and all the label, spinner and number-edit fields start as null
	 * and must be assigned before this runs. Always returns an empty string.
	 */
	public  String buildEditDialog() throws Exception{
		PanelWrapper ps = new PanelWrapper();
		PanelWrapper pc = new PanelWrapper();
		ScrollViewWrapper sv = new ScrollViewWrapper();
		ButtonWrapper b1 = new ButtonWrapper();
		ButtonWrapper b2 = new ButtonWrapper();
		LabelWrapper tit = new LabelWrapper();
		// The dialog panel is 90% of the screen width, 80% of its height and sits 50dip from the
		// top. Outside portrait it becomes 90% high with a 20dip top.
		int sl = __c.PerXToCurrent(90f,ba);
		int sh = __c.PerYToCurrent(80f,ba);
		int st = __c.DipToCurrent(50);
		// outside portrait the dialog gets more height and a smaller top margin
		if(utils._isportrait(ba,activity) == false){
			sh = __c.PerYToCurrent(90f,ba);
			st = __c.DipToCurrent(20);
		};
		ps.Initialize(ba,"ps");
		pc.Initialize(ba,"pc");
		b1.Initialize(ba,"but1");
		b2.Initialize(ba,"but2");
		tit.Initialize(ba,"tit");
		b1.setText(BA.ObjectToCharSequence("BATAL"));
		b2.setText(BA.ObjectToCharSequence("OK"));
		overlayPanel.setColor(Colors.ARGB(130,50,50,50));
		ColorDrawable cd = new ColorDrawable();
		cd.Initialize(Colors.White,__c.DipToCurrent(5));
		ps.setBackground(cd.getObject());
		// The overlay has to be added before ps, and ps before its children, because later steps
		// read ps.getHeight() and ps.getWidth() to size the scroll view, columns and buttons.
		activity.AddView((View)(overlayPanel.getObject()),__c.DipToCurrent(0),__c.DipToCurrent(0),__c.PerXToCurrent(100f,ba),__c.PerYToCurrent(100f,ba));
		overlayPanel.AddView((View)(ps.getObject()),__c.DipToCurrent(0),st,sl,sh); 
		sv.Initialize(ba,__c.PerYToCurrent(85f,ba));
		
		// The scroll view starts 65dip down, clearing the 60dip title. Its height is the panel
		// height minus 150dip, which leaves room for the title and the button row placed 70dip
		// above the bottom.
		ps.AddView((View)(sv.getObject()),__c.DipToCurrent(0),__c.DipToCurrent(65), sl
			,ps.getHeight()-__c.DipToCurrent(150));
		
		tit.setText(BA.ObjectToCharSequence("EDIT ITEM"));
		tit.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
		tit.setTextSize(19);
	
		// The content height is 12 rows of 50dip plus 10dip, e.g. 610px at density 1. This fits
		// the longest layout ("BL" mode: twelve labels starting 5dip down, ending at 605dip).
		int ht = __c.DipToCurrent(50)*12+ __c.DipToCurrent(10);

		LabelWrapper lKode = new LabelWrapper();
		LabelWrapper lNama = new LabelWrapper();
		LabelWrapper lJumlah = new LabelWrapper();
		LabelWrapper lSatuan = new LabelWrapper();
		LabelWrapper lHarga = new LabelWrapper();
		LabelWrapper lPotongan = new LabelWrapper();
		LabelWrapper lPotongan2 = new LabelWrapper();
		LabelWrapper lPotongan3 = new LabelWrapper();
		LabelWrapper lPotongan4 = new LabelWrapper();
		LabelWrapper lTotal = new LabelWrapper();
		LabelWrapper lTax = new LabelWrapper();
		LabelWrapper lJmlKonversi = new LabelWrapper();

		utils._setuplabel(ba,lKode,3,"Kode :",true);
		utils._setuplabel(ba,lNama,3,"Nama :",true);
		utils._setuplabel(ba,lJumlah,3,"Jumlah :",true);
		utils._setuplabel(ba,lSatuan,3,"Satuan :",true);
		utils._setuplabel(ba,lHarga,3,"Harga :",true);
		utils._setuplabel(ba,lPotongan,3,"Potongan :",true);
		utils._setuplabel(ba,lPotongan2,3,"Potongan 2 :",true);
		utils._setuplabel(ba,lPotongan3,3,"Potongan 3 :",true);
		utils._setuplabel(ba,lPotongan4,3,"Potongan 4 :",true);
		utils._setuplabel(ba,lTotal,3,"Total :",true);
		utils._setuplabel(ba,lTax,3,"Tax :",true);
		utils._setuplabel(ba,lJmlKonversi,3,"Jml Konversi :",true);
		utils._setuplabel(ba,_tkode,3,"-",true);
		utils._setuplabel(ba,_tnama,3,"-",true);
		lKode.setTextSize(dimens._list_text_size_top);
		lNama.setTextSize(dimens._list_text_size_top);
		lJumlah.setTextSize(dimens._list_text_size_top);
		lSatuan.setTextSize(dimens._list_text_size_top);
		lHarga.setTextSize(dimens._list_text_size_top);
		lPotongan.setTextSize(dimens._list_text_size_top);
		lPotongan2.setTextSize(dimens._list_text_size_top);
		lPotongan3.setTextSize(dimens._list_text_size_top);
		lPotongan4.setTextSize(dimens._list_text_size_top);
		lTotal.setTextSize(dimens._list_text_size_top);
		lTax.setTextSize(dimens._list_text_size_top);
		lJmlKonversi.setTextSize(dimens._list_text_size_top);
		// The label column is 30% of the panel width. Each following label takes its top from the
		// previous label's top plus height, so these views must be added in this order.
		pc.AddView((View)(lKode.getObject()), __c.DipToCurrent(20),__c.DipToCurrent(5),utils._percentof(ba,ps.getWidth(),30d),__c.DipToCurrent(50));
		pc.AddView((View)(lNama.getObject()), __c.DipToCurrent(20),lKode.getTop()+lKode.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
		pc.AddView((View)(lJumlah.getObject()), __c.DipToCurrent(20),lNama.getTop()+lNama.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
		pc.AddView((View)(lSatuan.getObject()), __c.DipToCurrent(20),lJumlah.getTop()+lJumlah.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
		pc.AddView((View)(lHarga.getObject()), __c.DipToCurrent(20),lSatuan.getTop()+lSatuan.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
		pc.AddView((View)(lPotongan.getObject()), __c.DipToCurrent(20),lHarga.getTop()+lHarga.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
		// the extra discount rows are shown only in "BL" mode
		if(editMode.equals("BL")){
			pc.AddView((View)(lPotongan2.getObject()), __c.DipToCurrent(20),lPotongan.getTop()+lPotongan.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
			pc.AddView((View)(lPotongan3.getObject()), __c.DipToCurrent(20),lPotongan2.getTop()+lPotongan2.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
			pc.AddView((View)(lPotongan4.getObject()), __c.DipToCurrent(20),lPotongan3.getTop()+lPotongan3.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
			pc.AddView((View)(lTotal.getObject()), __c.DipToCurrent(20),lPotongan4.getTop()+lPotongan4.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
			pc.AddView((View)(lTax.getObject()), __c.DipToCurrent(20),lTotal.getTop()+lTotal.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
		}else{
			pc.AddView((View)(lTotal.getObject()), __c.DipToCurrent(20),lPotongan.getTop()+lPotongan.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
			pc.AddView((View)(lTax.getObject()), __c.DipToCurrent(20),lTotal.getTop()+lTotal.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));
		}
		pc.AddView((View)(lJmlKonversi.getObject()), __c.DipToCurrent(20),lTax.getTop()+lTax.getHeight(),lKode.getWidth(),__c.DipToCurrent(50));

		// The value column starts where the label column ends and is 65% of the panel width minus
		// 20dip. The editors below reuse this left edge and width.
		pc.AddView((View)(_tkode.getObject()), lKode.getLeft()+lKode.getWidth(),lKode.getTop(),utils._percentof(ba,ps.getWidth(),65d)-__c.DipToCurrent(20),__c.DipToCurrent(50));
		pc.AddView((View)(_tnama.getObject()), _tkode.getLeft(),lNama.getTop(),_tkode.getWidth(),__c.DipToCurrent(50));
		_ssatuan.Initialize(ba,"sSatuan");
		// Each editor is initialized with a name that differs from its field name. Match code to
		// these strings rather than to the field names.
		_tjumlah._initialize(ba,this,"tJumlah");
		hargaJualEdit._initialize(ba,this,"tHarga");
		aktif._initialize(ba,this,"tPotongan");
		discountBox._initialize(ba,this,"tPotongan2");
		callbackTarget._initialize(ba,this,"tPotongan3");
		itemCode._initialize(ba,this,"tPotongan4");
		pajakNominal._initialize(ba,this,"tpajak");
		hppBox._initialize(ba,this,"tNomPot");
		altBox._initialize(ba,this,"tNomPot2");
		spare12Box._initialize(ba,this,"tNomPot3");
		costBox._initialize(ba,this,"tNomPot4");
		jmlKonversiEdit._initialize(ba,this,"tNomPajak");
		taxBox._initialize(ba,this,"tTotal");
		balanceBox._initialize(ba,this,"tJmlKonversi");
		
		// balanceBox gets no decimal digit setting here.
		_tjumlah._setdecimaldigits(mappconfig._digit_dec_jumlah);	
		hargaJualEdit._setdecimaldigits(mappconfig._digit_dec_harga);
		aktif._setdecimaldigits(mappconfig._digit_dec_pot);
		discountBox._setdecimaldigits(mappconfig._digit_dec_pot);
		callbackTarget._setdecimaldigits(mappconfig._digit_dec_pot);
		itemCode._setdecimaldigits(mappconfig._digit_dec_pot);
		pajakNominal._setdecimaldigits(mappconfig._digit_dec_pajak);
		hppBox._setdecimaldigits(mappconfig._digit_dec_harga);
		altBox._setdecimaldigits(mappconfig._digit_dec_harga);
		spare12Box._setdecimaldigits(mappconfig._digit_dec_harga);
		costBox._setdecimaldigits(mappconfig._digit_dec_harga);
		jmlKonversiEdit._setdecimaldigits(mappconfig._digit_dec_harga);
		taxBox._setdecimaldigits(mappconfig._digit_dec_harga);

		pc.AddView((View)(_tjumlah._geteditview().getObject()), _tkode.getLeft(),lJumlah.getTop(),_tkode.getWidth(),__c.DipToCurrent(50));
		pc.AddView((View)(_ssatuan.getObject()), _tkode.getLeft(),lSatuan.getTop(),_tkode.getWidth(),__c.DipToCurrent(50));
		pc.AddView((View)(hargaJualEdit._geteditview().getObject()), _tkode.getLeft(),lHarga.getTop(),_tkode.getWidth(),__c.DipToCurrent(50));
		// The discount row splits the value column into a 20% box, a 5dip gap and a box of 45%
		// minus 25dip. Together that is 65% minus 20dip, the full value column width.
		pc.AddView((View)(aktif._geteditview().getObject()), _tkode.getLeft(),lPotongan.getTop(),utils._percentof(ba,ps.getWidth(),20d),__c.DipToCurrent(50));
		pc.AddView((View)(hppBox._geteditview().getObject()), __c.DipToCurrent(5)+(aktif._getleft()+aktif._getwidth()),lPotongan.getTop(),utils._percentof(ba,ps.getWidth(),45d)-__c.DipToCurrent(25),__c.DipToCurrent(50));
		// The labels for Potongan 2 to 4 are positioned only in "BL" mode, so their tops are read
		// only inside this branch.
		if(editMode.equals("BL")){
			pc.AddView((View)(discountBox._geteditview().getObject()), _tkode.getLeft(),lPotongan2.getTop(),utils._percentof(ba,ps.getWidth(),20d),__c.DipToCurrent(50));
			pc.AddView((View)(callbackTarget._geteditview().getObject()), _tkode.getLeft(),lPotongan3.getTop(),utils._percentof(ba,ps.getWidth(),20d),__c.DipToCurrent(50));
			pc.AddView((View)(itemCode._geteditview().getObject()), _tkode.getLeft(),lPotongan4.getTop(),utils._percentof(ba,ps.getWidth(),20d),__c.DipToCurrent(50));
		}
		pc.AddView((View)(taxBox._geteditview().getObject()), _tkode.getLeft(),lTotal.getTop(),_tkode.getWidth(),__c.DipToCurrent(50));
		pc.AddView((View)(pajakNominal._geteditview().getObject()), _tkode.getLeft(),lTax.getTop(),utils._percentof(ba,ps.getWidth(),20d),__c.DipToCurrent(50));
		// The tax row uses the same split as the discount row, 20% plus 5dip plus (45% - 25dip).
		pc.AddView((View)(jmlKonversiEdit._geteditview().getObject()), __c.DipToCurrent(5)+(pajakNominal._getleft()+pajakNominal._getwidth()),lTax.getTop(),utils._percentof(ba,ps.getWidth(),45d)-__c.DipToCurrent(25),__c.DipToCurrent(50));
		pc.AddView((View)(balanceBox._geteditview().getObject()), _tkode.getLeft(),lJmlKonversi.getTop(),_tkode.getWidth(),__c.DipToCurrent(50));
		_tkode.setTextSize(dimens._list_text_size_top);
		_tnama.setTextSize(dimens._list_text_size_top);
		_ssatuan.setTextSize(dimens._list_text_size_top);

		// Centers the dialog horizontally, e.g. on a 1080px-wide activity a 972px panel gets left
		// = (1080 - 972) / 2 = 54.
		ps.setLeft((int)(activity.getWidth()/2.0-ps.getWidth()/2.0));
		// Sets the scroll height again from the panel's final height, keeping it 150dip shorter
		// than the panel.
		sv.setHeight(ps.getHeight()-__c.DipToCurrent(150));
		// Each button is half the panel width minus 10dip and sits 10dip from its side edge. This
		// leaves a 20dip gap between the two buttons.
		int bw = utils._percentof(ba,ps.getWidth(),50d)-__c.DipToCurrent(10);
		ps.AddView((View)(tit.getObject()),0,0,ps.getWidth(),__c.DipToCurrent(60));
		ps.AddView((View)(b1.getObject()),__c.DipToCurrent(10),ps.getHeight()-__c.DipToCurrent(70),bw,__c.DipToCurrent(60));
		ps.AddView((View)(b2.getObject()),ps.getWidth()-bw-__c.DipToCurrent(10),ps.getHeight()-__c.DipToCurrent(70),bw,__c.DipToCurrent(60));
		// The inner scroll panel gets height ht so the scroll range covers every row, including
		// ones beyond the visible area.
		sv.getPanel().AddView((View)(pc.getObject()),0,0,sv.getWidth(),ht);
		sv.getPanel().setHeight(ht);
		// the total is computed and the conversion quantity stays hidden
		taxBox._setenabled(false);
		// The dialog is built hidden and has to be shown separately by whatever opens it.
		overlayPanel.setVisible(false);
		balanceBox._setenabled(false);
		balanceBox._setvisible(false);
		lJmlKonversi.setVisible(false);
		
		return "";
	}
}
