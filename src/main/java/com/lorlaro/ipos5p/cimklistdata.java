/*
 * Keeps a table of rows in one list, where each row holds two, three or four Object values, and
 * reads single cells back as doubles by row index and 1-based column number. The _addrowN methods
 * wrap their arguments in the matching _tlistN holder and append it to _rows. The _getrowNvalue
 * methods cast the stored row back to that same holder type, so a list should hold only one row
 * width for the getter that reads it. _initialize must run first: it sets up the framework
 * context, which creates _rows through class_globals, and then initializes that list so rows can
 * be added.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One instance owns one row list; the B4A runtime reaches its methods through the BA context built
 * in innerInitialize.
 */
public class cimklistdata extends B4AClass.ImplB4AClass implements BA.SubDelegator{ 
    /**
     * Static, so the method table is loaded once, by the first instance to initialize, and reused
     * by every later instance.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Builds the BA context only on the first call, but runs class_globals on every call, so a
     * second call replaces _rows with a new list and drops the rows added so far.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.lorlaro.ipos5p.cimklistdata");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // shell mode calls Class_Globals through reflection, otherwise it is raised as an event
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", cimklistdata.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
    
    /**
     * Row holder with four columns, used by _addrow4 and read back by _getrow4value.
     */
    public static class _tlist4 {
        public boolean IsInitialized;
        public Object data1;
        public Object data2;
        public Object data3;
        public Object data4;
        /**
         * Fills each column with a new placeholder Object; the add methods overwrite all of them
         * right after this call.
         */
        public void Initialize() {
            IsInitialized = true;
            data1 = new Object();
            data2 = new Object();
            data3 = new Object();
            data4 = new Object();
        }

        @Override
		public String toString() {
            // Builds its text from the holder's fields, which makes a row readable when logged.
            return BA.TypeToString(this, false);
        }
    }
/**
 * Row holder with two columns, used by _addrow2 and _getrow2value.
 */
public static class _tlist2 {
        public boolean IsInitialized;
        public Object data1;
        public Object data2;
        public void Initialize() {
            IsInitialized = true;
            data1 = new Object();
            data2 = new Object();
        }

        @Override
		public String toString() {
            return BA.TypeToString(this, false);
        }
    }
/**
 * Row holder with three columns, used by _addrow3 and _getrow3value.
 */
public static class _tlist3 {
        public boolean IsInitialized;
        public Object data1;
        public Object data2;
        public Object data3;
        public void Initialize() {
            IsInitialized = true;
            data1 = new Object();
            data2 = new Object();
            data3 = new Object();
        }

        @Override
		public String toString() {
            return BA.TypeToString(this, false);
        }
    }
public Common __c = null;
/**
 * Shared by every add, clear and read method; stays null until class_globals assigns it during
 * _initialize.
 */
public anywheresoftware.b4a.objects.collections.List _rows = null;
public com.lorlaro.ipos5p.main _main = null;
public com.lorlaro.ipos5p.mappconfig _mappconfig = null;
public com.lorlaro.ipos5p.atvmenu _atvmenu = null;
public com.lorlaro.ipos5p.atvlogin _atvlogin = null;
public com.lorlaro.ipos5p.mdbutils _mdbutils = null;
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
public com.lorlaro.ipos5p.miposutils _miposutils = null;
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
public com.lorlaro.ipos5p.maccutils _maccutils = null;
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
public com.lorlaro.ipos5p.mdeviceinfo _mdeviceinfo = null;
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
public com.lorlaro.ipos5p.statemanager _state = null;
public com.lorlaro.ipos5p.mdimension _dm = null;
public com.lorlaro.ipos5p.atvmastermerekae _atvmastermerekae = null;
public com.lorlaro.ipos5p.atvlapjualbulananchart _atvlapjualbulananchart = null;
public com.lorlaro.ipos5p.atvlaplabarugichart _atvlaplabarugichart = null;
public com.lorlaro.ipos5p.atvakundataperkiraanae _atvakundataperkiraanae = null;
public com.lorlaro.ipos5p.atvakunkaskeluarae _atvakunkaskeluarae = null;
public com.lorlaro.ipos5p.atvmasterjenis _atvmasterjenis = null;
public com.lorlaro.ipos5p.atvlappiutangjt _atvlappiutangjt = null;
public com.lorlaro.ipos5p.atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;
/**
 * Appends one two-column row; the index of the new row is the list size before the call, so the
 * first row added after a clear is index 0.
 */
public String  _addrow2(Object _value1,Object _value2) throws Exception{
_tlist2 _r = null;
_r = new _tlist2();
_r.Initialize();
_r.data1 = _value1;
_r.data2 = _value2;
_rows.Add((Object)(_r));
return "";
}
/**
 * Same as _addrow2 with three columns; read these rows only with _getrow3value, because the other
 * getters cast to a different holder type.
 */
public String  _addrow3(Object _value1,Object _value2,Object _value3) throws Exception{
_tlist3 _r = null;
_r = new _tlist3();
_r.Initialize();
_r.data1 = _value1;
_r.data2 = _value2;
_r.data3 = _value3;
_rows.Add((Object)(_r));
return "";
}
/**
 * Same pattern with four columns, matching _getrow4value.
 */
public String  _addrow4(Object _value1,Object _value2,Object _value3,Object _value4) throws Exception{
_tlist4 _r = null;
_r = new _tlist4();
_r.Initialize();
_r.data1 = _value1;
_r.data2 = _value2;
_r.data3 = _value3;
_r.data4 = _value4;
_rows.Add((Object)(_r));
return "";
}
/**
 * Only creates the list wrapper; _initialize, _initrows or _initrowlist must still initialize it
 * before rows are added.
 */
public String  _class_globals() throws Exception{
_rows = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Empties the list in place and keeps the same list object, unlike the init methods.
 */
public String  _clearrows() throws Exception{
_rows.Clear();
return "";
}
/**
 * Does the same as _clearrows; either name empties the list.
 */
public String  _clearrowlist() throws Exception{
_rows.Clear();
return "";
}
/**
 * Returns one cell of a two-column row as a double, for example after _addrow2("a", 7),
 * _getrow2value(0, 2) returns 7.0.
 */
public double  _getrow2value(int _index,int _columnid) throws Exception{
Object _value1 = null;
_tlist2 _r = null;
_value1 = new Object();
_r = new _tlist2();
// Fails if the index is outside the list or if the row there is not a _tlist2.
_r = (_tlist2)(_rows.Get(_index));
// Maps column 1 to case 0 and column 2 to case 1; any other column number matches no case and
// leaves _value1 as the placeholder Object.
switch (BA.switchObjectToInt(_columnid,(int) (1),(int) (2))) {
case 0: {
_value1 = _r.data1;
 break; }
case 1: {
_value1 = _r.data2;
 break; }
}
;
// Numbers convert directly and numeric strings such as "12.5" are parsed, so cells meant to be
// read here must hold numeric values.
if (true) return BA.ObjectToNumber(_value1);
return 0;
}
/**
 * Three-column version of the cell read, with column numbers 1 to 3.
 */
public double  _getrow3value(int _index,int _columnid) throws Exception{
Object _value1 = null;
_tlist3 _r = null;
_value1 = new Object();
_r = new _tlist3();
// The cast requires this row to have been added with _addrow3.
_r = (_tlist3)(_rows.Get(_index));
// Columns 1, 2 and 3 map to cases 0, 1 and 2, so column 3 reads data3.
switch (BA.switchObjectToInt(_columnid,(int) (1),(int) (2),(int) (3))) {
case 0: {
_value1 = _r.data1;
 break; }
case 1: {
_value1 = _r.data2;
 break; }
case 2: {
_value1 = _r.data3;
 break; }
}
;
if (true) return BA.ObjectToNumber(_value1);
return 0;
}
/**
 * Four-column version of the cell read, with column numbers 1 to 4.
 */
public double  _getrow4value(int _index,int _columnid) throws Exception{
Object _value1 = null;
_tlist4 _r = null;
_value1 = new Object();
_r = new _tlist4();
_r = (_tlist4)(_rows.Get(_index));
// Columns 1 to 4 map to cases 0 to 3; a column of 0 or 5 selects no field.
switch (BA.switchObjectToInt(_columnid,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
_value1 = _r.data1;
 break; }
case 1: {
_value1 = _r.data2;
 break; }
case 2: {
_value1 = _r.data3;
 break; }
case 3: {
_value1 = _r.data4;
 break; }
}
;
if (true) return BA.ObjectToNumber(_value1);
return 0;
}
/**
 * Entry point that must run before any other method, because _rows is null until innerInitialize
 * has run class_globals.
 */
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
// Needed after class_globals, because the list created there cannot take rows until it is
// initialized.
_rows.Initialize();
return "";
}
/**
 * Initializes the list again, which gives an empty list rather than keeping the current rows.
 */
public String  _initrows() throws Exception{
_rows.Initialize();
return "";
}
/**
 * Does the same as _initrows.
 */
public String  _initrowlist() throws Exception{
_rows.Initialize();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
