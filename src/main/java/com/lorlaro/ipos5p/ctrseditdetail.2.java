package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

public class ctrseditdetail extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public PanelWrapper panel = null;
    public LabelWrapper _tkode = null;
    public LabelWrapper _tnama = null;
    public SpinnerWrapper _ssatuan = null;
    public String idHeader = "";
    public String codeValue = "";
    public String nameValue = "";
    public int lineNo = 0;
    public cimknumberedit _tjumlah = null;
    public cimknumberedit numberEdit1 = null;
    public cimknumberedit listData2 = null;
    public cimknumberedit numberEdit3 = null;
    public cimknumberedit numberEdit4 = null;
    public cimknumberedit numberEdit5 = null;
    public cimknumberedit numberEdit6 = null;
    public cimknumberedit numberEdit8 = null;
    public boolean _flagpotpr_change = false;
    public boolean _flagpotnom_change = false;
    public boolean _flagpjkpr_change = false;
    public boolean _flagpjknom_change = false;
    public int editMode = 0;
    public int itemCount = 0;
    public String pendingTag = "";
    public String itemCode = "";
    public double netAmount = 0;
    public double amount = 0;
    public String notesText = "";

public String  _binddetail(com.lorlaro.ipos5p.miposutils._tdetailitem detail) throws Exception{
// The form is cleared first so no values from a previously shown item carry over into this one.
_resetform();
// 2 marks the form as editing an existing line
editMode = (int) (2);
codeValue = detail.iddetail;
lineNo = detail.nobaris;
_tkode.setText(BA.ObjectToCharSequence(detail.kodeitem));
_tnama.setText(BA.ObjectToCharSequence(detail.namaitem));
_tjumlah.setValue(detail.jumlah);
numberEdit1.setValue(detail.jmlkonversi);
idHeader = detail.satuan;
listData2.setValue(detail.harga);
numberEdit3.setValue(detail.potongan);
numberEdit4.setValue(detail.potongan2);
numberEdit5.setValue(detail.potongan3);
numberEdit6.setValue(detail.potongan4);
numberEdit8.setValue(detail.pajak);
// The percent flags are set and the nominal flags cleared after every value is loaded, so the
// refresh calls below start from a fixed flag state whatever the user changed earlier.
_flagpotnom_change = anywheresoftware.b4a.keywords.Common.False;
_flagpotpr_change = anywheresoftware.b4a.keywords.Common.True;
_flagpjknom_change = anywheresoftware.b4a.keywords.Common.False;
_flagpjkpr_change = anywheresoftware.b4a.keywords.Common.True;
// Totals are refreshed before pricing here, while _bindorderdetail runs them the other way round;
// keep each order as it is when changing either method.
_refreshtotals();
_refreshpricing();
_refreshlabels();
// The panel is shown only after all fields and flags are filled, so it never appears half loaded.
panel.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _bindorderdetail(com.lorlaro.ipos5p.miposutils._tdetailitem detail) throws Exception{
_resetform();
// 2 marks the form as editing an existing line
editMode = (int) (2);
nameValue = detail.idorder;
codeValue = detail.iddetail;
lineNo = detail.nobaris;
_tkode.setText(BA.ObjectToCharSequence(detail.kodeitem));
_tnama.setText(BA.ObjectToCharSequence(detail.namaitem));
_tjumlah.setValue(detail.jumlah);
numberEdit1.setValue(detail.jmlkonversi);
// The order quantities, supplier code and item type are set only by this method, not by
// _binddetail.
netAmount = detail.jmlpesan;
amount = detail.jmlterima;
idHeader = detail.satuan;
pendingTag = detail.kodesupel;
itemCode = detail.tipeitem;
listData2.setValue(detail.harga);
numberEdit3.setValue(detail.potongan);
numberEdit4.setValue(detail.potongan2);
numberEdit5.setValue(detail.potongan3);
numberEdit6.setValue(detail.potongan4);
numberEdit8.setValue(detail.pajak);
_flagpotnom_change = anywheresoftware.b4a.keywords.Common.False;
_flagpotpr_change = anywheresoftware.b4a.keywords.Common.True;
_flagpjknom_change = anywheresoftware.b4a.keywords.Common.False;
_flagpjkpr_change = anywheresoftware.b4a.keywords.Common.True;
// Pricing is refreshed before totals here, the reverse of _binddetail.
_refreshpricing();
_refreshtotals();
_refreshlabels();
panel.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public boolean  _iseditmode() throws Exception{
// True only after one of the bind methods has set editMode to 2.
return editMode == 2;
}
public double  _getprice() throws Exception{
return listData2.getValue();
}
public String  _getdetailid() throws Exception{
return codeValue;
}
public String  _getunit() throws Exception{
return nameValue;
}
public int  _getitemcount() throws Exception{
return itemCount;
}
public double  _getconversion() throws Exception{
return numberEdit1.getValue();
}
public double  _getquantity() throws Exception{
return _tjumlah.getValue();
}
public double  _getnetamount() throws Exception{
return netAmount;
}
public double  _getamount() throws Exception{
return amount;
}
public String  _getcode() throws Exception{
// Trimmed so surrounding spaces in the label are not part of the returned code.
return _tkode.getText().trim();
}
public String  _getname() throws Exception{
return _tnama.getText().trim();
}
public int  _getlineno() throws Exception{
return lineNo;
}
public double  _gettax() throws Exception{
return numberEdit8.getValue();
}
public double  _getdiscount() throws Exception{
return numberEdit3.getValue();
}
public double  _getdiscount3() throws Exception{
return numberEdit4.getValue();
}
public double  _getdiscount4() throws Exception{
return numberEdit5.getValue();
}
public double  _getdiscount5() throws Exception{
return numberEdit6.getValue();
}
public String  _getselectedunit() throws Exception{
// Reads the spinner entry at its current selected index, so it reflects the user's choice rather
// than the unit stored in idHeader.
return _ssatuan.GetItem(_ssatuan.getSelectedIndex());
}
public String  _getsuppliercode() throws Exception{
return pendingTag;
}
public String  _getitemtype() throws Exception{
return itemCode;
}
public String  _getnotes() throws Exception{
return notesText;
}
}
