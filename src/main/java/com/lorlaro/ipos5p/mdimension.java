/*
 * Computes and holds eight sizing values as static fields shared across the process: a title text
 * size, four list text sizes and three list row heights. _process_globals zeroes them, and
 * _initialize then fills them according to the device-type string returned by deviceInfo. So
 * _initialize must run before the values are read, and a later _process_globals call resets them
 * to 0. The title size and the row heights are converted from dip to pixels with DipToCurrent,
 * while the list text sizes are stored as plain numbers. The class acts as a static code module
 * with no usable instance of its own.
 */
package com.lorlaro.ipos5p;

public class mdimension {
/**
 * Single private instance, used only inside _initialize to reach the deviceInfo module through its
 * _deviceinfo field.
 */
private static mdimension mostCurrent = new mdimension();
/**
 * Title text size in pixels, DipToCurrent of 12, 14 or 16 dip for normal phones, large phones and
 * tablets, or 0 if no device type matched.
 */
public static int _text_size_title = 0;
/**
 * Menu list text size, stored without dip conversion: 14 on normal phones, 16 on large phones, and
 * 18 minus textGap on tablets.
 */
public static int _list_text_size_menu = 0;
/**
 * Secondary menu text size: 12, 14, or 16 minus textGap for normal phones, large phones and
 * tablets.
 */
public static int _list_text_size_menu2 = 0;
public static int _list_text_size_top = 0;
/**
 * Bottom list text size: 9, 11, or 13 minus textGap, so it is three below the top size set in the
 * same branch.
 */
public static int _list_text_size_bottom = 0;
/**
 * Standard row height in pixels, DipToCurrent(60) minus the top-bottom padding; at a density scale
 * of 2 on a normal phone this is 120 - 8 = 112.
 */
public static int _list_row_height = 0;
/**
 * Short row height, DipToCurrent(30) minus the padding; on a large phone at a density scale of 2
 * this is 60 - 4 = 56.
 */
public static int _list_row_height_lr = 0;
/**
 * Tall row height, DipToCurrent(80) minus the padding; on a lone tablet match the padding is 0, so
 * the full converted 80 dip is kept.
 */
public static int _list_row_height_gbr = 0;
/**
 * Reference to the B4A keyword helpers; _initialize calls DipToCurrent statically through the
 * Common class instead of through this field.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * This and the following fields reference the app's other modules; of them, only _deviceinfo is
 * read in this class.
 */
public com.lorlaro.ipos5p.main _main = null;
public com.lorlaro.ipos5p.mappconfig _appconfig = null;
public com.lorlaro.ipos5p.atvmenu _atvmenu = null;
public com.lorlaro.ipos5p.atvlogin _atvlogin = null;
public com.lorlaro.ipos5p.mdbutils _dbutils = null;
public com.lorlaro.ipos5p.mmenusub _mmenusub = null;
public com.lorlaro.ipos5p.atvmenusub _atvmenusub = null;
public com.lorlaro.ipos5p.atvbeliae _atvbeliae = null;
public com.lorlaro.ipos5p.atvlapbeliharian _atvlapbeliharian = null;
public com.lorlaro.ipos5p.atvjualreturae _atvjualreturae = null;
public com.lorlaro.ipos5p.atvjual _atvjual = null;
public com.lorlaro.ipos5p.atvjualae _atvjualae = null;
public com.lorlaro.ipos5p.atvjualpesananae _atvjualpesananae = null;
public com.lorlaro.ipos5p.atvkasirae _atvkasirae = null;
public com.lorlaro.ipos5p.atvakunkaskeluar _atvakunkaskeluar = null;
public com.lorlaro.ipos5p.atvkasir _atvkasir = null;
public com.lorlaro.ipos5p.atvbelireturae _atvbelireturae = null;
public com.lorlaro.ipos5p.atvmasterpelangganae _atvmasterpelangganae = null;
public com.lorlaro.ipos5p.atvmasterpelanggan _atvmasterpelanggan = null;
public com.lorlaro.ipos5p.miposutils _posutils = null;
public com.lorlaro.ipos5p.atvserverae _atvserverae = null;
public com.lorlaro.ipos5p.firebasemessaging _firebasemessaging = null;
public com.lorlaro.ipos5p.atvmasteritem _atvmasteritem = null;
public com.lorlaro.ipos5p.atvmenusub2 _atvmenusub2 = null;
public com.lorlaro.ipos5p.atvbelipesananae _atvbelipesananae = null;
public com.lorlaro.ipos5p.httputils2service _httputils2service = null;
public com.lorlaro.ipos5p.atvjualpesanan _atvjualpesanan = null;
public com.lorlaro.ipos5p.atvakundataperkiraansub _atvakundataperkiraansub = null;
public com.lorlaro.ipos5p.mutils _mutils = null;
public com.lorlaro.ipos5p.atvmasteritemretur _atvmasteritemretur = null;
public com.lorlaro.ipos5p.atvmobileprinter _atvmobileprinter = null;
public com.lorlaro.ipos5p.atvakunkasmasukae _atvakunkasmasukae = null;
public com.lorlaro.ipos5p.atvbeliretur _atvbeliretur = null;
public com.lorlaro.ipos5p.atvmastersatuan _atvmastersatuan = null;
public com.lorlaro.ipos5p.atvlapitemkartustok _atvlapitemkartustok = null;
public com.lorlaro.ipos5p.atvbayarhutangae _atvbayarhutangae = null;
public com.lorlaro.ipos5p.msecurity _msecurity = null;
public com.lorlaro.ipos5p.atvlapneraca _atvlapneraca = null;
public com.lorlaro.ipos5p.atvbeli _atvbeli = null;
public com.lorlaro.ipos5p.atvlapjualitemretur _atvlapjualitemretur = null;
public com.lorlaro.ipos5p.atvnotification _atvnotification = null;
public com.lorlaro.ipos5p.atvlapbukubesar _atvlapbukubesar = null;
public com.lorlaro.ipos5p.maccutils _macutils = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalae _atvakundaftarjurnalae = null;
public com.lorlaro.ipos5p.atvmasteritemae _atvmasteritemae = null;
public com.lorlaro.ipos5p.imagedownloader _imagedownloader = null;
public com.lorlaro.ipos5p.atvlaphutangjt _atvlaphutangjt = null;
public com.lorlaro.ipos5p.atvbelipesanan _atvbelipesanan = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalsub _atvakundaftarjurnalsub = null;
public com.lorlaro.ipos5p.atvmastersupplierae _atvmastersupplierae = null;
public com.lorlaro.ipos5p.atvbayarhutang _atvbayarhutang = null;
public com.lorlaro.ipos5p.atvlaplabarugi _atvlaplabarugi = null;
public com.lorlaro.ipos5p.atvakundaftarjurnal _atvakundaftarjurnal = null;
public com.lorlaro.ipos5p.starter _starter = null;
public com.lorlaro.ipos5p.atvmastersalesae _atvmastersalesae = null;
public com.lorlaro.ipos5p.atvmastersupplier _atvmastersupplier = null;
public com.lorlaro.ipos5p.atvmastersales _atvmastersales = null;
public com.lorlaro.ipos5p.atvmastermerek _atvmastermerek = null;
public com.lorlaro.ipos5p.atvopnameitem _atvopnameitem = null;
public com.lorlaro.ipos5p.atvopnameitemae _atvopnameitemae = null;
public com.lorlaro.ipos5p.atvjualretur _atvjualretur = null;
public com.lorlaro.ipos5p.atvnotificationae _atvnotificationae = null;
public com.lorlaro.ipos5p.atvbyrpiutangae _atvbyrpiutangae = null;
public com.lorlaro.ipos5p.atvlaphutangbayar _atvlaphutangbayar = null;
public com.lorlaro.ipos5p.atvloginketoko _atvloginketoko = null;
public com.lorlaro.ipos5p.atvakundataperkiraan _atvakundataperkiraan = null;
public com.lorlaro.ipos5p.atvmasterjenisae _atvmasterjenisae = null;
public com.lorlaro.ipos5p.atvlapjualharianchart _atvlapjualharianchart = null;
public com.lorlaro.ipos5p.atvlaplabarugiperbulanchart _atvlaplabarugiperbulanchart = null;
public com.lorlaro.ipos5p.atvlappiutangedar _atvlappiutangedar = null;
public com.lorlaro.ipos5p.dateutils _dateutils = null;
public com.lorlaro.ipos5p.atvakunkastransfer _atvakunkastransfer = null;
public com.lorlaro.ipos5p.mdeviceinfo _deviceinfo = null;
public com.lorlaro.ipos5p.atvlaplabarugiytd _atvlaplabarugiytd = null;
public com.lorlaro.ipos5p.mdata _mdata = null;
public com.lorlaro.ipos5p.atvakunkastransferae _atvakunkastransferae = null;
public com.lorlaro.ipos5p.atvlaphutangedar _atvlaphutangedar = null;
public com.lorlaro.ipos5p.atvlapbeli _atvlapbeli = null;
public com.lorlaro.ipos5p.atvbyrpiutang _atvbyrpiutang = null;
public com.lorlaro.ipos5p.atvakunkasmasuk _atvakunkasmasuk = null;
public com.lorlaro.ipos5p.atvmastersatuanae _atvmastersatuanae = null;
public com.lorlaro.ipos5p.atvmasteritemreturbeli _atvmasteritemreturbeli = null;
public com.lorlaro.ipos5p.atvlapjualharian _atvlapjualharian = null;
public com.lorlaro.ipos5p.atvlapjual _atvlapjual = null;
public com.lorlaro.ipos5p.atvinfoabout _atvinfoabout = null;
public com.lorlaro.ipos5p.statemanager _statemanager = null;
public com.lorlaro.ipos5p.atvmastermerekae _atvmastermerekae = null;
public com.lorlaro.ipos5p.atvlapjualbulananchart _atvlapjualbulananchart = null;
public com.lorlaro.ipos5p.atvlaplabarugichart _atvlaplabarugichart = null;
public com.lorlaro.ipos5p.atvakundataperkiraanae _atvakundataperkiraanae = null;
public com.lorlaro.ipos5p.atvakunkaskeluarae _atvakunkaskeluarae = null;
public com.lorlaro.ipos5p.atvmasterjenis _atvmasterjenis = null;
public com.lorlaro.ipos5p.atvlappiutangjt _atvlappiutangjt = null;
public com.lorlaro.ipos5p.atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;
/**
 * Always throws, since this module exposes only static members and has no object to hand out.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Runs three separate, non-exclusive checks on the device type, calling getDeviceType again for
 * each, and sets all eight fields inside whichever branch matches. The checks use case-sensitive
 * equals, so a type other than the three exact strings leaves every field at its previous value,
 * which is 0 after _process_globals. Always returns an empty string.
 */
public static String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// textGap starts at 0 and is set to 4 or 2 by the phone branches, but it reaches the tablet text
// sizes only if a phone branch also matched. On a lone tablet match, the menu size is 18 - 0 = 18
// and the bottom size is 13 - 0 = 13.
int _textgap = 0;
// Padding subtracted from each row height: DipToCurrent(0) = 0 by default, DipToCurrent(4) on
// normal phones and DipToCurrent(2) on large phones. The tablet branch does not change it, so
// tablet rows keep their full dip heights unless a phone branch also matched.
int _paddingtb = 0;
 //BA.debugLine="Public Sub Initialize";
 //BA.debugLine="Dim textGap As Int = 0";
_textgap = (int) (0);
 //BA.debugLine="Dim paddingTB As Int = DipToCurrent(textGap)";
_paddingtb = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(_textgap));
 //BA.debugLine="If deviceInfo.getDeviceType = \"Normal Smart Phone";
if ((mostCurrent._deviceinfo._getdevicetype(_ba /*BA*/ ).equals("Normal Smart Phone"))) { 
 //BA.debugLine="textGap = 4";
_textgap = (int) (4);
 //BA.debugLine="paddingTB = DipToCurrent(textGap)";
_paddingtb = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(_textgap));
 //BA.debugLine="text_size_title = DipToCurrent(12)";
_text_size_title = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(12));
 //BA.debugLine="list_text_size_menu = 14";
_list_text_size_menu = (int) (14);
 //BA.debugLine="list_text_size_menu2 = 12";
_list_text_size_menu2 = (int) (12);
 //BA.debugLine="list_text_size_top = 12";
_list_text_size_top = (int) (12);
 //BA.debugLine="list_text_size_bottom = 9";
_list_text_size_bottom = (int) (9);
 //BA.debugLine="list_row_height = DipToCurrent(60) - paddingTB";
_list_row_height = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-_paddingtb);
 //BA.debugLine="list_row_height_lr = DipToCurrent(30) - paddingTB";
_list_row_height_lr = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))-_paddingtb);
 //BA.debugLine="list_row_height_gbr = DipToCurrent(80) - paddingTB";
_list_row_height_gbr = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))-_paddingtb);
 };
 //BA.debugLine="If deviceInfo.getDeviceType = \"Large Smart Phone\"";
if ((mostCurrent._deviceinfo._getdevicetype(_ba /*BA*/ ).equals("Large Smart Phone"))) { 
 //BA.debugLine="textGap = 2";
_textgap = (int) (2);
 //BA.debugLine="paddingTB = DipToCurrent(2)";
_paddingtb = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 //BA.debugLine="text_size_title = DipToCurrent(14)";
_text_size_title = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
 //BA.debugLine="list_text_size_menu = 16";
_list_text_size_menu = (int) (16);
 //BA.debugLine="list_text_size_menu2 = 14";
_list_text_size_menu2 = (int) (14);
 //BA.debugLine="list_text_size_top = 14";
_list_text_size_top = (int) (14);
 //BA.debugLine="list_text_size_bottom = 11";
_list_text_size_bottom = (int) (11);
 //BA.debugLine="list_row_height = DipToCurrent(60) - paddingTB";
_list_row_height = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-_paddingtb);
 //BA.debugLine="list_row_height_lr = DipToCurrent(30) - paddingTB";
_list_row_height_lr = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))-_paddingtb);
 //BA.debugLine="list_row_height_gbr = DipToCurrent(80) - paddingTB";
_list_row_height_gbr = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))-_paddingtb);
 };
 //BA.debugLine="If deviceInfo.getDeviceType = \"Tablet\" Then";
if ((mostCurrent._deviceinfo._getdevicetype(_ba /*BA*/ ).equals("Tablet"))) { 
 //BA.debugLine="text_size_title = DipToCurrent(16)";
_text_size_title = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
 //BA.debugLine="list_text_size_menu = 18 - textGap";
_list_text_size_menu = (int) (18-_textgap);
 //BA.debugLine="list_text_size_menu2 = 16 - textGap";
_list_text_size_menu2 = (int) (16-_textgap);
 //BA.debugLine="list_text_size_top = 16 - textGap";
_list_text_size_top = (int) (16-_textgap);
 //BA.debugLine="list_text_size_bottom = 13 - textGap";
_list_text_size_bottom = (int) (13-_textgap);
 //BA.debugLine="list_row_height = DipToCurrent(60) - paddingTB";
_list_row_height = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-_paddingtb);
 //BA.debugLine="list_row_height_lr = DipToCurrent(30) - paddingTB";
_list_row_height_lr = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))-_paddingtb);
 //BA.debugLine="list_row_height_gbr = DipToCurrent(80) - paddingTB";
_list_row_height_gbr = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))-_paddingtb);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Resets the eight sizes to 0 and returns an empty string; any call after _initialize discards the
 * computed values until _initialize runs again.
 */
public static String  _process_globals() throws Exception{
_text_size_title = 0;
_list_text_size_menu = 0;
_list_text_size_menu2 = 0;
_list_text_size_top = 0;
_list_text_size_bottom = 0;
_list_row_height = 0;
_list_row_height_lr = 0;
_list_row_height_gbr = 0;
return "";
}
}
