/*
 * Assembles a JSON document as a string, one array at a time, where each array element is built
 * from a key/value map and rendered by the B4A JSONGenerator with two-space indentation.
 * _beginarray resets the text to an opening brace and the first array key. _putvalue fills the
 * shared _jsonmap; _appendobjectjson writes that map as an element followed by a comma and then
 * clears it, while _appendprettyjson writes the last element with no comma. _startnextarray closes
 * the current array and opens another under a new key, _closearray ends the array and the outer
 * object, and _getjsonoutput returns the text built so far. The commas and brackets come only from
 * the order of calls, so the caller must keep that order for the result to parse as JSON.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.BA;

public class cjsonbuilder extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context once per instance, and loads the sub lookup table only once per
     * class, because htSubs is static and shared by every instance; it then runs _class_globals so
     * the fields start from their defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cjsonbuilder");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode _class_globals is invoked by reflection with a null argument; otherwise it
        // is raised as the class_globals event. Either way the maps are recreated and the strings
        // emptied.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", cjsonbuilder.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.Map _rootmap = null;
/**
 * Accumulated output; _beginarray overwrites it, and every other writer only appends to it.
 */
public String _jsontext = "";
/**
 * Holds the key/value pairs of the array element being built; it is rendered by the append methods
 * and emptied only by _appendobjectjson and _initjsonmap.
 */
public anywheresoftware.b4a.objects.collections.Map _jsonmap = null;
/**
 * Last array key after quote escaping, kept so the most recent key can be read back.
 */
public String _currentkey = "";
/**
 * Module references from here down are all left null, and none of the methods in this class reads
 * them.
 */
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
public com.lorlaro.ipos5p.statemanager _statemanager = null;
public com.lorlaro.ipos5p.mdimension _mdimension = null;
public com.lorlaro.ipos5p.atvmastermerekae _atvmastermerekae = null;
public com.lorlaro.ipos5p.atvlapjualbulananchart _atvlapjualbulananchart = null;
public com.lorlaro.ipos5p.atvlaplabarugichart _atvlaplabarugichart = null;
public com.lorlaro.ipos5p.atvakundataperkiraanae _atvakundataperkiraanae = null;
public com.lorlaro.ipos5p.atvakunkaskeluarae _atvakunkaskeluarae = null;
public com.lorlaro.ipos5p.atvmasterjenis _atvmasterjenis = null;
public com.lorlaro.ipos5p.atvlappiutangjt _atvlappiutangjt = null;
public com.lorlaro.ipos5p.atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;
/**
 * Adds a pair to the current element; a repeated key replaces the earlier value. _initialize
 * prepares only _rootmap, so _initjsonmap has to run before the first call here.
 */
public String  _putvalue(Object _keyname,Object _value) throws Exception{
_jsonmap.Put(_keyname,_value);
return "";
}
/**
 * Starts a new document: the text is replaced rather than extended, so anything built earlier is
 * lost. For example, key items gives the text { "items":[ .
 */
public String  _beginarray(String _key) throws Exception{
_currentkey = _key;
 // escape double quotes in the key before writing it into the JSON text
_currentkey = _currentkey.replace("\"","\\\"");
_jsontext = ("{ \""+_currentkey+"\":[");
return "";
}
/**
 * Empties _jsonmap, or prepares it for first use, discarding any pairs left from an earlier
 * element.
 */
public String  _initjsonmap() throws Exception{
_jsonmap.Initialize();
return "";
}
public String  _class_globals() throws Exception{
_rootmap = new anywheresoftware.b4a.objects.collections.Map();
_jsontext = "";
_jsonmap = new anywheresoftware.b4a.objects.collections.Map();
_currentkey = "";
return "";
}
/**
 * Appends the current element with no trailing comma, so it suits the last element of an array.
 * The map is not cleared, so call _initjsonmap before filling the next element, or its old pairs
 * will be written again.
 */
public String  _appendprettyjson() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _gen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_gen.Initialize(_jsonmap);
_jsontext = _jsontext+_gen.ToPrettyString((int) (2));
return "";
}
/**
 * Ends both the open array and the outer object, giving for example { "items":[{...},{...}] } once
 * the elements are in place.
 */
public String  _closearray() throws Exception{
_jsontext = _jsontext+("] }");
return "";
}
public String  _initgenerator() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _gen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_gen.Initialize(_jsonmap);
return "";
}
public String  _getjsonoutput() throws Exception{
return _jsontext;
}
/**
 * Must run before any other call: it builds the BA context and globals, then initializes _rootmap.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_rootmap.Initialize();
return "";
}
/**
 * Use this for every element except the last. The trailing comma it writes expects another element
 * to follow; if _closearray or _startnextarray comes next, a dangling comma lands before the ].
 */
public String  _appendobjectjson() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _gen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_gen.Initialize(_jsonmap);
 // append the current object followed by a separator, then start a fresh map
_jsontext = _jsontext+_gen.ToPrettyString((int) (2))+(",");
// Clearing the map here means the next _putvalue calls start a fresh element, with no keys carried
// over from this one.
_jsonmap.Initialize();
return "";
}
/**
 * Closes the current array and opens a sibling array in the same outer object. After items,
 * calling it with key totals appends ], "totals":[ .
 */
public String  _startnextarray(String _key2) throws Exception{
_currentkey = _key2;
 // escape double quotes in the key before writing it into the JSON text
_currentkey = _currentkey.replace("\"","\\\"");
// The new key is added as a second member of the object that _beginarray opened, so only one
// closing brace is needed, and _closearray supplies it.
_jsontext = _jsontext+("], \""+_currentkey+"\":[");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
