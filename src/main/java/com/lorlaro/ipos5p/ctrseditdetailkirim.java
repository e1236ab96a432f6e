/*
 * A delivered-quantity detail editor: _class_globals creates the labels, unit spinner and number
 * editors and sets the starting flags and indexes. _showdetail clears every field through
 * _clearfields, fills the code, name, references and tax value from the caller, marks _editmode as
 * 1 and shows the panel, then calls _updatedisplay and _loadunits with the row's unit code. The
 * two button handlers store 1 or 2 in _selectedindex and queue a DetailReturn call on
 * _callbackobject with that number. The caller therefore learns the choice only after the click
 * event has returned.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A detail-row editor of its own (a delivered-quantity line: qty kirim, balance, item price, tax
 * in/excl, cost, stock quantities) that the first commit kept in ctrseditdetail.java. No code in the
 * tree creates or calls it, and it calls subs it does not have (_updatedisplay, _loadunits), so the
 * build leaves this file out.
 */
public class ctrseditdetailkirim extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcustomer = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * Target of the DetailReturn call from both button handlers; _class_globals sets it to a plain new
 * Object.
 */
public Object _callbackobject = null;
public com.lorlaro.ipos5p.cimklistdata _lvw = null;
public anywheresoftware.b4a.objects.LabelWrapper _tkode = null;
public anywheresoftware.b4a.objects.LabelWrapper _tnama = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _ssatuan = null;
public String _remark = "";
public String _unitname = "";
public String _pricelevel = "";
public int _multiplier = 0;
public com.lorlaro.ipos5p.cimknumberedit _tjumlah = null;
public com.lorlaro.ipos5p.cimknumberedit _numedtdiscount1 = null;
public com.lorlaro.ipos5p.cimknumberedit _numedtdiscount2 = null;
public com.lorlaro.ipos5p.cimknumberedit _numedtdiscount3 = null;
public com.lorlaro.ipos5p.cimknumberedit _numedtdiscount4 = null;
public com.lorlaro.ipos5p.cimknumberedit _numedtqtykirim = null;
public com.lorlaro.ipos5p.cimknumberedit _numedtbalance = null;
public com.lorlaro.ipos5p.cimknumberedit _numedtitemprice = null;
public com.lorlaro.ipos5p.cimknumberedit _numedttaxinclude = null;
public com.lorlaro.ipos5p.cimknumberedit _numedttaxexclude = null;
public com.lorlaro.ipos5p.cimknumberedit _numedtcogs = null;
public com.lorlaro.ipos5p.cimknumberedit _numedtinvqtyss = null;
public com.lorlaro.ipos5p.cimknumberedit _numedtinvqtyal = null;
public com.lorlaro.ipos5p.cimknumberedit _numedtinvqtyun = null;
public boolean _flagpotpr_change = false;
public boolean _flagpotnom_change = false;
public boolean _flagpjkpr_change = false;
public boolean _flagpjknom_change = false;
/**
 * Starts at -1 in _class_globals, unlike _selectedindex, which starts at 0.
 */
public int _lastindex = 0;
public int _selectedindex = 0;
/**
 * 0 after _class_globals and 1 once _showdetail has loaded a row.
 */
public int _editmode = 0;
public String _refcode = "";
public String _detailid = "";
public String _unitcode = "";
public double _taxvalue = 0.0;
public double _subtotal = 0.0;
public double _total = 0.0;
public String _currentunit = "";
public String _currentcode = "";
public int _taxmode = 0;
/**
 * Set to true by _class_globals.
 */
public boolean _firstload = false;
// Fills the form with the given detail row and shows the panel.
public String  _showdetail(String detailId,String kode,String nama,String refCode,String unitCode,double value,String remark) throws Exception{
// Clearing runs first so that values from the previously shown row do not carry over. It also
// empties _refcode, _detailid and _unitcode, which the next lines fill again.
_clearfields();
_editmode = (int) (1);
_unitcode = unitCode;
_tkode.setText(BA.ObjectToCharSequence(kode));
_tnama.setText(BA.ObjectToCharSequence(nama));
_remark = remark;
_refcode = refCode;
_detailid = detailId;
// The passed value is kept in _taxvalue and also shown in the tax-include editor.
_taxvalue = value;
_numedttaxinclude.setValue(_taxvalue);
// The panel becomes visible before _updatedisplay and _loadunits run.
_pnlcustomer.setVisible(__c.True);
_updatedisplay();
// Passes the unit code that was just stored from unitCode, not _currentunit.
_loadunits(_unitcode);
return "";
}
// Reports the pressed button to the caller through DetailReturn.
public String  _but1_click() throws Exception{
_selectedindex = (int) (1);
// CallSubDelayed2 queues the call, so DetailReturn(1) runs on the callback object after this click
// handler finishes.
__c.CallSubDelayed2(ba,_callbackobject,"DetailReturn",_selectedindex);
return "";
}
/**
 * Same as _but1_click, but it reports 2.
 */
public String  _but2_click() throws Exception{
_selectedindex = (int) (2);
__c.CallSubDelayed2(ba,_callbackobject,"DetailReturn",_selectedindex);
return "";
}
public String  _class_globals() throws Exception{
_pnlcustomer = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_callbackobject = new Object();
_lvw = new com.lorlaro.ipos5p.cimklistdata();
_tkode = new anywheresoftware.b4a.objects.LabelWrapper();
_tnama = new anywheresoftware.b4a.objects.LabelWrapper();
_ssatuan = new anywheresoftware.b4a.objects.SpinnerWrapper();
_remark = "";
_unitname = "";
_pricelevel = "";
_multiplier = (int) (0);
_tjumlah = new com.lorlaro.ipos5p.cimknumberedit();
_numedtdiscount1 = new com.lorlaro.ipos5p.cimknumberedit();
_numedtdiscount2 = new com.lorlaro.ipos5p.cimknumberedit();
_numedtdiscount3 = new com.lorlaro.ipos5p.cimknumberedit();
_numedtdiscount4 = new com.lorlaro.ipos5p.cimknumberedit();
_numedtqtykirim = new com.lorlaro.ipos5p.cimknumberedit();
_numedtbalance = new com.lorlaro.ipos5p.cimknumberedit();
_numedtitemprice = new com.lorlaro.ipos5p.cimknumberedit();
_numedttaxinclude = new com.lorlaro.ipos5p.cimknumberedit();
_numedttaxexclude = new com.lorlaro.ipos5p.cimknumberedit();
_numedtcogs = new com.lorlaro.ipos5p.cimknumberedit();
_numedtinvqtyss = new com.lorlaro.ipos5p.cimknumberedit();
_numedtinvqtyal = new com.lorlaro.ipos5p.cimknumberedit();
_numedtinvqtyun = new com.lorlaro.ipos5p.cimknumberedit();
_flagpotpr_change = __c.False;
_flagpotnom_change = __c.False;
_flagpjkpr_change = __c.False;
_flagpjknom_change = __c.False;
_selectedindex = (int) (0);
_editmode = (int) (0);
_lastindex = (int) (-1);
_refcode = "";
_detailid = "";
_subtotal = 0;
_total = 0;
_unitcode = "";
_taxvalue = 0;
_currentunit = "";
_currentcode = "";
_taxmode = (int) (0);
_firstload = __c.True;
return "";
}
/**
 * Resets the form for a new row: _tjumlah goes to 1 and _multiplier to 1, and every other number
 * editor goes to 0. It leaves _taxvalue, _editmode, _lastindex, _selectedindex, _currentunit,
 * _currentcode and _taxmode as they were.
 */
public String  _clearfields() throws Exception{
_tkode.setText(BA.ObjectToCharSequence(""));
_tnama.setText(BA.ObjectToCharSequence(""));
_tjumlah.setValue((double) (1));
_numedtdiscount2.setValue((double) (0));
_numedtdiscount3.setValue((double) (0));
_numedtdiscount4.setValue((double) (0));
_numedtqtykirim.setValue((double) (0));
_numedtbalance.setValue((double) (0));
_numedtitemprice.setValue((double) (0));
_numedttaxinclude.setValue((double) (0));
_numedttaxexclude.setValue((double) (0));
_numedtcogs.setValue((double) (0));
_numedtinvqtyss.setValue((double) (0));
_numedtinvqtyal._setvalue((double) (0));
_numedtinvqtyun._setvalue((double) (0));
_numedtdiscount1.setValue((double) (0));
_remark = "";
_unitname = "";
_pricelevel = "";
_multiplier = (int) (1);
_refcode = "";
_detailid = "";
_subtotal = 0;
_total = 0;
_unitcode = "";
return "";
}
}
