package com.lorlaro.ipos5p;

import anywheresoftware.b4a.BA;

/**
 * Code module of date helpers for the report filters: a picked date (or now) moved to a given hour
 * of its day, 0 for a "from" bound and 23 for a "to" bound, and ticks from date parts.
 */
public class dateutils {
private static dateutils mostCurrent = new dateutils();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
/** The ticks of _hour:00:00 on the day of _ticks. */
public static long  _sethour(BA _ba,long _ticks,int _hour) throws Exception{
// Uses the device's default time zone, so "the day of _ticks" is the local day and the hour is
// local wall-clock time.
java.util.Calendar _cal = java.util.Calendar.getInstance();
_cal.setTimeInMillis(_ticks);
_cal.set(java.util.Calendar.HOUR_OF_DAY,_hour);
_cal.set(java.util.Calendar.MINUTE,(int) (0));
_cal.set(java.util.Calendar.SECOND,(int) (0));
_cal.set(java.util.Calendar.MILLISECOND,(int) (0));
return _cal.getTimeInMillis();
}
/** The ticks of a date and time; _month is 1..12, as a date dialog gives it. */
public static long  toTicks(BA _ba,int _year,int _month,int _day,int _hour,int _minute,int _second) throws Exception{
java.util.Calendar _cal = java.util.Calendar.getInstance();
// Clears first so the unset milliseconds are 0, not those of the moment of the call.
_cal.clear();
// Calendar months run 0..11, so month 1 becomes 0. Fields are lenient: day 31 of a 30-day month
// rolls into the next month.
_cal.set(_year,(int) (_month-1),_day,_hour,_minute,_second);
return _cal.getTimeInMillis();
}
}
