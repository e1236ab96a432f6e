package com.lorlaro.ipos5p;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

public class ctrseditdetailjl extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public PanelWrapper basePanel = null;
    public ActivityWrapper activity = null;
    public Object callback = null;
    public cimklistdata listData = null;
    public LabelWrapper _tkode = null;
    public LabelWrapper _tnama = null;
    public SpinnerWrapper _ssatuan = null;
    public String code = "";
    public String itemName = "";
    public String subtotalText = "";
    public String unitText = "";
    public int conversion = 0;
    public String selectedUnit = "";
    public cimknumberedit _tjumlah = null;
    public cimknumberedit priceEdit = null;
    public cimknumberedit listPriceEdit = null;
    public cimknumberedit subtotalEdit = null;
    public cimknumberedit ppnrEdit = null;
    public cimknumberedit pphEdit = null;
    public cimknumberedit ppnEdit = null;
    public cimknumberedit discountEdit = null;
    public cimknumberedit netAmountEdit = null;
    public cimknumberedit discountPercentEdit = null;
    public cimknumberedit unitPriceEdit = null;
    public cimknumberedit totalEdit = null;
    public cimknumberedit grandTotalEdit = null;
    public cimknumberedit taxPercentEdit = null;
    public boolean _flagpjkpr_change = false;
    public boolean _flagpjknom_change = false;
    public boolean _flagpotpr_change = false;
    public boolean _flagpotnom_change = false;
    public String remark = "";

public String _class_globals() throws Exception{
        basePanel = new PanelWrapper();
        activity = new ActivityWrapper();
        callback = new Object();
        listData = new cimklistdata();
        _tkode = new LabelWrapper();
        _tnama = new LabelWrapper();
        _ssatuan = new SpinnerWrapper();
        code = "";
        itemName = "";
        subtotalText = "";
        unitText = "";
        conversion = 0;
        selectedUnit = "";
        _tjumlah = new cimknumberedit();
        priceEdit = new cimknumberedit();
        listPriceEdit = new cimknumberedit();
        subtotalEdit = new cimknumberedit();
        ppnrEdit = new cimknumberedit();
        pphEdit = new cimknumberedit();
        ppnEdit = new cimknumberedit();
        discountEdit = new cimknumberedit();
        netAmountEdit = new cimknumberedit();
        discountPercentEdit = new cimknumberedit();
        unitPriceEdit = new cimknumberedit();
        totalEdit = new cimknumberedit();
        grandTotalEdit = new cimknumberedit();
        taxPercentEdit = new cimknumberedit();
        _flagpjkpr_change = false;
        _flagpjknom_change = false;
        _flagpotpr_change = false;
        _flagpotnom_change = false;
        remark = "";
        decimalPlaces = 0;
        baseAmount = 0.0;
        potonganValue = 0.0;
        editMode = 0;
        // -1: no row selected
        columnIndex = -1;
        orderedQty = 0;
        maxQty = 0;
        unitAmount = 0.0;
        okButton = new ButtonWrapper();
        cancelButton = new ButtonWrapper();
        titleText = "";
        messageText = "";
        editable = true;
        return "";
}
/**
 * Leaves columnIndex, editMode, baseAmount, the four change flags and taxPercentEdit, totalEdit
 * and grandTotalEdit untouched. Quantity restarts at 1, not 0.
 */
public String  clearInputs() throws Exception{
        _tkode.setText(BA.ObjectToCharSequence(""));
        _tnama.setText(BA.ObjectToCharSequence(""));
        _tjumlah.setValue(1.0);
        priceEdit.setValue(0.0);
        listPriceEdit.setValue(0.0);
        subtotalEdit.setValue(0.0);
        ppnrEdit.setValue(0.0);
        pphEdit.setValue(0.0);
        ppnEdit.setValue(0.0);
        discountEdit.setValue(0.0);
        netAmountEdit.setValue(0.0);
        unitPriceEdit.setValue(0.0);
        discountPercentEdit.setValue(0.0);
        code = "";
        itemName = "";
        selectedUnit = "";
        potonganValue = 0.0;
        subtotalText = "";
        unitText = "";
        // Reset to 1 here, while _class_globals leaves it at 0, so code reading conversion after
        // clearing sees a neutral factor.
        conversion = 1;
        remark = "";
        return "";
}
/**
 * Runs as a resumable sub, so this returns at the sub's first wait and the edit may still be in
 * progress afterwards.
 */
public void  editItemDetail(miposutils._tdetailitem detail) throws Exception{
        new ResumableSub_EditItemDetail(this, detail).resume(ba, null);
}
/**
 * Same as editItemDetail: returns at the first wait, before the edit completes.
 */
public void  editItemDetail2(miposutils._tdetailitem detail) throws Exception{
        new ResumableSub_EditItemDetail2(this, detail).resume(ba, null);
}
/**
 * Only editMode 2 counts as editing. Any other value, including the initial 0, returns false.
 */
public boolean  isEditing() throws Exception{
        return editMode == 2;
}
public double  getListPrice() throws Exception{
        return listPriceEdit.getValue();
}
public String  getitemname() throws Exception{
        return itemName;
}
/**
 * Returns selectedUnit, not code. The text of the code label is read through getkode.
 */
public String  getitemcode() throws Exception{
        return selectedUnit;
}
/**
 * Stays -1 after _class_globals until a row is set, and clearInputs does not reset it.
 */
public int  getcolumnindex() throws Exception{
        return columnIndex;
}
public double  getunitprice() throws Exception{
        return priceEdit.getValue();
}
public double  getquantity() throws Exception{
        return _tjumlah.getValue();
}
/**
 * Returns the stored baseAmount, not the value shown in totalEdit or grandTotalEdit.
 */
public double  gettotal() throws Exception{
        return baseAmount;
}
/**
 * Returns potonganValue, which clearInputs resets to 0, not the value in discountEdit.
 */
public double  getdiscount() throws Exception{
        return potonganValue;
}
/**
 * Trimmed, so whitespace-only input comes back as an empty string.
 */
public String  getkode() throws Exception{
        return _tkode.getText().trim();
}
public String  getnama() throws Exception{
        return _tnama.getText().trim();
}
}
