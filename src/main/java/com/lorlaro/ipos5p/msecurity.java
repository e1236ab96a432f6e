/*
 * Encrypts, decrypts and hashes strings through static helpers built on csecurity instances and a
 * B4A message digest wrapper. _initialize loads three key strings into static fields and
 * _process_globals resets them. The data and activation helpers read those fields at call time, so
 * _initialize has to run before them. Each encrypt helper creates a fresh csecurity, initializes
 * it with a key, and turns its Base64 output into URL-safe text by mapping "+" to "-" and "/" to
 * "_" and dropping "=". The decrypt helpers undo that mapping and restore the padding before
 * handing the text to csecurity, while md5Hex does not use the keys.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.keywords.Common;

public class msecurity {
	/**
	 * A single static instance; every method in this class is static and works through static
	 * fields.
	 */
	private static msecurity mostCurrent = new msecurity();
	/**
	 * Key for activation requests, read only by encryptActivationUrlSafe and set by _initialize.
	 */
	public static String _key_act_req = "";
	/**
	 * Key read by both encryptDataUrlSafe and decryptDataUrlSafe, so both sides of a data exchange
	 * use the same current setting.
	 */
	public static String _key_data_req = "";
	public static String _pwd_commu_andro_data = "";
	/**
	 * These module references start null, and no method in this class assigns or reads them.
	 */
	public Common __c = null;
	public main mainModule = null;
	public mappconfig appConfig = null;
	public atvmenu menuScreen = null;
	public atvlogin loginScreen = null;
	public mdbutils dbUtils = null;
	public mmenusub menuSubModule = null;
	public atvmenusub menuSubScreen = null;
	public atvbeliae buyEntryScreen = null;
	public atvlapbeliharian dailyBuyScreen = null;
	public atvjualreturae saleReturnEntryScreen = null;
	public atvjual saleScreen = null;
	public atvjualae saleEntryScreen = null;
	public atvjualpesananae salesOrderEntryScreen = null;
	public atvkasirae cashierEntryScreen = null;
	public atvakunkaskeluar cashOutAccountScreen = null;
	public atvkasir cashierScreen = null;
	public atvbelireturae buyReturnEntryScreen = null;
	public atvmasterpelangganae customerMasterEntryScreen = null;
	public atvmasterpelanggan customerMasterScreen = null;
	public miposutils utilsModule = null;
	public atvserverae serverEntryScreen = null;
	public firebasemessaging firebaseMessagingModule = null;
	public atvmasteritem masterItemScreen = null;
	public atvmenusub2 menuSub2Screen = null;
	public atvbelipesananae buyOrderEntryScreen = null;
	public httputils2service httpUtilsService = null;
	public atvjualpesanan salesOrderScreen = null;
	public atvakundataperkiraansub accountChartSubScreen = null;
	public mutils commonUtils = null;
	public atvmasteritemretur returnItemMasterScreen = null;
	public atvmobileprinter mobilePrinterScreen = null;
	public atvakunkasmasukae cashInAccountEntryScreen = null;
	public atvbeliretur buyReturnScreen = null;
	public atvmastersatuan masterSatuanScreen = null;
	public atvlapitemkartustok itemKartuStokScreen = null;
	public atvbayarhutangae payPayableScreen = null;
	public atvlapneraca balanceSheetReportScreen = null;
	public atvbeli buyListScreen = null;
	public atvlapjualitemretur salesItemReturnScreen = null;
	public atvnotification notificationScreen = null;
	public atvlapbukubesar generalLedgerScreen = null;
	public maccutils accountUtils = null;
	public atvakundaftarjurnalae journalEntryScreen = null;
	public atvmasteritemae itemMasterEntryScreen = null;
	public imagedownloader imageDownloader = null;
	public atvlaphutangjt payableDueScreen = null;
	public atvbelipesanan buyOrderListScreen = null;
	public atvakundaftarjurnalsub journalSubScreen = null;
	public atvmastersupplierae supplierEntryScreen = null;
	public atvbayarhutang payDebtScreen = null;
	public atvlaplabarugi profitLossScreen = null;
	public atvakundaftarjurnal journalScreen = null;
	public starter starterModule = null;
	public atvmastersalesae salesMasterEntryScreen = null;
	public atvmastersupplier supplierScreen = null;
	public atvmastersales salesMasterScreen = null;
	public atvmastermerek brandMasterScreen = null;
	public atvopnameitem stockOpnameItemScreen = null;
	public atvopnameitemae stockOpnameItemEntryScreen = null;
	public atvjualretur saleReturnScreen = null;
	public atvnotificationae notificationEntryScreen = null;
	public atvbyrpiutangae payReceivableEntryScreen = null;
	public atvlaphutangbayar payablePaymentReportScreen = null;
	public atvloginketoko loginToStoreScreen = null;
	public atvakundataperkiraan accountChartScreen = null;
	public atvmasterjenisae typeMasterEntryScreen = null;
	public atvlapjualharianchart salesDailyChartScreen = null;
	public atvlaplabarugiperbulanchart profitLossMonthlyChartScreen = null;
	public atvlappiutangedar receivableOutstandingScreen = null;
	public dateutils dateUtils = null;
	public atvakunkastransfer cashTransferScreen = null;
	public mdeviceinfo deviceInfoModule = null;
	public atvlaplabarugiytd profitLossYtdScreen = null;
	public mdata dataModule = null;
	public atvakunkastransferae cashTransferEntryScreen = null;
	public atvlaphutangedar payableReportScreen = null;
	public atvlapbeli buyReportScreen = null;
	public atvbyrpiutang payReceivableScreen = null;
	public atvakunkasmasuk cashInAccountScreen = null;
	public atvmastersatuanae masterSatuanEntryScreen = null;
	public atvmasteritemreturbeli returnBuyItemMasterScreen = null;
	public atvlapjualharian salesDailyReportScreen = null;
	public atvlapjual salesReportScreen = null;
	public atvinfoabout aboutInfoScreen = null;
	public statemanager stateManager = null;
	public mdimension dimensionModule = null;
	public atvmastermerekae brandMasterEntryScreen = null;
	public atvlapjualbulananchart salesMonthlyChartScreen = null;
	public atvlaplabarugichart profitLossChartScreen = null;
	public atvakundataperkiraanae accountChartEntryScreen = null;
	public atvakunkaskeluarae cashOutAccountEntryScreen = null;
	public atvmasterjenis typeMasterScreen = null;
	public atvlappiutangjt receivableDueScreen = null;
	public atvlapjualitemterbaikchart itemBestSellerChartScreen = null;
	/**
	 * Reverses the URL-safe form produced by encryptDataUrlSafe, then decrypts with _key_data_req
	 * through _decryptpkcs7.
	 */
	public static String decryptDataUrlSafe(final BA ba, String data) throws Exception {
		final csecurity se = new csecurity();
		// Convert URL-safe Base64 back to standard Base64 and restore the stripped padding
		data = data.replace("-", "+").replace("_", "/");
		// Base64 text length must be a multiple of four, and the remainder tells how many "="
		// characters to append. For example, a 22-character string leaves 2, gets "==", and
		// becomes 24 characters.
		final int i = data.length() % 4;
		if (i != 0) {
			if (i == 1) {
				// A remainder of 1 gets three "=" characters appended.
				data += "===";
			}
			else if (i == 2) {
				data += "==";
			}
			else if (i == 3) {
				data += "=";
			}
		}
		// Binds csecurity to the process-level BA when one exists and otherwise to the given BA;
		// every helper here makes the same choice.
		se._initialize(ba.processBA != null ? ba.processBA : ba, _key_data_req, "");
		return se._decryptpkcs7(data);
	}
	/**
	 * Same decoding as decryptDataUrlSafe, but with a caller-supplied key, and it goes through
	 * csecurity._decryptnopadding instead of _decryptpkcs7.
	 */
	public static String decryptWithKey(final BA ba, String data, final String key) throws Exception {
		// Convert URL-safe Base64 back to standard Base64 and restore the stripped padding
		data = data.replace("-", "+").replace("_", "/");
		// Uses the same padding rule as decryptDataUrlSafe; a remainder of 0 leaves the text
		// unchanged.
		final int i = data.length() % 4;
		if (i != 0) {
			if (i == 1) {
				data += "===";
			}
			else if (i == 2) {
				data += "==";
			}
			else if (i == 3) {
				data += "=";
			}
		}
		final csecurity se = new csecurity();
		// The key comes from the caller rather than a static field, so this helper does not depend
		// on _initialize having run.
		se._initialize(ba.processBA != null ? ba.processBA : ba, key, "");
		return se._decryptnopadding(data);
	}
	/**
	 * Encrypts with _key_act_req and makes the Base64 result URL-safe. For example, "ab+c/d=="
	 * becomes "ab-c_d".
	 */
	public static String encryptActivationUrlSafe(final BA ba, final String activationData) throws Exception {
		final csecurity an = new csecurity();
		an._initialize(ba.processBA != null ? ba.processBA : ba, _key_act_req, "");
		return an._encrypt(activationData).replace("+", "-").replace("/", "_").replace("=", "");
	}
	/**
	 * Counterpart of decryptDataUrlSafe: it uses the same key field, and the decrypt side restores
	 * the "=" padding stripped here.
	 */
	public static String encryptDataUrlSafe(final BA ba, final String data) throws Exception {
		final csecurity se = new csecurity();
		se._initialize(ba.processBA != null ? ba.processBA : ba, _key_data_req, "");
		return se._encrypt(data).replace("+", "-").replace("/", "_").replace("=", "");
	}
	/**
	 * Calls csecurity._encryptvariant with the caller's key, whereas the other two encrypt helpers
	 * call _encrypt.
	 */
	public static String encryptWithKey(final BA ba, final String text, final String key) throws Exception {
		final csecurity se = new csecurity();
		se._initialize(ba.processBA != null ? ba.processBA : ba, key, "");
		return se._encryptvariant(text).replace("+", "-").replace("/", "_").replace("=", "");
	}
	/**
	 * Hashes the UTF-8 bytes of s with MD5 and returns the 16-byte digest as 32 lowercase hex
	 * characters; a null s throws NullPointerException at getBytes.
	 */
	public static String md5Hex(final BA ba, final String s) throws Exception {
		final CipherWrapper.MessageDigestWrapper md = new CipherWrapper.MessageDigestWrapper();
		return new ByteConverter().HexFromBytes(md.GetMessageDigest(s.getBytes("UTF8"), "MD5")).toLowerCase();
	}
	/**
	 * Fills all three key fields and always returns an empty string.
	 */
	public static String _initialize(final BA ba) throws Exception {
		_key_act_req = "YOUR_ACT_REQ_KEY";
		_key_data_req = "YOUR_DATAREQ_KEY";
		_pwd_commu_andro_data = "YOUR_COMMU_PWD16";
		return "";
	}
	/**
	 * Clears the key fields, so after this call the key-based helpers have no configured key until
	 * _initialize runs again.
	 */
	public static String _process_globals() throws Exception {
		_key_act_req = "";
		_key_data_req = "";
		_pwd_commu_andro_data = "";
		return "";
	}
	/**
	 * A code module has no instance object, so this always throws a RuntimeException.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");	}
}
