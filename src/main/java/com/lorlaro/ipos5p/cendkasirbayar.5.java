package com.lorlaro.ipos5p;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Exposes the payment-screen inputs as typed getters; every field starts null, so each getter
 * throws until its view is assigned.
 */
public class cendkasirbayar  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    public com.lorlaro.ipos5p.cimknumberedit _numeditaccount = null;
    public com.lorlaro.ipos5p.cimknumberedit _numedittax = null;
    public com.lorlaro.ipos5p.cimknumberedit _numberedit13 = null;
    public com.lorlaro.ipos5p.cimknumberedit _numeditcash = null;
    public com.lorlaro.ipos5p.cimknumberedit _numeditcredit = null;
    public com.lorlaro.ipos5p.cimknumberedit _hostactivity = null;
    public com.lorlaro.ipos5p.cimknumberedit _editmode = null;
    public com.lorlaro.ipos5p.cimknumberedit _discountnumberedit = null;
    public com.lorlaro.ipos5p.cimknumberedit _numeditemoney = null;
    public com.lorlaro.ipos5p.cimknumberedit _numeditprod = null;
    public com.lorlaro.ipos5p.cimknumberedit _numeditdiscount = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _cashieractivity = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _activitywrapper = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _taxnumberedit = null;
    public anywheresoftware.b4a.objects.SpinnerWrapper _discounttype = null;
    public anywheresoftware.b4a.objects.SpinnerWrapper _taxincluded = null;
  
    /**
     * Reading this has a side effect: an unselected spinner is moved to index 0, so the UI
     * selection changes.
     */
    public String  getTaxIncluded() throws Exception{
        // Falls back to the first item when nothing is selected
        if (_taxincluded.getSelectedIndex() == -1)
            _taxincluded.setSelectedIndex((int) (0));
          // Assumes the spinner holds at least one item; on an empty list index 0 stays invalid
          // and GetItem fails.
          return _taxincluded.GetItem(_taxincluded.getSelectedIndex());
    }
    /**
     * Same rule as getTaxIncluded: an unselected spinner is set to index 0 before its item is
     * read.
     */
    public String  getDiscountType() throws Exception{
        // Falls back to the first item when nothing is selected
        if (_discounttype.getSelectedIndex() == -1)
            _discounttype.setSelectedIndex((int) (0));
          return _discounttype.GetItem(_discounttype.getSelectedIndex());
    }
    public double  getDiscountNumberEditValue() throws Exception{
        return _discountnumberedit._getvalue();
    }
    /**
     * Returns whether the tax field is enabled, not its amount; getNumEditTaxValue gives the
     * number.
     */
    public boolean  getNumEditTax() throws Exception{
        return _numedittax._getenabled();
    }
    public double  getNumEditDiscount() throws Exception{
        return _numeditdiscount._getvalue();
    }
    public double  getNumEditCredit() throws Exception{
        return _numeditcredit._getvalue();
    }
    public double  getNumEditProd() throws Exception{
        return _numeditprod._getvalue();
    }
    public double  getNumEditEmoneyValue() throws Exception{
        return _numeditemoney._getvalue();
    }
    /**
     * Returns raw text with no parsing, so callers must handle empty or non-numeric input.
     */
    public String  getActivityWrapperText() throws Exception{
        return _activitywrapper.getText();
    }
    public String  getCashierActivityText() throws Exception{
        return _cashieractivity.getText();
    }
    public double  getNumberEdit13Value() throws Exception{
        return _numberedit13._getvalue();
    }
    public double  getEditModeValue() throws Exception{
        return _editmode._getvalue();
    }
    /**
     * Raw text, unlike the other numeric getters that return doubles.
     */
    public String  getTaxNumberEditText() throws Exception{
        return _taxnumberedit.getText();
    }
    public double  getNumEditTaxValue() throws Exception{
        return _numedittax._getvalue();
    }
    public double  getHostActivityValue() throws Exception{
        return _hostactivity._getvalue();
    }
    public double  getNumEditAccount() throws Exception{
        return _numeditaccount._getvalue();
    }
    public double  getNumEditCash() throws Exception{
        return _numeditcash._getvalue();
    }
}
