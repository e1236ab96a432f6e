package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class ctrseditdetail extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public PanelWrapper overlayPanel = null;
    public cimklistdata listData = null;
    public LabelWrapper _tnama = null;
    public SpinnerWrapper _ssatuan = null;
    public String selectedSatuan = "";
    public int rowIndex = 0;
    public cimknumberedit _tjumlah = null;
    public cimknumberedit balanceBox = null;
    public cimknumberedit hargaPokokEdit = null;
    public cimknumberedit discount = null;
    public cimknumberedit discount3 = null;
    public cimknumberedit discount4 = null;
    public cimknumberedit costBox = null;
    public cimknumberedit jumlahEdit = null;
    public cimknumberedit hargaJualEdit = null;
    public cimknumberedit additionalEdit = null;
    public int editMode = 0;
    public String callbackTarget = "";
    public String itemCode = "";
    public String detailKey = "";
    public String pajakNominal = "";
    public String extraBox = "";
    public int pendingClick = 0;
    public boolean aktif = false;
    public mappconfig appConfig = null;
    public mutils utils = null;
    public msecurity security = null;
    public String  _setkodetext(String _kode) throws Exception{
_tnama.setText(BA.ObjectToCharSequence(_kode.trim()));
return "";
}
public String  _setrowindex(int _index) throws Exception{
rowIndex = _index;
return "";
}
public String  _setharga(double _num) throws Exception{
hargaJualEdit.setValue(_num);
return "";
}
public String  _sethargapokok(double _num) throws Exception{
discount.setValue(_num);
return "";
}
public String  _setpajak(double _number) throws Exception{
discount3.setValue(_number);
return "";
}
public String  _setpotongan(double _vnumber) throws Exception{
discount4.setValue(_vnumber);
return "";
}
public String  _setpotongan2(double _vnumber) throws Exception{
costBox.setValue(_vnumber);
return "";
}
public String  _setsatuan(String _satuan) throws Exception{
_ssatuan.IndexOf(_satuan);
return "";
}
public String  _setpajaktext(String _vtext) throws Exception{
itemCode = _vtext.trim();
return "";
}
public String  _sethargalabel(String _vlabel) throws Exception{
detailKey = _vlabel;
return "";
}
/**
 * aktif records the editable state, so other code can read it without querying each field.
 */
public String  _seteditable(boolean _value) throws Exception{
_tjumlah.setEditable(_value);
discount.setEditable(_value);
_ssatuan.setEnabled(_value);
additionalEdit.setEditable(_value);
hargaPokokEdit.setEditable(_value);
aktif = _value;
return "";
}
public String  _setjumlahtext(String _vtext) throws Exception{
callbackTarget = _vtext.trim();
return "";
}
public String  _setpajaknominal(String _vtext) throws Exception{
pajakNominal = _vtext;
return "";
}
public String  _setjumlahvalue(double _num) throws Exception{
jumlahEdit.setValue(_num);
return "";
}
public String  _setpanelvisible(boolean _vbool) throws Exception{
overlayPanel.setVisible(_vbool);
return "";
}
public String  _loadsatuan(String _vitem) throws Exception{
String _sitem = "";
JSONParser _uj = null;
Map _root = null;
List _rows = null;
Map _irow = null;
String _sitemsatuan = "";
double _number = 0;
double _numberhrgpkok = 0;
int _iitemcount = 0;
int _iindex = 0;
int _i = 0;
int _isindex = 0;
cuserutils _ut = null;
// In edit mode 2, the item click fired below must keep the unit's stored cost and conversion
// values, so pendingClick is raised; the click handler clears it again.
if (editMode==2) { 
pendingClick = (int) (1);};
// the payload after the 4-character prefix is decrypted according to the app type
_sitem = _vitem.substring((int) (4));
// AppType is held as text, so the numeric type constants are formatted before comparing. Any other
// app type leaves the payload undecrypted.
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
_sitem = msecurity.decryptDataUrlSafe(ba,_sitem);
 }else 
{if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
_sitem = msecurity.decryptWithKey(ba,_sitem,msecurity._key_data_req);
 }};
_uj = new JSONParser();
// Clear the stored units before refilling, so indexes in listData match the spinner positions
// added in this loop.
listData.clearSatuan();
_uj.Initialize(_sitem);
_root = new Map();
_root = (Map) (_uj.NextObject());
_rows = new List();
_rows.setObject((java.util.List)(_root.Get((Object)("tbl_satuan"))));
_irow = new Map();
_sitemsatuan = "";
_iitemcount = 0;
_iindex = 0;
{
final int step13 = 1;
// With an empty tbl_satuan the limit is -1, so the loop never runs and the default index stays 0.
final int limit13 = (int) (_rows.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_irow.setObject((Map.MyMap)(_rows.Get(_i)));
_sitemsatuan = BA.ObjectToString(_irow.Get((Object)("satuan")));
// jumlahkonv and hargapokok go through parseNumber because the JSON may hold them as text or as
// numbers.
_number = mutils.parseNumber(ba,_irow.Get((Object)("jumlahkonv")));
_numberhrgpkok = mutils.parseNumber(ba,_irow.Get((Object)("hargapokok")));
listData.addSatuan(_sitemsatuan,_number,_numberhrgpkok);
_ssatuan.Add(_sitemsatuan);
// the base unit (conversion factor 1) is the default selection
if (_number==1) { 
_iindex = _iitemcount;};
_iitemcount = (int) (_iitemcount+1);
 }
};
// An empty selectedSatuan means no unit was chosen before, so the base unit is used. Otherwise the
// earlier unit is looked up by name.
if ((selectedSatuan).equals("")) { 
_ssatuan.setSelectedIndex(_iindex);
// The click handler is called directly because setting the selected index alone does not run the
// recalculation.
_ssatuan_itemclick(_iindex,(Object)(""));
 }else {
_isindex = _ssatuan.IndexOf(selectedSatuan);
_ssatuan.setSelectedIndex(_isindex);
_ssatuan_itemclick(_isindex,(Object)(""));
 };
_ut = new cuserutils();
_ut._initialize(ba,"ut",ctrseditdetail.this);
extraBox = "Harga";
// Turn off the message flag before the access request, so a denied "mAktifHrgBeli" check does not
// show a dialog here.
mutils._tampil_msg = Common.False;
_ut.requestAccess("mAktifHrgBeli","Open");
return "";
}
/**
 * Loads the unit's cost and conversion factor unless a load set pendingClick, then always
 * recalculates the selling price. pendingClick is always left at 0.
 */
public String  _ssatuan_itemclick(int _selectedindex,Object _item) throws Exception{
double _hrgskate = 0;
double _konvert = 0;
if (pendingClick==0) { 
// Columns 2 and 3 hold the conversion factor and cost price, in the order addSatuan stored them.
_hrgskate = listData.getSatuanDouble(_selectedindex,(int) (3));
_konvert = listData.getSatuanDouble(_selectedindex,(int) (2));
hargaPokokEdit.setValue(_hrgskate);
balanceBox.setValue(_konvert);
 };
_recalchargajual();
pendingClick = (int) (0);
return "";
}
/**
 * The price feeds both tax and discount, so the selling price is recalculated first and then both
 * follow from it.
 */
public String  _tharga_textchanged() throws Exception{
_recalchargajual();
_recalcpajak();
_recalcpotongan();
return "";
}
/**
 * A quantity change affects the price and tax only. Discounts are not recalculated here.
 */
public String  _tjumlah_textchanged() throws Exception{
_recalchargajual();
_recalcpajak();
return "";
}
public String  _tnompajak_textchanged() throws Exception{
_updatepajaknominal();
return "";
}
/**
 * All discount-amount fields share one update, so editing any of them gives the same result.
 */
public String  _tnompot_textchanged() throws Exception{
_updatepotongan();
return "";
}
public String  _tnompot2_textchanged() throws Exception{
_updatepotongan();
return "";
}
public String  _tnompot3_textchanged() throws Exception{
_updatepotongan();
return "";
}
public String  _tnompot4_textchanged() throws Exception{
_updatepotongan();
return "";
}
public String  _tpajak_textchanged() throws Exception{
_recalchargajual();
_recalcpajak();
return "";
}
public String  _tpotongan_textchanged() throws Exception{
_recalchargajual();
_recalcpotongan();
return "";
}
public String  _tpotongan2_textchanged() throws Exception{
_recalchargajual();
_recalcpotongan();
return "";
}
}
