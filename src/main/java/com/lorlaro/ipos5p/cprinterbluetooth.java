/*
 * Shows a modal overlay that lists the device's paired Bluetooth devices and reports the user's
 * choice back to a calling module. A caller runs _initialize with the activity and the module that
 * should receive results, then _buildlayout once to create the hidden overlay. It then calls
 * _showpanel, which makes the overlay visible and fills the list through _loadpaireddevices.
 * Tapping a row stores the chosen name and MAC address and sends page index 2 to the caller's
 * DetailReturn sub. The BATAL button sends 1 instead.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cprinterbluetooth extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method table shared by every instance; it is filled by reflection only when the
     * first instance initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Creates the BA context only once per instance, so calling _initialize again reuses the
        // existing context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.cprinterbluetooth");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised as the
        // class_globals event. Either way the fields are reset to fresh wrappers.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cprinterbluetooth.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * Module that receives the DetailReturn callback, set from the _cls argument of _initialize.
 */
public Object _sender = null;
public com.lorlaro.ipos5p.cimklistdata _listdata = null;
/**
 * Result code passed to DetailReturn: 1 when the user cancels, 2 when a printer is picked.
 */
public int _pageindex = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _button = null;
public anywheresoftware.b4a.objects.Serial.BluetoothAdmin _btadmin = null;
public anywheresoftware.b4a.objects.Serial _commport = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lstview = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrview = null;
/**
 * Name and MAC of the selected printer, read back through the getters and kept empty until a row
 * is tapped or a setter runs.
 */
public String _devicename = "";
public String _mac = "";
/**
 * Of these module references, only _mutils and _atvmobileprinter are read in this class.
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
public com.lorlaro.ipos5p.atvbyrpiutangae _earpiutangbyr = null;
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

public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_sender = new Object();
_listdata = new com.lorlaro.ipos5p.cimklistdata();
_pageindex = 0;
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
_btadmin = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_commport = new anywheresoftware.b4a.objects.Serial();
_lstview = new anywheresoftware.b4a.objects.ListViewWrapper();
_scrview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_devicename = "";
_mac = "";
return "";
}
/**
 * Handler for the BATAL button. It leaves _devicename and _mac unchanged and does not hide the
 * overlay.
 */
public String  _but1_click() throws Exception{
_pageindex = (int) (1);
// CallSubDelayed2 runs the caller's DetailReturn after the current event finishes, passing the
// page index as its single argument.
__c.CallSubDelayed2(ba,_sender,"DetailReturn"	,(Object)(_pageindex));
return "";
}
public String  _getMacAddress() throws Exception{
return _mac;
}
public String  _getDeviceName() throws Exception{
return _devicename;
}
/**
 * Reflects the overlay panel, which _buildlayout leaves hidden until _showpanel or
 * _setpanelvisible changes it.
 */
public boolean  _isPanelVisible() throws Exception{
return _panel.getVisible();
}
/**
 * Must run before _buildlayout, because it initializes _panel with the pu event prefix and stores
 * the activity that _buildlayout adds the overlay to.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,Object _cls) throws Exception{
innerInitialize(_ba);
_panel.Initialize(ba,"pu");
_listdata._initialize(ba);
_activity = _act;
_sender = _cls;
return "";
}
public String  _lstview_itemclick(int _position,Object _value) throws Exception{
// Starts from the clicked item's value. It is overwritten below when the paired-device lookup
// succeeds.
_devicename = BA.ObjectToString(_value);
anywheresoftware.b4a.objects.collections.Map _m1 = null;
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_m1.Initialize();
try {
// Reads the paired devices again and indexes them by the tapped position. This relies on the map
// keeping the same order as the rows added in _loadpaireddevices.
_m1 = _commport.GetPairedDevices();
_devicename = BA.ObjectToString(_m1.GetKeyAt(_position));
_mac = BA.ObjectToString(_m1.GetValueAt(_position));
} 

catch (Exception e) {
		ba.setLastException(e);
// If the lookup throws, an error box is shown, the port is disconnected, and the method returns
// early, so DetailReturn is never called.
__c.Msgbox(BA.ObjectToCharSequence(" Error. Mobile Printer tidak ditemukan."+__c.CRLF+" 1. Pastikan Bluetooth sudah diaktifkan."+__c.CRLF+" 2. Pastikan Printer Telah di Pairing."+__c.CRLF),BA.ObjectToCharSequence("Informasi"),ba);
_commport.Disconnect();
return "";
}
;
// Reached only after a successful lookup. It reports code 2 to the caller, while the overlay
// itself stays visible.
_pageindex = (int) (2);
__c.CallSubDelayed2(ba,_sender,"DetailReturn"	,(Object)(_pageindex));
return "";
}
/**
 * Empty click handlers for the inner panel (ps) and the overlay (pu); they do nothing when those
 * panels are tapped.
 */
public String  _ps_click() throws Exception{
return "";
}
public String  _pu_click() throws Exception{
return "";
}
// Lists the paired Bluetooth devices, or reports that none were found.
public String  _loadpaireddevices() throws Exception{
// Starts as an empty initialized map. If GetPairedDevices throws, the map stays empty and the size
// check below also runs.
anywheresoftware.b4a.objects.collections.Map _m1 = null;
_m1 = new anywheresoftware.b4a.objects.collections.Map();
// The Bluetooth admin and the serial port are re-initialized on every call, under the event
// prefixes BlueTeeth and Printer.
_btadmin.Initialize(ba,"BlueTeeth");
_commport.Initialize("Printer");
_m1.Initialize();
try {
_m1 = _commport.GetPairedDevices();
} 

catch (Exception e) {
		// On failure a message box is shown and the port is disconnected. Execution then continues
		// with the empty map, so the not-found box follows as well.
		ba.setLastException(e);__c.Msgbox(BA.ObjectToCharSequence("Menampilkan Perangkat Terhubung"),BA.ObjectToCharSequence("Mobile Printer"),ba);
_commport.Disconnect();
}
;
// With no paired devices the overlay is hidden again and _atvmobileprinter._stack_modul is lowered
// by one.
if (_m1.getSize()==0) { 
__c.Msgbox(BA.ObjectToCharSequence(" Error. Mobile Printer tidak ditemukan."+__c.CRLF+" 1. Pastikan Bluetooth sudah diaktifkan."+__c.CRLF+" 2. Pastikan Printer Telah di Pairing."+__c.CRLF),BA.ObjectToCharSequence("Informasi"),ba);
_panel.setVisible(__c.False);
_atvmobileprinter._stack_modul = (int) (_atvmobileprinter._stack_modul-1);
_commport.Disconnect();
}else {
// Clearing first keeps repeated _showpanel calls from duplicating rows.
_lstview.Clear();
{
final int step11 = 1;
final int limit11 = (int) (_m1.getSize()-1);
// Counts i from 0 to size-1, adding one two-line row per device: the map key above and its value
// as a MAC Address line below. For example, a size of 3 gives rows 0, 1 and 2, and a size of 1
// gives a single row.
for (int i = (int) (0); (step11 > 0 && i <= limit11) || (step11 < 0 && i >= limit11); i = ((int)(0 + i + step11)) ) {
_lstview.AddTwoLines(BA.ObjectToCharSequence(_m1.GetKeyAt(i)),BA.ObjectToCharSequence("Mac Address = "+BA.ObjectToString(_m1.GetValueAt(i))));
}
}
;
};
return "";
}
/**
 * Builds the overlay: a full-screen translucent panel holding a centered white card with a title,
 * a scrolling list and a cancel button. It must follow _initialize, and it ends with the overlay
 * hidden.
 */
public String  _buildlayout() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ps = null;
anywheresoftware.b4a.objects.PanelWrapper _pc = null;
anywheresoftware.b4a.objects.LabelWrapper _tit = null;
int _w = 0;
int _h = 0;
int _toppy = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
_ps = new anywheresoftware.b4a.objects.PanelWrapper();
_pc = new anywheresoftware.b4a.objects.PanelWrapper();
_tit = new anywheresoftware.b4a.objects.LabelWrapper();
// The card is 90% of the screen width and 80% of its height, placed 50dip from the top. In
// landscape it becomes 90% high and 60dip from the top.
_w = __c.PerXToCurrent((float) (90),ba);
_h = __c.PerYToCurrent((float) (80),ba);
_toppy = __c.DipToCurrent((int) (50));
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
if (_mutils._isportrait(ba,_activity)==__c.False) { 
_h = __c.PerYToCurrent((float) (90),ba);
_toppy = __c.DipToCurrent((int) (60));
};
_ps.Initialize(ba,"ps");
_pc.Initialize(ba,"pc");
_button.Initialize(ba,"but1");
_tit.Initialize(ba,"tit");
_lbl1.Initialize(ba,"lbl1");
_lbl2.Initialize(ba,"lbl2");
_lstview.Initialize(ba,"lstview");
_button.setText(BA.ObjectToCharSequence("BATAL"));
// Gray overlay with alpha 130 of 255, so the activity stays partly visible behind it.
_panel.setColor(__c.Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
anywheresoftware.b4a.objects.drawable.ColorDrawable _bg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White card background with 5dip rounded corners.
_bg.Initialize(__c.Colors.White,__c.DipToCurrent((int) (5)));
_ps.setBackground((android.graphics.drawable.Drawable)(_bg.getObject()));
_activity.AddView((android.view.View)(_panel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_panel.AddView((android.view.View)(_ps.getObject()),__c.DipToCurrent((int) (0)),_toppy,_w,_h);
_lstview.getTwoLinesLayout().Label.setTextColor(__c.Colors.Black);
_tit.setText(BA.ObjectToCharSequence("PILIH PRINTER BLUETOOTH"));
_tit.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.CENTER_HORIZONTAL));
_tit.setTextSize((float) (19));
_scrview.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The scroll view starts at 10% of the screen height and is 150dip shorter than the card, leaving
// room for the title and the button.
_ps.AddView((android.view.View)(_scrview.getObject()),__c.DipToCurrent((int) (0)),__c.PerYToCurrent((float) (10),ba),_w,_ps.getHeight()-__c.DipToCurrent((int) (150)));
// Centers the card horizontally after it has been added at left 0. For example, with an activity
// 1000px wide and a card 900px wide, the left edge is 1000/2 - 900/2 = 50.
_ps.setLeft((int) ((_activity.getWidth()/(double)2-_ps.getWidth()/(double)2)));
_scrview.setHeight(_ps.getHeight()-__c.DipToCurrent((int) (150)));
// Button width: the value _mutils._percentof gives for the card width and 50, less 10dip.
int _halfw = (int) (_mutils._percentof(ba,_ps.getWidth(),50)-__c.DipToCurrent((int) (10)));
_ps.AddView((android.view.View)(_tit.getObject()),(int) (0),(int) (0),_ps.getWidth(),__c.DipToCurrent((int) (60)));
// Places the button 10dip from the left and 70dip above the card's bottom edge, with a height of
// 60dip.
_ps.AddView((android.view.View)(_button.getObject()),__c.DipToCurrent((int) (10)),(int) (_ps.getHeight()-__c.DipToCurrent((int) (70))),_halfw,__c.DipToCurrent((int) (60)));
// The list is inset 15dip on each side and made as tall as the full screen, inside the scroll
// view's inner panel of 85% screen height.
_scrview.getPanel().AddView((android.view.View)(_lstview.getObject()),__c.DipToCurrent((int) (15)),(int) (0),_scrview.getWidth()-__c.DipToCurrent((int) (30)),__c.PerYToCurrent((float) (100),ba));
_scrview.getPanel().setColor(__c.Colors.White);
_panel.setVisible(__c.False);
return "";
}
/**
 * Lets a caller restore a previously chosen printer without opening the list.
 */
public String  _setmacaddress(String _mac1) throws Exception{
_mac = _mac1;
return "";
}
public String  _setdevicename(String _name) throws Exception{
_devicename = _name;
return "";
}
public String  _setpanelvisible(boolean _value) throws Exception{
_panel.setVisible(_value);
return "";
}
/**
 * The panel is shown before the list loads. If no device is found, _loadpaireddevices hides it
 * again.
 */
public String  _showpanel() throws Exception{
_panel.setVisible(__c.True);
_loadpaireddevices();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and returns SubNotFound for every name, so this method handles no sub itself.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
