package com.lorlaro.ipos5p;

import anywheresoftware.b4a.BA;

/**
 * Code module telling which size class the device is, for mdimension's text sizes and row heights.
 */
public class mdeviceinfo {
private static mdeviceinfo mostCurrent = new mdeviceinfo();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * "Normal Smart Phone" below 360dp of smallest width, "Large Smart Phone" below 600dp, otherwise
 * "Tablet".
 */
public static String  _getdevicetype(BA _ba) throws Exception{
// smallestScreenWidthDp does not change with rotation, so a device keeps the same type in portrait
// and landscape.
int _sw = BA.applicationContext.getResources().getConfiguration().smallestScreenWidthDp;
if (_sw<360) { 
return "Normal Smart Phone";
 }else if(_sw<600) { 
return "Large Smart Phone";
 };
return "Tablet";
}
}
