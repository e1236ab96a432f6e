/*
 * Builds white list-row panels, each holding gray labels of formatted amounts and a checkbox near
 * the right edge, and declares plain record types whose Initialize methods reset every field to an
 * empty string or zero. Each builder follows the same steps: create the panel and checkbox, format
 * the numbers with digit counts from appConfig, set each label's gravity, text, size and color,
 * then add the views at positions worked out from the given width w and height h. Text sizes come
 * from dimensionModule and some horizontal offsets from utils._percentof, all reached through the
 * shared static instance mostCurrent. The builders return the panel without attaching it, so the
 * caller places it, for example as a list item.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import de.amberhome.locale.AHDateTime;
import de.amberhome.objects.appcompat.ACCheckBoxWrapper;

/**
 * Static helpers and nested record types; the only instance state is the module reference fields,
 * which the builders read through mostCurrent.
 */
public class miposutils {
	/**
	 * Created once when the class loads and never replaced here; the static builders have no
	 * instance of their own, so every read of appConfig, dimensionModule and utils goes through
	 * this object.
	 */
	private static miposutils mostCurrent = new miposutils();
    /**
     * Each of these references starts as null and nothing in this class assigns them; of all of
     * them, the code below reads only appConfig, utils and dimensionModule.
     */
    public Common __c = null;
    public main mainModule = null;
    /**
     * Supplies _digit_dec_harga, _digit_dec_pot, _digit_dec_jumlah and _digit_dec_pajak, which set
     * how many fraction digits each kind of amount shows in the builders.
     */
    public mappconfig appConfig = null;
    public atvmenu atvMenu = null;
    public atvlogin atvLogin = null;
    public mdbutils dbUtils = null;
    public mmenusub menuSub = null;
    public atvmenusub atvMenuSub = null;
    public atvbeliae atvBeliAe = null;
    public atvlapbeliharian atvLapBeliHarian = null;
    public atvjualreturae atvJualReturAe = null;
    public atvjual atvJual = null;
    public atvjualae atvJualAe = null;
    public atvjualpesananae atvJualPesananAe = null;
    public atvkasirae atvKasirAe = null;
    public atvakunkaskeluar atvAkunKasKeluar = null;
    public atvkasir atvKasir = null;
    public atvbelireturae atvBeliReturAe = null;
    public atvmasterpelangganae atvMasterPelangganAe = null;
    public atvmasterpelanggan atvMasterPelanggan = null;
    public atvserverae atvServerAe = null;
    public firebasemessaging firebaseMessaging = null;
    public atvmasteritem atvMasterItem = null;
    public atvmenusub2 atvMenuSub2 = null;
    public atvbelipesananae atvBeliPesananAe = null;
    public httputils2service httpUtils2Service = null;
    public atvjualpesanan atvJualPesanan = null;
    public atvakundataperkiraansub atvAkunDataPerkiraanSub = null;
    /**
     * Its _percentof gives the left offset of the middle bottom-row label in four builders:
     * buildSisaPotTotalPanel, buildItemRowPanel, buildItemRowWithTaxPanel and
     * buildItemRowWithPaymentPanel.
     */
    public mutils utils = null;
    public atvmasteritemretur atvMasterItemRetur = null;
    public atvmobileprinter atvMobilePrinter = null;
    public atvakunkasmasukae atvAkunKasMasukAe = null;
    public atvbeliretur atvBeliRetur = null;
    public atvmastersatuan atvMasterSatuan = null;
    public atvlapitemkartustok atvLapItemKartuStok = null;
    public atvbayarhutangae atvBayarHutangAe = null;
    public msecurity security = null;
    public atvlapneraca atvLapNeraca = null;
    public atvbeli atvBeli = null;
    public atvlapjualitemretur atvLapJualItemRetur = null;
    public atvnotification atvNotification = null;
    public atvlapbukubesar atvLapBukuBesar = null;
    public maccutils accUtils = null;
    public atvakundaftarjurnalae atvAkunDaftarJurnalAe = null;
    public atvmasteritemae atvMasterItemAe = null;
    public imagedownloader imageDownloader = null;
    public atvlaphutangjt atvLapHutangJt = null;
    public atvbelipesanan atvBeliPesanan = null;
    public atvakundaftarjurnalsub atvAkunDaftarJurnalSub = null;
    public atvmastersupplierae atvMasterSupplierAe = null;
    public atvbayarhutang atvBayarHutang = null;
    public atvlaplabarugi atvLapLabaRugi = null;
    public atvakundaftarjurnal atvAkunDaftarJurnal = null;
    public starter starterService = null;
    public atvmastersalesae atvMasterSalesAe = null;
    public atvmastersupplier atvMasterSupplier = null;
    public atvmastersales atvMasterSales = null;
    public atvmastermerek atvMasterMerek = null;
    public atvopnameitem atvOpnameItem = null;
    public atvopnameitemae atvOpnameItemAe = null;
    public atvjualretur atvJualRetur = null;
    public atvnotificationae atvNotificationAe = null;
    public atvbyrpiutangae atvByrPiutangAe = null;
    public atvlaphutangbayar atvLapHutangBayar = null;
    public atvloginketoko atvLoginKeToko = null;
    public atvakundataperkiraan atvAkunDataPerkiraan = null;
    public atvmasterjenisae atvMasterJenisAe = null;
    public atvlapjualharianchart atvLapJualHarianChart = null;
    public atvlaplabarugiperbulanchart atvLapLabaRugiPerBulanChart = null;
    public atvlappiutangedar atvLapPiutangEdar = null;
    public dateutils dateUtils = null;
    public atvakunkastransfer atvAkunKasTransfer = null;
    public mdeviceinfo deviceInfo = null;
    public atvlaplabarugiytd atvLapLabaRugiYtd = null;
    public mdata data = null;
    public atvakunkastransferae atvAkunKasTransferAe = null;
    public atvlaphutangedar atvLapHutangEdar = null;
    public atvlapbeli atvLapBeli = null;
    public atvbyrpiutang atvByrPiutang = null;
    public atvakunkasmasuk atvAkunKasMasuk = null;
    public atvmastersatuanae atvMasterSatuanAe = null;
    public atvmasteritemreturbeli atvMasterItemReturBeli = null;
    public atvlapjualharian atvLapJualHarian = null;
    public atvlapjual atvLapJual = null;
    public atvinfoabout atvInfoAbout = null;
    public statemanager stateManager = null;
    /**
     * Provides _list_text_size_top for each builder's first-line label and _list_text_size_bottom
     * for the smaller lines; buildTwoLinePanel and buildFourLinePanel also use the top size for
     * their total label.
     */
    public mdimension dimensionModule = null;
    public atvmastermerekae atvMasterMerekAe = null;
    public atvlapjualbulananchart atvLapJualBulananChart = null;
    public atvlaplabarugichart atvLapLabaRugiChart = null;
    public atvakundataperkiraanae atvAkunDataPerkiraanAe = null;
    public atvakunkaskeluarae atvAkunKasKeluarAe = null;
    public atvmasterjenis atvMasterJenis = null;
    public atvlappiutangjt atvLapPiutangJt = null;
    public atvlapjualitemterbaikchart atvLapJualItemTerbaikChart = null;
 /**
  * Always throws, so no caller can obtain an object this way; the class is used only through its
  * static members.
  */
 public static Object getObject() {
		 throw new RuntimeException("Code module does not support this method.");
}
        /**
         * Mutable record for one detail line; its fields are public and unchecked, so callers fill
         * and read them directly.
         */
        public static class _tdetailitem{
        /**
         * Stays false on a new object until Initialize runs, which tells a filled record from a
         * bare one; until then the String fields are null rather than empty.
         */
        public boolean IsInitialized;
        public String tipeitem;                    
        public String iddetail;
        public String idorder;
        public int nobaris;
        public String kodesupel;
        public String kodeitem;
        public String namaitem ;
        public String satuan;
        public double jumlah;
        public double jmlpesan;
        public double harga ;
        public double potongan;
        public double potongan2;
        public double potongan3;
        public double potongan4;
        public double total ;
        public double pajak ;
        public String status;
        public String iddetailbelijual;
        public String notransaksi ;
        public String satuanbelijual;
        public double jumlahbelijual ;
        public double pothutpiut;
        public double pothutpiutold;
        public double sisa;
        public double jmlkonversi;
        public double jmlterima;
        
        /**
         * Sets the flag and resets every field, so strings become "" and numbers 0; calling it on
         * a record in use discards all its values, including the four potongan fields and
         * jmlkonversi and jmlterima.
         */
        public void Initialize() {
            
            IsInitialized = true;
            tipeitem = "";
            iddetail = "";
            idorder = "";
            nobaris = 0;
            kodesupel ="";
            kodeitem = "";
            namaitem ="";
            satuan = "";
            jumlah = 0;
            jmlpesan = 0;
            harga = 0;  
            potongan = 0;   
            potongan2 = 0;
            potongan3 = 0;
            potongan4 = 0;
            total = 0;
            pajak = 0;
            status = "";
            iddetailbelijual = "";  
            notransaksi = "";  
            satuanbelijual = ""; 
            jumlahbelijual =0;      
            pothutpiut=0;
            pothutpiutold=0;
            sisa=0; 
            jmlkonversi=0;
            jmlterima = 0;
        }

        /**
         * Delegates to BA.TypeToString, which builds the text from the record's fields, so a field
         * added later appears in the output without any change here.
         */
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    
    /**
     * Small record pairing a notransaksi with two amounts, sisakredit and jmlpotongan, both zero
     * after Initialize.
     */
    public static class _tdetailpotongan{
        public boolean IsInitialized;        
        public String notransaksi;                    
        public double sisakredit;        
        public double jmlpotongan;
               
        /**
         * IsInitialized becomes true even though only empty defaults have been set, so the flag
         * shows that a reset ran, not that real data is present.
         */
        public void Initialize() {
            
            IsInitialized = true;            
            notransaksi = "";  
            sisakredit = 0;
            jmlpotongan=0;            
        }
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    
     /**
      * Field for field the same as _tdetailitemhutang below, with the same defaults; they are
      * separate types, so a value of one can't be passed where the other is expected.
      */
     public static class _tdetailitempiutang{
        public boolean IsInitialized;
        public String iddetail;
        public String notransaksi;
        public String notrsmasuk ;
        public String tipe;
        public String status;
        public String acc_kredit;
        public double jmlkredit;
        public double krd_jml_pot;
        public double krd_total ;
        public double krd_jml_byr ;   
        
        /**
         * Leaves every String empty and jmlkredit and the three krd_ amounts at zero; status and
         * acc_kredit are reset last, but the order has no effect.
         */
        public void Initialize() {
            
            IsInitialized = true;
            iddetail = "";
            notransaksi = "";
            notrsmasuk = ""; 
            tipe ="";
            jmlkredit = 0;
            krd_jml_pot = 0;
            krd_total =0;
            krd_jml_byr =0;
            status = "";
            acc_kredit="";
        }

        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    
    /**
     * Same shape as _tdetailitempiutang; a field added to one is not added to the other unless it
     * is also written there.
     */
    public static class _tdetailitemhutang{
        public boolean IsInitialized;
        public String iddetail;
        public String notransaksi;
        public String notrsmasuk ;
        public String tipe;
        public String status;        
        public String acc_kredit;        
        public double jmlkredit;
        public double krd_jml_pot;
        public double krd_total ;
        public double krd_jml_byr ;   
        
        /**
         * Mirrors _tdetailitempiutang.Initialize step for step.
         */
        public void Initialize() {
            
            IsInitialized = true;
            iddetail = "";
            notransaksi = "";
            notrsmasuk = ""; 
            tipe ="";
            jmlkredit = 0;
            krd_jml_pot = 0;
            krd_total =0;
            krd_jml_byr =0;
            
            status = "";
            acc_kredit="";
        }

        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    
    /**
     * Header record holding the amounts subtotal, potongan, total, pajak and DP beside text keys
     * and a date object.
     */
    public static class _theaderitem{
        public boolean IsInitialized;
        public String notransaksi;
        public String tanggal;
        public String kodesupel;
        public String kodesales ;
        
        public String kantordari;
        public String syspajak;
        
        public double subtotal;
        public double potongan;
        public double total ;
        public double pajak ;
        
        public String Keterangan;
        /**
         * The only reference-type field that Initialize replaces: each call assigns a new
         * AHDateTime, so code still holding the old object no longer shares it with the record.
         */
        public AHDateTime jatuhtempo;
        public double DP;

         /**
          * Besides clearing strings and numbers, this allocates the AHDateTime, so jatuhtempo is
          * null only before the first call.
          */
         public void Initialize() {
            
            IsInitialized = true;
            notransaksi = "";                
            tanggal ="";
            kodesupel="";
            kodesales="";
            kantordari = "";
            syspajak ="";
            jatuhtempo= new AHDateTime();
            subtotal = 0;
            potongan = 0; 
            total = 0;
            pajak = 0;        
            DP=0;
            Keterangan = "";
        }

        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    
    
    /**
     * Small item record; sistempajak here is a double, while _theaderitem and _tdatasupel hold
     * syspajak as a String.
     */
    public static class _tdataitem{
        public boolean IsInitialized;
        public String kodeitem;
        public String namaitem;
        public String tipeitem ;
        public double sistempajak;
        public String satuan;
        
         /**
          * Clears all five data fields and sets the flag.
          */
         public void Initialize() {
            
            IsInitialized = true;
            kodeitem ="";
            namaitem ="";
            tipeitem ="";
            sistempajak = 0;
            satuan = "";
         }

        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    
    /**
     * Item record carrying iddetail and notransaksi together with the numbers jml, sisakredit,
     * harga, potongan, pajak, kredit and pothut.
     */
    public static class _tdataitemretur{
        public boolean IsInitialized;
        public String iddetail;
        public String notransaksi;                    
        public String kodeitem;
        public String namaitem;
        public String tipeitem ;
        public String satuan;
        public double jml ;
        public double sisakredit;
        public double harga;
        public double potongan;
        public double pajak;
        public double kredit;
        public double pothut ;
        
         /**
          * Sets every String to "" and all seven numeric fields to zero.
          */
         public void Initialize() {
            
            IsInitialized = true;
            iddetail ="";
            
            notransaksi = "";
            kodeitem ="";
            namaitem ="";
            tipeitem ="";
            satuan = "";
            jml =0;
            sisakredit=0;
            harga =0;
            potongan=0;
            pajak=0;  
            kredit=0;
            pothut=0;
         }

        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    
     /**
      * Here jatuhtempo is a plain int, unlike the AHDateTime in _theaderitem, so copying it
      * between the two records requires a conversion.
      */
     public static class _tdatasupel{
        public boolean IsInitialized;
        public String kode;
        public String nama;
        public String alamat;
        public String syspajak;
        public String opsyspajak;
        public double pajak;
        public int jatuhtempo;
       
        
         /**
          * Resets all seven fields; jatuhtempo starts at 0.
          */
         public void Initialize() {
            
            IsInitialized = true;
            kode ="";
            nama ="";
            alamat ="";
            syspajak ="";
            opsyspajak="";
            pajak =0;
            jatuhtempo = 0;
            
         }

        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
     
     /**
      * Minimal item record with four String fields and no amounts.
      */
     public static class _tdataitemopname{
        public boolean IsInitialized;
        public String iddetail;
        public String kodeitem;
        public String namaitem;
        public String tipeitem ;
        
         public void Initialize() {
            
            IsInitialized = true;
            iddetail ="";
            kodeitem ="";
            namaitem ="";
            tipeitem ="";
         }

        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
      /**
       * Four-String record; Initialize empties each of them.
       */
      public static class _tdataakundp{
        public boolean IsInitialized;
        public String kodeperkiraan;
        public String namaperkiraan;
        public String kelompok ;
        public String tipe;
        
         public void Initialize() {
            
            IsInitialized = true;
            kodeperkiraan =""; 
            namaperkiraan="";
            kelompok ="";
            tipe ="";
        
         }

        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    
   
     /**
      * Row record that keeps nobaris as an int position alongside kodeakun, namaakun, keterangan,
      * jumlah and status.
      */
     public static class _tdetailakuntansi{
        public boolean IsInitialized;
        public String iddetail;
        public int nobaris;
        public String kodeakun;
        public String namaakun ;
        public String keterangan;
        public double jumlah;
        public String status;
        
         /**
          * Resets all seven data fields; nobaris starts at 0.
          */
         public void Initialize() {
            
            IsInitialized = true;
            iddetail ="";            
            nobaris =0;
            kodeakun ="";
            namaakun ="";
            
            keterangan ="";
            jumlah=0;
            
            status = "";      
         }

        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    
     /**
      * Record with a single jumlah as well as separate debet and kredit amounts and a posisi
      * string; nothing here keeps them consistent, so callers must set each one.
      */
     public static class _tdatajurnal{
        public boolean IsInitialized;
        public String iddetail;
        public int nourut;
        public String tipeinput;
        public String kodeacc;
        public String namaakun ;
        public String keterangan;
        public double jumlah;
        public String posisi;        
        public double debet;
        public double kredit;
        public String status;
        
         /**
          * Clears all eleven data fields; none of them is derived from another at reset.
          */
         public void Initialize() {
            
            IsInitialized = true;
            iddetail ="";            
            nourut =0;
            tipeinput="";
            kodeacc="";
            namaakun ="";            
            keterangan ="";
            jumlah=0;            
            posisi="";
            debet =0;
            kredit =0;
            status="";     
         }

        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
     
      /**
       * Four-String record of ID, Title, Mess and Token, all empty after Initialize.
       */
      public static class _tdatanotif{
        public boolean IsInitialized;
        public String ID;
        public String Title;
        public String Mess;
        public String Token;
        
         public void Initialize() {
            
            IsInitialized = true;
            ID ="";            
            Title ="";
            Mess="";
            Token="";           
           
         }

        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    
    
/**
 * Top-left ket, top-right sisa, and pot, byr and total across the bottom; all four amounts use
 * _digit_dec_harga. Example at scale 1 with w=360 and h=60: lbKet sits at left 10, top 5, width
 * 280; lbSisa at left 230, top 7, width 100; the bottom row at top 45; the checkbox at left 327.
 */
public static PanelWrapper buildSisaPotTotalPanel(BA parent, String ket, double sisa, double pot, double total,double byr,int w,int h)throws Exception{
        // The panel is created with an empty event name, so only the checkbox raises events.
        PanelWrapper p = new PanelWrapper();
        p.Initialize(parent, "");
        p.setColor(Colors.White);
        ACCheckBoxWrapper checkbox = new ACCheckBoxWrapper();
        // Every builder gives its checkbox the event name CheckBox, so all row checkboxes route to
        // the same handlers in the parent module, and nothing here records which row a checkbox
        // belongs to.
        checkbox.Initialize(parent,"CheckBox");
        LabelWrapper lbKet = new LabelWrapper();
        LabelWrapper lbSisa = new LabelWrapper();
        LabelWrapper lbPot = new LabelWrapper();
        LabelWrapper lbTotal = new LabelWrapper();
        LabelWrapper lbByr = new LabelWrapper();
        
        // The 0 is the minimum number of integer digits and _digit_dec_harga the maximum number of
        // fraction digits; when that setting is 0 the amounts show no fraction part.
        String sisafmt=Common.NumberFormat(sisa,0,mostCurrent.appConfig._digit_dec_harga);
        String potfmt=Common.NumberFormat(pot,0,mostCurrent.appConfig._digit_dec_harga);
        String totalfmt=Common.NumberFormat(total,0,mostCurrent.appConfig._digit_dec_harga);
        String byrfmt=Common.NumberFormat(byr,0,mostCurrent.appConfig._digit_dec_harga);
        
        
        lbKet.Initialize(parent,"");
        // TOP|LEFT keeps ket in the upper-left corner of its tall label; the TOP|RIGHT labels end
        // their text at the label's right edge, which is w-30 dip because they start at w-130 and
        // are 100 dip wide.
        lbKet.setGravity((Gravity.TOP) | (Gravity.LEFT));
        lbKet.setText(BA.ObjectToCharSequence(ket));
        lbKet.setTextSize(mostCurrent.dimensionModule._list_text_size_top);
        lbKet.setTextColor(Colors.Gray);
        
        
        lbSisa.Initialize(parent,"");
        lbSisa.setGravity((Gravity.TOP) | (Gravity.RIGHT));
        lbSisa.setText(BA.ObjectToCharSequence("Sisa :  (" + sisafmt + ")"));
        lbSisa.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
        lbSisa.setTextColor(Colors.Gray);
        
        lbPot.Initialize(parent,"");
        lbPot.setGravity((Gravity.TOP) | (Gravity.LEFT));
        lbPot.setText(BA.ObjectToCharSequence("Pot : " + potfmt));
        lbPot.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
        lbPot.setTextColor(Colors.Gray);
        
        lbTotal.Initialize(parent,"");
        lbTotal.setGravity((Gravity.TOP) | (Gravity.RIGHT));
        lbTotal.setText(BA.ObjectToCharSequence("Total : " + totalfmt));
        lbTotal.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
        lbTotal.setTextColor(Colors.Gray);
        
        lbByr.Initialize(parent,"");
        lbByr.setGravity((Gravity.TOP) | (Gravity.RIGHT));
        lbByr.setText(BA.ObjectToCharSequence("(Byr : " + byrfmt + ")"));
        lbByr.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
        lbByr.setTextColor(Colors.Gray);

        // Arguments are left, top, width and height; DipToCurrent turns dip into pixels and w and
        // h are used as already-converted values, so w-DipToCurrent(80) leaves an 80-dip strip on
        // the right.
        p.AddView(lbKet.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(5),w-Common.DipToCurrent(80),h-Common.DipToCurrent(4));
        // Anchored to the right edge: at scale 1 with w=360 it spans 230 to 330, ending just
        // before the checkbox, which starts at 327.
        p.AddView(lbSisa.getObject(),w-Common.DipToCurrent(130),Common.DipToCurrent(7),Common.DipToCurrent(100),h-Common.DipToCurrent(4));
        
        // The bottom-row labels all start at h-15 dip, so that row follows the panel height: h=60
        // gives 45 and h=80 gives 65.
        p.AddView(lbPot.getObject(),Common.DipToCurrent(10),h-Common.DipToCurrent(15),Common.DipToCurrent(85),h-Common.DipToCurrent(4));
        // Only this label's left edge depends on utils._percentof(parent, w, 30), so it moves with
        // the width while pot and total keep fixed offsets from the left and right edges.
        p.AddView(lbByr.getObject(),mostCurrent.utils._percentof(parent, w, 30),h-Common.DipToCurrent(15),Common.DipToCurrent(100),h-Common.DipToCurrent(4));
        p.AddView(lbTotal.getObject(),w-Common.DipToCurrent(130),h-Common.DipToCurrent(15),Common.DipToCurrent(100),h-Common.DipToCurrent(4));
                
        // The checkbox sits 33 dip in from the right edge at the top, on the same line as the sisa
        // label.
        p.AddView(checkbox.getObject(),w-Common.DipToCurrent(33),Common.DipToCurrent(5),Common.DipToCurrent(50),h-Common.DipToCurrent(4));
        
        // The panel is not attached to parent here; the caller adds it to its own container.
        return p;
    }
    
    /**
     * Same two-row layout as buildSisaPotTotalPanel: Keterangan top-left, jml and sat top-right,
     * then harga, potongan and total on the bottom row.
     */
    public static PanelWrapper buildItemRowPanel(BA parent, String kode, String Keterangan, String sat, double jml, double harga, double total, double potongan, int w, int h) throws Exception {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(parent, "");
        p.setColor(Colors.White);
        ACCheckBoxWrapper checkbox = new ACCheckBoxWrapper();
        checkbox.Initialize(parent,"CheckBox");
        LabelWrapper lbKodeItem = new LabelWrapper();
        LabelWrapper lbJml = new LabelWrapper();
        LabelWrapper lbHarga = new LabelWrapper();
        LabelWrapper lbTotal = new LabelWrapper();
        LabelWrapper lbPotongan = new LabelWrapper();
        
        // Each amount uses its own digit setting: harga and total use _digit_dec_harga, potongan
        // uses _digit_dec_pot and jml uses _digit_dec_jumlah, so changing one setting affects only
        // its own column.
        String hargafmt=Common.NumberFormat(harga,0,mostCurrent.appConfig._digit_dec_harga);
        String potfmt=Common.NumberFormat(potongan,0,mostCurrent.appConfig._digit_dec_pot);
        String totalfmt=Common.NumberFormat(total,0,mostCurrent.appConfig._digit_dec_harga);
        String jmlfmt=Common.NumberFormat(jml,0,mostCurrent.appConfig._digit_dec_jumlah);
        
        
        lbKodeItem.Initialize(parent,"");
        lbKodeItem.setGravity((Gravity.TOP) | (Gravity.LEFT));
        lbKodeItem.setText(BA.ObjectToCharSequence(Keterangan));
        lbKodeItem.setTextSize(mostCurrent.dimensionModule._list_text_size_top);
        lbKodeItem.setTextColor(Colors.Gray);
        
        
        lbJml.Initialize(parent,"");
        lbJml.setGravity((Gravity.TOP) | (Gravity.RIGHT));
        // Quantity and unit share one label, so jml 3 with sat "PCS" reads "3 (PCS)".
        lbJml.setText(BA.ObjectToCharSequence(jmlfmt + " (" + sat + ")"));
        lbJml.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
        lbJml.setTextColor(Colors.Gray);
        
        lbHarga.Initialize(parent,"");
        lbHarga.setGravity((Gravity.TOP) | (Gravity.LEFT));
        lbHarga.setText(BA.ObjectToCharSequence("@ " + hargafmt));
        lbHarga.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
        lbHarga.setTextColor(Colors.Gray);
        
        lbTotal.Initialize(parent,"");
        lbTotal.setGravity((Gravity.TOP) | (Gravity.RIGHT));
        lbTotal.setText(BA.ObjectToCharSequence(totalfmt));
        lbTotal.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
        lbTotal.setTextColor(Colors.Gray);
        
        lbPotongan.Initialize(parent,"");
        lbPotongan.setGravity((Gravity.TOP) | (Gravity.RIGHT));
        // potongan is shown as given, with a leading minus and percent sign and a trailing "=", so
        // potongan 10 reads "(-10%) =" between the harga label and the total.
        lbPotongan.setText(BA.ObjectToCharSequence("(-" + potfmt + "%) ="));
        lbPotongan.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
        lbPotongan.setTextColor(Colors.Gray);

        // Same coordinates as buildSisaPotTotalPanel, so rows from the two builders line up in one
        // list.
        p.AddView(lbKodeItem.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(5),w-Common.DipToCurrent(80),h-Common.DipToCurrent(4));
        p.AddView(lbJml.getObject(),w-Common.DipToCurrent(130),Common.DipToCurrent(7),Common.DipToCurrent(100),h-Common.DipToCurrent(4));
        
        p.AddView(lbHarga.getObject(),Common.DipToCurrent(10),h-Common.DipToCurrent(15),Common.DipToCurrent(85),h-Common.DipToCurrent(4));
        // Width 70 dip here, narrower than the 100 dip that the byr label gets in
        // buildSisaPotTotalPanel.
        p.AddView(lbPotongan.getObject(),mostCurrent.utils._percentof(parent, w, 30),h-Common.DipToCurrent(15),Common.DipToCurrent(70),h-Common.DipToCurrent(4));
        p.AddView(lbTotal.getObject(),w-Common.DipToCurrent(130),h-Common.DipToCurrent(15),Common.DipToCurrent(100),h-Common.DipToCurrent(4));
                
        p.AddView(checkbox.getObject(),w-Common.DipToCurrent(33),Common.DipToCurrent(5),Common.DipToCurrent(50),h-Common.DipToCurrent(4));
        
        return p;
    }
    
    /**
     * Like buildItemRowPanel, except that each amount is rounded with Round2 before it is
     * formatted, nama is cut to 40 characters, and the potongan label starts further left with a
     * "Pot : " prefix.
     */
    public static PanelWrapper buildItemRowWithTaxPanel(BA parent, String kode,String nama, String sat, double jml, double harga, double total, double potongan,double pajak,String statuspajak,int w, int h) throws Exception {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(parent, "");
        p.setColor(Colors.White);
        ACCheckBoxWrapper checkbox = new ACCheckBoxWrapper();
        checkbox.Initialize(parent,"CheckBox");
        LabelWrapper lbNama = new LabelWrapper();
        LabelWrapper lbJml = new LabelWrapper();
        LabelWrapper lbHarga = new LabelWrapper();
        LabelWrapper lbTotal = new LabelWrapper();
        LabelWrapper lbPotongan = new LabelWrapper();
        
        // Round2 uses the same digit count that NumberFormat then uses, so the text follows
        // Round2's rounding: with 2 digits, 3.14159 becomes 3.14 and shows as "3.14".
        double jmlfmtd=Common.Round2(jml,mostCurrent.appConfig._digit_dec_jumlah);
        String jmlfmt=Common.NumberFormat(jmlfmtd,0,mostCurrent.appConfig._digit_dec_jumlah);
        double hargafmtd=Common.Round2(harga,mostCurrent.appConfig._digit_dec_harga);
        String hargafmt=Common.NumberFormat(hargafmtd,0,mostCurrent.appConfig._digit_dec_harga);
        double potfmtd=Common.Round2(potongan,mostCurrent.appConfig._digit_dec_pot);
        String potfmt=Common.NumberFormat(potfmtd,0,mostCurrent.appConfig._digit_dec_pot);
        
        // the tax is formatted but not shown
        double pajakvald=Common.Round2(pajak,mostCurrent.appConfig._digit_dec_pajak);
        Common.NumberFormat(pajakvald,0,mostCurrent.appConfig._digit_dec_pajak);
        double totalfmtd=Common.Round2(total,mostCurrent.appConfig._digit_dec_harga);
        String totalfmt=Common.NumberFormat(totalfmtd,0,mostCurrent.appConfig._digit_dec_harga);
        
        // Caps the shown name at 40 characters: a 55-character name keeps only its first 40 and
        // shorter names pass through unchanged; a null nama throws here because of the length()
        // call.
        if (nama.length()>40) nama=nama.substring(0, 40);
        
        lbNama.Initialize(parent,"");
        lbNama.setGravity((Gravity.TOP) | (Gravity.LEFT));
        lbNama.setText(BA.ObjectToCharSequence(nama));
        lbNama.setTextSize(mostCurrent.dimensionModule._list_text_size_top);
        lbNama.setTextColor(Colors.Gray);
        
        
        lbJml.Initialize(parent,"");
        lbJml.setGravity((Gravity.TOP) | (Gravity.RIGHT));
        lbJml.setText(BA.ObjectToCharSequence(jmlfmt + " (" + sat + ")"));
        lbJml.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
        lbJml.setTextColor(Colors.Gray);
        
        lbHarga.Initialize(parent,"");
        lbHarga.setGravity((Gravity.TOP) | (Gravity.LEFT));
        lbHarga.setText(BA.ObjectToCharSequence("@ " + hargafmt));
        lbHarga.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
        lbHarga.setTextColor(Colors.Gray);
        
        lbTotal.Initialize(parent,"");
        lbTotal.setGravity((Gravity.TOP) | (Gravity.RIGHT));
        lbTotal.setText(BA.ObjectToCharSequence(totalfmt));
        lbTotal.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
        lbTotal.setTextColor(Colors.Gray);
        
        lbPotongan.Initialize(parent,"");
        lbPotongan.setGravity((Gravity.TOP) | (Gravity.RIGHT));
        lbPotongan.setText(BA.ObjectToCharSequence("Pot : (-" + potfmt + "%) "));
        lbPotongan.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
        lbPotongan.setTextColor(Colors.Gray);

        p.AddView(lbNama.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(5),w-Common.DipToCurrent(80),h-Common.DipToCurrent(4));
        p.AddView(lbJml.getObject(),w-Common.DipToCurrent(130),Common.DipToCurrent(7),Common.DipToCurrent(100),h-Common.DipToCurrent(4));
        
        p.AddView(lbHarga.getObject(),Common.DipToCurrent(10),h-Common.DipToCurrent(15),Common.DipToCurrent(85),h-Common.DipToCurrent(4));
        // Uses 20 instead of 30 with _percentof and a 150-dip width, which leaves room for the
        // longer "Pot : (-…%) " text.
        p.AddView(lbPotongan.getObject(),mostCurrent.utils._percentof(parent, w, 20),h-Common.DipToCurrent(15),Common.DipToCurrent(150),h-Common.DipToCurrent(4));
        p.AddView(lbTotal.getObject(),w-Common.DipToCurrent(130),h-Common.DipToCurrent(15),Common.DipToCurrent(100),h-Common.DipToCurrent(4));
                
        p.AddView(checkbox.getObject(),w-Common.DipToCurrent(33),Common.DipToCurrent(5),Common.DipToCurrent(50),h-Common.DipToCurrent(4));
        
        return p;
    }
    
    /**
     * Shows payment progress by appending jmlbyr and sisa to nama in the top-left label: nama "A",
     * jmlbyr 100 and sisa 50 with no fraction digits give "A  (Byr : 100 / Sisa : 50)". Unlike
     * buildItemRowWithTaxPanel, the amounts are formatted directly without Round2 and nama is not
     * cut.
     */
    public static PanelWrapper buildItemRowWithPaymentPanel(BA parent, String namacsb,String nama, String sat, double jml, double harga, double total, double potongan,double pajak,String statuspajak,double jmlbyr, double sisa, int w, int h) throws Exception {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(parent, "");
        p.setColor(Colors.White);
        ACCheckBoxWrapper checkbox = new ACCheckBoxWrapper();
        checkbox.Initialize(parent,"CheckBox");
        LabelWrapper lbNama = new LabelWrapper();
        LabelWrapper lbJml = new LabelWrapper();
        LabelWrapper lbHarga = new LabelWrapper();
        LabelWrapper lbTotal = new LabelWrapper();
        LabelWrapper lbPotongan = new LabelWrapper();
        
        String jmlfmt=Common.NumberFormat(jml,0,mostCurrent.appConfig._digit_dec_jumlah);        
        String hargafmt=Common.NumberFormat(harga,0,mostCurrent.appConfig._digit_dec_harga);        
        String potfmt=Common.NumberFormat(potongan,0,mostCurrent.appConfig._digit_dec_pot);
        // the tax is formatted but not shown
        Common.NumberFormat(pajak,0,mostCurrent.appConfig._digit_dec_pajak);
        String totalfmt=Common.NumberFormat(total,0,mostCurrent.appConfig._digit_dec_harga);
        // byr and sisa use _digit_dec_harga, the same setting as total.
        String byrfmt=Common.NumberFormat(jmlbyr,0,mostCurrent.appConfig._digit_dec_harga);
        String sisafmt=Common.NumberFormat(sisa,0,mostCurrent.appConfig._digit_dec_harga);
        
        
        lbNama.Initialize(parent,"");
        lbNama.setGravity((Gravity.TOP) | (Gravity.LEFT));
        lbNama.setText(BA.ObjectToCharSequence(nama + "  (Byr : " + byrfmt + " / Sisa : " + sisafmt + ")"));
        lbNama.setTextSize(mostCurrent.dimensionModule._list_text_size_top);
        lbNama.setTextColor(Colors.Gray);
        
        
        lbJml.Initialize(parent,"");
        lbJml.setGravity((Gravity.TOP) | (Gravity.RIGHT));
        lbJml.setText(BA.ObjectToCharSequence(jmlfmt + " (" + sat + ")"));
        lbJml.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
        lbJml.setTextColor(Colors.Gray);
        
        lbHarga.Initialize(parent,"");
        lbHarga.setGravity((Gravity.TOP) | (Gravity.LEFT));
        lbHarga.setText(BA.ObjectToCharSequence("@ " + hargafmt));
        lbHarga.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
        lbHarga.setTextColor(Colors.Gray);
        
        lbTotal.Initialize(parent,"");
        lbTotal.setGravity((Gravity.TOP) | (Gravity.RIGHT));
        lbTotal.setText(BA.ObjectToCharSequence(totalfmt));
        lbTotal.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
        lbTotal.setTextColor(Colors.Gray);
        
        lbPotongan.Initialize(parent,"");
        lbPotongan.setGravity((Gravity.TOP) | (Gravity.RIGHT));
        lbPotongan.setText(BA.ObjectToCharSequence("Pot : (-" + potfmt + "%) "));
        lbPotongan.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
        lbPotongan.setTextColor(Colors.Gray);

        p.AddView(lbNama.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(5),w-Common.DipToCurrent(80),h-Common.DipToCurrent(4));
        p.AddView(lbJml.getObject(),w-Common.DipToCurrent(130),Common.DipToCurrent(7),Common.DipToCurrent(100),h-Common.DipToCurrent(4));
        
        p.AddView(lbHarga.getObject(),Common.DipToCurrent(10),h-Common.DipToCurrent(15),Common.DipToCurrent(85),h-Common.DipToCurrent(4));
        p.AddView(lbPotongan.getObject(),mostCurrent.utils._percentof(parent, w, 20),h-Common.DipToCurrent(15),Common.DipToCurrent(150),h-Common.DipToCurrent(4));
        p.AddView(lbTotal.getObject(),w-Common.DipToCurrent(130),h-Common.DipToCurrent(15),Common.DipToCurrent(100),h-Common.DipToCurrent(4));
                
        p.AddView(checkbox.getObject(),w-Common.DipToCurrent(33),Common.DipToCurrent(5),Common.DipToCurrent(50),h-Common.DipToCurrent(4));
        
        return p;
    }
    
    /**
     * Three labels: kode top-left and total right-aligned, both in the larger size, with nama
     * below. total uses _digit_dec_jumlah, not _digit_dec_harga. At scale 1 with h=60, kode starts
     * at top 10, total at 35 and nama at 45.
     */
    public static PanelWrapper buildTwoLinePanel(BA parent, String kode,String nama, double total,int w,int h) throws Exception {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(parent, "");
        p.setColor(Colors.White);
        ACCheckBoxWrapper checkbox = new ACCheckBoxWrapper();
        checkbox.Initialize(parent,"CheckBox");
        LabelWrapper lbKode = new LabelWrapper();
        LabelWrapper lbTotal = new LabelWrapper();
        LabelWrapper lbNama = new LabelWrapper();
        String fmttotal=Common.NumberFormat(total,0,mostCurrent.appConfig._digit_dec_jumlah);
        
        
        lbKode.Initialize(parent,"");
        lbKode.setGravity((Gravity.TOP) | (Gravity.LEFT));
        lbKode.setText(BA.ObjectToCharSequence(kode));
        lbKode.setTextSize(mostCurrent.dimensionModule._list_text_size_top);
        lbKode.setTextColor(Colors.Gray);
        
        lbTotal.Initialize(parent,"");
        lbTotal.setGravity((Gravity.TOP) | (Gravity.RIGHT));
        lbTotal.setText(BA.ObjectToCharSequence(fmttotal));
        lbTotal.setTextSize(mostCurrent.dimensionModule._list_text_size_top);
        lbTotal.setTextColor(Colors.Gray);
        
        lbNama.Initialize(parent,"");
        lbNama.setGravity((Gravity.TOP) | (Gravity.LEFT));
        lbNama.setText(BA.ObjectToCharSequence(nama));
        lbNama.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
        lbNama.setTextColor(Colors.Gray);

        p.AddView(lbKode.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(10),w-Common.DipToCurrent(80),h-Common.DipToCurrent(4));
        // Positioned from the bottom at h-25 dip, so it always sits 10 dip above the nama line,
        // whatever the height.
        p.AddView(lbTotal.getObject(),w-Common.DipToCurrent(130),h-Common.DipToCurrent(25),Common.DipToCurrent(100),h-Common.DipToCurrent(4));
        
        p.AddView(lbNama.getObject(),Common.DipToCurrent(10),h-Common.DipToCurrent(15),Common.DipToCurrent(200),h-Common.DipToCurrent(4));
                
        p.AddView(checkbox.getObject(),w-Common.DipToCurrent(33),Common.DipToCurrent(5),Common.DipToCurrent(50),h-Common.DipToCurrent(4));
        
        return p;
    }
    
    
    /**
     * Adds a keterangan line and shows sat after the total, so total 12 with sat "KG" reads "12
     * (KG)". The two lower left-hand labels are stacked from kode's top rather than from h.
     */
    public static PanelWrapper buildFourLinePanel(BA parent, String kode,String nama, String sat, String keterangan,double total,int w,int h) throws Exception {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(parent, "");
        p.setColor(Colors.White);
        ACCheckBoxWrapper checkbox = new ACCheckBoxWrapper();
        checkbox.Initialize(parent,"CheckBox");
        LabelWrapper lbKode = new LabelWrapper();
        LabelWrapper lbTotal = new LabelWrapper();
        LabelWrapper lbNama = new LabelWrapper();
        LabelWrapper lbKet = new LabelWrapper();
        String fmttotal=Common.NumberFormat(total,0,mostCurrent.appConfig._digit_dec_jumlah);
        String ftotal=fmttotal + " (" + sat + ")";
        
        
        lbKode.Initialize(parent,"");
        lbKode.setGravity((Gravity.TOP) | (Gravity.LEFT));
        lbKode.setText(BA.ObjectToCharSequence(kode));
        lbKode.setTextSize(mostCurrent.dimensionModule._list_text_size_top);
        lbKode.setTextColor(Colors.Gray);
        
        lbTotal.Initialize(parent,"");
        lbTotal.setGravity((Gravity.TOP) | (Gravity.RIGHT));
        lbTotal.setText(BA.ObjectToCharSequence(ftotal));
        lbTotal.setTextSize(mostCurrent.dimensionModule._list_text_size_top);
        lbTotal.setTextColor(Colors.Gray);
        
        lbNama.Initialize(parent,"");
        lbNama.setGravity((Gravity.TOP) | (Gravity.LEFT));
        lbNama.setText(BA.ObjectToCharSequence(nama));
        lbNama.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
        lbNama.setTextColor(Colors.Gray);
        
        lbKet.Initialize(parent,"");
        lbKet.setGravity((Gravity.TOP) | (Gravity.LEFT));
        lbKet.setText(BA.ObjectToCharSequence(keterangan));
        lbKet.setTextSize(mostCurrent.dimensionModule._list_text_size_bottom);
        lbKet.setTextColor(Colors.Gray);        

        p.AddView(lbKode.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(8),w-Common.DipToCurrent(80),h-Common.DipToCurrent(4));
        p.AddView(lbTotal.getObject(),w-Common.DipToCurrent(130),h-Common.DipToCurrent(25),Common.DipToCurrent(100),h-Common.DipToCurrent(4));
        
        // Must stay after lbKode's AddView, because that call sets the 8-dip top read here; at
        // scale 1 nama starts at 31 and keterangan at 51.
        p.AddView(lbNama.getObject(),Common.DipToCurrent(10),lbKode.getTop()+Common.DipToCurrent(23),Common.DipToCurrent(200),h-Common.DipToCurrent(4));
        // Chained from lbNama 20 dip lower, so moving lbKode's top moves all three left-hand lines
        // together, while lbTotal stays at h-25.
        p.AddView(lbKet.getObject(),Common.DipToCurrent(10),lbNama.getTop()+Common.DipToCurrent(20),Common.DipToCurrent(200),h-Common.DipToCurrent(4));
                
        p.AddView(checkbox.getObject(),w-Common.DipToCurrent(33),Common.DipToCurrent(5),Common.DipToCurrent(50),h-Common.DipToCurrent(4));
        
        return p;
    }
    
    /**
     * Returns an empty string and sets nothing; no process-wide globals are initialized here.
     */
    public static String _process_globals() throws Exception {
        
        
        return "";
    }
    
}
