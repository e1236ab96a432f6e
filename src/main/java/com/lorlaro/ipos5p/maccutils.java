/*
 * Keeps a shared list of account configuration entries and finds the account code for a setting
 * name. _process_globals sets the static _acc_config to a new empty List, so it must run before
 * _lookupkodeacc reads that list. Each entry is a map with "accsetting" and "kodeacc" keys. The
 * lookup walks the entries in order and returns the code of the first entry whose setting matches,
 * or "" when none does. Nothing in this file adds entries to the list.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class maccutils {
	private static maccutils mostCurrent = new maccutils();
	public Common __c = null;
	public main mainRef = null;
	public mappconfig mappconfigRef = null;
	public atvmenu atvmenuRef = null;
	public atvlogin atvloginRef = null;
	public mdbutils mdbutilsRef = null;
	public mmenusub mmenusubRef = null;
	public atvmenusub atvmenusubRef = null;
	public atvbeliae atvbeliaeRef = null;
	public atvlapbeliharian atvlapbeliharianRef = null;
	public atvjualreturae atvjualreturaeRef = null;
	public atvjual atvjualRef = null;
	public atvjualae atvjualaeRef = null;
	public atvjualpesananae atvjualpesananaeRef = null;
	public atvkasirae atvkasiraeRef = null;
	public atvakunkaskeluar atvakunkaskeluarRef = null;
	public atvkasir atvkasirRef = null;
	public atvbelireturae atvbelireturaeRef = null;
	public atvmasterpelangganae atvmasterpelangganaeRef = null;
	public atvmasterpelanggan atvmasterpelangganRef = null;
	public miposutils miposutilsRef = null;
	public atvserverae atvserveraeRef = null;
	public firebasemessaging firebasemessagingRef = null;
	public atvmasteritem atvmasteritemRef = null;
	public atvmenusub2 atvmenusub2Ref = null;
	public atvbelipesananae atvbelipesananaeRef = null;
	public httputils2service httputils2serviceRef = null;
	public atvjualpesanan atvjualpesananRef = null;
	public atvakundataperkiraansub atvakundataperkiraansubRef = null;
	public mutils mutilsRef = null;
	public atvmasteritemretur atvmasteritemreturRef = null;
	public atvmobileprinter atvmobileprinterRef = null;
	public atvakunkasmasukae atvakunkasmasukaeRef = null;
	public atvbeliretur atvbelireturRef = null;
	public atvmastersatuan atvmastersatuanRef = null;
	public atvlapitemkartustok atvlapitemkartustokRef = null;
	public atvbayarhutangae atvbayarhutangaeRef = null;
	public msecurity msecurityRef = null;
	public atvlapneraca atvlapneracaRef = null;
	public atvbeli atvbeliRef = null;
	public atvlapjualitemretur atvlapjualitemreturRef = null;
	public atvnotification atvnotificationRef = null;
	public atvlapbukubesar atvlapbukubesarRef = null;
	public atvakundaftarjurnalae atvakundaftarjurnalaeRef = null;
	public atvmasteritemae atvmasteritemaeRef = null;
	public imagedownloader imagedownloaderRef = null;
	public atvlaphutangjt atvlaphutangjtRef = null;
	public atvbelipesanan atvbelipesananRef = null;
	public atvakundaftarjurnalsub atvakundaftarjurnalsubRef = null;
	public atvmastersupplierae atvmastersupplieraeRef = null;
	public atvbayarhutang atvbayarhutangRef = null;
	public atvlaplabarugi atvlaplabarugiRef = null;
	public atvakundaftarjurnal atvakundaftarjurnalRef = null;
	public starter starterRef = null;
	public atvmastersalesae atvmastersalesaeRef = null;
	public atvmastersupplier atvmastersupplierRef = null;
	public atvmastersales atvmastersalesRef = null;
	public atvmastermerek atvmastermerekRef = null;
	public atvopnameitem atvopnameitemRef = null;
	public atvopnameitemae atvopnameitemaeRef = null;
	public atvjualretur atvjualreturRef = null;
	public atvnotificationae atvnotificationaeRef = null;
	public atvbyrpiutangae atvbyrpiutangaeRef = null;
	public atvlaphutangbayar atvlaphutangbayarRef = null;
	public atvloginketoko atvloginketokoRef = null;
	public atvakundataperkiraan atvakundataperkiraanRef = null;
	public atvmasterjenisae atvmasterjenisaeRef = null;
	public atvlapjualharianchart atvlapjualharianchartRef = null;
	public atvlaplabarugiperbulanchart atvlaplabarugiperbulanchartRef = null;
	public atvlappiutangedar atvlappiutangedarRef = null;
	public dateutils dateutilsRef = null;
	public atvakunkastransfer atvakunkastransferRef = null;
	public mdeviceinfo mdeviceinfoRef = null;
	public atvlaplabarugiytd atvlaplabarugiytdRef = null;
	public mdata mdataRef = null;
	public atvakunkastransferae atvakunkastransferaeRef = null;
	public atvlaphutangedar atvlaphutangedarRef = null;
	public atvlapbeli atvlapbeliRef = null;
	public atvbyrpiutang atvbyrpiutangRef = null;
	public atvakunkasmasuk atvakunkasmasukRef = null;
	public atvmastersatuanae atvmastersatuanaeRef = null;
	public atvmasteritemreturbeli atvmasteritemreturbeliRef = null;
	public atvlapjualharian atvlapjualharianRef = null;
	public atvlapjual atvlapjualRef = null;
	public atvinfoabout atvinfoaboutRef = null;
	public statemanager statemanagerRef = null;
	public mdimension mdimensionRef = null;
	public atvmastermerekae atvmastermerekaeRef = null;
	public atvlapjualbulananchart atvlapjualbulananchartRef = null;
	public atvlaplabarugichart atvlaplabarugichartRef = null;
	public atvakundataperkiraanae atvakundataperkiraanaeRef = null;
	public atvakunkaskeluarae atvakunkaskeluaraeRef = null;
	public atvmasterjenis atvmasterjenisRef = null;
	/**
	 * Static list shared by all callers and holding one map per setting. It stays null until
	 * _process_globals runs, and _lookupkodeacc would then throw a NullPointerException at
	 * getSize.
	 */
	public static List _acc_config = null;
	public atvlappiutangjt atvlappiutangjtRef = null;
	public atvlapjualitemterbaikchart atvlapjualitemterbaikchartRef = null;

	/**
	 * Always throws, so no instance object can be obtained through this method. The module's
	 * behaviour is reached through its static methods.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Replaces any existing list with a fresh empty one, so entries added earlier are discarded.
	 * Until entries are added again, every lookup returns "". The "" return value carries no data.
	 */
	public static String _process_globals() throws Exception{
		_acc_config = new List();
		return "";
	}

	// Returns the account code mapped to the given setting, or "" when no entry matches.
	public static String _lookupkodeacc(BA ba,String accsetting) throws Exception{
		// A single Map wrapper is reused for all entries. setObject points it at each entry's
		// underlying map in turn rather than building a new wrapper per entry.
		Map _vmap = new Map();
		BA.IterableList group = _acc_config;
		// The size is read once before the loop, so the loop scans exactly the entries that were
		// present when the lookup started.
		int size = group.getSize();
		String _kode_acc;
		for (int i = 0; i < size; i++) {
			// Each element must be a Map.MyMap. Any other element type fails this cast with a
			// ClassCastException.
			_vmap.setObject((Map.MyMap) group.Get(i));
			String _accset = BA.ObjectToString(_vmap.Get("accsetting"));
			_kode_acc = BA.ObjectToString(_vmap.Get("kodeacc"));
			// The match uses equals, so it is case-sensitive and exact. When two entries share a
			// setting, the first one wins: with [{accsetting:"A", kodeacc:"1"}, {accsetting:"A",
			// kodeacc:"2"}], looking up "A" returns "1". A null argument throws a
			// NullPointerException here once the list has at least one entry.
			if (accsetting.equals(_accset)) {
				return _kode_acc;
			}
		}
		// Reached when no entry matches, including when the list is empty. Callers get "" rather
		// than null.
		_kode_acc = "";
		return _kode_acc;
	}
}
