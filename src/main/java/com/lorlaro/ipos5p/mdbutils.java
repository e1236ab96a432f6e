package com.lorlaro.ipos5p;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Code module of SQLite helpers for the app's own settings database (clocaldatabase,
 * cmobileprinter): tables from a field map, statements with ? arguments, query results as a list
 * of String[] rows, map rows inserted with their values as arguments.
 */
public class mdbutils {
private static mdbutils mostCurrent = new mdbutils();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _db_text = "";
public static String _db_integer = "";
public static String  _process_globals() throws Exception{
_db_text = "TEXT";
_db_integer = "INTEGER";
return "";
}
/**
 * Creates _table when it does not exist, one column per entry of _fields (name -> column type, in
 * the map's order); _primarykey, when not "", names the primary-key column.
 */
public static String  _createtable(BA _ba,SQL _sql,String _table,Map _fields,String _primarykey) throws Exception{
StringBuilder _sb = new StringBuilder();
int _i = 0;
// Table and column names are concatenated in brackets because ? arguments can bind only values,
// not identifiers.
_sb.append("CREATE TABLE IF NOT EXISTS [").append(_table).append("] (");
for (_i = (int) (0); _i < _fields.getSize(); _i++) {
String _field = BA.ObjectToString(_fields.GetKeyAt(_i));
if (_i>0) { 
_sb.append(", ");
 };
_sb.append("[").append(_field).append("] ").append(BA.ObjectToString(_fields.GetValueAt(_i)));
// Exact, case-sensitive name match; if no field matches, the table is created without a primary
// key.
if (_field.equals(_primarykey)) { 
_sb.append(" PRIMARY KEY");
 };
 }
_sb.append(")");
_sql.ExecNonQuery(_sb.toString());
return "";
}
/** Runs a statement; _args (or Null) are the values of its ? placeholders. */
public static String  _executenonquery(BA _ba,SQL _sql,String _statement,String[] _args) throws Exception{
if (_args== null) { 
_sql.ExecNonQuery(_statement);
 }else {
_sql.ExecNonQuery2(_statement,_tolist(_args));
 };
return "";
}
/** The rows of a query as a List of String[] (one entry per column); _limit 0 = all rows. */
public static List  _executememorytable(BA _ba,SQL _sql,String _query,String[] _args,int _limit) throws Exception{
List _table = new List();
SQL.CursorWrapper _cur = null;
int _row = 0;
int _col = 0;
_table.Initialize();
// _args goes straight to ExecQuery2, so callers may pass Null when the query has no placeholders.
_cur = _sql.ExecQuery2(_query,_args);
try {
for (_row = (int) (0); _row < _cur.getRowCount(); _row++) {
// Checked before setPosition, so at most _limit rows are read. For example, _limit 5 on 100 rows
// reads rows 0 to 4.
if (_limit>0 && _row>=_limit) { 
break;
 };
_cur.setPosition(_row);
String[] _values = new String[_cur.getColumnCount()];
for (_col = (int) (0); _col < _values.length; _col++) {
// Every column is read as text, whatever its declared type.
_values[_col] = _cur.GetString2(_col);
 }
_table.Add((Object)(_values));
 }
} finally {
// The cursor is closed even when reading a row throws.
_cur.Close();
}
return _table;
}
/** Inserts each Map of _maps as one row of _table (keys = columns), in one transaction. */
public static String  _insertmaps(BA _ba,SQL _sql,String _table,List _maps) throws Exception{
Map _m = new Map();
int _i = 0;
int _j = 0;
// If any insert throws, TransactionSuccessful is skipped and EndTransaction rolls back every row
// of _maps.
_sql.BeginTransaction();
try {
for (_i = (int) (0); _i < _maps.getSize(); _i++) {
_m.setObject((Map.MyMap)(_maps.Get(_i)));
StringBuilder _cols = new StringBuilder();
StringBuilder _marks = new StringBuilder();
List _values = new List();
_values.Initialize();
for (_j = (int) (0); _j < _m.getSize(); _j++) {
if (_j>0) { 
_cols.append(", ");
_marks.append(", ");
 };
_cols.append("[").append(BA.ObjectToString(_m.GetKeyAt(_j))).append("]");
_marks.append("?");
_values.Add(_m.GetValueAt(_j));
 }
// Columns and placeholders are built per map, so the maps in the list may have different keys.
_sql.ExecNonQuery2("INSERT INTO ["+_table+"] ("+_cols.toString()+") VALUES ("+_marks.toString()+")",_values);
 }
_sql.TransactionSuccessful();
} finally {
_sql.EndTransaction();
}
return "";
}
/** True when the query returns at least one row. */
public static boolean  _recordexists(BA _ba,SQL _sql,String _query,String[] _args) throws Exception{
SQL.CursorWrapper _cur = _sql.ExecQuery2(_query,_args);
try {
return _cur.getRowCount()>0;
} finally {
_cur.Close();
}
}
/** True when _table has a column named _column. */
public static boolean  _columnexists(BA _ba,SQL _sql,String _table,String _column) throws Exception{
SQL.CursorWrapper _cur = _sql.ExecQuery2("PRAGMA table_info(["+_table+"])",(String[]) anywheresoftware.b4a.keywords.Common.Null);
int _row = 0;
try {
for (_row = (int) (0); _row < _cur.getRowCount(); _row++) {
_cur.setPosition(_row);
if (_cur.GetString("name").equalsIgnoreCase(_column)) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
 }
} finally {
_cur.Close();
}
return anywheresoftware.b4a.keywords.Common.False;
}
private static List  _tolist(String[] _args) throws Exception{
List _l = new List();
int _i = 0;
_l.Initialize();
for (_i = (int) (0); _i < _args.length; _i++) {
_l.Add((Object)(_args[_i]));
 }
return _l;
}
}
