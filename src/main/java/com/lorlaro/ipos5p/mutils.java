package com.lorlaro.ipos5p;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

/**
 * Code module of shared helpers: the checks every screen runs on a server reply, the access-reply
 * parser, the form-mode constants, view set-up for the dialogs (captions, icon buttons, sizes,
 * orientation), date texts, value conversions and the tax/discount arithmetic of the entry forms.
 *
 * A server reply is a 4-character status prefix followed by its body: "OK::" for success (body =
 * encrypted JSON or plain text), anything else is refused, "ER::" carrying a readable message.
 */
public class mutils {
private static mutils mostCurrent = new mutils();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public Common __c = null;
/**
 * Filled by _calctax alongside the tax it returns.
 */
public static class _treturnvalue{
// val1 = the tax rate to show, val2 = the total the form goes on with.
public double val1;
public double val2;
}
/** modeform of a save request: a new record. */
public static int _mode_simpan_tambah = 1;
/** modeform of a save request: an edit of an existing record. */
public static int _mode_simpan_edit = 2;
/** Form mode of a return form opened to take over a discount. */
public static int _mode_get_pot = 3;
/** When False, the next access parse does not show its refusal message; every check sets it back. */
public static boolean _tampil_msg = true;
/**
 * Both prefixes are 4 characters, which substring(4) below relies on; a prefix of another length
 * must change those calls too.
 */
private static final String _reply_ok = "OK::";
private static final String _reply_error = "ER::";
private static final String[] _month_names = new String[]{"Januari","Februari","Maret","April","Mei","Juni","Juli","Agustus","September","Oktober","Nopember","Desember"};
public static String  _process_globals() throws Exception{
_mode_simpan_tambah = (int) (1);
_mode_simpan_edit = (int) (2);
_mode_get_pot = (int) (3);
_tampil_msg = Common.True;
return "";
}
// ---------------------------------------------------------------- server replies
/**
 * True when the reply must be dropped: nothing came back, or it does not carry the success prefix.
 * The server's message (the text after "ER::", or the whole reply when the prefix is unknown) is
 * shown to the user.
 */
public static boolean  _iserrorresponse(BA _ba,String _response) throws Exception{
// Covers null, "" and replies of only whitespace.
if (_response== null || _response.trim().length()==0) { 
_showmessage(_ba,"Tidak ada respon dari server.");
// Every exit that refuses a reply restores _tampil_msg, so a False lasts for one request only.
_tampil_msg = Common.True;
return Common.True;
 };
// Case-sensitive: "ok::" counts as an error reply.
if (_response.startsWith(_reply_ok)) { 
return Common.False;
 };
if (_response.startsWith(_reply_error)) { 
_showmessage(_ba,_response.substring((int) (4)));
 }else {
_showmessage(_ba,_response);
 };
_tampil_msg = Common.True;
return Common.True;
}
/** True when the reply carries the success prefix; otherwise the message is shown as above. */
public static boolean  _isvalidresponse(BA _ba,String _response) throws Exception{
return Common.Not(_iserrorresponse(_ba,_response));
}
/**
 * Reads an access reply "OK::modul|mode|1" (granted) or "OK::modul|mode|0|message" (refused) into
 * _out: _out[0] = modul, _out[1] = mode, also when refused. Returns True only when granted. A
 * refusal shows its message unless _tampil_msg was set to False for this request.
 */
public static boolean  _parseaccessresponse(BA _ba,String _response,String[] _out) throws Exception{
String[] _parts = null;
boolean _granted = false;
String _msg = "";
// An error reply has already shown its message, even when _tampil_msg is False.
if (_iserrorresponse(_ba,_response)) { 
return Common.False;
 };
// The -1 limit keeps empty trailing fields: "a|b|" gives three parts, the third "", which counts
// as refused. _out needs at least two entries.
_parts = _response.substring((int) (4)).split("\\|",-1);
_out[(int) (0)] = _parts[(int) (0)].trim();
_out[(int) (1)] = (_parts.length>1) ? _parts[(int) (1)].trim() : "";
// Fewer than three fields counts as granted. "OK::stok" gives stok, "" and True;
// "OK::stok|2|0|Ditolak" gives stok, 2 and False, and shows "Ditolak".
_granted = _parts.length<3 || _parts[(int) (2)].trim().equals("1");
if (_granted==Common.False && _tampil_msg) { 
_msg = (_parts.length>3 && _parts[(int) (3)].trim().length()>0) ? _parts[(int) (3)] : "Anda tidak memiliki hak akses.";
_showmessage(_ba,_msg);
 };
_tampil_msg = Common.True;
return _granted;
}
private static String  _showmessage(BA _ba,String _msg) throws Exception{
Common.Msgbox(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence(mappconfig._app_name),_ba);
return "";
}
// ---------------------------------------------------------------- views
/** Creates a caption label: the given gravity centred vertically, dark text, bold when _bold. */
public static String  _setuplabel(BA _ba,LabelWrapper _lbl,int _gravity,String _text,boolean _bold) throws Exception{
_lbl.Initialize(_ba,"");
// Or keeps the caller's horizontal gravity and adds vertical centring.
_lbl.setGravity(Common.Bit.Or(_gravity,Common.Gravity.CENTER_VERTICAL));
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextColor(Common.Colors.Black);
if (_bold) { 
_lbl.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD);
 };
return "";
}
/** Gives an initialized button the drawable _img, and _imgpressed while it is pressed. */
public static String  _setbuttonimages(BA _ba,ButtonWrapper _btn,String _img,String _imgpressed) throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
android.graphics.drawable.StateListDrawable _sld = new android.graphics.drawable.StateListDrawable();
// The pressed state must be added before the empty state set, because the drawable uses the first
// state that matches and an empty set matches every state.
_sld.addState(new int[]{android.R.attr.state_pressed},_xml.GetDrawable(_imgpressed));
_sld.addState(new int[]{},_xml.GetDrawable(_img));
// The text is cleared so that only the drawable shows.
_btn.setText(BA.ObjectToCharSequence(""));
((android.view.View)(_btn.getObject())).setBackground(_sld);
return "";
}
/** _pct percent of _size, in whole pixels. */
public static int  _percentof(BA _ba,double _size,double _pct) throws Exception{
// The cast truncates toward zero: 33.3 percent of 100 gives 33.
return (int) (_size*_pct/(double)100);
}
/** The top offset that centres something _size high inside a row _height high. */
public static int  _centeroffset(BA _ba,int _height,int _size) throws Exception{
// (50 - 15) / 2 = 17.5, which becomes 17. The result is negative when _size exceeds _height.
return (int) ((_height-_size)/(double)2);
}
/** True when the screen is taller than wide, so a dialog can keep its default height. */
public static boolean  _isportrait(BA _ba,ActivityWrapper _activity) throws Exception{
int _w = _activity.getWidth();
int _h = _activity.getHeight();
// Before layout the activity reports 0, so the display size is used instead. Equal sides count as
// portrait.
if (_w==0 || _h==0) { 
android.util.DisplayMetrics _dm = BA.applicationContext.getResources().getDisplayMetrics();
_w = _dm.widthPixels;
_h = _dm.heightPixels;
 };
return _h>=_w;
}
// ---------------------------------------------------------------- dates
/** A date for display, dd/MM/yyyy, from ticks or from a date text (yyyy-MM-dd...). */
public static String  _formatdate(BA _ba,Object _value) throws Exception{
long _ticks = 0L;
String _s = "";
if (_value== null) { 
return "";
 };
// A Number is taken as milliseconds since the epoch.
if (_value instanceof Number) { 
_ticks = ((Number) _value).longValue();
 }else {
_s = BA.ObjectToString(_value).trim();
if (_s.length()==0) { 
return "";
 };
// Numeric text such as "1700000000000.5" is read as ticks, with the fraction dropped.
if (_s.matches("-?\\d+(\\.\\d+)?")) { 
_ticks = (long) (Double.parseDouble(_s));
 }else {
_ticks = _parsedateticks(_ba,_s);
 };
 };
// SimpleDateFormat uses the device's default time zone, so the same ticks can show a different day
// on another zone.
return new java.text.SimpleDateFormat("dd/MM/yyyy",java.util.Locale.US).format(new java.util.Date(_ticks));
}
/** A date as the server takes it in a request: yyyy-MM-dd HH:mm:ss. */
public static String  _formatdbdate(BA _ba,long _ticks) throws Exception{
return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss",java.util.Locale.US).format(new java.util.Date(_ticks));
}
/** The ticks of a server date text yyyy-MM-dd (a time after the date is ignored). */
public static long  _parsedateticks(BA _ba,String _date) throws Exception{
String _d = _date.trim();
// "2024-03-05 10:20:00" becomes "2024-03-05", parsed as local midnight. Text that does not parse
// throws ParseException.
if (_d.length()>10) { 
_d = _d.substring((int) (0),(int) (10));
 };
return new java.text.SimpleDateFormat("yyyy-MM-dd",java.util.Locale.US).parse(_d).getTime();
}
/** The date part of a date value from a reply, "" when there is none. */
public static String  _todatestring(BA _ba,Object _value) throws Exception{
String _s = _gettext(_ba,_value).trim();
// The text is cut only when it looks like yyyy-MM-dd...; any other text is returned whole.
if (_s.length()>10 && _s.charAt(4)=='-') { 
_s = _s.substring((int) (0),(int) (10));
 };
return _s;
}
/** The name of month 1..12. */
public static String  _getmonthname(BA _ba,int _month) throws Exception{
if (_month<1 || _month>12) { 
return "";
 };
return _month_names[(int) (_month-1)];
}
/** The number 1..12 of a month name (as _getmonthname gives it), 0 when unknown. */
public static int  _tomonth(BA _ba,String _name) throws Exception{
int _i = 0;
for (_i = (int) (0); _i < _month_names.length; _i++) {
// The name is trimmed and compared without case; a null _name throws.
if (_month_names[_i].equalsIgnoreCase(_name.trim())) { 
return (int) (_i+1);
 };
 }
return (int) (0);
}
// ---------------------------------------------------------------- values from replies
/** A number from a reply value; null, "" and "null" give 0. */
public static double  _todouble(BA _ba,Object _value) throws Exception{
String _s = "";
if (_value== null) { 
return 0;
 };
if (_value instanceof Number) { 
return ((Number) _value).doubleValue();
 };
_s = BA.ObjectToString(_value).trim();
// The text "null" counts as 0. Any other non-numeric text throws NumberFormatException.
if (_s.length()==0 || _s.equalsIgnoreCase("null")) { 
return 0;
 };
return Double.parseDouble(_s);
}
/** A text from a reply value; null gives "". */
public static String  _gettext(BA _ba,Object _value) throws Exception{
if (_value== null) { 
return "";
 };
return BA.ObjectToString(_value);
}
/** A whole number from a reply value; null and "" give 0. */
public static int  _getint(BA _ba,Object _value) throws Exception{
// Truncates toward zero: "2.9" gives 2 and "-2.9" gives -2.
return (int) (_todouble(_ba,_value));
}
/** The number typed in a field without the characters a number cannot have. */
public static String  _cleannumber(BA _ba,String _text) throws Exception{
if (_text== null) { 
return "";
 };
// Keeps digits, dots and minus signs: "Rp 12,500.50" becomes "12500.50".
return _text.replaceAll("[^0-9.\\-]","");
}
/** The cost-method spinner item ("FIFO"/"LIFO") for an item's hppsys value. */
public static String  _gethppvalue(BA _ba,String _hppsys) throws Exception{
// Anything but LIFO, including "", gives FIFO. A null _hppsys throws.
String _s = _hppsys.trim().toUpperCase(java.util.Locale.US);
if (_s.equals("LIFO")) { 
return "LIFO";
 };
return "FIFO";
}
/** The tipepot code of a discount-type spinner item. */
public static String  _topotcode(BA _ba,String _item) throws Exception{
// An unknown item gives "".
switch (BA.switchObjectToInt(_item,"Pot. Grup Per Item","Pot. Grup Per Faktur","Pot. Daftar Item")) {
case 0: {
return "GI";}
case 1: {
return "GF";}
case 2: {
return "DI";}
}
;
return "";
}
/** The discount-type spinner item of a tipepot code. */
public static String  _frompotcode(BA _ba,String _code) throws Exception{
switch (BA.switchObjectToInt(_code.trim(),"GI","GF","DI")) {
case 0: {
return "Pot. Grup Per Item";}
case 1: {
return "Pot. Grup Per Faktur";}
case 2: {
return "Pot. Daftar Item";}
}
;
return "";
}
// ---------------------------------------------------------------- entry-form arithmetic
/**
 * Tax of _total at _rate percent. "Exclude": tax on top, val2 = _total; "Include": tax inside,
 * val2 = the total without it; otherwise no tax. val1 = the rate to show.
 */
public static double  _calctax(BA _ba,double _total,double _rate,String _mode,mutils._treturnvalue _ret) throws Exception{
double _tax = 0;
if (_mode.equals("Exclude")) { 
// 100000 at 10 percent gives tax 10000 on top, and the total stays 100000.
_tax = _total*_rate/(double)100;
_ret.val1 = _rate;
_ret.val2 = _total;
 }else if(_mode.equals("Include")) { 
// 110000 at 10 percent: 110000 - 110000 * 100 / 110 = 10000 tax, and val2 = 100000.
_tax = _total-(_total*100/(double)(100+_rate));
_ret.val1 = _rate;
_ret.val2 = _total-_tax;
 }else {
_tax = 0;
// Any other mode, including a different letter case, means no tax and rate 0.
_ret.val1 = 0;
_ret.val2 = _total;
 };
return _tax;
}
/** Quantity times price less four successive percent discounts, as a number text. */
public static String  _calculatenetprice(BA _ba,double _qty,double _price,double _disc1,double _disc2,double _disc3,double _disc4) throws Exception{
double _net = _qty*_price;
// The discounts compound: 100 with 10 and then 10 percent gives 81, not 80.
_net = _net*(1-_disc1/(double)100);
_net = _net*(1-_disc2/(double)100);
_net = _net*(1-_disc3/(double)100);
_net = _net*(1-_disc4/(double)100);
// Double text form: 81 gives "81.0", and 10000000 or more gives E notation such as "1.0E7".
return String.valueOf(_net);
}
/** _pct percent of _base. */
public static double  calcNominal(BA _ba,double _pct,double _base) throws Exception{
return _base*_pct/(double)100;
}
/** _pct percent of _base, as a number text. */
public static String  _percentofvalue(BA _ba,double _pct,double _base) throws Exception{
return String.valueOf(_base*_pct/(double)100);
}
/** The percent _nominal is of _base; 0 when _base is 0. */
public static double  _percentagefromnominal(BA _ba,double _nominal,double _base) throws Exception{
// Without this check a base of 0 would give Infinity or NaN.
if (_base==0) { 
return 0;
 };
return _nominal*100/(double)_base;
}
// ---------------------------------------------------------------- other
/** 1 when version _ver is older than _minver, 0 when equal, -1 when newer (dotted numbers). */
public static int  _compareversions(BA _ba,String _minver,String _ver) throws Exception{
// Missing parts count as 0, so "1.2" equals "1.2.0". Parts compare as numbers: "1.10" is newer
// than "1.2". A non-numeric part throws.
String[] _a = _minver.trim().split("\\.");
String[] _b = _ver.trim().split("\\.");
int _i = 0;
for (_i = (int) (0); _i < Math.max(_a.length,_b.length); _i++) {
int _x = (_i<_a.length) ? (int) (_todouble(_ba,_a[_i])) : 0;
int _y = (_i<_b.length) ? (int) (_todouble(_ba,_b[_i])) : 0;
if (_x>_y) { 
return (int) (1);
 };
if (_x<_y) { 
return (int) (-1);
 };
 }
return (int) (0);
}
/** _text with _sep put between every group of _group characters ("123456789" -> "123 456 789"). */
public static String  _formataddress(BA _ba,String _text,int _group,String _sep) throws Exception{
StringBuilder _sb = new StringBuilder();
String _s = _text.trim();
int _i = 0;
for (_i = (int) (0); _i < _s.length(); _i++) {
// _group must be above 0, because the remainder by 0 throws once _i reaches 1.
if (_i>0 && _i%_group==0) { 
_sb.append(_sep);
 };
_sb.append(_s.charAt(_i));
 }
return _sb.toString();
}
/** The device's Android id. */
public static String  getDeviceId(BA _ba) throws Exception{
String _id = android.provider.Settings.Secure.getString(BA.applicationContext.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
// A null id from the platform gives "".
return (_id== null) ? "" : _id;
}
}
