package com.lorlaro.ipos5p;

import anywheresoftware.b4a.BA;

/**
 * Code module keeping each report screen's chosen filter (dates as tick texts, codes, month,
 * year, ...) by key. Values live in one process-wide map under the screen's name, so two reports
 * using the same key do not see each other's value; _savesettings writes a screen's values to the
 * app's preferences, and they are read back from there after a restart.
 */
public class statemanager {
private static statemanager mostCurrent = new statemanager();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Null until the first _loaded call; _process_globals sets it back to null, so the next access
 * reads the preferences again.
 */
private static java.util.HashMap<String,String> _state = null;
private static final String _prefs_name = "statemanager";
public static String  _process_globals() throws Exception{
_state = null;
return "";
}
/** The value stored for _key on the calling screen, or _default when there is none. */
public static String  GetValue(BA _ba,String _key,String _default) throws Exception{
String _v = _loaded().get(_screenkey(_ba,_key));
return (_v== null) ? _default : _v;
}
/** Stores _value for _key on the calling screen. */
public static String  _setsetting(BA _ba,String _key,String _value) throws Exception{
_loaded().put(_screenkey(_ba,_key),_value);
return "";
}
/** Writes the calling screen's values to the app's preferences. */
public static String  _savesettings(BA _ba) throws Exception{
// The prefix ends with "/", e.g. "com.lorlaro.ipos5p.atvlapjual/", so it does not also match keys
// of "com.lorlaro.ipos5p.atvlapjualharian".
String _prefix = _screenkey(_ba,"");
android.content.SharedPreferences.Editor _ed = BA.applicationContext.getSharedPreferences(_prefs_name,android.content.Context.MODE_PRIVATE).edit();
for (java.util.Map.Entry<String,String> _e : _loaded().entrySet()) {
if (_e.getKey().startsWith(_prefix)) { 
_ed.putString(_e.getKey(),_e.getValue());
 };
 }
_ed.apply();
return "";
}
private static java.util.HashMap<String,String>  _loaded() throws Exception{
if (_state== null) { 
_state = new java.util.HashMap<String,String>();
for (java.util.Map.Entry<String,?> _e : BA.applicationContext.getSharedPreferences(_prefs_name,android.content.Context.MODE_PRIVATE).getAll().entrySet()) {
_state.put(_e.getKey(),String.valueOf(_e.getValue()));
 }
 };
return _state;
}
private static String  _screenkey(BA _ba,String _key) throws Exception{
// Callers without an activity all get the bare "/" prefix and share one set of keys.
return ((_ba.activity== null) ? "" : _ba.activity.getClass().getName())+"/"+_key;
}
}
