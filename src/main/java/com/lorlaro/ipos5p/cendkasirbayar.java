package com.lorlaro.ipos5p;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implementing BA.SubDelegator lets the B4A runtime call this class's subs by name, not only
 * through direct Java calls.
 */
public class cendkasirbayar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * This is static, so one name-to-Method table is shared by every instance of the class. Never
     * store per-instance state in it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Every reference field below starts as null. Code that runs before the class is set up must
     * not dereference them.
     */
    public Common __c = null;
    public PanelWrapper _panel = null;
    /**
     * This is kept separately from _panel. Both must refer to live views before anything is added
     * to or read from the layout.
     */
    public ActivityWrapper _activity = null;
    /**
     * The type is Object, so any module or class instance can be given as the target. Check it for
     * null before raising an event on it.
     */
    public Object _callback = null;
    public caccselectiondialog _accselectiondialog = null;
    /**
     * This starts empty rather than null, so string work on it is always safe. An empty name still
     * gives no usable event target.
     */
    public String _eventname = "";
    /**
     * There are fifteen separate numeric inputs held as distinct fields, not an array. Adding or
     * removing one means touching each place that lists them.
     */
    public cimknumberedit _numberedit1 = null;
    public cimknumberedit _numberedit2 = null;
    public cimknumberedit _numberedit3 = null;
    public cimknumberedit _numberedit4 = null;
    public cimknumberedit _numberedit5 = null;
    public cimknumberedit _numberedit6 = null;
    public cimknumberedit _numberedit7 = null;
    public cimknumberedit _numberedit8 = null;
    public cimknumberedit _numberedit9 = null;
    public cimknumberedit _numberedit10 = null;
    public cimknumberedit _numberedit11 = null;
    public cimknumberedit _numberedit12 = null;
    public cimknumberedit _numberedit13 = null;
    public cimknumberedit _numberedit14 = null;
    public cimknumberedit _numberedit15 = null;
    public EditTextWrapper _tketerangan = null;
    public EditTextWrapper _edittext1 = null;
    public EditTextWrapper _edittext2 = null;
    public EditTextWrapper _edittext3 = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public LabelWrapper _label3 = null;
    public LabelWrapper _label4 = null;
    public LabelWrapper _label5 = null;
    public LabelWrapper _label6 = null;
    public LabelWrapper _label7 = null;
    public LabelWrapper _label8 = null;
    public LabelWrapper _label9 = null;
    public LabelWrapper _label10 = null;
    /**
     * These string slots start empty, not null, so they can be concatenated or compared before
     * anything is assigned.
     */
    public String _str1 = "";
    public String _str2 = "";
    public String _str3 = "";
    public String _str4 = "";
    public SpinnerWrapper _spinner1 = null;
    public SpinnerWrapper _spinner2 = null;
    public String _str5 = "";
    public String _str6 = "";
    public String _str7 = "";
    /**
     * This starts at zero, and both flags start false. Any logic reading them before assignment
     * takes those defaults.
     */
    public int _intvalue = 0;
    public boolean _flag1 = false;
    public boolean _flag2 = false;
    /**
     * These references to other modules of the app are all null here. They are only usable after
     * being assigned, and this class does not create them.
     */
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
}
