/*
 * Holds a static helper that rewrites text so blanks and null markers become zeros, along with
 * reference fields typed by the app's other classes. A single instance, mostCurrent, is created
 * when the class loads, and getObject refuses to return any object. The public fields all start
 * null, and no code in this class assigns them. _tonumericstring is a pure function of its value
 * argument, and _process_globals performs no setup beyond returning an empty string.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class mdata {
	/**
	 * Built once at class load, so the instance fields below exist on this object rather than on
	 * the class itself.
	 */
	private static mdata mostCurrent = new mdata();
	public static Object getObject() {
		// Always throws, so no caller can obtain an object through this method. The message marks
		// the class as a code module that is used only through its static methods.
		throw new RuntimeException("Code module does not support this method.");
	}
	/**
	 * Each of these instance fields starts null, and nothing in this class sets them. Code that
	 * reads one through mostCurrent cannot count on a value from here.
	 */
	public Common Common2 = null;
	public main mainModule = null;
	public mappconfig appConfigModule = null;
	public atvmenu menuActivity = null;
	public atvlogin loginActivity = null;
	public mdbutils dbUtilsModule = null;
	public mmenusub menuSubModule = null;
	public atvmenusub menuSubActivity = null;
	public atvbeliae purchaseAeActivity = null;
	public atvlapbeliharian dailyPurchaseReportActivity = null;
	public atvjualreturae salesReturnAeActivity = null;
	public atvjual salesActivity = null;
	public atvjualae salesAeActivity = null;
	public atvjualpesananae salesOrderAeActivity = null;
	public atvkasirae cashierAeActivity = null;
	public atvakunkaskeluar accountCashOutActivity = null;
	public atvkasir cashierActivity = null;
	public atvbelireturae purchaseReturnAeActivity = null;
	public atvmasterpelangganae customerMasterAeActivity = null;
	public atvmasterpelanggan customerMasterActivity = null;
	public miposutils iposUtilsModule = null;
	public atvserverae serverAeActivity = null;
	public firebasemessaging messagingHelper = null;
	public atvmasteritem itemMasterActivity = null;
	public atvmenusub2 menuSub2Activity = null;
	public atvbelipesananae purchaseOrderAeActivity = null;
	public httputils2service httpUtilsService = null;
	public atvjualpesanan salesOrderActivity = null;
	public atvakundataperkiraansub accountChartSubActivity = null;
	public mutils utilsModule = null;
	public atvmasteritemretur itemReturnMasterActivity = null;
	public atvmobileprinter mobilePrinterActivity = null;
	public atvakunkasmasukae accountCashInAeActivity = null;
	public atvbeliretur purchaseReturnActivity = null;
	public atvmastersatuan unitMasterActivity = null;
	public atvlapitemkartustok itemStockCardReportActivity = null;
	public atvbayarhutangae payablePaymentAeActivity = null;
	public msecurity securityModule = null;
	public atvlapneraca balanceSheetReportActivity = null;
	public atvbeli purchaseActivity = null;
	public atvlapjualitemretur salesItemReturnReportActivity = null;
	public atvnotification notificationActivity = null;
	public atvlapbukubesar generalLedgerReportActivity = null;
	public maccutils accountUtilsModule = null;
	public atvakundaftarjurnalae journalListAeActivity = null;
	public atvmasteritemae itemMasterAeActivity = null;
	public imagedownloader imageDownloaderModule = null;
	public atvlaphutangjt payableDueReportActivity = null;
	public atvbelipesanan purchaseOrderActivity = null;
	public atvakundaftarjurnalsub journalListSubActivity = null;
	public atvmastersupplierae supplierMasterAeActivity = null;
	public atvbayarhutang payablePaymentActivity = null;
	public atvlaplabarugi profitLossReportActivity = null;
	public atvakundaftarjurnal journalListActivity = null;
	public starter starterService = null;
	public atvmastersalesae salesMasterAeActivity = null;
	public atvmastersupplier supplierMasterActivity = null;
	public atvmastersales salesMasterActivity = null;
	public atvmastermerek brandMasterActivity = null;
	public atvopnameitem stockOpnameItemActivity = null;
	public atvopnameitemae stockOpnameItemAeActivity = null;
	public atvjualretur salesReturnActivity = null;
	public atvnotificationae notificationAeActivity = null;
	public atvbyrpiutangae receivablePaymentAeActivity = null;
	public atvlaphutangbayar payablePaymentReportActivity = null;
	public atvloginketoko storeLoginActivity = null;
	public atvakundataperkiraan accountChartActivity = null;
	public atvmasterjenisae typeMasterAeActivity = null;
	public atvlapjualharianchart dailySalesChartActivity = null;
	public atvlaplabarugiperbulanchart monthlyProfitChartActivity = null;
	public atvlappiutangedar receivableReportActivity = null;
	public dateutils dateUtilsModule = null;
	public atvakunkastransfer cashTransferActivity = null;
	public mdeviceinfo deviceInfoModule = null;
	public atvlaplabarugiytd profitLossYtdActivity = null;
	public atvakunkastransferae cashTransferAeActivity = null;
	public atvlaphutangedar payableReportActivity = null;
	public atvlapbeli purchaseReportActivity = null;
	public atvbyrpiutang receivablePaymentActivity = null;
	public atvakunkasmasuk accountCashInActivity = null;
	public atvmastersatuanae unitMasterAeActivity = null;
	public atvmasteritemreturbeli itemReturnPurchaseMasterActivity = null;
	public atvlapjualharian dailySalesReportActivity = null;
	public atvlapjual salesReportActivity = null;
	public atvinfoabout aboutActivity = null;
	public statemanager stateManagerModule = null;
	public mdimension dimensionModule = null;
	public atvmastermerekae brandMasterAeActivity = null;
	public atvlapjualbulananchart monthlySalesChartActivity = null;
	public atvlaplabarugichart profitLossChartActivity = null;
	public atvakundataperkiraanae accountChartAeActivity = null;
	public atvakunkaskeluarae accountCashOutAeActivity = null;
	public atvmasterjenis typeMasterActivity = null;
	public atvlappiutangjt receivableDueReportActivity = null;
	public atvlapjualitemterbaikchart bestItemSalesChartActivity = null;
/**
 * Builds its result from three chained String.replace calls, each returning a new string. Every
 * single space, then every "Null", then every "null" becomes the text of 0. Matching is
 * case-sensitive, so "NULL" passes through unchanged. An empty input returns an empty string. A
 * null value fails at the first replace with a NullPointerException.
 */
public static String _tonumericstring(BA ba, String value) throws Exception{
 // Spaces are replaced before the words, so "12 null" becomes "120null" and then "1200". Each
 // space adds a digit rather than disappearing, and each of the three passes sees the output of
 // the one before.
 return value.replace(" ", BA.NumberToString(0)).replace("Null",BA.NumberToString(0)).replace("null",BA.NumberToString(0));
 }
/**
 * Has no globals to initialise, so it just returns the empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
