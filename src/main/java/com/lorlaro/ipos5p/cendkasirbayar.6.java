package com.lorlaro.ipos5p;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

public class cendkasirbayar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pu = null;
    public anywheresoftware.b4a.objects.ActivityWrapper _act = null;
    public Object _sender = null;
    public String _discounttype = "";
    public cimknumberedit _numeditsubtotal = null;
    public cimknumberedit _numedittaxamount = null;
    public cimknumberedit _numedittotal = null;
    public cimknumberedit _numeditcash = null;
    public cimknumberedit _numeditprod = null;
    public cimknumberedit _numeditchange = null;
    public cimknumberedit _numeditdiscount = null;
    public cimknumberedit _numeditservice = null;
    public cimknumberedit _numeditdebit = null;
    public cimknumberedit _numeditcredit = null;
    public cimknumberedit _numeditemoney = null;
    public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerdiscount = null;
    public anywheresoftware.b4a.objects.SpinnerWrapper _spinnertax = null;
    public boolean _includeservie = false;
    public boolean _editing = false;
    public mappconfig _cfg = null;
    public atvkasirae _kasir = null;
    public mutils _mutl = null;
public String  _calculate_total() throws Exception{
mutils._treturnvalue _retval = null;
double _total_belanja = 0;
double _debet = 0;
double _credit = 0;
double _emoney = 0;
double _cash = 0;
double _bayar = 0;
double _kembalian = 0;
_retval = new mutils._treturnvalue();
// The total starts as subtotal minus discount, before tax and service are added.
_total_belanja = _numeditsubtotal._getvalue()-_numeditdiscount._getvalue();
_debet = _numeditdebit._getvalue();
_credit = _numeditcredit._getvalue();
_emoney = _numeditemoney._getvalue();
_spinnerdiscount.getSelectedItem();
_spinnertax.getSelectedItem();
_cash = _numeditcash._getvalue();
// Only with type "Exclude" is the tax added on top of subtotal minus discount; otherwise it is
// taken as already inside the subtotal.
if ((_discounttype).equals("Exclude")) { 
_total_belanja = _total_belanja+_numedittaxamount._getvalue();
 };
if (_includeservie==__c.True) { 
_total_belanja = _total_belanja+_numeditservice._getvalue();
 };
_numedittotal._setvalue(_total_belanja);
 // remaining amount to pay; none while adding a new transaction
if (_editing==__c.False) { 
// In view mode a new transaction (mode_simpan_tambah) shows no balance due; any other mode, or
// editing, computes it from the payments.
if (atvkasirae._mode!=mutils._mode_simpan_tambah) { 
_bayar = _total_belanja-_cash-_debet-_credit-_emoney;
 }else {
_bayar = 0;
 };
 }else {
_bayar = _total_belanja-_cash-_debet-_credit-_emoney;
 };
// Rounding to the configured price decimals before the sign test keeps tiny floating leftovers,
// e.g. 0.0000001, from showing as an amount still owed.
_bayar = Common.Round2(_bayar,mappconfig._digit_dec_harga);
// A negative or zero remainder means fully paid, so the field shows 0 rather than a negative
// balance.
if (_bayar<=0) { 
_numeditprod._setvalue(0);
 }else {
_numeditprod._setvalue(_bayar);
 };
 // change to give back when the payments exceed the total
_kembalian = _cash+_debet+_credit+_emoney-_total_belanja;
_kembalian = Common.Round2(_kembalian,mappconfig._digit_dec_harga);
// Underpayment would give negative change, so the field is held at 0.
if (_kembalian<0) { 
_numeditchange._setvalue(0);
 }else {
_numeditchange._setvalue(_kembalian);
 };
// When cash alone covers the total, debit and credit are cleared; the change already shown was
// computed with those amounts included.
if (_cash>=_total_belanja) { 
_numeditdebit._setvalue(0);
_numeditcredit._setvalue(0);
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _kls,String _tag) throws Exception{
innerInitialize(_ba);
// The panel is initialised with event prefix "pu", which routes its click to _pu_click.
_pu.Initialize(ba,"pu");
_act = _activity;
_sender = _kls;
_initag = _tag;
return "";
}
public boolean  _is_panel_visible() throws Exception{
return _pu.getVisible();
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _loadbank() throws Exception{
ResumableSub_LoadBank rsub = new ResumableSub_LoadBank(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public String  _netcom_jobdone(cimknetcommjob _p) throws Exception{
return "";
}
public String  _pu_click() throws Exception{
return "";
}
public String  _setpagetitle(String _p) throws Exception{
_pagetitle = _p;
return "";
}
public String  _setdiscounttype(String _p) throws Exception{
// Despite its name this selects the item in the tax spinner; IndexOf returns -1 when the text is
// not among the items.
_spinnertax.setSelectedIndex(_spinnertax.IndexOf(_p));
return "";
}
public String  _setdiscountselection(String _p) throws Exception{
_spinnerdiscount.setSelectedIndex(_spinnerdiscount.IndexOf(_p));
return "";
}
public String  _setincludeservice(boolean _p) throws Exception{
_includeservie = _p;
return "";
}
public String  _setserviceamount(double _p) throws Exception{
_numeditservice._setvalue(_p);
return "";
}
public String  _settaxnumeditenabled(boolean _p) throws Exception{
_numedittax._setenabled(_p);
return "";
}
public String  _setemoneyamount(double _p) throws Exception{
_numeditemoney._setvalue(_p);
return "";
}
public String  _setbalancedue(double _p) throws Exception{
_numeditprod._setvalue(_p);
return "";
}
public String  _setcreditamount(double _p) throws Exception{
_numeditcredit._setvalue(_p);
return "";
}
public String  _setdebitamount(double _p) throws Exception{
_numeditdebit._setvalue(_p);
return "";
}
}
