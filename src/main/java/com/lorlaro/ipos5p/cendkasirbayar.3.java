package com.lorlaro.ipos5p;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

public class cendkasirbayar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public caccselectiondialog _accselectiondialog = null;
    public cimknumberedit _numeditdebit = null;
    public cimknumberedit _numeditemoney = null;
    public cimknumberedit _numeditprod = null;
    public cimknumberedit _numeditdiscount = null;
    public EditTextWrapper _edtemoney = null;
    public EditTextWrapper _edtprod = null;
    public EditTextWrapper _edtdiscount = null;
    public LabelWrapper _lbldiscount = null;
    public LabelWrapper _lblemoney = null;
    public LabelWrapper _lblprod = null;
    public LabelWrapper _lbldiscountnote = null;
    public String _dpaccount = "";
    public String _cashaccount = "";
    public String _creditaccount = "";
    public SpinnerWrapper _spnemoney = null;
    public SpinnerWrapper _taxincluded = null;
    public String _butacdp_click() throws Exception{
_accselectiondialog.setTitle("Pilih Akun Uang Muka DP :");
// An empty account type is passed for the down payment account, and multi-select is off, unlike
// the cash and card buttons.
_accselectiondialog.setAccountType("");
_accselectiondialog.setMultiSelect(__c.False);
// The shared dialog keeps whatever state the last button set, so every button resets title,
// account type, multi-select and selection before showing it.
_accselectiondialog.setSelectedCode(_dpaccount);
_accselectiondialog.Show();
return "";
}
public String _butackk_click() throws Exception{
_accselectiondialog.setTitle("Pilih Akun Pembayaran Kartu Kredit :");
_accselectiondialog.setAccountType("2");
_accselectiondialog.setMultiSelect(__c.True);
_accselectiondialog.setSelectedCode(_creditaccount);
_accselectiondialog.Show();
return "";
}
public String _butactunai_click() throws Exception{
_accselectiondialog.setTitle("Pilih Akun Pembayaran Tunai :");
_accselectiondialog.setAccountType("1");
_accselectiondialog.setMultiSelect(__c.True);
_accselectiondialog.setSelectedCode(_cashaccount);
_accselectiondialog.Show();
return "";
}
/**
 * A zero value in each number editor disables the inputs that depend on it; a nonzero value
 * re-enables them.
 */
public String _check_enabled() throws Exception{
if (_numeditemoney.getValue()==0) { 
_edtemoney.setEnabled(__c.False);
_spnemoney.setEnabled(__c.False);
 }else {
_edtemoney.setEnabled(__c.True);
_spnemoney.setEnabled(__c.True);
 };
if (_numeditprod.getValue()==0) { 
_edtprod.setEnabled(__c.False);
_taxincluded.setEnabled(__c.False);
 }else {
_edtprod.setEnabled(__c.True);
_taxincluded.setEnabled(__c.True);
 };
// Unlike the other two checks, a zero discount disables the discount number editor itself, so the
// user cannot raise it again from this screen.
if (_numeditdiscount.getValue()==0) { 
_numeditdiscount.setEnabled(__c.False);
_edtdiscount.setVisible(__c.False);
_lblprod.setVisible(__c.False);
_lbldiscountnote.setVisible(__c.False);
 // Move the discount label and debit field up into the space freed by the hidden views
_lbldiscount.setTop(_lblemoney.getTop()+_lblemoney.getHeight());
_numeditdebit.setTop(_lbldiscount.getTop());
 };
return "";
}
}
