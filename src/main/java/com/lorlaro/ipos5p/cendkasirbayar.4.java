package com.lorlaro.ipos5p;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

public class cendkasirbayar extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public PanelWrapper panelPu = null;
    public ActivityWrapper activityWrapper = null;
    public Object lookupObject = null;
    public caccselectiondialog accSelectionDialog = null;
    public String discountType = "";
    public cimknumberedit numEditAccount = null;
    public cimknumberedit numEditTax = null;
    public cimknumberedit numEditAmount = null;
    public cimknumberedit numEditChange = null;
    public cimknumberedit numEditDiscount = null;
    public cimknumberedit numEditCash = null;
    public cimknumberedit numEditCredit = null;
    public cimknumberedit numEditDebit = null;
    public cimknumberedit numberEdit13 = null;
    public cimknumberedit numEditSubtotal = null;
    public cimknumberedit numEditService = null;
    public cimknumberedit editMode = null;
    public cimknumberedit numEditEmoney = null;
    public cimknumberedit numEditProd = null;
    public cimknumberedit numEditRate = null;
    public EditTextWrapper _tketerangan = null;
    public EditTextWrapper taxNumberEdit = null;

    /**
     * Creates every view wrapper and resets every field, so each one is non-null and payNote and
     * the other strings are "" until assigned.
     */
    public String _class_globals() throws Exception {
        panelPu = new PanelWrapper();
        activityWrapper = new ActivityWrapper();
        lookupObject = new Object();
        accSelectionDialog = new caccselectiondialog();
        discountType = "";
        numEditAccount = new cimknumberedit();
        numEditTax = new cimknumberedit();
        numEditAmount = new cimknumberedit();
        numEditChange = new cimknumberedit();
        numEditDiscount = new cimknumberedit();
        numEditCash = new cimknumberedit();
        numEditCredit = new cimknumberedit();
        numEditDebit = new cimknumberedit();
        numberEdit13 = new cimknumberedit();
        numEditSubtotal = new cimknumberedit();
        numEditService = new cimknumberedit();
        editMode = new cimknumberedit();
        numEditEmoney = new cimknumberedit();
        numEditProd = new cimknumberedit();
        numEditRate = new cimknumberedit();
        _tketerangan = new EditTextWrapper();
        taxNumberEdit = new EditTextWrapper();
        discountNumberEdit = new EditTextWrapper();
        amountEdit = new EditTextWrapper();
        labelDiscount = new LabelWrapper();
        labelTax = new LabelWrapper();
        labelCash = new LabelWrapper();
        labelChange = new LabelWrapper();
        labelCredit = new LabelWrapper();
        labelDebit = new LabelWrapper();
        labelEmoney = new LabelWrapper();
        labelProd = new LabelWrapper();
        labelAccount = new LabelWrapper();
        labelTotal = new LabelWrapper();
        payMethod = "";
        payNote = "";
        tipText = "";
        memo = "";
        spinnerAccount = new SpinnerWrapper();
        spinnerCategory = new SpinnerWrapper();
        refText = "";
        noteText = "";
        paymentList = "";
        pageIndex = 0;
        // This starts taxIncluded as False, while clearInputs sets it to True. A freshly built
        // instance and a cleared one therefore differ on this flag.
        taxIncluded = __c.False;
        isBusy = __c.False;
        return "";
    }

    // Resets the payment inputs to their defaults.
    public String clearInputs() throws Exception {
        // Only these numeric editors are zeroed. The amount, tax, discount, subtotal, service,
        // rate, numberEdit13 and editMode editors, and the string fields such as payNote, keep
        // their values across a reset.
        numEditAccount.setValue(0.0);
        numEditChange.setValue(0.0);
        numEditCredit.setValue(0.0);
        numEditDebit.setValue(0.0);
        numEditCash.setValue(0.0);
        numEditEmoney.setValue(0.0);
        numEditProd.setValue(0.0);
        // The tax and discount fields are emptied rather than set to "0", so they are left blank.
        taxNumberEdit.setText(BA.ObjectToCharSequence(""));
        discountNumberEdit.setText(BA.ObjectToCharSequence(""));
        discountType = "";
        // Selecting index 0 returns both spinners to their first entry.
        spinnerAccount.setSelectedIndex((int) (0));
        spinnerCategory.setSelectedIndex((int) (0));
        taxIncluded = __c.True;
        // clear() runs after setValue(0.0), so whatever state clear() leaves in the cash editor is
        // the final one.
        numEditCash.clear();
        return "";
    }

    /**
     * Returns the current payNote, which is "" from _class_globals until something assigns it.
     */
    public String getPayNote() throws Exception {
        return payNote;
    }

}
