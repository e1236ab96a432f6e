/*
 * Formats receipt text for a fixed-width mobile printer, stores printer settings in the Setting
 * table, and sends text to the printer over a Bluetooth serial link. _initialize must run first.
 * It calls innerInitialize, which resets every field through _class_globals, and only then sets up
 * the SQL handle, Bluetooth admin and serial object. The format helpers build lines against the
 * shared lineWidth and colonPosition. _printtext only stores the text in textToPrint and starts
 * _connect. The actual write happens later, when the serial object named "Printer" raises its
 * Connected event and ResumableSub_Printer_Connected resumes.
 */
package com.lorlaro.ipos5p;

import adr.stringfunctions.stringfunctions;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.Serial;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cmobileprinter
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator {

  /**
   * Static, so it is shared by every instance. The first innerInitialize fills it through
   * loadHtSubs, and later instances pass it straight to their BA.
   */
  private static HashMap<String, Method> htSubs;
  public Common __c = null;
  /**
   * The single pending print buffer between _printtext and the Connected event. A second
   * _printtext before the event arrives overwrites it.
   */
  public String textToPrint = "";
  public Serial.BluetoothAdmin bluetoothAdmin = null;
  public Serial printerSerial = null;
  public File.TextWriterWrapper printerWriter = null;
  /**
   * Stays 0 until _setcolonposition is called, and both caption formatters measure their first
   * count from it.
   */
  public int colonPosition = 0;
  /**
   * 0 here; _class_globals sets it to 32. Every width-based method reads it at call time.
   */
  public int lineWidth = 0;
  public stringfunctions stringHelper = null;
  public SQL sqlDatabase = null;
  public main mainModule = null;
  public mappconfig configModule = null;
  public atvmenu menuPage = null;
  public atvlogin loginPage = null;
  public mdbutils dbUtils = null;
  public mmenusub menuSubModule = null;
  public atvmenusub menuSubPage = null;
  public atvbeliae purchaseEntryPage = null;
  public atvlapbeliharian dailyPurchaseReportPage = null;
  public atvjualreturae saleReturnEntryPage = null;
  public atvjual salePage = null;
  public atvjualae saleEntryPage = null;
  public atvjualpesananae saleOrderEntryPage = null;
  public atvkasirae cashierEntryPage = null;
  public atvakunkaskeluar cashOutAccountPage = null;
  public atvkasir cashierPage = null;
  public atvbelireturae purchaseReturnEntryPage = null;
  public atvmasterpelangganae customerMasterEntryPage = null;
  public atvmasterpelanggan customerMasterPage = null;
  public miposutils mposUtils = null;
  public atvserverae serverEntryPage = null;
  public firebasemessaging pushMessaging = null;
  public atvmasteritem itemMasterPage = null;
  public atvmenusub2 menuSubPage2 = null;
  public atvbelipesananae purchaseOrderEntryPage = null;
  public httputils2service httpUtilsService = null;
  public atvjualpesanan saleOrderPage = null;
  public atvakundataperkiraansub accountBudgetSubPage = null;
  public mutils utils = null;
  public atvmasteritemretur itemReturnMasterPage = null;
  public atvmobileprinter mobilePrinterPage = null;
  public atvakunkasmasukae cashInEntryPage = null;
  public atvbeliretur purchaseReturnPage = null;
  public atvmastersatuan unitMasterPage = null;
  public atvlapitemkartustok itemStockCardReportPage = null;
  public atvbayarhutangae payablePaymentEntryPage = null;
  public msecurity security = null;
  public atvlapneraca balanceSheetReportPage = null;
  public atvbeli purchasePage = null;
  public atvlapjualitemretur saleItemReturnReportPage = null;
  public atvnotification notificationPage = null;
  public atvlapbukubesar generalLedgerReportPage = null;
  public maccutils accountUtils = null;
  public atvakundaftarjurnalae journalListEntryPage = null;
  public atvmasteritemae itemMasterEntryPage = null;
  public imagedownloader imageDownloader = null;
  public atvlaphutangjt payableJournalReportPage = null;
  public atvbelipesanan purchaseOrderPage = null;
  public atvakundaftarjurnalsub journalListSubPage = null;
  public atvmastersupplierae supplierMasterEntryPage = null;
  public atvbayarhutang payablePaymentPage = null;
  public atvlaplabarugi profitLossReportPage = null;
  public atvakundaftarjurnal journalListPage = null;
  public starter starterService = null;
  public atvmastersalesae salesMasterEntryPage = null;
  public atvmastersupplier supplierMasterPage = null;
  public atvmastersales salesMasterPage = null;
  public atvmastermerek brandMasterPage = null;
  public atvopnameitem stockOpnameItemPage = null;
  public atvopnameitemae stockOpnameItemEntryPage = null;
  public atvjualretur saleReturnPage = null;
  public atvnotificationae notificationEntryPage = null;
  public atvbyrpiutangae receivablePaymentEntryPage = null;
  public atvlaphutangbayar payablePaymentReportPage = null;
  public atvloginketoko storeLoginPage = null;
  public atvakundataperkiraan accountBudgetPage = null;
  public atvmasterjenisae typeMasterEntryPage = null;
  public atvlapjualharianchart dailySalesChartPage = null;
  public atvlaplabarugiperbulanchart monthlyProfitLossChartPage = null;
  public atvlappiutangedar receivableReportPrintPage = null;
  public dateutils dateUtils = null;
  public atvakunkastransfer cashTransferPage = null;
  public mdeviceinfo deviceInfo = null;
  public atvlaplabarugiytd profitLossYtdPage = null;
  public mdata dataModule = null;
  public atvakunkastransferae cashTransferEntryPage = null;
  public atvlaphutangedar payableReportPrintPage = null;
  public atvlapbeli purchaseReportPage = null;
  public atvbyrpiutang receivablePaymentPage = null;
  public atvakunkasmasuk cashInPage = null;
  public atvmastersatuanae unitMasterEntryPage = null;
  public atvmasteritemreturbeli purchaseItemReturnMasterPage = null;
  public atvlapjualharian dailySalesReportPage = null;
  public atvlapjual salesReportPage = null;
  public atvinfoabout aboutPage = null;
  public statemanager stateManager = null;
  public mdimension dimension = null;
  public atvmastermerekae brandMasterEntryPage = null;
  public atvlapjualbulananchart monthlySalesChartPage = null;
  public atvlaplabarugichart profitLossChartPage = null;
  public atvakundataperkiraanae accountBudgetEntryPage = null;
  public atvakunkaskeluarae cashOutEntryPage = null;
  public atvmasterjenis typeMasterPage = null;
  public atvlappiutangjt receivableJournalReportPage = null;
  public atvlapjualitemterbaikchart bestSellingItemChartPage = null;

  /**
   * Builds the BA only once per instance. It then runs _class_globals, by reflection in shell mode
   * and through raiseEvent2 otherwise, which puts the fields back to their default values.
   */
  private void innerInitialize(BA ba) throws Exception {
    if (this.ba == null) {
      this.ba = new BA(ba, this, htSubs, "com.lorlaro.ipos5p.cmobileprinter");
      if (htSubs == null) {
        this.ba.loadHtSubs(this.getClass());
        htSubs = this.ba.htSubs;
      }
    }
    if (BA.isShellModeRuntimeCheck(this.ba)) {
      this.getClass().getMethod("_class_globals", cmobileprinter.class).invoke(this, new Object[] {null});
    } else {
      this.ba.raiseEvent2(null, true, "class_globals", false);
    }
  }

  public String _class_globals() throws Exception {
    textToPrint = "";
    bluetoothAdmin = new Serial.BluetoothAdmin();
    printerSerial = new Serial();
    printerWriter = new File.TextWriterWrapper();
    colonPosition = 0;
    // With this default, _separatorline gives 32 dashes and _fitline cuts lines at 32 characters.
    lineWidth = 32;
    stringHelper = new stringfunctions();
    sqlDatabase = new SQL();
    return "";
  }

  // The first column is cut to at most 9 characters, the last one is right-aligned to the line width.
  public String _formatcolumns(String[] text) throws Exception {
    String result = "";

    int step = text.length - 1;
    for (int i = 0; i <= step; i++) {
      if (i == 0) {
        // Because i == 0 is tested first, a one-element array never reaches the last-column
        // branch. The result is just the first 9 characters plus CRLF, and an empty array returns
        // only CRLF.
        result = result + text[0].substring(0, Math.min(9, text[0].length()));
        continue;
      }
      if (i == text.length - 1) {
        // The count is lineWidth minus the length already built and the last column's length. With
        // lineWidth 32, a built length of 20 and last column "5000", the count is 8.
        result = (result + stringHelper._v5((int) (lineWidth - (result.length() + text[text.length - 1].length()))))
            + text[text.length - 1];
      } else {
        // Middle columns get a count from lineWidth divided by the total number of columns,
        // whatever their contents. For example, 3 columns give (int)(32/3) = 10 and 4 columns give
        // 8. With only two columns, index 1 is the last column, so this branch never runs.
        result = result + stringHelper._v5((int) ((double) lineWidth / text.length)) + text[i];
      }
    }
    return result + Common.CRLF;
  }

  /**
   * Builds "caption, count, colon", then a second count, then isi. With colonPosition 10 and cap
   * "Total", the first count is 10 - 5 + 1 = 6. The second count uses the real length of what was
   * built, so it adapts to whatever the first step produced.
   */
  public String _formatcaption(String cap, String isi) throws Exception {
    String result = cap +
        stringHelper._v5(colonPosition - cap.length() + 1) + ":";

    result = result + stringHelper._v5((int) (lineWidth - (isi.length() + result.length())))
        + isi;

    return result + Common.CRLF;
  }

  /**
   * Same layout as _formatcaption without the ":". The string built before isi is one character
   * shorter, so the second count comes out one larger for the same inputs.
   */
  public String _formatcaptionnocolon(String cap, String isi) throws Exception {
    String result = cap +
        stringHelper._v5(colonPosition - cap.length() + 1);

    result = result + stringHelper._v5((int) (lineWidth - (isi.length() + result.length())))
        + isi;

    return result + Common.CRLF;
  }

  public String _initialize(BA ba, SQL sql) throws Exception {
    // Must come first. It creates this.ba and runs _class_globals, which creates bluetoothAdmin,
    // printerSerial and stringHelper and resets sqlDatabase to a new SQL. The lines below would
    // otherwise use missing objects or have their SQL handle overwritten.
    innerInitialize(ba);
    sqlDatabase = sql;
    bluetoothAdmin.Initialize(this.ba, "BlueTeeth");
    // The event prefix "Printer" is what routes the connection result to _printer_connected.
    printerSerial.Initialize("Printer");
    stringHelper._initialize(this.ba);
    return "";
  }

  /**
   * Centers the trimmed text by putting the same count on both sides. For maximumLen 32 and
   * "TOTAL", centerPoint is 16 - 2 = 14. Text at or beyond maximumLen is cut to its first
   * maximumLen characters.
   */
  public String _aligncenter(String text, int maximumLen) throws Exception {
    String newText = "";
    text.trim();
    int centerPoint = 0;
    text = text.trim();
    if (text.length() < maximumLen) {

      centerPoint = (int) (maximumLen / (double) 2) - (int) ((text
          .length() / (double) 2));
      try {
        newText = stringHelper._v5(centerPoint) + text + stringHelper._v5(centerPoint);
      } catch (Exception e) {
        ba.setLastException(e);
        newText = text.trim();
      }
    } else {
      try {
        // If substring fails, for example with a negative maximumLen, the exception is recorded on
        // ba and the trimmed text is returned uncut.
        newText = text.trim().substring(0, maximumLen);
      } catch (Exception e) {
        ba.setLastException(e);
        newText = text.trim();
      }
    }
    return newText;
  }

  /**
   * Left-aligns by appending a count of maximumLen minus the trimmed length; for example, "Qty"
   * with maximumLen 8 gives a count of 5. Longer text is cut to maximumLen.
   */
  public String _alignleft(String text, int maximumLen) throws Exception {
    String newText = "";
    text.trim();
    int spaceLen = 0;
    text = text.trim();
    if (text.length() < maximumLen) {
      newText = text.trim();
      spaceLen = maximumLen - text.length();
      newText = newText + stringHelper._v5(spaceLen);
    } else {
      try {
        newText = text.trim().substring(0, maximumLen);
      } catch (Exception e) {
        ba.setLastException(e);
        newText = text.trim();
      }
    }
    return newText;
  }

  /**
   * Puts the count of maximumLen minus the trimmed length in front of the text, then keeps the
   * first maximumLen characters of the result. Text already at or over the limit is cut like in
   * _alignleft.
   */
  public String _alignright(String text, int maximumLen) throws Exception {
    String newText = "";
    text.trim();
    int spaceLen = 0;
    text = text.trim();
    if (text.length() < maximumLen) {
      newText = text.trim();
      spaceLen = maximumLen - text.length();
      newText = stringHelper._v5(spaceLen) + newText;
      newText = newText.substring(0, maximumLen);
    } else {
      try {
        newText = text.trim().substring(0, maximumLen);
      } catch (Exception e) {
        ba.setLastException(e);
        newText = text.trim();
      }
    }
    return newText;
  }

  /**
   * Returns as soon as the connection attempt has started. Any printing or error dialog happens
   * later, in the Connected handler.
   */
  public String _printtext(String text) throws Exception {
    textToPrint = text;
    _connect();
    return "";
  }

  /**
   * Receives the Connected event from printerSerial; result is true when the connection succeeded.
   * Each event starts a fresh resumable sub.
   */
  public void _printer_connected(boolean result) throws Exception {
    ResumableSub_Printer_Connected rsub = new ResumableSub_Printer_Connected(this, result);
    rsub.resume(ba, null);
  }

  // Writes the pending text once connected; on failure offers to retry the connection.
  public static class ResumableSub_Printer_Connected extends BA.ResumableSub {

    public ResumableSub_Printer_Connected(cmobileprinter parent, boolean result) {
      this.parent = parent;
      this._success = result;
    }
    cmobileprinter parent;
    /**
     * The connection outcome; it picks the write branch or the error branch in state 1.
     */
    boolean _success;
    String _msg = "";

    @Override
    public void resume(BA ba, Object[] result) throws Exception {

      // Each pass runs the step for the current state. State -1 ends the sub, and a plain return
      // pauses it until Sleep resumes it.
      while (true) {
        switch (state) {
          case -1:
            return;
          case 0:
            state = 1;
            break;
          case 1:
            state = 14;
            if (_success == true) {
              state = 3;
            } else {
              state = 5;
            }
            break;
          case 3:
            state = 14;
            // Wraps the serial output stream anew on each successful connection. It writes the
            // pending text as one line and flushes before pausing.
            parent.printerWriter.Initialize(parent.printerSerial.getOutputStream());
            parent.printerWriter.WriteLine(parent.textToPrint);
            parent.printerWriter.Flush();
            // The pause lasts 1000 ms. After it, state 15 closes the writer and disconnects, so
            // the flushed text goes out before the link is closed.
            Common.Sleep(parent.getActivityBA(), this, 1000);
            state = 15;
            return;
          case 5:
            state = 6;
            break;
          case 6:
            state = 9;
            // Queries the Setting table up to twice. An empty or null MAC address leads to the
            // "not configured" message instead of the retry dialog.
            if (parent._getmacaddress() == null || (parent._getmacaddress()).equals("")) {
              state = 8;
            }
            break;
          case 8:
            state = 9;
            Common.Msgbox(BA.ObjectToCharSequence("Printer Belum di Setting, Silahkan setting terlebih dahulu melalui Menu Pengaturan"),
                BA.ObjectToCharSequence("Mobile Printer Informasi"),
                parent.getActivityBA());
            // Returning here ends the sub for good, because nothing resumes it. The retry message
            // in state 9 is never shown when no MAC address is stored.
            return;
          case 9:
            state = 10;
            _msg = "";
            _msg = _msg + " Error. Koneksi gagal/mobile printer belum dinyalakan." + Common.CRLF;
            _msg = _msg + " 1. Pastikan Bluetooth sudah diaktifkan." + Common.CRLF;
            _msg = _msg + " 2. Pastikan Printer Telah di Pairing." + Common.CRLF;
            _msg = _msg +
                " 3. Pastikan Printer Telah di Reset(Off) dan Dinyalakan(On) lagi."
                + Common.CRLF;
            break;
          case 10:
            state = 13;
            // Modal dialog. Only the positive button leads to state 12. Any other answer falls
            // through states 13 and 14 and ends the sub.
            int res = Common.Msgbox2(BA.ObjectToCharSequence(_msg),
                BA.ObjectToCharSequence("Mobile Printer Informasi"),
                "Ulang",
                "Batal",
                "",
                (Bitmap) (Common.Null),
                parent.getActivityBA());
            if (res == DialogResponse.POSITIVE) {
              state = 12;
            }
            break;
          case 12:
            state = 13;
            // A retry runs the whole _connect path again. A new Connected event then starts a new
            // resumable sub, and this one finishes.
            parent._connect();
            break;
          case 13:
            state = 14;
            break;
          case 14:
            state = -1;
            break;
          case 15:
            state = 14;
            parent.printerWriter.Close();
            parent.printerSerial.Disconnect();
            break;
        }
      }
    }
  };

  /**
   * Reads printer_footer from Setting. The loop keeps the first column of the last row, so with
   * several rows the last one wins and an empty table returns "".
   */
  public String _getfooter() throws Exception {
    List result = new List();

    result = mdbutils._executememorytable(getActivityBA(), sqlDatabase, "SELECT printer_footer FROM Setting", (String[]) (Common.Null), 0);

    String text = "";
    String[] item = new String[0];
    java.util.Arrays.fill(item, "");
    int step = result.getSize() - 1;
    for (int i = 0; i <= step; i++) {
      item = (String[]) (result.Get(i));
      text = item[0];
    }
    return text;
  }

  /**
   * Same pattern as _getfooter for the printer_header column.
   */
  public String _getheader() throws Exception {
    List result = new List();

    result = mdbutils._executememorytable(getActivityBA(), sqlDatabase, "SELECT printer_header FROM Setting", (String[]) (Common.Null), 0);

    String text = "";
    String[] item = new String[0];
    java.util.Arrays.fill(item, "");
    int step = result.getSize() - 1;
    for (int i = 0; i <= step; i++) {
      item = (String[]) (result.Get(i));
      text = item[0];
    }
    return text;
  }

  /**
   * Same pattern for mac_address. _connect and the Connected handler treat an empty result as
   * "printer not set up".
   */
  public String _getmacaddress() throws Exception {
    List result = new List();

    result = mdbutils._executememorytable(getActivityBA(), sqlDatabase, "SELECT mac_address FROM Setting", (String[]) (Common.Null), 0);

    String text = "";
    String[] item = new String[0];
    java.util.Arrays.fill(item, "");
    int step = result.getSize() - 1;
    for (int i = 0; i <= step; i++) {
      item = (String[]) (result.Get(i));
      text = item[0];
    }
    return text;
  }

  /**
   * Same pattern for the mode_baris column.
   */
  public String _getlinemode() throws Exception {
    List result = new List();

    result = mdbutils._executememorytable(getActivityBA(), sqlDatabase, "SELECT mode_baris FROM Setting", (String[]) (Common.Null), 0);

    String text = "";
    String[] item = new String[0];
    java.util.Arrays.fill(item, "");
    int step = result.getSize() - 1;
    for (int i = 0; i <= step; i++) {
      item = (String[]) (result.Get(i));
      text = item[0];
    }
    return text;
  }

  /**
   * Same pattern for the mode_printer column.
   */
  public String _getprintermode() throws Exception {
    List result = new List();

    result = mdbutils._executememorytable(getActivityBA(), sqlDatabase, "SELECT mode_printer FROM Setting", (String[]) (Common.Null), 0);

    String text = "";
    String[] item = new String[0];
    java.util.Arrays.fill(item, "");
    int step = result.getSize() - 1;
    for (int i = 0; i <= step; i++) {
      item = (String[]) (result.Get(i));
      text = item[0];
    }
    return text;
  }

  /**
   * Same pattern for the mode_tampilttd column.
   */
  public String _getsignaturemode() throws Exception {
    List result = new List();

    result = mdbutils._executememorytable(getActivityBA(), sqlDatabase, "SELECT mode_tampilttd FROM Setting", (String[]) (Common.Null), 0);

    String text = "";
    String[] item = new String[0];
    java.util.Arrays.fill(item, "");
    int step = result.getSize() - 1;
    for (int i = 0; i <= step; i++) {
      item = (String[]) (result.Get(i));
      text = item[0];
    }
    return text;
  }

  /**
   * Same pattern for the nama_printer column.
   */
  public String _getprintername() throws Exception {
    List result = new List();

    result = mdbutils._executememorytable(getActivityBA(), sqlDatabase, "SELECT nama_printer FROM Setting", (String[]) (Common.Null), 0);

    String text = "";
    String[] item = new String[0];
    java.util.Arrays.fill(item, "");
    int step = result.getSize() - 1;
    for (int i = 0; i <= step; i++) {
      item = (String[]) (result.Get(i));
      text = item[0];
    }
    return text;
  }

  /**
   * Doubles each single quote before placing the text inside the SQL literal, so "it's" is stored
   * as 'it''s'. The UPDATE has no WHERE clause, so it applies to every Setting row. A null
   * argument becomes the text "null" through String.valueOf. The return value is always 0.
   */
  public int _setfooter(String text) throws Exception {
    mdbutils._executenonquery(getActivityBA(), sqlDatabase, "UPDATE Setting SET printer_footer = '" + String.valueOf(text).replace("'", "''") + "'", (String[]) (Common.Null));

    return 0;
  }

  /**
   * Same update pattern as _setfooter, for printer_header.
   */
  public int _setheader(String text) throws Exception {
    mdbutils._executenonquery(getActivityBA(), sqlDatabase, "UPDATE Setting SET printer_header = '" + String.valueOf(text).replace("'", "''") + "'", (String[]) (Common.Null));

    return 0;
  }

  /**
   * Same pattern for mac_address. This is the value _connect later passes to ConnectInsecure.
   */
  public int _setmacaddress(String text) throws Exception {
    mdbutils._executenonquery(getActivityBA(), sqlDatabase, "UPDATE Setting SET mac_address = '" + String.valueOf(text).replace("'", "''") + "'", (String[]) (Common.Null));

    return 0;
  }

  /**
   * Same pattern for mode_baris.
   */
  public int _setlinemode(String text) throws Exception {
    mdbutils._executenonquery(getActivityBA(), sqlDatabase, "UPDATE Setting SET mode_baris = '" + String.valueOf(text).replace("'", "''") + "'", (String[]) (Common.Null));

    return 0;
  }

  /**
   * Same pattern for mode_printer.
   */
  public int _setprintermode(String text) throws Exception {
    mdbutils._executenonquery(getActivityBA(), sqlDatabase, "UPDATE Setting SET mode_printer = '" + String.valueOf(text).replace("'", "''") + "'", (String[]) (Common.Null));

    return 0;
  }

  /**
   * Same pattern for mode_tampilttd.
   */
  public int _setsignaturemode(String text) throws Exception {
    mdbutils._executenonquery(getActivityBA(), sqlDatabase, "UPDATE Setting SET mode_tampilttd = '" + String.valueOf(text).replace("'", "''") + "'", (String[]) (Common.Null));

    return 0;
  }

  /**
   * Same pattern for nama_printer.
   */
  public int _setprintername(String text) throws Exception {
    mdbutils._executenonquery(getActivityBA(), sqlDatabase, "UPDATE Setting SET nama_printer = '" + String.valueOf(text).replace("'", "''") + "'", (String[]) (Common.Null));

    return 0;
  }

  /**
   * Call this before _formatcaption or _formatcaptionnocolon, which otherwise work with 0.
   */
  public String _setcolonposition(int posisi) throws Exception {
    colonPosition = posisi;
    return "";
  }

  /**
   * Appends lineWidth dashes and then CRLF. With lineWidth 0 the result is just CRLF.
   */
  public String _separatorline() throws Exception {
    String text = "";
    int step = lineWidth - 1;

    for (int i = 0; i <= step; i++) {
      text += "-";
    }
    return text + Common.CRLF;
  }

  /**
   * Starts an asynchronous Bluetooth connection to the MAC address stored in Setting. Every
   * failure path shows a dialog, disconnects and returns "". Only a started connection leads to
   * the Connected event.
   */
  public String _connect() throws Exception {
    Map pairedDev = new Map();

    pairedDev.Initialize();

    try {
      // A failure here stops the method before the paired-device count is checked.
      pairedDev = printerSerial.GetPairedDevices();
    } catch (Exception e) {
      ba.setLastException(e);
      Common.Msgbox(BA.ObjectToCharSequence("Menampilkan Perangkat Terhubung"), BA.ObjectToCharSequence("Mobile Printer"), getActivityBA());
      printerSerial.Disconnect();
      return "";
    }
    // Only the number of paired devices is checked. The stored MAC address is not looked up in
    // this map.
    if (pairedDev.getSize() == 0) {
      String msg = "";
      msg = msg + " Error. Mobile Printer tidak ditemukan." + Common.CRLF;
      msg = msg + " 1. Pastikan Bluetooth sudah diaktifkan." + Common.CRLF;
      msg = msg + " 2. Pastikan Printer Telah di Pairing." + Common.CRLF;
      Common.Msgbox(BA.ObjectToCharSequence(msg), BA.ObjectToCharSequence("Informasi"), getActivityBA());
      printerSerial.Disconnect();
    } else {
      try {
        if (_getmacaddress() != null && !(_getmacaddress()).equals("")) {
          // Returns right away; the result arrives later through _printer_connected.
          printerSerial.ConnectInsecure(ba, bluetoothAdmin, _getmacaddress(), 1);

        } else {
          Common.Msgbox(BA.ObjectToCharSequence("Printer Belum di Setting, Silahkan setting terlebih dahulu melalui Menu Pengaturan"), BA.ObjectToCharSequence("Mobile Printer Informasi"), getActivityBA());
          printerSerial.Disconnect();
        }
      } catch (Exception e) {
        ba.setLastException(e);
        Common.Msgbox(BA.ObjectToCharSequence("Menghubungkan"), BA.ObjectToCharSequence("Mobile Printer"), getActivityBA());
        printerSerial.Disconnect();
      }
    }
    return "";
  }

  /**
   * Cuts text longer than lineWidth to its first lineWidth characters, and CRLF is added in both
   * cases. For example, 40 characters become the first 32 plus CRLF.
   */
  public String _fitline(String text) throws Exception {
    if (text.length() > lineWidth) {
      text = text.substring(0, lineWidth);
      return text + Common.CRLF;
    } else {
      return text + Common.CRLF;
    }
  }

  @Override
  public Object callSub(String sub, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    return BA.SubDelegator.SubNotFound;
  }
}
