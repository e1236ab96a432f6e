/*
 * Runs a popup editor for one item line of a sales transaction. _initialize and _buildlayout build
 * a dimmed full-screen panel holding a card of labels, numeric editors, a unit spinner and
 * BATAL/OK buttons, and the add or edit loaders then fill it. Each loader clears the form and
 * awaits, through "complete" events, _searchdata for units, then _reqhargajual for the selling
 * price when its gate field allows it, and, in the add loaders, _requestpotongan for discounts.
 * Each request encrypts its body according to the app type, posts it through cimknetcommjob, and
 * hands the reply to _loadsatuan, _loadhargajual or _handlediscountresponse. Edits to quantity,
 * price, discount or tax end in calculateTotals, which writes the line subtotal and tax amount.
 * Results reach the callback object through a delayed "DetailReturn" call, and transType must be
 * set before _buildlayout because it decides which discount rows exist.
 */
package com.lorlaro.ipos5p;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import java.lang.reflect.Method;
import java.util.HashMap;
import android.view.View;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.Arrays;
import anywheresoftware.b4a.objects.StringUtils;

/**
 * A B4A class whose subs are looked up by name through the BA method table, so renaming a method
 * changes which event or call reaches it.
 *
 * Edit form for one sales detail line. Quantity, unit, price, tax and four discount levels are
 * kept consistent, and discounts are refetched from the server.
 *
 * Form with an item code label, a spinner and a submit button. Its two resumable requests end with
 * 0 on success and 1 on any failure.
 *
 * Hosts three resumable item-detail loaders that run the same sequence: prepareData, then
 * reqHargaJual when addLoadData is still 1, then loadItemData, each awaited through a "complete"
 * event.
 */
public class ctrseditdetailjl extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Static, so the sub-name-to-method table loaded by the first instance in innerInitialize is
 * reused by every later instance of this class.
 */
private static HashMap<String,Method> htSubs;
public Common __c = null;
public PanelWrapper _panel = null;
public ActivityWrapper _activity = null;
public Object _callback = null;
public cimklistdata _listdata = null;
public LabelWrapper _tkode = null;
public LabelWrapper _tnama = null;
public SpinnerWrapper _ssatuan = null;
public String _kode = "";
public String _nama = "";
public String _satuan = "";
public String _satuanutama = "";
public int _qtydalamsatuan = 0;
public String _barcodekecil = "";
public cimknumberedit _tjumlah = null;
public cimknumberedit _tharga = null;
public cimknumberedit _tsubtotal = null;
public cimknumberedit _tpotpr = null;
public cimknumberedit _tpotnom = null;
public cimknumberedit _tdpp = null;
public cimknumberedit _tpjkpr = null;
public cimknumberedit _tpjknom = null;
public cimknumberedit _ttotal = null;
public cimknumberedit _tdisc1 = null;
public cimknumberedit _tdisc2 = null;
public cimknumberedit _tdisc3 = null;
public cimknumberedit _tdisc4 = null;
public cimknumberedit _tbiaya = null;
public cimknumberedit _tnetto = null;
/**
 * While true, recalcPjkNominal returns at once without touching the tax percentage; _class_globals
 * and the edit loaders set it to false.
 */
public boolean _flagpjkpr_change = false;
/**
 * Set to true only while recalcPjkNominal converts a typed tax amount, and set back to false when
 * it finishes.
 */
public boolean _flagpjknom_change = false;
/**
 * While true, recalcDiscNominal returns at once without touching the discount percentage;
 * _class_globals and the edit loaders set it to false.
 */
public boolean _flagpotpr_change = false;
/**
 * Set to true only while recalcDiscNominal converts a typed discount amount into potonganEdit, and
 * set back to false when it finishes.
 */
public boolean _flagpotnom_change = false;
public String _satuandetail = "";
/**
 * Value passed to DetailReturn. The but1 handler (BATAL) stores 1, the but2 handler (OK) stores 2,
 * and _setresultcode can overwrite it from outside.
 */
public int _resultcode = 0;
public double _harga = 0.0;
public double _hargabaru = 0.0;
public int _decimalharga = 0;
public int _decimaljumlah = 0;
public int _decimalpersen = 0;
public int _decimalnominal = 0;
public double _subtotal = 0.0;
public ButtonWrapper _but1 = null;
public ButtonWrapper _but2 = null;
public String _field = "";
public String _defvalue = "";
public boolean _isikebawah = false;
public main _main = null;
public mappconfig _mappconfig = null;
public atvmenu _atvmenu = null;
public atvlogin _atvlogin = null;
public mdbutils _mdbutils = null;
public mmenusub _mmenusub = null;
public atvmenusub _atvmenusub = null;
public atvbeliae _atvbeliae = null;
public atvlapbeliharian _atvlapbeliharian = null;
public atvjualreturae _atvjualreturae = null;
public atvjual _atvjual = null;
public atvjualae _atvjualae = null;
public atvjualpesananae _atvjualpesananae = null;
public atvkasirae _atvkasirae = null;
public atvakunkaskeluar _atvakunkaskeluar = null;
public atvkasir _atvkasir = null;
public atvbelireturae _atvbelireturae = null;
public atvmasterpelangganae _atvmasterpelangganae = null;
public atvmasterpelanggan _atvmasterpelanggan = null;
public miposutils _miposutils = null;
public atvserverae _atvserverae = null;
public firebasemessaging _firebasemessaging = null;
public atvmasteritem _atvmasteritem = null;
public atvmenusub2 _atvmenusub2 = null;
public atvbelipesananae _atvbelipesananae = null;
public httputils2service _httputils2service = null;
public atvjualpesanan _atvjualpesanan = null;
public atvakundataperkiraansub _atvakundataperkiraansub = null;
public mutils _mutils = null;
public atvmasteritemretur _atvmasteritemretur = null;
public atvmobileprinter _atvmobileprinter = null;
public atvakunkasmasukae _atvakunkasmasukae = null;
public atvbeliretur _atvbeliretur = null;
public atvmastersatuan _atvmastersatuan = null;
public atvlapitemkartustok _atvlapitemkartustok = null;
public atvbayarhutangae _atvbayarhutangae = null;
public msecurity _msecurity = null;
public atvlapneraca _atvlapneraca = null;
public atvbeli _atvbeli = null;
public atvlapjualitemretur _atvlapjualitemretur = null;
public atvnotification _atvnotification = null;
public atvlapbukubesar _atvlapbukubesar = null;
public maccutils _maccutils = null;
public atvakundaftarjurnalae _atvakundaftarjurnalae = null;
public atvmasteritemae _atvmasteritemae = null;
public imagedownloader _imagedownloader = null;
public atvlaphutangjt _atvlaphutangjt = null;
public atvbelipesanan _atvbelipesanan = null;
public atvakundaftarjurnalsub _atvakundaftarjurnalsub = null;
public atvmastersupplierae _atvmastersupplierae = null;
public atvbayarhutang _atvbayarhutang = null;
public atvlaplabarugi _atvlaplabarugi = null;
public atvakundaftarjurnal _atvakundaftarjurnal = null;
public starter _starter = null;
public atvmastersalesae _atvmastersalesae = null;
public atvmastersupplier _atvmastersupplier = null;
public atvmastersales _atvmastersales = null;
public atvmastermerek _atvmastermerek = null;
public atvopnameitem _atvopnameitem = null;
public atvopnameitemae _atvopnameitemae = null;
public atvjualretur _atvjualretur = null;
public atvnotificationae _atvnotificationae = null;
public atvbyrpiutangae _atvbyrpiutangae = null;
public atvlaphutangbayar _atvlaphutangbayar = null;
public atvloginketoko _atvloginketoko = null;
public atvakundataperkiraan _atvakundataperkiraan = null;
public atvmasterjenisae _atvmasterjenisae = null;
public atvlapjualharianchart _atvlapjualharianchart = null;
public atvlaplabarugiperbulanchart _atvlaplabarugiperbulanchart = null;
public atvlappiutangedar _atvlappiutangedar = null;
public dateutils _dateutils = null;
public atvakunkastransfer _atvakunkastransfer = null;
public mdeviceinfo _mdeviceinfo = null;
public atvlaplabarugiytd _atvlaplabarugiytd = null;
public mdata _mdata = null;
public atvakunkastransferae _atvakunkastransferae = null;
public atvlaphutangedar _atvlaphutangedar = null;
public atvlapbeli _atvlapbeli = null;
public atvbyrpiutang _atvbyrpiutang = null;
public atvakunkasmasuk _atvakunkasmasuk = null;
public atvmastersatuanae _atvmastersatuanae = null;
public atvmasteritemreturbeli _atvmasteritemreturbeli = null;
public atvlapjualharian _atvlapjualharian = null;
public atvlapjual _atvlapjual = null;
public atvinfoabout _atvinfoabout = null;
public statemanager _statemanager = null;
public mdimension _mdimension = null;
public atvmastermerekae _atvmastermerekae = null;
public atvlapjualbulananchart _atvlapjualbulananchart = null;
public atvlaplabarugichart _atvlaplabarugichart = null;
public atvakundataperkiraanae _atvakundataperkiraanae = null;
public atvakunkaskeluarae _atvakunkaskeluarae = null;
public atvmasterjenis _atvmasterjenis = null;
public atvlappiutangjt _atvlappiutangjt = null;
public atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;

/**
 * Creates this instance's BA and loads the sub table only on the first call. The class_globals
 * step below runs on every call, so calling _initialize again replaces every view wrapper with a
 * fresh, uninitialised one.
 */
private void innerInitialize(BA ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "com.lorlaro.ipos5p.ctrseditdetailjl");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
// in shell (debug) mode the globals are initialised through reflection
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", ctrseditdetailjl.class).invoke(this, new Object[]{null});
} else {
// Outside shell mode the globals are set by raising the class_globals event, which BA resolves
// through the sub table loaded above.
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}

/**
 * Starts the minimal add loader and returns once it reaches its first WaitFor. The rest runs as
 * the awaited "complete" events arrive, so a caller cannot read loaded units, price or discounts
 * right after this returns.
 */
public void _addItemDetail(String tipeItem,String kodeItem,String namaItem,String kodeSupel) throws Exception {
new ResumableSub_AddItemDetail(this, tipeItem, kodeItem, namaItem, kodeSupel).resume(ba, null);
}

public void _complete(int i) throws Exception {}

/**
 * Takes a tax type but no tax rate, unlike _addItemDetail3.
 */
public void _addItemDetail2(String tipeItem,String kodeItem,String namaItem,String kodeSupel,String tipePajak,String satuan) throws Exception {
// Unlike _addItemDetail, the requested unit is kept as the preselection for _loadsatuan, and the
// tax type is stored for setTaxMode once discounts arrive.
new ResumableSub_AddItemDetail2(this, tipeItem, kodeItem, namaItem, kodeSupel, tipePajak, satuan).resume(ba, null);
}

/**
 * The rate goes into the tax field at once, but setTaxMode runs after the discounts load and
 * zeroes that field again unless the tax type is exactly "Include".
 */
public void _addItemDetail3(String tipeItem,String kodeItem,String namaItem,String kodeSupel,String tipePajak,double prPajak,String satuan) throws Exception {
// Unlike the other two entry points, this one also takes the tax rate (prPajak), as a double,
// and shows it before any data is requested.
new ResumableSub_AddItemDetail3(this, tipeItem, kodeItem, namaItem, kodeSupel, tipePajak, prPajak, satuan).resume(ba, null);
}

/**
 * Handler for events named but1, which _buildlayout gives to the BATAL button. It only reports the
 * code; hiding the panel is left to whoever receives DetailReturn.
 */
public String  _but1_click() throws Exception{
_resultcode = 1;
// CallSubDelayed2 queues the call, so the receiver's DetailReturn runs after this click handler
// has returned, with 1 as its argument.
Common.CallSubDelayed2(ba, callbackSender, "DetailReturn", _resultcode);
return "";
}
/**
 * Handler for the OK button (event name but2). It makes the same delayed report with code 2, which
 * is also the code the add loaders send themselves when atvkasirae.detailBusy is set.
 */
public String  _but2_click() throws Exception{
_resultcode = 2;
Common.CallSubDelayed2(ba, callbackSender, "DetailReturn", _resultcode);
return "";
}
/**
 * Starters of the resumable subs SearchData, ReqHargaJual and RequestPotongan; each reports
 * "complete" to whoever waits on the returned wrapper.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _searchdata() throws Exception{
// The sub is resumed once here and runs until its first WaitFor. The returned wrapper lets a
// caller wait on "complete" for the value the sub passes to ReturnFromResumableSub: 0 or 1.
ResumableSub_SearchData rsub = new ResumableSub_SearchData(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _reqhargajual() throws Exception{
ResumableSub_ReqHargaJual rsub = new ResumableSub_ReqHargaJual(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * _kodepel and _kodeitem go into the request body under those names. Every caller in this class
 * passes customerCode and the untrimmed text of the item code label.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _requestpotongan(String _kodepel,String _kodeitem) throws Exception{
ResumableSub_RequestPotongan rsub = new ResumableSub_RequestPotongan(this,_kodepel,_kodeitem);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Applies an access answer: "Harga" opens or locks the price field, "Pot" the four discount
 * fields; any other name is ignored.
 */
public String  _setaccessresult(String _w,boolean _editok) throws Exception{
// The comparison is exact and case-sensitive. _ut_requestaccess supplies "Harga" or "Pot" from
// _accessrequest.
if (_w.equals("Harga")) {
hargaEdit.setEnabled(_editok);
 }else if(_w.equals("Pot")) {
// Only the four discount percentage editors are switched here. The nominal discount field
// nomPotEdit keeps whatever state _seteditable last gave it.
potonganEdit.setEnabled(_editok);
cimkDiscount2.setEnabled(_editok);
cimkDiscount3.setEnabled(_editok);
cimkDiscount4.setEnabled(_editok);
 };
return "";
}
    public PanelWrapper basePanel = null;
    public ActivityWrapper activity = null;
    public Object callback = null;
    public cimklistdata listData = null;
    public String itemType = "";
    public String itemName = "";
    public String subtotalText = "";
    public String unitText = "";
    public int conversion = 0;
    /**
     * Unit name that _loadsatuan tries to preselect in the spinner; an empty value makes it pick
     * the unit whose conversion factor is 1. The loaders set it before _searchdata runs.
     */
    public String selectedUnit = "";
    public cimknumberedit priceEdit = null;
    public cimknumberedit listPriceEdit = null;
    public cimknumberedit subtotalEdit = null;
    public cimknumberedit ppnrEdit = null;
    public cimknumberedit pphEdit = null;
    public cimknumberedit ppnEdit = null;
    public cimknumberedit discountEdit = null;
    public cimknumberedit netAmountEdit = null;
    public cimknumberedit discountPercentEdit = null;
    public cimknumberedit unitPriceEdit = null;
    public cimknumberedit totalEdit = null;
    public cimknumberedit grandTotalEdit = null;
    public cimknumberedit taxPercentEdit = null;
    public String remark = "";

    public double baseAmount = 0.0;
    public double potonganValue = 0.0;
    /**
     * isEditing reports true only when this holds 2; _class_globals sets it to 0.
     */
    public int editMode = 0;
    public int orderedQty = 0;
    public int maxQty = 0;
    public double unitAmount = 0.0;
    public ButtonWrapper okButton = null;
    public ButtonWrapper cancelButton = null;
    public String titleText = "";
    public String messageText = "";
    public boolean editable = false;
/**
 * Resets every wrapper field to a fresh, not yet initialised object and resets the scalars.
 * _buildlayout and the loaders call methods on these objects without null checks, so this must
 * have run before them. editable is the only flag set to true here.
 */
public String _class_globals() throws Exception{
        basePanel = new PanelWrapper();
        activity = new ActivityWrapper();
        callback = new Object();
        listData = new cimklistdata();
        _tkode = new LabelWrapper();
        _tnama = new LabelWrapper();
        _ssatuan = new SpinnerWrapper();
        itemType = "";
        itemName = "";
        subtotalText = "";
        unitText = "";
        conversion = 0;
        selectedUnit = "";
        _tjumlah = new cimknumberedit();
        priceEdit = new cimknumberedit();
        listPriceEdit = new cimknumberedit();
        subtotalEdit = new cimknumberedit();
        ppnrEdit = new cimknumberedit();
        pphEdit = new cimknumberedit();
        ppnEdit = new cimknumberedit();
        discountEdit = new cimknumberedit();
        netAmountEdit = new cimknumberedit();
        discountPercentEdit = new cimknumberedit();
        unitPriceEdit = new cimknumberedit();
        totalEdit = new cimknumberedit();
        grandTotalEdit = new cimknumberedit();
        taxPercentEdit = new cimknumberedit();
        _flagpjkpr_change = false;
        _flagpjknom_change = false;
        _flagpotpr_change = false;
        _flagpotnom_change = false;
        remark = "";
        // Zero until an add loader sets it to 1 at its start.
        addLoadData = 0;
        baseAmount = 0.0;
        potonganValue = 0.0;
        editMode = 0;
        columnIndex = new cimknumberedit();
        orderedQty = 0;
        maxQty = 0;
        unitAmount = 0.0;
        okButton = new ButtonWrapper();
        cancelButton = new ButtonWrapper();
        titleText = "";
        messageText = "";
        editable = true;
        _panel = new PanelWrapper();
        _activity = new ActivityWrapper();
        _listdata = new cimklistdata();
        _tharga = new cimknumberedit();
        _tsubtotal = new cimknumberedit();
        _tpotpr = new cimknumberedit();
        _tpotnom = new cimknumberedit();
        _tdpp = new cimknumberedit();
        _tpjkpr = new cimknumberedit();
        _tpjknom = new cimknumberedit();
        _ttotal = new cimknumberedit();
        _tdisc1 = new cimknumberedit();
        _tdisc2 = new cimknumberedit();
        _tdisc3 = new cimknumberedit();
        _tdisc4 = new cimknumberedit();
        _tbiaya = new cimknumberedit();
        _tnetto = new cimknumberedit();
        _but1 = new ButtonWrapper();
        _but2 = new ButtonWrapper();
        // The dim overlay panel; _initialize gives it the event name pu right after this runs.
        panel = new PanelWrapper();
        listData2 = new cimknumberedit();
        itemCode = new cimknumberedit();
        cimkDiscount2 = new cimknumberedit();
        cimkDiscount3 = new cimknumberedit();
        cimkDiscount4 = new cimknumberedit();
        cimkTax = new cimknumberedit();
        discountValue = new cimknumberedit();
        hargaEdit = new cimknumberedit();
        numberEditTwelve = new cimknumberedit();
        discountNominal4 = new cimknumberedit();
        cimkConversionQty = new cimknumberedit();
        potonganEdit = new cimknumberedit();
        nomPajakEdit = new cimknumberedit();
        nomPotEdit = new cimknumberedit();
        nomPot2Edit = new cimknumberedit();
        nomPot3Edit = new cimknumberedit();
        nomPot4Edit = new cimknumberedit();
        btnCancel = new ButtonWrapper();
        btnSubmit = new ButtonWrapper();
        _edithargajual = new cimknumberedit();
        _editdiscount = new cimknumberedit();
        _edithargapokok = new cimknumberedit();
        _editcost = new cimknumberedit();
        _edittax = new cimknumberedit();
        _edittotal = new cimknumberedit();
        _editsubtotal = new cimknumberedit();
        _editdiscount2 = new cimknumberedit();
        _btnsubmit = new ButtonWrapper();
        _unitlist = new cimklistdata();
        _conversionedit = new cimknumberedit();
        _discountedit1 = new cimknumberedit();
        _discountedit2 = new cimknumberedit();
        _discountedit3 = new cimknumberedit();
        _discountedit4 = new cimknumberedit();
        _savebutton = new ButtonWrapper();
        _jumlahfield = new cimknumberedit();
        _rootpanel = new PanelWrapper();
        _tkonversi = new cimknumberedit();
        _cebharga = new cimknumberedit();
        _cebpotongan = new cimknumberedit();
        _cebpotongan2 = new cimknumberedit();
        _cebpotongan3 = new cimknumberedit();
        _cebpotongan4 = new cimknumberedit();
        _cebpajak = new cimknumberedit();
        return "";
}
/**
 * Prepares the form before a loader fills it. Quantity and conversion go to 1, so a fresh line
 * starts at one unit rather than zero. The unit spinner, listData and nominal discount fields 2 to
 * 4 are not touched here; _searchdata clears the spinner and _loadsatuan clears listData.
 */
public String  clearInputs() throws Exception{
        _tkode.setText(BA.ObjectToCharSequence(""));
        _tnama.setText(BA.ObjectToCharSequence(""));
        _tjumlah.setValue(1.0);
        hargaEdit.setValue(0.0);
        cimkDiscount2.setValue(0.0);
        subtotalEdit.setValue(0.0);
        cimkTax.setValue(0.0);
        cimkDiscount3.setValue(0.0);
        nomPajakEdit.setValue(0.0);
        nomPotEdit.setValue(0.0);
        cimkDiscount4.setValue(0.0);
        cimkConversionQty.setValue(0.0);
        potonganEdit.setValue(0.0);
        itemType = "";
        itemName = "";
        selectedUnit = "";
        potonganValue = 0.0;
        subtotalText = "";
        unitText = "";
        conversion = 1;
        remark = "";
        return "";
}
/**
 * The edit loaders fill every field from the stored line, fetch units, and show the panel only
 * after loading ends. Unlike the add loaders, they do not await _requestpotongan themselves,
 * although the unit click fired by _loadsatuan can still request discounts.
 */
public void  editItemDetail(miposutils._tdetailitem detail) throws Exception{
        new ResumableSub_EditItemDetail(this, detail).resume(ba, null);
}
public void  editItemDetail2(miposutils._tdetailitem detail) throws Exception{
        new ResumableSub_EditItemDetail2(this, detail).resume(ba, null);
}
public boolean  isEditing() throws Exception{
        return editMode == 2;
}
public double  getListPrice() throws Exception{
        return listPriceEdit.getValue();
}
public String  getitemname() throws Exception{
        return itemName;
}
/**
 * Returns selectedUnit. The text of the item code label is read through getkode.
 */
public String  getunit() throws Exception{
        return selectedUnit;
}
/**
 * Reads the columnIndex editor; clearInputs does not reset it.
 */
public int  getcolumnindex() throws Exception{
        return (int) columnIndex.getValue();
}
public double  getunitprice() throws Exception{
        return hargaEdit.getValue();
}
public double  getquantity() throws Exception{
        return _tjumlah.getValue();
}
public double  gettotal() throws Exception{
        return baseAmount;
}
public double  getdiscount() throws Exception{
        return potonganValue;
}
/**
 * Returns the trimmed label text, while the requests built in this class send the label text
 * untrimmed.
 */
public String  getkode() throws Exception{
        return _tkode.getText().trim();
}
public String  getnama() throws Exception{
        return _tnama.getText().trim();
}
    public PanelWrapper panel = null;
    /**
     * Receiver of every DetailReturn call, stored by _initialize.
     */
    public Object callbackSender = null;
    public int index = 0;
    public cimknumberedit listData2 = null;
    public cimknumberedit itemCode = null;
    public cimknumberedit cimkDiscount2 = null;
    public cimknumberedit cimkDiscount3 = null;
    public cimknumberedit cimkDiscount4 = null;
    public cimknumberedit cimkTax = null;
    public cimknumberedit discountValue = null;
    /**
     * Selling price editor, with event name tHarga. ReqHargaJual sets it to 0 before asking the
     * server, and _loadhargajual writes the reply into it.
     */
    public cimknumberedit hargaEdit = null;
    public cimknumberedit columnIndex = null;
    public cimknumberedit numberEditTwelve = null;
    public cimknumberedit discountNominal4 = null;
    /**
     * Last mode passed to setTaxMode.
     */
    public String taxMode = "";
    public String noteText = "";
    /**
     * Read only by setTaxMode in Include mode, to decide whether the tax percentage can be typed.
     * It starts false.
     */
    public boolean taxPercentEditable = false;
    public mappconfig appConfig = null;
    public mutils utils = null;

    public int getRowIndex() throws Exception {
        return this.index;
    }

    public double getTaxPercent() throws Exception {
        return this.cimkTax.getValue();
    }

    public double getSelectedUnitValue() throws Exception {
        return this.itemCode.getValue();
    }

    public double getPriceValue() throws Exception {
        return this.hargaEdit.getValue();
    }

    public double getDiscount3() throws Exception {
        return this.cimkDiscount3.getValue();
    }

    public double getDiscount4() throws Exception {
        return this.cimkDiscount4.getValue();
    }

    /**
     * Reads the spinner's current item. This can differ from getunit, which returns the unit
     * requested when the line was opened, once the user picks another unit.
     */
    public String getSelectedUnit() throws Exception {
        return this._ssatuan.GetItem(this._ssatuan.getSelectedIndex());
    }

    public String getRemark() throws Exception {
        return this.remark;
    }

    public String getItemType() throws Exception {
        return this.itemType;
    }

    public String getNoteText() throws Exception {
        return this.noteText;
    }

    public double getHargaTotal() throws Exception {
        // Returns the subtotal that calculateTotals last wrote, after discounts, rather than price
        // times quantity.
        return this.subtotalEdit.getValue();
    }

    public boolean isPanelVisible() throws Exception {
        return this.panel.getVisible();
    }

    /**
     * Derives the line subtotal from quantity, price and the four discount percentages through
     * mutils._calculatenetprice, then derives the tax amount as a percentage of that subtotal.
     * Both helpers return strings, so a value Double.parseDouble cannot read throws
     * NumberFormatException. Only the editors are read, so the result reflects whatever they hold
     * at call time, including the zeros left by clearInputs.
     */
    public String calculateTotals() throws Exception {
        double val = this.cimkTax.getValue();
        double val3 = this.potonganEdit.getValue();
        double val4 = this.cimkDiscount2.getValue();
        double val5 = this.cimkDiscount3.getValue();
        double val6 = this.cimkDiscount4.getValue();
        double val7 = this.hargaEdit.getValue();
        double val8 = this._tjumlah.getValue();
        double tmpval = Double.parseDouble(mutils._calculatenetprice(this.ba, val8, val7, val3, val4, val5, val6));
        // The subtotal is written before nomPajakEdit is derived, because that amount is computed
        // from this same subtotal.
        this.subtotalEdit.setValue(tmpval);
        this.nomPajakEdit.setValue(Double.parseDouble(mutils._percentofvalue(this.ba, val, tmpval)));
        return "";
    }

    /**
     * innerInitialize must come first, because it runs class_globals, which creates the panel and
     * listData objects that the next two lines initialise. The panel is not attached to the
     * activity here; _buildlayout does that.
     */
    public String _initialize(BA ba, ActivityWrapper activity1, Object callback) throws Exception {
        this.innerInitialize(ba);
        this.panel.Initialize(this.ba, "pu");
        this.listData._initialize(this.ba);
        this.activity = activity1;
        this.callbackSender = callback;
        return "";
    }

    /**
     * Called by the _addItemDetail2 and _addItemDetail3 loaders once discounts have arrived, with
     * the tax type they were given.
     */
    public String setTaxMode(String mode) throws Exception {
        this.taxMode = mode;
        // The match is exact and case-sensitive. Any other mode zeroes both tax fields, and
        // nomPajakEdit is disabled in every mode.
        if (this.taxMode.equals("Include")) {
            // taxPercentEditable is read only here, so a later change to it has no effect until this
            // runs again.
            if (this.taxPercentEditable) {
                this.cimkTax.setEnabled(true);
            } else {
                this.cimkTax.setEnabled(false);
            }
            this.nomPajakEdit.setEnabled(false);
        } else {
            this.cimkTax.setEnabled(false);
            this.nomPajakEdit.setEnabled(false);
            this.cimkTax.setValue(0.0);
            this.nomPajakEdit.setValue(0.0);
        }
        return "";
    }

    public String _netcom_jobdone(cimknetcommjob job) throws Exception {
        return "";
    }

    /**
     * Reached from the tNomPajak TextChanged handler. It converts a typed tax amount back into the
     * tax percentage and then recomputes the totals.
     */
    public String recalcPjkNominal() throws Exception {
        // Skip while a percentage change is in progress.
        if (this._flagpjkpr_change) {
            return "";
        }
        this._flagpjknom_change = true;
        double pjkNom = this.nomPajakEdit.getValue();
        double dpp = this.hargaEdit.getValue();
        // Stores the nominal as a percentage of hargaEdit, rounded to mappconfig._digit_dec_pajak
        // places. With 2 places, 11.1111 becomes 11.11.
        this.cimkTax.setValue(Common.Round2(mutils._percentagefromnominal(this.ba, pjkNom, dpp), mappconfig._digit_dec_pajak));
        this.calculateTotals();
        this._flagpjknom_change = false;
        return "";
    }

    /**
     * Shared by all four nominal discount handlers. Whichever field fired, only nomPotEdit is
     * converted, and the result goes into the first percentage field, potonganEdit.
     */
    public String recalcDiscNominal() throws Exception {
        // Skip while a percentage change is in progress.
        if (this._flagpotpr_change) {
            return "";
        }
        // Marks potonganEdit as being written from the nominal side. The flag stays set until the
        // totals are recomputed.
        this._flagpotnom_change = true;
        double val = this.nomPotEdit.getValue();
        this.nomPot2Edit.getValue();
        this.nomPot3Edit.getValue();
        this.nomPot4Edit.getValue();
        // The price is rounded to mappconfig._digit_dec_harga places before use. With 2 places,
        // 1234.567 becomes 1234.57, the same precision hargaEdit is set to display.
        double nbb = Common.Round2(this.hargaEdit.getValue(), mappconfig._digit_dec_harga);
        this.potonganEdit.setValue(mutils._percentagefromnominal(this.ba, val, nbb));
        this.calculateTotals();
        this._flagpotnom_change = false;
        return "";
    }

    /**
     * Shows the conversion value of the selected unit, written by each unit click. _buildlayout
     * hides and disables it.
     */
    public cimknumberedit cimkConversionQty = null;

    /**
     * First discount percentage, event name tPotongan. _handlediscountresponse and
     * recalcDiscNominal can both overwrite it.
     */
    public cimknumberedit potonganEdit = null;

    /**
     * Tax amount. calculateTotals writes it, and setTaxMode keeps it disabled in every mode.
     */
    public cimknumberedit nomPajakEdit = null;

    public cimknumberedit nomPotEdit = null;

    public cimknumberedit nomPot2Edit = null;

    public cimknumberedit nomPot3Edit = null;

    public cimknumberedit nomPot4Edit = null;

    public ButtonWrapper btnCancel = null;

    public ButtonWrapper btnSubmit = null;

    /**
     * Read only by _buildlayout. JL or KSR adds the Potongan 2 to 4 rows; any other value, empty
     * included, gives the shorter layout.
     */
    public String transType = "";

    /**
     * Builds the popup once: a full-screen dim panel on the activity, a centred white card with a
     * title, a scrolling content panel and BATAL/OK buttons. Rows are 50dip high, and each row
     * sits at the previous row's top plus its height. Call it after _initialize and after setting
     * transType; it leaves the panel hidden.
     */
    public mdimension dimension = null;public String _buildlayout() throws Exception{
PanelWrapper psSave = new PanelWrapper();
PanelWrapper pc = new PanelWrapper();
ScrollViewWrapper sv = new ScrollViewWrapper();
LabelWrapper tit = new LabelWrapper();
// By default the card is 90% of the screen width and 80% of its height, placed 50dip from the top.
int popupWidth = __c.PerXToCurrent((float) (90),ba);
int popupHeight = __c.PerYToCurrent((float) (80),ba);
int popupMarginTop = __c.DipToCurrent((int) (50));
// outside tablet mode the popup is taller and sits lower
if (!mutils._isportrait(ba,activity)) { 
// When mutils._isportrait reports false, the card height grows to 90% of the screen and the top
// margin to 60dip.
popupHeight = __c.PerYToCurrent((float) (90),ba);
popupMarginTop = __c.DipToCurrent((int) (60));
 };
psSave.Initialize(ba,"ps");
pc.Initialize(ba,"pc");
// Event names but1 and but2 bind BATAL to _but1_click (code 1) and OK to _but2_click (code 2).
btnCancel.Initialize(ba,"but1");
btnSubmit.Initialize(ba,"but2");
tit.Initialize(ba,"tit");
btnCancel.setText(BA.ObjectToCharSequence("BATAL"));
btnSubmit.setText(BA.ObjectToCharSequence("OK"));
// An alpha of 130 out of 255 gives a half-transparent grey over the activity behind the popup.
panel.setColor(Colors.ARGB((int) (130),(int) (50),(int) (50),(int) (50)));
ColorDrawable cd = new ColorDrawable();
// White background with a 5dip corner radius for the card.
cd.Initialize(Colors.White,__c.DipToCurrent((int) (5)));
psSave.setBackground(cd.getObject());
// The dim panel covers the whole activity. The card is added at left 0 and centred further down,
// once its width is known.
activity.AddView((View)(panel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
panel.AddView((View)(psSave.getObject()),__c.DipToCurrent((int) (0)),popupMarginTop,popupWidth,popupHeight);
sv.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
// The scroll area starts 65dip down, under the 60dip title, and leaves 150dip of the card for the
// title and buttons. At density 1, a 640px card gives a 490px scroll area.
psSave.AddView((View)(sv.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (65)),popupWidth,(int) (psSave.getHeight()-__c.DipToCurrent((int) (150))));
tit.setText(BA.ObjectToCharSequence("EDIT ITEM"));
tit.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
tit.setTextSize((float) (19));
// 15 rows of 50dip plus a small bottom margin
int totalHeight = (int) (__c.DipToCurrent((int) (50))*15+__c.DipToCurrent((int) (10)));
LabelWrapper lbl = new LabelWrapper();
LabelWrapper lblNmar = new LabelWrapper();
LabelWrapper lblJmlh = new LabelWrapper();
LabelWrapper lblSat = new LabelWrapper();
LabelWrapper lblHrg = new LabelWrapper();
LabelWrapper lblPot = new LabelWrapper();
LabelWrapper lblPot2 = new LabelWrapper();
LabelWrapper lblPot3 = new LabelWrapper();
LabelWrapper lblPot4 = new LabelWrapper();
LabelWrapper lblSubtotal = new LabelWrapper();
LabelWrapper lblPajak = new LabelWrapper();
LabelWrapper lblJmlKonversi = new LabelWrapper();
mutils._setuplabel(ba,lbl,Gravity.LEFT,"Kode :",true);
mutils._setuplabel(ba,lblNmar,Gravity.LEFT,"Nama :",true);
mutils._setuplabel(ba,lblJmlh,Gravity.LEFT,"Jumlah :",true);
mutils._setuplabel(ba,lblSat,Gravity.LEFT,"Satuan :",true);
mutils._setuplabel(ba,lblHrg,Gravity.LEFT,"Harga :",true);
mutils._setuplabel(ba,lblPot,Gravity.LEFT,"Potongan :",true);
mutils._setuplabel(ba,lblPot2,Gravity.LEFT,"Potongan 2 :",true);
mutils._setuplabel(ba,lblPot3,Gravity.LEFT,"Potongan 3 :",true);
mutils._setuplabel(ba,lblPot4,Gravity.LEFT,"Potongan 4 :",true);
mutils._setuplabel(ba,lblSubtotal,Gravity.LEFT,"Total :",true);
mutils._setuplabel(ba,lblPajak,Gravity.LEFT,"Tax :",true);
mutils._setuplabel(ba,lblJmlKonversi,Gravity.LEFT,"Jml Konversi :",true);
lbl.setTextSize(mdimension._list_text_size_top);
lblNmar.setTextSize(mdimension._list_text_size_top);
lblJmlh.setTextSize(mdimension._list_text_size_top);
lblSat.setTextSize(mdimension._list_text_size_top);
lblHrg.setTextSize(mdimension._list_text_size_top);
lblPot.setTextSize(mdimension._list_text_size_top);
lblPot2.setTextSize(mdimension._list_text_size_top);
lblPot3.setTextSize(mdimension._list_text_size_top);
lblPot4.setTextSize(mdimension._list_text_size_top);
lblSubtotal.setTextSize(mdimension._list_text_size_top);
lblPajak.setTextSize(mdimension._list_text_size_top);
lblJmlKonversi.setTextSize(mdimension._list_text_size_top);
mutils._setuplabel(ba,_tkode,Gravity.LEFT,"-",true);
mutils._setuplabel(ba,_tnama,Gravity.LEFT,"-",true);
// The label column is 30% of the card width, 20dip from the left, and every later label copies
// that width.
pc.AddView((View)(lbl.getObject()),__c.DipToCurrent((int) (20)),__c.DipToCurrent((int) (5)),mutils._percentof(ba,psSave.getWidth(),30.0),__c.DipToCurrent((int) (50)));
pc.AddView((View)(lblNmar.getObject()),__c.DipToCurrent((int) (20)),(int) (lbl.getTop()+lbl.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(lblJmlh.getObject()),__c.DipToCurrent((int) (20)),(int) (lblNmar.getTop()+lblNmar.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(lblSat.getObject()),__c.DipToCurrent((int) (20)),(int) (lblJmlh.getTop()+lblJmlh.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(lblHrg.getObject()),__c.DipToCurrent((int) (20)),(int) (lblSat.getTop()+lblSat.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(lblPot.getObject()),__c.DipToCurrent((int) (20)),(int) (lblHrg.getTop()+lblHrg.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
// only JL and KSR transactions get the extra discount rows
if (!transType.equals("JL") && !transType.equals("KSR")) { 
pc.AddView((View)(lblSubtotal.getObject()),__c.DipToCurrent((int) (20)),(int) (lblPot.getTop()+lblPot.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(lblPajak.getObject()),__c.DipToCurrent((int) (20)),(int) (lblSubtotal.getTop()+lblSubtotal.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
 } else { 
pc.AddView((View)(lblPot2.getObject()),__c.DipToCurrent((int) (20)),(int) (lblPot.getTop()+lblPot.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(lblPot3.getObject()),__c.DipToCurrent((int) (20)),(int) (lblPot2.getTop()+lblPot2.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(lblPot4.getObject()),__c.DipToCurrent((int) (20)),(int) (lblPot3.getTop()+lblPot3.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(lblSubtotal.getObject()),__c.DipToCurrent((int) (20)),(int) (lblPot4.getTop()+lblPot4.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(lblPajak.getObject()),__c.DipToCurrent((int) (20)),(int) (lblSubtotal.getTop()+lblSubtotal.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
 };
// Jml Konversi always comes right after Tax, because lblPajak is placed in both branches above.
pc.AddView((View)(lblJmlKonversi.getObject()),__c.DipToCurrent((int) (20)),(int) (lblPajak.getTop()+lblPajak.getHeight()),lbl.getWidth(),__c.DipToCurrent((int) (50)));
// The value column starts at the label column's right edge and spans 65% of the card minus 20dip.
// With the 20dip margin and the 30% labels, each row ends at 95% of the card width.
pc.AddView((View)(_tkode.getObject()),(int) (lbl.getLeft()+lbl.getWidth()),lbl.getTop(),(int) (mutils._percentof(ba,psSave.getWidth(),65.0) - __c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (50)));
pc.AddView((View)(_tnama.getObject()),_tkode.getLeft(),lblNmar.getTop(),_tkode.getWidth(),__c.DipToCurrent((int) (50)));
// The event names given here tie each editor to the handler sub of the same lower-case name below,
// for example tJumlah to _tjumlah_textchanged and sSatuan to _ssatuan_itemclick. Renaming one
// unhooks its handler.
_ssatuan.Initialize(ba,"sSatuan");
_tjumlah._initialize(ba,this,"tJumlah");
hargaEdit._initialize(ba,this,"tHarga");
potonganEdit._initialize(ba,this,"tPotongan");
cimkDiscount2._initialize(ba,this,"tPotongan2");
cimkDiscount3._initialize(ba,this,"tPotongan3");
cimkDiscount4._initialize(ba,this,"tPotongan4");
cimkTax._initialize(ba,this,"tpajak");
nomPotEdit._initialize(ba,this,"tNomPot");
nomPot2Edit._initialize(ba,this,"tNomPot2");
nomPot3Edit._initialize(ba,this,"tNomPot3");
nomPot4Edit._initialize(ba,this,"tNomPot4");
nomPajakEdit._initialize(ba,this,"tNomPajak");
subtotalEdit._initialize(ba,this,"tTotal");
cimkConversionQty._initialize(ba,this,"tJmlKonversi");
// Quantity, prices and nominal amounts, discount percentages and the tax percentage each take
// their own decimal setting from mappconfig.
_tjumlah.setDecimalDigits(mappconfig._digit_dec_jumlah);
hargaEdit.setDecimalDigits(mappconfig._digit_dec_harga);
potonganEdit.setDecimalDigits(mappconfig._digit_dec_pot);
cimkDiscount2.setDecimalDigits(mappconfig._digit_dec_pot);
cimkDiscount3.setDecimalDigits(mappconfig._digit_dec_pot);
cimkDiscount4.setDecimalDigits(mappconfig._digit_dec_pot);
cimkTax.setDecimalDigits(mappconfig._digit_dec_pajak);
nomPotEdit.setDecimalDigits(mappconfig._digit_dec_harga);
nomPot2Edit.setDecimalDigits(mappconfig._digit_dec_harga);
nomPot3Edit.setDecimalDigits(mappconfig._digit_dec_harga);
nomPot4Edit.setDecimalDigits(mappconfig._digit_dec_harga);
nomPajakEdit.setDecimalDigits(mappconfig._digit_dec_harga);
subtotalEdit.setDecimalDigits(mappconfig._digit_dec_harga);
pc.AddView((View)(_tjumlah.getView().getObject()),_tkode.getLeft(),lblJmlh.getTop(),_tkode.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(_ssatuan.getObject()),_tkode.getLeft(),lblSat.getTop(),_tkode.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(hargaEdit.getView().getObject()),_tkode.getLeft(),lblHrg.getTop(),_tkode.getWidth(),__c.DipToCurrent((int) (50)));
// The discount percentage takes 20% of the card width. nomPotEdit then sits 5dip to its right, 45%
// minus 25dip wide, so the pair spans 65% minus 20dip, like the value column.
pc.AddView((View)(potonganEdit.getView().getObject()),_tkode.getLeft(),lblPot.getTop(),mutils._percentof(ba,psSave.getWidth(),20.0),__c.DipToCurrent((int) (50)));
// The Potongan 2 to 4 editors are initialised in every layout but added to the view only for JL
// and KSR.
if (transType.equals("JL") || transType.equals("KSR")) { 
pc.AddView((View)(cimkDiscount2.getView().getObject()),_tkode.getLeft(),lblPot2.getTop(),mutils._percentof(ba,psSave.getWidth(),20.0),__c.DipToCurrent((int) (50)));
pc.AddView((View)(cimkDiscount3.getView().getObject()),_tkode.getLeft(),lblPot3.getTop(),mutils._percentof(ba,psSave.getWidth(),20.0),__c.DipToCurrent((int) (50)));
pc.AddView((View)(cimkDiscount4.getView().getObject()),_tkode.getLeft(),lblPot4.getTop(),mutils._percentof(ba,psSave.getWidth(),20.0),__c.DipToCurrent((int) (50)));
 };
pc.AddView((View)(nomPotEdit.getView().getObject()),(int) (potonganEdit.getLeft()+potonganEdit.getWidth()+__c.DipToCurrent((int) (5))),lblPot.getTop(),(int) (mutils._percentof(ba,psSave.getWidth(),45.0)-__c.DipToCurrent((int) (25))),__c.DipToCurrent((int) (50)));
pc.AddView((View)(subtotalEdit.getView().getObject()),_tkode.getLeft(),lblSubtotal.getTop(),_tkode.getWidth(),__c.DipToCurrent((int) (50)));
pc.AddView((View)(cimkTax.getView().getObject()),_tkode.getLeft(),lblPajak.getTop(),mutils._percentof(ba,psSave.getWidth(),20.0),__c.DipToCurrent((int) (50)));
pc.AddView((View)(nomPajakEdit.getView().getObject()),(int) (cimkTax.getLeft()+cimkTax.getWidth()+__c.DipToCurrent((int) (5))),lblPajak.getTop(),(int) (mutils._percentof(ba,psSave.getWidth(),45.0)-__c.DipToCurrent((int) (25))),__c.DipToCurrent((int) (50)));
pc.AddView((View)(cimkConversionQty.getView().getObject()),_tkode.getLeft(),lblJmlKonversi.getTop(),_tkode.getWidth(),__c.DipToCurrent((int) (50)));
_tkode.setTextSize(mdimension._list_text_size_top);
_tnama.setTextSize(mdimension._list_text_size_top);
_ssatuan.setTextSize(mdimension._list_text_size_top);
// Centres the card. For example, a 1000px activity and a 900px card give left = 500 - 450 = 50.
psSave.setLeft((int) (activity.getWidth()/(double)2-psSave.getWidth()/(double)2));
sv.setHeight((int) (psSave.getHeight()-__c.DipToCurrent((int) (150))));
// Each button gets half the card width minus 10dip, with a 10dip margin at each outer edge.
int colWidth = (int) (mutils._percentof(ba,psSave.getWidth(),50.0)-__c.DipToCurrent((int) (10)));
psSave.AddView((View)(tit.getObject()),(int) (0),(int) (0),psSave.getWidth(),__c.DipToCurrent((int) (60)));
// Both buttons are 60dip high and sit 70dip above the card's bottom, which leaves 10dip below
// them.
psSave.AddView((View)(btnCancel.getObject()),__c.DipToCurrent((int) (10)),(int) (psSave.getHeight()-__c.DipToCurrent((int) (70))),colWidth,__c.DipToCurrent((int) (60)));
psSave.AddView((View)(btnSubmit.getObject()),(int) (psSave.getWidth()-colWidth-__c.DipToCurrent((int) (10))),(int) (psSave.getHeight()-__c.DipToCurrent((int) (70))),colWidth,__c.DipToCurrent((int) (60)));
// The content panel gets the fixed totalHeight, so the scroll view scrolls whenever that exceeds
// its visible height. The JL/KSR layout uses 12 of the 15 rows and the other layout 9.
sv.getPanel().AddView((View)(pc.getObject()),(int) (0),(int) (0),sv.getWidth(),totalHeight);
sv.getPanel().setHeight(totalHeight);
// The subtotal is only ever computed, never typed. The conversion row stays hidden but is still
// updated by unit clicks.
subtotalEdit.setEnabled(false);
cimkConversionQty.setEnabled(false);
cimkConversionQty.setVisible(false);
lblJmlKonversi.setVisible(false);
// The overlay stays hidden until an add loader, an edit loader or _setvisible shows it.
panel.setVisible(false);
return "";
}
    public String _selectedunit = "";
    public String _code = "";
    public String _description = "";
    public cimknumberedit _edithargajual = null;
    public cimknumberedit _editdiscount = null;
    public cimknumberedit _edithargapokok = null;
    public cimknumberedit _editcost = null;
    public cimknumberedit _edittax = null;
    public cimknumberedit _edittotal = null;
    public cimknumberedit _editsubtotal = null;
    public cimknumberedit _editdiscount2 = null;
    public String _unitname = "";
    /**
     * When it equals 2, _loadsatuan sets _satuanbusy before selecting a unit, so that click skips
     * the discount request.
     */
    public int _mode = 0;
    /**
     * When 1, the unit click handler updates the conversion value but skips its discount request.
     * Each unit click resets it to 0 when it ends.
     */
    public int _satuanbusy = 0;
    public ButtonWrapper _btnsubmit = null;
    public String _cmd = "";
    public String _note = "";
    /**
     * Mirrors the last value passed to _seteditable.
     */
    public boolean _editable = false;
    public mappconfig _appconfig = null;
    public mutils _utils = null;
    public msecurity _security = null;

public String _setnama(String _s) throws Exception{
_tnama.setText(BA.ObjectToCharSequence(_s.trim()));
return "";
}
public String _setresultcode(int _v) throws Exception{
_resultcode = _v;
return "";
}
public String _settotal(double _v) throws Exception{
_edittotal.setValue(_v);
return "";
}
public String _setdiscount(double _v) throws Exception{
_editdiscount.setValue(_v);
return "";
}
public String _sethargapokok(double _v) throws Exception{
_edithargapokok.setValue(_v);
return "";
}
public String _setcost(double _v) throws Exception{
_editcost.setValue(_v);
return "";
}
public String _settax(double _v) throws Exception{
_edittax.setValue(_v);
return "";
}
/**
 * Selects by exact item text, so the spinner must already hold the units loaded by _loadsatuan.
 */
public String _setsatuan(String _v) throws Exception{
_ssatuan.setSelectedIndex(_ssatuan.IndexOf(_v));
return "";
}
/**
 * Only quantity, unit, the discount fields and the selling price follow this flag; cost, tax, base
 * price and totals keep their state.
 */
public String _seteditable(boolean _v) throws Exception{
_tjumlah.setEnabled(_v);
potonganEdit.setEnabled(_v);
_ssatuan.setEnabled(_v);
nomPotEdit.setEnabled(_v);
cimkDiscount2.setEnabled(_v);
cimkDiscount3.setEnabled(_v);
cimkDiscount4.setEnabled(_v);
hargaEdit.setEnabled(_v);
_editable = _v;
return "";
}
public String _setcode(String _v) throws Exception{
_code = _v.trim();
return "";
}
public String _setdescription(String _v) throws Exception{
_description = _v.trim();
return "";
}
public String _setunitname(String _v) throws Exception{
_unitname = _v;
return "";
}
public String _setnote(String _v) throws Exception{
_note = _v;
return "";
}
public String _setsubtotal(double _v) throws Exception{
_editsubtotal.setValue(_v);
return "";
}
public String _setvisible(boolean _v) throws Exception{
panel.setVisible(_v);
return "";
}
/**
 * Applies the reply to _searchdata. It fills listData and the unit spinner, selects a unit,
 * enables OK and starts the access request chain. The first four characters of the reply are
 * dropped before decrypting, as in the other two reply handlers.
 */
public String _loadsatuan(String _srskt) throws Exception{
if (_mode==2) {
_satuanbusy = 1;
}
int _idxcurr = 0;
int _jlh = 0;
String _enc = _srskt.substring(4);
// Local apps decrypt with decryptDataUrlSafe and cloud apps with the data request key. For any
// other app type the text is parsed as it is.
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) {
_enc = msecurity.decryptDataUrlSafe(this.ba,_enc);
}else if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) {
_enc = msecurity.decryptWithKey(this.ba,_enc,msecurity._key_data_req);
}
JSONParser _parser = new JSONParser();
// listData is cleared before parsing, so the reply replaces the previous item's units.
listData._clearrows();
_parser.Initialize(_enc);
Map _map = _parser.NextObject();
List _list = new List();
_list.setObject((java.util.List) (_map.Get("tbl_satuan")));
Map _row = new Map();
int _size = _list.getSize();
// Example: units BOX 12, PCS 1 and PAK 6 give _idxcurr 1. If two units have factor 1, the later
// one wins; if none has, index 0 stays selected.
for (int _i = 0; _i < _size; _i++) {
_row.setObject((Map.MyMap)(_list.Get(_i)));
String _satuan = BA.ObjectToString(_row.Get("satuan"));
double _jumlahkonv = mutils._todouble(this.ba,_row.Get("jumlahkonv"));
double _hargapokok = mutils._todouble(this.ba,_row.Get("hargapokok"));
// Each listData row holds the unit name, conversion factor and base price, added in the spinner's
// order, so a spinner position also serves as a row index.
listData._addrow3(_satuan,_jumlahkonv,_hargapokok);
_ssatuan.Add(_satuan);
// default selection is the unit whose conversion factor is 1
_idxcurr = (_jumlahkonv==1.0) ? _jlh : _idxcurr;
_jlh = _jlh+1;
}
// A unit named by the loader takes priority over the factor-1 default, and its position comes from
// IndexOf on the spinner text.
if ((selectedUnit).equals("")) {
_ssatuan.setSelectedIndex(_idxcurr);
// The click handler is called directly so that the conversion value, the discounts and the totals
// follow the preset selection.
_ssatuan_itemclick(_idxcurr,"");
}else {
int _ps = _ssatuan.IndexOf(selectedUnit);
_ssatuan.setSelectedIndex(_ps);
_ssatuan_itemclick(_ps,"");
}
// OK is enabled here, once units exist, after _searchdata disabled it.
btnSubmit.setEnabled(true);
cuserutils _ut = new cuserutils();
_ut._initialize(this.ba,"ut",this);
// _accessrequest records which answer _ut_requestaccess is waiting for. Price access is asked for
// first, with mutils messages turned off.
_accessrequest = "Harga";
mutils._tampil_msg = false;
_ut.requestAccess("mAktifHrgJual","Open");
return "";
}
/**
 * Applies the reply to _reqhargajual. Each row's hargajual is written to the price editor, so with
 * several rows the last one wins, and with none the price stays at the 0 that ReqHargaJual set.
 */
public String _loadhargajual(String _srskt) throws Exception{
// Stays at 1 until the unit click at the end of this method finishes, and that click sets it back
// to 0.
_satuanbusy = 1;
String _enc = _srskt.substring(4);
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) {
_enc = msecurity.decryptDataUrlSafe(this.ba,_enc);
}else if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) {
_enc = msecurity.decryptWithKey(this.ba,_enc,msecurity._key_data_req);
}
JSONParser _parser = new JSONParser();
_parser.Initialize(_enc);
Map _map = _parser.NextObject();
List _list = new List();
_list.setObject((java.util.List) (_map.Get("tbl_hargajualsatuan")));
Map _row = new Map();
int _size = _list.getSize();
for (int _i = 0; _i < _size; _i++) {
_row.setObject((Map.MyMap)(_list.Get(_i)));
double _hargajual = mutils._todouble(this.ba,_row.Get("hargajual"));
hargaEdit.setValue(_hargajual);
}
// The selected unit is reapplied after the price is loaded; the busy flag set above skips its
// discount fetch.
_ssatuan_itemclick(_ssatuan.getSelectedIndex(),"");
return "";
}
    public cimklistdata _unitlist = null;
    public cimknumberedit _conversionedit = null;
    public cimknumberedit _discountedit1 = null;
    public cimknumberedit _discountedit2 = null;
    public cimknumberedit _discountedit3 = null;
    public cimknumberedit _discountedit4 = null;
    /**
     * When nonzero, the unit click goes straight to the totals step; each click resets it to 0.
     */
    public int _suppressunitclick = 0;
    /**
     * Set to 1 by quantity edits. The next focus change of the quantity field refetches discounts
     * and sets it back to 0.
     */
    public int _qtychanged = 0;
    public ButtonWrapper _savebutton = null;
    /**
     * Holds "Harga" or "Pot" while an access request is pending, and decides which fields the
     * answer locks or unlocks.
     */
    public String _accessrequest = "";

    // Decrypts the server reply (depending on the app type) and applies the discounts it holds.
    public String _handlediscountresponse(String s) throws Exception {
        String s1 = s.substring(4);
        String s2 = mappconfig.appInfo.AppType;
        if (s2.equals(BA.NumberToString(mappconfig.appTypeLocal))) {
            s1 = msecurity.decryptDataUrlSafe(this.ba, s1);
        } else {
            String s3 = mappconfig.appInfo.AppType;
            if (s3.equals(BA.NumberToString(mappconfig.appTypeCloud))) {
                BA ba = this.ba;
                s1 = msecurity.decryptWithKey(ba, s1, msecurity._key_data_req);
            }
        }
        JSONParser parser = new JSONParser();
        parser.Initialize(s1);
        new Map();
        Map map = parser.NextObject();
        List list = new List();
        // The discounts come from the tmpdata array of the reply.
        list.setObject((java.util.List) map.Get("tmpdata"));
        Map map1 = new Map();
        int size = list.getSize();
        for (int i = 0; i < size; i++) {
            map1.setObject((Map.MyMap) list.Get(i));
            double d = mutils._todouble(this.ba, map1.Get("pot1"));
            double d1 = mutils._todouble(this.ba, map1.Get("pot2"));
            double d2 = mutils._todouble(this.ba, map1.Get("pot3"));
            double d3 = mutils._todouble(this.ba, map1.Get("pot4"));
            // Rows of type GF are skipped, and no row is applied while atvkasirae._manualdiscount
            // is set, so discounts already in the fields are kept. With several applicable rows,
            // the last row's four values remain.
            if (!BA.ObjectToString(map1.Get("tipe")).equals("GF")) {
                boolean z = atvkasirae._manualdiscount;
                if (!z) {
                    potonganEdit.setValue(d);
                    cimkDiscount2.setValue(d1);
                    cimkDiscount3.setValue(d2);
                    cimkDiscount4.setValue(d3);
                    calculateTotals();
                }
            }
        }
        ButtonWrapper wrapper = btnSubmit;
        // OK is re-enabled whether or not any row was applied.
        wrapper.setEnabled(true);
        return "";
    }

    /**
     * Entry point for the spinner's ItemClick (event name sSatuan) and for direct calls from the
     * two reply handlers. The value argument is only stored.
     */
    public void _ssatuan_itemclick(int i, Object o) throws Exception {
        new ResumableSub_sSatuan_ItemClick(this, i, o).resume(ba, null);
    }

    public String _tharga_textchanged() throws Exception {
        calculateTotals();
        calculateTotals();
        calculateTotals();
        return "";
    }

    /**
     * Acts only after a quantity edit. Both gaining and losing focus qualify, because the flag z
     * is stored but not tested.
     */
    public void _tjumlah_focuschanged(boolean z) throws Exception {
        new ResumableSub_tJumlah_FocusChanged(this, z).resume(ba, null);
    }

    public String _tjumlah_textchanged() throws Exception {
        // Marks the quantity as edited, so the next focus change of the field refetches discounts.
        _qtychanged = 1;
        calculateTotals();
        calculateTotals();
        return "";
    }

    /**
     * A typed tax amount goes through recalcPjkNominal, which turns it back into a percentage.
     */
    public String _tnompajak_textchanged() throws Exception {
        recalcPjkNominal();
        return "";
    }

    /**
     * All four nominal discount fields share this path through recalcDiscNominal, which reads only
     * nomPotEdit.
     */
    public String _tnompot_textchanged() throws Exception {
        recalcDiscNominal();
        return "";
    }

    public String _tnompot2_textchanged() throws Exception {
        recalcDiscNominal();
        return "";
    }

    public String _tnompot3_textchanged() throws Exception {
        recalcDiscNominal();
        return "";
    }

    public String _tnompot4_textchanged() throws Exception {
        recalcDiscNominal();
        return "";
    }

    public String _tpajak_textchanged() throws Exception {
        calculateTotals();
        calculateTotals();
        return "";
    }

    /**
     * Percentage edits recompute the totals directly and do not rewrite the nominal discount
     * fields.
     */
    public String _tpotongan_textchanged() throws Exception {
        calculateTotals();
        return "";
    }

    public String _tpotongan2_textchanged() throws Exception {
        calculateTotals();
        return "";
    }

    public String _tpotongan3_textchanged() throws Exception {
        calculateTotals();
        return "";
    }

    public String _tpotongan4_textchanged() throws Exception {
        calculateTotals();
        return "";
    }

    /**
     * Answer handler for the cuserutils objects created with event name ut. It parses the reply
     * into ss, locks or unlocks the fields named by _accessrequest, and may chain a second
     * request.
     */
    public String _ut_requestaccess(cuserutils cuserutils1) throws Exception {
        String[] ss = new String[2];
        // ss starts as two empty strings, so the ss[1] comparison below has a non-null value even
        // if parsing fills nothing.
        Arrays.fill(ss, "");
        String s = cuserutils1.serverResponse;
        // A false result locks the requested fields and a true result unlocks them.
        boolean z = mutils._parseaccessresponse(ba, s, ss);
        if (!z) {
            String s1 = _accessrequest;
            _setaccessresult(s1, false);
        } else {
            String s1 = _accessrequest;
            _setaccessresult(s1, true);
        }
        // Once price access is open, the discount access is requested next.
        if (_accessrequest.equals("Harga") && ss[1].equals("Open")) {
            cuserutils cuserutils2 = new cuserutils();
            cuserutils2._initialize(ba, "ut", this);
            // Switching to "Pot" before the second request means its answer unlocks the discount
            // fields. Since "Pot" fails the condition above, the chain ends there.
            _accessrequest = "Pot";
            mutils._tampil_msg = false;
            cuserutils2.requestAccess("mAktifPotJual", "Open");
        }
        return "";
    }

    /**
     * Records the sender, then returns SubNotFound for any name, so this delegate method runs no
     * sub itself.
     */
    @Override
    public Object callSub(String s, Object o, Object[] os) throws Exception {
        BA.senderHolder.set(o);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Resumable focus handler. State 1 checks _qtychanged; state 3 shows a progress dialog and
     * awaits _requestpotongan; state 5 takes the 0 or 1 result, recomputes the totals and clears
     * the flag; state 4 ends.
     */
    public static class ResumableSub_tJumlah_FocusChanged extends BA.ResumableSub {
        int _result = 0;
        ctrseditdetailjl parent;
        boolean _hasfocus;

        public ResumableSub_tJumlah_FocusChanged(ctrseditdetailjl parent, boolean z) {
            this.parent = parent;
            _hasfocus = z;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 4;
                        if (parent._qtychanged > 0) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        {
                            state = 4;
                            CharSequence sequence = BA.ObjectToCharSequence("Meminta Data...");
                            Common.ProgressDialogShow2(ba, sequence, false);
                            Common.WaitFor("complete", ba, this,
                                    parent._requestpotongan(parent.customerCode,parent._tkode.getText()));
                            state = 5;
                            break;
                        }
                    case 4:
                        state = -1;
                        continue;
                    case 5:
                        {
                            state = 4;
                            // The result is stored but not branched on, so the totals are
                            // recomputed whether the request succeeded or failed.
                            _result = (Integer) os[0];
                            Common.ProgressDialogHide();
                            parent.calculateTotals();
                            parent.calculateTotals();
                            parent._qtychanged = 0;
                            continue;
                        }
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Resumable unit click. State 3 copies the clicked row's conversion value, then either stops
     * there (when busy) or awaits discounts. Every path ends in state 4, which recomputes the
     * totals and clears both the suppress and busy flags.
     */
    public static class ResumableSub_sSatuan_ItemClick extends BA.ResumableSub {
        double _jmlkonversi = 0.0;
        int _result = 0;
        ctrseditdetailjl parent;
        int _position;
        Object _value;

        public ResumableSub_sSatuan_ItemClick(ctrseditdetailjl parent, int i, Object o) {
            this.parent = parent;
            _position = i;
            _value = o;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 4;
                        if (parent._suppressunitclick == 0) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        {
                            state = 4;
                            _jmlkonversi = 0.0;
                            // Reads column 2 of the listData row at the clicked position. The rows
                            // were added in spinner order, so the position lines up.
                            _jmlkonversi = parent.listData._getrow3value(_position,
                                    2);
                            parent.cimkConversionQty.setValue(_jmlkonversi);
                            // With state already set to 4, continue jumps straight to the totals
                            // step and skips the request.
                            if (parent._satuanbusy == 1) {
                                continue;
                            }
                            CharSequence sequence = BA.ObjectToCharSequence("Meminta Data...");
                            Common.ProgressDialogShow2(ba, sequence, false);
                            Common.WaitFor("complete", ba, this,
                                    parent._requestpotongan(parent.customerCode,parent._tkode.getText()));
                            state = 5;
                            break;
                        }
                    case 4:
                        {
                            state = -1;
                            parent.calculateTotals();
                            // Both flags are reset here, so each time one is set it covers exactly
                            // one unit click.
                            parent._suppressunitclick = 0;
                            parent._satuanbusy = 0;
                            continue;
                        }
                    case 5:
                        {
                            state = 4;
                            _result = (Integer) os[0];
                            Common.ProgressDialogHide();
                            continue;
                        }
                    default:
                        continue;
                }
                return;
            }
        }
    }
public main _appmain = null;
public msecurity _securityhelper = null;

/**
 * Requests the unit list for the item code shown in the label. It completes with 0 after
 * _loadsatuan has run, and with 1 on an error reply, an invalid reply or a job with another name.
 */
public static class ResumableSub_SearchData extends BA.ResumableSub {
public ResumableSub_SearchData(com.lorlaro.ipos5p.ctrseditdetailjl parent) {
this.parent = parent;
}
com.lorlaro.ipos5p.ctrseditdetailjl parent;
com.lorlaro.ipos5p.clocaldatabase _localdb = null;
httpjob _htjob = null;
String _actdata = "";
String _senddata = "";
String _token = "";
StringUtils _su = null;
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
com.lorlaro.ipos5p.cimknetcommjob _netcom = null;
com.lorlaro.ipos5p.cimknetcommjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;
            case 0:
this.state = 1;
// OK stays disabled and the spinner stays empty until _loadsatuan refills them.
parent.btnSubmit.setEnabled(Common.False);
parent._ssatuan.Clear();
_localdb = new com.lorlaro.ipos5p.clocaldatabase();
_localdb._initialize(ba,main._sqldb);
_htjob = new httpjob();
_actdata = "";
_senddata = "";
_token = "";
_su = new StringUtils();
_htjob._initialize(ba,"listDataSatuan",parent);
// Token from the local database, URL-encoded as UTF-8 before it is sent.
_token = _localdb._getmtkn();
_token = _su.EncodeUrl(_token,"UTF8");
_actdata = "listitemsatuan";
break;

case 1:
// the action name is encrypted according to the app type
this.state = 6;
if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
this.state = 3;
}else if(mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
this.state = 5;
}
break;

case 3:
this.state = 6;
_actdata = msecurity.encryptActivationUrlSafe(ba,_actdata);
break;

case 5:
this.state = 6;
_actdata = msecurity.encryptWithKey(ba,_actdata,msecurity._key_act_req);
break;

case 6:
this.state = 7;
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_jb._initialize(ba);
_jb._beginarray("FormParam");
_jb._initjsonmap();
// The body is a FormParam array with one object holding kodeitem.
_jb._putvalue("kodeitem",parent._tkode.getText());
_jb._appendprettyjson();
_jb._closearray();
_senddata = _jb._getjsonoutput();
break;

case 7:
// the request body is encrypted according to the app type
this.state = 12;
if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
this.state = 9;
}else if(mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
this.state = 11;
}
break;

case 9:
this.state = 12;
_senddata = msecurity.encryptDataUrlSafe(ba,_senddata);
break;

case 11:
this.state = 12;
_senddata = msecurity.encryptWithKey(ba,_senddata,msecurity._key_data_req);
break;

case 12:
this.state = 13;
_netcom = new com.lorlaro.ipos5p.cimknetcommjob();
_netcom._initialize(ba,"NetCom",mappconfig._conn_type,parent);
_netcom._setsilent(Common.False);
// Job name listDataSatuan is what state 13 checks in the finished job.
_netcom._sendrequest(mappconfig._srv_host,"listDataSatuan",_actdata,_senddata,_token);
// WaitFor resumes this sub on netcom_jobdone with the finished job as result[0], which state 24
// reads.
Common.WaitFor("netcom_jobdone", ba, this, (Object)(_netcom));
this.state = 24;
return;
case 24:
this.state = 13;
_job = (com.lorlaro.ipos5p.cimknetcommjob) result[0];
break;

case 13:
this.state = 23;
// A job with another name falls through to state 23 and completes with 1.
if (_job._jobname.equals("listDataSatuan")) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 19;
if (mutils._iserrorresponse(ba,_job._responsetext)) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
Common.ReturnFromResumableSub(this,1);
return;

case 19:
this.state = 22;
// The error check comes before the validity check. Failing either one completes with 1 without
// touching the form.
if (!mutils._isvalidresponse(ba,_job._responsetext)) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
Common.ReturnFromResumableSub(this,1);
return;

case 22:
this.state = 23;
parent._loadsatuan(_job._responsetext);
Common.ReturnFromResumableSub(this,0);
return;

case 23:
this.state = -1;
Common.ReturnFromResumableSub(this,1);
return;
}
}

}
}
/**
 * Requests discounts for a customer and item. It completes with 0 after _handlediscountresponse
 * has run, and with 1 on an error reply, an invalid reply or a job with another name.
 */
public static class ResumableSub_RequestPotongan extends BA.ResumableSub {
public ResumableSub_RequestPotongan(com.lorlaro.ipos5p.ctrseditdetailjl parent,String _kodepel,String _kodeitem) {
this.parent = parent;
this._kodepel = _kodepel;
this._kodeitem = _kodeitem;
}
com.lorlaro.ipos5p.ctrseditdetailjl parent;
String _kodepel;
String _kodeitem;
com.lorlaro.ipos5p.clocaldatabase _localdatabase = null;
httpjob _httprequest = null;
String _actdata = "";
String _senddata = "";
String _token = "";
StringUtils _urlhelper = null;
com.lorlaro.ipos5p.cjsonbuilder _jsonhelper = null;
com.lorlaro.ipos5p.cimknetcommjob _netcom = null;
com.lorlaro.ipos5p.cimknetcommjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;
            case 0:
this.state = 1;
_localdatabase = new com.lorlaro.ipos5p.clocaldatabase();
_localdatabase._initialize(ba,main._sqldb);
_httprequest = new httpjob();
_actdata = "";
_senddata = "";
_token = "";
_urlhelper = new StringUtils();
_httprequest._initialize(ba,"ReqPOT",parent);
_token = _localdatabase._getmtkn();
_token = _urlhelper.EncodeUrl(_token,"UTF8");
_actdata = "readpotongan";
// The action name is encrypted with encryptActivationUrlSafe for every app type; only the body's
// encryption below depends on the app type.
_actdata = msecurity.encryptActivationUrlSafe(ba,_actdata);
_jsonhelper = new com.lorlaro.ipos5p.cjsonbuilder();
_jsonhelper._initialize(ba);
_jsonhelper._beginarray("FormParam");
_jsonhelper._initjsonmap();
_jsonhelper._putvalue("kodepel",_kodepel);
_jsonhelper._putvalue("kodeitem",_kodeitem);
_jsonhelper._appendprettyjson();
_jsonhelper._closearray();
_senddata = _jsonhelper._getjsonoutput();
break;

case 1:
// the request body is encrypted according to the app type
this.state = 6;
if (mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
this.state = 3;
}else if(mappconfig.appInfo.AppType.equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
this.state = 5;
}
break;

case 3:
this.state = 6;
_senddata = msecurity.encryptDataUrlSafe(ba,_senddata);
break;

case 5:
this.state = 6;
_senddata = msecurity.encryptWithKey(ba,_senddata,msecurity._key_data_req);
break;

case 6:
this.state = 7;
_netcom = new com.lorlaro.ipos5p.cimknetcommjob();
_netcom._initialize(ba,"NetCom",mappconfig._conn_type,parent);
_netcom._setsilent(Common.False);
// Job name ReqPOT is what state 7 checks in the finished job.
_netcom._sendrequest(mappconfig._srv_host,"ReqPOT",_actdata,_senddata,_token);
Common.WaitFor("netcom_jobdone", ba, this, (Object)(_netcom));
this.state = 18;
return;
case 18:
this.state = 7;
_job = (com.lorlaro.ipos5p.cimknetcommjob) result[0];
break;

case 7:
this.state = 17;
if (_job._jobname.equals("ReqPOT")) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
if (mutils._iserrorresponse(ba,_job._responsetext)) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
Common.ReturnFromResumableSub(this,1);
return;

case 13:
this.state = 16;
if (!mutils._isvalidresponse(ba,_job._responsetext)) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
Common.ReturnFromResumableSub(this,1);
return;

case 16:
this.state = 17;
parent._handlediscountresponse(_job._responsetext);
Common.ReturnFromResumableSub(this,0);
return;

case 17:
this.state = -1;
Common.ReturnFromResumableSub(this,1);
return;
}
}

}
}
	public String _callbacksender = "";
	public cimknumberedit _jumlahfield = null;

// Requests the selling price of the selected item and unit from the server.
// Completes with 0 once the prices were loaded, with 1 otherwise.
public static class ResumableSub_ReqHargaJual extends BA.ResumableSub {
public ResumableSub_ReqHargaJual(ctrseditdetailjl parent) {
this.parent = parent;
}
ctrseditdetailjl parent;
clocaldatabase _cl = null;
httpjob _htjob = null;
String _actdata = "";
String _senddata = "";
String _token = "";
StringUtils _su = null;
cjsonbuilder _jb = null;
cimknetcommjob _netcom = null;
cimknetcommjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// The price is set to 0 first, so it reads 0 whenever the reply fails or holds no rows.
parent.hargaEdit.setValue(0.0);
_cl = new clocaldatabase();
_cl._initialize(ba, main._sqldb);
_htjob = new httpjob();
_actdata = "";
_senddata = "";
_token = "";
_su = new StringUtils();
_htjob._initialize(ba,"listHargaJualSat",parent);
_token = _cl._getmtkn();
_token = _su.EncodeUrl(_token,"UTF8");
_actdata = "listhargajualsatuan";
if (true) break;

case 1:
this.state = 6;
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
this.state = 3;
}else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_actdata = msecurity.encryptActivationUrlSafe(ba,_actdata);
 if (true) break;

case 5:
this.state = 6;
_actdata = msecurity.encryptWithKey(ba,_actdata,msecurity._key_act_req);
 if (true) break;

case 6:
this.state = 7;
_jb = new cjsonbuilder();
_jb._initialize(ba);
_jb._beginarray("FormParam");
_jb._initjsonmap();
// The body carries the item code, customerCode, the spinner's current unit and the quantity. The
// loaders call this only after _searchdata has filled the spinner.
_jb._putvalue("kodeitem",parent._tkode.getText());
_jb._putvalue("kodepelanggan",parent.customerCode);
_jb._putvalue("satuan",parent._ssatuan.GetItem(parent._ssatuan.getSelectedIndex()));
_jb._putvalue("jumlah",parent._tjumlah.getValue());
_jb._appendprettyjson();
_jb._closearray();
_senddata = _jb._getjsonoutput();
if (true) break;

case 7:
this.state = 12;
if ((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeLocal))) { 
this.state = 9;
}else if((mappconfig.appInfo.AppType).equals(BA.NumberToString(mappconfig.appTypeCloud))) { 
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_senddata = msecurity.encryptDataUrlSafe(ba,_senddata);
 if (true) break;

case 11:
this.state = 12;
_senddata = msecurity.encryptWithKey(ba,_senddata,msecurity._key_data_req);
 if (true) break;

case 12:
this.state = 13;
_netcom = new cimknetcommjob();
_netcom._initialize(ba,"NetCom",mappconfig._conn_type,parent);
_netcom._setsilent(false);
_netcom._sendrequest(mappconfig._srv_host,"listHargaJualSat",_actdata,_senddata,_token);
Common.WaitFor("netcom_jobdone", ba, this, _netcom);
this.state = 24;
return;
case 24:
this.state = 13;
_job = (cimknetcommjob) result[0];
if (true) break;

case 13:
this.state = 23;
if ((_job._jobname).equals("listHargaJualSat")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 19;
if (mutils._iserrorresponse(ba,_job._responsetext)) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
Common.ReturnFromResumableSub(this, 1);
return;

case 19:
this.state = 22;
if (!mutils._isvalidresponse(ba,_job._responsetext)) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
Common.ReturnFromResumableSub(this, 1);
return;

case 22:
this.state = 23;
parent._loadhargajual(_job._responsetext);
Common.ReturnFromResumableSub(this, 0);
return;

case 23:
this.state = -1;
Common.ReturnFromResumableSub(this, 1);
return;
}
}
}
}
	public PanelWrapper _rootpanel = null;
	public String _iddetail = "";
	public String _kodesupel = "";
	public String _tipeitem = "";
	public int _idx = 0;
	public String _idorder = "";
	public cimknumberedit _tkonversi = null;
	public cimknumberedit _cebharga = null;
	public cimknumberedit _cebpotongan = null;
	public cimknumberedit _cebpotongan2 = null;
	public cimknumberedit _cebpotongan3 = null;
	public cimknumberedit _cebpotongan4 = null;
	public cimknumberedit _cebpajak = null;
	public double _jmlpesan = 0.0;
	public double _jmlterima = 0.0;
	/**
	 * The edit loaders set it to 2, and request prices only if it reads 1 after _searchdata.
	 */
	public int _loaddata = 0;

	// Fills the form from a detail item, then loads the related data asynchronously.
	public static class ResumableSub_EditItemDetail extends BA.ResumableSub {
		public ResumableSub_EditItemDetail(ctrseditdetailjl parent,miposutils._tdetailitem _detitem) {
			this.parent = parent;
			this._detitem = _detitem;
		}
		ctrseditdetailjl parent;
		miposutils._tdetailitem _detitem;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						// clearInputs runs first, then the fields below are overwritten from the
						// stored line, so nothing from the previous line survives in them.
						parent.clearInputs();
						parent._loaddata = 2;
						parent._iddetail = _detitem.iddetail;
						parent._idx = _detitem.nobaris;
						parent._tkode.setText(BA.ObjectToCharSequence(_detitem.kodeitem));
						parent._tnama.setText(BA.ObjectToCharSequence(_detitem.namaitem));
						parent._tjumlah.setValue(_detitem.jumlah);
						parent.cimkConversionQty.setValue(_detitem.jmlkonversi);
						// The stored unit becomes the preselection that _loadsatuan applies once
						// units arrive.
						parent.selectedUnit = _detitem.satuan;
						parent._kodesupel = _detitem.kodesupel;
						// The line's kodesupel is used as customerCode for the discount and price
						// requests.
						parent.customerCode = _detitem.kodesupel;
						parent._tipeitem = _detitem.tipeitem;
						parent.hargaEdit.setValue(_detitem.harga);
						parent.potonganEdit.setValue(_detitem.potongan);
						parent.cimkDiscount2.setValue(_detitem.potongan2);
						parent.cimkDiscount3.setValue(_detitem.potongan3);
						parent.cimkDiscount4.setValue(_detitem.potongan4);
						parent.cimkTax.setValue(_detitem.pajak);
						// All four change flags are cleared here; setValue raises no TextChanged,
						// so the nominal fields work after a line is opened.
						parent._flagpotnom_change = parent.__c.False;
						parent._flagpotpr_change = parent.__c.False;
						parent._flagpjknom_change = parent.__c.False;
						parent._flagpjkpr_change = parent.__c.False;
						parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Meminta Data..."),parent.__c.False);
						Common.LogImpl("241418788","async load 1",0);
						// The panel stays hidden while loading; state 4 shows it.
						parent.__c.WaitFor("complete", ba, this, parent._searchdata());
						this.state = 5;
						return;
					case 5:
						this.state = 1;
						// The _searchdata result is stored but not tested, so the form opens even
						// when loading the units failed.
						_result = (Integer) result[0];
						Common.LogImpl("241418791","async load 2",0);
						if (true) break;

					case 1:
						this.state = 4;
						// _loaddata was set to 2 in state 0, so prices are requested only if it
						// became 1 during the wait.
						if (parent._loaddata == 1) {
							this.state = 3;
						}
						if (true) break;

					case 3:
						this.state = 4;
						parent.__c.WaitFor("complete", ba, this, parent._reqhargajual());
						this.state = 6;
						return;
					case 6:
						this.state = 4;
						_result = (Integer) result[0];
						if (true) break;

					case 4:
						this.state = -1;
						// Every path reaches this state, which hides the dialog and shows the
						// filled form.
						parent.__c.ProgressDialogHide();
						parent.panel.setVisible(parent.__c.True);
						if (true) break;

					default:
						break;
				}
			}
		}
	}
	// Like ResumableSub_EditItemDetail, but also takes the order id and the ordered and received quantities.
	public static class ResumableSub_EditItemDetail2 extends BA.ResumableSub {
		public ResumableSub_EditItemDetail2(ctrseditdetailjl parent,miposutils._tdetailitem _detitem) {
			this.parent = parent;
			this._detitem = _detitem;
		}
		ctrseditdetailjl parent;
		miposutils._tdetailitem _detitem;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						parent.clearInputs();
						parent._loaddata = 2;
						parent._idorder = _detitem.idorder;
						parent._iddetail = _detitem.iddetail;
						parent._idx = _detitem.nobaris;
						parent._tkode.setText(BA.ObjectToCharSequence(_detitem.kodeitem));
						parent._tnama.setText(BA.ObjectToCharSequence(_detitem.namaitem));
						parent._tjumlah.setValue(_detitem.jumlah);
						parent.cimkConversionQty.setValue(_detitem.jmlkonversi);
						parent._jmlpesan = _detitem.jmlpesan;
						parent._jmlterima = _detitem.jmlterima;
						parent.selectedUnit = _detitem.satuan;
						parent._kodesupel = _detitem.kodesupel;
						parent.customerCode = _detitem.kodesupel;
						parent._tipeitem = _detitem.tipeitem;
						parent.hargaEdit.setValue(_detitem.harga);
						parent.potonganEdit.setValue(_detitem.potongan);
						parent.cimkDiscount2.setValue(_detitem.potongan2);
						parent.cimkDiscount3.setValue(_detitem.potongan3);
						parent.cimkDiscount4.setValue(_detitem.potongan4);
						parent.cimkTax.setValue(_detitem.pajak);
						parent._flagpotnom_change = parent.__c.False;
						parent._flagpotpr_change = parent.__c.False;
						parent._flagpjknom_change = parent.__c.False;
						parent._flagpjkpr_change = parent.__c.False;
						parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Meminta Data..."),parent.__c.False);
						Common.LogImpl("241484329","async load 1",0);
						// From here the sequence matches ResumableSub_EditItemDetail: units,
						// prices only if _loaddata reads 1, then the form is shown.
						parent.__c.WaitFor("complete", ba, this, parent._searchdata());
						this.state = 5;
						return;
					case 5:
						this.state = 1;
						_result = (Integer) result[0];
						Common.LogImpl("241484332","async load 2",0);
						if (true) break;

					case 1:
						this.state = 4;
						if (parent._loaddata == 1) {
							this.state = 3;
						}
						if (true) break;

					case 3:
						this.state = 4;
						parent.__c.WaitFor("complete", ba, this, parent._reqhargajual());
						this.state = 6;
						return;
					case 6:
						this.state = 4;
						_result = (Integer) result[0];
						if (true) break;

					case 4:
						this.state = -1;
						parent.__c.ProgressDialogHide();
						parent.panel.setVisible(parent.__c.True);
						if (true) break;

					default:
						break;
				}
			}
		}
	}
    /**
     * Customer code sent as kodepel to the discount request and as kodepelanggan to the price
     * request. Both add and edit loaders set it.
     */
    public String customerCode = "";
    /**
     * Tax mode that two of the add loaders pass to setTaxMode after the discounts load.
     */
    public String taxType = "";
    /**
     * Set to 2 just before an add loader reports DetailReturn while atvkasirae.detailBusy is set.
     */
    public int addResultCode = 0;
    /**
     * The AddItemDetail loaders' gate: every loader sets it to 1 before prepareData, and reqHargaJual runs only
     * if it is still 1 once prepareData completes.
     */
    public int addLoadData = 0;
    /**
     * Tax rate given to _addItemDetail3 and shown in the tax field while loading.
     */
    public double taxRate = 0.0;
    public atvkasirae cashierActivity = null;

    /**
     * Add loader that also takes a tax rate. State 0 fills the form, shows the panel and awaits
     * _searchdata; state 9 stops on failure; states 1, 3 and 10 may await _reqhargajual; states 4
     * and 11 await _requestpotongan and apply setTaxMode; states 5, 7 and 8 report code 2 when
     * atvkasirae.detailBusy is set, then end.
     */
    public static class ResumableSub_AddItemDetail3 extends BA.ResumableSub {
        public ResumableSub_AddItemDetail3(ctrseditdetailjl parent, String _tipeitem, String _kodeitem, String _namaitem,
                                           String _kodesupel, String _tipepajak, double _prpajak, String _satuan) {
            this.parent = parent;
            this._tipeitem = _tipeitem;
            this._kodeitem = _kodeitem;
            this._namaitem = _namaitem;
            this._kodesupel = _kodesupel;
            this._tipepajak = _tipepajak;
            this._prpajak = _prpajak;
            this._satuan = _satuan;
        }

        int _result = 0;
        ctrseditdetailjl parent;
        String _tipeitem;
        String _kodeitem;
        String _namaitem;
        String _kodesupel;
        String _tipepajak;
        double _prpajak;
        String _satuan;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        parent.clearInputs();
                        parent.addLoadData = 1;
                        parent.taxType = _tipepajak;
                        parent._tkode.setText(BA.ObjectToCharSequence(_kodeitem));
                        parent._tnama.setText(BA.ObjectToCharSequence(_namaitem));
                        parent.selectedUnit = _satuan;
                        parent.customerCode = _kodesupel;
                        parent.itemType = _tipeitem;
                        parent.taxRate = _prpajak;
                        // The tax percentage shows the passed rate during loading. setTaxMode in
                        // state 11 zeroes it unless taxType is "Include".
                        parent.cimkTax.setValue(parent.taxRate);
                        // Unlike in the edit loaders, the panel is shown before loading, under the
                        // progress dialog.
                        parent.panel.setVisible(true);
                        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Meminta Data..."), false);
                        Common.LogImpl("241353236", "async load 1", 0);
                        Common.WaitFor("complete", ba, this,
                                parent._searchdata());
                        this.state = 9;
                        return;

                    case 1:
                        this.state = 4;
                        // Reads the field after prepareData, so reqHargaJual is skipped if
                        // prepareData moved addLoadData off 1.
                        if (parent.addLoadData == 1) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        Common.WaitFor("complete", ba, this,
                                parent._reqhargajual());
                        this.state = 10;
                        return;

                    case 4:
                        this.state = 5;
                        Common.LogImpl("241353244", "async load 3", 0);
                        Common.WaitFor("complete", ba, this,
                                parent._requestpotongan(parent.customerCode,
                                        parent._tkode.getText()));
                        this.state = 11;
                        return;

                    case 5:
                        this.state = 8;
                        // atvkasirae.detailBusy is read only once loading has finished. When it is
                        // set, the loader reports code 2 itself, the same code as OK, instead of
                        // waiting for a button.
                        if (atvkasirae.detailBusy) {
                            this.state = 7;
                        }
                        break;

                    case 7:
                        this.state = 8;
                        parent.addResultCode = 2;
                        Common.CallSubDelayed2(ba, parent.callbackSender, "DetailReturn", parent.addResultCode);
                        break;

                    case 8:
                        this.state = -1;
                        break;

                    case 9:
                        this.state = 1;
                        this._result = (Integer) result[0];
                        Common.LogImpl("241353239", "async load 2", 0);
                        // No units: stop here; OK stays disabled and BATAL closes the editor.
                        if (this._result != 0) {
                            Common.ProgressDialogHide();
                            this.state = 8;
                        }
                        break;

                    case 10:
                        this.state = 4;
                        this._result = (Integer) result[0];
                        break;

                    case 11:
                        this.state = 5;
                        this._result = (Integer) result[0];
                        // The dialog is hidden only after the discount request, so it stays up
                        // through all three requests.
                        Common.ProgressDialogHide();
                        // Runs after the discounts and their totals have been applied, so in a
                        // mode other than "Include" the tax fields are zeroed last and the
                        // subtotal is not recomputed.
                        parent.setTaxMode(parent.taxType);
                        break;
                }
            }
        }
    }

    /**
     * Same states as ResumableSub_AddItemDetail3 but without a tax rate. The tax field keeps the 0
     * from clearInputs until setTaxMode runs in state 11.
     */
    public static class ResumableSub_AddItemDetail2 extends BA.ResumableSub {
        public ResumableSub_AddItemDetail2(ctrseditdetailjl parent, String _tipeitem, String _kodeitem, String _namaitem,
                                           String _kodesupel, String _tipepajak, String _satuan) {
            this.parent = parent;
            this._tipeitem = _tipeitem;
            this._kodeitem = _kodeitem;
            this._namaitem = _namaitem;
            this._kodesupel = _kodesupel;
            this._tipepajak = _tipepajak;
            this._satuan = _satuan;
        }

        int _result = 0;
        ctrseditdetailjl parent;
        String _tipeitem;
        String _kodeitem;
        String _namaitem;
        String _kodesupel;
        String _tipepajak;
        String _satuan;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        parent.clearInputs();
                        parent.addLoadData = 1;
                        parent.taxType = _tipepajak;
                        parent._tkode.setText(BA.ObjectToCharSequence(_kodeitem));
                        parent._tnama.setText(BA.ObjectToCharSequence(_namaitem));
                        // The requested unit is kept for _loadsatuan to preselect once units
                        // arrive.
                        parent.selectedUnit = _satuan;
                        parent.customerCode = _kodesupel;
                        parent.itemType = _tipeitem;
                        parent.panel.setVisible(true);
                        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Meminta Data..."), false);
                        Common.LogImpl("241287697", "async load 1", 0);
                        Common.WaitFor("complete", ba, this,
                                parent._searchdata());
                        this.state = 9;
                        return;

                    case 1:
                        this.state = 4;
                        if (parent.addLoadData == 1) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        Common.WaitFor("complete", ba, this,
                                parent._reqhargajual());
                        this.state = 10;
                        return;

                    case 4:
                        this.state = 5;
                        Common.LogImpl("241287705", "async load 3", 0);
                        Common.WaitFor("complete", ba, this,
                                parent._requestpotongan(parent.customerCode,
                                        parent._tkode.getText()));
                        this.state = 11;
                        return;

                    case 5:
                        this.state = 8;
                        if (atvkasirae.detailBusy) {
                            this.state = 7;
                        }
                        break;

                    case 7:
                        this.state = 8;
                        parent.addResultCode = 2;
                        Common.CallSubDelayed2(ba, parent.callbackSender, "DetailReturn", parent.addResultCode);
                        break;

                    case 8:
                        this.state = -1;
                        break;

                    case 9:
                        this.state = 1;
                        this._result = (Integer) result[0];
                        Common.LogImpl("241287700", "async load 2", 0);
                        // No units: stop here; OK stays disabled and BATAL closes the editor.
                        if (this._result != 0) {
                            Common.ProgressDialogHide();
                            this.state = 8;
                        }
                        break;

                    case 10:
                        this.state = 4;
                        this._result = (Integer) result[0];
                        break;

                    case 11:
                        this.state = 5;
                        this._result = (Integer) result[0];
                        Common.ProgressDialogHide();
                        parent.setTaxMode(parent.taxType);
                        break;
                }
            }
        }
    }

    /**
     * Minimal variant: taxType is not changed, selectedUnit is cleared, and setTaxMode is never
     * called once loading ends.
     */
    public static class ResumableSub_AddItemDetail extends BA.ResumableSub {
        public ResumableSub_AddItemDetail(ctrseditdetailjl parent, String _tipeitem, String _kodeitem, String _namaitem,
                                          String _kodesupel) {
            this.parent = parent;
            this._tipeitem = _tipeitem;
            this._kodeitem = _kodeitem;
            this._namaitem = _namaitem;
            this._kodesupel = _kodesupel;
        }

        int _result = 0;
        ctrseditdetailjl parent;
        String _tipeitem;
        String _kodeitem;
        String _namaitem;
        String _kodesupel;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        parent.clearInputs();
                        parent.addLoadData = 1;
                        parent._tkode.setText(BA.ObjectToCharSequence(_kodeitem));
                        parent._tnama.setText(BA.ObjectToCharSequence(_namaitem));
                        // An empty unit makes _loadsatuan select the unit whose conversion factor
                        // is 1.
                        parent.selectedUnit = "";
                        parent.customerCode = _kodesupel;
                        parent.itemType = _tipeitem;
                        parent.panel.setVisible(true);
                        Common.ProgressDialogShow2(ba, BA.ObjectToCharSequence("Meminta Data..."), false);
                        Common.LogImpl("241222159", "async load 1", 0);
                        Common.WaitFor("complete", ba, this,
                                parent._searchdata());
                        this.state = 9;
                        return;

                    case 1:
                        this.state = 4;
                        if (parent.addLoadData == 1) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        Common.WaitFor("complete", ba, this,
                                parent._reqhargajual());
                        this.state = 10;
                        return;

                    case 4:
                        this.state = 5;
                        Common.LogImpl("241222167", "async load 3", 0);
                        Common.WaitFor("complete", ba, this,
                                parent._requestpotongan(parent.customerCode,
                                        parent._tkode.getText()));
                        this.state = 11;
                        return;

                    case 5:
                        this.state = 8;
                        if (atvkasirae.detailBusy) {
                            this.state = 7;
                        }
                        break;

                    case 7:
                        this.state = 8;
                        parent.addResultCode = 2;
                        Common.CallSubDelayed2(ba, parent.callbackSender, "DetailReturn", parent.addResultCode);
                        break;

                    case 8:
                        this.state = -1;
                        break;

                    case 9:
                        this.state = 1;
                        this._result = (Integer) result[0];
                        Common.LogImpl("241222162", "async load 2", 0);
                        // No units: stop here; OK stays disabled and BATAL closes the editor.
                        if (this._result != 0) {
                            Common.ProgressDialogHide();
                            this.state = 8;
                        }
                        break;

                    case 10:
                        this.state = 4;
                        this._result = (Integer) result[0];
                        break;

                    case 11:
                        this.state = 5;
                        this._result = (Integer) result[0];
                        // Only the dialog is hidden here. The tax field keeps the 0 from
                        // clearInputs and its enabled state from before.
                        Common.ProgressDialogHide();
                        break;
                }
            }
        }
    }
}
