package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class ctrseditdetailjl extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public PanelWrapper _panel = null;
    public cimklistdata _listdata = null;
    public LabelWrapper _tnama = null;
    public SpinnerWrapper _ssatuan = null;
    public String _selectedunit = "";
    public String _code = "";
    public String _description = "";
    public int _index = 0;
    public cimknumberedit _tjumlah = null;
    public cimknumberedit _edithargajual = null;
    public cimknumberedit _editdiscount = null;
    public cimknumberedit _edithargapokok = null;
    public cimknumberedit _editcost = null;
    public cimknumberedit _edittax = null;
    public cimknumberedit _edittotal = null;
    public cimknumberedit _editsubtotal = null;
    public cimknumberedit _editdiscount2 = null;
    public String _unitname = "";
    public int _mode = 0;
    public int _satuanbusy = 0;
    public ButtonWrapper _btnsubmit = null;
    public String _cmd = "";
    public String _note = "";
    public boolean _editable = false;
    public mappconfig _appconfig = null;
    public mutils _utils = null;
    public msecurity _security = null;

public String _setnama(String _s) throws Exception{
_tnama.setText(BA.ObjectToCharSequence(_s.trim()));
return "";
}
public String _setindex(int _v) throws Exception{
_index = _v;
return "";
}
public String _settotal(double _v) throws Exception{
_edittotal._setvalue(_v);
return "";
}
public String _setdiscount(double _v) throws Exception{
_editdiscount._setvalue(_v);
return "";
}
public String _sethargapokok(double _v) throws Exception{
_edithargapokok._setvalue(_v);
return "";
}
public String _setcost(double _v) throws Exception{
_editcost._setvalue(_v);
return "";
}
public String _settax(double _v) throws Exception{
_edittax._setvalue(_v);
return "";
}
public String _setsatuan(String _v) throws Exception{
_ssatuan.IndexOf(_v);
return "";
}
/**
 * Only quantity, unit, both discounts and the selling price follow this flag; cost, tax, base
 * price and totals keep their state.
 */
public String _seteditable(boolean _v) throws Exception{
_tjumlah._seteditable(_v);
_editdiscount._seteditable(_v);
_ssatuan.setEnabled(_v);
_editdiscount2._seteditable(_v);
_edithargajual._seteditable(_v);
_editable = _v;
return "";
}
public String _setcode(String _v) throws Exception{
_code = _v.trim();
return "";
}
public String _setdescription(String _v) throws Exception{
_description = _v.trim();
return "";
}
public String _setunitname(String _v) throws Exception{
_unitname = _v;
return "";
}
public String _setnote(String _v) throws Exception{
_note = _v;
return "";
}
public String _setsubtotal(double _v) throws Exception{
_editsubtotal._setvalue(_v);
return "";
}
public String _setvisible(boolean _v) throws Exception{
_panel.setVisible(_v);
return "";
}
public String _loadsatuan(String _srskt) throws Exception{
// The busy flag is raised here only in mode 2, but loadhargajual always raises it.
if (_mode==2) {
_satuanbusy = 1;
}
int _idxcurr = 0;
int _jlh = 0;
// The first four characters of the response are dropped before decrypting, so a response shorter
// than four characters throws.
String _enc = _srskt.substring(4);
// The cipher depends on the app type; for any other type the text goes to the JSON parser
// undecrypted.
if ((mappconfig._appinfo.AppType).equals(BA.NumberToString(mappconfig._apptypelocal))) {
_enc = msecurity._decrypt(this.ba,_enc);
}else if ((mappconfig._appinfo.AppType).equals(BA.NumberToString(mappconfig._apptypecloud))) {
_enc = msecurity._decryptwithkey(this.ba,_enc,msecurity._key_data_req);
}
JSONParser _parser = new JSONParser();
// The unit list is emptied first so that reloading does not append to the earlier units.
_listdata._clear();
_parser.Initialize(_enc);
Map _map = _parser.NextObject();
List _list = new List();
_list.setObject((java.util.List) (_map.Get("tbl_satuan")));
Map _row = new Map();
int _size = _list.getSize();
// When several units have a conversion factor of 1 the last one wins; if none has it, index 0
// stays selected.
for (int _i = 0; _i < _size; _i++) {
_row.setObject((Map.MyMap)(_list.Get(_i)));
String _satuan = BA.ObjectToString(_row.Get("satuan"));
double _jumlahkonv = mutils._todouble(this.ba,_row.Get("jumlahkonv"));
double _hargapokok = mutils._todouble(this.ba,_row.Get("hargapokok"));
_listdata._additem(_satuan,_jumlahkonv,_hargapokok);
_ssatuan.Add(_satuan);
// default selection is the unit whose conversion factor is 1
_idxcurr = (_jumlahkonv==1.0) ? _jlh : _idxcurr;
_jlh = _jlh+1;
}
if ((_selectedunit).equals("")) {
_ssatuan.setSelectedIndex(_idxcurr);
_ssatuan_itemclick(_idxcurr,"");
}else {
int _ps = _ssatuan.IndexOf(_selectedunit);
_ssatuan.setSelectedIndex(_ps);
_ssatuan_itemclick(_ps,"");
}
_btnsubmit.setEnabled(true);
cuserutils _ut = new cuserutils();
_ut._initialize(this.ba,"ut",this);
// The command name and the message flag are set before the access request, so both are already in
// place when it runs.
_cmd = "Harga";
mutils._tampil_msg = false;
_ut._requestaccess("mAktifHrgJual","Open");
return "";
}
public String _loadhargajual(String _srskt) throws Exception{
_satuanbusy = 1;
String _enc = _srskt.substring(4);
if ((mappconfig._appinfo.AppType).equals(BA.NumberToString(mappconfig._apptypelocal))) {
_enc = msecurity._decrypt(this.ba,_enc);
}else if ((mappconfig._appinfo.AppType).equals(BA.NumberToString(mappconfig._apptypecloud))) {
_enc = msecurity._decryptwithkey(this.ba,_enc,msecurity._key_data_req);
}
JSONParser _parser = new JSONParser();
_parser.Initialize(_enc);
Map _map = _parser.NextObject();
List _list = new List();
_list.setObject((java.util.List) (_map.Get("tbl_hargajualsatuan")));
Map _row = new Map();
int _size = _list.getSize();
// Every row overwrites the selling price, so only the last row's value remains; an empty table
// leaves the price unchanged.
for (int _i = 0; _i < _size; _i++) {
_row.setObject((Map.MyMap)(_list.Get(_i)));
double _hargajual = mutils._todouble(this.ba,_row.Get("hargajual"));
_edithargajual._setvalue(_hargajual);
}
// The first unit is reapplied after the price is loaded, with the busy flag already set.
_ssatuan_itemclick(0,"");
return "";
}
}
