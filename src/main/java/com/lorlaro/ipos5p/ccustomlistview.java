package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The list of every list and report screen: a designer custom view (the layout loader calls
 * _initialize and then _designercreateview with the base panel). Each row is a panel built by the
 * host, kept in a row holder inside a ScrollView, with a value (the row's key) and optional data
 * (the record the host attached). A tap on a row raises <EventName>_ItemClick(index, value) on the
 * host; rows whose panel holds a checked CheckBox are the checked items.
 */
public class ccustomlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.ccustomlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.lorlaro.ipos5p.ccustomlistview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _callback = null;
public String _eventname = "";
public anywheresoftware.b4a.objects.PanelWrapper _base = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.collections.List _items = null;
public anywheresoftware.b4a.objects.collections.List _datas = null;
public anywheresoftware.b4a.objects.collections.List _panels = null;
public int _backgroundcolor = 0;
public int dividerHeight = 0;
public int selectedIndex = 0;
public com.lorlaro.ipos5p.main _main = null;
public com.lorlaro.ipos5p.mappconfig _mappconfig = null;
public com.lorlaro.ipos5p.mdbutils _mdbutils = null;
public com.lorlaro.ipos5p.mmenusub _mmenusub = null;
public com.lorlaro.ipos5p.miposutils _miposutils = null;
public com.lorlaro.ipos5p.firebasemessaging _firebasemessaging = null;
public com.lorlaro.ipos5p.httputils2service _httputils2service = null;
public com.lorlaro.ipos5p.mutils _mutils = null;
public com.lorlaro.ipos5p.msecurity _msecurity = null;
public com.lorlaro.ipos5p.maccutils _maccutils = null;
public com.lorlaro.ipos5p.imagedownloader _imagedownloader = null;
public com.lorlaro.ipos5p.starter _starter = null;
public com.lorlaro.ipos5p.dateutils _dateutils = null;
public com.lorlaro.ipos5p.mdeviceinfo _mdeviceinfo = null;
public com.lorlaro.ipos5p.mdata _mdata = null;
public com.lorlaro.ipos5p.statemanager _statemanager = null;
public com.lorlaro.ipos5p.mdimension _mdimension = null;
public String  _class_globals() throws Exception{
_callback = new Object();
_eventname = "";
_base = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_items = new anywheresoftware.b4a.objects.collections.List();
_datas = new anywheresoftware.b4a.objects.collections.List();
_panels = new anywheresoftware.b4a.objects.collections.List();
_backgroundcolor = __c.Colors.White;
// gap between two rows; a negative value means no gap
dividerHeight = __c.DipToCurrent((int) (1));
// index of the last tapped row, -1 = none
selectedIndex = (int) (-1);
return "";
}
/**
 * Called by the layout loader (custom view) before _designercreateview. Events are raised on
 * callback as eventName_ItemClick.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _vcallback,String _veventname) throws Exception{
innerInitialize(_ba);
_callback = _vcallback;
_eventname = _veventname;
_items.Initialize();
_datas.Initialize();
_panels.Initialize();
// The inner panel of the scroll view starts at height 0, and each add grows it to the bottom of
// the new row.
_sv.Initialize(ba,(int) (0));
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _vbase,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_base = _vbase;
// The scroll view is sized once, to the base's size at this moment; nothing here resizes it if the
// base changes later.
_base.AddView((android.view.View)(_sv.getObject()),(int) (0),(int) (0),_base.getWidth(),_base.getHeight());
_applycolors();
return "";
}
/**
 * The base panel; its width is the width the host gives its row panels.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _asview() throws Exception{
if (true) return _base;
return null;
}
/**
 * The colours are applied when rows change, since hosts set them after the layout is loaded.
 */
public String  _applycolors() throws Exception{
_base.setColor(_backgroundcolor);
_sv.setColor(_backgroundcolor);
_sv.getPanel().setColor(_backgroundcolor);
return "";
}
public String  _add(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _itemheight,Object _value) throws Exception{
_add(_pnl,_itemheight,_value,__c.Null);
return "";
}
/**
 * Adds a row under the last one. value is the row's key (checked and selected items return it);
 * data is the record the host attaches, which _getvalue and ItemClick hand back when given.
 */
public String  _add(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _itemheight,Object _value,Object _data) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _top = 0;
int _gap = 0;
_applycolors();
_gap = dividerHeight;
if (_gap<0) { 
_gap = (int) (0);
 };
_top = (int) (0);
// The first row sits at 0, and each later row starts one gap below the inner panel's height, which
// is the bottom of the last row. Rows 50 and 60 high with a gap of 1 get tops 0 and 51 and a
// height of 111.
if (_panels.getSize()>0) { 
_top = (int) (_sv.getPanel().getHeight()+_gap);
 };
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// Every holder shares the event name "panel", so all taps reach _panel_click, which tells the rows
// apart only by their tag.
_p.Initialize(ba,"panel");
// The tag is the row's index in panels, items and datas, which all grow together below. Rows are
// only appended and _clear empties all three lists, so the index stays valid.
_p.setTag((Object)(_panels.getSize()));
// The host's panel fills the holder at the base's width and at the given height.
_p.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_base.getWidth(),_itemheight);
_sv.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_top,_base.getWidth(),_itemheight);
_sv.getPanel().setHeight((int) (_top+_itemheight));
_items.Add(_value);
_datas.Add(_data);
_panels.Add((Object)(_p.getObject()));
return "";
}
public String  _clear() throws Exception{
_sv.getPanel().RemoveAllViews();
_sv.getPanel().setHeight((int) (0));
_items.Clear();
_datas.Clear();
_panels.Clear();
selectedIndex = (int) (-1);
_applycolors();
return "";
}
/**
 * The record attached to the row, or its value when the row was added without one.
 */
public Object  _getvalue(int _index) throws Exception{
if (_datas.Get(_index)!= null) { 
if (true) return _datas.Get(_index);
 };
if (true) return _items.Get(_index);
return null;
}
/**
 * The value of the first checked row, else of the last tapped row, else "".
 */
public Object  _getselectedvalue() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
_l = getCheckedItems();
if (_l.getSize()>0) { 
if (true) return _l.Get((int) (0));
 };
// -1 means no row was tapped. The upper bound is checked too, so an index past the end falls
// through to "".
if (selectedIndex>-1 && selectedIndex<_items.getSize()) { 
if (true) return _items.Get(selectedIndex);
 };
if (true) return (Object)("");
return null;
}
/**
 * The values of the rows whose panel holds a checked CheckBox, in list order.
 */
public anywheresoftware.b4a.objects.collections.List  getCheckedItems() throws Exception{
anywheresoftware.b4a.objects.collections.List _res = null;
int _i = 0;
_res = new anywheresoftware.b4a.objects.collections.List();
_res.Initialize();
{
final int step3 = 1;
// With no rows the limit is -1 and the loop does not run, so the result is an empty list.
final int limit3 = (int) (_panels.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if (_haschecked((android.view.ViewGroup)(_panels.Get(_i)))) { 
_res.Add(_items.Get(_i));
 };
 }
};
if (true) return _res;
return null;
}
/**
 * Searches the whole subtree depth first and stops at the first checked view. Any CompoundButton
 * counts, so a checked RadioButton, Switch or ToggleButton also marks the row.
 */
private boolean  _haschecked(android.view.ViewGroup _vg) throws Exception{
int _i = 0;
android.view.View _v = null;
for (_i = 0; _i < _vg.getChildCount(); _i++) {
_v = _vg.getChildAt(_i);
if (_v instanceof android.widget.CompoundButton && ((android.widget.CompoundButton) _v).isChecked()) { 
return true;
 };
if (_v instanceof android.view.ViewGroup && _haschecked((android.view.ViewGroup) _v)) { 
return true;
 };
}
return false;
}
/**
 * A tap on a row holder: remembers the row and raises ItemClick(index, value) on the host.
 */
public String  _panel_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _index = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Sender(ba)));
_index = (int)(BA.ObjectToNumber(_p.getTag()));
// The tap is remembered even when the host has no ItemClick sub.
selectedIndex = _index;
if (__c.SubExists(ba,_callback,_eventname+"_ItemClick")) { 
// The call is delayed, so the host's ItemClick runs after this handler returns. It receives the
// attached data when the row has any, and the value otherwise.
__c.CallSubDelayed3(ba,_callback,_eventname+"_ItemClick",(Object)(_index),_getvalue(_index));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PANEL_CLICK"))
	return _panel_click();
return BA.SubDelegator.SubNotFound;
}
}
